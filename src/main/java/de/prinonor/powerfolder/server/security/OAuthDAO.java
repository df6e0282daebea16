package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * Interface to manage {@link OAuthCredentials} entities.
 * 
 * @see OAuthCredentials
 */
public interface OAuthDAO extends GenericDAO<OAuthCredentials> {
    /**
     * Checks if there are any credentials with the given client secret.
     * 
     * @param clientSecret
     * @return true if the credentials exist
     */
    boolean existsWithSecret(String clientSecret);

    /**
     * checks if there are any credentials with the given client id.
     * 
     * @param clientID
     * @return true if the credentials exist
     */
    boolean existsWithID(String clientID);

    /**
     * @param clientId
     * @return the credentials of the client, empty if none
     */
    Collection<OAuthCredentials> findByClientId(String clientId);

    /**
     * The SQL implementation runs this store in its own session, committing on success and rolling
     * back on runtime failure.
     */
    @Override
    void store(OAuthCredentials cred);
}
