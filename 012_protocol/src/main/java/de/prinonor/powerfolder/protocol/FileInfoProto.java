/*
 * Defines the FileInfo record and its binary wire encoding: a value with five text fields, three
 * integers, a flag and three nested records (member, account, folder), read-only to callers. Bytes
 * enter through the static parse methods, which go through PARSER into a reading constructor that
 * fills fields tag by tag. Values built in code go through Builder, whose buildPartial copies its
 * fields into a new FileInfo. writeTo and getSerializedSize turn a FileInfo back into bytes and
 * skip fields that hold their default. The static block at the bottom builds the type description
 * from embedded schema data and three imported descriptors, and every descriptor or reflection
 * call depends on it having run.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder for the FileInfo message, its builder and the static descriptor state that both of
 * them read.
 */
public final class FileInfoProto {
  /**
   * Private, so the holder is never instantiated; everything reached through it is static.
   */
  private FileInfoProto() {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both FileInfo and FileInfo.Builder, so code that only reads
   * fields can accept either a finished message or one still being built. Each string field has
   * two getters, the decoded String and its UTF-8 ByteString. Only the nested record fields have a
   * has-method, because their getters never return null and absence would otherwise be invisible.
   */
  public interface FileInfoOrBuilder
      extends MessageOrBuilder {

    // string clazzName = 1;
    String getClazzName();
    /**
     * UTF-8 form of the same value as getClazzName(), for callers that already work in bytes and
     * want to avoid a decode.
     */
    ByteString
        getClazzNameBytes();

    // string fileName = 2;
    String getFileName();
    ByteString
        getFileNameBytes();

    // string oid = 3;
    String getOid();
    ByteString
        getOidBytes();

    // string hashes = 4;
    String getHashes();
    ByteString
        getHashesBytes();

    // string tags = 5;
    String getTags();
    ByteString
        getTagsBytes();

    // int64 size = 6;
    long getSize();

    // .MemberInfo modifiedby = 7;
    boolean hasModifiedby();
    /**
     * Returns MemberInfo's default instance rather than null when the field is absent;
     * hasModifiedby() is the only way to tell absence from an empty record.
     */
    MemberInfoProto.MemberInfo getModifiedby();
    /**
     * Lets a reader inspect the nested value without forcing a builder to produce a finished
     * MemberInfo.
     */
    MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder();

    // .AccountInfo modifiedByAccount = 8;
    boolean hasModifiedByAccount();
    AccountInfoProto.AccountInfo getModifiedByAccount();
    AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder();

    // int64 lastModifiedDate = 9;
    long getLastModifiedDate();

    // int32 version = 10;
    int getVersion();

    // bool deleted = 11;
    boolean getDeleted();

    // .FolderInfo folderInfo = 12;
    boolean hasFolderInfo();
    FolderInfoProto.FolderInfo getFolderInfo();
    FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
  }
  /**
   * Values come either from the reading constructor or from Builder.buildPartial. Absent nested
   * records are held as null, while absent string and number fields simply hold their defaults,
   * which is why only the nested fields report presence.
   */
  public static final class FileInfo extends
      GeneratedMessage
      implements FileInfoOrBuilder {
    // Use FileInfo.newBuilder() to construct.
    private FileInfo(GeneratedMessage.Builder<?> builder) {
      // Called by Builder.buildPartial, which assigns every field right after this returns, so no
      // field is set here.
      super(builder);
    }
    /**
     * Sets the proto3 defaults. Used for DEFAULT_INSTANCE and as the first step of the reading
     * constructor, so a field missing from the input keeps its default. Nested fields stay null,
     * meaning absent.
     */
    private FileInfo() {
      clazzName_ = "";
      fileName_ = "";
      oid_ = "";
      hashes_ = "";
      tags_ = "";
      size_ = 0L;
      lastModifiedDate_ = 0L;
      version_ = 0;
      deleted_ = false;
    }
    
    /**
     * Always empty. The reading constructor discards unknown fields through skipField and the
     * Builder ignores attempts to set them, so fields with numbers outside 1 to 12 are lost on a
     * parse and re-serialize round trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one message from the stream tag by tag until tag 0 (end of input or of the current
     * limit) or until skipField refuses a tag. Each tag is the field number shifted left by three,
     * ORed with the wire type: field 1 as length-delimited is 1<<3|2 = 10, field 6 as a varint is
     * 6<<3|0 = 48. When a field appears more than once, the last scalar wins and nested records
     * are merged.
     */
    private FileInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown field numbers, and known numbers with an unexpected wire type (field 6 sent
            // length-delimited gives tag 50), land here and are skipped. skipField returns false
            // for an end-group tag, which ends this message. Listing default first does not change
            // matching, since Java switch selects by value.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Throws on bytes that are not valid UTF-8, so a parsed string field always decodes
              // without loss later.
              String s = input.readStringRequireUtf8();
              
              clazzName_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();
              
              fileName_ = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();
              
              oid_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();
              
              hashes_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();
              
              tags_ = s;
              break;
            }
            case 48: {
              
              // Plain varint int64, so a negative size still parses but costs ten bytes on the
              // wire.
              size_ = input.readInt64();
              break;
            }
            case 58: {
              // A repeated field 7 (tag 7<<3|2 = 58) is merged into the earlier value instead of
              // replacing it: the earlier record becomes a builder, the new one is read, and the
              // two are combined with the later one's set fields winning.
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
            case 66: {
              // Same merge-on-repeat rule as modifiedby, for field 8 (tag 8<<3|2 = 66).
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
              
              lastModifiedDate_ = input.readInt64();
              break;
            }
            case 80: {
              
              // readInt32 takes the low 32 bits of the varint, so a value that was written as a
              // larger integer is truncated rather than rejected.
              version_ = input.readInt32();
              break;
            }
            case 88: {
              
              deleted_ = input.readBool();
              break;
            }
            case 98: {
              // Same merge-on-repeat rule as modifiedby, for field 12 (tag 12<<3|2 = 98).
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
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets Builder.mergeFrom keep the fields read before
        // the failure. The exception is wrapped in RuntimeException since the constructor declares
        // no checked exceptions; PARSER unwraps the cause again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain stream errors are first turned into InvalidProtocolBufferException, so the caller
        // sees one exception type carrying the partial message.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        // In finally, so it runs whether parsing finished or failed.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading the outer class's field triggers its static block, so the descriptor is ready before
     * the first use.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FileInfoProto.internal_static_FileInfo_descriptor;
    }
    
    /**
     * Reflection table mapping each field to its accessors. The first call resolves the methods by
     * name from the list in the static block, so renaming an accessor breaks reflective access.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FileInfoProto.internal_static_FileInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FileInfo.class, Builder.class);
    }
    
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString of the same text. Each getter converts on
     * demand and caches the converted form in place, so the field flips between the two types.
     * volatile makes the cached replacement visible to other threads reading the same message.
     */
    private volatile Object clazzName_;
    public String getClazzName() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decodes and caches; afterwards getClazzName() returns without conversion until
        // getClazzNameBytes() swaps the field back to bytes.
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    public ByteString
        getClazzNameBytes() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes. writeTo and getSerializedSize call this, so after
        // serialization the field holds a ByteString.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FILENAME_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 2.
     */
    private volatile Object fileName_;
    public String getFileName() {
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileName_ = s;
        return s;
      }
    }
    public ByteString
        getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OID_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 3.
     */
    private volatile Object oid_;
    public String getOid() {
      Object ref = oid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        oid_ = s;
        return s;
      }
    }
    public ByteString
        getOidBytes() {
      Object ref = oid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        oid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HASHES_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 4.
     */
    private volatile Object hashes_;
    public String getHashes() {
      Object ref = hashes_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        hashes_ = s;
        return s;
      }
    }
    public ByteString
        getHashesBytes() {
      Object ref = hashes_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        hashes_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TAGS_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 5.
     */
    private volatile Object tags_;
    public String getTags() {
      Object ref = tags_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        tags_ = s;
        return s;
      }
    }
    public ByteString
        getTagsBytes() {
      Object ref = tags_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        tags_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SIZE_FIELD_NUMBER = 6;
    private long size_;
    public long getSize() {
      return size_;
    }

    public static final int MODIFIEDBY_FIELD_NUMBER = 7;
    /**
     * Null means field 7 is absent. The getter substitutes MemberInfo's default instance so
     * callers never see null, while writeTo writes the field whenever this is non-null, even if
     * the record inside is empty.
     */
    private MemberInfoProto.MemberInfo modifiedby_;
    public boolean hasModifiedby() {
      return modifiedby_ != null;
    }
    public MemberInfoProto.MemberInfo getModifiedby() {
      return modifiedby_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
    }
    public MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder() {
      return getModifiedby();
    }

    public static final int MODIFIEDBYACCOUNT_FIELD_NUMBER = 8;
    /**
     * Null means field 8 is absent; same null and default handling as modifiedby_.
     */
    private AccountInfoProto.AccountInfo modifiedByAccount_;
    public boolean hasModifiedByAccount() {
      return modifiedByAccount_ != null;
    }
    public AccountInfoProto.AccountInfo getModifiedByAccount() {
      return modifiedByAccount_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
    }
    public AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder() {
      return getModifiedByAccount();
    }

    public static final int LASTMODIFIEDDATE_FIELD_NUMBER = 9;
    private long lastModifiedDate_;
    public long getLastModifiedDate() {
      return lastModifiedDate_;
    }

    public static final int VERSION_FIELD_NUMBER = 10;
    private int version_;
    public int getVersion() {
      return version_;
    }

    public static final int DELETED_FIELD_NUMBER = 11;
    private boolean deleted_;
    public boolean getDeleted() {
      return deleted_;
    }

    public static final int FOLDERINFO_FIELD_NUMBER = 12;
    /**
     * Null means field 12 is absent; same null and default handling as modifiedby_.
     */
    private FolderInfoProto.FolderInfo folderInfo_;
    public boolean hasFolderInfo() {
      return folderInfo_ != null;
    }
    public FolderInfoProto.FolderInfo getFolderInfo() {
      return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
    }
    public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
      return getFolderInfo();
    }

    /**
     * Memo of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The first call stores 1, since no field here can fail the check; later calls return
      // straight from the memo.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and skips every empty string, every zero
     * number and deleted when false, so a reader cannot tell an explicit default from an absent
     * value. Nested records are written whenever non-null. The conditions must stay in step with
     * getSerializedSize, because a nested message's length prefix is taken from its
     * getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // getClazzNameBytes() both tests for emptiness and caches the UTF-8 bytes, so writeString
      // then receives the ByteString form instead of text to encode again.
      if (!getClazzNameBytes().isEmpty()) {
        writeString(output, 1, clazzName_);
      }
      if (!getFileNameBytes().isEmpty()) {
        writeString(output, 2, fileName_);
      }
      if (!getOidBytes().isEmpty()) {
        writeString(output, 3, oid_);
      }
      if (!getHashesBytes().isEmpty()) {
        writeString(output, 4, hashes_);
      }
      if (!getTagsBytes().isEmpty()) {
        writeString(output, 5, tags_);
      }
      if (size_ != 0L) {
        output.writeInt64(6, size_);
      }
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
      if (deleted_ != false) {
        output.writeBool(11, deleted_);
      }
      if (folderInfo_ != null) {
        output.writeMessage(12, getFolderInfo());
      }
    }

    /**
     * Memoized in the inherited memoizedSize, where -1 means not computed; this holds because the
     * fields do not change once the message is handed out. Example: a message with only size = 5
     * set yields 2 bytes, one for tag 48 and one for the varint 5.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += computeStringSize(1, clazzName_);
      }
      if (!getFileNameBytes().isEmpty()) {
        size += computeStringSize(2, fileName_);
      }
      if (!getOidBytes().isEmpty()) {
        size += computeStringSize(3, oid_);
      }
      if (!getHashesBytes().isEmpty()) {
        size += computeStringSize(4, hashes_);
      }
      if (!getTagsBytes().isEmpty()) {
        size += computeStringSize(5, tags_);
      }
      if (size_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(6, size_);
      }
      // computeMessageSize counts the tag and the nested record's length prefix as well as its
      // body.
      if (modifiedby_ != null) {
        size += CodedOutputStream
          .computeMessageSize(7, getModifiedby());
      }
      if (modifiedByAccount_ != null) {
        size += CodedOutputStream
          .computeMessageSize(8, getModifiedByAccount());
      }
      if (lastModifiedDate_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(9, lastModifiedDate_);
      }
      if (version_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(10, version_);
      }
      if (deleted_ != false) {
        size += CodedOutputStream
          .computeBoolSize(11, deleted_);
      }
      if (folderInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(12, getFolderInfo());
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * All parse entry points go through PARSER and return a complete FileInfo or throw
     * InvalidProtocolBufferException; none of them returns a partial result.
     */
    public static FileInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return (FileInfo) PARSER.parseFrom(data);
    }
    public static FileInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (FileInfo) PARSER.parseFrom(data, extensionRegistry);
    }
    public static FileInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return (FileInfo) PARSER.parseFrom(data);
    }
    public static FileInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (FileInfo) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the end of the stream, so the stream must hold exactly one message and nothing
     * after it.
     */
    public static FileInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FileInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null when the stream is already at its end.
     */
    public static FileInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static FileInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FileInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FileInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return (FileInfo)GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builders start empty: DEFAULT_INSTANCE.toBuilder() takes the new Builder() branch instead of
     * copying fields.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's non-default fields into a fresh builder through mergeFrom(FileInfo).
     */
    public static Builder newBuilder(FileInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any other instance is merged into a new builder; fields holding their defaults have
      // nothing to copy, so the result matches this message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is told of changes made here, which is how an enclosing message's builder
      // learns that this nested record was edited.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable staging area for a FileInfo. Plain fields mirror the message's. Each nested record
     * is held either as a finished message in a plain field or, once its nested builder has been
     * requested, inside a SingleFieldBuilder, never both at once. Setters reject null and call
     * onChanged so an enclosing builder learns of the change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
        implements FileInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return FileInfoProto.internal_static_FileInfo_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FileInfoProto.internal_static_FileInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FileInfo.class, Builder.class);
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (FileInfo.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default and drops any nested builders, so a builder handed out
        // earlier by a get...Builder() call no longer affects this one.
        super.clear();
        clazzName_ = "";

        fileName_ = "";

        oid_ = "";

        hashes_ = "";

        tags_ = "";

        size_ = 0L;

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

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return FileInfoProto.internal_static_FileInfo_descriptor;
      }

      @Override
      public FileInfo getDefaultInstanceForType() {
        return FileInfo.getDefaultInstance();
      }

      @Override
      public FileInfo build() {
        // FileInfo.isInitialized() always ends true, so in practice build() returns the same as
        // buildPartial() and never throws here.
        FileInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FileInfo buildPartial() {
        // String fields are copied as whatever they currently hold, String or ByteString. Nested
        // builders are built into finished messages, so later edits to them do not reach this
        // result, and the builder stays usable afterwards.
        FileInfo result = new FileInfo(this);
        result.clazzName_ = clazzName_;
        result.fileName_ = fileName_;
        result.oid_ = oid_;
        result.hashes_ = hashes_;
        result.tags_ = tags_;
        result.size_ = size_;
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

      @Override
      public Builder mergeFrom(Message other) {
        // Fast path for another FileInfo; any other Message type is merged by the superclass,
        // which matches fields through descriptors.
        if (other instanceof FileInfo) {
          return mergeFrom((FileInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only values that differ from their defaults, so a merge can set but never clear:
       * with size 5 here and size 0 in other, size stays 5, and deleted can go from false to true
       * but never back. Nested records are merged recursively rather than replaced. Merging the
       * default instance returns at once, compared by identity.
       */
      public Builder mergeFrom(FileInfo other) {
        if (other == FileInfo.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          // Takes other's raw field; the getClazzName() call just above has already cached other's
          // decoded String, so this copies a String.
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
        if (other.getSize() != 0L) {
          setSize(other.getSize());
        }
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

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder in any state counts as complete.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        FileInfo parsedMessage = null;
        try {
          parsedMessage = (FileInfo) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FileInfo) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the failure came from the stream rather than
          // from malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString caching as in FileInfo, but this field is not volatile.
       */
      private Object clazzName_ = "";
      public String getClazzName() {
        Object ref = clazzName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          clazzName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; an empty string is stored as given and then left out by writeTo, the same as
       * never setting it.
       */
      public Builder setClazzName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      public Builder clearClazzName() {
        
        // Resets to the default instance's value, the empty string.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * Checks that the bytes are valid UTF-8 before storing them, matching what the reading
       * constructor requires of the same field.
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same handling as clazzName_, for field 2.
       */
      private Object fileName_ = "";
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFileName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        fileName_ = value;
        onChanged();
        return this;
      }
      public Builder clearFileName() {
        
        fileName_ = getDefaultInstance().getFileName();
        onChanged();
        return this;
      }
      public Builder setFileNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fileName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same handling as clazzName_, for field 3.
       */
      private Object oid_ = "";
      public String getOid() {
        Object ref = oid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          oid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOidBytes() {
        Object ref = oid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          oid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        oid_ = value;
        onChanged();
        return this;
      }
      public Builder clearOid() {
        
        oid_ = getDefaultInstance().getOid();
        onChanged();
        return this;
      }
      public Builder setOidBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        oid_ = value;
        onChanged();
        return this;
      }

      /**
       * Same handling as clazzName_, for field 4.
       */
      private Object hashes_ = "";
      public String getHashes() {
        Object ref = hashes_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          hashes_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getHashesBytes() {
        Object ref = hashes_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          hashes_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setHashes(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        hashes_ = value;
        onChanged();
        return this;
      }
      public Builder clearHashes() {
        
        hashes_ = getDefaultInstance().getHashes();
        onChanged();
        return this;
      }
      public Builder setHashesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        hashes_ = value;
        onChanged();
        return this;
      }

      /**
       * Same handling as clazzName_, for field 5.
       */
      private Object tags_ = "";
      public String getTags() {
        Object ref = tags_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          tags_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTagsBytes() {
        Object ref = tags_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          tags_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTags(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        tags_ = value;
        onChanged();
        return this;
      }
      public Builder clearTags() {
        
        tags_ = getDefaultInstance().getTags();
        onChanged();
        return this;
      }
      public Builder setTagsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        tags_ = value;
        onChanged();
        return this;
      }

      private long size_ ;
      public long getSize() {
        return size_;
      }
      /**
       * Any long is stored, including negatives; 0 is treated as unset by writeTo and mergeFrom.
       */
      public Builder setSize(long value) {
        
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        
        size_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Holds the value while no nested builder exists; once getModifiedbyFieldBuilder() has run,
       * this is null and modifiedbyBuilder_ holds it.
       */
      private MemberInfoProto.MemberInfo modifiedby_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> modifiedbyBuilder_;
      public boolean hasModifiedby() {
        // True as soon as a nested builder exists, even one never edited, so calling
        // getModifiedbyBuilder() alone makes field 7 present, with an empty body, in the built
        // message.
        return modifiedbyBuilder_ != null || modifiedby_ != null;
      }
      public MemberInfoProto.MemberInfo getModifiedby() {
        if (modifiedbyBuilder_ == null) {
          return modifiedby_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
        } else {
          return modifiedbyBuilder_.getMessage();
        }
      }
      /**
       * Without a nested builder, null is rejected here; otherwise the value is handed to the
       * nested builder, replacing what it held.
       */
      public Builder setModifiedby(MemberInfoProto.MemberInfo value) {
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
       * Builds builderForValue at once, so later changes to that builder are not seen here.
       */
      public Builder setModifiedby(
          MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (modifiedbyBuilder_ == null) {
          modifiedby_ = builderForValue.build();
          onChanged();
        } else {
          modifiedbyBuilder_.setMessage(builderForValue.build());
        }
        
        return this;
      }
      /**
       * Combines value into the existing record with value's set fields winning, or adopts value
       * when nothing is set yet. Example: the existing record has fields A and B set and value has
       * only B set; the result keeps A and takes B from value.
       */
      public Builder mergeModifiedby(MemberInfoProto.MemberInfo value) {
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
       * Drops both the stored message and any nested builder, so a nested builder handed out
       * earlier becomes detached from this one.
       */
      public Builder clearModifiedby() {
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
       * Switches the field into builder mode until it is cleared, and marks it present even if the
       * returned builder is never touched.
       */
      public MemberInfoProto.MemberInfo.Builder getModifiedbyBuilder() {
        
        onChanged();
        return getModifiedbyFieldBuilder().getBuilder();
      }
      /**
       * Reads without switching into builder mode, unlike getModifiedbyBuilder().
       */
      public MemberInfoProto.MemberInfoOrBuilder getModifiedbyOrBuilder() {
        if (modifiedbyBuilder_ != null) {
          return modifiedbyBuilder_.getMessageOrBuilder();
        } else {
          return modifiedby_ == null ?
              MemberInfoProto.MemberInfo.getDefaultInstance() : modifiedby_;
        }
      }
      /**
       * Created lazily, seeded with the current value (or the default instance when absent) and
       * linked to this builder as parent so edits inside it reach this builder. modifiedby_ is
       * then nulled so the nested builder is the only holder of the value.
       */
      private com.google.protobuf.SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> 
          getModifiedbyFieldBuilder() {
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
       * Same single-holder scheme as modifiedby_: either this field or modifiedByAccountBuilder_,
       * never both.
       */
      private AccountInfoProto.AccountInfo modifiedByAccount_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> modifiedByAccountBuilder_;
      public boolean hasModifiedByAccount() {
        return modifiedByAccountBuilder_ != null || modifiedByAccount_ != null;
      }
      public AccountInfoProto.AccountInfo getModifiedByAccount() {
        if (modifiedByAccountBuilder_ == null) {
          return modifiedByAccount_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
        } else {
          return modifiedByAccountBuilder_.getMessage();
        }
      }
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
       * Same merge rule as mergeModifiedby, for the account record.
       */
      public Builder mergeModifiedByAccount(AccountInfoProto.AccountInfo value) {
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
       * As with getModifiedbyBuilder(), makes the field present even if the returned builder is
       * left untouched.
       */
      public AccountInfoProto.AccountInfo.Builder getModifiedByAccountBuilder() {
        
        onChanged();
        return getModifiedByAccountFieldBuilder().getBuilder();
      }
      public AccountInfoProto.AccountInfoOrBuilder getModifiedByAccountOrBuilder() {
        if (modifiedByAccountBuilder_ != null) {
          return modifiedByAccountBuilder_.getMessageOrBuilder();
        } else {
          return modifiedByAccount_ == null ?
              AccountInfoProto.AccountInfo.getDefaultInstance() : modifiedByAccount_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> 
          getModifiedByAccountFieldBuilder() {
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

      private long lastModifiedDate_ ;
      public long getLastModifiedDate() {
        return lastModifiedDate_;
      }
      /**
       * 0 counts as unset for writeTo and mergeFrom.
       */
      public Builder setLastModifiedDate(long value) {
        
        lastModifiedDate_ = value;
        onChanged();
        return this;
      }
      public Builder clearLastModifiedDate() {
        
        lastModifiedDate_ = 0L;
        onChanged();
        return this;
      }

      private int version_ ;
      public int getVersion() {
        return version_;
      }
      /**
       * Negative values are stored as given; on the wire a negative int32 is sign-extended and
       * takes ten bytes.
       */
      public Builder setVersion(int value) {
        
        version_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersion() {
        
        version_ = 0;
        onChanged();
        return this;
      }

      private boolean deleted_ ;
      public boolean getDeleted() {
        return deleted_;
      }
      /**
       * Only true is ever written; setting false makes the field absent on the wire.
       */
      public Builder setDeleted(boolean value) {
        
        deleted_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeleted() {
        
        deleted_ = false;
        onChanged();
        return this;
      }

      /**
       * Same single-holder scheme as modifiedby_, for the folder record.
       */
      private FolderInfoProto.FolderInfo folderInfo_ = null;
      private com.google.protobuf.SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;
      public boolean hasFolderInfo() {
        return folderInfoBuilder_ != null || folderInfo_ != null;
      }
      public FolderInfoProto.FolderInfo getFolderInfo() {
        if (folderInfoBuilder_ == null) {
          return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        } else {
          return folderInfoBuilder_.getMessage();
        }
      }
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
       * Same merge rule as mergeModifiedby, for the folder record.
       */
      public Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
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
       * As with the other nested builders, marks folderInfo present even if the returned builder
       * is left untouched.
       */
      public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
        
        onChanged();
        return getFolderInfoFieldBuilder().getBuilder();
      }
      public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
        if (folderInfoBuilder_ != null) {
          return folderInfoBuilder_.getMessageOrBuilder();
        } else {
          return folderInfo_ == null ?
              FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> 
          getFolderInfoFieldBuilder() {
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
       * Discards the given set; this type never keeps unknown fields.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also a no-op, so merging a message that carries unknown fields drops them.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared empty message built with the no-argument constructor; newBuilder() and the
     * default-returning getters rely on it, and mergeFrom(FileInfo) compares against it by
     * identity.
     */
    private static final FileInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileInfo();
    }

    public static FileInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance. parsePartialFrom runs the reading constructor and turns its wrapped
     * RuntimeException back into the checked InvalidProtocolBufferException; other runtime
     * exceptions pass through unchanged.
     */
    private static final Parser<FileInfo>
        PARSER = new AbstractParser<FileInfo>() {
      public FileInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new FileInfo(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<FileInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<FileInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public FileInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are set once by the static block below; FileInfo and its Builder read them for descriptor
   * and reflection access.
   */
  private static final Descriptors.Descriptor
    internal_static_FileInfo_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_FileInfo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback rather than directly by the
   * initializer.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema description split into chunks; the descriptor is rebuilt from it, so it
    // must stay byte for byte as it is.
    String[] descriptorData = {
      "\n\023FileInfoProto.proto\032\025MemberInfoProto.p" +
      "roto\032\026AccountInfoProto.proto\032\025FolderInfo" +
      "Proto.proto\"\217\002\n\010FileInfo\022\021\n\tclazzName\030\001 " +
      "\001(\t\022\020\n\010fileName\030\002 \001(\t\022\013\n\003oid\030\003 \001(\t\022\016\n\006ha" +
      "shes\030\004 \001(\t\022\014\n\004tags\030\005 \001(\t\022\014\n\004size\030\006 \001(\003\022\037" +
      "\n\nmodifiedby\030\007 \001(\0132\013.MemberInfo\022\'\n\021modif" +
      "iedByAccount\030\010 \001(\0132\014.AccountInfo\022\030\n\020last" +
      "ModifiedDate\030\t \001(\003\022\017\n\007version\030\n \001(\005\022\017\n\007d" +
      "eleted\030\013 \001(\010\022\037\n\nfolderInfo\030\014 \001(\0132\013.Folde" +
      "rInfoB \n\036de.dal33t.powerfolder.protocolb" +
      "\006proto3"
    };
    // Callback through which the library hands back the built file descriptor; returning null
    // supplies no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // Builds the descriptor against the three imported schema descriptors, each fetched through
    // its getDescriptor(), so those classes are initialized first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MemberInfoProto.getDescriptor(),
          AccountInfoProto.getDescriptor(),
          FolderInfoProto.getDescriptor(),
        }, assigner);
    // Takes the first message type in the schema as FileInfo's descriptor.
    internal_static_FileInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names are listed in field-number order, 1 to 12, and must match the accessor names
    // without their get or set prefix, since the table looks the methods up by name.
    internal_static_FileInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_FileInfo_descriptor,
        new String[] { "ClazzName", "FileName", "Oid", "Hashes", "Tags", "Size", "Modifiedby", "ModifiedByAccount", "LastModifiedDate", "Version", "Deleted", "FolderInfo", });
    // Touches each dependency once more after setup, which makes sure their static initialization
    // has run.
    MemberInfoProto.getDescriptor();
    AccountInfoProto.getDescriptor();
    FolderInfoProto.getDescriptor();
  }

}
