/*
 * Keeps groups in the database through Hibernate, using criteria queries and native SQL over the
 * AGroup, AGroup_parents, AGroup_permissions, Account_Groups and Account_permissions tables. Every
 * database method takes a session from sProvider, commits and returns on success, and on failure
 * rolls back and rethrows. Writes go through store0, which first stores the folders named by
 * folder permissions. After a successful commit, store and delete drop cached logins in the
 * account DAO so affected accounts reload their groups. Batch lookups loop over the single-folder
 * forms, and countGroups reruns getGroups without paging.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;

public class GroupDAOsqlImpl extends AbstractDAOsqlImpl<Group> implements GroupDAO {

    /**
     * Child groups first lose the group as a parent, then the group row is deleted. Accounts
     * administering the group then lose both membership and
     * their GroupAdminPermission, and plain members lose membership. Any RuntimeException rolls
     * back the whole session. Synchronized on this instance, as getGroups() is.
     */
    @Override
    public synchronized void delete(Group group) {
        Session s = sProvider.getSession();
        try {
            // Child groups no longer have the deleted group as a parent. Done before the delete:
            // the query would flush the pending delete while the children still point at it.
            for (Group child : findChildrenOf(group)) {
                child.removeParent(group);
                super.store(child);
            }
            super.delete(group);

            // The group row is already deleted in this uncommitted session, but the account
            // lookups and updates share it, so any failure here also undoes the group delete.
            Collection<Account> accounts = dProvider.getAccountDAO().findByGroupAdmin(group);
            for (Account account : accounts) {
                account.removeGroup(group);
                account.revoke(new GroupAdminPermission(group));
            }
            // An empty array is stored when no account administers the group.
            dProvider.getAccountDAO().store(accounts.toArray(new Account[0]));

            accounts = dProvider.getAccountDAO().findWithGroup(group);
            for (Account account : accounts) {
                account.removeGroup(group);
            }
            dProvider.getAccountDAO().store(accounts.toArray(new Account[0]));

            sProvider.releaseAndCommit(s);
            // Runs only after a successful commit; on rollback the cache is left alone.
            dropCachedLogins(group);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    public GroupDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    public void store(Group group) {
        Session s = sProvider.getSession();
        try {
            store0(group);
            sProvider.releaseAndCommit(s);
            dropCachedLogins(group);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void store(Group... groups) {
        // A null array is rejected up front; a null or unnamed element is rejected in store0 and
        // rolls back every group stored before it in the same call.
        Reject.ifNull(groups, "No groups passed");
        Session s = sProvider.getSession();
        try {
            for (Group g : groups) {
                store0(g);
            }
            sProvider.releaseAndCommit(s);
            dropCachedLogins(groups);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Drops the cached copies and logins of the accounts that hold one of the groups, itself or
     * as a parent of their own groups, so their next request loads what the groups may do now.
     */
    private void dropCachedLogins(Group... groups) {
        // One cache sweep per group; the cast needs the provider's account DAO to be an
        // AccountDAOsqlImpl, otherwise a ClassCastException is thrown.
        for (Group group : groups) {
            // wouldCreateCycle: the group is the account's group or one of that group's ancestors
            ((AccountDAOsqlImpl) dProvider.getAccountDAO()).invalidateCache(visitedAccount ->
                visitedAccount.getGroups().stream()
                    .anyMatch(accountGroup -> accountGroup.wouldCreateCycle(group)));
        }
    }

    /**
     * Checks the group, then stores the folder of each FolderPermission before the group itself,
     * so the folders its permissions name are persisted with it; runs inside the caller's session
     * and neither commits nor rolls back.
     */
    private void store0(Group group) {
        Reject.ifNull(group, "Group is null");
        Reject.ifBlank(group.getName(), "Group name is empty");

        FolderInfoDAO fdao = dProvider.getFolderInfoDAO();
        for (Permission p : group.getPermissions()) {
            if (p instanceof FolderPermission) {
                fdao.store(((FolderPermission) p).getFolder());
            }
        }
        super.store(group);
    }

    @Override
    public Collection<Group> findByOrgID(String orgID) {
        // A blank ID is rejected; the cacheable query matches the organizationOID column exactly.
        Reject.ifBlank(orgID, "orgID is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Group.class)
                    .add(Restrictions.eq("organizationOID", orgID));
            crit.setCacheable(true);
            Collection<Group> found = crit.list();
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Group findByLdapDN(String ldapDN) {
        Reject.ifBlank(ldapDN, "LDAP DN is blank");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Group.class)
                    .add(Restrictions.eq("ldapDN", ldapDN));
            crit.setCacheable(true);
            Group found = uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<Group> findByLdapDNSuffix(String ldapDNSuffix) {
        Reject.ifBlank(ldapDNSuffix, "LDAP DN suffix is blank");
        Session s = sProvider.getSession();
        try {
            // Case-insensitive ends-with match: the suffix dc=example,dc=org matches
            // cn=staff,dc=example,dc=org; any % or _ inside the suffix acts as a LIKE wildcard.
            Criteria crit = s.createCriteria(Group.class)
                    .add(Restrictions.ilike("ldapDN", "%" + ldapDNSuffix));
            crit.setCacheable(true);
            List<Group> found =  crit.list();
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<Group> getLdapGroups(String groupSearchBase) {
        Session s = sProvider.getSession();
        try {
            // A null base becomes %, matching every group whose ldapDN is not null.
            if (groupSearchBase == null) {
                groupSearchBase = "%";
            }
            // A base without a leading % gets one, so it is matched as a suffix: ou=groups becomes
            // %ou=groups.
            if (!groupSearchBase.startsWith("%")) {
                groupSearchBase = "%" + groupSearchBase;
            }
            Criteria crit = s.createCriteria(Group.class)
                    .add(Restrictions.ilike("ldapDN", groupSearchBase));
            crit.setCacheable(true);
            List<Group> found = crit.list();
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<Group> findByName(String name) {
        Reject.ifBlank(name, "Groupname is blank");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Group.class)
                    .add(Restrictions.eq("name", name));
            crit.setCacheable(true);
            List<Group> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public synchronized List<Group> getGroups() {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Group.class);
            List<Group> groups = crit.list();
            sProvider.releaseAndCommit(s);
            return groups;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<Group> findWithFolderPermission(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "folder is null");

        Session s = sProvider.getSession();
        try {

            // Permissions are stored as strings in AGroup_permissions.element; a row whose element
            // starts with the encoded folder ID selects its group, and DISTINCT returns each group
            // once even if it holds several such permissions.
            SQLQuery query = s.createSQLQuery("SELECT DISTINCT g.* FROM AGroup AS g "
                    + "JOIN AGroup_permissions AS p ON g.oid = p.AGroup_oid " +
                    "WHERE p.element LIKE ?")
                    .addEntity("g", Group.class);
            query.setCacheable(true);
            query.setParameter(0, encodeParameter(folderInfo.id) + "%");
            Collection<Group> found = query.list();

            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int countWithFolderPermission(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "folder is null");

        Session s = sProvider.getSession();
        try {

            SQLQuery query = s.createSQLQuery("SELECT count(DISTINCT g.oid) AS count FROM AGroup AS g "
                    + "JOIN AGroup_permissions AS p ON g.oid = p.AGroup_oid " +
                    "WHERE p.element LIKE ?")
                    .addScalar("count", LongType.INSTANCE);
            query.setCacheable(true);
            query.setParameter(0, encodeParameter(folderInfo.id) + "%");
            List list = query.list();
            // A count query always yields one row, so its first element is the total.
            int ret = ((Number) list.get(0)).intValue();

            sProvider.releaseAndCommit(s);
            return ret;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<Group> findWithFolderPermission(Collection<FolderInfo> folderInfos) {
        // One query per folder; the LinkedHashSet keeps groups in first-seen order and drops
        // repeats as Group.equals defines them, and an empty input returns an empty set.
        Set<Group> groups = new LinkedHashSet<>();
        for (FolderInfo folderInfo : folderInfos) {
            groups.addAll(findWithFolderPermission(folderInfo));
        }
        return groups;
    }

    @Override
    public Map<FolderInfo, Integer> countWithFolderPermission(Collection<FolderInfo> folderInfos) {
        // One count query per folder; folders that are equal as keys collapse into a single entry.
        Map<FolderInfo, Integer> counts = new HashMap<>();
        for (FolderInfo folderInfo : folderInfos) {
            counts.put(folderInfo, countWithFolderPermission(folderInfo));
        }
        return counts;
    }

    @Override
    public List<Group> findChildrenOf(Group parent) {
        // -1 lifts the row limit.
        return findChildrenOf(parent, -1);
    }

    /**
     * A max of zero or less returns all children, ordered by name.
     */
    @Override
    public List<Group> findChildrenOf(Group parent, int max) {
        Reject.ifNull(parent, "parent is null");
        Session s = sProvider.getSession();
        try {
            // AGroup_parents holds one row per child-parent link, with AGroup_oid as the child and
            // parent_oid as the parent.
            SQLQuery query = s.createSQLQuery("SELECT g.* FROM AGroup AS g "
                    + "JOIN AGroup_parents AS p ON g.oid = p.AGroup_oid "
                    + "WHERE p.parent_oid = ? ORDER BY g.name")
                    .addEntity("g", Group.class);
            query.setParameter(0, parent.getOID());
            if (max > 0) {
                query.setMaxResults(max);
            }
            List<Group> found = query.list();
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int countChildrenOf(Group parent) {
        Reject.ifNull(parent, "parent is null");
        Session s = sProvider.getSession();
        try {
            // Counts the link rows for this parent without loading any group.
            SQLQuery query = s.createSQLQuery("SELECT count(*) AS count FROM AGroup_parents "
                    + "WHERE parent_oid = ?")
                    .addScalar("count", LongType.INSTANCE);
            query.setParameter(0, parent.getOID());
            int ret = ((Number) query.uniqueResult()).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<Group> findWithGroupAdmin(String accountOID) {
        Reject.ifNull(accountOID, "accountOID is null");
        Session s = sProvider.getSession();

        try {
            // Joins each group to the account's permission strings that begin with the group's oid
            // and end with the simple name GroupAdminPermission; DISTINCT removes repeats when
            // several such rows match.
            SQLQuery query = s.createSQLQuery("SELECT DISTINCT g.* FROM AGroup AS g JOIN "
                            + "Account_permissions AS p ON p.element LIKE CONCAT(g.oid, '%') "
            + "WHERE p.Account_oid = ? AND p.element LIKE ?"
            ).addEntity(Group.class);
            query.setCacheable(true);
            query.setParameter(0, accountOID);
            query.setParameter(1, "%" + GroupAdminPermission.class.getSimpleName());

            Collection<Group> found = query.list();

            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException re) {
            sProvider.releaseAndRollback(s);
            throw re;
        }
    }

    @Override
    public int countGroupsWithOrganization(Organization organization) {
        Reject.ifNull(organization, "Organization is null");
        Session s = sProvider.getSession();
        try {
            // rowCount yields a single row holding the number of groups in the organization.
            Criteria crit = s.createCriteria(Group.class)
                    .setProjection(Projections.rowCount())
                    .add(Restrictions.eq("organizationOID", organization.getOID()));
            crit.setCacheable(true);
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        }
        catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int countWithLdapDN() {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Group.class)
                    .setProjection(Projections.rowCount())
                    .add(Restrictions.and(
                            Restrictions.isNotNull("ldapDN"),
                            Restrictions.ne("ldapDN", "")));
            crit.setCacheable(true);
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        }
        catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    protected String getIdOfClass(Group group) {
        return group.getOID();
    }

    @Override
    public List<Group> getGroups(GroupFilterModel filterModel) {
        Reject.ifNull(filterModel, "Filter model is null");
        Session s = sProvider.getSession();
        // Starts as an empty list so the finally block has something to loop over when the query
        // throws.
        List<Group> found = new ArrayList<>(0);
        try {
            Criteria crit = s.createCriteria(Group.class);
            if (StringUtils.isNotBlank(filterModel.getQueryname())) {
                // Lowercased, with * as wildcard and a trailing % added: Sales*Team becomes
                // sales%team%, matched case-insensitively against name, while the unchanged query
                // text may also match the oid exactly.
                String likeExpression = filterModel.getQueryname().toLowerCase().replace("*", "%");
                if (!likeExpression.endsWith("%")) {
                    likeExpression += "%";
                }
                Junction or = Restrictions.disjunction();
                or.add(Restrictions.ilike("name", likeExpression));
                or.add(Restrictions.eq("oid", filterModel.getQueryname()));
                crit.add(or);
            }

            // Without a member-of organization, only groups outside any organization qualify.
            if (filterModel.getMemberOfOrganizationOID() == null) {
                crit.add(Restrictions.isNull("organizationOID"));
            }

            // Conditions added to this disjunction are ORed, and the result is ANDed with the
            // filters above; Hibernate renders an empty disjunction as a condition that is always
            // true.
            Disjunction d = Restrictions.disjunction();

            if (!filterModel.isMemberOfAnyOrganization()) {
                if (filterModel.getMemberOfOrganizationOID() != null) {
                    String orgOID = filterModel.getMemberOfOrganizationOID();
                    d.add(Restrictions.eq("organizationOID", orgOID));
                }
            }

            // Each organization the caller administers adds one more alternative.
            if (filterModel.getAdminOfOrganizationOIDs() != null)
            {
                for (String orgOID : filterModel.getAdminOfOrganizationOIDs()) {
                    d.add(Restrictions.eq("organizationOID", orgOID));
                }
            }

            crit.add(d);

            // The flags of the query keywords toplevel:, hassubgroups:, nomembers:, nofolders:.
            if (filterModel.isTopLevel()) {
                // Hibernate replaces {alias} with the root AGroup table alias in each of these
                // subqueries.
                crit.add(Restrictions.sqlRestriction("NOT EXISTS (SELECT 1 FROM AGroup_parents gp"
                    + " WHERE gp.AGroup_oid = {alias}.oid)"));
            }
            if (filterModel.isHasSubgroups()) {
                crit.add(Restrictions.sqlRestriction("EXISTS (SELECT 1 FROM AGroup_parents gp"
                    + " WHERE gp.parent_oid = {alias}.oid)"));
            }
            if (filterModel.isWithoutMembers()) {
                crit.add(Restrictions.sqlRestriction("NOT EXISTS (SELECT 1 FROM Account_Groups ag"
                    + " WHERE ag.AGroup_oid = {alias}.oid)"));
            }
            // ESCAPE '!' makes !_ a literal underscore, so only elements with _Folder followed
            // later by Permission count as folder grants.
            if (filterModel.isWithoutFolders()) {
                // Folder permissions are stored as "<folder id>_Folder...Permission".
                crit.add(Restrictions.sqlRestriction("NOT EXISTS (SELECT 1 FROM AGroup_permissions gp"
                    + " WHERE gp.AGroup_oid = {alias}.oid AND gp.element LIKE ? ESCAPE '!')",
                    "%!_Folder%Permission", StringType.INSTANCE));
            }

            // Ordering by name keeps pages stable when firstResult and maxResults slice the list.
            crit.addOrder(Order.asc("name"));

            crit.setCacheable(true);
            // Zero or negative values apply no limit or offset.
            if (filterModel.getMaxResults() > 0) {
                crit.setMaxResults(filterModel.getMaxResults());
            }
            if (filterModel.getFirstResult() > 0) {
                crit.setFirstResult(filterModel.getFirstResult());
            }
            found = crit.list();

            // Cuts the list to maxResults if more rows came back than were asked for.
            if (filterModel.getMaxResults() > 0 && found.size() > filterModel.getMaxResults()) {
                if (isFine()) {
                    logFine("Cutting down search result for " + filterModel);
                }
                found = found.subList(0, filterModel.getMaxResults());
            }
            sProvider.releaseAndCommit(s);
            return found;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
        finally {
            // Runs after the session is released for every returned group, and also when the query
            // failed, in which case found is still empty.
            for (Group group : found) {
                group.convertCollections();
            }
        }
    }

    @Override
    public int countGroups(GroupFilterModel filterModel) {
        // Paging is cleared so every matching group is loaded and counted, then restored in
        // finally even if the query throws: a model at first 20, max 10 is counted in full and
        // handed back at 20 and 10.
        int first = filterModel.getFirstResult();
        int max = filterModel.getMaxResults();
        filterModel.setFirstResult(0);
        filterModel.setMaxResults(0);
        try {
            return getGroups(filterModel).size();
        } finally {
            filterModel.setFirstResult(first);
            filterModel.setMaxResults(max);
        }
    }
}
