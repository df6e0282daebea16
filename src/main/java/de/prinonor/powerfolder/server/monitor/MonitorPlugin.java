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
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Translation;

import java.nio.file.Path;

/**
 * A plugin enabling basic server monitoring.
 * <p>
 * The monitor instances implemented are transfer logs (CSV and SQL). These
 * record all upload and download events.
 * <p>
 * The plugin uses and manages a monitor folder, per default named
 * <code>Remote monitor</code>. This folder serves as the location of the CSV
 * monitoring data files.
 */
public class MonitorPlugin extends AbstractPFPlugin {

    /*
     * Per default synchronize the directory.
     */
    private static final SyncProfile MONITOR_SYNC_PROFILE = SyncProfile.AUTOMATIC_SYNCHRONIZATION;

    private Folder monitorFolder;
    
    // CSV Logging stuff     
    private TransferLog transferLog = null;
 
    // SQL Logging stuff    
    private TransferLogSQL transferLogSQL = null;
    
    public MonitorPlugin(Controller controller) {
        super(controller);
    }

    public static MonitorPlugin getInstance(Controller controller) {
        return (MonitorPlugin) findPluginByClass(controller, MonitorPlugin.class);
    }

    // Abstract implementations ***********************************************

    @Override
    public String getName() {
        return Translation.get("monitor.name");
    }

    @Override
    public String getDescription() {
        return Translation.get("monitor.description");
    }

    /**
     * Each logger starts on its own config flag, so either, both or none may run. The monitor
     * folder is only looked up or created when CSV logging is on, since only the CSV files live
     * there.
     */
    @Override
    public void start() {
        // Start CSV Logging
        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV
            .getValueBoolean(getController())) {
            // An existing folder is found through the id saved in config. A new one is created
            // only when that id resolves to no folder. With shared storage the server mounts its
            // folders from the database, not from the config: mount it first.
            String folderId = ConfigurationProEntry.MONITOR_FOLDER_ID.getValue(getController());
            if (folderId != null && Server.isRunning(getController())) {
                Server.getInstance(getController()).getFolderMounter()
                    .mountFolder(FolderInfoFactory.lookupInstance(folderId));
            }
            monitorFolder = getMonitorFolder();
            if (monitorFolder == null) {
                monitorFolder = createNewMonitorFolder();
            }

            // Applied on every start, so an existing monitor folder is reset to automatic
            // synchronization even if its profile was changed.
            monitorFolder.setSyncProfile(MONITOR_SYNC_PROFILE);

            transferLog = new TransferLog(getController(), monitorFolder);
            transferLog.start();
            logInfo("Started CSV logger");
        }
        
        // Start SQL logging
        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL
            .getValueBoolean(getController())) {
            transferLogSQL = new TransferLogSQL(getController());
            transferLogSQL.start();
            logInfo("Started SQL logger");
        }
    }

    @Override
    public void stop() {
        if (transferLog != null) {
            transferLog.stop();
            transferLog = null;
            logInfo("Stopped CSV logger");
        }
        // Only the reference is dropped; the folder and its log files stay in the repository.
        if (monitorFolder != null) {
            monitorFolder = null;
        }
        if (null != transferLogSQL) {
            transferLogSQL.stop();
            transferLogSQL = null;
            logInfo("Stopped SQL logger");
        }
    }

    /**
     * Get the monitor folder as specified in config.
     *
     * @return the monitor folder or null if the folder is not available.
     */
    public Folder getMonitorFolder() {
        String folderId = ConfigurationProEntry.MONITOR_FOLDER_ID
            .getValue(getController());
        return getController().getFolderRepository().getFolder(folderId);
    }

    /**
     * Creates a completely new monitor folder on the server for monitoring data.
     */
    private Folder createNewMonitorFolder() {
        // The nick makes the name differ per node, e.g. "Remote monitor (alpha)".
        String name = "Remote monitor (" + getController().getMySelf().getNick()
                + ")";
        FolderInfo foInfo = FolderInfoFactory.newTopFolder(name);
        Path base = getController().getFolderRepository().getFoldersBasedir();
        Path targetDir = PathUtils.createEmptyDirectory(base,
            foInfo.getName());
        PathUtils.setAttributesOnWindows(targetDir, true, false);

        int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
            .getValueInt(getController());
        FolderSettings settings = new FolderSettings(targetDir,
            MONITOR_SYNC_PROFILE, archiveVersions);
        Folder folder = getController().getFolderRepository().createFolder(
            foInfo, settings);
        folder.addDefaultExcludes();

        // Saving the id lets the next start find this folder through getMonitorFolder instead of
        // creating another one.
        ConfigurationProEntry.MONITOR_FOLDER_ID.setValue(getController(),
            folder.getId());
        getController().saveConfig();

        // Also create the folder through the folder service
        getController().getOSClient().getFolderService().createFolder(foInfo,
            SyncProfile.AUTOMATIC_DOWNLOAD);

        logInfo("Created Remote monitor folder at " + targetDir.toAbsolutePath());
        return folder;
    }

}
