/*
 * Entity that holds the folder permission and the recipient account for an invitation activity.
 * ActivityItemFactory creates it for the three INVITATION_ types from whatever permission and
 * recipient were added. It has no setters, so both values stay as they were when built.
 */
package de.prinonor.powerfolder.activity.domain;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.IdGenerator;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The folder permission and the account an Invitation activity is about.
 */
@Entity
public class InvitationActivity {

    @Id
    private String id;

    /**
     * Mapped through the custom Hibernate type named permissionType into a column of up to 512
     * characters, so the permission is stored as one value rather than as a linked row.
     */
    @Type(type = "permissionType")
    @Column(length = 512)
    private FolderPermission permission;

    /**
     * Set to null by the database when the account is deleted (see
     * migration/162_to_163_PF-1232_Reapply_foreign_key_constaints*.sql).
     */
    @ManyToOne
    @JoinColumn(name = "recipient_oid")
    @ForeignKey(name = "FK_INVITATIONACTIVITY_RECIPIENT")
    private Account recipient;

    protected InvitationActivity() {
    }

    /**
     * Either argument may be null when the builder never received it, because neither is checked
     * here.
     */
    public InvitationActivity(FolderPermission permission, Account recipient) {
        this.id = IdGenerator.makeId();
        this.permission = permission;
        this.recipient = recipient;
    }

    /**
     * Made by IdGenerator when built, as for the other activity entities.
     */
    public String getId() {
        return id;
    }

    public FolderPermission getPermission() {
        return permission;
    }

    public Account getRecipient() {
        return recipient;
    }
}
