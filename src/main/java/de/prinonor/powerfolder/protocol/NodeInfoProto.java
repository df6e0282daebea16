/*
 * Defines a protocol buffer message that describes a network node: five UTF-8 text fields, a
 * 64-bit last connect time and two boolean flags. Bytes become an immutable NodeInfo through the
 * shared PARSER, which runs the stream-reading constructor. Callers assemble values in
 * NodeInfo.Builder, and its buildPartial copies each field into a new NodeInfo. The outer static
 * block at the bottom builds the file descriptor and the field accessor table, which the
 * reflective calls such as getDescriptor and internalGetFieldAccessorTable read. Each text field
 * is held as either a String or a ByteString and is converted lazily into whichever form a getter
 * asks for.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Basic node info protobuf protocol
 */
public final class NodeInfoProto {
    private NodeInfoProto() {
    }

    /**
     * Adds nothing to the registry, since no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast picks the lite overload, so this call also leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Immutable node record whose defaults are empty strings, 0 and false. Those defaults are
     * never written to the wire, so a default field and an absent field read back the same.
     */
    public static final class NodeInfo extends GeneratedMessageV3 implements NodeInfoOrBuilder {
        private static final long serialVersionUID = 0;

        // Use NodeInfo.newBuilder() to construct.
        private NodeInfo(GeneratedMessageV3.Builder<?> bulder) {
            // Reached only from Builder.buildPartial, which assigns every field right after this
            // call returns.
            super(bulder);
        }

        /**
         * Sets every field to its proto3 default; DEFAULT_INSTANCE uses this state, and the stream
         * constructor starts from it before reading any tag.
         */
        private NodeInfo() {
            clazzName_ = "";
            nick_ = "";
            id_ = "";
            networkId_ = "";
            connectAddress_ = "";
            lastConnectTime_ = 0L;
            isConnected_ = false;
            isSuperNode_ = false;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Returns the shared empty set, so fields with unrecognised tags that the parser
            // skipped are not kept on the message.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag after tag until input ends. Each tag is the field number shifted left three
         * bits, ORed with the wire type: field 1 as length-delimited gives 1<<3|2 = 10. When a
         * field number appears twice, the later value overwrites the earlier one.
         */
        private NodeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Assigned but not read anywhere in this constructor.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message
                        // normally.
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            // skipField discards any unknown field and returns false for an
                            // end-group tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, so a parsed text field holds a String and never a
                            // ByteString.
                            String s = input.readStringRequireUtf8();
                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            nick_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            id_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            networkId_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();
                            connectAddress_ = s;
                            break;
                        }
                        case 48: {
                            // Field 6 is a varint: 6<<3|0 = 48. It is read as a signed 64-bit
                            // value.
                            lastConnectTime_ = input.readInt64();
                            break;
                        }
                        case 56: {
                            // Fields 7 and 8 are booleans read as varints, with tags 7<<3 = 56 and
                            // 8<<3 = 64.
                            isConnected_ = input.readBool();
                            break;
                        }
                        case 64: {
                            isSuperNode_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that Builder.mergeFrom can still merge the
                // fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped into the same exception type with the partial
                // message attached; Builder.mergeFrom later unwraps them with unwrapIOException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, before the message is handed out.
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Reads the message descriptor prepared by the outer class's static block.
            return NodeInfoProto.internal_static_NodeInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors to the message and
            // builder classes on first use, using the property names listed in the static block.
            return NodeInfoProto.internal_static_NodeInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(NodeInfoProto.NodeInfo.class, NodeInfoProto.NodeInfo.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString, and both forms stand for the same text.
         * It is volatile so that a conversion cached by one thread is seen whole by other threads.
         */
        private volatile Object clazzName_;

        /**
         * Decodes a ByteString once and stores the String back in the field, so later calls return
         * it without decoding again.
         */
        public String getClazzName() {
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
         * Does the opposite conversion: it encodes the String to UTF-8 once and caches the
         * ByteString. writeTo and getSerializedSize call it first, so writeString later finds the
         * bytes ready.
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

        public static final int NICK_FIELD_NUMBER = 2;
        /**
         * Wire field 2; uses the same lazy String/ByteString caching as clazzName_.
         */
        private volatile Object nick_;

        public String getNick() {
            Object ref = nick_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                nick_ = s;
                return s;
            }
        }

        public ByteString getNickBytes() {
            Object ref = nick_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                nick_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ID_FIELD_NUMBER = 3;
        /**
         * Wire field 3; its two getters convert and cache the same way as the clazzName_ pair.
         */
        private volatile Object id_;

        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            }
        }

        public ByteString getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NETWORKID_FIELD_NUMBER = 4;
        /**
         * Wire field 4, stored in the same dual form.
         */
        private volatile Object networkId_;

        public String getNetworkId() {
            Object ref = networkId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                networkId_ = s;
                return s;
            }
        }

        public ByteString getNetworkIdBytes() {
            Object ref = networkId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                networkId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CONNECTADDRESS_FIELD_NUMBER = 5;
        /**
         * Wire field 5, stored in the same dual form; its getters also cache the converted value.
         */
        private volatile Object connectAddress_;

        public String getConnectAddress() {
            Object ref = connectAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                connectAddress_ = s;
                return s;
            }
        }

        public ByteString getConnectAddressBytes() {
            Object ref = connectAddress_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                connectAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LASTCONNECTTIME_FIELD_NUMBER = 6;
        /**
         * Zero is the default, and writeTo and getSerializedSize leave it out.
         */
        private long lastConnectTime_;

        public long getLastConnectTime() {
            return lastConnectTime_;
        }

        public static final int ISCONNECTED_FIELD_NUMBER = 7;
        /**
         * False is the default and is never written.
         */
        private boolean isConnected_;

        public boolean getIsConnected() {
            return isConnected_;
        }

        public static final int ISSUPERNODE_FIELD_NUMBER = 8;
        private boolean isSuperNode_;

        public boolean getIsSuperNode() {
            return isSuperNode_;
        }

        /**
         * -1 means not yet checked, 1 means initialized and 0 means not initialized. With no
         * required fields, the check settles on 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field needs checking, so the first call stores 1 and later calls return from the
            // cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips default values, so a default
         * NodeInfo produces zero bytes. For each text field, the emptiness test is done on the
         * bytes form, which also leaves the field as a ByteString for writeString.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getNickBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, nick_);
            }
            if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, id_);
            }
            if (!getNetworkIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, networkId_);
            }
            if (!getConnectAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, connectAddress_);
            }
            // Only non-zero times are written; a time of 0 is indistinguishable on the wire from
            // an unset one.
            if (lastConnectTime_ != 0L) {
                output.writeInt64(6, lastConnectTime_);
            }
            // Booleans are written only when true, taking two bytes: one for the tag and one for
            // the value.
            if (isConnected_ != false) {
                output.writeBool(7, isConnected_);
            }
            if (isSuperNode_ != false) {
                output.writeBool(8, isSuperNode_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize uses -1 for "not computed". Caching holds because the message never
            // changes after it is built.
            int size = memoizedSize;
            if (size != -1) return size;

            // Must count exactly the fields that writeTo writes. For example, with only nick =
            // "ab" set, the size is 1 tag byte + 1 length byte + 2 data bytes = 4.
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getNickBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, nick_);
            }
            if (!getIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, id_);
            }
            if (!getNetworkIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, networkId_);
            }
            if (!getConnectAddressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, connectAddress_);
            }
            if (lastConnectTime_ != 0L) {
                // computeInt64Size counts the tag plus the varint length of the value, so a
                // negative time costs more bytes than a small positive one.
                size += CodedOutputStream.computeInt64Size(6, lastConnectTime_);
            }
            if (isConnected_ != false) {
                size += CodedOutputStream.computeBoolSize(7, isConnected_);
            }
            if (isSuperNode_ != false) {
                size += CodedOutputStream.computeBoolSize(8, isSuperNode_);
            }
            // Stores the result so later calls return at the first check.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NodeInfoProto.NodeInfo)) {
                // Any argument that is not a NodeInfo is handed to the superclass comparison.
                return super.equals(obj);
            }
            NodeInfoProto.NodeInfo other = (NodeInfoProto.NodeInfo) obj;

            boolean result = true;
            result = result && getClazzName().equals(other.getClazzName());
            result = result && getNick().equals(other.getNick());
            result = result && getId().equals(other.getId());
            result = result && getNetworkId().equals(other.getNetworkId());
            result = result && getConnectAddress().equals(other.getConnectAddress());
            result = result && (getLastConnectTime() == other.getLastConnectTime());
            result = result && (getIsConnected() == other.getIsConnected());
            result = result && (getIsSuperNode() == other.getIsSuperNode());
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means "not computed", so a hash that really works out to 0 is computed again on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Folds in the descriptor, then each field number followed by its value in field
            // order, so messages that equals accepts produce the same hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + NICK_FIELD_NUMBER;
            hash = (53 * hash) + getNick().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + NETWORKID_FIELD_NUMBER;
            hash = (53 * hash) + getNetworkId().hashCode();
            hash = (37 * hash) + CONNECTADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getConnectAddress().hashCode();
            hash = (37 * hash) + LASTCONNECTTIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getLastConnectTime());
            hash = (37 * hash) + ISCONNECTED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(getIsConnected());
            hash = (37 * hash) + ISSUPERNODE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(getIsSuperNode());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * This overload and the ones after it delegate to PARSER, which runs the stream
         * constructor. The ByteString and byte[] forms report only InvalidProtocolBufferException.
         */
        public static NodeInfoProto.NodeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeInfoProto.NodeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeInfoProto.NodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeInfoProto.NodeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException unwraps an IOException carried inside
         * InvalidProtocolBufferException, so stream errors reach the caller as plain IOException.
         */
        public static NodeInfoProto.NodeInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NodeInfoProto.NodeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back on one stream.
         */
        public static NodeInfoProto.NodeInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NodeInfoProto.NodeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from the stream's current position up to the end of its input or limit, not just
         * one message's worth.
         */
        public static NodeInfoProto.NodeInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NodeInfoProto.NodeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Goes through toBuilder on DEFAULT_INSTANCE, which hits the shortcut that returns a
            // fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NodeInfoProto.NodeInfo prototype) {
            // Starts empty and then merges prototype, so only the prototype's non-default fields
            // are copied; the result still matches the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge. Any other message
            // is merged field by field.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder made this way reports its edits to the parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart with its own copy of the eight fields. Setters reject null, store
         * the value and call onChanged. build and buildPartial take a snapshot of the current
         * values into a new NodeInfo.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                NodeInfoProto.NodeInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return NodeInfoProto.internal_static_NodeInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same accessor table as the message's, bound to the same two classes.
                return NodeInfoProto.internal_static_NodeInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NodeInfoProto.NodeInfo.class,
                                NodeInfoProto.NodeInfo.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The body is empty for either value of alwaysUseFieldBuilders, because no field holds
             * a nested message that needs a field builder.
             */
            private void maybeForceBuilderInitialization() {
                if (NodeInfoProto.NodeInfo.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // super.clear resets the base-class state first. Each field then returns to the
                // same default that the no-arg NodeInfo constructor uses, so a cleared builder
                // builds a message equal to the default instance.
                super.clear();
                clazzName_ = "";

                nick_ = "";

                id_ = "";

                networkId_ = "";

                connectAddress_ = "";

                lastConnectTime_ = 0L;

                isConnected_ = false;

                isSuperNode_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NodeInfoProto.internal_static_NodeInfo_descriptor;
            }

            @Override
            public NodeInfoProto.NodeInfo getDefaultInstanceForType() {
                return NodeInfoProto.NodeInfo.getDefaultInstance();
            }

            @Override
            public NodeInfoProto.NodeInfo build() {
                // NodeInfo.isInitialized always reports true here, so this check never throws and
                // build returns the same result as buildPartial.
                NodeInfoProto.NodeInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NodeInfoProto.NodeInfo buildPartial() {
                // Copies each stored value as is, in whichever String or ByteString form the
                // builder currently holds. The new message then converts lazily, like a parsed
                // one.
                NodeInfoProto.NodeInfo result = new NodeInfoProto.NodeInfo(this);
                result.clazzName_ = clazzName_;
                result.nick_ = nick_;
                result.id_ = id_;
                result.networkId_ = networkId_;
                result.connectAddress_ = connectAddress_;
                result.lastConnectTime_ = lastConnectTime_;
                result.isConnected_ = isConnected_;
                result.isSuperNode_ = isSuperNode_;
                // Tells the base class a message was built from the current state.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // This override and the next few only narrow the return type to Builder so calls
                // can be chained.
                return (NodeInfoProto.NodeInfo.Builder) super.clone();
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
                    int index, Object value) {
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
                // A NodeInfo goes to the typed merge below; any other Message is handled by the
                // superclass.
                if (other instanceof NodeInfoProto.NodeInfo) {
                    return mergeFrom((NodeInfoProto.NodeInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: a field from other replaces this builder's value only when it is
             * non-default. For example, if this builder has nick "a" and other has nick "" and id
             * "x", the result keeps nick "a" and takes id "x".
             */
            public Builder mergeFrom(NodeInfoProto.NodeInfo other) {
                // Merging the default instance cannot change anything, so it returns before any
                // onChanged call.
                if (other == NodeInfoProto.NodeInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    // Takes the other message's stored form directly, String or ByteString,
                    // without converting it.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getNick().isEmpty()) {
                    nick_ = other.nick_;
                    onChanged();
                }
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    onChanged();
                }
                if (!other.getNetworkId().isEmpty()) {
                    networkId_ = other.networkId_;
                    onChanged();
                }
                if (!other.getConnectAddress().isEmpty()) {
                    connectAddress_ = other.connectAddress_;
                    onChanged();
                }
                if (other.getLastConnectTime() != 0L) {
                    // The numeric and boolean fields go through their setters, which already call
                    // onChanged.
                    setLastConnectTime(other.getLastConnectTime());
                }
                if (other.getIsConnected() != false) {
                    setIsConnected(other.getIsConnected());
                }
                if (other.getIsSuperNode() != false) {
                    setIsSuperNode(other.getIsSuperNode());
                }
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
                NodeInfoProto.NodeInfo parsedMessage = null;
                try {
                    // parsePartialFrom builds a separate NodeInfo from the stream. The finally
                    // block merges it in even when parsing fails partway, so fields read before
                    // the error stay in this builder while the exception still propagates.
                    parsedMessage = NodeInfoProto.NodeInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the fields that the stream constructor managed to read before the
                    // error.
                    parsedMessage = (NodeInfoProto.NodeInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same dual String/ByteString form as the message field, but this field is
             * not volatile.
             */
            private Object clazzName_ = "";

            /**
             * Checks for the ByteString case first, then decodes it once and caches the String.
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

            public Builder setClazzName(
                    String value) {
                // Null is rejected; clearClazzName is the way to return to the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // Copies the default instance's value, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8. This matches
                // the rule the parser enforces with readStringRequireUtf8.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds the nickname in either form until a getter converts it.
             */
            private Object nick_ = "";

            public String getNick() {
                Object ref = nick_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nick_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNickBytes() {
                Object ref = nick_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    nick_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNick(
                    String value) {
                // Same null rule as setClazzName.
                if (value == null) {
                    throw new NullPointerException();
                }

                nick_ = value;
                onChanged();
                return this;
            }

            public Builder clearNick() {

                nick_ = getDefaultInstance().getNick();
                onChanged();
                return this;
            }

            public Builder setNickBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes before the bytes are stored.
                checkByteStringIsUtf8(value);

                nick_ = value;
                onChanged();
                return this;
            }

            private Object id_ = "";

            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setId(
                    String value) {
                // Null rejected; an empty string is accepted and then treated as unset on the
                // wire.
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {

                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates the UTF-8 bytes before storing them, as the other bytes setters do.
                checkByteStringIsUtf8(value);

                id_ = value;
                onChanged();
                return this;
            }

            private Object networkId_ = "";

            public String getNetworkId() {
                Object ref = networkId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    networkId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNetworkIdBytes() {
                Object ref = networkId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    networkId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNetworkId(
                    String value) {
                // Null rejected, as in the other text setters.
                if (value == null) {
                    throw new NullPointerException();
                }

                networkId_ = value;
                onChanged();
                return this;
            }

            public Builder clearNetworkId() {

                networkId_ = getDefaultInstance().getNetworkId();
                onChanged();
                return this;
            }

            public Builder setNetworkIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for invalid UTF-8, leaving the previous value in
                // place.
                checkByteStringIsUtf8(value);

                networkId_ = value;
                onChanged();
                return this;
            }

            private Object connectAddress_ = "";

            public String getConnectAddress() {
                Object ref = connectAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    connectAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getConnectAddressBytes() {
                Object ref = connectAddress_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    connectAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setConnectAddress(
                    String value) {
                // Null rejected; the value is stored as given, with no format check on the address
                // text.
                if (value == null) {
                    throw new NullPointerException();
                }

                connectAddress_ = value;
                onChanged();
                return this;
            }

            public Builder clearConnectAddress() {

                connectAddress_ = getDefaultInstance().getConnectAddress();
                onChanged();
                return this;
            }

            public Builder setConnectAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checks UTF-8 validity only; the address format is not inspected.
                checkByteStringIsUtf8(value);

                connectAddress_ = value;
                onChanged();
                return this;
            }

            private long lastConnectTime_;

            public long getLastConnectTime() {
                return lastConnectTime_;
            }

            /**
             * Accepts any long. A value of 0 equals the default and will not appear in the
             * serialized form.
             */
            public Builder setLastConnectTime(long value) {

                lastConnectTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearLastConnectTime() {

                // Resets to the same 0 default that writeTo skips.
                lastConnectTime_ = 0L;
                onChanged();
                return this;
            }

            private boolean isConnected_;

            public boolean getIsConnected() {
                return isConnected_;
            }

            public Builder setIsConnected(boolean value) {

                // Setting false is the same as clearing, since false is the default and is not
                // serialized.
                isConnected_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsConnected() {

                isConnected_ = false;
                onChanged();
                return this;
            }

            private boolean isSuperNode_;

            public boolean getIsSuperNode() {
                return isSuperNode_;
            }

            public Builder setIsSuperNode(boolean value) {

                // Stores the flag; only true survives a write and read round trip as a written
                // field.
                isSuperNode_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsSuperNode() {

                isSuperNode_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the given set and returns this, so the builder never holds unknown
                // fields. This matches the message's getUnknownFields returning the empty set.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Also discards its argument, so merging unknown fields leaves the builder
                // unchanged.
                return this;
            }


            // @@protoc_insertion_point(builder_scope:NodeInfo)
        }

        // @@protoc_insertion_point(class_scope:NodeInfo)
        private static final NodeInfoProto.NodeInfo DEFAULT_INSTANCE;

        static {
            // Built with the no-arg constructor, so every field holds its default. newBuilder,
            // toBuilder and mergeFrom compare against this instance by identity.
            DEFAULT_INSTANCE = new NodeInfoProto.NodeInfo();
        }

        public static NodeInfoProto.NodeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One shared parser instance, used by every parseFrom overload, by getParserForType and by
         * Builder.mergeFrom.
         */
        private static final Parser<NodeInfo>
                PARSER = new AbstractParser<NodeInfo>() {
            @Override
            public NodeInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call creates a new message, so the parser keeps no state between calls.
                return new NodeInfo(input, extensionRegistry);
            }
        };

        public static Parser<NodeInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<NodeInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public NodeInfoProto.NodeInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both NodeInfo and its Builder, so code can read either one
     * without building first.
     */
    public interface NodeInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:NodeInfo)
            MessageOrBuilder {

        String getClazzName();

        ByteString
        getClazzNameBytes();

        String getNick();

        ByteString
        getNickBytes();

        String getId();

        ByteString
        getIdBytes();

        String getNetworkId();

        ByteString
        getNetworkIdBytes();

        String getConnectAddress();

        ByteString
        getConnectAddressBytes();

        long getLastConnectTime();

        boolean getIsConnected();

        boolean getIsSuperNode();
    }

    /**
     * Set once by the static block below and returned by both getDescriptor methods.
     */
    private static final Descriptors.Descriptor
            internal_static_NodeInfo_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_NodeInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Holds the file descriptor that the assigner stores during static initialization.
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor passed to internalBuildGeneratedFileFrom. It must describe
        // the same field numbers and types that the parsing and writing code above uses.
        String[] descriptorData = {
                "\n\023NodeInfoProto.proto\"\245\001\n\010NodeInfo\022\021\n\tcl" +
                        "azzName\030\001 \001(\t\022\f\n\004nick\030\002 \001(\t\022\n\n\002id\030\003 \001(\t\022\021" +
                        "\n\tnetworkId\030\004 \001(\t\022\026\n\016connectAddress\030\005 \001(" +
                        "\t\022\027\n\017lastConnectTime\030\006 \001(\003\022\023\n\013isConnecte" +
                        "d\030\007 \001(\010\022\023\n\013isSuperNode\030\010 \001(\bB \n\036de.dal33t" +
                        ".powerfolder.protocolb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Receives the built root descriptor and stores it before any later line reads
                    // getDescriptor. Returning null means no extension registry is supplied for
                    // this file.
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // No dependency descriptors are passed, so this file refers to no other proto files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        // Takes the first message type in the file as NodeInfo's descriptor.
        internal_static_NodeInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        // These are the property names whose getX and setX methods the accessor table looks up
        // reflectively, in field-number order. Renaming an accessor without updating this list
        // would break reflective field access.
        internal_static_NodeInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(internal_static_NodeInfo_descriptor, new String[]{"ClazzName", "Nick", "Id", "NetworkId", "ConnectAddress", "LastConnectTime", "IsConnected", "IsSuperNode",});
    }

    // @@protoc_insertion_point(outer_class_scope)
}
