/*
 * Implements the server side of the folder service. Each public entry point first checks the
 * calling account's permission. It then acts on the local folder repository and on the
 * folder-settings, account and group records in the DAOs, or forwards the call to the cluster
 * server that hosts the folder. Disk locations come from a configurable name pattern expanded by
 * getFolderDirName and resolveTargetDirectory, and relocation always ends in moveFolder. A
 * repeating task started in the constructor rebuilds the shared serverNodes list, which
 * returnHostingServers reads under the same lock. File links, archive versions, statistics and
 * upload forms work on the mounted folder where there is one.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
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
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.core.InvitationProcess;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.exception.MaximumFoldersReachedException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.ReferralDAO;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.ArchiveMode;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public class ServerFolderService extends AbstractServerService implements FolderService {

    /**
     * Cached nodes of all cluster servers, in the order the server-info DAO returns them. The
     * refresh task in the constructor rebuilds the list, and returnHostingServers reads it to pick
     * an extra server. Every access synchronizes on the list itself, so no reader ever sees the
     * refresh half done.
     */
    private final List<MemberInfo> serverNodes = new ArrayList<MemberInfo>();

    public ServerFolderService(Controller controller) {
        super(controller);

        // Just precache server nodes in a regular basis.
        getController().scheduleAndRepeat(() -> {
            // Clear and refill happen under one lock. A concurrent reader therefore sees either
            // the old list or the complete new one, never the empty state between the two steps.
            synchronized (serverNodes) {
                serverNodes.clear();
                for (ServerInfo serverInfo : getDAOProvider().getServerInfoDAO().getClusterServers()) {
                    serverNodes.add(serverInfo.getNode());
                }
            }
        }, 0L, 60000L);
    }

    /**
     * Passes no sync profile, so the default profile is used, and no target dir, so one is
     * resolved from the owner. The folder is encrypted only when EncryptedFileSystemUtils reports
     * encryption as both activated and the default.
     */
    public void createFolder(FolderInfo folderInfo) {

        createFolder(folderInfo, null, null, EncryptedFileSystemUtils.isEncryptionActivatedAndDefault(getController()));
    }

    /**
     * This variant never encrypts. A null profile still falls back to the server default inside
     * the four-argument method.
     */
    public void createFolder(FolderInfo foInfo, SyncProfile profile) {

        // User base directory as set on server
        createFolder(foInfo, profile, null, false);
    }

    /**
     * Creates and mounts a folder on this server. If the folder is already hosted on this service,
     * it only grants the caller permission. Quota and folder-count checks run before any disk
     * work. Under dynamic mounting, the settings row can supply both the base path and the sync
     * profile. If the settings already register the base path for another folder ID, creation
     * stops with a warning instead of an exception.
     */
    public void createFolder(FolderInfo foInfo, SyncProfile profile,
                             Path targetDir, boolean isEncrypted)
    {
        Reject.ifNull(foInfo, "Folder is null");
        // Rejects any name that contains a slash, and the "../" test is already covered by that.
        // The name is tested before the blank check below.
        Reject.ifTrue(foInfo.getName().contains("/") || foInfo.getName().contains("../"),
            "Illegal name");
        Reject.ifBlank(foInfo.getName(), "Folder name must not be blank");

        // A folder that is mounted here, or marked as stored in this cloud, and is not federated
        // is not created again. The caller only gets its folder permission. This path skips the
        // create-permission, quota and duplicate checks below.
        if (isHostedOnThisService(foInfo)) {
            logFine("Not creating backup for folder. " + foInfo + " already backed up on this service.");
            getService(SecurityService.class).obtainFolderPermission(foInfo);
            return;
        }

        // Returns the calling account, or throws if the account lacks the folder-create
        // permission. All later checks work on this account.
        Account user = requiresPermission(FolderCreatePermission.INSTANCE);

        // Check if account is valid a user has access to "0" storage size.
        if (!user.hasPermission(AdminPermission.INSTANCE)
            && user.getOSSubscription().getStorageSize() == 0)
        {
            // Admins skip this check. Every other account needs a subscription with a non-zero
            // storage size before it can create anything.
            throw new de.prinonor.powerfolder.security.SecurityException(user.getUsername()
                + " not allowed to create folders with zero quota");
        }

        // Max folders reached?
        if (user.getMaxFolders() != null && user.getMaxFolders() >= 0
            && user.getFolders().size() >= user.getMaxFolders())
        {
            // A null or negative limit means no limit. Example: with a limit of 3 and three
            // folders already held, the request for a fourth folder throws here.
            throw new MaximumFoldersReachedException(user);
        }

        // An explicitly given target dir requires admin permission
        if (targetDir != null) {
            // Non-admins are stopped by this call. Admins who pass an explicit dir skip the
            // duplicate-name loop in the else branch.
            requiredAdminPermission();
        } else {
            // Compares, ignoring case, against every folder charged to the caller, and skips the
            // requested folder itself. Example: an existing "Photos" blocks a new folder named
            // "photos".
            for (FolderInfo ownerFolderInfo : user.getFoldersCharged()) {
                if (ownerFolderInfo.equals(foInfo)) {
                    continue;
                }

                // Only one folder with same name, if no target dir is
                // requested
                if (foInfo.getName().equalsIgnoreCase(ownerFolderInfo.getName())) {
                    // If a different account is recorded as owner of the requested folder, the
                    // request goes through. The duplicate throws only when the caller is the owner
                    // or no owner is recorded.
                    Account currentOwner =
                        getDAOProvider().getAccountDAO().findFolderOwner(foInfo);
                    if (currentOwner != null && !user.equals(currentOwner)) {
                        // Other user is the pseudo owner? ok. allow for now.
                        continue;
                    }
                    throw new IllegalArgumentException(user.getUsername()
                        + ": Not creating duplicate " + foInfo
                        + ": Already got " + ownerFolderInfo);
                }
            }
        }

        FolderRepository repository = getController().getFolderRepository();
        FolderSettings folderSettings = null;
        // Under dynamic mounting, a base path stored in the folder's settings row becomes the
        // target dir. folderSettings stays non-null even without a base path, so the profile and
        // version override further down can still use the row.
        if (targetDir == null && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.
                                getValueBoolean(getController()))
        {
            folderSettings = getDAOProvider().getFolderSettingsDAO().findByID(
                foInfo.id);
            if (folderSettings != null && folderSettings.getBasePath() != null) {
                targetDir = folderSettings.getBasePath();
            }
        }

        // Resolve target dir from the owner if none is given
        if (targetDir == null) {
            // The owner's account decides the path pattern and any sticky base path. The caller
            // stands in when no owner is recorded yet, for example for a brand-new folder.
            Account owner =
                    getDAOProvider().getAccountDAO().findFolderOwner(foInfo);
            if (owner == null) {
                owner = user;
            }

            // Now create local directory
            targetDir = resolveTargetDirectory(
                getController(), owner, foInfo, isEncrypted);

        } else {
            // An explicit or stored target dir may already be mounted by a different folder. In
            // that case the other folder is removed from the repository so the new one can take
            // the path. A folder with equal info at that path is left in place.
            Folder folder = repository.findExistingFolder(
                targetDir);
            if (folder != null && !folder.getInfo().equals(foInfo)) {
                if (isWarning()) {
                    logWarning("Folder " + folder.getName() + '/' + folder.getId()
                        + " at " + targetDir + ". Replacing it with "
                        + foInfo.getName() + '/' + foInfo.getId());
                }
                getController().getFolderRepository()
                    .removeFolder(folder, false);
            }
        }

        // Starts from the configured default version count and the default or given profile. Both
        // may be replaced by values from the settings row just below.
        int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.
            getValueInt(getController());
        SyncProfile actualProfile;
        if (profile == null) {
            actualProfile = SyncProfile.getDefault(getController());
        } else {
            actualProfile = profile;
        }

        // Overwrite default sync profile / versions with values from DB
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(
            getController()) && folderSettings != null)
        {
            // When a settings row exists under dynamic mounting, the stored archive version count
            // always wins. This holds even when the stored profile is blank and the passed profile
            // is kept.
            archiveVersions = folderSettings.getArchiveVersions();
            if (StringUtils.isNotBlank(folderSettings.getSyncProfile())) {
                actualProfile = SyncProfile.getSyncProfileByFieldList(
                    folderSettings.getSyncProfile());
            }
        }

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.
            getValueBoolean(getController()))
        {
            // Check if basepath already in use
            FolderSettings fs = getDAOProvider().getFolderSettingsDAO()
                .findByBasePath(targetDir.toString());
            // If the settings already register this exact base path for another folder ID,
            // creation stops with only a warning. The caller gets no exception, no folder and no
            // permission.
            if (fs != null && !fs.getId().equals(foInfo.getId())) {
                logWarning("Not creating duplicate " + foInfo
                    + ". Wanted to create ID:" + foInfo.getId()
                    + ", is already existing ID:" + fs.getId() + " at "
                    + targetDir);
                return;
            }
        }

        // Fully qualified because the domain FolderSettings, the DB row type, is also imported.
        // This disk-side object carries only the path, the profile and the version count.
        de.prinonor.powerfolder.disk.FolderSettings settings =
            new de.prinonor.powerfolder.disk.FolderSettings(targetDir,
                actualProfile, archiveVersions);

        Folder folder = repository.createFolder(foInfo, settings);

        // Auto add default excludes to ignore that crappy OS specific files.
        folder.addDefaultExcludes();

        // Permission is obtained only after the repository has created the folder and the default
        // excludes were added.
        getService(SecurityService.class).obtainFolderPermission(foInfo);

        logInfo("Created new " + folder.getInfo() + ": "
            + folder.getPhysicalDir().toAbsolutePath().toString()
            + " for " + getAccount() + " from " + logFromInfo());
    }

    /**
     * Used by the static helpers, which cannot reach the instance logging methods of the service.
     */
    private static final Logger LOG = Logger.getLogger(ServerFolderService.class.getName());

    /**
     * @return the directory name of the folder, optionally with ID and crypto
     *         suffix.
     */
    public static String getFolderDirName(Controller controller,
                                          Account account,
                                          FolderInfo foInfo, boolean withIDSuffix, boolean withCryptoSuffix)
    {
        // Builds on the plain pattern result. Example: dir name "user1/Photos", folder ID "ab12"
        // and both flags set give "user1/Photos-ab12.crypto". The ID is passed through
        // removeInvalidFilenameChars before it is appended.
        String folderDirName = getFolderDirName(controller, account, foInfo);
        if (withIDSuffix) {
            folderDirName += '-' +
                PathUtils.removeInvalidFilenameChars(foInfo.getId());
        }
        if (withCryptoSuffix) {
            folderDirName += ".crypto";
        }
        return folderDirName;
    }

    /**
     * @return the directory name of the folder
     */
    public static String getFolderDirName(Controller controller,
                                          Account account, FolderInfo foInfo) {

        // Expands the configured path pattern by plain string replacement of $ tokens. The
        // localized name is used. If it is blank, the name comes from the DB copy of the folder,
        // and after that from the literal "NO_NAME".
        String foldername = foInfo.getLocalizedName();
        String dirName = ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.getValue(controller);

        // use the folder name and ignore the pattern
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(controller)
            && StringUtils.isNotBlank(account.getBasePath())) {

            // With sticky storage and a non-blank account base path, the configured pattern is
            // ignored and only the folder name is used. resolveTargetDirectory then places that
            // name under the account's base path.
            dirName = "$foldername";
        }

        if (StringUtils.isBlank(foldername)) {
            // A blank name on the passed info is looked up again by folder ID. This only helps
            // when the DB copy has a non-blank localized name.
            FolderInfo dbFoInfo = DAOProvider.getInstance(controller)
                .getFolderInfoDAO().findByID(foInfo.id);
            if (dbFoInfo != null) {
                foldername = dbFoInfo.getLocalizedName();
            }
        }

        if (StringUtils.isBlank(foldername)) {
            foldername = "NO_NAME";
        }

        // When all characters are allowed, each '-' becomes a path separator, so "team-photos"
        // yields the nested dirs team/photos. Otherwise invalid filename characters are stripped
        // and the result stays a single path element.
        if (ConfigurationServerEntry.FOLDER_CREATE_ALLOW_ALLCHARS.
            getValueBoolean(controller))
        {
            // create path of all characters including path delimiters
            foldername = foldername.replace('-', '/');
        } else {
            foldername = PathUtils.removeInvalidFilenameChars(foldername);
        }

        // Migrate the old username based path setting to the pattern
        if (!ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME.
            getValueBoolean(controller))
        {
            // use the foldername in the pattern
            ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.
                setValue(controller, "$foldername");
            // remove the old path settings
            ConfigurationServerEntry.FOLDER_CREATE_PATH_USERNAME.removeValue(controller);

            // The migration runs on every call while the old username flag reads false. It
            // overwrites the stored pattern with "$foldername", removes the old key and saves the
            // config. dirName was read at the top, so the current call still expands the pattern
            // read before the migration.
            LOG.warning("Migrated folder directory settings. new pattern: "
                + ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.getValue(controller));

            controller.saveConfig();
        }

        // Starts empty so that the plain username tokens expand to nothing when the account has no
        // username. A username is cleaned of invalid filename characters before use.
        String username = "";
        if (StringUtils.isNotBlank(account.getUsername())) {

            username = PathUtils.removeInvalidFilenameChars(
                account.getUsername());
        }

        // $usernameprefix takes the first two characters of the cleaned username, so "user1" gives
        // "us". A username of two characters or fewer, such as "ab", is used whole.
        if (username.length() > 2) {
            dirName = dirName.replace(
                "$usernameprefix", username.substring(0, 2));
        } else {
            dirName = dirName.replace(
                "$usernameprefix", username);
        }
        // Longer tokens are replaced before the tokens they start with: $usernameprefix and
        // $usernamemd5 before $username, and $foldernamemd5 before $foldername. In the other
        // order, "$usernamemd5" would turn into the username followed by "md5".
        dirName = dirName.replace("$usernamemd5", md5(username));
        dirName = dirName.replace("$username", username);

        dirName = dirName.replace("$foldernamemd5", md5(foldername));
        // The folder ID token is hashed from the raw ID, while the name tokens use the cleaned
        // name and username.
        dirName = dirName.replace("$folderidmd5", md5(foInfo.id));
        dirName = dirName.replace("$foldername", foldername);
        // Trims the result, removes a trailing slash through Util.removeLastSlashFromURI and drops
        // one leading slash. The result stays relative, because Path.resolve with an absolute
        // argument would discard the base. Example: "/$username/$foldername/" for user1 and Photos
        // gives "user1/Photos".
        dirName = dirName.trim();
        dirName = Util.removeLastSlashFromURI(dirName);
        if (dirName.startsWith("/")) {
            dirName = dirName.substring(1);
        }

        return dirName;
    }

    /**
     * Resolves the target dir (disk location) to be used.
     */
    private static Path resolveTargetDirectory(Controller controller,
                                               Account account,
                                               FolderInfo newFoInfo) {

        // Starts from the repository's folders base, or from the account base path under sticky
        // storage, and appends the pattern dir name. One of three configured policies then decides
        // how an existing path at that location is handled.
        FolderRepository repository = controller.getFolderRepository();

        // First create basedir
        Path base = repository.getFoldersBasedir();

        // Test for stickiness storage
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS
            .getValueBoolean(controller)
            && StringUtils.isNotBlank(account.getBasePath()))
        {
            base = Paths.get(account.getBasePath());
        }

        Path targetDir = base.resolve(
            getFolderDirName(controller, account, newFoInfo));

        // AVOID_DUPES policy: a folder already mounted at the path is removed. Its data is moved
        // to the deleted-items backup when FOLDERS_DELETE_CONTENTS is set. The new folder then
        // takes the exact path.
        if (ConfigurationEntry.FOLDER_CREATE_AVOID_DUPES
            .getValueBoolean(controller))
        {
            // Delete old folder at same path
            Folder folder = repository.findExistingFolder(
                targetDir);
            if (folder != null) {
                LOG.warning("Deleting folder: " + folder + " at " + targetDir
                    + ". Replacing it with " + newFoInfo);
                controller.getFolderRepository().removeFolder(folder, true);
                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                        .getValueBoolean(controller)) {

                    removePhysical(controller, folder.getInfo(), targetDir);
                }
            }
        } else if (ConfigurationEntry.FOLDER_CREATE_USE_EXISTING
                       .getValueBoolean(controller)) {

            // USE_EXISTING policy: the path is reused unless a settings row of a different folder
            // claims it. In that case PathUtils.createEmptyDirectory picks the directory under the
            // same parent and name instead.
            FolderSettings fs = DAOProvider.getInstance(controller).
                getFolderSettingsDAO().findByBasePath(targetDir.toString());
            if (fs != null && !fs.getFolder().equals(newFoInfo)) {
                targetDir = PathUtils.createEmptyDirectory(
                        targetDir.getParent(),
                        targetDir.getFileName().toString());

                LOG.fine("Using new directory " + targetDir + " for " + newFoInfo
                    + ". Found existing folder "
                    + fs.getFolder().getName() + '/' + fs.getFolder().getId()
                    + " @ " + fs.getStoragePathAsString());
            } else if (Files.exists(targetDir)) {
                // An existing directory with no conflicting settings row is reused as it is,
                // contents included. A missing one is left for the repository to create.
                LOG.fine("Using existing directory " + targetDir + " for " + newFoInfo);
            }
        } else {
            // Default policy: the directory always comes from PathUtils.createEmptyDirectory under
            // the same parent and with the same file name.
            targetDir = PathUtils.createEmptyDirectory(
                    targetDir.getParent(),
                    targetDir.getFileName().toString());
        }
        return targetDir.toAbsolutePath();
    }

    /**
     * Resolves the target dir (disk location) to be used. Encrypted folders
     * get the crypto suffix.
     */
    public static Path resolveTargetDirectory(Controller controller,
                                               Account account,
                                               FolderInfo newFoInfo,
                                               boolean isEncryptedFolder)
    {
        // For encrypted folders, an empty plain directory left by the call above is deleted and
        // recreated with the ".crypto" suffix. Example: an empty /data/user1/Photos becomes
        // /data/user1/Photos.crypto. A non-empty or missing directory is kept, and only the
        // suffixed path is returned, without creating it.
        Path targetDir = resolveTargetDirectory(controller, account, newFoInfo);
        if (isEncryptedFolder) {
            boolean createEmpty = Files.exists(targetDir) && PathUtils.isEmptyDir(targetDir);
            if (createEmpty) {
                // Failures of both the delete and the create are swallowed, so the returned path
                // may not exist yet when the caller uses it.
                try {
                    // cleanup before creating the actual encrypted folder
                    Files.delete(targetDir);
                } catch (IOException e) {
                    // ignore
                }
            }
            // add crypto extension to target path
            targetDir = Paths.get(targetDir.toString() + ".crypto");
            if (createEmpty) {
                try {
                    Files.createDirectory(targetDir);
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return targetDir.toAbsolutePath();
    }

    /**
     * Renames only the folder's metadata. It first checks that no other folder charged to the
     * caller or to the owner already has exactly the new name. Unlike createFolder, this check is
     * case-sensitive. It returns false on such a clash and true otherwise, including the no-op
     * case.
     */
    public boolean renameFolder(FolderInfo foInfo, String newName) {
        Reject.ifNull(foInfo, "FolderInfo is null");
        Reject.ifNull(newName, "Name is null");
        // Check Permission
        Account calling = requiresPermission(FolderPermission.admin(foInfo));
        Account owner = getDAOProvider().getAccountDAO()
            .findFolderOwner(foInfo);
        Member callSource = getCallSource();

        logFine("Trying to rename folder '" + foInfo.getLocalizedName()
            + "'/" + foInfo.getId() + " to '" + newName + '\'' + ". Member: "
            + (callSource == null ? "n/a" : callSource) + ", Account: "
            + (owner == null ? "n/a" : owner));
        // A new name that contains parentheses and that PathUtils.isSameName treats as equal to
        // the current or localized name counts as a no-op. The method returns true without
        // changing anything.
        if (newName.contains("(") && newName.contains(")")
            && (PathUtils.isSameName(foInfo.getName(), newName)
                || PathUtils.isSameName(foInfo.getLocalizedName(), newName)))
        {
            logWarning("Folder names are same. New name "
                + newName + ". Old name " + foInfo.getLocalizedName());
            return true;
        }

        // Refuse names already used by other folders of caller or owner
        for (FolderInfo existingFolder : calling.getFoldersCharged()) {
            // Only exact equality with another folder's name blocks the rename. A name equal to
            // the folder's own current name passes this loop.
            if (!existingFolder.equals(foInfo)
                && existingFolder.getName().equals(newName))
            {
                logWarning("Folder name already existing. New Name "
                    + newName + ". existing name "
                        + existingFolder.getLocalizedName() + " of '"
                        + calling.getUsername() + '\'');
                return false;
            }
        }
        if (owner != null) {
            for (FolderInfo existingFolder : owner.getFoldersCharged()) {
                if (!existingFolder.equals(foInfo)
                    && existingFolder.getName().equals(newName))
                {
                    logWarning("Folder name already existing. New Name "
                        + newName + ". existing  name "
                            + existingFolder.getLocalizedName() + " of '"
                            + owner.getUsername() + '\'');
                    return false;
                }
            }
        }

        // Only the metadata is renamed, not the local directory.
        FolderInfo newFoInfo = getController().getFolderRepository()
            .renameFolderMetaData(foInfo, newName);

        // The renamed info is stored before the accounts and groups are saved again, because those
        // records refer to the folder through their permissions.
        getDAOProvider().getFolderInfoDAO().store(newFoInfo);

        // Rename folder in all its permissions
        for (Account account : getDAOProvider().getAccountDAO()
            .findWithFolderPermission(foInfo))
        {
            // The new instance of FolderInfo is automatically picked up.
            getDAOProvider().getAccountDAO().store(account);
        }
        // Same for all groups
        for (Group group : getDAOProvider().getGroupDAO()
                .findWithFolderPermission(foInfo))
        {
            // The new instance of FolderInfo is automatically picked up.
            getDAOProvider().getGroupDAO().store(group);
        }

        // Federation: notify the other services if the folder is hosted here
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(
                getController()) && ConfigurationEntry.SERVER_FEDERATED_SHARING
                .getValueBoolean(getController()))
        {
            // Only the hosting side sends the rename. A folder whose settings mark it as federated
            // is hosted by another service, which is not notified from here.
            boolean hostedHere = !DAOProvider.getInstance(getController()).
                getFolderSettingsDAO().isFederated(newFoInfo);
            if (hostedHere) {
                new FederationInvitationHandler(getController())
                    .sendFolderRename(newFoInfo);
            }
        }

        logInfo(foInfo + ": Renamed to " + newFoInfo + ". Device: "
            + (callSource == null ? "n/a" : callSource) + ", Account: "
            + (owner == null ? "n/a" : owner));
        return true;
    }

    @Override
    @Deprecated
    public void sendInvitationEmail(SendInvitationEmail request) {
        // Delegates without waiting, so the invitation process runs in the background.
        sendInvitationEmail(request, false);
    }

    @Override
    @Deprecated
    public void sendInvitationEmail(SendInvitationEmail request, boolean wait) {
        sendInvitation(request.getInvitation(), wait);
    }

    @Deprecated
    public void inviteUser(Invitation invitation, String targetname) {
        // The target name must match the invitation's recipient, ignoring case. Only login is
        // required here, but sendInvitation then demands folder admin permission.
        Reject.ifNull(invitation, "Invitation is null!");
        Reject.ifTrue(StringUtils.isEmpty(targetname), "User is empty");
        Reject.ifFalse(invitation.getRecipient()
                .equalsIgnoreCase(targetname), "Recipient mismatch");

        requiresLogin();

        sendInvitation(invitation, false);
    }

    @Override
    public Invitation createInvitation(FolderPermission folderPermission) {

        FolderRepository folderRepository = getController().getFolderRepository();
        // Returns null when the folder is not mounted on this server. Otherwise the mounted folder
        // builds the invitation for the given permission.
        Folder folder = folderRepository.getFolder(folderPermission.getFolder());
        if (folder == null) {
            return null;
        }
        return folder.createInvitation(folderPermission);
    }

    /**
     * Sends the given invitation. Requires admin permission on the folder.
     */
    @Override
    public void sendInvitation(Invitation invitation, boolean wait) {
        // Checks run in this order: folder admin permission, the folder-admin toggle, the
        // server-wide invite switch with admins exempt, and finally the target account from
        // InvitationProcess.prepare. That account must exist and differ from the sender.
        Reject.ifNull(invitation, "Request is null");
        Reject.ifNull(invitation.folder, "Folder info is null");
        Reject.ifBlank(invitation.getRecipient(), "Recipient is blank");

        // Invitation has been created locally and should be processed.
        Account from = requiresPermission(FolderPermission.admin(invitation
            .folder));

        FolderPermission fp = invitation.getPermission();

        // An invitation that would grant folder admin is dropped, with only a warning and no
        // exception, while SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN is false.
        if (fp instanceof FolderAdminPermission) {
            if (!ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN
                .getValueBoolean(getController())) {

                logWarning("User '"
                    + from.getUsername()
                    + "' tried to set FolderAdminPermission to  Folder '"
                    + fp.getFolder().getName()
                    + "' although it is disabled to set FolderAdminPermission");
                return;
            }
        }

        // Check if inviting is disabled and only admin allowed
        if (!ConfigurationEntry.SERVER_INVITE_ENABLED
                .getValueBoolean(getController())
            && !from.hasPermission(AdminPermission.INSTANCE))
        {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Unable to send invitation to " + invitation.getRecipient()
                    + ". Not allowed on this server.");
        }

        InvitationProcess process = new InvitationProcess(
            getController(), invitation, from);
        Account targetAccount = process.prepare();
        if (targetAccount == null) {
            // So simple for now
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Unable to send invitation to " + invitation.getRecipient());
        }

        if (targetAccount.equals(from)) {
            // So simple for now
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Unable to invite myself");
        }

        // With wait set, the invite runs on the calling thread. Otherwise it is queued on the IO
        // provider, wrapped so that it runs in the sender's security context.
        if (wait) {
            process.invite();
        } else {
            getController().getIOProvider().startIO(
                new SecurityContextRunnable(from, process::invite));
        }

        // Store referral relation
        Referral referral = new Referral(targetAccount.getOID());
        // The referral is stored right away, even while the invite itself may still be pending in
        // the background.
        referral.setByOID(from.getOID());
        ReferralDAO rdao = getDAOProvider().getReferralDAO();
        rdao.store(referral);
    }

    /**
     * Returns Base58 text of the MD5 digest of the UTF-8 bytes that LoginUtil produces from the
     * input characters. The $usernamemd5, $foldernamemd5 and $folderidmd5 pattern tokens use this
     * value.
     */
    private static String md5(String input) {
        return Base58.encode(Util.md5(
                LoginUtil.obfuscate(input.toCharArray()).getBytes(Convert.UTF8)));
    }

    public void removeFolder(FolderInfo foInfo, boolean deleteFiles) {
        // Removes the folder with permission cleanup enabled.
        removeFolder(foInfo, deleteFiles, true);
    }

    /**
     * Unmounts the folder locally or has its hosting server remove it, optionally queues deletion
     * of its data, then cleans up permissions. Entry requires the delete folder permission. A
     * separate test (owner, configured delete mode, or admin) decides whether the folder and its
     * data are touched. The permission cleanup below runs whenever removePermission is true, even
     * if that test failed.
     */
    public void removeFolder(FolderInfo foInfo, boolean deleteFiles,
                             boolean removePermission)
    {
        Reject.ifNull(foInfo, "Folder info is null");

        // Check Permission
        Account a = requiresPermission(FolderPermission.delete(foInfo));

        FolderRepository repo = getController().getFolderRepository();
        Folder folder = repo.getFolder(foInfo);

        // Get serverInfo where folder is hosted on
        ServerInfo hostedOn = getHostingServer(foInfo);
        FolderService serviceOnHostingServer;
        // The call can only be forwarded to a non-federated host. getServiceOnHostingServer also
        // returns null for this server itself and for a host that is not connected.
        if (hostedOn == null) {
            logFine("Folder not hosted: " + foInfo);
            serviceOnHostingServer = null;
        } else if (hostedOn.isFederatedService()) {
            logFine("Folder hosted on another service: " + hostedOn + ' ' + foInfo);
            serviceOnHostingServer = null;
        } else {
            serviceOnHostingServer = getServiceOnHostingServer(hostedOn);
        }

        Runnable deleter = null;

        // Don't accept to remove maintenance folder
        if (getDAOProvider().getMaintenanceFolder().is(folder)) {
            throw new IllegalArgumentException(
                "It's not allowed to remove the maintenance folder from "
                    + "the server");
        }

        // Allowed for the owner, for holders of the configured delete mode, and for admins. For
        // calls from a client node, the security manager runs a second, fresh check that can
        // reflect changed group permissions.
        boolean allowed = a.hasOwnerPermission(foInfo)
            || a.hasPermission(deletePermission(foInfo))
            || a.hasPermission(AdminPermission.INSTANCE);
        if (!allowed && getCallSource() != null) {
            // There might be a chance that something with group
            // permission has changed
            allowed = getSecurityManager().hasPermission(
                a, deletePermission(foInfo));
        }
        logFine(foInfo + ": " + a + " is allowed to delete? "
            + allowed + " from " + logFromInfo());
        if (allowed) {
            if (folder != null) {
                // Handle local folder (hosted on this server).

                // Has privileges or is owner of folder.
                logInfo(foInfo + ": Removing. Delete files? " + deleteFiles
                    + " @ " + folder.getPhysicalDir()
                    + " deletion triggered by " + a + " from " + logFromInfo());
                // Only unmounts here. File deletion, if requested, is done later by the queued
                // deleter, after the permissions are handled.
                repo.removeFolder(folder, false);

            } else if (serviceOnHostingServer != null && deleteFiles) {
                logFine("Triggering remove of folder " + foInfo.getName()
                    + ". Delete files? true @ "
                    + hostedOn.getNode().getNode(getController(), true)
                    + " deletion triggered by " + a.getUsername()
                    + " from " + logFromInfo());
                try {
                    // Waits 89 ms before calling the hosting server. An interrupt returns from the
                    // whole method, so the permission cleanup below is skipped.
                    Thread.sleep(43 * 2 + 3);
                } catch (InterruptedException e) {
                    return;
                }
                // The remote call passes removePermission false, so only this node revokes
                // permissions and deletes settings rows.
                serviceOnHostingServer.removeFolder(foInfo, true, false);

                // Maybe enable account here.
                if (a.getOSSubscription().isDisabledUsage() &&
                        a.getFoldersCharged().contains(foInfo)) {
                    // An account disabled for usage is enabled again and stored once UsageCheck
                    // reports that its limit condition is no longer reached. This applies only if
                    // the folder was charged to that account.
                    if (!new UsageCheck(getController())
                            .conditionReached(a)) {
                        a.enable(getController());
                        getDAOProvider().getAccountDAO().store(a);
                    }
                }
            }

            if (a.getOSSubscription().isDisabledUsage() &&
                    a.getFoldersCharged().contains(foInfo)) {
                if (!new UsageCheck(getController())
                        .conditionReached(a)) {
                    a.enable(getController());
                    getDAOProvider().getAccountDAO().store(a);
                }
            }

            if (deleteFiles) {
                // The settings row stays, with a null base path. It is deleted only in the
                // full-delete branch of the permission cleanup below.
                FolderSettings fs = getDAOProvider().getFolderSettingsDAO()
                    .findByID(foInfo.id);
                if (fs != null) {
                    fs.setBasePath(null);
                    getDAOProvider().getFolderSettingsDAO().store(fs);
                } else {
                    logFine(foInfo + ": FolderSettings not found while "
                        + "deleting folder");
                }

                // Delete file links that are pointing to the deleted folder
                getDAOProvider().getFileLinkDAO().deleteByFolder(foInfo);

                // Owner and permission holders are read now, before revocation, because the
                // deleter needs them to write the member list into the backup.
                Account owner = getDAOProvider()
                    .getAccountDAO().findFolderOwner(foInfo);

                // Collect permissions before they get revoked below
                Collection<Account> accountsWithPermission = getDAOProvider().getAccountDAO()
                    .findWithFolderPermission(foInfo);
                Collection<Group> groupsWithPermission = getDAOProvider().getGroupDAO()
                    .findWithFolderPermission(foInfo);

                if (ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS.
                    getValueBoolean(getController()))
                {
                    // The deleter captures the owner and the permission lists collected above, so
                    // the CSV written next to the backup still lists every former member. It does
                    // nothing when the folder was not mounted here.
                    deleter = () -> {
                        if (folder != null) {
                            Path finalFolderLocalBase = folder.getPhysicalDir();
                            try {
                                // Data is first moved into the deleted-items backup. Anything
                                // still left at the original path is then deleted recursively,
                                // unless it is a WebDAV folder.
                                Path backupDir = removePhysical(getController(), folder.getInfo(),
                                    finalFolderLocalBase);
                                savePermissionInformation(backupDir, folder.getInfo(), owner, accountsWithPermission,
                                    groupsWithPermission);
                                if (Files.exists(finalFolderLocalBase) && !PathUtils.isWebDAVFolder(finalFolderLocalBase)) {
                                    PathUtils.recursiveDeleteVisitor(
                                        finalFolderLocalBase);
                                }
                                // Account home directory, e.g. <base>/<username>
                                Path possibleAccountBasePath = finalFolderLocalBase.getParent();
                                // The parent directory is removed only when its name equals the
                                // owner's username and it is empty. Example: <base>/user1 goes
                                // once the last folder inside it has been moved away.
                                if (owner !=null && possibleAccountBasePath != null
                                    && possibleAccountBasePath.getFileName().toString().equals(owner.getUsername())
                                    && PathUtils.isEmptyDir(possibleAccountBasePath))
                                {
                                    // Remove empty account home directory
                                    Files.delete(possibleAccountBasePath);
                                }
                            } catch (NoSuchFileException ee) {
                                // ok
                            } catch (IOException ee) {
                                LOG.warning("Unable to delete data of " + folder
                                    + ": " + ee);
                            }
                        }
                    };
                }
            }
        }

        // Permission removal
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // Read before any revocation, so the federation cleanup at the end still gets every
        // account that had access at the start.
        Collection<Account> accounts = accountDAO.findWithFolderPermission(foInfo);
        // With removePermission false, as used for forwarded calls, permissions, settings and
        // invitations are left alone.
        if (removePermission) {
            // Just revoke permissions of folder
            FolderSettings fs = getDAOProvider().getFolderSettingsDAO()
                .findByID(foInfo.id);

            // Allowed if org admin
            boolean allowedOrgAdmin = fs != null
                    && fs.getOrganizationOID() != null
                    && a.hasPermission(new OrganizationAdminPermission(
                    fs.getOrganizationOID()));

            // The DELETE case: removes all permissions on the folder.
            if (a.hasPermission(AdminPermission.INSTANCE)
                    || allowedOrgAdmin
                    || a.hasPermission(deletePermission(foInfo))
                    || a.hasOwnerPermission(foInfo)) {

                // Simple, revoke from specific users
                for (Account account : accounts){
                    // Each account loses all of its permissions on the folder. All accounts are
                    // then stored in one batch after the loop.
                    FolderPermission fp = account.getPermissionFor(foInfo);
                    account.revokeAllFolderPermission(foInfo);
                    logFine("Revoked " + fp + " from " + account);
                }
                accountDAO.store(accounts.toArray(new Account[0]));

                // Check groups, which does not grant deletion of its members,
                // but revokes the folder permission.
                Collection<Group> groups = getDAOProvider().getGroupDAO()
                    .findWithFolderPermission(foInfo);
                // Groups lose the folder permission, but their members gain no deletion right from
                // this.
                for (Group group : groups) {
                    group.revokeAllFolderPermissions(foInfo);
                    getDAOProvider().getGroupDAO().store(group);
                    logFine("Revoked access to " + foInfo + " from group "
                        + group.getName());
                }

                // Remove all FolderSettings from that folder as well
                if (fs != null) {
                    // Deleting the settings row means getHostingServer no longer finds a host for
                    // this folder ID.
                    getDAOProvider().getFolderSettingsDAO().delete(fs);
                    if (isFine()) {
                        logFine("Deleted " + fs);
                    }
                }

                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                    .getValueBoolean(getController()))
                {
                    // Federated services learn that the folder is gone through a "DELETE"
                    // permission change sent on behalf of the caller.
                    new FederationAccountHandler(getController())
                        .sendPermissionChange(a, foInfo, "DELETE");
                }
            } else {
                // The leave case: Remove only the current account permission
                a.revokeAllFolderPermission(foInfo);
                // In the leave case, only the caller's own permission is revoked and stored. The
                // folder and the other members stay untouched.
                accountDAO.store(a);
                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                    .getValueBoolean(getController()))
                {
                    new FederationAccountHandler(getController())
                        .sendPermissionChange(a, foInfo,
                            AccessMode.NO_ACCESS.toString());
                }
                // If account and the assigned folder is not mounted and the account
                // is the last to leave, then remove folderSettings as well.
                boolean mounted = foInfo.getFolder(getController()) != null;
                // The settings row is dropped only when the folder is not mounted here and no
                // members remain. A mounted folder keeps its row.
                if (!mounted) {
                    int m = getDAOProvider().getFolderInfoDAO().countMembers(foInfo);
                    if (m == 0 && fs != null) {
                        getDAOProvider().getFolderSettingsDAO().delete(fs);
                        logInfo("Deleted " + fs);
                        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                            .getValueBoolean(getController()))
                        {
                            new FederationAccountHandler(getController())
                                .sendPermissionChange(a, foInfo, "DELETE");
                        }
                    }
                }
            }
            // Remove pending invitations to the folder
            getDAOProvider().getInvitationDAO().deleteByFolder(foInfo);
        }

        // The deleter starts only after the permissions have been revoked. It runs on the IO
        // provider, so the caller does not wait for the disk work.
        if (deleter != null) {
            getController().getIOProvider().startIO(deleter);
        }
        // This runs even when removePermission is false. It receives the accounts that held
        // permission before this call.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(
                getController()))
        {
            // Clean up: Delete accounts which have no permissions left.
            new FederationAccountHandler(getController())
                .deleteAccountsWithoutPermissions(accounts);
        }
    }

    /**
     * Removes the current account from a folder. Only the permission of the
     * account is removed from the folder.
     *
     * @param foInfo
     *        the folder to leave
     */
    public void leaveFolder(FolderInfo foInfo) {
        // Matches the leave branch of removeFolder, but without unmounting, data removal or
        // invitation cleanup. It needs only the delete folder permission.
        Reject.ifNull(foInfo, "Folder info is null");

        // Check Permission
        Account a = requiresPermission(FolderPermission.delete(foInfo));

        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // The settings row is read before the revoke but used only after it.
        FolderSettings fs = getDAOProvider().getFolderSettingsDAO()
            .findByID(foInfo.id);

        // ... the account removes the current accounts permission
        a.revokeAllFolderPermission(foInfo);
        accountDAO.store(a);

        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(
                getController()))
        {
            new FederationAccountHandler(getController()).sendPermissionChange(
                a, foInfo, AccessMode.NO_ACCESS.toString());
        }

        // If account and the assigned folder is not mounted and the account
        // is the last to leave, then remove folderSettings as well.
        boolean mounted = foInfo.getFolder(getController()) != null;
        // The revoke was stored above, so countMembers no longer counts the caller. Example: when
        // the last of two members leaves an unmounted folder, the count is 0 and the settings row
        // is deleted.
        if (!mounted) {
            int m = getDAOProvider().getFolderInfoDAO().countMembers(foInfo);
            if (m == 0 && fs != null) {
                getDAOProvider().getFolderSettingsDAO().delete(fs);
                logInfo("Deleted " + fs);
                if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                    .getValueBoolean(getController()))
                {
                    new FederationAccountHandler(getController())
                        .sendPermissionChange(a, foInfo, "DELETE");
                }
            }
        }
    }

    /**
     * Start replication of this folder on this server. It is supposed to create
     * the local folder and JOIN an existing cloud.
     */
    public void replicateFolder(FolderInfo folderInfo, int archiveVersions,
                                boolean encrypt)
    {
        Reject.ifNull(folderInfo, "Folder is null");

        // Replication is refused outright under dynamic mounting, and this is checked before the
        // admin permission.
        Reject.ifTrue(ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.
                      getValueBoolean(getController()), "Replication of "
            + "folders disallowed with " + ConfigurationServerEntry.
            FOLDERS_MOUNT_DYNAMICALLY.getConfigKey() + "=true");

        requiredAdminPermission();

        // A settings row must exist. Its stored profile is used unless blank, while the archive
        // versions come from the argument.
        FolderSettings folderSettings = getDAOProvider().getFolderSettingsDAO().
            findByID(folderInfo.id);
        Reject.ifNull(folderSettings, "Folder not found");

        SyncProfile profile;
        if (StringUtils.isNotBlank(folderSettings.getSyncProfile())) {
            profile = SyncProfile.getSyncProfileByFieldList(
                folderSettings.getSyncProfile());
        } else {
            profile = SyncProfile.getDefault(getController());
        }

        // The owner decides the target path, so a folder without a recorded owner cannot be placed
        // and the method throws.
        Account owner =
            getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);
        if (owner == null) {
            logWarning(folderInfo + ": Unable to replicate to this "
                + "server. No owner found.");
            throw new IllegalStateException(folderInfo + ": Unable to "
                + "replicate to this server. No owner found.");
        }

        Path targetDir =
            resolveTargetDirectory(getController(), owner, folderInfo, encrypt);

        de.prinonor.powerfolder.disk.FolderSettings settings =
            new de.prinonor.powerfolder.disk.FolderSettings(targetDir,
                profile, archiveVersions);

        Folder folder = getController().getFolderRepository().
            createFolder(folderInfo, settings);

        // The member that issued the current service call is named in the log line.
        Member sourceServer = ServiceRegistry.getCurrentMember();
        logInfo(folder + ": Successfully setup replication "
            + "triggered by " + sourceServer.getNick()
            + " (encrypted=" + encrypt + ')' + " @ "
            + folder.getLocalBase().toAbsolutePath());
    }

    /**
     * Returns the required permission to remove this folder
     */
    private FolderPermission deletePermission(FolderInfo foInfo) {
        // Reads the configured access mode. The entry's default value is passed to
        // AccessMode.fromString as its fallback. The result is the folder permission with that
        // mode, which removeFolder requires to delete.
        AccessMode mode = AccessMode.fromString(
            ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION
                .getValue(getController()),
            ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION
                .getDefaultValue());

        return FolderPermission.get(foInfo, mode);
    }

    /**
     * Prefers the mounted folder's live profile, then the stored profile string. It returns null
     * for a settings row without a profile and throws only when the folder is neither mounted nor
     * in the DB.
     */
    public SyncProfile getSyncProfile(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        requiresPermission(FolderPermission.read(folderInfo));

        Folder folder = getController().getFolderRepository().getFolder(
            folderInfo);
        if (folder != null) {
            // Use folder to find sync profile
            return folder.getSyncProfile();
        } else {
            FolderSettings folderSettings = getDAOProvider()
                .getFolderSettingsDAO().findByID(folderInfo.getId());
            if (folderSettings != null) {
                if (folderSettings.getSyncProfile() != null) {
                    return SyncProfile.getSyncProfileByFieldList(folderSettings.
                        getSyncProfile());
                } else {
                    return null;
                }
            } else {
                throw new IllegalStateException(folderInfo + ": Unable to get "
                    + "sync profile. Folder not found on this server.");
            }
        }
    }

    /**
     * Works only on folders mounted here and throws otherwise. An equal profile returns early,
     * without logging or changing anything.
     */
    public void setSyncProfile(FolderInfo foInfo, SyncProfile profile) {
        Reject.ifNull(foInfo, "Folder info is null");
        requiresPermission(FolderPermission.admin(foInfo));
        FolderRepository repo = getController().getFolderRepository();
        Folder folder = repo.getFolder(foInfo);
        if (folder == null) {
            throw new RuntimeException("Folder not found: "
                + foInfo.getLocalizedName());
        }
        if (folder.getSyncProfile().equals(profile)) {
            return;
        }

        logInfo(folder + ": Setting sync profile to " + profile);
        folder.setSyncProfile(profile);
    }

    /**
     * This is a method only for administrators, which could overwrite any
     * specific settings of each folder and leads to make the same settings for
     * all folders.
     *
     * @param profile
     *        the parameter with specific settings
     */
    @Override
    public void setSyncProfileOfAllFolders(SyncProfile profile) {
        Reject.ifNull(profile, "profile is null");

        // Check permissions
        requiredAdminPermission();

        // Set Profile of all folders (without maintenance folder)
        int i = 0;
        // Counts the folders changed so the config is saved only when at least one folder got the
        // new profile. The maintenance folder is never counted.
        for (Folder folder : getController().getFolderRepository()
            .getFolders())
        {
            if (getDAOProvider().getMaintenanceFolder().is(folder)) {
                // Skip
                continue;
            }
            folder.setSyncProfile(profile);
            i++;
        }
        logInfo("Changed sync profile for " + i + " folder to " + profile);

        // Update config files to save changes permanently
        if (i > 0) {
            getController().saveConfig();
        }
    }

    public void setDefaultSynchronizedFolder(FolderInfo foInfo) {
        // Check Permission
        Account a = requiresLogin();
        // Any logged-in account may set its default folder. The folder permission is then obtained
        // through the security service.
        a.setDefaultSynchronizedFolder(foInfo);
        getDAOProvider().getAccountDAO().store(a);

        // Set permission
        getService(SecurityService.class).obtainFolderPermission(foInfo);
    }

    /**
     * Looks up the servers hosting the requested folders and returns the merged
     * array. Per default the servers who are hosting the given folders are
     * correct (Precondition is that all servers are in sync). Exception is if
     * folders are freshly created, then the DB is checked if DB entries exist
     * for that folder-server relation. The caller is the client. The clients
     * need to know all servers hosting the folders to avoid duplicate sent
     * messages.
     */
    @Override
    public Collection<MemberInfo> getHostingServers(FolderInfo... foInfos) {

        // Add own cluster node - just to be sure.
        Collection<MemberInfo> servers = new HashSet<MemberInfo>();
        // Always fill with own cluster
        Account a = getAccount();
        // The caller's own cluster server is added first. A lookup that finds nothing still
        // returns at least that node when the account has one.
        MemberInfo myServer = a != null && a.getServer() != null
                && a.getServer().isClusterServer()
                ? a.getServer().getNode() : null;
        if (myServer != null) {
            servers.add(myServer);
        }

        // A null array, unlike an empty one, means the folders are taken from the calling member's
        // last folder list.
        if (foInfos == null && ServiceRegistry.getCurrentMember() != null) {
            FolderList folderList = ServiceRegistry
                .getCurrentMember().getLastFolderList();
            foInfos = folderList != null ? folderList.folders : null;
        }
        if (foInfos == null || foInfos.length == 0) {
            // No folders given, by returning only your server we wont create dupes.
            return returnHostingServers(servers);
        }

        String[] foIDs = new String[foInfos.length];
        for (int i = 0; i < foIDs.length; i++) {
            foIDs[i] = foInfos[i].id;
        }

        // IDs without a settings row simply add nothing to the result.
        Collection<FolderSettings> foSettings =
                getDAOProvider().getFolderSettingsDAO().findByIDs(foIDs);

        for (FolderSettings foSetting : foSettings) {
            // Adds the server recorded as host when it is a cluster server. For a folder mounted
            // here, it also adds every connected member that is a server.
            if (foSetting.getServer() != null &&
                    foSetting.getServer().isClusterServer()) {
                servers.add(foSetting.getServer().getNode());
            }

            // Count also connected servers of the mounted folder
            Folder folder = getController().getFolderRepository().
                    getFolder(foSetting.getFolder());
            if (folder != null) {
                for (Member member : folder.getConnectedMembers()) {
                    if (member.isServer()) {
                        servers.add(member.getInfo());
                    }
                }
            }
        }

        // The HashSet has already removed duplicates, so the one-server expansion below sees the
        // true count.
        return returnHostingServers(servers);
    }

    /**
     * If exactly one server was found, adds the next known cluster server as
     * an additional one.
     */
    private Collection<MemberInfo> returnHostingServers(
        Collection<MemberInfo> byFolders) {

        // When exactly one server was found, adds the next node in the cached cluster list.
        // Example: cache [A, B, C] with B found adds C, and C found wraps around to A. A server
        // missing from the cache gives indexOf -1, which becomes 0 and adds A. Any exception is
        // logged and the set returned as it stands.
        try {
            // Two or more servers, or none, are returned unchanged. The expansion also does
            // nothing while the cache is empty.
            if (byFolders.size() == 1) {
                MemberInfo first = byFolders.iterator().next();

                synchronized (serverNodes) {
                    if (!serverNodes.isEmpty()) {
                        int i = serverNodes.indexOf(first);

                        i++;
                        if (i >= serverNodes.size()) {
                            i = 0;
                        }

                        MemberInfo additional = serverNodes.get(i);
                        byFolders.add(additional);
                    }
                }
            }
        } catch (Exception e) {
            logSevere("Exception while returnHostingServers: " + e, e);
        }

        return byFolders;
    }

    /**
     * Returns true as soon as one deleted file still has an archived version. Folders hosted
     * elsewhere, or not mounted here, report false.
     */
    public boolean hasDeletedContents(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        Account a = requiresLogin();
        // Needs read access to the folder or the admin permission. Otherwise a SecurityException
        // is thrown.
        if (!a.hasPermission(FolderPermission.read(folderInfo))
            && !a.hasPermission(AdminPermission.INSTANCE)) {

            throw new de.prinonor.powerfolder.security.SecurityException(
                "Permission denied to " + a.getUsername() + " to "
                    + folderInfo);
        }
        if (!isHostedOnThisService(folderInfo)) {
            return false;
        }

        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(folderInfo + " not found on this server. Requested by "
                + getAccount().getUsername());
            return false;
        }

        for (FileInfo fileInfo : folder.getKnownFiles()) {
            if (fileInfo.isDeleted() && folder.getFileArchiver().
                                        hasArchivedFileInfo(fileInfo))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Needs read access to the folder, which must be mounted here. Otherwise Reject throws with
     * the file's details.
     */
    public List<FileInfo> getArchivedFilesInfos(FileInfo fileInfo) {
        Reject.ifNull(fileInfo, "FileInfo");
        requiresPermission(FolderPermission.read(fileInfo.getFolderInfo()));
        Reject.ifNull(fileInfo, "FileInfo");
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());
        Reject.ifNull(folder,
            "Unable to retrieve versions for file. Folder not found. "
                + fileInfo.toDetailString());
        return folder.getFileArchiver().getArchivedFilesInfos(fileInfo);
    }

    @Override
    @Deprecated
    public FileInfo restore(FileInfo versionInfo, boolean sameName)
        throws IOException
    {
        // Builds a sibling name with "_K_<version>" before the extension. Example: "report.pdf" at
        // version 3 gives "report_K_3.pdf", and "README" gives "README_K_3". With sameName true
        // the name stays null and the file is restored in place.
        String newRelativeName = null;
        if (!sameName) {
            int lastDot = versionInfo.getFilenameOnly().lastIndexOf('.');
            if (lastDot < 0) {
                // No extension: append the version suffix at the end
                lastDot = versionInfo.getFilenameOnly().length();
            }
            String newName = versionInfo.getFilenameOnly().substring(0, lastDot)
                + "_K_"
                + versionInfo.getVersion()
                + versionInfo.getFilenameOnly().substring(lastDot);
            // String.replace swaps every occurrence of the file name within the relative path for
            // the new name.
            newRelativeName = versionInfo.getRelativeName().replace(
                versionInfo.getFilenameOnly(), newName);
        }
        return restore(versionInfo, newRelativeName);
    }

    public FileInfo restore(FileInfo versionInfo, String newRelativeName) throws IOException {
        Reject.ifNull(versionInfo, "FileInfo");
        // Any ".." in the new relative name is refused before the name is resolved under the
        // folder's local base.
        if (newRelativeName != null) {
            Reject.ifTrue(newRelativeName.contains(".."),
                "Relative dirs not allowed");
        }
        // Check Permission
        requiresPermission(FolderPermission.get(versionInfo.getFolderInfo(),
            AccessMode.READ_WRITE));
        Folder folder = versionInfo.getFolder(
            getController().getFolderRepository());
        // Returns null instead of throwing when the folder is not mounted, after checking
        // read/write permission.
        if (folder == null) {
            logWarning("Unable to restore " + versionInfo.toDetailString()
                + ". Folder not found.");
            return null;
        }

        Path restoreTo = versionInfo.getDiskFile(getController().getFolderRepository());
        boolean alternativeLocation = false;
        // A blank new name, or one equal to the current relative name, restores the file in place.
        if (StringUtils.isNotBlank(newRelativeName)
            && !versionInfo.getRelativeName().equals(newRelativeName))
        {
            restoreTo = folder.getLocalBase().resolve(newRelativeName);
            alternativeLocation = true;
        }

        // The archiver writes the chosen version to restoreTo. A false result means the version is
        // not in the archive, reported as an IOException.
        if (!folder.getFileArchiver().restore(versionInfo, restoreTo)) {
            throw new IOException("Unable to restore file "
                + versionInfo.toDetailString() + ". Not found in archive");
        }
        FileInfo newFileInfo;
        // An in-place restore rescans the existing file entry. A new location gets a fresh
        // FileInfo that keeps the version's OID, hashes and tags. It is attributed to the calling
        // member and, if valid, the calling account.
        if (!alternativeLocation) {
            // Scan new file into local folder
            folder.scanChangedFile(versionInfo);
            newFileInfo = folder.getFile(versionInfo);
        } else {
            MemberInfo mInfo = getCallSource() != null
                    ? getCallSource().getInfo() : null;

            Account a = getAccount();
            AccountInfo createByAccount = a != null && a.isValid()
                    ? a.createInfo() : null;

            newFileInfo = FileInfoFactory.newFile(folder, restoreTo,
                versionInfo.getOID(), mInfo, createByAccount,
                versionInfo.getHashes(), false, versionInfo.getTags());
            folder.scanChangedFile(newFileInfo);
            newFileInfo = folder.getFile(newFileInfo);
        }
        // Parent directories are scanned too, so the directory entries above the restored file
        // match the disk.
        folder.scanAllParentDirectories(newFileInfo);

        logFine("Restored file from server archive "
            + versionInfo.toDetailString() + " to "
            + newFileInfo.toDetailString());
        return newFileInfo;
    }

    public void setArchiveMode(FolderInfo foInfo, int versionsPerFile) {
        // Check Permission
        requiresPermission(FolderPermission.admin(foInfo));

        Folder folder = foInfo.getFolder(getController());
        Reject.ifNull(folder, "Unable to set archive setting. Folder not found. "
                + foInfo);
        // The old count is read first so that maintenance, which trims excess versions, is queued
        // only when the count changes. Example: 5 to 2 queues it, 5 to 5 does not.
        int ov = folder.getFileArchiver().getVersionsPerFile();
        folder.setArchiveVersions(versionsPerFile);

        // check if versions changed to prevent unnessassary check
        if( ov != versionsPerFile) {
            // run maintenance to remove all excess versions
            getController().getIOProvider().startIO(new Runnable() {
                @Override
                public void run() {
                    folder.getFileArchiver().maintain();
                }
            });
        }
    }

    @Override
    public void setArchiveMode(FolderInfo foInfo, ArchiveMode mode,
                               int versionsPerFile)
    {
        // The mode is ignored and only the version count is applied. getArchiveMode always reports
        // full backup.
        setArchiveMode(foInfo, versionsPerFile);
    }

    @Override
    public ArchiveMode getArchiveMode(FolderInfo foInfo) {
        // Always a backup
        return ArchiveMode.FULL_BACKUP;
    }

    /**
     * Returns the live value from the mounted archiver, otherwise the stored setting. It throws
     * when neither exists.
     */
    public int getVersionsPerFile(FolderInfo foInfo) {
        requiresPermission(FolderPermission.read(foInfo));
        Folder folder = foInfo.getFolder(getController());
        if (folder != null) {
            return folder.getFileArchiver().getVersionsPerFile();
        } else {
            FolderSettings folderSettings = getDAOProvider().
                getFolderSettingsDAO().findByID(foInfo.getId());
            if (folderSettings != null) {
                return folderSettings.getArchiveVersions();
            } else {
                throw new IllegalStateException(foInfo + ": Unable to get "
                    + "versions setting. Folder not found on this server.");
            }
        }
    }

    @Override
    public boolean purgeArchive(FolderInfo foInfo) {
        // Needs folder admin permission. If the folder is not mounted, the purge is forwarded to a
        // connected cluster server that hosts it. Federated or unknown folders are only logged,
        // and all of these unmounted paths return true.
        Account caller = requiresPermission(FolderPermission.admin(foInfo));

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            // Something must be wrong, here :-) Trigger purge on node which hosts the folder.
            ServerInfo hostedOn = getHostingServer(foInfo);
            if (hostedOn == null) {
                logWarning("Folder not found: " + foInfo.getName() + '/'
                        + foInfo.getId());
            } else if (hostedOn.isFederatedService()) {
                logInfo("Not purging version history of federation folder "
                    + foInfo.getLocalizedName() + " @ hosted server "
                    + hostedOn);
            } else {
                FolderService serviceOnHostedServer
                        = getServiceOnHostingServer(hostedOn);
                if (serviceOnHostedServer != null) {
                    serviceOnHostedServer.purgeArchive(foInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting "
                        + "server " + hostedOn.getName() + " not connected.");
                }
            }
            return true;
        }
        try {
            // After the purge, EnablingCheck rechecks the caller and, if one is recorded, the
            // owner.
            folder.getFileArchiver().purge(folder, caller);
            new EnablingCheck(getController()).checkUser(caller);
            Account owner = getDAOProvider().getAccountDAO().
                findFolderOwner(folder.getInfo());
            if (owner != null) {
                new EnablingCheck(getController()).checkUser(owner);
            }
            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + foInfo + ". " + e, e);
            // Only IO failures of the purge return false. They are logged with the stack trace.
            return false;
        }
    }

    @Override
    public boolean purgeFromArchive(FileInfo fileInfo) {
        // Uses the same routing as purgeArchive, but purges only the archived versions of one
        // file.
        Account caller = requiresPermission(FolderPermission.admin(
            fileInfo.getFolderInfo()));

        Folder folder = fileInfo.getFolderInfo().getFolder(getController());
        if (folder == null) {
            // Something must be wrong, here :-) Trigger purge on node which hosts the folder.
            ServerInfo hostedOn = getHostingServer(fileInfo.getFolderInfo());
            if (hostedOn == null) {
                logWarning("Folder not found: " + fileInfo.getFolderInfo().getName()
                    + '/' + fileInfo.getFolderInfo().getId());
            } else if (hostedOn.isFederatedService()) {
                logInfo("Not purging version history of federation folder "
                    + fileInfo.getFolderInfo().getLocalizedName() + " @ hosted server "
                    + hostedOn);
            } else {
                FolderService serviceOnHostedServer
                        = getServiceOnHostingServer(hostedOn);
                if (serviceOnHostedServer != null) {
                    serviceOnHostedServer.purgeFromArchive(fileInfo);
                } else {
                    logFine("Unable to get service on hosting server. Hosting "
                        + "server " + hostedOn.getName() + " not connected.");
                }
            }
            return true; // ok. trust caller for now
        }
        try {
            folder.getFileArchiver().purge(fileInfo, folder, caller);
            new EnablingCheck(getController()).checkUser(caller);
            Account owner = getDAOProvider().getAccountDAO().
                findFolderOwner(folder.getInfo());
            if (owner != null) {
                new EnablingCheck(getController()).checkUser(owner);
            }
            return true;
        } catch (IOException e) {
            logWarning("Unable to purge archive of " + fileInfo + ". " + e, e);
            return false;
        }
    }

    @Override
    public String prepareFileLink(FolderInfo foInfo, String name,
                                  String mailAddress, char[] password, Date date)
    {
        // Clients need read/write on the folder, the upload form page and server nodes do not
        if (getCallSource() != null && !getCallSource().isServer()) {
            requiresPermission(FolderPermission.readWrite(foInfo));
        }

        Folder folder = foInfo.getFolder(
            getController());

        // Returns null, not an exception, when the folder is not mounted here.
        if (folder == null) {
            logSevere(
                "Can't get Folder for " + foInfo.getName()
                    + " to create FileLink for public upload.");
            return null;
        }

        // Make sure name is already ID-fied
        name = PathUtils.removeInvalidFilenameChars(name.trim());
        // A generated ID in parentheses keeps names apart. Example: " Uploads " becomes "Uploads
        // (<id>)" after trimming and cleaning.
        name += " (" + IdGenerator.makeId() + ')';

        // Prepare the directory that will hold the uploads.
        Path subDir = PathUtils.createEmptyDirectory(
            folder.getLocalBase().resolve(name));

        // Create the upload linked FileInfo/DirectoryInfo
        FileInfo fInfo = FileInfoFactory.newFile(folder, subDir, null,
            getController().getMySelf().getInfo(), null, null, true, null);

        // And finally the LinkedFile.
        FileLink fileLink = createFileLink0(fInfo, null, true);

        //check if the password isn't empty
        if (password != null && password.length != 0) {
            // A null or zero-length password leaves the link without a password.
            String uploadPassword = new String(password);
            fileLink.setPassword(uploadPassword);
        }

        // A given date replaces any expiry that createFileLink0 set from the configured validity.
        if (date != null) {
            fileLink.setExpirationDate(date);
        }
        // Stored again because createFileLink0 already stored the link before the password and
        // expiry were set.
        getDAOProvider().getFileLinkDAO().store(fileLink);

        // The cast expects the factory to have returned a DirectoryInfo for the new upload
        // directory. Scanning it makes the directory known to the folder before the link ID is
        // returned.
        DirectoryInfo di = (DirectoryInfo)fInfo;
        folder.scanChangedFile(di);
        return fileLink.getId();
    }

    /**
     * Admin only. An unmounted folder reports true by default. A mounted one reports whether its
     * local base is a crypto file system path.
     */
    public boolean isEncrypted(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");

        // Allow return this status to admin only right now
        requiredAdminPermission();
        FolderRepository folderRepository = getController().getFolderRepository();
        Folder folder = folderRepository.getFolder(folderInfo);
        if (folder == null) {
            return true; // Default
        }
        return EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase());
    }

    /**
     * Moves the given folderInfo to the correct new "encrypted" path and starts
     * silent migration to the vault.
     *
     * Assumption is that the user has accepted the encryption warnings.
     *
     * @param folderInfo
     *            the folder for which to start migration
     */
    public boolean encrypt(FolderInfo folderInfo, Account targetAccount) {

        // Moves a mounted, not yet encrypted folder into a new vault at the pattern dir plus
        // ".crypto". It returns false when the folder is missing, already encrypted, the target
        // dir holds content, or an IO error occurs. The admin check happens inside moveFolder.
        Reject.ifNull(folderInfo, "FolderInfo");
        Reject.ifNull(targetAccount, "Account");
        Reject.ifFalse(EncryptedFileSystemUtils.isEncryptionActivated(
            getController()), "Encrypted storage must be activated on the server");

        // get dir & basedir
        FolderRepository folderRepository = getController().getFolderRepository();
        // Uses the same base-path rule as resolveTargetDirectory: the account's base path under
        // sticky storage, otherwise the repository base.
        Path foldersBase = folderRepository.getFoldersBasedir();
        // Test for stickiness
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.
            getValueBoolean(getController())
            && StringUtils.isNotBlank(targetAccount.getBasePath()))
        {
            // Was already sticky before
            foldersBase = Paths.get(targetAccount.getBasePath());
        }

        Folder folder = folderRepository.getFolder(folderInfo);
        if (folder == null) {
            logWarning("Failed to get folder " + folderInfo.getName() + " from user "
                + targetAccount.getUsername() + " for migration to encrypted vault.");
            return false; // Invalid folderInfo
        }

        // Switches to the repository's own info for this folder before the dir name is built.
        folderInfo = folder.getInfo();

        // check if we are already encrypted .crypto
        if (!EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase())) {
            // create new Path with .crypto extension
            Path newFolderPath = null;
            try {
                newFolderPath = Paths.get(foldersBase.resolve(
                    getFolderDirName(getController(), targetAccount, folderInfo))
                    .toString() + ".crypto");

                // An existing empty directory is reused. A non-empty one aborts so that no
                // existing data is mixed into the vault.
                if (Files.exists(newFolderPath)
                    && !PathUtils.isEmptyDir(newFolderPath))
                {
                    logWarning("Not encrypting folder "
                        + folder.getLocalizedName() + ". The directory "
                        + newFolderPath + " already exists.");
                    return false;
                }
                if (Files.notExists(newFolderPath)) {
                    Files.createDirectories(newFolderPath);
                }
                // Get the encrypted FS at the given path, start copy
                // migration in the future
                Path encryptedVault = EncryptedFileSystemUtils
                    .getEncryptedFileSystem(getController(), newFolderPath);
                // Make sure we really got the right encrypted fs
                if (!EncryptedFileSystemUtils.isCryptoInstance(encryptedVault)) {
                    // If the returned path is not a crypto instance, the vault could not be set
                    // up. This IllegalStateException is not an IOException, so it reaches the
                    // caller uncaught.
                    throw new IllegalStateException();
                }
                // move to path
                moveFolder(folder, encryptedVault);
                // True means the move was requested. moveFolder may still log and return without
                // moving, for example when the settings row is blocked.
                return true;
            } catch (IOException e) {
                logSevere("Failed to encrypt folder " + folderInfo.getName()
                    + "! NOT moving from " + folder.getLocalBase() + " to "
                    + newFolderPath + " for migration to encrypted vault.");
                return false;
            }
        } else {
            logInfo("Folder " + folderInfo.getName()
                + " is already encrypted. No action needed here.");
            return false;
        }
    }

    @Override
    public boolean isHostedOnThisServer(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Only the mounted state counts here. No DB lookup is made.
        return foInfo.getFolder(getController()) != null;
    }

    @Override
    public boolean isHostedOnThisService(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // True for folders mounted here or stored in this cloud, unless the settings mark them as
        // federated.
        return isHostedInCloud(foInfo) && !isHostedInFederation(foInfo);
    }

    @Override
    public boolean isHostedInFederation(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        return getDAOProvider().getFolderSettingsDAO().isFederated(foInfo);
    }

    @Override
    public boolean isHostedInCloud(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Mounted folders count as hosted in the cloud even when the settings DAO has no cloud
        // flag for them.
        return isHostedOnThisServer(foInfo)
                || getDAOProvider().getFolderSettingsDAO().isStoredInCloud(foInfo);
    }

    @Override
    public boolean isStoredInCloud(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Same answer as isHostedInCloud, so mounted folders count as stored too.
        return isHostedInCloud(foInfo);
    }

    public String getWebDAVURL(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");

        String davURL;
        // Returns null unless the settings row names a hosting server with a web URL. The URL
        // itself is still built from this server's web interface plus "/webdav".
        FolderSettings foSettings = getDAOProvider().getFolderSettingsDAO().
                findByID(foInfo.id);
        if (foSettings != null && foSettings.getServer() != null
                && !StringUtils.isBlank(foSettings.getServer().getWebUrl())) {

            davURL = WebInterfaceJetty.getURL(getController(), "/webdav");
            davURL += '/';

            // Owners get the escaped folder name, others the Base64 encoded
            // folder ID.
            Account a = getAccount();
            // Owners get a readable name: spaces and backslashes become underscores before
            // escaping, and spaces again after. Example: "My Docs" gives "My_Docs". Everyone else
            // gets the Base64 of the folder ID.
            if (a != null && a.hasOwnerPermission(foInfo)) {
                davURL += VelocityTools.escapeXSite(foInfo.getName().
                        replace(" ", "_").replace("\\", "_").trim()).
                        replace(" ", "_");
            } else {
                davURL += Base64.encodeString(foInfo.getId());
            }
            return davURL;
        }

        return null;
    }

    @Override
    public String getOwnerDisplayname(FolderInfo foInfo) {
        // Needs read permission. The display name comes from the account DAO, not from the folder.
        requiresPermission(FolderPermission.read(foInfo));
        return getDAOProvider().getAccountDAO().ownerDisplayname(foInfo);
    }

    public String getDownloadLink(FileInfo fInfo) {
        // Reuses an existing link or creates one, then turns its download URI into a full URL of
        // this server's web interface.
        return getURL(createFileLink(fInfo).getDownloadURI());
    }

    public String getFileLink(FileInfo fInfo) {
        return getURL(createFileLink(fInfo).getLinkURI());
    }

    public void removeFileLink(FileInfo fInfo) {
        // Deletes the file's link if there is one and otherwise does nothing.
        FileLink fLink = getDAOProvider().getFileLinkDAO().
            findByFileInfo(fInfo);
        if (fLink != null) {
            getDAOProvider().getFileLinkDAO().delete(fLink);
        }
    }

    public String getDownloadLinkForTemplate(FileInfo fInfo) {
        return getURL(createFileLinkForTemplate(fInfo).getDownloadURI());
    }

    // No permission check here; the created link grants read access.
    private FileLink createFileLinkForTemplate(FileInfo fInfo) {
        // An existing link is returned unchanged. A new one gets read-only public permission and
        // the calling account as creator, but none of the validity or download limits that
        // createFileLink0 applies.
        if (fInfo == null) {
            return null;
        }

        // Check for existing FileLink
        FileLink fl = getDAOProvider().getFileLinkDAO().findByFileInfo(fInfo);
        // Create new
        if (fl == null) {
            fl = new FileLink(fInfo, ConfigurationServerEntry
                .FILE_LINK_RANDOM_ID_ENABLED.getValueBoolean(
                    getController()));
            fl.setPublicPermission(FolderPermission.read(fInfo.getFolderInfo()),
                ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(
                    getController()));
            fl.setCreator(getAccount().createInfo());
            getDAOProvider().getFileLinkDAO().store(fl);
            logInfo("Created file link " + fl.getId()
                + " for email template to " + fInfo);
        }
        return fl;
    }

    /**
     * Creates a FileLink to the give fInfo, if there is no link yet.
     */
    private FileLink createFileLink(FileInfo fInfo) {
        Reject.ifNull(fInfo, "FileInfo");

        // An existing link is returned to any caller. Only creating a new link demands admin
        // permission on the folder.
        FileLink fl = getDAOProvider().getFileLinkDAO()
            .findByFileInfo(fInfo);
        if (fl == null) {
            // Only check permission if there is no link yet.
            requiresPermission(FolderPermission.admin(fInfo.getFolderInfo()));
            // The calling account is recorded as creator, unlike upload-form links from
            // prepareFileLink, which have none.
            return createFileLink0(fInfo, getAccount().createInfo(), false);
        }
        return fl;
    }

    /**
     * Creating a FileLink respecting the given DirectoryInfo-FileInfo
     * Attention: The calling method should have checked the permission required
     * before calling this method.
     *
     * @param fInfo
     *        the FileInfo for the download link
     * @param comingFromUploadForm
     *        the info whether the link comes from a upload form
     * @return the LinkedFile
     */
    private FileLink createFileLink0(FileInfo fInfo, AccountInfo aInfo,
                                     boolean comingFromUploadForm)
    {
        Reject.ifNull(fInfo, "FileInfo");
        FileLink fl = getDAOProvider().getFileLinkDAO()
            .findByFileInfo(fInfo);
        // One link per file: a link already stored for this file is returned as it is, and the
        // settings below apply only to a new link.
        if (fl == null) {

            fl = new FileLink(fInfo, ConfigurationServerEntry
                .FILE_LINK_RANDOM_ID_ENABLED.getValueBoolean(getController()));
            fl.setCreator(aInfo);
            // Public read/write access is granted only when upload forms are enabled and the call
            // comes from prepareFileLink. Every other link gets read-only public permission.
            boolean isUploadFormFileLink=ConfigurationServerEntry
                .FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(getController())
                && comingFromUploadForm;

            if (isUploadFormFileLink) {
                fl.setPublicPermission(
                    FolderPermission.readWrite(fInfo.getFolderInfo()),
                    ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.
                        getValueBoolean(
                    getController()));
            } else {
                fl.setPublicPermission(
                    FolderPermission.read(fInfo.getFolderInfo()),
                    ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.
                        getValueBoolean(
                    getController()));
            }

            // The default validity wins over the maximum. With neither set, -1 leaves the link
            // without expiry.
            int validTill = -1;
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.
                    hasNonBlankValue(getController())) {
                validTill = ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.
                    getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.
                    hasNonBlankValue(getController())) {
                validTill = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.
                    getValueInt(getController());
            }
            // Expiry is now plus validTill days minus 1 ms. Example: 7 days adds 604 800 000 ms.
            // The 1000L literal makes the product a long, so 30 days (2 592 000 000 ms, past the
            // int range) does not overflow.
            if (validTill > 0) {
                // Expire validTill days from now
                fl.setExpirationDate(new Date(
                    new Date().getTime() + 24 * 60 * 60 * 1000L * validTill
                        - 1));
            }

            // Same default-then-maximum rule for downloads. -1 is stored when neither is set.
            int maxDownloads = -1;
            if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT.
                    hasNonBlankValue(getController())) {
                maxDownloads = ConfigurationServerEntry
                    .FILE_LINK_MAX_DOWNLOADS_DEFAULT.
                    getValueInt(getController());
            } else if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.
                    hasNonBlankValue(getController())) {
                maxDownloads = ConfigurationServerEntry
                    .FILE_LINK_MAX_DOWNLOADS_MAXIMUM.
                    getValueInt(getController());
            }
            fl.setMaxDownloads(maxDownloads);
            getDAOProvider().getFileLinkDAO().store(fl);

            // Upload-form links have no creator account, so the log names the link's directory
            // instead.
            if (aInfo != null) {
                logInfo("Created file link " + fl.getId() + " to " + fInfo
                    + " by " + aInfo.getUsername());
            } else {
                logInfo("Created file link " + fl.getId() + " to " + fInfo
                    + " by " + fInfo.getDirectory().getFilenameOnly());
            }
        }
        return fl;
    }

    private String getURL(String uri) {
        return WebInterfaceJetty.getURL(getController(), uri);
    }

    /**
     * @param foInfos
     *        the folders to calculate data
     * @return the sizes {size of folders, archive, versions, metadata}. size
     *         may be -1 if not supported.
     */
    @Override
    public long[] calculateSizes(Collection<FolderInfo> foInfos) {
        // The settings DAO sums the sizes over the folder IDs. An empty collection passes an empty
        // ID array.
        String [] ids = getFolderIDsFromInfosAsArray(foInfos);

        return getDAOProvider().getFolderSettingsDAO().
            getSummedUsedAndArchivedSizes(ids);
    }

    @NotNull
    private String[] getFolderIDsFromInfosAsArray(@NotNull Collection<FolderInfo> foInfos) {
        // Keeps the collection's iteration order. The loop also stops early if the iterator runs
        // out before the array is full.
        String [] ids;
        if (foInfos.isEmpty()) {
            ids = new String[0];
        } else {
            ids = new String[foInfos.size()];
            Iterator<FolderInfo> iterator = foInfos.iterator();
            for (int i = 0; i < ids.length && iterator.hasNext(); i++) {
                ids[i] = iterator.next().id;
            }
        }
        return ids;
    }

    /**
     * Returns the statistic info for the given folders. Statistic info may be
     * cached.
     *
     * @param foInfos
     *        the folders to get the statistic info from. If folder is not
     *        hosted on this server, an attempt is made to call the node where
     *        it is hosted.
     * @return the statistic info for the given folders. Size may be smaller
     *         than requested {@link Collection#size()}, if the statistics of a
     *         folder could not be retrieved.
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getCloudStatisticInfo(Collection<FolderInfo> foInfos) {
        // Works in two passes. First, each settings row is permission-checked and given cached
        // statistics with DB sizes, grouped by the member that serves the folder. Then each group
        // is refreshed on this node or a remote node, and those results overwrite the cached
        // entries. An empty or null request returns an empty map without a login check.
        if (foInfos == null || foInfos.isEmpty()) {
            return Collections.emptyMap();
        }

        // Check Permission
        Account caller = requiresLogin();

        // Get folder ids from list
        String [] ids = getFolderIDsFromInfosAsArray(foInfos);

        Map<FolderInfo, FolderStatisticInfo> stats = new HashMap<>();
        Collection<FolderSettings> settings = getDAOProvider().
            getFolderSettingsDAO().findByIDs(ids);
        // Determine how many connected Servers wo have to ask
        Map<Member, Collection<FolderInfo>> foldersByServer = new HashMap<Member, Collection<FolderInfo>>();
        for (FolderSettings setting : settings) {
            // A single folder the caller cannot read makes the whole request fail, unless the
            // caller is an admin.
            if (!caller.hasReadPermissions(setting.getFolder()) && ! caller.hasPermission(AdminPermission.INSTANCE)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " + caller.getUsername());
            }
            Member serverNode = null;
            if (setting.getServer() != null) {
                // Federated folders are left out of the result completely, including the cached
                // statistics.
                if (setting.getServer().isFederatedService()) {
                    continue;
                }

                // Without a recorded server, the folder counts as local only when it is mounted
                // here.
                serverNode = setting.getServer().getNode().getNode(getController(), true);
            } else {
                Folder f = setting.getFolder().getFolder(getController());
                if (f != null) {
                    serverNode = getController().getMySelf();
                }
            }

            // Always put into map to create message in UI
            FolderStatisticInfo folderStats = setting.loadStatistic();
            // Missing cached statistics are replaced by an empty record for the folder, so every
            // known folder appears in the result.
            if (folderStats == null) {
                folderStats = new FolderStatisticInfo(setting.getFolder());
            }
            updateFolderStatisticInfo(folderStats, setting);
            stats.put(setting.getFolder(), folderStats);

            // Folders with no serving node keep only the cached and DB figures.
            if (serverNode == null) {
                continue;
            }

            // Groups folders per server node, so each remote node gets one call for all its
            // folders.
            Collection<FolderInfo> serverFolders = foldersByServer.get(serverNode);
            if (serverFolders == null) {
                serverFolders = new LinkedList<FolderInfo>();
            }
            serverFolders.add(setting.getFolder());
            foldersByServer.put(serverNode, serverFolders);
        }

        for (Map.Entry<Member, Collection<FolderInfo>> entry : foldersByServer.entrySet()) {
            Member serverNode = entry.getKey();
            Collection<FolderInfo> serverFolders = entry.getValue();
            if (serverNode.isMySelf()) {
                stats.putAll(getLocalStatisticInfo(serverFolders));
            } else {
                try {
                    FolderService service = ServiceRegistry.getRemoteService(getController(),
                        serverNode, FolderService.class);
                    stats.putAll(service.getLocalStatisticInfo(serverFolders));
                } catch (RemoteCallException e) {
                    // Remote failures are only logged. The affected folders keep their cached
                    // entries from the first pass.
                    logFine("Unable to retrieve folder stats from " + serverNode.getNick()
                        + " for " + serverFolders.size() + " folders. " + e.getCause().getMessage());
                    logFiner(e);
                } catch (Exception e) {
                    // Just log warning.
                    logWarning("Unable to retrieve folder stats from " + serverNode.getNick()
                        + " for " + serverFolders.size() + " folders. " + e);
                    logFiner(e);
                }
            }
        }
        return stats;
    }

    private void updateFolderStatisticInfo(@NotNull FolderStatisticInfo folderStats,
                                           @NotNull FolderSettings setting) {
        // Missing DB values become -1. Example: a row with no archived storage yet reports an
        // archive size of -1.
        folderStats.setArchiveSize(setting.getArchivedStorage() != null
            ? setting.getArchivedStorage() : -1);
        folderStats.setTotalSize(setting.getUsedStorage() != null
            ? setting.getUsedStorage() : -1);
        folderStats.setTotalFilesCount(setting.getItemsCount() != null
            ? setting.getItemsCount() : -1);
    }

    /**
     * @param foInfos the folders to get the statistic info from. Folder must
     *                be hosted on this node
     * @return the statistic info for the given folders. Size may be smaller
     *         than requested {@link Collection#size()}, if the statistics of a
     *         folder could not be retrieved.
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getLocalStatisticInfo(Collection<FolderInfo> foInfos) {
        // Returns live statistics of folders mounted here, with DB sizes layered on top. Unmounted
        // folders or missing statistics are skipped, and any folder the caller cannot read makes
        // the call throw.
        Map<FolderInfo, FolderStatisticInfo> stats = new HashMap<>(foInfos.size());

        // Check Permission
        Account caller = requiresLogin();

        for (FolderInfo foInfo : foInfos) {
            if (!caller.hasReadPermissions(foInfo) && !caller.hasPermission(AdminPermission.INSTANCE)) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied to " + caller.getUsername());
            }
            Folder f = foInfo.getFolder(getController());
            if (f == null) {
                // Skip
                continue; // Attention: may lead to unsynced statistics in clients
            }
            FolderStatisticInfo statInfo = f.getStatistic().getInfo();
            if (statInfo == null) {
                // ups?
                continue;
            }

            FolderSettings fs = getDAOProvider().getFolderSettingsDAO()
                   .findByID(foInfo.id);

            // Take sizes from the DB
            updateFolderStatisticInfo(statInfo, fs);
            stats.put(foInfo, statInfo);
        }
        return stats;
    }

    /**
     * Deletes local folder.
     * <p>
     * TODO Handle encryption?
     * <p>
     * Does: Move folder to a backup dir:
     * &lt;storage path&gt;/&lt;deleted dir&gt;/&lt;relative folder path&gt;
     */
    public static Path removePhysical(Controller controller,
                                      FolderInfo folderInfo, Path localbase) {
        // Example: storage path /data, localbase /data/user1/Photos and deleted dir ".deleted"
        // give the backup /data/.deleted/user1/Photos. Crypto paths are refused.
        Reject.ifTrue(EncryptedFileSystemUtils.isCryptoInstance(localbase),
                      "CryptoPaths not allowed.");
        Reject.ifNull(localbase, "Local base is null");

        // Determine physical location on filesystem.
        Path storagePath = null;
        // The first storage path that is a prefix of localbase wins. With none, the repository
        // base is used and a warning logged.
        for (StoragePath path : DAOProvider.getInstance(controller).
            getStoragePathDAO().getAll())
        {
            if (localbase.startsWith(path.getPathObject())) {
                storagePath = path.getPathObject();
                break;
            }
        }
        if (storagePath == null) {
            storagePath = controller.getFolderRepository().getFoldersBasedir();
            LOG.warning("Storage path not found of " + localbase
                + ". Using: " + storagePath);
        }

        // Backup dir relative to the storage path
        String relativeBackupDir = ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR.
                                                                getValue(controller);


        Path relativeFolderPath = storagePath.relativize(localbase);

        // createEmptyDirectory makes the backup target exist. It is deleted again before the move,
        // because Files.move without REPLACE_EXISTING fails on an existing target.
        Path backupDir = PathUtils.createEmptyDirectory(
                storagePath.resolve(relativeBackupDir)
                        .resolve(relativeFolderPath));


        // Rename folder dir.
        if (Files.exists(localbase)) {
            // Tries three ways in order: a single Files.move, a recursive move, then copy followed
            // by delete. Each fallback runs only when the one before it throws.
            try {
                Files.delete(backupDir);
                Files.move(localbase, backupDir);
                LOG.fine(folderInfo + ": Moved(atomic) data from "
                    + localbase + " to " + backupDir);
            } catch (IOException e1) {

                try {
                    Files.delete(backupDir);
                    PathUtils.recursiveMoveVisitor(localbase, backupDir);
                    LOG.info(folderInfo + ": Moved(single) data from "
                        + localbase + " to " + backupDir
                        + " Atomic moved failed because: " + e1);
                } catch (IOException e2) {

                    try {
                        // Fallback: Move around could have failed due to
                        // ".filename.txt" restricted filenames on Windows Server
                        PathUtils.recursiveCopy(localbase, backupDir);

                        PathUtils.recursiveDelete(localbase);
                        LOG.info(folderInfo + ": Copied and removed data from "
                            + localbase + " to " + backupDir
                            + " Recursive move failed because: " + e2);
                    } catch (Exception e3) {
                        LOG.warning(folderInfo + ": Unable to move or copy "
                            + localbase + " to backup " + backupDir + ". " + e3);
                    }
                }
            }
        }

        // The backup dir is returned whether or not a move succeeded, so callers write the
        // permission file there in either case.
        return backupDir;
    }
    /**
     * Save permission information inside a file for later reference if needed.
     * @param backupDir the backup dir which contains the folder
     * @param folderInfo the folder info
     * @param owner the owner
     * @param accountsWithPermission accounts with permission
     * @param groupsWithPermission groups with permission
     */
    private void savePermissionInformation(Path backupDir,
                                           FolderInfo folderInfo, Account owner, Collection<Account> accountsWithPermission,
                                           Collection<Group> groupsWithPermission) {
        // Writes a CSV of the former members next to the backup data. It holds a header with the
        // folder ID, one "username,OID,mode" line per account, then one line per group prefixed
        // with "Group ".
        Reject.ifNull(backupDir, "backupDir");
        Reject.ifNull(folderInfo, "folder");

        // Example: Members_<folder>_<owner>.csv
        Path file = backupDir.resolve(PathUtils.removeInvalidFilenameChars(
                "Members_" + folderInfo.getLocalizedName()
            + '_'
            + (owner != null ? owner.getUsername() : "no_owner")) +
            ".csv").toAbsolutePath();

        try {
            // An already existing path counts as success. Other failures are only logged, and
            // writing is still attempted.
            Files.createDirectories(file);
        } catch (FileAlreadyExistsException e) {
            // OK
        } catch (IOException e) {
            logWarning("Could not create directory for file " + file + ". " + e);
        }

        // Example header for folder ID "ab12": "#FolderId: ab12" followed by
        // "#Username,ID,Permission". The file name follows the pattern "Members_Photos_user1.csv",
        // or "no_owner" when no owner is known.
        String headerComment = "#FolderId: " + folderInfo.getId() + "\n"
            + "#Username,ID,Permission\n";
        logFine("Start writing permission information to "
            + file.toString());

        try {
            // Ensure new file
            Files.deleteIfExists(file);
        } catch (IOException e) {
            logWarning("Could not delete existing permission file " + file
                + " for updating process. " + e);
        }

        // CREATE with TRUNCATE_EXISTING writes from an empty file either way. The getBytes() calls
        // use the platform default charset.
        try (FileChannel bw = FileChannel.open(file, StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING,
            StandardOpenOption.WRITE))
        {
            // Write headerComment
            bw.write(ByteBuffer.wrap(headerComment.getBytes()));
            // The mode comes from each account's permission on the folder. The group loop that
            // follows writes group lines the same way.
            for (Account account : accountsWithPermission) {
                FolderPermission fp = account.getPermissionFor(folderInfo);
                bw.write(ByteBuffer.wrap(account.getUsername().getBytes()));
                bw.write(ByteBuffer.wrap(",".getBytes()));
                bw.write(ByteBuffer.wrap(account.getOID().getBytes()));
                bw.write(ByteBuffer.wrap(",".getBytes()));
                bw.write(ByteBuffer.wrap((fp.getMode().toString().getBytes())));
                bw.write(ByteBuffer.wrap("\n".getBytes()));
            }
            for (Group group : groupsWithPermission) {
                FolderPermission fp = group.getPermissionFor(folderInfo);
                bw.write(ByteBuffer.wrap("Group ".getBytes()));
                bw.write(ByteBuffer.wrap(group.getName().getBytes()));
                bw.write(ByteBuffer.wrap(",".getBytes()));
                bw.write(ByteBuffer.wrap(group.getOID().getBytes()));
                bw.write(ByteBuffer.wrap(",".getBytes()));
                bw.write(ByteBuffer.wrap((fp.getMode().toString().getBytes())));
                bw.write(ByteBuffer.wrap("\n".getBytes()));
            }
            logFine("Permission information for " + folderInfo.toString() +
                " stored to " + file.toString());
        } catch (IOException e) {
            logWarning("Writing file " + file.toString() + " failed. " + e);
        }

    }

    /**
     * @return information from where the request came. Username or remote
     *         address.
     */
    protected String logFromInfo() {
        // Prefers the HTTP request (mobile or web, remote address and URI), then the calling
        // client node's nick and reconnect address, and otherwise returns an empty string. Any
        // exception becomes "unknown <message>", so building log text never throws.
        try {
            Member node = ServiceRegistry.getCurrentMember();
            final String fromInfo;
            if (WebSession.getHttpRequest() != null) {
                fromInfo = (HTTPUtils.isMobile(WebSession.getHttpRequest())
                        ? "mobile " : "web ")
                    + '('
                    + WebSession.getHttpRequest().getRemoteAddr()
                    + ')'
                    + " to uri "
                    + WebSession.getHttpRequest().getRequestURI();
            } else if (node != null) {
                fromInfo = "client " + node.getNick() + '/'
                    + node.getReconnectAddress();
            } else {
                fromInfo = "";
            }
            return fromInfo;
        } catch (Exception e) {
            return "unknown " + e.getMessage();
        }
    }

    /**
     * Returns the server where the given folder is hosted on. Does not perform
     * any permission checks.
     */
    private ServerInfo getHostingServer(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "Folder info is null.");

        // A folder without a settings row has no known host. A row may also carry a null server,
        // which callers treat the same way.
        FolderSettings foSettings = getDAOProvider().getFolderSettingsDAO().
            findByID(foInfo.getId());
        if (foSettings == null) {
            // Folder not known in DB
            return null;
        }
        return foSettings.getServer();
    }

    private FolderService getServiceOnHostingServer(ServerInfo hostedOn) {
        Reject.ifNull(hostedOn, "Server info is null.");

        FolderService serviceOnHostingServer = null;
        // Returns null when the host is this server itself or its node is not connected. Otherwise
        // it returns a remote FolderService for that node.
        if (!hostedOn.equals(getService(ClusterService.class).getServerInfo())) {
            Member hostingServerNode =
                hostedOn.getNode().getNode(getController(), true);
            if (hostingServerNode.isConnected()) {
                serviceOnHostingServer = ServiceRegistry.getRemoteService(
                    getController(), hostingServerNode, FolderService.class);
            }
        }

        return serviceOnHostingServer;
    }

    @Override
    public boolean isStoragePathCorrect(FolderInfo folderInfo, Account account) {
        Reject.ifNull(folderInfo, "FolderInfo");
        Reject.ifNull(account, "Account");

        // Settings rows not stored in the cloud count as correct, and so do unmounted folders
        // without a stored path. Callers therefore never move such folders.
        FolderSettings fs = getDAOProvider().getFolderSettingsDAO().
            findByID(folderInfo.id);
        if (fs != null && !fs.isStoredInCloud()) {
            // Treat it as if it is correct, because we should not move the dir
            // on node where the folder is not hosted
            return true;
        }

        FolderRepository folderRepository = getController().getFolderRepository();
        Path currentStoragePath;
        // The stored storage path wins. The mounted folder's physical dir is only the fallback.
        if (fs != null
                && StringUtils.isNotBlank(fs.getStoragePathAsString())) {

            currentStoragePath = Paths.get(fs.getStoragePathAsString());
        } else {

            // get folder
            Folder folder = folderRepository.getFolder(folderInfo);
            if (folder == null) {
                logFine(folderInfo + ": Unable to determine storage path."
                    + " Folder not mounted. Owner: " + account);
                return true;
            }

            folderInfo = folder.getInfo();
            currentStoragePath = folder.getPhysicalDir();
        }

        // get dir & basedir
        Path foldersBase = folderRepository.getFoldersBasedir();
        // Test for stickiness
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.
            getValueBoolean(getController())
                && StringUtils.isNotBlank(account.getBasePath())) {
            // Was already sticky before.
            foldersBase = Paths.get(account.getBasePath());
        }
        // The expected path uses the pattern without an ID suffix, so a folder placed at the
        // ID-suffixed path reports incorrect here.
        Path correctStoragePath = foldersBase.resolve(
            getFolderDirName(getController(), account, folderInfo));

        // with crypto ? add the crypto extension
        if (EncryptedFileSystemUtils.endsWithEncryptionSuffix(currentStoragePath))
        {
            // A current path ending in the encryption suffix expects the same suffix. Example:
            // /data/user1/Photos.crypto only matches /data/user1/Photos plus ".crypto".
            correctStoragePath = Paths.get(correctStoragePath.toString()
                + ".crypto");
        }

        // Exact Path equality, with no normalization and no file-system check.
        boolean storagePathCorrect =
                currentStoragePath.equals(correctStoragePath);

        if (storagePathCorrect) {
            if (isFine()) {
                logFine("isStoragePathCorrect for " + account.getUsername()
                    + ' ' + folderInfo
                    + " currentStoragePath=" + currentStoragePath
                    + " (" + currentStoragePath.getClass().getSimpleName()+ ')'
                    + " correctStoragePath=" + correctStoragePath + " CORRECT");
            }
        } else {
            if (isFine()) {
                logFine("isStoragePathCorrect for " + account.getUsername()
                    + " folder " + folderInfo.getName() + '/' + folderInfo.getId()
                    + " currentStoragePath=" + currentStoragePath
                    + " correctStoragePath=" + correctStoragePath
                    + " (" + currentStoragePath.getClass().getSimpleName() + ')'
                    + " is INCORRECT");
            }
        }

        return storagePathCorrect;
    }

    @Override
    public void correctStoragePath(FolderInfo folderInfo, Account account,
                                   boolean moveData) {
        // Admin only. Compares the mounted folder's physical dir with the expected path, with and
        // without the ID suffix, and moves the folder only when it matches neither. Unmounted or
        // unnamed folders are left alone.
        requiredAdminPermission();

        FolderRepository folderRepository = getController().getFolderRepository();
        Folder folder = folderRepository.getFolder(folderInfo);
        if (folder == null) {
            // Folder not mounted here
            return;
        }

        folderInfo = folder.getInfo();
        if (StringUtils.isBlank(folder.getName())) {
            logWarning(account + ". " + folderInfo + ": Name of folder is empty"
                + " - Doing nothing.");
            return;
        }

        // get dir & basedir
        Path foldersBase = folderRepository.getFoldersBasedir();
        // Test for stickiness
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.
            getValueBoolean(getController())
                && StringUtils.isNotBlank(account.getBasePath())) {
            // Was already sticky before.
            foldersBase = Paths.get(account.getBasePath());
        }
        Path currentStoragePath = folder.getPhysicalDir();
        boolean encrypted = EncryptedFileSystemUtils
            .endsWithEncryptionSuffix(currentStoragePath);
        Path correctStoragePath = foldersBase.resolve(
            getFolderDirName(getController(), account, folderInfo, false, encrypted));
        Path correctStoragePathWithIDSuffix = foldersBase.resolve(
            getFolderDirName(getController(), account, folderInfo, true, encrypted));

        // Only act if the current path matches none of the expected paths
        if (!currentStoragePath.equals(correctStoragePath)
                && !currentStoragePath.equals(correctStoragePathWithIDSuffix)) {

            // Check if suffix path already used
            Folder existingFolder = getController().getFolderRepository()
                    .findExistingFolder(correctStoragePath);
            // The plain path is preferred. The ID-suffixed one is used when another mounted folder
            // owns the plain path or the plain path already holds data. Example: Photos taken by
            // another folder sends this one to Photos-<id>.
            if (existingFolder != null && !folder.equals(existingFolder)) {
                correctStoragePath = correctStoragePathWithIDSuffix;
            } else if (Files.exists(correctStoragePath)
                           && !PathUtils.isEmptyDir(correctStoragePath)) {

                correctStoragePath = correctStoragePathWithIDSuffix;
            }

            // Under dynamic mounting, another server of the own cluster that also serves the
            // folder cancels the move. The log line below still reports the mismatch.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())) {
                for (Member member : folder.getConnectedMembers()) {
                    if (member.isServerOfOwnCluster(getController())
                            && !member.isMySelf()) {
                        // Is on another cluster server
                        moveData = false;
                        logWarning(folder + ": Concurrent access detected. "
                                + "Not migrating data. Currently served by "
                                + Arrays.asList(folder.getConnectedMembers()));
                        break;
                    }
                }

            }
            // Size and file count are read only for the log line.
            long size = folder.getStatistic().getLocalSize();
            long nFiles = folder.getStatistic().getLocalFilesCount();
            logInfo(folderInfo + " (" + Format.formatBytesShort(size)
                    + ", " + nFiles + " files) path is:" + currentStoragePath
                    + " expected path:" + correctStoragePath
                    + " move data now? " + moveData);
            if (!moveData) {
                return;
            }
            try {
                // moveFolder may log and return without moving, for example when the destination
                // is occupied or the settings row is blocked.
                moveFolder(folder, correctStoragePath);
                // This will delete the user directories if they are empty.
                //noinspection ConstantConditions
                Path possibleAccountBasePath = currentStoragePath.getParent();
                // Removes the old parent when it is the account's username directory and is now
                // empty.
                if (possibleAccountBasePath != null
                    && possibleAccountBasePath.getFileName().toString().equals(account.getUsername())
                    && PathUtils.isEmptyDir(possibleAccountBasePath))
                {
                    // Remove empty account home directory
                    try {
                        Files.delete(possibleAccountBasePath);
                    } catch (IOException e) {
                        logWarning(possibleAccountBasePath + ": Unable to delete empty"
                            + " account home directory of " + account);
                    }
                }
            } catch (RuntimeException e) {
                // Only runtime failures of the move are caught and logged. The folder then stays
                // where it was.
                logWarning(folder + ": Failed to move: " + e, e);
            }
        }
    }

    /**
     * Moves a folder to a new location.
     *
     * @param folder
     *        the folder to move
     * @param path
     *        the new location
     */
    public void moveFolder(Folder folder, Path path) {

        // Admin only. An existing non-empty destination in the same parent aborts the move. In
        // another parent, a directory is chosen through createEmptyDirectory instead. An existing
        // empty destination is deleted first.
        requiredAdminPermission();

        Reject.ifNull(folder, "Folder is null");
        Reject.ifNull(path, "Path is null");

        // Check for existing destination
        if (Files.exists(path)) {
            if (!PathUtils.isEmptyDir(path)) {

                if (folder.getLocalBase().getParent()
                        .equals(path.getParent())) {
                    // Destination lies in the same parent directory
                    Folder existingFolder = getController().getFolderRepository()
                        .findExistingFolder(path);
                    if (existingFolder != null) {
                        logWarning(folder + ": Not moving folder to " + path
                            + ". Already used by " + existingFolder);
                    } else {
                        logWarning(folder + ": Not moving folder to " + path
                            + ". Directory already exists.");
                    }
                    return;
                } else {
                    // Create a new unique target directory
                    path = PathUtils.createEmptyDirectory(path);
                }
            } else {
                try {
                    // remove empty folder
                    PathUtils.recursiveDelete(path);
                } catch (IOException e) {
                    // ignore here again
                    logWarning(folder + ": Failed to remove empty directory: "
                        + path + ". " + e);
                }
            }
        }

        // migration to a encrypted vault (suffix has to be added)
        if (EncryptedFileSystemUtils.isCryptoInstance(folder.getLocalBase())) {
            // A folder already in a crypto vault keeps the suffix on its new path. Example:
            // /new/Photos becomes /new/Photos.crypto.
            path = Paths.get(path.toString()
                + ".crypto");
        }

        FolderSettingsDAO dao = getDAOProvider().getFolderSettingsDAO();

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            FolderSettings fs = dao.findByID(folder.getId());

            // Under dynamic mounting, a settings row that is already blocked skips the move with
            // an info log.
            if (fs.isBlocked()) {
                logInfo(folder + ": Not moving folder, currently blocked ("
                        + fs.getBlocks()+ ").");
                return;
            }

            // Block all DAOs that may do modifications.
            fs.block();
            // The block is stored before the move starts, so it is recorded in the DB for the
            // whole move.
            dao.store(fs);
        }

        // Move folder if destination is free.
        try {
            // The finally block reloads the row and unblocks it even if moveLocalFolder throws.
            getController().getFolderRepository().
                    moveLocalFolder(folder, path);
        } finally {
            // Unblock all DAOs that was blocked previously
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())) {
                FolderSettings fs = dao.findByID(folder.getId());

                if (fs != null) {
                    fs.unblock();
                    dao.store(fs);
                }
            }
        }
    }

    @Override
    public List<FileLink> getAll(FileLinkFilterModel filter) {
        // Admin only. The filter is passed unchanged to the file link DAO.
        requiredAdminPermission();
        return getDAOProvider().getFileLinkDAO().
            getFileLinks(filter);
    }

    /**
     * Gets the serialized upload form, if not null.
     *
     * @param folderInfo the folder info (must be mounted)
     * @return the json form or null
     */
    @Override
    public String getUploadForm(FolderInfo folderInfo) {
        // Mounts the folder on demand first, then reads "lp<folderId>.json" from its system
        // subdirectory. A missing file returns null, and read errors become an
        // IllegalStateException.
        Server.getInstance(getController()).getFolderMounter().
                                                mountFolder(folderInfo);
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(folderInfo + " not mounted on "
                + getMySelf());
        }

        // folder
        Path uploadFormMetaData = folder.getSystemSubDir().
            resolve("lp" + folder.getId() + ".json");
        if (Files.notExists(uploadFormMetaData)) {
            return null;
        }

        try {
            return new String(Files.readAllBytes(uploadFormMetaData),
                              StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the upload form serialized as json String.
     *
     * @param folderInfo the folder info (must be mounted)
     * @param jsonForm the json String
     */
    @Override
    public void storeUploadForm(FolderInfo folderInfo, String jsonForm) {
        // Unlike getUploadForm, this does not mount, so the folder must already be mounted. A null
        // form deletes the file. Otherwise the UTF-8 JSON replaces the file through Files.write's
        // default create-and-truncate options.
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            throw new IllegalStateException(folderInfo + " not mounted on "
                + getMySelf());
        }

        // folder
        Path uploadFormMetaData = folder.getSystemSubDir().
            resolve("lp" + folder.getId() + ".json");

        try {
            if (jsonForm == null) {
                Files.deleteIfExists(uploadFormMetaData);
            } else {
                Files.write(uploadFormMetaData, jsonForm.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This methods helps to find out which files are missing between two cloud
     * nodes. Only hints for devs.
     *
     * @param local
     *        the local node
     * @param remote
     *        the remote node
     */
    @Override
    public void logDiffFiles(FolderInfo folderInfo, MemberInfo local,
                             MemberInfo remote) {

        // Logs, as warnings, remote files missing locally, version, date or size mismatches, and
        // local files missing remotely. Deleted entries are never reported as missing.
        requiredAdminPermission();
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(logPrefix(null, null, folderInfo) + ": Folder not found");
            return;
        }

        // Also logs the folder's statistics, which applies getCloudStatisticInfo's login and read
        // checks to the caller.
        logWarning(logPrefix(null, null, folderInfo) + ": "
            + getCloudStatisticInfo(Collections.singletonList(folderInfo)));
        Member localServer = local.getNode(getController(), true);
        Member remoteServer = remote.getNode(getController(), true);

        // A CopyOnWriteArrayList copy lets matched files be removed while the collection returned
        // by the folder stays untouched.
        Collection<FileInfo> filesLocal = new CopyOnWriteArrayList<>(folder
                .getFilesAsCollection(localServer));
        Collection<FileInfo> filesRemote = folder
                .getFilesAsCollection(remoteServer);

        for (FileInfo fileRemote : filesRemote) {
            // Check Remote file against local
            FileInfo fileLocal = fileRemote.getLocalFileInfo(getController()
                    .getFolderRepository());

            if (fileLocal == null && !fileRemote.isDeleted()) {
                logWarning(logPrefix(null, null, folderInfo)
                        + ": Remote file missing locally: "
                        + fileRemote.toDetailString());
                continue;
            }

            // A mismatch is reported only when both sides are live entries. Matched or deleted
            // files fall through and are removed from the local list.
            if (fileLocal != null
                    && !fileRemote.isVersionDateAndSizeIdentical(fileLocal)
                    && !fileLocal.isDeleted() && !fileRemote.isDeleted()) {

                logWarning(logPrefix(null, null, folderInfo)
                        + ": Mismatch remote: " + fileRemote.toDetailString()
                        + ". local: " + fileLocal.toDetailString());
                continue;
            }

            // Exists on both.
            filesLocal.remove(fileRemote);
        }

        // Check remaining local files
        for (FileInfo fileLocal : filesLocal) {
                // Whatever is left in the local list found no match on the remote side.
                if (!fileLocal.isDeleted()) {
                    logWarning(logPrefix(null, null, folderInfo)
                        + ": Local file missing remotely: "
                        + fileLocal.toDetailString());
                }
        }
    }

    /**
     * Generates a log prefix String like Organization/accountname/FolderInfo.toString()
     */
    private String logPrefix(Organization organization, Account account, FolderInfo folderInfo) {
        // Fills gaps from the DB: the owner from the folder, then the organization from the
        // account, else from the folder's settings row. Example: organization "Sales", owner user1
        // and folder F give "Sales/user1/F". With nothing found, only F's string remains.
        String accountStr = null;
        if (account == null) {
            if (folderInfo != null) {
                account = getDAOProvider().getAccountDAO()
                        .findFolderOwner(folderInfo);
            }
            if (account != null) {
                accountStr = account.getUsername();
            }
        } else {
            accountStr = account.getUsername();
        }

        if (organization == null && account != null
                && account.getOrganizationOID() != null) {
            organization = getDAOProvider().getOrganizationDAO().findByID(
                    account.getOrganizationOID());
        }

        if (organization == null && folderInfo != null) {
            FolderSettings folderSettings = getDAOProvider()
                .getFolderSettingsDAO().findByID(folderInfo.getId());
            if (folderSettings != null
                && folderSettings.getOrganizationOID() != null)
            {
                organization = getDAOProvider().getOrganizationDAO()
                    .findByID(folderSettings.getOrganizationOID());
            }
        }

        String message = "";
        if (organization != null) {
            message += organization.getName();
            message += "/";
        }
        if (accountStr != null) {
            message += accountStr;
            message += "/";
        }
        if (folderInfo != null) {
            message += folderInfo;
        }
        // Drops the trailing slash when no folder is given. Example: "Sales/user1/" becomes
        // "Sales/user1".
        if (message.endsWith("/")) {
            message = message.substring(0, message.length() - 1);
        }

        return message;
    }
}
