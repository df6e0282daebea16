/*
 * Declares persistence operations for FolderSettings on top of the generic DAO. It covers counts,
 * lookups by server, account, ID, base path or filter model, and bulk changes that report an int
 * count. It also reads and writes folder statistics. The one default method, isFolderBlocked, is
 * built only on the inherited findByID, so any implementation of that lookup also serves the
 * blocked check.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data access interface for {@link FolderSettings}.
 */
public interface FolderSettingsDAO extends GenericDAO<FolderSettings> {

    int count();

    int count(ServerInfo hoster, String path);

    int count(StoragePath basePath);

    Collection<FolderSettings> findByServer(ServerInfo server);

    Collection<FolderSettings> findByAccountAndServer(Account account, ServerInfo server);

    int deleteByServer(ServerInfo server);

    Collection<FolderSettings> get(FolderSettingsFilterModel filterModel);

    boolean isStoredInCloud(FolderInfo folderInfo);

    boolean isFederated(FolderInfo folderInfo);

    ServerInfo findHoster(String folderId);

    /**
     * @return true if the settings of the folder exist and are blocked.
     */
    default boolean isFolderBlocked(String folderId) {
        // The null check treats a folder with no stored settings as not blocked, so an unknown ID
        // yields false instead of a NullPointerException.
        FolderSettings settings = findByID(folderId);
        return settings != null && settings.isBlocked();
    }

    Collection<FolderSettings> findByIDs(String... ids);

    int countFolderWithOrganization(Organization org);

    boolean hasSettingWithBasePath(String basePath);

    int unsetServer(ServerInfo originalServer, String path);

    int updateSyncProfile(SyncProfile syncProfile, String accountId);

    FolderSettings findByBasePath(String basePath);

    Map<FolderInfo, FolderStatisticInfo> getStatisticInfo(@NotNull Collection<FolderInfo> folderInfos);

    /**
     * Both the varargs input and the returned array are marked NotNull, so callers must pass a
     * non-null array and need not null-check the result.
     */
    @NotNull
    long[] getSummedUsedAndArchivedSizes(@NotNull String... folderOIDs);

    /**
     * The oid is marked NotNull, and the three statistics values are passed as plain longs, so
     * none of them can be null.
     */
    void updateStatistics(@NotNull String oid, long mebiBytes, long version, long files);

    /**
     * Marked Nullable, so callers must handle a null result as well as an empty list before
     * iterating.
     */
    @Nullable
    List<FolderSettings> findWithNullStatisticsAndNullServer();
}
