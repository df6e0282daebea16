/*
 * Returns the folders visible to the logged-in account as a JSON "ResultSet". Candidates come from
 * up to four sources: an admin-scope DAO search, the account's own folders, archived folders in
 * deleted-only mode, and the server folder for admins. They are gathered into one ID-ordered set,
 * so a folder found twice is kept once. That set is narrowed by the query text and the "filter"
 * parameter, has sub-folders pruned when their top folder is present, and is re-sorted by name
 * before paging. The response carries configuration flags, federated server URLs, paging data, and
 * the entries written by FolderJSONConverter, plus archive metadata when listing deleted contents.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.archive.FolderArchive;
import de.prinonor.powerfolder.server.dao.FolderSettingsDao;
import de.prinonor.powerfolder.server.helpers.Paginator;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.compare.FolderInfoIdComparator;
import de.prinonor.powerfolder.util.compare.FolderInfoNameComparator;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class GetAllAction extends AbstractAPIAction {
    /**
     * Looked up once in the constructor and used only for the admin-scope search.
     */
    private final FolderSettingsDao fsDAO;

    /**
     * Values accepted by the "filter" parameter. A null filter skips filtering, and any other
     * unknown value keeps every folder.
     */
    private static final String MY_SHARED = "myShared";

    private static final String OWNED_BY_ME = "ownedByMe";

    private static final String SHARED_TO_ME = "sharedToMe";

    private static final String INVITATIONS = "invitations";

    public GetAllAction(Controller controller) {
        super(controller);
        this.fsDAO = getDAOProvider().getFolderSettingsDAO();
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Only logged-in users may list folders
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();

        // The ID comparator decides equality here, so a folder returned by both the DAO search and
        // the account's own list appears once.
        Set<FolderInfo> folders = new TreeSet<>(FolderInfoIdComparator.INSTANCE);

        Boolean serverAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        Boolean orgAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());

        String query = request.getParameter("query");
        String filter = request.getParameter("filter");
        // Only "true" in any letter case turns this on, so an absent or other value lists folders
        // normally.
        boolean deletedOnly = "true".equalsIgnoreCase(request.getParameter("deletedOnly"));

        // The wide search runs for server admins only when server-admin folder access is
        // configured, and for organization admins only when org-admin folder access is configured.
        if ((account.hasPermission(AdminPermission.INSTANCE) && serverAdminFolderAccess)
                || (account.isAdminOfAnyOrganization() && orgAdminFolderAccess)) {
            FolderSettingsFilterModel model;
            if (StringUtils.isNotBlank(query)) {
                // With a query the DAO pre-filters by keyword, and the text filter further down is
                // still applied to every source.
                model = FolderSettingsFilterModel.byKeyword(query, 0);
            } else {
                model = FolderSettingsFilterModel.all(0);
            }

            // An organization admin without server admin rights is limited to their member
            // organization and the organizations they administer.
            if (!account.hasPermission(AdminPermission.INSTANCE)
                    && account.isAdminOfAnyOrganization()) {
                // Check organisation permissions
                if (account.isMemberOfOrganization()) {
                    model.setMemberOfOrganizationOID(
                            account.getOrganizationOID());
                }

                for (Permission permission : account.getPermissions()) {
                    if (permission instanceof OrganizationAdminPermission) {
                        OrganizationAdminPermission organizationAdminPermission
                                = (OrganizationAdminPermission) permission;
                        model.addAdminOfOrganizationOIDs(
                                organizationAdminPermission.getOrganizationOID());
                    }

                    if (model.getAdminOfOrganizationOIDs() == null) {
                        model.addAdminOfOrganizationOIDs("");
                    }
                }
            }

            for (FolderSettings foSettings : fsDAO.findByFilter(model)) {
                FolderInfo folder = foSettings.getFolder();
                // Every search result is still checked against the account's read permission. In
                // deleted-only mode, a folder also needs the folder service to report deleted
                // contents.
                if (account.hasReadPermissions(folder)) {
                    if (deletedOnly) {
                        if (getFolderService(folder).hasDeletedContents(folder)) {
                            folders.add(folder);
                        }
                    } else
                        folders.add(folder);
                }
            }
        }

        // Only include the account's own folders if permissions aren't strict or the subscription is valid
        if (!ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController())
                || account.getOSSubscription().isValid()) {
            // In deleted-only mode, an own folder is kept only with read-write permission and
            // deleted contents. Otherwise every own folder is added.
            if (deletedOnly) {
                for (FolderInfo info : account.getFolders()) {
                    if (account.hasPermission(FolderPermission.readWrite(info)) && getFolderService(info).hasDeletedContents(info)) {
                        folders.add(info);
                    }
                }
            } else
                folders.addAll(account.getFolders());
        }

        // System archive folders: when deletedOnly=true and user/admin has access, include archived folders
        Set<FolderInfo> archivedFolders = new java.util.HashSet<>();
        // Stays empty unless the archive branch below runs, and buildSystemArchiveMetadata reads
        // archive locations from it.
        Map<FolderInfo, Path> archivePaths = new HashMap<>();
        boolean serverAdminAccess = account.hasPermission(AdminPermission.INSTANCE)
                && serverAdminFolderAccess;
        boolean restoreUsersEnabled = ConfigurationServerEntry
                .WEB_RESTORE_FOLDER_USERS_ENABLED.getValueBoolean(getController());
        // Server admins with folder access see every archive. Other accounts see only their own
        // archives, and only when user restore is enabled.
        if (deletedOnly && (serverAdminAccess || restoreUsersEnabled)) {
            FolderArchive folderArchive = de.prinonor.powerfolder.server.migration
                    .FolderMounts.getInstance(getController()).getArchive();
            archivePaths = serverAdminAccess
                    ? folderArchive.listAllArchives(query)
                    : folderArchive.listUserArchives(account, query);
            // The key set is a view of archivePaths, so both always describe the same archived
            // folders.
            archivedFolders = archivePaths.keySet();
            folders.addAll(archivedFolders);
        }

        // Admins always see the server's own folder
        if (account.hasPermission(AdminPermission.INSTANCE) && !folders.contains(getDAOProvider().getServer().getServerFolder().getInfo())) {
            // Added before the text filter, so a query that does not match the server folder still
            // removes it.
            folders.add(getDAOProvider().getServer().getServerFolder().getInfo());
        }

        if (StringUtils.isNotBlank(query)) {
            // Name matching ignores case, but ID matching does not. With query "docs", a folder
            // named "Team Docs" stays, while an ID containing "DOCS" alone does not match.
            folders.removeIf(folderInfo -> !folderInfo.getName().toLowerCase().contains(query.toLowerCase()) &&
                    !folderInfo.getId().contains(query));
        }

        // May return an unordered set, which is why the name re-sort below must come after it.
        folders = filterFoldersForDisplay(account, folders, filter);

        // Remove redundant sub-folders
        folders = removeRedundantSubFolders(folders);
        // Paging slices the set in this name order.
        folders = resortFolderByName(folders);

        logAPI("FoldersAPI#getAll - called by [Account: %s @ %s], Query : %s", account.getDisplayName(), request.getRemoteAddr(), query);

        try {
            // Opens the outer object and the ResultSet object, which are closed in the same order
            // at the end of the try block.
            JSONWriter json = new JSONWriter(response.getWriter()).object().key("ResultSet").object();

            boolean strictSecurity = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController());
            // Dots in the configuration key become underscores in the JSON key, so "a.b.c" is
            // written as "a_b_c".
            json.key(ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getConfigKey().replace(".", "_")).value(strictSecurity);

            boolean inviteEnabled = ConfigurationEntry.SERVER_INVITE_ENABLED.getValueBoolean(getController());
            json.key(ConfigurationEntry.SERVER_INVITE_ENABLED.getConfigKey().replace(".", "_")).value(inviteEnabled);

            boolean federationEnabled = ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController());

            if (federationEnabled) {
                Collection<ServerInfo> servers = getDAOProvider().getServerInfoDAO().findAllServers();

                // "fedServices" appears only with federation enabled and at least one known
                // server. Blank URLs are skipped, so the array can still be empty.
                if (!servers.isEmpty()) {
                    json.key("fedServices");
                    json.array();

                    for (ServerInfo server : servers) {
                        if (StringUtils.isNotBlank(server.getWebUrl())) {
                            json.value(server.getWebUrl());
                        }
                    }
                    json.endArray();
                }
            }

            Paginator<FolderInfo> pageFolder = new Paginator<>(folders);

            // Without a "page" parameter, a page size of Integer.MAX_VALUE puts every folder on
            // one page.
            if (request.getParameterMap().containsKey("page")) {
                String page = request.getParameter("page");
                String size = request.getParameter("size");

                pageFolder.setPageAndSize(page, size);
            } else {
                pageFolder.setPageSize(Integer.MAX_VALUE);
            }

            json.key("Pageable").value(pageFolder.toJSON());
            json.key("Result");

            // Sub-folders are requested only for the unfiltered, sharedToMe and invitations
            // listings.
            boolean includeSubFolders = Objects.isNull(filter) ||
                    SHARED_TO_ME.equals(filter) ||
                    INVITATIONS.equals(filter);

            // Don't include SubFolders on other pages than the first one
            if (includeSubFolders && pageFolder.getCurrentPage() > 1) {
                // Keeps sub-folder entries off every page but the first.
                includeSubFolders = false;
            }

            // Mark system archive folders for the converter
            Map<FolderInfo, Map<String, Object>> systemArchiveMetadata = null;
            // Without archived folders, the converter receives null metadata.
            if (deletedOnly && !archivedFolders.isEmpty()) {
                systemArchiveMetadata = buildSystemArchiveMetadata(
                        pageFolder.getItemsOnPage(), archivedFolders, archivePaths);
            }

            FolderJSONConverter folderConverter = new FolderJSONConverter(getController());
            folderConverter.write(json, pageFolder.getItemsOnPage(), account,
                    includeSubFolders, systemArchiveMetadata);

            json.endObject();
            json.endObject();

            // Commits the buffered JSON to the client.
            response.flushBuffer();
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, StatusCode.INTERNAL_SERVER_ERROR.getCode(), "api.server_error");
        }
    }

    /**
     * A null filter returns the input set unchanged. The invitations filter always yields an empty
     * set. Every other value streams the set through a predicate into a new set.
     */
    private Set<FolderInfo> filterFoldersForDisplay(Account account, Set<FolderInfo> folders, String filter) {
        if (filter != null) {
            Predicate<FolderInfo> folderFilter;

            Predicate<FolderInfo> ownerFilter = folderInfo -> account.hasOwnerPermission(folderInfo);
            switch (filter) {
                case OWNED_BY_ME:
                    folderFilter = ownerFilter;
                    break;
                // A folder counts as shared when the account owns it and either another owner
                // exists or at least one file link points at it. For example, a sole owner with no
                // links is excluded, while a sole owner with one link is kept.
                case MY_SHARED:
                    // Check if the owner has shared the folder
                    folderFilter = folderInfo -> {
                        if (!account.hasOwnerPermission(folderInfo)) {
                            return false;
                        }
                        // Check if the folder is shared with someone
                        if (getDAOProvider().getAccountDAO().countOwners(folderInfo) > 1) {
                            return true;
                        }
                        // Check if the folder is shared via a link
                        Collection<?> links = getDAOProvider().getFileLinkDAO().findLinks(folderInfo);
                        if (links != null && !links.isEmpty()) {
                            return true;
                        }

                        return false;
                    };
                    break;
                case SHARED_TO_ME:
                    // Keeps only folders the account does not own.
                    folderFilter = ownerFilter.negate();
                    break;
                case INVITATIONS:
                    // This listing adds no invitation entries, so the invitations view returns
                    // nothing.
                    return new HashSet<>();
                default:
                    // Include all
                    folderFilter = (folderInfo) -> true;
                    break;
            }
            folders = folders.stream().filter(folderFilter).collect(Collectors.toSet());
        }
        return folders;
    }

    /**
     * Change TreeSet to be sorted by Name
     */
    private Set<FolderInfo> resortFolderByName(Set<FolderInfo> folders) {
        // The name comparator orders folders with equal names by ID, so each of them is kept.
        Set<FolderInfo> sortedModel = new TreeSet<>(FolderInfoNameComparator.INSTANCE);
        sortedModel.addAll(folders);
        return sortedModel;
    }

    /**
     * Builds metadata for system archive folders on the current page,
     * to be passed to FolderJSONConverter for inclusion in JSON output.
     */
    private Map<FolderInfo, Map<String, Object>> buildSystemArchiveMetadata(
            List<FolderInfo> pageItems, Set<FolderInfo> archivedFolders,
            Map<FolderInfo, Path> archivePaths) {
        // Covers only folders on the current page. Each archived one gets systemArchive true, plus
        // archivePath and ownerAccountId when they are known.
        Map<FolderInfo, Map<String, Object>> metadata = new HashMap<>();
        for (FolderInfo folder : pageItems) {
            if (archivedFolders.contains(folder)) {
                Map<String, Object> flags = new HashMap<>();
                flags.put("systemArchive", true);
                Path archivePath = archivePaths.get(folder);
                if (archivePath != null) {
                    flags.put("archivePath", archivePath.toString());
                    String ownerAccountOid = resolveOwnerFromArchivePath(archivePath);
                    if (ownerAccountOid != null) {
                        flags.put("ownerAccountId", ownerAccountOid);
                    }
                }
                metadata.put(folder, flags);
            }
        }
        return metadata;
    }

    /**
     * Resolves the owner account OID from an archive path, or null if no account matches.
     * If the parent directory is named "archive", the account is looked up two levels further up.
     */
    private String resolveOwnerFromArchivePath(Path archivePath) {
        if (archivePath == null) {
            return null;
        }
        Path parent = archivePath.getParent();
        if (parent == null) {
            return null;
        }
        // For ".../acc1/f" the name looked up is "acc1". For ".../acc1/y/archive/f" the parent is
        // "archive", its parent is ".../acc1/y", and the lookup again uses "acc1".
        String parentName = parent.getFileName().toString();
        if ("archive".equals(parentName)) {
            Path grandparent = parent.getParent();
            if (grandparent != null && grandparent.getParent() != null) {
                parentName = grandparent.getParent().getFileName().toString();
            } else {
                return null;
            }
        }
        // The directory name is used as an account ID, and the found account's OID is returned.
        Account account = getDAOProvider().getAccountDAO().findByID(parentName);
        return account != null ? account.getOID() : null;
    }

    /**
     * If one of the folders is really a sub-folder, of another folder, exclude it from the list.
     */
    private Set<FolderInfo> removeRedundantSubFolders(Set<FolderInfo> folders) {
        // Changes the passed set in place. With top folder T and its sub-folder S both present, S
        // is dropped, while S listed without T stays.
        folders.removeIf(folderInfo -> folderInfo.isSubFolder() && folders.contains(folderInfo.getTopFolder()));
        return folders;
    }
}
