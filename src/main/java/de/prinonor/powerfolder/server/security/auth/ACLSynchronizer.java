package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.server.core.Server;

/**
 * Imports the file system ACLs of all folders of this server as permissions
 * of the accounts imported from an LDAP server, as {@link ACLSyncFolderListener}
 * does for a new folder.
 */
public class ACLSynchronizer extends PFComponent {
    private final LDAPConfiguration ldapConfig;

    public ACLSynchronizer(Controller controller, LDAPConfiguration ldapConfig) {
        super(controller);
        this.ldapConfig = ldapConfig;
    }

    public void syncBasePath() {
        ACLSyncFolderListener importer = new ACLSyncFolderListener(getController());
        int n = 0;
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            if (folder.getLocalBase() != null) {
                importer.importACL(folder.getInfo(), folder.getLocalBase(),
                    Server.getInstance(getController()).getDAOProvider().getAccountDAO());
                n++;
            }
        }
        logInfo("Imported the ACLs of " + n + " folders for the accounts of "
            + ldapConfig.getServerURL());
    }
}
