package de.prinonor.powerfolder.protocol;

/**
 * Outer holder class for the AnyMessage type.
 */
public final class AnyMessageProto {

    /**
     * A message that carries at most one of several messages in the oneof "any". Reading a field
     * whose case is not active returns that type's default instance.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * Zero means no message of the oneof is set. Otherwise it holds the case number of the
         * active field, such as 70 to 75 below, and any_ holds that field's message.
         */
        private int anyCase_ = 0;
        private java.lang.Object any_;

        /**
         * Builder holding one of the messages of the "any" oneof; anyCase_
         * tells which one is set.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                AnyMessageOrBuilder {
            /**
             * The same pairing as in the message. anyCase_ names the active case, and any_ holds
             * its message unless that case's field builder has taken over the value. In that case
             * any_ is left null and the value lives in the field builder.
             */
            private int anyCase_ = 0;
            private java.lang.Object any_;

            // replystatuscode
            private com.google.protobuf.SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;

            @Override
            public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
                // Returns the default instance when no case or another case is active. The value
                // is read from any_ or from the field builder, whichever currently owns it.
                if (replystatuscodeBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (ReplyStatusCodeProto.ReplyStatusCode) any_;
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return replystatuscodeBuilder_.getMessage();
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                }
            }

            public Builder setReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replystatuscodeBuilder_ == null) {
                    // Null is checked here only when no field builder exists.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    replystatuscodeBuilder_.setMessage(value);
                }
                // Setting the case is what makes the stored value visible through the getters, and
                // a previously active case stops being reported.
                anyCase_ = 70;
                return this;
            }

            public Builder setReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replystatuscodeBuilder_ == null) {
                    // The given builder is built at call time, so later changes to builderForValue
                    // are not reflected in this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    replystatuscodeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }

            public Builder mergeReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replystatuscodeBuilder_ == null) {
                    // Merges into the current message only when case 70 is active and holds
                    // something other than the shared default instance. Otherwise value replaces
                    // whatever the oneof held, including a message of another case.
                    if (anyCase_ == 70
                            && any_ != ReplyStatusCodeProto.ReplyStatusCode
                                    .getDefaultInstance()) {
                        any_ = ReplyStatusCodeProto.ReplyStatusCode
                                .newBuilder(
                                        (ReplyStatusCodeProto.ReplyStatusCode) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        replystatuscodeBuilder_.mergeFrom(value);
                    }
                    replystatuscodeBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }

            public Builder clearReplystatuscode() {
                // Without a field builder this does nothing unless case 70 is active, so clearing
                // one field never wipes another field of the oneof.
                if (replystatuscodeBuilder_ == null) {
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
                    // The nested builder is reset whatever the active case is, so a later
                    // getReplystatuscodeBuilder starts from an empty message.
                    replystatuscodeBuilder_.clear();
                }
                return this;
            }

            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplystatuscodeBuilder() {
                // Obtaining this builder makes case 70 active and discards the message of any
                // other case.
                return getReplystatuscodeFieldBuilder().getBuilder();
            }

            @Override
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
                // Prefers the live view of the field builder, so edits not yet built are visible
                // without building.
                if ((anyCase_ == 70) && (replystatuscodeBuilder_ != null)) {
                    return replystatuscodeBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (ReplyStatusCodeProto.ReplyStatusCode) any_;
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> getReplystatuscodeFieldBuilder() {
                // Switches this field, on first use, from a plain message in any_ to a nested
                // field builder that owns the value. After this, reads and writes for case 70 go
                // through replystatuscodeBuilder_.
                if (replystatuscodeBuilder_ == null) {
                    // If another case was active, its message is dropped here and the new builder
                    // starts from the default instance. So asking for this builder also switches
                    // the oneof to case 70.
                    if (!(anyCase_ == 70)) {
                        any_ = ReplyStatusCodeProto.ReplyStatusCode
                                .getDefaultInstance();
                    }
                    replystatuscodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>((ReplyStatusCodeProto.ReplyStatusCode) any_,
                            getParentForChildren(), isClean());
                    // The field builder now owns the value. Keeping it in any_ as well would leave
                    // two copies that could drift apart.
                    any_ = null;
                }
                // This is set on every call, even when the builder already existed, so handing out
                // the builder always makes case 70 the active one.
                anyCase_ = 70;
                onChanged();
                return replystatuscodeBuilder_;
            }

            // restore
            private com.google.protobuf.SingleFieldBuilderV3<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;

            @Override
            public RestoreProto.Restore getRestore() {
                if (restoreBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (RestoreProto.Restore) any_;
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return restoreBuilder_.getMessage();
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 71; switching to it drops the message of any
             * other case.
             */
            public Builder setRestore(RestoreProto.Restore value) {
                if (restoreBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    restoreBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setRestore(
                    RestoreProto.Restore.Builder builderForValue) {
                if (restoreBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    restoreBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }

            public Builder mergeRestore(RestoreProto.Restore value) {
                // Merges only when case 71 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (restoreBuilder_ == null) {
                    if (anyCase_ == 71
                            && any_ != RestoreProto.Restore.getDefaultInstance()) {
                        any_ = RestoreProto.Restore
                                .newBuilder((RestoreProto.Restore) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        restoreBuilder_.mergeFrom(value);
                    }
                    restoreBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }

            public Builder clearRestore() {
                // Clears only when case 71 is active; the nested builder, if any, is always reset.
                if (restoreBuilder_ == null) {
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
                    restoreBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 71 active and discards any other case's message.
             */
            public RestoreProto.Restore.Builder getRestoreBuilder() {
                return getRestoreFieldBuilder().getBuilder();
            }

            @Override
            public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
                if ((anyCase_ == 71) && (restoreBuilder_ != null)) {
                    return restoreBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (RestoreProto.Restore) any_;
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> getRestoreFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder: once the field builder
                // exists, any_ stays null for case 71.
                if (restoreBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = RestoreProto.Restore.getDefaultInstance();
                    }
                    restoreBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder>((RestoreProto.Restore) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                return restoreBuilder_;
            }

            // restorereply
            private com.google.protobuf.SingleFieldBuilderV3<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;

            @Override
            public RestoreReplyProto.RestoreReply getRestorereply() {
                if (restorereplyBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (RestoreReplyProto.RestoreReply) any_;
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return restorereplyBuilder_.getMessage();
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 72.
             */
            public Builder setRestorereply(RestoreReplyProto.RestoreReply value) {
                if (restorereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    restorereplyBuilder_.setMessage(value);
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setRestorereply(
                    RestoreReplyProto.RestoreReply.Builder builderForValue) {
                if (restorereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    restorereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 72;
                return this;
            }

            public Builder mergeRestorereply(
                    RestoreReplyProto.RestoreReply value) {
                // Merges only when case 72 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (restorereplyBuilder_ == null) {
                    if (anyCase_ == 72
                            && any_ != RestoreReplyProto.RestoreReply
                                    .getDefaultInstance()) {
                        any_ = RestoreReplyProto.RestoreReply
                                .newBuilder(
                                        (RestoreReplyProto.RestoreReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 72) {
                        restorereplyBuilder_.mergeFrom(value);
                    }
                    restorereplyBuilder_.setMessage(value);
                }
                anyCase_ = 72;
                return this;
            }

            public Builder clearRestorereply() {
                // Clears only when case 72 is active; the nested builder, if any, is always reset.
                if (restorereplyBuilder_ == null) {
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
                    restorereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 72 active and discards any other case's message.
             */
            public RestoreReplyProto.RestoreReply.Builder getRestorereplyBuilder() {
                return getRestorereplyFieldBuilder().getBuilder();
            }

            @Override
            public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
                if ((anyCase_ == 72) && (restorereplyBuilder_ != null)) {
                    return restorereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 72) {
                        return (RestoreReplyProto.RestoreReply) any_;
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> getRestorereplyFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 72.
                if (restorereplyBuilder_ == null) {
                    if (!(anyCase_ == 72)) {
                        any_ = RestoreReplyProto.RestoreReply
                                .getDefaultInstance();
                    }
                    restorereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder>((RestoreReplyProto.RestoreReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 72;
                onChanged();
                return restorereplyBuilder_;
            }

            // serverinfo
            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;

            @Override
            public ServerInfoProto.ServerInfo getServerinfo() {
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 73) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 73) {
                        return serverinfoBuilder_.getMessage();
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 73.
             */
            public Builder setServerinfo(ServerInfoProto.ServerInfo value) {
                if (serverinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    serverinfoBuilder_.setMessage(value);
                }
                anyCase_ = 73;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setServerinfo(
                    ServerInfoProto.ServerInfo.Builder builderForValue) {
                if (serverinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    serverinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 73;
                return this;
            }

            public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
                // Merges only when case 73 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 73
                            && any_ != ServerInfoProto.ServerInfo
                                    .getDefaultInstance()) {
                        any_ = ServerInfoProto.ServerInfo
                                .newBuilder(
                                        (ServerInfoProto.ServerInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 73) {
                        serverinfoBuilder_.mergeFrom(value);
                    }
                    serverinfoBuilder_.setMessage(value);
                }
                anyCase_ = 73;
                return this;
            }

            public Builder clearServerinfo() {
                // Clears only when case 73 is active; the nested builder, if any, is always reset.
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 73) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 73) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    serverinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 73 active and discards any other case's message.
             */
            public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
                return getServerinfoFieldBuilder().getBuilder();
            }

            @Override
            public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
                if ((anyCase_ == 73) && (serverinfoBuilder_ != null)) {
                    return serverinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 73) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> getServerinfoFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 73.
                if (serverinfoBuilder_ == null) {
                    if (!(anyCase_ == 73)) {
                        any_ = ServerInfoProto.ServerInfo
                                .getDefaultInstance();
                    }
                    serverinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>((ServerInfoProto.ServerInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 73;
                onChanged();
                return serverinfoBuilder_;
            }

            // stringmessage
            private com.google.protobuf.SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;

            @Override
            public StringMessageProto.StringMessage getStringmessage() {
                if (stringmessageBuilder_ == null) {
                    if (anyCase_ == 74) {
                        return (StringMessageProto.StringMessage) any_;
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                } else {
                    if (anyCase_ == 74) {
                        return stringmessageBuilder_.getMessage();
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 74.
             */
            public Builder setStringmessage(
                    StringMessageProto.StringMessage value) {
                if (stringmessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    stringmessageBuilder_.setMessage(value);
                }
                anyCase_ = 74;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setStringmessage(
                    StringMessageProto.StringMessage.Builder builderForValue) {
                if (stringmessageBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    stringmessageBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 74;
                return this;
            }

            public Builder mergeStringmessage(
                    StringMessageProto.StringMessage value) {
                // Merges only when case 74 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (stringmessageBuilder_ == null) {
                    if (anyCase_ == 74
                            && any_ != StringMessageProto.StringMessage
                                    .getDefaultInstance()) {
                        any_ = StringMessageProto.StringMessage
                                .newBuilder(
                                        (StringMessageProto.StringMessage) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 74) {
                        stringmessageBuilder_.mergeFrom(value);
                    }
                    stringmessageBuilder_.setMessage(value);
                }
                anyCase_ = 74;
                return this;
            }

            public Builder clearStringmessage() {
                // Clears only when case 74 is active; the nested builder, if any, is always reset.
                if (stringmessageBuilder_ == null) {
                    if (anyCase_ == 74) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 74) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    stringmessageBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 74 active and discards any other case's message.
             */
            public StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
                return getStringmessageFieldBuilder().getBuilder();
            }

            @Override
            public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
                if ((anyCase_ == 74) && (stringmessageBuilder_ != null)) {
                    return stringmessageBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 74) {
                        return (StringMessageProto.StringMessage) any_;
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> getStringmessageFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 74.
                if (stringmessageBuilder_ == null) {
                    if (!(anyCase_ == 74)) {
                        any_ = StringMessageProto.StringMessage
                                .getDefaultInstance();
                    }
                    stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder>((StringMessageProto.StringMessage) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 74;
                onChanged();
                return stringmessageBuilder_;
            }

            // syncprofileconfiguration
            private com.google.protobuf.SingleFieldBuilderV3<SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;

            @Override
            public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (anyCase_ == 75) {
                        return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
                    }
                    return SyncProfileConfigurationProto.SyncProfileConfiguration
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 75) {
                        return syncprofileconfigurationBuilder_.getMessage();
                    }
                    return SyncProfileConfigurationProto.SyncProfileConfiguration
                            .getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 75.
             */
            public Builder setSyncprofileconfiguration(
                    SyncProfileConfigurationProto.SyncProfileConfiguration value) {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    syncprofileconfigurationBuilder_.setMessage(value);
                }
                anyCase_ = 75;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setSyncprofileconfiguration(
                    SyncProfileConfigurationProto.SyncProfileConfiguration.Builder builderForValue) {
                if (syncprofileconfigurationBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    syncprofileconfigurationBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 75;
                return this;
            }
        }
    }
}
