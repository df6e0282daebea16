/*
 * Static helpers for the ONLYOFFICE integration: a fixed list of file extensions it handles
 * natively, and readers for its settings held by InlineViewProvider.ONLYOFFICE. Those settings
 * include the editor URL, a separate URL for non-pro accounts, read-only mode and the session
 * timeout. isReachable probes the main URL over HTTP.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.InlineViewProvider.ConfigEntryType;
import de.prinonor.powerfolder.security.Account;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;

public class OnlyOfficeUtils {
    public static final OnlyOfficeUtils INSTANCE = new OnlyOfficeUtils();

    /**
     * Filled once by the static block, which strips whitespace and splits on commas. The result is
     * 16 lowercase entries in a fixed-size list that getSupportedExtensions hands out directly.
     */
    private static Collection<String> NATIVE_EXTENSIONS = null;
    static
    {
        final String extensionsStr = "doc, odt, xls, ods, ppt, odp, txt, md, docx, epub, rtf, xps, xlsx, csv, pptx, pdf";
        NATIVE_EXTENSIONS = Arrays.asList(extensionsStr.replaceAll("\\s+","").split(","));
    }

    private OnlyOfficeUtils() {}

    public static boolean isNativeExtension(String ext) {
        // Matching ignores case, e.g. "PDF" matches "pdf"; a null ext throws NullPointerException.
        final String validExt = ext.toLowerCase();
        return NATIVE_EXTENSIONS.contains(validExt);
    }

    public static String getNativeExtension(String ext) {
        // Returns the input unchanged, case included; any extension not in the list throws.
        if ( isNativeExtension(ext) ) {
            return ext;
        } else {
            throw new IllegalArgumentException("unknown extension: " + ext);
        }
    }

    public static String getNativeFilename(String filename) {
        final int dotPos = filename.lastIndexOf('.');
        if ( dotPos < 0 ) {
            throw new IllegalArgumentException(filename + " does not have an extension");
        } else {
            // namePart keeps the dot, e.g. "Report.DOCX" splits into "Report." and "DOCX", and
            // since that extension is native the original name is returned. For a non-native
            // extension getNativeExtension throws, and so does a name without a dot.
            final String namePart = filename.substring(0, dotPos + 1);
            final String extPart = filename.substring(dotPos + 1);
            if ( isNativeExtension(extPart) ) {
                return filename;
            } else {
                final String targetExt = getNativeExtension(extPart);
                return namePart + targetExt;
            }
        }
    }

    public static Collection<String> getSupportedExtensions() {
        return NATIVE_EXTENSIONS;
    }

    public static boolean isEnabled(Controller controller) {
        return !StringUtils.isBlank(InlineViewProvider.ONLYOFFICE.getConfigValue(controller, ConfigEntryType.URL));
    }

    public static boolean isReadOnly(Controller controller) {
        return InlineViewProvider.ONLYOFFICE.getConfigValueBoolean(controller, ConfigEntryType.READ_ONLY);
    }

    static boolean isExtension(Controller controller, String ext) {
        return InlineViewProvider.ONLYOFFICE.handlesExtension(ext, controller);
    }

    public static String getURL(Controller controller) {
        final String url = InlineViewProvider.ONLYOFFICE.getConfigValue(controller, ConfigEntryType.URL);
        return Util.removeLastSlashFromURI(url);
    }

    public static String getFreeURL(Controller controller) {
        final String url = InlineViewProvider.ONLYOFFICE.getConfigValue(controller, ConfigEntryType.URL_FREE);
        final String result = Util.removeLastSlashFromURI(url);
        // A free URL that is blank after trailing-slash removal falls back to the main URL.
        if ( StringUtils.isBlank(result) ) {
            return getURL(controller);
        } else {
            return result;
        }
    }

    public static String getURL(Controller controller, Account account) {
        // Pro users get the main URL; everyone else gets the free URL or its fallback.
        return account.isProUser() ? getURL(controller) : getFreeURL(controller);
    }

    public static long getSessionTimeout(Controller controller) {
        final int v = InlineViewProvider.ONLYOFFICE.getConfigValueInt(controller, ConfigEntryType.SESSION_TIMEOUT_SECONDS);
        // Multiplying by the long 1000L converts seconds to milliseconds without int overflow,
        // e.g. 1800 becomes 1,800,000.
        return 1000L * v;
    }

    public static boolean isReachable(Controller controller) {
        final String address = getURL(controller);
        if (StringUtils.isBlank(address)) {
            return false;
        }

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            // Any HTTP status counts as reachable. Only a failure to connect or read within 5
            // seconds each, or any other exception, gives false.
            connection.getResponseCode();
            connection.disconnect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
