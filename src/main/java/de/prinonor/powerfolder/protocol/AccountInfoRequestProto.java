package de.prinonor.powerfolder.protocol;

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

public final class AccountInfoRequestProto extends GeneratedFile {

    private AccountInfoRequestProto() {}

    static { RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", /* suffix= */ "AccountInfoRequestProto"); }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface AccountInfoRequestOrBuilder extends MessageOrBuilder {

        String getClazzName();

        ByteString getClazzNameBytes();

        String getRequestCode();

        ByteString getRequestCodeBytes();

        String getAccountId();

        ByteString getAccountIdBytes();

        String getNodeId();

        ByteString getNodeIdBytes();
    }

    public static final class AccountInfoRequest extends GeneratedMessage implements AccountInfoRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private AccountInfoRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private AccountInfoRequest() {
            clazzName_ = "";
            requestCode_ = "";
            accountId_ = "";
            nodeId_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AccountInfoRequestProto.internal_static_AccountInfoRequest_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountInfoRequestProto.internal_static_AccountInfoRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountInfoRequestProto.internal_static_AccountInfoRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AccountInfoRequest.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";

        @Override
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

        @Override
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

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object requestCode_ = "";

        @Override
        public String getRequestCode() {
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }

        @Override
        public ByteString getRequestCodeBytes() {
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ACCOUNTID_FIELD_NUMBER = 3;
        @SuppressWarnings("serial")
        private volatile Object accountId_ = "";

        @Override
        public String getAccountId() {
            Object ref = accountId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                accountId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getAccountIdBytes() {
            Object ref = accountId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                accountId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NODEID_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private volatile Object nodeId_ = "";

        @Override
        public String getNodeId() {
            Object ref = nodeId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                nodeId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getNodeIdBytes() {
            Object ref = nodeId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nodeId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(requestCode_)) {
                GeneratedMessage.writeString(output, 2, requestCode_);
            }
            if (!GeneratedMessage.isStringEmpty(accountId_)) {
                GeneratedMessage.writeString(output, 3, accountId_);
            }
            if (!GeneratedMessage.isStringEmpty(nodeId_)) {
                GeneratedMessage.writeString(output, 4, nodeId_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(requestCode_)) {
                size += GeneratedMessage.computeStringSize(2, requestCode_);
            }
            if (!GeneratedMessage.isStringEmpty(accountId_)) {
                size += GeneratedMessage.computeStringSize(3, accountId_);
            }
            if (!GeneratedMessage.isStringEmpty(nodeId_)) {
                size += GeneratedMessage.computeStringSize(4, nodeId_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountInfoRequest)) {
                return super.equals(obj);
            }
            AccountInfoRequest other = (AccountInfoRequest) obj;

            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getRequestCode()
                    .equals(other.getRequestCode())) return false;
            if (!getAccountId()
                    .equals(other.getAccountId())) return false;
            if (!getNodeId()
                    .equals(other.getNodeId())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            hash = (37 * hash) + ACCOUNTID_FIELD_NUMBER;
            hash = (53 * hash) + getAccountId().hashCode();
            hash = (37 * hash) + NODEID_FIELD_NUMBER;
            hash = (53 * hash) + getNodeId().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AccountInfoRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountInfoRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountInfoRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountInfoRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountInfoRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountInfoRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountInfoRequest parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static AccountInfoRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AccountInfoRequest parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static AccountInfoRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AccountInfoRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static AccountInfoRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AccountInfoRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                AccountInfoRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AccountInfoRequestProto.internal_static_AccountInfoRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AccountInfoRequestProto.internal_static_AccountInfoRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AccountInfoRequest.class, Builder.class);
            }

            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                super(parent);

            }
            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                requestCode_ = "";
                accountId_ = "";
                nodeId_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AccountInfoRequestProto.internal_static_AccountInfoRequest_descriptor;
            }

            @Override
            public AccountInfoRequest getDefaultInstanceForType() {
                return AccountInfoRequest.getDefaultInstance();
            }

            @Override
            public AccountInfoRequest build() {
                AccountInfoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AccountInfoRequest buildPartial() {
                AccountInfoRequest result = new AccountInfoRequest(this);
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(AccountInfoRequest result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.requestCode_ = requestCode_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.accountId_ = accountId_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.nodeId_ = nodeId_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AccountInfoRequest) {
                    return mergeFrom((AccountInfoRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AccountInfoRequest other) {
                if (other == AccountInfoRequest.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getAccountId().isEmpty()) {
                    accountId_ = other.accountId_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getNodeId().isEmpty()) {
                    nodeId_ = other.nodeId_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                            {
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18:
                            {
                                requestCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26:
                            {
                                accountId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34:
                            {
                                nodeId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            default:
                            {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
            private int bitField0_;

            private Object clazzName_ = "";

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
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {
                clazzName_ = getDefaultInstance().getClazzName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object requestCode_ = "";

            public String getRequestCode() {
                Object ref = requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRequestCodeBytes() {
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRequestCode(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearRequestCode() {
                requestCode_ = getDefaultInstance().getRequestCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private Object accountId_ = "";

            public String getAccountId() {
                Object ref = accountId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    accountId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAccountIdBytes() {
                Object ref = accountId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    accountId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAccountId(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                accountId_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder clearAccountId() {
                accountId_ = getDefaultInstance().getAccountId();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            public Builder setAccountIdBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                accountId_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            private Object nodeId_ = "";

            public String getNodeId() {
                Object ref = nodeId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nodeId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNodeIdBytes() {
                Object ref = nodeId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    nodeId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNodeId(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                nodeId_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder clearNodeId() {
                nodeId_ = getDefaultInstance().getNodeId();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            public Builder setNodeIdBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                nodeId_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

        }
        private static final AccountInfoRequest DEFAULT_INSTANCE;
        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", /* suffix= */ "AccountInfoRequest");
            DEFAULT_INSTANCE = new AccountInfoRequest();
        }

        public static AccountInfoRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AccountInfoRequest>
                PARSER = new AbstractParser<AccountInfoRequest>() {
            @Override
            public AccountInfoRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<AccountInfoRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<AccountInfoRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public AccountInfoRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static final Descriptors.Descriptor
            internal_static_AccountInfoRequest_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable internal_static_AccountInfoRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static final Descriptors.FileDescriptor
            descriptor;
    static {
        String[] descriptorData = {
                "\n\u001dAccountInfoRequestProto.proto\"_\n\u0012AccountInfoRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u0011\n\taccountId\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006nodeId\u0018\u0004 \u0001(\tB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        internal_static_AccountInfoRequest_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_AccountInfoRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AccountInfoRequest_descriptor,
                new String[] { "ClazzName", "RequestCode", "AccountId", "NodeId", });
        descriptor.resolveAllFeaturesImmutable();
    }
}
