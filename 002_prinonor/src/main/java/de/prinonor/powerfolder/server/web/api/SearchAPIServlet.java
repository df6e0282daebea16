/*
 * Answers a search request with a JSON list of matching files, folders and, for admins, account
 * folders. doGet first builds one FileInfoCriteria from the "max", "q" and "path" parameters,
 * falling back to the request URI for the path. It then picks the folders to search and runs the
 * same criteria against each folder's DAO. Matching folder entries are moved to the front of the
 * list. The combined list is cut to the result limit and handed to writeJSONResponse. The time
 * spent from folder querying to response is logged.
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
import de.prinonor.powerfolder.server.web.api.folder.FolderView;
import de.prinonor.powerfolder.server.web.core.BaseWebServlet;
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

/**
 * Search API servlet.
 *
 */
@Deprecated
public class SearchAPIServlet extends BaseWebServlet {

    /**
     * Used when "max" is absent, not a number, zero or negative.
     */
    private static final int DEFAULT_MAX_RESULTS = 200;
    
    public SearchAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        // The account returned here decides folder visibility below and is also passed to the
        // folder JSON converter.
        Account account = requiresLogin();
        
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.setRecursive(true);
        int maxResults = DEFAULT_MAX_RESULTS;
        // A missing parameter makes Integer.valueOf throw, so the catch keeps the default. For
        // example max=abc gives 200, max=-5 gives 200 and max=50 gives 50.
        try {
            String pMax = req.getParameter("max");
            maxResults = Integer.valueOf(pMax);
            if (maxResults <= 0) {
                maxResults = DEFAULT_MAX_RESULTS;
            }
        } catch (Exception e) {
            // Swallow value
        }
        // Every folder query below shares this limit, and the merged list is cut to it again twice
        // afterwards.
        criteria.setMaxResults(maxResults);

        // Set up keywords from query.
        String query = req.getParameter("q");
        if (StringUtils.isNotBlank(query)) {
            // Each space-separated token becomes a separate keyword, so "annual report" adds
            // "annual" and "report".
            String[] searches = query.split(" ");
            for (String search : searches) {
                criteria.addKeyWord(search);
            }
        }

        // Get path/filename keywords
        // Note: Removing leading slash !
        // Craft where FileInfo dao query should operate in.
        StringBuilder pathSb = new StringBuilder(
                !req.getParameterMap().containsKey("path")
                        ? "" : req.getParameter("path"));
        // With no usable "path" parameter, the path is taken from the URI after its first two
        // segments. For example "/api/search/Docs/Sub/" is trimmed to "api/search/Docs/Sub", and
        // "api" and "search" are skipped, giving "Docs/Sub". "/api/search" gives an empty path. A
        // URI with fewer than two segments leaves the builder blank.
        if (StringUtils.isBlank(pathSb.toString())) {
            String src = removeSlashes(VelocityTools.URLDecode(
                    req.getRequestURI()));

            StringTokenizer nizer = new StringTokenizer(src, "/");
            if (nizer.countTokens() >= 2) { // path: /api/search
                nizer.nextToken(); // path: api
                nizer.nextToken(); // path: search
                if (nizer.hasMoreTokens()) {
                    pathSb = new StringBuilder();
                    while (nizer.hasMoreTokens()) {
                        pathSb.append(nizer.nextToken());
                        if (nizer.hasMoreTokens()) {
                            pathSb.append('/');
                        }
                    }
                } else {
                    pathSb = new StringBuilder();
                }
            }
        }
        criteria.setPath(pathSb.toString());

        // Restrict to one folder
        Collection<Folder> foldersToSearch;
        // A folder resolved from the request limits the search to that folder alone. Otherwise
        // every folder the account can see is a candidate.
        Folder folder = getFolder(req);
        if (folder != null) {
            foldersToSearch = Collections.singleton(folder);
        } else { // system wide search
            foldersToSearch = new LinkedList<>();
            FolderRepository folderRepository = getController()
                    .getFolderRepository();
            // With strict permissions off, every visible folder is searched. With them on, visible
            // folders are searched only when the account's subscription is valid, and otherwise
            // nothing is searched.
            boolean strict = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                    .getValueBoolean(getController());
            for (Folder f : folderRepository.getFolders()) {
                FolderView folderView = FolderView.of(f, account);
                if (!folderView.isVisible()) {
                    continue;
                }
                // Filter outside folders if subscription invalid.
                if (!strict || account.getOSSubscription().isValid()) {
                    foldersToSearch.add(f);
                }
            }
        }

        // Timing starts after folder selection, so parameter parsing is not included in the logged
        // duration.
        long start = System.currentTimeMillis();

        Comparator<FileInfo> comparator = AbstractFileListVeloServlet.getComparator(req);

        List<Object> auswahl = new LinkedList<>();
        for (Folder f : foldersToSearch) {
            // The criteria object is reused across iterations, so its domains must be reset each
            // time. Without this, each query would also cover the members of all previously
            // searched folders.
            criteria.clearDomains();
            criteria.addConnectedAndMyself(f);
            auswahl.addAll(f.getDAO().findFiles(criteria));
        }
        // Results are cut in folder iteration order before filtering. With three folders returning
        // 150 files each and max 200, only the first folder's 150 files and 50 of the second's are
        // kept.
        if (auswahl.size() >= maxResults) {
            auswahl = auswahl.subList(0, maxResults);
        }
        // The sort order comes from the request through the comparator and is applied to the
        // already truncated list.
        new FileInfoFilterModel(getController()).filter(auswahl, comparator);

        // Collect folders too
        List<FolderInfo> folders = getFolders(account, true, -1);
        // The combined list starts with the file results, and matching folders are then inserted
        // at the front.
        List<Object> allFolders = new LinkedList<>(
                auswahl);
        for (FolderInfo folderInfo : folders) {
            boolean allMatch = true;
            // A folder matches only if its lower-cased name contains every keyword. With no
            // keywords the loop body never runs, so every folder counts as a match.
            for (String keyword : criteria.getKeyWords()) {
                if (!folderInfo.getName().toLowerCase().contains(keyword)) {
                    allMatch = false;
                    break;
                }
            }
            if (allMatch) {
                // Removing before inserting keeps a folder from appearing twice. Because each
                // match goes to index 0, later matches end up ahead of earlier ones.
                allFolders.remove(folderInfo);
                allFolders.add(0, folderInfo);
            }
            // The size check includes the file results. If files already fill the limit, the loop
            // stops after the first folder.
            if (allFolders.size() >= maxResults) {
                break;
            }
        }

        // Collect accounts too
        if (hasPermission(AdminPermission.INSTANCE)
                && criteria.getKeyWords().size() == 1) {
            AccountFilterModel accountFilterModel = new AccountFilterModel();
            accountFilterModel.setUsername(criteria.getKeyWords().iterator()
                    .next());
            accountFilterModel.setMaxResults(10);
            Collection<Account> accounts = getDAOProvider().getAccountDAO()
                    .findAccounts(accountFilterModel);
            for (Account acc : accounts) {
                allFolders.addAll(0, acc.getFolders());
            }
        }

        // Bring back as defined at start.
        if (allFolders.size() >= maxResults) {
            allFolders = allFolders.subList(0, maxResults);
        }

        writeJSONResponse(res, account, allFolders);
        long duration = System.currentTimeMillis() - start;
        if (isFine()) {
            logFine("Search took " + duration + "ms for keywords: "
                    + criteria.getKeyWords() + " @ path: " + pathSb);
        }

        // Searches longer than 30 seconds are logged as warnings whatever the log level.
        if (duration > 30 * 1000) {
            logWarning("Search took " + duration + "ms for keywords: "
                    + criteria.getKeyWords() + " @ path: " + pathSb);
        }
    }

    /**
     * Writes {"ResultSet":{"Result":[...]}}. FileInfo and FolderInfo items each go through their
     * own converter, and objects of any other type are skipped.
     */
    private void writeJSONResponse(HttpServletResponse res, Account account,
            Collection<Object> itemList) throws IOException {
        HTTPUtils.setupJSONResponse(res);
        FileInfoJSONConverter fileInfoJSONConverter = new FileInfoJSONConverter(
                getController());
        FolderJSONConverter folderJSONConverter = new FolderJSONConverter(
                getController());
        try {
            JSONWriter jsonWriter = new JSONWriter(res.getWriter());
            jsonWriter
                    .object() //
                    .key("ResultSet") //
                    .object() //
                    .key("Result") //
                    .array();
            for (Object o : itemList) {
                if (o instanceof FileInfo) {
                    FileInfo f = (FileInfo) o;
                    fileInfoJSONConverter.write(jsonWriter, f);
                } else if (o instanceof FolderInfo) {
                    FolderInfo f = (FolderInfo) o;
                    folderJSONConverter.writeSingle(jsonWriter, f,
                        account, null);
                }
            }
            jsonWriter.endArray().endObject().endObject();
        } catch (JSONException e) {
            // JSON writer errors are rethrown as IOException, so doGet's declared exception type
            // covers them.
            throw new IOException(e);
        }

        // The writer is closed before the buffer is flushed, which ends the response body.
        res.getWriter().close();
        res.flushBuffer();
    }

    /**
     * Trims whitespace, then removes at most one leading and one trailing slash. For example
     * "//a//" becomes "/a/".
     */
    private String removeSlashes(String path) {
        String result = path.trim();
        if (result.startsWith("/")) {
            result = result.substring(1);
        }
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
