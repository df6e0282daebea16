package de.prinonor.powerfolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Program-wide constants.
 */
public class Constants {

    /** Hidden sub directory of each folder that holds its meta data, archive and database. */
    public static final String POWERFOLDER_SYSTEM_SUBDIR = ".PowerFolder";

    /** Default name of the directory below the misc files location that holds the folders. */
    public static final String FOLDERS_BASE_DIR_SUBDIR_NAME = "folders";

    /** Languages the web pages offer. */
    public static final List<String> SUPPORTED_LANGUAGES = Collections
        .unmodifiableList(Arrays.asList("en", "de"));

    private Constants() {
    }
}
