/*
 * Holds a message with three fields (a class-name string, a nested FileInfo and a transfer-id
 * string) and converts it to and from the protocol buffer wire format. Immutable DownloadQueued
 * instances come either from PARSER, which reads tagged fields through the private parsing
 * constructor, or from the nested Builder, whose buildPartial copies its fields into a new
 * instance. The static block at the end builds the descriptor and field accessor table that
 * getDescriptor and internalGetFieldAccessorTable hand to the reflection layer, so it must finish
 * before reflective access works. String fields are stored as either String or ByteString and
 * converted lazily on first access, with the converted form cached back into the same field.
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

/**
 * Only static members are used: the private constructor blocks instances, and the static block at
 * the end initializes the descriptors that the nested class reads.
 */
public final class DownloadQueuedProto {
  private DownloadQueuedProto() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code such as
   * getFileOrBuilder can hand back either one.
   */
  public interface DownloadQueuedOrBuilder
      extends MessageOrBuilder {

    
    String getClazzName();
    
    ByteString
        getClazzNameBytes();

    
    boolean hasFile();
    
    FileInfoProto.FileInfo getFile();
    
    FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

    
    String getTransferId();
    
    ByteString
        getTransferIdBytes();
  }
  
  /**
   * Has no setters: every field is filled either by the parsing constructor or by
   * Builder.buildPartial right after construction.
   */
  public static final class DownloadQueued extends
      GeneratedMessage implements
      DownloadQueuedOrBuilder {
    
    /**
     * Used by Builder.buildPartial, which assigns the fields right after this call.
     */
    private DownloadQueued(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Empty state with both strings empty and file_ null; DEFAULT_INSTANCE and the parsing
     * constructor start from it.
     */
    private DownloadQueued() {
      clazzName_ = "";
      transferId_ = "";
    }

    /**
     * Returns an empty set because parsing discards unrecognized fields instead of storing them,
     * so there is nothing to report.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    // Reads fields by tag until end of input; unknown fields are skipped.
    private DownloadQueued(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Starting from the empty defaults means fields absent from the input keep their proto3
      // default values.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as number*8+type, and 0 signals end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false on an end-group tag, which also ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (1*8+2, length-delimited), the class name; input that is not valid
            // UTF-8 is rejected.
            case 10: {
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            // Tag 18 is field 2 (2*8+2). When field 2 occurs more than once, the later copy is
            // merged into the earlier one instead of replacing it, so scalar fields of the later
            // copy win and repeated fields concatenate.
            case 18: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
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
            // Tag 26 is field 3 (3*8+2), the transfer id.
            case 26: {
              String s = input.readStringRequireUtf8();

              transferId_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Wrapped in an unchecked exception because the constructor cannot declare it, and
        // PARSER.parsePartialFrom unwraps it again. setUnfinishedMessage attaches the partly
        // filled message so Builder.mergeFrom can keep what was read.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Any other I/O failure is put into the same wrapped form, so PARSER only has one
        // exception shape to unwrap.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the static field set by DownloadQueuedProto's static block, the same one the Builder's
     * getDescriptor returns.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DownloadQueuedProto.internal_static_DownloadQueued_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
      // on first use, and later calls reuse the bound table.
      return DownloadQueuedProto.internal_static_DownloadQueued_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DownloadQueued.class, Builder.class);
    }

    /**
     * Field numbers 1 to 3 match the tags 10, 18 and 26 read by the parsing constructor and the
     * numbers written by writeTo.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
     * thread is visible to others, and readers must check which form is present.
     */
    private volatile Object clazzName_;
    
    @Override
    public String getClazzName() {
      // Copying the field into ref once means a concurrent cache write cannot change its type
      // between the check and the cast. Example: a Builder given the UTF-8 bytes of "Foo" through
      // setClazzNameBytes passes a ByteString here, and the first call decodes it to "Foo" and
      // keeps the String for later calls.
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
      // Reverse cache: the String is encoded to UTF-8 once and the ByteString is kept, which
      // writeTo and getSerializedSize rely on when they test for emptiness.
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

    public static final int FILE_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent. hasFile reports that, while getFile substitutes the default
     * instance so callers never receive null.
     */
    private FileInfoProto.FileInfo file_;
    
    @Override
    public boolean hasFile() {
      return file_ != null;
    }
    
    @Override
    public FileInfoProto.FileInfo getFile() {
      return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
    }
    
    @Override
    public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
      // The immutable message serves as its own OrBuilder view.
      return getFile();
    }

    public static final int TRANSFERID_FIELD_NUMBER = 3;
    /**
     * Same String/ByteString dual storage as clazzName_.
     */
    private volatile Object transferId_;
    
    @Override
    public String getTransferId() {
      // Decodes and caches in the same way as getClazzName.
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
            ByteString.copyFromUtf8((String) ref);
        transferId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked before 1 is cached, so every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Empty strings and an absent file are not written, following the proto3 rule, so a default
      // message serializes to zero bytes. The emptiness test also caches the ByteString form,
      // which writeString then uses.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (file_ != null) {
        output.writeMessage(2, getFile());
      }
      if (!getTransferIdBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, transferId_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until first computed, and because the message never changes the
      // cached total stays valid. Example: clazzName "Foo" alone gives 1 tag byte + 1 length byte
      // + 3 data bytes = 5.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (file_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getFile());
      }
      if (!getTransferIdBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, transferId_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands its input to PARSER. The byte-based forms report bad data as
     * InvalidProtocolBufferException, while the stream forms may also throw a plain IOException.
     */
    public static DownloadQueued parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DownloadQueued parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DownloadQueued parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DownloadQueued parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DownloadQueued parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseWithIOException(PARSER, input);
    }
    public static DownloadQueued parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length prefix, so several messages can follow one
     * another in one stream.
     */
    public static DownloadQueued parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedWithIOException(PARSER, input);
    }
    public static DownloadQueued parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DownloadQueued parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return parseWithIOException(PARSER, input);
    }
    public static DownloadQueued parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Goes through toBuilder, which for the default instance returns an empty Builder without
      // merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DownloadQueued prototype) {
      // Starts empty and merges prototype, so only its non-empty strings and a present file are
      // copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Changes made in this builder are reported to parent, which lets the message be edited
      // while nested inside another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart whose fields mirror the message's, and build or buildPartial copies them
     * into a new DownloadQueued. The file field lives in file_ until getFileBuilder is called and
     * in fileBuilder_ after that.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        DownloadQueuedOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DownloadQueuedProto.internal_static_DownloadQueued_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DownloadQueuedProto.internal_static_DownloadQueued_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DownloadQueued.class, Builder.class);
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
        if (DownloadQueued.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets to the same state as a new Builder. Dropping fileBuilder_ detaches any nested
        // builder handed out earlier, so later edits through it no longer reach this Builder.
        super.clear();
        clazzName_ = "";

        if (fileBuilder_ == null) {
          file_ = null;
        } else {
          file_ = null;
          fileBuilder_ = null;
        }
        transferId_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return DownloadQueuedProto.internal_static_DownloadQueued_descriptor;
      }

      @Override
      public DownloadQueued getDefaultInstanceForType() {
        return DownloadQueued.getDefaultInstance();
      }

      @Override
      public DownloadQueued build() {
        // isInitialized returns true here, so build behaves exactly like buildPartial.
        DownloadQueued result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DownloadQueued buildPartial() {
        // String fields are copied in their current form, String or ByteString, without
        // conversion.
        DownloadQueued result = new DownloadQueued(this);
        result.clazzName_ = clazzName_;
        if (fileBuilder_ == null) {
          result.file_ = file_;
        } else {
          // A nested builder in use is built now, so the result holds a finished FileInfo.
          result.file_ = fileBuilder_.build();
        }
        result.transferId_ = transferId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Any other Message is handed to the superclass's descriptor-based merge.
        if (other instanceof DownloadQueued) {
          return mergeFrom((DownloadQueued)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DownloadQueued other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == DownloadQueued.getDefaultInstance()) return this;
        // Empty strings count as unset in proto3 and never overwrite. Example: merging a clazzName
        // of "" into a Builder holding "Foo" leaves "Foo".
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasFile()) {
          // The file is merged field by field, not replaced.
          mergeFile(other.getFile());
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
        // Returns true in every case, so build never rejects a Builder.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DownloadQueued parsedMessage = null;
        try {
          // On failure, the finally block still merges the partly parsed message before the
          // exception propagates, so fields read before the error are kept. unwrapIOException
          // rethrows the underlying I/O error when there was one.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DownloadQueued) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same dual String/ByteString storage as in the message, starting from the empty default.
       */
      private Object clazzName_ = "";
      
      public String getClazzName() {
        Object ref = clazzName_;
        // Converts and caches like the message's getter; the test is inverted but the outcome is
        // the same.
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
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
      
      public Builder setClazzName(
          String value) {
        // Null is rejected; clearClazzName is the way back to the default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearClazzName() {
        
        // Takes the value from the default instance, so it matches what a fresh Builder starts
        // with.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected, so getClazzName can decode them later.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * file_ and fileBuilder_ never both hold the value: getFileFieldBuilder sets file_ to null
       * when it creates fileBuilder_, and the value then lives only in the nested builder.
       */
      private FileInfoProto.FileInfo file_ = null;
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileBuilder_;
      
      public boolean hasFile() {
        // Either holder counts as present, so once a nested builder exists the file counts as set
        // even if nothing was written to it.
        return fileBuilder_ != null || file_ != null;
      }
      
      public FileInfoProto.FileInfo getFile() {
        if (fileBuilder_ == null) {
          return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
        } else {
          return fileBuilder_.getMessage();
        }
      }
      
      /**
       * With a nested builder active, the value goes into it so that builders already handed out
       * see it; otherwise it replaces file_.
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
          // builderForValue is built immediately, so later edits to it do not reach this Builder.
          file_ = builderForValue.build();
          onChanged();
        } else {
          fileBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      
      /**
       * Example: with file_ already set, the fields present in value are merged over it; with
       * file_ null, value is stored as given.
       */
      public Builder mergeFile(FileInfoProto.FileInfo value) {
        if (fileBuilder_ == null) {
          if (file_ != null) {
            file_ =
              FileInfoProto.FileInfo.newBuilder(file_).mergeFrom(value).buildPartial();
          } else {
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
          file_ = null;
          fileBuilder_ = null;
        }

        return this;
      }
      
      /**
       * Switches the field to nested-builder mode on the first call. Edits made through the
       * returned builder then show up in getFile and in buildPartial.
       */
      public FileInfoProto.FileInfo.Builder getFileBuilder() {
        
        onChanged();
        return getFileFieldBuilder().getBuilder();
      }
      
      public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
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
        // Created lazily from the current value, or the default instance if unset.
        // getParentForChildren routes the nested builder's change notices back to this Builder.
        if (fileBuilder_ == null) {
          fileBuilder_ = new SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  getFile(),
                  getParentForChildren(),
                  isClean());
          // Clearing file_ keeps the value in one place only.
          file_ = null;
        }
        return fileBuilder_;
      }

      /**
       * Same dual storage as clazzName_.
       */
      private Object transferId_ = "";
      
      public String getTransferId() {
        Object ref = transferId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          transferId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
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
       * Null is rejected, as in setClazzName.
       */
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
        
        transferId_ = getDefaultInstance().getTransferId();
        onChanged();
        return this;
      }
      
      public Builder setTransferIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setClazzNameBytes.
  checkByteStringIsUtf8(value);
        
        transferId_ = value;
        onChanged();
        return this;
      }
      /**
       * Discards the given set and returns this Builder, consistent with the message's
       * getUnknownFields returning an empty set.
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

    
    /**
     * Shared empty message that getDefaultInstance returns and getFile substitutes when the file
     * is unset; toBuilder and mergeFrom compare against it by identity.
     */
    private static final DownloadQueued DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DownloadQueued();
    }

    public static DownloadQueued getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<DownloadQueued>
        PARSER = new AbstractParser<DownloadQueued>() {
      @Override
      public DownloadQueued parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // Unwraps the checked exception that the parsing constructor had to wrap, so callers
          // receive InvalidProtocolBufferException, while other runtime errors propagate
          // unchanged.
          return new DownloadQueued(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<DownloadQueued> parser() {
      return PARSER;
    }

    @Override
    public Parser<DownloadQueued> getParserForType() {
      return PARSER;
    }

    @Override
    public DownloadQueued getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are set once by the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_DownloadQueued_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_DownloadQueued_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned by the assigner callback during internalBuildGeneratedFileFrom, not at its
   * declaration.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  // Serialized file descriptor of DownloadQueuedProto.proto, which depends on FileInfoProto.proto.
  static {
    String[] descriptorData = {
      "\n\031DownloadQueuedProto.proto\032\023FileInfoProt" +
      "o.proto\"P\n\016DownloadQueued\022\021\n\tclazzName\030\001" +
      " \001(\t\022\027\n\004file\030\002 \001(\0132\t.FileInfo\022\022\n\ntransf" +
      "erId\030\003 \001(\tB \n\036de.dal33t.powerfolder.proto" +
      "colb\006proto3"
    };
    // The callback receives the built descriptor and stores it; returning null means there is no
    // extension registry to supply.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // The dependency array supplies FileInfoProto's descriptor so the message type of field 2 can
    // be resolved, which means FileInfoProto must be initialized first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          FileInfoProto.getDescriptor(),
        }, assigner);
    // Index 0 is taken as the DownloadQueued message type, and this only works after the assigner
    // has set descriptor above.
    internal_static_DownloadQueued_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names are used to find accessor methods such as getClazzName and setClazzName
    // by reflection.
    internal_static_DownloadQueued_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_DownloadQueued_descriptor,
        new String[] { "ClazzName", "File", "TransferId", });
    FileInfoProto.getDescriptor();
  }

}
