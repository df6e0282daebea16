/*
 * Defines a wire message with two text fields, an unsigned 32-bit status number and a repeated
 * list of PermissionInfo entries, along with its immutable message class, a mutable Builder, a
 * shared read interface and the runtime descriptor behind reflection. Values go into a Builder
 * through setters, merges or parsing from a CodedInputStream, and buildPartial hands them to a new
 * immutable PermissionListReply. writeTo and getSerializedSize then encode the fields in
 * field-number order and skip empty and zero values. Every static parseFrom overload routes
 * through PARSER, which fills a fresh Builder. The outer static block builds the file descriptor,
 * which depends on PermissionInfoProto's descriptor.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A holder class that cannot be instantiated; it owns the file descriptor and groups the message,
 * its Builder and the read interface.
 */
public final class PermissionListReplyProto extends GeneratedFile {
  private PermissionListReplyProto() {}
  /**
   * The message declares no extensions, so registering adds nothing to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, so both registry types behave the same way and nothing is
   * added.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code PermissionListReply}
   */
  public  static final class PermissionListReply extends
      GeneratedMessage implements PermissionListReplyOrBuilder {
    /**
     * Immutable message value; each instance comes either from a Builder or is the shared
     * DEFAULT_INSTANCE.
     */
    private static final long serialVersionUID = 0L;
    // Use PermissionListReply.newBuilder() to construct.
    private PermissionListReply(GeneratedMessage.Builder<?> builder) {
      // The superclass takes over the builder's unknown fields; the declared fields keep their
      // initializer defaults until buildPartial overwrites them, and permissionInfos_ is always
      // set by buildPartialRepeatedFields.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE: empty strings and an immutable empty list, so the default returns
     * "", 0 and an empty list.
     */
    private PermissionListReply() {
      clazzName_ = "";
      replyCode_ = "";
      permissionInfos_ = java.util.Collections.emptyList();
    }

    /**
     * Resolves through the outer class's static field, so the first call also initializes the
     * outer class and runs its static block.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return PermissionListReplyProto.internal_static_PermissionListReply_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return PermissionListReplyProto.internal_static_PermissionListReply_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Field accessors are bound lazily on first reflective use, matching descriptor fields to
      // the accessor methods by the camel-case names listed in the outer static block.
      return PermissionListReplyProto.internal_static_PermissionListReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PermissionListReply.class, PermissionListReply.Builder.class);
    }

    /**
     * Field number constants match the numbers in the descriptor and in the wire tags; hashCode
     * mixes them in.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes, and the getters swap in whichever form
     * was last asked for; volatile makes the swapped reference visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // A ByteString reference is decoded once and the String is cached in its place, so later
      // calls skip the UTF-8 decode.
      Object ref = clazzName_;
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
      // The reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached for
      // later byte-level reads and writes.
      Object ref = clazzName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int REPLYCODE_FIELD_NUMBER = 2;
    /**
     * Same dual String/ByteString storage and caching as clazzName_.
     */
    @SuppressWarnings("serial")
    private volatile Object replyCode_ = "";
    /**
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    @Override
    public String getReplyCode() {
      Object ref = replyCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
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
      Object ref = replyCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        replyCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    /**
     * The field is uint32 on the wire but is kept in a signed int, so values from 2^31 to 2^32-1
     * read back negative; 4294967295 returns as -1.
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

    public static final int PERMISSIONINFOS_FIELD_NUMBER = 4;
    /**
     * buildPartial sets this to an unmodifiable list or to the list the field builder produced;
     * the getters below return it directly without copying.
     */
    @SuppressWarnings("serial")
    private java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> permissionInfos_;
    /**
     * <code>repeated .PermissionInfo permissionInfos = 4;</code>
     */
    @Override
    public java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> getPermissionInfosList() {
      return permissionInfos_;
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 4;</code>
     */
    @Override
    public java.util.List<? extends de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder> 
        getPermissionInfosOrBuilderList() {
      return permissionInfos_;
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 4;</code>
     */
    @Override
    public int getPermissionInfosCount() {
      return permissionInfos_.size();
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 4;</code>
     */
    @Override
    public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo getPermissionInfos(int index) {
      // Index must be in 0 to count-1; the List contract throws IndexOutOfBoundsException
      // otherwise.
      return permissionInfos_.get(index);
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 4;</code>
     */
    @Override
    public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
        int index) {
      return permissionInfos_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the first call records 1 and every call returns
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Proto3 defaults are not written: an empty string is skipped, so a message with all
      // defaults encodes to nothing beyond its unknown fields.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        GeneratedMessage.writeString(output, 2, replyCode_);
      }
      // Zero is skipped; any other value, including those that read negative in Java, is written
      // as an unsigned varint.
      if (replyStatusCode_ != 0) {
        output.writeUInt32(3, replyStatusCode_);
      }
      // Each element becomes its own length-delimited field 4 record in list order; an empty list
      // writes nothing.
      for (int i = 0; i < permissionInfos_.size(); i++) {
        output.writeMessage(4, permissionInfos_.get(i));
      }
      // Unknown fields kept from parsing are written last so they survive a round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation; the message is immutable, so the cached
      // size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each condition here must mirror the one in writeTo, or the computed size would not match
      // the bytes written.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        size += GeneratedMessage.computeStringSize(2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        size += CodedOutputStream.computeUInt32Size(3, replyStatusCode_);
      }
      for (int i = 0; i < permissionInfos_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(4, permissionInfos_.get(i));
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
      // An argument of another type goes to the superclass comparison rather than returning false
      // directly.
      if (!(obj instanceof PermissionListReply)) {
        return super.equals(obj);
      }
      PermissionListReply other = (PermissionListReply) obj;

      // Comparing through the getters compares decoded text, so a String and a ByteString holding
      // the same characters count as equal.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      // List equality is element by element in order; the same entries in a different order make
      // the messages unequal.
      if (!getPermissionInfosList()
          .equals(other.getPermissionInfosList())) return false;
      // Unknown fields count too, so two messages parsed from inputs that differ only in unknown
      // fields are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero marks the hash as not computed; a hash that really comes out as 0 is recomputed on
      // each call but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor hash ties the result to this message type; each field then adds its number
      // and its value with fixed multipliers.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyCode().hashCode();
      hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyStatusCode();
      // An empty list adds nothing to the hash, which keeps it consistent with equals for two
      // messages with empty lists.
      if (getPermissionInfosCount() > 0) {
        hash = (37 * hash) + PERMISSIONINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getPermissionInfosList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-based overloads parse through PARSER and throw InvalidProtocolBufferException on
     * malformed input.
     */
    public static PermissionListReply parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionListReply parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionListReply parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionListReply parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionListReply parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionListReply parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionListReply parseFrom(
        InputStream input)
        throws IOException {
      // Stream overloads unwrap the parser's exception so that plain I/O failures surface as
      // IOException.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PermissionListReply parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PermissionListReply parseDelimitedFrom(InputStream input)
        throws IOException {
      // The delimited form first reads a varint length prefix and then exactly that many bytes, so
      // several messages can be read one after another from one stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PermissionListReply parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PermissionListReply parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PermissionListReply parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance yields a blank Builder without any merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PermissionListReply prototype) {
      // Copies the prototype's non-default fields into a blank Builder through mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default would copy nothing, so it gets a fresh Builder; any other message is
      // merged into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // The Builder is tied to a parent, so edits made through it are reported to the enclosing
      // builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PermissionListReply}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        PermissionListReplyOrBuilder {
      /**
       * Mutable companion that gathers field values; bitField0_ records which scalar fields were
       * set and whether the list is owned by this builder.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return PermissionListReplyProto.internal_static_PermissionListReply_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PermissionListReplyProto.internal_static_PermissionListReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PermissionListReply.class, Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.PermissionListReplyProto.PermissionListReply.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // Resets every field to its default and empties the list in whichever mode is active, the
        // plain list or the field builder.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        if (permissionInfosBuilder_ == null) {
          permissionInfos_ = java.util.Collections.emptyList();
        } else {
          // In field-builder mode the plain list stays null; the field builder is emptied and
          // kept.
          permissionInfos_ = null;
          permissionInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return PermissionListReplyProto.internal_static_PermissionListReply_descriptor;
      }

      @Override
      public PermissionListReply getDefaultInstanceForType() {
        return PermissionListReply.getDefaultInstance();
      }

      @Override
      public PermissionListReply build() {
        // isInitialized always returns true for this message, so build gives the same result as
        // buildPartial.
        PermissionListReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PermissionListReply buildPartial() {
        PermissionListReply result = new PermissionListReply(this);
        // Repeated fields are handed over first; the scalar copy is skipped when no bits remain
        // set, since the message's initializers already hold the defaults.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Tells the superclass that a message was built from this builder.
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(PermissionListReply result) {
        if (permissionInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            // Freezing the list and clearing bit 0x8 lets the message and builder share one
            // unmodifiable list; the next builder edit copies it first, so the built message never
            // changes.
            permissionInfos_ = java.util.Collections.unmodifiableList(permissionInfos_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.permissionInfos_ = permissionInfos_;
        } else {
          // In field-builder mode the field builder produces the list from its current elements
          // and nested builders.
          result.permissionInfos_ = permissionInfosBuilder_.build();
        }
      }

      private void buildPartial0(PermissionListReply result) {
        // Only fields marked as set are copied; unset ones keep the empty or zero defaults from
        // the message's field initializers.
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
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A message of the same type takes the typed path below; any other Message goes through
        // the superclass's descriptor-driven merge.
        if (other instanceof PermissionListReply) {
          return mergeFrom((PermissionListReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PermissionListReply other) {
        // Merging the default instance changes nothing, so the method returns at once.
        if (other == PermissionListReply.getDefaultInstance()) return this;
        // Proto3 merge rule: only non-empty strings and nonzero numbers overwrite, so with
        // replyCode "A" here and "" in other, "A" stays.
        if (!other.getClazzName().isEmpty()) {
          // The raw reference is copied, whether it is a String or a ByteString, so no re-encoding
          // happens.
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
        if (permissionInfosBuilder_ == null) {
          if (!other.permissionInfos_.isEmpty()) {
            // With an empty own list, other's list is shared instead of copied; clearing bit 0x8
            // marks it as not owned, so a later edit copies it first.
            if (permissionInfos_.isEmpty()) {
              permissionInfos_ = other.permissionInfos_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              // Otherwise other's entries are appended after the existing ones: [a] merged with
              // [b, c] gives [a, b, c].
              ensurePermissionInfosIsMutable();
              permissionInfos_.addAll(other.permissionInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.permissionInfos_.isEmpty()) {
            // An empty field builder is discarded and replaced by other's list, and a new field
            // builder is created only when alwaysUseFieldBuilders is set.
            if (permissionInfosBuilder_.isEmpty()) {
              permissionInfosBuilder_.dispose();
              permissionInfosBuilder_ = null;
              permissionInfos_ = other.permissionInfos_;
              bitField0_ = (bitField0_ & ~0x00000008);
              permissionInfosBuilder_ = 
                alwaysUseFieldBuilders ? internalGetPermissionInfosFieldBuilder() : null;
            } else {
              permissionInfosBuilder_.addAllMessages(other.permissionInfos_);
            }
          }
        }
        // Unknown fields from other are merged too, so they are kept in the result.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected with NullPointerException before any input is read.
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input; any other tag is field number * 8 + wire type.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = field 1 * 8 + 2 (length-delimited); the text must be valid UTF-8 or parsing
              // fails, and a repeated occurrence replaces the earlier value.
              case 10: {
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // 18 = field 2 * 8 + 2, read the same way as clazzName.
              case 18: {
                replyCode_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // 24 = field 3 * 8 + 0 (varint); the last occurrence wins.
              case 24: {
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              // 34 = field 4 * 8 + 2; each occurrence parses one nested PermissionInfo with the
              // same registry and appends it, so the entries keep their wire order.
              case 34: {
                PermissionInfoProto.PermissionInfo m =
                    input.readMessage(
                        PermissionInfoProto.PermissionInfo.parser(),
                        extensionRegistry);
                if (permissionInfosBuilder_ == null) {
                  ensurePermissionInfosIsMutable();
                  permissionInfos_.add(m);
                } else {
                  permissionInfosBuilder_.addMessage(m);
                }
                break;
              } // case 34
              // Any other tag, including a known field number with an unexpected wire type, is
              // kept as an unknown field; parseUnknownField returns false only for an end-group
              // tag, which ends the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the wrapped IOException if there is one, otherwise the protobuf exception
          // itself.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a partly filled builder still reports its change.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bits: 0x1 clazzName set, 0x2 replyCode set, 0x4 replyStatusCode set, 0x8 permissionInfos_
       * is a private ArrayList this builder may change.
       */
      private int bitField0_;

      /**
       * Same dual String/ByteString storage as the message field, starting at the empty default.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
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
        Object ref = clazzName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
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
      public Builder clearClazzName() {
        // Restores the default's value and clears the set bit, so buildPartial leaves the message
        // field at its default.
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
        // Bytes that are not valid UTF-8 are rejected with an exception, so only valid text is
        // stored.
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
        Object ref = replyCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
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
        // Null is rejected; clearReplyCode resets the field.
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
        // Restores the default and clears bit 0x2.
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
        // Only valid UTF-8 bytes are accepted, as with setClazzNameBytes.
        checkByteStringIsUtf8(value);
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Java's implicit 0 matches the field's default.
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

        // Any int is accepted, and negative values stand for uint32 values above 2^31-1; setting 0
        // still marks the bit, but writeTo encodes nothing for zero.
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
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; bit 0x8 tells whether it is a private copy that
       * may be changed.
       */
      private java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> permissionInfos_ =
        java.util.Collections.emptyList();
      private void ensurePermissionInfosIsMutable() {
        // Copy-on-write: the first edit after sharing or freezing copies into a new ArrayList, so
        // the message or merge source that owned the old list is never altered.
        if (!((bitField0_ & 0x00000008) != 0)) {
          permissionInfos_ = new java.util.ArrayList<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo>(permissionInfos_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Null until nested builders are asked for; once it exists it owns the elements and
       * permissionInfos_ is null, which is why every list accessor branches on which one is live.
       */
      private RepeatedFieldBuilder<
          de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder> permissionInfosBuilder_;

      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> getPermissionInfosList() {
        if (permissionInfosBuilder_ == null) {
          // Returns a read-only view; changes must go through the add, set and remove methods so
          // the ownership bit stays correct.
          return java.util.Collections.unmodifiableList(permissionInfos_);
        } else {
          return permissionInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public int getPermissionInfosCount() {
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.size();
        } else {
          return permissionInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo getPermissionInfos(int index) {
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.get(index);
        } else {
          return permissionInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder setPermissionInfos(
          int index, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo value) {
        if (permissionInfosBuilder_ == null) {
          // In plain-list mode a null element is rejected with NullPointerException.
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          permissionInfos_.set(index, value);
          onChanged();
        } else {
          permissionInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder setPermissionInfos(
          int index, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          // The nested builder is built at call time, so later edits to builderForValue do not
          // reach the stored element.
          permissionInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder addPermissionInfos(de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo value) {
        if (permissionInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(value);
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder addPermissionInfos(
          int index, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo value) {
        if (permissionInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          // Index may range from 0 to the current size; a later element shifts right.
          permissionInfos_.add(index, value);
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder addPermissionInfos(
          de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder addPermissionInfos(
          int index, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder addAllPermissionInfos(
          Iterable<? extends de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> values) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          // Appends every element of values in iteration order after the existing entries.
          AbstractMessageLite.Builder.addAll(
              values, permissionInfos_);
          onChanged();
        } else {
          permissionInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder clearPermissionInfos() {
        if (permissionInfosBuilder_ == null) {
          // Drops the reference rather than clearing the list, since the old list may be shared
          // with a built message.
          permissionInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          permissionInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public Builder removePermissionInfos(int index) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          // Copies first if needed, then removes; elements after index shift left.
          permissionInfos_.remove(index);
          onChanged();
        } else {
          permissionInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder getPermissionInfosBuilder(
          int index) {
        // Switches into field-builder mode if it is not active yet and returns a nested builder
        // whose edits appear in the next build.
        return internalGetPermissionInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
          int index) {
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.get(index);  } else {
          return permissionInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public java.util.List<? extends de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder> 
           getPermissionInfosOrBuilderList() {
        if (permissionInfosBuilder_ != null) {
          return permissionInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(permissionInfos_);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder addPermissionInfosBuilder() {
        // Appends a nested builder started from PermissionInfo's default instance and returns it
        // for editing in place.
        return internalGetPermissionInfosFieldBuilder().addBuilder(
            de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder addPermissionInfosBuilder(
          int index) {
        return internalGetPermissionInfosFieldBuilder().addBuilder(
            index, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 4;</code>
       */
      public java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder> 
           getPermissionInfosBuilderList() {
        return internalGetPermissionInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder> 
          internalGetPermissionInfosFieldBuilder() {
        // On first use, the current list and its ownership bit are passed to a new field builder
        // wired to this builder's parent, and permissionInfos_ is set to null so the list is
        // reached only through the field builder.
        if (permissionInfosBuilder_ == null) {
          permissionInfosBuilder_ = new RepeatedFieldBuilder<
              de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo.Builder, de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder>(
                  permissionInfos_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          permissionInfos_ = null;
        }
        return permissionInfosBuilder_;
      }
    }

    /**
     * Shared all-default message that newBuilder, getDefaultInstance and the merge shortcuts
     * compare against by identity.
     */
    private static final PermissionListReply DEFAULT_INSTANCE;
    static {
      // Class initialization fails here if the protobuf runtime in use does not fit the version
      // named in the call.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "PermissionListReply");
      // Created only after the version check has passed.
      DEFAULT_INSTANCE = new PermissionListReply();
    }

    public static PermissionListReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<PermissionListReply>
        PARSER = new AbstractParser<PermissionListReply>() {
      @Override
      public PermissionListReply parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse fills a fresh builder, so no state is shared between parses.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On malformed input the exception carries whatever was parsed so far as its unfinished
          // message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped in InvalidProtocolBufferException with the partial
          // message attached.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the required-field check, which for this message gives the same
        // result as build.
        return builder.buildPartial();
      }
    };

    public static Parser<PermissionListReply> parser() {
      return PARSER;
    }

    @Override
    public Parser<PermissionListReply> getParserForType() {
      return PARSER;
    }

    @Override
    public PermissionListReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both the message and its Builder, so callers can read values
   * from either without building.
   */
  public interface PermissionListReplyOrBuilder extends
      MessageOrBuilder {

    String getClazzName();

    ByteString getClazzNameBytes();

    String getReplyCode();

    ByteString getReplyCodeBytes();

    int getReplyStatusCode();

    java.util.List<de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo> getPermissionInfosList();

    de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo getPermissionInfos(int index);

    int getPermissionInfosCount();

    java.util.List<? extends de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder> 
        getPermissionInfosOrBuilderList();

    de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
        int index);
  }

  /**
   * Set once by the outer static block and read by the message and Builder descriptor and accessor
   * methods.
   */
  private static final Descriptors.Descriptor
    internal_static_PermissionListReply_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable internal_static_PermissionListReply_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "PermissionListReplyProto");
    // Serialized description of the message and its fields, parsed at class load; it must agree
    // with the field numbers and types used by the code above.
    String[] descriptorData = {
      "\n\036PermissionListReplyProto.proto\032\031Permis" +
      "sionInfoProto.proto\"~\n\023PermissionListRep" +
      "ly\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t" +
      "\022\027\n\017replyStatusCode\030\003 \001(\r\022(\n\017permissionI" +
      "nfos\030\004 \003(\0132\017.PermissionInfoB \n\036de.dal33t." +
      "powerfolder.protocolb\006proto3"
    };
    // The file descriptor resolves the PermissionInfo type against the dependency's descriptor, so
    // that class is initialized first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor(),
        });
    // Takes the first message type declared in the description.
    internal_static_PermissionListReply_descriptor =
      getDescriptor().getMessageType(0);
    // The names must match the accessor method stems, such as getClazzName and setClazzName, for
    // reflective access to find them.
    internal_static_PermissionListReply_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_PermissionListReply_descriptor,
        new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "PermissionInfos", });
    descriptor.resolveAllFeaturesImmutable();
    // Calls the dependency's getDescriptor so that its class is initialized as well.
    de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor();
  }
}
