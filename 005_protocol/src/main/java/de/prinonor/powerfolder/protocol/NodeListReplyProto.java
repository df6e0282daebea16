/*
 * Defines the NodeListReply protobuf message: an immutable reply holding two strings (clazzName,
 * replyCode) and two optional nested messages (a ReplyStatusCode and a NodeList), plus its mutable
 * Builder. Bytes come in through the static parseFrom overloads and PARSER, which call the private
 * stream constructor; that constructor reads tag by tag into the fields. Values go out through
 * writeTo and getSerializedSize, which skip empty strings and absent messages. Builders are made
 * from DEFAULT_INSTANCE and turned into messages by buildPartial. A static block builds the file
 * descriptor and field accessor table, which getDescriptor and reflective access rely on, so the
 * two dependency descriptors must be available first.
 */
package de.prinonor.powerfolder.protocol;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class: it owns the file descriptor, the message descriptor and the reflection
 * accessor table shared by NodeListReply and its Builder.
 */
public final class NodeListReplyProto {
    /**
     * Private constructor so the holder is never instantiated; everything in it is static.
     */
    private NodeListReplyProto() {}
    /**
     * The file declares no extensions, so there is nothing to add to the lite registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Widens the full registry to the lite type and reuses the overload above, so both entry
     * points behave the same.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the lite overload instead of recursing into this method.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view shared by NodeListReply and its Builder, so callers can read a message or a
     * builder under construction through one type. String fields come with a ByteString variant,
     * and message fields come with a has-check plus an OrBuilder getter.
     */
    public interface NodeListReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:NodeListReply)
            MessageOrBuilder {

        /**
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>optional string replyCode = 2;</code>
         */
        String getReplyCode();
        /**
         * <code>optional string replyCode = 2;</code>
         */
        ByteString
        getReplyCodeBytes();

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        boolean hasReplyStatusCode();
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode();
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder();

        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        boolean hasNodeList();
        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        NodeListProto.NodeList getNodeList();
        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        NodeListProto.NodeListOrBuilder getNodeListOrBuilder();
    }
    /**
     * <pre>
     * NodeListReply
     * </pre>
     *
     * Protobuf type {@code NodeListReply}
     */
    public  static final class NodeListReply extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:NodeListReply)
            NodeListReplyOrBuilder {
        // Use NodeListReply.newBuilder() to construct.
        private NodeListReply(GeneratedMessageV3.Builder<?> builder) {
            // Fields are copied in afterwards by Builder.buildPartial, not here.
            super(builder);
        }
        /**
         * Default constructor used for DEFAULT_INSTANCE and as the starting point of parsing;
         * strings start empty and both message fields start null, meaning absent.
         */
        private NodeListReply() {
            clazzName_ = "";
            replyCode_ = "";
        }

        /**
         * Always reports an empty unknown-field set; the parse loop below skips unrecognised tags
         * instead of storing them, so they are lost on a re-serialize.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Parses one message from the stream until end of input or an end-group tag. A field seen
         * again overwrites a string, while a nested message is merged into the earlier one.
         */
        private NodeListReply(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from empty strings and null messages so that fields missing from the input
            // keep proto3 defaults.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type; readTag returns 0 at the end of
                    // input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unknown or unexpected tags are skipped; skipField returns false on an
                        // end-group tag, which also ends this message.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2, field 1 with the length-delimited wire type;
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2, the replyCode string field.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2, the nested ReplyStatusCode message.
                        case 26: {
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            // When field 3 already appeared, keep a builder of the earlier value
                            // so the new occurrence is merged into it rather than replacing it.
                            if (replyStatusCode_ != null) {
                                subBuilder = replyStatusCode_.toBuilder();
                            }
                            replyStatusCode_ = input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
                            // Merging the newly read message onto the earlier one lets later
                            // non-default values win while keeping earlier values the new one
                            // leaves unset.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(replyStatusCode_);
                                replyStatusCode_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 34 = (4 << 3) | 2, the nested NodeList message, merged across
                        // repeated occurrences the same way as field 3.
                        case 34: {
                            NodeListProto.NodeList.Builder subBuilder = null;
                            if (nodeList_ != null) {
                                subBuilder = nodeList_.toBuilder();
                            }
                            nodeList_ = input.readMessage(NodeListProto.NodeList.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(nodeList_);
                                nodeList_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was read so far, so callers such as Builder.mergeFrom can
                // recover the partial message.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so that callers only ever see
                // InvalidProtocolBufferException from this constructor.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }
        /**
         * Static access to the message descriptor, which is set in the outer static block; it can
         * only be used after that block has run.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return NodeListReplyProto.internal_static_NodeListReply_descriptor;
        }

        /**
         * Binds the reflective accessor table to this class and Builder on first use; setField,
         * getField and similar calls go through it.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NodeListReplyProto.internal_static_NodeListReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NodeListReply.class, Builder.class);
        }

        /**
         * Wire field number for clazzName; hashCode mixes these constants in.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; the getters convert between them and cache
         * the result, and volatile makes the cached swap visible across threads.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Reads the field once into a local so the type check and the cast see the same object
            // even if another thread swaps the cached form.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes as UTF-8 and caches the String so later calls skip the decode; parsing
                // has already checked the bytes, so this cannot fail for parsed data.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            // Serialization calls this getter, so a String value is encoded to UTF-8 once and
            // cached as a ByteString.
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

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString caching scheme as clazzName_.
         */
        private volatile Object replyCode_;
        /**
         * <code>optional string replyCode = 2;</code>
         */
        public String getReplyCode() {
            // Same caching logic as getClazzName: decode once, then return the cached String.
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }
        /**
         * <code>optional string replyCode = 2;</code>
         */
        public ByteString
        getReplyCodeBytes() {
            // Encodes to UTF-8 once and caches the ByteString, as getClazzNameBytes does.
            Object ref = replyCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * Null means the field is absent; presence is tracked by null rather than by a bit field.
         */
        private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public boolean hasReplyStatusCode() {
            // Presence follows from non-null; a message set to an all-default ReplyStatusCode
            // still counts as present.
            return replyStatusCode_ != null;
        }
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
            // Never returns null: when absent, the caller gets the shared default instance, so use
            // hasReplyStatusCode to tell the two cases apart.
            return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
        }
        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
            // The immutable message itself serves as its own OrBuilder view.
            return getReplyStatusCode();
        }

        public static final int NODELIST_FIELD_NUMBER = 4;
        /**
         * Null means absent, as with replyStatusCode_.
         */
        private NodeListProto.NodeList nodeList_;
        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        public boolean hasNodeList() {
            return nodeList_ != null;
        }
        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        public NodeListProto.NodeList getNodeList() {
            // Falls back to the default NodeList when absent, never null.
            return nodeList_ == null ? NodeListProto.NodeList.getDefaultInstance() : nodeList_;
        }
        /**
         * <code>optional .NodeList nodeList = 4;</code>
         */
        public NodeListProto.NodeListOrBuilder getNodeListOrBuilder() {
            return getNodeList();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // With no required fields declared, the computed value is always 1, so later calls
            // return at this line.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in field-number order; proto3 strings equal to "" and null messages
         * are left out, so a default message serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // The Bytes getter is used for the empty check so the encoded form is cached for
            // writeString to reuse.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            // Tests the raw field rather than hasReplyStatusCode; the two are the same thing on
            // the message class.
            if (replyStatusCode_ != null) {
                output.writeMessage(3, getReplyStatusCode());
            }
            if (nodeList_ != null) {
                output.writeMessage(4, getNodeList());
            }
        }

        /**
         * Must agree field by field with writeTo, because length-delimited framing of this message
         * inside a parent depends on the computed size.
         */
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; the message is immutable, so the cached
            // value stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for
                // example clazzName "abc" costs 1 + 1 + 3 = 5 bytes.
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getReplyStatusCode());
            }
            if (nodeList_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getNodeList());
            }
            // Cached for later calls to writeTo and to parent messages.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type goes to the library's descriptor-based comparison.
            if (!(obj instanceof NodeListReply)) {
                return super.equals(obj);
            }
            NodeListReply other = (NodeListReply) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getReplyCode()
                    .equals(other.getReplyCode());
            // Presence must match, so an absent field and an explicitly set default instance
            // compare as unequal.
            result = result && (hasReplyStatusCode() == other.hasReplyStatusCode());
            if (hasReplyStatusCode()) {
                result = result && getReplyStatusCode()
                        .equals(other.getReplyStatusCode());
            }
            result = result && (hasNodeList() == other.hasNodeList());
            if (hasNodeList()) {
                result = result && getNodeList()
                        .equals(other.getNodeList());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed; if the result ever happened to be 0 it would just be
            // recomputed each call, which is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Including the descriptor separates messages of different types that have equal field
            // values.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            if (hasReplyStatusCode()) {
                hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
                hash = (53 * hash) + getReplyStatusCode().hashCode();
            }
            if (hasNodeList()) {
                hash = (37 * hash) + NODELIST_FIELD_NUMBER;
                hash = (53 * hash) + getNodeList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            // Safe to cache because the message cannot change after construction.
            memoizedHashCode = hash;
            return hash;
        }

        public static NodeListReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom overload delegates to PARSER, which runs the stream constructor and
            // then checks isInitialized.
            return PARSER.parseFrom(data);
        }
        public static NodeListReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NodeListReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NodeListReply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NodeListReply parseFrom(InputStream input)
                throws java.io.IOException {
            // Stream variants go through parseWithIOException so that I/O errors surface as
            // IOException instead of the wrapped protocol exception.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NodeListReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Delimited parsing first reads a varint length prefix and then reads exactly that many
         * bytes as one message, so several messages can share one stream.
         */
        public static NodeListReply parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static NodeListReply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static NodeListReply parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NodeListReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Instance hook the library uses to get a fresh empty builder of the same type.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Builders always start from DEFAULT_INSTANCE; toBuilder turns that into a plain new
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(NodeListReply prototype) {
            // Copies the prototype's set fields onto an empty builder through mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The identity check skips a pointless merge when starting from the default instance.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         * NodeListReply
         * </pre>
         *
         * Protobuf type {@code NodeListReply}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:NodeListReply)
                NodeListReplyOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return NodeListReplyProto.internal_static_NodeListReply_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NodeListReplyProto.internal_static_NodeListReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NodeListReply.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.NodeListReplyProto.NodeListReply.newBuilder()
            private Builder() {
                // Does nothing unless the library flag alwaysUseFieldBuilders is set.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent so onChanged can mark it dirty when this nested builder
                // changes.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (NodeListReply.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets every field to its proto3 default and drops any nested field builders, so
             * builders handed out earlier are no longer connected to this one.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

                // Both branches null the value; the else branch also discards the nested builder
                // so hasReplyStatusCode reports absent.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }
                if (nodeListBuilder_ == null) {
                    nodeList_ = null;
                } else {
                    nodeList_ = null;
                    nodeListBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NodeListReplyProto.internal_static_NodeListReply_descriptor;
            }

            public NodeListReply getDefaultInstanceForType() {
                return NodeListReply.getDefaultInstance();
            }

            /**
             * The unconditional isInitialized means this never throws in practice; the check stays
             * for the generic builder contract.
             */
            public NodeListReply build() {
                NodeListReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current state into a new message without a required-field check; nested
             * builders are built at this point, which snapshots their current contents.
             */
            public NodeListReply buildPartial() {
                NodeListReply result = new NodeListReply(this);
                // String fields are copied as is, in either String or ByteString form, because the
                // message getters handle both.
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                // Takes the value from whichever holder is live: the plain field or the nested
                // field builder.
                if (replyStatusCodeBuilder_ == null) {
                    result.replyStatusCode_ = replyStatusCode_;
                } else {
                    result.replyStatusCode_ = replyStatusCodeBuilder_.build();
                }
                if (nodeListBuilder_ == null) {
                    result.nodeList_ = nodeList_;
                } else {
                    result.nodeList_ = nodeListBuilder_.build();
                }
                // Marks the builder as built so later edits notify the parent again.
                onBuilt();
                return result;
            }

            /**
             * Each override below only narrows the return type to this Builder so calls can be
             * chained; the behaviour is the library's.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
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
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * Uses the fast typed merge when the argument is a NodeListReply, and falls back to
             * the reflective merge otherwise.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof NodeListReply) {
                    return mergeFrom((NodeListReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge with proto3 rules: a non-empty string in other overwrites this one, an empty
             * string leaves it alone, and present message fields are merged recursively instead of
             * replaced.
             */
            public Builder mergeFrom(NodeListReply other) {
                // Merging the default instance changes nothing, so this returns early.
                if (other == NodeListReply.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw field so a cached ByteString form carries over without being
                    // converted again.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                if (other.hasReplyStatusCode()) {
                    // Merging lets fields set in the other ReplyStatusCode override the current
                    // values while others stay as they are.
                    mergeReplyStatusCode(other.getReplyStatusCode());
                }
                if (other.hasNodeList()) {
                    mergeNodeList(other.getNodeList());
                }
                // Notifies the parent even when no field changed.
                onChanged();
                return this;
            }

            /**
             * Without required fields a builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and merges it in; if parsing fails, the part read so
             * far is still merged before the exception is rethrown, so the builder may hold a
             * partial result.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                NodeListReply parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial message that the stream constructor attached before it
                    // threw.
                    parsedMessage = (NodeListReply) e.getUnfinishedMessage();
                    // unwrapIOException rethrows an underlying IOException unchanged when there is
                    // one, otherwise the protocol exception.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder side of the String-or-ByteString field, starting as the empty default.
             */
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName() {
                // Decodes a ByteString once and caches the String, the same scheme as the message
                // getter.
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
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected here because "" is the value that means unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // Resets to the default message's value, which is "".
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws for bytes that are not valid UTF-8, so invalid text never reaches
                // serialization.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as clazzName_.
             */
            private Object replyCode_ = "";
            /**
             * <code>optional string replyCode = 2;</code>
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
             * <code>optional string replyCode = 2;</code>
             */
            public ByteString
            getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string replyCode = 2;</code>
             */
            public Builder setReplyCode(
                    String value) {
                // Rejects null; use clearReplyCode to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                replyCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string replyCode = 2;</code>
             */
            public Builder clearReplyCode() {

                // Resets to the default instance's replyCode, "".
                replyCode_ = getDefaultInstance().getReplyCode();
                onChanged();
                return this;
            }
            /**
             * <code>optional string replyCode = 2;</code>
             */
            public Builder setReplyCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Requires valid UTF-8, as setClazzNameBytes does.
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds the value while no nested builder exists; it is nulled once
             * getReplyStatusCodeFieldBuilder takes over.
             */
            private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_ = null;
            /**
             * Created lazily by getReplyStatusCodeFieldBuilder; while non-null it holds the
             * authoritative value.
             */
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replyStatusCodeBuilder_;
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public boolean hasReplyStatusCode() {
                // Present if either holder is live; a field builder counts as present even if
                // nothing was set through it yet.
                return replyStatusCodeBuilder_ != null || replyStatusCode_ != null;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
                // Reads from whichever holder is live, falling back to the default instance so
                // callers never get null.
                if (replyStatusCodeBuilder_ == null) {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                } else {
                    return replyStatusCodeBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                // Null is checked here only in the plain-field branch; in the else branch the
                // value goes to the field builder.
                if (replyStatusCodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    replyStatusCode_ = value;
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                // The passed builder is built now, so later changes to it do not reach this field.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = builderForValue.build();
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder mergeReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                // Merges into an existing value, or simply adopts value when the field was absent.
                if (replyStatusCodeBuilder_ == null) {
                    if (replyStatusCode_ != null) {
                        // Copies the current value into a new builder because messages are
                        // immutable; buildPartial skips the initialization check.
                        replyStatusCode_ =
                                ReplyStatusCodeProto.ReplyStatusCode.newBuilder(replyStatusCode_).mergeFrom(value).buildPartial();
                    } else {
                        replyStatusCode_ = value;
                    }
                    onChanged();
                } else {
                    // With a live field builder, the merge goes straight into its nested builder.
                    replyStatusCodeBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode() {
                // Clearing also drops a live field builder, so a builder obtained earlier from
                // getReplyStatusCodeBuilder no longer affects this one.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                    onChanged();
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplyStatusCodeBuilder() {

                // onChanged runs first because the caller may modify the returned nested builder,
                // and this builder and its parent must be marked dirty.
                onChanged();
                return getReplyStatusCodeFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
                // Returns the live nested builder's view when there is one, so readers see edits
                // not yet built.
                if (replyStatusCodeBuilder_ != null) {
                    return replyStatusCodeBuilder_.getMessageOrBuilder();
                } else {
                    return replyStatusCode_ == null ?
                            ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                }
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>
            getReplyStatusCodeFieldBuilder() {
                // Creates the field builder on first use from the current value (the default
                // instance if absent), linked to this builder as parent for change notifications.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCodeBuilder_ = new SingleFieldBuilderV3<
                            ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                            getReplyStatusCode(),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain field hands ownership to the field builder and keeps the
                    // invariant that only one holder is live.
                    replyStatusCode_ = null;
                }
                return replyStatusCodeBuilder_;
            }

            /**
             * Plain holder for field 4, used the same way as replyStatusCode_.
             */
            private NodeListProto.NodeList nodeList_ = null;
            /**
             * Lazy field builder for nodeList, authoritative once created.
             */
            private SingleFieldBuilderV3<
                    NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> nodeListBuilder_;
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public boolean hasNodeList() {
                // Present when either holder is live.
                return nodeListBuilder_ != null || nodeList_ != null;
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeList getNodeList() {
                // Returns the default NodeList when absent, never null.
                if (nodeListBuilder_ == null) {
                    return nodeList_ == null ? NodeListProto.NodeList.getDefaultInstance() : nodeList_;
                } else {
                    return nodeListBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder setNodeList(NodeListProto.NodeList value) {
                // Same null rule and holder choice as setReplyStatusCode.
                if (nodeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    nodeList_ = value;
                    onChanged();
                } else {
                    nodeListBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder setNodeList(
                    NodeListProto.NodeList.Builder builderForValue) {
                // Snapshots the given builder by building it now.
                if (nodeListBuilder_ == null) {
                    nodeList_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeListBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder mergeNodeList(NodeListProto.NodeList value) {
                // Merges into the existing NodeList or adopts value if absent; for example,
                // merging onto a null field just stores value.
                if (nodeListBuilder_ == null) {
                    if (nodeList_ != null) {
                        nodeList_ =
                                NodeListProto.NodeList.newBuilder(nodeList_).mergeFrom(value).buildPartial();
                    } else {
                        nodeList_ = value;
                    }
                    onChanged();
                } else {
                    nodeListBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder clearNodeList() {
                // Drops both holders; builders obtained earlier become detached.
                if (nodeListBuilder_ == null) {
                    nodeList_ = null;
                    onChanged();
                } else {
                    nodeList_ = null;
                    nodeListBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeList.Builder getNodeListBuilder() {

                // Marks the builder dirty before handing out the mutable nested builder.
                onChanged();
                return getNodeListFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeListOrBuilder getNodeListOrBuilder() {
                // Prefers the live field builder's view so in-progress edits are visible.
                if (nodeListBuilder_ != null) {
                    return nodeListBuilder_.getMessageOrBuilder();
                } else {
                    return nodeList_ == null ?
                            NodeListProto.NodeList.getDefaultInstance() : nodeList_;
                }
            }
            /**
             * <code>optional .NodeList nodeList = 4;</code>
             */
            private SingleFieldBuilderV3<
                    NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder>
            getNodeListFieldBuilder() {
                // Switches field 4 to builder mode on first request, seeding it with the current
                // or default NodeList.
                if (nodeListBuilder_ == null) {
                    nodeListBuilder_ = new SingleFieldBuilderV3<
                            NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder>(
                            getNodeList(),
                            getParentForChildren(),
                            isClean());
                    // Keeps the one-live-holder invariant that hasNodeList and buildPartial rely
                    // on.
                    nodeList_ = null;
                }
                return nodeListBuilder_;
            }
            /**
             * Ignores the given set and returns this builder, in line with the message always
             * reporting an empty unknown-field set.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise does nothing, so merged unknown fields are not stored.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:NodeListReply)
        }

        // @@protoc_insertion_point(class_scope:NodeListReply)
        private static final NodeListReply DEFAULT_INSTANCE;
        static {
            // The shared empty message: empty strings and absent nested messages; newBuilder and
            // the getters fall back to it.
            DEFAULT_INSTANCE = new NodeListReply();
        }

        public static NodeListReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single shared parser; parsePartialFrom runs the stream constructor, and the inherited
         * parseFrom paths add the initialization check on top.
         */
        private static final Parser<NodeListReply>
                PARSER = new AbstractParser<NodeListReply>() {
            public NodeListReply parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Any parse failure propagates with the partial message attached by the
                // constructor.
                return new NodeListReply(input, extensionRegistry);
            }
        };

        /**
         * Static access to the parser, used for example by other messages that nest this one.
         */
        public static Parser<NodeListReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<NodeListReply> getParserForType() {
            return PARSER;
        }

        /**
         * Same shared default as getDefaultInstance, exposed through the instance contract.
         */
        public NodeListReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Message descriptor taken from the file descriptor in the static block below; the message and
     * Builder getDescriptor methods return it.
     */
    private static final Descriptors.Descriptor
            internal_static_NodeListReply_descriptor;
    /**
     * Accessor table built once in the static block and completed lazily by
     * ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_NodeListReply_fieldAccessorTable;

    /**
     * File-level descriptor, valid once the static initializer has finished.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the file's messages and dependencies, split across string
        // pieces that are joined before parsing.
        String[] descriptorData = {
                "\n\030NodeListReplyProto.proto\032\023NodeListProt" +
                        "o.proto\032\032ReplyStatusCodeProto.proto\"}\n\rNod" +
                        "eListReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCo" +
                        "de\030\002 \001(\t\022)\n\017replyStatusCode\030\003 \001(\0132\020.Repl" +
                        "yStatusCode\022\033\n\010nodeList\030\004 \001(\0132\t.NodeList" +
                        "B \n\036de.dal33t.powerfolder.protocolb\006prot" +
                        "o3"
        };
        // Callback that receives the built file descriptor and stores it; returning null means no
        // extensions need registering.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data, resolving references against the
        // two dependency descriptors passed in; their static initializers run as part of this
        // call.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                de.prinonor.powerfolder.protocol.NodeListProto.getDescriptor(),
                                de.prinonor.powerfolder.protocol.ReplyStatusCodeProto.getDescriptor(),
                        }, assigner);
        // NodeListReply is the first and only message type in this file, hence index 0.
        internal_static_NodeListReply_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name gives the camel-case field stem the table uses to find getX, setX and similar
        // methods reflectively, in field-number order; renaming an accessor would break that
        // lookup.
        internal_static_NodeListReply_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_NodeListReply_descriptor,
                new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "NodeList", });
        // Touches both dependency descriptors once more after setup, making sure their
        // initialization has completed.
        NodeListProto.getDescriptor();
        ReplyStatusCodeProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
