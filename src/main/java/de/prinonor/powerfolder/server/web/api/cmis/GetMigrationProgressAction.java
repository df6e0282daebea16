/*
 * Reports the migration engine's progress together with the site rows of the analysis report as
 * one MigrationProgressDto. It reads engine.getProgress() and the report from loadForDisplay. A
 * missing report or site report gives an empty row list rather than an error, so any call that
 * passes the admin check gets a DTO.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationProgress;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationProgressDto;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the progress of the migration plus the per-site results of the
 * stored analysis report.
 */
public class GetMigrationProgressAction extends AbstractAPIAction {

    private final MigrationEngine engine;

    public GetMigrationProgressAction(Controller controller,
                                      MigrationEngine engine) {
        super(controller);
        // A null engine is rejected here, so execute can call it unchecked.
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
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
        MigrationProgress progress = engine.getProgress();
        AnalysisReport report = AnalysisReportHelper.loadForDisplay(
            getController());
        // If getSites() itself returns null, that null is passed into the DTO unchanged.
        List<SiteAnalysis> results = (report == null
                || report.getSiteReport() == null)
                ? Collections.emptyList()
                : report.getSiteReport().getSites();
        sendDTO(response, new MigrationProgressDto(progress, results));
    }
}
