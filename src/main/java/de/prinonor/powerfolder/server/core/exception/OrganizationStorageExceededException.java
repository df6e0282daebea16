package de.prinonor.powerfolder.server.core.exception;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.security.Organization;

/**
 * The storage assigned to the accounts of an organization would exceed the storage of the
 * organization.
 */
public class OrganizationStorageExceededException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    /**
     * @param account the account whose storage was changed, null if the organization itself was.
     */
    public OrganizationStorageExceededException(Organization organization, AccountInfo account) {
        super("Storage of organization " + (organization != null ? organization.getName() : null)
            + " exceeded" + (account != null ? " by " + account.getUsername() : ""));
    }
}
