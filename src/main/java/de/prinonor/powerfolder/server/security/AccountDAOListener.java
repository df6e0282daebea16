/*
 * Callback interface, a CoreListener, told of stored accounts, of a last-login update for one
 * account and of deleted accounts.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.event.CoreListener;
import de.prinonor.powerfolder.security.Account;

public interface AccountDAOListener extends CoreListener {

    void stored(Account... accounts);

    void updatedLastLogin(Account account);

    void deleted(Account... account);
}
