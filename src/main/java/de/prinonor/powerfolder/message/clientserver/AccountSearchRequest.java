/*
 * Carries a search keyword and a request code to the server, and maps them to and from the
 * AccountSearchRequest protobuf message. getNodeEvent gives the event this request raises.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.AccountSearchRequestProto;

/**
 * Asks the server for the accounts that match a keyword.
 */
public class AccountSearchRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Null until read from a message, since there is no setter.
     */
    private String keyword;

    public AccountSearchRequest() {
    }

    public AccountSearchRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountSearchRequestProto.AccountSearchRequest) {
            AccountSearchRequestProto.AccountSearchRequest m = (AccountSearchRequestProto.AccountSearchRequest) message;
            requestCode = m.getRequestCode();
            // Comes back as the protobuf default rather than null when the sender left it out.
            keyword = m.getKeyword();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountSearchRequestProto.AccountSearchRequest.Builder builder = AccountSearchRequestProto.AccountSearchRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // Left out when null because builder setters reject null.
        if (keyword != null) {
            builder.setKeyword(keyword);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.ACCOUNT_SEARCH_REQUEST;
    }
}
