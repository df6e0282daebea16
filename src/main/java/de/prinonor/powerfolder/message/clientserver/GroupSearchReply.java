/*
 * Converts the groups found by a search between a Java collection of GroupInfo and the
 * GroupSearchReply protobuf message. toD2D writes the class name, the optional reply code, the
 * status code and one GroupInfo per group in the collection's iteration order. initFromD2D reads
 * them back into a new ArrayList in the message's order and maps the numeric status through
 * StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.Collection;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.protocol.GroupInfoProto;
import de.prinonor.powerfolder.protocol.GroupSearchReplyProto;

/**
 * Reply to a {@link GroupSearchRequest}: the status and the groups found.
 */
public class GroupSearchReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * The three-argument constructor stores the caller's collection as given. It must be non-null
     * because toD2D iterates it, and its iteration order becomes the order on the wire.
     */
    private Collection<GroupInfo> groupInfos = new ArrayList<>();

    public GroupSearchReply() {
    }

    public GroupSearchReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public GroupSearchReply(String replyCode, StatusCode replyStatusCode, Collection<GroupInfo> groupInfos) {
        this(replyCode, replyStatusCode);
        this.groupInfos = groupInfos;
    }

    public GroupSearchReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof GroupSearchReplyProto.GroupSearchReply) {
            GroupSearchReplyProto.GroupSearchReply m = (GroupSearchReplyProto.GroupSearchReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // A fresh list drops any groups from an earlier decode instead of adding to them.
            groupInfos = new ArrayList<>();
            for (GroupInfoProto.GroupInfo info : m.getGroupInfosList()) {
                groupInfos.add(new GroupInfo(info));
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        GroupSearchReplyProto.GroupSearchReply.Builder builder = GroupSearchReplyProto.GroupSearchReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // Unlike the reply code, the status is written without a null check, so it must be set
        // before toD2D is called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        for (GroupInfo info : groupInfos) {
            builder.addGroupInfos((GroupInfoProto.GroupInfo) info.toD2D());
        }
        return builder.build();
    }
}
