/*
 * Wraps an Account as a java.security.Principal, using the account's username as the principal
 * name and also exposing its OID and the account itself. The constructor rejects a null account
 * through Reject.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.Reject;

import java.security.Principal;

public final class AccountPrincipal implements Principal {

    private Account account;

    public AccountPrincipal(Account acc) {
        Reject.ifNull(acc, "Account");
        this.account = acc;
    }

    @Override
    public String getName() {
        return account != null ? account.getUsername() : null;
    }

    public String getOID() {
        return account != null ? account.getOID() : null;
    }

    /**
     * @return the account associated with this principal.
     */
    public Account getAccount() {
        return account;
    }
}
