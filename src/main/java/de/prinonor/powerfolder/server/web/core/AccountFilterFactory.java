package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;

/**
 * Account search filter limited to what an account may see: with {@code orgOnly} the members of
 * its own organization and of the organizations it administers (as the organization filters of
 * the web API build them).
 */
public class AccountFilterFactory {

    /**
     * @param organizationOID
     *            an organization to limit the search to, null for the organizations of the
     *            account.
     */
    public AccountFilterModel createFilter(Account account, boolean orgOnly, String queryname,
        String organizationOID, int maxResults)
    {
        AccountFilterModel filter = new AccountFilterModel();
        filter.setQueryname(queryname);
        filter.setMaxResults(maxResults);
        if (!orgOnly) {
            return filter;
        }
        if (organizationOID != null) {
            filter.setMemberOfOrganizationOID(organizationOID);
            return filter;
        }
        if (account.getOrganizationOID() != null) {
            filter.setMemberOfOrganizationOID(account.getOrganizationOID());
        }
        for (Permission permission : account.getPermissions()) {
            if (permission instanceof OrganizationAdminPermission) {
                filter.addAdminOfOrganizationOIDs(
                    ((OrganizationAdminPermission) permission).getOrganizationOID());
            }
        }
        if (filter.getAdminOfOrganizationOIDs() == null
            || filter.getAdminOfOrganizationOIDs().isEmpty())
        {
            // No organization: a filter that matches no organization (not all accounts).
            filter.addAdminOfOrganizationOIDs("");
        }
        return filter;
    }
}
