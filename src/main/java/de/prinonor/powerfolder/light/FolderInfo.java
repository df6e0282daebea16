package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.protocol.FolderInfoProto;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

import com.google.protobuf.AbstractMessage;

/**
 * The light, serializable reference to a folder: its id and name. A sub-folder is a directory
 * inside a top folder that is shared on its own; it knows its top folder and its location there.
 * Two infos are equal if their ids are. Create them through {@link FolderInfoFactory}.
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class FolderInfo implements Serializable, Comparable<FolderInfo>, D2DObject {

    private static final long serialVersionUID = 100L;

    /** The id of a folder's meta folder is this prefix and the folder's id. */
    public static final String META_FOLDER_ID_PREFIX = "meta|";

    private static final Map<FolderInfo, WeakReference<FolderInfo>> INTERNED = new WeakHashMap<>();

    @Id
    public String id;
    public String name;
    /** The top folder of a sub-folder, null for a top folder. */
    @ManyToOne
    @JoinColumn(name = "topFolder_id")
    private FolderInfo topFolder;
    /** The relative path of a sub-folder in its top folder. */
    @Column(length = 1024)
    private String location;
    private int version;
    private boolean inheritsPermissions = true;
    @Column(length = 2048)
    private String tags;

    protected FolderInfo() {
    }

    FolderInfo(String id, String name, int version) {
        this.id = Objects.requireNonNull(id, "Folder id is null");
        this.name = name;
        this.version = version;
    }

    FolderInfo(FolderInfo topFolder, String location, String id, String name) {
        this(id, name, 0);
        this.topFolder = Objects.requireNonNull(topFolder, "Top folder is null");
        this.location = Objects.requireNonNull(location, "Location is null");
    }

    /**
     * @return the ids of the folders, in their order.
     */
    public static String[] ids(Collection<FolderInfo> folders) {
        String[] ids = new String[folders.size()];
        int i = 0;
        for (FolderInfo folder : folders) {
            ids[i++] = folder.id;
        }
        return ids;
    }

    /**
     * @return the deepest of the sub-folders of the given folder's top folder whose location
     *         holds the path, null if none does.
     */
    public static FolderInfo findEnclosingSubFolder(Collection<FolderInfo> subFolders,
        FolderInfo folderInfo, String path)
    {
        if (subFolders == null || folderInfo == null || path == null) {
            return null;
        }
        FolderInfo top = folderInfo.isSubFolder() ? folderInfo.topFolder : folderInfo;
        String normalized = trimSlashes(path);
        FolderInfo found = null;
        for (FolderInfo sub : subFolders) {
            if (sub == null || !sub.isSubFolder() || !top.equals(sub.topFolder)) {
                continue;
            }
            String loc = sub.location;
            if ((normalized.equals(loc) || normalized.startsWith(loc + "/"))
                && (found == null || loc.length() > found.location.length()))
            {
                found = sub;
            }
        }
        return found;
    }

    /**
     * @return the deepest known sub-folder that stops inheriting permissions and holds the path
     *         (relative to the given folder), null if none.
     */
    public static FolderInfo findEnclosingInterruptedSubFolder(FolderInfo folderInfo,
        String path)
    {
        if (folderInfo == null || path == null) {
            return null;
        }
        FolderInfo top = folderInfo.isSubFolder() ? folderInfo.topFolder : folderInfo;
        String rel = trimSlashes(path);
        String fullPath = folderInfo.isSubFolder()
            ? (rel.isEmpty() ? folderInfo.location : folderInfo.location + "/" + rel)
            : rel;
        FolderInfo found = null;
        synchronized (INTERNED) {
            for (FolderInfo sub : INTERNED.keySet()) {
                if (sub.isSubFolder() && !sub.inheritsPermissions && top.equals(sub.topFolder)
                    && (fullPath.equals(sub.location) || fullPath.startsWith(sub.location + "/"))
                    && (found == null || sub.location.length() > found.location.length()))
                {
                    found = sub;
                }
            }
        }
        return found;
    }

    /**
     * @return the path (relative to the folder) relative to the sub-folder, "" for the
     *         sub-folder itself, null if the sub-folder does not hold the path.
     */
    public static String relativeNameIn(FolderInfo subFolder, FolderInfo folderInfo,
        String path)
    {
        if (subFolder == null || folderInfo == null || path == null) {
            return null;
        }
        String rel = trimSlashes(path);
        String fullPath = folderInfo.isSubFolder()
            ? (rel.isEmpty() ? folderInfo.location : folderInfo.location + "/" + rel)
            : rel;
        if (!subFolder.isSubFolder()) {
            return subFolder.equals(folderInfo.isSubFolder() ? folderInfo.topFolder : folderInfo)
                ? fullPath : null;
        }
        if (fullPath.equals(subFolder.location)) {
            return "";
        }
        if (fullPath.startsWith(subFolder.location + "/")) {
            return fullPath.substring(subFolder.location.length() + 1);
        }
        return null;
    }

    static String trimSlashes(String path) {
        String p = path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /**
     * Takes id and name from the D2D message (use {@link FolderInfoFactory#fromD2D} to get the
     * shared instance).
     */
    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FolderInfoProto.FolderInfo) {
            FolderInfoProto.FolderInfo m = (FolderInfoProto.FolderInfo) message;
            id = m.getId();
            name = m.getName().isEmpty() ? null : m.getName();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderInfoProto.FolderInfo.Builder builder = FolderInfoProto.FolderInfo.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        builder.setId(id);
        if (name != null) {
            builder.setName(name);
        }
        return builder.build();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the name to show: for a meta folder the name of the folder it belongs to.
     */
    public String getLocalizedName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * @return the folder of this info on this node, null if not mounted here.
     */
    public Folder getFolder(Controller controller) {
        return controller.getFolderRepository().getFolder(this);
    }

    public boolean isMetaFolder() {
        return id.startsWith(META_FOLDER_ID_PREFIX);
    }

    /**
     * @return for a meta folder the info of the folder whose content it describes, else this.
     */
    public FolderInfo lookupContentFolderInfo() {
        if (!isMetaFolder()) {
            return this;
        }
        return FolderInfoFactory.lookupInstance(id.substring(META_FOLDER_ID_PREFIX.length()));
    }

    public boolean isSubFolder() {
        return topFolder != null;
    }

    public boolean isTopFolder() {
        return topFolder == null;
    }

    /**
     * @return the top folder of a sub-folder, null for a top folder.
     */
    public FolderInfo getTopFolder() {
        return topFolder;
    }

    /**
     * @return the relative path of a sub-folder in its top folder, null for a top folder.
     */
    public String locationPath() {
        return location;
    }

    /**
     * @return the path of a sub-folder in its top folder, null for a top folder.
     */
    public String getTopPath() {
        return location;
    }

    /**
     * @return the directory of a sub-folder in its top folder, null for a top folder.
     */
    public DirectoryInfo getLocation() {
        return topFolder != null ? FileInfoFactory.lookupDirectory(topFolder, location) : null;
    }

    /**
     * @return the directory in the enclosing folder that this sub-folder is, null for a top
     *         folder.
     */
    public DirectoryInfo getParent() {
        return getLocation();
    }

    /**
     * @return the name of a top folder, "top folder name/location" for a sub-folder.
     */
    public String getDisplayPath() {
        if (topFolder == null) {
            return name;
        }
        return topFolder.getDisplayPath() + "/" + location;
    }

    public boolean inheritsPermissions() {
        return inheritsPermissions;
    }

    /**
     * @param inheritsPermissions
     *            false: the permissions of the enclosing folders stop at this sub-folder.
     */
    public void setInheritsPermissions(boolean inheritsPermissions) {
        this.inheritsPermissions = inheritsPermissions;
    }

    /**
     * @return true if only the id of the folder is known, not its name.
     */
    public boolean isLookupInstance() {
        return name == null;
    }

    /**
     * @return the one instance of this folder info that all users share. A lookup instance does
     *         not replace a known one with a name.
     */
    public FolderInfo intern() {
        return intern(false);
    }

    /**
     * @param force
     *            true: this instance becomes the shared one.
     * @return the shared instance of this folder info.
     */
    public FolderInfo intern(boolean force) {
        synchronized (INTERNED) {
            WeakReference<FolderInfo> ref = INTERNED.get(this);
            FolderInfo shared = ref != null ? ref.get() : null;
            if (shared == null || force || shared.isLookupInstance() && !isLookupInstance()) {
                INTERNED.remove(this);
                INTERNED.put(this, new WeakReference<>(this));
                return this;
            }
            return shared;
        }
    }

    public String toDetailString() {
        StringBuilder b = new StringBuilder("FolderInfo[id=").append(id).append(", name=")
            .append(name).append(", version=").append(version);
        if (topFolder != null) {
            b.append(", top=").append(topFolder.id).append(", location=").append(location);
            b.append(", inherits=").append(inheritsPermissions);
        }
        return b.append(']').toString();
    }

    @Override
    public int compareTo(FolderInfo o) {
        String a = name != null ? name : id;
        String b = o.name != null ? o.name : o.id;
        int c = a.compareToIgnoreCase(b);
        return c != 0 ? c : id.compareTo(o.id);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof FolderInfo && id.equals(((FolderInfo) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Folder '" + (name != null ? name : id) + "'";
    }
}
