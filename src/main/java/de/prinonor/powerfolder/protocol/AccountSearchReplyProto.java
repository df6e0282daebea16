package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;

import java.util.ArrayList;
import java.util.Collections;

public final class AccountSearchReplyProto extends GeneratedFile {
    private AccountSearchReplyProto() {}
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 36,
            /* patch= */ 2,
            /* suffix= */ "",
            /* original= */ "AccountSearchReplyProto");
    }
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    public interface AccountSearchReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:AccountSearchReply)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <code>string replyCode = 2;</code>
         * @return The replyCode.
         */
        String getReplyCode();
        /**
         * <code>string replyCode = 2;</code>
         * @return The bytes for replyCode.
         */
        com.google.protobuf.ByteString
        getReplyCodeBytes();

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         * @return The replyStatusCode.
         */
        int getReplyStatusCode();

        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        java.util.List<AccountInfoProto.AccountInfo> 
            getAccountInfosList();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        AccountInfoProto.AccountInfo getAccountInfos(int index);
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        int getAccountInfosCount();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder> 
            getAccountInfosOrBuilderList();
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code AccountSearchReply}
     */
    public static final class AccountSearchReply extends
            com.google.protobuf.GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:AccountSearchReply)
            AccountSearchReplyOrBuilder {
        private static final long serialVersionUID = 0L;
        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                /* original= */ "AccountSearchReply");
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountSearchReplyProto.internal_static_AccountSearchReply_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountSearchReply.class, Builder.class);
        }

        // Use AccountSearchReply.newBuilder() to construct.
        private AccountSearchReply(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private AccountSearchReply() {
            clazzName_ = "";
            replyCode_ = "";
            accountInfos_ = Collections.emptyList();
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";
        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            clazzName_ = s;
            return s;
        }
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public com.google.protobuf.ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object replyCode_ = "";
        /**
         * <code>string replyCode = 2;</code>
         * @return The replyCode.
         */
        @Override
        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            replyCode_ = s;
            return s;
        }
        /**
         * <code>string replyCode = 2;</code>
         * @return The bytes for replyCode.
         */
        @Override
        public com.google.protobuf.ByteString getReplyCodeBytes() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                replyCode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        private int replyStatusCode_ = 0;
        /**
         * <code>uint32 replyStatusCode = 3;</code>
         * @return The replyStatusCode.
         */
        @Override
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        public static final int ACCOUNTINFOS_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private java.util.List<AccountInfoProto.AccountInfo> accountInfos_;
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        @Override
        public java.util.List<AccountInfoProto.AccountInfo> getAccountInfosList() {
            return accountInfos_;
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        @Override
        public java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder> 
                getAccountInfosOrBuilderList() {
            return accountInfos_;
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        @Override
        public int getAccountInfosCount() {
            return accountInfos_.size();
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        @Override
        public AccountInfoProto.AccountInfo getAccountInfos(int index) {
            return accountInfos_.get(index);
        }
        /**
         * <code>repeated .AccountInfo accountInfos = 4;</code>
         */
        @Override
        public AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                int index) {
            return accountInfos_.get(index);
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
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                GeneratedMessage.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            for (int i = 0; i < accountInfos_.size(); i++) {
                output.writeMessage(4, accountInfos_.get(i));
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
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                size += GeneratedMessage.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, replyStatusCode_);
            }
            for (int i = 0; i < accountInfos_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, accountInfos_.get(i));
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
            if (!(obj instanceof AccountSearchReply)) {
                return super.equals(obj);
            }
            AccountSearchReply other = (AccountSearchReply) obj;

            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getReplyCode()
                    .equals(other.getReplyCode())) return false;
            if (getReplyStatusCode()
                    != other.getReplyStatusCode()) return false;
            if (!getAccountInfosList()
                    .equals(other.getAccountInfosList())) return false;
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
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyStatusCode();
            if (getAccountInfosCount() > 0) {
                hash = (37 * hash) + ACCOUNTINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getAccountInfosList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AccountSearchReply parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountSearchReply parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static AccountSearchReply parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AccountSearchReply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AccountSearchReply parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static AccountSearchReply parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AccountSearchReply prototype) {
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
        /**
         * Protobuf type {@code AccountSearchReply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AccountSearchReply)
                AccountSearchReplyOrBuilder {
            public static final Descriptors.Descriptor
                    getDescriptor() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AccountSearchReply.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.AccountSearchReplyProto.AccountSearchReply.newBuilder()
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
                replyCode_ = "";
                replyStatusCode_ = 0;
                if (accountInfosBuilder_ == null) {
                    accountInfos_ = Collections.emptyList();
                } else {
                    accountInfos_ = null;
                    accountInfosBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public Descriptors.Descriptor
                    getDescriptorForType() {
                return AccountSearchReplyProto.internal_static_AccountSearchReply_descriptor;
            }

            @Override
            public AccountSearchReply getDefaultInstanceForType() {
                return AccountSearchReply.getDefaultInstance();
            }

            @Override
            public AccountSearchReply build() {
                AccountSearchReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AccountSearchReply buildPartial() {
                AccountSearchReply result = new AccountSearchReply(
                        this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(
                    AccountSearchReply result) {
                if (accountInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0)) {
                        accountInfos_ = Collections.unmodifiableList(accountInfos_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.accountInfos_ = accountInfos_;
                } else {
                    result.accountInfos_ = accountInfosBuilder_.build();
                }
            }

            private void buildPartial0(
                    AccountSearchReply result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.replyCode_ = replyCode_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.replyStatusCode_ = replyStatusCode_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AccountSearchReply) {
                    return mergeFrom((AccountSearchReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AccountSearchReply other) {
                if (other == AccountSearchReply.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (other.getReplyStatusCode() != 0) {
                    setReplyStatusCode(other.getReplyStatusCode());
                }
                if (accountInfosBuilder_ == null) {
                    if (!other.accountInfos_.isEmpty()) {
                        if (accountInfos_.isEmpty()) {
                            accountInfos_ = other.accountInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureAccountInfosIsMutable();
                            accountInfos_.addAll(other.accountInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.accountInfos_.isEmpty()) {
                        if (accountInfosBuilder_.isEmpty()) {
                            accountInfosBuilder_.dispose();
                            accountInfosBuilder_ = null;
                            accountInfos_ = other.accountInfos_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            accountInfosBuilder_ = 
                                    AccountSearchReply.alwaysUseFieldBuilders ? internalGetAccountInfosFieldBuilder() : null;
                        } else {
                            accountInfosBuilder_.addAllMessages(other.accountInfos_);
                        }
                    }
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
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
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
                            case 10: {
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                replyCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 24: {
                                replyStatusCode_ = input.readUInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            case 34: {
                                AccountInfoProto.AccountInfo m =
                                        input.readMessage(
                                                AccountInfoProto.AccountInfo.parser(),
                                            extensionRegistry);
                                if (accountInfosBuilder_ == null) {
                                    ensureAccountInfosIsMutable();
                                    accountInfos_.add(m);
                                } else {
                                    accountInfosBuilder_.addMessage(m);
                                }
                                break;
                            } // case 34
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
            private int bitField0_;

            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            @Override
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
            /**
             * <code>string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            @Override
            public ByteString
                    getClazzNameBytes() {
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
             * <code>string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {
                clazzName_ = getDefaultInstance().getClazzName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object replyCode_ = "";
            /**
             * <code>string replyCode = 2;</code>
             * @return The replyCode.
             */
            @Override
            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string replyCode = 2;</code>
             * @return The bytes for replyCode.
             */
            @Override
            public ByteString
                    getReplyCodeBytes() {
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
             * <code>string replyCode = 2;</code>
             * @param value The replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCode(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplyCode() {
                replyCode_ = getDefaultInstance().getReplyCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
            /**
             * <code>string replyCode = 2;</code>
             * @param value The bytes for replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCodeBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private int replyStatusCode_ ;
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @return The replyStatusCode.
             */
            @Override
            public int getReplyStatusCode() {
                return replyStatusCode_;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @param value The replyStatusCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyStatusCode(int value) {

                replyStatusCode_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 replyStatusCode = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplyStatusCode() {
                bitField0_ = (bitField0_ & ~0x00000004);
                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            private java.util.List<AccountInfoProto.AccountInfo> accountInfos_ =
              Collections.emptyList();
            private void ensureAccountInfosIsMutable() {
                if (!((bitField0_ & 0x00000008) != 0)) {
                    accountInfos_ = new ArrayList<AccountInfoProto.AccountInfo>(accountInfos_);
                  bitField0_ |= 0x00000008;
                 }
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountInfosBuilder_;

            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            @Override
            public java.util.List<AccountInfoProto.AccountInfo> getAccountInfosList() {
                if (accountInfosBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(accountInfos_);
                } else {
                    return accountInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            @Override
            public int getAccountInfosCount() {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.size();
                } else {
                    return accountInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            @Override
            public AccountInfoProto.AccountInfo getAccountInfos(int index) {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.get(index);
                } else {
                    return accountInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder setAccountInfos(
                    int index, AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountInfosIsMutable();
                    accountInfos_.set(index, value);
                    onChanged();
                } else {
                    accountInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder setAccountInfos(
                    int index, AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(value);
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    int index, AccountInfoProto.AccountInfo value) {
                if (accountInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(index, value);
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAccountInfos(
                    int index, AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    accountInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder addAllAccountInfos(
                    Iterable<? extends AccountInfoProto.AccountInfo> values) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, accountInfos_);
                    onChanged();
                } else {
                    accountInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder clearAccountInfos() {
                if (accountInfosBuilder_ == null) {
                    accountInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    accountInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public Builder removeAccountInfos(int index) {
                if (accountInfosBuilder_ == null) {
                    ensureAccountInfosIsMutable();
                    accountInfos_.remove(index);
                    onChanged();
                } else {
                    accountInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder getAccountInfosBuilder(
                    int index) {
                return internalGetAccountInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            @Override
            public AccountInfoProto.AccountInfoOrBuilder getAccountInfosOrBuilder(
                    int index) {
                if (accountInfosBuilder_ == null) {
                    return accountInfos_.get(index);  } else {
                    return accountInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            @Override
            public java.util.List<? extends AccountInfoProto.AccountInfoOrBuilder> 
                    getAccountInfosOrBuilderList() {
                if (accountInfosBuilder_ != null) {
                    return accountInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(accountInfos_);
                }
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder addAccountInfosBuilder() {
                return internalGetAccountInfosFieldBuilder().addBuilder(
                        AccountInfoProto.AccountInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public AccountInfoProto.AccountInfo.Builder addAccountInfosBuilder(
                    int index) {
                return internalGetAccountInfosFieldBuilder().addBuilder(
                        index, AccountInfoProto.AccountInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .AccountInfo accountInfos = 4;</code>
             */
            public java.util.List<AccountInfoProto.AccountInfo.Builder> 
                    getAccountInfosBuilderList() {
                return internalGetAccountInfosFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilder<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> 
            internalGetAccountInfosFieldBuilder() {
                if (accountInfosBuilder_ == null) {
                    accountInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                            accountInfos_,
                            ((bitField0_ & 0x00000008) != 0),
                            getParentForChildren(),
                            isClean());
                    accountInfos_ = null;
                }
                return accountInfosBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:AccountSearchReply)
        }

        // @@protoc_insertion_point(class_scope:AccountSearchReply)
        private static final AccountSearchReply DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AccountSearchReply();
        }

        public static AccountSearchReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AccountSearchReply>
                PARSER = new AbstractParser<AccountSearchReply>() {
            @Override
            public AccountSearchReply parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<AccountSearchReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<AccountSearchReply> getParserForType() {
            return PARSER;
        }

        @Override
        public AccountSearchReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static final Descriptors.Descriptor
            internal_static_AccountSearchReply_descriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_AccountSearchReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor
            getDescriptor() {
        return descriptor;
    }
    private static final Descriptors.FileDescriptor
            descriptor;
    static {
        String[] descriptorData = {
            "\n\u001dAccountSearchReplyProto.proto\u001a\u0016AccountInfoProto.proto\"w\n\u0012AccountSearchReply\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n\treplyCode\u0018\u0002 \u0001(\t\u0012\u0017\n\u000freplyStatusCode\u0018\u0003 \u0001(\r\u0012\"\n\faccountInfos\u0018\u0004 \u0003(\u000b2\f.AccountInfoB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3" };
        descriptor = Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
              AccountInfoProto.getDescriptor(),
            });
        internal_static_AccountSearchReply_descriptor =
            getDescriptor().getMessageType(0);
        internal_static_AccountSearchReply_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_AccountSearchReply_descriptor,
            new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "AccountInfos", });
        descriptor.resolveAllFeaturesImmutable();
        AccountInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
