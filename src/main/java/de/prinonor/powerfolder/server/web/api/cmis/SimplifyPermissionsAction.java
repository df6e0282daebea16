/*
 * Serves an admin-only request that runs a PermissionSimplifier over chosen workspaces from the
 * stored analysis report, either only analysing them or applying the changes. execute works
 * through a fixed chain of checks, each ending the request with its own status: permission,
 * navigation view enabled (412), at least one site id (400), a report with a site section (404),
 * and no other run in progress (409). After that it collects one per-site outcome into a
 * SimplificationResult, logs the totals and sends the result. The static RUNNING flag is shared by
 * every instance of this action and is released in a finally block.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SimplificationResult;
import de.prinonor.powerfolder.server.alfresco.migration.PermissionSimplifier;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Analyses or removes redundant grants of the selected workspaces.
 * Administration-only.
 * <p>
 * Parameters: {@code siteIds} (comma-separated CMIS workspace ids),
 * {@code apply=true} applies the changes (default: analyses only).
 */
public class SimplifyPermissionsAction extends AbstractAPIAction {

    /** Allows only one permission simplification at a time. */
    private static final AtomicBoolean RUNNING = new AtomicBoolean();

    public SimplifyPermissionsAction(Controller controller) {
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

        // The navigation view carries the members whose top-folder grant the
        // simplifier takes away.
        if (!SubFolderNavigation.isNavigationView(getController())) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                "The navigation view carries the members whose top-folder grant this step "
                    + "takes away. Enable folder.subfolder.navigation_view.enabled and "
                    + "folder.share.subfolder.enabled first.");
            return;
        }

        List<String> siteIds = parseSiteIds(request.getParameter("siteIds"));
        if (siteIds.isEmpty()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST,
                "No siteIds given");
            return;
        }

        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        // A missing report and a report without a site section both lead to the same 404 answer.
        SiteAnalysisReport sites = report != null ? report.getSiteReport() : null;
        if (sites == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND,
                "No analysis report available");
            return;
        }

        // Only the value "true", in any letter case, applies the changes; "yes", "1" or an absent
        // parameter all give an analysis-only run.
        boolean apply = "true".equalsIgnoreCase(request.getParameter("apply"));
        // compareAndSet claims the flag atomically, so a concurrent second request gets 409. This
        // return sits before the try block, so a rejected request never clears the flag held by
        // the running one.
        if (!RUNNING.compareAndSet(false, true)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_CONFLICT,
                "A permission simplification is already running");
            return;
        }
        // The flag is released in finally, so an exception thrown by the simplifier cannot leave
        // later requests locked out with 409.
        try {
            SimplificationResult result = new SimplificationResult(apply);
            PermissionSimplifier simplifier = new PermissionSimplifier(getController());
            // Ids are handled in request order and are not de-duplicated, so "a,a" processes site
            // a twice. Unknown ids are only logged, so the result can hold fewer sites than ids
            // were given, even none.
            for (String siteId : siteIds) {
                SiteAnalysis site = findSite(sites, siteId);
                if (site == null) {
                    logWarning("Simplification requested for unknown workspace " + siteId);
                    continue;
                }
                result.getSites().add(apply ? simplifier.apply(site) : simplifier.analyse(site));
            }

            // The counts come from the result's aggregate getters after all sites have been added.
            logInfo((apply ? "Simplified" : "Analysed") + " " + result.getSites().size()
                + " workspace(s): " + result.getRedundantGrants() + " redundant grant(s), "
                + result.getSimplifiableRoleGroups() + " role group(s) simplifiable, " + result.getBlocked()
                + " blocked");
            sendDTO(response, result);
        } finally {
            RUNNING.set(false);
        }
    }

    /** Looks up a site in the report by its site id. */
    private static SiteAnalysis findSite(SiteAnalysisReport sites,
        String siteId) {
        // Linear scan over the report's sites; if the report lists the same id twice, the first
        // entry wins, and null means the id is unknown.
        for (SiteAnalysis site : sites.getSites()) {
            if (siteId.equals(site.getSiteId())) {
                return site;
            }
        }
        return null;
    }

    /** Splits the comma-separated {@code siteIds} parameter. */
    private static List<String> parseSiteIds(String siteIdsParam) {
        // For example, " s1, ,s2," gives [s1, s2]; null or only commas and spaces gives an empty
        // list, which execute answers with 400.
        List<String> result = new ArrayList<>();
        if (siteIdsParam == null) {
            return result;
        }
        for (String part : siteIdsParam.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                result.add(id);
            }
        }
        return result;
    }
}
