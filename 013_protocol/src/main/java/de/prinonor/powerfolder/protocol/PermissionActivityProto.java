/*
 * Defines a protocol buffer message carrying a model class name, a model instance ID, a folder ID,
 * a permission type and a recipient account ID, along with the static descriptor setup the
 * protobuf runtime uses to reflect over it. Bytes enter through the parseFrom overloads, which all
 * go through the shared PARSER into the stream-reading constructor. Instances are otherwise
 * assembled with Builder, whose buildPartial copies its five fields into a new message. String
 * fields hold either a String or a ByteString and are converted lazily the first time they are
 * read in the other form, and the converted value is cached. The outer static initializer must
 * finish before getDescriptor or the field accessor table is used, and it needs
 * PermissionTypeProto's file descriptor to be built first.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the message type and its file descriptor; the private constructor keeps it from being
 * instantiated.
 */
public final class PermissionActivityProto {
  private PermissionActivityProto() {}
  /**
   * This schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the lite overload, so both registry kinds go through the same empty
    // registration.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code PermissionActivity}
   */
  public  static final class PermissionActivity extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PermissionActivity)
      PermissionActivityOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use PermissionActivity.newBuilder() to construct.
    private PermissionActivity(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its proto3 default: empty strings and enum number 0. Both
     * DEFAULT_INSTANCE and the parsing constructor start from this state, so fields missing from
     * the input keep these values.
     */
    private PermissionActivity() {
      clazzName_ = "";
      id_ = "";
      folderId_ = "";
      permissionType_ = 0;
      recipientAccountId_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until readTag returns 0 at the end of input, or until unknown-field
     * handling reports a group end. A field that appears more than once is overwritten, so the
     * last occurrence wins.
     */
    private PermissionActivity(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each tag is the field number shifted left three bits, ORed with the wire type. For
          // example, field 1 as length-delimited (type 2) gives 1*8+2=10, and field 4 as varint
          // (type 0) gives 4*8+0=32.
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // a parsed string field never holds invalid text.
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              id_ = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              folderId_ = s;
              break;
            }
            case 32: {
              // The raw number is stored without checking that PermissionType defines it. An
              // undefined number is kept as is: getPermissionTypeValue returns it, and
              // getPermissionType maps it to UNRECOGNIZED.
              int rawValue = input.readEnum();

              permissionType_ = rawValue;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              recipientAccountId_ = s;
              break;
            }
            default: {
              // Fields this schema does not know are kept in the unknownFields builder, so writeTo
              // can emit them again. A false return ends the loop.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller such as
        // Builder.mergeFrom can still recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so that every failure path surfaces as
        // InvalidProtocolBufferException carrying the unfinished message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message has a usable
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors on first use. It relies on the names listed in the outer
      // static initializer, which must match the getter and setter names of this class.
      return PermissionActivityProto.internal_static_PermissionActivity_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PermissionActivity.class, PermissionActivity.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that the cached conversion written
     * by a getter is visible to other threads; two threads that race both store equal values.
     */
    private volatile Object clazzName_;
    /**
     * <pre>
     * The model class name
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     */
    public String getClazzName() {
      // If the field still holds the wire bytes, it decodes them as UTF-8 and stores the String
      // back, so later calls return without decoding again.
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
     * <pre>
     * The model class name
     * </pre>
     *
     * <code>string clazzName = 1;</code>
     */
    public ByteString
        getClazzNameBytes() {
      // This is the reverse of getClazzName: the String is encoded once and the ByteString is
      // cached. writeTo and getSerializedSize call this, so after serialization the field holds
      // bytes.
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

    public static final int ID_FIELD_NUMBER = 2;
    private volatile Object id_;
    /**
     * <pre>
     * The model instance ID
     * </pre>
     *
     * <code>string id = 2;</code>
     */
    public String getId() {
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
     * The model instance ID
     * </pre>
     *
     * <code>string id = 2;</code>
     */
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

    public static final int FOLDERID_FIELD_NUMBER = 3;
    private volatile Object folderId_;
    /**
     * <pre>
     * The ID of the folder in which the permission check is to be performed
     * </pre>
     *
     * <code>string folderId = 3;</code>
     */
    public String getFolderId() {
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
     * The ID of the folder in which the permission check is to be performed
     * </pre>
     *
     * <code>string folderId = 3;</code>
     */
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

    public static final int PERMISSIONTYPE_FIELD_NUMBER = 4;
    private int permissionType_;
    /**
     * <pre>
     * The PermissionType to check
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     */
    public int getPermissionTypeValue() {
      // Returns the stored number even when it has no PermissionType constant, which allows such
      // numbers to round-trip unchanged.
      return permissionType_;
    }
    /**
     * <pre>
     * The PermissionType to check
     * </pre>
     *
     * <code>.PermissionType permissionType = 4;</code>
     */
    public PermissionTypeProto.PermissionType getPermissionType() {
      // valueOf returns null for a number without a constant, and that null is turned into
      // UNRECOGNIZED. A message parsed with such a number therefore reports UNRECOGNIZED here,
      // while the value getter still gives the original number.
      PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.valueOf(permissionType_);
      return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
    }

    public static final int RECIPIENTACCOUNTID_FIELD_NUMBER = 5;
    private volatile Object recipientAccountId_;
    /**
     * <pre>
     * Optional: The account ID of the recipient to check.
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     */
    public String getRecipientAccountId() {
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
     * Optional: The account ID of the recipient to check.
     * </pre>
     *
     * <code>string recipientAccountId = 5;</code>
     */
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
     * Caches the result: -1 means not yet computed, 0 means false and 1 means true. This message
     * has no required fields, so the check always ends with 1.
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
      // Proto3 omits default values, so empty strings are not written. Calling getClazzNameBytes
      // first also leaves clazzName_ as a ByteString, so writeString receives bytes instead of
      // encoding again.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, clazzName_);
      }
      if (!getIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, id_);
      }
      if (!getFolderIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, folderId_);
      }
      // An enum equal to UNKNOWN's number is treated as unset and skipped.
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        output.writeEnum(4, permissionType_);
      }
      if (!getRecipientAccountIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, recipientAccountId_);
      }
      // Unknown fields are appended after the known ones, so content from a newer schema survives
      // a parse-and-write cycle.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A memoized size of -1 means not yet computed. Caching is valid because a built message's
      // field values do not change; only their String/ByteString form does.
      int size = memoizedSize;
      if (size != -1) return size;

      // These conditions must mirror writeTo exactly. Otherwise length prefixes computed from this
      // size would disagree with the bytes actually written.
      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, clazzName_);
      }
      if (!getIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, id_);
      }
      if (!getFolderIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, folderId_);
      }
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(4, permissionType_);
      }
      if (!getRecipientAccountIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, recipientAccountId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another type are handed to the superclass, which compares through descriptors
      // and reflected fields.
      if (!(obj instanceof PermissionActivity)) {
        return super.equals(obj);
      }
      PermissionActivity other = (PermissionActivity) obj;

      boolean result = true;
      result = result && getClazzName()
          .equals(other.getClazzName());
      result = result && getId()
          .equals(other.getId());
      result = result && getFolderId()
          .equals(other.getFolderId());
      // Raw numbers are compared, so two messages holding different unrecognized enum numbers are
      // unequal even though both report UNRECOGNIZED.
      result = result && permissionType_ == other.permissionType_;
      result = result && getRecipientAccountId()
          .equals(other.getRecipientAccountId());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // Zero marks "not computed". A hash that really comes out as zero is recomputed on every
      // call, but the result stays the same.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number followed by its value, then the unknown
      // fields. It covers the same fields that equals compares, so equal messages hash equally.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + FOLDERID_FIELD_NUMBER;
      hash = (53 * hash) + getFolderId().hashCode();
      hash = (37 * hash) + PERMISSIONTYPE_FIELD_NUMBER;
      hash = (53 * hash) + permissionType_;
      hash = (37 * hash) + RECIPIENTACCOUNTID_FIELD_NUMBER;
      hash = (53 * hash) + getRecipientAccountId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every overload delegates to PARSER. Those that take buffers or byte arrays throw
     * InvalidProtocolBufferException; those that take streams go through parseWithIOException,
     * which surfaces the underlying IOException.
     */
    public static PermissionActivity parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionActivity parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionActivity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionActivity parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PermissionActivity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message, so several messages can be read one after
     * another from one stream.
     */
    public static PermissionActivity parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PermissionActivity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PermissionActivity parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PermissionActivity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance gives an empty builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PermissionActivity prototype) {
      // Merge semantics apply: only the prototype's non-default fields and its unknown fields are
      // copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes upward through onChanged, so an enclosing
      // builder can invalidate its cached state.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PermissionActivity}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PermissionActivity)
        PermissionActivityOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PermissionActivityProto.internal_static_PermissionActivity_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PermissionActivity.class, PermissionActivity.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.PermissionActivityProto.PermissionActivity.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PermissionActivity.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to the same defaults the no-argument message constructor uses.
        super.clear();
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
        return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
      }

      @Override
      public PermissionActivity getDefaultInstanceForType() {
        return PermissionActivity.getDefaultInstance();
      }

      @Override
      public PermissionActivity build() {
        // isInitialized always returns true for this type, so in practice build never throws here.
        PermissionActivity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PermissionActivity buildPartial() {
        // Copies field references, so a String or ByteString is shared between the builder and the
        // message. The setters replace these references rather than changing them in place.
        PermissionActivity result = new PermissionActivity(this);
        result.clazzName_ = clazzName_;
        result.id_ = id_;
        result.folderId_ = folderId_;
        result.permissionType_ = permissionType_;
        result.recipientAccountId_ = recipientAccountId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Messages of this exact type use the typed merge; any other message goes through the
        // reflective merge of the superclass.
        if (other instanceof PermissionActivity) {
          return mergeFrom((PermissionActivity)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PermissionActivity other) {
        // The default instance carries no values, so merging it is skipped by an identity check.
        if (other == PermissionActivity.getDefaultInstance()) return this;
        // A non-empty value from the other message overwrites this builder's value, and an empty
        // value leaves it alone. For example, a builder with id "a" merged with id "" keeps "a";
        // merged with id "b", it ends with "b".
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          onChanged();
        }
        if (!other.getFolderId().isEmpty()) {
          folderId_ = other.folderId_;
          onChanged();
        }
        // Enum number 0 counts as unset and is not merged, just as writeTo skips it.
        if (other.permissionType_ != 0) {
          setPermissionTypeValue(other.getPermissionTypeValue());
        }
        if (!other.getRecipientAccountId().isEmpty()) {
          recipientAccountId_ = other.recipientAccountId_;
          onChanged();
        }
        // Unknown fields are merged as well, so content from a newer schema survives a merge.
        this.mergeUnknownFields(other.unknownFields);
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
        // Parses a complete message from the stream and merges it. If parsing fails, the fields
        // read so far are still merged in the finally block before the underlying IOException is
        // rethrown.
        PermissionActivity parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PermissionActivity) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder state is not volatile. A builder is meant for one thread, unlike built messages,
       * which cache conversions visibly across threads.
       */
      private Object clazzName_ = "";
      /**
       * <pre>
       * The model class name
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       */
      public String getClazzName() {
        // Same lazy String/ByteString conversion as the message getter, caching the decoded
        // String.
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
       * The model class name
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       */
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
       * The model class name
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected. An empty string is accepted, but it behaves like clearing the field
        // because empty strings are neither written nor merged.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The model class name
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       */
      public Builder clearClazzName() {
        
        // Resets to the default instance's value, which is the empty string.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The model class name
       * </pre>
       *
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with an IllegalArgumentException,
  // so the field never holds text that the parser would refuse.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      private Object id_ = "";
      /**
       * <pre>
       * The model instance ID
       * </pre>
       *
       * <code>string id = 2;</code>
       */
      public String getId() {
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
       * The model instance ID
       * </pre>
       *
       * <code>string id = 2;</code>
       */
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
       * The model instance ID
       * </pre>
       *
       * <code>string id = 2;</code>
       */
      public Builder setId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The model instance ID
       * </pre>
       *
       * <code>string id = 2;</code>
       */
      public Builder clearId() {
        
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The model instance ID
       * </pre>
       *
       * <code>string id = 2;</code>
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        id_ = value;
        onChanged();
        return this;
      }

      private Object folderId_ = "";
      /**
       * <pre>
       * The ID of the folder in which the permission check is to be performed
       * </pre>
       *
       * <code>string folderId = 3;</code>
       */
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
       * The ID of the folder in which the permission check is to be performed
       * </pre>
       *
       * <code>string folderId = 3;</code>
       */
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
       * The ID of the folder in which the permission check is to be performed
       * </pre>
       *
       * <code>string folderId = 3;</code>
       */
      public Builder setFolderId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        folderId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The ID of the folder in which the permission check is to be performed
       * </pre>
       *
       * <code>string folderId = 3;</code>
       */
      public Builder clearFolderId() {
        
        folderId_ = getDefaultInstance().getFolderId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The ID of the folder in which the permission check is to be performed
       * </pre>
       *
       * <code>string folderId = 3;</code>
       */
      public Builder setFolderIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        folderId_ = value;
        onChanged();
        return this;
      }

      private int permissionType_ = 0;
      /**
       * <pre>
       * The PermissionType to check
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       */
      public int getPermissionTypeValue() {
        return permissionType_;
      }
      /**
       * <pre>
       * The PermissionType to check
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       */
      public Builder setPermissionTypeValue(int value) {
        // Accepts any int without validation. A number with no PermissionType constant is later
        // reported as UNRECOGNIZED by getPermissionType.
        permissionType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The PermissionType to check
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       */
      public PermissionTypeProto.PermissionType getPermissionType() {
        PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.valueOf(permissionType_);
        return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * The PermissionType to check
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       */
      public Builder setPermissionType(PermissionTypeProto.PermissionType value) {
        // Null is rejected. Passing UNRECOGNIZED also fails, because that constant's getNumber
        // throws IllegalArgumentException.
        if (value == null) {
          throw new NullPointerException();
        }
        
        permissionType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The PermissionType to check
       * </pre>
       *
       * <code>.PermissionType permissionType = 4;</code>
       */
      public Builder clearPermissionType() {
        
        // 0 is the unset value, matching the check in mergeFrom.
        permissionType_ = 0;
        onChanged();
        return this;
      }

      private Object recipientAccountId_ = "";
      /**
       * <pre>
       * Optional: The account ID of the recipient to check.
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       */
      public String getRecipientAccountId() {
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
       * Optional: The account ID of the recipient to check.
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       */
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
       * Optional: The account ID of the recipient to check.
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       */
      public Builder setRecipientAccountId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        recipientAccountId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Optional: The account ID of the recipient to check.
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       */
      public Builder clearRecipientAccountId() {
        
        recipientAccountId_ = getDefaultInstance().getRecipientAccountId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Optional: The account ID of the recipient to check.
       * </pre>
       *
       * <code>string recipientAccountId = 5;</code>
       */
      public Builder setRecipientAccountIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        recipientAccountId_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Uses proto3 handling of unknown fields, so unknown fields set on the builder are kept
        // rather than dropped.
        return this.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:PermissionActivity)
    }

    // @@protoc_insertion_point(class_scope:PermissionActivity)
    private static final PermissionActivity DEFAULT_INSTANCE;
    static {
      // Created during class initialization; newBuilder, getDefaultInstance and the clear methods
      // all depend on it being present.
      DEFAULT_INSTANCE = new PermissionActivity();
    }

    public static PermissionActivity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<PermissionActivity>
        PARSER = new AbstractParser<PermissionActivity>() {
      @Override
      public PermissionActivity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Runs the stream-reading constructor. "Partial" means no initialization check follows,
        // which makes no difference here because every message counts as initialized.
        return new PermissionActivity(input, extensionRegistry);
      }
    };

    public static Parser<PermissionActivity> parser() {
      return PARSER;
    }

    @Override
    public Parser<PermissionActivity> getParserForType() {
      return PARSER;
    }

    @Override
    public PermissionActivity getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once in the outer static initializer and are read by the message and builder
   * descriptor methods.
   */
  private static final Descriptors.Descriptor
    internal_static_PermissionActivity_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_PermissionActivity_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema, split into string pieces that are joined at compile time. The field
    // names and numbers it declares must match the tag cases, the FIELD_NUMBER constants and the
    // accessor names used below.
    String[] descriptorData = {
      "\n\035PermissionActivityProto.proto\032\031Permiss" +
      "ionTypeProto.proto\"\212\001\n\022PermissionActivit" +
      "y\022\021\n\tclazzName\030\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\020\n\010fold" +
      "erId\030\003 \001(\t\022\'\n\016permissionType\030\004 \001(\0162\017.Per" +
      "missionType\022\032\n\022recipientAccountId\030\005 \001(\tB" +
      " \n\036de.dal33t.powerfolder.protocolb\006proto" +
      "3"
    };
    // The callback receives the built file descriptor and stores it in the static field. Returning
    // null means there are no extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the serialized schema. Its dependency array forces
    // PermissionTypeProto to initialize first, because the permissionType field refers to that
    // enum.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          PermissionTypeProto.getDescriptor(),
        }, assigner);
    // The schema defines a single message, so index 0 selects it.
    internal_static_PermissionActivity_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the base that reflection turns into getX, setX and similar methods. The order
    // must follow the field order in the descriptor.
    internal_static_PermissionActivity_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_PermissionActivity_descriptor,
        new String[] { "ClazzName", "Id", "FolderId", "PermissionType", "RecipientAccountId", });
    // Touches the dependency's descriptor once more so that its initialization is complete by the
    // time this class finishes initializing; the returned value is not needed.
    PermissionTypeProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
