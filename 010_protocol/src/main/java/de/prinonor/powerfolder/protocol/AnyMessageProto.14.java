package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Outer holder class for the AnyMessage type and its Builder.
 */
public final class AnyMessageProto {

    /**
     * A message that carries at most one of several payload types at a time, kept as a oneof in
     * anyCase_ and any_.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * Says which oneof member is set: 0 means none, and 33 to 38 each mark one member, as used
         * by the accessors below.
         */
        private int anyCase_ = 0;
        /**
         * The payload for the member named by anyCase_; only meaningful when anyCase_ is non-zero.
         */
        private Object any_;

        /**
         * Mutable builder for AnyMessage. Every setter, merger and field-builder getter overwrites
         * anyCase_, so setting one member drops whichever member was set before.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements AnyMessageOrBuilder {

            /**
             * Same meaning as in the message: 0 is unset, 33 to 38 name the active member.
             */
            private int anyCase_ = 0;
            /**
             * Holds the active member's value only while that member has no field builder. Once
             * its field builder exists, the builder owns the value and this stays null for that
             * member.
             */
            private Object any_;
            /**
             * Field builders are created lazily by the get...FieldBuilder methods. While one
             * exists, reads and writes for its member go through it instead of any_.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;
            private SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;

            /**
             * Reads the member from any_ or from its field builder, whichever currently owns it.
             * Returns the default instance when another member, or none, is active, so callers
             * never get null.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 34) {
                        return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                    }
                    return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                }
                // A field builder can outlive a switch to another member. Its content is then
                // stale, so the case is checked before it is read.
                if (anyCase_ == 34) {
                    return filepartinfolistreplyBuilder_.getMessage();
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Selects filepartinfolistreply as the active member and stores value, replacing any
             * other member.
             */
            public Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply value) {
                if (filepartinfolistreplyBuilder_ == null) {
                    // Null is rejected here. In the field-builder branch the null check is left to
                    // SingleFieldBuilderV3.setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // The field builder was made with getParentForChildren(), so it passes the
                    // change to this builder itself. That is why there is no onChanged() call in
                    // this branch.
                    filepartinfolistreplyBuilder_.setMessage(value);
                }
                // Set last in both branches, so the case changes only once the value has been
                // stored.
                anyCase_ = 34;
                return this;
            }

            /**
             * Builds the given builder at call time. Later edits to builderForValue do not reach
             * this message.
             */
            public Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply.Builder builderForValue) {
                if (filepartinfolistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 34;
                return this;
            }

            /**
             * Merges value into the current filepartinfolistreply if that member is active;
             * otherwise value simply becomes the active member.
             */
            public Builder mergeFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply value) {
                if (filepartinfolistreplyBuilder_ == null) {
                    // An identity comparison with the default instance. A default or foreign-case
                    // value has nothing worth merging into, so value is taken as it is.
                    if (anyCase_ == 34 && any_ != FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merged result may
                        // still be incomplete until the outer build().
                        any_ =
                                FilePartInfoListReplyProto.FilePartInfoListReply.newBuilder((FilePartInfoListReplyProto.FilePartInfoListReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 34) {
                        filepartinfolistreplyBuilder_.mergeFrom(value);
                    }
                    filepartinfolistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 34;
                return this;
            }

            /**
             * Resets the oneof only if this member is the active one. Clearing a member that is
             * not set leaves the other member untouched.
             */
            public Builder clearFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 34) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 34) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is emptied even when another member is active, so a later
                    // getFilepartinfolistreplyBuilder() starts from the default.
                    filepartinfolistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to filepartinfolistreply as a side effect, even if only a read
             * was intended. Edits to the returned builder change this message directly.
             */
            public FilePartInfoListReplyProto.FilePartInfoListReply.Builder getFilepartinfolistreplyBuilder() {
                return getFilepartinfolistreplyFieldBuilder().getBuilder();
            }

            /**
             * Gives the live field builder's view when one exists, so callers see unbuilt edits;
             * otherwise the stored message or the default.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
                if (anyCase_ == 34 && filepartinfolistreplyBuilder_ != null) {
                    return filepartinfolistreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 34) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Creates this member's field builder on first use and hands it ownership of the
             * current value.
             */
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> getFilepartinfolistreplyFieldBuilder() {
                if (filepartinfolistreplyBuilder_ == null) {
                    // If another member, or none, is active, its value is dropped and the new
                    // field builder starts from the default instance.
                    if (!(anyCase_ == 34)) {
                        any_ = FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                    }
                    filepartinfolistreplyBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder>(
                                    (FilePartInfoListReplyProto.FilePartInfoListReply) any_,
                                    getParentForChildren(),
                                    isClean());
                    // The field builder now owns the value. any_ is cleared so there is a single
                    // source of truth.
                    any_ = null;
                }
                // Getting the field builder always makes this member active, which discards any
                // other member.
                anyCase_ = 34;
                // Called even when the builder already existed, because the case may just have
                // changed.
                onChanged();
                return filepartinfolistreplyBuilder_;
            }

            /**
             * Same ownership rules as getFilepartinfolistreply, for case 35.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 35) {
                        return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                    }
                    return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                }
                if (anyCase_ == 35) {
                    return filepartinfolistrequestBuilder_.getMessage();
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Makes filepartinfolistrequest active, replacing any other member. Null is rejected
             * when no field builder exists.
             */
            public Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest value) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * The builder argument is built now, and later changes to it are not seen.
             */
            public Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest.Builder builderForValue) {
                if (filepartinfolistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * Merges only when case 35 is active and holds a non-default value; otherwise value is
             * adopted as it is.
             */
            public Builder mergeFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest value) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 35 && any_ != FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance()) {
                        any_ =
                                FilePartInfoListRequestProto.FilePartInfoListRequest.newBuilder((FilePartInfoListRequestProto.FilePartInfoListRequest) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 35) {
                        filepartinfolistrequestBuilder_.mergeFrom(value);
                    }
                    filepartinfolistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * No-op unless case 35 is active, apart from emptying an existing field builder.
             */
            public Builder clearFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 35) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 35) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: forces case 35 and drops any other member.
             */
            public FilePartInfoListRequestProto.FilePartInfoListRequest.Builder getFilepartinfolistrequestBuilder() {
                return getFilepartinfolistrequestFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
                if (anyCase_ == 35 && filepartinfolistrequestBuilder_ != null) {
                    return filepartinfolistrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 35) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Lazily creates the case-35 field builder, seeding it from any_ or the default, and
             * hands it ownership of the value.
             */
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> getFilepartinfolistrequestFieldBuilder() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (!(anyCase_ == 35)) {
                        any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                    }
                    filepartinfolistrequestBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder>(
                                    (FilePartInfoListRequestProto.FilePartInfoListRequest) any_,
                                    getParentForChildren(),
                                    isClean());
                    // Ownership moves to the field builder, so any_ is nulled.
                    any_ = null;
                }
                anyCase_ = 35;
                onChanged();
                return filepartinfolistrequestBuilder_;
            }

            /**
             * Case 36 follows the same oneof rules. The default instance is returned when
             * filepartinfo is not active.
             */
            @Override
            public FilePartInfoProto.FilePartInfo getFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 36) {
                        return (FilePartInfoProto.FilePartInfo) any_;
                    }
                    return FilePartInfoProto.FilePartInfo.getDefaultInstance();
                }
                if (anyCase_ == 36) {
                    return filepartinfoBuilder_.getMessage();
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Makes filepartinfo active. Null is rejected when no field builder exists.
             */
            public Builder setFilepartinfo(FilePartInfoProto.FilePartInfo value) {
                if (filepartinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(value);
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Snapshots builderForValue via build(), so later edits are not seen.
             */
            public Builder setFilepartinfo(FilePartInfoProto.FilePartInfo.Builder builderForValue) {
                if (filepartinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Merges only into an active, non-default case-36 value; otherwise value is adopted.
             */
            public Builder mergeFilepartinfo(FilePartInfoProto.FilePartInfo value) {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 36 && any_ != FilePartInfoProto.FilePartInfo.getDefaultInstance()) {
                        any_ =
                                FilePartInfoProto.FilePartInfo.newBuilder((FilePartInfoProto.FilePartInfo) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 36) {
                        filepartinfoBuilder_.mergeFrom(value);
                    }
                    filepartinfoBuilder_.setMessage(value);
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Leaves other members alone when case 36 is not active.
             */
            public Builder clearFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 36) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 36) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 36 and discards any other member.
             */
            public FilePartInfoProto.FilePartInfo.Builder getFilepartinfoBuilder() {
                return getFilepartinfoFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
                if (anyCase_ == 36 && filepartinfoBuilder_ != null) {
                    return filepartinfoBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 36) {
                    return (FilePartInfoProto.FilePartInfo) any_;
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Lazily creates the case-36 field builder and moves the value out of any_.
             */
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> getFilepartinfoFieldBuilder() {
                if (filepartinfoBuilder_ == null) {
                    if (!(anyCase_ == 36)) {
                        any_ = FilePartInfoProto.FilePartInfo.getDefaultInstance();
                    }
                    filepartinfoBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder>(
                                    (FilePartInfoProto.FilePartInfo) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                anyCase_ = 36;
                onChanged();
                return filepartinfoBuilder_;
            }

            /**
             * Case 37 follows the same rules. A stale field builder is ignored unless case 37 is
             * active.
             */
            @Override
            public FilePartReplyProto.FilePartReply getFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 37) {
                        return (FilePartReplyProto.FilePartReply) any_;
                    }
                    return FilePartReplyProto.FilePartReply.getDefaultInstance();
                }
                if (anyCase_ == 37) {
                    return filepartreplyBuilder_.getMessage();
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Makes filepartreply active, replacing any other member. Null is rejected when no
             * field builder exists.
             */
            public Builder setFilepartreply(FilePartReplyProto.FilePartReply value) {
                if (filepartreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(value);
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * The argument is built once, here.
             */
            public Builder setFilepartreply(FilePartReplyProto.FilePartReply.Builder builderForValue) {
                if (filepartreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * Merges only into an active, non-default case-37 value; otherwise value is adopted.
             */
            public Builder mergeFilepartreply(FilePartReplyProto.FilePartReply value) {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 37 && any_ != FilePartReplyProto.FilePartReply.getDefaultInstance()) {
                        any_ =
                                FilePartReplyProto.FilePartReply.newBuilder((FilePartReplyProto.FilePartReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 37) {
                        filepartreplyBuilder_.mergeFrom(value);
                    }
                    filepartreplyBuilder_.setMessage(value);
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * Leaves other members alone when case 37 is not active.
             */
            public Builder clearFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 37) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 37) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 37.
             */
            public FilePartReplyProto.FilePartReply.Builder getFilepartreplyBuilder() {
                return getFilepartreplyFieldBuilder().getBuilder();
            }

            @Override
            public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
                if (anyCase_ == 37 && filepartreplyBuilder_ != null) {
                    return filepartreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 37) {
                    return (FilePartReplyProto.FilePartReply) any_;
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Lazily creates the case-37 field builder. Afterwards any_ is null and the builder
             * holds the value.
             */
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> getFilepartreplyFieldBuilder() {
                if (filepartreplyBuilder_ == null) {
                    if (!(anyCase_ == 37)) {
                        any_ = FilePartReplyProto.FilePartReply.getDefaultInstance();
                    }
                    filepartreplyBuilder_ =
                            new SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder>(
                                    (FilePartReplyProto.FilePartReply) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                anyCase_ = 37;
                onChanged();
                return filepartreplyBuilder_;
            }

            /**
             * Case 38 follows the same rules. The default instance is returned when
             * filepartrequest is not active.
             */
            @Override
            public FilePartRequestProto.FilePartRequest getFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 38) {
                        return (FilePartRequestProto.FilePartRequest) any_;
                    }
                    return FilePartRequestProto.FilePartRequest.getDefaultInstance();
                }
                if (anyCase_ == 38) {
                    return filepartrequestBuilder_.getMessage();
                }
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }

            /**
             * Makes filepartrequest active. Null is rejected when no field builder exists.
             */
            public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest value) {
                if (filepartrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartrequestBuilder_.setMessage(value);
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * The argument is built once, here.
             */
            public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest.Builder builderForValue) {
                if (filepartrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * Merges only into an active, non-default case-38 value; otherwise value is adopted.
             */
            public Builder mergeFilepartrequest(FilePartRequestProto.FilePartRequest value) {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 38 && any_ != FilePartRequestProto.FilePartRequest.getDefaultInstance()) {
                        any_ =
                                FilePartRequestProto.FilePartRequest.newBuilder((FilePartRequestProto.FilePartRequest) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 38) {
                        filepartrequestBuilder_.mergeFrom(value);
                    }
                    filepartrequestBuilder_.setMessage(value);
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * Leaves other members alone when case 38 is not active.
             */
            public Builder clearFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 38) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 38) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 38 and discards any other member.
             */
            public FilePartRequestProto.FilePartRequest.Builder getFilepartrequestBuilder() {
                return getFilepartrequestFieldBuilder().getBuilder();
            }

            /**
             * Lazily creates the case-33 field builder for filepartinfolist, seeding it from the
             * default when another member is active.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> getFilepartinfolistFieldBuilder() {
                if (filepartinfolistBuilder_ == null) {
                    if (!(anyCase_ == 33)) {
                        any_ = FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                    }
                    filepartinfolistBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder>(
                                    (FilePartInfoListProto.FilePartInfoList) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                // Forces case 33 and notifies the parent, as the other field-builder getters do.
                anyCase_ = 33;
                onChanged();
                return filepartinfolistBuilder_;
            }
        }
    }
}
