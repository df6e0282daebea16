package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.FolderInfoFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The server's own folders beside the maintenance folder: the migration folder holds the data of
 * the CMIS migration (its analysis report). It is found by its directory below the folders base
 * directory and created there on first use.
 */
public class SystemFolderService extends PFComponent {

    private static final String MIGRATION_FOLDER_NAME = "server_migration";

    private Folder migrationFolder;

    public SystemFolderService(Controller controller) {
        super(controller);
    }

    public synchronized Folder getMigrationFolder() {
        if (migrationFolder != null) {
            return migrationFolder;
        }
        Path dir = getController().getFolderRepository().getFoldersBasedir()
            .resolve(MIGRATION_FOLDER_NAME);
        migrationFolder = getController().getFolderRepository().findExistingFolder(dir);
        if (migrationFolder == null) {
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException("Unable to create " + dir, e);
            }
            migrationFolder = getController().getFolderRepository().createFolder(
                FolderInfoFactory.newTopFolder(MIGRATION_FOLDER_NAME),
                new FolderSettings(dir, SyncProfile.AUTOMATIC_SYNCHRONIZATION,
                    ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController())));
            logInfo("Created " + MIGRATION_FOLDER_NAME + " folder at " + dir);
        }
        return migrationFolder;
    }
}
