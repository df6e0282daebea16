/*
 * Starts a site migration on the MigrationEngine for the ids in the siteIds parameter and answers
 * with a MigrationStarted summary. parseSiteIds splits the comma list into trimmed, non-empty ids.
 * An absent or blank parameter yields an empty list that is still passed to migrateSites. An
 * IllegalStateException from the engine becomes a 409 carrying its message.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationProgress;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationStarted;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts the site migration. If the migration cannot be started, the call is
 * answered with 409.
 */
public class MigrateSitesAction extends AbstractAPIAction {

    private final MigrationEngine engine;

    public MigrateSitesAction(Controller controller,
                              MigrationEngine engine) {
        super(controller);
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
                        HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }
        // Unlike site deletion, an empty list gives no 400; the engine decides what it means.
        List<String> siteIds = parseSiteIds(
            request.getParameter("siteIds"));
        try {
            // On success, the reply carries the kind, the start time and the size of the queue.
            MigrationProgress progress = engine.migrateSites(siteIds);
            // Example: a queue holding three sites gives a queue size of 3 in the reply.
            sendDTO(response, new MigrationStarted(
                progress.getKind(), progress.getStartTime(),
                progress.getQueue().size()));
        } catch (IllegalStateException e) {
            // Migration could not be started
            sendMessageWithStatus(request, response, 409, e.getMessage());
        }
    }

    /**
     * Example: " a,,b " gives [a, b]; duplicates are kept.
     */
    private static List<String> parseSiteIds(String value) {
        if (value == null || value.trim().isEmpty()) {
            return Collections.emptyList();
        }
        List<String> ids = new ArrayList<>();
        for (String token : value.split(",")) {
            String id = token.trim();
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }
}
