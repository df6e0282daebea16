/*
 * Defines a protobuf message that carries three text fields, clazzName, requestCode and
 * shareLinkId, plus an immutable message class, its mutable Builder and a shared read interface.
 * Data enters through the Builder setters or through PARSER, which reads the wire format into a
 * Builder and freezes it with buildPartial; data leaves through writeTo and getSerializedSize. The
 * outer class's static block builds the file descriptor and field accessor table that
 * reflection-based calls and getDescriptor depend on. Each string field is kept as an Object that
 * switches between String and ByteString on demand, and size and hash results are cached on the
 * immutable message.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuffer: Message send for remove.
 */
public final class ShareLinkRemoveRequestProto extends
    GeneratedFile {
  /**
   * The outer class only holds static members, so it is never instantiated.
   */
  private ShareLinkRemoveRequestProto() {}
  static {
    // Runs when the class loads and rejects a protobuf runtime that cannot run code built against
    // the version numbers passed here, failing class initialization instead of misbehaving later.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "ShareLinkRemoveRequestProto");
  }
  /**
   * The message declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full registry is also a lite registry, so this overload funnels into the empty one above
    // and likewise registers nothing.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static final class ShareLinkRemoveRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:ShareLinkRemoveRequest)
      ShareLinkRemoveRequestOrBuilder {
    /**
     * Fixed serial version for the message class, which Java serialization of protobuf messages
     * relies on.
     */
    private static final long serialVersionUID = 0L;
    static {
      // Same runtime version check as the outer class, repeated because the nested class
      // initializes on its own.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "ShareLinkRemoveRequest");
    }
    // Use ShareLinkRemoveRequest.newBuilder() to construct.
    private ShareLinkRemoveRequest(GeneratedMessage.Builder<?> builder) {
      // The base class takes only shared state such as unknown fields from the builder; the three
      // strings are copied afterwards by Builder.buildPartial0.
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE; empty strings are the proto3 defaults, and writeTo
     * treats them as absent.
     */
    private ShareLinkRemoveRequest() {
      clazzName_ = "";
      requestCode_ = "";
      shareLinkId_ = "";
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The descriptor is assigned in the outer class's static block, so reading it initializes
      // the outer class first.
      return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_descriptor;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The table is built in the outer static block, but its reflective accessors are bound
      // lazily here on first use, using the message and Builder classes.
      return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ShareLinkRemoveRequest.class, Builder.class);
    }

    /**
     * Field number written into the tag for clazzName and mixed into hashCode.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString with the same text; volatile so a form cached by
     * one thread is fully visible to others, since both getters below may replace it.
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
      // A ByteString can arrive here from Builder.setClazzNameBytes; the decoded text is cached so
      // later calls skip decoding.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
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
    public ByteString
        getClazzNameBytes() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        // Encodes the String once and stores the bytes back, so repeated serialization reuses
        // them; getClazzName will convert back if text is asked for.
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
     * Field number 2, used like CLAZZNAME_FIELD_NUMBER; requestCode_ switches between String and
     * ByteString the same way.
     */
    public static final int REQUESTCODE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object requestCode_ = "";
    /**
     * <code>string requestCode = 2;</code>
     * @return The requestCode.
     */
    @Override
    public String getRequestCode() {
      Object ref = requestCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decodes and caches, exactly as getClazzName does.
        String s = bs.toStringUtf8();
        requestCode_ = s;
        return s;
      }
    }
    /**
     * <code>string requestCode = 2;</code>
     * @return The bytes for requestCode.
     */
    @Override
    public ByteString
        getRequestCodeBytes() {
      Object ref = requestCode_;
      if (ref instanceof String) {
        // Encodes and caches, exactly as getClazzNameBytes does.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        requestCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field number 3, used like the other two; shareLinkId_ follows the same String/ByteString
     * caching.
     */
    public static final int SHARELINKID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object shareLinkId_ = "";
    /**
     * <code>string shareLinkId = 3;</code>
     * @return The shareLinkId.
     */
    @Override
    public String getShareLinkId() {
      Object ref = shareLinkId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decodes and caches, exactly as getClazzName does.
        String s = bs.toStringUtf8();
        shareLinkId_ = s;
        return s;
      }
    }
    /**
     * <code>string shareLinkId = 3;</code>
     * @return The bytes for shareLinkId.
     */
    @Override
    public ByteString
        getShareLinkIdBytes() {
      Object ref = shareLinkId_;
      if (ref instanceof String) {
        // Encodes and caches, exactly as getClazzNameBytes does.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        shareLinkId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked, so the first call records 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 string fields are written only when non-empty, so a message whose three fields are
      // empty and which has no unknown fields serializes to zero bytes.
      if (!isStringEmpty(clazzName_)) {
        // Fields go out in number order 1, 2, 3, followed by any unknown fields kept from parsing.
        writeString(output, 1, clazzName_);
      }
      if (!isStringEmpty(requestCode_)) {
        writeString(output, 2, requestCode_);
      }
      if (!isStringEmpty(shareLinkId_)) {
        writeString(output, 3, shareLinkId_);
      }
      // Unknown fields read by mergeFrom are written back, so data this class does not model
      // survives a parse and rewrite.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; because the message cannot change, the first computed size
      // stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(clazzName_)) {
        // Each string costs one tag byte, a varint length and its UTF-8 bytes; for example
        // clazzName "abc" adds 1 + 1 + 3 = 5 bytes.
        size += computeStringSize(1, clazzName_);
      }
      if (!isStringEmpty(requestCode_)) {
        size += computeStringSize(2, requestCode_);
      }
      if (!isStringEmpty(shareLinkId_)) {
        size += computeStringSize(3, shareLinkId_);
      }
      // Must match writeTo, which also appends the unknown fields, or length-prefixed output would
      // be wrong.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type go to the superclass comparison instead of returning false here.
      if (!(obj instanceof ShareLinkRemoveRequest)) {
        return super.equals(obj);
      }
      ShareLinkRemoveRequest other = (ShareLinkRemoveRequest) obj;

      // Compares decoded text, so a field stored as ByteString in one message and as String in the
      // other still compares equal.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getRequestCode()
          .equals(other.getRequestCode())) return false;
      if (!getShareLinkId()
          .equals(other.getShareLinkId())) return false;
      // Two messages with equal fields but different unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means no hash has been cached yet; the message is immutable, so a stored hash stays
      // correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, then each field number and value with fixed multipliers. Empty
      // fields are included, which keeps the hash consistent with equals, since equals also
      // compares empty strings.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
      hash = (53 * hash) + getRequestCode().hashCode();
      hash = (37 * hash) + SHARELINKID_FIELD_NUMBER;
      hash = (53 * hash) + getShareLinkId().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ShareLinkRemoveRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-based overload hands the input to PARSER and reports bad input as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkRemoveRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShareLinkRemoveRequest parseFrom(InputStream input)
        throws IOException {
      // Stream overloads go through parseWithIOException so stream read errors reach the caller as
      // plain IOException rather than wrapped.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ShareLinkRemoveRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShareLinkRemoveRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and parses only that many bytes, so several messages
      // can follow one another in one stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ShareLinkRemoveRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShareLinkRemoveRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ShareLinkRemoveRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance form of newBuilder, so code holding any message of this type can get an empty
     * Builder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder() takes the fast branch below and returns a plain new Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShareLinkRemoveRequest prototype) {
      // Only the non-empty fields of the prototype are copied; see Builder.mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance holds only empty values, so merging it would change nothing and is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // The parent is notified through onChanged when this builder is edited as part of an
      // enclosing builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuffer: Message send for remove.
     *
     * Protobuf type {@code ShareLinkRemoveRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ShareLinkRemoveRequest)
        ShareLinkRemoveRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor the message class returns, so a Builder and its message always describe
        // the same type.
        return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the same shared accessor table from the Builder side, for reflective get and set
        // calls.
        return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ShareLinkRemoveRequest.class, Builder.class);
      }

      // Construct using ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // Registers the enclosing builder so that onChanged calls reach it.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Clears the base state such as unknown fields before the three strings and their presence
        // bits are reset.
        super.clear();
        // With every bit cleared, buildPartial skips copying and a new message keeps its own empty
        // defaults.
        bitField0_ = 0;
        clazzName_ = "";
        requestCode_ = "";
        shareLinkId_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_descriptor;
      }

      @Override
      public ShareLinkRemoveRequest getDefaultInstanceForType() {
        return ShareLinkRemoveRequest.getDefaultInstance();
      }

      @Override
      public ShareLinkRemoveRequest build() {
        // isInitialized on the message always returns true, so this check passes and build behaves
        // like buildPartial.
        ShareLinkRemoveRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ShareLinkRemoveRequest buildPartial() {
        // The constructor leaves the three strings empty; buildPartial0 then copies only the
        // fields marked in bitField0_.
        ShareLinkRemoveRequest result = new ShareLinkRemoveRequest(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Lets the base class know a message was built from the current state.
        onBuilt();
        return result;
      }

      /**
       * Example: bitField0_ = 0x5 has bits 0x1 and 0x4 set, so clazzName_ and shareLinkId_ are
       * copied and requestCode_ stays empty.
       */
      private void buildPartial0(ShareLinkRemoveRequest result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The stored object is handed over as it is, String or ByteString, without converting
          // it.
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.requestCode_ = requestCode_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.shareLinkId_ = shareLinkId_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A message of this exact type takes the field-by-field merge below; any other message
        // goes to the reflective merge in the superclass.
        if (other instanceof ShareLinkRemoveRequest) {
          return mergeFrom((ShareLinkRemoveRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ShareLinkRemoveRequest other) {
        // The default instance has nothing but empty values, so merging it is a no-op.
        if (other == ShareLinkRemoveRequest.getDefaultInstance()) return this;
        // Proto3 merge rule: a non-empty value in other overwrites this builder's value, and an
        // empty one leaves it as it is, so a merge cannot clear a field.
        if (!other.getClazzName().isEmpty()) {
          // getClazzName on the line above has already cached other's value as a String, and that
          // cached object is what gets copied here.
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getRequestCode().isEmpty()) {
          requestCode_ = other.requestCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getShareLinkId().isEmpty()) {
          shareLinkId_ = other.shareLinkId_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        // Unknown fields from other are combined with this builder's own instead of replacing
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
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The registry must be non-null even though this message declares no extensions.
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag = field number shifted left by 3, ORed with wire type 2 (length-delimited): (1
              // << 3) | 2 = 10 for clazzName, 18 for field 2 and 26 for field 3.
              case 10: {
                // Invalid UTF-8 makes this call throw InvalidProtocolBufferException. A repeated
                // field in the input overwrites the earlier value, so the last one wins.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                requestCode_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                shareLinkId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              default: {
                // Unrecognized tags are stored as unknown fields; a false return means an
                // end-group tag was reached, which also ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parse error wraps one, otherwise the
          // parse error itself.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so listeners learn of the fields already read before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for fields set in this builder: 0x1 for clazzName, 0x2 for requestCode, 0x4
       * for shareLinkId; only the fields with a set bit are copied into a built message.
       */
      private int bitField0_;

      /**
       * Same String-or-ByteString storage as in the message, but not volatile, since a builder is
       * edited by one thread at a time.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        Object ref = clazzName_;
        // Decodes a ByteString set through setClazzNameBytes and keeps the decoded text.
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
        Object ref = clazzName_;
        // Encodes once and keeps the bytes, mirroring the message's getter.
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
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
        // Null is rejected; an empty string is accepted and sets the bit, but writeTo still leaves
        // the field out.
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
        // The default instance's value is the empty string; clearing the bit means buildPartial0
        // will not copy this field.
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
        // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, so the field
        // always decodes to text.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Same storage and String/ByteString conversion rules as clazzName_, tracked by bit 0x2.
       */
      private Object requestCode_ = "";
      /**
       * <code>string requestCode = 2;</code>
       * @return The requestCode.
       */
      public String getRequestCode() {
        Object ref = requestCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          requestCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string requestCode = 2;</code>
       * @return The bytes for requestCode.
       */
      public ByteString
          getRequestCodeBytes() {
        Object ref = requestCode_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          requestCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string requestCode = 2;</code>
       * @param value The requestCode to set.
       * @return This builder for chaining.
       */
      public Builder setRequestCode(
          String value) {
        // Same null check and presence-bit rule as setClazzName.
        if (value == null) { throw new NullPointerException(); }
        requestCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string requestCode = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestCode() {
        // Restores the empty default and clears bit 0x2.
        requestCode_ = getDefaultInstance().getRequestCode();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string requestCode = 2;</code>
       * @param value The bytes for requestCode to set.
       * @return This builder for chaining.
       */
      public Builder setRequestCodeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setClazzNameBytes.
        checkByteStringIsUtf8(value);
        requestCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Same storage and String/ByteString conversion rules as clazzName_, tracked by bit 0x4.
       */
      private Object shareLinkId_ = "";
      /**
       * <code>string shareLinkId = 3;</code>
       * @return The shareLinkId.
       */
      public String getShareLinkId() {
        Object ref = shareLinkId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          shareLinkId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string shareLinkId = 3;</code>
       * @return The bytes for shareLinkId.
       */
      public ByteString
          getShareLinkIdBytes() {
        Object ref = shareLinkId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          shareLinkId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string shareLinkId = 3;</code>
       * @param value The shareLinkId to set.
       * @return This builder for chaining.
       */
      public Builder setShareLinkId(
          String value) {
        // Same null check and presence-bit rule as setClazzName.
        if (value == null) { throw new NullPointerException(); }
        shareLinkId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string shareLinkId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearShareLinkId() {
        // Restores the empty default and clears bit 0x4.
        shareLinkId_ = getDefaultInstance().getShareLinkId();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string shareLinkId = 3;</code>
       * @param value The bytes for shareLinkId to set.
       * @return This builder for chaining.
       */
      public Builder setShareLinkIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setClazzNameBytes.
        checkByteStringIsUtf8(value);
        shareLinkId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ShareLinkRemoveRequest)
    }

    // @@protoc_insertion_point(class_scope:ShareLinkRemoveRequest)
    private static final ShareLinkRemoveRequest DEFAULT_INSTANCE;
    static {
      // Built once when the message class initializes; it is what newBuilder, mergeFrom and the
      // getters in clear rely on for empty values.
      DEFAULT_INSTANCE = new ShareLinkRemoveRequest();
    }

    /**
     * Shared immutable instance with every field empty, returned in place of a freshly built empty
     * message.
     */
    public static ShareLinkRemoveRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ShareLinkRemoveRequest>
        PARSER = new AbstractParser<ShareLinkRemoveRequest>() {
      // Reads input into a fresh Builder and returns the message without checking initialization,
      // which is why the parseFrom overloads can delegate here.
      @Override
      public ShareLinkRemoveRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On any failure the fields read so far are built and attached to the exception, so the
          // caller can inspect the partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted to the parse exception type so that callers only need to handle
          // InvalidProtocolBufferException.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O errors are wrapped as well, again carrying the partial message.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    /**
     * Gives callers the shared parser, for example to read several messages with one parser.
     */
    public static Parser<ShareLinkRemoveRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<ShareLinkRemoveRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public ShareLinkRemoveRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view used by both the message and the Builder, so code that only reads the three
   * fields can accept either one.
   */
  public interface ShareLinkRemoveRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ShareLinkRemoveRequest)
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
     * <code>string requestCode = 2;</code>
     * @return The requestCode.
     */
    String getRequestCode();
    /**
     * <code>string requestCode = 2;</code>
     * @return The bytes for requestCode.
     */
    ByteString
        getRequestCodeBytes();

    /**
     * <code>string shareLinkId = 3;</code>
     * @return The shareLinkId.
     */
    String getShareLinkId();
    /**
     * <code>string shareLinkId = 3;</code>
     * @return The bytes for shareLinkId.
     */
    ByteString
        getShareLinkIdBytes();
  }

  /**
   * Assigned once in the static block at the end of the class and read by both getDescriptor
   * methods of the message and Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_ShareLinkRemoveRequest_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_ShareLinkRemoveRequest_fieldAccessorTable;

  /**
   * File-level descriptor, available once the static block below has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file the message is built from; its text must stay
    // byte-for-byte as it is, because the descriptor is rebuilt from it at load time.
    String[] descriptorData = {
      "\n!ShareLinkRemoveRequestProto.proto\"U\n\026S" +
      "hareLinkRemoveRequest\022\021\n\tclazzName\030\001 \001(\t" +
      "\022\023\n\013requestCode\030\002 \001(\t\022\023\n\013shareLinkId\030\003 \001(" +
      "\tB \n\036de.dal33t.powerfolder.protocolb\006pro" +
      "to3"
    };
    // Built with an empty dependency array, so the descriptor does not import any other descriptor
    // file.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Takes message type 0 of the file, the descriptor that ShareLinkRemoveRequest reports.
    internal_static_ShareLinkRemoveRequest_descriptor =
      getDescriptor().getMessageType(0);
    // Each name is joined to get, set and clear prefixes to find the accessors by reflection, e.g.
    // "ClazzName" gives getClazzName and setClazzName, so renaming a method without updating these
    // names breaks reflective access.
    internal_static_ShareLinkRemoveRequest_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_ShareLinkRemoveRequest_descriptor,
        new String[] { "ClazzName", "RequestCode", "ShareLinkId", });
    // Resolves the descriptor's feature settings once and makes them immutable before any message
    // is used.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
