/*
 * Defines the GroupSearchReply message, which carries two strings (clazzName and replyCode), an
 * unsigned 32-bit replyStatusCode and a repeated list of GroupInfo messages, together with its
 * Builder, parser and descriptor setup. Data comes in through Builder setters, mergeFrom or
 * PARSER. PARSER feeds a fresh Builder's mergeFrom(CodedInputStream) and returns buildPartial.
 * Data goes out through writeTo, whose byte count getSerializedSize computes and caches. The outer
 * static block builds the file descriptor (which depends on GroupInfoProto) and the field accessor
 * table, and both the message and its Builder read those statics. The Builder records which fields
 * were set in bitField0_ and copies only those into the built message.
 */
package de.prinonor.powerfolder.protocol;

/**
 * Holder for the message, builder and interface types and for the static descriptor state they
 * share; the private constructor means it is never instantiated.
 */
public final class GroupSearchReplyProto extends com.google.protobuf.GeneratedFile {

    private GroupSearchReplyProto() {
    }

    /**
     * The body is empty, so registering this file's types adds nothing to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Upcasts and delegates to the lite overload, so both registry kinds end in the same empty
     * method.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Protobuf type {@code GroupSearchReply}
     */
    public static final class GroupSearchReply extends
            com.google.protobuf.GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:GroupSearchReply)
            GroupSearchReplyOrBuilder {
        /**
         * Pinned value, so the serialized class identity does not change when members are added.
         */
        private static final long serialVersionUID = 0L;

        // Use GroupSearchReply.newBuilder() to construct.
        private GroupSearchReply(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Only super-level state is set here; the field values are written afterwards by the
            // Builder's buildPartialRepeatedFields and buildPartial0, which reach into this
            // instance directly.
            super(builder);
        }

        /**
         * Called only to create DEFAULT_INSTANCE; it sets the proto3 defaults of empty strings and
         * an empty immutable list, so the default instance never holds null fields.
         */
        private GroupSearchReply() {
            clazzName_ = "";
            replyCode_ = "";
            groupInfos_ = java.util.Collections.emptyList();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Reads a static of the outer class, so using any descriptor-based feature first
            // triggers the outer static block that builds the descriptor.
            return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_descriptor;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the accessor table to the message and builder classes on first use, which is
            // what lets reflective get and set by field name reach the methods below.
            return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.class, de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.Builder.class);
        }

        /**
         * The field numbers here must match the numbers in the serialized descriptor and in the
         * wire tags used by the parser; for example, field 1 with the length-delimited wire type 2
         * gives tag 1<<3|2 = 10.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * The field holds either a String or a UTF-8 ByteString, depending on how it was last
         * read. It is volatile because the getters below swap the cached form after construction,
         * and another thread should then see a fully formed object.
         */
        @SuppressWarnings("serial")
        private volatile java.lang.Object clazzName_ = "";
        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public java.lang.String getClazzName() {
            // Takes one read of the field so that the type check and the cast act on the same
            // object even if another thread swaps the representation in between.
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                // The bytes were checked as UTF-8 when parsed or set, so decoding here does not
                // lose data. Storing the String means that later calls return it without decoding
                // again.
                java.lang.String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public com.google.protobuf.ByteString
        getClazzNameBytes() {
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                // Encodes the String once and caches the ByteString, so repeated serialization of
                // the same message does not re-encode; for example, "abc" becomes the three bytes
                // 0x61 0x62 0x63.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        /**
         * Same dual String/ByteString holding and volatile reasoning as clazzName_, for field 2.
         */
        @SuppressWarnings("serial")
        private volatile java.lang.Object replyCode_ = "";
        /**
         * <code>string replyCode = 2;</code>
         * @return The replyCode.
         */
        @Override
        public java.lang.String getReplyCode() {
            // Lazily decodes a ByteString to a String and caches it, as getClazzName does.
            java.lang.Object ref = replyCode_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }
        /**
         * <code>string replyCode = 2;</code>
         * @return The bytes for replyCode.
         */
        @Override
        public com.google.protobuf.ByteString
        getReplyCodeBytes() {
            // Lazily encodes to UTF-8 and caches the ByteString, mirroring getClazzNameBytes.
            java.lang.Object ref = replyCode_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * A Java int stands in for the unsigned 32-bit wire value, so values above 2147483647 read
         * back as negative; for example, wire value 4294967295 is returned as -1.
         */
        private int replyStatusCode_ = 0;
        /**
         * <code>uint32 replyStatusCode = 3;</code>
         * @return The replyStatusCode.
         */
        @Override
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        public static final int GROUPINFOS_FIELD_NUMBER = 4;
        /**
         * Assigned by the Builder during buildPartialRepeatedFields; it is never left null in a
         * built message, because that step always sets it.
         */
        @SuppressWarnings("serial")
        private java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo> groupInfos_;
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        @Override
        public java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo> getGroupInfosList() {
            // Returns the stored list itself without wrapping it; callers must not try to modify
            // it.
            return groupInfos_;
        }
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        @Override
        public java.util.List<? extends de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>
        getGroupInfosOrBuilderList() {
            return groupInfos_;
        }
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        @Override
        public int getGroupInfosCount() {
            return groupInfos_.size();
        }
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        @Override
        public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo getGroupInfos(int index) {
            // Index bounds follow the List contract, so an index outside 0 to count minus 1 throws
            // IndexOutOfBoundsException.
            return groupInfos_.get(index);
        }
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        @Override
        public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
                int index) {
            return groupInfos_.get(index);
        }

        /**
         * Tri-state cache: -1 means not yet checked, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The type has no required fields to check, so the first call records 1 and every
            // later call returns true from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Proto3 leaves out default values on the wire, so an empty string is not written and
            // a reader sees it as the default. writeString accepts either stored representation.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
                com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(replyCode_)) {
                com.google.protobuf.GeneratedMessage.writeString(output, 2, replyCode_);
            }
            // Zero is the default, so it is not written; any nonzero int, including negatives
            // treated as unsigned, is written as a varint under field 3.
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            // Each element is written as its own length-delimited record with field number 4, in
            // list order, so a reader rebuilds the list in the same order.
            for (int i = 0; i < groupInfos_.size(); i++) {
                output.writeMessage(4, groupInfos_.get(i));
            }
            // Fields this type does not know, kept from parsing, are written back so that passing
            // a message through unchanged does not drop data.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; once computed, later calls such as
            // those made while writing nested messages return the cached total.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(clazzName_)) {
                // For example, clazzName "abc" costs 1 tag byte plus 1 length byte plus 3 data
                // bytes, which is 5.
                size += com.google.protobuf.GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(replyCode_)) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                // For example, a status of 300 needs 1 tag byte plus a 2-byte varint, which is 3;
                // values at or above 2^28 when treated as unsigned take a 5-byte varint.
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, replyStatusCode_);
            }
            for (int i = 0; i < groupInfos_.size(); i++) {
                // Each element adds its tag, its length prefix and its own serialized size, which
                // that GroupInfo computes and caches itself.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, groupInfos_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply)) {
                // A non-GroupSearchReply argument falls through to the base class comparison
                // instead of returning false right away.
                return super.equals(obj);
            }
            de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply other = (de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply) obj;

            // Compares the decoded strings, so two messages whose fields are held as String and as
            // ByteString with the same text still count as equal.
            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getReplyCode()
                    .equals(other.getReplyCode())) return false;
            if (getReplyStatusCode()
                    != other.getReplyStatusCode()) return false;
            // Lists compare element by element in order, so the same GroupInfos in a different
            // order are not equal.
            if (!getGroupInfosList()
                    .equals(other.getGroupInfosList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed; a hash that happens to equal 0 is simply recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor hash with each field number and value using fixed multipliers,
            // so equal messages always produce equal hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyStatusCode();
            // The list is hashed only when it is non-empty, which matches equals, where empty
            // lists compare equal regardless of how they are held.
            if (getGroupInfosCount() > 0) {
                hash = (37 * hash) + GROUPINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getGroupInfosList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every in-memory parseFrom overload goes through PARSER, which throws
            // InvalidProtocolBufferException on malformed bytes or invalid UTF-8 in the string
            // fields.
            return PARSER.parseFrom(data);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // The stream overloads use parseWithIOException, so a failure reading the stream
            // reaches the caller as its original IOException instead of a protocol error.
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow one another in one stream; if the stream is already at its end, the
            // library returns null.
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // The default instance's toBuilder returns a blank Builder, so this is the usual way
            // to start a new message.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply prototype) {
            // Starts blank and merges the prototype, so only its non-default fields and unknown
            // fields are copied across, following the merge rules in mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance short-circuits to a plain Builder, since merging it would
            // change nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                com.google.protobuf.AbstractMessage.BuilderParent parent) {
            // The parent lets a Builder that is nested inside another message's builder report its
            // changes upward through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code GroupSearchReply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GroupSearchReply)
                de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReplyOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_descriptor;
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same accessor table as the message, bound to both classes so reflective setters
                // on the Builder work.
                return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.class, de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.newBuilder()
            private Builder() {

            }

            private Builder(
                    com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);

            }
            @Override
            public Builder clear() {
                // Resets every field to its default and clears all presence bits. If a field
                // builder already exists it is kept and emptied, and groupInfos_ stays null
                // because the field builder alone holds the list.
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                replyCode_ = "";
                replyStatusCode_ = 0;
                if (groupInfosBuilder_ == null) {
                    groupInfos_ = java.util.Collections.emptyList();
                } else {
                    groupInfos_ = null;
                    groupInfosBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.internal_static_GroupSearchReply_descriptor;
            }

            @Override
            public de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply getDefaultInstanceForType() {
                return de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.getDefaultInstance();
            }

            @Override
            public de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply build() {
                // Since isInitialized is always true for this type, build never throws here and
                // returns the same result as buildPartial.
                de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply buildPartial() {
                de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply result = new de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply(this);
                // Repeated data is handed over first. Scalar fields are copied only when at least
                // one presence bit is set; otherwise the result keeps its field initializer
                // defaults.
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) { buildPartial0(result); }
                // Marks the builder as built, so later changes can notify any parent builder
                // again.
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply result) {
                if (groupInfosBuilder_ == null) {
                    // Bit 0x8 means groupInfos_ is a private ArrayList owned by this builder; it
                    // is frozen as an unmodifiable view before it is shared with the message.
                    if (((bitField0_ & 0x00000008) != 0)) {
                        groupInfos_ = java.util.Collections.unmodifiableList(groupInfos_);
                        // Clearing the bit after the hand-off makes the next add on this builder
                        // copy the list through ensureGroupInfosIsMutable, so the built message
                        // never sees later edits.
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.groupInfos_ = groupInfos_;
                } else {
                    // In field-builder mode the field builder produces the list itself, including
                    // any changes made through nested GroupInfo builders.
                    result.groupInfos_ = groupInfosBuilder_.build();
                }
            }

            /**
             * Bits 0x1, 0x2 and 0x4 mark that clazzName, replyCode and replyStatusCode were set.
             * Only those are copied, so fields that were never set keep the message defaults of ""
             * and 0.
             */
            private void buildPartial0(de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply result) {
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
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply) {
                    // A message of this exact type takes the typed merge below; any other message
                    // uses the base class's descriptor-driven merge.
                    return mergeFrom((de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply other) {
                // Merging the default instance changes nothing, so the method returns early and
                // skips the onChanged notifications.
                if (other == de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply.getDefaultInstance()) return this;
                // Proto3 merge rule: non-empty strings overwrite the current value, while empty
                // ones are treated as unset and leave it alone.
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw field, so a ByteString form is carried over without being
                    // decoded.
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                // A zero status counts as unset and does not overwrite; a nonzero one goes through
                // the setter, which also sets bit 0x4.
                if (other.getReplyStatusCode() != 0) {
                    setReplyStatusCode(other.getReplyStatusCode());
                }
                if (groupInfosBuilder_ == null) {
                    if (!other.groupInfos_.isEmpty()) {
                        // When this builder's list is empty it adopts the other message's list
                        // without copying and clears bit 0x8, so a later add copies it before
                        // changing it. For example, merging [B, C] into [] shares [B, C], while
                        // merging it into [A] gives [A, B, C].
                        if (groupInfos_.isEmpty()) {
                            groupInfos_ = other.groupInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureGroupInfosIsMutable();
                            groupInfos_.addAll(other.groupInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.groupInfos_.isEmpty()) {
                        if (groupInfosBuilder_.isEmpty()) {
                            // An empty field builder is discarded so the other list can be adopted
                            // directly. It is recreated only when alwaysUseFieldBuilders is set;
                            // otherwise the builder drops back to list mode.
                            groupInfosBuilder_.dispose();
                            groupInfosBuilder_ = null;
                            groupInfos_ = other.groupInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            groupInfosBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            internalGetGroupInfosFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the other message's elements after
                            // its existing ones, keeping their order.
                            groupInfosBuilder_.addAllMessages(other.groupInfos_);
                        }
                    }
                }
                // Unknown fields from the other message are added to this builder's own, so data
                // this type cannot read survives the merge.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // A null registry is rejected before any input is read, so nothing is partly
                // merged.
                if (extensionRegistry == null) {
                    throw new java.lang.NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each case label is a full tag: field number shifted left 3, ORed
                            // with the wire type. Here 10 is 1<<3|2, 18 is 2<<3|2, 24 is 3<<3|0
                            // (varint) and 34 is 4<<3|2.
                            case 10: {
                                // Invalid UTF-8 throws instead of being stored; if the field
                                // appears more than once, the last value read wins.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                replyCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 24: {
                                // Reads a varint into an int; as with the getter, large unsigned
                                // values come out negative.
                                replyStatusCode_ = input.readUInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            case 34: {
                                de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo m =
                                        input.readMessage(
                                                de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.parser(),
                                                extensionRegistry);
                                // Each field-4 record adds one element, so repeated records build
                                // up the list in the order they appear in the input.
                                if (groupInfosBuilder_ == null) {
                                    ensureGroupInfosIsMutable();
                                    groupInfos_.add(m);
                                } else {
                                    groupInfosBuilder_.addMessage(m);
                                }
                                break;
                            } // case 34
                            default: {
                                // Fields of other numbers or wire types are stored as unknown
                                // fields; a false result means an end-group tag, which stops
                                // parsing of this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // If the protocol exception was wrapping a stream IOException, that original
                    // exception is rethrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even after an exception, so a parent builder is still told about fields
                    // that were merged before the failure.
                    onChanged();
                } // finally
                return this;
            }
            /**
             * Bits 0x1, 0x2 and 0x4 record which scalar fields were set; bit 0x8 records that
             * groupInfos_ is a private mutable list.
             */
            private int bitField0_;

            /**
             * Holds either a String or a ByteString, like the message field, and converts between
             * the two when read.
             */
            private java.lang.Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            public java.lang.String getClazzName() {
                // Decodes a ByteString once and caches the String for later reads.
                java.lang.Object ref = clazzName_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                java.lang.Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    java.lang.String value) {
                // Null is rejected. An empty string is accepted and sets bit 0x1, but writeTo
                // still leaves it out because it equals the default.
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
                // Resets to the default instance's value, which is "", and clears bit 0x1 so
                // buildPartial0 leaves the message default in place.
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
                    com.google.protobuf.ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Bytes that are not valid UTF-8 are rejected here, so the string getters can
                // always decode what is stored.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private java.lang.Object replyCode_ = "";
            /**
             * <code>string replyCode = 2;</code>
             * @return The replyCode.
             */
            public java.lang.String getReplyCode() {
                // Same lazy decode and cache as getClazzName, for field 2.
                java.lang.Object ref = replyCode_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string replyCode = 2;</code>
             * @return The bytes for replyCode.
             */
            public com.google.protobuf.ByteString
            getReplyCodeBytes() {
                java.lang.Object ref = replyCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string replyCode = 2;</code>
             * @param value The replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCode(
                    java.lang.String value) {
                // Null is rejected, and the value and bit 0x2 are set the same way as in
                // setClazzName.
                if (value == null) { throw new NullPointerException(); }
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplyCode() {
                // Restores "" and clears bit 0x2.
                replyCode_ = getDefaultInstance().getReplyCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             * @param value The bytes for replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Same UTF-8 check as setClazzNameBytes before storing raw bytes for field 2.
                checkByteStringIsUtf8(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private int replyStatusCode_ ;
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @return The replyStatusCode.
             */
            @Override
            public int getReplyStatusCode() {
                return replyStatusCode_;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @param value The replyStatusCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyStatusCode(int value) {

                // Any int is accepted; negatives stand for unsigned values above 2^31-1, so -1
                // goes on the wire as 4294967295. Setting 0 still sets bit 0x4, but nothing is
                // written for it.
                replyStatusCode_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplyStatusCode() {
                // Clears the presence bit and restores 0.
                bitField0_ = (bitField0_ & ~0x00000004);
                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x8 clear, so no ArrayList is
             * created until the first change.
             */
            private java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo> groupInfos_ =
                    java.util.Collections.emptyList();
            private void ensureGroupInfosIsMutable() {
                // Copy-on-write: the first change after the list was adopted or built copies it
                // into a new ArrayList and sets bit 0x8; later changes skip the copy.
                if (!((bitField0_ & 0x00000008) != 0)) {
                    groupInfos_ = new java.util.ArrayList<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo>(groupInfos_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * Null while the builder is in plain-list mode. Once created it owns the elements,
             * groupInfos_ becomes null, and every list method sends its work here instead.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder> groupInfosBuilder_;

            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo> getGroupInfosList() {
                if (groupInfosBuilder_ == null) {
                    // Wrapped as read-only so callers cannot change the builder's list without
                    // going through the methods that set bit 0x8 and call onChanged.
                    return java.util.Collections.unmodifiableList(groupInfos_);
                } else {
                    return groupInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public int getGroupInfosCount() {
                if (groupInfosBuilder_ == null) {
                    return groupInfos_.size();
                } else {
                    return groupInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo getGroupInfos(int index) {
                if (groupInfosBuilder_ == null) {
                    return groupInfos_.get(index);
                } else {
                    return groupInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder setGroupInfos(
                    int index, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupInfosBuilder_ == null) {
                    // The null check applies only in list mode; in field-builder mode the value
                    // goes straight to groupInfosBuilder_.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGroupInfosIsMutable();
                    groupInfos_.set(index, value);
                    onChanged();
                } else {
                    groupInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder setGroupInfos(
                    int index, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder builderForValue) {
                if (groupInfosBuilder_ == null) {
                    ensureGroupInfosIsMutable();
                    // Takes a snapshot through build(), so later changes to builderForValue do not
                    // show up in this list.
                    groupInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    groupInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder addGroupInfos(de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGroupInfosIsMutable();
                    groupInfos_.add(value);
                    onChanged();
                } else {
                    groupInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder addGroupInfos(
                    int index, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureGroupInfosIsMutable();
                    groupInfos_.add(index, value);
                    onChanged();
                } else {
                    groupInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder addGroupInfos(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder builderForValue) {
                if (groupInfosBuilder_ == null) {
                    ensureGroupInfosIsMutable();
                    groupInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    groupInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder addGroupInfos(
                    int index, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder builderForValue) {
                if (groupInfosBuilder_ == null) {
                    ensureGroupInfosIsMutable();
                    groupInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    groupInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder addAllGroupInfos(
                    java.lang.Iterable<? extends de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo> values) {
                if (groupInfosBuilder_ == null) {
                    ensureGroupInfosIsMutable();
                    // Adds each element of the iterable in order to the now-mutable list.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, groupInfos_);
                    onChanged();
                } else {
                    groupInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder clearGroupInfos() {
                if (groupInfosBuilder_ == null) {
                    // Swaps back to the shared empty list and clears bit 0x8 instead of emptying
                    // the old list, which may be shared with a built message.
                    groupInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    groupInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public Builder removeGroupInfos(int index) {
                if (groupInfosBuilder_ == null) {
                    ensureGroupInfosIsMutable();
                    // Removing shifts later elements down by one, and an index that is out of
                    // range throws.
                    groupInfos_.remove(index);
                    onChanged();
                } else {
                    groupInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder getGroupInfosBuilder(
                    int index) {
                // Switches the builder into field-builder mode for good; edits made through the
                // returned builder show up in this builder's list and in what it builds next.
                return internalGetGroupInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
                    int index) {
                if (groupInfosBuilder_ == null) {
                    return groupInfos_.get(index);  } else {
                    return groupInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public java.util.List<? extends de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>
            getGroupInfosOrBuilderList() {
                if (groupInfosBuilder_ != null) {
                    return groupInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(groupInfos_);
                }
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder addGroupInfosBuilder() {
                // Appends a new element that starts as the GroupInfo default and returns its
                // builder, so the element can be filled in place.
                return internalGetGroupInfosFieldBuilder().addBuilder(
                        de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder addGroupInfosBuilder(
                    int index) {
                return internalGetGroupInfosFieldBuilder().addBuilder(
                        index, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .GroupInfo groupInfos = 4;</code>
             */
            public java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder>
            getGroupInfosBuilderList() {
                return internalGetGroupInfosFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilder<
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>
            internalGetGroupInfosFieldBuilder() {
                // Created lazily from the current list. The bit 0x8 flag tells the field builder
                // whether it already owns a mutable list or must copy first, and isClean passes on
                // whether a change notification is pending.
                if (groupInfosBuilder_ == null) {
                    groupInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>(
                            groupInfos_,
                            ((bitField0_ & 0x00000008) != 0),
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder alone holds the elements; every list method
                    // checks groupInfosBuilder_ first, so none of them reads this null.
                    groupInfos_ = null;
                }
                return groupInfosBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:GroupSearchReply)
        }

        // @@protoc_insertion_point(class_scope:GroupSearchReply)
        private static final de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply DEFAULT_INSTANCE;
        static {
            // Checks that the protobuf runtime on the classpath accepts this class; if it does
            // not, class initialization fails before DEFAULT_INSTANCE exists.
            com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                    com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "",
                    "GroupSearchReply");
            // The single shared default instance, returned by getDefaultInstance and used for
            // identity checks in toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply();
        }

        public static de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<GroupSearchReply>
                PARSER = new com.google.protobuf.AbstractParser<GroupSearchReply>() {
            @Override
            public GroupSearchReply parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parsing always goes through a fresh Builder, so a parsed message follows the
                // same merge and copy-on-write rules as one built by hand.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly read message is attached to the exception, so callers can see
                    // what was decoded before the failure.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    // Any other IOException is wrapped as a protocol exception, again with the
                    // partial message attached.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial is used instead of build; since this type has no required fields,
                // the two give the same result.
                return builder.buildPartial();
            }
        };

        public static com.google.protobuf.Parser<GroupSearchReply> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<GroupSearchReply> getParserForType() {
            return PARSER;
        }

        @Override
        public de.prinonor.powerfolder.protocol.GroupSearchReplyProto.GroupSearchReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface GroupSearchReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GroupSearchReply)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        java.lang.String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <code>string replyCode = 2;</code>
         * @return The replyCode.
         */
        java.lang.String getReplyCode();
        /**
         * <code>string replyCode = 2;</code>
         * @return The bytes for replyCode.
         */
        com.google.protobuf.ByteString
        getReplyCodeBytes();

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         * @return The replyStatusCode.
         */
        int getReplyStatusCode();

        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        java.util.List<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo>
        getGroupInfosList();
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo getGroupInfos(int index);
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        int getGroupInfosCount();
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        java.util.List<? extends de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>
        getGroupInfosOrBuilderList();
        /**
         * <code>repeated .GroupInfo groupInfos = 4;</code>
         */
        de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
                int index);
    }

    /**
     * Assigned once in the static block below and read by both the message and its Builder.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_GroupSearchReply_descriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_GroupSearchReply_fieldAccessorTable;

    /**
     * Exposes the file-level descriptor that the static block builds.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static final com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "",
                "GroupSearchReplyProto");
        // Serialized form of the file descriptor. Its field numbers and types must match the tag
        // handling, the getters and the accessor names in this class.
        java.lang.String[] descriptorData = {
                "\n\033GroupSearchReplyProto.proto\032\024GroupInfoProto.proto\"q\n" +
                        "\020GroupSearchReply\022\021\n" +
                        "\tclazzName\030\001 \001(\t\022\021\n" +
                        "\treplyCode\030\002 \001(\t\022\027\n" +
                        "\017replyStatusCode\030\003 \001(\r\022\036\n" +
                        "\ngroupInfos\030\004 \003(\0132\n" +
                        ".GroupInfoB \n" +
                        "\036de.dal33t.powerfolder.protocolb\006proto3"
        };
        // Parses the serialized descriptor against the GroupInfoProto file descriptor, which has
        // to be initialized first because the repeated field refers to GroupInfo.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor(),
                        });
        // Takes message type index 0 from the built file descriptor, which the message class then
        // returns as its descriptor.
        internal_static_GroupSearchReply_descriptor =
                getDescriptor().getMessageType(0);
        // The names are matched by reflection to getter and setter names such as getClazzName.
        // Their order follows the field order, so renaming a method without updating this list
        // breaks reflective access.
        internal_static_GroupSearchReply_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_GroupSearchReply_descriptor,
                new java.lang.String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "GroupInfos", });
        descriptor.resolveAllFeaturesImmutable();
        // Calls the dependency's descriptor accessor again to make sure that class is initialized.
        de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
