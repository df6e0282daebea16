/*
 * Keeps one XML file of ServerDetails per server ID in a "servers" directory, puts a short-lived
 * in-memory cache in front of it, and updates the matching ServerInfo's last up time on each
 * store. Most operations first re-resolve the directory. Without dynamic mounting it lies under
 * the server folder's meta folder; with it, under the first storage path or else the folders base
 * directory. Writes go to a temporary file that is then moved into place, and the meta folder, if
 * any, is told to rescan the changed file. XMLEncoder writes the files, and readDetails reads them
 * back expecting the two-argument constructor form that registerPersistenceDelegates produces.
 */
package de.prinonor.powerfolder.server.store;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.archive2.XmlObjectReader;
import de.prinonor.powerfolder.server.database.ServerDetailsDao;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.io.InvalidObjectException;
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
import org.xml.sax.SAXException;

/**
 * DAO for {@link ServerDetails}.
 */
public class ServerDetailsStore extends PFComponent implements ServerDetailsDao {
    private static final Logger logger = Logger.getLogger(ServerDetailsStore.class.getName());
    private static final String serversDirName = "servers";
    /**
     * Relative location used under a storage path or the folders base directory when folders are
     * mounted dynamically.
     */
    private static final String serversSystemSubdir = Constants.POWERFOLDER_SYSTEM_SUBDIR + '/' + serversDirName;
    /**
     * Directory name used under the meta folder's local base when folders are not mounted
     * dynamically.
     */
    public static final String SERVERS_DIR_NAME = "servers";
    /**
     * Reassigned by every resolveServersPath call. When no meta folder is found without dynamic
     * mounting, it keeps whatever value it had before.
     */
    private Path serversPath;
    private Folder metaFolder;
    /**
     * Holds recently stored or loaded details keyed by ID; it is created with a one-second
     * duration, so reads shortly after a store skip the disk.
     */
    private SimpleCache<String, ServerDetails> detailsCache = new SimpleCache<>(1, TimeUnit.SECONDS);

    public ServerDetailsStore(Controller controller) {
        super(controller);
        resolveServersPath();
    }

    /**
     * Picks the servers directory and the meta folder from the current dynamic-mount setting. It
     * runs at the start of most operations, so a setting change is noticed on the next call.
     */
    private void resolveServersPath() {
        final boolean dynamicUsed = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController());
        if (!dynamicUsed) {
            final Folder serverFolder = DAOProvider.getInstance(getController())
                .getFolderDAO()
                .getServerFolder();
            // Get the meta folder if it exists.
            if (getController().getFolderRepository().getMetaFolder(serverFolder.getInfo()) != null) {
                metaFolder = getController().getFolderRepository()
                    .getMetaFolder(serverFolder.getInfo());
                serversPath = metaFolder.getLocalBase().resolve(SERVERS_DIR_NAME);
            }

            // Migrate files.
            final Path oldPath = metaFolder != null ? metaFolder.getLocalBase().resolve(serversDirName) : null;
            if (oldPath != null && Files.exists(oldPath) && Files.isDirectory(oldPath) && Files.notExists(serversPath)) {
                try {
                    PathUtils.recursiveMoveVisitor(oldPath, serversPath);
                } catch (IOException e) {
                    logWarning("Unable to migrate server keep-alive information from " + oldPath + " to " + serversPath
                        + ": " + e);
                }
            }
        } else {
            metaFolder = null; // No meta folder when mounted dynamically.
            boolean found = false;

            for (StoragePath storagePath : DAOProvider.getInstance(getController())
                .getStoragePathDAO()
                .findAll())
            {
                // Only the first storage path returned is used; the loop breaks after one
                // iteration.
                serversPath = storagePath.getPathObject()
                    .resolve(serversSystemSubdir);
                found = true;
                break;
            }
            if (!found) { // fallback to basedir
                serversPath = getController().getFolderRepository()
                    .getFoldersBasedir()
                    .resolve(serversSystemSubdir);
            }
        }
    }

    @Override
    public boolean hasOnlineServer() {
        // True exactly when no meta folder is in use, for example when folders are mounted
        // dynamically.
        return metaFolder == null;
    }

    @Override
    public synchronized void store(@NotNull ServerDetails details) {
        Reject.ifBlank(details.getID(), "ID is null");
        detailsCache.put(details.getID(), details);
        resolveServersPath();

        ServerInfo lastUpTime = DAOProvider.getInstance(getController())
            .getServerInfoDAO()
            .findByID(details.getID());

        final Date now = details.getLastUpdate();

        if (lastUpTime != null) {
            // Only update if not shutting down.
            if (!details.isShutdown()) {
                lastUpTime.setLastUpTime(now);
                if (lastUpTime.getNode().getConnectAddress() == null
                    && Feature.LOG_SERVERINFO_MISSING_CONNECT_ADDRESS.isEnabled())
                {
                    logWarning("Loaded server without connect address: "
                        + lastUpTime.getNode());
                }
                DAOProvider.getInstance(getController()).getServerInfoDAO().store(lastUpTime);
            }
        } else {
            logger.warning("Failed to update last up time. ServerInfo not found: " + details.toString());
        }

        Path xml = null; // Make the compiler happy
        Path temp = null;
        try {
            // Write to temporary file first.
            temp = Files.createTempFile(toXmlFileName(details.getID()), ".writing");
            Files.delete(temp);

            details.setLastUpdate(now);
            writeDetails(details, temp);
            // Create directory if missing.
            if (Files.notExists(serversPath)) {
                Files.createDirectories(serversPath);
            }
            xml = serversPath.resolve(toXmlFileName(details.getID()));
            // Set timestamp.
            Files.setLastModifiedTime(temp, FileTime.fromMillis(now.getTime()));
            // Rename (and override existing)
            Files.move(temp, xml, StandardCopyOption.REPLACE_EXISTING);
            // Set timestamp
            Files.setLastModifiedTime(xml, FileTime.fromMillis(now.getTime()));
            // Alert meta folder
            notifyFileChanged(xml);
        } catch (IOException ioe) {
            // Both paths are set only when the failure happened after the target name was
            // resolved. In that case the temp file is copied over the target as a second attempt;
            // an earlier failure is only logged.
            if (temp != null && xml != null) {
                try {
                    Files.copy(temp, xml, StandardCopyOption.REPLACE_EXISTING);
                    Files.delete(temp);
                } catch (IOException e1) {
                    logger.warning("Unable to write ServerDetails. Unable to store to file " + xml + ": " + e1);
                }
            } else {
                logger.warning("Unable to write ServerDetails: " + details.toString() + ". " + ioe);
            }
        }
    }

    /**
     * Registers the custom delegates before writing, so the XML holds ServerDetails as a call to
     * its (ID, name) constructor, which readDetails requires. Any failure is logged and not
     * rethrown.
     */
    private synchronized void writeDetails(@NotNull ServerDetails details, Path xml) {
        try (XMLEncoder xmlEncoder = new XMLEncoder(Files.newOutputStream(xml))) {
            registerPersistenceDelegates(xmlEncoder);
            xmlEncoder.writeObject(details);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Unable to save ServerDetails (" + details + ") to file " + xml + ". " + e, e);
        }
    }

    @Override
    public void delete(@NotNull ServerDetails details) {
        removeByID(details.getID());
    }

    /**
     * Deletes both the file named by the bare sanitized ID and the one with the .xml suffix. Each
     * deletion is tried and logged separately, so a failure on one does not stop the other. A
     * missing servers directory means there is nothing to delete.
     */
    public synchronized void removeByID(@NotNull String id) {
        Reject.ifBlank(id, "OID is null");
        detailsCache.invalidate(id);
        resolveServersPath();
        if (Files.notExists(serversPath)) {
            return;
        }
        {
            // Delete file without .xml extension
            final Path xml = serversPath.resolve(toSafeName(id));
            try {
                Files.deleteIfExists(xml);
                notifyFileChanged(xml);
            }catch (IOException e) {
                logger.warning("Could not delete file " + xml + ". " + e);
            }
        }
        {
            final Path xml = serversPath.resolve(toXmlFileName(id));
            try {
                Files.deleteIfExists(xml);
                notifyFileChanged(xml);
            }catch (IOException e) {
                logger.warning("Could not delete file " + xml + ". " + e);
            }
        }
    }

    /**
     * Serves a valid cache entry when there is one; otherwise it reads <id>.xml. A successful read
     * is cached, and a miss invalidates the entry, so the next call goes to disk again.
     */
    public synchronized ServerDetails findByID(@NotNull String id) {
        Reject.ifBlank(id, "OID is null");
        ServerDetails details = detailsCache.getValidEntry(id);
        if (details != null) {
            return details;
        }

        resolveServersPath();
        if (Files.notExists(serversPath)) {
            return null;
        }
        Path xml = serversPath.resolve(toXmlFileName(id));

        details = loadFile(xml);
        if (details != null) {
            detailsCache.put(id, details);
        } else {
            detailsCache.invalidate(id);
        }
        return details;
    }

    @Override
    public Date findLastContact(@NotNull String id) {
        final ServerDetails details = detailsCache.getValidEntry(id);
        if (details != null) {
            return details.getLastUpdate();
        }
        resolveServersPath();
        Date lastUpTime = DAOProvider.getInstance(getController()).getServerInfoDAO().findLastUpTime(id);
        if (lastUpTime != null) {
            return lastUpTime;
        }
        logger.warning("Failed to get last up time. ServerInfo not found.");
        return null;
    }

    @Override
    public List<ServerDetails> findAllServers() {
        resolveServersPath();
        try (DirectoryStream<Path> paths = Files.newDirectoryStream(serversPath, "*.xml");) {
            List<ServerDetails> details = new ArrayList<>();

            for (Path path : paths) {
                final ServerDetails serverDetails = loadFile(path);
                if (serverDetails != null) {
                    details.add(serverDetails);
                }
            }

            return details;
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    private String toXmlFileName(@NotNull String id) {
        // Invalid filename characters are removed, so IDs that differ only in such characters map
        // to the same file.
        return PathUtils.removeInvalidFilenameChars(id) + ".xml";
    }

    private String toSafeName(@NotNull String id) {
        return PathUtils.removeInvalidFilenameChars(id);
    }

    private synchronized ServerDetails loadFile(@NotNull Path path) {
        return loadFileWithRetry(path, 0);
    }

    /**
     * Returns null at once for a missing file or for content rejected as not written by a server.
     * Other failures are retried after 100 ms each: up to 3 times when the cause is a
     * SAXException, otherwise up to 50 times, which is about 5 seconds. If the sleep is
     * interrupted, the retries end and the error is logged.
     */
    private synchronized ServerDetails loadFileWithRetry(@NotNull Path path, int retry) {
        if (Files.notExists(path)) {
            return null;
        }
        try {
            return readDetails(path);
        } catch (InvalidObjectException e) {
            // Ignore non-server details in the directory
            logger.warning(path + ": Ignoring server details, not written by a server. " + e);
            return null;
        } catch (Exception e) {
            // The retry count is compared before being incremented, so a SAX failure is read at
            // most four times in total: once plus three retries.
            if (retry < (e.getCause() instanceof SAXException ? 3 : 50)) {
                // Rough 5 seconds
                try {
                    Thread.sleep(100);
                    return loadFileWithRetry(path, ++retry);
                } catch (Exception e1) {
                    // Ignore.
                }
            }
            logger.log(Level.WARNING, "Unable to load ServerDetails from file " + path + ". " + e);
            return null;
        }
    }

    /**
     * Rejects any file whose constructor call does not have exactly two arguments or has an empty
     * first argument (the ID), throwing InvalidObjectException. Default-encoded objects and
     * foreign XML are therefore ignored instead of retried. Known properties are applied to the
     * new instance, and unknown ones are logged at fine level.
     */
    private static ServerDetails readDetails(@NotNull Path path) throws IOException {
        XmlObjectReader reader = XmlObjectReader.read(path, ServerDetails.class);

        if (reader.getConstructorArgCount() != 2) {
            throw new InvalidObjectException(
                    "Expected ID and name, found " + reader.getConstructorArgCount() + " arguments");
        }
        String id = reader.getConstructorArg(0, String.class);
        if (id == null || id.isEmpty()) {
            throw new InvalidObjectException("No ID");
        }
        ServerDetails details = new ServerDetails(id, reader.getConstructorArg(1, String.class));

        for (String propertyName : reader.getPropertyNames()) {
            switch (propertyName) {
                case "name":
                    details.setName(reader.getProperty(propertyName, String.class));
                    break;

                case "cpuUsage":
                    details.setCpuUsage(reader.getRequiredProperty(propertyName, Integer.class));
                    break;

                case "memoryUsage":
                    details.setMemoryUsage(reader.getRequiredProperty(propertyName, Integer.class));
                    break;

                case "memoryUsageBytes":
                    details.setMemoryUsageBytes(reader.getRequiredProperty(propertyName, Long.class));
                    break;

                case "spaceUsage":
                    details.setSpaceUsage(reader.getRequiredProperty(propertyName, Integer.class));
                    break;

                case "spaceUsageBytes":
                    details.setSpaceUsageBytes(reader.getRequiredProperty(propertyName, Long.class));
                    break;

                case "spaceFreeBytes":
                    details.setSpaceFreeBytes(reader.getRequiredProperty(propertyName, Long.class));
                    break;

                case "lastUpdate":
                    details.setLastUpdate(reader.getProperty(propertyName, Date.class));
                    break;

                default:
                    logger.fine(path + ": Ignoring unknown property " + propertyName + " of server details");
            }
        }
        return details;
    }

    /**
     * Makes the meta folder, if any, scan the changed file.
     *
     * @param xmlFile the changed file
     */
    private void notifyFileChanged(@NotNull Path xmlFile) {
        if (metaFolder != null) {
            // Make meta folder pick this file up
            metaFolder.scanChangedFile(FileInfoFactory.lookupInstance(metaFolder, xmlFile));
        }
    }

    /**
     * BigDecimal is encoded through its String constructor, which keeps its exact value.
     * ServerDetails is encoded as new ServerDetails(id, name), which matches the two-argument
     * check in readDetails.
     */
    private void registerPersistenceDelegates(@NotNull XMLEncoder e) {
        e.setPersistenceDelegate(BigDecimal.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                BigDecimal bigDecimal = (BigDecimal) oldInstance;
                return new Expression(oldInstance, oldInstance.getClass(),
                        "new", new Object[]{bigDecimal.toString()});
            }
        });

        e.setPersistenceDelegate(ServerDetails.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                ServerDetails details = (ServerDetails) oldInstance;
                return new Expression(oldInstance, oldInstance.getClass(),
                        "new", new Object[]{details.getID(), details.getName()});
            }
        });
    }

    @Override
    public Object lookup(@NotNull String id) {
        // Generic lookup for the DAO interface, with the same caching as findByID.
        return findByID(id);
    }
}
