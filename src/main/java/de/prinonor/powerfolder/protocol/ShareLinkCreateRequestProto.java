/*
 * Defines the ShareLinkCreateRequest wire message: two strings and an optional nested
 * ShareLinkInfo, plus its mutable Builder, its parser and the file descriptor used for protobuf
 * reflection. Bytes enter through the parser, which feeds them into Builder.mergeFrom and freezes
 * the builder into an immutable message with buildPartial. writeTo and getSerializedSize turn a
 * message back into bytes. The Builder records touched fields in its own bit mask and turns that
 * into the message's single presence bit when it builds. The outer static block must build the
 * descriptor, which depends on ShareLinkInfoProto's descriptor, before any accessor-table lookup.
 */
package de.prinonor.powerfolder.protocol;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Holder for the file-level descriptor and the nested message type; the private constructor means
 * it is never instantiated and is used only through its static members.
 */
public final class ShareLinkCreateRequestProto extends GeneratedFile {
  private ShareLinkCreateRequestProto() {}
  static {
    // Runs at class load and throws if the protobuf runtime on the classpath cannot serve code of
    // the stated gencode version, so an incompatibility surfaces before any message is used.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "ShareLinkCreateRequestProto");
  }
  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload; the cast picks that overload instead of recursing into this
   * one.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so callers can read fields
   * from either without knowing which one they hold.
   */
  public interface ShareLinkCreateRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ShareLinkCreateRequest)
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
     * <code>string requestCode = 2;</code>
     * @return The requestCode.
     */
    String getRequestCode();
    /**
     * <code>string requestCode = 2;</code>
     * @return The bytes for requestCode.
     */
    com.google.protobuf.ByteString
        getRequestCodeBytes();

    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     * @return Whether the shareLinkInfo field is set.
     */
    boolean hasShareLinkInfo();
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     * @return The shareLinkInfo.
     */
    ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo();
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     */
    ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder();
  }
  /**
   * Protobuf type {@code ShareLinkCreateRequest}
   */
  public  static final class ShareLinkCreateRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:ShareLinkCreateRequest)
      ShareLinkCreateRequestOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
      /* suffix= */ "",
      "ShareLinkCreateRequest");
    }
    // Use ShareLinkCreateRequest.newBuilder() to construct.
    private ShareLinkCreateRequest(GeneratedMessage.Builder<?> builder) {
      // Field values are copied afterwards by Builder.buildPartial0; this constructor only hands
      // the builder to the base class, which takes over its unknown fields.
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE, so that instance holds empty strings and no ShareLinkInfo.
     */
    private ShareLinkCreateRequest() {
      clazzName_ = "";
      requestCode_ = "";
    }

    /**
     * Both descriptor getters read the static field filled by the outer static block, so they
     * return null-free results only after that block has run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_descriptor;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_descriptor;
    }

    /**
     * The accessor table lets reflective get and set calls find this class's methods by the
     * camel-case names registered in the outer static block.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ShareLinkCreateRequest.class, Builder.class);
    }

    /**
     * Presence bits of the built message; only bit 0x1 is used, meaning shareLinkInfo was set. The
     * two strings have no presence bit and count as absent when empty.
     */
    private int bitField0_;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; whichever form a getter asks for replaces the
     * stored one, so repeated calls of the same getter convert only once.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // A parsed message stores the raw ByteString. The first String read decodes it and caches
      // the result, so later reads take the instanceof fast path.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // The cache write goes to a volatile field; two threads racing here each decode the same
        // bytes to an equal String, so either write yields the same value.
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
      // The reverse conversion: a String set through the Builder is encoded to UTF-8 once and the
      // bytes are cached for serialization.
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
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
    public com.google.protobuf.ByteString
        getRequestCodeBytes() {
      Object ref = requestCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        requestCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 3 is a nested message, so its wire tag is 3 << 3 | 2 = 26, the value matched in
     * Builder.mergeFrom.
     */
    public static final int SHARELINKINFO_FIELD_NUMBER = 3;
    /**
     * Null when the field was never set; the getters below substitute the ShareLinkInfo default
     * instance so callers never see null.
     */
    private ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     * @return Whether the shareLinkInfo field is set.
     */
    @Override
    public boolean hasShareLinkInfo() {
      // Presence comes from the bit and not from a null check, so a ShareLinkInfo explicitly set
      // to its default instance still reports true.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     * @return The shareLinkInfo.
     */
    @Override
    public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
      // Returns the default instance when unset, so getShareLinkInfo() alone cannot tell unset
      // from set-to-default; use hasShareLinkInfo for that.
      return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
    }
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
     */
    @Override
    public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
      return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
    }

    /**
     * Three-state cache: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field here is required, so the first call always stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty strings are proto3 defaults and are not written, so an empty clazzName and an absent
      // one produce identical bytes.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(requestCode_)) {
        GeneratedMessage.writeString(output, 2, requestCode_);
      }
      // The nested message is written whenever its presence bit is set, even if it equals
      // ShareLinkInfo's default instance, in which case it encodes as tag 26 plus a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(3, getShareLinkInfo());
      }
      // Unknown fields kept from parsing are written last, so data from a newer schema passes
      // through a parse and re-serialize unchanged.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; the message is immutable, so the size is computed once and
      // reused.
      int size = memoizedSize;
      if (size != -1) return size;

      // Each term is tag bytes plus length prefix plus payload; for example clazzName "abc" adds 1
      // tag byte, 1 length byte and 3 bytes, giving 5.
      size = 0;
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(requestCode_)) {
        size += GeneratedMessage.computeStringSize(2, requestCode_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getShareLinkInfo());
      }
      // Unknown fields count too, matching what writeTo emits, so the size always equals the
      // number of bytes written.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Reference equality is a fast path; a null argument fails the instanceof check below and
      // goes to super.equals.
      if (obj == this) {
       return true;
      }
      // Other types fall back to the base class comparison, which can still match a message of the
      // same descriptor.
      if (!(obj instanceof ShareLinkCreateRequest)) {
        return super.equals(obj);
      }
      ShareLinkCreateRequest other = (ShareLinkCreateRequest) obj;

      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getRequestCode()
          .equals(other.getRequestCode())) return false;
      // Presence must agree before values are compared, so unset and explicitly default
      // ShareLinkInfo values are not equal.
      if (hasShareLinkInfo() != other.hasShareLinkInfo()) return false;
      if (hasShareLinkInfo()) {
        if (!getShareLinkInfo()
            .equals(other.getShareLinkInfo())) return false;
      }
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unrecognised data are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero marks "not yet computed"; a hash that really comes out as 0 is simply recomputed on
      // each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, each field number and each value with fixed primes, keeping hashCode
      // consistent with equals: shareLinkInfo contributes only when present, as equals compares it
      // only then.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
      hash = (53 * hash) + getRequestCode().hashCode();
      if (hasShareLinkInfo()) {
        hash = (37 * hash) + SHARELINKINFO_FIELD_NUMBER;
        hash = (53 * hash) + getShareLinkInfo().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which rejects truncated or malformed input
     * with InvalidProtocolBufferException carrying the partial message.
     */
    public static ShareLinkCreateRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkCreateRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ShareLinkCreateRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkCreateRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ShareLinkCreateRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShareLinkCreateRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants go through parseWithIOException so a read failure of the stream reaches
     * the caller as IOException rather than wrapped in a protobuf exception.
     */
    public static ShareLinkCreateRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static ShareLinkCreateRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static ShareLinkCreateRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static ShareLinkCreateRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShareLinkCreateRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static ShareLinkCreateRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance gives a Builder with empty strings and no
      // ShareLinkInfo.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShareLinkCreateRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance holds nothing to copy, so it gets a bare Builder; any other message
      // is merged in field by field.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is nested inside another builder, so changes here notify that
      // parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ShareLinkCreateRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ShareLinkCreateRequest)
        ShareLinkCreateRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ShareLinkCreateRequest.class, Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto.ShareLinkCreateRequest.newBuilder()
      private Builder() {
        // The builder starts with no bits set; nothing is copied until a setter, merge or parse
        // runs.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * alwaysUseFieldBuilders is a runtime testing switch; when on, the nested field builder is
       * created eagerly instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          internalGetShareLinkInfoFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets the base state, including unknown fields, then every local field and the presence
        // mask, so the builder matches a fresh one.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        requestCode_ = "";
        shareLinkInfo_ = null;
        // A live nested builder is disposed and dropped so later edits cannot reach the cleared
        // value.
        if (shareLinkInfoBuilder_ != null) {
          shareLinkInfoBuilder_.dispose();
          shareLinkInfoBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ShareLinkCreateRequestProto.internal_static_ShareLinkCreateRequest_descriptor;
      }

      @Override
      public ShareLinkCreateRequest getDefaultInstanceForType() {
        return ShareLinkCreateRequest.getDefaultInstance();
      }

      @Override
      public ShareLinkCreateRequest build() {
        // isInitialized always returns true for this message, so build never throws here and
        // behaves like buildPartial.
        ShareLinkCreateRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ShareLinkCreateRequest buildPartial() {
        ShareLinkCreateRequest result = new ShareLinkCreateRequest(this);
        // With no bit set the result keeps its field defaults (empty strings, null ShareLinkInfo),
        // so the copy step is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder as built, so a nested field builder is known to need a fresh copy on
        // its next change.
        onBuilt();
        return result;
      }

      /**
       * Copies only touched fields. Builder bits 0x1 and 0x2 cover the strings, 0x4 the nested
       * message; for example a mask of 0x5 copies clazzName and shareLinkInfo, leaves requestCode
       * empty and sets the message's bit 0x1.
       */
      private void buildPartial0(ShareLinkCreateRequest result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.requestCode_ = requestCode_;
        }
        // The message has its own compact mask in which shareLinkInfo's presence is bit 0x1, not
        // 0x4 as in the builder.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // If a nested field builder exists it holds the current value, so it is built; otherwise
          // the plain field holds it.
          result.shareLinkInfo_ = shareLinkInfoBuilder_ == null
              ? shareLinkInfo_
              : shareLinkInfoBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Same-type messages take the typed path below; any other message goes through the base
        // class's reflective merge.
        if (other instanceof ShareLinkCreateRequest) {
          return mergeFrom((ShareLinkCreateRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ShareLinkCreateRequest other) {
        // Compared by identity: merging the shared default instance changes nothing.
        if (other == ShareLinkCreateRequest.getDefaultInstance()) return this;
        // Proto3 merge semantics: a non-empty string in other replaces ours, and an empty one
        // leaves ours untouched.
        if (!other.getClazzName().isEmpty()) {
          // Copies the raw stored form, String or ByteString, without converting it.
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getRequestCode().isEmpty()) {
          requestCode_ = other.requestCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        // Merges the nested message field by field instead of replacing it.
        if (other.hasShareLinkInfo()) {
          mergeShareLinkInfo(other.getShareLinkInfo());
        }
        // Unknown fields are combined, and onChanged is called even when no known field changed.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * No required fields exist, so the builder can always be built.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry fails fast here rather than partway through parsing a nested message.
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left by three, or-ed with the wire type; zero
            // means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence overwrites,
              // so the last clazzName in the input wins.
              case 10: {
                // Invalid UTF-8 makes this throw InvalidProtocolBufferException, so a parsed
                // string field always holds valid text.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 is field 2, requestCode, with the same last-one-wins rule.
              case 18: {
                requestCode_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 26 is field 3. Reading into the field builder merges into any value already
              // present, so repeated occurrences of the nested message combine instead of
              // replacing it.
              case 26: {
                input.readMessage(
                    internalGetShareLinkInfoFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Unrecognised tags are stored as unknown fields; parseUnknownField returns false
              // only for an end-group tag, which ends this message.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException if the protobuf exception only wraps one, so I/O
          // failures keep their original type.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so listeners still see whatever fields were read before
          // the error.
          onChanged();
        }
        return this;
      }
      /**
       * Builder presence mask: 0x1 clazzName, 0x2 requestCode, 0x4 shareLinkInfo. Unlike the
       * message mask, a string's bit is set even when it is set to an empty string.
       */
      private int bitField0_;

      /**
       * Same String-or-ByteString dual storage as in the message, but not volatile, since a
       * builder is for single-threaded use.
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
        // Null is rejected; to reset the field use clearClazzName.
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
        // Resets to the default instance's value, an empty string, and drops the bit so
        // buildPartial0 will not copy it.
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
        // Rejects bytes that are not valid UTF-8, keeping the same guarantee as parsing.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Second string field, with the same storage and conversion rules as clazzName_.
       */
      private Object requestCode_ = "";
      /**
       * <code>string requestCode = 2;</code>
       * @return The requestCode.
       */
      public String getRequestCode() {
        Object ref = requestCode_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getRequestCodeBytes() {
        Object ref = requestCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          requestCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string requestCode = 2;</code>
       * @param value The requestCode to set.
       * @return This builder for chaining.
       */
      public Builder setRequestCode(
          String value) {
        // Null is rejected; clearRequestCode resets to empty.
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
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The same UTF-8 check as setClazzNameBytes before the bytes are stored.
        checkByteStringIsUtf8(value);
        requestCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * At most one of shareLinkInfo_ and shareLinkInfoBuilder_ holds the value: once the field
       * builder exists, this plain field is nulled and the field builder is authoritative.
       */
      private ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
      /**
       * Created lazily on first need for a mutable nested builder or during parsing, and disposed
       * by clear and clearShareLinkInfo.
       */
      private com.google.protobuf.SingleFieldBuilder<
          ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> shareLinkInfoBuilder_;
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       * @return Whether the shareLinkInfo field is set.
       */
      public boolean hasShareLinkInfo() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       * @return The shareLinkInfo.
       */
      public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
        // Reads from whichever of the two holders is active and returns the default instance when
        // neither holds a value.
        if (shareLinkInfoBuilder_ == null) {
          return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        } else {
          return shareLinkInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public Builder setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo value) {
        // A null value is rejected here; in the field-builder branch the null check is left to
        // setMessage.
        if (shareLinkInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shareLinkInfo_ = value;
        } else {
          shareLinkInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public Builder setShareLinkInfo(
          ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
        if (shareLinkInfoBuilder_ == null) {
          // The supplied builder is built immediately, so later changes to it do not affect this
          // field.
          shareLinkInfo_ = builderForValue.build();
        } else {
          shareLinkInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public Builder mergeShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo value) {
        // Merges field-wise only when a real, non-default value is already present; otherwise the
        // incoming value is stored as is, which avoids copying into an empty builder.
        if (shareLinkInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            shareLinkInfo_ != null &&
            shareLinkInfo_ != ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance()) {
            // Going through getShareLinkInfoBuilder creates the field builder seeded with the
            // current value and sets the presence bit.
            getShareLinkInfoBuilder().mergeFrom(value);
          } else {
            shareLinkInfo_ = value;
          }
        } else {
          shareLinkInfoBuilder_.mergeFrom(value);
        }
        // In the plain-field path a null value leaves shareLinkInfo_ null, so the field stays
        // unmarked and no change is signalled.
        if (shareLinkInfo_ != null) {
          bitField0_ |= 0x00000004;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public Builder clearShareLinkInfo() {
        // Clears the presence bit and both holders, so hasShareLinkInfo returns false and
        // getShareLinkInfo returns the default instance.
        bitField0_ = (bitField0_ & ~0x00000004);
        shareLinkInfo_ = null;
        if (shareLinkInfoBuilder_ != null) {
          shareLinkInfoBuilder_.dispose();
          shareLinkInfoBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public ShareLinkInfoProto.ShareLinkInfo.Builder getShareLinkInfoBuilder() {
        // Asking for the mutable builder marks the field present even if nothing is later changed
        // on it, so the built message will carry an empty ShareLinkInfo.
        bitField0_ |= 0x00000004;
        onChanged();
        return internalGetShareLinkInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
        // Returns a live view when a field builder exists, so the result may reflect later edits;
        // otherwise the stored or default message.
        if (shareLinkInfoBuilder_ != null) {
          return shareLinkInfoBuilder_.getMessageOrBuilder();
        } else {
          return shareLinkInfo_ == null ?
              ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        }
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> 
          internalGetShareLinkInfoFieldBuilder() {
        // On first call the field builder is seeded with the current value, and the parent link
        // forwards nested edits to this builder.
        if (shareLinkInfoBuilder_ == null) {
          shareLinkInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
                  getShareLinkInfo(),
                  getParentForChildren(),
                  isClean());
          // Must come after seeding: the value now lives only in the field builder, and clearing
          // the plain field keeps a single authoritative copy.
          shareLinkInfo_ = null;
        }
        return shareLinkInfoBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:ShareLinkCreateRequest)
    }

    // @@protoc_insertion_point(class_scope:ShareLinkCreateRequest)
    private static final ShareLinkCreateRequest DEFAULT_INSTANCE;
    static {
      // Built once at class load with empty strings and no ShareLinkInfo; newBuilder, toBuilder
      // and the merge shortcut compare against it by identity.
      DEFAULT_INSTANCE = new ShareLinkCreateRequest();
    }

    /**
     * Shared immutable instance returned wherever a default is needed; getters on it return empty
     * strings and an unset ShareLinkInfo.
     */
    public static ShareLinkCreateRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ShareLinkCreateRequest>
        PARSER = new AbstractParser<ShareLinkCreateRequest>() {
      @Override
      public ShareLinkCreateRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parsing always goes through a fresh Builder, so a failure never changes an existing
        // message.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches whatever was parsed before the error, so callers can inspect the partial
          // message from the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Cannot arise from this message's own check, which always passes, but is converted to
          // the same exception type for uniform handling.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped so every failure reaches the caller as
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial since this message has no required fields to check.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared stateless parser so other code can parse this type without going through
     * the static parseFrom methods.
     */
    public static Parser<ShareLinkCreateRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<ShareLinkCreateRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public ShareLinkCreateRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are filled once in the static block below and read by the message and Builder
   * descriptor accessors.
   */
  private static final Descriptors.Descriptor
    internal_static_ShareLinkCreateRequest_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_ShareLinkCreateRequest_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * The file descriptor for this schema, which names ShareLinkInfoProto's file as its only
   * dependency.
   */
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema, split across concatenated literals; the accessor names and
    // the tag cases in Builder.mergeFrom rely on it describing these three fields.
    String[] descriptorData = {
      "\n!ShareLinkCreateRequestProto.proto\032\030Sha" +
      "reLinkInfoProto.proto\"g\n\026ShareLinkCreate" +
      "Request\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013requestCo" +
      "de\030\002 \001(\t\022%\n\rshareLinkInfo\030\003 \001(\0132\016.ShareL" +
      "inkInfoB \n\036de.dal33t.powerfolder.protoco" +
      "lb\006proto3"
    };
    // Parsing the descriptor needs the dependency's descriptor first, so ShareLinkInfoProto's
    // class is initialized before this line completes.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ShareLinkInfoProto.getDescriptor(),
        });
    // The schema holds a single message type, so index 0 is ShareLinkCreateRequest.
    internal_static_ShareLinkCreateRequest_descriptor =
      getDescriptor().getMessageType(0);
    // The names must follow field order and match the Java accessors, since the table finds getX
    // and setX methods by these names.
    internal_static_ShareLinkCreateRequest_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_ShareLinkCreateRequest_descriptor,
        new String[] { "ClazzName", "RequestCode", "ShareLinkInfo", });
    // Resolves the descriptor's features and freezes them, so later reflective reads see a fixed,
    // fully resolved descriptor.
    descriptor.resolveAllFeaturesImmutable();
    ShareLinkInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
