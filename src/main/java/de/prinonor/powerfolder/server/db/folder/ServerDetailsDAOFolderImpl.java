/*
 * Keeps per-server details as XML bean files, one per server ID, and copies each stored update
 * time into the matching ServerInfo record. updateBaseDir recomputes the storage directory before
 * most operations. Without dynamic folder mounting, the directory lies in the maintenance folder's
 * meta folder, and an older directory is moved there from the maintenance folder. With dynamic
 * mounting, it lies under the first enabled and connected storage path, or else the folders base
 * dir, and there is no folder to rescan. A one-second cache sits in front of findByID, and writes
 * go through a temporary file moved into place.
 */
package de.prinonor.powerfolder.server.db.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.ServerDetailsDAO;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public class ServerDetailsDAOFolderImpl extends PFComponent implements ServerDetailsDAO {

    private static final Logger LOG = Logger.getLogger(ServerDetailsDAOFolderImpl.class.getName());

    /**
     * DAO_DIR names the directory both inside the meta folder and under the system subdirectory on
     * shared storage. MAINT_SUBDIR is the directory inside the maintenance folder that
     * updateBaseDir moves away.
     */
    private static final String DAO_DIR = "servers";
    private static final String SHARED_SUBDIR = Constants.POWERFOLDER_SYSTEM_SUBDIR + '/' + DAO_DIR;
    public static final String MAINT_SUBDIR = DAO_DIR;
    /**
     * Both fields are reassigned by updateBaseDir; a null folder marks shared storage.
     */
    private Path baseDir;
    private Folder folder;
    /**
     * Entries expire after one second, so repeated findByID calls within that window skip the
     * disk. store puts entries in and delete removes them directly.
     */
    private SimpleCache<String, ServerDetails> cache = new SimpleCache<>(1L, TimeUnit.SECONDS);

    /**
     * The base directory is computed right away, so the controller's configuration and DAO
     * provider must already be usable here.
     */
    public ServerDetailsDAOFolderImpl(Controller controller) {
        super(controller);
        updateBaseDir();
    }

    private void updateBaseDir() {
        boolean sharedFilesystem = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController());
        if (!sharedFilesystem) {
            Folder maintFolder = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();
            // When no meta folder exists, folder and baseDir keep whatever values they had before.
            if (getController().getFolderRepository().getMetaFolderForParent(maintFolder.getInfo()) != null) {
                folder = getController().getFolderRepository().getMetaFolderForParent(maintFolder.getInfo());
                baseDir = folder.getLocalBase().resolve(DAO_DIR);
                Path oldBaseDir = maintFolder.getLocalBase().resolve(MAINT_SUBDIR);
                // The move only runs when the old directory exists and the new one does not, so it
                // happens at most once. A failed move is only logged, and the new location is used
                // anyway.
                if (Files.exists(oldBaseDir) && Files.isDirectory(oldBaseDir) && Files.notExists(baseDir)) {
                    try {
                        PathUtils.recursiveMoveVisitor(oldBaseDir, baseDir);
                    } catch (IOException e) {
                        logWarning("Unable to migrate server keep-alive information from " + oldBaseDir + " to " + baseDir + ": " + e);
                    }
                }
            }
        } else {
            folder = null;
            List<StoragePath> paths = DAOProvider.getInstance(getController()).getStoragePathDAO().getEnabledAndConnected();
            boolean foundStorage = false;
            // Only the first enabled and connected storage path is used; the loop breaks right
            // after assigning it.
            for (StoragePath storagePath : paths) {
                baseDir = storagePath.getPathObject().resolve(SHARED_SUBDIR);
                foundStorage = true;
                break;
            }
            if (!foundStorage) {
                baseDir = getController().getFolderRepository().getFoldersBasedir().resolve(SHARED_SUBDIR);
            }
        }
    }

    /**
     * True whenever no folder is set, which updateBaseDir ensures for shared storage.
     */
    @Override
    public boolean onSharedFilesystem() {
        return folder == null;
    }

    /**
     * Caches the details first, then copies their update time into the ServerInfo record unless
     * they mark a shutdown, so a shut-down server's last up time is not advanced. Finally it
     * writes the XML file.
     */
    @Override
    public synchronized void store(@NotNull final ServerDetails details) {
        Reject.ifBlank(details.getID(), "ID is null");

        cache.put(details.getID(), details);
        updateBaseDir();
        ServerInfo serverInfo = DAOProvider.getInstance(getController()).getServerInfoDAO().findByID(details.getID());
        Date lastUpTime = details.getLastUpdate();
        if (serverInfo != null) {
            if (!details.isShutdown()) {
                serverInfo.setLastUpTime(lastUpTime);
                if (serverInfo.getNode().getConnectAddress() == null) {
                    logWarning("Loaded server without connect address: " + serverInfo.getNode());
                }
                DAOProvider.getInstance(getController()).getServerInfoDAO().store(serverInfo);
            }
        } else {
            LOG.warning("Failed to update last up time. ServerInfo not found: " + details.toString());
        }


        // First write to a temporary file and then move it into place
        Path tempFile = null;
        Path file = null;
        try {
            // With this prefix-and-suffix overload the temp file lands in the default temp
            // directory, named like "<id>.xml<random>.writing". Deleting it right away keeps only
            // the unique name; the encoder then creates the file fresh.
            tempFile = Files.createTempFile(toFile(details.getID()), ".writing");
            Files.delete(tempFile);
            // Keep the last update time taken before writing
            details.setLastUpdate(lastUpTime);
            store(details, tempFile);
            if (Files.notExists(baseDir)) {
                Files.createDirectories(baseDir);
            }
            file = baseDir.resolve(toFile(details.getID()));
            // The timestamp is set before and again after the move, so the stored file carries the
            // details' last update time rather than the write time.
            Files.setLastModifiedTime(tempFile, FileTime.fromMillis(lastUpTime.getTime()));
            // The temp file may be on another file store, and in that case Files.move copies and
            // deletes instead of renaming.
            Files.move(tempFile, file, StandardCopyOption.REPLACE_EXISTING);
            Files.setLastModifiedTime(file, FileTime.fromMillis(lastUpTime.getTime()));
            notifyChange(file);
        } catch (IOException ioe) {
            // The copy fallback needs both paths known. When the failure came earlier, while
            // creating the temp file or the directories, file is still null and only a warning is
            // logged.
            if (tempFile != null && file != null) {
                try {
                    Files.copy(tempFile, file, StandardCopyOption.REPLACE_EXISTING);
                    Files.delete(tempFile);
                } catch (IOException e) {
                    LOG.warning("Unable to write ServerDetails. Unable to store to file " + file + ": " + e);
                }
            } else {
                LOG.warning("Unable to write ServerDetails: " + details.toString() + ". " + ioe);
            }
        }
    }

    /**
     * Encodes with the delegates from configureEncoder. Any failure is logged here and not
     * rethrown, so the caller still goes on to move the temp file.
     */
    private synchronized void store(@NotNull final ServerDetails details, Path f) {
        try (XMLEncoder enc = new XMLEncoder(Files.newOutputStream(f))) {
            configureEncoder(enc);
            enc.writeObject(details);
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Unable to save ServerDetails (" + details + ") to file " + f + ". " + e, e);
        }
    }

    @Override
    public void delete(@NotNull final ServerDetails object) {
        delete(object.getID());
    }

    /**
     * Clears the cache entry, then removes both the extension-less touch file and the .xml file.
     * Each deletion is tried and logged on its own, so one failure does not stop the other. The
     * rescan is requested even when deleteIfExists found nothing.
     */
    public synchronized void delete(@NotNull final String oid) {
        Reject.ifBlank(oid, "OID is null");
        cache.invalidate(oid);
        updateBaseDir();
        if (Files.notExists(baseDir)) {
            return;
        }
        Path touchFile = baseDir.resolve(toTouchFile(oid));
        try {
            Files.deleteIfExists(touchFile);
            notifyChange(touchFile);
        } catch (IOException ioe) {
            LOG.warning("Could not delete file " + touchFile + ". " + ioe);
        }
        Path file = baseDir.resolve(toFile(oid));
        try {
            Files.deleteIfExists(file);
            notifyChange(file);
        } catch (IOException ioe) {
            LOG.warning("Could not delete file " + file + ". " + ioe);
        }
    }

    /**
     * A cache hit returns without touching the disk. Otherwise the file is loaded, and a non-null
     * result is cached for one second.
     */
    @Override
    public synchronized ServerDetails findByID(@NotNull String oid) {
        Reject.ifBlank(oid, "OID is null");

        ServerDetails sd = cache.getValidEntry(oid);
        if (sd != null) {
            return sd;
        }
        updateBaseDir();
        if (Files.notExists(baseDir)) {
            return null;
        }

        Path file = baseDir.resolve(toFile(oid));

        // Try read or fail.
        sd = load(file);
        if (sd != null) {
            cache.put(oid, sd);
        } else {
            cache.invalidate(oid);
        }
        return sd;
    }

    /**
     * Cached details answer directly. Otherwise the time comes from the ServerInfo DAO, not from
     * the XML file.
     */
    @Override
    public Date getLastUpdate(@NotNull String oid) {
        ServerDetails sd = cache.getValidEntry(oid);
        if (sd != null) {
            return sd.getLastUpdate();
        }
        updateBaseDir();
        Date lastUpTime = DAOProvider.getInstance(getController()).getServerInfoDAO().getLastUpTime(oid);
        if (lastUpTime != null) {
            return lastUpTime;
        } else {
            LOG.warning("Failed to get last up time. ServerInfo not found.");
        }
        return null;
    }

    /**
     * Reads every *.xml file in the base directory, bypassing the cache and leaving it unfilled. A
     * missing directory makes newDirectoryStream throw, which yields an empty list.
     */
    @Override
    public List<ServerDetails> getAll() {
        updateBaseDir();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(baseDir, "*" + ".xml")) {
            List<ServerDetails> ps = new ArrayList<>();
            for (Path path : stream) {
                ServerDetails p = load(path);
                if (p != null) {
                    ps.add(p);
                }
            }
            return ps;
        } catch (IOException ioe) {
            return Collections.emptyList();
        }
    }

    /**
     * Characters not allowed in file names are stripped from the ID before ".xml" is appended.
     */
    private String toFile(@NotNull String id) {
        return PathUtils.removeInvalidFilenameChars(id) + ".xml";
    }

    /**
     * Uses the same cleaned name as toFile but without an extension; here it is only used by
     * delete.
     */
    private String toTouchFile(@NotNull String id) {
        return PathUtils.removeInvalidFilenameChars(id);
    }

    private synchronized ServerDetails load(@NotNull Path f) {
        return load0(f, 0);
    }

    /**
     * A missing file returns null at once. A read or cast failure is retried, with a 50 ms pause
     * each time, while nTried is below 10: that is 11 attempts and about 500 ms before the warning
     * and null. This gives, for example, a file still being moved into place time to appear.
     */
    private synchronized ServerDetails load0(@NotNull Path f, int nTried) {
        if (Files.notExists(f)) {
            return null;
        }
        try (InputStream in = Files.newInputStream(f); XMLDecoder dec = new XMLDecoder(new BufferedInputStream(in))) {
            return (ServerDetails) dec.readObject();
        } catch (Exception e) {
            if (nTried < 10) {
                try {
                    Thread.sleep(50);
                    nTried++;
                    return load0(f, nTried);
                } catch (Exception e1) {
                    // "Should" not happen. Ignore
                }
            }
            LOG.log(Level.WARNING, "Unable to load ServerDetails from file " + f + ". " + e);
        }
        return null;
    }

    /**
     * Looks up the folder's FileInfo for the path and asks the folder to rescan just that file.
     */
    private void notifyChange(@NotNull final Path file) {
        // No folder to rescan on a shared filesystem
        if (folder != null) {
            // Create fake FileInfo
            folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, file));
        }
    }

    /**
     * BigDecimal is written through its String constructor, so digits and scale survive, e.g. 1.50
     * is written as new BigDecimal("1.50"). ServerDetails is rebuilt through a constructor taking
     * ID and name. The default delegate then writes the other properties that differ from that
     * fresh instance, so reading back requires that two-argument constructor.
     */
    private void configureEncoder(@NotNull final XMLEncoder enc) {
        enc.setPersistenceDelegate(BigDecimal.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                BigDecimal bd = (BigDecimal) oldInstance;
                return new Expression(oldInstance, oldInstance.getClass(),
                        "new", new Object[] { bd.toString() });
            }
        });
        enc.setPersistenceDelegate(ServerDetails.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                ServerDetails sd = (ServerDetails) oldInstance;
                return new Expression(oldInstance, oldInstance.getClass(),
                        "new", new Object[] { sd.getID(), sd.getName() });
            }
        });
    }
}
