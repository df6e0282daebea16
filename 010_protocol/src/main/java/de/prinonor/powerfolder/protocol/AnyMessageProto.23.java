package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the AnyMessage type, its read interface and the file descriptor for this protocol file.
 */
public final class AnyMessageProto {
    private static Descriptors.FileDescriptor
        descriptor;

    /**
     * Envelope message that carries at most one of many message types in the oneof "any", plus a
     * class name string.
     */
    public static final class AnyMessage extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:AnyMessage)
        AnyMessageOrBuilder {

        /**
         * Selects which oneof member any_ holds: 0 means none is set, otherwise it is that
         * member's case value (80 is uploadstop).
         */
        private int anyCase_ = 0;
        /**
         * Value of the selected oneof member, or null when none is set. Its type depends on
         * anyCase_.
         */
        private Object any_;

        /**
         * <p>
         * Protobuf type {@code AnyMessage}
         * </p>
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<AnyMessage.Builder> implements
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                AnyMessageOrBuilder {
            /**
             * Same meaning as in the message: 0 means no case is set, otherwise the case value of
             * the member held in any_ or in its field builder.
             */
            private int anyCase_ = 0;
            private Object any_;
            private SingleFieldBuilderV3<
                    UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

            @Override
            public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
                // Two ways to hold the value: a live field builder or a plain message in any_. The
                // builder is only used while case 80 (uploadstop) is selected.
                if ((anyCase_ == 80) && (uploadstopBuilder_ != null)) {
                    return uploadstopBuilder_.getMessageOrBuilder();
                } else {
                    // Case 80 without a field builder means any_ holds an UploadStop message
                    // directly.
                    if (anyCase_ == 80) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    // When another case, or no case, is set, the shared default instance is
                    // returned, so the result is never null.
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }

            // Hands the current oneof value over to a field builder and selects the uploadstop case.
            private SingleFieldBuilderV3<
                    UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>
            getUploadstopFieldBuilder() {
                // The field builder is created once and then reused. It is not discarded when a
                // later call selects another case, which is why readers also check anyCase_ == 80.
                if (uploadstopBuilder_ == null) {
                    // If another case is selected, any_ holds a message of a different type, so it
                    // is replaced with the default UploadStop first; otherwise the cast passed to
                    // the field builder would fail.
                    if (!(anyCase_ == 80)) {
                        any_ = UploadStopProto.UploadStop.getDefaultInstance();
                    }
                    uploadstopBuilder_ = new SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>(
                            (UploadStopProto.UploadStop) any_,
                            getParentForChildren(),
                            isClean());
                    // The field builder now owns the value, so any_ is cleared and
                    // getUploadstopOrBuilder reads through the builder instead.
                    any_ = null;
                }
                // Calling this always selects uploadstop, even if another case was set before.
                // That earlier value is dropped, so only one case is ever held.
                anyCase_ = 80;
                // Marks this builder as changed so that a parent builder, if any, sees the new
                // value.
                onChanged();
                return uploadstopBuilder_;
            }

            @Override
            public final AnyMessage.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is not stored: this builder keeps its unknown fields unchanged.
                return this;
            }

            @Override
            public final AnyMessage.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
                // The given set is not merged: this builder keeps its unknown fields unchanged.
                return this;
            }

            // @@protoc_insertion_point(builder_scope:AnyMessage)
        }

        // @@protoc_insertion_point(class_scope:AnyMessage)
        private static final AnyMessage DEFAULT_INSTANCE;
        static {
            // Created once when the class loads; every getDefaultInstance call returns this same
            // object.
            DEFAULT_INSTANCE = new AnyMessage();
        }
        public static AnyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AnyMessage>
            PARSER = new AbstractParser<AnyMessage>() {
                @Override
                public AnyMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Partial parsing: required-field checks are not applied here. The stream
                    // constructor reads the fields, and parse errors surface as
                    // InvalidProtocolBufferException.
                    return new AnyMessage(input, extensionRegistry);
                }
            };
        /**
         * Returns the single shared parser; getParserForType hands out the same instance.
         */
        public static Parser<AnyMessage> parser() {
            return PARSER;
        }
        @Override
        public Parser<AnyMessage> getParserForType() {
            return PARSER;
        }
        @Override
        public AnyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read access shared by AnyMessage and its Builder. Each message getter has an OrBuilder twin,
     * which on a builder may return a live nested builder instead of a built message.
     */
    public interface AnyMessageOrBuilder extends
        MessageOrBuilder {

        String getClazzName();

        /**
         * Same class name as getClazzName, in its UTF-8 byte form as protobuf stores string
         * fields.
         */
        ByteString getClazzNameBytes();

        AccountInfoProto.AccountInfo getAccountinfo();

        AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder();

        AccountInfoReplyProto.AccountInfoReply getAccountinforeply();

        AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder();

        AccountInfoRequestProto.AccountInfoRequest getAccountinforequest();

        AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder();

        AccountStateChangedProto.AccountStateChanged getAccountstatechanged();

        AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder();

        AvatarReplyProto.AvatarReply getAvatarreply();

        AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder();

        AvatarRequestProto.AvatarRequest getAvatarrequest();

        AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder();

        CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply();

        CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder();

        CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest();

        CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder();

        ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest();

        ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder();

        CreateAccountReplyProto.CreateAccountReply getCreateaccountreply();

        CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder();

        CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest();

        CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder();

        DataRangeProto.DataRange getDatarange();

        DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder();

        DirectoryInfoProto.DirectoryInfo getDirectoryinfo();

        DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder();

        DownloadAbortProto.DownloadAbort getDownloadabort();

        DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder();

        DownloadQueuedProto.DownloadQueued getDownloadqueued();

        DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder();

        DownloadRequestProto.DownloadRequest getDownloadrequest();

        DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder();

        FileInfoProto.FileInfo getFileinfo();

        FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder();

        FileLinkProto.FileLink getFilelink();

        FileLinkProto.FileLinkOrBuilder getFilelinkOrBuilder();

        FileLinkRemoveProto.FileLinkRemove getFilelinkremove();

        FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder();

        FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply();

        FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder();

        FileLinkRequestProto.FileLinkRequest getFilelinkrequest();

        FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder();

        FileListProto.FileList getFilelist();

        FileListProto.FileListOrBuilder getFilelistOrBuilder();

        FileListRequestProto.FileListRequest getFilelistrequest();

        FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder();

        FilePartInfoListProto.FilePartInfoList getFilepartinfolist();

        FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder();

        FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply();

        FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder();

        FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest();

        FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder();

        FilePartInfoProto.FilePartInfo getFilepartinfo();

        FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder();

        FilePartReplyProto.FilePartReply getFilepartreply();

        FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder();

        FilePartRequestProto.FilePartRequest getFilepartrequest();

        FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder();

        FolderCreateReplyProto.FolderCreateReply getFoldercreatereply();

        FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder();

        FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest();

        FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder();

        FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged();

        FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder();

        FolderInfoProto.FolderInfo getFolderinfo();

        FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder();

        FolderListProto.FolderList getFolderlist();

        FolderListProto.FolderListOrBuilder getFolderlistOrBuilder();

        FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply();

        FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder();

        FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest();

        FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder();

        FolderRenameReplyProto.FolderRenameReply getFolderrenamereply();

        FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder();

        FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest();

        FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder();

        GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos();

        GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder();

        GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply();

        GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder();

        GroupProto.Group getGroup();

        GroupProto.GroupOrBuilder getGroupOrBuilder();

        HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted();

        HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder();

        IdentityProto.Identity getIdentity();

        IdentityProto.IdentityOrBuilder getIdentityOrBuilder();

        IdentityReplyProto.IdentityReply getIdentityreply();

        IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder();

        LoginReplyProto.LoginReply getLoginreply();

        LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder();

        LoginRequestProto.LoginRequest getLoginrequest();

        LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder();

        NodeInfoProto.NodeInfo getNodeinfo();

        NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder();

        NodeListProto.NodeList getNodelist();

        NodeListProto.NodeListOrBuilder getNodelistOrBuilder();

        NodeListReplyProto.NodeListReply getNodelistreply();

        NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder();

        NodeListRequestProto.NodeListRequest getNodelistrequest();

        NodeListRequestProto.NodeListRequestOrBuilder getNodelistrequestOrBuilder();

        NodesCriteriaProto.NodesCriteria getNodescriteria();

        NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder();

        OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription();

        OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder();

        PermissionGrantProto.PermissionGrant getPermissiongrant();

        PermissionGrantProto.PermissionGrantOrBuilder getPermissiongrantOrBuilder();

        PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply();

        PermissionGrantReplyProto.PermissionGrantReplyOrBuilder getPermissiongrantreplyOrBuilder();

        PermissionProto.Permission getPermission();

        PermissionProto.PermissionOrBuilder getPermissionOrBuilder();

        PermissionReplyProto.PermissionReply getPermissionreply();

        PermissionReplyProto.PermissionReplyOrBuilder getPermissionreplyOrBuilder();

        PermissionRequestProto.PermissionRequest getPermissionrequest();

        PermissionRequestProto.PermissionRequestOrBuilder getPermissionrequestOrBuilder();

        PingProto.Ping getPing();

        PingProto.PingOrBuilder getPingOrBuilder();

        PongProto.Pong getPong();

        PongProto.PongOrBuilder getPongOrBuilder();

        ProblemProto.Problem getProblem();

        ProblemProto.ProblemOrBuilder getProblemOrBuilder();

        ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode();

        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder();

        RestoreProto.Restore getRestore();

        RestoreProto.RestoreOrBuilder getRestoreOrBuilder();

        RestoreReplyProto.RestoreReply getRestorereply();

        RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder();

        ServerInfoProto.ServerInfo getServerinfo();

        ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder();

        StringMessageProto.StringMessage getStringmessage();

        StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder();

        SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration();

        SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder();

        SyncProfileProto.SyncProfile getSyncprofile();

        SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder();

        TransferStatusProto.TransferStatus getTransferstatus();

        TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder();

        UploadAbortProto.UploadAbort getUploadabort();

        UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder();

        UploadStartProto.UploadStart getUploadstart();

        UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder();

        UploadStopProto.UploadStop getUploadstop();

        UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder();

        /**
         * Tells which oneof member is currently set. Read this before calling a member getter,
         * since getters for members that are not set return default instances.
         */
        public AnyMessage.AnyCase getAnyCase();
    }

    /**
     * Returns the file descriptor held in the static field.
     */
    public static Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }

}
