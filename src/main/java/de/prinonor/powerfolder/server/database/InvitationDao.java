/*
 * Declares invitation queries beyond the generic DAO: a count per account; sent, received,
 * per-folder and full listings; an existence check by folder and invitor; and bulk deletion by
 * account, server or folder.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

public interface InvitationDao extends GenericDAO<Invitation> {


    int countInvitations(Account member);

    Collection<Invitation> findSentInvitations(Account account);

    Collection<Invitation> findReceivedInvitations(Account account);

    Collection<Invitation> findByFolder(FolderInfo folderInfo);

    void deleteByAccount(Account account);

    Collection<Invitation> findAllInvitations();

    boolean existsFor(FolderInfo folderInfo, String invitor);

    void deleteByServer(ServerInfo server);

    void deleteByFolder(FolderInfo folderInfo);
}
