package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {
  /**
   * Carries a class name and at most one payload from the "any" oneof.
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessage
      implements AnyMessageOrBuilder {
    /**
     * Parses the message from the stream: tag 10 holds the class name, every other known
     * tag holds one value of the "any" oneof, merged into an earlier value of the same case.
     */
    private AnyMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Parsing starts from the no-arg constructor's state, so fields missing from the stream keep
      // that state.
      this();
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      int mutable_bitField2_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs a field number and a wire type as field << 3 | wireType. Every known
          // tag here ends in wire type 2, which is length-delimited, so each one is followed by a
          // byte length and then the bytes.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // Unknown fields are skipped and dropped rather than failing the parse, so payload
              // types this class does not know are ignored. skipField returns false on an
              // end-group tag, and that also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Tag 10 is 1 << 3 | 2, which is field 1. A repeated field 1 overwrites the earlier
              // one, so the last value wins. Bytes that are not valid UTF-8 throw
              // InvalidProtocolBufferException.
              clazzName_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 82 is 10 << 3 | 2, which is field 10. From here on anyCase_ always equals the
            // field number. Each later case adds 8 to the tag and 1 to the case, so field 11 has
            // tag 90.
            case 82: {
              AbortDownloadProto.AbortDownload.Builder subBuilder = null;
              // Only a repeat of the same oneof field merges into the earlier value. If a
              // different field was set before, any_ is simply overwritten and that earlier
              // payload is dropped.
              if (anyCase_ == 10) {
                // The cast holds because anyCase_ becomes 10 only right after any_ receives an
                // AbortDownload. Every other case relies on the same pairing.
                subBuilder = ((AbortDownloadProto.AbortDownload) any_).toBuilder();
              }
              // If this read throws, any_ and anyCase_ are not touched yet, so they still hold the
              // previous matching pair.
              any_ =
                  input.readMessage(AbortDownloadProto.AbortDownload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AbortDownloadProto.AbortDownload) any_);
                // buildPartial skips the initialization check, so a merged payload that lacks
                // required fields is not rejected here.
                any_ = subBuilder.buildPartial();
              }
              // This is set only after any_ is assigned, so the case number and the payload change
              // together.
              anyCase_ = 10;
              break;
            }
            // Tag 90 is 11 << 3 | 2, and the merge rule is the same as for field 10.
            case 90: {
              AbortUploadProto.AbortUpload.Builder subBuilder = null;
              if (anyCase_ == 11) {
                subBuilder = ((AbortUploadProto.AbortUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AbortUploadProto.AbortUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AbortUploadProto.AbortUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 11;
              break;
            }
            // Tag 98 is 12 << 3 | 2.
            case 98: {
              AccessModeProto.AccessMode.Builder subBuilder = null;
              if (anyCase_ == 12) {
                subBuilder = ((AccessModeProto.AccessMode) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccessModeProto.AccessMode.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccessModeProto.AccessMode) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 12;
              break;
            }
            // Tag 106 is 13 << 3 | 2.
            case 106: {
              AccountDetailsProto.AccountDetails.Builder subBuilder = null;
              if (anyCase_ == 13) {
                subBuilder = ((AccountDetailsProto.AccountDetails) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountDetailsProto.AccountDetails.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountDetailsProto.AccountDetails) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 13;
              break;
            }
            // Tag 114 is 14 << 3 | 2.
            case 114: {
              AccountInfoProto.AccountInfo.Builder subBuilder = null;
              if (anyCase_ == 14) {
                subBuilder = ((AccountInfoProto.AccountInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoProto.AccountInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 14;
              break;
            }
            // Tag 122 is 15 << 3 | 2. This is the last field with a one-byte tag.
            case 122: {
              AccountProto.Account.Builder subBuilder = null;
              if (anyCase_ == 15) {
                subBuilder = ((AccountProto.Account) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountProto.Account.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountProto.Account) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 15;
              break;
            }
            // Tag 130 is 16 << 3 | 2. Fields 1 to 15 have one-byte tags, and from field 16 on the
            // tag takes two varint bytes.
            case 130: {
              AccountStateChangedProto.AccountStateChanged.Builder subBuilder = null;
              if (anyCase_ == 16) {
                subBuilder = ((AccountStateChangedProto.AccountStateChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountStateChangedProto.AccountStateChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountStateChangedProto.AccountStateChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 16;
              break;
            }
            // Tag 138 is 17 << 3 | 2.
            case 138: {
              ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder subBuilder = null;
              if (anyCase_ == 17) {
                subBuilder = ((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ConfigurationLoadRequestProto.ConfigurationLoadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 17;
              break;
            }
            // Tag 146 is 18 << 3 | 2.
            case 146: {
              CreateFolderProto.CreateFolder.Builder subBuilder = null;
              if (anyCase_ == 18) {
                subBuilder = ((CreateFolderProto.CreateFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateFolderProto.CreateFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateFolderProto.CreateFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 18;
              break;
            }
            // Tag 154 is 19 << 3 | 2.
            case 154: {
              CreateFolderReplyProto.CreateFolderReply.Builder subBuilder = null;
              if (anyCase_ == 19) {
                subBuilder = ((CreateFolderReplyProto.CreateFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateFolderReplyProto.CreateFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateFolderReplyProto.CreateFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 19;
              break;
            }
            // Tag 162 is 20 << 3 | 2.
            case 162: {
              DataRangeProto.DataRange.Builder subBuilder = null;
              if (anyCase_ == 20) {
                subBuilder = ((DataRangeProto.DataRange) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DataRangeProto.DataRange.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DataRangeProto.DataRange) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 20;
              break;
            }
            // Tag 170 is 21 << 3 | 2.
            case 170: {
              DirectoryInfoProto.DirectoryInfo.Builder subBuilder = null;
              if (anyCase_ == 21) {
                subBuilder = ((DirectoryInfoProto.DirectoryInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DirectoryInfoProto.DirectoryInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DirectoryInfoProto.DirectoryInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 21;
              break;
            }
            // Tag 178 is 22 << 3 | 2.
            case 178: {
              DownloadQueuedProto.DownloadQueued.Builder subBuilder = null;
              if (anyCase_ == 22) {
                subBuilder = ((DownloadQueuedProto.DownloadQueued) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadQueuedProto.DownloadQueued.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadQueuedProto.DownloadQueued) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 22;
              break;
            }
            // Tag 186 is 23 << 3 | 2.
            case 186: {
              FileChunkProto.FileChunk.Builder subBuilder = null;
              if (anyCase_ == 23) {
                subBuilder = ((FileChunkProto.FileChunk) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileChunkProto.FileChunk.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileChunkProto.FileChunk) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 23;
              break;
            }
            // Tag 194 is 24 << 3 | 2.
            case 194: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              if (anyCase_ == 24) {
                subBuilder = ((FileInfoProto.FileInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileInfoProto.FileInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 24;
              break;
            }
            // Tag 202 is 25 << 3 | 2.
            case 202: {
              FileListProto.FileList.Builder subBuilder = null;
              if (anyCase_ == 25) {
                subBuilder = ((FileListProto.FileList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListProto.FileList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListProto.FileList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 25;
              break;
            }
            // Tag 210 is 26 << 3 | 2.
            case 210: {
              FileListRequestProto.FileListRequest.Builder subBuilder = null;
              if (anyCase_ == 26) {
                subBuilder = ((FileListRequestProto.FileListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListRequestProto.FileListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListRequestProto.FileListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 26;
              break;
            }
            // Tag 218 is 27 << 3 | 2.
            case 218: {
              FilePartsRecordProto.FilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 27) {
                subBuilder = ((FilePartsRecordProto.FilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartsRecordProto.FilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartsRecordProto.FilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 27;
              break;
            }
            // Tag 226 is 28 << 3 | 2.
            case 226: {
              FolderFilesChangedProto.FolderFilesChanged.Builder subBuilder = null;
              if (anyCase_ == 28) {
                subBuilder = ((FolderFilesChangedProto.FolderFilesChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderFilesChangedProto.FolderFilesChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderFilesChangedProto.FolderFilesChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 28;
              break;
            }
            // Tag 234 is 29 << 3 | 2.
            case 234: {
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (anyCase_ == 29) {
                subBuilder = ((FolderInfoProto.FolderInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderInfoProto.FolderInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 29;
              break;
            }
            // Tag 242 is 30 << 3 | 2.
            case 242: {
              FolderListProto.FolderList.Builder subBuilder = null;
              if (anyCase_ == 30) {
                subBuilder = ((FolderListProto.FolderList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderListProto.FolderList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderListProto.FolderList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 30;
              break;
            }
            // Tag 250 is 31 << 3 | 2.
            case 250: {
              GetAccountDetailsProto.GetAccountDetails.Builder subBuilder = null;
              if (anyCase_ == 31) {
                subBuilder = ((GetAccountDetailsProto.GetAccountDetails) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetAccountDetailsProto.GetAccountDetails.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetAccountDetailsProto.GetAccountDetails) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 31;
              break;
            }
            // Tag 258 is 32 << 3 | 2.
            case 258: {
              GetAccountDetailsReplyProto.GetAccountDetailsReply.Builder subBuilder = null;
              if (anyCase_ == 32) {
                subBuilder = ((GetAccountDetailsReplyProto.GetAccountDetailsReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetAccountDetailsReplyProto.GetAccountDetailsReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 32;
              break;
            }
            // Tag 266 is 33 << 3 | 2.
            case 266: {
              GetArchivedFileInfosProto.GetArchivedFileInfos.Builder subBuilder = null;
              if (anyCase_ == 33) {
                subBuilder = ((GetArchivedFileInfosProto.GetArchivedFileInfos) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetArchivedFileInfosProto.GetArchivedFileInfos.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 33;
              break;
            }
            // Tag 274 is 34 << 3 | 2.
            case 274: {
              GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder subBuilder = null;
              if (anyCase_ == 34) {
                subBuilder = ((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 34;
              break;
            }
            // Tag 282 is 35 << 3 | 2.
            case 282: {
              GetFileLinkProto.GetFileLink.Builder subBuilder = null;
              if (anyCase_ == 35) {
                subBuilder = ((GetFileLinkProto.GetFileLink) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetFileLinkProto.GetFileLink.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetFileLinkProto.GetFileLink) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 35;
              break;
            }
            // Tag 290 is 36 << 3 | 2.
            case 290: {
              GetFileLinkReplyProto.GetFileLinkReply.Builder subBuilder = null;
              if (anyCase_ == 36) {
                subBuilder = ((GetFileLinkReplyProto.GetFileLinkReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetFileLinkReplyProto.GetFileLinkReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetFileLinkReplyProto.GetFileLinkReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 36;
              break;
            }
            // Tag 298 is 37 << 3 | 2.
            case 298: {
              GroupProto.Group.Builder subBuilder = null;
              if (anyCase_ == 37) {
                subBuilder = ((GroupProto.Group) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GroupProto.Group.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GroupProto.Group) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 37;
              break;
            }
            // Tag 306 is 38 << 3 | 2.
            case 306: {
              HandshakeCompletedProto.HandshakeCompleted.Builder subBuilder = null;
              if (anyCase_ == 38) {
                subBuilder = ((HandshakeCompletedProto.HandshakeCompleted) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HandshakeCompletedProto.HandshakeCompleted.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HandshakeCompletedProto.HandshakeCompleted) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 38;
              break;
            }
            // Tag 314 is 39 << 3 | 2.
            case 314: {
              HasJoinedProto.HasJoined.Builder subBuilder = null;
              if (anyCase_ == 39) {
                subBuilder = ((HasJoinedProto.HasJoined) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasJoinedProto.HasJoined.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasJoinedProto.HasJoined) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 39;
              break;
            }
            // Tag 322 is 40 << 3 | 2.
            case 322: {
              HasJoinedReplyProto.HasJoinedReply.Builder subBuilder = null;
              if (anyCase_ == 40) {
                subBuilder = ((HasJoinedReplyProto.HasJoinedReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasJoinedReplyProto.HasJoinedReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasJoinedReplyProto.HasJoinedReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 40;
              break;
            }
            // Tag 330 is 41 << 3 | 2.
            case 330: {
              HasPermissionProto.HasPermission.Builder subBuilder = null;
              if (anyCase_ == 41) {
                subBuilder = ((HasPermissionProto.HasPermission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasPermissionProto.HasPermission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasPermissionProto.HasPermission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 41;
              break;
            }
            // Tag 338 is 42 << 3 | 2.
            case 338: {
              HasPermissionReplyProto.HasPermissionReply.Builder subBuilder = null;
              if (anyCase_ == 42) {
                subBuilder = ((HasPermissionReplyProto.HasPermissionReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasPermissionReplyProto.HasPermissionReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasPermissionReplyProto.HasPermissionReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 42;
              break;
            }
            // Tag 346 is 43 << 3 | 2.
            case 346: {
              IdentityProto.Identity.Builder subBuilder = null;
              if (anyCase_ == 43) {
                subBuilder = ((IdentityProto.Identity) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityProto.Identity.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityProto.Identity) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 43;
              break;
            }
            // Tag 354 is 44 << 3 | 2.
            case 354: {
              IdentityReplyProto.IdentityReply.Builder subBuilder = null;
              if (anyCase_ == 44) {
                subBuilder = ((IdentityReplyProto.IdentityReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityReplyProto.IdentityReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityReplyProto.IdentityReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 44;
              break;
            }
            // Tag 362 is 45 << 3 | 2.
            case 362: {
              InvitationProto.Invitation.Builder subBuilder = null;
              if (anyCase_ == 45) {
                subBuilder = ((InvitationProto.Invitation) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationProto.Invitation.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationProto.Invitation) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 45;
              break;
            }
            // Tag 370 is 46 << 3 | 2.
            case 370: {
              KnownNodesProto.KnownNodes.Builder subBuilder = null;
              if (anyCase_ == 46) {
                subBuilder = ((KnownNodesProto.KnownNodes) any_).toBuilder();
              }
              any_ =
                  input.readMessage(KnownNodesProto.KnownNodes.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((KnownNodesProto.KnownNodes) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 46;
              break;
            }
            // Tag 378 is 47 << 3 | 2.
            case 378: {
              LoginProto.Login.Builder subBuilder = null;
              if (anyCase_ == 47) {
                subBuilder = ((LoginProto.Login) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginProto.Login.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginProto.Login) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 47;
              break;
            }
            // Tag 386 is 48 << 3 | 2.
            case 386: {
              LoginReplyProto.LoginReply.Builder subBuilder = null;
              if (anyCase_ == 48) {
                subBuilder = ((LoginReplyProto.LoginReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginReplyProto.LoginReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginReplyProto.LoginReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 48;
              break;
            }
            // Tag 394 is 49 << 3 | 2.
            case 394: {
              LogoutProto.Logout.Builder subBuilder = null;
              if (anyCase_ == 49) {
                subBuilder = ((LogoutProto.Logout) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LogoutProto.Logout.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LogoutProto.Logout) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 49;
              break;
            }
            // Tag 402 is 50 << 3 | 2.
            case 402: {
              LogoutReplyProto.LogoutReply.Builder subBuilder = null;
              if (anyCase_ == 50) {
                subBuilder = ((LogoutReplyProto.LogoutReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LogoutReplyProto.LogoutReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LogoutReplyProto.LogoutReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 50;
              break;
            }
            // Tag 410 is 51 << 3 | 2.
            case 410: {
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              if (anyCase_ == 51) {
                subBuilder = ((MemberInfoProto.MemberInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((MemberInfoProto.MemberInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 51;
              break;
            }
            // Tag 418 is 52 << 3 | 2.
            case 418: {
              MessageProto.Message.Builder subBuilder = null;
              if (anyCase_ == 52) {
                subBuilder = ((MessageProto.Message) any_).toBuilder();
              }
              any_ =
                  input.readMessage(MessageProto.Message.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((MessageProto.Message) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 52;
              break;
            }
            // Tag 426 is 53 << 3 | 2.
            case 426: {
              NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
              if (anyCase_ == 53) {
                subBuilder = ((NodesCriteriaProto.NodesCriteria) any_).toBuilder();
              }
              any_ =
                  input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((NodesCriteriaProto.NodesCriteria) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 53;
              break;
            }
            // Tag 434 is 54 << 3 | 2.
            case 434: {
              OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder subBuilder = null;
              if (anyCase_ == 54) {
                subBuilder = ((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_).toBuilder();
              }
              any_ =
                  input.readMessage(OnlineStorageSubscriptionProto.OnlineStorageSubscription.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 54;
              break;
            }
            // Tag 442 is 55 << 3 | 2.
            case 442: {
              PartInfoProto.PartInfo.Builder subBuilder = null;
              if (anyCase_ == 55) {
                subBuilder = ((PartInfoProto.PartInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PartInfoProto.PartInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PartInfoProto.PartInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 55;
              break;
            }
            // Tag 450 is 56 << 3 | 2.
            case 450: {
              PermissionProto.Permission.Builder subBuilder = null;
              if (anyCase_ == 56) {
                subBuilder = ((PermissionProto.Permission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionProto.Permission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionProto.Permission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 56;
              break;
            }
            // Tag 458 is 57 << 3 | 2.
            case 458: {
              PingProto.Ping.Builder subBuilder = null;
              if (anyCase_ == 57) {
                subBuilder = ((PingProto.Ping) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PingProto.Ping.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PingProto.Ping) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 57;
              break;
            }
            // Tag 466 is 58 << 3 | 2.
            case 466: {
              PongProto.Pong.Builder subBuilder = null;
              if (anyCase_ == 58) {
                subBuilder = ((PongProto.Pong) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PongProto.Pong.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PongProto.Pong) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 58;
              break;
            }
            // Tag 474 is 59 << 3 | 2.
            case 474: {
              ProblemProto.Problem.Builder subBuilder = null;
              if (anyCase_ == 59) {
                subBuilder = ((ProblemProto.Problem) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ProblemProto.Problem.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ProblemProto.Problem) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 59;
              break;
            }
            // Tag 482 is 60 << 3 | 2.
            case 482: {
              RegisterProto.Register.Builder subBuilder = null;
              if (anyCase_ == 60) {
                subBuilder = ((RegisterProto.Register) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RegisterProto.Register.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RegisterProto.Register) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 60;
              break;
            }
            // Tag 490 is 61 << 3 | 2.
            case 490: {
              RegisterReplyProto.RegisterReply.Builder subBuilder = null;
              if (anyCase_ == 61) {
                subBuilder = ((RegisterReplyProto.RegisterReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RegisterReplyProto.RegisterReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RegisterReplyProto.RegisterReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 61;
              break;
            }
            // Tag 498 is 62 << 3 | 2.
            case 498: {
              RemoveFileLinkProto.RemoveFileLink.Builder subBuilder = null;
              if (anyCase_ == 62) {
                subBuilder = ((RemoveFileLinkProto.RemoveFileLink) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFileLinkProto.RemoveFileLink.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFileLinkProto.RemoveFileLink) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 62;
              break;
            }
            // Tag 506 is 63 << 3 | 2.
            case 506: {
              RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder subBuilder = null;
              if (anyCase_ == 63) {
                subBuilder = ((RemoveFileLinkReplyProto.RemoveFileLinkReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFileLinkReplyProto.RemoveFileLinkReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 63;
              break;
            }
            // Tag 514 is 64 << 3 | 2.
            case 514: {
              RemoveFolderProto.RemoveFolder.Builder subBuilder = null;
              if (anyCase_ == 64) {
                subBuilder = ((RemoveFolderProto.RemoveFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFolderProto.RemoveFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFolderProto.RemoveFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 64;
              break;
            }
            // Tag 522 is 65 << 3 | 2.
            case 522: {
              RemoveFolderReplyProto.RemoveFolderReply.Builder subBuilder = null;
              if (anyCase_ == 65) {
                subBuilder = ((RemoveFolderReplyProto.RemoveFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFolderReplyProto.RemoveFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFolderReplyProto.RemoveFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 65;
              break;
            }
            // Tag 530 is 66 << 3 | 2.
            case 530: {
              RenameFolderProto.RenameFolder.Builder subBuilder = null;
              if (anyCase_ == 66) {
                subBuilder = ((RenameFolderProto.RenameFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RenameFolderProto.RenameFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RenameFolderProto.RenameFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 66;
              break;
            }
            // Tag 538 is 67 << 3 | 2.
            case 538: {
              RenameFolderReplyProto.RenameFolderReply.Builder subBuilder = null;
              if (anyCase_ == 67) {
                subBuilder = ((RenameFolderReplyProto.RenameFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RenameFolderReplyProto.RenameFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RenameFolderReplyProto.RenameFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 67;
              break;
            }
            // Tag 546 is 68 << 3 | 2.
            case 546: {
              ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 68) {
                subBuilder = ((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ReplyFilePartsRecordProto.ReplyFilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 68;
              break;
            }
            // Tag 554 is 69 << 3 | 2.
            case 554: {
              RequestDownloadProto.RequestDownload.Builder subBuilder = null;
              if (anyCase_ == 69) {
                subBuilder = ((RequestDownloadProto.RequestDownload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestDownloadProto.RequestDownload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestDownloadProto.RequestDownload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 69;
              break;
            }
            // Tag 562 is 70 << 3 | 2.
            case 562: {
              RequestFilePartsRecordProto.RequestFilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 70) {
                subBuilder = ((RequestFilePartsRecordProto.RequestFilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestFilePartsRecordProto.RequestFilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 70;
              break;
            }
            // Tag 570 is 71 << 3 | 2.
            case 570: {
              RequestNodeListProto.RequestNodeList.Builder subBuilder = null;
              if (anyCase_ == 71) {
                subBuilder = ((RequestNodeListProto.RequestNodeList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestNodeListProto.RequestNodeList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestNodeListProto.RequestNodeList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 71;
              break;
            }
            // Tag 578 is 72 << 3 | 2.
            case 578: {
              RequestPartProto.RequestPart.Builder subBuilder = null;
              if (anyCase_ == 72) {
                subBuilder = ((RequestPartProto.RequestPart) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestPartProto.RequestPart.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestPartProto.RequestPart) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 72;
              break;
            }
            // Tag 586 is 73 << 3 | 2.
            case 586: {
              RestoreProto.Restore.Builder subBuilder = null;
              if (anyCase_ == 73) {
                subBuilder = ((RestoreProto.Restore) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RestoreProto.Restore.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RestoreProto.Restore) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 73;
              break;
            }
            // Tag 594 is 74 << 3 | 2.
            case 594: {
              RestoreReplyProto.RestoreReply.Builder subBuilder = null;
              if (anyCase_ == 74) {
                subBuilder = ((RestoreReplyProto.RestoreReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RestoreReplyProto.RestoreReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RestoreReplyProto.RestoreReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 74;
              break;
            }
            // Tag 602 is 75 << 3 | 2.
            case 602: {
              ServerInfoProto.ServerInfo.Builder subBuilder = null;
              if (anyCase_ == 75) {
                subBuilder = ((ServerInfoProto.ServerInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ServerInfoProto.ServerInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ServerInfoProto.ServerInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 75;
              break;
            }
            // Tag 610 is 76 << 3 | 2.
            case 610: {
              SetFolderPermissionProto.SetFolderPermission.Builder subBuilder = null;
              if (anyCase_ == 76) {
                subBuilder = ((SetFolderPermissionProto.SetFolderPermission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SetFolderPermissionProto.SetFolderPermission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SetFolderPermissionProto.SetFolderPermission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 76;
              break;
            }
            // Tag 618 is 77 << 3 | 2.
            case 618: {
              SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder subBuilder = null;
              if (anyCase_ == 77) {
                subBuilder = ((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 77;
              break;
            }
            // Tag 626 is 78 << 3 | 2.
            case 626: {
              StartUploadProto.StartUpload.Builder subBuilder = null;
              if (anyCase_ == 78) {
                subBuilder = ((StartUploadProto.StartUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StartUploadProto.StartUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StartUploadProto.StartUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 78;
              break;
            }
            // Tag 634 is 79 << 3 | 2.
            case 634: {
              StopUploadProto.StopUpload.Builder subBuilder = null;
              if (anyCase_ == 79) {
                subBuilder = ((StopUploadProto.StopUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StopUploadProto.StopUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StopUploadProto.StopUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 79;
              break;
            }
            // Tag 642 is 80 << 3 | 2.
            case 642: {
              StringMessageProto.StringMessage.Builder subBuilder = null;
              if (anyCase_ == 80) {
                subBuilder = ((StringMessageProto.StringMessage) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StringMessageProto.StringMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StringMessageProto.StringMessage) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 80;
              break;
            }
            // Tag 650 is 81 << 3 | 2.
            case 650: {
              SyncProfileConfigurationProto.SyncProfileConfiguration.Builder subBuilder = null;
              if (anyCase_ == 81) {
                subBuilder = ((SyncProfileConfigurationProto.SyncProfileConfiguration) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SyncProfileConfigurationProto.SyncProfileConfiguration.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 81;
              break;
            }
            // Tag 658 is 82 << 3 | 2.
            case 658: {
              SyncProfileProto.SyncProfile.Builder subBuilder = null;
              if (anyCase_ == 82) {
                subBuilder = ((SyncProfileProto.SyncProfile) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SyncProfileProto.SyncProfile.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SyncProfileProto.SyncProfile) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 82;
              break;
            }
            // Tag 666 is 83 << 3 | 2. This is the highest field the loop knows, and any higher
            // field goes to default and is skipped.
            case 666: {
              TransferStatusProto.TransferStatus.Builder subBuilder = null;
              if (anyCase_ == 83) {
                subBuilder = ((TransferStatusProto.TransferStatus) any_).toBuilder();
              }
              any_ =
                  input.readMessage(TransferStatusProto.TransferStatus.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((TransferStatusProto.TransferStatus) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 83;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message is attached to the exception. The constructor declares no
        // checked exceptions, so it is wrapped, and callers must look at the cause.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O failures are turned into InvalidProtocolBufferException with the same text, so
        // the wrapped cause is always of that one type.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // This runs whether parsing finished or failed.
        this.makeExtensionsImmutable();
      }
    }
    /**
     * A value of 0 means no payload is set. Otherwise it is the field number, from 10 to 83, of
     * the payload held in any_.
     */
    private int anyCase_ = 0;
    /**
     * The static type is only Object. The concrete message type is fixed by anyCase_, and the
     * casts in the parser depend on that.
     */
    private java.lang.Object any_;
    /**
     * This holds the class name read from field 1.
     */
    private volatile java.lang.Object clazzName_;
  }
}
