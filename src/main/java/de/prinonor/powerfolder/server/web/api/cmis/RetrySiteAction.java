/*
 * Re-runs the CMIS analysis of one site for a server admin and writes the fresh result into the
 * analysis report that AnalysisReportHelper already holds, so later reads of that report see the
 * update. Checks run in a fixed order: admin permission, CMIS configured, siteId present, then a
 * report with a site report exists. Each failed check stops the request with its own status. The
 * new SiteAnalysis replaces the entry with the same siteId in place, or is appended when none
 * matches, and is then sent back as the response body.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.CmisAnalyzer;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Scans a single CMIS site specified by siteId and merges its result
 * into the existing analysis report.
 */
public class RetrySiteAction extends AbstractAPIAction {

    private final CmisConnector connectionManager;
    private final CmisAnalyzer analyzer;

    public RetrySiteAction(Controller controller,
                           CmisConnector connectionManager) {
        super(controller);
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
        // The analyzer is built once per action, over the same connector that execute asks whether
        // CMIS is configured.
        this.analyzer = new CmisAnalyzer(controller, connectionManager);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }
        if (!connectionManager.isConfigured()) {
            sendMessageWithStatus(request, response, StatusCode.PRECONDITION_FAILED.getCode(),
                    "api.cmis.not_configured");
            return;
        }

        String siteId = request.getParameter("siteId");
        // Blank ids such as "  " count as missing and are answered with 400, like an absent
        // parameter.
        if (siteId == null || siteId.isBlank()) {
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "siteId is required");
            return;
        }

        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        if (report == null || report.getSiteReport() == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(),
                    "No analysis report available to update");
            return;
        }

        // The retry reuses the scan depth of the existing report, so the merged entry is produced
        // at the same depth as the sites already in it.
        boolean deepScan = report.isDeepScan();
        SiteAnalysis updated;
        try {
            updated = analyzer.analyzeSite(siteId, deepScan);
        } catch (Exception e) {
            logWarning("Retry failed for site " + siteId + ": " + e.getMessage());
            sendMessageWithStatus(request, response, StatusCode.PRECONDITION_FAILED.getCode(), "Retry failed: " + e.getMessage());
            return;
        }

        // Replace the site entry in the existing report
        SiteAnalysisReport siteReport = report.getSiteReport();
        boolean found = false;
        // Only the first entry whose siteId matches is replaced. The list is changed in place,
        // which is what makes the update visible through the report that AnalysisReportHelper
        // holds.
        for (int i = 0; i < siteReport.getSites().size(); i++) {
            if (siteId.equals(siteReport.getSites().get(i).getSiteId())) {
                siteReport.getSites().set(i, updated);
                found = true;
                break;
            }
        }
        if (!found) {
            // New site not in the report - add it
            siteReport.getSites().add(updated);
        }

        sendDTO(response, updated);
    }
}
