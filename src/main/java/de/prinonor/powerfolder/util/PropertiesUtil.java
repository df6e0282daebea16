package de.prinonor.powerfolder.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * Reading and writing of properties files.
 */
public class PropertiesUtil {

    private PropertiesUtil() {
    }

    /**
     * Writes the properties to the file. Writes a temporary file beside it first and then
     * replaces the file, so a failure never leaves it half written.
     *
     * @param header
     *            comment at the top of the file, may be null
     */
    public static void saveConfig(Path file, Properties props, String header)
        throws IOException
    {
        Path dir = file.toAbsolutePath().getParent();
        if (dir != null) {
            Files.createDirectories(dir);
        }
        Path temp = Files.createTempFile(dir, file.getFileName().toString(),
            ".writing");
        try {
            try (OutputStream out = Files.newOutputStream(temp)) {
                props.store(out, header);
            }
            Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
        } finally {
            Files.deleteIfExists(temp);
        }
    }
}
