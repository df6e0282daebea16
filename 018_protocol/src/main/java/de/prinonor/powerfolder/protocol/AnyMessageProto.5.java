package de.prinonor.powerfolder.protocol;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Outer holder class for the AnyMessage type. It carries only the nested message class here and is
 * never instantiated for its own state.
 */
public final class AnyMessageProto {

    /**
     * Envelope message that carries a class name string in field 1 and at most one payload
     * message. The payload is chosen from the "any" group by field numbers 10 through 83. Every
     * payload member is read through the same pattern: check anyCase_, cast any_, or fall back to
     * the member type's default instance.
     */
    public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * Field number of the payload member currently held in any_, or 0 when no member is set.
         * Every getter and every writeTo branch keys on this value. A single int means at most one
         * member can be active at a time, and setting one member implicitly replaces any other.
         */
        private int anyCase_ = 0;
        /**
         * Payload for the member named by anyCase_. Its runtime type must match the member for
         * that number, for example RemoveFolderProto.RemoveFolder when anyCase_ is 64. If it does
         * not match, the casts in the getters and in writeTo throw ClassCastException.
         */
        private Object any_;

        /**
         * Declared as Object and handed as-is to GeneratedMessage.writeString, which accepts
         * either a String or a ByteString. The field is volatile so that a value stored by one
         * thread is seen whole by others reading the same message.
         */
        private volatile Object clazzName_;

        /**
         * <code>optional .RemoveFolder removefolder = 64;</code>
         */
        @Override
        public RemoveFolderProto.RemoveFolderOrBuilder getRemovefolderOrBuilder() {
            // Reads the payload only when member 64 is the active one. With any other case,
            // including 0, the cast below is skipped and a default instance is returned instead.
            if (anyCase_ == 64) {
                return (RemoveFolderProto.RemoveFolder) any_;
            }
            // The getters never return null. When a different member is set, or none is, the
            // caller gets the empty default instance. To tell "set but empty" apart from "not
            // set", compare anyCase_ rather than inspecting the returned message.
            return RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RemoveFolderReply removefolderreply = 65;</code>
         */
        @Override
        public RemoveFolderReplyProto.RemoveFolderReply getRemovefolderreply() {
            // The plain getter and the OrBuilder getter below share the same check and fallback.
            // The stored message already implements its OrBuilder interface, so both return the
            // same object. When a member is added or renumbered, both getters must use the new
            // number.
            if (anyCase_ == 65) {
                return (RemoveFolderReplyProto.RemoveFolderReply) any_;
            }
            return RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RemoveFolderReply removefolderreply = 65;</code>
         */
        @Override
        public RemoveFolderReplyProto.RemoveFolderReplyOrBuilder getRemovefolderreplyOrBuilder() {
            if (anyCase_ == 65) {
                return (RemoveFolderReplyProto.RemoveFolderReply) any_;
            }
            return RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolder renamefolder = 66;</code>
         */
        @Override
        public RenameFolderProto.RenameFolder getRenamefolder() {
            if (anyCase_ == 66) {
                return (RenameFolderProto.RenameFolder) any_;
            }
            return RenameFolderProto.RenameFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolder renamefolder = 66;</code>
         */
        @Override
        public RenameFolderProto.RenameFolderOrBuilder getRenamefolderOrBuilder() {
            if (anyCase_ == 66) {
                return (RenameFolderProto.RenameFolder) any_;
            }
            return RenameFolderProto.RenameFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolderReply renamefolderreply = 67;</code>
         */
        @Override
        public RenameFolderReplyProto.RenameFolderReply getRenamefolderreply() {
            if (anyCase_ == 67) {
                return (RenameFolderReplyProto.RenameFolderReply) any_;
            }
            return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolderReply renamefolderreply = 67;</code>
         */
        @Override
        public RenameFolderReplyProto.RenameFolderReplyOrBuilder getRenamefolderreplyOrBuilder() {
            if (anyCase_ == 67) {
                return (RenameFolderReplyProto.RenameFolderReply) any_;
            }
            return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .ReplyFilePartsRecord replyfilepartsrecord = 68;</code>
         */
        @Override
        public ReplyFilePartsRecordProto.ReplyFilePartsRecord getReplyfilepartsrecord() {
            if (anyCase_ == 68) {
                return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
            }
            return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .ReplyFilePartsRecord replyfilepartsrecord = 68;</code>
         */
        @Override
        public ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder getReplyfilepartsrecordOrBuilder() {
            if (anyCase_ == 68) {
                return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
            }
            return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestDownload requestdownload = 69;</code>
         */
        @Override
        public RequestDownloadProto.RequestDownload getRequestdownload() {
            if (anyCase_ == 69) {
                return (RequestDownloadProto.RequestDownload) any_;
            }
            return RequestDownloadProto.RequestDownload.getDefaultInstance();
        }

        /**
         * <code>optional .RequestDownload requestdownload = 69;</code>
         */
        @Override
        public RequestDownloadProto.RequestDownloadOrBuilder getRequestdownloadOrBuilder() {
            if (anyCase_ == 69) {
                return (RequestDownloadProto.RequestDownload) any_;
            }
            return RequestDownloadProto.RequestDownload.getDefaultInstance();
        }

        /**
         * <code>optional .RequestFilePartsRecord requestfilepartsrecord = 70;</code>
         */
        @Override
        public RequestFilePartsRecordProto.RequestFilePartsRecord getRequestfilepartsrecord() {
            if (anyCase_ == 70) {
                return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
            }
            return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestFilePartsRecord requestfilepartsrecord = 70;</code>
         */
        @Override
        public RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder getRequestfilepartsrecordOrBuilder() {
            if (anyCase_ == 70) {
                return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
            }
            return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestNodeList requestnodelist = 71;</code>
         */
        @Override
        public RequestNodeListProto.RequestNodeList getRequestnodelist() {
            if (anyCase_ == 71) {
                return (RequestNodeListProto.RequestNodeList) any_;
            }
            return RequestNodeListProto.RequestNodeList.getDefaultInstance();
        }

        /**
         * <code>optional .RequestNodeList requestnodelist = 71;</code>
         */
        @Override
        public RequestNodeListProto.RequestNodeListOrBuilder getRequestnodelistOrBuilder() {
            if (anyCase_ == 71) {
                return (RequestNodeListProto.RequestNodeList) any_;
            }
            return RequestNodeListProto.RequestNodeList.getDefaultInstance();
        }

        /**
         * <code>optional .RequestPart requestpart = 72;</code>
         */
        @Override
        public RequestPartProto.RequestPart getRequestpart() {
            if (anyCase_ == 72) {
                return (RequestPartProto.RequestPart) any_;
            }
            return RequestPartProto.RequestPart.getDefaultInstance();
        }

        /**
         * <code>optional .RequestPart requestpart = 72;</code>
         */
        @Override
        public RequestPartProto.RequestPartOrBuilder getRequestpartOrBuilder() {
            if (anyCase_ == 72) {
                return (RequestPartProto.RequestPart) any_;
            }
            return RequestPartProto.RequestPart.getDefaultInstance();
        }

        /**
         * <code>optional .Restore restore = 73;</code>
         */
        @Override
        public RestoreProto.Restore getRestore() {
            if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
            }
            return RestoreProto.Restore.getDefaultInstance();
        }

        /**
         * <code>optional .Restore restore = 73;</code>
         */
        @Override
        public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
            if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
            }
            return RestoreProto.Restore.getDefaultInstance();
        }

        /**
         * <code>optional .RestoreReply restorereply = 74;</code>
         */
        @Override
        public RestoreReplyProto.RestoreReply getRestorereply() {
            if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
            }
            return RestoreReplyProto.RestoreReply.getDefaultInstance();
        }

        /**
         * <code>optional .RestoreReply restorereply = 74;</code>
         */
        @Override
        public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
            if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
            }
            return RestoreReplyProto.RestoreReply.getDefaultInstance();
        }

        /**
         * <code>optional .ServerInfo serverinfo = 75;</code>
         */
        @Override
        public ServerInfoProto.ServerInfo getServerinfo() {
            if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * <code>optional .ServerInfo serverinfo = 75;</code>
         */
        @Override
        public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
         */
        @Override
        public SetFolderPermissionProto.SetFolderPermission getSetfolderpermission() {
            if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
            }
            return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
         */
        @Override
        public SetFolderPermissionProto.SetFolderPermissionOrBuilder getSetfolderpermissionOrBuilder() {
            if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
            }
            return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
         */
        @Override
        public SetFolderPermissionReplyOuterClass.SetFolderPermissionReply getSetfolderpermissionreply() {
            // This member's type comes from SetFolderPermissionReplyOuterClass rather than a
            // ...Proto holder. The casts here and in writeTo must name that same class.
            if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
            }
            return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
         */
        @Override
        public SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder getSetfolderpermissionreplyOrBuilder() {
            if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
            }
            return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
        }

        /**
         * <code>optional .StartUpload startupload = 78;</code>
         */
        @Override
        public StartUploadProto.StartUpload getStartupload() {
            if (anyCase_ == 78) {
                return (StartUploadProto.StartUpload) any_;
            }
            return StartUploadProto.StartUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StartUpload startupload = 78;</code>
         */
        @Override
        public StartUploadProto.StartUploadOrBuilder getStartuploadOrBuilder() {
            if (anyCase_ == 78) {
                return (StartUploadProto.StartUpload) any_;
            }
            return StartUploadProto.StartUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StopUpload stopupload = 79;</code>
         */
        @Override
        public StopUploadProto.StopUpload getStopupload() {
            if (anyCase_ == 79) {
                return (StopUploadProto.StopUpload) any_;
            }
            return StopUploadProto.StopUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StopUpload stopupload = 79;</code>
         */
        @Override
        public StopUploadProto.StopUploadOrBuilder getStopuploadOrBuilder() {
            if (anyCase_ == 79) {
                return (StopUploadProto.StopUpload) any_;
            }
            return StopUploadProto.StopUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StringMessage stringmessage = 80;</code>
         */
        @Override
        public StringMessageProto.StringMessage getStringmessage() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * <code>optional .StringMessage stringmessage = 80;</code>
         */
        @Override
        public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfileConfiguration syncprofileconfiguration = 81;</code>
         */
        @Override
        public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
            if (anyCase_ == 81) {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
            }
            return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfileConfiguration syncprofileconfiguration = 81;</code>
         */
        @Override
        public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
            if (anyCase_ == 81) {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
            }
            return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfile syncprofile = 82;</code>
         */
        @Override
        public SyncProfileProto.SyncProfile getSyncprofile() {
            if (anyCase_ == 82) {
                return (SyncProfileProto.SyncProfile) any_;
            }
            return SyncProfileProto.SyncProfile.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfile syncprofile = 82;</code>
         */
        @Override
        public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
            if (anyCase_ == 82) {
                return (SyncProfileProto.SyncProfile) any_;
            }
            return SyncProfileProto.SyncProfile.getDefaultInstance();
        }

        /**
         * <code>optional .TransferStatus transferstatus = 83;</code>
         */
        @Override
        public TransferStatusProto.TransferStatus getTransferstatus() {
            if (anyCase_ == 83) {
                return (TransferStatusProto.TransferStatus) any_;
            }
            return TransferStatusProto.TransferStatus.getDefaultInstance();
        }

        /**
         * <code>optional .TransferStatus transferstatus = 83;</code>
         */
        @Override
        public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
            if (anyCase_ == 83) {
                return (TransferStatusProto.TransferStatus) any_;
            }
            return TransferStatusProto.TransferStatus.getDefaultInstance();
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 1 means initialized, 0
         * means not initialized. A byte is enough for these three states.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * This message has no required-field checks, so the first call stores 1 and every later
         * call takes the early return. Nothing shown stores 0, so the false branch is reached only
         * if other code writes 0 into the cache.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The result is cached before returning, so later calls skip straight to the check at
            // the top of the method.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * GeneratedMessage is Serializable, and a fixed UID keeps Java serialization from deriving
         * a value out of the class's structure.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Serializes the class name and then the active payload, in ascending field-number order.
         * At most one payload branch matches, because anyCase_ holds a single number. With
         * anyCase_ 0, or with any number outside 10..83, only the class name is written. A member
         * added to the "any" group also needs its own branch here, or it is silently dropped on
         * output.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty class name is left off the wire entirely, and a reader sees the empty
            // string as the default. For a non-empty name, the tag is (1 << 3) | 2 = 10, a single
            // byte, followed by the length and the bytes.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // Each payload is written as a length-delimited message with tag (field << 3) | 2. For
            // field 10 that is 82, which fits in one varint byte. Fields 10 through 15 give tags
            // up to 122, so they all cost a single tag byte.
            if (anyCase_ == 10) {
                // If any_ is not an AbortDownloadProto.AbortDownload while anyCase_ is 10, this
                // cast throws after the class name has already gone to the output. The stream is
                // then left holding a partial message.
                output.writeMessage(10, (AbortDownloadProto.AbortDownload) any_);
            }
            if (anyCase_ == 11) {
                output.writeMessage(11, (AbortUploadProto.AbortUpload) any_);
            }
            if (anyCase_ == 12) {
                output.writeMessage(12, (AccessModeProto.AccessMode) any_);
            }
            if (anyCase_ == 13) {
                output.writeMessage(13, (AccountDetailsProto.AccountDetails) any_);
            }
            if (anyCase_ == 14) {
                output.writeMessage(14, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 15) {
                output.writeMessage(15, (AccountProto.Account) any_);
            }
            // From field 16 on, the tag needs two varint bytes: (16 << 3) | 2 = 130, which is
            // above 127, so it encodes as 0x82 0x01. Every payload from here through field 83 pays
            // one extra byte compared with fields 10 to 15.
            if (anyCase_ == 16) {
                output.writeMessage(16, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 17) {
                output.writeMessage(17, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 18) {
                output.writeMessage(18, (CreateFolderProto.CreateFolder) any_);
            }
            if (anyCase_ == 19) {
                output.writeMessage(19, (CreateFolderReplyProto.CreateFolderReply) any_);
            }
            if (anyCase_ == 20) {
                output.writeMessage(20, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 21) {
                output.writeMessage(21, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 22) {
                output.writeMessage(22, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 23) {
                output.writeMessage(23, (FileChunkProto.FileChunk) any_);
            }
            if (anyCase_ == 24) {
                output.writeMessage(24, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 25) {
                output.writeMessage(25, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 26) {
                output.writeMessage(26, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 27) {
                output.writeMessage(27, (FilePartsRecordProto.FilePartsRecord) any_);
            }
            if (anyCase_ == 28) {
                output.writeMessage(28, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 29) {
                output.writeMessage(29, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 30) {
                output.writeMessage(30, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 31) {
                output.writeMessage(31, (GetAccountDetailsProto.GetAccountDetails) any_);
            }
            if (anyCase_ == 32) {
                output.writeMessage(32, (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
            }
            if (anyCase_ == 33) {
                output.writeMessage(33, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 34) {
                output.writeMessage(34, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 35) {
                output.writeMessage(35, (GetFileLinkProto.GetFileLink) any_);
            }
            if (anyCase_ == 36) {
                output.writeMessage(36, (GetFileLinkReplyProto.GetFileLinkReply) any_);
            }
            if (anyCase_ == 37) {
                output.writeMessage(37, (GroupProto.Group) any_);
            }
            if (anyCase_ == 38) {
                output.writeMessage(38, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 39) {
                output.writeMessage(39, (HasJoinedProto.HasJoined) any_);
            }
            if (anyCase_ == 40) {
                output.writeMessage(40, (HasJoinedReplyProto.HasJoinedReply) any_);
            }
            if (anyCase_ == 41) {
                output.writeMessage(41, (HasPermissionProto.HasPermission) any_);
            }
            if (anyCase_ == 42) {
                output.writeMessage(42, (HasPermissionReplyProto.HasPermissionReply) any_);
            }
            if (anyCase_ == 43) {
                output.writeMessage(43, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 44) {
                output.writeMessage(44, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 45) {
                output.writeMessage(45, (InvitationProto.Invitation) any_);
            }
            if (anyCase_ == 46) {
                output.writeMessage(46, (KnownNodesProto.KnownNodes) any_);
            }
            if (anyCase_ == 47) {
                output.writeMessage(47, (LoginProto.Login) any_);
            }
            if (anyCase_ == 48) {
                output.writeMessage(48, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 49) {
                output.writeMessage(49, (LogoutProto.Logout) any_);
            }
            if (anyCase_ == 50) {
                output.writeMessage(50, (LogoutReplyProto.LogoutReply) any_);
            }
            if (anyCase_ == 51) {
                output.writeMessage(51, (MemberInfoProto.MemberInfo) any_);
            }
            if (anyCase_ == 52) {
                output.writeMessage(52, (MessageProto.Message) any_);
            }
            if (anyCase_ == 53) {
                output.writeMessage(53, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 54) {
                output.writeMessage(54, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 55) {
                output.writeMessage(55, (PartInfoProto.PartInfo) any_);
            }
            if (anyCase_ == 56) {
                output.writeMessage(56, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 57) {
                output.writeMessage(57, (PingProto.Ping) any_);
            }
            if (anyCase_ == 58) {
                output.writeMessage(58, (PongProto.Pong) any_);
            }
            if (anyCase_ == 59) {
                output.writeMessage(59, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 60) {
                output.writeMessage(60, (RegisterProto.Register) any_);
            }
            if (anyCase_ == 61) {
                output.writeMessage(61, (RegisterReplyProto.RegisterReply) any_);
            }
            if (anyCase_ == 62) {
                output.writeMessage(62, (RemoveFileLinkProto.RemoveFileLink) any_);
            }
            if (anyCase_ == 63) {
                output.writeMessage(63, (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
            }
            // Worked tag for this member: (64 << 3) | 2 = 514, written as the varint bytes 0x82
            // 0x04. Then comes the payload's length and its serialized body.
            if (anyCase_ == 64) {
                output.writeMessage(64, (RemoveFolderProto.RemoveFolder) any_);
            }
            if (anyCase_ == 65) {
                output.writeMessage(65, (RemoveFolderReplyProto.RemoveFolderReply) any_);
            }
            if (anyCase_ == 66) {
                output.writeMessage(66, (RenameFolderProto.RenameFolder) any_);
            }
            if (anyCase_ == 67) {
                output.writeMessage(67, (RenameFolderReplyProto.RenameFolderReply) any_);
            }
            if (anyCase_ == 68) {
                output.writeMessage(68, (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
            }
            if (anyCase_ == 69) {
                output.writeMessage(69, (RequestDownloadProto.RequestDownload) any_);
            }
            if (anyCase_ == 70) {
                output.writeMessage(70, (RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
            }
            if (anyCase_ == 71) {
                output.writeMessage(71, (RequestNodeListProto.RequestNodeList) any_);
            }
            if (anyCase_ == 72) {
                output.writeMessage(72, (RequestPartProto.RequestPart) any_);
            }
            if (anyCase_ == 73) {
                output.writeMessage(73, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 74) {
                output.writeMessage(74, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 75) {
                output.writeMessage(75, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 76) {
                output.writeMessage(76, (SetFolderPermissionProto.SetFolderPermission) any_);
            }
            if (anyCase_ == 77) {
                // The cast must name the same SetFolderPermissionReplyOuterClass type that the
                // getters for member 77 return. Otherwise a value accepted by the getters would
                // fail here.
                output.writeMessage(77, (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
            }
            if (anyCase_ == 78) {
                output.writeMessage(78, (StartUploadProto.StartUpload) any_);
            }
            if (anyCase_ == 79) {
                output.writeMessage(79, (StopUploadProto.StopUpload) any_);
            }
            if (anyCase_ == 80) {
                output.writeMessage(80, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 81) {
                output.writeMessage(81, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 82) {
                output.writeMessage(82, (SyncProfileProto.SyncProfile) any_);
            }
            // This is the highest member number handled. (83 << 3) | 2 = 666 still fits in a
            // two-byte varint, since two bytes hold values up to 16383. Any field number up to
            // 2047 would keep a two-byte tag.
            if (anyCase_ == 83) {
                output.writeMessage(83, (TransferStatusProto.TransferStatus) any_);
            }
        }
    }
}
