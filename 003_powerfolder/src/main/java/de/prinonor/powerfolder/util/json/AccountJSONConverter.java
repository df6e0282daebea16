/*
 * Builds JSON views of an account as seen by a viewing account. write assembles one object with
 * the account's profile, quota, device-license and terms-of-service fields. getFolderPermissions
 * returns one entry per folder the account has permission on, adding cloud statistics, URLs and
 * storage settings. getFolderInvitations wraps the invitations the account sent in a
 * ResultSet/Result envelope. What the viewer sees depends on who the viewer is: notes appear only
 * when the viewer manages the account, and filesystem paths appear only when the viewer holds
 * AdminPermission.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.FolderSettingsDAO;
import de.prinonor.powerfolder.server.database.InvitationDao;
import de.prinonor.powerfolder.server.database.LicenseKeyDAO;
import de.prinonor.powerfolder.server.web.core.SessionLookup;
import de.prinonor.powerfolder.util.FolderInfoRenderer;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Collection;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PFComponent to get the controller and the logFine/logSevere helpers used below.
 */
public class AccountJSONConverter extends PFComponent {

    /**
     * These three are resolved once from the controller in the constructor and reused by every
     * conversion this instance performs.
     */
    private final FolderInfoRenderer renderer;
    private final FolderSettingsDAO foSettingsDAO;
    private final InvitationDao invitationDAO;

    public AccountJSONConverter(Controller controller) {
        super(controller);
        renderer = new FolderInfoRenderer(getController());
        foSettingsDAO = DAOProvider.getInstance(getController()).getFolderSettingsDAO();
        invitationDAO = DAOProvider.getInstance(getController()).getInvitationDAO();
    }

    /**
     * Fills the object field by field from details.getAccount(). Most optional text fields are
     * left out when blank instead of being written as empty strings. viewingAccount may be null;
     * the viewer then gets neither notes (unless managesAccount allows it) nor basePath.
     */
    public JSONObject write(AccountDetails details, Account viewingAccount) throws JSONException
    {
        Reject.ifNull(details, "Account Details");
        Account account = details.getAccount();
        JSONObject json = new JSONObject();
        json.put("ID", account.getOID());
        json.put("username", account.getUsername());
        // Only the true case is written, so a client must treat a missing key as "two-factor
        // disabled".
        if (StringUtils.isNotBlank(account.getTwoFactorAuthenticationToken())) {
            json.put("twoFactorAuthenticationEnabled", true);
        }
        if (null != account.getLastLoginDate()) {
            json.put("lastLogin", Format.formatDateWithTimezone(account.getLastLoginDate()));

        }
        if (null != account.getRegisterDate()) {
            json.put("created", Format.formatDateWithTimezone(account.getRegisterDate()));
        }
        if (null != account.getOSSubscription().getValidTill()) {
            json.put("validTill", Format.formatDateWithTimezone(account.getOSSubscription().getValidTill()));
        }
        // Activation is derived from whether an activation date exists; there is no separate flag.
        json.put("isActive", account.getActivationDate() != null);
        // Notes are private to whoever manages this account, so they are withheld from other
        // viewers.
        if (ServerAccountService.managesAccount(viewingAccount, account)) {
            json.put("notes", account.getNotes());
        }
        if (includeSystemPaths(viewingAccount)) {
            json.put("basePath", account.getBasePath());
        }
        // The organization name needs a DAO lookup. If the stored OID no longer resolves, only
        // organizationID is written.
        String organizationOID = account.getOrganizationOID();
        if (organizationOID != null) {
            json.put("organizationID", organizationOID);
            Organization organization =
                    DAOProvider.getInstance(getController()).getOrganizationDAO()
                            .findByOID(organizationOID);
            if (organization != null) {
                json.put("organizationName", organization.getName());
            }
        }
        json.put("displayName", account.getDisplayName());
        json.put("language", account.getLanguage());
        if (StringUtils.isNotBlank(account.getTitle())) {
            json.put("title", account.getTitle());
        }
        if (StringUtils.isNotBlank(account.getFirstname())) {
            json.put("firstname", account.getFirstname());
        }
        if (StringUtils.isNotBlank(account.getSurname())) {
            json.put("surname", account.getSurname());
        }
        if (StringUtils.isNotBlank(account.getTelephone())) {
            json.put("telephone", account.getTelephone());
        }
        if (StringUtils.isNotBlank(account.getLdapDN())) {
            json.put("ldapDN", account.getLdapDN());
        }
        if (StringUtils.isNotBlank(account.getShibbolethPersistentID())) {
            json.put("shibbolethPersistentID", account.getShibbolethPersistentID());
        }
        // The emails key appears only when there is at least one address; an empty list is not
        // written as [].
        if (!account.getEmails().isEmpty()) {
            JSONArray array = new JSONArray();
            for (String email : account.getEmails()) {
                array.put(email);
            }
            json.put("emails", array);
        }
        json.put("custom1", account.getCustom1());
        json.put("custom2", account.getCustom2());
        json.put("custom3", account.getCustom3());
        // The raw string is only checked for blankness; the value stored is the parsed object from
        // getJSONObject.
        if (StringUtils.isNotBlank(account.getJSONData())) {
            json.put("jsonData", account.getJSONObject());
        }
        ServerInfo serverInfo = account.getServer();
        if (serverInfo != null) {
            json.put("serverID", serverInfo.getId());
            json.put("inFederation", serverInfo.isFederatedService());
        }
        // Counts are sizes of the account's collections; nInvitation is counted in the database
        // per call.
        json.put("nFolder", account.getFolders().size());
        json.put("nInvitation", invitationDAO.countInvitations(account));
        json.put("nFolderOwner", account.getFoldersCharged().size());
        json.put("maxFolders", account.getMaxFolders());
        json.put("proUser", account.isProUser());
        json.put("spaceUsed", details.getSpaceUsed());
        json.put("spaceAllowed", account.getOSSubscription().getStorageSize());
        json.put("spaceHistory", details.getArchiveSize());
        json.put("nGroups", account.getGroups().size());
        // Writes organizationID again with the same value as above; in org.json, putting a null
        // value removes the key instead of storing null.
        json.put("organizationID", account.getOrganizationOID());
        LicenseKeyDAO licenseKeyDAO = new LicenseKeyDAO(getController());
        Collection<LicenseKey> keys = licenseKeyDAO.findLicenseKeys(account);
        // Only active keys of product type PRO count toward devices used. For example, an active
        // PRO key for 5 devices, an inactive PRO key for 3 and an active non-PRO key for 2 give
        // devicesUsed = 5.
        int devicesUsed = 0;
        for (LicenseKey licenseKey : keys) {
            if (licenseKey.isActive()) {
                if (licenseKey.getProductType().equals(LicenseKey.Type.PRO)) {
                    devicesUsed += licenseKey.getNumberOfDevices();
                }
            }
        }
        json.put("devicesUsed", devicesUsed);
        json.put("devicesAllowed", account.getAutoRenewDevices());
        // When no server ToS version is configured, every account counts as agreed. Otherwise the
        // agreed version must be at least the server's: agreed 3 against server 4 gives false, and
        // 4 against 4 gives true.
        boolean hasAgreedToSOfServer = true;
        if (ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController())) {
            int tosVersion = account.getAgreedToSVersion();
            int serverVersion = ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(getController());
            hasAgreedToSOfServer = tosVersion >= serverVersion;
        }
        json.put("hasToSAgreed", hasAgreedToSOfServer);
        json.put("authType", account.getAuthType());
        if (StringUtils.isNotBlank(account.getETHAddress())) {
            json.put("ethAddress", account.getETHAddress());
        }

        // Avatar presence is looked up by account OID in the thumbnail store, not read from the
        // account itself.
        boolean hasAvatar = AvatarThumbnails.getInstance(getController())
                .hasAvatar(account.getOID());
        json.put("hasAvatar", hasAvatar);

        return json;
    }

    /**
     * A null viewer never sees system paths. Admin permission on the viewer alone decides it,
     * regardless of the account being viewed.
     */
    private static boolean includeSystemPaths(Account viewingAccount) {
        return viewingAccount != null && viewingAccount.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Collects the account's FolderPermissions and turns each into a JSON object. Statistics for
     * all the account's folders are fetched in one call first. A failure there is logged at fine
     * level and leaves statsMap null, so the size and sync fields are simply left out.
     */
    public JSONArray getFolderPermissions(Account account, Account viewingAccount) throws JSONException
    {
        boolean includeSystemPaths = includeSystemPaths(viewingAccount);
        Reject.ifNull(account, "Account must not be null");
        Map<FolderInfo, FolderStatisticInfo> statsMap;
        try {
            FolderService foService = ServiceRegistry.getService(getController(), FolderService.class);
            statsMap = foService.getCloudStatisticInfo(account.getFolders());
        } catch (Exception e) {
            logFine("Unable to retrieve stats for folders: " + account.getFolders() + ". " + e);
            statsMap = null;
        }
        // Ordering by folder also dedupes: a second permission for the same folder compares equal
        // and is not added, so each folder appears once, keeping the first permission seen.
        TreeSet<FolderPermission> perms = new TreeSet<>(
                (a, b) -> a.getFolder().compareTo(b.getFolder())
        );

        for (Permission perm : account.getPermissions()) {
            if (!(perm instanceof FolderPermission)) {
                continue;  // Not a FolderPermission, so skip it
            }
            perms.add((FolderPermission) perm);
        }

        JSONArray list = new JSONArray();
        for (FolderPermission perm : perms) {
            try {
                FolderInfo foInfo = perm.getFolder();
                JSONObject jo = new JSONObject();
                // membersOnly is true when the account is an admin or does not own the folder; it
                // is passed to renderer.name unchanged.
                boolean membersOnly = account != null && (account.hasPermission(AdminPermission.INSTANCE) || !account.hasOwnerPermission(foInfo));
                jo.put("folderID", foInfo.id);
                jo.put("folderName", renderer.name(foInfo, membersOnly));

                jo.put("permission", perm.getMode().name());
                jo.put("membersAccount", DAOProvider.getInstance(getController()).getAccountDAO().findMembersAccount(foInfo));
                Account ownerAcc = DAOProvider.getInstance(getController()).getAccountDAO().findOwnerAccount(foInfo);
                if (ownerAcc != null) {
                    jo.put("ownerOid", ownerAcc.getOID());
                }
                // Set folder size
                FolderStatisticInfo foStatInfo = statsMap != null ? statsMap.get(foInfo) : null;
                // Per-member statistics are keyed by node. For an account on a cluster server the
                // cluster node's figures are used; otherwise the local node's are used.
                MemberInfo mi;
                if (account.getServer() != null && account.getServer().isClusterServer()) {
                    mi = account.getServer().getNode();
                } else {
                    mi = getController().getMySelf().getInfo();
                }
                // In-sync size and file count are written only when the statistics hold an entry
                // for that node. folderSync is skipped when the percentage is negative.
                if (foStatInfo != null && foStatInfo.getSizesInSync().containsKey(mi)) {
                    jo.put("folderSize", foStatInfo.getSizesInSync().get(mi));
                    jo.put("folderFiles", foStatInfo.getFilesCountInSync().get(mi));
                    double syncPercentage = foStatInfo.getSyncPercentage(mi);
                    if (syncPercentage >= 0) {
                        jo.put("folderSync", syncPercentage);
                    }
                }
                boolean cloudShare = renderer.inCloud(foInfo);
                jo.put("inCloud", cloudShare);
                // Add web url to folder if it is in the cloud
                if (cloudShare) {
                    ServerInfo hostingServer = foSettingsDAO.findHostingServer(foInfo.id);
                    String resourceURL;
                    if (hostingServer != null) {
                        resourceURL = hostingServer.getURL(foInfo);
                    } else {
                        resourceURL = SessionLookup.getFolderURL(getController(), foInfo);
                    }
                    jo.put("resourceURL", resourceURL);
                }
                jo.put("isFederated", foSettingsDAO.isFolderHosted(foInfo));
                // A locally mounted folder supplies its path and version count directly. Unmounted
                // folders get them from stored settings, but only when folders mount dynamically;
                // otherwise these keys are omitted.
                Folder folder = foInfo.getFolder(getController());
                if (folder != null) {
                    if (includeSystemPaths) {
                        jo.put("basePath", folder.getPhysicalDir().toAbsolutePath());
                        jo.put("path", folder.getPhysicalDir().toAbsolutePath());
                    }
                    jo.put("versions", folder.getFileArchiver().getVersionsPerFile());
                }  else if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                    FolderSettings settings = foSettingsDAO.findSettings(foInfo.getId());
                    if (includeSystemPaths && settings != null && settings.getStoragePathAsString() != null) {
                        jo.put("basePath", settings.getStoragePathAsString());
                        jo.put("path", settings.getStoragePathAsString());
                    }
                    if (settings != null) {
                        jo.put("versions", settings.getArchiveVersions());
                        jo.put("isBlocked", settings.isBlocked());
                    }
                }

                // Totals come from the cluster-wide statistics, separate from the per-node
                // folderSize and folderFiles above.
                if (foStatInfo != null) {
                    jo.put("size", foStatInfo.getTotalSize());
                    jo.put("files", foStatInfo.getTotalFilesCount());
                }

                // Marks these entries as permissions so clients can merge them with
                // getFolderInvitations entries, which set this flag to true.
                jo.put("isInvitation", false);
                list.put(jo);
            } catch (RuntimeException e) {
                logSevere("Unable to return folder permission for " + account + ": " + perm + ". " + e);
            }
        }
        return list;
    }

    /**
     * Lists invitations this account has sent, one entry per invitation with its folder and access
     * mode. The result is shaped {"ResultSet":{"Result":[...]}}, and an account with no sent
     * invitations yields an empty Result array.
     */
    public JSONObject getFolderInvitations(Account account) throws JSONException {
        InvitationDao invitationDao = DAOProvider.getInstance(getController()).getInvitationDAO();
        Collection<Invitation> invitations = invitationDao.findSentInvitations(account);
        JSONArray list = new JSONArray();
        for (Invitation invitation : invitations) {
            JSONObject jsonObject = new JSONObject();
            FolderPermission fp = invitation.getPermission();
            FolderInfo foInfo = fp.getFolder();
            jsonObject.put("folderID", foInfo.getId());
            jsonObject.put("folderName", foInfo.getLocalizedName());
            jsonObject.put("permission", fp.getMode().name());
            jsonObject.put("isInvitation", true);
            list.put(jsonObject);
        }
        return new JSONObject().put("ResultSet", new JSONObject().put("Result", list));
    }
}
