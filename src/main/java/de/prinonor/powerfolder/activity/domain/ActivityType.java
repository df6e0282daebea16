/*
 * Kinds of activity in three groups: file, invitation and permission. The factory's build chooses
 * the detail entity by group, and ActivityItem stores the constant's name.
 */
package de.prinonor.powerfolder.activity.domain;

/**
 * What an activity item records.
 */
public enum ActivityType {
    FILE_CREATED,
    FILE_DELETED,
    FILE_MODIFIED,
    INVITATION_RECEIVED,
    INVITATION_ACCEPTED,
    INVITATION_DECLINED,
    /**
     * Not named in the factory switch, so it reaches the permission detail through the default
     * branch.
     */
    PERMISSION_PUBLIC,
    PERMISSION_GRANTED,
    PERMISSION_CHANGED,
    PERMISSION_REVOKED
}
