/*
 * Builds activity items in steps. getActivityBuilder fixes the type, the add methods set optional
 * fields and return the builder for chaining, and build picks the detail entity by type and wraps
 * it in a new ActivityItem. Fields that were never set are passed on as null without checks.
 * Example: for FILE_MODIFIED only fileInfo is read, and any recipient or permission is ignored.
 */
package de.prinonor.powerfolder.activity.domain;

import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Builds activity items: the type decides which detail row the item gets.
 */
public final class ActivityItemFactory {

    /**
     * Private so that no instances exist; only the static entry point is used.
     */
    private ActivityItemFactory() {
    }

    public static ActivityBuilder getActivityBuilder(ActivityType type) {
        return new ActivityBuilder(type);
    }

    public static final class ActivityBuilder {
        private final ActivityType type;
        private Account initiator;
        private Account recipient;
        private FileInfo fileInfo;
        private FolderPermission permission;

        private ActivityBuilder(ActivityType type) {
            this.type = type;
        }

        public ActivityBuilder addInitiator(Account initiator) {
            this.initiator = initiator;
            return this;
        }

        public ActivityBuilder addRecipient(Account recipient) {
            this.recipient = recipient;
            return this;
        }

        public ActivityBuilder addFileInfo(FileInfo fileInfo) {
            this.fileInfo = fileInfo;
            return this;
        }

        public ActivityBuilder addPermission(FolderPermission permission) {
            this.permission = permission;
            return this;
        }

        /**
         * Each call creates a new detail entity and a new item, each with a new id. Calling it
         * twice gives two distinct rows.
         */
        public ActivityItem build() {
            FileActivity fileActivity = null;
            InvitationActivity invitationActivity = null;
            PermissionActivity permissionActivity = null;
            switch (type) {
                case FILE_CREATED:
                case FILE_DELETED:
                case FILE_MODIFIED:
                    // FileActivity reads fileInfo at once, so file types need addFileInfo before
                    // build, or a NullPointerException is thrown.
                    fileActivity = new FileActivity(fileInfo);
                    break;
                case INVITATION_RECEIVED:
                case INVITATION_ACCEPTED:
                case INVITATION_DECLINED:
                    invitationActivity = new InvitationActivity(permission, recipient);
                    break;
                // Catches all four PERMISSION_ types, including PERMISSION_PUBLIC, and any
                // constant added later gets a permission detail too.
                default:
                    permissionActivity = new PermissionActivity(permission, recipient);
                    break;
            }
            return new ActivityItem(type, initiator, fileActivity,
                invitationActivity, permissionActivity);
        }
    }
}
