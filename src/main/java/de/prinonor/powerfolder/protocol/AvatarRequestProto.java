/*
 * Defines one wire message, AvatarRequest, that carries three UTF-8 text fields numbered 1 to 3,
 * together with the file-level descriptor that describes it to the protobuf runtime. Outgoing data
 * moves from the Builder setters through build() into an immutable AvatarRequest, and writeTo
 * serializes it while skipping empty fields. Incoming bytes move through PARSER into
 * Builder.mergeFrom(CodedInputStream) and come out through buildPartial. Each string field holds
 * either a String or a ByteString, and reading the other form converts it and caches the result in
 * the same field. The outer static block must build the descriptor and accessor table before any
 * reflective use, because getDescriptor and internalGetFieldAccessorTable read those statics.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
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

/**
 * Static holder only: the private constructor stops instantiation, and every member is static or
 * nested.
 */
public final class AvatarRequestProto extends GeneratedFile {
    private AvatarRequestProto() {
    }

    static {
        // At class load, checks that the linked protobuf runtime is compatible with the version
        // numbers passed here; an incompatible runtime makes class initialization fail instead of
        // misbehaving later.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                AvatarRequestProto.class.getSimpleName());
    }

    /**
     * No extensions are declared for this file, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it, overload resolution would pick this same
        // method again and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both the message and its Builder implement, so callers can read fields
     * from either one; each String getter has a Bytes twin that returns the UTF-8 encoding of the
     * same value.
     */
    public interface AvatarRequestOrBuilder extends
            MessageOrBuilder {

        String getClazzName();

        ByteString getClazzNameBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        String getAccountId();

        ByteString getAccountIdBytes();
    }

    /**
     * Immutable once built. It declares no required fields, so every instance counts as
     * initialized, and the memoized size and hash can be cached safely because values never change
     * after construction.
     */
    public static final class AvatarRequest extends GeneratedMessage implements AvatarRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            // Repeats the runtime compatibility check for this nested class, because it can be
            // initialized on its own path.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    AvatarRequest.class.getSimpleName());
        }

        /**
         * Reading this static triggers initialization of the outer class, whose static block
         * builds the descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AvatarRequestProto.internal_static_AvatarRequest_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AvatarRequestProto.internal_static_AvatarRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table is bound lazily to the message and Builder classes the first time
            // reflection needs it.
            return internal_static_AvatarRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AvatarRequest.class, AvatarRequest.Builder.class);
        }

        /**
         * Field numbers combine with wire type 2 (length-delimited) to form the tags that
         * mergeFrom switches on: (1 << 3) | 2 = 10.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object requestCode_ = "";

        public static final int ACCOUNTID_FIELD_NUMBER = 3;
        @SuppressWarnings("serial")
        private volatile Object accountId_ = "";

        /**
         * Tri-state cache: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Takes unknown fields from the builder through the superclass. Field values are copied
         * afterwards by buildPartial0, and only for set bits, so unset fields keep their ""
         * initializers.
         */
        private AvatarRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used to create DEFAULT_INSTANCE, whose fields are all empty.
         */
        private AvatarRequest() {
            clazzName_ = "";
            requestCode_ = "";
            accountId_ = "";
        }

        @Override
        public String getClazzName() {
            // Decodes only when the field currently holds bytes, for example after
            // setClazzNameBytes or an earlier getClazzNameBytes. It then stores the String so
            // later calls return without decoding.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        @Override
        public ByteString getClazzNameBytes() {
            // The reverse conversion, cached the same way. Alternating calls to the two getters
            // re-encode or re-decode each time, because only one form is kept.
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

        @Override
        public String getRequestCode() {
            // Same lazy String/ByteString caching scheme as clazzName_.
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }

        @Override
        public ByteString getRequestCodeBytes() {
            // Encodes to UTF-8 on demand and keeps the ByteString in place of the String.
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getAccountId() {
            // Same lazy String/ByteString caching scheme as clazzName_.
            Object ref = accountId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                accountId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getAccountIdBytes() {
            // Encodes to UTF-8 on demand and keeps the ByteString in place of the String.
            Object ref = accountId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                accountId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields the result is always true; the memo only skips the trivial
            // work on later calls.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 omits default values, so an empty string writes nothing. A message whose
            // three fields are all empty and which has no unknown fields serializes to zero bytes.
            if (!isStringEmpty(clazzName_)) {
                writeString(output, 1, clazzName_);
            }
            if (!isStringEmpty(requestCode_)) {
                writeString(output, 2, requestCode_);
            }
            if (!isStringEmpty(accountId_)) {
                writeString(output, 3, accountId_);
            }
            // Unknown fields read during parsing are written back, so data from newer field sets
            // survives a round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Covers only the known fields. For example, clazzName "ab" costs 1 tag byte + 1 length
         * byte + 2 data bytes = 4. Unknown fields are added separately by getSerializedSize.
         */
        private int computeSerializedSize() {
            int size = 0;
            if (!isStringEmpty(clazzName_)) {
                size += computeStringSize(1, clazzName_);
            }
            if (!isStringEmpty(requestCode_)) {
                size += computeStringSize(2, requestCode_);
            }
            if (!isStringEmpty(accountId_)) {
                size += computeStringSize(3, accountId_);
            }
            return size;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Caching is valid because the message is
            // immutable.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            size += computeSerializedSize();

            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-AvatarRequest argument falls back to the superclass comparison, which works
            // from descriptors and field values.
            if (!(obj instanceof AvatarRequest other)) {
                return super.equals(obj);
            }
            // Compares the decoded strings, so a field held as a String and one held as equal
            // ByteString content compare equal.
            if (!getClazzName()
                    .equals(other.getClazzName())) {
                return false;
            }

            if (!getRequestCode()
                    .equals(other.getRequestCode())) {
                return false;
            }

            if (!getAccountId()
                    .equals(other.getAccountId())) {
                return false;
            }

            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 doubles as "not computed", so a hash that really comes out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, each field number with its value, and the unknown fields using
            // fixed multipliers, so equal text in different fields contributes differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            hash = (37 * hash) + ACCOUNTID_FIELD_NUMBER;
            hash = (53 * hash) + getAccountId().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each byte-based parseFrom delegates to PARSER and throws InvalidProtocolBufferException
         * on malformed input or invalid UTF-8.
         */
        public static AvatarRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AvatarRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AvatarRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AvatarRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AvatarRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AvatarRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, so a failure of the underlying stream
         * surfaces as a plain IOException.
         */
        public static AvatarRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static AvatarRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message, which allows several messages to share
         * one stream; at a clean end of stream it returns null.
         */
        public static AvatarRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static AvatarRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AvatarRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static AvatarRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starting from the default instance yields a fresh, empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AvatarRequest prototype) {
            // Copies only the prototype's non-empty fields and its unknown fields, following the
            // merge rules in mergeFrom(AvatarRequest).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            // Builder tied to a parent builder, which is notified through onChanged when this one
            // changes.
            return new Builder(parent);
        }

        /**
         * Mutable counterpart of AvatarRequest. bitField0_ records which fields were assigned, so
         * that buildPartial copies only those.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements AvatarRequestProto.AvatarRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return AvatarRequestProto.internal_static_AvatarRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_AvatarRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AvatarRequest.class, AvatarRequest.Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                // Clears the presence bits as well, so a following buildPartial copies no field
                // values.
                bitField0_ = 0;
                clazzName_ = "";
                requestCode_ = "";
                accountId_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public AvatarRequest getDefaultInstanceForType() {
                return AvatarRequest.getDefaultInstance();
            }

            @Override
            public AvatarRequest build() {
                // The initialization check cannot fail for this message type, so build and
                // buildPartial return the same result.
                AvatarRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AvatarRequest buildPartial() {
                AvatarRequest result = new AvatarRequest(this);
                // With no bits set, the copy is skipped and the result keeps its "" defaults.
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(AvatarRequest result) {
                // Snapshot of the bits. For example, bitField0_ = 5 (0b101) copies clazzName_ and
                // accountId_ and leaves requestCode_ as "". References are shared, which works
                // because String and ByteString are immutable.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.requestCode_ = requestCode_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.accountId_ = accountId_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Typed fast path for AvatarRequest; any other Message goes through the
                // superclass's reflective, descriptor-driven merge.
                if (other instanceof AvatarRequest) {
                    return mergeFrom((AvatarRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AvatarRequest other) {
                // Identity check with the default instance, which has nothing to contribute.
                if (other == AvatarRequest.getDefaultInstance()) return this;
                // Proto3 merge rule: only non-empty source fields overwrite. An empty field in
                // other leaves the builder's current value unchanged. The raw stored form is
                // copied without conversion.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getAccountId().isEmpty()) {
                    accountId_ = other.accountId_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                // Unknown fields are merged into the builder's set rather than replacing it.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so the builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // The registry is rejected when null, even though this message declares no
                // extensions.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input or at the current limit, which
                        // ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            } case 10: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException. If the
                                // field appears more than once, the last occurrence wins.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } case 18: {
                                requestCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } case 26: {
                                accountId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            default: {
                                // Unrecognized tags go into the unknown field set.
                                // parseUnknownField returns false only for an end-group tag, which
                                // ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException if the parse failure wrapped one;
                    // otherwise rethrows the protocol exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs in finally so that a parent builder is notified of fields assigned
                    // before a failure.
                    onChanged();
                }
                return this;
            }

            /**
             * Bit 0x1 marks clazzName_, 0x2 marks requestCode_ and 0x4 marks accountId_.
             */
            private int bitField0_;

            /**
             * A plain field, unlike the message's volatile copy; the builder has no
             * synchronization of its own.
             */
            private Object clazzName_ = "";

            public String getClazzName() {
                Object ref = clazzName_;
                // Same lazy decode-and-cache as the message getter, with the branches reversed.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClazzNameBytes() {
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

            public Builder setClazzName(String value) {
                // Null is rejected; use clearClazzName to reset the field.
                if (value == null) { throw new NullPointerException(); }
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {
                // Resets the field to the default "" and clears its bit, so build leaves the
                // message field empty.
                clazzName_ = getDefaultInstance().getClazzName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Throws IllegalArgumentException for invalid UTF-8. Valid bytes are stored as
                // given and decoded on the first getClazzName call.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object requestCode_ = "";

            /**
             * Same lazy decode-and-cache as getClazzName.
             */
            public String getRequestCode() {
                Object ref = requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRequestCodeBytes() {
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRequestCode(String value) {
                // Null is rejected; use clearRequestCode to reset the field.
                if (value == null) { throw new NullPointerException(); }
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                // Resets the field to "" and clears bit 0x2.
                requestCode_ = getDefaultInstance().getRequestCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Rejects invalid UTF-8 before storing the bytes unchanged.
                checkByteStringIsUtf8(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private Object accountId_ = "";

            /**
             * Same lazy decode-and-cache as getClazzName.
             */
            public String getAccountId() {
                Object ref = accountId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    accountId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAccountIdBytes() {
                Object ref = accountId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    accountId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAccountId(String value) {
                // Null is rejected; use clearAccountId to reset the field.
                if (value == null) { throw new NullPointerException(); }
                accountId_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder clearAccountId() {
                // Resets the field to "" and clears bit 0x4.
                accountId_ = getDefaultInstance().getAccountId();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            public Builder setAccountIdBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Rejects invalid UTF-8 before storing the bytes unchanged.
                checkByteStringIsUtf8(value);
                accountId_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
        }

        /**
         * Shared instance whose fields are all empty. toBuilder and mergeFrom compare against it
         * by identity.
         */
        private static final AvatarRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AvatarRequest();
        }

        public static AvatarRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AvatarRequest>
                PARSER = new AbstractParser<AvatarRequest>() {
            @Override
            public AvatarRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parses into a fresh builder. Every failure path attaches whatever was read so
                // far through buildPartial, so callers can inspect the partial message from the
                // exception.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converts an initialization failure into the protocol exception type that the
                    // Parser contract declares.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped so that the method throws only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check, which parsePartialFrom is not meant
                // to perform.
                return builder.buildPartial();
            }
        };

        /**
         * Exposes the shared stateless parser for callers that parse generically through the
         * Parser interface.
         */
        public static Parser<AvatarRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<AvatarRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public AvatarRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Both statics are assigned exactly once, in the static block below.
     */
    private static final Descriptors.Descriptor internal_static_AvatarRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_AvatarRequest_fieldAccessorTable;

    private static final Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor from which the runtime builds its descriptors. The field
        // numbers and names used throughout this file must agree with it, because reflection and
        // the accessor table are derived from it.
        String[] descriptorData = {
                "\n\030AvatarRequestProto.proto\"J\n\rAvatarRequest\022\021\n\tclazzName" +
                "\030\001 \001(\t\022\023\n\013requestCode\030\002 \001(\t\022\021\n\taccountId\030\003 " +
                "\001(\tB \n\036de.dal33t.powerfolder.protocolb\006proto3"
        };
        // Built with no dependency files, so the array is empty.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[0]);
        // Index 0 is the only message type in the file.
        internal_static_AvatarRequest_descriptor = getDescriptor().getMessageType(0);
        // Each name resolves reflectively to getX, setX, clearX and related methods, and the names
        // must follow the descriptor's field order: index 0 for field 1, and so on.
        internal_static_AvatarRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_AvatarRequest_descriptor, new String[] {
                "ClazzName",
                "RequestCode",
                "AccountId"
        });
        // Resolves the features of every descriptor in the file and makes them immutable before
        // any message uses them.
        descriptor.resolveAllFeaturesImmutable();
    }
}
