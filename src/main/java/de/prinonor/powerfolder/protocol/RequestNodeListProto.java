/*
 * Defines the RequestNodeList protocol buffer message. The message carries a class name string,
 * two optional NodesCriteria sub-messages and a repeated list of node id strings. Immutable
 * RequestNodeList instances are read from the wire by PARSER, which runs the private stream
 * constructor, and are written back by writeTo using the same field order that getSerializedSize
 * counts. New instances are assembled in the mutable Builder and frozen by build or buildPartial,
 * which hand the builder's values over to the message. The static initializer builds the file
 * descriptor from serialized schema data plus the NodesCriteriaProto descriptor, and a reflection
 * accessor table maps the four field names to their accessors, so NodesCriteriaProto must load
 * before any reflective use.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Outer holder class that groups the message type, its read-only interface and the schema
 * descriptor; it has only static members and is never instantiated.
 */
public final class RequestNodeListProto {
    /**
     * Private constructor so the holder cannot be created; everything is reached through static
     * members.
     */
    private RequestNodeListProto() {}
    /**
     * This schema declares no extensions, so there is nothing to add to the registry and the
     * method body stays empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * The full registry is a subtype of the lite one, so this overload casts and delegates, giving
     * both registry kinds the same empty behaviour.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only accessor contract shared by the immutable message and its Builder, so code that
     * only reads fields can accept either one without caring which it has.
     */
    public interface RequestNodeListOrBuilder extends
            // @@protoc_insertion_point(interface_extends:RequestNodeList)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        boolean hasSupernodesCriteria();
        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        NodesCriteriaProto.NodesCriteria getSupernodesCriteria();
        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder();

        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        boolean hasNodesCriteria();
        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        NodesCriteriaProto.NodesCriteria getNodesCriteria();
        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder();

        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        List<String>
        getNodeIdsList();
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        int getNodeIdsCount();
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        String getNodeIds(int index);
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        ByteString
        getNodeIdsBytes(int index);
    }
    /**
     * Protobuf type {@code RequestNodeList}
     */
    public  static final class RequestNodeList extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:RequestNodeList)
            RequestNodeListOrBuilder {
        /**
         * Fixed serial version for Java serialization of the message; the superclass decides how a
         * message is serialized.
         */
        private static final long serialVersionUID = 0L;
        // Use RequestNodeList.newBuilder() to construct.
        private RequestNodeList(GeneratedMessageV3.Builder<?> builder) {
            // Field values are not copied here; buildPartial assigns each field on the new
            // instance directly after this constructor returns.
            super(builder);
        }

        /**
         * Sets proto3 defaults: an empty name and the shared empty id list; both sub-message
         * fields stay null, which the has-methods read as absent. Used for DEFAULT_INSTANCE and as
         * the starting state of every parse.
         */
        private RequestNodeList() {
            clazzName_ = "";
            nodeIds_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Always returns the shared empty set, because the parse loop below skips unknown tags
            // instead of storing them.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parsing constructor: reads tags until the input ends and fills the fields as each tag
         * arrives. Fields may appear in any order and more than once; the last string wins and
         * repeated sub-messages are merged.
         */
        private RequestNodeList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the default constructor first so any field missing from the input keeps its
            // proto3 default instead of staying null.
            this();
            // Local flag bit 0x8 records that nodeIds_ has been replaced by a private mutable list
            // during this parse, so a second element does not allocate a new list.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as number << 3 | type; readTag
                    // returns 0 when the input is exhausted, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown fields are read past and dropped. skipField returns false
                            // only for an end-group tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (1 << 3 = 8) with wire type 2 (length-delimited).
                        // Invalid UTF-8 throws here, and a later occurrence of the field
                        // overwrites an earlier one.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2. If the field was already read, the
                        // earlier value is turned into a builder so the new occurrence merges into
                        // it rather than replacing it.
                        case 18: {
                            NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
                            if (supernodesCriteria_ != null) {
                                subBuilder = supernodesCriteria_.toBuilder();
                            }
                            supernodesCriteria_ = input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(supernodesCriteria_);
                                // buildPartial is used because the merged value came from the wire
                                // and must not be rejected by an initialization check.
                                supernodesCriteria_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 26 is field 3 with wire type 2, handled exactly like field 2,
                        // including merging repeated occurrences into one value.
                        case 26: {
                            NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
                            if (nodesCriteria_ != null) {
                                subBuilder = nodesCriteria_.toBuilder();
                            }
                            nodesCriteria_ = input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(nodesCriteria_);
                                nodesCriteria_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 34 is field 4 with wire type 2; each occurrence appends one id, so
                        // ids keep their wire order and duplicates are kept.
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            // On the first id the shared EMPTY list, which must not be modified,
                            // is swapped for a fresh list and the flag bit is set so later ids
                            // reuse it.
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                nodeIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            nodeIds_.add(s);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so a caller such as
                // Builder.mergeFrom can keep whatever fields were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped into the protocol exception type, again carrying
                // the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message never exposes a
                // list that can still be modified.
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    nodeIds_ = nodeIds_.getUnmodifiableView();
                }
                // Hands finalization to the superclass; this message declares no extensions, so
                // there are none of its own to lock.
                this.makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Message descriptor owned by the outer class and set once in its static initializer.
            return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The shared accessor table is bound to this class and its Builder on first use,
            // enabling reflection-based field access through the descriptor.
            return RequestNodeListProto.internal_static_RequestNodeList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RequestNodeList.class, RequestNodeList.Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString; each getter converts on demand and caches
         * the converted form. Volatile so a cached conversion written by one thread is visible to
         * others.
         */
        private volatile Object clazzName_;
        /**
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Reads the field once into a local so the type check and the cast work on the same
            // object even if another thread swaps the cached form meanwhile.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes and caches the text; the bytes were already checked for valid UTF-8 when
                // parsed, so the decode cannot meet malformed input.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes, so writeTo and getSerializedSize, which both
                // call this, do not re-encode on every call.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SUPERNODESCRITERIA_FIELD_NUMBER = 2;
        /**
         * Null means the field is absent; hasSupernodesCriteria tests exactly this, unlike the
         * string field, which has no presence.
         */
        private NodesCriteriaProto.NodesCriteria supernodesCriteria_;
        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        public boolean hasSupernodesCriteria() {
            return supernodesCriteria_ != null;
        }
        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        public NodesCriteriaProto.NodesCriteria getSupernodesCriteria() {
            // Returns the shared default instance rather than null when absent, so callers can
            // chain getters; use hasSupernodesCriteria to tell absent apart from empty.
            return supernodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
        }
        /**
         * <code>.NodesCriteria supernodesCriteria = 2;</code>
         */
        public NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
            // The message is immutable, so the stored message itself serves as the read-only view.
            return getSupernodesCriteria();
        }

        public static final int NODESCRITERIA_FIELD_NUMBER = 3;
        private NodesCriteriaProto.NodesCriteria nodesCriteria_;
        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        public boolean hasNodesCriteria() {
            return nodesCriteria_ != null;
        }
        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        public NodesCriteriaProto.NodesCriteria getNodesCriteria() {
            // Same rule as field 2: absent reads as the shared default instance, never as null.
            return nodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
        }
        /**
         * <code>.NodesCriteria nodesCriteria = 3;</code>
         */
        public NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
            return getNodesCriteria();
        }

        public static final int NODEIDS_FIELD_NUMBER = 4;
        /**
         * After construction this is either the shared EMPTY list or an unmodifiable view, so
         * getNodeIdsList can return it directly without a defensive copy.
         */
        private LazyStringList nodeIds_;
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        public ProtocolStringList
        getNodeIdsList() {
            return nodeIds_;
        }
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        public int getNodeIdsCount() {
            return nodeIds_.size();
        }
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        public String getNodeIds(int index) {
            // An index outside 0 to getNodeIdsCount() - 1 makes the underlying list throw.
            return nodeIds_.get(index);
        }
        /**
         * <code>repeated string nodeIds = 4;</code>
         */
        public ByteString
        getNodeIdsBytes(int index) {
            // Returns the UTF-8 bytes of one id; the lazy list converts and caches per element as
            // needed.
            return nodeIds_.getByteString(index);
        }

        /**
         * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The message has no required fields, so the first call records true and every later
            // call returns it from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order. Following proto3 rules, an empty name and
         * absent sub-messages are omitted, so the default instance serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                // Passes the raw field, String or ByteString, so the helper can write the cached
                // bytes without converting again.
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (supernodesCriteria_ != null) {
                output.writeMessage(2, getSupernodesCriteria());
            }
            if (nodesCriteria_ != null) {
                output.writeMessage(3, getNodesCriteria());
            }
            // Each id is written as its own tagged field 4 entry; getRaw hands over whichever form
            // is stored, avoiding a String conversion.
            for (int i = 0; i < nodeIds_.size(); i++) {
                GeneratedMessageV3.writeString(output, 4, nodeIds_.getRaw(i));
            }
        }

        /**
         * Result cached in memoizedSize, where -1 means not yet computed; caching is valid because
         * the message never changes after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // These conditions must match writeTo exactly, or the computed size would disagree
            // with the bytes actually written.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (supernodesCriteria_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getSupernodesCriteria());
            }
            if (nodesCriteria_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getNodesCriteria());
            }
            {
                // Sums each id's length prefix and bytes: for ids "ab" and "c" that gives (1 + 2)
                // + (1 + 1) = 5.
                int dataSize = 0;
                for (int i = 0; i < nodeIds_.size(); i++) {
                    dataSize += computeStringSizeNoTag(nodeIds_.getRaw(i));
                }
                size += dataSize;
                // Tag 34 fits in one varint byte, so each id adds exactly one tag byte; the
                // example above totals 5 + 2 = 7.
                size += 1 * getNodeIdsList().size();
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Same-instance shortcut avoids comparing every field.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RequestNodeList)) {
                // Any other type is left to the superclass comparison.
                return super.equals(obj);
            }
            RequestNodeList other = (RequestNodeList) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            // Presence is compared before content, so an absent sub-message is not equal to a
            // present one holding only default values.
            result = result && (hasSupernodesCriteria() == other.hasSupernodesCriteria());
            if (hasSupernodesCriteria()) {
                result = result && getSupernodesCriteria()
                        .equals(other.getSupernodesCriteria());
            }
            result = result && (hasNodesCriteria() == other.hasNodesCriteria());
            if (hasNodesCriteria()) {
                result = result && getNodesCriteria()
                        .equals(other.getNodesCriteria());
            }
            // List equality is element by element in order, so the same ids in another order, or
            // with a duplicate, make the messages unequal.
            result = result && getNodeIdsList()
                    .equals(other.getNodeIdsList());
            return result;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed; the value is then cached, which is valid because the
            // message is immutable.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in each field number before its value makes equal values held in different
            // fields hash differently.
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            // Sub-messages and the list are mixed in only when present or non-empty, matching the
            // equals rules so equal messages hash equal.
            if (hasSupernodesCriteria()) {
                hash = (37 * hash) + SUPERNODESCRITERIA_FIELD_NUMBER;
                hash = (53 * hash) + getSupernodesCriteria().hashCode();
            }
            if (hasNodesCriteria()) {
                hash = (37 * hash) + NODESCRITERIA_FIELD_NUMBER;
                hash = (53 * hash) + getNodesCriteria().hashCode();
            }
            if (getNodeIdsCount() > 0) {
                hash = (37 * hash) + NODEIDS_FIELD_NUMBER;
                hash = (53 * hash) + getNodeIdsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom variant delegates to PARSER, which runs the stream constructor;
         * malformed input raises InvalidProtocolBufferException.
         */
        public static RequestNodeList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestNodeList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestNodeList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestNodeList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through a helper that lets plain I/O errors from the stream surface
         * as IOException.
         */
        public static RequestNodeList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static RequestNodeList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Delimited parsing first reads a varint length prefix and then exactly that many bytes,
         * so several messages can follow one another on one stream.
         */
        public static RequestNodeList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static RequestNodeList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static RequestNodeList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static RequestNodeList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Same as newBuilder: a fresh, empty builder.
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Starting from the default instance gives a builder with every field at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RequestNodeList prototype) {
            // Builder preloaded with the prototype's fields through the typed mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance holds nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Builder tied to a parent builder, so edits here mark the enclosing builder as
            // changed.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code RequestNodeList}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:RequestNodeList)
                RequestNodeListOrBuilder {
            /**
             * Builder side of the same descriptor used by the message, needed for reflection-based
             * access to builder fields.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RequestNodeListProto.internal_static_RequestNodeList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RequestNodeList.class, RequestNodeList.Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.RequestNodeListProto.RequestNodeList.newBuilder()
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
                // Resets every field to its proto3 default and drops any nested field builders, so
                // later reads see plain defaults again.
                super.clear();
                clazzName_ = "";

                if (supernodesCriteriaBuilder_ == null) {
                    supernodesCriteria_ = null;
                } else {
                    supernodesCriteria_ = null;
                    supernodesCriteriaBuilder_ = null;
                }
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteria_ = null;
                } else {
                    nodesCriteria_ = null;
                    nodesCriteriaBuilder_ = null;
                }
                nodeIds_ = LazyStringArrayList.EMPTY;
                // Clears the ownership bit so the next edit copies into a new list instead of
                // touching the shared EMPTY list.
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
            }

            @Override
            public RequestNodeList getDefaultInstanceForType() {
                return RequestNodeList.getDefaultInstance();
            }

            @Override
            public RequestNodeList build() {
                // isInitialized always returns true for this type, so this never throws and build
                // behaves like buildPartial.
                RequestNodeList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RequestNodeList buildPartial() {
                // Creates the message and copies each builder field into it; a sub-message held by
                // a field builder is built at this point.
                RequestNodeList result = new RequestNodeList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                if (supernodesCriteriaBuilder_ == null) {
                    result.supernodesCriteria_ = supernodesCriteria_;
                } else {
                    result.supernodesCriteria_ = supernodesCriteriaBuilder_.build();
                }
                if (nodesCriteriaBuilder_ == null) {
                    result.nodesCriteria_ = nodesCriteria_;
                } else {
                    result.nodesCriteria_ = nodesCriteriaBuilder_.build();
                }
                // Freezes the list and hands it to the message, then clears the bit so any later
                // builder edit copies first and the built message never changes.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    nodeIds_ = nodeIds_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.nodeIds_ = nodeIds_;
                result.bitField0_ = to_bitField0_;
                // Marks the builder as built, as the superclass requires when nested builders
                // track changes.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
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
                    int index,
                    Object value) {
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
                // Same-type input takes the fast typed merge; other messages fall back to the
                // superclass's descriptor-driven merge.
                if (other instanceof RequestNodeList) {
                    return mergeFrom((RequestNodeList)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: a non-empty name overwrites, present sub-messages merge field by
             * field, and ids are appended. For example, ids [a] merged with [b, c] give [a, b, c].
             */
            public Builder mergeFrom(RequestNodeList other) {
                // Nothing in the default instance can change this builder, so it returns at once.
                if (other == RequestNodeList.getDefaultInstance()) return this;
                // An empty name is the default and is not copied, so merging never clears a name
                // that is already set.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasSupernodesCriteria()) {
                    mergeSupernodesCriteria(other.getSupernodesCriteria());
                }
                if (other.hasNodesCriteria()) {
                    mergeNodesCriteria(other.getNodesCriteria());
                }
                if (!other.nodeIds_.isEmpty()) {
                    // When this list is empty it simply shares the other message's read-only list
                    // and clears the bit, delaying the copy until an edit.
                    if (nodeIds_.isEmpty()) {
                        nodeIds_ = other.nodeIds_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureNodeIdsIsMutable();
                        nodeIds_.addAll(other.nodeIds_);
                    }
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields, a builder is always considered complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestNodeList parsedMessage = null;
                try {
                    // Parses a whole message first and merges it afterwards, so the builder is
                    // only touched once the parse has run.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the fields read before the failure are still recovered from
                    // the exception and merged in the finally block before rethrowing.
                    parsedMessage = (RequestNodeList) e.getUnfinishedMessage();
                    // Rethrows the original IOException when the parse error only wrapped one.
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
             * Same String-or-ByteString scheme as the message field; setters store whichever form
             * they are given.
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
            public ByteString
            getClazzNameBytes() {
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
            public Builder setClazzName(
                    String value) {
                // Proto3 strings have no null value, so null is rejected rather than stored.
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

                // Resets to the default instance's name, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes are stored as given and decoded later by getClazzName, so invalid UTF-8 is
                // rejected here, before it can reach the built message.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 2 lives in one of two places: this plain message when no field builder exists,
             * or the field builder once created, after which this is set to null.
             */
            private NodesCriteriaProto.NodesCriteria supernodesCriteria_ = null;
            private SingleFieldBuilderV3<
                    NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> supernodesCriteriaBuilder_;
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public boolean hasSupernodesCriteria() {
                // Present if either storage place holds a value; creating the field builder counts
                // as setting the field.
                return supernodesCriteriaBuilder_ != null || supernodesCriteria_ != null;
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public NodesCriteriaProto.NodesCriteria getSupernodesCriteria() {
                if (supernodesCriteriaBuilder_ == null) {
                    return supernodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
                } else {
                    // In field-builder mode the current value comes from the nested builder,
                    // including edits made through it.
                    return supernodesCriteriaBuilder_.getMessage();
                }
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public Builder setSupernodesCriteria(NodesCriteriaProto.NodesCriteria value) {
                if (supernodesCriteriaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Stored directly; the message is immutable, so keeping the reference needs no
                    // copy.
                    supernodesCriteria_ = value;
                    onChanged();
                } else {
                    supernodesCriteriaBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public Builder setSupernodesCriteria(
                    NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
                if (supernodesCriteriaBuilder_ == null) {
                    // The supplied builder is built immediately, so later edits to it do not
                    // affect this field.
                    supernodesCriteria_ = builderForValue.build();
                    onChanged();
                } else {
                    supernodesCriteriaBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public Builder mergeSupernodesCriteria(NodesCriteriaProto.NodesCriteria value) {
                // An existing value is merged field by field into a new message; with no existing
                // value the argument is adopted as is.
                if (supernodesCriteriaBuilder_ == null) {
                    if (supernodesCriteria_ != null) {
                        supernodesCriteria_ =
                                NodesCriteriaProto.NodesCriteria.newBuilder(supernodesCriteria_).mergeFrom(value).buildPartial();
                    } else {
                        supernodesCriteria_ = value;
                    }
                    onChanged();
                } else {
                    supernodesCriteriaBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public Builder clearSupernodesCriteria() {
                // Drops both storage places, so hasSupernodesCriteria becomes false.
                if (supernodesCriteriaBuilder_ == null) {
                    supernodesCriteria_ = null;
                    onChanged();
                } else {
                    supernodesCriteria_ = null;
                    supernodesCriteriaBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public NodesCriteriaProto.NodesCriteria.Builder getSupernodesCriteriaBuilder() {

                // Marks the builder changed first because the caller may edit the returned nested
                // builder, and those edits show up in this builder.
                onChanged();
                return getSupernodesCriteriaFieldBuilder().getBuilder();
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            public NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
                if (supernodesCriteriaBuilder_ != null) {
                    return supernodesCriteriaBuilder_.getMessageOrBuilder();
                } else {
                    return supernodesCriteria_ == null ?
                            NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
                }
            }
            /**
             * <code>.NodesCriteria supernodesCriteria = 2;</code>
             */
            private SingleFieldBuilderV3<
                    NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
            getSupernodesCriteriaFieldBuilder() {
                // Created lazily from the current value, default instance if absent; the plain
                // field is then nulled so the value has only one home.
                if (supernodesCriteriaBuilder_ == null) {
                    supernodesCriteriaBuilder_ = new SingleFieldBuilderV3<
                            NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                            getSupernodesCriteria(),
                            getParentForChildren(),
                            isClean());
                    supernodesCriteria_ = null;
                }
                return supernodesCriteriaBuilder_;
            }

            /**
             * Field 3 uses the same two-place storage as field 2: a plain message until a field
             * builder is created, then the field builder alone.
             */
            private NodesCriteriaProto.NodesCriteria nodesCriteria_ = null;
            private SingleFieldBuilderV3<
                    NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodesCriteriaBuilder_;
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public boolean hasNodesCriteria() {
                return nodesCriteriaBuilder_ != null || nodesCriteria_ != null;
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public NodesCriteriaProto.NodesCriteria getNodesCriteria() {
                if (nodesCriteriaBuilder_ == null) {
                    return nodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
                } else {
                    return nodesCriteriaBuilder_.getMessage();
                }
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public Builder setNodesCriteria(NodesCriteriaProto.NodesCriteria value) {
                // Mirrors setSupernodesCriteria: direct storage when no field builder exists,
                // otherwise the value goes into the field builder.
                if (nodesCriteriaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    nodesCriteria_ = value;
                    onChanged();
                } else {
                    nodesCriteriaBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public Builder setNodesCriteria(
                    NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteria_ = builderForValue.build();
                    onChanged();
                } else {
                    nodesCriteriaBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public Builder mergeNodesCriteria(NodesCriteriaProto.NodesCriteria value) {
                // Mirrors mergeSupernodesCriteria: existing value merged field by field into a new
                // message, otherwise the argument is adopted.
                if (nodesCriteriaBuilder_ == null) {
                    if (nodesCriteria_ != null) {
                        nodesCriteria_ =
                                NodesCriteriaProto.NodesCriteria.newBuilder(nodesCriteria_).mergeFrom(value).buildPartial();
                    } else {
                        nodesCriteria_ = value;
                    }
                    onChanged();
                } else {
                    nodesCriteriaBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public Builder clearNodesCriteria() {
                // Drops both storage places so hasNodesCriteria becomes false.
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteria_ = null;
                    onChanged();
                } else {
                    nodesCriteria_ = null;
                    nodesCriteriaBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public NodesCriteriaProto.NodesCriteria.Builder getNodesCriteriaBuilder() {

                // Switches field 3 to field-builder mode and returns its builder; edits to it are
                // reflected in this builder.
                onChanged();
                return getNodesCriteriaFieldBuilder().getBuilder();
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            public NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
                if (nodesCriteriaBuilder_ != null) {
                    return nodesCriteriaBuilder_.getMessageOrBuilder();
                } else {
                    return nodesCriteria_ == null ?
                            NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
                }
            }
            /**
             * <code>.NodesCriteria nodesCriteria = 3;</code>
             */
            private SingleFieldBuilderV3<
                    NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
            getNodesCriteriaFieldBuilder() {
                // Created lazily from the current value, after which the plain field is nulled to
                // keep a single home for the value.
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteriaBuilder_ = new SingleFieldBuilderV3<
                            NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                            getNodesCriteria(),
                            getParentForChildren(),
                            isClean());
                    nodesCriteria_ = null;
                }
                return nodesCriteriaBuilder_;
            }

            /**
             * Starts as the shared EMPTY list; bit 0x8 of bitField0_ is set only while this holds
             * a private mutable list owned by the builder.
             */
            private LazyStringList nodeIds_ = LazyStringArrayList.EMPTY;
            private void ensureNodeIdsIsMutable() {
                // Copies before the first edit, so lists shared with a built message or borrowed
                // in mergeFrom are never changed in place.
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    nodeIds_ = new LazyStringArrayList(nodeIds_);
                    bitField0_ |= 0x00000008;
                }
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public ProtocolStringList
            getNodeIdsList() {
                // Returns a read-only view so callers cannot edit the list while bypassing the
                // copy-on-write check.
                return nodeIds_.getUnmodifiableView();
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public int getNodeIdsCount() {
                return nodeIds_.size();
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public String getNodeIds(int index) {
                return nodeIds_.get(index);
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public ByteString
            getNodeIdsBytes(int index) {
                return nodeIds_.getByteString(index);
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public Builder setNodeIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNodeIdsIsMutable();
                // An index outside the current list size makes the list throw.
                nodeIds_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public Builder addNodeIds(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNodeIdsIsMutable();
                // Appends at the end; duplicates are allowed and order is kept.
                nodeIds_.add(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public Builder addAllNodeIds(
                    Iterable<String> values) {
                // Makes the list mutable first, then the library helper appends the values one by
                // one.
                ensureNodeIdsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, nodeIds_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public Builder clearNodeIds() {
                // Returns to the shared empty list and clears ownership, so the next add allocates
                // a new list.
                nodeIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }
            /**
             * <code>repeated string nodeIds = 4;</code>
             */
            public Builder addNodeIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 so every id can later be decoded to a String.
                checkByteStringIsUtf8(value);
                ensureNodeIdsIsMutable();
                nodeIds_.add(value);
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are not kept by this builder; the argument is ignored and the
                // builder returned unchanged.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignored in the same way as setUnknownFields.
                return this;
            }

            // @@protoc_insertion_point(builder_scope:RequestNodeList)
        }

        // @@protoc_insertion_point(class_scope:RequestNodeList)
        private static final RequestNodeList DEFAULT_INSTANCE = new RequestNodeList();

        /**
         * Shared empty message: has-methods return false for it, and it serves as the identity for
         * merges and the starting point for builders.
         */
        public static RequestNodeList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom runs the stream constructor; the parseFrom methods inherited from
         * AbstractParser build on it for byte arrays, ByteStrings and streams.
         */
        private static final Parser<RequestNodeList>
                PARSER = new AbstractParser<RequestNodeList>() {
            @Override
            public RequestNodeList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RequestNodeList(input, extensionRegistry);
            }
        };

        public static Parser<RequestNodeList> parser() {
            return PARSER;
        }

        @Override
        public Parser<RequestNodeList> getParserForType() {
            // Same single PARSER instance as parser(), exposed through the message interface.
            return PARSER;
        }

        @Override
        public RequestNodeList getDefaultInstanceForType() {
            // Returns the same shared instance as getDefaultInstance.
            return DEFAULT_INSTANCE;
        }

    }
    /**
     * Set exactly once by the static initializer below and read by both the message and its
     * builder.
     */
    private static final Descriptors.Descriptor
            internal_static_RequestNodeList_descriptor;
    private static final

    GeneratedMessageV3.FieldAccessorTable
            internal_static_RequestNodeList_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor captured by the assigner during static initialization.
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema for this file, split into pieces joined into one constant; it is
        // handed to the library as is and not read by this code.
        String[] descriptorData = {
                "\n\032RequestNodeListProto.proto\032\030NodesCrite" +
                        "riaProto.proto\"\210\001\n\017RequestNodeList\022\021\n\tcla" +
                        "zzName\030\001 \001(\t\022*\n\022supernodesCriteria\030\002 \001(\0132" +
                        "\016.NodesCriteria\022%\n\rnodesCriteria\030\003 \001(\0132\016" +
                        ".NodesCriteria\022\017\n\007nodeIds\030\004 \003(\tB \n\036de.da" +
                        "l33t.powerfolder.protocolb\006proto3"
        };
        // Callback that stores the built file descriptor in the static field; returning null
        // signals that no extension registry is needed.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor against the NodesCriteriaProto descriptor, since fields 2 and
        // 3 refer to that message type.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                NodesCriteriaProto.getDescriptor(),
                        }, assigner);
        // Takes the first message type from the file, the one the message, builder and accessor
        // table all use.
        internal_static_RequestNodeList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names are matched by reflection to the accessor methods such as getClazzName,
        // listed in field-number order.
        internal_static_RequestNodeList_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_RequestNodeList_descriptor,
                new String[] { "ClazzName", "SupernodesCriteria", "NodesCriteria", "NodeIds", });
        // Touches the dependency's descriptor once more so its class is fully initialized before
        // this holder is used.
        NodesCriteriaProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
