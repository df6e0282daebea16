package de.prinonor.powerfolder.light;

import java.io.Serializable;
import java.util.Objects;

/**
 * The light, serializable reference to a group: its OID and name.
 */
public class GroupInfo implements Serializable {

    private static final long serialVersionUID = 100L;

    private final String oid;
    private final String name;

    public GroupInfo(String oid, String name) {
        this.oid = Objects.requireNonNull(oid, "Group OID is null");
        this.name = name;
    }

    public String getOID() {
        return oid;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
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
