/*
 * Defines the DirectoryInfo message, with twelve optional fields: five strings, two 64-bit
 * integers, one 32-bit integer, one boolean, and three nested messages from MemberInfoProto,
 * AccountInfoProto and FolderInfoProto. These are read from and written to the protocol buffers
 * binary format. Incoming bytes pass from the static parseFrom methods through PARSER into the
 * private stream constructor, and outgoing data goes through writeTo, sized by getSerializedSize.
 * A built message is not changed afterwards; edits go through DirectoryInfo.Builder, whose build
 * or buildPartial copies its fields into a new message. The static block at the end builds the
 * file descriptor that getDescriptor and the reflective field accessor table depend on.
 */
package de.prinonor.powerfolder.protocol;

/**
 * Holder class that cannot be instantiated, because its only constructor is private; it owns the
 * message type, its builder and the static descriptor state shared by both.
 */
public final class DirectoryInfoProto {
  private DirectoryInfoProto() {}
  /**
   * The body is empty, so any registry passed in, including one shared across several files, comes
   * back unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable DirectoryInfo and its Builder, so code that only reads
   * fields can accept either. Each string field has a String getter and a UTF-8 ByteString getter.
   * Each nested message field has a has method that tells set from unset. Scalar fields have no
   * has method and report zero or false when unset.
   */
  public interface DirectoryInfoOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // optional string clazzName = 1;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    String getClazzName();
    /**
     * <code>optional string clazzName = 1;</code>
     */
    com.google.protobuf.ByteString
        getClazzNameBytes();

    // optional string fileName = 2;
    /**
     * <code>optional string fileName = 2;</code>
     */
    String getFileName();
    /**
     * <code>optional string fileName = 2;</code>
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    // optional string oid = 3;
    /**
     * <code>optional string oid = 3;</code>
     */
    String getOid();
    /**
     * <code>optional string oid = 3;</code>
     */
    com.google.protobuf.ByteString
        getOidBytes();

    // optional string hashes = 4;
    /**
     * <code>optional string hashes = 4;</code>
     */
    String getHashes();
    /**
     * <code>optional string hashes = 4;</code>
     */
    com.google.protobuf.ByteString
        getHashesBytes();

    // optional string tags = 5;
    /**
     * <code>optional string tags = 5;</code>
     */
    String getTags();
    /**
     * <code>optional string tags = 5;</code>
     */
    com.google.protobuf.ByteString
        getTagsBytes();

    // optional int64 size = 6;
    /**
     * <code>optional int64 size = 6;</code>
     */
    long getSize();

    // optional .MemberInfo modifiedby = 7;
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    boolean hasModifiedby();
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    MemberInfoProto.MemberInfo getModifiedby();
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder();

    // optional .AccountInfo modifiedByAccount = 8;
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    boolean hasModifiedByAccount();
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    AccountInfoProto.AccountInfo getModifiedByAccount();
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder();

    // optional int64 lastModifiedDate = 9;
    /**
     * <code>optional int64 lastModifiedDate = 9;</code>
     */
    long getLastModifiedDate();

    // optional int32 version = 10;
    /**
     * <code>optional int32 version = 10;</code>
     */
    int getVersion();

    // optional bool deleted = 11;
    /**
     * <code>optional bool deleted = 11;</code>
     */
    boolean getDeleted();

    // optional .FolderInfo folderInfo = 12;
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    boolean hasFolderInfo();
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    FolderInfoProto.FolderInfo getFolderInfo();
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
  }
  /**
   * Protobuf type {@code DirectoryInfo}
   */
  public static final class DirectoryInfo extends
      com.google.protobuf.GeneratedMessage
      implements DirectoryInfoOrBuilder {
    // Use DirectoryInfo.newBuilder() to construct.
    private DirectoryInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial, which assigns every field of the new message directly right
      // after this returns.
      super(builder);
    }
    /**
     * Used only for the default instance; it sets no fields itself, so the static block calls
     * initFields right after it.
     */
    private DirectoryInfo(boolean noInit) {}

    /**
     * Shared all-default message; Builder.mergeFrom compares against it by identity to return
     * early when handed this exact object.
     */
    private static final DirectoryInfo defaultInstance;
    /**
     * Every field of the returned object is empty, zero, false or null; the same object is
     * returned by getDefaultInstanceForType.
     */
    public static DirectoryInfo getDefaultInstance() {
      return defaultInstance;
    }

    public DirectoryInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Always returns the empty set: unknown tags met while parsing are consumed by skipField and
     * not stored, so writeTo does not emit them again.
     */
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one message field by field until tag 0 or until skipField reports an end-group tag.
     * Fields start from their defaults through initFields, so any field missing from the input
     * keeps its empty, zero, false or null value. A field that appears twice overwrites scalars
     * and strings, while a nested message is merged into the earlier one.
     */
    private DirectoryInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Defaults must be in place before the loop, since each case writes only the field it reads.
      initFields();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as number * 8 + type; for example field 1 with
          // the length-delimited type 2 gives 1 * 8 + 2 = 10, and field 6 as a varint (type 0)
          // gives 6 * 8 + 0 = 48.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when no input is left, which ends the message normally.
            case 0:
              done = true;
              break;
            default: {
              // Unknown field numbers, and known numbers arriving with an unexpected wire type,
              // end up here and are skipped; a false result means an end-group tag was read, which
              // also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The UTF-8 check throws on invalid bytes, and that exception is wrapped by the
              // catch blocks below.
              clazzName_ = input.readStringRequireUtf8();
              break;
            }
            case 18: {
              // Tag 18 is field 2 (2 * 8 + 2); the same UTF-8 requirement applies to every string
              // field here.
              fileName_ = input.readStringRequireUtf8();
              break;
            }
            case 26: {
              oid_ = input.readStringRequireUtf8();
              break;
            }
            case 34: {
              hashes_ = input.readStringRequireUtf8();
              break;
            }
            case 42: {
              tags_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 48 is field 6 as a varint; readInt64 accepts the full signed range, and a
            // negative value takes ten bytes on the wire.
            case 48: {
              size_ = input.readInt64();
              break;
            }
            case 58: {
              // If field 7 already appeared earlier in the same input, the new occurrence is
              // merged into the earlier one instead of replacing it. Fields set in both
              // occurrences take the later value, and fields set only in the earlier one survive.
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              if (modifiedby_ != null) {
                subBuilder = modifiedby_.toBuilder();
              }
              modifiedby_ = input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(modifiedby_);
                modifiedby_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 66 is field 8 (8 * 8 + 2) and follows the same merge-on-repeat rule as field 7.
            case 66: {
              AccountInfoProto.AccountInfo.Builder subBuilder = null;
              if (modifiedByAccount_ != null) {
                subBuilder = modifiedByAccount_.toBuilder();
              }
              modifiedByAccount_ = input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(modifiedByAccount_);
                modifiedByAccount_ = subBuilder.buildPartial();
              }

              break;
            }
            case 72: {
              // Tag 72 is field 9 as a varint (9 * 8 + 0).
              lastModifiedDate_ = input.readInt64();
              break;
            }
            case 80: {
              // Tag 80 is field 10 as a varint, read as a signed 32-bit value.
              version_ = input.readInt32();
              break;
            }
            case 88: {
              // Tag 88 is field 11; any non-zero varint reads as true.
              deleted_ = input.readBool();
              break;
            }
            case 98: {
              // Tag 98 is field 12 (12 * 8 + 2); the nested folder message is merged on repeat
              // like fields 7 and 8.
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (folderInfo_ != null) {
                subBuilder = folderInfo_.toBuilder();
              }
              folderInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(folderInfo_);
                folderInfo_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // This constructor declares no checked exceptions, so the parse error is wrapped; the
        // partly filled message is attached first so PARSER and Builder.mergeFrom can recover what
        // was read.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures are first turned into InvalidProtocolBufferException, so PARSER finds
        // the same cause type from both catch blocks.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs on success and failure alike, after the last field has been read.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block extracts from the file
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return DirectoryInfoProto.internal_static_DirectoryInfo_descriptor;
    }

    /**
     * Binds the reflective field table to this class and its Builder, pairing each descriptor
     * field with the accessor names listed in the static block; the same table object is returned
     * on later calls.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DirectoryInfoProto.internal_static_DirectoryInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DirectoryInfo.class, Builder.class);
    }

    /**
     * Single shared parser behind every parseFrom overload, parseDelimitedFrom and the Builder's
     * stream merge.
     */
    private static final com.google.protobuf.Parser<DirectoryInfo> PARSER =
        new com.google.protobuf.AbstractParser<DirectoryInfo>() {
      public DirectoryInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Exceptions from the constructor arrive wrapped in RuntimeException. A wrapped
        // InvalidProtocolBufferException is rethrown as itself, so callers get the declared
        // checked type; any other runtime exception propagates unchanged.
        try {
          return new DirectoryInfo(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    /**
     * Returns the same PARSER instance as getParserForType.
     */
    public static com.google.protobuf.Parser<DirectoryInfo> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<DirectoryInfo> getParserForType() {
      return PARSER;
    }

    // optional string clazzName = 1;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. Parsing stores a String, while a Builder may
     * hand over a ByteString set through setClazzNameBytes. Each getter below replaces the stored
     * form with the one it converts to, so a repeated call to the same getter does not convert
     * again. The field is volatile, so a converted form written by one thread is visible to
     * others.
     */
    private volatile Object clazzName_;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public String getClazzName() {
      // Reading the field once into a local keeps the type check and the cast on the same object.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // For example the bytes 0x68 0x69 decode to "hi", which then replaces the ByteString in
        // the field.
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      // Mirror of getClazzName: a stored String is encoded to UTF-8 once and the ByteString kept.
      // writeTo and getSerializedSize call this getter, so after serialising the field holds
      // bytes.
      Object ref = clazzName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string fileName = 2;
    public static final int FILENAME_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 2.
     */
    private volatile Object fileName_;
    /**
     * <code>optional string fileName = 2;</code>
     */
    public String getFileName() {
      // Returns the stored String directly, or decodes and caches a stored ByteString, exactly as
      // getClazzName does.
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        fileName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string fileName = 2;</code>
     */
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string oid = 3;
    public static final int OID_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 3.
     */
    private volatile Object oid_;
    /**
     * <code>optional string oid = 3;</code>
     */
    public String getOid() {
      Object ref = oid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        oid_ = s;
        return s;
      }
    }
    /**
     * <code>optional string oid = 3;</code>
     */
    public com.google.protobuf.ByteString
        getOidBytes() {
      Object ref = oid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        oid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string hashes = 4;
    public static final int HASHES_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 4.
     */
    private volatile Object hashes_;
    /**
     * <code>optional string hashes = 4;</code>
     */
    public String getHashes() {
      Object ref = hashes_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        hashes_ = s;
        return s;
      }
    }
    /**
     * <code>optional string hashes = 4;</code>
     */
    public com.google.protobuf.ByteString
        getHashesBytes() {
      Object ref = hashes_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        hashes_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string tags = 5;
    public static final int TAGS_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 5.
     */
    private volatile Object tags_;
    /**
     * <code>optional string tags = 5;</code>
     */
    public String getTags() {
      Object ref = tags_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        tags_ = s;
        return s;
      }
    }
    /**
     * <code>optional string tags = 5;</code>
     */
    public com.google.protobuf.ByteString
        getTagsBytes() {
      Object ref = tags_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        tags_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 size = 6;
    public static final int SIZE_FIELD_NUMBER = 6;
    /**
     * Zero when unset; with no has method, an explicit 0 and a field missing from the input cannot
     * be told apart.
     */
    private long size_;
    /**
     * <code>optional int64 size = 6;</code>
     */
    public long getSize() {
      return size_;
    }

    // optional .MemberInfo modifiedby = 7;
    public static final int MODIFIEDBY_FIELD_NUMBER = 7;
    /**
     * Null means unset; the getters below substitute the MemberInfo default instance, so callers
     * never receive null.
     */
    private MemberInfoProto.MemberInfo modifiedby_;
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    public boolean hasModifiedby() {
      // The only way to tell an absent member from one set to an all-default value, since
      // getModifiedby returns a non-null message in both cases.
      return modifiedby_ != null;
    }
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    public MemberInfoProto.MemberInfo getModifiedby() {
      return modifiedby_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
    }
    /**
     * <code>optional .MemberInfo modifiedby = 7;</code>
     */
    public MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder() {
      // The message keeps no nested builder, so the message itself serves as the OrBuilder view.
      return getModifiedby();
    }

    // optional .AccountInfo modifiedByAccount = 8;
    public static final int MODIFIEDBYACCOUNT_FIELD_NUMBER = 8;
    /**
     * Null means unset; getModifiedByAccount substitutes the AccountInfo default instance.
     */
    private AccountInfoProto.AccountInfo modifiedByAccount_;
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    public boolean hasModifiedByAccount() {
      return modifiedByAccount_ != null;
    }
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    public AccountInfoProto.AccountInfo getModifiedByAccount() {
      return modifiedByAccount_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
    }
    /**
     * <code>optional .AccountInfo modifiedByAccount = 8;</code>
     */
    public AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder() {
      return getModifiedByAccount();
    }

    // optional int64 lastModifiedDate = 9;
    public static final int LASTMODIFIEDDATE_FIELD_NUMBER = 9;
    /**
     * Zero when unset, and skipped by writeTo when zero.
     */
    private long lastModifiedDate_;
    /**
     * <code>optional int64 lastModifiedDate = 9;</code>
     */
    public long getLastModifiedDate() {
      return lastModifiedDate_;
    }

    // optional int32 version = 10;
    public static final int VERSION_FIELD_NUMBER = 10;
    /**
     * Zero when unset; a negative value is valid and is written as a ten-byte varint.
     */
    private int version_;
    /**
     * <code>optional int32 version = 10;</code>
     */
    public int getVersion() {
      return version_;
    }

    // optional bool deleted = 11;
    public static final int DELETED_FIELD_NUMBER = 11;
    /**
     * False when unset; only true is ever written.
     */
    private boolean deleted_;
    /**
     * <code>optional bool deleted = 11;</code>
     */
    public boolean getDeleted() {
      return deleted_;
    }

    // optional .FolderInfo folderInfo = 12;
    public static final int FOLDERINFO_FIELD_NUMBER = 12;
    /**
     * Null means unset; getFolderInfo substitutes the FolderInfo default instance.
     */
    private FolderInfoProto.FolderInfo folderInfo_;
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    public boolean hasFolderInfo() {
      return folderInfo_ != null;
    }
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    public FolderInfoProto.FolderInfo getFolderInfo() {
      return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
    }
    /**
     * <code>optional .FolderInfo folderInfo = 12;</code>
     */
    public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
      return getFolderInfo();
    }

    /**
     * Puts every field at its empty value. The stream constructor calls it before parsing, and the
     * static block calls it on the default instance, whose constructor sets nothing.
     */
    private void initFields() {
      clazzName_ = "";
      fileName_ = "";
      oid_ = "";
      hashes_ = "";
      tags_ = "";
      size_ = 0L;
      modifiedby_ = null;
      modifiedByAccount_ = null;
      lastModifiedDate_ = 0L;
      version_ = 0;
      deleted_ = false;
      folderInfo_ = null;
    }
    /**
     * -1 means not yet computed, 1 means initialized and 0 means not; with no required fields the
     * check below always stores and returns 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and skips any field at its default: empty
     * strings, zero numbers, false and null messages. A message with every field at its default
     * therefore serialises to zero bytes. getSerializedSize must apply the same conditions, or a
     * length prefix computed from it would not match the bytes written.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The Bytes getter both tests emptiness and caches the UTF-8 form, so writeString is given
      // the ByteString now stored in clazzName_.
      if (!getClazzNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!getFileNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 2, fileName_);
      }
      if (!getOidBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 3, oid_);
      }
      if (!getHashesBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 4, hashes_);
      }
      if (!getTagsBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 5, tags_);
      }
      // Zero is left off the wire, so readers see an unset size as 0.
      if (size_ != 0L) {
        output.writeInt64(6, size_);
      }
      // Nested messages are written whenever they are set, even if all their own fields are
      // default (as an empty length-delimited entry). This lets the presence reported by
      // hasModifiedby survive a write and re-parse.
      if (modifiedby_ != null) {
        output.writeMessage(7, getModifiedby());
      }
      if (modifiedByAccount_ != null) {
        output.writeMessage(8, getModifiedByAccount());
      }
      if (lastModifiedDate_ != 0L) {
        output.writeInt64(9, lastModifiedDate_);
      }
      if (version_ != 0) {
        output.writeInt32(10, version_);
      }
      // Only true is written; false is the default and is left off the wire.
      if (deleted_ != false) {
        output.writeBool(11, deleted_);
      }
      if (folderInfo_ != null) {
        output.writeMessage(12, getFolderInfo());
      }
    }

    /**
     * Sums, for each field that writeTo would write, the tag size plus the encoded value size,
     * then caches the total in memoizedSize. Caching is sound because the message does not change
     * after construction. For example, a message with only size = 300 costs one tag byte plus two
     * varint bytes, 3 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      // A cached value is returned at once; only the first call walks the fields.
      if (size != -1) return size;

      size = 0;
      // Same emptiness test as writeTo, which also caches the UTF-8 bytes that computeStringSize
      // measures.
      if (!getClazzNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(1, clazzName_);
      }
      if (!getFileNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(2, fileName_);
      }
      if (!getOidBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(3, oid_);
      }
      if (!getHashesBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(4, hashes_);
      }
      if (!getTagsBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(5, tags_);
      }
      if (size_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, size_);
      }
      // A nested message's size includes its length prefix as well as its tag.
      if (modifiedby_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getModifiedby());
      }
      if (modifiedByAccount_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getModifiedByAccount());
      }
      if (lastModifiedDate_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, lastModifiedDate_);
      }
      if (version_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, version_);
      }
      if (deleted_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, deleted_);
      }
      if (folderInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getFolderInfo());
      }
      // Stored only after the full sum is known, so a reader never sees a partial total.
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Byte-array and ByteString overloads delegate to PARSER and throw
     * InvalidProtocolBufferException on malformed data.
     */
    public static DirectoryInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DirectoryInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DirectoryInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DirectoryInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share one stream. I/O errors are rethrown as IOException.
     */
    public static DirectoryInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static DirectoryInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive
     * length-prefixed messages can be read one by one from the same stream; returns null if the
     * stream is already at its end.
     */
    public static DirectoryInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DirectoryInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * For an existing CodedInputStream, reading continues to the stream's current limit or end.
     */
    public static DirectoryInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static DirectoryInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * A new builder starts with every field at its default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype through mergeFrom, which carries over only non-default values and set
     * messages; because the new builder starts empty, the result still equals the prototype.
     */
    public static Builder newBuilder(DirectoryInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Editing the returned builder leaves this message unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message is edited as a nested field of a parent builder, so
     * changes here are reported to that parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code DirectoryInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements DirectoryInfoOrBuilder {
      /**
       * Same descriptor as DirectoryInfo.getDescriptor, shared by message and builder.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return DirectoryInfoProto.internal_static_DirectoryInfo_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DirectoryInfoProto.internal_static_DirectoryInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DirectoryInfo.class, Builder.class);
      }

      // Construct using DirectoryInfoProto.DirectoryInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent that onChanged reports to.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and drops any nested field builders. Builders previously
       * returned by getModifiedbyBuilder and the like no longer affect this one.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        fileName_ = "";

        oid_ = "";

        hashes_ = "";

        tags_ = "";

        size_ = 0L;

        // In both branches the plain field ends null; the second branch also discards the nested
        // builder.
        if (modifiedbyBuilder_ == null) {
          modifiedby_ = null;
        } else {
          modifiedby_ = null;
          modifiedbyBuilder_ = null;
        }
        if (modifiedByAccountBuilder_ == null) {
          modifiedByAccount_ = null;
        } else {
          modifiedByAccount_ = null;
          modifiedByAccountBuilder_ = null;
        }
        lastModifiedDate_ = 0L;

        version_ = 0;

        deleted_ = false;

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
        return DirectoryInfoProto.internal_static_DirectoryInfo_descriptor;
      }

      public DirectoryInfo getDefaultInstanceForType() {
        return DirectoryInfo.getDefaultInstance();
      }

      /**
       * Calls buildPartial and then checks isInitialized; with no required fields that check
       * always passes, so build and buildPartial give the same result here.
       */
      public DirectoryInfo build() {
        DirectoryInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new message. String fields pass their stored String or ByteString
       * unchanged. A nested field held in a SingleFieldBuilder is built now; otherwise the stored
       * message, possibly null, is copied.
       */
      public DirectoryInfo buildPartial() {
        DirectoryInfo result = new DirectoryInfo(this);
        result.clazzName_ = clazzName_;
        result.fileName_ = fileName_;
        result.oid_ = oid_;
        result.hashes_ = hashes_;
        result.tags_ = tags_;
        result.size_ = size_;
        // A null modifiedby_ stays null in the result, which then reports hasModifiedby as false.
        if (modifiedbyBuilder_ == null) {
          result.modifiedby_ = modifiedby_;
        } else {
          result.modifiedby_ = modifiedbyBuilder_.build();
        }
        if (modifiedByAccountBuilder_ == null) {
          result.modifiedByAccount_ = modifiedByAccount_;
        } else {
          result.modifiedByAccount_ = modifiedByAccountBuilder_.build();
        }
        result.lastModifiedDate_ = lastModifiedDate_;
        result.version_ = version_;
        result.deleted_ = deleted_;
        if (folderInfoBuilder_ == null) {
          result.folderInfo_ = folderInfo_;
        } else {
          result.folderInfo_ = folderInfoBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Takes the typed path for a DirectoryInfo; any other message type is merged by the
       * superclass using descriptors and reflection.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DirectoryInfo) {
          return mergeFrom((DirectoryInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites a field here only when the other message holds a non-default value, so empty
       * strings, zeros and false in other never clear fields here. Nested messages set in other
       * are merged field by field rather than replaced. For example, merging version 3 and deleted
       * false into a builder holding version 1 and deleted true leaves version 3 and deleted true.
       */
      public Builder mergeFrom(DirectoryInfo other) {
        // Identity check only; an equal but distinct all-default message walks every field and
        // changes nothing.
        if (other == DirectoryInfo.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          // getClazzName in the condition has just cached other's value as a String, so that
          // String is what gets copied.
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (!other.getFileName().isEmpty()) {
          fileName_ = other.fileName_;
          onChanged();
        }
        if (!other.getOid().isEmpty()) {
          oid_ = other.oid_;
          onChanged();
        }
        if (!other.getHashes().isEmpty()) {
          hashes_ = other.hashes_;
          onChanged();
        }
        if (!other.getTags().isEmpty()) {
          tags_ = other.tags_;
          onChanged();
        }
        // Goes through setSize, which also calls onChanged.
        if (other.getSize() != 0L) {
          setSize(other.getSize());
        }
        // Merges into any nested value already set here rather than replacing it; see
        // mergeModifiedby.
        if (other.hasModifiedby()) {
          mergeModifiedby(other.getModifiedby());
        }
        if (other.hasModifiedByAccount()) {
          mergeModifiedByAccount(other.getModifiedByAccount());
        }
        if (other.getLastModifiedDate() != 0L) {
          setLastModifiedDate(other.getLastModifiedDate());
        }
        if (other.getVersion() != 0) {
          setVersion(other.getVersion());
        }
        if (other.getDeleted() != false) {
          setDeleted(other.getDeleted());
        }
        if (other.hasFolderInfo()) {
          mergeFolderInfo(other.getFolderInfo());
        }
        onChanged();
        return this;
      }

      /**
       * Always true, since no field is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder. On a parse error,
       * whatever was read before the failure is still merged by the finally block. The error is
       * then rethrown, as the wrapped IOException where there is one, otherwise as the parse
       * exception itself.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DirectoryInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The unfinished message is the partial result that the constructor's catch blocks
          // attached.
          parsedMessage = (DirectoryInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder-side String-or-ByteString holder, starting as the empty string; its getters
       * convert and cache as the message's getters do, but only within this builder.
       */
      private Object clazzName_ = "";
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public String getClazzName() {
        Object ref = clazzName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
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
          String value) {
        // Null is rejected; to reset the field use clearClazzName, which restores the empty
        // string.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        // Reports the change to a parent builder, if there is one.
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder clearClazzName() {
        
        // The default instance holds the empty string here, so this restores the unset state.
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
        // Throws IllegalArgumentException for invalid UTF-8, which keeps the stored bytes
        // decodable by getClazzName later.
        DirectoryInfo.checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for field 2, with the same caching, null checks and UTF-8 check as
       * clazzName_.
       */
      private Object fileName_ = "";
      /**
       * <code>optional string fileName = 2;</code>
       */
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string fileName = 2;</code>
       */
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string fileName = 2;</code>
       */
      public Builder setFileName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        fileName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string fileName = 2;</code>
       */
      public Builder clearFileName() {
        
        fileName_ = getDefaultInstance().getFileName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string fileName = 2;</code>
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Invalid UTF-8 is refused before it is stored, as for every Bytes setter here.
        DirectoryInfo.checkByteStringIsUtf8(value);
        
        fileName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for field 3, handled like clazzName_.
       */
      private Object oid_ = "";
      /**
       * <code>optional string oid = 3;</code>
       */
      public String getOid() {
        Object ref = oid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          oid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string oid = 3;</code>
       */
      public com.google.protobuf.ByteString
          getOidBytes() {
        Object ref = oid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          oid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string oid = 3;</code>
       */
      public Builder setOid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        oid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string oid = 3;</code>
       */
      public Builder clearOid() {
        
        oid_ = getDefaultInstance().getOid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string oid = 3;</code>
       */
      public Builder setOidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        DirectoryInfo.checkByteStringIsUtf8(value);
        
        oid_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for field 4, handled like clazzName_.
       */
      private Object hashes_ = "";
      /**
       * <code>optional string hashes = 4;</code>
       */
      public String getHashes() {
        Object ref = hashes_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          hashes_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string hashes = 4;</code>
       */
      public com.google.protobuf.ByteString
          getHashesBytes() {
        Object ref = hashes_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          hashes_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string hashes = 4;</code>
       */
      public Builder setHashes(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        hashes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string hashes = 4;</code>
       */
      public Builder clearHashes() {
        
        hashes_ = getDefaultInstance().getHashes();
        onChanged();
        return this;
      }
      /**
       * <code>optional string hashes = 4;</code>
       */
      public Builder setHashesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        DirectoryInfo.checkByteStringIsUtf8(value);
        
        hashes_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for field 5, handled like clazzName_.
       */
      private Object tags_ = "";
      /**
       * <code>optional string tags = 5;</code>
       */
      public String getTags() {
        Object ref = tags_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          tags_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string tags = 5;</code>
       */
      public com.google.protobuf.ByteString
          getTagsBytes() {
        Object ref = tags_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          tags_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string tags = 5;</code>
       */
      public Builder setTags(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        tags_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string tags = 5;</code>
       */
      public Builder clearTags() {
        
        tags_ = getDefaultInstance().getTags();
        onChanged();
        return this;
      }
      /**
       * <code>optional string tags = 5;</code>
       */
      public Builder setTagsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        DirectoryInfo.checkByteStringIsUtf8(value);
        
        tags_ = value;
        onChanged();
        return this;
      }

      /**
       * Zero by default; once built, setSize(0) cannot be told apart from never setting it, since
       * writeTo skips zero.
       */
      private long size_ ;
      /**
       * <code>optional int64 size = 6;</code>
       */
      public long getSize() {
        return size_;
      }
      /**
       * <code>optional int64 size = 6;</code>
       */
      public Builder setSize(long value) {
        
        size_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 size = 6;</code>
       */
      public Builder clearSize() {
        
        size_ = 0L;
        onChanged();
        return this;
      }

      /**
       * The nested value lives either in modifiedby_ or, once getModifiedbyFieldBuilder has run,
       * in modifiedbyBuilder_. From then on the field builder owns it and modifiedby_ is null,
       * which is why each accessor below checks the field builder first.
       */
      private MemberInfoProto.MemberInfo modifiedby_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> modifiedbyBuilder_;
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public boolean hasModifiedby() {
        // True if either holder is in use; after getModifiedbyBuilder the field counts as set even
        // if nothing is changed on the nested builder.
        return modifiedbyBuilder_ != null || modifiedby_ != null;
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public MemberInfoProto.MemberInfo getModifiedby() {
        if (modifiedbyBuilder_ == null) {
          return modifiedby_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
        } else {
          return modifiedbyBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public Builder setModifiedby(MemberInfoProto.MemberInfo value) {
        // Without a field builder, null is rejected here; with one, the value is handed to
        // setMessage.
        if (modifiedbyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          modifiedby_ = value;
          onChanged();
        } else {
          modifiedbyBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public Builder setModifiedby(
          MemberInfoProto.MemberInfo.Builder builderForValue) {
        // Builds builderForValue at once, so later edits to it do not reach this field.
        if (modifiedbyBuilder_ == null) {
          modifiedby_ = builderForValue.build();
          onChanged();
        } else {
          modifiedbyBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public Builder mergeModifiedby(MemberInfoProto.MemberInfo value) {
        // When a value is already set, the incoming message is merged on top of it, so its
        // non-default fields win and the rest are kept. When none is set, the incoming message is
        // stored as is.
        if (modifiedbyBuilder_ == null) {
          if (modifiedby_ != null) {
            modifiedby_ =
              MemberInfoProto.MemberInfo.newBuilder(modifiedby_).mergeFrom(value).buildPartial();
          } else {
            modifiedby_ = value;
          }
          onChanged();
        } else {
          modifiedbyBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public Builder clearModifiedby() {
        // Both branches leave the field unset; the second also discards the nested builder.
        if (modifiedbyBuilder_ == null) {
          modifiedby_ = null;
          onChanged();
        } else {
          modifiedby_ = null;
          modifiedbyBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public MemberInfoProto.MemberInfo.Builder getModifiedbyBuilder() {
        
        // onChanged runs before the nested builder is returned, and later edits through that
        // builder are reported via getParentForChildren.
        onChanged();
        return getModifiedbyFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      public MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder() {
        // Reads through the live nested builder when there is one, so no message has to be built
        // just to read.
        if (modifiedbyBuilder_ != null) {
          return modifiedbyBuilder_.getMessageOrBuilder();
        } else {
          return modifiedby_ == null ?
              MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
        }
      }
      /**
       * <code>optional .MemberInfo modifiedby = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>
          getModifiedbyFieldBuilder() {
        // Created on first call and seeded with the current value, which is the default instance
        // when unset. After that, modifiedby_ stays null and all reads and writes go through the
        // field builder until a clear drops it.
        if (modifiedbyBuilder_ == null) {
          modifiedbyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>(
                  getModifiedby(),
                  getParentForChildren(),
                  isClean());
          modifiedby_ = null;
        }
        return modifiedbyBuilder_;
      }

      /**
       * Same two-holder scheme as modifiedby_, for the account message of field 8.
       */
      private AccountInfoProto.AccountInfo modifiedByAccount_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> modifiedByAccountBuilder_;
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public boolean hasModifiedByAccount() {
        // True if either holder is in use, including after getModifiedByAccountBuilder with no
        // edits.
        return modifiedByAccountBuilder_ != null || modifiedByAccount_ != null;
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public AccountInfoProto.AccountInfo getModifiedByAccount() {
        if (modifiedByAccountBuilder_ == null) {
          return modifiedByAccount_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
        } else {
          return modifiedByAccountBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public Builder setModifiedByAccount(AccountInfoProto.AccountInfo value) {
        if (modifiedByAccountBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          modifiedByAccount_ = value;
          onChanged();
        } else {
          modifiedByAccountBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public Builder setModifiedByAccount(
          AccountInfoProto.AccountInfo.Builder builderForValue) {
        if (modifiedByAccountBuilder_ == null) {
          modifiedByAccount_ = builderForValue.build();
          onChanged();
        } else {
          modifiedByAccountBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public Builder mergeModifiedByAccount(AccountInfoProto.AccountInfo value) {
        // Merges onto an existing account value or stores the incoming one, as mergeModifiedby
        // does.
        if (modifiedByAccountBuilder_ == null) {
          if (modifiedByAccount_ != null) {
            modifiedByAccount_ =
              AccountInfoProto.AccountInfo.newBuilder(modifiedByAccount_).mergeFrom(value).buildPartial();
          } else {
            modifiedByAccount_ = value;
          }
          onChanged();
        } else {
          modifiedByAccountBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public Builder clearModifiedByAccount() {
        if (modifiedByAccountBuilder_ == null) {
          modifiedByAccount_ = null;
          onChanged();
        } else {
          modifiedByAccount_ = null;
          modifiedByAccountBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public AccountInfoProto.AccountInfo.Builder getModifiedByAccountBuilder() {
        
        onChanged();
        return getModifiedByAccountFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      public AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder() {
        if (modifiedByAccountBuilder_ != null) {
          return modifiedByAccountBuilder_.getMessageOrBuilder();
        } else {
          return modifiedByAccount_ == null ?
              AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
        }
      }
      /**
       * <code>optional .AccountInfo modifiedByAccount = 8;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>
          getModifiedByAccountFieldBuilder() {
        // Created on first call and seeded with the current value; modifiedByAccount_ is nulled so
        // only the field builder holds the value.
        if (modifiedByAccountBuilder_ == null) {
          modifiedByAccountBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                  getModifiedByAccount(),
                  getParentForChildren(),
                  isClean());
          modifiedByAccount_ = null;
        }
        return modifiedByAccountBuilder_;
      }

      /**
       * Zero by default and omitted from the output when zero.
       */
      private long lastModifiedDate_ ;
      /**
       * <code>optional int64 lastModifiedDate = 9;</code>
       */
      public long getLastModifiedDate() {
        return lastModifiedDate_;
      }
      /**
       * <code>optional int64 lastModifiedDate = 9;</code>
       */
      public Builder setLastModifiedDate(long value) {
        
        lastModifiedDate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 lastModifiedDate = 9;</code>
       */
      public Builder clearLastModifiedDate() {
        
        lastModifiedDate_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Zero by default; any int value, negatives included, is stored as given.
       */
      private int version_ ;
      /**
       * <code>optional int32 version = 10;</code>
       */
      public int getVersion() {
        return version_;
      }
      /**
       * <code>optional int32 version = 10;</code>
       */
      public Builder setVersion(int value) {
        
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 version = 10;</code>
       */
      public Builder clearVersion() {
        
        version_ = 0;
        onChanged();
        return this;
      }

      /**
       * False by default; only true changes the serialised output.
       */
      private boolean deleted_ ;
      /**
       * <code>optional bool deleted = 11;</code>
       */
      public boolean getDeleted() {
        return deleted_;
      }
      /**
       * <code>optional bool deleted = 11;</code>
       */
      public Builder setDeleted(boolean value) {
        
        deleted_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool deleted = 11;</code>
       */
      public Builder clearDeleted() {
        
        deleted_ = false;
        onChanged();
        return this;
      }

      /**
       * Same two-holder scheme as modifiedby_, for the folder message of field 12.
       */
      private FolderInfoProto.FolderInfo folderInfo_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public boolean hasFolderInfo() {
        // True if either holder is in use, including after getFolderInfoBuilder with no edits.
        return folderInfoBuilder_ != null || folderInfo_ != null;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public FolderInfoProto.FolderInfo getFolderInfo() {
        if (folderInfoBuilder_ == null) {
          return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        } else {
          return folderInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public Builder setFolderInfo(FolderInfoProto.FolderInfo value) {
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
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public Builder setFolderInfo(
          FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderInfoBuilder_ == null) {
          folderInfo_ = builderForValue.build();
          onChanged();
        } else {
          folderInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
        // Merges onto an existing folder value or stores the incoming one, as mergeModifiedby
        // does.
        if (folderInfoBuilder_ == null) {
          if (folderInfo_ != null) {
            folderInfo_ =
              FolderInfoProto.FolderInfo.newBuilder(folderInfo_).mergeFrom(value).buildPartial();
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
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public Builder clearFolderInfo() {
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
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
        
        onChanged();
        return getFolderInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
        if (folderInfoBuilder_ != null) {
          return folderInfoBuilder_.getMessageOrBuilder();
        } else {
          return folderInfo_ == null ?
              FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }
      }
      /**
       * <code>optional .FolderInfo folderInfo = 12;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
          getFolderInfoFieldBuilder() {
        // Created on first call and seeded with the current value; folderInfo_ is nulled so only
        // the field builder holds the value.
        if (folderInfoBuilder_ == null) {
          folderInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  getFolderInfo(),
                  getParentForChildren(),
                  isClean());
          folderInfo_ = null;
        }
        return folderInfoBuilder_;
      }
      /**
       * Ignores the given set and returns this builder unchanged, matching the message, whose
       * unknown field set is always empty.
       */
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also ignores its argument, so merged unknown fields are not retained.
       */
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:DirectoryInfo)
    }

    static {
      // The no-init constructor leaves fields unset, so initFields fills them in the same static
      // block that creates the instance.
      defaultInstance = new DirectoryInfo(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:DirectoryInfo)
  }

  /**
   * Both set once in the static block below and read by DirectoryInfo and its Builder for
   * descriptors and reflection.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_DirectoryInfo_descriptor;
  private static
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_DirectoryInfo_fieldAccessorTable;

  /**
   * Returns the file descriptor assigned by the callback in the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialised file descriptor split into string pieces that the library parses back into a
    // descriptor; it must stay in step with the field numbers and accessor names used in this
    // file.
    String[] descriptorData = {
      "\n\030DirectoryInfoProto.proto\032\025MemberInfoPr" +
      "oto.proto\032\026AccountInfoProto.proto\032\025Folde",
      "rInfoProto.proto\"\224\002\n\rDirectoryInfo\022\021\n\tcla" +
      "zzName\030\001 \001(\t\022\020\n\010fileName\030\002 \001(\t\022\013\n\003oid\030\003 " +
      "\001(\t\022\016\n\006hashes\030\004 \001(\t\022\f\n\004tags\030\005 \001(\t\022\014\n\004siz" +
      "e\030\006 \001(\003\022\037\n\nmodifiedby\030\007 \001(\0132\013.MemberInfo" +
      "\022\'\n\021modifiedByAccount\030\010 \001(\0132\014.AccountInf" +
      "o\022\030\n\020lastModifiedDate\030\t \001(\003\022\017\n\007version\030" +
      "\n \001(\005\022\017\n\007deleted\030\013 \001(\010\022\037\n\nfolderInfo\030\014 \001" +
      "(\0132\013.FolderInfoB \n\036de.dal33t.powerfolde" +
      "r.protocolb\006proto3"
    };
    // Callback that receives the built file descriptor and stores it in descriptor; returning null
    // registers no extensions.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor against the three dependency descriptors; calling their
    // getDescriptor here forces those classes to initialise before this one finishes.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          MemberInfoProto.getDescriptor(),
          AccountInfoProto.getDescriptor(),
          FolderInfoProto.getDescriptor(),
        }, assigner);
    // DirectoryInfo is the first message type in the file, at index 0.
    internal_static_DirectoryInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched in order to the descriptor's fields, and each name with a prefix such
    // as get, set or clear gives the accessor used by reflection; for example "ClazzName" leads to
    // getClazzName and setClazzName.
    internal_static_DirectoryInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_DirectoryInfo_descriptor,
        new String[] { "ClazzName", "FileName", "Oid", "Hashes", "Tags", "Size", "Modifiedby", "ModifiedByAccount", "LastModifiedDate", "Version", "Deleted", "FolderInfo", });
    MemberInfoProto.getDescriptor();
    AccountInfoProto.getDescriptor();
    FolderInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
