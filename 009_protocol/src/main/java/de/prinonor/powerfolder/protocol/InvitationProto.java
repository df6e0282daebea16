/*
 * Defines the Invitation message type for the Protocol Buffers runtime: an immutable value with
 * nine optional fields, namely five strings, three nested messages (invitor, permission,
 * folderInfo) and one int64 (size). Bytes enter through the shared PARSER, which every parseFrom
 * overload and Builder.mergeFrom use, and which runs the private parsing constructor. Values can
 * also be assembled in Builder, whose buildPartial copies the builder's state into a fresh
 * instance. Output goes through writeTo and getSerializedSize, which both skip any field still at
 * its default. The static block at the end builds the file descriptor and reflective accessor
 * table from a serialized schema plus the FolderInfoProto, PermissionProto and MemberInfoProto
 * descriptors, so those classes are initialized before any reflective access to Invitation.
 */
package de.prinonor.powerfolder.protocol;

public final class InvitationProto {
  /**
   * Private so the outer class is never instantiated; it only holds the message class, its
   * descriptor and static setup.
   */
  private InvitationProto() {}
  /**
   * The body is empty, so this leaves the registry unchanged; callers can still call it the same
   * way they would for other schema holders.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by Invitation and its Builder, so code can accept either one.
   * Message-typed getters of both shown implementations return the type's default instance instead
   * of null when absent. Only the three message fields have has methods; for strings and size, an
   * absent value and the default ("" or 0) cannot be told apart.
   */
  public interface InvitationOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    // optional string clazzName = 1;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    java.lang.String getClazzName();
    /**
     * <code>optional string clazzName = 1;</code>
     */
    com.google.protobuf.ByteString
        getClazzNameBytes();

    // optional .MemberInfo invitor = 2;
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    boolean hasInvitor();
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo getInvitor();
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder();

    // optional string invitationText = 3;
    /**
     * <code>optional string invitationText = 3;</code>
     */
    java.lang.String getInvitationText();
    /**
     * <code>optional string invitationText = 3;</code>
     */
    com.google.protobuf.ByteString
        getInvitationTextBytes();

    // optional .Permission permission = 4;
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    boolean hasPermission();
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    de.prinonor.powerfolder.protocol.PermissionProto.Permission getPermission();
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder getPermissionOrBuilder();

    // optional int64 size = 5;
    /**
     * <code>optional int64 size = 5;</code>
     */
    long getSize();

    // optional string username = 6;
    /**
     * <code>optional string username = 6;</code>
     */
    java.lang.String getUsername();
    /**
     * <code>optional string username = 6;</code>
     */
    com.google.protobuf.ByteString
        getUsernameBytes();

    // optional string oid = 7;
    /**
     * <code>optional string oid = 7;</code>
     */
    java.lang.String getOid();
    /**
     * <code>optional string oid = 7;</code>
     */
    com.google.protobuf.ByteString
        getOidBytes();

    // optional string inviteeUsername = 8;
    /**
     * <code>optional string inviteeUsername = 8;</code>
     */
    java.lang.String getInviteeUsername();
    /**
     * <code>optional string inviteeUsername = 8;</code>
     */
    com.google.protobuf.ByteString
        getInviteeUsernameBytes();

    // optional .FolderInfo folderInfo = 9;
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    boolean hasFolderInfo();
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo getFolderInfo();
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
  }
  /**
   * Protobuf type {@code Invitation}
   */
  public static final class Invitation extends
      com.google.protobuf.GeneratedMessage
      implements InvitationOrBuilder {
    // Use Invitation.newBuilder() to construct.
    private Invitation(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial, which assigns every field right after this call, so
      // nothing is initialized here.
      super(builder);
    }
    /**
     * Starts every string field as "" so getters never see null, and leaves the three message
     * fields null, which means absent. Both the shared default instance and the parsing
     * constructor start from this state.
     */
    private Invitation() {
      clazzName_ = "";
      invitationText_ = "";
      size_ = 0L;
      username_ = "";
      oid_ = "";
      inviteeUsername_ = "";
    }

    /**
     * Shared all-default instance, assigned in the static block at the end of this class;
     * toBuilder and Builder.mergeFrom compare against it by identity to skip needless copying.
     */
    private static final Invitation defaultInstance;
    public static Invitation getDefaultInstance() {
      return defaultInstance;
    }

    public Invitation getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Always returns the empty set. The parsing constructor discards fields with unrecognized
     * tags, and the Builder ignores unknown-field calls, so such fields are not kept and writeTo
     * never re-emits them.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag after tag until the input ends or a group ends, storing each known field. A tag is
     * (fieldNumber << 3) | wireType, so each case below names one field and wire type. For
     * example, 40 is 5 << 3 | 0, a varint for size, and 10 is 1 << 3 | 2, a length-delimited
     * clazzName. If the same field appears twice, scalars and strings keep the last value, while
     * nested messages are merged.
     */
    private Invitation(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Runs the default constructor first so fields missing from the input keep their "" or null
      // defaults.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which is handled by the first case.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // For any tag not listed, skipField reads past the value and discards it; it returns
              // false only on an end-group tag, which ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Field 1, wire type 2. readStringRequireUtf8 throws InvalidProtocolBufferException on
            // malformed UTF-8, so only valid text reaches clazzName_.
            case 10: {
              java.lang.String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            // Field 2, wire type 2 (18 = 2 << 3 | 2). When invitor_ already holds a value from an
            // earlier occurrence, the new one is merged field by field into a builder of the old
            // one instead of replacing it.
            case 18: {
              de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder subBuilder = null;
              if (invitor_ != null) {
                subBuilder = invitor_.toBuilder();
              }
              invitor_ = input.readMessage(de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(invitor_);
                invitor_ = subBuilder.buildPartial();
              }
              break;
            }
            // Field 3, wire type 2 (26 = 3 << 3 | 2).
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();

              invitationText_ = s;
              break;
            }
            // Field 4, wire type 2 (34 = 4 << 3 | 2). A repeated occurrence is merged into the
            // earlier value, in the same way as invitor.
            case 34: {
              de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder subBuilder = null;
              if (permission_ != null) {
                subBuilder = permission_.toBuilder();
              }
              permission_ = input.readMessage(de.prinonor.powerfolder.protocol.PermissionProto.Permission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(permission_);
                permission_ = subBuilder.buildPartial();
              }
              break;
            }
            // Field 5, wire type 0 (40 = 5 << 3 | 0). A later occurrence overwrites the earlier
            // value.
            case 40: {
              size_ = input.readInt64();
              break;
            }
            // Field 6, wire type 2 (50 = 6 << 3 | 2).
            case 50: {
              java.lang.String s = input.readStringRequireUtf8();

              username_ = s;
              break;
            }
            // Field 7, wire type 2 (58 = 7 << 3 | 2).
            case 58: {
              java.lang.String s = input.readStringRequireUtf8();

              oid_ = s;
              break;
            }
            // Field 8, wire type 2 (66 = 8 << 3 | 2).
            case 66: {
              java.lang.String s = input.readStringRequireUtf8();

              inviteeUsername_ = s;
              break;
            }
            // Field 9, wire type 2 (74 = 9 << 3 | 2). A repeated occurrence is merged into the
            // earlier value, as for the other message fields.
            case 74: {
              de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (folderInfo_ != null) {
                subBuilder = folderInfo_.toBuilder();
              }
              folderInfo_ = input.readMessage(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(folderInfo_);
                folderInfo_ = subBuilder.buildPartial();
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A constructor cannot declare this checked exception for PARSER's use, so it is wrapped
        // in a RuntimeException. setUnfinishedMessage attaches the partly filled object so callers
        // can still reach the fields read before the error.
        throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O errors are first turned into InvalidProtocolBufferException, so PARSER only
        // ever has to unwrap that one cause type.
        throw new java.lang.RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure, so even the unfinished message attached to an exception
        // is left in its final state.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block sets up.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return de.prinonor.powerfolder.protocol.InvitationProto.internal_static_Invitation_descriptor;
    }

    /**
     * Binds the reflective accessor table to this class and its Builder on first use. The table
     * uses the field names listed in the outer static block to find the getter and setter methods.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return de.prinonor.powerfolder.protocol.InvitationProto.internal_static_Invitation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              de.prinonor.powerfolder.protocol.InvitationProto.Invitation.class, de.prinonor.powerfolder.protocol.InvitationProto.Invitation.Builder.class);
    }

    /**
     * Single stateless parser shared by all parse entry points; each call constructs a new
     * Invitation from the stream.
     */
    private static final com.google.protobuf.Parser<Invitation> PARSER =
        new com.google.protobuf.AbstractParser<Invitation>() {
      public Invitation parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new Invitation(input, extensionRegistry);
        } catch (java.lang.RuntimeException e) {
          // The parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          // Any other runtime failure propagates unchanged.
          throw e;
        }
      }
    };

    /**
     * Lets other code, such as messages that embed Invitation, reach the same shared parser.
     */
    public static com.google.protobuf.Parser<Invitation> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Invitation> getParserForType() {
      return PARSER;
    }

    // optional string clazzName = 1;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts to the form it needs and
     * stores it back, so repeated calls of the same kind do no further work. The field is volatile
     * so a thread reading it sees a whole converted object; both forms carry the same text.
     */
    private volatile java.lang.Object clazzName_;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public java.lang.String getClazzName() {
      // Returns a cached String directly. Otherwise it decodes the bytes as UTF-8 and replaces the
      // stored ByteString with the resulting String.
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      // Mirror of getClazzName: encodes a String to UTF-8 once and caches the ByteString, so
      // writeTo and getSerializedSize, which call this before writing, reuse the encoded bytes.
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .MemberInfo invitor = 2;
    public static final int INVITOR_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent. The value is never null once a sender has set it, even to an
     * empty MemberInfo.
     */
    private de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo invitor_;
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    public boolean hasInvitor() {
      // Presence is tracked only by the null check, so a present but all-default MemberInfo still
      // counts as set and is still serialized.
      return invitor_ != null;
    }
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    public de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo getInvitor() {
      // Substitutes the default instance when absent, so callers can chain getters without null
      // checks; use hasInvitor to tell absent from empty.
      return invitor_ == null ? de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
    }
    /**
     * <code>optional .MemberInfo invitor = 2;</code>
     */
    public de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder() {
      return getInvitor();
    }

    // optional string invitationText = 3;
    public static final int INVITATIONTEXT_FIELD_NUMBER = 3;
    /**
     * Uses the same dual String/ByteString storage and caching as clazzName_.
     */
    private volatile java.lang.Object invitationText_;
    /**
     * <code>optional string invitationText = 3;</code>
     */
    public java.lang.String getInvitationText() {
      // Decodes and caches in the same way as getClazzName.
      java.lang.Object ref = invitationText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        invitationText_ = s;
        return s;
      }
    }
    /**
     * <code>optional string invitationText = 3;</code>
     */
    public com.google.protobuf.ByteString
        getInvitationTextBytes() {
      // Encodes and caches the UTF-8 bytes in the same way as getClazzNameBytes.
      java.lang.Object ref = invitationText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        invitationText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .Permission permission = 4;
    public static final int PERMISSION_FIELD_NUMBER = 4;
    /**
     * Null means absent; presence works in the same way as invitor_.
     */
    private de.prinonor.powerfolder.protocol.PermissionProto.Permission permission_;
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    public boolean hasPermission() {
      return permission_ != null;
    }
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    public de.prinonor.powerfolder.protocol.PermissionProto.Permission getPermission() {
      // Falls back to Permission's default instance when absent.
      return permission_ == null ? de.prinonor.powerfolder.protocol.PermissionProto.Permission.getDefaultInstance() : permission_;
    }
    /**
     * <code>optional .Permission permission = 4;</code>
     */
    public de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
      return getPermission();
    }

    // optional int64 size = 5;
    public static final int SIZE_FIELD_NUMBER = 5;
    /**
     * Zero means unset: writeTo omits it and mergeFrom does not copy it, so an explicit 0 cannot
     * be told apart from a missing value.
     */
    private long size_;
    /**
     * <code>optional int64 size = 5;</code>
     */
    public long getSize() {
      return size_;
    }

    // optional string username = 6;
    public static final int USERNAME_FIELD_NUMBER = 6;
    /**
     * Dual String/ByteString storage, the same as clazzName_.
     */
    private volatile java.lang.Object username_;
    /**
     * <code>optional string username = 6;</code>
     */
    public java.lang.String getUsername() {
      // Decodes and caches in the same way as getClazzName.
      java.lang.Object ref = username_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        username_ = s;
        return s;
      }
    }
    /**
     * <code>optional string username = 6;</code>
     */
    public com.google.protobuf.ByteString
        getUsernameBytes() {
      // Encodes and caches in the same way as getClazzNameBytes.
      java.lang.Object ref = username_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        username_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string oid = 7;
    public static final int OID_FIELD_NUMBER = 7;
    /**
     * Dual String/ByteString storage, the same as clazzName_.
     */
    private volatile java.lang.Object oid_;
    /**
     * <code>optional string oid = 7;</code>
     */
    public java.lang.String getOid() {
      // Decodes and caches in the same way as getClazzName.
      java.lang.Object ref = oid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        oid_ = s;
        return s;
      }
    }
    /**
     * <code>optional string oid = 7;</code>
     */
    public com.google.protobuf.ByteString
        getOidBytes() {
      // Encodes and caches in the same way as getClazzNameBytes.
      java.lang.Object ref = oid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string inviteeUsername = 8;
    public static final int INVITEEUSERNAME_FIELD_NUMBER = 8;
    /**
     * Dual String/ByteString storage, the same as clazzName_.
     */
    private volatile java.lang.Object inviteeUsername_;
    /**
     * <code>optional string inviteeUsername = 8;</code>
     */
    public java.lang.String getInviteeUsername() {
      // Decodes and caches in the same way as getClazzName.
      java.lang.Object ref = inviteeUsername_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        inviteeUsername_ = s;
        return s;
      }
    }
    /**
     * <code>optional string inviteeUsername = 8;</code>
     */
    public com.google.protobuf.ByteString
        getInviteeUsernameBytes() {
      // Encodes and caches in the same way as getClazzNameBytes.
      java.lang.Object ref = inviteeUsername_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        inviteeUsername_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .FolderInfo folderInfo = 9;
    public static final int FOLDERINFO_FIELD_NUMBER = 9;
    /**
     * Null means absent; presence works in the same way as invitor_.
     */
    private de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo folderInfo_;
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    public boolean hasFolderInfo() {
      return folderInfo_ != null;
    }
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo getFolderInfo() {
      // Falls back to FolderInfo's default instance when absent.
      return folderInfo_ == null ? de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
    }
    /**
     * <code>optional .FolderInfo folderInfo = 9;</code>
     */
    public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
      return getFolderInfo();
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The message declares no required fields, so the first call stores 1 and later calls return
     * it from the memo.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field-number order, each only when it differs from its
     * default. Strings are checked through their Bytes getter, which also caches the UTF-8 form
     * that writeString then reuses. For example, an Invitation whose fields are all defaults
     * writes zero bytes, and one with only size = 3 writes the tag byte 40 followed by the varint
     * 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!getClazzNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
      }
      // Message fields are written whenever present, even if empty. An empty invitor still
      // produces its tag plus a zero length.
      if (invitor_ != null) {
        output.writeMessage(2, getInvitor());
      }
      if (!getInvitationTextBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 3, invitationText_);
      }
      if (permission_ != null) {
        output.writeMessage(4, getPermission());
      }
      // Negative values are not special-cased; as int64 varints they take ten bytes each on the
      // wire.
      if (size_ != 0L) {
        output.writeInt64(5, size_);
      }
      if (!getUsernameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 6, username_);
      }
      if (!getOidBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 7, oid_);
      }
      if (!getInviteeUsernameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 8, inviteeUsername_);
      }
      if (folderInfo_ != null) {
        output.writeMessage(9, getFolderInfo());
      }
    }

    /**
     * Must test exactly the same conditions as writeTo, because length-prefixed embedding relies
     * on this count matching the bytes written. The result is cached in memoizedSize, where -1
     * means not yet computed. For example, clazzName "Ab" alone gives 1 tag byte, 1 length byte
     * and 2 data bytes, so 4.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(1, clazzName_);
      }
      if (invitor_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getInvitor());
      }
      if (!getInvitationTextBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(3, invitationText_);
      }
      if (permission_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getPermission());
      }
      if (size_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, size_);
      }
      if (!getUsernameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(6, username_);
      }
      if (!getOidBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(7, oid_);
      }
      if (!getInviteeUsernameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(8, inviteeUsername_);
      }
      if (folderInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getFolderInfo());
      }
      // Caching is valid because an Invitation never changes after construction.
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Every parseFrom overload delegates to PARSER. The ByteString and byte[] forms throw
     * InvalidProtocolBufferException for malformed input, and all of them require the data to hold
     * exactly one message.
     */
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, which reports plain I/O failures as
     * IOException instead of wrapping them.
     */
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * written one after another on one stream.
     */
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Takes an already positioned CodedInputStream and reads from its current position.
     */
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static de.prinonor.powerfolder.protocol.InvitationProto.Invitation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so toBuilder returns a fresh empty Builder without merging
     * anything.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's non-default fields into a new Builder using the merge rules of
     * Builder.mergeFrom.
     */
    public static Builder newBuilder(de.prinonor.powerfolder.protocol.InvitationProto.Invitation prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check skips merging when nothing could be copied; any other instance is merged
     * into a new Builder.
     */
    public Builder toBuilder() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used for nested editing: a Builder created with a parent reports its changes to that parent.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Invitation}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements de.prinonor.powerfolder.protocol.InvitationProto.InvitationOrBuilder {
      /**
       * Static access to the same message descriptor that the message class returns.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return de.prinonor.powerfolder.protocol.InvitationProto.internal_static_Invitation_descriptor;
      }

      /**
       * Same accessor table as the message class, bound to Invitation and Builder.
       */
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return de.prinonor.powerfolder.protocol.InvitationProto.internal_static_Invitation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                de.prinonor.powerfolder.protocol.InvitationProto.Invitation.class, de.prinonor.powerfolder.protocol.InvitationProto.Invitation.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.InvitationProto.Invitation.newBuilder()
      private Builder() {
        // Constructor reached through newBuilder and toBuilder.
        maybeForceBuilderInitialization();
      }

      /**
       * The parent is told of changes so that an enclosing builder knows to rebuild.
       */
      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets every field to the value the default constructor gives. For message fields it also
       * drops any nested SingleFieldBuilder, so builders handed out earlier by getInvitorBuilder
       * and similar methods no longer feed into this one.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";
        if (invitorBuilder_ == null) {
          invitor_ = null;
        } else {
          invitor_ = null;
          invitorBuilder_ = null;
        }
        invitationText_ = "";
        if (permissionBuilder_ == null) {
          permission_ = null;
        } else {
          permission_ = null;
          permissionBuilder_ = null;
        }
        size_ = 0L;
        username_ = "";
        oid_ = "";
        inviteeUsername_ = "";
        if (folderInfoBuilder_ == null) {
          folderInfo_ = null;
        } else {
          folderInfo_ = null;
          folderInfoBuilder_ = null;
        }
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return de.prinonor.powerfolder.protocol.InvitationProto.internal_static_Invitation_descriptor;
      }

      public de.prinonor.powerfolder.protocol.InvitationProto.Invitation getDefaultInstanceForType() {
        return de.prinonor.powerfolder.protocol.InvitationProto.Invitation.getDefaultInstance();
      }

      /**
       * Since Invitation.isInitialized returns true here, this check does not fail and build
       * returns what buildPartial returns.
       */
      public de.prinonor.powerfolder.protocol.InvitationProto.Invitation build() {
        de.prinonor.powerfolder.protocol.InvitationProto.Invitation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new Invitation. For a message field with an active nested
       * builder, that builder is built to get the value. Strings are copied in whichever form they
       * are stored in. onBuilt marks this builder's state as handed out to the runtime; the
       * builder can still be used afterwards.
       */
      public de.prinonor.powerfolder.protocol.InvitationProto.Invitation buildPartial() {
        de.prinonor.powerfolder.protocol.InvitationProto.Invitation result = new de.prinonor.powerfolder.protocol.InvitationProto.Invitation(this);
        result.clazzName_ = clazzName_;
        if (invitorBuilder_ == null) {
          result.invitor_ = invitor_;
        } else {
          result.invitor_ = invitorBuilder_.build();
        }
        result.invitationText_ = invitationText_;
        if (permissionBuilder_ == null) {
          result.permission_ = permission_;
        } else {
          result.permission_ = permissionBuilder_.build();
        }
        result.size_ = size_;
        result.username_ = username_;
        result.oid_ = oid_;
        result.inviteeUsername_ = inviteeUsername_;
        if (folderInfoBuilder_ == null) {
          result.folderInfo_ = folderInfo_;
        } else {
          result.folderInfo_ = folderInfoBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Dispatches to the typed merge when possible; any other Message type falls back to the
       * superclass's reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof de.prinonor.powerfolder.protocol.InvitationProto.Invitation) {
          return mergeFrom((de.prinonor.powerfolder.protocol.InvitationProto.Invitation)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges field by field: non-empty strings and a non-zero size overwrite, and present
       * message fields are merged recursively. Defaults in other cannot clear values already here.
       * For example, a builder with username "a" and size 5 merged with other holding username ""
       * and size 7 ends with username "a" and size 7.
       */
      public Builder mergeFrom(de.prinonor.powerfolder.protocol.InvitationProto.Invitation other) {
        // The shared default instance has nothing to contribute, so the method returns early.
        if (other == de.prinonor.powerfolder.protocol.InvitationProto.Invitation.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasInvitor()) {
          mergeInvitor(other.getInvitor());
        }
        if (!other.getInvitationText().isEmpty()) {
          invitationText_ = other.invitationText_;
          onChanged();
        }
        if (other.hasPermission()) {
          mergePermission(other.getPermission());
        }
        if (other.getSize() != 0L) {
          setSize(other.getSize());
        }
        if (!other.getUsername().isEmpty()) {
          username_ = other.username_;
          onChanged();
        }
        if (!other.getOid().isEmpty()) {
          oid_ = other.oid_;
          onChanged();
        }
        if (!other.getInviteeUsername().isEmpty()) {
          inviteeUsername_ = other.inviteeUsername_;
          onChanged();
        }
        if (other.hasFolderInfo()) {
          mergeFolderInfo(other.getFolderInfo());
        }
        // Called once at the end in addition to the per-field calls, so the parent is notified
        // even when no field differed.
        onChanged();
        return this;
      }

      /**
       * No required fields, so a Builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Invitation through PARSER and then merges it into this builder. If parsing
       * fails, the partly read message taken from the exception is still merged in the finally
       * block before the error is rethrown, so the builder keeps the fields read before the
       * failure.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        de.prinonor.powerfolder.protocol.InvitationProto.Invitation parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (de.prinonor.powerfolder.protocol.InvitationProto.Invitation) e.getUnfinishedMessage();
          // unwrapIOException turns the exception back into the underlying IOException when the
          // failure came from the stream rather than from malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // optional string clazzName = 1;
      private java.lang.Object clazzName_ = "";
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public java.lang.String getClazzName() {
        // Decodes stored bytes once and caches the String, like the message's getter.
        java.lang.Object ref = clazzName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        // Encodes and caches the UTF-8 bytes, like the message's getter.
        java.lang.Object ref = clazzName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clazzName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzName(
          java.lang.String value) {
        // Rejects null, because the field has no null state; clearClazzName resets it instead.
        if (value == null) {
    throw new NullPointerException();
  }
        clazzName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder clearClazzName() {
        // Resets to the default instance's value, which the default constructor set to "".
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // checkByteStringIsUtf8 throws if the bytes are not valid UTF-8, so later toStringUtf8
        // calls and serialized output never carry malformed text.
        Invitation.checkByteStringIsUtf8(value);
        clazzName_ = value;
        onChanged();
        return this;
      }

      // optional .MemberInfo invitor = 2;
      private de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo invitor_ = null;
      /**
       * Created lazily by getInvitorFieldBuilder. Once it exists it owns the value and invitor_ is
       * null, so every accessor below checks it first.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder> invitorBuilder_;
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public boolean hasInvitor() {
        // Either storage form counts as present; while a nested builder exists the field reports
        // present even if that builder is empty.
        return invitorBuilder_ != null || invitor_ != null;
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo getInvitor() {
        // Reads from whichever form currently holds the value; an absent plain value yields
        // MemberInfo's default instance.
        if (invitorBuilder_ == null) {
          return invitor_ == null ? de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
        } else {
          return invitorBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public Builder setInvitor(de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo value) {
        // The null check sits on the plain-field path; with an active nested builder, the value is
        // handed to setMessage instead.
        if (invitorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          invitor_ = value;
          onChanged();
        } else {
          invitorBuilder_.setMessage(value);
        }
        return this;
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public Builder setInvitor(
          de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder builderForValue) {
        // Builds the given builder immediately, so later edits to builderForValue are not
        // reflected here.
        if (invitorBuilder_ == null) {
          invitor_ = builderForValue.build();
          onChanged();
        } else {
          invitorBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public Builder mergeInvitor(de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo value) {
        // With an existing value, merges field by field through a MemberInfo builder; with none,
        // stores value as it is. An active nested builder merges in place.
        if (invitorBuilder_ == null) {
          if (invitor_ != null) {
            invitor_ =
              de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.newBuilder(invitor_).mergeFrom(value).buildPartial();
          } else {
            invitor_ = value;
          }
          onChanged();
        } else {
          invitorBuilder_.mergeFrom(value);
        }
        return this;
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public Builder clearInvitor() {
        // Also discards the nested builder, so a builder obtained from getInvitorBuilder before
        // this call is detached.
        if (invitorBuilder_ == null) {
          invitor_ = null;
          onChanged();
        } else {
          invitor_ = null;
          invitorBuilder_ = null;
        }
        return this;
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder getInvitorBuilder() {
        // Switches the field to nested-builder mode. Edits made through the returned builder show
        // up in this builder's next build.
        onChanged();
        return getInvitorFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder() {
        // Returns the live nested builder when one exists, so callers see edits not yet built.
        if (invitorBuilder_ != null) {
          return invitorBuilder_.getMessageOrBuilder();
        } else {
          return invitor_ == null ? de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
        }
      }
      /**
       * <code>optional .MemberInfo invitor = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder> 
          getInvitorFieldBuilder() {
        // Seeds the nested builder with the current value, connects it to this builder for change
        // notification, and then nulls invitor_ so only one place holds the value.
        if (invitorBuilder_ == null) {
          invitorBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo.Builder, de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder>(
                  getInvitor(),
                  getParentForChildren(),
                  isClean());
          invitor_ = null;
        }
        return invitorBuilder_;
      }

      // optional string invitationText = 3;
      private java.lang.Object invitationText_ = "";
      /**
       * <code>optional string invitationText = 3;</code>
       */
      public java.lang.String getInvitationText() {
        // Decodes and caches in the same way as the builder's getClazzName.
        java.lang.Object ref = invitationText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          invitationText_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string invitationText = 3;</code>
       */
      public com.google.protobuf.ByteString
          getInvitationTextBytes() {
        // Encodes and caches in the same way as the builder's getClazzNameBytes.
        java.lang.Object ref = invitationText_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          invitationText_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string invitationText = 3;</code>
       */
      public Builder setInvitationText(
          java.lang.String value) {
        // Null is rejected; use clearInvitationText to reset.
        if (value == null) {
    throw new NullPointerException();
  }
        invitationText_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string invitationText = 3;</code>
       */
      public Builder clearInvitationText() {
        // Resets to the default instance's "".
        invitationText_ = getDefaultInstance().getInvitationText();
        onChanged();
        return this;
      }
      /**
       * <code>optional string invitationText = 3;</code>
       */
      public Builder setInvitationTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Throws for bytes that are not valid UTF-8, as in setClazzNameBytes.
        Invitation.checkByteStringIsUtf8(value);
        invitationText_ = value;
        onChanged();
        return this;
      }

      // optional .Permission permission = 4;
      private de.prinonor.powerfolder.protocol.PermissionProto.Permission permission_ = null;
      /**
       * Nested builder for permission; the same ownership rule as invitorBuilder_ applies: when it
       * exists, permission_ is null.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.PermissionProto.Permission, de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder, de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder> permissionBuilder_;
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public boolean hasPermission() {
        // Present if either the nested builder or the plain value exists.
        return permissionBuilder_ != null || permission_ != null;
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionProto.Permission getPermission() {
        // Reads the active form; Permission's default instance when absent.
        if (permissionBuilder_ == null) {
          return permission_ == null ? de.prinonor.powerfolder.protocol.PermissionProto.Permission.getDefaultInstance() : permission_;
        } else {
          return permissionBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public Builder setPermission(de.prinonor.powerfolder.protocol.PermissionProto.Permission value) {
        // Null is rejected only on the plain-field path, as in setInvitor.
        if (permissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          permission_ = value;
          onChanged();
        } else {
          permissionBuilder_.setMessage(value);
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public Builder setPermission(
          de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder builderForValue) {
        // Takes a snapshot of builderForValue; its later edits are not seen here.
        if (permissionBuilder_ == null) {
          permission_ = builderForValue.build();
          onChanged();
        } else {
          permissionBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public Builder mergePermission(de.prinonor.powerfolder.protocol.PermissionProto.Permission value) {
        // Merges field by field into an existing value, or adopts value when none is set.
        if (permissionBuilder_ == null) {
          if (permission_ != null) {
            permission_ =
              de.prinonor.powerfolder.protocol.PermissionProto.Permission.newBuilder(permission_).mergeFrom(value).buildPartial();
          } else {
            permission_ = value;
          }
          onChanged();
        } else {
          permissionBuilder_.mergeFrom(value);
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public Builder clearPermission() {
        // Drops the nested builder too, detaching any builder obtained from getPermissionBuilder.
        if (permissionBuilder_ == null) {
          permission_ = null;
          onChanged();
        } else {
          permission_ = null;
          permissionBuilder_ = null;
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder getPermissionBuilder() {
        // Switches to nested-builder mode; edits through the returned builder are picked up by
        // buildPartial.
        onChanged();
        return getPermissionFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
        // Prefers the live nested builder so unbuilt edits are visible.
        if (permissionBuilder_ != null) {
          return permissionBuilder_.getMessageOrBuilder();
        } else {
          return permission_ == null ? de.prinonor.powerfolder.protocol.PermissionProto.Permission.getDefaultInstance() : permission_;
        }
      }
      /**
       * <code>optional .Permission permission = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.PermissionProto.Permission, de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder, de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder> 
          getPermissionFieldBuilder() {
        // Seeds the new nested builder from the current value and nulls permission_ to keep a
        // single owner.
        if (permissionBuilder_ == null) {
          permissionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.PermissionProto.Permission, de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder, de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder>(
                  getPermission(),
                  getParentForChildren(),
                  isClean());
          permission_ = null;
        }
        return permissionBuilder_;
      }

      // optional int64 size = 5;
      private long size_ ;
      /**
       * <code>optional int64 size = 5;</code>
       */
      public long getSize() {
        return size_;
      }
      /**
       * <code>optional int64 size = 5;</code>
       */
      public Builder setSize(long value) {
        // Any long is accepted, but 0 is treated as unset when serializing and merging.
        size_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 size = 5;</code>
       */
      public Builder clearSize() {
        // Same effect as setSize(0).
        size_ = 0L;
        onChanged();
        return this;
      }

      // optional string username = 6;
      private java.lang.Object username_ = "";
      /**
       * <code>optional string username = 6;</code>
       */
      public java.lang.String getUsername() {
        // Decodes and caches in the same way as the builder's getClazzName.
        java.lang.Object ref = username_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          username_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string username = 6;</code>
       */
      public com.google.protobuf.ByteString
          getUsernameBytes() {
        // Encodes and caches in the same way as the builder's getClazzNameBytes.
        java.lang.Object ref = username_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          username_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string username = 6;</code>
       */
      public Builder setUsername(
          java.lang.String value) {
        // Null is rejected; use clearUsername to reset.
        if (value == null) {
    throw new NullPointerException();
  }
        username_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string username = 6;</code>
       */
      public Builder clearUsername() {
        // Resets to the default instance's "".
        username_ = getDefaultInstance().getUsername();
        onChanged();
        return this;
      }
      /**
       * <code>optional string username = 6;</code>
       */
      public Builder setUsernameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Throws for bytes that are not valid UTF-8.
        Invitation.checkByteStringIsUtf8(value);
        username_ = value;
        onChanged();
        return this;
      }

      // optional string oid = 7;
      private java.lang.Object oid_ = "";
      /**
       * <code>optional string oid = 7;</code>
       */
      public java.lang.String getOid() {
        // Decodes and caches in the same way as the builder's getClazzName.
        java.lang.Object ref = oid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          oid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string oid = 7;</code>
       */
      public com.google.protobuf.ByteString
          getOidBytes() {
        // Encodes and caches in the same way as the builder's getClazzNameBytes.
        java.lang.Object ref = oid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string oid = 7;</code>
       */
      public Builder setOid(
          java.lang.String value) {
        // Null is rejected; use clearOid to reset.
        if (value == null) {
    throw new NullPointerException();
  }
        oid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string oid = 7;</code>
       */
      public Builder clearOid() {
        // Resets to the default instance's "".
        oid_ = getDefaultInstance().getOid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string oid = 7;</code>
       */
      public Builder setOidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Throws for bytes that are not valid UTF-8.
        Invitation.checkByteStringIsUtf8(value);
        oid_ = value;
        onChanged();
        return this;
      }

      // optional string inviteeUsername = 8;
      private java.lang.Object inviteeUsername_ = "";
      /**
       * <code>optional string inviteeUsername = 8;</code>
       */
      public java.lang.String getInviteeUsername() {
        // Decodes and caches in the same way as the builder's getClazzName.
        java.lang.Object ref = inviteeUsername_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          inviteeUsername_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string inviteeUsername = 8;</code>
       */
      public com.google.protobuf.ByteString
          getInviteeUsernameBytes() {
        // Encodes and caches in the same way as the builder's getClazzNameBytes.
        java.lang.Object ref = inviteeUsername_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          inviteeUsername_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string inviteeUsername = 8;</code>
       */
      public Builder setInviteeUsername(
          java.lang.String value) {
        // Null is rejected; use clearInviteeUsername to reset.
        if (value == null) {
    throw new NullPointerException();
  }
        inviteeUsername_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string inviteeUsername = 8;</code>
       */
      public Builder clearInviteeUsername() {
        // Resets to the default instance's "".
        inviteeUsername_ = getDefaultInstance().getInviteeUsername();
        onChanged();
        return this;
      }
      /**
       * <code>optional string inviteeUsername = 8;</code>
       */
      public Builder setInviteeUsernameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Throws for bytes that are not valid UTF-8.
        Invitation.checkByteStringIsUtf8(value);
        inviteeUsername_ = value;
        onChanged();
        return this;
      }

      // optional .FolderInfo folderInfo = 9;
      private de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo folderInfo_ = null;
      /**
       * Nested builder for folderInfo, following the same single-owner rule as invitorBuilder_.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public boolean hasFolderInfo() {
        // Present if either form holds a value.
        return folderInfoBuilder_ != null || folderInfo_ != null;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo getFolderInfo() {
        // Reads the active form; FolderInfo's default instance when absent.
        if (folderInfoBuilder_ == null) {
          return folderInfo_ == null ? de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        } else {
          return folderInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public Builder setFolderInfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo value) {
        // Null is rejected only on the plain-field path, as in setInvitor.
        if (folderInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          folderInfo_ = value;
          onChanged();
        } else {
          folderInfoBuilder_.setMessage(value);
        }
        return this;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public Builder setFolderInfo(
          de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder builderForValue) {
        // Builds builderForValue right away, so later edits to it are not seen.
        if (folderInfoBuilder_ == null) {
          folderInfo_ = builderForValue.build();
          onChanged();
        } else {
          folderInfoBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public Builder mergeFolderInfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo value) {
        // Merges field by field into an existing value, or adopts value when none is set.
        if (folderInfoBuilder_ == null) {
          if (folderInfo_ != null) {
            folderInfo_ =
              de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.newBuilder(folderInfo_).mergeFrom(value).buildPartial();
          } else {
            folderInfo_ = value;
          }
          onChanged();
        } else {
          folderInfoBuilder_.mergeFrom(value);
        }
        return this;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public Builder clearFolderInfo() {
        // Drops the nested builder too, detaching builders handed out earlier.
        if (folderInfoBuilder_ == null) {
          folderInfo_ = null;
          onChanged();
        } else {
          folderInfo_ = null;
          folderInfoBuilder_ = null;
        }
        return this;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
        // Switches to nested-builder mode so edits through the returned builder reach the next
        // build.
        onChanged();
        return getFolderInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
        // Prefers the live nested builder so unbuilt edits are visible.
        if (folderInfoBuilder_ != null) {
          return folderInfoBuilder_.getMessageOrBuilder();
        } else {
          return folderInfo_ == null ? de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }
      }
      /**
       * <code>optional .FolderInfo folderInfo = 9;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder> 
          getFolderInfoFieldBuilder() {
        // Seeds the nested builder from the current value and nulls folderInfo_ to keep a single
        // owner.
        if (folderInfoBuilder_ == null) {
          folderInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder>(
                  getFolderInfo(),
                  getParentForChildren(),
                  isClean());
          folderInfo_ = null;
        }
        return folderInfoBuilder_;
      }

      /**
       * Ignores the given set and returns this, matching the message, which keeps no unknown
       * fields.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Likewise ignored, so merging unknown fields leaves the builder unchanged.
       */
      @java.lang.Override
      public final Builder mergeUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Invitation)
    }

    static {
      // Built with the default constructor, so every string is "", size is 0 and every message
      // field is absent.
      defaultInstance = new Invitation();
    }

    // @@protoc_insertion_point(class_scope:Invitation)
  }

  /**
   * Set by the static block below and read by Invitation.getDescriptor and Builder.getDescriptor.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Invitation_descriptor;
  /**
   * Set by the static block below; maps the field names to reflective accessors of Invitation and
   * Builder.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Invitation_fieldAccessorTable;

  /**
   * The file-level descriptor; valid only after this class's static block has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The schema in serialized descriptor form, split across string literals; it is handed
    // unchanged to the runtime below.
    java.lang.String[] descriptorData = {
      "\n\025InvitationProto.proto\032\025FolderInfoProto" +
      ".proto\032\025PermissionProto.proto\032\025MemberInf" +
      "oProto.proto\"\335\001\n\nInvitation\022\021\n\tclazzNam" +
      "e\030\001 \001(\t\022\034\n\007invitor\030\002 \001(\0132\013.MemberInfo\022\026\n" +
      "\016invitationText\030\003 \001(\t\022\037\n\npermission\030\004 \001(" +
      "\0132\013.Permission\022\014\n\004size\030\005 \001(\003\022\020\n\010username" +
      "\030\006 \001(\t\022\013\n\003oid\030\007 \001(\t\022\027\n\017inviteeUsername\030" +
      "\010 \001(\t\022\037\n\nfolderInfo\030\t \001(\0132\013.FolderInfoB \n" +
      "\036de.dal33t.powerfolder.protocolb\006proto3"
    };
    // Callback the runtime calls with the built file descriptor; it stores the root and returns
    // null because no extension registry is supplied.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Parses descriptorData and links it against the three dependency descriptors. Calling their
    // getDescriptor here forces those classes to initialize first, so cross-file message
    // references resolve.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor(),
        }, assigner);
    // Takes the first message type in the file as the Invitation descriptor.
    internal_static_Invitation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names follow field numbers 1 to 9. The runtime uses each name to find the matching get,
    // set, has and clear methods, so the list has to stay in step with those method names.
    internal_static_Invitation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Invitation_descriptor,
        new java.lang.String[] { "ClazzName", "Invitor", "InvitationText", "Permission", "Size", "Username", "Oid", "InviteeUsername", "FolderInfo", });
    // Repeats the dependency lookups; the results are discarded, and the calls only make sure
    // those classes are initialized.
    de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
