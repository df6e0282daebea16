/*
 * Defines an immutable protocol-buffer message with a class name string, an optional nested
 * MemberInfo message and a personal message string, plus a Builder to assemble it and a parser to
 * read it. Reading goes through PARSER, which runs the stream constructor tag by tag. Writing goes
 * through writeTo and getSerializedSize, which emit fields 1, 2 and 3 in that order and skip empty
 * strings and an absent member info. Builders copy their fields into a new message in buildPartial
 * and combine messages in mergeFrom. The outer class's static block builds the descriptor and
 * field accessor table that the reflective methods read, after MemberInfoProto's descriptor is
 * available.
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
 * Holder for the message type and the file descriptor; the private constructor keeps it from being
 * instantiated.
 */
public final class AddFriendNotificationProto {
  private AddFriendNotificationProto() {}
  /**
   * The file declares no extensions, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read fields from either
   * through one type.
   */
  public interface AddFriendNotificationOrBuilder
      extends MessageOrBuilder {

    String getClassName();

    ByteString
        getClassNameBytes();

    boolean hasMemberInfo();

    MemberInfoProto.MemberInfo getMemberInfo();

    MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder();

    String getPersonalMessage();

    ByteString
        getPersonalMessageBytes();
  }

  public  static final class AddFriendNotification extends
      GeneratedMessage implements
      AddFriendNotificationOrBuilder {

    /**
     * Used by Builder.buildPartial, which assigns the fields right after this call returns.
     */
    private AddFriendNotification(Builder builder) {
      super(builder);
    }

    /**
     * Sets both strings to empty so an unset field reads as "" rather than null; DEFAULT_INSTANCE
     * is built through this constructor.
     */
    private AddFriendNotification() {
      className_ = "";
      personalMessage_ = "";
    }

    /**
     * Always the empty set. Fields with unrecognised tags are skipped during parsing and not kept,
     * so they do not survive a parse and re-serialize round trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads fields until tag 0, which marks end of input, or until skipField returns false. A
     * string field seen twice keeps the later value, while a second member info is merged into the
     * first.
     */
    private AddFriendNotification(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry){
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits plus the wire type. Field 1 with
          // length-delimited type 2 gives (1 << 3) | 2 = 10; fields 2 and 3 give 18 and 26 in the
          // same way.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown fields are skipped and their contents dropped; false means an end-group
              // tag was read, which ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Bytes that are not valid UTF-8 cause an exception instead of being stored.
              String s = input.readStringRequireUtf8();

              className_ = s;
              break;
            }
            case 18: {
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              // If member info already appeared earlier in the stream, the new occurrence is
              // merged over it field by field rather than replacing it.
              if (memberInfo_ != null) {
                subBuilder = memberInfo_.toBuilder();
              }
              memberInfo_ = input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(memberInfo_);
                memberInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              personalMessage_ = s;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A constructor cannot return the partial result, so the error leaves as a
        // RuntimeException that carries the partly filled message; PARSER unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped the same way, so PARSER sees one exception type for every
        // read failure.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
    }

    /**
     * The accessor table is initialised lazily on first use and serves reflective access by field
     * descriptor.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return AddFriendNotificationProto.internal_static_AddFriendNotification_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AddFriendNotification.class, Builder.class);
    }

    public static final int CLASSNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Each getter converts to the form it needs and writes
     * the result back, so later calls skip the conversion; volatile makes the swapped reference
     * visible to other threads.
     */
    private volatile Object className_;
    @Override
    public String getClassName() {
      Object ref = className_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // Parsed strings arrive here as bytes, so the first getClassName call decodes them once
        // and caches the String.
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
        // Caching the encoded form lets writeTo and getSerializedSize, which both call this,
        // encode the string only once.
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        className_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MEMBERINFO_FIELD_NUMBER = 2;
    /**
     * Null means absent: hasMemberInfo tests for it, and getMemberInfo returns the default
     * instance instead of null.
     */
    private MemberInfoProto.MemberInfo memberInfo_;
    @Override
    public boolean hasMemberInfo() {
      return memberInfo_ != null;
    }
    @Override
    public MemberInfoProto.MemberInfo getMemberInfo() {
      return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
    }
    @Override
    public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
      return getMemberInfo();
    }

    public static final int PERSONALMESSAGE_FIELD_NUMBER = 3;
    /**
     * Uses the same lazy String or ByteString caching as className_.
     */
    private volatile Object personalMessage_;
    @Override
    public String getPersonalMessage() {
      Object ref = personalMessage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        personalMessage_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getPersonalMessageBytes() {
      Object ref = personalMessage_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        personalMessage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked, 0 false and 1 true. The message has no required fields, so the
     * first check stores 1 and returns true.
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

    /**
     * Field order matches the field numbers. Empty strings and an absent member info are omitted,
     * so a message left at all defaults writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!getClassNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, className_);
      }
      if (memberInfo_ != null) {
        output.writeMessage(2, getMemberInfo());
      }
      if (!getPersonalMessageBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, personalMessage_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is inherited and starts at -1; the message cannot change, so the first
      // computed value is reused. Example: with only className set to "ab", the size is one tag
      // byte, one length byte and two data bytes, which is 4.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClassNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, className_);
      }
      if (memberInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getMemberInfo());
      }
      if (!getPersonalMessageBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, personalMessage_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload hands off to PARSER; the parseDelimitedFrom variants first read a
     * varint length prefix and then parse exactly that many bytes.
     */
    public static AddFriendNotification parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AddFriendNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AddFriendNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AddFriendNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AddFriendNotification parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static AddFriendNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AddFriendNotification parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AddFriendNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AddFriendNotification parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static AddFriendNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A new builder starts empty, because toBuilder on DEFAULT_INSTANCE takes the fresh-Builder
     * branch.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AddFriendNotification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default instance would copy nothing, so it gets a plain new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of the message. Setters call onChanged so an enclosing builder learns of
     * edits, and buildPartial copies the current fields into a new message.
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        AddFriendNotificationOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return AddFriendNotificationProto.internal_static_AddFriendNotification_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AddFriendNotification.class, Builder.class);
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
        if (AddFriendNotification.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        className_ = "";

        if (memberInfoBuilder_ == null) {
          memberInfo_ = null;
        } else {
          memberInfo_ = null;
          memberInfoBuilder_ = null;
        }
        personalMessage_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
      }

      @Override
      public AddFriendNotification getDefaultInstanceForType() {
        return AddFriendNotification.getDefaultInstance();
      }

      @Override
      public AddFriendNotification build() {
        AddFriendNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AddFriendNotification buildPartial() {
        // Field references are copied over, and a nested member info builder is built at this
        // point. Later setter calls on this Builder replace its own fields and do not reach the
        // returned message.
        AddFriendNotification result = new AddFriendNotification(this);
        result.className_ = className_;
        if (memberInfoBuilder_ == null) {
          result.memberInfo_ = memberInfo_;
        } else {
          result.memberInfo_ = memberInfoBuilder_.build();
        }
        result.personalMessage_ = personalMessage_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof AddFriendNotification) {
          return mergeFrom((AddFriendNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Strings overwrite only when non-empty, and member info merges field by field. So merging a
       * message whose className is "" keeps this builder's className.
       */
      public Builder mergeFrom(AddFriendNotification other) {
        // The default instance holds only defaults, so merging it would change nothing.
        if (other == AddFriendNotification.getDefaultInstance()) return this;
        if (!other.getClassName().isEmpty()) {
          className_ = other.className_;
          onChanged();
        }
        if (other.hasMemberInfo()) {
          mergeMemberInfo(other.getMemberInfo());
        }
        if (!other.getPersonalMessage().isEmpty()) {
          personalMessage_ = other.personalMessage_;
          onChanged();
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails part way, the finally block still merges the fields read so far before
       * the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AddFriendNotification parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AddFriendNotification) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String or ByteString caching as in the message class.
       */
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
              ByteString.copyFromUtf8((String) ref);
          className_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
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

        // The default instance's className is "", so this resets the field to empty.
        className_ = getDefaultInstance().getClassName();
        onChanged();
        return this;
      }
      public Builder setClassNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Non-UTF-8 bytes are rejected here because the getters decode with toStringUtf8 and writeTo
  // sends the stored bytes unchanged.
  checkByteStringIsUtf8(value);

        className_ = value;
        onChanged();
        return this;
      }

      /**
       * Exactly one of memberInfo_ and memberInfoBuilder_ holds the value. Once the field builder
       * exists it owns the value and memberInfo_ stays null, so every accessor checks
       * memberInfoBuilder_ first.
       */
      private MemberInfoProto.MemberInfo memberInfo_ = null;
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> memberInfoBuilder_;
      public boolean hasMemberInfo() {
        // Creating the nested builder counts as presence even if nothing has been set through it
        // yet.
        return memberInfoBuilder_ != null || memberInfo_ != null;
      }
      public MemberInfoProto.MemberInfo getMemberInfo() {
        if (memberInfoBuilder_ == null) {
          return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
        } else {
          return memberInfoBuilder_.getMessage();
        }
      }
      /**
       * On the plain path a null value throws NullPointerException; with a nested builder active,
       * the value goes to it instead.
       */
      public Builder setMemberInfo(MemberInfoProto.MemberInfo value) {
        if (memberInfoBuilder_ == null) {
          if (value == null) {
    throw new NullPointerException();
  }
  memberInfo_ = value;
          onChanged();
        } else {
          memberInfoBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * The given builder is built immediately, so later changes to it are not seen by this
       * message.
       */
      public Builder setMemberInfo(
          MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (memberInfoBuilder_ == null) {
          memberInfo_ = builderForValue.build();
          onChanged();
        } else {
          memberInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * An existing value is merged with the new one field by field; with no existing value, the
       * argument is stored as it is.
       */
      public Builder mergeMemberInfo(MemberInfoProto.MemberInfo value) {
        if (memberInfoBuilder_ == null) {
          if (memberInfo_ != null) {
            memberInfo_ =
              MemberInfoProto.MemberInfo.newBuilder(memberInfo_).mergeFrom(value).buildPartial();
          } else {
            memberInfo_ = value;
          }
          onChanged();
        } else {
          memberInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * Dropping the nested builder returns the field to the plain null-means-absent state.
       */
      public Builder clearMemberInfo() {
        if (memberInfoBuilder_ == null) {
          memberInfo_ = null;
          onChanged();
        } else {
          memberInfo_ = null;
          memberInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field over to a nested builder so the caller can edit member info in place;
       * its edits reach this builder through getParentForChildren.
       */
      public MemberInfoProto.MemberInfo.Builder getMemberInfoBuilder() {

        onChanged();
        return getMemberInfoFieldBuilder().getBuilder();
      }
      public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
        if (memberInfoBuilder_ != null) {
          return memberInfoBuilder_.getMessageOrBuilder();
        } else {
          return memberInfo_ == null ?
              MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
        }
      }
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>
          getMemberInfoFieldBuilder() {
        if (memberInfoBuilder_ == null) {
          // The nested builder is seeded with the current value, or the default instance when none
          // is set, and marked clean to match this builder's state.
          memberInfoBuilder_ = new SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>(
                  getMemberInfo(),
                  getParentForChildren(),
                  isClean());
          // Cleared so the nested builder is the only holder of the value from now on.
          memberInfo_ = null;
        }
        return memberInfoBuilder_;
      }

      private Object personalMessage_ = "";
      @Override
      public String getPersonalMessage() {
        Object ref = personalMessage_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          personalMessage_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getPersonalMessageBytes() {
        Object ref = personalMessage_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          personalMessage_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPersonalMessage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        personalMessage_ = value;
        onChanged();
        return this;
      }
      public Builder clearPersonalMessage() {

        personalMessage_ = getDefaultInstance().getPersonalMessage();
        onChanged();
        return this;
      }
      public Builder setPersonalMessageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        personalMessage_ = value;
        onChanged();
        return this;
      }
      /**
       * Unknown fields are ignored, matching the message's getUnknownFields, which always returns
       * the empty set.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Ignored for the same reason as setUnknownFields.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared all-defaults instance; toBuilder and mergeFrom check for it by reference to skip
     * needless copying.
     */
    private static final AddFriendNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AddFriendNotification();
    }

    public static AddFriendNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AddFriendNotification>
        PARSER = new AbstractParser<AddFriendNotification>() {
      // Turns the RuntimeException thrown by the parsing constructor back into the checked
      // InvalidProtocolBufferException it wraps; other runtime errors pass through unchanged.
      @Override
      public AddFriendNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
          return new AddFriendNotification(input, extensionRegistry);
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

    public static Parser<AddFriendNotification> parser() {
      return PARSER;
    }

    @Override
    public Parser<AddFriendNotification> getParserForType() {
      return PARSER;
    }

    @Override
    public AddFriendNotification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set by the static block below and read by getDescriptor and the accessor tables of both the
   * message and its Builder.
   */
  private static  Descriptors.Descriptor
    internal_static_AddFriendNotification_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_AddFriendNotification_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the file; the library decodes it when the descriptor is built
    // below.
    String[] descriptorData = {
      "\n AddFriendNotificationProto.proto\032\025Memb" +
      "erInfoProto.proto\"d\n\025AddFriendNotificati" +
      "on\022\021\n\tclassName\030\001 \001(\t\022\037\n\nmemberInfo\030\002 \001(" +
      "\0132\013.MemberInfo\022\027\n\017personalMessage\030\003 \001(\tB" +
      " \n\036de.dal33t.powerfolder.protocolb\006proto3"
    };
    // Keeps the built root descriptor; returning null means there is no extension registry to
    // fill.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // MemberInfoProto's descriptor is passed as a dependency so the memberInfo field can resolve
    // its message type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MemberInfoProto.getDescriptor(),
        }, assigner);
    // Takes the first message type declared in the file as this message's descriptor.
    internal_static_AddFriendNotification_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is matched to accessor methods such as getClassName and setClassName; the order
    // must follow the field order in the descriptor.
    internal_static_AddFriendNotification_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AddFriendNotification_descriptor,
        new String[] { "ClassName", "MemberInfo", "PersonalMessage", });
    MemberInfoProto.getDescriptor();
  }
}
