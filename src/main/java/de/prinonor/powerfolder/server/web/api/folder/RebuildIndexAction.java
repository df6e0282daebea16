/*
 * Rebuilds the search index of one folder through the API and allows only server administrators.
 * execute takes the folder from the request context, answers 412 when the folder has no index
 * manager, and otherwise calls rebuildIndex, logs the call and answers 200.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.search.LuceneIndexManager;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.RequestContext;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Triggers a rebuild of the search index of one folder.
 * Server-administrator only.
 */
public class RebuildIndexAction extends AbstractAPIAction {

    public RebuildIndexAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        // execute repeats the admin check itself, so calling it directly still needs admin rights.
        if (!checkPermissions(request, response)) {
            return;
        }

        Folder folder = RequestContext.forServletRequest(request).getFolder();
        if (folder == null) {
            notFound(request, response, "Folder");
            return;
        }

        LuceneIndexManager searchIndexManager = folder.getSearchIndexManager();
        // A folder without an index manager gets 412 instead of a 404, since the folder itself was
        // found.
        if (searchIndexManager == null) {
            sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_PRECONDITION_FAILED,
                    "Search index not available");
            return;
        }
        // The log entry and the 200 answer follow only after rebuildIndex has returned without
        // throwing.
        searchIndexManager.rebuildIndex();
        logAPI("RebuildIndex - Folder: %s", folder);

        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK,
                "Search index rebuild triggered");
    }

}
