/*
 * Serves the folder listing for a logged-in account. execute reads the query, filter and
 * deletedOnly parameters and collects folders from GlobalFileSearch. It narrows them with
 * filterFoldersForDisplay, collapses sub folders with normalizeSubFolderEntries, sorts them by
 * name, then fetches recent files or search hits. Top folders, sub folders, directories and files
 * go into one list, which is paged and written as a JSON ResultSet together with flags,
 * configuration values and federated service URLs. The "available" filter goes to executeAvailable
 * instead, and deleted listings add archive metadata built by buildSystemArchiveMetadata and
 * resolveOwnerFromArchivePath.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.InterruptedSubFolderIndex;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.compare.FolderInfoNameComparator;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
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

/**
 * API Action to list the folders and files visible to the caller
 *
 */
public class GetAllAction extends AbstractAPIAction {
    /**
     * Values of the "filter" request parameter. filterFoldersForDisplay matches them by equals,
     * and any value it does not handle (such as filesOnly, foldersOnly, directoriesOnly or
     * recentFiles) keeps every folder; execute then decides which kinds of entries to emit.
     */
    private static final String OWNED_BY_ME = "ownedByMe";
    private static final String MY_SHARED = "myShared";
    private static final String SHARED_TO_ME = "sharedToMe";
    private static final String WITHOUT_MEMBERS = "withoutMembers";
    private static final String MAINTENANCE = "maintenance";
    private static final String INVITATIONS = "invitations";
    private static final String FILES_ONLY = "filesOnly";
    private static final String FOLDERS_ONLY = "foldersOnly";
    private static final String DIRECTORIES_ONLY = "directoriesOnly";
    private static final String RECENT_FILES = "recentFiles";
    /**
     * Filter listing the moderated folders the caller may request to join.
     */
    private static final String AVAILABLE = "available";

    /**
     * Maximum number of files returned in the recent files view.
     */
    private static final int RECENT_FILES_LIMIT = 100;

    /**
     * Fetched once in the constructor and reused for page statistics and for the moderated folder
     * lookup in executeAvailable.
     */
    private final FolderSettingsDAO fsDAO;

    public GetAllAction(Controller controller) {
        super(controller);
        this.fsDAO = getDAOProvider().getFolderSettingsDAO();
    }

    /**
     * Check access
     *
     * @return TRUE if logged in
     */
    @Override
    public boolean checkPermissions(HttpServletRequest req,
                                    HttpServletResponse resp) throws IOException {
        // Only the login state is checked here; which folders the caller sees is decided later by
        // the search and the display filters.
        return isLoggedIn();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, JSONException {
        // Returns without writing a response body when the caller is not logged in.
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account acc = getAccount();
        // Both switches are passed to searchFolders, which uses them to widen the folder search
        // for server and organization admins.
        Boolean serverAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                .getValueBoolean(getController());
        Boolean orgAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                .getValueBoolean(getController());
        String query = req.getParameter("query");
        String folder_filter = req.getParameter("filter");
        // Only the literal "true", in any letter case, enables deleted mode; an absent parameter
        // counts as false.
        final boolean deletedOnly = "true".equalsIgnoreCase(req
                .getParameter("deletedOnly"));

        // The available filter is answered entirely by executeAvailable and skips the search,
        // paging and archive handling below.
        if (AVAILABLE.equals(folder_filter)) {
            executeAvailable(req, resp, acc, query);
            return;
        }

        GlobalFileSearch gfs = new GlobalFileSearch(getController());
        // Empty defaults, so that outside an allowed deleted listing searchFolders receives no
        // archive folders and later checks find no archives.
        Set<FolderInfo> systemArchiveFolders = new java.util.HashSet<>();
        java.util.Map<FolderInfo, java.nio.file.Path> archivePaths = new HashMap<>();
        // The admin view needs both the admin permission and the server switch that grants admins
        // folder access.
        final boolean adminView = acc.hasPermission(AdminPermission.INSTANCE)
                && serverAdminFolderAccess;
        final boolean restoreUsersEnabled = ConfigurationServerEntry.WEB_RESTORE_FOLDER_USERS_ENABLED
                .getValueBoolean(getController());
        // Archives are searched only for a deleted listing by an admin with folder access, or when
        // restoring is enabled for users. Admins search every archive, other callers only their
        // own account's archives, both narrowed by the free text of the query.
        if (deletedOnly && (adminView || restoreUsersEnabled)) {
            final FolderArchiveService am = Server.getInstance(
                    getController()).getFolderArchiveService();
            final String freeText = GlobalFileSearch.freeText(query);
            archivePaths = adminView ? am.findAllArchives(freeText) :
                    am.findArchivesOfAccount(acc, freeText);
            // The key set is a view of archivePaths, so the archive folder set and the path map
            // always hold the same folders.
            systemArchiveFolders = archivePaths.keySet();
        }
        // Folders
        Set<FolderInfo> folders = resortFolderByName(normalizeSubFolderEntries(
                acc, filterFoldersForDisplay(acc, gfs.searchFolders(acc, query,
                        serverAdminFolderAccess, orgAdminFolderAccess, deletedOnly, systemArchiveFolders),
                        folder_filter),
                StringUtils.isNotBlank(query)));
        // A file search runs only for a non-blank query outside deleted mode.
        final boolean autocompleteSearch = StringUtils.isNotBlank(query) && !deletedOnly;
        final int minLen = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH
                .getValueInt(getController());
        final boolean recentOnly = RECENT_FILES.equals(folder_filter)
                && !deletedOnly;
        // A minimum of zero or less turns the threshold off. For example, with minLen 3 the query
        // " ab " trims to "ab", length 2, so no file search runs and files stays empty.
        final boolean queryLongEnough = minLen <= 0
                || (query != null && query.trim().length() >= minLen);

        // Files: the recent files, or a search once the query is long enough.
        final List<FileInfo> files;
        // The recent files view takes precedence over a query search; when neither applies, no
        // files are listed.
        if (recentOnly) {
            files = gfs.recentFiles(acc, RECENT_FILES_LIMIT);
        } else if (autocompleteSearch && queryLongEnough) {
            files = gfs.search(acc, query, req);
        } else {
            files = Collections.emptyList();
        }

        // The three flags are computed over the whole result before paging, so they describe every
        // hit and not just the current page. Sub folders count as directories as well.
        boolean hasTopFolders = folders.stream().anyMatch(FolderInfo::isTopFolder);
        boolean hasDirectories = folders.stream().anyMatch(FolderInfo::isSubFolder) ||
                files.stream().anyMatch(FileInfo::isDiretory);
        boolean hasFiles = files.stream().anyMatch(f -> !f.isDiretory());

        logAPI("FoldersAPI#getAll - called by [Account: %s @ %s], Query : %s",
                acc.getDisplayName(), req.getRemoteAddr(), query);

        try {
            // Opens the outer object and the "ResultSet" object; the two endObject calls after the
            // Result array close them in reverse order.
            JSONWriter w = new JSONWriter(resp.getWriter()).object()
                    .key("ResultSet").object();

            w.key("hasTopFolders").value(hasTopFolders);
            w.key("hasDirectories").value(hasDirectories);
            w.key("hasFiles").value(hasFiles);

            final boolean strictPermissions = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getValueBoolean(getController());
            // The configuration key is used as the JSON key with its dots replaced by underscores;
            // for example "a.b.c" becomes "a_b_c".
            w.key(ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getConfigKey().replace(".", "_")).value(strictPermissions);

            final boolean simpleMode = ConfigurationEntry.SERVER_INVITE_ENABLED
                    .getValueBoolean(getController());
            w.key(ConfigurationEntry.SERVER_INVITE_ENABLED
                    .getConfigKey().replace(".", "_")).value(simpleMode);

            final boolean federationEnabled = ConfigurationEntry.SERVER_FEDERATION_ENABLED
                    .getValueBoolean(getController());
            // The fedServices key is written only when federation is on and at least one federated
            // service exists. Services with a blank web URL are skipped, so the array can still
            // come out empty.
            if (federationEnabled) {
                Collection<ServerInfo> fedService = getDAOProvider()
                        .getServerInfoDAO().getFederatedServices();
                if (!fedService.isEmpty()) {
                    w.key("fedServices");
                    w.array();

                    for (ServerInfo service : fedService) {
                        if (StringUtils.isNotBlank(service.getWebUrl())) {
                            w.value(service.getWebUrl());
                        }
                    }
                    w.endArray();
                }
            }

            // Holds FolderInfo and FileInfo objects mixed together. The order in which they are
            // appended is the display order: top folders, sub folders, directories, then files.
            ArrayList<Object> combined = new ArrayList<>();

            // Tracing the conditions below: foldersOnly yields top folders only; directoriesOnly
            // yields sub folders and directory entries; filesOnly yields non-directory files only;
            // recentFiles yields just the recent directories and files.
            final boolean fOnly = FOLDERS_ONLY.equals(folder_filter);
            final boolean dOnly = DIRECTORIES_ONLY.equals(folder_filter);
            final boolean ffOnly = FILES_ONLY.equals(folder_filter);
            // Folder display follows the shared search order.
            final Comparator<FolderInfo> order = GlobalFileSearch.folderOrder(
                    FileInfoCriteriaFactory.global(query));

            if (!ffOnly && !recentOnly && !dOnly) {
                folders.stream().filter(FolderInfo::isTopFolder).sorted(order)
                        .forEach(combined::add);
            }

            if (!ffOnly && !recentOnly && !fOnly) {
                folders.stream().filter(FolderInfo::isSubFolder).sorted(order)
                        .forEach(combined::add);
            }

            if (!fOnly) {
                if (!ffOnly) {
                    files.stream().filter(FileInfo::isDiretory).forEach(combined::add);
                }
                if (!dOnly) {
                    files.stream().filter(f -> !f.isDiretory()).forEach(combined::add);
                }
            }

            // The whole combined list is paged, so one page can hold folders and files together.
            Pageable<Object> resultSet =
                    new Pageable<>(combined);

            // Without a page parameter, a page size of Integer.MAX_VALUE puts every entry on a
            // single page. With one, the size parameter is read as well, even if absent.
            if (req.getParameterMap().containsKey("page")) {
                resultSet.initFromRequest(req.getParameter("page"), req.getParameter("size"));
            } else {
                resultSet.setPageSize(Integer.MAX_VALUE);
            }
            w.key("Pageable").value(resultSet.toJSON());

            // Invitations appear only with no filter, sharedToMe or invitations. The checks below
            // also turn them off on every page after the first and whenever a non-blank query is
            // given.
            boolean showInvitations = (Objects.isNull(folder_filter)
                    || SHARED_TO_ME.equals(folder_filter) || INVITATIONS.equals(folder_filter));

            if (showInvitations && resultSet.getPage() > 1) {
                showInvitations = false;
            }
            if (StringUtils.isNotBlank(query)) {
                showInvitations = false;
            }

            // Only the folders on the current page feed statistics, converter prefetch and archive
            // metadata, so their cost follows page size rather than result size.
            final List<Object> rItems = resultSet.getListForCurrentPage();
            final List<FolderInfo> pageFolders = new ArrayList<>();
            for (Object item : rItems) {
                if (item instanceof FolderInfo) {
                    pageFolders.add((FolderInfo) item);
                }
            }
            // Outside deleted mode, or without any archives, this is an empty map, so
            // systemMeta.get returns null for every folder.
            final java.util.Map<FolderInfo, java.util.Map<String, Object>> systemMeta = deletedOnly && !systemArchiveFolders.isEmpty()
                    ? buildSystemArchiveMetadata(pageFolders, systemArchiveFolders, archivePaths)
                    : new HashMap<>();

            // One statistics read and one converter prefetch for the whole
            // page.
            final FolderJSONConverter folderConverter = new FolderJSONConverter(getController());
            final FileInfoJSONConverter fileConverter =
                    new FileInfoJSONConverter(getController());
            // One statistics read covers every folder on the page; the raw map is handed to
            // writeSingle unchanged.
            final Map statistics =
                    fsDAO.getStatisticInfo(pageFolders);
            folderConverter.prefetchFor(pageFolders);

            w.key("Result").array();

            // Invitations go at the start of the Result array, ahead of the paged items. With the
            // invitations filter the folder set is empty, so without a query they are the only
            // entries.
            if (showInvitations) {
                folderConverter.writeInvitations(w, acc);
            }

            // Items are written in combined order. Anything that is neither a FolderInfo nor a
            // FileInfo is skipped.
            for (Object item : rItems) {
                if (item instanceof FolderInfo) {
                    final FolderInfo folder = (FolderInfo) item;
                    folderConverter.writeSingle(w, folder, acc, statistics,
                            systemMeta.get(folder));
                } else if (item instanceof FileInfo) {
                    fileConverter.write(w, (FileInfo) item, acc);
                }
            }
            w.endArray();

            w.endObject();
            w.endObject();
            // Commits the response once both objects are closed.
            resp.flushBuffer();
        } catch (JSONException e) {
            // A JSON failure is answered with the internal server error status and the message key
            // "api.server_error".
            sendMessageWithStatus(req, resp,
                    StatusCode.INTERNAL_SERVER_ERROR.getCode(),
                    "api.server_error");
        }
    }

    /**
     * Folder source of the join-request dialog ({@link #AVAILABLE}): the
     * moderated top folders the caller does not hold yet, each marked as
     * available and with the state of an open join request, if any.
     */
    private void executeAvailable(HttpServletRequest req,
                                  HttpServletResponse resp, Account acc,
                                  String query) throws IOException {
        // A non-blank query narrows the moderated folders by keyword; otherwise every folder is a
        // candidate.
        FolderSettingsFilterModel fsFilterModel = StringUtils.isNotBlank(query)
                ? FolderSettingsFilterModel.byKeyword(query, 0)
                : FolderSettingsFilterModel.all(0);
        // Only moderated folders are offered for join requests.
        fsFilterModel.setModerated(Boolean.TRUE);
        // Restrict to the caller's organization, if any.
        fsFilterModel.setMemberOfOrganizationOID(
                acc.isMemberOfOrganization() ? acc.getOrganizationOID() : null);

        // Folders already held, including the top folders of held sub
        // folders, are not offered; neither is the always shared folder.
        Set<FolderInfo> held = new HashSet<>(acc.getFolders());
        // The top folder of each held sub folder also counts as held, so a folder is not offered
        // when the account already has one of its sub folders. Null entries are skipped.
        for (FolderInfo folder : acc.getFolders()) {
            if (folder != null && folder.isSubFolder()
                    && folder.getTopFolder() != null) {
                held.add(folder.getTopFolder());
            }
        }
        // The maintenance folder is always excluded from the offer.
        FolderInfo alwaysShared = getDAOProvider().getMaintenanceFolder()
                .get().getInfo();
        // The TreeSet orders offers by name, and folders that the name comparator ranks as equal
        // are kept only once.
        Set<FolderInfo> folders = new TreeSet<>(FolderInfoNameComparator.INSTANCE);
        // When moderated folders are switched off, the set stays empty but a full response is
        // still written, with hasTopFolders false.
        if (ConfigurationServerEntry.WEB_MODERATED_FOLDERS_ENABLED
                .getValueBoolean(getController())) {
            for (FolderSettings fs : fsDAO.get(fsFilterModel)) {
                FolderInfo folder = fs.getFolder();
                // Skips null folders, meta folders, sub folders, the maintenance folder and
                // anything already held.
                if (folder != null && !folder.isMetaFolder()
                        && !folder.isSubFolder()
                        && !folder.equals(alwaysShared) && !held.contains(folder)) {
                    folders.add(folder);
                }
            }
        }

        // Open join requests of this account, by folder id.
        java.util.Map<String, Invitation> openRequests = new HashMap<>();
        // Join requests sent by this account, keyed by folder id. If several exist for one folder,
        // the last one iterated wins.
        Collection<Invitation> pendingRequests = getDAOProvider()
                .getInvitationDAO().getInvitationsFrom(acc);
        // A null collection is treated as no requests.
        if (pendingRequests != null) {
            for (Invitation invitation : pendingRequests) {
                if (invitation.isJoinRequest() && invitation.folder != null) {
                    openRequests.put(invitation.folder.getId(), invitation);
                }
            }
        }

        logAPI(
                "FoldersAPI#getAll(available) - called by [Account: %s @ %s], Query : %s",
                acc.getDisplayName(), req.getRemoteAddr(), query);

        try {
            JSONWriter w = new JSONWriter(resp.getWriter()).object()
                    .key("ResultSet").object();
            // Only top folders are offered, so the directory and file flags are always false here.
            w.key("hasTopFolders").value(!folders.isEmpty());
            w.key("hasDirectories").value(false);
            w.key("hasFiles").value(false);

            // Paging works as in execute: without a page parameter the whole list goes on one
            // page.
            Pageable<FolderInfo> resultSet =
                    new Pageable<>(new ArrayList<>(folders));
            if (req.getParameterMap().containsKey("page")) {
                resultSet.initFromRequest(req.getParameter("page"), req.getParameter("size"));
            } else {
                resultSet.setPageSize(Integer.MAX_VALUE);
            }
            w.key("Pageable").value(resultSet.toJSON());

            final FolderJSONConverter converter = new FolderJSONConverter(getController());
            w.key("Result").array();
            for (FolderInfo item : resultSet.getListForCurrentPage()) {
                // Each folder gets "available" true and "requestOpen", plus "joinRequestID" when a
                // request exists. No statistics map is passed.
                Map<String, Object> extra = new HashMap<>();
                extra.put(AVAILABLE, true);
                Invitation openRequest = openRequests.get(item.getId());
                extra.put("requestOpen", openRequest != null);
                if (openRequest != null) {
                    extra.put("joinRequestID", openRequest.getOID());
                }
                converter.writeSingle(w, item, acc, null, extra);
            }
            w.endArray();

            w.endObject();
            w.endObject();
            resp.flushBuffer();
        } catch (JSONException e) {
            // A JSON failure is answered the same way as in execute.
            sendMessageWithStatus(req, resp,
                    StatusCode.INTERNAL_SERVER_ERROR.getCode(),
                    "api.server_error");
        }
    }

    /**
     * Filter folders for display. Some filters are disabled, depending on
     * users role. Most filters are available to all users.
     */
    private Set<FolderInfo> filterFoldersForDisplay(Account acc,
                                                    Set<FolderInfo> resultItems, String folder_filter) {
        // A null filter returns the input set unchanged; any other value yields a new set.
        if (folder_filter != null) {
            // Owner permission drives the ownedByMe, myShared and sharedToMe filters.
            final Predicate<FolderInfo> ownership = acc::hasOwnerPermission;
            final FolderInfo alwaysShared = getDAOProvider()
                    .getMaintenanceFolder().get().getInfo();


            final Predicate<FolderInfo> filter;
            switch (folder_filter) {
                // ===== Always available: User-scoped operations =====
                case OWNED_BY_ME:
                    filter = ownership;
                    break;

                // Kept when the caller owns the folder and either more than one account holds a
                // permission on it or it has at least one invitation. Each owned folder costs one
                // or two DAO queries.
                case MY_SHARED:
                    // Folders I offer: owned by me and either reachable by
                    // at least one further member or still carrying an
                    // invitation.
                    filter = fi -> {
                        if (!ownership.test(fi)) {
                            return false;
                        }
                        if (getDAOProvider().getAccountDAO().countWithFolderPermission(fi) > 1) {
                            return true;
                        }
                        Collection<?> invitations = getDAOProvider()
                                .getInvitationDAO().getInvitations(fi);
                        return invitations != null && !invitations.isEmpty();
                    };
                    break;

                case SHARED_TO_ME:
                    // Folders shared to me: everything I have no owner
                    // permission for.
                    filter = ownership.negate();
                    break;

                // Returns an empty set, so no folders reach execute.
                case INVITATIONS:
                    // Invitations are appended to the response separately
                    // (writeInvitations), not derived from the folder set.
                    return new HashSet<>();

                // ===== Only for admins:  Member-scoped operations =====
                case WITHOUT_MEMBERS:
                    // Non-admins get an empty set for both admin filters.
                    if (!acc.hasPermission(AdminPermission.INSTANCE)) {
                        // Non-admin gets empty set (we could also throw an
                        // exception)
                        return new HashSet<>();
                    }
                    // Kept when it is not the maintenance folder and neither any account nor any
                    // group holds a permission on it.
                    filter = fi -> !fi.equals(alwaysShared)
                            && getDAOProvider()
                                    .getAccountDAO().countWithFolderPermission(fi) == 0
                            && getDAOProvider()
                                    .getGroupDAO().countWithFolderPermission(fi) == 0;
                    break;
                case MAINTENANCE:
                    if (!acc.hasPermission(AdminPermission.INSTANCE)) {
                        return new HashSet<>();
                    }
                    // Keeps at most the maintenance folder.
                    filter = alwaysShared::equals;
                    break;

                default:
                    // Unmatched values, including the view filters handled in execute, keep every
                    // folder.
                    filter = fi -> true;
            }

            // Collects into a new unordered set; resortFolderByName restores name order
            // afterwards.
            resultItems = resultItems.stream().filter(filter)
                    .collect(Collectors.toSet());
        }
        return resultItems;
    }

    // Returns the folders sorted by name.
    private Set<FolderInfo> resortFolderByName(Set<FolderInfo> folders) {
        // Folders that the name comparator ranks as equal collapse into one entry.
        Set<FolderInfo> sorted = new TreeSet<>(FolderInfoNameComparator.INSTANCE);
        sorted.addAll(folders);
        return sorted;
    }

    /**
     * For system-archive folders on the page, collects the archive path, its
     * size and the owning account, if it can be resolved.
     */
    private java.util.Map<FolderInfo, java.util.Map<String, Object>> buildSystemArchiveMetadata(
            List<FolderInfo> pageFolders, Set<FolderInfo> systemFolders,
            java.util.Map<FolderInfo, java.nio.file.Path> archivePaths) {
        // Only folders on the page that are also system archives get an entry; all others are
        // absent, so their lookup yields null.
        java.util.Map<FolderInfo, java.util.Map<String, Object>> result = new HashMap<>();
        final FolderArchiveService am = Server.getInstance(getController())
                .getFolderArchiveService();
        for (FolderInfo fi : pageFolders) {
            if (systemFolders.contains(fi)) {
                java.util.Map<String, Object> meta = new HashMap<>();
                // The flag is set even when no archive path is known for the folder.
                meta.put("systemArchive", true);
                java.nio.file.Path path = archivePaths.get(fi);
                if (path != null) {
                    meta.put("archivePath", path.toString());
                    // The size is the first element of the array returned for the archive
                    // directory; this walks the directory on each request.
                    meta.put("archiveSize", PathUtils.calculateDirectorySizeAndCount(path)[0]);
                    // The owner id is added only when an account matches the directory name.
                    String ownerId = resolveOwnerFromArchivePath(path);
                    if (ownerId != null) {
                        meta.put("ownerAccountId", ownerId);
                    }
                }
                result.put(fi, meta);
            }
        }
        return result;
    }

    /**
     * Resolve the owning account OID from a system-archive path. The account
     * directory is the parent of the path, or, if that parent is named
     * "archive", the directory two levels above it. Returns null when no
     * account is found.
     */
    private String resolveOwnerFromArchivePath(java.nio.file.Path path) {
        if (path == null) {
            return null;
        }
        // For example, "/d/acct/x/archive/f" has the parent "archive", so the directory two levels
        // above it, "acct", is looked up. For "/d/acct/f" the parent "acct" is used directly.
        java.nio.file.Path parent = path.getParent();
        if (parent == null) {
            return null;
        }
        String parentName = parent.getFileName().toString();
        String dirSegment;
        if ("archive".equals(parentName)) {
            // Both ancestors must exist; otherwise there is no segment and null is returned.
            final java.nio.file.Path grand = parent.getParent() != null
                    && parent.getParent().getParent() != null
                    ? parent.getParent().getParent() : null;
            dirSegment = grand != null ? grand.getFileName().toString() : null;
        } else {
            dirSegment = parentName;
        }
        if (dirSegment == null) {
            return null;
        }
        // The directory name is matched as a username, and the account's OID is returned.
        Account owner = getDAOProvider()
                .getAccountDAO().findByUsername(dirSegment);
        return owner != null ? owner.getOID() : null;
    }

    /**
     * Without a query and in the navigation view, sub folders whose top
     * folder is not listed are replaced by that top folder. Then sub folders
     * listed along with their top folder are dropped, unless a barrier on
     * the way denies the account any access.
     */
    private Set<FolderInfo> normalizeSubFolderEntries(Account acc,
                                                      Set<FolderInfo> folders, boolean queryActive) {
        // Runs only without a query and in the navigation view. For example, a listed sub folder S
        // whose top folder T is not listed is removed and T is added in its place.
        if (!queryActive && SubFolderNavigation.isNavigationView(getController())) {
            HashSet<FolderInfo> hiddenTopFolders = new HashSet<FolderInfo>();
            // Replace sub folders without their top folder by that top
            // folder.
            folders.removeIf(fi -> {
                if (fi.isSubFolder() && !folders.contains(fi.getTopFolder())) {
                    hiddenTopFolders.add(fi.getTopFolder());
                    return true;
                }
                return false;
            });
            // Top folders are added after removeIf finishes, so the set is not changed while it is
            // being iterated.
            folders.addAll(hiddenTopFolders);
        }
        // Sub folders listed along with their top folder are dropped, unless
        // barred on the way (see isBarredOnTheWay).
        folders.removeIf(fi -> fi.isSubFolder()
                && folders.contains(fi.getTopFolder())
                && !isBarredOnTheWay(acc, fi,
                        InterruptedSubFolderIndex.barriersOf(fi.getTopFolder())));
        // Returns the same set instance it received, modified in place.
        return folders;
    }

    /**
     * Whether one of the given barrier folders lies above the given folder
     * and grants the account no access.
     */
    static boolean isBarredOnTheWay(Account acc, FolderInfo directory,
                                    FolderInfo[] folders) {
        // The trailing "/" in the prefix test keeps a sibling such as "a/bc" from counting as
        // lying under "a/b".
        final String path = directory.locationPath();
        for (FolderInfo folder : folders) {
            final String folderPath = folder.locationPath();
            // Barriers without a location path are skipped. The first barrier above the directory
            // that grants NO_ACCESS makes the result true.
            if (folderPath != null && path.startsWith(folderPath + "/")
                    && acc.getAllowedAccess(folder) == AccessMode.NO_ACCESS) {
                return true;
            }
        }
        return false;
    }
}
