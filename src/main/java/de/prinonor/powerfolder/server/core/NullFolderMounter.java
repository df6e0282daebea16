/*
 * FolderMounter variant that never mounts anything: mount requests report false or zero, and the
 * keep and release hooks do nothing.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;

/**
 * Null folder mounter.
 * Does not mount folders, ever.
 * 
 */
public class NullFolderMounter extends FolderMounter {

    NullFolderMounter(Controller controller, ServerInfo serverInfo,
                    DAOProvider daoProvider) {
        // The last superclass argument is passed as null.
        super(controller, serverInfo, daoProvider, null);
    }

    @Override
    void init() {

    }

    @Override
    public boolean mountFolder(FolderInfo foInfo) {
        // False reports that the folder was not mounted.
        return false;
    }

    @Override
    public int mountFoldersOf(Account account) {
        // Zero mounted folders for any account.
        return 0;
    }

    @Override
    public void keepMounted(FolderInfo foInfo) {

    }

    @Override
    public void releaseForUnmount(FolderInfo foInfo) {
    }
}
