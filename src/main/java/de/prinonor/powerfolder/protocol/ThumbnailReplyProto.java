/*
 * Defines the ThumbnailReply message, which carries a class name string, a reply code string, an
 * unsigned status code and a raw byte payload, together with the Protocol Buffers support needed
 * to encode, decode and reflect on it. Messages are assembled through the nested Builder. The
 * builder's bit mask records which fields were set, so buildPartial copies only those into the
 * immutable message. Parsing runs the other way: PARSER creates a Builder, lets its stream
 * mergeFrom fill it tag by tag, then builds the result. The outer class's static block builds the
 * file descriptor and accessor table that getDescriptor, reflection and
 * internalGetFieldAccessorTable all read.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Holder for the file-level descriptor and the message class; its private constructor leaves it
 * usable only through static members.
 */
public final class ThumbnailReplyProto extends GeneratedFile {
    private ThumbnailReplyProto() {
    }

    static {
        // Checks at class load that the Protocol Buffers runtime on the classpath is compatible
        // with code written against version 4.36.2, and throws when it is not rather than failing
        // later in parsing.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                "ThumbnailReplyProto");
    }

    /**
     * No extensions are declared for this file, so registering does nothing; callers that register
     * every file's extensions can still call it.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * The cast selects the lite overload above; without it the call would resolve back to this
     * same method and recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * without caring which one they hold.
     */
    public interface ThumbnailReplyOrBuilder
            extends
            // @@protoc_insertion_point(interface_extends:ThumbnailReply)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The clazzName.
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The bytes for clazzName.
         */
        ByteString getClazzNameBytes();

        /**
         * <code>string replyCode = 2;</code>
         *
         * @return The replyCode.
         */
        String getReplyCode();

        /**
         * <code>string replyCode = 2;</code>
         *
         * @return The bytes for replyCode.
         */
        ByteString getReplyCodeBytes();

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         *
         * @return The replyStatusCode.
         */
        int getReplyStatusCode();

        /**
         * <code>bytes data = 4;</code>
         *
         * @return The data.
         */
        ByteString getData();
    }

    /**
     * Protobuf type {@code ThumbnailReply}
     */
    public static final class ThumbnailReply extends GeneratedMessage
            implements
            // @@protoc_insertion_point(message_implements:ThumbnailReply)
            ThumbnailReplyOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            // Same runtime compatibility check as the outer class, run when this nested class is
            // initialized.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    "ThumbnailReply");
        }

        /** Use ThumbnailReply.newBuilder() to construct. */
        private ThumbnailReply(GeneratedMessage.Builder<?> builder) {
            // Builder-based construction leaves fields at their initializer defaults;
            // Builder.buildPartial0 then overwrites only the fields the builder marked as set.
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE; every field gets its proto3 default, so an unset field reads
         * as empty or zero, never null.
         */
        private ThumbnailReply() {
            clazzName_ = "";
            replyCode_ = "";
            data_ = ByteString.EMPTY;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ThumbnailReplyProto.internal_static_ThumbnailReply_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ThumbnailReplyProto.internal_static_ThumbnailReply_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table is created in the outer static block, but its reflective method
            // lookup is completed lazily on first use by ensureFieldAccessorsInitialized.
            return ThumbnailReplyProto.internal_static_ThumbnailReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ThumbnailReply.class,
                            ThumbnailReply.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;

        /**
         * Holds either a String or a UTF-8 ByteString; the two getters below convert on demand and
         * store the converted form back, and volatile makes the swapped reference visible to other
         * threads reading the same message.
         */
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // Reading into a local first means the type check and the cast see the same reference
            // even if another thread swaps the field in between.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                // After the swap later calls take the String branch, so decoding happens at most
                // once; for example parsed bytes 0x61 0x62 become "ab" and are stored back.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // The encoded form is cached the same way, so a second call returns the same
                // ByteString without encoding again.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;

        /**
         * Same String-or-ByteString caching scheme as clazzName_.
         */
        @SuppressWarnings("serial")
        private volatile Object replyCode_ = "";

        /**
         * <code>string replyCode = 2;</code>
         *
         * @return The replyCode.
         */
        @Override
        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }

        /**
         * <code>string replyCode = 2;</code>
         *
         * @return The bytes for replyCode.
         */
        @Override
        public ByteString getReplyCodeBytes() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;

        /**
         * Declared uint32 but stored in a signed int: values above 2147483647 read back as
         * negative numbers, for example 4294967295 reads as -1, while the wire form keeps the
         * unsigned value.
         */
        private int replyStatusCode_ = 0;

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         *
         * @return The replyStatusCode.
         */
        @Override
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        /**
         * Never null; an empty value means absent, since a proto3 bytes field has no separate
         * presence flag.
         */
        private ByteString data_ = ByteString.EMPTY;

        /**
         * <code>bytes data = 4;</code>
         *
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false; the message has no required
         * fields, so the first call stores 1 and every call returns true.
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

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Proto3 omits fields at their default value: empty strings, zero and empty bytes are
            // not written, so an all-default message serializes to just its unknown fields, often
            // zero bytes. Fields are written in field-number order.
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                GeneratedMessage.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
            // Unknown fields preserved during parsing are written back, so data this code does not
            // recognize survives a parse and re-send.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; the message is immutable, so the first computed size is
            // cached. The skips below must match writeTo exactly, or the announced size would
            // disagree with the bytes written.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                // Each string costs a tag varint, a length varint and its bytes; for example
                // clazzName "ab" adds 1 + 1 + 2 = 4 bytes.
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                size += GeneratedMessage.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                // The varint length depends on the value: 7 takes 1 byte plus the 1 tag byte,
                // while a value that reads as negative here takes 5 bytes plus the tag.
                size += CodedOutputStream.computeUInt32Size(3, replyStatusCode_);
            }
            if (!data_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(4, data_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other Message type is handed to the superclass's descriptor-based comparison
            // instead of being rejected outright.
            if (!(obj instanceof ThumbnailReply)) {
                return super.equals(obj);
            }
            ThumbnailReply other = (ThumbnailReply) obj;

            // Comparing through the String getters means a message still holding bytes and one
            // holding the decoded String compare equal.
            if (!getClazzName().equals(other.getClazzName())) return false;
            if (!getReplyCode().equals(other.getReplyCode())) return false;
            if (getReplyStatusCode() != other.getReplyStatusCode()) return false;
            if (!getData().equals(other.getData())) return false;
            // Unknown fields count too: two replies with the same known fields but different
            // preserved unknown data are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks "not yet computed"; a hash that really is 0 is simply recomputed on each
            // call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor and then, per field, its number and its value with fixed
            // prime multipliers, so messages that are equal by equals above hash alike; int
            // overflow just wraps.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyStatusCode();
            hash = (37 * hash) + DATA_FIELD_NUMBER;
            hash = (53 * hash) + getData().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which returns a built message or throws
         * InvalidProtocolBufferException carrying whatever was read before the error.
         */
        public static ThumbnailReply parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ThumbnailReply parseFrom(ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ThumbnailReply parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ThumbnailReply parseFrom(com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ThumbnailReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ThumbnailReply parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException so that a real I/O failure surfaces as
         * an IOException instead of being wrapped as a parse error.
         */
        public static ThumbnailReply parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ThumbnailReply parseFrom(InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can be
         * read back-to-back from one stream; returns null when the stream is already at its end.
         */
        public static ThumbnailReply parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ThumbnailReply parseDelimitedFrom(InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }

        /**
         * With a caller-owned CodedInputStream, parsing reads until tag 0, which is end of input
         * or a limit the caller set on the stream.
         */
        public static ThumbnailReply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ThumbnailReply parseFrom(CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ThumbnailReply prototype) {
            // Copies only the prototype's non-default fields and its unknown fields, following the
            // typed mergeFrom below.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            // A builder attached to a parent builder; edits made here notify that parent through
            // onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        /** Protobuf type {@code ThumbnailReply} */
        public static final class Builder
                extends
                GeneratedMessage.Builder<Builder>
                implements
                // @@protoc_insertion_point(builder_implements:ThumbnailReply)
                ThumbnailReplyOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ThumbnailReplyProto.internal_static_ThumbnailReply_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ThumbnailReplyProto.internal_static_ThumbnailReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ThumbnailReply.class,
                                Builder.class);
            }

            private Builder() {

            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                // Clearing the bit mask together with the values makes a later buildPartial copy
                // nothing, so the built message holds only defaults.
                bitField0_ = 0;
                clazzName_ = "";
                replyCode_ = "";
                replyStatusCode_ = 0;
                data_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ThumbnailReplyProto.internal_static_ThumbnailReply_descriptor;
            }

            @Override
            public ThumbnailReply getDefaultInstanceForType() {
                return ThumbnailReply.getDefaultInstance();
            }

            @Override
            public ThumbnailReply build() {
                // Since isInitialized always returns true for this type, build never throws here
                // and behaves like buildPartial.
                ThumbnailReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ThumbnailReply buildPartial() {
                // When no bit is set, the copy step is skipped and the message keeps its field
                // initializer defaults; onBuilt then tells the base builder that a result was
                // handed out.
                ThumbnailReply result = new ThumbnailReply(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Bits 0x1, 0x2, 0x4 and 0x8 stand for fields 1 to 4. For example, after only
             * setReplyStatusCode(7), bitField0_ is 0x4, so only the third branch runs and the
             * message gets status 7 with empty strings and data.
             */
            private void buildPartial0(ThumbnailReply result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.replyCode_ = replyCode_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.replyStatusCode_ = replyStatusCode_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.data_ = data_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed path below; any other Message is
                // merged field by field through its descriptor by the superclass.
                if (other instanceof ThumbnailReply) {
                    return mergeFrom((ThumbnailReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ThumbnailReply other) {
                // Merging the default instance changes nothing, so it returns at once without
                // calling onChanged.
                if (other == ThumbnailReply.getDefaultInstance()) return this;
                // Proto3 merge rule: only non-default values from other overwrite this builder's
                // values. For example, if the builder has replyCode "A" and other has "", the
                // builder keeps "A".
                if (!other.getClazzName().isEmpty()) {
                    // Takes the raw field, whether String or ByteString, instead of the decoded
                    // value, so no conversion happens during the merge.
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (other.getReplyStatusCode() != 0) {
                    setReplyStatusCode(other.getReplyStatusCode());
                }
                if (!other.getData().isEmpty()) {
                    setData(other.getData());
                }
                // Unknown fields from other are merged into this builder's, not substituted for
                // them, so preserved data from both sides is kept.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * The type has no required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry throws NullPointerException before any input is consumed.
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left by 3, plus the wire type;
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2: field 1 with the length-delimited wire type. If a
                            // field appears twice, the later value overwrites the earlier one.
                            case 10: {
                                // Bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException here, which fails the whole
                                // parse.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10

                            // 18 = (2 << 3) | 2: the length-delimited reply code.
                            case 18: {
                                replyCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18

                            // 24 = (3 << 3) | 0: field 3 as a varint. A status sent with any other
                            // wire type falls to the default branch and is kept as an unknown
                            // field.
                            case 24: {
                                replyStatusCode_ = input.readUInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24

                            // 34 = (4 << 3) | 2: the length-delimited payload, stored as read.
                            case 34: {
                                data_ = input.readBytes();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34

                            default: {
                                // Unrecognized tags, including known field numbers with an
                                // unexpected wire type, are stored as unknown fields so that
                                // writeTo can emit them again; a false return means an end-group
                                // tag, which stops this message.
                                if (!super.parseUnknownField(
                                        input,
                                        extensionRegistry,
                                        tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // If the parse error wraps a real IOException from the underlying stream, that
                    // IOException is rethrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so a parent builder is told about fields that
                    // were merged before the error.
                    onChanged();
                }
                return this;
            }

            /**
             * One bit per field, set when the field is assigned by a setter, a merge or a parse,
             * and cleared by its clear method; buildPartial0 reads it to decide which fields to
             * copy.
             */
            private int bitField0_;

            /**
             * Holds a String or a ByteString; the getters below convert and cache the same way the
             * message's getters do.
             */
            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             *
             * @return The clazzName.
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
             *
             * @return The bytes for clazzName.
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
             * <code>string clazzName = 1;</code>
             *
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(String value) {
                // Null throws NullPointerException; the empty string is accepted and marks the
                // field as set, though it still serializes as absent.
                Objects.requireNonNull(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {
                // Resets to the default instance's value, the empty string, and clears the bit, so
                // buildPartial leaves this field at its default.
                clazzName_ = ThumbnailReply.getDefaultInstance()
                        .getClazzName();
                bitField0_ &= ~0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             *
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                // Bytes that are not valid UTF-8 are rejected here, which gives the same guarantee
                // the parser enforces with readStringRequireUtf8.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object replyCode_ = "";

            /**
             * <code>string replyCode = 2;</code>
             *
             * @return The replyCode.
             */
            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string replyCode = 2;</code>
             *
             * @return The bytes for replyCode.
             */
            public ByteString getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string replyCode = 2;</code>
             *
             * @param value The replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCode(String value) {
                Objects.requireNonNull(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string replyCode = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearReplyCode() {
                // Same reset as clearClazzName, applied to field 2 and its bit 0x2.
                replyCode_ = ThumbnailReply.getDefaultInstance()
                        .getReplyCode();
                bitField0_ &= ~0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string replyCode = 2;</code>
             *
             * @param value The bytes for replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Signed storage for the unsigned field, as in the message class.
             */
            private int replyStatusCode_;

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             *
             * @return The replyStatusCode.
             */
            @Override
            public int getReplyStatusCode() {
                return replyStatusCode_;
            }

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             *
             * @param value The replyStatusCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyStatusCode(int value) {

                // No range check: any int is accepted, and a negative value is sent as its
                // unsigned counterpart, for example -1 as 4294967295.
                replyStatusCode_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearReplyStatusCode() {
                // Clearing the bit already keeps this field out of the built message; zeroing the
                // value as well keeps getReplyStatusCode consistent with that.
                bitField0_ = (bitField0_ & ~0x00000004);
                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Never null, since setData rejects null and clearData restores the empty default.
             */
            private ByteString data_ = ByteString.EMPTY;

            /**
             * <code>bytes data = 4;</code>
             *
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return data_;
            }

            /**
             * <code>bytes data = 4;</code>
             *
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                Objects.requireNonNull(value);
                // ByteString is immutable, so the builder and every message built from it can hold
                // the same instance.
                data_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>bytes data = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearData() {
                bitField0_ = (bitField0_ & ~0x00000008);
                data_ = ThumbnailReply.getDefaultInstance()
                        .getData();
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ThumbnailReply)
        }

        // @@protoc_insertion_point(class_scope:ThumbnailReply)
        private static final ThumbnailReply DEFAULT_INSTANCE;

        static {
            // Created once when the class initializes; it holds only default values and is both
            // the starting point for newBuilder and the result of getDefaultInstance.
            DEFAULT_INSTANCE = new ThumbnailReply();
        }

        public static ThumbnailReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The parser has no fields of its own; each call creates its own Builder, so separate
         * calls share no parsing state.
         */
        private static final Parser<ThumbnailReply> PARSER = new AbstractParser<ThumbnailReply>() {
            @Override
            public ThumbnailReply parsePartialFrom(final CodedInputStream input,
                                                   final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parsing goes through a fresh builder, reusing the stream mergeFrom above for all
                // tag handling.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Each failure path attaches what was parsed so far, readable through
                    // getUnfinishedMessage; any other I/O error is converted to
                    // InvalidProtocolBufferException.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial rather than build: with no required fields both give the same
                // result, and this skips the extra check.
                return builder.buildPartial();
            }
        };

        public static Parser<ThumbnailReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<ThumbnailReply> getParserForType() {
            return PARSER;
        }

        @Override
        public ThumbnailReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Both are assigned once in the static block below and read by the message and the Builder for
     * descriptor and reflective access.
     */
    private static final Descriptors.Descriptor internal_static_ThumbnailReply_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable internal_static_ThumbnailReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.FileDescriptor descriptor;

    static {
        // Serialized description of the proto file, split into string pieces; the library parses
        // it below, and this code never reads it by hand.
        String[] descriptorData = {
                "\n\031ThumbnailReplyProto.proto\"]\n\016Thumbnai"
                        + "lReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030"
                        + "\002 \001(\t\022\027\n\017replyStatusCode\030\003 \001(\r\022\014\n\004data\030\004"
                        + " \001(\014B \n\036de.dal33t.powerfolder.protocolb\006p"
                        + "roto3"
        };
        // Builds the file descriptor from that data with an empty dependency list.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] {});
        // Index 0 is the file's first message type, which the message and Builder use as their
        // descriptor; it must run after the file descriptor exists.
        internal_static_ThumbnailReply_descriptor = getDescriptor().getMessageType(0);
        // The names are camel-cased field names used to find the getter and setter methods by
        // reflection; they are paired with the descriptor's fields by position, so their order
        // must follow fields 1 to 4.
        internal_static_ThumbnailReply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_ThumbnailReply_descriptor,
                new String[] {"ClazzName", "ReplyCode", "ReplyStatusCode", "Data", });
        // Resolves feature settings for every descriptor in the file and makes them immutable; it
        // runs last, after all the descriptors above exist.
        descriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
