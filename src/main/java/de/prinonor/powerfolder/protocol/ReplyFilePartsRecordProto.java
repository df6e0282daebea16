/*
 * Defines the ReplyFilePartsRecord protocol buffer message along with its Builder, parser and
 * descriptor. The message pairs a class-name string and a transfer-id string with an optional
 * FileInfo submessage and an optional FilePartsRecord submessage. Bytes come in through the
 * parseFrom overloads or Builder.mergeFrom, pass through PARSER into the stream-reading
 * constructor, and go out through writeTo, whose byte count getSerializedSize predicts and caches.
 * A Builder collects field values, holding each submessage either as a plain message or as a
 * nested field builder, and buildPartial copies them into a message that never changes afterwards.
 * The static block at the end of the outer class must run before any descriptor or reflective
 * accessor is used, and it links this descriptor to the FileInfoProto and FilePartsRecordProto
 * descriptors.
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
 * Holder class with only static members; the private constructor stops anyone from creating an
 * instance.
 */
public final class ReplyFilePartsRecordProto {
  private ReplyFilePartsRecordProto() {}
  /**
   * Takes a registry but adds nothing to it, because the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so callers can read fields
   * from either one without building first. Only the two submessage fields have has methods; the
   * string fields have no presence flag and read as empty when unset.
   */
  public interface ReplyFilePartsRecordOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string clazzName = 1;</code>
     */
    String getClazzName();
    /**
     * <code>string clazzName = 1;</code>
     */
    ByteString
        getClazzNameBytes();

    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    boolean hasFile();
    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    FileInfoProto.FileInfo getFile();
    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    boolean hasRecord();
    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    FilePartsRecordProto.FilePartsRecord getRecord();
    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    FilePartsRecordProto.FilePartsRecordOrBuilder getRecordOrBuilder();

    /**
     * <code>string transferId = 4;</code>
     */
    String getTransferId();
    /**
     * <code>string transferId = 4;</code>
     */
    ByteString
        getTransferIdBytes();
  }
  /**
   * Protobuf type {@code ReplyFilePartsRecord}
   */
  public  static final class ReplyFilePartsRecord extends
      GeneratedMessage implements
      ReplyFilePartsRecordOrBuilder {
    // Use ReplyFilePartsRecord.newBuilder() to construct.
    private ReplyFilePartsRecord(GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial, which assigns every field directly after this call returns.
      super(builder);
    }
    /**
     * Sets both strings to empty so that a message with nothing set, such as DEFAULT_INSTANCE or
     * one that parsing is just starting, holds no null strings. The submessage fields stay null,
     * which reads as absent.
     */
    private ReplyFilePartsRecord() {
      clazzName_ = "";
      transferId_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // The parser skips fields it does not recognise instead of storing them, so this returns the
      // empty set and such fields are not carried over when the message is written again.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the end of input or until skipField stops the loop. Each tag is the field
     * number shifted left by three bits, OR'd with wire type 2 for length-delimited data, so field
     * 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34.
     */
    private ReplyFilePartsRecord(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, and case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags reach this branch wherever the label sits in the switch, since Java
              // matches case values and not their order. skipField consumes the field's bytes and
              // returns false for an end-group tag, which also stops the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // readStringRequireUtf8 throws on bytes that are not valid UTF-8, so malformed text
              // aborts the parse instead of being stored.
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              // If field 2 already appeared earlier in the stream, the new occurrence is merged
              // into the earlier value instead of replacing it, so two partial FileInfo chunks
              // combine field by field.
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
            case 26: {
              FilePartsRecordProto.FilePartsRecord.Builder subBuilder = null;
              // Same merge-on-repeat rule as field 2: a second record occurrence is merged into
              // the first through a builder.
              if (record_ != null) {
                subBuilder = record_.toBuilder();
              }
              record_ = input.readMessage(FilePartsRecordProto.FilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(record_);
                record_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              // A repeated string field simply overwrites the earlier value, unlike the submessage
              // cases above.
              String s = input.readStringRequireUtf8();

              transferId_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Marking this object as the unfinished message lets callers recover the fields read
        // before the error. Wrapping the exception in RuntimeException avoids a checked exception
        // here, and PARSER.parsePartialFrom unwraps the cause again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures are first turned into InvalidProtocolBufferException, so PARSER finds
        // a single exception type in the cause.
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs whether parsing ended normally or by an exception.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reading this static field of the outer class triggers the outer static block if it has not
      // run yet, so the descriptor is assigned before it is returned.
      return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table lets the base class read and write fields reflectively by name;
      // ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
      return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReplyFilePartsRecord.class, ReplyFilePartsRecord.Builder.class);
    }

    /**
     * Wire field numbers, which must match the tag cases in the parsing constructor and the
     * numbers passed in writeTo and getSerializedSize.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString it was read from, and the two getters swap the
     * cached form on demand. volatile makes a swapped reference visible to other threads reading
     * the same message.
     */
    private volatile Object clazzName_;
    /**
     * <code>string clazzName = 1;</code>
     */
    public String getClazzName() {
      // Returns a String directly. A ByteString is decoded once and the String is cached in its
      // place, so later calls skip the decoding.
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
     */
    public ByteString
        getClazzNameBytes() {
      // Reverse of getClazzName: a cached String is encoded as UTF-8 and the bytes are stored.
      // writeTo and getSerializedSize call this, so the encoding is not repeated.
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
     * Null means field 2 is absent. getFile hides this by returning the FileInfo default instance,
     * so use hasFile to tell an absent field from an empty submessage.
     */
    private FileInfoProto.FileInfo file_;
    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    public boolean hasFile() {
      return file_ != null;
    }
    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    public FileInfoProto.FileInfo getFile() {
      return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
    }
    /**
     * <pre>
     ** File info *
     * </pre>
     *
     * <code>.FileInfo file = 2;</code>
     */
    public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
      // The message never changes, so it can serve as its own read-only view.
      return getFile();
    }

    public static final int RECORD_FIELD_NUMBER = 3;
    /**
     * Null means field 3 is absent; getRecord then returns the FilePartsRecord default instance,
     * and hasRecord reports false.
     */
    private FilePartsRecordProto.FilePartsRecord record_;
    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    public boolean hasRecord() {
      return record_ != null;
    }
    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    public FilePartsRecordProto.FilePartsRecord getRecord() {
      return record_ == null ? FilePartsRecordProto.FilePartsRecord.getDefaultInstance() : record_;
    }
    /**
     * <pre>
     *file parts info
     * </pre>
     *
     * <code>.FilePartsRecord record = 3;</code>
     */
    public FilePartsRecordProto.FilePartsRecordOrBuilder getRecordOrBuilder() {
      return getRecord();
    }

    public static final int TRANSFERID_FIELD_NUMBER = 4;
    /**
     * Uses the same String-or-ByteString caching as clazzName_.
     */
    private volatile Object transferId_;
    /**
     * <code>string transferId = 4;</code>
     */
    public String getTransferId() {
      // Same lazy String caching as getClazzName.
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
    /**
     * <code>string transferId = 4;</code>
     */
    public ByteString
        getTransferIdBytes() {
      // Same lazy UTF-8 byte caching as getClazzNameBytes.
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
     * Memo for isInitialized, where -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field of this message is required, so the first check records 1 and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and leaves out defaults. An empty string is
     * not written, and a submessage is written whenever its reference is non-null, even if it is
     * itself empty. A message with only transferId "t1" produces tag 34, length 2, then the two
     * bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // getClazzNameBytes serves as the emptiness test, so the UTF-8 bytes are already cached in
      // clazzName_ when writeString reads the field.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (file_ != null) {
        output.writeMessage(2, getFile());
      }
      if (record_ != null) {
        output.writeMessage(3, getRecord());
      }
      if (!getTransferIdBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, transferId_);
      }
    }

    /**
     * Computes the byte count that writeTo will produce, using the same presence rules, and caches
     * it in memoizedSize, where -1 means not computed. Caching is sound because a built message
     * never changes. With only transferId "t1" set, the total is 4: one tag byte, one length byte
     * and two data bytes.
     */
    public int getSerializedSize() {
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
      if (record_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getRecord());
      }
      if (!getTransferIdBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, transferId_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER. The ByteString and byte[] forms throw
     * InvalidProtocolBufferException for malformed data, while the stream forms go through
     * parseWithIOException so that plain I/O errors come out as IOException.
     */
    public static ReplyFilePartsRecord parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReplyFilePartsRecord parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReplyFilePartsRecord parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReplyFilePartsRecord parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReplyFilePartsRecord parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ReplyFilePartsRecord parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static ReplyFilePartsRecord parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static ReplyFilePartsRecord parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReplyFilePartsRecord parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ReplyFilePartsRecord parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from DEFAULT_INSTANCE.toBuilder() gives a fresh, empty Builder, because toBuilder
      // skips the merge for the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReplyFilePartsRecord prototype) {
      // Copies the prototype's set fields into a new Builder through mergeFrom, so empty strings
      // stay empty and absent submessages stay absent.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so it gets a plain new Builder; any
      // other message is copied in through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Called by the base class when this message is edited as a child of another builder. The
      // parent passed in is told about changes made through the returned builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ReplyFilePartsRecord}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReplyFilePartsRecord.class, Builder.class);
      }

      // Construct using ReplyFilePartsRecordProto.ReplyFilePartsRecord.newBuilder()
      private Builder() {
        // Fields start at their declared defaults. Nested field builders are created only on
        // demand, by getFileFieldBuilder and getRecordFieldBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // With a parent given, onChanged calls in this builder report edits upward to that parent.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ReplyFilePartsRecord.alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        // Resets every field to its default. Dropping fileBuilder_ and recordBuilder_ detaches any
        // builder handed out earlier by getFileBuilder or getRecordBuilder, so later edits through
        // those handles no longer reach this Builder.
        super.clear();
        clazzName_ = "";

        if (fileBuilder_ == null) {
          file_ = null;
        } else {
          file_ = null;
          fileBuilder_ = null;
        }
        if (recordBuilder_ == null) {
          record_ = null;
        } else {
          record_ = null;
          recordBuilder_ = null;
        }
        transferId_ = "";

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
      }

      public ReplyFilePartsRecord getDefaultInstanceForType() {
        return ReplyFilePartsRecord.getDefaultInstance();
      }

      public ReplyFilePartsRecord build() {
        // build differs from buildPartial only by the isInitialized check, which cannot fail here
        // because no field is required.
        ReplyFilePartsRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ReplyFilePartsRecord buildPartial() {
        // Copies the current values into a new message. String fields are shared as they are, in
        // either String or ByteString form.
        ReplyFilePartsRecord result = new ReplyFilePartsRecord(this);
        result.clazzName_ = clazzName_;
        // While a nested field builder owns the submessage, file_ is null, so the value must be
        // built from fileBuilder_.
        if (fileBuilder_ == null) {
          result.file_ = file_;
        } else {
          result.file_ = fileBuilder_.build();
        }
        if (recordBuilder_ == null) {
          result.record_ = record_;
        } else {
          result.record_ = recordBuilder_.build();
        }
        result.transferId_ = transferId_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Messages of this exact type take the field-aware path below; any other Message falls
        // back to the base class's descriptor-driven merge.
        if (other instanceof ReplyFilePartsRecord) {
          return mergeFrom((ReplyFilePartsRecord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ReplyFilePartsRecord other) {
        // Merging the default instance changes nothing, so the method returns at once.
        if (other == ReplyFilePartsRecord.getDefaultInstance()) return this;
        // A non-empty string in other replaces the current one, and an empty one leaves it as it
        // is, so a merge can never clear a string. Merging clazzName "A" and then "" leaves "A".
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        // A present submessage is merged field by field into the current value through mergeFile,
        // rather than replacing it.
        if (other.hasFile()) {
          mergeFile(other.getFile());
        }
        if (other.hasRecord()) {
          mergeRecord(other.getRecord());
        }
        if (!other.getTransferId().isEmpty()) {
          transferId_ = other.transferId_;
          onChanged();
        }
        // Called even when no branch above changed anything, so any merge of a non-default message
        // notifies the parent.
        onChanged();
        return this;
      }

      /**
       * No field is required, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message with PARSER and merges it into this builder. If parsing fails,
        // the exception's unfinished message holds the fields read so far. The finally block still
        // merges them before the exception propagates, so the builder keeps whatever preceded the
        // error.
        ReplyFilePartsRecord parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReplyFilePartsRecord) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the stream failed, rather
          // than the data being malformed.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Holds a String or a ByteString, and the getters below convert and cache it as in the
       * message class.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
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
       */
      public ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          clazzName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected; to reset the field, pass an empty string or call clearClazzName.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       */
      public Builder clearClazzName() {
        
        // Resets to the default instance's value, the empty string set by the message's
        // no-argument constructor.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checks that the bytes are valid UTF-8 before storing them, because getClazzName later decodes
  // them as UTF-8. Invalid input throws and leaves the field unchanged.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * The FileInfo value lives in at most one place. It is in file_ while no nested builder
       * exists, and in fileBuilder_ once getFileFieldBuilder has created one, at which point file_
       * is set to null.
       */
      private FileInfoProto.FileInfo file_ = null;
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileBuilder_;
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public boolean hasFile() {
        // Counts the field as present as soon as a nested builder exists, even if nothing has been
        // set through it yet.
        return fileBuilder_ != null || file_ != null;
      }
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public FileInfoProto.FileInfo getFile() {
        if (fileBuilder_ == null) {
          return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
        } else {
          return fileBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public Builder setFile(FileInfoProto.FileInfo value) {
        // When a nested builder exists, the value goes into it, so a builder handle returned
        // earlier sees the new value.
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
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public Builder setFile(
          FileInfoProto.FileInfo.Builder builderForValue) {
        // The given builder is built at once, so later changes to builderForValue do not reach
        // this field.
        if (fileBuilder_ == null) {
          file_ = builderForValue.build();
          onChanged();
        } else {
          fileBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public Builder mergeFile(FileInfoProto.FileInfo value) {
        // If a value is already present, the two are merged field by field into a new message.
        // Otherwise value is stored as given.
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
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public Builder clearFile() {
        // Dropping fileBuilder_ as well detaches any handle obtained from getFileBuilder.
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
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public FileInfoProto.FileInfo.Builder getFileBuilder() {
        
        // Switching to a nested builder marks the field present and notifies the parent, since the
        // caller can now edit the submessage in place through the returned builder.
        onChanged();
        return getFileFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
        // Returns the live builder view when one exists, so reads reflect in-place edits without
        // building.
        if (fileBuilder_ != null) {
          return fileBuilder_.getMessageOrBuilder();
        } else {
          return file_ == null ?
              FileInfoProto.FileInfo.getDefaultInstance() : file_;
        }
      }
      /**
       * <pre>
       ** File info *
       * </pre>
       *
       * <code>.FileInfo file = 2;</code>
       */
      private SingleFieldBuilder<
          FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> 
          getFileFieldBuilder() {
        if (fileBuilder_ == null) {
          // Created lazily from the current value, or from the FileInfo default instance when the
          // field is absent. It gets this builder's parent hook, so edits in the child send change
          // notices upward.
          fileBuilder_ = new SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  getFile(),
                  getParentForChildren(),
                  isClean());
          // Nulling file_ leaves fileBuilder_ as the only holder, and every reader checks
          // fileBuilder_ first.
          file_ = null;
        }
        return fileBuilder_;
      }

      /**
       * Same two-place storage as file_ and fileBuilder_, applied to field 3.
       */
      private FilePartsRecordProto.FilePartsRecord record_ = null;
      private SingleFieldBuilder<
          FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder> recordBuilder_;
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public boolean hasRecord() {
        // Counts the field as present once recordBuilder_ exists, even if nothing has been set
        // through it yet.
        return recordBuilder_ != null || record_ != null;
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public FilePartsRecordProto.FilePartsRecord getRecord() {
        if (recordBuilder_ == null) {
          return record_ == null ? FilePartsRecordProto.FilePartsRecord.getDefaultInstance() : record_;
        } else {
          return recordBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public Builder setRecord(FilePartsRecordProto.FilePartsRecord value) {
        // When recordBuilder_ exists, the value goes into it, so earlier handles from
        // getRecordBuilder see it.
        if (recordBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          record_ = value;
          onChanged();
        } else {
          recordBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public Builder setRecord(
          FilePartsRecordProto.FilePartsRecord.Builder builderForValue) {
        // The given builder is built at once, so later changes to builderForValue do not reach
        // this field.
        if (recordBuilder_ == null) {
          record_ = builderForValue.build();
          onChanged();
        } else {
          recordBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public Builder mergeRecord(FilePartsRecordProto.FilePartsRecord value) {
        // Same merge rule as mergeFile: an existing record is combined field by field with value,
        // and an absent one is replaced by value.
        if (recordBuilder_ == null) {
          if (record_ != null) {
            record_ =
              FilePartsRecordProto.FilePartsRecord.newBuilder(record_).mergeFrom(value).buildPartial();
          } else {
            record_ = value;
          }
          onChanged();
        } else {
          recordBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public Builder clearRecord() {
        // Dropping recordBuilder_ as well detaches any handle obtained from getRecordBuilder.
        if (recordBuilder_ == null) {
          record_ = null;
          onChanged();
        } else {
          record_ = null;
          recordBuilder_ = null;
        }

        return this;
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public FilePartsRecordProto.FilePartsRecord.Builder getRecordBuilder() {
        
        // Marks the field present and notifies the parent before handing out a builder for
        // in-place editing.
        onChanged();
        return getRecordFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      public FilePartsRecordProto.FilePartsRecordOrBuilder getRecordOrBuilder() {
        // Returns the live builder view when one exists, so reads reflect in-place edits.
        if (recordBuilder_ != null) {
          return recordBuilder_.getMessageOrBuilder();
        } else {
          return record_ == null ?
              FilePartsRecordProto.FilePartsRecord.getDefaultInstance() : record_;
        }
      }
      /**
       * <pre>
       *file parts info
       * </pre>
       *
       * <code>.FilePartsRecord record = 3;</code>
       */
      private SingleFieldBuilder<
          FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder> 
          getRecordFieldBuilder() {
        // Lazy creation as in getFileFieldBuilder. record_ is nulled so that recordBuilder_ is the
        // only holder of the value.
        if (recordBuilder_ == null) {
          recordBuilder_ = new SingleFieldBuilder<
              FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder>(
                  getRecord(),
                  getParentForChildren(),
                  isClean());
          record_ = null;
        }
        return recordBuilder_;
      }

      /**
       * Holds a String or a ByteString, converted and cached on demand like clazzName_.
       */
      private Object transferId_ = "";
      /**
       * <code>string transferId = 4;</code>
       */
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
      /**
       * <code>string transferId = 4;</code>
       */
      public ByteString
          getTransferIdBytes() {
        Object ref = transferId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          transferId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string transferId = 4;</code>
       */
      public Builder setTransferId(
          String value) {
        // Null is rejected; to reset the field, pass an empty string or call clearTransferId.
        if (value == null) {
    throw new NullPointerException();
  }
  
        transferId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string transferId = 4;</code>
       */
      public Builder clearTransferId() {
        
        // Resets to the default instance's value, the empty string.
        transferId_ = getDefaultInstance().getTransferId();
        onChanged();
        return this;
      }
      /**
       * <code>string transferId = 4;</code>
       */
      public Builder setTransferIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checks that the bytes are valid UTF-8 before storing them, because getTransferId decodes them
  // later. Invalid input throws and leaves the field unchanged.
  checkByteStringIsUtf8(value);
        
        transferId_ = value;
        onChanged();
        return this;
      }
      /**
       * This message stores no unknown fields, so setUnknownFields and mergeUnknownFields return
       * the builder without keeping their argument.
       */
      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
    }

    private static final ReplyFilePartsRecord DEFAULT_INSTANCE;
    static {
      // The shared empty message, with both strings empty and both submessages absent. It backs
      // getDefaultInstance and newBuilder, and the identity checks in toBuilder and mergeFrom
      // compare against it.
      DEFAULT_INSTANCE = new ReplyFilePartsRecord();
    }

    public static ReplyFilePartsRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ReplyFilePartsRecord>
        PARSER = new AbstractParser<ReplyFilePartsRecord>() {
      // Runs the stream-reading constructor, which reports errors as a RuntimeException, and turns
      // that back into the InvalidProtocolBufferException held in its cause. Any other runtime
      // failure is rethrown unchanged.
      public ReplyFilePartsRecord parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new ReplyFilePartsRecord(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<ReplyFilePartsRecord> parser() {
      return PARSER;
    }

    @Override
    public Parser<ReplyFilePartsRecord> getParserForType() {
      return PARSER;
    }

    public ReplyFilePartsRecord getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below, then read by the descriptor methods of the message and the
   * Builder.
   */
  private static Descriptors.Descriptor
    internal_static_ReplyFilePartsRecord_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_ReplyFilePartsRecord_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema, consumed only by internalBuildGeneratedFileFrom below.
    String[] descriptorData = {
      "\n\037ReplyFilePartsRecordProto.proto\032\023FileI" +
      "nfoProto.proto\032\032FilePartsRecordProto.pro" +
      "to\"x\n\024ReplyFilePartsRecord\022\021\n\tclazzName\030" +
      "\001 \001(\t\022\027\n\004file\030\002 \001(\0132\t.FileInfo\022 \n\006record" +
      "\030\003 \001(\0132\020.FilePartsRecord\022\022\n\ntransferId\030\004" +
      " \001(\tB \n\036de.dal33t.powerfolder.protocolb\006" +
      "proto3"
    };
    // The callback receives the built FileDescriptor and stores it in descriptor. Returning null
    // means no extension registry needs updating.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor with FileInfoProto and FilePartsRecordProto as dependencies, which the
    // file and record fields need in order to resolve their message types.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            FileInfoProto.getDescriptor(),
            FilePartsRecordProto.getDescriptor(),
          }, assigner);
    // Index 0 picks the first message type in the schema, which the message and the Builder then
    // use as their descriptor.
    internal_static_ReplyFilePartsRecord_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names match the getX, setX and hasX accessors above in field-number order, so the base
    // class can reach each field reflectively.
    internal_static_ReplyFilePartsRecord_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_ReplyFilePartsRecord_descriptor,
        new String[] { "ClazzName", "File", "Record", "TransferId", });
    // These calls only force the static initialization of the dependency classes, and their
    // results are discarded.
    FileInfoProto.getDescriptor();
    FilePartsRecordProto.getDescriptor();
  }
}
