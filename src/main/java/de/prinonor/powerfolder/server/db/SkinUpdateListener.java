/*
 * Watches folder scans and single-file changes for files under resources/web-resources/skins. When
 * a file inside a skin's subdirectory is added, changed or deleted, it sets that skin's
 * Default.config modification time to now and rescans that file, so the folder sees Default.config
 * as changed. Most callbacks are empty; scanResultCommitted and fileChanged both feed updateSkin.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.attribute.FileTime;

/**
 * This class will update the Default.config file if other files (skin files)
 * do change.
 *
 */
public class SkinUpdateListener extends PFComponent implements FolderListener {
    SkinUpdateListener(Controller controller) {
        super(controller);
    }

    @Override
    public boolean fireInEventDispatchThread() {
        return false;
    }

    @Override
    public void syncProfileChanged(FolderEvent folderEvent) {
    }

    @Override
    public void statisticsCalculated(FolderEvent folderEvent) {
    }

    @Override
    public void scanResultCommitted(FolderEvent folderEvent) {
        // Scans without changes are skipped; otherwise new, changed and deleted files all go
        // through updateSkin.
        if (!folderEvent.getScanResult().isChangeDetected()) {
            return;
        }
        for (FileInfo fileInfo : folderEvent.getScanResult().getNewFiles()) {
            updateSkin(folderEvent, fileInfo);
        }
        for (FileInfo fileInfo : folderEvent.getScanResult().getChangedFiles()) {
            updateSkin(folderEvent, fileInfo);
        }
        for (FileInfo fileInfo : folderEvent.getScanResult().getDeletedFiles()) {
            updateSkin(folderEvent, fileInfo);
        }
    }

    private void updateSkin(FolderEvent folderEvent, FileInfo fileInfo) {
        if (!fileInfo.getRelativeName()
                .startsWith("resources/web-resources/skins")) {
            return;
        }

        // Changes to Default.config itself are ignored, because touching it here triggers another
        // change event.
        if (fileInfo.getFilenameOnly().equals("Default.config")) {
            // Upps. Watch for endless loops
            return;
        }

        // Example: resources/web-resources/skins/blue/css/a.css becomes /blue/css/a.css, then
        // blue/css/a.css, then blue after cutting at the first slash.
        String skin = fileInfo.getRelativeName()
                .replace("resources/web-resources/skins", "");
        if (skin.startsWith("/")) {
            skin = skin.substring(1);
        }
        skin = skin.replaceAll("/.*", "");
        if (StringUtils.isBlank(skin)) { // Base folder in skins dir
            return;
        }

        final String defaultConfigName = "resources/web-resources/skins/"
                + skin + "/Default.config";

        Folder maintenanceFolder = folderEvent.getFolder();
        // Both the newest version known across the repository and the local copy of that
        // Default.config are needed before touching it.
        FileInfo defaultConfigInfo = FileInfoFactory
                .lookupInstance(maintenanceFolder.getInfo(), defaultConfigName);
        FileInfo newestDefaultConfigInfo = defaultConfigInfo
                .getNewestVersion(
                        folderEvent.getFolder().getController().getFolderRepository());
        FileInfo localDefaultConfigInfo = maintenanceFolder
                .getFile(defaultConfigInfo);

        if (newestDefaultConfigInfo == null) {
            logWarning("No Default.config file in skin directory: "
                    + maintenanceFolder.getLocalBase().resolve(defaultConfigName));
            return;
        }

        if (localDefaultConfigInfo == null) {
            // Not detected by scan or not scanned yet. Ignore for now.
            return;
        }
        // Setting the modification time to now and rescanning makes the scan see a changed
        // Default.config.
        try {
            Files.setLastModifiedTime(maintenanceFolder.getDiskFile(localDefaultConfigInfo),
                    FileTime.fromMillis(System.currentTimeMillis()));
            maintenanceFolder.scanChangedFile(localDefaultConfigInfo);
        } catch (NoSuchFileException e) {
            // Very unlikely since it would have been detected during scan.
        } catch (IOException e) {
            logInfo("Cannot modify default config file:" + e, e);
        }
    }

    @Override
    public void remoteContentsChanged(FolderEvent folderEvent) {
    }

    @Override
    public void filesDeleted(FolderEvent folderEvent) {
    }

    @Override
    public void fileChanged(FolderEvent folderEvent) {
        // Single-file change notifications are handled the same way, once for each scanned file in
        // the event.
        for (FileInfo fileInfo : folderEvent.getScannedFileInfos()) {
            updateSkin(folderEvent, fileInfo);
        }
    }

    @Override
    public void archiveSettingsChanged(FolderEvent folderEvent) {
    }

    @Override
    public void archivePurged(FolderEvent folderEvent) {
    }
}
