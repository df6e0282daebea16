package de.prinonor.powerfolder.protocol;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AnyMessageProto {
    /**
     * Shared by every AnyMessage and its Builder; both getDescriptor and getDescriptorForType
     * return it.
     */
    private static Descriptors.Descriptor
            internal_static_AnyMessage_descriptor;
    /**
     * Reflection table used by internalGetFieldAccessorTable; its accessors are bound on first
     * use, not at class load.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_AnyMessage_fieldAccessorTable;

    public static final class AnyMessage extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:AnyMessage)
            AnyMessageOrBuilder {

        /**
         * Holds the field number of the member currently set in the "any" oneof, 10 through 83, or
         * 0 when none is set; any_ holds that member and its type must match this number.
         */
        private int anyCase_ = 0;
        private Object any_;
        /**
         * Volatile so that a name converted between its String and byte forms by one thread is
         * seen whole by others reading the same message.
         */
        private volatile Object clazzName_;

        public int getSerializedSize() {
            // Messages are immutable once built, so the encoded size is computed once and cached;
            // -1 marks a size not yet computed.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Field 1 is left out of the encoding when the name is empty, the default for a string
            // field, so an empty name adds zero bytes.
            if (!getClazzNameBytes().isEmpty()) {
                // The stored name may be either a String or its UTF-8 ByteString form;
                // computeStringSize accepts both and counts tag, length prefix and bytes.
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            // At most one of these branches adds anything, because anyCase_ names a single oneof
            // member. Each cast must name the type declared for that same field number; a member
            // added to the oneof needs its own branch here, or its bytes are left out of the size.
            if (anyCase_ == 10) {
                // computeMessageSize counts the tag, the varint length prefix and the nested
                // message body, so a nested message of 5 bytes under field 10 adds 1 + 1 + 5 = 7.
                size += CodedOutputStream.computeMessageSize(10, (AbortDownloadProto.AbortDownload) any_);
            }
            if (anyCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (AbortUploadProto.AbortUpload) any_);
            }
            if (anyCase_ == 12) {
                size += CodedOutputStream.computeMessageSize(12, (AccessModeProto.AccessMode) any_);
            }
            if (anyCase_ == 13) {
                size += CodedOutputStream.computeMessageSize(13, (AccountDetailsProto.AccountDetails) any_);
            }
            if (anyCase_ == 14) {
                size += CodedOutputStream.computeMessageSize(14, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 15) {
                size += CodedOutputStream.computeMessageSize(15, (AccountProto.Account) any_);
            }
            if (anyCase_ == 16) {
                size += CodedOutputStream.computeMessageSize(16, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 17) {
                size += CodedOutputStream.computeMessageSize(17, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 18) {
                size += CodedOutputStream.computeMessageSize(18, (CreateFolderProto.CreateFolder) any_);
            }
            if (anyCase_ == 19) {
                size += CodedOutputStream.computeMessageSize(19, (CreateFolderReplyProto.CreateFolderReply) any_);
            }
            if (anyCase_ == 20) {
                size += CodedOutputStream.computeMessageSize(20, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 21) {
                size += CodedOutputStream.computeMessageSize(21, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 22) {
                size += CodedOutputStream.computeMessageSize(22, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 23) {
                size += CodedOutputStream.computeMessageSize(23, (FileChunkProto.FileChunk) any_);
            }
            if (anyCase_ == 24) {
                size += CodedOutputStream.computeMessageSize(24, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 25) {
                size += CodedOutputStream.computeMessageSize(25, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 26) {
                size += CodedOutputStream.computeMessageSize(26, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 27) {
                size += CodedOutputStream.computeMessageSize(27, (FilePartsRecordProto.FilePartsRecord) any_);
            }
            if (anyCase_ == 28) {
                size += CodedOutputStream.computeMessageSize(28, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 29) {
                size += CodedOutputStream.computeMessageSize(29, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 30) {
                size += CodedOutputStream.computeMessageSize(30, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 31) {
                size += CodedOutputStream.computeMessageSize(31, (GetAccountDetailsProto.GetAccountDetails) any_);
            }
            if (anyCase_ == 32) {
                size += CodedOutputStream.computeMessageSize(32, (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
            }
            if (anyCase_ == 33) {
                size += CodedOutputStream.computeMessageSize(33, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 34) {
                size += CodedOutputStream.computeMessageSize(34, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 35) {
                size += CodedOutputStream.computeMessageSize(35, (GetFileLinkProto.GetFileLink) any_);
            }
            if (anyCase_ == 36) {
                size += CodedOutputStream.computeMessageSize(36, (GetFileLinkReplyProto.GetFileLinkReply) any_);
            }
            if (anyCase_ == 37) {
                size += CodedOutputStream.computeMessageSize(37, (GroupProto.Group) any_);
            }
            if (anyCase_ == 38) {
                size += CodedOutputStream.computeMessageSize(38, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 39) {
                size += CodedOutputStream.computeMessageSize(39, (HasJoinedProto.HasJoined) any_);
            }
            if (anyCase_ == 40) {
                size += CodedOutputStream.computeMessageSize(40, (HasJoinedReplyProto.HasJoinedReply) any_);
            }
            if (anyCase_ == 41) {
                size += CodedOutputStream.computeMessageSize(41, (HasPermissionProto.HasPermission) any_);
            }
            if (anyCase_ == 42) {
                size += CodedOutputStream.computeMessageSize(42, (HasPermissionReplyProto.HasPermissionReply) any_);
            }
            if (anyCase_ == 43) {
                size += CodedOutputStream.computeMessageSize(43, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 44) {
                size += CodedOutputStream.computeMessageSize(44, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 45) {
                size += CodedOutputStream.computeMessageSize(45, (InvitationProto.Invitation) any_);
            }
            if (anyCase_ == 46) {
                size += CodedOutputStream.computeMessageSize(46, (KnownNodesProto.KnownNodes) any_);
            }
            if (anyCase_ == 47) {
                size += CodedOutputStream.computeMessageSize(47, (LoginProto.Login) any_);
            }
            if (anyCase_ == 48) {
                size += CodedOutputStream.computeMessageSize(48, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 49) {
                size += CodedOutputStream.computeMessageSize(49, (LogoutProto.Logout) any_);
            }
            if (anyCase_ == 50) {
                size += CodedOutputStream.computeMessageSize(50, (LogoutReplyProto.LogoutReply) any_);
            }
            if (anyCase_ == 51) {
                size += CodedOutputStream.computeMessageSize(51, (MemberInfoProto.MemberInfo) any_);
            }
            if (anyCase_ == 52) {
                size += CodedOutputStream.computeMessageSize(52, (MessageProto.Message) any_);
            }
            if (anyCase_ == 53) {
                size += CodedOutputStream.computeMessageSize(53, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 54) {
                size += CodedOutputStream.computeMessageSize(54, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 55) {
                size += CodedOutputStream.computeMessageSize(55, (PartInfoProto.PartInfo) any_);
            }
            if (anyCase_ == 56) {
                size += CodedOutputStream.computeMessageSize(56, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 57) {
                size += CodedOutputStream.computeMessageSize(57, (PingProto.Ping) any_);
            }
            if (anyCase_ == 58) {
                size += CodedOutputStream.computeMessageSize(58, (PongProto.Pong) any_);
            }
            if (anyCase_ == 59) {
                size += CodedOutputStream.computeMessageSize(59, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 60) {
                size += CodedOutputStream.computeMessageSize(60, (RegisterProto.Register) any_);
            }
            if (anyCase_ == 61) {
                size += CodedOutputStream.computeMessageSize(61, (RegisterReplyProto.RegisterReply) any_);
            }
            if (anyCase_ == 62) {
                size += CodedOutputStream.computeMessageSize(62, (RemoveFileLinkProto.RemoveFileLink) any_);
            }
            if (anyCase_ == 63) {
                size += CodedOutputStream.computeMessageSize(63, (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
            }
            if (anyCase_ == 64) {
                size += CodedOutputStream.computeMessageSize(64, (RemoveFolderProto.RemoveFolder) any_);
            }
            if (anyCase_ == 65) {
                size += CodedOutputStream.computeMessageSize(65, (RemoveFolderReplyProto.RemoveFolderReply) any_);
            }
            if (anyCase_ == 66) {
                size += CodedOutputStream.computeMessageSize(66, (RenameFolderProto.RenameFolder) any_);
            }
            if (anyCase_ == 67) {
                size += CodedOutputStream.computeMessageSize(67, (RenameFolderReplyProto.RenameFolderReply) any_);
            }
            if (anyCase_ == 68) {
                size += CodedOutputStream.computeMessageSize(68, (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
            }
            if (anyCase_ == 69) {
                size += CodedOutputStream.computeMessageSize(69, (RequestDownloadProto.RequestDownload) any_);
            }
            if (anyCase_ == 70) {
                size += CodedOutputStream.computeMessageSize(70, (RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
            }
            if (anyCase_ == 71) {
                size += CodedOutputStream.computeMessageSize(71, (RequestNodeListProto.RequestNodeList) any_);
            }
            if (anyCase_ == 72) {
                size += CodedOutputStream.computeMessageSize(72, (RequestPartProto.RequestPart) any_);
            }
            if (anyCase_ == 73) {
                size += CodedOutputStream.computeMessageSize(73, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 74) {
                size += CodedOutputStream.computeMessageSize(74, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 75) {
                size += CodedOutputStream.computeMessageSize(75, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 76) {
                size += CodedOutputStream.computeMessageSize(76, (SetFolderPermissionProto.SetFolderPermission) any_);
            }
            if (anyCase_ == 77) {
                size += CodedOutputStream.computeMessageSize(77, (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
            }
            if (anyCase_ == 78) {
                size += CodedOutputStream.computeMessageSize(78, (StartUploadProto.StartUpload) any_);
            }
            if (anyCase_ == 79) {
                size += CodedOutputStream.computeMessageSize(79, (StopUploadProto.StopUpload) any_);
            }
            if (anyCase_ == 80) {
                size += CodedOutputStream.computeMessageSize(80, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 81) {
                size += CodedOutputStream.computeMessageSize(81, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 82) {
                size += CodedOutputStream.computeMessageSize(82, (SyncProfileProto.SyncProfile) any_);
            }
            if (anyCase_ == 83) {
                size += CodedOutputStream.computeMessageSize(83, (TransferStatusProto.TransferStatus) any_);
            }
            // Written only after the full sum, so a reader never sees a partial size in the cache.
            memoizedSize = size;
            return size;
        }

        public static AnyMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parse overloads delegate to PARSER; malformed or truncated input throws
            // InvalidProtocolBufferException rather than returning a partial message.
            return PARSER.parseFrom(data);
        }
        public static AnyMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AnyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AnyMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message, so it cannot be used for several messages in
         * a row on the same stream.
         */
        public static AnyMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static AnyMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Expects a varint length before each message, which allows many messages on one stream;
         * returns null when the stream is already at its end.
         */
        public static AnyMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static AnyMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reuses the caller's CodedInputStream, so its position moves past the parsed message.
         */
        public static AnyMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static AnyMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starts from the default instance, which has no name and no oneof member set.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AnyMessage prototype) {
            // Copies every field the prototype has set, including whichever oneof member is
            // active.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance has nothing to merge, so an empty Builder is returned directly
            // instead of merging all-default fields.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is told when this builder changes, so an enclosing builder can drop its
            // cached state.
            return new Builder(parent);
        }
        /**
         * Protobuf type {@code AnyMessage}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                AnyMessageOrBuilder {

            /**
             * Mirrors the message's oneof state: field number of the set member, or 0 when none;
             * it must change together with any_.
             */
            private int anyCase_ = 0;
            private Object any_;

            /**
             * Starts as the empty string, the proto default, so an unset name is never null.
             */
            private Object clazzName_ = "";

            public static final Descriptors.Descriptor
            getDescriptor() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the reflection accessors to these classes on first use; later calls return
                // the same initialized table.
                return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AnyMessage.class, AnyMessage.Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (AnyMessage.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                // The superclass clears shared state such as unknown fields; the fields below are
                // this type's own.
                super.clear();
                clazzName_ = "";

                // Case and value are reset together so that a case number never points at a stale
                // or null member of a different type.
                anyCase_ = 0;
                any_ = null;
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            public AnyMessage getDefaultInstanceForType() {
                // All builders of this type share the one default instance as their reference for
                // default values.
                return AnyMessage.getDefaultInstance();
            }

            public AnyMessage build() {
                // buildPartial skips the check below; build throws instead of returning a message
                // with required content missing.
                AnyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

        }


        // @@protoc_insertion_point(class_scope:AnyMessage)
        private static final AnyMessage DEFAULT_INSTANCE;
        static {
            // Created once when the class loads; every message built from newBuilder() starts from
            // this instance, so it is never changed.
            DEFAULT_INSTANCE = new AnyMessage();
        }
    }

}
