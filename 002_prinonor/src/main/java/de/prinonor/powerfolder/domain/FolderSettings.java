/*
 * Persists the server-side settings of one folder as a JPA entity kept in Hibernate's read-write
 * second-level cache. The id is copied from the folder's id at construction. The folder's data is
 * located either by a local base path or by a server reference. The setters for base path, archive
 * versions and sync profile return whether the value changed; Config.setupFolders updates stored
 * settings through them before storing. A block counter, a moderation flag, storage statistics and
 * audit fields complete the record.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuditFields;
import de.prinonor.powerfolder.security.Auditable;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.Serializable;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Index;
import org.jetbrains.annotations.NotNull;

@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class FolderSettings implements Serializable, Auditable {

    /**
     * String names of the persisted fields below.
     */
    public static final String PROPERTYNAME_ID = "id";
    public static final String PROPERTYNAME_FOLDER = "folder";
    public static final String PROPERTYNAME_SERVER = "server";
    public static final String PROPERTYNAME_SYNC_PROFILE = "syncProfile";
    public static final String PROPERTYNAME_BASE_PATH = "basePath";
    public static final String PROPERTYNAME_ORGANIZATION_ID = "organizationOID";
    public static final String PROPERTYNAME_USED_STORAGE = "usedStorage";
    public static final String PROPERTYNAME_ARCHIVED_STORAGE = "archivedStorage";
    public static final String PROPERTYNAME_ITEMS_COUNT = "itemsCount";
    public static final String PROPERTYNAME_BLOCKS = "blocks";
    public static final String PROPERTYNAME_MODERATED = "moderated";

    private static final long serialVersionUID = 100L;

    /**
     * Primary key; equals folder.id when built through the public constructor.
     */
    @Id
    private String id;

    @ManyToOne
    @JoinColumn(name = "folderInfo_id")
    private FolderInfo folder;

    @ManyToOne
    @JoinColumn(name = "serverInfo_id")
    private ServerInfo server;

    @Index(name = "IDX_FOSET_ORG_ID")
    private String organizationOID;

    @Column(length = 2048)
    private String basePath;
    /**
     * Cached Path form of basePath. It is excluded from persistence and serialization, so it is
     * null after loading and rebuilt on the first getBasePath call.
     */
    @Transient
    private transient Path theRealPath;

    private int archiveVersions;
    private String syncProfile;
    /**
     * Nesting counter for blocking: block adds one, unblock subtracts one but not below zero, and
     * the folder counts as blocked while the count is above zero.
     */
    private int blocks;
    private boolean moderated;

    /**
     * New settings start their statistics at 0 rather than null.
     */
    private Long usedStorage = 0L;
    private Long archivedStorage = 0L;
    private Long itemsCount = 0L;

    @Embedded @Fetch(FetchMode.JOIN)
    public AuditFields auditFields = new AuditFields();

    /**
     * No-arg constructor for JPA; leaves id and folder unset.
     */
    protected FolderSettings() {
    }

    public FolderSettings(@NotNull FolderInfo folderInfo) {
        // Meta folders are rejected through Reject; both id and folder then come from folderInfo.
        Reject.ifTrue(folderInfo.isMetaFolder(),
            String.format("%s: Creating folder settings on meta folder not allowed", folderInfo));
        this.id = folderInfo.id;
        this.folder = folderInfo;
    }

    public String getId() {
        return id;
    }

    public FolderInfo getFolder() {
        return folder;
    }

    public void setFolder(FolderInfo folder) {
        this.folder = folder;
    }

    public ServerInfo getServer() {
        return server;
    }

    public void setServer(ServerInfo server) {
        this.server = server;
    }

    public boolean isStoredInCloud() {
        // True when either a local base path is set or a server holds the folder.
        return StringUtils.isNotBlank(basePath) || server != null;
    }

    public boolean isStoredInFederation()
    {
        return server != null && server.isFederatedService();
    }

    public Path getBasePath() {
        // A blank path leaves the cache empty and yields null.
        if (theRealPath == null && StringUtils.isNotBlank(basePath)) {
            theRealPath = Paths.get(basePath);
        }
        // A base path ending in the encryption suffix is mapped to its crypto path on every call,
        // bypassing the cached path.
        if (basePath != null && EncryptedFileSystemUtils
                .endsWithEncryptionSuffix(Paths.get(basePath))) {
            return EncryptedFileSystemUtils.getCryptoPath(Paths.get(basePath));
        }
        return theRealPath;
    }

    public boolean setBasePath(String basePath) {
        // Equal values, null included, leave everything untouched and return false; otherwise
        // theRealPath is kept in step with basePath.
        if (Util.equals(this.basePath, basePath))
        {
            return false;
        }
        this.basePath = basePath;
        if (this.basePath != null) {
            theRealPath = Paths.get(this.basePath);
        } else {
            theRealPath = null;
        }
        return true;
    }

    public String getStoragePathAsString() {
        return basePath;
    }

    public int getArchiveVersions() {
        return archiveVersions;
    }

    public boolean setArchiveVersions(int archiveVersions) {
        if (this.archiveVersions == archiveVersions)
        {
            return false;
        }
        this.archiveVersions = archiveVersions;
        return true;
    }

    public String getSyncProfile() {
        return syncProfile;
    }

    public boolean setSyncProfile(String syncProfile) {
        if (Util.equals(this.syncProfile, syncProfile))
        {
            return false;
        }
        this.syncProfile = syncProfile;
        return true;
    }

    public String getOrganizationOID() {
        return organizationOID;
    }

    public void setOrganizationOID(String organizationOID) {
        this.organizationOID = organizationOID;
    }

    public FolderStatisticInfo loadStatistic() {
        // Statistics are read from the FolderStatistic file inside the system subdirectory under
        // the base path; null when there is no base path.
        if (getBasePath() == null) {
            return null;
        }
        return FolderStatisticInfo.load(getBasePath()
                .resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR)
                .resolve("FolderStatistic"));
    }

    public Long getUsedStorage() {
        return usedStorage;
    }

    public void setUsedStorage(Long usedStorage) {
        this.usedStorage = usedStorage;
    }

    public Long getArchivedStorage() {
        return archivedStorage;
    }

    public void setArchivedStorage(Long archivedStorage) {
        this.archivedStorage = archivedStorage;
    }

    public Long getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Long itemsCount) {
        this.itemsCount = itemsCount;
    }

    public int getBlocks() {
        return blocks;
    }

    public boolean isBlocked() {
        return blocks > 0;
    }

    public void block() {
        this.blocks++;
    }

    public void unblock() {
        // Never drops below zero. Every call is logged with a stack dump, including calls made
        // when the folder was not blocked.
        if (blocks > 0) {
            this.blocks--;
        }
        Logger.getLogger(de.prinonor.powerfolder.disk.FolderSettings.class.getName()).log(Level.INFO,
            folder + ": Unblocked called", new StackDump());
    }

    public boolean isModerated() {
        return moderated;
    }

    public void setModerated(boolean moderated) {
        // Only top folders may be moderated; when no folder is set, the check passes.
        Reject.ifTrue(moderated && folder != null && folder.isSubFolder(),
                "Only a top folder can be moderated: " + this.folder);
        this.moderated = moderated;
    }

    @Override
    public String toString() {
        return "FolderSettings " + folder + " stored on: " + server;
    }

    @Override
    public int hashCode() {
        // Identity rests on folder, id and server only; paths, statistics, counters and flags do
        // not affect equality or the hash.
        return Objects.hash(folder, id, server);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FolderSettings))
            return false;
        FolderSettings other = (FolderSettings) obj;
        return Objects.equals(folder, other.folder) && Objects.equals(id, other.id) && Objects.equals(server, other.server);
    }

    @Override
    public void setCreatedNowBy(Account account) {
        auditFields().setCreatedNowBy(account);
    }

    @Override
    public void setModifiedNowBy(Account account) {
        auditFields().setModifiedNowBy(account);
    }

    private AuditFields auditFields() {
        // Recreates the audit fields if the public field was set to null, so the Auditable setters
        // always have an object to write to.
        if( auditFields == null )
            auditFields = new AuditFields();
        return auditFields;
    }
}
