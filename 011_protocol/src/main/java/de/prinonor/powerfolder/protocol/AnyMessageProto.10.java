package de.prinonor.powerfolder.protocol;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * Envelope message: a class name plus at most one payload from the any oneof, told apart by
     * anyCase_.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {
        /**
         * Number of the oneof field held in any_, 0 when none is set.
         */
        private int anyCase_ = 0;
        /**
         * Holds the single active oneof value; its type depends on anyCase_.
         */
        private Object any_;
        /**
         * Either a String or a UTF-8 ByteString, converted lazily by the accessors; volatile so a
         * cached conversion written by one thread is seen by others.
         */
        private volatile Object clazzName_;

        /**
         * Mutable counterpart of AnyMessage; each payload field either lives in any_ or, once its
         * field builder is requested, in that builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements AnyMessageOrBuilder {
            // Number of the oneof field currently held in any_, 0 when none is set
            private int anyCase_ = 0;
            /**
             * Holds the active payload only while no nested builder exists for that case.
             */
            private Object any_;

            /**
             * Either a String or a UTF-8 ByteString, like the message's own field; starts empty so
             * an unset name reads as "".
             */
            private Object clazzName_ = "";
            /**
             * Each of these stays null until its getter asks for it; a non-null builder means that
             * field's value lives there instead of in any_.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder> invitationacceptrequestBuilder_;
            private SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder> invitationcreatereplyBuilder_;
            private SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder> invitationcreaterequestBuilder_;
            private SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;
            private SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> loginrequestBuilder_;
            private SingleFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeinfoBuilder_;
            private SingleFieldBuilderV3<PermissionChangeReplyProto.PermissionChangeReply, PermissionChangeReplyProto.PermissionChangeReply.Builder, PermissionChangeReplyProto.PermissionChangeReplyOrBuilder> permissionchangereplyBuilder_;
            private SingleFieldBuilderV3<PermissionChangeRequestProto.PermissionChangeRequest, PermissionChangeRequestProto.PermissionChangeRequest.Builder, PermissionChangeRequestProto.PermissionChangeRequestOrBuilder> permissionchangerequestBuilder_;
            private SingleFieldBuilderV3<PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissioninfoBuilder_;
            private SingleFieldBuilderV3<PermissionInfoReplyProto.PermissionInfoReply, PermissionInfoReplyProto.PermissionInfoReply.Builder, PermissionInfoReplyProto.PermissionInfoReplyOrBuilder> permissioninforeplyBuilder_;
            private SingleFieldBuilderV3<PermissionInfoRequestProto.PermissionInfoRequest, PermissionInfoRequestProto.PermissionInfoRequest.Builder, PermissionInfoRequestProto.PermissionInfoRequestOrBuilder> permissioninforequestBuilder_;
            private SingleFieldBuilderV3<PermissionListReplyProto.PermissionListReply, PermissionListReplyProto.PermissionListReply.Builder, PermissionListReplyProto.PermissionListReplyOrBuilder> permissionlistreplyBuilder_;
            private SingleFieldBuilderV3<PermissionListRequestProto.PermissionListRequest, PermissionListRequestProto.PermissionListRequest.Builder, PermissionListRequestProto.PermissionListRequestOrBuilder> permissionlistrequestBuilder_;
            private SingleFieldBuilderV3<PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder> permissionremovereplyBuilder_;
            private SingleFieldBuilderV3<PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder> permissionremoverequestBuilder_;
            private SingleFieldBuilderV3<PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
            private SingleFieldBuilderV3<PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
            private SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;
            private SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
            private SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder> sharelinkchangereplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder> sharelinkchangerequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder> sharelinkcreatereplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> sharelinkcreaterequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> sharelinkinfoBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder> sharelinkinforeplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder> sharelinkinforequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder> sharelinklistreplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkListRequestProto.ShareLinkListRequest, ShareLinkListRequestProto.ShareLinkListRequest.Builder, ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> sharelinklistrequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkRemoveReplyProto.ShareLinkRemoveReply, ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder> sharelinkremovereplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder> sharelinkremoverequestBuilder_;
            private SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
            private SingleFieldBuilderV3<UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

            @Override
            public String getClazzName() {
                // clazzName_ holds either a String or UTF-8 bytes; the decoded String replaces the
                // bytes so later calls skip decoding.
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getClazzNameBytes() {
                // The encoded bytes replace the String, so repeated serialization reuses one
                // ByteString instead of re-encoding.
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(
                    String value) {
                // Null is rejected here; an empty string is the way to mean no class name.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // Resets to the default instance's value rather than a literal, so both stay in
                // step.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so getClazzName can always decode what
                // was stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAccountinfo() {
                return anyCase_ == 10;
            }

            @Override
            public AccountInfoProto.AccountInfo getAccountinfo() {
                // Never returns null: an unset or different case yields the default instance.
                if (accountinfoBuilder_ == null) {
                    if (anyCase_ == 10) {
                        return (AccountInfoProto.AccountInfo) any_;
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 10) {
                        return accountinfoBuilder_.getMessage();
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                }
            }

            /**
             * Null is rejected only on this path; with a nested builder the value is handed to
             * setMessage.
             */
            public Builder setAccountinfo(AccountInfoProto.AccountInfo value) {
                if (accountinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinfoBuilder_.setMessage(value);
                }
                // The case is set after either branch, so setting this field replaces whichever
                // other case was active.
                anyCase_ = 10;
                return this;
            }

            public Builder setAccountinfo(
                    AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountinfoBuilder_ == null) {
                    // builderForValue is built at call time, so later edits to that builder do not
                    // reach this message; a null builder fails with a NullPointerException on
                    // build().
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 10;
                return this;
            }

            public Builder mergeAccountinfo(AccountInfoProto.AccountInfo value) {
                if (accountinfoBuilder_ == null) {
                    // Merges only when this case is already active and holds something other than
                    // the shared default instance (compared by identity); otherwise the incoming
                    // value replaces whatever any_ held.
                    if (anyCase_ == 10 &&
                            any_ != AccountInfoProto.AccountInfo.getDefaultInstance()) {
                        // buildPartial skips the initialization check, so merging never throws for
                        // unset required fields.
                        any_ = AccountInfoProto.AccountInfo.newBuilder((AccountInfoProto.AccountInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 10) {
                        accountinfoBuilder_.mergeFrom(value);
                    }
                    accountinfoBuilder_.setMessage(value);
                }
                anyCase_ = 10;
                return this;
            }
            /**
             * Clearing only resets the oneof when case 10 is active; if another case is active
             * that case and its value are kept.
             */
            public Builder clearAccountinfo() {
                if (accountinfoBuilder_ == null) {
                    if (anyCase_ == 10) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 10) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is cleared even when another case is active.
                    accountinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes case 10 the active case, even if only read through the returned
             * builder.
             */
            public AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
                return getAccountinfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the read-only view without creating a nested builder.
             */
            @Override
            public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
                // With a nested builder present this returns its live view, which reflects later
                // edits made through getAccountinfoBuilder().
                if ((anyCase_ == 10) && (accountinfoBuilder_ != null)) {
                    return accountinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 10) {
                        return (AccountInfoProto.AccountInfo) any_;
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                }
            }

            /**
             * Moves the stored value into a nested builder on first use; from then on the builder,
             * not any_, owns this field's value and reads go through it.
             */
            private SingleFieldBuilderV3<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>
            getAccountinfoFieldBuilder() {
                if (accountinfoBuilder_ == null) {
                    // When another case is active, the new builder starts from the default
                    // instance, so asking for this builder drops the other case's value.
                    if (!(anyCase_ == 10)) {
                        any_ = AccountInfoProto.AccountInfo.getDefaultInstance();
                    }
                    accountinfoBuilder_ = new SingleFieldBuilderV3<
                            AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                            (AccountInfoProto.AccountInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ is nulled once the builder owns the value, so any_ must not be read for
                    // case 10 while accountinfoBuilder_ is set.
                    any_ = null;
                }
                // Always switches the oneof to this case, even when the builder already existed,
                // and marks the message changed.
                anyCase_ = 10;
                onChanged();;
                return accountinfoBuilder_;
            }

            /**
             * Case 11 follows the same rules as case 10 above.
             */
            @Override
            public boolean hasAccountinforeply() {
                return anyCase_ == 11;
            }
            @Override
            public AccountInfoReplyProto.AccountInfoReply getAccountinforeply() {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11) {
                        return (AccountInfoReplyProto.AccountInfoReply) any_;
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 11) {
                        return accountinforeplyBuilder_.getMessage();
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                }
            }
            public Builder setAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
                if (accountinforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }

            /**
             * Built at call time; later edits to builderForValue are not seen.
             */
            public Builder setAccountinforeply(AccountInfoReplyProto.AccountInfoReply.Builder builderForValue) {
                if (accountinforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 11;
                return this;
            }
            /**
             * Merges only when case 11 is active and not the shared default instance; otherwise
             * replaces.
             */
            public Builder mergeAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11 &&
                            any_ != AccountInfoReplyProto.AccountInfoReply.getDefaultInstance()) {
                        any_ = AccountInfoReplyProto.AccountInfoReply.newBuilder((AccountInfoReplyProto.AccountInfoReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 11) {
                        accountinforeplyBuilder_.mergeFrom(value);
                    }
                    accountinforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }
            /**
             * Leaves any other active case untouched.
             */
            public Builder clearAccountinforeply() {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 11) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountinforeplyBuilder_.clear();
                }
                return this;
            }

            public AccountInfoReplyProto.AccountInfoReply.Builder getAccountinforeplyBuilder() {
                return getAccountinforeplyFieldBuilder().getBuilder();
            }
            /**
             * Live builder view when one exists, else the stored value or the default instance.
             */
            @Override
            public AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder() {
                if ((anyCase_ == 11) && (accountinforeplyBuilder_ != null)) {
                    return accountinforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 11) {
                        return (AccountInfoReplyProto.AccountInfoReply) any_;
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                }
            }

            /**
             * Same handoff as case 10: seeds from the default instance when another case is
             * active, then moves ownership to the builder and nulls any_.
             */
            private SingleFieldBuilderV3<
                    AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>
            getAccountinforeplyFieldBuilder() {
                if (accountinforeplyBuilder_ == null) {
                    if (!(anyCase_ == 11)) {
                        any_ = AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                    }
                    accountinforeplyBuilder_ = new SingleFieldBuilderV3<
                            AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>(
                            (AccountInfoReplyProto.AccountInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ must not be read for case 11 once the builder exists.
                    any_ = null;
                }
                anyCase_ = 11;
                onChanged();;
                return accountinforeplyBuilder_;
            }

            /**
             * Case 12 follows the same rules as case 10 above.
             */
            @Override
            public boolean hasAccountinforequest() {
                return anyCase_ == 12;
            }
            @Override
            public AccountInfoRequestProto.AccountInfoRequest getAccountinforequest() {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12) {
                        return (AccountInfoRequestProto.AccountInfoRequest) any_;
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 12) {
                        return accountinforequestBuilder_.getMessage();
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                }
            }
            public Builder setAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
                if (accountinforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinforequestBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }

            /**
             * Built at call time; later edits to builderForValue are not seen.
             */
            public Builder setAccountinforequest(AccountInfoRequestProto.AccountInfoRequest.Builder builderForValue) {
                if (accountinforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 12;
                return this;
            }
            /**
             * Merges only when case 12 is active and not the shared default instance; otherwise
             * replaces.
             */
            public Builder mergeAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12 &&
                            any_ != AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance()) {
                        any_ = AccountInfoRequestProto.AccountInfoRequest.newBuilder((AccountInfoRequestProto.AccountInfoRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 12) {
                        accountinforequestBuilder_.mergeFrom(value);
                    }
                    accountinforequestBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }
            /**
             * Leaves any other active case untouched.
             */
            public Builder clearAccountinforequest() {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 12) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountinforequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Requesting this builder makes case 12 active and drops any other case's value.
             */
            public AccountInfoRequestProto.AccountInfoRequest.Builder getAccountinforequestBuilder() {
                return getAccountinforequestFieldBuilder().getBuilder();
            }
            /**
             * Live builder view when one exists, else the stored value or the default instance.
             */
            @Override
            public AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder() {
                if ((anyCase_ == 12) && (accountinforequestBuilder_ != null)) {
                    return accountinforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 12) {
                        return (AccountInfoRequestProto.AccountInfoRequest) any_;
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                }
            }
        }
    }
}
