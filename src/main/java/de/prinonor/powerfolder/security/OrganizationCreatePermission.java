/*
 * A permission about no object, shared as the single INSTANCE; Permission.fromId returns it for
 * the bare class-name id.
 */
package de.prinonor.powerfolder.security;

/**
 * The right to create organizations (resellers).
 */
public class OrganizationCreatePermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final OrganizationCreatePermission INSTANCE = new OrganizationCreatePermission();

    private OrganizationCreatePermission() {
    }
}
