/*
 * Stores and queries Organization entities through Hibernate. Each public method takes a session
 * from the session provider and releases it with a commit on success, or with a rollback and a
 * rethrow on failure. store is the write path: it enforces the license-wide user cap and the
 * organization's storage size and queues created or updated events to the registered
 * OrganizationListener instances on the optional thread pool. It then aligns the validity of the
 * organization's accounts with its subscription and persists the entity. The other methods read
 * organizations by name, LDAP DN, filter model or domain and sum account counts, configured user
 * caps and assigned storage.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;
import org.jetbrains.annotations.NotNull;

public class OrganizationDAOsqlImpl extends AbstractDAOsqlImpl<Organization> implements OrganizationDAO {

    /**
     * Listener support proxy: calling organizationCreated or organizationUpdated on it forwards
     * the call to the listeners added through addListener.
     */
    private final OrganizationListener listener = ListenerSupportFactory.createListenerSupport(OrganizationListener.class);
    /**
     * Null when built with the one-argument constructor, in which case store queues no listener
     * events.
     */
    private ScheduledExecutorService threadpool;

    public OrganizationDAOsqlImpl(DAOProvider daoProvider, ScheduledExecutorService threadpool) {
        super(daoProvider);
        this.threadpool = threadpool;
    }

    public OrganizationDAOsqlImpl(DAOProvider daoProvider) {
        super(daoProvider);
    }

    @Override
    public Organization findByName(String name) {
        Reject.ifBlank(name, "name is blank");

        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Organization.class)
                    .add(Restrictions.eq("name", name));
            crit.setCacheable(true);
            Organization found =uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }

    }

    @Override
    public Organization findByLDAPDN(String ldapDN) {
        Reject.ifBlank(ldapDN, "ldapDN is blank");

        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Organization.class)
                    .add(Restrictions.eq("ldapDN", ldapDN));
            crit.setCacheable(true);
            Organization found =uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public synchronized void store(Organization org) {
        Session s = sProvider.getSession();
        // Captured here on the calling thread and handed to the listener task, which runs later on
        // a pool thread.
        Account caller = WebSession.get();
        try{
            // Applies only when a license limit is set and the organization has its own maximum.
            // The other organizations' caps plus this one must not exceed ProLoader.MAX_USERS;
            // e.g. limit 100 and others 80: this 30 gives 110 and throws, this 20 gives exactly
            // 100 and passes.
            if (ProLoader.MAX_USERS > 0 && org.hasMaxUsers()) {
                long countMaxUsersTotal = countMaxUsersTotal(org);
                if (countMaxUsersTotal + org.getMaxUsers() > ProLoader.MAX_USERS) {
                    throw new MaximumUsersInOrganizationReachedException(ProLoader.MAX_USERS, org);
                }
            }

            // Compares the summed storage sizes of the organization's accounts with the
            // subscription size; more throws, equal passes; e.g. 600 assigned against 500 throws.
            if (!org.getOSSubscription().isUnlimited()) {
                long usedSpace = countSpaceAssigned(org.getOID());
                long totalSpace = org.getOSSubscription().getStorageSize();
                if (usedSpace > totalSpace) {
                    throw new OrganizationStorageExceededException(org, null);
                }
            }

            if (threadpool != null) {

                // Reports "created" when no stored row with this OID is found before the write,
                // otherwise "updated" with that previously stored row.
                Organization previous = findByID(org.getOID());
                // Queued before the write below, so listeners may run before or while the
                // organization is persisted.
                CompletableFuture.runAsync(() -> {
                    // Server event
                    if (Objects.isNull(previous)) {
                        listener.organizationCreated(org, caller);
                    } else {
                        listener.organizationUpdated(previous, org, caller);
                    }
                }, threadpool);
            }
            // Runs before super.store so that findByID inside it still returns the stored version,
            // whose old validity the update needs.
            updateAccountsValidity(org,s);
            super.store(org);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Runs an HQL bulk update: UPDATE Account SET validTill = :validTill WHERE organizationOID =
     * :orgId AND (validTill > :validTill OR validTill is NULL, plus OR validTill = :oldValidTill
     * for a stored organization). Accounts get the new subscription end when theirs is later,
     * missing, or equal to the previous organization end. E.g. organization end moved from day 100
     * to day 200: accounts at 100 and null move to 200, accounts at 50 stay, and accounts at 300
     * drop to 200.
     */
    private void updateAccountsValidity(Organization org, Session s) {
        Organization old = findByID(org.getOID());
        String q = "UPDATE ";
        q += Account.class.getSimpleName();
        q += " ";
        q += "SET ";
        q += "validTill";
        q += " = :validTill";
        q += " ";
        q += "WHERE ";
        q += "organizationOID";
        q += " = :orgId";
        q += " AND ";
        q += "(";
        q += "validTill";
        q += " > :validTill";
        q += " OR ";
        q += "validTill";
        q += " is NULL";
        // A new organization has no stored version, so the equality clause is left out and its
        // parameter is not bound either.
        if (old != null) {
            q += " OR ";
            q += "validTill";
            q += " = :oldValidTill";
        }
        q += ")";
        Query query = s.createQuery(q);
        query.setParameter("orgId", org.getOID());
        query.setTimestamp("validTill", org.getOSSubscription().getValidTill());
        if (old != null) {
            query.setTimestamp("oldValidTill", old.getOSSubscription().getValidTill());
        }

        query.executeUpdate();
    }

    @Override
    public synchronized List<Organization> getAll() {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Organization.class);

            List<Organization> organizations = crit.list();

            sProvider.releaseAndCommit(s);
            return organizations;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }

    }

    @Override
    public List<Organization> getAll(OrganizationFilterModel ofm) {
        Session s = sProvider.getSession();
        List<Organization> found = new ArrayList<>(0);
        try {
            Criteria crit = s.createCriteria(Organization.class);

            // A username given without an OID is looked up first as a username, then as an email;
            // no match gives an empty result instead of dropping the filter.
            if(StringUtils.isNotBlank(ofm.getAdminAccountUsername())&& StringUtils.isBlank(ofm.getAdminAccountOID())) {
                Account orgAdmin = dProvider.getAccountDAO().findByUsername(ofm.getAdminAccountUsername());
                if(orgAdmin == null) {
                    orgAdmin = dProvider.getAccountDAO().findByEmail(ofm.getAdminAccountUsername());
                }
                if(orgAdmin == null)  {
                    sProvider.releaseAndCommit(s);
                    return Collections.emptyList();
                }
                ofm.setAdminAccountOID(orgAdmin.getOID());
            }

            if (StringUtils.isNotBlank(ofm.getAdminAccountOID()))  {

                // Permission elements ending in the OrganizationAdminPermission class name carry
                // the organization OID before the last underscore. For example,
                // "a_bc_OrganizationAdminPermission" yields "a_bc".
                SQLQuery accountsQuery = s.createSQLQuery("SELECT DISTINCT p.element FROM Account_permissions AS p "
                        + "WHERE p.Account_oid = :accountoid");
                accountsQuery.setParameter("accountoid", ofm.getAdminAccountOID());
                List<String> filteredAccountOIDs = accountsQuery.list();
                List<String> filteredPermissions = new ArrayList<>();
                for (String permissionName: filteredAccountOIDs) {
                    if (permissionName.endsWith(OrganizationAdminPermission.class.getSimpleName())) {
                        filteredPermissions.add(permissionName.substring(0,permissionName.lastIndexOf('_')));
                    }
                }
                // An admin holding no organization admin permission gets no organizations, so the
                // empty result is returned before the main query runs.
                if (filteredPermissions.isEmpty()) {
                    sProvider.releaseAndCommit(s);
                    return Collections.EMPTY_LIST;
                }
                Disjunction or = Restrictions.disjunction();
                or.add(Restrictions.in("oid", filteredPermissions));
                crit.add(or);
            }
            if (StringUtils.isNotBlank(ofm.getName())) {
                // Lowercases the name and turns '*' into the SQL wildcard; with the appended '%'
                // it becomes a prefix match, e.g. "Ac*me" becomes "ac%me%", and ilike compares
                // case-insensitively.
                String likeExpr = ofm.getName().toLowerCase().replace("*", "%");
                // Think 'begins with' and add a "%".
                if (!likeExpr.endsWith("%")) {
                    likeExpr += "%";
                }
                crit.add(Restrictions.ilike("name", likeExpr));
            }

            // Each listed OID is OR-combined as an id match; a null list applies no OID filter.
            if (ofm.getOrgOIDs() != null) {
                Disjunction ors = Restrictions.disjunction();
                for (String orgOID : ofm.getOrgOIDs()) {
                    ors.add(Restrictions.idEq(orgOID));
                }
                crit.add(ors);
            }

            // Zero or a negative value means no limit.
            if (ofm.getMaxResults() > 0) {
                crit.setMaxResults(ofm.getMaxResults());
            }

            crit.addOrder(Order.asc("name"));

            found = crit.list();
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            // Runs on every exit path; on the early returns and on failures before the list query,
            // found is still the empty list, so nothing is converted.
            for (Organization organization : found) {
                organization.convertCollections();
            }
        }
        return found;
    }

    /**
     * @return the maximum total (sum of all) of maximum users configured in organizations
     */
    private long countMaxUsersTotal(Organization excludeOrg) {
        // Excludes the organization being stored, so its old cap is not counted along with its new
        // one, and rows whose maxUsers equals 999999999. With no matching rows SUM gives null,
        // which is read as 0.
        Session s = sProvider.getSession();
        try {
            SQLQuery countQuery = s.createSQLQuery("SELECT SUM(maxUsers) FROM Organization WHERE maxUsers > 0 AND maxUsers != ? AND oid != ?");
            countQuery.setParameter(0, Integer.valueOf(999999999));
            countQuery.setParameter(1, excludeOrg.getOID());
            Number res = (Number)countQuery.uniqueResult();
            long count = res != null ? res.longValue() : 0;
            sProvider.releaseAndCommit(s);
            return count;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }

    }

    @Override
    protected String getIdOfClass(Organization org) {
        return org.getOID();
    }

    @Override
    public long countAccounts(String orgOID) {

        Session s = sProvider.getSession();
        SQLQuery countQuery;
        try {
            // A blank OID counts the accounts that belong to no organization.
            if (StringUtils.isNotBlank(orgOID)) {
                countQuery = s.createSQLQuery("SELECT COUNT(*) AS count FROM Account WHERE organizationOID = :orgoid").addScalar("count", LongType.INSTANCE);
                countQuery.setParameter("orgoid", orgOID);
            } else {
                countQuery = s.createSQLQuery("SELECT COUNT(*) AS count FROM Account WHERE organizationOID is NULL").addScalar("count", LongType.INSTANCE);
            }
            Number res = (Number)countQuery.uniqueResult();
            long count = res != null ? res.longValue() : 0;
            sProvider.releaseAndCommit(s);
            return count;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }
        }

    @Override
    public long countSpaceAssigned(String orgOID) {
        return countSpaceAssigned0(orgOID, null);
    }

    @Override
    public long countSpaceAssigned(Organization org, Account excludedAccount) {
        return countSpaceAssigned0(org.getOID(), excludedAccount);
    }

    /**
     * Sums the storage sizes of the organization's accounts, then optionally subtracts the stored
     * size of one account. E.g. total 500 with the excluded account stored at 200 gives 300. An
     * account not yet in the database subtracts nothing, and the subtraction is skipped unless
     * both values are positive and the account's size does not exceed the total.
     */
    private long countSpaceAssigned0(String orgID, Account excludedAccount) {

        Session s = sProvider.getSession();
        try {
            Criteria query = s.createCriteria(Account.class);
            query.add(Restrictions.eq("organizationOID", orgID));
            query.setProjection(Projections.sum("osSubscription.storageSize"));
            query.setCacheable(true);
            Long l = (Long) query.uniqueResult();
            long combinedQuota = 0;
            if (l != null) {
                combinedQuota = l;
            }

            if (excludedAccount != null) {

                Criteria accountExistsCriteria = s.createCriteria(Account.class)
                        .add(Restrictions.eq("oid", excludedAccount.getOID()))
                        .setProjection(Projections.rowCount());
                l = (Long) accountExistsCriteria.uniqueResult();
                // Uses the size stored in the database, not the one on the in-memory
                // excludedAccount, so unsaved quota changes on that object do not affect the
                // result.
                boolean accountExistsInDB = l != null && l > 0;

                if (accountExistsInDB) {
                    Criteria crit = s.createCriteria(Account.class)
                            .add(Restrictions.eq("oid", excludedAccount.getOID()))
                            .setProjection(Projections.sum("osSubscription.storageSize"));
                    l = (Long) crit.uniqueResult();
                    long quotaOfAccount = 0;
                    if (l != null) {
                        quotaOfAccount = l;
                    }
                    if (combinedQuota > 0 && quotaOfAccount > 0 && quotaOfAccount <= combinedQuota) {
                        combinedQuota -= quotaOfAccount;
                    }
                }
            }
            sProvider.releaseAndCommit(s);
            return combinedQuota;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }

    }

    @Override
    public boolean existsWithDomainFromEmail(@NotNull String email) {
        // Invalid addresses give false without a query; otherwise the part after the last '@' is
        // lowercased and expanded by Organization.prepareDomains into the domains to check.
        if (!Util.isValidEmail(email)) {
            return false;
        }
        int idx = email.lastIndexOf("@");
        String emailHost = email.substring(idx + 1).toLowerCase();
        List<String> domains = Organization.prepareDomains(emailHost);
        return existsWithDomain(domains);
    }

    @Override
    public boolean existsWithDomain(List<String> domains) {
        return existsOtherOrganizationWithDomains(null, domains);
    }

    @Override
    public void addListener(OrganizationListener listener) {
        if (this.listener != null) {
            ListenerSupportFactory.addListener(this.listener, listener);
        }
    }


    @Override
    public boolean existsOtherOrganizationWithDomain(Organization organization, String domain) {
        return existsOtherOrganizationWithDomains(organization, Organization.prepareDomains(domain));
    }

    public boolean existsOtherOrganizationWithDomains(Organization organization, List<String> domains) {
        // Null or empty input returns false before any session is opened, which also keeps an
        // empty list out of the IN clause.
        if (domains == null || domains.isEmpty()) {
            return false;
        }
        Session s= sProvider.getSession();
        try {

            SQLQuery countQuery;
            // With an organization given, its own domain rows are excluded, so only other
            // organizations' domains count; with null, every organization's domains count.
            if (null != organization) {
                countQuery = s.createSQLQuery("SELECT COUNT(domain) AS count FROM Organization_domains WHERE Organization_oid != :oid AND domain IN :domains").addScalar("count", LongType.INSTANCE);
                countQuery.setParameter("oid", organization.getOID());
            } else {
                countQuery = s.createSQLQuery("SELECT COUNT(domain) AS count FROM Organization_domains WHERE domain IN :domains").addScalar("count", LongType.INSTANCE);
            }

            countQuery.setParameterList("domains", domains);
            long rowCount = ((Number) countQuery.uniqueResult()).longValue();
            sProvider.releaseAndCommit(s);
            return rowCount > 0;
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

}
