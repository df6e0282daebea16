/*
 * Defines a protocol-buffers message that carries two text fields and one unsigned 32-bit number,
 * together with its builder, a read-only interface and the file descriptor that describes it. The
 * outer static block builds the file descriptor from serialized bytes, takes its first message
 * type and creates the field accessor table that reflective access on message and builder relies
 * on. A Builder collects values and records which ones were set in a bit mask, and buildPartial
 * copies only those into a new message. Parsing goes through PARSER, which fills a fresh builder
 * from a coded stream. Fields at their default (empty text, zero) are left out when writing.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RuntimeVersion;

public final class ShareLinkRemoveReplyProto extends GeneratedFile {
  private ShareLinkRemoveReplyProto() {}
  static {
    // Checks the protobuf runtime on the classpath against the version numbers this code expects;
    // if the runtime cannot serve it, an exception is thrown while the class is initialized.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "ShareLinkRemoveReplyProto");
  }
  /**
   * No extensions are declared here, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload, so this call forwards to it instead of calling itself.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Immutable message whose three fields are set only through the builder or the no-argument
   * constructor; the only later change is string fields switching between equal String and
   * ByteString forms.
   */
  public static final class ShareLinkRemoveReply extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:ShareLinkRemoveReply)
      ShareLinkRemoveReplyOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
      // The nested class is initialized separately from the outer class in Java, so it runs the
      // same runtime check.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "ShareLinkRemoveReply");
    }
    // Use ShareLinkRemoveReply.newBuilder() to construct.
    private ShareLinkRemoveReply(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE; empty strings and the zero from the field initializer
     * are the proto3 defaults.
     */
    private ShareLinkRemoveReply() {
      clazzName_ = "";
      replyCode_ = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reading this field forces the outer class to initialize, which builds the descriptor in
      // its static block.
      return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the accessor names listed in the outer static block to this class's and the
      // builder's getters and setters, lazily on first use.
      return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ShareLinkRemoveReply.class, ShareLinkRemoveReply.Builder.class);
    }

    /**
     * Field 1 is length-delimited on the wire, so its tag is (1 << 3) | 2 = 10, the case handled
     * in the builder's stream mergeFrom.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; volatile so a cached conversion written by one
     * thread is seen whole by others.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // The field is read once into a local, so the type check and the cast apply to the same
      // object even if another thread swaps the form.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded text so later calls skip UTF-8 decoding; getClazzNameBytes re-encodes
        // if bytes are asked for again.
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    @Override
    public ByteString
        getClazzNameBytes() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // Caches the encoded bytes in place of the String; both forms stand for the same text, so
        // equals and hashCode, which go through getClazzName, are unaffected.
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2 is also length-delimited: its tag is (2 << 3) | 2 = 18.
     */
    public static final int REPLYCODE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object replyCode_ = "";
    /**
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    @Override
    public String getReplyCode() {
      // Same decode-and-cache scheme as getClazzName.
      Object ref = replyCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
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
    public ByteString
        getReplyCodeBytes() {
      // Same encode-and-cache scheme as getClazzNameBytes.
      Object ref = replyCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        replyCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3 is a varint, so its tag is (3 << 3) | 0 = 24.
     */
    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    /**
     * A Java int holds the unsigned 32-bit value bit for bit, so wire values above 2147483647 read
     * back negative; for example 4294967295 is returned as -1.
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
     * -1 means not yet checked, 0 false, 1 true; with no required fields the check always ends
     * with 1.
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
      // isStringEmpty accepts either form of the field, and writeString writes whichever form is
      // stored, so no conversion is forced here.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        GeneratedMessage.writeString(output, 2, replyCode_);
      }
      // A zero status is not written; a reader then gets the default 0, so the value still comes
      // back equal.
      if (replyStatusCode_ != 0) {
        output.writeUInt32(3, replyStatusCode_);
      }
      // Unknown fields kept from parsing are written after the known ones, so data for fields this
      // class does not know passes through unchanged.
      getUnknownFields().writeTo(output);
    }

    /**
     * Each string term counts the tag, the length varint and the bytes: clazzName "abc" adds 1 + 1
     * + 3 = 5 bytes.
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
        // The varint grows with the value: a status of 200 needs 2 bytes plus 1 tag byte, 3 in
        // all.
        size += com.google.protobuf.CodedOutputStream
                   .computeUInt32Size(3, replyStatusCode_);
      }
      return size;
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; the cached value holds because field values never change
      // after the message is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += computeSerializedSize_0();
      // Unknown fields must be counted too, because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Fields are compared through their getters, so a String form and a ByteString form of the
      // same text count as equal.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ShareLinkRemoveReply)) {
        // Objects of any other class go to the superclass comparison.
        return super.equals(obj);
      }
      ShareLinkRemoveReply other = (ShareLinkRemoveReply) obj;

      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      // Two messages with the same three fields but different unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero marks a hash not yet computed; a hash that really comes out as 0 is just computed
      // again on each call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number and value with different multipliers; it uses
      // the same values as equals, so equal messages get equal hashes.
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

    public static ShareLinkRemoveReply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
      // malformed input.
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveReply parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveReply parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveReply parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveReply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveReply parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveReply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream overloads use parseWithIOException so a real I/O failure reaches the caller as
      // an IOException rather than a parse error.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ShareLinkRemoveReply parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShareLinkRemoveReply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The delimited forms first read a varint length, then only that many bytes, so several
      // messages can follow one another in one stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ShareLinkRemoveReply parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShareLinkRemoveReply parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ShareLinkRemoveReply parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder() takes the branch that creates an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShareLinkRemoveReply prototype) {
      // Merging copies only the prototype's non-default fields and its unknown fields into the
      // empty builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so an empty builder is enough; any other message
      // is merged in.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent argument is passed up to the superclass builder, which is told about changes
      // through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ShareLinkRemoveReply}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ShareLinkRemoveReply)
        ShareLinkRemoveReplyOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ShareLinkRemoveReply.class, ShareLinkRemoveReply.Builder.class);
      }

      // Construct using ShareLinkRemoveReplyProto.ShareLinkRemoveReply.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // Clearing the mask means buildPartial copies nothing, so a message built right after
        // clear has all defaults.
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ShareLinkRemoveReplyProto.internal_static_ShareLinkRemoveReply_descriptor;
      }

      @Override
      public ShareLinkRemoveReply getDefaultInstanceForType() {
        return ShareLinkRemoveReply.getDefaultInstance();
      }

      @Override
      public ShareLinkRemoveReply build() {
        // isInitialized on this message always returns true, so build never throws here and gives
        // the same result as buildPartial.
        ShareLinkRemoveReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ShareLinkRemoveReply buildPartial() {
        // The message constructor leaves each field at its default until buildPartial0 copies the
        // set ones over.
        ShareLinkRemoveReply result = new ShareLinkRemoveReply(this);
        // Example: after only setReplyStatusCode(7) the mask is 0x4, so only replyStatusCode_ is
        // copied and both strings stay empty.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Bit 0x1 stands for clazzName, 0x2 for replyCode and 0x4 for replyStatusCode; setters and
       * the stream parser set them, the clear methods reset them.
       */
      private void buildPartial0(ShareLinkRemoveReply result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The object is shared as it is, String or ByteString; both forms are immutable, so
          // later builder changes do not reach the built message.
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
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Same-typed messages take the field-by-field merge below; any other message goes through
        // the superclass's reflective merge.
        if (other instanceof ShareLinkRemoveReply) {
          return mergeFrom((ShareLinkRemoveReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ShareLinkRemoveReply other) {
        // The default instance has no non-default fields and no unknown fields, so merging it
        // would change nothing.
        if (other == ShareLinkRemoveReply.getDefaultInstance()) return this;
        // Only non-empty strings and non-zero numbers overwrite: if this builder has replyCode "A"
        // and other has "", the builder keeps "A". Merging cannot reset a field to its default.
        if (!other.getClazzName().isEmpty()) {
          // The stored form is copied directly; the getter call just before may already have
          // converted it to a String.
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
          // Going through the setter sets bit 0x4 and reports the change.
          setReplyStatusCode(other.getReplyStatusCode());
        }
        // Unknown fields from other are added to those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until end of input or an end-group tag; each tag is (field number << 3) | wire
       * type, giving the cases 10, 18 and 24 below.
       */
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
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10: {
                // Bytes that are not valid UTF-8 make readStringRequireUtf8 throw
                // InvalidProtocolBufferException.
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
                // If a field occurs more than once, each read overwrites the last, so the last
                // value in the input wins.
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              default: {
                // Any other tag, including a known field number with an unexpected wire type such
                // as tag 8, is kept as an unknown field; a false return means an end-group tag,
                // which stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the exception wraps an underlying I/O failure, that IOException is rethrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so changes already applied are still reported.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Set bits mark fields assigned since the builder was created or cleared; buildPartial0
       * reads them.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString, like the message field.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        // Decodes a ByteString to a String once and keeps the String for later calls.
        Object ref = clazzName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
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
      public ByteString
          getClazzNameBytes() {
        // Encodes a String to UTF-8 once and keeps the bytes for later calls.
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
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected; an empty string is accepted and marks the bit, though writeTo still
        // leaves the empty value out.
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
        // Resets to the default and clears the bit, so buildPartial leaves the message's own
        // default in place.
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
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes that are not valid UTF-8 are rejected with an exception before anything is stored.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Holds a String or a ByteString, like clazzName_ above.
       */
      private Object replyCode_ = "";
      /**
       * <code>string replyCode = 2;</code>
       * @return The replyCode.
       */
      public String getReplyCode() {
        // Same decode-and-cache scheme as the builder's getClazzName.
        Object ref = replyCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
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
      public ByteString
          getReplyCodeBytes() {
        // Same encode-and-cache scheme as the builder's getClazzNameBytes.
        Object ref = replyCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          replyCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string replyCode = 2;</code>
       * @param value The replyCode to set.
       * @return This builder for chaining.
       */
      public Builder setReplyCode(
          String value) {
        // Null is rejected; empty text is accepted and marks bit 0x2.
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
      public Builder clearReplyCode() {
        // Resets to the default and clears bit 0x2.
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
      public Builder setReplyCodeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Non-UTF-8 bytes are rejected before anything is stored.
        checkByteStringIsUtf8(value);
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Takes any int; the bits are read as an unsigned 32-bit value.
       */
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
      public Builder setReplyStatusCode(int value) {

        // No range check: -1 is stored and goes onto the wire as 4294967295.
        replyStatusCode_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>uint32 replyStatusCode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearReplyStatusCode() {
        // Clears bit 0x4 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ShareLinkRemoveReply)
    }

    // @@protoc_insertion_point(class_scope:ShareLinkRemoveReply)
    private static final ShareLinkRemoveReply DEFAULT_INSTANCE;
    static {
      // Built by the no-argument constructor; every newBuilder call and every getDefaultInstance
      // call works from this one shared instance.
      DEFAULT_INSTANCE = new ShareLinkRemoveReply();
    }

    public static ShareLinkRemoveReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates its own builder, so the parser keeps no state between calls.
     */
    private static final com.google.protobuf.Parser<ShareLinkRemoveReply>
        PARSER = new com.google.protobuf.AbstractParser<ShareLinkRemoveReply>() {
      @Override
      public ShareLinkRemoveReply parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // newBuilder yields an empty builder through DEFAULT_INSTANCE.toBuilder().
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The fields read before the error are attached, so callers can inspect them through
          // getUnfinishedMessage.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converted so that callers see a single exception type for parse failures.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other I/O failure is wrapped the same way, partial message included.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check that build would run.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ShareLinkRemoveReply> parser() {
      // parser() and getParserForType both return this same PARSER instance.
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ShareLinkRemoveReply> getParserForType() {
      return PARSER;
    }

    @Override
    public ShareLinkRemoveReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so code can read the three fields from
   * either one.
   */
  public interface ShareLinkRemoveReplyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ShareLinkRemoveReply)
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
    ByteString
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
    ByteString
        getReplyCodeBytes();

    /**
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    int getReplyStatusCode();
  }
  /**
   * Both fields are assigned in the static block below, once the file descriptor exists.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ShareLinkRemoveReply_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ShareLinkRemoveReply_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor built in the static block below.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor, split across string literals; it declares the
    // message's field names, numbers and types that descriptor lookups and reflection depend on.
    java.lang.String[] descriptorData = {
      "\n\037ShareLinkRemoveReplyProto.proto\"U\n\024Sha" +
      "reLinkRemoveReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\t" +
      "replyCode\030\002 \001(\t\022\027\n\017replyStatusCode\030\003 \001(\r" +
      "B \n\036de.dal33t.powerfolder.protocolb\006prot" +
      "o3"
    };
    // Built with an empty dependency array, so this descriptor refers to no other file.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // The message descriptor is taken as the first message type in the file.
    internal_static_ShareLinkRemoveReply_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each accessor name is matched to the get, set and clear methods of that name on message and
    // builder, in descriptor field order; renaming one of those methods breaks reflective field
    // access.
    internal_static_ShareLinkRemoveReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ShareLinkRemoveReply_descriptor,
        new java.lang.String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", });
    // Called after the descriptor and accessor table above are set up.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
