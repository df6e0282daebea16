/*
 * Hibernate-backed persistence for FolderSettings rows. It stores settings together with their
 * folder, looks them up by server, account, ids or base path, counts them, runs filtered searches
 * and bulk updates, and reads or adjusts per-folder storage statistics. Each public method takes a
 * session from sProvider and runs a Criteria, HQL or native SQL query. It ends with
 * releaseAndCommit, or with releaseAndRollback on the error paths that catch exceptions; some of
 * those paths rethrow, while others log and return -1 or a fallback value. The only instance state
 * is a short-lived cache of summed storage sizes.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.jetbrains.annotations.NotNull;

public class FolderSettingsDAOsqlImpl extends
    AbstractDAOsqlImpl<FolderSettings>
    implements
        FolderSettingsDAO
{
    /**
     * Largest number of ids that findByIDs binds into one IN clause. Requests of up to 1000 ids
     * run as a single query; 1001 or more are split by Util.splitArray with this chunk size, and
     * each chunk is queried separately in the same session.
     */
    private static final int MAX_PARAMS_IDS = 1000;

    public FolderSettingsDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    public void store(FolderSettings fSec) {
        // The folder info is stored before the settings that refer to it. Any RuntimeException is
        // logged and rolled back but not rethrown, so callers get no signal that the store failed.
        FolderInfoDAO fdao = dProvider.getFolderInfoDAO();
        Session s = sProvider.getSession();
        try {
            fdao.store(fSec.getFolder());
            super.store(fSec);
            if (isFine()) {
                logFine("Stored: " + fSec);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            logWarning("Unable to store folder settings " + fSec + ". " + e);
            sProvider.releaseAndRollback(s);
        }
    }

    @Override
    protected String getIdOfClass(FolderSettings fSec) {
        // The base class identifies a settings row by the settings' own id.
        return fSec.getId();
    }

    @Override
    public Collection<FolderSettings> findByServer(ServerInfo server) {
        Session s = sProvider.getSession();
        try { 
            Criteria crit = s.createCriteria(FolderSettings.class);
            // A null server is not "any server": it restricts the result to settings that have no
            // hosting server at all.
            if (server != null) {
                crit.add(Restrictions.eq("server", server));
            } else {
                crit.add(Restrictions.isNull("server"));
            }
            crit.setCacheable(true);
    
            return crit.list();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    @Override
    public Collection<FolderSettings> findByAccountAndServer(
        @NotNull Account account, ServerInfo server)
    {
        Reject.ifNull(account, "Account");

        // Returning early for an account without folders avoids building a query with an empty IN
        // list. A non-empty result still depends on the server restriction below.
        if (account.getFolders().isEmpty()) {
            return Collections.emptyList();
        }

        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderSettings.class);
            if (server != null) {
                crit.add(Restrictions.eq("server", server));
            } else {
                crit.add(Restrictions.isNull("server"));
            }
            // All of the account's folder ids go into one IN list here, with no chunking of the
            // kind findByIDs uses.
            List<String> folderIDs = new ArrayList<String>(account.getFolders()
                .size());
            for (FolderInfo foInfo : account.getFolders()) {
                folderIDs.add(foInfo.getId());
            }
            crit.add(Restrictions.in("id", folderIDs));
            crit.setCacheable(true);

            return crit.list();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    @Override
    public boolean isStoredInCloud(FolderInfo foInfo) {
        // A folder without stored settings counts as not stored in the cloud.
        FolderSettings fo = findByID(foInfo.id);
        return fo != null && fo.isStoredInCloud();
    }

    @Override
    public boolean isFederated(FolderInfo foInfo) {
        // As in isStoredInCloud, missing settings mean false rather than an error.
        FolderSettings fo = findByID(foInfo.id);
        return fo != null && fo.isStoredInFederation();
    }

    @Override
    public Collection<FolderSettings> findByIDs(String... inputIds) {
        // An empty request yields a new, mutable empty list and opens no session.
        if (inputIds.length == 0) {
            return new ArrayList<FolderSettings>();
        }

        Session s = sProvider.getSession();
        try {
            if (inputIds.length <= MAX_PARAMS_IDS) {
                return findByIDs0(s, inputIds);
            }
    
            List<String[]> idsList = Util.splitArray(inputIds, MAX_PARAMS_IDS);
            // The combined list holds the results of each chunk in chunk order; the capacity
            // assumes about one row per requested id.
            List<FolderSettings> resultList = new ArrayList<FolderSettings>(
                inputIds.length);
            for (String[] ids : idsList) {
                resultList.addAll(findByIDs0(s, ids));
            }
            return resultList;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * Runs one IN query in the caller's session and neither commits nor releases it. The caller
     * owns the session lifecycle, as findByIDs does in its finally block.
     */
    public Collection<FolderSettings> findByIDs0(Session s, String... ids) {
        if (ids.length == 0) {
            return new ArrayList<FolderSettings>();
        }
        Criteria crit = s.createCriteria(FolderSettings.class);
        crit.add(Restrictions.in("id", ids));
        crit.setCacheable(true);
        return crit.list();

    }

    @Override
    public int count() {
        Session s = sProvider.getSession();
        try {
            // A rowCount projection yields a single Number row. The session is committed on
            // success, and rolled back with the exception rethrown on failure.
            Criteria crit = s.createCriteria(FolderSettings.class)
                .setProjection(Projections.rowCount());
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int count(ServerInfo server, String exFolderId) {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderSettings.class)
                .setProjection(Projections.rowCount());
            crit.add(Restrictions.eq("server", server));
            // When exFolderId is given, that folder is left out of the count, so the result is how
            // many other folders share the server.
            if (exFolderId != null) {
                crit.add(Restrictions.ne("id", exFolderId));
            }
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int count(StoragePath path) {
        Reject.ifNull(path, "StoragePath");
        Reject.ifBlank(path.getPath(), "StoragePath is blank");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderSettings.class)
                .setProjection(Projections.rowCount());
            // Backslashes are doubled because LIKE treats a backslash as an escape character.
            // MatchMode.START appends a trailing wildcard, so the path C:\data becomes the pattern
            // C:\\data% and counts every base path that begins with C:\data. The match is
            // case-sensitive.
            crit.add(Restrictions.like("basePath",
                path.getPath().replace("\\", "\\\\"), MatchMode.START));
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int countFolderWithOrganization(Organization organization) {
        Session s = sProvider.getSession();
        try {
            // Counts settings whose organizationOID equals the organization's OID. Any exception
            // rolls back the session and is rethrown.
            Criteria crit = s.createCriteria(FolderSettings.class)
                .setProjection(Projections.rowCount())
                .add(Restrictions.eq("organizationOID",
                    organization.getOID()));
            crit.setCacheable(true);
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Collection<FolderSettings> get(FolderSettingsFilterModel fsfm) {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderSettings.class);

            // A keyword joins the folder association and matches either a case-insensitive name
            // prefix or an exact folder id. Results are then ordered by folder name.
            if (StringUtils.isNotBlank(fsfm.getKeyword())) {
                Criteria foCrit = crit.createCriteria("folder");
                Junction or = Restrictions.disjunction();
                or.add(Restrictions.ilike("name", fsfm.getKeyword()
                    .toLowerCase()
                    + "%"));
                or.add(Restrictions.eq("id", fsfm.getKeyword()));
                foCrit.add(or);
                foCrit.addOrder(Order.asc("name"));
            }

            // inCloud is tri-state: true keeps hosted settings, false keeps unhosted ones, and
            // null applies no server filter.
            if (fsfm.getInCloud() != null) {
                if (fsfm.getInCloud()) {
                    crit.add(Restrictions.isNotNull("server"));
                } else {
                    crit.add(Restrictions.isNull("server"));
                }
            }

            // Without a member organization OID, only settings with no organization are kept.
            if (fsfm.getMemberOfOrganizationOID() == null) {
                crit.add(Restrictions.isNull("organizationOID"));
            }

            // Collects the organizations a result may belong to. For example, with member OID X,
            // memberOfAnyOrganization false and admin OIDs [Y], the rows must have organizationOID
            // X or Y.
            Disjunction d = Restrictions.disjunction();

            if (!fsfm.isMemberOfAnyOrganization()
                && fsfm.getMemberOfOrganizationOID() != null)
            {
                String orgOID = fsfm.getMemberOfOrganizationOID();
                d.add(Restrictions.eq("organizationOID", orgOID));
            }
            if (fsfm.getAdminOfOrganizationOIDs() != null) {
                for (String orgOID : fsfm.getAdminOfOrganizationOIDs()) {
                    d.add(Restrictions.eq("organizationOID", orgOID));
                }
            }
            crit.add(d);

            crit.setCacheable(true);
            // A maxResults of zero or less means no limit.
            if (fsfm.getMaxResults() > 0) {
                crit.setMaxResults(fsfm.getMaxResults());
            }

            return crit.list();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    @Override
    public boolean hasSettingWithBasePath(String basePath) {
        Session s = sProvider.getSession();
        try {
            // Same prefix match as count(StoragePath), but case-insensitive through ilike, and
            // without caching. One or more matching rows gives true.
            Criteria crit = s.createCriteria(FolderSettings.class)
                .setProjection(Projections.rowCount())
                .add(Restrictions.ilike("basePath",
                    basePath.replace("\\", "\\\\"), MatchMode.START));
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret >= 1;
        } catch (RuntimeException re) {
            sProvider.releaseAndRollback(s);
            throw re;
        }
    }

    @Override
    public int unsetServer(ServerInfo wasHostedOn, String ignoreFolderID) {
        Session s = sProvider.getSession();
        try {
            // Bulk HQL update that detaches every folder hosted on wasHostedOn except
            // ignoreFolderID. It bypasses loaded entities and returns the number of changed rows,
            // or -1 after a logged rollback.
            Query query = s
                .createQuery("UPDATE FolderSettings SET server = NULL WHERE server = ? AND id != ?");
            query.setParameter(0, wasHostedOn);
            query.setParameter(1, ignoreFolderID);
            int updates = query.executeUpdate();
            sProvider.releaseAndCommit(s);
            return updates;
        } catch (RuntimeException e) {
            logWarning("Unable to set server to null on folders. " + e);
            sProvider.releaseAndRollback(s);
        }

        return -1;
    }

    @Override
    public int updateSyncProfile(SyncProfile newDefault, String maintFolderID) {
        Session s = sProvider.getSession();
        try {
            // Writes the profile's field list into every settings row except maintFolderID.
            // Failures are logged, rolled back and reported as -1 instead of thrown.
            Query query = s
                .createQuery("UPDATE FolderSettings SET syncProfile = ? WHERE ID != ?");
            query.setParameter(0, newDefault.getFieldList());
            query.setParameter(1, maintFolderID);
            int updates = query.executeUpdate();
            sProvider.releaseAndCommit(s);
            return updates;
        } catch (RuntimeException e) {
            logWarning("Unable to set sync profile to " + newDefault
                + " on folders. " + e);
            sProvider.releaseAndRollback(s);
        }
        return -1;
    }

    @Override
    public ServerInfo findHoster(String folderID) {
        Reject.ifBlank(folderID, "FolderID");
        Session s = sProvider.getSession();
        try {
            // Returns null when no row has this id or the row has no server. uniqueResult throws
            // if the query yields more than one row.
            Query q = s
                .createQuery("SELECT fs.server FROM FolderSettings fs WHERE fs.id = ?");
            q.setString(0, folderID);
            return (ServerInfo) q.uniqueResult();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    @Override
    public int deleteByServer(ServerInfo sInfo) {
        Reject.ifNull(sInfo, "ServerInfo is null");
        Session session = sProvider.getSession();
        try {
            // Matches on the server id rather than the entity. The count is logged only when rows
            // were removed; any Exception is logged, rolled back and reported as -1.
            String hql = "DELETE FROM FolderSettings WHERE server.id = :id";
            int deleted = session.createQuery(hql).setString("id", sInfo.getId())
                .executeUpdate();
            if (deleted > 0) {
                logInfo("Deleted " + deleted + " FolderSettings of service "
                    + sInfo.getId());
            }
            sProvider.releaseAndCommit(session);
            return deleted;
        } catch (Exception e) {
            logWarning("Unable to delete folder settings of service "
                + sInfo.getId() + ". " + e);
            sProvider.releaseAndRollback(session);
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public FolderSettings findByBasePath(String basePath) {
        Reject.ifBlank(basePath, "BasePath");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderSettings.class);
            crit.add(Restrictions.eq("basePath", basePath));
            // Two rows are enough to tell a unique base path from a duplicate without loading
            // every match. The first row found is returned even when a duplicate is logged.
            crit.setMaxResults(2);
            crit.setCacheable(true);
            Collection<FolderSettings> fs = crit.list();
            if (fs.isEmpty()) {
                return null;
            }
            if (fs.size() >= 2) {
                logWarning("Found duplicate folder settings on basePath: "
                    + basePath + ": " + fs);
            }
            return fs.iterator().next();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * Loads the stored statistics of the given folders. Each queried row has
     * the form
     * <p>
     * <pre>
     * <code>{ id, usedStorage, archivedStorage, itemsCount, blocks }</code>
     * </pre>
     */
    @Override
    public Map<FolderInfo, FolderStatisticInfo> getStatisticInfo(
        @NotNull Collection<FolderInfo> foInfos)
    {
        Reject.ifNull(foInfos, "foInfos");
        if (foInfos.isEmpty()) {
            return Collections.emptyMap();
        }

        // The id array feeds the IN parameter. foMap turns each returned id back into the caller's
        // FolderInfo object, which then keys the result.
        String[] ids = new String[foInfos.size()];
        Map<String, FolderInfo> foMap = new HashMap<String, FolderInfo>();
        int i = 0;
        for (FolderInfo foInfo : foInfos) {
            ids[i] = foInfo.id;
            foMap.put(foInfo.id, foInfo);
            i++;
        }

        Map<FolderInfo, FolderStatisticInfo> stats = new HashMap<FolderInfo, FolderStatisticInfo>();
        Session s = sProvider.getSession();
        try {
            Query q = s
                .createQuery("SELECT fs.id, fs.usedStorage, fs.archivedStorage, fs.itemsCount, fs.blocks FROM FolderSettings fs WHERE fs.id IN :ids");
            q.setParameterList("ids", ids);
            List<Object[]> rows = q.list();
            for (Object[] row : rows) {
                // A null size or item count becomes -1, while null blocks become 0. Ids that have
                // no row are simply absent from the returned map.
                String id = String.valueOf(row[0]);
                long totalSize = row[1] != null ? ((Number) row[1]).longValue()
                    : -1;
                long archiveSize = row[2] != null ? ((Number) row[2])
                    .longValue() : -1;
                int itemsCount = row[3] != null ? ((Number) row[3]).intValue()
                    : -1;
                int blocks = row[4] != null ? ((Number) row[4]).intValue() : 0;

                FolderInfo foInfo = foMap.get(id);
                FolderStatisticInfo stat = new FolderStatisticInfo(foInfo);
                stat.setTotalSize(totalSize);
                stat.setArchiveSize(archiveSize);
                stat.setTotalFilesCount(itemsCount);
                stat.setBlocks(blocks);

                stats.put(foInfo, stat);
            }

        } finally {
            sProvider.releaseAndCommit(s);
        }
        return stats;
    }

    // Load it again only every 5 seconds
    private final SimpleCache<String[], long[]> summedUsedAndArchivedSizesCache = new SimpleCache<>(
        5, TimeUnit.SECONDS);

    /**
     * Returns {sum of usedStorage, sum of archivedStorage} for the given ids. An empty request
     * gives {0, 0}, and a result computed within the last 5 seconds for the same key is served
     * from the cache field. Rows where either column is null are skipped entirely: with used 10,
     * 20, null and archived 1, 2, 5, the result is {30, 3}. On failure the cache entry is
     * invalidated and {-1, -1} is returned.
     */
    @NotNull
    @Override
    public long[] getSummedUsedAndArchivedSizes(@NotNull String... ids) {
        if (ids.length == 0) {
            return new long[]{0, 0};
        }
        long[] cache = summedUsedAndArchivedSizesCache.getValidEntry(ids);
        if (cache != null) {
            return cache;
        }

        Session s = sProvider.getSession();
        try {
            Criteria criteria = s.createCriteria(FolderSettings.class);
            criteria.setProjection(Projections.projectionList()
                .add(Projections.sum("usedStorage"))
                .add(Projections.sum("archivedStorage")));
            criteria.add(Restrictions.in("id", ids));
            criteria.add(Restrictions.isNotNull("usedStorage"));
            criteria.add(Restrictions.isNotNull("archivedStorage"));
            criteria.setCacheable(true);
            List<Object[]> rows = criteria.list();
            // Both guards, for an empty row list and for a short or null-valued row, fall back to
            // zeros, so the method never returns null.
            if (rows.size() < 1) {
                return new long[]{0, 0};
            }
            Object[] values = rows.get(0);
            long[] result;
            if (values.length >= 2) {
                result = new long[]{
                    values[0] != null ? ((Number) values[0]).longValue() : 0,
                    values[1] != null ? ((Number) values[1]).longValue() : 0};
            } else {
                result = new long[]{0, 0};
            }
            // Only successful results are cached; the error path below removes any entry for these
            // ids.
            summedUsedAndArchivedSizesCache.put(ids, result);
            sProvider.releaseAndCommit(s);
            return result;
        } catch (RuntimeException e) {
            summedUsedAndArchivedSizesCache.invalidate(ids);
            sProvider.releaseAndRollback(s);
            return new long[]{-1, -1};
        }
    }

    @Override
    public void updateStatistics(@NotNull String id, long usedDifference,
        long archivedSize, long itemsCount)
    {
        Session s = sProvider.getSession();
        try {
            // Native SQL, so the table and column names must match the database schema.
            // usedStorage is adjusted by a delta, with COALESCE treating a null value as 0, while
            // archivedStorage and itemsCount are overwritten. For example, a null usedStorage
            // updated with a delta of 500 becomes 500, and a later delta of -200 leaves 300.
            SQLQuery sqlQuery = s
                .createSQLQuery("UPDATE FolderSettings SET usedStorage = COALESCE(usedStorage, 0) + :usedDifference, archivedStorage = :archivedSize, itemsCount = :itemsCount WHERE id = :id");
            sqlQuery.setParameter("usedDifference", usedDifference);
            sqlQuery.setParameter("archivedSize", archivedSize);
            sqlQuery.setParameter("itemsCount", itemsCount);
            sqlQuery.setParameter("id", id);
            sqlQuery.executeUpdate();
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            // MySQL deadlocks are rolled back without a warning. No failure is rethrown, so a
            // failed delta is simply not applied.
            if (!Util.isMySQLDeadlock(e)) {
                logWarning("Unable to update statistics on folder id=" + id
                    + " with values usedDifference=" + usedDifference
                    + ", archivedSize=" + archivedSize + ", itemsCount="
                    + itemsCount + ". " + e);
            }
            sProvider.releaseAndRollback(s);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    @NotNull
    public List<FolderSettings> findWithNullStatisticsAndNullServer() {
        // Finds unhosted settings where any statistic is missing or zero: itemsCount,
        // archivedStorage or usedStorage equal to 0 or null. The nested ors amount to a single
        // disjunction of these six conditions.
        Session s = sProvider.getSession();
        try {
            Criteria criteria = s.createCriteria(FolderSettings.class);
            criteria.add(Restrictions.isNull("server"));
            criteria.add(Restrictions.or(
                Restrictions.or(
                    Restrictions.or(
                        Restrictions.or(
                            Restrictions
                                .or(Restrictions.eq("itemsCount", 0L),
                                    Restrictions.isNull("itemsCount")),
                            Restrictions.eq("archivedStorage", 0L)),
                        Restrictions.isNull("archivedStorage")),
                    Restrictions.eq("usedStorage", 0L)), Restrictions
                    .isNull("usedStorage")));
            List<FolderSettings> resultList = criteria.list();
            // A null or empty query result is turned into an immutable empty list, which satisfies
            // the NotNull contract.
            if (resultList != null && !resultList.isEmpty()) {
                return resultList;
            } else {
                return Collections.emptyList();
            }
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }
}
