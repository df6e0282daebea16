/*
 * Persists a document-editing session as a JPA entity keyed by a generated id. The file is stored
 * only as a folder id plus a relative name, and the session also records an account OID, a session
 * type and two timestamps. Callers rebuild the file through createFileInfo, keep the session alive
 * with touch, and gate use through checkActive, checkPermission and checkWriteAllowed. The nested
 * Type decides both whether saving is allowed and which folder permission an account needs.
 * checkPermission also limits non-collaborative sessions to the account whose OID was stored.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

/**
 * Tracking of ONLYOFFICE sessions.
 * 
 */
@Entity
public class OnlyOfficeSession {

    /**
     * Each constant equals the name of a field below, so queries can refer to the field by name.
     * Renaming a field means changing its constant too.
     */
    public static final String PROPERTYNAME_OID = "id";
    public static final String PROPERTYNAME_CREATED = "createdDate";
    public static final String PROPERTYNAME_TOUCHED = "touchDate";
    public static final String PROPERTYNAME_FOLDER_ID = "folderID";
    public static final String PROPERTYNAME_FILENAME = "relativeName";
    public static final String PROPERTYNAME_ACCOUNT_OID = "accountOID";
    public static final String PROPERTYNAME_TYPE = "type";

    /**
     * Assigned from IdGenerator in the constructor, not generated by the persistence layer.
     */
    @Id
    private String id;

    private Date createdDate;
    private Date touchDate;
    private String folderID;
    @Column(length = 512)
    private String relativeName;
    /**
     * Not checked for null by the constructor. In a USER_VIEW session checkPermission compares the
     * caller's OID against this value, so a null here denies every account.
     */
    private String accountOID;
    /**
     * Stored as the enum constant's name in column sessionType, so renaming a constant leaves
     * existing rows unreadable as that type.
     */
    @Column(name = "sessionType")
    @Enumerated(EnumType.STRING)
    private Type type;

    /**
     * No-argument constructor for the persistence layer only; it leaves every field null.
     */
    @SuppressWarnings("unused")
    private OnlyOfficeSession() {
    }

    /**
     * Uses the current time as both the created and the touch date.
     */
    public OnlyOfficeSession(Type type, FileInfo fileInfo, String accOID) {
        this(type, fileInfo, accOID, new Date());
    }

    /**
     * A new session starts out touched at its creation time.
     */
    private OnlyOfficeSession(Type type, FileInfo fileInfo,
        String accOID, Date createdDate) {
        this(type, fileInfo, accOID, createdDate, createdDate);
    }

    /**
     * The file, both dates and the type must be non-null, but accOID may be null. Only the file's
     * folder id and relative name are kept, not the FileInfo itself.
     */
    public OnlyOfficeSession(Type type, FileInfo fileInfo,
        String accOID, Date createdDate, Date touchDate) {
        Reject.ifNull(fileInfo, "File must not be null.");
        Reject.ifNull(createdDate, "Created date must not be null.");
        Reject.ifNull(touchDate, "Touched date must not be null.");
        Reject.ifNull(type, "Type must not be null.");
        this.id = IdGenerator.makeId();
        this.createdDate = createdDate;
        this.touchDate = touchDate;
        this.folderID = fileInfo.getFolderInfo().id;
        this.relativeName = fileInfo.getRelativeName();
        this.accountOID = accOID;
        this.type = type;
    }

    /**
     * @return the last date this session was confirmed to be active.
     */
    public Date getTouchDate() {
        return touchDate;
    }

    /**
     * Sets the "last seen active" date.
     * 
     * @param touchDate
     *            new last seen active date.
     */
    public void setTouchDate(Date touchDate) {
        this.touchDate = touchDate;
    }

    /**
     * Touches this session to mark it as active.
     */
    public void touch() {
        this.touchDate = new Date();
    }

    public String getId() {
        return id;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public String getFolderID() {
        return folderID;
    }

    public String getAccountOID() {
        return accountOID;
    }

    public Type getType() {
        return type;
    }

    /**
     * Active while the time since the last touch is strictly below the timeout. Example: touched
     * at 10:00:00 with a timeout of 60000 ms, it is active at 10:00:59.999 and inactive at
     * 10:01:00. A lastRelevantDate before touchDate gives a negative difference and counts as
     * active.
     */
    public boolean isActive(long timeoutMS, Date lastRelevantDate) {
        return lastRelevantDate.getTime() - touchDate.getTime() < timeoutMS;
    }

    /**
     * Measures against the current time.
     */
    public boolean isActive(long timeoutMS) {
        return isActive(timeoutMS, new Date());
    }

    /**
     * @return the fileinfo formed from the folder ID and relative name.
     */
    public FileInfo createFileInfo() {
        // Built only from the stored strings through the factories, without consulting any local
        // folder.
        return FileInfoFactory
            .lookupInstance(FolderInfoFactory.lookupInstance(folderID),
                relativeName);
    }

    /**
     * Uses the info of the local folder if it exists, otherwise falls back to
     * {@link #createFileInfo()}.
     * 
     * @return the fileinfo formed by this client.
     */
    public FileInfo createFileInfo(Controller controller) {
        // The local folder's own info is preferred when the repository knows this folder id.
        Folder folder = controller.getFolderRepository().getFolder(folderID);
        if (folder != null) {
            return FileInfoFactory.lookupInstance(folder.getInfo(),
                relativeName);
        } else {
            return createFileInfo();
        }
    }

    /**
     * The required permission comes from the session type: read for USER_VIEW, read-write for
     * COLLABORATIVE_EDIT.
     */
    public void checkPermission(Account acc) {
        checkPermission(acc, type.getPermission(this));
    }

    public void checkPermission(Account acc, Permission permission) {
        // A collaborative session skips the owner check, but the caller must still hold the
        // permission checked below.
        if (type == Type.COLLABORATIVE_EDIT) {
            // Share with all users.

        } else {
            // Check if target user.
            if (!acc.getOID().equals(accountOID)) {
                throw new SecurityException(acc
                    + " may not use this ONLYOFFICE Session");
            }
        }

        // Applies to both types, after the owner check has passed or been skipped.
        if (!acc.hasPermission(permission)) {
            throw new SecurityException("Access denied for " + acc);
        }
    }

    public void checkWriteAllowed() {
        // Only COLLABORATIVE_EDIT is built with writeAllowed true.
        if (!getType().isWriteAllowed()) {
            throw new SecurityException(
                "Read-Only session does not permit saving files");
        }
    }

    /**
     * Checks if session is expired
     *
     * @throws de.prinonor.powerfolder.security.SecurityException
     *             if the session expired.
     */
    public void checkActive(long timeoutMS) {
        // Uses the current time. The exception message carries the session id.
        if (!isActive(timeoutMS)) {
            throw new SecurityException(
                "ONLYOFFICE Session expired: " + id);
        }
    }

    @Override
    public String toString() {
        return "OnlyOfficeSession{" + "id='" + id + '\''
            + ", folderID='" + folderID + '\'' + ", relativeName='"
            + relativeName + '\'' + ", accountOID='" + accountOID + '\''
            + ", createdDate=" + createdDate + ", touchDate=" + touchDate
            + ", type=" + type + '}';
    }

    /**
     * Each constant overrides getPermission to build a permission for the session's folder, looked
     * up from its stored folder id.
     */
    public enum Type {
        /**
         * The session is only valid for the specified User and opens the file
         * in read-only mode.
         */
        USER_VIEW(false) {
            @Override
            public Permission getPermission(OnlyOfficeSession sess) {
                return FolderPermission.read(FolderInfoFactory
                    .lookupInstance(sess.folderID));
            }
        },

        /**
         * The session is valid for ANY authenticated user and opens the file in
         * COLLABORATIVE mode (document can be edited save changes to PowerFolder).
         */
        COLLABORATIVE_EDIT(true) {
            @Override
            public Permission getPermission(OnlyOfficeSession sess) {
                return FolderPermission.readWrite(FolderInfoFactory
                    .lookupInstance(sess.folderID));
            }
        };

        /**
         * Set once by the constant's constructor argument.
         */
        boolean writeAllowed;

        Type(boolean writeAllowed) {
            this.writeAllowed = writeAllowed;
        }

        public boolean isWriteAllowed() {
            return writeAllowed;
        }

        public abstract Permission getPermission(OnlyOfficeSession sess);
    }
}
