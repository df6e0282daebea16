package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;

/**
 * Outer holder class for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

    /**
     * Envelope message that carries exactly one of several message types at a time, chosen by the
     * case number of the any oneof.
     */
    public static final class AnyMessage extends
            GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * Number of the oneof field currently set. 0 means none is set.
         */
        private int anyCase_ = 0;
        /**
         * Value of the field named by anyCase_. Its runtime type depends on that case, hence the
         * casts in the accessors.
         */
        private java.lang.Object any_;


        /**
         * Mutable builder for AnyMessage. Each oneof case can hold its value directly in any_ or
         * through a lazily created nested builder.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements AnyMessageOrBuilder {

            /**
             * Same meaning as in the message. The difference is that once a case has a nested
             * builder, that builder holds the case's value instead of any_.
             */
            private int anyCase_ = 0;
            /**
             * Shared by all cases, so setting one case replaces the value of any other.
             */
            private java.lang.Object any_;

            // renamefolderreply, oneof case 67
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder> renamefolderreplyBuilder_;

            /**
             * Merges into the current case-67 value, or simply takes value when another case or
             * none is active. Case 67 is selected afterwards either way.
             */
            public Builder mergeRenamefolderreply(RenameFolderReplyProto.RenameFolderReply value) {
                if (renamefolderreplyBuilder_ == null) {
                    // Merge only into a real existing value. The identity check against the shared
                    // default instance skips the copy, because merging into the defaults just
                    // gives the fields of value.
                    if (anyCase_ == 67 &&
                            any_ != RenameFolderReplyProto.RenameFolderReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even if required fields are still
                        // missing; they are checked only when the whole message is built.
                        any_ =
                                RenameFolderReplyProto.RenameFolderReply.newBuilder((RenameFolderReplyProto.RenameFolderReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 67) {
                        renamefolderreplyBuilder_.mergeFrom(value);
                    }
                    renamefolderreplyBuilder_.setMessage(value);
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Resets the oneof only when case 67 is active, and leaves a value of another case
             * alone. A nested builder that exists is cleared in either case.
             */
            public Builder clearRenamefolderreply() {
                if (renamefolderreplyBuilder_ == null) {
                    if (anyCase_ == 67) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 67) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    renamefolderreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 67 as a side effect: whatever case was active before reads as unset
             * from then on.
             */
            public RenameFolderReplyProto.RenameFolderReply.Builder getRenamefolderreplyBuilder() {
                return getRenamefolderreplyFieldBuilder().getBuilder();
            }
            /**
             * Never returns null. It gives the live nested builder when one exists, else the
             * stored message, else the default instance when another case is active.
             */
            @Override
            public RenameFolderReplyProto.RenameFolderReplyOrBuilder getRenamefolderreplyOrBuilder() {
                if ((anyCase_ == 67) && (renamefolderreplyBuilder_ != null)) {
                    return renamefolderreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 67) {
                        return (RenameFolderReplyProto.RenameFolderReply) any_;
                    }
                    return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
                }
            }
            /**
             * Returns the nested builder for case 67 and creates it on the first call.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder>
            getRenamefolderreplyFieldBuilder() {
                // Created lazily on first use. If another case is active, the default instance
                // seeds the new builder instead of that case's value, so only asking for this
                // builder already selects case 67.
                if (renamefolderreplyBuilder_ == null) {
                    if (!(anyCase_ == 67)) {
                        any_ = RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
                    }
                    // getParentForChildren() links the nested builder to this one, so edits made
                    // through it mark this builder changed.
                    renamefolderreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder>(
                            (RenameFolderReplyProto.RenameFolderReply) any_,
                            getParentForChildren(),
                            isClean());
                    // From here the nested builder holds the case-67 value. Every accessor checks
                    // for the builder first, so any_ is no longer read for this case.
                    any_ = null;
                }
                // Set on every call, even when the builder already existed, so a later call
                // switches the oneof back to case 67 and marks this builder changed.
                anyCase_ = 67;
                onChanged();
                return renamefolderreplyBuilder_;
            }

            // replyfilepartsrecord, oneof case 68
            private com.google.protobuf.SingleFieldBuilder<
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder> replyfilepartsrecordBuilder_;
            /**
             * Never returns null. Another active case reads as the default instance, and with a
             * nested builder the message is built from that builder's current state.
             */
            @Override
            public ReplyFilePartsRecordProto.ReplyFilePartsRecord getReplyfilepartsrecord() {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 68) {
                        return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                } else {
                    if (anyCase_ == 68) {
                        return replyfilepartsrecordBuilder_.getMessage();
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                }
            }
            /**
             * Replaces whatever case was active. The explicit null check covers only the path
             * without a nested builder.
             */
            public Builder setReplyfilepartsrecord(ReplyFilePartsRecordProto.ReplyFilePartsRecord value) {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    replyfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Stores builderForValue.build() as of this call, so later edits to builderForValue
             * are not seen here. build() rejects missing required fields.
             */
            public Builder setReplyfilepartsrecord(
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder builderForValue) {
                if (replyfilepartsrecordBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    replyfilepartsrecordBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Same merge rule as for case 67. A stored value identical to the default instance is
             * replaced by value rather than copied.
             */
            public Builder mergeReplyfilepartsrecord(ReplyFilePartsRecordProto.ReplyFilePartsRecord value) {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 68 &&
                            any_ != ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance()) {
                        any_ =
                                ReplyFilePartsRecordProto.ReplyFilePartsRecord.newBuilder((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 68) {
                        replyfilepartsrecordBuilder_.mergeFrom(value);
                    }
                    replyfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Leaves another active case untouched. Only case 68 resets the oneof to 0.
             */
            public Builder clearReplyfilepartsrecord() {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    replyfilepartsrecordBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 68 as a side effect, like the other builder accessors.
             */
            public ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder getReplyfilepartsrecordBuilder() {
                return getReplyfilepartsrecordFieldBuilder().getBuilder();
            }
            /**
             * Falls back to the default instance, so callers never see null.
             */
            @Override
            public ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder getReplyfilepartsrecordOrBuilder() {
                if ((anyCase_ == 68) && (replyfilepartsrecordBuilder_ != null)) {
                    return replyfilepartsrecordBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder>
            getReplyfilepartsrecordFieldBuilder() {
                // Lazy takeover as for case 67. The default instance seeds the builder unless case
                // 68 is already active.
                if (replyfilepartsrecordBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                    }
                    replyfilepartsrecordBuilder_ = new com.google.protobuf.SingleFieldBuilder<ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder>(
                            (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 68;
                onChanged();
                return replyfilepartsrecordBuilder_;
            }

            // requestdownload, oneof case 69
            private com.google.protobuf.SingleFieldBuilder<
                    RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder> requestdownloadBuilder_;
            /**
             * Returns the default instance unless case 69 is active.
             */
            @Override
            public RequestDownloadProto.RequestDownload getRequestdownload() {
                if (requestdownloadBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (RequestDownloadProto.RequestDownload) any_;
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                } else {
                    if (anyCase_ == 69) {
                        return requestdownloadBuilder_.getMessage();
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                }
            }
            /**
             * Selecting case 69 replaces any other case's value, since all cases share any_.
             */
            public Builder setRequestdownload(RequestDownloadProto.RequestDownload value) {
                if (requestdownloadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestdownloadBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * The value is built once, at this call.
             */
            public Builder setRequestdownload(
                    RequestDownloadProto.RequestDownload.Builder builderForValue) {
                if (requestdownloadBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestdownloadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Merges only when case 69 already holds a non-default value, and otherwise takes
             * value as is.
             */
            public Builder mergeRequestdownload(RequestDownloadProto.RequestDownload value) {
                if (requestdownloadBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != RequestDownloadProto.RequestDownload.getDefaultInstance()) {
                        any_ =
                                RequestDownloadProto.RequestDownload.newBuilder((RequestDownloadProto.RequestDownload) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 69) {
                        requestdownloadBuilder_.mergeFrom(value);
                    }
                    requestdownloadBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 69 is active.
             */
            public Builder clearRequestdownload() {
                if (requestdownloadBuilder_ == null) {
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
                    requestdownloadBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 69.
             */
            public RequestDownloadProto.RequestDownload.Builder getRequestdownloadBuilder() {
                return getRequestdownloadFieldBuilder().getBuilder();
            }
            @Override
            public RequestDownloadProto.RequestDownloadOrBuilder getRequestdownloadOrBuilder() {
                if ((anyCase_ == 69) && (requestdownloadBuilder_ != null)) {
                    return requestdownloadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (RequestDownloadProto.RequestDownload) any_;
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder>
            getRequestdownloadFieldBuilder() {
                // The first call moves the case-69 value, or the default instance, into the new
                // nested builder.
                if (requestdownloadBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = RequestDownloadProto.RequestDownload.getDefaultInstance();
                    }
                    requestdownloadBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder>(
                            (RequestDownloadProto.RequestDownload) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 69;
                onChanged();
                return requestdownloadBuilder_;
            }

            // requestfilepartsrecord, oneof case 70
            private com.google.protobuf.SingleFieldBuilder<
                    RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder> requestfilepartsrecordBuilder_;
            /**
             * Returns the default instance unless case 70 is active.
             */
            @Override
            public RequestFilePartsRecordProto.RequestFilePartsRecord getRequestfilepartsrecord() {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return requestfilepartsrecordBuilder_.getMessage();
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                }
            }
            /**
             * Selecting case 70 replaces any other case's value.
             */
            public Builder setRequestfilepartsrecord(RequestFilePartsRecordProto.RequestFilePartsRecord value) {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * The value is built once, at this call, and required fields are checked then.
             */
            public Builder setRequestfilepartsrecord(
                    RequestFilePartsRecordProto.RequestFilePartsRecord.Builder builderForValue) {
                if (requestfilepartsrecordBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestfilepartsrecordBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * Merges only into a non-default case-70 value, and otherwise takes value as is.
             */
            public Builder mergeRequestfilepartsrecord(RequestFilePartsRecordProto.RequestFilePartsRecord value) {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 70 &&
                            any_ != RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance()) {
                        any_ =
                                RequestFilePartsRecordProto.RequestFilePartsRecord.newBuilder((RequestFilePartsRecordProto.RequestFilePartsRecord) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        requestfilepartsrecordBuilder_.mergeFrom(value);
                    }
                    requestfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 70 is active.
             */
            public Builder clearRequestfilepartsrecord() {
                if (requestfilepartsrecordBuilder_ == null) {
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
                    requestfilepartsrecordBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 70.
             */
            public RequestFilePartsRecordProto.RequestFilePartsRecord.Builder getRequestfilepartsrecordBuilder() {
                return getRequestfilepartsrecordFieldBuilder().getBuilder();
            }
            @Override
            public RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder getRequestfilepartsrecordOrBuilder() {
                if ((anyCase_ == 70) && (requestfilepartsrecordBuilder_ != null)) {
                    return requestfilepartsrecordBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder>
            getRequestfilepartsrecordFieldBuilder() {
                // The first call moves the case-70 value, or the default instance, into the new
                // nested builder.
                if (requestfilepartsrecordBuilder_ == null) {
                    if (!(anyCase_ == 70)) {
                        any_ = RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                    }
                    requestfilepartsrecordBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder>(
                            (RequestFilePartsRecordProto.RequestFilePartsRecord) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 70;
                onChanged();
                return requestfilepartsrecordBuilder_;
            }

            // requestnodelist, oneof case 71
            private com.google.protobuf.SingleFieldBuilder<
                    RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder> requestnodelistBuilder_;
            /**
             * Returns the default instance unless case 71 is active.
             */
            @Override
            public RequestNodeListProto.RequestNodeList getRequestnodelist() {
                if (requestnodelistBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (RequestNodeListProto.RequestNodeList) any_;
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return requestnodelistBuilder_.getMessage();
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                }
            }
            /**
             * Selecting case 71 replaces any other case's value.
             */
            public Builder setRequestnodelist(RequestNodeListProto.RequestNodeList value) {
                if (requestnodelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestnodelistBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * The value is built once, at this call.
             */
            public Builder setRequestnodelist(
                    RequestNodeListProto.RequestNodeList.Builder builderForValue) {
                if (requestnodelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestnodelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * Merges only into a non-default case-71 value, and otherwise takes value as is.
             */
            public Builder mergeRequestnodelist(RequestNodeListProto.RequestNodeList value) {
                if (requestnodelistBuilder_ == null) {
                    if (anyCase_ == 71 &&
                            any_ != RequestNodeListProto.RequestNodeList.getDefaultInstance()) {
                        any_ =
                                RequestNodeListProto.RequestNodeList.newBuilder((RequestNodeListProto.RequestNodeList) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        requestnodelistBuilder_.mergeFrom(value);
                    }
                    requestnodelistBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 71 is active.
             */
            public Builder clearRequestnodelist() {
                if (requestnodelistBuilder_ == null) {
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
                    requestnodelistBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 71.
             */
            public RequestNodeListProto.RequestNodeList.Builder getRequestnodelistBuilder() {
                return getRequestnodelistFieldBuilder().getBuilder();
            }
            @Override
            public RequestNodeListProto.RequestNodeListOrBuilder getRequestnodelistOrBuilder() {
                if ((anyCase_ == 71) && (requestnodelistBuilder_ != null)) {
                    return requestnodelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (RequestNodeListProto.RequestNodeList) any_;
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder>
            getRequestnodelistFieldBuilder() {
                // The first call moves the case-71 value, or the default instance, into the new
                // nested builder.
                if (requestnodelistBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = RequestNodeListProto.RequestNodeList.getDefaultInstance();
                    }
                    requestnodelistBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder>(
                            (RequestNodeListProto.RequestNodeList) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                return requestnodelistBuilder_;
            }

            // requestpart, oneof case 72
            private com.google.protobuf.SingleFieldBuilder<
                    RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> requestpartBuilder_;
            /**
             * Returns the default instance unless case 72 is active, so it never returns null.
             */
            @Override
            public RequestPartProto.RequestPart getRequestpart() {
                if (requestpartBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (RequestPartProto.RequestPart) any_;
                    }
                    return RequestPartProto.RequestPart.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return requestpartBuilder_.getMessage();
                    }
                    return RequestPartProto.RequestPart.getDefaultInstance();
                }
            }

        }

    }

}
