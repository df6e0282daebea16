package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;

/**
 * Like {@link AccountDAOAuthenticator}, but a login without password (none or
 * empty) gets the account by its username. Used when
 * ConfigurationEntry.SERVER_CONNECT_NO_PASSWORD_ALLOWED is set.
 */
public class AccountNoPasswordDAOAuthenticator extends AccountDAOAuthenticator {

    private final AccountDAO accountDAO;

    public AccountNoPasswordDAOAuthenticator(Controller controller,
        AccountDAO accountDAO)
    {
        super(accountDAO);
        this.accountDAO = accountDAO;
    }

    @Override
    public Account verify(String username, Object credentials) {
        char[] password = toChars(credentials);
        if (password == null || password.length == 0) {
            return accountDAO.findByUsername(username);
        }
        return super.verify(username, credentials);
    }

    @Override
    public String toString() {
        return "Database (no password)";
    }
}
