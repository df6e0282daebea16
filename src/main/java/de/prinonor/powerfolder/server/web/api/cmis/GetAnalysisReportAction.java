/*
 * Returns the current CMIS analysis report to a server admin as an AnalysisReportDto. The reply is
 * 404 when AnalysisReportHelper holds no report and none can be loaded from disk. An optional
 * query parameter narrows the DTO's site list by name or path, while the totals stay those of the
 * full report.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.AnalysisReportDto;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetAnalysisReportAction extends AbstractAPIAction {

    public GetAnalysisReportAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        if (report == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(), "No analysis report available");
            return;
        }

        AnalysisReportDto dto = new AnalysisReportDto(report);

        // If query parameter is present, filter site list in the DTO
        String query = request.getParameter("query");
        // A blank or whitespace-only query, or a DTO without a site report, leaves the list
        // unfiltered.
        if (query != null && !query.trim().isEmpty() && dto.getSiteAnalysisReport() != null) {
            // A new SiteAnalysisReport is built and set on the DTO, so filtering does not change
            // the site list held by the original site report.
            dto.setSiteAnalysisReport(withFilteredSites(dto.getSiteAnalysisReport(), query.trim()));
        }

        sendDTO(response, dto);
    }

    /**
     * Filters the site list within the report by name OR path (case-insensitive).
     * Does not recalculate aggregates - uses original totals from the report.
     */
    private SiteAnalysisReport withFilteredSites(SiteAnalysisReport original, String query) {
        String lowerQuery = query.toLowerCase();
        List<SiteAnalysis> filtered = original.getSites().stream()
                .filter(s -> matchesQuery(s, lowerQuery))
                .collect(Collectors.toList());

        SiteAnalysisReport newReport = new SiteAnalysisReport();
        // Example: with 10 sites of which 2 match, totalSites stays 10 while the site list holds 2
        // entries.
        newReport.setTotalSites(original.getTotalSites());
        newReport.setTotalDocuments(original.getTotalDocuments());
        newReport.setTotalFolders(original.getTotalFolders());
        newReport.setTotalSize(original.getTotalSize());
        newReport.setTotalFiles(original.getTotalFiles());
        newReport.setSites(filtered);
        return newReport;
    }

    private boolean matchesQuery(SiteAnalysis site, String lowerQuery) {
        // Both sides are lowercased, so the query Fin matches a site named Finance or a path
        // containing /fin/; a null name or path does not match on that side.
        return (site.getName() != null && site.getName().toLowerCase().contains(lowerQuery)) ||
               (site.getPath() != null && site.getPath().toLowerCase().contains(lowerQuery));
    }
}
