package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holder for the AnyMessage type and its Builder.
 */
public final class AnyMessageProto {

    /**
     * AnyMessage carries at most one of several message members in a single "any" slot. anyCase_
     * says which member is set and any_ holds its value.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * 0 means no member is set. Any other value is the field number of the set member; the
         * members shown use 28 to 33.
         */
        private int anyCase_ = 0;
        /**
         * Its runtime type must match anyCase_, because every getter casts it by checking the case
         * alone.
         */
        private Object any_;

        /**
         * Builder for AnyMessage. Every setter, merger and builder accessor overwrites anyCase_,
         * so at most one member is ever active. For example, after setFilepartinfo then
         * setFilepartreply, anyCase_ goes from 31 to 32, hasFilepartinfo() turns false and
         * getFilepartinfo() returns the default instance.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * Same case numbering as the message. 0 means nothing is set.
             */
            private int anyCase_ = 0;
            /**
             * Holds the active member only while no field builder exists for it. Once that
             * member's field builder is created, any_ is set to null and the field builder owns
             * the value.
             */
            private Object any_;
            /**
             * These field builders are created lazily by the get...FieldBuilder methods. No method
             * shown sets one back to null, so once it exists, later sets and reads go through it.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;
            private SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;

            /**
             * Stores a snapshot taken with build(), so later edits to the passed builder are not
             * seen here. build() fails on an uninitialized message, where the merge path's
             * buildPartial() does not.
             */
            public AnyMessage.Builder setFilepartinfolist(FilePartInfoListProto.FilePartInfoList.Builder builder) {
                if (filepartinfolistBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(builder.build());
                }
                // The case is assigned last and unconditionally, so whichever other member was
                // active is dropped.
                anyCase_ = 28;
                return this;
            }

            /**
             * Merges only when this member is already active. If another member or none is active,
             * the argument replaces the slot outright.
             */
            public AnyMessage.Builder mergeFilepartinfolist(FilePartInfoListProto.FilePartInfoList any_) {
                if (filepartinfolistBuilder_ == null) {
                    // Comparing by reference with the shared default instance skips the copy:
                    // merging into an empty default gives the same result as taking the argument.
                    if (anyCase_ == 28 && this.any_ != FilePartInfoListProto.FilePartInfoList.getDefaultInstance()) {
                        // buildPartial() is used so that the merged value is kept even if required
                        // fields are still missing.
                        this.any_ = FilePartInfoListProto.FilePartInfoList.newBuilder((FilePartInfoListProto.FilePartInfoList) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    // The parent is notified in both branches because the slot content changed
                    // either way.
                    onChanged();
                } else {
                    if (anyCase_ == 28) {
                        filepartinfolistBuilder_.mergeFrom(any_);
                    }
                    filepartinfolistBuilder_.setMessage(any_);
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Has no effect when another member is active, so clearing the wrong member never
             * wipes the current one.
             */
            public AnyMessage.Builder clearFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                        // onChanged() is only called when something was actually removed.
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder's content is reset whatever the case, and the field
                    // builder itself is kept for reuse.
                    filepartinfolistBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this on its own makes this member active with default content, because the
             * field builder accessor sets anyCase_ to 28.
             */
            public FilePartInfoListProto.FilePartInfoList.Builder getFilepartinfolistBuilder() {
                return (FilePartInfoListProto.FilePartInfoList.Builder) getFilepartinfolistFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
                // Prefers the live field builder view, which reflects edits not yet built into a
                // message.
                if (anyCase_ == 28 && filepartinfolistBuilder_ != null) {
                    return (FilePartInfoListProto.FilePartInfoListOrBuilder) filepartinfolistBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 28) {
                    return (FilePartInfoListProto.FilePartInfoList) any_;
                }
                // Never returns null. An inactive member reads as its default instance.
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use and moves ownership of the value from any_
             * into it.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> getFilepartinfolistFieldBuilder() {
                if (filepartinfolistBuilder_ == null) {
                    // If another member is active, the field builder is seeded with the default
                    // instance, discarding that other member's value.
                    if (anyCase_ != 28) {
                        any_ = FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                    }
                    filepartinfolistBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListProto.FilePartInfoList) any_, getParentForChildren(), isClean());
                    // Cleared because the field builder now holds the value, and the getters
                    // consult it before any_.
                    any_ = null;
                }
                // Set even when the field builder already existed, so asking for it again
                // reactivates this member.
                anyCase_ = 28;
                onChanged();
                return filepartinfolistBuilder_;
            }

            /**
             * hasFilepartinfolistreply is true only while case 29 is active.
             */
            @Override
            public boolean hasFilepartinfolistreply() {
                return anyCase_ == 29;
            }

            /**
             * With a field builder, getMessage() builds from its current state. Without one, any_
             * is returned as stored.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                    }
                    return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                }
                if (anyCase_ == 29) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) filepartinfolistreplyBuilder_.getMessage();
                }
                // The default instance is returned when another member is active, even if this
                // field builder still holds earlier content.
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only on the path without a field builder.
             */
            public AnyMessage.Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply any_) {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same snapshot-on-build() rule as setFilepartinfolist(Builder), using case 29.
             */
            public AnyMessage.Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply.Builder builder) {
                if (filepartinfolistreplyBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(builder.build());
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same merge rules as mergeFilepartinfolist: merge only into an active, non-default
             * value of case 29, otherwise replace.
             */
            public AnyMessage.Builder mergeFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply any_) {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29 && this.any_ != FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance()) {
                        this.any_ = FilePartInfoListReplyProto.FilePartInfoListReply.newBuilder((FilePartInfoListReplyProto.FilePartInfoListReply) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 29) {
                        filepartinfolistreplyBuilder_.mergeFrom(any_);
                    }
                    filepartinfolistreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Only clears when case 29 is active. The field builder, if present, is always reset.
             */
            public AnyMessage.Builder clearFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 29) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 29 as a side effect.
             */
            public FilePartInfoListReplyProto.FilePartInfoListReply.Builder getFilepartinfolistreplyBuilder() {
                return (FilePartInfoListReplyProto.FilePartInfoListReply.Builder) getFilepartinfolistreplyFieldBuilder().getBuilder();
            }

            /**
             * The live field builder view is used only when case 29 is active. Otherwise the
             * result is any_ or the default instance.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
                if (anyCase_ == 29 && filepartinfolistreplyBuilder_ != null) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder) filepartinfolistreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 29) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Lazily moves the case 29 value out of any_ into a new field builder, seeding it with
             * the default instance if another member was active.
             */
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> getFilepartinfolistreplyFieldBuilder() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ != 29) {
                        any_ = FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                    }
                    filepartinfolistreplyBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListReplyProto.FilePartInfoListReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return filepartinfolistreplyBuilder_;
            }

            /**
             * hasFilepartinfolistrequest is true only while case 30 is active.
             */
            @Override
            public boolean hasFilepartinfolistrequest() {
                return anyCase_ == 30;
            }

            /**
             * Reads from the field builder when one exists. It falls back to the default instance
             * whenever case 30 is not active.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                    }
                    return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                }
                if (anyCase_ == 30) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) filepartinfolistrequestBuilder_.getMessage();
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only before a field builder exists. Case 30 replaces any
             * other member.
             */
            public AnyMessage.Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest any_) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(any_);
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Stores a build() snapshot, so later edits to the passed builder are not seen.
             */
            public AnyMessage.Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest.Builder builder) {
                if (filepartinfolistrequestBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(builder.build());
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Merges into the current value only when case 30 is active and not the shared default
             * instance. Otherwise it replaces.
             */
            public AnyMessage.Builder mergeFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest any_) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30 && this.any_ != FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance()) {
                        this.any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.newBuilder((FilePartInfoListRequestProto.FilePartInfoListRequest) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 30) {
                        filepartinfolistrequestBuilder_.mergeFrom(any_);
                    }
                    filepartinfolistrequestBuilder_.setMessage(any_);
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Has no effect on another active member. An existing field builder is reset
             * regardless.
             */
            public AnyMessage.Builder clearFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 30) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 30 even if the returned builder is never edited.
             */
            public FilePartInfoListRequestProto.FilePartInfoListRequest.Builder getFilepartinfolistrequestBuilder() {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest.Builder) getFilepartinfolistrequestFieldBuilder().getBuilder();
            }

            /**
             * Never null. An inactive member reads as its default instance.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
                if (anyCase_ == 30 && filepartinfolistrequestBuilder_ != null) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder) filepartinfolistrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 30) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * On first use, ownership of the value moves from any_ to the field builder, which is
             * seeded with the default instance if case 30 was not active.
             */
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> getFilepartinfolistrequestFieldBuilder() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ != 30) {
                        any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                    }
                    filepartinfolistrequestBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListRequestProto.FilePartInfoListRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return filepartinfolistrequestBuilder_;
            }

            /**
             * hasFilepartinfo is true only while case 31 is active.
             */
            @Override
            public boolean hasFilepartinfo() {
                return anyCase_ == 31;
            }

            /**
             * Without a field builder, any_ is returned as stored. With one, the message is built
             * from its current state.
             */
            @Override
            public FilePartInfoProto.FilePartInfo getFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (FilePartInfoProto.FilePartInfo) any_;
                    }
                    return FilePartInfoProto.FilePartInfo.getDefaultInstance();
                }
                if (anyCase_ == 31) {
                    return (FilePartInfoProto.FilePartInfo) filepartinfoBuilder_.getMessage();
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only on the path without a field builder. Setting case
             * 31 drops any other member.
             */
            public AnyMessage.Builder setFilepartinfo(FilePartInfoProto.FilePartInfo any_) {
                if (filepartinfoBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(any_);
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * build() snapshot of the passed builder. Later edits to it are not seen.
             */
            public AnyMessage.Builder setFilepartinfo(FilePartInfoProto.FilePartInfo.Builder builder) {
                if (filepartinfoBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(builder.build());
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Merge happens only for an active, non-default case 31 value. Any other state is
             * replaced by the argument.
             */
            public AnyMessage.Builder mergeFilepartinfo(FilePartInfoProto.FilePartInfo any_) {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31 && this.any_ != FilePartInfoProto.FilePartInfo.getDefaultInstance()) {
                        this.any_ = FilePartInfoProto.FilePartInfo.newBuilder((FilePartInfoProto.FilePartInfo) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        filepartinfoBuilder_.mergeFrom(any_);
                    }
                    filepartinfoBuilder_.setMessage(any_);
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Clears only when case 31 is active. The field builder is reset and kept.
             */
            public AnyMessage.Builder clearFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 31) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 31 through the field builder accessor.
             */
            public FilePartInfoProto.FilePartInfo.Builder getFilepartinfoBuilder() {
                return (FilePartInfoProto.FilePartInfo.Builder) getFilepartinfoFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live view while case 31 is active and a field builder exists.
             */
            @Override
            public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
                if (anyCase_ == 31 && filepartinfoBuilder_ != null) {
                    return (FilePartInfoProto.FilePartInfoOrBuilder) filepartinfoBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 31) {
                    return (FilePartInfoProto.FilePartInfo) any_;
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use, seeded with the current case 31 value or the
             * default instance, and nulls any_.
             */
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> getFilepartinfoFieldBuilder() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ != 31) {
                        any_ = FilePartInfoProto.FilePartInfo.getDefaultInstance();
                    }
                    filepartinfoBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoProto.FilePartInfo) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return filepartinfoBuilder_;
            }

            /**
             * hasFilepartreply is true only while case 32 is active.
             */
            @Override
            public boolean hasFilepartreply() {
                return anyCase_ == 32;
            }

            /**
             * The default instance is returned whenever case 32 is inactive, whatever the field
             * builder holds.
             */
            @Override
            public FilePartReplyProto.FilePartReply getFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (FilePartReplyProto.FilePartReply) any_;
                    }
                    return FilePartReplyProto.FilePartReply.getDefaultInstance();
                }
                if (anyCase_ == 32) {
                    return (FilePartReplyProto.FilePartReply) filepartreplyBuilder_.getMessage();
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only before a field builder exists.
             */
            public AnyMessage.Builder setFilepartreply(FilePartReplyProto.FilePartReply any_) {
                if (filepartreplyBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Snapshot via build(). Later edits to the argument do not reach this message.
             */
            public AnyMessage.Builder setFilepartreply(FilePartReplyProto.FilePartReply.Builder builder) {
                if (filepartreplyBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(builder.build());
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Merge happens only for an active, non-default case 32 value. Otherwise the argument
             * replaces the slot.
             */
            public AnyMessage.Builder mergeFilepartreply(FilePartReplyProto.FilePartReply any_) {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32 && this.any_ != FilePartReplyProto.FilePartReply.getDefaultInstance()) {
                        this.any_ = FilePartReplyProto.FilePartReply.newBuilder((FilePartReplyProto.FilePartReply) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        filepartreplyBuilder_.mergeFrom(any_);
                    }
                    filepartreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Has no effect when another member is active. An existing field builder is always
             * reset.
             */
            public AnyMessage.Builder clearFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 32) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 32 even if nothing is edited afterwards.
             */
            public FilePartReplyProto.FilePartReply.Builder getFilepartreplyBuilder() {
                return (FilePartReplyProto.FilePartReply.Builder) getFilepartreplyFieldBuilder().getBuilder();
            }

            /**
             * Live view while case 32 is active with a field builder. Otherwise any_ or the
             * default instance.
             */
            @Override
            public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
                if (anyCase_ == 32 && filepartreplyBuilder_ != null) {
                    return (FilePartReplyProto.FilePartReplyOrBuilder) filepartreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 32) {
                    return (FilePartReplyProto.FilePartReply) any_;
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use, seeded with the current case 32 value or the
             * default instance, and hands ownership of the value to it.
             */
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> getFilepartreplyFieldBuilder() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ != 32) {
                        any_ = FilePartReplyProto.FilePartReply.getDefaultInstance();
                    }
                    filepartreplyBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartReplyProto.FilePartReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return filepartreplyBuilder_;
            }

            /**
             * hasFilepartrequest is true only while case 33 is active.
             */
            @Override
            public boolean hasFilepartrequest() {
                return anyCase_ == 33;
            }

            /**
             * Without a field builder, any_ is returned as stored. With one, the message is built
             * from its current state. An inactive case 33 yields the default instance.
             */
            @Override
            public FilePartRequestProto.FilePartRequest getFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (FilePartRequestProto.FilePartRequest) any_;
                    }
                    return FilePartRequestProto.FilePartRequest.getDefaultInstance();
                }
                if (anyCase_ == 33) {
                    return (FilePartRequestProto.FilePartRequest) filepartrequestBuilder_.getMessage();
                }
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
        }
    }
}
