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

public final class PermissionListRequestProto extends GeneratedFile {
    private PermissionListRequestProto() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "PermissionListRequestProto");
    }

    private static final Descriptors.Descriptor internal_static_PermissionListRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_PermissionListRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n PermissionListRequestProto.proto\"Q\n\u0015PermissionListRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u0010\n\bfolderId\u0018\u0003 \u0001(\tB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_PermissionListRequest_descriptor = getDescriptor().getMessageType(0);
        internal_static_PermissionListRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_PermissionListRequest_descriptor, new String[]{"ClazzName", "RequestCode", "FolderId"});
        descriptor.resolveAllFeaturesImmutable();
    }

    public interface PermissionListRequestOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        String getFolderId();

        ByteString getFolderIdBytes();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class PermissionListRequest extends GeneratedMessage implements PermissionListRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_ = "";
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_ = "";
        public static final int FOLDERID_FIELD_NUMBER = 3;
        private volatile Object folderId_ = "";
        private byte memoizedIsInitialized = -1;
        private static final PermissionListRequest DEFAULT_INSTANCE;
        private static final Parser<PermissionListRequest> PARSER;

        private PermissionListRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private PermissionListRequest() {
            this.clazzName_ = "";
            this.requestCode_ = "";
            this.folderId_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PermissionListRequestProto.internal_static_PermissionListRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PermissionListRequestProto.internal_static_PermissionListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PermissionListRequest.class, Builder.class);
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

        public String getRequestCode() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.requestCode_ = s;
                return s;
            }
        }

        public ByteString getRequestCodeBytes() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getFolderId() {
            Object ref = this.folderId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.folderId_ = s;
                return s;
            }
        }

        public ByteString getFolderIdBytes() {
            Object ref = this.folderId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.folderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!isStringEmpty(this.clazzName_)) {
                writeString(output, 1, this.clazzName_);
            }

            if (!isStringEmpty(this.requestCode_)) {
                writeString(output, 2, this.requestCode_);
            }

            if (!isStringEmpty(this.folderId_)) {
                writeString(output, 3, this.folderId_);
            }

            getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size = 0;
            if (!isStringEmpty(this.clazzName_)) {
                size += computeStringSize(1, this.clazzName_);
            }

            if (!isStringEmpty(this.requestCode_)) {
                size += computeStringSize(2, this.requestCode_);
            }

            if (!isStringEmpty(this.folderId_)) {
                size += computeStringSize(3, this.folderId_);
            }

            return size;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0 + this.computeSerializedSize_0();
                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PermissionListRequest)) {
                return super.equals(obj);
            } else {
                PermissionListRequest other = (PermissionListRequest) obj;
                if (!this.getClazzName().equals(other.getClazzName())) {
                    return false;
                } else if (!this.getRequestCode().equals(other.getRequestCode())) {
                    return false;
                } else if (!this.getFolderId().equals(other.getFolderId())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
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
                hash = 53 * hash + this.getRequestCode().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getFolderId().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PermissionListRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PermissionListRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PermissionListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PermissionListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PermissionListRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PermissionListRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static PermissionListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PermissionListRequest> parser() {
            return PARSER;
        }

        public Parser<PermissionListRequest> getParserForType() {
            return PARSER;
        }

        public PermissionListRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "PermissionListRequest");
            DEFAULT_INSTANCE = new PermissionListRequest();
            PARSER = new AbstractParser<PermissionListRequest>() {
                public PermissionListRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = PermissionListRequest.newBuilder();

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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements PermissionListRequestOrBuilder {
            private int bitField0_;
            private Object clazzName_;
            private Object requestCode_;
            private Object folderId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PermissionListRequestProto.internal_static_PermissionListRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PermissionListRequestProto.internal_static_PermissionListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PermissionListRequest.class, Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderId_ = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderId_ = "";
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PermissionListRequestProto.internal_static_PermissionListRequest_descriptor;
            }

            public PermissionListRequest getDefaultInstanceForType() {
                return PermissionListRequest.getDefaultInstance();
            }

            public PermissionListRequest build() {
                PermissionListRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PermissionListRequest buildPartial() {
                PermissionListRequest result = new PermissionListRequest(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(PermissionListRequest result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.clazzName_ = this.clazzName_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.requestCode_ = this.requestCode_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.folderId_ = this.folderId_;
                }

            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PermissionListRequest) {
                    return this.mergeFrom((PermissionListRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PermissionListRequest other) {
                if (other == PermissionListRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName_ = other.clazzName_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getRequestCode().isEmpty()) {
                        this.requestCode_ = other.requestCode_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (!other.getFolderId().isEmpty()) {
                        this.folderId_ = other.folderId_;
                        this.bitField0_ |= 4;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                                this.requestCode_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                this.folderId_ = input.readStringRequireUtf8();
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

            public Builder setClazzName(String value) {
                Objects.requireNonNull(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder clearClazzName() {
                this.clazzName_ = PermissionListRequest.getDefaultInstance().getClazzName();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                PermissionListRequest.checkByteStringIsUtf8(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public String getRequestCode() {
                Object ref = this.requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRequestCodeBytes() {
                Object ref = this.requestCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRequestCode(String value) {
                Objects.requireNonNull(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                this.requestCode_ = PermissionListRequest.getDefaultInstance().getRequestCode();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                PermissionListRequest.checkByteStringIsUtf8(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public String getFolderId() {
                Object ref = this.folderId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.folderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFolderIdBytes() {
                Object ref = this.folderId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.folderId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFolderId(String value) {
                Objects.requireNonNull(value);
                this.folderId_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder clearFolderId() {
                this.folderId_ = PermissionListRequest.getDefaultInstance().getFolderId();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            public Builder setFolderIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                PermissionListRequest.checkByteStringIsUtf8(value);
                this.folderId_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }
        }
    }
}
