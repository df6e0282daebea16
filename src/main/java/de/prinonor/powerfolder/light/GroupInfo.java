/*
 * Holds the light reference to a group, keyed by its OID with an optional display name, and
 * converts it to and from the protobuf GroupInfo message for D2D. Equality and hashing rest on the
 * OID alone.
 */
package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.protocol.GroupInfoProto;

import java.io.Serializable;
import java.util.Objects;

import com.google.protobuf.AbstractMessage;

/**
 * The light, serializable reference to a group: its OID and name.
 */
public class GroupInfo implements Serializable, D2DObject {

    private static final long serialVersionUID = 100L;

    private String oid;
    private String name;

    public GroupInfo(String oid, String name) {
        this.oid = Objects.requireNonNull(oid, "Group OID is null");
        this.name = name;
    }

    /**
     * The group info a D2D message carries.
     */
    public GroupInfo(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of any other type leaves both fields unset.
        if (message instanceof GroupInfoProto.GroupInfo) {
            GroupInfoProto.GroupInfo m = (GroupInfoProto.GroupInfo) message;
            oid = m.getId();
            name = m.getDisplayName();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        GroupInfoProto.GroupInfo.Builder builder = GroupInfoProto.GroupInfo.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        builder.setId(oid);
        // Protobuf builder setters reject null, so the display name is set only when present; the
        // receiving side then reads an empty string.
        if (name != null) {
            builder.setDisplayName(name);
        }
        return builder.build();
    }

    public String getOID() {
        return oid;
    }

    @Override
    public boolean equals(Object obj) {
        // The name is ignored, so two infos with the same OID and different names count as equal,
        // for example as map keys.
        return obj instanceof GroupInfo && oid.equals(((GroupInfo) obj).oid);
    }

    @Override
    public int hashCode() {
        return oid.hashCode();
    }

    @Override
    public String toString() {
        return "Group '" + name + "'";
    }
}
