package de.prinonor.powerfolder.server.core.exception;

import de.prinonor.powerfolder.security.Organization;

/**
 * The organization already has as many users as it may have.
 */
public class MaximumUsersInOrganizationReachedException extends TranslatableException {

    private static final long serialVersionUID = 100L;

    public MaximumUsersInOrganizationReachedException(int maxUsers, Organization organization) {
        super("Maximum number of users (" + maxUsers + ") reached for organization "
            + (organization != null ? organization.getName() : null));
    }
}
