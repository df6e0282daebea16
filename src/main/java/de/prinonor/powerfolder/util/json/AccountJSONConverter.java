/*
 * Builds JSON views of an account for the web interface. The main view gathers profile fields,
 * counts, quotas, short folder and group previews, licensed device totals and the terms-of-service
 * state. Some fields depend on the viewing account: notes appear only for viewers who manage the
 * account, and storage paths only for admins. Two further methods list the account's folder
 * permissions, with storage statistics and locations, and its pending folder invitations. Both
 * mark each entry with isInvitation, so a client can merge the two lists.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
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
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.FolderInfoRenderer;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.compare.FolderInfoNameComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts an accounts details to JSON Object.
 * 
 */
public class AccountJSONConverter extends PFComponent {
    /**
     * Maximum number of entries in each folder or group preview. The matching Truncated flags tell
     * the client that more exist.
     */
    private static final int PREVIEW_CAP = 15;

    /**
     * Renders folder path names, with or without the owner, and answers whether a folder is in the
     * cloud.
     */
    private final FolderInfoRenderer renderer;
    private final FolderSettingsDAO foSettingsDAO;
    private final InvitationDAO invitationDAO;

    /**
     * The DAOs are fetched once here and reused by every write and listing call.
     */
    public AccountJSONConverter(Controller controller) {
        super(controller);
        renderer = new FolderInfoRenderer(getController());
        foSettingsDAO = DAOProvider.getInstance(getController()).getFolderSettingsDAO();
        invitationDAO = DAOProvider.getInstance(getController()).getInvitationDAO();
    }

    /**
     * Returns a JSON representation of an account, as the account of the current web request
     * sees it.
     */
    public JSONObject write(final AccountDetails accountDetails)
        throws JSONException {
        return write(accountDetails, AuthSupport.getCurrentAccount());
    }

    /**
     * Returns a JSON representation of an account.
     * 
     * @param accountDetails
     * @param viewer
     *            the account viewing the account details
     * @return
     * @throws JSONException
     */
    public JSONObject write(final AccountDetails accountDetails, Account viewer)
        throws JSONException {
        // A null details object is rejected before any field is read.
        Reject.ifNull(accountDetails, "Account Details");
        Account account = accountDetails.getAccount();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ID", account.getOID());
        jsonObject.put("username", account.getUsername());

        // Only the enabled state is written. When no token is set, the key is absent rather than
        // false.
        if (StringUtils.isNotBlank(account.getTwoFactorAuthenticationToken())) {
            jsonObject.put("twoFactorAuthenticationEnabled", true);
        }

        // Each date is optional and is written with its time zone only when present.
        if (null != account.getLastLoginDate()) {
            jsonObject.put("lastLogin",
                    Format.formatDateWithTimezone(account.getLastLoginDate()));
        }
        if (null != account.getRegisterDate()) {
            jsonObject.put("created",
                    Format.formatDateWithTimezone(account.getRegisterDate()));
        }
        if (null != account.getOSSubscription().getValidTill()) {
            jsonObject.put("validTill",
                    Format.formatDateWithTimezone(account.getOSSubscription()
                            .getValidTill()));
        }
        // An account counts as active once it has an activation date.
        jsonObject.put("isActive", account.getActivationDate() != null);
        // Private notes are shown only to a viewer who manages this account.
        if (ServerAccountService.managesAccount(viewer, account)) {
            jsonObject.put("notes", account.getNotes());
        }
        // The storage base path is exposed only to viewers holding the admin permission.
        if (includeSystemPaths(viewer)) {
            jsonObject.put("basePath", account.getBasePath());
        }

        String organizationOID = account.getOrganizationOID();
        if (organizationOID != null) {
            jsonObject.put("organizationID", organizationOID);
            // The name is added only when the organization still exists. A missing record leaves
            // just the ID.
            Organization organization = DAOProvider.getInstance(getController()).getOrganizationDAO().findByID(organizationOID);
            if (organization != null) {
                jsonObject.put("organizationName", organization.getName());
            }
        }
        jsonObject.put("displayName", account.getDisplayName());
        jsonObject.put("language", account.getLanguage());
        // Blank optional profile strings are left out entirely instead of being sent empty.
        if (StringUtils.isNotBlank(account.getTitle())) {
            jsonObject.put("title", account.getTitle());
        }
        if (StringUtils.isNotBlank(account.getFirstname())) {
            jsonObject.put("firstname", account.getFirstname());
        }
        if (StringUtils.isNotBlank(account.getSurname())) {
            jsonObject.put("surname", account.getSurname());
        }
        if (StringUtils.isNotBlank(account.getTelephone())) {
            jsonObject.put("telephone", account.getTelephone());
        }
        if (StringUtils.isNotBlank(account.getLdapDN())) {
            jsonObject.put("ldapDN", account.getLdapDN());
        }
        if (StringUtils.isNotBlank(account.getShibbolethPersistentID())) {
            jsonObject.put("shibbolethPersistentID",
                account.getShibbolethPersistentID());
        }
        // The emails array is written only when the account has at least one address.
        if (!account.getEmails().isEmpty()) {
            JSONArray jsonEmails = new JSONArray();
            for (String email : account.getEmails()) {
                jsonEmails.put(email);
            }
            jsonObject.put("emails", jsonEmails);
        }
        // org.json's put drops the key when the value is null, so unset custom fields simply do
        // not appear.
        jsonObject.put("custom1", account.getCustom1());
        jsonObject.put("custom2", account.getCustom2());
        jsonObject.put("custom3", account.getCustom3());

        // The check uses the raw string, while the embedded value is the parsed object from
        // getJSONObject.
        if (StringUtils.isNotBlank(account.getJSONData())) {
            jsonObject.put("jsonData", account.getJSONObject());
        }
        ServerInfo server = account.getServer();
        if (server != null) {
            jsonObject.put("serverID", server.getId());
            jsonObject.put("inFederation", server.isFederatedService());
        }
        // nFolder counts all folders the account can access, while nFolderOwner counts only those
        // charged to it.
        jsonObject.put("nFolder", account.getFolders().size());
        jsonObject.put("nInvitation", invitationDAO.countInvitations(account));
        jsonObject.put("nFolderOwner", account.getFoldersCharged().size());
        jsonObject.put("maxFolders", account.getMaxFolders());
        jsonObject.put("proUser", account.isProUser());
        jsonObject.put("spaceUsed",
                accountDetails.getSpaceUsed());
        jsonObject.put("spaceAllowed", account.getOSSubscription()
                .getStorageSize());
        jsonObject.put("spaceHistory", accountDetails.getArchiveSize());
        jsonObject.put("nGroups", account.getGroups().size());
        // This writes the same organization OID as above. With a null OID, put leaves the key
        // absent.
        jsonObject.put("organizationID", account.getOrganizationOID());
        // QuickView
        jsonObject.put("foldersPreview", collectFolderPreview(account));
        // The flag compares the full count to the cap. For example, 20 folders yield a 15-entry
        // preview and true.
        jsonObject.put("foldersPreviewTruncated", account.getFolders().size() > PREVIEW_CAP);
        jsonObject.put("groupsPreview", collectGroupPreview(account));
        jsonObject.put("groupsPreviewTruncated", account.getGroups().size() > PREVIEW_CAP);

        // Sums computer counts over valid PRO licenses only. For example, valid PRO keys for 3 and
        // 2 computers give 5, and an invalid or non-PRO key adds nothing.
        LicenseKeyStore licenseService = new LicenseKeyStore(getController());
        int devicesUsed = 0;
        for (LicenseKey key : licenseService.getLicenses(account)) {
            if (key.isValid() && key.getType().equals(LicenseKey.Type.PRO)) {
                devicesUsed += key.getncomputers();
            }
        }

        jsonObject.put("devicesUsed", devicesUsed);
        jsonObject.put("devicesAllowed", account.getAutoRenewDevices());

        // Agreement defaults to true when no terms version is configured. Otherwise the agreed
        // version must reach the configured one: for example, configured 3 and agreed 2 gives
        // false.
        boolean tosAgreed = true;
        if (ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController())) {
            tosAgreed = account.getAgreedToSVersion() >= ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(getController());
        }
        jsonObject.put("hasToSAgreed", tosAgreed);
        jsonObject.put("authType", account.getAuthType());
        if (StringUtils.isNotBlank(account.getETHAddress())) {
            jsonObject.put("ethAddress", account.getETHAddress());
        }
        // Avatar presence is looked up in the thumbnail cache by the account OID.
        jsonObject.put("hasAvatar",
                 ThumbnailCache.getInstance(getController())
                         .hasThumbnail(account.getOID()));
        // Per-file license details are included only when the internal-use feature is on.
        if (Feature.INTERNAL_USE.isEnabled()) {
            JSONArray jsonLicenses = new JSONArray();
            for (String licenseKeyFile : account.getLicenseKeyFiles()) {
                jsonLicenses.put(describeLicense(licenseService, licenseKeyFile));
            }
            jsonObject.put("licenses", jsonLicenses);
        }
        return jsonObject;
    }

    /**
     * Describes a license file as JSON object
     */
    private JSONObject describeLicense(LicenseKeyStore licenseService, String file) {
        JSONObject jsonLicense = new JSONObject();
        jsonLicense.put("file", file);
        LicenseKey key = null;
        // A runtime failure while loading is logged and treated like a missing key, so one bad
        // file does not abort the account view.
        try {
            key = licenseService.getLicenseKey(file);
        } catch (RuntimeException e) {
            logWarning(file + ": license file could not be read: " + e);
        }

        if (key == null) {
            jsonLicense.put("readable", false);
            return jsonLicense;
        }
        jsonLicense.put("readable", true);
        // A key without a type gets a null value here, which leaves type absent.
        jsonLicense.put("type", key.getType() != null ? key.getType().name() : null);
        jsonLicense.put("orderNumber", key.getOrderNumber());
        jsonLicense.put("valid", key.isValid());
        jsonLicense.put("expired", key.isExpired());
        jsonLicense.put("trial", key.isTrial());
        jsonLicense.put("daysLeft", key.getDaysLeft());
        jsonLicense.put("devices", key.getncomputers());
        // -1 marks a license with no user limit.
        jsonLicense.put("users", key.isUserLimited() ? key.getUserLimit() : -1);
        jsonLicense.put("gbSpace", key.getGbSpace());
        // The validity bounds are written as getTime() values and only when set.
        if (key.getValidFrom() != null) {
            jsonLicense.put("validFrom", key.getValidFrom().getTime());
        }
        if (key.getValidTo() != null) {
            jsonLicense.put("validTo", key.getValidTo().getTime());
        }
        return jsonLicense;
    }

    /**
     * Copies the account's folders and sorts them case-insensitively by display path. A null path
     * sorts as the empty string, so it comes first. Only the first PREVIEW_CAP folders are
     * emitted, each with the access mode the account holds.
     */
    private JSONArray collectFolderPreview(Account account) throws JSONException {
        List<FolderInfo> folderList = new ArrayList<>(account.getFolders());
        folderList.sort(Comparator.comparing(
                f -> f.getDisplayPath() == null ? "" : f.getDisplayPath(),
                String.CASE_INSENSITIVE_ORDER
        ));

        JSONArray folderListJSON = new JSONArray();
        for (int i = 0; i < folderList.size() && i < PREVIEW_CAP; i++) {
            FolderInfo foInfo = folderList.get(i);
            JSONObject folderJSON = new JSONObject();
            folderJSON.put("folderName", foInfo.getDisplayPath());
            folderJSON.put("permission", account.getAllowedAccess(foInfo).name());
            folderListJSON.put(folderJSON);
        }
        return folderListJSON;
    }

    /**
     * Sorts groups case-insensitively by display name, treating null as empty. It emits at most
     * PREVIEW_CAP groups, each flagged with whether the account administers it.
     */
    private JSONArray collectGroupPreview(Account account) throws JSONException {
        List<Group> groupList = new ArrayList<>(account.getGroups());

        groupList.sort(Comparator.comparing(
                g -> g.getDisplayName() == null ? "" : g.getDisplayName(),
                String.CASE_INSENSITIVE_ORDER
        ));

        JSONArray groupListJSON = new JSONArray();
        for (int i = 0; i < groupList.size() && i < PREVIEW_CAP; i++) {
            Group group = groupList.get(i);
            JSONObject groupJSON = new JSONObject();
            groupJSON.put("name", group.getDisplayName());
            groupJSON.put("isGroupAdmin", account.hasPermission(new GroupAdminPermission(group)));
            groupListJSON.put(groupJSON);
        }
        return groupListJSON;
    }

    /**
     * A null viewer never sees system paths.
     */
    private static boolean includeSystemPaths(Account viewer) {
        return viewer != null && viewer.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Return a JSON list of permissions for this account. The account is checked
     * for folder permissions.
     *
     * @param account account
     * @param viewer the viewing account
     * @return
     * @throws JSONException
     */
    public JSONArray getFolderPermissions(Account account, Account viewer)
        throws JSONException
    {
        // Computed once, before the loop, because it depends only on the viewer.
        boolean canViewSystemPaths = includeSystemPaths(viewer);
        Reject.ifNull(account, "Account must not be null");
        Map<FolderInfo, FolderStatisticInfo> cloudStatInfos;
        try {
            FolderService foService = ServiceRegistry
                .getService(getController(), FolderService.class);
            cloudStatInfos = foService.getCloudStatisticInfo(account
                .getFolders());
        } catch (Exception e) {
            // Ignore, log only for development
            logFine("Unable to retrieve stats for folders: "
                + account.getFolders() + ". " + e);
            cloudStatInfos = null;
        }

        // Order alphabetically
        TreeSet<FolderPermission> foInfos = new TreeSet<>(
                Comparator.comparing(FolderPermission::getFolder,
                        FolderInfoNameComparator.INSTANCE)
        );
        for (Permission permission : account.getPermissions()) {
            if (!(permission instanceof FolderPermission)) {
                continue;
            }
            foInfos.add((FolderPermission) permission);
        }

        // Convert to JSON
        JSONArray perms = new JSONArray();
        for (FolderPermission permission : foInfos) {
            // Each entry is built inside its own try, so a failure on one folder is logged and
            // skipped while the rest of the list is still returned.
            try {
                FolderInfo folder = permission.getFolder();
                JSONObject jsonObject = new JSONObject();

                // Hide other user name
                boolean showOwner = account != null
                        && ConfigurationServerEntry.WEB_FOLDER_OWNER_VISIBLE
                        .getValueBoolean(getController())
                        && (account.hasPermission(AdminPermission.INSTANCE)
                            || !account.hasOwnerPermission(folder));

                jsonObject.put("folderID", folder.id);
                jsonObject.put("folderName", renderer
                    .pathName(folder, showOwner));
                jsonObject.put("permission", permission.getMode().name());
                // Figure out if folder is pushed to a member account
                jsonObject.put("membersAccount", DAOProvider
                    .getInstance(getController()).getAccountDAO().countWithFolderPermission(folder));

                Account owner = DAOProvider.getInstance(getController())
                        .getAccountDAO().findFolderOwner(folder);
                if (owner != null) {
                    jsonObject.put("ownerOid", owner.getOID());
                }

                FolderStatisticInfo cloudStatInfo = cloudStatInfos != null
                    ? cloudStatInfos.get(folder)
                    : null;

                // Statistics are read for the node serving the account. That is the cluster node
                // when the account's server is a cluster server, and this controller's own member
                // otherwise.
                MemberInfo localMI = account.getServer() != null
                        && account.getServer().isClusterServer()
                      ? account.getServer().getNode()
                      : getController().getMySelf().getInfo();
                if (cloudStatInfo != null) {
                    // Per-member figures are written only when the statistics include that member.
                    // A negative sync percentage is left out.
                    if (cloudStatInfo.getSizesInSync().containsKey(localMI)) {
                        jsonObject.put("folderSize", cloudStatInfo
                                .getSizesInSync().get(localMI));
                        jsonObject.put("folderFiles", cloudStatInfo
                                .getFilesCountInSync().get(localMI));
                        double perc = cloudStatInfo
                                .getSyncPercentage(localMI);
                        if (perc >= 0) {
                            jsonObject.put("folderSync", perc);
                        }
                    }
                }
                boolean inCloud = renderer.inCloud(folder);
                jsonObject.put("inCloud", inCloud);
                // A cloud folder links to its hosting server when one is recorded. Otherwise it
                // links to this instance's web interface.
                if (inCloud) {
                    String resourceURL;
                    ServerInfo cloud = foSettingsDAO.findHoster(folder.getId());
                    if (cloud != null) {
                        resourceURL = cloud.getURL(folder);
                    } else {
                        resourceURL = WebInterfaceJetty.getURL(
                                getController(), folder);
                    }
                    jsonObject.put("resourceURL", resourceURL);
                }
                jsonObject.put("isFederated", foSettingsDAO.isFederated(folder));
                // A mounted folder supplies its physical path and archive version count directly.
                // The settings fallback below applies only when the folder is not mounted and
                // dynamic mounting is enabled.
                Folder fo = folder.getFolder(getController());
                if (fo != null) {
                    if (canViewSystemPaths) {
                        jsonObject.put("basePath", fo.getPhysicalDir().toAbsolutePath());
                        jsonObject.put("path", fo.getPhysicalDir().toAbsolutePath());
                    }
                    jsonObject.put("versions", fo.getFileArchiver().getVersionsPerFile());
                } else if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                    // read from stored folder settings instead (folder is not mounted)
                    FolderSettings settings = foSettingsDAO.findByID(folder.getId());
                    // Paths are shown only to admin viewers, and only when stored settings exist
                    // and include a path.
                    if (canViewSystemPaths && settings != null && settings.getStoragePathAsString() != null) {
                        jsonObject.put("basePath", settings.getStoragePathAsString());
                        jsonObject.put("path", settings.getStoragePathAsString());
                    }

                    if (settings != null) {
                        jsonObject.put("versions", settings.getArchiveVersions());
                        jsonObject.put("isBlocked", settings.isBlocked());
                    }
                }
                // Whole-folder totals, as opposed to the per-member in-sync figures above.
                if (cloudStatInfo != null) {
                    jsonObject.put("size", cloudStatInfo.getTotalSize());
                    jsonObject.put("files", cloudStatInfo.getTotalFilesCount());
                }
                // Marks the entry as a granted permission, in contrast to the entries from
                // getFolderInvitations.
                jsonObject.put("isInvitation", false);
                perms.put(jsonObject);
            } catch (RuntimeException e) {
                logSevere("Unable to return folder permission for " + account
                    + ": " + permission + ". " + e);
            }
        }
        return perms;
    }

    /**
     * Return list of invitation as 'here are your permissions'
     *
     * @param account
     *            The account
     * @return
     * @throws JSONException
     */
    public JSONObject getFolderInvitations(Account account) throws JSONException {
        Collection<Invitation> invites = DAOProvider.getInstance(getController())
                .getInvitationDAO().getInvitationsFor(account);
        JSONArray results = new JSONArray();
        for (Invitation invite : invites) {
            JSONObject folderJson = new JSONObject();
            FolderPermission permission = invite.getPermission();
            FolderInfo fInfo = permission.getFolder();
            folderJson.put("folderID", fInfo.getId());
            // Uses the folder's localized name rather than the renderer's path name used for
            // granted permissions.
            folderJson.put("folderName", fInfo.getLocalizedName());
            folderJson.put("permission", permission.getMode().name());
            folderJson.put("isInvitation", true);
            results.put(folderJson);
        }
        return new JSONObject()
            .put("ResultSet", new JSONObject()
                .put("Result", results));
    }
}
