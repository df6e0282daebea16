package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.security.WebSession;

/**
 * Runs a task in the security context of an account (the session account of
 * the running thread, {@link WebSession#get()}), e.g. in a background thread
 * started from a request. The context is cleared afterwards.
 */
public class SecurityContextRunnable implements Runnable {

    private final Account account;
    private final Runnable runnable;

    /**
     * @param account
     *            the account to run as, null for no account.
     */
    public SecurityContextRunnable(Account account, Runnable runnable) {
        this.account = account;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        WebSession.set(account, false);
        try {
            runnable.run();
        } finally {
            WebSession.destroy();
        }
    }
}
