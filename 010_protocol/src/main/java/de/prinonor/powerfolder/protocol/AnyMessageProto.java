package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the protobuf file descriptor of AnyMessageProto.proto together with the
 * field accessor table and the message class of AnyMessage.
 */
public final class AnyMessageProto {
	/**
	 * No instances; the class only holds static descriptor state.
	 */
	private AnyMessageProto() {
	}

	/**
	 * This registers nothing, so a registry passed here is left unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	/**
	 * The cast picks the ExtensionRegistryLite overload. Without it this call would resolve to
	 * itself and recurse until the stack overflows.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	/**
	 * The message whose accessors are bound through the field accessor table built in the static
	 * block.
	 */
	public static final class AnyMessage extends GeneratedMessageV3
		implements AnyMessageOrBuilder {
		/**
		 * The builder passes its state to the superclass; nothing is copied here.
		 */
		private AnyMessage(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		/**
		 * An unset string field reads as the empty string, never null, so readers need no null
		 * check.
		 */
		private AnyMessage() {
			clazzName_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			// This always returns the shared empty set, so callers see no unknown fields through
			// this accessor, whatever input was read.
			return UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * volatile makes an assignment from one thread visible to reads in others without locking.
		 */
		private volatile Object clazzName_;
	}

	/**
	 * Set exactly once, after the file descriptor is built; everything else in the static block
	 * that refers to AnyMessage reads this.
	 */
	private static final Descriptors.Descriptor
		internal_static_AnyMessage_descriptor;
	/**
	 * Built from the message descriptor above and the ordered name list in the static block.
	 */
	private static final
		GeneratedMessageV3.FieldAccessorTable
			internal_static_AnyMessage_fieldAccessorTable;

	/**
	 * This is not final because it is assigned inside the anonymous callback rather than directly
	 * in the static block.
	 */
	private static Descriptors.FileDescriptor descriptor;

	static {
		// This is the serialized file descriptor, split across several literals and joined again
		// when the descriptor is built. The split keeps each literal within the class-file limit
		// on string constant size. Any changed byte changes or breaks what parses, so the text
		// must stay exactly as it is.
		String[] descriptorData = {
			"\n\025AnyMessageProto.proto\032\026AccountInfoProt" +
				"o.proto\032\033AccountInfoReplyProto.proto\032\035A" +
				"ccountInfoRequestProto.proto\032\036AccountSta" +
				"teChangedProto.proto\032\026AvatarReplyProto." +
				"proto\032\030AvatarRequestProto.proto\032\"Certif" +
				"icateSigningReplyProto.proto\032$Certificat" +
				"eSigningRequestProto.proto\032#ConfigurationLoadRequestProto.proto\032\035CreateAccountReplyProto" +
				".proto\032\037CreateAccountRequestProto.proto" +
				"\032\024DataRangeProto.proto\032\030DirectoryInfoPr" +
				"oto.proto\032\030DownloadAbortProto.proto\032\031Do",
			"wnloadQueuedProto.proto\032\032DownloadRequest" +
				"Proto.proto\032\023FileInfoProto.proto\032\023FileL" +
				"inkProto.proto\032\031FileLinkRemoveProto.prot" +
				"o\032\036FileLinkRemoveReplyProto.proto\032\032File" +
				"LinkRequestProto.proto\032\023FileListProto.p" +
				"roto\032\032FileListRequestProto.proto\032\033FileP" +
				"artInfoListProto.proto\032 FilePartInfoLis" +
				"tReplyProto.proto\032\"FilePartInfoListRequ" +
				"estProto.proto\032\027FilePartInfoProto.proto" +
				"\032\030FilePartReplyProto.proto\032\032FilePartReq",
			"uestProto.proto\032\034FolderCreateReplyProto." +
				"proto\032\036FolderCreateRequestProto.proto\032" +
				"\035FolderFilesChangedProto.proto\032\025FolderI" +
				"nfoProto.proto\032\025FolderListProto.proto\032\034" +
				"FolderRemoveReplyProto.proto\032\036FolderRem" +
				"oveRequestProto.proto\032\034FolderRenameRepl" +
				"yProto.proto\032\036FolderRenameRequestProto." +
				"proto\032\037GetArchivedFileInfosProto.proto\032" +
				"$GetArchivedFileInfosReplyProto.proto\032\020" +
				"GroupProto.proto\032\035HandshakeCompletedProt",
			"o.proto\032\023IdentityProto.proto\032\030IdentityR" +
				"eplyProto.proto\032\025LoginReplyProto.proto\032" +
				"\027LoginRequestProto.proto\032\023NodeInfoProto." +
				"proto\032\023NodeListProto.proto\032\030NodeListRep" +
				"lyProto.proto\032\032NodeListRequestProto.pro" +
				"to\032\030NodesCriteriaProto.proto\032$OnlineSto" +
				"rageSubscriptionProto.proto\032\032Permission" +
				"GrantProto.proto\032\037PermissionGrantReplyP" +
				"roto.proto\032\025PermissionProto.proto\032\032Perm" +
				"issionReplyProto.proto\032\034PermissionReque",
			"stProto.proto\032\017PingProto.proto\032\017PongPro" +
				"to.proto\032\022ProblemProto.proto\032\032ReplyStat" +
				"usCodeProto.proto\032\022RestoreProto.proto\032\027" +
				"RestoreReplyProto.proto\032\025ServerInfoProt" +
				"o.proto\032\030StringMessageProto.proto\032#SyncP" +
				"rofileConfigurationProto.proto\032\026SyncProf" +
				"ileProto.proto\032\031TransferStatusProto.pro" +
				"to\032\026UploadAbortProto.proto\032\026UploadStartP" +
				"roto.proto\032\025UploadStopProto.proto\"\303\030\n\nA" +
				"nyMessage\022\021\n\tclazzName\030\001 \001(\t\022#\n\013accounti",
			"nfo\030\n \001(\0132\014.AccountInfoH\000\022-\n\020accountinf" +
				"oreply\030\013 \001(\0132\021.AccountInfoReplyH\000\0221\n\022ac" +
				"countinforequest\030\f \001(\0132\023.AccountInfoReq" +
				"uestH\000\0223\n\023accountstatechanged\030\r \001(\0132\024.A" +
				"ccountStateChangedH\000\022#\n\013avatarreply\030\016 \001" +
				"(\0132\014.AvatarReplyH\000\022\'\n\ravatarrequest\030\017 \001" +
				"(\0132\016.AvatarRequestH\000\022;\n\027certificatesign" +
				"ingreply\030\020 \001(\0132\030.CertificateSigningReply" +
				"H\000\022?\n\031certificatesigningrequest\030\021 \001(\0132\032" +
				".CertificateSigningRequestH\000\022=\n\030configur",
			"ationloadrequest\030\022 \001(\0132\031.ConfigurationLo" +
				"adRequestH\000\0221\n\022createaccountreply\030\023 \001(\0132" +
				"\023.CreateAccountReplyH\000\0225\n\024createaccountr" +
				"equest\030\024 \001(\0132\025.CreateAccountRequestH\000\022\037" +
				"\n\tdatarange\030\025 \001(\0132\n.DataRangeH\000\022\'\n\rdirec" +
				"toryinfo\030\026 \001(\0132\016.DirectoryInfoH\000\022\'\n\rdow" +
				"nloadabort\030\027 \001(\0132\016.DownloadAbortH\000\022)\n\016d" +
				"ownloadqueued\030\030 \001(\0132\017.DownloadQueuedH\000\022+" +
				"\n\017downloadrequest\030\031 \001(\0132\020.DownloadReque",
			"stH\000\022\035\n\010fileinfo\030\032 \001(\0132\t.FileInfoH\000\022\035\n\010f" +
				"ilelink\030\033 \001(\0132\t.FileLinkH\000\022)\n\016filelinkre" +
				"move\030\034 \001(\0132\017.FileLinkRemoveH\000\0223\n\023filelin" +
				"kremovereply\030\035 \001(\0132\024.FileLinkRemoveReply" +
				"H\000\022+\n\017filelinkrequest\030\036 \001(\0132\020.FileLinkRe" +
				"questH\000\022\035\n\010filelist\030\037 \001(\0132\t.FileListH\000\022+" +
				"\n\017filelistrequest\030  \001(\0132\020.FileListReques" +
				"tH\000\022-\n\020filepartinfolist\030! \001(\0132\021.FilePart" +
				"InfoListH\000\0227\n\025filepartinfolistreply\030\" \001(",
			"\0132\026.FilePartInfoListReplyH\000\022;\n\027filepartin" +
				"folistrequest\030# \001(\0132\030.FilePartInfoLis" +
				"tRequestH\000\022%\n\014filepartinfo\030$ \001(\0132\r.FileP" +
				"artInfoH\000\022\'\n\rfilepartreply\030% \001(\0132\016.FileP" +
				"artReplyH\000\022+\n\017filepartrequest\030& \001(\0132\020.Fi" +
				"lePartRequestH\000\022/\n\021foldercreatereply\030\' \001" +
				"(\0132\022.FolderCreateReplyH\000\0223\n\023foldercreater" +
				"equest\030( \001(\0132\024.FolderCreateRequestH\000\0221\n\022" +
				"folderfileschanged\030) \001(\0132\023.FolderFilesCh" +
				"angedH\000\022!\n\nfolderinfo\030* \001(\0132\013.FolderInfo",
			"H\000\022!\n\nfolderlist\030+ \001(\0132\013.FolderListH\000\022/\n" +
				"\021folderremovereply\030, \001(\0132\022.FolderRemoveR" +
				"eplyH\000\0223\n\023folderremoverequest\030- \001(\0132\024.Fo" +
				"lderRemoveRequestH\000\022/\n\021folderrenamereply" +
				"\030. \001(\0132\022.FolderRenameReplyH\000\0223\n\023folderre" +
				"namerequest\030/ \001(\0132\024.FolderRenameRequestH" +
				"\000\0225\n\024getarchivedfileinfos\0300 \001(\0132\025.GetArch" +
				"ivedFileInfosH\000\022?\n\031getarchivedfileinfosr" +
				"eply\0301 \001(\0132\032.GetArchivedFileInfosReplyH\000" +
				"\022\027\n\005group\0302 \001(\0132\006.GroupH\000\0221\n\022handshakeco",
			"mpleted\0303 \001(\0132\023.HandshakeCompletedH\000\022\035\n\b" +
				"identity\0304 \001(\0132\t.IdentityH\000\022\'\n\ridentityr" +
				"eply\0305 \001(\0132\016.IdentityReplyH\000\022!\n\nloginrep" +
				"ly\0306 \001(\0132\013.LoginReplyH\000\022%\n\floginrequest" +
				"\0307 \001(\0132\r.LoginRequestH\000\022\035\n\010nodeinfo\0308 \001" +
				"(\0132\t.NodeInfoH\000\022\035\n\010nodelist\0309 \001(\0132\t.Nod" +
				"eListH\000\022\'\n\rnodelistreply\030: \001(\0132\016.NodeLi" +
				"stReplyH\000\022+\n\017nodelistrequest\030; \001(\0132\020.Nod" +
				"eListRequestH\000\022\'\n\rnodescriteria\030< \001(\0132\016" +
				".NodesCriteriaH\000\022?\n\031onlinestoragesubscr",
			"iption\030= \001(\0132\032.OnlineStorageSubscriptionH" +
				"\000\022+\n\017permissiongrant\030> \001(\0132\020.PermissionG" +
				"rantH\000\0225\n\024permissiongrantreply\030? \001(\0132\025.Pe" +
				"rmissionGrantReplyH\000\022!\n\npermission\030@ \001(\013" +
				"2\013.PermissionH\000\022+\n\017permissionreply\030A \001(\0132" +
				"\020.PermissionReplyH\000\022/\n\021permissionrequest" +
				"\030B \001(\0132\022.PermissionRequestH\000\022\025\n\004ping\030C \001(" +
				"\0132\005.PingH\000\022\025\n\004pong\030D \001(\0132\005.PongH\000\022\033\n\007pro" +
				"blem\030E \001(\0132\010.ProblemH\000\022+\n\017replystatuscod" +
				"e\030F \001(\0132\020.ReplyStatusCodeH\000\022\033\n\007restore\030G",
			" \001(\0132\010.RestoreH\000\022%\n\014restorereply\030H \001(\0132\r" +
				".RestoreReplyH\000\022!\n\nserverinfo\030I \001(\0132\013.Se" +
				"rverInfoH\000\022\'\n\rstringmessage\030J \001(\0132\016.Stri" +
				"ngMessageH\000\022=\n\030syncprofileconfiguration" +
				"\030K \001(\0132\031.SyncProfileConfigurationH\000\022#\n\013s" +
				"yncprofile\030L \001(\0132\014.SyncProfileH\000\022)\n\016tran" +
				"sferstatus\030M \001(\0132\017.TransferStatusH\000\022#\n\013u" +
				"ploadabort\030N \001(\0132\014.UploadAbortH\000\022#\n\013uplo" +
				"adstart\030O \001(\0132\014.UploadStartH\000\022!\n\nuploads" +
				"top\030P \001(\0132\013.UploadStopH\000B\005\n\003anyB \n\036de.dal",
			"33t.powerfolder.protocolb\006proto3"
		};
		// The callback runs during the build call below, before that call returns. Returning null
		// means no ExtensionRegistry is handed back, so nothing is re-parsed for extensions; that
		// matches registerAllExtensions, which registers nothing.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				public ExtensionRegistry assignDescriptors(
						Descriptors.FileDescriptor root) {
					descriptor = root;
					return null;
				}
			};
		// Every file the serialized descriptor imports must be passed in this array, or building
		// the file descriptor fails and the static initializer throws. Calling getDescriptor() on
		// each runs that class's static initialization first, so the imported message types exist
		// before this file refers to them.
		Descriptors.FileDescriptor
			.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
					AccountInfoProto.getDescriptor(),
					AccountInfoReplyProto.getDescriptor(),
					AccountInfoRequestProto.getDescriptor(),
					AccountStateChangedProto.getDescriptor(),
					AvatarReplyProto.getDescriptor(),
					AvatarRequestProto.getDescriptor(),
					CertificateSigningReplyProto.getDescriptor(),
					CertificateSigningRequestProto.getDescriptor(),
					ConfigurationLoadRequestProto.getDescriptor(),
					CreateAccountReplyProto.getDescriptor(),
					CreateAccountRequestProto.getDescriptor(),
					DataRangeProto.getDescriptor(),
					DirectoryInfoProto.getDescriptor(),
					DownloadAbortProto.getDescriptor(),
					DownloadQueuedProto.getDescriptor(),
					DownloadRequestProto.getDescriptor(),
					FileInfoProto.getDescriptor(),
					FileLinkProto.getDescriptor(),
					FileLinkRemoveProto.getDescriptor(),
					FileLinkRemoveReplyProto.getDescriptor(),
					FileLinkRequestProto.getDescriptor(),
					FileListProto.getDescriptor(),
					FileListRequestProto.getDescriptor(),
					FilePartInfoListProto.getDescriptor(),
					FilePartInfoListReplyProto.getDescriptor(),
					FilePartInfoListRequestProto.getDescriptor(),
					FilePartInfoProto.getDescriptor(),
					FilePartReplyProto.getDescriptor(),
					FilePartRequestProto.getDescriptor(),
					FolderCreateReplyProto.getDescriptor(),
					FolderCreateRequestProto.getDescriptor(),
					FolderFilesChangedProto.getDescriptor(),
					FolderInfoProto.getDescriptor(),
					FolderListProto.getDescriptor(),
					FolderRemoveReplyProto.getDescriptor(),
					FolderRemoveRequestProto.getDescriptor(),
					FolderRenameReplyProto.getDescriptor(),
					FolderRenameRequestProto.getDescriptor(),
					GetArchivedFileInfosProto.getDescriptor(),
					GetArchivedFileInfosReplyProto.getDescriptor(),
					GroupProto.getDescriptor(),
					HandshakeCompletedProto.getDescriptor(),
					IdentityProto.getDescriptor(),
					IdentityReplyProto.getDescriptor(),
					LoginReplyProto.getDescriptor(),
					LoginRequestProto.getDescriptor(),
					NodeInfoProto.getDescriptor(),
					NodeListProto.getDescriptor(),
					NodeListReplyProto.getDescriptor(),
					NodeListRequestProto.getDescriptor(),
					NodesCriteriaProto.getDescriptor(),
					OnlineStorageSubscriptionProto.getDescriptor(),
					PermissionGrantProto.getDescriptor(),
					PermissionGrantReplyProto.getDescriptor(),
					PermissionProto.getDescriptor(),
					PermissionReplyProto.getDescriptor(),
					PermissionRequestProto.getDescriptor(),
					PingProto.getDescriptor(),
					PongProto.getDescriptor(),
					ProblemProto.getDescriptor(),
					ReplyStatusCodeProto.getDescriptor(),
					RestoreProto.getDescriptor(),
					RestoreReplyProto.getDescriptor(),
					ServerInfoProto.getDescriptor(),
					StringMessageProto.getDescriptor(),
					SyncProfileConfigurationProto.getDescriptor(),
					SyncProfileProto.getDescriptor(),
					TransferStatusProto.getDescriptor(),
					UploadAbortProto.getDescriptor(),
					UploadStartProto.getDescriptor(),
					UploadStopProto.getDescriptor(),}, assigner);
		// This must come after the build call, because the descriptor is only assigned inside the
		// callback. Index 0 must stay the AnyMessage type; placing another message type ahead of
		// it in the file would shift it.
		internal_static_AnyMessage_descriptor =
			getDescriptor().getMessageTypes().get(0);
		// Names are matched by position: first every field in declaration order, then each oneof.
		// Here that is ClazzName, then 71 message fields, then "Any" for the oneof, 73 entries in
		// all. Inserting, dropping or reordering one binds accessors to the wrong field.
		internal_static_AnyMessage_fieldAccessorTable = new
			GeneratedMessageV3.FieldAccessorTable(
				internal_static_AnyMessage_descriptor,
				new String[] {
					"ClazzName",
					"Accountinfo",
					"Accountinforeply",
					"Accountinforequest",
					"Accountstatechanged",
					"Avatarreply",
					"Avatarrequest",
					"Certificatesigningreply",
					"Certificatesigningrequest",
					"Configurationloadrequest",
					"Createaccountreply",
					"Createaccountrequest",
					"Datarange",
					"Directoryinfo",
					"Downloadabort",
					"Downloadqueued",
					"Downloadrequest",
					"Fileinfo",
					"Filelink",
					"Filelinkremove",
					"Filelinkremovereply",
					"Filelinkrequest",
					"Filelist",
					"Filelistrequest",
					"Filepartinfolist",
					"Filepartinfolistreply",
					"Filepartinfolistrequest",
					"Filepartinfo",
					"Filepartreply",
					"Filepartrequest",
					"Foldercreatereply",
					"Foldercreaterequest",
					"Folderfileschanged",
					"Folderinfo",
					"Folderlist",
					"Folderremovereply",
					"Folderremoverequest",
					"Folderrenamereply",
					"Folderrenamerequest",
					"Getarchivedfileinfos",
					"Getarchivedfileinfosreply",
					"Group",
					"Handshakecompleted",
					"Identity",
					"Identityreply",
					"Loginreply",
					"Loginrequest",
					"Nodeinfo",
					"Nodelist",
					"Nodelistreply",
					"Nodelistrequest",
					"Nodescriteria",
					"Onlinestoragesubscription",
					"Permissiongrant",
					"Permissiongrantreply",
					"Permission",
					"Permissionreply",
					"Permissionrequest",
					"Ping",
					"Pong",
					"Problem",
					"Replystatuscode",
					"Restore",
					"Restorereply",
					"Serverinfo",
					"Stringmessage",
					"Syncprofileconfiguration",
					"Syncprofile",
					"Transferstatus",
					"Uploadabort",
					"Uploadstart",
					"Uploadstop",
					"Any",});
		// Each call repeats what the dependency array above already did, so each imported file is
		// initialized whether or not it is still listed there. It does not affect the table built
		// above.
		AccountInfoProto.getDescriptor();
		AccountInfoReplyProto.getDescriptor();
		AccountInfoRequestProto.getDescriptor();
		AccountStateChangedProto.getDescriptor();
		AvatarReplyProto.getDescriptor();
		AvatarRequestProto.getDescriptor();
		CertificateSigningReplyProto.getDescriptor();
		CertificateSigningRequestProto.getDescriptor();
		ConfigurationLoadRequestProto.getDescriptor();
		CreateAccountReplyProto.getDescriptor();
		CreateAccountRequestProto.getDescriptor();
		DataRangeProto.getDescriptor();
		DirectoryInfoProto.getDescriptor();
		DownloadAbortProto.getDescriptor();
		DownloadQueuedProto.getDescriptor();
		DownloadRequestProto.getDescriptor();
		FileInfoProto.getDescriptor();
		FileLinkProto.getDescriptor();
		FileLinkRemoveProto.getDescriptor();
		FileLinkRemoveReplyProto.getDescriptor();
		FileLinkRequestProto.getDescriptor();
		FileListProto.getDescriptor();
		FileListRequestProto.getDescriptor();
		FilePartInfoListProto.getDescriptor();
		FilePartInfoListReplyProto.getDescriptor();
		FilePartInfoListRequestProto.getDescriptor();
		FilePartInfoProto.getDescriptor();
		FilePartReplyProto.getDescriptor();
		FilePartRequestProto.getDescriptor();
		FolderCreateReplyProto.getDescriptor();
		FolderCreateRequestProto.getDescriptor();
		FolderFilesChangedProto.getDescriptor();
		FolderInfoProto.getDescriptor();
		FolderListProto.getDescriptor();
		FolderRemoveReplyProto.getDescriptor();
		FolderRemoveRequestProto.getDescriptor();
		FolderRenameReplyProto.getDescriptor();
		FolderRenameRequestProto.getDescriptor();
		GetArchivedFileInfosProto.getDescriptor();
		GetArchivedFileInfosReplyProto.getDescriptor();
		GroupProto.getDescriptor();
		HandshakeCompletedProto.getDescriptor();
		IdentityProto.getDescriptor();
		IdentityReplyProto.getDescriptor();
		LoginReplyProto.getDescriptor();
		LoginRequestProto.getDescriptor();
		NodeInfoProto.getDescriptor();
		NodeListProto.getDescriptor();
		NodeListReplyProto.getDescriptor();
		NodeListRequestProto.getDescriptor();
		NodesCriteriaProto.getDescriptor();
		OnlineStorageSubscriptionProto.getDescriptor();
		PermissionGrantProto.getDescriptor();
		PermissionGrantReplyProto.getDescriptor();
		PermissionProto.getDescriptor();
		PermissionReplyProto.getDescriptor();
		PermissionRequestProto.getDescriptor();
		PingProto.getDescriptor();
		PongProto.getDescriptor();
		ProblemProto.getDescriptor();
		ReplyStatusCodeProto.getDescriptor();
		RestoreProto.getDescriptor();
		RestoreReplyProto.getDescriptor();
		ServerInfoProto.getDescriptor();
		StringMessageProto.getDescriptor();
		SyncProfileConfigurationProto.getDescriptor();
		SyncProfileProto.getDescriptor();
		TransferStatusProto.getDescriptor();
		UploadAbortProto.getDescriptor();
		UploadStartProto.getDescriptor();
		UploadStopProto.getDescriptor();
	}
}
