package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.light.FolderInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Filter criteria for file link queries: the folders to look in (null: all) and a name pattern.
 */
public class FileLinkFilterModel implements Serializable {

    private static final long serialVersionUID = 100L;

    private Collection<FolderInfo> folders;
    private String query;

    /**
     * @return the folders whose links are wanted, null for all.
     */
    public Collection<FolderInfo> getFolders() {
        return folders;
    }

    public void setFolders(Collection<? extends FolderInfo> folders) {
        this.folders = folders != null ? new ArrayList<>(folders) : null;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
