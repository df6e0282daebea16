/*
 * JPA entity for one account activity: its type, the initiating account, its creation time and
 * links to three optional detail entities. New items come from the package-private constructor,
 * which ActivityItemFactory calls with exactly one detail set. The no-argument constructor is
 * there for the persistence provider. There are no setters, so values fixed at construction stay
 * as they are in code.
 */
package de.prinonor.powerfolder.activity.domain;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.IdGenerator;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.ForeignKey;

/**
 * One activity of an account: a file changed, an invitation or a permission change. Holds the
 * details of its kind in one of the three detail rows.
 */
@Entity
public class ActivityItem {

    /**
     * Made by IdGenerator in the constructor rather than by the database, so the id exists before
     * the item is persisted.
     */
    @Id
    private String id;

    /**
     * Stored by constant name, so renaming an ActivityType constant stops stored rows from
     * matching it.
     */
    @Enumerated(EnumType.STRING)
    private ActivityType type;

    /**
     * The database deletes the items of an account with the account (see
     * migration/162_to_163_PF-1232_Reapply_foreign_key_constaints*.sql).
     */
    @ManyToOne
    @JoinColumn(name = "initiator_oid")
    @ForeignKey(name = "FK_ACTIVITYITEM_INITIATOR")
    private Account initiator;

    /**
     * Set to the current time when the item is built, not when it is stored.
     */
    private Date creationDate;

    /**
     * When built by the factory, only one of these three links is non-null, and which one follows
     * the type.
     */
    @ManyToOne
    @JoinColumn(name = "fileActivity_id")
    private FileActivity fileActivity;

    @ManyToOne
    @JoinColumn(name = "invitationActivity_id")
    private InvitationActivity invitationActivity;

    @ManyToOne
    @JoinColumn(name = "permissionActivity_id")
    private PermissionActivity permissionActivity;

    protected ActivityItem() {
    }

    /**
     * Package-private, so code outside the domain package builds items through
     * ActivityItemFactory.
     */
    ActivityItem(ActivityType type, Account initiator,
        FileActivity fileActivity, InvitationActivity invitationActivity,
        PermissionActivity permissionActivity)
    {
        this.id = IdGenerator.makeId();
        this.type = type;
        this.initiator = initiator;
        this.creationDate = new Date();
        this.fileActivity = fileActivity;
        this.invitationActivity = invitationActivity;
        this.permissionActivity = permissionActivity;
    }

    public ActivityType getType() {
        return type;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public FileActivity getFileActivity() {
        return fileActivity;
    }

    public InvitationActivity getInvitationActivity() {
        return invitationActivity;
    }

    public PermissionActivity getPermissionActivity() {
        return permissionActivity;
    }
}
