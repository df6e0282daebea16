package de.prinonor.powerfolder.server.auth;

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
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;

/**
 * Every public query opens a session, commits before returning, and on a runtime exception rolls
 * back and rethrows.
 */
public class GroupDAOImpl extends AbstractDAOsqlImpl<Group> implements
    GroupDAO {

    public GroupDAOImpl(DAOProvider provider) {
        super(provider);
    }

    @Override
    protected String getIdOfClass(Group p) {
        return p.getOID();
    }

    /**
     * Synchronized on this instance, so deletes do not overlap each other or getGroups().
     */
    @Override
    public synchronized void delete(final Group groupParam) {
        final Session session = sProvider.openSession();
        try {

            // The stored group is reloaded by OID, so the state of the passed object does not
            // matter. If the group is not stored, this returns without any change.
            final Group oloaded = getByOID(groupParam.getOID());
            if (oloaded == null) {
                return;
            }
            final Group loaded = oloaded;

            // Accounts from findByGroup lose both the group and its GroupAdminPermission, not just
            // the membership.
            final Collection<Account> adminAccounts = dProvider
                .getAccountDAO().findByGroup(loaded);
            for (Account account : adminAccounts) {
                account.removeGroup(loaded);
                account.revoke(new GroupAdminPermission(loaded));
            }
            dProvider.getAccountDAO().store(
                adminAccounts.toArray(new Account[0]));
            final Collection<Account> normalAccounts = dProvider
                .getAccountDAO().findInGroup(loaded);
            for (Account account : normalAccounts) {
                account.removeGroup(loaded);
            }
            dProvider.getAccountDAO().store(
                normalAccounts.toArray(new Account[0]));

            // The group is removed only after both account sets were handled, all inside one
            // session that commits together.
            super.delete(loaded);

            sProvider.commit(session);
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;

        }
    }

    @Override
    public void store(Group group) {

        final Session session = sProvider.openSession();
        try {
            storeGroup(group);
            sProvider.commit(session);
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }

    }

    /**
     * All groups share one session, so a failure on any group rolls back the whole batch. A null
     * array is rejected here and a null element in storeGroup.
     */
    @Override
    public void store(Group... groups) {
        Reject.ifNull(groups, "No groups passed");

        final Session session = sProvider.openSession();
        try {
            for (Group group : groups) {
                storeGroup(group);
            }

            sProvider.commit(session);
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }

    }

    /**
     * Rejects a null group or a blank name before anything is stored.
     */
    private void storeGroup(Group group) {
        Reject.ifNull(group, "Group is null");
        Reject.ifBlank(group.getName(), "Group name is empty");

        final FolderInfoDAO fiDAO = dProvider.getFolderInfoDAO();
        // Store folder permissions first
        for (Permission p : group.getPermissions()) {
            if (p instanceof FolderPermission) {
                FolderInfo fi = ((FolderPermission) p).getFolder();
                fiDAO.store(fi);
            }
        }
        super.store(group);
    }

    @Override
    public Collection<Group> findByOrgID(String oid) {
        Reject.ifBlank(oid, "orgID is null");

        final Session session = sProvider.openSession();
        try {
            Criteria criteria = session.createCriteria(Group.class).add(
                Restrictions.eq("organizationOID", oid));
            criteria.setCacheable(true);
            List<Group> list = criteria.list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public Group findByLdapDN(String ldapDN) {
        Reject.ifBlank(ldapDN, "LDAP DN is blank");
        final Session session = sProvider.openSession();
        try {
            Criteria criteria = session.createCriteria(Group.class).add(
                Restrictions.eq("ldapDN", ldapDN));
            criteria.setCacheable(true);
            Group p = uniqueResult(criteria);
            sProvider.commit(session);
            return p;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    /**
     * ilike with a leading % matches DNs ending in the suffix, ignoring case. "dc=example,dc=org"
     * matches "cn=a,dc=example,dc=org". % or _ inside the suffix act as wildcards.
     */
    @Override
    public List<Group> findByLdapDNSuffix(String ldapDNSuffix) {
        Reject.ifBlank(ldapDNSuffix, "LDAP DN suffix is blank");
        final Session session = sProvider.openSession();
        try {
            Criteria criteria = session.createCriteria(Group.class).add(
                Restrictions.ilike("ldapDN", "%" + ldapDNSuffix));
            criteria.setCacheable(true);
            List<Group> list = criteria.list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public List<Group> getLdapGroups(final String filter) {
        final Session session = sProvider.openSession();
        try {
            // A null filter becomes "%", which still skips groups whose ldapDN is null. No
            // trailing % is added, so "dc=org" matches only DNs that end with it.
            String realFilter = filter == null ? "%" : filter;
            if (!realFilter.startsWith("%")) {
                realFilter = "%" + realFilter;
            }
            Criteria criteria = session.createCriteria(Group.class).add(
                Restrictions.ilike("ldapDN", realFilter));
            criteria.setCacheable(true);
            List<Group> list = criteria.list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public Collection<Group> findByName(String name) {
        Reject.ifBlank(name, "Groupname is blank");
        final Session session = sProvider.openSession();
        try {
            Criteria criteria = session.createCriteria(Group.class).add(
                Restrictions.eq("name", name));
            criteria.setCacheable(true);
            List<Group> list = findResults(criteria);
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public synchronized List<Group> getGroups() {
        final Session session = sProvider.openSession();
        try {
            List<Group> list = session.createCriteria(Group.class).list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public Collection<Group> findWithFolderPermission(FolderInfo folder) {
        Reject.ifNull(folder, "folder is null");
        final Session session = sProvider.openSession();
        try {
            // DISTINCT drops duplicate groups when several permission elements of one group match
            // the folder prefix.
            SQLQuery query = session
                .createSQLQuery(
                    "SELECT DISTINCT g.* FROM "
                        + "AGroup AS g JOIN AGroup_permissions AS p ON g.oid = p.AGroup_oid "
                        + "WHERE p.element LIKE ?").addEntity("g", Group.class);
            query.setCacheable(true);
            // A prefix match: the element must start with the encoded folder id.
            query.setParameter(0, encodeParameter(folder.id) + "%");
            List<Group> list = query.list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public int countWithFolderPermission(FolderInfo folder) {
        Reject.ifNull(folder, "folder is null");
        final Session session = sProvider.openSession();
        try {
            // Counts distinct groups with a matching permission element, like
            // findWithFolderPermission.
            SQLQuery query = session
                .createSQLQuery(
                    "SELECT count(DISTINCT g.oid) AS count FROM "
                        + "AGroup AS g JOIN AGroup_permissions AS p ON g.oid = p.AGroup_oid "
                        + "WHERE p.element LIKE ?").addScalar("count",
                    LongType.INSTANCE);
            query.setCacheable(true);
            query.setParameter(0, encodeParameter(folder.id) + "%");
            List<?> list = query.list();
            // A count query always yields exactly one row.
            int n = ((Number) list.get(0)).intValue();
            sProvider.commit(session);
            return n;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    /**
     * Rejects only null. An empty OID still runs the query.
     */
    @Override
    public Collection<Group> findWithGroupAdmin(String oid) {
        Reject.ifNull(oid, "accountOID is null");
        final Session session = sProvider.openSession();
        try {
            // Matches account permission elements that start with a group's OID and end with the
            // simple name of GroupAdminPermission.
            final SQLQuery query = session
                .createSQLQuery(
                    "SELECT DISTINCT g.* FROM AGroup AS g "
                        + "JOIN Account_permissions AS p ON p.element LIKE CONCAT(g.oid, '%') "
                        + "WHERE p.Account_oid = ? AND p.element LIKE ?")
                .addEntity(Group.class);
            query.setCacheable(true);
            query.setParameter(0, oid);
            query.setParameter(1, "%" + GroupAdminPermission.class.getSimpleName());
            List<Group> list = query.list();
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public int countGroupsWithOrganization(Organization organization) {
        Reject.ifNull(organization, "Organization is null");
        final Session session = sProvider.openSession();
        try {
            Criteria criteria = session.createCriteria(Group.class)
                .setProjection(Projections.rowCount()).add(
                    Restrictions.eq("organizationOID", organization.getOID()));
            criteria.setCacheable(true);
            int n = ((Number) criteria.list().get(0)).intValue();
            sProvider.commit(session);
            return n;
        } catch (Exception e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public int countWithLdapDN() {
        final Session session = sProvider.openSession();
        try {

            // LDAP-linked groups are those whose ldapDN is neither null nor empty.
            Criteria criteria = session
                .createCriteria(Group.class)
                .setProjection(Projections.rowCount())
                .add(
                    org.hibernate.criterion.Restrictions.and(Restrictions
                        .isNotNull("ldapDN"), Restrictions.ne("ldapDN", "")));
            criteria.setCacheable(true);
            final int value = ((Number) criteria.list().get(0)).intValue();
            sProvider.commit(session);
            return value;
        } catch (Exception e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public List<Group> getGroups(GroupFilterModel filterModel) {
        Reject.ifNull(filterModel, "Filter model is null");
        final Session session = sProvider.openSession();
        // Starts as an empty list so the finally block can always iterate, even when the query
        // throws.
        List<Group> list = new ArrayList<>(0);
        try {
            Criteria criteria = session.createCriteria(Group.class);

            if (StringUtils.isNotBlank(filterModel.getQueryname())) {
                // Lowercased, with * turned into % and a trailing % added. "Sales*Team" becomes
                // "sales%team%". The OID test below uses the raw text instead.
                String query = filterModel.getQueryname().toLowerCase()
                    .replace("*", "%");
                if (!query.endsWith("%")) {
                    query = query + "%";
                }
                Junction ilike = Restrictions.disjunction();
                ilike.add(Restrictions.ilike("name", query));
                ilike.add(Restrictions.eq("oid", filterModel.getQueryname()));
                criteria.add(ilike);
            }
            // Without a member-of organization, only groups without an organization can match, on
            // top of the disjunction below.
            if (filterModel.getMemberOfOrganizationOID() == null) {
                criteria.add(Restrictions.isNull("organizationOID"));
            }

            // Build disjunction
            Disjunction disjunction = Restrictions.disjunction();
            // When any organization is allowed, the member organization is not added as an
            // alternative.
            if (!filterModel.isMemberOfAnyOrganization() && filterModel.getMemberOfOrganizationOID() != null) {
                disjunction.add(Restrictions.eq("organizationOID", filterModel.getMemberOfOrganizationOID()));
            }
            if (filterModel.getAdminOfOrganizationOIDs() != null) {
                for (String adminOfOrganizationOID : filterModel.getAdminOfOrganizationOIDs()) {
                    disjunction.add(Restrictions.eq("organizationOID", adminOfOrganizationOID));
                }
            }
            criteria.add(disjunction);

            criteria.addOrder(Order.asc("name"));
            criteria.setCacheable(true);
            // A maxResults of zero or less means no limit.
            if (filterModel.getMaxResults() > 0) {
                criteria.setMaxResults(filterModel.getMaxResults());
            }
            list = criteria.list();

            if (filterModel.getMaxResults() > 0
                && list.size() > filterModel.getMaxResults())
            {
                if (isFine()) {
                    logFine("Cutting down search result for " + filterModel);
                }
                // subList returns a view backed by the queried list.
                list = list.subList(0, filterModel.getMaxResults());
            }
            sProvider.commit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        } finally {
            // Convert the collections of every loaded group, also on failure
            for (Group group : list) {
                group.convertCollections();
            }
        }
    }
}
