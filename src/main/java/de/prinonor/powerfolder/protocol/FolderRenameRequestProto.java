/*
 * Defines the Protocol Buffers message FolderRenameRequest, with three string fields (clazzName,
 * requestCode, name) and one nested FolderInfo message, plus the static schema setup it needs at
 * class load. Builder collects field values and tracks which fields were assigned in a bit mask.
 * buildPartial copies only the marked fields into a new message, which callers treat as read-only.
 * Parsing always runs through PARSER, which fills a fresh Builder from the wire stream, and
 * writeTo and getSerializedSize emit only non-default fields. The outer class's static blocks must
 * finish before any descriptor lookup, because every accessor table and descriptor method reads
 * the fields they assign.
 */
package de.prinonor.powerfolder.protocol;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the schema descriptor and the message class; its private constructor means it is
 * never instantiated and only its static members are used.
 */
public final class FolderRenameRequestProto
        extends GeneratedFile {

    /**
     * The body is empty, so the schema declares no extensions and registering adds nothing to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the lite overload, so both overloads end in the same empty
        // registration.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads
     * fields can accept either without building first.
     */
    public interface FolderRenameRequestOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        ByteString
                getClazzNameBytes();

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        String getRequestCode();

        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        ByteString
                getRequestCodeBytes();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return Whether the folderInfo field is set.
         */
        boolean hasFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return The folderInfo.
         */
        FolderInfoProto.FolderInfo getFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();

        /**
         * <code>string name = 4;</code>
         *
         * @return The name.
         */
        String getName();

        /**
         * <code>string name = 4;</code>
         *
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();
    }
    /**
     * Immutable message value: once buildPartial has filled it, no public method changes its
     * fields, which is what allows the size and hash memoization below.
     */
    public static final class FolderRenameRequest extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:FolderRenameRequest)
            FolderRenameRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        static {
            // Runs when the class is loaded and checks that the protobuf runtime on the classpath
            // accepts the gencode version given here; on a mismatch it throws and class
            // initialization fails.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    "FolderRenameRequest");
        }
        // Use FolderRenameRequest.newBuilder() to construct.
        private FolderRenameRequest(GeneratedMessage.Builder<?> builder) {
            // Fields stay at their initializer defaults here; the Builder's buildPartial0 then
            // copies in only the fields whose builder bits are set.
            super(builder);
        }

        /**
         * Used by the static DEFAULT_INSTANCE initializer; all three strings are empty and
         * folderInfo_ stays null, which every getter reports as the default value.
         */
        private FolderRenameRequest() {
            clazzName_ = "";
            requestCode_ = "";
            name_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the static descriptor built in the outer class, so it is valid only after that
            // static block has run.
            return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors for this class and its Builder on first use; later
            // calls return the already initialized table.
            return FolderRenameRequestProto.internal_static_FolderRenameRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderRenameRequest.class,
                            Builder.class);
        }

        /**
         * Only bit 0x1 is used in the message, and it marks folderInfo as present; the string
         * fields have no presence bit, so an empty string counts as unset.
         */
        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString, depending on which getter ran last;
         * volatile so a converted value cached by one thread is seen whole by others.
         */
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // After parsing, the field holds the ByteString read from the wire; the first call
            // decodes it and caches the String, so later calls return it with no conversion.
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
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString
        getClazzNameBytes() {
            // Inverse of getClazzName: a String is encoded to UTF-8 once and the ByteString is
            // cached in its place; the field keeps one form at a time, switching with whichever
            // getter ran last.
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
         * Wire field number 2; with wire type 2 for length-delimited data this gives the tag 18
         * that the Builder's parse loop matches.
         */
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object requestCode_ = "";

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        @Override
        public String getRequestCode() {
            // Same lazy decode-and-cache scheme as getClazzName, applied to requestCode_.
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }

        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        @Override
        public ByteString
        getRequestCodeBytes() {
            // Same encode-and-cache scheme as getClazzNameBytes; the cached ByteString is what
            // writeTo can then write without a second encoding.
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

        public static final int FOLDERINFO_FIELD_NUMBER = 3;
        /**
         * Stays null when the field was never set; getters substitute the FolderInfo default
         * instance rather than returning null.
         */
        private FolderInfoProto.FolderInfo folderInfo_;

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return Whether the folderInfo field is set.
         */
        @Override
        public boolean hasFolderInfo() {
            // Presence comes from the bit, not from a null check, so a FolderInfo set to its
            // default value still counts as present and is serialized.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return The folderInfo.
         */
        @Override
        public FolderInfoProto.FolderInfo getFolderInfo() {
            // Never returns null; when unset, callers get the shared default instance, whose
            // fields all hold their defaults.
            return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         */
        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
            // Returns the stored message itself, because an immutable message also serves as its
            // own OrBuilder view.
            return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }

        /**
         * Wire field number 4; its tag is 4 shifted left by 3, OR 2, which gives 34.
         */
        public static final int NAME_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private volatile Object name_ = "";

        /**
         * <code>string name = 4;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            // Same lazy decode-and-cache scheme as getClazzName, applied to name_.
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        /**
         * <code>string name = 4;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            // Same encode-and-cache scheme as getClazzNameBytes, applied to name_.
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Three-state cache: -1 means not yet computed, 1 means initialized and 0 means not
         * initialized.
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

            // The message has no required fields, so the check has nothing to fail on and always
            // records and returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in field-number order; an empty string is the proto3 default and
            // is left out, so a fully empty message writes only its unknown fields.
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(requestCode_)) {
                GeneratedMessage.writeString(output, 2, requestCode_);
            }
            // Tests the presence bit rather than the value, so a present default FolderInfo is
            // still written as an empty nested message.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(3, getFolderInfo());
            }
            if (!GeneratedMessage.isStringEmpty(name_)) {
                GeneratedMessage.writeString(output, 4, name_);
            }
            // Unknown fields kept from parsing are written last, so a message read from a peer
            // with a newer schema is re-sent with those fields unchanged.
            getUnknownFields().writeTo(output);
        }

        /**
         * Must use exactly the same skip conditions as writeTo; if the two disagree, the length
         * prefix written for nested or delimited output would not match the bytes that follow.
         */
        private int computeSerializedSize_0() {
            int size = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(requestCode_)) {
                size += GeneratedMessage.computeStringSize(2, requestCode_);
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(3, getFolderInfo());
            }
            if (!GeneratedMessage.isStringEmpty(name_)) {
                size += GeneratedMessage.computeStringSize(4, name_);
            }
            return size;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; caching is sound because the message never
            // changes after it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            size += computeSerializedSize_0();
            // Unknown fields are counted here too, since writeTo also emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Same-reference shortcut; the field-by-field comparison below is skipped entirely.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FolderRenameRequest)) {
                // Other Message types fall back to the inherited comparison instead of returning
                // false outright.
                return super.equals(obj);
            }
            FolderRenameRequest other = (FolderRenameRequest) obj;

            if (!getClazzName()
                    .equals(other.getClazzName())) {
                return false;
            }
            if (!getRequestCode()
                    .equals(other.getRequestCode())) {
                return false;
            }
            // Presence is compared before value, so a message with an explicitly set default
            // FolderInfo is not equal to one where the field is unset.
            if (hasFolderInfo() != other.hasFolderInfo()) {
                return false;
            }
            if (hasFolderInfo()) {
                if (!getFolderInfo()
                        .equals(other.getFolderInfo())) {
                    return false;
                }
            }
            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with identical known fields
            // but different unparsed data are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks "not computed", so a hash that really comes out as 0 is recomputed on
            // every call; the result is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor's hash keeps messages of different types with the same
            // field values from hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            // folderInfo contributes only when present, matching equals, so equal messages always
            // produce equal hashes.
            if (hasFolderInfo()) {
                hash = (37 * hash) + FOLDERINFO_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfo().hashCode();
            }
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload hands its input to PARSER; malformed bytes surface as
         * InvalidProtocolBufferException.
         */
        public static FolderRenameRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRenameRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRenameRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRenameRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRenameRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRenameRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants let parseWithIOException pass plain I/O failures through as IOException
         * instead of wrapping them.
         */
        public static FolderRenameRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow one another on one stream.
         */
        public static FolderRenameRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, so the caller keeps control of the stream's
         * position and limits.
         */
        public static FolderRenameRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Instance hook used by generic Message code to get a fresh, empty builder for this
            // type.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes the cheap branch and returns an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FolderRenameRequest prototype) {
            // Starts empty and merges the prototype, so only its non-empty strings and a present
            // folderInfo are copied in.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is notified when this builder changes; used when the message is edited as
            // a nested field of another builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code FolderRenameRequest}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FolderRenameRequest)
                FolderRenameRequestOrBuilder {
            /**
             * The Builder keeps its own copies of the fields and a four-bit mask: 0x1 clazzName,
             * 0x2 requestCode, 0x4 folderInfo and 0x8 name.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderRenameRequest.class,
                                Builder.class);
            }

            // Construct using FolderRenameRequestProto.FolderRenameRequest.newBuilder()
            private Builder() {
                // Builders start with no nested field builder, unless the flag checked below
                // requests one up front.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the inherited flag is set, the FolderInfo field builder is created eagerly
                // instead of on first use.
                if (FolderRenameRequest.alwaysUseFieldBuilders) {
                    internalGetFolderInfoFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // Resets inherited state such as unknown fields before the local fields and bits
                // are reset.
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                requestCode_ = "";
                folderInfo_ = null;
                // Disposing detaches the nested builder from this parent, so later edits to it no
                // longer reach this builder.
                if (folderInfoBuilder_ != null) {
                    folderInfoBuilder_.dispose();
                    folderInfoBuilder_ = null;
                }
                name_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
            }

            @Override
            public FolderRenameRequest getDefaultInstanceForType() {
                return FolderRenameRequest.getDefaultInstance();
            }

            @Override
            public FolderRenameRequest build() {
                // Because isInitialized here always returns true, the exception branch is never
                // taken and build behaves like buildPartial.
                FolderRenameRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FolderRenameRequest buildPartial() {
                FolderRenameRequest result = new FolderRenameRequest(this);
                // When no bit is set, the new message already holds every default and the copy is
                // skipped.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // Lets the base class mark the builder as built, so later changes are tracked
                // apart from the message just returned.
                onBuilt();
                return result;
            }

            private void buildPartial0(FolderRenameRequest result) {
                // Builder bits and message bits differ: only folderInfo has a message-side bit, so
                // builder bit 0x4 maps to message bit 0x1 and the string bits are not carried
                // over.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.requestCode_ = requestCode_;
                }
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // When a nested builder is active it holds the current value, so it is built
                    // here; otherwise the stored message is used directly.
                    result.folderInfo_ = folderInfoBuilder_ == null
                            ? folderInfo_ : folderInfoBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.name_ = name_;
                }
                // ORed rather than assigned, so any bit already present on the result is kept.
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A FolderRenameRequest goes to the typed merge; any other Message uses the base
                // class's reflective merge.
                if (other instanceof FolderRenameRequest) {
                    return mergeFrom((FolderRenameRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FolderRenameRequest other) {
                // Merging the default instance would change nothing, so it returns at once.
                if (other == FolderRenameRequest.getDefaultInstance()) {
                    return this;
                }
                // Proto3 merge rule: non-empty strings overwrite and empty ones are ignored, so
                // merging can never clear a string that is already set.
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw field, which may still be an undecoded ByteString, so no
                    // UTF-8 conversion happens during merging.
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                // The nested message is merged field by field rather than replaced; see
                // mergeFolderInfo.
                if (other.hasFolderInfo()) {
                    mergeFolderInfo(other.getFolderInfo());
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                // Unknown fields from the other message are added to this builder's set.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so the builder is always considered complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The registry is required even though the schema declares no extensions.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop; other tags are
                        // field number shifted left by 3, OR the wire type, so 10 is field 1 with
                        // type 2.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Rejects invalid UTF-8 as an InvalidProtocolBufferException
                                // instead of storing it.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                requestCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                // Parses straight into the field builder, so if field 3 appears
                                // more than once on the wire the later copy is merged into the
                                // earlier one.
                                input.readMessage(
                                        internalGetFolderInfoFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                name_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            default: {
                                // Unrecognized fields are kept for re-serialization; a false
                                // return means an end-group tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Restores the underlying IOException when the parse error only wrapped one.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and failure alike, so listeners see whatever fields were
                    // read before an error.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Builder-side presence bits, laid out as described for the Builder class;
             * buildPartial0 reads them to decide what to copy.
             */
            private int bitField0_;

            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            @SuppressWarnings("GetterSetterNames")
            public String getClazzName() {
                // Same decode-and-cache scheme as the message getter; the builder copy is not
                // volatile, as builders are not shared across threads.
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            @SuppressWarnings("GetterSetterNames")
            public ByteString
            getClazzNameBytes() {
                // Encodes once and caches the ByteString in place of the String.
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
             * <code>string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    String value) {
                // Null is refused; clearClazzName is the way to return to the default.
                if (value == null) {
                    throw new NullPointerException();
                }
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {
                // Resets to the default instance's value, the empty string, and drops the bit so
                // buildPartial0 does not copy it.
                clazzName_ = getDefaultInstance().getClazzName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException when the bytes are not valid UTF-8, keeping the
                // rule that the field holds only valid text.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Holds a String or ByteString for requestCode, with presence tracked by builder bit
             * 0x2.
             */
            private Object requestCode_ = "";

            /**
             * <code>string requestCode = 2;</code>
             * @return The requestCode.
             */
            @SuppressWarnings("GetterSetterNames")
            public String getRequestCode() {
                // Same decode-and-cache scheme as the builder's getClazzName.
                Object ref = requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string requestCode = 2;</code>
             * @return The bytes for requestCode.
             */
            @SuppressWarnings("GetterSetterNames")
            public ByteString
            getRequestCodeBytes() {
                // Same encode-and-cache scheme as the builder's getClazzNameBytes.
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

            /**
             * <code>string requestCode = 2;</code>
             * @param value The requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCode(
                    String value) {
                // Null is refused; clearRequestCode resets instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestCode() {
                // Resets to the empty default and clears bit 0x2.
                requestCode_ = getDefaultInstance().getRequestCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             * @param value The bytes for requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects non-UTF-8 bytes before they are stored.
                checkByteStringIsUtf8(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * At most one of folderInfo_ and folderInfoBuilder_ holds the value: once the field
             * builder exists, folderInfo_ is set to null and the builder becomes the value's only
             * holder.
             */
            private FolderInfoProto.FolderInfo folderInfo_;
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             * @return Whether the folderInfo field is set.
             */
            @SuppressWarnings("GetterSetterNames")
            public boolean hasFolderInfo() {
                // Builder bit 0x4; it can be set even when the value equals the default, for
                // example after getFolderInfoBuilder.
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             * @return The folderInfo.
             */
            @SuppressWarnings("GetterSetterNames")
            public FolderInfoProto.FolderInfo getFolderInfo() {
                // Reads from whichever of the two holders is active, falling back to the default
                // instance when neither holds a value.
                if (folderInfoBuilder_ == null) {
                    return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                } else {
                    return folderInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder setFolderInfo(FolderInfoProto.FolderInfo value) {
                // The explicit null check covers only the path that stores the message directly.
                if (folderInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folderInfo_ = value;
                } else {
                    folderInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder setFolderInfo(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfoBuilder_ == null) {
                    // Builds the passed builder now, so later edits to that builder do not affect
                    // this field.
                    folderInfo_ = builderForValue.build();
                } else {
                    folderInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
                if (folderInfoBuilder_ == null) {
                    // Merges into the current value only when it is present, non-null and not the
                    // shared default; otherwise the incoming value simply replaces it.
                    if (((bitField0_ & 0x00000004) != 0) &&
                            folderInfo_ != null &&
                            folderInfo_ != FolderInfoProto.FolderInfo.getDefaultInstance()) {
                        // Goes through getFolderInfoBuilder, which sets the presence bit and moves
                        // the value into a field builder before merging.
                        getFolderInfoBuilder().mergeFrom(value);
                    } else {
                        folderInfo_ = value;
                    }
                } else {
                    folderInfoBuilder_.mergeFrom(value);
                }
                // On the replace path the bit is set here when the value stored was non-null; the
                // builder path above has already set it through getFolderInfoBuilder.
                if (folderInfo_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder clearFolderInfo() {
                // Drops the bit and both holders, so the field reads as the default again.
                bitField0_ = (bitField0_ & ~0x00000004);
                folderInfo_ = null;
                if (folderInfoBuilder_ != null) {
                    folderInfoBuilder_.dispose();
                    folderInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
                // Marks the field present even if the caller never edits the returned builder, so
                // an empty FolderInfo would still be written.
                bitField0_ |= 0x00000004;
                onChanged();
                return internalGetFolderInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
                // Returns a live view while a field builder is active, else the stored or default
                // message.
                if (folderInfoBuilder_ != null) {
                    return folderInfoBuilder_.getMessageOrBuilder();
                } else {
                    return folderInfo_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            internalGetFolderInfoFieldBuilder() {
                // Created lazily and seeded with the current value; folderInfo_ is then nulled so
                // edits through the builder are the only source of truth.
                if (folderInfoBuilder_ == null) {
                    folderInfoBuilder_ = new SingleFieldBuilder<>(
                            getFolderInfo(),
                            getParentForChildren(),
                            isClean());
                    folderInfo_ = null;
                }
                return folderInfoBuilder_;
            }

            /**
             * Holds a String or ByteString for name, with presence tracked by builder bit 0x8.
             */
            private Object name_ = "";

            /**
             * <code>string name = 4;</code>
             *
             * @return The name.
             */
            @SuppressWarnings("GetterSetterNames")
            public String getName() {
                // Same decode-and-cache scheme as the builder's getClazzName.
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string name = 4;</code>
             *
             * @return The bytes for name.
             */
            @SuppressWarnings("GetterSetterNames")
            public ByteString
            getNameBytes() {
                // Same encode-and-cache scheme as the builder's getClazzNameBytes.
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string name = 4;</code>
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                // Null is refused; clearName resets instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                // Resets to the empty default and clears bit 0x8.
                name_ = getDefaultInstance().getName();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string name = 4;</code>
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects non-UTF-8 bytes before they are stored.
                checkByteStringIsUtf8(value);
                name_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
        }

        // @@protoc_insertion_point(builder_scope:FolderRenameRequest)
        private static final FolderRenameRequest DEFAULT_INSTANCE;

        static {
            // Built with the private no-argument constructor; shared by every getDefaultInstance
            // call and used in mergeFrom as an identity shortcut.
            DEFAULT_INSTANCE = new FolderRenameRequest();
        }

        public static FolderRenameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser shared by every parseFrom overload; each call uses a fresh Builder, so no
         * parse state is shared between calls.
         */
        private static final Parser<FolderRenameRequest>
                PARSER = new AbstractParser<FolderRenameRequest>() {
            @Override
            public FolderRenameRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Attaches whatever was read before the error, so callers can inspect the
                    // partial message from the exception.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converts a missing-fields error into the parser's usual exception type, with
                    // the partial message attached.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures are wrapped too, so parsePartialFrom throws only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Uses buildPartial, as the parsePartialFrom contract does; the generic parse
                // methods do their own completeness check afterwards.
                return builder.buildPartial();
            }
        };

        /**
         * Public access to the shared PARSER, for example for reading delimited messages in a
         * loop.
         */
        public static Parser<FolderRenameRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderRenameRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public FolderRenameRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * File-level descriptor assigned in the second static block; it is null until that block has
     * run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Descriptor of the single message type, used by both getDescriptor methods and the accessor
     * table.
     */
    private static final Descriptors.Descriptor
            internal_static_FolderRenameRequest_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_FolderRenameRequest_fieldAccessorTable;
    private static final Descriptors.FileDescriptor
            descriptor;

    static {
        // Same runtime compatibility check as in the message class, done here for the outer holder
        // class.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                "FolderRenameRequestProto");
    }
    static {
        // Serialized schema description, split into adjacent literals that are joined at compile
        // time; it is parsed by the descriptor builder, not read as text.
        String[] descriptorData = {
                "\n\036FolderRenameRequestProto.proto\032\025FolderInfoProto.proto\"l\n\023Fo" +
                        "lderRenameRequest\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013re" +
                        "questCode\030\002 \001(\t\022\037\n\nfolderInfo\030\003 \001(\0132\013.Fol" +
                        "derInfo\022\014\n\004name\030\004 \001(\tB \n\036de.dal33t.powerf" +
                        "older.protocolb\006proto3"
        };
        // Builds the file descriptor and links it to FolderInfoProto's descriptor, so the nested
        // FolderInfo field type can be resolved.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FolderInfoProto.getDescriptor(),
                        });
        // Index 0 is the first message type in the file, the only one this class defines.
        internal_static_FolderRenameRequest_descriptor =
                getDescriptor().getMessageType(0);
        // Each name is the stem of the accessor methods, such as ClazzName for getClazzName and
        // setClazzName, listed in field order so that reflection finds the right methods.
        internal_static_FolderRenameRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FolderRenameRequest_descriptor,
                new String[]{"ClazzName", "RequestCode", "FolderInfo", "Name",});
        // Resolves the descriptor's features once and freezes them, before any message is built or
        // parsed.
        descriptor.resolveAllFeaturesImmutable();
        FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
    private FolderRenameRequestProto() {
    }
}
