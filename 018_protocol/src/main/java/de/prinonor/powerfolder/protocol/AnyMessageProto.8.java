package de.prinonor.powerfolder.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;

/**
 * Outer holder class for the AnyMessage envelope type and its builder.
 */
public final class AnyMessageProto {

    /**
     * Envelope message: a class name string plus at most one payload from a fixed set of message
     * types, held as a oneof named "any". Only the payload for the current case is kept; setting a
     * different case replaces it.
     */
    public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * Selects which payload any_ holds; 0 means no payload is set. any_ is only meaningful for
         * the case named here, so the two fields must always change together.
         */
        private int anyCase_ = 0;
        private Object any_;
        /**
         * Held as Object so the field can carry either the decoded String or the raw bytes read
         * from the wire. It is volatile so that a later one-time conversion between the two forms
         * is visible to other threads reading the same message.
         */
        private volatile Object clazzName_;

        /**
         * Mutable builder for AnyMessage. It mirrors the message's name and oneof state and
         * supports merging from another message or from a byte stream.
         */
        public static final class Builder extends GeneratedMessage.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * Starts as the empty string, which proto3 treats as "no name". That is why mergeFrom
             * only copies a non-empty name.
             */
            private Object clazzName_ = "";
            /**
             * One nested field builder per message-typed payload case. Each stays null until that
             * case is edited through a builder. Only the one matching anyCase_ describes the
             * current payload.
             */
            private SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder> loginBuilder_;
            private SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;
            private SingleFieldBuilder<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            private SingleFieldBuilder<MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> memberinfoBuilder_;
            private SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            private SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder> knownnodesBuilder_;
            private SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilder<AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder> accessmodeBuilder_;
            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilder<FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder> filechunkBuilder_;
            private SingleFieldBuilder<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilder<AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder> abortdownloadBuilder_;
            private SingleFieldBuilder<AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder> abortuploadBuilder_;
            private SingleFieldBuilder<ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
            private SingleFieldBuilder<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private SingleFieldBuilder<FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            private SingleFieldBuilder<AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> accountBuilder_;
            private SingleFieldBuilder<AccountDetailsProto.AccountDetails, AccountDetailsProto.AccountDetails.Builder, AccountDetailsProto.AccountDetailsOrBuilder> accountdetailsBuilder_;
            private SingleFieldBuilder<RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder> registerBuilder_;
            private SingleFieldBuilder<RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder> registerreplyBuilder_;
            private SingleFieldBuilder<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private SingleFieldBuilder<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilder<MessageProto.Message, MessageProto.Message.Builder, MessageProto.MessageOrBuilder> messageBuilder_;
            private SingleFieldBuilder<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;
            private SingleFieldBuilder<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;
            private SingleFieldBuilder<LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder, LogoutReplyProto.LogoutReplyOrBuilder> logoutreplyBuilder_;
            private SingleFieldBuilder<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
            private SingleFieldBuilder<CreateFolderProto.CreateFolder, CreateFolderProto.CreateFolder.Builder, CreateFolderProto.CreateFolderOrBuilder> createfolderBuilder_;
            private SingleFieldBuilder<CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder> createfolderreplyBuilder_;
            private SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder> logoutBuilder_;
            private SingleFieldBuilder<FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder> filepartsrecordBuilder_;
            private SingleFieldBuilder<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilder<FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
            private SingleFieldBuilder<GetArchivedFileInfosProto.GetArchivedFileInfos, GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;
            private SingleFieldBuilder<GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;
            private SingleFieldBuilder<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;
            private SingleFieldBuilder<GetAccountDetailsProto.GetAccountDetails, GetAccountDetailsProto.GetAccountDetails.Builder, GetAccountDetailsProto.GetAccountDetailsOrBuilder> getaccountdetailsBuilder_;
            private SingleFieldBuilder<GetAccountDetailsReplyProto.GetAccountDetailsReply, GetAccountDetailsReplyProto.GetAccountDetailsReply.Builder, GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder> getaccountdetailsreplyBuilder_;
            private SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder> invitationBuilder_;
            private SingleFieldBuilder<HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder> haspermissionBuilder_;
            private SingleFieldBuilder<HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder> haspermissionreplyBuilder_;
            private SingleFieldBuilder<GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> groupBuilder_;
            private SingleFieldBuilder<PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder, PartInfoProto.PartInfoOrBuilder> partinfoBuilder_;
            private SingleFieldBuilder<GetFileLinkProto.GetFileLink, GetFileLinkProto.GetFileLink.Builder, GetFileLinkProto.GetFileLinkOrBuilder> getfilelinkBuilder_;
            private SingleFieldBuilder<GetFileLinkReplyProto.GetFileLinkReply, GetFileLinkReplyProto.GetFileLinkReply.Builder, GetFileLinkReplyProto.GetFileLinkReplyOrBuilder> getfilelinkreplyBuilder_;
            private SingleFieldBuilder<RemoveFileLinkProto.RemoveFileLink, RemoveFileLinkProto.RemoveFileLink.Builder, RemoveFileLinkProto.RemoveFileLinkOrBuilder> removefilelinkBuilder_;
            private SingleFieldBuilder<PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
            private SingleFieldBuilder<PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
            private SingleFieldBuilder<ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder> problemBuilder_;
            private SingleFieldBuilder<HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> hasjoinedBuilder_;
            private SingleFieldBuilder<HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder> hasjoinedreplyBuilder_;
            private SingleFieldBuilder<PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;

            /**
             * Merges another message into this builder. The name is copied only when non-empty.
             * The payload is merged through the method for the source's case, and a source with no
             * payload leaves this builder's payload untouched. Returns this builder for chaining.
             */
            public AnyMessage.Builder mergeFrom(AnyMessage message) {
                // Identity check against the shared default instance, which has no name and no
                // payload. Merging it would change nothing, so the method returns early and
                // onChanged() is not fired.
                if (message == AnyMessage.getDefaultInstance()) {
                    return this;
                }
                // In proto3, an empty string means unset. A source with an empty name never
                // overwrites or clears a name this builder already holds. Merging a message named
                // "" into a builder named "X" leaves "X".
                if (!message.getClazzName().isEmpty()) {
                    // Copies the raw field rather than calling getClazzName(). Whichever form the
                    // source holds, decoded String or raw bytes, is reused as is, with no
                    // conversion on the way in.
                    clazzName_ = message.clazzName_;
                    // Notifies any parent builder that this builder's content changed, so cached
                    // built messages are not reused.
                    onChanged();
                }
                // The source carries at most one payload, chosen by its case, so exactly one
                // branch runs. Each branch passes the source's payload to the merge method for
                // that case.
                switch (message.getAnyCase()) {
                    case LOGIN:
                        {
                            mergeLogin(message.getLogin());
                            break;
                        }
                    case LOGINREPLY:
                        {
                            mergeLoginreply(message.getLoginreply());
                            break;
                        }
                    case IDENTITY:
                        {
                            mergeIdentity(message.getIdentity());
                            break;
                        }
                    case MEMBERINFO:
                        {
                            mergeMemberinfo(message.getMemberinfo());
                            break;
                        }
                    case FOLDERINFO:
                        {
                            mergeFolderinfo(message.getFolderinfo());
                            break;
                        }
                    case KNOWNNODES:
                        {
                            mergeKnownnodes(message.getKnownnodes());
                            break;
                        }
                    case SERVERINFO:
                        {
                            mergeServerinfo(message.getServerinfo());
                            break;
                        }
                    case ACCOUNTINFO:
                        {
                            mergeAccountinfo(message.getAccountinfo());
                            break;
                        }
                    case ACCESSMODE:
                        {
                            mergeAccessmode(message.getAccessmode());
                            break;
                        }
                    case FILEINFO:
                        {
                            mergeFileinfo(message.getFileinfo());
                            break;
                        }
                    case FILECHUNK:
                        {
                            mergeFilechunk(message.getFilechunk());
                            break;
                        }
                    case DOWNLOADQUEUED:
                        {
                            mergeDownloadqueued(message.getDownloadqueued());
                            break;
                        }
                    case ABORTDOWNLOAD:
                        {
                            mergeAbortdownload(message.getAbortdownload());
                            break;
                        }
                    case ABORTUPLOAD:
                        {
                            mergeAbortupload(message.getAbortupload());
                            break;
                        }
                    case CONFIGURATIONLOADREQUEST:
                        {
                            mergeConfigurationloadrequest(message.getConfigurationloadrequest());
                            break;
                        }
                    case DIRECTORYINFO:
                        {
                            mergeDirectoryinfo(message.getDirectoryinfo());
                            break;
                        }
                    case FOLDERFILESCHANGED:
                        {
                            mergeFolderfileschanged(message.getFolderfileschanged());
                            break;
                        }
                    case ACCOUNT:
                        {
                            mergeAccount(message.getAccount());
                            break;
                        }
                    case ACCOUNTDETAILS:
                        {
                            mergeAccountdetails(message.getAccountdetails());
                            break;
                        }
                    case REGISTER:
                        {
                            mergeRegister(message.getRegister());
                            break;
                        }
                    case REGISTERREPLY:
                        {
                            mergeRegisterreply(message.getRegisterreply());
                            break;
                        }
                    case FILELISTREQUEST:
                        {
                            mergeFilelistrequest(message.getFilelistrequest());
                            break;
                        }
                    case FILELIST:
                        {
                            mergeFilelist(message.getFilelist());
                            break;
                        }
                    case MESSAGE:
                        {
                            mergeMessage(message.getMessage());
                            break;
                        }
                    case NODESCRITERIA:
                        {
                            mergeNodescriteria(message.getNodescriteria());
                            break;
                        }
                    case STOPUPLOAD:
                        {
                            mergeStopupload(message.getStopupload());
                            break;
                        }
                    case STARTUPLOAD:
                        {
                            mergeStartupload(message.getStartupload());
                            break;
                        }
                    case IDENTITYREPLY:
                        {
                            mergeIdentityreply(message.getIdentityreply());
                            break;
                        }
                    case LOGOUTREPLY:
                        {
                            mergeLogoutreply(message.getLogoutreply());
                            break;
                        }
                    case HANDSHAKECOMPLETED:
                        {
                            mergeHandshakecompleted(message.getHandshakecompleted());
                            break;
                        }
                    case CREATEFOLDER:
                        {
                            mergeCreatefolder(message.getCreatefolder());
                            break;
                        }
                    case CREATEFOLDERREPLY:
                        {
                            mergeCreatefolderreply(message.getCreatefolderreply());
                            break;
                        }
                    case LOGOUT:
                        {
                            mergeLogout(message.getLogout());
                            break;
                        }
                    case RENAMEFOLDER:
                        {
                            mergeRenamefolder(message.getRenamefolder());
                            break;
                        }
                    case RENAMEFOLDERREPLY:
                        {
                            mergeRenamefolderreply(message.getRenamefolderreply());
                            break;
                        }
                    case FILEPARTSRECORD:
                        {
                            mergeFilepartsrecord(message.getFilepartsrecord());
                            break;
                        }
                    case ACCOUNTSTATECHANGED:
                        {
                            mergeAccountstatechanged(message.getAccountstatechanged());
                            break;
                        }
                    case FOLDERLIST:
                        {
                            mergeFolderlist(message.getFolderlist());
                            break;
                        }
                    case REQUESTFILEPARTSRECORD:
                        {
                            mergeRequestfilepartsrecord(message.getRequestfilepartsrecord());
                            break;
                        }
                    case REPLYFILEPARTSRECORD:
                        {
                            mergeReplyfilepartsrecord(message.getReplyfilepartsrecord());
                            break;
                        }
                    case REMOVEFOLDER:
                        {
                            mergeRemovefolder(message.getRemovefolder());
                            break;
                        }
                    case REMOVEFOLDERREPLY:
                        {
                            mergeRemovefolderreply(message.getRemovefolderreply());
                            break;
                        }
                    case RESTORE:
                        {
                            mergeRestore(message.getRestore());
                            break;
                        }
                    case RESTOREREPLY:
                        {
                            mergeRestorereply(message.getRestorereply());
                            break;
                        }
                    case TRANSFERSTATUS:
                        {
                            mergeTransferstatus(message.getTransferstatus());
                            break;
                        }
                    case GETARCHIVEDFILEINFOS:
                        {
                            mergeGetarchivedfileinfos(message.getGetarchivedfileinfos());
                            break;
                        }
                    case GETARCHIVEDFILEINFOSREPLY:
                        {
                            mergeGetarchivedfileinfosreply(message.getGetarchivedfileinfosreply());
                            break;
                        }
                    case ONLINESTORAGESUBSCRIPTION:
                        {
                            mergeOnlinestoragesubscription(message.getOnlinestoragesubscription());
                            break;
                        }
                    case GETACCOUNTDETAILS:
                        {
                            mergeGetaccountdetails(message.getGetaccountdetails());
                            break;
                        }
                    case GETACCOUNTDETAILSREPLY:
                        {
                            mergeGetaccountdetailsreply(message.getGetaccountdetailsreply());
                            break;
                        }
                    case DATARANGE:
                        {
                            mergeDatarange(message.getDatarange());
                            break;
                        }
                    case INVITATION:
                        {
                            mergeInvitation(message.getInvitation());
                            break;
                        }
                    case SETFOLDERPERMISSION:
                        {
                            mergeSetfolderpermission(message.getSetfolderpermission());
                            break;
                        }
                    case SETFOLDERPERMISSIONREPLY:
                        {
                            mergeSetfolderpermissionreply(message.getSetfolderpermissionreply());
                            break;
                        }
                    case HASPERMISSION:
                        {
                            mergeHaspermission(message.getHaspermission());
                            break;
                        }
                    case HASPERMISSIONREPLY:
                        {
                            mergeHaspermissionreply(message.getHaspermissionreply());
                            break;
                        }
                    case SYNCPROFILE:
                        {
                            mergeSyncprofile(message.getSyncprofile());
                            break;
                        }
                    case SYNCPROFILECONFIGURATION:
                        {
                            mergeSyncprofileconfiguration(message.getSyncprofileconfiguration());
                            break;
                        }
                    case GROUP:
                        {
                            mergeGroup(message.getGroup());
                            break;
                        }
                    case REQUESTNODELIST:
                        {
                            mergeRequestnodelist(message.getRequestnodelist());
                            break;
                        }
                    case PARTINFO:
                        {
                            mergePartinfo(message.getPartinfo());
                            break;
                        }
                    case REQUESTPART:
                        {
                            mergeRequestpart(message.getRequestpart());
                            break;
                        }
                    case STRINGMESSAGE:
                        {
                            mergeStringmessage(message.getStringmessage());
                            break;
                        }
                    case GETFILELINK:
                        {
                            mergeGetfilelink(message.getGetfilelink());
                            break;
                        }
                    case GETFILELINKREPLY:
                        {
                            mergeGetfilelinkreply(message.getGetfilelinkreply());
                            break;
                        }
                    case REMOVEFILELINK:
                        {
                            mergeRemovefilelink(message.getRemovefilelink());
                            break;
                        }
                    case REMOVEFILELINKREPLY:
                        {
                            mergeRemovefilelinkreply(message.getRemovefilelinkreply());
                            break;
                        }
                    case PING:
                        {
                            mergePing(message.getPing());
                            break;
                        }
                    case PONG:
                        {
                            mergePong(message.getPong());
                            break;
                        }
                    case REQUESTDOWNLOAD:
                        {
                            mergeRequestdownload(message.getRequestdownload());
                            break;
                        }
                    case PROBLEM:
                        {
                            mergeProblem(message.getProblem());
                            break;
                        }
                    case HASJOINED:
                        {
                            mergeHasjoined(message.getHasjoined());
                            break;
                        }
                    case HASJOINEDREPLY:
                        {
                            mergeHasjoinedreply(message.getHasjoinedreply());
                            break;
                        }
                    case PERMISSION:
                        {
                            mergePermission(message.getPermission());
                            break;
                        }
                    // Reached when the source has no payload set (case 0). The builder's own
                    // payload, if any, is left as it is. A oneof case without a branch above also
                    // lands here, and its payload is dropped without any error. Every new case
                    // therefore needs its own branch.
                    default:
                        break;
                }
                // Fires even when only the default branch ran, so listeners are notified after any
                // non-default merge, including one that changed nothing.
                onChanged();
                return this;
            }

            /**
             * Always true. No field is checked, so a builder with no payload or an empty name
             * still counts as complete and can be built.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one AnyMessage from the stream and merges it into this builder. If parsing
             * fails, whatever was read before the error is still merged, because the finally block
             * runs before the exception leaves this method. A caller that catches the exception
             * therefore sees a builder holding a partial payload, not its earlier state. Any other
             * IOException leaves message null, so nothing is merged in that case.
             */
            @Override
            public AnyMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AnyMessage message = null;
                try {
                    // parsePartialFrom skips the initialization check, so a message with missing
                    // parts is still merged rather than rejected here.
                    message = (AnyMessage) AnyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message can be null when nothing usable was read before the
                    // failure, which is why the finally block checks for null before merging.
                    message = (AnyMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (message != null) {
                        mergeFrom(message);
                    }
                }
                return this;
            }

            /**
             * The builder tracks its own oneof state the same way the message does: anyCase_ picks
             * the case, with 0 for none, and any_ holds the payload for that case only.
             */
            private int anyCase_ = 0;
            private Object any_;

            @Override
            public AnyCase getAnyCase() {
                // Maps the stored number to the enum constant, so 0 reports the "not set" case.
                return AnyCase.valueOf(anyCase_);
            }

            /**
             * Removes the payload, whatever its case. Only the case number and any_ are reset.
             * clazzName_ and the per-case builder fields above keep their values.
             */
            public AnyMessage.Builder clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }
        }
    }
}
