/*
 * Defines the FolderList protobuf message, which holds a class-name string (field 1) and a
 * repeated list of FolderInfo messages (field 2), together with its builder, parser and descriptor
 * setup. Incoming bytes go through PARSER, which feeds Builder.mergeFrom(CodedInputStream) tag by
 * tag, and buildPartial then moves the builder's state into an immutable FolderList. Outgoing
 * bytes come from writeTo, and getSerializedSize computes and caches their length. The outer
 * class's final static block builds the file descriptor on top of FolderInfoProto's descriptor.
 * The message and its builder both read that descriptor and its field accessor table. Inside the
 * builder, bitField0_ records which fields were set and whether the builder owns a mutable copy of
 * the list.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the file-level descriptor state shared by FolderList and its Builder. The private
 * constructor means the class is never instantiated.
 */
public final class FolderListProto extends GeneratedFile {
  private FolderListProto() {}
  static {
    // Checks at class load that the protobuf runtime on the classpath is compatible with this
    // code, and throws otherwise. A mismatch therefore fails early instead of during a later
    // parse.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "FolderListProto");
  }
  /**
   * Assigned once by the last static block of this class, after the file descriptor has been
   * built, and read by both FolderList and Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_FolderList_descriptor;
  /**
   * Maps the accessor name suffixes "ClazzName" and "FolderInfos" to methods, found reflectively,
   * so generic protobuf code can read and write the fields by descriptor.
   */
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_FolderList_fieldAccessorTable;

  /**
   * Read-only view shared by the immutable message and its Builder, so callers can accept either
   * one.
   */
  public interface FolderListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:FolderList)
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
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    java.util.List<FolderInfoProto.FolderInfo> 
        getFolderInfosList();
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    FolderInfoProto.FolderInfo getFolderInfos(int index);
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    int getFolderInfosCount();
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    java.util.List<? extends FolderInfoProto.FolderInfoOrBuilder> 
        getFolderInfosOrBuilderList();
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code FolderList}
   */
  public static final class FolderList extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:FolderList)
      FolderListOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Same runtime compatibility check, repeated for the nested message class.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "FolderList");
    }
    // Use FolderList.newBuilder() to construct.
    private FolderList(GeneratedMessage.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; the field values are copied in
      // afterwards by buildPartialRepeatedFields and buildPartial0.
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE, with fields at the proto3 defaults: an empty string
     * and an empty list.
     */
    private FolderList() {
      clazzName_ = "";
      folderInfos_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return FolderListProto.internal_static_FolderList_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return FolderListProto.internal_static_FolderList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table binds its reflective accessors lazily, on first use, against the
      // message and builder classes.
      return FolderListProto.internal_static_FolderList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(FolderList.class, Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. The two getters convert between forms on demand
     * and cache the result, and volatile publishes that cached form to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // After parsing, the field holds a ByteString. The first call decodes it and replaces the
      // field with the String, so later calls take the instanceof fast path.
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
      // The reverse of getClazzName: a String is encoded to UTF-8 once and the ByteString is
      // cached, which serialization and size computation reuse.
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

    public static final int FOLDERINFOS_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private java.util.List<FolderInfoProto.FolderInfo> folderInfos_;
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    @Override
    public java.util.List<FolderInfoProto.FolderInfo> getFolderInfosList() {
      return folderInfos_;
    }
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    @Override
    public java.util.List<? extends FolderInfoProto.FolderInfoOrBuilder> 
        getFolderInfosOrBuilderList() {
      return folderInfos_;
    }
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    @Override
    public int getFolderInfosCount() {
      return folderInfos_.size();
    }
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    @Override
    public FolderInfoProto.FolderInfo getFolderInfos(int index) {
      return folderInfos_.get(index);
    }
    /**
     * <code>repeated .FolderInfo folderInfos = 2;</code>
     */
    @Override
    public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
        int index) {
      return folderInfos_.get(index);
    }

    /**
     * Tri-state cache: -1 means not yet computed, 1 means true and 0 means false. With no required
     * fields, the first call always stores 1.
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
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Under proto3 rules an empty clazzName is the default and is left off the wire. Fields are
      // written in field-number order, followed by the preserved unknown fields.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      for (int i = 0; i < folderInfos_.size(); i++) {
        output.writeMessage(2, folderInfos_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until it is first computed, and the message cannot change after that.
      // For example, clazzName "ab" adds 1 tag byte, 1 length byte and 2 data bytes, which is 4.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      // Each FolderInfo costs its tag, a varint length and its own serialized size.
      for (int i = 0; i < folderInfos_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, folderInfos_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // A message of another type falls back to the superclass's descriptor-based comparison.
      // clazzName is compared as a decoded String, so whether it is stored as a String or a
      // ByteString does not matter.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FolderList)) {
        return super.equals(obj);
      }
      FolderList other = (FolderList) obj;

      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getFolderInfosList()
          .equals(other.getFolderInfosList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields()))
        return false;
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      // A value of 0 means the hash has not been computed yet. The list is mixed in only when it
      // is non-empty, which is consistent with equals because two empty lists are equal.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      if (getFolderInfosCount() > 0) {
        hash = (37 * hash) + FOLDERINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getFolderInfosList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which rejects malformed input with
     * InvalidProtocolBufferException.
     */
    public static FolderList parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderList parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderList parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderList parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a real I/O failure reaches the
     * caller as the original IOException and not as a protobuf exception.
     */
    public static FolderList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes. It returns null when the stream
     * is already at its end, so several messages can be read in a row from one stream.
     */
    public static FolderList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static FolderList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FolderList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder with no
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FolderList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips mergeFrom. Any other message is
      // merged into a new builder field by field.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder. The parent is notified through
     * onChanged whenever this builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code FolderList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:FolderList)
        FolderListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return FolderListProto.internal_static_FolderList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FolderListProto.internal_static_FolderList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(FolderList.class, Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.FolderListProto.FolderList.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // Registers the parent so that edits here mark the enclosing builder dirty.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Bit 0x1 means clazzName was set, and bit 0x2 means folderInfos_ is a private mutable
        // list owned by this builder. When a nested field builder exists, it owns the elements, so
        // it is cleared and the plain list is nulled.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        if (folderInfosBuilder_ == null) {
          folderInfos_ = java.util.Collections.emptyList();
        } else {
          folderInfos_ = null;
          folderInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return FolderListProto.internal_static_FolderList_descriptor;
      }

      @Override
      public FolderList getDefaultInstanceForType() {
        return FolderList.getDefaultInstance();
      }

      @Override
      public FolderList build() {
        // The message has no required fields, so isInitialized is true for every result and this
        // never throws here.
        FolderList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FolderList buildPartial() {
        // buildPartialRepeatedFields must always run, because the message's folderInfos_ has no
        // initializer. clazzName is copied only when bit 0x1 is set; otherwise the result keeps
        // its "" default.
        FolderList result = new FolderList(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * In list mode the owned list is frozen in place and bit 0x2 is cleared, so the built
       * message and the builder share one list. The builder's next mutation copies it first
       * through ensureFolderInfosIsMutable.
       */
      private void buildPartialRepeatedFields(FolderList result) {
        if (folderInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            folderInfos_ = java.util.Collections.unmodifiableList(folderInfos_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.folderInfos_ = folderInfos_;
        } else {
          result.folderInfos_ = folderInfosBuilder_.build();
        }
      }

      private void buildPartial0(FolderList result) {
        int from_bitField0_ = bitField0_;
        // The raw String-or-ByteString value is copied as is, with no decoding or encoding.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A FolderList takes the typed fast path. Any other Message is merged by the superclass
        // using descriptors.
        if (other instanceof FolderList) {
          return mergeFrom((FolderList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FolderList other) {
        // Merging the default instance changes nothing, so it returns at once without calling
        // onChanged.
        if (other == FolderList.getDefaultInstance()) return this;
        // Uses proto3 merge rules: a non-empty string overwrites and an empty one is ignored. For
        // example, "a" merged with "" stays "a", and merged with "b" becomes "b".
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (folderInfosBuilder_ == null) {
          // Lists are appended. If this builder's list is empty, it adopts the other message's
          // immutable list without copying and clears bit 0x2 so that a later mutation copies it.
          // For example, [A] merged with [B, C] gives [A, B, C].
          if (!other.folderInfos_.isEmpty()) {
            if (folderInfos_.isEmpty()) {
              folderInfos_ = other.folderInfos_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureFolderInfosIsMutable();
              folderInfos_.addAll(other.folderInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.folderInfos_.isEmpty()) {
            // An empty field builder is discarded so that the other list can be adopted the cheap
            // way. A field builder is recreated only when the alwaysUseFieldBuilders flag is set.
            if (folderInfosBuilder_.isEmpty()) {
              folderInfosBuilder_.dispose();
              folderInfosBuilder_ = null;
              folderInfos_ = other.folderInfos_;
              bitField0_ = (bitField0_ & ~0x00000002);
              folderInfosBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetFolderInfosFieldBuilder() : null;
            } else {
              folderInfosBuilder_.addAllMessages(other.folderInfos_);
            }
          }
        }
        // Unknown fields from the other message are kept, and listeners are notified even when
        // nothing else changed.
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
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by 3, combined with the wire type. 10 is
            // field 1 and 18 is field 2, both length-delimited, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Invalid UTF-8 is rejected. If field 1 appears more than once, the last value
                // wins.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                // Each occurrence of field 2 appends one element, in wire order, to whichever
                // representation is live.
                FolderInfoProto.FolderInfo m =
                    input.readMessage(
                        FolderInfoProto.FolderInfo.parser(),
                        extensionRegistry);
                if (folderInfosBuilder_ == null) {
                  ensureFolderInfosIsMutable();
                  folderInfos_.add(m);
                } else {
                  folderInfosBuilder_.addMessage(m);
                }
                break;
              } // case 18
              default: {
                // Unrecognized tags are kept as unknown fields. A false return, such as an
                // end-group tag, stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the protobuf exception only wraps an I/O error, the underlying IOException is
          // rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so parent builders see whatever was merged before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 is set when clazzName was assigned, and bit 0x2 is set when folderInfos_ is a
       * mutable copy owned by this builder.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString and converts lazily, as in the message.
       */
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
        // Null is rejected; clearClazzName resets the value instead.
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
        // Restores "" and clears bit 0x1, so buildPartial0 skips copying the field.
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
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the lazy decode
        // in getClazzName stays lossless.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, with bit 0x2 clear to show it is not owned.
       */
      private java.util.List<FolderInfoProto.FolderInfo> folderInfos_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the first mutation after a build or an adoption copies the list. For
       * example, after build() froze two elements, an add copies those two into a new ArrayList
       * and then appends.
       */
      private void ensureFolderInfosIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          folderInfos_ = new java.util.ArrayList<FolderInfoProto.FolderInfo>(folderInfos_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Created lazily by internalGetFolderInfosFieldBuilder. Once it exists, it owns the elements
       * and folderInfos_ is null, which is why every accessor checks which form is live.
       */
      private RepeatedFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfosBuilder_;

      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public java.util.List<FolderInfoProto.FolderInfo> getFolderInfosList() {
        if (folderInfosBuilder_ == null) {
          // The unmodifiable view stops callers from changing the list without going through
          // ensureFolderInfosIsMutable.
          return java.util.Collections.unmodifiableList(folderInfos_);
        } else {
          return folderInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public int getFolderInfosCount() {
        if (folderInfosBuilder_ == null) {
          return folderInfos_.size();
        } else {
          return folderInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public FolderInfoProto.FolderInfo getFolderInfos(int index) {
        if (folderInfosBuilder_ == null) {
          return folderInfos_.get(index);
        } else {
          return folderInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder setFolderInfos(
          int index, FolderInfoProto.FolderInfo value) {
        if (folderInfosBuilder_ == null) {
          // In list mode, null elements are rejected here before the list is copied.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFolderInfosIsMutable();
          folderInfos_.set(index, value);
          onChanged();
        } else {
          folderInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder setFolderInfos(
          int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderInfosBuilder_ == null) {
          ensureFolderInfosIsMutable();
          // The passed builder is built now, so later changes to it are not reflected in this
          // list.
          folderInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          folderInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder addFolderInfos(FolderInfoProto.FolderInfo value) {
        if (folderInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFolderInfosIsMutable();
          folderInfos_.add(value);
          onChanged();
        } else {
          folderInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder addFolderInfos(
          int index, FolderInfoProto.FolderInfo value) {
        if (folderInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFolderInfosIsMutable();
          folderInfos_.add(index, value);
          onChanged();
        } else {
          folderInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder addFolderInfos(
          FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderInfosBuilder_ == null) {
          ensureFolderInfosIsMutable();
          folderInfos_.add(builderForValue.build());
          onChanged();
        } else {
          folderInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder addFolderInfos(
          int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderInfosBuilder_ == null) {
          ensureFolderInfosIsMutable();
          folderInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          folderInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder addAllFolderInfos(
          Iterable<? extends FolderInfoProto.FolderInfo> values) {
        if (folderInfosBuilder_ == null) {
          ensureFolderInfosIsMutable();
          // Adds each value in order and rejects null elements.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, folderInfos_);
          onChanged();
        } else {
          folderInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder clearFolderInfos() {
        if (folderInfosBuilder_ == null) {
          // Goes back to the shared empty list and gives up ownership.
          folderInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          folderInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public Builder removeFolderInfos(int index) {
        if (folderInfosBuilder_ == null) {
          // Removing also forces a private copy first, so a list shared with a built message is
          // never changed.
          ensureFolderInfosIsMutable();
          folderInfos_.remove(index);
          onChanged();
        } else {
          folderInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder getFolderInfosBuilder(
          int index) {
        // Switches this field permanently to field-builder mode. Edits made through the returned
        // builder appear in the next build.
        return internalGetFolderInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
          int index) {
        if (folderInfosBuilder_ == null) {
          return folderInfos_.get(index);
        } else {
          return folderInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public java.util.List<? extends FolderInfoProto.FolderInfoOrBuilder> 
           getFolderInfosOrBuilderList() {
        if (folderInfosBuilder_ != null) {
          return folderInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(folderInfos_);
        }
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder() {
        // Appends a default FolderInfo and returns its builder for in-place editing.
        return internalGetFolderInfosFieldBuilder().addBuilder(
            FolderInfoProto.FolderInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder(
          int index) {
        return internalGetFolderInfosFieldBuilder().addBuilder(
            index, FolderInfoProto.FolderInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FolderInfo folderInfos = 2;</code>
       */
      public java.util.List<FolderInfoProto.FolderInfo.Builder> 
           getFolderInfosBuilderList() {
        return internalGetFolderInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> 
          internalGetFolderInfosFieldBuilder() {
        if (folderInfosBuilder_ == null) {
          // Hands over the current list and its ownership flag. It also passes the parent for
          // child change notifications and whether this builder is unchanged since the last build.
          folderInfosBuilder_ = new RepeatedFieldBuilder<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  folderInfos_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulled so that only one representation of the elements is ever live.
          folderInfos_ = null;
        }
        return folderInfosBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:FolderList)
    }

    // @@protoc_insertion_point(class_scope:FolderList)
    private static final FolderList DEFAULT_INSTANCE;
    static {
      // Shared empty instance, returned for default lookups and used as the starting point for
      // newBuilder.
      DEFAULT_INSTANCE = new FolderList();
    }

    public static FolderList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<FolderList>
        PARSER = new com.google.protobuf.AbstractParser<FolderList>() {
      @Override
      public FolderList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder. Initialization is not checked here, because the parser's
        // public methods check it after this returns.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On any failure, the fields read so far are attached as the unfinished message so that
          // callers can inspect them.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<FolderList> parser() {
      return PARSER;
    }

    @Override
    public Parser<FolderList> getParserForType() {
      return PARSER;
    }

    @Override
    public FolderList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * This file declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is handled through the lite overload.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }


  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the proto file, parsed by the library below.
    String[] descriptorData = {
      "\n\025FolderListProto.proto\032\025FolderInfoProto." +
      "proto\"A\n\nFolderList\022\021\n\tclazzName\030\001 \001(\t\022 " +
      "\n\013folderInfos\030\002 \003(\0132\013.FolderInfoB \n\036de.d" +
      "al33t.powerfolder.protocolb\006proto3"
    };
    // Links the file against FolderInfoProto's descriptor so that field 2 resolves to the
    // FolderInfo message type.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          FolderInfoProto.getDescriptor(),
        });
    // FolderList is the only message type in this file, at index 0.
    internal_static_FolderList_descriptor =
      getDescriptor().getMessageType(0);
    // These names must match the accessor method suffixes, such as getClazzName and
    // getFolderInfosList, because the table finds the methods reflectively.
    internal_static_FolderList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_FolderList_descriptor,
        new String[] { "ClazzName", "FolderInfos", });
    // Resolves the descriptor's features once so that later lookups see a fixed set.
    descriptor.resolveAllFeaturesImmutable();
    // Touches the dependency's descriptor so that its class is initialized along with this one.
    FolderInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
