/*
 * Maps a keyword search to and from the GroupSearchRequest protobuf message, which carries the
 * class name, an optional request code and the keyword. Both string fields are written only when
 * non-null. getNodeEvent tags the request as GROUP_SEARCH_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.GroupSearchRequestProto;

/**
 * Asks the server for the groups that match a keyword.
 */
public class GroupSearchRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Null until initFromD2D runs. After decoding it is never null, because protobuf getters
     * return a default for an unset string field.
     */
    private String keyword;

    public GroupSearchRequest() {
    }

    public GroupSearchRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof GroupSearchRequestProto.GroupSearchRequest) {
            GroupSearchRequestProto.GroupSearchRequest m = (GroupSearchRequestProto.GroupSearchRequest) message;
            requestCode = m.getRequestCode();
            keyword = m.getKeyword();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        GroupSearchRequestProto.GroupSearchRequest.Builder builder = GroupSearchRequestProto.GroupSearchRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // A null keyword is left out because protobuf setters reject null.
        if (keyword != null) {
            builder.setKeyword(keyword);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.GROUP_SEARCH_REQUEST;
    }
}
