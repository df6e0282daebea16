package de.prinonor.powerfolder.server.core.exception;

import de.prinonor.powerfolder.light.AccountInfo;

/**
 * A new account would exceed the number of users the server may have.
 */
public class MaximumUsersOnServerReachedException extends TranslatableException {

    private static final long serialVersionUID = 100L;

    public MaximumUsersOnServerReachedException(int maxUsers, AccountInfo account) {
        super("Maximum number of users on this server reached (" + maxUsers
            + "). Unable to add " + (account != null ? account.getUsername() : "account"));
    }
}
