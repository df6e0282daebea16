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
import java.util.Objects;

public final class FolderRemoveRequestProto extends GeneratedFile {
    private static final Descriptors.Descriptor internal_static_FolderRemoveRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_FolderRemoveRequest_fieldAccessorTable;
    private static final Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "FolderRemoveRequestProto");
        String[] descriptorData = {"\n\u001eFolderRemoveRequestProto.proto\u001a\u0015FolderInfoProto.proto\"^\n\u0013FolderRemoveRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u001f\n\nfolderInfo\u0018\u0003 \u0001(\u000b2\u000b.FolderInfoB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor assignDescriptors = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{FolderInfoProto.getDescriptor()});
        descriptor = assignDescriptors;
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageType(0);
        internal_static_FolderRemoveRequest_descriptor = descriptor2;
        internal_static_FolderRemoveRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor2, new String[]{"ClazzName", "RequestCode", "FolderInfo"});
        descriptor.resolveAllFeaturesImmutable();
        FolderInfoProto.getDescriptor();
    }

    private FolderRemoveRequestProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class FolderRemoveRequest extends GeneratedMessage implements FolderRemoveRequestOrBuilder {
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private static final FolderRemoveRequest DEFAULT_INSTANCE;
        public static final int FOLDERINFO_FIELD_NUMBER = 3;
        private static final Parser<FolderRemoveRequest> PARSER;
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private volatile Object clazzName_;
        private FolderInfoProto.FolderInfo folderInfo_;
        private byte memoizedIsInitialized;
        private volatile Object requestCode_;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "FolderRemoveRequest");
            FolderRemoveRequest folderRemoveRequest = new FolderRemoveRequest();
            DEFAULT_INSTANCE = folderRemoveRequest;
            PARSER = new AbstractParser<FolderRemoveRequest>() {
                public FolderRemoveRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = FolderRemoveRequest.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(builder.buildPartial());
                        throw e;
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        private FolderRemoveRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.requestCode_ = "";
        }

        private FolderRemoveRequest() {
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.requestCode_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_descriptor;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderRemoveRequest.class, Builder.class);
        }

        public String getClazzName() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.clazzName_ = s;
            return s;
        }

        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clazzName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getRequestCode() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.requestCode_ = s;
            return s;
        }

        public ByteString getRequestCodeBytes() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.requestCode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasFolderInfo() {
            return (this.bitField0_ & 1) != 0;
        }

        public FolderInfoProto.FolderInfo getFolderInfo() {
            FolderInfoProto.FolderInfo folderInfo = this.folderInfo_;
            return folderInfo == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo;
        }

        public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
            FolderInfoProto.FolderInfo folderInfo = this.folderInfo_;
            return folderInfo == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(this.clazzName_)) {
                GeneratedMessage.writeString(output, 1, this.clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestCode_)) {
                GeneratedMessage.writeString(output, 2, this.requestCode_);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(3, getFolderInfo());
            }
            getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size = 0;
            if (!GeneratedMessage.isStringEmpty(this.clazzName_)) {
                size = 0 + GeneratedMessage.computeStringSize(1, this.clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestCode_)) {
                size += GeneratedMessage.computeStringSize(2, this.requestCode_);
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputStream.computeMessageSize(3, getFolderInfo());
            }
            return size;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + computeSerializedSize_0() + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FolderRemoveRequest)) {
                return super.equals(obj);
            }
            FolderRemoveRequest other = (FolderRemoveRequest) obj;
            if (!getClazzName().equals(other.getClazzName())) {
                return false;
            }
            if (!getRequestCode().equals(other.getRequestCode())) {
                return false;
            }
            if (hasFolderInfo() != other.hasFolderInfo()) {
                return false;
            }
            if ((!hasFolderInfo() || getFolderInfo().equals(other.getFolderInfo())) && getUnknownFields().equals(other.getUnknownFields())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((19 * 41) + getDescriptor().hashCode()) * 37) + 1) * 53) + getClazzName().hashCode()) * 37;
            int hashCode = (((hash2 + 2) * 53) + getRequestCode().hashCode());
            if (hasFolderInfo()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getFolderInfo().hashCode();
            }
            int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static FolderRemoveRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRemoveRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRemoveRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRemoveRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRemoveRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRemoveRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static FolderRemoveRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderRemoveRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderRemoveRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderRemoveRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static FolderRemoveRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FolderRemoveRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FolderRemoveRequestOrBuilder {
            private int bitField0_;
            private Object clazzName_;
            private SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;
            private FolderInfoProto.FolderInfo folderInfo_;
            private Object requestCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderRemoveRequest.class, Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.requestCode_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.requestCode_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FolderRemoveRequest.alwaysUseFieldBuilders) {
                    internalGetFolderInfoFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderInfo_ = null;
                if (this.folderInfoBuilder_ != null) {
                    this.folderInfoBuilder_.dispose();
                    this.folderInfoBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FolderRemoveRequestProto.internal_static_FolderRemoveRequest_descriptor;
            }

            public FolderRemoveRequest getDefaultInstanceForType() {
                return FolderRemoveRequest.getDefaultInstance();
            }

            public FolderRemoveRequest build() {
                FolderRemoveRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public FolderRemoveRequest buildPartial() {
                FolderRemoveRequest result = new FolderRemoveRequest(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(FolderRemoveRequest result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.clazzName_ = this.clazzName_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.requestCode_ = this.requestCode_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                    result.folderInfo_ = singleFieldBuilder == null ? this.folderInfo_ : singleFieldBuilder.build();
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof FolderRemoveRequest) {
                    return mergeFrom((FolderRemoveRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(FolderRemoveRequest other) {
                if (other == FolderRemoveRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    this.clazzName_ = other.clazzName_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    this.requestCode_ = other.requestCode_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (other.hasFolderInfo()) {
                    mergeFolderInfo(other.getFolderInfo());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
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
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.clazzName_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.requestCode_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 2;
                        } else if (tag != 26) {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            input.readMessage(internalGetFolderInfoFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 4;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public String getClazzName() {
                Object ref = this.clazzName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.clazzName_ = s;
                return s;
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clazzName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setClazzName(String value) {
                Objects.requireNonNull(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {
                this.clazzName_ = FolderRemoveRequest.getDefaultInstance().getClazzName();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                FolderRemoveRequest.checkByteStringIsUtf8(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public String getRequestCode() {
                Object ref = this.requestCode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.requestCode_ = s;
                return s;
            }

            public ByteString getRequestCodeBytes() {
                Object ref = this.requestCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.requestCode_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setRequestCode(String value) {
                Objects.requireNonNull(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                this.requestCode_ = FolderRemoveRequest.getDefaultInstance().getRequestCode();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                FolderRemoveRequest.checkByteStringIsUtf8(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public boolean hasFolderInfo() {
                return (this.bitField0_ & 4) != 0;
            }

            public FolderInfoProto.FolderInfo getFolderInfo() {
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder == null) {
                    FolderInfoProto.FolderInfo folderInfo = this.folderInfo_;
                    return folderInfo == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo;
                }
                return singleFieldBuilder.getMessage();
            }

            public Builder setFolderInfo(FolderInfoProto.FolderInfo value) {
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    this.folderInfo_ = value;
                } else {
                    singleFieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setFolderInfo(FolderInfoProto.FolderInfo.Builder builderForValue) {
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder == null) {
                    this.folderInfo_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 4) == 0 || (this.folderInfo_ == null || this.folderInfo_ == FolderInfoProto.FolderInfo.getDefaultInstance())) {
                        this.folderInfo_ = value;
                    } else {
                        getFolderInfoBuilder().mergeFrom(value);
                    }
                } else {
                    singleFieldBuilder.mergeFrom(value);
                }
                if (this.folderInfo_ != null) {
                    this.bitField0_ |= 4;
                    onChanged();
                }
                return this;
            }

            public Builder clearFolderInfo() {
                this.bitField0_ &= -5;
                this.folderInfo_ = null;
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.folderInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (FolderInfoProto.FolderInfo.Builder) internalGetFolderInfoFieldBuilder().getBuilder();
            }

            public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
                SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> singleFieldBuilder = this.folderInfoBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                FolderInfoProto.FolderInfo folderInfo = this.folderInfo_;
                return folderInfo == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo;
            }

            private SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> internalGetFolderInfoFieldBuilder() {
                if (this.folderInfoBuilder_ == null) {
                    this.folderInfoBuilder_ = new SingleFieldBuilder<>(getFolderInfo(), getParentForChildren(), isClean());
                    this.folderInfo_ = null;
                }
                return this.folderInfoBuilder_;
            }
        }

        public static FolderRemoveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FolderRemoveRequest> parser() {
            return PARSER;
        }

        public Parser<FolderRemoveRequest> getParserForType() {
            return PARSER;
        }

        public FolderRemoveRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface FolderRemoveRequestOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        FolderInfoProto.FolderInfo getFolderInfo();

        FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        boolean hasFolderInfo();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
