/*
 * Persists a configured storage directory as a cached JPA entity with an id, a path string, an
 * enabled flag and free-text notes. Beyond the stored fields it queries the file system live:
 * whether the directory exists, and its usable and used space through the path's FileStore.
 * isPrimary compares the path with the folder repository's base directory. New instances start
 * disabled because enabled defaults to false.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * Represents a storage path
 * 
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class StoragePath {

    private static final Logger LOG = Logger.getLogger(StoragePath.class
        .getName());

    public static final String PROPERTYNAME_ID = "id";

    public static final String PROPERTYNAME_PATH = "path";

    public static final String PROPERTYNAME_ENABLED = "enabled";

    @Id
    private String id;
    /**
     * Paths are limited to 512 characters in the column.
     */
    @Column(length = 512)
    private String path;
    private boolean enabled;
    @Column(length = 2048)
    private String notes;

    @SuppressWarnings("unused")
    private StoragePath() {
    }

    /**
     * The path must not be blank. A null id gets a generated one.
     */
    public StoragePath(String path, String id) {
        Reject.ifBlank(path, "Path is blank");
        this.id = id != null ? id : IdGenerator.makeId();
        this.path = path;
    }

    public StoragePath(String path) {
        this(path, null);
    }

    public String getID() {
        return id;
    }

    /**
     * Builds a new Path on each call, so a malformed path string fails here with
     * InvalidPathException.
     */
    public Path getPathObject() {
        return Paths.get(path);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isPrimary(Controller controller) {
        Reject.ifNull(controller, "Controller");
        // Plain string equality, so a trailing separator or a different spelling of the same
        // directory counts as a different path.
        return controller.getFolderRepository().getFoldersBasedirString()
            .equals(path);
    }

    /**
     * A storage path is connected if the path exists and is a directory.
     * 
     * @return true if this storage path is connected.
     */
    public boolean isConnected() {
        Path path = Paths.get(this.path);
        // False when the path is missing or exists but is not a directory.
        return Files.exists(path) ? Files.isDirectory(path) : false;
    }

    /**
     * Returns -1 when the file store cannot be read, so callers must treat a negative result as
     * unknown.
     */
    public long getFreeSpace() {
        long available;
        Path path = Paths.get(this.path);
        try {
            FileStore fs = Files.getFileStore(path);
            available = fs.getUsableSpace();
        } catch (IOException e) {
            LOG.warning("Unable to read available space from storage: "
                + this.path + " : " + e);
            available = -1;
        }
        return available;
    }

    public long getUsedSpace() {
        long used;
        Path path = Paths.get(this.path);
        try {
            FileStore fs = Files.getFileStore(path);
            // Used space is total minus usable space, so space this process cannot use counts as
            // used. It is -1 on an IOException, like getFreeSpace.
            used = fs.getTotalSpace() - fs.getUsableSpace();
        } catch (IOException e) {
            LOG.warning("Unable to read used space from storage: " + this.path
                + " : " + e);
            used = -1;
        }
        return used;
    }

    @Override
    public String toString() {
        return "StoragePath [path=" + path + ", enabled=" + enabled + "]";
    }
}
