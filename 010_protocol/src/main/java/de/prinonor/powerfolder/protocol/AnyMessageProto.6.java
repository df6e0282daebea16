package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder class for the AnyMessage type. It is declared final, so it cannot be subclassed.
 */
public final class AnyMessageProto {

    /**
     * Envelope that carries one message of any of the listed protocol types, plus a class name
     * string. Which type it carries is given by anyCase_, so readers switch on that number to find
     * the payload.
     */
    public static final class AnyMessage extends
            GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * Selects which single member of the "any" choice is set. 0 means none is set, and 10 to
         * 80 each name one message type and also serve as its field number on the wire. any_ must
         * hold the type that matches this number, because getSerializedSize casts any_ to that
         * type and a mismatch fails with a ClassCastException.
         */
        private int anyCase_ = 0;
        /**
         * Holds the payload for the member chosen by anyCase_. Its concrete type is known only
         * through that number, so it is stored as Object. It has no meaning while anyCase_ is 0.
         */
        private Object any_;

        /**
         * Passed as Object to computeStringSize, which accepts either a String or a ByteString, so
         * the field can keep whichever of the two it holds. volatile so a value written here by
         * one thread is seen by other threads without locking.
         */
        private volatile Object clazzName_;

        /**
         * Returns the encoded byte length of this message and caches it in memoizedSize. The cache
         * is sound only because a built message does not change after construction.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            // Zero is a valid cached result, since an empty message encodes to no bytes, so -1
            // rather than 0 marks "not yet computed".
            if (size != -1) return size;

            size = 0;
            // An empty class name is the proto3 default and is not written at all, so it adds
            // nothing. A non-empty name costs tag + length + bytes, so "Ping" gives 1 + 1 + 4 = 6.
            if (!getClazzNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            // At most one of these checks can match, because anyCase_ holds a single value. With
            // anyCase_ 0 none match, and only the class name counts. Each field number here must
            // equal its anyCase_ value and the number the writer uses, or the computed size will
            // disagree with the bytes actually written. computeMessageSize counts the tag, the
            // length prefix and the nested message's own size.
            if (anyCase_ == 10) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 11) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, (AccountInfoReplyProto.AccountInfoReply) any_);
            }
            if (anyCase_ == 12) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
            }
            if (anyCase_ == 13) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 14) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, (AvatarReplyProto.AvatarReply) any_);
            }
            if (anyCase_ == 15) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, (AvatarRequestProto.AvatarRequest) any_);
            }
            // From field 16 on, the tag needs two bytes. (16 << 3) | 2 = 130 is above the one-byte
            // varint limit of 127, while field 15 gives 122. Every type from here to field 80,
            // whose tag is 642, therefore costs one byte more than the types above.
            if (anyCase_ == 16) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(16, (CertificateSigningReplyProto.CertificateSigningReply) any_);
            }
            if (anyCase_ == 17) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, (CertificateSigningRequestProto.CertificateSigningRequest) any_);
            }
            if (anyCase_ == 18) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 19) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(19, (CreateAccountReplyProto.CreateAccountReply) any_);
            }
            if (anyCase_ == 20) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(20, (CreateAccountRequestProto.CreateAccountRequest) any_);
            }
            if (anyCase_ == 21) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(21, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 22) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(22, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 23) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(23, (DownloadAbortProto.DownloadAbort) any_);
            }
            if (anyCase_ == 24) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(24, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 25) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(25, (DownloadRequestProto.DownloadRequest) any_);
            }
            if (anyCase_ == 26) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(26, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 27) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(27, (FileLinkProto.FileLink) any_);
            }
            if (anyCase_ == 28) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(28, (FileLinkRemoveProto.FileLinkRemove) any_);
            }
            if (anyCase_ == 29) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(29, (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_);
            }
            if (anyCase_ == 30) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(30, (FileLinkRequestProto.FileLinkRequest) any_);
            }
            if (anyCase_ == 31) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(31, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 32) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(32, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 33) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(33, (FilePartInfoListProto.FilePartInfoList) any_);
            }
            if (anyCase_ == 34) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(34, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
            }
            if (anyCase_ == 35) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(35, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
            }
            if (anyCase_ == 36) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(36, (FilePartInfoProto.FilePartInfo) any_);
            }
            if (anyCase_ == 37) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(37, (FilePartReplyProto.FilePartReply) any_);
            }
            if (anyCase_ == 38) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(38, (FilePartRequestProto.FilePartRequest) any_);
            }
            if (anyCase_ == 39) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(39, (FolderCreateReplyProto.FolderCreateReply) any_);
            }
            if (anyCase_ == 40) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(40, (FolderCreateRequestProto.FolderCreateRequest) any_);
            }
            if (anyCase_ == 41) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(41, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 42) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(42, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 43) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(43, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 44) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(44, (FolderRemoveReplyProto.FolderRemoveReply) any_);
            }
            if (anyCase_ == 45) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(45, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
            }
            if (anyCase_ == 46) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(46, (FolderRenameReplyProto.FolderRenameReply) any_);
            }
            if (anyCase_ == 47) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(47, (FolderRenameRequestProto.FolderRenameRequest) any_);
            }
            if (anyCase_ == 48) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(48, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 49) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(49, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 50) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(50, (GroupProto.Group) any_);
            }
            if (anyCase_ == 51) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(51, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 52) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(52, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 53) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(53, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 54) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(54, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 55) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(55, (LoginRequestProto.LoginRequest) any_);
            }
            if (anyCase_ == 56) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(56, (NodeInfoProto.NodeInfo) any_);
            }
            if (anyCase_ == 57) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(57, (NodeListProto.NodeList) any_);
            }
            if (anyCase_ == 58) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(58, (NodeListReplyProto.NodeListReply) any_);
            }
            if (anyCase_ == 59) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(59, (NodeListRequestProto.NodeListRequest) any_);
            }
            if (anyCase_ == 60) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(60, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 61) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(61, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 62) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(62, (PermissionGrantProto.PermissionGrant) any_);
            }
            if (anyCase_ == 63) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(63, (PermissionGrantReplyProto.PermissionGrantReply) any_);
            }
            if (anyCase_ == 64) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(64, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 65) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(65, (PermissionReplyProto.PermissionReply) any_);
            }
            if (anyCase_ == 66) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(66, (PermissionRequestProto.PermissionRequest) any_);
            }
            if (anyCase_ == 67) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(67, (PingProto.Ping) any_);
            }
            if (anyCase_ == 68) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(68, (PongProto.Pong) any_);
            }
            if (anyCase_ == 69) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(69, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 70) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(70, (ReplyStatusCodeProto.ReplyStatusCode) any_);
            }
            if (anyCase_ == 71) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(71, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 72) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(72, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 73) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(73, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 74) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(74, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 75) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(75, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 76) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(76, (SyncProfileProto.SyncProfile) any_);
            }
            if (anyCase_ == 77) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(77, (TransferStatusProto.TransferStatus) any_);
            }
            if (anyCase_ == 78) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(78, (UploadAbortProto.UploadAbort) any_);
            }
            if (anyCase_ == 79) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(79, (UploadStartProto.UploadStart) any_);
            }
            if (anyCase_ == 80) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(80, (UploadStopProto.UploadStop) any_);
            }
            // Cached only after the full sum is known. A concurrent caller that still sees -1 just
            // computes the same value again.
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when they have the same class name, the same member chosen, and
         * equal payloads for that member.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Anything that is not an AnyMessage is left to the base class's comparison rather
            // than answered with false here.
            if (!(obj instanceof AnyMessage)) {
                return super.equals(obj);
            }
            AnyMessage other = (AnyMessage) obj;

            // The class name and the chosen member are checked first, because they are cheap. Only
            // when both match does the comparison go on to the nested payload.
            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getAnyCase().equals(
                    other.getAnyCase());
            // Returning before the switch means payloads are compared only when both sides chose
            // the same member. Each case below therefore reads the same member from both messages.
            if (!result) return false;
            // anyCase_ 0 has no case here. When neither side has a member set, matching class
            // names alone make the two messages equal.
            switch (anyCase_) {
                case 10:
                    result = result && getAccountinfo()
                            .equals(other.getAccountinfo());
                    break;
                case 11:
                    result = result && getAccountinforeply()
                            .equals(other.getAccountinforeply());
                    break;
                case 12:
                    result = result && getAccountinforequest()
                            .equals(other.getAccountinforequest());
                    break;
                case 13:
                    result = result && getAccountstatechanged()
                            .equals(other.getAccountstatechanged());
                    break;
                case 14:
                    result = result && getAvatarreply()
                            .equals(other.getAvatarreply());
                    break;
                case 15:
                    result = result && getAvatarrequest()
                            .equals(other.getAvatarrequest());
                    break;
                case 16:
                    result = result && getCertificatesigningreply()
                            .equals(other.getCertificatesigningreply());
                    break;
                case 17:
                    result = result && getCertificatesigningrequest()
                            .equals(other.getCertificatesigningrequest());
                    break;
                case 18:
                    result = result && getConfigurationloadrequest()
                            .equals(other.getConfigurationloadrequest());
                    break;
                case 19:
                    result = result && getCreateaccountreply()
                            .equals(other.getCreateaccountreply());
                    break;
                case 20:
                    result = result && getCreateaccountrequest()
                            .equals(other.getCreateaccountrequest());
                    break;
                case 21:
                    result = result && getDatarange()
                            .equals(other.getDatarange());
                    break;
                case 22:
                    result = result && getDirectoryinfo()
                            .equals(other.getDirectoryinfo());
                    break;
                case 23:
                    result = result && getDownloadabort()
                            .equals(other.getDownloadabort());
                    break;
                case 24:
                    result = result && getDownloadqueued()
                            .equals(other.getDownloadqueued());
                    break;
                case 25:
                    result = result && getDownloadrequest()
                            .equals(other.getDownloadrequest());
                    break;
                case 26:
                    result = result && getFileinfo()
                            .equals(other.getFileinfo());
                    break;
                case 27:
                    result = result && getFilelink()
                            .equals(other.getFilelink());
                    break;
                case 28:
                    result = result && getFilelinkremove()
                            .equals(other.getFilelinkremove());
                    break;
                case 29:
                    result = result && getFilelinkremovereply()
                            .equals(other.getFilelinkremovereply());
                    break;
                case 30:
                    result = result && getFilelinkrequest()
                            .equals(other.getFilelinkrequest());
                    break;
                case 31:
                    result = result && getFilelist()
                            .equals(other.getFilelist());
                    break;
                case 32:
                    result = result && getFilelistrequest()
                            .equals(other.getFilelistrequest());
                    break;
                case 33:
                    result = result && getFilepartinfolist()
                            .equals(other.getFilepartinfolist());
                    break;
                case 34:
                    result = result && getFilepartinfolistreply()
                            .equals(other.getFilepartinfolistreply());
                    break;
                case 35:
                    result = result && getFilepartinfolistrequest()
                            .equals(other.getFilepartinfolistrequest());
                    break;
                case 36:
                    result = result && getFilepartinfo()
                            .equals(other.getFilepartinfo());
                    break;
                case 37:
                    result = result && getFilepartreply()
                            .equals(other.getFilepartreply());
                    break;
                case 38:
                    result = result && getFilepartrequest()
                            .equals(other.getFilepartrequest());
                    break;
                case 39:
                    result = result && getFoldercreatereply()
                            .equals(other.getFoldercreatereply());
                    break;
                case 40:
                    result = result && getFoldercreaterequest()
                            .equals(other.getFoldercreaterequest());
                    break;
                case 41:
                    result = result && getFolderfileschanged()
                            .equals(other.getFolderfileschanged());
                    break;
                case 42:
                    result = result && getFolderinfo()
                            .equals(other.getFolderinfo());
                    break;
                case 43:
                    result = result && getFolderlist()
                            .equals(other.getFolderlist());
                    break;
                case 44:
                    result = result && getFolderremovereply()
                            .equals(other.getFolderremovereply());
                    break;
                case 45:
                    result = result && getFolderremoverequest()
                            .equals(other.getFolderremoverequest());
                    break;
                case 46:
                    result = result && getFolderrenamereply()
                            .equals(other.getFolderrenamereply());
                    break;
                case 47:
                    result = result && getFolderrenamerequest()
                            .equals(other.getFolderrenamerequest());
                    break;
                case 48:
                    result = result && getGetarchivedfileinfos()
                            .equals(other.getGetarchivedfileinfos());
                    break;
                case 49:
                    result = result && getGetarchivedfileinfosreply()
                            .equals(other.getGetarchivedfileinfosreply());
                    break;
                case 50:
                    result = result && getGroup()
                            .equals(other.getGroup());
                    break;
                case 51:
                    result = result && getHandshakecompleted()
                            .equals(other.getHandshakecompleted());
                    break;
                case 52:
                    result = result && getIdentity()
                            .equals(other.getIdentity());
                    break;
                case 53:
                    result = result && getIdentityreply()
                            .equals(other.getIdentityreply());
                    break;
                case 54:
                    result = result && getLoginreply()
                            .equals(other.getLoginreply());
                    break;
                case 55:
                    result = result && getLoginrequest()
                            .equals(other.getLoginrequest());
                    break;
                case 56:
                    result = result && getNodeinfo()
                            .equals(other.getNodeinfo());
                    break;
                case 57:
                    result = result && getNodelist()
                            .equals(other.getNodelist());
                    break;
                case 58:
                    result = result && getNodelistreply()
                            .equals(other.getNodelistreply());
                    break;
                case 59:
                    result = result && getNodelistrequest()
                            .equals(other.getNodelistrequest());
                    break;
                case 60:
                    result = result && getNodescriteria()
                            .equals(other.getNodescriteria());
                    break;
                case 61:
                    result = result && getOnlinestoragesubscription()
                            .equals(other.getOnlinestoragesubscription());
                    break;
                case 62:
                    result = result && getPermissiongrant()
                            .equals(other.getPermissiongrant());
                    break;
                case 63:
                    result = result && getPermissiongrantreply()
                            .equals(other.getPermissiongrantreply());
                    break;
                case 64:
                    result = result && getPermission()
                            .equals(other.getPermission());
                    break;
                case 65:
                    result = result && getPermissionreply()
                            .equals(other.getPermissionreply());
                    break;
                case 66:
                    result = result && getPermissionrequest()
                            .equals(other.getPermissionrequest());
                    break;
                case 67:
                    result = result && getPing()
                            .equals(other.getPing());
                    break;
                case 68:
                    result = result && getPong()
                            .equals(other.getPong());
                    break;
                case 69:
                    result = result && getProblem()
                            .equals(other.getProblem());
                    break;
                case 70:
                    result = result && getReplystatuscode()
                            .equals(other.getReplystatuscode());
                    break;
                case 71:
                    result = result && getRestore()
                            .equals(other.getRestore());
                    break;
                case 72:
                    result = result && getRestorereply()
                            .equals(other.getRestorereply());
                    break;
                case 73:
                    result = result && getServerinfo()
                            .equals(other.getServerinfo());
                    break;
                case 74:
                    result = result && getStringmessage()
                            .equals(other.getStringmessage());
                    break;
                case 75:
                    result = result && getSyncprofileconfiguration()
                            .equals(other.getSyncprofileconfiguration());
                    break;
                case 76:
                    result = result && getSyncprofile()
                            .equals(other.getSyncprofile());
                    break;
                case 77:
                    result = result && getTransferstatus()
                            .equals(other.getTransferstatus());
                    break;
                case 78:
                    result = result && getUploadabort()
                            .equals(other.getUploadabort());
                    break;
                case 79:
                    result = result && getUploadstart()
                            .equals(other.getUploadstart());
                    break;
                case 80:
                    result = result && getUploadstop()
                            .equals(other.getUploadstop());
                    break;
            }
            return result;
        }

    }
}
