/*
 * Declares the persistence queries for FolderSettings on top of GenericDAO. It counts and finds
 * folder settings by server, tag, storage path, account, organization, status, sync profile and
 * filter model, and answers mount, block and name checks. It also reads and records per-folder
 * statistics and file sizes.
 */
package de.prinonor.powerfolder.server.dao;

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

public interface FolderSettingsDao extends GenericDAO<FolderSettings> {

    int countAll();

    int countByServerAndTag(ServerInfo serverInfo, String tag);

    int countByStoragePath(StoragePath storagePath);

    Collection<FolderSettings> findByServer(ServerInfo serverInfo);

    Collection<FolderSettings> findByAccountAndServer(Account currentAccount,
        ServerInfo serverInfo);

    int countByServer(ServerInfo serverInfo);

    Collection<FolderSettings> findByFilter(
        FolderSettingsFilterModel model);

    boolean isMounted(FolderInfo folder);

    boolean isAutoMounted(FolderInfo folder);

    /**
     * ClusterCache.unmountFolder unmounts a locally mounted folder when this returns true for its
     * id.
     */
    boolean isBlocked(String folderId);

    /**
     * ClusterCache.unmountFolder treats a null result as meaning the folder is hosted nowhere and
     * unmounts it locally.
     */
    ServerInfo findHostingServer(String folderId);

    /**
     * Finds all folder settings by ids.
     */
    Collection<FolderSettings> findByIds(String... folderIds);

    /**
     * Counts folders by organization.
     */
    int countByOrganization(Organization org);

    /**
     * If a folder with given name exists
     *
     * @return true if a folder with name exists
     */
    boolean isNameTaken(String name);

    /**
     * @return the number of folders with given status on given server.
     */
    int countByServerAndStatus(ServerInfo serverInfo,
        String status);

    /**
     * @return the number of folders with given sync profile.
     */
    int countBySyncProfile(SyncProfile syncprofile, String status);
    
    FolderSettings findByFolderId(String folderId);

    /**
     * Takes a collection that is annotated as never null and returns the statistics keyed by
     * folder info.
     */
    Map<FolderInfo, FolderStatisticInfo> getStatistics(
        @NotNull Collection<FolderInfo> folderInfos);

    /**
     * The annotations require a non-null id array and promise a non-null result array.
     */
    @NotNull
    long[] getFileSizes(@NotNull String... folderIds);

    boolean recordStatistic(FolderStatistic statistic);

    /**
     * Annotated as nullable, so callers must handle a null list as well as an empty one.
     */
    @Nullable
    List<FolderSettings> listAll();
}
