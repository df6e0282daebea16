/*
 * Stores, finds and deletes the links kept for files and folders, each tied to a folder info, a
 * relative name and a creator account. Every public method that takes a session first ends with
 * releaseAndCommit or releaseAndRollback. The calls it makes to other methods (storing the folder
 * info, the base store, delete) therefore join its transaction and commit or roll back with it.
 * Look-ups use Hibernate criteria on the property paths held in the constants. Deletes by account
 * or folder first find the links, then remove them one by one.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.LikeExpression;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Public links to files and folders.
 */
public class FileLinkDAOsqlImpl extends AbstractDAOsqlImpl<FileLink>
    implements FileLinkDAO
{

    /**
     * Property paths used in the criteria; they must match the mapped properties of FileLink, and
     * CREATOR_OID reaches through the creator association.
     */
    private static final String FOLDER = "folderInfo";
    private static final String RELATIVE_NAME = "relativeName";
    private static final String CREATOR_OID = "creator.oid";

    public FileLinkDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(FileLink link) {
        return link.getId();
    }

    /**
     * The folder of the link is stored first, so the link row can point at it.
     */
    @Override
    public void store(FileLink link) {
        Reject.ifNull(link, "Link is null");
        Session s = sProvider.getSession();
        try {
            // A link without a folder stores only the link; otherwise storeIfMissing adds the
            // folder row only when its id is not yet stored, and both writes commit together at
            // the release below.
            if (link.getFolderInfo() != null) {
                dProvider.getFolderInfoDAO().storeIfMissing(link.getFolderInfo());
            }
            super.store(link);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void store(Collection<FileLink> links) {
        // All links are stored in this one transaction, so a failure on any link also rolls back
        // the links stored before it.
        Session s = sProvider.getSession();
        try {
            for (FileLink link : links) {
                store(link);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public FileLink findByFileInfo(FileInfo fInfo) {
        Reject.ifNull(fInfo, "File info is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(FOLDER, fInfo.getFolderInfo()))
                .add(Restrictions.eq(RELATIVE_NAME, fInfo.getRelativeName()));
            // If several links share folder and name, uniqueResult logs a warning and returns the
            // first one.
            FileLink found = uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<FileLink> findWithFolder(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(FOLDER, folderInfo));
            List<FileLink> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * @return the links of the folder whose relative name starts with the given name.
     */
    @Override
    public Collection<FileLink> findWithFolderByName(FolderInfo folderInfo,
        String name)
    {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(FOLDER, folderInfo));
            // A null or blank name adds no name condition, so every link of the folder is
            // returned; otherwise "docs" matches "docs", "docs/a.txt" and "docsOld" alike.
            if (StringUtils.isNotBlank(name)) {
                crit.add(Restrictions.like(RELATIVE_NAME, name, MatchMode.START));
            }
            List<FileLink> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * @return the link to the folder itself (no relative name).
     */
    @Override
    public FileLink findForFolderOnly(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            // A folder link is one whose relative name is null or empty; both forms are accepted.
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(FOLDER, folderInfo))
                .add(Restrictions.or(Restrictions.isNull(RELATIVE_NAME),
                    Restrictions.eq(RELATIVE_NAME, "")));
            FileLink found = uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void deleteByAccount(Account account) {
        Reject.ifNull(account, "Account is null");
        // The links are found in one transaction and deleted in a second one, opened by deleteAll.
        deleteAll(findByAccount(account));
    }

    @Override
    public void deleteByFolder(FolderInfo folderInfo) {
        // findWithFolder rejects a null folder info before anything is deleted.
        deleteAll(findWithFolder(folderInfo));
    }

    /**
     * Deletes the link of the directory and the links of everything below it.
     */
    @Override
    public void deleteInSubdir(FileInfo fileInfo) {
        Reject.ifNull(fileInfo, "File info is null");
        Session s = sProvider.getSession();
        try {
            String dir = fileInfo.getRelativeName();
            // Example with dir "docs": the first condition matches "docs" itself and the second
            // matches "docs/%", so "docs/a.txt" and "docs/x/b" are deleted but "docs2/c" stays.
            // escapeLike makes % and _ in the name match literally, with '!' as the escape
            // character. The final false keeps the match case-sensitive. The empty braces create
            // an anonymous subclass because LikeExpression's constructors are protected.
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(FOLDER, fileInfo.getFolderInfo()))
                .add(Restrictions.or(Restrictions.eq(RELATIVE_NAME, dir),
                    new LikeExpression(RELATIVE_NAME, escapeLike(dir) + "/",
                        MatchMode.START, '!', false) {}));
            for (FileLink link : findResults(crit)) {
                // Rows are removed straight from this session rather than through delete, since
                // the found entities are already persistent in it.
                s.delete(link);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<FileLink> findByAccount(Account account) {
        Reject.ifNull(account, "Account is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FileLink.class)
                .add(Restrictions.eq(CREATOR_OID, account.getOID()));
            List<FileLink> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * No folders in the filter means all links; an empty folder list means none. The query matches
     * anywhere in the relative name, ignoring case.
     */
    @Override
    public List<FileLink> getFileLinks(FileLinkFilterModel filterModel) {
        Reject.ifNull(filterModel, "Filter is null");
        Collection<FolderInfo> folders = filterModel.getFolders();
        // An empty folder list returns before a session is taken, so no query runs.
        if (folders != null && folders.isEmpty()) {
            return Collections.emptyList();
        }
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(FileLink.class);
            if (folders != null) {
                // The folders are copied into a list for the IN condition.
                crit.add(Restrictions.in(FOLDER, new ArrayList<>(folders)));
            }
            if (StringUtils.isNotBlank(filterModel.getQuery())) {
                // Example: the query " Report " is trimmed to "Report" and matches "q1/report.pdf"
                // as well as "REPORTS/x".
                crit.add(Restrictions.ilike(RELATIVE_NAME,
                    filterModel.getQuery().trim(), MatchMode.ANYWHERE));
            }
            // Results come sorted by relative name, ascending.
            crit.addOrder(Order.asc(RELATIVE_NAME));
            List<FileLink> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    private static String escapeLike(String value) {
        // The escape character is doubled first; done later, it would also double the '!' added
        // before % and _. Example: "50%_!" becomes "50!%!_!!".
        return value.replace("!", "!!").replace("%", "!%").replace("_", "!_");
    }

    private void deleteAll(Collection<FileLink> links) {
        Session s = sProvider.getSession();
        try {
            // Each delete joins this transaction, so either all links go or, on failure, none do;
            // delete skips links already gone from the database.
            for (FileLink link : links) {
                delete(link);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
