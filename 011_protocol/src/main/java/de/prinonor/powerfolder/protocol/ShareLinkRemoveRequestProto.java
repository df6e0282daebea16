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

public final class ShareLinkRemoveRequestProto {
    private static final Descriptors.Descriptor internal_static_ShareLinkRemoveRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ShareLinkRemoveRequest_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private ShareLinkRemoveRequestProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n!ShareLinkRemoveRequestProto.proto\"U\n\u0016ShareLinkRemoveRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bshareLinkId\u0018\u0003 \u0001(\tB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ShareLinkRemoveRequestProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_ShareLinkRemoveRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_ShareLinkRemoveRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ShareLinkRemoveRequest_descriptor, new String[]{"ClazzName", "RequestCode", "ShareLinkId"});
    }

    public interface ShareLinkRemoveRequestOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        String getShareLinkId();

        ByteString getShareLinkIdBytes();
    }

    public static final class ShareLinkRemoveRequest extends GeneratedMessageV3 implements ShareLinkRemoveRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_;
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_;
        public static final int SHARELINKID_FIELD_NUMBER = 3;
        private volatile Object shareLinkId_;
        private byte memoizedIsInitialized;
        private static final ShareLinkRemoveRequest DEFAULT_INSTANCE = new ShareLinkRemoveRequest();
        private static final Parser<ShareLinkRemoveRequest> PARSER = new AbstractParser<ShareLinkRemoveRequest>() {
            public ShareLinkRemoveRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ShareLinkRemoveRequest(input, extensionRegistry);
            }
        };

        private ShareLinkRemoveRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ShareLinkRemoveRequest() {
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.requestCode_ = "";
            this.shareLinkId_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ShareLinkRemoveRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.clazzName_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.requestCode_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.shareLinkId_ = input.readStringRequireUtf8();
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
            return internal_static_ShareLinkRemoveRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ShareLinkRemoveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ShareLinkRemoveRequest.class, ShareLinkRemoveRequest.Builder.class);
        }

        public String getClazzName() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.clazzName_ = value;
                return value;
            }
        }

        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.clazzName_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getRequestCode() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.requestCode_ = value;
                return value;
            }
        }

        public ByteString getRequestCodeBytes() {
            Object ref = this.requestCode_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.requestCode_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getShareLinkId() {
            Object ref = this.shareLinkId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.shareLinkId_ = value;
                return value;
            }
        }

        public ByteString getShareLinkIdBytes() {
            Object ref = this.shareLinkId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.shareLinkId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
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

            if (!this.getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.requestCode_);
            }

            if (!this.getShareLinkIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.shareLinkId_);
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

                if (!this.getRequestCodeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.requestCode_);
                }

                if (!this.getShareLinkIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.shareLinkId_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ShareLinkRemoveRequest)) {
                return super.equals(obj);
            } else {
                ShareLinkRemoveRequest other = (ShareLinkRemoveRequest)obj;
                boolean result = true;
                result = result && this.getClazzName().equals(other.getClazzName());
                result = result && this.getRequestCode().equals(other.getRequestCode());
                result = result && this.getShareLinkId().equals(other.getShareLinkId());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getClazzName().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getRequestCode().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getShareLinkId().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ShareLinkRemoveRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data);
        }

        public static ShareLinkRemoveRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShareLinkRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data);
        }

        public static ShareLinkRemoveRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShareLinkRemoveRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data);
        }

        public static ShareLinkRemoveRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShareLinkRemoveRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShareLinkRemoveRequest parseFrom(InputStream input) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShareLinkRemoveRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ShareLinkRemoveRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ShareLinkRemoveRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ShareLinkRemoveRequest parseFrom(CodedInputStream input) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShareLinkRemoveRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShareLinkRemoveRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ShareLinkRemoveRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ShareLinkRemoveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ShareLinkRemoveRequest> parser() {
            return PARSER;
        }

        public Parser<ShareLinkRemoveRequest> getParserForType() {
            return PARSER;
        }

        public ShareLinkRemoveRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ShareLinkRemoveRequestOrBuilder {
            private Object clazzName_;
            private Object requestCode_;
            private Object shareLinkId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ShareLinkRemoveRequest.class, ShareLinkRemoveRequest.Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.shareLinkId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.shareLinkId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.shareLinkId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ShareLinkRemoveRequestProto.internal_static_ShareLinkRemoveRequest_descriptor;
            }

            public ShareLinkRemoveRequest getDefaultInstanceForType() {
                return ShareLinkRemoveRequest.getDefaultInstance();
            }

            public ShareLinkRemoveRequest build() {
                ShareLinkRemoveRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ShareLinkRemoveRequest buildPartial() {
                ShareLinkRemoveRequest result = new ShareLinkRemoveRequest(this);
                result.clazzName_ = this.clazzName_;
                result.requestCode_ = this.requestCode_;
                result.shareLinkId_ = this.shareLinkId_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ShareLinkRemoveRequest) {
                    return this.mergeFrom((ShareLinkRemoveRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ShareLinkRemoveRequest other) {
                if (other == ShareLinkRemoveRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName_ = other.clazzName_;
                        this.onChanged();
                    }

                    if (!other.getRequestCode().isEmpty()) {
                        this.requestCode_ = other.requestCode_;
                        this.onChanged();
                    }

                    if (!other.getShareLinkId().isEmpty()) {
                        this.shareLinkId_ = other.shareLinkId_;
                        this.onChanged();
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
                ShareLinkRemoveRequest parsedMessage = null;

                try {
                    parsedMessage = (ShareLinkRemoveRequest)ShareLinkRemoveRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ShareLinkRemoveRequest)e.getUnfinishedMessage();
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
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.clazzName_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.clazzName_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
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
                this.clazzName_ = ShareLinkRemoveRequest.getDefaultInstance().getClazzName();
                this.onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ShareLinkRemoveRequest.checkByteStringIsUtf8(value);
                    this.clazzName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getRequestCode() {
                Object ref = this.requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.requestCode_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRequestCodeBytes() {
                Object ref = this.requestCode_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.requestCode_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setRequestCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.requestCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRequestCode() {
                this.requestCode_ = ShareLinkRemoveRequest.getDefaultInstance().getRequestCode();
                this.onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ShareLinkRemoveRequest.checkByteStringIsUtf8(value);
                    this.requestCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getShareLinkId() {
                Object ref = this.shareLinkId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.shareLinkId_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getShareLinkIdBytes() {
                Object ref = this.shareLinkId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.shareLinkId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setShareLinkId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.shareLinkId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearShareLinkId() {
                this.shareLinkId_ = ShareLinkRemoveRequest.getDefaultInstance().getShareLinkId();
                this.onChanged();
                return this;
            }

            public Builder setShareLinkIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ShareLinkRemoveRequest.checkByteStringIsUtf8(value);
                    this.shareLinkId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
