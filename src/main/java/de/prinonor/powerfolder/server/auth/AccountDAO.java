package de.prinonor.powerfolder.server.auth;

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

/**
 * Lookup, counting and persistence of accounts.
 */
public interface AccountDAO extends GenericDAO<Account> {

    Account findByUsername(String username);

    /**
     * Returns a list, since one address may match several accounts.
     */
    List<Account> listByEmail(String email);

    Account findByLogin(String login);

    Account findByAlias(String alias);

    Account findByDisplayName(String displayName);

    Account findByCustomerId(String customerId);

    /**
     * Compare findInGroup, which takes the same argument; the two are declared separately.
     */
    Collection<Account> findByGroup(Group group);

    Collection<Account> findByOrganization(Organization organization);

    /**
     * @param organization the organization whose disabled members should be returned
     * @return collection of disabled accounts
     */
    Collection<Account> findDisabledByOrganization(Organization organization);

    Collection<Account> findByFolder(FolderInfo folderInfo);

    /**
     * Count accounts with a membership in the given folder.
     *
     * @param folderInfo folder to count memberships on
     */
    int countByFolder(FolderInfo folderInfo);

    /**
     * Counts all accounts that have the given {@link Permission}.
     */
    int countByPermission(Permission memberPermission);

    /**
     * Finds all accounts that have the given {@link Permission}.
     */
    Collection<Account> findByPermission(Permission permission);

    /**
     * Find members in a given group
     */
    Collection<Account> findInGroup(Group group);

    /**
     * Returns a single account for the folder.
     */
    Account findOwnerOfFolder(FolderInfo folder);

    String getFolderRole(FolderInfo foInfo);

    String getFolderPermission(FolderInfo foInfo);

    String getFolderAlias(FolderInfo foInfo);

    String getFolderNote(FolderInfo foInfo);

    /**
     * Answers presence only, without returning the account.
     */
    boolean existsByUsername(String username);

    /**
     * Retrieves all active accounts.
     *
     * @return collection of all active accounts
     */
    Collection<Account> findAllActive();

    /**
     * Retrieves all inactive/disabled accounts.
     *
     * @return collection of all inactive accounts
     */
    Collection<Account> findAllInactive();

    /**
     * Returns the OIDs of the accounts. Empty by default.
     */
    default List<String> listAllOIDs() { return List.of(); }

    /**
     * Gets the count of all accounts.
     *
     * @return total number of accounts
     */
    int countAll();

    /**
     * Gets the count of active accounts.
     *
     * @return number of active accounts
     */
    int countActiveAccounts();

    /**
     * Counts accounts that logged in between the given dates.
     */
    int countLoginsBetween(Date after, Date before, boolean computingPersonalFolder);

    /**
     * Counts accounts homed on a given ServerInfo.
     */
    int countByServer(ServerInfo serverInfo);

    /**
     * Counts accounts that were created between the given dates.
     */
    int countCreatedBetween(Date after, Date before, boolean computingPersonalFolder);

    /**
     * Counts accounts in a given group.
     */
    int countByGroup(Group group);

    /**
     * Counts accounts in a given organization.
     */
    int countByOrganization(Organization organization);

    /**
     * Counts accounts whose username contains a given domain.
     */
    int countByDomain(String domain);

    /**
     * Counts accounts with active sessions on a given server.
     */
    int countActiveOnServer(ServerInfo serverInfo);

    /**
     * Counts all accounts for a given StoragePath.
     *
     * @param storagePath the storage path
     * @return number of accounts using this storage path
     */
    int countByStoragePath(StoragePath storagePath);

    /**
     * All criteria come from the filter model.
     */
    List<Account> findByFilter(AccountFilterModel accountsFilterModel);

    /**
     * @return a page of accounts
     */
    Collection<Account> findPage(String sortBy, int start, int pageSize);

    /**
     * Takes any number of accounts in one call; compare removeAccount for a single one.
     */
    void deleteAccounts(Account... delAccounts);

    void linkAccounts(Account account, Account... rightAccounts);

    /**
     * Delete an account from the database.
     */
    void removeAccount(Account account);

    /**
     * Saves a changed account.
     */
    void saveAccount(Account account);

    /**
     * @param s partial string to match
     * @return collection of matching accounts
     */
    Collection<Account> findByPrefix(String s);

    /**
     * Returns only usernames, not account objects.
     */
    Collection<String> listUsernames();

    /**
     * Compare countSessionsOnServer: users and sessions are counted separately for the same
     * server.
     */
    int countUsersOnServer(ServerInfo serverInfo);

    int countSessionsOnServer(ServerInfo serverInfo);

    /**
     * Listeners receive the AccountListener callbacks until removed with removeListener.
     */
    void addListener(AccountListener accountListener);
    void removeListener(AccountListener accountListener);

    /**
     * Return account with the given account OID
     */
    Account findByAccountId(String accountOID);
}
