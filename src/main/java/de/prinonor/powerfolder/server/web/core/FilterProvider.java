package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;

import java.util.function.Consumer;

/**
 * Search filters for accounts, groups and folders limited to what the calling account may see:
 * the members of its own organization and of the organizations it administers (a server admin
 * sees all groups and folders).
 */
public class FilterProvider {

    /**
     * @param organizationOID
     *            an organization to limit the search to, null for the organizations of the
     *            account.
     */
    public AccountFilterModel getAccountFilterModel(Account account, boolean orgOnly,
        String queryname, String organizationOID, int maxResults)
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
        addAdminOfOrganizations(account, filter::addAdminOfOrganizationOIDs);
        if (filter.getAdminOfOrganizationOIDs() == null || filter.getAdminOfOrganizationOIDs().isEmpty()) {
            // No organization: a filter that matches no organization (not all accounts).
            filter.addAdminOfOrganizationOIDs("");
        }
        return filter;
    }

    public GroupFilterModel getGroupFilterModel(Account account, String queryname) {
        GroupFilterModel filter = new GroupFilterModel();
        filter.setQueryname(queryname);
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            return filter;
        }
        if (account.getOrganizationOID() != null) {
            filter.setMemberOfOrganizationOID(account.getOrganizationOID());
        }
        addAdminOfOrganizations(account, filter::addAdminOfOrganizationOIDs);
        if (filter.getAdminOfOrganizationOIDs() == null || filter.getAdminOfOrganizationOIDs().isEmpty()) {
            filter.addAdminOfOrganizationOIDs("");
        }
        return filter;
    }

    public FolderSettingsFilterModel getFolderSettingsFilterModel(Account account, String keyword,
        int maxResults)
    {
        FolderSettingsFilterModel filter = FolderSettingsFilterModel.byKeyword(keyword, maxResults);
        // As the admin folder search (admin/FolderServlet): non-admins only see folders of their
        // own organization.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            filter.setMemberOfOrganizationOID(account.getOrganizationOID());
        }
        return filter;
    }

    /**
     * @return if the account may share with the group: always without orgOnly or as server admin,
     *         else only groups of its own organization or of one it administers (the rule of
     *         getGroupFilterModel).
     */
    public boolean isAllowedGroup(Account account, boolean orgOnly, Group group) {
        if (!orgOnly || account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        String org = group.getOrganizationOID();
        if (org == null) {
            return false;
        }
        if (org.equals(account.getOrganizationOID())) {
            return true;
        }
        for (Permission permission : account.getPermissions()) {
            if (permission instanceof OrganizationAdminPermission
                && org.equals(((OrganizationAdminPermission) permission).getOrganizationOID()))
            {
                return true;
            }
        }
        return false;
    }

    private static void addAdminOfOrganizations(Account account, Consumer<String> add)
    {
        for (Permission permission : account.getPermissions()) {
            if (permission instanceof OrganizationAdminPermission) {
                add.accept(((OrganizationAdminPermission) permission).getOrganizationOID());
            }
        }
    }
}
