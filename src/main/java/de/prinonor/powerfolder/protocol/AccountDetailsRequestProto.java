/*
 * Defines the protocol buffer message AccountDetailsRequest, which carries a string clazzName
 * (field 1) and an optional nested MemberInfo message (field 2), together with its Builder, its
 * parser and its descriptor wiring. Wire bytes come in through PARSER, which runs the private
 * parsing constructor; messages made in code go through Builder, whose buildPartial copies the
 * builder's fields into a new instance. A static initialiser builds the file descriptor from an
 * embedded serialized form, with MemberInfoProto's descriptor as its dependency, and the
 * reflective field accessor table is resolved from it on first use. Unknown fields are skipped on
 * read and never stored, so they do not survive a parse and reserialize round trip.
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

public final class AccountDetailsRequestProto {
  private AccountDetailsRequestProto() {}
  /**
   * Has an empty body because the message declares no extensions, so the registry is left
   * unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read clazzName and
   * memberInfo from either one without building first.
   */
  public interface AccountDetailsRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:AccountDetailsRequest)
      MessageOrBuilder {

    /**
     * <code>string clazzName = 1;</code>
     */
    java.lang.String getClazzName();
    /**
     * <code>string clazzName = 1;</code>
     */
    ByteString
        getClazzNameBytes();

    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    boolean hasMemberInfo();
    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    MemberInfoProto.MemberInfo getMemberInfo();
    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder();
  }
  /**
   * Protobuf type {@code AccountDetailsRequest}
   */
  public  static final class AccountDetailsRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:AccountDetailsRequest)
      AccountDetailsRequestOrBuilder {
    // Use AccountDetailsRequest.newBuilder() to construct.
    private AccountDetailsRequest(GeneratedMessage.Builder<?> builder) {
      // Only the superclass state is set here; Builder.buildPartial fills clazzName_ and
      // memberInfo_ right after this call.
      super(builder);
    }
    /**
     * Default state: clazzName is the empty string and memberInfo_ is null (absent), which is the
     * state of DEFAULT_INSTANCE and the starting point for parsing.
     */
    private AccountDetailsRequest() {
      clazzName_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always reports an empty set, because the parsing loop skips unknown fields instead of
      // keeping them.
      return UnknownFieldSet.getDefaultInstance();
    }
    private AccountDetailsRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Starts from the default state, so any field missing from the input keeps its default
      // value.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is (fieldNumber << 3) | wireType; field 1 with the length-delimited wire type 2
          // gives 1*8+2 = 10, and field 2 gives 2*8+2 = 18, which are the two cases below.
          int tag = input.readTag();
          switch (tag) {
            // A zero tag is returned at the end of the input and ends the message cleanly.
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are skipped and discarded; skipField returns false on an end-group
              // tag, which also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Fails on bytes that are not valid UTF-8; if field 1 appears more than once, the
              // last value wins.
              java.lang.String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              // A repeated occurrence of field 2 is merged into the value read earlier instead of
              // replacing it, following protobuf's rule for embedded messages.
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
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
        // before the error.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures are turned into InvalidProtocolBufferException, so callers of the
        // parser see a single error type.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike, before the instance can be used.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return AccountDetailsRequestProto.internal_static_AccountDetailsRequest_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The table is initialised on first call and reused afterwards; it backs descriptor-based
      // access such as getField.
      return AccountDetailsRequestProto.internal_static_AccountDetailsRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccountDetailsRequest.class, AccountDetailsRequest.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString; each getter converts on demand and caches the
     * converted form back, so the stored type may flip while the value stays the same.
     */
    private volatile java.lang.Object clazzName_;
    /**
     * <code>string clazzName = 1;</code>
     */
    public java.lang.String getClazzName() {
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        // The converted String replaces the ByteString, so later getClazzName calls skip the
        // decoding.
        java.lang.String s = ((ByteString) ref).toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>string clazzName = 1;</code>
     */
    public ByteString
        getClazzNameBytes() {
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        // Caching the encoded bytes lets writeTo and getSerializedSize reuse one encoding instead
        // of encoding the string each time.
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MEMBERINFO_FIELD_NUMBER = 2;
    private MemberInfoProto.MemberInfo memberInfo_;
    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    public boolean hasMemberInfo() {
      // Presence is tracked by null, so an explicitly set but empty MemberInfo still counts as
      // present.
      return memberInfo_ != null;
    }
    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    public MemberInfoProto.MemberInfo getMemberInfo() {
      // Never returns null; an absent field reads as MemberInfo's default instance, so
      // hasMemberInfo is the only way to tell absent from empty.
      return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
    }
    /**
     * <code>.MemberInfo memberInfo = 2;</code>
     */
    public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
      return getMemberInfo();
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false; with no required fields the check
     * always ends by storing and returning true.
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
      // A field equal to its default is not written: with an empty clazzName and no memberInfo the
      // message serializes to zero bytes.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (memberInfo_ != null) {
        // Written whenever present, even if the nested message is empty, so presence survives a
        // round trip.
        output.writeMessage(2, getMemberInfo());
      }
    }

    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call computes and stores the size; later calls
      // return the stored value.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        // For example, clazzName "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5 bytes.
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (memberInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getMemberInfo());
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * All parseFrom overloads delegate to PARSER and throw InvalidProtocolBufferException when the
     * input is malformed.
     */
    public static AccountDetailsRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountDetailsRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountDetailsRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountDetailsRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountDetailsRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AccountDetailsRequest parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static AccountDetailsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AccountDetailsRequest parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AccountDetailsRequest parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AccountDetailsRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Building from the default instance yields a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AccountDetailsRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // For the default instance the mergeFrom copy is skipped, since every field already holds
      // its default.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is nested in another builder; the parent is notified when this
      // builder changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code AccountDetailsRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:AccountDetailsRequest)
        AccountDetailsRequestOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return AccountDetailsRequestProto.internal_static_AccountDetailsRequest_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return AccountDetailsRequestProto.internal_static_AccountDetailsRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AccountDetailsRequest.class, AccountDetailsRequest.Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.AccountDetailsRequestProto.AccountDetailsRequest.newBuilder()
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
      /**
       * Resets both forms of memberInfo, so hasMemberInfo reads false afterwards and any nested
       * builder is dropped.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        if (memberInfoBuilder_ == null) {
          memberInfo_ = null;
        } else {
          memberInfo_ = null;
          memberInfoBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return AccountDetailsRequestProto.internal_static_AccountDetailsRequest_descriptor;
      }

      public AccountDetailsRequest getDefaultInstanceForType() {
        return AccountDetailsRequest.getDefaultInstance();
      }

      public AccountDetailsRequest build() {
        // Same as buildPartial plus the initialization check; here that check always passes
        // because there are no required fields.
        AccountDetailsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public AccountDetailsRequest buildPartial() {
        // The result takes the current field values directly; when a nested builder is active, its
        // built MemberInfo is used instead of memberInfo_.
        AccountDetailsRequest result = new AccountDetailsRequest(this);
        result.clazzName_ = clazzName_;
        if (memberInfoBuilder_ == null) {
          result.memberInfo_ = memberInfo_;
        } else {
          result.memberInfo_ = memberInfoBuilder_.build();
        }
        // Marks the builder clean, so a later change notifies the parent builder again.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Other Message types go to the superclass merge, which copies fields through the
        // descriptor.
        if (other instanceof AccountDetailsRequest) {
          return mergeFrom((AccountDetailsRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AccountDetailsRequest other) {
        // Merging the default instance cannot change anything, so it returns at once.
        if (other == AccountDetailsRequest.getDefaultInstance()) return this;
        // Proto3 merge rule: an empty clazzName counts as unset and leaves the current value,
        // while for example "Foo" replaces whatever was there.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasMemberInfo()) {
          // The nested message is merged field by field through mergeMemberInfo rather than
          // replaced.
          mergeMemberInfo(other.getMemberInfo());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // Always true: the message has no required fields.
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        AccountDetailsRequest parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, so the parsed fields are merged even
          // when build() has not been called.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Fields read before the error are still merged in the finally block, and then the
          // exception is rethrown.
          parsedMessage = (AccountDetailsRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Uses the same String or ByteString caching as the message's clazzName_ field.
       */
      private java.lang.Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       */
      public java.lang.String getClazzName() {
        java.lang.Object ref = clazzName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref).toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>string clazzName = 1;</code>
       */
      public ByteString
          getClazzNameBytes() {
        java.lang.Object ref = clazzName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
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
          java.lang.String value) {
        // Null is rejected; clearClazzName is the way to reset the field.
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
        
        // Resets to the default instance's value, the empty string, which writeTo then omits.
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
  // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, since proto3 string
  // fields must hold UTF-8.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * memberInfo is held in one of two forms: as a plain message in memberInfo_, or, once
       * getMemberInfoFieldBuilder has run, inside memberInfoBuilder_, after which memberInfo_
       * stays null until cleared.
       */
      private MemberInfoProto.MemberInfo memberInfo_ = null;
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> memberInfoBuilder_;
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public boolean hasMemberInfo() {
        // True as soon as a nested builder exists, even if nothing was set through it.
        return memberInfoBuilder_ != null || memberInfo_ != null;
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public MemberInfoProto.MemberInfo getMemberInfo() {
        if (memberInfoBuilder_ == null) {
          // Returns MemberInfo's default instance rather than null when the field is absent.
          return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
        } else {
          return memberInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public Builder setMemberInfo(MemberInfoProto.MemberInfo value) {
        if (memberInfoBuilder_ == null) {
          // Null is checked here only for the plain-message form; in builder form the value goes
          // straight to setMessage.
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
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public Builder setMemberInfo(
          MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (memberInfoBuilder_ == null) {
          // The passed builder is built now, so later changes to builderForValue do not reach this
          // field.
          memberInfo_ = builderForValue.build();
          onChanged();
        } else {
          memberInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public Builder mergeMemberInfo(MemberInfoProto.MemberInfo value) {
        if (memberInfoBuilder_ == null) {
          if (memberInfo_ != null) {
            // Merges rather than replaces: fields set in value override those in the current
            // MemberInfo, and fields left at their default in value keep the current ones.
            memberInfo_ =
              MemberInfoProto.MemberInfo.newBuilder(memberInfo_).mergeFrom(value).buildPartial();
          } else {
            // With no current value, the incoming message is stored as is.
            memberInfo_ = value;
          }
          onChanged();
        } else {
          // In builder form the merge goes into the nested builder, which notifies this builder
          // itself.
          memberInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public Builder clearMemberInfo() {
        if (memberInfoBuilder_ == null) {
          // Clearing makes hasMemberInfo false and getMemberInfo return the default instance.
          memberInfo_ = null;
          onChanged();
        } else {
          memberInfo_ = null;
          memberInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public MemberInfoProto.MemberInfo.Builder getMemberInfoBuilder() {
        
        // Switches memberInfo to builder form so the caller can edit it in place; from here on
        // hasMemberInfo reports true.
        onChanged();
        return getMemberInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
        if (memberInfoBuilder_ != null) {
          return memberInfoBuilder_.getMessageOrBuilder();
        } else {
          return memberInfo_ == null ?
              MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
        }
      }
      /**
       * <code>.MemberInfo memberInfo = 2;</code>
       */
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> 
          getMemberInfoFieldBuilder() {
        if (memberInfoBuilder_ == null) {
          // The nested builder starts from the current value (the default instance when absent)
          // and reports its changes through getParentForChildren; memberInfo_ is then nulled so
          // only one form holds the value.
          memberInfoBuilder_ = new SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>(
                  getMemberInfo(),
                  getParentForChildren(),
                  isClean());
          memberInfo_ = null;
        }
        return memberInfoBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are ignored and this builder is returned unchanged, matching the message,
        // which never holds any.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignored for the same reason as setUnknownFields, so merging unknown fields has no
        // effect.
        return this;
      }


      // @@protoc_insertion_point(builder_scope:AccountDetailsRequest)
    }

    // @@protoc_insertion_point(class_scope:AccountDetailsRequest)
    private static final AccountDetailsRequest DEFAULT_INSTANCE;
    static {
      // The shared empty instance, used for getDefaultInstance, for newBuilder and as the shortcut
      // case in mergeFrom.
      DEFAULT_INSTANCE = new AccountDetailsRequest();
    }

    public static AccountDetailsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AccountDetailsRequest>
        PARSER = new AbstractParser<AccountDetailsRequest>() {
      public AccountDetailsRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // The parsing constructor does the field decoding; this method only turns wrapped
          // protocol errors back into checked ones.
          return new AccountDetailsRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps protocol errors in RuntimeException
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<AccountDetailsRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<AccountDetailsRequest> getParserForType() {
      return PARSER;
    }

    public AccountDetailsRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static Descriptors.Descriptor
    internal_static_AccountDetailsRequest_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_AccountDetailsRequest_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the .proto file's descriptor; the protobuf runtime parses it and it is
    // not read anywhere else.
    String[] descriptorData = {
      "\n AccountDetailsRequestProto.proto\032\025Membe" +
      "rInfoProto.proto\"K\n\025AccountDetailsReques" +
      "t\022\021\n\tclazzName\030\001 \001(\t\022\037\n\nmemberInfo\030\002 \001(\0132" +
      "\013.MemberInfoB \n\036de.dal33t.powerfolder.pro" +
      "tocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // The runtime hands back the built descriptor through this callback, which stores it;
            // returning null means no extension registry is needed.
            descriptor = root;
            return null;
          }
        };
    // MemberInfoProto's descriptor is passed as a dependency so the nested memberInfo field type
    // can be resolved.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MemberInfoProto.getDescriptor(),
        }, assigner);
    // Takes the message type at index 0 as the descriptor for AccountDetailsRequest.
    internal_static_AccountDetailsRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names, in field-number order, are matched to the getX, setX and hasX methods above when
    // accessors are resolved, so they must match those Java method names.
    internal_static_AccountDetailsRequest_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountDetailsRequest_descriptor,
        new String[] { "ClazzName", "MemberInfo", });
    MemberInfoProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
