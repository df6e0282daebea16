/*
 * Serves a paged JSON feed of news items for the folders of the account from getAccount. doGet
 * routes the getAll action to getAll. getAll gathers news through getNewsItems, cuts out one page
 * with Paginator, and turns each item and its file lists into JSON through fileInfoToJSON.
 * getNewsItems queries each distinct news service behind those folders once and merges the results
 * into one sorted list.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.NewsService;
import de.prinonor.powerfolder.domain.NewsItem;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.helpers.Paginator;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet implementation class NewsAPIServlet
 */
public class NewsAPIServlet extends AbstractPFServlet {
    private static final String ACTION_GET_NEWS = "getAll";

    public NewsAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doGet(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        String action = request.getParameter("action");
        // The action name is matched ignoring case; for any other or missing action, this servlet
        // returns without writing a body.
        if (ACTION_GET_NEWS.equalsIgnoreCase(action)) {
            getAll(request, response);
        }
    }

    /**
     * Maps one file to JSON, and a null file yields an empty object. openURL is added only when
     * some inline viewer handles the extension. resourceURL, a download path built from the base64
     * folder id and the URL-encoded relative name, is set for every non-null file.
     */
    private JSONObject fileInfoToJSON(FileInfo fi) throws JSONException {
        JSONObject json = new JSONObject();
        if (null != fi) {
            json.put("name", fi.getFilenameOnly());
            json.put("size", fi.getSize());
            json.put("ext", fi.getExtension());
            json.put("path", fi.getRelativeName());
            // A file with no modifying account gets an empty string here, so the key is never
            // missing.
            json.put("modifiedByAccount", fi.getModifiedByAccount() !=  null ? fi.getModifiedByAccount().getDisplayName() : "");

            Controller controller = getController();
            FolderInfo folderInfo = fi.getFolderInfo();
            String fileExt = fi.getExtension();
            if (fileExt != null && isExternalExtension(controller, fileExt)) {
                json.put("openURL", getOpenURL(fi));
            }

            json.put("resourceURL", getURL("/download/" + 
                VelocityTools.base64Encode(folderInfo.id) + "/"
                + VelocityTools.URLEncode(fi.getRelativeName())));
        }

        return json;
    }

    private boolean isExternalExtension(Controller controller, String ext) {
        // The non-short-circuit | makes all four providers evaluate handlesExtension, even after
        // one of them has matched.
        return InlineViewProvider.ONLYOFFICE.handlesExtension(ext, controller)
                | InlineViewProvider.MS_OFFICE.handlesExtension(ext, controller)
                | InlineViewProvider.GOOGLE_DOCS.handlesExtension(ext, controller)
                | InlineViewProvider.BROWSER.handlesExtension(ext, controller);
    }

    private String getOpenURL(final FileInfo fi) {
        return getURL("/open/" + 
                VelocityTools.base64Encode(fi.getFolderInfo().id) + "/"
                + VelocityTools.URLEncode(fi.getRelativeName()));
        
    }

    private void getAll(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        ClientRequests.setJsonResponseHeaders(response);

        // Find news items.
        String accountID = request.getParameter("accountID");
        List<NewsItem> newsItems = getNewsItems(accountID);
        // Pagination runs over the full merged list, so every service's news is fetched before the
        // requested page and size are applied.
        Paginator<NewsItem> paginator = new Paginator<>(newsItems);
        paginator.setPageAndSize(request.getParameter("page"),
            request.getParameter("size"));

        // Build JSON result.
        try {
            JSONArray newsArray = new JSONArray();
            for (NewsItem newsItem : paginator.getItemsOnPage()) {
                JSONObject newsItemJSON = new JSONObject();

                JSONObject authorJSON = new JSONObject();
                // An item without an account still gets an account key, holding an empty object.
                if (null != newsItem.getAccount()) {
                    authorJSON.put("ID", newsItem.getAccount().getOID());
                    authorJSON.put("displayName", newsItem.getAccount()
                        .getDisplayName());
                }
                newsItemJSON.put("account", authorJSON);

                JSONObject folderJSON = new JSONObject();
                folderJSON.put("ID", newsItem.getFolder().getId());
                folderJSON.put("name", newsItem.getFolder().getLocalizedName());

                JSONArray filesArray = new JSONArray();
                for (FileInfo fi : newsItem.getFiles()) {
                    JSONObject fiJSON = fileInfoToJSON(fi);
                    filesArray.put(fiJSON);
                }
                folderJSON.put("files", filesArray);
                newsItemJSON.put("folder", folderJSON);

                JSONArray newFilesArray = new JSONArray();
                for (FileInfo fi : newsItem.getNewFiles()) {
                    JSONObject fiJSON = fileInfoToJSON(fi);
                    newFilesArray.put(fiJSON);
                }
                newsItemJSON.put("newFiles", newFilesArray);

                JSONArray updatedFilesArray = new JSONArray();
                for (FileInfo fi : newsItem.getUpdatedFiles()) {
                    JSONObject fiJSON = fileInfoToJSON(fi);
                    updatedFilesArray.put(fiJSON);
                }
                newsItemJSON.put("updatedFiles", updatedFilesArray);

                // deletedFiles is the subset of getFiles whose entries report isDeleted, so those
                // files also appear under folder.files.
                JSONArray deletedFilesArray = new JSONArray();
                for (FileInfo fi : newsItem.getFiles()) {
                    if (fi.isDeleted()) {
                        JSONObject fiJSON = fileInfoToJSON(fi);
                        deletedFilesArray.put(fiJSON);
                    }
                }
                newsItemJSON.put("deletedFiles", deletedFilesArray);

                // date is formatted as an ISO-8601 instant in UTC and is left out entirely when
                // the item has none.
                if (null != newsItem.getDate()) {
                    newsItemJSON.put("date", DateTimeFormatter.ISO_INSTANT
                        .format(newsItem.getDate().toInstant()));
                }

                newsArray.put(newsItemJSON);
            }

            // The response nests the page under ResultSet.Result and adds the paginator's own JSON
            // as Pageable.
            JSONObject result = new JSONObject();
            JSONObject newsRS = new JSONObject();
            newsRS.put("Result", newsArray);
            result.put("ResultSet", newsRS);
            result.put("Pageable", paginator.toJSON());
            sendSuccess(request, response, result);
        } catch (JSONException e) {
            sendError(request, response, "Could not create list of news items");
        }
    }

    private List<NewsItem> getNewsItems(String accountID) {
        Collection<FolderInfo> folders = getAccount().getFolders();
        // The TreeSet orders the merged news by NewsItem's natural ordering and keeps only one of
        // any items that compare equal, so the returned list is sorted and de-duplicated by that
        // comparison.
        TreeSet<NewsItem> list = new TreeSet<>();
        // The set compares services by identity, so two distinct service objects count as separate
        // servers even when they are equal by equals.
        Set<NewsService> newsServices = Collections
            .newSetFromMap(new IdentityHashMap<NewsService, Boolean>());
        for (FolderInfo folderInfo : folders) {
            NewsService newsService;
            try {
                newsService = ServiceRegistry.getNewsService(getController(),
                    folderInfo);
                if (newsService == null) {
                    logFine("Failed to retrieve news from server for " + folderInfo);
                    continue;
                }
                // Query each server only once.
                boolean uniqueServer = newsServices.add(newsService);
                if (!uniqueServer) {
                    continue;
                }
                Collection<NewsItem> news = newsService.getNews(getAccount().createInfo(),
                    accountID, 25L);
                list.addAll(news);
            } catch (Exception e) {
                logWarning("Failed to retrieve news from server for "
                    + folderInfo + ": " + e);
            }
        }

        return new ArrayList<>(list);
    }
}
