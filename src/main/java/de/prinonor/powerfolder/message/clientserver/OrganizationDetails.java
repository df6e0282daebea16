package de.prinonor.powerfolder.message.clientserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;

/**
 * One row of the organization report: an organization (null for the accounts without one), its
 * number of users, its assigned space, and the reseller accounts that administer it.
 */
public class OrganizationDetails implements Serializable {

    private static final long serialVersionUID = 100L;

    private Organization organization;
    private long users;
    private long assignedSpace;
    private boolean resellerOrg;
    private Collection<Account> resellers;

    public OrganizationDetails(Organization organization, long users, long assignedSpace, boolean resellerOrg,
        Collection<Account> resellers)
    {
        this.organization = organization;
        this.users = users;
        this.assignedSpace = assignedSpace;
        this.resellerOrg = resellerOrg;
        this.resellers = resellers != null ? resellers : new ArrayList<>();
    }

    public Organization getOrganization() {
        return organization;
    }

    /**
     * @return true for the row of the accounts that belong to no organization
     */
    public boolean isNoOrganization() {
        return organization == null;
    }

    public long getUsers() {
        return users;
    }

    public long getAssignedSpace() {
        return assignedSpace;
    }

    public boolean isResellerOrg() {
        return resellerOrg;
    }

    /**
     * @return the usernames of the resellers, separated by ", "
     */
    public String getResellersAsString() {
        return resellers.stream().map(Account::getUsername).collect(Collectors.joining(", "));
    }
}
