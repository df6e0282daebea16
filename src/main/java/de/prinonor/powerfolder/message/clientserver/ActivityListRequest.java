/*
 * Converts an activity-list request between its object form and ActivityListRequestProto.
 * initFromD2D copies the request code and the start date out of a matching message, and toD2D
 * builds a message back from them. The start date travels as epoch milliseconds, and the value 0
 * stands for no date. An instance is built either empty or straight from a received message, and
 * getNodeEvent tags it with ACTIVITY_LIST_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.Date;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ActivityListRequestProto;

/**
 * Asks the server for the caller's activity items since a date.
 */
public class ActivityListRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Null when the message carried 0, or when no message has been read into this object.
     */
    private Date startDate;

    public ActivityListRequest() {
    }

    public ActivityListRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // The type check guards the cast, and any other message type leaves both fields as they
        // were.
        if (message instanceof ActivityListRequestProto.ActivityListRequest) {
            ActivityListRequestProto.ActivityListRequest m = (ActivityListRequestProto.ActivityListRequest) message;
            requestCode = m.getRequestCode();
            // The wire value 0 maps to null, so a Date whose getTime() is 0 also reads back as
            // null.
            startDate = m.getStartDate() != 0 ? new Date(m.getStartDate()) : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ActivityListRequestProto.ActivityListRequest.Builder builder = ActivityListRequestProto.ActivityListRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Protobuf builders throw NullPointerException on a null string, so a null request code is
        // left unset.
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (startDate != null) {
            builder.setStartDate(startDate.getTime());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.ACTIVITY_LIST_REQUEST;
    }
}
