/*
 * Callback interface that reports organization creations and updates, each together with the
 * account that made the change.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.event.CoreListener;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;

public interface OrganizationListener extends CoreListener {

    void organizationCreated(Organization newOrg, Account caller);

    void organizationUpdated(Organization oldOrg, Organization newOrg, Account caller);
}
