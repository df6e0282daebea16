package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.LookAheadObjectInputStream;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Snapshot of a folder's permissions: its members, groups, organization and
 * shared links.
 */
public class FolderPermissionSnapshot extends Loggable implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(FolderPermissionSnapshot.class.getName());

    /**
     * File name for Java serialized binary snapshot.
     */
    public static final String DB_FILE_NAME = "FolderPermissionSnapshot.db";
    /**
     * File name for JSON file.
     */
    public static final String JSON_FILE_NAME = "FolderPermissionSnapshot.json";
    /**
     * Directory name for JSON file history.
     */
    public static final String HISTORY_DIR_NAME = "FolderPermissionSnapshot";

    private static final DateTimeFormatter HISTORY_TIME_FORMAT = DateTimeFormatter
        .ofPattern("yyyyMMdd-HHmmss");

    private static final int JSON_INDENT = 2;

    /**
     * Only these classes may be deserialized from the db file. Any new type stored in a field must
     * be added here, or readArchive returns null.
     */
    static final Set<String> FILE_CLASSES = LookAheadObjectInputStream
        .fileClasses(FolderPermissionSnapshot.class.getName(),
            "de.prinonor.powerfolder.light.",
            "de.prinonor.powerfolder.security.",
            "de.prinonor.powerfolder.domain.",
            "org.hibernate.collection.AbstractPersistentCollection",
            "org.hibernate.collection.PersistentBag",
            "org.hibernate.collection.PersistentList",
            "org.hibernate.collection.PersistentSet",
            "org.hibernate.collection.PersistentMap");

    /**
     * These fields form the Java-serialized db file. Changing their types breaks reading existing
     * files.
     */
    private final FolderInfo folderInfo;
    private String folderPath;
    private Organization organization;
    /** minimal copies carrying only the permission for this folder */
    private List<Account> members;
    /** minimal copies carrying only the permission for this folder */
    private List<Group> groups;
    private List<FileLink> sharedLinks;

    /**
     * Starting point, data not loaded.
     *
     * @param fInfo folder info
     */
    public FolderPermissionSnapshot(FolderInfo fInfo) {
        Reject.ifNull(fInfo, "FolderInfo");
        this.folderInfo = fInfo;
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public Organization getOrganization() {
        return organization;
    }

    public List<Account> getMembers() {
        return members;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /** @return the archived access mode of the member for this folder, null if none */
    public AccessMode getMode(Account member) {
        FolderPermission permission = member.getPermissionFor(folderInfo);
        return permission != null ? permission.getMode() : null;
    }

    /** @return the archived access mode of the group for this folder, null if none */
    public AccessMode getMode(Group group) {
        FolderPermission permission = group.getPermissionFor(folderInfo);
        return permission != null ? permission.getMode() : null;
    }

    /**
     * @return the snapshot last saved to the folder by {@link #saveToFolder(Controller)}, null if
     *         the folder is not mounted here or holds none.
     */
    public static FolderPermissionSnapshot findFor(Controller controller, FolderInfo folderInfo) {
        Folder folder = folderInfo.getFolder(controller);
        if (folder == null || folder.getSystemSubDir() == null) {
            return null;
        }
        return load(folder.getSystemSubDir().resolve(JSON_FILE_NAME));
    }

    /**
     * @return shared links
     */
    public List<FileLink> getSharedLinks() {
        return sharedLinks;
    }

    /**
     * Loads the snapshot from the specified JSON file.
     *
     * @param snapshot JSON file with snapshot.
     * @return 'null' if folder info could not be loaded from JSON.
     */
    public static FolderPermissionSnapshot load(Path snapshot) {
        if (!Files.exists(snapshot)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(
                new String(Files.readAllBytes(snapshot), StandardCharsets.UTF_8));
            // folder
            String folderId = json.optString("folderId", "");
            // Without a folder id the file is treated as unreadable.
            if (StringUtils.isBlank(folderId)) {
                return null;
            }
            String folderName = json.optString("folderName", "");
            FolderInfo folderInfo = FolderInfoFactory.lookupInstance(folderId,
                folderName);
            FolderPermissionSnapshot archiveRec = new FolderPermissionSnapshot(
                folderInfo);
            // local location
            archiveRec.folderPath = StringUtils
                .isNotBlank(json.optString("folderPath"))
                    ? json.getString("folderPath")
                    : null;
            // members
            archiveRec.members = new ArrayList<>();
            JSONArray jsonMembers = json.optJSONArray("members");
            for (int i = 0; jsonMembers != null && i < jsonMembers.length(); i++) {
                JSONObject jsonMember = jsonMembers.getJSONObject(i);
                FolderPermission permission = readPermission(folderInfo,
                    jsonMember);
                // Entries without an id, or with a blank or unknown permission, are dropped. Only
                // unknown codes are logged.
                if (StringUtils
                    .isBlank(jsonMember.optString("id"))
                    || permission == null) {
                    continue;
                }
                archiveRec.members
                    .add(AccountFactory.archivedCopy(jsonMember.getString("id"),
                        jsonMember.optString("username", null), permission));
            }
            archiveRec.groups = new ArrayList<>();
            JSONArray jsonGroups = json.optJSONArray("groups");
            for (int i = 0; jsonGroups != null && i < jsonGroups.length(); i++) {
                JSONObject jsonGroup = jsonGroups.getJSONObject(i);
                FolderPermission permission = readPermission(folderInfo,
                    jsonGroup);
                if (StringUtils
                    .isBlank(jsonGroup.optString("id"))
                    || permission == null) {
                    continue;
                }
                Group group = new Group(jsonGroup.getString("id"),
                    jsonGroup.optString("name", null));
                group.grant(permission);
                archiveRec.groups.add(group);
            }
            // shared links
            archiveRec.sharedLinks = new ArrayList<>();
            return archiveRec;
        } catch (IOException | JSONException | IllegalArgumentException e) {
            LOG.warning(snapshot + ": Unable to read. " + e);
            return null;
        }
    }

    private static FolderPermission readPermission(FolderInfo folderInfo,
                                                   JSONObject jsonAgent) {
        String permissionCode = jsonAgent.optString("permission", "");
        if (StringUtils.isBlank(permissionCode)) {
            return null;
        }
        FolderPermission result;
        try {
            // Reads the text written by getMode().toString(). valueOf matches enum constant names
            // exactly, so both sides must stay in step.
            result = FolderPermission
                .get(folderInfo, AccessMode.valueOf(permissionCode));
        } catch (IllegalArgumentException e) {
            LOG.warning(folderInfo + ": Archived permission of "
                + jsonAgent.optString("id") + " skipped, unknown: "
                + permissionCode);
            result = null;
        }
        return result;
    }

    /**
     * Captures the snapshot from the DB.
     */
    public static FolderPermissionSnapshot capture(DAOProvider daoProvider,
                                                   FolderInfo folderInfo) {
        Reject.ifNull(daoProvider, "DAOProvider");

        FolderPermissionSnapshot folderRec = new FolderPermissionSnapshot(
            folderInfo);
        // Also fills sharedLinks. Members and groups are then replaced by minimal copies, so the
        // stored capture holds only this folder's permission.
        folderRec.loadRecords(daoProvider);

        // minimal copies with only the permission for this folder
        List<Account> minimalSizeMembers = new ArrayList<>();
        for (Account member : folderRec.members) {
            Account minMember = AccountFactory.archivedCopy(member.getOID(),
                member.getUsername(), member.getPermissionFor(folderInfo));
            minimalSizeMembers.add(minMember);
        }
        folderRec.members = minimalSizeMembers;

        // minimal copies with only the permission for this folder
        List<Group> minimalSizeGroups = new ArrayList<>();
        for (Group group : folderRec.groups) {
            Group minGroup = new Group(group.getOID(), group.getName());
            FolderPermission permission = group.getPermissionFor(folderInfo);
            // A group without permission for this folder is still kept, just without a grant.
            if (permission != null) {
                minGroup.grant(permission);
            }
            minimalSizeGroups.add(minGroup);
        }
        folderRec.groups = minimalSizeGroups;

        // organization from the folder settings, null if not linked
        folderRec.loadOrganization(daoProvider.getFolderSettingsDAO().findByID(folderInfo.id),
                daoProvider);

        return folderRec;
    }

    private void loadRecords(DAOProvider daoProvider) {
        members = new ArrayList<>(daoProvider.getAccountDAO().findWithFolderPermission(folderInfo));
        groups = new ArrayList<>(daoProvider.getGroupDAO()
            .findWithFolderPermission(folderInfo));
        sharedLinks = new ArrayList<>(
            daoProvider.getFileLinkDAO().findWithFolder(folderInfo));
    }

    /**
     * Stores the capture together with the physical location of the folder's
     * archived data.
     *
     * @param snapshot
     *            the path to the database file of the capture.
     * @param archiveDir
     *            the archived folder path.
     */
    public void storeArchive(Path snapshot, Path archiveDir) {
        Reject.ifNull(archiveDir, "Archive path");
        // Stored as an absolute, normalized string so readArchive can compare it with a plain
        // equals.
        this.folderPath = archiveDir.toAbsolutePath().normalize().toString();
        try {
            Files.createDirectories(snapshot.getParent());
        } catch (IOException e) {
            this.logWarning(snapshot
                + ": Unable to create the directory of the archive record. "
                + e);
            // Nothing is written when the directory can't be created.
            return;
        }
        writeDb(snapshot);
    }

    /**
     * @param snapshot
     *            the path to the database file of the capture.
     * @param archiveDir
     *            the path to explicitly check whether the capture is related to
     *            a folder that is being de/re-archived.
     * @return the capture or null if file with capture is missing or pointing
     *         to a different folder.
     */
    public static FolderPermissionSnapshot readArchive(Path snapshot, Path archiveDir) {
        if (!Files.isRegularFile(snapshot)) {
            return null;
        }

        FolderPermissionSnapshot snapshotInfo;
        try (ObjectInputStream inOS = LookAheadObjectInputStream
            .openFile(snapshot, FILE_CLASSES)) {
            // The stream rejects any class outside FILE_CLASSES.
            snapshotInfo = (FolderPermissionSnapshot) inOS.readObject();
        } catch (Exception e) {
            LOG.warning(snapshot
                + ": Unable to read the record of archive " + archiveDir + ". "
                + e);
            return null;
        }
        // A capture whose stored path differs from this archive directory is ignored, so a record
        // belonging to another folder is never returned.
        if (snapshotInfo == null || snapshotInfo.folderInfo == null
            || !archiveDir.toAbsolutePath().normalize().toString()
                .equals(snapshotInfo.folderPath)) {
            return null;
        }
        return snapshotInfo;
    }

    /**
     * Saves a folder capture to {@link #DB_FILE_NAME} and {@link #JSON_FILE_NAME}
     *
     * @return 'true' if saved, 'false' if failed to save (e. g. folder or its system directory not available)
     */
    public boolean saveToFolder(Controller controller) {
        Reject.ifNull(controller, "Controller");
        Folder folder = folderInfo.getFolder(controller);
        // False when the folder isn't present locally or has no system directory.
        if (folder == null || folder.getSystemSubDir() == null) {
            return false;
        }
        Path systemSubDir = folder.getSystemSubDir();
        // fill in transient info
        DAOProvider daoProvider = DAOProvider.getInstance(controller);
        // Reloads members, groups and links from the DB, overwriting any earlier state. Here
        // members are full entities, not minimal copies.
        loadRecords(daoProvider);
        FolderSettings settings = daoProvider.getFolderSettingsDAO().findByID(folderInfo.id);
        loadOrganization(settings, daoProvider);
        // Needs the same settings as the organization lookup. systemSubDir is the fallback source.
        loadFolderPath(settings, systemSubDir);
        // store
        try {
            Path snapshot = systemSubDir.resolve(DB_FILE_NAME);
            // A failed db write returns false. I/O failures inside writeJson are logged and don't
            // change the result.
            writeDb(snapshot);
            writeJson(systemSubDir);
        } catch (RuntimeException e) {
            this.logWarning(folderInfo + ": Error while saving permission snapshot. " + e,
                e);
            return false;
        }
        return true;
    }

    private void writeDb(Path snapshot) {
        try {
            Files.deleteIfExists(snapshot);
            try (ObjectOutputStream outOS = new ObjectOutputStream(
                new BufferedOutputStream(Files.newOutputStream(snapshot)))) {
                outOS.writeObject(this);
            }
            if (isFiner()) {
                this.logFiner("Permission snapshot stored to " + snapshot);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Writing db file " + snapshot + " failed.", e);
        }
    }

    private void writeJson(Path systemSubDir) {
        try {
            Files.createDirectories(systemSubDir);
        } catch (IOException e) {
            this.logWarning(
                "Could not create directory " + systemSubDir + ". " + e);
            return;
        }
        String jsonText;
        try {
            JSONObject json = toJson();
            // Ends with a line separator so the file closes with a newline.
            jsonText = json.toString(JSON_INDENT) + System.lineSeparator();
        } catch (JSONException e) {
            this.logWarning(
                "Failed to build JSON for " + folderInfo + ". " + e);
            return;
        }
        // The current JSON is always overwritten. The history copy below is extra.
        writeText(systemSubDir.resolve(JSON_FILE_NAME), jsonText);
        try {
            // saving new version and a copy for history
            Path history = systemSubDir.resolve(HISTORY_DIR_NAME);
            Files.createDirectories(history);
            LocalDateTime now = LocalDateTime.now();
            // Name is JSON_FILE_NAME, "_", a yyyyMMdd-HHmmss stamp, then ".json". With second
            // resolution, two saves in the same second leave only the later copy, since writeText
            // replaces existing files.
            Path snapshotJson = history.resolve(JSON_FILE_NAME + "_"
                + now.format(HISTORY_TIME_FORMAT) + ".json");
            writeText(snapshotJson, jsonText);
        } catch (IOException e) {
            this.logWarning("Unable to create history directory. " + e);
        }
    }

    /**
     * Reads the instance and creates the JSON representation of it.
     *
     * @return JSON file representation of the instance.
     * @throws JSONException
     */
    private JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("folderName", folderInfo.getLocalizedName());
        json.put("folderId", folderInfo.getId());
        // folder path on physical server
        json.put("folderPath", folderPath != null ? folderPath : "");

        // organization - it is possible that the organization is no longer
        // linked to this folder. Or it was never linked.
        json.put("organizationOID", organization != null ? organization.getOID() : "");
        // empty String if no longer linked or never linked
        json.put("organization", organization != null ? organization.getName() : "");

        // members
        JSONArray jsonMembers = membersToJson();
        json.put("members", jsonMembers);
        // groups
        JSONArray jsonGroups = groupsToJson();
        json.put("groups", jsonGroups);
        // shared links
        JSONArray jsonShares = sharedLinksToJson();
        json.put("sharedLinks", jsonShares);
        return json;
    }

    private JSONArray membersToJson() throws JSONException {
        JSONArray jsonMembers = new JSONArray();
        for (Account member : members) {
            FolderPermission permission = member.getPermissionFor(folderInfo);
            // Members without permission for this folder are left out of the JSON and logged.
            if (permission == null) {
                this.logWarning(folderInfo + ": " + member
                    + " should have permission but information is missing.");
                continue;
            }
            JSONObject jsonMember = new JSONObject();
            jsonMember.put("username", member.getUsername());
            jsonMember.put("id", member.getOID());
            jsonMember.put("permission", permission.getMode().toString());
            jsonMembers.put(jsonMember);
        }
        return jsonMembers;
    }

    private JSONArray groupsToJson() throws JSONException {
        JSONArray jsonGroups = new JSONArray();
        for (Group group : groups) {
            FolderPermission permission = group.getPermissionFor(folderInfo);
            if (permission == null) {
                this.logWarning(folderInfo + ": " + group
                    + " should have permission but information is missing.");
                continue;
            }
            JSONObject jsonGroup = new JSONObject();
            jsonGroup.put("name", group.getName());
            jsonGroup.put("id", group.getOID());
            jsonGroup.put("permission", permission.getMode().toString());
            jsonGroups.put(jsonGroup);
        }
        return jsonGroups;
    }

    private JSONArray sharedLinksToJson() throws JSONException {
        JSONArray jsonGroups = new JSONArray();
        for (FileLink link : sharedLinks) {
            JSONObject jsonLink = new JSONObject();
            jsonLink.put("id", link.getId());
            jsonLink.put("path", link.getRelativeName());
            jsonLink.put("creator", link.getAccountUsername());
            // Missing permission, creation or expiry values are written as empty strings, not
            // null, so every key is always present.
            jsonLink.put("permission",
                link.getPublicPermission() != null
                    ? link.getPublicPermission()
                        .getMode().toString()
                    : "");
            jsonLink.put("passwordProtected", link.isPasswordProtected());
            jsonLink.put("createdAt",
                link.getCreationDate() != null
                    ? link.getCreationDate().toString()
                    : "");
            jsonLink.put("validTill",
                link.getExpirationDate() != null
                    ? link.getExpirationDate().toString()
                    : "");
            jsonGroups.put(jsonLink);
        }
        return jsonGroups;
    }

    /**
     * Writes the capture to a text file, replacing an existing one.
     *
     * @param target
     *            target file.
     * @param text
     *            text content.
     */
    private void writeText(Path target, String text) {
        try {
            Files.deleteIfExists(target);
            // Writes UTF-8, matching the charset load reads with.
            Files.writeString(target, text);
            logFine("Permission snapshot stored to " + target);
        } catch (IOException e) {
            this.logWarning("Writing file " + target + " failed. " + e);
        }
    }

    private void loadOrganization(FolderSettings settings,
            DAOProvider daoProvider) {
        // Null when the settings are missing or carry no organization OID.
        if (settings != null && StringUtils.isNotBlank(settings.getOrganizationOID())) {
            organization = daoProvider.getOrganizationDAO()
                .findByID(settings.getOrganizationOID());
        } else {
            organization = null;
        }
    }

    private void loadFolderPath(FolderSettings settings, Path systemSubDir) {
        // The base path from the settings is preferred. Otherwise the parent of the system
        // directory is used, and null when that has no parent.
        if (settings != null && settings.getBasePath() != null) {
            folderPath = settings.getBasePath().toString();
        } else if (systemSubDir.getParent() != null) {
            // fallback - the parent of the system directory
            folderPath = systemSubDir.getParent().toString();
        } else {
            folderPath = null;
        }
    }
}
