package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder;
import de.prinonor.powerfolder.protocol.FolderListProto.FolderList;
import de.prinonor.powerfolder.protocol.FolderListProto.FolderListOrBuilder;
import de.prinonor.powerfolder.protocol.GetAccountDetailsProto.GetAccountDetails;
import de.prinonor.powerfolder.protocol.GetAccountDetailsProto.GetAccountDetailsOrBuilder;
import de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.GetAccountDetailsReply;
import de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder;

public final class AnyMessageProto {

    /**
     * Carries at most one of several message types, identified by anyCase_.
     */
    public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

        // Case of the oneof currently held in any_, 0 when none is set
        private int anyCase_;
        /**
         * any_ holds the message for anyCase_ only while no field builder exists for that case.
         * Its type depends on anyCase_, so the casts in the getters are valid only when the case
         * matches.
         */
        private Object any_;

        /**
         * The builder keeps the same case and value pair as the message, plus one lazily created
         * field builder per message type.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements AnyMessageOrBuilder {

            private int anyCase_;
            private Object any_;
            /**
             * Each field builder stays null until its nested builder is first requested. Once
             * created, it is kept even after the case changes.
             */
            private SingleFieldBuilder<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> folderinfoBuilder_;
            private SingleFieldBuilder<FolderList, FolderList.Builder, FolderListOrBuilder> folderlistBuilder_;
            private SingleFieldBuilder<GetAccountDetails, GetAccountDetails.Builder, GetAccountDetailsOrBuilder> getaccountdetailsBuilder_;
            private SingleFieldBuilder<GetAccountDetailsReply, GetAccountDetailsReply.Builder, GetAccountDetailsReplyOrBuilder> getaccountdetailsreplyBuilder_;
            private SingleFieldBuilder<GetArchivedFileInfos, GetArchivedFileInfos.Builder, GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;
            private SingleFieldBuilder<GetArchivedFileInfosReply, GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;

            /**
             * Lazily wraps the folderinfo case (29) in a field builder. If another case or no case
             * is held, it starts from the default instance, so the earlier value of another case
             * is dropped. From then on the value lives only in folderinfoBuilder_, and the case is
             * forced to 29 even when the caller only wanted to read.
             */
            private SingleFieldBuilder<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> getFolderinfoFieldBuilder() {
                if (folderinfoBuilder_ == null) {
                    if (anyCase_ != 29) {
                        any_ = FolderInfo.getDefaultInstance();
                    }
                    folderinfoBuilder_ = new SingleFieldBuilder<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder>((FolderInfo) any_, getParentForChildren(), isClean());

                    // any_ is nulled because the field builder now owns the message. Getters and
                    // merges must check the builder field before any_ from here on.
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return folderinfoBuilder_;
            }

            @Override
            public FolderList getFolderlist() {
                // A field builder may still exist while another case is selected. Its content is
                // then ignored and the default instance is returned. For example, after
                // setGetaccountdetails, getFolderlist gives the default even if folderlistBuilder_
                // still holds data.
                if (folderlistBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (FolderList) any_;
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 30) {
                        return folderlistBuilder_.getMessage();
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                }
            }

            public Builder setFolderlist(FolderList value) {
                if (folderlistBuilder_ == null) {
                    // Null is rejected here only on the any_ path. With a field builder, the value
                    // goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    // onChanged is called only on the any_ path. On the other path the field
                    // builder was given getParentForChildren as its parent for change reporting.
                    onChanged();
                } else {
                    folderlistBuilder_.setMessage(value);
                }
                // The case is set after storing in either branch. Without it the getters would
                // keep returning the default instance.
                anyCase_ = 30;
                return this;
            }

            public Builder setFolderlist(FolderList.Builder builderForValue) {
                if (folderlistBuilder_ == null) {
                    // The nested builder is built at this point, so later edits to builderForValue
                    // do not reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderlistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 30;
                return this;
            }

            public Builder mergeFolderlist(FolderList value) {
                if (folderlistBuilder_ == null) {
                    // This is an identity check against the default instance. When nothing real is
                    // stored yet, value is taken as is instead of being merged into an empty copy.
                    if (anyCase_ == 30 && any_ != FolderList.getDefaultInstance()) {
                        // buildPartial keeps the merge from failing on missing required fields, so
                        // the stored result is not validated here.
                        any_ = FolderList.newBuilder((FolderList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, a different current case means the builder
                    // content is stale, so it is replaced rather than merged.
                    if (anyCase_ == 30) {
                        folderlistBuilder_.mergeFrom(value);
                    } else {
                        folderlistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Clearing a case that is not selected leaves anyCase_ unchanged. With no field
             * builder, it also fires no change notification.
             */
            public Builder clearFolderlist() {
                if (folderlistBuilder_ == null) {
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
                    // The field builder is cleared even when another case is active. any_ is left
                    // alone in that case, so the other case's message survives.
                    folderlistBuilder_.clear();
                }
                return this;
            }

            /**
             * Asking for the nested builder selects case 30 and drops any other case's value, even
             * if the caller never edits it.
             */
            public FolderList.Builder getFolderlistBuilder() {
                return getFolderlistFieldBuilder().getBuilder();
            }

            @Override
            public FolderListOrBuilder getFolderlistOrBuilder() {
                // When a field builder exists, this returns its live view, so the result can
                // change as that builder is edited later.
                if ((anyCase_ == 30) && (folderlistBuilder_ != null)) {
                    return folderlistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 30) {
                        return (FolderList) any_;
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                }
            }

            /**
             * This follows the same rules as getFolderinfoFieldBuilder, for case 30.
             */
            private SingleFieldBuilder<FolderList, FolderList.Builder, FolderListOrBuilder> getFolderlistFieldBuilder() {
                if (folderlistBuilder_ == null) {
                    if (anyCase_ != 30) {
                        any_ = FolderList.getDefaultInstance();
                    }
                    folderlistBuilder_ = new SingleFieldBuilder<FolderList, FolderList.Builder, FolderListOrBuilder>((FolderList) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return folderlistBuilder_;
            }

            @Override
            public GetAccountDetails getGetaccountdetails() {
                // This is the case 31 counterpart of getFolderlist. It returns the default
                // instance whenever another case is selected.
                if (getaccountdetailsBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (GetAccountDetails) any_;
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 31) {
                        return getaccountdetailsBuilder_.getMessage();
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                }
            }

            public Builder setGetaccountdetails(GetAccountDetails value) {
                if (getaccountdetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getaccountdetailsBuilder_.setMessage(value);
                }
                anyCase_ = 31;
                return this;
            }

            public Builder setGetaccountdetails(GetAccountDetails.Builder builderForValue) {
                if (getaccountdetailsBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getaccountdetailsBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 31;
                return this;
            }

            public Builder mergeGetaccountdetails(GetAccountDetails value) {
                if (getaccountdetailsBuilder_ == null) {
                    // This uses the same identity test against the default instance as
                    // mergeFolderlist, so a fresh value replaces an empty one.
                    if (anyCase_ == 31 && any_ != GetAccountDetails.getDefaultInstance()) {
                        any_ = GetAccountDetails.newBuilder((GetAccountDetails) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        getaccountdetailsBuilder_.mergeFrom(value);
                    } else {
                        getaccountdetailsBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Only case 31 is cleared; the field builder is emptied regardless of the active case.
             */
            public Builder clearGetaccountdetails() {
                if (getaccountdetailsBuilder_ == null) {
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
                    getaccountdetailsBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 31 as a side effect, replacing whatever other case was held.
             */
            public GetAccountDetails.Builder getGetaccountdetailsBuilder() {
                return getGetaccountdetailsFieldBuilder().getBuilder();
            }

            @Override
            public GetAccountDetailsOrBuilder getGetaccountdetailsOrBuilder() {
                if ((anyCase_ == 31) && (getaccountdetailsBuilder_ != null)) {
                    return getaccountdetailsBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 31) {
                        return (GetAccountDetails) any_;
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 31 into a field builder, seeding it with the default instance if 31
             * was not selected.
             */
            private SingleFieldBuilder<GetAccountDetails, GetAccountDetails.Builder, GetAccountDetailsOrBuilder> getGetaccountdetailsFieldBuilder() {
                if (getaccountdetailsBuilder_ == null) {
                    if (anyCase_ != 31) {
                        any_ = GetAccountDetails.getDefaultInstance();
                    }
                    getaccountdetailsBuilder_ = new SingleFieldBuilder<GetAccountDetails, GetAccountDetails.Builder, GetAccountDetailsOrBuilder>((GetAccountDetails) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return getaccountdetailsBuilder_;
            }

            @Override
            public GetAccountDetailsReply getGetaccountdetailsreply() {
                // This is the case 32 counterpart of getFolderlist.
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (GetAccountDetailsReply) any_;
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 32) {
                        return getaccountdetailsreplyBuilder_.getMessage();
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                }
            }

            public Builder setGetaccountdetailsreply(GetAccountDetailsReply value) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getaccountdetailsreplyBuilder_.setMessage(value);
                }
                anyCase_ = 32;
                return this;
            }

            public Builder setGetaccountdetailsreply(GetAccountDetailsReply.Builder builderForValue) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getaccountdetailsreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 32;
                return this;
            }

            public Builder mergeGetaccountdetailsreply(GetAccountDetailsReply value) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    // Merge applies only when case 32 already holds a non-default message;
                    // otherwise value replaces it.
                    if (anyCase_ == 32 && any_ != GetAccountDetailsReply.getDefaultInstance()) {
                        any_ = GetAccountDetailsReply.newBuilder((GetAccountDetailsReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        getaccountdetailsreplyBuilder_.mergeFrom(value);
                    } else {
                        getaccountdetailsreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * This clears case 32 only if it is selected; the field builder is emptied regardless.
             */
            public Builder clearGetaccountdetailsreply() {
                if (getaccountdetailsreplyBuilder_ == null) {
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
                    getaccountdetailsreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 32 as a side effect.
             */
            public GetAccountDetailsReply.Builder getGetaccountdetailsreplyBuilder() {
                return getGetaccountdetailsreplyFieldBuilder().getBuilder();
            }

            @Override
            public GetAccountDetailsReplyOrBuilder getGetaccountdetailsreplyOrBuilder() {
                if ((anyCase_ == 32) && (getaccountdetailsreplyBuilder_ != null)) {
                    return getaccountdetailsreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 32) {
                        return (GetAccountDetailsReply) any_;
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 32 into a field builder and nulls any_.
             */
            private SingleFieldBuilder<GetAccountDetailsReply, GetAccountDetailsReply.Builder, GetAccountDetailsReplyOrBuilder> getGetaccountdetailsreplyFieldBuilder() {
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (anyCase_ != 32) {
                        any_ = GetAccountDetailsReply.getDefaultInstance();
                    }
                    getaccountdetailsreplyBuilder_ = new SingleFieldBuilder<GetAccountDetailsReply, GetAccountDetailsReply.Builder, GetAccountDetailsReplyOrBuilder>((GetAccountDetailsReply) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return getaccountdetailsreplyBuilder_;
            }

            @Override
            public GetArchivedFileInfos getGetarchivedfileinfos() {
                // This is the case 33 counterpart of getFolderlist.
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (GetArchivedFileInfos) any_;
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 33) {
                        return getarchivedfileinfosBuilder_.getMessage();
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                }
            }

            public Builder setGetarchivedfileinfos(GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(value);
                }
                anyCase_ = 33;
                return this;
            }

            public Builder setGetarchivedfileinfos(GetArchivedFileInfos.Builder builderForValue) {
                if (getarchivedfileinfosBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 33;
                return this;
            }

            public Builder mergeGetarchivedfileinfos(GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    // Merge applies only when case 33 already holds a non-default message.
                    if (anyCase_ == 33 && any_ != GetArchivedFileInfos.getDefaultInstance()) {
                        any_ = GetArchivedFileInfos.newBuilder((GetArchivedFileInfos) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 33) {
                        getarchivedfileinfosBuilder_.mergeFrom(value);
                    } else {
                        getarchivedfileinfosBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * This clears case 33 only if it is selected; the field builder is emptied regardless.
             */
            public Builder clearGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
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
                    getarchivedfileinfosBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 33 as a side effect.
             */
            public GetArchivedFileInfos.Builder getGetarchivedfileinfosBuilder() {
                return getGetarchivedfileinfosFieldBuilder().getBuilder();
            }

            @Override
            public GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
                if ((anyCase_ == 33) && (getarchivedfileinfosBuilder_ != null)) {
                    return getarchivedfileinfosBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 33) {
                        return (GetArchivedFileInfos) any_;
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 33 into a field builder and nulls any_.
             */
            private SingleFieldBuilder<GetArchivedFileInfos, GetArchivedFileInfos.Builder, GetArchivedFileInfosOrBuilder> getGetarchivedfileinfosFieldBuilder() {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ != 33) {
                        any_ = GetArchivedFileInfos.getDefaultInstance();
                    }
                    getarchivedfileinfosBuilder_ = new SingleFieldBuilder<GetArchivedFileInfos, GetArchivedFileInfos.Builder, GetArchivedFileInfosOrBuilder>((GetArchivedFileInfos) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 33;
                onChanged();
                return getarchivedfileinfosBuilder_;
            }

            @Override
            public GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
                // This is the case 34 counterpart of getFolderlist.
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (anyCase_ == 34) {
                        return (GetArchivedFileInfosReply) any_;
                    } else {
                        return GetArchivedFileInfosReply.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 34) {
                        return getarchivedfileinfosreplyBuilder_.getMessage();
                    } else {
                        return GetArchivedFileInfosReply.getDefaultInstance();
                    }
                }
            }

            public Builder setGetarchivedfileinfosreply(GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // Null is rejected only when no field builder exists for case 34.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(value);
                }
                anyCase_ = 34;
                return this;
            }

            public Builder setGetarchivedfileinfosreply(GetArchivedFileInfosReply.Builder builderForValue) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 34;
                return this;
            }

            public Builder mergeGetarchivedfileinfosreply(GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // Merge applies only when case 34 already holds a non-default message.
                    // buildPartial skips validation of the merged result.
                    if (anyCase_ == 34 && any_ != GetArchivedFileInfosReply.getDefaultInstance()) {
                        any_ = GetArchivedFileInfosReply.newBuilder((GetArchivedFileInfosReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 34) {
                        getarchivedfileinfosreplyBuilder_.mergeFrom(value);
                    } else {
                        // A stale field builder left from earlier is overwritten rather than
                        // merged.
                        getarchivedfileinfosreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 34;
                return this;
            }

        }

    }

}
