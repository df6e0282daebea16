/*
 * Accepts a request to delete migrated site content and hands the work to MigratedSiteDeleter on
 * the controller's IO pool, replying before the work finishes. execute parses the site ids and two
 * boolean flags and refuses with 409 while MigratedSiteDeleter reports a run in progress. It
 * answers 503 when the IO provider returns null instead of starting the task. runPurge runs under
 * the caller's account set in AuthSupport and logs the outcome; failureMessage condenses a Result
 * into one log line.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alfresco.migration.MigratedSiteDeleter;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Deletes the migrated content of selected sites and optionally the
 * accounts and groups.
 * <p>
 * Runs asynchronously: the call returns immediately with 202. The final result
 * is written to the log.
 */
public class DeleteSitesAction extends AbstractAPIAction {

    /** How many failures are listed in the log. */
    private static final int MAX_LISTED_FAILURES = 5;

    public DeleteSitesAction(Controller controller) {
        super(controller);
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
        // There is no fallback to all sites here, so a missing or blank parameter gives 400.
        List<String> siteIds = parseSiteIds(request.getParameter("siteIds"));
        if (siteIds.isEmpty()) {
            sendMessageWithStatus(request, response, 400, "No siteIds given");
            return;
        }
        // Only "true", in any letter case, enables the flag; an absent value, "1" or "yes" all
        // mean false.
        boolean deleteAccounts = "true"
            .equalsIgnoreCase(request.getParameter("deleteAccounts"));
        boolean deleteGroups = "true"
            .equalsIgnoreCase(request.getParameter("deleteGroups"));

        // Checked after parameter validation, so a malformed request gets 400 even during a run.
        if (MigratedSiteDeleter.isRunning()) {
            sendMessageWithStatus(request, response, 409,
                "Deletion already running");
            return;
        }
        // The account is captured on the request thread and handed to the task, which installs it
        // in AuthSupport.
        Account account = getAccount();
        if (getController().getIOProvider().startIO(
            () -> runPurge(siteIds, deleteAccounts, deleteGroups, account)) == null) {
            // Server is shutting down
            sendMessageWithStatus(request, response, 503,
                "Server is shutting down - deletion not started, please retry "
                    + "after the restart");
            return;
        }
        // 202 only means the task was queued; the outcome appears only in the log.
        sendMessageWithStatus(request, response, 202,
            "api.cmis.sites_delete_started");
    }

    /**
     * Runs the cleanup and logs the outcome. Executed on the IO pool.
     */
    private void runPurge(List<String> siteIds, boolean deleteAccounts,
            boolean deleteGroups, Account account) {
        // Paired with clearCurrentAccount() in the finally, so it is undone on every exit of the IO task.
        AuthSupport.setCurrentAccount(account);
        try {
            // The account reaches the deleter both as an argument and through AuthSupport.
            MigratedSiteDeleter.Result result = new MigratedSiteDeleter(getController()).delete(
                siteIds, deleteAccounts, deleteGroups, account);
            // Abort is checked first, so an aborted run that also has failures is logged as an
            // abort.
            if (result.isAborted()) {
                logWarning("Deletion of migrated content aborted, "
                    + "server is shutting down: " + failureMessage(result));
            } else if (!result.getFailures().isEmpty()) {
                logWarning("Deletion of migrated content finished with "
                    + "failures: " + failureMessage(result));
            } else {
                logInfo("Deletion of migrated content finished: " + result);
            }
        } catch (IllegalStateException e) {
            logWarning("Deletion of migrated content not started: "
                + e.getMessage());
        } catch (RuntimeException e) {
            logSevere("Deletion of migrated content failed: " + e, e);
        } finally {
            AuthSupport.clearCurrentAccount();
        }
    }

    /** Builds a short description of what was not deleted. */
    private static String failureMessage(MigratedSiteDeleter.Result result) {
        List<String> failed = result.getFailures();
        StringBuilder sb = new StringBuilder();
        // Example: 7 deleted of 10 with failures [x, y, z] gives "7 of 10 workspace(s) deleted, 3
        // failed: x; y; z".
        sb.append(result.getDeleted()).append(" of ").append(result.getTotal())
            .append(" workspace(s) deleted, ").append(failed.size())
            .append(" failed: ");
        // At most MAX_LISTED_FAILURES entries are listed; with 8 failures the first five appear,
        // then "; and 3 more".
        for (int i = 0; i < failed.size() && i < MAX_LISTED_FAILURES; i++) {
            if (i > 0) {
                sb.append("; ");
            }
            sb.append(failed.get(i));
        }
        if (failed.size() > MAX_LISTED_FAILURES) {
            sb.append("; and ").append(failed.size() - MAX_LISTED_FAILURES)
                .append(" more");
        }
        return sb.toString();
    }

    /**
     * Tokens are trimmed and empty ones dropped, e.g. " a, ,b," gives [a, b]; duplicates are kept.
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
