package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {
    /**
     * A message whose oneof carries at most one of several payload messages. The active payload is
     * identified by its field number in anyCase_.
     */
    public static final class AnyMessage extends
            GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        // Field number of the oneof member held in any_, 0 when none is set.
        private int anyCase_ = 0;
        /**
         * Holds the active member's message. Its runtime type follows anyCase_, so every cast of
         * it is guarded by a case check.
         */
        private Object any_;

        /**
         * Mutable counterpart of AnyMessage. For each member, once a field builder exists, reads
         * and writes of that member go through the field builder rather than any_.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {

            // Field number of the oneof member held in any_ or in its field builder, 0 when none is set.
            private int anyCase_ = 0;
            /**
             * Null while the active member's value is owned by its field builder.
             */
            private Object any_;
            /**
             * Created lazily on first nested-builder access and kept afterwards. The clear methods
             * reset its content but keep the instance.
             */
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder> filelinkremoveBuilder_;
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder> filelinkremovereplyBuilder_;
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder> filelinkrequestBuilder_;
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList, de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.Builder, de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

            /**
             * While a field builder exists and case 28 is active, this returns a live view that
             * later edits can change. Otherwise it returns the stored message or the default
             * instance, never null.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder() {
                if ((anyCase_ == 28) && (filelinkremoveBuilder_ != null)) {
                    return filelinkremoveBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 28) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                }
            }

            /**
             * Creates or returns the field builder for case 28 and switches the oneof to that
             * member.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder> getFilelinkremoveFieldBuilder() {
                if (filelinkremoveBuilder_ == null) {
                    // When another member or none is active, any_ holds an object of another type
                    // or null. It is replaced with the default instance so the cast below
                    // succeeds, and the previously active member is dropped.
                    if (!(anyCase_ == 28)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                    }
                    // The new field builder starts from the current value. getParentForChildren()
                    // lets edits made through the nested builder mark this builder as changed, and
                    // isClean() carries over whether this builder already has unreported changes.
                    filelinkremoveBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove) any_, getParentForChildren(), isClean());
                    // From here on the field builder owns the value, so any_ stays null for this
                    // member. The getters look at the field builder before any_ for that reason.
                    any_ = null;
                }
                // Obtaining the field builder makes this member the active one even if nothing is
                // written through it. After this call, case 28 is reported.
                anyCase_ = 28;
                onChanged();
                return filelinkremoveBuilder_;
            }

            /**
             * Returns the default instance, never null, whenever another member is active. With a
             * field builder, the message is built from its current state.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply() {
                if (filelinkremovereplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 29) {
                        return filelinkremovereplyBuilder_.getMessage();
                    }
                    // The field builder can keep content after the oneof has moved to another
                    // member. That content is ignored unless anyCase_ is 29.
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Setting any member replaces whichever member was active before, because the oneof is
             * tracked only through anyCase_ and the single any_ slot.
             */
            public Builder setFilelinkremovereply(de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply value) {
                if (filelinkremovereplyBuilder_ == null) {
                    // The explicit null check runs only on the path without a field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelinkremovereplyBuilder_.setMessage(value);
                }
                // anyCase_ is updated after the value is stored on both paths. onChanged is called
                // here only on the path without a field builder.
                anyCase_ = 29;
                return this;
            }

            public Builder setFilelinkremovereply(
                    de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder builderForValue) {
                if (filelinkremovereplyBuilder_ == null) {
                    // build() runs now, so later edits to builderForValue do not reach this
                    // message. A missing required field fails here, not later.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkremovereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 29;
                return this;
            }

            public Builder mergeFilelinkremovereply(de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply value) {
                if (filelinkremovereplyBuilder_ == null) {
                    // This is an identity check against the shared default instance. If the active
                    // value is still that empty default, merging adds nothing, so value is stored
                    // directly instead of being copied through a new builder.
                    if (anyCase_ == 29 && any_ != de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merge never throws for
                        // missing fields. The merged result replaces the old instance rather than
                        // altering it.
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.newBuilder((de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, a merge happens only when this member is
                    // already active. Otherwise the builder may still hold content from an earlier
                    // activation, so setMessage overwrites it instead of merging into it.
                    if (anyCase_ == 29) {
                        filelinkremovereplyBuilder_.mergeFrom(value);
                    } else {
                        filelinkremovereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Clearing a member that is not active leaves the oneof untouched. anyCase_ drops to 0
             * only if this member was the one set.
             */
            public Builder clearFilelinkremovereply() {
                if (filelinkremovereplyBuilder_ == null) {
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
                    // The field builder is reset even when another member is active. In that case
                    // anyCase_ and any_ are left as they were.
                    filelinkremovereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a nested builder for this member and makes it active. Edits through the
             * nested builder appear in this message on the next build.
             */
            public de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder getFilelinkremovereplyBuilder() {
                return getFilelinkremovereplyFieldBuilder().getBuilder();
            }

            /**
             * Returns the live field builder view while one exists and case 29 is active.
             * Otherwise it returns the stored message or the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder() {
                if ((anyCase_ == 29) && (filelinkremovereplyBuilder_ != null)) {
                    return filelinkremovereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as for case 28. When another member was active, it is discarded
             * and the builder starts from the default instance.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder> getFilelinkremovereplyFieldBuilder() {
                if (filelinkremovereplyBuilder_ == null) {
                    if (!(anyCase_ == 29)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                    }
                    filelinkremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return filelinkremovereplyBuilder_;
            }

            /**
             * Same rules as the case 29 getter, for case 30. A retained field builder is consulted
             * only while case 30 is active.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest getFilelinkrequest() {
                if (filelinkrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 30) {
                        return filelinkrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 30. The null check applies only on the path
             * without a field builder.
             */
            public Builder setFilelinkrequest(de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest value) {
                if (filelinkrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelinkrequestBuilder_.setMessage(value);
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Builds builderForValue immediately, so its later edits are not seen here.
             */
            public Builder setFilelinkrequest(
                    de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder builderForValue) {
                if (filelinkrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Merges into an active non-default value. Otherwise it stores value as is, or
             * overwrites the field builder's content.
             */
            public Builder mergeFilelinkrequest(de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest value) {
                if (filelinkrequestBuilder_ == null) {
                    if (anyCase_ == 30 && any_ != de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.newBuilder((de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 30) {
                        filelinkrequestBuilder_.mergeFrom(value);
                    } else {
                        filelinkrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Resets the oneof only if case 30 is active. The field builder, if any, is cleared
             * regardless.
             */
            public Builder clearFilelinkrequest() {
                if (filelinkrequestBuilder_ == null) {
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
                    filelinkrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 30 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder getFilelinkrequestBuilder() {
                return getFilelinkrequestFieldBuilder().getBuilder();
            }

            /**
             * This may return a live view that changes with later edits.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder() {
                if ((anyCase_ == 30) && (filelinkrequestBuilder_ != null)) {
                    return filelinkrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 30) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                }
            }

            /**
             * Switching to case 30 through here drops any other active member.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder> getFilelinkrequestFieldBuilder() {
                if (filelinkrequestBuilder_ == null) {
                    if (!(anyCase_ == 30)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                    }
                    filelinkrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return filelinkrequestBuilder_;
            }

            /**
             * Returns the default instance unless case 31 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileListProto.FileList getFilelist() {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                } else {
                    if (anyCase_ == 31) {
                        return filelistBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 31.
             */
            public Builder setFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(value);
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilelist(
                    de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder builderForValue) {
                if (filelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Identity comparison with the default instance decides between merging and plain
             * replacement.
             */
            public Builder mergeFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 31 && any_ != de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.newBuilder((de.prinonor.powerfolder.protocol.FileListProto.FileList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        filelistBuilder_.mergeFrom(value);
                    } else {
                        filelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Clears case 31 only when it is the active member.
             */
            public Builder clearFilelist() {
                if (filelistBuilder_ == null) {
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
                    filelistBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 31 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder getFilelistBuilder() {
                return getFilelistFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 31.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder getFilelistOrBuilder() {
                if ((anyCase_ == 31) && (filelistBuilder_ != null)) {
                    return filelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 31) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Seeds the field builder with the default instance when case 31 was not active.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder> getFilelistFieldBuilder() {
                if (filelistBuilder_ == null) {
                    if (!(anyCase_ == 31)) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                    }
                    filelistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder>((de.prinonor.powerfolder.protocol.FileListProto.FileList) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return filelistBuilder_;
            }

            /**
             * Returns the default instance unless case 32 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest getFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 32) {
                        return filelistrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 32.
             */
            public Builder setFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilelistrequest(
                    de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder builderForValue) {
                if (filelistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Merges only into an active non-default value. Otherwise it replaces.
             */
            public Builder mergeFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 32 && any_ != de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.newBuilder((de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        filelistrequestBuilder_.mergeFrom(value);
                    } else {
                        filelistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Clears case 32 only when it is the active member.
             */
            public Builder clearFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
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
                    filelistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 32 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder getFilelistrequestBuilder() {
                return getFilelistrequestFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 32.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
                if ((anyCase_ == 32) && (filelistrequestBuilder_ != null)) {
                    return filelistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 32) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Seeds the field builder with the default instance when case 32 was not active.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder> getFilelistrequestFieldBuilder() {
                if (filelistrequestBuilder_ == null) {
                    if (!(anyCase_ == 32)) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                    }
                    filelistrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder>((de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return filelistrequestBuilder_;
            }

            /**
             * Returns the default instance unless case 33 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                } else {
                    if (anyCase_ == 33) {
                        return filepartinfolistBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 33.
             */
            public Builder setFilepartinfolist(de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList value) {
                if (filepartinfolistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(value);
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilepartinfolist(
                    de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.Builder builderForValue) {
                if (filepartinfolistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * Merges only into an active non-default value. Otherwise it replaces.
             */
            public Builder mergeFilepartinfolist(de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList value) {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 33 && any_ != de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.newBuilder((de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 33) {
                        filepartinfolistBuilder_.mergeFrom(value);
                    } else {
                        filepartinfolistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * Clears case 33 only when it is the active member.
             */
            public Builder clearFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 33) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 33) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 33 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.Builder getFilepartinfolistBuilder() {
                return getFilepartinfolistFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 33.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
                if ((anyCase_ == 33) && (filepartinfolistBuilder_ != null)) {
                    return filepartinfolistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 33) {
                        return (de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                }
            }
        }
    }
}
