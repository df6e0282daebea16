/*
 * Holds a folder's sync settings as an immutable value. Profiles come either from the five preset
 * constants or from a comma-separated field list. getSyncProfileByFieldList reads the fields by
 * position and returns the matching preset when one has the same fields. getFieldList writes the
 * fields back in the same order. equals and hashCode leave out the name, so a parsed list that
 * differs from a preset only in its name still resolves to that preset.
 */
package de.prinonor.powerfolder.disk;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * How a folder synchronizes: whether it downloads new files and deletions automatically, and
 * when it looks for local changes (instantly, every n minutes, or once a day). Stored as a field
 * list: {@code autoDownloadFromFriends,autoDownloadFromOthers,syncDeletionWithFriends,
 * syncDeletionWithOthers,minutesBetweenScans,dailySync,dailyHour,dailyDay,timeType,name,instantSync}.
 */
public class SyncProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String FIELD_SEPARATOR = ",";

    /**
     * Has every automatic flag off and neither a scan interval nor daily sync, so isAutodownload,
     * isSyncDeletion, isPeriodicSync and isInstantSync all return false.
     */
    public static final SyncProfile MANUAL_SYNCHRONIZATION = new SyncProfile(
        "manual_synchronization", false, false, false, false, 0, false, 0, 0,
        "m", false);

    public static final SyncProfile AUTOMATIC_DOWNLOAD = new SyncProfile(
        "automatic_download", true, true, false, false, 30, false, 0, 0, "m",
        false);

    /**
     * The only preset with instantSync true. Its minutesBetweenScans is 0 and dailySync is false,
     * so isPeriodicSync returns false for it.
     */
    public static final SyncProfile AUTOMATIC_SYNCHRONIZATION = new SyncProfile(
        "automatic_synchronization", true, true, true, true, 0, false, 0, 0,
        "m", true);

    public static final SyncProfile AUTOMATIC_SYNCHRONIZATION_10MIN = new SyncProfile(
        "automatic_synchronization_10min", true, true, true, true, 10, false,
        0, 0, "m", false);

    /**
     * minutesBetweenScans is 0, so isPeriodicSync returns true only through dailySync.
     */
    public static final SyncProfile SCAN_EVERY_24_HOURS = new SyncProfile(
        "scan_every_24_hours", true, true, true, true, 0, true, 0, 0, "h",
        false);

    /**
     * The presets all differ in at least one compared field, so at most one of them equals a
     * parsed profile.
     */
    private static final List<SyncProfile> PRESETS = Arrays.asList(
        AUTOMATIC_SYNCHRONIZATION, AUTOMATIC_SYNCHRONIZATION_10MIN,
        AUTOMATIC_DOWNLOAD, SCAN_EVERY_24_HOURS, MANUAL_SYNCHRONIZATION);

    private final String name;
    private final boolean autoDownloadFromFriends;
    private final boolean autoDownloadFromOthers;
    private final boolean syncDeletionWithFriends;
    private final boolean syncDeletionWithOthers;
    private final int minutesBetweenScans;
    private final boolean dailySync;
    private final int dailyHour;
    private final int dailyDay;
    private final String timeType;
    private final boolean instantSync;

    private SyncProfile(String name, boolean autoDownloadFromFriends,
        boolean autoDownloadFromOthers, boolean syncDeletionWithFriends,
        boolean syncDeletionWithOthers, int minutesBetweenScans,
        boolean dailySync, int dailyHour, int dailyDay, String timeType,
        boolean instantSync)
    {
        this.name = name;
        this.autoDownloadFromFriends = autoDownloadFromFriends;
        this.autoDownloadFromOthers = autoDownloadFromOthers;
        this.syncDeletionWithFriends = syncDeletionWithFriends;
        this.syncDeletionWithOthers = syncDeletionWithOthers;
        this.minutesBetweenScans = minutesBetweenScans;
        this.dailySync = dailySync;
        this.dailyHour = dailyHour;
        this.dailyDay = dailyDay;
        this.timeType = timeType;
        this.instantSync = instantSync;
    }

    /**
     * @return the profile that new folders get: the field list of the config entry
     *         {@code DEFAULT_TRANSFER_MODE}, else automatic synchronization.
     */
    public static SyncProfile getDefault(Controller controller) {
        // Whatever this returns, including null, is checked by getSyncProfileByFieldList.
        String fieldList = ConfigurationEntry.DEFAULT_TRANSFER_MODE
            .getValue(controller);
        SyncProfile profile = getSyncProfileByFieldList(fieldList);
        // Falls back to instant automatic synchronization when the entry is blank, too short or
        // has a bad number.
        return profile != null ? profile : AUTOMATIC_SYNCHRONIZATION;
    }

    /**
     * @return the profile of the field list (a preset if one has the same fields), or null if
     *         the list is blank or malformed.
     */
    public static SyncProfile getSyncProfileByFieldList(String fieldList) {
        if (fieldList == null || fieldList.isBlank()) {
            return null;
        }
        // A limit of -1 keeps trailing empty fields, so a list ending in a comma still has 11
        // fields. The empty instantSync field then parses as false.
        String[] f = fieldList.split(FIELD_SEPARATOR, -1);
        // Fields after the eleventh are ignored.
        if (f.length < 11) {
            return null;
        }
        try {
            // The name is read from index 9 even though the constructor takes it first. Only
            // "true" in any letter case parses as true; every other text becomes false, so only
            // the three integer fields can make parsing fail.
            SyncProfile parsed = new SyncProfile(f[9].trim(),
                Boolean.parseBoolean(f[0].trim()),
                Boolean.parseBoolean(f[1].trim()),
                Boolean.parseBoolean(f[2].trim()),
                Boolean.parseBoolean(f[3].trim()),
                Integer.parseInt(f[4].trim()), Boolean.parseBoolean(f[5].trim()),
                Integer.parseInt(f[6].trim()), Integer.parseInt(f[7].trim()),
                f[8].trim(), Boolean.parseBoolean(f[10].trim()));
            // Example: "true,true,true,true,0,false,0,0,m,x,true" matches
            // AUTOMATIC_SYNCHRONIZATION in every compared field, so that preset is returned and
            // its name is "automatic_synchronization", not "x".
            for (SyncProfile preset : PRESETS) {
                if (preset.equals(parsed)) {
                    return preset;
                }
            }
            return parsed;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getFieldList() {
        // The order must match the indexes read by getSyncProfileByFieldList. name and timeType
        // are written unchanged, so the round trip holds only while neither contains a comma.
        return String.join(FIELD_SEPARATOR,
            String.valueOf(autoDownloadFromFriends),
            String.valueOf(autoDownloadFromOthers),
            String.valueOf(syncDeletionWithFriends),
            String.valueOf(syncDeletionWithOthers),
            String.valueOf(minutesBetweenScans), String.valueOf(dailySync),
            String.valueOf(dailyHour), String.valueOf(dailyDay), timeType, name,
            String.valueOf(instantSync));
    }

    /**
     * @return true if new and changed files of others are downloaded automatically.
     */
    public boolean isAutodownload() {
        // Either the friends flag or the others flag is enough.
        return autoDownloadFromFriends || autoDownloadFromOthers;
    }

    /**
     * @return true if deletions of others are applied locally.
     */
    public boolean isSyncDeletion() {
        return syncDeletionWithFriends || syncDeletionWithOthers;
    }

    /**
     * @return true if local changes are picked up as they happen.
     */
    public boolean isInstantSync() {
        return instantSync;
    }

    /**
     * @return true if the folder is scanned regularly (every n minutes or daily).
     */
    public boolean isPeriodicSync() {
        // For example, AUTOMATIC_DOWNLOAD has 30 minutes and gives true, while
        // AUTOMATIC_SYNCHRONIZATION has 0 minutes and no daily sync and gives false.
        return minutesBetweenScans > 0 || dailySync;
    }

    public boolean isDailySync() {
        return dailySync;
    }

    public int getMinutesBetweenScans() {
        return minutesBetweenScans;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncProfile)) {
            return false;
        }
        SyncProfile that = (SyncProfile) o;
        // The name is left out, so profiles that differ only in name are equal. Parsing relies on
        // this to map a field list onto a preset. timeType is compared null-safely.
        return autoDownloadFromFriends == that.autoDownloadFromFriends
            && autoDownloadFromOthers == that.autoDownloadFromOthers
            && syncDeletionWithFriends == that.syncDeletionWithFriends
            && syncDeletionWithOthers == that.syncDeletionWithOthers
            && minutesBetweenScans == that.minutesBetweenScans
            && dailySync == that.dailySync && dailyHour == that.dailyHour
            && dailyDay == that.dailyDay && instantSync == that.instantSync
            && Objects.equals(timeType, that.timeType);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, without the name, so equal profiles get
        // equal hashes.
        return Objects.hash(autoDownloadFromFriends, autoDownloadFromOthers,
            syncDeletionWithFriends, syncDeletionWithOthers,
            minutesBetweenScans, dailySync, dailyHour, dailyDay, timeType,
            instantSync);
    }

    @Override
    public String toString() {
        // Returns only the name, e.g. "manual_synchronization" for a preset, or the name read from
        // index 9 for a parsed profile.
        return name;
    }
}
