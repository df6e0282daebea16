/*
 * Defines the FilePartInfoList message with five fields: the string clazzName, a repeated list of
 * FilePartInfo messages from FilePartInfoProto, the int32 filePartLength, the int64 fileLength and
 * the bytes fileDigest. Immutable instances come either from a Builder, which records set fields
 * in a bit mask and copies them out in buildPartial, or from PARSER, which runs a CodedInputStream
 * through Builder.mergeFrom. writeTo and getSerializedSize walk the fields in field-number order
 * and skip default values, then append unknown fields. The static block at the end builds the file
 * descriptor, which needs FilePartInfoProto's descriptor, and reflective field access goes through
 * the accessor table built there.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RuntimeVersion;

/**
 * Serves only as a holder for the nested types and descriptor statics, so the constructor is
 * private. The static block passes fixed version numbers to RuntimeVersion, which rejects a
 * protobuf runtime that cannot run this code as soon as the class loads.
 */
public final class FilePartInfoListProto extends GeneratedFile {
    private FilePartInfoListProto() {}
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 36,
            /* patch= */ 2,
            /* suffix= */ "",
            "FilePartInfoListProto");
    }
    /**
     * No extensions are declared here, so registration adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The full registry is a subtype of the lite one, so this overload casts and delegates to
        // keep one body for both.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
  /**
   * Protobuf type {@code FilePartInfoList}
   */
  public static final class FilePartInfoList extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:FilePartInfoList)
      FilePartInfoListOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime version check when the nested message class loads, because that class
      // can be loaded on its own.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "FilePartInfoList");
    }
    // Use FilePartInfoList.newBuilder() to construct.
    private FilePartInfoList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE, so every field holds its default: empty string, empty
     * list, empty bytes, and the numeric initializers leave both lengths at zero.
     */
    private FilePartInfoList() {
      clazzName_ = "";
      filePartInfos_ = java.util.Collections.emptyList();
      fileDigest_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared accessor table to this class and its Builder on first use; reflective
      // calls such as getField rely on it.
      return FilePartInfoListProto.internal_static_FilePartInfoList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FilePartInfoList.class, FilePartInfoList.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // After parsing, the field holds raw bytes, so the first call decodes UTF-8 and stores the
      // String back so later calls can skip the decode.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    @Override
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        // Does the reverse conversion and caches the ByteString in the field. Alternating calls to
        // the two getters therefore convert again on each call, because each one overwrites the
        // other's cached form.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FILEPARTINFOS_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> filePartInfos_;
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    @Override
    public java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> getFilePartInfosList() {
      // Returns the field itself; this class never changes it after build.
      return filePartInfos_;
    }
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    @Override
    public java.util.List<? extends de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder> 
        getFilePartInfosOrBuilderList() {
      // Returns the same list under the OrBuilder element type, which is valid because each
      // FilePartInfo also implements FilePartInfoOrBuilder.
      return filePartInfos_;
    }
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    @Override
    public int getFilePartInfosCount() {
      return filePartInfos_.size();
    }
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    @Override
    public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo getFilePartInfos(int index) {
      // Uses List.get, so an index outside 0 to count minus 1 throws IndexOutOfBoundsException.
      return filePartInfos_.get(index);
    }
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    @Override
    public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
        int index) {
      return filePartInfos_.get(index);
    }

    public static final int FILEPARTLENGTH_FIELD_NUMBER = 3;
    /**
     * Zero is both the default and the value that is left off the wire, so an explicit 0 cannot be
     * told apart from an unset field.
     */
    private int filePartLength_ = 0;
    /**
     * <code>int32 filePartLength = 3;</code>
     * @return The filePartLength.
     */
    @Override
    public int getFilePartLength() {
      return filePartLength_;
    }

    public static final int FILELENGTH_FIELD_NUMBER = 4;
    private long fileLength_ = 0L;
    /**
     * <code>int64 fileLength = 4;</code>
     * @return The fileLength.
     */
    @Override
    public long getFileLength() {
      return fileLength_;
    }

    public static final int FILEDIGEST_FIELD_NUMBER = 5;
    /**
     * An empty ByteString plays the same role for this field: it is the default and is never
     * written.
     */
    private com.google.protobuf.ByteString fileDigest_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes fileDigest = 5;</code>
     * @return The fileDigest.
     */
    @Override
    public com.google.protobuf.ByteString getFileDigest() {
      return fileDigest_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 1 means true and 0 means
     * false. This message has no required fields, so the check always ends up storing 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each scalar field is written only when it differs from its default, so a message with
      // every field at its default writes only its unknown fields. isStringEmpty accepts both the
      // String and ByteString forms of clazzName_.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      // Each list element is written as its own length-delimited entry with field number 2, in
      // list order, and a reader must preserve that order.
      for (int i = 0; i < filePartInfos_.size(); i++) {
        output.writeMessage(2, filePartInfos_.get(i));
      }
      if (filePartLength_ != 0) {
        output.writeInt32(3, filePartLength_);
      }
      if (fileLength_ != 0L) {
        output.writeInt64(4, fileLength_);
      }
      if (!fileDigest_.isEmpty()) {
        output.writeBytes(5, fileDigest_);
      }
      // Unknown fields kept from parsing come last, so fields this class does not define
      // round-trip through a read and a write.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not computed. Caching is valid because fields never change once a
      // message is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        // Example: clazzName "A" costs 1 tag byte, 1 length byte and 1 data byte, so 3 bytes in
        // total.
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      for (int i = 0; i < filePartInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, filePartInfos_.get(i));
      }
      // int32 values are encoded as varints, so a negative filePartLength such as -1 takes 10
      // bytes plus 1 tag byte, while 300 takes 2 plus 1.
      if (filePartLength_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, filePartLength_);
      }
      if (fileLength_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, fileLength_);
      }
      if (!fileDigest_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, fileDigest_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FilePartInfoList)) {
        // Any other type is handed to the superclass comparison instead of returning false right
        // away.
        return super.equals(obj);
      }
      FilePartInfoList other = (FilePartInfoList) obj;

      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      // List equality compares element by element in order, so the same parts in a different order
      // make two messages unequal.
      if (!getFilePartInfosList()
          .equals(other.getFilePartInfosList())) return false;
      if (getFilePartLength()
          != other.getFilePartLength()) return false;
      if (getFileLength()
          != other.getFileLength()) return false;
      if (!getFileDigest()
          .equals(other.getFileDigest())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not computed, so a message whose hash really comes out as 0 recomputes it
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes the descriptor, then each field number and value, with the primes 19, 37, 53 and 29,
      // so equal messages of this type get equal hashes.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      // The repeated field adds to the hash only when it is non-empty, while the scalar fields
      // always add, including at default values.
      if (getFilePartInfosCount() > 0) {
        hash = (37 * hash) + FILEPARTINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getFilePartInfosList().hashCode();
      }
      hash = (37 * hash) + FILEPARTLENGTH_FIELD_NUMBER;
      hash = (53 * hash) + getFilePartLength();
      hash = (37 * hash) + FILELENGTH_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit length into an int so that both halves affect the hash.
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getFileLength());
      hash = (37 * hash) + FILEDIGEST_FIELD_NUMBER;
      hash = (53 * hash) + getFileDigest().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static FilePartInfoList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER. The overloads that take bytes, a ByteString
      // or a ByteBuffer throw InvalidProtocolBufferException on malformed data.
      return PARSER.parseFrom(data);
    }
    public static FilePartInfoList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FilePartInfoList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FilePartInfoList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FilePartInfoList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FilePartInfoList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FilePartInfoList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream overloads go through parseWithIOException so that an I/O failure reaches the
      // caller as an IOException instead of wrapped in a parse exception.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FilePartInfoList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FilePartInfoList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then only that many bytes, so several messages can
      // be read one after another from one stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static FilePartInfoList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FilePartInfoList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FilePartInfoList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // For the default instance, toBuilder returns a fresh empty Builder, so this is the usual
      // starting point for constructing a message.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FilePartInfoList prototype) {
      // Starts empty and then merges prototype, so only the prototype's non-default scalar fields
      // and its list elements are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // The parent receives change notifications when this builder edits a message nested inside
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code FilePartInfoList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:FilePartInfoList)
        FilePartInfoListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FilePartInfoListProto.internal_static_FilePartInfoList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FilePartInfoList.class, FilePartInfoList.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.newBuilder()
      private Builder() {

      }

      /**
       * Passes parent to the base class, which sends onChanged notifications upward.
       */
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public Builder clear() {
        // Resets every field and the bit mask. An existing field builder is cleared and kept, and
        // filePartInfos_ stays null, because whenever that builder exists it owns the list.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        if (filePartInfosBuilder_ == null) {
          filePartInfos_ = java.util.Collections.emptyList();
        } else {
          filePartInfos_ = null;
          filePartInfosBuilder_.clear();
        }
        // Clearing the mutable-list bit marks the shared empty list as not owned, so the next add
        // copies it into a new ArrayList.
        bitField0_ = (bitField0_ & ~0x00000002);
        filePartLength_ = 0;
        fileLength_ = 0L;
        fileDigest_ = com.google.protobuf.ByteString.EMPTY;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
      }

      @Override
      public FilePartInfoList getDefaultInstanceForType() {
        return FilePartInfoList.getDefaultInstance();
      }

      @Override
      public FilePartInfoList build() {
        // isInitialized always returns true for this type, so build never throws here and gives
        // the same result as buildPartial.
        FilePartInfoList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FilePartInfoList buildPartial() {
        // The message constructor leaves field initializer defaults, the repeated field is always
        // copied, and scalars are copied only if their bit is set. Example: after only
        // setFileLength(5), bitField0_ is 0x8, so buildPartial0 copies fileLength_ alone and the
        // other fields stay at their defaults.
        FilePartInfoList result = new FilePartInfoList(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(FilePartInfoList result) {
        if (filePartInfosBuilder_ == null) {
          // Freezes the list before handing it to the result and clears bit 0x2, so a later edit
          // on this builder copies into a new ArrayList instead of changing the built message's
          // list.
          if (((bitField0_ & 0x00000002) != 0)) {
            filePartInfos_ = java.util.Collections.unmodifiableList(filePartInfos_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.filePartInfos_ = filePartInfos_;
        } else {
          // With a field builder, the list comes from it and filePartInfos_ is not used.
          result.filePartInfos_ = filePartInfosBuilder_.build();
        }
      }

      private void buildPartial0(FilePartInfoList result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.filePartLength_ = filePartLength_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.fileLength_ = fileLength_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.fileDigest_ = fileDigest_;
        }
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Other message types fall back to the reflective merge in the superclass.
        if (other instanceof FilePartInfoList) {
          return mergeFrom((FilePartInfoList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FilePartInfoList other) {
        // Merging the shared default instance cannot change anything, so it returns right away.
        if (other == FilePartInfoList.getDefaultInstance()) return this;
        // Scalars follow proto3 merge rules: only non-default values in other overwrite this
        // builder. Example: if this builder has fileLength 10 and other has 0, the result stays
        // 10.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (filePartInfosBuilder_ == null) {
          if (!other.filePartInfos_.isEmpty()) {
            // When this list is empty, it takes other's list by reference and leaves the mutable
            // bit clear, so the first local edit copies it instead of changing other.
            if (filePartInfos_.isEmpty()) {
              filePartInfos_ = other.filePartInfos_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureFilePartInfosIsMutable();
              // Otherwise other's elements are appended after the existing ones; repeated fields
              // are concatenated, not replaced.
              filePartInfos_.addAll(other.filePartInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.filePartInfos_.isEmpty()) {
            // An empty field builder is dropped in favor of the shared list and is recreated only
            // when alwaysUseFieldBuilders is set.
            if (filePartInfosBuilder_.isEmpty()) {
              filePartInfosBuilder_.dispose();
              filePartInfosBuilder_ = null;
              filePartInfos_ = other.filePartInfos_;
              bitField0_ = (bitField0_ & ~0x00000002);
              filePartInfosBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetFilePartInfosFieldBuilder() : null;
            } else {
              filePartInfosBuilder_.addAllMessages(other.filePartInfos_);
            }
          }
        }
        if (other.getFilePartLength() != 0) {
          setFilePartLength(other.getFilePartLength());
        }
        if (other.getFileLength() != 0L) {
          setFileLength(other.getFileLength());
        }
        if (!other.getFileDigest().isEmpty()) {
          setFileDigest(other.getFileDigest());
        }
        // Unknown fields from other are merged in as well, so they are not lost.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // A tag is the field number shifted left three bits, ORed with the wire type: 10 is
            // field 1 length-delimited, 18 is field 2, 24 and 32 are fields 3 and 4 as varints, 42
            // is field 5. A tag of 0 marks the end of input.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Rejects bytes that are not valid UTF-8, and a repeated occurrence of the field
                // replaces the earlier value, so the last one wins.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo m =
                    input.readMessage(
                        de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.parser(),
                        extensionRegistry);
                if (filePartInfosBuilder_ == null) {
                  ensureFilePartInfosIsMutable();
                  // Each occurrence of field 2 appends one element, so list order follows the
                  // order on the wire.
                  filePartInfos_.add(m);
                } else {
                  filePartInfosBuilder_.addMessage(m);
                }
                break;
              } // case 18
              case 24: {
                filePartLength_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                fileLength_ = input.readInt64();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 42: {
                fileDigest_ = input.readBytes();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                // Unknown tags are kept for re-serialization; a false return means an end-group
                // tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parse error only wraps one, so callers
          // see the original I/O failure.
          throw e.unwrapIOException();
        } finally {
          // Runs in finally so that parents are notified even when parsing fails partway; fields
          // read before the failure stay in the builder.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 marks clazzName as set, 0x2 means filePartInfos_ is a private mutable ArrayList,
       * and 0x4, 0x8 and 0x10 mark filePartLength, fileLength and fileDigest as set.
       */
      private int bitField0_;

      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        Object ref = clazzName_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string clazzName = 1;</code>
       * @return The bytes for clazzName.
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
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected; an empty string is accepted but is not written on serialization.
        if (value == null) { throw new NullPointerException(); }
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged(); 
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearClazzName() {
        // Resets to the default instance's value, the empty string, and clears bit 0x1 so
        // buildPartial0 skips the field.
        clazzName_ = getDefaultInstance().getClazzName();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       * @param value The bytes for clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes that are not valid UTF-8 are rejected here, so every stored form of clazzName
        // decodes as UTF-8.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged(); 
        return this;
      }

      private java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> filePartInfos_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: when the current list is shared or empty, it is copied into a new ArrayList
       * once, and bit 0x2 stops further copies until the list is frozen or cleared again.
       */
      private void ensureFilePartInfosIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          filePartInfos_ = new java.util.ArrayList<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo>(filePartInfos_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Created lazily by internalGetFilePartInfosFieldBuilder. While it is non-null it holds the
       * elements and filePartInfos_ is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder> filePartInfosBuilder_;

      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> getFilePartInfosList() {
        if (filePartInfosBuilder_ == null) {
          // Returns a read-only view so callers cannot change the builder's list behind its back.
          return java.util.Collections.unmodifiableList(filePartInfos_);
        } else {
          return filePartInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public int getFilePartInfosCount() {
        if (filePartInfosBuilder_ == null) {
          return filePartInfos_.size();
        } else {
          return filePartInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo getFilePartInfos(int index) {
        if (filePartInfosBuilder_ == null) {
          return filePartInfos_.get(index);
        } else {
          return filePartInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder setFilePartInfos(
          int index, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo value) {
        // The plain-list path checks for null itself; on the field-builder path the value is
        // passed straight to RepeatedFieldBuilder.
        if (filePartInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilePartInfosIsMutable();
          filePartInfos_.set(index, value);
          onChanged();
        } else {
          filePartInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder setFilePartInfos(
          int index, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder builderForValue) {
        if (filePartInfosBuilder_ == null) {
          ensureFilePartInfosIsMutable();
          // build() takes a snapshot now, so later changes to builderForValue do not reach this
          // list.
          filePartInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          filePartInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder addFilePartInfos(de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo value) {
        if (filePartInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilePartInfosIsMutable();
          filePartInfos_.add(value);
          onChanged();
        } else {
          filePartInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder addFilePartInfos(
          int index, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo value) {
        if (filePartInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilePartInfosIsMutable();
          filePartInfos_.add(index, value);
          onChanged();
        } else {
          filePartInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder addFilePartInfos(
          de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder builderForValue) {
        if (filePartInfosBuilder_ == null) {
          ensureFilePartInfosIsMutable();
          filePartInfos_.add(builderForValue.build());
          onChanged();
        } else {
          filePartInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder addFilePartInfos(
          int index, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder builderForValue) {
        if (filePartInfosBuilder_ == null) {
          ensureFilePartInfosIsMutable();
          filePartInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          filePartInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder addAllFilePartInfos(
          Iterable<? extends de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> values) {
        if (filePartInfosBuilder_ == null) {
          ensureFilePartInfosIsMutable();
          // Appends each element of values after making sure the list is privately owned.
          Builder.addAll(
              values, filePartInfos_);
          onChanged();
        } else {
          filePartInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder clearFilePartInfos() {
        if (filePartInfosBuilder_ == null) {
          // Replaces the list with the shared empty list and clears the mutable bit, so the next
          // add allocates a new ArrayList.
          filePartInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          filePartInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public Builder removeFilePartInfos(int index) {
        if (filePartInfosBuilder_ == null) {
          ensureFilePartInfosIsMutable();
          filePartInfos_.remove(index);
          onChanged();
        } else {
          filePartInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder getFilePartInfosBuilder(
          int index) {
        // Calling this switches the builder to field-builder mode for good, because the builder is
        // created here if needed and never dropped except during merge.
        return internalGetFilePartInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
          int index) {
        if (filePartInfosBuilder_ == null) {
          return filePartInfos_.get(index);  } else {
          return filePartInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public java.util.List<? extends de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder> 
           getFilePartInfosOrBuilderList() {
        if (filePartInfosBuilder_ != null) {
          return filePartInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(filePartInfos_);
        }
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder addFilePartInfosBuilder() {
        // Appends a default FilePartInfo and returns its builder; edits made through it appear in
        // this list when the message is built.
        return internalGetFilePartInfosFieldBuilder().addBuilder(
            de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder addFilePartInfosBuilder(
          int index) {
        return internalGetFilePartInfosFieldBuilder().addBuilder(
            index, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FilePartInfo filePartInfos = 2;</code>
       */
      public java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder> 
           getFilePartInfosBuilderList() {
        return internalGetFilePartInfosFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder> 
          internalGetFilePartInfosFieldBuilder() {
        if (filePartInfosBuilder_ == null) {
          // Passes the current list and whether this builder owns it, so the field builder knows
          // whether it may modify the list in place. getParentForChildren routes change
          // notifications from nested builders back up through this one.
          filePartInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.Builder, de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder>(
                  filePartInfos_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the elements, so the plain list is set to null to keep a
          // single source of truth.
          filePartInfos_ = null;
        }
        return filePartInfosBuilder_;
      }

      private int filePartLength_ ;
      /**
       * <code>int32 filePartLength = 3;</code>
       * @return The filePartLength.
       */
      @Override
      public int getFilePartLength() {
        return filePartLength_;
      }
      /**
       * <code>int32 filePartLength = 3;</code>
       * @param value The filePartLength to set.
       * @return This builder for chaining.
       */
      public Builder setFilePartLength(int value) {

        // No range check: any int, including negatives, is stored. Setting 0 still marks the field
        // but is not written on serialization.
        filePartLength_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>int32 filePartLength = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFilePartLength() {
        // Clears bit 0x4 so buildPartial0 leaves the result at its default of zero.
        bitField0_ = (bitField0_ & ~0x00000004);
        filePartLength_ = 0;
        onChanged();
        return this;
      }

      private long fileLength_ ;
      /**
       * <code>int64 fileLength = 4;</code>
       * @return The fileLength.
       */
      @Override
      public long getFileLength() {
        return fileLength_;
      }
      /**
       * <code>int64 fileLength = 4;</code>
       * @param value The fileLength to set.
       * @return This builder for chaining.
       */
      public Builder setFileLength(long value) {

        fileLength_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>int64 fileLength = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileLength() {
        bitField0_ = (bitField0_ & ~0x00000008);
        fileLength_ = 0L;
        onChanged();
        return this;
      }

      private com.google.protobuf.ByteString fileDigest_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>bytes fileDigest = 5;</code>
       * @return The fileDigest.
       */
      @Override
      public com.google.protobuf.ByteString getFileDigest() {
        return fileDigest_;
      }
      /**
       * <code>bytes fileDigest = 5;</code>
       * @param value The fileDigest to set.
       * @return This builder for chaining.
       */
      public Builder setFileDigest(com.google.protobuf.ByteString value) {
        // Null is rejected; an empty ByteString is accepted and is then left off the wire like the
        // default.
        if (value == null) { throw new NullPointerException(); }
        fileDigest_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>bytes fileDigest = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileDigest() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Resets to the default instance's digest, which is empty bytes.
        fileDigest_ = getDefaultInstance().getFileDigest();
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:FilePartInfoList)
    }

    // @@protoc_insertion_point(class_scope:FilePartInfoList)
    private static final FilePartInfoList DEFAULT_INSTANCE;
    static {
      // The shared immutable instance with every field at its default; newBuilder, toBuilder and
      // mergeFrom compare against it by identity.
      DEFAULT_INSTANCE = new FilePartInfoList();
    }

    public static FilePartInfoList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<FilePartInfoList>
        PARSER = new com.google.protobuf.AbstractParser<FilePartInfoList>() {
      @Override
      public FilePartInfoList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses into a fresh builder and returns buildPartial without a required-field check,
        // which this message does not need.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Each failure path attaches what was read so far through setUnfinishedMessage, so
          // callers can inspect a partial result.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Plain I/O errors are wrapped so that this method only throws
          // InvalidProtocolBufferException.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<FilePartInfoList> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<FilePartInfoList> getParserForType() {
      return PARSER;
    }

    @Override
    public FilePartInfoList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both the message and its Builder implement this read-only view, so code can read fields from
   * either without building first.
   */
  public interface FilePartInfoListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:FilePartInfoList)
      MessageOrBuilder {

    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    String getClazzName();
    /**
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    com.google.protobuf.ByteString
        getClazzNameBytes();

    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    java.util.List<de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo> 
        getFilePartInfosList();
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo getFilePartInfos(int index);
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    int getFilePartInfosCount();
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    java.util.List<? extends de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder> 
        getFilePartInfosOrBuilderList();
    /**
     * <code>repeated .FilePartInfo filePartInfos = 2;</code>
     */
    de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
        int index);

    /**
     * <code>int32 filePartLength = 3;</code>
     * @return The filePartLength.
     */
    int getFilePartLength();

    /**
     * <code>int64 fileLength = 4;</code>
     * @return The fileLength.
     */
    long getFileLength();

    /**
     * <code>bytes fileDigest = 5;</code>
     * @return The fileDigest.
     */
    com.google.protobuf.ByteString getFileDigest();
  }
  /**
   * Filled in by the static block below; every getDescriptor and accessor-table call in the nested
   * classes reads these fields.
   */
  private static final Descriptors.Descriptor
    internal_static_FilePartInfoList_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_FilePartInfoList_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized descriptor of the .proto file, split into escaped string pieces joined
    // with plus signs.
    String[] descriptorData = {
      "\n\033FilePartInfoListProto.proto\032\027FilePartIn" +
      "foProto.proto\"\213\001\n\020FilePartInfoList\022\021\n\tcl" +
      "azzName\030\001 \001(\t\022$\n\rfilePartInfos\030\002 \003(\0132\r.F" +
      "ilePartInfo\022\026\n\016filePartLength\030\003 \001(\005\022\022\n\nf" +
      "ileLength\030\004 \001(\003\022\022\n\nfileDigest\030\005 \001(\014B \n\036d" +
      "e.dal33t.powerfolder.protocolb\006proto3"
    };
    // Builds the descriptor with FilePartInfoProto's descriptor as a dependency, because field 2
    // refers to the FilePartInfo type defined there.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor(),
        });
    // Takes the first message type in the file as FilePartInfoList's descriptor; the descriptor
    // must be built before this lookup.
    internal_static_FilePartInfoList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field order, and the accessor table uses them to find the get, set
    // and has methods by reflection, so they must match the method names.
    internal_static_FilePartInfoList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_FilePartInfoList_descriptor,
        new String[] { "ClazzName", "FilePartInfos", "FilePartLength", "FileLength", "FileDigest", });
    // Resolves descriptor features before the descriptor is shared.
    descriptor.resolveAllFeaturesImmutable();
    // Touches FilePartInfoProto's descriptor so that class finishes its own static initialization.
    de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
