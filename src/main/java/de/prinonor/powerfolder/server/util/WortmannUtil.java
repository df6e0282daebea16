package de.prinonor.powerfolder.server.util;

/**
 * Names of reseller customer organizations start with the reseller's number: "12345-Name".
 */
public class WortmannUtil {

    private WortmannUtil() {
    }

    /**
     * "12345-Muster GmbH" gives "Muster GmbH". A name without a number before its first '-' is
     * returned as it is.
     */
    public static String removeNumberPrefix(String name) {
        if (name == null) {
            return null;
        }
        int i = name.indexOf('-');
        if (i > 0 && name.substring(0, i).trim().matches("\\d+")) {
            return name.substring(i + 1).trim();
        }
        return name;
    }
}
