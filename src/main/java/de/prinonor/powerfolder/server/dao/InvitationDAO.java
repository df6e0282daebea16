package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * DAO interface for Invitation entity.
 * Provides data access methods for invitation management.
 */
public interface InvitationDAO extends GenericDAO<Invitation> {
    /**
     * Count invitations sent by account.
     *
     * @param sender Current account
     * @return Count of invitations sent by this account
     */
    int countInvitations(Account sender);

    /**
     * Find invitations sent by account
     *
     * @param sender Current account
     * @return List of invitations sent by this account
     */
    Collection<Invitation> findSentByAccount(Account sender);

    /**
     * Find outstanding invitations for account
     *
     * @param account current account
     * @return outstanding invitations for the account.
     */
    Collection<Invitation> findByAccount(Account account);

    /**
     * Find outstanding invitations for folder.
     *
     * @param folder for which to find invitations.
     * @return Outstanding invitations for the folder.
     */
    Collection<Invitation> findByFolder(FolderInfo folder);

    /**
     * Delete all invitations for the given account.
     *
     * @param account for which to delete invitations.
     */
    void deleteByAccount(Account account);

    /**
     * Find all expired invitations.
     *
     * @return Collection of expired invitations.
     */
    Collection<Invitation> findExpired();

    /**
     * Find whether invitation exists.
     *
     * @param folder The folder to check.
     * @param accountUsername The username to check.
     * @return true if found.
     */
    boolean existsForFolder(FolderInfo folder, String accountUsername);

    /**
     * Removes every invitation that refers to the given server.
     */
    void deleteByServer(ServerInfo target);

    /**
     * Removes every invitation that refers to the given folder. For outstanding ones only, use
     * findByFolder.
     */
    void deleteByFolder(FolderInfo folder);
}
