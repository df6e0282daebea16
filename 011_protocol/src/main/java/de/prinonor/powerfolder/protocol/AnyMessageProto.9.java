package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;

public final class AnyMessageProto {

    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * The number of the oneof member currently held in any_. 0 means no member is set, and
         * any_ is then unused.
         */
        private int anyCase_ = 0;
        /**
         * This holds the value of whichever member anyCase_ names. It has to be read together with
         * anyCase_, because its runtime type depends on that case.
         */
        private Object any_;
        /**
         * This is declared as Object so that it can hold the class name in more than one
         * representation. It is volatile so that a value replaced after construction is seen by
         * other threads.
         */
        private volatile Object clazzName_;

        /**
         * This is the single parser used for AnyMessage. parsePartialFrom decodes straight from
         * the stream through the message's stream constructor and does not check that the result
         * is initialized.
         */
        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return new AnyMessage(stream, lite);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * This override, like the two after it, only narrows the return type to
             * AnyMessage.Builder so that chained calls keep the concrete type. Its behavior is the
             * superclass's.
             */
            @Override
            public AnyMessage.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AnyMessage.Builder) super.clearOneof(oneof);
            }

            @Override
            public AnyMessage.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AnyMessage.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public AnyMessage.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AnyMessage.Builder) super.addRepeatedField(field, value);
            }

            /**
             * When the other message has this same type, it goes to the typed merge below. Any
             * other Message is merged field by field by the superclass, which is slower.
             */
            @Override
            public AnyMessage.Builder mergeFrom(Message other) {
                if (other instanceof AnyMessage) {
                    // The cast is needed so that the typed overload is chosen instead of calling
                    // this method again.
                    return mergeFrom((AnyMessage)other);
                } else {
                    super.mergeFrom(other);
                    // The superclass result is ignored and this is returned, so callers get the
                    // narrower builder type for chaining.
                    return this;
                }
            }

            public AnyMessage.Builder mergeFrom(AnyMessage other) {
                // Merging the default instance cannot change any field, so it returns at once.
                // Nothing is marked changed and no unknown fields are copied.
                if (other == AnyMessage.getDefaultInstance()) return this;
                // An empty class name counts as unset, so it never overwrites a name already in
                // this builder. A non-empty name always replaces the current one rather than being
                // appended.
                if (!other.getClazzName().isEmpty()) {
                    // This copies the stored field directly instead of calling getClazzName(), so
                    // the value is taken in whatever form other holds it, without converting it
                    // first.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // Only the one member that other has set in the oneof is carried over. Each branch
                // hands that member to its own merge method, so members that other did not set
                // stay as they are.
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
                    case FOLDERSERVERNODESREPLY: {
                        mergeFolderservernodesreply(other.getFolderservernodesreply());
                        break;
                    }
                    case FOLDERSERVERNODESREQUEST: {
                        mergeFolderservernodesrequest(other.getFolderservernodesrequest());
                        break;
                    }
                    case GROUPINFO: {
                        mergeGroupinfo(other.getGroupinfo());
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
                    case INVITATIONACCEPTREPLY: {
                        mergeInvitationacceptreply(other.getInvitationacceptreply());
                        break;
                    }
                    case INVITATIONACCEPTREQUEST: {
                        mergeInvitationacceptrequest(other.getInvitationacceptrequest());
                        break;
                    }
                    case INVITATIONCREATEREPLY: {
                        mergeInvitationcreatereply(other.getInvitationcreatereply());
                        break;
                    }
                    case INVITATIONCREATEREQUEST: {
                        mergeInvitationcreaterequest(other.getInvitationcreaterequest());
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
                    case PERMISSIONCHANGEREPLY: {
                        mergePermissionchangereply(other.getPermissionchangereply());
                        break;
                    }
                    case PERMISSIONCHANGEREQUEST: {
                        mergePermissionchangerequest(other.getPermissionchangerequest());
                        break;
                    }
                    case PERMISSIONINFO: {
                        mergePermissioninfo(other.getPermissioninfo());
                        break;
                    }
                    case PERMISSIONINFOREPLY: {
                        mergePermissioninforeply(other.getPermissioninforeply());
                        break;
                    }
                    case PERMISSIONINFOREQUEST: {
                        mergePermissioninforequest(other.getPermissioninforequest());
                        break;
                    }
                    case PERMISSIONLISTREPLY: {
                        mergePermissionlistreply(other.getPermissionlistreply());
                        break;
                    }
                    case PERMISSIONLISTREQUEST: {
                        mergePermissionlistrequest(other.getPermissionlistrequest());
                        break;
                    }
                    case PERMISSIONREMOVEREPLY: {
                        mergePermissionremovereply(other.getPermissionremovereply());
                        break;
                    }
                    case PERMISSIONREMOVEREQUEST: {
                        mergePermissionremoverequest(other.getPermissionremoverequest());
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
                    case REPLYSTATUSCODE: {
                        mergeReplystatuscode(other.getReplystatuscode());
                        break;
                    }
                    case SERVERINFO: {
                        mergeServerinfo(other.getServerinfo());
                        break;
                    }
                    case SHARELINKCHANGEREPLY: {
                        mergeSharelinkchangereply(other.getSharelinkchangereply());
                        break;
                    }
                    case SHARELINKCHANGEREQUEST: {
                        mergeSharelinkchangerequest(other.getSharelinkchangerequest());
                        break;
                    }
                    case SHARELINKCREATEREPLY: {
                        mergeSharelinkcreatereply(other.getSharelinkcreatereply());
                        break;
                    }
                    case SHARELINKCREATEREQUEST: {
                        mergeSharelinkcreaterequest(other.getSharelinkcreaterequest());
                        break;
                    }
                    case SHARELINKINFO: {
                        mergeSharelinkinfo(other.getSharelinkinfo());
                        break;
                    }
                    case SHARELINKINFOREPLY: {
                        mergeSharelinkinforeply(other.getSharelinkinforeply());
                        break;
                    }
                    case SHARELINKINFOREQUEST: {
                        mergeSharelinkinforequest(other.getSharelinkinforequest());
                        break;
                    }
                    case SHARELINKLISTREPLY: {
                        mergeSharelinklistreply(other.getSharelinklistreply());
                        break;
                    }
                    case SHARELINKLISTREQUEST: {
                        mergeSharelinklistrequest(other.getSharelinklistrequest());
                        break;
                    }
                    case SHARELINKREMOVEREPLY: {
                        mergeSharelinkremovereply(other.getSharelinkremovereply());
                        break;
                    }
                    case SHARELINKREMOVEREQUEST: {
                        mergeSharelinkremoverequest(other.getSharelinkremoverequest());
                        break;
                    }
                    case STRINGMESSAGE: {
                        mergeStringmessage(other.getStringmessage());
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
                    // This covers any case without a branch above, including the state where other
                    // has no member set. Then only the class name and unknown fields are merged.
                    default:
                        break;
                }
                // Fields that this schema does not know are kept and merged, so they survive being
                // re-serialized.
                this.mergeUnknownFields(other.unknownFields);
                // This runs on every non-default merge, even when only unknown fields were copied,
                // so listeners are always told the builder changed.
                onChanged();
                return this;
            }

            /**
             * The message has no required fields, so the builder always counts as initialized and
             * building never fails for a missing field.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public AnyMessage.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AnyMessage parsedMessage = null;
                try {
                    // A failed parse can still yield a partially read message. The finally block
                    // merges whatever was read into this builder before the exception leaves, so a
                    // truncated stream leaves the fields decoded up to the failure point in the
                    // builder instead of discarding them.
                    parsedMessage = (AnyMessage) AnyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AnyMessage) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream itself, so callers see an I/O error and a malformed message
                    // as different exception types.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only if the parser threw before producing any
                    // message, and in that case there is nothing to merge.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * This holds the builder's own copy of the oneof state. It follows the same rule as in
             * the message: 0 means no member is set.
             */
            private int anyCase_ = 0;
            private Object any_;

            @Override
            public AnyCase getAnyCase() {
                // forNumber maps the stored number back to its enum constant. 0 maps to the unset
                // state.
                return AnyCase.forNumber(anyCase_);
            }

            /**
             * anyCase_ and any_ are reset together so that a stale value can never be read under a
             * case that no longer applies.
             */
            public AnyMessage.Builder clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }

            /**
             * This starts as the empty string, which means no class name is set. It is an Object
             * for the same reason as the message field.
             */
            private Object clazzName_ = "";
            /**
             * There is one field builder per oneof member. Each starts out null.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            private SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
            private SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
            private SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;
            private SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;
            private SingleFieldBuilderV3<FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;
            private SingleFieldBuilderV3<FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;
            private SingleFieldBuilderV3<FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            private SingleFieldBuilderV3<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            private SingleFieldBuilderV3<FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
            private SingleFieldBuilderV3<FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;
            private SingleFieldBuilderV3<FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;
            private SingleFieldBuilderV3<FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;
            private SingleFieldBuilderV3<FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;
            private SingleFieldBuilderV3<FolderServerNodesReplyProto.FolderServerNodesReply, FolderServerNodesReplyProto.FolderServerNodesReply.Builder, FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> folderservernodesreplyBuilder_;
            private SingleFieldBuilderV3<FolderServerNodesRequestProto.FolderServerNodesRequest, FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder> folderservernodesrequestBuilder_;
            private SingleFieldBuilderV3<GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder> groupinfoBuilder_;
            private SingleFieldBuilderV3<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
            private SingleFieldBuilderV3<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;
            private SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder> invitationacceptreplyBuilder_;
        }
    }
}
