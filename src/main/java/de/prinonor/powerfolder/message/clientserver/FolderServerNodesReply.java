/*
 * Converts the server's list of folder-hosting nodes between its Java form and the
 * FolderServerNodesReply protobuf message. toD2D writes the class name, the optional reply code,
 * the status code and one NodeInfo per member. initFromD2D reads those fields back into a
 * MemberInfo array of the same length and order. Reply code and status come from D2DReplyMessage,
 * and the array starts empty, so a reply without nodes encodes with no entries.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;

/**
 * Reply to a {@link FolderServerNodesRequest}: the status and the servers that host the folders.
 */
public class FolderServerNodesReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Only the three-argument constructor and initFromD2D replace it. The constructor stores the
     * caller's array itself, which must be non-null because toD2D iterates it.
     */
    private MemberInfo[] nodes = new MemberInfo[0];

    public FolderServerNodesReply() {
    }

    public FolderServerNodesReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public FolderServerNodesReply(String replyCode, StatusCode replyStatusCode, MemberInfo[] nodes) {
        this(replyCode, replyStatusCode);
        this.nodes = nodes;
    }

    public FolderServerNodesReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of any other type is ignored and every field keeps its previous value.
        if (message instanceof FolderServerNodesReplyProto.FolderServerNodesReply) {
            FolderServerNodesReplyProto.FolderServerNodesReply m = (FolderServerNodesReplyProto.FolderServerNodesReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // The array is sized from the repeated field's count, so index i of the array holds
            // entry i of the message and a round trip keeps the node order.
            nodes = new MemberInfo[m.getNodeInfosCount()];
            for (int i = 0; i < nodes.length; i++) {
                nodes[i] = new MemberInfo(m.getNodeInfos(i));
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderServerNodesReplyProto.FolderServerNodesReply.Builder builder = FolderServerNodesReplyProto.FolderServerNodesReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Protobuf setters reject null, so a missing reply code is left unset rather than passed
        // in.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        builder.setReplyStatusCode(replyStatusCode.getCode());
        for (MemberInfo node : nodes) {
            builder.addNodeInfos((NodeInfoProto.NodeInfo) node.toD2D());
        }
        return builder.build();
    }
}
