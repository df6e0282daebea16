/*
 * When a folder is created and ConfigurationServerEntry.ACL_IMPORT_ENABLED is on, this reads the
 * file system ACL of the folder's local base directory and grants each ALLOW entry's principal a
 * folder permission, if that principal is an LDAP-imported account. The three permission sets nest
 * (READ inside READ_WRITE inside OWNER), and toPermission maps an entry to the largest set it
 * fully contains. importACL is package-visible so ACLSynchronizer can run the same import for
 * existing folders. All other repository events are ignored, and callbacks are not moved to the
 * event dispatch thread.
 */
package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.util.EnumSet;
import java.util.Set;

/**
 * With ConfigurationServerEntry.ACL_IMPORT_ENABLED: a folder created on this
 * server gets the permissions its directory's file system ACL grants to LDAP
 * users - the reverse of ServerSecurityService.setPermissionAsACL. The ACL
 * principal is the sAMAccountName, the account is looked up by that username
 * and must be imported via LDAP. The permission sets are the ones
 * ServerSecurityService writes (read, read/write, owner).
 */
public class ACLSyncFolderListener extends PFComponent implements
    FolderRepositoryListener
{
    /**
     * The base set: an ALLOW entry must hold all six of these to give any permission at all.
     */
    private static final Set<AclEntryPermission> READ = EnumSet.of(
        AclEntryPermission.EXECUTE, AclEntryPermission.READ_ACL,
        AclEntryPermission.READ_ATTRIBUTES, AclEntryPermission.READ_DATA,
        AclEntryPermission.READ_NAMED_ATTRS, AclEntryPermission.SYNCHRONIZE);

    /**
     * READ plus the write permissions, so an entry that contains READ_WRITE also contains READ.
     */
    private static final Set<AclEntryPermission> READ_WRITE = with(READ,
        AclEntryPermission.APPEND_DATA, AclEntryPermission.DELETE,
        AclEntryPermission.WRITE_ATTRIBUTES, AclEntryPermission.WRITE_DATA,
        AclEntryPermission.WRITE_NAMED_ATTRS);

    /**
     * READ_WRITE plus the ownership permissions; it is the largest set and is checked first.
     */
    private static final Set<AclEntryPermission> OWNER = with(READ_WRITE,
        AclEntryPermission.DELETE_CHILD, AclEntryPermission.WRITE_OWNER,
        AclEntryPermission.WRITE_ACL);

    public ACLSyncFolderListener(Controller controller) {
        super(controller);
    }

    /**
     * Copies base into a new EnumSet before adding, so the shared constant passed in stays
     * unchanged; duplicates in more are absorbed by the set.
     */
    private static Set<AclEntryPermission> with(Set<AclEntryPermission> base,
        AclEntryPermission... more)
    {
        Set<AclEntryPermission> set = EnumSet.copyOf(base);
        for (AclEntryPermission permission : more) {
            set.add(permission);
        }
        return set;
    }

    @Override
    public void folderCreated(FolderRepositoryEvent e) {
        // Each missing piece ends the import silently: first the setting, then the folder and its
        // base, then the server and its DAO provider.
        if (!ConfigurationServerEntry.ACL_IMPORT_ENABLED
            .getValueBoolean(getController()))
        {
            return;
        }
        Folder folder = e.getFolder();
        if (folder == null || folder.getLocalBase() == null) {
            return;
        }
        Server server = Server.getInstance(getController());
        if (server == null || server.getDAOProvider() == null) {
            return;
        }
        importACL(folder.getInfo(), folder.getLocalBase(),
            server.getDAOProvider().getAccountDAO());
    }

    void importACL(FolderInfo foInfo, Path folderBase,
        AccountDAO accountDAO)
    {
        // The view is null on file systems without ACL support, such as POSIX-only ones; then
        // nothing is imported and the event just ends.
        AclFileAttributeView view = Files.getFileAttributeView(folderBase,
            AclFileAttributeView.class);
        if (view == null) {
            logFine("No ACLs on " + folderBase + ". Nothing imported for "
                + foInfo);
            return;
        }
        try {
            for (AclEntry entry : view.getAcl()) {
                // DENY, AUDIT and ALARM entries are skipped, so a DENY entry never takes back what
                // an ALLOW entry grants.
                if (entry.type() != AclEntryType.ALLOW) {
                    continue;
                }
                FolderPermission permission = toPermission(foInfo,
                    entry.permissions());
                // Null means the entry lacks part of READ, e.g. only READ_DATA, so that principal
                // gets nothing.
                if (permission == null) {
                    continue;
                }
                String name = entry.principal().getName();
                // DOMAIN\sAMAccountName
                name = name.substring(name.lastIndexOf('\\') + 1);
                Account account = accountDAO.findByUsername(name);
                // Local accounts with the same username are skipped; only accounts that carry an
                // LDAP DN receive imported permissions.
                if (account == null
                    || StringUtils.isBlank(account.getLdapDN()))
                {
                    continue;
                }
                account.grant(permission);
                // Stored once per matching entry, so a principal listed in several ALLOW entries
                // is stored several times.
                accountDAO.store(account);
                logInfo("Imported ACL of " + foInfo + ": " + permission
                    + " for " + account.getUsername());
            }
        } catch (IOException ioe) {
            // A read failure ends the loop; grants already stored for earlier entries remain.
            logWarning("Unable to read the ACLs of " + folderBase + ". " + ioe);
        }
    }

    private static FolderPermission toPermission(FolderInfo foInfo,
        Set<AclEntryPermission> permissions)
    {
        // The checks run from largest to smallest. Example: READ plus WRITE_DATA alone lacks
        // APPEND_DATA and the other write permissions, so it falls through to read.
        if (permissions.containsAll(OWNER)) {
            return FolderPermission.owner(foInfo);
        } else if (permissions.containsAll(READ_WRITE)) {
            return FolderPermission.readWrite(foInfo);
        } else if (permissions.containsAll(READ)) {
            return FolderPermission.read(foInfo);
        }
        return null;
    }

    @Override
    public void folderRemoved(FolderRepositoryEvent e) {
    }

    @Override
    public void folderMoved(FolderRepositoryEvent e) {
    }

    @Override
    public void cleanupStarted(FolderRepositoryEvent e) {
    }

    @Override
    public void cleanupFinished(FolderRepositoryEvent e) {
    }

    @Override
    public boolean fireInEventDispatchThread() {
        // False: callbacks run on whatever thread fires the repository event.
        return false;
    }
}
