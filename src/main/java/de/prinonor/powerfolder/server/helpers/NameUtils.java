package de.prinonor.powerfolder.server.helpers;

import java.util.Locale;

/**
 * Builds the parts of an organization name that is derived from an existing
 * organization and a login ("prefix-suffix", e.g. "acme-jane").
 */
public class NameUtils {

    private NameUtils() {
        // Helper class.
    }

    /**
     * @param orgName
     *            the name of the existing organization
     * @return the name in lower case with letters and digits only, so that
     *         the first dash of the combined name separates prefix and
     *         suffix. Empty if nothing remains.
     */
    public static String sanitizePrefix(String orgName) {
        if (orgName == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (char c : orgName.trim().toLowerCase(Locale.ROOT).toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * @param login
     *            the login the new organization is created for
     * @return the login without white space and without leading dashes.
     */
    public static String sanitizeSuffix(String login) {
        if (login == null) {
            return "";
        }
        String s = login.trim().replaceAll("\\s+", "");
        int i = 0;
        while (i < s.length() && s.charAt(i) == '-') {
            i++;
        }
        return s.substring(i);
    }
}
