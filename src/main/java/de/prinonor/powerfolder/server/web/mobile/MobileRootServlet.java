/*
 * Renders the mobile file browser from the request URI. The URI is decoded and stripped of outer
 * slashes, and its first segment is dropped. If nothing follows, the request is redirected to the
 * folder list. The next segment names the list template; with no further segment, the account's
 * folders are listed. Otherwise the folder is taken from the request, one more segment is skipped,
 * and the rest forms a sub-path whose direct entries for this node are fetched, filtered and
 * sorted. One filter model built in the constructor is reused for every request.
 */
package de.prinonor.powerfolder.server.web.mobile;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.FileInfoRenderer;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.compare.FileInfoComparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class MobileRootServlet extends AbstractVeloServlet {

    /**
     * Created once with music, video, data and image files all included. Every listing of this
     * servlet instance uses it, and getFilter returns the same object, so changes to it affect
     * later listings.
     */
    private FileInfoFilterModel filter;

    public MobileRootServlet(Controller controller) {
        super(controller, "web-resources/m/templates/");
        filter = new FileInfoFilterModel(getController());
        filter.setIncludeMusicFiles(true);
        filter.setIncludeVideoFiles(true);
        filter.setIncludeDataFiles(true);
        filter.setIncludeImageFiles(true);
    }

    public FileInfoFilterModel getFilter() {
        return filter;
    }

    @Override
    public String getTemplateFilename() {
        return "index.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String requestedPath = request.getRequestURI();
        if (StringUtils.isBlank(requestedPath)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        requestedPath = removeSlashes(VelocityTools.URLDecode(requestedPath));
        // A sub-folder named through its top folder is listed from its own root
        requestedPath = RequestAnalyzer.get(request).withoutSubDirPath(requestedPath);

        // Navigate
        StringTokenizer nizer = new StringTokenizer(requestedPath, "/");
        // The first segment is discarded without checking its value.
        if (nizer.hasMoreTokens()) { //e.g. "web"
            nizer.nextToken();
        }

        // Redirect to the folder list when no further path is given
        if (!nizer.hasMoreElements()) {
            // A URI with a single segment, such as "/m" or "/m/", redirects here. So does a blank
            // one after slash removal.
            String folderListURL = getURL("/m/files/");
            response.sendRedirect(folderListURL);
            return;
        }

        // For "/m/files/Docs/a/b" the tokens are m, files, Docs, a, b. m is dropped, and "files"
        // becomes the list template "files.vm".
        String listVM = nizer.nextToken();
        // Switch to another VM.
        listVM = listVM + ".vm";

        getContext().put("listvm", listVM);

        // The account returned here feeds the folder listing below. The file listing uses
        // getAccount instead.
        Account account = requiresLogin();
        if (isFiner()) {
            logFiner("getRequestURL: " + request.getRequestURL());
        }

        if (!nizer.hasMoreTokens()) {
            getContext().put("folderList", true);
            // With no segment after the template name, the account's folders are shown, capped at
            // DEFAULT_MAX_RESULTS.
            getContext().put("items", getFolders(account, true, DEFAULT_MAX_RESULTS));
            return;
        }

        // Real files list
        Folder folder = getFolder(request);
        if (folder == null) {
            logWarning("Folder not found for " + request.getRequestURI());
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        if (nizer.hasMoreTokens()) {
            nizer.nextToken();
        }

        getContext().put("folderID", folder.getId());
        getContext().put("folder", folder);
        getContext().put("folderList", false);

        String title = folder.getName();

        FileInfoCriteria crit = new FileInfoCriteria();
        // To myself only e.g "You".
        crit.setRecursive(false);
        crit.addMember(getController().getMySelf());
        // The remaining tokens are joined with "/" and the last one becomes the title. Continuing
        // the example, a and b give path "a/b" and title "b". With no tokens left, the path is ""
        // (the folder root) and the title stays the folder name.
        if (nizer.hasMoreTokens()) {
            String path = "";
            while (nizer.hasMoreTokens()) {
                String token = nizer.nextToken();
                path += token;
                title = token;
                if (nizer.hasMoreTokens()) {
                    path += "/";
                }
            }
            crit.setPath(path);
        } else {
            crit.setPath("");
        }

        // The DAO result is copied into a new list. The filter then works on that list, and it is
        // what the template receives.
        final List<FileInfo> items = new ArrayList<FileInfo>(folder.getDAO().findFiles(crit));
        // filter and sort
        filter.filter(items, FileInfoComparator
            .getComparator(1));
        logFine("Found (" + items.size() + "): " + items);
        getContext().put("items", items);
        getContext().put("title", title);
        getContext().put("render", new FileInfoRenderer(getController()));
        getContext().put("ios", HTTPUtils.isIOS(request));
        // The share option appears only for folder admins, and only when server invitations are
        // enabled in the configuration.
        getContext().put(
            "showShare",
            getAccount().hasAdminPermission(folder.getInfo())
                && ConfigurationEntry.SERVER_INVITE_ENABLED
                    .getValueBoolean(getController()));
        getContext().put("path", crit.getPath());

        // getSession creates a session if the request has none, so a session ID is always
        // available to the template.
        String jsessionID = request.getSession().getId();
        getContext().put("jsessionid", jsessionID);
    }

    /**
     * Trims whitespace and removes at most one leading and one trailing slash. " //a/ " becomes
     * "/a", and "/" becomes "".
     */
    private String removeSlashes(String requestedPath) {
        String result = requestedPath.trim();
        // remove leading and trailing slashes
        if (result.startsWith("/")) {
            result = result.substring(1);
        }
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
