package de.prinonor.powerfolder.server.alfresco;

import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysisReport;

import java.io.Serializable;
import java.util.Date;

/**
 * One run of the CMIS analysis: when it started and ended, whether it was cancelled and the
 * per-site results. Kept in memory by AnalysisReportHelper and stored serialized in the migration
 * folder.
 */
public class AnalysisReport implements Serializable {

    private static final long serialVersionUID = 100L;

    private final boolean deepScan;
    private final Date startTime = new Date();
    private Date endTime;
    private volatile boolean cancelled;
    private SiteAnalysisReport siteReport = new SiteAnalysisReport();

    /**
     * @param includeDocumentDetails
     *            also count the old versions of each document (a deep scan).
     */
    public AnalysisReport(boolean includeDocumentDetails) {
        this.deepScan = includeDocumentDetails;
    }

    public boolean isDeepScan() {
        return deepScan;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public SiteAnalysisReport getSiteReport() {
        return siteReport;
    }

    @Override
    public String toString() {
        return "AnalysisReport[started " + startTime + (endTime != null ? ", ended " + endTime : ", running")
            + (cancelled ? ", cancelled" : "") + ", " + siteReport.getSites().size() + " site(s)]";
    }
}
