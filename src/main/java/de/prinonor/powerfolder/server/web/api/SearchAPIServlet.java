/*
 * Runs a search for a logged-in account. It finds files matching the keywords under a path across
 * the folders the account may read, filters and sorts them, and caps them at a maximum. It then
 * puts matching folders at the front, adds the folders of matching accounts for admins who give a
 * single keyword, and writes everything as a JSON ResultSet. doGet builds one FileInfoCriteria and
 * reuses it for every folder's DAO query. writeJSONResponse then serializes the mixed list of
 * FileInfo and FolderInfo items.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.folder.AbstractFileListVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class SearchAPIServlet extends AbstractPFServlet {
    /**
     * Used when "max" is missing, not a number, zero or negative.
     */
    private static final int DEFAULT_MAX_RESULTS = 200;

    public SearchAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doGet(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Account account = requiresLogin();
        FileInfoCriteria crit = new FileInfoCriteria();
        crit.setRecursive(true);
        int maxResults = DEFAULT_MAX_RESULTS;
        try {
            // A missing parameter makes valueOf throw, and the catch keeps the default. Examples:
            // max=50 gives 50, max=-3 gives 200, max=abc gives 200.
            maxResults = Integer.valueOf(request.getParameter("max"));
            if (maxResults <= 0) {
                maxResults = DEFAULT_MAX_RESULTS;
            }
        } catch (Exception e) {
            // $ignore-exception$
        }
        crit.setMaxResults(maxResults);

        // KeyWords
        String q = request.getParameter("q");
        if (StringUtils.isNotBlank(q)) {
            // Splitting on a single space means two adjacent spaces produce an empty keyword,
            // which is added too.
            String[] keyWords = q.split(" ");
            for (String keyWord : keyWords) {
                crit.addKeyWord(keyWord);
            }
        }

        // Path
        StringBuilder path = new StringBuilder(request.getParameterMap().containsKey("path") ?
            request.getParameter("path") : "");
        // When the path parameter is absent or blank, the path is taken from the request URI after
        // its first two segments. Example: "/api/search/docs/reports/" becomes
        // "api/search/docs/reports", then "docs/reports". A URI with fewer than two segments
        // leaves the path blank.
        if (StringUtils.isBlank(path.toString())) {
            // Try from request uri
            String requestedPath = request.getRequestURI();
            requestedPath = removeSlashes(VelocityTools.URLDecode(requestedPath));
            StringTokenizer nizer = new StringTokenizer(requestedPath, "/");
            if (nizer.countTokens() >= 2) {
                // Skip the first two path segments
                nizer.nextToken();
                nizer.nextToken();
                if (nizer.hasMoreTokens()) {
                    path = new StringBuilder();
                    while (nizer.hasMoreTokens()) {
                        String token = nizer.nextToken();
                        path.append(token);
                        if (nizer.hasMoreTokens()) {
                            path.append('/');
                        }
                    }
                } else {
                    path = new StringBuilder();
                }
            }
        }
        crit.setPath(path.toString());

        // Generate list of available folders
        Collection<Folder> folders;
        // When the request names a single folder, only that folder is searched. Otherwise every
        // repository folder the account can read is searched.
        Folder singleFolder = getFolder(request);
        if (singleFolder != null) {
            folders = Collections.singleton(singleFolder);
        } else {
            folders = new LinkedList<Folder>();
            FolderRepository repo = getController().getFolderRepository();
            // In strict permission mode, a folder also needs the account's OS subscription to be
            // valid.
            boolean strict = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                .getValueBoolean(getController());
            for (Folder folder : repo.getFolders()) {
                boolean hasRead = account.hasReadPermissions(folder.getInfo());
                if (hasRead && (!strict || account.getOSSubscription().isValid())) {
                    folders.add(folder);
                }
            }
        }

        // Timing starts after the folder list is built, so it covers searching, filtering,
        // appending and writing the response.
        long startTime = System.currentTimeMillis();
        // Ok search now
        Comparator<FileInfo> comparator = AbstractFileListVeloServlet
            .getComparator(request);
        List<FileInfo> items = new LinkedList<FileInfo>();
        for (Folder folder : folders) {
            // The criteria object is shared across folders, so its domains are reset each time.
            // Without the reset, earlier folders' members would carry over into later queries.
            crit.clearDomains();
            crit.addConnectedAndMyself(folder);
            items.addAll(folder.getDAO().findFiles(crit));
        }
        // Hits the account can't read at their path (below an interrupted sub-folder) go.
        items.removeIf(fi -> !account.hasReadPermissions(fi.getFolderInfo(), fi.getRelativeName()));
        FileInfoFilterModel filterModel = new FileInfoFilterModel(getController());
        // Filtering and sorting run before the cut, so they see all hits and the first
        // maxResults in sorted order are kept.
        filterModel.filter(items, comparator);
        // The cut keeps a subList view of the first maxResults entries. A list exactly at the
        // limit is left unchanged in content.
        if (items.size() >= maxResults) {
            items = items.subList(0, maxResults);
        }

        // Append folders
        List<Object> finalItems = new LinkedList<Object>(items);
        // A folder matches when its lowercased name contains every keyword, so with no keywords
        // every folder matches. A match is removed and then reinserted at index 0, which avoids
        // duplicates and leaves the last match first. The loop stops once the list reaches
        // maxResults, whether or not the current folder matched.
        for (FolderInfo foInfo : getFolders(account, true, -1)) {
            boolean match = true;
            for (String kw : crit.getKeyWords()) {
                if (!foInfo.getName().toLowerCase().contains(kw)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                finalItems.remove(foInfo);
                finalItems.add(0, foInfo);
            }
            if (finalItems.size() >= maxResults) {
                break;
            }
        }

        // Append folders of matching accounts if admin
        if (hasPermission(AdminPermission.INSTANCE) && crit.getKeyWords().size() == 1) {
            AccountFilterModel model = new AccountFilterModel();
            model.setUsername(crit.getKeyWords().iterator().next());
            model.setMaxResults(10);
            List<Account> accounts = getDAOProvider().getAccountDAO()
                .getAccounts(model);
            for (Account matchingAccount : accounts) {
                finalItems.addAll(0, matchingAccount.getFolders());
            }
        }
        // The folder additions can push the list past the cap again. Because folders sit at the
        // front, the file hits at the end are dropped first.
        if (finalItems.size() >= maxResults) {
            finalItems = finalItems.subList(0, maxResults);
        }
        writeJSONResponse(response, account, finalItems);
        long took = System.currentTimeMillis() - startTime;
        if (isFine()) {
            logFine("Search took " + took + "ms for keywords: "
                + crit.getKeyWords() + " @ path: " + path);
        }
        // Logs a warning when the search takes more than 30 seconds (30 * 1000 ms), whatever the
        // log level.
        if (took > 30 * 1000) {
            logWarning("Search took " + took + "ms for keywords: "
                + crit.getKeyWords() + " @ path: " + path);
        }
    }

    /**
     * Writes {"ResultSet":{"Result":[...]}}. Items that are neither FileInfo nor FolderInfo are
     * skipped, and a JSONException is rethrown wrapped in an IOException.
     */
    private void writeJSONResponse(HttpServletResponse response, Account account,
        List<Object> finalItems) throws IOException
    {
        HTTPUtils.setupJSONResponse(response);
        FileInfoJSONConverter fileConverter = new FileInfoJSONConverter(
            getController());
        FolderJSONConverter folderConverter = new FolderJSONConverter(
            getController());
        try {
            JSONWriter jsonWriter = new JSONWriter(response.getWriter());
            jsonWriter.object().key("ResultSet");
            jsonWriter.object().key("Result");
            jsonWriter.array();
            for (Object item : finalItems) {
                if (item instanceof FileInfo) {
                    fileConverter.write(jsonWriter, (FileInfo) item);
                } else if (item instanceof FolderInfo) {
                    folderConverter.writeSingle(jsonWriter, (FolderInfo) item, account,
                        null);
                }
            }
            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // The writer is closed and the buffer flushed only after the whole object has been ended.
        response.getWriter().close();
        response.flushBuffer();
    }

    /**
     * Trims the string and removes at most one leading and one trailing slash, so "//a/" becomes
     * "/a". The StringTokenizer used afterwards ignores any empty segments left over.
     */
    private String removeSlashes(String requestedPath) {
        String result = requestedPath.trim();
        if (result.startsWith("/")) {
            result = result.substring(1);
        }
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
