/*
 * Defines a protobuf proto3 message for a node-list request. It carries two text fields, two
 * optional nested criteria of the NodesCriteria type, and a repeated list of node ID strings. The
 * outer class's static block builds the descriptor from serialized descriptor data plus the
 * NodesCriteriaProto descriptor, and the message and builder use it for reflective access.
 * Incoming data goes through the parseFrom overloads to PARSER and the stream-reading constructor,
 * and outgoing data goes through writeTo and getSerializedSize. A built message never changes; the
 * Builder collects values and shares the node ID list with the messages it builds until that list
 * is edited again.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import de.prinonor.powerfolder.protocol.NodesCriteriaProto.NodesCriteria;
import de.prinonor.powerfolder.protocol.NodesCriteriaProto.NodesCriteriaOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class NodeListRequestProto {
    /**
     * Only a holder for the message types and the descriptor, so it cannot be instantiated.
     */
    private NodeListRequestProto() {
    }

    /**
     * No extensions are declared here, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it, overload resolution would pick this same
        // method again and recurse forever, since ExtensionRegistry extends ExtensionRegistryLite.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable message and its Builder, so callers can read either
     * through one type. Each string field has a String getter and a ByteString getter for its
     * UTF-8 bytes, and criteria getters return a default value when unset, so the has-methods are
     * the only way to tell unset from set-to-empty.
     */
    public interface NodeListRequestOrBuilder extends
            
            MessageOrBuilder {

        
        String getClazzName();
        
        ByteString
        getClazzNameBytes();

        
        String getRequestCode();
        
        ByteString
        getRequestCodeBytes();

        
        boolean hasSupernodesCriteria();
        
        NodesCriteria getSupernodesCriteria();
        
        NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder();

        
        boolean hasNodesCriteria();
        
        NodesCriteria getNodesCriteria();
        
        NodesCriteriaOrBuilder getNodesCriteriaOrBuilder();

        
        List<String>
        getNodeIdsList();
        
        int getNodeIdsCount();
        
        String getNodeIds(int index);
        
        ByteString
        getNodeIdsBytes(int index);
    }

    
    /**
     * Immutable message: its fields are assigned only by the constructors and by
     * Builder.buildPartial before it is handed out, which is what lets the size and hash be
     * memoized.
     */
    public static final class NodeListRequest extends
            GeneratedMessageV3 implements
            
            NodeListRequestOrBuilder {
        
        private static final long serialVersionUID = 0L;

        private int bitField0_;

        /**
         * Used by buildPartial, which fills in the fields right after construction.
         */
        private NodeListRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Builds the empty state used by DEFAULT_INSTANCE and as the starting point of parsing:
         * empty strings, the shared empty list, and null criteria meaning absent.
         */
        private NodeListRequest() {
            clazzName_ = "";
            requestCode_ = "";
            nodeIds_ = LazyStringArrayList.EMPTY;
        }

        /**
         * Returns the shared empty set because the parsing constructor skips unknown tags instead
         * of keeping them, so they are not carried along when the message is written again.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until end of input (tag 0) or until skipField rejects a tag. Each tag is the
         * field number shifted left by three, ORed with the wire type; field 1 with
         * length-delimited type 2 gives (1 << 3) | 2 = 10, and field 5 gives 42.
         */
        private NodeListRequest(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Bit 0x10 records that nodeIds_ has been replaced by a fresh mutable list during this
            // parse, so the shared empty list is never added to.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched below is skipped and dropped; placing default first
                        // in the switch does not change which case runs.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws on invalid UTF-8; if field 1 appears
                            // twice, the later value overwrites the earlier one.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            requestCode_ = s;
                            break;
                        }
                        // If field 3 appears more than once, the new occurrence is merged into the
                        // earlier one rather than replacing it, as protobuf does for embedded
                        // messages; on the first occurrence subBuilder stays null and the parsed
                        // value is kept as is.
                        case 26: {
                            NodesCriteria.Builder subBuilder = null;
                            if (supernodesCriteria_ != null) {
                                subBuilder = supernodesCriteria_.toBuilder();
                            }
                            supernodesCriteria_ = input.readMessage(NodesCriteria.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(supernodesCriteria_);
                                supernodesCriteria_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Same merge-on-repeat rule as field 3, applied to field 4.
                        case 34: {
                            NodesCriteria.Builder subBuilder = null;
                            if (nodesCriteria_ != null) {
                                subBuilder = nodesCriteria_.toBuilder();
                            }
                            nodesCriteria_ = input.readMessage(NodesCriteria.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(nodesCriteria_);
                                nodesCriteria_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Each occurrence of field 5 appends one string, so wire order becomes
                        // list order; the mutable list is created on the first occurrence only.
                        case 42: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                nodeIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            nodeIds_.add(s);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still use the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped so the constructor throws a single checked
                // exception type.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the message handed out, finished or not, holds a
                // read-only node ID list.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    nodeIds_ = nodeIds_.getUnmodifiableView();
                }
                this.makeExtensionsImmutable();
            }
        }

        /**
         * The descriptor is held by the outer class and assigned in its static block, which runs
         * before this can return.
         */
        public static final Descriptor
        getDescriptor() {
            return NodeListRequestProto.internal_static_NodeListRequest_descriptor;
        }

        /**
         * Binds reflective field access to the accessor methods named in the outer static block;
         * ensureFieldAccessorsInitialized sets the table up on first use.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NodeListRequestProto.internal_static_NodeListRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NodeListRequest.class, NodeListRequest.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString; the getters convert on demand and cache
         * the converted form here, and volatile makes that swap visible to other threads reading
         * the same message.
         */
        private volatile Object clazzName_;
        
        /**
         * A ByteString here comes from a builder that either checked it as UTF-8 or encoded it
         * from a String, so decoding gives back the text, and the String then replaces the bytes
         * for later calls.
         */
        public String getClazzName() {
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
         * Encodes once and caches the bytes; writeTo and getSerializedSize call this first, so
         * they then pass a ByteString and avoid encoding a second time.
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

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString caching as clazzName_, for field 2.
         */
        private volatile Object requestCode_;
        
        public String getRequestCode() {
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

        public static final int SUPERNODESCRITERIA_FIELD_NUMBER = 3;
        /**
         * Null means field 3 is absent; the getter then returns the NodesCriteria default
         * instance, so only hasSupernodesCriteria tells absent from present-but-empty.
         */
        private NodesCriteria supernodesCriteria_;
        
        public boolean hasSupernodesCriteria() {
            return supernodesCriteria_ != null;
        }
        
        public NodesCriteria getSupernodesCriteria() {
            return supernodesCriteria_ == null ? NodesCriteria.getDefaultInstance() : supernodesCriteria_;
        }
        
        public NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
            return getSupernodesCriteria();
        }

        public static final int NODESCRITERIA_FIELD_NUMBER = 4;
        /**
         * Field 4, with the same null-means-absent rule as field 3.
         */
        private NodesCriteria nodesCriteria_;
        
        public boolean hasNodesCriteria() {
            return nodesCriteria_ != null;
        }
        
        public NodesCriteria getNodesCriteria() {
            return nodesCriteria_ == null ? NodesCriteria.getDefaultInstance() : nodesCriteria_;
        }
        
        public NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
            return getNodesCriteria();
        }

        public static final int NODEIDS_FIELD_NUMBER = 5;
        /**
         * Always read-only here: the shared empty list, the view frozen by the parsing
         * constructor, or a list frozen by the builder, so returning it from getNodeIdsList lets
         * no caller change the message.
         */
        private LazyStringList nodeIds_;
        
        public ProtocolStringList
        getNodeIdsList() {
            return nodeIds_;
        }
        
        public int getNodeIdsCount() {
            return nodeIds_.size();
        }
        
        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
         */
        public String getNodeIds(int index) {
            return nodeIds_.get(index);
        }
        
        public ByteString
        getNodeIdsBytes(int index) {
            return nodeIds_.getByteString(index);
        }

        /**
         * Cache for isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message has no required fields, so the check cannot fail; the first call stores 1,
         * and 0 is never stored.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field number. Empty strings and absent criteria are left out,
         * as proto3 does for default values, so the default message serializes to zero bytes. Node
         * IDs get one tag each and use getRaw, so whichever of String or ByteString is stored is
         * written without conversion.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            if (supernodesCriteria_ != null) {
                output.writeMessage(3, getSupernodesCriteria());
            }
            if (nodesCriteria_ != null) {
                output.writeMessage(4, getNodesCriteria());
            }
            for (int i = 0; i < nodeIds_.size(); i++) {
                GeneratedMessageV3.writeString(output, 5, nodeIds_.getRaw(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; caching is sound because a built message cannot change.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same presence tests as writeTo, so the computed size matches the bytes
            // writeTo emits.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, requestCode_);
            }
            if (supernodesCriteria_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getSupernodesCriteria());
            }
            if (nodesCriteria_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getNodesCriteria());
            }
            {
                // Payload of each node ID: a length varint followed by its UTF-8 bytes.
                int dataSize = 0;
                for (int i = 0; i < nodeIds_.size(); i++) {
                    dataSize += computeStringSizeNoTag(nodeIds_.getRaw(i));
                }
                size += dataSize;
                // Adds one tag byte per element because tag 42 fits in one byte. For IDs "a" and
                // "bc" the payloads are 2 and 3 bytes, so this block adds 5 + 2 = 7.
                size += 1 * getNodeIdsList().size();
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Compares strings by decoded text, criteria only after checking presence, and node IDs as
         * ordered lists; any other object falls back to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NodeListRequest)) {
                return super.equals(obj);
            }
            NodeListRequest other = (NodeListRequest) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getRequestCode()
                    .equals(other.getRequestCode());
            // Presence must match first, so an absent criteria and a present empty one are unequal
            // even though both getters return an empty value.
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
            result = result && getNodeIdsList()
                    .equals(other.getNodeIdsList());
            return result;
        }

        /**
         * 0 marks the hash as not yet computed, so a message whose hash really is 0 recomputes on
         * every call. The hash mixes in the descriptor, both strings, and the number and value of
         * each present criteria field; an empty node list adds nothing.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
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
         * The ByteString and byte-array overloads delegate to PARSER, which runs the parsing
         * constructor and reports bad data as InvalidProtocolBufferException.
         */
        public static NodeListRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, which rethrows I/O failures from the
         * stream as plain IOException instead of a wrapped parse exception.
         */
        public static NodeListRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then only that many bytes, so several messages can be
         * read one after another from one stream.
         */
        public static NodeListRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NodeListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeListRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, so a new builder has every field empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NodeListRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance needs nothing merged, so it gets a fresh builder directly; any
         * other message is copied in through mergeFrom(NodeListRequest).
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder; the parent then hears of changes
         * through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        
        /**
         * Mutable counterpart of the message. Plain fields hold values, and for each criteria
         * field a SingleFieldBuilderV3 takes over once a nested builder is requested. Bit 0x10 of
         * bitField0_ marks that nodeIds_ is this builder's own mutable copy.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                
                NodeListRequestOrBuilder {
            public static final Descriptor
            getDescriptor() {
                return NodeListRequestProto.internal_static_NodeListRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NodeListRequestProto.internal_static_NodeListRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NodeListRequest.class, Builder.class);
            }

            
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NodeListRequest.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Returns every field to its default-instance state. It drops the nested field
             * builders so later edits start fresh, and clearing bit 0x10 makes the next node ID
             * edit copy the shared empty list first.
             */
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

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
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return NodeListRequestProto.internal_static_NodeListRequest_descriptor;
            }

            @Override
            public NodeListRequest getDefaultInstanceForType() {
                return NodeListRequest.getDefaultInstance();
            }

            /**
             * isInitialized always returns true, so this never throws and yields the same message
             * buildPartial would.
             */
            @Override
            public NodeListRequest build() {
                NodeListRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field references into a new message; when a nested builder exists, the
             * criteria value is built from it.
             */
            @Override
            public NodeListRequest buildPartial() {
                NodeListRequest result = new NodeListRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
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
                // Freezes the node ID list and clears the bit, so the message and this builder
                // share one read-only list; a later edit on the builder copies it first through
                // ensureNodeIdsIsMutable and leaves the built message unchanged.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    nodeIds_ = nodeIds_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.nodeIds_ = nodeIds_;
                result.bitField0_ = to_bitField0_;
                // Marks this builder clean so its next change is reported to the parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge when the argument is this message type; other messages go
             * through the descriptor-based merge of the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NodeListRequest) {
                    return mergeFrom((NodeListRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-empty strings from other replace ours, present criteria are merged into ours
             * field by field, and node IDs are appended after ours; merging IDs [c] into [a, b]
             * gives [a, b, c].
             */
            public Builder mergeFrom(NodeListRequest other) {
                // Nothing is set in the default instance, so merging it would change nothing.
                if (other == NodeListRequest.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (other.hasSupernodesCriteria()) {
                    mergeSupernodesCriteria(other.getSupernodesCriteria());
                }
                if (other.hasNodesCriteria()) {
                    mergeNodesCriteria(other.getNodesCriteria());
                }
                if (!other.nodeIds_.isEmpty()) {
                    // With no IDs of our own, the other message's read-only list is shared instead
                    // of copied; clearing bit 0x10 makes a later edit copy it first.
                    if (nodeIds_.isEmpty()) {
                        nodeIds_ = other.nodeIds_;
                        bitField0_ = (bitField0_ & ~0x00000010);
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
                return true;
            }

            /**
             * Parses into a separate message and then merges it, so fields already set here are
             * kept or combined by the merge rules. If parsing fails, whatever was read is still
             * merged in the finally block before the exception is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NodeListRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message was attached by the catch blocks of the parsing
                    // constructor.
                    parsedMessage = (NodeListRequest) e.getUnfinishedMessage();
                    // unwrapIOException gives back the original IOException when one was wrapped,
                    // so stream errors reach the caller as they were raised.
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
             * Same String-or-ByteString scheme as the message's field, starting out empty.
             */
            private Object clazzName_ = "";
            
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
             * Null is rejected with NullPointerException; clearClazzName is the way to reset the
             * field.
             */
            public Builder setClazzName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearClazzName() {

                // Resets to the default instance's value, so a cleared field is left out by
                // writeTo.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            
            /**
             * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
             * UTF-8, so the String getters can always decode what is stored.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private Object requestCode_ = "";
            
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
             * Same null and UTF-8 rules as the clazzName setters, applied to field 2.
             */
            public Builder setRequestCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearRequestCode() {

                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }
            
            public Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            private NodesCriteria supernodesCriteria_ = null;
            /**
             * Once getSupernodesCriteriaFieldBuilder creates this, it owns the value and
             * supernodesCriteria_ stays null, which is why every accessor below checks it first.
             */
            private SingleFieldBuilderV3<
                    NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder> supernodesCriteriaBuilder_;
            
            /**
             * Becomes true as soon as a nested builder is requested, even if nothing is set on it.
             */
            public boolean hasSupernodesCriteria() {
                return supernodesCriteriaBuilder_ != null || supernodesCriteria_ != null;
            }
            
            public NodesCriteria getSupernodesCriteria() {
                if (supernodesCriteriaBuilder_ == null) {
                    return supernodesCriteria_ == null ? NodesCriteria.getDefaultInstance() : supernodesCriteria_;
                } else {
                    return supernodesCriteriaBuilder_.getMessage();
                }
            }
            
            public Builder setSupernodesCriteria(NodesCriteria value) {
                if (supernodesCriteriaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    supernodesCriteria_ = value;
                    onChanged();
                } else {
                    // A nested builder already owns the value, so the new value replaces its
                    // content there.
                    supernodesCriteriaBuilder_.setMessage(value);
                }

                return this;
            }
            
            /**
             * Builds builderForValue right away, so later edits to that builder do not reach this
             * field.
             */
            public Builder setSupernodesCriteria(
                    NodesCriteria.Builder builderForValue) {
                if (supernodesCriteriaBuilder_ == null) {
                    supernodesCriteria_ = builderForValue.build();
                    onChanged();
                } else {
                    supernodesCriteriaBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            /**
             * With an existing value, the incoming fields are merged over a copy of it; with none,
             * the value is adopted as it is.
             */
            public Builder mergeSupernodesCriteria(NodesCriteria value) {
                if (supernodesCriteriaBuilder_ == null) {
                    if (supernodesCriteria_ != null) {
                        supernodesCriteria_ =
                                NodesCriteria.newBuilder(supernodesCriteria_).mergeFrom(value).buildPartial();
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
             * Dropping the nested builder detaches any NodesCriteria.Builder handed out earlier,
             * so edits made through it no longer reach this field.
             */
            public Builder clearSupernodesCriteria() {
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
             * Switches the field to nested-builder mode and returns a builder whose edits show up
             * in this one.
             */
            public NodesCriteria.Builder getSupernodesCriteriaBuilder() {

                onChanged();
                return getSupernodesCriteriaFieldBuilder().getBuilder();
            }
            
            public NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
                if (supernodesCriteriaBuilder_ != null) {
                    return supernodesCriteriaBuilder_.getMessageOrBuilder();
                } else {
                    return supernodesCriteria_ == null ?
                            NodesCriteria.getDefaultInstance() : supernodesCriteria_;
                }
            }
            
            /**
             * Creates the field builder from the current value, then nulls the plain field so the
             * value lives in exactly one place.
             */
            private SingleFieldBuilderV3<
                    NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder>
            getSupernodesCriteriaFieldBuilder() {
                if (supernodesCriteriaBuilder_ == null) {
                    supernodesCriteriaBuilder_ = new SingleFieldBuilderV3<
                            NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder>(
                            getSupernodesCriteria(),
                            getParentForChildren(),
                            isClean());
                    supernodesCriteria_ = null;
                }
                return supernodesCriteriaBuilder_;
            }

            /**
             * Field 4 uses the same plain-value and nested-builder scheme as field 3 above.
             */
            private NodesCriteria nodesCriteria_ = null;
            private SingleFieldBuilderV3<
                    NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder> nodesCriteriaBuilder_;
            
            public boolean hasNodesCriteria() {
                return nodesCriteriaBuilder_ != null || nodesCriteria_ != null;
            }
            
            public NodesCriteria getNodesCriteria() {
                if (nodesCriteriaBuilder_ == null) {
                    return nodesCriteria_ == null ? NodesCriteria.getDefaultInstance() : nodesCriteria_;
                } else {
                    return nodesCriteriaBuilder_.getMessage();
                }
            }
            
            public Builder setNodesCriteria(NodesCriteria value) {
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
            
            public Builder setNodesCriteria(
                    NodesCriteria.Builder builderForValue) {
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteria_ = builderForValue.build();
                    onChanged();
                } else {
                    nodesCriteriaBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeNodesCriteria(NodesCriteria value) {
                if (nodesCriteriaBuilder_ == null) {
                    if (nodesCriteria_ != null) {
                        nodesCriteria_ =
                                NodesCriteria.newBuilder(nodesCriteria_).mergeFrom(value).buildPartial();
                    } else {
                        nodesCriteria_ = value;
                    }
                    onChanged();
                } else {
                    nodesCriteriaBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearNodesCriteria() {
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteria_ = null;
                    onChanged();
                } else {
                    nodesCriteria_ = null;
                    nodesCriteriaBuilder_ = null;
                }

                return this;
            }
            
            public NodesCriteria.Builder getNodesCriteriaBuilder() {

                onChanged();
                return getNodesCriteriaFieldBuilder().getBuilder();
            }
            
            public NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
                if (nodesCriteriaBuilder_ != null) {
                    return nodesCriteriaBuilder_.getMessageOrBuilder();
                } else {
                    return nodesCriteria_ == null ?
                            NodesCriteria.getDefaultInstance() : nodesCriteria_;
                }
            }
            
            private SingleFieldBuilderV3<
                    NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder>
            getNodesCriteriaFieldBuilder() {
                if (nodesCriteriaBuilder_ == null) {
                    nodesCriteriaBuilder_ = new SingleFieldBuilderV3<
                            NodesCriteria, NodesCriteria.Builder, NodesCriteriaOrBuilder>(
                            getNodesCriteria(),
                            getParentForChildren(),
                            isClean());
                    nodesCriteria_ = null;
                }
                return nodesCriteriaBuilder_;
            }

            /**
             * Starts as the shared read-only empty list, with bit 0x10 clear until a copy is made.
             */
            private LazyStringList nodeIds_ = LazyStringArrayList.EMPTY;

            /**
             * Copy-on-write: while the bit is clear, the list may be the empty constant or shared
             * with a built message, so it is copied before any change.
             */
            private void ensureNodeIdsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    nodeIds_ = new LazyStringArrayList(nodeIds_);
                    bitField0_ |= 0x00000010;
                }
            }
            
            public ProtocolStringList
            getNodeIdsList() {
                // Returns a read-only view so callers cannot change the list without going through
                // the builder's methods.
                return nodeIds_.getUnmodifiableView();
            }
            
            public int getNodeIdsCount() {
                return nodeIds_.size();
            }
            
            public String getNodeIds(int index) {
                return nodeIds_.get(index);
            }
            
            public ByteString
            getNodeIdsBytes(int index) {
                return nodeIds_.getByteString(index);
            }
            
            /**
             * Throws IndexOutOfBoundsException unless index is an existing position; it cannot
             * append.
             */
            public Builder setNodeIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNodeIdsIsMutable();
                nodeIds_.set(index, value);
                onChanged();
                return this;
            }
            
            public Builder addNodeIds(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNodeIdsIsMutable();
                nodeIds_.add(value);
                onChanged();
                return this;
            }
            
            /**
             * The library helper does the adding and rejects null elements.
             */
            public Builder addAllNodeIds(
                    Iterable<String> values) {
                ensureNodeIdsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, nodeIds_);
                onChanged();
                return this;
            }
            
            /**
             * Replaces the list with the shared empty one rather than clearing it in place,
             * because the current list may be shared with a built message.
             */
            public Builder clearNodeIds() {
                nodeIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }
            
            /**
             * Stores the bytes after the UTF-8 check; LazyStringArrayList decodes them when a
             * String is first asked for.
             */
            public Builder addNodeIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensureNodeIdsIsMutable();
                nodeIds_.add(value);
                onChanged();
                return this;
            }

            
            /**
             * Ignores the given set, matching getUnknownFields, which always reports none.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            
            /**
             * Also a no-op, for the same reason as setUnknownFields.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            
        }

        
        /**
         * Shared empty message returned by getDefaultInstance; toBuilder and mergeFrom compare
         * against it by identity to skip work.
         */
        private static final NodeListRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NodeListRequest();
        }

        public static NodeListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse path ends here; parsePartialFrom runs the stream constructor and does no
         * initialization check of its own.
         */
        private static final Parser<NodeListRequest>
                PARSER = new AbstractParser<NodeListRequest>() {
            @Override
            public NodeListRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new NodeListRequest(input, extensionRegistry);
            }
        };

        public static Parser<NodeListRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<NodeListRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public NodeListRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below and read by the message and builder for reflection.
     */
    private static final Descriptor
            internal_static_NodeListRequest_descriptor;
    private static final
    FieldAccessorTable
            internal_static_NodeListRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback, and a static final field
     * cannot be assigned from an inner class.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of the file, given as data and not read from disk.
        String[] descriptorData = {
                "\n\032NodeListRequestProto.proto\032\030NodesCrite" +
                        "riaProto.proto\"\235\001\n\017NodeListRequest\022\021\n\tcla" +
                        "zzName\030\001 \001(\t\022\023\n\013requestCode\030\002 \001(\t\022*\n\022sup" +
                        "ernodesCriteria\030\003 \001(\0132\016.NodesCriteria\022%\n" +
                        "\rnodesCriteria\030\004 \001(\0132\016.NodesCriteria\022\017\n\007" +
                        "nodeIds\030\005 \003(\tB \n\036de.dal33t.powerfolder.p" +
                        "rotocolb\006proto3"
        };
        // Callback through which the library hands back the built file descriptor; returning null
        // means no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor with NodesCriteriaProto's descriptor as its dependency, which
        // is how the NodesCriteria type of fields 3 and 4 is resolved.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                NodesCriteriaProto.getDescriptor(),
                        }, assigner);
        // This message's descriptor is the first message type of the file.
        internal_static_NodeListRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are in field-number order and must match the accessor names, because the table
        // finds methods such as getClazzName and setClazzName by reflection from them.
        internal_static_NodeListRequest_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_NodeListRequest_descriptor,
                new String[]{"ClazzName", "RequestCode", "SupernodesCriteria", "NodesCriteria", "NodeIds",});
        // Makes sure the dependency class has run its static initialization; the return value is
        // not used.
        NodesCriteriaProto.getDescriptor();
    }
}
