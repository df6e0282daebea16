/*
 * Lets a server admin start a rebuild of one folder's search index through the web API. execute
 * repeats the permission check itself, takes the folder from the request context, and replies
 * notFound when there is none. When there is a folder it answers with status 200 in both remaining
 * cases, with a different message for each.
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

public class RebuildIndexAction extends AbstractAPIAction {

    public RebuildIndexAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (!checkPermissions(req, res)) {
            return;
        }
        Folder folder = RequestContext.get(req).getFolder();

        if (folder == null) {
            notFound(req, res, "Folder");
            return;
        }

        LuceneIndexManager indexManager = folder.getSearchIndexManager();
        // A folder without an index manager is not treated as an error; the caller still gets 200,
        // only with a different message.
        if (indexManager == null) {
            sendMessageWithStatus(req, res, 200, "Search index not available");
            return;
        }
        // The request is logged only after rebuildIndex returns without throwing.
        indexManager.rebuildIndex();
        logAPI("RebuildIndex - Folder: %s", folder);

        sendMessageWithStatus(req, res, 200, "Search index rebuild triggered");
    }
}
