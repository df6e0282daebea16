package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessage;

public final class AnyMessageProto {
    /*
     * AnyMessage stores one of many possible payloads in a single oneof-style field:
     * anyCase_ holds the field number of the payload kept in any_. Each accessor returns
     * the default instance of its type when another payload is set.
     */
    public static final class AnyMessage extends
            GeneratedMessage implements
            AnyMessageOrBuilder {

        /**
         * Field number of the payload currently held in any_, or 0 when no payload is set.
         * Protobuf field numbers start at 1, so 0 cannot match a real case. Every accessor decides
         * only on this value, so any code that changes it must store a matching object in any_ at
         * the same time.
         */
        private int anyCase_ = 0;
        /**
         * The one slot shared by all payload variants. It is typed Object because its type depends
         * on anyCase_. The getters cast it back to a specific type, so an any_ that does not match
         * anyCase_ shows up as a ClassCastException in whichever getter reads it.
         */
        private java.lang.Object any_;

        /**
         * The OrBuilder view of field 24. It returns the same object a plain getter for that field
         * would, typed by the read-only interface.
         */
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 24) {
                // The cast relies on anyCase_ 24 meaning any_ holds a FileInfo. The message object
                // is returned as its own read-only OrBuilder view.
                return (FileInfoProto.FileInfo) any_;
            }
            // When no payload or a different payload is set, this returns the default FileInfo,
            // with every field at its default, instead of null. For example, with anyCase_ 25 (a
            // FileList) this returns the default FileInfo, and callers can chain reads without
            // null checks. An empty FileInfo and an absent one look the same here, so only
            // anyCase_ tells them apart.
            return FileInfoProto.FileInfo.getDefaultInstance();
        }

        /**
         * Field 25. This getter and its OrBuilder twin below must test the same number. If only
         * one is renumbered, the two disagree about which payload is present.
         */
        @Override
        public FileListProto.FileList getFilelist() {
            // With anyCase_ 25, this returns the stored list, while getFolderinfo (29) and every
            // other getter in this class return their defaults.
            if (anyCase_ == 25) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }
        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 25) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }

        /**
         * anyCase_ carries the field number itself, so each constant in these checks must equal
         * the number declared for its variant. A mismatch makes the getter report a default even
         * though that payload was set.
         */
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 26) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }
        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 26) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }

        @Override
        public FilePartsRecordProto.FilePartsRecord getFilepartsrecord() {
            if (anyCase_ == 27) {
                return (FilePartsRecordProto.FilePartsRecord) any_;
            }
            return FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
        }
        @Override
        public FilePartsRecordProto.FilePartsRecordOrBuilder getFilepartsrecordOrBuilder() {
            if (anyCase_ == 27) {
                return (FilePartsRecordProto.FilePartsRecord) any_;
            }
            return FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 28) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 28) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }

        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 29) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 29) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }

        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 30) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }
        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 30) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }

        /**
         * Field 31. It is followed by its reply at 32; request and reply types sit at adjacent
         * numbers throughout this list, e.g. Login 47 and LoginReply 48.
         */
        @Override
        public GetAccountDetailsProto.GetAccountDetails getGetaccountdetails() {
            if (anyCase_ == 31) {
                return (GetAccountDetailsProto.GetAccountDetails) any_;
            }
            return GetAccountDetailsProto.GetAccountDetails.getDefaultInstance();
        }
        @Override
        public GetAccountDetailsProto.GetAccountDetailsOrBuilder getGetaccountdetailsOrBuilder() {
            if (anyCase_ == 31) {
                return (GetAccountDetailsProto.GetAccountDetails) any_;
            }
            return GetAccountDetailsProto.GetAccountDetails.getDefaultInstance();
        }

        @Override
        public GetAccountDetailsReplyProto.GetAccountDetailsReply getGetaccountdetailsreply() {
            if (anyCase_ == 32) {
                return (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_;
            }
            return GetAccountDetailsReplyProto.GetAccountDetailsReply.getDefaultInstance();
        }
        @Override
        public GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder getGetaccountdetailsreplyOrBuilder() {
            if (anyCase_ == 32) {
                return (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_;
            }
            return GetAccountDetailsReplyProto.GetAccountDetailsReply.getDefaultInstance();
        }

        /**
         * Field 33, with its reply at 34. The reply getter returns the default unless the case is
         * exactly 34, so holding a request does not make the reply visible.
         */
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
            if (anyCase_ == 33) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            }
            return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
        }
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
            if (anyCase_ == 33) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            }
            return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
            if (anyCase_ == 34) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            }
            return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
        }
        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
            if (anyCase_ == 34) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            }
            return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
        }

        @Override
        public GetFileLinkProto.GetFileLink getGetfilelink() {
            if (anyCase_ == 35) {
                return (GetFileLinkProto.GetFileLink) any_;
            }
            return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }
        @Override
        public GetFileLinkProto.GetFileLinkOrBuilder getGetfilelinkOrBuilder() {
            if (anyCase_ == 35) {
                return (GetFileLinkProto.GetFileLink) any_;
            }
            return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }

        @Override
        public GetFileLinkReplyProto.GetFileLinkReply getGetfilelinkreply() {
            if (anyCase_ == 36) {
                return (GetFileLinkReplyProto.GetFileLinkReply) any_;
            }
            return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }
        @Override
        public GetFileLinkReplyProto.GetFileLinkReplyOrBuilder getGetfilelinkreplyOrBuilder() {
            if (anyCase_ == 36) {
                return (GetFileLinkReplyProto.GetFileLinkReply) any_;
            }
            return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }

        /**
         * Field 37. Group holds no request/reply pair, so this number stands alone between the
         * GetFileLink pair (35, 36) and HandshakeCompleted (38).
         */
        @Override
        public GroupProto.Group getGroup() {
            if (anyCase_ == 37) {
                return (GroupProto.Group) any_;
            }
            return GroupProto.Group.getDefaultInstance();
        }
        @Override
        public GroupProto.GroupOrBuilder getGroupOrBuilder() {
            if (anyCase_ == 37) {
                return (GroupProto.Group) any_;
            }
            return GroupProto.Group.getDefaultInstance();
        }

        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 38) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 38) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }

        /**
         * Field 39, paired with HasJoinedReply at 40.
         */
        @Override
        public HasJoinedProto.HasJoined getHasjoined() {
            if (anyCase_ == 39) {
                return (HasJoinedProto.HasJoined) any_;
            }
            return HasJoinedProto.HasJoined.getDefaultInstance();
        }
        @Override
        public HasJoinedProto.HasJoinedOrBuilder getHasjoinedOrBuilder() {
            if (anyCase_ == 39) {
                return (HasJoinedProto.HasJoined) any_;
            }
            return HasJoinedProto.HasJoined.getDefaultInstance();
        }

        @Override
        public HasJoinedReplyProto.HasJoinedReply getHasjoinedreply() {
            if (anyCase_ == 40) {
                return (HasJoinedReplyProto.HasJoinedReply) any_;
            }
            return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
        @Override
        public HasJoinedReplyProto.HasJoinedReplyOrBuilder getHasjoinedreplyOrBuilder() {
            if (anyCase_ == 40) {
                return (HasJoinedReplyProto.HasJoinedReply) any_;
            }
            return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }

        /**
         * Field 41. Only one of HasPermission (41) and HasPermissionReply (42) can be set at a
         * time, because both share the single any_ slot.
         */
        @Override
        public HasPermissionProto.HasPermission getHaspermission() {
            if (anyCase_ == 41) {
                return (HasPermissionProto.HasPermission) any_;
            }
            return HasPermissionProto.HasPermission.getDefaultInstance();
        }
        @Override
        public HasPermissionProto.HasPermissionOrBuilder getHaspermissionOrBuilder() {
            if (anyCase_ == 41) {
                return (HasPermissionProto.HasPermission) any_;
            }
            return HasPermissionProto.HasPermission.getDefaultInstance();
        }

        @Override
        public HasPermissionReplyProto.HasPermissionReply getHaspermissionreply() {
            if (anyCase_ == 42) {
                return (HasPermissionReplyProto.HasPermissionReply) any_;
            }
            return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
        @Override
        public HasPermissionReplyProto.HasPermissionReplyOrBuilder getHaspermissionreplyOrBuilder() {
            if (anyCase_ == 42) {
                return (HasPermissionReplyProto.HasPermissionReply) any_;
            }
            return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }

        /**
         * Field 43, paired with IdentityReply at 44.
         */
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 43) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }
        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 43) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }

        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 44) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 44) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }

        @Override
        public InvitationProto.Invitation getInvitation() {
            if (anyCase_ == 45) {
                return (InvitationProto.Invitation) any_;
            }
            return InvitationProto.Invitation.getDefaultInstance();
        }
        @Override
        public InvitationProto.InvitationOrBuilder getInvitationOrBuilder() {
            if (anyCase_ == 45) {
                return (InvitationProto.Invitation) any_;
            }
            return InvitationProto.Invitation.getDefaultInstance();
        }

        @Override
        public KnownNodesProto.KnownNodes getKnownnodes() {
            if (anyCase_ == 46) {
                return (KnownNodesProto.KnownNodes) any_;
            }
            return KnownNodesProto.KnownNodes.getDefaultInstance();
        }
        @Override
        public KnownNodesProto.KnownNodesOrBuilder getKnownnodesOrBuilder() {
            if (anyCase_ == 46) {
                return (KnownNodesProto.KnownNodes) any_;
            }
            return KnownNodesProto.KnownNodes.getDefaultInstance();
        }

        /**
         * Field 47. Setting a Login replaces whatever payload any_ held before, since one slot
         * serves all cases.
         */
        @Override
        public LoginProto.Login getLogin() {
            if (anyCase_ == 47) {
                return (LoginProto.Login) any_;
            }
            return LoginProto.Login.getDefaultInstance();
        }
        @Override
        public LoginProto.LoginOrBuilder getLoginOrBuilder() {
            if (anyCase_ == 47) {
                return (LoginProto.Login) any_;
            }
            return LoginProto.Login.getDefaultInstance();
        }

        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            if (anyCase_ == 48) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }
        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            if (anyCase_ == 48) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        @Override
        public LogoutProto.Logout getLogout() {
            if (anyCase_ == 49) {
                return (LogoutProto.Logout) any_;
            }
            return LogoutProto.Logout.getDefaultInstance();
        }
        @Override
        public LogoutProto.LogoutOrBuilder getLogoutOrBuilder() {
            if (anyCase_ == 49) {
                return (LogoutProto.Logout) any_;
            }
            return LogoutProto.Logout.getDefaultInstance();
        }

        @Override
        public LogoutReplyProto.LogoutReply getLogoutreply() {
            if (anyCase_ == 50) {
                return (LogoutReplyProto.LogoutReply) any_;
            }
            return LogoutReplyProto.LogoutReply.getDefaultInstance();
        }
        @Override
        public LogoutReplyProto.LogoutReplyOrBuilder getLogoutreplyOrBuilder() {
            if (anyCase_ == 50) {
                return (LogoutReplyProto.LogoutReply) any_;
            }
            return LogoutReplyProto.LogoutReply.getDefaultInstance();
        }

        @Override
        public MemberInfoProto.MemberInfo getMemberinfo() {
            if (anyCase_ == 51) {
                return (MemberInfoProto.MemberInfo) any_;
            }
            return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
        @Override
        public MemberInfoProto.MemberInfoOrBuilder getMemberinfoOrBuilder() {
            if (anyCase_ == 51) {
                return (MemberInfoProto.MemberInfo) any_;
            }
            return MemberInfoProto.MemberInfo.getDefaultInstance();
        }

        /**
         * Field 52 holds a nested payload of type Message. It is a different object from this
         * AnyMessage wrapper, and the getter returns the nested payload, not this.
         */
        @Override
        public MessageProto.Message getMessage() {
            // A Message payload is returned only when the case is 52. Any other case gives the
            // default Message, even if a different payload is present.
            if (anyCase_ == 52) {
                return (MessageProto.Message) any_;
            }
            return MessageProto.Message.getDefaultInstance();
        }
        @Override
        public MessageProto.MessageOrBuilder getMessageOrBuilder() {
            if (anyCase_ == 52) {
                return (MessageProto.Message) any_;
            }
            return MessageProto.Message.getDefaultInstance();
        }

        @Override
        public NodesCriteriaProto.NodesCriteria getNodescriteria() {
            if (anyCase_ == 53) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            }
            return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }
        @Override
        public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
            if (anyCase_ == 53) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            }
            return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }

        @Override
        public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
            if (anyCase_ == 54) {
                return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
            }
            return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }
        @Override
        public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
            if (anyCase_ == 54) {
                return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
            }
            return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }

        @Override
        public PartInfoProto.PartInfo getPartinfo() {
            if (anyCase_ == 55) {
                return (PartInfoProto.PartInfo) any_;
            }
            return PartInfoProto.PartInfo.getDefaultInstance();
        }
        @Override
        public PartInfoProto.PartInfoOrBuilder getPartinfoOrBuilder() {
            if (anyCase_ == 55) {
                return (PartInfoProto.PartInfo) any_;
            }
            return PartInfoProto.PartInfo.getDefaultInstance();
        }

        @Override
        public PermissionProto.Permission getPermission() {
            if (anyCase_ == 56) {
                return (PermissionProto.Permission) any_;
            }
            return PermissionProto.Permission.getDefaultInstance();
        }
        @Override
        public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
            if (anyCase_ == 56) {
                return (PermissionProto.Permission) any_;
            }
            return PermissionProto.Permission.getDefaultInstance();
        }

        /**
         * Field 57. Ping and Pong (58) are separate cases, so a message carries at most one of
         * them.
         */
        @Override
        public PingProto.Ping getPing() {
            if (anyCase_ == 57) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }
        @Override
        public PingProto.PingOrBuilder getPingOrBuilder() {
            if (anyCase_ == 57) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public PongProto.Pong getPong() {
            if (anyCase_ == 58) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }
        @Override
        public PongProto.PongOrBuilder getPongOrBuilder() {
            if (anyCase_ == 58) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        /**
         * Field 59. When no Problem is set, callers get the default Problem rather than null, so a
         * check for a problem must test anyCase_, not the returned object.
         */
        @Override
        public ProblemProto.Problem getProblem() {
            if (anyCase_ == 59) {
                return (ProblemProto.Problem) any_;
            }
            return ProblemProto.Problem.getDefaultInstance();
        }
        @Override
        public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
            if (anyCase_ == 59) {
                return (ProblemProto.Problem) any_;
            }
            return ProblemProto.Problem.getDefaultInstance();
        }

        /**
         * Field 60, paired with RegisterReply at 61.
         */
        @Override
        public RegisterProto.Register getRegister() {
            if (anyCase_ == 60) {
                return (RegisterProto.Register) any_;
            }
            return RegisterProto.Register.getDefaultInstance();
        }
        @Override
        public RegisterProto.RegisterOrBuilder getRegisterOrBuilder() {
            if (anyCase_ == 60) {
                return (RegisterProto.Register) any_;
            }
            return RegisterProto.Register.getDefaultInstance();
        }

        @Override
        public RegisterReplyProto.RegisterReply getRegisterreply() {
            if (anyCase_ == 61) {
                return (RegisterReplyProto.RegisterReply) any_;
            }
            return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
        @Override
        public RegisterReplyProto.RegisterReplyOrBuilder getRegisterreplyOrBuilder() {
            if (anyCase_ == 61) {
                return (RegisterReplyProto.RegisterReply) any_;
            }
            return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }

        /**
         * Field 62, paired with RemoveFileLinkReply at 63.
         */
        @Override
        public RemoveFileLinkProto.RemoveFileLink getRemovefilelink() {
            if (anyCase_ == 62) {
                return (RemoveFileLinkProto.RemoveFileLink) any_;
            }
            return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }
        @Override
        public RemoveFileLinkProto.RemoveFileLinkOrBuilder getRemovefilelinkOrBuilder() {
            if (anyCase_ == 62) {
                return (RemoveFileLinkProto.RemoveFileLink) any_;
            }
            return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }

        @Override
        public RemoveFileLinkReplyProto.RemoveFileLinkReply getRemovefilelinkreply() {
            if (anyCase_ == 63) {
                return (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
            }
            return RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }
        @Override
        public RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder getRemovefilelinkreplyOrBuilder() {
            if (anyCase_ == 63) {
                return (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
            }
            return RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }

        /**
         * Field 64 is the highest case checked in this class. Any anyCase_ outside 24 to 64,
         * including 0, makes each getter here return its default instance.
         */
        @Override
        public RemoveFolderProto.RemoveFolder getRemovefolder() {
            if (anyCase_ == 64) {
                return (RemoveFolderProto.RemoveFolder) any_;
            }
            return RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }

    }
}
