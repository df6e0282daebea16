package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;

public final class AnyMessageProto {

    /**
     * Message that carries exactly one of the protocol messages in its "any" oneof.
     */
    public  static final class AnyMessage extends
            GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        // Field number of the message held in any_, 0 when none is set
        private int anyCase_ = 0;
        /**
         * Holds the one message selected by anyCase_, and its runtime type must match that case,
         * because every getter casts it without an instanceof check. For example, with anyCase_ 65
         * it must be a PingProto.Ping, or getPing throws ClassCastException. With anyCase_ 0 no
         * getter reads it.
         */
        private Object any_;

        /**
         * The oneof members use field numbers 53 through 83, one number per message type, and that
         * number is the value stored in anyCase_. Protobuf identifies fields on the wire by these
         * numbers, so each number must stay with its type in the getter, has-method and cast
         * alike.
         */
        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            // The case number is checked before the cast. When it doesn't match, any_ may hold a
            // message of another type, or nothing at all, and casting it would fail.
            if (anyCase_ == 53) {
                return (LoginReplyProto.LoginReply) any_;
            }
            // When another member or no member is set, the getter returns the shared default
            // instance, never null. Callers must use the matching has-method, not a null check, to
            // tell "absent" from "present but empty".
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        /**
         * Same case check and default-instance fallback as getLoginreply, typed as the read-only
         * OrBuilder view.
         */
        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            // A built message also implements its own OrBuilder interface, so the stored immutable
            // message is returned as is and no builder is involved.
            if (anyCase_ == 53) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        /**
         * Field number 54 is shared by this has-method and both LoginRequest getters. Changing one
         * of them alone makes them disagree about which message is present.
         */
        @Override
        public boolean hasLoginrequest() {
            // anyCase_ holds a single number, so at most one has-method in this class returns true
            // at a time. All of them return false when anyCase_ is 0.
            return anyCase_ == 54;
        }

        @Override
        public LoginRequestProto.LoginRequest getLoginrequest() {
            if (anyCase_ == 54) {
                return (LoginRequestProto.LoginRequest) any_;
            }
            return LoginRequestProto.LoginRequest.getDefaultInstance();
        }

        @Override
        public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
            if (anyCase_ == 54) {
                return (LoginRequestProto.LoginRequest) any_;
            }
            return LoginRequestProto.LoginRequest.getDefaultInstance();
        }

        /**
         * Field number 55 selects NodeInfo. The has-method and both getters for it must use the
         * same number.
         */
        @Override
        public boolean hasNodeinfo() {
            return anyCase_ == 55;
        }

        @Override
        public NodeInfoProto.NodeInfo getNodeinfo() {
            if (anyCase_ == 55) {
                return (NodeInfoProto.NodeInfo) any_;
            }
            return NodeInfoProto.NodeInfo.getDefaultInstance();
        }

        @Override
        public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
            if (anyCase_ == 55) {
                return (NodeInfoProto.NodeInfo) any_;
            }
            return NodeInfoProto.NodeInfo.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionchangereply() {
            return anyCase_ == 56;
        }

        @Override
        public PermissionChangeReplyProto.PermissionChangeReply getPermissionchangereply() {
            if (anyCase_ == 56) {
                return (PermissionChangeReplyProto.PermissionChangeReply) any_;
            }
            return PermissionChangeReplyProto.PermissionChangeReply.getDefaultInstance();
        }

        @Override
        public PermissionChangeReplyProto.PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder() {
            if (anyCase_ == 56) {
                return (PermissionChangeReplyProto.PermissionChangeReply) any_;
            }
            return PermissionChangeReplyProto.PermissionChangeReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionchangerequest() {
            return anyCase_ == 57;
        }

        @Override
        public PermissionChangeRequestProto.PermissionChangeRequest getPermissionchangerequest() {
            if (anyCase_ == 57) {
                return (PermissionChangeRequestProto.PermissionChangeRequest) any_;
            }
            return PermissionChangeRequestProto.PermissionChangeRequest.getDefaultInstance();
        }

        @Override
        public PermissionChangeRequestProto.PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder() {
            if (anyCase_ == 57) {
                return (PermissionChangeRequestProto.PermissionChangeRequest) any_;
            }
            return PermissionChangeRequestProto.PermissionChangeRequest.getDefaultInstance();
        }

        /**
         * The Permission* members occupy field numbers 56 through 64, one for each reply or
         * request type.
         */
        @Override
        public boolean hasPermissioninfo() {
            return anyCase_ == 58;
        }

        @Override
        public PermissionInfoProto.PermissionInfo getPermissioninfo() {
            if (anyCase_ == 58) {
                return (PermissionInfoProto.PermissionInfo) any_;
            }
            return PermissionInfoProto.PermissionInfo.getDefaultInstance();
        }

        @Override
        public PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder() {
            if (anyCase_ == 58) {
                return (PermissionInfoProto.PermissionInfo) any_;
            }
            return PermissionInfoProto.PermissionInfo.getDefaultInstance();
        }

        @Override
        public boolean hasPermissioninforeply() {
            return anyCase_ == 59;
        }

        @Override
        public PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply() {
            if (anyCase_ == 59) {
                return (PermissionInfoReplyProto.PermissionInfoReply) any_;
            }
            return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
        }

        @Override
        public PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder() {
            if (anyCase_ == 59) {
                return (PermissionInfoReplyProto.PermissionInfoReply) any_;
            }
            return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissioninforequest() {
            return anyCase_ == 60;
        }

        @Override
        public PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest() {
            if (anyCase_ == 60) {
                return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
            }
            return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
        }

        @Override
        public PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder() {
            if (anyCase_ == 60) {
                return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
            }
            return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionlistreply() {
            return anyCase_ == 61;
        }

        @Override
        public PermissionListReplyProto.PermissionListReply getPermissionlistreply() {
            if (anyCase_ == 61) {
                return (PermissionListReplyProto.PermissionListReply) any_;
            }
            return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
        }

        @Override
        public PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder() {
            if (anyCase_ == 61) {
                return (PermissionListReplyProto.PermissionListReply) any_;
            }
            return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionlistrequest() {
            return anyCase_ == 62;
        }

        @Override
        public PermissionListRequestProto.PermissionListRequest getPermissionlistrequest() {
            if (anyCase_ == 62) {
                return (PermissionListRequestProto.PermissionListRequest) any_;
            }
            return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
        }

        @Override
        public PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder() {
            if (anyCase_ == 62) {
                return (PermissionListRequestProto.PermissionListRequest) any_;
            }
            return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionremovereply() {
            return anyCase_ == 63;
        }

        @Override
        public PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply() {
            if (anyCase_ == 63) {
                return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
            }
            return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }

        @Override
        public PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder() {
            if (anyCase_ == 63) {
                return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
            }
            return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionremoverequest() {
            return anyCase_ == 64;
        }

        @Override
        public PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest() {
            if (anyCase_ == 64) {
                return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
            }
            return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }

        @Override
        public PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder() {
            if (anyCase_ == 64) {
                return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
            }
            return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }

        /**
         * Worked example for the pattern: with anyCase_ 65, hasPing is true, getPing returns the
         * stored Ping, and hasPong is false. getPong then returns
         * PongProto.Pong.getDefaultInstance().
         */
        @Override
        public boolean hasPing() {
            return anyCase_ == 65;
        }

        @Override
        public PingProto.Ping getPing() {
            // Cast only when the case is 65, matching hasPing, so the stored object is a Ping.
            if (anyCase_ == 65) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public PingProto.PingOrBuilder getPingOrBuilder() {
            if (anyCase_ == 65) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public boolean hasPong() {
            return anyCase_ == 66;
        }

        @Override
        public PongProto.Pong getPong() {
            if (anyCase_ == 66) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        @Override
        public PongProto.PongOrBuilder getPongOrBuilder() {
            if (anyCase_ == 66) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        /**
         * Field number 67 selects ReplyStatusCode. Like every member, its getters fall back to the
         * default instance when another case is set.
         */
        @Override
        public boolean hasReplystatuscode() {
            return anyCase_ == 67;
        }

        @Override
        public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
            if (anyCase_ == 67) {
                return (ReplyStatusCodeProto.ReplyStatusCode) any_;
            }
            return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }

        @Override
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
            if (anyCase_ == 67) {
                return (ReplyStatusCodeProto.ReplyStatusCode) any_;
            }
            return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }

        @Override
        public boolean hasServerinfo() {
            return anyCase_ == 68;
        }

        @Override
        public ServerInfoProto.ServerInfo getServerinfo() {
            if (anyCase_ == 68) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        @Override
        public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if (anyCase_ == 68) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * The ShareLink* members occupy field numbers 69 through 79. Each has-method, getter and
         * cast in this run shares one number.
         */
        @Override
        public boolean hasSharelinkchangereply() {
            return anyCase_ == 69;
        }

        @Override
        public ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply() {
            if (anyCase_ == 69) {
                return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
            }
            return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
        }

        @Override
        public ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder() {
            if (anyCase_ == 69) {
                return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
            }
            return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkchangerequest() {
            return anyCase_ == 70;
        }

        @Override
        public ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest() {
            if (anyCase_ == 70) {
                return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
            }
            return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder() {
            if (anyCase_ == 70) {
                return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
            }
            return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkcreatereply() {
            return anyCase_ == 71;
        }

        @Override
        public ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply() {
            if (anyCase_ == 71) {
                return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
            }
            return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
        }

        @Override
        public ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder() {
            if (anyCase_ == 71) {
                return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
            }
            return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkcreaterequest() {
            return anyCase_ == 72;
        }

        @Override
        public ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest() {
            if (anyCase_ == 72) {
                return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
            }
            return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder() {
            if (anyCase_ == 72) {
                return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
            }
            return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinfo() {
            return anyCase_ == 73;
        }

        @Override
        public ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo() {
            if (anyCase_ == 73) {
                return (ShareLinkInfoProto.ShareLinkInfo) any_;
            }
            return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder() {
            if (anyCase_ == 73) {
                return (ShareLinkInfoProto.ShareLinkInfo) any_;
            }
            return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinforeply() {
            return anyCase_ == 74;
        }

        @Override
        public ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply() {
            if (anyCase_ == 74) {
                return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
            }
            return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder() {
            if (anyCase_ == 74) {
                return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
            }
            return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinforequest() {
            return anyCase_ == 75;
        }

        @Override
        public ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest() {
            if (anyCase_ == 75) {
                return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
            }
            return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder() {
            if (anyCase_ == 75) {
                return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
            }
            return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinklistreply() {
            return anyCase_ == 76;
        }

        @Override
        public ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply() {
            if (anyCase_ == 76) {
                return (ShareLinkListReplyProto.ShareLinkListReply) any_;
            }
            return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
        }

        @Override
        public ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder() {
            if (anyCase_ == 76) {
                return (ShareLinkListReplyProto.ShareLinkListReply) any_;
            }
            return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinklistrequest() {
            return anyCase_ == 77;
        }

        @Override
        public ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest() {
            if (anyCase_ == 77) {
                return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
            }
            return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder() {
            if (anyCase_ == 77) {
                return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
            }
            return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkremovereply() {
            return anyCase_ == 78;
        }

        @Override
        public ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply() {
            if (anyCase_ == 78) {
                return (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
            }
            return ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }

        @Override
        public ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder() {
            if (anyCase_ == 78) {
                return (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
            }
            return ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkremoverequest() {
            return anyCase_ == 79;
        }

        @Override
        public ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest() {
            if (anyCase_ == 79) {
                return (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
            }
            return ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder() {
            if (anyCase_ == 79) {
                return (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
            }
            return ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }

        /**
         * Field number 80 selects StringMessage. The has-method and both getters below use the
         * same number.
         */
        @Override
        public boolean hasStringmessage() {
            return anyCase_ == 80;
        }

        @Override
        public StringMessageProto.StringMessage getStringmessage() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        @Override
        public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * The Upload* members close the range at 81, 82 and 83, so 83 is the highest case this
         * class recognises.
         */
        @Override
        public boolean hasUploadabort() {
            return anyCase_ == 81;
        }

        @Override
        public UploadAbortProto.UploadAbort getUploadabort() {
            if (anyCase_ == 81) {
                return (UploadAbortProto.UploadAbort) any_;
            }
            return UploadAbortProto.UploadAbort.getDefaultInstance();
        }

        @Override
        public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
            if (anyCase_ == 81) {
                return (UploadAbortProto.UploadAbort) any_;
            }
            return UploadAbortProto.UploadAbort.getDefaultInstance();
        }

        @Override
        public boolean hasUploadstart() {
            return anyCase_ == 82;
        }

        @Override
        public UploadStartProto.UploadStart getUploadstart() {
            if (anyCase_ == 82) {
                return (UploadStartProto.UploadStart) any_;
            }
            return UploadStartProto.UploadStart.getDefaultInstance();
        }

        @Override
        public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
            if (anyCase_ == 82) {
                return (UploadStartProto.UploadStart) any_;
            }
            return UploadStartProto.UploadStart.getDefaultInstance();
        }

        @Override
        public boolean hasUploadstop() {
            return anyCase_ == 83;
        }

        @Override
        public UploadStopProto.UploadStop getUploadstop() {
            if (anyCase_ == 83) {
                return (UploadStopProto.UploadStop) any_;
            }
            return UploadStopProto.UploadStop.getDefaultInstance();
        }

        @Override
        public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
            if (anyCase_ == 83) {
                return (UploadStopProto.UploadStop) any_;
            }
            return UploadStopProto.UploadStop.getDefaultInstance();
        }

        /**
         * Three-state cache: -1 means not yet computed, 1 means initialized, 0 means not
         * initialized. A byte keeps the field small.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Every check in the shown body ends with the message treated as initialized, so this
         * method always returns true. The first call stores 1, and later calls return from the
         * cached value.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // A race between threads is harmless here, because each thread computes and stores the
            // same value.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No member of the oneof is checked before the result is cached, so a message with
            // anyCase_ 0, holding nothing, also counts as initialized.
            memoizedIsInitialized = 1;
            return true;
        }

    }

}
