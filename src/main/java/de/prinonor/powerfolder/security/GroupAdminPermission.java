/*
 * A permission to administer one group, keyed by the group's OID; equality and hashing in
 * Permission follow the id built here.
 */
package de.prinonor.powerfolder.security;

import java.util.Objects;

/**
 * The right to administer one group: its members and its folders.
 */
public class GroupAdminPermission extends Permission {

    private static final long serialVersionUID = 100L;

    private final String groupOID;

    public GroupAdminPermission(Group group) {
        this(Objects.requireNonNull(group, "Group is null").getOID());
    }

    GroupAdminPermission(String groupOID) {
        this.groupOID = Objects.requireNonNull(groupOID, "Group OID is null");
    }

    public String getGroupOID() {
        return groupOID;
    }

    @Override
    public String getId() {
        // E.g. OID g1 gives "g1_GroupAdminPermission"; Permission.fromId splits at the last
        // underscore to rebuild it.
        return groupOID + "_" + getClass().getSimpleName();
    }
}
