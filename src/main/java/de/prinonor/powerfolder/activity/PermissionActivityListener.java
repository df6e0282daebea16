/*
 * Turns folder permission events into stored activities, one type per event: received becomes
 * PERMISSION_GRANTED, changed becomes PERMISSION_CHANGED and removed becomes PERMISSION_REVOKED.
 * The caller account is passed as the initiator. The controller takes the permission before the
 * target, so the argument order differs from the listener methods.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Stores an activity for each folder permission that an account grants, changes or revokes. The
 * account that made the change is the initiator.
 */
class PermissionActivityListener implements PermissionListener {

    /**
     * Used without a null check, so this listener needs a non-null controller, or each event
     * throws a NullPointerException.
     */
    private final ActivityController activityController;

    PermissionActivityListener(ActivityController activityController) {
        this.activityController = activityController;
    }

    @Override
    public void permissionReceived(Account caller, Account target, FolderPermission permission) {
        activityController.storePermissionActivity(ActivityType.PERMISSION_GRANTED, caller,
            permission, target);
    }

    @Override
    public void permissionChanged(Account caller, Account target, FolderPermission permission) {
        activityController.storePermissionActivity(ActivityType.PERMISSION_CHANGED, caller,
            permission, target);
    }

    @Override
    public void permissionRemoved(Account caller, Account target, FolderPermission permission) {
        activityController.storePermissionActivity(ActivityType.PERMISSION_REVOKED, caller,
            permission, target);
    }
}
