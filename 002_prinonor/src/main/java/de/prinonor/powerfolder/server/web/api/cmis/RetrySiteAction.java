/*
 * Re-runs the CMIS analysis for a single site and writes the result into the report from
 * AnalysisReportHelper.getReport. execute passes a fixed chain of gates before calling
 * CmisAnalyzer.analyzeSite: admin permission, a configured connector (412), a non-blank siteId
 * (400), and a report with a site report (NOT_FOUND). A failed analysis is logged, answered with
 * PRECONDITION_FAILED, and leaves the report untouched. On success the row with the same site id
 * is overwritten, or the new row is appended, and that row is sent back.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.CmisAnalyzer;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Re-analyzes one site and replaces (or adds) its row in the stored analysis
 * report.
 */
public class RetrySiteAction extends AbstractAPIAction {

    /**
     * Used in execute only to refuse work while the connector is not configured.
     */
    private final CmisConnector connectionManager;
    private final CmisAnalyzer analyzer;

    public RetrySiteAction(Controller controller,
                           CmisConnector connectionManager) {
        super(controller);
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
        // The analyzer is built once, on the same connector, and reused for every retry.
        this.analyzer = new CmisAnalyzer(controller, connectionManager);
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
        // Checked before any parameter is read, so an unconfigured server answers 412 even when
        // siteId is missing.
        if (!connectionManager.isConfigured()) {
            sendMessageWithStatus(request, response, 412,
                "api.cmis.not_configured");
            return;
        }
        String siteId = request.getParameter("siteId");
        // isBlank rejects whitespace-only ids. The id is not trimmed, so surrounding spaces become
        // part of the lookup and the comparison below.
        if (siteId == null || siteId.isBlank()) {
            sendMessageWithStatus(request, response, 400, "siteId is required");
            return;
        }
        AnalysisReport t = AnalysisReportHelper.getReport(getController());
        if (t == null || t.getSiteReport() == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(),
                "No analysis report available to update");
            return;
        }
        // The analysis is run with the report's isDeepScan() flag.
        boolean migrated = t.isDeepScan();

        SiteAnalysis row;
        // Any exception from the analysis ends the call, and its message is copied into the reply
        // text.
        try {
            row = analyzer.analyzeSite(siteId, migrated);
        } catch (Exception e) {
            logWarning("Retry failed for site " + siteId + ": " + e.getMessage());
            sendMessageWithStatus(request, response,
                StatusCode.PRECONDITION_FAILED.getCode(),
                "Retry failed: " + e.getMessage());
            return;
        }

        // Replace the row in the stored report
        SiteAnalysisReport result = t.getSiteReport();
        boolean replaced = false;
        // A linear scan with exact, case-sensitive equality that stops at the first hit. Example:
        // for sites [a, b, c], retrying "b" overwrites index 1, while retrying "d" appends a
        // fourth row. The list returned by getSites() is changed in place; no copy is made here.
        for (int i = 0; i < result.getSites().size(); i++) {
            if (siteId.equals(((SiteAnalysis) result.getSites().get(i)).getSiteId())) {
                result.getSites().set(i, row);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            result.getSites().add(row);
        }
        // Only the new row is returned, not the whole report.
        sendDTO(response, row);
    }
}
