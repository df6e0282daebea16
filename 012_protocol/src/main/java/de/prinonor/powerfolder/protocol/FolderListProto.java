/*
 * Holds a message with a class-name string, a repeated list of FolderInfo messages and a boolean
 * flag, and provides its binary reader, writer and mutable builder. Every static parseFrom variant
 * goes through PARSER into the private stream-reading constructor, which fills an immutable
 * FolderList. writeTo serializes it back, and getSerializedSize caches the encoded length.
 * Builders start from the shared default instance, keep the list either as a plain copy-on-write
 * list or in a RepeatedFieldBuilder, and buildPartial hands that state to a new message. The
 * closing static block builds the file descriptor, which depends on FolderInfoProto's descriptor,
 * and the reflection accessor table.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FolderListProto {
  /**
   * Only static members are used, so no instance of the outer holder is ever made.
   */
  private FolderListProto() {}
  /**
   * The schema declares no extensions, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both FolderList and its Builder, so callers can accept either a
   * finished message or one still being built.
   */
  public interface FolderListOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional string clazzName = 1;</code>
     */
    String getClazzName();
    /**
     * <code>optional string clazzName = 1;</code>
     */
    ByteString
        getClazzNameBytes();

    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    List<FolderInfoProto.FolderInfo> 
        getSecretFoldersList();
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    FolderInfoProto.FolderInfo getSecretFolders(int index);
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    int getSecretFoldersCount();
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    List<? extends FolderInfoProto.FolderInfoOrBuilder> 
        getSecretFoldersOrBuilderList();
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    FolderInfoProto.FolderInfoOrBuilder getSecretFoldersOrBuilder(
        int index);

    /**
     * <code>optional bool joinedMetaFolders = 3;</code>
     */
    boolean getJoinedMetaFolders();
  }
  /**
   * <code>message FolderList </code>
   */
  public static final class FolderList extends
      GeneratedMessage implements FolderListOrBuilder {

    // Use FolderList.newBuilder() to construct.
    private FolderList(GeneratedMessage.Builder<?> builder) {
      // The base class takes over the builder's parent link here; the field values themselves are
      // copied in afterward by buildPartial.
      super(builder);
    }
    /**
     * Sets the proto3 defaults: empty string, shared empty list and false. Both the default
     * instance and the parsing constructor start from this state.
     */
    private FolderList() {
      clazzName_ = "";
      secretFolders_ = Collections.emptyList();
      joinedMetaFolders_ = false;
    }

    /**
     * One shared empty message, created by the static block at the end of FolderList; toBuilder
     * and mergeFrom compare against it by identity.
     */
    private static final FolderList defaultInstance;
    public static FolderList getDefaultInstance() {
      return defaultInstance;
    }

    public FolderList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Always returns the empty set. Tags the parser skipped are therefore not kept and are never
     * written back out.
     */
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields in whatever order they arrive until the end of input. Each tag is the field
     * number shifted left three bits, plus the wire type.
     */
    private FolderList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      // Bit 0x2 records that secretFolders_ has been replaced by a fresh ArrayList during this
      // parse. The first element allocates the list, and later elements append to it.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 once the input is exhausted, which ends the loop.
            case 0:
              done = true;
              break;
            // Unrecognised tags are skipped. skipField returns false on an end-group tag, which
            // also stops reading.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited. readStringRequireUtf8
            // throws on invalid UTF-8, and a later occurrence overwrites an earlier one.
            case 10: {
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            // Tag 18 is (2 << 3) | 2. Each occurrence appends one FolderInfo, so repeated entries
            // accumulate in wire order and duplicates are kept.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                secretFolders_ = new ArrayList<FolderInfoProto.FolderInfo>();
                mutable_bitField0_ |= 0x00000002;
              }
              secretFolders_.add(input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry));
              break;
            }
            // Tag 24 is (3 << 3) | 0, a varint; if the field appears twice, the last value wins.
            case 24: {

              joinedMetaFolders_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A constructor cannot throw the checked exception, so it is wrapped here and unwrapped
        // again by PARSER. setUnfinishedMessage attaches the partly filled message so that
        // Builder.mergeFrom can keep the fields read before the error.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures are first turned into InvalidProtocolBufferException, so PARSER only
        // ever has to unwrap one cause type.
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs on failure too, so even a partial message carries a read-only list. When the bit is
        // clear, the list is still the shared empty list and needs no wrapping.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          secretFolders_ = Collections.unmodifiableList(secretFolders_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FolderListProto.internal_static_FolderList_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FolderListProto.internal_static_FolderList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FolderList.class, FolderList.Builder.class);
    }

    /**
     * One shared parser used by all parseFrom variants and by Builder.mergeFrom.
     */
    private static final Parser<FolderList> PARSER =
        new AbstractParser<FolderList>() {
      @Override
      public FolderList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new FolderList(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Turns the wrapped parse error back into the checked exception; any other runtime
          // exception is rethrown unchanged.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<FolderList> parser() {
      return PARSER;
    }

    @Override
    public Parser<FolderList> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, and each getter caches the form it produces.
     * volatile makes a conversion done by one thread visible to readers on other threads.
     */
    private volatile Object clazzName_;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public String getClazzName() {
      // Parsing already stores a String, but a builder may pass on a ByteString from
      // setClazzNameBytes. The first call decodes it and keeps the decoded text.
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
     * <code>optional string clazzName = 1;</code>
     */
    public ByteString
        getClazzNameBytes() {
      // The reverse conversion: the name is encoded once and the bytes are cached, and writeTo and
      // getSerializedSize rely on that cache through this getter.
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

    public static final int SECRETFOLDERS_FIELD_NUMBER = 2;
    /**
     * The list is not changed after construction, so the getters below return it directly rather
     * than copying it.
     */
    private List<FolderInfoProto.FolderInfo> secretFolders_;
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    public List<FolderInfoProto.FolderInfo> getSecretFoldersList() {
      return secretFolders_;
    }
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    public List<? extends FolderInfoProto.FolderInfoOrBuilder> 
        getSecretFoldersOrBuilderList() {
      return secretFolders_;
    }
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    public int getSecretFoldersCount() {
      return secretFolders_.size();
    }
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    public FolderInfoProto.FolderInfo getSecretFolders(int index) {
      // Throws IndexOutOfBoundsException unless 0 <= index < getSecretFoldersCount().
      return secretFolders_.get(index);
    }
    /**
     * <code>repeated .FolderInfo secretFolders = 2;</code>
     */
    public FolderInfoProto.FolderInfoOrBuilder getSecretFoldersOrBuilder(
        int index) {
      return secretFolders_.get(index);
    }

    public static final int JOINEDMETAFOLDERS_FIELD_NUMBER = 3;
    private boolean joinedMetaFolders_;
    /**
     * <code>optional bool joinedMetaFolders = 3;</code>
     */
    public boolean getJoinedMetaFolders() {
      return joinedMetaFolders_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not. The message has no required
     * fields, so the first call stores 1 and every call returns true.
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
        throws IOException {
      // Proto3 defaults are omitted: an empty name and a false flag write nothing. The fields are
      // written in order 1, 2, 3, which getSerializedSize mirrors.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      // Each element becomes its own field-2 record in list order; an empty list writes nothing at
      // all.
      for (int i = 0; i < secretFolders_.size(); i++) {
        output.writeMessage(2, secretFolders_.get(i));
      }
      if (joinedMetaFolders_ != false) {
        output.writeBool(3, joinedMetaFolders_);
      }
    }

    public int getSerializedSize() {
      // memoizedSize starts at -1 and is filled on the first call; reusing it is correct because
      // the fields never change afterward.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Example: a name "abc" with an empty list and a false flag gives 1 tag byte + 1 length byte
      // + 3 text bytes = 5. A true flag alone gives 1 tag byte + 1 value byte = 2.
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage
          .computeStringSize(1, clazzName_);
      }
      for (int i = 0; i < secretFolders_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, secretFolders_.get(i));
      }
      if (joinedMetaFolders_ != false) {
        size += CodedOutputStream
          .computeBoolSize(3, joinedMetaFolders_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * The byte-array and ByteString variants treat the whole input as one message and report
     * malformed data as InvalidProtocolBufferException.
     */
    public static FolderList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants go through parseWithIOException, so an underlying read failure reaches
     * the caller as an IOException.
     */
    public static FolderList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static FolderList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream; returns null if the stream is already at its end.
     */
    public static FolderList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static FolderList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FolderList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static FolderList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Goes through toBuilder on the default instance, which takes the shortcut and returns an
     * empty Builder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(FolderList prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Copying the default instance would add nothing, so a bare Builder is returned for it; any
      // other message is merged field by field into a new Builder.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <code>message FolderList </code>
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements FolderListOrBuilder {
      /**
       * The Builder keeps secretFolders in one of two modes: a plain list guarded by bit 0x2, or
       * secretFoldersBuilder_ once getSecretFoldersFieldBuilder has run. Every list method checks
       * which mode is active.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return FolderListProto.internal_static_FolderList_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FolderListProto.internal_static_FolderList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FolderList.class, FolderList.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.FolderListProto.FolderList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag alwaysUseFieldBuilders is set, the builder switches to
        // field-builder mode right away instead of when first needed.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getSecretFoldersFieldBuilder();
        }
      }

      /**
       * Resets each field to its proto3 default in whichever list mode is active. In plain mode
       * the bit is cleared so the next edit starts a new private list.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        if (secretFoldersBuilder_ == null) {
          secretFolders_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          secretFoldersBuilder_.clear();
        }
        joinedMetaFolders_ = false;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FolderListProto.internal_static_FolderList_descriptor;
      }

      public FolderList getDefaultInstanceForType() {
        return FolderList.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws here and behaves like
       * buildPartial.
       */
      public FolderList build() {
        FolderList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public FolderList buildPartial() {
        FolderList result = new FolderList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.clazzName_ = clazzName_;
        if (secretFoldersBuilder_ == null) {
          // The list is now shared with the result, so it is made read-only and the bit is
          // cleared. A later edit on this builder then copies it through
          // ensureSecretFoldersIsMutable instead of changing the built message.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            secretFolders_ = Collections.unmodifiableList(secretFolders_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.secretFolders_ = secretFolders_;
        } else {
          result.secretFolders_ = secretFoldersBuilder_.build();
        }
        result.joinedMetaFolders_ = joinedMetaFolders_;
        // No field of this type uses a presence bit, so the result's bits are always 0.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Messages of any other type fall back to the base class's reflective field-by-field merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof FolderList) {
          return mergeFrom((FolderList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-default values override current ones. A non-empty name replaces the name,
       * elements are appended after the existing ones, and the flag is set only when other's flag
       * is true. Merging therefore never resets the name to empty or the flag to false. Example: a
       * builder holding [A] merged with [B, C] ends with [A, B, C].
       */
      public Builder mergeFrom(FolderList other) {
        if (other == FolderList.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (secretFoldersBuilder_ == null) {
          if (!other.secretFolders_.isEmpty()) {
            if (secretFolders_.isEmpty()) {
              // When this builder's list is empty, it adopts the other message's read-only list
              // without copying. The bit is cleared so that the first edit copies it.
              secretFolders_ = other.secretFolders_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSecretFoldersIsMutable();
              secretFolders_.addAll(other.secretFolders_);
            }
            onChanged();
          }
        } else {
          if (!other.secretFolders_.isEmpty()) {
            // An empty field builder is dropped and replaced by the other message's list. A new
            // field builder is created only when the library flag demands it.
            if (secretFoldersBuilder_.isEmpty()) {
              secretFoldersBuilder_.dispose();
              secretFoldersBuilder_ = null;
              secretFolders_ = other.secretFolders_;
              bitField0_ = (bitField0_ & ~0x00000002);
              secretFoldersBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getSecretFoldersFieldBuilder() : null;
            } else {
              secretFoldersBuilder_.addAllMessages(other.secretFolders_);
            }
          }
        }
        if (other.getJoinedMetaFolders() != false) {
          setJoinedMetaFolders(other.getJoinedMetaFolders());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Fields read before a parse error are still merged by the finally block before the
       * exception propagates, so the builder can be left holding partial data.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        FolderList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FolderList) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * The same String-or-ByteString caching scheme as the message field, with each getter
       * converting lazily.
       */
      private Object clazzName_ = "";
      /**
       * <code>optional string clazzName = 1;</code>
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
       * <code>optional string clazzName = 1;</code>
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
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzName(
          String value) {
        // null is rejected; use clearClazzName, or set an empty string, to return the field to its
        // default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder clearClazzName() {
        
        // Resets the field to the default instance's value, the empty string, which writeTo then
        // omits.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with an exception, so getClazzName can always decode
  // what is stored.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      private List<FolderInfoProto.FolderInfo> secretFolders_ = Collections.emptyList();
      /**
       * Copy-on-write: the first edit copies the current list, which may be shared or read-only,
       * into a private ArrayList and sets the bit. Later edits reuse that copy.
       */
      private void ensureSecretFoldersIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          secretFolders_ = new ArrayList<FolderInfoProto.FolderInfo>(secretFolders_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Once created, this holds all elements and secretFolders_ is set to null, so it becomes the
       * only source of truth for the field.
       */
      private RepeatedFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> secretFoldersBuilder_;

      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public List<FolderInfoProto.FolderInfo> getSecretFoldersList() {
        if (secretFoldersBuilder_ == null) {
          // A read-only view, so callers cannot change the list without going through the
          // builder's methods.
          return Collections.unmodifiableList(secretFolders_);
        } else {
          return secretFoldersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public int getSecretFoldersCount() {
        if (secretFoldersBuilder_ == null) {
          return secretFolders_.size();
        } else {
          return secretFoldersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public FolderInfoProto.FolderInfo getSecretFolders(int index) {
        if (secretFoldersBuilder_ == null) {
          return secretFolders_.get(index);
        } else {
          return secretFoldersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder setSecretFolders(
          int index, FolderInfoProto.FolderInfo value) {
        if (secretFoldersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSecretFoldersIsMutable();
          secretFolders_.set(index, value);
          onChanged();
        } else {
          secretFoldersBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder setSecretFolders(
          int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
        // The passed builder is built immediately, so later changes to it are not reflected in
        // this list.
        if (secretFoldersBuilder_ == null) {
          ensureSecretFoldersIsMutable();
          secretFolders_.set(index, builderForValue.build());
          onChanged();
        } else {
          secretFoldersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder addSecretFolders(FolderInfoProto.FolderInfo value) {
        if (secretFoldersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSecretFoldersIsMutable();
          secretFolders_.add(value);
          onChanged();
        } else {
          secretFoldersBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder addSecretFolders(
          int index, FolderInfoProto.FolderInfo value) {
        if (secretFoldersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSecretFoldersIsMutable();
          secretFolders_.add(index, value);
          onChanged();
        } else {
          secretFoldersBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder addSecretFolders(
          FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (secretFoldersBuilder_ == null) {
          ensureSecretFoldersIsMutable();
          secretFolders_.add(builderForValue.build());
          onChanged();
        } else {
          secretFoldersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder addSecretFolders(
          int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (secretFoldersBuilder_ == null) {
          ensureSecretFoldersIsMutable();
          secretFolders_.add(index, builderForValue.build());
          onChanged();
        } else {
          secretFoldersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder addAllSecretFolders(
          Iterable<? extends FolderInfoProto.FolderInfo> values) {
        // In plain mode the values are appended to the private copy; in field-builder mode they
        // are handed to the RepeatedFieldBuilder.
        if (secretFoldersBuilder_ == null) {
          ensureSecretFoldersIsMutable();
          AbstractMessageLite.Builder.addAll(values, secretFolders_);
          onChanged();
        } else {
          secretFoldersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder clearSecretFolders() {
        // In plain mode the shared empty list is restored and the ownership bit cleared, so no
        // private copy is kept.
        if (secretFoldersBuilder_ == null) {
          secretFolders_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          secretFoldersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public Builder removeSecretFolders(int index) {
        if (secretFoldersBuilder_ == null) {
          ensureSecretFoldersIsMutable();
          secretFolders_.remove(index);
          onChanged();
        } else {
          secretFoldersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder getSecretFoldersBuilder(
          int index) {
        // Forces the switch to field-builder mode; edits made through the returned nested builder
        // show up in this builder's list.
        return getSecretFoldersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public FolderInfoProto.FolderInfoOrBuilder getSecretFoldersOrBuilder(
          int index) {
        if (secretFoldersBuilder_ == null) {
          return secretFolders_.get(index);  } else {
          return secretFoldersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public List<? extends FolderInfoProto.FolderInfoOrBuilder> 
           getSecretFoldersOrBuilderList() {
        if (secretFoldersBuilder_ != null) {
          return secretFoldersBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(secretFolders_);
        }
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder addSecretFoldersBuilder() {
        // Appends a default FolderInfo and returns its builder, so the new element can be filled
        // in place.
        return getSecretFoldersFieldBuilder().addBuilder(
            FolderInfoProto.FolderInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public FolderInfoProto.FolderInfo.Builder addSecretFoldersBuilder(
          int index) {
        return getSecretFoldersFieldBuilder().addBuilder(
            index, FolderInfoProto.FolderInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .FolderInfo secretFolders = 2;</code>
       */
      public List<FolderInfoProto.FolderInfo.Builder> 
           getSecretFoldersBuilderList() {
        return getSecretFoldersFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> 
          getSecretFoldersFieldBuilder() {
        // The conversion passes the current list together with the ownership bit, which tells the
        // RepeatedFieldBuilder whether it may change that list or must copy it first. isClean
        // indicates whether the builder currently has unreported changes.
        if (secretFoldersBuilder_ == null) {
          secretFoldersBuilder_ = new RepeatedFieldBuilder<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  secretFolders_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          // Clearing the plain list ensures the two modes never hold elements at the same time.
          secretFolders_ = null;
        }
        return secretFoldersBuilder_;
      }

      private boolean joinedMetaFolders_ ;
      /**
       * <code>optional bool joinedMetaFolders = 3;</code>
       */
      public boolean getJoinedMetaFolders() {
        return joinedMetaFolders_;
      }
      /**
       * <code>optional bool joinedMetaFolders = 3;</code>
       */
      public Builder setJoinedMetaFolders(boolean value) {

        // Setting false is allowed, but a false flag writes nothing and is ignored by mergeFrom.
        joinedMetaFolders_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool joinedMetaFolders = 3;</code>
       */
      public Builder clearJoinedMetaFolders() {

        joinedMetaFolders_ = false;
        onChanged();
        return this;
      }
      /**
       * Both methods ignore their argument, so unknown fields are never stored, consistent with
       * the message's getUnknownFields.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    static {
      // Built with the no-argument constructor when FolderList is initialized, so it carries the
      // proto3 defaults.
      defaultInstance = new FolderList();
    }
  }

  /**
   * Both are assigned once by the outer static block and then read by FolderList and its Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_FolderList_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_FolderList_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, handed to the library to build the descriptor. It must stay
    // consistent with the field numbers and types used by the parsing and writing code.
    String[] descriptorData = {
      "\n\025FolderListProto.proto\032\025FolderInfoProto" +
      ".proto\"^\n\nFolderList\022\021\n\tclazzName\030\001 \001(\t" +
      "\022\"\n\rsecretFolders\030\002 \003(\0132\013.FolderInfo\022\031\n\021" +
      "joinedMetaFolders\030\003 \001(\010B \n\036de.dal33t.pow" +
      "erfolder.protocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Receives the finished descriptor and stores it in the static field; returning null
          // means no extension registry has to be filled.
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // FolderInfoProto's descriptor is passed as a dependency because the schema refers to the
    // FolderInfo message type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          FolderInfoProto.getDescriptor(),
        }, assigner);
    // FolderList is the first, and only, message type in this file's descriptor.
    internal_static_FolderList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names are used to locate the getX and setX methods by reflection. Their order must
    // match the field order in the descriptor.
    internal_static_FolderList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_FolderList_descriptor,
        new String[] { "ClazzName", "SecretFolders", "JoinedMetaFolders", });
    FolderInfoProto.getDescriptor();
  }
}
