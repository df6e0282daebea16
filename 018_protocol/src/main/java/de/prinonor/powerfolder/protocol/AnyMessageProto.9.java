package de.prinonor.powerfolder.protocol;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

public final class AnyMessageProto {

    /**
     * This envelope carries a class name plus at most one payload message chosen from a oneof.
     * anyCase_ identifies which payload is present.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessage
            implements AnyMessageOrBuilder {

        /**
         * Holds the number of the oneof member currently stored in any_; 0 means no member is set.
         */
        private int anyCase_ = 0;
        /**
         * Holds the message of the active oneof member, cast according to anyCase_.
         */
        private Object any_;
        /**
         * Holds either a String or a ByteString and is converted lazily on access. It is volatile
         * so that a conversion cached by one thread is seen whole by others reading the same
         * message.
         */
        private volatile Object clazzName_;

        /**
         * Each oneof member lives in one of two places. Before its get...Builder has been called
         * it sits directly in any_; after that it sits in its SingleFieldBuilder and any_ is null.
         * anyCase_ tells which member is active, whichever place holds it.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                AnyMessageOrBuilder {

            // Number of the oneof case currently held in any_ (0 = none)
            private int anyCase_ = 0;
            private Object any_;

            // Holds either a String or a ByteString, converted lazily on access
            private java.lang.Object clazzName_ = "";

            /**
             * Field builders stay null until the matching get...Builder call creates them. A
             * non-null field builder does not mean its member is active; anyCase_ still decides
             * that.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFileLinkReplyProto.RemoveFileLinkReply, RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder, RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder> removefilelinkreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFolderProto.RemoveFolder, RemoveFolderProto.RemoveFolder.Builder, RemoveFolderProto.RemoveFolderOrBuilder> removefolderBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFolderReplyProto.RemoveFolderReply, RemoveFolderReplyProto.RemoveFolderReply.Builder, RemoveFolderReplyProto.RemoveFolderReplyOrBuilder> removefolderreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderProto.RenameFolder, RenameFolderProto.RenameFolder.Builder, RenameFolderProto.RenameFolderOrBuilder> renamefolderBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder> renamefolderreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder> replyfilepartsrecordBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder> requestdownloadBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder> requestfilepartsrecordBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder> requestnodelistBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> requestpartBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder> setfolderpermissionBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> setfolderpermissionreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    StartUploadProto.StartUpload, StartUploadProto.StartUpload.Builder, StartUploadProto.StartUploadOrBuilder> startuploadBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    StopUploadProto.StopUpload, StopUploadProto.StopUpload.Builder, StopUploadProto.StopUploadOrBuilder> stopuploadBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> transferstatusBuilder_;

            @Override
            public java.lang.String getClazzName() {
                // The decoded String is cached back into the field, so later calls skip decoding.
                // The cached ByteString form is dropped in favour of the String.
                java.lang.Object ref = clazzName_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            @Override
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                // This mirrors getClazzName: the UTF-8 encoding is cached, so repeated
                // serialisation does not re-encode the name.
                java.lang.Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public Builder setClazzName(
                    java.lang.String value) {
                // Null is rejected because the field always holds a value. Use clearClazzName to
                // reset it instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // The name is reset to whatever the default message holds, not to null, so both
                // getters keep working after a clear.
                clazzName_ = AnyMessage.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected before they are stored, so
                // getClazzName can always decode what this setter accepted.
                AnyMessage.checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            // oneof case 10: AbortDownload
            private com.google.protobuf.SingleFieldBuilder<
                    AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder> abortdownloadBuilder_;

            @Override
            public AbortDownloadProto.AbortDownload getAbortdownload() {
                // When another member is active, this returns the default message, never null.
                // Callers must check the case to tell an absent member from an empty one.
                if (abortdownloadBuilder_ == null) {
                    if (anyCase_ == 10) {
                        return (AbortDownloadProto.AbortDownload) any_;
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                } else {
                    if (anyCase_ == 10) {
                        // Once the field builder exists, any_ is null for this case, so the value
                        // must come from the builder.
                        return abortdownloadBuilder_.getMessage();
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                }
            }

            public Builder setAbortdownload(AbortDownloadProto.AbortDownload value) {
                if (abortdownloadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    abortdownloadBuilder_.setMessage(value);
                }
                // Setting this case replaces whatever member was active before. With no field
                // builder, the old value in any_ is overwritten directly.
                anyCase_ = 10;
                return this;
            }

            public Builder setAbortdownload(
                    AbortDownloadProto.AbortDownload.Builder builderForValue) {
                if (abortdownloadBuilder_ == null) {
                    // build takes a snapshot. Later changes to builderForValue do not reach this
                    // message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    abortdownloadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 10;
                return this;
            }

            public Builder mergeAbortdownload(AbortDownloadProto.AbortDownload value) {
                if (abortdownloadBuilder_ == null) {
                    // This is an identity check against the shared default instance. If the
                    // current value is the default, simply taking value gives the same result as
                    // merging, without a copy. buildPartial keeps the merge from failing on a
                    // partly filled message.
                    if (anyCase_ == 10 &&
                            any_ != AbortDownloadProto.AbortDownload.getDefaultInstance()) {
                        any_ = AbortDownloadProto.AbortDownload.newBuilder((AbortDownloadProto.AbortDownload) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // If another member was active, its value is discarded. Merging into an
                        // inactive member behaves like a set.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 10) {
                        abortdownloadBuilder_.mergeFrom(value);
                    }
                    abortdownloadBuilder_.setMessage(value);
                }
                anyCase_ = 10;
                return this;
            }

            public Builder clearAbortdownload() {
                if (abortdownloadBuilder_ == null) {
                    // onChanged fires only when something was actually removed. Clearing an
                    // inactive member leaves the builder untouched.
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
                    // The nested builder is reset whatever the active case is, so a later
                    // getAbortdownloadBuilder call never resumes from stale content.
                    abortdownloadBuilder_.clear();
                }
                return this;
            }

            /**
             * Asking for the nested builder makes AbortDownload the active member. Any value held
             * for another member is dropped and the builder starts from the default message.
             */
            public AbortDownloadProto.AbortDownload.Builder getAbortdownloadBuilder() {
                return getAbortdownloadFieldBuilder().getBuilder();
            }

            @Override
            public AbortDownloadProto.AbortDownloadOrBuilder getAbortdownloadOrBuilder() {
                // When the field builder exists, this returns its live view. The returned object
                // reflects later edits made through getAbortdownloadBuilder.
                if ((anyCase_ == 10) && (abortdownloadBuilder_ != null)) {
                    return abortdownloadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 10) {
                        return (AbortDownloadProto.AbortDownload) any_;
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                }
            }

            // Creates the nested field builder on first use and moves the current value into it
            private com.google.protobuf.SingleFieldBuilder<
                    AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder>
            getAbortdownloadFieldBuilder() {
                // The field builder is created at most once per Builder. Later calls only reselect
                // case 10.
                if (abortdownloadBuilder_ == null) {
                    // Another member may be active, in which case any_ holds a different message
                    // type. It is replaced by the default so the cast below never fails.
                    if (!(anyCase_ == 10)) {
                        any_ = AbortDownloadProto.AbortDownload.getDefaultInstance();
                    }
                    // isClean is passed so the nested builder knows whether edits must be reported
                    // to this builder through onChanged.
                    abortdownloadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder>(
                            (AbortDownloadProto.AbortDownload) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in abortdownloadBuilder_. Every accessor
                    // checks the field builder first, so any_ must stay null while case 10 is
                    // active.
                    any_ = null;
                }
                // The case is set even when the field builder already existed, so each call to
                // getAbortdownloadBuilder reselects this member.
                anyCase_ = 10;
                onChanged();
                return abortdownloadBuilder_;
            }

            // oneof case 11: AbortUpload
            private com.google.protobuf.SingleFieldBuilder<
                    AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder> abortuploadBuilder_;

            /**
             * This follows the same storage rules as AbortDownload, using case number 11. Only one
             * of cases 10 to 13 can be active at a time.
             */
            @Override
            public AbortUploadProto.AbortUpload getAbortupload() {
                if (abortuploadBuilder_ == null) {
                    if (anyCase_ == 11) {
                        return (AbortUploadProto.AbortUpload) any_;
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                } else {
                    if (anyCase_ == 11) {
                        return abortuploadBuilder_.getMessage();
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                }
            }

            public Builder setAbortupload(AbortUploadProto.AbortUpload value) {
                if (abortuploadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    abortuploadBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }

            public Builder setAbortupload(
                    AbortUploadProto.AbortUpload.Builder builderForValue) {
                if (abortuploadBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    abortuploadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 11;
                return this;
            }

            /**
             * The same merge rules as mergeAbortdownload apply. If case 11 is not active, the
             * incoming value replaces the current member.
             */
            public Builder mergeAbortupload(AbortUploadProto.AbortUpload value) {
                if (abortuploadBuilder_ == null) {
                    if (anyCase_ == 11 &&
                            any_ != AbortUploadProto.AbortUpload.getDefaultInstance()) {
                        any_ = AbortUploadProto.AbortUpload.newBuilder((AbortUploadProto.AbortUpload) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 11) {
                        abortuploadBuilder_.mergeFrom(value);
                    }
                    abortuploadBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }

            public Builder clearAbortupload() {
                if (abortuploadBuilder_ == null) {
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
                    abortuploadBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the active member to AbortUpload, discarding any other
             * member's value.
             */
            public AbortUploadProto.AbortUpload.Builder getAbortuploadBuilder() {
                return getAbortuploadFieldBuilder().getBuilder();
            }

            @Override
            public AbortUploadProto.AbortUploadOrBuilder getAbortuploadOrBuilder() {
                if ((anyCase_ == 11) && (abortuploadBuilder_ != null)) {
                    return abortuploadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 11) {
                        return (AbortUploadProto.AbortUpload) any_;
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder>
            getAbortuploadFieldBuilder() {
                if (abortuploadBuilder_ == null) {
                    // Another member's message in any_ is replaced by the default before it is
                    // cast and handed to the field builder.
                    if (!(anyCase_ == 11)) {
                        any_ = AbortUploadProto.AbortUpload.getDefaultInstance();
                    }
                    abortuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder>(
                            (AbortUploadProto.AbortUpload) any_,
                            getParentForChildren(),
                            isClean());
                    // After this, case 11's value is kept only in abortuploadBuilder_.
                    any_ = null;
                }
                anyCase_ = 11;
                onChanged();
                return abortuploadBuilder_;
            }

            // oneof case 12: AccessMode
            private com.google.protobuf.SingleFieldBuilder<
                    AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder> accessmodeBuilder_;

            /**
             * This follows the same storage rules as AbortDownload, using case number 12.
             */
            @Override
            public AccessModeProto.AccessMode getAccessmode() {
                if (accessmodeBuilder_ == null) {
                    if (anyCase_ == 12) {
                        return (AccessModeProto.AccessMode) any_;
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                } else {
                    if (anyCase_ == 12) {
                        return accessmodeBuilder_.getMessage();
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                }
            }

            public Builder setAccessmode(AccessModeProto.AccessMode value) {
                if (accessmodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accessmodeBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }

            public Builder setAccessmode(
                    AccessModeProto.AccessMode.Builder builderForValue) {
                if (accessmodeBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accessmodeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 12;
                return this;
            }

            /**
             * If AccessMode is not active, this acts as a set and drops the previous member.
             */
            public Builder mergeAccessmode(AccessModeProto.AccessMode value) {
                if (accessmodeBuilder_ == null) {
                    if (anyCase_ == 12 &&
                            any_ != AccessModeProto.AccessMode.getDefaultInstance()) {
                        any_ = AccessModeProto.AccessMode.newBuilder((AccessModeProto.AccessMode) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 12) {
                        accessmodeBuilder_.mergeFrom(value);
                    }
                    accessmodeBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }

            public Builder clearAccessmode() {
                if (accessmodeBuilder_ == null) {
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
                    accessmodeBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes AccessMode the active member and discards any other member's
             * value.
             */
            public AccessModeProto.AccessMode.Builder getAccessmodeBuilder() {
                return getAccessmodeFieldBuilder().getBuilder();
            }

            @Override
            public AccessModeProto.AccessModeOrBuilder getAccessmodeOrBuilder() {
                if ((anyCase_ == 12) && (accessmodeBuilder_ != null)) {
                    return accessmodeBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 12) {
                        return (AccessModeProto.AccessMode) any_;
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder>
            getAccessmodeFieldBuilder() {
                if (accessmodeBuilder_ == null) {
                    // A value of another member type is swapped for the default so the cast below
                    // stays valid.
                    if (!(anyCase_ == 12)) {
                        any_ = AccessModeProto.AccessMode.getDefaultInstance();
                    }
                    accessmodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder>(
                            (AccessModeProto.AccessMode) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on, case 12's value lives in accessmodeBuilder_ and any_ stays
                    // null.
                    any_ = null;
                }
                anyCase_ = 12;
                onChanged();
                return accessmodeBuilder_;
            }

            // oneof case 13: AccountDetails
            private com.google.protobuf.SingleFieldBuilder<
                    AccountDetailsProto.AccountDetails, AccountDetailsProto.AccountDetails.Builder, AccountDetailsProto.AccountDetailsOrBuilder> accountdetailsBuilder_;

            /**
             * This follows the same storage rules as AbortDownload, using case number 13.
             */
            @Override
            public AccountDetailsProto.AccountDetails getAccountdetails() {
                if (accountdetailsBuilder_ == null) {
                    if (anyCase_ == 13) {
                        return (AccountDetailsProto.AccountDetails) any_;
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                } else {
                    if (anyCase_ == 13) {
                        return accountdetailsBuilder_.getMessage();
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                }
            }

            public Builder setAccountdetails(AccountDetailsProto.AccountDetails value) {
                if (accountdetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountdetailsBuilder_.setMessage(value);
                }
                anyCase_ = 13;
                return this;
            }

            public Builder setAccountdetails(
                    AccountDetailsProto.AccountDetails.Builder builderForValue) {
                if (accountdetailsBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountdetailsBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 13;
                return this;
            }

            /**
             * If AccountDetails is not active, the incoming value replaces the current member
             * rather than merging with it.
             */
            public Builder mergeAccountdetails(AccountDetailsProto.AccountDetails value) {
                if (accountdetailsBuilder_ == null) {
                    if (anyCase_ == 13 &&
                            any_ != AccountDetailsProto.AccountDetails.getDefaultInstance()) {
                        any_ = AccountDetailsProto.AccountDetails.newBuilder((AccountDetailsProto.AccountDetails) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 13) {
                        accountdetailsBuilder_.mergeFrom(value);
                    }
                    accountdetailsBuilder_.setMessage(value);
                }
                anyCase_ = 13;
                return this;
            }

            public Builder clearAccountdetails() {
                if (accountdetailsBuilder_ == null) {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountdetailsBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes AccountDetails the active member, replacing any other member's
             * value with the default.
             */
            public AccountDetailsProto.AccountDetails.Builder getAccountdetailsBuilder() {
                return getAccountdetailsFieldBuilder().getBuilder();
            }

            @Override
            public AccountDetailsProto.AccountDetailsOrBuilder getAccountdetailsOrBuilder() {
                // When the field builder exists, this returns its live view, which changes as the
                // nested builder is edited.
                if ((anyCase_ == 13) && (accountdetailsBuilder_ != null)) {
                    return accountdetailsBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 13) {
                        return (AccountDetailsProto.AccountDetails) any_;
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                }
            }
        }
    }

}
