package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * This is the outer holder class for the envelope message type and its builder.
 */
public final class AnyMessageProto {

    /**
     * This is an envelope that carries exactly one of many message types in the "any" union, plus
     * a free-form class name string. One wire type can then stand for every message the protocol
     * sends.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * 0 means no case is chosen. Any other value names the case whose message sits in any_.
         * The two fields always change together.
         */
        private int anyCase_ = 0;
        /**
         * This holds the message for the chosen case only. Its concrete type depends on anyCase_
         * and must be read through the matching case accessor.
         */
        private java.lang.Object any_;
        /**
         * This may hold either a decoded String or the undecoded bytes. It is volatile so that a
         * later conversion between the two is published to other threads that read the same
         * immutable message.
         */
        private volatile java.lang.Object clazzName_;

        /**
         * One shared, stateless parser serves every parse of this type. It builds a fresh message
         * from the stream and does not check for completeness, which would never fail here anyway.
         */
        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call decodes into a new message, so one parse never sees state from an
                // earlier one.
                return new AnyMessage(input, extensionRegistry);
            }
        };

        /**
         * This is a mutable builder for the envelope. Its case, payload and name are stored apart
         * from any message built from it, so later changes do not affect messages already built.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {

            /**
             * Merges another envelope into this builder. A non-empty name replaces the current
             * one, and the other's case, if any, is merged through its per-case method.
             */
            public
            Builder mergeFrom(AnyMessage other) {
                // The shared default instance has no case and an empty name, so merging it could
                // change nothing. The identity check returns at once and also skips the onChanged
                // notification.
                if (other == AnyMessage.getDefaultInstance()) {
                    return this;
                }
                // clazzName has no presence of its own: an empty name counts as unset. So merging
                // a message with an empty name never clears a name already held here, and there is
                // no way to blank the name through a merge.
                if (!other.getClazzName()
                        .isEmpty()) {
                    // This copies the raw field rather than calling getClazzName, so whichever
                    // form the other message holds, decoded string or undecoded bytes, is shared
                    // as is. Both forms are immutable, so sharing them between the message and
                    // this builder is sound.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // The union allows only one case at a time, so at most one branch runs. The
                // per-case merge methods decide how the incoming value combines with whatever case
                // this builder already holds.
                switch (other.getAnyCase()) {
                    case ACCOUNTINFO: {
                        mergeAccountinfo(other.getAccountinfo());
                        break;
                    }
                    case ACCOUNTINFOREPLY: {
                        mergeAccountinforeply(other.getAccountinforeply());
                        break;
                    }
                    case ACCOUNTINFOREQUEST: {
                        mergeAccountinforequest(other.getAccountinforequest());
                        break;
                    }
                    case ACCOUNTSTATECHANGED: {
                        mergeAccountstatechanged(other.getAccountstatechanged());
                        break;
                    }
                    case AVATARREPLY: {
                        mergeAvatarreply(other.getAvatarreply());
                        break;
                    }
                    case AVATARREQUEST: {
                        mergeAvatarrequest(other.getAvatarrequest());
                        break;
                    }
                    case CERTIFICATESIGNINGREPLY: {
                        mergeCertificatesigningreply(other.getCertificatesigningreply());
                        break;
                    }
                    case CERTIFICATESIGNINGREQUEST: {
                        mergeCertificatesigningrequest(other.getCertificatesigningrequest());
                        break;
                    }
                    case CONFIGURATIONLOADREQUEST: {
                        mergeConfigurationloadrequest(other.getConfigurationloadrequest());
                        break;
                    }
                    case CREATEACCOUNTREPLY: {
                        mergeCreateaccountreply(other.getCreateaccountreply());
                        break;
                    }
                    case CREATEACCOUNTREQUEST: {
                        mergeCreateaccountrequest(other.getCreateaccountrequest());
                        break;
                    }
                    case DATARANGE: {
                        mergeDatarange(other.getDatarange());
                        break;
                    }
                    case DIRECTORYINFO: {
                        mergeDirectoryinfo(other.getDirectoryinfo());
                        break;
                    }
                    case DOWNLOADABORT: {
                        mergeDownloadabort(other.getDownloadabort());
                        break;
                    }
                    case DOWNLOADQUEUED: {
                        mergeDownloadqueued(other.getDownloadqueued());
                        break;
                    }
                    case DOWNLOADREQUEST: {
                        mergeDownloadrequest(other.getDownloadrequest());
                        break;
                    }
                    case FILEINFO: {
                        mergeFileinfo(other.getFileinfo());
                        break;
                    }
                    case FILELINK: {
                        mergeFilelink(other.getFilelink());
                        break;
                    }
                    case FILELINKREMOVE: {
                        mergeFilelinkremove(other.getFilelinkremove());
                        break;
                    }
                    case FILELINKREMOVEREPLY: {
                        mergeFilelinkremovereply(other.getFilelinkremovereply());
                        break;
                    }
                    case FILELINKREQUEST: {
                        mergeFilelinkrequest(other.getFilelinkrequest());
                        break;
                    }
                    case FILELIST: {
                        mergeFilelist(other.getFilelist());
                        break;
                    }
                    case FILELISTREQUEST: {
                        mergeFilelistrequest(other.getFilelistrequest());
                        break;
                    }
                    case FILEPARTINFOLIST: {
                        mergeFilepartinfolist(other.getFilepartinfolist());
                        break;
                    }
                    case FILEPARTINFOLISTREPLY: {
                        mergeFilepartinfolistreply(other.getFilepartinfolistreply());
                        break;
                    }
                    case FILEPARTINFOLISTREQUEST: {
                        mergeFilepartinfolistrequest(other.getFilepartinfolistrequest());
                        break;
                    }
                    case FILEPARTINFO: {
                        mergeFilepartinfo(other.getFilepartinfo());
                        break;
                    }
                    case FILEPARTREPLY: {
                        mergeFilepartreply(other.getFilepartreply());
                        break;
                    }
                    case FILEPARTREQUEST: {
                        mergeFilepartrequest(other.getFilepartrequest());
                        break;
                    }
                    case FOLDERCREATEREPLY: {
                        mergeFoldercreatereply(other.getFoldercreatereply());
                        break;
                    }
                    case FOLDERCREATEREQUEST: {
                        mergeFoldercreaterequest(other.getFoldercreaterequest());
                        break;
                    }
                    case FOLDERFILESCHANGED: {
                        mergeFolderfileschanged(other.getFolderfileschanged());
                        break;
                    }
                    case FOLDERINFO: {
                        mergeFolderinfo(other.getFolderinfo());
                        break;
                    }
                    case FOLDERLIST: {
                        mergeFolderlist(other.getFolderlist());
                        break;
                    }
                    case FOLDERREMOVEREPLY: {
                        mergeFolderremovereply(other.getFolderremovereply());
                        break;
                    }
                    case FOLDERREMOVEREQUEST: {
                        mergeFolderremoverequest(other.getFolderremoverequest());
                        break;
                    }
                    case FOLDERRENAMEREPLY: {
                        mergeFolderrenamereply(other.getFolderrenamereply());
                        break;
                    }
                    case FOLDERRENAMEREQUEST: {
                        mergeFolderrenamerequest(other.getFolderrenamerequest());
                        break;
                    }
                    case GETARCHIVEDFILEINFOS: {
                        mergeGetarchivedfileinfos(other.getGetarchivedfileinfos());
                        break;
                    }
                    case GETARCHIVEDFILEINFOSREPLY: {
                        mergeGetarchivedfileinfosreply(other.getGetarchivedfileinfosreply());
                        break;
                    }
                    case GROUP: {
                        mergeGroup(other.getGroup());
                        break;
                    }
                    case HANDSHAKECOMPLETED: {
                        mergeHandshakecompleted(other.getHandshakecompleted());
                        break;
                    }
                    case IDENTITY: {
                        mergeIdentity(other.getIdentity());
                        break;
                    }
                    case IDENTITYREPLY: {
                        mergeIdentityreply(other.getIdentityreply());
                        break;
                    }
                    case LOGINREPLY: {
                        mergeLoginreply(other.getLoginreply());
                        break;
                    }
                    case LOGINREQUEST: {
                        mergeLoginrequest(other.getLoginrequest());
                        break;
                    }
                    case NODEINFO: {
                        mergeNodeinfo(other.getNodeinfo());
                        break;
                    }
                    case NODELIST: {
                        mergeNodelist(other.getNodelist());
                        break;
                    }
                    case NODELISTREPLY: {
                        mergeNodelistreply(other.getNodelistreply());
                        break;
                    }
                    case NODELISTREQUEST: {
                        mergeNodelistrequest(other.getNodelistrequest());
                        break;
                    }
                    case NODESCRITERIA: {
                        mergeNodescriteria(other.getNodescriteria());
                        break;
                    }
                    case ONLINESTORAGESUBSCRIPTION: {
                        mergeOnlinestoragesubscription(other.getOnlinestoragesubscription());
                        break;
                    }
                    case PERMISSIONGRANT: {
                        mergePermissiongrant(other.getPermissiongrant());
                        break;
                    }
                    case PERMISSIONGRANTREPLY: {
                        mergePermissiongrantreply(other.getPermissiongrantreply());
                        break;
                    }
                    case PERMISSION: {
                        mergePermission(other.getPermission());
                        break;
                    }
                    case PERMISSIONREPLY: {
                        mergePermissionreply(other.getPermissionreply());
                        break;
                    }
                    case PERMISSIONREQUEST: {
                        mergePermissionrequest(other.getPermissionrequest());
                        break;
                    }
                    case PING: {
                        mergePing(other.getPing());
                        break;
                    }
                    case PONG: {
                        mergePong(other.getPong());
                        break;
                    }
                    case PROBLEM: {
                        mergeProblem(other.getProblem());
                        break;
                    }
                    case REPLYSTATUSCODE: {
                        mergeReplystatuscode(other.getReplystatuscode());
                        break;
                    }
                    case RESTORE: {
                        mergeRestore(other.getRestore());
                        break;
                    }
                    case RESTOREREPLY: {
                        mergeRestorereply(other.getRestorereply());
                        break;
                    }
                    case SERVERINFO: {
                        mergeServerinfo(other.getServerinfo());
                        break;
                    }
                    case STRINGMESSAGE: {
                        mergeStringmessage(other.getStringmessage());
                        break;
                    }
                    case SYNCPROFILECONFIGURATION: {
                        mergeSyncprofileconfiguration(other.getSyncprofileconfiguration());
                        break;
                    }
                    case SYNCPROFILE: {
                        mergeSyncprofile(other.getSyncprofile());
                        break;
                    }
                    case TRANSFERSTATUS: {
                        mergeTransferstatus(other.getTransferstatus());
                        break;
                    }
                    case UPLOADABORT: {
                        mergeUploadabort(other.getUploadabort());
                        break;
                    }
                    case UPLOADSTART: {
                        mergeUploadstart(other.getUploadstart());
                        break;
                    }
                    case UPLOADSTOP: {
                        mergeUploadstop(other.getUploadstop());
                        break;
                    }
                    // If the other message has no case set, or a case this switch does not list,
                    // the current choice in this builder is left as it is.
                    default:
                        break;
                }
                // Listeners are notified even when only the case merge or nothing at all changed.
                // Parent builders are marked dirty after every merge that gets past the
                // default-instance check.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field of this message is required, so a builder is always complete. build()
                // cannot fail on missing fields, whatever case or name is set.
                return true;
            }

            @Override
            public Builder
            mergeFrom(com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Null marks "nothing decoded yet". The finally block relies on it to tell a
                // failed parse with no partial result from one that has a partial result.
                AnyMessage any = null;
                try {
                    any = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // This assignment must come before the throw. The finally block reads it, so
                    // the fields decoded before the failure still reach this builder. Errors other
                    // than InvalidProtocolBufferException leave it null, and then nothing is
                    // merged.
                    any = (AnyMessage) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the stream's own IOException when the parse error
                    // only wraps one, so callers see real read failures as plain I/O errors rather
                    // than protocol errors; a pure format error is rethrown as the
                    // InvalidProtocolBufferException itself.
                    throw e.unwrapIOException();
                } finally {
                    // Merge whatever was read, even when parsing failed part way.
                    if (any != null) {
                        // Partial input goes through the same merge rules as a complete message.
                        // An empty name in it is ignored, and a missing case leaves the current
                        // one in place.
                        mergeFrom(any);
                    }
                }
                return this;
            }

            /**
             * This is the builder's own case tag, with the same meaning as the message field: 0
             * means no choice is made yet.
             */
            private int anyCase_ = 0;
            private java.lang.Object any_;

            @Override
            public AnyCase
            getAnyCase() {
                // Tag 0 maps to ANY_NOT_SET, so a fresh or cleared builder reports "not set"
                // rather than null.
                return AnyCase.forNumber(anyCase_);
            }

            public Builder
            clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }

            /**
             * Starts as the empty string, so reading the name from a fresh builder gives "" and
             * never null. Like the message field, it may later hold either a String or the raw
             * bytes.
             */
            private java.lang.Object clazzName_ = "";

            /**
             * There is one nested builder slot for each case of the union. Which case is live is
             * read from anyCase_, not from which slot happens to be non-null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkProto.FileLink, FileLinkProto.FileLink.Builder, FileLinkProto.FileLinkOrBuilder> filelinkBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkRemoveProto.FileLinkRemove, FileLinkRemoveProto.FileLinkRemove.Builder, FileLinkRemoveProto.FileLinkRemoveOrBuilder> filelinkremoveBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkRemoveReplyProto.FileLinkRemoveReply, FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder> filelinkremovereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkRequestProto.FileLinkRequest, FileLinkRequestProto.FileLinkRequest.Builder, FileLinkRequestProto.FileLinkRequestOrBuilder> filelinkrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<GetArchivedFileInfosProto.GetArchivedFileInfos, GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> groupBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> loginrequestBuilder_;
        }
    }

}
