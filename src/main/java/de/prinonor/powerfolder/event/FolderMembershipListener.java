package de.prinonor.powerfolder.event;

/**
 * Listens to members joining and leaving a folder.
 */
public interface FolderMembershipListener extends CoreListener {

    void memberJoined(FolderMembershipEvent folderEvent);

    void memberLeft(FolderMembershipEvent folderEvent);
}
