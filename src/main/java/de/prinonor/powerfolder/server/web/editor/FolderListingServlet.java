/*
 * Builds the Velocity model for a paged, non-recursive listing of one directory of a folder and
 * returns the full list of matches. listFiles resolves the folder, checks public access or the
 * account's read right, and takes the directory from the "directory" parameter or from the URI. It
 * then queries the folder DAO, runs FileListFilter for the media flags, cuts one page and fills
 * the context. Subclasses narrow the result through customizeCriteria and customizeFilter, which
 * run after the path and the deleted-files flag are set.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FileListFilter;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;
import de.prinonor.powerfolder.util.FileInfoRenderer;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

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
 * Lists FileInfo.
 *
 */
public abstract class FolderListingServlet extends AbstractWebPage {

    public FolderListingServlet(Controller controller, String vmFileName) {
        super(controller, vmFileName);
    }

    public FolderListingServlet(Controller controller) {
        super(controller);
    }


    /**
     * Hook called after hidden files are set to be skipped and the deleted-files flag is set, and
     * before summarize, so an override can change either; the default changes nothing.
     */
    protected void customizeFilter(FileListFilter filter) {

    }

    /**
     * Hook called once the criteria hold the folder, non-recursive mode and the final path; the
     * DAO query runs right after it returns.
     */
    protected void customizeCriteria(Folder folder,
                                     FileInfoCriteria criteria) {
    }

    protected List<FileInfo> listFiles(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // On a missing folder or a refused read, the error is sent here and null is returned, so
        // callers must check for null before rendering.
        Folder folder = getFolder(req);
        if (folder == null) {
            logWarning("Folder not found " + req.getRequestURI());
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }

        Account account = requiresLogin();
        SecurityService securityService = getService(SecurityService.class);
        // Public access applies only when the server option is on and the folder has a web
        // permission; the account's own read right is then not checked. Otherwise the account
        // needs read permission or gets 401.
        if (ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController())
                && securityService.getWebPermission(folder.getInfo()) != null) {
            logInfo("Access granted to " + folder + " for account " + account
                    + " due to Public access.");
        } else if (!account.hasReadPermissions(folder.getInfo())) {
            logWarning("Read access denied to " + folder + ". Account: "
                    + account + " from " + req.getRemoteAddr());
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        putPermissions(folder);

        FileInfo fileInfo = getFileInfo(req);


        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.setRecursive(false);
        criteria.addMySelf(folder);

        List<String> paths = new LinkedList<>();
        String path = req.getParameter("directory");
        // Without a directory parameter, the directory comes from the URI: the first two segments
        // are skipped and the rest joined. Example: /x/y/docs/a.txt gives paths ["", "docs",
        // "a.txt"] and path "docs/a.txt"; the leading empty entry stands for the folder root.
        if (StringUtils.isBlank(path)) {
            // Remove slashes.
            String requestURI = ClientRequests
                    .trimSlashes(VelocityTools.URLDecode(req.getRequestURI()));

            StringTokenizer nizer = new StringTokenizer(requestURI, "/");


            // Shift to first folder name.
            nizer.nextToken();

            // Shift past folder name.
            if (nizer.hasMoreTokens()) {
                nizer.nextToken();
            }

            paths.add("");
            if (nizer.hasMoreTokens()) {
                path = "";
                while (nizer.hasMoreTokens()) {
                    String nodeBefore = nizer.nextToken();
                    path += nodeBefore;
                    paths.add(nodeBefore);
                    if (nizer.hasMoreTokens()) {
                        path += "/";
                    }
                }
                logFine("Path: " + path);
            } else {
                logFine("Path: /");
                path = "";
            }
        }

        try {
            // When the request names a file, its name is dropped from the breadcrumb list and from
            // the path. Continuing the example, paths becomes ["", "docs"] and path becomes
            // "docs"; a top-level "a.txt" has no slash and becomes "". With a directory parameter,
            // paths is empty, so no trimming happens.
            if (fileInfo != null && fileInfo.isFile() && !paths.isEmpty()) {
                paths.remove(paths.size() - 1);
                if (path.endsWith(fileInfo.getFilenameOnly())) {
                    int lastIndexOf = path.lastIndexOf('/');
                    if (lastIndexOf >= 0) {
                        path = path.substring(0, lastIndexOf);
                    } else {
                        path = path.replace(fileInfo.getFilenameOnly(), "");
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failure here is only logged, and the listing goes on with the path as it was.
            logWarning("Unable to remove last part of path: " + path + ". ", e);
        }

        criteria.setPath(path);
        customizeCriteria(folder, criteria);

        VelocityContext context = getContext();
        context.put("path", path);
        context.put("paths", paths);

        Comparator<FileInfo> comparator = ClientRequests.getFileInfoComparator(req);
        List<FileInfo> items = new ArrayList<>(folder
                .getDAO().findFiles(criteria));
        FileListFilter filter = new FileListFilter(getController());
        filter.setIgnoreHidden(true);
        // Deleted files are shown only for d=1; any other value, or none, hides them.
        filter.setShowDeleted("1".equals(req.getParameter("d")));
        context.put("showDeleted", filter.isShowDeleted());

        customizeFilter(filter);

        FileListFilter.FileListSummary summary = filter.summarize(items, comparator);

        context.put("containsMusic", summary.music);
        context.put("containsVideo", summary.video);
        context.put("containsPictures", summary.pictures);

        context.put("renderer", new FileInfoRenderer(getController()));

        String skinName = skinManager.getSkinName(skinManager.getSkin(req, getAccount()));
        // The title uses the last breadcrumb, escaped for HTML, or the folder's localized name
        // when paths is empty or ends with the root entry.
        String folderName = paths.isEmpty() ? null : paths.get(paths.size() - 1);
        String title;
        if (StringUtils.isNotBlank(folderName)) {
            title = VelocityTools.escapeXSite(folderName) + " - " + skinName;
        } else {
            title = VelocityTools.escapeXSite(folder.getLocalizedName()) + " - " + skinName;
        }
        context.put("title", title);

        // An unparsable page or rp is logged and the default is kept: page 1, and rp
        // Integer.MAX_VALUE, which puts every item on one page.
        int page = 1;
        if (StringUtils.isNotBlank(req.getParameter("page"))) {
            try {
                page = Integer.valueOf(req.getParameter("page"));
            } catch (Exception e) {
                logWarning("Unable parse page: " + req.getParameter("page"));
            }
        }
        int rp = Integer.MAX_VALUE;
        if (StringUtils.isNotBlank(req.getParameter("rp"))) {
            try {
                rp = Integer.valueOf(req.getParameter("rp"));
            } catch (Exception e) {
                logWarning("Unable parse rp: " + req.getParameter("rp"));
            }
        }

        // The index math is done in long and clamped to [0, size], so large rp values cannot
        // overflow. Example with 25 items and rp 10: page 3 gives 20..25, page 4 gives 25..25
        // (empty), and page 0 gives 0..0.
        int fromIndex = (int) Math.min(Math.max(0L, (long) (page - 1) * rp), items.size());
        int toIndex = (int) Math.min(Math.max(fromIndex, (long) page * rp), items.size());
        List<FileInfo> pagedItems = new ArrayList<>(items.subList(fromIndex, toIndex));

        FileInfo requestedInfo = getFileInfo(req);
        // A requested file is moved to the front of the page, or added there when it falls on
        // another page, so a page can hold rp + 1 items.
        if (requestedInfo != null && requestedInfo.isFile()) {
            int index = pagedItems.indexOf(requestedInfo);
            if (index >= 0) {
                pagedItems.remove(index);
            }
            pagedItems.add(0, requestedInfo);

            context.put("fileInfo", requestedInfo);
        }

        putLinks(folder);

        context.put("items", pagedItems);
        // total counts all matches, not just this page.
        context.put("total", items.size());
        context.put("page", String.valueOf(page));
        context.put("current", path);

        if (isFiner()) {
            logFiner("Got request: folder " + folder.getName() + " id "
                    + folder.getId() + " path '" + path + "' page " + page
                    + " rp " + rp + " sort: '" + comparator + "' filter: "
                    + filter);
        }

        // The full list is returned, not the page slice; the page exists only in the context.
        return items;
    }

}
