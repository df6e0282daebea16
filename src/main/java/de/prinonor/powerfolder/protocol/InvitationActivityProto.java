/*
 * Defines the InvitationActivity protobuf message: five fields (a class name, an invitation id, a
 * folder id, a permission enum and a recipient account id) plus the code that builds, serializes
 * and parses it. Callers fill a Builder with setters or by merging another message or a coded
 * stream, and build() copies only the fields whose presence bits are set into a new message. The
 * message serializes itself with writeTo, skipping fields that hold their default value. PARSER
 * routes every parseFrom overload through Builder.mergeFrom, which decodes each tag, after which
 * buildPartial produces the result. The outer class's static block builds the descriptor and
 * reflection table that both message and builder read.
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Container only: it holds the message class, its builder, the shared read interface and the
 * static descriptor state that the message and builder read.
 */
public final class InvitationActivityProto extends
    GeneratedFile {
  /**
   * Private so that no instance of the container is ever created; all members are static.
   */
  private InvitationActivityProto() {
  }

  /**
   * Empty body because this message type declares no extensions, so there is nothing to add to the
   * registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subtype of ExtensionRegistryLite, so this overload simply forwards to
   * the lite version.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * <pre>
   * Protobuf Invitation Activity
   * </pre>
   *
   * Protobuf type {@code InvitationActivity}
   */
  public static final class InvitationActivity extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:InvitationActivity)
      InvitationActivityOrBuilder {
    /**
     * Each string field holds either a String or a ByteString, and its getters convert between the
     * two on demand and cache the result.
     */
    private static final long serialVersionUID = 0L;
    // Use InvitationActivity.newBuilder() to construct.
    private InvitationActivity(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE, so every field starts empty or zero, which are the
     * values that writeTo omits.
     */
    private InvitationActivity() {
      clazzName_ = "";
      id_ = "";
      folderId_ = "";
      permissionType_ = 0;
      recipientAccountId_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor set by the outer class's static block, which therefore must already
      // have run.
      return InvitationActivityProto.internal_static_InvitationActivity_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflection accessors for this class and its Builder the first time they are
      // needed, using the name table built in the static block.
      return InvitationActivityProto.internal_static_InvitationActivity_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InvitationActivity.class, Builder.class);
    }

    /**
     * These constants are the field numbers written into wire tags and mixed into hashCode.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Volatile so that a value cached by one thread's conversion in a getter is seen whole by
     * other threads reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <pre>
     * Class of the Activity
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // Reads the field once into a local so that the type check and the cast act on the same
      // object even if another thread swaps in the converted form meanwhile.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // The field holds a ByteString here, for example one copied from a builder whose bytes
        // setter was used.
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded String so that later calls skip the UTF-8 decode; the value is equal
        // either way, so the message still behaves as immutable.
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Class of the Activity
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    @Override
    public ByteString
        getClazzNameBytes() {
      // The reverse of getClazzName: a String is encoded to UTF-8 once and the ByteString replaces
      // it in the field.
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
     * Field 2 uses the same String/ByteString caching scheme as clazzName.
     */
    public static final int ID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object id_ = "";
    /**
     * <pre>
     * Invitation Id
     * </pre>
     *
     * <code>string id = 2;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      // Returns the id as a String, decoding and caching it if it is held as bytes.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Invitation Id
     * </pre>
     *
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      // Returns the id as UTF-8 bytes, encoding and caching it if it is held as a String.
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3 uses the same caching scheme as the other string fields.
     */
    public static final int FOLDERID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object folderId_ = "";
    /**
     * <pre>
     * FolderId
     * </pre>
     *
     * <code>string folderId = 3;</code>
     * @return The folderId.
     */
    @Override
    public String getFolderId() {
      // Decodes and caches folderId when it is held as a ByteString.
      Object ref = folderId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        folderId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * FolderId
     * </pre>
     *
     * <code>string folderId = 3;</code>
     * @return The bytes for folderId.
     */
    @Override
    public ByteString
        getFolderIdBytes() {
      // Encodes and caches folderId when it is held as a String.
      Object ref = folderId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        folderId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * The permission field is stored as the raw wire number, not as the enum, so a number with no
     * matching constant survives parsing and re-serialization unchanged.
     */
    public static final int PERMISSIONTYPE_FIELD_NUMBER = 4;
    private int permissionType_ = 0;
    /**
     * <pre>
     * Permission Type
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     * @return The enum numeric value on the wire for permissionType.
     */
    @Override public int getPermissionTypeValue() {
      // Gives the stored number even when getPermissionType would report UNRECOGNIZED.
      return permissionType_;
    }
    /**
     * <pre>
     * Permission Type
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     * @return The permissionType.
     */
    @Override public PermissionTypeProto.PermissionType getPermissionType() {
      // forNumber returns null for a number that has no constant, which is then mapped to
      // UNRECOGNIZED so callers never receive null.
      PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.forNumber(permissionType_);
      return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
    }

    /**
     * Field 5 uses the same String/ByteString caching scheme as the other string fields.
     */
    public static final int RECIPIENTACCOUNTID_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object recipientAccountId_ = "";
    /**
     * <pre>
     * Recipient account id
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     * @return The recipientAccountId.
     */
    @Override
    public String getRecipientAccountId() {
      // Decodes and caches recipientAccountId when it is held as bytes.
      Object ref = recipientAccountId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        recipientAccountId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Recipient account id
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     * @return The bytes for recipientAccountId.
     */
    @Override
    public ByteString
        getRecipientAccountIdBytes() {
      // Encodes and caches recipientAccountId when it is held as a String.
      Object ref = recipientAccountId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        recipientAccountId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Holds -1 until isInitialized has run once, then 1 for true or 0 for false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field carries a required-field check, so the first call records true and every later
      // call returns it from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order, and each is skipped when it equals its default,
      // so a message with all fields empty writes only its unknown fields.
      if (!isStringEmpty(clazzName_)) {
        writeString(output, 1, clazzName_);
      }
      if (!isStringEmpty(id_)) {
        writeString(output, 2, id_);
      }
      if (!isStringEmpty(folderId_)) {
        writeString(output, 3, folderId_);
      }
      // The permission is skipped when it equals UNKNOWN's number, so that value never appears on
      // the wire.
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        output.writeEnum(4, permissionType_);
      }
      if (!isStringEmpty(recipientAccountId_)) {
        writeString(output, 5, recipientAccountId_);
      }
      // Unknown fields gathered while parsing are written last, so data from fields this class
      // does not know still round-trips.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until it is first computed; the message cannot change afterwards, so
      // the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The known-field total is computed in a helper, and the unknown fields' size is added after
      // it.
      size += computeSerializedSize_0();

      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Each condition here must match the one in writeTo; if they differed, the computed size would
     * disagree with the number of bytes actually written.
     */
    private int computeSerializedSize_0() {
      int size = 0;
      if (!isStringEmpty(clazzName_)) {
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; for "abc" in
        // field 1 that is 1 + 1 + 3 = 5 bytes.
        size += computeStringSize(1, clazzName_);
      }
      if (!isStringEmpty(id_)) {
        size += computeStringSize(2, id_);
      }
      if (!isStringEmpty(folderId_)) {
        size += computeStringSize(3, folderId_);
      }
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        // An enum is sized as a varint after its tag; a value of 2 in field 4 takes 1 + 1 = 2
        // bytes.
        size += CodedOutputStream.computeEnumSize(4, permissionType_);
      }
      if (!isStringEmpty(recipientAccountId_)) {
        size += computeStringSize(5, recipientAccountId_);
      }
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity gives a quick true without comparing any fields.
      if (obj == this) {
       return true;
      }
      // Objects of any other type are left to the base class comparison.
      if (!(obj instanceof InvitationActivity)) {
        return super.equals(obj);
      }
      InvitationActivity other = (InvitationActivity) obj;

      // The getters normalize both sides to String, so a field held as bytes in one message and as
      // a String in the other still compares equal by content.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getId()
          .equals(other.getId())) return false;
      if (!getFolderId()
          .equals(other.getFolderId())) return false;
      // Compares raw numbers, so two distinct unrecognized values are unequal even though both
      // report UNRECOGNIZED.
      if (permissionType_ != other.permissionType_) return false;
      if (!getRecipientAccountId()
          .equals(other.getRecipientAccountId())) return false;
      // Unknown fields count toward equality, so two messages that differ only in data from
      // unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not yet computed, so a hash that happens to come out as 0 is recomputed
      // on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and mixes in the descriptor, then each field number and value with
      // alternating multipliers 37 and 53, so equal values in different fields contribute
      // differently.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + FOLDERID_FIELD_NUMBER;
      hash = (53 * hash) + getFolderId().hashCode();
      hash = (37 * hash) + PERMISSIONTYPE_FIELD_NUMBER;
      // Mixes in the raw permission number, matching equals, which also compares raw numbers.
      hash = (53 * hash) + permissionType_;
      hash = (37 * hash) + RECIPIENTACCOUNTID_FIELD_NUMBER;
      hash = (53 * hash) + getRecipientAccountId()
          .hashCode();
      // Unknown fields are hashed too, keeping hashCode consistent with equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static InvitationActivity parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every in-memory parseFrom overload delegates to PARSER, which throws
      // InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }
    public static InvitationActivity parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InvitationActivity parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InvitationActivity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InvitationActivity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InvitationActivity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InvitationActivity parseFrom(InputStream input)
        throws IOException {
      // Stream overloads go through parseWithIOException so that a stream's own IOException
      // reaches the caller unchanged instead of being wrapped.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static InvitationActivity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static InvitationActivity parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static InvitationActivity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * For a CodedInputStream, parsing consumes input until a zero tag or the stream's end.
     */
    public static InvitationActivity parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static InvitationActivity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * newBuilder starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh Builder without
     * merging anything.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(InvitationActivity prototype) {
      // Copies the prototype's non-default fields into a fresh builder; empty strings and a zero
      // permission are not copied, since they already match the fresh builder's values.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so it is skipped and an empty builder
      // is returned.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is told about changes, which lets a builder nested in another builder report
      // edits upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Protobuf Invitation Activity
     * </pre>
     *
     * Protobuf type {@code InvitationActivity}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:InvitationActivity)
        InvitationActivityOrBuilder {
      /**
       * Builder is the mutable counterpart: setters update a field and set a bit in bitField0_,
       * and buildPartial copies only the fields whose bits are set.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return InvitationActivityProto.internal_static_InvitationActivity_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // The builder uses the same accessor table as the message, so reflection calls work on
        // both alike.
        return InvitationActivityProto.internal_static_InvitationActivity_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InvitationActivity.class, Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.InvitationActivityProto.InvitationActivity.newBuilder()
      private Builder() {

      }

      /**
       * Used by newBuilderForType(parent) so that this builder can report changes to its enclosing
       * builder.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // Resets the presence bits together with the values; without clearing the bits,
        // buildPartial would copy the reset defaults in any case.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        id_ = "";
        folderId_ = "";
        permissionType_ = 0;
        recipientAccountId_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InvitationActivityProto.internal_static_InvitationActivity_descriptor;
      }

      @Override
      public InvitationActivity getDefaultInstanceForType() {
        return InvitationActivity.getDefaultInstance();
      }

      /**
       * isInitialized always returns true for this message, so the exception branch is never taken
       * here.
       */
      @Override
      public InvitationActivity build() {
        InvitationActivity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public InvitationActivity buildPartial() {
        // The new message starts with its field initializers' defaults, so fields left unset keep
        // an empty string or 0.
        InvitationActivity result = new InvitationActivity(this);
        // With no bits set there is nothing to copy, and the copying step is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt lets the base builder know that a message was produced from it.
        onBuilt();
        return result;
      }

      private void buildPartial0(InvitationActivity result) {
        // Copies each field whose bit is set; for example bitField0_ = 0x05 copies clazzName
        // (0x01) and folderId (0x04) only.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.id_ = id_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.folderId_ = folderId_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.permissionType_ = permissionType_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.recipientAccountId_ = recipientAccountId_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A message of this type takes the typed fast path; any other Message is merged field by
        // field through reflection in the base class.
        if (other instanceof InvitationActivity) {
          return mergeFrom((InvitationActivity)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(InvitationActivity other) {
        // Merging the default instance has no effect, so it returns at once.
        if (other == InvitationActivity.getDefaultInstance()) return this;
        // Only non-empty strings overwrite, so a merge can replace a value but never reset it to
        // empty.
        if (!other.getClazzName().isEmpty()) {
          // Copies the raw field, which the getter call just before has turned into a String.
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getFolderId().isEmpty()) {
          folderId_ = other.folderId_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        // A permission of 0 in the other message is treated as absent and is not merged.
        if (other.permissionType_ != 0) {
          // Goes through the public setter so that the presence bit and the change notice are
          // handled in one place.
          setPermissionTypeValue(other.getPermissionTypeValue());
        }
        if (!other.getRecipientAccountId().isEmpty()) {
          recipientAccountId_ = other.recipientAccountId_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        // Unknown fields from the other message are added to this builder's own unknown fields.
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
        // A null registry is rejected before reading starts.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field number << 3) | wire type; 10 = (1 << 3) | 2 is field 1 with
            // length-delimited encoding.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws when the bytes are not valid UTF-8, so a parsed
                // string field always holds a valid String.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                id_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                folderId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // 32 = (4 << 3) | 0, field 4 as a varint; any number is accepted and kept even if it
              // has no enum constant.
              case 32: {
                permissionType_ = input.readEnum();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              // 42 = (5 << 3) | 2, field 5 with length-delimited encoding.
              case 42: {
                recipientAccountId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                // Tags this class does not know are stored as unknown fields; a false result means
                // an end-group tag, which also stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // An IOException that was wrapped inside the protobuf exception is unwrapped and thrown
          // as such.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so listeners hear about fields that were already read before the
          // error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits: 0x01 clazzName, 0x02 id, 0x04 folderId, 0x08 permissionType, 0x10
       * recipientAccountId.
       */
      private int bitField0_;

      /**
       * Like the message field, this holds either a String or a ByteString.
       */
      private Object clazzName_ = "";
      /**
       * <pre>
       * Class of the Activity
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      @Override
      public String getClazzName() {
        // Same lazy decode as the message's getter, with the branches in the opposite order.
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
       * <pre>
       * Class of the Activity
       * </pre>
       *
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
          clazzName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Class of the Activity
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected, since an unset string is represented by the empty string rather than
        // null.
        if (value == null) { throw new NullPointerException(); }
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Class of the Activity
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearClazzName() {
        // Restores the default value and clears the bit, so buildPartial leaves the field at its
        // default.
        clazzName_ = getDefaultInstance().getClazzName();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Class of the Activity
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       * @param value The bytes for clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
    // Rejects bytes that are not valid UTF-8 before storing them, keeping the field decodable by
    // the String getter.
    checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Builder-side id value, either a String or a ByteString.
       */
      private Object id_ = "";
      /**
       * <pre>
       * Invitation Id
       * </pre>
       *
       * <code>string id = 2;</code>
       * @return The id.
       */
      @Override
      public String getId() {
        // Decodes and caches the id when it is held as bytes.
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Invitation Id
       * </pre>
       *
       * <code>string id = 2;</code>
       * @return The bytes for id.
       */
      @Override
      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Invitation Id
       * </pre>
       *
       * <code>string id = 2;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        // Stores the id, sets bit 0x02 and notifies listeners.
        if (value == null) { throw new NullPointerException(); }
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Invitation Id
       * </pre>
       *
       * <code>string id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        // Resets the id and clears its presence bit.
        id_ = getDefaultInstance().getId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Invitation Id
       * </pre>
       *
       * <code>string id = 2;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
    // UTF-8 check before storing the raw id bytes.
    checkByteStringIsUtf8(value);
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builder-side folderId value, either a String or a ByteString.
       */
      private Object folderId_ = "";
      /**
       * <pre>
       * FolderId
       * </pre>
       *
       * <code>string folderId = 3;</code>
       * @return The folderId.
       */
      @Override
      public String getFolderId() {
        Object ref = folderId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          folderId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * FolderId
       * </pre>
       *
       * <code>string folderId = 3;</code>
       * @return The bytes for folderId.
       */
      @Override
      public ByteString
          getFolderIdBytes() {
        Object ref = folderId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          folderId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * FolderId
       * </pre>
       *
       * <code>string folderId = 3;</code>
       * @param value The folderId to set.
       * @return This builder for chaining.
       */
      public Builder setFolderId(
          String value) {
        // Stores folderId, sets bit 0x04 and notifies listeners.
        if (value == null) { throw new NullPointerException(); }
        folderId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * FolderId
       * </pre>
       *
       * <code>string folderId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFolderId() {
        // Resets folderId and clears its presence bit.
        folderId_ = getDefaultInstance().getFolderId();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * FolderId
       * </pre>
       *
       * <code>string folderId = 3;</code>
       * @param value The bytes for folderId to set.
       * @return This builder for chaining.
       */
      public Builder setFolderIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
    // UTF-8 check before storing raw folderId bytes.
    checkByteStringIsUtf8(value);
        folderId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Raw wire number of the permission, as in the message.
       */
      private int permissionType_ = 0;
      /**
       * <pre>
       * Permission Type
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       * @return The enum numeric value on the wire for permissionType.
       */
      @Override public int getPermissionTypeValue() {
        return permissionType_;
      }
      /**
       * <pre>
       * Permission Type
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       * @param value The enum numeric value on the wire for permissionType to set.
       * @return This builder for chaining.
       */
      public Builder setPermissionTypeValue(int value) {
        // Accepts any int, including numbers with no enum constant; getPermissionType then reports
        // UNRECOGNIZED for them.
        permissionType_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Permission Type
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       * @return The permissionType.
       */
      @Override
      public PermissionTypeProto.PermissionType getPermissionType() {
        // Maps a number with no constant to UNRECOGNIZED instead of returning null.
        PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.forNumber(permissionType_);
        return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * Permission Type
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       * @param value The permissionType to set.
       * @return This builder for chaining.
       */
      public Builder setPermissionType(PermissionTypeProto.PermissionType value) {
        // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        // Stores the constant's number; getNumber on UNRECOGNIZED throws IllegalArgumentException,
        // and in that case the presence bit has already been set.
        permissionType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Permission Type
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPermissionType() {
        // Clears the bit and zeroes the stored number, the value writeTo and mergeFrom treat as
        // absent.
        bitField0_ = (bitField0_ & ~0x00000008);
        permissionType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder-side recipientAccountId value, either a String or a ByteString.
       */
      private Object recipientAccountId_ = "";
      /**
       * <pre>
       * Recipient account id
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       * @return The recipientAccountId.
       */
      @Override
      public String getRecipientAccountId() {
        // Decodes and caches recipientAccountId when it is held as bytes.
        Object ref = recipientAccountId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          recipientAccountId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Recipient account id
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       * @return The bytes for recipientAccountId.
       */
      @Override
      public ByteString
          getRecipientAccountIdBytes() {
        Object ref = recipientAccountId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          recipientAccountId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Recipient account id
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       * @param value The recipientAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientAccountId(
          String value) {
        // Stores recipientAccountId, sets bit 0x10 and notifies listeners.
        if (value == null) { throw new NullPointerException(); }
        recipientAccountId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Recipient account id
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearRecipientAccountId() {
        // Resets recipientAccountId and clears its presence bit.
        recipientAccountId_ = getDefaultInstance().getRecipientAccountId();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Recipient account id
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       * @param value The bytes for recipientAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientAccountIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
    // UTF-8 check before storing raw recipientAccountId bytes.
    checkByteStringIsUtf8(value);
        recipientAccountId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:InvitationActivity)
    }

    // @@protoc_insertion_point(class_scope:InvitationActivity)
    private static final InvitationActivity DEFAULT_INSTANCE;
    static {
      // Checks that the protobuf runtime in use is compatible with what this class expects,
      // failing class initialization otherwise.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        36,
        2,
        "",
        "InvitationActivity");
      // The shared default instance, with all fields empty or zero, backs getDefaultInstance and
      // newBuilder.
      DEFAULT_INSTANCE = new InvitationActivity();
    }

    /**
     * Always returns the same shared instance, so callers can compare against it by identity, as
     * mergeFrom does.
     */
    public static InvitationActivity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<InvitationActivity>
        PARSER = new AbstractParser<InvitationActivity>() {
      @Override
      public InvitationActivity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Decodes into a fresh builder and returns the result without the required-field check,
        // which this message would pass anyway.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Each failure path attaches what was decoded so far, which callers can get back through
          // getUnfinishedMessage.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-field error is turned into a protocol buffer exception so that callers
          // handle a single exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // A plain IOException from the input is wrapped so that this method keeps its declared
          // exception type.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is used because the parser's partial contract skips the initialization
        // check.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the single shared parser used by every parseFrom overload.
     */
    public static Parser<InvitationActivity> parser() {
      return PARSER;
    }

    @Override
    public Parser<InvitationActivity> getParserForType() {
      // Returns the same parser as parser(), for use through the generic message interface.
      return PARSER;
    }

    @Override
    public InvitationActivity getDefaultInstanceForType() {
      // Returns the shared default instance, the same one as getDefaultInstance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both the message and the Builder, so code that only reads fields
   * can accept either one.
   */
  public interface InvitationActivityOrBuilder extends
      // @@protoc_insertion_point(interface_extends:InvitationActivity)
      MessageOrBuilder {

    /**
     * <pre>
     * Class of the Activity
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    String getClazzName();
    /**
     * <pre>
     * Class of the Activity
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    ByteString
        getClazzNameBytes();

    /**
     * <pre>
     * Invitation Id
     * </pre>
     *
     * <code>string id = 2;</code>
     * @return The id.
     */
    String getId();
    /**
     * <pre>
     * Invitation Id
     * </pre>
     *
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    ByteString
        getIdBytes();

    /**
     * <pre>
     * FolderId
     * </pre>
     *
     * <code>string folderId = 3;</code>
     * @return The folderId.
     */
    String getFolderId();
    /**
     * <pre>
     * FolderId
     * </pre>
     *
     * <code>string folderId = 3;</code>
     * @return The bytes for folderId.
     */
    ByteString
        getFolderIdBytes();

    /**
     * <pre>
     * Permission Type
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     * @return The enum numeric value on the wire for permissionType.
     */
    int getPermissionTypeValue();
    /**
     * <pre>
     * Permission Type
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     * @return The permissionType.
     */
    PermissionTypeProto.PermissionType getPermissionType();

    /**
     * <pre>
     * Recipient account id
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     * @return The recipientAccountId.
     */
    String getRecipientAccountId();
    /**
     * <pre>
     * Recipient account id
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     * @return The bytes for recipientAccountId.
     */
    ByteString
        getRecipientAccountIdBytes();
  }

  /**
   * Set once in the static block below; the message and builder both read it through
   * getDescriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_InvitationActivity_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_InvitationActivity_fieldAccessorTable;

  /**
   * Returns the file descriptor, which the nested getDescriptor methods also depend on.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The same runtime compatibility check as in the message class, applied to this outer class.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      36,
      2,
      "",
      "InvitationActivityProto");
    // The file descriptor in serialized form, split into string pieces; its field numbers and
    // types must match the parse cases and writeTo above.
    String[] descriptorData = {
      "\n\035InvitationActivityProto.proto\032\031Permiss" +
      "ionTypeProto.proto\"\212\001\n\022InvitationActivit" +
      "y\022\021\n\tclazzName\030\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\020\n\010fold" +
      "erId\030\003 \001(\t\022\'\n\016permissionType\030\004 \001(\0162\017.Per" +
      "missionType\022\032\n\022recipientAccountId\030\005 \001(\tB" +
      " \n\036de.dal33t.powerfolder.protocolb\006proto" +
      "3"
    };
    // PermissionTypeProto's descriptor is passed as a dependency because the permission field
    // refers to an enum type defined there.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.PermissionTypeProto.getDescriptor(),
        });
    // The file declares one message type, found at index 0.
    internal_static_InvitationActivity_descriptor =
      getDescriptor().getMessageType(0);
    // The names follow the field order and are used to find the getters and setters by reflection,
    // so each must match an accessor's suffix.
    internal_static_InvitationActivity_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_InvitationActivity_descriptor,
        new String[] { "ClazzName", "Id", "FolderId", "PermissionType", "RecipientAccountId", });
    // Finishes resolving the descriptor's features before the descriptor is used.
    descriptor.resolveAllFeaturesImmutable();
    // Touching PermissionTypeProto's descriptor makes sure that class's static setup has run.
    de.prinonor.powerfolder.protocol.PermissionTypeProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
