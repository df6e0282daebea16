/*
 * Lists files of the folder in the request's web context as a JSON "ResultSet". The search is
 * scoped by the context path, a recursion flag, a query that may carry "modified:" and "ext:"
 * tokens, and a deleted-only switch. Results are sorted with the comparator the request selects,
 * paged, and written together with the account's access level and federated server URLs. In
 * deleted-only mode, entries on the page are thinned further before being written.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.helpers.Paginator;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class GetFilesAction extends AbstractAPIAction {

    public GetFilesAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        // Requires a login with at least read access.
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Folder folder = getWebContext(request).getFolder();
        // The request cannot proceed without a folder in the web context.
        Reject.ifNull(folder, "Folder");

        FileInfoCriteria criteria = new FileInfoCriteria();
        // Only "true" in any letter case enables recursion. A missing value searches the given
        // path level only.
        criteria.setRecursive(Boolean.parseBoolean(request.getParameter("recursive")));
        criteria.addMySelf(folder);

        criteria.setPath(getWebContext(request).getPath());

        String query = request.getParameter("query");

        if (StringUtils.isNotBlank(query)) {
            // Check for modified filter
            Pattern modifiedPattern = Pattern.compile("modified:([^\\s]+)");
            Matcher modifiedMatcher = modifiedPattern.matcher(query);
            // Only the first token of each kind is used. For "report modified:alice ext:pdf",
            // modifiedBy becomes "alice", extension becomes "pdf", and "report" is left as the
            // keyword.
            if (modifiedMatcher.find()) {
                criteria.setModifiedBy(modifiedMatcher.group(1));
                query = modifiedMatcher.replaceFirst("").trim();
            }

            // Check for extension filter
            Pattern extensionPattern = Pattern.compile("ext:([^\\s]+)");
            Matcher extensionMatcher = extensionPattern.matcher(query);
            if (extensionMatcher.find()) {
                criteria.setExtension(extensionMatcher.group(1));
                query = extensionMatcher.replaceFirst("").trim();
            }

            // Add remaining keywords to search
            if (StringUtils.isNotBlank(query)) {
                // Whatever text remains after the tokens is added as a single keyword.
                criteria.addKeyWord(query);
            }
        }

        boolean deletedOnly = "true".equalsIgnoreCase(request.getParameter("deletedOnly"));
        // Deleted entries are included in the search only in deleted-only mode.
        criteria.setIncludeDeleted(deletedOnly);

        // Logs the query after token removal.
        logAPI("FoldersAPI#getFiles - called by [Account : %s @ %s], Folder : %s, Query : %s", account.getDisplayName(), request.getRemoteAddr(), folder, query);

        List<FileInfo> files = folder.searchFiles(criteria);
        // Sorting happens before paging so that each page is a stable slice of the ordered list.
        files.sort(ResponseHeaders.getFileComparator(request));

        Paginator<FileInfo> pageFile = new Paginator<>(files);
        if (request.getParameterMap().containsKey("page")) {
            String page = request.getParameter("page");
            String size = request.getParameter("size");

            pageFile.setPageAndSize(page, size);
        } else {
            // Without a "page" parameter, every file goes on one page.
            pageFile.setPageSize(Integer.MAX_VALUE);
        }

        JSONWriter json = new JSONWriter(response.getWriter()).object().key("ResultSet").object();
        addFederatedServices(json);
        // The name of the access level this account has on the folder.
        json.key("permission").value(account.getAllowedAccess(folder.getInfo()).name());

        json.key("Pageable").value(pageFile.toJSON());
        json.key("Result").array();

        FileInfoJSONConverter fileConverter = new FileInfoJSONConverter(getController());
        for (FileInfo fileInfo : pageFile.getItemsOnPage()) {
            // Skip non-deleted items when deletedOnly flag is active
            if (deletedOnly) {
                // Keeps an entry that is deleted itself or has deleted files beneath its path.
                if (!fileInfo.isDeleted() && !hasDeletedFiles(folder, fileInfo)) {
                    continue;
                }
                // Skip files that have no archived versions
                if (!fileInfo.isDiretory()) {
                    // Files also need archived versions to be listed, while directories pass on
                    // deleted contents alone. A deleted file without archived versions is
                    // therefore skipped.
                    if (getFolderService(fileInfo.getFolderInfo()).getArchivedFilesInfos(fileInfo).isEmpty()) {
                        continue;
                    }
                }
            }
            fileConverter.write(json, fileInfo);
        }

        json.endArray();
        json.endObject();
        json.endObject();
    }

    /**
     * Adds "fedServices" only when other servers are known. This server's own web URL comes first,
     * followed by every non-blank URL of the others.
     */
    private void addFederatedServices(JSONWriter json) throws JSONException {
        Collection<ServerInfo> servers = getDAOProvider().getServerInfoDAO().findAllServers();

        if (!servers.isEmpty()) {
            json.key("fedServices");
            json.array();

            json.value(getService(ClusterService.class).getServerInfo().getWebUrl());

            for (ServerInfo server : servers) {
                if (StringUtils.isNotBlank(server.getWebUrl())) {
                    json.value(server.getWebUrl());
                }
            }
            json.endArray();
        }
    }

    /**
     * Checks whether the given path contains any deleted files, searched recursively.
     */
    private boolean hasDeletedFiles(Folder folder, FileInfo dir) {
        // Searches recursively under the directory's relative path with deleted entries included,
        // then keeps only entries marked deleted.
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(folder);
        criteria.setPath(dir.getRelativeName());
        criteria.setRecursive(true);
        criteria.setIncludeDeleted(true);
        List<FileInfo> deletedFiles = folder.getDAO().findFiles(criteria).stream()
                .filter(FileInfo::isDeleted)
                .collect(Collectors.toList());
        return !deletedFiles.isEmpty();
    }
}
