package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.event.CoreListener;

/**
 * Is told when the account state of a node changes.
 */
public interface SecurityManagerListener extends CoreListener {

    void nodeAccountStateChanged(SecurityManagerEvent event);
}
