package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.List;

/**
 * DAO interface for Organization entity.
 * Provides data access methods for organization management.
 */
public interface OrganizationDAO extends GenericDAO<Organization> {

    /**
     * Find an organization by name.
     *
     * @param name Organization name
     * @return Organization, or null if not found
     */
    Organization findByName(String name);

    /**
     * Find an organization by its OID.
     *
     * @param oid Organization OID
     * @return Organization, or null if not found
     */
    Organization findByOID(String oid);

    /**
     * Find all organizations.
     *
     * @return list of all organizations
     */
    List<Organization> findAllOrganizations();

    /**
     * Find organizations with pagination and filtering.
     *
     * @param orgModel filter model with pagination parameters
     * @return list of matching organizations
     */
    List<Organization> findFiltered(OrganizationFilterModel orgModel);

    /**
     * Count members in an organization.
     *
     * @param organizationOID Organization OID
     * @return number of accounts in this org
     */
    long countMembers(String organizationOID);

    /**
     * Count folders in an organization.
     *
     * @param organizationOID Organization OID
     * @return number of folders owned by this org
     */
    long countFolders(String organizationOID);

    /**
     * Count total accounts in an organization (admin view).
     *
     * @param organizationOID Organization OID
     * @return total number of accounts
     */
    long countAccounts(String organizationOID);

    /**
     * Count accounts in an organization visible to a specific account.
     *
     * @param organization An organization
     * @param account An admin, that is member of the organization
     *
     * @return total number of accounts
     */
    long countAccountsFor(Organization organization, Account account);

    /**
     * Check if an organization name exists.
     *
     * @param name The organization name
     * @return true if exists
     */
    boolean existsByName(String name);

    /**
     * Check if an account is a member of an organization.
     *
     * @param organization The organization
     * @param username The account username
     * @return true if member, false otherwise
     */
    boolean hasPermission(Organization organization, String username);

    /**
     * Delete multiple organizations.
     *
     * @param organizationDatabaseIds List of organizations to delete
     */
    boolean deleteAllByNames(List<String> organizationDatabaseIds);
}
