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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FolderCreateReplyProto {
    private static final Descriptors.Descriptor internal_static_FolderCreateReply_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_FolderCreateReply_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of FolderCreateReplyProto.proto
        String[] descriptorData = {"\n\u001cFolderCreateReplyProto.proto\"R\n\u0011FolderCreateReply\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n\treplyCode\u0018\u0002 \u0001(\t\u0012\u0017\n\u000freplyStatusCode\u0018\u0003 \u0001(\rB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                FolderCreateReplyProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_FolderCreateReply_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_FolderCreateReply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_FolderCreateReply_descriptor,
                new String[]{"ClazzName", "ReplyCode", "ReplyStatusCode"});
    }

    private FolderCreateReplyProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface FolderCreateReplyOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getReplyCode();

        ByteString getReplyCodeBytes();

        int getReplyStatusCode();
    }

    public static final class FolderCreateReply extends GeneratedMessageV3 implements FolderCreateReplyOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_;
        public static final int REPLYCODE_FIELD_NUMBER = 2;
        private volatile Object replyCode_;
        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        private int replyStatusCode_;
        private byte memoizedIsInitialized;
        private static final FolderCreateReply DEFAULT_INSTANCE = new FolderCreateReply();
        private static final Parser<FolderCreateReply> PARSER = new AbstractParser<FolderCreateReply>() {
            public FolderCreateReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FolderCreateReply(input, extensionRegistry);
            }
        };

        private FolderCreateReply(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private FolderCreateReply() {
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.replyCode_ = "";
            this.replyStatusCode_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private FolderCreateReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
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
                                this.replyCode_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.replyStatusCode_ = input.readUInt32();
                                break;
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderCreateReply.class, Builder.class);
        }

        public String getClazzName() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                String value = bytes.toStringUtf8();
                this.clazzName_ = value;
                return value;
            }
        }

        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.clazzName_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public String getReplyCode() {
            Object ref = this.replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                String value = bytes.toStringUtf8();
                this.replyCode_ = value;
                return value;
            }
        }

        public ByteString getReplyCodeBytes() {
            Object ref = this.replyCode_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.replyCode_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public int getReplyStatusCode() {
            return this.replyStatusCode_;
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

            if (!this.getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.replyCode_);
            }

            if (this.replyStatusCode_ != 0) {
                output.writeUInt32(3, this.replyStatusCode_);
            }

            this.unknownFields.writeTo(output);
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

                if (!this.getReplyCodeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.replyCode_);
                }

                if (this.replyStatusCode_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.replyStatusCode_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof FolderCreateReply)) {
                return super.equals(obj);
            } else {
                FolderCreateReply other = (FolderCreateReply) obj;
                boolean result = true;
                result = result && this.getClazzName().equals(other.getClazzName());
                result = result && this.getReplyCode().equals(other.getReplyCode());
                result = result && this.getReplyStatusCode() == other.getReplyStatusCode();
                result = result && this.unknownFields.equals(other.unknownFields);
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
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getReplyCode().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getReplyStatusCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static FolderCreateReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data);
        }

        public static FolderCreateReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data);
        }

        public static FolderCreateReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data);
        }

        public static FolderCreateReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (FolderCreateReply) PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(InputStream input) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderCreateReply parseDelimitedFrom(InputStream input) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(CodedInputStream input) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FolderCreateReply) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FolderCreateReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static FolderCreateReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FolderCreateReply> parser() {
            return PARSER;
        }

        public Parser<FolderCreateReply> getParserForType() {
            return PARSER;
        }

        public FolderCreateReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FolderCreateReplyOrBuilder {
            private Object clazzName_;
            private Object replyCode_;
            private int replyStatusCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderCreateReply.class, Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.replyCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.replyCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FolderCreateReply.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.clazzName_ = "";
                this.replyCode_ = "";
                this.replyStatusCode_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
            }

            public FolderCreateReply getDefaultInstanceForType() {
                return FolderCreateReply.getDefaultInstance();
            }

            public FolderCreateReply build() {
                FolderCreateReply result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public FolderCreateReply buildPartial() {
                FolderCreateReply result = new FolderCreateReply(this);
                result.clazzName_ = this.clazzName_;
                result.replyCode_ = this.replyCode_;
                result.replyStatusCode_ = this.replyStatusCode_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof FolderCreateReply) {
                    return this.mergeFrom((FolderCreateReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FolderCreateReply other) {
                if (other == FolderCreateReply.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName_ = other.clazzName_;
                        this.onChanged();
                    }

                    if (!other.getReplyCode().isEmpty()) {
                        this.replyCode_ = other.replyCode_;
                        this.onChanged();
                    }

                    if (other.getReplyStatusCode() != 0) {
                        this.setReplyStatusCode(other.getReplyStatusCode());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FolderCreateReply parsedMessage = null;

                try {
                    parsedMessage = (FolderCreateReply) FolderCreateReply.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FolderCreateReply) e.getUnfinishedMessage();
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
                    ByteString bytes = (ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.clazzName_ = value;
                    return value;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.clazzName_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.clazzName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearClazzName() {
                this.clazzName_ = FolderCreateReply.getDefaultInstance().getClazzName();
                this.onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    FolderCreateReply.checkByteStringIsUtf8(value);
                    this.clazzName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getReplyCode() {
                Object ref = this.replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.replyCode_ = value;
                    return value;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReplyCodeBytes() {
                Object ref = this.replyCode_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.replyCode_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setReplyCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.replyCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearReplyCode() {
                this.replyCode_ = FolderCreateReply.getDefaultInstance().getReplyCode();
                this.onChanged();
                return this;
            }

            public Builder setReplyCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    FolderCreateReply.checkByteStringIsUtf8(value);
                    this.replyCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getReplyStatusCode() {
                return this.replyStatusCode_;
            }

            public Builder setReplyStatusCode(int value) {
                this.replyStatusCode_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearReplyStatusCode() {
                this.replyStatusCode_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return FolderCreateReplyProto.descriptor;
    }
}
