package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.CmisAnalyzer;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEmailScheduler;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.web.api.cmis.AnalysisReportHelper;
import de.prinonor.powerfolder.server.web.api.cmis.AnalyzeAction;
import de.prinonor.powerfolder.server.web.api.cmis.CancelMigrationAction;
import de.prinonor.powerfolder.server.web.api.cmis.DeleteReportsAction;
import de.prinonor.powerfolder.server.web.api.cmis.DeleteSitesAction;
import de.prinonor.powerfolder.server.web.api.cmis.DownloadReportAction;
import de.prinonor.powerfolder.server.web.api.cmis.GetAnalysisReportAction;
import de.prinonor.powerfolder.server.web.api.cmis.GetMigrationProgressAction;
import de.prinonor.powerfolder.server.web.api.cmis.GetPendingMigrationEmailCountAction;
import de.prinonor.powerfolder.server.web.api.cmis.MigrateAccountsAction;
import de.prinonor.powerfolder.server.web.api.cmis.MigrateSitesAction;
import de.prinonor.powerfolder.server.web.api.cmis.RetrySiteAction;
import de.prinonor.powerfolder.server.web.api.cmis.SendMigrationEmailsAction;
import de.prinonor.powerfolder.server.web.api.cmis.SimplifyPermissionsAction;
import de.prinonor.powerfolder.server.web.api.cmis.TestConnectionAction;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * API for the CMIS migration tool.
 * Each action is a separate class in {@code api.cmis} package.
 */
public class CMISMigrationServlet extends AbstractAPIServlet {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the repeat period of the daily analysis.
     */
    private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;
    // Initial delay before the reconcile run after startup.
    private static final long RECONCILE_DELAY_MS = 30L * 1000L;

    private final MigrationEngine engine;

    public CMISMigrationServlet(Controller controller) {
        super(controller);

        final CmisConnector cmis = new CmisConnector(controller);
        // The migration engine and the actions share one CmisConnector instance.
        final MigrationEngine migrationEngine = new MigrationEngine(controller, cmis);
        this.engine = migrationEngine;
        final MigrationEmailScheduler emailService = new MigrationEmailScheduler(controller);

        // Analysis actions
        addAction(new TestConnectionAction(controller, cmis));
        // Each action is reachable under its class name minus "Action", with a lowercase first
        // letter; for example, AnalyzeAction is called as action=analyze. A second class mapping
        // to the same name is rejected here in the constructor.
        addAction(new AnalyzeAction(controller, cmis));
        addAction(new RetrySiteAction(controller, cmis));
        addAction(new GetAnalysisReportAction(controller));

        // Migration actions
        addAction(new MigrateSitesAction(controller, migrationEngine));
        addAction(new DeleteSitesAction(controller));
        addAction(new DeleteReportsAction(controller));
        addAction(new SimplifyPermissionsAction(controller));

        // Account migration actions
        addAction(new MigrateAccountsAction(controller, migrationEngine));
        addAction(new GetMigrationProgressAction(controller, migrationEngine));
        addAction(new DownloadReportAction(controller, migrationEngine));
        addAction(new CancelMigrationAction(controller, migrationEngine));

        // Email actions
        addAction(new GetPendingMigrationEmailCountAction(controller));
        addAction(new SendMigrationEmailsAction(controller, emailService));

        // Daily scheduler for the automatic analysis. Whether anything actually
        // runs is decided at fire time by the CMIS_SCHEDULED_ANALYSIS_ENABLED config.
        scheduleAutoAnalysis(controller, cmis);
        // Delayed reconcile run of the migration engine.
        controller.schedule(migrationEngine::reconcile, RECONCILE_DELAY_MS);
    }

    /**
     * Registers the daily analysis timer. Whether anything runs is decided at
     * fire time by CMIS_SCHEDULED_ANALYSIS_ENABLED, so the feature can be
     * switched on without a restart.
     */
    private void scheduleAutoAnalysis(Controller controller, CmisConnector cmis) {
        // When cmis.isConfigured() is false, no timer is registered at all. This method runs only from the
        // constructor, so the config switch cannot enable the analysis until the servlet is
        // created again.
        if (!cmis.isConfigured()) {
            return;
        }
        // The hour is read once and captured by the timer, so changing CMIS_SCHEDULED_JOBS_HOUR
        // takes effect only when the timer is registered again.
        final int hour =
                ConfigurationServerEntry.CMIS_SCHEDULED_JOBS_HOUR.
                        getValueInt(controller);
        long initialDelay = millisUntil(hour);

        // Separate job instance for the scheduled run.
        final CmisAnalyzer analysisJob = new CmisAnalyzer(controller, cmis);
        // After the first run the period is a fixed 24 hours. The run stays on the configured
        // wall-clock hour only while the local UTC offset does not change.
        controller.scheduleAndRepeat(() -> {
            // Re-evaluated every run, so toggling the config takes effect
            // immediately with no app restart.
            boolean analysisOn = ConfigurationServerEntry
                    .CMIS_SCHEDULED_ANALYSIS_ENABLED.getValueBoolean(controller);
            if (!analysisOn) {
                logFine("Auto-analysis disabled by config, skipping");
                return;
            }
            logInfo("Auto-analysis starting (scheduled daily at "
                    + hour + ":00)");
            // Only start when no other analysis is running.
            if (AnalysisReportHelper.startAnalysis(controller, false)) {
                // Passes the engine field, the same instance the migration actions use.
                analysisJob.runScheduledJobs(engine);
            } else {
                logWarning("Auto-analysis skipped: another analysis is "
                        + "already running");
            }
        }, initialDelay, MILLIS_PER_DAY);
        boolean enabled = ConfigurationServerEntry
                .CMIS_SCHEDULED_ANALYSIS_ENABLED.getValueBoolean(controller);
        if (enabled) {
            // The delay is truncated to whole minutes, so 41,400,000 ms shows as 690 min.
            logInfo("CMIS auto-analysis scheduled daily at " + hour
                    + ":00 (first run in "
                    + (initialDelay / 1000L / 60L) + " min)");
        } else {
            logInfo("CMIS auto-analysis is off ("
                    + ConfigurationServerEntry.CMIS_SCHEDULED_ANALYSIS_ENABLED
                            .getConfigKey()
                    + "=false). The daily " + hour
                    + ":00 timer is registered so it can be switched on "
                    + "without a restart");
        }
    }

    /**
     * Milliseconds until the next local hour:00, always strictly in the future. At 14:30 with hour
     * 2, the target is 02:00 the next day: 11.5 h = 41,400,000 ms. At exactly 02:00 the target is
     * also the next day.
     */
    private static long millisUntil(int hour) {
        LocalDateTime now = LocalDateTime.now();
        // LocalTime.of throws DateTimeException for an hour outside 0..23.
        LocalDateTime target = now.toLocalDate().atTime(LocalTime.of(hour, 0));
        if (!target.isAfter(now)) {
            target = target.plusDays(1);
        }
        return Duration.between(now, target).toMillis();
    }

    @Override
    public void destroy() {
        // Shut down the migration engine.
        engine.shutdown();
        // The engine is shut down before the base servlet's destroy runs.
        super.destroy();
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // GET and POST dispatch identically, so every action accepts either method.
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        callAction(req, resp);
    }
}
