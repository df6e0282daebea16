package de.prinonor.powerfolder.server.alfresco.analysis;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The analysis of one CMIS site: its content counts and size, who may access it and whether it
 * has been migrated into a folder of this server.
 */
public class SiteAnalysis implements Serializable {

    private static final long serialVersionUID = 100L;

    private String siteId;
    private String name;
    private String path;
    private long documents;
    private long folders;
    private long size;
    private long versions;
    /** Principal id (user, or group with "GROUP_" prefix) to its CMIS permission. */
    private Map<String, String> permissions = new LinkedHashMap<>();
    private boolean migrated;
    private String error;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDocuments() {
        return documents;
    }

    public void setDocuments(long documents) {
        this.documents = documents;
    }

    public long getFolders() {
        return folders;
    }

    public void setFolders(long folders) {
        this.folders = folders;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return the old versions of the documents, counted by a deep scan only.
     */
    public long getVersions() {
        return versions;
    }

    public void setVersions(long versions) {
        this.versions = versions;
    }

    public Map<String, String> getPermissions() {
        return permissions;
    }

    public boolean isMigrated() {
        return migrated;
    }

    public void setMigrated(boolean migrated) {
        this.migrated = migrated;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
