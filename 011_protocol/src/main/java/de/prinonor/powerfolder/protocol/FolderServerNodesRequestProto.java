/*
 * Defines a three-field wire message: two UTF-8 string fields numbered 1 and 2, and a repeated
 * nested FolderInfo numbered 3. It also holds an immutable message class, a mutable Builder, a
 * read-only interface both implement, and a static parser. Incoming bytes go through PARSER to the
 * private stream constructor, which fills the message fields, while outgoing data goes from
 * Builder setters through buildPartial into a new message and then out through writeTo. The static
 * initializer at the bottom must finish before any descriptor or reflection call, because it
 * builds the descriptor and field accessor table those calls read. Message and Builder both store
 * each string as either a String or a ByteString and convert it lazily.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holder class that only groups the message, its builder, the shared interface and the descriptor
 * state; its private constructor keeps it from being instantiated.
 */
public final class FolderServerNodesRequestProto {

    private FolderServerNodesRequestProto() {
    }

    /**
     * No extensions are declared for this message, so there is nothing to register and the body
     * stays empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the Lite overload; without it the call would resolve to this same method
        // and recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code FolderServerNodesRequest}
     */
    public static final class FolderServerNodesRequest extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:FolderServerNodesRequest)
            FolderServerNodesRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use FolderServerNodesRequest.newBuilder() to construct.
        private FolderServerNodesRequest(GeneratedMessageV3.Builder<?> builder) {
            // The superclass takes only builder bookkeeping such as unknown fields; buildPartial
            // assigns the three field values right after this constructor returns.
            super(builder);
        }

        /**
         * Starts every field at its proto3 default, an empty string or an empty list, so fields
         * missing from the wire read as defaults. DEFAULT_INSTANCE and the parsing constructor
         * both rely on this.
         */
        private FolderServerNodesRequest() {
            clazzName_ = "";
            requestCode_ = "";
            folderInfos_ = java.util.Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the input ends (tag 0) or an unknown-field handler reports an end-group
         * tag. Each known field is stored as it arrives, and a later occurrence of a string field
         * replaces an earlier one.
         */
        private FolderServerNodesRequest(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x4 records that folderInfos_ has been replaced by a fresh ArrayList; until then
            // it still points at the shared immutable empty list, which must not be added to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                    .newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits, ORed with the wire type.
                    // For example, 10 is 1<<3|2, 18 is 2<<3|2 and 26 is 3<<3|2, so all three
                    // fields are length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any field this message does not know is kept in unknownFields so writeTo
                        // can emit it again. A false return ends the loop at a group end.
                        if (!parseUnknownFieldProto3(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a parsed message holds only valid text, stored as a String the
                        // getter can return without conversion.
                        String s = input.readStringRequireUtf8();

                        clazzName_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        requestCode_ = s;
                        break;
                    }
                    case 26: {
                        // The list is created on the first FolderInfo entry only. Every further
                        // entry is appended in wire order, and duplicates are kept.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            folderInfos_ = new java.util.ArrayList<FolderInfo>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        folderInfos_
                                .add(input
                                        .readMessage(FolderInfo.parser(),
                                                extensionRegistry));
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // This runs on success and failure alike. It seals the list as unmodifiable so the
                // message cannot change afterwards, then freezes the collected unknown fields.
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    folderInfos_ = java.util.Collections
                            .unmodifiableList(folderInfos_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
        }

        /**
         * Reflective access (getField, setField and the like) goes through this table, which the
         * static block creates and which is bound to the accessor methods on first use.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderServerNodesRequest.class,
                            FolderServerNodesRequest.Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters swap in the other form on demand, and
         * volatile makes that swap visible to other threads. Both forms are complete values, so a
         * race only repeats a conversion.
         */
        private volatile Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // A ByteString is present only if it came from a builder or an earlier
            // getClazzNameBytes call. It is decoded once and the String is cached in its place.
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

        /**
         * <code>string clazzName = 1;</code>
         */
        public ByteString getClazzNameBytes() {
            // writeTo and getSerializedSize call this method, so after the first serialization the
            // field holds the UTF-8 bytes and later writes skip re-encoding.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_;

        /**
         * <code>string requestCode = 2;</code>
         */
        public String getRequestCode() {
            // Same lazy decode-and-cache as getClazzName, applied to field 2.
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

        /**
         * <code>string requestCode = 2;</code>
         */
        public ByteString getRequestCodeBytes() {
            // Same lazy encode-and-cache as getClazzNameBytes, applied to field 2.
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FOLDERINFOS_FIELD_NUMBER = 3;
        /**
         * Always either the shared empty list or an unmodifiable list, whether it comes from the
         * parsing constructor or is handed over by Builder.buildPartial.
         */
        private List<FolderInfo> folderInfos_;

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        public List<FolderInfo> getFolderInfosList() {
            // Returns the internal list itself; it is unmodifiable, so callers cannot change the
            // message through it.
            return folderInfos_;
        }

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        public List<? extends FolderInfoOrBuilder> getFolderInfosOrBuilderList() {
            return folderInfos_;
        }

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        public int getFolderInfosCount() {
            return folderInfos_.size();
        }

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        public FolderInfo getFolderInfos(int index) {
            return folderInfos_.get(index);
        }

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        public FolderInfoOrBuilder getFolderInfosOrBuilder(
                int index) {
            return folderInfos_.get(index);
        }

        /**
         * Cache of the initialization check: -1 means not yet computed, 0 means false and 1 means
         * true. With no required fields, the first call always stores 1.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in field-number order and skips empty strings, the proto3 default. An
         * empty string and an absent field therefore parse back the same. Each FolderInfo goes out
         * as its own length-delimited entry, and unknown fields come last.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getClazzNameBytes().isEmpty()) {
                // The isEmpty check just above has cached the UTF-8 bytes in clazzName_, so
                // writeString gets a ByteString here.
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            for (int i = 0; i < folderInfos_.size(); i++) {
                output.writeMessage(3, folderInfos_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means not yet computed; because the message never changes, the first result stays
            // valid. Nested writeMessage calls rely on this cache to write length prefixes.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // The size counts the tag, the length prefix and the bytes. For example, clazzName
                // "abc" takes 1 + 1 + 3 = 5 bytes.
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, requestCode_);
            }
            // Each entry adds its own tag, length varint and the FolderInfo's serialized size, so
            // a list of three entries contributes three such sums.
            for (int i = 0; i < folderInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, folderInfos_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares values, not identity. Any other type is passed to the superclass, which applies
         * its own comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FolderServerNodesRequest)) {
                return super.equals(obj);
            }
            FolderServerNodesRequest other = (FolderServerNodesRequest) obj;

            boolean result = true;
            // Comparing through the getters makes a String-backed field equal to a
            // ByteString-backed field with the same text.
            result = result && getClazzName().equals(other.getClazzName());
            result = result && getRequestCode().equals(other.getRequestCode());
            result = result
                    && getFolderInfosList().equals(other.getFolderInfosList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a value that really hashes to 0 is just recomputed each
            // time, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Each field number is mixed in ahead of its value, so the same content in different
            // fields hashes differently. The list takes part only when it is non-empty.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            if (getFolderInfosCount() > 0) {
                hash = (37 * hash) + FOLDERINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfosList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteBuffer, ByteString and byte-array overloads all delegate to PARSER, which
         * rejects malformed input with InvalidProtocolBufferException.
         */
        public static FolderServerNodesRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(InputStream input)
                throws java.io.IOException {
            // parseWithIOException unwraps stream failures, so a read error surfaces as a plain
            // IOException instead of a protocol exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FolderServerNodesRequest parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static FolderServerNodesRequest parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            // Expects a varint length before the message, which lets several messages share one
            // stream. Each call reads exactly one.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static FolderServerNodesRequest parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FolderServerNodesRequest parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Every new builder starts from the default instance; toBuilder skips the merge for it
            // because it has nothing to copy.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FolderServerNodesRequest prototype) {
            // Copies only the non-default parts of the prototype, following the rules of
            // Builder.mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code FolderServerNodesRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FolderServerNodesRequest)
                FolderServerNodesRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderServerNodesRequest.class,
                                FolderServerNodesRequest.Builder.class);
            }

            // Construct using
            // FolderServerNodesRequestProto.FolderServerNodesRequest.newBuilder()
            private Builder() {
                // Under the library's alwaysUseFieldBuilders flag, the repeated field switches to
                // a field builder at once instead of on first need.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FolderServerNodesRequest.alwaysUseFieldBuilders) {
                    getFolderInfosFieldBuilder();
                }
            }

            /**
             * Resets both strings and the list. An existing field builder is cleared in place
             * rather than dropped, so storage stays in builder mode.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

                if (folderInfosBuilder_ == null) {
                    folderInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    folderInfosBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
            }

            public FolderServerNodesRequest getDefaultInstanceForType() {
                return FolderServerNodesRequest.getDefaultInstance();
            }

            public FolderServerNodesRequest build() {
                // isInitialized always returns true for this type, so build never throws here and
                // behaves like buildPartial.
                FolderServerNodesRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands this builder's list to the new message after wrapping it unmodifiable and
             * dropping the ownership bit. The next edit then copies it first. For example, add a,
             * build m1, then add b: the builder holds [a, b] and m1 still holds [a].
             */
            public FolderServerNodesRequest buildPartial() {
                FolderServerNodesRequest result = new FolderServerNodesRequest(
                        this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Strings are copied in whichever form they hold; both forms are immutable, so
                // sharing them is harmless.
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
                if (folderInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        folderInfos_ = java.util.Collections
                                .unmodifiableList(folderInfos_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.folderInfos_ = folderInfos_;
                } else {
                    // In builder mode the field builder builds every nested builder and returns an
                    // immutable list of the results.
                    result.folderInfos_ = folderInfosBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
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
                    Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super
                        .setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super
                        .addRepeatedField(field, value);
            }

            /**
             * A message of this exact type gets the typed merge below; any other Message is merged
             * reflectively by the superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof FolderServerNodesRequest) {
                    return mergeFrom((FolderServerNodesRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-empty strings in other overwrite this builder's values, while empty ones leave
             * them alone. For example, "A" merged with "" stays "A", and merged with "B" becomes
             * "B". List entries are appended after the existing ones, and unknown fields are
             * merged.
             */
            public Builder mergeFrom(FolderServerNodesRequest other) {
                if (other == FolderServerNodesRequest.getDefaultInstance())
                    return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (folderInfosBuilder_ == null) {
                    // If this builder's list is empty, it adopts other's unmodifiable list without
                    // copying. Clearing the bit makes the next edit copy it, so other is never
                    // changed.
                    if (!other.folderInfos_.isEmpty()) {
                        if (folderInfos_.isEmpty()) {
                            folderInfos_ = other.folderInfos_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureFolderInfosIsMutable();
                            folderInfos_.addAll(other.folderInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.folderInfos_.isEmpty()) {
                        // An empty field builder is dropped so that other's list can be adopted
                        // without copying. The field builder is recreated only when the library
                        // flag requires builder mode.
                        if (folderInfosBuilder_.isEmpty()) {
                            folderInfosBuilder_.dispose();
                            folderInfosBuilder_ = null;
                            folderInfos_ = other.folderInfos_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            folderInfosBuilder_ = FolderServerNodesRequest.alwaysUseFieldBuilders ? getFolderInfosFieldBuilder()
                                    : null;
                        } else {
                            folderInfosBuilder_.addAllMessages(other.folderInfos_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message and merges it. On a parse error, the fields read before the
             * error are still merged in the finally block before the exception is rethrown;
             * unwrapIOException rethrows the stream's own IOException when there is one.
             */
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                FolderServerNodesRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FolderServerNodesRequest) e
                            .getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x4 means folderInfos_ is an ArrayList this builder owns and may change. When
             * the bit is clear, the list may be the shared empty list or one held by a message,
             * and it must be copied before any change.
             */
            private int bitField0_;

            /**
             * Holds a String or a ByteString like the message field, converted lazily by the
             * getters below.
             */
            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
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
             */
            public Builder setClazzName(String value) {
                // Proto3 strings have no null; clearClazzName resets the field to its empty
                // default instead.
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

                // The default instance's value is the empty string, which writeTo leaves off the
                // wire.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for malformed UTF-8, because
                // readStringRequireUtf8 would reject such bytes when the message is parsed again.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private Object requestCode_ = "";

            /**
             * <code>string requestCode = 2;</code>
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

            /**
             * <code>string requestCode = 2;</code>
             */
            public ByteString getRequestCodeBytes() {
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string requestCode = 2;</code>
             */
            public Builder setRequestCode(String value) {
                // Null is rejected for the same reason as in setClazzName.
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             */
            public Builder clearRequestCode() {

                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             */
            public Builder setRequestCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes, so field 2 never carries bytes the parser
                // would refuse.
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with the ownership bit clear, so the first
             * edit goes through ensureFolderInfosIsMutable.
             */
            private List<FolderInfo> folderInfos_ = java.util.Collections
                    .emptyList();

            /**
             * Copy-on-write: the first edit copies the current entries into a new ArrayList and
             * sets the bit. For example, after mergeFrom adopts another message's two entries, one
             * add leaves three entries here and the other message unchanged.
             */
            private void ensureFolderInfosIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    folderInfos_ = new java.util.ArrayList<FolderInfo>(
                            folderInfos_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Once created, this field builder becomes the only storage for field 3 and
             * folderInfos_ is set to null. That is why every accessor below checks it first.
             */
            private RepeatedFieldBuilderV3<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> folderInfosBuilder_;

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public List<FolderInfo> getFolderInfosList() {
                // An unmodifiable view stops callers from bypassing the copy-on-write step.
                if (folderInfosBuilder_ == null) {
                    return java.util.Collections
                            .unmodifiableList(folderInfos_);
                } else {
                    return folderInfosBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public int getFolderInfosCount() {
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.size();
                } else {
                    return folderInfosBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public FolderInfo getFolderInfos(int index) {
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.get(index);
                } else {
                    return folderInfosBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder setFolderInfos(int index, FolderInfo value) {
                // The index must already exist; set on the list throws IndexOutOfBoundsException
                // otherwise.
                if (folderInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFolderInfosIsMutable();
                    folderInfos_.set(index, value);
                    onChanged();
                } else {
                    folderInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder setFolderInfos(int index,
                    FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    // Stores a snapshot built now; later changes to builderForValue do not reach
                    // this list.
                    folderInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder addFolderInfos(FolderInfo value) {
                if (folderInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(value);
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder addFolderInfos(int index, FolderInfo value) {
                if (folderInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFolderInfosIsMutable();
                    // Inserts before the given index, shifting later entries; an index equal to
                    // the count appends.
                    folderInfos_.add(index, value);
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder addFolderInfos(
                    FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder addFolderInfos(int index,
                    FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder addAllFolderInfos(
                    Iterable<? extends FolderInfo> values) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    // Appends the entries in iteration order after the list is made mutable.
                    AbstractMessageLite.Builder.addAll(
                            values, folderInfos_);
                    onChanged();
                } else {
                    folderInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder clearFolderInfos() {
                if (folderInfosBuilder_ == null) {
                    // Replacing the list rather than clearing it in place works whether or not
                    // this builder owns the current list.
                    folderInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    folderInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public Builder removeFolderInfos(int index) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    // Removes one entry and shifts later ones down; an index out of range throws
                    // from the list.
                    folderInfos_.remove(index);
                    onChanged();
                } else {
                    folderInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public FolderInfo.Builder getFolderInfosBuilder(
                    int index) {
                // Switches storage to the field builder for good. Edits made through the returned
                // nested builder appear in this builder and in later builds.
                return getFolderInfosFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public FolderInfoOrBuilder getFolderInfosOrBuilder(
                    int index) {
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.get(index);
                } else {
                    return folderInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public List<? extends FolderInfoOrBuilder> getFolderInfosOrBuilderList() {
                if (folderInfosBuilder_ != null) {
                    return folderInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections
                            .unmodifiableList(folderInfos_);
                }
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public FolderInfo.Builder addFolderInfosBuilder() {
                // Appends an entry that starts from FolderInfo's default and returns the live
                // builder for it.
                return getFolderInfosFieldBuilder().addBuilder(
                        FolderInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public FolderInfo.Builder addFolderInfosBuilder(
                    int index) {
                return getFolderInfosFieldBuilder().addBuilder(
                        index, FolderInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .FolderInfo folderInfos = 3;</code>
             */
            public List<FolderInfo.Builder> getFolderInfosBuilderList() {
                return getFolderInfosFieldBuilder().getBuilderList();
            }

            /**
             * Created lazily from the current list together with its ownership bit, so the field
             * builder knows whether it must copy before changing the list. Nulling folderInfos_
             * afterwards leaves the field builder as the only storage.
             */
            private RepeatedFieldBuilderV3<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> getFolderInfosFieldBuilder() {
                if (folderInfosBuilder_ == null) {
                    folderInfosBuilder_ = new RepeatedFieldBuilderV3<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder>(
                            folderInfos_,
                            ((bitField0_ & 0x00000004) == 0x00000004),
                            getParentForChildren(),
                            isClean());
                    folderInfos_ = null;
                }
                return folderInfosBuilder_;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
              // Goes through the proto3 variant of the superclass setter rather than the plain
              // one.
              return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:FolderServerNodesRequest)
        }

        // @@protoc_insertion_point(class_scope:FolderServerNodesRequest)
        private static final FolderServerNodesRequest DEFAULT_INSTANCE;
        static {
            // Shared singleton with all defaults; newBuilder starts from it, and mergeFrom
            // compares against it by identity to skip work.
            DEFAULT_INSTANCE = new FolderServerNodesRequest();
        }

        public static FolderServerNodesRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<FolderServerNodesRequest> PARSER = new AbstractParser<FolderServerNodesRequest>() {
            // Builds through the stream constructor without an initialization check;
            // AbstractParser's parseFrom methods call this and add that check and the other input
            // types.
            public FolderServerNodesRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FolderServerNodesRequest(input,
                        extensionRegistry);
            }
        };

        public static Parser<FolderServerNodesRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderServerNodesRequest> getParserForType() {
            return PARSER;
        }

        public FolderServerNodesRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads
     * fields can accept either.
     */
    public interface FolderServerNodesRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:FolderServerNodesRequest)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        /**
         * <code>string requestCode = 2;</code>
         */
        String getRequestCode();

        /**
         * <code>string requestCode = 2;</code>
         */
        ByteString getRequestCodeBytes();

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        List<FolderInfo> getFolderInfosList();

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        FolderInfo getFolderInfos(int index);

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        int getFolderInfosCount();

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        List<? extends FolderInfoOrBuilder> getFolderInfosOrBuilderList();

        /**
         * <code>repeated .FolderInfo folderInfos = 3;</code>
         */
        FolderInfoOrBuilder getFolderInfosOrBuilder(
                int index);
    }

    /**
     * Assigned once in the static block below; descriptor and reflection calls fail if they run
     * before it.
     */
    private static final Descriptors.Descriptor internal_static_FolderServerNodesRequest_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_FolderServerNodesRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized file descriptor, split across concatenated literals and parsed when the class
        // loads.
        String[] descriptorData = {
                "\n#FolderServerNodesRequestProto.proto\032\025Fold"
                        + "erInfoProto.proto\"d\n\030FolderServerNodesR"
                        + "equest\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013requestCod"
                        + "e\030\002 \001(\t\022 \n\013folderInfos\030\003 \003(\0132\013.FolderIn"
                        + "foB \n\036de.dal33t.powerfolder.protocolb\006pr"
                        + "oto3" };
        // Callback that keeps the built FileDescriptor; it returns null because there are no
        // extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Field 3 refers to the FolderInfo type, so FolderInfoProto's descriptor must be supplied
        // as a dependency here.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
              FolderInfoProto.getDescriptor(),
            }, assigner);
        // Takes the first message type of the file descriptor as the descriptor for
        // FolderServerNodesRequest.
        internal_static_FolderServerNodesRequest_descriptor = getDescriptor()
                .getMessageTypes().get(0);
        // Reflection finds the accessors by these capitalized names, listed in the descriptor's
        // field order: fields 1, 2 and 3.
        internal_static_FolderServerNodesRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_FolderServerNodesRequest_descriptor,
                new String[] { "ClazzName", "RequestCode", "FolderInfos", });
        FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
