/*
 * Defines the RegisterReply message, which carries an optional Account sub-message as field 1 and
 * an int32 status code as field 2, along with its builder, parser and descriptor. Bytes come in
 * through the static parseFrom overloads, which pass them to PARSER and then to the private stream
 * constructor. Bytes go out through writeTo, with getSerializedSize giving the length. Builder
 * gathers field values and buildPartial copies them into a new message. The outer static block
 * builds the file descriptor on top of AccountProto's descriptor and fills the accessor table that
 * both the message and the builder use for reflective field access.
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

import de.prinonor.powerfolder.protocol.AccountProto.Account;
import de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class RegisterReplyProto {
  private RegisterReplyProto() {}
  /**
   * Leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface RegisterReplyOrBuilder extends
      MessageOrBuilder {

    // optional .Account returnValue = 1;
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    boolean hasReturnValue();
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    Account getReturnValue();
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    AccountOrBuilder getReturnValueOrBuilder();

    // optional int32 statusCode = 2;
    /**
     * <code>optional int32 statusCode = 2;</code>
     */
    int getStatusCode();
  }
  /**
   * Protobuf type {@code RegisterReply}
   */
  public static final class RegisterReply extends
      GeneratedMessage
      implements RegisterReplyOrBuilder {
    // Use RegisterReply.newBuilder() to construct.
    private RegisterReply(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starting state for defaultInstance and for parsing: a null returnValue_ and a zero
     * statusCode_ both read as "field absent".
     */
    private RegisterReply() {
      statusCode_ = 0;
    }

    private static final RegisterReply defaultInstance;
    public static RegisterReply getDefaultInstance() {
      return defaultInstance;
    }

    public RegisterReply getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown fields are not kept, so callers always get the empty set and re-serializing a parsed
     * message drops any field this type does not declare.
     */
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private RegisterReply(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Undeclared tags are skipped and discarded; skipField returns false on an end-group
              // tag, which also stops parsing.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 in length-delimited form.
            case 10: {
              Account.Builder subBuilder = null;
              // When field 1 occurs more than once, the later copy is merged into the earlier one
              // instead of replacing it.
              if (returnValue_ != null) {
                subBuilder = returnValue_.toBuilder();
              }
              returnValue_ = input.readMessage(Account.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(returnValue_);
                returnValue_ = subBuilder.buildPartial();
              }
              break;
            }
            // Tag 16 is (2 << 3) | 0, field 2 as a varint; a repeated occurrence overwrites the
            // earlier value.
            case 16: {
              statusCode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The exception carries this half-filled message so that callers can get the fields read
        // before the error; PARSER unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // In a finally block so that it also runs when parsing fails.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RegisterReplyProto.internal_static_RegisterReply_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RegisterReplyProto.internal_static_RegisterReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RegisterReply.class, Builder.class);
    }

    private static final Parser<RegisterReply> PARSER =
        new AbstractParser<RegisterReply>() {
      public RegisterReply parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse goes through the stream constructor, so there is one decoding path for all
        // parseFrom overloads.
        try {
          return new RegisterReply(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            // Gives callers the checked protocol exception instead of the RuntimeException
            // wrapper.
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<RegisterReply> parser() {
      return PARSER;
    }

    @Override
    public Parser<RegisterReply> getParserForType() {
      return PARSER;
    }

    // optional .Account returnValue = 1;
    public static final int RETURNVALUE_FIELD_NUMBER = 1;
    private Account returnValue_;
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    public boolean hasReturnValue() {
      // Presence is tracked by nullness alone, since an absent sub-message is stored as null.
      return returnValue_ != null;
    }
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    public Account getReturnValue() {
      // Never returns null; an absent field reads as the empty Account.
      return returnValue_ == null ? Account.getDefaultInstance() : returnValue_;
    }
    /**
     * <code>optional .Account returnValue = 1;</code>
     */
    public AccountOrBuilder getReturnValueOrBuilder() {
      return getReturnValue();
    }

    // optional int32 statusCode = 2;
    public static final int STATUSCODE_FIELD_NUMBER = 2;
    private int statusCode_;
    /**
     * <code>optional int32 statusCode = 2;</code>
     */
    public int getStatusCode() {
      return statusCode_;
    }

    /**
     * Cache: -1 means not yet computed, 1 means true and 0 means false. This type has no required
     * fields, so the computed answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order, and an absent sub-message writes nothing.
      if (returnValue_ != null) {
        output.writeMessage(1, getReturnValue());
      }
      // Zero is never written, so after a round trip an explicit 0 and an absent code look the
      // same.
      if (statusCode_ != 0) {
        output.writeInt32(2, statusCode_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      // memoizedSize holds -1 until the first call, and later calls return the cached value. This
      // is sound only because the message's fields do not change after it is built.
      if (size != -1) return size;

      size = 0;
      if (returnValue_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getReturnValue());
      }
      // For example, statusCode 5 adds 2 bytes (one tag byte and one varint byte), while a
      // negative code adds 11 bytes, because negative int32 values take a 10-byte varint.
      if (statusCode_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, statusCode_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    public static RegisterReply parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RegisterReply parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RegisterReply parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RegisterReply parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RegisterReply parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static RegisterReply parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static RegisterReply parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static RegisterReply parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RegisterReply parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static RegisterReply parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Since toBuilder on defaultInstance returns a fresh Builder, this gives an empty builder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RegisterReply prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped for it.
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is told of changes, so a builder nested inside an enclosing builder marks that
      // builder dirty.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code RegisterReply}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RegisterReplyOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RegisterReplyProto.internal_static_RegisterReply_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RegisterReplyProto.internal_static_RegisterReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RegisterReply.class, Builder.class);
      }

      // Construct using RegisterReplyProto.RegisterReply.newBuilder()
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
       * Both branches leave the field absent; with an active field builder, the builder is also
       * dropped so that the plain field is the source of truth again.
       */
      public Builder clear() {
        super.clear();
        if (returnValueBuilder_ == null) {
          returnValue_ = null;
        } else {
          returnValue_ = null;
          returnValueBuilder_ = null;
        }
        statusCode_ = 0;
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RegisterReplyProto.internal_static_RegisterReply_descriptor;
      }

      public RegisterReply getDefaultInstanceForType() {
        return RegisterReply.getDefaultInstance();
      }

      /**
       * Cannot throw in practice, because RegisterReply.isInitialized always returns true.
       */
      public RegisterReply build() {
        RegisterReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RegisterReply buildPartial() {
        RegisterReply result = new RegisterReply(this);
        // Takes the value from whichever holder is active; the field builder, when present, owns
        // the current Account.
        if (returnValueBuilder_ == null) {
          result.returnValue_ = returnValue_;
        } else {
          result.returnValue_ = returnValueBuilder_.build();
        }
        result.statusCode_ = statusCode_;
        // Marks the builder as built so that later changes notify the parent again.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof RegisterReply) {
          // Another RegisterReply goes through the typed merge; any other Message type goes
          // through the reflective merge in the superclass.
          return mergeFrom((RegisterReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RegisterReply other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == RegisterReply.getDefaultInstance()) return this;
        // The sub-message is merged field by field instead of replaced.
        if (other.hasReturnValue()) {
          mergeReturnValue(other.getReturnValue());
        }
        // A zero status code in the other message leaves the current value in place, because zero
        // counts as absent.
        if (other.getStatusCode() != 0) {
          setStatusCode(other.getStatusCode());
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
        // In the finally block the builder takes whatever was parsed, even when parsing fails
        // partway, and then the error is rethrown.
        RegisterReply parsedMessage = null;
        try {
          parsedMessage = RegisterReply.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the half-filled message attached by the parsing constructor.
          parsedMessage = (RegisterReply) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // optional .Account returnValue = 1;
      private Account returnValue_ = null;
      /**
       * At most one of returnValue_ and returnValueBuilder_ holds the value. Once the field
       * builder exists, returnValue_ is null and the builder owns the Account.
       */
      private SingleFieldBuilder<
          Account, Account.Builder, AccountOrBuilder> returnValueBuilder_;
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public boolean hasReturnValue() {
        // Once getReturnValueBuilder has been called, this reports true even if no value was ever
        // set.
        return returnValueBuilder_ != null || returnValue_ != null;
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Account getReturnValue() {
        if (returnValueBuilder_ == null) {
          return returnValue_ == null ? Account.getDefaultInstance() : returnValue_;
        } else {
          return returnValueBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Builder setReturnValue(Account value) {
        // The null check applies only on the plain-field path; with an active field builder, the
        // value goes straight to setMessage.
        if (returnValueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          returnValue_ = value;
          onChanged();
        } else {
          returnValueBuilder_.setMessage(value);
        }
        return this;
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Builder setReturnValue(
          Account.Builder builderForValue) {
        if (returnValueBuilder_ == null) {
          // The passed builder is built right away, so later changes to it do not reach this
          // message.
          returnValue_ = builderForValue.build();
          onChanged();
        } else {
          returnValueBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Builder mergeReturnValue(Account value) {
        // With an existing value, the two are merged through a temporary Account builder; without
        // one, the argument is stored as it is.
        if (returnValueBuilder_ == null) {
          if (returnValue_ != null) {
            returnValue_ =
              Account.newBuilder(returnValue_).mergeFrom(value).buildPartial();
          } else {
            returnValue_ = value;
          }
          onChanged();
        } else {
          returnValueBuilder_.mergeFrom(value);
        }
        return this;
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Builder clearReturnValue() {
        // Unlike the plain-field branch, the field-builder branch drops the builder without
        // calling onChanged.
        if (returnValueBuilder_ == null) {
          returnValue_ = null;
          onChanged();
        } else {
          returnValue_ = null;
          returnValueBuilder_ = null;
        }
        return this;
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public Account.Builder getReturnValueBuilder() {
        // Returns a live nested builder, so edits made through it show up in this builder without
        // a further set call.
        onChanged();
        return getReturnValueFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      public AccountOrBuilder getReturnValueOrBuilder() {
        if (returnValueBuilder_ != null) {
          return returnValueBuilder_.getMessageOrBuilder();
        } else {
          return returnValue_ == null ? Account.getDefaultInstance() : returnValue_;
        }
      }
      /**
       * <code>optional .Account returnValue = 1;</code>
       */
      private SingleFieldBuilder<
          Account, Account.Builder, AccountOrBuilder>
          getReturnValueFieldBuilder() {
        // Created lazily, seeded with the current value (or the empty Account), and tied to this
        // builder as its parent for change notices.
        if (returnValueBuilder_ == null) {
          returnValueBuilder_ = new SingleFieldBuilder<
              Account, Account.Builder, AccountOrBuilder>(
                  getReturnValue(),
                  getParentForChildren(),
                  isClean());
          // Hands ownership to the field builder, keeping the rule that only one holder is active.
          returnValue_ = null;
        }
        return returnValueBuilder_;
      }

      // optional int32 statusCode = 2;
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
        // Any int32 is accepted, including 0, which is then left out when the message is written.
        statusCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 statusCode = 2;</code>
       */
      public Builder clearStatusCode() {
        statusCode_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Unknown fields are ignored here, in line with the message never keeping any.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }

      // @@protoc_insertion_point(builder_scope:RegisterReply)
    }

    static {
      // Runs once when the class initializes; getDefaultInstance and every newBuilder call depend
      // on it.
      defaultInstance = new RegisterReply();
    }

    // @@protoc_insertion_point(class_scope:RegisterReply)
  }

  private static final Descriptors.Descriptor
    internal_static_RegisterReply_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_RegisterReply_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of this file's descriptor, passed as it is to the descriptor builder below.
    String[] descriptorData = {
      "\n\030RegisterReplyProto.proto\032\022AccountProto" +
      ".proto\"B\n\rRegisterReply\022\035\n\013returnValue\030" +
      "\001 \001(\0132\010.Account\022\022\n\nstatusCode\030\002 \001(\005B \n\036d" +
      "e.dal33t.powerfolder.protocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Captures the built root, so getDescriptor returns it from here on.
          descriptor = root;
          return null;
        }
      };
    // AccountProto's descriptor is supplied as a dependency because field 1 refers to the Account
    // type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AccountProto.getDescriptor(),
        }, assigner);
    // Index 0 is RegisterReply, the only message type listed in this file.
    internal_static_RegisterReply_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are field names in camel case; the accessor table pairs each one with the matching
    // getter and setter methods by reflection, so renaming those methods would break reflective
    // access.
    internal_static_RegisterReply_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_RegisterReply_descriptor,
        new String[] { "ReturnValue", "StatusCode", });
    // Forces AccountProto's own class setup to run as part of this class's setup.
    AccountProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
