/*
 * Defines a three-field Protocol Buffers message (two UTF-8 strings and an unsigned 32-bit status)
 * with its mutable Builder, its wire parser and the file descriptor behind reflection. Data flows
 * into a Builder through setters or wire parsing in mergeFrom, and buildPartial copies only the
 * fields whose presence bits are set into an immutable FolderRemoveReply. The message writes
 * itself with writeTo and caches its size and hash. The static block at the bottom must run before
 * any descriptor lookup, because getDescriptor and internalGetFieldAccessorTable read the statics
 * it fills. String fields hold either a String or a ByteString and convert lazily on access.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class FolderRemoveReplyProto extends GeneratedFile {
  private FolderRemoveReplyProto() {}
  static {
    // Checks the protobuf runtime on the classpath against the version declared here and throws on
    // a mismatch, so the class fails to initialize rather than running against an incompatible
    // library.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "FolderRemoveReplyProto");
  }
  /**
   * This file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so both overloads end in the same no-op
    // body.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code FolderRemoveReply}
   */
  public static final class FolderRemoveReply extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:FolderRemoveReply)
      FolderRemoveReplyOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Each message class repeats the runtime version check, so loading the nested class on its
      // own is guarded too.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "FolderRemoveReply");
    }
    // Use FolderRemoveReply.newBuilder() to construct.
    private FolderRemoveReply(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Only the base state is set here; field values are copied afterwards by
      // Builder.buildPartial0, and only for fields whose presence bits are set.
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE; empty strings and a zero status are the proto3 defaults, so
     * that instance reports every field as unset.
     */
    private FolderRemoveReply() {
      clazzName_ = "";
      replyCode_ = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static of the outer class, so the first call forces the outer static block to
      // build the descriptors.
      return FolderRemoveReplyProto.internal_static_FolderRemoveReply_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors on first use, matching the names listed in the outer static
      // block to this class's and the Builder's getters and setters.
      return FolderRemoveReplyProto.internal_static_FolderRemoveReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FolderRemoveReply.class, FolderRemoveReply.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString for the same text; volatile so the cached form
     * written by a getter is visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      Object ref = clazzName_;
      // A String is stored after construction from a setter; a ByteString is stored after parsing
      // from the wire.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // The UTF-8 decoding happens once; caching the String means later calls skip it.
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
        // Encodes once and caches the bytes, so repeated byte access or serialization does not
        // re-encode the text.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REPLYCODE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object replyCode_ = "";
    /**
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    @Override
    public String getReplyCode() {
      // Same lazy decode-and-cache as getClazzName, applied to the second string field.
      Object ref = replyCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        replyCode_ = s;
        return s;
      }
    }
    /**
     * <code>string replyCode = 2;</code>
     * @return The bytes for replyCode.
     */
    @Override
    public com.google.protobuf.ByteString
        getReplyCodeBytes() {
      Object ref = replyCode_;
      if (ref instanceof String) {
        // Same encode-and-cache as getClazzNameBytes.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        replyCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    /**
     * The uint32 wire value sits in a signed int, so values above 2147483647 read back negative;
     * for example 4294967295 becomes -1.
     */
    private int replyStatusCode_ = 0;
    /**
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    @Override
    public int getReplyStatusCode() {
      return replyStatusCode_;
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true. With no required fields the check
     * always settles on 1.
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
      // Under proto3 implicit presence, empty strings and a zero status are left out, so a message
      // with all defaults writes only its unknown fields.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        GeneratedMessage.writeString(output, 2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        output.writeUInt32(3, replyStatusCode_);
      }
      // Unknown fields kept from parsing are written after the known ones, so they survive a
      // parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Must apply exactly the same skip conditions as writeTo, or getSerializedSize would disagree
     * with the bytes actually written. For example, clazzName "ab" costs 1 tag byte, 1 length byte
     * and 2 data bytes, 4 in total; a status of 300 costs 1 tag byte plus a 2-byte varint, 3 in
     * total.
     */
    private int computeSerializedSize_0() {
      int size = 0;
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        size += GeneratedMessage.computeStringSize(2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, replyStatusCode_);
      }
      return size;
    }

    @Override
    public int getSerializedSize() {
      // A memoizedSize of -1 means not yet computed; caching is valid because the message cannot
      // change after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += computeSerializedSize_0();
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity short-circuit avoids comparing fields with itself.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FolderRemoveReply)) {
        // Objects of another type are left to the base class comparison.
        return super.equals(obj);
      }
      FolderRemoveReply other = (FolderRemoveReply) obj;

      // Compares decoded text through the getters, so one side holding a String and the other a
      // ByteString still compares equal.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      // Unknown fields take part in equality, so two messages with equal known fields but
      // different unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed; a hash that really is zero is simply recomputed on each call,
      // which is still correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, each field number and each value with distinct primes; it uses
      // the same fields as equals, so equal messages always hash equally.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyCode().hashCode();
      hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyStatusCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every byte-source overload hands off to PARSER, which throws InvalidProtocolBufferException
     * on malformed input and attaches whatever it had read.
     */
    public static FolderRemoveReply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderRemoveReply parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderRemoveReply parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderRemoveReply parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderRemoveReply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderRemoveReply parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderRemoveReply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream variants go through parseWithIOException so that I/O failures surface as
      // IOException instead of a wrapped protocol exception.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderRemoveReply parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then that many bytes, which lets several messages
     * share one stream.
     */
    public static FolderRemoveReply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static FolderRemoveReply parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FolderRemoveReply parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderRemoveReply parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public FolderRemoveReply.Builder newBuilderForType() { return newBuilder(); }
    public static FolderRemoveReply.Builder newBuilder() {
      // The default instance's toBuilder returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static FolderRemoveReply.Builder newBuilder(FolderRemoveReply prototype) {
      // Starts from an empty Builder and merges in the prototype's non-default fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public FolderRemoveReply.Builder toBuilder() {
      // For the default instance there is nothing to merge, so it skips straight to an empty
      // Builder.
      return this == DEFAULT_INSTANCE
          ? new FolderRemoveReply.Builder() : new FolderRemoveReply.Builder().mergeFrom(this);
    }

    @Override
    protected FolderRemoveReply.Builder newBuilderForType(
        BuilderParent parent) {
      // The parent receives change notifications when this builder is nested inside another
      // builder.
      FolderRemoveReply.Builder builder = new FolderRemoveReply.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code FolderRemoveReply}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<FolderRemoveReply.Builder> implements
        // @@protoc_insertion_point(builder_implements:FolderRemoveReply)
        FolderRemoveReplyOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return FolderRemoveReplyProto.internal_static_FolderRemoveReply_descriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FolderRemoveReplyProto.internal_static_FolderRemoveReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FolderRemoveReply.class, FolderRemoveReply.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.FolderRemoveReplyProto.FolderRemoveReply.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public FolderRemoveReply.Builder clear() {
        super.clear();
        // Clearing every presence bit makes buildPartial skip copying, so the built message keeps
        // all defaults.
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FolderRemoveReplyProto.internal_static_FolderRemoveReply_descriptor;
      }

      @Override
      public FolderRemoveReply getDefaultInstanceForType() {
        return FolderRemoveReply.getDefaultInstance();
      }

      @Override
      public FolderRemoveReply build() {
        // isInitialized is always true for this message, so build behaves the same as
        // buildPartial.
        FolderRemoveReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FolderRemoveReply buildPartial() {
        FolderRemoveReply result = new FolderRemoveReply(this);
        // With no bit set, the result keeps the defaults from the constructor and the copy step is
        // skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(FolderRemoveReply result) {
        int from_bitField0_ = bitField0_;
        // Bit 0x1 marks clazzName, 0x2 replyCode and 0x4 replyStatusCode; a field whose bit was
        // cleared keeps its default in the result.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.replyCode_ = replyCode_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.replyStatusCode_ = replyStatusCode_;
        }
      }

      @Override
      public FolderRemoveReply.Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of any other type fall back to the base class's field-by-field merge.
        if (other instanceof FolderRemoveReply) {
          return mergeFrom((FolderRemoveReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public FolderRemoveReply.Builder mergeFrom(FolderRemoveReply other) {
        // The default instance has no non-default values, so merging it changes nothing.
        if (other == FolderRemoveReply.getDefaultInstance()) return this;
        // Proto3 merge semantics: only non-empty or non-zero values overwrite. If this builder
        // holds "x" and other holds "", the builder keeps "x"; an empty value can never clear a
        // field here.
        if (!other.getClazzName().isEmpty()) {
          // Copies the raw stored form, String or ByteString, to avoid a conversion.
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getReplyCode().isEmpty()) {
          replyCode_ = other.replyCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.getReplyStatusCode() != 0) {
          setReplyStatusCode(other.getReplyStatusCode());
        }
        // Unknown fields from other are combined with this builder's own rather than replacing
        // them.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public FolderRemoveReply.Builder mergeFrom(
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
            // Each tag is the field number shifted left by three, ORed with the wire type: 10 is
            // field 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint.
            // readTag returns 0 at the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Rejects invalid UTF-8 with an exception, keeping the string fields valid text.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                replyCode_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 24: {
                // If the field appears more than once, the last value read wins.
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              default: {
                // Unknown tags are kept in the unknown-field set; a false return means an
                // end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps an underlying I/O failure so callers see the original IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so the parent is told about fields already set before
          // the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for the three fields; buildPartial0 copies a field only when its bit is set.
       */
      private int bitField0_;

      /**
       * Not volatile like the message field, since a builder is meant for use from one thread.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      @Override
      public String getClazzName() {
        // Same lazy decode-and-cache as the message getter, on the builder's own copy.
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
      @Override
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        // Same encode-and-cache as the message's getClazzNameBytes.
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
      public FolderRemoveReply.Builder setClazzName(
          String value) {
        // Null is rejected; clearClazzName is the way to reset the field.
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
      public FolderRemoveReply.Builder clearClazzName() {
        // Restores the default empty string and drops the presence bit, so the next build does not
        // copy this field.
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
      public FolderRemoveReply.Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes that are not valid UTF-8 are rejected with an exception before anything is stored.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object replyCode_ = "";
      /**
       * <code>string replyCode = 2;</code>
       * @return The replyCode.
       */
      @Override
      public String getReplyCode() {
        // Same lazy decode-and-cache as getClazzName.
        Object ref = replyCode_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          replyCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string replyCode = 2;</code>
       * @return The bytes for replyCode.
       */
      @Override
      public com.google.protobuf.ByteString
          getReplyCodeBytes() {
        // Same encode-and-cache as getClazzNameBytes.
        Object ref = replyCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          replyCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string replyCode = 2;</code>
       * @param value The replyCode to set.
       * @return This builder for chaining.
       */
      public FolderRemoveReply.Builder setReplyCode(
          String value) {
        // Null is rejected; clearReplyCode is the way to reset the field.
        if (value == null) { throw new NullPointerException(); }
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string replyCode = 2;</code>
       * @return This builder for chaining.
       */
      public FolderRemoveReply.Builder clearReplyCode() {
        // Restores the default and drops bit 0x2.
        replyCode_ = getDefaultInstance().getReplyCode();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string replyCode = 2;</code>
       * @param value The bytes for replyCode to set.
       * @return This builder for chaining.
       */
      public FolderRemoveReply.Builder setReplyCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects non-UTF-8 bytes by throwing before anything is stored, as in setClazzNameBytes.
        checkByteStringIsUtf8(value);
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private int replyStatusCode_ ;
      /**
       * <code>uint32 replyStatusCode = 3;</code>
       * @return The replyStatusCode.
       */
      @Override
      public int getReplyStatusCode() {
        return replyStatusCode_;
      }
      /**
       * <code>uint32 replyStatusCode = 3;</code>
       * @param value The replyStatusCode to set.
       * @return This builder for chaining.
       */
      public FolderRemoveReply.Builder setReplyStatusCode(int value) {

        // Any int is accepted without a range check; negative values stand for uint32 values above
        // 2147483647 on the wire.
        replyStatusCode_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 replyStatusCode = 3;</code>
       * @return This builder for chaining.
       */
      public FolderRemoveReply.Builder clearReplyStatusCode() {
        // Drops bit 0x4 and restores zero, so the status is omitted from the next built message.
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:FolderRemoveReply)
    }

    // @@protoc_insertion_point(class_scope:FolderRemoveReply)
    private static final FolderRemoveReply DEFAULT_INSTANCE;
    static {
      // One shared empty instance built with the no-argument constructor; getDefaultInstance and
      // the merge shortcuts compare against it by identity.
      DEFAULT_INSTANCE = new FolderRemoveReply();
    }

    public static FolderRemoveReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<FolderRemoveReply>
        PARSER = new com.google.protobuf.AbstractParser<FolderRemoveReply>() {
      @Override
      public FolderRemoveReply parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses into a fresh Builder; on any failure the exception carries the partial message
        // built from what had been read.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An UninitializedMessageException is converted so that callers only ever handle
          // InvalidProtocolBufferException.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other I/O failure is wrapped the same way, again with the partial message
          // attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check, which this message never fails anyway.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<FolderRemoveReply> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<FolderRemoveReply> getParserForType() {
      return PARSER;
    }

    @Override
    public FolderRemoveReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either one.
   */
  public interface FolderRemoveReplyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:FolderRemoveReply)
      com.google.protobuf.MessageOrBuilder {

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
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    String getReplyCode();
    /**
     * <code>string replyCode = 2;</code>
     * @return The bytes for replyCode.
     */
    com.google.protobuf.ByteString
        getReplyCodeBytes();

    /**
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    int getReplyStatusCode();
  }
  /**
   * Set once in the static block below, then read by getDescriptor and the accessor table setup.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_FolderRemoveReply_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FolderRemoveReply_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor embedded as text; the field numbers and types it declares must
    // match those hard-coded in writeTo, mergeFrom and the size computation.
    String[] descriptorData = {
      "\n\034FolderRemoveReplyProto.proto\"R\n\021Folder" +
      "RemoveReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyC" +
      "ode\030\002 \001(\t\022\027\n\017replyStatusCode\030\003 \001(\rB \n\036de" +
      ".dal33t.powerfolder.protocolb\006proto3"
    };
    // The empty array means this file depends on no other descriptor files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the only message type in the file.
    internal_static_FolderRemoveReply_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names map, in field order, to the getX and setX method suffixes found by
    // reflection.
    internal_static_FolderRemoveReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FolderRemoveReply_descriptor,
        new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", });
    // Finishes resolution of the descriptor's features after every descriptor and accessor table
    // is in place.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
