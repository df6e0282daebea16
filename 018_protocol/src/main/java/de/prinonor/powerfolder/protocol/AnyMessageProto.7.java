package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessage;

/**
 * Holds the AnyMessage type together with its Builder.
 */
public final class AnyMessageProto {

    /**
     * Envelope message: a clazzName_ field plus a oneof whose single value is kept in any_.
     * anyCase_ says which member that value belongs to. At most one member is present at a time.
     */
    public static final class AnyMessage extends GeneratedMessage
            implements AnyMessageOrBuilder {

        /**
         * 0 means no member of the oneof is set. Any other value is the field number of the member
         * held in any_. The builder below uses 10 to 83.
         */
        private int anyCase_ = 0;
        /**
         * Typed only as Object, so its runtime class depends on anyCase_. Readers must check
         * anyCase_ before casting, or the cast fails.
         */
        private Object any_;
        /**
         * volatile, so a value stored here after construction is visible to other threads reading
         * the same message.
         */
        private volatile Object clazzName_;

        /**
         * Mutable counterpart of AnyMessage. It keeps its own anyCase_/any_ pair and one optional
         * nested builder per oneof member. It is turned into an immutable message through
         * buildPartial.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * Same meaning as in the message: 0 means unset, otherwise the field number of the
             * active member. buildPartial copies it into the result unchanged.
             */
            private int anyCase_ = 0;
            private Object any_;

            /**
             * Starts as the empty string rather than null. A builder whose name was never set
             * still hands a non-null value to the message in buildPartial.
             */
            private java.lang.Object clazzName_ = "";
            /**
             * Each of these nested builders stays null until its member is edited through a nested
             * builder. While it is null, the value for that case lives in any_. Once it exists,
             * buildPartial takes the value from the nested builder instead of from any_.
             */
            private com.google.protobuf.SingleFieldBuilder<
                AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder> abortdownloadBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder> abortuploadBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder> accessmodeBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountDetailsProto.AccountDetails, AccountDetailsProto.AccountDetails.Builder, AccountDetailsProto.AccountDetailsOrBuilder> accountdetailsBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> accountBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                CreateFolderProto.CreateFolder, CreateFolderProto.CreateFolder.Builder, CreateFolderProto.CreateFolderOrBuilder> createfolderBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder> createfolderreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder> filechunkBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder> filepartsrecordBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                GetAccountDetailsProto.GetAccountDetails, GetAccountDetailsProto.GetAccountDetails.Builder, GetAccountDetailsProto.GetAccountDetailsOrBuilder> getaccountdetailsBuilder_;

            // Copies the set oneof value, built from its field builder when one is in use.
            @Override
            public AnyMessage buildPartial() {
                // The message is created first and filled in afterwards. The caller cannot see it
                // until it is returned, so the field writes below are not observed half-done.
                // Being a partial build, required-field checks are not made here.
                AnyMessage result = new AnyMessage(this);
                // Shares the builder's reference to the name rather than copying its content.
                result.clazzName_ = clazzName_;
                // Only the branch matching anyCase_ can run, so at most one branch writes
                // result.any_. The branches are independent ifs, but anyCase_ holds a single
                // value. When the nested builder exists, its build() gives the current state and
                // any_ is ignored. The built sub-message is immutable, so later edits through the
                // nested builder do not change this result.
                if (anyCase_ == 10) {
                    if (abortdownloadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = abortdownloadBuilder_.build();
                    }
                }
                if (anyCase_ == 11) {
                    if (abortuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = abortuploadBuilder_.build();
                    }
                }
                if (anyCase_ == 12) {
                    if (accessmodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accessmodeBuilder_.build();
                    }
                }
                if (anyCase_ == 13) {
                    if (accountdetailsBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountdetailsBuilder_.build();
                    }
                }
                if (anyCase_ == 14) {
                    if (accountinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 15) {
                    if (accountBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountBuilder_.build();
                    }
                }
                if (anyCase_ == 16) {
                    if (accountstatechangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountstatechangedBuilder_.build();
                    }
                }
                if (anyCase_ == 17) {
                    if (configurationloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = configurationloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 18) {
                    if (createfolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createfolderBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createfolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createfolderreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 20) {
                    if (datarangeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = datarangeBuilder_.build();
                    }
                }
                if (anyCase_ == 21) {
                    if (directoryinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = directoryinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 22) {
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (filechunkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filechunkBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (getaccountdetailsBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getaccountdetailsBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (getaccountdetailsreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getaccountdetailsreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (getarchivedfileinfosBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (getarchivedfileinfosreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (getfilelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getfilelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (getfilelinkreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getfilelinkreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (groupBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (hasjoinedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = hasjoinedBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (hasjoinedreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = hasjoinedreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (haspermissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = haspermissionBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (haspermissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = haspermissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (invitationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (knownnodesBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = knownnodesBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (loginBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (logoutBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = logoutBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (logoutreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = logoutreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (memberinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = memberinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (messageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = messageBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (nodescriteriaBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodescriteriaBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (onlinestoragesubscriptionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = onlinestoragesubscriptionBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (partinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = partinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (permissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (problemBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = problemBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (registerBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = registerBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (registerreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = registerreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (removefilelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefilelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (removefilelinkreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefilelinkreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (removefolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefolderBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (removefolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefolderreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (renamefolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = renamefolderBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (renamefolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = renamefolderreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (replyfilepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replyfilepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (requestdownloadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestdownloadBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (requestfilepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestfilepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (requestnodelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestnodelistBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (requestpartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestpartBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (restoreBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restoreBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (restorereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restorereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (setfolderpermissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = setfolderpermissionBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (setfolderpermissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = setfolderpermissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (startuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = startuploadBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (stopuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stopuploadBuilder_.build();
                    }
                }
                if (anyCase_ == 80) {
                    if (stringmessageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stringmessageBuilder_.build();
                    }
                }
                if (anyCase_ == 81) {
                    if (syncprofileconfigurationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileconfigurationBuilder_.build();
                    }
                }
                if (anyCase_ == 82) {
                    if (syncprofileBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileBuilder_.build();
                    }
                }
                if (anyCase_ == 83) {
                    if (transferstatusBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = transferstatusBuilder_.build();
                    }
                }
                // The case is copied after the value, so the result always names the member whose
                // value was just written. With anyCase_ 0 no branch above runs and the result
                // carries no oneof value. A new oneof member needs its own branch above. Without
                // one, anyCase_ would name the member while result.any_ was never assigned for it.
                result.anyCase_ = anyCase_;
                // Tells GeneratedMessage.Builder that the current state has been built. A later
                // change to this builder is then reported again to a parent builder, if one is
                // attached.
                onBuilt();
                return result;
            }

            /**
             * Routes a generic Message to the typed merge when possible. The typed overload knows
             * the oneof layout and the nested builders.
             */
            @Override
            public AnyMessage.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof AnyMessage) {
                    // A message of the same concrete type takes the typed path. There the oneof
                    // value and clazzName_ are merged directly rather than field by field through
                    // descriptors.
                    return mergeFrom((AnyMessage)other);
                } else {
                    // Any other Message goes through the descriptor-based merge in the protobuf
                    // superclass. That merge expects a message with the same descriptor and
                    // rejects one built from a different type.
                    super.mergeFrom(other);
                    // Returns this, like the typed branch, so calls can be chained whichever path
                    // was taken.
                    return this;
                }
            }
        }
    }
}
