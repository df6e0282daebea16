package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {
  /**
   * Holder for the nested message type only; it is never instantiated.
   */
  private AnyMessageProto() {
  }

  /**
   * No extensions are declared in this file, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is required. Without it, overload resolution would pick this same method again and
    // recurse until the stack overflows. The Lite overload adds nothing, because this file
    // declares no extensions.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }


  /**
   * Envelope message with a name in field 1 and at most one payload chosen from the oneof in
   * fields 10 to 83. Instances are built either through the builder or by parsing.
   */
  public  static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3 implements
      AnyMessageOrBuilder {
    /**
     * Holds the field number of the oneof member currently in any_, from 10 to 83. 0 means no
     * member is set and any_ is unused.
     */
    private int anyCase_ = 0;
    /**
     * Holds exactly one member object whose type matches anyCase_. Every read must check anyCase_
     * before casting.
     */
    private java.lang.Object any_;
    /**
     * Declared as Object and volatile, but this file only ever assigns a String to it: the default
     * in the no-argument constructor and the decoded field 1 in the parsing constructor.
     */
    private volatile java.lang.Object clazzName_;
  private static final long serialVersionUID = 0L;
    // Use AnyMessage.newBuilder() to construct.
    private AnyMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The builder supplies every field value; this constructor adds no checks of its own.
      super(builder);
    }
    /**
     * Sets the empty-message default. Both a fresh instance and a parsed one start from here.
     */
    private AnyMessage() {
      clazzName_ = "";
    }

    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the set built in the finally block of the parsing constructor. Fields with numbers
      // this class does not handle end up here.
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream until tag 0 or an end-group tag. Malformed input, bad
     * UTF-8 or stream failures all surface as InvalidProtocolBufferException.
     */
    private AnyMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so clazzName_ is non-null even when field 1 never
      // appears in the input.
      this();
      // The registry is checked eagerly even though it is only passed on to nested parsers. A null
      // registry fails here instead of partway through the input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      int mutable_bitField2_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // The loop runs until end of input or until an unknown-field read reports an end-group
        // tag. Each pass consumes exactly one field.
        while (!done) {
          // readTag returns the next wire tag, which is (field number << 3) | wire type; every
          // case below uses wire type 2 (length-delimited). For example, 10 = (1 << 3) | 2 is
          // field 1, and 82 = (10 << 3) | 2 is field 10. A return of 0 means the input is
          // exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is never a valid field tag, so it is safe to treat it as end of input and stop
            // the loop here.
            case 0:
              done = true;
              break;
            default: {
              // The default label is written before the numbered cases, but a Java switch still
              // tries every case label before it uses default, so the order does not change
              // matching. parseUnknownFieldProto3 keeps unrecognised fields in unknownFields. It
              // returns false on an end-group tag, which also ends the loop.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Proto3 string fields must be valid UTF-8. This read throws
              // InvalidProtocolBufferException on malformed bytes instead of substituting
              // characters. If field 1 appears more than once, the last value wins.
              java.lang.String s = input.readStringRequireUtf8();

              // Assigned directly with no merging, because a string field is replaced on repeat,
              // not combined.
              clazzName_ = s;
              break;
            }
            // Fields 10 to 83 form one oneof stored in any_ and tagged by anyCase_. A later member
            // replaces an earlier one of a different type, so the last one on the wire wins. Field
            // numbers 2 to 9 have no case here and fall through to the unknown-field set.
            case 82: {
              AccountInfoProto.AccountInfo.Builder subBuilder = null;
              // Only when the oneof already holds this same member is the earlier value merged
              // with the new one. A message field that repeats on the wire is merged field by
              // field, not replaced. Without this check the cast on the next line would throw
              // ClassCastException whenever any_ holds a different member type.
              if (anyCase_ == 10) {
                subBuilder = ((AccountInfoProto.AccountInfo) any_).toBuilder();
              }
              // readMessage reads a varint length and then parses exactly that many bytes with the
              // nested parser. A length running past the end of the input throws, and any_ is not
              // reassigned.
              any_ =
                  input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoProto.AccountInfo) any_);
                // buildPartial skips the initialization check on the merged value. A merged member
                // is therefore stored even if it would fail build().
                any_ = subBuilder.buildPartial();
              }
              // anyCase_ is set only after readMessage succeeds. If the nested read throws, any_
              // and anyCase_ still describe the previous member, so the unfinished message stays
              // consistent. The case number equals the field number, here 10 for tag 82.
              anyCase_ = 10;
              break;
            }
            case 90: {
              AccountInfoReplyProto.AccountInfoReply.Builder subBuilder = null;
              // Same merge rule as field 10: the existing value is reused only when anyCase_ is
              // already 11. Tag 90 = (11 << 3) | 2.
              if (anyCase_ == 11) {
                subBuilder = ((AccountInfoReplyProto.AccountInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoReplyProto.AccountInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoReplyProto.AccountInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 11;
              break;
            }
            // Tag 98 = (12 << 3) | 2. A repeat of field 12 merges into the existing value; any
            // other current member is replaced.
            case 98: {
              AccountInfoRequestProto.AccountInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 12) {
                subBuilder = ((AccountInfoRequestProto.AccountInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoRequestProto.AccountInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoRequestProto.AccountInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 12;
              break;
            }
            case 106: {
              AccountStateChangedProto.AccountStateChanged.Builder subBuilder = null;
              // Built from the local builder, never from a shared one, so each parsed message owns
              // its own unknown-field set.
              if (anyCase_ == 13) {
                // Called even though no extensions are registered in this file, so the parsed
                // message ends in the same immutable state either way.
                subBuilder = ((AccountStateChangedProto.AccountStateChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountStateChangedProto.AccountStateChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountStateChangedProto.AccountStateChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 13;
              break;
            }
            case 114: {
              AvatarReplyProto.AvatarReply.Builder subBuilder = null;
              if (anyCase_ == 14) {
                subBuilder = ((AvatarReplyProto.AvatarReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AvatarReplyProto.AvatarReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AvatarReplyProto.AvatarReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 14;
              break;
            }
            case 122: {
              AvatarRequestProto.AvatarRequest.Builder subBuilder = null;
              if (anyCase_ == 15) {
                subBuilder = ((AvatarRequestProto.AvatarRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AvatarRequestProto.AvatarRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AvatarRequestProto.AvatarRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 15;
              break;
            }
            // Tags of 128 and above take two bytes as a varint on the wire. Field 16 (130 = (16 <<
            // 3) | 2) is the first member here whose tag is longer than one byte; field 15 (tag
            // 122) still fits in one.
            case 130: {
              CertificateSigningReplyProto.CertificateSigningReply.Builder subBuilder = null;
              if (anyCase_ == 16) {
                subBuilder = ((CertificateSigningReplyProto.CertificateSigningReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CertificateSigningReplyProto.CertificateSigningReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CertificateSigningReplyProto.CertificateSigningReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 16;
              break;
            }
            case 138: {
              CertificateSigningRequestProto.CertificateSigningRequest.Builder subBuilder = null;
              if (anyCase_ == 17) {
                subBuilder = ((CertificateSigningRequestProto.CertificateSigningRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CertificateSigningRequestProto.CertificateSigningRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CertificateSigningRequestProto.CertificateSigningRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 17;
              break;
            }
            case 146: {
              CreateAccountReplyProto.CreateAccountReply.Builder subBuilder = null;
              if (anyCase_ == 18) {
                subBuilder = ((CreateAccountReplyProto.CreateAccountReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateAccountReplyProto.CreateAccountReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateAccountReplyProto.CreateAccountReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 18;
              break;
            }
            case 154: {
              CreateAccountRequestProto.CreateAccountRequest.Builder subBuilder = null;
              if (anyCase_ == 19) {
                subBuilder = ((CreateAccountRequestProto.CreateAccountRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateAccountRequestProto.CreateAccountRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateAccountRequestProto.CreateAccountRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 19;
              break;
            }
            case 162: {
              DataRangeProto.DataRange.Builder subBuilder = null;
              if (anyCase_ == 20) {
                subBuilder = ((DataRangeProto.DataRange) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DataRangeProto.DataRange.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DataRangeProto.DataRange) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 20;
              break;
            }
            case 170: {
              DirectoryInfoProto.DirectoryInfo.Builder subBuilder = null;
              if (anyCase_ == 21) {
                subBuilder = ((DirectoryInfoProto.DirectoryInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DirectoryInfoProto.DirectoryInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DirectoryInfoProto.DirectoryInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 21;
              break;
            }
            case 178: {
              DownloadAbortProto.DownloadAbort.Builder subBuilder = null;
              if (anyCase_ == 22) {
                subBuilder = ((DownloadAbortProto.DownloadAbort) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadAbortProto.DownloadAbort.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadAbortProto.DownloadAbort) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 22;
              break;
            }
            case 186: {
              DownloadQueuedProto.DownloadQueued.Builder subBuilder = null;
              if (anyCase_ == 23) {
                subBuilder = ((DownloadQueuedProto.DownloadQueued) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadQueuedProto.DownloadQueued.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadQueuedProto.DownloadQueued) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 23;
              break;
            }
            case 194: {
              DownloadRequestProto.DownloadRequest.Builder subBuilder = null;
              if (anyCase_ == 24) {
                subBuilder = ((DownloadRequestProto.DownloadRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadRequestProto.DownloadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadRequestProto.DownloadRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 24;
              break;
            }
            case 202: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              if (anyCase_ == 25) {
                subBuilder = ((FileInfoProto.FileInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileInfoProto.FileInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 25;
              break;
            }
            case 210: {
              FileListProto.FileList.Builder subBuilder = null;
              if (anyCase_ == 26) {
                subBuilder = ((FileListProto.FileList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListProto.FileList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListProto.FileList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 26;
              break;
            }
            case 218: {
              FileListRequestProto.FileListRequest.Builder subBuilder = null;
              if (anyCase_ == 27) {
                subBuilder = ((FileListRequestProto.FileListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListRequestProto.FileListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListRequestProto.FileListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 27;
              break;
            }
            case 226: {
              FilePartInfoListProto.FilePartInfoList.Builder subBuilder = null;
              if (anyCase_ == 28) {
                subBuilder = ((FilePartInfoListProto.FilePartInfoList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListProto.FilePartInfoList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListProto.FilePartInfoList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 28;
              break;
            }
            case 234: {
              FilePartInfoListReplyProto.FilePartInfoListReply.Builder subBuilder = null;
              if (anyCase_ == 29) {
                subBuilder = ((FilePartInfoListReplyProto.FilePartInfoListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListReplyProto.FilePartInfoListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListReplyProto.FilePartInfoListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 29;
              break;
            }
            case 242: {
              FilePartInfoListRequestProto.FilePartInfoListRequest.Builder subBuilder = null;
              if (anyCase_ == 30) {
                subBuilder = ((FilePartInfoListRequestProto.FilePartInfoListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListRequestProto.FilePartInfoListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 30;
              break;
            }
            case 250: {
              FilePartInfoProto.FilePartInfo.Builder subBuilder = null;
              if (anyCase_ == 31) {
                subBuilder = ((FilePartInfoProto.FilePartInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoProto.FilePartInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoProto.FilePartInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 31;
              break;
            }
            case 258: {
              FilePartReplyProto.FilePartReply.Builder subBuilder = null;
              if (anyCase_ == 32) {
                subBuilder = ((FilePartReplyProto.FilePartReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartReplyProto.FilePartReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartReplyProto.FilePartReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 32;
              break;
            }
            case 266: {
              FilePartRequestProto.FilePartRequest.Builder subBuilder = null;
              if (anyCase_ == 33) {
                subBuilder = ((FilePartRequestProto.FilePartRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartRequestProto.FilePartRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartRequestProto.FilePartRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 33;
              break;
            }
            case 274: {
              FolderCreateReplyProto.FolderCreateReply.Builder subBuilder = null;
              if (anyCase_ == 34) {
                subBuilder = ((FolderCreateReplyProto.FolderCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderCreateReplyProto.FolderCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderCreateReplyProto.FolderCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 34;
              break;
            }
            case 282: {
              FolderCreateRequestProto.FolderCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 35) {
                subBuilder = ((FolderCreateRequestProto.FolderCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderCreateRequestProto.FolderCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderCreateRequestProto.FolderCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 35;
              break;
            }
            case 290: {
              FolderFilesChangedProto.FolderFilesChanged.Builder subBuilder = null;
              if (anyCase_ == 36) {
                subBuilder = ((FolderFilesChangedProto.FolderFilesChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderFilesChangedProto.FolderFilesChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderFilesChangedProto.FolderFilesChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 36;
              break;
            }
            case 298: {
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (anyCase_ == 37) {
                subBuilder = ((FolderInfoProto.FolderInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderInfoProto.FolderInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 37;
              break;
            }
            case 306: {
              FolderListProto.FolderList.Builder subBuilder = null;
              if (anyCase_ == 38) {
                subBuilder = ((FolderListProto.FolderList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderListProto.FolderList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderListProto.FolderList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 38;
              break;
            }
            case 314: {
              FolderRemoveReplyProto.FolderRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 39) {
                subBuilder = ((FolderRemoveReplyProto.FolderRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRemoveReplyProto.FolderRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRemoveReplyProto.FolderRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 39;
              break;
            }
            case 322: {
              FolderRemoveRequestProto.FolderRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 40) {
                subBuilder = ((FolderRemoveRequestProto.FolderRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRemoveRequestProto.FolderRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRemoveRequestProto.FolderRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 40;
              break;
            }
            case 330: {
              FolderRenameReplyProto.FolderRenameReply.Builder subBuilder = null;
              if (anyCase_ == 41) {
                subBuilder = ((FolderRenameReplyProto.FolderRenameReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRenameReplyProto.FolderRenameReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRenameReplyProto.FolderRenameReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 41;
              break;
            }
            case 338: {
              FolderRenameRequestProto.FolderRenameRequest.Builder subBuilder = null;
              if (anyCase_ == 42) {
                subBuilder = ((FolderRenameRequestProto.FolderRenameRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRenameRequestProto.FolderRenameRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRenameRequestProto.FolderRenameRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 42;
              break;
            }
            case 346: {
              FolderServerNodesReplyProto.FolderServerNodesReply.Builder subBuilder = null;
              if (anyCase_ == 43) {
                subBuilder = ((FolderServerNodesReplyProto.FolderServerNodesReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderServerNodesReplyProto.FolderServerNodesReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderServerNodesReplyProto.FolderServerNodesReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 43;
              break;
            }
            case 354: {
              FolderServerNodesRequestProto.FolderServerNodesRequest.Builder subBuilder = null;
              if (anyCase_ == 44) {
                subBuilder = ((FolderServerNodesRequestProto.FolderServerNodesRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderServerNodesRequestProto.FolderServerNodesRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 44;
              break;
            }
            case 362: {
              GroupInfoProto.GroupInfo.Builder subBuilder = null;
              if (anyCase_ == 45) {
                subBuilder = ((GroupInfoProto.GroupInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GroupInfoProto.GroupInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GroupInfoProto.GroupInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 45;
              break;
            }
            case 370: {
              HandshakeCompletedProto.HandshakeCompleted.Builder subBuilder = null;
              if (anyCase_ == 46) {
                subBuilder = ((HandshakeCompletedProto.HandshakeCompleted) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HandshakeCompletedProto.HandshakeCompleted.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HandshakeCompletedProto.HandshakeCompleted) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 46;
              break;
            }
            case 378: {
              IdentityProto.Identity.Builder subBuilder = null;
              if (anyCase_ == 47) {
                subBuilder = ((IdentityProto.Identity) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityProto.Identity.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityProto.Identity) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 47;
              break;
            }
            case 386: {
              IdentityReplyProto.IdentityReply.Builder subBuilder = null;
              if (anyCase_ == 48) {
                subBuilder = ((IdentityReplyProto.IdentityReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityReplyProto.IdentityReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityReplyProto.IdentityReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 48;
              break;
            }
            case 394: {
              InvitationAcceptReplyProto.InvitationAcceptReply.Builder subBuilder = null;
              if (anyCase_ == 49) {
                subBuilder = ((InvitationAcceptReplyProto.InvitationAcceptReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationAcceptReplyProto.InvitationAcceptReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationAcceptReplyProto.InvitationAcceptReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 49;
              break;
            }
            case 402: {
              InvitationAcceptRequestProto.InvitationAcceptRequest.Builder subBuilder = null;
              if (anyCase_ == 50) {
                subBuilder = ((InvitationAcceptRequestProto.InvitationAcceptRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationAcceptRequestProto.InvitationAcceptRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 50;
              break;
            }
            case 410: {
              InvitationCreateReplyProto.InvitationCreateReply.Builder subBuilder = null;
              if (anyCase_ == 51) {
                subBuilder = ((InvitationCreateReplyProto.InvitationCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationCreateReplyProto.InvitationCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationCreateReplyProto.InvitationCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 51;
              break;
            }
            case 418: {
              InvitationCreateRequestProto.InvitationCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 52) {
                subBuilder = ((InvitationCreateRequestProto.InvitationCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationCreateRequestProto.InvitationCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationCreateRequestProto.InvitationCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 52;
              break;
            }
            case 426: {
              LoginReplyProto.LoginReply.Builder subBuilder = null;
              if (anyCase_ == 53) {
                subBuilder = ((LoginReplyProto.LoginReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginReplyProto.LoginReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginReplyProto.LoginReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 53;
              break;
            }
            case 434: {
              LoginRequestProto.LoginRequest.Builder subBuilder = null;
              if (anyCase_ == 54) {
                subBuilder = ((LoginRequestProto.LoginRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginRequestProto.LoginRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginRequestProto.LoginRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 54;
              break;
            }
            case 442: {
              NodeInfoProto.NodeInfo.Builder subBuilder = null;
              if (anyCase_ == 55) {
                subBuilder = ((NodeInfoProto.NodeInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(NodeInfoProto.NodeInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((NodeInfoProto.NodeInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 55;
              break;
            }
            case 450: {
              PermissionChangeReplyProto.PermissionChangeReply.Builder subBuilder = null;
              if (anyCase_ == 56) {
                subBuilder = ((PermissionChangeReplyProto.PermissionChangeReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionChangeReplyProto.PermissionChangeReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionChangeReplyProto.PermissionChangeReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 56;
              break;
            }
            case 458: {
              PermissionChangeRequestProto.PermissionChangeRequest.Builder subBuilder = null;
              if (anyCase_ == 57) {
                subBuilder = ((PermissionChangeRequestProto.PermissionChangeRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionChangeRequestProto.PermissionChangeRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionChangeRequestProto.PermissionChangeRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 57;
              break;
            }
            case 466: {
              PermissionInfoProto.PermissionInfo.Builder subBuilder = null;
              if (anyCase_ == 58) {
                subBuilder = ((PermissionInfoProto.PermissionInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoProto.PermissionInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoProto.PermissionInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 58;
              break;
            }
            case 474: {
              PermissionInfoReplyProto.PermissionInfoReply.Builder subBuilder = null;
              if (anyCase_ == 59) {
                subBuilder = ((PermissionInfoReplyProto.PermissionInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoReplyProto.PermissionInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoReplyProto.PermissionInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 59;
              break;
            }
            case 482: {
              PermissionInfoRequestProto.PermissionInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 60) {
                subBuilder = ((PermissionInfoRequestProto.PermissionInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoRequestProto.PermissionInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoRequestProto.PermissionInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 60;
              break;
            }
            case 490: {
              PermissionListReplyProto.PermissionListReply.Builder subBuilder = null;
              if (anyCase_ == 61) {
                subBuilder = ((PermissionListReplyProto.PermissionListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionListReplyProto.PermissionListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionListReplyProto.PermissionListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 61;
              break;
            }
            case 498: {
              PermissionListRequestProto.PermissionListRequest.Builder subBuilder = null;
              if (anyCase_ == 62) {
                subBuilder = ((PermissionListRequestProto.PermissionListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionListRequestProto.PermissionListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionListRequestProto.PermissionListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 62;
              break;
            }
            case 506: {
              PermissionRemoveReplyProto.PermissionRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 63) {
                subBuilder = ((PermissionRemoveReplyProto.PermissionRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionRemoveReplyProto.PermissionRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionRemoveReplyProto.PermissionRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 63;
              break;
            }
            case 514: {
              PermissionRemoveRequestProto.PermissionRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 64) {
                subBuilder = ((PermissionRemoveRequestProto.PermissionRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionRemoveRequestProto.PermissionRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 64;
              break;
            }
            // Tag 522 = (65 << 3) | 2. Repeated occurrences merge like every other member; a
            // different current member is discarded.
            case 522: {
              PingProto.Ping.Builder subBuilder = null;
              if (anyCase_ == 65) {
                subBuilder = ((PingProto.Ping) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PingProto.Ping.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PingProto.Ping) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 65;
              break;
            }
            case 530: {
              PongProto.Pong.Builder subBuilder = null;
              if (anyCase_ == 66) {
                subBuilder = ((PongProto.Pong) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PongProto.Pong.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PongProto.Pong) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 66;
              break;
            }
            case 538: {
              ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
              if (anyCase_ == 67) {
                subBuilder = ((ReplyStatusCodeProto.ReplyStatusCode) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ReplyStatusCodeProto.ReplyStatusCode) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 67;
              break;
            }
            case 546: {
              ServerInfoProto.ServerInfo.Builder subBuilder = null;
              if (anyCase_ == 68) {
                subBuilder = ((ServerInfoProto.ServerInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ServerInfoProto.ServerInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ServerInfoProto.ServerInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 68;
              break;
            }
            case 554: {
              ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder subBuilder = null;
              if (anyCase_ == 69) {
                subBuilder = ((ShareLinkChangeReplyProto.ShareLinkChangeReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkChangeReplyProto.ShareLinkChangeReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 69;
              break;
            }
            case 562: {
              ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder subBuilder = null;
              if (anyCase_ == 70) {
                subBuilder = ((ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkChangeRequestProto.ShareLinkChangeRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 70;
              break;
            }
            case 570: {
              ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder subBuilder = null;
              if (anyCase_ == 71) {
                subBuilder = ((ShareLinkCreateReplyProto.ShareLinkCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkCreateReplyProto.ShareLinkCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 71;
              break;
            }
            case 578: {
              ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 72) {
                subBuilder = ((ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkCreateRequestProto.ShareLinkCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 72;
              break;
            }
            case 586: {
              ShareLinkInfoProto.ShareLinkInfo.Builder subBuilder = null;
              if (anyCase_ == 73) {
                subBuilder = ((ShareLinkInfoProto.ShareLinkInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoProto.ShareLinkInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoProto.ShareLinkInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 73;
              break;
            }
            case 594: {
              ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder subBuilder = null;
              if (anyCase_ == 74) {
                subBuilder = ((ShareLinkInfoReplyProto.ShareLinkInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoReplyProto.ShareLinkInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 74;
              break;
            }
            case 602: {
              ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 75) {
                subBuilder = ((ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoRequestProto.ShareLinkInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 75;
              break;
            }
            case 610: {
              ShareLinkListReplyProto.ShareLinkListReply.Builder subBuilder = null;
              if (anyCase_ == 76) {
                subBuilder = ((ShareLinkListReplyProto.ShareLinkListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkListReplyProto.ShareLinkListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkListReplyProto.ShareLinkListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 76;
              break;
            }
            case 618: {
              ShareLinkListRequestProto.ShareLinkListRequest.Builder subBuilder = null;
              if (anyCase_ == 77) {
                subBuilder = ((ShareLinkListRequestProto.ShareLinkListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkListRequestProto.ShareLinkListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkListRequestProto.ShareLinkListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 77;
              break;
            }
            case 626: {
              ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 78) {
                subBuilder = ((ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkRemoveReplyProto.ShareLinkRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 78;
              break;
            }
            case 634: {
              ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 79) {
                subBuilder = ((ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 79;
              break;
            }
            // Tag 642 = (80 << 3) | 2. The same merge-or-replace rule applies as for the other
            // members.
            case 642: {
              StringMessageProto.StringMessage.Builder subBuilder = null;
              if (anyCase_ == 80) {
                subBuilder = ((StringMessageProto.StringMessage) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StringMessageProto.StringMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StringMessageProto.StringMessage) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 80;
              break;
            }
            case 650: {
              UploadAbortProto.UploadAbort.Builder subBuilder = null;
              if (anyCase_ == 81) {
                subBuilder = ((UploadAbortProto.UploadAbort) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadAbortProto.UploadAbort.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadAbortProto.UploadAbort) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 81;
              break;
            }
            case 658: {
              UploadStartProto.UploadStart.Builder subBuilder = null;
              if (anyCase_ == 82) {
                subBuilder = ((UploadStartProto.UploadStart) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadStartProto.UploadStart.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadStartProto.UploadStart) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 82;
              break;
            }
            // Highest member: 666 = (83 << 3) | 2, so anyCase_ becomes 83.
            case 666: {
              UploadStopProto.UploadStop.Builder subBuilder = null;
              if (anyCase_ == 83) {
                subBuilder = ((UploadStopProto.UploadStop) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadStopProto.UploadStop.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadStopProto.UploadStop) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 83;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partially filled message is attached to the exception so callers can inspect what
        // was read before the error. All fields parsed up to that point stay set.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure from the stream is wrapped so that this constructor only ever
        // throws InvalidProtocolBufferException. The partial message is attached in the same way.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike, so the message passed to setUnfinishedMessage
        // also carries the unknown fields read before the error. Moving this out of finally would
        // drop them from the partial result.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  }

}
