package de.prinonor.powerfolder.protocol;

/**
 * This outer class holds the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

    /**
     * This is an envelope that carries at most one of several message types. anyCase_ records
     * which one is present and any_ holds it.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * This has the same meaning as in the builder: 0 means no message is present.
         */
        private int anyCase_ = 0;
        private java.lang.Object any_;

        /**
         * For each case this builder keeps the message in one of two ways. It is held directly in
         * any_ until that case's field builder is first requested, and inside the field builder
         * with any_ null after that.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageProto.AnyMessageOrBuilder {
            // Field number of the message held in any_, 0 when none is set
            private int anyCase_ = 0;
            private java.lang.Object any_;

            /**
             * This is created lazily by getGetarchivedfileinfosFieldBuilder. It is never set back
             * to null: it survives clearGetarchivedfileinfos and the selection of another case.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;

            public AnyMessageProto.AnyMessage.Builder clearGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
                    // Clearing a field that is not the active case changes nothing and fires no
                    // change notification.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // With a field builder present, the message lives in the builder, so only the
                    // case marker and any_ need resetting here.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder object is kept and emptied, not discarded, so a later
                    // getGetarchivedfileinfosBuilder reuses it and starts from an empty message.
                    // This reset happens whichever case is active.
                    getarchivedfileinfosBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the active case to 48, whatever case was active before.
             */
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder getGetarchivedfileinfosBuilder() {
                return getGetarchivedfileinfosFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
                // When a field builder exists, the result is its live view and may reflect later
                // edits. Otherwise it is the stored message, or the default instance when another
                // case is active.
                if ((anyCase_ == 48) && (getarchivedfileinfosBuilder_ != null)) {
                    return getarchivedfileinfosBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                }
            }

            // Moves the held message into a lazily created field builder and selects this case
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getGetarchivedfileinfosFieldBuilder() {
                if (getarchivedfileinfosBuilder_ == null) {
                    // When another case or no case is active, any_ may hold a message of a
                    // different type or be null. Seeding with the default instance keeps the cast
                    // below from failing with a ClassCastException, and the new builder starts
                    // empty.
                    if (!(anyCase_ == 48)) {
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                    }
                    // The field builder is linked through getParentForChildren(), so edits made on
                    // it later mark this builder as changed without further calls here.
                    getarchivedfileinfosBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos) any_, getParentForChildren(),
                            isClean());
                    // From here on the field builder owns the case-48 message. any_ stays null for
                    // this case, and every case-48 accessor reads through the builder instead.
                    any_ = null;
                }
                // The case is selected even if nothing is ever set on the returned builder. Just
                // asking for the builder switches the oneof to this field.
                anyCase_ = 48;
                // This runs even when the builder already existed, because the active case may
                // have just changed from another field.
                onChanged();
                ;
                return getarchivedfileinfosBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
                // Getters never return null. An inactive case yields the type's default instance,
                // so callers must check anyCase_ to tell an absent field from an empty one.
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        // getMessage builds an immutable message from the field builder's current
                        // state. Later builder edits do not change what was returned.
                        return getarchivedfileinfosreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // onChanged is not called in this branch, because the field builder reports
                    // its own changes through the parent it was created with.
                    getarchivedfileinfosreplyBuilder_.setMessage(value);
                }
                // The case is assigned only after the value is stored. In the branch without a
                // field builder, a null value throws before any_ or anyCase_ changes.
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder builderForValue) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // build() checks required fields, so an incomplete builderForValue throws here
                    // and the previous case and message stay in place. A null builderForValue
                    // fails at this call in the same way.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // The != is a reference test against the shared default instance. A held
                    // message that is that very object is replaced by value instead of merged,
                    // which gives the same fields as merging into an empty message.
                    if (anyCase_ == 49
                            && any_ != de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so merging into a message
                        // that is still incomplete does not throw here.
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.newBuilder(
                                (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, the merged result lives only in the builder
                    // and any_ is left alone.
                    if (anyCase_ == 49) {
                        getarchivedfileinfosreplyBuilder_.mergeFrom(value);
                    } else {
                        // Another case is active, so the builder's old contents belong to no
                        // selected field. setMessage replaces them with value instead of merging
                        // into them.
                        getarchivedfileinfosreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder clearGetarchivedfileinfosreply() {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    getarchivedfileinfosreplyBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder getGetarchivedfileinfosreplyBuilder() {
                return getGetarchivedfileinfosreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
                if ((anyCase_ == 49) && (getarchivedfileinfosreplyBuilder_ != null)) {
                    return getarchivedfileinfosreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                }
            }

            /**
             * This mirrors the case-48 method. The literal 49 appears in every case-49 accessor
             * and must stay identical in all of them, or reads and writes would disagree about
             * which field is held.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getGetarchivedfileinfosreplyFieldBuilder() {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // any_ may hold another case's message, so only a case-49 message is handed to
                    // the new builder.
                    if (!(anyCase_ == 49)) {
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                    }
                    getarchivedfileinfosreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 49;
                onChanged();
                ;
                return getarchivedfileinfosreplyBuilder_;
            }

            /**
             * Each case has its own lazily created field builder, and several may exist at the
             * same time. Only the one matching anyCase_ is ever read.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupProto.Group, de.prinonor.powerfolder.protocol.GroupProto.Group.Builder, de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder> groupBuilder_;

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GroupProto.Group getGroup() {
                if (groupBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (de.prinonor.powerfolder.protocol.GroupProto.Group) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return groupBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setGroup(de.prinonor.powerfolder.protocol.GroupProto.Group value) {
                if (groupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    groupBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * build() captures builderForValue's state now, so edits made to builderForValue
             * afterwards do not reach this field.
             */
            public AnyMessageProto.AnyMessage.Builder setGroup(de.prinonor.powerfolder.protocol.GroupProto.Group.Builder builderForValue) {
                if (groupBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    groupBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * When a different case is active, value simply replaces that message. There is
             * nothing of this type to merge into.
             */
            public AnyMessageProto.AnyMessage.Builder mergeGroup(de.prinonor.powerfolder.protocol.GroupProto.Group value) {
                if (groupBuilder_ == null) {
                    if (anyCase_ == 50
                            && any_ != de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.GroupProto.Group.newBuilder(
                                (de.prinonor.powerfolder.protocol.GroupProto.Group) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Merging into the field builder is only correct while case 50 is active,
                    // because otherwise the builder may still hold leftover contents from an
                    // earlier use.
                    if (anyCase_ == 50) {
                        groupBuilder_.mergeFrom(value);
                    } else {
                        groupBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Clearing group while another case is active leaves that other case and its message
             * untouched.
             */
            public AnyMessageProto.AnyMessage.Builder clearGroup() {
                if (groupBuilder_ == null) {
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    groupBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.GroupProto.Group.Builder getGroupBuilder() {
                return getGroupFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder getGroupOrBuilder() {
                if ((anyCase_ == 50) && (groupBuilder_ != null)) {
                    return groupBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (de.prinonor.powerfolder.protocol.GroupProto.Group) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                }
            }

            /**
             * This is the case-50 counterpart of getGetarchivedfileinfosFieldBuilder, with the
             * same seeding and ownership rules.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupProto.Group, de.prinonor.powerfolder.protocol.GroupProto.Group.Builder, de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder> getGroupFieldBuilder() {
                if (groupBuilder_ == null) {
                    if (!(anyCase_ == 50)) {
                        any_ = de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                    }
                    groupBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupProto.Group, de.prinonor.powerfolder.protocol.GroupProto.Group.Builder, de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GroupProto.Group) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 50;
                onChanged();
                ;
                return groupBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 51) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                } else {
                    if (anyCase_ == 51) {
                        return handshakecompletedBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(value);
                }
                anyCase_ = 51;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder builderForValue) {
                if (handshakecompletedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 51;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    // The anyCase_ test guards the cast below. Only a held message of this type
                    // can be merged; anything else is overwritten by value.
                    if (anyCase_ == 51
                            && any_ != de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.newBuilder(
                                (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 51) {
                        handshakecompletedBuilder_.mergeFrom(value);
                    } else {
                        handshakecompletedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 51;
                return this;
            }

            /**
             * Only case 51 is reset. The HandshakeCompleted field builder, if one exists, is
             * emptied regardless of the active case.
             */
            public AnyMessageProto.AnyMessage.Builder clearHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    handshakecompletedBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder getHandshakecompletedBuilder() {
                return getHandshakecompletedFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
                if ((anyCase_ == 51) && (handshakecompletedBuilder_ != null)) {
                    return handshakecompletedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 51) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                }
            }

            /**
             * Once this returns, any_ is null for case 51 and handshakecompletedBuilder_ is the
             * single source of the HandshakeCompleted message.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder> getHandshakecompletedFieldBuilder() {
                if (handshakecompletedBuilder_ == null) {
                    if (!(anyCase_ == 51)) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                    }
                    handshakecompletedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder>(
                            (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 51;
                onChanged();
                ;
                return handshakecompletedBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder> identityBuilder_;

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity getIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 52) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                } else {
                    if (anyCase_ == 52) {
                        return identityBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                }
            }

            /**
             * Setting identity replaces whatever message another case held. A oneof keeps at most
             * one of them.
             */
            public AnyMessageProto.AnyMessage.Builder setIdentity(de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityBuilder_.setMessage(value);
                }
                anyCase_ = 52;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder builderForValue) {
                if (identityBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 52;
                return this;
            }

            /**
             * A merge never combines messages from two different cases. Only an active case 52 is
             * merged into.
             */
            public AnyMessageProto.AnyMessage.Builder mergeIdentity(de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 52
                            && any_ != de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity.newBuilder(
                                (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 52) {
                        identityBuilder_.mergeFrom(value);
                    } else {
                        identityBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 52;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder clearIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 52) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 52) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    identityBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder getIdentityBuilder() {
                return getIdentityFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
                if ((anyCase_ == 52) && (identityBuilder_ != null)) {
                    return identityBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 52) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                }
            }

            /**
             * The identity builder is seeded from any_ only when case 52 is already active, so a
             * held message of another type is never cast to Identity.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder> getIdentityFieldBuilder() {
                if (identityBuilder_ == null) {
                    if (!(anyCase_ == 52)) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                    }
                    identityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder>(
                            (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 52;
                onChanged();
                ;
                return identityBuilder_;
            }

            /**
             * This follows the same lazy-creation and ownership rules as the other per-case field
             * builders.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply, de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.Builder, de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply getIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 53) {
                        return (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 53) {
                        return identityreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(value);
                }
                anyCase_ = 53;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.Builder builderForValue) {
                if (identityreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 53;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 53
                            && any_ != de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.newBuilder(
                                (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 53) {
                        identityreplyBuilder_.mergeFrom(value);
                    } else {
                        identityreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 53;
                return this;
            }

            /**
             * Clearing case 53 sets anyCase_ to 0, so afterwards every getter in this builder
             * returns its default instance.
             */
            public AnyMessageProto.AnyMessage.Builder clearIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 53) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 53) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    identityreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Like the other builder getters, this switches the active case to 53 even if the
             * returned builder is never modified.
             */
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
                return getIdentityreplyFieldBuilder().getBuilder();
            }

        }
    }

}
