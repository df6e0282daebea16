package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer class that groups the AnyMessage type. It is final, so it cannot be extended.
 */
public final class AnyMessageProto {

    /**
     * Envelope message holding at most one of many message types in a single oneof. A receiver
     * reads one message and branches on which member is set. Each member is identified by its
     * proto field number (20 upward), and every accessor below tests anyCase_ against that number.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        // Number of the oneof field that is set, 0 when none is set.
        private int anyCase_ = 0;
        /**
         * Holds the value of the member named by anyCase_, and carries no meaning while anyCase_
         * is 0. It is typed Object because the members have different message types, and each
         * getter casts it back. anyCase_ and any_ must therefore always change together; a case
         * number that does not match the stored type makes the cast throw ClassCastException.
         */
        private java.lang.Object any_;

        /**
         * Returns the data-range member when case 20 is set, otherwise the shared default
         * instance, so the result is never null. A built message is its own read-only OrBuilder
         * view, so the stored object itself is returned.
         */
        @Override
        public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
            if (anyCase_ == 20) {
                return (DataRangeProto.DataRange) any_;
            }
            return DataRangeProto.DataRange.getDefaultInstance();
        }

        /**
         * True only when this member is the one set in the oneof. A member whose own fields are
         * all defaults still reports true here, which comparing the getter's result with the
         * default instance would miss.
         */
        @Override
        public boolean hasDirectoryinfo() {
            return anyCase_ == 21;
        }
        /**
         * Never returns null. When another member is set, or none (case 0), the default instance
         * comes back. Callers that must tell "not sent" from "sent empty" have to call
         * hasDirectoryinfo first.
         */
        @Override
        public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
            if (anyCase_ == 21) {
                return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
        /**
         * Yields the same object as getDirectoryinfo. The OrBuilder return type lets a message and
         * its builder be read through one interface.
         */
        @Override
        public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
            if (anyCase_ == 21) {
                return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }

        /**
         * The case values are the members' field numbers in the schema. Changing 22 here without
         * changing the schema would make this check disagree with what the parser stores, and
         * hasDownloadabort would report false for a received abort.
         */
        @Override
        public boolean hasDownloadabort() {
            return anyCase_ == 22;
        }
        /**
         * Reading a member that is not set does not change anyCase_; it only yields the default
         * instance. Getters can be called in any order without side effects.
         */
        @Override
        public DownloadAbortProto.DownloadAbort getDownloadabort() {
            if (anyCase_ == 22) {
                return (DownloadAbortProto.DownloadAbort) any_;
            }
            return DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }
        @Override
        public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
            if (anyCase_ == 22) {
                return (DownloadAbortProto.DownloadAbort) any_;
            }
            return DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }

        /**
         * Case 23: download-queued member. The check reads only the int case field, so it costs
         * the same whatever the size of the stored message.
         */
        @Override
        public boolean hasDownloadqueued() {
            return anyCase_ == 23;
        }
        @Override
        public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            }
            return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
        }
        @Override
        public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            }
            return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
        }

        /**
         * Case 24: download-request member. Because only one member can be set, a true result here
         * implies every other has-method of this message returns false.
         */
        @Override
        public boolean hasDownloadrequest() {
            return anyCase_ == 24;
        }
        @Override
        public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
            }
            return DownloadRequestProto.DownloadRequest.getDefaultInstance();
        }
        @Override
        public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
            }
            return DownloadRequestProto.DownloadRequest.getDefaultInstance();
        }

        /**
         * Case 25: file-info member.
         */
        @Override
        public boolean hasFileinfo() {
            return anyCase_ == 25;
        }
        @Override
        public FileInfoProto.FileInfo getFileinfo() {
            if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
            }
            return FileInfoProto.FileInfo.getDefaultInstance();
        }
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
            }
            return FileInfoProto.FileInfo.getDefaultInstance();
        }

        /**
         * Case 26: file-list member. Testing has first avoids handing an empty default list to
         * code that would treat it as a real, empty listing.
         */
        @Override
        public boolean hasFilelist() {
            return anyCase_ == 26;
        }
        @Override
        public FileListProto.FileList getFilelist() {
            if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }
        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }

        /**
         * Case 27: file-list-request member.
         */
        @Override
        public boolean hasFilelistrequest() {
            return anyCase_ == 27;
        }
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }
        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }

        /**
         * Case 28: file-part-info-list member. The next two numbers, 29 and 30, are its reply and
         * request forms. The three types differ, so each getter must cast to the type bound to its
         * own number.
         */
        @Override
        public boolean hasFilepartinfolist() {
            return anyCase_ == 28;
        }
        @Override
        public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            }
            return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
        }
        @Override
        public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
            if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            }
            return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
        }

        /**
         * Case 29: file-part-info-list-reply member.
         */
        @Override
        public boolean hasFilepartinfolistreply() {
            return anyCase_ == 29;
        }
        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
            if (anyCase_ == 29) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            }
            return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
        }
        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
            if (anyCase_ == 29) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            }
            return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
        }

        /**
         * Case 30: file-part-info-list-request member.
         */
        @Override
        public boolean hasFilepartinfolistrequest() {
            return anyCase_ == 30;
        }
        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
            if (anyCase_ == 30) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            }
            return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
        }
        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
            if (anyCase_ == 30) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            }
            return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
        }

        /**
         * Case 31: file-part-info member, which is distinct from the list type at 28.
         */
        @Override
        public boolean hasFilepartinfo() {
            return anyCase_ == 31;
        }
        @Override
        public FilePartInfoProto.FilePartInfo getFilepartinfo() {
            if (anyCase_ == 31) {
                return (FilePartInfoProto.FilePartInfo) any_;
            }
            return FilePartInfoProto.FilePartInfo.getDefaultInstance();
        }
        @Override
        public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
            if (anyCase_ == 31) {
                return (FilePartInfoProto.FilePartInfo) any_;
            }
            return FilePartInfoProto.FilePartInfo.getDefaultInstance();
        }

        /**
         * Case 32: file-part-reply member.
         */
        @Override
        public boolean hasFilepartreply() {
            return anyCase_ == 32;
        }
        @Override
        public FilePartReplyProto.FilePartReply getFilepartreply() {
            if (anyCase_ == 32) {
                return (FilePartReplyProto.FilePartReply) any_;
            }
            return FilePartReplyProto.FilePartReply.getDefaultInstance();
        }
        @Override
        public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
            if (anyCase_ == 32) {
                return (FilePartReplyProto.FilePartReply) any_;
            }
            return FilePartReplyProto.FilePartReply.getDefaultInstance();
        }

        /**
         * Case 33: file-part-request member.
         */
        @Override
        public boolean hasFilepartrequest() {
            return anyCase_ == 33;
        }
        @Override
        public FilePartRequestProto.FilePartRequest getFilepartrequest() {
            if (anyCase_ == 33) {
                return (FilePartRequestProto.FilePartRequest) any_;
            }
            return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }
        @Override
        public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
            if (anyCase_ == 33) {
                return (FilePartRequestProto.FilePartRequest) any_;
            }
            return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }

        /**
         * Case 34: folder-create-reply member. Request and reply members are separate numbers (35
         * for the request), so a reply never satisfies the request check.
         */
        @Override
        public boolean hasFoldercreatereply() {
            return anyCase_ == 34;
        }
        @Override
        public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
            if (anyCase_ == 34) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            }
            return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
        @Override
        public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
            if (anyCase_ == 34) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            }
            return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }

        /**
         * Case 35: folder-create-request member.
         */
        @Override
        public boolean hasFoldercreaterequest() {
            return anyCase_ == 35;
        }
        @Override
        public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
            if (anyCase_ == 35) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            }
            return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }
        @Override
        public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
            if (anyCase_ == 35) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            }
            return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }

        /**
         * Case 36: folder-files-changed member.
         */
        @Override
        public boolean hasFolderfileschanged() {
            return anyCase_ == 36;
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 36) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 36) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }

        /**
         * Case 37: folder-info member.
         */
        @Override
        public boolean hasFolderinfo() {
            return anyCase_ == 37;
        }
        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 37) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 37) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }

        /**
         * Case 38: folder-list member.
         */
        @Override
        public boolean hasFolderlist() {
            return anyCase_ == 38;
        }
        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 38) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }
        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 38) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }

        /**
         * Case 39: folder-remove-reply member.
         */
        @Override
        public boolean hasFolderremovereply() {
            return anyCase_ == 39;
        }
        @Override
        public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
            if (anyCase_ == 39) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            }
            return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
        @Override
        public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
            if (anyCase_ == 39) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            }
            return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }

        /**
         * Case 40: folder-remove-request member.
         */
        @Override
        public boolean hasFolderremoverequest() {
            return anyCase_ == 40;
        }
        @Override
        public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
            if (anyCase_ == 40) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            }
            return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
        @Override
        public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
            if (anyCase_ == 40) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            }
            return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }

        /**
         * Case 41: folder-rename-reply member.
         */
        @Override
        public boolean hasFolderrenamereply() {
            return anyCase_ == 41;
        }
        @Override
        public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
            if (anyCase_ == 41) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            }
            return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
        @Override
        public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
            if (anyCase_ == 41) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            }
            return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }

        /**
         * Case 42: folder-rename-request member.
         */
        @Override
        public boolean hasFolderrenamerequest() {
            return anyCase_ == 42;
        }
        @Override
        public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
            if (anyCase_ == 42) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            }
            return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
        @Override
        public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
            if (anyCase_ == 42) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            }
            return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }

        /**
         * Case 43: folder-server-nodes-reply member.
         */
        @Override
        public boolean hasFolderservernodesreply() {
            return anyCase_ == 43;
        }
        @Override
        public FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply() {
            if (anyCase_ == 43) {
                return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
            }
            return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }
        @Override
        public FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder() {
            if (anyCase_ == 43) {
                return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
            }
            return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }

        /**
         * Case 44: folder-server-nodes-request member.
         */
        @Override
        public boolean hasFolderservernodesrequest() {
            return anyCase_ == 44;
        }
        @Override
        public FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest() {
            if (anyCase_ == 44) {
                return (FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
            }
            return FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
        }
        @Override
        public FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder() {
            if (anyCase_ == 44) {
                return (FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
            }
            return FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
        }

        /**
         * Case 45: group-info member.
         */
        @Override
        public boolean hasGroupinfo() {
            return anyCase_ == 45;
        }
        @Override
        public GroupInfoProto.GroupInfo getGroupinfo() {
            if (anyCase_ == 45) {
                return (GroupInfoProto.GroupInfo) any_;
            }
            return GroupInfoProto.GroupInfo.getDefaultInstance();
        }
        @Override
        public GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder() {
            if (anyCase_ == 45) {
                return (GroupInfoProto.GroupInfo) any_;
            }
            return GroupInfoProto.GroupInfo.getDefaultInstance();
        }

        /**
         * Case 46: handshake-completed member.
         */
        @Override
        public boolean hasHandshakecompleted() {
            return anyCase_ == 46;
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 46) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 46) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }

        /**
         * Case 47: identity member. It is kept apart from the identity reply at 48, so sender and
         * receiver roles can be told apart by the case number alone.
         */
        @Override
        public boolean hasIdentity() {
            return anyCase_ == 47;
        }
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 47) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }
        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 47) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }

        /**
         * Case 48: identity-reply member.
         */
        @Override
        public boolean hasIdentityreply() {
            return anyCase_ == 48;
        }
        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 48) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 48) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }

        /**
         * Case 49: invitation-accept-reply member.
         */
        @Override
        public boolean hasInvitationacceptreply() {
            return anyCase_ == 49;
        }
        @Override
        public InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply() {
            if (anyCase_ == 49) {
                return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
            }
            return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
        }
        @Override
        public InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder() {
            if (anyCase_ == 49) {
                return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
            }
            return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
        }

        /**
         * Case 50: invitation-accept-request member.
         */
        @Override
        public boolean hasInvitationacceptrequest() {
            return anyCase_ == 50;
        }
        @Override
        public InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest() {
            if (anyCase_ == 50) {
                return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
            }
            return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
        }
        @Override
        public InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder() {
            if (anyCase_ == 50) {
                return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
            }
            return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
        }

        /**
         * Case 51: invitation-create-reply member.
         */
        @Override
        public boolean hasInvitationcreatereply() {
            return anyCase_ == 51;
        }
        @Override
        public InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply() {
            if (anyCase_ == 51) {
                return (InvitationCreateReplyProto.InvitationCreateReply) any_;
            }
            return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
        }
        @Override
        public InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder() {
            if (anyCase_ == 51) {
                return (InvitationCreateReplyProto.InvitationCreateReply) any_;
            }
            return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
        }

        /**
         * Case 52: invitation-create-request member.
         */
        @Override
        public boolean hasInvitationcreaterequest() {
            return anyCase_ == 52;
        }
        @Override
        public InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest() {
            if (anyCase_ == 52) {
                return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
            }
            return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
        }
        @Override
        public InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder() {
            if (anyCase_ == 52) {
                return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
            }
            return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
        }

        /**
         * Case 53: true only when the login-reply member is the one set in the oneof.
         */
        @Override
        public boolean hasLoginreply() {
            return anyCase_ == 53;
        }
    }
}
