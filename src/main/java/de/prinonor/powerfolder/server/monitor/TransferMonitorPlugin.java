/*
 * Plugin that turns on transfer logging according to two configuration switches: CSV logging into
 * a monitor folder and SQL logging through TransferLogger. For CSV it reuses the folder whose id
 * is saved in configuration or creates a new one, then forces automatic synchronization on it.
 * start and stop pair with the loggers' startLogging and stopLogging calls.
 */
package de.prinonor.powerfolder.server.monitor;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Translation;

import java.nio.file.Path;

public class TransferMonitorPlugin extends AbstractPFPlugin {

    private static final SyncProfile AUTOMATIC_SYNC_PROFILE = SyncProfile.AUTOMATIC_SYNCHRONIZATION;

    private Folder monitorFolder;
    private CsvTransferLogger csvLogger = null;
    private TransferLogger sqlLogger = null;

    public TransferMonitorPlugin(Controller controller) {
        super(controller);
    }

    public static TransferMonitorPlugin getPlugin(Controller controller) {
        return (TransferMonitorPlugin) findPluginByClass(controller, TransferMonitorPlugin.class);
    }

    @Override
    public String getName() {
        return Translation.get("monitor.name");
    }

    @Override
    public String getDescription() {
        return Translation.get("monitor.description");
    }

    @Override
    public void start() {
        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getValueBoolean(getController())) {
            // Null when no folder id is configured or the repository has no folder with that id,
            // in which case a new folder is created.
            monitorFolder = getConfiguredFolder();

            if (monitorFolder == null) {
                monitorFolder = createMonitorFolder();
            }

            // The profile is set on every start, for an existing folder as well as a new one.
            monitorFolder.setSyncProfile(AUTOMATIC_SYNC_PROFILE);

            csvLogger = new CsvTransferLogger(getController(), monitorFolder);
            csvLogger.startLogging();
            logInfo("Started CSV logger");
        }
        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getValueBoolean(getController())) {
            sqlLogger = new TransferLogger(getController());
            sqlLogger.startLogging();
            logInfo("Started SQL logger");
        }
    }

    @Override
    public void stop() {
        if (csvLogger != null) {
            csvLogger.stopLogging();
            logInfo("Stopped CSV logger");
        }
        if (monitorFolder != null) {
            monitorFolder = null;
        }
        if (null != sqlLogger) {
            sqlLogger.stopLogging();
            sqlLogger = null;
            logInfo("Stopped SQL logger");
        }
    }

    public Folder getConfiguredFolder() {
        String folderId = ConfigurationProEntry.MONITOR_FOLDER_ID.getValue(getController());
        return getController().getFolderRepository().getFolder(folderId);
    }

    private Folder createMonitorFolder() {
        // The folder name includes the local node's nick, so each node gets its own monitor
        // folder.
        FolderInfo monitorFolderInfo = FolderInfoFactory.newTopFolder("Remote monitor (" +
                getController().getMySelf().getNick() + ')');

        Path monitorDir = PathUtils.createEmptyDirectory(getController().getFolderRepository().getFoldersBasedir(),
                monitorFolderInfo.getName());

        PathUtils.setAttributesOnWindows(monitorDir, true, false);

        // The configured default number of archive versions is applied to the new folder.
        int versions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController());

        FolderSettings folderSettings = new FolderSettings(
                monitorDir, AUTOMATIC_SYNC_PROFILE, versions);

        Folder monitorFolder = getController().getFolderRepository().createFolder(monitorFolderInfo, folderSettings);
        monitorFolder.addDefaultExcludes();
        // The id is saved and the configuration persisted so the next start finds this folder
        // through getConfiguredFolder instead of creating another.
        ConfigurationProEntry.MONITOR_FOLDER_ID.setValue(getController(), monitorFolder.getId());
        getController().saveConfig();
        // The folder is also created through the OS client's folder service, with automatic
        // download as the profile there, while the local folder uses automatic synchronization.
        getController().getOSClient().getFolderService().createFolder(monitorFolderInfo, SyncProfile.AUTOMATIC_DOWNLOAD);
        logInfo("Created Remote monitor folder at " + monitorDir.toAbsolutePath());
        return monitorFolder;
    }

}
