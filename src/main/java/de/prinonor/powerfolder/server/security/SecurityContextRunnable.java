package de.prinonor.powerfolder.server.security;

import javax.servlet.http.HttpServletRequest;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.security.WebSession;

/**
 * Runs a task in the security context of an account (the session account of
 * the running thread, {@link WebSession#get()}), e.g. in a background thread
 * started from a request. Afterwards the thread's former context (e.g. that of the request
 * it runs in) is back.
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
        Account former = WebSession.get();
        boolean formerMobile = WebSession.isMobile();
        HttpServletRequest formerRequest = WebSession.getHttpRequest();
        WebSession.destroy();
        WebSession.set(account, false);
        try {
            runnable.run();
        } finally {
            WebSession.destroy();
            WebSession.set(former, formerMobile, formerRequest);
        }
    }
}
