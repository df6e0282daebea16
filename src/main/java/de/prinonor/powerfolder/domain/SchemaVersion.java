package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.util.db.PermissionUserType;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.TypeDef;

/**
 * The one row that holds the version of the database layout (see DatabaseMigrator). Also
 * declares the Hibernate type "permissionType" that the entities use for permissions.
 */
@Entity
@TypeDef(name = "permissionType", typeClass = PermissionUserType.class)
public class SchemaVersion {

    /**
     * There is only one row.
     */
    @Id
    private int id = 1;

    private int version;

    protected SchemaVersion() {
    }

    public SchemaVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
