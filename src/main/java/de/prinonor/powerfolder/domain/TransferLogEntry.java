package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.util.IdGenerator;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

/**
 * SERVER: Log Table for all file transfers res. Download and Upload
 */
@Entity
public class TransferLogEntry {

    public static final String PROPERTYNAME_OID = "oid";
    public static final String PROPERTYNAME_STARTDATETIME = "startdatetime";
    public static final String PROPERTYNAME_STOPDATETIME = "stopdatetime";
    public static final String PROPERTYNAME_STATUS = "status";
    public static final String PROPERTYNAME_TYPE = "type";
    public static final String PROPERTYNAME_NEWUPD = "newupd";
    public static final String PROPERTYNAME_SENDER = "sender";
    public static final String PROPERTYNAME_RECEIVER = "receiver";
    public static final String PROPERTYNAME_FOLDER = "folder";
    public static final String PROPERTYNAME_FILENAME = "filename";
    public static final String PROPERTYNAME_PATH = "path";
    public static final String PROPERTYNAME_SIZE = "size";
    public static final String PROPERTYNAME_FAILREASON = "failreason";

    /** Unique entry id */
    @Id
    private String oid;

    /** Date from transfer start */
    private Date startdatetime;

    /** Date from transfer stop */
    private Date stopdatetime;

    /**
     * Enum status of transfer:
     * 1. Transfer completed
     * 2. Transfer broken
     * 3. Transfer abort
     */
    @Enumerated(EnumType.STRING)
    private TransferStatus status;

    /**
     * Enum type of transfer:
     * 1. Upload
     * 2. Download
     */
    @Enumerated(EnumType.STRING)
    private TransferType type;

    /**
     * Enum of incoming transfer flag
     * new - for new files or
     * update - for file updates
     */
    @Enumerated(EnumType.STRING)
    private TransferFlag newupd;

    /** Sender / source of file transfer */
    private String sender;

    /** Receiver / target of file transfer */
    private String receiver;

    /** Full folder name origin of filetransfered */
    private String folder;

    /** Filename of transfered file */
    private String filename;

    /** Physical path of filefransfered with filename but w/o folder */
    @Column(length=1024)
    private String path;

    /** Filesize of transfered file */
    private long size;

    /** Failed Reason only when fail happen */
    private String failreason;

    /**
     * Empty (framework) constructor
     */
    protected TransferLogEntry() {
        // because jpa!
    }

    /**
     * Object constructor to set new certain properties
     */
    public TransferLogEntry(TransferType type) {
        this.type = type;
        this.oid = IdGenerator.makeId();
    }

    /**
     * (JPA-ID) OID for database row representation of this object.
     */
    public String getOID() {
        return oid;
    }

    public Date getStartDate() {
        return this.startdatetime;
    }

    public void setStartDate(Date startdatetime) {
        this.startdatetime = startdatetime;
    }

    public Date getStopDate() {
        return this.stopdatetime;
    }

    public void setStopDate(Date stopdatetime) {
        this.stopdatetime = stopdatetime;
    }

    public void setTransferStatus(TransferStatus status) {
        this.status = status;
    }

    public TransferStatus getTransferStatus() {
        return this.status;
    }

    public TransferType getTransferType() {
        return this.type;
    }

    public void setTransferType(TransferType type) {
        this.type = type;
    }

    public TransferFlag getTransferFlag() {
        return this.newupd;
    }

    public void setTransferFlag(TransferFlag newupd) {
        this.newupd = newupd;
    }

    public String getTransferSender() {
        return sender;
    }

    public void setTransferSender(String sender) {
        this.sender = sender;
    }

    public String getTransferReceiver() {
        return receiver;
    }

    public void setTransferReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getFolderName() {
        return folder;
    }

    public void setFolderName(String folder) {
        this.folder = folder;
    }

    public String getFileName() {
        return filename;
    }

    public void setFileName(String filename) {
        this.filename = filename;
    }

    public String getFilePath() {
        return this.path;
    }

    public void setFilePath(String path) {
        this.path = path;
    }

    public long getTransferSize() {
        return this.size;
    }

    public void setTransferSize(long size) {
        this.size = size;
    }

    public String getTransferFailreason() {
        return this.failreason;
    }

    public void setTransferFailreason(String failreason) {
        this.failreason = failreason;
    }

    public enum TransferType {
        UPLOAD,
        DOWNLOAD,
    }

    public enum TransferStatus {
        SUCCESS,
        BROKEN,
        ABORT,
    }

    public enum TransferFlag {
        NEW,
        UPDATE,
    }

}
