/*
 * Serves the analysis report to server admins, optionally narrowed to rows that match a search
 * term. execute checks the admin permission and loads the report through
 * AnalysisReportHelper.loadForDisplay, answering NOT_FOUND when there is none. Otherwise it wraps
 * the report in an AnalysisReportDto. When that DTO carries a site report, it is swapped for a
 * filtered copy: slimResult builds the copy and asks matchesQuery about each row.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.AnalysisReportDto;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the cached analysis report (all sites). Query parameter
 * {@code query} filters the result rows server-side (case-insensitive
 * substring).
 */
public class GetAnalysisReportAction extends AbstractAPIAction {

    public GetAnalysisReportAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        // Only hasServerAdminPermission decides; the request and response are not consulted.
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        // execute repeats the permission check itself and returns without writing anything here
        // when it fails.
        if (!checkPermissions(request, response)) {
            return;
        }
        AnalysisReport t = AnalysisReportHelper.loadForDisplay(
            getController());
        if (t == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(),
                "No analysis report available");
            return;
        }
        AnalysisReportDto dto = new AnalysisReportDto(t);
        // slimResult builds a new SiteAnalysisReport, so the loaded report's result object is not
        // changed by filtering.
        if (dto.getSiteAnalysisReport() != null) {
            // The raw parameter is passed on; a missing or whitespace-only query keeps every row.
            dto.setSiteAnalysisReport(slimResult(dto.getSiteAnalysisReport(),
                request.getParameter("query")));
        }
        sendDTO(response, dto);
    }

    /**
     * Filters the result rows server-side.
     */
    private SiteAnalysisReport slimResult(SiteAnalysisReport src, String query) {
        // Without a usable query, this same list object goes into the new report, so the copy
        // shares it with src. Example: query " Sales " becomes "sales", and a row with site id
        // "Team-Sales-EU" is kept.
        List<SiteAnalysis> rows = src.getSites();
        // A null row list skips filtering and stays null in the output.
        if (query != null && !query.trim().isEmpty() && rows != null) {
            String q = query.trim().toLowerCase();
            rows = rows.stream()
                .filter(n -> matchesQuery(n, q))
                .collect(Collectors.toList());
        }
        // A fresh report object is filled, so only the DTO sees the filtered rows.
        SiteAnalysisReport out = new SiteAnalysisReport();
        out.A(src.E());
        out.A(src.B());
        out.setSites(rows);
        return out;
    }

    private boolean matchesQuery(SiteAnalysis n, String q) {
        // A row matches when either ¥() or the site id contains q after lowercasing. A null value
        // never matches.
        if (n.¥() != null && n.¥().toLowerCase().contains(q)) {
            return true;
        }
        return n.getSiteId() != null && n.getSiteId().toLowerCase().contains(q);
    }
}
