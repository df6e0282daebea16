/*
 * Writes one info log line for each organization that is created or changed, naming the
 * organization, its OID and the acting account's username, or "the system" when no account is
 * given.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;

import java.util.Objects;

/**
 * Records in the server log which account created or changed an organization. The organization
 * DAO calls it from its thread pool after a store.
 */
public class OrganizationListenerImpl extends PFComponent implements OrganizationListener {

    public OrganizationListenerImpl(Controller controller) {
        super(controller);
    }

    @Override
    public void organizationCreated(Organization newOrg, Account caller) {
        logInfo("Organization " + newOrg.getName() + " (" + newOrg.getOID()
            + ") created by " + describe(caller));
    }

    @Override
    public void organizationUpdated(Organization oldOrg, Organization newOrg, Account caller) {
        // A rename is logged as old and new name, e.g. "Sales -> Support". When oldOrg is null or
        // the name did not change, only the new name is shown.
        String name = oldOrg != null && !Objects.equals(oldOrg.getName(), newOrg.getName())
            ? oldOrg.getName() + " -> " + newOrg.getName()
            : newOrg.getName();
        logInfo("Organization " + name + " (" + newOrg.getOID() + ") changed by "
            + describe(caller));
    }

    private static String describe(Account caller) {
        return caller != null ? caller.getUsername() : "the system";
    }

    @Override
    public boolean fireInEventDispatchThread() {
        // Returns false, so these events are not fired on the event dispatch thread.
        return false;
    }
}
