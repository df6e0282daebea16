/*
 * Keeps one AnalysisReport per Controller in a static map and persists it by Java serialization
 * into a file in the migration folder. getReport loads the stored report lazily on first access.
 * startAnalysis and cancelAnalysis change the running state under the class lock, checkpoint
 * writes the running report, and finishAnalysis stamps the end time and writes the final one. A
 * report read from disk without an end time is deleted, so only finished runs survive a restart.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class AnalysisReportHelper {

    private static final Logger log = Logger.getLogger(AnalysisReportHelper.class.getName());

    private static final String REPORT_FILE = "cmis-migration/AnalysisReport";

    /**
     * Shared by all callers; a missing entry means no report is held, and getReport then tries to
     * fill it from disk.
     */
    private static final ConcurrentHashMap<Controller, AnalysisReport> reports = new ConcurrentHashMap<>();

    public static AnalysisReport getReport(Controller controller) {
        // computeIfAbsent stores nothing when loadReport returns null, so while no stored report
        // exists, every call reads the file location again.
        return reports.computeIfAbsent(controller, AnalysisReportHelper::loadReport);
    }

    /**
     * The report to show: the one of the running or last analysis, else the stored one.
     */
    public static AnalysisReport loadForDisplay(Controller controller) {
        return getReport(controller);
    }

    public synchronized static boolean startAnalysis(Controller controller, boolean includeDocumentDetails) {
        AnalysisReport existing = reports.get(controller);
        // A report counts as running while it has no end time and is not cancelled; a cancelled
        // report that never finished can be replaced by a new run.
        if (existing != null && existing.getEndTime() == null && !existing.isCancelled()) {
            return false;
        }
        AnalysisReport fresh = new AnalysisReport(includeDocumentDetails);
        reports.put(controller, fresh);
        return true;
    }

    public synchronized static boolean cancelAnalysis(Controller controller) {
        AnalysisReport report = reports.get(controller);
        // Cancelling only sets the flag, so a repeated cancel of the same unfinished run returns
        // true again.
        if (report == null || report.getEndTime() != null) {
            return false;
        }
        report.setCancelled(true);
        return true;
    }

    public static void checkpoint(Controller controller) {
        AnalysisReport report = reports.get(controller);
        // Only an unfinished report is written; once finishAnalysis has set the end time, later
        // checkpoints do nothing.
        if (report != null && report.getEndTime() == null) {
            storeBinaryOnly(controller, report);
        }
    }

    public static void finishAnalysis(Controller controller) {
        AnalysisReport report = reports.get(controller);
        // The end-time check turns a second finish call into a no-op, so the final report is
        // written once.
        if (report != null && report.getEndTime() == null) {
            report.setEndTime(new Date());
            storeReport(controller, report);
        }
    }

    private static AnalysisReport loadReport(Controller controller) {
        Path physicalPath = FileInfoFactory.lookupInstance(
                DAOProvider.getInstance(controller).getFolderService().getMigrationFolder().getInfo(), REPORT_FILE)
                .getDiskFile(controller.getFolderRepository());
        if (Files.notExists(physicalPath)) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(Files.newInputStream(physicalPath)))) {
            AnalysisReport report = (AnalysisReport) ois.readObject();
            // Discard incomplete reports from a previous run (interrupted analysis)
            if (report != null && report.getEndTime() == null) {
                log.info("Discarding incomplete analysis report from previous run. " + report);
                try {
                    Files.deleteIfExists(physicalPath);
                } catch (IOException ignore) {
                }
                return null;
            }
            return report;
        } catch (Exception e) {
            log.warning("Unable to load AnalysisReport from " + physicalPath + ". " + e);
            return null;
        }
    }

    /**
     * Stores only the binary serialization of the report in the migration folder.
     */
    private static void storeBinaryOnly(Controller controller, AnalysisReport report) {
        if (report == null) {
            return;
        }
        Folder folder = DAOProvider.getInstance(controller).getFolderService().getMigrationFolder();
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), REPORT_FILE);
        Path physicalPath = fileInfo.getDiskFile(controller.getFolderRepository());

        // The folder watcher ignores changes while the file is written, and the finally block
        // restores it even when the write fails; the file is registered through scanChangedFile
        // instead.
        folder.getFolderWatcher().setIngoreAll(true);
        try {
            if (Files.notExists(physicalPath.getParent())) {
                Files.createDirectories(physicalPath.getParent());
            }
            try (ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(Files.newOutputStream(physicalPath)))) {
                oos.writeObject(report);
                // The file is scanned while the stream is still open, so the buffered data is
                // flushed first.
                oos.flush();
                folder.scanChangedFile(fileInfo);
            }
        } catch (Exception e) {
            log.warning("Unable to store AnalysisReport to " + physicalPath + ". " + e);
        } finally {
            folder.getFolderWatcher().setIngoreAll(false);
        }
    }

    private static void storeReport(Controller controller, AnalysisReport report) {
        // Binary only
        storeBinaryOnly(controller, report);
    }
}
