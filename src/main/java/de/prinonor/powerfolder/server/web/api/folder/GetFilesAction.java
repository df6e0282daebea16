/*
 * Lists the entries of one directory in a folder for a caller with read access or sub folder
 * navigation access. execute turns the query, filter, recursive and deletedOnly parameters into a
 * FolderView listing, ordered by GlobalFileSearch and an optional client sort order. It pages the
 * listing and writes a JSON ResultSet with flags, permission and federated service URLs. Entries
 * that are the root of a sub folder carry the caller's access mode for that sub folder. In deleted
 * mode, hasDeletedFiles and the archive check drop entries with nothing to restore.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * Action to return details about a single directory in a folder
 *
 */
public class GetFilesAction extends AbstractAPIAction {
    private static final String FILES_ONLY = "filesOnly";
    private static final String DIRECTORIES_ONLY = "directoriesOnly";

    public GetFilesAction(Controller controller) {
        super(controller);
    }

    /**
     * Check for object access
     *
     * @return TRUE if access is accepted
     */
    @Override
    public boolean checkPermissions(HttpServletRequest req,
                                    HttpServletResponse resp) {

        // Navigation access lets a caller without read access on the folder still reach its sub
        // folders.
        return isLoggedInAndHasAccess(req, AccessMode.READ)
                || hasSubFolderNavigationAccess(req);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, JSONException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account acc = getAccount();

        Folder folder = ra(req).getFolder();
        // Guards against a request that resolves to no folder.
        Reject.ifNull(folder, "Folder");

        final boolean deletedOnly = "true".equalsIgnoreCase(req
                .getParameter("deletedOnly"));
        // Boolean.parseBoolean is true only for "true", in any letter case, and false for null.
        final boolean includeSubFolders = Boolean.parseBoolean(req
                .getParameter("recursive"));
        String query = req.getParameter("query");
        final String filter = req.getParameter("filter");

        // A null type leaves the listing unrestricted when the filter is absent or has any other
        // value.
        FileInfoCriteria.Type type = null;
        if (FILES_ONLY.equals(filter)) {
            type = FileInfoCriteria.Type.FILES_ONLY;
        } else if (DIRECTORIES_ONLY.equals(filter)) {
            type = FileInfoCriteria.Type.DIRECTORIES_ONLY;
        }

        logAPI("FoldersAPI#getFiles - called by [Account : %s @ %s], Folder : %s, Query : %s",
                acc.getDisplayName(), req.getRemoteAddr(), folder, query);

        // Files and directories
        String order = ra(req).getRelativePath();
        // A client-supplied sort order is used when the request carries one; otherwise null is
        // passed and the search order applies alone.
        final Comparator<FileInfo> fileSearchOrder = GlobalFileSearch
                .searchOrder(FileInfoCriteriaFactory.global(query),
                        ClientRequests.hasFileInfoSortOrder(req)
                                ? ClientRequests.getFileInfoComparator(req) : null);
        // The request's relative path, held in the variable named order, selects the directory
        // that is listed.
        FolderListing listing = FolderView.of(folder, acc).list(order,
                query, includeSubFolders, deletedOnly, type, fileSearchOrder);
        List<FileInfo> result = listing.getEntries();
        // Both flags come from the full listing, not from the current page.
        final boolean hasDirectories = listing.hasDirectories();
        final boolean hasFiles = listing.hasFiles();

        @SuppressWarnings({"unchecked"})
        Pageable<FileInfo> resultSet = new Pageable<>(
                result);

        // Without a page parameter the whole listing goes on one page.
        if (req.getParameterMap().containsKey("page")) {
            resultSet.initFromRequest(req.getParameter("page"), req.getParameter("size"));
        } else {
            resultSet.setPageSize(Integer.MAX_VALUE);
        }

        // Response
        JSONWriter w = new JSONWriter(resp.getWriter()).object()
                .key("ResultSet").object();
        w.key("hasDirectories").value(hasDirectories);
        w.key("hasFiles").value(hasFiles);
        addFederatedServices(w);
        // The permission is written by its enum name.
        w.key("permission").value(listing.getPermission().name());
        w.key("navigationOnly").value(listing.isNavigationOnly());
        w.key("Pageable").value(resultSet.toJSON());

        w.key("Result").array();

        // Maps each sub folder root's relative directory name to its folder info, so that page
        // entries can be matched by relative name.
        final java.util.Map<String, FolderInfo> subFolderInfos = new HashMap<>();
        for (final java.util.Map.Entry<DirectoryInfo, Folder> subFolderEntry : getController()
                .getFolderRepository().getSubFolders(folder).entrySet()) {
            Folder subFolder = subFolderEntry.getValue();
            if (subFolder != null && subFolder.isSubFolder()) {
                subFolderInfos.put(subFolderEntry.getKey().getRelativeName(),
                        subFolder.getInfo());
            }
        }

        final FileInfoJSONConverter fjc =
                new FileInfoJSONConverter(getController());

        for (FileInfo info : resultSet.getListForCurrentPage()) {

            // In deleted mode, skips an entry that is not deleted and has no deleted files beneath
            // it, and any file with no archived versions. Filtering happens after paging, so a
            // page can hold fewer entries than its size.
            if ((deletedOnly && !info.isDeleted()
                    && !hasDeletedFiles(folder, info))
                    || (deletedOnly && !info.isDiretory()
                            && getFolderService(info.getFolderInfo())
                                    .getArchivedFilesInfos(info).isEmpty())) {
                continue;
            }

            final FolderInfo subFolderInfo = subFolderInfos
                    .get(info.getRelativeName());

            // A null access marks an entry that is not the root of a sub folder.
            AccessMode access;
            if (subFolderInfo != null) {
                access = acc.getAllowedAccess(subFolderInfo);
            } else {
                access = null;
            }

            fjc.write(w, info, access, subFolderInfo);
        }

        w.endArray();
        w.endObject();
        w.endObject();
    }

    /**
     * Writes this server's own web URL first, then each federated URL that is not blank. Nothing
     * is written when there are no federated services.
     */
    private void addFederatedServices(JSONWriter w) throws JSONException {
        final Collection<ServerInfo> fedService = getDAOProvider()
                .getServerInfoDAO().getFederatedServices();

        if (!fedService.isEmpty()) {
            w.key("fedServices").array();
            w.value(getService(ClusterService.class).getServerInfo()
                    .getWebUrl());
            for (ServerInfo service : fedService) {
                if (StringUtils.isNotBlank(service.getWebUrl())) {
                    w.value(service.getWebUrl());
                }
            }
            w.endArray();
        }
    }

    /**
     * Searches recursively from the entry's relative path, including deleted records, and reports
     * whether any of them is deleted.
     */
    private boolean hasDeletedFiles(Folder folder, FileInfo info) {
        FileInfoCriteria fic = new FileInfoCriteria();
        fic.addMySelf(folder);
        fic.setPath(info.getRelativeName());
        fic.setRecursive(true);
        // Needs to be set, otherwise the deleted files will not be found
        fic.setIncludeDeleted(true);
        return !folder.getDAO().findFiles(fic).stream()
                .filter(FileInfo::isDeleted).collect(Collectors.toList())
                .isEmpty();
    }
}
