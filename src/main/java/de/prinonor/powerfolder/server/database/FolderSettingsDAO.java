/*
 * Declares data access for folder settings beyond GenericDAO. It covers counts and lookups by
 * server, account, ID, name, filter, storage path, sync profile and organization. It also answers
 * mount, host and block state, and gives folder statistics and sizes.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.disk.FolderStatistic;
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

public interface FolderSettingsDAO extends GenericDAO<FolderSettings> {

    int countAll();

    int countByServerAndName(ServerInfo serverInfo, String name);

    int countByStoragePath(StoragePath storagePath);

    Collection<FolderSettings> findByServer(ServerInfo serverInfo);

    Collection<FolderSettings> findByAccountAndServer(Account account, ServerInfo currentServer);

    int countByServer(ServerInfo serverInfo);

    Collection<FolderSettings> findByFilter(FolderSettingsFilterModel filter);

    boolean isFolderMounted(FolderInfo folderInfo);

    boolean isFolderHosted(FolderInfo folderInfo);

    /**
     * Takes the folder ID as a String, unlike isFolderMounted and isFolderHosted, which take a
     * FolderInfo.
     */
    boolean isFolderBlocked(String folderId);

    ServerInfo findHostingServer(String id);

    Collection<FolderSettings> findByIds(String... folderIds);

    int countByOrganization(Organization org);

    boolean existsByName(String name);

    int countByServerAndId(ServerInfo serverInfo, String id);

    int countBySyncProfile(SyncProfile syncProfile, String id);

    de.prinonor.powerfolder.domain.FolderSettings findByName(String name);

    /**
     * Maps each given FolderInfo to its statistic; the argument collection must not be null.
     */
    Map<FolderInfo, FolderStatisticInfo> getStatisticsFor(
            @NotNull Collection<FolderInfo> folderInfos);

    /**
     * Returns a non-null array of sizes for the given folder IDs.
     */
    @NotNull
    long[] getSizes(@NotNull String... folderId);

    boolean isStatisticsFresh(FolderStatistic s);

    /**
     * May return null, so callers must check the result before iterating.
     */
    @Nullable
    List<FolderSettings> findAllNotNull();
}
