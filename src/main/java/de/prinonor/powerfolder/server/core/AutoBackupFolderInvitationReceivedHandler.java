/*
 * Joins the folder of an incoming invitation as a local copy below the folders base directory. An
 * invitation without a folder, or for a folder that is already joined, is only logged at fine
 * level. The new directory is named after the folder's name, or its id when the name is null, with
 * invalid filename characters removed. The settings use the default sync profile and the
 * configured default number of archive versions. Whether createFolder returns a folder decides
 * between an info log and a warning.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.event.InvitationHandler;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.util.PathUtils;

import java.nio.file.Path;

/**
 * Invitation handler of a cloud server: every folder this server gets invited
 * to is joined right away, as a backup copy below the folders base dir, with
 * the default transfer mode and archive versions.
 */
public class AutoBackupFolderInvitationReceivedHandler extends PFComponent
    implements InvitationHandler
{

    public AutoBackupFolderInvitationReceivedHandler(Controller controller) {
        super(controller);
    }

    @Override
    public void gotInvitation(Invitation invitation, Member from) {
        FolderInfo foInfo = invitation.folder;
        if (foInfo == null) {
            logFine("Invitation without folder from " + from);
            return;
        }
        // Without this check a second invitation for the same folder would try to create it again
        // under the base directory.
        if (getController().getFolderRepository().hasJoinedFolder(foInfo)) {
            logFine("Already joined " + foInfo + ", invited by " + from);
            return;
        }
        // A folder whose name is null gets a directory named after its id instead.
        String dirName = PathUtils.removeInvalidFilenameChars(
            foInfo.getName() != null ? foInfo.getName() : foInfo.getId());
        Path localBase = getController().getFolderRepository()
            .getFoldersBasedir().resolve(dirName);
        FolderSettings settings = new FolderSettings(localBase,
            SyncProfile.getDefault(getController()),
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                .getValueInt(getController()));
        Folder folder = getController().getFolderRepository().createFolder(
            foInfo, settings);
        // A null result from createFolder is only logged as a warning, and the invitation is not
        // retried.
        if (folder != null) {
            logInfo("Joined " + foInfo + " as backup @ " + localBase
                + ", invited by " + from);
        } else {
            logWarning("Unable to join " + foInfo + " @ " + localBase
                + ", invited by " + from);
        }
    }
}
