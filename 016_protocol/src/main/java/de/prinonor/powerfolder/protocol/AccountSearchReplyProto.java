/*
 * Defines the wire message for an account search reply, its builder and its parser: two UTF-8
 * strings, an unsigned 32-bit status code and a repeated list of AccountInfo messages. A static
 * initializer builds the file descriptor from embedded serialized descriptor data, which depends
 * on the AccountInfoProto descriptor. From it the initializer derives the message descriptor and
 * the reflection accessor table that both message and builder look up. Reading goes through PARSER
 * into a private stream constructor that consumes tags until the input ends. Writing goes through
 * writeTo, which omits fields holding default values, and getSerializedSize must omit exactly the
 * same fields. Builders collect values and buildPartial moves them into a new message, while both
 * string fields are kept as either String or ByteString and converted lazily on access.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class AccountSearchReplyProto {
    /**
     * Private so the holder is never instantiated; it only carries static descriptor state and the
     * nested types.
     */
    private AccountSearchReplyProto() {
    }
    /**
     * The body is empty, so this message has no extensions to register in a lite registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Casts to the lite overload, so registering with a full registry also does nothing.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only accessor contract implemented by both the finished message and its Builder, so
     * code that only reads fields can accept either one.
     */
    public interface AccountSearchReplyOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <code>string replyCode = 2;</code>
         */
        String getReplyCode();
        /**
         * <code>string replyCode = 2;</code>
         */
        com.google.protobuf.ByteString
        getReplyCodeBytes();

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         */
        int getReplyStatusCode();

        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        java.util.List<AccountInfoProto.AccountInfo>
        getAccountInfosList();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        AccountInfoProto.AccountInfo getAccountInfos(int index);
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        int getAccountInfosCount();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder>
        getAccountInfosOrBuilderList();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code AccountSearchReply}
     */
    public  static final class AccountSearchReply extends
            GeneratedMessageV3 implements
            AccountSearchReplyOrBuilder {
private static final long serialVersionUID = 0L;
        // Use AccountSearchReply.newBuilder() to construct.
        private AccountSearchReply(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Used only by buildPartial, which assigns every field on the new object right after
            // this call.
            super(builder);
        }
        /**
         * Starts every field at its proto3 default: empty strings, zero status and the shared
         * empty list. DEFAULT_INSTANCE and the parsing constructor both begin from this state.
         */
        private AccountSearchReply() {
            clazzName_ = "";
            replyCode_ = "";
            replyStatusCode_ = 0;
            accountInfos_ = java.util.Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Holds fields whose numbers this class does not recognize, collected while parsing,
            // and writeTo writes them back out so they survive a parse and reserialize round trip.
            return this.unknownFields;
        }
        private AccountSearchReply(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Running the default constructor first means any field missing from the input keeps
            // its default value instead of staying null.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x8 records whether accountInfos_ has been replaced by a private ArrayList
            // during this parse. Until then it still points at the shared empty list, which must
            // not be mutated.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input. Otherwise the tag is (field number <<
                    // 3) | wire type, so field 1 as length-delimited is 1*8+2 = 10, field 2 is 18,
                    // field 3 as varint is 3*8+0 = 24, and field 4 is 4*8+2 = 34.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not matched below is stored in unknownFields. A false
                            // return, which happens on an end-group tag, ends the loop just like
                            // end of input.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Rejects bytes that are not valid UTF-8 by throwing
                            // InvalidProtocolBufferException, which the catch below turns into a
                            // partial-message failure.
                            String s = input.readStringRequireUtf8();

                            // If the same field appears more than once in the input, the last
                            // occurrence wins because each read simply overwrites the value.
                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        case 24: {

                            // The unsigned 32-bit value is stored in a signed int, so any value
                            // above 2147483647 reads as negative; for example 4294967295 becomes
                            // -1.
                            replyStatusCode_ = input.readUInt32();
                            break;
                        }
                        case 34: {
                            // The first element allocates a fresh ArrayList in place of the shared
                            // empty list and sets bit 0x8, and later elements append to that same
                            // list, keeping the wire order.
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                accountInfos_ = new java.util.ArrayList<AccountInfoProto.AccountInfo>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            accountInfos_.add(
                                    input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so a caller such as
                // Builder.mergeFrom can keep whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped into the protocol exception type, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so the list is frozen either way. Only a list
                // allocated here is wrapped, because otherwise the field still holds the already
                // unmodifiable empty list.
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    accountInfos_ = java.util.Collections.unmodifiableList(accountInfos_);
                }
                // Unknown fields are built last, after every tag has been read or the read has
                // failed.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The descriptor is resolved once, in the outer class's static initializer, and is
            // shared by the message and its Builder.
            return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective field accessors to the message and Builder classes on first
            // use, using the camel-case names given when the table was created in the outer static
            // block.
            return AccountSearchReplyProto.internal_static_AccountSearchReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AccountSearchReply.class, Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and caches
         * the form it produced, and volatile makes the cached replacement visible to other
         * threads; both forms encode the same text, so a race only repeats a conversion.
         */
        private volatile Object clazzName_;
        /**
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Returns the String directly if one is cached. Otherwise it decodes the ByteString
            // once and stores the result, so later calls skip the decoding.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        public com.google.protobuf.ByteString
        getClazzNameBytes() {
            // This is the reverse of getClazzName: it encodes a cached String to UTF-8 and caches
            // the bytes. writeTo and getSerializedSize call this to test for emptiness, so after
            // serialization the field usually holds a ByteString.
            Object ref = clazzName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        private volatile Object replyCode_;
        /**
         * <code>string replyCode = 2;</code>
         */
        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }
        /**
         * <code>string replyCode = 2;</code>
         */
        public com.google.protobuf.ByteString
        getReplyCodeBytes() {
            // Encodes once and caches the bytes in the same way as getClazzNameBytes, which is how
            // writeTo tests the field for emptiness.
            Object ref = replyCode_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * Carries a uint32 in a Java int, so callers needing the full unsigned range must read it
         * with Integer.toUnsignedLong or a similar call.
         */
        private int replyStatusCode_;
        /**
         * <code>uint32 replyStatusCode = 3;</code>
         */
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        public static final int ACCOUNTINFOS_FIELD_NUMBER = 4;
        /**
         * After parsing this is either the shared empty list or an unmodifiable wrapper, and after
         * buildPartial it is a list the Builder no longer changes, so the getters below hand it
         * out as is.
         */
        private java.util.List<AccountInfoProto.AccountInfo> accountInfos_;
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        public java.util.List<AccountInfoProto.AccountInfo> getAccountInfosList() {
            return accountInfos_;
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        public java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder>
        getAccountInfosOrBuilderList() {
            // Returns the same list typed as read-only OrBuilder views; no separate storage is
            // kept.
            return accountInfos_;
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        public int getAccountInfosCount() {
            return accountInfos_.size();
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        public AccountInfoProto.AccountInfo getAccountInfos(int index) {
            // Index checks come from List.get, so an out-of-range index throws
            // IndexOutOfBoundsException.
            return accountInfos_.get(index);
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        public AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                int index) {
            return accountInfos_.get(index);
        }

        /**
         * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not. With no
         * required fields, the first call stores 1 and every later call returns true at once.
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
            // Fields are written in field-number order, and empty strings and a zero status are
            // skipped, so the default instance serializes to zero bytes plus any unknown fields.
            // writeString accepts whichever form, String or ByteString, the field currently holds.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            // Each element is written as its own length-delimited record tagged with field 4, and
            // an empty list writes nothing at all.
            for (int i = 0; i < accountInfos_.size(); i++) {
                output.writeMessage(4, accountInfos_.get(i));
            }
            // Unknown fields come last, after all known fields, in the order they were captured.
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation, and after that the stored total is
            // returned directly. This is sound only because the message's fields do not change
            // after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // These checks must skip exactly the fields writeTo skips, or length prefixes computed
            // by enclosing messages would disagree with the bytes actually written.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                // One tag byte plus the varint length: for a status of 300 (9 significant bits, so
                // 2 varint bytes) the total is 3. A negative stored value takes the full 5 varint
                // bytes, giving 6.
                size += CodedOutputStream
                        .computeUInt32Size(3, replyStatusCode_);
            }
            for (int i = 0; i < accountInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, accountInfos_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares decoded strings, the status, the lists element by element and the unknown
            // fields. An object of another type falls back to the superclass comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountSearchReply)) {
                return super.equals(obj);
            }
            AccountSearchReply other = (AccountSearchReply) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getReplyCode()
                    .equals(other.getReplyCode());
            result = result && (getReplyStatusCode()
                    == other.getReplyStatusCode());
            result = result && getAccountInfosList()
                    .equals(other.getAccountInfosList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode is 0 until first computed. A hash that genuinely works out to 0 is
            // therefore recomputed on every call, but the result stays the same.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // The descriptor, each field number and each value are mixed in with different
            // multipliers, so equal messages as defined by equals always hash alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyStatusCode();
            // The list contributes only when it is non-empty, so a message with no account infos
            // hashes the same whether its list came from parsing or from defaults.
            if (getAccountInfosCount() > 0) {
                hash = (37 * hash) + ACCOUNTINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getAccountInfosList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AccountSearchReply parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // The byte-oriented overloads delegate to PARSER and report malformed input as
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(InputStream input)
                throws IOException {
            // The stream overloads go through parseWithIOException, so read failures on the stream
            // surface as IOException rather than as a protocol exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static AccountSearchReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static AccountSearchReply parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, which lets several
            // messages be read one after another from the same stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static AccountSearchReply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static AccountSearchReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Every new builder starts from DEFAULT_INSTANCE, which toBuilder turns into an empty
            // Builder without merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AccountSearchReply prototype) {
            // Applies mergeFrom rules to the prototype, so its empty strings and zero status leave
            // the fresh builder's defaults in place.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // Skips the merge for the default instance because it has nothing to copy; any other
            // message is merged into a new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent form is used when this message is edited as a child inside another
            // builder, so changes here can notify that parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code AccountSearchReply}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AccountSearchReplyOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AccountSearchReply.class, Builder.class);
            }

            // Construct using AccountSearchReplyProto.AccountSearchReply.newBuilder()
            private Builder() {
                // Both constructors call this, so the alwaysUseFieldBuilders flag is honored
                // however the builder was created.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // When the library flag is set, the repeated-field builder is created eagerly;
                // otherwise the plain list is used until nested builders are first requested.
                if (AccountSearchReply.alwaysUseFieldBuilders) {
                    getAccountInfosFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // Resets the inherited state first, then puts each field back to the same defaults
                // the message's default constructor uses.
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

                replyStatusCode_ = 0;

                // In list mode the list returns to the shared empty list with bit 0x8 cleared. In
                // field-builder mode the existing field builder is emptied and kept rather than
                // discarded.
                if (accountInfosBuilder_ == null) {
                    accountInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    accountInfosBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
            }

            @Override
            public AccountSearchReply getDefaultInstanceForType() {
                return AccountSearchReply.getDefaultInstance();
            }

            @Override
            public AccountSearchReply build() {
                // Because isInitialized always returns true for this type, build never throws for
                // missing fields and behaves like buildPartial.
                AccountSearchReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AccountSearchReply buildPartial() {
                // Copies each field into a new message that was created through the private
                // builder constructor.
                AccountSearchReply result = new AccountSearchReply(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                result.replyStatusCode_ = replyStatusCode_;
                if (accountInfosBuilder_ == null) {
                    // Wraps the owned list as unmodifiable and clears bit 0x8 before handing it to
                    // the message. Any later edit on this builder then copies the list first
                    // instead of changing the built message.
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        accountInfos_ = java.util.Collections.unmodifiableList(accountInfos_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.accountInfos_ = accountInfos_;
                } else {
                    // In field-builder mode the repeated-field builder assembles the element list
                    // for the message itself.
                    result.accountInfos_ = accountInfosBuilder_.build();
                }
                // to_bitField0_ is never changed from 0 above, so the message's bitField0_ is
                // always set to 0.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // These overrides only narrow the return type to Builder so chained calls keep the
                // concrete type.
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A message of this same type takes the typed merge below; any other Message is
                // merged field by field through reflection in the superclass.
                if (other instanceof AccountSearchReply) {
                    return mergeFrom((AccountSearchReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AccountSearchReply other) {
                // An identity check against the default instance short-circuits, since merging
                // all-default fields would change nothing.
                if (other == AccountSearchReply.getDefaultInstance()) return this;
                // Proto3 merge rules: a non-empty string or a nonzero status from other overwrites
                // this builder's value, while empty or zero values leave it alone. For example,
                // with replyCode "A" here, an empty incoming value keeps "A" and an incoming "B"
                // replaces it.
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw stored form, String or ByteString, so no encoding or decoding
                    // happens during the merge.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                if (other.getReplyStatusCode() != 0) {
                    setReplyStatusCode(other.getReplyStatusCode());
                }
                if (accountInfosBuilder_ == null) {
                    if (!other.accountInfos_.isEmpty()) {
                        // When this builder's list is empty it simply adopts other's list and
                        // clears bit 0x8, so the first later mutation copies it before changing
                        // anything.
                        if (accountInfos_.isEmpty()) {
                            accountInfos_ = other.accountInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            // Otherwise the list is made private and other's elements are appended
                            // after the existing ones: [a] merged with [b, c] gives [a, b, c].
                            ensureAccountInfosIsMutable();
                            accountInfos_.addAll(other.accountInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.accountInfos_.isEmpty()) {
                        // An empty field builder is disposed and replaced by other's list, the
                        // same as in list mode. A new field builder is then created only if the
                        // library flag requires one.
                        if (accountInfosBuilder_.isEmpty()) {
                            accountInfosBuilder_.dispose();
                            accountInfosBuilder_ = null;
                            accountInfos_ = other.accountInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            accountInfosBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getAccountInfosFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's elements as additional
                            // messages after its current ones.
                            accountInfosBuilder_.addAllMessages(other.accountInfos_);
                        }
                    }
                }
                // Unknown fields from other are merged in as well, after the known fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AccountSearchReply parsedMessage = null;
                try {
                    // Parses a complete message from the stream first and then merges it, rather
                    // than reading fields into this builder directly.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is still merged by the finally block,
                    // so the builder keeps what was read. The exception is then rethrown,
                    // unwrapped to its IOException cause when it has one.
                    parsedMessage = (AccountSearchReply) e.getUnfinishedMessage();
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
             * Like the message field, this holds either a String or a ByteString and starts as the
             * empty string, but it is not volatile because builders are used by one thread at a
             * time.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             */
            public String getClazzName() {
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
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
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected outright; clearClazzName is the way to return the field to its
                // default.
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

                // Resets to the default instance's value, the empty string, which writeTo then
                // omits from output.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 here, matching the check the parser
                // applies, so a built message always holds valid text.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private Object replyCode_ = "";
            /**
             * <code>string replyCode = 2;</code>
             */
            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string replyCode = 2;</code>
             */
            public com.google.protobuf.ByteString
            getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder setReplyCode(
                    String value) {
                // Null is rejected outright, exactly as in setClazzName.
                if (value == null) {
                    throw new NullPointerException();
                }

                replyCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder clearReplyCode() {

                replyCode_ = getDefaultInstance().getReplyCode();
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder setReplyCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Applies the same UTF-8 validation that setClazzNameBytes performs.
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            private int replyStatusCode_;
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            public int getReplyStatusCode() {
                return replyStatusCode_;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(int value) {

                // Any int is accepted. A negative value stands for an unsigned value above
                // 2147483647 and is written out as 5 varint bytes.
                replyStatusCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode() {

                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list. Bit 0x8 of bitField0_ says whether the builder owns
             * a private ArrayList it may change in place.
             */
            private java.util.List<AccountInfoProto.AccountInfo> accountInfos_ =
                    java.util.Collections.emptyList();
            private void ensureAccountInfosIsMutable() {
                // Copy-on-write: after buildPartial or an adopting merge has cleared the bit, the
                // first change copies the list and sets the bit, and later changes reuse that
                // copy.
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    accountInfos_ = new java.util.ArrayList<AccountInfoProto.AccountInfo>(accountInfos_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * Null until nested element builders are needed. Once created it owns the elements and
             * accountInfos_ is set to null, so every list method below branches on which store is
             * active.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountInfosBuilder_;

            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public java.util.List<AccountInfoProto.AccountInfo> getAccountInfosList() {
                if (accountInfosBuilder_ == null) {
                    // Returns an unmodifiable view so callers cannot change the list behind the
                    // copy-on-write bit.
                    return java.util.Collections.unmodifiableList(accountInfos_);
                } else {
                    return accountInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public int getAccountInfosCount() {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.size();
                } else {
                    return accountInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo getAccountInfos(int index) {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.get(index);
                } else {
                    return accountInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder setAccountInfos(
                    int index, AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    // In list mode a null element is rejected before the copy-on-write step.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountInfosIsMutable();
                    accountInfos_.set(index, value);
                    onChanged();
                } else {
                    accountInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder setAccountInfos(
                    int index, AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    // The element builder is built at call time, so later edits to builderForValue
                    // do not reach this list.
                    accountInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // The list is made private before appending, so a list shared with a built
                    // message or a merged message is never changed.
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(value);
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    int index, AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountInfosIsMutable();
                    // Inserts at the given position and shifts later elements right; an index
                    // beyond the current size throws from List.add.
                    accountInfos_.add(index, value);
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    int index, AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAllAccountInfos(
                    Iterable<? extends AccountInfoProto.AccountInfo> values) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    // Copies each element of values onto the end of the private list.
                    AbstractMessageLite.Builder.addAll(
                            values, accountInfos_);
                    onChanged();
                } else {
                    accountInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder clearAccountInfos() {
                if (accountInfosBuilder_ == null) {
                    // Drops back to the shared empty list and clears the ownership bit instead of
                    // emptying a list that may be shared.
                    accountInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    accountInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder removeAccountInfos(int index) {
                if (accountInfosBuilder_ == null) {
                    // Copies the list first if it is shared, then removes the element; an index
                    // out of range throws from List.remove.
                    ensureAccountInfosIsMutable();
                    accountInfos_.remove(index);
                    onChanged();
                } else {
                    accountInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder getAccountInfosBuilder(
                    int index) {
                // Forces the field builder into existence, which switches this builder into
                // field-builder mode for the rest of its life.
                return getAccountInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                    int index) {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.get(index);  } else {
                    return accountInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder>
            getAccountInfosOrBuilderList() {
                if (accountInfosBuilder_ != null) {
                    return accountInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(accountInfos_);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder addAccountInfosBuilder() {
                // Appends a default AccountInfo and returns its builder; edits made through that
                // builder appear in the list when this builder is built.
                return getAccountInfosFieldBuilder().addBuilder(
                        AccountInfoProto.AccountInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder addAccountInfosBuilder(
                    int index) {
                return getAccountInfosFieldBuilder().addBuilder(
                        index, AccountInfoProto.AccountInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public java.util.List<AccountInfoProto.AccountInfo.Builder>
            getAccountInfosBuilderList() {
                // Also forces field-builder mode; the returned list gives access to one builder
                // per element.
                return getAccountInfosFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>
            getAccountInfosFieldBuilder() {
                if (accountInfosBuilder_ == null) {
                    // Hands over the current list, whether the builder owns it (bit 0x8) and so
                    // may change it in place, the parent to notify on changes and the current
                    // clean state.
                    accountInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                            accountInfos_,
                            ((bitField0_ & 0x00000008) == 0x00000008),
                            getParentForChildren(),
                            isClean());
                    // Nulled so the elements live in one place only; from here on every accessor
                    // uses the field builder.
                    accountInfos_ = null;
                }
                return accountInfosBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Uses the proto3 variant of the superclass setter, matching the proto3 parsing
                // used by the message.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final AccountSearchReply DEFAULT_INSTANCE;
        static {
            // Built with the default constructor, so every field is at its default. newBuilder
            // starts from it, and mergeFrom compares against it by identity.
            DEFAULT_INSTANCE = new AccountSearchReply();
        }

        public static AccountSearchReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<AccountSearchReply>
                PARSER = new com.google.protobuf.AbstractParser<AccountSearchReply>() {
            @Override
            public AccountSearchReply parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse path ends in the stream constructor. With no required fields, a
                // partial parse and a complete parse produce the same result.
                return new AccountSearchReply(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<AccountSearchReply> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AccountSearchReply> getParserForType() {
            return PARSER;
        }

        @Override
        public AccountSearchReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both fields are assigned exactly once, in the static block below, after the file descriptor
     * has been built.
     */
    private static final Descriptors.Descriptor
            internal_static_AccountSearchReply_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_AccountSearchReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is assigned from inside the assigner callback rather than directly by
     * the static block.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor of this file's schema. The field numbers and types it declares
        // must agree with the tag cases in the parsing constructor and with the accessor names
        // given to the field accessor table.
        String[] descriptorData = {
                "\n\035AccountSearchReplyProto.proto\032\026Account" +
                "InfoProto.proto\"w\n\022AccountSearchReply\022\021" +
                "\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t\022\027\n" +
                "\017replyStatusCode\030\003 \001(\r\022\"\n\014accountInfos\030" +
                "\004 \003(\0132\014.AccountInfoB \n\036de.dal33t.powerfo" +
                "lder.protocolb\006proto3"
        };
        // The callback stores the finished root descriptor. Returning null means no extension
        // registry is needed for this file.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // AccountInfoProto is passed as a dependency so the element type of the repeated field can
        // be resolved while the descriptor is built.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                AccountInfoProto.getDescriptor(),
                        }, assigner);
        // Takes the first message type of the file, which the accessor table below binds to
        // AccountSearchReply and its Builder.
        internal_static_AccountSearchReply_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names are used by reflection to find the getX and setX style methods on
        // the message and Builder, and their order must follow the descriptor's field order.
        internal_static_AccountSearchReply_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_AccountSearchReply_descriptor,
                new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "AccountInfos", });
        AccountInfoProto.getDescriptor();
    }

}
