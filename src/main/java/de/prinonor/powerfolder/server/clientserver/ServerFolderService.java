package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.InvitationProcess;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.core.exception.MaximumFoldersReachedException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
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
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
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
import de.prinonor.powerfolder.search.LuceneIndexManager;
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
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.server.web.api.folder.GlobalFileSearch;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Server-side implementation of the folder service. Takes care of backing up
 * a folder (create a folder representation on the server's file system).
 */
public class ServerFolderService extends AbstractServerService
    implements FolderService
{
    /**
     * Guarded by its own monitor. Only the refresh task writes it, and addNextClusterNode reads
     * it.
     */
    private final List<MemberInfo> clusterNodes = new ArrayList<>();
    private static final Logger LOGGER = Logger.getLogger(ServerFolderService.class.getName());

    /**
     * Schedules a refresh of the cluster node list, starting immediately and repeating every 60
     * seconds.
     */
    public ServerFolderService(Controller controller)
    {
        super(controller);
        // Reload cluster servers for later reference
        getController().scheduleAndRepeat(() ->
        {
            // The list is cleared and refilled under the same lock that addNextClusterNode reads
            // with, so a reader never sees a half-filled list.
            synchronized (clusterNodes) {
                clusterNodes.clear();
                for (ServerInfo serverInfo : getDAOProvider().getServerInfoDAO().getClusterServers()) {
                    clusterNodes.add(serverInfo.getNode());
                }
            }
        }, 0L, 60 * 1000L);
    }

    @Override
    public void createFolder(FolderInfo folder) {
        if (!createFolderAllowed(folder)) {
            throw new NotAuthorizedException();
        }
        // Folder will be backed up now.
        createFolder(folder, null, (String) null,
                EncryptedFileSystemUtils.isEncryptionActivatedAndDefault(getController()));
    }

    /**
     * Whether creating a folder may be allowed - decided on the account
     * identity only.
     *
     * @param test  the info of the folder to create
     * @return if creation may be allowed
     */
    public boolean createFolderAllowed(FolderInfo test) {
        // Any logged-in account passes; the folder itself is not inspected.
        return getAccount() != null;
    }

    /**
     * Whether creating a folder with the given sync profile may be allowed -
     * decided on the account identity only.
     *
     * @param test  the info of the folder to create
     * @param syncProfile  the sync profile of the folder to create
     * @return if creation may be allowed
     */
    public boolean createFolderAllowed(FolderInfo test, SyncProfile syncProfile) {
        return getAccount() != null;
    }

    /**
     * Whether creating a folder with the given parameters may be allowed. A
     * given target directory requires admin rights.
     *
     * @param test  the info of the folder to create
     * @param syncProfile  the sync profile of the folder to create
     * @param basePath  the target directory
     * @param encrypt  whether to put the folder in a crypto target
     * @return if creation may be allowed
     */
    public boolean createFolderAllowed(FolderInfo test, SyncProfile syncProfile, String basePath,
            boolean encrypt) {
        // Only a non-blank directory requires admin rights.
        return isAllowedAccount(StringUtils.isNotBlank(basePath));
    }

    /**
     * Whether creating a folder with the given parameters may be allowed. A
     * given target directory requires admin rights.
     *
     * @param test  the info of the folder to create
     * @param syncProfile  the sync profile of the folder to create
     * @param basePath  the target directory
     * @param encrypt  whether to put the folder in a crypto target
     * @return if creation may be allowed
     */
    public boolean createFolderAllowed(FolderInfo test, SyncProfile syncProfile, Path basePath,
            boolean encrypt) {
        // Any non-null directory requires admin rights.
        return isAllowedAccount(basePath != null);
    }

    private boolean isAllowedAccount(boolean mayRequireAdmin) {
        Account account = getAccount();
        return account != null && (!mayRequireAdmin
                || account.hasPermission(AdminPermission.INSTANCE));
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile) {
        if (!createFolderAllowed(folder, syncProfile)) {
            throw new NotAuthorizedException();
        }
        // This variant never encrypts.
        createFolder(folder, syncProfile, (String) null, false);
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile, String basePath,
            boolean encrypt) {
        if (!createFolderAllowed(folder, syncProfile, basePath, encrypt)) {
            throw new NotAuthorizedException();
        }
        Path localBase = null;
        // A blank path becomes null, so it counts as no target directory and needs no admin
        // rights.
        if (StringUtils.isNotBlank(basePath)) {
            localBase = Paths.get(basePath);
        }
        // The Path variant checks the permission again with the converted value.
        createFolder(folder, syncProfile, localBase, encrypt);
    }

    @Override
    public void createFolder(FolderInfo folder, SyncProfile syncProfile, Path localBase,
            boolean encrypt)
    {
        Reject.ifNull(folder, "Folder is null");
        Reject.ifTrue(folder.getName().contains("/") || folder.getName().contains("../"),
                "Illegal name");
        Reject.ifBlank(folder.getName(), "Folder name must not be blank");
        if (!createFolderAllowed(folder, syncProfile, localBase, encrypt)) {
            throw new NotAuthorizedException();
        }
        // Check login
        Account account = requiresLogin();
        // Recreation is considered only for an owner of a folder already tracked on this service.
        // In that case nothing is created and the call ends in the fine log of the else branch.
        boolean mayRecreate = account.hasPermission(FolderPermission.owner(folder))
                && isHostedOnService(folder); // Already backed up here
        // Without recreation rights the folder create permission is required, and account is
        // replaced by the account returned from that check for all later steps.
        if (!mayRecreate) {
            // only folder creators may create folders
            account = requiresPermission(FolderCreatePermission.INSTANCE);
        }
        // Creation runs only for folders not yet tracked on this service. A tracked folder just
        // gets the fine log at the end.
        if (!mayRecreate && !isHostedOnService(folder)) {
            if (folder.isSubFolder()) {
                // Subfolders may only be created by admins of their top
                // folder
                FolderInfo top = getDAOProvider().getFolderInfoDAO().findByID(
                        folder.getTopFolder().getId());
                // A subfolder is refused if its top folder is unknown, is itself a subfolder, or
                // the caller lacks admin permission on it.
                if (top == null
                    || top.isSubFolder()
                    || !account.hasPermission(FolderPermission
                        .admin(top)))
                {
                    logWarning(folder.toDetailString()
                            + ": Subfolder not created, "
                            + account.getUsername()
                            + " is no admin of its top folder");
                    throw new NotAuthorizedException();
                }
            }
            // Server admins skip the quota check. Everyone else needs a non-zero storage size in
            // their subscription.
            if (!account.hasPermission(AdminPermission.INSTANCE) &&
                    account.getOSSubscription().getStorageSize() == 0) {
                // Not allowed to create folder
                throw new de.prinonor.powerfolder.security.SecurityException(account.getUsername()
                    + " not allowed to create folders with zero quota");
            }
            // A null or negative maximum means no limit. Example: with a maximum of 3, holding 3
            // folders throws, holding 2 passes.
            if (account.getMaxFolders() != null && account.getMaxFolders() >= 0
                    && account.getFolders().size() >= account.getMaxFolders()) {
                throw new MaximumFoldersReachedException(account);
            }
            // The name check applies only without an explicit target directory. Names compare
            // case-insensitively, so "Docs" and "docs" count as duplicates.
            if (localBase == null) {
                // Search for an equally named folder.
                for (FolderInfo existingFolder : account.getFoldersCharged()) {
                    if (!existingFolder.equals(folder)
                        && folder.getName().equalsIgnoreCase(
                            existingFolder.getName())) {
                        Account folderOwner = getDAOProvider().getAccountDAO().findFolderOwner(folder);
                        // A same-named folder linked to a different account is tolerated. One with
                        // no linked account, or linked to the caller, stops the creation.
                        if (folderOwner != null && !account.equals(folderOwner)) {
                            // Folder is owned by another account. Allow dupe
                            continue;
                        }
                        // dupe detected, stop backup
                        throw new IllegalArgumentException(account.getUsername()
                            + ": Not creating duplicate "
                            + folder + ": Already got "
                            + existingFolder);
                    }
                }
            }
            FolderRepository folderRepository = getController().getFolderRepository();
            FolderSettings folderSettingsJson = null;
            // With dynamic mounting, a base path stored in the folder settings is used instead of
            // computing a new directory.
            if (localBase == null
                && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                        .getValueBoolean(getController()))
            {
                folderSettingsJson = getDAOProvider().getFolderSettingsDAO().findByID(
                    folder.id);
                if (folderSettingsJson != null && folderSettingsJson.getBasePath() != null) {
                    localBase = folderSettingsJson.getBasePath();
                }
            }
            // Determine local file
            if (localBase == null) {
                // The directory is computed for the account returned here, or for the caller if
                // none is found. The path therefore follows that account's sticky base path and
                // username.
                Account targetAccount = getDAOProvider().getAccountDAO().findFolderOwner(
                        folder);
                if (targetAccount == null) {
                    targetAccount = account;
                }
                localBase = resolveTargetDirectory(getController(), targetAccount,
                        folder, encrypt);
            } else {
                // An explicit directory must pass allowsBase. A different folder already mounted
                // at that path is removed and replaced by this one.
                if (!folderRepository.allowsBase(folder, localBase)) {
                    throw new de.prinonor.powerfolder.security.SecurityException(
                            "Folder base path not allowed");
                }
                Folder existingFolder = folderRepository.findExistingFolder(localBase);
                if (existingFolder != null && !existingFolder.getInfo().equals(folder)) {
                    if (isWarning()) {
                        logWarning("Folder " + existingFolder.getName() + "/"
                                + existingFolder.getId() + " at " + localBase
                                + ". Replacing it with "
                                + folder.getName() + "/" + folder.getId());
                    }
                    // Remove the folder at this path, it has a different ID.
                    getController().getFolderRepository().removeFolder(
                            existingFolder, false);
                }
            }
            int defaultArchiveVersions
                    = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                    .getValueInt(getController());
            SyncProfile syncProfileLocal
                    = syncProfile != null
                    ? syncProfile
                    : SyncProfile.getDefault(getController());
            // Stored archive versions and sync profile override the configured defaults. A blank
            // stored profile keeps the given or default profile.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())
                && folderSettingsJson != null)
            {
                defaultArchiveVersions
                        = folderSettingsJson.getArchiveVersions();
                if (StringUtils.isNotBlank(folderSettingsJson.getSyncProfile())) {
                    syncProfileLocal
                            = SyncProfile.getSyncProfileByFieldList(
                            folderSettingsJson.getSyncProfile());
                }
            }
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())) {
                FolderSettings existing
                        = getDAOProvider().getFolderSettingsDAO().findByBasePath(
                        localBase.toString());
                // Stored settings of another folder at the same path end the call with only a
                // warning; no exception reaches the caller.
                if (existing != null && !existing.getId().equals(folder.getId())) {
                    logWarning("Not creating duplicate " + folder
                            + ". Wanted to create ID:" + folder.getId()
                            + ", is already existing ID:"
                            + existing.getId() + " at " + localBase);
                    return;
                }
            }
            de.prinonor.powerfolder.disk.FolderSettings folderSettings
                    = new de.prinonor.powerfolder.disk.FolderSettings(localBase,
                    syncProfileLocal, defaultArchiveVersions);
            // Remember the permission the account held before, to restore it
            // if the creation fails
            Account oldOwner = getDAOProvider().getAccountDAO().findByID(
                account.getOID());
            // The permission the account held before is read from a fresh load by OID, before
            // obtainFolderPermission runs. If the account is not stored, there is no previous
            // permission and the rollback below only revokes.
            FolderPermission existingOwnerPermission = findFolderPermission(
                    oldOwner, folder);
            SecurityService securityService = getService(SecurityService.class);
            FolderPermission folderPermission = securityService.obtainFolderPermission(folder);
            // Finally create the folder.
            Folder f;
            try {
                f = folderRepository.createFolder(folder, folderSettings);
            } catch (RuntimeException e) {
                Account currentOwner = getDAOProvider().getAccountDAO().findByID(
                        account.getOID());
                // Rollback happens only when a new permission was obtained, it differs from the
                // earlier one, the account still exists and the folder did not get mounted here.
                // The original exception is rethrown in every case.
                if (folderPermission != null && !folderPermission.equals(existingOwnerPermission)
                        && currentOwner != null && !isHostedHere(folder)) {
                    currentOwner.revoke(folderPermission);
                    if (existingOwnerPermission != null) {
                        currentOwner.grant(existingOwnerPermission);
                    }
                    getDAOProvider().getAccountDAO().store(currentOwner);
                    logWarning(folder + ": Not created, ownership of "
                            + currentOwner + " withdrawn: " + e);
                }
                throw e;
            }
            // Add some default excludes
            f.addDefaultExcludes();
            logInfo("Created new " + f.getInfo() + ": "
                    + f.getPhysicalDir().toAbsolutePath().toString()
                    + " for " + getAccount() + " from "
                    + AuthSupport.describeRequester());
            new FolderPermissionSnapshot(folder).saveToFolder(getController());
        } else {
            logFine(folder + ": Already backed up on this service, not creating it again");
        }
    }

    public static String getFolderDirName(Controller controller,
                                          Account account, FolderInfo folderInfo, boolean withId,
                                          boolean encrypted) {
        String underscored = getFolderDirName(controller, account, folderInfo);
        if (withId) {
            underscored += "-" + PathUtils.removeInvalidFilenameChars(folderInfo.getId());
        }
        if (encrypted) {
            underscored += ".crypto";
        }
        return underscored;
    }

    public static String getFolderDirName(Controller controller,
                                          Account account, FolderInfo folderInfo)
    {
        String foldername = folderInfo.getLocalizedName();
        String createPath
                = ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN
                .getValue(controller);
        // With sticky account storage and an account base path, the configured pattern is ignored.
        // resolveBasePath then places the folder directly below the account base path.
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
                .getValueBoolean(controller)
                && StringUtils.isNotBlank(account.getBasePath())) {
            createPath = "$foldername";
        }
        // A blank localized name is looked up once more by folder ID, and "NO_NAME" is the last
        // fallback, so $foldername never expands to an empty string.
        if (StringUtils.isBlank(foldername)) {
            FolderInfo folderInfoResolved
                    = DAOProvider.getInstance(controller).getFolderInfoDAO().findByID(
                    folderInfo.id);
            if (folderInfoResolved != null) {
                foldername = folderInfoResolved.getLocalizedName();
            }
        }
        if (StringUtils.isBlank(foldername)) {
            foldername = "NO_NAME";
        }
        if (ConfigurationServerEntry.FOLDER_CREATE_ALLOW_ALLCHARS
                .getValueBoolean(controller)) {
            // With all characters allowed, a dash becomes a directory separator, so "Team-Docs"
            // ends up as "Team/Docs", two directory levels deep.
            foldername = foldername.replace('-', '/');
        } else {
            foldername = PathUtils.removeInvalidFilenameChars(foldername);
        }
        // This rewrites the stored pattern to "$foldername" and saves the configuration.
        // createPath was already read above, though, so this call still expands the pattern read
        // before, and the new pattern applies from the next call on.
        if (!ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME.getValueBoolean(controller)) {
            ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.setValue(controller,
                    "$foldername");
            ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME.removeValue(controller);
            LOGGER.warning("Migrated folder directory settings. new pattern: " + ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.getValue(controller));
            controller.saveConfig();
        }
        String username = "";
        if (StringUtils.isNotBlank(account.getUsername())) {
            username = PathUtils.removeInvalidFilenameChars(account.getUsername());
        }
        // The prefix is the first two characters of the cleaned username, or the whole name when
        // it has two characters or fewer. For example, the pattern
        // "$usernameprefix/$username/$foldername" with user "jdoe" and folder "Docs" gives
        // "jd/jdoe/Docs".
        if (username.length() > 2) {
            createPath = createPath.replace("$usernameprefix", username.substring(0, 2));
        } else {
            createPath = createPath.replace("$usernameprefix", username);
        }
        // Longer placeholders must be replaced before the shorter ones they start with. Replacing
        // "$username" first would turn "$usernamemd5" into the username followed by "md5", and
        // replacing "$foldername" first would do the same to "$foldernamemd5". Keep this order
        // when adding placeholders.
        createPath = createPath.replace("$usernamemd5", hashName(username));
        createPath = createPath.replace("$username", username);
        createPath = createPath.replace("$foldernamemd5", hashName(foldername));
        createPath = createPath.replace("$folderidmd5", hashName(folderInfo.id));
        createPath = createPath.replace("$foldername", foldername);
        // The trimming and slash handling below make the result a relative path. An absolute path
        // would make Path.resolve() in the callers discard the base directory.
        createPath = createPath.trim();
        createPath = Util.removeLastSlashFromURI(createPath);
        // Strip a leading slash
        if (createPath.startsWith("/")) {
            createPath = createPath.substring(1);
        }
        // Escape path segments that name the system directory
        if (PathUtils.isInSystemSubDir(createPath)) {
            // The limit -1 keeps trailing empty segments, so the join restores the same number of
            // slashes. Only the segments naming the system directory get the "_" prefix, and their
            // backslashes become underscores.
            String[] paths = createPath.split("/", -1);
            for (int i = 0; i < paths.length; i++) {
                if (PathUtils.isInSystemSubDir(paths[i])) {
                    paths[i] = '_' + paths[i].replace('\\', '_');
                }
            }
            createPath = String.join("/", paths);
        }
        return createPath;
    }

    private static Path resolveBasePath(Controller controller, Account account,
                                        FolderInfo folder)
    {
        FolderRepository folderRepository = controller.getFolderRepository();
        // A subfolder of a mounted top folder lives inside the top folder's directory, at its
        // relative location. Otherwise it is placed like a top folder.
        if (folder.isSubFolder()) {
            Folder topFolder = folderRepository.getFolder(folder.getTopFolder());
            if (topFolder != null) {
                // Folder is a subfolder of an existing folder
                return topFolder.getLocalBase().resolve(
                        folder.getLocation().getRelativeName())
                        .toAbsolutePath();
            }
        }
        Path basedir = folderRepository.getFoldersBasedir();
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
                .getValueBoolean(controller)
                && StringUtils.isNotBlank(account.getBasePath()))
        {
            // Sticky account storage puts the folder below the account's own base path.
            basedir = Paths.get(account.getBasePath());
        }
        Path localBase = basedir.resolve(
                getFolderDirName(controller, account, folder));
        // Possible existing folder at path
        if (ConfigurationEntry.FOLDER_CREATE_AVOID_DUPES.getValueBoolean(controller)) {
            // Three modes apply. Avoiding dupes removes a folder found at the path. Using existing
            // reuses the directory unless stored settings at that path belong to another folder.
            // The default always requests an empty directory.
            Folder existingFolder = folderRepository.findExistingFolder(localBase);
            if (existingFolder != null) {
                LOGGER.warning("Deleting folder: " + existingFolder + " at " + localBase
                        + ". Replacing it with " + folder);
                controller.getFolderRepository().removeFolder(existingFolder, true);
                // Only with FOLDERS_DELETE_CONTENTS is the old data moved to the deleted
                // directory.
                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                        .getValueBoolean(controller)) {
                    // Move the data of the old folder away
                    removePhysical(controller, existingFolder.getInfo(), localBase);
                }
            }
        } else if (ConfigurationEntry.FOLDER_CREATE_USE_EXISTING.getValueBoolean(controller)) {
            // use existing directory, unless it belongs to a differing folder
            FolderSettings existingDb = DAOProvider.getInstance(controller)
                    .getFolderSettingsDAO().findByBasePath(localBase.toString());
            // Stored settings of a different folder at this path force a fresh empty directory;
            // the returned path replaces localBase.
            if (existingDb != null && !existingDb.getFolder().equals(folder)) {
                localBase = PathUtils.createEmptyDirectory(localBase.getParent(), localBase.getFileName().toString());
                LOGGER.fine("Using new directory " + localBase + " for "
                        + folder + ". Found existing folder "
                        + existingDb.getFolder().getName()
                        + "/" + existingDb.getFolder().getId()
                        + " @ " + existingDb.getStoragePathAsString());
            } else if (Files.exists(localBase)) {
                LOGGER.fine("Using existing directory " + localBase + " for "
                        + folder);
            }
        } else {
            // use empty directory with same name as the folder (default)
            localBase = PathUtils.createEmptyDirectory(localBase.getParent(), localBase.getFileName().toString());
        }
        // In every mode, localBase holds the path returned by the last call that produced it.
        return localBase.toAbsolutePath();
    }

    /**
     * Resolves the effective target directory of a folder for a certain
     * account, honoring the folder path settings.
     *
     * @param controller  the controller
     * @param account  the account
     * @param folder  the to-be-created folder
     * @param encryption  whether the folder is to be stored encrypted
     * @return the directory that would be the base path of the folder
     */
    public static Path resolveTargetDirectory(Controller controller, Account account,
            FolderInfo folder, boolean encryption)
    {
        Path localBase = resolveBasePath(controller, account, folder);
        if (encryption) {
            // An existing empty directory at the plain path is deleted and created again under the
            // ".crypto" name, so no empty plain directory stays behind. For example, "/data/Docs"
            // becomes "/data/Docs.crypto". Failures to delete or create are ignored.
            boolean created = Files.exists(localBase) && PathUtils.isEmptyDir(localBase);
            if (created) {
                try {
                    Files.delete(localBase);
                } catch (IOException e) {
                }
            }
            localBase = Paths.get(localBase.toString() + ".crypto");
            if (created) {
                try {
                    Files.createDirectory(localBase);
                } catch (IOException e) {
                }
            }
        }
        return localBase.toAbsolutePath();
    }

    /**
     * Whether moving a sub-folder may be allowed.
     *
     * @param subFolder  the sub-folder to move
     * @param newLocation  the new location inside the top folder
     * @return if the move may be allowed
     */
    public boolean moveSubFolderAllowed(FolderInfo subFolder, String newLocation) {
        // The system path test comes first, so the refusal is logged even for an anonymous caller.
        if (isSystemPathRefused(newLocation)) {
            return false;
        }
        Account account = getAccount();
        if (account == null || subFolder == null || !subFolder.isSubFolder()
                || StringUtils.isBlank(newLocation)) {
            return false;
        }
        if (!Folder.isPlainLocation(newLocation)) {
            // Only moves inside the top folder are allowed
            logWarning(account.getUsername() + ": Refused to move "
                    + subFolder + " to " + newLocation
                    + " - not a place inside its top folder");
            return false;
        }
        FolderInfo topFolder = subFolder.getTopFolder();
        // Write access is needed at the subfolder's own root ("") and at the target location in
        // the top folder.
        return account.hasWritePermissions(subFolder, "")
                && topFolder != null
                && account.hasWritePermissions(topFolder, newLocation);
    }

    @Override
    public boolean moveSubFolder(FolderInfo subFolder, String newLocation) {
        Reject.ifNull(subFolder, "SubFolderInfo is null");
        Reject.ifBlank(newLocation, "Location is null");
        Reject.ifFalse(subFolder.isSubFolder(), subFolder + ": Not a subfolder");
        if (!moveSubFolderAllowed(subFolder, newLocation)) {
            throw new NotAuthorizedException();
        }
        Folder folder = subFolder.getFolder(getController());
        if (folder == null) {
            logWarning(subFolder + ": Not hosted here - unable to move it to " + newLocation);
            return false;
        }
        String oldLocation = folder.getInfo().locationPath();
        // Sub folders known only in the database, collected before the move
        List<FolderInfo> databaseOnlyNodes = findUnmountedSubFolders(folder);
        List<Folder> subFoldersTwo = findSubFolders(folder);
        Folder newFolder = folder.move(newLocation);
        // A null result means nothing was moved and nothing is stored.
        if (newFolder == null) {
            return false;
        }
        // Store the moved folder infos
        getDAOProvider().getFolderInfoDAO().store(newFolder.getInfo());
        for (Folder subFolder2 : subFoldersTwo) {
            getDAOProvider().getFolderInfoDAO().store(subFolder2.getInfo());
        }
        moveInDatabase(getController(), newFolder.getTopFolder(), databaseOnlyNodes,
                oldLocation, newLocation);
        // The links are re-targeted to the moved folder's own location path.
        int relinked = movePublicLinks(getDAOProvider(), newFolder.getInfo().getTopFolder(),
                oldLocation, newFolder.getInfo().locationPath());
        logInfo(newFolder.getInfo() + ": Moved to " + newFolder.getInfo().locationPath()
                + " with " + subFoldersTwo.size() + " subfolder(s) below it, "
                + databaseOnlyNodes.size() + " in the database alone, and "
                + relinked + " public link(s)");
        return true;
    }

    /**
     * Moves database-only sub folder nodes along with a subfolder move. Nodes
     * that do not inherit permissions are seeded as interrupted sub folders at
     * their new location.
     *
     * @param controller  the controller
     * @param topFolder  the top folder of the moved subfolder
     * @param databaseOnlyNodes  the database-only nodes found before the move
     * @param oldLocation  the location the subfolder was moved from
     * @param newLocation  the location the subfolder was moved to
     */
    public static void moveInDatabase(Controller controller, Folder topFolder,
            Collection<FolderInfo> databaseOnlyNodes, String oldLocation, String newLocation)
    {
        Map<FolderInfo, Path> interrupted = new HashMap<>();
        for (FolderInfo oldInfo : databaseOnlyNodes) {
            // The old location prefix is replaced by the new one. Example: old "a/b" and new "x/y"
            // move a node at "a/b/c" to "x/y/c". Every node path must start with oldLocation, as
            // the substring assumes.
            FolderInfo newInfo = Folder.atLocation(topFolder, oldInfo,
                    newLocation + oldInfo.locationPath().substring(oldLocation.length()));
            DAOProvider.getInstance(controller).getFolderInfoDAO()
                    .store(newInfo);
            LOGGER.info(newInfo + ": Moved from " + oldInfo.locationPath()
                    + " to " + newInfo.locationPath() + " in the database - not mounted here");
            // Nodes that keep their own permissions are dropped as interrupted at the old location
            // and registered again at their new disk path.
            if (!newInfo.inheritsPermissions()) {
                // The old entry is stale now
                controller.getFolderRepository().forgetInterruptedSubFolder(oldInfo);
                interrupted.put(newInfo, topFolder.getLocalBase().resolve(newInfo.locationPath()));
            }
        }
        // Seeded once with all collected entries; the map may be empty.
        controller.getFolderRepository().seedInterruptedSubFolders(interrupted);
    }

    /**
     * Re-targets the public links into a moved location: links aiming at the
     * old location move to the new one, links into the subtree follow the
     * move.
     *
     * @param daoProvider  the repository to work on
     * @param topFolder  the top folder
     * @param oldLocation  the old relative location
     * @param newLocation  the new relative location
     * @return the number of links re-targeted
     */
    public static int movePublicLinks(DAOProvider daoProvider, FolderInfo topFolder,
                                      String oldLocation, String newLocation) {
        // A null top folder or an unchanged location leaves every link alone and returns 0.
        if (topFolder == null || oldLocation.equals(newLocation)) {
            return 0;
        }
        FileLinkDAO repo = daoProvider.getFileLinkDAO();
        List<FileLink> relinked = new ArrayList<>();
        for (FileLink link : repo.findWithFolder(topFolder)) {
            // A blank relative name addresses the top folder itself
            String relative = link.getRelativeName();
            if (StringUtils.isBlank(relative)) {
                continue;
            }
            // An exact match moves to the new location. The "/" in the prefix test matches whole
            // segments only: with old "docs", "docs/a" becomes "<new>/a", while "docs2/a" stays.
            if (relative.equals(oldLocation)) {
                link.moveTo(newLocation);
                relinked.add(link);
            } else if (relative.startsWith(oldLocation + "/")) {
                link.moveTo(newLocation + relative.substring(oldLocation.length()));
                relinked.add(link);
            }
        }
        // Stored in one batch, and only when at least one link changed.
        if (!relinked.isEmpty()) {
            repo.store(relinked);
        }
        return relinked.size();
    }

    /**
     * Whether copying a tree may be allowed. The user needs at least read
     * access on the source and write access on the target.
     *
     * @param topFolder  the folder to copy in
     * @param sourceLocation  the location to copy from
     * @param newLocation  the new location to copy to
     * @return if the copy may be allowed
     */
    public boolean copyTreeAllowed(FolderInfo topFolder, String sourceLocation,
                                   String newLocation) {
        if (isSystemPathRefused(sourceLocation) || isSystemPathRefused(newLocation)) {
            return false;
        }
        Account account = getAccount();
        if (topFolder == null || StringUtils.isBlank(sourceLocation)
                || StringUtils.isBlank(newLocation)) {
            return false;
        }
        // Any access other than NO_ACCESS on the source suffices, while the target needs write
        // access. Both must be plain locations.
        boolean allowed = account != null
                && Folder.isPlainLocation(sourceLocation)
                && Folder.isPlainLocation(newLocation)
                && account.getAllowedAccess(topFolder, sourceLocation)
                        != AccessMode.NO_ACCESS
                && account.hasWritePermissions(topFolder, newLocation);
        if (!allowed) {
            logWarning((account != null ? account.getUsername() : "Not logged in")
                    + ": Refused to copy " + sourceLocation + " to " + newLocation
                    + " in " + topFolder);
        }
        return allowed;
    }

    @Override
    public boolean copyTree(FolderInfo topFolderInfo, String oldLocation,
                            String newLocation) {
        Reject.ifNull(topFolderInfo, "TopFolderInfo is null");
        Reject.ifBlank(oldLocation, "Source is null");
        Reject.ifBlank(newLocation, "Target is null");
        if (!copyTreeAllowed(topFolderInfo, oldLocation, newLocation)) {
            throw new NotAuthorizedException();
        }
        Account account = getAccount();
        Folder folder = topFolderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(topFolderInfo + ": Not hosted here - unable to copy " + oldLocation);
            return false;
        }
        // resolveLocation() returns null for places outside the folder, which ends the copy with
        // false.
        if (folder.resolveLocation(oldLocation) == null
                || folder.resolveLocation(newLocation) == null) {
            logWarning(account.getUsername() + ": Refused to copy " + oldLocation
                    + " to " + newLocation + " - not a place inside " + folder);
            return false;
        }
        // Every interrupted node below the source must be readable
        for (FolderInfo inside : folder.interruptedSubFoldersIn(oldLocation)) {
            // Every interrupted node is checked on its own, not through the top folder's access.
            if (account.getAllowedAccess(inside) == AccessMode.NO_ACCESS) {
                logWarning(account.getUsername() + ": Refused to copy " + oldLocation
                        + " - it holds " + inside.locationPath()
                        + ", which this account may not read");
                return false;
            }
        }
        Map<FolderInfo, Folder> newTopFolders
                = folder.copyTree(oldLocation, newLocation);
        if (newTopFolders == null) {
            return false;
        }
        // The owner of the top folder becomes owner of each copy
        Account owner = getDAOProvider().getAccountDAO().findFolderOwner(topFolderInfo);
        // The owner is looked up once for the top folder. When none is found, the copies get no
        // owner grant.
        for (Map.Entry<FolderInfo, Folder> entry : newTopFolders.entrySet()) {
            FolderInfo source = entry.getKey();
            FolderInfo copyInfo = entry.getValue().getInfo();
            getDAOProvider().getFolderInfoDAO().store(copyInfo);
            // Carry the explicit permissions of the source along
            copyPermissions(source, copyInfo);
            if (owner != null) {
                owner.grant(FolderPermission.owner(copyInfo));
                getDAOProvider().getAccountDAO().store(owner);
            }
            logInfo(copyInfo + ": Copied from " + source.locationPath()
                    + " - interruption and explicit permissions carried along");
        }
        return true;
    }

    /**
     * Grants the explicit permissions of a source folder to a freshly copied
     * node, except the owner grants.
     *
     * @param source  the source folder
     * @param copy  the copied folder
     */
    private void copyPermissions(FolderInfo source, FolderInfo copy) {
        for (Account account : getDAOProvider().getAccountDAO().findWithFolderPermission(source)) {
            FolderPermission granted = account.getPermissionFor(source);
            // Owner grants are skipped, so the owner granted in copyTree is the only owner of the
            // copy. Other modes are granted unchanged, and each account and group is stored after
            // its grant.
            if (granted == null || granted.getMode() == AccessMode.OWNER) {
                continue;
            }
            account.grant(FolderPermission.get(copy, granted.getMode()));
            getDAOProvider().getAccountDAO().store(account);
        }
        for (Group group : getDAOProvider().getGroupDAO().findWithFolderPermission(source)) {
            FolderPermission granted = group.getPermissionFor(source);
            if (granted == null || granted.getMode() == AccessMode.OWNER) {
                continue;
            }
            group.grant(FolderPermission.get(copy, granted.getMode()));
            getDAOProvider().getGroupDAO().store(group);
        }
    }

    /**
     * Collects the sub-folder nodes below a folder that are known in the
     * database but not mounted here.
     *
     * @param parent  the mounted parent
     * @return the database-only nodes
     */
    private List<FolderInfo> findUnmountedSubFolders(Folder parent) {
        String parentPath = parent.getInfo().locationPath();
        Collection<FolderInfo> inside = getDAOProvider()
                .getFolderInfoDAO().getSubFoldersAt(
                        parent.getInfo().getTopFolder(), parentPath);
        List<FolderInfo> unmounted = new ArrayList<>();
        for (FolderInfo folderInfo : inside) {
            // The parent itself and nodes already mounted here are skipped.
            if (parentPath.equals(folderInfo.locationPath())
                    || folderInfo.getFolder(getController()) != null) {
                continue;
            }
            // Skip nodes with a mounted twin entry at the same location
            if (twinOfMounted(getController(), folderInfo, inside)) {
                continue;
            }
            Server.getInstance(getController()).getFolderMounter()
                    .mountFolder(folderInfo);
            // The mount state is checked again after the call above, and only nodes still
            // unmounted are returned.
            if (folderInfo.getFolder(getController()) == null) {
                unmounted.add(folderInfo);
            }
        }
        return unmounted;
    }

    /**
     * Whether a node has a twin entry at the same location which is mounted
     * here.
     *
     * @param controller  the controller
     * @param folderInfo  the node to test
     * @param siblinger  the nodes to test against (including twins)
     * @return whether a mounted twin exists
     */
    public static boolean twinOfMounted(Controller controller, FolderInfo folderInfo,
                                        Collection<FolderInfo> siblinger) {
        for (FolderInfo other : siblinger) {
            // A twin is a different entry at the same location path; the node itself never counts.
            if (!other.equals(folderInfo) && other.locationPath().equals(folderInfo.locationPath())
                    && other.getFolder(controller) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the mounted sub folders inside a folder - database-only nodes
     * are handled by {@link #findUnmountedSubFolders(Folder)}.
     *
     * @param oldFolder
     *            the folder to inspect
     * @return the list of sub folders.
     */
    private List<Folder> findSubFolders(Folder oldFolder) {
        List<Folder> subFolders = new ArrayList<>();

        Map<DirectoryInfo, Folder> potentialReferrals = getController()
                .getFolderRepository().getSubFolders(
                        oldFolder);
        for (Map.Entry<DirectoryInfo, Folder> subFolderEntry : potentialReferrals
                .entrySet()) {
            Folder subFolder = subFolderEntry.getValue();
            // The map may hold the folder itself or null values; both are left out.
            if (subFolder != null && subFolder != oldFolder) {
                subFolders.add(subFolder);
            }
        }
        return subFolders;
    }

    @Override
    public boolean renameFolder(FolderInfo folder, String newName) {
        Reject.ifNull(folder, "FolderInfo is null");
        Reject.ifNull(newName, "Name is null");
        // A name naming the system directory returns false without any change.
        if (isSystemPathRefused(newName)) {
            return false;
        }
        Account account = requiresPermission(FolderPermission.admin(folder));
        Account folderOwner = getDAOProvider().getAccountDAO().findFolderOwner(folder);
        Member callSource = getCallSource();
        logFine("Trying to rename folder '"
                + folder.getLocalizedName() + "'/" + folder.getId()
                + " to '" + newName + "'. Member: "
                + (callSource == null ? "n/a" : callSource)
                + ", Account: "
                + (folderOwner == null ? "n/a" : folderOwner));

        // A name containing parentheses that isSameName treats as equal to the current name
        // returns true without renaming.
        if (newName.contains("(") && newName.contains(")")
                && (PathUtils.isSameName(folder.getName(), newName)
                || PathUtils.isSameName(folder.getLocalizedName(), newName))) {
            logWarning("Folder names are same. New name " + newName + ". Old name " + folder.getLocalizedName());
            return true;
        }
        // Names compare case-sensitively here, unlike the check in createFolder. Both the caller's
        // charged folders and those of the account returned as folderOwner are checked.
        for (FolderInfo folderExisting : account.getFoldersCharged()) {
            if (!folderExisting.equals(folder)
                    && folderExisting.getName().equals(newName)) {
                logWarning("Folder name already existing. New Name " + newName + ". existing name " + folderExisting.getLocalizedName() + " of '" + account.getUsername() + "'");
                return false;
            }
        }
        if (folderOwner != null) {
            for (FolderInfo folderExisting : folderOwner.getFoldersCharged()) {
                if (!folderExisting.equals(folder)
                        && folderExisting.getName().equals(newName)) {
                    logWarning("Folder name already existing. New Name " + newName + ". existing  name " + folderExisting.getLocalizedName() + " of '" + folderOwner.getUsername() + "'");
                    return false;
                }
            }
        }
        // The info returned by the repository is the one stored and logged.
        FolderInfo renamed = getController().getFolderRepository().renameFolder(folder,
                newName);
        getDAOProvider().getFolderInfoDAO().store(renamed);

        // Also store any accounts and groups holding permissions on this
        // folder.
        Collection<Account> granters = getDAOProvider().getAccountDAO().findWithFolderPermission(
                folder);
        for (Account granter : granters) {
            getDAOProvider().getAccountDAO().store(granter);
        }
        Collection<Group> groups = getDAOProvider().getGroupDAO().findWithFolderPermission(folder);
        for (Group group : groups) {
            getDAOProvider().getGroupDAO().store(group);
        }

        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()) &&
                ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController()) &&
                !DAOProvider.getInstance(getController()).getFolderSettingsDAO().isFederated(renamed)) {
            new FederationInvitationHandler(getController()).sendFolderRename(renamed);
        }

        logInfo(folder + ": Renamed to " + renamed
            + ". Device: " + (callSource == null ? "n/a" : callSource)
            + ", Account: " + (folderOwner == null ? "n/a" : folderOwner));
        return true;
    }

    /**
     * Whether renaming a folder may be allowed - the user needs admin
     * permission on the folder.
     *
     * @param folder  the info of the folder to rename
     * @param newName  the new name
     * @return if renaming may be allowed
     */
    public boolean renameFolderAllowed(FolderInfo folder, String newName) {
        return folder != null && !isSystemPathRefused(newName)
                && isPermitted(FolderPermission.admin(folder));
    }

    /**
     * Sends an invitation email.
     * @deprecated use/implement sendInvitationEmail(SendInvitationEmail,
     * boolean) instead.
     */
    @Deprecated
    @Override
    public void sendInvitationEmail(SendInvitationEmail email) {
        sendInvitationEmail(email, false);
    }

    /** Whether sending an invitation email may be allowed. Checked against the
     * invitation of the email object.
     *
     * @param email  the email object
     * @return if the invitation email may be permitted
     */
    public boolean sendInvitationEmailAllowed(SendInvitationEmail email) {
        return sendInvitationEmailAllowed(email, false);
    }

    /**
     * Sends an email.
     *
     * @param email
     *            the email.
     * @param synchronously
     *            if the email should be send blocking (true) or non-blocking
     *            (false)
     * @deprecated use/implement sendInvitationEmail(SendInvitationEmail,
     * boolean) instead.
     */
    @Deprecated
    @Override
    public void sendInvitationEmail(SendInvitationEmail email,
        boolean synchronously) {
        sendInvitation(email.getInvitation(), synchronously);
    }

    /** Whether sending an invitation email may be allowed. Checked against the
     * invitation of the email object.
     *
     * @param email  the email object
     * @param synchronously  whether to send it now
     * @return if the invitation email may be permitted
     */
    public boolean sendInvitationEmailAllowed(SendInvitationEmail email, boolean synchronously) {
        return email != null && sendInvitationAllowed(email.getInvitation(), synchronously);
    }

    /**
     * Invites a user.
     *
     * @param invitation  the invitation
     * @param user  the recipient
     * @deprecated
     */
    @Deprecated
    @Override
    public void inviteUser(Invitation invitation, String user) {
        Reject.ifNull(invitation, "Invitation is null!");
        Reject.ifTrue(StringUtils.isEmpty(user), "User is empty");
        // The recipient must match the user, ignoring case.
        Reject.ifFalse(invitation.getRecipient()
            .equalsIgnoreCase(user), "Recipient mismatch");

        requiresLogin();
        sendInvitation(invitation, false);
    }

    /**
     * Whether inviting a user may be allowed. Checked against the invitation
     * object only.
     *
     * @param invitation  the invitation to inspect
     * @param user  the user
     * @return if the invitation may be permitted
     */
    public boolean inviteUserAllowed(Invitation invitation, String user) {
        return sendInvitationAllowed(invitation, false);
    }

    /**
     * Returns a new invitation for the given folder permission.
     *
     * @param permission
     *            the folder permission to invite
     * @return the invitation or {@code null} if the folder is not hosted here.
     */
    @Override
    public Invitation createInvitation(FolderPermission permission) {
        if (!createInvitationAllowed(permission)) {
            throw new NotAuthorizedException();
        }
        Folder folder = getController().getFolderRepository()
                .getFolder(permission.getFolder());
        if (folder == null) {
            // Null when the folder is not mounted here.
            return null;
        }
        return folder.createInvitation(permission);
    }

    /**
     * Whether creating an invitation may be allowed. Checked against the
     * folder permission in parameter only.
     *
     * @param permission  the folder permission to inspect
     * @return if the invitation may be permitted
     */
    public boolean createInvitationAllowed(FolderPermission permission) {
        Account account = getAccount();
        return account != null && permission != null
                && account.hasPermission(FolderPermission.admin(permission.getFolder()));
    }

    /**
     * Sends a new invitation to the recipient.
     *
     * @param request  the invitation with all give parameters, e.g. folder info
     *                 and permission
     * @param synchronously  whether the invitation should be processed
     *                       synchronously or asynchronously
     */
    @Override
    public void sendInvitation(Invitation request, boolean synchronously) {
        Reject.ifNull(request, "Request is null");
        Reject.ifNull(request.folder, "Folder info is null");
        Reject.ifBlank(request.getRecipient(), "Recipient is blank");

        Account account = requiresPermission(FolderPermission
                .admin(request.folder));
        final FolderPermission invitedPermission = request.getPermission();

        // A permission on another folder is refused, so admin rights on one folder cannot grant
        // access to a different folder through the invitation.
        if (invitedPermission != null
            && !request.folder.equals(invitedPermission.getFolder()))
        {
            throw new de.prinonor.powerfolder.security.SecurityException(request.folder.getName()
                + ": invitation permission is on another folder");
        }

        // A plain admin may grant admin and below but only the owner hands
        // over ownership
        if (invitedPermission != null
                && invitedPermission.getMode() == AccessMode.OWNER
                && !account.hasPermission(AdminPermission.INSTANCE)
                && !account.hasOwnerPermission(request.folder)) {
            throw new de.prinonor.powerfolder.security.SecurityException(request.folder.getName()
                    + ": only the owner hands over ownership");
        }
        // With folder admin permissions hidden by configuration, such an invitation is dropped
        // with only a warning; no exception reaches the caller.
        if (invitedPermission instanceof FolderAdminPermission
            && !ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN
                .getValueBoolean(getController())) {
            logWarning("User '" + account.getUsername()
                + "' tried to set FolderAdminPermission to "
                + " Folder '" + invitedPermission.getFolder().getName()
                + "' although it is disabled to set FolderAdminPermission");
            return;
        }
        // Check if server is enabled for invites
        if (!ConfigurationEntry.SERVER_INVITE_ENABLED
                .getValueBoolean(getController())
                && !account.hasPermission(AdminPermission.INSTANCE)){
            // When invites are disabled on the server, server admins may still send them.
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to send invitation to "
                    + request.getRecipient()
                    + ". Not allowed on this server.");
        }
        InvitationProcess process
                = new InvitationProcess(getController(), request, account);
        // Resolves the account of the recipient
        Account recipientAccount = process.prepare();
        if (recipientAccount == null) {
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to send invitation to "
                    + request.getRecipient());
        }
        // Do not allow to invite the same (logged in) account
        if (recipientAccount.equals(account)) {
            // Refused when the recipient resolves to the caller's own account.
            throw new de.prinonor.powerfolder.security.SecurityException("Unable to invite myself");
        }

        if (synchronously) {
            process.invite();
        } else {
            getController().getIOProvider().startIO(
                    new SecurityContextRunnable(account, process::invite));
        }
        // Create additional referral
        Referral referral = new Referral(recipientAccount.getOID());
        // The referral is stored right after the send is started, so in the asynchronous case it
        // exists before the send has finished.
        referral.setByOID(account.getOID());
        getDAOProvider().getReferralDAO().store(referral);
    }

    /**
     * Whether sending an invitation may be permitted. Checked against the folder
     * permission of the invitation in parameter only.
     *
     * @param request  the invitation to inspect
     * @param synchronously  whether it should be sent synchronously
     * @return if the invitation may be permitted
     */
    public boolean sendInvitationAllowed(Invitation request, boolean synchronously) {
        // Unlike sendInvitation, a missing permission refuses here. getAccount() is non-null once
        // isPermitted has passed.
        return request != null && request.folder != null
                && request.getPermission() != null
                && request.folder.equals(request.getPermission().getFolder())
                && isPermitted(FolderPermission.admin(request.folder))
                && (request.getPermission().getMode() != AccessMode.OWNER
                        || getAccount().hasPermission(AdminPermission.INSTANCE)
                        || getAccount().hasOwnerPermission(request.folder));
    }

    /**
     * Whether the logged in account holds the given permission.
     *
     * @param checkedPermission  the permission to check
     * @return if access by permission may be allowed
     */
    private boolean isPermitted(Permission checkedPermission) {
        Account account = getAccount();
        return account != null && getSecurityManager().hasPermission(account, checkedPermission);
    }

    /**
     * Whether the caller's account has admin permission.
     *
     * @return whether the caller is an admin
     */
    private boolean isAdminAccount() {
        Account account = getAccount();
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    private static String hashName(String foldername) {
        // The same input always gives the same hash, so each $...md5 placeholder maps one name or
        // ID to one stable directory name.
        return Base58.encode(Util.md5(LoginUtil.obfuscate(foldername.toCharArray()).getBytes(Convert.UTF8)));
    }

    /**
     * Removes a folder, optionally including all containing sub folders.
     *
     * @param folderInfo
     *            the folder to remove.
     * @param deleteFiles
     *            if the files should be deleted (on disk)
     * @param deleteSubFolders
     *            if the permissions and settings of the folder should be
     *            cleaned up
     */
    @Override
    public void removeFolder(FolderInfo folderInfo, boolean deleteFiles,
                             boolean deleteSubFolders) {
        // Permission checks and database changes all happen now, in the caller's thread. Only the
        // collected data removal tasks run later on the IO provider. A failing task is logged and
        // the remaining tasks still run.
        List<Runnable> dataRemovalTasks = collectRemovalTasks(folderInfo,
                deleteFiles, deleteSubFolders, new HashSet<>());
        getController().getIOProvider().startIO(() -> {
            for (Runnable task : dataRemovalTasks) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    logWarning(folderInfo
                            + ": Unable to remove folder contents. " + e);
                }
            }
        });
    }

    /**
     * Whether removing a folder may be allowed. Checked against the folder
     * permission in parameter only.
     *
     * @param folderInfo  the folder to remove
     * @param deleteFiles  whether data should be deleted
     * @param deleteSubFolders  whether permissions and settings should be
     *                          cleaned up
     * @return if removing may be permitted
     */
    public boolean removeFolderAllowed(FolderInfo folderInfo, boolean deleteFiles,
            boolean deleteSubFolders) {
        return folderInfo != null && isPermitted(FolderPermission.delete(folderInfo));
    }

    /**
     * Depth of the top path of a folder in path segments.
     *
     * @param info  the folder info to determine the depth
     * @return 0 for a blank top path, else the segment count of the top path
     */
    private static int topPathDepth(FolderInfo info) {
        String location = info.getTopPath();
        // Example: "a/b/c" gives 3.
        return StringUtils.isBlank(location) ? 0 : location.split("/").length;
    }

    /**
     * Deletes the settings and the folder info rows of a sub folder. Top
     * folders are left untouched.
     *
     * @param info  the sub folder entry to delete
     */
    private void deleteSubFolderRecords(FolderInfo info) {
        // Called for every node of collectRemovalTasks, whether or not its removal was allowed and
        // independent of deleteSubFolders. Top folders are left untouched.
        if (info.isTopFolder()) {
            return;
        }
        try {
            FolderSettings settings
                    = getDAOProvider().getFolderSettingsDAO().findByID(info.id);
            if (settings != null) {
                getDAOProvider().getFolderSettingsDAO().delete(settings);
            }
            FolderInfo existing = getDAOProvider().getFolderInfoDAO().findByID(info.id);
            if (existing != null) {
                getDAOProvider().getFolderInfoDAO().delete(existing);
            }
            logFine(info + ": settings and FolderInfo row deleted with the "
                    + "subfolder");
        } catch (RuntimeException e) {
            // Failures are only logged, so one broken row does not stop the removal of the others.
            logWarning(info + ": unable to delete the database rows of the "
                    + "subfolder. " + e);
        }
    }

    private List<Runnable> collectRemovalTasks(FolderInfo folderInfo,
                                               boolean deleteFiles,
                                               boolean deleteSubFolders,
                                               Set<String> visited) {
        Reject.ifNull(folderInfo, "Folder info is null");
        // Guards against FolderInfo rows pointing in a circle
        if (!visited.add(folderInfo.getId())) {
            // The visited IDs are shared by the whole recursion, and returning an empty list here
            // keeps the descent finite.
            logWarning(folderInfo + ": already being removed - "
                    + "the FolderInfo rows point in a circle, stopping the "
                    + "descent here");
            return new ArrayList<>();
        }
        List<Runnable> dataRemovalTasks = new ArrayList<>();
        // Throws before anything is removed when the caller lacks the delete permission. The check
        // repeats for every subfolder, so one refused subfolder ends the collection with an
        // exception.
        Account account = requiresPermission(FolderPermission.delete(folderInfo));

        FolderRepository folderRepository = getController().getFolderRepository();
        Folder folder = folderRepository.getFolder(folderInfo);
        ServerInfo hostingServerInfo = findFolderServerInfo(folderInfo);
        FolderService remoteFolderService;
        // A remote folder service is used only for a hosting server of the own cluster. Unknown or
        // federated hosts get none.
        if (hostingServerInfo == null) {
            logFine("Folder not hosted: " + folderInfo);
            remoteFolderService = null;
        } else if (hostingServerInfo.isFederatedService()) {
            logFine("Folder hosted on another service: "
                    + hostingServerInfo + " " + folderInfo);
            remoteFolderService = null;
        } else {
            remoteFolderService = findRemoteFolderService(hostingServerInfo);
        }
        Runnable removeContentsTask = null;

        // Disallow removal of maintenance folder on server
        if (getDAOProvider().getMaintenanceFolder().is(folder))
        {
            // Checked before any removal; the maintenance folder is refused with an exception.
            throw new IllegalArgumentException(
                "It's not allowed to remove the maintenance folder from the server");
        }
        boolean allowed = account.hasOwnerPermission(folderInfo)
                || account.hasPermission(deletePermission(folderInfo))
                || account.hasPermission(AdminPermission.INSTANCE);
        // A call coming from a device additionally asks the security manager for the configured
        // delete permission.
        if (!allowed && (getCallSource() != null)) {
            allowed = getSecurityManager().hasPermission(account,
                    deletePermission(folderInfo));
        }
        logFine(folderInfo + ": " + account
                + " is allowed to delete? " + allowed + " from "
                + AuthSupport.describeRequester());
        // Without this right, the local and remote removal and the subfolder descent are skipped.
        // The permission cleanup below still runs when deleteSubFolders is set.
        if (allowed) {
            // Remove local copy.
            if (folder != null) {
                String msg = folderInfo
                        + ": Removing. Delete files? " + deleteFiles + " @ "
                        + folder.getPhysicalDir()
                        + " deletion triggered by " + account
                        + " from " + AuthSupport.describeRequester();
                if (folderInfo.isSubFolder()) {
                    logFine(msg);
                } else {
                    logInfo(msg);
                }
                // shutdown index for folder
                if (deleteFiles) {
                    // The search index is shut down only when files are deleted.
                    LuceneIndexManager manager = folder.getSearchIndexManager();
                    if (manager != null) {
                        manager.shutdown(true);
                    }
                }
                folderRepository.removeFolder(folder, false);
                // No retry state survives the folder itself
                folderRepository.forgetInterruptedSubFolder(folderInfo);
            } else if (remoteFolderService != null && deleteFiles) {
                // Remove folder on the hosting server node
                logFine("Triggering remove of folder "
                        + folderInfo.getName() + ". Delete files? "
                        + true + " @ "
                        + hostingServerInfo.getNode().getNode(getController(), true)
                        + " deletion triggered by " + account.getUsername()
                        + " from " + AuthSupport.describeRequester());
                // Wait briefly before the remote call
                try {
                    Thread.sleep(89);
                } catch (InterruptedException e) {
                    // An interrupt ends this folder's collection early. The tasks gathered so far,
                    // none at this point, are returned and all remaining steps for this folder are
                    // skipped.
                    return dataRemovalTasks;
                }
                // The remote node is asked to delete files but not to clean up permissions and
                // settings.
                remoteFolderService.removeFolder(folderInfo, true, false);
                if (account.getOSSubscription().isDisabledUsage()
                        && account.getFoldersCharged().contains(folderInfo)
                        && !new UsageCheck(
                                getController()).conditionReached(account))
                {
                    account.enable(getController());
                    getDAOProvider().getAccountDAO().store(account);
                }
            }

            if (account.getOSSubscription().isDisabledUsage()
                    && account.getFoldersCharged().contains(folderInfo)
                    && !new UsageCheck(
                            getController()).conditionReached(account))
            {
                account.enable(getController());
                getDAOProvider().getAccountDAO().store(account);
            }

            if (deleteFiles) {
                FolderSettings folderSettings = getDAOProvider()
                        .getFolderSettingsDAO().findByID(folderInfo.id);
                if (folderSettings != null) {
                    // Unpublish data path on server
                    folderSettings.setBasePath(null);
                    getDAOProvider().getFolderSettingsDAO().store(folderSettings);
                } else {
                    logFine(folderInfo + ": FolderSettings not found while deleting folder");
                }

                // Determined now and captured by the lazy task below. Both stay null when nothing
                // is mounted here or contents are not deleted.
                FolderArchiveService systemArchiveService
                        = folder != null && ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                        .getValueBoolean(getController())
                        ? Server.getInstance(getController()).getFolderArchiveService() : null;
                FolderPermissionSnapshot systemSpaceDatabaseCleaner
                        = systemArchiveService != null && systemArchiveService.isArchiveEnabled()
                        ? FolderPermissionSnapshot.capture(getDAOProvider(), folderInfo)
                        : null;
                // Remove all file links of the folder
                logFine(folderInfo + ": Deleting all file links of the folder");
                getDAOProvider().getFileLinkDAO().deleteByFolder(folderInfo);
                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS.getValueBoolean(getController())) {
                    // The account is looked up now, before the permissions are revoked below. The
                    // lazy task does nothing when no folder was mounted here, so the data of an
                    // unmounted folder stays in place.
                    Account srcAccount = getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);
                    // LAZY deleting
                    removeContentsTask = () ->
                    {
                        // No folder in memory any more.
                        if (folder == null) {
                            return;
                        }
                        FolderArchiveService archiveService =
                                Server.getInstance(getController()).getFolderArchiveService();

                        try {
                            // An archiving failure is logged, and the deletion decision below
                            // still runs.
                            archiveService.archiveFolderRecorded(folder, systemSpaceDatabaseCleaner);
                        } catch (Exception e) {
                            LOGGER.warning("Unable to archive data of "
                                    + folder + ": " + e);
                        }
                        //Do not delete files
                        if (archiveService.isSystemArchiveEnabled()) {
                            return;
                        }
                        if (!archiveService.isUserArchiveEnabled()) {
                            Path base = folder.getPhysicalDir();
                            try {
                                if (base != null && Files.exists(base)) {
                                    PathUtils.recursiveDelete(base);
                                    String msg = folder
                                            + ": Deleted folder contents at "
                                            + base
                                            + " (delete_data=true, archiving disabled)";
                                    if (folderInfo.isSubFolder()) {
                                        LOGGER.fine(msg);
                                    } else {
                                        LOGGER.info(msg);
                                    }
                                }
                            } catch (Exception e) {
                                LOGGER.warning(folder
                                        + ": Unable to delete folder contents at "
                                        + base + ": " + e);
                            }
                        }
                    };
                }
            }

            // Remove the subfolders of this folder known in the database,
            // deepest first.
            List<FolderInfo> allSubFolders = new ArrayList<>(
                    getDAOProvider().getFolderInfoDAO().getSubFolders(folderInfo));
            // Sorted deepest first by top path depth, so nested subfolders are handled before
            // their parents.
            allSubFolders.sort(Comparator.comparingInt(ServerFolderService::topPathDepth).reversed());
            for (FolderInfo subFolder : allSubFolders) {
                // Files of permission inheriting subfolders are not deleted
                // separately
                boolean deleteFilesOfSubFolder = deleteFiles && !subFolder.inheritsPermissions();
                logFine(folderInfo + ": Removing " + subFolder
                        + ", deleteFilesOfSubFolder=" + deleteFilesOfSubFolder);
                List<Runnable> childTasks = collectRemovalTasks(subFolder,
                        deleteFilesOfSubFolder, deleteSubFolders, visited);
                // The child tasks come before this folder's own contents task, which is appended
                // last below.
                dataRemovalTasks.addAll(childTasks);
            }
        }

        AccountDAO callerAccountRepository
                = getDAOProvider().getAccountDAO();
        Collection<Account> granters = null;
        if (deleteSubFolders) {
            // Clean up granted permissions and settings
            FolderSettings folderSettings = getDAOProvider()
                    .getFolderSettingsDAO().findByID(folderInfo.id);
            boolean isServerAdmin = account
                    .hasPermission(AdminPermission.INSTANCE);
            boolean isOrganizationAdmin = folderSettings != null
                    && folderSettings.getOrganizationOID() != null
                    && account.hasPermission(
                    new OrganizationAdminPermission(
                            folderSettings.getOrganizationOID()));
            boolean isFolderAdmin = account
                    .hasPermission(deletePermission(folderInfo));

            // A caller without server, organization or folder admin rights only drops their own
            // permissions, and the settings are deleted only when no other member remains. Admin
            // callers revoke every permission and always delete the settings.
            if (!isServerAdmin && !isOrganizationAdmin && !isFolderAdmin) {
                account.revokeAllFolderPermission(folderInfo);
                callerAccountRepository.store(account);

                // Federation
                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                    new FederationAccountHandler(getController())
                            .sendPermissionChange(account, folderInfo, AccessMode.NO_ACCESS.toString());
                }

                // Only if no other member exists, clean up the node
                boolean otherMemberExists = folderInfo.getFolder(getController()) != null
                        || getDAOProvider().getFolderInfoDAO().countMembers(folderInfo) != 0;
                // Another member counts when the folder is still mounted here or the database
                // counts members for it.
                if (!otherMemberExists && folderSettings != null) {
                    // Remove node
                    getDAOProvider().getFolderSettingsDAO().delete(
                            folderSettings);
                    if (folderInfo.isSubFolder()) {
                        logFine("Deleted " + folderSettings);
                    } else {
                        logInfo("Deleted " + folderSettings);
                    }

                    // Federation
                    if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                        new FederationAccountHandler(getController())
                                .sendPermissionChange(account, folderInfo, "DELETE");
                    }
                }

            } else {
                // Revoke all permissions, remembering the accounts affected
                granters = ServerSecurityService
                        .revokeAllFolderPermissions(getDAOProvider(), folderInfo);
                // Remove node
                if (folderSettings != null) {
                    getDAOProvider().getFolderSettingsDAO().delete(
                            folderSettings);
                    if (isFine()) {
                        logFine("Deleted " + folderSettings);
                    }
                }

                // Federation
                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                    new FederationAccountHandler(getController())
                            .sendPermissionChange(account, folderInfo, "DELETE");
                }

            }
            // Runs for both branches of the cleanup.
            getDAOProvider().getInvitationDAO().deleteByFolder(folderInfo);
        }

        // Make sure the rows of a subfolder do not remain in the database
        deleteSubFolderRecords(folderInfo);

        // The contents of this folder are removed after those of its
        // subfolders
        if (removeContentsTask != null) {
            dataRemovalTasks.add(removeContentsTask);
        }

        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            // Outside the admin branch, the accounts are looked up now, after the revocation
            // above.
            if (granters == null) {
                granters = callerAccountRepository.findWithFolderPermission(folderInfo);
            }
            new FederationAccountHandler(getController()).deleteAccountsWithoutPermissions(granters);
        }

        return dataRemovalTasks;
    }

    @Override
    public void leaveFolder(FolderInfo folder) {
        Reject.ifNull(folder, "Folder info is null");
        Account account = requiresLogin();
        // Leaving a top folder also leaves the sub folders the account holds
        // below it
        Collection<FolderInfo> belowFolder = new ArrayList<>();
        if (folder.isTopFolder()) {
            for (FolderInfo existing : account.getFolders()) {
                if (existing.isSubFolder() && folder.equals(existing.getTopFolder())) {
                    belowFolder.add(existing);
                }
            }
        }
        boolean indirect = !belowFolder.isEmpty();
        // With subfolders held below, the top folder itself is left only when it is readable. Each
        // subfolder is left only when readable, because leaveSingleFolder requires read access.
        if (!indirect || getSecurityManager().hasPermission(account, FolderPermission.read(folder))) {
            leaveSingleFolder(folder);
        }
        if (indirect) {
            logInfo(folder + ": " + account + " also leaves the " + belowFolder.size()
                    + " subfolder(s) it holds below it");
        }
        for (FolderInfo subFolderInfo : belowFolder) {
            if (getSecurityManager().hasPermission(account, FolderPermission.read(subFolderInfo))) {
                leaveSingleFolder(subFolderInfo);
            }
        }
    }

    /**
     * Whether leaving a folder may be allowed. Read access suffices, a top
     * folder may also be left through the sub folders the account holds below
     * it.
     *
     * @param folder  the info of the folder
     * @return if leaving may be allowed
     */
    public boolean leaveFolderAllowed(FolderInfo folder) {
        Account account = getAccount();
        if (account == null || folder == null) {
            return false;
        }
        if (isPermitted(FolderPermission.read(folder))) {
            return true;
        }
        // A top folder may be left through its sub folders
        if (!folder.isTopFolder()) {
            // Only a top folder can be left through the subfolders the account holds below it.
            return false;
        }
        for (FolderInfo existing : account.getFolders()) {
            if (existing.isSubFolder() && folder.equals(existing.getTopFolder())) {
                return true;
            }
        }
        return false;
    }

    private void leaveSingleFolder(FolderInfo folder) {
        Account account = requiresPermission(FolderPermission.read(folder));
        AccountDAO callerAccountStoreUsing = getDAOProvider().getAccountDAO();
        // Leave the groups granting access to the folder
        for (Group group : new ArrayList<>(account.getGroups())) {
            // Iterates over a copy, because removeGroup changes the account's group list. A group
            // is left when it, or any parent group, holds any permission on the folder.
            if (grantsFolderAccess(group, folder, new HashSet<>())) {
                account.removeGroup(group);
                logInfo(folder + ": Removed " + account + " from group " + group
                        + " - the group grants access to the folder being left");
            }
        }
        account.revokeAllFolderPermission(folder);
        callerAccountStoreUsing.store(account);

        new FolderPermissionSnapshot(folder).saveToFolder(getController());

        // Federation
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            new FederationAccountHandler(getController())
                    .sendPermissionChange(account, folder, AccessMode.NO_ACCESS.toString());
        }
    }

    /**
     * Whether a group grants a permission on a folder - directly or through
     * any of its parent groups.
     */
    private static boolean grantsFolderAccess(Group group, FolderInfo folder,
            Set<Group> visited) {
        // The visited set stops cycles and repeated parents in the group graph, and a null group
        // counts as no grant. A folder permission of any mode counts.
        if (group == null || !visited.add(group)) {
            return false;
        }
        for (Permission permission : group.getPermissions()) {
            if (permission instanceof FolderPermission
                   && folder.equals(((FolderPermission) permission).getFolder())) {
                return true;
            }
        }
        for (Group parent : group.getParents()) {
            if (grantsFolderAccess(parent, folder, visited)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void replicateFolder(FolderInfo folderInfo, int archiveVersions,
        boolean encryption)
    {
        Reject.ifNull(folderInfo, "Folder is null");
        // Refused while folders mount dynamically. Stored settings and an account found for the
        // folder are both required to compute the directory.
        Reject.ifTrue(ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()),
                "Replication of folders disallowed with "
                        + ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getConfigKey() + "=true");
        requiredAdminPermission();
        FolderSettings folderSettingsJSON = getDAOProvider().getFolderSettingsDAO()
                .findByID(folderInfo.id);
        Reject.ifNull(folderSettingsJSON, "Folder not found");

        // Sync profile from the stored settings, else the default
        SyncProfile syncProfileLocal;
        if (StringUtils.isNotBlank(folderSettingsJSON.getSyncProfile())) {
            syncProfileLocal
                    = SyncProfile.getSyncProfileByFieldList(folderSettingsJSON.getSyncProfile());
        } else {
            syncProfileLocal = SyncProfile.getDefault(getController());
        }
        Account targetAccount = getDAOProvider().getAccountDAO().findFolderOwner(
                folderInfo);
        if (targetAccount == null) {
            String message = folderInfo
                    + ": Unable to replicate to this server. No owner found.";
            logWarning(message);
            throw new IllegalStateException(message);
        }
        Path localBase = resolveTargetDirectory(getController(), targetAccount, folderInfo,
                encryption);
        de.prinonor.powerfolder.disk.FolderSettings folderSettings
                = new de.prinonor.powerfolder.disk.FolderSettings(localBase,
                syncProfileLocal, archiveVersions);
        // archiveVersions is used as given; the stored value is not consulted.
        Folder serverFolder = getController().getFolderRepository().createFolder(
                folderInfo, folderSettings);
        Member admin = ServiceRegistry.getCurrentMember();
        logInfo(serverFolder + ": Successfully setup replication triggered by "
                + admin.getNick() + " (encrypted=" + encryption + ") @ "
                + serverFolder.getLocalBase().toAbsolutePath());
    }

    /**
     * Whether a folder may be replicated.
     *
     * @param folderInfo  the folder to replicate
     * @param archiveVersions  the versions to keep
     * @param encryption  whether the folder should be stored encrypted
     * @return if replication may be allowed
     */
    public boolean replicateFolderAllowed(FolderInfo folderInfo, int archiveVersions, boolean encryption) {
        Member node = getCallSource();
        return node != null && Server.getInstance(getController()).getClusterManager()
                .isServerOfCluster(node) && isAdminAccount();
    }

    /**
     * @param folderInfo  the folder
     * @return the permission configured as required for deleting the folder
     */
    private FolderPermission deletePermission(FolderInfo folderInfo) {
        // The configured access mode, with the entry's default value passed as the fallback.
        return FolderPermission.get(folderInfo, AccessMode.fromString(
                ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getValue(getController()),
                ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getDefaultValue()));
    }

    @Override
    public SyncProfile getSyncProfile(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        requiresPermission(FolderPermission.read(folderInfo));
        Folder folder = getController().getFolderRepository().getFolder(folderInfo);
        // The mounted folder takes precedence over stored settings. Stored settings without a
        // profile give null, and a folder found nowhere throws.
        if (folder != null) {
            return folder.getSyncProfile();
        }
        FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.getId());
        if (folderSettings != null) {
            if (folderSettings.getSyncProfile() != null) {
                return SyncProfile.getSyncProfileByFieldList(folderSettings.getSyncProfile());
            }
            return null;
        }
        throw new IllegalStateException(folderInfo
                + ": Unable to get sync profile. Folder not found on this server.");
    }

    public boolean getSyncProfileAllowed(FolderInfo folderInfo) {
        return folderInfo != null && isPermitted(FolderPermission.read(folderInfo));
    }

    public boolean setSyncProfileAllowed(FolderInfo folderInfo, SyncProfile syncProfile) {
        return folderInfo != null && isPermitted(FolderPermission.admin(folderInfo));
    }

    @Override
    public void setSyncProfile(FolderInfo folderInfo, SyncProfile syncProfile) {
        Reject.ifNull(folderInfo, "Folder info is null");
        requiresPermission(FolderPermission.admin(folderInfo));
        Folder folder = getController().getFolderRepository().getFolder(folderInfo);
        if (folder == null) {
            throw new RuntimeException("Folder not found: " + folderInfo.getLocalizedName());
        }
        // An unchanged profile is neither logged nor set again.
        if (folder.getSyncProfile().equals(syncProfile)) {
            return;
        }
        logInfo(folder + ": Setting sync profile to " + syncProfile);
        folder.setSyncProfile(syncProfile);
    }

    @Override
    public void setSyncProfileOfAllFolders(SyncProfile syncProfile) {
        Reject.ifNull(syncProfile, "profile is null");
        requiredAdminPermission();
        int changed = 0;
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            // The maintenance folder keeps its profile
            if (!getDAOProvider().getMaintenanceFolder().is(folder)) {
                folder.setSyncProfile(syncProfile);
                changed++;
            }
        }
        logInfo("Changed sync profile for " + changed + " folder to " + syncProfile);
        // The configuration is saved only when at least one folder changed.
        if (changed > 0) {
            getController().saveConfig();
        }
    }

    public boolean setSyncProfileOfAllFoldersAllowed(SyncProfile syncProfile) {
        return isAdminAccount();
    }

    @Override
    public void setDefaultSynchronizedFolder(FolderInfo folderInfo) {
        Account account = requiresLogin();
        account.setDefaultSynchronizedFolder(folderInfo);
        getDAOProvider().getAccountDAO().store(account);
        getService(SecurityService.class).obtainFolderPermission(folderInfo);
    }

    public boolean setDefaultSynchronizedFolderAllowed(FolderInfo folderInfo) {
        // Also allowed for a folder that has no stored settings.
        return folderInfo != null && getAccount() != null
                && (isPermitted(FolderPermission.read(folderInfo))
                        || getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.getId()) == null);
    }

    /**
     * @param foldersInfo the folders to look up
     * @return whether the hosting servers may be requested
     */
    public boolean getHostingServersAllowed(FolderInfo... foldersInfo) {
        // A null array is accepted only from server nodes.
        return callFromServerNode() || (getAccount() != null && foldersInfo != null);
    }

    /**
     * Projects a folder set to the infos the account may read.
     *
     * @param foldersInfo  the folders to filter
     * @return the accessible subset
     */
    FolderInfo[] filterReadable(FolderInfo... foldersInfo) {
        Account account = getAccount();
        if (account == null || foldersInfo == null) {
            return new FolderInfo[0];
        }
        // Null entries are dropped. Callers other than server nodes only learn about folders they
        // may read.
        return Arrays.stream(foldersInfo)
                .filter(info -> info != null && account.hasReadPermissions(info))
                .toArray(FolderInfo[]::new);
    }

    /**
     * Determine which servers serve the Folder.
     *
     * @param foldersInfo  the folders to serve
     * @return the hosting servers information
     */
    @Override
    public Collection<MemberInfo> getHostingServers(FolderInfo... foldersInfo) {
        if (!getHostingServersAllowed(foldersInfo)) {
            throw new NotAuthorizedException();
        }
        // A set, so a node reached several ways appears once.
        Collection<MemberInfo> nodes = new HashSet<>();

        // Check also account assigned server
        Account account = getAccount();
        // The account's assigned cluster server is included regardless of the folders.
        MemberInfo node = account != null
                && account.getServer() != null
                && account.getServer().isClusterServer()
                ? account.getServer().getNode()
                : null;
        if (node != null) {
            nodes.add(node);
        }

        if (foldersInfo == null) {
            // Determine folders by serving client
            if (ServiceRegistry.getCurrentMember() != null) {
                FolderList lastFL = ServiceRegistry
                    .getCurrentMember().getLastFolderList();
                foldersInfo = lastFL != null ? lastFL.folders : null;
            }
        } else if (!callFromServerNode()) {
            // Only the folders the account may read
            foldersInfo = filterReadable(foldersInfo);
        }

        if (foldersInfo == null || foldersInfo.length == 0) {
            // Nothing found
            return addNextClusterNode(nodes);
        }

        String[] folderIds = new String[foldersInfo.length];
        for (int i = 0; i < folderIds.length; i++) {
            folderIds[i] = foldersInfo[i].id;
        }

        Collection<FolderSettings> folderSettingsList
                = getDAOProvider().getFolderSettingsDAO().findByIDs(folderIds);
        for (FolderSettings folderSettings : folderSettingsList) {
            // A server assigned in the settings counts only when it is a cluster server. Connected
            // server members of a mounted folder are added as well.
            if (folderSettings.getServer() != null) {
                if (folderSettings.getServer().isClusterServer()) {
                    // Assigned server.
                    nodes.add(folderSettings.getServer().getNode());
                }
            }
            // Additionally connected servers of the folder
            Folder folder = getController().getFolderRepository().getFolder(
                    folderSettings.getFolder());
            if (folder != null) {
                Member[] members = folder.getConnectedMembers();
                for (Member memberInfo : members) {
                    if (memberInfo.isServer()) {
                        nodes.add(memberInfo.getInfo());
                    }
                }
            }
        }

        return addNextClusterNode(nodes);
    }

    @Override
    public List<FileInfo> searchFilesOnLocalServer(AccountInfo account,
            FileInfoCriteria criteria, int maxResults) {
        if (!searchFilesOnLocalServerAllowed(account, criteria, maxResults)) {
            throw new NotAuthorizedException();
        }
        if (criteria == null) {
            return Collections.emptyList();
        }
        Account target = resolveAccount(account);
        if (target == null) {
            logWarning("Cluster search: account not found: " + account);
            return Collections.emptyList();
        }
        // Domains set by the caller are cleared before the local search.
        criteria.clearDomains();
        // A limit of zero or below leaves the criteria and the result size untouched.
        if (maxResults > 0) {
            criteria.setMaxResults(maxResults);
        }
        List<FileInfo> hits = new GlobalFileSearch(getController())
                .searchHostedFiles(target, criteria);
        if (maxResults > 0 && hits.size() > maxResults) {
            // Copied, so the result does not keep a view of the larger list.
            hits = new ArrayList<>(hits.subList(0, maxResults));
        }
        if (isFine()) {
            logFine("Cluster search for " + target.getUsername() + ": "
                    + hits.size() + " hits here");
        }
        return hits;
    }

    @Override
    public Map<String, Integer> suggestValuesOnLocalServer(AccountInfo account,
            String field, String partialValue, int maxResults) {
        if (!suggestValuesOnLocalServerAllowed(account, field, partialValue, maxResults)) {
            throw new NotAuthorizedException();
        }
        Account target = resolveAccount(account);
        if (target == null) {
            logWarning("Cluster suggestions: account not found: " + account);
            return Collections.emptyMap();
        }
        return new GlobalFileSearch(getController())
                .suggestValuesOfHostedFolders(target, field, partialValue, maxResults);
    }

    /**
     * Whether a suggestion search on the local server may be allowed. Same
     * gate as {@link #searchFilesOnLocalServerAllowed}.
     *
     * @param account  the account
     * @param field  the result field to suggest values
     * @param partialValue  the beginning of the value
     * @param maxResults  the number of maximum results
     * @return if the search may be permitted
     */
    public boolean suggestValuesOnLocalServerAllowed(AccountInfo account, String field,
            String partialValue, int maxResults) {
        return isAccountVisible(account);
    }

    /**
     * Whether a search on the local server may be allowed - limited to the own
     * account, other accounts for calls from server nodes only.
     *
     * @param account  the account
     * @param criteria  the search criteria
     * @param maxResults  the number of maximum results
     * @return if the search may be permitted
     */
    public boolean searchFilesOnLocalServerAllowed(AccountInfo account,
            FileInfoCriteria criteria, int maxResults) {
        return isAccountVisible(account);
    }

    /**
     * Whether the given account may be visible for the caller - the caller's
     * own account always, any other for server nodes only.
     */
    private boolean isAccountVisible(AccountInfo account) {
        Account own = getAccount();
        if (own == null) {
            return false;
        }
        // A null account, or one without an OID, means the caller's own. Another account's OID is
        // accepted only from a server node.
        if (account != null && account.getOID() != null
                && !account.getOID().equals(own.getOID())) {
            return callFromServerNode();
        }
        return true;
    }

    /**
     * The account the call targets - another account if explicitly given,
     * else the caller's own.
     */
    private Account resolveAccount(AccountInfo targeted) {
        Account own = getAccount();
        if (targeted != null && targeted.getOID() != null
                && !targeted.getOID().equals(own.getOID())) {
            // Another account is loaded by OID and may be null; the callers then return empty
            // results.
            return getDAOProvider().getAccountDAO().findByID(
                    targeted.getOID());
        }
        return own;
    }

    /**
     * Adds the next cluster node if exactly one node is given.
     *
     * @param nodes  the nodes to inspect
     * @return the extended list
     */
    private Collection<MemberInfo> addNextClusterNode(
        Collection<MemberInfo> nodes)
    {
        try {
            // If we have more than 1, nothing to do
            if (nodes.size() != 1) {
                // The next node is added for exactly one node only; zero nodes also return
                // unchanged.
                return nodes;
            }
            MemberInfo currentNode = nodes.iterator().next();
            // Find the next node (if any)
            synchronized (clusterNodes) {
                if (!clusterNodes.isEmpty()) {
                    // indexOf gives -1 for a node not in the list, so the increment yields 0 and
                    // the first cluster node is added. Example: with the list [A, B, C] and
                    // current C, index 2 becomes 3 and wraps to 0, so A is added.
                    int index = clusterNodes.indexOf(currentNode);
                    if (++index >= clusterNodes.size()) {
                        index = 0;
                    }
                    // nodes is the HashSet built in getHostingServers. In a single-node cluster,
                    // adding the current node again still leaves one entry.
                    nodes.add(clusterNodes.get(index));
                }
            }
        }
        catch (Exception e) {
            // Any failure is only logged; the caller still gets the nodes collected so far.
            logSevere("Exception while returnHostingServers: " + e, e);
        }
        return nodes;
    }

    /**
     * Whether the deleted contents may be queried.
     *
     * @param folderInfo
     *            the folder to query
     * @return if querying may be permitted
     */
    public boolean hasDeletedContentsAllowed(FolderInfo folderInfo) {
        return folderInfo != null && (isPermitted(FolderPermission.read(folderInfo))
                || isAdminAccount());
    }

    /**
     * Checks for deleted contents.
     *
     * @param folderInfo the folder info
     * @return true if deleted contents exist
     */
    @Override
    public boolean hasDeletedContents(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        Account myAccount = requiresLogin();
        if (!myAccount.hasPermission(FolderPermission
                .read(folderInfo))
                && !myAccount.hasPermission(AdminPermission.INSTANCE)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " +
                    myAccount.getUsername() + " to " + folderInfo);
        }

        // Folders not tracked on this service report false without a lookup.
        if (!isHostedOnService(folderInfo)) {
            return false;
        }

        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(folderInfo + " not found on this server. Requested by " +
                    getAccount().getUsername());
            return false;
        }
        for (FileInfo fileInfo : folder.getKnownFiles()) {
            // Returns true at the first deleted file that has an archived version.
            if (fileInfo.isDeleted() &&
                    folder.getFileArchiver().hasArchivedFileInfo(fileInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<FileInfo> getArchivedFilesInfos(FileInfo fileInfo) {
        Reject.ifNull(fileInfo, "FileInfo");
        requiresPermission(FolderPermission
                .read(fileInfo.getFolderInfo()));
        Reject.ifNull(fileInfo, "FileInfo");
        Folder folder = fileInfo.getFolder(getController()
                .getFolderRepository());
        Reject.ifNull(folder, "Unable to retrieve versions for file. Folder " +
                "not found. "
                + fileInfo.toDetailString());
        return folder.getFileArchiver().getArchivedFilesInfos(fileInfo);
    }

    /**
     * Whether versions of a file may be requested.
     *
     * @param fileInfo  the file to query
     * @return if requesting may be permitted
     */
    public boolean getArchivedFilesInfosAllowed(FileInfo fileInfo) {
        Account account = getAccount();
        // Needs read permission on the folder and any access other than NO_ACCESS at the file's
        // own location.
        return account != null && fileInfo != null && fileInfo.getFolderInfo() != null
                && isPermitted(FolderPermission.read(fileInfo.getFolderInfo()))
                && account.getAllowedAccess(fileInfo.getFolderInfo(),
                        fileInfo.getRelativeName()) != AccessMode.NO_ACCESS;
    }

    /**
     * Whether restoring a file may be allowed.
     *
     * @param fileInfo  the file to restore
     * @param overwrite  whether to overwrite the current file
     * @return if restoring may be permitted
     */
    public boolean restoreAllowed(FileInfo fileInfo, boolean overwrite) {
        // The overwrite flag is not considered; the check is the same as for a restore over the
        // original.
        return restoreAllowed(fileInfo, (String) null);
    }

    /**
     * Whether restoring a file to the given target name may be allowed.
     * Checked against the folder permission of the file in parameter, the
     * target parameters included.
     *
     * @param fileInfo  the file to restore
     * @param restoreName  the target name, may be {@code null}
     * @return if restoring may be permitted
     */
    public boolean restoreAllowed(FileInfo fileInfo, String restoreName) {
        if (isSystemPathRefused(restoreName)) {
            return false;
        }
        Account account = getAccount();
        if (account == null || fileInfo == null || fileInfo.getFolderInfo() == null) {
            return false;
        }
        FolderInfo folder = fileInfo.getFolderInfo();
        return isSafeRestorePath(fileInfo.getRelativeName())
                && (StringUtils.isBlank(restoreName) || isSafeRestorePath(restoreName))
                && isPermitted(FolderPermission.get(folder, AccessMode.READ_WRITE))
                // Needs write access in the folder location, which may be
                // in a subfolder
                && account.hasWritePermissions(folder, fileInfo.getRelativeName())
                && (StringUtils.isBlank(restoreName)
                        || account.hasWritePermissions(folder, restoreName));
    }

    /**
     * Whether a restore source or target is a safe relative name outside of
     * the system directory.
     *
     * @param path the relative name to check
     * @return whether a restore may safely use the path
     */
    private static boolean isSafeRestorePath(String path) {
        if (StringUtils.isBlank(path) || !FileInfo.isSafeRelativeName(path)) {
            return false;
        }
        // Splits on both "/" and "\", and compares ignoring case, so the system directory is
        // refused in either separator style and any letter case.
        for (String part : path.split("[/\\\\]")) {
            if (Constants.POWERFOLDER_SYSTEM_SUBDIR.equalsIgnoreCase(part)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @Deprecated
    public FileInfo restore(FileInfo fileInfo, boolean overwrite)
        throws IOException
    {
        String restoreName = null;
        if (!overwrite) {
            // Restore next to the original file, the name carries the version
            String filename = fileInfo.getFilenameOnly();
            // Only the last dot counts. Version 3 of "report.pdf" becomes "report_K_3.pdf",
            // "README" becomes "README_K_3", and "a.tar.gz" becomes "a.tar_K_3.gz".
            int sepLoc = filename.lastIndexOf('.');
            String newName = sepLoc < 0
                    ? filename + "_K_" + fileInfo.getVersion()
                    : filename.substring(0, sepLoc) +
                    "_K_" + fileInfo.getVersion() +
                    filename.substring(sepLoc);
            // The new file name takes the place of the old one in the relative name, keeping the
            // directory part.
            String dirPart = fileInfo.getRelativeName().replace(
                    filename, newName);
            restoreName = dirPart;
        }
        // With overwrite, the target name is null, which restores over the original file.
        return restore(fileInfo, restoreName);
    }

    /**
     * Restores a file version from the archive.
     *
     * @param fileInfo
     *            the file to restore
     * @param restoreName
     *            the target name, if it should be a different one.
     * @return the restored file
     * @throws IOException
     *             if restore fails.
     */
    @Override
    public FileInfo restore(FileInfo fileInfo, String restoreName)
        throws IOException
    {
        Reject.ifNull(fileInfo, "FileInfo");
        // Source and target are checked against the system directory before the permission check,
        // so such requests fail whatever rights the caller holds.
        if (isSystemPathRefused(restoreName)
                || isSystemPathRefused(fileInfo.getRelativeName())) {
            throw new de.prinonor.powerfolder.security.SecurityException(fileInfo.getFolderInfo()
                    + ": Restore into the system directory refused");
        }
        Account account = requiresPermission(FolderPermission.get(
                fileInfo.getFolderInfo(), AccessMode.READ_WRITE));
        FolderInfo folder = fileInfo.getFolderInfo();
        // Write access on the source location and on the target location
        if (!account.hasWritePermissions(folder, fileInfo.getRelativeName())
                || (StringUtils.isNotBlank(restoreName)
                        && !account.hasWritePermissions(folder, restoreName))) {
            throw new de.prinonor.powerfolder.security.SecurityException(fileInfo.getRelativeName()
                    + ": no write permission at the restore target");
        }
        // A name leaving the folder, or pointing into the system directory, is refused after the
        // permission checks.
        if (!isSafeRestorePath(fileInfo.getRelativeName())
                || (StringUtils.isNotBlank(restoreName)
                        && !isSafeRestorePath(restoreName))) {
            logWarning(folder + ": Restore by " + account
                    + " refused, name outside of the folder: "
                    + fileInfo.getRelativeName()
                    + (StringUtils.isNotBlank(restoreName) ? " to " + restoreName : ""));
            throw new de.prinonor.powerfolder.security.SecurityException("Restore not allowed");
        }
        Folder folderObject = fileInfo.getFolder(getController()
                .getFolderRepository());
        if (folderObject == null) {
            logWarning("Unable to restore " + fileInfo.toDetailString()
                    + ". Folder not found.");
            return null;
        }

        boolean restoreWithNewName = StringUtils.isNotBlank(restoreName)
                && !fileInfo.getRelativeName().equals(restoreName);
        Path targetFile;
        try {
            // Resolving the disk file and checking the target may both throw. Both cases turn into
            // the same "Restore not allowed" for the caller.
            targetFile = folderObject.getDiskFile(restoreWithNewName
                    ? FileInfoFactory.lookupInstance(fileInfo.getFolderInfo(), restoreName)
                    : fileInfo);
            folderObject.checkRestoreTarget(targetFile);
        } catch (SecurityException | IllegalArgumentException e) {
            logWarning(folderObject + ": Restore by " + account + " of "
                    + fileInfo.toDetailString() + " refused. " + e.getMessage());
            throw new de.prinonor.powerfolder.security.SecurityException("Restore not allowed");
        }
        try {
            // A refused source is reported as not found in the archive.
            folderObject.checkRestoreSource(fileInfo);
        } catch (SecurityException e) {
            logWarning(folderObject + ": Restore by " + account + " refused. " + e.getMessage());
            throw new IOException("Unable to restore file "
                    + fileInfo.getRelativeName() + ". Not found in archive");
        }
        // Restoring to a new name has no original file to replace.
        FileInfo originalFileInfo = restoreWithNewName ? null : folderObject.getFile(fileInfo);

        boolean result = folderObject.getFileArchiver().restore(fileInfo,
                originalFileInfo, targetFile);

        if (!result) {
            throw new IOException("Unable to restore file "
                    + fileInfo.toDetailString() + ". Not found in archive");
        }
        FileInfo resultFileInfo;
        if (restoreWithNewName) {
            MemberInfo member = getCallSource() != null ? getCallSource() .getInfo() : null;
            Account myAccount = getAccount();
            AccountInfo ai = myAccount != null && myAccount.isValid()
                    ? myAccount.createInfo() : null;
            // The new entry keeps the OID, hashes and tags of the archived version.
            FileInfo newFileInfo = FileInfoFactory.newFile(folderObject,
                    targetFile, fileInfo.getOID(), member, ai,
                    fileInfo.getHashes(), false,
                    fileInfo.getTags());
            // Scan the restored file
            folderObject.scanChangedFile(newFileInfo);
            resultFileInfo = folderObject.getFile(newFileInfo);
        } else {
            // Scan the restored file
            folderObject.scanChangedFile(fileInfo);
            resultFileInfo = folderObject.getFile(fileInfo);
        }
        // Now sync the parent directories.
        folderObject.scanAllParentDirectories(resultFileInfo);
        logInfo(folderObject + ": " + account + " restored version "
                + fileInfo.getVersion() + " of " + fileInfo.getRelativeName()
                + " to " + targetFile);
        return resultFileInfo;
    }

    /**
     * Sets the number of archived versions to keep for a folder.
     *
     * @param folderInfo  the folder info
     * @param versions
     *            max file versions to keep.
     */
    @Override
    public void setArchiveMode(FolderInfo folderInfo, int versions) {
        requiresPermission(FolderPermission
            .admin(folderInfo));

        Folder folder = folderInfo.getFolder(getController());
        Reject.ifNull(folder, "Unable to set archive setting. " +
                "Folder not found. " + folderInfo);
        folder.setArchiveVersions(versions);
    }

    /**
     * Whether setting an archive mode may be allowed. Checked against the
     * folder permission in parameter only.
     *
     * @param folderInfo  the folder to query
     * @param versions  the versions to keep
     * @return if setting an archive mode may be permitted
     */
    public boolean setArchiveModeAllowed(FolderInfo folderInfo, int versions) {
        return folderInfo != null && isPermitted(FolderPermission.admin(folderInfo));
    }

    /**
     * Sets the number of archived versions, the mode is ignored.
     */
    @Override
    public void setArchiveMode(FolderInfo folderInfo, ArchiveMode archiveMode,
        int versions) {
        setArchiveMode(folderInfo, versions);
    }

    /** Whether setting an archive mode may be allowed. Checked against the
     * folder permission in parameter only.
     *
     * @param folderInfo  the folder to query
     * @return if setting an archive mode may be permitted
     */
    public boolean setArchiveModeAllowed(FolderInfo folderInfo, ArchiveMode mode, int versions) {
        return setArchiveModeAllowed(folderInfo, versions);
    }

    /**
     * @return always {@link ArchiveMode#FULL_BACKUP}
     */
    @Override
    public ArchiveMode getArchiveMode(FolderInfo folderInfo) {
        return ArchiveMode.FULL_BACKUP;
    }

    /**
     * Whether accessing the archive mode may be allowed - any logged in
     * account.
     *
     * @param folderInfo  the folder to inspect
     * @return if the mode may be retrieved.
     */
    public boolean getArchiveModeAllowed(FolderInfo folderInfo) {
        return getAccount() != null;
    }

    /**
     * Whether getting the versions setting may be allowed. Checked against the
     * folder permission in parameter only.
     *
     * @param folderInfo  the folder to inspect
     * @return if the setting may be retrieved.
     */
    public boolean getVersionsPerFileAllowed(FolderInfo folderInfo) {
        return folderInfo != null && isPermitted(FolderPermission.read(folderInfo));
    }

    /**
     * Returns the number of versions to retain for each File in the Folder
     * archive.
     *
     * @param folderInfo  the folder info
     * @return the number of versions kept.
     */
    @Override
    public int getVersionsPerFile(FolderInfo folderInfo) {
        requiresPermission(FolderPermission.read(folderInfo));
        Folder folder = folderInfo.getFolder(getController());
        // The mounted folder's archiver takes precedence over the stored settings; a folder found
        // nowhere throws.
        if (folder != null) {
            return folder.getFileArchiver().getVersionsPerFile();
        } else {
            FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO()
                    .findByID(folderInfo.getId());
            if (folderSettings != null) {
                return folderSettings.getArchiveVersions();
            }
        }
        throw new IllegalStateException(folderInfo
                + ": Unable to get versions setting. Folder not found on this server.");
    }

    @Override
    public boolean purgeArchive(FolderInfo folderInfo) {
        Account account = requiresPermission(FolderPermission.admin(folderInfo));
        Folder folder = folderInfo.getFolder(getController());
        // An unmounted folder is forwarded to its hosting cluster server. The call returns true
        // even when no host is known or the host is not connected.
        if (folder == null) {
            // Not on this server, delete on other server.
            ServerInfo hostingServerInfo = findFolderServerInfo(folderInfo);
            if (hostingServerInfo == null) {
                logWarning("Folder not found: " + folderInfo.getName()
                    + "/" + folderInfo.getId());
            } else if (hostingServerInfo.isFederatedService()) {
                logInfo("Not purging version history of federation folder "
                        + folderInfo.getLocalizedName() + " @ hosted server "
                        + hostingServerInfo);
            } else {
                // Get hosting service
                FolderService remoteFolderService
                        = findRemoteFolderService(hostingServerInfo);
                if (remoteFolderService != null) {
                    remoteFolderService.purgeArchive(folderInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting"
                            + " server " + hostingServerInfo.getName()
                            + " not connected.");
                }
            }
            return true;
        }

        // An IOException from any step returns false.
        try {
            // Purge and re-calculate
            folder.getFileArchiver().purge(folder, account);
            new EnablingCheck(getController())
                    .checkUser(account);
            Account folderOwner =
                    getDAOProvider().getAccountDAO()
                            .findFolderOwner(folder.getInfo());
            if (folderOwner != null) {
                new EnablingCheck(getController())
                        .checkUser(folderOwner);
            }
            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + folderInfo + ". " + e, e);
            return false;
        }
    }

    /**
     * Whether purging an archive may be allowed. Checked against the folder
     * permission in parameter only.
     *
     * @param folderInfo  the folder info
     * @return if purging may be permitted
     */
    public boolean purgeArchiveAllowed(FolderInfo folderInfo) {
        return folderInfo != null && isPermitted(FolderPermission.admin(folderInfo));
    }

    @Override
    public boolean purgeFromArchive(FileInfo fileInfo) {
        // Admin permission is checked on the enclosing subfolder the caller holds, falling back to
        // the file's folder.
        Account account = requiresPermission(FolderPermission
            .admin(resolveEnclosingSubFolder(fileInfo)));

        Folder folder = fileInfo.getFolderInfo().getFolder(getController());
        if (folder == null) {
            // Not on this server, delete on other server.
            ServerInfo hostingServerInfo = findFolderServerInfo(fileInfo
                .getFolderInfo());
            if (hostingServerInfo == null) {
                logWarning("Folder not found: "
                    + fileInfo.getFolderInfo().getName() + "/"
                    + fileInfo.getFolderInfo().getId());
            } else if (hostingServerInfo.isFederatedService()) {
                logInfo("Not purging version history of federation folder "
                        + fileInfo.getFolderInfo().getLocalizedName()
                        + " @ hosted server " + hostingServerInfo);
            } else {
                // Get hosting service
                FolderService remoteFolderService
                        = findRemoteFolderService(hostingServerInfo);
                if (remoteFolderService != null) {
                    remoteFolderService.purgeFromArchive(fileInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting"
                            + " server " + hostingServerInfo.getName()
                            + " not connected.");
                }
            }
            return true;
        }

        try {
            // Purge and re-calculate
            folder.getFileArchiver().purge(fileInfo, folder, account);
            new EnablingCheck(getController())
                    .checkUser(account);
            Account folderOwner =
                    getDAOProvider().getAccountDAO()
                            .findFolderOwner(folder.getInfo());
            if (folderOwner != null) {
                new EnablingCheck(getController())
                        .checkUser(folderOwner);
            }
            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + fileInfo + ". " + e, e);
            return false;
        }
    }

    /**
     * Whether purging a file from the archive may be allowed. Checked against
     * the folder permission of the enclosing folder.
     *
     * @param fileInfo  the file info
     * @return if purging may be permitted
     */
    public boolean purgeFromArchiveAllowed(FileInfo fileInfo) {
        return fileInfo != null && fileInfo.getFolderInfo() != null
                && isPermitted(FolderPermission.admin(resolveEnclosingSubFolder(fileInfo)));
    }

    @Override
    public String prepareFileLink(FolderInfo folderInfo, String name, String description,
                                  char[] password, Date expirationDate) {
        if (!prepareFileLinkAllowed(folderInfo, name, description, password, expirationDate)) {
            throw new NotAuthorizedException();
        }
        Folder fakeFolder = folderInfo.getFolder(getController());
        if (fakeFolder == null) {
            logSevere("Can't get Folder for " + folderInfo.getName() + " to create FileLink for public upload.");
            return null;
        }
        // An unreadable upload form yields the epoch, which is already past, so it is refused like
        // an expired form.
        Date cap = getUploadFormExpiry(fakeFolder);
        if (cap != null && !cap.after(new Date())) {
            logWarning(folderInfo + ": Upload form expired, no upload link for " + getCallSource());
            throw new NotAuthorizedException();
        }
        // The link never outlives the upload form: a missing or later expiration date is replaced
        // by the form's date.
        if (cap != null && (expirationDate == null || expirationDate.after(cap))) {
            // The upload form ends the validity of the link
            expirationDate = cap;
        }
        // Prepare destination directory for the uploads
        String dirname = PathUtils.removeInvalidFilenameChars(name.trim()) + " (" + IdGenerator.makeId() + ')';
        // The generated ID in parentheses gives every prepared upload its own directory, even for
        // equal names. Invalid characters are removed from the trimmed name first.
        Path localBase = fakeFolder.getLocalBase().resolve(dirname);
        localBase = PathUtils.createEmptyDirectory(localBase);
        // Link is created for the directory to be filled
        FileInfo
                fileInfo = FileInfoFactory.newFile(fakeFolder, localBase, null,
                getController().getMySelf().getInfo(), null,
                null, true, null);
        FileLink fileLink = createFileLink(fileInfo, null, true);
        // also set password possibly
        if (password != null && password.length != 0) {
            // A null or empty password array leaves the link without a password.
            fileLink.setPassword(new String(password));
        }
        // also set expiration Date possibly
        if (expirationDate != null) {
            fileLink.setExpirationDate(expirationDate);
        }
        getDAOProvider().getFileLinkDAO().store(fileLink);
        // The new directory is scanned so the folder knows it.
        fakeFolder.scanChangedFile((DirectoryInfo) fileInfo);
        return fileLink.getId();
    }

    /**
     * Whether preparing a file link may be allowed. The folder must host an
     * upload form, and regular clients need read/write permission on the
     * folder.
     *
     * @param folderInfo  the folder info
     * @param name  the name of the link
     * @param description  the description of the link
     * @param password  the password of the link
     * @param expirationDate  the expiration date of the link
     * @return if upload link preparation may be allowed
     */
    public boolean prepareFileLinkAllowed(FolderInfo folderInfo, String name, String description,
                                          char[] password, Date expirationDate) {
        if (folderInfo == null || isSystemPathRefused(name) || !hasUploadFormFile(folderInfo)) {
            return false;
        }
        // A call without a call source, or from a server node, skips the account check. Other
        // callers need read/write permission on the folder.
        if (getCallSource() == null || callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && getSecurityManager().hasPermission(account,
                FolderPermission.readWrite(folderInfo));
    }

    /**
     * The upload form expiration date of a folder - an unreadable form
     * counts as expired.
     *
     * @param fakeFolder  the mounted folder
     * @return the expiration date, null without expiration field
     */
    private Date getUploadFormExpiry(Folder fakeFolder) {
        try {
            JSONObject metadata =
                    FileLinkAPIServlet.getUploadFormMetaData(fakeFolder);
            // Without an "expiration_date" field the result is null and no cap applies.
            Instant expiry = metadata.has("expiration_date")
                    ? DateUtil.parseISODateTimeToInstant(
                    String.valueOf(metadata.get("expiration_date")))
                    : null;
            return expiry != null ? Date.from(expiry) : null;
        } catch (Exception e) {
            logWarning(fakeFolder + ": Upload form unreadable. " + e);
            return new Date(0L);
        }
    }

    /**
     * Names referencing the system directory are refused to everyone.
     *
     * @param path  the path string to check
     * @return whether it names the system directory
     */
    private boolean isSystemPathRefused(String path) {
        if (!PathUtils.isInSystemSubDir(path)) {
            return false;
        }
        Account account = getAccount();
        // Control characters are replaced in the log so the name cannot add lines to it.
        logWarning(path.replaceAll("\\p{Cntrl}", "?") + ": Refused for "
                + (account != null ? account.getUsername() : "none")
                + ", names the system directory");
        return true;
    }

    /**
     * Whether the folder is mounted here and hosts an upload form file.
     *
     * @param folderInfo  the folder to inspect
     * @return whether an upload form file exists for the folder
     */
    private boolean hasUploadFormFile(FolderInfo folderInfo) {
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            return false;
        }
        // The same file that getUploadForm and storeUploadForm use: "lp" + folder ID + ".json" in
        // the folder's system subdirectory.
        return Files.exists(folder.getSystemSubDir()
                .resolve("lp" + folder.getId() + ".json"));
    }

    @Override
    public boolean isEncrypted(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        requiredAdminPermission();
        Folder folder = getController().getFolderRepository().getFolder(folderInfo);
        // An unmounted folder reports true.
        if (folder == null) {
            return true;
        }
        return EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase());
    }

    /**
     * Whether checking encryption may be allowed - admins only.
     *
     * @param folderInfo  the folder to check
     * @return if checking may be allowed
     */
    public boolean isEncryptedAllowed(FolderInfo folderInfo) {
        return isAdminAccount();
    }

    @Override
    public boolean encrypt(FolderInfo folderInfo, Account logingAccount) {
        if (!encryptAllowed(folderInfo, logingAccount)) {
            throw new NotAuthorizedException();
        }
        Reject.ifNull(folderInfo, "FolderInfo");
        Reject.ifNull(logingAccount, "Account");
        Reject.ifFalse(EncryptedFileSystemUtils.isEncryptionActivated(getController()),
                "Encrypted storage must be activated on the server");
        FolderRepository folderRepository = getController().getFolderRepository();
        Path basedir = folderRepository.getFoldersBasedir();
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
            .getValueBoolean(getController())
            && StringUtils.isNotBlank(logingAccount.getBasePath()))
        {
            basedir = Paths.get(logingAccount.getBasePath());
        }
        Folder folder = folderRepository.getFolder(folderInfo);
        if (folder == null) {
            logWarning("Failed to get folder " + folderInfo.getName()
                    + " from user " + logingAccount.getUsername()
                    + " for migration to encrypted vault.");
            return false;
        } else {
            folderInfo = folder.getInfo();
        }

        if (!EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase())) {
            Path target = null;
            try {
                // The target follows a new folder's layout: the folders base directory, or the
                // sticky account base path, plus the directory name and ".crypto".
                target = Paths.get(
                    basedir.resolve(getFolderDirName(getController(),
                            logingAccount, folderInfo)).toString() + ".crypto");
                // A non-empty target refuses the move, a missing one is created, and an empty one
                // is reused.
                if (Files.exists(target) && !PathUtils.isEmptyDir(target)) {
                    logWarning("Not encrypting folder "
                        + folder.getLocalizedName() + ". The directory "
                        + target + " already exists.");
                    return false;
                } else if (Files.notExists(target)) {
                    Files.createDirectories(target);
                }
                target = EncryptedFileSystemUtils.getEncryptedFileSystem(
                    getController(), target);
                // The returned path must be a crypto instance; otherwise an IllegalStateException
                // is thrown.
                if (!EncryptedFileSystemUtils.isCryptoInstance(target)) {
                    throw new IllegalStateException();
                }
                moveFolder(folder, target);
                return true;
            } catch (IOException e) {
                logSevere("Failed to encrypt folder " + folderInfo.getName()
                    + "! NOT moving from " + folder.getLocalBase() + " to "
                    + target + " for migration to encrypted vault.");
                return false;
            }
        } else {
            logInfo("Folder " + folderInfo.getName() + " is already encrypted. No action needed here.");
        }
        // Returns true only after moveFolder; an already encrypted folder returns false, as does
        // every failure.
        return false;
    }

    /**
     * Whether encrypting may be allowed - admins only.
     *
     * @param folderInfo  the folder to encrypt
     * @param logingAccount  the account of the folder
     * @return if encrypting may be allowed
     */
    public boolean encryptAllowed(FolderInfo folderInfo, Account logingAccount) {
        Account account = getAccount();
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Whether the folder is mounted on this server.
     *
     * @param folderInfo  the folder info
     * @return if folder is hosted on this server
     */
    @Override
    public boolean isHostedOnThisServer(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        // Verify if user can access
        if (!isHostedOnThisServerAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isHostedHere(folderInfo);
    }

    /**
     * Whether the folder is hosted on this service.
     *
     * @param folderInfo  the folder info
     * @return if folder is hosted on this service
     */
    @Override
    public boolean isHostedOnThisService(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        // Verify if user can access
        if (!isHostedOnThisServiceAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isHostedOnService(folderInfo);
    }

    /**
     * Whether the folder is hosted in the federation.
     *
     * @param folderInfo  the folder info
     * @return if folder is hosted in the federation
     */
    @Override
    public boolean isHostedInFederation(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        // Verify if user can access
        if (!isHostedInFederationAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isInFederation(folderInfo);
    }

    /**
     * Whether the folder is hosted in the cloud.
     *
     * @param folderInfo  the folder info
     * @return if folder is hosted in the cloud
     */
    @Override
    public boolean isHostedInCloud(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        // Verify if user can access
        if (!isHostedInCloudAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        return isInCloud(folderInfo);
    }

    /**
     * Whether tests for "is folder hosted on this server" may be allowed.
     *
     * @param folderInfo  the folder info
     * @return if the test may be permitted
     */
    public boolean isHostedOnThisServerAllowed(FolderInfo folderInfo) {
        return hasReadAccess(folderInfo);
    }

    /**
     * Whether tests for "is folder hosted on this service" may be allowed.
     *
     * @param folderInfo  the folder info
     * @return if the test may be permitted
     */
    public boolean isHostedOnThisServiceAllowed(FolderInfo folderInfo) {
        return hasReadAccess(folderInfo);
    }

    /**
     * Whether tests for "is folder hosted in the federation" may be allowed.
     *
     * @param folderInfo  the folder info
     * @return if the test may be permitted
     */
    public boolean isHostedInFederationAllowed(FolderInfo folderInfo) {
        return hasReadAccess(folderInfo);
    }

    /**
     * Whether tests for "is folder hosted in the cloud" may be allowed.
     *
     * @param folderInfo  the folder info
     * @return if the test may be permitted
     */
    public boolean isHostedInCloudAllowed(FolderInfo folderInfo) {
        return hasReadAccess(folderInfo);
    }

    /**
     * Read access test against the folder - bypassed for calls from a server
     * node.
     *
     * @param folderInfo  the folder info
     * @return if the test may be permitted
     */
    private boolean hasReadAccess(FolderInfo folderInfo) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && folderInfo != null && account.hasReadPermissions(folderInfo);
    }

    public static boolean hostedOnThisService(Controller controller, FolderInfo folderInfo) {
        return isTrackedOnService(controller,
                DAOProvider.getInstance(controller), folderInfo);
    }

    private boolean isHostedHere(FolderInfo folderInfo) {
        return folderInfo.getFolder(getController()) != null;
    }

    private boolean isHostedOnService(FolderInfo folderInfo) {
        return isTrackedOnService(getController(), getDAOProvider(), folderInfo);
    }

    private boolean isInFederation(FolderInfo folderInfo) {
        return getDAOProvider().getFolderSettingsDAO().isFederated(folderInfo);
    }

    private boolean isInCloud(FolderInfo folderInfo) {
        return isFolderHosted(getController(), getDAOProvider(), folderInfo);
    }

    static boolean isFolderHosted(Controller controller, DAOProvider daoProvider,
                                  FolderInfo folderInfo)
    {
        return folderInfo.getFolder(controller) != null
                || daoProvider.getFolderSettingsDAO().isStoredInCloud(folderInfo);
    }

    /**
     * Finds a folder permission of an account by a folder info - or null if
     * the account is unknown or has no such permission.
     */
    private static FolderPermission findFolderPermission(Account account, FolderInfo folderInfo) {
        if (account == null) {
            return null;
        }
        for (Permission permission : account.getPermissions()) {
            if (permission instanceof FolderPermission
                    && ((FolderPermission) permission).getFolder().equals(folderInfo)) {
                return (FolderPermission) permission;
            }
        }
        return null;
    }

    private static boolean isTrackedOnService(Controller controller,
                                              DAOProvider daoProvider,
                                              FolderInfo folderInfo)
    {
        FolderSettingsDAO trackSettings = daoProvider.getFolderSettingsDAO();
        boolean mountedOrTracked = folderInfo.getFolder(controller) != null
                || trackSettings.isStoredInCloud(folderInfo);
        boolean plainCloudFolder = !trackSettings.isFederated(folderInfo);
        return mountedOrTracked && plainCloudFolder;
    }

    @Override
    public String getWebDAVURL(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        if (!getWebDAVURLAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO()
                .findByID(folderInfo.id);
        // Missing settings, no server, or a blank web URL on that server give null.
        if (folderSettings == null
                || folderSettings.getServer() == null
                || StringUtils.isBlank(folderSettings.getServer().getWebUrl()))
        {
            // No WebDAV support on server
            return null;
        }
        String url = WebInterfaceJetty.getURL(
                getController(), "/webdav") + '/';
        // Owners get the folder name instead of the encoded ID
        Account account = getAccount();
        if (account != null && account.hasOwnerPermission(folderInfo)) {
            // Owners get a name path with spaces and backslashes turned into underscores, so "My
            // Docs" becomes "My_Docs". Everyone else gets the Base64-encoded folder ID.
            url += VelocityTools.escapeXSite(folderInfo.getName()
                    .replace(" ", "_").replace("\\", "_").trim())
                    .replace(" ", "_");
        } else {
            url += Base64.encodeString(folderInfo.getId());
        }
        return url;
    }

    /**
     * Whether the WebDAV URL of a folder may be requested.
     *
     * @param folderInfo  the folder info
     * @return if the URL may be returned
     */
    public boolean getWebDAVURLAllowed(FolderInfo folderInfo) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && account.hasReadPermissions(folderInfo);
    }

    @Override
    public String getOwnerDisplayname(FolderInfo folderInfo) {
        requiresPermission(FolderPermission.read(folderInfo));
        // A subfolder is looked up through its top folder.
        FolderInfo toSearch = folderInfo.isSubFolder() ? folderInfo.getTopFolder()
                : folderInfo;
        return getDAOProvider().getAccountDAO().ownerDisplayname(toSearch);
    }

    /**
     * Whether getting the owner display name may be allowed. Checked against
     * the folder permission in parameter only.
     *
     * @param folderInfo  the folder info
     * @return if the name may be retrieved
     */
    public boolean getOwnerDisplaynameAllowed(FolderInfo folderInfo) {
        return folderInfo != null && isPermitted(FolderPermission.read(folderInfo));
    }

    /**
     * Provide a download link to a file.
     * @param fileInfo  the file to create a download link for
     * @return the absolute web link
     */
    @Override
    public String getDownloadLink(FileInfo fileInfo) {
        if (!getDownloadLinkAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        String link = getOrCreateDownloadLink(fileInfo).getDownloadURI();
        return toWebUrl(link);
    }

    /**
     * Whether getting a download link may be allowed.
     *
     * @param fileInfo  the file
     * @return if getting download link is allowed
     */
    public boolean getDownloadLinkAllowed(FileInfo fileInfo) {
        return hasFileLinkAccess(fileInfo);
    }

    @Override
    public String getFileLink(FileInfo fileInfo) {
        if (!getFileLinkAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        String link = getOrCreateDownloadLink(fileInfo).getLinkURI();
        return toWebUrl(link);
    }

    /**
     * Whether getting a file link may be allowed.
     *
     * @param fileInfo  the file
     * @return if getting file link is allowed
     */
    public boolean getFileLinkAllowed(FileInfo fileInfo) {
        return hasFileLinkAccess(fileInfo);
    }

    /**
     * Admin permission on the enclosing sub-folder of the file.
     *
     * @param fileInfo  the file to test
     * @return if the file link access may be allowed
     */
    private boolean hasFileLinkAccess(FileInfo fileInfo) {
        Account account = getAccount();
        // Needs admin permission on the enclosing subfolder, or on the file's folder when the
        // caller holds none.
        return account != null && fileInfo != null
                && account.hasPermission(FolderPermission
                        .admin(resolveEnclosingSubFolder(fileInfo)));
    }

    @Override
    public void removeFileLink(FileInfo fileInfo) {
        if (!removeFileLinkAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
        if (fileLink != null) {
            getDAOProvider().getFileLinkDAO().delete(fileLink);
            logInfo(fileLink + ": File link deleted by " + getAccount());
        }
    }

    /**
     * Whether removing a file link may be allowed. Checked against the folder
     * permission of the file in parameter.
     *
     * @param fileInfo  the file
     * @return if removing the file link is allowed
     */
    public boolean removeFileLinkAllowed(FileInfo fileInfo) {
        Account account = getAccount();
        // Checks admin permission on the file's folder, not on an enclosing subfolder as the link
        // getters do.
        return account != null && fileInfo != null
                && account.hasPermission(FolderPermission.admin(fileInfo.getFolderInfo()));
    }

    /**
     * Provide a download link for an email template.
     * @param fileInfo  the file to create a download link for
     * @return the absolute web link
     */
    public String getDownloadLinkForTemplate(FileInfo fileInfo) {
        if (!getDownloadLinkForTemplateAllowed(fileInfo)) {
            throw new NotAuthorizedException();
        }
        FileLink fileLink = getOrCreateEmailFileLink(fileInfo);
        return toWebUrl(fileLink.getDownloadURI());
    }

    /**
     * Whether a download link for an email template may be requested. Checked
     * against the folder permission of the file only.
     *
     * @param fileInfo the file to create a download link for
     * @return if the template access may be permitted
     */
    public boolean getDownloadLinkForTemplateAllowed(FileInfo fileInfo)
    {
        if (fileInfo == null) {
            return false;
        }
        Account account = getAccount();
        return account != null && account.hasPermission(FolderPermission
                        .read(fileInfo.getFolderInfo()));
    }

    /**
     * @param fileInfo  the file info
     * @return the existing or a newly stored file link for a file
     */
    private FileLink getOrCreateEmailFileLink(FileInfo fileInfo) {
        if (fileInfo == null) {
            return null;
        }
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
        // An existing link is returned as is, whatever its permission. A new link gets read
        // permission only.
        if (fileLink != null) {
            return fileLink;
        }

        fileLink = new FileLink(fileInfo,
                ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED
                    .getValueBoolean(getController()));
        fileLink.setPublicPermission(FolderPermission.read(fileLink.getFolderInfo()));
        Account account = getAccount();
        fileLink.setCreator(account != null ? account.createInfo() : null);
        getDAOProvider().getFileLinkDAO().store(fileLink);
        logInfo("Created file link " + fileLink.getId() + " for email template to " + fileInfo);
        return fileLink;
    }

    private FileLink getOrCreateDownloadLink(FileInfo fileInfo) {
        Reject.ifNull(fileInfo, "FileInfo");

        // Try to find file link for this file
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
        if (fileLink != null) {
            return fileLink;
        }
        // Reached only after the Allowed check, which requires a logged-in account.
        return createFileLink(fileInfo, getAccount().createInfo(), false);
    }

    /**
     * Resolves the enclosing sub folder of a file among the account's folders,
     * falling back to the folder of the file.
     *
     * @param fileInfo  the file to resolve
     * @return the sub folder whose permission guards the file
     */
    private FolderInfo resolveEnclosingSubFolder(FileInfo fileInfo) {
        Account account = getAccount();
        if (account == null) {
            return fileInfo.getFolderInfo();
        }
        FolderInfo subFolder = FolderInfo.findEnclosingSubFolder(
                account.getFolders(), fileInfo.getFolderInfo(), fileInfo.getRelativeName());
        return subFolder != null ? subFolder : fileInfo.getFolderInfo();
    }

    private FileLink createFileLink(FileInfo fileInfo, AccountInfo creator,
                                    boolean withUploadForm) {
        Reject.ifNull(fileInfo, "FileInfo");

        // Try to find file link for this file
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
        // An existing link is returned unchanged; creator and withUploadForm affect only a newly
        // created link.
        if (fileLink == null) {
            fileLink = new FileLink(fileInfo, ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED.getValueBoolean(getController()));
            fileLink.setCreator(creator);
            // Set default permissions
            boolean allowPublicUpload = ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(
                    getController()) && withUploadForm;
            FolderInfo folderInfo = fileLink.getFolderInfo();
            // Public upload requires both the server setting and a link created with an upload
            // form; every other link is read-only.
            if (allowPublicUpload) {
                fileLink.setPublicPermission(FolderPermission.readWrite(folderInfo));
            } else {
                // Download permissions
                fileLink.setPublicPermission(FolderPermission.read(folderInfo));
            }
            // Set default expiry date
            int defaultValidityDays = -1;
            // The default validity takes precedence over the maximum. With neither set, or a value
            // of zero or below, the link gets no expiration date.
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT
                    .hasNonBlankValue(getController())) {
                defaultValidityDays = ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT
                        .getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM
                    .hasNonBlankValue(getController())) {
                defaultValidityDays = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM
                        .getValueInt(getController());
            }
            if (defaultValidityDays > 0) {
                // The link expires one millisecond short of the full days. For example, 7 days
                // gives now + 604,800,000 ms - 1. The long cast keeps 30 days (2,592,000,000 ms)
                // from overflowing an int.
                fileLink.setExpirationDate(new Date(
                        new Date().getTime() + (
                                (long) defaultValidityDays
                        ) * 24 * 60 * 60 * 1000 - 1));
            }
            // Set default download number
            int defaultDownloadNumber = -1;
            if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT
                    .hasNonBlankValue(getController())) {
                defaultDownloadNumber = ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT
                        .getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM
                    .hasNonBlankValue(getController())) {
                defaultDownloadNumber = ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM
                        .getValueInt(getController());
            }
            // The default download count takes precedence over the maximum; the value stays -1
            // when neither is configured.
            fileLink.setMaxDownloads(defaultDownloadNumber);
            // And store in DB
            getDAOProvider().getFileLinkDAO().store(fileLink);
            if (creator != null) {
                logInfo("Created file link " + fileLink.getId() + " to "
                                + fileInfo + " by " + creator.getUsername());
            } else {
                // Without a creator, the log names the file's directory.
                logInfo("Created file link " + fileLink.getId() + " to "
                        + fileInfo + " by " + fileInfo.getDirectory().getFilenameOnly());
            }
        }
        return fileLink;
    }

    /**
     * Transforms a relative web server path to an absolute one.
     *
     * @param relative  the relative path
     * @return the absolute URL
     */
    private String toWebUrl(String relative) {
        return WebInterfaceJetty
            .getURL(getController(), relative);
    }

    /**
     * Calculate folder sizes.
     *
     * @param folders  the folders to calculate size
     * @return the sizes of the folders
     */
    @Override
    public long[] calculateSizes(Collection<FolderInfo> folders) {
        if (!calculateSizesAllowed(folders)) {
            throw new NotAuthorizedException();
        }
        String[] folderIds = FolderInfo.ids(folders);
        return getDAOProvider().getFolderSettingsDAO()
                .getSummedUsedAndArchivedSizes(folderIds);
    }

    /**
     * Whether calculating sizes may be allowed. Checked against the
     * folder permissions in parameter only.
     *
     * @param folders  the folders to inspect
     * @return if the size calculation may be permitted
     */
    public boolean calculateSizesAllowed(Collection<FolderInfo> folders) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        // A null or empty collection passes for a logged-in account. Otherwise every entry must be
        // non-null and readable.
        if (folders != null && !folders.isEmpty()) {
            for (FolderInfo folder : folders) {
                if (folder == null || !account.hasReadPermissions(folder)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gets the cloud-wide folder statistics for the passed in {@code folders}.
     *
     * @param folders
     *            the folders to get the statistics from.
     * @return the cloud-wide folder statistics. Could be from a single server
     *         (local folders only), or an aggregation from multiple servers.
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getCloudStatisticInfo(
            Collection<FolderInfo> folders) {
        // Empty input returns before the login check.
        if (folders == null || folders.isEmpty()) {
            return Collections.emptyMap();
        }

        Account myAccount = requiresLogin();

        final String[] folderIds = FolderInfo.ids(folders);

        Map<FolderInfo, FolderStatisticInfo> boChunk
                = new HashMap<>();

        // Collect the folders per hosting node to query them together
        Collection<FolderSettings> folderSettingsList
                = getDAOProvider().getFolderSettingsDAO().findByIDs(folderIds);
        Map<Member, Collection<FolderInfo>> groupedFolders = new HashMap<>();

        // Sort folders by device
        for (FolderSettings folderSettings : folderSettingsList) {
            // One unreadable folder fails the whole call unless the caller is a server admin.
            if (!myAccount.hasReadPermissions(folderSettings.getFolder()) &&
                    !myAccount.hasPermission(AdminPermission.INSTANCE)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " +
                        myAccount.getUsername());
            }

            final Member hostOfTheFolder;
            // Folders of a federated service are skipped entirely and get no entry in the result.
            if (folderSettings.getServer() != null) {
                // Folders hosted by a federated service are skipped
                if (folderSettings.getServer().isFederatedService()) {
                    continue;
                }
                // Cluster resident folders
                hostOfTheFolder = folderSettings.getServer().getNode().getNode(
                        getController(), true);

            } else if (folderSettings.getFolder().getFolder(getController()) != null) {
                // Folder is mounted locally.
                hostOfTheFolder = getController().getMySelf();
            } else {
                hostOfTheFolder = null;
            }

            // Add stats
            FolderStatisticInfo statisticInfo = folderSettings.loadStatistic();
            // Each folder first gets the statistics stored with its settings. These remain when
            // the host is unknown or cannot be queried.
            if (statisticInfo == null) {
                statisticInfo = new FolderStatisticInfo(
                        folderSettings.getFolder());
            }
            // The stored size and count fields overwrite the loaded statistics.
            copyStatistics(statisticInfo, folderSettings);
            boChunk.put(folderSettings.getFolder(), statisticInfo);

            if (hostOfTheFolder == null) {
                continue;
            }

            // Grouped by host, so each node is asked once for all of its folders.
            Collection<FolderInfo> folderAtThatDevice = groupedFolders
                    .get(hostOfTheFolder);
            if (folderAtThatDevice == null) {
                folderAtThatDevice = new LinkedList<>();
            }
            folderAtThatDevice.add(folderSettings.getFolder());
            groupedFolders.put(hostOfTheFolder, folderAtThatDevice);
        }

        // Query the statistics from the hosting nodes
        for (Map.Entry<Member, Collection<FolderInfo>> folderList : groupedFolders
                .entrySet()) {
            final Member member = folderList.getKey();
            final Collection<FolderInfo> folderFromMemberFL = folderList
                    .getValue();

            // Find the folders on my server
            if (member.isMySelf()) {
                // Live statistics of folders mounted here replace the stored ones.
                boChunk.putAll(getLocalStatisticInfo(folderFromMemberFL));
                continue;
            }

            try {
                FolderService remoteFolderService = ServiceRegistry
                        .getRemoteService(getController(), member, FolderService.class);
                boChunk.putAll(remoteFolderService
                        .getLocalStatisticInfo(folderFromMemberFL));
            } catch (RemoteCallException e) {
                // A failed remote call is only logged, and the stored statistics stay in the
                // result.
                logFine("Unable to retrieve folder stats from "
                        + member.getNick() + " for " + folderFromMemberFL.size()
                        + " folders. " + e.getCause().getMessage());
                logFiner(e);
            } catch (Exception e) {
                logWarning("Unable to retrieve folder stats from "
                        + member.getNick() + " for " + folderFromMemberFL.size()
                        + " folders. " + e);
                logFiner(e);
            }
        }

        return boChunk;
    }

    /**
     * Copies the statistics from the folder settings to the folder statistics.
     *
     * @param statisticInfo  the statistics to fill
     * @param folderSettings  the settings to copy from
     */
    private void copyStatistics(@NotNull FolderStatisticInfo statisticInfo,
        @NotNull FolderSettings folderSettings)
    {
        // -1 marks an unknown value.
        statisticInfo.setArchiveSize(folderSettings.getArchivedStorage() != null
            ? folderSettings.getArchivedStorage() : -1);
        statisticInfo.setTotalSize(folderSettings.getUsedStorage() != null
            ? folderSettings.getUsedStorage() : -1);
        statisticInfo.setTotalFilesCount(folderSettings.getItemsCount() != null
            ? folderSettings.getItemsCount().intValue() : -1);
    }

    /**
     * Gets the folder statistics from the local host. Use only with
     * {@link ServerFolderService#getCloudStatisticInfo(Collection) }.
     *
     * @param folders
     *            the folders to get the statistic from
     * @return the folder statistics
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getLocalStatisticInfo(
            Collection<FolderInfo> folders)
    {
        Map<FolderInfo, FolderStatisticInfo> statistics = new HashMap<>(
            folders.size());
        Account caller = requiresLogin();
        for (FolderInfo folderInfo : folders) {
            // Any unreadable folder fails the whole call unless the caller is an admin. Unmounted
            // folders and folders without statistics are left out.
            if (!caller.hasReadPermissions(folderInfo) && !caller.hasPermission(AdminPermission.INSTANCE)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " + caller.getUsername());
            }

            Folder folder = folderInfo.getFolder(getController());
            if (folder == null) {
                continue;
            }
            FolderStatisticInfo statisticInfo = folder.getStatistic().getInfo();
            if (statisticInfo == null) {
                // No statistics
                continue;
            }

            final FolderSettings folderSettings
                    = getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.id);
            // The stored size and count fields overwrite the live values.
            copyStatistics(statisticInfo, folderSettings);
            statistics.put(folderInfo, statisticInfo);
        }
        return statistics;
    }

    public boolean getCloudStatisticInfoAllowed(Collection<FolderInfo> folders) {
        return hasReadAccessToAll(folders);
    }

    public boolean getLocalStatisticInfoAllowed(Collection<FolderInfo> folders) {
        // A null collection is refused here, while the cloud variant lets it pass.
        return folders != null && hasReadAccessToAll(folders);
    }

    /**
     * Whether the account may read all given folders - admins always.
     */
    private boolean hasReadAccessToAll(Collection<FolderInfo> folders) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        // A null collection passes, and admins pass without per-folder checks.
        if (folders != null && !account.hasPermission(AdminPermission.INSTANCE)) {
            for (FolderInfo folder : folders) {
                if (folder == null || !account.hasReadPermissions(folder)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Moves the data of a folder into the deleted directory of its storage
     * path.
     *
     * @param controller  the controller
     * @param folderInfo
     *            the original folder.
     * @param localBase
     *            the original local base of the folder
     * @return the directory the data was moved to
     */
    public static Path removePhysical(Controller controller,
                                      FolderInfo folderInfo, Path localBase) {

        Reject.ifTrue(EncryptedFileSystemUtils.isCryptoInstance(localBase),
                "CryptoPaths not allowed.");
        Reject.ifNull(localBase, "Local base is null");

        Path dataBaseDir = null;
        Collection<StoragePath> storages = DAOProvider
                .getInstance(controller).getStoragePathDAO().getAll();
        // The first storage path that contains localBase is taken as the base.
        for (StoragePath storage : storages) {
            if (localBase.startsWith(storage.getPathObject())) {
                // Current local base is in storage.
                dataBaseDir = storage.getPathObject();
                break;
            }
        }
        if (dataBaseDir == null) {
            // No specific storage path. Use root as deletion base path.
            dataBaseDir = controller.getFolderRepository().getFoldersBasedir();
            LOGGER.warning("Storage path not found of " + localBase
                        + ". Using: " + dataBaseDir);
        }
        String deletedDirName = ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
                .getValue(controller);
        // Example: base "/data", deleted directory name "deleted" and localBase "/data/u1/Docs"
        // give "/data/deleted/u1/Docs".
        Path relativePath = dataBaseDir.relativize(localBase);
        Path deletedDir = PathUtils.createEmptyDirectory(
                dataBaseDir.resolve(deletedDirName).resolve(relativePath));
        if (Files.exists(localBase)) {
            try {
                // The empty directory just created is deleted again, because Files.move without
                // REPLACE_EXISTING fails when the target exists.
                Files.delete(deletedDir);
                Files.move(localBase, deletedDir);
                LOGGER.fine(folderInfo + ": Moved(atomic) data from "
                    + localBase + " to " + deletedDir);
            } catch (IOException e) {
                try {
                    // Ensure target dir is empty, otherwise Files.move() fails.
                    Files.delete(deletedDir);
                    PathUtils.recursiveMoveVisitor(localBase, deletedDir);
                    LOGGER.info(folderInfo + ": Moved(single) data from "
                            + localBase + " to " + deletedDir
                            + " Atomic moved failed because: " + e);
                } catch (IOException e1) {
                    try {
                        // Last resort: copy, then delete. A failure here is only logged, and the
                        // returned path may then not hold the data.
                        PathUtils.recursiveCopy(localBase, deletedDir);
                        PathUtils.recursiveDelete(localBase);
                        LOGGER.info(folderInfo + ": Copied and removed data from "
                                + localBase + " to " + deletedDir
                                + " Recursive move failed because: " + e1);
                    } catch (Exception e2) {
                        // Ignore, but leave a trace
                        LOGGER.warning(folderInfo
                                + ": Unable to move or copy " + localBase
                                + " to backup " + deletedDir + ". " + e2);
                    }
                }
            }
        }
        // Returned even when nothing was moved or localBase did not exist.
        return deletedDir;
    }

    /**
     * Find the server on which this folder is hosted.
     *
     * @param folderInfo
     *            the folder info to find the ServerInfo on which this folder is
     *            hosted.
     * @return the {@link ServerInfo} or {@code null} if unknown.
     */
    private ServerInfo findFolderServerInfo(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null.");

        FolderSettings folderSettings
                = getDAOProvider().getFolderSettingsDAO().findByID(folderInfo.getId());
        if (folderSettings == null) {
            return null;
        }
        return folderSettings.getServer();
    }

    /**
     * Finds the folder service on the given server, if it is another,
     * connected server.
     *
     * @param hostingServerInfo  the hosting server
     * @return the remote service or {@code null} if failed.
     */
    private FolderService findRemoteFolderService(ServerInfo hostingServerInfo)
    {
        Reject.ifNull(hostingServerInfo, "Server info is null.");

        FolderService remoteFolderService = null;

        // Get hosting service
        ClusterService clusterService = getService(ClusterService.class);
        boolean isMyServer = hostingServerInfo.equals(clusterService
                .getServerInfo());
        if (!isMyServer) {
            Member hostingServer = hostingServerInfo.getNode().getNode(
                    getController(), true);
            if (hostingServer.isConnected()) {
                remoteFolderService = ServiceRegistry
                        .getRemoteService(getController(), hostingServer, FolderService.class);
            }
        }

        return remoteFolderService;
    }

    /**
     * Whether the storage path check may be allowed - for server nodes and
     * admins.
     *
     * @param folderInfo  the folder to check
     * @param loginAccount  the account to check against
     * @return if checking may be allowed
     */
    public boolean isStoragePathCorrectAllowed(FolderInfo folderInfo, Account loginAccount) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public boolean isStoragePathCorrect(FolderInfo folderInfo,
                                        Account loginAccount) {
        if (!isStoragePathCorrectAllowed(folderInfo, loginAccount)) {
            throw new NotAuthorizedException();
        }
        Reject.ifNull(folderInfo, "FolderInfo");
        Reject.ifNull(loginAccount, "Account");

        Account owner = findChargedAccount(folderInfo, loginAccount);
        // Cases that cannot be judged count as correct: no charged account, a subfolder, settings
        // not stored in the cloud, or an unmounted folder without a stored path.
        if (owner == null) {
            // Account might have been deleted
            return true;
        }

        Folder folderOnCloudnode
                = getController().getFolderRepository().getFolder(folderInfo);
        // The mounted folder's info is preferred for the subfolder test.
        if ((folderOnCloudnode != null
                ? folderOnCloudnode.getInfo()
                : folderInfo).isSubFolder()) {
            // Sub-folders live inside their top-folder's directory
            return true;
        }
        FolderSettings folderSettings = getDAOProvider()
                .getFolderSettingsDAO().findByID(folderInfo.id);
        if (folderSettings != null && !folderSettings.isStoredInCloud()) {
            return true;
        } else {
            Path currentStoragePath;
            FolderRepository folderRepository = getController().getFolderRepository();
            // A stored storage path takes precedence over the mounted folder's directory.
            if (folderSettings != null && StringUtils.isNotBlank(folderSettings.getStoragePathAsString())) {
                currentStoragePath = Paths.get(folderSettings.getStoragePathAsString());
            } else {
                Folder folder = folderRepository.getFolder(folderInfo);
                if (folder != null) {
                    folderInfo = folder.getInfo();
                    currentStoragePath = folder.getPhysicalDir();
                } else {
                    logFine(folderInfo + ": Unable to determine storage path. Folder not mounted. Owner: " + owner);
                    return true;
                }
            }

            Path storageRoot = folderRepository.getFoldersBasedir();

            if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
                    .getValueBoolean(getController())
                    && StringUtils.isNotBlank(owner.getBasePath())) {
                // Account cloud storage location
                storageRoot = Paths.get(owner.getBasePath());
            }

            Path correctStoragePath = storageRoot
                    .resolve(getFolderDirName(getController(), owner, folderInfo));
            // The ".crypto" suffix is carried over, so an encrypted folder is compared against its
            // encrypted name.
            if (EncryptedFileSystemUtils.endsWithEncryptionSuffix(currentStoragePath)) {
                correctStoragePath = Paths.get(correctStoragePath.toString() + ".crypto");
            }

            // The comparison is exact path equality. The name with the folder ID suffix is not
            // tried here.
            boolean correct = currentStoragePath.equals(correctStoragePath);
            if (correct) {
                if (isFine()) {
                    logFine("isStoragePathCorrect for " + owner.getUsername() + ' ' + folderInfo + ' ' +
                            "currentStoragePath=" + currentStoragePath + " (" + currentStoragePath.getClass().getSimpleName() + ") correctStoragePath=" + correctStoragePath + ' ' +
                            "CORRECT");
                }
            } else {
                if (isFine()) {
                    logFine("isStoragePathCorrect for " + owner.getUsername() + " folder " + folderInfo.getName() + '/' + folderInfo.getId() + ' ' +
                            "currentStoragePath=" + currentStoragePath + " correctStoragePath=" + correctStoragePath + " (" + currentStoragePath.getClass().getSimpleName() + ')' + ' '
                            + "is INCORRECT");
                }
            }
            return correct;
        }
    }

    /**
     * Loads the given charged account freshly from the database - null if it
     * no longer exists.
     */
    private Account findChargedAccount(FolderInfo folderInfo, Account loginAccount) {
        Account owner = getDAOProvider().getAccountDAO().findByID(loginAccount.getOID());
        if (owner == null) {
            logFine(folderInfo + ": Storage path left as is. Charged account not found: "
                    + loginAccount.getOID());
        }
        return owner;
    }

    /**
     * Whether the storage path correction may be allowed - admins only.
     *
     * @param folderInfo  the folder to check
     * @param loginAccount  the account to check against
     * @param migrateDataIfWrong  whether data should be moved too
     * @return if the correction may be allowed
     */
    public boolean correctStoragePathAllowed(FolderInfo folderInfo, Account loginAccount,
            boolean migrateDataIfWrong) {
        Account account = getAccount();
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public void correctStoragePath(FolderInfo folderInfo, Account loginAccount,
            boolean migrateDataIfWrong) {
        if (!correctStoragePathAllowed(folderInfo, loginAccount, migrateDataIfWrong)) {
            throw new NotAuthorizedException();
        }
        Reject.ifNull(loginAccount, "Account");

        Account owner = findChargedAccount(folderInfo, loginAccount);
        if (owner == null) {
            return;
        }

        FolderRepository folderRepository = getController().getFolderRepository();
        Folder folder = folderRepository.getFolder(folderInfo);
        if (folder == null) {
            return;
        }
        folderInfo = folder.getInfo();

        if (folderInfo.isSubFolder()) {
            // Sub-folders live inside their top-folder's directory
            logFine(folderInfo + ": Skipping storage path correction - subfolders live inside their parent");
            return;
        }

        if (StringUtils.isBlank(folder.getName())) {
            logWarning(owner + ". " + folderInfo + ": Name of folder is empty - Doing " + "nothing.");
            return;
        }

        Path storageRoot = folderRepository.getFoldersBasedir();

        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
                .getValueBoolean(getController())
                && StringUtils.isNotBlank(owner.getBasePath())) {
            // Account cloud storage location
            storageRoot = Paths.get(owner.getBasePath());
        }

        Path currentBase = folder.getPhysicalDir();
        boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(currentBase);

        Path base = storageRoot.resolve(getFolderDirName(getController(),
                owner, folderInfo, false, encrypted));
        Path baseWithId = storageRoot.resolve(getFolderDirName(
                getController(), owner, folderInfo, true, encrypted));

        // Both the plain name and the name with the "-<ID>" suffix count as correct.
        if (currentBase.equals(base) || currentBase.equals(baseWithId)) {
            // Everything is fine
            return;
        }

        // Folder directory must be different.
        Folder checkFolder = getController().getFolderRepository().findExistingFolder(base);
        // The ID variant is used when the plain path holds another folder or a non-empty
        // directory.
        if (checkFolder != null && !folder.equals(checkFolder)) {
            base = baseWithId;
        } else if (Files.exists(base) && !PathUtils.isEmptyDir(base)) {
            base = baseWithId;
        }

        // Do not migrate data if served by another server of the cluster.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            // With dynamic mounting, any other connected server of the own cluster turns the data
            // move off; only the log line below is written.
            for (Member member : folder.getConnectedMembers()) {
                if (member.isServerOfOwnCluster(getController())
                        && !member.isMySelf()) {
                    migrateDataIfWrong = false;
                    logWarning(folder + ": Concurrent access detected. Not migrating data. Currently served by "
                            + Arrays.asList(folder.getConnectedMembers()));
                    break;
                }
            }
        }

        long folderSize = folder.getStatistic().getLocalSize();
        long localFilesCount = folder.getStatistic().getLocalFilesCount();
        logInfo(folderInfo + " (" + Format.formatBytesShort(folderSize) + ", "
                + localFilesCount + " files) " + "path is:" + currentBase
                + " expected path:" + base + " move data now? "
                + migrateDataIfWrong);
        // Without migration, only the log line above remains.
        if (!migrateDataIfWrong) {
            return;
        }

        try {
            moveFolder(folder, base);
            // Remove the old account home directory if empty now.
            Path nonAccountDir = currentBase.getParent();
            // The old parent is removed only when it is named like the owner's username and is
            // empty after the move. A failed deletion is only logged.
            if (nonAccountDir != null &&
                    nonAccountDir.getFileName().toString().equals(owner.getUsername()) &&
                    PathUtils.isEmptyDir(nonAccountDir)) {
                try {
                    Files.delete(nonAccountDir);
                } catch (IOException e) {
                    logWarning(nonAccountDir
                            + ": Unable to delete empty account home directory of " + owner);
                }
            }
        } catch (RuntimeException | IOException e) {
            // A failed move is logged and not rethrown.
            logWarning(folder + ": Failed to move: " + e, e);
        }
    }

    /**
     * Moves a folder to a new local directory. Requires admin permission.
     *
     * @param folder  the folder to move
     * @param newPath  the path to move the folder to
     */
    public void moveFolder(Folder folder, Path newPath) throws IOException {
        requiredAdminPermission();
        Reject.ifNull(folder, "Folder is null");
        Reject.ifNull(newPath, "Path is null");

        // Check if this folder can be moved
        if (Files.exists(newPath)) {
            // A non-empty target at the same parent level refuses the move. Elsewhere a fresh
            // empty directory is requested, and its returned path is used.
            if (!PathUtils.isEmptyDir(newPath)) {
                // Dir does exist, but is not empty
                if (folder.getLocalBase().getParent().equals(
                    newPath.getParent()))
                {
                    // Moving on same level
                    Folder existingFolder = getController().getFolderRepository().findExistingFolder(
                            newPath);
                    if (existingFolder != null) {
                        logWarning(folder + ": Not moving folder to " + newPath
                            + ". Already used by " + existingFolder);
                    } else {
                        logWarning(folder + ": Not moving folder to " + newPath
                            + ". Directory already exists.");
                    }
                    return;
                }
                newPath = PathUtils.createEmptyDirectory(newPath);
            } else {
                // Dir exists but it is empty
                try {
                    // An existing empty target is removed first, and a failure there is only
                    // logged.
                    PathUtils.recursiveDelete(newPath);
                } catch (IOException e) {
                    logWarning(folder
                        + ": Failed to remove empty directory: " + newPath
                            + ". " + e);
                }
            }
        }
        if (EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase()))
        {
            // A crypto folder keeps its suffix: "/data/Docs" becomes "/data/Docs.crypto".
            newPath = Paths.get(newPath.toString()
                + ".crypto");
        }

        // Block the folder settings during the move
        FolderSettingsDAO settingsRepository
                = getDAOProvider().getFolderSettingsDAO();
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            FolderSettings folderSettings = settingsRepository
                    .findByID(folder.getId());
            // An already blocked folder is not moved. Otherwise the block is stored before the
            // move starts.
            if (!folderSettings.isBlocked()) {
                folderSettings.block();
                settingsRepository.store(folderSettings);
            } else {
                logInfo(folder
                    + ": Not moving folder, currently blocked ("
                    + folderSettings.getBlocks() + ").");
                return;
            }
        }

        try {
            getController().getFolderRepository().moveLocalFolder(folder,
                newPath);
        } finally {
            // The finally block reloads the settings and unblocks even when the move throws. If
            // the settings have vanished meanwhile, nothing is stored.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())) {
                // Unblock
                FolderSettings folderSettings = settingsRepository
                        .findByID(folder.getId());
                if (folderSettings != null) {
                    folderSettings.unblock();
                    settingsRepository
                            .store(folderSettings);
                }
            }
        }
    }

    /**
     * @return all {@link FileLink}s matching the filter
     */
    @Override
    public List<FileLink> getAll(FileLinkFilterModel filter) {
        requiredAdminPermission();
        return getDAOProvider().getFileLinkDAO().getFileLinks(filter);
    }

    /**
     * Whether listing file links may be allowed - admins only.
     */
    public boolean getAllAllowed(FileLinkFilterModel filter) {
        return isAdminAccount();
    }

    /**
     * Reads the upload form content of a folder.
     */
    @Override
    public String getUploadForm(FolderInfo folderInfo) {
        if (!getUploadFormAllowed(folderInfo)) {
            throw new NotAuthorizedException();
        }
        Server.getInstance(getController())
                .getFolderMounter().mountFolder(folderInfo);
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(
                    folderInfo + " not mounted on " + getMySelf());
        }
        Path metaData = folder.getSystemSubDir()
                .resolve("lp" + folder.getId() + ".json");
        // Returns null when no form file exists; the file is read as UTF-8.
        if (Files.notExists(metaData)) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(metaData),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether reading the upload form may be allowed - for server nodes and
     * folder admins.
     *
     * @param folderInfo  the folder to inspect
     * @return if reading may be permitted
     */
    public boolean getUploadFormAllowed(FolderInfo folderInfo) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        return account != null && account.hasPermission(
                FolderPermission.admin(folderInfo));
    }

    /**
     * Overwrites the upload form, or removes it if {@code json} is null.
     */
    @Override
    public void storeUploadForm(FolderInfo folderInfo, String json) {
        if (!storeUploadFormAllowed(folderInfo, json)) {
            throw new NotAuthorizedException();
        }
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(
                    folderInfo + " not mounted on " + getMySelf());
        }
        Path metaData = folder.getSystemSubDir()
                .resolve("lp" + folder.getId() + ".json");
        try {
            // A null json deletes the file; otherwise the file is overwritten in UTF-8.
            if (json == null) {
                Files.deleteIfExists(metaData);
            } else {
                Files.write(metaData, json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether writing the upload form may be allowed. Checked against the
     * folder permission in parameter only.
     *
     * @param folderInfo  the folder to inspect
     * @param json  the json carried by the request
     * @return if writing may be permitted
     */
    public boolean storeUploadFormAllowed(FolderInfo folderInfo, String json) {
        Account account = getAccount();
        return account != null && account.hasPermission(
                FolderPermission.admin(folderInfo));
    }

    /**
     * Logs the file differences of a folder between two cloud members and
     * the local state of the server.
     *
     * @param folderInfo
     *            the folder to check
     * @param cloudMember1
     *            node 1
     * @param cloudMember2
     *            node 2
     */
    @Override
    public void logDiffFiles(FolderInfo folderInfo, MemberInfo cloudMember1,
            MemberInfo cloudMember2)
    {
        requiredAdminPermission();
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(describeFolderOwner((Organization) null, (Account) null, folderInfo)
                    + ": Folder not found");
            return;
        }
        logWarning(describeFolderOwner((Organization) null, (Account) null, folderInfo)
                + ": " + getCloudStatisticInfo(Collections.singletonList(folderInfo)));
        Member node1 = cloudMember1.getNode(getController(), true);
        Member node2 = cloudMember2.getNode(getController(), true);
        // Matched entries are removed from this list. Whatever remains afterwards is reported as
        // missing remotely.
        Collection<FileInfo> files1 = new CopyOnWriteArrayList<>(
                folder.getFilesAsCollection(node1));

        for (FileInfo freshFileInfo : folder.getFilesAsCollection(node2)) {
            FileInfo localFile = freshFileInfo
                    .getLocalFileInfo(getController().getFolderRepository());
            // Each file of node 2 is compared with the local state. Deleted files on either side
            // are not reported.
            if (localFile == null && !freshFileInfo.isDeleted()) {
                logWarning(describeFolderOwner((Organization) null, (Account) null, folderInfo)
                        + ": Remote file missing locally: "
                        + freshFileInfo.toDetailString());
            } else if (localFile != null
                && !freshFileInfo.isVersionDateAndSizeIdentical(localFile)
                && !localFile.isDeleted() && !freshFileInfo.isDeleted())
            {
                logWarning(describeFolderOwner((Organization) null, (Account) null, folderInfo)
                        + ": Mismatch remote: "
                        + freshFileInfo.toDetailString() + ". local: "
                        + localFile.toDetailString());
            } else {
                // Remove successfully compared file
                files1.remove(freshFileInfo);
            }
        }
        // Removal above relies on FileInfo equality between the entries of the two nodes.
        for (FileInfo freshFileInfo : files1) {
            if (!freshFileInfo.isDeleted()) {
                logWarning(describeFolderOwner((Organization) null, (Account) null, folderInfo)
                        + ": Local file missing remotely: "
                        + freshFileInfo.toDetailString());
            }
        }
    }

    /**
     * Whether logging the file comparison may be allowed - admins only.
     *
     * @return if logging may be allowed
     */
    public boolean logDiffFilesAllowed(FolderInfo folderInfo, MemberInfo cloudMember1,
            MemberInfo cloudMember2) {
        return isAdminAccount();
    }

    private String describeFolderOwner(Organization organization,
                                       Account account,
                                       FolderInfo folderInfo)
    {
        String accountName = null;
        if (account == null) {
            if (folderInfo != null) {
                account = getDAOProvider().getAccountDAO()
                .findFolderOwner(folderInfo);
                if (account != null) {
                    accountName = account.getUsername();
                }
            }
        } else {
            accountName = account.getUsername();
        }
        if (organization == null) {
            if (account != null && account.isMemberOfOrganization()) {
                organization = getDAOProvider().getOrganizationDAO().findByID(
                        account.getOrganizationOID());
            }
        }
        if (organization == null && folderInfo != null) {
            FolderSettings settings = getDAOProvider().getFolderSettingsDAO()
                    .findByID(folderInfo.getId());
            if (settings != null && settings.getOrganizationOID() != null) {
                organization = getDAOProvider().getOrganizationDAO().findByID(
                        settings.getOrganizationOID());
            }
        }
        // The result has the form "<organization>/<username>/<folder>", with parts that are not
        // found left out.
        String desc = "";
        if (organization != null) {
            desc += organization.getName();
            desc += "/";
        }
        if (accountName != null) {
            desc += accountName;
            desc += "/";
        }
        if (folderInfo != null) {
            desc += folderInfo;
        }
        // Cut last "/"
        if (desc.endsWith("/")) {
            // Cuts the trailing "/", so with only an organization found, the result is just its
            // name.
            desc = desc.substring(0, desc.length() - 1);
        }
        return desc;
    }
}
