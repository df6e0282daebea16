package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuditFields;
import de.prinonor.powerfolder.security.Auditable;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.Serializable;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;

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
import org.hibernate.annotations.Type;
import org.jetbrains.annotations.NotNull;

/**
 * This is a persistence class for the settings of a folder
 * 
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class FolderSettings implements Serializable, Auditable {

	public static final String PROPERTYNAME_ID = "id";
	public static final String PROPERTYNAME_FOLDER = "folder";
	public static final String PROPERTYNAME_DEFAULT_PERMISSION = "defaultPermission";
	public static final String PROPERTYNAME_WEB_PERMISSION = "webPermission";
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

	@Id
	private String id;

	@ManyToOne
	@JoinColumn(name = "folderInfo_id")
	private FolderInfo folder;

	@ManyToOne
	@JoinColumn(name = "serverInfo_id")
	private ServerInfo server;

	@Type(type = "permissionType")
	private FolderPermission defaultPermission;

	@Type(type = "permissionType")
	private FolderPermission webPermission;

	@Index(name = "IDX_FOSET_ORG_ID")
	private String organizationOID;

	/**
	 * The local (client) base path where data is stored. If set the folder is
	 * "stored" on that client
	 */
	private String basePath;

	// Transient, just a cache of basePath
	@Transient
	private transient Path theRealPath;

	private int archiveVersions;

	/**
	 * The sync profile configuration name
	 */
	private String syncProfile;

	/**
	 * The usage statistics
	 */
	private Long usedStorage = 0L;
	/**
	 * New instances start with zero statistics rather than null. Loaded rows may still hold null.
	 */
	private Long archivedStorage = 0L;
	private Long itemsCount = 0L;

	/**
	 * The number of blocks for this folder.
	 */
	private int blocks;

	/**
	 * Members may only join after an admin accepted their join request.
	 */
	private boolean moderated;

	/**
	 * Audit fields
	 */
	@Embedded
	@Fetch(FetchMode.JOIN)
	public AuditFields auditFields = new AuditFields();

	/**
	 * No-argument constructor for the persistence layer only. All fields stay unset.
	 */
	protected FolderSettings() {
	}

	private FolderSettings(@NotNull FolderInfo folder,
			FolderPermission defaultPermission) {
		// Rejects meta folders. The folder must be non-null, because it is dereferenced before any
		// check.
		Reject.ifTrue(folder.isMetaFolder(), String.format(
				"%s: Creating folder settings on meta folder not allowed",
				folder));
		// The settings share the folder's id, so there is one settings row per folder.
		this.id = folder.id;
		this.folder = folder;
		this.defaultPermission = defaultPermission;
	}

	public static FolderSettings createDefaultSettings(FolderInfo foInfo,
			Controller controller) {

		// Start from the built-in default, so the log below reports a usable fallback if the
		// configured value cannot be parsed.
		AccessMode mode = AccessMode
				.valueOf(ConfigurationServerEntry.SECURITY_FOLDER_DEFAULT_PERMISSION
						.getDefaultValue());
		String defPerm = ConfigurationServerEntry.SECURITY_FOLDER_DEFAULT_PERMISSION
				.getValue(controller);
		try {
			// A blank configured value means no access, not the built-in default.
			AccessMode parsed;
			if (StringUtils.isBlank(defPerm)) {
				parsed = AccessMode.NO_ACCESS;
			} else {
				// Case and surrounding spaces in the configured value are ignored.
				parsed = AccessMode.valueOf(defPerm.toUpperCase().trim());
			}
			Reject.ifTrue(parsed == AccessMode.OWNER,
					"Owner as default permission not allowed");
			mode = parsed;
		} catch (Exception e) {
			// Failures are only logged. Creation goes on with the built-in default, since mode
			// is only updated after the configured value passed all checks.
			Logger.getLogger(FolderSettings.class.getName()).warning(
					"Malformed config entry for default permission: "
							+ ConfigurationServerEntry.SECURITY_FOLDER_DEFAULT_PERMISSION
									.getConfigKey() + "=" + defPerm
							+ ". Using fallback: " + mode + ". " + e);
		}
		FolderPermission folderPermission = FolderPermission.get(foInfo, mode);

		return new FolderSettings(foInfo,
				folderPermission);
	}

	/**
	 * @return the database-ID of this folder.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the info-object of the folder this setting belongs to
	 */
	public FolderInfo getFolder() {
		return folder;
	}

	public void setFolder(FolderInfo folderInfo) {
		this.folder = folderInfo;
	}

	/**
	 * @return the server/node this folder is stored on. <code>null</code> if
	 *         folder is not stored on a server
	 */
	public ServerInfo getServer() {
		return server;
	}

	public void setServer(ServerInfo server) {
		this.server = server;
	}

	/**
	 * @return true if this folder is stored in the cloud
	 */
	public boolean isStoredInCloud() {
		// Counts as stored if either a non-blank local base path or a server is set.
		return StringUtils.isNotBlank(basePath) || server != null;
	}

	/**
	 * @return if this folder is stored on a federated service.
	 */
	public boolean isStoredInFederation() {
		return server != null && server.isFederatedService();
	}

	/**
	 * @return the default permission settings for this folder
	 */
	public FolderPermission getDefaultPermission() {
		return defaultPermission;
	}

	/**
	 * Sets the new default permission. <br>
	 * Does not apply those permissions.
	 * 
	 * @param defaultPermission
	 */
	public void setDefaultPermission(FolderPermission defaultPermission) {
		this.defaultPermission = defaultPermission;
	}

	/**
	 * @return the web-permissions for this folder. E.g. "public
	 *         readonly-access"
	 */
	public FolderPermission getWebPermission() {
		return webPermission;
	}

	/**
	 * Sets a new web-permission.<br>
	 * Does not apply those permissions.
	 * 
	 * @param webPermission
	 */
	public void setWebPermission(FolderPermission webPermission) {
		this.webPermission = webPermission;
	}

	/**
	 * @return the local base path for this folder. If stored in cloud
	 */
	public Path getBasePath() {
		// theRealPath is transient and not restored on load, so it is rebuilt lazily from basePath
		// here. A blank basePath leaves it null.
		if (theRealPath == null && StringUtils.isNotBlank(basePath)) {
			theRealPath = Paths.get(basePath);
		}
		// Paths with the encryption suffix are mapped to their crypto path on every call and
		// bypass the cached value.
		if (basePath != null
				&& EncryptedFileSystemUtils.endsWithEncryptionSuffix(Paths
						.get(basePath))) {
			return EncryptedFileSystemUtils.getCryptoPath(Paths.get(basePath));
		}
		return theRealPath;
	}

	/**
	 * Sets the new base path. Return <code>true</code> if the base path has
	 * really CHANGED.
	 * 
	 * @param newBasePath
	 * @return <code>true</code> if the base path has changed
	 */
	public boolean setBasePath(String newBasePath) {
		// Returns false when nothing changed, so callers can skip saving or reapplying.
		if (Util.equals(basePath, newBasePath)) {
			return false;
		}
		this.basePath = newBasePath;
		// Keep the transient cache consistent with the persisted string. A null basePath clears
		// it.
		if (basePath != null) {
			theRealPath = Paths.get(basePath);
		} else {
			theRealPath = null;
		}
		return true;
	}

	/**
	 * Gets the storage path string
	 * 
	 * @return storage path
	 */
	public String getStoragePathAsString() {
		return basePath;
	}

	/**
	 * @return the count of the versions to archive.
	 */
	public int getArchiveVersions() {
		return archiveVersions;
	}

	/**
	 * Sets number of archive versions to keep. Returns <code>true</code> if
	 * setting has really been changed.
	 * 
	 * @param archiveVersions
	 * @return <code>true</code> if the setting has changed
	 */
	public boolean setArchiveVersions(int archiveVersions) {
		// Same change-detection contract as setBasePath.
		if (this.archiveVersions == archiveVersions) {
			return false;
		}
		this.archiveVersions = archiveVersions;
		return true;
	}

	/**
	 * @return the sync profile configuration for this folder.
	 */
	public String getSyncProfile() {
		return syncProfile;
	}

	/**
	 * Sets new sync profile Returns <code>true</code> if setting has really
	 * been changed.
	 * 
	 * @param syncProfile
	 * @return <code>true</code> if the setting has changed
	 */
	public boolean setSyncProfile(String syncProfile) {
		if (Util.equals(this.syncProfile, syncProfile)) {
			return false;
		}
		this.syncProfile = syncProfile;
		return true;
	}

	/**
	 * @return the organization this folder belongs to.
	 */
	public String getOrganizationOID() {
		return organizationOID;
	}

	public void setOrganizationOID(String organizationOID) {
		this.organizationOID = organizationOID;
	}

	/**
	 * Loads the statistic for this folder. Reads the stat data from disk.
	 * 
	 * @return the statistic for this folder or <code>null</code> if no base
	 *         path is set
	 */
	public FolderStatisticInfo loadStatistic() {
		// Uses the same resolved path as getBasePath, so encrypted folders are read through their
		// crypto path.
		if (getBasePath() == null) {
			return null;
		}
		Path file = getBasePath().resolve(
				Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve("FolderStatistic");
		return FolderStatisticInfo.load(file);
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
		// blocks is a counter, not a flag. The folder stays blocked while any block() is not yet
		// matched by an unblock(). Example: two blocks and one unblock leave it blocked.
		return blocks > 0;
	}

	public void block() {
		blocks++;
	}

	public void unblock() {
		// Extra unblock calls never drive the counter below zero.
		if (blocks > 0) {
			blocks--;
		}
	}

	public boolean isModerated() {
		return moderated;
	}

	public void setModerated(boolean moderated) {
		// Only top folders may be moderated. Turning moderation off is always allowed, as is
		// turning it on while the folder is still null.
		Reject.ifTrue(moderated && folder != null && folder.isSubFolder(),
				"Only a top folder can be moderated: " + this.folder);
		this.moderated = moderated;
	}

	// General
	// ////////////////////////

	@Override
	public String toString() {
		return "FolderSettings " + folder + " stored on: " + server;
	}

	/**
	 * Uses only id, folder, server and the two permissions. Base path, statistics, blocks and
	 * audit data do not affect equality. The hash changes when these mutable fields change, so do
	 * not modify an instance while it sits in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((defaultPermission == null) ? 0 : defaultPermission
						.hashCode());
		result = prime * result + ((folder == null) ? 0 : folder.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((server == null) ? 0 : server.hashCode());
		result = prime * result
				+ ((webPermission == null) ? 0 : webPermission.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof also accepts subclasses, such as persistence proxies.
		if (!(obj instanceof FolderSettings))
			return false;
		FolderSettings other = (FolderSettings) obj;
		if (defaultPermission == null) {
			if (other.defaultPermission != null)
				return false;
		} else if (!defaultPermission.equals(other.defaultPermission))
			return false;
		if (folder == null) {
			if (other.folder != null)
				return false;
		} else if (!folder.equals(other.folder))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (server == null) {
			if (other.server != null)
				return false;
		} else if (!server.equals(other.server))
			return false;
		if (webPermission == null) {
			if (other.webPermission != null)
				return false;
		} else if (!webPermission.equals(other.webPermission))
			return false;
		return true;
	}

	@Override
	public void setCreatedNowBy(Account caller) {
		auditFields().setCreatedNowBy(caller);
	}

	@Override
	public void setModifiedNowBy(Account caller) {
		auditFields().setModifiedNowBy(caller);
	}

	/**
	 * @return the audit fields. Makes sure it has been initialized
	 */
	private AuditFields auditFields() {
		// Embedded values may be loaded as null, so they are created on first use.
		if (auditFields == null) {
			auditFields = new AuditFields();
		}
		return auditFields;
	}

}
