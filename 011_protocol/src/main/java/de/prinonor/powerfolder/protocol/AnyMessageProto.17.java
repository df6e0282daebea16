package de.prinonor.powerfolder.protocol;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {
public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {
        /**
         * Records which member of the oneof "any" is held. 0 means none; the other values are the
         * members' field numbers, 43 to 48 here.
         */
        private int anyCase_ = 0;
        /**
         * Holds the selected member's message. Its runtime type depends on anyCase_, so every read
         * checks the case before casting.
         */
        private java.lang.Object any_;

        /**
         * Mutable builder for AnyMessage. At most one oneof member is selected at a time, and
         * setting, merging or asking for the builder of one member deselects the others.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {
            /**
             * Same meaning as in the message: 0 for none, otherwise the selected member's field
             * number.
             */
            private int anyCase_ = 0;
            /**
             * Holds the selected member only while that member has no field builder. Once its
             * field builder exists, the value lives there and any_ is null.
             */
            private java.lang.Object any_;
            /**
             * One field builder per message member. Each stays null until its get...Builder()
             * method is called and is never set back to null afterwards.
             */
            private SingleFieldBuilderV3<FolderServerNodesReplyProto.FolderServerNodesReply, FolderServerNodesReplyProto.FolderServerNodesReply.Builder, FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> folderservernodesreplyBuilder_;
            private SingleFieldBuilderV3<FolderServerNodesRequestProto.FolderServerNodesRequest, FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder> folderservernodesrequestBuilder_;
            private SingleFieldBuilderV3<GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder> groupinfoBuilder_;
            private SingleFieldBuilderV3<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
            private SingleFieldBuilderV3<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

            /**
             * Replaces any selected member of the oneof with value and sets the case to 43.
             */
            public Builder setFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply value) {
                if (folderservernodesreplyBuilder_ == null) {
                    // In this branch a null value is rejected before the case is switched, so the
                    // failed call leaves the selection as it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderservernodesreplyBuilder_.setMessage(value);
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to builderForValue do not
             * reach this message. A null builderForValue fails on the build() call before the case
             * changes.
             */
            public Builder setFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder builderForValue) {
                if (folderservernodesreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderservernodesreplyBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * Merges value into this member when it is already selected; otherwise value replaces
             * whatever member was selected. For example, if identity is set, this call drops it
             * and the case becomes 43.
             */
            public Builder mergeFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply value) {
                if (folderservernodesreplyBuilder_ == null) {
                    // The != is a reference comparison with the shared default instance. When the
                    // current value is that instance there is nothing to merge into, so value is
                    // stored as it is.
                    if (anyCase_ == 43
                            && any_ != de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                    .getDefaultInstance()) {
                        // The current value is immutable, so the merge runs on a fresh builder
                        // seeded from it. buildPartial() stores the result even when required
                        // fields are missing, where build() would throw.
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 43) {
                        folderservernodesreplyBuilder_.mergeFrom(value);
                    }
                    folderservernodesreplyBuilder_.setMessage(value);
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * Acts only when this member is the selected one. If another member is selected it
             * stays untouched, and onChanged() is not called.
             */
            public Builder clearFolderservernodesreply() {
                if (folderservernodesreplyBuilder_ == null) {
                    if (anyCase_ == 43) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 43) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // An existing field builder is reset even when another member is selected. It
                    // is kept rather than dropped, so a later getFolderservernodesreplyBuilder()
                    // reuses it.
                    folderservernodesreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a mutable builder for this member. The call alone selects this member, even
             * if nothing is changed through the result.
             */
            public de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder getFolderservernodesreplyBuilder() {
                return getFolderservernodesreplyFieldBuilder().getBuilder();
            }

            /**
             * Reads through the field builder only while this member is selected. A field builder
             * left over from an earlier selection is ignored, and the default instance is returned
             * instead.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder() {
                if ((anyCase_ == 43) && (folderservernodesreplyBuilder_ != null)) {
                    return folderservernodesreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 43) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
                }
            }

            /**
             * Creates the field builder on first use. From then on the value of this member lives
             * only in that builder, and any_ is set to null so the two copies can never disagree.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> getFolderservernodesreplyFieldBuilder() {
                if (folderservernodesreplyBuilder_ == null) {
                    // If another member is selected, the new builder starts from the default
                    // instance. Casting the other member's object to this type would throw a
                    // ClassCastException.
                    if (!(anyCase_ == 43)) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                .getDefaultInstance();
                    }
                    folderservernodesreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                // Asking for the field builder selects this member. Whichever member was selected
                // before stops being reported by its has method.
                anyCase_ = 43;
                onChanged();
                return folderservernodesreplyBuilder_;
            }

            @Override
            public boolean hasFolderservernodesrequest() {
                return anyCase_ == 44;
            }

            /**
             * Never returns null. When another member or none is selected, the shared default
             * instance comes back, so hasFolderservernodesrequest() is the only way to tell unset
             * from empty.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest() {
                if (folderservernodesrequestBuilder_ == null) {
                    if (anyCase_ == 44) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                } else {
                    // A field builder can outlive its selection, so the case is checked before the
                    // builder is read.
                    if (anyCase_ == 44) {
                        return folderservernodesrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                }
            }

            public Builder setFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest value) {
                if (folderservernodesrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderservernodesrequestBuilder_.setMessage(value);
                }
                anyCase_ = 44;
                return this;
            }

            public Builder setFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder builderForValue) {
                if (folderservernodesrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderservernodesrequestBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Same rules as mergeFolderservernodesreply: merge when this member is selected with a
             * non-default value, replace otherwise, and always end with case 44.
             */
            public Builder mergeFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest value) {
                if (folderservernodesrequestBuilder_ == null) {
                    // Reference comparison with the shared default instance, not a value
                    // comparison.
                    if (anyCase_ == 44
                            && any_ != de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 44) {
                        folderservernodesrequestBuilder_.mergeFrom(value);
                    }
                    folderservernodesrequestBuilder_.setMessage(value);
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Clears only when case 44 is selected. An existing field builder is reset but kept.
             */
            public Builder clearFolderservernodesrequest() {
                if (folderservernodesrequestBuilder_ == null) {
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    folderservernodesrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 44 as a side effect, replacing any other member.
             */
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder getFolderservernodesrequestBuilder() {
                return getFolderservernodesrequestFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder() {
                if ((anyCase_ == 44) && (folderservernodesrequestBuilder_ != null)) {
                    return folderservernodesrequestBuilder_
                            .getMessageOrBuilder();
                } else {
                    if (anyCase_ == 44) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as for case 43. Once created, this builder owns the value and
             * any_ no longer holds it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder> getFolderservernodesrequestFieldBuilder() {
                if (folderservernodesrequestBuilder_ == null) {
                    // Seeds from the default instance when another member is selected, so the cast
                    // below always sees a FolderServerNodesRequest.
                    if (!(anyCase_ == 44)) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                .getDefaultInstance();
                    }
                    folderservernodesrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 44;
                onChanged();
                return folderservernodesrequestBuilder_;
            }

            /**
             * True only while case 45 is selected. Selecting any other member makes this false
             * without clearing a GroupInfo field builder.
             */
            @Override
            public boolean hasGroupinfo() {
                return anyCase_ == 45;
            }

            /**
             * Returns the default instance rather than null when GroupInfo is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo getGroupinfo() {
                if (groupinfoBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return groupinfoBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to GroupInfo, dropping any other member.
             */
            public Builder setGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    groupinfoBuilder_.setMessage(value);
                }
                anyCase_ = 45;
                return this;
            }

            public Builder setGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder builderForValue) {
                if (groupinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    groupinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            public Builder mergeGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupinfoBuilder_ == null) {
                    // Merges only into an existing non-default GroupInfo; in every other state
                    // value simply replaces the current selection.
                    if (anyCase_ == 45
                            && any_ != de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 45) {
                        groupinfoBuilder_.mergeFrom(value);
                    }
                    groupinfoBuilder_.setMessage(value);
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Leaves other members alone. An existing GroupInfo field builder is reset but kept
             * for reuse.
             */
            public Builder clearGroupinfo() {
                if (groupinfoBuilder_ == null) {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    groupinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects GroupInfo even if the returned builder is never used.
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder getGroupinfoBuilder() {
                return getGroupinfoFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder() {
                if ((anyCase_ == 45) && (groupinfoBuilder_ != null)) {
                    return groupinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder> getGroupinfoFieldBuilder() {
                if (groupinfoBuilder_ == null) {
                    // Starts from the default instance when another member is selected, avoiding a
                    // cast of the wrong type.
                    if (!(anyCase_ == 45)) {
                        any_ = de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                .getDefaultInstance();
                    }
                    groupinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();
                return groupinfoBuilder_;
            }

            /**
             * True only for case 46.
             */
            @Override
            public boolean hasHandshakecompleted() {
                return anyCase_ == 46;
            }

            /**
             * The default instance stands in for unset, so callers check hasHandshakecompleted()
             * first.
             */
            @Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return handshakecompletedBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to HandshakeCompleted. In the no-builder branch, null is rejected
             * before the case changes.
             */
            public Builder setHandshakecompleted(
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
                anyCase_ = 46;
                return this;
            }

            public Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder builderForValue) {
                if (handshakecompletedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 46;
                return this;
            }

            public Builder mergeHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    // Same merge rule as the other members: merge into a selected non-default
                    // value, otherwise replace.
                    if (anyCase_ == 46
                            && any_ != de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        handshakecompletedBuilder_.mergeFrom(value);
                    }
                    handshakecompletedBuilder_.setMessage(value);
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Does nothing to the selection when another member is selected.
             */
            public Builder clearHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    handshakecompletedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 46 as a side effect.
             */
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder getHandshakecompletedBuilder() {
                return getHandshakecompletedFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
                if ((anyCase_ == 46) && (handshakecompletedBuilder_ != null)) {
                    return handshakecompletedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder> getHandshakecompletedFieldBuilder() {
                if (handshakecompletedBuilder_ == null) {
                    // Seeds the new builder from the default instance unless HandshakeCompleted is
                    // already selected.
                    if (!(anyCase_ == 46)) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                .getDefaultInstance();
                    }
                    handshakecompletedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder>(
                            (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();
                return handshakecompletedBuilder_;
            }

            /**
             * True only for case 47.
             */
            @Override
            public boolean hasIdentity() {
                return anyCase_ == 47;
            }

            /**
             * Returns the default instance rather than null when Identity is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity getIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return identityBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to Identity. In the no-builder branch, null is rejected before
             * the case changes.
             */
            public Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            public Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder builderForValue) {
                if (identityBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 47;
                return this;
            }

            public Builder mergeIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    // Merges only into a selected non-default Identity; otherwise value replaces
                    // the current member.
                    if (anyCase_ == 47
                            && any_ != de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        identityBuilder_.mergeFrom(value);
                    }
                    identityBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Clears only when Identity is selected; an existing field builder is reset but kept.
             */
            public Builder clearIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    identityBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects Identity even if nothing is then changed.
             */
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder getIdentityBuilder() {
                return getIdentityFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
                if ((anyCase_ == 47) && (identityBuilder_ != null)) {
                    return identityBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder> getIdentityFieldBuilder() {
                if (identityBuilder_ == null) {
                    // Avoids casting another member's object by seeding from the default instance.
                    if (!(anyCase_ == 47)) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                .getDefaultInstance();
                    }
                    identityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder>(
                            (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();
                return identityBuilder_;
            }

            /**
             * True only for case 48.
             */
            @Override
            public boolean hasIdentityreply() {
                return anyCase_ == 48;
            }

            /**
             * Returns the default instance rather than null when IdentityReply is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply getIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return identityreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to IdentityReply, dropping any other member. In the no-builder
             * branch, null is rejected before the case changes.
             */
            public Builder setIdentityreply(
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
                anyCase_ = 48;
                return this;
            }

        }
    }
}
