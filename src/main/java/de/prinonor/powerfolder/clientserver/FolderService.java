/*
 * Declares the remote operations on folders, grouped by topic: creating, moving and renaming;
 * invitations; removing and leaving; sync profiles; search; archive and restore; links; hosting
 * checks; and statistics. Folders are named by FolderInfo and files by FileInfo throughout, so
 * callers pass light info objects rather than disk objects. Overloads add optional settings, and
 * each one needs its own authorizing companion.
 */
package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.ArchiveMode;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote service for folders: create, rename, remove, invite, sync profiles, archive, links,
 * hosting and statistics.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface FolderService {

    void createFolder(FolderInfo folder);

    void createFolder(FolderInfo folder, SyncProfile syncProfile);

    /**
     * This overload and the next differ only in the type of the third argument, String or Path. A
     * bare null there matches both and does not compile, so it must be cast.
     */
    void createFolder(FolderInfo folder, SyncProfile syncProfile, String basePath, boolean encrypt);

    void createFolder(FolderInfo folder, SyncProfile syncProfile, Path localBase, boolean encrypt);

    boolean moveSubFolder(FolderInfo subFolder, String newLocation);

    boolean copyTree(FolderInfo topFolderInfo, String oldLocation, String newLocation);

    boolean renameFolder(FolderInfo folder, String newName);

    void sendInvitationEmail(SendInvitationEmail email);

    /**
     * The overload above lacks the synchronously flag. Its companion check is separate, since the
     * parameters differ.
     */
    void sendInvitationEmail(SendInvitationEmail email, boolean synchronously);

    void inviteUser(Invitation invitation, String user);

    Invitation createInvitation(FolderPermission permission);

    void sendInvitation(Invitation request, boolean synchronously);

    void removeFolder(FolderInfo folderInfo, boolean deleteFiles, boolean deleteSubFolders);

    void leaveFolder(FolderInfo folder);

    void replicateFolder(FolderInfo folderInfo, int archiveVersions, boolean encryption);

    SyncProfile getSyncProfile(FolderInfo folderInfo);

    void setSyncProfile(FolderInfo folderInfo, SyncProfile syncProfile);

    void setSyncProfileOfAllFolders(SyncProfile syncProfile);

    void setDefaultSynchronizedFolder(FolderInfo folderInfo);

    /**
     * Takes the folders as varargs, so a call with no folders at all also compiles.
     */
    Collection<MemberInfo> getHostingServers(FolderInfo... foldersInfo);

    List<FileInfo> searchFilesOnLocalServer(AccountInfo account, FileInfoCriteria criteria,
        int maxResults);

    Map<String, Integer> suggestValuesOnLocalServer(AccountInfo account, String field,
        String partialValue, int maxResults);

    boolean hasDeletedContents(FolderInfo folderInfo);

    List<FileInfo> getArchivedFilesInfos(FileInfo fileInfo);

    /**
     * The overload below differs only in taking a String restoreName instead of the boolean
     * overwrite. Both declare IOException.
     */
    FileInfo restore(FileInfo fileInfo, boolean overwrite) throws IOException;

    FileInfo restore(FileInfo fileInfo, String restoreName) throws IOException;

    void setArchiveMode(FolderInfo folderInfo, int versions);

    /**
     * The overload above sets only the number of versions, without an ArchiveMode.
     */
    void setArchiveMode(FolderInfo folderInfo, ArchiveMode archiveMode, int versions);

    ArchiveMode getArchiveMode(FolderInfo folderInfo);

    int getVersionsPerFile(FolderInfo folderInfo);

    boolean purgeArchive(FolderInfo folderInfo);

    boolean purgeFromArchive(FileInfo fileInfo);

    /**
     * Takes the password as a char array rather than a String.
     */
    String prepareFileLink(FolderInfo folderInfo, String name, String description, char[] password,
        Date expirationDate);

    boolean isEncrypted(FolderInfo folderInfo);

    boolean encrypt(FolderInfo folderInfo, Account logingAccount);

    /**
     * These four checks each answer for a different scope: this server, this service, the
     * federation and the cloud.
     */
    boolean isHostedOnThisServer(FolderInfo folderInfo);

    boolean isHostedOnThisService(FolderInfo folderInfo);

    boolean isHostedInFederation(FolderInfo folderInfo);

    boolean isHostedInCloud(FolderInfo folderInfo);

    String getWebDAVURL(FolderInfo folderInfo);

    String getOwnerDisplayname(FolderInfo folderInfo);

    String getDownloadLink(FileInfo fileInfo);

    String getFileLink(FileInfo fileInfo);

    void removeFileLink(FileInfo fileInfo);

    String getDownloadLinkForTemplate(FileInfo fileInfo);

    /**
     * Returns plain longs in an array rather than a map keyed by folder, unlike the statistics
     * methods below.
     */
    long[] calculateSizes(Collection<FolderInfo> folders);

    /**
     * Cloud and local statistics share one signature, and both are keyed by FolderInfo.
     */
    Map<FolderInfo, FolderStatisticInfo> getCloudStatisticInfo(Collection<FolderInfo> folders);

    Map<FolderInfo, FolderStatisticInfo> getLocalStatisticInfo(Collection<FolderInfo> folders);

    boolean isStoragePathCorrect(FolderInfo folderInfo, Account loginAccount);

    /**
     * The boolean chooses whether data is also migrated when the path is found to be wrong.
     */
    void correctStoragePath(FolderInfo folderInfo, Account loginAccount,
        boolean migrateDataIfWrong);

    /**
     * Uses the file link filter, whose null folder collection means links of all folders.
     */
    List<FileLink> getAll(FileLinkFilterModel filter);

    String getUploadForm(FolderInfo folderInfo);

    void storeUploadForm(FolderInfo folderInfo, String json);

    void logDiffFiles(FolderInfo folderInfo, MemberInfo cloudMember1, MemberInfo cloudMember2);
}
