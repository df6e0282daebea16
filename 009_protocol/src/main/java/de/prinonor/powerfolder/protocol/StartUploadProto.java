/*
 * Defines the StartUpload protobuf message, which carries a string field clazzName (field 1) and
 * an optional embedded FileInfo message (field 2), together with its builder, its parser and its
 * descriptor setup. Bytes reach the message through the static parseFrom overloads, which all use
 * PARSER. PARSER runs the private stream constructor, which reads tags until end of input and
 * fills the two fields. A Builder copies its fields into a new StartUpload in buildPartial, while
 * writeTo and getSerializedSize emit only fields that differ from their defaults. The static
 * initializer at the end builds the file descriptor that getDescriptor and the field accessor
 * table rely on for reflection.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message type and its descriptor; the private constructor keeps it from being
 * instantiated.
 */
public final class StartUploadProto {
  private StartUploadProto() {}
  /**
   * The body is empty, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its builder, so callers can read clazzName and
   * fileInfo from either one.
   */
  public interface StartUploadOrBuilder extends
      MessageOrBuilder {

    String getClazzName();
    ByteString
        getClazzNameBytes();

    
    /**
     * Tells an absent fileInfo apart from one that is set, since getFileInfo returns a default
     * instance in both the empty and the absent case.
     */
    boolean hasFileInfo();
    FileInfoProto.FileInfo getFileInfo();
    FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder();
  }
  
  /**
   * Immutable message. clazzName_ is held in either String or ByteString form, and fileInfo_ is
   * null when field 2 is absent.
   */
  public  static final class StartUpload extends
      GeneratedMessage implements
      StartUploadOrBuilder {
        /**
         * Used by Builder.buildPartial, which then assigns the fields directly.
         */
        private StartUpload(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts clazzName at the empty string, so the default instance and each parsed message begin
     * from proto3 defaults; fileInfo_ stays null.
     */
    private StartUpload() {
      clazzName_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Returns the empty set, so fields with unknown tags that the parser skipped are neither
      // kept nor written back out.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag by tag until readTag returns 0 at end of input. Each tag packs the field number
     * and the wire type: 10 is field 1 length-delimited (1<<3 | 2) and 18 is field 2
     * length-delimited (2<<3 | 2).
     */
    private StartUpload(CodedInputStream input,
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
              // Unknown tags are skipped and dropped. skipField returns false on an end-group tag,
              // which also ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException here.
                String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              // If field 2 occurs more than once, the later occurrence is merged into the earlier
              // one rather than replacing it, following protobuf rules for embedded messages.
              if (fileInfo_ != null) {
                subBuilder = fileInfo_.toBuilder();
              }
              fileInfo_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileInfo_);
                fileInfo_ = subBuilder.buildPartial();
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The error is wrapped in RuntimeException because this constructor declares no checked
        // exceptions, and PARSER.parsePartialFrom unwraps it again. The partly filled message is
        // attached so that Builder.mergeFrom can still recover the fields read so far.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs whether parsing succeeds or fails.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return StartUploadProto.internal_static_StartUpload_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the names listed in the static initializer to the
      // accessor methods of these two classes on first reflective use.
      return StartUploadProto.internal_static_StartUpload_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StartUpload.class, StartUpload.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString holding the same UTF-8 text. It is volatile so that a form
     * cached by one thread is seen by other threads.
     */
    private volatile Object clazzName_;
    
    /**
     * Decodes the ByteString on the first call and caches the String in clazzName_, so later calls
     * skip decoding.
     */
    public String getClazzName() {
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
     * Works the other way round from getClazzName: it encodes the String to UTF-8 once and keeps
     * the ByteString, which writeTo and getSerializedSize then reuse.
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

    public static final int FILEINFO_FIELD_NUMBER = 2;
    private FileInfoProto.FileInfo fileInfo_;
    
    public boolean hasFileInfo() {
      return fileInfo_ != null;
    }
    
    /**
     * Never returns null. An absent field reads as FileInfo's default instance.
     */
    public FileInfoProto.FileInfo getFileInfo() {
      return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
    }
    
    public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
      return getFileInfo();
    }

    /**
     * The values mean -1 not yet computed, 0 false and 1 true. No field is checked, so the method
     * always ends by storing and returning 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // proto3 omits a field that holds its default, so an empty clazzName writes nothing. This
      // call also leaves clazzName_ in ByteString form for writeString.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      // Field 2 is written whenever it is set, even if the FileInfo is itself empty, unlike the
      // default check on the string field.
      if (fileInfo_ != null) {
        output.writeMessage(2, getFileInfo());
      }
      
    }

    public int getSerializedSize() {
      // memoizedSize starts at -1 and caches the first result; caching works because the message
      // cannot change after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        // Mirrors writeTo: tag, length prefix and UTF-8 bytes. For example, clazzName "abc" costs
        // 1 tag byte + 1 length byte + 3 = 5 bytes.
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (fileInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getFileInfo());
      }
      
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * These overloads delegate to PARSER and so to the stream constructor; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static StartUpload parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StartUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StartUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StartUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets plain stream failures surface as IOException rather than as
     * wrapped protocol errors.
     */
    public static StartUpload parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static StartUpload parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static StartUpload parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static StartUpload parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static StartUpload parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static StartUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public StartUpload.Builder newBuilderForType() { return newBuilder(); }
    public static StartUpload.Builder newBuilder() {
      // Because this is DEFAULT_INSTANCE, toBuilder takes its fast path and returns an empty
      // builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static StartUpload.Builder newBuilder(StartUpload prototype) {
      // Copies the non-default fields of prototype into an empty builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public StartUpload.Builder toBuilder() {
      // The default instance is not merged, because merging it would copy nothing.
      return this == DEFAULT_INSTANCE
          ? new StartUpload.Builder() : new StartUpload.Builder().mergeFrom(this);
    }

    @Override
    protected StartUpload.Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent, used when this message is edited as a nested field of another
      // builder, so that changes are reported up to the parent.
      StartUpload.Builder builder = new StartUpload.Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of StartUpload. fileInfo lives either in fileInfo_ or, once
     * getFileInfoBuilder has been called, in fileInfoBuilder_, and each method that sets one store
     * leaves the other null.
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<StartUpload.Builder> implements
        StartUploadOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return StartUploadProto.internal_static_StartUpload_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return StartUploadProto.internal_static_StartUpload_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StartUpload.class, StartUpload.Builder.class);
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
        if (StartUpload.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets both fields and drops any nested FileInfo builder, so a later getFileInfoBuilder
       * starts from the default value.
       */
      public StartUpload.Builder clear() {
        super.clear();
        clazzName_ = "";

        if (fileInfoBuilder_ == null) {
          fileInfo_ = null;
        } else {
          fileInfo_ = null;
          fileInfoBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return StartUploadProto.internal_static_StartUpload_descriptor;
      }

      public StartUpload getDefaultInstanceForType() {
        return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws here and returns the
       * same result as buildPartial.
       */
      public StartUpload build() {
        StartUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public StartUpload buildPartial() {
        // clazzName_ is copied in whichever form it holds. A nested builder is built into a
        // FileInfo message at this point.
        StartUpload result = new StartUpload(this);
        result.clazzName_ = clazzName_;
        if (fileInfoBuilder_ == null) {
          result.fileInfo_ = fileInfo_;
        } else {
          result.fileInfo_ = fileInfoBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Other message types fall back to the reflective merge of the base class.
       */
      public StartUpload.Builder mergeFrom(Message other) {
        if (other instanceof StartUpload) {
          return mergeFrom((StartUpload)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public StartUpload.Builder mergeFrom(StartUpload other) {
        // The identity check against the default instance skips a merge that would change nothing.
        if (other == de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance()) return this;
        // Follows proto3 merge rules: a non-empty clazzName in other replaces ours, an empty one
        // keeps ours, and fileInfo is merged field by field rather than replaced.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasFileInfo()) {
          mergeFileInfo(other.getFileInfo());
        }
        this.onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the finally block still merges the fields read before the error,
       * and then the exception propagates.
       */
      public StartUpload.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        StartUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (StartUpload) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the failure came from the stream rather than
          // from malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString form as the message field, but not volatile.
       */
      private Object clazzName_ = "";
      
      /**
       * Converts and caches in the same way as the message getter, so clazzName_ holds only one
       * form at a time.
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
       * null is rejected. The empty string is accepted, and the field is then omitted on write.
       */
      public StartUpload.Builder setClazzName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      
      public StartUpload.Builder clearClazzName() {
        
        // Resets the field to the default instance's value, the empty string.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      
      public StartUpload.Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 up front, so that getClazzName can decode what is
  // stored.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      private FileInfoProto.FileInfo fileInfo_ = null;
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfoBuilder_;
      
      public boolean hasFileInfo() {
        // The field counts as set if either store holds it, including a nested builder into which
        // nothing was put.
        return fileInfoBuilder_ != null || fileInfo_ != null;
      }
      
      public FileInfoProto.FileInfo getFileInfo() {
        if (fileInfoBuilder_ == null) {
          return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
        } else {
          return fileInfoBuilder_.getMessage();
        }
      }
      
      /**
       * While a nested builder is active, value replaces that builder's message, and null handling
       * then rests with SingleFieldBuilder.setMessage.
       */
      public StartUpload.Builder setFileInfo(FileInfoProto.FileInfo value) {
        if (fileInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileInfo_ = value;
          onChanged();
        } else {
          fileInfoBuilder_.setMessage(value);
        }
        return this;
      }
      
      public StartUpload.Builder setFileInfo(
          FileInfoProto.FileInfo.Builder builderForValue) {
        if (fileInfoBuilder_ == null) {
          // builderForValue is built at once, so later edits to it do not reach this field.
          fileInfo_ = builderForValue.build();
          onChanged();
        } else {
          fileInfoBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      
      /**
       * An existing value is combined with value through FileInfo's own merge. With no existing
       * value, value is stored as it is.
       */
      public StartUpload.Builder mergeFileInfo(FileInfoProto.FileInfo value) {
        if (fileInfoBuilder_ == null) {
          if (fileInfo_ != null) {
            fileInfo_ =
              FileInfoProto.FileInfo.newBuilder(fileInfo_).mergeFrom(value).buildPartial();
          } else {
            fileInfo_ = value;
          }
          onChanged();
        } else {
          fileInfoBuilder_.mergeFrom(value);
        }
        return this;
      }
      
      public StartUpload.Builder clearFileInfo() {
        if (fileInfoBuilder_ == null) {
          fileInfo_ = null;
          onChanged();
        } else {
          fileInfo_ = null;
          fileInfoBuilder_ = null;
        }
        return this;
      }
      
      /**
       * Switches the field to nested-builder mode. The returned builder edits this field in place,
       * and its edits show up in getFileInfo and buildPartial.
       */
      public FileInfoProto.FileInfo.Builder getFileInfoBuilder() {
        onChanged();
        return getFileInfoFieldBuilder().getBuilder();
      }
      
      public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
        if (fileInfoBuilder_ != null) {
          return fileInfoBuilder_.getMessageOrBuilder();
        } else {
          return fileInfo_ == null ?
              FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
        }
      }
      
      /**
       * Creates the nested builder lazily from the current value and then sets fileInfo_ to null,
       * so from then on the SingleFieldBuilder alone holds the field. The parent and isClean let
       * it report its edits back through this builder.
       */
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> 
          getFileInfoFieldBuilder() {
        if (fileInfoBuilder_ == null) {
          fileInfoBuilder_ = new SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  getFileInfo(),
                  getParentForChildren(),
                  isClean());
          fileInfo_ = null;
        }
        return fileInfoBuilder_;
      }
      /**
       * Neither method stores its argument, so unknown fields never become part of this builder,
       * which matches the empty set that getUnknownFields returns.
       */
      public final StartUpload.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final StartUpload.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      
    }


    /**
     * Shared empty message returned by getDefaultInstance. toBuilder and mergeFrom compare against
     * it by identity to skip work that would change nothing.
     */
    private static final StartUpload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StartUpload();
    }

    public static StartUpload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser. parsePartialFrom runs the stream constructor and turns its wrapped
     * RuntimeException back into the checked InvalidProtocolBufferException, while other runtime
     * errors pass through unchanged.
     */
    private static final Parser<StartUpload>
        PARSER = new AbstractParser<StartUpload>() {
      public StartUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          try {
            return new StartUpload(input, extensionRegistry);
          } catch (RuntimeException e) {
            if (e.getCause() instanceof
                InvalidProtocolBufferException) {
              throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
      }
    };

    public static Parser<StartUpload> parser() {
      return PARSER;
    }

    @Override
    public Parser<StartUpload> getParserForType() {
      return PARSER;
    }

    public StartUpload getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
  
  /**
   * Both fields are set once by the static initializer below.
   */
  private static final Descriptors.Descriptor
    internal_static_StartUpload_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_StartUpload_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the message definition, parsed when the class loads.
    String[] descriptorData = {
      "\n\026StartUploadProto.proto\032\023FileInfoProto.p" +
      "roto\"=\n\013StartUpload\022\021\n\tclazzName\030\001 \001(\t\022\033" +
      "\n\010fileInfo\030\002 \001(\0132\t.FileInfoB \n\036de.dal33t" +
      ".powerfolder.protocolb\006proto3"
    };
    // The callback stores the built FileDescriptor in descriptor. Returning null means no
    // extension registry needs to be filled.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // The FileInfoProto descriptor is passed as a dependency, which makes that class build its
    // descriptor first. Field 2 refers to its FileInfo type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          FileInfoProto.getDescriptor(),
        }, assigner);
    // Takes the first message type of the file, which the accessor table below binds to the
    // StartUpload classes.
    internal_static_StartUpload_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched to accessors such as getClazzName and setClazzName, in field order 1
    // then 2.
    internal_static_StartUpload_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_StartUpload_descriptor,
        new String[] { "ClazzName", "FileInfo", });
    FileInfoProto.getDescriptor();
  }


}
