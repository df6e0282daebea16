/*
 * Defines a protocol buffers message holding a class-name string, three 64-bit integers and a byte
 * string, together with its builder, a read interface shared by both, and the file descriptor
 * behind reflection. Parsing goes through the static PARSER, which runs the stream-reading
 * constructor tag by tag. Serialization writes only fields that hold non-default values, and
 * getSerializedSize caches the same sum. Builders gather values, and buildPartial copies them into
 * a new message; newBuilder starts from the shared default instance. The static block at the
 * bottom fills the descriptor and accessor-table statics that getDescriptor and
 * internalGetFieldAccessorTable return.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

public final class PartInfoProto {

    /**
     * The private constructor keeps this holder class from being instantiated; it only groups the
     * nested types and the descriptor statics.
     */
    private PartInfoProto() { }

    /**
     * The body is empty, so the registry is left unchanged; no extensions are declared in this
     * file.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code PartInfo}
     */
    public  static final class PartInfo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:PartInfo)
            PartInfoOrBuilder {

        /**
         * Used by Builder.buildPartial, which assigns every field on the new object straight after
         * this call.
         */
        private PartInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets each field to its proto3 default (empty string, zero, empty bytes). The shared
         * DEFAULT_INSTANCE is built this way, and so is the starting state of every stream parse.
         */
        private PartInfo() {
            clazzName_ = "";
            serialVersionUID_ = 0L;
            index_ = 0L;
            checksum_ = 0L;
            digest_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Starts from the defaults via this(), then reads tags until readTag returns 0 at end of
         * input or skipField reports an end-group tag. A field missing from the input keeps its
         * default. A field number seen twice is overwritten, so the last occurrence wins.
         */
        private PartInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are consumed by skipField so the loop can go on to the
                            // next one; skipField returns false only for an end-group tag, which
                            // ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each tag is the field number shifted left three bits, plus the wire
                        // type. Field 1 as length-delimited (type 2) gives (1<<3)|2 = 10, field 2
                        // as varint gives 16, fields 3 and 4 give 24 and 32, and field 5 as bytes
                        // gives (5<<3)|2 = 42. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on invalid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 16: {

                            // int64 values are read as varints, so a negative value takes ten
                            // bytes on the wire.
                            serialVersionUID_ = input.readInt64();
                            break;
                        }
                        case 24: {

                            index_ = input.readInt64();
                            break;
                        }
                        case 32: {

                            checksum_ = input.readInt64();
                            break;
                        }
                        case 42: {

                            digest_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A constructor cannot throw the checked exception through the parser, so it is
                // wrapped. setUnfinishedMessage attaches the partly filled object, which lets
                // Builder.mergeFrom keep the fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Other I/O errors are first wrapped in InvalidProtocolBufferException, so PARSER
                // can unwrap every parse failure the same way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs in finally, so it is reached whether parsing ends normally or by an
                // exception.
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PartInfoProto.internal_static_PartInfo_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the names in the outer accessor table to this
         * class's and the Builder's methods by reflection, and it is called on each request.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PartInfoProto.internal_static_PartInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PartInfo.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. Each getter caches the form it converts to
         * back into this field, and volatile makes that cached reference visible to other threads.
         */
        private volatile Object clazzName_;
        /**
         * <pre>
         * The clazzname, full qualified.
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // A parsed message already holds a String here. A builder given setClazzNameBytes
            // passes its ByteString through buildPartial unchanged, and in that case this branch
            // converts it once and caches the String.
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
         * <pre>
         * The clazzname, full qualified.
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // The two getters replace each other's cached form, so alternating calls on one
                // object repeat the conversion each time.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SERIALVERSIONUID_FIELD_NUMBER = 2;
        /**
         * As with the other scalars, zero is the default and writeTo omits it, so a stored 0 and
         * an absent field read back the same.
         */
        private long serialVersionUID_;
        /**
         * <pre>
         * The serialVersionUID.
         * </pre>
         *
         * <code>optional int64 serialVersionUID = 2;</code>
         */
        public long getSerialVersionUID() {
            return serialVersionUID_;
        }

        public static final int INDEX_FIELD_NUMBER = 3;
        private long index_;
        /**
         * <pre>
         * The part index.
         * </pre>
         *
         * <code>optional int64 index = 3;</code>
         */
        public long getIndex() {
            return index_;
        }

        public static final int CHECKSUM_FIELD_NUMBER = 4;
        private long checksum_;
        /**
         * <pre>
         * The checksum.
         * </pre>
         *
         * <code>optional int64 checksum = 4;</code>
         */
        public long getChecksum() {
            return checksum_;
        }

        public static final int DIGEST_FIELD_NUMBER = 5;
        /**
         * Starts as ByteString.EMPTY. ByteString is immutable, so the getter hands out the stored
         * reference without copying.
         */
        private ByteString digest_;
        /**
         * <pre>
         * The digest.
         * </pre>
         *
         * <code>optional bytes digest = 5;</code>
         */
        public ByteString getDigest() {
            return digest_;
        }

        /**
         * -1 means not yet computed and 1 means initialized. This message has no required fields,
         * so the first isInitialized call stores 1 and returns true, and later calls read the
         * cache.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fields go out in field-number order, each only when it differs from its default.
            // Calling getClazzNameBytes for the emptiness check also leaves clazzName_ as a
            // ByteString before writeString reads it. For example, a message with only index = 3
            // writes tag 24 and then varint 3, two bytes in total.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (serialVersionUID_ != 0L) {
                output.writeInt64(2, serialVersionUID_);
            }
            if (index_ != 0L) {
                output.writeInt64(3, index_);
            }
            if (checksum_ != 0L) {
                output.writeInt64(4, checksum_);
            }
            if (!digest_.isEmpty()) {
                output.writeBytes(5, digest_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is inherited and holds -1 until the first computation; the message does
            // not change after building, so the cached value stays valid. Worked sizes: index 3
            // costs 1 tag byte plus 1 varint byte = 2, and clazzName "a.B" costs 1 tag + 1 length
            // + 3 bytes = 5.
            int size = memoizedSize;
            if (size != -1){
                return size;
            }

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (serialVersionUID_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, serialVersionUID_);
            }
            if (index_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, index_);
            }
            if (checksum_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, checksum_);
            }
            if (!digest_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(5, digest_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * This static constant is for Java object serialization and is separate from the
         * serialVersionUID_ message field above.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Every parseFrom overload delegates to PARSER. AbstractParser's parseFrom also checks
         * isInitialized, which passes here because the message has no required fields.
         */
        public static PartInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PartInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PartInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PartInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream overloads go through parseWithIOException, so plain I/O errors reach the
         * caller as IOException rather than wrapped.
         */
        public static PartInfo parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static PartInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream; it returns null when the stream is
         * already at its end.
         */
        public static PartInfo parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static PartInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PartInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static PartInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public PartInfo.Builder newBuilderForType() { return newBuilder(); }
        public static PartInfo.Builder newBuilder() {
            // Asking the default instance for a builder yields a fresh builder holding only
            // defaults.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static PartInfo.Builder newBuilder(PartInfo prototype) {
            // Copies into the fresh builder only the prototype's fields that hold non-default
            // values, which, since defaults are never written, reproduces the prototype on the
            // wire.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public PartInfo.Builder toBuilder() {
            // The default instance holds nothing to merge, so it skips mergeFrom and hands back a
            // blank builder.
            return this == DEFAULT_INSTANCE
                    ? new PartInfo.Builder() : new PartInfo.Builder().mergeFrom(this);
        }

        /**
         * A parent-linked builder lets the runtime tell an enclosing builder when this one
         * changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            PartInfo.Builder builder = new PartInfo.Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code PartInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<PartInfo.Builder> implements
                // @@protoc_insertion_point(builder_implements:PartInfo)
                PartInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PartInfoProto.internal_static_PartInfo_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PartInfoProto.internal_static_PartInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PartInfo.class, Builder.class);
            }

            // Construct using PartInfoProto.PartInfo.newBuilder()
            private Builder() {
                // maybeForceBuilderInitialization has nothing to prepare, because no field of this
                // message is itself a message.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (PartInfo.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public PartInfo.Builder clear() {
                // Resets inherited state and then each field to the same defaults as the private
                // no-argument PartInfo constructor.
                super.clear();
                clazzName_ = "";

                serialVersionUID_ = 0L;

                index_ = 0L;

                checksum_ = 0L;

                digest_ = ByteString.EMPTY;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PartInfoProto.internal_static_PartInfo_descriptor;
            }

            @Override
            public PartInfo getDefaultInstanceForType() {
                return PartInfo.getDefaultInstance();
            }

            @Override
            public PartInfo build() {
                // The initialization check passes for every result here, since
                // PartInfo.isInitialized returns true without required fields.
                PartInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PartInfo buildPartial() {
                // Copies references, with clazzName_ kept in whichever String or ByteString form
                // it holds. Both types are immutable, so later changes to this builder do not
                // affect the returned message.
                PartInfo result = new PartInfo(this);
                result.clazzName_ = clazzName_;
                result.serialVersionUID_ = serialVersionUID_;
                result.index_ = index_;
                result.checksum_ = checksum_;
                result.digest_ = digest_;
                onBuilt();
                return result;
            }

            @Override
            public PartInfo.Builder mergeFrom(Message other) {
                // A message of any other type is merged by the superclass through descriptor-based
                // reflection rather than by the typed overload below.
                if (other instanceof PartInfo) {
                    return mergeFrom((PartInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PartInfo.Builder mergeFrom(PartInfo other) {
                // The default instance holds only defaults, so merging it would change nothing and
                // it returns at once.
                if (other == PartInfo.getDefaultInstance()) {
                    return this;
                }
                // Uses proto3 merge rules: a non-default value in other overwrites the builder's,
                // and a default leaves it as is. For example, with builder index 5, other index 0
                // keeps 5 and other index 7 gives 7. clazzName_ is copied raw so its cached form
                // carries over.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.getSerialVersionUID() != 0L) {
                    setSerialVersionUID(other.getSerialVersionUID());
                }
                if (other.getIndex() != 0L) {
                    setIndex(other.getIndex());
                }
                if (other.getChecksum() != 0L) {
                    setChecksum(other.getChecksum());
                }
                if (other.getDigest() != ByteString.EMPTY) {
                    setDigest(other.getDigest());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public PartInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses into a temporary message and merges it in finally, so fields read before
                // a failure still land in this builder. unwrapIOException then rethrows the
                // underlying IOException if the parse error wrapped one.
                PartInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PartInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Like the message's field, this holds a String or a ByteString, and the getters below
             * cache conversions in the same way.
             */
            private Object clazzName_ = "";
            /**
             * <pre>
             * The clazzname, full qualified.
             * </pre>
             *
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
             * <pre>
             * The clazzname, full qualified.
             * </pre>
             *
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
             * <pre>
             * The clazzname, full qualified.
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             */
            public PartInfo.Builder setClazzName(
                    String value) {
                // null is rejected. An empty string is accepted and has the same effect on the
                // wire as clearing, since writeTo skips an empty clazzName.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The clazzname, full qualified.
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             */
            public PartInfo.Builder clearClazzName() {

                // Resets to the default instance's value rather than to a separate literal, so it
                // matches whatever the default constructor sets.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The clazzname, full qualified.
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             */
            public PartInfo.Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8. Valid bytes are stored as they are and converted only when
                // getClazzName is first called.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private long serialVersionUID_;
            /**
             * <pre>
             * The serialVersionUID.
             * </pre>
             *
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public long getSerialVersionUID() {
                return serialVersionUID_;
            }
            /**
             * <pre>
             * The serialVersionUID.
             * </pre>
             *
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public PartInfo.Builder setSerialVersionUID(long value) {

                // Accepts any long, negatives included; setting 0 has the same wire effect as
                // clearSerialVersionUID.
                serialVersionUID_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The serialVersionUID.
             * </pre>
             *
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public PartInfo.Builder clearSerialVersionUID() {

                serialVersionUID_ = 0L;
                onChanged();
                return this;
            }

            private long index_;
            /**
             * <pre>
             * The part index.
             * </pre>
             *
             * <code>optional int64 index = 3;</code>
             */
            public long getIndex() {
                return index_;
            }
            /**
             * <pre>
             * The part index.
             * </pre>
             *
             * <code>optional int64 index = 3;</code>
             */
            public PartInfo.Builder setIndex(long value) {

                // Any long is stored as given. A value of 0 is indistinguishable from an unset
                // index once serialized.
                index_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The part index.
             * </pre>
             *
             * <code>optional int64 index = 3;</code>
             */
            public PartInfo.Builder clearIndex() {

                index_ = 0L;
                onChanged();
                return this;
            }

            private long checksum_;
            /**
             * <pre>
             * The checksum.
             * </pre>
             *
             * <code>optional int64 checksum = 4;</code>
             */
            public long getChecksum() {
                return checksum_;
            }
            /**
             * <pre>
             * The checksum.
             * </pre>
             *
             * <code>optional int64 checksum = 4;</code>
             */
            public PartInfo.Builder setChecksum(long value) {

                // Any long is accepted; 0 is again the default that writeTo leaves out.
                checksum_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The checksum.
             * </pre>
             *
             * <code>optional int64 checksum = 4;</code>
             */
            public PartInfo.Builder clearChecksum() {

                checksum_ = 0L;
                onChanged();
                return this;
            }

            private ByteString digest_ = ByteString.EMPTY;
            /**
             * <pre>
             * The digest.
             * </pre>
             *
             * <code>optional bytes digest = 5;</code>
             */
            public ByteString getDigest() {
                return digest_;
            }
            /**
             * <pre>
             * The digest.
             * </pre>
             *
             * <code>optional bytes digest = 5;</code>
             */
            public PartInfo.Builder setDigest(ByteString value) {
                // null is rejected, while an empty ByteString is stored and, like the default, is
                // not written.
                if (value == null) {
                    throw new NullPointerException();
                }

                digest_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * The digest.
             * </pre>
             *
             * <code>optional bytes digest = 5;</code>
             */
            public PartInfo.Builder clearDigest() {

                // Takes the empty digest from the default instance, the same value the field
                // starts with.
                digest_ = getDefaultInstance().getDigest();
                onChanged();
                return this;
            }
            @Override
            public final PartInfo.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final PartInfo.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:PartInfo)
        }

        // @@protoc_insertion_point(class_scope:PartInfo)
        private static final PartInfo DEFAULT_INSTANCE;
        static {
            // Built once at class initialization and shared by getDefaultInstance, newBuilder and
            // toBuilder.
            DEFAULT_INSTANCE = new PartInfo();
        }

        public static PartInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser instance used by every parseFrom overload, by parser() and by
         * getParserForType.
         */
        private static final Parser<PartInfo>
                PARSER = new AbstractParser<PartInfo>() {
            @Override
            public PartInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new PartInfo(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Unwraps the InvalidProtocolBufferException that the parsing constructor
                    // wrapped, so callers get the checked exception along with its unfinished
                    // message. Any other RuntimeException is rethrown unchanged.
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<PartInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<PartInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public PartInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both PartInfo and its Builder, so code that only reads fields
     * can take either one.
     */
    public interface PartInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:PartInfo)
            MessageOrBuilder {

        /**
         * <pre>
         * The clazzname, full qualified.
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <pre>
         * The clazzname, full qualified.
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <pre>
         * The serialVersionUID.
         * </pre>
         *
         * <code>optional int64 serialVersionUID = 2;</code>
         */
        long getSerialVersionUID();

        /**
         * <pre>
         * The part index.
         * </pre>
         *
         * <code>optional int64 index = 3;</code>
         */
        long getIndex();

        /**
         * <pre>
         * The checksum.
         * </pre>
         *
         * <code>optional int64 checksum = 4;</code>
         */
        long getChecksum();

        /**
         * <pre>
         * The digest.
         * </pre>
         *
         * <code>optional bytes digest = 5;</code>
         */
        ByteString getDigest();
    }

    /**
     * Both statics are assigned once by the static block below and then read by the getDescriptor
     * and internalGetFieldAccessorTable methods of the message and builder.
     */
    private static Descriptors.Descriptor
            internal_static_PartInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_PartInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized file descriptor, split into string literals and passed whole to the
        // protobuf runtime to rebuild.
        String[] descriptorData = {
                "\n\023PartInfoProto.proto\"h\n\010PartInfo\022\021\n\tclaz" +
                        "zName\030\001 \001(\t\022\030\n\020serialVersionUID\030\002 \001(\003\022\r\n" +
                        "\005index\030\003 \001(\003\022\020\n\010checksum\030\004 \001(\003\022\016\n\006digest" +
                        "\030\005 \001(\014B \n\036de.dal33t.powerfolder.protoco" +
                        "lb\006proto3"
        };
        // The runtime calls this callback with the built root descriptor; storing it before the
        // next statements run is what lets getDescriptor() return it there. Returning null adds no
        // extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data with an empty dependency array, so
        // it relies on no other descriptor file.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Takes the first message type declared in the file descriptor as PartInfo's descriptor.
        internal_static_PartInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // One camel-case name per field, in descriptor order. The accessor table derives method
        // names such as getClazzName and setClazzName from them by reflection, so renaming an
        // accessor without updating this array breaks reflective field access.
        internal_static_PartInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_PartInfo_descriptor,
                new String[] { "ClazzName", "SerialVersionUID", "Index", "Checksum", "Digest", });
    }
}
