/*
 * Defines the wire message that carries a list of FileInfo records under field 1 and an int32
 * status code under field 2, together with its builder, parser and schema descriptor. A static
 * block builds the schema from embedded descriptor data, with FileInfoProto as a dependency, and
 * caches the message descriptor and a reflection accessor table. Reading from bytes goes through
 * PARSER into a private constructor that decodes tag by tag. Writing goes through writeTo and
 * getSerializedSize. The Builder holds the list either as a plain list or, once a nested builder
 * is requested, as a RepeatedFieldBuilder, and every list accessor branches on which of the two is
 * active.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo;
import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class; it cannot be instantiated and serves only to own the schema descriptors and
 * the nested message, builder and read interface.
 */
public final class GetArchivedFileInfosReplyProto {
  /**
   * Descriptor of the message type, taken in the static block as the first message type of the
   * file descriptor; both the message and its Builder return it.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_GetArchivedFileInfosReply_descriptor;
  /**
   * Reflection table that maps the property names ReturnValue and StatusCode to the accessor
   * methods of the message and Builder; its accessors are resolved lazily by
   * ensureFieldAccessorsInitialized.
   */
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_GetArchivedFileInfosReply_fieldAccessorTable;
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Filled in by the assigner callback while the file descriptor is being built, so it is non-null
   * before the rest of the static block reads it through getDescriptor().
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema description passed unchanged to the descriptor builder below; it must stay
    // consistent with the field numbers and tags handled in this class.
    String[] descriptorData = {
      "\n$GetArchivedFileInfosReplyProto.proto\032\023F" +
      "ileInfoProto.proto\"O\n\031GetArchivedFileInfo" +
      "sReply\022\036\n\013returnValue\030\001 \003(\0132\t.FileInfo\022\022" +
      "\n\nstatusCode\030\002 \001(\005B \n\036de.dal33t.powerfold" +
      "er.protocolb\006proto3"
    };
    // Callback that receives the finished root descriptor and stores it in the static field;
    // returning null tells the library there are no extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the data above, resolving the FileInfo field type against
    // FileInfoProto's descriptor, which therefore must initialize first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          FileInfoProto.getDescriptor(),
        }, assigner);
    internal_static_GetArchivedFileInfosReply_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The name array order must match the field order of the message type, because each name is
    // paired with the field at the same position.
    internal_static_GetArchivedFileInfosReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_GetArchivedFileInfosReply_descriptor,
        new String[] { "ReturnValue", "StatusCode", });
    FileInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
  private GetArchivedFileInfosReplyProto() {}
  /**
   * Nothing is registered, because this schema declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code GetArchivedFileInfosReply}
   */
  public static final class GetArchivedFileInfosReply extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:GetArchivedFileInfosReply)
      GetArchivedFileInfosReplyOrBuilder {
    // Use GetArchivedFileInfosReply.newBuilder() to construct.
    private GetArchivedFileInfosReply(Builder builder) {
      super(builder);
    }
    /**
     * Empty state with an immutable empty list and status 0; used for DEFAULT_INSTANCE and as the
     * starting point of the parsing constructor.
     */
    private GetArchivedFileInfosReply() {
      returnValue_ = Collections.emptyList();
      statusCode_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Decodes one message from the stream, reading tags until end of input or an end-group tag,
     * and fills the fields as they appear.
     */
    private GetArchivedFileInfosReply(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      // Bit 0x1 records that returnValue_ has been swapped for a private ArrayList during this
      // parse, so the shared empty list is never modified.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop in case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are skipped and dropped; skipField returns false on an end-group tag,
            // which also stops decoding.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), one length-delimited FileInfo
            // per occurrence, appended in stream order.
            case 10: {
              // The first occurrence replaces the immutable empty list with a new ArrayList; later
              // occurrences reuse it.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                returnValue_ = new ArrayList<FileInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              returnValue_.add(
                  input.readMessage(FileInfo.parser(), extensionRegistry));
              break;
            }
            // Tag 16 is field 2 with wire type 0 (2 << 3 | 0 = 16), a varint; if it occurs twice
            // the last value wins.
            case 16: {

              statusCode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The checked exception is wrapped because PARSER unwraps the cause again;
        // setUnfinishedMessage attaches this partly filled object so callers can recover what was
        // read.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        // Runs even on failure so that the partial message also exposes its list only as an
        // unmodifiable view; if the bit is unset the list is still the immutable empty one.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          returnValue_ = Collections.unmodifiableList(returnValue_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GetArchivedFileInfosReplyProto.internal_static_GetArchivedFileInfosReply_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GetArchivedFileInfosReplyProto.internal_static_GetArchivedFileInfosReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetArchivedFileInfosReply.class, GetArchivedFileInfosReply.Builder.class);
    }

    private int bitField0_;
    public static final int RETURNVALUE_FIELD_NUMBER = 1;
    /**
     * Never null in the message: it is the empty list, the frozen parse list, or a list shared
     * from a Builder.
     */
    private List<FileInfo> returnValue_;
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    public List<FileInfo> getReturnValueList() {
      return returnValue_;
    }
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    public List<? extends FileInfoOrBuilder>
        getReturnValueOrBuilderList() {
      return returnValue_;
    }
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    public int getReturnValueCount() {
      return returnValue_.size();
    }
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    public FileInfo getReturnValue(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getReturnValueCount() - 1.
      return returnValue_.get(index);
    }
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    public FileInfoOrBuilder getReturnValueOrBuilder(
        int index) {
      return returnValue_.get(index);
    }

    public static final int STATUSCODE_FIELD_NUMBER = 2;
    private int statusCode_;
    /**
     * <code>optional int32 statusCode = 2;</code>
     */
    public int getStatusCode() {
      return statusCode_;
    }

    /**
     * Caches the result: -1 means not yet checked, 0 false, 1 true. No field here is required, so
     * the check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each list element as its own field-1 record in list order, then the status code; a
     * status of 0 is left out, so a reader sees it as the default.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < returnValue_.size(); i++) {
        output.writeMessage(1, returnValue_.get(i));
      }
      if (statusCode_ != 0) {
        output.writeInt32(2, statusCode_);
      }
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed; the message is immutable, so the
     * first result stays valid.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < returnValue_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, returnValue_.get(i));
      }
      // Must apply the same zero rule as writeTo, or the computed size would not match the bytes
      // written.
      if (statusCode_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, statusCode_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * All parseFrom and parseDelimitedFrom overloads delegate to PARSER; the byte-based ones throw
     * InvalidProtocolBufferException on malformed data.
     */
    public static GetArchivedFileInfosReply parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetArchivedFileInfosReply parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetArchivedFileInfosReply parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetArchivedFileInfosReply parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so a read failure surfaces as the
     * underlying IOException rather than a protocol error.
     */
    public static GetArchivedFileInfosReply parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static GetArchivedFileInfosReply parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static GetArchivedFileInfosReply parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static GetArchivedFileInfosReply parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetArchivedFileInfosReply parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static GetArchivedFileInfosReply parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh Builder without a merge step.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetArchivedFileInfosReply prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For any other instance the new Builder is filled by mergeFrom, which shares this message's
     * list until the Builder changes it.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder nested in a parent builder, so changes reported through onChanged reach
     * the parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code GetArchivedFileInfosReply}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:GetArchivedFileInfosReply)
        GetArchivedFileInfosReplyOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return GetArchivedFileInfosReplyProto.internal_static_GetArchivedFileInfosReply_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return GetArchivedFileInfosReplyProto.internal_static_GetArchivedFileInfosReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                GetArchivedFileInfosReply.class, GetArchivedFileInfosReply.Builder.class);
      }

      // Construct using GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When alwaysUseFieldBuilders is set, the Builder enters field-builder mode at construction
       * instead of on first demand.
       */
      private void maybeForceBuilderInitialization() {
        if (GetArchivedFileInfosReply.alwaysUseFieldBuilders) {
          getReturnValueFieldBuilder();
        }
      }
      /**
       * Resets both fields to their defaults; in list mode the shared empty list is reused and the
       * ownership bit cleared so the next add copies it.
       */
      public Builder clear() {
        super.clear();
        if (returnValueBuilder_ == null) {
          returnValue_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          returnValueBuilder_.clear();
        }
        statusCode_ = 0;

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return GetArchivedFileInfosReplyProto.internal_static_GetArchivedFileInfosReply_descriptor;
      }

      public GetArchivedFileInfosReply getDefaultInstanceForType() {
        return GetArchivedFileInfosReply.getDefaultInstance();
      }

      /**
       * Never throws in practice, because isInitialized always returns true for this message.
       */
      public GetArchivedFileInfosReply build() {
        GetArchivedFileInfosReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message from the current state without validation.
       */
      public GetArchivedFileInfosReply buildPartial() {
        GetArchivedFileInfosReply result = new GetArchivedFileInfosReply(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (returnValueBuilder_ == null) {
          // The owned list is frozen and the ownership bit cleared, so the message and Builder
          // share it safely; the next change on the Builder copies it first through
          // ensureReturnValueIsMutable.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            returnValue_ = Collections.unmodifiableList(returnValue_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.returnValue_ = returnValue_;
        } else {
          // In field-builder mode the RepeatedFieldBuilder produces its own immutable list of
          // built elements.
          result.returnValue_ = returnValueBuilder_.build();
        }
        result.statusCode_ = statusCode_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Messages of another type fall back to the descriptor-based merge of the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof GetArchivedFileInfosReply) {
          return mergeFrom((GetArchivedFileInfosReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's list to this one and takes its status code unless that is 0.
       */
      public Builder mergeFrom(GetArchivedFileInfosReply other) {
        // The default instance holds nothing to merge, so it is skipped without marking the
        // Builder changed.
        if (other == GetArchivedFileInfosReply.getDefaultInstance()) return this;
        if (returnValueBuilder_ == null) {
          if (!other.returnValue_.isEmpty()) {
            // With an empty own list the other's immutable list is shared, not copied; the cleared
            // bit makes a later change copy it first.
            if (returnValue_.isEmpty()) {
              returnValue_ = other.returnValue_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the list is made private and extended; for example own [a] merged with
              // [b, c] gives [a, b, c].
              ensureReturnValueIsMutable();
              returnValue_.addAll(other.returnValue_);
            }
            onChanged();
          }
        } else {
          if (!other.returnValue_.isEmpty()) {
            // An empty field builder is discarded and the other's list shared directly; it is
            // recreated at once only when alwaysUseFieldBuilders demands it.
            if (returnValueBuilder_.isEmpty()) {
              returnValueBuilder_.dispose();
              returnValueBuilder_ = null;
              returnValue_ = other.returnValue_;
              bitField0_ = (bitField0_ & ~0x00000001);
              returnValueBuilder_ =
                GetArchivedFileInfosReply.alwaysUseFieldBuilders ?
                   getReturnValueFieldBuilder() : null;
            } else {
              returnValueBuilder_.addAllMessages(other.returnValue_);
            }
          }
        }
        // 0 is treated as unset, so merging a message with status 0 keeps this Builder's value;
        // own 5 merged with other 0 stays 5, own 5 merged with other 7 becomes 7.
        if (other.getStatusCode() != 0) {
          setStatusCode(other.getStatusCode());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this Builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GetArchivedFileInfosReply parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a protocol error the partly read message is kept so the finally block still merges
          // it before the error is rethrown.
          parsedMessage = (GetArchivedFileInfosReply) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means returnValue_ is a private ArrayList owned by this Builder; unset means
       * it may be shared and must be copied before changing.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list; set to null once field-builder mode takes over.
       */
      private List<FileInfo> returnValue_ =
        Collections.emptyList();
      /**
       * Copy-on-write: replaces a shared list with a private ArrayList copy the first time this
       * Builder changes it, then sets the ownership bit.
       */
      private void ensureReturnValueIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          returnValue_ = new ArrayList<FileInfo>(returnValue_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null while the Builder is in list mode; created by getReturnValueFieldBuilder and from
       * then used by every list accessor.
       */
      private RepeatedFieldBuilder<
          FileInfo, FileInfo.Builder, FileInfoOrBuilder> returnValueBuilder_;

      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public List<FileInfo> getReturnValueList() {
        // In list mode callers get a read-only view, so changes must go through the Builder's
        // setters.
        if (returnValueBuilder_ == null) {
          return Collections.unmodifiableList(returnValue_);
        } else {
          return returnValueBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public int getReturnValueCount() {
        if (returnValueBuilder_ == null) {
          return returnValue_.size();
        } else {
          return returnValueBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public FileInfo getReturnValue(int index) {
        if (returnValueBuilder_ == null) {
          return returnValue_.get(index);
        } else {
          return returnValueBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder setReturnValue(
          int index, FileInfo value) {
        // In list mode a null element is rejected here with NullPointerException; in field-builder
        // mode the check is left to RepeatedFieldBuilder.
        if (returnValueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReturnValueIsMutable();
          returnValue_.set(index, value);
          onChanged();
        } else {
          returnValueBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder setReturnValue(
          int index, FileInfo.Builder builderForValue) {
        // The given builder is built once at call time, so later changes to it do not affect the
        // stored element.
        if (returnValueBuilder_ == null) {
          ensureReturnValueIsMutable();
          returnValue_.set(index, builderForValue.build());
          onChanged();
        } else {
          returnValueBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder addReturnValue(FileInfo value) {
        if (returnValueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReturnValueIsMutable();
          returnValue_.add(value);
          onChanged();
        } else {
          returnValueBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder addReturnValue(
          int index, FileInfo value) {
        if (returnValueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReturnValueIsMutable();
          returnValue_.add(index, value);
          onChanged();
        } else {
          returnValueBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder addReturnValue(
          FileInfo.Builder builderForValue) {
        if (returnValueBuilder_ == null) {
          ensureReturnValueIsMutable();
          returnValue_.add(builderForValue.build());
          onChanged();
        } else {
          returnValueBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder addReturnValue(
          int index, FileInfo.Builder builderForValue) {
        if (returnValueBuilder_ == null) {
          ensureReturnValueIsMutable();
          returnValue_.add(index, builderForValue.build());
          onChanged();
        } else {
          returnValueBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder addAllReturnValue(
          Iterable<? extends FileInfo> values) {
        // The list is made private before adding, so a list shared with another message is never
        // extended in place.
        if (returnValueBuilder_ == null) {
          ensureReturnValueIsMutable();
          AbstractMessageLite.Builder.addAll(
                  values, returnValue_);
          onChanged();
        } else {
          returnValueBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder clearReturnValue() {
        // Returns to the shared empty list and clears the ownership bit rather than emptying the
        // current list, which may be shared.
        if (returnValueBuilder_ == null) {
          returnValue_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          returnValueBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public Builder removeReturnValue(int index) {
        // Throws IndexOutOfBoundsException for an invalid index, in either mode.
        if (returnValueBuilder_ == null) {
          ensureReturnValueIsMutable();
          returnValue_.remove(index);
          onChanged();
        } else {
          returnValueBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public FileInfo.Builder getReturnValueBuilder(
          int index) {
        // Calling this switches the Builder permanently to field-builder mode, so the returned
        // element builder can be edited in place.
        return getReturnValueFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public FileInfoOrBuilder getReturnValueOrBuilder(
          int index) {
        if (returnValueBuilder_ == null) {
          return returnValue_.get(index);
        } else {
          return returnValueBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public List<? extends FileInfoOrBuilder>
           getReturnValueOrBuilderList() {
        if (returnValueBuilder_ != null) {
          return returnValueBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(returnValue_);
        }
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public FileInfo.Builder addReturnValueBuilder() {
        // Appends a default FileInfo element and returns its builder; edits to it change the
        // appended element.
        return getReturnValueFieldBuilder().addBuilder(
            FileInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public FileInfo.Builder addReturnValueBuilder(
          int index) {
        return getReturnValueFieldBuilder().addBuilder(
            index, FileInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FileInfo returnValue = 1;</code>
       */
      public List<FileInfo.Builder>
           getReturnValueBuilderList() {
        return getReturnValueFieldBuilder().getBuilderList();
      }
      /**
       * Moves the current list into a new RepeatedFieldBuilder, passing the ownership bit so it
       * knows whether it may change that list in place or must copy it, plus the parent link and
       * the isClean state.
       */
      private RepeatedFieldBuilder<
          FileInfo, FileInfo.Builder, FileInfoOrBuilder>
          getReturnValueFieldBuilder() {
        if (returnValueBuilder_ == null) {
          returnValueBuilder_ = new RepeatedFieldBuilder<
              FileInfo, FileInfo.Builder, FileInfoOrBuilder>(
                  returnValue_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // Nulling the list ensures no list-mode code path can read stale data once the field
          // builder owns the elements.
          returnValue_ = null;
        }
        return returnValueBuilder_;
      }

      /**
       * Status code kept by the Builder; 0 is both the default and the value left out of the
       * encoded form.
       */
      private int statusCode_ ;
      /**
       * <code>optional int32 statusCode = 2;</code>
       */
      public int getStatusCode() {
        return statusCode_;
      }
      /**
       * <code>optional int32 statusCode = 2;</code>
       */
      public Builder setStatusCode(int value) {
        
        // Any int value is accepted, negative ones included; a value of 0 is indistinguishable
        // from unset once encoded.
        statusCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 statusCode = 2;</code>
       */
      public Builder clearStatusCode() {
        
        // Resets to 0, which is the same as never having set a status.
        statusCode_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:GetArchivedFileInfosReply)
    }

    // @@protoc_insertion_point(class_scope:GetArchivedFileInfosReply)
    private static final GetArchivedFileInfosReply DEFAULT_INSTANCE;
    static {
      // Built with the empty constructor; toBuilder compares against this instance by identity to
      // skip merging.
      DEFAULT_INSTANCE = new GetArchivedFileInfosReply();
    }

    public static GetArchivedFileInfosReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser shared by all parseFrom methods and by FileInfo-style nesting through
     * parser().
     */
    private static final Parser<GetArchivedFileInfosReply>
        PARSER = new AbstractParser<GetArchivedFileInfosReply>() {
      public GetArchivedFileInfosReply parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new GetArchivedFileInfosReply(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Unwraps the protocol error that the parsing constructor wrapped, so callers receive
          // the checked InvalidProtocolBufferException with its unfinished message.
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          // Any other runtime failure propagates unchanged.
          throw e;
        }
      }
    };

    public static Parser<GetArchivedFileInfosReply> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetArchivedFileInfosReply> getParserForType() {
      return PARSER;
    }

    public GetArchivedFileInfosReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads the
   * fields can accept either.
   */
  public interface GetArchivedFileInfosReplyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:GetArchivedFileInfosReply)
      MessageOrBuilder {

    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    List<FileInfo> getReturnValueList();
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    FileInfo getReturnValue(int index);
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    int getReturnValueCount();
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    List<? extends FileInfoOrBuilder>
        getReturnValueOrBuilderList();
    /**
     * <code>repeated .FileInfo returnValue = 1;</code>
     */
    FileInfoOrBuilder getReturnValueOrBuilder(
        int index);

    /**
     * <code>optional int32 statusCode = 2;</code>
     */
    int getStatusCode();
  }
}
