/*
 * Carries a notice about the account logged in on a node: the node and an integer type. It is sent
 * as a plain message rather than a request or reply, so it has no request or status code. Both
 * fields map to and from the AccountStateChanged protobuf message.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.protocol.AccountStateChangedProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;

/**
 * Tells a node that the state of the account logged in on the given node changed (permissions,
 * folders, quota), so that it fetches the account again.
 */
public class AccountStateChanged extends Message implements D2DObject {

    private static final long serialVersionUID = 100L;

    private MemberInfo node;
    /**
     * Copied unchanged in both directions; this class gives the number no meaning of its own.
     */
    private int type;

    public AccountStateChanged() {
    }

    public AccountStateChanged(MemberInfo node, int type) {
        this.node = node;
        this.type = type;
    }

    public AccountStateChanged(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountStateChangedProto.AccountStateChanged) {
            AccountStateChangedProto.AccountStateChanged m = (AccountStateChangedProto.AccountStateChanged) message;
            // hasNode keeps a missing node as null instead of an empty NodeInfo; otherwise the
            // node is rebuilt as a MemberInfo.
            node = m.hasNode() ? new MemberInfo(m.getNode()) : null;
            type = m.getType();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountStateChangedProto.AccountStateChanged.Builder builder = AccountStateChangedProto.AccountStateChanged.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (node != null) {
            // The node converts itself and is cast to NodeInfo; a null node is left out.
            builder.setNode((NodeInfoProto.NodeInfo) node.toD2D());
        }
        builder.setType(type);
        return builder.build();
    }

    @Override
    public String toString() {
        return "AccountStateChanged [node=" + node + ", type=" + type + "]";
    }
}
