package de.prinonor.powerfolder.protocol;

// Builder members of the AnyMessage oneof for the share-link variants: field builders, getters,
// setters, mergers and clearers.
// Members of the enclosing class used here but declared elsewhere in the file:
//   public interface AnyMessageOrBuilder extends MessageOrBuilder
public final class AnyMessageProto {

    /**
     * Envelope message that carries at most one oneof member at a time, chosen by anyCase_.
     */
    public static final class AnyMessage extends com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder
    {

        /**
         * Case numbers equal the oneof field numbers, 72 to 77 for these members. 0 means no
         * member is set.
         */
        private int anyCase_ = 0;
        /**
         * This holds the active member's message. Its runtime type follows anyCase_.
         */
        private java.lang.Object any_;

        /**
         * Each member has its own lazily created field builder, but only the member named by
         * anyCase_ is read, merged or reported as present.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder
        {
            /**
             * Builder-side pair. When a member's field builder exists, any_ is null and that
             * builder holds the value instead.
             */
            private int anyCase_ = 0;
            private java.lang.Object any_;

            /**
             * This is null until getSharelinkcreaterequestFieldBuilder runs. After that it holds
             * the field 72 value instead of any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> sharelinkcreaterequestBuilder_;
            /**
             * <code>.ShareLinkCreateRequest sharelinkcreaterequest = 72;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> getSharelinkcreaterequestFieldBuilder() {
                // This creates the field builder lazily. After this, the builder owns the field 72
                // value and any_ stays null, so readers must check the builder before any_.
                if (sharelinkcreaterequestBuilder_ == null) {
                    // Another variant or none may be active, so any_ may hold a different message
                    // type or null. Seeding it with the default instance keeps the cast below from
                    // failing.
                    if (!(anyCase_ == 72)) {
                        any_ = ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                    }
                    // getParentForChildren lets edits on the child builder mark this builder as
                    // changed. isClean tells the child whether this builder already has unreported
                    // changes.
                    sharelinkcreaterequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder>(
                            (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_,
                            getParentForChildren(),
                            isClean());
                    // Ownership has passed to the field builder. Keeping the message in any_ as
                    // well would leave two copies that could drift apart.
                    any_ = null;
                }
                // Asking for the field builder selects variant 72 and replaces whatever variant
                // was active, even if nothing is later set on the builder.
                anyCase_ = 72;
                onChanged();
                return sharelinkcreaterequestBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> sharelinkinfoBuilder_;
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public boolean hasSharelinkinfo() {
                // Presence is decided only by the case number. A member set to its default message
                // still counts as present.
                return anyCase_ == 73;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo() {
                if (sharelinkinfoBuilder_ == null) {
                    if (anyCase_ == 73) {
                        return (ShareLinkInfoProto.ShareLinkInfo) any_;
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                } else {
                    // The field builder outlives a switch to another variant. The case check, not
                    // the builder's presence, decides whether its content is returned.
                    if (anyCase_ == 73) {
                        return sharelinkinfoBuilder_.getMessage();
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder setSharelinkinfo(ShareLinkInfoProto.ShareLinkInfo value) {
                if (sharelinkinfoBuilder_ == null) {
                    // Null is rejected here only on the path without a field builder. On the other
                    // path the value goes straight to the field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinfoBuilder_.setMessage(value);
                }
                // The case is set after the value, so the previous variant is replaced. The oneof
                // never carries two members at once.
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder setSharelinkinfo(
                    ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
                if (sharelinkinfoBuilder_ == null) {
                    // build() runs at once, so later changes to builderForValue do not reach the
                    // stored message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder mergeSharelinkinfo(ShareLinkInfoProto.ShareLinkInfo value) {
                if (sharelinkinfoBuilder_ == null) {
                    // This merges only into an existing value of this variant. The identity check
                    // against the default instance skips a copy that would add nothing. A value of
                    // another variant is replaced, never merged.
                    if (anyCase_ == 73 &&
                            any_ != ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a partly filled merge
                        // result can be stored until the envelope itself is built.
                        any_ = ShareLinkInfoProto.ShareLinkInfo.newBuilder(
                                (ShareLinkInfoProto.ShareLinkInfo) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // The field builder may still hold content from an earlier time this variant
                    // was active. If another variant is selected now, that content is overwritten,
                    // not merged into.
                    if (anyCase_ == 73) {
                        sharelinkinfoBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder clearSharelinkinfo() {
                if (sharelinkinfoBuilder_ == null) {
                    // Clearing while another variant is active does nothing and leaves that
                    // variant in place. onChanged fires only when something was actually removed.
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
                    // The field builder is reset even when another variant is active. Stale
                    // content then cannot come back if this variant is selected again.
                    sharelinkinfoBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public ShareLinkInfoProto.ShareLinkInfo.Builder getSharelinkinfoBuilder() {
                // Calling this selects sharelinkinfo as the active variant. hasSharelinkinfo then
                // returns true even if the returned builder is never touched.
                return getSharelinkinfoFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder() {
                // With a live field builder this returns the builder view, which reflects later
                // edits. Otherwise it returns the stored message or the default instance.
                if ((anyCase_ == 73) && (sharelinkinfoBuilder_ != null)) {
                    return sharelinkinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 73) {
                        return (ShareLinkInfoProto.ShareLinkInfo) any_;
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>
            getSharelinkinfoFieldBuilder() {
                if (sharelinkinfoBuilder_ == null) {
                    // Same rule as for field 72: any_ is seeded with the default instance unless
                    // sharelinkinfo is already active, so the cast cannot fail.
                    if (!(anyCase_ == 73)) {
                        any_ = ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                    }
                    sharelinkinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
                            (ShareLinkInfoProto.ShareLinkInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on sharelinkinfoBuilder_ holds the value and any_ stays null.
                    any_ = null;
                }
                // This selects variant 73 even when the caller only wanted the builder.
                anyCase_ = 73;
                onChanged();
                return sharelinkinfoBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder> sharelinkinforeplyBuilder_;
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public boolean hasSharelinkinforeply() {
                return anyCase_ == 74;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply() {
                if (sharelinkinforeplyBuilder_ == null) {
                    if (anyCase_ == 74) {
                        return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                } else {
                    // As for sharelinkinfo, a field builder left over from an earlier selection is
                    // ignored unless case 74 is active.
                    if (anyCase_ == 74) {
                        return sharelinkinforeplyBuilder_.getMessage();
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder setSharelinkinforeply(ShareLinkInfoReplyProto.ShareLinkInfoReply value) {
                if (sharelinkinforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder setSharelinkinforeply(
                    ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder builderForValue) {
                if (sharelinkinforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder mergeSharelinkinforeply(ShareLinkInfoReplyProto.ShareLinkInfoReply value) {
                if (sharelinkinforeplyBuilder_ == null) {
                    // This merges only into an existing non-default field 74 value. Otherwise
                    // value replaces what was there, including a message of another variant.
                    if (anyCase_ == 74 &&
                            any_ != ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance()) {
                        any_ = ShareLinkInfoReplyProto.ShareLinkInfoReply.newBuilder(
                                (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Stale builder content from an earlier selection is overwritten, not merged,
                    // when case 74 is not active.
                    if (anyCase_ == 74) {
                        sharelinkinforeplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinforeplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder clearSharelinkinforeply() {
                if (sharelinkinforeplyBuilder_ == null) {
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
                    // The builder is reset even if another variant is active, so old field 74
                    // content cannot come back.
                    sharelinkinforeplyBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder getSharelinkinforeplyBuilder() {
                return getSharelinkinforeplyFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder() {
                if ((anyCase_ == 74) && (sharelinkinforeplyBuilder_ != null)) {
                    return sharelinkinforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 74) {
                        return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder>
            getSharelinkinforeplyFieldBuilder() {
                if (sharelinkinforeplyBuilder_ == null) {
                    // The default instance keeps the cast safe when another variant occupies any_.
                    if (!(anyCase_ == 74)) {
                        any_ = ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                    }
                    sharelinkinforeplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder>(
                            (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // This selects variant 74 even if the caller only reads from the builder.
                anyCase_ = 74;
                onChanged();
                return sharelinkinforeplyBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder> sharelinkinforequestBuilder_;
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public boolean hasSharelinkinforequest() {
                return anyCase_ == 75;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest() {
                if (sharelinkinforequestBuilder_ == null) {
                    if (anyCase_ == 75) {
                        return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                } else {
                    // The field builder may hold content from an earlier selection. Only case 75
                    // makes that content visible.
                    if (anyCase_ == 75) {
                        return sharelinkinforequestBuilder_.getMessage();
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder setSharelinkinforequest(ShareLinkInfoRequestProto.ShareLinkInfoRequest value) {
                if (sharelinkinforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinforequestBuilder_.setMessage(value);
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder setSharelinkinforequest(
                    ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder builderForValue) {
                if (sharelinkinforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder mergeSharelinkinforequest(ShareLinkInfoRequestProto.ShareLinkInfoRequest value) {
                if (sharelinkinforequestBuilder_ == null) {
                    // The identity check against the default instance avoids copying into an empty
                    // value. Any other variant's message is replaced, not merged.
                    if (anyCase_ == 75 &&
                            any_ != ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance()) {
                        any_ = ShareLinkInfoRequestProto.ShareLinkInfoRequest.newBuilder(
                                (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // When case 75 is not active, the builder's stale content is overwritten
                    // rather than merged.
                    if (anyCase_ == 75) {
                        sharelinkinforequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinforequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder clearSharelinkinforequest() {
                if (sharelinkinforequestBuilder_ == null) {
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is reset even when another variant is active, so old field 75
                    // content is not reused later.
                    sharelinkinforequestBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder getSharelinkinforequestBuilder() {
                return getSharelinkinforequestFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder() {
                if ((anyCase_ == 75) && (sharelinkinforequestBuilder_ != null)) {
                    return sharelinkinforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 75) {
                        return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder>
            getSharelinkinforequestFieldBuilder() {
                if (sharelinkinforequestBuilder_ == null) {
                    // The default instance keeps the cast safe when any_ holds another variant or
                    // null.
                    if (!(anyCase_ == 75)) {
                        any_ = ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                    }
                    sharelinkinforequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder>(
                            (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Requesting the builder selects variant 75 and drops whatever variant was active.
                anyCase_ = 75;
                onChanged();
                return sharelinkinforequestBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder> sharelinklistreplyBuilder_;
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public boolean hasSharelinklistreply() {
                return anyCase_ == 76;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply() {
                if (sharelinklistreplyBuilder_ == null) {
                    if (anyCase_ == 76) {
                        return (ShareLinkListReplyProto.ShareLinkListReply) any_;
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                } else {
                    // Builder content counts only while case 76 is active.
                    if (anyCase_ == 76) {
                        return sharelinklistreplyBuilder_.getMessage();
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder setSharelinklistreply(ShareLinkListReplyProto.ShareLinkListReply value) {
                if (sharelinklistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinklistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder setSharelinklistreply(
                    ShareLinkListReplyProto.ShareLinkListReply.Builder builderForValue) {
                if (sharelinklistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinklistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder mergeSharelinklistreply(ShareLinkListReplyProto.ShareLinkListReply value) {
                if (sharelinklistreplyBuilder_ == null) {
                    // This merges only into an existing non-default field 76 value. A message of
                    // another variant is replaced.
                    if (anyCase_ == 76 &&
                            any_ != ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance()) {
                        any_ = ShareLinkListReplyProto.ShareLinkListReply.newBuilder(
                                (ShareLinkListReplyProto.ShareLinkListReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // When another variant is active, stale builder content is overwritten, not
                    // merged.
                    if (anyCase_ == 76) {
                        sharelinklistreplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinklistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder clearSharelinklistreply() {
                if (sharelinklistreplyBuilder_ == null) {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The reset runs whatever the active case, so stale field 76 content cannot
                    // reappear.
                    sharelinklistreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public ShareLinkListReplyProto.ShareLinkListReply.Builder getSharelinklistreplyBuilder() {
                return getSharelinklistreplyFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder() {
                if ((anyCase_ == 76) && (sharelinklistreplyBuilder_ != null)) {
                    return sharelinklistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 76) {
                        return (ShareLinkListReplyProto.ShareLinkListReply) any_;
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder>
            getSharelinklistreplyFieldBuilder() {
                if (sharelinklistreplyBuilder_ == null) {
                    // The default instance keeps the cast below from failing when another variant
                    // occupies any_.
                    if (!(anyCase_ == 76)) {
                        any_ = ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                    }
                    sharelinklistreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder>(
                            (ShareLinkListReplyProto.ShareLinkListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Obtaining the builder selects variant 76.
                anyCase_ = 76;
                onChanged();
                return sharelinklistreplyBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkListRequestProto.ShareLinkListRequest, ShareLinkListRequestProto.ShareLinkListRequest.Builder, ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> sharelinklistrequestBuilder_;
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            @Override
            public boolean hasSharelinklistrequest() {
                return anyCase_ == 77;
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            @Override
            public ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest() {
                if (sharelinklistrequestBuilder_ == null) {
                    if (anyCase_ == 77) {
                        return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
                    }
                    return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
                } else {
                    // Builder content counts only while case 77 is active; otherwise the default
                    // instance is returned.
                    if (anyCase_ == 77) {
                        return sharelinklistrequestBuilder_.getMessage();
                    }
                    return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            public Builder setSharelinklistrequest(ShareLinkListRequestProto.ShareLinkListRequest value) {
                if (sharelinklistrequestBuilder_ == null) {
                    // Null is rejected only on the path without a field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinklistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 77;
                return this;
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            public Builder setSharelinklistrequest(
                    ShareLinkListRequestProto.ShareLinkListRequest.Builder builderForValue) {
                if (sharelinklistrequestBuilder_ == null) {
                    // build() runs at once, so later changes to builderForValue are not seen here.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinklistrequestBuilder_.setMessage(builderForValue.build());
                }
                // Setting the case last replaces whichever variant was active before.
                anyCase_ = 77;
                return this;
            }
        }
    }
}
