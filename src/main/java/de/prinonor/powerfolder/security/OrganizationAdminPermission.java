package de.prinonor.powerfolder.security;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * The right to administer one organization: its accounts, groups and (as the server settings
 * allow) its folders. What it implies beyond itself decides
 * {@link #ORGANIZATION_PERMISSION_HELPER}, which the security manager sets while it runs; without
 * it the permission implies nothing.
 */
public class OrganizationAdminPermission extends Permission {

    private static final long serialVersionUID = 100L;

    /**
     * Decides whether an organization admin permission implies another permission.
     */
    public static volatile BiPredicate<OrganizationAdminPermission, Permission>
        ORGANIZATION_PERMISSION_HELPER;

    private final String organizationOID;

    public OrganizationAdminPermission(Organization organization) {
        this(Objects.requireNonNull(organization, "Organization is null").getOID());
    }

    public OrganizationAdminPermission(String organizationOID) {
        this.organizationOID = Objects.requireNonNull(organizationOID, "Organization OID is null");
    }

    public static OrganizationAdminPermission of(String organizationOID) {
        return new OrganizationAdminPermission(organizationOID);
    }

    public String getOrganizationOID() {
        return organizationOID;
    }

    @Override
    public String getId() {
        return organizationOID + "_" + getClass().getSimpleName();
    }

    @Override
    public boolean implies(Permission impliedPermission) {
        BiPredicate<OrganizationAdminPermission, Permission> helper =
            ORGANIZATION_PERMISSION_HELPER;
        return helper != null && impliedPermission != null
            && helper.test(this, impliedPermission);
    }
}
