/*
 * Maps a Permission to one VARCHAR column that holds its id. When rows are read or cache entries
 * are assembled, the id is passed to Permission.fromId together with a lookup that resolves folder
 * ids through a static FolderInfoDAO. The DAO must be set through setFolderInfoDAO before such
 * reads, or the lookup yields null.
 */
package de.prinonor.powerfolder.util.db;

import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Permission;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type "permissionType": stores a {@link Permission} as its id string. Folder
 * permissions are read back with the folder found through the {@link FolderInfoDAO} set by the
 * DAO provider.
 */
public class PermissionUserType implements UserType {

    private static final int[] SQL_TYPES = {Types.VARCHAR};

    /**
     * Volatile, so a DAO set on one thread is seen by mapping code that runs on other threads.
     */
    private static volatile FolderInfoDAO folderInfoDAO;

    public static void setFolderInfoDAO(FolderInfoDAO dao) {
        folderInfoDAO = dao;
    }

    @Override
    public int[] sqlTypes() {
        return SQL_TYPES;
    }

    @Override
    public Class<?> returnedClass() {
        return Permission.class;
    }

    @Override
    public boolean equals(Object x, Object y) throws HibernateException {
        return Objects.equals(x, y);
    }

    @Override
    public int hashCode(Object x) throws HibernateException {
        return x.hashCode();
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, Object owner)
        throws HibernateException, SQLException
    {
        String id = rs.getString(names[0]);
        // An SQL NULL column maps to a null Permission without calling fromId.
        if (rs.wasNull() || id == null) {
            return null;
        }
        return Permission.fromId(id, PermissionUserType::lookupFolder);
    }

    private static FolderInfo lookupFolder(String folderId) {
        // Reads the field once into a local, so the null check and the call use the same DAO.
        FolderInfoDAO dao = folderInfoDAO;
        return dao != null ? dao.findByID(folderId) : null;
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index)
        throws HibernateException, SQLException
    {
        if (value == null) {
            st.setNull(index, Types.VARCHAR);
        } else {
            // Only the id is stored, and any value that is not a Permission throws
            // ClassCastException.
            st.setString(index, ((Permission) value).getId());
        }
    }

    @Override
    public Object deepCopy(Object value) throws HibernateException {
        // Returning the same instance matches isMutable being false, so Hibernate never sees a
        // copy change.
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object value) throws HibernateException {
        // The second-level cache holds only the id string, and assemble rebuilds the Permission
        // with the same folder lookup.
        return value == null ? null : ((Permission) value).getId();
    }

    @Override
    public Object assemble(Serializable cached, Object owner)
        throws HibernateException
    {
        return cached == null ? null : Permission.fromId((String) cached,
            PermissionUserType::lookupFolder);
    }

    @Override
    public Object replace(Object original, Object target, Object owner)
        throws HibernateException
    {
        // For an immutable type, merging keeps the original instance.
        return original;
    }
}
