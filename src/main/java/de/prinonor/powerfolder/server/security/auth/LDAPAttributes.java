package de.prinonor.powerfolder.server.security.auth;

/**
 * The LDAP attribute types whose entries are synchronized as organizations
 * (RFC 4519), with their abbreviation as written in a distinguished name.
 */
public enum LDAPAttributes {
    ORGANIZATION("o"),
    ORGANIZATIONAL_UNIT("ou");

    private final String abbreviation;

    LDAPAttributes(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * @return the lower case abbreviation, e.g. "ou" in "ou=sales,dc=example,dc=org".
     */
    public String getAbbreviation() {
        return abbreviation;
    }
}
