package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_AnyMessage_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_AnyMessage_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0015AnyMessageProto.proto\u001a\u0016AccountInfoProto.proto\u001a\u001bAccountInfoReplyProto.proto\u001a\u001dAccountInfoRequestProto.proto\u001a\u001eAccountStateChangedProto.proto\u001a\u0016AvatarReplyProto.proto\u001a\u0018AvatarRequestProto.proto\u001a\"CertificateSigningReplyProto.proto\u001a$CertificateSigningRequestProto.proto\u001a\u001dCreateAccountReplyProto.proto\u001a\u001fCreateAccountRequestProto.proto\u001a\u0014DataRangeProto.proto\u001a\u0018DirectoryInfoProto.proto\u001a\u0018DownloadAbortProto.proto\u001a\u0019DownloadQueuedProto.proto\u001a\u001aDownloadRequestProto.proto\u001a\u0013FileInfoProto.proto\u001a\u0013FileListProto.proto\u001a\u001aFileListRequestProto.proto\u001a\u001bFilePartInfoListProto.proto\u001a FilePartInfoListReplyProto.proto\u001a\"FilePartInfoListRequestProto.proto\u001a\u0017FilePartInfoProto.proto\u001a\u0018FilePartReplyProto.proto\u001a\u001aFilePartRequestProto.proto\u001a\u001cFolderCreateReplyProto.proto\u001a\u001eFolderCreateRequestProto.proto\u001a\u001dFolderFilesChangedProto.proto\u001a\u0015FolderInfoProto.proto\u001a\u0015FolderListProto.proto\u001a\u001cFolderRemoveReplyProto.proto\u001a\u001eFolderRemoveRequestProto.proto\u001a\u001cFolderRenameReplyProto.proto\u001a\u001eFolderRenameRequestProto.proto\u001a!FolderServerNodesReplyProto.proto\u001a#FolderServerNodesRequestProto.proto\u001a\u0014GroupInfoProto.proto\u001a\u001dHandshakeCompletedProto.proto\u001a\u0013IdentityProto.proto\u001a\u0018IdentityReplyProto.proto\u001a InvitationAcceptReplyProto.proto\u001a\"InvitationAcceptRequestProto.proto\u001a InvitationCreateReplyProto.proto\u001a\"InvitationCreateRequestProto.proto\u001a\u0015LoginReplyProto.proto\u001a\u0017LoginRequestProto.proto\u001a\u0013NodeInfoProto.proto\u001a PermissionChangeReplyProto.proto\u001a\"PermissionChangeRequestProto.proto\u001a\u0019PermissionInfoProto.proto\u001a\u001ePermissionInfoReplyProto.proto\u001a PermissionInfoRequestProto.proto\u001a\u001ePermissionListReplyProto.proto\u001a PermissionListRequestProto.proto\u001a PermissionRemoveReplyProto.proto\u001a\"PermissionRemoveRequestProto.proto\u001a\u000fPingProto.proto\u001a\u000fPongProto.proto\u001a\u001aReplyStatusCodeProto.proto\u001a\u0015ServerInfoProto.proto\u001a\u001fShareLinkChangeReplyProto.proto\u001a!ShareLinkChangeRequestProto.proto\u001a\u001fShareLinkCreateReplyProto.proto\u001a!ShareLinkCreateRequestProto.proto\u001a\u0018ShareLinkInfoProto.proto\u001a\u001dShareLinkInfoReplyProto.proto\u001a\u001fShareLinkInfoRequestProto.proto\u001a\u001dShareLinkListReplyProto.proto\u001a\u001fShareLinkListRequestProto.proto\u001a\u001fShareLinkRemoveReplyProto.proto\u001a!ShareLinkRemoveRequestProto.proto\u001a\u0018StringMessageProto.proto\u001a\u0016UploadAbortProto.proto\u001a\u0016UploadStartProto.proto\u001a\u0015UploadStopProto.proto\"\u00e0\u001b\n\nAnyMessage\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012#\n\u000baccountinfo\u0018\n \u0001(\u000b2\f.AccountInfoH\u0000\u0012-\n\u0010accountinforeply\u0018\u000b \u0001(\u000b2\u0011.AccountInfoReplyH\u0000\u00121\n\u0012accountinforequest\u0018\f \u0001(\u000b2\u0013.AccountInfoRequestH\u0000\u00123\n\u0013accountstatechanged\u0018\r \u0001(\u000b2\u0014.AccountStateChangedH\u0000\u0012#\n\u000bavatarreply\u0018\u000e \u0001(\u000b2\f.AvatarReplyH\u0000\u0012'\n\ravatarrequest\u0018\u000f \u0001(\u000b2\u000e.AvatarRequestH\u0000\u0012;\n\u0017certificatesigningreply\u0018\u0010 \u0001(\u000b2\u0018.CertificateSigningReplyH\u0000\u0012?\n\u0019certificatesigningrequest\u0018\u0011 \u0001(\u000b2\u001a.CertificateSigningRequestH\u0000\u00121\n\u0012createaccountreply\u0018\u0012 \u0001(\u000b2\u0013.CreateAccountReplyH\u0000\u00125\n\u0014createaccountrequest\u0018\u0013 \u0001(\u000b2\u0015.CreateAccountRequestH\u0000\u0012\u001f\n\tdatarange\u0018\u0014 \u0001(\u000b2\n.DataRangeH\u0000\u0012'\n\rdirectoryinfo\u0018\u0015 \u0001(\u000b2\u000e.DirectoryInfoH\u0000\u0012'\n\rdownloadabort\u0018\u0016 \u0001(\u000b2\u000e.DownloadAbortH\u0000\u0012)\n\u000edownloadqueued\u0018\u0017 \u0001(\u000b2\u000f.DownloadQueuedH\u0000\u0012+\n\u000fdownloadrequest\u0018\u0018 \u0001(\u000b2\u0010.DownloadRequestH\u0000\u0012\u001d\n\bfileinfo\u0018\u0019 \u0001(\u000b2\t.FileInfoH\u0000\u0012\u001d\n\bfilelist\u0018\u001a \u0001(\u000b2\t.FileListH\u0000\u0012+\n\u000ffilelistrequest\u0018\u001b \u0001(\u000b2\u0010.FileListRequestH\u0000\u0012-\n\u0010filepartinfolist\u0018\u001c \u0001(\u000b2\u0011.FilePartInfoListH\u0000\u00127\n\u0015filepartinfolistreply\u0018\u001d \u0001(\u000b2\u0016.FilePartInfoListReplyH\u0000\u0012;\n\u0017filepartinfolistrequest\u0018\u001e \u0001(\u000b2\u0018.FilePartInfoListRequestH\u0000\u0012%\n\ffilepartinfo\u0018\u001f \u0001(\u000b2\r.FilePartInfoH\u0000\u0012'\n\rfilepartreply\u0018  \u0001(\u000b2\u000e.FilePartReplyH\u0000\u0012+\n\u000ffilepartrequest\u0018! \u0001(\u000b2\u0010.FilePartRequestH\u0000\u0012/\n\u0011foldercreatereply\u0018\" \u0001(\u000b2\u0012.FolderCreateReplyH\u0000\u00123\n\u0013foldercreaterequest\u0018# \u0001(\u000b2\u0014.FolderCreateRequestH\u0000\u00121\n\u0012folderfileschanged\u0018$ \u0001(\u000b2\u0013.FolderFilesChangedH\u0000\u0012!\n\nfolderinfo\u0018% \u0001(\u000b2\u000b.FolderInfoH\u0000\u0012!\n\nfolderlist\u0018& \u0001(\u000b2\u000b.FolderListH\u0000\u0012/\n\u0011folderremovereply\u0018' \u0001(\u000b2\u0012.FolderRemoveReplyH\u0000\u00123\n\u0013folderremoverequest\u0018( \u0001(\u000b2\u0014.FolderRemoveRequestH\u0000\u0012/\n\u0011folderrenamereply\u0018) \u0001(\u000b2\u0012.FolderRenameReplyH\u0000\u00123\n\u0013folderrenamerequest\u0018* \u0001(\u000b2\u0014.FolderRenameRequestH\u0000\u00129\n\u0016folderservernodesreply\u0018+ \u0001(\u000b2\u0017.FolderServerNodesReplyH\u0000\u0012=\n\u0018folderservernodesrequest\u0018, \u0001(\u000b2\u0019.FolderServerNodesRequestH\u0000\u0012\u001f\n\tgroupinfo\u0018- \u0001(\u000b2\n.GroupInfoH\u0000\u00121\n\u0012handshakecompleted\u0018. \u0001(\u000b2\u0013.HandshakeCompletedH\u0000\u0012\u001d\n\bidentity\u0018/ \u0001(\u000b2\t.IdentityH\u0000\u0012'\n\ridentityreply\u00180 \u0001(\u000b2\u000e.IdentityReplyH\u0000\u00127\n\u0015invitationacceptreply\u00181 \u0001(\u000b2\u0016.InvitationAcceptReplyH\u0000\u0012;\n\u0017invitationacceptrequest\u00182 \u0001(\u000b2\u0018.InvitationAcceptRequestH\u0000\u00127\n\u0015invitationcreatereply\u00183 \u0001(\u000b2\u0016.InvitationCreateReplyH\u0000\u0012;\n\u0017invitationcreaterequest\u00184 \u0001(\u000b2\u0018.InvitationCreateRequestH\u0000\u0012!\n\nloginreply\u00185 \u0001(\u000b2\u000b.LoginReplyH\u0000\u0012%\n\floginrequest\u00186 \u0001(\u000b2\r.LoginRequestH\u0000\u0012\u001d\n\bnodeinfo\u00187 \u0001(\u000b2\t.NodeInfoH\u0000\u00127\n\u0015permissionchangereply\u00188 \u0001(\u000b2\u0016.PermissionChangeReplyH\u0000\u0012;\n\u0017permissionchangerequest\u00189 \u0001(\u000b2\u0018.PermissionChangeRequestH\u0000\u0012)\n\u000epermissioninfo\u0018: \u0001(\u000b2\u000f.PermissionInfoH\u0000\u00123\n\u0013permissioninforeply\u0018; \u0001(\u000b2\u0014.PermissionInfoReplyH\u0000\u00127\n\u0015permissioninforequest\u0018< \u0001(\u000b2\u0016.PermissionInfoRequestH\u0000\u00123\n\u0013permissionlistreply\u0018= \u0001(\u000b2\u0014.PermissionListReplyH\u0000\u00127\n\u0015permissionlistrequest\u0018> \u0001(\u000b2\u0016.PermissionListRequestH\u0000\u00127\n\u0015permissionremovereply\u0018? \u0001(\u000b2\u0016.PermissionRemoveReplyH\u0000\u0012;\n\u0017permissionremoverequest\u0018@ \u0001(\u000b2\u0018.PermissionRemoveRequestH\u0000\u0012\u0015\n\u0004ping\u0018A \u0001(\u000b2\u0005.PingH\u0000\u0012\u0015\n\u0004pong\u0018B \u0001(\u000b2\u0005.PongH\u0000\u0012+\n\u000freplystatuscode\u0018C \u0001(\u000b2\u0010.ReplyStatusCodeH\u0000\u0012!\n\nserverinfo\u0018D \u0001(\u000b2\u000b.ServerInfoH\u0000\u00125\n\u0014sharelinkchangereply\u0018E \u0001(\u000b2\u0015.ShareLinkChangeReplyH\u0000\u00129\n\u0016sharelinkchangerequest\u0018F \u0001(\u000b2\u0017.ShareLinkChangeRequestH\u0000\u00125\n\u0014sharelinkcreatereply\u0018G \u0001(\u000b2\u0015.ShareLinkCreateReplyH\u0000\u00129\n\u0016sharelinkcreaterequest\u0018H \u0001(\u000b2\u0017.ShareLinkCreateRequestH\u0000\u0012'\n\rsharelinkinfo\u0018I \u0001(\u000b2\u000e.ShareLinkInfoH\u0000\u00121\n\u0012sharelinkinforeply\u0018J \u0001(\u000b2\u0013.ShareLinkInfoReplyH\u0000\u00125\n\u0014sharelinkinforequest\u0018K \u0001(\u000b2\u0015.ShareLinkInfoRequestH\u0000\u00121\n\u0012sharelinklistreply\u0018L \u0001(\u000b2\u0013.ShareLinkListReplyH\u0000\u00125\n\u0014sharelinklistrequest\u0018M \u0001(\u000b2\u0015.ShareLinkListRequestH\u0000\u00125\n\u0014sharelinkremovereply\u0018N \u0001(\u000b2\u0015.ShareLinkRemoveReplyH\u0000\u00129\n\u0016sharelinkremoverequest\u0018O \u0001(\u000b2\u0017.ShareLinkRemoveRequestH\u0000\u0012'\n\rstringmessage\u0018P \u0001(\u000b2\u000e.StringMessageH\u0000\u0012#\n\u000buploadabort\u0018Q \u0001(\u000b2\f.UploadAbortH\u0000\u0012#\n\u000buploadstart\u0018R \u0001(\u000b2\f.UploadStartH\u0000\u0012!\n\nuploadstop\u0018S \u0001(\u000b2\u000b.UploadStopH\u0000B\u0005\n\u0003anyB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};

        // Stores the built file descriptor in the static field
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AvatarReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AvatarRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CreateAccountReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CreateAccountRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadAbortProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRenameReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRenameRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationAcceptReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.LoginRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.NodeInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PingProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PongProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ReplyStatusCodeProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkChangeReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadAbortProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadStartProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadStopProto.getDescriptor(),}, assigner);
        internal_static_AnyMessage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_AnyMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_AnyMessage_descriptor,
                new String[]{"ClazzName", "Accountinfo", "Accountinforeply", "Accountinforequest", "Accountstatechanged", "Avatarreply", "Avatarrequest", "Certificatesigningreply", "Certificatesigningrequest", "Createaccountreply", "Createaccountrequest", "Datarange", "Directoryinfo", "Downloadabort", "Downloadqueued", "Downloadrequest", "Fileinfo", "Filelist", "Filelistrequest", "Filepartinfolist", "Filepartinfolistreply", "Filepartinfolistrequest", "Filepartinfo", "Filepartreply", "Filepartrequest", "Foldercreatereply", "Foldercreaterequest", "Folderfileschanged", "Folderinfo", "Folderlist", "Folderremovereply", "Folderremoverequest", "Folderrenamereply", "Folderrenamerequest", "Folderservernodesreply", "Folderservernodesrequest", "Groupinfo", "Handshakecompleted", "Identity", "Identityreply", "Invitationacceptreply", "Invitationacceptrequest", "Invitationcreatereply", "Invitationcreaterequest", "Loginreply", "Loginrequest", "Nodeinfo", "Permissionchangereply", "Permissionchangerequest", "Permissioninfo", "Permissioninforeply", "Permissioninforequest", "Permissionlistreply", "Permissionlistrequest", "Permissionremovereply", "Permissionremoverequest", "Ping", "Pong", "Replystatuscode", "Serverinfo", "Sharelinkchangereply", "Sharelinkchangerequest", "Sharelinkcreatereply", "Sharelinkcreaterequest", "Sharelinkinfo", "Sharelinkinforeply", "Sharelinkinforequest", "Sharelinklistreply", "Sharelinklistrequest", "Sharelinkremovereply", "Sharelinkremoverequest", "Stringmessage", "Uploadabort", "Uploadstart", "Uploadstop", "Any",});
        de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AvatarReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AvatarRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CreateAccountReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CreateAccountRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadAbortProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRenameReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRenameRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor();
        de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationAcceptReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.LoginRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.NodeInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PingProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PongProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ReplyStatusCodeProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkChangeReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadAbortProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadStartProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadStopProto.getDescriptor();
    }

}
