/*
 * Defines the PartInfo protocol buffer message, which holds a class name string, three int64
 * values (serialVersionUID, index, checksum) and a digest byte string, and converts it to and from
 * the protobuf wire format. Instances are immutable and come from one of two places: PARSER, which
 * reads tagged fields from a CodedInputStream, or Builder, whose buildPartial copies its collected
 * values into a new PartInfo. Both classes implement PartInfoOrBuilder, so code that only reads
 * fields can use either. The static initializer at the bottom builds the file descriptor and field
 * accessor table that getDescriptor and internalGetFieldAccessorTable return; it runs the first
 * time PartInfoProto is used.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class PartInfoProto {
  /**
   * Holds only static members and is never instantiated.
   */
  private PartInfoProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by PartInfo and its Builder, so code that only reads fields can accept
   * either one.
   */
  public interface PartInfoOrBuilder extends
      MessageOrBuilder {

    String getClassName();
    ByteString
        getClassNameBytes();

    long getSerialVersionUID();

    long getIndex();

    long getChecksum();

    ByteString getDigest();
  }

  public static final class PartInfo extends
      GeneratedMessage implements
      PartInfoOrBuilder {
    /**
     * Used by Builder.buildPartial: the superclass receives the builder, and buildPartial assigns
     * the five fields afterwards.
     */
    private PartInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets every field to its proto3 default, so an instance made here serializes to zero bytes;
     * DEFAULT_INSTANCE is built this way.
     */
    private PartInfo() {
      className_ = "";
      serialVersionUID_ = 0L;
      index_ = 0L;
      checksum_ = 0L;
      digest_ = ByteString.EMPTY;
    }

    private static final PartInfo DEFAULT_INSTANCE = new PartInfo();
    public static PartInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public PartInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Always returns the empty set, because fields with unrecognised tags are skipped during
     * parsing and never stored, so they are not written back out.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until tag 0 marks the end of input. A tag is the field number shifted left by
     * three, or-ed with the wire type: 10 = 1<<3|2 is the length-delimited className, 16 = 2<<3|0
     * is the varint serialVersionUID, and 42 = 5<<3|2 is the digest. If a field number appears
     * twice, the later value overwrites the earlier one.
     */
    private PartInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false for an end-group tag, which also ends the loop; any other
              // unknown field is consumed and dropped.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Invalid UTF-8 is rejected here, so the stored String always round-trips to the
              // same bytes.
              String s = input.readStringRequireUtf8();

              className_ = s;
              break;
            }
            case 16: {

              serialVersionUID_ = input.readInt64();
              break;
            }
            case 24: {

              index_ = input.readInt64();
              break;
            }
            case 32: {

              checksum_ = input.readInt64();
              break;
            }
            case 42: {

              digest_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Wrapped here and unwrapped again by PARSER
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O errors are turned into an InvalidProtocolBufferException that carries the
        // partly filled message, then wrapped as above so PARSER can unwrap them.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        this.makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return de.prinonor.powerfolder.protocol.PartInfoProto.internal_static_PartInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to PartInfo and Builder on the first call;
      // later calls return the table that is already bound.
      return de.prinonor.powerfolder.protocol.PartInfoProto.internal_static_PartInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PartInfo.class, Builder.class);
    }

    /**
     * The single parser behind every parseFrom overload. The constructor can only throw unchecked
     * exceptions, so it wraps parse errors in RuntimeException. Here an
     * InvalidProtocolBufferException cause is unwrapped and rethrown as the checked type, and any
     * other RuntimeException passes through unchanged.
     */
    private static final Parser<PartInfo> PARSER =
        new AbstractParser<PartInfo>() {
          @Override
          public PartInfo parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            try {
              return new PartInfo(input, extensionRegistry);
            } catch (RuntimeException e) {
              if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
              }
              throw e;
            }
          }
        };

    public static Parser<PartInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<PartInfo> getParserForType() {
      return PARSER;
    }

    public static final int CLASSNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString. Each getter converts on demand and caches the
     * converted form here, so repeated calls in the same form do no extra work; volatile makes the
     * swapped reference visible to other threads.
     */
    private volatile Object className_;
    @Override
    public String getClassName() {
      Object ref = className_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();

        className_ = s;

        return s;
      }
    }
    @Override
    public ByteString
        getClassNameBytes() {
      Object ref = className_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        className_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SERIALVERSIONUID_FIELD_NUMBER = 2;
    private long serialVersionUID_;
    @Override
    public long getSerialVersionUID() {
      return serialVersionUID_;
    }

    public static final int INDEX_FIELD_NUMBER = 3;
    private long index_;
    @Override
    public long getIndex() {
      return index_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 4;
    private long checksum_;
    @Override
    public long getChecksum() {
      return checksum_;
    }

    public static final int DIGEST_FIELD_NUMBER = 5;
    private ByteString digest_;
    @Override
    public ByteString getDigest() {
      return digest_;
    }

    /**
     * Memo for the initialization check: -1 means unknown, 1 true, 0 false. Nothing in PartInfo
     * sets it to 0, so isInitialized always returns true.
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
      // Proto3 omits fields that hold their default value: an empty class name, 0 for the longs or
      // an empty digest writes nothing, and a reader gets the same defaults back. Calling
      // getClassNameBytes here also caches the encoded form that writeString then uses.
      if (!getClassNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, className_);
      }
      // int64 is written as a plain varint, so a negative value takes ten bytes while values below
      // 128 take one.
      if (serialVersionUID_ != 0L) {
        output.writeInt64(2, serialVersionUID_);
      }
      if (index_ != 0L) {
        output.writeInt64(3, index_);
      }
      if (checksum_ != 0L) {
        output.writeInt64(4, checksum_);
      }
      if (!digest_.isEmpty()) {
        output.writeBytes(5, digest_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 in the superclass; caching it holds because the fields never
      // change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClassNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, className_);
      }
      if (serialVersionUID_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, serialVersionUID_);
      }
      // For example, index 5 adds 2 bytes, one for tag 24 and one for the varint 5, while index
      // 300 adds 3 because 300 needs two varint bytes.
      if (index_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, index_);
      }
      if (checksum_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(4, checksum_);
      }
      if (!digest_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, digest_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Java serialization version of the class itself; it is unrelated to the serialVersionUID_
     * message field above.
     */
    private static final long serialVersionUID = 0L;
    public static PartInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PartInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PartInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PartInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message.
     */
    public static PartInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PartInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static PartInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PartInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PartInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PartInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, for which toBuilder skips the merge and returns an empty
     * Builder.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(PartInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of PartInfo: setters change the builder's own copies of the five fields
     * and call onChanged, and build or buildPartial copies them into a new PartInfo.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        PartInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return de.prinonor.powerfolder.protocol.PartInfoProto.internal_static_PartInfo_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return de.prinonor.powerfolder.protocol.PartInfoProto.internal_static_PartInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PartInfo.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PartInfo.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the same values as the private PartInfo constructor, so a cleared
       * builder builds a message equal in content to the default instance.
       */
      @Override
      public Builder clear() {
        super.clear();
        className_ = "";

        serialVersionUID_ = 0L;

        index_ = 0L;

        checksum_ = 0L;

        digest_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return de.prinonor.powerfolder.protocol.PartInfoProto.internal_static_PartInfo_descriptor;
      }

      @Override
      public PartInfo getDefaultInstanceForType() {
        return PartInfo.getDefaultInstance();
      }

      @Override
      public PartInfo build() {
        PartInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PartInfo buildPartial() {
        // Copies field references into the new message. Strings and ByteStrings are immutable, so
        // the builder can keep being edited and built again without affecting earlier results.
        PartInfo result = new PartInfo(this);
        result.className_ = className_;
        result.serialVersionUID_ = serialVersionUID_;
        result.index_ = index_;
        result.checksum_ = checksum_;
        result.digest_ = digest_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Takes the typed path for a PartInfo; any other Message goes to the superclass merge,
        // which matches fields through their descriptors.
        if (other instanceof PartInfo) {
          return mergeFrom((PartInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-default fields of other overwrite this builder, so a merge never resets a value
       * to zero or empty. For example, a builder with index 7 merged with an other whose index is
       * 0 keeps 7, and merged with index 9 it gets 9. className_ is copied in whichever form other
       * holds it, without conversion.
       */
      public Builder mergeFrom(PartInfo other) {
        if (other == PartInfo.getDefaultInstance()) return this;
        if (!other.getClassName().isEmpty()) {
          className_ = other.className_;
          onChanged();
        }
        if (other.getSerialVersionUID() != 0L) {
          setSerialVersionUID(other.getSerialVersionUID());
        }
        if (other.getIndex() != 0L) {
          setIndex(other.getIndex());
        }
        if (other.getChecksum() != 0L) {
          setChecksum(other.getChecksum());
        }
        if (other.getDigest() != ByteString.EMPTY) {
          setDigest(other.getDigest());
        }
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
        // On a parse error, the partly read message is still merged in the finally block before
        // the exception propagates, so the builder keeps every field read before the failure.
        PartInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PartInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private Object className_ = "";
      @Override
      public String getClassName() {
        Object ref = className_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          className_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getClassNameBytes() {
        Object ref = className_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          className_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * null is rejected; an empty string is accepted but equals the default, so it is not written
       * on serialization.
       */
      public Builder setClassName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        className_ = value;
        onChanged();
        return this;
      }
      public Builder clearClassName() {
        
        // The default instance's class name is the empty string.
        className_ = getDefaultInstance().getClassName();
        onChanged();
        return this;
      }
      public Builder setClassNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, so both forms of className_ always decode to the same
  // text.
  checkByteStringIsUtf8(value);
        
        className_ = value;
        onChanged();
        return this;
      }

      private long serialVersionUID_ ;
      @Override
      public long getSerialVersionUID() {
        return serialVersionUID_;
      }
      public Builder setSerialVersionUID(long value) {
        
        serialVersionUID_ = value;
        onChanged();
        return this;
      }
      public Builder clearSerialVersionUID() {
        
        serialVersionUID_ = 0L;
        onChanged();
        return this;
      }

      private long index_ ;
      @Override
      public long getIndex() {
        return index_;
      }
      public Builder setIndex(long value) {
        
        index_ = value;
        onChanged();
        return this;
      }
      public Builder clearIndex() {
        
        index_ = 0L;
        onChanged();
        return this;
      }

      private long checksum_ ;
      @Override
      public long getChecksum() {
        return checksum_;
      }
      public Builder setChecksum(long value) {
        
        checksum_ = value;
        onChanged();
        return this;
      }
      public Builder clearChecksum() {
        
        checksum_ = 0L;
        onChanged();
        return this;
      }

      private ByteString digest_ = ByteString.EMPTY;
      @Override
      public ByteString getDigest() {
        return digest_;
      }
      public Builder setDigest(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        digest_ = value;
        onChanged();
        return this;
      }
      public Builder clearDigest() {
        
        // The default instance's digest is ByteString.EMPTY.
        digest_ = getDefaultInstance().getDigest();
        onChanged();
        return this;
      }
      /**
       * Ignores the supplied set and returns this, so a PartInfo built from this builder never
       * carries unknown fields.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }
  }

  /**
   * Set once by the static initializer below; PartInfo and Builder read them in getDescriptor and
   * for reflective field access.
   */
  private static Descriptors.Descriptor internal_static_PartInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_PartInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file, split into string chunks that
    // internalBuildGeneratedFileFrom parses.
    String[] descriptorData = {
      "\n\023PartInfoProto.proto\"h\n\010PartInfo\022\021\n\tclas" +
      "sName\030\001 \001(\t\022\030\n\020serialVersionUID\030\002 \001(\003\022\r\n" +
      "\005index\030\003 \001(\003\022\020\n\010checksum\030\004 \001(\003\022\016\n\006digest" +
      "\030\005 \001(\014B \n\036de.dal33t.powerfolder.protocol" +
      "b\006proto3"
    };
    // Callback that receives the built FileDescriptor and stores it in descriptor, which
    // getDescriptor then returns.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The empty array means this descriptor is built without depending on any other file
    // descriptor.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Must run after the build above, because getDescriptor returns the descriptor the assigner
    // has just stored; message type 0 is taken as PartInfo.
    internal_static_PartInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the suffixes of the accessor methods, listed in field-number order.
    // FieldAccessorTable finds getClassName, setClassName and the rest by these names, so renaming
    // an accessor without updating this list breaks reflective access.
    internal_static_PartInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_PartInfo_descriptor,
        new String[] { "ClassName", "SerialVersionUID", "Index", "Checksum", "Digest", });
  }
}
