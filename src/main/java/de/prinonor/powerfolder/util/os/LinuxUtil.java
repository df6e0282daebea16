package de.prinonor.powerfolder.util.os;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Facts about Linux systems.
 */
public class LinuxUtil {

    /** Where the davfs2 package puts its mount helper. */
    private static final String[] MOUNT_DAVFS = {"/sbin/mount.davfs",
        "/usr/sbin/mount.davfs", "/usr/bin/mount.davfs"};

    private LinuxUtil() {
    }

    /**
     * @return null if this system can mount WebDAV folders, else the translation key of the
     *         reason: not Linux, or davfs2 not installed
     */
    public static String checkRequirementsForWebDAV() {
        if (!System.getProperty("os.name", "").toLowerCase().startsWith("linux")) {
            return "folder.webdav_linux_required";
        }
        for (String helper : MOUNT_DAVFS) {
            if (Files.isExecutable(Paths.get(helper))) {
                return null;
            }
        }
        return "folder.webdav_davfs_missing";
    }
}
