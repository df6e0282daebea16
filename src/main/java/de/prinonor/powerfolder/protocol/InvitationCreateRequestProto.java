/*
 * Defines the InvitationCreateRequest protocol buffer message, with two string fields and an
 * optional nested PermissionInfo message, plus its Builder, a read interface they share, and the
 * file descriptor that describes them. Callers assemble a message with newBuilder(), the setters
 * and build(), serialise it with writeTo, or read one back through the static parseFrom overloads,
 * which all go through PARSER into Builder.mergeFrom. A built message caches its encoded size and
 * hash code, and its field values do not change after build. The Builder records which fields were
 * touched in a bit mask and copies only those into the message. The outer static block must build
 * the descriptor, which depends on PermissionInfoProto's descriptor, before reflective access
 * through the field accessor table can work.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the message type, its builder and the shared descriptor; it has only static
 * members and nested types.
 */
public final class InvitationCreateRequestProto extends com.google.protobuf.GeneratedFile {
    /**
     * Private so the holder is never instantiated; everything is reached statically.
     */
    private InvitationCreateRequestProto() {}
    static {
        // Runs when the holder class loads and makes class loading fail if the protobuf runtime on
        // the classpath is not compatible with the version this code was written against.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
            com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 36,
            /* patch= */ 2,
            /* suffix= */ "",
            "InvitationCreateRequestProto");
    }
    /**
     * No extensions are declared for this message, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Overload for the full registry; it forwards to the lite overload so both registry kinds
     * behave the same.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast picks the lite overload instead of recursing into this one.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Immutable message carrying clazzName (field 1), requestCode (field 2) and an optional
     * PermissionInfo (field 3); instances come only from the Builder, the parser or
     * DEFAULT_INSTANCE.
     */
    public static final class InvitationCreateRequest extends
            com.google.protobuf.GeneratedMessage implements
            InvitationCreateRequestOrBuilder {
        /**
         * Fixed serialization id so the Java-serialized form stays compatible across recompiles of
         * this class.
         */
        private static final long serialVersionUID = 0L;
        static {
            // Same runtime compatibility check as the outer class, repeated so it also runs if
            // this nested class is loaded first.
            com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                    com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    "InvitationCreateRequest");
        }
        // Use InvitationCreateRequest.newBuilder() to construct.
        private InvitationCreateRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Field values are copied in afterwards by Builder.buildPartial0; fields not copied
            // keep their "" or null initial values.
            super(builder);
        }
        /**
         * Used only to create DEFAULT_INSTANCE, whose strings are empty and whose PermissionInfo
         * is absent.
         */
        private InvitationCreateRequest() {
            clazzName_ = "";
            requestCode_ = "";
        }

        /**
         * Returns the message type looked up in the outer static block; that block must have
         * finished before this is useful.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return InvitationCreateRequestProto.internal_static_InvitationCreateRequest_descriptor;
        }

        /**
         * The accessor table binds descriptor fields to getters and setters by name for reflective
         * access; ensureFieldAccessorsInitialized resolves those methods on first use.
         */
        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InvitationCreateRequestProto.internal_static_InvitationCreateRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InvitationCreateRequest.class, Builder.class);
        }

        /**
         * Presence mask for the built message: bit 0x1 means permissionInfo was set, independent
         * of whether its value is the default.
         */
        private int bitField0_;
        /**
         * Wire field number of clazzName, also mixed into hashCode.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; the getters convert between them on demand
         * and cache the result, and volatile makes that cached swap visible across threads.
         */
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // Read once into a local so a concurrent swap of the field cannot change its type
            // between the check and the cast.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // Reached when the field came in as bytes, for example via setClazzNameBytes on
                // the builder.
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded String so later calls skip the UTF-8 decode.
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
            // Mirror of getClazzName: encodes the String once and caches the bytes, so repeated
            // serialisation does not re-encode.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // After this swap getClazzName decodes again on its next call; both forms hold the
                // same text.
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Wire field number of requestCode, also mixed into hashCode.
         */
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString storage and caching rules as clazzName_.
         */
        @SuppressWarnings("serial")
        private volatile Object requestCode_ = "";

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        @Override
        public String getRequestCode() {
            // Same lazy decode-and-cache steps as getClazzName, applied to requestCode_.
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
         * @return The bytes for requestCode.
         */
        @Override
        public ByteString
        getRequestCodeBytes() {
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
         * Wire field number of the nested PermissionInfo message.
         */
        public static final int PERMISSIONINFO_FIELD_NUMBER = 3;
        /**
         * Null when absent; presence is read from bitField0_, not from this reference.
         */
        private PermissionInfoProto.PermissionInfo permissionInfo_;
        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         * @return Whether the permissionInfo field is set.
         */
        @Override
        public boolean hasPermissionInfo() {
            // Checks the presence bit, so a PermissionInfo set to its default value still counts
            // as present.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         * @return The permissionInfo.
         */
        @Override
        public PermissionInfoProto.PermissionInfo getPermissionInfo() {
            // Never returns null: an absent field yields the PermissionInfo default instance, so
            // callers must use hasPermissionInfo to tell unset from empty.
            return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo.getDefaultInstance() : permissionInfo_;
        }
        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         */
        @Override
        public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder() {
            // The built message has no nested builder, so the read-only view is simply the stored
            // message or the default.
            return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo.getDefaultInstance() : permissionInfo_;
        }

        /**
         * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Copied to a local so the checks below see one consistent value.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // With no required fields to check, the first call records 1; no code in this class
            // stores 0.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Empty strings are skipped as the proto3 default, so an empty clazzName produces no
            // bytes on the wire; writeString accepts either stored form.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
                com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // Same skip-on-empty rule for requestCode, written as field 2.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(requestCode_)) {
                com.google.protobuf.GeneratedMessage.writeString(output, 2, requestCode_);
            }
            // The presence bit decides whether field 3 is written, so an explicitly set empty
            // PermissionInfo is still written with zero length.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(3, getPermissionInfo());
            }
            // Unknown fields kept from parsing are written back out, so data this type does not
            // know survives a read-and-write round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation; the message cannot change
            // afterwards, so the cached value stays correct.
            int size = memoizedSize;
            if (size != -1) return size;

            // Each term must follow the same skip rules as writeTo, or the size would disagree
            // with the bytes written.
            size = 0;
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
                // Counts the tag, the length prefix and the UTF-8 bytes; for clazzName "ab" that
                // is 1 + 1 + 2 = 4 bytes.
                size += com.google.protobuf.GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(requestCode_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(2, requestCode_);
            }
            // Adds tag, length prefix and nested size only when the presence bit is set, matching
            // writeTo.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getPermissionInfo());
            }
            // Unknown fields count too, since writeTo emits them.
            size += getUnknownFields().getSerializedSize();
            // Cached so repeated calls, such as during nested or delimited writes, do not walk the
            // fields again.
            memoizedSize = size;
            return size;
        }

        /**
         * Value equality: both strings, the presence and value of permissionInfo, and the unknown
         * fields must all match.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type is handed to the superclass, which compares generically through
            // descriptors.
            if (!(obj instanceof InvitationCreateRequest)) {
                return super.equals(obj);
            }
            InvitationCreateRequest other = (InvitationCreateRequest) obj;

            // Compared through the getters so a String in one message and an equal ByteString in
            // the other still match.
            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getRequestCode()
                    .equals(other.getRequestCode())) return false;
            // Presence must match first, so an unset PermissionInfo and a set-but-default one are
            // not equal.
            if (hasPermissionInfo() != other.hasPermissionInfo()) return false;
            if (hasPermissionInfo()) {
                if (!getPermissionInfo()
                        .equals(other.getPermissionInfo())) return false;
            }
            // Messages that differ only in preserved unknown fields are unequal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Combines the same parts equals compares, so equal messages hash alike.
         */
        @Override
        public int hashCode() {
            // 0 marks "not computed"; a hash that works out to exactly 0 is recomputed on each
            // call instead of read from the cache.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed and multipliers are fixed so the hash is stable for a given content.
            int hash = 41;
            // Mixing in the descriptor's hash keeps messages of different types with equal field
            // values from colliding by construction.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            if (hasPermissionInfo()) {
                hash = (37 * hash) + PERMISSIONINFO_FIELD_NUMBER;
                hash = (53 * hash) + getPermissionInfo().hashCode();
            }
            // Unknown fields are mixed in last, matching their role in equals.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory parseFrom overloads delegate to PARSER and throw
         * InvalidProtocolBufferException on malformed input; the registry variants only matter
         * when extensions are present.
         */
        public static InvitationCreateRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static InvitationCreateRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static InvitationCreateRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static InvitationCreateRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static InvitationCreateRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static InvitationCreateRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException so a plain I/O failure surfaces as
         * IOException rather than being wrapped as a protocol error; the whole stream is read as
         * one message.
         */
        public static InvitationCreateRequest parseFrom(
                InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static InvitationCreateRequest parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read back-to-back from one stream; the counterpart is writeDelimitedTo.
         */
        public static InvitationCreateRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InvitationCreateRequest parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * CodedInputStream variants let callers reuse one stream, for example when this message is
         * embedded in a larger read.
         */
        public static InvitationCreateRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static InvitationCreateRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Both entry points start from DEFAULT_INSTANCE so a fresh builder begins with all fields
         * unset.
         */
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Returns a builder pre-filled from the prototype; changes to the builder do not touch the
         * prototype.
         */
        public static Builder newBuilder(InvitationCreateRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge and returns an empty
            // builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is edited as a nested field of a parent builder; the parent is
         * told of every change through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code InvitationCreateRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                InvitationCreateRequestOrBuilder {
            /**
             * Builder side of the descriptor lookup; returns the same object as the message's
             * getDescriptor.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return InvitationCreateRequestProto.internal_static_InvitationCreateRequest_descriptor;
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return InvitationCreateRequestProto.internal_static_InvitationCreateRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InvitationCreateRequest.class, Builder.class);
            }

            // Construct using InvitationCreateRequestProto.InvitationCreateRequest.newBuilder()
            private Builder() {
                // The field-builder initialisation only takes effect when the protobuf runtime
                // forces field builders; otherwise nested builders are created lazily.
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-attached constructor, used by newBuilderForType(BuilderParent).
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the runtime flag alwaysUseFieldBuilders is set, the nested PermissionInfo
             * builder is created up front instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage
                        .alwaysUseFieldBuilders) {
                    internalGetPermissionInfoFieldBuilder();
                }
            }
            /**
             * Resets every field and presence bit so the builder is as if newly created.
             */
            @Override
            public Builder clear() {
                // super.clear also drops the unknown fields collected so far.
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                requestCode_ = "";
                permissionInfo_ = null;
                // A live nested builder is disposed and dropped so it no longer reports changes to
                // this builder and the next access starts from the default.
                if (permissionInfoBuilder_ != null) {
                    permissionInfoBuilder_.dispose();
                    permissionInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return InvitationCreateRequestProto.internal_static_InvitationCreateRequest_descriptor;
            }

            /**
             * Returns the shared empty message, never a copy of this builder's state.
             */
            @Override
            public InvitationCreateRequest getDefaultInstanceForType() {
                return InvitationCreateRequest.getDefaultInstance();
            }

            /**
             * Checks initialization after building; isInitialized always returns true here, so
             * build never throws for missing fields.
             */
            @Override
            public InvitationCreateRequest build() {
                InvitationCreateRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Produces the message without the initialization check; the parser uses it to return
             * or attach partial results.
             */
            @Override
            public InvitationCreateRequest buildPartial() {
                InvitationCreateRequest result = new InvitationCreateRequest(this);
                // With no presence bits set the message keeps its constructor defaults, so the
                // copy step is skipped.
                if (bitField0_ != 0) { buildPartial0(result); }
                // onBuilt lets the base class and any parent know a message was produced from this
                // builder.
                onBuilt();
                return result;
            }

            /**
             * Copies only fields whose builder bit is set, then translates presence bits into the
             * message's layout.
             */
            private void buildPartial0(InvitationCreateRequest result) {
                int from_bitField0_ = bitField0_;
                // Builder bits are 0x1 clazzName, 0x2 requestCode and 0x4 permissionInfo; the
                // message itself keeps only the last, as its 0x1.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.requestCode_ = requestCode_;
                }
                // Message presence bits are built separately because their positions differ from
                // the builder's.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // If a nested builder exists it holds the current value and permissionInfo_ is
                    // null, so the nested builder must be built instead.
                    result.permissionInfo_ = permissionInfoBuilder_ == null
                            ? permissionInfo_
                            : permissionInfoBuilder_.build();
                    // Builder bit 0x4 becomes message bit 0x1, the only presence bit the message
                    // tracks.
                    to_bitField0_ |= 0x00000001;
                }
                // OR keeps any bits the new message already has.
                result.bitField0_ |= to_bitField0_;
            }

            /**
             * Typed dispatch: a message of this exact type takes the field-by-field path, anything
             * else the slower reflective merge in the superclass.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof InvitationCreateRequest) {
                    return mergeFrom((InvitationCreateRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: non-empty strings in other overwrite this builder's, and a present
             * PermissionInfo is merged recursively rather than replaced.
             */
            public Builder mergeFrom(InvitationCreateRequest other) {
                // Merging the empty default changes nothing, so it returns before touching unknown
                // fields or firing onChanged.
                if (other == InvitationCreateRequest.getDefaultInstance()) return this;
                // An empty string in other is treated as unset and does not overwrite; for example
                // this "A" merged with other "" stays "A", while other "B" gives "B".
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
                // Present nested messages are merged field by field into any value already held,
                // not swapped in whole.
                if (other.hasPermissionInfo()) {
                    mergePermissionInfo(other.getPermissionInfo());
                }
                // Unknown fields from other are appended to this builder's.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * No required fields exist, so the builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag-value pairs until input ends, filling fields as it goes; repeated
             * occurrences of a field overwrite strings and merge the nested message.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected up front even though this message declares no
                // extensions.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number shifted left by 3 plus wire type, so a
                        // length-delimited field 1 reads as 1 * 8 + 2 = 10.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the end of the input (or of the enclosing length limit),
                            // which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Field 1, length-delimited: readStringRequireUtf8 throws on invalid
                            // UTF-8, so a bad string fails the parse instead of being stored.
                            case 10: {
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                requestCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            // Field 3 gives 3 * 8 + 2 = 26; the bytes are parsed into the nested
                            // builder, which merges into any PermissionInfo read earlier in the
                            // same input.
                            case 26: {
                                // Forces creation of the nested field builder, which from then on
                                // owns the value instead of permissionInfo_.
                                input.readMessage(
                                        internalGetPermissionInfoFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            // Any other tag is kept as an unknown field so it can be written back
                            // later.
                            default: {
                                // parseUnknownField returns false only for an end-group tag,
                                // meaning this message's data ends here.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the protocol error only wrapped
                    // one, so callers see the real I/O failure.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails so a parent builder still learns that this
                    // builder changed with whatever was read before the failure.
                    onChanged();
                } // finally
                return this;
            }
            /**
             * Builder presence mask; see buildPartial0 for the bit layout.
             */
            private int bitField0_;

            /**
             * Builder copy of clazzName, stored as String or ByteString like the message field but
             * without volatile since builders are not shared.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            public String getClazzName() {
                // Decodes bytes to a String on first read and caches it; the getter form the
                // builder exposes through the shared interface.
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
             * @return The bytes for clazzName.
             */
            public ByteString
            getClazzNameBytes() {
                // Encodes and caches the bytes, mirroring the message-side getter.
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
                // Null is rejected; use clearClazzName to reset to empty.
                if (value == null) { throw new NullPointerException(); }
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
                // Resets to the default instance's value, "", and clears the presence bit so
                // buildPartial0 skips copying it.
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
                if (value == null) { throw new NullPointerException(); }
                // Rejects bytes that are not valid UTF-8 before storing them, so the stored form
                // always decodes cleanly.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Builder copy of requestCode with the same storage and setter rules as clazzName_.
             */
            private Object requestCode_ = "";
            /**
             * <code>string requestCode = 2;</code>
             * @return The requestCode.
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
             * @return The bytes for requestCode.
             */
            public ByteString
            getRequestCodeBytes() {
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
                if (value == null) { throw new NullPointerException(); }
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
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Direct value used while no nested builder exists; it is set to null once
             * internalGetPermissionInfoFieldBuilder takes over.
             */
            private PermissionInfoProto.PermissionInfo permissionInfo_;
            /**
             * Lazily created nested builder; when non-null it is the sole holder of the
             * PermissionInfo value and every accessor below reads from it first.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissionInfoBuilder_;
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             * @return Whether the permissionInfo field is set.
             */
            public boolean hasPermissionInfo() {
                // Reads builder bit 0x4, the one that buildPartial0 turns into the message's
                // presence bit.
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             * @return The permissionInfo.
             */
            public PermissionInfoProto.PermissionInfo getPermissionInfo() {
                // Reads from whichever holder is active; with neither set it returns the default
                // instance, never null.
                if (permissionInfoBuilder_ == null) {
                    return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo.getDefaultInstance() : permissionInfo_;
                } else {
                    return permissionInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public Builder setPermissionInfo(PermissionInfoProto.PermissionInfo value) {
                // Stores the value in whichever holder is active, so the direct field and the
                // nested builder never disagree.
                if (permissionInfoBuilder_ == null) {
                    if (value == null) { throw new NullPointerException(); }
                    permissionInfo_ = value;
                } else {
                    permissionInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public Builder setPermissionInfo(
                    PermissionInfoProto.PermissionInfo.Builder builderForValue) {
                // Builds a snapshot of builderForValue now, so later edits to that builder are not
                // seen here.
                if (permissionInfoBuilder_ == null) {
                    permissionInfo_ = builderForValue.build();
                } else {
                    permissionInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public Builder mergePermissionInfo(PermissionInfoProto.PermissionInfo value) {
                // Merges value into any stored PermissionInfo, or stores it as-is when nothing was
                // stored yet.
                if (permissionInfoBuilder_ == null) {
                    // Only a present, non-null, non-default stored value is merged into; otherwise
                    // merging into an empty value equals simply taking the argument.
                    if (((bitField0_ & 0x00000004) != 0) &&
                            permissionInfo_ != null &&
                            permissionInfo_ != PermissionInfoProto.PermissionInfo.getDefaultInstance()) {
                        getPermissionInfoBuilder().mergeFrom(value);
                    } else {
                        // Direct store; if value is null here and nothing was stored, the field
                        // stays absent.
                        permissionInfo_ = value;
                    }
                } else {
                    permissionInfoBuilder_.mergeFrom(value);
                }
                if (permissionInfo_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public Builder clearPermissionInfo() {
                // Drops presence and both holders so the next read returns the default instance.
                bitField0_ = (bitField0_ & ~0x00000004);
                permissionInfo_ = null;
                // Disposing detaches the nested builder so its later edits no longer reach this
                // builder.
                if (permissionInfoBuilder_ != null) {
                    permissionInfoBuilder_.dispose();
                    permissionInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public PermissionInfoProto.PermissionInfo.Builder getPermissionInfoBuilder() {
                // Marks the field present before returning the nested builder, so even an
                // untouched one yields a message where hasPermissionInfo is true and field 3 is
                // written with zero length.
                bitField0_ |= 0x00000004;
                onChanged();
                return internalGetPermissionInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder() {
                // Returns a live view: through the nested builder when one exists, else the stored
                // value or the default.
                if (permissionInfoBuilder_ != null) {
                    return permissionInfoBuilder_.getMessageOrBuilder();
                } else {
                    return permissionInfo_ == null ?
                            PermissionInfoProto.PermissionInfo.getDefaultInstance() : permissionInfo_;
                }
            }
            /**
             * <code>.PermissionInfo permissionInfo = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>
            internalGetPermissionInfoFieldBuilder() {
                // Creates the nested builder once, seeded with the current value and this builder
                // as parent so edits propagate up.
                if (permissionInfoBuilder_ == null) {
                    permissionInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>(
                            getPermissionInfo(),
                            getParentForChildren(),
                            isClean());
                    // Nulls the direct field so the nested builder is the only holder from here
                    // on.
                    permissionInfo_ = null;
                }
                return permissionInfoBuilder_;
            }
        }

        /**
         * Shared empty message returned by getDefaultInstance and used as the starting point of
         * every new builder.
         */
        private static final InvitationCreateRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new InvitationCreateRequest();
        }

        /**
         * Returns the one shared empty instance; identity comparisons such as those in toBuilder
         * and mergeFrom rely on it.
         */
        public static InvitationCreateRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser behind every parseFrom overload; it fills a fresh builder and returns
         * buildPartial's result.
         */
        private static final com.google.protobuf.Parser<InvitationCreateRequest>
                PARSER = new com.google.protobuf.AbstractParser<InvitationCreateRequest>() {
            @Override
            public InvitationCreateRequest parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // A new builder per call, so parses do not share state.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a protocol error the fields read so far are attached to the exception as
                    // an unfinished message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // Initialization failures are converted into a protocol error, still carrying
                    // the partial message.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures are wrapped as protocol errors with the partial message
                    // attached, as parsePartialFrom may throw only InvalidProtocolBufferException.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Returns without an initialization check; with no required fields any
                // successfully read message is complete.
                return builder.buildPartial();
            }
        };

        /**
         * Public access to the parser, for example for use with streaming helpers that take a
         * Parser.
         */
        public static com.google.protobuf.Parser<InvitationCreateRequest> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<InvitationCreateRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public InvitationCreateRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only accessors shared by the message and its Builder, so code can read either without
     * caring which it holds.
     */
    public interface InvitationCreateRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString
        getRequestCodeBytes();

        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         * @return Whether the permissionInfo field is set.
         */
        boolean hasPermissionInfo();
        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         * @return The permissionInfo.
         */
        PermissionInfoProto.PermissionInfo getPermissionInfo();
        /**
         * <code>.PermissionInfo permissionInfo = 3;</code>
         */
        PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder();
    }

    /**
     * Descriptor of the message type, filled in by the static block below.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_InvitationCreateRequest_descriptor;
    /**
     * Reflection table binding descriptor fields to accessor methods, also filled in by the static
     * block.
     */
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_InvitationCreateRequest_fieldAccessorTable;

    /**
     * File-level descriptor, available once the static block has run.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static final com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the source schema, parsed below into the live descriptor; its
        // content is not meant to be edited by hand.
        String[] descriptorData = {
                "\n\"InvitationCreateRequestProto.proto\032\031Permissi" +
                        "onInfoProto.proto\"j\n\027InvitationCreateRequ" +
                        "est\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013requestCode\030\002 \001" +
                        "(\t\022\'\n\016permissionInfo\030\003 \001(\0132\017.PermissionIn" +
                        "foB \n\036de.dal33t.powerfolder.protocolb\006pro" +
                        "to3"
        };
        // Builds the file descriptor from the serialized data, linking in PermissionInfoProto's
        // descriptor so the nested field type resolves.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                PermissionInfoProto.getDescriptor(),
                        });
        // Index 0 is the single message type in this file.
        internal_static_InvitationCreateRequest_descriptor =
                getDescriptor().getMessageType(0);
        // The names are camel-cased field names; the table looks up accessors such as getClazzName
        // and setRequestCode from them, so renaming a getter breaks reflection.
        internal_static_InvitationCreateRequest_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_InvitationCreateRequest_descriptor,
                new String[] { "ClazzName", "RequestCode", "PermissionInfo", });
        // Resolves the descriptor's feature settings before use so they are fixed.
        descriptor.resolveAllFeaturesImmutable();
        // Touches the dependency's descriptor so its class is fully initialized alongside this
        // one.
        PermissionInfoProto.getDescriptor();
    }
}
