package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.RuntimeVersion.RuntimeDomain;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FolderServerNodesRequestProto extends GeneratedFile {
    private static final Descriptor internal_static_FolderServerNodesRequest_descriptor;

    private FolderServerNodesRequestProto() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeDomain.PUBLIC, 4, 36, 2, "", "FolderServerNodesRequestProto");
    }

    public static final class FolderServerNodesRequest extends GeneratedMessage implements FolderServerNodesRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_ = "";
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_ = "";
        public static final int FOLDERINFOS_FIELD_NUMBER = 3;
        private List<FolderInfoProto.FolderInfo> folderInfos_;

        private FolderServerNodesRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptor getDescriptor() {
            return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
        }

        public Descriptor getDescriptorForType() {
            return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderServerNodesRequest.class, Builder.class);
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

        public List<FolderInfoProto.FolderInfo> getFolderInfosList() {
            return this.folderInfos_;
        }

        public List<? extends FolderInfoProto.FolderInfoOrBuilder> getFolderInfosOrBuilderList() {
            return this.folderInfos_;
        }

        public int getFolderInfosCount() {
            return this.folderInfos_.size();
        }

        public FolderInfoProto.FolderInfo getFolderInfos(final int index) {
            return this.folderInfos_.get(index);
        }

        public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(final int index) {
            return this.folderInfos_.get(index);
        }

        private FolderServerNodesRequest() {
            this.clazzName_ = "";
            this.requestCode_ = "";
            this.folderInfos_ = Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;
        private static final FolderServerNodesRequest DEFAULT_INSTANCE;
        private static final Parser<FolderServerNodesRequest> PARSER;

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

        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!isStringEmpty(this.clazzName_)) {
                GeneratedMessage.writeString(output, 1, this.clazzName_);
            }

            if (!isStringEmpty(this.requestCode_)) {
                GeneratedMessage.writeString(output, 2, this.requestCode_);
            }

            for (int i = 0; i < this.folderInfos_.size(); ++i) {
                output.writeMessage(3, this.folderInfos_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size = 0;
            if (!isStringEmpty(this.clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, this.clazzName_);
            }

            if (!isStringEmpty(this.requestCode_)) {
                size += computeStringSize(2, this.requestCode_);
            }

            for (int i = 0; i < this.folderInfos_.size(); ++i) {
                size += CodedOutputStream.computeMessageSizeNoTag(this.folderInfos_.get(i));
            }

            size += 1 * this.folderInfos_.size();
            return size;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = this.computeSerializedSize_0() + this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof FolderServerNodesRequest)) {
                return super.equals(obj);
            } else {
                FolderServerNodesRequest other = (FolderServerNodesRequest) obj;
                if (!this.getClazzName().equals(other.getClazzName())) {
                    return false;
                } else if (!this.getRequestCode().equals(other.getRequestCode())) {
                    return false;
                } else if (!this.getFolderInfosList().equals(other.getFolderInfosList())) {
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
                if (this.getFolderInfosCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getFolderInfosList().hashCode();
                }

                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static FolderServerNodesRequest parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderServerNodesRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static FolderServerNodesRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderServerNodesRequest parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderServerNodesRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderServerNodesRequest parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static FolderServerNodesRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final FolderServerNodesRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(final AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static FolderServerNodesRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FolderServerNodesRequest> parser() {
            return PARSER;
        }

        public Parser<FolderServerNodesRequest> getParserForType() {
            return PARSER;
        }

        public FolderServerNodesRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeDomain.PUBLIC, 4, 36, 2, "", "FolderServerNodesRequest");
            DEFAULT_INSTANCE = new FolderServerNodesRequest();
            PARSER = new AbstractParser<FolderServerNodesRequest>() {
                public FolderServerNodesRequest parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = FolderServerNodesRequest.newBuilder();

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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FolderServerNodesRequestOrBuilder {
            private int bitField0_;
            private Object clazzName_ = "";
            private Object requestCode_ = "";
            private List<FolderInfoProto.FolderInfo> folderInfos_;
            private RepeatedFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfosBuilder_;

            public static final Descriptor getDescriptor() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FolderServerNodesRequest.class, Builder.class);
            }

            private Builder() {
                this.folderInfos_ = Collections.emptyList();
            }

            private Builder(final AbstractMessage.BuilderParent parent) {
                super(parent);
                this.folderInfos_ = Collections.emptyList();
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.clazzName_ = "";
                this.requestCode_ = "";
                if (this.folderInfosBuilder_ == null) {
                    this.folderInfos_ = Collections.emptyList();
                } else {
                    this.folderInfos_ = null;
                    this.folderInfosBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return FolderServerNodesRequestProto.internal_static_FolderServerNodesRequest_descriptor;
            }

            public FolderServerNodesRequest getDefaultInstanceForType() {
                return FolderServerNodesRequest.getDefaultInstance();
            }

            public FolderServerNodesRequest build() {
                FolderServerNodesRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public FolderServerNodesRequest buildPartial() {
                FolderServerNodesRequest result = new FolderServerNodesRequest(this);
                this.buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(final FolderServerNodesRequest result) {
                if (this.folderInfosBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        this.folderInfos_ = Collections.unmodifiableList(this.folderInfos_);
                        this.bitField0_ &= -5;
                    }

                    result.folderInfos_ = this.folderInfos_;
                } else {
                    result.folderInfos_ = this.folderInfosBuilder_.build();
                }

            }

            private void buildPartial0(final FolderServerNodesRequest result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.clazzName_ = this.clazzName_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.requestCode_ = this.requestCode_;
                }

            }

            public Builder mergeFrom(final Message other) {
                if (other instanceof FolderServerNodesRequest) {
                    return this.mergeFrom((FolderServerNodesRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final FolderServerNodesRequest other) {
                if (other == FolderServerNodesRequest.getDefaultInstance()) {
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

                    if (this.folderInfosBuilder_ == null) {
                        if (!other.folderInfos_.isEmpty()) {
                            if (this.folderInfos_.isEmpty()) {
                                this.folderInfos_ = other.folderInfos_;
                                this.bitField0_ &= -5;
                            } else {
                                this.ensureFolderInfosIsMutable();
                                this.folderInfos_.addAll(other.folderInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.folderInfos_.isEmpty()) {
                        if (this.folderInfosBuilder_.isEmpty()) {
                            this.folderInfosBuilder_.dispose();
                            this.folderInfosBuilder_ = null;
                            this.folderInfos_ = other.folderInfos_;
                            this.bitField0_ &= -5;
                            this.folderInfosBuilder_ = alwaysUseFieldBuilders ? this.internalGetFolderInfosFieldBuilder() : null;
                        } else {
                            this.folderInfosBuilder_.addAllMessages(other.folderInfos_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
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
                                FolderInfoProto.FolderInfo m = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                                if (this.folderInfosBuilder_ == null) {
                                    this.ensureFolderInfosIsMutable();
                                    this.folderInfos_.add(m);
                                } else {
                                    this.folderInfosBuilder_.addMessage(m);
                                }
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
                    String s = ((ByteString) ref).toStringUtf8();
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

            public Builder setClazzName(final String value) {
                Objects.requireNonNull(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder clearClazzName() {
                this.clazzName_ = FolderServerNodesRequest.getDefaultInstance().getClazzName();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Builder setClazzNameBytes(final ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                this.clazzName_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public String getRequestCode() {
                Object ref = this.requestCode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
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

            public Builder setRequestCode(final String value) {
                Objects.requireNonNull(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                this.requestCode_ = FolderServerNodesRequest.getDefaultInstance().getRequestCode();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(final ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                this.requestCode_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            private void ensureFolderInfosIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.folderInfos_ = new ArrayList<>(this.folderInfos_);
                    this.bitField0_ |= 4;
                }

            }

            public List<FolderInfoProto.FolderInfo> getFolderInfosList() {
                if (this.folderInfosBuilder_ == null) {
                    return Collections.unmodifiableList(this.folderInfos_);
                } else {
                    return this.folderInfosBuilder_.getMessageList();
                }
            }

            public int getFolderInfosCount() {
                return this.folderInfosBuilder_ == null ? this.folderInfos_.size() : this.folderInfosBuilder_.getCount();
            }

            public FolderInfoProto.FolderInfo getFolderInfos(final int index) {
                return this.folderInfosBuilder_ == null ? this.folderInfos_.get(index) : this.folderInfosBuilder_.getMessage(index);
            }

            public Builder setFolderInfos(final int index, final FolderInfoProto.FolderInfo value) {
                if (this.folderInfosBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setFolderInfos(final int index, final FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (this.folderInfosBuilder_ == null) {
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addFolderInfos(final FolderInfoProto.FolderInfo value) {
                if (this.folderInfosBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.add(value);
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addFolderInfos(final int index, final FolderInfoProto.FolderInfo value) {
                if (this.folderInfosBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addFolderInfos(final FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (this.folderInfosBuilder_ == null) {
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addFolderInfos(final int index, final FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (this.folderInfosBuilder_ == null) {
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllFolderInfos(final Iterable<? extends FolderInfoProto.FolderInfo> values) {
                if (this.folderInfosBuilder_ == null) {
                    this.ensureFolderInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.folderInfos_);
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearFolderInfos() {
                if (this.folderInfosBuilder_ == null) {
                    this.folderInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.clear();
                }

                return this;
            }

            public Builder removeFolderInfos(final int index) {
                if (this.folderInfosBuilder_ == null) {
                    this.ensureFolderInfosIsMutable();
                    this.folderInfos_.remove(index);
                    this.onChanged();
                } else {
                    this.folderInfosBuilder_.remove(index);
                }

                return this;
            }

            public FolderInfoProto.FolderInfo.Builder getFolderInfosBuilder(final int index) {
                return (FolderInfoProto.FolderInfo.Builder) this.internalGetFolderInfosFieldBuilder().getBuilder(index);
            }

            public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(final int index) {
                return this.folderInfosBuilder_ == null ? this.folderInfos_.get(index) : (FolderInfoProto.FolderInfoOrBuilder) this.folderInfosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends FolderInfoProto.FolderInfoOrBuilder> getFolderInfosOrBuilderList() {
                return this.folderInfosBuilder_ != null ? this.folderInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.folderInfos_);
            }

            public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder() {
                return (FolderInfoProto.FolderInfo.Builder) this.internalGetFolderInfosFieldBuilder().addBuilder(FolderInfoProto.FolderInfo.getDefaultInstance());
            }

            public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder(final int index) {
                return (FolderInfoProto.FolderInfo.Builder) this.internalGetFolderInfosFieldBuilder().addBuilder(index, FolderInfoProto.FolderInfo.getDefaultInstance());
            }

            public List<FolderInfoProto.FolderInfo.Builder> getFolderInfosBuilderList() {
                return this.internalGetFolderInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> internalGetFolderInfosFieldBuilder() {
                if (this.folderInfosBuilder_ == null) {
                    this.folderInfosBuilder_ = new RepeatedFieldBuilder<>(this.folderInfos_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                    this.folderInfos_ = null;
                }

                return this.folderInfosBuilder_;
            }

        }
    }

    public interface FolderServerNodesRequestOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        List<FolderInfoProto.FolderInfo> getFolderInfosList();

        FolderInfoProto.FolderInfo getFolderInfos(int index);

        int getFolderInfosCount();

        List<? extends FolderInfoProto.FolderInfoOrBuilder> getFolderInfosOrBuilderList();

        FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(int index);
    }

    private static final FieldAccessorTable internal_static_FolderServerNodesRequest_fieldAccessorTable;
    private static final FileDescriptor descriptor;

    static {
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n#FolderServerNodesRequestProto.proto\u001a\u0015FolderInfoProto.proto\"d\n\u0018FolderServerNodesRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012 \n\u000bfolderInfos\u0018\u0003 \u0003(\u000b2\u000b.FolderInfoB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"}, new FileDescriptor[]{FolderInfoProto.getDescriptor()});
        internal_static_FolderServerNodesRequest_descriptor = getDescriptor().getMessageType(0);
        internal_static_FolderServerNodesRequest_fieldAccessorTable = new FieldAccessorTable(internal_static_FolderServerNodesRequest_descriptor, new String[]{"ClazzName", "RequestCode", "FolderInfos"});
        descriptor.resolveAllFeaturesImmutable();
        FolderInfoProto.getDescriptor();
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
