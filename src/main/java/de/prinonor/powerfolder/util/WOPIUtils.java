/*
 * Answers questions about the WOPI document service for the rest of the program: which file
 * extensions it handles, whether a file name's extension is known to the server's discovery data,
 * and what its configured URL, read-only flag and enabled state are. Configuration is read on each
 * call through the WOPI inline view provider for the given controller, and no state is kept
 * besides the fixed extension list. isReachable builds on getURL and does a live HTTP probe.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.server.core.Server;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WOPIUtils {

    /**
     * Returned as-is by getSupportedExtensions, and Arrays.asList gives a fixed-size list, so add
     * or remove on it throws UnsupportedOperationException.
     */
    private static final List<String> WOPI_SUPPORTED_EXTENSIONS = Arrays
        .asList("sxw", "odt", "fodt", "stw", "ott", "doc", "dot", "docx",
                "docm", "dotx", "dotm", "wpd", "pdb", "hwp", "wps", "wri",
                "lrf", "mw", "rtf", "txt", "fb2", "cwk", "pages", "abw",
                "602", "sxg", "odm", "otm", "oth", "sxc", "ods", "fods",
                "stc", "ots", "xls", "xla", "xltx", "xltm", "xlsx", "xlsb",
                "xlsm", "dif", "slk", "csv", "dbf", "wk1", "gnumeric",
                "numbers", "sxi", "odp", "fodp", "sti", "otp", "ppt", "pot",
                "pptx", "pptm", "potx", "potm", "ppsx", "cgm", "key", "sxd",
                "odg", "fodg", "std", "otg", "dxf", "emf", "wmf", "cdr",
                "vsd", "vsdx", "vss", "pub", "p65", "wpg", "fh", "t602",
                "md");

    private WOPIUtils() {
    }

    /**
     * Returns the name unchanged. It only validates that the extension after the last dot is a key
     * of the configured files actions map, and throws IllegalArgumentException otherwise. The
     * match is case-sensitive.
     */
    public static String getNativeFilename(Controller controller, String fileName) {

        // Only the last dot counts, so "archive.tar.gz" is checked as "gz", and a name ending in
        // "." yields an empty extension.
        int extPos = fileName.lastIndexOf('.');
        if (extPos < 0) {
            throw new IllegalArgumentException(fileName + " does not have an extension");
        }

        // The allowed extensions come from the server's discovery data at call time, not from the
        // fixed supported list above.
        Map extensionsMap = Server.getInstance(controller).getDiscoveryInfo().getFilesActionsMap();
        String extension = fileName.substring(extPos +1);
        if (!(extensionsMap.keySet().contains(extension))) {
            throw new IllegalArgumentException("unknown extension: " + extension);
        }
        return fileName;

    }

    /**
     * Enabled only when the configured WOPI URL is non-blank after trimming.
     */
    public static boolean isEnabled(Controller controller) {
        String url = org.apache.commons.lang3.StringUtils.trim(InlineViewProvider.WOPI.getConfigValue(controller,
                InlineViewProvider.ConfigEntryType.URL));
        return StringUtils.isNotBlank(url);
    }

    public static boolean isReadOnly(Controller controller) {
        return InlineViewProvider.WOPI.getConfigValueBoolean(controller,
                InlineViewProvider.ConfigEntryType.READ_ONLY);
    }

    public static String getURL(Controller controller) {
        // Unlike isEnabled, the value is not trimmed here, so surrounding spaces stay in the URL.
        String url = InlineViewProvider.WOPI.getConfigValue(controller, InlineViewProvider.ConfigEntryType.URL);
        return Util.removeLastSlashFromURI(url);
    }

    public static Collection<String> getSupportedExtensions() {
        return WOPI_SUPPORTED_EXTENSIONS;
    }

    /**
     * Test if WOPI service is reachable
     * @param controller Controller of the program
     * @return True if reachable, otherwise false.
     */
    public static boolean isReachable(Controller controller) {
        String wopiURL = getURL(controller);
        if (StringUtils.isBlank(wopiURL)) {
            return false;
        }
        try {
            URL url = new URL(wopiURL);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are 5000 ms each, so one probe can block for about ten
            // seconds.
            urlConn.setConnectTimeout(5000);
            urlConn.setReadTimeout(5000);
            urlConn.setRequestMethod("GET");
            // Any response code counts as reachable
            urlConn.getResponseCode();
            urlConn.disconnect();
        } catch (Exception e) {
            // A malformed URL, a timeout or any I/O failure all report the service as unreachable.
            return false;
        }
        return true;
    }

}
