package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Told by the security service when an account grants, changes or revokes the folder permission
 * of another account.
 */
public interface PermissionListener {

    void permissionReceived(Account caller, Account target, FolderPermission permission);

    void permissionChanged(Account caller, Account target, FolderPermission permission);

    void permissionRemoved(Account caller, Account target, FolderPermission permission);
}
