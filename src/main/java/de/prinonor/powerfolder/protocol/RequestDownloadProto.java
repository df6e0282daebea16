/*
 * Defines the RequestDownload message, which holds four fields (a class name string, a nested
 * FileInfo, a 64-bit start offset and a transfer id string), and converts it to and from the
 * protocol buffers wire format. Incoming bytes go through PARSER, which runs the private stream
 * constructor; outgoing data goes through writeTo, and getSerializedSize computes the same length.
 * A message does not change once built: the nested Builder collects values, and buildPartial
 * copies them into a new instance. The static block at the bottom builds the descriptor and the
 * reflection accessor table that getDescriptor and internalGetFieldAccessorTable return.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class RequestDownloadProto {
  /**
   * Only holds nested types and static descriptor state, so it is never instantiated.
   */
  private RequestDownloadProto() {}
  /**
   * Adds nothing, since this message type declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read fields from either
   * one.
   */
  public interface RequestDownloadOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    String getClazzName();
    ByteString
        getClazzNameBytes();

    boolean hasFile();
    FileInfoProto.FileInfo getFile();
    FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

    long getStartOffset();

    String getTransferId();
    ByteString
        getTransferIdBytes();
  }

  public static final class RequestDownload extends
      GeneratedMessage implements
      RequestDownloadOrBuilder {
    /**
     * Leaves every field unset; buildPartial assigns them right after this call.
     */
    private RequestDownload(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the proto3 defaults of empty strings and zero; file_ stays null, which hasFile reports
     * as absent.
     */
    private RequestDownload() {
      clazzName_ = "";
      startOffset_ = 0L;
      transferId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Unknown fields are never kept, so this is always the empty set, and the Builder ignores
      // any that are supplied.
      return UnknownFieldSet.getDefaultInstance();
    }
    // Reads tagged fields until end of input; unknown fields are skipped.
    private RequestDownload(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
      // Starts from the defaults so that fields missing from the input keep their default values.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A zero tag marks the end of the input or of the enclosing length limit.
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false on an end-group tag, which also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // A tag is the field number shifted left three bits plus the wire type: field 1 with
            // wire type 2 (length-delimited) gives 1<<3|2 = 10.
            case 10: {
              // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8.
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              // When field 2 appears more than once, the new occurrence is merged into the earlier
              // value instead of replacing it.
              if (file_ != null) {
                subBuilder = file_.toBuilder();
              }
              file_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(file_);
                file_ = subBuilder.buildPartial();
              }

              break;
            }
            // 3<<3|0 = 24, which is field 3 carried as a varint.
            case 24: {
              startOffset_ = input.readInt64();
              break;
            }
            // 4<<3|2 = 34, which is field 4 as a length-delimited string.
            case 34: {
              String s = input.readStringRequireUtf8();

              transferId_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The constructor declares no checked exceptions, so the error is wrapped here and PARSER
        // unwraps it. setUnfinishedMessage attaches the fields read so far so a caller can recover
        // them.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return RequestDownloadProto.internal_static_RequestDownload_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RequestDownloadProto.internal_static_RequestDownload_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RequestDownload.class, RequestDownload.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so that a converted, cached form
     * written by one thread can be seen by others.
     */
    private volatile Object clazzName_;

    @Override
    public String getClazzName() {
      // Decodes a ByteString on first call and caches the String, so later calls return it
      // directly.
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

    @Override
    public ByteString
        getClazzNameBytes() {
      // Encodes and caches the bytes in place of the String; the field switches form to match
      // whichever accessor ran last.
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

    public static final int FILE_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent, which lets hasFile tell an unset value apart from a default
     * FileInfo.
     */
    private FileInfoProto.FileInfo file_;

    @Override
    public boolean hasFile() {
      return file_ != null;
    }
    @Override
    public FileInfoProto.FileInfo getFile() {
      // Never returns null; an absent field reads as the FileInfo default instance.
      return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
    }
    @Override
    public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
      return getFile();
    }

    public static final int STARTOFFSET_FIELD_NUMBER = 3;
    private long startOffset_;

    @Override
    public long getStartOffset() {
      return startOffset_;
    }

    public static final int TRANSFERID_FIELD_NUMBER = 4;
    private volatile Object transferId_;

    @Override
    public String getTransferId() {
      Object ref = transferId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        transferId_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getTransferIdBytes() {
      Object ref = transferId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transferId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 1 means true, 0 means false. No field is required, so the
     * computed result is always true.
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
      // Fields at their proto3 default are not written at all; for example, an empty clazzName and
      // a startOffset of 0 produce no bytes.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (file_ != null) {
        output.writeMessage(2, getFile());
      }
      if (startOffset_ != 0L) {
        output.writeInt64(3, startOffset_);
      }
      if (!getTransferIdBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, transferId_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize comes from the superclass and starts at -1. Caching it works because the
      // fields do not change after build.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // These conditions must match writeTo exactly, or a message embedded with this length prefix
      // would be misframed. For example, startOffset 5 alone adds one tag byte and one varint
      // byte, giving 2.
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (file_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFile());
      }
      if (startOffset_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, startOffset_);
      }
      if (!getTransferIdBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, transferId_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static RequestDownload parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestDownload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestDownload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestDownload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestDownload parseFrom(InputStream input)
        throws IOException {
      // Passes through IOExceptions from the stream rather than wrapping them.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static RequestDownload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static RequestDownload parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then parses exactly that many bytes.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RequestDownload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RequestDownload parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static RequestDownload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The Builder starts empty, because toBuilder on the default instance skips merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RequestDownload prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any other instance is copied into the new Builder with mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent builder is notified when this Builder changes, so edits to a nested instance
      // propagate upward.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of the message. Setters return this for chaining, and onChanged tells
     * any parent builder about each edit.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        RequestDownloadOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return RequestDownloadProto.internal_static_RequestDownload_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RequestDownloadProto.internal_static_RequestDownload_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RequestDownload.class, RequestDownload.Builder.class);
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
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        // Both branches null file_; the second also drops fileBuilder_ so the next getFileBuilder
        // starts from the default.
        if (fileBuilder_ == null) {
          file_ = null;
        } else {
          file_ = null;
          fileBuilder_ = null;
        }
        startOffset_ = 0L;

        transferId_ = "";

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RequestDownloadProto.internal_static_RequestDownload_descriptor;
      }

      @Override
      public RequestDownload getDefaultInstanceForType() {
        return RequestDownload.getDefaultInstance();
      }

      @Override
      public RequestDownload build() {
        // isInitialized on the result is always true, so this never throws here.
        RequestDownload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public RequestDownload buildPartial() {
        RequestDownload result = new RequestDownload(this);
        result.clazzName_ = clazzName_;
        // Only one of file_ and fileBuilder_ holds the nested value, so the copy reads whichever
        // one is active.
        if (fileBuilder_ == null) {
          result.file_ = file_;
        } else {
          result.file_ = fileBuilder_.build();
        }
        result.startOffset_ = startOffset_;
        result.transferId_ = transferId_;
        // Marks the Builder as clean so that later edits notify the parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Messages of any other type fall back to the superclass's reflective merge by field
        // descriptor.
        if (other instanceof RequestDownload) {
          return mergeFrom((RequestDownload)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RequestDownload other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == RequestDownload.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          // Copies the raw object, so the other message's String or ByteString form is kept
          // without conversion.
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasFile()) {
          // The nested message is merged field by field, not replaced.
          mergeFile(other.getFile());
        }
        // A zero offset is never copied over; for example, an offset of 100 here stays 100 when
        // other has 0.
        if (other.getStartOffset() != 0L) {
          setStartOffset(other.getStartOffset());
        }
        if (!other.getTransferId().isEmpty()) {
          transferId_ = other.transferId_;
          onChanged();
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
        RequestDownload parsedMessage = null;
        try {
          // The finally block merges whatever was parsed before an error, so fields read before
          // the failure stay in this Builder even though the exception still propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestDownload) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the parse error wraps one, otherwise the
          // protocol exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString holding scheme as the message field, but without volatile.
       */
      private Object clazzName_ = "";

      @Override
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

      public Builder setClazzName(
          String value) {
        // Null is rejected; clearClazzName is how the field goes back to empty.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }

      public Builder clearClazzName() {

        // Resets to the default instance's value, which is the empty string.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }

      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with an exception before storing them.
  checkByteStringIsUtf8(value);

        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * At most one of these two fields holds the value. Once getFileFieldBuilder creates
       * fileBuilder_, file_ is set to null and every access goes through the field builder.
       */
      private FileInfoProto.FileInfo file_ = null;
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileBuilder_;

      @Override
      public boolean hasFile() {
        // Reports true as soon as a field builder exists, even if nothing was set in it.
        return fileBuilder_ != null || file_ != null;
      }
      @Override
      public FileInfoProto.FileInfo getFile() {
        if (fileBuilder_ == null) {
          return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
        } else {
          return fileBuilder_.getMessage();
        }
      }

      /**
       * Without a field builder, null is rejected here and the message is stored directly.
       */
      public Builder setFile(FileInfoProto.FileInfo value) {
        if (fileBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          file_ = value;
          onChanged();
        } else {
          fileBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setFile(
          FileInfoProto.FileInfo.Builder builderForValue) {
        if (fileBuilder_ == null) {
          // The given builder is built right away, so later edits to it do not affect this field.
          file_ = builderForValue.build();
          onChanged();
        } else {
          fileBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeFile(FileInfoProto.FileInfo value) {
        if (fileBuilder_ == null) {
          // An existing value is combined with the new one through a FileInfo builder;
          // buildPartial keeps the merge from failing on an uninitialized result.
          if (file_ != null) {
            file_ =
              FileInfoProto.FileInfo.newBuilder(file_).mergeFrom(value).buildPartial();
          } else {
            // With nothing stored yet, the incoming value is kept as it is.
            file_ = value;
          }
          onChanged();
        } else {
          fileBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearFile() {
        if (fileBuilder_ == null) {
          file_ = null;
          onChanged();
        } else {
          // Discards the field builder without onChanged; the next access starts from the default.
          file_ = null;
          fileBuilder_ = null;
        }

        return this;
      }

      /**
       * Switches to field-builder mode, so edits made through the returned builder show up in this
       * Builder and in its parent.
       */
      public FileInfoProto.FileInfo.Builder getFileBuilder() {

        onChanged();
        return getFileFieldBuilder().getBuilder();
      }
      @Override
      public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
        // Returns the live builder when one exists, so callers see edits not yet built.
        if (fileBuilder_ != null) {
          return fileBuilder_.getMessageOrBuilder();
        } else {
          return file_ == null ?
              FileInfoProto.FileInfo.getDefaultInstance() : file_;
        }
      }

      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
          getFileFieldBuilder() {
        // Created lazily and seeded with the current value, the parent for change notification,
        // and whether this Builder is clean; file_ is then cleared so two copies never exist.
        if (fileBuilder_ == null) {
          fileBuilder_ = new SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  getFile(),
                  getParentForChildren(),
                  isClean());
          file_ = null;
        }
        return fileBuilder_;
      }

      private long startOffset_ ;

      @Override
      public long getStartOffset() {
        return startOffset_;
      }

      public Builder setStartOffset(long value) {

        // Any long is accepted, but 0 is treated as unset and is not serialized.
        startOffset_ = value;
        onChanged();
        return this;
      }

      public Builder clearStartOffset() {

        startOffset_ = 0L;
        onChanged();
        return this;
      }

      private Object transferId_ = "";

      @Override
      public String getTransferId() {
        Object ref = transferId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          transferId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getTransferIdBytes() {
        Object ref = transferId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transferId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setTransferId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        transferId_ = value;
        onChanged();
        return this;
      }

      public Builder clearTransferId() {

        // Resets to the default instance's value, which is the empty string.
        transferId_ = getDefaultInstance().getTransferId();
        onChanged();
        return this;
      }

      public Builder setTransferIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before storing them, as setClazzNameBytes does.
  checkByteStringIsUtf8(value);

        transferId_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are discarded rather than stored.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Likewise drops the supplied fields and leaves the Builder unchanged.
        return this;
      }


    }

    private static final RequestDownload DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field is at its default and file is
      // absent.
      DEFAULT_INSTANCE = new RequestDownload();
    }

    public static RequestDownload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The only entry point to the stream constructor; parseFrom, mergeFrom and readMessage all go
     * through it.
     */
    private static final Parser<RequestDownload>
        PARSER = new AbstractParser<RequestDownload>() {
      @Override
      public RequestDownload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new RequestDownload(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Unwraps the exception the constructor wrapped, so callers get the declared
          // InvalidProtocolBufferException with its unfinished message.
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          // Other runtime exceptions pass through unchanged.
          throw e;
        }
      }
    };

    /**
     * Used by enclosing messages to read this type as a nested field.
     */
    public static Parser<RequestDownload> parser() {
      return PARSER;
    }

    @Override
    public Parser<RequestDownload> getParserForType() {
      return PARSER;
    }

    @Override
    public RequestDownload getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once in the static block below and then shared by the message and the Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_RequestDownload_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_RequestDownload_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor of RequestDownloadProto.proto
    String[] descriptorData = {
      "\n\032RequestDownloadProto.proto\032\023FileInfoPr" +
      "oto.proto\"f\n\017RequestDownload\022\021\n\tclazzNam" +
      "e\030\001 \001(\t\022\027\n\004file\030\002 \001(\0132\t.FileInfo\022\023\n\013sta" +
      "rtOffset\030\003 \001(\003\022\022\n\ntransferId\030\004 \001(\tB \n\036de" +
      ".dal33t.powerfolder.protocolb\006proto3"
    };
    // Receives the built file descriptor and stores it. It returns null because there are no
    // extensions to register.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      @Override
      public com.google.protobuf.ExtensionRegistry assignDescriptors(
          com.google.protobuf.Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // The FileInfoProto descriptor is passed as a dependency so that the file field can resolve to
    // the FileInfo type.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          FileInfoProto.getDescriptor(),
        }, assigner);
    // Index 0 is the only message type in this file descriptor.
    internal_static_RequestDownload_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are used by reflection to find the getX and setX methods, listed in the order of
    // field numbers 1 to 4.
    internal_static_RequestDownload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_RequestDownload_descriptor,
        new String[] { "ClazzName", "File", "StartOffset", "TransferId", });
    // Calling a static method forces the FileInfoProto class to initialize.
    FileInfoProto.getDescriptor();
  }

}
