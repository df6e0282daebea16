package de.prinonor.powerfolder.protocol;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder class; all state and the serialization logic shown here live in the nested
 * AnyMessage.
 */
public final class AnyMessageProto {
  /**
   * An envelope that carries a class name in field 1 and one payload chosen from a fixed set of
   * message types in fields 10 to 83. The number of the payload field that is set lives in
   * anyCase_, and the payload object lives in any_.
   */
  public  static final class AnyMessage extends
      GeneratedMessageV3 implements
      AnyMessageOrBuilder {

    // Number of the payload field that is set, 0 if none.
    private int anyCase_ = 0;
    /**
     * Holds the payload for the field named by anyCase_. Its runtime type must be the class cast
     * for that number in writeTo and getSerializedSize, or both methods throw ClassCastException.
     * It is not read when anyCase_ is 0.
     */
    private java.lang.Object any_;

    /**
     * May hold either a String or a ByteString; writeString and computeStringSize take an Object
     * and accept both forms. The field is volatile so that a value stored by one thread is seen by
     * others reading the same message.
     */
    private volatile java.lang.Object clazzName_;

    // Writes the class name (field 1) and the one payload selected by anyCase_.
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // An empty class name is the proto3 default, so it is left off the wire and a reader still
      // sees an empty value. Testing the byte form gives the same answer whether clazzName_
      // currently holds a String or a ByteString.
      if (!getClazzNameBytes().isEmpty()) {
        // For example, a three-character ASCII name takes 5 bytes: one tag byte ((1 << 3) | 2 =
        // 10), one length byte, and three data bytes.
        GeneratedMessageV3.writeString(output, 1, clazzName_);
      }
      // At most one of these branches runs, because anyCase_ holds a single number. When anyCase_
      // is 0, no payload is written and only the class name and unknown fields go out. The
      // branches run in ascending field number, after field 1, which keeps the output in
      // protobuf's usual field order.
      if (anyCase_ == 10) {
        // The cast only succeeds if the object stored for case 10 is an AccountInfo. The same
        // pairing of number and type holds for every branch below.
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
        output.writeMessage(18, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 19) {
        output.writeMessage(19, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 20) {
        output.writeMessage(20, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 21) {
        output.writeMessage(21, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 22) {
        output.writeMessage(22, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 23) {
        output.writeMessage(23, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 24) {
        output.writeMessage(24, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 25) {
        output.writeMessage(25, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 26) {
        output.writeMessage(26, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 27) {
        output.writeMessage(27, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 28) {
        output.writeMessage(28, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 29) {
        output.writeMessage(29, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 30) {
        output.writeMessage(30, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 31) {
        output.writeMessage(31, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 32) {
        output.writeMessage(32, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 33) {
        output.writeMessage(33, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 34) {
        output.writeMessage(34, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 35) {
        output.writeMessage(35, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 36) {
        output.writeMessage(36, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 37) {
        output.writeMessage(37, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 38) {
        output.writeMessage(38, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 39) {
        output.writeMessage(39, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 40) {
        output.writeMessage(40, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 41) {
        output.writeMessage(41, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 42) {
        output.writeMessage(42, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 43) {
        output.writeMessage(43, (FolderServerNodesReplyProto.FolderServerNodesReply) any_);
      }
      if (anyCase_ == 44) {
        output.writeMessage(44, (FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
      }
      if (anyCase_ == 45) {
        output.writeMessage(45, (GroupInfoProto.GroupInfo) any_);
      }
      if (anyCase_ == 46) {
        output.writeMessage(46, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 47) {
        output.writeMessage(47, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 48) {
        output.writeMessage(48, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 49) {
        output.writeMessage(49, (InvitationAcceptReplyProto.InvitationAcceptReply) any_);
      }
      if (anyCase_ == 50) {
        output.writeMessage(50, (InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
      }
      if (anyCase_ == 51) {
        output.writeMessage(51, (InvitationCreateReplyProto.InvitationCreateReply) any_);
      }
      if (anyCase_ == 52) {
        output.writeMessage(52, (InvitationCreateRequestProto.InvitationCreateRequest) any_);
      }
      if (anyCase_ == 53) {
        output.writeMessage(53, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 54) {
        output.writeMessage(54, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 55) {
        output.writeMessage(55, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 56) {
        output.writeMessage(56, (PermissionChangeReplyProto.PermissionChangeReply) any_);
      }
      if (anyCase_ == 57) {
        output.writeMessage(57, (PermissionChangeRequestProto.PermissionChangeRequest) any_);
      }
      if (anyCase_ == 58) {
        output.writeMessage(58, (PermissionInfoProto.PermissionInfo) any_);
      }
      if (anyCase_ == 59) {
        output.writeMessage(59, (PermissionInfoReplyProto.PermissionInfoReply) any_);
      }
      if (anyCase_ == 60) {
        output.writeMessage(60, (PermissionInfoRequestProto.PermissionInfoRequest) any_);
      }
      if (anyCase_ == 61) {
        output.writeMessage(61, (PermissionListReplyProto.PermissionListReply) any_);
      }
      if (anyCase_ == 62) {
        output.writeMessage(62, (PermissionListRequestProto.PermissionListRequest) any_);
      }
      if (anyCase_ == 63) {
        output.writeMessage(63, (PermissionRemoveReplyProto.PermissionRemoveReply) any_);
      }
      if (anyCase_ == 64) {
        output.writeMessage(64, (PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
      }
      if (anyCase_ == 65) {
        output.writeMessage(65, (PingProto.Ping) any_);
      }
      if (anyCase_ == 66) {
        output.writeMessage(66, (PongProto.Pong) any_);
      }
      if (anyCase_ == 67) {
        output.writeMessage(67, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 68) {
        output.writeMessage(68, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 69) {
        output.writeMessage(69, (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
      }
      if (anyCase_ == 70) {
        output.writeMessage(70, (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
      }
      if (anyCase_ == 71) {
        output.writeMessage(71, (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
      }
      if (anyCase_ == 72) {
        output.writeMessage(72, (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
      }
      if (anyCase_ == 73) {
        output.writeMessage(73, (ShareLinkInfoProto.ShareLinkInfo) any_);
      }
      if (anyCase_ == 74) {
        output.writeMessage(74, (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
      }
      if (anyCase_ == 75) {
        output.writeMessage(75, (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
      }
      if (anyCase_ == 76) {
        output.writeMessage(76, (ShareLinkListReplyProto.ShareLinkListReply) any_);
      }
      if (anyCase_ == 77) {
        output.writeMessage(77, (ShareLinkListRequestProto.ShareLinkListRequest) any_);
      }
      if (anyCase_ == 78) {
        output.writeMessage(78, (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
      }
      if (anyCase_ == 79) {
        output.writeMessage(79, (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
      }
      if (anyCase_ == 80) {
        output.writeMessage(80, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 81) {
        output.writeMessage(81, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 82) {
        output.writeMessage(82, (UploadStartProto.UploadStart) any_);
      }
      if (anyCase_ == 83) {
        output.writeMessage(83, (UploadStopProto.UploadStop) any_);
      }
      // Unknown fields go last, after every known field. Fields kept from parsing are written back
      // this way, so they are not lost when a message is re-serialized.
      unknownFields.writeTo(output);
    }

    /**
     * This total must equal exactly the bytes writeTo emits, because an enclosing message's length
     * prefix and any buffer sized from it rely on it. Each branch below mirrors the writeTo branch
     * with the same field number, condition and cast, so a case added or changed in one method
     * must be changed identically in the other.
     */
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation. The cached total is only correct while the
      // fields read below stay unchanged after that first call.
      int size = memoizedSize;
      if (size != -1) return size;

      // Starts from zero rather than the -1 sentinel read above.
      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, clazzName_);
      }
      // computeMessageSize counts the tag, the length varint and the body. The tag for field n is
      // the varint of (n << 3) | 2, so field 10 gives 82, which is one byte. An empty payload in
      // field 10 therefore costs 2 bytes: one tag byte plus a zero length byte.
      if (anyCase_ == 10) {
        size += CodedOutputStream.computeMessageSize(10, (AccountInfoProto.AccountInfo) any_);
      }
      if (anyCase_ == 11) {
        size += CodedOutputStream.computeMessageSize(11, (AccountInfoReplyProto.AccountInfoReply) any_);
      }
      if (anyCase_ == 12) {
        size += CodedOutputStream.computeMessageSize(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
      }
      if (anyCase_ == 13) {
        size += CodedOutputStream.computeMessageSize(13, (AccountStateChangedProto.AccountStateChanged) any_);
      }
      if (anyCase_ == 14) {
        size += CodedOutputStream.computeMessageSize(14, (AvatarReplyProto.AvatarReply) any_);
      }
      if (anyCase_ == 15) {
        size += CodedOutputStream.computeMessageSize(15, (AvatarRequestProto.AvatarRequest) any_);
      }
      if (anyCase_ == 16) {
        // Field 16 is the first payload whose tag needs two bytes, since (16 << 3) | 2 = 130
        // exceeds 127. Every field from 16 to 83 pays two tag bytes; field 83 gives 666, still
        // under the three-byte limit of 16384. An empty payload in field 65 thus costs 3 bytes.
        size += CodedOutputStream.computeMessageSize(16,
            (CertificateSigningReplyProto.CertificateSigningReply) any_);
      }
      if (anyCase_ == 17) {
        size += CodedOutputStream.computeMessageSize(17,
            (CertificateSigningRequestProto.CertificateSigningRequest) any_);
      }
      if (anyCase_ == 18) {
        size += CodedOutputStream.computeMessageSize(18, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 19) {
        size += CodedOutputStream.computeMessageSize(19, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 20) {
        size += CodedOutputStream.computeMessageSize(20, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 21) {
        size += CodedOutputStream.computeMessageSize(21, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 22) {
        size += CodedOutputStream.computeMessageSize(22, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 23) {
        size += CodedOutputStream.computeMessageSize(23, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 24) {
        size += CodedOutputStream.computeMessageSize(24, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 25) {
        size += CodedOutputStream.computeMessageSize(25, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 26) {
        size += CodedOutputStream.computeMessageSize(26, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 27) {
        size += CodedOutputStream.computeMessageSize(27, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 28) {
        size += CodedOutputStream.computeMessageSize(28, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 29) {
        size += CodedOutputStream.computeMessageSize(29, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 30) {
        size += CodedOutputStream.computeMessageSize(30,
            (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 31) {
        size += CodedOutputStream.computeMessageSize(31, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 32) {
        size += CodedOutputStream.computeMessageSize(32, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 33) {
        size += CodedOutputStream.computeMessageSize(33, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 34) {
        size += CodedOutputStream.computeMessageSize(34, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 35) {
        size += CodedOutputStream.computeMessageSize(35, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 36) {
        size += CodedOutputStream.computeMessageSize(36, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 37) {
        size += CodedOutputStream.computeMessageSize(37, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 38) {
        size += CodedOutputStream.computeMessageSize(38, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 39) {
        size += CodedOutputStream.computeMessageSize(39, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 40) {
        size += CodedOutputStream.computeMessageSize(40, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 41) {
        size += CodedOutputStream.computeMessageSize(41, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 42) {
        size += CodedOutputStream.computeMessageSize(42, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 43) {
        size += CodedOutputStream.computeMessageSize(43, (FolderServerNodesReplyProto.FolderServerNodesReply) any_);
      }
      if (anyCase_ == 44) {
        size += CodedOutputStream.computeMessageSize(44,
            (FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
      }
      if (anyCase_ == 45) {
        size += CodedOutputStream.computeMessageSize(45, (GroupInfoProto.GroupInfo) any_);
      }
      if (anyCase_ == 46) {
        size += CodedOutputStream.computeMessageSize(46, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 47) {
        size += CodedOutputStream.computeMessageSize(47, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 48) {
        size += CodedOutputStream.computeMessageSize(48, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 49) {
        size += CodedOutputStream.computeMessageSize(49, (InvitationAcceptReplyProto.InvitationAcceptReply) any_);
      }
      if (anyCase_ == 50) {
        size += CodedOutputStream.computeMessageSize(50,
            (InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
      }
      if (anyCase_ == 51) {
        size += CodedOutputStream.computeMessageSize(51, (InvitationCreateReplyProto.InvitationCreateReply) any_);
      }
      if (anyCase_ == 52) {
        size += CodedOutputStream.computeMessageSize(52,
            (InvitationCreateRequestProto.InvitationCreateRequest) any_);
      }
      if (anyCase_ == 53) {
        size += CodedOutputStream.computeMessageSize(53, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 54) {
        size += CodedOutputStream.computeMessageSize(54, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 55) {
        size += CodedOutputStream.computeMessageSize(55, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 56) {
        size += CodedOutputStream.computeMessageSize(56, (PermissionChangeReplyProto.PermissionChangeReply) any_);
      }
      if (anyCase_ == 57) {
        size += CodedOutputStream.computeMessageSize(57,
            (PermissionChangeRequestProto.PermissionChangeRequest) any_);
      }
      if (anyCase_ == 58) {
        size += CodedOutputStream.computeMessageSize(58, (PermissionInfoProto.PermissionInfo) any_);
      }
      if (anyCase_ == 59) {
        size += CodedOutputStream.computeMessageSize(59, (PermissionInfoReplyProto.PermissionInfoReply) any_);
      }
      if (anyCase_ == 60) {
        size += CodedOutputStream.computeMessageSize(60, (PermissionInfoRequestProto.PermissionInfoRequest) any_);
      }
      if (anyCase_ == 61) {
        size += CodedOutputStream.computeMessageSize(61, (PermissionListReplyProto.PermissionListReply) any_);
      }
      if (anyCase_ == 62) {
        size += CodedOutputStream.computeMessageSize(62, (PermissionListRequestProto.PermissionListRequest) any_);
      }
      if (anyCase_ == 63) {
        size += CodedOutputStream.computeMessageSize(63, (PermissionRemoveReplyProto.PermissionRemoveReply) any_);
      }
      if (anyCase_ == 64) {
        size += CodedOutputStream.computeMessageSize(64,
            (PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
      }
      if (anyCase_ == 65) {
        size += CodedOutputStream.computeMessageSize(65, (PingProto.Ping) any_);
      }
      if (anyCase_ == 66) {
        size += CodedOutputStream.computeMessageSize(66, (PongProto.Pong) any_);
      }
      if (anyCase_ == 67) {
        size += CodedOutputStream.computeMessageSize(67, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 68) {
        size += CodedOutputStream.computeMessageSize(68, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 69) {
        size += CodedOutputStream.computeMessageSize(69, (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
      }
      if (anyCase_ == 70) {
        size += CodedOutputStream.computeMessageSize(70, (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
      }
      if (anyCase_ == 71) {
        size += CodedOutputStream.computeMessageSize(71, (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
      }
      if (anyCase_ == 72) {
        size += CodedOutputStream.computeMessageSize(72, (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
      }
      if (anyCase_ == 73) {
        size += CodedOutputStream.computeMessageSize(73, (ShareLinkInfoProto.ShareLinkInfo) any_);
      }
      if (anyCase_ == 74) {
        size += CodedOutputStream.computeMessageSize(74, (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
      }
      if (anyCase_ == 75) {
        size += CodedOutputStream.computeMessageSize(75, (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
      }
      if (anyCase_ == 76) {
        size += CodedOutputStream.computeMessageSize(76, (ShareLinkListReplyProto.ShareLinkListReply) any_);
      }
      if (anyCase_ == 77) {
        size += CodedOutputStream.computeMessageSize(77, (ShareLinkListRequestProto.ShareLinkListRequest) any_);
      }
      if (anyCase_ == 78) {
        size += CodedOutputStream.computeMessageSize(78, (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
      }
      if (anyCase_ == 79) {
        size += CodedOutputStream.computeMessageSize(79, (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
      }
      if (anyCase_ == 80) {
        size += CodedOutputStream.computeMessageSize(80, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 81) {
        size += CodedOutputStream.computeMessageSize(81, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 82) {
        size += CodedOutputStream.computeMessageSize(82, (UploadStartProto.UploadStart) any_);
      }
      if (anyCase_ == 83) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(83, (UploadStopProto.UploadStop) any_);
      }
      // Unknown fields must be counted as well, because writeTo emits them after the known fields.
      size += unknownFields.getSerializedSize();
      // The total is cached before returning, so later calls, such as an enclosing message asking
      // for the size and then writing, skip the recount.
      memoizedSize = size;
      return size;
    }

  }

}
