/*
 * Defines a protobuf message with four UTF-8 string fields and one enum field, along with its
 * builder, its parser and the schema descriptor that reflection relies on. Parsing runs from the
 * static parseFrom methods through PARSER into Builder.mergeFrom, which reads each tag into a
 * builder field and sets a presence bit. buildPartial then copies only the flagged fields into a
 * new immutable message. Serializing goes through writeTo and getSerializedSize, which skip fields
 * holding their default value and append any unknown fields at the end. The outer static block
 * must build the file descriptor, the message descriptor and the accessor table before
 * descriptor-based calls are made. Each string field holds either a String or a ByteString and is
 * converted lazily.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Serves only as a static holder for the message class, its view interface and the schema
 * descriptors built when the class loads.
 */
public final class PermissionActivityProto extends GeneratedFile {
  /**
   * The private constructor stops anyone from creating an instance of this holder.
   */
  private PermissionActivityProto() {}
  static {
    // Runs at class load and checks that the protobuf runtime on the classpath accepts code built
    // for version 4.36.2. If the runtime is incompatible, class initialization fails here instead
    // of failing later during a parse.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "PermissionActivityProto");
  }
  /**
   * The body is empty because this schema declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Widens the full registry to its Lite supertype so that both overloads share the single
    // (empty) registration path.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * An immutable value. Its fields are filled only by a Builder or by the parser, and it caches
   * its serialized size, hash code and initialization state.
   */
  public static final class PermissionActivity extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:PermissionActivity)
      PermissionActivityOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime version check for the nested class, because that class can be
      // initialized on its own.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "PermissionActivity");
    }
    // Use PermissionActivity.newBuilder() to construct.
    private PermissionActivity(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The base constructor takes over the builder's unknown fields. The declared fields keep
      // their initializer defaults until buildPartial0 copies the flagged values in.
      super(builder);
    }
    /**
     * Called only to create DEFAULT_INSTANCE. It sets the proto3 defaults: empty strings and enum
     * number 0.
     */
    private PermissionActivity() {
      clazzName_ = "";
      id_ = "";
      folderId_ = "";
      permissionType_ = 0;
      recipientAccountId_ = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the message descriptor that the outer static block took from the file descriptor.
      return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective field accessors on first use, matching them to the getter and setter
      // names of this class and its Builder.
      return PermissionActivityProto.internal_static_PermissionActivity_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PermissionActivity.class, Builder.class);
    }

    /**
     * Each field number sets its wire tag as (number << 3) | wire type. For field 1, a
     * length-delimited string (wire type 2), the tag is 1<<3|2 = 10, which is the case label
     * mergeFrom matches.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that the cached conversion one
     * getter writes is visible to other threads reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // If the parser stored raw bytes, this decodes them as UTF-8 once and replaces the field
      // with the String, so later calls skip the decode.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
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
      // Encodes the String and caches the ByteString in its place. Calls that alternate between
      // this getter and getClazzName therefore convert again each time, because each one
      // overwrites the other's form.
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
     * Tag for this field: 2<<3|2 = 18.
     */
    public static final int ID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object id_ = "";
    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      // Uses the same lazy decode-and-cache approach as getClazzName.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Tag for this field: 3<<3|2 = 26.
     */
    public static final int FOLDERID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object folderId_ = "";
    /**
     * <code>string folderId = 3;</code>
     * @return The folderId.
     */
    @Override
    public String getFolderId() {
      // Uses the same lazy decode-and-cache approach as getClazzName.
      Object ref = folderId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        folderId_ = s;
        return s;
      }
    }
    /**
     * <code>string folderId = 3;</code>
     * @return The bytes for folderId.
     */
    @Override
    public ByteString
        getFolderIdBytes() {
      Object ref = folderId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        folderId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PERMISSIONTYPE_FIELD_NUMBER = 4;
    /**
     * Stores the raw wire number, including numbers that have no matching constant in
     * PermissionType, so they are kept when the message is written back out.
     */
    private int permissionType_ = 0;
    /**
     * <code>.PermissionType permissionType = 4;</code>
     * @return The enum numeric value on the wire for permissionType.
     */
    @Override public int getPermissionTypeValue() {
      // Returns the stored number unchanged, even when getPermissionType would report
      // UNRECOGNIZED.
      return permissionType_;
    }
    /**
     * <code>.PermissionType permissionType = 4;</code>
     * @return The permissionType.
     */
    @Override public PermissionTypeProto.PermissionType getPermissionType() {
      // forNumber returns null for a number with no matching constant, and that null is mapped to
      // UNRECOGNIZED. The raw number stays available through getPermissionTypeValue.
      PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.forNumber(permissionType_);
      return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
    }

    /**
     * Tag for this field: 5<<3|2 = 42. The enum field 4 is a varint (wire type 0), so its tag is
     * 4<<3 = 32.
     */
    public static final int RECIPIENTACCOUNTID_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object recipientAccountId_ = "";
    /**
     * <code>string recipientAccountId = 5;</code>
     * @return The recipientAccountId.
     */
    @Override
    public String getRecipientAccountId() {
      // Uses the same lazy decode-and-cache approach as getClazzName.
      Object ref = recipientAccountId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        recipientAccountId_ = s;
        return s;
      }
    }
    /**
     * <code>string recipientAccountId = 5;</code>
     * @return The bytes for recipientAccountId.
     */
    @Override
    public ByteString
        getRecipientAccountIdBytes() {
      Object ref = recipientAccountId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        recipientAccountId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache with three states: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the first check always stores and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Uses proto3 implicit presence: an empty string is not written. A field set to "" and a
      // field never set produce identical bytes and parse back identically.
      if (!isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!isStringEmpty(id_)) {
        GeneratedMessage.writeString(output, 2, id_);
      }
      if (!isStringEmpty(folderId_)) {
        GeneratedMessage.writeString(output, 3, folderId_);
      }
      // The enum is written only when its number differs from UNKNOWN's number, which is treated
      // as the default.
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        output.writeEnum(4, permissionType_);
      }
      if (!isStringEmpty(recipientAccountId_)) {
        GeneratedMessage.writeString(output, 5, recipientAccountId_);
      }
      // Unknown fields kept from parsing are written last, so data from fields this schema lacks
      // survives a round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Because the message is immutable, the first
      // result stays valid for good.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(clazzName_)) {
        // The size counts the tag, the length varint and the UTF-8 bytes. For clazzName "abc" that
        // is 1 + 1 + 3 = 5 bytes.
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!isStringEmpty(id_)) {
        size += GeneratedMessage.computeStringSize(2, id_);
      }
      if (!isStringEmpty(folderId_)) {
        size += GeneratedMessage.computeStringSize(3, folderId_);
      }
      if (permissionType_ != PermissionTypeProto.PermissionType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, permissionType_);
      }
      if (!isStringEmpty(recipientAccountId_)) {
        size += GeneratedMessage.computeStringSize(5, recipientAccountId_);
      }
      // Unknown fields are counted so that the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any object that is not a PermissionActivity is handed to the base class comparison.
      if (!(obj instanceof PermissionActivity)) {
        return super.equals(obj);
      }
      PermissionActivity other = (PermissionActivity) obj;

      // Strings are compared after decoding, so one side holding a String and the other holding
      // the same text as bytes still counts as equal.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getId()
          .equals(other.getId())) return false;
      if (!getFolderId()
          .equals(other.getFolderId())) return false;
      // Compares raw numbers, so two unrecognized enum values are equal only when their numbers
      // match.
      if (permissionType_ != other.permissionType_) return false;
      if (!getRecipientAccountId()
          .equals(other.getRecipientAccountId())) return false;
      // Unknown fields also count, so messages that differ only in unrecognized data are not
      // equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 doubles as the "not computed" marker. A hash that actually comes out as 0 is recomputed
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field number is mixed in before its value, so the same text in id and folderId
      // changes the hash differently.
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
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Malformed bytes or invalid UTF-8 in a string
     * field raise InvalidProtocolBufferException.
     */
    public static PermissionActivity parseFrom(ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionActivity parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PermissionActivity parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PermissionActivity parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants unwrap parse exceptions so that real I/O failures reach the caller as
     * IOException.
     */
    public static PermissionActivity parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PermissionActivity parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This allows several
     * messages to be read one after another from a single stream.
     */
    public static PermissionActivity parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PermissionActivity parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads directly from an existing CodedInputStream, with no length prefix.
     */
    public static PermissionActivity parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PermissionActivity parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PermissionActivity prototype) {
      // Copies only the prototype's non-default fields into a fresh builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Skips merging for the default instance, since it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder made with a parent notifies that parent through onChanged whenever it is
      // modified.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PermissionActivity}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PermissionActivity)
        PermissionActivityOrBuilder {
      /**
       * Mutable counterpart of PermissionActivity. bitField0_ records which fields were set, and
       * buildPartial copies only those fields.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PermissionActivityProto.internal_static_PermissionActivity_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PermissionActivity.class, Builder.class);
      }

      // Construct using PermissionActivityProto.PermissionActivity.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // Clearing the presence bits matters: without it, buildPartial would go on copying the
        // values even after they are reset.
        bitField0_ = 0;
        clazzName_ = "";
        id_ = "";
        folderId_ = "";
        permissionType_ = 0;
        recipientAccountId_ = "";
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PermissionActivityProto.internal_static_PermissionActivity_descriptor;
      }

      @Override
      public PermissionActivity getDefaultInstanceForType() {
        return PermissionActivity.getDefaultInstance();
      }

      @Override
      public PermissionActivity build() {
        // isInitialized is always true for this message, so build never throws here.
        PermissionActivity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PermissionActivity buildPartial() {
        // When no bit is set, the message keeps the defaults from its field initializers and the
        // copy step is skipped.
        PermissionActivity result = new PermissionActivity(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder as built so that a parent builder no longer receives its change
        // notifications.
        onBuilt();
        return result;
      }

      private void buildPartial0(PermissionActivity result) {
        // The bit-to-field mapping is 0x1 clazzName, 0x2 id, 0x4 folderId, 0x8 permissionType and
        // 0x10 recipientAccountId. For example, bitField0_ = 0x5 copies only clazzName and
        // folderId.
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
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Takes the typed fast path for the same message type and uses descriptor-driven merging
        // for any other message.
        if (other instanceof PermissionActivity) {
          return mergeFrom((PermissionActivity)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PermissionActivity other) {
        // Merging the shared default instance changes nothing, so it returns at once.
        if (other == PermissionActivity.getDefaultInstance()) return this;
        // Only non-empty values replace existing ones, so a merge can never clear a field. If this
        // builder has id "a" and other has id "", the result keeps "a".
        if (!other.getClazzName().isEmpty()) {
          // Copies the stored object as it is, whether String or ByteString, with no conversion.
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
        // Goes through the setter so that the presence bit is set and change listeners are
        // notified.
        if (other.permissionType_ != 0) {
          setPermissionTypeValue(other.getPermissionTypeValue());
        }
        if (!other.getRecipientAccountId().isEmpty()) {
          recipientAccountId_ = other.recipientAccountId_;
          bitField0_ |= 0x00000010;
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
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8. If
                // a field occurs more than once, the last occurrence wins.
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
              case 32: {
                // readEnum stores the number without checking it against the enum, so unknown
                // values are kept.
                permissionType_ = input.readEnum();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 42: {
                recipientAccountId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                // Any unmatched tag goes here, including a known field number that arrives with an
                // unexpected wire type. It is kept as an unknown field. A false return means an
                // end-group tag was read.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the parse exception wraps an underlying IOException, that exception is rethrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder still hears about the fields already
          // read.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for the five fields, in the order shown in buildPartial0.
       */
      private int bitField0_;

      /**
       * Uses the same String-or-ByteString caching as the message, but without volatile.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        // Decodes stored bytes once and caches the String, just as the message getter does.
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
        // Null is rejected. Storing a value sets the presence bit, even when the value is "".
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
        // Restores the default empty string and clears the bit, so buildPartial leaves the message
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
        // Rejects bytes that are not valid UTF-8 before storing them, so the string getters can
        // decode them later.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object id_ = "";
      /**
       * <code>string id = 2;</code>
       * @return The id.
       */
      public String getId() {
        // Uses the same lazy decode-and-cache approach as getClazzName.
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
       * <code>string id = 2;</code>
       * @return The bytes for id.
       */
      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string id = 2;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        // Null is rejected, and the presence bit 0x2 is set.
        if (value == null) { throw new NullPointerException(); }
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        // Restores the default and clears bit 0x2.
        id_ = getDefaultInstance().getId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string id = 2;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Validates the bytes as UTF-8 before storing them.
        checkByteStringIsUtf8(value);
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private Object folderId_ = "";
      /**
       * <code>string folderId = 3;</code>
       * @return The folderId.
       */
      public String getFolderId() {
        // Uses the same lazy decode-and-cache approach as getClazzName.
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
       * <code>string folderId = 3;</code>
       * @return The bytes for folderId.
       */
      public ByteString
          getFolderIdBytes() {
        Object ref = folderId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          folderId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string folderId = 3;</code>
       * @param value The folderId to set.
       * @return This builder for chaining.
       */
      public Builder setFolderId(
          String value) {
        // Null is rejected, and the presence bit 0x4 is set.
        if (value == null) { throw new NullPointerException(); }
        folderId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string folderId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFolderId() {
        // Restores the default and clears bit 0x4.
        folderId_ = getDefaultInstance().getFolderId();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string folderId = 3;</code>
       * @param value The bytes for folderId to set.
       * @return This builder for chaining.
       */
      public Builder setFolderIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Validates the bytes as UTF-8 before storing them.
        checkByteStringIsUtf8(value);
        folderId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      private int permissionType_ = 0;
      /**
       * <code>.PermissionType permissionType = 4;</code>
       * @return The enum numeric value on the wire for permissionType.
       */
      @Override public int getPermissionTypeValue() {
        return permissionType_;
      }
      /**
       * <code>.PermissionType permissionType = 4;</code>
       * @param value The enum numeric value on the wire for permissionType to set.
       * @return This builder for chaining.
       */
      public Builder setPermissionTypeValue(int value) {
        // Accepts any int. A number without a matching constant is stored, and getPermissionType
        // then reports UNRECOGNIZED for it.
        permissionType_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.PermissionType permissionType = 4;</code>
       * @return The permissionType.
       */
      @Override
      public PermissionTypeProto.PermissionType getPermissionType() {
        // Maps a number with no matching constant to UNRECOGNIZED, in the same way as the message
        // getter.
        PermissionTypeProto.PermissionType result = PermissionTypeProto.PermissionType.forNumber(permissionType_);
        return result == null ? PermissionTypeProto.PermissionType.UNRECOGNIZED : result;
      }
      /**
       * <code>.PermissionType permissionType = 4;</code>
       * @param value The permissionType to set.
       * @return This builder for chaining.
       */
      public Builder setPermissionType(PermissionTypeProto.PermissionType value) {
        // Null is rejected, and the constant's wire number is stored.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        permissionType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.PermissionType permissionType = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPermissionType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resets to 0, the same value a freshly created builder starts with.
        permissionType_ = 0;
        onChanged();
        return this;
      }

      private Object recipientAccountId_ = "";
      /**
       * <code>string recipientAccountId = 5;</code>
       * @return The recipientAccountId.
       */
      public String getRecipientAccountId() {
        // Uses the same lazy decode-and-cache approach as getClazzName.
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
       * <code>string recipientAccountId = 5;</code>
       * @return The bytes for recipientAccountId.
       */
      public ByteString
          getRecipientAccountIdBytes() {
        Object ref = recipientAccountId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          recipientAccountId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string recipientAccountId = 5;</code>
       * @param value The recipientAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientAccountId(
          String value) {
        // Null is rejected, and the presence bit 0x10 is set.
        if (value == null) { throw new NullPointerException(); }
        recipientAccountId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>string recipientAccountId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearRecipientAccountId() {
        // Restores the default and clears bit 0x10.
        recipientAccountId_ = getDefaultInstance().getRecipientAccountId();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>string recipientAccountId = 5;</code>
       * @param value The bytes for recipientAccountId to set.
       * @return This builder for chaining.
       */
      public Builder setRecipientAccountIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Validates the bytes as UTF-8 before storing them.
        checkByteStringIsUtf8(value);
        recipientAccountId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:PermissionActivity)
    }

    // @@protoc_insertion_point(class_scope:PermissionActivity)
    private static final PermissionActivity DEFAULT_INSTANCE;
    static {
      // The all-defaults instance shared by newBuilder, getDefaultInstance and the identity check
      // in mergeFrom.
      DEFAULT_INSTANCE = new PermissionActivity();
    }

    public static PermissionActivity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<PermissionActivity>
        PARSER = new com.google.protobuf.AbstractParser<PermissionActivity>() {
      @Override
      public PermissionActivity parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          // Reads tags until the end of the input or an end-group tag, filling the builder field
          // by field.
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On failure, the fields read so far are attached as the unfinished message, so a caller
          // can inspect partial data.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converts an initialization failure into a parse exception, so callers only need to
          // handle one exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Wraps any other I/O failure the same way, again attaching the partial message.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial, which skips the isInitialized check. For this message that check
        // always passes anyway.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<PermissionActivity> parser() {
      // Returns the same shared parser instance on every call.
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PermissionActivity> getParserForType() {
      return PARSER;
    }

    @Override
    public PermissionActivity getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface PermissionActivityOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PermissionActivity)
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
    ByteString
        getClazzNameBytes();

    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    ByteString
        getIdBytes();

    /**
     * <code>string folderId = 3;</code>
     * @return The folderId.
     */
    String getFolderId();
    /**
     * <code>string folderId = 3;</code>
     * @return The bytes for folderId.
     */
    ByteString
        getFolderIdBytes();

    /**
     * <code>.PermissionType permissionType = 4;</code>
     * @return The enum numeric value on the wire for permissionType.
     */
    int getPermissionTypeValue();
    /**
     * <code>.PermissionType permissionType = 4;</code>
     * @return The permissionType.
     */
    PermissionTypeProto.PermissionType getPermissionType();

    /**
     * <code>string recipientAccountId = 5;</code>
     * @return The recipientAccountId.
     */
    String getRecipientAccountId();
    /**
     * <code>string recipientAccountId = 5;</code>
     * @return The bytes for recipientAccountId.
     */
    ByteString
        getRecipientAccountIdBytes();
  }

  /**
   * Assigned once in the static block below, from the file descriptor's first message type.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PermissionActivity_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PermissionActivity_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor built in the static block below.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema descriptor, split into string pieces that are joined and parsed when the
    // class loads.
    String[] descriptorData = {
      "\n\035PermissionActivityProto.proto\032\031Permiss" +
      "ionTypeProto.proto\"\212\001\n\022PermissionActivit" +
      "y\022\021\n\tclazzName\030\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\020\n\010fold" +
      "erId\030\003 \001(\t\022\'\n\016permissionType\030\004 \001(\0162\017.Per" +
      "missionType\022\032\n\022recipientAccountId\030\005 \001(\tB" +
      " \n\036de.dal33t.powerfolder.protocolb\006proto3"
    };
    // Builds the file descriptor with PermissionTypeProto's descriptor as a dependency, because
    // field 4 refers to its enum. That forces the other class to load first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          PermissionTypeProto.getDescriptor(),
        });
    // Takes the first message type from the file, which gives the descriptor that getDescriptor in
    // the message and in the builder returns.
    internal_static_PermissionActivity_descriptor =
      getDescriptor().getMessageType(0);
    // The names must match the getter and setter suffixes such as getClazzName, in field-number
    // order, because the reflective accessors look up methods by these names.
    internal_static_PermissionActivity_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_PermissionActivity_descriptor,
        new String[] { "ClazzName", "Id", "FolderId", "PermissionType", "RecipientAccountId", });
    // Resolves the descriptor's features once so they cannot change afterwards.
    descriptor.resolveAllFeaturesImmutable();
    // Touches the dependency's descriptor again to make sure that class's static setup has
    // finished.
    PermissionTypeProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
