/*
 * Defines one protocol-buffers message, ShareLinkCreateReply, with two strings (clazzName,
 * replyCode), an unsigned 32-bit replyStatusCode and an optional nested ShareLinkInfo, together
 * with its Builder, parser and descriptor plumbing. The static block at the end of the outer class
 * builds the file descriptor from serialized data plus the ShareLinkInfoProto descriptor; every
 * getDescriptor and internalGetFieldAccessorTable call reads the fields it fills. Parsing runs
 * PARSER, then a fresh Builder, then Builder.mergeFrom reading tag by tag, then buildPartial
 * copying the set fields into an immutable message. Serialization (writeTo, getSerializedSize)
 * skips empty strings, a zero status and an absent nested message. The Builder records set fields
 * in its own bit mask, and buildPartial0 translates that mask into the message's single presence
 * bit.
 */
package de.prinonor.powerfolder.protocol;

import java.util.Objects;

// source: ShareLinkCreateReplyProto.proto
// Protobuf Java Version: 4.36.2
@SuppressWarnings("all")
public final class ShareLinkCreateReplyProto extends com.google.protobuf.GeneratedFile {
  private ShareLinkCreateReplyProto() {}
  static {
    // At class load, asks the protobuf runtime to confirm that it accepts code made for the
    // version given here; an incompatible runtime makes this check throw, so the class fails to
    // initialize.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "ShareLinkCreateReplyProto");
  }
  /**
   * No extensions are declared for this message, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full-registry overload only delegates to the lite one, so it does nothing either.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code ShareLinkCreateReply}
   */
  public static final class ShareLinkCreateReply extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:ShareLinkCreateReply)
      ShareLinkCreateReplyOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Presence bits of the built message: only 0x1 is read, and it marks shareLinkInfo as set;
     * buildPartial0 fills it by translating the Builder's 0x8 bit.
     */
    private int bitField0_;
    static {
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "ShareLinkCreateReply");
    }
    // Use ShareLinkCreateReply.newBuilder() to construct.
    private ShareLinkCreateReply(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Field values are not copied here; buildPartial0 assigns them after construction, so a
      // result with no set bits keeps the field initializers' empty strings, 0 and null.
      super(builder);
    }
    /**
     * Used to create DEFAULT_INSTANCE: both strings empty, status 0, no nested message.
     */
    private ShareLinkCreateReply() {
      clazzName_ = "";
      replyCode_ = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static of the outer class, which the outer class's static block fills before any
      // instance can exist.
      return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors lazily on first use, so repeated calls are cheap after the
      // first.
      return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.class, de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder.class);
    }

    /**
     * Field numbers combine with a wire type into the tags that mergeFrom switches on: tag =
     * (number << 3) | wireType, so field 1 with length-delimited type 2 gives 10, field 2 gives
     * 18, field 3 as a varint (type 0) gives 24 and field 4 gives 34.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // A ByteString is decoded once and the String is stored back, so later calls skip the
      // decoding; parsing stores Strings directly, so this branch runs mainly after
      // getClazzNameBytes or a bytes setter left a ByteString behind.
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
      // The reverse cache: the String is encoded to UTF-8 and the field now holds the bytes, so
      // the stored form follows whichever getter ran last while the value stays the same.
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

    public static final int REPLYCODE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object replyCode_ = "";
    /**
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    @Override
    public String getReplyCode() {
      // Same String caching as getClazzName, applied to replyCode.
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
      // Same bytes caching as getClazzNameBytes, applied to replyCode.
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

    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    /**
     * An unsigned 32-bit value kept in a signed int: a wire value of 4294967295 reads back as -1,
     * so callers must use Integer.toUnsignedLong for values above 2147483647.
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

    public static final int SHARELINKINFO_FIELD_NUMBER = 4;
    private de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     * @return Whether the shareLinkInfo field is set.
     */
    @Override
    public boolean hasShareLinkInfo() {
      // Unlike the scalar fields, the nested message tracks presence, so unset and set-to-empty
      // can be told apart.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     * @return The shareLinkInfo.
     */
    @Override
    public de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
      // Never returns null: when the field is unset, the shared empty ShareLinkInfo stands in, so
      // check hasShareLinkInfo to tell the two cases apart.
      return shareLinkInfo_ == null ? de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
    }
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     */
    @Override
    public de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
      return shareLinkInfo_ == null ? de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not; with no required fields the
     * check always ends at 1.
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
      // Empty strings are omitted, so an explicitly empty clazzName and an unset one produce the
      // same bytes.
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(replyCode_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 2, replyCode_);
      }
      // A status of 0 is not written, so the receiver cannot tell a 0 that was sent from an absent
      // value.
      if (replyStatusCode_ != 0) {
        output.writeUInt32(3, replyStatusCode_);
      }
      // Written whenever the presence bit is set, even if the nested message is empty, which then
      // costs only its tag and a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(4, getShareLinkInfo());
      }
      // Unknown fields kept from parsing are written back last, so fields added to newer schemas
      // survive a round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation; the message is not mutated after build, so
      // the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each condition here must mirror writeTo exactly, or the computed size will not match the
      // bytes actually written.
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(replyCode_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, replyStatusCode_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getShareLinkInfo());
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
      // Objects of other types are handed to the base class comparison instead of being rejected
      // outright.
      if (!(obj instanceof de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply)) {
        return super.equals(obj);
      }
      de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply other = (de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply) obj;

      // Compares decoded Strings, so one message caching a ByteString and another caching a String
      // are still equal.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      // Presence must match, so an unset nested message and an empty one that was set make the
      // messages unequal.
      if (hasShareLinkInfo() != other.hasShareLinkInfo()) return false;
      if (hasShareLinkInfo()) {
        if (!getShareLinkInfo()
            .equals(other.getShareLinkInfo())) return false;
      }
      // Unknown fields count too, so two messages with equal known fields but different extra data
      // are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks not yet computed; a hash that really comes out as 0 is therefore recomputed on
      // each call, though the result is unchanged.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds with 41 and the descriptor's hash, then mixes each field number (times 37) with its
      // value (times 53); shareLinkInfo enters only when present, matching the presence rule in
      // equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyCode().hashCode();
      hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyStatusCode();
      if (hasShareLinkInfo()) {
        hash = (37 * hash) + SHARELINKINFO_FIELD_NUMBER;
        hash = (53 * hash) + getShareLinkInfo().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER; malformed input raises
      // InvalidProtocolBufferException carrying whatever was parsed so far.
      return PARSER.parseFrom(data);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream variants use parseWithIOException so that I/O failures reach the caller as
      // plain IOException rather than wrapped.
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, which lets several
      // messages follow each other on one stream.
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance returns an empty new Builder without running a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply prototype) {
      // Starts empty and merges the prototype, so only its non-default fields and present nested
      // message are copied in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge step is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A Builder with a parent notifies that parent when it changes, which keeps an enclosing
      // builder's cached state current.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ShareLinkCreateReply}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ShareLinkCreateReply)
        de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_descriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.class, de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.newBuilder()
      private Builder() {
        // Normally the nested field builder is created on first use; see
        // maybeForceBuilderInitialization.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime's alwaysUseFieldBuilders flag is on, the nested field builder is
        // created eagerly instead of lazily.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          internalGetShareLinkInfoFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field and presence bit; the nested builder is disposed and dropped so it
        // stops reporting to this Builder.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        shareLinkInfo_ = null;
        if (shareLinkInfoBuilder_ != null) {
          shareLinkInfoBuilder_.dispose();
          shareLinkInfoBuilder_ = null;
        }
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.internal_static_ShareLinkCreateReply_descriptor;
      }

      @Override
      public de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply getDefaultInstanceForType() {
        return de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
      }

      @Override
      public de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply build() {
        de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply result = buildPartial();
        // isInitialized is always true for this type, so this branch never throws and build
        // behaves like buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply buildPartial() {
        // The result starts with the field initializers' defaults; buildPartial0 is skipped
        // entirely when no field was set, leaving an empty message.
        de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply result = new de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply result) {
        // Builder bits: 0x1 clazzName, 0x2 replyCode, 0x4 replyStatusCode, 0x8 shareLinkInfo; each
        // set bit copies that field into the result.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.replyCode_ = replyCode_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.replyStatusCode_ = replyStatusCode_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // If a nested field builder exists it holds the current value, so it is built now;
          // otherwise the stored message is used as is.
          result.shareLinkInfo_ = shareLinkInfoBuilder_ == null
              ? shareLinkInfo_
              : shareLinkInfoBuilder_.build();
          // Builder bit 0x8 becomes message bit 0x1: a builder mask of 0x9 (clazzName and
          // shareLinkInfo set) copies those two fields and leaves the result's mask at 0x1.
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of this exact type take the typed merge; any other Message goes through the
        // base class's reflective merge.
        if (other instanceof de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply) {
          return mergeFrom((de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply other) {
        // Merging the shared empty instance changes nothing, so it returns at once.
        if (other == de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance()) return this;
        // Only non-empty strings overwrite, so an empty value in other never clears one already
        // set here; the stored object is copied in whichever form it holds.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getReplyCode().isEmpty()) {
          replyCode_ = other.replyCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        // A status of 0 in other is treated as unset and leaves the current value alone.
        if (other.getReplyStatusCode() != 0) {
          setReplyStatusCode(other.getReplyStatusCode());
        }
        // The nested message is merged field by field into any existing one rather than replacing
        // it.
        if (other.hasShareLinkInfo()) {
          mergeShareLinkInfo(other.getShareLinkInfo());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a Builder is always complete.
        return true;
      }

      @Override
      @SuppressWarnings("HiddenField")
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected up front, before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which the case below turns into the
            // loop's exit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Input that is not valid UTF-8 is rejected with InvalidProtocolBufferException
                // instead of being decoded loosely.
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
                // Read as a varint into a signed int, so values above 2147483647 become negative
                // as described at the message field.
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 34: {
                // Parses into the nested field builder, so when field 4 appears more than once the
                // occurrences merge rather than the last one winning.
                input.readMessage(
                    internalGetShareLinkInfoFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              default: {
                // Unrecognized tags are kept as unknown fields; false comes back only for an
                // end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the parse error wraps a real I/O failure, that IOException is rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so the fields read before the error still count as changes and a
          // parent builder is notified.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder presence mask; the bit values are listed in buildPartial0, and here they also
       * record scalars set to their defaults, which the message form does not track.
       */
      private int bitField0_;

      /**
       * Like the message field, this holds a String or a ByteString, but it is not volatile
       * because a Builder is not meant to be shared between threads.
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
        // Null is refused; an empty string is accepted but is then left out when the message is
        // written.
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
        // Restores the default's empty string and drops the presence bit.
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
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so invalid text
        // never enters the message.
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
      public String getReplyCode() {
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
      public com.google.protobuf.ByteString
          getReplyCodeBytes() {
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
      public Builder setReplyCode(
          String value) {
        // Same null rule as setClazzName, applied to replyCode.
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
        // Restores the empty default for replyCode and drops its presence bit.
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
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setClazzNameBytes.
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
      public Builder setReplyStatusCode(int value) {

        // Any int is taken; a negative value stands for the upper unsigned range, so -1 is written
        // on the wire as 4294967295.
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
        // Drops the presence bit and resets the value to 0, which writeTo then omits.
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the nested value only until internalGetShareLinkInfoFieldBuilder runs; from then on
       * it is null and shareLinkInfoBuilder_ owns the value.
       */
      private de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.Builder, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder> shareLinkInfoBuilder_;
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       * @return Whether the shareLinkInfo field is set.
       */
      public boolean hasShareLinkInfo() {
        // Builder bit 0x8, not the message's 0x1, tracks this field.
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       * @return The shareLinkInfo.
       */
      public de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
        // Reads from whichever holder is active; when the field is unset and no builder exists,
        // the empty instance is returned rather than null.
        if (shareLinkInfoBuilder_ == null) {
          return shareLinkInfo_ == null ? de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        } else {
          return shareLinkInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public Builder setShareLinkInfo(de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo value) {
        if (shareLinkInfoBuilder_ == null) {
          // Null is checked here only on the path without a nested builder; otherwise the value
          // goes straight to the field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          shareLinkInfo_ = value;
        } else {
          shareLinkInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public Builder setShareLinkInfo(
          de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
        if (shareLinkInfoBuilder_ == null) {
          // The given builder is built now, so changes made to it afterwards do not reach this
          // field.
          shareLinkInfo_ = builderForValue.build();
        } else {
          shareLinkInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public Builder mergeShareLinkInfo(de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo value) {
        if (shareLinkInfoBuilder_ == null) {
          // Merges only into a value that is set and non-empty; otherwise the incoming message is
          // stored directly, which avoids creating a nested builder: an unset field merged with X
          // simply holds X.
          if (((bitField0_ & 0x00000008) != 0) &&
            shareLinkInfo_ != null &&
            shareLinkInfo_ != de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance()) {
            getShareLinkInfoBuilder().mergeFrom(value);
          } else {
            shareLinkInfo_ = value;
          }
        } else {
          shareLinkInfoBuilder_.mergeFrom(value);
        }
        if (shareLinkInfo_ != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public Builder clearShareLinkInfo() {
        // Clears the presence bit and both holders, disposing the nested builder so it detaches
        // from this Builder.
        bitField0_ = (bitField0_ & ~0x00000008);
        shareLinkInfo_ = null;
        if (shareLinkInfoBuilder_ != null) {
          shareLinkInfoBuilder_.dispose();
          shareLinkInfoBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.Builder getShareLinkInfoBuilder() {
        // Marks the field present even if the caller never edits the returned builder, so an empty
        // ShareLinkInfo will then be written.
        bitField0_ |= 0x00000008;
        onChanged();
        return internalGetShareLinkInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
        // Gives a read view without creating a nested builder when none exists yet.
        if (shareLinkInfoBuilder_ != null) {
          return shareLinkInfoBuilder_.getMessageOrBuilder();
        } else {
          return shareLinkInfo_ == null ?
              de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        }
      }
      /**
       * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.Builder, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder> 
          internalGetShareLinkInfoFieldBuilder() {
        if (shareLinkInfoBuilder_ == null) {
          // Created on first need from the current value, with this Builder as parent for change
          // notifications; the plain holder is nulled right after so only one place owns the
          // value.
          shareLinkInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo.Builder, de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
                  getShareLinkInfo(),
                  getParentForChildren(),
                  isClean());
          shareLinkInfo_ = null;
        }
        return shareLinkInfoBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:ShareLinkCreateReply)
    }

    // @@protoc_insertion_point(class_scope:ShareLinkCreateReply)
    private static final de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply DEFAULT_INSTANCE;
    static {
      // The shared empty instance, returned by getDefaultInstance and used as the starting point
      // for every newBuilder call.
      DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply();
    }

    public static de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<ShareLinkCreateReply>
        PARSER = new com.google.protobuf.AbstractParser<ShareLinkCreateReply>() {
      @Override
      public ShareLinkCreateReply parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse uses a fresh Builder, so no state is shared between parses.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On any failure the exception carries the partly built message, so callers can inspect
          // what was read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check, which build would add; for this type the
        // two give the same result.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ShareLinkCreateReply> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ShareLinkCreateReply> getParserForType() {
      return PARSER;
    }

    @Override
    public de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.ShareLinkCreateReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface ShareLinkCreateReplyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ShareLinkCreateReply)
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

    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     * @return Whether the shareLinkInfo field is set.
     */
    boolean hasShareLinkInfo();
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     * @return The shareLinkInfo.
     */
    de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo();
    /**
     * <code>.ShareLinkInfo shareLinkInfo = 4;</code>
     */
    de.prinonor.powerfolder.protocol.ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder();
  }

  /**
   * Filled once by the static block below; the message and Builder reach the descriptor only
   * through these fields.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ShareLinkCreateReply_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ShareLinkCreateReply_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema, split across string literals; its field list must stay
    // in step with the accessors and tag cases in this class.
    String[] descriptorData = {
      "\n\037ShareLinkCreateReplyProto.proto\032\030Share" +
      "LinkInfoProto.proto\"|\n\024ShareLinkCreateRe" +
      "ply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(" +
      "\t\022\027\n\017replyStatusCode\030\003 \001(\r\022%\n\rshareLinkI" +
      "nfo\030\004 \001(\0132\016.ShareLinkInfoB \n\036de.dal33t.po" +
      "werfolder.protocolb\006proto3"
    };
    // Built with ShareLinkInfoProto's file descriptor as a dependency, so the nested message type
    // can be resolved against it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor(),
        });
    // Takes message type 0 of the file and uses it as ShareLinkCreateReply's descriptor.
    internal_static_ShareLinkCreateReply_descriptor =
      getDescriptor().getMessageType(0);
    // The names are bound to getters and setters by reflection and must follow field order 1 to 4,
    // or accessors attach to the wrong fields.
    internal_static_ShareLinkCreateReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ShareLinkCreateReply_descriptor,
        new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "ShareLinkInfo", });
    // Finalizes the descriptor's resolved features, so later reads of it see fixed values.
    descriptor.resolveAllFeaturesImmutable();
    // Touches the dependency's descriptor so that its class is initialized as well.
    de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
