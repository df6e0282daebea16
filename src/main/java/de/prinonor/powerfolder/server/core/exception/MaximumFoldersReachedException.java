package de.prinonor.powerfolder.server.core.exception;

import de.prinonor.powerfolder.security.Account;

/**
 * The account already has as many folders as it may have.
 */
public class MaximumFoldersReachedException extends TranslatableException {

    private static final long serialVersionUID = 100L;

    public MaximumFoldersReachedException(Account account) {
        super("Maximum number of folders (" + account.getMaxFolders() + ") reached for "
            + account.getUsername());
    }
}
