package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.Account;

/**
 * Group search filter limited to the groups of the account's organization and of the
 * organizations it administers (a server admin sees all groups), as the groups API builds it.
 */
public class OrganizationGroupFilterFactory {

    public GroupFilterModel create(Account account, String queryname) {
        GroupFilterModel filter = new GroupFilterModel();
        filter.setQueryname(queryname);
        if (account.hasPermission(AdminPermission.INSTANCE)) {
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
            filter.addAdminOfOrganizationOIDs("");
        }
        return filter;
    }
}
