/*
 * Carries the answer to an activity list request: reply code, status code and activity items. The
 * list constructor converts each domain ActivityItem into protobuf form right away, so the reply
 * only ever holds protobuf items. toD2D passes them through, and initFromD2D copies the received
 * ones without turning them back into domain objects. The private helpers build one item each and
 * fill the folder and permission fields that the invitation and permission builders share.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.Message;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.FileActivity;
import de.prinonor.powerfolder.activity.domain.InvitationActivity;
import de.prinonor.powerfolder.activity.domain.PermissionActivity;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ActivityItemProto;
import de.prinonor.powerfolder.protocol.ActivityListReplyProto;
import de.prinonor.powerfolder.protocol.ActivityTypeProto;
import de.prinonor.powerfolder.protocol.FileInfoProto;
import de.prinonor.powerfolder.protocol.InvitationActivityProto;
import de.prinonor.powerfolder.protocol.PermissionActivityProto;
import de.prinonor.powerfolder.protocol.PermissionTypeProto;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Reply to an {@link ActivityListRequest}: the status and the activity items, each with its type,
 * date and the activity itself (a file, an invitation or a permission change) packed as Any.
 */
public class ActivityListReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Always protobuf items; the list starts empty so a status-only reply sends none.
     */
    private List<ActivityItemProto.ActivityItem> activityItems = new ArrayList<>();

    public ActivityListReply() {
    }

    public ActivityListReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public ActivityListReply(String replyCode, StatusCode replyStatusCode, List<ActivityItem> activity) {
        this(replyCode, replyStatusCode);
        for (ActivityItem item : activity) {
            activityItems.add(toD2D(item));
        }
    }

    public ActivityListReply(AbstractMessage message) {
        initFromD2D(message);
    }

    /**
     * Builds one protobuf item from a domain item; every part is optional and is left out when
     * null.
     */
    private static ActivityItemProto.ActivityItem toD2D(ActivityItem item) {
        ActivityItemProto.ActivityItem.Builder builder = ActivityItemProto.ActivityItem.newBuilder();
        builder.setClazzName("ActivityItem");
        if (item.getCreationDate() != null) {
            // Sent as milliseconds since the epoch, as Date.getTime gives them.
            builder.setCreationDate(item.getCreationDate().getTime());
        }
        if (item.getType() != null) {
            // Matched by constant name, so ActivityTypeProto needs a constant of the same name;
            // valueOf throws IllegalArgumentException otherwise.
            builder.setActivityType(ActivityTypeProto.ActivityType.valueOf(item.getType().name()));
        }
        // This Message is the protobuf type, not the node message base class, so any of the three
        // activity messages fits.
        Message activity = null;
        // At most one activity is packed. The checks run file, then invitation, then permission,
        // and the first non-null one wins.
        if (item.getFileActivity() != null) {
            FileActivity fa = item.getFileActivity();
            // A file activity travels as a FileInfo message whose class name is FileActivity,
            // holding only the folder id and the relative name.
            activity = FileInfoProto.FileInfo.newBuilder().setClazzName("FileActivity")
                .setFolderId(fa.getFolderID()).setFileName(fa.getRelativeName()).build();
        } else if (item.getInvitationActivity() != null) {
            InvitationActivity ia = item.getInvitationActivity();
            InvitationActivityProto.InvitationActivity.Builder b = InvitationActivityProto.InvitationActivity.newBuilder()
                .setClazzName("InvitationActivity").setId(ia.getId());
            // Method references let one helper fill two unrelated builders with a folder id and a
            // permission type.
            setPermission(ia.getPermission(), b::setFolderId, b::setPermissionType);
            if (ia.getRecipient() != null) {
                b.setRecipientAccountId(ia.getRecipient().getOID());
            }
            activity = b.build();
        } else if (item.getPermissionActivity() != null) {
            PermissionActivity pa = item.getPermissionActivity();
            PermissionActivityProto.PermissionActivity.Builder b = PermissionActivityProto.PermissionActivity.newBuilder()
                .setClazzName("PermissionActivity").setId(pa.getId());
            setPermission(pa.getPermission(), b::setFolderId, b::setPermissionType);
            if (pa.getRecipient() != null) {
                b.setRecipientAccountId(pa.getRecipient().getOID());
            }
            activity = b.build();
        }
        if (activity != null) {
            // Any.pack records the message's type URL, so the receiver can tell which of the three
            // kinds it got; with no activity, the field stays unset.
            builder.setActivity(Any.pack(activity));
        }
        return builder.build();
    }

    private static void setPermission(FolderPermission permission, java.util.function.Consumer<String> folderId,
        java.util.function.Consumer<PermissionTypeProto.PermissionType> type)
    {
        // A null permission leaves folder id and type unset. Otherwise the mode is matched to
        // PermissionType by constant name, which throws IllegalArgumentException if no constant
        // matches.
        if (permission != null) {
            folderId.accept(permission.getFolder().getId());
            type.accept(PermissionTypeProto.PermissionType.valueOf(permission.getMode().name()));
        }
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ActivityListReplyProto.ActivityListReply) {
            ActivityListReplyProto.ActivityListReply m = (ActivityListReplyProto.ActivityListReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // Copied so the reply keeps a list of its own, apart from the received message.
            activityItems = new ArrayList<>(m.getActivityItemsList());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ActivityListReplyProto.ActivityListReply.Builder builder = ActivityListReplyProto.ActivityListReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // Written without a null check, so a status code must be set before toD2D.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        builder.addAllActivityItems(activityItems);
        return builder.build();
    }
}
