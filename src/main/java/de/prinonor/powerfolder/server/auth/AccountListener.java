/*
 * Callbacks a listener implements to learn that accounts were added, removed or updated, with adds
 * and updates sent in batches.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.event.CoreListener;
import de.prinonor.powerfolder.security.Account;

public interface AccountListener extends CoreListener {
    void onAccountsAdded(Account... accounts);
    void onAccountRemoved(Account account);
    void onAccountsUpdated(Account... accounts);
}
