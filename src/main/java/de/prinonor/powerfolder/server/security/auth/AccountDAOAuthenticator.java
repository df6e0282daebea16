package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuthenticationFailedException;
import de.prinonor.powerfolder.server.auth.saml.Authenticator;
import de.prinonor.powerfolder.server.security.AccountDAO;

/**
 * Checks the password against the account stored in the database.
 */
public class AccountDAOAuthenticator implements Authenticator {

    private final AccountDAO accountDAO;

    public AccountDAOAuthenticator(AccountDAO accountDAO) {
        this.accountDAO = accountDAO;
    }

    /**
     * @return the account, null if no account has this username.
     * @throws AuthenticationFailedException
     *             if the password does not match.
     */
    @Override
    public Account verify(String username, Object credentials) {
        Account account = accountDAO.findByUsername(username);
        if (account == null) {
            return null;
        }
        if (!account.passwordMatches(toChars(credentials))) {
            throw new AuthenticationFailedException("Login failed for "
                + username + ". Wrong password");
        }
        return account;
    }

    static char[] toChars(Object credentials) {
        if (credentials instanceof char[]) {
            return (char[]) credentials;
        }
        return credentials != null ? credentials.toString().toCharArray() : null;
    }

    @Override
    public String toString() {
        return "Database";
    }
}
