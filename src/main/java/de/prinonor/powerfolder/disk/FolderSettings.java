/*
 * Holds the local settings of one folder and keeps them in a Properties config under keys built as
 * prefix, entry id and field suffix. Every field is final except the entry id, which is null until
 * set or generateNewConfigEntryId assigns one, or which load fills in from the entry it read. set
 * writes one entry, load rebuilds one entry, loadEntryIds finds entries by their id key, and
 * removeEntries deletes one entry. Because changeBaseDir keeps the entry id, writing the copy
 * replaces the original's entry instead of adding a second one.
 */
package de.prinonor.powerfolder.disk;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The local settings of a mounted folder: base directory, sync profile, archive versions and
 * a few per-folder switches. Kept in the config as entries {@code f.<entryId>.<field>}.
 */
public class FolderSettings {

    /**
     * Keys are this prefix plus the entry id plus one of the dotted suffixes below; for entry id
     * "abc" the directory goes under "f.abc.dir".
     */
    public static final String PREFIX_V4 = "f.";
    public static final String FOLDER_SETTINGS_ID = ".id";
    public static final String FOLDER_SETTINGS_NAME = ".name";
    public static final String FOLDER_SETTINGS_DIR = ".dir";
    public static final String FOLDER_SETTINGS_SYNC_PROFILE = ".syncprofile";
    public static final String FOLDER_SETTINGS_VERSIONS = ".versions";
    public static final String FOLDER_SETTINGS_DOWNLOAD_SCRIPT = ".dlscript";
    public static final String FOLDER_SETTINGS_SYNC_PATTERNS = ".syncpatterns";
    public static final String FOLDER_SETTINGS_COMMIT_DIR = ".commit-dir";
    public static final String FOLDER_SETTINGS_SYNC_WARN_SECONDS = ".syncwarnseconds";

    /**
     * Replaced by the user's home only in load, and only when mapUserDirectories is true; set
     * writes the directory as it stands.
     */
    private static final String USER_HOME_PLACEHOLDER = "$user.home";

    private final Path localBaseDir;
    private final SyncProfile syncProfile;
    private final String downloadScript;
    private final int versions;
    private final boolean syncPatterns;
    private final Path commitDir;
    private final int syncWarnSeconds;
    /**
     * Not final so that set can assign an id on first write; it stays null for settings built by
     * either public constructor.
     */
    private String configEntryId;

    public FolderSettings(Path localBaseDir, SyncProfile syncProfile,
        int versions)
    {
        // Defaults: no download script, sync patterns on, no commit directory, zero warn seconds.
        this(localBaseDir, syncProfile, null, versions, true, null, 0);
    }

    public FolderSettings(Path localBaseDir, SyncProfile syncProfile,
        String downloadScript, int versions, boolean syncPatterns,
        Path commitDir, int syncWarnSeconds)
    {
        this(localBaseDir, syncProfile, downloadScript, versions, syncPatterns,
            commitDir, syncWarnSeconds, null);
    }

    private FolderSettings(Path localBaseDir, SyncProfile syncProfile,
        String downloadScript, int versions, boolean syncPatterns,
        Path commitDir, int syncWarnSeconds, String configEntryId)
    {
        // Only the base directory is required; a null sync profile becomes
        // AUTOMATIC_SYNCHRONIZATION, so getSyncProfile and the getFieldList call in set never meet
        // null.
        if (localBaseDir == null) {
            throw new NullPointerException("Folder base dir is null");
        }
        this.localBaseDir = localBaseDir;
        this.syncProfile = syncProfile != null
            ? syncProfile
            : SyncProfile.AUTOMATIC_SYNCHRONIZATION;
        this.downloadScript = downloadScript;
        this.versions = versions;
        this.syncPatterns = syncPatterns;
        this.commitDir = commitDir;
        this.syncWarnSeconds = syncWarnSeconds;
        this.configEntryId = configEntryId;
    }

    public Path getLocalBaseDir() {
        return localBaseDir;
    }

    public String getLocalBaseDirString() {
        return localBaseDir.toString();
    }

    public SyncProfile getSyncProfile() {
        return syncProfile;
    }

    public String getDownloadScript() {
        return downloadScript;
    }

    /**
     * @return the number of old versions kept per file in the archive.
     */
    public int getVersions() {
        return versions;
    }

    public boolean isSyncPatterns() {
        return syncPatterns;
    }

    public Path getCommitDir() {
        return commitDir;
    }

    public int getSyncWarnSeconds() {
        return syncWarnSeconds;
    }

    public String getConfigEntryId() {
        return configEntryId;
    }

    /**
     * @return the same settings at another base directory.
     */
    public FolderSettings changeBaseDir(Path newBaseDir) {
        // Carries the entry id over, so set on the result rewrites the same "f.<entryId>" keys
        // with the new directory.
        return new FolderSettings(newBaseDir, syncProfile, downloadScript,
            versions, syncPatterns, commitDir, syncWarnSeconds, configEntryId);
    }

    void setConfigEntryId(String configEntryId) {
        this.configEntryId = configEntryId;
    }

    /**
     * Gives these settings a new, unique entry id in the config.
     */
    public void generateNewConfigEntryId() {
        // A UUID has 36 characters; dropping its 4 hyphens leaves a 32-character hex id.
        configEntryId = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Writes these settings for the folder into the config properties.
     */
    public void set(FolderInfo folderInfo, Properties config) {
        // Generating the id only when missing means repeated writes of the same object reuse one
        // entry.
        if (configEntryId == null) {
            generateNewConfigEntryId();
        }
        String p = PREFIX_V4 + configEntryId;
        config.setProperty(p + FOLDER_SETTINGS_ID, folderInfo.getId());
        config.setProperty(p + FOLDER_SETTINGS_NAME, folderInfo.getName());
        config.setProperty(p + FOLDER_SETTINGS_DIR, localBaseDir.toString());
        config.setProperty(p + FOLDER_SETTINGS_SYNC_PROFILE,
            syncProfile.getFieldList());
        config.setProperty(p + FOLDER_SETTINGS_VERSIONS,
            String.valueOf(versions));
        config.setProperty(p + FOLDER_SETTINGS_SYNC_PATTERNS,
            String.valueOf(syncPatterns));
        config.setProperty(p + FOLDER_SETTINGS_SYNC_WARN_SECONDS,
            String.valueOf(syncWarnSeconds));
        // Optional values are removed when null so that a value from an earlier write of the same
        // entry cannot reappear on the next load.
        if (downloadScript != null) {
            config.setProperty(p + FOLDER_SETTINGS_DOWNLOAD_SCRIPT,
                downloadScript);
        } else {
            config.remove(p + FOLDER_SETTINGS_DOWNLOAD_SCRIPT);
        }
        if (commitDir != null) {
            config.setProperty(p + FOLDER_SETTINGS_COMMIT_DIR,
                commitDir.toString());
        } else {
            config.remove(p + FOLDER_SETTINGS_COMMIT_DIR);
        }
    }

    /**
     * Reads the settings of one config entry.
     *
     * @param defaultVersions
     *            versions if the entry has none
     * @param defaultSyncProfile
     *            field list of the sync profile if the entry has none
     * @param mapUserDirectories
     *            replace {@code $user.home} in the directory by the user's home
     * @param mustExist
     *            return null if the directory does not exist
     * @return the settings, or null if the entry has no directory (or a missing one while
     *         mustExist).
     */
    public static FolderSettings load(Properties properties, String entryId,
        int defaultVersions, String defaultSyncProfile,
        boolean mapUserDirectories, boolean mustExist)
    {
        // An entry without a non-blank directory counts as absent, even if its other keys exist.
        String p = PREFIX_V4 + entryId;
        String dir = properties.getProperty(p + FOLDER_SETTINGS_DIR);
        if (dir == null || dir.isBlank()) {
            return null;
        }
        // Every occurrence is replaced, e.g. "$user.home/Docs" becomes the home path followed by
        // "/Docs".
        if (mapUserDirectories && dir.contains(USER_HOME_PLACEHOLDER)) {
            dir = dir.replace(USER_HOME_PLACEHOLDER,
                System.getProperty("user.home"));
        }
        Path baseDir = Paths.get(dir);
        // Files.notExists is false when existence cannot be determined, so such a directory is
        // still loaded.
        if (mustExist && Files.notExists(baseDir)) {
            return null;
        }
        // If the stored field list gives no profile, the caller's default is tried; if that is
        // null too, the constructor falls back to AUTOMATIC_SYNCHRONIZATION.
        SyncProfile profile = SyncProfile.getSyncProfileByFieldList(
            properties.getProperty(p + FOLDER_SETTINGS_SYNC_PROFILE));
        if (profile == null) {
            profile = SyncProfile.getSyncProfileByFieldList(defaultSyncProfile);
        }
        // A missing, blank or non-numeric versions value gives defaultVersions; warn seconds fall
        // back to 0 the same way.
        int versions = parseInt(
            properties.getProperty(p + FOLDER_SETTINGS_VERSIONS),
            defaultVersions);
        String syncPatterns = properties.getProperty(
            p + FOLDER_SETTINGS_SYNC_PATTERNS);
        String commitDir = properties.getProperty(p + FOLDER_SETTINGS_COMMIT_DIR);
        int warnSeconds = parseInt(
            properties.getProperty(p + FOLDER_SETTINGS_SYNC_WARN_SECONDS), 0);
        // A missing syncpatterns key means true, but any stored value other than "true" (any case)
        // means false; a blank commit dir becomes null, and the entry id is kept for later writes.
        return new FolderSettings(baseDir, profile,
            properties.getProperty(p + FOLDER_SETTINGS_DOWNLOAD_SCRIPT),
            versions, syncPatterns == null || Boolean.parseBoolean(syncPatterns),
            commitDir != null && !commitDir.isBlank() ? Paths.get(commitDir) : null,
            warnSeconds, entryId);
    }

    /**
     * @return the ids of all folder entries in the config.
     */
    public static Set<String> loadEntryIds(Properties properties) {
        // A TreeSet returns the ids sorted and once each.
        Set<String> entryIds = new TreeSet<>();
        for (String key : properties.stringPropertyNames()) {
            // For "f.abc.id" the prefix and suffix are cut off, giving "abc"; "f..id" yields an
            // empty id and is skipped.
            if (key.startsWith(PREFIX_V4) && key.endsWith(FOLDER_SETTINGS_ID)) {
                String entryId = key.substring(PREFIX_V4.length(),
                    key.length() - FOLDER_SETTINGS_ID.length());
                if (!entryId.isEmpty()) {
                    entryIds.add(entryId);
                }
            }
        }
        return entryIds;
    }

    public static String loadFolderID(Properties properties, String entryId) {
        return properties.getProperty(PREFIX_V4 + entryId + FOLDER_SETTINGS_ID);
    }

    public static String loadFolderName(Properties properties, String entryId) {
        return properties.getProperty(PREFIX_V4 + entryId + FOLDER_SETTINGS_NAME);
    }

    /**
     * Removes all config entries of the folder entry.
     */
    public static void removeEntries(Properties properties, String entryId) {
        // The trailing dot keeps entry "ab" from also deleting the keys of entry "abc".
        String prefix = PREFIX_V4 + entryId + '.';
        // Removing through keySet changes the Properties itself; non-String keys are left in
        // place.
        properties.keySet().removeIf(
            k -> k instanceof String && ((String) k).startsWith(prefix));
    }

    /**
     * Trims before parsing, so " 5 " gives 5, while blank, null or "x" gives def.
     */
    private static int parseInt(String value, int def) {
        if (value == null || value.isBlank()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public String toString() {
        return "FolderSettings [" + localBaseDir + ", " + syncProfile
            + ", versions=" + versions + "]";
    }
}
