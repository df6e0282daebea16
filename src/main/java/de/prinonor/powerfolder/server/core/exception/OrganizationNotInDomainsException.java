package de.prinonor.powerfolder.server.core.exception;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.security.Organization;

/**
 * The organization only takes accounts of its email domains, and the account's username is in
 * none of them.
 */
public class OrganizationNotInDomainsException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    public OrganizationNotInDomainsException(Organization organization, AccountInfo account) {
        super((account != null ? account.getUsername() : null)
            + " is not in the domains of organization "
            + (organization != null ? organization.getName() : null));
    }
}
