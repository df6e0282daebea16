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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class CreateAccountReplyProto extends GeneratedFile {
    private CreateAccountReplyProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class CreateAccountReply extends GeneratedMessage implements CreateAccountReplyOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;

        private CreateAccountReply(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CreateAccountReply() {
            this.clazzName_ = "";
            this.replyCode_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CreateAccountReplyProto.internal_static_CreateAccountReply_fieldAccessorTable.ensureFieldAccessorsInitialized(CreateAccountReply.class, CreateAccountReply.Builder.class);
        }

        private volatile Object clazzName_ = "";
        public static final int REPLYCODE_FIELD_NUMBER = 2;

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

        private volatile Object replyCode_ = "";
        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;

        public String getReplyCode() {
            Object ref = this.replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.replyCode_ = s;
                return s;
            }
        }

        public ByteString getReplyCodeBytes() {
            Object ref = this.replyCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private int replyStatusCode_ = 0;

        public int getReplyStatusCode() {
            return this.replyStatusCode_;
        }

        private byte memoizedIsInitialized = -1;
        private static final CreateAccountReply DEFAULT_INSTANCE;
        private static final Parser<CreateAccountReply> PARSER;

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
            if (!GeneratedMessage.isStringEmpty(this.clazzName_)) {
                GeneratedMessage.writeString(output, 1, this.clazzName_);
            }

            if (!GeneratedMessage.isStringEmpty(this.replyCode_)) {
                GeneratedMessage.writeString(output, 2, this.replyCode_);
            }

            if (this.replyStatusCode_ != 0) {
                output.writeUInt32(3, this.replyStatusCode_);
            }

            getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size = 0;
            if (!GeneratedMessage.isStringEmpty(this.clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, this.clazzName_);
            }

            if (!GeneratedMessage.isStringEmpty(this.replyCode_)) {
                size += GeneratedMessage.computeStringSize(2, this.replyCode_);
            }

            if (this.replyStatusCode_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.replyStatusCode_);
            }

            return size;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                int total = 0;
                total += this.computeSerializedSize_0();
                total += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = total;
                return total;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CreateAccountReply)) {
                return super.equals(obj);
            } else {
                CreateAccountReply other = (CreateAccountReply) obj;
                return !this.getClazzName().equals(other.getClazzName()) ? false : (!this.getReplyCode().equals(other.getReplyCode()) ? false : (this.getReplyStatusCode() != other.getReplyStatusCode() ? false : this.getUnknownFields().equals(other.getUnknownFields())));
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 29 * (53 * (37 * (53 * (37 * (53 * (37 * hash + 1) + this.getClazzName().hashCode()) + 2) + this.getReplyCode().hashCode()) + 3) + this.getReplyStatusCode()) + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CreateAccountReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateAccountReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreateAccountReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateAccountReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreateAccountReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CreateAccountReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CreateAccountReply parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CreateAccountReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CreateAccountReply parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CreateAccountReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CreateAccountReply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CreateAccountReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CreateAccountReply.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CreateAccountReply.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CreateAccountReply.Builder newBuilder(CreateAccountReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CreateAccountReply.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CreateAccountReply.Builder() : (new CreateAccountReply.Builder()).mergeFrom(this);
        }

        protected CreateAccountReply.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new CreateAccountReply.Builder(parent);
        }

        public static CreateAccountReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CreateAccountReply> parser() {
            return PARSER;
        }

        public Parser<CreateAccountReply> getParserForType() {
            return PARSER;
        }

        public CreateAccountReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "CreateAccountReply");
            DEFAULT_INSTANCE = new CreateAccountReply();
            PARSER = new AbstractParser<CreateAccountReply>() {
                public CreateAccountReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    CreateAccountReply.Builder builder = CreateAccountReply.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };
        }

        public static final class Builder extends GeneratedMessage.Builder<CreateAccountReply.Builder> implements CreateAccountReplyOrBuilder {
            private int bitField0_;
            private Object clazzName_;
            private Object replyCode_;
            private int replyStatusCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return CreateAccountReplyProto.internal_static_CreateAccountReply_fieldAccessorTable.ensureFieldAccessorsInitialized(CreateAccountReply.class, CreateAccountReply.Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.replyCode_ = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.replyCode_ = "";
            }

            public CreateAccountReply.Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.clazzName_ = "";
                this.replyCode_ = "";
                this.replyStatusCode_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
            }

            public CreateAccountReply getDefaultInstanceForType() {
                return CreateAccountReply.getDefaultInstance();
            }

            public CreateAccountReply build() {
                CreateAccountReply result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CreateAccountReply buildPartial() {
                CreateAccountReply result = new CreateAccountReply(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(CreateAccountReply result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.clazzName_ = this.clazzName_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.replyCode_ = this.replyCode_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.replyStatusCode_ = this.replyStatusCode_;
                }

            }

            public CreateAccountReply.Builder mergeFrom(Message other) {
                if (other instanceof CreateAccountReply) {
                    return this.mergeFrom((CreateAccountReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CreateAccountReply.Builder mergeFrom(CreateAccountReply other) {
                if (other == CreateAccountReply.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName_ = other.clazzName_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getReplyCode().isEmpty()) {
                        this.replyCode_ = other.replyCode_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (other.getReplyStatusCode() != 0) {
                        this.setReplyStatusCode(other.getReplyStatusCode());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public CreateAccountReply.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.clazzName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                this.replyCode_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                break;
                            case 24:
                                this.replyStatusCode_ = input.readUInt32();
                                this.bitField0_ |= 4;
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    this.onChanged();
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

            public CreateAccountReply.Builder setClazzName(String value) {
                Objects.requireNonNull(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public CreateAccountReply.Builder clearClazzName() {
                this.clazzName_ = CreateAccountReply.getDefaultInstance().getClazzName();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public CreateAccountReply.Builder setClazzNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                CreateAccountReply.checkByteStringIsUtf8(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public String getReplyCode() {
                Object ref = this.replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReplyCodeBytes() {
                Object ref = this.replyCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CreateAccountReply.Builder setReplyCode(String value) {
                Objects.requireNonNull(value);
                this.replyCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public CreateAccountReply.Builder clearReplyCode() {
                this.replyCode_ = CreateAccountReply.getDefaultInstance().getReplyCode();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public CreateAccountReply.Builder setReplyCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                CreateAccountReply.checkByteStringIsUtf8(value);
                this.replyCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public int getReplyStatusCode() {
                return this.replyStatusCode_;
            }

            public CreateAccountReply.Builder setReplyStatusCode(int value) {
                this.replyStatusCode_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public CreateAccountReply.Builder clearReplyStatusCode() {
                this.bitField0_ &= -5;
                this.replyStatusCode_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface CreateAccountReplyOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getReplyCode();

        ByteString getReplyCodeBytes();

        int getReplyStatusCode();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor internal_static_CreateAccountReply_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CreateAccountReply_fieldAccessorTable;
    private static final Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "CreateAccountReplyProto");
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dCreateAccountReplyProto.proto\"S\n\u0012CreateAccountReply\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n\treplyCode\u0018\u0002 \u0001(\t\u0012\u0017\n\u000freplyStatusCode\u0018\u0003 \u0001(\rB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_CreateAccountReply_descriptor = getDescriptor().getMessageType(0);
        internal_static_CreateAccountReply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CreateAccountReply_descriptor, new String[]{"ClazzName", "ReplyCode", "ReplyStatusCode"});
        descriptor.resolveAllFeaturesImmutable();
    }
}
