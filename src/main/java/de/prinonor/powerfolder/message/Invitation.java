package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuditFields;
import de.prinonor.powerfolder.security.Auditable;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.IdGenerator;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.hibernate.annotations.Type;

/**
 * An invitation to a folder with a permission, from a sender (username) to a recipient
 * (username or e-mail address), possibly coming from another (federated) service. A join request
 * is the reverse: someone asks for access to the folder. Stored until accepted or declined, and
 * sent to the recipient's devices as a message.
 */
@Entity
public class Invitation extends Message implements Auditable {

    private static final long serialVersionUID = 100L;

    @Id
    private String oid;
    @ManyToOne
    @JoinColumn(name = "folder_id")
    public FolderInfo folder;
    @Type(type = "permissionType")
    @Column(length = 512)
    private FolderPermission permission;
    private String sender;
    private String recipient;
    @ManyToOne
    @JoinColumn(name = "server_id")
    private ServerInfo server;
    @ManyToOne
    @JoinColumn(name = "senderDevice_id")
    private MemberInfo senderDevice;
    @Column(length = 2048)
    private String invitationText;
    private boolean joinRequest;
    @Embedded
    public AuditFields auditFields = new AuditFields();
    /** The sync profile the recipient's client should use for the folder; not stored. */
    @Transient
    private SyncProfile suggestedSyncProfile;

    protected Invitation() {
    }

    /**
     * A new invitation to the folder of the permission.
     */
    public Invitation(FolderPermission permission) {
        this(permission, IdGenerator.makeId());
    }

    /**
     * An invitation with a known OID (e.g. one made by another service).
     */
    public Invitation(FolderPermission permission, String oid) {
        this.oid = Objects.requireNonNull(oid, "OID is null");
        setPermission(permission);
    }

    /**
     * A copy of the invitation under a new OID.
     */
    public Invitation(Invitation other) {
        this(other.permission, IdGenerator.makeId());
        this.folder = other.folder;
        this.sender = other.sender;
        this.recipient = other.recipient;
        this.server = other.server;
        this.senderDevice = other.senderDevice;
        this.invitationText = other.invitationText;
        this.joinRequest = other.joinRequest;
    }

    public String getOID() {
        return oid;
    }

    public FolderPermission getPermission() {
        return permission;
    }

    /**
     * Sets the permission and its folder.
     */
    public void setPermission(FolderPermission permission) {
        this.permission = Objects.requireNonNull(permission, "Permission is null");
        this.folder = permission.getFolder();
    }

    /**
     * @return the username of the sender.
     */
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * @return the username or e-mail address of the recipient.
     */
    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * @return the service the folder is hosted on, null for this service.
     */
    public ServerInfo getServer() {
        return server;
    }

    public void setServer(ServerInfo server) {
        this.server = server;
    }

    public MemberInfo getSenderDevice() {
        return senderDevice;
    }

    public void setSenderDevice(MemberInfo senderDevice) {
        this.senderDevice = senderDevice;
    }

    public String getInvitationText() {
        return invitationText;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }

    /**
     * @return true if this is a request of the "recipient" to join the folder.
     */
    public boolean isJoinRequest() {
        return joinRequest;
    }

    public void setJoinRequest(boolean joinRequest) {
        this.joinRequest = joinRequest;
    }

    public void setSuggestedSyncProfile(SyncProfile suggestedSyncProfile) {
        this.suggestedSyncProfile = suggestedSyncProfile;
    }

    @Override
    public void setCreatedNowBy(Account caller) {
        if (auditFields == null) {
            auditFields = new AuditFields();
        }
        auditFields.setCreatedNowBy(caller);
    }

    @Override
    public void setModifiedNowBy(Account caller) {
        if (auditFields == null) {
            auditFields = new AuditFields();
        }
        auditFields.setModifiedNowBy(caller);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Invitation && oid.equals(((Invitation) obj).oid);
    }

    @Override
    public int hashCode() {
        return oid.hashCode();
    }

    @Override
    public String toString() {
        return (joinRequest ? "Join request " : "Invitation ") + oid + " to " + folder + " ("
            + permission + ") from " + sender + " to " + recipient;
    }
}
