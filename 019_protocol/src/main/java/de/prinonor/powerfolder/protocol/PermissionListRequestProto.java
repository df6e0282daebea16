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

public final class PermissionListRequestProto {
    private static final Descriptors.Descriptor internal_static_PermissionListRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PermissionListRequest_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PermissionListRequestProto() {
    }

    static {
        String[] descriptorData = {"\n PermissionListRequestProto.proto\"Q\n\u0015PermissionListRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u0010\n\bfolderId\u0018\u0003 \u0001(\tB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PermissionListRequestProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_PermissionListRequest_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_PermissionListRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PermissionListRequest_descriptor, new String[]{"ClazzName", "RequestCode", "FolderId"});
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class PermissionListRequest extends GeneratedMessageV3 implements PermissionListRequestOrBuilder {
        private static final PermissionListRequest DEFAULT_INSTANCE = new PermissionListRequest();
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private static final Parser<PermissionListRequest> PARSER = new AbstractParser<PermissionListRequest>() {
            public PermissionListRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PermissionListRequest(input, extensionRegistry);
            }
        };
        public static final int FOLDERID_FIELD_NUMBER = 3;
        private volatile Object clazzName_;
        private volatile Object folderId_;
        private byte memoizedIsInitialized;
        private volatile Object requestCode_;

        private PermissionListRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PermissionListRequest() {
            this.memoizedIsInitialized = -1;
            this.clazzName_ = "";
            this.requestCode_ = "";
            this.folderId_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private PermissionListRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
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
                            break;
                        case 18:
                            this.requestCode_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.folderId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PermissionListRequestProto.internal_static_PermissionListRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PermissionListRequestProto.internal_static_PermissionListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PermissionListRequest.class, Builder.class);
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
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.clazzName_ = b;
            return b;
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
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.requestCode_ = b;
            return b;
        }

        public String getFolderId() {
            Object ref = this.folderId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.folderId_ = s;
            return s;
        }

        public ByteString getFolderIdBytes() {
            Object ref = this.folderId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.folderId_ = b;
            return b;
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
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.requestCode_);
            }
            if (!getFolderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.folderId_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.requestCode_);
            }
            if (!getFolderIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.folderId_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PermissionListRequest)) {
                return super.equals(obj);
            }
            PermissionListRequest other = (PermissionListRequest) obj;
            boolean result = 1 != 0 && getClazzName().equals(other.getClazzName());
            if (result && !getRequestCode().equals(other.getRequestCode())) {
                result = false;
            }
            if (!result || getFolderId().equals(other.getFolderId())) {
                return result;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            int hash2 = (53 * ((hash * 37) + 1)) + getClazzName().hashCode();
            int hash3 = (53 * ((hash2 * 37) + 2)) + getRequestCode().hashCode();
            int hash4 = (53 * ((hash3 * 37) + 3)) + getFolderId().hashCode();
            int hash5 = (29 * hash4) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash5;
            return hash5;
        }

        public static PermissionListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PermissionListRequest) PARSER.parseFrom(data);
        }

        public static PermissionListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PermissionListRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PermissionListRequest) PARSER.parseFrom(data);
        }

        public static PermissionListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PermissionListRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(InputStream input) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PermissionListRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PermissionListRequest parseFrom(CodedInputStream input) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PermissionListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PermissionListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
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

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PermissionListRequestOrBuilder {
            private Object clazzName_;
            private Object folderId_;
            private Object requestCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PermissionListRequestProto.internal_static_PermissionListRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PermissionListRequestProto.internal_static_PermissionListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PermissionListRequest.class, Builder.class);
            }

            private Builder() {
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.folderId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = PermissionListRequest.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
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
                PermissionListRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PermissionListRequest buildPartial() {
                PermissionListRequest result = new PermissionListRequest((GeneratedMessageV3.Builder) this);
                result.clazzName_ = this.clazzName_;
                result.requestCode_ = this.requestCode_;
                result.folderId_ = this.folderId_;
                onBuilt();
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
                if (other instanceof PermissionListRequest) {
                    return mergeFrom((PermissionListRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PermissionListRequest other) {
                if (other == PermissionListRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    this.clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    this.requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (!other.getFolderId().isEmpty()) {
                    this.folderId_ = other.folderId_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PermissionListRequest parsedMessage = null;
                try {
                    parsedMessage = (PermissionListRequest) PermissionListRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PermissionListRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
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
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clazzName_ = b;
                return b;
            }

            public Builder setClazzName(String value) {
                if (value != null) {
                    this.clazzName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearClazzName() {
                this.clazzName_ = PermissionListRequest.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value) {
                if (value != null) {
                    PermissionListRequest.checkByteStringIsUtf8(value);
                    this.clazzName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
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
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.requestCode_ = b;
                return b;
            }

            public Builder setRequestCode(String value) {
                if (value != null) {
                    this.requestCode_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRequestCode() {
                this.requestCode_ = PermissionListRequest.getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value) {
                if (value != null) {
                    PermissionListRequest.checkByteStringIsUtf8(value);
                    this.requestCode_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getFolderId() {
                Object ref = this.folderId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.folderId_ = s;
                return s;
            }

            public ByteString getFolderIdBytes() {
                Object ref = this.folderId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.folderId_ = b;
                return b;
            }

            public Builder setFolderId(String value) {
                if (value != null) {
                    this.folderId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFolderId() {
                this.folderId_ = PermissionListRequest.getDefaultInstance().getFolderId();
                onChanged();
                return this;
            }

            public Builder setFolderIdBytes(ByteString value) {
                if (value != null) {
                    PermissionListRequest.checkByteStringIsUtf8(value);
                    this.folderId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PermissionListRequestOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getFolderId();

        ByteString getFolderIdBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();
    }
}
