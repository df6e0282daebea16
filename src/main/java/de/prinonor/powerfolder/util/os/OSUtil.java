package de.prinonor.powerfolder.util.os;

/**
 * Facts about the operating system the program runs on.
 */
public class OSUtil {

    private static final String OS_NAME = System.getProperty("os.name", "")
        .toLowerCase();

    private OSUtil() {
    }

    public static boolean isWindowsSystem() {
        return OS_NAME.startsWith("windows");
    }
}
