package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.MessageOrBuilder;

/**
 * Holds the read-only interface for the AnyMessage message, which exposes each
 * optional payload's presence check and accessors, plus the file descriptor accessor.
 */
public final class AnyMessageProto {
  /**
   * File-level descriptor handed out by getDescriptor. It is static, so every caller in the same
   * class loader sees the same value.
   */
  private static Descriptors.FileDescriptor descriptor;
  /**
   * Read-only view shared by the AnyMessage and its builder, since both implement
   * MessageOrBuilder. On a builder, results reflect the current state before build. For an unset
   * payload the get-method returns that type's default instance, never null, so presence must be
   * tested with the has-method. clazzName has no presence check, so an unset name can't be told
   * apart from one set to its default.
   */
  public interface AnyMessageOrBuilder extends
      MessageOrBuilder {

    /**
     * @return The clazzName.
     */
    java.lang.String getClazzName();
    /**
     * @return The bytes for clazzName.
     */
    ByteString
        getClazzNameBytes();

    /**
     * @return Whether the accountinfo field is set.
     */
    boolean hasAccountinfo();
    /**
     * @return The accountinfo.
     */
    AccountInfoProto.AccountInfo getAccountinfo();
    /**
     * Read view of accountinfo that skips a build. On a builder it may be the live nested builder,
     * so it can change after this call. When unset it is the default instance, as with
     * getAccountinfo.
     */
    AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder();

    /**
     * @return Whether the accountinforeply field is set.
     */
    boolean hasAccountinforeply();
    /**
     * @return The accountinforeply.
     */
    AccountInfoReplyProto.AccountInfoReply getAccountinforeply();
    /**
     * Read view of accountinforeply, with the same rules as accountinfo.
     */
    AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder();

    /**
     * @return Whether the accountinforequest field is set.
     */
    boolean hasAccountinforequest();
    /**
     * @return The accountinforequest.
     */
    AccountInfoRequestProto.AccountInfoRequest getAccountinforequest();
    /**
     * Read view of accountinforequest, with the same rules as accountinfo.
     */
    AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder();

    /**
     * @return Whether the accountstatechanged field is set.
     */
    boolean hasAccountstatechanged();
    /**
     * @return The accountstatechanged.
     */
    AccountStateChangedProto.AccountStateChanged getAccountstatechanged();
    /**
     * Read view of accountstatechanged, with the same rules as accountinfo.
     */
    AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder();

    /**
     * @return Whether the avatarreply field is set.
     */
    boolean hasAvatarreply();
    /**
     * @return The avatarreply.
     */
    AvatarReplyProto.AvatarReply getAvatarreply();
    /**
     * Read view of avatarreply, with the same rules as accountinfo.
     */
    AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder();

    /**
     * @return Whether the avatarrequest field is set.
     */
    boolean hasAvatarrequest();
    /**
     * @return The avatarrequest.
     */
    AvatarRequestProto.AvatarRequest getAvatarrequest();
    /**
     * Read view of avatarrequest, with the same rules as accountinfo.
     */
    AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder();

    /**
     * @return Whether the certificatesigningreply field is set.
     */
    boolean hasCertificatesigningreply();
    /**
     * @return The certificatesigningreply.
     */
    CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply();
    /**
     * Read view of certificatesigningreply, with the same rules as accountinfo.
     */
    CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder();

    /**
     * @return Whether the certificatesigningrequest field is set.
     */
    boolean hasCertificatesigningrequest();
    /**
     * @return The certificatesigningrequest.
     */
    CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest();
    /**
     * Read view of certificatesigningrequest, with the same rules as accountinfo.
     */
    CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder();

    /**
     * @return Whether the createaccountreply field is set.
     */
    boolean hasCreateaccountreply();
    /**
     * @return The createaccountreply.
     */
    CreateAccountReplyProto.CreateAccountReply getCreateaccountreply();
    /**
     * Read view of createaccountreply, with the same rules as accountinfo.
     */
    CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder();

    /**
     * @return Whether the createaccountrequest field is set.
     */
    boolean hasCreateaccountrequest();
    /**
     * @return The createaccountrequest.
     */
    CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest();
    /**
     * Read view of createaccountrequest, with the same rules as accountinfo.
     */
    CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder();

    /**
     * @return Whether the datarange field is set.
     */
    boolean hasDatarange();
    /**
     * @return The datarange.
     */
    DataRangeProto.DataRange getDatarange();
    /**
     * Read view of datarange, with the same rules as accountinfo.
     */
    DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder();

    /**
     * @return Whether the directoryinfo field is set.
     */
    boolean hasDirectoryinfo();
    /**
     * @return The directoryinfo.
     */
    DirectoryInfoProto.DirectoryInfo getDirectoryinfo();
    /**
     * Read view of directoryinfo, with the same rules as accountinfo.
     */
    DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder();

    /**
     * @return Whether the downloadabort field is set.
     */
    boolean hasDownloadabort();
    /**
     * @return The downloadabort.
     */
    DownloadAbortProto.DownloadAbort getDownloadabort();
    /**
     * Read view of downloadabort, with the same rules as accountinfo.
     */
    DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder();

    /**
     * @return Whether the downloadqueued field is set.
     */
    boolean hasDownloadqueued();
    /**
     * @return The downloadqueued.
     */
    DownloadQueuedProto.DownloadQueued getDownloadqueued();
    /**
     * Read view of downloadqueued, with the same rules as accountinfo.
     */
    DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder();

    /**
     * @return Whether the downloadrequest field is set.
     */
    boolean hasDownloadrequest();
    /**
     * @return The downloadrequest.
     */
    DownloadRequestProto.DownloadRequest getDownloadrequest();
    /**
     * Read view of downloadrequest, with the same rules as accountinfo.
     */
    DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder();

    /**
     * @return Whether the fileinfo field is set.
     */
    boolean hasFileinfo();
    /**
     * @return The fileinfo.
     */
    FileInfoProto.FileInfo getFileinfo();
    /**
     * Read view of fileinfo, with the same rules as accountinfo.
     */
    FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder();

    /**
     * @return Whether the filelist field is set.
     */
    boolean hasFilelist();
    /**
     * @return The filelist.
     */
    FileListProto.FileList getFilelist();
    /**
     * Read view of filelist, with the same rules as accountinfo.
     */
    FileListProto.FileListOrBuilder getFilelistOrBuilder();

    /**
     * @return Whether the filelistrequest field is set.
     */
    boolean hasFilelistrequest();
    /**
     * @return The filelistrequest.
     */
    FileListRequestProto.FileListRequest getFilelistrequest();
    /**
     * Read view of filelistrequest, with the same rules as accountinfo.
     */
    FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder();

    /**
     * @return Whether the filepartinfolist field is set.
     */
    boolean hasFilepartinfolist();
    /**
     * @return The filepartinfolist.
     */
    FilePartInfoListProto.FilePartInfoList getFilepartinfolist();
    /**
     * Read view of filepartinfolist, with the same rules as accountinfo.
     */
    FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder();

    /**
     * @return Whether the filepartinfolistreply field is set.
     */
    boolean hasFilepartinfolistreply();
    /**
     * @return The filepartinfolistreply.
     */
    FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply();
    /**
     * Read view of filepartinfolistreply, with the same rules as accountinfo.
     */
    FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder();

    /**
     * @return Whether the filepartinfolistrequest field is set.
     */
    boolean hasFilepartinfolistrequest();
    /**
     * @return The filepartinfolistrequest.
     */
    FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest();
    /**
     * Read view of filepartinfolistrequest, with the same rules as accountinfo.
     */
    FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder();

    /**
     * @return Whether the filepartinfo field is set.
     */
    boolean hasFilepartinfo();
    /**
     * @return The filepartinfo.
     */
    FilePartInfoProto.FilePartInfo getFilepartinfo();
    /**
     * Read view of filepartinfo, with the same rules as accountinfo.
     */
    FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder();

    /**
     * @return Whether the filepartreply field is set.
     */
    boolean hasFilepartreply();
    /**
     * @return The filepartreply.
     */
    FilePartReplyProto.FilePartReply getFilepartreply();
    /**
     * Read view of filepartreply, with the same rules as accountinfo.
     */
    FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder();

    /**
     * @return Whether the filepartrequest field is set.
     */
    boolean hasFilepartrequest();
    /**
     * @return The filepartrequest.
     */
    FilePartRequestProto.FilePartRequest getFilepartrequest();
    /**
     * Read view of filepartrequest, with the same rules as accountinfo.
     */
    FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder();

    /**
     * @return Whether the foldercreatereply field is set.
     */
    boolean hasFoldercreatereply();
    /**
     * @return The foldercreatereply.
     */
    FolderCreateReplyProto.FolderCreateReply getFoldercreatereply();
    /**
     * Read view of foldercreatereply, with the same rules as accountinfo.
     */
    FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder();

    /**
     * @return Whether the foldercreaterequest field is set.
     */
    boolean hasFoldercreaterequest();
    /**
     * @return The foldercreaterequest.
     */
    FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest();
    /**
     * Read view of foldercreaterequest, with the same rules as accountinfo.
     */
    FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder();

    /**
     * @return Whether the folderfileschanged field is set.
     */
    boolean hasFolderfileschanged();
    /**
     * @return The folderfileschanged.
     */
    FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged();
    /**
     * Read view of folderfileschanged, with the same rules as accountinfo.
     */
    FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder();

    /**
     * @return Whether the folderinfo field is set.
     */
    boolean hasFolderinfo();
    /**
     * @return The folderinfo.
     */
    FolderInfoProto.FolderInfo getFolderinfo();
    /**
     * Read view of folderinfo, with the same rules as accountinfo.
     */
    FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder();

    /**
     * @return Whether the folderlist field is set.
     */
    boolean hasFolderlist();
    /**
     * @return The folderlist.
     */
    FolderListProto.FolderList getFolderlist();
    /**
     * Read view of folderlist, with the same rules as accountinfo.
     */
    FolderListProto.FolderListOrBuilder getFolderlistOrBuilder();

    /**
     * @return Whether the folderremovereply field is set.
     */
    boolean hasFolderremovereply();
    /**
     * @return The folderremovereply.
     */
    FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply();
    /**
     * Read view of folderremovereply, with the same rules as accountinfo.
     */
    FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder();

    /**
     * @return Whether the folderremoverequest field is set.
     */
    boolean hasFolderremoverequest();
    /**
     * @return The folderremoverequest.
     */
    FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest();
    /**
     * Read view of folderremoverequest, with the same rules as accountinfo.
     */
    FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder();

    /**
     * @return Whether the folderrenamereply field is set.
     */
    boolean hasFolderrenamereply();
    /**
     * @return The folderrenamereply.
     */
    FolderRenameReplyProto.FolderRenameReply getFolderrenamereply();
    /**
     * Read view of folderrenamereply, with the same rules as accountinfo.
     */
    FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder();

    /**
     * @return Whether the folderrenamerequest field is set.
     */
    boolean hasFolderrenamerequest();
    /**
     * @return The folderrenamerequest.
     */
    FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest();
    /**
     * Read view of folderrenamerequest, with the same rules as accountinfo.
     */
    FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder();

    /**
     * @return Whether the folderservernodesreply field is set.
     */
    boolean hasFolderservernodesreply();
    /**
     * @return The folderservernodesreply.
     */
    FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply();
    /**
     * Read view of folderservernodesreply, with the same rules as accountinfo.
     */
    FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder();

    /**
     * @return Whether the folderservernodesrequest field is set.
     */
    boolean hasFolderservernodesrequest();
    /**
     * @return The folderservernodesrequest.
     */
    FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest();
    /**
     * Read view of folderservernodesrequest, with the same rules as accountinfo.
     */
    FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder();

    /**
     * @return Whether the groupinfo field is set.
     */
    boolean hasGroupinfo();
    /**
     * @return The groupinfo.
     */
    GroupInfoProto.GroupInfo getGroupinfo();
    /**
     * Read view of groupinfo, with the same rules as accountinfo.
     */
    GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder();

    /**
     * @return Whether the handshakecompleted field is set.
     */
    boolean hasHandshakecompleted();
    /**
     * @return The handshakecompleted.
     */
    HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted();
    /**
     * Read view of handshakecompleted, with the same rules as accountinfo.
     */
    HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder();

    /**
     * @return Whether the identity field is set.
     */
    boolean hasIdentity();
    /**
     * @return The identity.
     */
    IdentityProto.Identity getIdentity();
    /**
     * Read view of identity, with the same rules as accountinfo.
     */
    IdentityProto.IdentityOrBuilder getIdentityOrBuilder();

    /**
     * @return Whether the identityreply field is set.
     */
    boolean hasIdentityreply();
    /**
     * @return The identityreply.
     */
    IdentityReplyProto.IdentityReply getIdentityreply();
    /**
     * Read view of identityreply, with the same rules as accountinfo.
     */
    IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder();

    /**
     * @return Whether the invitationacceptreply field is set.
     */
    boolean hasInvitationacceptreply();
    /**
     * @return The invitationacceptreply.
     */
    InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply();
    /**
     * Read view of invitationacceptreply, with the same rules as accountinfo.
     */
    InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder();

    /**
     * @return Whether the invitationacceptrequest field is set.
     */
    boolean hasInvitationacceptrequest();
    /**
     * @return The invitationacceptrequest.
     */
    InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest();
    /**
     * Read view of invitationacceptrequest, with the same rules as accountinfo.
     */
    InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder();

    /**
     * @return Whether the invitationcreatereply field is set.
     */
    boolean hasInvitationcreatereply();
    /**
     * @return The invitationcreatereply.
     */
    InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply();
    /**
     * Read view of invitationcreatereply, with the same rules as accountinfo.
     */
    InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder();

    /**
     * @return Whether the invitationcreaterequest field is set.
     */
    boolean hasInvitationcreaterequest();
    /**
     * @return The invitationcreaterequest.
     */
    InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest();
    /**
     * Read view of invitationcreaterequest, with the same rules as accountinfo.
     */
    InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder();

    /**
     * @return Whether the loginreply field is set.
     */
    boolean hasLoginreply();
    /**
     * @return The loginreply.
     */
    LoginReplyProto.LoginReply getLoginreply();
    /**
     * Read view of loginreply, with the same rules as accountinfo.
     */
    LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder();

    /**
     * @return Whether the loginrequest field is set.
     */
    boolean hasLoginrequest();
    /**
     * @return The loginrequest.
     */
    LoginRequestProto.LoginRequest getLoginrequest();
    /**
     * Read view of loginrequest, with the same rules as accountinfo.
     */
    LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder();

    /**
     * @return Whether the nodeinfo field is set.
     */
    boolean hasNodeinfo();
    /**
     * @return The nodeinfo.
     */
    NodeInfoProto.NodeInfo getNodeinfo();
    /**
     * Read view of nodeinfo, with the same rules as accountinfo.
     */
    NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder();

    /**
     * @return Whether the permissionchangereply field is set.
     */
    boolean hasPermissionchangereply();
    /**
     * @return The permissionchangereply.
     */
    PermissionChangeReplyProto.PermissionChangeReply getPermissionchangereply();
    /**
     * Read view of permissionchangereply, with the same rules as accountinfo.
     */
    PermissionChangeReplyProto.PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder();

    /**
     * @return Whether the permissionchangerequest field is set.
     */
    boolean hasPermissionchangerequest();
    /**
     * @return The permissionchangerequest.
     */
    PermissionChangeRequestProto.PermissionChangeRequest getPermissionchangerequest();
    /**
     * Read view of permissionchangerequest, with the same rules as accountinfo.
     */
    PermissionChangeRequestProto.PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder();

    /**
     * @return Whether the permissioninfo field is set.
     */
    boolean hasPermissioninfo();
    /**
     * @return The permissioninfo.
     */
    PermissionInfoProto.PermissionInfo getPermissioninfo();
    /**
     * Read view of permissioninfo, with the same rules as accountinfo.
     */
    PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder();

    /**
     * @return Whether the permissioninforeply field is set.
     */
    boolean hasPermissioninforeply();
    /**
     * @return The permissioninforeply.
     */
    PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply();
    /**
     * Read view of permissioninforeply, with the same rules as accountinfo.
     */
    PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder();

    /**
     * @return Whether the permissioninforequest field is set.
     */
    boolean hasPermissioninforequest();
    /**
     * @return The permissioninforequest.
     */
    PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest();
    /**
     * Read view of permissioninforequest, with the same rules as accountinfo.
     */
    PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder();

    /**
     * @return Whether the permissionlistreply field is set.
     */
    boolean hasPermissionlistreply();
    /**
     * @return The permissionlistreply.
     */
    PermissionListReplyProto.PermissionListReply getPermissionlistreply();
    /**
     * Read view of permissionlistreply, with the same rules as accountinfo.
     */
    PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder();

    /**
     * @return Whether the permissionlistrequest field is set.
     */
    boolean hasPermissionlistrequest();
    /**
     * @return The permissionlistrequest.
     */
    PermissionListRequestProto.PermissionListRequest getPermissionlistrequest();
    /**
     * Read view of permissionlistrequest, with the same rules as accountinfo.
     */
    PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder();

    /**
     * @return Whether the permissionremovereply field is set.
     */
    boolean hasPermissionremovereply();
    /**
     * @return The permissionremovereply.
     */
    PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply();
    /**
     * Read view of permissionremovereply, with the same rules as accountinfo.
     */
    PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder();

    /**
     * @return Whether the permissionremoverequest field is set.
     */
    boolean hasPermissionremoverequest();
    /**
     * @return The permissionremoverequest.
     */
    PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest();
    /**
     * Read view of permissionremoverequest, with the same rules as accountinfo.
     */
    PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder();

    /**
     * @return Whether the ping field is set.
     */
    boolean hasPing();
    /**
     * @return The ping.
     */
    PingProto.Ping getPing();
    /**
     * Read view of ping, with the same rules as accountinfo.
     */
    PingProto.PingOrBuilder getPingOrBuilder();

    /**
     * @return Whether the pong field is set.
     */
    boolean hasPong();
    /**
     * @return The pong.
     */
    PongProto.Pong getPong();
    /**
     * Read view of pong, with the same rules as accountinfo.
     */
    PongProto.PongOrBuilder getPongOrBuilder();

    /**
     * @return Whether the replystatuscode field is set.
     */
    boolean hasReplystatuscode();
    /**
     * @return The replystatuscode.
     */
    ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode();
    /**
     * Read view of replystatuscode, with the same rules as accountinfo.
     */
    ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder();

    /**
     * @return Whether the serverinfo field is set.
     */
    boolean hasServerinfo();
    /**
     * @return The serverinfo.
     */
    ServerInfoProto.ServerInfo getServerinfo();
    /**
     * Read view of serverinfo, with the same rules as accountinfo.
     */
    ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder();

    /**
     * @return Whether the sharelinkchangereply field is set.
     */
    boolean hasSharelinkchangereply();
    /**
     * @return The sharelinkchangereply.
     */
    ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply();
    /**
     * Read view of sharelinkchangereply, with the same rules as accountinfo.
     */
    ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder();

    /**
     * @return Whether the sharelinkchangerequest field is set.
     */
    boolean hasSharelinkchangerequest();
    /**
     * @return The sharelinkchangerequest.
     */
    ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest();
    /**
     * Read view of sharelinkchangerequest, with the same rules as accountinfo.
     */
    ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder();

    /**
     * @return Whether the sharelinkcreatereply field is set.
     */
    boolean hasSharelinkcreatereply();
    /**
     * @return The sharelinkcreatereply.
     */
    ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply();
    /**
     * Read view of sharelinkcreatereply, with the same rules as accountinfo.
     */
    ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder();

    /**
     * @return Whether the sharelinkcreaterequest field is set.
     */
    boolean hasSharelinkcreaterequest();
    /**
     * @return The sharelinkcreaterequest.
     */
    ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest();
    /**
     * Read view of sharelinkcreaterequest, with the same rules as accountinfo.
     */
    ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder();

    /**
     * @return Whether the sharelinkinfo field is set.
     */
    boolean hasSharelinkinfo();
    /**
     * @return The sharelinkinfo.
     */
    ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo();
    /**
     * Read view of sharelinkinfo, with the same rules as accountinfo.
     */
    ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder();

    /**
     * @return Whether the sharelinkinforeply field is set.
     */
    boolean hasSharelinkinforeply();
    /**
     * @return The sharelinkinforeply.
     */
    ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply();
    /**
     * Read view of sharelinkinforeply, with the same rules as accountinfo.
     */
    ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder();

    /**
     * @return Whether the sharelinkinforequest field is set.
     */
    boolean hasSharelinkinforequest();
    /**
     * @return The sharelinkinforequest.
     */
    ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest();
    /**
     * Read view of sharelinkinforequest, with the same rules as accountinfo.
     */
    ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder();

    /**
     * @return Whether the sharelinklistreply field is set.
     */
    boolean hasSharelinklistreply();
    /**
     * @return The sharelinklistreply.
     */
    ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply();
    /**
     * Read view of sharelinklistreply, with the same rules as accountinfo.
     */
    ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder();

    /**
     * @return Whether the sharelinklistrequest field is set.
     */
    boolean hasSharelinklistrequest();
    /**
     * @return The sharelinklistrequest.
     */
    ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest();
    /**
     * Read view of sharelinklistrequest, with the same rules as accountinfo.
     */
    ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder();

    /**
     * @return Whether the sharelinkremovereply field is set.
     */
    boolean hasSharelinkremovereply();
    /**
     * @return The sharelinkremovereply.
     */
    ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply();
    /**
     * Read view of sharelinkremovereply, with the same rules as accountinfo.
     */
    ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder();

    /**
     * @return Whether the sharelinkremoverequest field is set.
     */
    boolean hasSharelinkremoverequest();
    /**
     * @return The sharelinkremoverequest.
     */
    ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest();
    /**
     * Read view of sharelinkremoverequest, with the same rules as accountinfo.
     */
    ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder();

    /**
     * @return Whether the stringmessage field is set.
     */
    boolean hasStringmessage();
    /**
     * @return The stringmessage.
     */
    StringMessageProto.StringMessage getStringmessage();
    /**
     * Read view of stringmessage, with the same rules as accountinfo.
     */
    StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder();

    /**
     * @return Whether the uploadabort field is set.
     */
    boolean hasUploadabort();
    /**
     * @return The uploadabort.
     */
    UploadAbortProto.UploadAbort getUploadabort();
    /**
     * Read view of uploadabort, with the same rules as accountinfo.
     */
    UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder();

    /**
     * @return Whether the uploadstart field is set.
     */
    boolean hasUploadstart();
    /**
     * @return The uploadstart.
     */
    UploadStartProto.UploadStart getUploadstart();
    /**
     * Read view of uploadstart, with the same rules as accountinfo.
     */
    UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder();

    /**
     * @return Whether the uploadstop field is set.
     */
    boolean hasUploadstop();
    /**
     * @return The uploadstop.
     */
    UploadStopProto.UploadStop getUploadstop();
    /**
     * Read view of uploadstop, with the same rules as accountinfo.
     */
    UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder();

    /**
     * Tells which member of the any oneof is currently set, or that none is. Within a protobuf
     * oneof at most one member holds a value, and setting another clears it. Switch on this case
     * rather than probing the has-methods one by one.
     */
    public AnyMessage.AnyCase getAnyCase();
  }

  /**
   * Returns the static descriptor as it is at call time. Nothing here builds, copies or caches it.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

}
