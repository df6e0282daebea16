package de.prinonor.powerfolder.server.auth.saml;

import de.prinonor.powerfolder.security.Account;

/**
 * Checks the login credentials of a user against one source (database, RADIUS, ...).
 */
public interface Authenticator {

    /**
     * @param credentials
     *            the password (char[] or String)
     * @return the account of the user if the credentials are correct, null if the user is not
     *         known
     * @throws de.prinonor.powerfolder.security.AuthenticationFailedException
     *             if the credentials are wrong or cannot be checked
     */
    Account verify(String username, Object credentials);

    /**
     * @return true if this authenticator is responsible for the username by its suffix (e.g.
     *         "@example.org" of an LDAP server). An authenticator chain asks those first.
     */
    default boolean matchesUsernameSuffix(String username) {
        return false;
    }
}
