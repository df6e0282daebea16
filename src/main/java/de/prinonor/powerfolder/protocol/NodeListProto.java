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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeListProto {
    private static final Descriptors.Descriptor internal_static_NodeList_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_NodeList_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private NodeListProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0013NodeListProto.proto\u001a\u0013NodeInfoProto.proto\";\n\bNodeList\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u001c\n\tnodeInfos\u0018\u0002 \u0003(\u000b2\t.NodeInfoB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                NodeListProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{NodeInfoProto.getDescriptor()}, assigner);
        internal_static_NodeList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_NodeList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_NodeList_descriptor, new String[]{"ClazzName", "NodeInfos"});
        NodeInfoProto.getDescriptor();
    }

    public static final class NodeList extends GeneratedMessageV3 implements NodeListOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_;
        public static final int NODEINFOS_FIELD_NUMBER = 2;
        private List<NodeInfoProto.NodeInfo> nodeInfos_;
        private byte memoizedIsInitialized;
        private static final NodeList DEFAULT_INSTANCE = new NodeList();
        private static final Parser<NodeList> PARSER = new AbstractParser<NodeList>() {
            public NodeList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NodeList(input, extensionRegistry);
            }
        };

        private NodeList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NodeList() {
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.nodeInfos_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private NodeList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.clazzName_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.nodeInfos_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            this.nodeInfos_.add(input.readMessage(NodeInfoProto.NodeInfo.parser(), extensionRegistry));
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.nodeInfos_ = Collections.unmodifiableList(this.nodeInfos_);
                }

                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NodeListProto.internal_static_NodeList_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NodeListProto.internal_static_NodeList_fieldAccessorTable.ensureFieldAccessorsInitialized(NodeList.class, NodeList.Builder.class);
        }

        public String getClazzName() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.clazzName_ = s;
                return s;
            }
        }

        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<NodeInfoProto.NodeInfo> getNodeInfosList() {
            return this.nodeInfos_;
        }

        public List<? extends NodeInfoProto.NodeInfoOrBuilder> getNodeInfosOrBuilderList() {
            return this.nodeInfos_;
        }

        public int getNodeInfosCount() {
            return this.nodeInfos_.size();
        }

        public NodeInfoProto.NodeInfo getNodeInfos(int index) {
            return (NodeInfoProto.NodeInfo) this.nodeInfos_.get(index);
        }

        public NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(int index) {
            return (NodeInfoProto.NodeInfoOrBuilder) this.nodeInfos_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.clazzName_);
            }

            for (int i = 0; i < this.nodeInfos_.size(); ++i) {
                output.writeMessage(2, this.nodeInfos_.get(i));
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getClazzNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.clazzName_);
                }

                for (int i = 0; i < this.nodeInfos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.nodeInfos_.get(i));
                }


                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NodeList)) {
                return super.equals(obj);
            } else {
                NodeList other = (NodeList) obj;
                boolean result = true;
                result = result && this.getClazzName().equals(other.getClazzName());
                result = result && this.getNodeInfosList().equals(other.getNodeInfosList());

                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getClazzName().hashCode();
                if (this.getNodeInfosCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getNodeInfosList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static NodeList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (NodeList) PARSER.parseFrom(data);
        }

        public static NodeList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NodeList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (NodeList) PARSER.parseFrom(data);
        }

        public static NodeList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NodeList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeList parseFrom(InputStream input) throws IOException {
            return (NodeList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NodeList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NodeList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeList parseDelimitedFrom(InputStream input) throws IOException {
            return (NodeList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NodeList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NodeList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeList parseFrom(CodedInputStream input) throws IOException {
            return (NodeList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NodeList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NodeList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public NodeList.Builder newBuilderForType() {
            return newBuilder();
        }

        public static NodeList.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NodeList.Builder newBuilder(NodeList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public NodeList.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new NodeList.Builder() : (new NodeList.Builder()).mergeFrom(this);
        }

        protected NodeList.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            NodeList.Builder builder = new NodeList.Builder(parent);
            return builder;
        }

        public static NodeList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NodeList> parser() {
            return PARSER;
        }

        public Parser<NodeList> getParserForType() {
            return PARSER;
        }

        public NodeList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<NodeList.Builder> implements NodeListOrBuilder {
            private int bitField0_;
            private Object clazzName_;
            private List<NodeInfoProto.NodeInfo> nodeInfos_;
            private RepeatedFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeInfosBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NodeListProto.internal_static_NodeList_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NodeListProto.internal_static_NodeList_fieldAccessorTable.ensureFieldAccessorsInitialized(NodeList.class, NodeList.Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.nodeInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.nodeInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NodeList.alwaysUseFieldBuilders) {
                    this.getNodeInfosFieldBuilder();
                }

            }

            public NodeList.Builder clear() {
                super.clear();
                this.clazzName_ = "";
                if (this.nodeInfosBuilder_ == null) {
                    this.nodeInfos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.nodeInfosBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NodeListProto.internal_static_NodeList_descriptor;
            }

            public NodeList getDefaultInstanceForType() {
                return NodeList.getDefaultInstance();
            }

            public NodeList build() {
                NodeList result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public NodeList buildPartial() {
                NodeList result = new NodeList(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = this.clazzName_;
                if (this.nodeInfosBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.nodeInfos_ = Collections.unmodifiableList(this.nodeInfos_);
                        this.bitField0_ &= -3;
                    }

                    result.nodeInfos_ = this.nodeInfos_;
                } else {
                    result.nodeInfos_ = this.nodeInfosBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public NodeList.Builder clone() {
                return (NodeList.Builder) super.clone();
            }

            public NodeList.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (NodeList.Builder) super.setField(field, value);
            }

            public NodeList.Builder clearField(Descriptors.FieldDescriptor field) {
                return (NodeList.Builder) super.clearField(field);
            }

            public NodeList.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (NodeList.Builder) super.clearOneof(oneof);
            }

            public NodeList.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (NodeList.Builder) super.setRepeatedField(field, index, value);
            }

            public NodeList.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (NodeList.Builder) super.addRepeatedField(field, value);
            }

            public NodeList.Builder mergeFrom(Message other) {
                if (other instanceof NodeList) {
                    return this.mergeFrom((NodeList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public NodeList.Builder mergeFrom(NodeList other) {
                if (other == NodeList.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName_ = other.clazzName_;
                        this.onChanged();
                    }

                    if (this.nodeInfosBuilder_ == null) {
                        if (!other.nodeInfos_.isEmpty()) {
                            if (this.nodeInfos_.isEmpty()) {
                                this.nodeInfos_ = other.nodeInfos_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureNodeInfosIsMutable();
                                this.nodeInfos_.addAll(other.nodeInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.nodeInfos_.isEmpty()) {
                        if (this.nodeInfosBuilder_.isEmpty()) {
                            this.nodeInfosBuilder_.dispose();
                            this.nodeInfosBuilder_ = null;
                            this.nodeInfos_ = other.nodeInfos_;
                            this.bitField0_ &= -3;
                            this.nodeInfosBuilder_ = NodeList.alwaysUseFieldBuilders ? this.getNodeInfosFieldBuilder() : null;
                        } else {
                            this.nodeInfosBuilder_.addAllMessages(other.nodeInfos_);
                        }
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public NodeList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NodeList parsedMessage = null;

                try {
                    parsedMessage = (NodeList) NodeList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NodeList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getClazzName() {
                Object ref = this.clazzName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public NodeList.Builder setClazzName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.clazzName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public NodeList.Builder clearClazzName() {
                this.clazzName_ = NodeList.getDefaultInstance().getClazzName();
                this.onChanged();
                return this;
            }

            public NodeList.Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    NodeList.checkByteStringIsUtf8(value);
                    this.clazzName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureNodeInfosIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.nodeInfos_ = new ArrayList(this.nodeInfos_);
                    this.bitField0_ |= 2;
                }

            }

            public List<NodeInfoProto.NodeInfo> getNodeInfosList() {
                return this.nodeInfosBuilder_ == null ? Collections.unmodifiableList(this.nodeInfos_) : this.nodeInfosBuilder_.getMessageList();
            }

            public int getNodeInfosCount() {
                return this.nodeInfosBuilder_ == null ? this.nodeInfos_.size() : this.nodeInfosBuilder_.getCount();
            }

            public NodeInfoProto.NodeInfo getNodeInfos(int index) {
                return this.nodeInfosBuilder_ == null ? (NodeInfoProto.NodeInfo) this.nodeInfos_.get(index) : (NodeInfoProto.NodeInfo) this.nodeInfosBuilder_.getMessage(index);
            }

            public NodeList.Builder setNodeInfos(int index, NodeInfoProto.NodeInfo value) {
                if (this.nodeInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public NodeList.Builder setNodeInfos(int index, NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (this.nodeInfosBuilder_ == null) {
                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public NodeList.Builder addNodeInfos(NodeInfoProto.NodeInfo value) {
                if (this.nodeInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.add(value);
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public NodeList.Builder addNodeInfos(int index, NodeInfoProto.NodeInfo value) {
                if (this.nodeInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public NodeList.Builder addNodeInfos(NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (this.nodeInfosBuilder_ == null) {
                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public NodeList.Builder addNodeInfos(int index, NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (this.nodeInfosBuilder_ == null) {
                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public NodeList.Builder addAllNodeInfos(Iterable<? extends NodeInfoProto.NodeInfo> values) {
                if (this.nodeInfosBuilder_ == null) {
                    this.ensureNodeInfosIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.nodeInfos_);
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public NodeList.Builder clearNodeInfos() {
                if (this.nodeInfosBuilder_ == null) {
                    this.nodeInfos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.clear();
                }

                return this;
            }

            public NodeList.Builder removeNodeInfos(int index) {
                if (this.nodeInfosBuilder_ == null) {
                    this.ensureNodeInfosIsMutable();
                    this.nodeInfos_.remove(index);
                    this.onChanged();
                } else {
                    this.nodeInfosBuilder_.remove(index);
                }

                return this;
            }

            public NodeInfoProto.NodeInfo.Builder getNodeInfosBuilder(int index) {
                return (NodeInfoProto.NodeInfo.Builder) this.getNodeInfosFieldBuilder().getBuilder(index);
            }

            public NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(int index) {
                return this.nodeInfosBuilder_ == null ? (NodeInfoProto.NodeInfoOrBuilder) this.nodeInfos_.get(index) : (NodeInfoProto.NodeInfoOrBuilder) this.nodeInfosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends NodeInfoProto.NodeInfoOrBuilder> getNodeInfosOrBuilderList() {
                return this.nodeInfosBuilder_ != null ? this.nodeInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.nodeInfos_);
            }

            public NodeInfoProto.NodeInfo.Builder addNodeInfosBuilder() {
                return (NodeInfoProto.NodeInfo.Builder) this.getNodeInfosFieldBuilder().addBuilder(NodeInfoProto.NodeInfo.getDefaultInstance());
            }

            public NodeInfoProto.NodeInfo.Builder addNodeInfosBuilder(int index) {
                return (NodeInfoProto.NodeInfo.Builder) this.getNodeInfosFieldBuilder().addBuilder(index, NodeInfoProto.NodeInfo.getDefaultInstance());
            }

            public List<NodeInfoProto.NodeInfo.Builder> getNodeInfosBuilderList() {
                return this.getNodeInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> getNodeInfosFieldBuilder() {
                if (this.nodeInfosBuilder_ == null) {
                    this.nodeInfosBuilder_ = new RepeatedFieldBuilderV3(this.nodeInfos_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.nodeInfos_ = null;
                }

                return this.nodeInfosBuilder_;
            }

            public final NodeList.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this;
            }

            public final NodeList.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface NodeListOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        List<NodeInfoProto.NodeInfo> getNodeInfosList();

        NodeInfoProto.NodeInfo getNodeInfos(int index);

        int getNodeInfosCount();

        List<? extends NodeInfoProto.NodeInfoOrBuilder> getNodeInfosOrBuilderList();

        NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(int index);
    }
}
