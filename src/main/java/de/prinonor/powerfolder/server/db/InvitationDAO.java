/*
 * Declares persistence operations for Invitation messages on top of the generic DAO. It covers
 * counting, listing invitations for or from an account or by folder, and checking membership by
 * folder and email. Deletes are scoped by account, server or folder.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * Data access interface for {@link Invitation}.
 */
public interface InvitationDAO extends GenericDAO<Invitation> {
    int countInvitations(Account account);

    Collection<Invitation> getInvitationsFor(Account account);

    Collection<Invitation> getInvitationsFrom(Account account);

    Collection<Invitation> getInvitations(FolderInfo folder);

    void deleteByAccount(Account account);

    Collection<Invitation> getAll();

    boolean isInvited(FolderInfo folderInfo, String email);

    void deleteByServer(ServerInfo server);

    void deleteByFolder(FolderInfo folderInfo);

    /**
     * @return the number of open join requests for the folder.
     */
    int countJoinRequests(FolderInfo folderInfo);
}
