/*
 * Looks up and stores OAuth client credentials held in the OAuth table. Two methods count rows by
 * secret or by client id with native SQL, one loads matching entities through a criteria query,
 * and store hands the write to the inherited DAO code. Each query or store takes its own session
 * from sProvider and releases it before returning or rethrowing.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;

/**
 * Every method commits its session on success. On a runtime exception it rolls back before
 * rethrowing.
 */
public class OAuthDAOsqlImpl extends AbstractDAOsqlImpl<OAuthCredentials> implements OAuthDAO {

    public OAuthDAOsqlImpl(DAOProvider dProvider) {
        // The DAO provider goes to the base class, and sProvider, used by every method below, is
        // inherited from it.
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(OAuthCredentials oAuthCredentials) {
        // The credentials' getId value is used as the entity's identifier.
        return oAuthCredentials.getId();
    }

    @Override
    public boolean existsWithSecret(String clientSecret) {
        Session s = sProvider.getSession();
        try {
            // Any count above zero means at least one credential already uses this secret.
            SQLQuery countQuery = s.createSQLQuery("SELECT COUNT(clientSecret) AS count FROM OAuth WHERE clientSecret = :clientSecret")
                    .addScalar("count", LongType.INSTANCE);
            countQuery.setParameter("clientSecret", clientSecret);
            // The count column is declared as LongType and read through Number, and the session is
            // committed only after the value has been read.
            long rowCount =((Number) countQuery.uniqueResult()).longValue();
            sProvider.releaseAndCommit(s);
            return rowCount > 0;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public boolean existsWithID(String clientID) {
        Session s = sProvider.getSession();
        try {
            // This is the same count pattern as existsWithSecret, matching on clientId. A true
            // result means at least one stored credential already uses this id.
            SQLQuery countQuery = s.createSQLQuery("SELECT COUNT(clientid) AS count FROM OAuth WHERE clientId = :clientID")
                    .addScalar("count", LongType.INSTANCE);
            countQuery.setParameter("clientID", clientID);
            long rowCount =((Number) countQuery.uniqueResult()).longValue();
            sProvider.releaseAndCommit(s);
            return rowCount > 0;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<OAuthCredentials> findByClientId(String clientId) {
        Session s = sProvider.getSession();
        try {
            // An unknown client id gives an empty list rather than null, and the list is returned
            // after the session has been released.
            List<OAuthCredentials> result = s.createCriteria(OAuthCredentials.class)
                .add(Restrictions.eq("clientId", clientId)).list();
            sProvider.releaseAndCommit(s);
            return result;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void store(OAuthCredentials creds) {
        // Null is rejected before a session is opened, so no session needs releasing.
        Reject.ifNull(creds, "Credentials is null");
        Session s = sProvider.getSession();
        try {
            // The inherited store does the write, and the commit that follows runs only if it
            // returned normally.
            super.store(creds);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e){
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

}
