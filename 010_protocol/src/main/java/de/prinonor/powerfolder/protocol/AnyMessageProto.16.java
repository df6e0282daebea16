package de.prinonor.powerfolder.protocol;

/**
 * Holds the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

    /**
     * Message carrying at most one of several message types in the "any" oneof. anyCase_ tells
     * which one, or 0 for none.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        // Field number of the set case of the "any" oneof (0 when none is set) and its value.
        private int anyCase_ = 0;
        private java.lang.Object any_;

        /**
         * Mutable builder for AnyMessage. It holds only one oneof case at a time. Choosing a case
         * through a setter, a merge or a getXBuilder call replaces the previous case.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {

            // Field number of the set case of the "any" oneof (0 when none is set) and its value.
            private int anyCase_ = 0;
            private java.lang.Object any_;
            /**
             * Null until the folderlist builder is first requested. Once created it is kept even
             * after another case is chosen. Every read checks anyCase_ first, so its old content
             * is never returned for another case.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;

            /**
             * Creates the nested builder on first use and selects the folderlist case. Any value
             * held for another case is replaced by the default instance here, so that value is
             * lost once this runs.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>
            getFolderlistFieldBuilder() {
                if (folderlistBuilder_ == null) {
                    // Seeds the nested builder with the current folderlist value only when that
                    // case is selected. Otherwise it starts from an empty default, so it never
                    // starts from another case's message.
                    if (!(anyCase_ == 43)) {
                        any_ = FolderListProto.FolderList.getDefaultInstance();
                    }
                    // Passing the parent and isClean() links the nested builder to this one, so
                    // edits made through it mark this builder as changed.
                    folderlistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>(
                            (FolderListProto.FolderList) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the nested builder owns the value. any_ stays null while
                    // folderlist is selected, and the value is read through folderlistBuilder_.
                    any_ = null;
                }
                // This runs even when the builder already existed, so asking for it always
                // switches the oneof to this case.
                anyCase_ = 43;
                onChanged();;
                return folderlistBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;

            @Override
            public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
                // Never returns null: when another case or none is selected, the shared default
                // instance is returned. With a nested builder the value comes from it, because
                // any_ is null then.
                if (folderremovereplyBuilder_ == null) {
                    if (anyCase_ == 44) {
                        return (FolderRemoveReplyProto.FolderRemoveReply) any_;
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 44) {
                        return folderremovereplyBuilder_.getMessage();
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Selects the folderremovereply case (44), replacing whatever case was set before.
             */
            public Builder setFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
                if (folderremovereplyBuilder_ == null) {
                    // The null check runs before any state changes, so a NullPointerException
                    // leaves the previous case and value as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderremovereplyBuilder_.setMessage(value);
                }
                // Every setter assigns the case last, after the value is stored. Whatever case was
                // selected before is discarded.
                anyCase_ = 44;
                return this;
            }

            /**
             * Like the other setFolderremovereply, but stores a built copy of builderForValue.
             */
            public Builder setFolderremovereply(
                    FolderRemoveReplyProto.FolderRemoveReply.Builder builderForValue) {
                // build() takes a snapshot, so later edits to builderForValue do not reach this
                // message. If build() throws, this builder is left unchanged.
                if (folderremovereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderremovereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Merges into the current value when folderremovereply is already selected, and
             * otherwise behaves like setFolderremovereply.
             */
            public Builder mergeFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
                if (folderremovereplyBuilder_ == null) {
                    // The identity check against the shared default instance skips the copy when
                    // there is nothing to merge into. In that case the incoming value is simply
                    // taken over.
                    if (anyCase_ == 44
                            && any_ != FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even when it is not fully
                        // initialized, so this step does not throw for missing fields.
                        any_ = FolderRemoveReplyProto.FolderRemoveReply.newBuilder((FolderRemoveReplyProto.FolderRemoveReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // When another case or none is selected, merge acts as a set: the other
                        // case's value is dropped, not combined.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a nested builder present, only a value already in this case is merged
                    // field by field. Otherwise the builder's content is replaced outright.
                    if (anyCase_ == 44) {
                        folderremovereplyBuilder_.mergeFrom(value);
                    } else {
                        folderremovereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Leaves the oneof with no case (0) only when folderremovereply was the selected one.
             */
            public Builder clearFolderremovereply() {
                if (folderremovereplyBuilder_ == null) {
                    // Without a nested builder, clearing an unselected case changes nothing and
                    // does not mark the builder changed.
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // The case is reset only when this field is the selected one. Clearing an
                    // unselected field leaves the other case's value in place.
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is emptied even when another case is selected, so
                    // switching back later starts from an empty message.
                    folderremovereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderremovereply and returns a live builder. Edits made
             * through it show up in this message.
             */
            public FolderRemoveReplyProto.FolderRemoveReply.Builder getFolderremovereplyBuilder() {
                return (FolderRemoveReplyProto.FolderRemoveReply.Builder) getFolderremovereplyFieldBuilder()
                        .getBuilder();
            }

            /**
             * The result is the live nested builder when one exists and this case is selected.
             * Otherwise it is the stored message or the default, so it may be either kind of
             * object.
             */
            @Override
            public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
                if ((anyCase_ == 44) && (folderremovereplyBuilder_ != null)) {
                    return folderremovereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 44) {
                        return (FolderRemoveReplyProto.FolderRemoveReply) any_;
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Follows the same rules as getFolderlistFieldBuilder: it seeds from the current value
             * or an empty default, takes over any_, and selects case 44.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>
            getFolderremovereplyFieldBuilder() {
                if (folderremovereplyBuilder_ == null) {
                    if (!(anyCase_ == 44)) {
                        any_ = FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                    }
                    folderremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>(
                            (FolderRemoveReplyProto.FolderRemoveReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 44;
                onChanged();;
                return folderremovereplyBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;

            /**
             * Same reading rules as getFolderremovereply, for case 45. It returns the default
             * instance, never null, when folderremoverequest is not selected.
             */
            @Override
            public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
                if (folderremoverequestBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return folderremoverequestBuilder_.getMessage();
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                }
            }

            /**
             * Selects case 45. A null value throws before any state changes.
             */
            public Builder setFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
                if (folderremoverequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderremoverequestBuilder_.setMessage(value);
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Builds builderForValue once, so later edits to it are not seen here.
             */
            public Builder setFolderremoverequest(
                    FolderRemoveRequestProto.FolderRemoveRequest.Builder builderForValue) {
                if (folderremoverequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderremoverequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Merges only into an existing folderremoverequest value. With any other case
             * selected, it replaces that case.
             */
            public Builder mergeFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
                if (folderremoverequestBuilder_ == null) {
                    if (anyCase_ == 45
                            && any_ != FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance()) {
                        any_ = FolderRemoveRequestProto.FolderRemoveRequest.newBuilder((FolderRemoveRequestProto.FolderRemoveRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 45) {
                        folderremoverequestBuilder_.mergeFrom(value);
                    } else {
                        folderremoverequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Resets to no case only when 45 is selected, but always empties an existing nested
             * builder.
             */
            public Builder clearFolderremoverequest() {
                if (folderremoverequestBuilder_ == null) {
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
                    folderremoverequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the oneof to folderremoverequest, dropping any other case's
             * value.
             */
            public FolderRemoveRequestProto.FolderRemoveRequest.Builder getFolderremoverequestBuilder() {
                return (FolderRemoveRequestProto.FolderRemoveRequest.Builder) getFolderremoverequestFieldBuilder()
                        .getBuilder();
            }

            /**
             * Returns either the live nested builder or a message, depending on whether the nested
             * builder exists.
             */
            @Override
            public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
                if ((anyCase_ == 45) && (folderremoverequestBuilder_ != null)) {
                    return folderremoverequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as the other field builders. The stored value moves into the
             * builder and any_ becomes null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>
            getFolderremoverequestFieldBuilder() {
                if (folderremoverequestBuilder_ == null) {
                    if (!(anyCase_ == 45)) {
                        any_ = FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                    }
                    folderremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>(
                            (FolderRemoveRequestProto.FolderRemoveRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();;
                return folderremoverequestBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;

            /**
             * Same reading rules for folderrenamereply, case 46. It returns the default instance
             * when another case or none is selected.
             */
            @Override
            public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
                if (folderrenamereplyBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (FolderRenameReplyProto.FolderRenameReply) any_;
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return folderrenamereplyBuilder_.getMessage();
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                }
            }

            /**
             * Selects case 46. A null value throws before any state changes.
             */
            public Builder setFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
                if (folderrenamereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderrenamereplyBuilder_.setMessage(value);
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Builds builderForValue once. If building fails, the previous case is kept.
             */
            public Builder setFolderrenamereply(
                    FolderRenameReplyProto.FolderRenameReply.Builder builderForValue) {
                if (folderrenamereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderrenamereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Merges only when folderrenamereply is already selected. Otherwise it acts as a set
             * and drops the other case.
             */
            public Builder mergeFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
                if (folderrenamereplyBuilder_ == null) {
                    if (anyCase_ == 46
                            && any_ != FolderRenameReplyProto.FolderRenameReply.getDefaultInstance()) {
                        any_ = FolderRenameReplyProto.FolderRenameReply.newBuilder((FolderRenameReplyProto.FolderRenameReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        folderrenamereplyBuilder_.mergeFrom(value);
                    } else {
                        folderrenamereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Resets to no case only when 46 is selected, and always empties an existing nested
             * builder.
             */
            public Builder clearFolderrenamereply() {
                if (folderrenamereplyBuilder_ == null) {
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
                    folderrenamereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderrenamereply and returns a live builder for it.
             */
            public FolderRenameReplyProto.FolderRenameReply.Builder getFolderrenamereplyBuilder() {
                return (FolderRenameReplyProto.FolderRenameReply.Builder) getFolderrenamereplyFieldBuilder()
                        .getBuilder();
            }

            @Override
            public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
                if ((anyCase_ == 46) && (folderrenamereplyBuilder_ != null)) {
                    return folderrenamereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (FolderRenameReplyProto.FolderRenameReply) any_;
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                }
            }

            /**
             * Seeds from the current folderrenamereply or an empty default, then takes over any_
             * and selects case 46.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>
            getFolderrenamereplyFieldBuilder() {
                if (folderrenamereplyBuilder_ == null) {
                    if (!(anyCase_ == 46)) {
                        any_ = FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                    }
                    folderrenamereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>(
                            (FolderRenameReplyProto.FolderRenameReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();;
                return folderrenamereplyBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;

            /**
             * Same reading rules for folderrenamerequest, case 47.
             */
            @Override
            public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
                if (folderrenamerequestBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (FolderRenameRequestProto.FolderRenameRequest) any_;
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return folderrenamerequestBuilder_.getMessage();
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                }
            }

            /**
             * Selects case 47. A null value throws before any state changes.
             */
            public Builder setFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
                if (folderrenamerequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderrenamerequestBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            public Builder setFolderrenamerequest(
                    FolderRenameRequestProto.FolderRenameRequest.Builder builderForValue) {
                if (folderrenamerequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderrenamerequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Merges only when folderrenamerequest is already selected, and otherwise replaces the
             * current case.
             */
            public Builder mergeFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
                if (folderrenamerequestBuilder_ == null) {
                    if (anyCase_ == 47
                            && any_ != FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance()) {
                        any_ = FolderRenameRequestProto.FolderRenameRequest.newBuilder((FolderRenameRequestProto.FolderRenameRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        folderrenamerequestBuilder_.mergeFrom(value);
                    } else {
                        folderrenamerequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Resets to no case only when 47 is selected, and always empties an existing nested
             * builder.
             */
            public Builder clearFolderrenamerequest() {
                if (folderrenamerequestBuilder_ == null) {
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
                    folderrenamerequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderrenamerequest and returns a live builder for it.
             */
            public FolderRenameRequestProto.FolderRenameRequest.Builder getFolderrenamerequestBuilder() {
                return (FolderRenameRequestProto.FolderRenameRequest.Builder) getFolderrenamerequestFieldBuilder()
                        .getBuilder();
            }

            @Override
            public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
                if ((anyCase_ == 47) && (folderrenamerequestBuilder_ != null)) {
                    return folderrenamerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (FolderRenameRequestProto.FolderRenameRequest) any_;
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                }
            }

            /**
             * Seeds from the current folderrenamerequest or an empty default, then takes over any_
             * and selects case 47.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>
            getFolderrenamerequestFieldBuilder() {
                if (folderrenamerequestBuilder_ == null) {
                    if (!(anyCase_ == 47)) {
                        any_ = FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                    }
                    folderrenamerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>(
                            (FolderRenameRequestProto.FolderRenameRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();;
                return folderrenamerequestBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    GetArchivedFileInfosProto.GetArchivedFileInfos, GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;

            /**
             * Same reading rules for getarchivedfileinfos, case 48. It never returns null.
             */
            @Override
            public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
                    }
                    return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return getarchivedfileinfosBuilder_.getMessage();
                    }
                    return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                }
            }

            /**
             * Selects case 48. A null value throws before any state changes.
             */
            public Builder setGetarchivedfileinfos(GetArchivedFileInfosProto.GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Builds builderForValue once, so later edits to it do not reach this message.
             */
            public Builder setGetarchivedfileinfos(
                    GetArchivedFileInfosProto.GetArchivedFileInfos.Builder builderForValue) {
                if (getarchivedfileinfosBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Merges only when getarchivedfileinfos is already selected. With another case
             * selected, it replaces that case's value.
             */
            public Builder mergeGetarchivedfileinfos(GetArchivedFileInfosProto.GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 48
                            && any_ != GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance()) {
                        any_ = GetArchivedFileInfosProto.GetArchivedFileInfos.newBuilder((GetArchivedFileInfosProto.GetArchivedFileInfos) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        getarchivedfileinfosBuilder_.mergeFrom(value);
                    } else {
                        getarchivedfileinfosBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 48;
                return this;
            }
        }
    }
}
