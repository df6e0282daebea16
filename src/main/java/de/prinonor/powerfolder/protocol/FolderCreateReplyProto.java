/*
 * Defines the wire message that carries a folder-create reply: two UTF-8 text fields, clazzName
 * and replyCode, and an unsigned 32-bit replyStatusCode. The outer class's static block turns an
 * embedded serialized descriptor into the message descriptor and a reflection accessor table,
 * which every getDescriptor and accessor lookup below depends on. Decoding runs from parseFrom
 * through PARSER into a fresh Builder, whose tag loop fills fields and sets presence bits;
 * buildPartial then copies only the flagged fields into an immutable FolderCreateReply. Encoding
 * writes only non-default values followed by unknown fields. Text fields are held as either String
 * or ByteString and converted lazily, caching whichever form was last asked for.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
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
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cannot be instantiated; it only owns the static file descriptor, the accessor table, and the
 * nested message, builder and read interface.
 */
public final class FolderCreateReplyProto extends GeneratedFile {
  private FolderCreateReplyProto() {}
  static {
    // Runs at class load and fails initialization if the linked protobuf runtime cannot serve code
    // expecting the version given here, so a mismatch surfaces immediately rather than during
    // parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "FolderCreateReplyProto");
  }
  /**
   * Empty because this file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so this simply forwards; it therefore also
    // registers nothing.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once in the static block below, before any message descriptor or accessor
   * table is read from it.
   */
  private static  Descriptors.FileDescriptor
      descriptor;

  private  static final Descriptors.Descriptor
    internal_static_FolderCreateReply_descriptor;
  private  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_FolderCreateReply_fieldAccessorTable;

  static {
    // Serialized descriptor for the whole file, split across concatenated literals; it must stay
    // consistent with the field numbers and wire tags used in writeTo, computeSerializedSize_0 and
    // Builder.mergeFrom, or reflection and hand-coded parsing will disagree.
    String[] descriptorData = {
      "\n\034FolderCreateReplyProto.proto\"R\n\021Folder" +
      "CreateReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyC" +
      "ode\030\002 \001(\t\022\027\n\017replyStatusCode\030\003 \001(\rB \n\036de." +
      "dal33t.powerfolder.protocolb\006proto3"
    };
    // The empty dependency array means the descriptor is built without reference to any other
    // file.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 is the file's only message type, so this is the FolderCreateReply descriptor.
    internal_static_FolderCreateReply_descriptor =
      getDescriptor().getMessageType(0);
    // The names are matched by reflection to getX, setX and clearX methods on the message and
    // Builder, in field-number order 1 to 3, so renaming an accessor breaks reflective access.
    internal_static_FolderCreateReply_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_FolderCreateReply_descriptor,
        new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", });
    // Resolves descriptor features once, after all derived objects exist, so later reads see fixed
    // values.
    descriptor.resolveAllFeaturesImmutable();
  }

  /**
   * Protobuf type {@code FolderCreateReply}
   */
  public  static final class FolderCreateReply extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:FolderCreateReply)
      FolderCreateReplyOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "FolderCreateReply");
    }
    // Use FolderCreateReply.newBuilder() to construct.
    private FolderCreateReply(GeneratedMessage.Builder<?> builder) {
      // Fields start at their declared defaults; Builder.buildPartial0 then overwrites only those
      // whose presence bits are set.
      super(builder);
    }
    /**
     * Only used to create DEFAULT_INSTANCE, so the default message has empty strings and a zero
     * status code.
     */
    private FolderCreateReply() {
      clazzName_ = "";
      replyCode_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table binds its reflective methods lazily, on the first call that needs them,
      // and reuses them afterwards.
      return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FolderCreateReply.class, Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile so a converted form cached by one thread is
     * seen whole by others.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // Reads the field once into a local so the type test and the cast operate on the same
      // reference even if another thread swaps the cached form meanwhile.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        // Decodes the bytes and caches the String, so repeated calls skip decoding; parsed bytes
        // were already checked as valid UTF-8 by readStringRequireUtf8.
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
        // Encodes once and caches the ByteString, so the field then holds bytes until getClazzName
        // converts it back.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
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
      // Same lazy String/ByteString conversion and caching as getClazzName, applied to field 2.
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

    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    /**
     * Stored in a signed int; values above 2147483647 on the wire appear here as negative numbers.
     */
    private int replyStatusCode_ = 0;
    /**
     * <pre>
     * ReplyStatusCode
     * </pre>
     *
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    @Override
    public int getReplyStatusCode() {
      return replyStatusCode_;
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized; with no required
     * fields the check always settles on 1.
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
      // Empty strings and a zero status are skipped, so a default message serializes only its
      // unknown fields; those are appended last so fields this code does not recognize are carried
      // through a round trip.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(replyCode_)) {
        GeneratedMessage.writeString(output, 2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        // Writes the int as an unsigned varint: 300 takes two bytes after the one-byte tag, while
        // -1 is sent as 4294967295 in five bytes.
        output.writeUInt32(3, replyStatusCode_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Applies the same skip conditions as writeTo and must stay in step with it, or the reported
     * size will not match the bytes written; clazzName "ab" adds 4 bytes (tag, length, two chars)
     * and status 300 adds 3.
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
        size += CodedOutputStream.computeUInt32Size(3, replyStatusCode_);
      }
      return size;
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; caching is valid because a built message's fields do not
      // change.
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
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FolderCreateReply)) {
        // Objects of another type fall back to the superclass comparison instead of returning
        // false directly.
        return super.equals(obj);
      }
      FolderCreateReply other = (FolderCreateReply) obj;

      // Compares through the getters, so a field cached as String on one side and ByteString on
      // the other still compares by text.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero marks the hash as not yet computed, so a message whose hash really is zero is
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, then each field number with its value, using separate multipliers so
      // equal values in different fields contribute differently; unknown fields are included to
      // match equals.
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
     * Each byte-source overload hands its input to PARSER, which builds through a Builder and
     * reports malformed input as InvalidProtocolBufferException.
     */
    public static FolderCreateReply parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderCreateReply parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderCreateReply parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderCreateReply parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderCreateReply parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderCreateReply parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderCreateReply parseFrom(InputStream input)
        throws IOException {
      // Stream variants read until the stream ends and rethrow the underlying IOException rather
      // than a wrapped one.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderCreateReply parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static FolderCreateReply parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static FolderCreateReply parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FolderCreateReply parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderCreateReply parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Converting the default instance yields a new, empty Builder with no presence bits set.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FolderCreateReply prototype) {
      // Starts empty and merges the prototype, so only its non-empty strings and non-zero status
      // are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified when this builder changes, for builders nested inside another
      // builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code FolderCreateReply}
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:FolderCreateReply)
        FolderCreateReplyOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FolderCreateReply.class, Builder.class);
      }

      // Construct using FolderCreateReplyProto.FolderCreateReply.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // Clearing bitField0_ along with the values makes a following buildPartial copy nothing,
        // leaving every field at its default.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
      }

      @Override
      public FolderCreateReply getDefaultInstanceForType() {
        return FolderCreateReply.getDefaultInstance();
      }

      @Override
      public FolderCreateReply build() {
        // The initialization check never fails here because isInitialized always reports true, so
        // build behaves like buildPartial.
        FolderCreateReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FolderCreateReply buildPartial() {
        // The new message starts with defaults; buildPartial0 runs only if some presence bit is
        // set, so a builder with nothing set yields "", "" and 0.
        FolderCreateReply result = new FolderCreateReply(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(FolderCreateReply result) {
        // Bit 0x1 is clazzName, 0x2 replyCode and 0x4 replyStatusCode; with bitField0_ = 0x5 the
        // result gets clazzName and the status code while replyCode stays "".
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
        // A FolderCreateReply takes the typed merge below; any other message goes through the
        // descriptor-driven merge of the superclass.
        if (other instanceof FolderCreateReply) {
          return mergeFrom((FolderCreateReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FolderCreateReply other) {
        // Merging the shared default instance cannot change anything, so it returns at once.
        if (other == FolderCreateReply.getDefaultInstance()) return this;
        // Only non-empty strings and a non-zero status override the builder's values, so merging a
        // message with an empty clazzName never clears one already set; the raw field is copied so
        // its cached String or ByteString form carries over without conversion.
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
        if (other.getReplyStatusCode() != 0) {
          // Goes through the setter so the presence bit is set and the parent notified.
          setReplyStatusCode(other.getReplyStatusCode());
        }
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
        // A null registry is rejected up front, before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input; otherwise the tag is field number shifted
            // left three bits plus the wire type, so 10 is field 1 length-delimited, 18 field 2
            // length-delimited and 24 field 3 varint.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Rejects bytes that are not valid UTF-8 by throwing
                // InvalidProtocolBufferException; if a field appears twice, the later value wins.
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
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              default: {
                // Unrecognized tags are kept as unknown fields; a false return means an end-group
                // tag was met, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the exception wraps one, so callers see the
          // original I/O failure.
          throw e.unwrapIOException();
        } finally {
          // Runs on success and failure alike, so a parent builder learns of fields filled before
          // an error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Records which fields were set since creation or clear; buildPartial0 copies only those.
       */
      private int bitField0_;

      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      @Override
      public String getClazzName() {
        Object ref = clazzName_;
        // Same lazy conversion as in the message, caching the decoded String in the builder's own
        // field.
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
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is refused; an empty string is accepted and sets the bit, but writeTo still omits
        // it.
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
        // Restores the default value and clears the bit, so the built message keeps its default
        // for this field.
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
        // Throws IllegalArgumentException if the bytes are not valid UTF-8, so the field never
        // holds undecodable bytes.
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
      @Override
      public ByteString
          getReplyCodeBytes() {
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
        // Mirrors clearClazzName for field 2: default value restored and bit 0x2 cleared.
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
        checkByteStringIsUtf8(value);
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private int replyStatusCode_ ;
      /**
       * <pre>
       * ReplyStatusCode
       * </pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @return The replyStatusCode.
       */
      @Override
      public int getReplyStatusCode() {
        return replyStatusCode_;
      }
      /**
       * <pre>
       * ReplyStatusCode
       * </pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @param value The replyStatusCode to set.
       * @return This builder for chaining.
       */
      public Builder setReplyStatusCode(int value) {

        // Any int is accepted with no range check; negative values go on the wire as their
        // unsigned 32-bit equivalent.
        replyStatusCode_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * ReplyStatusCode
       * </pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearReplyStatusCode() {
        // Clears bit 0x4 and zeroes the value, so the built message reports 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:FolderCreateReply)
    }

    // @@protoc_insertion_point(class_scope:FolderCreateReply)
    private static final FolderCreateReplyProto.FolderCreateReply DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so it holds "", "" and 0 and is shared by every
      // default lookup.
      DEFAULT_INSTANCE = new FolderCreateReplyProto.FolderCreateReply();
    }

    public static FolderCreateReplyProto.FolderCreateReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<FolderCreateReply>
        PARSER = new AbstractParser<FolderCreateReply>() {
      @Override
      public FolderCreateReply parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder; on any failure the fields read so far are built and
        // attached to the thrown exception for callers to inspect.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial, skipping the initialization check that build would add.
        return builder.buildPartial();
      }
    };

    public static Parser<FolderCreateReply> parser() {
      return PARSER;
    }

    @Override
    public Parser<FolderCreateReply> getParserForType() {
      return PARSER;
    }

    @Override
    public FolderCreateReplyProto.FolderCreateReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Shared by FolderCreateReply and its Builder, so reading code can accept either.
   */
  public interface FolderCreateReplyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:FolderCreateReply)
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
     * <pre>
     * ReplyStatusCode
     * </pre>
     *
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    int getReplyStatusCode();
  }
}
