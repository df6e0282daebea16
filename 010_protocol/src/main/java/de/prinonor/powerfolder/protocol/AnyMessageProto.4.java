package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder for the AnyMessage envelope; it adds no state of its own.
 */
public final class AnyMessageProto {

    /**
     * Envelope that carries at most one of the message kinds below, selected by anyCase_. Each
     * kind has a fixed case number from 23 to 60. Both accessors of a kind must test the same
     * number, and no two kinds may share one. Otherwise a read returns the wrong kind or fails on
     * the cast.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {
        /**
         * Case number of the kind currently stored in any_, where 0 means nothing is stored. It
         * starts at 0, so a fresh instance answers every getter below with that kind's default
         * instance.
         */
        private int anyCase_ = 0;
        /**
         * The one stored kind, held as a plain Object. Its runtime class must match anyCase_,
         * because the getters cast it without checking. If the two drift apart, the matching
         * getter throws ClassCastException instead of falling back to a default.
         */
        private Object any_;

        /**
         * Returns the stored DownloadAbort only when case 23 is set. For any other case, including
         * 0, it returns the shared default instance. The result is therefore never null, and a
         * caller cannot tell "not set" from "set but empty" without looking at the case.
         */
        @Override
        public DownloadAbortProto.DownloadAbort getDownloadabort() {
            // This number must match the one in getDownloadabortOrBuilder and must not be reused
            // by any other kind.
            if (anyCase_ == 23) {
                return (DownloadAbortProto.DownloadAbort) any_;
            } else {
                // The fallback is one shared instance, not a fresh object per call.
                return DownloadAbortProto.DownloadAbort.getDefaultInstance();
            }
        }

        /**
         * Same test and fallback as getDownloadabort, but typed as the read-only view. Both return
         * the identical object, so the two can never disagree.
         */
        @Override
        public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
            if (anyCase_ == 23) {
                return (DownloadAbortProto.DownloadAbort) any_;
            } else {
                return DownloadAbortProto.DownloadAbort.getDefaultInstance();
            }
        }

        /**
         * Case 24. The DownloadQueued kind follows the same rule: the stored object only while 24
         * is set, the default instance otherwise.
         */
        @Override
        public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (anyCase_ == 24) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            } else {
                return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
        }

        @Override
        public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if (anyCase_ == 24) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            } else {
                return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
        }

        /**
         * Case 25, shared with getDownloadrequestOrBuilder. Any other case yields the
         * DownloadRequest default, never null.
         */
        @Override
        public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (anyCase_ == 25) {
                return (DownloadRequestProto.DownloadRequest) any_;
            } else {
                return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
        }

        @Override
        public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if (anyCase_ == 25) {
                return (DownloadRequestProto.DownloadRequest) any_;
            } else {
                return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
        }

        /**
         * Case 26. When another kind is stored, this returns the FileInfo default instead of
         * throwing.
         */
        @Override
        public FileInfoProto.FileInfo getFileinfo() {
            if (anyCase_ == 26) {
                return (FileInfoProto.FileInfo) any_;
            } else {
                return FileInfoProto.FileInfo.getDefaultInstance();
            }
        }

        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 26) {
                return (FileInfoProto.FileInfo) any_;
            } else {
                return FileInfoProto.FileInfo.getDefaultInstance();
            }
        }

        /**
         * Case 27. The number must stay distinct from the neighbouring FileLink kinds at 28 to 30,
         * or the casts would mix them up.
         */
        @Override
        public FileLinkProto.FileLink getFilelink() {
            if (anyCase_ == 27) {
                return (FileLinkProto.FileLink) any_;
            } else {
                return FileLinkProto.FileLink.getDefaultInstance();
            }
        }

        @Override
        public FileLinkProto.FileLinkOrBuilder getFilelinkOrBuilder() {
            if (anyCase_ == 27) {
                return (FileLinkProto.FileLink) any_;
            } else {
                return FileLinkProto.FileLink.getDefaultInstance();
            }
        }

        /**
         * Case 28, shared with its OrBuilder partner. Otherwise it yields the FileLinkRemove
         * default.
         */
        @Override
        public FileLinkRemoveProto.FileLinkRemove getFilelinkremove() {
            if (anyCase_ == 28) {
                return (FileLinkRemoveProto.FileLinkRemove) any_;
            } else {
                return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder() {
            if (anyCase_ == 28) {
                return (FileLinkRemoveProto.FileLinkRemove) any_;
            } else {
                return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
            }
        }

        /**
         * Case 29. The reply kind falls back to its own default, not to the FileLinkRemove one.
         */
        @Override
        public FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply() {
            if (anyCase_ == 29) {
                return (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
            } else {
                return FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder() {
            if (anyCase_ == 29) {
                return (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
            } else {
                return FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
            }
        }

        /**
         * Case 30. Reading this while a different kind is set returns an empty FileLinkRequest.
         */
        @Override
        public FileLinkRequestProto.FileLinkRequest getFilelinkrequest() {
            if (anyCase_ == 30) {
                return (FileLinkRequestProto.FileLinkRequest) any_;
            } else {
                return FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder() {
            if (anyCase_ == 30) {
                return (FileLinkRequestProto.FileLinkRequest) any_;
            } else {
                return FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
            }
        }

        /**
         * Case 31, shared with getFilelistOrBuilder. Otherwise it yields the FileList default.
         */
        @Override
        public FileListProto.FileList getFilelist() {
            if (anyCase_ == 31) {
                return (FileListProto.FileList) any_;
            } else {
                return FileListProto.FileList.getDefaultInstance();
            }
        }

        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 31) {
                return (FileListProto.FileList) any_;
            } else {
                return FileListProto.FileList.getDefaultInstance();
            }
        }

        /**
         * Case 32. The request kind sits next to FileList at 31, so a mixed-up number here would
         * cast the wrong type.
         */
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 32) {
                return (FileListRequestProto.FileListRequest) any_;
            } else {
                return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
        }

        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 32) {
                return (FileListRequestProto.FileListRequest) any_;
            } else {
                return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
        }

        /**
         * Case 33. The FilePartInfo family runs from 33 to 36, each with its own number and its
         * own default.
         */
        @Override
        public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            if (anyCase_ == 33) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            } else {
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
            if (anyCase_ == 33) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            } else {
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
            if (anyCase_ == 34) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            } else {
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
            if (anyCase_ == 34) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            } else {
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
            if (anyCase_ == 35) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            } else {
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
            if (anyCase_ == 35) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            } else {
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoProto.FilePartInfo getFilepartinfo() {
            if (anyCase_ == 36) {
                return (FilePartInfoProto.FilePartInfo) any_;
            } else {
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
            if (anyCase_ == 36) {
                return (FilePartInfoProto.FilePartInfo) any_;
            } else {
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }
        }

        /**
         * Case 37. Returns the stored FilePartReply, or its default when 37 is not set.
         */
        @Override
        public FilePartReplyProto.FilePartReply getFilepartreply() {
            if (anyCase_ == 37) {
                return (FilePartReplyProto.FilePartReply) any_;
            } else {
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
            if (anyCase_ == 37) {
                return (FilePartReplyProto.FilePartReply) any_;
            } else {
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }
        }

        /**
         * Case 38, shared with getFilepartrequestOrBuilder. Otherwise it yields the
         * FilePartRequest default.
         */
        @Override
        public FilePartRequestProto.FilePartRequest getFilepartrequest() {
            if (anyCase_ == 38) {
                return (FilePartRequestProto.FilePartRequest) any_;
            } else {
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
            if (anyCase_ == 38) {
                return (FilePartRequestProto.FilePartRequest) any_;
            } else {
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
        }

        /**
         * Case 39. The folder kinds occupy 39 to 47. A reply and its request always carry
         * different numbers.
         */
        @Override
        public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
            if (anyCase_ == 39) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            } else {
                return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
            if (anyCase_ == 39) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            } else {
                return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
            if (anyCase_ == 40) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            } else {
                return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
            if (anyCase_ == 40) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            } else {
                return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 41) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            } else {
                return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
            }
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 41) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            } else {
                return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
            }
        }

        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 42) {
                return (FolderInfoProto.FolderInfo) any_;
            } else {
                return FolderInfoProto.FolderInfo.getDefaultInstance();
            }
        }

        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 42) {
                return (FolderInfoProto.FolderInfo) any_;
            } else {
                return FolderInfoProto.FolderInfo.getDefaultInstance();
            }
        }

        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 43) {
                return (FolderListProto.FolderList) any_;
            } else {
                return FolderListProto.FolderList.getDefaultInstance();
            }
        }

        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 43) {
                return (FolderListProto.FolderList) any_;
            } else {
                return FolderListProto.FolderList.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
            if (anyCase_ == 44) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            } else {
                return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
            if (anyCase_ == 44) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            } else {
                return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
            if (anyCase_ == 45) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            } else {
                return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
            if (anyCase_ == 45) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            } else {
                return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
            if (anyCase_ == 46) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            } else {
                return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
            if (anyCase_ == 46) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            } else {
                return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
            if (anyCase_ == 47) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            } else {
                return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
            if (anyCase_ == 47) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            } else {
                return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
            }
        }

        /**
         * Case 48. Getarchivedfileinfos and its reply at 49 are separate kinds, each with its own
         * fallback.
         */
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
            if (anyCase_ == 48) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            } else {
                return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
            if (anyCase_ == 48) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            } else {
                return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
            if (anyCase_ == 49) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            } else {
                return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
            if (anyCase_ == 49) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            } else {
                return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
            }
        }

        /**
         * Case 50. Returns the stored Group, or the Group default when another kind or none is
         * set.
         */
        @Override
        public GroupProto.Group getGroup() {
            if (anyCase_ == 50) {
                return (GroupProto.Group) any_;
            } else {
                return GroupProto.Group.getDefaultInstance();
            }
        }

        @Override
        public GroupProto.GroupOrBuilder getGroupOrBuilder() {
            if (anyCase_ == 50) {
                return (GroupProto.Group) any_;
            } else {
                return GroupProto.Group.getDefaultInstance();
            }
        }

        /**
         * Case 51. Reading this before the case is set gives an empty HandshakeCompleted rather
         * than null.
         */
        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 51) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            } else {
                return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
            }
        }

        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 51) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            } else {
                return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
            }
        }

        /**
         * Case 52. Identity and IdentityReply at 53 must keep their distinct numbers, because both
         * getters cast any_ directly.
         */
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 52) {
                return (IdentityProto.Identity) any_;
            } else {
                return IdentityProto.Identity.getDefaultInstance();
            }
        }

        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 52) {
                return (IdentityProto.Identity) any_;
            } else {
                return IdentityProto.Identity.getDefaultInstance();
            }
        }

        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 53) {
                return (IdentityReplyProto.IdentityReply) any_;
            } else {
                return IdentityReplyProto.IdentityReply.getDefaultInstance();
            }
        }

        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 53) {
                return (IdentityReplyProto.IdentityReply) any_;
            } else {
                return IdentityReplyProto.IdentityReply.getDefaultInstance();
            }
        }

        /**
         * Case 54. Login reply and request (55) each fall back to their own default instance.
         */
        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            if (anyCase_ == 54) {
                return (LoginReplyProto.LoginReply) any_;
            } else {
                return LoginReplyProto.LoginReply.getDefaultInstance();
            }
        }

        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            if (anyCase_ == 54) {
                return (LoginReplyProto.LoginReply) any_;
            } else {
                return LoginReplyProto.LoginReply.getDefaultInstance();
            }
        }

        @Override
        public LoginRequestProto.LoginRequest getLoginrequest() {
            if (anyCase_ == 55) {
                return (LoginRequestProto.LoginRequest) any_;
            } else {
                return LoginRequestProto.LoginRequest.getDefaultInstance();
            }
        }

        @Override
        public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
            if (anyCase_ == 55) {
                return (LoginRequestProto.LoginRequest) any_;
            } else {
                return LoginRequestProto.LoginRequest.getDefaultInstance();
            }
        }

        /**
         * Case 56. Node kinds use 56 to 60. This is the last numbered block, so any new kind needs
         * a number outside 0 and 23 to 60.
         */
        @Override
        public NodeInfoProto.NodeInfo getNodeinfo() {
            if (anyCase_ == 56) {
                return (NodeInfoProto.NodeInfo) any_;
            } else {
                return NodeInfoProto.NodeInfo.getDefaultInstance();
            }
        }

        @Override
        public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
            if (anyCase_ == 56) {
                return (NodeInfoProto.NodeInfo) any_;
            } else {
                return NodeInfoProto.NodeInfo.getDefaultInstance();
            }
        }

        @Override
        public NodeListProto.NodeList getNodelist() {
            if (anyCase_ == 57) {
                return (NodeListProto.NodeList) any_;
            } else {
                return NodeListProto.NodeList.getDefaultInstance();
            }
        }

        @Override
        public NodeListProto.NodeListOrBuilder getNodelistOrBuilder() {
            if (anyCase_ == 57) {
                return (NodeListProto.NodeList) any_;
            } else {
                return NodeListProto.NodeList.getDefaultInstance();
            }
        }

        @Override
        public NodeListReplyProto.NodeListReply getNodelistreply() {
            if (anyCase_ == 58) {
                return (NodeListReplyProto.NodeListReply) any_;
            } else {
                return NodeListReplyProto.NodeListReply.getDefaultInstance();
            }
        }

        @Override
        public NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder() {
            if (anyCase_ == 58) {
                return (NodeListReplyProto.NodeListReply) any_;
            } else {
                return NodeListReplyProto.NodeListReply.getDefaultInstance();
            }
        }

        @Override
        public NodeListRequestProto.NodeListRequest getNodelistrequest() {
            if (anyCase_ == 59) {
                return (NodeListRequestProto.NodeListRequest) any_;
            } else {
                return NodeListRequestProto.NodeListRequest.getDefaultInstance();
            }
        }

        @Override
        public NodeListRequestProto.NodeListRequestOrBuilder getNodelistrequestOrBuilder() {
            if (anyCase_ == 59) {
                return (NodeListRequestProto.NodeListRequest) any_;
            } else {
                return NodeListRequestProto.NodeListRequest.getDefaultInstance();
            }
        }

        /**
         * Case 60, the highest number in use. Returns the stored NodesCriteria, or its default
         * otherwise.
         */
        @Override
        public NodesCriteriaProto.NodesCriteria getNodescriteria() {
            if (anyCase_ == 60) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            } else {
                return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
            }
        }

        @Override
        public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
            if (anyCase_ == 60) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            } else {
                return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
            }
        }
    }
}
