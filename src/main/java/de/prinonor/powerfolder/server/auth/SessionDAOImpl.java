/*
 * Stores and looks up sessions that tie a node's member info to an account, backed by Hibernate
 * and a 12-second read cache keyed by session ID. findByID checks the cache first and falls back
 * to the database. store saves the member info, then the session, then refreshes the cache.
 * Members that leave are marked inactive rather than deleted. The counting and listing queries go
 * straight to the database; each opens a Hibernate session and releases and commits it in a
 * finally block.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;

public class SessionDAOImpl extends AbstractDAOsqlImpl<Session> implements SessionDAO {

    /**
     * Keyed by session ID, which is the node ID; entries live for 12 seconds, so repeated reads
     * within that time skip the database.
     */
    private final SimpleCache<String, Session> cache =
            new SimpleCache<>(12L, TimeUnit.SECONDS);

    public SessionDAOImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(Session e) {
        return e.getID();
    }

    @Override
    public Session findByID(String nodeId) {
        Session session = cache.getValidEntry(nodeId);
        if (session != null) {
            return session;
        }
        session = super.findByID(nodeId);
        // A found session is cached. A miss invalidates the key, so no entry for a removed session
        // lingers.
        if (session != null) {
            cache.put(nodeId, session);
        } else {
            cache.invalidate(nodeId);
        }
        return session;
    }

    @Override
    public synchronized void delete(Session session) {
        // Drop the cached copy first, so a findByID after the delete falls through to the database
        // instead of returning the removed session.
        cache.invalidate(session.getID());
        super.delete(session);
    }

    @Override
    public void linkMemberToAccount(MemberInfo memberInfo, AccountInfo ownerInfo) {
        // Reuse the node's existing session or create one. Either way it is reactivated and
        // pointed at the given account and node info, so linking a node to another account moves
        // it there.
        Session session = findByID(memberInfo.getId());
        if (session == null) {
            session = new Session(memberInfo, ownerInfo);
        }

        // Update
        session.setActive(true);
        session.setAccountInfo(ownerInfo);
        session.setNodeInfo(memberInfo);

        store(session);
    }


    @Override
    public void store(Session session) {
        // The session is touched, its member info is stored through the member info DAO, and then
        // the session is saved. The cache is updated only after both writes return, so a failed
        // write leaves the cache unchanged.
        session.touch();
        dProvider.getMemberInfoDAO().store(session.getNodeInfo());
        super.store(session);
        cache.put(session.getID(), session);
    }

    @Override
    public void deleteMember(MemberInfo memberInfo) {
        // A node without a session is ignored. Otherwise its latest member info is kept and the
        // session is marked inactive instead of removed, so linkMemberToAccount can reactivate it.
        Session session = findByID(memberInfo.id);
        if (session == null) {
            return;
        }
        session.setNodeInfo(memberInfo);
        session.setActive(false);
        store(session);
    }

    @Override
    public String getMemberName(MemberInfo memberInfo) {
        Session session = findByID(memberInfo.id);
        // Returns the account OID even for an inactive session; the result is null only when no
        // session exists.
        return session != null ? session.getAccountInfo().getOID() : null;
    }

    @Override
    public String getMemberNodeId(MemberInfo memberInfo) {
        Session session = cache.getValidEntry(memberInfo.getId());
        if (session == null) {
            session = findByID(memberInfo.id);
        }
        // Unlike getMemberName, an inactive session gives null here, so only active links resolve
        // to an account OID.
        if (session == null || !session.isActive()) {
            return null;
        }
        return session.getAccountInfo().getOID();
    }

    @Override
    public int countMembers() {
        return countSessions(null, null);
    }

    @Override
    public int countByAccountOID(String accountOID) {
        return countSessions(null, accountOID);
    }

    @Override
    public int countAccounts() {
        return countSessions(true, null);
    }

    @Override
    public int countConnected() {
        return countSessions(false, null);
    }

    @Override
    public int countByFolderOID(String folderOID) {
        return countSessions(true, folderOID);
    }

    @Override
    public int countByOrganizationOID(String organizationOID) {
        return countSessions(false, organizationOID);
    }

    /**
     * Counts sessions, optionally only of accounts on a given server.
     *
     * @param countAccounts  If null, count all sessions. Otherwise count only sessions with this active state.
     * @param accountOrServerOID  If blank, count sessions of all accounts. Otherwise count sessions of accounts on this server.
     * @return the number of sessions or -1 on error
     */
    private int countSessions(Boolean countAccounts, String accountOrServerOID) {
        // Any runtime failure is logged and turned into -1, so callers must treat a negative
        // result as an error. The finally block releases and commits the Hibernate session either
        // way.
        org.hibernate.Session session = sProvider.getSession();
        try {
            // A blank OID counts over all sessions with a Criteria row count. Otherwise native SQL
            // joins Session to Account on oid and filters by the account's serverInfo_id. In both
            // cases a non-null countAccounts adds a filter on the active flag.
            if (StringUtils.isBlank(accountOrServerOID)) {
                // Count sessions of all accounts
                Criteria cr = session.createCriteria(Session.class);
                if (countAccounts != null) {
                    cr.add(Restrictions.eq("active", countAccounts));
                }
                cr.setProjection(Projections.rowCount());
                // rowCount yields a single Long row, so its first element is the count, narrowed
                // to int.
                return ((Long) cr.list().get(0)).intValue();
            } else {
                // Count sessions of accounts on the given server
                String sql = "SELECT DISTINCT count(*) AS count FROM Session s, Account a WHERE s.oid = a.oid AND a.serverInfo_id = ?";
                if (countAccounts != null) {
                    // The active filter is appended only when requested, which is why positional
                    // parameter 1 is bound under the same condition below.
                    sql += " AND s.active = ?";
                }
                SQLQuery q = session.createSQLQuery(sql).addScalar("count", LongType.INSTANCE);
                q.setParameter(0, encodeParameter(accountOrServerOID));
                if (countAccounts != null) {
                    q.setParameter(1, countAccounts);
                }
                @SuppressWarnings("rawtypes")
                List rs = q.list();
                // The value is read as Number because the scalar is declared Long; count(*)
                // without grouping always returns exactly one row.
                return ((Number)rs.get(0)).intValue();
            }
        } catch (RuntimeException e) {
            logWarning("Unable to count sessions for: " + e, e);
            return -1;
        } finally {
            sProvider.releaseAndCommit(session);
        }
    }

    @Override
    public Collection<MemberInfo> findMembersByAccount(AccountInfo ownerInfo) {
        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Session.class);
            // Only active sessions of the given account are returned, each mapped to its member
            // info.
            cr.add(Restrictions.eq("active", true));
            cr.add(Restrictions.eq("accountInfo", ownerInfo));
            List<Session> sessions = cr.list();
            // An empty result returns the shared immutable empty list, so callers cannot add to
            // it.
            if (sessions.isEmpty()) {
                return Collections.emptyList();
            }
            List<MemberInfo> members = new ArrayList<>(sessions.size());
            for (Session s : sessions) {
                members.add(s.getNodeInfo());
            }
            return members;
        } finally {
            sProvider.releaseAndCommit(session);
        }
    }

    @Override
    public Collection<MemberInfo> findMembersByHostPort(String accountPattern, int maxResults) {
        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Session.class);
            cr.add(Restrictions.eq("active", true));
            // ilike makes this a case-insensitive substring match on the account's username. A
            // maxResults of zero or less means no limit.
            cr.add(Restrictions.ilike("accountInfo.username", "%" + accountPattern + "%"));
            if (maxResults > 0) {
                cr.setMaxResults(maxResults);
            }
            List<Session> sessions = cr.list();
            if (sessions.isEmpty()) {
                return Collections.emptyList();
            }
            List<MemberInfo> members = new ArrayList<>(sessions.size());
            for (Session s : sessions) {
                members.add(s.getNodeInfo());
            }
            return members;
        } finally {
            sProvider.releaseAndCommit(session);
        }
    }

    @Override
    public Collection<MemberInfo> findMembersByOnlineState(Boolean onlineState) {
        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Session.class);
            // A null state returns the member info of every session; true or false filters on the
            // active flag.
            if (onlineState != null) {
                cr.add(Restrictions.eq("active", onlineState));
            }
            List<Session> sessions = cr.list();
            if (sessions.isEmpty()) {
                return Collections.emptyList();
            }
            List<MemberInfo> members = new ArrayList<>(sessions.size());
            for (Session s : sessions) {
                members.add(s.getNodeInfo());
            }
            return members;
        } finally {
            sProvider.releaseAndCommit(session);
        }
    }

    /**
     * Removes the cached session under this key, so the next findByID reads the database.
     */
    public void invalidateCache(String accountId) {
        cache.invalidate(accountId);
    }
}
