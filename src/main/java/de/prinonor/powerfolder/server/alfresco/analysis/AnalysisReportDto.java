/*
 * Holds the analysis report in the form the API sends it. Start and end time and the cancelled and
 * deep scan flags are copied when the object is built, so a DTO made during a run keeps showing it
 * running after it ends. The site report is the report's own object, so sites added later still
 * show up through it.
 */
package de.prinonor.powerfolder.server.alfresco.analysis;

import de.prinonor.powerfolder.server.alfresco.AnalysisReport;

import java.util.Date;

/**
 * The analysis report as sent by the API: its state and the site results.
 */
public class AnalysisReportDto {

    private final Date startTime;
    private final Date endTime;
    private final boolean cancelled;
    private final boolean deepScan;
    private SiteAnalysisReport siteAnalysisReport;

    public AnalysisReportDto(AnalysisReport report) {
        startTime = report.getStartTime();
        endTime = report.getEndTime();
        cancelled = report.isCancelled();
        deepScan = report.isDeepScan();
        siteAnalysisReport = report.getSiteReport();
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public boolean isRunning() {
        // A report that is cancelled but still winding down already counts as not running.
        return endTime == null && !cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDeepScan() {
        return deepScan;
    }

    public SiteAnalysisReport getSiteAnalysisReport() {
        return siteAnalysisReport;
    }

    public void setSiteAnalysisReport(SiteAnalysisReport siteAnalysisReport) {
        this.siteAnalysisReport = siteAnalysisReport;
    }
}
