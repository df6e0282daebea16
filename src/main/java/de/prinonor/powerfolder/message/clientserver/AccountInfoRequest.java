/*
 * Carries an account lookup by account id or by node id, and maps both ids and the request code to
 * and from the AccountInfoRequest protobuf message. Either id may be left out. getNodeEvent gives
 * the event this request stands for, and it is the same whichever id is set.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto;

/**
 * Asks the server for the details of an account, or of the account logged in on a node.
 */
public class AccountInfoRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String accountId;
    private String nodeId;

    public AccountInfoRequest() {
    }

    public AccountInfoRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNodeId() {
        return nodeId;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountInfoRequestProto.AccountInfoRequest) {
            AccountInfoRequestProto.AccountInfoRequest m = (AccountInfoRequestProto.AccountInfoRequest) message;
            requestCode = m.getRequestCode();
            // Protobuf getters return the default, not null, so an id the sender left out comes
            // back as the default value here.
            accountId = m.getAccountId();
            nodeId = m.getNodeId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountInfoRequestProto.AccountInfoRequest.Builder builder = AccountInfoRequestProto.AccountInfoRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // Null ids are skipped because builder setters throw on null.
        if (accountId != null) {
            builder.setAccountId(accountId);
        }
        if (nodeId != null) {
            builder.setNodeId(nodeId);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.ACCOUNT_INFO_REQUEST;
    }
}
