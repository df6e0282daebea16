/*
 * Pairs a MigrationProgress with a list of site analyses for one answer, and stores both
 * references as given.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;

import java.util.List;

/**
 * The migration progress together with the per-site results of the analysis report.
 */
public class MigrationProgressDto {

    private final MigrationProgress progress;
    private final List<SiteAnalysis> sites;

    public MigrationProgressDto(MigrationProgress progress, List<SiteAnalysis> sites) {
        this.progress = progress;
        this.sites = sites;
    }

    public MigrationProgress getProgress() {
        return progress;
    }

    public List<SiteAnalysis> getSites() {
        return sites;
    }
}
