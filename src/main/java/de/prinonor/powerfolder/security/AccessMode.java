package de.prinonor.powerfolder.security;

/**
 * The access levels of a folder permission, weakest first. Each level includes the ones before it.
 */
public enum AccessMode {
    NO_ACCESS, READ, READ_WRITE, ADMIN, OWNER;

    /**
     * @return the translation key of this level, e.g. "permissions.read_write".
     */
    public String getTranslationKey() {
        return "permissions." + name().toLowerCase();
    }

    /**
     * @return the mode named by value (case and blanks ignored), else the one named by fallback,
     *         else NO_ACCESS.
     */
    public static AccessMode fromString(String value, String fallback) {
        for (String s : new String[]{value, fallback}) {
            if (s != null) {
                try {
                    return valueOf(s.trim().toUpperCase());
                } catch (IllegalArgumentException e) {
                    // Try the next one
                }
            }
        }
        return NO_ACCESS;
    }
}
