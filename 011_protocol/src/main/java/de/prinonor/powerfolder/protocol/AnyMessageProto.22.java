package de.prinonor.powerfolder.protocol;

/**
 * Holder class for the AnyMessage type. It only nests the message and its builder.
 */
public final class AnyMessageProto {


    /**
     * Protobuf type {@code AnyMessage}
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:AnyMessage)
            AnyMessageOrBuilder {

        /**
         * 0 means no member of the any oneof is set. Otherwise the value is the field number of
         * the set member (68 to 72 below), and any_ holds a message of that member's type.
         */
        private int anyCase_ = 0;
        /**
         * Typed only by anyCase_. Every cast of any_ is guarded by a check of the matching case
         * number.
         */
        private java.lang.Object any_;

        /**
         * Protobuf type {@code AnyMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                AnyMessageOrBuilder {
            /**
             * In the builder, any_ holds the member's message only while that member's field
             * builder is null. Once getXxxFieldBuilder() has created the field builder, the value
             * lives there and any_ stays null for that case, so every accessor must check both
             * anyCase_ and the field builder.
             */
            private int anyCase_ = 0;
            private java.lang.Object any_;

            /**
             * One lazily created field builder per oneof member. Each stays null until its
             * getXxxBuilder() method is first called.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder> sharelinkchangereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder> sharelinkchangerequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder> sharelinkcreatereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> sharelinkcreaterequestBuilder_;

            public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
                if (serverinfoBuilder_ == null) {
                    // The reference comparison with the default instance avoids building a merge
                    // when nothing is stored yet. Merging into an empty message yields value
                    // itself, so value is stored directly. buildPartial() does not check required
                    // fields, so a partial merge result is kept as is.
                    if (anyCase_ == 68 &&
                            any_ != ServerInfoProto.ServerInfo.getDefaultInstance()) {
                        any_ = ServerInfoProto.ServerInfo.newBuilder(
                                (ServerInfoProto.ServerInfo) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Merge only when case 68 is already active. Otherwise the field builder may
                    // still hold old content from an earlier time this member was set, and
                    // setMessage() replaces it instead of merging into it.
                    if (anyCase_ == 68) {
                        serverinfoBuilder_.mergeFrom(value);
                    } else {
                        serverinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 68;
                return this;
            }

            public Builder clearServerinfo() {
                // onChanged() fires only when case 68 was actually set. Clearing an unset member
                // is a no-op and does not notify the parent.
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // With a field builder present, the parent is not notified directly here. The
                    // notification is left to the field builder's own clear().
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is cleared even when another member is active, so that
                    // content left over from a previous selection is never reused. anyCase_ is
                    // reset only if 68 was the active case, so clearing an inactive member leaves
                    // the selected member untouched.
                    serverinfoBuilder_.clear();
                }
                return this;
            }

            public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
                return getServerinfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.ServerInfo serverInfo = 68;</code>
             */
            @java.lang.Override
            public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
                // Returns the live builder view when a field builder exists, else the stored
                // message, else the default instance. The result is never null, but it may change
                // as the builder is edited.
                if ((anyCase_ == 68) && (serverinfoBuilder_ != null)) {
                    return serverinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            /**
             * <code>.ServerInfo serverInfo = 68;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>
            getServerinfoFieldBuilder() {
                // The field builder is created lazily, on the first call to
                // getServerinfoBuilder(). If another member was active, the builder is seeded with
                // the default instance, which drops the other member's value, because a oneof
                // holds only one member at a time.
                if (serverinfoBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = ServerInfoProto.ServerInfo.getDefaultInstance();
                    }
                    serverinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                            (ServerInfoProto.ServerInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ is nulled because the new field builder now owns the value. Leaving it
                    // set would give two copies that could drift apart.
                    any_ = null;
                }
                // Asking for the nested builder alone selects case 68, so hasServerinfo becomes
                // true even if nothing is ever written to it. onChanged() then notifies the
                // parent.
                anyCase_ = 68;
                onChanged();
                ;
                return serverinfoBuilder_;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             *
             * @return Whether the shareLinkChangeReply field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkchangereply() {
                // True only while this member is the selected case. A populated but unselected
                // field builder does not count.
                return anyCase_ == 69;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             *
             * @return The shareLinkChangeReply.
             */
            @java.lang.Override
            public ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply() {
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                } else {
                    // The field builder can outlive its selection when another member is set
                    // later, so its message is returned only while case 69 is active.
                    if (anyCase_ == 69) {
                        return sharelinkchangereplyBuilder_.getMessage();
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder setSharelinkchangereply(ShareLinkChangeReplyProto.ShareLinkChangeReply value) {
                if (sharelinkchangereplyBuilder_ == null) {
                    // Null is rejected before anything is changed, so a failed call leaves both
                    // the selected case and the stored value as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkchangereplyBuilder_.setMessage(value);
                }
                // The case is set after the value is stored, in both paths, and it replaces
                // whatever member was selected before. Other members' field builders are not
                // cleared here and may keep stale content, which is why every getter tests
                // anyCase_ before reading a field builder.
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder setSharelinkchangereply(
                    ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder builderForValue) {
                if (sharelinkchangereplyBuilder_ == null) {
                    // build() rather than buildPartial() is used on the caller's builder. A value
                    // still missing required fields therefore fails here, before the case is
                    // switched.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkchangereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder mergeSharelinkchangereply(ShareLinkChangeReplyProto.ShareLinkChangeReply value) {
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance()) {
                        any_ = ShareLinkChangeReplyProto.ShareLinkChangeReply.newBuilder(
                                (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        // Reached when another member (or none) was active, or when the current
                        // value is the default instance. The incoming value simply replaces it,
                        // and the previous member's value is dropped.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Same rule as for serverInfo: merge only into content that belongs to the
                    // active case 69, otherwise overwrite.
                    if (anyCase_ == 69) {
                        sharelinkchangereplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkchangereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder clearSharelinkchangereply() {
                // Clearing is keyed to case 69, so a call made while a different member is
                // selected does not disturb that member.
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkchangereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder getSharelinkchangereplyBuilder() {
                return getSharelinkchangereplyFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            @java.lang.Override
            public ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder() {
                // Prefers the field builder's live view. It falls back to any_ only when no field
                // builder exists, because any_ is null once one does.
                if ((anyCase_ == 69) && (sharelinkchangereplyBuilder_ != null)) {
                    return sharelinkchangereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder>
            getSharelinkchangereplyFieldBuilder() {
                // If case 69 is not active, the builder is seeded with the default instance. Any
                // other selected member is discarded once anyCase_ is switched below.
                if (sharelinkchangereplyBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                    }
                    sharelinkchangereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder>(
                            (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // A caller that only fetches getSharelinkchangereplyBuilder() still makes this
                // member the selected one.
                anyCase_ = 69;
                onChanged();
                ;
                return sharelinkchangereplyBuilder_;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             *
             * @return Whether the shareLinkChangeRequest field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkchangerequest() {
                return anyCase_ == 70;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             *
             * @return The shareLinkChangeRequest.
             */
            @java.lang.Override
            public ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest() {
                // Same two-path read as the other members. Stale field builder content from an
                // earlier selection is ignored unless case 70 is active.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return sharelinkchangerequestBuilder_.getMessage();
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder setSharelinkchangerequest(ShareLinkChangeRequestProto.ShareLinkChangeRequest value) {
                if (sharelinkchangerequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkchangerequestBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder setSharelinkchangerequest(
                    ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder builderForValue) {
                if (sharelinkchangerequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkchangerequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder mergeSharelinkchangerequest(ShareLinkChangeRequestProto.ShareLinkChangeRequest value) {
                // The merge uses buildPartial(), so the stored message may lack required fields
                // until the enclosing message is built.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70 &&
                            any_ != ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance()) {
                        any_ = ShareLinkChangeRequestProto.ShareLinkChangeRequest.newBuilder(
                                (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        sharelinkchangerequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkchangerequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder clearSharelinkchangerequest() {
                // Without a field builder, the stored message is released by nulling any_ together
                // with the case.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 70) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkchangerequestBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder getSharelinkchangerequestBuilder() {
                return getSharelinkchangerequestFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            @java.lang.Override
            public ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder() {
                if ((anyCase_ == 70) && (sharelinkchangerequestBuilder_ != null)) {
                    return sharelinkchangerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder>
            getSharelinkchangerequestFieldBuilder() {
                // Lazy creation that takes over storage from any_. From here on, any_ stays null
                // while case 70 is active.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (!(anyCase_ == 70)) {
                        any_ = ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                    }
                    sharelinkchangerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder>(
                            (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 70;
                onChanged();
                ;
                return sharelinkchangerequestBuilder_;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             *
             * @return Whether the shareLinkCreateReply field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkcreatereply() {
                return anyCase_ == 71;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             *
             * @return The shareLinkCreateReply.
             */
            @java.lang.Override
            public ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply() {
                // Returns the default instance, never null, when a different member or no member
                // is selected.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return sharelinkcreatereplyBuilder_.getMessage();
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder setSharelinkcreatereply(ShareLinkCreateReplyProto.ShareLinkCreateReply value) {
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkcreatereplyBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder setSharelinkcreatereply(
                    ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder builderForValue) {
                // The caller's builder is built once and copied in. Later edits to builderForValue
                // do not reach this message.
                if (sharelinkcreatereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkcreatereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder mergeSharelinkcreatereply(ShareLinkCreateReplyProto.ShareLinkCreateReply value) {
                // The identity check against the default instance skips a needless merge when
                // nothing real has been stored for case 71.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71 &&
                            any_ != ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance()) {
                        any_ = ShareLinkCreateReplyProto.ShareLinkCreateReply.newBuilder(
                                (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        sharelinkcreatereplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkcreatereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder clearSharelinkcreatereply() {
                // The parent is notified only if the selection actually changed.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 71) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkcreatereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder getSharelinkcreatereplyBuilder() {
                return getSharelinkcreatereplyFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            @java.lang.Override
            public ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder() {
                if ((anyCase_ == 71) && (sharelinkcreatereplyBuilder_ != null)) {
                    return sharelinkcreatereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder>
            getSharelinkcreatereplyFieldBuilder() {
                // Seeding with the default instance makes getSharelinkcreatereplyBuilder() start
                // from an empty message whenever another case was active.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                    }
                    sharelinkcreatereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder>(
                            (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                ;
                return sharelinkcreatereplyBuilder_;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             *
             * @return Whether the shareLinkCreateRequest field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkcreaterequest() {
                return anyCase_ == 72;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             *
             * @return The shareLinkCreateRequest.
             */
            @java.lang.Override
            public ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest() {
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return sharelinkcreaterequestBuilder_.getMessage();
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder setSharelinkcreaterequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest value) {
                // Setting case 72 silently replaces whichever member was set before.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkcreaterequestBuilder_.setMessage(value);
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder setSharelinkcreaterequest(
                    ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder builderForValue) {
                if (sharelinkcreaterequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkcreaterequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder mergeSharelinkcreaterequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest value) {
                // Merge semantics follow protobuf mergeFrom: set fields of value overwrite, and
                // repeated fields append.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72 &&
                            any_ != ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance()) {
                        any_ = ShareLinkCreateRequestProto.ShareLinkCreateRequest.newBuilder(
                                (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 72) {
                        sharelinkcreaterequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkcreaterequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder clearSharelinkcreaterequest() {
                // After this call, hasSharelinkcreaterequest is false and the getters return the
                // default instance.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 72) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkcreaterequestBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder getSharelinkcreaterequestBuilder() {
                return getSharelinkcreaterequestFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            @java.lang.Override
            public ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder() {
                // Never returns null. Callers reading an unselected member get the shared default
                // instance, which cannot be modified.
                if ((anyCase_ == 72) && (sharelinkcreaterequestBuilder_ != null)) {
                    return sharelinkcreaterequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 72) {
                        return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                }
            }
        }
    }
}
