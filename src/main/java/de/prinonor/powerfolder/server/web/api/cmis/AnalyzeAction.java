/*
 * Starts or cancels a CMIS analysis run for a server admin, using AnalysisReportHelper as the
 * shared record of whether a run is active. After the permission check and the check that the
 * connector is configured, a cancel=true request only flags the running report. Otherwise
 * startAnalysis reserves a new report before analyzer.analyze is called, and the reply points the
 * client to getAnalysisReport for progress.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.CmisAnalyzer;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class AnalyzeAction extends AbstractAPIAction {

    /**
     * Built once in the constructor over the same connector that the configuration check uses.
     */
    private final CmisAnalyzer analyzer;
    private final CmisConnector connectionManager;

    public AnalyzeAction(Controller controller, CmisConnector connectionManager) {
        super(controller);
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
        this.analyzer = new CmisAnalyzer(controller, connectionManager);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)){
            return;
        }

        // This check comes before the cancel branch, so cancelling also requires a configured
        // connector.
        if (!connectionManager.isConfigured()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, "api.cmis.not_configured");
            return;
        }

        // Handle cancel request
        if (Boolean.parseBoolean(request.getParameter("cancel"))) {
            boolean cancelled = AnalysisReportHelper.cancelAnalysis(getController());
            if (cancelled) {
                AnalysisReport existing = AnalysisReportHelper.getReport(getController());
                sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                        "Analysis cancellation requested. " + existing);
            } else {
                sendMessageWithStatus(request, response, StatusCode.PRECONDITION_FAILED.getCode(),
                        "No analysis currently running");
            }
            return;
        }

        boolean includeDocumentDetails = Boolean.parseBoolean(request.getParameter("includeDocumentDetails"));

        // Prevent concurrent runs
        boolean started = AnalysisReportHelper.startAnalysis(getController(), includeDocumentDetails);
        if (!started) {
            AnalysisReport existing = AnalysisReportHelper.getReport(getController());
            sendMessageWithStatus(request, response, StatusCode.TOO_MANY_REQUESTS.getCode(),
                    "Analysis already running. Try again later or cancel current run. " + existing);
            return;
        }

        logInfo("Starting analysis in background. includeDocumentDetails=" + includeDocumentDetails);
        analyzer.analyze(includeDocumentDetails);

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                "Analysis started in background. Use getAnalysisReport to poll for status and results.");
    }
}
