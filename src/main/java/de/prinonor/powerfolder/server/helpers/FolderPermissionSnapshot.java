/*
 * Records which accounts and groups hold permissions on one folder, along with the folder's file
 * links, organization and base path, and stores them next to the folder's data. capture queries
 * the DAOs, fills the fields, and then serializes the whole object into a db file. It also writes
 * a JSON rendering, both as a current file and as a timestamped history copy. load reads a db file
 * back through an object input filter. Until capture has run, the lists, organization and base
 * path are null.
 */
package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a snapshot of permission information (members, groups, file links) to
 * a specific folder. Snapshots are captured and persisted in a .db file
 * ({@code FolderPermissionSnapshot.db}) and as JSON within the folder's
 * system subdirectory.
 *
 */
public class FolderPermissionSnapshot extends Loggable
    implements Serializable {

    /**
     * Stored db files are read back by Java serialization, so changing this value makes existing
     * files fail to load, and load then returns null.
     */
    private static final long serialVersionUID = 1L;

    /** Name of the db file in which the snapshot gets stored */
    public static final String FILE_NAME_DB = "FolderPermissionSnapshot.db";

    /** Name of the JSON file storing the snapshot */
    public static final String FILE_NAME_JSON = "FolderPermissionSnapshot.json";

    /** Name of the directory in which snapshot history is stored */
    public static final String DIR_NAME = "FolderPermissionSnapshot";

    /**
     * Appended to history file names, so two captures within the same second write to the same
     * history file, and the later one replaces the earlier.
     */
    private static final DateTimeFormatter TIMESTAMP_FORMAT =
            DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss");
    /**
     * Number of spaces per nesting level in the written JSON.
     */
    private static final int JSON_INDENT = 2;

    /** Classes that may appear in a stored snapshot */
    private static final ObjectInputFilter DB_FILTER = ObjectInputFilter.Config
        .createFilter("de.dal33t.powerfolder.**;java.**;!*");

    /**
     * Identifies the folder for every DAO query and JSON entry; the constructor guarantees it is
     * non-null.
     */
    private final FolderInfo folderInfo;
    /**
     * Comes from the folder settings, or else from the parent of the system subdirectory; it stays
     * null when neither is available.
     */
    private String basePath;
    private Organization organization;

    /**
     * These lists are filled by capture and returned as they are by the getters.
     */
    private List<Account> accounts;
    private List<Group> groups;
    private List<FileLink> fileLinks;

    public FolderPermissionSnapshot(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        this.folderInfo = folderInfo;
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    /**
     * Path where the folder data is stored.
     */
    public String getBasePath() {
        return basePath;
    }

    public Organization getOrganization() {
        return organization;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public List<FileLink> getFileLinks() {
        return fileLinks;
    }

    /**
     * Returns null when the file does not exist or cannot be read as a snapshot. That includes a
     * class rejected by DB_FILTER and a failed cast, because the broad catch logs the error and
     * gives up.
     */
    public static FolderPermissionSnapshot load(Path dbPath) {
        if (!Files.exists(dbPath)) {
            return null;
        }

        FolderPermissionSnapshot snapshot;
        try (ObjectInputStream ois = new ObjectInputStream(
            new BufferedInputStream(Files.newInputStream(dbPath)))) {
            // The filter must be set before readObject, or it would not apply to the objects read.
            ois.setObjectInputFilter(DB_FILTER);
            Object o = ois.readObject();
            snapshot = (FolderPermissionSnapshot) o;
        } catch (Exception e){
            Logger.getLogger(FolderPermissionSnapshot.class.getName()).warning(
                    dbPath + ": Problem reading " + FILE_NAME_DB + ". " + e);
            return null;
        }
        return snapshot;
    }

    /**
     * Captures the state of permission members, groups and file links and
     * stores them within the folders system subdirectory
     * (FolderPermissionSnapshot.db and FolderPermissionSnapshot.json).
     *
     * @param controller the controller
     * @return true if the snapshot was created successfully.
     */
    public boolean capture(Controller controller) {
        Reject.ifNull(controller, "Controller");

        Folder folder = folderInfo.getFolder(controller);
        // Returns false without changing any field when the folder is not present locally or has
        // no system subdirectory.
        if (folder == null || folder.getSystemSubDir() == null) {
            return false;
        }
        Path systemSubDir = folder.getSystemSubDir();

        DAOProvider daoProvider = DAOProvider.getInstance(controller);

        // The DAO results are copied into new lists owned by this snapshot.
        accounts = new ArrayList<>(
            daoProvider.getAccountDAO().findWithFolderPermission(folderInfo));

        groups = new ArrayList<>(
            daoProvider.getGroupDAO().findWithFolderPermission(folderInfo));

        fileLinks = new ArrayList<>(
            daoProvider.getFileLinkDAO().findWithFolder(folderInfo));

        // The settings may be null, and both loaders below handle that case.
        FolderSettings folderSettings = daoProvider.getFolderSettingsDAO()
            .findByID(folderInfo.id);

        // Organization and base path must be set before writeDb, because they are serialized with
        // the object.
        loadOrganization(folderSettings, daoProvider);
        loadBasePath(folderSettings, systemSubDir);

        try {
            Path storePath = systemSubDir.resolve(FolderPermissionSnapshot.FILE_NAME_DB);
            // The db file is written before the JSON files. A failed db write ends the capture
            // with false. writeJson logs and swallows I/O errors, so this can return true even
            // when a JSON file was not written.
            writeDb(storePath);
            writeJson(systemSubDir);
            return true;
        } catch (RuntimeException e) {
            logWarning(folderInfo + ": Error while saving permission snapshot. " + e, e);
        }
        return false;
    }

    /**
     * Deletes any old file and then serializes this object, including its Account, Group, FileLink
     * and Organization fields. An IOException is rethrown unchecked, so capture's RuntimeException
     * handler reports it as a failed capture.
     */
    private void writeDb(Path path) {
        try {
            Files.deleteIfExists(path);
            try (ObjectOutputStream oos = new ObjectOutputStream(
                new BufferedOutputStream(Files.newOutputStream(path)))) {
                oos.writeObject(this);
            }
            if (isFiner()) {
                logFiner("Permission snapshot stored to " + path);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Writing db file " + path + " failed.", e);
        }
    }

    /** Writes the snapshot JSON in the system subdirectory and in the `DIR_NAME` history directory. */
    private void writeJson(Path systemSubDir) {
        try {
            // If the directory cannot be created, neither the current JSON file nor the history
            // file is written.
            Files.createDirectories(systemSubDir);
        } catch (IOException e) {
            logWarning("Could not create directory " + systemSubDir + ". " + e);
            return;
        }
        String jsonStr;
        try {
            // Pretty-printed with a trailing line separator; the same string is used for both
            // files.
            jsonStr = toJSON().toString(JSON_INDENT)
                + System.lineSeparator();
        } catch (JSONException e) {
            logWarning("Failed to build JSON for " + folderInfo + ". " + e);
            return;
        }
        Path writePath = systemSubDir.resolve(
            FolderPermissionSnapshot.FILE_NAME_JSON);
        // The current file is written before the history copy, so a failure in the history
        // directory does not prevent it; writeFile logs its own errors.
        writeFile(writePath, jsonStr);
        try {
            Path history = systemSubDir.resolve(DIR_NAME);
            Files.createDirectories(history);
            // The name is FILE_NAME_JSON, an underscore, the yyyyMMdd-HHmmss timestamp and
            // ".json", so history files end in ".json" twice.
            Path historyPath = history.resolve(FILE_NAME_JSON
                + "_" + LocalDateTime.now().format(TIMESTAMP_FORMAT) + ".json");
            writeFile(historyPath, jsonStr);
        } catch (IOException e) {
            logWarning("Unable to create history directory. " + e);
        }
    }

    private JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("folderName", folderInfo.getLocalizedName());
        json.put("folderId", folderInfo.getId());
        // Empty strings take the place of null so that every key appears in the JSON.
        json.put("folderPath", basePath != null ? basePath : "");
        json.put("organizationOID",
                organization != null ? organization.getOID() : "");
        json.put("organization",
            organization != null ? organization.getName() : "");

        json.put("members", accountsToJson());
        json.put("groups", groupsToJson());
        json.put("sharedLinks", fileLinksToJson());

        return json;
    }

    private JSONArray accountsToJson() throws JSONException {
        JSONArray arr = new JSONArray();
        // An account whose permission for the folder cannot be resolved is logged and left out of
        // the JSON, though it stays in the db file.
        for (Account account : accounts) {
            FolderPermission permission = account.getPermissionFor(folderInfo);
            if (permission == null) {
                logWarning(folderInfo + ": " + account
                    + " should have permission but information is missing.");
                continue;
            }
            JSONObject obj = new JSONObject();
            obj.put("username", account.getUsername());
            obj.put("id", account.getOID());
            obj.put("permission", permission.getMode().toString());
            arr.put(obj);
        }
        return arr;
    }

    private JSONArray groupsToJson() throws JSONException {
        JSONArray arr = new JSONArray();
        for (Group group : groups) {
            FolderPermission permission = group.getPermissionFor(folderInfo);
            if (permission == null) {
                logWarning(folderInfo + ": " + group
                    + " should have permission but information is missing.");
                continue;
            }
            JSONObject obj = new JSONObject();
            obj.put("name", group.getName());
            obj.put("id", group.getOID());
            obj.put("permission", permission.getMode().toString());
            arr.put(obj);
        }
        return arr;
    }

    private JSONArray fileLinksToJson() throws JSONException {
        JSONArray arr = new JSONArray();
        for (FileLink link : fileLinks) {
            JSONObject obj = new JSONObject();
            obj.put("id", link.getId());
            obj.put("path", link.getRelativeName());
            obj.put("creator", link.getAccountUsername());
            // A link without a public permission gets an empty permission string.
            obj.put("permission", link.getPublicPermission() != null
                ? link.getPublicPermission().getMode().toString() : "");
            obj.put("passwordProtected", link.isPasswordProtected());
            obj.put("createdAt", link.getCreationDate() != null
                ? link.getCreationDate().toString() : "");
            obj.put("validTill", link.getExpirationDate() != null
                ? link.getExpirationDate().toString() : "");
            arr.put(obj);
        }
        return arr;
    }

    private void writeFile(Path path, String content) {
        try {
            // The old file is deleted before writing, and a failure is only logged.
            Files.deleteIfExists(path);
            Files.writeString(path, content);
            logFine("Permission snapshot stored to " + path);
        } catch (IOException e) {
            logWarning("Writing file " + path + " failed. " + e);
        }
    }

    /**
     * Sets organization to null when there are no settings or the organization OID is blank;
     * otherwise the DAO lookup decides it.
     */
    private void loadOrganization(FolderSettings folderSettings,
                                  DAOProvider daoProvider) {
        if (folderSettings != null
            && StringUtils.isNotBlank(folderSettings.getOrganizationOID())) {

            organization = daoProvider.getOrganizationDAO()
                .findByID(folderSettings.getOrganizationOID());
        } else {
            organization = null;
        }
    }

    /**
     * The settings' base path is used first, then the parent of the system subdirectory. Example:
     * a subdirectory at /data/f1/.sys with no settings path gives /data/f1.
     */
    private void loadBasePath(FolderSettings folderSettings, Path systemSubDir) {
        if (folderSettings != null && folderSettings.getBasePath() != null) {
            basePath = folderSettings.getBasePath().toString();
        } else if (systemSubDir.getParent() != null) {
            basePath = systemSubDir.getParent().toString();
        } else {
            basePath = null;
        }
    }
}
