package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.web.api.folder.FolderView;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.FileInfoRenderer;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.compare.FileInfoComparator;
import de.prinonor.powerfolder.util.compare.ReverseComparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;

/**
 * Abstract servlet to prepare the page list for velocity
 */
public abstract class AbstractFileListVeloServlet extends
    AbstractVeloServlet
{
    /**
     * Both constructors only pass their arguments to the base servlet. Subclasses customise the
     * listing through the two hooks below.
     */
    public AbstractFileListVeloServlet(Controller controller,
        String templatesBasePath)
    {
        super(controller, templatesBasePath);
    }

    public AbstractFileListVeloServlet(Controller controller) {
        super(controller);
    }

    /**
     * Hook called after the default filter settings, so a subclass may override them. Does nothing
     * by default.
     */
    protected void configureFilter(FileInfoFilterModel filterModel) {
    }
    
    /**
     * Hook called after the path is set on the criteria, so a subclass may also replace the path.
     * Does nothing by default.
     */
    protected void configureCriteria(Folder folder, FileInfoCriteria criteria) {
    }

    /**
     * @param httpRequest
     *            the request carrying the "sortname" and "sortorder"
     *            parameters
     * @return the comparator to sort the file list with
     */
    public static Comparator<FileInfo> getComparator(
        HttpServletRequest httpRequest)
    {
        // A missing or unknown "sortname" sorts by name. Any "sortorder" other than "asc"
        // (case-insensitive) reverses the order. A missing "sortorder" keeps ascending order.
        Comparator<FileInfo> comparator;
        String sortname = httpRequest.getParameter("sortname");
        String sortorder = httpRequest.getParameter("sortorder");
        if (sortname != null && !sortname.equalsIgnoreCase("name")) {
            if (sortname.equalsIgnoreCase("size")) {
                // By size
                comparator = FileInfoComparator
                    .getComparator(3);
            } else if (sortname.equalsIgnoreCase("changed")) {
                // By modification date
                comparator = FileInfoComparator
                    .getComparator(5);
            } else {
                // By name
                comparator = FileInfoComparator
                    .getComparator(1);
            }
        } else {
            // By name
            comparator = FileInfoComparator
                .getComparator(1);
        }

        if (sortorder != null && !sortorder.equalsIgnoreCase("asc")) {
            comparator = new ReverseComparator<>(
                comparator);
        }
        return comparator;
    }

    /**
     * @param request
     * @param response
     * @return returns the file list
     * @throws IOException
     */
    protected List<FileInfo> preparePageList(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Whenever this method returns null, an error has already been sent, and callers must not
        // write to the response.
        Folder folder = getFolder(request);
        if (folder == null) {
            logWarning("Folder not found " + request.getRequestURI());
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }

        // With public web access enabled and a web permission on the folder, the account's own
        // read permission is not checked.
        Account account = requiresLogin();
        SecurityService securityService = ServiceRegistry.getService(getController(), SecurityService.class);
        boolean publicAccess = ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
            .getValueBoolean(getController()) && securityService.getWebPermission(folder.getInfo()) != null;
        if (publicAccess) {

            logInfo("Access granted to " + folder + " for account " + account + " due to Public access.");
        }
        else if (!account.hasReadPermissions(folder.getInfo())) {
            logWarning("Read access denied to " + folder + ". Account: "
                    + account + " from " + request.getRemoteAddr());
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // Put permissions
        putPermissions(folder);

        // Get possible file info matching id. May be null!
        FileInfo fileInfo = getFileInfo(request);

        // set up param for find files
        FileInfoCriteria crit = new FileInfoCriteria();
        // Non-recursive, so only the direct children of the path are listed.
        crit.setRecursive(false);
        crit.addMySelf(folder);

        List<String> paths = new LinkedList<>();
        // Try to find path by directory parameter
        String path = request.getParameter("directory");
        // The "directory" parameter wins over the URI. In that case "paths" stays empty, and the
        // selected-file trimming below does nothing.
        if (StringUtils.isBlank(path)) {
            // Try to find path by requested uri
            String requestedPath = request.getRequestURI();
            // The URI is decoded before splitting, so encoded characters in names become real path
            // characters. Example: "/files/abc/docs/a.txt" becomes "files/abc/docs/a.txt". The
            // first token "files" and the id "abc" are skipped. The result is path "docs/a.txt"
            // and paths ["", "docs", "a.txt"].
            requestedPath = removeSlashes(VelocityTools.URLDecode(requestedPath));
            // A sub-folder named through its top folder is listed from its own root
            requestedPath = RequestAnalyzer.get(request).withoutSubDirPath(requestedPath);

            // chop first element /folder/*uuid*| which should not be included in
            // path
            StringTokenizer nizer = new StringTokenizer(requestedPath, "/");
            nizer.nextToken(); // Skip first
            if (nizer.hasMoreTokens()) {
                // its the uuid
                nizer.nextToken();
            }
            // The leading "" entry stands for the folder root in the breadcrumb list.
            paths.add("");
            if (nizer.hasMoreTokens()) {
                path = "";
                while (nizer.hasMoreTokens()) {
                    String token = nizer.nextToken();
                    path += token;
                    paths.add(token);
                    if (nizer.hasMoreTokens()) {
                        path += '/';
                    }
                }
                logFine("Path: " + path);
            } else {
                logFine("Path: /");
                path = "";
            }
        }

        // If a file is currently selected, list the directory containing it
        try {
            // When the URI names a file, both the breadcrumbs and the path are cut back to its
            // directory. Example: "docs/a.txt" becomes "docs" and paths becomes ["", "docs"]. A
            // top-level "a.txt" becomes "".
            if (fileInfo != null && fileInfo.isFile() && !paths.isEmpty()) {
                paths.remove(paths.size() - 1);
                //path ends with filename -> remove filename from path
                if (path.endsWith(fileInfo.getFilenameOnly())) {
                    int lastSlash = path.lastIndexOf('/');
                    //if there is more than one part in path -> cut last after slash
                    if (lastSlash >= 0) {
                        path = path.substring(0, lastSlash);
                    } else {
                        //if there is less than two parts in path -> remove filename (!)
                        path = path.replace(fileInfo.getFilenameOnly(), "");
                    }
                }
            }
        } catch (RuntimeException e) {
            logWarning("Unable to remove last part of path: " + path + ". ", e);
        }

        crit.setPath(path);
        // Runs after setPath, so the hook sees and may change the final path.
        configureCriteria(folder, crit);

        // Put params to velocity
        VelocityContext c = getContext();
        c.put("path", path);
        c.put("paths", paths);

        Comparator<FileInfo> comparator = getComparator(request);

        // Find files
        List<FileInfo> items = new ArrayList<>(folder.getDAO()
            .findFiles(crit));
        if (!publicAccess) {
            // Rows the account can't read at their path (an interrupted sub-folder) go, as in the
            // API's listing.
            FolderView.of(folder, account).hideBarredSubFolderRows(folder, items);
        }

        FileInfoFilterModel filterModel =
            new FileInfoFilterModel(getController());
        // Hidden files are always listed. Deleted files are listed only when the parameter d is
        // "1".
        filterModel.setIncludeHidden(true);
        filterModel.setIncludeDeleted("1".equals(request.getParameter("d")));
        c.put("showDeleted", filterModel.isIncludeDeleted());
        configureFilter(filterModel);
        FileInfoFilterModel.FilterStats stats = filterModel.filter(items, comparator);

        c.put("containsMusic", stats.containsMusic);
        c.put("containsVideo", stats.containsVideo);
        c.put("containsPictures", stats.containsPictures);
        c.put("renderer", new FileInfoRenderer(getController()));

        String title = skinManager.getTitle(skinManager.getSkin(request, getAccount()));
        // The page title uses the last path segment, or the folder name at the root. It is escaped
        // because it goes into the HTML.
        String lastPath = paths.isEmpty() ? null : paths.get(paths.size() - 1);
        if (StringUtils.isNotBlank(lastPath)) {
            title = VelocityTools.escapeXSite(lastPath) + " - " + title;
        } else {
            title = VelocityTools.escapeXSite(folder.getLocalizedName()) + " - " + title;
        }
        c.put("title", title);

        int page = 1;
        if (StringUtils.isNotBlank(request.getParameter("page"))) {
            try {
                page = Integer.valueOf(request.getParameter("page"));
            } catch (Exception e) {
                logWarning("Unable parse page: " + request.getParameter("page"));
            }
        }

        // The default rp makes page 1 cover every item. Example: page 3 with rp 20 gives items 40
        // to 59, cut at the list size.
        int rp = Integer.MAX_VALUE;
        if (StringUtils.isNotBlank(request.getParameter("rp"))) {
            try {
                rp = Integer.valueOf(request.getParameter("rp"));
            } catch (Exception e) {
                logWarning("Unable parse rp: " + request.getParameter("rp"));
            }
        }

        int startIndex = (int) Math.min(Math.max(((long) page - 1) * rp, 0L), items.size());
        int endIndex = (int) Math.max(startIndex, Math.min((long) page * rp, items.size()));

        // Only process the requested page
        List<FileInfo> pageList = new ArrayList<>(items.subList(startIndex, endIndex));

        // Put selected file info always to front
        FileInfo fInfo = getFileInfo(request);
        // The selected file is moved to the front of the page. It is added even if it was not on
        // this page. pageList is a copy, so items and "total" stay unchanged.
        if (fInfo != null && fInfo.isFile()) {
            int i = pageList.indexOf(fInfo);
            if (i >= 0) {
                pageList.remove(i);
            }
            pageList.add(0, fInfo);

            // Also put "fileInfo" to velocity ctx.
            c.put("fileInfo", fInfo);
        }

        putLinks(folder);

        c.put("items", pageList);
        c.put("total", items.size());
        c.put("page", String.valueOf(page));
        c.put("current", path);

        if (isFiner()) {
            logFiner("Got request: folder " + folder.getName() + " id "
                + folder.getId() + " path '" + path + "' page " + page + " rp "
                + rp + " sort: '" + comparator + "' filter: " + filterModel);
        }

        // Returns the whole filtered list, not only the page.
        return items;
    }

    /**
     * Trims whitespace and removes at most one leading and one trailing slash. Example: "//a//"
     * gives "/a/".
     */
    protected String removeSlashes(String requestedPath) {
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
