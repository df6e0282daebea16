/*
 * Stores and reads folder infos, where a sub folder points at its top folder, so both store paths
 * write the top folder row before the sub folder row. The store methods join the caller's
 * transaction through the session provider. storeIfMissing only inserts and never updates an
 * existing row, while store inserts or merges. Member counts come from native SQL on the
 * permission tables, and the lookup of shared instances is rebuilt from all stored rows.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Reject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;

/**
 * The folders that permissions, folder settings, links and invitations point at.
 */
public class FolderInfoDAOsqlImpl extends AbstractDAOsqlImpl<FolderInfo>
    implements FolderInfoDAO
{

    public FolderInfoDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(FolderInfo folderInfo) {
        return folderInfo.getId();
    }

    /**
     * @return the number of accounts plus the number of groups that hold a permission on the
     *         folder.
     */
    @Override
    public int countMembers(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            // Permission elements are matched by prefix: an element starting with the folder id
            // counts for the folder. Example: 3 distinct accounts and 2 distinct groups with such
            // elements give 5. An account holding several matching elements counts once, and
            // accounts and groups are counted apart.
            String pattern = encodeParameter(folderInfo.getId()) + "%";
            SQLQuery accounts = s.createSQLQuery(
                "SELECT COUNT(DISTINCT Account_oid) AS count FROM Account_permissions WHERE element LIKE ?")
                .addScalar("count", LongType.INSTANCE);
            accounts.setParameter(0, pattern);
            SQLQuery groups = s.createSQLQuery(
                "SELECT COUNT(DISTINCT AGroup_oid) AS count FROM AGroup_permissions WHERE element LIKE ?")
                .addScalar("count", LongType.INSTANCE);
            groups.setParameter(0, pattern);
            // COUNT returns one row, so uniqueResult yields a number even when no permission
            // matches, and the sum is then 0.
            int members = ((Number) accounts.uniqueResult()).intValue()
                + ((Number) groups.uniqueResult()).intValue();
            sProvider.releaseAndCommit(s);
            return members;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * The top folder of a sub folder is stored first, so the row can point at it.
     */
    @Override
    public void store(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            // Through storeIfMissing the recursion covers a whole chain of top folders; all rows
            // commit at the release below, or none do.
            if (folderInfo.isSubFolder()) {
                storeIfMissing(folderInfo.getTopFolder());
            }
            super.store(folderInfo);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void storeIfMissing(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            // An existing row is left as it is, even if the given folder info differs from it.
            if (s.get(FolderInfo.class, folderInfo.getId()) == null) {
                if (folderInfo.isSubFolder()) {
                    // The top folder goes in before persist, so the sub folder row can point at
                    // it.
                    storeIfMissing(folderInfo.getTopFolder());
                }
                s.persist(folderInfo);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Puts every stored folder info into the lookup of shared instances.
     *
     * @return the number of folder infos.
     */
    @Override
    public int repairLookupInstances() {
        // All rows are loaded in their own transaction, then interned after the session is
        // released; an empty table returns 0.
        List<FolderInfo> all = getAll();
        for (FolderInfo folderInfo : all) {
            folderInfo.intern();
        }
        return all.size();
    }

    @Override
    public Collection<FolderInfo> getSubFolders(FolderInfo root) {
        Reject.ifNull(root, "Root folder info is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderInfo.class)
                .add(Restrictions.eq("topFolder.id", root.getId()));
            List<FolderInfo> subFolders = findResults(crit);
            sProvider.releaseAndCommit(s);
            return subFolders;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * @return the other sub folders of the same top folder at the same location.
     */
    @Override
    public Collection<FolderInfo> findSameLocation(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        List<FolderInfo> same = new ArrayList<>();
        // A top folder has no siblings under this rule, so it gets an empty, modifiable list.
        if (!folderInfo.isSubFolder()) {
            return same;
        }
        for (FolderInfo other : getSubFolders(folderInfo.getTopFolder())) {
            // The folder itself is skipped through equals; the others must have an equal location
            // path.
            if (!other.equals(folderInfo)
                && folderInfo.locationPath().equals(other.locationPath()))
            {
                same.add(other);
            }
        }
        return same;
    }

    /**
     * Loads every folder info row at once, without paging.
     */
    private List<FolderInfo> getAll() {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FolderInfo.class);
            List<FolderInfo> all = findResults(crit);
            sProvider.releaseAndCommit(s);
            return all;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
