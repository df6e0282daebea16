/*
 * Defines one reply message with seven fields and supports parsing it, reading it, building it and
 * writing it back: a string, an int reply code, a nested status-code message, a nested account
 * message, two longs and a boolean. Bytes go through PARSER into the private stream constructor,
 * which reads tag by tag into an immutable AccountDetailsReply. Builder gathers values and
 * buildPartial copies them into a new message. writeTo and getSerializedSize encode that message
 * again and leave out scalars that hold their default value. The static block builds the shared
 * schema descriptor and the reflection accessor table, and it has to run before any reflective
 * access. Unrecognised fields are skipped while parsing and are not kept by either the message or
 * the builder.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder class. It owns the schema descriptor for the file and nests the message class, its
 * builder and the read-only interface that both of them implement.
 */
public final class AccountDetailsReplyProto {

    /**
     * Declared private so the holder can't be instantiated. All of its members are static.
     */
    private AccountDetailsReplyProto() {
    }

    /**
     * Body is empty because the schema declares no extensions, so nothing is added to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast picks the ExtensionRegistryLite overload. Without it the call would resolve
        // back to this method and recurse until the stack overflowed.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable message and its Builder. Code that takes this type
     * can read the fields from either one without building first.
     */
    public interface AccountDetailsReplyOrBuilder extends
            MessageOrBuilder {

        // optional string clazzName = 1;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        // optional int32 replyCode = 2;
        /**
         * <code>optional int32 replyCode = 2;</code>
         */
        int getReplyCode();

        // optional .ReplyStatusCode replyStatusCode = 3;
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        boolean hasReplyStatusCode();

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode();

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder();

        // optional .Account account = 4;
        /**
         * <code>optional .Account account = 4;</code>
         */
        boolean hasAccount();

        /**
         * <code>optional .Account account = 4;</code>
         */
        AccountProto.Account getAccount();

        /**
         * <code>optional .Account account = 4;</code>
         */
        AccountProto.AccountOrBuilder getAccountOrBuilder();

        // optional int64 spaceUsed = 5;
        /**
         * <code>optional int64 spaceUsed = 5;</code>
         */
        long getSpaceUsed();

        // optional bool needsToAgreeToS = 6;
        /**
         * <code>optional bool needsToAgreeToS = 6;</code>
         */
        boolean getNeedsToAgreeToS();

        // optional int64 recycleBinSize = 7;
        /**
         * <code>optional int64 recycleBinSize = 7;</code>
         */
        long getRecycleBinSize();
    }
    
    /**
     * Protobuf type {@code AccountDetailsReply}
     */
    public static final class AccountDetailsReply extends
            GeneratedMessageV3 implements
            AccountDetailsReplyOrBuilder {
        // Use AccountDetailsReply.newBuilder() to construct.
        private AccountDetailsReply(GeneratedMessageV3.Builder<?> builder) {
            // The base class takes only bookkeeping state from the builder. buildPartial assigns
            // every field value right after this constructor returns.
            super(builder);
        }

        private AccountDetailsReply() {
            // Sets the proto3 defaults: empty string, zero and false, with both nested messages
            // left null to mean absent. The parsing constructor runs this first, so any field
            // missing from the input keeps these values.
            clazzName_ = "";
            replyCode_ = 0;
            spaceUsed_ = 0L;
            needsToAgreeToS_ = false;
            recycleBinSize_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Always reports an empty set. Unknown tags met while parsing are skipped rather than
            // stored, so they are lost on a later writeTo.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message from the stream. It reads tags until the end of input or an end-group
         * tag, and each tag fills the field it names. For a repeated scalar the last occurrence
         * wins, and a repeated nested message is merged into the earlier one.
         */
        private AccountDetailsReply(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Chains to the default constructor so that fields which never appear in the stream
            // still hold their defaults.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three bits, OR-ed with the wire
                    // type. readTag returns 0 once input is exhausted, and that ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Tag 0 means end of input, so the message is complete.
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are skipped whole. skipField returns false for an
                            // end-group tag, and that also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2, so this is field 1 clazzName sent length-delimited.
                        case 10: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so clazzName_ only ever holds decoded text after parsing.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // 16 = (2 << 3) | 0, so this is field 2 replyCode as a varint.
                        case 16: {

                            replyCode_ = input.readInt32();
                            break;
                        }
                        // 26 = (3 << 3) | 2, the nested replyStatusCode message. If it appears
                        // twice, the second copy is merged into the first, because the existing
                        // value is turned into a builder before the new one is read.
                        case 26: {
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            if (replyStatusCode_ != null) {
                                subBuilder = replyStatusCode_.toBuilder();
                            }
                            // Reads the nested message with its own parser. The same extension
                            // registry is passed down so nested parsing behaves the same way as
                            // the outer parse.
                            replyStatusCode_ = input.readMessage(
                                ReplyStatusCodeProto.ReplyStatusCode.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                // Merges the newly read value over the earlier one. Set fields of
                                // the new copy override the old ones, and nested messages merge
                                // recursively.
                                subBuilder.mergeFrom(replyStatusCode_);
                                replyStatusCode_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // 34 = (4 << 3) | 2, the nested account message, handled with the same
                        // read-then-merge rule as replyStatusCode.
                        case 34: {
                            AccountProto.Account.Builder subBuilder = null;
                            if (account_ != null) {
                                subBuilder = account_.toBuilder();
                            }
                            account_ = input.readMessage(
                                AccountProto.Account.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(account_);
                                account_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // 40 = (5 << 3) | 0, so this is spaceUsed as a 64-bit varint.
                        case 40: {

                            spaceUsed_ = input.readInt64();
                            break;
                        }
                        // 48 = (6 << 3) | 0, so this is needsToAgreeToS as a varint bool.
                        case 48: {

                            needsToAgreeToS_ = input.readBool();
                            break;
                        }
                        // 56 = (7 << 3) | 0, so this is recycleBinSize as a 64-bit varint.
                        case 56: {

                            recycleBinSize_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception. Builder.mergeFrom uses it
                // to keep whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped into the protobuf exception type, which also
                // carries the partial message. Callers then see a single failure type.
                throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the message is frozen even when it is
                // handed out as an unfinished result.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // The descriptor is set once by the outer static block. It is non-null only after that
            // block finishes.
            return AccountDetailsReplyProto.internal_static_AccountDetailsReply_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective getters and setters to this
            // class and Builder on first use. Later calls reuse the same bound table.
            return AccountDetailsReplyProto.internal_static_AccountDetailsReply_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    AccountDetailsReply.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString, whichever form was last asked for. It is
         * volatile so a cached conversion written by one thread is seen whole by others.
         */
        private volatile Object clazzName_;

        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Returns the String form. When a ByteString is stored, it decodes it once and
            // replaces the field, so later calls skip decoding. For example, bytes 0x61 0x62
            // become "ab" and are cached.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // This cache write is why the field is an Object and not final. The message is
                // still logically immutable, because both forms hold the same text.
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString getClazzNameBytes() {
            // The mirror of getClazzName: it encodes a stored String to UTF-8 once and caches the
            // ByteString. writeTo and getSerializedSize call this to test for emptiness.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        private int replyCode_;

        /**
         * <code>optional int32 replyCode = 2;</code>
         */
        public int getReplyCode() {
            return replyCode_;
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * Null means the field was never set. hasReplyStatusCode tests exactly that, and it stays
         * separate from a set field whose contents equal the default.
         */
        private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public boolean hasReplyStatusCode() {
            return replyStatusCode_ != null;
        }

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
            // Never returns null. An absent field reads as the shared default instance, so callers
            // must use hasReplyStatusCode to tell absent from empty.
            return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode
                .getDefaultInstance() : replyStatusCode_;
        }

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
            // The message type implements its own OrBuilder interface, so the message itself
            // serves as the view.
            return getReplyStatusCode();
        }

        public static final int ACCOUNT_FIELD_NUMBER = 4;
        private AccountProto.Account account_;

        /**
         * <code>optional .Account account = 4;</code>
         */
        public boolean hasAccount() {
            // Presence is only tracked through null, like replyStatusCode_. The long and bool
            // fields have no has-method, so zero and false look the same as absent.
            return account_ != null;
        }

        /**
         * <code>optional .Account account = 4;</code>
         */
        public AccountProto.Account getAccount() {
            // An absent account reads as the default Account instance and never as null.
            return account_ == null ? AccountProto.Account
                .getDefaultInstance() : account_;
        }

        /**
         * <code>optional .Account account = 4;</code>
         */
        public AccountProto.AccountOrBuilder getAccountOrBuilder() {
            return getAccount();
        }

        public static final int SPACEUSED_FIELD_NUMBER = 5;
        private long spaceUsed_;

        /**
         * <code>optional int64 spaceUsed = 5;</code>
         */
        public long getSpaceUsed() {
            return spaceUsed_;
        }

        public static final int NEEDSTOAGREETOS_FIELD_NUMBER = 6;
        private boolean needsToAgreeToS_;

        /**
         * <code>optional bool needsToAgreeToS = 6;</code>
         */
        public boolean getNeedsToAgreeToS() {
            return needsToAgreeToS_;
        }

        public static final int RECYCLEBINSIZE_FIELD_NUMBER = 7;
        private long recycleBinSize_;

        /**
         * <code>optional int64 recycleBinSize = 7;</code>
         */
        public long getRecycleBinSize() {
            return recycleBinSize_;
        }

        /**
         * Caches the result of isInitialized: -1 means not yet checked, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // The schema declares no required fields, so the first call simply records 1. The 0
            // branch never triggers on this path.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
            // Writes fields in ascending field-number order. The string, int, long and bool fields
            // are left out when they hold their default, while a nested message is written
            // whenever it is non-null, even if its own contents are all default.
            if (!getClazzNameBytes().isEmpty()) {
                // Passes the raw Object field, which may be either a String or a ByteString; the
                // helper handles both.
                GeneratedMessageV3.writeString(
                    output, 1, clazzName_);
            }
            if (replyCode_ != 0) {
                output.writeInt32(2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                // getReplyStatusCode is safe here because the null check above guarantees a real
                // value and not the default instance.
                output.writeMessage(
                    3, getReplyStatusCode());
            }
            if (account_ != null) {
                output.writeMessage(
                    4, getAccount());
            }
            if (spaceUsed_ != 0L) {
                output.writeInt64(5, spaceUsed_);
            }
            // Comparing with false just means the bool is written only when true, as one tag byte
            // and one value byte.
            if (needsToAgreeToS_ != false) {
                output.writeBool(6, needsToAgreeToS_);
            }
            if (recycleBinSize_ != 0L) {
                output.writeInt64(7, recycleBinSize_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class. Once computed it is reused, which holds
            // because the message can't change after construction.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // For a clazzName of "abc" this adds 1 tag byte, 1 length byte and 3 data bytes,
                // giving 5.
                size += GeneratedMessageV3.computeStringSize(
                    1, clazzName_);
            }
            if (replyCode_ != 0) {
                // replyCode 5 costs 1 tag byte plus 1 varint byte, 2 in total. A negative value
                // such as -1 is sign-extended to 64 bits and takes 10 value bytes, 11 in total.
                size += CodedOutputStream.computeInt32Size(
                    2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                size += CodedOutputStream.computeMessageSize(
                    3, getReplyStatusCode());
            }
            if (account_ != null) {
                size += CodedOutputStream.computeMessageSize(
                    4, getAccount());
            }
            if (spaceUsed_ != 0L) {
                // spaceUsed 300 needs two varint bytes because 300 is above 127, so with the tag
                // it costs 3 bytes.
                size += CodedOutputStream.computeInt64Size(
                    5, spaceUsed_);
            }
            if (needsToAgreeToS_ != false) {
                size += CodedOutputStream.computeBoolSize(
                    6, needsToAgreeToS_);
            }
            if (recycleBinSize_ != 0L) {
                size += CodedOutputStream.computeInt64Size(
                    7, recycleBinSize_);
            }
            // Each condition here must match the one in writeTo. If they differ, a length-prefixed
            // write would declare a size that doesn't match the bytes written.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountDetailsReply)) {
                // Objects of other types fall back to the base comparison rather than returning
                // false outright.
                return super.equals(obj);
            }
            AccountDetailsReply other = (AccountDetailsReply) obj;

            boolean result = true;
            // Compares the decoded strings, so a String-backed value and a ByteString-backed value
            // holding the same text are equal.
            result = result && getClazzName().equals(
                other.getClazzName());
            result = result && (getReplyCode() == other.getReplyCode());
            // Presence must match before contents are compared. An absent status and an explicitly
            // set empty status are therefore not equal.
            result = result && (hasReplyStatusCode() == other.hasReplyStatusCode());
            if (hasReplyStatusCode()) {
                result = result && getReplyStatusCode().equals(other.getReplyStatusCode());
            }
            result = result && (hasAccount() == other.hasAccount());
            if (hasAccount()) {
                result = result && getAccount().equals(other.getAccount());
            }
            result = result && (getSpaceUsed() == other.getSpaceUsed());
            result = result && (getNeedsToAgreeToS() == other.getNeedsToAgreeToS());
            result = result && (getRecycleBinSize() == other.getRecycleBinSize());
            return result;
        }

        @Override
        public int hashCode() {
            // A stored 0 counts as not yet computed. Any other cached value is returned directly,
            // which holds because the message is immutable.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its field number (times 37) and then its value (times 53), so
            // equal values in different fields don't cancel out. Absent nested messages add
            // nothing, which mirrors equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode();
            if (hasReplyStatusCode()) {
                hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
                hash = (53 * hash) + getReplyStatusCode().hashCode();
            }
            if (hasAccount()) {
                hash = (37 * hash) + ACCOUNT_FIELD_NUMBER;
                hash = (53 * hash) + getAccount().hashCode();
            }
            hash = (37 * hash) + SPACEUSED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getSpaceUsed());
            hash = (37 * hash) + NEEDSTOAGREETOS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                getNeedsToAgreeToS());
            hash = (37 * hash) + RECYCLEBINSIZE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getRecycleBinSize());
            // unknownFields is the base-class field. This class never fills it from parsing, so it
            // adds the same term for every instance.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AccountDetailsReply parseFrom(
            ByteString data)
                throws InvalidProtocolBufferException {
            // The parseFrom overloads all delegate to PARSER and differ only in input type and in
            // whether an extension registry is passed.
            return PARSER.parseFrom(data);
        }

        public static AccountDetailsReply parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountDetailsReply parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccountDetailsReply parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountDetailsReply parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            // For stream input the helper unwraps a wrapped IOException, so callers get the
            // original I/O error and not the protobuf wrapper.
            return GeneratedMessageV3.parseWithIOException(
                PARSER, input);
        }

        public static AccountDetailsReply parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(
                PARSER, input, extensionRegistry);
        }

        public static AccountDetailsReply parseDelimitedFrom(
            java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes. This lets
            // several messages be read one after another from one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AccountDetailsReply parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AccountDetailsReply parseFrom(
            CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(
                PARSER, input);
        }

        public static AccountDetailsReply parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(
                PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance. toBuilder below treats it as a special case and
            // returns a fresh empty Builder without merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
            AccountDetailsReply prototype) {
            // Copies the prototype's non-default fields into a new builder. The prototype itself
            // is left untouched.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Builders of non-default messages are seeded through mergeFrom, so only fields that
            // differ from their defaults are copied in.
            return this == DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
            BuilderParent parent) {
            // The parent is told through onChanged whenever this nested builder changes, so an
            // enclosing builder's cached state stays current.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code AccountDetailsReply}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AccountDetailsReplyOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return AccountDetailsReplyProto.internal_static_AccountDetailsReply_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // The builder uses the same accessor table as the message, bound to both classes,
                // so reflective setField works on it.
                return AccountDetailsReplyProto.internal_static_AccountDetailsReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        AccountDetailsReply.class, Builder.class);
            }

            // Construct using AccountDetailsReplyProto.AccountDetailsReply.newBuilder()
            private Builder() {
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

            @Override
            public Builder clear() {
                // Resets each field to its default. A nested field builder is discarded entirely,
                // so a builder handed out earlier by getReplyStatusCodeBuilder or
                // getAccountBuilder no longer affects this one.
                super.clear();
                clazzName_ = "";

                replyCode_ = 0;

                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }
                if (accountBuilder_ == null) {
                    account_ = null;
                } else {
                    account_ = null;
                    accountBuilder_ = null;
                }
                spaceUsed_ = 0L;

                needsToAgreeToS_ = false;

                recycleBinSize_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AccountDetailsReplyProto.internal_static_AccountDetailsReply_descriptor;
            }

            @Override
            public AccountDetailsReply getDefaultInstanceForType() {
                return AccountDetailsReply.getDefaultInstance();
            }

            @Override
            public AccountDetailsReply build() {
                // Only throws when isInitialized fails. With no required fields that never
                // happens, so build and buildPartial produce the same result here.
                AccountDetailsReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AccountDetailsReply buildPartial() {
                // Copies the builder's current values into a new message. The builder stays
                // usable, and later changes to it don't affect the returned message.
                AccountDetailsReply result = new AccountDetailsReply(
                    this);
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                // If a nested field builder is active it holds the live value, so that value is
                // built. Otherwise the stored message, possibly null, is copied as is.
                if (replyStatusCodeBuilder_ == null) {
                    result.replyStatusCode_ = replyStatusCode_;
                } else {
                    result.replyStatusCode_ = replyStatusCodeBuilder_
                        .build();
                }
                if (accountBuilder_ == null) {
                    result.account_ = account_;
                } else {
                    result.account_ = accountBuilder_.build();
                }
                result.spaceUsed_ = spaceUsed_;
                result.needsToAgreeToS_ = needsToAgreeToS_;
                result.recycleBinSize_ = recycleBinSize_;
                // Marks the builder as clean so that later edits notify any parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return ((Builder) super.clone());
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field, Object value) {
                // The reflective setters defer to the base class. The casts only narrow the return
                // type so that call chains keep the concrete Builder type.
                return ((Builder) super.setField(field, value));
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return ((Builder) super.clearField(field));
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return ((Builder) super.clearOneof(oneof));
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
                return ((Builder) super.setRepeatedField(field, index, value));
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
                return ((Builder) super.addRepeatedField(field, value));
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed, field-by-field merge below. Any
                // other Message goes through the generic reflective merge.
                if (other instanceof AccountDetailsReply) {
                    return mergeFrom((AccountDetailsReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(
                AccountDetailsReply other) {
                // Identity comparison with the shared default instance is a shortcut, since
                // merging all defaults would change nothing.
                if (other == AccountDetailsReply
                    .getDefaultInstance())
                    return this;
                // Only non-default values overwrite the builder. Merging a message whose replyCode
                // is 0 leaves the builder's replyCode alone, even if it is 5.
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw field, String or ByteString, so any cached encoding carries
                    // over without conversion.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.getReplyCode() != 0) {
                    setReplyCode(other.getReplyCode());
                }
                if (other.hasReplyStatusCode()) {
                    // Nested messages merge recursively and don't replace wholesale. An account
                    // set in both keeps this builder's fields wherever the other one leaves them
                    // at default.
                    mergeReplyStatusCode(other.getReplyStatusCode());
                }
                if (other.hasAccount()) {
                    mergeAccount(other.getAccount());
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

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is always complete enough to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                AccountDetailsReply parsedMessage = null;
                try {
                    // parsePartialFrom returns a message even if it would fail isInitialized. The
                    // result is merged into this builder, which makes the read additive to the
                    // builder's existing values.
                    parsedMessage = PARSER.parsePartialFrom(
                        input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a malformed stream the partly parsed message is taken from the exception
                    // so that its fields are still merged in before the error is rethrown.
                    parsedMessage = (AccountDetailsReply) e
                        .getUnfinishedMessage();
                    // If the failure wrapped an IOException, the original IOException is rethrown.
                    // Otherwise the protobuf exception is rethrown.
                    throw e.unwrapIOException();
                } finally {
                    // Runs for both success and failure. After an error the builder therefore
                    // holds whatever fields were read before it.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString scheme as the message field, starting as the
             * empty String.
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
            public ByteString getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(String value) {
                // Null is rejected. To go back to the default, use clearClazzName, which sets the
                // empty string.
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

                // Reads the empty string from the default instance, which gives the same value as
                // clear().
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, keeping the
                // same rule the parser applies to this field.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private int replyCode_;

            /**
             * <code>optional int32 replyCode = 2;</code>
             */
            public int getReplyCode() {
                return replyCode_;
            }

            /**
             * <code>optional int32 replyCode = 2;</code>
             */
            public Builder setReplyCode(int value) {

                // Any int is accepted. A value of 0 equals the default and won't be written by
                // writeTo.
                replyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 replyCode = 2;</code>
             */
            public Builder clearReplyCode() {

                replyCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * The builder holds this field in one of two modes: a plain message in
             * replyStatusCode_, or a live replyStatusCodeBuilder_. Once the builder exists, the
             * plain field is set to null and all reads and writes go through the builder.
             */
            private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_ = null;
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replyStatusCodeBuilder_;

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public boolean hasReplyStatusCode() {
                // Counts as present when either form exists. Asking for the nested builder
                // therefore marks the field present even if nothing is set on it.
                return replyStatusCodeBuilder_ != null
                    || replyStatusCode_ != null;
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
                // Reads from whichever mode is active. With the field builder, getMessage builds
                // its current state.
                if (replyStatusCodeBuilder_ == null) {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode
                        .getDefaultInstance() : replyStatusCode_;
                } else {
                    return replyStatusCodeBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // Null is rejected in plain mode. In builder mode the value goes to
                    // SingleFieldBuilderV3.setMessage, which does its own null handling.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    replyStatusCode_ = value;
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replyStatusCodeBuilder_ == null) {
                    // The passed builder is built at once. Later changes to it don't reach this
                    // field.
                    replyStatusCode_ = builderForValue.build();
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(builderForValue
                        .build());
                }

                return this;
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder mergeReplyStatusCode(
                ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // Merges over an existing value field by field. With no existing value the
                    // incoming message is stored directly, with nothing copied.
                    if (replyStatusCode_ != null) {
                        replyStatusCode_ = ReplyStatusCodeProto.ReplyStatusCode
                            .newBuilder(replyStatusCode_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        replyStatusCode_ = value;
                    }
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode() {
                // In plain mode it nulls the field and notifies the parent. In builder mode it
                // drops the field builder as well, so the field reads as absent again.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                    onChanged();
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplyStatusCodeBuilder() {

                // Switches to builder mode. The returned nested builder edits this field in place,
                // and the changes show in the next build.
                onChanged();
                return getReplyStatusCodeFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
                // In builder mode it returns a view of the nested builder without building it,
                // which is cheaper than getReplyStatusCode.
                if (replyStatusCodeBuilder_ != null) {
                    return replyStatusCodeBuilder_.getMessageOrBuilder();
                } else {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode
                        .getDefaultInstance() : replyStatusCode_;
                }
            }

            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            private SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> getReplyStatusCodeFieldBuilder() {
                // Created lazily, seeded with the current value or the default, and wired to this
                // builder as its parent. The plain field is then nulled to keep the one-mode rule.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCodeBuilder_ = new SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                        getReplyStatusCode(), getParentForChildren(),
                        isClean());
                    replyStatusCode_ = null;
                }
                return replyStatusCodeBuilder_;
            }

            /**
             * The account field follows the same two-mode scheme as replyStatusCode: a plain
             * message or a live field builder, never both at once.
             */
            private AccountProto.Account account_ = null;
            private SingleFieldBuilderV3<
                    AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> accountBuilder_;

            /**
             * <code>optional .Account account = 4;</code>
             */
            public boolean hasAccount() {
                // True once account_ is set or a nested account builder has been requested, even
                // an unmodified one.
                return accountBuilder_ != null || account_ != null;
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public AccountProto.Account getAccount() {
                if (accountBuilder_ == null) {
                    return account_ == null ? AccountProto.Account
                        .getDefaultInstance() : account_;
                } else {
                    return accountBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public Builder setAccount(AccountProto.Account value) {
                if (accountBuilder_ == null) {
                    // Null is rejected in plain mode. Use clearAccount to remove the value.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    account_ = value;
                    onChanged();
                } else {
                    accountBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public Builder setAccount(
                AccountProto.Account.Builder builderForValue) {
                if (accountBuilder_ == null) {
                    // Builds the passed builder immediately and stores the snapshot. Later edits
                    // to that builder are not seen.
                    account_ = builderForValue.build();
                    onChanged();
                } else {
                    accountBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public Builder mergeAccount(AccountProto.Account value) {
                if (accountBuilder_ == null) {
                    // Combines an existing account with the new value through the Account builder.
                    // Fields set in value win, and the others are kept.
                    if (account_ != null) {
                        account_ = AccountProto.Account.newBuilder(
                            account_).mergeFrom(value).buildPartial();
                    } else {
                        account_ = value;
                    }
                    onChanged();
                } else {
                    accountBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public Builder clearAccount() {
                // Returns the field to absent, so hasAccount becomes false and getAccount yields
                // the default Account.
                if (accountBuilder_ == null) {
                    account_ = null;
                    onChanged();
                } else {
                    account_ = null;
                    accountBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public AccountProto.Account.Builder getAccountBuilder() {

                // After this call, edits on the returned Account.Builder show in this builder's
                // next build, and hasAccount reports true.
                onChanged();
                return getAccountFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            public AccountProto.AccountOrBuilder getAccountOrBuilder() {
                // Avoids building the nested message when a field builder is active, by returning
                // its live view.
                if (accountBuilder_ != null) {
                    return accountBuilder_.getMessageOrBuilder();
                } else {
                    return account_ == null ? AccountProto.Account
                        .getDefaultInstance() : account_;
                }
            }

            /**
             * <code>optional .Account account = 4;</code>
             */
            private SingleFieldBuilderV3<AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> getAccountFieldBuilder() {
                if (accountBuilder_ == null) {
                    // Seeds the field builder with the current account or the default, then nulls
                    // account_ so only the builder holds the value.
                    accountBuilder_ = new SingleFieldBuilderV3<AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder>(
                        getAccount(), getParentForChildren(), isClean());
                    account_ = null;
                }
                return accountBuilder_;
            }

            /**
             * Any long is accepted, negatives included. Zero equals the default and is left out of
             * the encoding.
             */
            private long spaceUsed_;

            /**
             * <code>optional int64 spaceUsed = 5;</code>
             */
            public long getSpaceUsed() {
                return spaceUsed_;
            }

            /**
             * <code>optional int64 spaceUsed = 5;</code>
             */
            public Builder setSpaceUsed(long value) {

                spaceUsed_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 spaceUsed = 5;</code>
             */
            public Builder clearSpaceUsed() {

                spaceUsed_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Stored as given. Only true is encoded, and false is the default.
             */
            private boolean needsToAgreeToS_;

            /**
             * <code>optional bool needsToAgreeToS = 6;</code>
             */
            public boolean getNeedsToAgreeToS() {
                return needsToAgreeToS_;
            }

            /**
             * <code>optional bool needsToAgreeToS = 6;</code>
             */
            public Builder setNeedsToAgreeToS(boolean value) {

                needsToAgreeToS_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool needsToAgreeToS = 6;</code>
             */
            public Builder clearNeedsToAgreeToS() {

                needsToAgreeToS_ = false;
                onChanged();
                return this;
            }

            /**
             * Any long is accepted. Zero is the default and is not written.
             */
            private long recycleBinSize_;

            /**
             * <code>optional int64 recycleBinSize = 7;</code>
             */
            public long getRecycleBinSize() {
                return recycleBinSize_;
            }

            /**
             * <code>optional int64 recycleBinSize = 7;</code>
             */
            public Builder setRecycleBinSize(long value) {

                recycleBinSize_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 recycleBinSize = 7;</code>
             */
            public Builder clearRecycleBinSize() {

                recycleBinSize_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
                // Unknown fields passed in are ignored and not stored, which matches the message
                // always reporting an empty set.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
                // Merged unknown fields are dropped as well, so the reflective mergeFrom path
                // can't bring them into a built message.
                return this;
            }

        }

        // @@protoc_insertion_point(builder_scope:AccountDetailsReply)

        // @@protoc_insertion_point(class_scope:AccountDetailsReply)
        private static final AccountDetailsReply DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so every scalar holds its default and both
            // nested messages are null. newBuilder and toBuilder compare against this instance by
            // identity.
            DEFAULT_INSTANCE = new AccountDetailsReply();
        }

        public static AccountDetailsReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared stateless parser. Each parse creates a new message through the stream
         * constructor, which may fail with a partially filled message attached to the exception.
         */
        private static final Parser<AccountDetailsReply> PARSER = new AbstractParser<AccountDetailsReply>() {
            public AccountDetailsReply parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AccountDetailsReply(
                    input, extensionRegistry);
            }
        };

        public static Parser<AccountDetailsReply> parser() {
            // Exposed so other messages can parse this type as a nested field, the same way this
            // class reads AccountProto.Account and ReplyStatusCode.
            return PARSER;
        }

        @Override
        public Parser<AccountDetailsReply> getParserForType() {
            return PARSER;
        }

        @Override
        public AccountDetailsReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor for the only message type in the file. The static block takes it from index 0 of
     * the file's message types.
     */
    private static final Descriptors.Descriptor internal_static_AccountDetailsReply_descriptor;

    /**
     * Maps each field to reflective accessors by name. It is bound lazily through
     * ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_AccountDetailsReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Filled by the assigner callback during the static block. Not final, because the value
     * arrives through that callback.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized schema for the file, split across string literals and parsed at class load.
        // It must stay consistent with the field numbers and types handled in the parsing
        // constructor and writeTo.
        String[] descriptorData = {
            "\n\036AccountDetailsReplyProto.proto\032\022Account"
                    + "Proto.proto\032\032ReplyStatusCodeProto.proto\"\305"
                    + "\001\n\023AccountDetailsReply\022\021\n\tclazzName\030\001 "
                    + "\001(\t\022\021\n\treplyCode\030\002 \001(\005\022)\n\017replyStatusCod"
                    + "e\030\003 \001(\0132\020.ReplyStatusCode\022\031\n\007account\030\004 \001"
                    + "(\0132\010.Account\022\021\n\tspaceUsed\030\005 \001(\003\022\027\n\017needs"
                    + "ToAgreeToS\030\006 \001(\010\022\026\n\016recycleBinSize\030\007 \001(\003"
                    + "B \n\036de.dal33t.powerfolder.protocol"
                    + "b\006proto3" };
        // Callback invoked once the file descriptor is built. It stores the root and returns null
        // because there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds the file descriptor from the serialized schema and the two imported file
        // descriptors. The account and status types only resolve if those files appear in this
        // array.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
                    AccountProto.getDescriptor(),
                    ReplyStatusCodeProto.getDescriptor(), }, assigner);
        // Only valid after the build call above, which is what sets descriptor through the
        // assigner.
        internal_static_AccountDetailsReply_descriptor = getDescriptor()
            .getMessageTypes().get(0);
        // The names must follow field-number order and match the accessor names with get, set, has
        // and clear stripped. A mismatch makes reflective access fail when the table is bound.
        internal_static_AccountDetailsReply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_AccountDetailsReply_descriptor,
            new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode",
                    "Account", "SpaceUsed", "NeedsToAgreeToS",
                    "RecycleBinSize", });
        // These calls discard their results. They force the two dependency classes to finish their
        // own static setup when this class loads.
        AccountProto.getDescriptor();
        ReplyStatusCodeProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
