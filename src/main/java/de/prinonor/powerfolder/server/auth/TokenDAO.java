package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * Token storage, with lookups by account, node and service, plus bulk cleanup.
 */
public interface TokenDAO extends GenericDAO<Token> {

    /**
     * Removes tokens whose validity ended before now.
     */
    void deleteExpired();

    Collection<Token> findByAccount(String accountOID);
    void deleteByAccount(String accountOID);

    /**
     * Find expired tokens
     */
    Collection<Token> findExpired();

    /**
     * Find token in a given account and node
     */
    Collection<Token> findByAccountAndNode(String accountOID, String nodeID);

    /**
     * Removes all tokens of that service.
     */
    void deleteByService(String serviceInfoID);

    /**
     * Find token in a given account and service
     */
    Collection<Token> findByAccountAndService(String accountOID, String serviceID);

    /**
     * Delete a token by id
     *
     * @param id
     * @return true if exactly one token was deleted
     */
    boolean deleteById(String id);

    /**
     * Cap the lifetime of all tokens without a service to a given value. Returns the number of tokens changed.
     *
     * @param oid  limit to an account OID or null for all accounts
     * @param maxMillis  maximum lifetime in milliseconds
     * @return number of tokens changed
     */
    int capTokenLifetime(String oid, long maxMillis);

    /**
     * @return the token the handed-out secret belongs to, null if none or no longer valid.
     */
    Token findByValue(String tokenValue);
}
