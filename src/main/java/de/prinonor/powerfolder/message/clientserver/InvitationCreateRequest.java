/*
 * Holds subjects (accounts, groups or nodes) and folder permissions, and converts them through a
 * nested PermissionInfo message. The static helpers toPermissionInfo, subjectFromD2D and
 * permissionFromD2D are also used by PermissionListReply. The accept and change subclasses
 * override only the wrapper message and the node event. Encoding sends only the first permission,
 * and decoding yields at most one, so a round trip keeps the subjects of known types and a single
 * permission.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.Collection;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.GroupInfoProto;
import de.prinonor.powerfolder.protocol.InvitationCreateRequestProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;
import de.prinonor.powerfolder.protocol.PermissionInfoProto;
import de.prinonor.powerfolder.protocol.PermissionTypeProto;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Asks the server to give subjects (an account by invitation, or a group) a permission on a
 * folder. The permission requests (info, change, remove) and the invitation accept carry the same
 * subjects and permission.
 */
public class InvitationCreateRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Subjects start as an empty list, but permissions stays null until setPermissionInfo runs.
     * toD2D uses that null to decide whether any PermissionInfo is written at all.
     */
    protected Collection<D2DObject> subjects = new ArrayList<>();
    protected Collection<FolderPermission> permissions;

    public InvitationCreateRequest() {
    }

    public InvitationCreateRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public Collection<D2DObject> getSubjects() {
        return subjects;
    }

    public Collection<FolderPermission> getPermissions() {
        return permissions;
    }

    /**
     * @return the subjects and the first permission as a PermissionInfo message
     */
    public PermissionInfoProto.PermissionInfo getPermissionInfo() {
        // With two permissions, only the first in iteration order is sent. With a null or empty
        // collection the result still carries the subjects, but neither folder nor type.
        FolderPermission permission = permissions != null && !permissions.isEmpty() ? permissions.iterator().next() : null;
        // This fixed class name is the same tag PermissionListReply uses for granted permissions,
        // as opposed to invitations.
        return toPermissionInfo("PermissionInfo", subjects, permission);
    }

    /**
     * Takes the subjects and the permission of the message. Subjects of an unknown type are
     * skipped.
     */
    public void setPermissionInfo(PermissionInfoProto.PermissionInfo permissionInfo) {
        // Each call replaces both collections, so decoding into a reused object keeps nothing from
        // before.
        subjects = new ArrayList<>();
        for (Any any : permissionInfo.getSubjectsList()) {
            D2DObject subject = subjectFromD2D(any);
            if (subject != null) {
                subjects.add(subject);
            }
        }
        permissions = new ArrayList<>();
        // This is null when the message names no folder or no usable type. The list is then empty
        // rather than null, so a later toD2D still writes the subjects.
        FolderPermission permission = permissionFromD2D(permissionInfo);
        if (permission != null) {
            permissions.add(permission);
        }
    }

    static PermissionInfoProto.PermissionInfo toPermissionInfo(String clazzName, Collection<D2DObject> subjects,
        FolderPermission permission)
    {
        PermissionInfoProto.PermissionInfo.Builder builder = PermissionInfoProto.PermissionInfo.newBuilder();
        builder.setClazzName(clazzName);
        for (D2DObject subject : subjects) {
            // Any.pack records the type URL of each subject's message. subjectFromD2D later tests
            // that URL with Any.is to choose the Java class.
            builder.addSubjects(Any.pack(subject.toD2D()));
        }
        if (permission != null) {
            builder.setFolderInfo((FolderInfoProto.FolderInfo) permission.getFolder().toD2D());
            // The type is matched by enum name, so an AccessMode whose name has no PermissionType
            // constant makes valueOf throw IllegalArgumentException.
            builder.setPermissionType(PermissionTypeProto.PermissionType.valueOf(permission.getMode().name()));
        }
        return builder.build();
    }

    /**
     * @return the account, group or node packed in the Any, null for another type
     */
    static D2DObject subjectFromD2D(Any any) {
        try {
            // The three types are tested in a fixed order. A type URL matching none of them yields
            // null, and the callers skip that subject.
            if (any.is(AccountInfoProto.AccountInfo.class)) {
                return new AccountInfo(any.unpack(AccountInfoProto.AccountInfo.class));
            } else if (any.is(GroupInfoProto.GroupInfo.class)) {
                return new GroupInfo(any.unpack(GroupInfoProto.GroupInfo.class));
            } else if (any.is(NodeInfoProto.NodeInfo.class)) {
                return new MemberInfo(any.unpack(NodeInfoProto.NodeInfo.class));
            }
            return null;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("Unreadable subject " + any.getTypeUrl(), e);
        }
    }

    /**
     * @return the folder permission of the message, null if it names none
     */
    static FolderPermission permissionFromD2D(PermissionInfoProto.PermissionInfo permissionInfo) {
        // UNRECOGNIZED is the value protobuf reports for an enum number this build does not know.
        // Filtering it and UNKNOWN here keeps both away from the AccessMode lookup by name below.
        // A missing folder also yields null.
        if (!permissionInfo.hasFolderInfo()
            || permissionInfo.getPermissionType() == PermissionTypeProto.PermissionType.UNKNOWN
            || permissionInfo.getPermissionType() == PermissionTypeProto.PermissionType.UNRECOGNIZED)
        {
            return null;
        }
        FolderInfo folder = FolderInfoFactory.fromD2D(permissionInfo.getFolderInfo());
        // This mirrors the mapping in toPermissionInfo: a PermissionType constant with no
        // AccessMode of the same name makes valueOf throw IllegalArgumentException.
        return FolderPermission.get(folder, AccessMode.valueOf(permissionInfo.getPermissionType().name()));
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof InvitationCreateRequestProto.InvitationCreateRequest) {
            InvitationCreateRequestProto.InvitationCreateRequest m = (InvitationCreateRequestProto.InvitationCreateRequest) message;
            requestCode = m.getRequestCode();
            setPermissionInfo(m.getPermissionInfo());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        InvitationCreateRequestProto.InvitationCreateRequest.Builder builder = InvitationCreateRequestProto.InvitationCreateRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // If permissions was never set, PermissionInfo is left out entirely, subjects included.
        if (permissions != null) {
            builder.setPermissionInfo(getPermissionInfo());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.INVITATION_CREATE_REQUEST;
    }
}
