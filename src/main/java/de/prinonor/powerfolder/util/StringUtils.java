package de.prinonor.powerfolder.util;

import java.util.Collection;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * @return true if at least one of the strings is blank
     */
    public static boolean isBlankAny(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (isBlank(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * @return true if both are null or both are equal
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Joins the parts with the separator between them. Null parts are left out.
     */
    public static String join(String separator, String... parts) {
        StringBuilder b = new StringBuilder();
        if (parts == null) {
            return "";
        }
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            if (b.length() > 0) {
                b.append(separator);
            }
            b.append(part);
        }
        return b.toString();
    }

    /**
     * Joins the parts with the separator between them. Null parts are left out.
     */
    public static String join(String separator, Collection<String> parts) {
        if (parts == null) {
            return "";
        }
        return join(separator, parts.toArray(new String[0]));
    }

    /**
     * Replaces every occurrence of target in str, and builds no new string if there is none.
     */
    public static String replaceIfNecessary(String str, String target,
        String replacement)
    {
        if (str == null || !str.contains(target)) {
            return str;
        }
        return str.replace(target, replacement);
    }

    /**
     * @return how often c occurs in str
     */
    public static int countChar(String str, char c) {
        if (str == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                n++;
            }
        }
        return n;
    }
}
