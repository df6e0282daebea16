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
import java.nio.ByteBuffer;

public final class NodeListReplyProto {
    private static final Descriptors.Descriptor internal_static_NodeListReply_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_NodeListReply_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0018NodeListReplyProto.proto\u001a\u0013NodeListProto.proto\u001a\u001aReplyStatusCodeProto.proto\"}\n\rNodeListReply\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n\treplyCode\u0018\u0002 \u0001(\t\u0012)\n\u000freplyStatusCode\u0018\u0003 \u0001(\u000b2\u0010.ReplyStatusCode\u0012\u001b\n\bnodeList\u0018\u0004 \u0001(\u000b2\t.NodeListB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{NodeListProto.getDescriptor(), ReplyStatusCodeProto.getDescriptor()}, assigner);
        internal_static_NodeListReply_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_NodeListReply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_NodeListReply_descriptor, new String[]{"ClazzName", "ReplyCode", "ReplyStatusCode", "NodeList"});
        NodeListProto.getDescriptor();
        ReplyStatusCodeProto.getDescriptor();
    }

    private NodeListReplyProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface NodeListReplyOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getReplyCode();

        ByteString getReplyCodeBytes();

        boolean hasReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder();

        boolean hasNodeList();

        NodeListProto.NodeList getNodeList();

        NodeListProto.NodeListOrBuilder getNodeListOrBuilder();
    }

    /**
     * Protobuf type {@code NodeListReply}
     */
    public static final class NodeListReply extends GeneratedMessageV3 implements NodeListReplyOrBuilder {
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        public static final int REPLYCODE_FIELD_NUMBER = 2;
        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        public static final int NODELIST_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final NodeListReply DEFAULT_INSTANCE = new NodeListReply();
        private static final Parser<NodeListReply> PARSER = new AbstractParser<NodeListReply>() {
            public NodeListReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NodeListReply(input, extensionRegistry);
            }
        };
        private volatile Object clazzName_;
        private volatile Object replyCode_;
        private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;
        private NodeListProto.NodeList nodeList_;
        private byte memoizedIsInitialized = -1;

        // Use NodeListReply.newBuilder() to construct.
        private NodeListReply(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NodeListReply() {
            clazzName_ = "";
            replyCode_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NodeListReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        case 26: {
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            if (replyStatusCode_ != null) {
                                subBuilder = replyStatusCode_.toBuilder();
                            }
                            replyStatusCode_ = input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(replyStatusCode_);
                                replyStatusCode_ = subBuilder.buildPartial();
                            }

                            break;
                        }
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
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_NodeListReply_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_NodeListReply_fieldAccessorTable.ensureFieldAccessorsInitialized(NodeListReply.class, Builder.class);
        }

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

        public String getReplyCode() {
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

        public ByteString getReplyCodeBytes() {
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

        public boolean hasReplyStatusCode() {
            return replyStatusCode_ != null;
        }

        public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
            return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
        }

        /**
         * <pre>
         * A Reply status code
         * </pre>
         * <p>
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
            return getReplyStatusCode();
        }

        public boolean hasNodeList() {
            return nodeList_ != null;
        }

        public NodeListProto.NodeList getNodeList() {
            return nodeList_ == null ? NodeListProto.NodeList.getDefaultInstance() : nodeList_;
        }

        /**
         * <pre>
         * A node List
         * </pre>
         * <p>
         * <code>optional .NodeList nodeList = 4;</code>
         */
        public NodeListProto.NodeListOrBuilder getNodeListOrBuilder() {
            return getNodeList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                output.writeMessage(3, getReplyStatusCode());
            }
            if (nodeList_ != null) {
                output.writeMessage(4, getNodeList());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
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
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NodeListReply)) {
                return super.equals(obj);
            }
            NodeListReply other = (NodeListReply) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getReplyCode()
                    .equals(other.getReplyCode());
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
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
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
            memoizedHashCode = hash;
            return hash;
        }

        public static NodeListReply parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeListReply parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeListReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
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
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeListReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeListReply parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NodeListReply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeListReply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeListReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeListReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NodeListReply> parser() {
            return PARSER;
        }

        public Parser<NodeListReply> getParserForType() {
            return PARSER;
        }

        public NodeListReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                NodeListReply prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                                   .mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                   ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code NodeListReply}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NodeListReplyOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_NodeListReply_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_NodeListReply_fieldAccessorTable.ensureFieldAccessorsInitialized(NodeListReply.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.NodeListReplyProto.NodeListReply.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            private Object clazzName_ = "";

            public Builder clear() {
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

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

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_NodeListReply_descriptor;
            }

            public NodeListReply getDefaultInstanceForType() {
                return NodeListReply.getDefaultInstance();
            }

            public NodeListReply build() {
                NodeListReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NodeListReply buildPartial() {
                NodeListReply result = new NodeListReply(this);
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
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
                onBuilt();
                return result;
            }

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

            public Builder mergeFrom(Message other) {
                if (other instanceof NodeListReply) {
                    return mergeFrom((NodeListReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NodeListReply other) {
                if (other == NodeListReply.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                if (other.hasReplyStatusCode()) {
                    mergeReplyStatusCode(other.getReplyStatusCode());
                }
                if (other.hasNodeList()) {
                    mergeNodeList(other.getNodeList());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NodeListReply parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NodeListReply) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public String getClazzName() {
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
             * <code>optional string clazzName = 1;</code>
             */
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

            /**
             * <code>optional string clazzName = 1;</code>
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

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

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
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private Object replyCode_ = "";

            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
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
            public ByteString getReplyCodeBytes() {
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
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_ = null;
            private SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replyStatusCodeBuilder_;

            public boolean hasReplyStatusCode() {
                return replyStatusCodeBuilder_ != null || replyStatusCode_ != null;
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
                if (replyStatusCodeBuilder_ == null) {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance() : replyStatusCode_;
                } else {
                    return replyStatusCodeBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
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
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = builderForValue.build();
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder mergeReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    if (replyStatusCode_ != null) {
                        replyStatusCode_ =
                                ReplyStatusCodeProto.ReplyStatusCode.newBuilder(replyStatusCode_).mergeFrom(value).buildPartial();
                    } else {
                        replyStatusCode_ = value;
                    }
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode() {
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
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplyStatusCodeBuilder() {

                onChanged();
                return getReplyStatusCodeFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
                if (replyStatusCodeBuilder_ != null) {
                    return replyStatusCodeBuilder_.getMessageOrBuilder();
                } else {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance() : replyStatusCode_;
                }
            }

            /**
             * <pre>
             * A Reply status code
             * </pre>
             * <p>
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            private SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>
            getReplyStatusCodeFieldBuilder() {
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCodeBuilder_ = new SingleFieldBuilderV3<>(
                            getReplyStatusCode(),
                            getParentForChildren(),
                            isClean());
                    replyStatusCode_ = null;
                }
                return replyStatusCodeBuilder_;
            }

            private NodeListProto.NodeList nodeList_ = null;
            private SingleFieldBuilderV3<NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> nodeListBuilder_;

            public boolean hasNodeList() {
                return nodeListBuilder_ != null || nodeList_ != null;
            }

            /**
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeList getNodeList() {
                if (nodeListBuilder_ == null) {
                    return nodeList_ == null ? NodeListProto.NodeList.getDefaultInstance() : nodeList_;
                } else {
                    return nodeListBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder setNodeList(NodeListProto.NodeList value) {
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
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder setNodeList(
                    NodeListProto.NodeList.Builder builderForValue) {
                if (nodeListBuilder_ == null) {
                    nodeList_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeListBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder mergeNodeList(NodeListProto.NodeList value) {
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
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public Builder clearNodeList() {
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
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeList.Builder getNodeListBuilder() {

                onChanged();
                return getNodeListFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            public NodeListProto.NodeListOrBuilder getNodeListOrBuilder() {
                if (nodeListBuilder_ != null) {
                    return nodeListBuilder_.getMessageOrBuilder();
                } else {
                    return nodeList_ == null ? NodeListProto.NodeList.getDefaultInstance() : nodeList_;
                }
            }

            /**
             * <pre>
             * A node List
             * </pre>
             * <p>
             * <code>optional .NodeList nodeList = 4;</code>
             */
            private SingleFieldBuilderV3<NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder>
            getNodeListFieldBuilder() {
                if (nodeListBuilder_ == null) {
                    nodeListBuilder_ = new SingleFieldBuilderV3<>(
                            getNodeList(),
                            getParentForChildren(),
                            isClean());
                    nodeList_ = null;
                }
                return nodeListBuilder_;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
