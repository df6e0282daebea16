/*
 * Declares account persistence. It covers lookups by external identity (LDAP DN or DN suffix,
 * Shibboleth persistent ID, email, username, one-time password, JSON key) and lookups by group,
 * organization, permission or folder. It adds counts over the same filters and over registration
 * or login date ranges, plus paged and filter-model listings. Writes include storing, merging and
 * deleting accounts per server, and AccountDAOListener instances can be registered. Folder-owner
 * and folder-permission queries come in single and batch forms, the batch forms returning maps
 * keyed by FolderInfo.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AccountDAO extends GenericDAO<Account> {

    Account findByLDAPDN(String ldapDN);

    List<Account> findByLDAPDNSuffix(String ldapDNSuffix);

    Account findByShibbolethPersistentID(String persistentID);

    Account findByEmail(String email);

    Account findByUsername(String username);

    Account findByOTP(String otp);

    Collection<Account> findByGroupAdmin(Group group);

    Collection<Account> findOrgAdmins(Organization organization);

    Collection<Account> findOrgResellers(Organization organization);

    Collection<Account> findWithFolderPermission(FolderInfo folderInfo);

    int countWithFolderPermission(FolderInfo folderInfo);

    int countWithPermission(Permission permission);

    Collection<Account> findWithPermission(Permission permission);

    Collection<Account> findWithGroup(Group group);

    /**
     * The first max members of the group (previews).
     */
    List<Account> findWithGroup(Group group, int max);

    Account findFolderOwner(FolderInfo folderInfo);

    /**
     * findFolderOwner for several folders; folders without an owner are left out.
     */
    Map<FolderInfo, Account> findFolderOwners(Collection<FolderInfo> folderInfos);

    /**
     * countWithFolderPermission for several folders.
     */
    Map<FolderInfo, Integer> countWithFolderPermission(Collection<FolderInfo> folderInfos);

    String findFolderOwnerOrganizationID(FolderInfo folderInfo);

    String ownerUsername(FolderInfo folderInfo);

    String ownerDisplayname(FolderInfo folderInfo);

    String ownerJSONData(FolderInfo folderInfo);

    boolean hasAccountWithEmail(String email);

    Collection<Account> getAccounts();

    Collection<Account> getAccountsWithoutBasePath();

    int countAccounts();

    int countProAccounts();

    int countAccountsByReg(Date from, Date to, boolean includeExact);

    int countAccountsExpired(ServerInfo serverInfo);

    int countAccountsByLogin(Date from, Date to, boolean includeExact);

    int countAccountsByGroup(Group group);

    int countAccountsWithOrganization(Organization organization);

    int countAccountsByLDAPDNSuffix(String ldapDNSuffix);

    int countAccounts(ServerInfo serverInfo);

    int countAccounts(StoragePath storagePath);

    List<Account> getAccounts(AccountFilterModel filterModel);

    Collection<Account> findHostedOn(String host, int pageStart, int pageSize);

    /**
     * Varargs, so one call can store any number of accounts, including none.
     */
    void store(Account... account);

    /**
     * Takes exactly one primary account and any number of secondary accounts, including none.
     */
    void mergeAndStore(Account primary, Account... secondaries);

    void updateLastLogin(Account account);

    void updateOTP(Account account);

    Collection<Account> findByOrgID(String orgID);

    Collection<String> getLicenseKeyFiles();

    int deleteByServer(ServerInfo serverNode);

    int deleteTokensForService(ServerInfo serverNode);

    /**
     * Listeners added here are AccountDAOListener instances and receive its stored,
     * updatedLastLogin and deleted callbacks.
     */
    void addListener(AccountDAOListener listener);

    void removeListener(AccountDAOListener listener);

    Account findByJSONKey(String jsonKey);

    int countByJSONKey(String jsonKey);
}
