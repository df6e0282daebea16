/*
 * Converts two subject-to-permission maps, granted permissions and invitations, to and from the
 * PermissionListReply protobuf message. toD2D turns each map entry into its own PermissionInfo
 * through InvitationCreateRequest.toPermissionInfo and tags it with PERMISSION or INVITATION.
 * initFromD2D sorts the entries back into the two maps by that tag, using the same class's subject
 * and permission decoders. LinkedHashMap keeps the order on both sides.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.PermissionInfoProto;
import de.prinonor.powerfolder.protocol.PermissionListReplyProto;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Permission;

/**
 * Reply to a {@link PermissionListRequest}: who has which permission on the folder, and who is
 * invited with which. Both travel as PermissionInfo entries, one per subject; the invitations are
 * the entries whose clazzName is "Invitation".
 */
public class PermissionListReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    private static final String PERMISSION = "PermissionInfo";
    private static final String INVITATION = "Invitation";

    /**
     * Keys are subjects, so a subject listed twice keeps only the last permission read. A value
     * may be null when its entry names no folder permission.
     */
    private Map<D2DObject, Permission> permissions = new LinkedHashMap<>();
    private Map<D2DObject, Permission> invitations = new LinkedHashMap<>();

    public PermissionListReply() {
    }

    public PermissionListReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public PermissionListReply(String replyCode, StatusCode replyStatusCode, Map<D2DObject, Permission> permissions,
        Map<D2DObject, Permission> invitations)
    {
        this(replyCode, replyStatusCode);
        // The caller's maps are stored as given. Both must be non-null because toD2D iterates
        // them.
        this.permissions = permissions;
        this.invitations = invitations;
    }

    public PermissionListReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof PermissionListReplyProto.PermissionListReply) {
            PermissionListReplyProto.PermissionListReply m = (PermissionListReplyProto.PermissionListReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            permissions = new LinkedHashMap<>();
            invitations = new LinkedHashMap<>();
            for (PermissionInfoProto.PermissionInfo info : m.getPermissionInfosList()) {
                // Any tag other than exactly "Invitation", including an empty or different one,
                // puts the entry into permissions.
                Map<D2DObject, Permission> target = INVITATION.equals(info.getClazzName()) ? invitations : permissions;
                // The permission is decoded once per entry and shared by all of the entry's
                // subjects. It is null when the entry names no folder or usable type.
                FolderPermission permission = InvitationCreateRequest.permissionFromD2D(info);
                for (Any any : info.getSubjectsList()) {
                    D2DObject subject = InvitationCreateRequest.subjectFromD2D(any);
                    if (subject != null) {
                        // put overwrites, so a subject that appears in two entries of the same
                        // kind ends up with the later permission.
                        target.put(subject, permission);
                    }
                }
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionListReplyProto.PermissionListReply.Builder builder = PermissionListReplyProto.PermissionListReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        builder.setReplyStatusCode(replyStatusCode.getCode());
        // Grants are written before invitations, so the wire order is all permissions first and
        // then all invitations.
        add(builder, PERMISSION, permissions);
        add(builder, INVITATION, invitations);
        return builder.build();
    }

    private static void add(PermissionListReplyProto.PermissionListReply.Builder builder, String clazzName,
        Map<D2DObject, Permission> entries)
    {
        for (Map.Entry<D2DObject, Permission> entry : entries.entrySet()) {
            // Only a FolderPermission can be encoded. Any other Permission, or null, is sent as a
            // subject without folder and type, and it reads back as null.
            FolderPermission permission = entry.getValue() instanceof FolderPermission ? (FolderPermission) entry.getValue() : null;
            // Each entry gets its own PermissionInfo with one subject: a map {a: p, b: p} becomes
            // two entries that carry the same permission.
            builder.addPermissionInfos(InvitationCreateRequest.toPermissionInfo(clazzName,
                Collections.singletonList(entry.getKey()), permission));
        }
    }
}
