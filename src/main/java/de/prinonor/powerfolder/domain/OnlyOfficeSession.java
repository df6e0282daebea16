/*
 * Persists an ONLYOFFICE session and keeps the file as a folder id plus a relative name, along
 * with the owning account's OID and a session type. The constructors check the inputs, draw an id
 * from IdGenerator and set the creation and touch dates. touch and setTouchDate move the
 * last-activity time, which isActive and checkActive compare against a timeout. checkPermission
 * asks the Type for its required Permission, applies the owner rule and then the account's
 * permission. checkWriteAllowed separately rejects saving in view-only sessions, and
 * createFileInfo rebuilds a FileInfo from the stored folder id and name.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

/**
 * Persisted ONLYOFFICE session. The file is stored as folder id plus relative name rather than as
 * a FileInfo.
 */
@Entity
public class OnlyOfficeSession {

    /**
     * These strings match the entity's field names, and PROPERTYNAME_OID names the id field.
     */
    public static final String PROPERTYNAME_OID = "id";
    public static final String PROPERTYNAME_CREATED = "createdDate";
    public static final String PROPERTYNAME_TOUCHED = "touchDate";
    public static final String PROPERTYNAME_FOLDER_ID = "folderID";
    public static final String PROPERTYNAME_FILENAME = "relativeName";
    public static final String PROPERTYNAME_ACCOUNT_OID = "accountOID";
    public static final String PROPERTYNAME_TYPE = "type";

    @Id
    private String id;
    private Date createdDate;
    private Date touchDate;
    /**
     * Copied from the file's FolderInfo id at construction and never changed after that.
     */
    private String folderID;
    /**
     * Can be replaced later through setRelativeName, which rejects a blank name.
     */
    @Column(length = 512)
    private String relativeName;
    /**
     * No null check is made on this. A null value makes the owner comparison in checkPermission
     * fail, so only COLLABORATIVE_EDIT sessions get past it.
     */
    private String accountOID;
    /**
     * Stored in a column named sessionType as the enum constant's name.
     */
    @Column(name = "sessionType")
    @Enumerated(EnumType.STRING)
    private Type type;

    /**
     * No-argument constructor used by JPA when it loads a row.
     */
    private OnlyOfficeSession() {
    }

    /**
     * The creation and touch dates share the same Date instance here.
     */
    public OnlyOfficeSession(Type type, FileInfo file, String accountID) {
        // Sharing the instance is harmless, because touch and setTouchDate replace the reference
        // rather than change the Date, so createdDate stays fixed.
        this(type, file, accountID, new Date());
    }

    private OnlyOfficeSession(Type type, FileInfo file, String accountID,
                              Date date) {
        this(type, file, accountID, date, date);
    }

    public OnlyOfficeSession(Type type, FileInfo file, String accountID,
                             Date date, Date touchDate) {
        // All four checks run before any field is assigned, and accountID is not among them.
        Reject.ifNull(file, "File must not be null.");
        Reject.ifNull(date, "Created date must not be null.");
        Reject.ifNull(touchDate, "Touched date must not be null.");
        Reject.ifNull(type, "Type must not be null.");
        this.id = IdGenerator.makeId();
        this.createdDate = date;
        this.touchDate = touchDate;
        this.folderID = file.getFolderInfo().id;
        this.relativeName = file.getRelativeName();
        this.accountOID = accountID;
        this.type = type;
    }

    public Date getTouchDate() {
        return touchDate;
    }

    public void setTouchDate(Date touchDate) {
        this.touchDate = touchDate;
    }

    /**
     * Moves the last-activity time to now, which restarts the window that isActive measures.
     */
    public void touch() {
        touchDate = new Date();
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

    public void setRelativeName(String newName) {
        Reject.ifBlank(newName, "Relative name must not be blank.");
        this.relativeName = newName;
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
     * With intervalMS 30000, a touch 10000 ms before now gives 10000 < 30000, so the session is
     * active, while a touch 40000 ms before gives inactive. A touchDate later than now gives a
     * negative difference, which counts as active.
     */
    public boolean isActive(long intervalMS, Date now) {
        // The comparison is strict. A session touched exactly intervalMS ago counts as inactive.
        return now.getTime() - touchDate.getTime() < intervalMS;
    }

    public boolean isActive(long intervalMS) {
        // Measures the interval against the current system time.
        return isActive(intervalMS, new Date());
    }

    public FileInfo createFileInfo() {
        // Resolves the folder from its stored id alone, with no need for a repository.
        FolderInfo fi = FolderInfoFactory.lookupInstance(folderID);
        return FileInfoFactory.lookupInstance(fi, relativeName);
    }

    /**
     * Prefers the folder's current FolderInfo from the repository. If the folder is not there, it
     * falls back to a lookup by id alone.
     */
    public FileInfo createFileInfo(Controller controller) {
        Folder folder = controller.getFolderRepository().getFolder(folderID);
        if (folder != null) {
            return FileInfoFactory.lookupInstance(folder.getInfo(), relativeName);
        }
        return createFileInfo();
    }

    public void checkPermission(Account account) {
        // The session's Type decides the permission: read for USER_VIEW and read-write for
        // COLLABORATIVE_EDIT.
        Permission permission = type.getPermission(this);
        checkPermission(account, permission);
    }

    /**
     * The owner check comes first. A collaborative session may be used by any account, but the
     * permission check still applies.
     */
    public void checkPermission(Account account, Permission requiredPermission) {
        // Ownership check. With an accountOID of "A", account "B" passes a COLLABORATIVE_EDIT
        // session here but is rejected on a USER_VIEW session.
        boolean allowed = type == Type.COLLABORATIVE_EDIT ||
                          account.getOID().equals(accountOID);
        if (!allowed) {
            throw new de.prinonor.powerfolder.security.SecurityException(account + " may not use this ONLYOFFICE Session");
        }

        // Runs only after the owner check has passed, so both conditions must hold for access.
        if (!account.hasPermission(requiredPermission)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Access denied for " + account);
        }
    }

    public void checkWriteAllowed() {
        // Only COLLABORATIVE_EDIT is built with writeAllowed true, so USER_VIEW sessions always
        // throw here.
        if (!getType().isWriteAllowed()) {
            throw new de.prinonor.powerfolder.security.SecurityException("Read-Only session does not permit saving files");
        }
    }

    public void checkActive(long timeoutMS) {
        // Uses the current time, so a session last touched timeoutMS or more ago throws.
        if (!isActive(timeoutMS)) {
            throw new de.prinonor.powerfolder.security.SecurityException("ONLYOFFICE Session expired: " + id);
        }
    }

    @Override
    public String toString() {
        return "OnlyOfficeSession{" +
               "id='" + id + '\'' +
               ", folderID='" + folderID + '\'' +
               ", relativeName='" + relativeName + '\'' +
               ", accountOID='" + accountOID + '\'' +
               ", createdDate=" + createdDate +
               ", touchDate=" + touchDate +
               ", type=" + type +
               '}';
    }

    /**
     * Each constant fixes whether saving is allowed and which folder permission is required, and
     * it builds that permission from the session's folderID.
     */
    public enum Type {

        /**
         * Allows a user to only view the file. The session is bound to the
         * user account that created it and requires read permission.
         */
        USER_VIEW(false) {
            @Override
            public Permission getPermission(OnlyOfficeSession session) {
                // Read permission on the folder, which is looked up by the session's stored id.
                return FolderPermission.read(FolderInfoFactory.lookupInstance(session.folderID));
            }
        },
        /**
         * Allows editing the file. The session may be used by any account
         * that has read-write permission on the folder.
         */
        COLLABORATIVE_EDIT(true) {
            @Override
            public Permission getPermission(OnlyOfficeSession session) {
                // Read-write permission on the session's folder, which every account using a
                // collaborative session must hold.
                return FolderPermission.readWrite(FolderInfoFactory.lookupInstance(session.folderID));
            }
        };

        /**
         * Set once by the constructor of each constant and read through isWriteAllowed.
         */
        boolean writeAllowed;

        Type(boolean writeAllowed) {
            this.writeAllowed = writeAllowed;
        }

        public boolean isWriteAllowed() {
            return writeAllowed;
        }

        /**
         *
         * @return the permission to check for that session
         */
        abstract public Permission getPermission(OnlyOfficeSession session);
    }
}
