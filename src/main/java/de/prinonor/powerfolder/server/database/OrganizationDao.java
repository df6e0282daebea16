/*
 * Declares organization queries beyond the generic DAO: lookup by OID or name, full and filtered
 * listings, per-OID counts of accounts, folders and servers, folders an account owns, and checks
 * for existence, name conflicts and whether all given IDs exist.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.List;

public interface OrganizationDao extends GenericDAO<Organization> {

    Organization findByOid(String oid);

    Organization findByName(String name);

    List<Organization> findAllOrganizations();

    List<Organization> findByFilter(OrganizationFilterModel filterModel);

    long countAccounts(String oid);

    long countFolders(String oid);

    long countServers(String oid);

    long countFoldersOwnedBy(Organization org, Account account);

    boolean existsByOid(String orgId);

    boolean isNameTaken(Organization org, String name);

    boolean allExist(List<String> orgIds);
}
