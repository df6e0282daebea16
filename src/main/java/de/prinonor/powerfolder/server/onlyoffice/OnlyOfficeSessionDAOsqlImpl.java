/*
 * Stores OnlyOffice sessions through Hibernate. Each public method takes a session from sProvider
 * and commits it on success. On a RuntimeException it rolls back and rethrows, except that close
 * and closeOldSessions roll back and swallow a StaleStateException. getOrCreateSession reuses a
 * collaborative edit session already open on the same file, and otherwise builds a new one. touch,
 * close and closeOldSessions look each row up by its string ID before changing it.
 */
package de.prinonor.powerfolder.server.onlyoffice;

import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.util.Visitor;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.StaleStateException;
import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.Restrictions;

public class OnlyOfficeSessionDAOsqlImpl extends AbstractDAOsqlImpl<OnlyOfficeSession> implements
        OnlyOfficeSessionDAO {

    public OnlyOfficeSessionDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(OnlyOfficeSession officeSession) {
        return officeSession.getId();
    }

    @Override
    public OnlyOfficeSession getOrCreateSession(OnlyOfficeSession.Type type, Account user, FileInfo info) {
        Session s = sProvider.getSession();
        try {
            OnlyOfficeSession result;

            // Edit and user-view requests share a session per file, while every other type always
            // gets a fresh session for this account.
            if (type == OnlyOfficeSession.Type.COLLABORATIVE_EDIT || type == OnlyOfficeSession.Type.USER_VIEW) {
                result = lookUpCollaborativeSession(info, s, user.getOID(), type);
            } else {
                result = new OnlyOfficeSession(type, info, user.getOID());
            }

            // Stamped before storing, so the session, new or reused, counts as active now and is
            // not picked up by closeOldSessions.
            result.touch();

            store(result);

            sProvider.releaseAndCommit(s);
            return result;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void touch(String sessionID) {
        Session s = sProvider.getSession();
        try {
            OnlyOfficeSession officeSession = findByID(sessionID);
            if (officeSession != null) {
                officeSession.touch();
                store(officeSession);
            }
            sProvider.releaseAndCommit(s);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void close(String sessionID) {
        Session s = sProvider.getSession();
        try {
            OnlyOfficeSession onlyOfficeSession = findByID(sessionID);
            if (onlyOfficeSession != null) {
                // A StaleStateException from the delete is ignored, so closing a session whose row
                // is already gone still commits; if one surfaces at commit, the outer catch rolls
                // back without rethrowing.
                try {
                    delete(onlyOfficeSession);
                }
                catch (StaleStateException e) {}
            }
            sProvider.releaseAndCommit(s);
        }
        catch (StaleStateException e) {
            sProvider.releaseAndRollback(s);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void closeOldSessions(long age, Visitor<OnlyOfficeSession> visitor) {
        Session s = sProvider.getSession();
        try {
            // Cut-off instant: with age 3600000 ms, a session last touched one hour ago or earlier
            // is selected, and an age of zero selects every session touched up to now.
            Date threshold = new Date(System.currentTimeMillis() - age);
            String hql = "FROM OnlyOfficeSession s WHERE touchDate <= :threshold";
            Collection<OnlyOfficeSession> sessions = s.createQuery(hql)
                    .setTimestamp("threshold", threshold)
                    .list();

            for (OnlyOfficeSession onlyOfficeSession : sessions) {
                // The visitor, when given, sees each session before it is deleted; null skips the
                // callback.
                if (visitor != null) {
                    visitor.visit(onlyOfficeSession);
                }
                // Re-read by ID before deleting, so a row no longer found is skipped instead of
                // deleted.
                if (findByID(onlyOfficeSession.getId()) != null) {
                    try {
                        delete(onlyOfficeSession);
                    }
                    catch (StaleStateException e) {}
                }
            }
            sProvider.releaseAndCommit(s);
        }
        catch (StaleStateException e) {
            sProvider.releaseAndRollback(s);
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection getAllSessions() {
        Session s = sProvider.getSession();
        try {
            String hql = "FROM OnlyOfficeSession s";
            Collection<OnlyOfficeSession> sessions = s.createQuery(hql).list();
            sProvider.releaseAndCommit(s);
            return sessions;
        }
        catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    private OnlyOfficeSession lookUpCollaborativeSession(FileInfo info, Session s, String accountOID, OnlyOfficeSession.Type type) {
        Criteria crit = s.createCriteria(OnlyOfficeSession.class);

        Conjunction and = new Conjunction();

        // Matches only COLLABORATIVE_EDIT rows, whatever type was asked for, so a USER_VIEW
        // request joins a running edit session on the same folder ID and relative name.
        and.add(Restrictions.eq("type", OnlyOfficeSession.Type.COLLABORATIVE_EDIT));
        and.add(Restrictions.eq("folderID", info.getFolderInfo().getId()));
        and.add(Restrictions.eq("relativeName", info.getRelativeName()));
        crit.add(and);

        List<OnlyOfficeSession> list = crit.list();
        // With no match, a new unsaved session of the requested type is made for this account;
        // with several matches, the first row returned is used.
        return list.isEmpty() ? new OnlyOfficeSession(type, info, accountOID) : list.get(0);
    }
}
