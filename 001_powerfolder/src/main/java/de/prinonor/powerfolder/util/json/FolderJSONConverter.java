/*
 * Writes folder data as JSON, either streamed through a JSONWriter or built as a JSONArray. write
 * opens one array, fills it with the account's pending invitations and then one object per folder
 * from writeSingle, and closes it, using statistics fetched for all folders in a single DAO call.
 * writeSingle combines live Folder data, present only when the folder is loaded on this node, with
 * database rows (statistics, hoster, folder settings) and fields that depend on the account.
 * writeAccountPermissions nests account entries under "ResultSet" and then "Result". getGroups
 * returns a finished JSONArray instead of writing to the writer.
 */
package de.prinonor.powerfolder.util.json;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.FolderInfoRenderer;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public class FolderJSONConverter extends PFComponent {

    /**
     * Resolved once in the constructor, but several methods below look the provider up again
     * through DAOProvider.getInstance.
     */
    private final DAOProvider daoProvider;
    /**
     * Supplies the display name and the inCloud flag for each folder.
     */
    private final FolderInfoRenderer renderer;

    public FolderJSONConverter(Controller controller) {
        super(controller);

        daoProvider = DAOProvider.getInstance(getController());
        renderer = new FolderInfoRenderer(getController());
    }

    /**
     * @param jsonWriter
     * @param foInfos
     * @param account
     *            the logged in account
     * @param antiXSS
     *            if anti xss should be used or not.
     * @throws JSONException
     */
    public void write(JSONWriter jsonWriter, Collection<FolderInfo> foInfos,
        Account account, boolean antiXSS) throws JSONException
    {
        // The account is not checked here, but writeInvitations rejects a null account, so write
        // needs a logged-in account.
        Reject.ifNull(foInfos, "Folder infos");
        Reject.ifNull(jsonWriter, "JSON writer");

        FolderSettingsDAO dao = DAOProvider.getInstance(getController())
            .getFolderSettingsDAO();
        // One batched lookup keyed by FolderInfo; a folder without an entry falls back to its
        // in-memory statistics in writeSingle.
        Map<FolderInfo, FolderStatisticInfo> stats = dao
            .getStatisticInfo(foInfos);

        // Build JSON
        jsonWriter.array();
        // Invitation objects share the array with the folder objects and come before them; only
        // invitations carry "invited": true.
        writeInvitations(jsonWriter, account);
        for (FolderInfo foInfo : foInfos) {
            writeSingle(jsonWriter, foInfo, account, stats, antiXSS);
        }
        jsonWriter.endArray();
    }

    /**
     * @param foInfo
     * @param account
     *            the logged in account
     * @param antiXSS
     *            if anti xss should be used or not.
     */
    public void writeSingle(JSONWriter jsonWriter, FolderInfo foInfo,
        Account account, Map<FolderInfo, FolderStatisticInfo> stats,
        boolean antiXSS) throws JSONException
    {
        jsonWriter.object();
        // Null when the folder is not loaded on this node; the branches on size, problems,
        // versions and basePath depend on this.
        Folder folder = foInfo.getFolder(getController());
        jsonWriter.key("ID").value(foInfo.id);
        jsonWriter.key("folderID").value(foInfo.id);

        // Admins always get the owner shown; other accounts get it only for folders they do not
        // own. For example, a non-admin owner gives false, a non-admin member gives true, and a
        // null account gives false.
        boolean showOwner = account != null
            && (account.hasPermission(AdminPermission.INSTANCE) || !account
                .hasOwnerPermission(foInfo));
        String name = renderer.name(foInfo, showOwner);
        // Only these three name fields pass through script-tag removal; the other string values
        // are written unchanged.
        if (antiXSS) {
            // name
            jsonWriter.key("name").value(
                AntiXSS.removeScriptTags(name));
            jsonWriter.key("localizedName").value(
                AntiXSS.removeScriptTags(foInfo.getLocalizedName()));
            jsonWriter.key("internalName").value(
                AntiXSS.removeScriptTags(foInfo.getName()));
        } else {
            // name
            jsonWriter.key("name").value(name);
            jsonWriter.key("localizedName").value(foInfo.getLocalizedName());
            jsonWriter.key("internalName").value(foInfo.getName());
        }

        boolean inCloud = renderer.inCloud(foInfo);
        jsonWriter.key("inCloud").value(inCloud);
        // A cloud folder links to the hosting server recorded in the database, or to this node's
        // web interface if there is none; other folders get an explicit JSON null.
        if (inCloud) {
            ServerInfo server = daoProvider.getFolderSettingsDAO()
                .findHoster(foInfo.id);
            String url;
            if (server != null) {
                url = server.getURL(foInfo);
            } else {
                url = WebInterfaceJetty.getURL(getController(), foInfo);
            }
            jsonWriter.key("resourceURL").value(url);
        } else { // not in Cloud
            jsonWriter.key("resourceURL").value(null);
        }
        jsonWriter.key("isFederated").value(
            daoProvider.getFolderSettingsDAO().isFederated(foInfo));

        // stats may be null for direct callers, and then every folder takes the in-memory branch
        // below.
        FolderStatisticInfo stat = stats != null ? stats.get(foInfo) : null;
        // Logs a diagnostic only, without changing the output: for a loaded, non-maintenance
        // folder whose database statistics are missing or disagree with a positive local size. For
        // example, local 500 against database 400 is logged, but local 0 with a database entry is
        // not.
        if (folder != null
                && !daoProvider.getMaintenanceFolder().is(folder)
                && (stat == null
                        || (folder.getStatistic().getLocalSize() > 0
                                && folder.getStatistic().getLocalSize() != stat
                                        .getTotalSize())))
        {
            logInfo("Stats in DB for " + foInfo.getName() + "/" + foInfo.getId()
                + ": in DB: " + stat + ", in Mem: " + "itemscount="
                + folder.getStatistic().getLocalFilesCount() + ", "
                + "localsize=" + folder.getStatistic().getLocalSize());
        }
        // Database statistics take priority over memory. "isBlocked" comes only from the database,
        // and "sync" is written only if the server node can be resolved, so clients must handle
        // these keys being absent.
        if (stat != null) {
            // Stats should be in server database, we don't have to count
            // it now
            jsonWriter.key("size").value(stat.getTotalSize());
            jsonWriter.key("archiveSize").value(stat.getArchiveSize());
            jsonWriter.key("files").value(stat.getTotalFilesCount());
            jsonWriter.key("isBlocked").value(stat.getBlocks() > 0);
            // Get server's node in that folder
            Member serverNode = stat
                .getServerNode(getController());
            if (serverNode != null) {
                // Write sync value of server
                jsonWriter.key("sync").value(
                    stat.getSyncPercentage(serverNode.getInfo()));
            }
        } else if (folder != null) {
            // Reached only without database stats for a loaded folder; if both are missing, no
            // size, files or sync keys are written at all.
            jsonWriter.key("size").value(folder.getStatistic().getLocalSize());
            jsonWriter.key("archiveSize").value(
                folder.getStatistic().getArchiveSize());
            jsonWriter.key("files").value(
                folder.getStatistic().getLocalFilesCount());
            jsonWriter.key("sync").value(
                folder.getStatistic().getLocalSyncPercentage());
        }

        // Accounts and groups holding a permission on this folder are counted separately, one DAO
        // query each.
        int membersAccount = DAOProvider.getInstance(getController())
            .getAccountDAO().countWithFolderPermission(foInfo);
        int membersGroup = DAOProvider.getInstance(getController())
            .getGroupDAO().countWithFolderPermission(foInfo);
        jsonWriter.key("membersAccount").value(membersAccount);
        jsonWriter.key("membersGroup").value(membersGroup);

        if (folder != null
            && daoProvider.getMaintenanceFolder().get() != folder) {
            // Descriptions are joined with ", ", so problems "A" and "B" give "A, B". The key is
            // written only if the result is not blank.
            String problems = "";
            boolean first = true;
            for (Problem problem : folder.getProblems()) {
                if (!first) {
                    problems += ", ";
                }
                problems = problems + problem.getDescription();
                first = false;
            }
            if (StringUtils.isNotBlank(problems)) {
                jsonWriter.key("problems").value(problems);
            }
        }

        // Both keys describe the caller's own rights and are left out when no account is given.
        if (account != null) {
            jsonWriter.key("pAdmin").value(
                account.hasPermission(FolderPermission.admin(foInfo)));
            jsonWriter.key("permission").value(
                account.getAllowedAccess(foInfo).name());
        }

        // Get public access mode
        AccessMode mode = AccessMode.NO_ACCESS;
        // Defaults to NO_ACCESS; any exception, such as the service lookup failing, is swallowed
        // and leaves the default in place.
        try {
            SecurityService securityService = ServiceRegistry
                .getService(getController(), SecurityService.class);
            FolderPermission folderPerm = securityService
                .getWebPermission(foInfo);
            if (null != folderPerm) {
                mode = folderPerm.getMode();
            }
        } catch (Exception e) {
            // not able to set
        }
        jsonWriter.key("publicPermission").value(mode.name());
        // Always written, even with public access NO_ACCESS; the folder id is Base64-encoded into
        // the query parameter.
        String publicURL = WebInterfaceJetty.getURL(getController(),
            "/public?folderID=" + VelocityTools.base64Encode(foInfo.getId()));
        jsonWriter.key("publicURL").value(publicURL);

        boolean allowedBasePath = account != null
            && account.hasPermission(SystemSettingsPermission.INSTANCE);
        if (folder != null) {
            int warnSeconds = folder.getSyncWarnSeconds();
            // Zero means the folder sets no own value, so the configured default is used.
            if (warnSeconds == 0) {
                warnSeconds = ConfigurationEntry.FOLDER_SYNC_WARN_SECONDS
                    .getValueInt(getController());
            }
            // Warning values.
            jsonWriter.key("warnSeconds").value(warnSeconds);
            // Versions
            jsonWriter.key("versions").value(
                folder.getFileArchiver().getVersionsPerFile());

            // Base-Path, only for accounts with system settings permission
            if (allowedBasePath) {
                // Resolved to an absolute path so the client sees the full physical location.
                Path basePath = folder.getPhysicalDir().toAbsolutePath();
                jsonWriter.key("basePath").value(basePath);
            }
        } else { // get data from DB
            // An unloaded folder gets versions and basePath only when folders mount dynamically
            // and a settings row exists; otherwise neither key is written.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController()))
            {
                FolderSettings foSettings = daoProvider.getFolderSettingsDAO()
                    .findByID(foInfo.getId());
                if (foSettings != null) {
                    jsonWriter.key("versions").value(
                        foSettings.getArchiveVersions());
                    if (allowedBasePath
                        && foSettings.getStoragePathAsString() != null)
                    {
                        jsonWriter.key("basePath").value(
                            foSettings.getStoragePathAsString());
                    }
                }
            }
        }
        jsonWriter.endObject();
    }

    /**
     * @param folder
     * @throws JSONException
     */
    public void writeAccountPermissions(JSONWriter jsonWriter, FolderInfo folder)
        throws JSONException
    {
        // Produces {"ResultSet":{"Result":[...]}}, with one object per account that has a
        // permission on the folder.
        Reject.ifNull(folder, "Folder");
        Reject.ifNull(jsonWriter, "JSON writer");

        jsonWriter.object().key("ResultSet");
        jsonWriter.object().key("Result");

        jsonWriter.array();
        Collection<Account> members = daoProvider.getAccountDAO()
            .findWithFolderPermission(folder);
        for (Account account : members) {
            // Each account's effective access to the folder, written by enum name.
            AccessMode mode = account.getAllowedAccess(folder);
            jsonWriter.object();
            jsonWriter.key("ID").value(account.getOID());
            jsonWriter.key("username").value(account.getUsername());
            jsonWriter.key("displayName").value(account.getDisplayName());
            jsonWriter.key("permission").value(mode.name());
            // Federated accounts are reported under the "isProxy" key.
            jsonWriter.key("isProxy").value(account.isFederatedAccount());
            jsonWriter.endObject();
        }
        jsonWriter.endArray();

        jsonWriter.endObject();
        jsonWriter.endObject();
    }

    /**
     * @param jsonWriter
     * @param account
     * @throws JSONException
     */
    public void writeInvitations(JSONWriter jsonWriter, Account account)
        throws JSONException
    {
        // Writes bare objects with no enclosing array, so the caller must already have opened one,
        // as write does.
        Reject.ifNull(jsonWriter, "JSON writer");
        Reject.ifNull(account, "Account");

        Collection<Invitation> invitations = daoProvider.getInvitationDAO()
            .getInvitationsFor(account);
        for (Invitation inv : invitations) {
            FolderPermission p = inv.getPermission();
            // The folder is taken from the permission, so an invitation without one has nothing to
            // describe and is skipped.
            if (p == null) {
                continue;
            }
            FolderInfo foInfo = p.getFolder();
            jsonWriter.object();
            jsonWriter.key("folderID").value(foInfo.getId());
            String name = foInfo.getLocalizedName();
            // With a sender, the name gets the sender's display name appended, such as "Reports
            // (display name)"; if no account matches the username, the raw username is used in
            // both places.
            if (StringUtils.isNotBlank(inv.getSender())) {
                jsonWriter.key("sender").value(inv.getSender());
                Account senderAccount = daoProvider.getAccountDAO()
                    .findByUsername(inv.getSender());
                if (senderAccount != null) {
                    jsonWriter.key("senderDisplayName").value(
                        senderAccount.getDisplayName());
                    name += " (" + senderAccount.getDisplayName() + ")";
                } else {
                    jsonWriter.key("senderDisplayName").value(inv.getSender());
                    name += " (" + inv.getSender() + ")";
                }
            }

            jsonWriter.key("name").value(name);
            jsonWriter.key("internalName").value(foInfo.getName());
            jsonWriter.key("invited").value(true);
            jsonWriter.key("inviteID").value(inv.getOID());
            // Uses toString of the mode here, while the other methods write name().
            jsonWriter.key("invitePermission").value(
                inv.getPermission().getMode().toString());
            jsonWriter.endObject();
        }
    }

    /**
     * Builds an in-memory array with one entry per matching folder permission, so a group holding
     * two permissions on this folder appears twice. The group name goes under "username", matching
     * the keys of writeAccountPermissions.
     */
    public JSONArray getGroups(FolderInfo foInfo) throws JSONException {
        JSONArray jsonMembers = new JSONArray();

        Collection<Group> groups = daoProvider.getGroupDAO()
            .findWithFolderPermission(foInfo);
        for (Group group : groups) {
            for (Permission perm : group.getPermissions()) {
                if (!(perm instanceof FolderPermission)) {
                    continue;
                }

                // Matches by folder id string, not by FolderInfo equality, so other permissions
                // the group holds are skipped.
                if (!(((FolderPermission) perm).getFolder().getId().equals(foInfo
                    .getId())))
                {
                    continue;
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ID", group.getOID());
                jsonObject.put("username", group.getName());
                jsonObject.put("displayName", group.getDisplayName());
                jsonObject.put("permission",
                    ((FolderPermission) perm).getMode().name());
                jsonMembers.put(jsonObject);
            }
        }
        return jsonMembers;
    }
}
