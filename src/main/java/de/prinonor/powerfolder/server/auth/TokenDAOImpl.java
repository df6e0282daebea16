/*
 * Stores, finds and deletes Token rows through Hibernate, with each operation taking its own
 * session from sProvider and committing it, or rolling it back when a step fails. Lookup by secret
 * splits the presented value into an id, loads that row and then checks the full value against it.
 * Only delete and deleteById tell AuthSupport about a removed id; the bulk HQL deletes do not.
 * capTokenLifetime walks matching tokens in id order, batchSize at a time, committing each batch
 * in a separate session. Failures are logged and swallowed by deleteExpired and deleteById, while
 * the other session methods roll back and rethrow.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class TokenDAOImpl extends AbstractDAOsqlImpl<Token> implements TokenDAO {

    /**
     * Page size for capTokenLifetime; each page is loaded and updated in its own session.
     */
    static int batchSize = 1000; // Number of tokens to fetch in one go

    public TokenDAOImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    /**
     * The token's own id is its key, the same value that findByValue extracts and deleteById
     * matches.
     */
    @Override
    protected String getIdOfClass(Token t) {
        return t.getId();
    }

    @Override
    public synchronized void delete(Token token) {
        // Auth caches are invalidated only after the row is deleted.
        super.delete(token);
        AuthSupport.invalidateTokensFor(token.getId());
    }

    @Override
    public Token findByValue(String tokenValue) {
        // A value from which no id can be taken yields null at once, without touching the
        // database.
        String id = Token.extractId(tokenValue);
        if (id == null) {
            return null;
        }
        Token token = findByID(id);
        // An id that exists but whose secret fails validate gives null, exactly like an unknown
        // id, so callers cannot tell the two apart.
        return token != null && token.validate(tokenValue) ? token : null;
    }

    @Override
    public void deleteExpired() {
        org.hibernate.Session session = sProvider.getSession();
        try {
            Date now = new Date();
            // The comparison is strict, so a token whose validTo equals now survives this pass.
            String hql = "DELETE FROM Token WHERE validTo < :date";
            Query query = session.createQuery(hql).setTimestamp("date", now);
            // This bulk HQL delete skips delete(Token), so AuthSupport is not invalidated for the
            // removed ids.
            int i = query.executeUpdate();
            if (i > 0 && isFine()) {
                logFine("Cleaned up " + i + " expired tokens");
            }
            // The commit is inside the try, so a failing commit is also rolled back and only
            // logged; callers cannot see that cleanup failed.
            sProvider.releaseAndCommit(session);
        } catch (Exception e) {
            sProvider.releaseAndRollback(session);
            logWarning("Unable to delete expired tokens. " + e);
        }
    }

    @Override
    public Collection<Token> findExpired() {
        org.hibernate.Session session = sProvider.getSession();
        try {
            Date now = new Date();
            // Uses the same strict before-now cutoff as deleteExpired, so both agree on which
            // tokens count as expired.
            Criteria cr = session.createCriteria(Token.class).add(Restrictions.lt("validTo", now));
            // Marks the query as cacheable for Hibernate's query cache.
            cr.setCacheable(true);
            @SuppressWarnings("unchecked")
            List<Token> list = cr.list();
            // The session is committed before the list is returned, so callers get the entities
            // after their session has been released.
            sProvider.releaseAndCommit(session);
            return list;
        } catch (Exception e) {
            sProvider.releaseAndRollback(session);
            throw e;
        }
    }

    @Override
    public Collection<Token> findByAccount(String accountOID) {
        // A blank OID is rejected before any session is opened.
        Reject.ifBlank(accountOID, "accountOID is blank");

        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Token.class).add(Restrictions.eq("accountInfo.oid", accountOID));
            cr.setCacheable(true);
            @SuppressWarnings("unchecked")
            List<Token> list = cr.list();
            sProvider.releaseAndCommit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(session);
            throw e;
        }
    }

    @Override
    public void deleteByAccount(String accountOID) {
        // Deleted one at a time through delete, so each token's auth cache entry is invalidated.
        // The bulk WOPI delete below does not invalidate.
        var tokens = findByAccount(accountOID);
        tokens.forEach(this::delete);
        deleteWopiTokens(accountOID);
    }

    /**
     * '!' must be doubled before '%' and '_' are escaped, or the added escapes would be doubled
     * too. Example: a_b! becomes a!_b!!, and '%' is then appended to match any suffix.
     */
    private void deleteWopiTokens(String accountOID) {
        // Escape LIKE wildcards in the prefix, using '!' as the escape character.
        var escapedPrefix = Token.getWOPINotesPrefix(accountOID)
                .replace("!", "!!").replace("%", "!%").replace("_", "!_");
        var session = sProvider.getSession();
        try {
            // notes starting with the account's WOPI prefix match; ESCAPE '!' makes the escaped
            // wildcards in the prefix literal.
            var deleted = session.createQuery("DELETE FROM Token WHERE notes LIKE :prefix ESCAPE '!'")
                    .setParameter("prefix", escapedPrefix + "%")
                    .executeUpdate();
            if (deleted > 0) {
                logFine(accountOID + ": Deleted " + deleted + " WOPI tokens");
            }
            // Runs in its own session after the per-token deletes, so a failure here leaves those
            // deletes committed.
            sProvider.releaseAndCommit(session);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(session);
            throw e;
        }
    }

    @Override
    public Collection<Token> findByAccountAndNode(String accountOID, String nodeID) {
        Reject.ifBlank(accountOID, "accountOID is blank");
        Reject.ifBlank(nodeID, "nodeID is blank");

        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Token.class)
                    .add(Restrictions.eq("accountInfo.oid", accountOID))
                    .add(Restrictions.eq("nodeInfo.id", nodeID));
            cr.setCacheable(true);
            @SuppressWarnings("unchecked")
            List<Token> list = cr.list();
            sProvider.releaseAndCommit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(session);
            throw e;
        }
    }

    @Override
    public Collection<Token> findByAccountAndService(String accountOID, String serviceID) {
        Reject.ifBlank(accountOID, "accountOID is blank");
        Reject.ifBlank(serviceID, "serviceID is blank");

        org.hibernate.Session session = sProvider.getSession();
        try {
            Criteria cr = session.createCriteria(Token.class)
                    .add(Restrictions.eq("accountInfo.oid", accountOID))
                    .add(Restrictions.eq("serviceInfo.id", serviceID));
            cr.setCacheable(true);
            @SuppressWarnings("unchecked")
            List<Token> list = cr.list();
            sProvider.releaseAndCommit(session);
            return list;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(session);
            throw e;
        }
    }

    @Override
    public boolean deleteById(String id) {
        // A blank id is rejected before the session is opened, so it never reaches the delete.
        Reject.ifBlank(id, "id is blank");

        org.hibernate.Session session = sProvider.getSession();
        try {
            String hql = "DELETE FROM Token WHERE id = :id";
            // Deleting by id with HQL skips delete(Token), which is why the invalidation further
            // down is done by hand.
            Query query = session.createQuery(hql).setParameter("id", id);
            int i = query.executeUpdate();
            sProvider.releaseAndCommit(session);
            // Invalidated even when no row matched.
            AuthSupport.invalidateTokensFor(id);
            // True only if exactly one row was deleted. Errors are logged and yield false.
            return i == 1;
        } catch (Exception e) {
            // Any failure, including a failed commit, is rolled back and logged; the method then
            // returns false, so callers cannot tell an error from a missing id.
            sProvider.releaseAndRollback(session);
            logWarning(id + ": Unable to delete token. " + e);
        }
        return false;
    }

    @Override
    public int capTokenLifetime(String oid, long maxMillis) {
        // Computed once, so every batch compares against the same instant.
        Date cap = new Date(System.currentTimeMillis() + maxMillis);
        // Keyset paging by id: updated tokens drop out of validTo > :latest, so offset paging
        // would skip rows.
        String hql = "FROM Token WHERE id > :lastID AND validTo > :latest AND serviceInfo IS NULL"
                + " AND accountInfo.oid" + (oid != null ? " = :oid" : " IS NOT NULL") + " ORDER BY id";
        // Counts only the tokens whose validTo was actually shortened, not every token read.
        int count = 0;
        // The first batch starts from this initial id; every later batch starts after the last id
        // of the batch before.
        String id = "";
        while (true) {
            // A failure rolls back only the current batch's session; earlier batches' sessions are
            // already closed.
            var session = sProvider.getSession();
            try {
                // Example with batchSize 1000: 2500 matching tokens are read as 1000, 1000 and
                // 500, and the short third batch ends the loop. With 2000 tokens a third query
                // returns 0 rows and ends it.
                var query = session.createQuery(hql)
                        .setParameter("lastID", id)
                        .setParameter("latest", cap)
                        .setMaxResults(batchSize);
                if (oid != null) {
                    query.setParameter("oid", oid);
                }
                @SuppressWarnings("unchecked")
                List<Token> list = query.list();
                for (var token : list) {
                    // Only tokens actually shortened are updated and counted.
                    if (token.capValidTo(maxMillis)) {
                        // Each shortened token is updated in the batch's session and written when
                        // that session commits.
                        session.update(token);
                        count++;
                    }
                }
                sProvider.releaseAndCommit(session);
                // A short batch is the last. A full final batch costs one more query that returns
                // nothing.
                if (list.size() < batchSize) {
                    break;
                }
                // Because rows are ordered by id, the last entry is the highest id seen, which
                // becomes lastID for the next query.
                id = list.get(list.size() - 1).getId();
            } catch (RuntimeException e) {
                sProvider.releaseAndRollback(session);
                // Earlier batches stay committed, and the count gathered so far is lost with the
                // exception.
                throw e;
            }
        }
        return count;
    }

    @Override
    public void deleteByService(String serviceInfoID) {
        // The message says serviceID, though the parameter is the service info id matched below.
        Reject.ifBlank(serviceInfoID, "serviceID is blank");

        org.hibernate.Session session = sProvider.getSession();
        try {
            String hql = "DELETE FROM Token WHERE serviceInfo.id = :id";
            Query query = session.createQuery(hql).setString("id", serviceInfoID);
            int i = query.executeUpdate();
            if (i > 0) {
                // Logged at info level, unlike the fine-level logging of the other bulk deletes.
                logInfo("Deleted " + i + " tokens of service " + serviceInfoID);
            }
            sProvider.releaseAndCommit(session);
        } catch (Exception e) {
            sProvider.releaseAndRollback(session);
            logWarning(serviceInfoID + ": Unable to delete tokens of service. " + e);
            // Unlike deleteExpired and deleteById, the error is logged and then rethrown; no
            // AuthSupport invalidation happens for the removed tokens.
            throw e;
        }
    }
}
