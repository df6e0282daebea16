/*
 * Defines the Identity protocol-buffer message, which holds a UTF-8 string clazzName as field 1
 * and an optional nested NodeInfo message as field 2, together with its Builder, parser and file
 * descriptor. Reading goes through PARSER, which runs a fresh Builder's mergeFrom tag loop and
 * then builds the immutable message. Writing goes through writeTo and getSerializedSize, which
 * must apply the same presence rules. The Builder and the message track presence with different
 * bit layouts, and buildPartial0 converts between them. The outer static block builds the
 * descriptor and accessor table from NodeInfoProto's descriptor, and reflective access on both
 * classes reads them.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the Identity types and the file descriptor; the private constructor prevents
 * instantiation.
 */
public final class IdentityProto extends GeneratedFile {

    private IdentityProto() {}

    static {
        // Fails class loading when the protobuf runtime on the classpath is incompatible with the
        // version this code targets, instead of failing later during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                "IdentityProto");
    }
    /**
     * No extensions are declared here, so registration leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * A full registry is a subtype of the lite one, so this overload only forwards.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view shared by Identity and its Builder, so callers can read fields from either
     * without building.
     */
    public interface IdentityOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Identity)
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
         * <code>.NodeInfo nodeInfo = 2;</code>
         * @return Whether the nodeInfo field is set.
         */
        boolean hasNodeInfo();
        /**
         * <code>.NodeInfo nodeInfo = 2;</code>
         * @return The nodeInfo.
         */
        NodeInfoProto.NodeInfo getNodeInfo();
        /**
         * <code>.NodeInfo nodeInfo = 2;</code>
         */
        NodeInfoProto.NodeInfoOrBuilder getNodeInfoOrBuilder();
    }
    /**
     * Protobuf type {@code Identity}
     */
    public static final class Identity extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:Identity)
            IdentityOrBuilder {
        private static final long serialVersionUID = 0L;
        static {
            // Same runtime compatibility check, run when the nested message class is loaded.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    "Identity");
        }
        // Use Identity.newBuilder() to construct.
        private Identity(GeneratedMessage.Builder<?> builder) {
            // Field values are copied in afterwards by Builder.buildPartial0, so only the field
            // initializers' defaults hold at this point.
            super(builder);
        }
        private Identity() {
            // Used only for DEFAULT_INSTANCE; proto3 strings default to empty, never null.
            clazzName_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return IdentityProto.internal_static_Identity_descriptor;
        }

        /**
         * Binds the reflective accessor table to this class and its Builder on first use,
         * resolving the accessor names listed in the outer static block.
         */
        @Override protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return IdentityProto.internal_static_Identity_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Identity.class, Builder.class);
        }

        /**
         * Bit 0x1 records whether nodeInfo was set; clazzName has no bit because an empty string
         * counts as absent.
         */
        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or the raw UTF-8 ByteString read from the wire; the getters
         * convert on demand and cache the result, and volatile makes the swapped reference visible
         * to other threads.
         */
        private volatile Object clazzName_ = "";
        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // If parsing stored bytes, the first call decodes them once and replaces the field, so
            // later calls return the same String without decoding again.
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
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString
        getClazzNameBytes() {
            // Inverse of getClazzName: encodes the String once and caches the bytes in its place.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NODEINFO_FIELD_NUMBER = 2;
        private NodeInfoProto.NodeInfo nodeInfo_;
        /**
         * <code>.NodeInfo nodeInfo = 2;</code>
         * @return Whether the nodeInfo field is set.
         */
        @Override
        public boolean hasNodeInfo() {
            // Presence comes only from the bit, so a nodeInfo set to an empty NodeInfo still
            // reports true.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.NodeInfo nodeInfo = 2;</code>
         * @return The nodeInfo.
         */
        @Override
        public NodeInfoProto.NodeInfo getNodeInfo() {
            // Never returns null: an unset field reads as NodeInfo's default instance, so callers
            // must use hasNodeInfo to tell unset from empty.
            return nodeInfo_ == null ? NodeInfoProto.NodeInfo.getDefaultInstance() : nodeInfo_;
        }
        /**
         * <code>.NodeInfo nodeInfo = 2;</code>
         */
        @Override
        public NodeInfoProto.NodeInfoOrBuilder getNodeInfoOrBuilder() {
            return nodeInfo_ == null ? NodeInfoProto.NodeInfo.getDefaultInstance() : nodeInfo_;
        }

        /**
         * -1 means not yet computed, 1 means initialized, 0 means not.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Identity has no required fields, so the check always succeeds and is cached as 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 implicit presence: an empty clazzName writes nothing and reads back as empty.
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // nodeInfo is written whenever its bit is set, even when it equals the default; an
            // empty one still costs two bytes, one for tag 18 and one for length 0.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(2, getNodeInfo());
            }
            // Unknown fields kept from parsing are written after the known ones, so data from
            // fields this schema lacks survives a round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize stays -1 until first computed; the message is immutable, so the size
            // can be cached. The conditions below must mirror writeTo exactly, or length prefixes
            // written by enclosing messages will be wrong.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(2, getNodeInfo());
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
            // Objects of other types fall back to the base class comparison.
            if (!(obj instanceof Identity)) {
                return super.equals(obj);
            }
            Identity other = (Identity) obj;

            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            // Presence is compared first, so a set-but-empty nodeInfo is not equal to an unset
            // one.
            if (hasNodeInfo() != other.hasNodeInfo()) return false;
            if (hasNodeInfo()) {
                if (!getNodeInfo()
                        .equals(other.getNodeInfo())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero doubles as the not-yet-computed marker, so a hash that comes out as 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor hash and each field number keeps equal values held in
            // different fields or message types from hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            if (hasNodeInfo()) {
                hash = (37 * hash) + NODEINFO_FIELD_NUMBER;
                hash = (53 * hash) + getNodeInfo().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER; the in-memory ones throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static Identity parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Identity parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Identity parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Identity parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Identity parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Identity parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException, so read failures surface as a plain
         * IOException rather than a wrapped protocol exception.
         */
        public static Identity parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Identity parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix before the message, so several messages written with
         * writeDelimitedTo can be read one after another from one stream.
         */
        public static Identity parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Identity parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Identity parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Identity parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starting from DEFAULT_INSTANCE makes toBuilder hand back an empty Builder without
            // merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Identity prototype) {
            // Copies the prototype's set fields into a fresh builder; the prototype itself is left
            // unchanged.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a bare builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when Identity is nested in another message's builder: edits here are reported
            // to that parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Identity}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Identity)
                IdentityOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return IdentityProto.internal_static_Identity_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return IdentityProto.internal_static_Identity_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Identity.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.IdentityProto.Identity.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // When the library-wide flag is on, the nested NodeInfo builder is created eagerly
                // instead of on first use.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    internalGetNodeInfoFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                // Both presence bits are dropped; dispose detaches the nested builder so later
                // edits to it no longer mark this builder changed.
                bitField0_ = 0;
                clazzName_ = "";
                nodeInfo_ = null;
                if (nodeInfoBuilder_ != null) {
                    nodeInfoBuilder_.dispose();
                    nodeInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return IdentityProto.internal_static_Identity_descriptor;
            }

            @Override
            public Identity getDefaultInstanceForType() {
                return Identity.getDefaultInstance();
            }

            @Override
            public Identity build() {
                Identity result = buildPartial();
                // Cannot throw for this type because isInitialized always returns true; the check
                // follows the Builder contract.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Identity buildPartial() {
                Identity result = new Identity(this);
                // With no bits set, the result keeps the defaults from the message's field
                // initializers.
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(Identity result) {
                // Bit layouts differ: in the Builder 0x1 is clazzName and 0x2 is nodeInfo, while
                // the message keeps only nodeInfo, in 0x1. For example builder bits 0x3 copy both
                // fields and give result bits 0x1; builder bits 0x1 copy only clazzName and give
                // result bits 0.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    // The String or ByteString reference is shared, not re-encoded; both types are
                    // immutable.
                    result.clazzName_ = clazzName_;
                }
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    // Once a nested builder exists it holds the current value and nodeInfo_ is
                    // null, so the value has to be built from it.
                    result.nodeInfo_ = nodeInfoBuilder_ == null
                            ? nodeInfo_
                            : nodeInfoBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Other message types use the base class's reflective field-by-field merge.
                if (other instanceof Identity) {
                    return mergeFrom((Identity)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Identity other) {
                // Merging the default instance would change nothing, so it returns early on
                // identity.
                if (other == Identity.getDefaultInstance()) return this;
                // An empty clazzName in other counts as unset and leaves this builder's value
                // alone; a non-empty one overwrites it.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                // nodeInfo is merged recursively rather than replaced, so fields set only in this
                // builder's NodeInfo survive.
                if (other.hasNodeInfo()) {
                    mergeNodeInfo(other.getNodeInfo());
                }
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
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected up front even though this message uses no
                // extensions.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input or of the enclosing length limit,
                        // which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by 3, ORed with the wire
                            // type; 10 is (1 << 3) | 2, field 1 as a length-delimited value.
                            case 10: {
                                // Throws InvalidProtocolBufferException on bytes that are not
                                // valid UTF-8, so a parsed clazzName always holds valid text.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            // 18 is (2 << 3) | 2, the length-delimited nodeInfo field; reading
                            // into the nested builder merges repeated occurrences instead of
                            // keeping only the last one.
                            case 18: {
                                input.readMessage(
                                        internalGetNodeInfoFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            default: {
                                // Unrecognised tags are stored as unknown fields; false means an
                                // end-group tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // A protocol exception that wraps an underlying IOException is rethrown as
                    // that IOException.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so a parent builder learns that fields read
                    // before the error were applied.
                    onChanged();
                } // finally
                return this;
            }
            private int bitField0_;

            /**
             * Same String-or-ByteString scheme as the message, but not volatile, since builders
             * are not thread-safe.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            @Override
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
             * @return The bytes for clazzName.
             */
            @Override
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
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected; clearClazzName resets the field to the empty default.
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
                // Resets to the default empty string and drops the presence bit, so the field is
                // again omitted on write.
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
                // Rejects bytes that are not valid UTF-8 before storing them, matching the
                // guarantee the parser gives.
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private NodeInfoProto.NodeInfo nodeInfo_;
            /**
             * Once created, the SingleFieldBuilder owns the nodeInfo value and nodeInfo_ stays
             * null; every accessor below checks which of the two is active.
             */
            private SingleFieldBuilder<
                    NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeInfoBuilder_;
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             * @return Whether the nodeInfo field is set.
             */
            @Override
            public boolean hasNodeInfo() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             * @return The nodeInfo.
             */
            @Override
            public NodeInfoProto.NodeInfo getNodeInfo() {
                // Without a nested builder the plain field is read, with null meaning the default
                // instance; otherwise the nested builder's current message is returned.
                if (nodeInfoBuilder_ == null) {
                    return nodeInfo_ == null ? NodeInfoProto.NodeInfo.getDefaultInstance() : nodeInfo_;
                } else {
                    return nodeInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            public Builder setNodeInfo(NodeInfoProto.NodeInfo value) {
                // Replaces any earlier value instead of merging with it.
                if (nodeInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    nodeInfo_ = value;
                } else {
                    nodeInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            public Builder setNodeInfo(
                    NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (nodeInfoBuilder_ == null) {
                    // Stores a built snapshot, so later edits to builderForValue do not reach this
                    // field.
                    nodeInfo_ = builderForValue.build();
                } else {
                    nodeInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            public Builder mergeNodeInfo(NodeInfoProto.NodeInfo value) {
                if (nodeInfoBuilder_ == null) {
                    // Merging happens only into an explicitly set, non-default value; otherwise
                    // storing value directly gives the same result without creating a nested
                    // builder.
                    if (((bitField0_ & 0x00000002) != 0) &&
                            nodeInfo_ != null &&
                            nodeInfo_ != NodeInfoProto.NodeInfo.getDefaultInstance()) {
                        getNodeInfoBuilder().mergeFrom(value);
                    } else {
                        nodeInfo_ = value;
                    }
                } else {
                    nodeInfoBuilder_.mergeFrom(value);
                }
                if (nodeInfo_ != null) {
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                return this;
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            public Builder clearNodeInfo() {
                // Clears the bit and disposes the nested builder, so the next access starts again
                // from NodeInfo's default.
                bitField0_ = (bitField0_ & ~0x00000002);
                nodeInfo_ = null;
                if (nodeInfoBuilder_ != null) {
                    nodeInfoBuilder_.dispose();
                    nodeInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            public NodeInfoProto.NodeInfo.Builder getNodeInfoBuilder() {
                // Setting the bit on request means even an untouched nested builder makes nodeInfo
                // present and written out.
                bitField0_ |= 0x00000002;
                onChanged();
                return internalGetNodeInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            @Override
            public NodeInfoProto.NodeInfoOrBuilder getNodeInfoOrBuilder() {
                // Returns the live builder view when one exists, so reads reflect edits that have
                // not been built yet.
                if (nodeInfoBuilder_ != null) {
                    return nodeInfoBuilder_.getMessageOrBuilder();
                } else {
                    return nodeInfo_ == null ?
                            NodeInfoProto.NodeInfo.getDefaultInstance() : nodeInfo_;
                }
            }
            /**
             * <code>.NodeInfo nodeInfo = 2;</code>
             */
            private SingleFieldBuilder<
                    NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder>
            internalGetNodeInfoFieldBuilder() {
                if (nodeInfoBuilder_ == null) {
                    // Seeds the nested builder with the current value or the default, and with
                    // isClean so change notification starts in the matching state; nodeInfo_ is
                    // then cleared because the nested builder now owns the value.
                    nodeInfoBuilder_ = new SingleFieldBuilder<>(
                            getNodeInfo(),
                            getParentForChildren(),
                            isClean());
                    nodeInfo_ = null;
                }
                return nodeInfoBuilder_;
            }

        }

        // @@protoc_insertion_point(class_scope:Identity)
        private static final Identity DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so it holds an empty clazzName and no
            // nodeInfo; newBuilder, toBuilder and mergeFrom compare against it by identity.
            DEFAULT_INSTANCE = new Identity();
        }

        public static Identity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Identity> parser() {
            return PARSER;
        }

        @Override
        public Parser<Identity> getParserForType() {
            return PARSER;
        }

        @Override
        public Identity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by merging into a fresh Builder; on failure the exception carries the fields read
         * so far through buildPartial, which callers can get back with getUnfinishedMessage.
         */
        private static final Parser<Identity>
                PARSER = new AbstractParser<>() {
            @Override
            public Identity parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converted so callers see a single checked exception type for every parse
                    // failure.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other read failure is wrapped the same way, also carrying the partial
                    // message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check; AbstractParser's non-partial entry
                // points perform it afterwards.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Assigned in the static block below; reading them from the nested classes triggers the outer
     * class's initialization first.
     */
    private static final Descriptors.Descriptor internal_static_Identity_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_Identity_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static final Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema descriptor split across string literals; the protobuf library parses
        // it, and no code here reads its content.
        String[] descriptorData = {
                "\n\023IdentityProto.proto\032\023NodeInfoProto.pro" +
                        "to\":\n\010Identity\022\021\n\tclazzName\030\001 \001(\t\022\033\n\010node" +
                        "Info\030\002 \001(\0132\t.NodeInfoB \n\036de.dal33t.power" +
                        "folder.protocolb\006proto3"
        };
        // Builds the file descriptor, resolving the NodeInfo field type against NodeInfoProto's
        // descriptor, which must therefore load successfully first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                NodeInfoProto.getDescriptor(),
                        });
        // Takes the first message type from the file descriptor as Identity's descriptor.
        internal_static_Identity_descriptor =
                getDescriptor().getMessageType(0);
        // The accessor table finds getClazzName, setNodeInfo and the other methods by adding
        // prefixes to these names, so they must match the method names above.
        internal_static_Identity_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_Identity_descriptor,
                new String[] { "ClazzName", "NodeInfo", });
        // Resolves the descriptor's feature settings and freezes them before any message uses the
        // descriptor.
        descriptor.resolveAllFeaturesImmutable();
        NodeInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
