package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder for the descriptor of the AnyMessage schema file and its single message type. The private
 * constructor keeps it from being instantiated, so everything here is reached through static
 * members.
 */
public final class AnyMessageProto {
  private AnyMessageProto() {}
  /**
   * The body is empty, so nothing is added to the registry. Calling it is harmless, and callers
   * can treat this file like any other schema holder.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code AnyMessage}
   */
  public  static final class AnyMessage extends
      GeneratedMessage implements
      AnyMessageOrBuilder {
    /**
     * Declared as Object rather than String, and volatile so a value written by one thread is seen
     * by others. The no-arg constructor starts it as the empty string, not null.
     */
    private volatile Object clazzName_;
    /**
     * Only the builder's state is handed to the superclass; clazzName_ is not assigned here.
     */
    private AnyMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starting at the empty string instead of null means a message built this way reads as "no
     * class name set" under proto3 rules. This holds without any null check.
     */
    private AnyMessage() {
      clazzName_ = "";
    }

    /**
     * Always returns the shared empty set. Fields that this schema does not know are never
     * reported through this accessor, whatever the input contained.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

  }

  /**
   * Assigned exactly once, in the static initializer below, after the file descriptor has been
   * built. Anything that reads it before class initialization finishes would see null.
   */
  private static  Descriptors.Descriptor
    internal_static_AnyMessage_descriptor;
  /**
   * Binds the message's fields to accessor methods by name. It is built in the static initializer,
   * right after the descriptor it wraps.
   */
  private static  GeneratedMessage.FieldAccessorTable
    internal_static_AnyMessage_fieldAccessorTable;

  /**
   * Set only from inside the assigner callback below. It is therefore non-null only after
   * internalBuildGeneratedFileFrom has run that callback.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema file, split into concatenated literals only to stay within
    // Java's limits on string constants. It must be kept byte for byte; any change makes the
    // descriptor build fail during class initialization. A failure there leaves the whole class
    // unusable (ExceptionInInitializerError on first use).
    String[] descriptorData = {
      "\n\025AnyMessageProto.proto\032\030AbortDownloadPr" +
      "oto.proto\032\026AbortUploadProto.proto\032\025Access" +
      "ModeProto.proto\032\031AccountDetailsProto.pro" +
      "to\032\026AccountInfoProto.proto\032\022AccountProto" +
      ".proto\032\036AccountStateChangedProto.proto\032#" +
      "ConfigurationLoadRequestProto.proto\032\027Cre" +
      "ateFolderProto.proto\032\034CreateFolderReplyP" +
      "roto.proto\032\024DataRangeProto.proto\032\030Direct" +
      "oryInfoProto.proto\032\031DownloadQueuedProto." +
      "proto\032\024FileChunkProto.proto\032\023FileInfoPr" +
      "oto.proto\032\023FileListProto.proto\032\032FileList" +
      "RequestProto.proto\032\032FilePartsRecordProto." +
      "proto\032\035FolderFilesChangedProto.proto\032\025Fo" +
      "lderInfoProto.proto\032\025FolderListProto.pro" +
      "to\032\034GetAccountDetailsProto.proto\032!GetAcc" +
      "ountDetailsReplyProto.proto\032\037GetArchived" +
      "FileInfosProto.proto\032$GetArchivedFileInf" +
      "osReplyProto.proto\032\026GetFileLinkProto.pro" +
      "to\032\033GetFileLinkReplyProto.proto\032\020GroupPr" +
      "oto.proto\032\035HandshakeCompletedProto.proto" +
      "\032\024HasJoinedProto.proto\032\031HasJoinedReplyP" +
      "roto.proto\032\030HasPermissionProto.proto\032\035Ha" +
      "sPermissionReplyProto.proto\032\023IdentityPro" +
      "to.proto\032\030IdentityReplyProto.proto\032\025Invi" +
      "tationProto.proto\032\025KnownNodesProto.proto" +
      "\032\020LoginProto.proto\032\025LoginReplyProto.prot" +
      "o\032\021LogoutProto.proto\032\026LogoutReplyProto.p" +
      "roto\032\025MemberInfoProto.proto\032\022MessageProt" +
      "o.proto\032\030NodesCriteriaProto.proto\032$Onlin" +
      "eStorageSubscriptionProto.proto\032\023PartInfo" +
      "Proto.proto\032\025PermissionProto.proto\032\017Ping" +
      "Proto.proto\032\017PongProto.proto\032\022ProblemPro" +
      "to.proto\032\023RegisterProto.proto\032\030RegisterR" +
      "eplyProto.proto\032\031RemoveFileLinkProto.pro" +
      "to\032\036RemoveFileLinkReplyProto.proto\032\027Remo" +
      "veFolderProto.proto\032\034RemoveFolderReplyPr" +
      "oto.proto\032\027RenameFolderProto.proto\032\034Renam" +
      "eFolderReplyProto.proto\032\037ReplyFilePartsR" +
      "ecordProto.proto\032\032RequestDownloadProto.p" +
      "roto\032!RequestFilePartsRecordProto.proto\032" +
      "\032RequestNodeListProto.proto\032\026RequestPart" +
      "Proto.proto\032\022RestoreProto.proto\032\027Restore" +
      "ReplyProto.proto\032\025ServerInfoProto.proto\032" +
      "\036SetFolderPermissionProto.proto\032\036SetFold" +
      "erPermissionReply.proto\032\026StartUploadProt" +
      "o.proto\032\025StopUploadProto.proto\032\030StringMe" +
      "ssageProto.proto\032#SyncProfileConfigurati" +
      "onProto.proto\032\026SyncProfileProto.proto\032\031T" +
      "ransferStatusProto.proto\"\210\030\n\nAnyMessage\022" +
      "\021\n\tclazzName\030\001 \001(\t\022\'\n\rabortdownload\030\n \001" +
      "(\0132\016.AbortDownloadH\000\022#\n\013abortupload\030\013 \001" +
      "(\0132\014.AbortUploadH\000\022!\n\naccessmode\030\014 \001(\0132" +
      "\013.AccessModeH\000\022)\n\016accountdetails\030\r \001(\0132\017" +
      ".AccountDetailsH\000\022#\n\013accountinfo\030\016 \001(\0132\014" +
      ".AccountInfoH\000\022\033\n\007account\030\017 \001(\0132\010.Accoun" +
      "tH\000\0223\n\023accountstatechanged\030\020 \001(\0132\024.Accou" +
      "ntStateChangedH\000\022=\n\030configurationloadreq" +
      "uest\030\021 \001(\0132\031.ConfigurationLoadRequestH\000\022" +
      "%\n\014createfolder\030\022 \001(\0132\r.CreateFolderH\000\022/" +
      "\n\021createfolderreply\030\023 \001(\0132\022.CreateFolder" +
      "ReplyH\000\022\037\n\tdatarange\030\024 \001(\0132\n.DataRangeH\000" +
      "\022\'\n\rdirectoryinfo\030\025 \001(\0132\016.DirectoryInfoH" +
      "\000\022)\n\016downloadqueued\030\026 \001(\0132\017.DownloadQueu" +
      "edH\000\022\037\n\tfilechunk\030\027 \001(\0132\n.FileChunkH\000\022\035\n" +
      "\010fileinfo\030\030 \001(\0132\t.FileInfoH\000\022\035\n\010filelist" +
      "\030\031 \001(\0132\t.FileListH\000\022+\n\017filelistrequest\030\032" +
      " \001(\0132\020.FileListRequestH\000\022+\n\017filepartsrec" +
      "ord\030\033 \001(\0132\020.FilePartsRecordH\000\0221\n\022folderf" +
      "ileschanged\030\034 \001(\0132\023.FolderFilesChangedH\000" +
      "\022!\n\nfolderinfo\030\035 \001(\0132\013.FolderInfoH\000\022!\n\n" +
      "folderlist\030\036 \001(\0132\013.FolderListH\000\022/\n\021getac" +
      "countdetails\030\037 \001(\0132\022.GetAccountDetailsH\000" +
      "\0229\n\026getaccountdetailsreply\030  \001(\0132\027.GetAc" +
      "countDetailsReplyH\000\0225\n\024getarchivedfileinf" +
      "os\030! \001(\0132\025.GetArchivedFileInfosH\000\022?\n\031get" +
      "archivedfileinfosreply\030\" \001(\0132\032.GetArchive" +
      "dFileInfosReplyH\000\022#\n\013getfilelink\030# \001(\0132\014." +
      "GetFileLinkH\000\022-\n\020getfilelinkreply\030$ \001(\0132" +
      "\021.GetFileLinkReplyH\000\022\027\n\005group\030% \001(\0132\006.Gro" +
      "upH\000\0221\n\022handshakecompleted\030& \001(\0132\023.Handsh" +
      "akeCompletedH\000\022\037\n\thasjoined\030\' \001(\0132\n.HasJo" +
      "inedH\000\022)\n\016hasjoinedreply\030( \001(\0132\017.HasJoine" +
      "dReplyH\000\022\'\n\rhaspermission\030) \001(\0132\016.HasPer" +
      "missionH\000\0221\n\022haspermissionreply\030* \001(\0132\023." +
      "HasPermissionReplyH\000\022\035\n\010identity\030+ \001(\0132\t" +
      ".IdentityH\000\022\'\n\ridentityreply\030, \001(\0132\016.Iden" +
      "tityReplyH\000\022!\n\ninvitation\030- \001(\0132\013.Invita" +
      "tionH\000\022!\n\nknownnodes\030. \001(\0132\013.KnownNodesH" +
      "\000\022\027\n\005login\030/ \001(\0132\006.LoginH\000\022!\n\nloginreply\030" +
      "0 \001(\0132\013.LoginReplyH\000\022\031\n\006logout\0301 \001(\0132\007.Lo" +
      "goutH\000\022#\n\013logoutreply\0302 \001(\0132\014.LogoutReply" +
      "H\000\022!\n\nmemberinfo\0303 \001(\0132\013.MemberInfoH\000\022\033\n" +
      "\007message\0304 \001(\0132\010.MessageH\000\022\'\n\rnodescrite" +
      "ria\0305 \001(\0132\016.NodesCriteriaH\000\022?\n\031onlinesto" +
      "ragesubscription\0306 \001(\0132\032.OnlineStorageSu" +
      "bscriptionH\000\022\035\n\010partinfo\0307 \001(\0132\t.PartInfo" +
      "H\000\022!\n\npermission\0308 \001(\0132\013.PermissionH\000\022\025\n\004" +
      "ping\0309 \001(\0132\005.PingH\000\022\025\n\004pong\030: \001(\0132\005.PongH" +
      "\000\022\033\n\007problem\030; \001(\0132\010.ProblemH\000\022\035\n\010regist" +
      "er\030< \001(\0132\t.RegisterH\000\022\'\n\rregisterreply\030=" +
      " \001(\0132\016.RegisterReplyH\000\022)\n\016removefilelink" +
      "\030> \001(\0132\017.RemoveFileLinkH\000\0223\n\023removefilel" +
      "inkreply\030? \001(\0132\024.RemoveFileLinkReplyH\000\022%" +
      "\n\014removefolder\030@ \001(\0132\r.RemoveFolderH\000\022/\n" +
      "\021removefolderreply\030A \001(\0132\022.RemoveFolderR" +
      "eplyH\000\022%\n\014renamefolder\030B \001(\0132\r.RenameFold" +
      "erH\000\022/\n\021renamefolderreply\030C \001(\0132\022.Rename" +
      "FolderReplyH\000\0225\n\024replyfilepartsrecord\030D " +
      "\001(\0132\025.ReplyFilePartsRecordH\000\022+\n\017requestd" +
      "ownload\030E \001(\0132\020.RequestDownloadH\000\0229\n\026requ" +
      "estfilepartsrecord\030F \001(\0132\027.RequestFilePa" +
      "rtsRecordH\000\022+\n\017requestnodelist\030G \001(\0132\020.Re" +
      "questNodeListH\000\022#\n\013requestpart\030H \001(\0132\014.Re" +
      "questPartH\000\022\033\n\007restore\030I \001(\0132\010.RestoreH\000\022" +
      "%\n\014restorereply\030J \001(\0132\r.RestoreReplyH\000\022!\n" +
      "\nserverinfo\030K \001(\0132\013.ServerInfoH\000\0223\n\023setfo" +
      "lderpermission\030L \001(\0132\024.SetFolderPermissi" +
      "onH\000\022=\n\030setfolderpermissionreply\030M \001(\0132\031." +
      "SetFolderPermissionReplyH\000\022#\n\013startupload" +
      "\030N \001(\0132\014.StartUploadH\000\022!\n\nstopupload\030O \001(" +
      "\0132\013.StopUploadH\000\022\'\n\rstringmessage\030P \001(\0132" +
      "\016.StringMessageH\000\022=\n\030syncprofileconfigur" +
      "ation\030Q \001(\0132\031.SyncProfileConfigurationH\000" +
      "\022#\n\013syncprofile\030R \001(\0132\014.SyncProfileH\000\022)\n\016" +
      "transferstatus\030S \001(\0132\017.TransferStatusH\000B" +
      "\005\n\003anyB \n\036de.dal33t.powerfolder.protocolb" +
      "\006proto3"
    };
    // The protobuf runtime calls this with the freshly built root descriptor. Storing it here is
    // what makes getDescriptor() work afterwards. Returning null tells the runtime there is no
    // extension registry to re-parse options with, which matches registerAllExtensions adding
    // nothing.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Every file the serialized data depends on must be supplied here, already built. Each
    // getDescriptor() call also runs that class's static initializer first, so dependencies are
    // always complete before this file is linked against them. If one is left out or mismatched,
    // the build throws and this class fails to initialize.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.AbortDownloadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AbortUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccessModeProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountDetailsProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.CreateFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.CreateFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileChunkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetAccountDetailsProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetFileLinkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetFileLinkReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GroupProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasJoinedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasJoinedReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasPermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasPermissionReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.InvitationProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.KnownNodesProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LoginProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LogoutProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LogoutReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.MessageProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.NodesCriteriaProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PartInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PingProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PongProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ProblemProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RegisterProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RegisterReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFileLinkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RenameFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RenameFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ReplyFilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestDownloadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestFilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestNodeListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestPartProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RestoreProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RestoreReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SetFolderPermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.getDescriptor(),
          de.prinonor.powerfolder.protocol.StartUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.StopUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SyncProfileProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.TransferStatusProto.getDescriptor(),
        }, assigner);
    // Index 0 relies on AnyMessage being the first message type declared in the file. Reordering
    // the schema without updating this index would bind the wrong type.
    internal_static_AnyMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are paired with the descriptor's fields by position: first every field in
    // declaration order, then the oneof names. Here that is ClazzName, 74 message-typed fields,
    // and the oneof "Any", 1 + 74 + 1 = 76 entries. Adding, removing or reordering a field in the
    // data above without the same change here misaligns every accessor after that point.
    internal_static_AnyMessage_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AnyMessage_descriptor,
        new String[] { "ClazzName", "Abortdownload", "Abortupload", "Accessmode", "Accountdetails", "Accountinfo", "Account", "Accountstatechanged", "Configurationloadrequest", "Createfolder", "Createfolderreply", "Datarange", "Directoryinfo", "Downloadqueued", "Filechunk", "Fileinfo", "Filelist", "Filelistrequest", "Filepartsrecord", "Folderfileschanged", "Folderinfo", "Folderlist", "Getaccountdetails", "Getaccountdetailsreply", "Getarchivedfileinfos", "Getarchivedfileinfosreply", "Getfilelink", "Getfilelinkreply", "Group", "Handshakecompleted", "Hasjoined", "Hasjoinedreply", "Haspermission", "Haspermissionreply", "Identity", "Identityreply", "Invitation", "Knownnodes", "Login", "Loginreply", "Logout", "Logoutreply", "Memberinfo", "Message", "Nodescriteria", "Onlinestoragesubscription", "Partinfo", "Permission", "Ping", "Pong", "Problem", "Register", "Registerreply", "Removefilelink", "Removefilelinkreply", "Removefolder", "Removefolderreply", "Renamefolder", "Renamefolderreply", "Replyfilepartsrecord", "Requestdownload", "Requestfilepartsrecord", "Requestnodelist", "Requestpart", "Restore", "Restorereply", "Serverinfo", "Setfolderpermission", "Setfolderpermissionreply", "Startupload", "Stopupload", "Stringmessage", "Syncprofileconfiguration", "Syncprofile", "Transferstatus", "Any", });
    // The returned descriptors are discarded. These calls only guarantee that every dependency
    // class has finished its own static initialization by the time this class is ready.
    de.prinonor.powerfolder.protocol.AbortDownloadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AbortUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccessModeProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountDetailsProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.getDescriptor();
    de.prinonor.powerfolder.protocol.CreateFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.CreateFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileChunkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetAccountDetailsProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetFileLinkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetFileLinkReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GroupProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasJoinedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasJoinedReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasPermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasPermissionReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor();
    de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.InvitationProto.getDescriptor();
    de.prinonor.powerfolder.protocol.KnownNodesProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LoginProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LogoutProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LogoutReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.MessageProto.getDescriptor();
    de.prinonor.powerfolder.protocol.NodesCriteriaProto.getDescriptor();
    de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PartInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PingProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PongProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ProblemProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RegisterProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RegisterReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFileLinkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RenameFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RenameFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ReplyFilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestDownloadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestFilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestNodeListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestPartProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RestoreProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RestoreReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SetFolderPermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.getDescriptor();
    de.prinonor.powerfolder.protocol.StartUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.StopUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SyncProfileProto.getDescriptor();
    de.prinonor.powerfolder.protocol.TransferStatusProto.getDescriptor();
  }
}
