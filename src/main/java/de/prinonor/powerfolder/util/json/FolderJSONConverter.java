/*
 * Streams folder, invitation and membership data as JSON for the web UI, and also builds a
 * JSONArray of a folder's groups. Member counts, folder settings and owners are read from four
 * maps that prefetchFor fills in bulk. Each helper checks its map first and otherwise runs a
 * single DAO query, whose result is not stored. write opens one array, can put the account's
 * pending invitations in it first, then calls writeSingle for each folder with batch statistics
 * and optional per-folder meta. writeSingle picks which keys appear from the viewing account, that
 * meta and server configuration. No code here clears the maps, so one instance keeps entries from
 * every prefetchFor call.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.FolderInfoRenderer;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.TagUtil;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * JSON converter for folder-related views in the web UI.
 *
 * <p>For list views call {@link #prefetchFor(Collection)} before writing to
 * batch the member counts, folder settings and owner lookups. Folders that
 * were not prefetched are looked up one by one.
 * </p>
 */
public class FolderJSONConverter extends PFComponent {

    private final DAOProvider daoProvider;
    private final FolderInfoRenderer renderer;
    /**
     * A key is present exactly when prefetchFor ran for that folder, even if its count is 0;
     * hasOwnerOfItsOwn relies on this to tell "no owner" from "not prefetched".
     */
    private final Map<FolderInfo, Integer> membersAccountPerFolder = new HashMap<>();
    private final Map<FolderInfo, Integer> membersGroupPerFolder = new HashMap<>();
    /**
     * Keyed by folder id string rather than FolderInfo, because it is filled from the settings
     * objects returned by findByIDs.
     */
    private final Map<String, FolderSettings> settingsPerFolderId = new HashMap<>();
    /**
     * Holds only the owners findFolderOwners returned, so a folder without an owner has no entry
     * here even after prefetching.
     */
    private final Map<FolderInfo, Account> ownerPerFolder = new HashMap<>();

    public FolderJSONConverter(Controller controller) {
        super(controller);
        daoProvider = DAOProvider.getInstance(getController());
        renderer = new FolderInfoRenderer(getController());
    }

    /**
     * Pre-fetch members count, settings and owners for a batch of folders.
     */
    public void prefetchFor(Collection<FolderInfo> folderInfos) {
        if (folderInfos == null || folderInfos.isEmpty()) {
            return;
        }
        // Ids are gathered in the same pass as the zero counts and passed to findByIDs below.
        String[] folderIds = new String[folderInfos.size()];

        int i = 0;
        // Pre-fill 0 counts for all keys so callers distinguish "prefetch ran, count=0"
        // from "not prefetched" (absent key).
        for (FolderInfo fi : folderInfos) {
            folderIds[i++] = fi.getId();
            // These zeros are overwritten by the putAll calls for every folder the DAO returns a
            // count for; folders it omits keep 0, so membersAccount and membersGroup won't query
            // them again.
            membersAccountPerFolder.put(fi, 0);
            membersGroupPerFolder.put(fi, 0);
        }

        // Bulk member counts across all folders.
        membersAccountPerFolder.putAll(
            daoProvider.getAccountDAO().countWithFolderPermission(folderInfos));
        // Group counts follow the same zero-then-overwrite pattern as the account counts.
        membersGroupPerFolder.putAll(
            daoProvider.getGroupDAO().countWithFolderPermission(folderInfos));

        // Bulk settings lookup by folder ids.
        for (FolderSettings s : daoProvider.getFolderSettingsDAO().findByIDs(folderIds)) {
            // Folders without stored settings get no entry, so settings() still runs a single
            // query for each of them.
            settingsPerFolderId.put(s.getId(), s);
        }

        // Batch owner lookup for writeSingle.
        ownerPerFolder.putAll(daoProvider.getAccountDAO().findFolderOwners(folderInfos));
    }

    public void write(JSONWriter writer, Collection<FolderInfo> folderInfos,
        Account account, boolean writeInvitations) throws JSONException {
        // Passing a null meta map means no folder in the list gets system-archive handling.
        write(writer, folderInfos, account, writeInvitations, null);
    }

    public void write(JSONWriter writer, Collection<FolderInfo> folderInfos,
        Account account, boolean writeInvitations,
        Map<FolderInfo, Map<String, Object>> systemArchiveMetaMap) throws JSONException {
        // Both checks run before any output, so a null argument leaves the writer untouched.
        Reject.ifNull(folderInfos, "Folder infos");
        Reject.ifNull(writer, "JSON writer");
        // Batch statistics for all folders
        Map<FolderInfo, FolderStatisticInfo> statsMap = DAOProvider.getInstance(getController()).getFolderSettingsDAO().getStatisticInfo(folderInfos);
        // Invitation objects go into the same array ahead of the folders; the client tells them
        // apart by their "invited" key.
        writer.array();
        if (writeInvitations) {
            writeInvitations(writer, account);
        }
        for (FolderInfo folderInfo : folderInfos) {
            // Pass stats from batch map; writeSingle falls back to the in-memory
            // folder statistics when the folder is absent from the map.
            Map<String, Object> meta = systemArchiveMetaMap != null
                ? systemArchiveMetaMap.get(folderInfo) : null;
            // Meta is looked up per folder, so folders missing from the meta map are written as
            // regular folders.
            writeSingle(writer, folderInfo, account, statsMap, meta);
        }
        writer.endArray();
    }

    public void writeSingle(JSONWriter writer, FolderInfo folderInfo,
        Account account, Map<FolderInfo, FolderStatisticInfo> statsMap)
        throws JSONException {
        // Without meta the folder is never treated as a system archive and gets no extra meta
        // keys.
        writeSingle(writer, folderInfo, account, statsMap, null);
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private int membersAccount(FolderInfo folderInfo) {
        // A missing entry means "not prefetched", so a database count is run; its result is not
        // cached, so each call repeats the query.
        Integer cached = membersAccountPerFolder.get(folderInfo);
        return cached != null ? cached
            : daoProvider.getAccountDAO().countWithFolderPermission(folderInfo);
    }

    private int membersAccountVisible(FolderInfo folderInfo) {
        int members = membersAccount(folderInfo);
        // Zero or negative counts are returned unchanged, so removing the owner below can never go
        // below zero.
        if (members <= 0) {
            return members;
        }
        // When owners are visible the owner stays in the count; for example 5 accounts with owners
        // hidden and an owner present gives 4.
        if (ConfigurationServerEntry.WEB_FOLDER_OWNER_VISIBLE.getValueBoolean(getController())) {
            return members;
        }
        // Only strip the owner when one exists.
        return hasOwnerOfItsOwn(folderInfo) ? members - 1 : members;
    }

    /**
     * Returns true if the folder has an owner: either known from
     * {@link #prefetchFor(Collection)} or, for top folders that were not
     * prefetched, looked up in the database.
     */
    private boolean hasOwnerOfItsOwn(FolderInfo folderInfo) {
        // Owner already resolved in prefetchFor — exact answer.
        if (ownerPerFolder.get(folderInfo) != null) {
            // A prefetched owner gives the answer without touching the database.
            return true;
        }
        // Not prefetched: single lookup for top folders.
        if (!folderInfo.isSubFolder()
                && !membersAccountPerFolder.containsKey(folderInfo)) {
            // Only top folders that prefetchFor never saw are queried; a prefetched folder without
            // an owner entry is known to have none and falls through to false.
            return daoProvider.getAccountDAO().findFolderOwner(folderInfo) != null;
        }
        // Subfolders that were not prefetched count as having no owner of their own.
        return false;
    }

    private int membersGroup(FolderInfo folderInfo) {
        Integer cached = membersGroupPerFolder.get(folderInfo);
        return cached != null ? cached
            : daoProvider.getGroupDAO().countWithFolderPermission(folderInfo);
    }

    private FolderSettings settings(FolderInfo folderInfo) {
        FolderSettings cached = settingsPerFolderId.get(folderInfo.getId());
        // Only a cache hit returns early; folders without settings in the cache are queried again
        // on every call.
        if (cached != null) {
            return cached;
        }

        // Fall back to single query
        return daoProvider.getFolderSettingsDAO().findByID(folderInfo.getId());
    }

    /**
     * Writes one complete folder object, so the writer must be where a value is allowed, usually
     * inside the array opened by write. Statistics come from statsMap, or from the locally mounted
     * folder when the map lacks them.
     */
    public void writeSingle(JSONWriter writer, FolderInfo folderInfo,
        Account account, Map<FolderInfo, FolderStatisticInfo> statsMap,
        Map<String, Object> systemArchiveMeta) throws JSONException {
        writer.object();

        // Null when the folder is not mounted locally; every section that needs live data checks
        // for this.
        Folder folder = folderInfo.getFolder(getController());
        FolderSettings fs = settings(folderInfo);

        // The same id is written under both "ID" and "folderID".
        writer.key("ID").value(folderInfo.id);
        writer.key("folderID").value(folderInfo.id);

        // ── System archive-specific logic ──
        boolean isSystemArchive = systemArchiveMeta != null
            && Boolean.TRUE.equals(systemArchiveMeta.get("systemArchive"));
        // isOwnArchive: archive is bound to the requesting account (owner view)
        boolean isOwnArchive = isSystemArchive && account != null
            && account.getOID().equals(systemArchiveMeta.get("ownerAccountId"));

        // showOwnerName: owner names are enabled and the viewer is an admin, or views
        // a regular folder it does not own, or views another account's archive.
        boolean showOwnerName = account != null
            && ConfigurationServerEntry.WEB_FOLDER_OWNER_VISIBLE.getValueBoolean(getController())
            && (account.hasPermission(AdminPermission.INSTANCE)
                || (!isSystemArchive && !account.hasOwnerPermission(folderInfo))
                || (isSystemArchive && !isOwnArchive));

        // For an archive the name is the localized name plus " (username)" of the meta owner;
        // otherwise the renderer decides, using the prefetched owner's display name, which is null
        // if the folder was not prefetched or has no owner.
        String name;
        if (isSystemArchive && showOwnerName) {
            // Owner of the archive comes from the meta map
            String ownerAccountId = (String) systemArchiveMeta.get("ownerAccountId");
            // The meta value is cast to String, so a non-String ownerAccountId makes this throw
            // ClassCastException.
            Account owner = ownerAccountId != null
                ? daoProvider.getAccountDAO().findByID(ownerAccountId) : null;
            name = folderInfo.getLocalizedName();
            if (owner != null) {
                name += " (" + owner.getUsername() + ")";
            }
        } else {
            // Owner display name from prefetch, if known.
            Account owner = ownerPerFolder.get(folderInfo);
            String ownerName = owner != null ? owner.getDisplayName() : null;
            name = renderer.name(folderInfo, showOwnerName, ownerName);
        }
        writer.key("name").value(name);
        writer.key("localizedName").value(folderInfo.getLocalizedName());
        // Raw folder name
        writer.key("internalName").value(folderInfo.getName());
        if (folderInfo.isSubFolder() && account != null
            && ((account.hasPermission(AdminPermission.INSTANCE))
            || SubFolderNavigation.isNavigationView(getController()))) {
            // The display path is written only for subfolders, and only for admins or when the
            // navigation view is active.
            writer.key("displayPath").value(folderInfo.getDisplayPath());
        }

        // Entries marked "available" get no details beyond the basic fields.
        boolean available = systemArchiveMeta != null
            && Boolean.TRUE.equals(systemArchiveMeta.get("available"));

        boolean inCloud = renderer.inCloud(folderInfo);
        writer.key("inCloud").value(inCloud);

        // Only cloud folders that are not marked "available" get a resource URL.
        if (inCloud && !available) {
            String resourceURL = null;
            // The server from the folder settings takes precedence; without one, the local web
            // interface URL is used.
            ServerInfo server = fs != null ? fs.getServer() : null;
            if (server != null) {
                resourceURL = server.getURL(folderInfo);
            } else {
                resourceURL = WebInterfaceJetty.getURL(getController(), folderInfo);
            }
            writer.key("resourceURL").value(resourceURL);
        }

        writer.key("isFederated").value(fs != null && fs.isStoredInFederation());

        // navigationOnly: no direct access, but navigation to the folder is allowed.
        // Never for the own archive.
        boolean navigationOnly = account != null && !isOwnArchive
            && account.getAllowedAccess(folderInfo) == AccessMode.NO_ACCESS
            && SubFolderNavigation.hasNavigationAccess(getController(), account, folderInfo);

        // A null statsMap is allowed and behaves like a map that lacks this folder.
        FolderStatisticInfo stats = statsMap != null ? statsMap.get(folderInfo) : null;

        // DB stats missing or smaller than in memory: log diagnostic.
        if (folder != null && !daoProvider.getMaintenanceFolder().is(folder)
            && (stats == null || folder.getStatistic().getLocalSize() > stats.getTotalSize())) {
            // This only logs; the output still uses the DB stats when present, and the maintenance
            // folder is never logged.
            logInfo("Stats in DB for " + folderInfo.getName() + "/" + folderInfo.getId()
                + ": in DB: " + stats
                + ", in Mem: itemscount="
                + folder.getStatistic().getLocalFilesCount()
                + ", localsize="
                + folder.getStatistic().getLocalSize());
        }

        // Navigation-only and "available" entries carry no size data; if there is neither a stats
        // entry nor a local folder, the size keys are left out entirely.
        if (!navigationOnly && !available) {
            if (stats != null) {
                writer.key("size").value(stats.getTotalSize());
                writer.key("archiveSize").value(stats.getArchiveSize());
                writer.key("files").value(stats.getTotalFilesCount());
                writer.key("isBlocked").value(stats.getBlocks() > 0L);
                Member server = stats.getServerNode(getController());
                if (server != null) {
                    // Sync is written only when the stats can resolve a server node.
                    writer.key("sync").value(stats.getSyncPercentage(server.getInfo()));
                }
            } else if (folder != null) {
                // Fallback: folder absent from stats map
                writer.key("size").value(folder.getStatistic().getLocalSize());
                // The in-memory fallback never writes isBlocked, and always writes sync from the
                // local percentage.
                writer.key("archiveSize").value(folder.getStatistic().getArchiveSize());
                writer.key("files").value(folder.getStatistic().getLocalFilesCount());
                writer.key("sync").value(folder.getStatistic().getLocalSyncPercentage());
            }
        }

        if (!navigationOnly && !available) {
            // The account count may exclude the owner depending on configuration; the group count
            // is written unchanged.
            writer.key("membersAccount").value(membersAccountVisible(folderInfo));
            writer.key("membersGroup").value(membersGroup(folderInfo));
        }
        writer.key("navigationOnly").value(navigationOnly);
        boolean moderated = fs != null && fs.isModerated();
        writer.key("moderated").value(moderated);
        // The join request count costs a query and is written only for moderated folders the
        // viewer administers.
        if (moderated && !navigationOnly && !available
            && account != null && account.hasPermission(FolderPermission.admin(folderInfo))) {
            writer.key("joinRequests").value(daoProvider.getInvitationDAO().countJoinRequests(folderInfo));
        }

        writer.key("isTopFolder").value(folderInfo.isTopFolder());
        // True when the folder does not inherit permissions.
        writer.key("inheritanceInterrupted").value(!folderInfo.inheritsPermissions());

        writer.key("tags").array();
        // Tags are written as a string array, which is empty when the folder has none.
        for (String tag : TagUtil.tagsOf(folderInfo,
            getController().getFolderRepository())) {
            writer.value(tag);
        }
        writer.endArray();

        // Local folder problems
        if (folder != null && !available && daoProvider.getMaintenanceFolder().get() != folder) {
            // Problem descriptions are joined with ", "; the key is left out when the result is
            // blank.
            StringBuilder probs = new StringBuilder();
            boolean first = true;
            for (Problem problem : folder.getProblems()) {
                if (!first) {
                    probs.append(", ");
                }
                probs.append(problem.getDescription());
                first = false;
            }
            if (StringUtils.isNotBlank(probs.toString())) {
                writer.key("problems").value(probs.toString());
            }
        }

        if (account != null) {
            // The own archive always reports OWNER; otherwise the account's real access mode is
            // used.
            AccessMode permission = isOwnArchive
                ? AccessMode.OWNER
                : account.getAllowedAccess(folderInfo);
            if (navigationOnly) {
                // Navigation-only entries report READ even though the real mode is NO_ACCESS, so
                // the client can open them for browsing.
                permission = AccessMode.READ;
            }
            // pAdmin: own archive or folder admin
            writer.key("pAdmin").value(isOwnArchive
                || account.hasPermission(FolderPermission.admin(folderInfo)));
            writer.key("permission").value(permission.name());

            // May query the owner and account details; see determineEffectiveAccount for which
            // account's quota is checked.
            boolean exceeded = isStorageExceeded(
                folderInfo,
                account);
            writer.key("isStorageExceeded").value(exceeded);
        }

        // Only accounts with system settings permission see the base path
        boolean showBasePath = account != null
            && account.hasPermission(SystemSettingsPermission.INSTANCE);

        if (folder != null && !available) {
            int warnS = folder.getSyncWarnSeconds();
            // A per-folder value of 0 means "not set" and is replaced by the global default.
            if (warnS == 0) {
                warnS = ConfigurationEntry.FOLDER_SYNC_WARN_SECONDS.getValueInt(getController());
            }
            writer.key("warnSeconds").value(warnS);
            writer.key("versions").value(folder.getFileArchiver().getVersionsPerFile());
            if (showBasePath) {
                Path basePath = folder.getPhysicalDir().toAbsolutePath();
                writer.key("basePath").value(basePath);
            }
        } else if (!available
            && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController())
            && fs != null) {
            // Dynamic mounting lets an unmounted folder report its versions and storage path from
            // its stored settings.
            writer.key("versions").value(fs.getArchiveVersions());
            if (showBasePath && fs.getStoragePathAsString() != null) {
                writer.key("basePath").value(fs.getStoragePathAsString());
            }
        }

        // Extra meta fields
        if (systemArchiveMeta != null && !systemArchiveMeta.isEmpty()) {
            // Every meta entry is copied in verbatim, including the systemArchive, ownerAccountId
            // and available flags read above, so the client receives them too.
            for (Map.Entry<String, Object> entry : systemArchiveMeta.entrySet()) {
                writer.key(entry.getKey()).value(entry.getValue());
            }
        }

        writer.endObject();
    }

    /*
     * Storage limit check  —  used >= 90 % of storage
     */
    private boolean isStorageExceeded(FolderInfo folderInfo,
        Account account) {
        // Example: storage 100 and space used 90 gives 9000 >= 9000, so true; comparing multiplied
        // integers avoids floating point.
        Account owner = determineEffectiveAccount(folderInfo, account);
        if (owner == null) {
            // With no owner found there is no quota to compare against.
            return false;
        }
        // Unlimited subscriptions never count as exceeded.
        if (owner.getOSSubscription().isUnlimited()) {
            return false;
        }
        AccountDetails ad = AccountDetailsFactory.getAccountDetails(getController(), owner);
        long storage = owner.getOSSubscription().getStorageSize();
        // With a storage size of 0, any non-negative usage reports exceeded.
        return ad.getSpaceUsed() * 100 >= storage * 90;
    }

    private Account determineEffectiveAccount(FolderInfo folderInfo,
        Account account) {
        // The account must be non-null; the only caller checks that first.
        if (account.hasOwnerPermission(folderInfo)) {
            return account;
        }
        // Reuse pre-fetched owner from prefetchFor before querying.
        Account owner = ownerPerFolder.get(folderInfo);
        if (owner != null) {
            // A prefetched owner spares the single owner query below.
            return owner;
        }
        // May return null, which isStorageExceeded treats as not exceeded.
        return daoProvider.getAccountDAO()
            .findFolderOwner(folderInfo);
    }

    /**
     * Writes only fields, without object() or endObject(), so the caller must open and close the
     * object around it.
     */
    public void writeMember(JSONWriter writer, FolderInfo folder,
        Account member) throws JSONException {
        AccessMode permission = member.getAllowedAccess(folder);
        writer.key("type").value("account");
        writer.key("id").value(member.getOID());
        writer.key("username").value(member.getUsername());
        writer.key("displayName").value(member.getDisplayName());
        writer.key("isProxy").value(member.isFederatedAccount());
        writer.key("permission").value(permission.name());
    }

    /**
     * Unlike the account variant it has no isProxy key, and it puts the group name under
     * "username" so both member types share one shape.
     */
    public void writeMember(JSONWriter writer, FolderInfo folder,
        Group member) throws JSONException {
        AccessMode permission = member.getAllowedAccess(folder);
        writer.key("type").value("group");
        writer.key("id").value(member.getOID());
        writer.key("username").value(member.getName());
        writer.key("displayName").value(member.getDisplayName());
        writer.key("permission").value(permission.name());
    }

    /**
     * Wraps the list as ResultSet.Result, an array of account objects.
     */
    public void writeAccountPermissions(JSONWriter writer, FolderInfo folder)
        throws JSONException {
        Reject.ifNull(folder, "Folder");
        Reject.ifNull(writer, "JSON writer");
        writer.object();
        writer.key("ResultSet");
        writer.object();
        writer.key("Result");
        writer.array();
        for (Account member : daoProvider.getAccountDAO().findWithFolderPermission(folder)) {
            writer.object();
            writeMember(writer, folder, member);
            writer.key("firstname").value(
                org.apache.commons.lang3.StringUtils.defaultString(member.getFirstname()));
            writer.key("surname").value(
                org.apache.commons.lang3.StringUtils.defaultString(member.getSurname()));
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
        writer.endObject();
    }

    /**
     * Writes one object per invitation but no enclosing array, so the caller must already be
     * inside one, as write is.
     */
    public void writeInvitations(JSONWriter writer, Account account)
        throws JSONException {
        Reject.ifNull(writer, "JSON writer");
        Reject.ifNull(account, "Account");

        for (Invitation invitation : daoProvider.getInvitationDAO()
            .getInvitationsFor(account)) {

            FolderPermission permission = invitation.getPermission();
            // Join requests and invitations without a folder permission are not folder invitations
            // and are skipped.
            if (permission == null || invitation.isJoinRequest()) {
                continue; // Skip join requests and invitations without permission
            }
            FolderInfo folderInfo = permission.getFolder();

            writer.object();
            writer.key("folderID").value(folderInfo.getId());

            // The sender is shown in parentheses after the name, using the display name if the
            // sender account exists and the raw sender string otherwise.
            String displayName = folderInfo.getLocalizedName();
            if (StringUtils.isNotBlank(invitation.getSender())) {
                writer.key("sender").value(invitation.getSender());
                Account sender = daoProvider.getAccountDAO().findByUsername(invitation.getSender());
                if (sender != null) {
                    writer.key("senderDisplayName").value(sender.getDisplayName());
                    displayName += " (" + sender.getDisplayName() + ")";
                } else {
                    writer.key("senderDisplayName").value(invitation.getSender());
                    displayName += " (" + invitation.getSender() + ")";
                }

            }
            writer.key("name").value(displayName);
            writer.key("internalName").value(folderInfo.getName());
            writer.key("invited").value(true);
            writer.key("inviteID").value(invitation.getOID());
            // The mode is written with toString(), while other permission fields here use name().
            writer.key("invitePermission").value(invitation.getPermission().getMode().toString());
            writer.endObject();
        }
    }

    /**
     * Builds a detached JSONArray instead of streaming into a writer.
     */
    public JSONArray getGroups(FolderInfo folder) throws JSONException {
        JSONArray array = new JSONArray();
        for (Group group : daoProvider.getGroupDAO().findWithFolderPermission(folder)) {
            for (Permission permission : group.getPermissions()) {
                if (permission instanceof FolderPermission) {
                    // Matching by folder id keeps the group's permissions on other folders out; a
                    // group with several permissions on this folder yields one entry per
                    // permission.
                    if (((FolderPermission) permission).getFolder().getId().equals(folder.getId())) {
                        JSONObject json = new JSONObject();
                        json.put("id", group.getOID());
                        json.put("username", group.getName());
                        json.put("displayName", group.getDisplayName());
                        json.put("permission", ((FolderPermission) permission).getMode().name());
                        array.put(json);
                    }
                }

            }
        }
        return array;
    }
}
