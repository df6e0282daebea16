package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Type;

/**
 * A group of accounts. Its members get the group's permissions. Groups nest: a group also has
 * the permissions of its parent groups.
 */
@Entity(name = "AGroup")
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Group implements Serializable {

    private static final long serialVersionUID = 100L;

    @Id
    private String oid;
    private String name;
    private String organizationOID;
    private String ldapDN;
    @Column(length = 65536)
    private String notes;
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "AGroup_permissions", joinColumns = @JoinColumn(name = "AGroup_oid"))
    @Column(name = "element", length = 512)
    @Type(type = "permissionType")
    private Collection<Permission> permissions = new ArrayList<>();
    // Loaded with the group: permission checks walk the parents after the session closed.
    @ManyToMany(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinTable(name = "AGroup_parents", joinColumns = @JoinColumn(name = "AGroup_oid"),
        inverseJoinColumns = @JoinColumn(name = "parent_oid"))
    private Collection<Group> parents = new ArrayList<>();

    protected Group() {
    }

    /**
     * A new group with a new OID.
     */
    public Group(String name) {
        this(IdGenerator.makeId(), name);
    }

    public Group(String oid, String name) {
        this.oid = Objects.requireNonNull(oid, "Group OID is null");
        this.name = name;
    }

    public String getOID() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name != null && !name.isBlank() ? name : oid;
    }

    public GroupInfo createInfo() {
        return new GroupInfo(oid, name);
    }

    public String getOrganizationOID() {
        return organizationOID;
    }

    public void setOrganizationOID(String organizationOID) {
        this.organizationOID = organizationOID;
    }

    public String getLdapDN() {
        return ldapDN;
    }

    public void setLdapDN(String ldapDN) {
        this.ldapDN = ldapDN;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Appends a line "yyyy-MM-dd HH:mm: note" to the notes.
     */
    public void addNotesWithDate(String note) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + ": " + note;
        notes = notes == null || notes.isEmpty() ? line : notes + "\n" + line;
    }

    // Nesting ****************************************************************

    public Collection<Group> getParents() {
        return new ArrayList<>(parents);
    }

    /**
     * @return true if the parent was added; never a cycle or the group itself.
     */
    public boolean addParent(Group parent) {
        if (parent == null || parents.contains(parent) || parent.wouldCreateCycle(this)) {
            return false;
        }
        return parents.add(parent);
    }

    public boolean removeParent(Group parent) {
        return parents.remove(parent);
    }

    /**
     * @return true if making the given group a child of this one would close a cycle: it is this
     *         group or one of its ancestors.
     */
    public boolean wouldCreateCycle(Group child) {
        if (child == null) {
            return false;
        }
        Deque<Group> next = new ArrayDeque<>();
        Set<Group> seen = new HashSet<>();
        next.add(this);
        while (!next.isEmpty()) {
            Group g = next.poll();
            if (g.equals(child)) {
                return true;
            }
            if (seen.add(g)) {
                next.addAll(g.parents);
            }
        }
        return false;
    }

    // Permissions ************************************************************

    /**
     * @return the permissions granted to the group itself (not those of its parents).
     */
    public Collection<Permission> getPermissions() {
        return new ArrayList<>(permissions);
    }

    /**
     * Adds the group's and its parents' permissions (each group once).
     */
    void collectPermissions(Collection<Permission> into, Set<Group> seen) {
        if (!seen.add(this)) {
            return;
        }
        into.addAll(permissions);
        for (Group parent : parents) {
            parent.collectPermissions(into, seen);
        }
    }

    private Collection<Permission> allPermissions() {
        Collection<Permission> all = new ArrayList<>();
        collectPermissions(all, new HashSet<>());
        return all;
    }

    /**
     * Grants the permissions. A folder permission replaces the permission the group held on
     * that folder.
     */
    public void grant(Permission... toGrant) {
        for (Permission permission : toGrant) {
            if (permission == null) {
                continue;
            }
            if (permission instanceof FolderPermission
                && !(permission instanceof FolderDeletePermission))
            {
                FolderInfo folder = ((FolderPermission) permission).getFolder();
                permissions.removeIf(p -> p instanceof FolderPermission
                    && !(p instanceof FolderDeletePermission)
                    && ((FolderPermission) p).getFolder().equals(folder));
            }
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    public void revoke(Permission... toRevoke) {
        for (Permission permission : toRevoke) {
            permissions.remove(permission);
        }
    }

    public void revokeAllFolderPermissions(FolderInfo folder) {
        permissions.removeIf(
            p -> p instanceof FolderPermission
                && ((FolderPermission) p).getFolder().equals(folder));
    }

    /**
     * @return true if the group or one of its parents holds the permission or one that implies
     *         it; folder access flows into sub-folders as for accounts.
     */
    public boolean hasPermission(Permission permission) {
        if (permission == null) {
            return false;
        }
        Collection<Permission> all = allPermissions();
        if (permission instanceof FolderPermission) {
            FolderPermission fp = (FolderPermission) permission;
            AccessMode held = FolderAccess.allowed(all, fp.getFolder());
            boolean enough = permission instanceof FolderDeletePermission
                ? held.ordinal() >= AccessMode.ADMIN.ordinal()
                : held.ordinal() >= fp.getMode().ordinal();
            if (enough) {
                return true;
            }
        }
        for (Permission p : all) {
            if (p.equals(permission) || p.implies(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the highest access the group (with its parents) has to the folder.
     */
    public AccessMode getAllowedAccess(FolderInfo folder) {
        Collection<Permission> all = allPermissions();
        return FolderAccess.withImplied(all, folder, FolderAccess.allowed(all, folder));
    }

    /**
     * @return the strongest folder permission granted to the group itself on exactly this
     *         folder, null if none.
     */
    public FolderPermission getPermissionFor(FolderInfo folder) {
        return FolderAccess.strongest(permissions, folder);
    }

    /**
     * @return the strongest folder permission granted to the group itself (not through parents
     *         or enclosing folders) on exactly this folder, null if none.
     */
    public FolderPermission getDirectPermissionFor(FolderInfo folder) {
        return FolderAccess.strongest(permissions, folder);
    }

    /**
     * @return the folders the group itself holds a permission on.
     */
    public Collection<FolderInfo> getFolders() {
        return foldersOf(permissions);
    }

    /**
     * @return the folders the group or one of its parents holds a permission on.
     */
    public Collection<FolderInfo> getAllFolders() {
        return foldersOf(allPermissions());
    }

    private static Collection<FolderInfo> foldersOf(Collection<Permission> permissions) {
        Set<FolderInfo> folders = new LinkedHashSet<>();
        for (Permission p : permissions) {
            if (p instanceof FolderPermission) {
                folders.add(((FolderPermission) p).getFolder());
            }
        }
        return new ArrayList<>(folders);
    }

    /**
     * @return the organization admin permissions granted to the group itself.
     */
    public List<OrganizationAdminPermission> getOrgAdminPermissions() {
        List<OrganizationAdminPermission> list = new ArrayList<>();
        for (Permission p : permissions) {
            if (p instanceof OrganizationAdminPermission) {
                list.add((OrganizationAdminPermission) p);
            }
        }
        return list;
    }

    /**
     * Replaces the collections that the persistence layer loaded with plain ones.
     */
    public void convertCollections() {
        permissions = new ArrayList<>(permissions);
        parents = new ArrayList<>(parents);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Group && oid.equals(((Group) obj).oid);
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
