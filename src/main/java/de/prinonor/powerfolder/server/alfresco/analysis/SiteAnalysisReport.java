package de.prinonor.powerfolder.server.alfresco.analysis;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analysed CMIS sites with the totals over all of them.
 */
public class SiteAnalysisReport implements Serializable {

    private static final long serialVersionUID = 100L;

    private long totalSites;
    private long totalDocuments;
    private long totalFolders;
    private long totalSize;
    private long totalFiles;
    /** Copy-on-write: the API sends the report while the analysis still adds sites. */
    private List<SiteAnalysis> sites = new CopyOnWriteArrayList<>();

    /**
     * Adds a site and its counts to the totals.
     */
    public synchronized void add(SiteAnalysis site) {
        sites.add(site);
        totalSites++;
        totalDocuments += site.getDocuments();
        totalFolders += site.getFolders();
        totalSize += site.getSize();
        totalFiles += site.getDocuments() + site.getVersions();
    }

    public synchronized long getTotalSites() {
        return totalSites;
    }

    public void setTotalSites(long totalSites) {
        this.totalSites = totalSites;
    }

    public synchronized long getTotalDocuments() {
        return totalDocuments;
    }

    public void setTotalDocuments(long totalDocuments) {
        this.totalDocuments = totalDocuments;
    }

    public synchronized long getTotalFolders() {
        return totalFolders;
    }

    public void setTotalFolders(long totalFolders) {
        this.totalFolders = totalFolders;
    }

    public synchronized long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * @return the documents plus, after a deep scan, their old versions.
     */
    public synchronized long getTotalFiles() {
        return totalFiles;
    }

    public void setTotalFiles(long totalFiles) {
        this.totalFiles = totalFiles;
    }

    public List<SiteAnalysis> getSites() {
        return sites;
    }

    public void setSites(List<SiteAnalysis> sites) {
        this.sites = sites;
    }
}
