package de.prinonor.powerfolder.server.helpers;

public class PrefixSuffixSplitter {

    private PrefixSuffixSplitter() {
        // Helper class.
    }

    public static String getPrefix(String path) {

        if (path == null) {
            return null;
        }

        // Names containing "SL-" are split at the first space, others at the
        // first dash.
        if (path.indexOf("SL-") >= 0 && path.indexOf(" ") >= 0) {
            return path.substring(0, path.indexOf(" ")).trim();
        } else if (path.indexOf('-') >= 0) {
            return path.substring(0, path.indexOf('-')).trim();
        } else {
            return "";
        }
    }

    public static String getSuffix(String path) {

        if (path == null) {
            return null;
        }

        // Names containing "SL-" are split at the first space, others at the
        // first dash.
        if (path.indexOf("SL-") >= 0 && path.indexOf(" ") >= 0) {
            return path.substring(path.indexOf(" ") + 1).trim();
        } else if (path.indexOf('-') >= 0) {
            return path.substring(path.indexOf('-') + 1).trim();
        } else {
            return path.trim();
        }
    }

}
