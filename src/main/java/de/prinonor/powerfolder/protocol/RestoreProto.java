/*
 * Defines a protocol buffer message, Restore, with an optional nested FileInfo in field 1 and a
 * string in field 2, plus its builder and its schema descriptor. Bytes enter through PARSER, which
 * runs the parsing constructor tag by tag. Messages leave through writeTo, whose sizes
 * getSerializedSize computes and caches. Builders gather field values, and buildPartial copies
 * them into an immutable Restore. The outer static block must build the file descriptor before
 * getDescriptor or reflective field access can work, and it depends on FileInfoProto's descriptor
 * being available first.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static schema state and the nested message types, so the private constructor below
 * blocks instantiation.
 */
public final class RestoreProto {
  private RestoreProto() {}
  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it this call would resolve to itself and recurse
    // until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Restore and Restore.Builder, so callers can read fields from either
   * without building.
   */
  public interface RestoreOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Restore)
      MessageOrBuilder {

    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    boolean hasVersionInfo();
    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getVersionInfo();
    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder();

    /**
     * <code>optional string newRelativeName = 2;</code>
     */
    String getNewRelativeName();
    /**
     * <code>optional string newRelativeName = 2;</code>
     */
    ByteString
        getNewRelativeNameBytes();
  }
  /**
   * Protobuf type {@code Restore}
   */
  public  static final class Restore extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:Restore)
      RestoreOrBuilder {
    // Use Restore.newBuilder() to construct.
    private Restore(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Restore() {
      // Starting at "" rather than null lets the string getters below cast without a null check;
      // the default instance is built through this constructor.
      newRelativeName_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always answers an empty set, because the parsing constructor skips fields it does not
      // recognise instead of keeping them.
      return UnknownFieldSet.getDefaultInstance();
    }
    private Restore(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets newRelativeName_ to "" first, so a stream without field 2 leaves the empty default.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are read past and dropped; skipField returns false on an end-group
              // tag, which also stops this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
            case 10: {
              de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder subBuilder = null;
              // If field 1 appears more than once, the earlier value is merged with the new one
              // rather than replaced, as the wire format requires.
              if (versionInfo_ != null) {
                subBuilder = versionInfo_.toBuilder();
              }
              versionInfo_ = input.readMessage(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(versionInfo_);
                versionInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18. readStringRequireUtf8 fails
            // with InvalidProtocolBufferException on bytes that are not valid UTF-8.
            case 18: {
              String s = input.readStringRequireUtf8();

              newRelativeName_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The half-filled message rides on the exception, so Builder.mergeFrom can still merge
        // what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so the constructor only throws
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return RestoreProto.internal_static_Restore_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds reflective accessors to this class and its builder on first use; later calls reuse
      // the binding.
      return RestoreProto.internal_static_Restore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Restore.class, Restore.Builder.class);
    }

    public static final int VERSIONINFO_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; there is no separate presence bit.
     */
    private de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo versionInfo_;
    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    public boolean hasVersionInfo() {
      return versionInfo_ != null;
    }
    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getVersionInfo() {
      // Never returns null: an absent field reads as FileInfo's default instance, so use
      // hasVersionInfo to tell absent from empty.
      return versionInfo_ == null ? de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
    }
    /**
     * <code>optional .FileInfo versionInfo = 1;</code>
     */
    public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder() {
      return getVersionInfo();
    }

    public static final int NEWRELATIVENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the UTF-8 ByteString; each getter converts on demand and caches its
     * own form here, and volatile makes the swap visible across threads.
     */
    private volatile Object newRelativeName_;
    /**
     * <code>optional string newRelativeName = 2;</code>
     */
    public String getNewRelativeName() {
      Object ref = newRelativeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decodes once and replaces the ByteString with the String, so later calls take the cheap
        // branch.
        String s = bs.toStringUtf8();
        newRelativeName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string newRelativeName = 2;</code>
     */
    public ByteString
    getNewRelativeNameBytes() {
      Object ref = newRelativeName_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes, which writeTo and getSerializedSize then reuse.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        newRelativeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the first call records true and returns it.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Writes field 1 before field 2, the same order and conditions getSerializedSize counts.
      if (versionInfo_ != null) {
        output.writeMessage(1, getVersionInfo());
      }
      // An empty name is the default and is not written; for a name of "a" the output is tag 18,
      // length 1 and one byte, 3 bytes in total.
      if (!getNewRelativeNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, newRelativeName_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      // memoizedSize is -1 until the first call; the message is immutable, so the cached value
      // stays correct.
      if (size != -1) return size;

      size = 0;
      if (versionInfo_ != null) {
        // computeMessageSize counts the tag, the length prefix and the nested FileInfo's own size.
        size += CodedOutputStream
            .computeMessageSize(1, getVersionInfo());
      }
      if (!getNewRelativeNameBytes().isEmpty()) {
        // Continuing the example, computeStringSize(2, "a") adds 1 tag byte + 1 length byte + 1
        // data byte = 3.
        size += GeneratedMessageV3.computeStringSize(2, newRelativeName_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Restore)) {
        // Other types fall back to the superclass comparison rather than returning false here.
        return super.equals(obj);
      }
      Restore other = (Restore) obj;

      boolean result = true;
      // Presence is compared first, so an absent versionInfo never equals a present but empty
      // FileInfo.
      result = result && (hasVersionInfo() == other.hasVersionInfo());
      if (hasVersionInfo()) {
        result = result && getVersionInfo()
            .equals(other.getVersionInfo());
      }
      // Names are compared as decoded Strings, so a String copy and a ByteString copy of the same
      // text are equal.
      result = result && getNewRelativeName()
          .equals(other.getNewRelativeName());
      return result;
    }

    @Override
    public int hashCode() {
      // A cached 0 means not yet computed, so the hash is built once and then reused.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 19;
      // Mixing in the descriptor's hash makes different message types with the same field values
      // hash apart.
      hash = (41 * hash) + getDescriptor().hashCode();
      if (hasVersionInfo()) {
        // The field number is mixed in only when the field is present, matching the presence test
        // in equals.
        hash = (37 * hash) + VERSIONINFO_FIELD_NUMBER;
        hash = (53 * hash) + getVersionInfo().hashCode();
      }
      hash = (37 * hash) + NEWRELATIVENAME_FIELD_NUMBER;
      hash = (53 * hash) + getNewRelativeName().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Restore parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER, which builds the message through the parsing
      // constructor.
      return PARSER.parseFrom(data);
    }
    public static Restore parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Restore parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Restore parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Restore parseFrom(InputStream input)
        throws IOException {
      // The stream overloads use parseWithIOException so stream failures surface as IOException,
      // not wrapped in a protocol exception.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Restore parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Restore parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow each other on one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Restore parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Restore parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Restore parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Every new builder starts from the default instance: no versionInfo and an empty name.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Restore prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so a fresh Builder is returned
      // directly.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder is edited while nested inside
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Restore}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:Restore)
        RestoreOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return RestoreProto.internal_static_Restore_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return RestoreProto.internal_static_Restore_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Restore.class, Builder.class);
      }

      // Construct using Restore.newBuilder()
      private Builder() {
        // No field builders are created eagerly, so the body of the check below is empty.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        super.clear();
        // Both branches null versionInfo_; the else branch also drops the field builder, so
        // getVersionInfo reads the plain field again.
        if (versionInfoBuilder_ == null) {
          versionInfo_ = null;
        } else {
          versionInfo_ = null;
          versionInfoBuilder_ = null;
        }
        // Resets to the same "" the default instance holds.
        newRelativeName_ = "";

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return RestoreProto.internal_static_Restore_descriptor;
      }

      public Restore getDefaultInstanceForType() {
        return Restore.getDefaultInstance();
      }

      public Restore build() {
        Restore result = buildPartial();
        // isInitialized has no required fields to test, so build returns the same result as
        // buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Restore buildPartial() {
        // The message constructor takes only the base builder state; the fields are copied below.
        Restore result = new Restore(this);
        if (versionInfoBuilder_ == null) {
          result.versionInfo_ = versionInfo_;
        } else {
          // When a nested field builder is active it holds the only current value, because
          // versionInfo_ was nulled when it was created.
          result.versionInfo_ = versionInfoBuilder_.build();
        }
        // Copies the String or ByteString reference as is; both types are immutable, so sharing it
        // is fine.
        result.newRelativeName_ = newRelativeName_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        // This and the following overrides only narrow the return type to Builder so calls can be
        // chained.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A Restore goes to the typed merge below; any other message is merged field by field
        // through reflection in the superclass.
        if (other instanceof Restore) {
          return mergeFrom((Restore)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Restore other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == Restore.getDefaultInstance()) return this;
        if (other.hasVersionInfo()) {
          // Merges field by field into any existing FileInfo rather than replacing it.
          mergeVersionInfo(other.getVersionInfo());
        }
        // An empty name counts as unset, so merging a message with name "" keeps the current name;
        // to empty it, call clearNewRelativeName.
        if (!other.getNewRelativeName().isEmpty()) {
          newRelativeName_ = other.newRelativeName_;
          onChanged();
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Restore parsedMessage = null;
        try {
          // parsePartialFrom builds a whole Restore from the stream, which is then merged in the
          // finally block.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure the fields read before the error are still merged, then the original
          // IOException is rethrown by unwrapIOException.
          parsedMessage = (Restore) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The field value lives in exactly one place: in versionInfo_ until
       * getVersionInfoFieldBuilder runs, then only in versionInfoBuilder_.
       */
      private de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo versionInfo_ = null;
      private SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder> versionInfoBuilder_;
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public boolean hasVersionInfo() {
        // Present if either holder is set, matching the invariant on the fields above.
        return versionInfoBuilder_ != null || versionInfo_ != null;
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getVersionInfo() {
        if (versionInfoBuilder_ == null) {
          return versionInfo_ == null ? de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
        } else {
          return versionInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public Builder setVersionInfo(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo value) {
        if (versionInfoBuilder_ == null) {
          if (value == null) {
            // Null is rejected; clearVersionInfo is the way to remove the field.
            throw new NullPointerException();
          }
          versionInfo_ = value;
          onChanged();
        } else {
          versionInfoBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public Builder setVersionInfo(
          de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder builderForValue) {
        if (versionInfoBuilder_ == null) {
          // The given builder is built right away, so later edits to it do not reach this message.
          versionInfo_ = builderForValue.build();
          onChanged();
        } else {
          versionInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public Builder mergeVersionInfo(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo value) {
        if (versionInfoBuilder_ == null) {
          // With an existing value the two FileInfos are merged into a new instance; e.g. merging
          // into an absent field just stores value.
          if (versionInfo_ != null) {
            versionInfo_ =
                de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.newBuilder(versionInfo_).mergeFrom(value).buildPartial();
          } else {
            versionInfo_ = value;
          }
          onChanged();
        } else {
          versionInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public Builder clearVersionInfo() {
        if (versionInfoBuilder_ == null) {
          versionInfo_ = null;
          onChanged();
        } else {
          // Also drops the field builder so the plain field is the holder again; the else branch
          // does not call onChanged itself.
          versionInfo_ = null;
          versionInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder getVersionInfoBuilder() {

        // Marks this builder changed first, since the caller gets a mutable nested builder whose
        // edits this builder cannot see.
        onChanged();
        return getVersionInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder() {
        if (versionInfoBuilder_ != null) {
          return versionInfoBuilder_.getMessageOrBuilder();
        } else {
          return versionInfo_ == null ?
              de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
        }
      }
      /**
       * <code>optional .FileInfo versionInfo = 1;</code>
       */
      private SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder>
      getVersionInfoFieldBuilder() {
        if (versionInfoBuilder_ == null) {
          // The field builder is seeded with the current value (or FileInfo's default) and reports
          // changes to this builder's parent.
          versionInfoBuilder_ = new SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder>(
              getVersionInfo(),
              getParentForChildren(),
              isClean());
          // Nulled because the field builder now holds the value, keeping a single holder per the
          // invariant.
          versionInfo_ = null;
        }
        return versionInfoBuilder_;
      }

      /**
       * Same String-or-ByteString caching as in the message; buildPartial hands over whichever
       * form is current.
       */
      private Object newRelativeName_ = "";
      /**
       * <code>optional string newRelativeName = 2;</code>
       */
      public String getNewRelativeName() {
        Object ref = newRelativeName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          newRelativeName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string newRelativeName = 2;</code>
       */
      public ByteString
      getNewRelativeNameBytes() {
        Object ref = newRelativeName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          newRelativeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string newRelativeName = 2;</code>
       */
      public Builder setNewRelativeName(
          String value) {
        // Null is rejected; an empty string is allowed and means unset on the wire.
        if (value == null) {
          throw new NullPointerException();
        }

        newRelativeName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string newRelativeName = 2;</code>
       */
      public Builder clearNewRelativeName() {

        // The default instance's name is "", so this is the same as setting an empty string.
        newRelativeName_ = getDefaultInstance().getNewRelativeName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string newRelativeName = 2;</code>
       */
      public Builder setNewRelativeNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8, so every stored ByteString decodes cleanly in
        // getNewRelativeName.
        checkByteStringIsUtf8(value);

        newRelativeName_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Returns this without storing anything, in line with getUnknownFields always being empty.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:Restore)
    }

    // @@protoc_insertion_point(class_scope:Restore)
    private static final Restore DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor: versionInfo absent, name "".
      DEFAULT_INSTANCE = new Restore();
    }

    public static Restore getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Restore>
        PARSER = new AbstractParser<Restore>() {
      public Restore parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse runs the parsing constructor on the stream; the initialization check is left
        // to AbstractParser's parseFrom methods.
        return new Restore(input, extensionRegistry);
      }
    };

    public static Parser<Restore> parser() {
      return PARSER;
    }

    @Override
    public Parser<Restore> getParserForType() {
      return PARSER;
    }

    public Restore getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are set once in the outer static block and describe the single message type in the
   * schema.
   */
  private static final Descriptors.Descriptor
      internal_static_Restore_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      internal_static_Restore_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned by the assigner below while the descriptor is built; null until the static block has
   * run.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema; internalBuildGeneratedFileFrom parses it, and this class never reads
    // it directly.
    String[] descriptorData = {
        "\n\022RestoreProto.proto\032\023FileInfoProto.proto" +
            "\"B\n\007Restore\022\036\n\013versionInfo\030\001 \001(\0132\t.FileI" +
            "nfo\022\027\n\017newRelativeName\030\002 \001(\tB \n\036de.dal33" +
            "t.powerfolder.protocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                  Descriptors.FileDescriptor root) {
                descriptor = root;
                // Returning null means there are no extensions to register for this schema.
                return null;
              }
            };
    // FileInfoProto's descriptor is passed as a dependency because field 1 refers to its FileInfo
    // type.
    Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
                de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
            }, assigner);
    // Restore is the first and only message type in the schema, hence index 0.
    internal_static_Restore_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // These names are camel-cased field names used to find accessors such as getVersionInfo and
    // setNewRelativeName by reflection, so they must match the method names.
    internal_static_Restore_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_Restore_descriptor,
        new String[] { "VersionInfo", "NewRelativeName", });
    de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
