package de.prinonor.powerfolder.protocol;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;

public final class AnyMessageProto {

  /**
   * Envelope message: an optional class name string at field 1, plus the any oneof with members at
   * field numbers 10 to 80, of which at most one is set.
   */
  public static final class AnyMessage extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:de.prinonor.powerfolder.protocol.AnyMessage)
      AnyMessageOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Discriminator of the any oneof. 0 means no member is set; otherwise it holds the field
     * number (10 to 80) of the one member kept in any_. It must always agree with the runtime type
     * of any_. Every getter and writeTo casts any_ on this value alone, so a mismatch ends in a
     * ClassCastException rather than in a default instance.
     */
    private int anyCase_ = 0;
    /**
     * Single slot shared by all oneof members, so only one can be held at a time. Its content is
     * meaningful only while anyCase_ is non-zero.
     */
    private java.lang.Object any_;
    /**
     * Declared as Object so the name can be held either as a String or as a ByteString;
     * writeString accepts both forms. Volatile so a reference stored by one thread is seen by
     * other threads without locking.
     */
    private volatile java.lang.Object clazzName_;

    @Override
    public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
      // When another member or none is set, this returns the shared default instance, never null.
      // Callers therefore cannot tell "unset" from "set to an empty message" through the getter;
      // check anyCase_ when that difference matters. The same rule holds for every getter below.
      if (anyCase_ == 61) {
         return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
      }
      // The default instance is a shared immutable singleton, so repeated calls return the same
      // object. Callers must not modify or rely on a fresh copy.
      return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.OnlineStorageSubscription onlineStorageSubscription = 61;</code>
     */
    @Override
    public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
      // Returns the very object the plain getter returns. A built message also implements its
      // OrBuilder interface, so no builder or copy is created.
      if (anyCase_ == 61) {
         return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
      }
      return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
    }

    @Override
    public PermissionGrantProto.PermissionGrant getPermissiongrant() {
      if (anyCase_ == 62) {
         return (PermissionGrantProto.PermissionGrant) any_;
      }
      return PermissionGrantProto.PermissionGrant.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionGrant permissionGrant = 62;</code>
     */
    @Override
    public PermissionGrantProto.PermissionGrantOrBuilder getPermissiongrantOrBuilder() {
      if (anyCase_ == 62) {
         return (PermissionGrantProto.PermissionGrant) any_;
      }
      return PermissionGrantProto.PermissionGrant.getDefaultInstance();
    }

    @Override
    public PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply() {
      if (anyCase_ == 63) {
         return (PermissionGrantReplyProto.PermissionGrantReply) any_;
      }
      return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionGrantReply permissionGrantReply = 63;</code>
     */
    @Override
    public PermissionGrantReplyProto.PermissionGrantReplyOrBuilder getPermissiongrantreplyOrBuilder() {
      if (anyCase_ == 63) {
         return (PermissionGrantReplyProto.PermissionGrantReply) any_;
      }
      return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
    }

    @Override
    public PermissionProto.Permission getPermission() {
      if (anyCase_ == 64) {
         return (PermissionProto.Permission) any_;
      }
      return PermissionProto.Permission.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Permission permission = 64;</code>
     */
    @Override
    public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
      if (anyCase_ == 64) {
         return (PermissionProto.Permission) any_;
      }
      return PermissionProto.Permission.getDefaultInstance();
    }

    @Override
    public PermissionReplyProto.PermissionReply getPermissionreply() {
      if (anyCase_ == 65) {
         return (PermissionReplyProto.PermissionReply) any_;
      }
      return PermissionReplyProto.PermissionReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionReply permissionReply = 65;</code>
     */
    @Override
    public PermissionReplyProto.PermissionReplyOrBuilder getPermissionreplyOrBuilder() {
      if (anyCase_ == 65) {
         return (PermissionReplyProto.PermissionReply) any_;
      }
      return PermissionReplyProto.PermissionReply.getDefaultInstance();
    }

    @Override
    public PermissionRequestProto.PermissionRequest getPermissionrequest() {
      if (anyCase_ == 66) {
         return (PermissionRequestProto.PermissionRequest) any_;
      }
      return PermissionRequestProto.PermissionRequest.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionRequest permissionRequest = 66;</code>
     */
    @Override
    public PermissionRequestProto.PermissionRequestOrBuilder getPermissionrequestOrBuilder() {
      if (anyCase_ == 66) {
         return (PermissionRequestProto.PermissionRequest) any_;
      }
      return PermissionRequestProto.PermissionRequest.getDefaultInstance();
    }

    @Override
    public PingProto.Ping getPing() {
      if (anyCase_ == 67) {
         return (PingProto.Ping) any_;
      }
      return PingProto.Ping.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Ping ping = 67;</code>
     */
    @Override
    public PingProto.PingOrBuilder getPingOrBuilder() {
      if (anyCase_ == 67) {
         return (PingProto.Ping) any_;
      }
      return PingProto.Ping.getDefaultInstance();
    }

    @Override
    public PongProto.Pong getPong() {
      if (anyCase_ == 68) {
         return (PongProto.Pong) any_;
      }
      return PongProto.Pong.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Pong pong = 68;</code>
     */
    @Override
    public PongProto.PongOrBuilder getPongOrBuilder() {
      if (anyCase_ == 68) {
         return (PongProto.Pong) any_;
      }
      return PongProto.Pong.getDefaultInstance();
    }

    @Override
    public ProblemProto.Problem getProblem() {
      if (anyCase_ == 69) {
         return (ProblemProto.Problem) any_;
      }
      return ProblemProto.Problem.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Problem problem = 69;</code>
     */
    @Override
    public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
      if (anyCase_ == 69) {
         return (ProblemProto.Problem) any_;
      }
      return ProblemProto.Problem.getDefaultInstance();
    }

    @Override
    public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
      if (anyCase_ == 70) {
         return (ReplyStatusCodeProto.ReplyStatusCode) any_;
      }
      return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.ReplyStatusCode replyStatusCode = 70;</code>
     */
    @Override
    public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
      if (anyCase_ == 70) {
         return (ReplyStatusCodeProto.ReplyStatusCode) any_;
      }
      return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
    }

    @Override
    public RestoreProto.Restore getRestore() {
      if (anyCase_ == 71) {
         return (RestoreProto.Restore) any_;
      }
      return RestoreProto.Restore.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Restore restore = 71;</code>
     */
    @Override
    public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
      if (anyCase_ == 71) {
         return (RestoreProto.Restore) any_;
      }
      return RestoreProto.Restore.getDefaultInstance();
    }

    @Override
    public RestoreReplyProto.RestoreReply getRestorereply() {
      if (anyCase_ == 72) {
         return (RestoreReplyProto.RestoreReply) any_;
      }
      return RestoreReplyProto.RestoreReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.RestoreReply restoreReply = 72;</code>
     */
    @Override
    public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
      if (anyCase_ == 72) {
         return (RestoreReplyProto.RestoreReply) any_;
      }
      return RestoreReplyProto.RestoreReply.getDefaultInstance();
    }

    @Override
    public ServerInfoProto.ServerInfo getServerinfo() {
      if (anyCase_ == 73) {
         return (ServerInfoProto.ServerInfo) any_;
      }
      return ServerInfoProto.ServerInfo.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.ServerInfo serverInfo = 73;</code>
     */
    @Override
    public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
      if (anyCase_ == 73) {
         return (ServerInfoProto.ServerInfo) any_;
      }
      return ServerInfoProto.ServerInfo.getDefaultInstance();
    }

    @Override
    public StringMessageProto.StringMessage getStringmessage() {
      if (anyCase_ == 74) {
         return (StringMessageProto.StringMessage) any_;
      }
      return StringMessageProto.StringMessage.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.StringMessage stringMessage = 74;</code>
     */
    @Override
    public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
      if (anyCase_ == 74) {
         return (StringMessageProto.StringMessage) any_;
      }
      return StringMessageProto.StringMessage.getDefaultInstance();
    }

    @Override
    public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
      if (anyCase_ == 75) {
         return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
      }
      return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.SyncProfileConfiguration syncProfileConfiguration = 75;</code>
     */
    @Override
    public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
      if (anyCase_ == 75) {
         return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
      }
      return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
    }

    @Override
    public SyncProfileProto.SyncProfile getSyncprofile() {
      if (anyCase_ == 76) {
         return (SyncProfileProto.SyncProfile) any_;
      }
      return SyncProfileProto.SyncProfile.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.SyncProfile syncProfile = 76;</code>
     */
    @Override
    public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
      if (anyCase_ == 76) {
         return (SyncProfileProto.SyncProfile) any_;
      }
      return SyncProfileProto.SyncProfile.getDefaultInstance();
    }

    @Override
    public TransferStatusProto.TransferStatus getTransferstatus() {
      if (anyCase_ == 77) {
         return (TransferStatusProto.TransferStatus) any_;
      }
      return TransferStatusProto.TransferStatus.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.TransferStatus transferStatus = 77;</code>
     */
    @Override
    public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
      if (anyCase_ == 77) {
         return (TransferStatusProto.TransferStatus) any_;
      }
      return TransferStatusProto.TransferStatus.getDefaultInstance();
    }

    @Override
    public UploadAbortProto.UploadAbort getUploadabort() {
      if (anyCase_ == 78) {
         return (UploadAbortProto.UploadAbort) any_;
      }
      return UploadAbortProto.UploadAbort.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadAbort = 78;</code>
     */
    @Override
    public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
      if (anyCase_ == 78) {
         return (UploadAbortProto.UploadAbort) any_;
      }
      return UploadAbortProto.UploadAbort.getDefaultInstance();
    }

    @Override
    public UploadStartProto.UploadStart getUploadstart() {
      if (anyCase_ == 79) {
         return (UploadStartProto.UploadStart) any_;
      }
      return UploadStartProto.UploadStart.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadStart = 79;</code>
     */
    @Override
    public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
      if (anyCase_ == 79) {
         return (UploadStartProto.UploadStart) any_;
      }
      return UploadStartProto.UploadStart.getDefaultInstance();
    }

    @Override
    public UploadStopProto.UploadStop getUploadstop() {
      if (anyCase_ == 80) {
         return (UploadStopProto.UploadStop) any_;
      }
      return UploadStopProto.UploadStop.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadStop uploadStop = 80;</code>
     */
    @Override
    public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
      if (anyCase_ == 80) {
         return (UploadStopProto.UploadStop) any_;
      }
      return UploadStopProto.UploadStop.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. A byte is read and written
     * atomically without locking, so concurrent first calls at worst both compute and store the
     * same value.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      // Reads the cache once into a local so both tests see the same value even if another thread
      // stores into it meanwhile.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, not even the oneof member, so once computed the result is always
      // true. The cache only lets later calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order: the class name (1) first, then whichever
     * oneof member is set. Each number passed to writeMessage is the wire tag a peer decodes by.
     * It must match both the anyCase_ value tested next to it and the field number in the .proto
     * definition, or peers built from that definition read the wrong member.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An empty name is skipped, as proto3 omits scalar fields at their default. On the wire an
      // empty name and an absent one are identical, and a reader gets "" for both.
      if (!getClazzNameBytes().isEmpty()) {
        // Passes the raw field rather than a converted String, so whichever form is stored is
        // written directly.
        GeneratedMessageV3.writeString(output, 1, clazzName_);
      }
      // The checks are separate ifs, but anyCase_ holds a single value, so at most one member is
      // written. With anyCase_ 0 only the name goes out, if it is non-empty. With no name and no
      // member the output is zero bytes.
      if (anyCase_ == 10) {
        // A set member is written even when it is itself an empty message. The tag and a zero
        // length are still emitted, and that is how the reader learns which member was chosen:
        // field 10 empty costs 2 bytes, tag 0x52 then length 0.
        output.writeMessage(10, (AccountInfoProto.AccountInfo) any_);
      }
      if (anyCase_ == 11) {
        output.writeMessage(11, (AccountInfoReplyProto.AccountInfoReply) any_);
      }
      if (anyCase_ == 12) {
        output.writeMessage(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
      }
      if (anyCase_ == 13) {
        output.writeMessage(13, (AccountStateChangedProto.AccountStateChanged) any_);
      }
      if (anyCase_ == 14) {
        output.writeMessage(14, (AvatarReplyProto.AvatarReply) any_);
      }
      if (anyCase_ == 15) {
        output.writeMessage(15, (AvatarRequestProto.AvatarRequest) any_);
      }
      if (anyCase_ == 16) {
        output.writeMessage(16, (CertificateSigningReplyProto.CertificateSigningReply) any_);
      }
      if (anyCase_ == 17) {
        output.writeMessage(17, (CertificateSigningRequestProto.CertificateSigningRequest) any_);
      }
      if (anyCase_ == 18) {
        output.writeMessage(18, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
      }
      if (anyCase_ == 19) {
        output.writeMessage(19, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 20) {
        output.writeMessage(20, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 21) {
        output.writeMessage(21, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 22) {
        output.writeMessage(22, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 23) {
        output.writeMessage(23, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 24) {
        output.writeMessage(24, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 25) {
        output.writeMessage(25, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 26) {
        output.writeMessage(26, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 27) {
        output.writeMessage(27, (FileLinkProto.FileLink) any_);
      }
      if (anyCase_ == 28) {
        output.writeMessage(28, (FileLinkRemoveProto.FileLinkRemove) any_);
      }
      if (anyCase_ == 29) {
        output.writeMessage(29, (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_);
      }
      if (anyCase_ == 30) {
        output.writeMessage(30, (FileLinkRequestProto.FileLinkRequest) any_);
      }
      if (anyCase_ == 31) {
        output.writeMessage(31, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 32) {
        output.writeMessage(32, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 33) {
        output.writeMessage(33, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 34) {
        output.writeMessage(34, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 35) {
        output.writeMessage(35, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 36) {
        output.writeMessage(36, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 37) {
        output.writeMessage(37, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 38) {
        output.writeMessage(38, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 39) {
        output.writeMessage(39, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 40) {
        output.writeMessage(40, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 41) {
        output.writeMessage(41, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 42) {
        output.writeMessage(42, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 43) {
        output.writeMessage(43, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 44) {
        output.writeMessage(44, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 45) {
        output.writeMessage(45, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 46) {
        output.writeMessage(46, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 47) {
        output.writeMessage(47, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 48) {
        output.writeMessage(48, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
      }
      if (anyCase_ == 49) {
        output.writeMessage(49, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
      }
      if (anyCase_ == 50) {
        output.writeMessage(50, (GroupProto.Group) any_);
      }
      if (anyCase_ == 51) {
        output.writeMessage(51, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 52) {
        output.writeMessage(52, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 53) {
        output.writeMessage(53, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 54) {
        output.writeMessage(54, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 55) {
        output.writeMessage(55, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 56) {
        output.writeMessage(56, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 57) {
        output.writeMessage(57, (NodeListProto.NodeList) any_);
      }
      if (anyCase_ == 58) {
        output.writeMessage(58, (NodeListReplyProto.NodeListReply) any_);
      }
      if (anyCase_ == 59) {
        output.writeMessage(59, (NodeListRequestProto.NodeListRequest) any_);
      }
      if (anyCase_ == 60) {
        output.writeMessage(60, (NodesCriteriaProto.NodesCriteria) any_);
      }
      if (anyCase_ == 61) {
        output.writeMessage(61, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
      }
      if (anyCase_ == 62) {
        output.writeMessage(62, (PermissionGrantProto.PermissionGrant) any_);
      }
      if (anyCase_ == 63) {
        output.writeMessage(63, (PermissionGrantReplyProto.PermissionGrantReply) any_);
      }
      if (anyCase_ == 64) {
        output.writeMessage(64, (PermissionProto.Permission) any_);
      }
      if (anyCase_ == 65) {
        output.writeMessage(65, (PermissionReplyProto.PermissionReply) any_);
      }
      if (anyCase_ == 66) {
        output.writeMessage(66, (PermissionRequestProto.PermissionRequest) any_);
      }
      if (anyCase_ == 67) {
        output.writeMessage(67, (PingProto.Ping) any_);
      }
      if (anyCase_ == 68) {
        output.writeMessage(68, (PongProto.Pong) any_);
      }
      if (anyCase_ == 69) {
        output.writeMessage(69, (ProblemProto.Problem) any_);
      }
      if (anyCase_ == 70) {
        output.writeMessage(70, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 71) {
        output.writeMessage(71, (RestoreProto.Restore) any_);
      }
      if (anyCase_ == 72) {
        output.writeMessage(72, (RestoreReplyProto.RestoreReply) any_);
      }
      if (anyCase_ == 73) {
        output.writeMessage(73, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 74) {
        output.writeMessage(74, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 75) {
        output.writeMessage(75, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
      }
      if (anyCase_ == 76) {
        output.writeMessage(76, (SyncProfileProto.SyncProfile) any_);
      }
      if (anyCase_ == 77) {
        output.writeMessage(77, (TransferStatusProto.TransferStatus) any_);
      }
      if (anyCase_ == 78) {
        output.writeMessage(78, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 79) {
        output.writeMessage(79, (UploadStartProto.UploadStart) any_);
      }
      // Field 80 is the highest member. Its tag, 80 << 3 | 2 = 642, needs a two-byte varint, while
      // fields 10 to 15 fit in one byte (10 << 3 | 2 = 82). Members from 16 upward all pay the
      // extra tag byte.
      if (anyCase_ == 80) {
        output.writeMessage(80, (UploadStopProto.UploadStop) any_);
      }
    }
  }
}
