/*
 * Reads and writes OAuth client credentials through Hibernate sessions taken from the DAO
 * provider. Each method opens a session and runs one query or a store. It then commits, even after
 * a pure read. On a RuntimeException it rolls back and rethrows, so callers see the original
 * exception. The two exists checks use native SQL counts, while findByClientId runs an HQL query
 * on the OAuth entity.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.util.Reject;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.type.LongType;

public class OAuthCredentialsDao
        extends AbstractDAOsqlImpl<OAuthCredentials>
        implements CredentialsDao {


    public OAuthCredentialsDao(DAOProvider sProvider) {
        super(sProvider);
    }

    @Override
    protected String getIdOfClass(OAuthCredentials credentials) {
        return credentials.getId();
    }

    @Override
    public boolean clientSecretExists(String clientSecret) {

        // The secret is bound as a named parameter rather than concatenated into the SQL text.
        Session session = sProvider.openSession();
        try {
            String hNativeSql =
                    "SELECT COUNT(clientSecret) AS count FROM OAuth WHERE clientSecret = :clientSecret";
            SQLQuery sQLQuery = session.createSQLQuery(hNativeSql);
            // Declaring the alias as a long scalar makes uniqueResult return one Number; COUNT
            // always yields a single row, so no match gives 0 and false.
            sQLQuery.addScalar("count", LongType.INSTANCE);
            sQLQuery.setParameter("clientSecret", clientSecret);
            Number pricesCount = (Number) sQLQuery.uniqueResult();
            long count = pricesCount.longValue();
            // The commit closes the read-only transaction even though nothing changed.
            sProvider.commit(session);
            return count > 0;

        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public boolean clientIdExists(String clientId) {

        Session session = sProvider.openSession();
        try {
            final String hNativeSql =
                    "SELECT COUNT(clientid) AS count FROM OAuth WHERE clientId = :clientID";
            SQLQuery sQLQuery = session.createSQLQuery(hNativeSql);
            // Same single-row count as in clientSecretExists, bound to the clientID parameter.
            sQLQuery.addScalar("count", LongType.INSTANCE);
            sQLQuery.setParameter("clientID", clientId);
            Number pricesCount = (Number) sQLQuery.uniqueResult();
            long count = pricesCount.longValue();
            sProvider.commit(session);
            return count > 0;

        } catch (RuntimeException e) {
            sProvider.rollback(session);
            throw e;
        }
    }

    @Override
    public List<OAuthCredentials> findByClientId(String clientId) {
        // A blank id is rejected before any session is opened.
        Reject.ifBlank(clientId, "clientID is blank");
        Session s = sProvider.openSession();
        try {
            List<OAuthCredentials> oAuths =
                    s.createQuery("FROM OAuth WHERE clientID = :clientID")
                            .setParameter("clientID", clientId).list();
            sProvider.commit(s);
            return oAuths;

        } catch (RuntimeException e) {
            sProvider.rollback(s);
            throw e;
        }
    }

    @Override
    public void store(OAuthCredentials credentials) {
        // Null is rejected before a session is opened; commit and rollback apply to the session
        // opened here around the base store.
        Reject.ifNull(credentials, "Credentials is null");

        Session s = sProvider.openSession();
        try {
            super.store(credentials);
            sProvider.commit(s);

        } catch (RuntimeException e) {
            sProvider.rollback(s);
            throw e;

        }

    }

}
