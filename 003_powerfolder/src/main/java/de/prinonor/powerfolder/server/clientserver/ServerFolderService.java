/*
 * Server-side folder operations that remote clients and other server nodes call through the
 * FolderService interface. Covered are creating, renaming, removing, leaving and replicating
 * folders, invitations, sync profiles, archive versions and restores, file and upload links,
 * statistics and storage-path correction. Most operations have a companion "...Allowed" predicate
 * that checks the same access without acting. The mutating methods re-check access themselves
 * through requiresLogin, requiresPermission or an explicit call to that predicate. State is kept
 * in the DAOs reached through getDAOProvider and in the controller's FolderRepository. The only
 * in-memory state is a cache of server nodes, refreshed on a schedule and used to add a second
 * hosting server when only one was found.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.clientserver.SendInvitationEmail;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.util.ArchiveMode;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.DateUtil;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.server.alert.ClusterServerBalancer;
import de.prinonor.powerfolder.server.alert.InvitationSender;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.alert.exception.FolderQuotaException;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.auth.InvitationTask;
import de.prinonor.powerfolder.server.usage.QuotaNotifier;
import de.prinonor.powerfolder.server.usage.UsageUpdater;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.FolderSettingsDAO;
import de.prinonor.powerfolder.server.federation.FederatedInvitationManager;
import de.prinonor.powerfolder.server.federation.FederationAccountService;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.SessionLookup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Folder related methods of the Server service interface
 */
public class ServerFolderService extends AbstractServerService implements FolderService {

    /**
     * Node infos of every ServerInfo in the server DAO. The constructor's task rebuilds the list
     * and addNextCacheServer reads it, both while synchronized on the list itself.
     */
    private final List<MemberInfo> hostingServerCache = new ArrayList<>();

    /**
     * Static logger, because the static helpers (getFolderDirName, prepareFolderPath,
     * removePhysical) cannot use the instance logging methods.
     */
    private final static Logger log = Logger.getLogger(ServerFolderService.class.getName());

    /**
     * Registers a repeating task on the controller's scheduler that rebuilds hostingServerCache.
     * Clearing and refilling happen inside one synchronized block, so addNextCacheServer never
     * sees a half-filled list.
     */
    public ServerFolderService(Controller controller) {
        super(controller);
        getController().scheduleAndRepeat(() -> {
            synchronized (hostingServerCache) {
                hostingServerCache.clear();
                for (ServerInfo serverInfo : getDAOProvider().getServerDAO().findAll()) {
                    hostingServerCache.add(serverInfo.getNode());
                }
            }
        }, 0, 60000);
    }

    // Creation *******************************************************************************************************

    @Override
    public void createFolder(FolderInfo folder) {
        // This overload only demands a logged-in account. Encryption follows the server's default,
        // and the null profile and null target are resolved further down the chain.
        if (!createFolderAllowed(folder)) {
            throw new NotAuthorizedException();
        }

        // The (String) cast selects the String overload, which converts the target to a Path and
        // calls the Path overload. Access is therefore checked again at each step.
        createFolder(folder,
                null,
                (String) null,
                EncryptedFileSystemUtils.isEncryptionActivatedAndDefault(getController()));
    }

    /**
     * Any logged-in account may create a folder this way; the folder argument is not looked at.
     */
    public boolean createFolderAllowed(FolderInfo folder) {
        return getAccount() != null;
    }

    /**
     * Same rule as the one-argument check: only a login is needed, and the profile is not
     * inspected.
     */
    public boolean createFolderAllowed(FolderInfo folder, SyncProfile syncProfile) {
        return getAccount() != null;
    }

    /**
     * A non-blank targetDir counts as a request to mount an explicit directory, and that needs
     * server admin rights.
     */
    public boolean createFolderAllowed(FolderInfo folder, SyncProfile syncProfile, String targetDir, boolean encrypt) {
        return isAccountAuthorized(StringUtils.isNotBlank(targetDir));
    }

    /**
     * Same rule as the String variant: a non-null Path means an explicit mount location and needs
     * admin rights.
     */
    public boolean createFolderAllowed(FolderInfo folder, SyncProfile syncProfile, Path targetDir, boolean encrypt) {
        return isAccountAuthorized(targetDir != null);
    }

    /**
     * Without an account the result is false. Without a mount request any account passes. With a
     * mount request only an account holding AdminPermission passes.
     */
    private boolean isAccountAuthorized(boolean mountTargetDir) {
        Account a = getAccount();
        return a != null && (!mountTargetDir || a.hasPermission(AdminPermission.INSTANCE));
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile) {
        // Only a login is required here. The call then passes a null target and encrypt=false, so
        // the String overload's admin check passes for any logged-in account.
        if (!createFolderAllowed(folder, syncProfile)) {
            throw new NotAuthorizedException();
        }

        // The (String) cast picks the String overload, which runs its own authorization check
        // before reaching the Path overload.
        createFolder(folder, syncProfile, (String) null, false);
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile, String targetDir, boolean encrypt) {
        if (!createFolderAllowed(folder, syncProfile, targetDir, encrypt)) {
            throw new NotAuthorizedException();
        }

        // A blank or whitespace-only targetDir stays null, so the Path overload computes the
        // default location instead of mounting a given directory.
        Path targetPath = null;
        if (StringUtils.isNotBlank(targetDir)) {
            targetPath = Paths.get(targetDir);
        }
        createFolder(folder, syncProfile, targetPath, encrypt);
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile, Path targetDir, boolean encrypt) {
        // Every creation path ends in this overload, so all validation lives here. A name that
        // contains "/" anywhere is refused before the blank check and before any access check.
        Reject.ifNull(folder, "Folder is null");
        Reject.ifTrue(folder.getName().contains("/") || folder.getName().contains("../"), "Illegal name");
        Reject.ifBlank(folder.getName(), "Folder name must not be blank");
        if (!createFolderAllowed(folder, syncProfile, targetDir, encrypt)) {
            throw new NotAuthorizedException();
        }

        // The caller must be logged in. Whether creation permission is also needed depends on
        // whether the folder already exists on this service.
        Account acc = requiresLogin();
        // A folder counts as already backed up when the caller owns it and isHostedOnService
        // reports it as mounted or recorded here and not hosted on another server.
        boolean alreadyBackedUpOnThisService = acc.hasPermission(FolderPermission.owner(folder)) &&
                isHostedOnService(folder);

        // Re-creating a folder the caller already owns needs no FolderCreatePermission. Any other
        // case must hold it, or requiresPermission rejects the call.
        if (!alreadyBackedUpOnThisService) {
            // Creation permission is only needed if the folder is not yet backed up here
            acc = requiresPermission(FolderCreatePermission.INSTANCE);
        }

        // The second isHostedOnService check catches folders hosted here but not owned by the
        // caller. These also return silently, after the creation permission has been verified.
        if (alreadyBackedUpOnThisService || isHostedOnService(folder)) {
            logFine(folder + ": Already backed up on this service, not creating it again");
            return;
        }

        // perform quota checks
        if (!acc.hasPermission(AdminPermission.INSTANCE) && acc.getOSSubscription().getStorageSize() == 0) {
            // Quota guard for non-admins: a subscription storage size of exactly zero refuses
            // creation before any directory or permission is touched.
            throw new de.prinonor.powerfolder.security.SecurityException(acc.getUsername()
                    + " not allowed to create folders with zero quota");
        }
        // A null or negative maximum means no limit. For example, maxFolders 3 with 3 folders
        // already held throws FolderQuotaException, while maxFolders -1 skips the check.
        if (acc.getMaxFolders() != null && acc.getMaxFolders() >= 0) {
            if (acc.getFolders().size() >= acc.getMaxFolders()) {
                throw new FolderQuotaException(acc);
            }
        }
        // The duplicate-name check runs only when no explicit directory is given. Names are
        // compared ignoring case, so "Docs" collides with "docs".
        if (targetDir == null) {
            for (FolderInfo otherFolder : acc.getFoldersCharged()) {
                if (otherFolder.equals(folder)) {
                    continue;
                }
                if (folder.getName().equalsIgnoreCase(otherFolder.getName())) {
                    // The duplicate is refused only when the new folder has no recorded owner or
                    // the caller is that owner. Joining a same-named folder owned by someone else
                    // is allowed.
                    Account existingAccount = getDAOProvider().getAccountDAO().findOwnerOfFolder(folder);
                    if (existingAccount == null || acc.equals(existingAccount)) {
                        throw new IllegalArgumentException(acc.getUsername()
                                + ": Not creating duplicate " + folder + ": Already got "
                                + otherFolder);
                    }
                }
            }
        }

        // find folder base dir
        FolderRepository repo = getController().getFolderRepository();
        FolderSettings folderSettings = null;
        // With dynamic mounting, the folder settings are looked up by id and their base path is
        // reused. The settings object is kept for the archive and profile override below.
        if (targetDir == null && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // Find existing folder settings
            folderSettings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                    folder.id);
            if (folderSettings != null
                    && folderSettings.getBasePath() != null) {
                targetDir = folderSettings.getBasePath();
            }
        }

        // The location follows the folder's owner rather than the caller, so a shared folder lands
        // where the owner's folders live. The caller is used only when no owner is recorded.
        if (targetDir == null) {
            Account folderOwner = getDAOProvider().getAccountDAO().findOwnerOfFolder(folder);
            if (folderOwner == null) {
                folderOwner = acc;
            }
            targetDir = resolveTargetDirectory(getController(), folderOwner, folder, encrypt);
        } else {
            // An explicit directory must pass the repository's base-path check. A different folder
            // already mounted at that directory is removed from the repository (with false as
            // second argument) and replaced by this one.
            if (!repo.allowsBase(folder, targetDir)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Folder base path not allowed");
            }
            Folder existingFolder = repo.findExistingFolder(targetDir);
            if (existingFolder != null && !existingFolder.getInfo().equals(folder)) {
                if (isWarning()) {
                    logWarning("Folder " + existingFolder.getName() + "/" + existingFolder.getId()
                            + " at " + targetDir + ". Replacing it with " + folder.getName()
                            + "/" + folder.getId());
                }
                getController().getFolderRepository().removeFolder(existingFolder, false);
            }
        }

        // These are server defaults, which stored folder settings may override under dynamic
        // mounting just below.
        int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController());
        if (syncProfile == null) {
            syncProfile = SyncProfile.getDefault(getController());
        }

        // take old settings handling into account
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // Stored archive versions always win when settings exist. A stored sync profile wins
            // only if its field list is not blank.
            if (folderSettings != null) {
                archiveVersions = folderSettings.getArchiveVersions();
                if (StringUtils.isNotBlank(folderSettings.getSyncProfile())) {
                    syncProfile = SyncProfile.getSyncProfileByFieldList(folderSettings
                            .getSyncProfile());
                }
            }
        }

        // Looks for a FolderSettings record whose name is the target path. If that record belongs
        // to another folder id, creation is abandoned with only a warning, so the caller gets no
        // error.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // Verify that folderSetting is not used.
            FolderSettings settingsByPath = getDAOProvider().getFolderSettingsDAO().findByName(
                    targetDir.toString());
            if (settingsByPath != null
                    && !settingsByPath.getId().equals(folder.getId())) {
                logWarning("Not creating duplicate " + folder + ". Wanted to create ID:"
                        + folder.getId() + ", is already existing ID:"
                        + settingsByPath.getId() + " at " + targetDir);
                return;
            }
        }

        // The fully qualified disk FolderSettings is needed because the domain FolderSettings type
        // is imported under the same simple name.
        de.prinonor.powerfolder.disk.FolderSettings folderSetting = new de.prinonor.powerfolder.disk.FolderSettings(
                targetDir, syncProfile, archiveVersions);

        AccountDAO aDAO = getDAOProvider().getAccountDAO();
        Account a = acc;
        // Records the caller's existing permission on the folder, from a fresh copy of the
        // account, before a new one is obtained. A failed creation can then put the old state
        // back.
        FolderPermission existingFp = findFolderPermission(aDAO.findByID(a.getOID()), folder);

        SecurityService secSer = getService(SecurityService.class);
        // Asks SecurityService for the caller's permission on the folder. The catch block below
        // compares the result with existingFp to decide whether to roll back.
        FolderPermission newFp = secSer.obtainFolderPermission(folder);
        Folder createdFolder;
        // If the repository cannot create the folder, the new permission is revoked and the
        // previous one re-granted. This happens only when the permission actually changed and the
        // folder is not mounted here. The exception is rethrown either way.
        try {
            createdFolder = repo.createFolder(folder, folderSetting);
        } catch (RuntimeException ex) {
            // The account is reloaded because the in-memory copy may be stale after
            // obtainFolderPermission. A null result skips the rollback.
            a = aDAO.findByID(a.getOID());
            if (newFp != null && !newFp.equals(existingFp) && a != null && !isMountedHere(folder)) {
                // Revoke permission from current account
                a.revoke(newFp);
                if (existingFp != null) {
                    // Grant old permission on folder (if present)
                    a.grant(existingFp);
                }
                aDAO.store(a);
                logWarning(folder + ": Not created, ownership of " + a + " withdrawn: " + ex);
            }
            throw ex;
        }
        // Follow-up steps run only after a successful creation: default excludes are added, the
        // creation is logged, and a permission snapshot is written into the folder.
        createdFolder.addDefaultExcludes();
        logInfo("Created new " + createdFolder.getInfo() + ": "
                + createdFolder.getPhysicalDir().toAbsolutePath().toString() + " for " + getAccount() + " from "
                + AuthSupport.describeRequester());
        // Stores the current permissions of the folder alongside its data, using
        // FolderPermissionSnapshot.
        new FolderPermissionSnapshot(folder).saveToFolder(getController());
    }

    /**
     * Builds on the base name with suffixes. For example, base "Docs", id "X1", useRecycleBin and
     * encrypt together give "Docs-X1.crypto". The id is sanitized like a filename before it is
     * appended.
     */
    public static String getFolderDirName(Controller controller, Account acc, FolderInfo folderInfo, boolean useRecycleBin,
                                          boolean encrypt) {
        String name = getFolderDirName(controller, acc, folderInfo);

        // Append SUFFIX
        if (useRecycleBin) {
            // Only append ID
            name += "-";
            name += PathUtils.removeInvalidFilenameChars(folderInfo.getId());
        }
        if (encrypt) {
            // Append ".crypto" dir
            name += ".crypto";
        }
        return name;
    }

    public static String getFolderDirName(Controller controller, Account acc,
                                          FolderInfo folderInfo) {

        // Turns the configured path pattern into a relative directory path, using the folder's
        // localized name and the account's username.
        String folderName = folderInfo.getLocalizedName();
        String pattern = ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN
                .getValue(controller);

        // With sticky account storage and a non-blank account base path, the pattern is forced to
        // just the folder name. prepareFolderPath then places the folder directly under that
        // account base.
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(controller)
                && StringUtils.isNotBlank(acc.getBasePath())) {
            // Force usage of folder name. No replacement
            pattern = "$foldername";
        }

        // A blank name falls back to the FolderInfo stored in the DAO, and then to "NO_NAME". A
        // directory name is therefore never empty.
        if (StringUtils.isBlank(folderName)) {
            // Ask server for folder name DAO
            FolderInfo foInfo = DAOProvider.getInstance(controller)
                    .getFolderInfoDAO()
                    .findById(folderInfo.id);
            if (foInfo != null) {
                folderName = foInfo.getLocalizedName();
            }
        }

        if (StringUtils.isBlank(folderName)) {
            folderName = "NO_NAME";
        }

        // With all characters allowed, every hyphen becomes a slash, so "a-b" produces the nested
        // path "a/b". Otherwise invalid filename characters are removed.
        if (ConfigurationServerEntry.FOLDER_CREATE_ALLOW_ALLCHARS.getValueBoolean(controller)) {
            folderName = folderName.replace('-', '/');
        } else {
            folderName = PathUtils.removeInvalidFilenameChars(folderName);
        }

        // One-time migration when the legacy username flag is off: the pattern becomes
        // "$foldername", the flag is removed and the config is saved. The local pattern was read
        // earlier, so this call still resolves with the previous value.
        if (!ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME
                .getValueBoolean(controller)) {
            // Migrate legacy setting to the pattern
            ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.setValue(
                    controller, "$foldername");
            ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME.removeValue(controller);
            log.warning("Migrated folder directory settings. new pattern: "
                    + ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.getValue(controller));
            controller.saveConfig();
        }

        // A blank username becomes an empty string, so every username placeholder resolves to
        // nothing rather than throwing.
        String username = "";
        if (StringUtils.isNotBlank(acc.getUsername())) {
            username = PathUtils.removeInvalidFilenameChars(acc.getUsername());
        }

        // generate username prefix
        String usernamePrefix;
        // The prefix is the first two characters of the sanitized username, so "alice" gives "al".
        // Names of one or two characters are used whole.
        if (username.length() > 2) {
            usernamePrefix = pattern.replace("$usernameprefix", username.substring(0, 2));
        } else {
            usernamePrefix = pattern.replace("$usernameprefix", username);
        }

        // generate username and folder hashes
        String nameHashVarResolved = usernamePrefix.replace("$usernamemd5", hashForPath(username));
        String userNameVarResolved = nameHashVarResolved.replace("$username", username);
        String folderNameHashResolved = userNameVarResolved.replace("$foldernamemd5", hashForPath(folderName));
        String folderIdHashResolved = folderNameHashResolved.replace("$folderidmd5", hashForPath(folderInfo.id));
        String resolved = folderIdHashResolved.replace("$foldername", folderName).trim();
        // A trailing slash and one leading slash are removed, so the result stays relative and
        // resolves below the base directory.
        String path = Util.removeLastSlashFromURI(resolved);
        path = path.startsWith("/") ? path.substring(1) : path;

        // Each path segment that names the system subdirectory is prefixed with "_" and its
        // backslashes are turned into "_". The folder data then cannot land inside a system
        // directory.
        if (PathUtils.isInSystemSubDir(path)) {
            String[] split = path.split("/", -1);
            for (int i = 0; i < split.length; i++) {
                if (PathUtils.isInSystemSubDir(split[i])) {
                    split[i] = "_" + split[i].replace('\\', '_');
                }
            }
            path = String.join("/", split);
        }

        return path;
    }

    /**
     * Chooses and prepares the directory for a new folder under the repository base or the
     * account's sticky base path. One of three config-driven strategies handles a clash with an
     * existing folder or directory.
     */
    private static Path prepareFolderPath(Controller controller, Account acc,
                                          FolderInfo folderInfo) {
        FolderRepository repo = controller.getFolderRepository();
        Path foldersBasedir = repo.getFoldersBasedir();

        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(controller)
                && StringUtils.isNotBlank(acc.getBasePath())) {
            // Force usage of base path
            foldersBasedir = Paths.get(acc.getBasePath());
        }

        Path targetDir = foldersBasedir
                .resolve(getFolderDirName(controller, acc, folderInfo));

        // With the avoid-dupes setting on, any folder already mounted at the computed path is
        // removed from the repository. Its data is also moved to the deleted directory when
        // content deletion is enabled.
        if (ConfigurationEntry.FOLDER_CREATE_AVOID_DUPES.getValueBoolean(controller)) {
            // Make sure to remove folder with same localbase
            Folder existingFolder = repo.findExistingFolder(targetDir);
            if (existingFolder != null) {
                log.warning("Deleting folder: " + existingFolder + " at " + targetDir
                        + ". Replacing it with " + folderInfo);
                controller.getFolderRepository().removeFolder(existingFolder, true);
                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                        .getValueBoolean(controller)) {
                    removePhysical(controller, existingFolder.getInfo(), targetDir);
                }
            }
        } else if (ConfigurationEntry.FOLDER_CREATE_USE_EXISTING.getValueBoolean(controller)) {
            // With the use-existing setting on, a path recorded for another folder's settings is
            // replaced by a fresh directory beside it. Otherwise an existing directory is reused
            // as is.
            FolderSettings settingsByPath = DAOProvider.getInstance(controller)
                    .getFolderSettingsDAO()
                    .findByName(targetDir.toString());
            if (settingsByPath != null
                    && !settingsByPath.getFolder().equals(folderInfo)) {
                targetDir = PathUtils.createEmptyDirectory(targetDir.getParent(),
                        targetDir.getFileName().toString());
                log.fine("Using new directory " + targetDir + " for " + folderInfo
                        + ". Found existing folder "
                        + settingsByPath.getFolder().getName() + "/"
                        + settingsByPath.getFolder().getId() + " @ "
                        + settingsByPath.getStoragePathAsString());
            } else if (Files.exists(targetDir)) {
                log.fine("Using existing directory " + targetDir + " for " + folderInfo);
            }
        } else {
            // Default strategy: the returned empty directory replaces the computed path, so the
            // folder may end up under a different name than getFolderDirName produced.
            targetDir = PathUtils.createEmptyDirectory(targetDir.getParent(),
                    targetDir.getFileName().toString());
        }

        return targetDir.toAbsolutePath();
    }

    /**
     * Resolves the final directory and adds the ".crypto" suffix for encrypted folders. For
     * example, an empty "/base/Docs" is deleted and "/base/Docs.crypto" is created in its place.
     */
    public static Path resolveTargetDirectory(Controller controller, Account acc,
                                              FolderInfo folderInfo, boolean encrypt) {
        Path targetDir = prepareFolderPath(controller, acc, folderInfo);

        // Add crypto suffix
        if (encrypt) {
            // Empty folder is removed and recreated.
            boolean emptyDir = Files.exists(targetDir) && PathUtils.isEmptyDir(targetDir);
            if (emptyDir) {
                try {
                    Files.delete(targetDir);
                } catch (IOException e) {
                    // Ignore
                }
            }

            // Append .crypto dir
            targetDir = java.nio.file.Paths.get(targetDir.toString() + ".crypto");

            if (emptyDir) {
                try {
                    Files.createDirectory(targetDir);
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        return targetDir.toAbsolutePath();
    }

    /**
     * Renames the folder
     *
     * @param foInfo
     * @param name
     * @return
     */
    @Override
    public boolean renameFolder(FolderInfo foInfo, String name) {
        // Checks run in this order: system-path name, admin permission, an identical name, then
        // collisions among the caller's and the owner's folders. The rename reaches the repository
        // and the DAOs only if all pass.
        Reject.ifNull(foInfo, "FolderInfo is null");
        Reject.ifNull(name, "Name is null");
        // Renaming to a name inside the system directory is refused with false, not an exception.
        // refuseSystemPath logs the attempt.
        if (refuseSystemPath(name)) {
            return false;
        }

        // verify account
        Account acc = requiresPermission(FolderPermission.admin(foInfo));

        // verify folder not existing
        Account existingOwner = getDAOProvider().getAccountDAO().findOwnerOfFolder(foInfo);

        // The call source and the owner appear only in log messages. Both may be null and are
        // printed as "n/a".
        Member callSource = getCallSource();
        logFine("Trying to rename folder '" + foInfo.getLocalizedName() + "'/" + foInfo.getId()
                + " to '" + name + "'. Member: " + (callSource == null ? "n/a" : callSource)
                + ", Account: " + (existingOwner == null ? "n/a" : existingOwner));

        // A new name with both parentheses that PathUtils.isSameName treats as equal to the
        // current or localized name counts as success without any rename.
        if (name.contains("(") && name.contains(")")
                && (PathUtils.isSameName(foInfo.getName(), name) || PathUtils.isSameName(
                foInfo.getLocalizedName(), name))) {
            logWarning("Folder names are same. New name " + name + ". Old name "
                    + foInfo.getLocalizedName());
            // not a problem
            return true;
        }

        // Check against new folder name already existing in the node database
        for (FolderInfo fo : acc.getFoldersCharged()) {
            // Collisions are checked among the folders charged to the caller. The comparison is
            // exact and case-sensitive, unlike the case-insensitive duplicate check in
            // createFolder.
            if (!fo.equals(foInfo) && fo.getName().equals(name)) {
                logWarning("Folder name already existing. New Name " + name + ". existing name "
                        + fo.getLocalizedName() + " of '" + acc.getUsername() + "'");
                return false;
            }
        }

        // The owner's charged folders are checked too, because the caller may be a folder admin
        // who does not own the folder.
        if (existingOwner != null) {
            for (FolderInfo fo : existingOwner.getFoldersCharged()) {
                if (!fo.equals(foInfo) && fo.getName().equals(name)) {
                    logWarning("Folder name already existing. New Name " + name
                            + ". existing  name " + fo.getLocalizedName() + " of '"
                            + existingOwner.getUsername() + "'");
                    return false;
                }
            }
        }

        // Actual (local) hoster rename (folderrepo)
        FolderInfo renamedFoInfo = getController().getFolderRepository().renameFolder(foInfo,
                name);

        // Persist rename in database (server side - database folder REF)
        getDAOProvider().getFolderInfoDAO().store(renamedFoInfo);

        // Persist rename in database (server side - account info REFs)
        Collection<Account> accountsofFolder = getDAOProvider().getAccountDAO().findByFolder(foInfo);
        // Accounts and groups that reference the folder are stored again unchanged, which persists
        // their folder references after the rename.
        for (Account accInst : accountsofFolder) {
            getDAOProvider().getAccountDAO().store(accInst);
        }

        // Store (group) permissions
        for (Group group : getDAOProvider().getGroupDAO().findWithFolderPermission(foInfo)) {
            getDAOProvider().getGroupDAO().store(group);
        }

        // Notify other servers in federation of folder rename
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController())) {
            // Federated peers are told about the rename only when both federation settings are on
            // and the settings DAO does not report the folder as hosted on another server.
            boolean notFederated = !DAOProvider.getInstance(getController())
                    .getFolderSettingsDAO()
                    .isFolderHosted(renamedFoInfo);
            if (notFederated) {
                new FederatedInvitationManager(getController()).sendFolderRename(renamedFoInfo);
            }
        }

        logInfo(foInfo + ": Renamed to " + renamedFoInfo + ". Device: "
                + (callSource == null ? "n/a" : callSource) + ", Account: "
                + (existingOwner == null ? "n/a" : existingOwner));
        return true;
    }

    /**
     * Mirrors renameFolder's system-path and admin checks, but skips the name-collision checks
     * done during the rename itself.
     */
    public boolean renameFolderAllowed(FolderInfo foInfo, String name) {
        return foInfo != null && !refuseSystemPath(name) && isPermitted(FolderPermission.admin(foInfo));
    }

    // Members ********************************************************************************************************

    @Override
    @Deprecated
    public void sendInvitationEmail(SendInvitationEmail email) {
        // Deprecated path that sends in the background (joinExisting=false) through
        // sendInvitation.
        sendInvitationEmail(email, false);
    }

    public boolean sendInvitationEmailAllowed(SendInvitationEmail email) {
        // Same check as the two-argument variant, in background mode.
        return sendInvitationEmailAllowed(email, false);
    }

    /**
     * Sends an invitation email to include an account in a folder.
     *
     * @param email        E-mail invitation object
     * @param joinExisting true to send right away, false to send in the background
     */
    @Override
    @Deprecated
    public void sendInvitationEmail(SendInvitationEmail email, boolean joinExisting) {
        // Unwraps the Invitation and hands it to sendInvitation, where all permission checks run.
        sendInvitation(email.getInvitation(), joinExisting);
    }

    public boolean sendInvitationEmailAllowed(SendInvitationEmail email, boolean joinExisting) {
        // A null email object is refused; everything else follows sendInvitationAllowed.
        return email != null && sendInvitationAllowed(email.getInvitation(), joinExisting);
    }

    @Override
    @Deprecated
    public void inviteUser(Invitation invitation, String username) {
        // The username must match the invitation's recipient, ignoring case. It is otherwise not
        // used when sending.
        Reject.ifNull(invitation, "Invitation is null!");
        Reject.ifTrue(StringUtils.isEmpty(username), "User is empty");
        Reject.ifFalse(invitation.getRecipient().equalsIgnoreCase(username),
                "Recipient mismatch");

        requiresLogin();
        sendInvitation(invitation, false);
    }

    /**
     * Delegates to the invitation check alone, in background mode.
     */
    public boolean inviteUserAllowed(Invitation invitation, String username) {
        return sendInvitationAllowed(invitation, false);
    }

    @Override
    public Invitation createInvitation(FolderPermission permission) {
        // Requires folder admin rights on the permission's folder. A folder not mounted in this
        // repository yields null instead of an invitation.
        if (!createInvitationAllowed(permission)) {
            throw new NotAuthorizedException();
        }

        Folder folder = getController().getFolderRepository().getFolder(permission.getFolder());
        if (folder == null) {
            return null;
        }
        return folder.createInvitation(permission);
    }

    public boolean createInvitationAllowed(FolderPermission permission) {
        // A null permission or missing login fails. Otherwise the caller must hold admin rights on
        // the folder the permission targets.
        Account acc = getAccount();
        return acc != null && permission != null && acc.hasPermission(FolderPermission.admin(permission
                .getFolder()));
    }

    /**
     * Sends an invitation to include an account in a folder.
     *
     * @param invitation   POJO with invitation data
     * @param joinExisting true to send right away, false to send in the background
     */
    @Override
    public void sendInvitation(Invitation invitation, boolean joinExisting) {
        // Validates the request, then runs checks that each may refuse: folder admin, permission
        // on the same folder, owner handover, admin-permission setting, server invite switch, and
        // recipient resolution.
        Reject.ifNull(invitation, "Request is null");
        Reject.ifNull(invitation.folder, "Folder info is null");
        Reject.ifBlank(invitation.getRecipient(), "Recipient is blank");

        // Must be folder admin
        Account account = requiresPermission(FolderPermission.admin(invitation.folder));

        // Set invitation permission was set?
        FolderPermission permission = invitation.getPermission();
        // A permission that names a different folder than the invitation is refused, so an invite
        // cannot grant access elsewhere.
        if (permission != null && !invitation.folder.equals(permission.getFolder())) {
            throw new de.prinonor.powerfolder.security.SecurityException(invitation.folder.getName()
                    + ": invitation permission is on another folder");
        }

        // Folder shall be handed over to the user
        if (permission != null
                && permission.getMode() == AccessMode.OWNER
                && !account.hasPermission(AdminPermission.INSTANCE)
                && !account.hasOwnerPermission(invitation.folder)) {
            // Handing over OWNER access is allowed only for server admins or the current owner of
            // the folder.
            throw new de.prinonor.powerfolder.security.SecurityException(invitation.folder.getName()
                    + ": only the owner hands over ownership");
        }

        // When granting folder admin permission is switched off, such an invitation is dropped
        // with a warning and no exception, so the caller cannot tell it was ignored.
        if (permission instanceof FolderAdminPermission
                && !ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN
                .getValueBoolean(getController())) {
            logWarning("User '" + account.getUsername() + "' tried to set FolderAdminPermission to "
                    + " Folder '" + permission.getFolder().getName() + "'"
                    + " although it is disabled to set FolderAdminPermission");
            return;
        }

        // With server invitations disabled, only server admins may still invite.
        if (!ConfigurationEntry.SERVER_INVITE_ENABLED.getValueBoolean(getController())
                && !account.hasPermission(AdminPermission.INSTANCE)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to send invitation to "
                    + invitation.getRecipient() + ". Not allowed on this server.");
        }

        InvitationSender invitationSender = new InvitationSender(getController(), invitation, account);
        // An unresolvable recipient is refused, and so is an invitation from the caller to their
        // own account.
        Account acc = invitationSender.resolveRecipient();
        if (acc == null) {
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to send invitation to "
                    + invitation.getRecipient());
        }

        if (acc.equals(account)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to invite myself");
        }

        // Send directly or in the background
        if (joinExisting) {
            // joinExisting sends synchronously on the calling thread, so sending errors reach the
            // caller.
            invitationSender.send();
        } else {
            // Otherwise sending runs as an IO task under InvitationTask. Failures then do not
            // reach the caller, and the referral below is stored before sending finishes.
            getController().getIOProvider().startIO(new InvitationTask(account, invitationSender::send));
        }

        // Store inviter account info to have information on reply
        Referral ref = new Referral(acc.getOID());
        // The referral links the recipient's OID to the inviter's OID, so the inviter can be found
        // when the invitation is answered.
        ref.setByOID(account.getOID());
        getDAOProvider().getReferralDAO().store(ref);
    }

    /**
     * Stricter than sendInvitation on one point: the invitation must carry a permission, and it
     * must be for the same folder. OWNER handovers additionally need server admin or owner rights.
     */
    public boolean sendInvitationAllowed(Invitation invitation, boolean joinExisting) {
        if (invitation != null && invitation.folder != null && invitation.getPermission() != null
                && invitation.folder.equals(invitation.getPermission().getFolder())
                && isPermitted(FolderPermission.admin(invitation.folder))) {
            if (invitation.getPermission().getMode() != AccessMode.OWNER) {
                return true;
            }
            Account acc = getAccount();
            return acc.hasPermission(AdminPermission.INSTANCE) || acc.hasOwnerPermission(invitation.folder);
        }
        return false;
    }

    /**
     * Goes through the security manager rather than Account.hasPermission, so the manager's rules
     * apply. Returns false when not logged in.
     */
    private boolean isPermitted(Permission permission) {
        Account acc = getAccount();
        return acc != null && getSecurityManager().hasPermission(acc, permission);
    }

    /**
     * Checks AdminPermission directly on the account. Returns false when not logged in.
     */
    private boolean isAdmin() {
        Account acc = getAccount();
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Deterministic path token: the string goes through a LoginUtil transformation, is UTF-8
     * encoded, hashed with MD5 and rendered in Base58. The same input always gives the same
     * directory name.
     */
    private static String hashForPath(String s) {
        return Base58.encode(Util.md5(LoginUtil.obfuscate(s.toCharArray()).getBytes(
                Convert.UTF8)));
    }

    // Folders ********************************************************************************************************

    /**
     * Removes a folder from the cloud. If deleteFiles is given then the data of
     * the folder on the server is removed as well. POSSIBLE DATA LOSS!!
     */
    @Override
    public void removeFolder(FolderInfo folder, boolean deleteFiles,
            boolean deleteForAll) {
        // Needs delete permission first, then branches on where the folder lives: mounted here,
        // hosted on a reachable cluster server, or hosted by a federated service. Permission
        // cleanup follows when deleteForAll is set.
        Reject.ifNull(folder, "Folder info is null");
        Account account = requiresPermission(FolderPermission.delete(folder));
        FolderRepository repo = getController().getFolderRepository();
        Folder locallyHostedFolder = repo.getFolder(folder);
        ServerInfo federatedServer = null;
        FolderService remoteFolderSrv = null;
        // A remote folder service is set up only for a recorded hosting server that is not a
        // federated service. getRemoteFolderService may still return null for this node or a
        // disconnected one.
        federatedServer = getHostingServer(folder);
        if (federatedServer == null) {
            logFine("Folder not hosted: " + folder);
        } else if (federatedServer.isFederatedService()) {
            logFine("Folder hosted on another service: " + federatedServer + " " +
                folder);
        } else {
            remoteFolderSrv = getRemoteFolderService(federatedServer);
        }

        Runnable archiveTask = null;

        // NEVER allow to delete maintenance folder from the service
        if (getDAOProvider().getMaintenanceFolder().isMaintenanceFolder(locallyHostedFolder)) {
            // Removing the maintenance folder is refused. This check runs after the delete
            // permission check, with locallyHostedFolder possibly null.
            throw new IllegalArgumentException(
                    "It's not allowed to remove the maintenance folder from the server");
        }

        // Any one of these is enough: ownership, the configured delete access mode, or server
        // admin.
        boolean accountAuthorized = account.hasOwnerPermission(folder)
                || account.hasPermission(getDeletePermission(folder))
                || account.hasPermission(AdminPermission.INSTANCE);

        // For calls arriving from another node, the configured delete permission is checked again
        // through the security manager.
        if (!accountAuthorized && getCallSource() != null) {
            // From Server Service
            accountAuthorized = getSecurityManager().hasPermission(account,
                    getDeletePermission(folder));
        }

        logFine(folder + ": " + account
                + " is allowed to delete? " + accountAuthorized + " from "
                + AuthSupport.describeRequester());

        if (accountAuthorized) {

            // Prefer deletion of local mounted folder
            if (locallyHostedFolder != null) {

                logInfo(folder
                        + ": Removing. Delete files? " + deleteFiles + " @ "
                        + locallyHostedFolder.getPhysicalDir()
                        + " deletion triggered by " + account + " from "
                        + AuthSupport.describeRequester());

                // A folder mounted here is only unmounted, with false as second argument. Its
                // data, if deleteFiles is set, is handled by the archive task started at the end.
                repo.removeFolder(locallyHostedFolder, false);
            } else {
                // Remote deletion is triggered only when files are to be deleted. It is forwarded
                // with deleteForAll=false, so the remote side does not redo the permission
                // cleanup.
                if (remoteFolderSrv != null && deleteFiles) {
                    logFine("Triggering remove of folder "
                            + folder.getName() + ". " + "Delete files? true @ "
                            + federatedServer.getNode().getNode(getController(), true)
                            + " deletion triggered by "
                            + account.getUsername() + " from " + AuthSupport.describeRequester());

                    try {
                        // Pauses before the remote call. An interrupt returns at once, skipping
                        // every later step, including permission and settings changes.
                        Thread.sleep(89);
                    } catch (InterruptedException e) {
                        return;
                    }

                    remoteFolderSrv.removeFolder(folder, true, false);

                    // An account whose usage was disabled is enabled again once the folder still
                    // counts against it and QuotaNotifier reports the quota no longer exceeded.
                    if (account.getOSSubscription().isDisabledUsage()) {
                        if (account.getFoldersCharged().contains(folder)
                                && !new QuotaNotifier(getController()).isQuotaExceeded(account)) {

                            account.enable(getController());
                            getDAOProvider().getAccountDAO().store(account);
                        }
                    }
                }
            }

            if (account.getOSSubscription().isDisabledUsage()) {
                // Update SubscriptionInfo
                if (account.getFoldersCharged().contains(folder)
                        && !new QuotaNotifier(getController()).isQuotaExceeded(account)) {

                    account.enable(getController());
                    getDAOProvider().getAccountDAO().store(account);
                }
            }

            // Remove folder settings from config if requested
            if (deleteFiles) {
                // With deleteFiles, the settings record is kept but its base path is cleared. A
                // later dynamic mount then cannot reuse the old location.
                FolderSettings settings = getDAOProvider().getFolderSettingsDAO()
                        .findByFolderId(folder.id);
                if (settings != null) {
                    settings.setBasePath(null);
                    getDAOProvider().getFolderSettingsDAO().store(settings);
                } else {
                    logFine(folder
                            + ": FolderSettings not found while deleting folder");
                }

                // The archive service is used only for a folder mounted here with content deletion
                // enabled. The permission snapshot is captured now, before links and permissions
                // are removed below.
                FolderArchiveService fas = locallyHostedFolder != null
                        && ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                        .getValueBoolean(getController())
                        ? ServerContext.getInstance(getController()).getFolderArchiveService()
                        : null;
                FolderPermissionSnapshot fps = fas != null && fas.isArchiveEnabled() ? FolderPermissionSnapshot
                        .capture(getDAOProvider(), folder)
                        : null;
                // Remove file links of the deleted folder.
                getDAOProvider().getFileLinkDAO().deleteByFolder(folder);

                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS.getValueBoolean(getController())) {
                    // The archive task is only built here and started at the end, after all
                    // permission and settings changes. Archiving errors are logged and swallowed.
                    archiveTask = () -> {
                        if (locallyHostedFolder != null) {
                            try {
                                ServerContext.getInstance(getController()).getFolderArchiveService()
                                        .archiveFolderRecorded(locallyHostedFolder, fps);
                            } catch (Exception e) {
                                // Log, but let it go
                                log.warning("Unable to archive data of "
                                        + locallyHostedFolder + ": " + e);
                            }
                        }
                    };
                }
            }
        }

        // Affected accounts are collected before any revocation, so the federation sync at the end
        // still covers them.
        AccountDAO aDAO = getDAOProvider().getAccountDAO();
        Collection<Account> affectedAccs = aDAO.findByFolder(folder);

        // deleteForAll means different things depending on rights. Admins, organization admins of
        // the folder, holders of the delete permission and owners remove every account's and
        // group's access. Anyone else only gives up their own access.
        if (deleteForAll) {
            // Check for ownership of folder in Organization or special flag
            // "AccountPermission.AdminPermission.INSTANCE"
            FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                    folder.id);
            if (account.hasPermission(AdminPermission.INSTANCE)
                    || (settings != null
                            && settings.getOrganizationOID() != null && account
                            .hasPermission(new OrganizationAdminPermission(
                                    settings.getOrganizationOID())))
                    || account.hasPermission(getDeletePermission(folder)) ||
                    account.hasOwnerPermission(folder)) {

                // Go ahead and remove other references
                for (Account accPers : affectedAccs) {
                    // The permission is read before revoking only so the log shows what was
                    // removed.
                    FolderPermission fp = accPers.getPermissionFor(folder);
                    accPers.revokeAllFolderPermission(folder);
                    logFine("Revoked " + fp + " from " + accPers);
                }
                aDAO.storeAll(affectedAccs
                        .toArray(new Account[0]));

                // Also remove from regular group(s)
                for (Group group : getDAOProvider().getGroupDAO().findWithFolderPermission(folder)) {
                    group.revokeAllFolderPermissions(folder);
                    getDAOProvider().getGroupDAO().store(group);
                    logFine("Revoked access to " + folder + " from group " + group.getName());
                }

                if (settings != null) {
                    // Remove REF folderSettings
                    getDAOProvider().getFolderSettingsDAO().delete(settings);
                    if (isFine()) {
                        logFine("Deleted " + settings);
                    }
                }

                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                    new FederationAccountService(getController()).sendPermissionChange(
                            account, folder, "DELETE");
                }
            } else {
                // Only this user loses permission

                // Don't remove account, only the permission to the folder
                account.revokeAllFolderPermission(folder);
                aDAO.store(account);

                // Notify other network nodes
                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                    new FederationAccountService(getController()).sendPermissionChange(account,
                        folder, AccessMode.NO_ACCESS.toString());
                }

                // In the non-privileged branch the settings are deleted only when the folder is
                // not mounted here, no members remain and settings exist. A DELETE change is then
                // sent to federation peers.
                boolean mountedHere = folder.getFolder(getController()) != null;
                if (!mountedHere &&
                        getDAOProvider().getFolderInfoDAO().countMembers(folder) == 0
                        && settings != null) {

                    // Remove REF folderSettings
                    getDAOProvider().getFolderSettingsDAO().delete(settings);
                    logInfo("Deleted " + settings);
                    if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                        new FederationAccountService(getController())
                            .sendPermissionChange(account, folder, "DELETE");
                    }
                }
            }

            // Remove stored node info of folder
            getDAOProvider().getFolderNodeDAO().deleteByFolder(folder);
        }

        // Started last so archiving works on a folder whose permissions and links are already
        // gone.
        if (archiveTask != null) {
            getController().getIOProvider().startIO(archiveTask);
        }

        // Runs even when deleteForAll is false, so federated servers see the permission state of
        // every account that had the folder.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            // Propagate permission changes to federated servers
            new FederationAccountService(getController()).ensureFolderPermissions(affectedAccs);
        }
    }

    @Override
    public void leaveFolder(FolderInfo folder) {
        // Same path as the non-privileged deleteForAll branch: only the caller's permissions are
        // revoked. Settings are removed when nobody is left and the folder is not mounted here.
        Reject.ifNull(folder, "Folder info is null");
        Account account = requiresPermission(FolderPermission.delete(folder));
        AccountDAO aDAO = getDAOProvider().getAccountDAO();
        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                folder.id);

        // Don't remove account, only the permission to the folder
        account.revokeAllFolderPermission(folder);
        aDAO.store(account);

        // Reset FolderPermissionSnapshot
        new FolderPermissionSnapshot(folder).saveToFolder(getController());

        // Notify other network nodes
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            new FederationAccountService(getController()).sendPermissionChange(account,
                folder, AccessMode.NO_ACCESS.toString());
        }

        // Settings are deleted only if the folder is not mounted here and the member count is
        // zero. A folder still mounted here keeps its settings even with no members left.
        boolean mountedHere = folder.getFolder(getController()) != null;
        if (!mountedHere &&
                getDAOProvider().getFolderInfoDAO().countMembers(folder) == 0) {

            // Remove REF folderSettings
            if (settings != null) {
                getDAOProvider().getFolderSettingsDAO().delete(settings);
                logInfo("Deleted " + settings);

                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                        .getValueBoolean(getController())) {
                    new FederationAccountService(getController())
                            .sendPermissionChange(account, folder,
                                    "DELETE");
                }
            }
        }
    }

    /**
     * Replicates a folder onto this server.
     * <p>
     * CAREFUL: THIS MAY TRIGGER AN ON-DISC FOLDER CREATION!!
     *
     * @param foInfo   the folder.
     * @param archived recycle bin versions
     * @param encrypt  encrypted folder
     */
    @Override
    public void replicateFolder(FolderInfo foInfo, int archived, boolean encrypt) {
        // Replication creates the folder on disk here. It is refused under dynamic mounting, needs
        // a server admin, and the folder must have stored settings.
        Reject.ifNull(foInfo, "Folder is null");
        Reject.ifTrue(ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()),
                "Replication of folders disallowed with "
                        + ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getConfigKey() + "=true");
        // Only server admins
        requiredAdminPermission();

        FolderSettings folderSetting = getDAOProvider().getFolderSettingsDAO().findByFolderId(foInfo.id);
        Reject.ifNull(folderSetting, "Folder not found");

        SyncProfile syncProfile;
        // The stored sync profile is used when present, otherwise the server default.
        if (StringUtils.isNotBlank(folderSetting.getSyncProfile())) {
            syncProfile = SyncProfile
                    .getSyncProfileByFieldList(folderSetting.getSyncProfile());
        } else {
            syncProfile = SyncProfile.getDefault(getController());
        }

        // The folder's owner decides the target location, so replication cannot proceed without a
        // recorded owner.
        Account acc = getDAOProvider().getAccountDAO().findOwnerOfFolder(foInfo);
        if (acc == null) {
            logWarning(foInfo
                    + ": Unable to replicate to this server. No owner found.");
            throw new IllegalStateException(foInfo
                    + ": Unable to replicate to this server. No owner found.");
        }

        // Uses the same location rules as createFolder for the owner, with the requested
        // encryption suffix.
        Path targetDirectory = resolveTargetDirectory(getController(), acc, foInfo, encrypt);

        de.prinonor.powerfolder.disk.FolderSettings fs = new de.prinonor.powerfolder.disk.FolderSettings(
                targetDirectory, syncProfile, archived);

        Folder folder = getController().getFolderRepository().createFolder(foInfo,
                fs);
        // The calling member is used only for the nickname in the log line.
        Member callSource = ServiceRegistry.getCurrentMember();
        logInfo(folder + ": Successfully setup replication triggered by "
                + callSource.getNick() + " (encrypted=" + encrypt + ") @ "
                + folder.getLocalBase().toAbsolutePath());
    }

    /**
     * Only remote calls qualify: the calling member must be a server of this cluster and the
     * account must be a server admin. A local call without a call source is refused.
     */
    public boolean replicateFolderAllowed(FolderInfo foInfo, int archived, boolean encrypt) {
        Member callSource = getCallSource();
        if (callSource != null) {
            if (!ClusterServerBalancer.isServerMember(getController(), callSource)) {
                return false;
            }
            if (!isAdmin()) {
                return false;
            }
            return true;
        }
        return false;
    }

    private FolderPermission getDeletePermission(FolderInfo folderInfo) {
        // The access mode needed to delete is read from configuration. AccessMode.fromString falls
        // back to the entry's default value.
        return FolderPermission.get(folderInfo, AccessMode.fromString(
                ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getValue(getController()),
                ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getDefaultValue()));
    }

    /**
     * @param folder
     * @return the sync profile of a folder
     */
    @Override
    public SyncProfile getSyncProfile(FolderInfo folder) {
        // A mounted folder reports its live profile. Otherwise the stored field list is parsed, a
        // stored null gives null, and missing settings throw IllegalStateException.
        Reject.ifNull(folder, "Folder info is null");
        requiresPermission(FolderPermission.read(folder));

        Folder locallyMountedFolder = getController().getFolderRepository().getFolder(folder);
        if (locallyMountedFolder != null) {
            return locallyMountedFolder.getSyncProfile();
        }

        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                folder.getId());
        if (settings != null) {
            if (settings.getSyncProfile() != null) {
                return SyncProfile.getSyncProfileByFieldList(settings.getSyncProfile());
            }
            return null;
        } else {
            throw new IllegalStateException(folder
                    + ": Unable to get sync profile. Folder not found on this server.");
        }
    }

    public boolean getSyncProfileAllowed(FolderInfo folder) {
        return folder != null && isPermitted(FolderPermission.read(folder));
    }

    public boolean setSyncProfileAllowed(FolderInfo folder, SyncProfile syncProfile) {
        return folder != null && isPermitted(FolderPermission.admin(folder));
    }

    @Override
    public void setSyncProfile(FolderInfo folder, SyncProfile syncProfile) {
        // Only folders mounted here can change profile. An equal profile is a no-op that skips
        // logging and setSyncProfile.
        Reject.ifNull(folder, "Folder info is null");
        requiresPermission(FolderPermission.admin(folder));
        Folder locallyMountedFolder = getController().getFolderRepository().getFolder(folder);
        if (locallyMountedFolder == null) {
            throw new RuntimeException(
                    "Folder not found: " + folder.getLocalizedName());
        }
        if (locallyMountedFolder.getSyncProfile().equals(syncProfile)) {
            return;
        }
        logInfo(locallyMountedFolder + ": Setting sync profile to " + syncProfile);
        locallyMountedFolder.setSyncProfile(syncProfile);
    }

    @Override
    public void setSyncProfileOfAllFolders(SyncProfile profile) {
        // Applies the profile to every mounted folder except the maintenance folder. The config is
        // saved only if at least one folder changed.
        Reject.ifNull(profile, "profile is null");
        requiredAdminPermission();
        int configChanged = 0;

        for (Folder folder1 : getController().getFolderRepository().getFolders()) {
            if (getDAOProvider().getMaintenanceFolder().isMaintenanceFolder(folder1)) {
                continue;
            }
            folder1.setSyncProfile(profile);
            configChanged++;
        }
        logInfo("Changed sync profile for " + configChanged + " folder to " + profile);
        if (configChanged > 0) {
            getController().saveConfig();
        }
    }

    public boolean setSyncProfileOfAllFoldersAllowed(SyncProfile profile) {
        return isAdmin();
    }

    @Override
    public void setDefaultSynchronizedFolder(FolderInfo folder) {
        // The folder is stored on the account first; SecurityService is then asked for the
        // caller's permission on it so the folder can be downloaded via the web client.
        Account acc1 = requiresLogin();
        acc1.setDefaultSynchronizedFolder(folder);
        getDAOProvider().getAccountDAO().store(acc1);

        // Make sure account is allowed to download that folder via webclient
        SecurityService service = getService(SecurityService.class);
        service.obtainFolderPermission(folder);
    }

    /**
     * Readable folders pass, and so does any folder without settings on this server.
     */
    public boolean setDefaultSynchronizedFolderAllowed(FolderInfo folder) {
        if (folder == null) {
            return false;
        }
        if (getAccount() == null) {
            return false;
        }
        // Allow all folders not yet existing on this server
        return isPermitted(FolderPermission.read(folder))
                || getDAOProvider().getFolderSettingsDAO().findByFolderId(folder.getId()) == null;
    }

    public boolean getHostingServersAllowed(FolderInfo... folders) {
        // Server nodes pass always. Accounts pass only with a non-null array; unreadable entries
        // are filtered later rather than refused.
        return callFromServerNode()
                || (getAccount() != null && folders != null);
    }

    /**
     * Drops null entries and folders the account cannot read. Without an account or with a null
     * array the result is empty.
     */
    FolderInfo[] filterReadableFolders(FolderInfo... folders) {
        Account acc = getAccount();
        if (acc != null && folders != null) {
            return Arrays.stream(folders)
                    .filter(folderInfo -> folderInfo != null && acc.hasReadPermissions(folderInfo))
                    .toArray(FolderInfo[]::new);
        } else {
            return new FolderInfo[0];
        }
    }

    /**
     * Returns the list of interconnected working hosting servers.
     * <p>
     * When only one server is found within the cluster: the next in the
     * caching list is taken.
     * <p>
     *
     * @param folders folders those files shall be transfered
     * @return list of nodes that maybe hosting the folders
     */
    @Override
    public Collection<MemberInfo> getHostingServers(FolderInfo... folders) {
        // Collects candidates from the account's cluster server, the stored settings of each
        // folder, and connected server members of folders mounted here. Duplicates collapse
        // because the result is a HashSet.
        if (!getHostingServersAllowed(folders)) {
            throw new NotAuthorizedException();
        }

        Collection<MemberInfo> hostingServers = new HashSet<>();
        Account acc = getAccount();
        // The account's own server counts only if it is a cluster server.
        MemberInfo interClusterServer = acc != null && acc.getServer() != null &&
                acc.getServer().isClusterServer() ? acc.getServer().getNode() : null;

        // First try the settings of the user account
        if (interClusterServer != null) {
            hostingServers.add(interClusterServer);
        }

        // Without folders, the calling member's last folder list is used. That list may also be
        // missing, which leads to the early return below.
        if (folders == null) {
            if (ServiceRegistry.getCurrentMember() != null) {
                FolderList fl = ServiceRegistry.getCurrentMember()
                        .getLastFolderList();
                folders = fl != null ? fl.folders : null;
            }
        } else {
            // Only non-server callers are filtered to readable folders; server nodes may ask about
            // any folder.
            if (!callFromServerNode()) {// Security
                folders = filterReadableFolders(folders);
            }
        }

        // With no folders, the result is the account's server, if any, plus possibly one cached
        // server.
        if (folders == null || folders.length == 0) {
            return addNextCacheServer(hostingServers);
        }

        // Find other hosting servers using server folder settings.
        String[] folderIds = new String[folders.length];
        for (int i = 0; i < folderIds.length; i++) {
            folderIds[i] = folders[i].id;
        }

        // get servers from hosted folders
        Collection<FolderSettings> folderSettings = getDAOProvider()
                .getFolderSettingsDAO().findByIds(folderIds);
        for (FolderSettings folderSetting : folderSettings) {
            // A folder's recorded server is added only if it is a cluster server.
            if (folderSetting.getServer() != null
                    && folderSetting.getServer().isClusterServer()) {
                hostingServers.add(folderSetting.getServer().getNode());
            }
            // Also check for nodes not federated to a hoster node
            Folder locallyHostedFolder = getController().getFolderRepository().getFolder(
                    folderSetting.getFolder());
            // For folders mounted here, every connected member that is a server is added as well,
            // even one not recorded in the settings.
            if (locallyHostedFolder != null) {
                for (Member member : locallyHostedFolder.getConnectedMembers()) {
                    if (member.isServer()) {
                        hostingServers.add(member.getInfo());
                    }
                }
            }
        }
        return addNextCacheServer(hostingServers);
    }

    /** Adds the next cached server if only one server was found. */
    private Collection<MemberInfo> addNextCacheServer(Collection<MemberInfo> currentServers) {
        // Only a result of exactly one server is extended. With cache [A, B, C], a result {B}
        // gains C and {C} wraps around to A. A server missing from the cache gives index -1, which
        // becomes 0 and adds A.
        try {
            if (currentServers.size() != 1) {
                return currentServers;
            }
            MemberInfo first = currentServers.iterator().next();
            synchronized (hostingServerCache) {
                if (!hostingServerCache.isEmpty()) {
                    int ix = hostingServerCache.indexOf(first);
                    ix++;
                    if (ix >= hostingServerCache.size()) {
                        ix = 0;
                    }
                    // Exceptions are logged and the collection is returned as it stands, so lookup
                    // failures never fail the call.
                    currentServers.add(hostingServerCache.get(ix));
                }
            }
        } catch (Exception e) {
            logSevere("Exception while returnHostingServers: " + e, e);
        }
        return currentServers;
    }

    public boolean hasDeletedContentsAllowed(FolderInfo info) {
        // Server nodes pass; accounts need read permission or server admin rights.
        if (callFromServerNode()) {
            return true;
        }

        Account acc = getAccount();
        return acc != null && info != null
                && (acc.hasPermission(FolderPermission.read(info)) ||
                acc.hasPermission(AdminPermission.INSTANCE));
    }

    /**
     * @param foInfo
     * @return true if any files of that folder are in the recycle bin.
     */
    @Override
    public boolean hasDeletedContents(FolderInfo foInfo) {
        // Returns false when the folder is not on this service or not mounted. Otherwise returns
        // true at the first deleted file that still has an archived version.
        Reject.ifNull(foInfo, "FolderInfo");
        // Must login and be allowed to read
        Account acc = requiresLogin();
        // Read permission or server admin is required; anything else throws the application's
        // SecurityException.
        if (!acc.hasPermission(FolderPermission.read(foInfo))
                && !acc.hasPermission(AdminPermission.INSTANCE)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " + acc.getUsername()
                    + " to " + foInfo);
        }

        if (!isHostedOnService(foInfo)) {
            return false;
        }

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            logWarning(foInfo + " not found on this server. Requested by " +
                    getAccount().getUsername());
            return false;
        }

        // Check for deleted files
        for (FileInfo fi : folder.getKnownFiles()) {
            if (!fi.isDeleted()) {
                continue;
            }
            if (!folder.getFileArchiver().hasArchivedFileInfo(fi)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a collection of available archived versions of a file.
     *
     * @param fInfo
     * @return list of available archived versions meta info
     */
    @Override
    public List<FileInfo> getArchivedFilesInfos(FileInfo fInfo) {
        // Needs read permission on the file's folder. A folder not mounted here fails through
        // Reject rather than returning an empty list.
        Reject.ifNull(fInfo, "FileInfo");

        requiresPermission(FolderPermission.read(fInfo.getFolderInfo()));

        Reject.ifNull(fInfo, "FileInfo");
        FolderRepository repo = getController().getFolderRepository();
        Folder folder = fInfo.getFolder(repo);
        Reject.ifNull(folder, "Unable to retrieve versions for file. Folder not found. "
                + fInfo.toDetailString());
        return folder.getFileArchiver().getArchivedFilesInfos(fInfo);
    }

    public boolean getArchivedFilesInfosAllowed(FileInfo fInfo) {
        return fInfo != null && fInfo.getFolderInfo() != null && isPermitted(FolderPermission.read(fInfo
                .getFolderInfo()));
    }

    public boolean restoreAllowed(FileInfo fInfo, boolean restoreTo) {
        // The boolean is not used; this variant checks as if no new target name were given.
        return restoreAllowed(fInfo, (String) null);
    }

    public boolean restoreAllowed(FileInfo fInfo, String restoreTo) {
        // Refuses a target inside the system directory. Otherwise the source name and any
        // non-blank target must be safe relative names, and the caller needs READ_WRITE on the
        // folder.
        if (refuseSystemPath(restoreTo)) {
            return false;
        }
        return fInfo != null && fInfo.getFolderInfo() != null &&
                isAllowedRelativeName(fInfo.getRelativeName()) &&
                (StringUtils.isBlank(restoreTo) || isAllowedRelativeName(restoreTo)) &&
                isPermitted(FolderPermission.get(fInfo.getFolderInfo(), AccessMode.READ_WRITE));
    }

    /**
     * The name must pass FileInfo.isSafeRelativeName, and no path segment split on "/" or "\" may
     * equal the system subdirectory name, ignoring case. Blank names fail.
     */
    private static boolean isAllowedRelativeName(String name) {
        if (StringUtils.isBlank(name) || !FileInfo.isSafeRelativeName(name)) {
            return false;
        }
        for (String dirLevel : name.split("[/\\\\]")) {
            if (Constants.POWERFOLDER_SYSTEM_SUBDIR.equalsIgnoreCase(dirLevel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Restore a file from the archive dir.
     *
     * @param fInfo           the file, containing the version.
     * @param fileNameAddDate if false, restore to a new name containing the version
     * @return the restored file info
     */
    @Deprecated
    @Override
    public FileInfo restore(FileInfo fInfo, boolean fileNameAddDate) throws IOException {
        // When fileNameAddDate is false, "_K_" and the version are inserted before the last dot.
        // Version 3 of "report.pdf" becomes "report_K_3.pdf", and "README" becomes "README_K_3".
        // Otherwise the file is restored in place.
        String targetKeepName = null;
        if (!fileNameAddDate) {
            // Add a _K_ to the filename (K = kept)
            int idx = fInfo.getFilenameOnly().lastIndexOf('.');
            if (idx < 0) {
                idx = fInfo.getFilenameOnly().length();
            }
            String keepFileName = fInfo.getFilenameOnly().substring(0, idx) + "_K_" +
                    fInfo.getVersion() + fInfo.getFilenameOnly().substring(idx);

            // The new name is formed by replacing the filename inside the relative path with the
            // kept name.
            targetKeepName = fInfo.getRelativeName().replace(fInfo.getFilenameOnly(), keepFileName);
        }

        return restore(fInfo, targetKeepName);
    }

    /**
     * Restore a file from the archive dir.
     *
     * @param fInfo         the file, containing the version.
     * @param restoreToName if not null, relative name to restore the given file to
     * @return the successfully restored file info or null if the folder was not found
     * @throws IOException if the file could not be restored from the archive
     */
    @Override
    public FileInfo restore(FileInfo fInfo, String restoreToName) throws IOException {
        // Checks run in order: system path, READ_WRITE permission, name safety, then target and
        // source checks in the folder. Afterwards the archiver restores and the result is
        // rescanned.
        Reject.ifNull(fInfo, "FileInfo");
        if (refuseSystemPath(restoreToName) || refuseSystemPath(fInfo.getRelativeName())) {
            throw new de.prinonor.powerfolder.security.SecurityException(fInfo.getFolderInfo()
                    + ": Restore into the system directory refused");
        }

        Account acc = requiresPermission(FolderPermission.get(fInfo.getFolderInfo(), AccessMode.READ_WRITE));
        FolderInfo folderInfo = fInfo.getFolderInfo();
        if (!isAllowedRelativeName(fInfo.getRelativeName())
                || StringUtils.isNotBlank(restoreToName)
                && !isAllowedRelativeName(restoreToName)) {
            logWarning(folderInfo + ": Restore by " + acc +
                    " refused, name outside of the folder: " + fInfo.getRelativeName()
                    + (StringUtils.isNotBlank(restoreToName)
                    ? " to " + restoreToName : ""));
            throw new de.prinonor.powerfolder.security.SecurityException("Restore not allowed");
        }

        Folder folder = fInfo.getFolder(getController().getFolderRepository());
        if (folder == null) {
            logWarning("Unable to restore " + fInfo.toDetailString()
                    + ". Folder not found.");
            return null;
        }

        // A non-blank target that differs from the source name counts as a restore under a new
        // name. Naming the same path counts as in place.
        boolean restoringToNewName =
            StringUtils.isNotBlank(restoreToName)
                && !fInfo.getRelativeName().equals(restoreToName);
        Path targetLocation;
        try {
            FileInfo target;
            // For a new name a FileInfo is looked up for the target path. Java's SecurityException
            // or IllegalArgumentException from the checks is turned into the application's
            // SecurityException.
            if (restoringToNewName) {
                target = FileInfoFactory.lookupInstance(fInfo.getFolderInfo(), restoreToName);
            } else {
                target = fInfo;
            }
            targetLocation = folder.getDiskFile(target);
            folder.checkRestoreTarget(targetLocation);
        } catch (SecurityException | IllegalArgumentException ex) {
            logWarning(folder + ": Restore by " + acc + " of " + fInfo.toDetailString() +
                    " refused. " + ex.getMessage());
            throw new de.prinonor.powerfolder.security.SecurityException("Restore not allowed");
        }
        try {
            // A source the folder refuses is reported as an IOException saying the file is not in
            // the archive.
            folder.checkRestoreSource(fInfo);
        } catch (SecurityException ex) {
            logWarning(folder + ": Restore by " + acc +
                    " refused. " + ex.getMessage());
            throw new IOException("Unable to restore file " + fInfo.getRelativeName() +
                    ". Not found in archive");
        }
        // The current local file is passed to the archiver only for in-place restores, because a
        // new name has no local counterpart.
        FileInfo local = restoringToNewName ? null : folder.getFile(fInfo);
        if (!folder.getFileArchiver().restore(fInfo, local, targetLocation)) {
            throw new IOException("Unable to restore file " + fInfo.toDetailString() +
                    ". Not found in archive");
        }
        FileInfo result;
        // In place, the file is rescanned and its fresh entry returned.
        if (!restoringToNewName) {
            folder.scanChangedFile(fInfo);
            result = folder.getFile(fInfo);
        } else {
            // Under a new name, a new FileInfo keeps the source's OID, hashes and tags. It records
            // the calling member and a valid account as creator where available.
            MemberInfo memberInfo = getCallSource() != null ? getCallSource().getInfo() : null;
            Account a = getAccount();
            AccountInfo createdBy = a != null && a.isValid() ? a.createInfo() : null;
            FileInfo target = FileInfoFactory.newFile(folder, targetLocation, fInfo.getOID(),
                    memberInfo, createdBy, fInfo.getHashes(), false, fInfo.getTags());
            folder.scanChangedFile(target);
            result = folder.getFile(target);
        }
        // Parent directories are rescanned so the restored file's directories appear in the
        // folder.
        folder.scanAllParentDirectories(result);
        logInfo(folder + ": " + acc + " restored version "
            + fInfo.getVersion() + " of " + fInfo.getRelativeName() + " to " + targetLocation);
        return result;
    }

    @Override
    public void setArchiveMode(final FolderInfo foInfo, final int versions) {
        // Requires folder admin and a mounted folder. Archive maintenance is started in the
        // background only when the version count actually changes.
        requiresPermission(FolderPermission.admin(foInfo));
        final Folder folder = foInfo.getFolder(getController());
        Reject.ifNull(folder, "Unable to set archive setting. Folder not found. " + foInfo);
        int oldVersions = folder.getFileArchiver().getVersionsPerFile();
        folder.setArchiveVersions(versions);
        if (oldVersions != versions) {
            getController().getIOProvider().startIO(new Runnable() {

                @Override
                public void run() {
                    folder.getFileArchiver().maintain();
                }
            });
        }
    }

    public boolean setArchiveModeAllowed(FolderInfo foInfo, int versions) {
        return foInfo != null && isPermitted(FolderPermission.admin(foInfo));
    }

    @Override
    public void setArchiveMode(FolderInfo foInfo, ArchiveMode archiveMode, int versions) {
        // PRO FILE ARCHIVER has no archive mode
        setArchiveMode(foInfo, versions);
    }

    public boolean setArchiveModeAllowed(FolderInfo foInfo, ArchiveMode archiveMode, int versionsPerFile) {
        // PRO FILE ARCHIVER has no archive mode
        return setArchiveModeAllowed(foInfo, versionsPerFile);
    }

    @Override
    public ArchiveMode getArchiveMode(FolderInfo foInfo) {
        // PRO FILE ARCHIVER has no archive mode
        return ArchiveMode.FULL_BACKUP;
    }

    public boolean getArchiveModeAllowed(FolderInfo foInfo) {
        // PRO FILE ARCHIVER has no archive mode
        return getAccount() != null;
    }

    public boolean getVersionsPerFileAllowed(FolderInfo foInfo) {
        return foInfo != null && isPermitted(FolderPermission.read(foInfo));
    }

    @Override
    public int getVersionsPerFile(FolderInfo foInfo) {
        // A mounted folder reports its archiver's setting, otherwise the stored settings are used.
        // Without either, IllegalStateException is thrown.
        requiresPermission(FolderPermission.read(foInfo));
        Folder folder = foInfo.getFolder(getController());

        if (folder != null) {
            return folder.getFileArchiver().getVersionsPerFile();
        }

        FolderSettings settings = getDAOProvider().getFolderSettingsDAO()
                .findByFolderId(foInfo.getId());
        if (settings != null) {
            return settings.getArchiveVersions();
        }
        // Folder not hosted here.
        throw new IllegalStateException(foInfo
                + ": Unable to get versions setting. Folder not found on this server.");
    }

    /**
     * Purges the whole archive history of a folder. ATTENTION: Also available
     * for the administrator. DO NOT open up for functionality for all users!
     *
     * @param foInfo
     * @return true if succeeded.
     */
    @Override
    public boolean purgeArchive(FolderInfo foInfo) {
        // Folder admin is required. A folder mounted here is purged locally, and usage is
        // recomputed for both the caller and the owner.
        Account acc = requiresPermission(FolderPermission.admin(foInfo));

        Folder folder = foInfo.getFolder(getController());
        // A folder not mounted here is forwarded to its hosting cluster server when one is
        // reachable. Federated and unknown folders are only logged, and the method still returns
        // true.
        if (folder == null) {
            // Folder not hosted here?? Use remote service.
            ServerInfo federatedServer = getHostingServer(foInfo);
            if (federatedServer == null) {
                logWarning("Folder not found: " + foInfo.getName() + "/" + foInfo.getId());
            } else if (federatedServer.isFederatedService()) {
                logInfo("Not purging version history of federation folder " + foInfo.getLocalizedName()
                        + " @ hosted server " + federatedServer);
            } else {
                FolderService remoteFolderSrv = getRemoteFolderService(federatedServer);
                if (remoteFolderSrv != null) {
                    remoteFolderSrv.purgeArchive(foInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting server "
                            + federatedServer.getName() + " not connected.");
                }
            }
            return true;
        }

        try {
            folder.getFileArchiver().purge(folder, acc);
            new UsageUpdater(getController()).update(acc);

            // Update usage status of folder owner
            Account owner = getDAOProvider().getAccountDAO().findOwnerOfFolder(folder.getInfo());
            if (owner != null) {
                new UsageUpdater(getController()).update(owner);
            }

            // Returns false only when the local purge throws IOException.
            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + foInfo + ". " + e, e);
            return false;
        }

    }

    public boolean purgeArchiveAllowed(FolderInfo foInfo) {
        return foInfo != null && isPermitted(FolderPermission.admin(foInfo));
    }

    @Override
    public boolean purgeFromArchive(FileInfo fInfo) {
        // Works like purgeArchive for a single file: forwarded when hosted elsewhere, otherwise
        // purged locally with usage recomputed for the caller and the owner.
        Account acc = requiresPermission(FolderPermission.admin(fInfo.getFolderInfo()));

        Folder folder = fInfo.getFolderInfo().getFolder(getController());
        if (folder == null) {
            // Folder not hosted here?? Use remote service.
            ServerInfo federatedServer = getHostingServer(fInfo.getFolderInfo());
            if (federatedServer == null) {
                logWarning("Folder not found: " + fInfo.getFolderInfo().getName() + "/" + fInfo.getFolderInfo().getId());
            } else if (federatedServer.isFederatedService()) {
                logInfo("Not purging version history of federation folder " + fInfo.getFolderInfo().getLocalizedName()
                        + " @ hosted server " + federatedServer);
            } else {
                FolderService remoteFolderSrv = getRemoteFolderService(federatedServer);
                if (remoteFolderSrv != null) {
                    remoteFolderSrv.purgeFromArchive(fInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting server "
                            + federatedServer.getName() + " not connected.");
                }
            }
            return true;
        }

        try {
            folder.getFileArchiver().purge(fInfo, folder, acc);
            new UsageUpdater(getController()).update(acc);

            // Update usage status of folder owner
            Account owner = getDAOProvider().getAccountDAO().findOwnerOfFolder(folder.getInfo());
            if (owner != null) {
                new UsageUpdater(getController()).update(owner);
            }

            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + fInfo + ". " + e, e);
            return false;
        }
    }

    public boolean purgeFromArchiveAllowed(FileInfo fInfo) {
        return fInfo != null && fInfo.getFolderInfo() != null && isPermitted(FolderPermission.admin(fInfo.getFolderInfo()));
    }

    @Override
    public String prepareFileLink(FolderInfo foInfo, String foldername, String description,
                                  char[] downloadPassword, Date expire) {
        // Creates a new subdirectory in a folder that has an upload form and makes a file link for
        // it. The link carries upload rights when the server enables them, plus an optional
        // password and expiry.
        if (!prepareFileLinkAllowed(foInfo, foldername, description, downloadPassword, expire)) {
            throw new NotAuthorizedException();
        }

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            logSevere("Can't get Folder for " + foInfo.getName()
                    + " to create FileLink for public upload.");
            return null;
        }

        Date expiryUploadForm = getUploadFormExpiry(folder);
        // An expiry at or before now refuses the call. An unreadable upload form gives the epoch
        // date, so it is refused too.
        if (expiryUploadForm != null && !expiryUploadForm.after(new Date())) {
            logWarning(foInfo + ": Upload form expired, no upload link for "
                    + getCallSource());
            throw new NotAuthorizedException();
        }

        // Use earliest expiry
        if (expiryUploadForm != null) {
            // The earlier of the two dates wins. For example, a requested expiry in 30 days with a
            // form expiring in 10 days gives a link expiring in 10 days, and no requested expiry
            // also takes the form's date.
            if (expire == null || expire.after(expiryUploadForm)) {
                expire = expiryUploadForm;
            }
        }

        // prepare folder for new files link
        String sanitizedFolderName = PathUtils
            .removeInvalidFilenameChars(foldername.trim())
            + " (" + IdGenerator.makeId() + ")";
        // The directory name is the sanitized, trimmed name plus a generated id in parentheses,
        // for example "Uploads (id)", so repeated names do not clash.
        Path preparedTargetDirectory = PathUtils
                .createEmptyDirectory(folder.getLocalBase().resolve(sanitizedFolderName));

        // The true flag creates a directory entry, owned by this node's own member and with no
        // account as creator.
        FileInfo newFilesFileInfo = FileInfoFactory.newFile(folder, preparedTargetDirectory, null,
                getController().getMySelf().getInfo(), null, null, true, null);

        // Create file link and store to DAO
        FileLink fileLink = getOrCreateFileLink(newFilesFileInfo, null, true);
        // A null or empty password array leaves the link without a password.
        if (downloadPassword != null && downloadPassword.length != 0) {
            fileLink.setPassword(new String(downloadPassword));
        }
        if (expire != null) {
            fileLink.setExpirationDate(expire);
        }
        getDAOProvider().getFileLinkDAO().store(fileLink);
        // Rescanning the new directory makes it appear in the folder's known files.
        folder.scanChangedFile((DirectoryInfo) newFilesFileInfo);

        return fileLink.getId();
    }

    public boolean prepareFileLinkAllowed(FolderInfo foInfo, String foldername, String description,
                                          char[] downloadPassword, Date expire) {
        // Needs a non-system name and an existing upload form. Remote non-server callers also need
        // read-write access, while local calls and server nodes pass without an account check.
        if (foInfo != null && !refuseSystemPath(foldername)
            && hasUploadForm(foInfo)) {
            if (getCallSource() != null && !callFromServerNode()) {
                Account account = getAccount();
                return account != null && getSecurityManager().hasPermission(account, FolderPermission
                        .readWrite(foInfo));
            }
            return true;
        }
        return false;
    }

    private Date getUploadFormExpiry(Folder folder) {
        try {
            // Reads "expiration_date" from the form's metadata. A form without that key gives
            // null, meaning no expiry.
            JSONObject rule = FileLinkAPIServlet.getUploadFormMetaData(folder);
            Instant expire = rule.has("expiration_date") ? DateUtil
                    .parseISODateTimeToInstant(String.valueOf(rule
                    .get("expiration_date")))
                    : null;
            return expire != null ? Date.from(expire) : null;
        } catch (Exception e) {
            logWarning(folder + ": Upload form unreadable. " + e);
            // On any error the epoch (time 0) is returned. It lies in the past, so prepareFileLink
            // treats the form as expired and refuses the link.
            return new Date(0);
        }
    }

    private boolean refuseSystemPath(String name) {
        // Names outside the system directory pass. A refused name is logged with control
        // characters replaced by "?", to keep log lines intact.
        if (!PathUtils.isInSystemSubDir(name)) {
            return false;
        }

        Account acc = getAccount();
        logWarning(name.replaceAll("\\p{Cntrl}", "?") + ": Refused for "
                + (acc != null ? acc.getUsername() : "none")
                + ", names the system directory");
        return true;
    }

    private boolean hasUploadForm(FolderInfo foInfo) {
        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            return false;
        }
        // A folder has an upload form when "lp" + folder id + ".json" exists in its system
        // subdirectory. getUploadForm and storeUploadForm use the same file.
        Path formPath = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
        return Files.exists(formPath);
    }

    @Override
    public boolean isEncrypted(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        // Admins only. A folder not mounted here is reported as encrypted.
        requiredAdminPermission();

        Folder folder = getController().getFolderRepository().getFolder(folderInfo);
        if (folder == null) {
            return true;
        }
        return EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase());
    }

    public boolean isEncryptedAllowed(FolderInfo folderInfo) {
        return isAdmin();
    }

    @Override
    public boolean encrypt(FolderInfo foInfo, Account account) {
        // Admin only, and the server must have encrypted storage activated. The target is the
        // folder's regular directory name with ".crypto" under the repository base or the
        // account's sticky base.
        if (!encryptAllowed(foInfo, account)) {
            throw new NotAuthorizedException();
        }

        Reject.ifNull(foInfo, "FolderInfo");
        Reject.ifNull(account, "Account");
        Reject.ifFalse(EncryptedFileSystemUtils.isEncryptionActivated(getController()),
                "Encrypted storage must be activated on the server");

        FolderRepository folderrepo = getController().getFolderRepository();
        Path foldersBasedir = folderrepo.getFoldersBasedir();

        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())
                && StringUtils.isNotBlank(account.getBasePath())) {
            // Force usage of base path
            foldersBasedir = Paths.get(account.getBasePath());
        }

        Folder sourceFolder = folderrepo.getFolder(foInfo);
        if (sourceFolder == null) {
            logWarning("Failed to get folder " + foInfo.getName() + " from user "
                    + account.getUsername() + " for migration to encrypted vault.");
            return false;
        }

        FolderInfo folderInfo = sourceFolder.getInfo();
        // A folder that is already a crypto instance needs nothing and returns false.
        if (EncryptedFileSystemUtils
                .isCryptoInstance(sourceFolder.getLocalBase())) {
            logInfo("Folder " + folderInfo.getName()
                    + " is already encrypted. No action needed here.");
            return false;
        }

        Path targetDir = null;
        try {
            targetDir = java.nio.file.Paths.get(foldersBasedir.resolve(
                    getFolderDirName(getController(), account, folderInfo)).toString()
                    + ".crypto");
            // An existing non-empty target refuses migration; a missing target is created first.
            if (Files.exists(targetDir) && !PathUtils.isEmptyDir(targetDir)) {
                logWarning("Not encrypting folder " + sourceFolder.getLocalizedName()
                        + ". The directory " + targetDir + " already exists.");
                return false;
            }

            if (Files.notExists(targetDir)) {
                Files.createDirectories(targetDir);
            }

            Path cryptoPath = EncryptedFileSystemUtils.getEncryptedFileSystem(
                    getController(), targetDir);
            // An IllegalStateException here is not caught by the IOException handler below, so it
            // reaches the caller.
            if (!EncryptedFileSystemUtils.isCryptoInstance(cryptoPath)) {
                throw new IllegalStateException();
            }

            // moveFolder runs its own admin check before the data is moved.
            moveFolder(sourceFolder, cryptoPath);
            return true;
        } catch (IOException e) {
            logSevere("Failed to encrypt folder " + folderInfo.getName() + "!"
                    + " NOT moving from " + sourceFolder.getLocalBase().toString()
                    + " to " + targetDir + " for migration to encrypted vault.");
            return false;
        }
    }

    public boolean encryptAllowed(FolderInfo foInfo, Account account) {
        Account acc = getAccount();
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * @param folderInfo
     * @return if the folder is currently hosted in this node
     */
    @Override
    public boolean isHostedOnThisServer(FolderInfo folderInfo) {
        // "On this server" means mounted in this node's repository.
        Reject.ifNull(folderInfo, "FolderInfo");
        if (!isHostedOnThisServerAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isMountedHere(folderInfo);
    }

    /**
     * @param folderInfo
     * @return true if the folder is just defined within this service
     */
    @Override
    public boolean isHostedOnThisService(FolderInfo folderInfo) {
        // "On this service" means mounted here or recorded as mounted, and not marked as hosted on
        // another server.
        Reject.ifNull(folderInfo, "FolderInfo");
        if (!isHostedOnThisServiceAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isHostedOnService(folderInfo);
    }

    /**
     * @param folderInfo
     * @return true if the folder is part of a configured federated server
     */
    @Override
    public boolean isHostedInFederation(FolderInfo folderInfo) {
        // Reports what the settings DAO records as hosted, the same flag that isFolderOnService
        // excludes.
        Reject.ifNull(folderInfo, "FolderInfo");
        if (!isHostedInFederationAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isFederated(folderInfo);
    }

    /**
     * @param folderInfo
     * @return true if the folder is in this cloud, either local or federated
     */
    @Override
    public boolean isHostedInCloud(FolderInfo folderInfo) {
        // "In cloud" means mounted here or recorded as mounted, whatever the hosted flag says.
        Reject.ifNull(folderInfo, "FolderInfo");
        if (!isHostedInCloudAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isCloudHosted(folderInfo);
    }

    public boolean isHostedOnThisServerAllowed(FolderInfo folderInfo) {
        // All four hosting queries share isReadable.
        return isReadable(folderInfo);
    }

    public boolean isHostedOnThisServiceAllowed(FolderInfo folderInfo) {
        return isReadable(folderInfo);
    }

    public boolean isHostedInFederationAllowed(FolderInfo folderInfo) {
        return isReadable(folderInfo);
    }

    public boolean isHostedInCloudAllowed(FolderInfo folderInfo) {
        return isReadable(folderInfo);
    }

    private boolean isReadable(FolderInfo folderInfo) {
        // Server nodes may query any folder; accounts need read permission on it.
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && folderInfo != null && account.hasReadPermissions(folderInfo);
    }

    /**
     * Static entry point for callers without a service instance; it resolves the DAO provider from
     * the controller.
     */
    public static boolean hostedOnThisService(Controller controller, FolderInfo folderInfo) {
        DAOProvider daoProvider = DAOProvider.getInstance(controller);
        return isFolderOnService(controller, daoProvider, folderInfo);
    }

    private boolean isMountedHere(FolderInfo folderInfo) {
        Folder folder = folderInfo.getFolder(getController());
        return folder != null;
    }

    private boolean isHostedOnService(FolderInfo folderInfo) {
        return isFolderOnService(getController(), getDAOProvider(), folderInfo);
    }

    private boolean isFederated(FolderInfo folderInfo) {
        FolderSettingsDAO dao = getDAOProvider().getFolderSettingsDAO();
        return dao.isFolderHosted(folderInfo);
    }

    private boolean isCloudHosted(FolderInfo folderInfo) {
        return isFolderLocallyHosted(getController(), getDAOProvider(), folderInfo);
    }

    /**
     * True if the folder is mounted in this repository or the settings DAO records it as mounted.
     */
    static boolean isFolderLocallyHosted(Controller controller, DAOProvider daoProvider, FolderInfo folderInfo) {
        Folder folder = folderInfo.getFolder(controller);
        return folder != null || daoProvider.getFolderSettingsDAO().isFolderMounted(folderInfo);
    }

    /**
     * Returns the first FolderPermission in the account's permissions whose folder equals the
     * given one. Null when there is no account or no match.
     */
    private static FolderPermission findFolderPermission(Account a, FolderInfo folderInfo) {
        if (a == null) {
            return null;
        }
        for (Permission p : a.getPermissions()) {
            if (p instanceof FolderPermission
                    && ((FolderPermission) p).getFolder().equals(folderInfo)) {
                return (FolderPermission) p;
            }
        }
        return null;
    }

    /**
     * Mounted or recorded as mounted, and not recorded as hosted, which isFederated reports
     * separately.
     */
    private static boolean isFolderOnService(Controller controller, DAOProvider daoProvider, FolderInfo folderInfo) {
        FolderSettingsDAO dao = daoProvider.getFolderSettingsDAO();
        boolean folderOnService = folderInfo.getFolder(controller) != null || dao.isFolderMounted(folderInfo);
        return folderOnService && !dao.isFolderHosted(folderInfo);
    }

    /**
     * @param foInfo
     * @return the WebDAV URL for that folder.
     */
    @Override
    public String getWebDAVURL(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Returns null when the folder has no settings, no server, or a blank server web URL. The
        // URL itself is built from this node's absolute "/webdav" address.
        if (!getWebDAVURLAllowed(foInfo)) {
            throw new NotAuthorizedException();
        }

        FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO()
                .findByFolderId(foInfo.id);

        if (folderSettings == null || folderSettings.getServer() == null
                || StringUtils.isBlank(folderSettings.getServer().getWebUrl())) {
            return null;
        }
        String folderURL = SessionLookup.toAbsoluteURL(getController(), "/webdav")
                + "/";

        // If account is logged in and is folder owner, then choose usable
        // friendly name
        String folderFriendlyName;
        Account account = getAccount();
        // Owners get a readable name: spaces and backslashes become underscores and the result is
        // escaped, so "My Docs" becomes "My_Docs". Everyone else gets the Base64 of the folder id.
        if (account != null && account.hasOwnerPermission(foInfo)) {
            folderFriendlyName = VelocityTools.escapeXSite(foInfo.getName().replace(
                    " ", "_").replace("\\", "_").trim()).replace(" ", "_");
            folderURL += folderFriendlyName;
        } else {
            folderFriendlyName = Base64.encodeString(foInfo.getId());
            folderURL += folderFriendlyName;
        }
        return folderURL;
    }

    public boolean getWebDAVURLAllowed(FolderInfo foInfo) {
        // Server nodes pass; accounts need read permission.
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && account.hasReadPermissions(foInfo);
    }

    // Folder related account info ********************************************************************************************

    /**
     * @param foInfo
     * @return the display name of the folder owner.
     */
    @Override
    public String getOwnerDisplayname(FolderInfo foInfo) {
        // Needs read permission; the DAO supplies the owner alias shown for the folder.
        requiresPermission(FolderPermission.read(foInfo));
        return getDAOProvider().getAccountDAO().getFolderAlias(foInfo);
    }

    public boolean getOwnerDisplaynameAllowed(FolderInfo foInfo) {
        return foInfo != null && isPermitted(FolderPermission.read(foInfo));
    }

    // File links ********************************************************************************************

    /**
     * @param fileInfo
     * @return the download URL of the file.
     */
    @Override
    public String getDownloadLink(FileInfo fileInfo) {
        // Folder admins only. An existing link is reused, otherwise a read-only link is created
        // with the caller as creator.
        if (!getDownloadLinkAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fileLink = getOrCreateLink(fileInfo);
        return toAbsoluteUrl(fileLink.getDownloadURI());
    }

    public boolean getDownloadLinkAllowed(FileInfo fInfo) {
        // Uses the same folder admin rule as getFileLink and removeFileLink.
        return isFolderAdmin(fInfo);
    }

    /**
     * @param fInfo
     * @return the URL of the file link.
     */
    @Override
    public String getFileLink(FileInfo fInfo) {
        // Like getDownloadLink but returns the link page URI instead of the direct download URI.
        if (!getFileLinkAllowed(fInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fl = getOrCreateLink(fInfo);
        return toAbsoluteUrl(fl.getLinkURI());
    }

    public boolean getFileLinkAllowed(FileInfo fInfo) {
        return isFolderAdmin(fInfo);
    }

    /**
     * Requires a login and admin rights on the file's folder.
     */
    private boolean isFolderAdmin(FileInfo fInfo) {
        Account acc = getAccount();
        return acc != null && fInfo != null && acc
                .hasPermission(FolderPermission.admin(fInfo.getFolderInfo()));
    }

    /**
     * Removes a file link for that file, if any.
     *
     * @param fileInfo the file.
     */
    @Override
    public void removeFileLink(FileInfo fileInfo) {
        // Folder admins only. A file without a link is a no-op.
        if (!removeFileLinkAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFile(fileInfo);
        if (fileLink != null) {
            getDAOProvider().getFileLinkDAO().delete(fileLink);
        }
    }

    public boolean removeFileLinkAllowed(FileInfo fInfo) {
        Account acc = getAccount();
        return acc != null && fInfo != null && acc
                .hasPermission(FolderPermission.admin(fInfo.getFolderInfo()));
    }

    /**
     * @param fileInfo
     * @return the download URL of the file for email templates
     */
    public String getDownloadLinkForTemplate(FileInfo fileInfo) {
        // Needs only read permission, unlike getDownloadLink. A new link made here is always
        // public read-only.
        if (!getDownloadLinkForTemplateAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fileLink = getOrCreateTemplateLink(fileInfo);
        return toAbsoluteUrl(fileLink.getDownloadURI());
    }

    public boolean getDownloadLinkForTemplateAllowed(FileInfo fInfo) {
        if (fInfo == null) {
            return false;
        }
        Account acc = getAccount();
        return acc != null && acc.hasPermission(FolderPermission.read(fInfo
                .getFolderInfo()));
    }

    /**
     * A missing link is created with the server's public access setting and the caller as creator.
     * The validity and download limits applied by getOrCreateFileLink are not set here.
     */
    private FileLink getOrCreateTemplateLink(FileInfo fileInfo) {
        if (fileInfo == null) {
            return null;
        }
        FileLink link = getDAOProvider().getFileLinkDAO().findByFile(fileInfo);
        if (link == null) {
            link = new FileLink(
                    fileInfo,
                    ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED
                            .getValueBoolean(getController()));
            link.setPublicPermission(FolderPermission.read(fileInfo.getFolderInfo()),
                    ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                            .getValueBoolean(getController()));
            Account acc = getAccount();
            AccountInfo createdBy = acc != null ? acc.createInfo() : null;
            link.setCreator(createdBy);
            getDAOProvider().getFileLinkDAO().store(link);
            logInfo("Created file link " + link.getId()
                    + " for email template to " + fileInfo);
        }
        return link;
    }

    /**
     * Dereferences getAccount without a null check, so callers must have verified a login first,
     * as getDownloadLink and getFileLink do.
     */
    private FileLink getOrCreateLink(FileInfo fileInfo) {
        Reject.ifNull(fileInfo, "FileInfo");
        FileLink link = getDAOProvider().getFileLinkDAO().findByFile(fileInfo);
        if (link == null) {
            return getOrCreateFileLink(fileInfo, getAccount().createInfo(), false);
        }
        return link;
    }

    /**
     * Reuses an existing link unchanged. A new link gets read-write only when upload forms are
     * enabled and allowUpload is set, and read-only otherwise.
     */
    private FileLink getOrCreateFileLink(FileInfo fileInfo, AccountInfo createdBy, boolean allowUpload) {
        Reject.ifNull(fileInfo, "FileInfo");
        FileLink link = getDAOProvider().getFileLinkDAO().findByFile(fileInfo);
        if (link == null) {
            link = new FileLink(
                    fileInfo,
                    ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED
                            .getValueBoolean(getController()));
            link.setCreator(createdBy);
            if (ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(getController())
                    && allowUpload) {
                link.setPublicPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()),
                        ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController()));
            } else {
                link.setPublicPermission(FolderPermission.read(fileInfo.getFolderInfo()),
                        ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController()));
            }

            // The default validity wins over the maximum, and a value of 0 or less means no
            // expiry. For example, 7 days expire 7 × 86,400,000 ms minus 1 ms after now.
            int validdays = -1;
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController())) {
                validdays = ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.hasNonBlankValue(getController())) {
                validdays = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController());
            }

            if (validdays > 0) {
                link.setExpirationDate(new Date(new Date().getTime()
                        + (validdays * 24L * 3600L * 1000L) - 1L));
            }

            // The default download limit wins over the maximum; -1 is stored when neither is
            // configured.
            int defaultmaxdownloads = -1;
            if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT.hasNonBlankValue(getController())) {
                defaultmaxdownloads = ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT.
                        getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
                defaultmaxdownloads = ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.
                        getValueInt(getController());
            }
            link.setMaxDownloads(defaultmaxdownloads);
            getDAOProvider().getFileLinkDAO().store(link);
            // Links created without a creator, such as upload links, are logged with the
            // directory's name instead of a username.
            if (createdBy != null) {
                logInfo("Created file link " + link.getId() + " to " + fileInfo
                        + " by " + createdBy.getUsername());
            } else {
                logInfo("Created file link " + link.getId() + " to " + fileInfo
                        + " by " + fileInfo.getDirectory().getFilenameOnly());
            }
        }
        return link;
    }

    private String toAbsoluteUrl(String linkPath) {
        // Turns a link path into an absolute URL using SessionLookup.
        return SessionLookup.toAbsoluteURL(getController(), linkPath);
    }

    // General

    /**
     * Bulk calculates the folder sizes of the given folder ids.
     *
     * @param foids the ids of the folders to calculate the sizes.
     * @return the sizes of the folders.
     */
    @Override
    public long[] calculateSizes(Collection<FolderInfo> foids) {
        // Sizes come from the stored folder settings, in the order of the ids derived from the
        // collection.
        if (!calculateSizesAllowed(foids)) {
            throw new NotAuthorizedException();
        }
        return getDAOProvider().getFolderSettingsDAO().getSizes(
            FolderInfo.ids(foids));
    }

    public boolean calculateSizesAllowed(Collection<FolderInfo> foids) {
        // Server nodes pass; a null or empty collection is allowed for any account. Otherwise
        // every folder must be non-null and readable.
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        if (foids == null || foids.isEmpty()) {
            return true;
        } else {
            for (FolderInfo folder : foids) {
                if (folder == null || !account.hasReadPermissions(folder)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the remote/archive statistic information for the folders.
     *
     * @param folders
     * @return the map from folder to statistic.
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getCloudStatisticInfo(Collection<FolderInfo> folders) {
        // Starts from stored statistics, then groups folders by hosting member and asks each host
        // for live figures. Remote failures only lose the live update, and the stored values stay.
        if (folders == null || folders.isEmpty()) {
            return Collections.emptyMap();
        }
        Account account = requiresLogin();
        String[] ids = FolderInfo.ids(folders);
        Map<FolderInfo, FolderStatisticInfo> result = new HashMap<>();
        // First, try local settings
        Collection<FolderSettings> fsList = getDAOProvider().getFolderSettingsDAO().findByIds(ids);
        // Map of host -> folders
        Map<Member, Collection<FolderInfo>> nodeMap = new HashMap<>();
        for (FolderSettings folderSettings : fsList) {
            // Check permission
            if (!account.hasReadPermissions(folderSettings.getFolder())
                    && !account.hasPermission(AdminPermission.INSTANCE)) {
                // A single unreadable folder, for a non-admin, aborts the whole request.
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to "
                        + account.getUsername());
            }
            Member hoster = null;
            if (folderSettings.getServer() != null) {
                // Folders on a federated service are skipped entirely and do not appear in the
                // result.
                if (folderSettings.getServer().isFederatedService()) {
                    // Skip from statistic.
                    continue;
                }
                // The hoster is the recorded server's node, or this node when the folder is
                // mounted here without a server. If neither applies, only stored figures are
                // returned for that folder.
                hoster = folderSettings.getServer().getNode()
                        .getNode(getController(), true);
            } else if (folderSettings.getFolder().getFolder(getController()) != null) {
                hoster = getController().getMySelf();
            }

            // Create filled statistic from settings
            FolderStatisticInfo statisticInfo = folderSettings.loadStatistic();
            if (statisticInfo == null) {
                statisticInfo = new FolderStatisticInfo(folderSettings.getFolder());
            }

            fillStatistic(statisticInfo, folderSettings);
            result.put(folderSettings.getFolder(), statisticInfo);

            if (hoster == null) {
                continue;
            }

            // Aggregate
            Collection<FolderInfo> aggregatedList = nodeMap.get(hoster);
            if (aggregatedList == null) {
                aggregatedList = new LinkedList<>();
            }
            aggregatedList.add(folderSettings.getFolder());
            nodeMap.put(hoster, aggregatedList);
        }
        // Gather from members
        for (Map.Entry<Member, Collection<FolderInfo>> entry : nodeMap.entrySet()) {
            Member hosterNode = entry.getKey();
            Collection<FolderInfo> fis = entry.getValue();
            // Folders on this node are answered directly; other hosts are asked remotely, one call
            // per host.
            if (hosterNode.isMySelf()) {
                // local
                result.putAll(getLocalStatisticInfo(fis));
            } else {
                try {
                    FolderService folderService = ServiceRegistry.getRemoteService(
                            getController(), hosterNode, FolderService.class);
                    result.putAll(folderService.getLocalStatisticInfo(fis));
                } catch (RemoteCallException e) {
                    logFine("Unable to retrieve folder stats from "
                            + hosterNode.getNick() + " for " + fis.size()
                            + " folders. " + e.getCause().getMessage());
                    logFiner(e);
                } catch (Exception e) {
                    logWarning("Unable to retrieve folder stats from "
                            + hosterNode.getNick() + " for " + fis.size()
                            + " folders. " + e);
                    logFiner(e);
                }
            }
        }
        return result;
    }

    private void fillStatistic(@NotNull FolderStatisticInfo statisticInfo,
                               @NotNull FolderSettings folderSettings) {
        // Unknown archive size, total size or file count become -1.
        statisticInfo.setArchiveSize(folderSettings.getArchivedStorage() != null
            ? folderSettings.getArchivedStorage() : -1);
        statisticInfo.setTotalSize(folderSettings.getUsedStorage() != null
            ? folderSettings.getUsedStorage() : -1);
        statisticInfo.setTotalFilesCount(folderSettings.getItemsCount() != null ?
            folderSettings.getItemsCount() : -1);
    }

    /**
     * Returns the local statistic information for the folders.
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getLocalStatisticInfo(
            Collection<FolderInfo> infos) {
        // Folders that are not mounted here or have no statistic are left out. An unreadable
        // folder aborts the call for non-admins.
        Map<FolderInfo, FolderStatisticInfo> result = new HashMap<>(
                infos.size());

        Account account = requiresLogin();

        for (FolderInfo fi : infos) {
            if (!account.hasReadPermissions(fi) && !account.hasPermission(AdminPermission.INSTANCE)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to "
                        + account.getUsername());
            }
            Folder folder = fi.getFolder(getController());
            if (folder == null) {
                continue;
            }
            FolderStatisticInfo statisticInfo = folder.getStatistic().getInfo();
            if (statisticInfo == null) {
                continue;
            }
            FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO()
                    .findByFolderId(fi.id);
            // Stored size and count values override the live statistic object's fields.
            fillStatistic(statisticInfo, folderSettings);
            result.put(fi, statisticInfo);
        }
        return result;
    }

    public boolean getCloudStatisticInfoAllowed(Collection<FolderInfo> infos) {
        // Like getLocalStatisticInfoAllowed, except that a null collection passes.
        return canReadAll(infos);
    }

    public boolean getLocalStatisticInfoAllowed(Collection<FolderInfo> foids) {
        return foids != null && canReadAll(foids);
    }

    private boolean canReadAll(Collection<FolderInfo> foids) {
        // Without a login the result is false. A null collection or a server admin passes;
        // otherwise every folder must be non-null and readable.
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        if (foids == null || account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        for (FolderInfo folder : foids) {
            if (folder == null || !account.hasReadPermissions(folder)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves the physical data of a folder to the deleted directory of its storage path.
     */
    public static Path removePhysical(Controller controller, FolderInfo folderInfo,
                                      Path localBase) {
        // Moves a folder's data to the deleted directory of the storage path containing it,
        // keeping its relative layout. It tries an atomic move first, then a file-by-file move,
        // and finally a copy followed by a delete.
        Reject.ifTrue(EncryptedFileSystemUtils.isCryptoInstance(localBase),
                "CryptoPaths not allowed.");
        Reject.ifNull(localBase, "Local base is null");
        FolderRepository repo = controller.getFolderRepository();

        // Find the storage path containing the local base
        Path storagePath = null;
        // The first storage path that contains localBase is used. If none matches, the repository
        // base is used with a warning.
        for (StoragePath sp : DAOProvider.getInstance(controller).getStoragePathDAO().findAll()) {
            if (localBase.startsWith(sp.getPathObject())) {
                storagePath = sp.getPathObject();
                break;
            }
        }
        if (storagePath == null) {
            storagePath = repo.getFoldersBasedir();
            log.warning("Storage path not found of " + localBase + ". Using: " +
                    storagePath);
        }

        String maidName = ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
                .getValue(controller);

        // Retain relative structure of base dir
        Path relative = storagePath.relativize(localBase);
        // For storage path "/s", deleted-dir name "D" and local base "/s/u/Docs", the backup goes
        // to "/s/D/u/Docs".
        Path backupAtSource = storagePath.resolve(maidName)
                .resolve(relative);
        // createEmptyDirectory picks the backup location. That directory is deleted just before
        // each move, because Files.move fails on an existing target.
        backupAtSource = PathUtils.createEmptyDirectory(backupAtSource);

        if (Files.exists(localBase)) {
            // Prefer an atomic move
            try {
                Files.delete(backupAtSource);
                Files.move(localBase, backupAtSource);
                log.fine(folderInfo + ": Moved(atomic) data from " + localBase + " to " + backupAtSource);
            } catch (IOException e) {
                // Atomic move failed, move file by file
                try {
                    Files.delete(backupAtSource);
                    PathUtils.recursiveMoveVisitor(localBase, backupAtSource);
                    log.info(folderInfo + ": Moved(single) data from " + localBase + " to "
                        + backupAtSource + " Atomic moved failed because: " + e);
                } catch (IOException e1) {
                    try {// Expensive copy
                        PathUtils.recursiveCopy(localBase, backupAtSource);
                        // If successful, delete source
                        PathUtils.recursiveDelete(localBase);
                        log.info(folderInfo + ": Copied and removed data from "
                                + localBase + " to " + backupAtSource + " Recursive move failed because: " + e1);
                    } catch (Exception ee) {
                        log.warning(folderInfo + ": Unable to move or copy " + localBase + " to backup " + backupAtSource + ". " + ee );
                    }
                }
            }
        }

        return backupAtSource;
    }

    /**
     * The hosting server is whatever the folder settings record. Null means the folder has no
     * settings or no server.
     */
    private ServerInfo getHostingServer(FolderInfo folder) {
        Reject.ifNull(folder, "Folder info is null.");
        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                folder.getId());
        return settings == null ? null : settings.getServer();
    }

    private FolderService getRemoteFolderService(ServerInfo server) {
        Reject.ifNull(server, "Server info is null.");
        FolderService folderService = null;
        // No remote service is returned for this node's own cluster server or for a node that is
        // not connected, so callers must handle null.
        if (!server.equals(getService(ClusterService.class).getServerInfo())) {
            Member hostingNode = server.getNode().getNode(getController(), true);
            if (hostingNode.isConnected()) {
                folderService = ServiceRegistry.getRemoteService(getController(),
                        hostingNode, FolderService.class);
            }
        }
        return folderService;
    }

    public boolean isStoragePathCorrectAllowed(FolderInfo foInfo, Account account) {
        // Server nodes pass; accounts must be server admins. The arguments are not inspected.
        if (callFromServerNode()) {
            return true;
        } else {
            Account acc = getAccount();
            return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
        }
    }

    /**
     * Checks if a folder is on the correct storage path of the user/organization
     * or not.
     *
     * @param foInfo
     * @param account
     * @return true if stored correctly, false if not.
     */
    @Override
    public boolean isStoragePathCorrect(FolderInfo foInfo, Account account) {
        // Compares the folder's current directory with the location getFolderDirName would choose
        // now. Missing charged account, settings not stored in the cloud, or no known location all
        // count as correct.
        if (!isStoragePathCorrectAllowed(foInfo, account)) {
            throw new NotAuthorizedException();
        }

        Reject.ifNull(foInfo, "FolderInfo");
        Reject.ifNull(account, "Account");

        Account charged = findChargedAccount(foInfo, account);
        if (charged == null) {
            return true;
        }

        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(
                foInfo.id);
        // Folders whose settings are not stored in the cloud may live anywhere and are always
        // reported correct.
        if (settings != null && !settings.isStoredInCloud()) {
            // Locally mounted folders can be everywhere
            return true;
        }

        FolderRepository folderrepo = getController().getFolderRepository();
        Path currentStoragePath;
        // The stored storage path is preferred; otherwise the physical directory of the mounted
        // folder is used, with its FolderInfo replacing the given one.
        if (settings != null && StringUtils.isNotBlank(settings.getStoragePathAsString())) {
            currentStoragePath = Paths.get(settings.getStoragePathAsString());
        } else {
            // !Fallback! DAO not saved yet, mounted?
            Folder mountedFolder = folderrepo.getFolder(foInfo);
            if (mountedFolder == null) {
                logFine(foInfo
                        + ": Unable to determine storage path. Folder not mounted. Owner: "
                        + charged);
                return true;
            }

            foInfo = mountedFolder.getInfo();
            currentStoragePath = mountedFolder.getPhysicalDir();
        }

        // Get storage path
        Path foldersBasedir = folderrepo.getFoldersBasedir();
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())
                && StringUtils.isNotBlank(charged.getBasePath())) {
            // Force usage of base path
            foldersBasedir = Paths.get(charged.getBasePath());
        }

        // Check against correct base dir
        Path correctStoragePath = foldersBasedir
                .resolve(getFolderDirName(getController(), charged, foInfo));

        // An encrypted current path is compared with the expected path plus ".crypto".
        if (EncryptedFileSystemUtils.endsWithEncryptionSuffix(currentStoragePath)) {
            correctStoragePath = java.nio.file.Paths.get(correctStoragePath.toString()
                    + ".crypto");
        }

        // Perform exact matching.
        boolean correctPath = currentStoragePath.equals(correctStoragePath);
        // The comparison is an exact Path equality, so a trailing difference or other spelling of
        // the same directory counts as incorrect.
        if (correctPath) {
            if (isFine()) {
                logFine("isStoragePathCorrect for " + charged.getUsername()
                        + " " + foInfo + " currentStoragePath=" + currentStoragePath + " ("
                        + currentStoragePath.getClass().getSimpleName() + ")" + " correctStoragePath="
                        + correctStoragePath + " CORRECT");
            }
        } else {
            if (isFine()) {
                logFine("isStoragePathCorrect for "
                                + charged.getUsername()
                                + " folder "
                                + foInfo.getName()
                                + "/"
                                + foInfo.getId()
                                + " currentStoragePath="
                                + currentStoragePath
                                + " correctStoragePath="
                                + correctStoragePath
                                + " ("
                                + currentStoragePath.getClass()
                                .getSimpleName() + ") is INCORRECT");
            }
        }
        return correctPath;
    }

    private Account findChargedAccount(FolderInfo foInfo, Account account) {
        // Reloads the account by OID so the DAO's stored state, including the base path, is used.
        Account charged = getDAOProvider().getAccountDAO().findByID(
                account.getOID());
        if (charged == null) {
            logFine(foInfo + ": Storage path left as is. "
                    + "Charged account not found: " + account.getOID());
        }
        return charged;
    }

    public boolean correctStoragePathAllowed(FolderInfo foInfo, Account acc, boolean move) {
        // Server admins only; arguments are ignored.
        Account a = getAccount();
        return a != null && a.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Corrects the a folder storage path, potentially safely moving the data
     * physically.
     *
     * @param foInfo
     * @param account
     * @param move
     */
    @Override
    public void correctStoragePath(FolderInfo foInfo, Account account, boolean move) {
        // Moves a mounted folder to its expected location when it is in neither accepted place.
        // The first is the plain name and the second adds the folder id, both with ".crypto" if
        // the folder is encrypted now.
        if (!correctStoragePathAllowed(foInfo, account, move)) {
            throw new NotAuthorizedException();
        }

        Reject.ifNull(account, "Account");

        Account charged = findChargedAccount(foInfo, account);
        if (charged == null) {
            return;
        }

        FolderRepository folderRepo = getController().getFolderRepository();
        Folder folder = folderRepo.getFolder(foInfo);
        if (folder == null) {
            return;
        }

        FolderInfo mountedFoInfo = folder.getInfo();
        // Proceed!
        if (StringUtils.isBlank(folder.getName())) {
            logWarning(charged + ". " + mountedFoInfo + ": Name of folder is empty - Doing nothing.");
            return;
        }

        Path foldersBasedir = folderRepo.getFoldersBasedir();
        // Overwrite base dir if accounts homes are separated
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController()) &&
                StringUtils.isNotBlank(charged.getBasePath())) {
            // Force usage of base path
            foldersBasedir = Paths.get(charged.getBasePath());
        }

        Path currentStoragePath = folder.getPhysicalDir();
        // Consider encrypted folders
        boolean currentEncrypted = EncryptedFileSystemUtils
                .endsWithEncryptionSuffix(currentStoragePath);

        Path correctStoragePath = foldersBasedir
                .resolve(getFolderDirName(getController(), charged, mountedFoInfo,
                        false, currentEncrypted));

        // Alternative path with ID suffix
        Path correctStoragePath2nd = foldersBasedir.resolve(
                getFolderDirName(getController(), charged, mountedFoInfo, true,
                        currentEncrypted));

        // A folder already at either candidate path is left alone.
        if (!currentStoragePath.equals(correctStoragePath)
                && !currentStoragePath.equals(correctStoragePath2nd)) {
            // Move!

            // Another folder using that path?
            Folder anotherFolder = getController().getFolderRepository()
                    .findExistingFolder(correctStoragePath);
            // The id-suffixed path is used when another folder owns the plain path or a non-empty
            // directory is already there.
            if (anotherFolder != null && !folder.equals(anotherFolder)) {
                // Yes - use path with ID suffix for move
                correctStoragePath = correctStoragePath2nd;
            } else {
                if (Files.exists(correctStoragePath)) {
                    // No - folder but directory, use path
                    // with ID suffix for move
                    if (!PathUtils.isEmptyDir(correctStoragePath)) {
                        correctStoragePath = correctStoragePath2nd;
                    }
                }
            }

            // Verify everything is disconnected!
            // Then move
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                // Under dynamic mounting, another server of this cluster connected to the folder
                // turns the move off, but the decision is still logged.
                for (Member member : folder.getConnectedMembers()) {
                    if (member.isServerOfOwnCluster(getController()) && !member.isMySelf()) {
                        move = false;
                        logWarning(folder + ": Concurrent access detected. Not migrating data. Currently served by "
                                + Arrays.asList(folder.getConnectedMembers()));
                        break;
                    }
                }
            }

            long totalSize = folder.getStatistic().getLocalSize();
            long totalFilesCount = folder.getStatistic().getLocalFilesCount();
            logInfo(mountedFoInfo + " (" + Format.formatBytesShort(totalSize) + ", " + totalFilesCount
                    + " files) path is:" + currentStoragePath
                    + " expected path:" + correctStoragePath + " move data now? " + move);
            // Move failures are caught and logged, so correctStoragePath does not throw for them.
            if (move) {
                try {
                    moveFolder(folder, correctStoragePath);

                    // When moving from account username folder that is empty, delete user directory.
                    Path parent = currentStoragePath.getParent();
                    // After a move, the old parent directory is removed if it is named after the
                    // charged account's username and is now empty.
                    if (parent != null && parent.getFileName().toString().equals(charged.getUsername()) && PathUtils.isEmptyDir(parent)) {
                        try {
                            Files.delete(parent);
                        } catch (IOException ee) {
                            logWarning(parent + ": Unable to delete empty account home directory of " + charged);
                        }
                    }

                } catch (RuntimeException e) {
                    logWarning(folder + ": Failed to move: " + e, e);
                }
            }
        }
    }

    /**
     * Admin only. A non-empty target is reused only when it sits beside the current location and
     * neither a folder nor a directory occupies it; otherwise a fresh empty directory is chosen.
     */
    public void moveFolder(Folder folder, Path correctStoragePath) {
        requiredAdminPermission();
        Reject.ifNull(folder, "Folder is null");
        Reject.ifNull(correctStoragePath, "Path is null");

        // A non-empty target with the same parent as the current base stops the move with a
        // warning. Under a different parent, createEmptyDirectory chooses another target.
        if (Files.exists(correctStoragePath)) {
            if (!PathUtils.isEmptyDir(correctStoragePath)) {
                if (folder.getLocalBase().getParent().equals(
                        correctStoragePath.getParent())) {
                    Folder anotherFolder = getController().getFolderRepository()
                            .findExistingFolder(correctStoragePath);
                    if (anotherFolder != null) {
                        logWarning(folder + ": Not moving folder to "
                                + correctStoragePath + ". Already used by " +
                                anotherFolder);
                    } else {
                        logWarning(folder + ": Not moving folder to "
                                + correctStoragePath + ". Directory already exists.");
                    }
                    return;
                }
                correctStoragePath = PathUtils.createEmptyDirectory(correctStoragePath);
            } else {
                // Delete directory to avoid exception while moving ("java.nio.file.DirectoryNotEmptyException")
                try {
                    // An empty target is removed first so the move does not fail with
                    // DirectoryNotEmptyException.
                    PathUtils.recursiveDelete(correctStoragePath);
                } catch (IOException e){
                    logWarning(folder + ": Failed to remove empty directory: "
                            + correctStoragePath + ". " + e);
                }
            }
        }

        // A folder whose base is a crypto instance keeps its ".crypto" suffix at the new location.
        if (EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase())) {
            correctStoragePath = java.nio.file.Paths.get(correctStoragePath.toString()
                + ".crypto");
        }

        // Block folder
        FolderSettingsDAO folderSettingsDAO = getDAOProvider().getFolderSettingsDAO();

        // Under dynamic mounting the folder's settings are blocked during the move. An already
        // blocked folder is not moved at all.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            FolderSettings settings = folderSettingsDAO
                    .findByFolderId(folder.getId());
            if (settings.isBlocked()) {
                logInfo(folder + ": Not moving folder, currently blocked ("
                        + settings.getBlocks() + ").");
                return;
            }

            settings.block();
            folderSettingsDAO.store(settings);
        }

        // The block is lifted in finally, so a failed move does not leave the folder blocked.
        try {
            getController().getFolderRepository().moveLocalFolder(folder,
                    correctStoragePath);
        } finally {
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(
                    getController())) {
                // Unblock, finally
                FolderSettings settings = folderSettingsDAO
                        .findByFolderId(folder.getId());
                if (settings != null) {// Could be null!
                    // Unblock
                    settings.unblock();
                    folderSettingsDAO.store(settings);
                }
            }
        }
    }

    @Override
    public List<FileLink> getAll(FileLinkFilterModel filter) {
        // Admins only; returns every link matching the filter from the file link DAO.
        requiredAdminPermission();
        return getDAOProvider().getFileLinkDAO().findByFilter(filter);
    }

    public boolean getAllAllowed(FileLinkFilterModel filter) {
        return isAdmin();
    }

    /**
     * Returns the public upload JSON template of a folder.
     *
     * @param foInfo the folder.
     * @return null if not set, the JSON template if set.
     * @see Folder#getSystemSubDir()
     */
    @Override
    public String getUploadForm(FolderInfo foInfo) {
        // Server nodes or folder admins may read the form. The folder is mounted first, and a
        // folder that still isn't mounted causes IllegalStateException.
        if (!getUploadFormAllowed(foInfo)) {
            throw new NotAuthorizedException();
        }

        ServerContext.getInstance(getController())
                .getFolderMounter().mount(foInfo);

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(foInfo + " not mounted on " + getMySelf());
        }
        Path path = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");

        // A missing form file yields null; read errors become IllegalStateException.
        if (Files.notExists(path)) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean getUploadFormAllowed(FolderInfo foInfo) {
        if (callFromServerNode()) {
            return true;
        }

        Account a = getAccount();
        return a != null && a.hasPermission(FolderPermission.admin(foInfo));
    }

    /**
     * Stores the public upload JSON template in a folder.
     *
     * @param foInfo the folder.
     * @param content null to unset, the JSON template to store.
     * @see Folder#getSystemSubDir()
     */
    @Override
    public void storeUploadForm(FolderInfo foInfo, String content) {
        // Folder admins only, and the folder must be mounted here. A null content deletes the form
        // file, any other content overwrites it as UTF-8.
        if (!storeUploadFormAllowed(foInfo, content)) {
            throw new NotAuthorizedException();
        }

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(foInfo + " not mounted on " + getMySelf());
        }
        Path path = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
        try {
            if (content == null) {
                Files.deleteIfExists(path);
                return;
            }
            Files.write(path, content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean storeUploadFormAllowed(FolderInfo foInfo, String content) {
        Account a = getAccount();
        return a != null && a.hasPermission(FolderPermission.admin(foInfo));
    }

    @Override
    public void logDiffFiles(FolderInfo folderInfo, MemberInfo nodeA, MemberInfo nodeB) {
        // Admin-only diagnostic that logs differences between two nodes' file lists of a folder as
        // warnings; it returns nothing and changes nothing.
        requiredAdminPermission();

        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(buildFolderLabel(null,
                    null, folderInfo) + ": Folder not found");
            return;
        }
        logWarning(buildFolderLabel(null,
                null, folderInfo)
                + ": " + getCloudStatisticInfo(Collections.singletonList(folderInfo)));
        Member nodeANormal = nodeA.getNode(getController(), true);
        Member nodeBNormal = nodeB.getNode(getController(), true);

        // Starts with all of node A's files and removes each file matched by node B. Whatever
        // remains and is not deleted is reported as missing remotely.
        Collection<FileInfo> buffer = new CopyOnWriteArrayList<>(
            folder.getFilesAsCollection(nodeANormal));

        for (FileInfo remoteFile : folder.getFilesAsCollection(nodeBNormal)) {
            FileInfo localFileInfo = remoteFile.getLocalFileInfo(getController().getFolderRepository());
            // B's entries are compared with the local repository's version of each file. Missing
            // and mismatched files are reported and kept out of the match removal.
            if (localFileInfo == null && !remoteFile.isDeleted()) {
                logWarning(buildFolderLabel(null,
                        null, folderInfo)
                    + ": Remote file missing locally: "
                    + remoteFile.toDetailString());
                continue;
            }
            if (localFileInfo != null && !remoteFile.isVersionDateAndSizeIdentical(localFileInfo)
                    && !localFileInfo.isDeleted() && !remoteFile.isDeleted()) {
                logWarning(buildFolderLabel(null,
                        null, folderInfo)
                    + ": Mismatch remote: "
                    + remoteFile.toDetailString()
                    + ". local: " + localFileInfo.toDetailString());
                continue;
            }
            buffer.remove(remoteFile);
        }

        for (FileInfo localFile : buffer) {
            if (!localFile.isDeleted()) {
                logWarning(buildFolderLabel(null,
                        null, folderInfo)
                    + ": Local file missing remotely: "
                    + localFile.toDetailString());
            }
        }
    }

    public boolean logDiffFilesAllowed(FolderInfo folder, MemberInfo nodeA, MemberInfo nodeB) {
        return isAdmin();
    }

    // Helper code ****************************************************************************************************

    private String buildFolderLabel(Organization organization, Account acc, FolderInfo foInfo) {
        // Builds "organization/user/folder" from whichever parts are known, dropping a trailing
        // slash. The organization comes from the account or the folder settings, the user from the
        // account or the folder's owner. For example "Org/alice/Docs", or just "Docs".
        String userStr = null;
        if (acc == null) {
            if (foInfo != null) {
                acc = getDAOProvider().getAccountDAO().findOwnerOfFolder(foInfo);
                if (acc != null) {
                    userStr = acc.getUsername();
                }
            }
        } else {
            userStr = acc.getUsername();
        }

        if (organization == null && acc != null && acc.isMemberOfOrganization()) {
            organization = getDAOProvider().getOrganizationDAO().findByID(
                acc.getOrganizationOID());
        }

        // Just Organization configured?
        if (organization == null && foInfo != null) {
            FolderSettings settings = getDAOProvider().getFolderSettingsDAO()
                .findByFolderId(foInfo.getId());
            if (settings != null && settings.getOrganizationOID() != null) {
                organization = getDAOProvider().getOrganizationDAO().findByID(
                    settings.getOrganizationOID());
            }
        }

        String label = "";
        if (organization != null) {
            label += organization.getName();
            label += "/";
        }
        if (userStr != null) {
            label += userStr;
            label += "/";
        }
        if (foInfo != null) {
            label += foInfo;
        }
        if (label.endsWith("/")) {
            label = label.substring(0, label.length() - 1);
        }
        return label;
    }

    public boolean removeFolderAllowed(FolderInfo folder, boolean deleteFiles, boolean deleteForAll) {
        // Needs delete permission through the security manager. The two flags are not considered.
        return folder != null && isPermitted(FolderPermission.delete(folder));
    }

    public boolean leaveFolderAllowed(FolderInfo folder) {
        // Needs only read permission, while leaveFolder itself demands delete permission.
        return folder != null && isPermitted(FolderPermission.read(folder));
    }

}
