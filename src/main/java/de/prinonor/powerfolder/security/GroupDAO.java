package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Persistence of groups.
 */
public interface GroupDAO extends GenericDAO<Group> {

    void store(Group... groups);

    Collection<Group> findByOrgID(String orgID);

    Group findByLdapDN(String ldapDN);

    List<Group> findByLdapDNSuffix(String ldapDNSuffix);

    List<Group> getLdapGroups(String groupSearchBase);

    Collection<Group> findByName(String name);

    List<Group> getGroups();

    Collection<Group> findWithFolderPermission(FolderInfo folderInfo);

    /**
     * @return the groups holding a permission on any of the folders, each once.
     */
    Collection<Group> findWithFolderPermission(Collection<FolderInfo> folderInfos);

    int countWithFolderPermission(FolderInfo folderInfo);

    /**
     * countWithFolderPermission for several folders.
     */
    Map<FolderInfo, Integer> countWithFolderPermission(Collection<FolderInfo> folderInfos);

    Collection<Group> findWithGroupAdmin(String accountOID);

    int countGroupsWithOrganization(Organization organization);

    int countWithLdapDN();

    List<Group> getGroups(GroupFilterModel filterModel);

    /**
     * @return how many groups the filter matches, all pages together.
     */
    int countGroups(GroupFilterModel filterModel);

    /**
     * @return the groups that have the given group as a parent.
     */
    List<Group> findChildrenOf(Group parent);

    /**
     * @return at most max of the groups that have the given group as a parent.
     */
    List<Group> findChildrenOf(Group parent, int max);

    int countChildrenOf(Group parent);
}
