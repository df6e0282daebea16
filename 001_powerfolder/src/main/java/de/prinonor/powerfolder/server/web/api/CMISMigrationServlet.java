/*
 * Builds one CMIS connector and the migration objects around it when the servlet is constructed,
 * then registers eleven actions that share those instances, so every action works through the same
 * connector. GET and POST requests both go to the inherited callAction, so neither method is
 * handled differently here.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.alfresco.migration.SiteMigrator;
import de.prinonor.powerfolder.server.alfresco.state.MigrationState;
import de.prinonor.powerfolder.server.web.api.cmis.AnalyzeAction;
import de.prinonor.powerfolder.server.web.api.cmis.ConnectAction;
import de.prinonor.powerfolder.server.web.api.cmis.GetAnalysisReportAction;
import de.prinonor.powerfolder.server.web.api.cmis.MigrateSitesAction;
import de.prinonor.powerfolder.server.web.api.cmis.PauseAction;
import de.prinonor.powerfolder.server.web.api.cmis.ProgressAction;
import de.prinonor.powerfolder.server.web.api.cmis.ReportAction;
import de.prinonor.powerfolder.server.web.api.cmis.ResumeAction;
import de.prinonor.powerfolder.server.web.api.cmis.RetrySiteAction;
import de.prinonor.powerfolder.server.web.api.cmis.StartAction;
import de.prinonor.powerfolder.server.web.api.cmis.StatusAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * API servlet for CMIS migration.
 */
public class CMISMigrationServlet extends AbstractAPIServlet {

    public CMISMigrationServlet(Controller controller) {
        super(controller);
        
        // Initialize dependencies
        CmisConnector cmisConnector = new CmisConnector(controller);
        // The engine and the site migrator are both given this single connector instance, which is
        // also passed to the status, connect, analyze and retry actions.
        MigrationEngine migrationEngine = new MigrationEngine(controller, cmisConnector);
        // This state object is handed only to the site migrator; the engine is built without it.
        MigrationState migrationState = new MigrationState();
        SiteMigrator siteMigrator = new SiteMigrator(controller, cmisConnector, migrationState);

        // Register actions
        addAction(new StatusAction(controller, cmisConnector));
        addAction(new ConnectAction(controller, cmisConnector));
        addAction(new AnalyzeAction(controller, cmisConnector));
        addAction(new RetrySiteAction(controller, cmisConnector));
        addAction(new GetAnalysisReportAction(controller));
        // Of all registered actions, only this one uses the site migrator, while the analysis
        // report action receives the controller alone.
        addAction(new MigrateSitesAction(controller, siteMigrator));
        
        // These five actions share one engine instance, so pause, resume, progress and report all
        // act on the engine that start drives.
        addAction(new StartAction(controller, migrationEngine));
        addAction(new PauseAction(controller, migrationEngine));
        addAction(new ResumeAction(controller, migrationEngine));
        addAction(new ProgressAction(controller, migrationEngine));
        addAction(new ReportAction(controller, migrationEngine));
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Requests take the same path whatever the HTTP method.
        callAction(request, response);
    }
    
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }
}
