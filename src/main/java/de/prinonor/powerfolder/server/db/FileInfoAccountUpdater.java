/*
 * Rewrites the modifying-account reference stored in each file's metadata so that it matches the
 * current account record. start registers a folder repository listener and sweeps every existing
 * folder, and each newly created folder is swept as an IO task. The nested account DAO listener,
 * which DAOProvider registers on the account DAO, re-sweeps the folders of each stored account.
 * Both sweeps build a replacement FileInfo through FileInfoFactory and write it back through the
 * folder only when the factory returns a different object.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Collection;

/**
 * Updates the account references in {@link FileInfo} with the current (local)
 * values.
 * <P>
 * Activated on start, on newly created folders and on stored accounts.
 */
public class FileInfoAccountUpdater extends PFComponent {
    /**
     * Set only by start, so stop does nothing when start never ran.
     */
    private FolderRepositoryListener repoListener;

    public FileInfoAccountUpdater(Controller controller) {
        super(controller);
    }

    /**
     * Starts updating and listen to events
     */
    public void start() {
        repoListener = new MyFolderRepositoryListener();
        getController().getFolderRepository().addFolderRepositoryListener(
                repoListener);
        for (Folder folder : getController().getFolderRepository()
            .getFolders())
        {
            updateMetadata(folder);
        }
    }

    /**
     * Stops the updates.
     */
    public void stop() {
        if (repoListener != null) {
            getController().getFolderRepository()
                .removeFolderRepositoryListener(repoListener);
        }
    }

    /**
     * Needs DAOProvider to be initialized, since accounts are looked up through it. A file is
     * skipped if it has no modifier, a blank modifier OID, an unknown account, or an unchanged
     * result.
     */
    private void updateMetadata(Folder folder) {
        Reject.ifNull(folder, "Folder");
        AccountDAO accountDAO = DAOProvider.getInstance(getController())
            .getAccountDAO();
        Collection<FileInfo> allFiles = folder.getDAO().findAllFiles(null);
        for (FileInfo fileInfo : allFiles) {
            if (fileInfo.getModifiedByAccount() == null
                || StringUtils.isBlank(fileInfo.getModifiedByAccount().getOID()))
            {
                // Skip, no valid author/modifier
                continue; // loop
            }
            Account account = accountDAO.findByID(fileInfo
                .getModifiedByAccount().getOID());
            if (account == null) {
                // Account unknown, skip
                continue;
            }
            AccountInfo accountInfo = account.createInfo();
            FileInfo newFileInfo = FileInfoFactory.changeModifiedAccount(
                fileInfo, accountInfo);
            // Identity comparison: an unchanged result is detected by the factory returning the
            // same instance.
            if (newFileInfo == fileInfo) {
                // No change, skip
                continue;
            }
            folder.changeModifiedAccountFor(newFileInfo);
            if (isFiner()) {
                logFiner(accountInfo + " change for " + newFileInfo.toDetailString());
            }
        }
    }

    // Inner classes **********************************************************

    /**
     * Listens to stored accounts and updates the files they modified
     * accordingly.
     */
    public static class MyAccountDAOListener extends PFComponent implements
        AccountDAOListener
    {

        public MyAccountDAOListener(Controller controller) {
            super(controller);
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        // Receive AccountDAO listener events
        @Override
        public void stored(Account... accounts) {
            for (Account account : accounts) {
                updateMetadata(account);
            }
        }

        /**
         * Visits only folders listed on the account that exist locally, and touches only files
         * whose modifier equals this account's info.
         */
        private void updateMetadata(Account account) {
            AccountInfo accountInfo = account.createInfo();
            for (FolderInfo foInfo : account.getFolders()) {
                Folder folder = foInfo.getFolder(getController());
                if (folder == null) {
                    continue; // loop
                }
                Collection<FileInfo> allFiles = folder.getDAO().findAllFiles(null);
                for (FileInfo fileInfo : allFiles) {
                    if (!accountInfo.equals(fileInfo.getModifiedByAccount())) {
                        // Not modified by this account, skip
                        continue;
                    }
                    FileInfo newFileInfo = FileInfoFactory.changeModifiedAccount(
                        fileInfo, accountInfo);
                    if (newFileInfo == fileInfo) {
                        // No change, skip
                        continue;
                    }
                    folder.changeModifiedAccountFor(newFileInfo);
                    if (isFiner()) {
                        logFiner(accountInfo + " change for " + newFileInfo.toDetailString());
                    }
                }
            }
        }

        /**
         * Login updates leave file metadata unchanged.
         */
        @Override
        public void updatedLastLogin(Account account) {
        }

        /**
         * Deleted accounts leave file references as they are.
         */
        @Override
        public void deleted(Account... accounts) {
        }

    }

    private class MyFolderRepositoryListener extends FolderRepositoryAdapter {

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void folderCreated(final FolderRepositoryEvent e) {
            // The sweep runs as an IO task started through the IO provider instead of inside the
            // event callback.
            getController().getIOProvider()
                .startIO(() -> updateMetadata(e.getFolder()));
        }
    }
}
