/*
 * Holds one protocol buffer message type with five optional fields: a class-name string, a nested
 * account message, two int64 sizes and a boolean flag. The outer class builds the message's
 * descriptor and reflection accessor table once, in its static initializer. AccountDetails is the
 * immutable message: it is decoded from the wire by its private stream constructor through PARSER,
 * and it writes only fields that differ from their defaults. Builder is the mutable side: it
 * merges, sets and clears fields, then copies them into a new AccountDetails in buildPartial.
 * Unknown fields are skipped while parsing and are not kept.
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

public final class AccountDetailsProto {
  private AccountDetailsProto() {}
  /**
   * No extensions are declared for this message, so registration adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its builder, so callers can read fields from either
   * one without building first.
   */
  public interface AccountDetailsOrBuilder extends
      MessageOrBuilder {

    // optional string clazzName = 1;
    String getClazzName();
    ByteString
        getClazzNameBytes();

    // optional .Account user = 2;
    boolean hasUser();
    AccountProto.Account getUser();
    AccountProto.AccountOrBuilder getUserOrBuilder();

    // optional int64 spaceUsed = 3;
    long getSpaceUsed();

    // optional bool needsToAgreeToS = 4;
    boolean getNeedsToAgreeToS();

    // optional int64 recycleBinSize = 5;
    long getRecycleBinSize();
  }
  /**
   * Immutable message instance; every field is fixed once the constructor or Builder.buildPartial
   * has filled it.
   */
  public static final class AccountDetails extends
      GeneratedMessage implements
      AccountDetailsOrBuilder {
    // Use AccountDetails.newBuilder() to construct.
    private AccountDetails(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the field defaults; the parsing constructor calls this first so that fields absent from
     * the input keep these values, and DEFAULT_INSTANCE is built from it with user_ left null.
     */
    private AccountDetails() {
      clazzName_ = "";
      spaceUsed_ = 0L;
      needsToAgreeToS_ = false;
      recycleBinSize_ = 0L;
    }

    /**
     * Always returns the shared empty set, because the parser skips unknown tags instead of
     * recording them.
     */
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the end of input (tag 0) or a group-end tag (skipField returns false), and
     * assigns each recognised field as it arrives, so a repeated scalar field ends up holding its
     * last value.
     */
    private AccountDetails(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, OR'd with the wire type; for example,
          // field 3 as a varint gives 3<<3|0 = 24.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognised tags are skipped and dropped, which is why getUnknownFields and the
            // Builder's unknown-field setters do nothing.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with length-delimited wire type (1<<3|2); bytes that are not valid
            // UTF-8 cause an InvalidProtocolBufferException here.
            case 10: {
              clazzName_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 18 is field 2, length-delimited. If the nested account appears more than once,
            // each later copy is merged into the earlier one through its builder instead of
            // replacing it.
            case 18: {
              AccountProto.Account.Builder subBuilder = null;
              if (user_ != null) {
                subBuilder = user_.toBuilder();
              }
              user_ = input.readMessage(AccountProto.Account.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(user_);
                user_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tags 24, 32 and 40 are fields 3, 4 and 5 encoded as varints.
            case 24: {

              spaceUsed_ = input.readInt64();
              break;
            }
            case 32: {

              needsToAgreeToS_ = input.readBool();
              break;
            }
            case 40: {

              recycleBinSize_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse errors are wrapped in a RuntimeException that carries the partly filled message;
        // PARSER unwraps the cause again, so callers see the checked exception.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // A plain IOException is first turned into an InvalidProtocolBufferException, so PARSER's
        // unwrapping handles both cases the same way.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        // Runs whether parsing succeeded or failed, so even a partly read message is left in its
        // final immutable state.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AccountDetailsProto.internal_static_AccountDetails_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors to this class and its Builder on first use; later calls
      // return the table that is already set up.
      return AccountDetailsProto.internal_static_AccountDetails_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccountDetails.class, AccountDetails.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and caches the
     * converted form, so repeated calls of the same kind do no work.
     */
    private volatile Object clazzName_;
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
     * Used by writeTo and getSerializedSize to test for an empty name; calling it caches the
     * encoded bytes in clazzName_.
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

    public static final int USER_FIELD_NUMBER = 2;
    private AccountProto.Account user_;
    public boolean hasUser() {
      // Presence of the nested message is tracked by null, unlike the scalar fields, which cannot
      // tell an explicit zero from an absent value.
      return user_ != null;
    }
    public AccountProto.Account getUser() {
      // Never returns null; an absent user reads as the default Account instance.
      return user_ == null ? AccountProto.Account.getDefaultInstance() : user_;
    }
    public AccountProto.AccountOrBuilder getUserOrBuilder() {
      return getUser();
    }

    public static final int SPACEUSED_FIELD_NUMBER = 3;
    private long spaceUsed_;
    public long getSpaceUsed() {
      return spaceUsed_;
    }

    public static final int NEEDSTOAGREETOS_FIELD_NUMBER = 4;
    private boolean needsToAgreeToS_;
    public boolean getNeedsToAgreeToS() {
      return needsToAgreeToS_;
    }

    public static final int RECYCLEBINSIZE_FIELD_NUMBER = 5;
    private long recycleBinSize_;
    public long getRecycleBinSize() {
      return recycleBinSize_;
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The message has no required fields, so the first call stores 1 and every later call returns
     * true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in field-number order, and only when they differ from their default; a
     * message with every field at its default therefore writes zero bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Passes clazzName_ itself, which may be a String or a ByteString; writeString encodes
      // whichever form it holds.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (user_ != null) {
        output.writeMessage(2, getUser());
      }
      if (spaceUsed_ != 0L) {
        output.writeInt64(3, spaceUsed_);
      }
      if (needsToAgreeToS_ != false) {
        output.writeBool(4, needsToAgreeToS_);
      }
      if (recycleBinSize_ != 0L) {
        output.writeInt64(5, recycleBinSize_);
      }
    }

    /**
     * Mirrors the conditions in writeTo exactly; if the two diverge, length-prefixed output would
     * be framed wrongly. For example, spaceUsed 1024 adds 1 tag byte plus 2 varint bytes, giving
     * 3.
     */
    public int getSerializedSize() {
      // memoizedSize is inherited; -1 means not yet computed. Caching is sound because the message
      // cannot change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (user_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getUser());
      }
      if (spaceUsed_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, spaceUsed_);
      }
      if (needsToAgreeToS_ != false) {
        size += CodedOutputStream
          .computeBoolSize(4, needsToAgreeToS_);
      }
      if (recycleBinSize_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(5, recycleBinSize_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static AccountDetails parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountDetails parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountDetails parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountDetails parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants report read failures as IOException rather than only
     * InvalidProtocolBufferException.
     */
    public static AccountDetails parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static AccountDetails parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, so several messages can be read one after
     * another from a single stream.
     */
    public static AccountDetails parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static AccountDetails parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AccountDetails parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static AccountDetails parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into an empty Builder without
      // merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AccountDetails prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check on DEFAULT_INSTANCE skips a merge that would copy nothing but defaults.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the library when this message is edited as a nested field; the parent is told about
     * changes so it can mark itself dirty.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable staging area. Each setter returns this for chaining and calls onChanged, so a parent
     * builder learns of the edit.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        AccountDetailsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AccountDetailsProto.internal_static_AccountDetails_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccountDetailsProto.internal_static_AccountDetails_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AccountDetails.class, AccountDetails.Builder.class);
      }

      // Construct using AccountDetails.newBuilder()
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
       * Resets every field to its default and drops any nested builder, so the next getUserBuilder
       * call starts again from an empty account.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        if (userBuilder_ == null) {
          user_ = null;
        } else {
          user_ = null;
          userBuilder_ = null;
        }
        spaceUsed_ = 0L;

        needsToAgreeToS_ = false;

        recycleBinSize_ = 0L;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccountDetailsProto.internal_static_AccountDetails_descriptor;
      }

      public AccountDetails getDefaultInstanceForType() {
        return AccountDetails.getDefaultInstance();
      }

      /**
       * Throws only when isInitialized is false, which never happens for this message, so it
       * returns the same result as buildPartial.
       */
      public AccountDetails build() {
        AccountDetails result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's fields into a new message. The builder stays usable afterwards, and
       * later edits do not reach the message already returned.
       */
      public AccountDetails buildPartial() {
        AccountDetails result = new AccountDetails(this);
        result.clazzName_ = clazzName_;
        // When a nested builder is active, it holds the current user value and user_ is null, so
        // the value must come from building it.
        if (userBuilder_ == null) {
          result.user_ = user_;
        } else {
          result.user_ = userBuilder_.build();
        }
        result.spaceUsed_ = spaceUsed_;
        result.needsToAgreeToS_ = needsToAgreeToS_;
        result.recycleBinSize_ = recycleBinSize_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof AccountDetails) {
          return mergeFrom((AccountDetails)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge semantics: a field is copied only when it holds a non-default value, so merging
       * cannot reset a field. For example, a spaceUsed of 500 stays 500 when the other message has
       * 0.
       */
      public Builder mergeFrom(AccountDetails other) {
        if (other == AccountDetails.getDefaultInstance()) return this;
        // Copies the raw String or ByteString reference without converting it, since both forms
        // are accepted.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        // The nested account is merged field by field through mergeUser instead of being replaced
        // outright.
        if (other.hasUser()) {
          mergeUser(other.getUser());
        }
        if (other.getSpaceUsed() != 0L) {
          setSpaceUsed(other.getSpaceUsed());
        }
        if (other.getNeedsToAgreeToS() != false) {
          setNeedsToAgreeToS(other.getNeedsToAgreeToS());
        }
        if (other.getRecycleBinSize() != 0L) {
          setRecycleBinSize(other.getRecycleBinSize());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the finally block still merges the fields read before the error,
       * so the builder holds them when the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AccountDetails parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partial message attached to the exception so the finally block can merge it
          // before the underlying IOException is rethrown.
          parsedMessage = (AccountDetails) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString caching as the message field; it starts as the empty string,
       * which is the field default.
       */
      private Object clazzName_ = "";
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
      public Builder setClazzName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        clazzName_ = value;
        onChanged();
        return this;
      }
      public Builder clearClazzName() {
        
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * The bytes are checked for valid UTF-8 before they are stored, so getClazzName can decode
       * them later.
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * At most one of user_ and userBuilder_ carries the value: once getUserFieldBuilder creates
       * the builder it takes over, and user_ is set to null.
       */
      private AccountProto.Account user_ = null;
      private SingleFieldBuilder<
          AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> userBuilder_;
      /**
       * The field counts as present while a nested builder exists, even if nothing has been set on
       * that builder yet.
       */
      public boolean hasUser() {
        return userBuilder_ != null || user_ != null;
      }
      public AccountProto.Account getUser() {
        if (userBuilder_ == null) {
          return user_ == null ? AccountProto.Account.getDefaultInstance() : user_;
        } else {
          return userBuilder_.getMessage();
        }
      }
      public Builder setUser(AccountProto.Account value) {
        if (userBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          user_ = value;
          onChanged();
        } else {
          userBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setUser(
          AccountProto.Account.Builder builderForValue) {
        if (userBuilder_ == null) {
          user_ = builderForValue.build();
          onChanged();
        } else {
          userBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * With no current value the argument is stored as it is; otherwise the two accounts are
       * merged and built without a required-field check.
       */
      public Builder mergeUser(AccountProto.Account value) {
        if (userBuilder_ == null) {
          if (user_ != null) {
            user_ =
              AccountProto.Account.newBuilder(user_).mergeFrom(value).buildPartial();
          } else {
            user_ = value;
          }
          onChanged();
        } else {
          userBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * Discards any nested builder as well, so builders handed out earlier by getUserBuilder no
       * longer affect this message.
       */
      public Builder clearUser() {
        if (userBuilder_ == null) {
          user_ = null;
          onChanged();
        } else {
          user_ = null;
          userBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field over to builder mode; edits made on the returned builder show up in
       * this builder's user value.
       */
      public AccountProto.Account.Builder getUserBuilder() {
        
        onChanged();
        return getUserFieldBuilder().getBuilder();
      }
      public AccountProto.AccountOrBuilder getUserOrBuilder() {
        if (userBuilder_ != null) {
          return userBuilder_.getMessageOrBuilder();
        } else {
          return user_ == null ?
              AccountProto.Account.getDefaultInstance() : user_;
        }
      }
      /**
       * Lazily creates the nested builder, seeded with the current user value (or the default
       * account) and linked to this builder as its parent.
       */
      private SingleFieldBuilder<
          AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> 
          getUserFieldBuilder() {
        if (userBuilder_ == null) {
          userBuilder_ = new SingleFieldBuilder<
              AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder>(
                  getUser(),
                  getParentForChildren(),
                  isClean());
          // Clears user_ so the nested builder is the only holder of the value, as buildPartial
          // and getUser expect.
          user_ = null;
        }
        return userBuilder_;
      }

      private long spaceUsed_ ;
      public long getSpaceUsed() {
        return spaceUsed_;
      }
      public Builder setSpaceUsed(long value) {
        
        spaceUsed_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpaceUsed() {
        
        spaceUsed_ = 0L;
        onChanged();
        return this;
      }

      private boolean needsToAgreeToS_ ;
      public boolean getNeedsToAgreeToS() {
        return needsToAgreeToS_;
      }
      public Builder setNeedsToAgreeToS(boolean value) {
        
        needsToAgreeToS_ = value;
        onChanged();
        return this;
      }
      public Builder clearNeedsToAgreeToS() {
        
        needsToAgreeToS_ = false;
        onChanged();
        return this;
      }

      private long recycleBinSize_ ;
      public long getRecycleBinSize() {
        return recycleBinSize_;
      }
      public Builder setRecycleBinSize(long value) {
        
        recycleBinSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecycleBinSize() {
        
        recycleBinSize_ = 0L;
        onChanged();
        return this;
      }
      /**
       * Unknown fields are not stored by this message, so both of these calls leave the builder
       * unchanged.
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

    /**
     * Shared all-defaults instance. newBuilder, toBuilder and mergeFrom compare against it by
     * identity to skip useless work.
     */
    private static final AccountDetails DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AccountDetails();
    }

    public static AccountDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through this parser, which runs the
     * stream constructor.
     */
    private static final Parser<AccountDetails>
        PARSER = new AbstractParser<AccountDetails>() {
      public AccountDetails parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new AccountDetails(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Turns the wrapped parse failure from the constructor back into its checked type; any
          // other runtime exception is rethrown unchanged.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<AccountDetails> parser() {
      return PARSER;
    }

    @Override
    public Parser<AccountDetails> getParserForType() {
      return PARSER;
    }

    public AccountDetails getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Set once by the static block below; getDescriptor and the field accessor table on both the
   * message and the Builder read these.
   */
  private static Descriptors.Descriptor
    internal_static_AccountDetails_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_AccountDetails_fieldAccessorTable;
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor for this message type; it is parsed at class load together with
    // the descriptor of the account message type it depends on.
    String[] descriptorData = {
      "\n\031AccountDetailsProto.proto\032\022AccountProt" +
      "o.proto\"\177\n\016AccountDetails\022\021\n\tclazzName\030\001" +
      " \001(\t\022\026\n\004user\030\002 \001(\0132\010.Account\022\021\n\tspaceUse" +
      "d\030\003 \001(\003\022\027\n\017needsToAgreeToS\030\004 \001(\010\022\026\n\016rec" +
      "ycleBinSize\030\005 \001(\003B \n\036de.dal33t.powerfolde",
      "r.protocolb\006proto3"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
        assigner = new Descriptors.FileDescriptor. InternalDescriptorAssigner() {
          // Callback that receives the built file descriptor and stores it; returning null means
          // no extension registry has to be filled in.
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.AccountProto.getDescriptor(),
        }, assigner);
    // The file declares this single message type, so it is the type at index 0.
    internal_static_AccountDetails_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names in declaration order; each one is matched to the get, set, has and clear
    // methods with that suffix when reflection is used.
    internal_static_AccountDetails_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountDetails_descriptor,
        new String[] { "ClazzName", "User", "SpaceUsed", "NeedsToAgreeToS", "RecycleBinSize", });
    // Touches the account message type's descriptor so that its class is fully initialized
    // together with this one.
    de.prinonor.powerfolder.protocol.AccountProto.getDescriptor(); 
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
