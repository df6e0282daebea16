package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AccountChangeRequestProto {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_AccountChangeRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_AccountChangeRequest_fieldAccessorTable;

    static
    {
        String[] descriptorData = { "\n\u001fAccountChangeRequestProto.proto\"\u0085\u0001\n\u0014AccountChangeRequest\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000brequestCode\u0018\u0002 \u0001(\t\u0012\u0011\n\tfirstname\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007surname\u0018\u0004 \u0001(\t\u0012\u0011\n\ttelephone\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006emails\u0018\u0006 \u0003(\tB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                AccountChangeRequestProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_AccountChangeRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_AccountChangeRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_AccountChangeRequest_descriptor, new String[] { "ClazzName", "RequestCode", "Firstname", "Surname", "Telephone", "Emails" });
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    private AccountChangeRequestProto() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static final class AccountChangeRequest extends GeneratedMessageV3
            implements AccountChangeRequestOrBuilder
    {
        private int bitField0_;
        private volatile Object clazzName_;
        private volatile Object requestCode_;
        private volatile Object firstname_;
        private volatile Object surname_;
        private volatile Object telephone_;
        private LazyStringList emails_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        public static final int FIRSTNAME_FIELD_NUMBER = 3;
        public static final int SURNAME_FIELD_NUMBER = 4;
        public static final int TELEPHONE_FIELD_NUMBER = 5;
        public static final int EMAILS_FIELD_NUMBER = 6;

        private AccountChangeRequest(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        private AccountChangeRequest()
        {
            this.clazzName_ = "";
            this.requestCode_ = "";
            this.firstname_ = "";
            this.surname_ = "";
            this.telephone_ = "";
            this.emails_ = LazyStringArrayList.EMPTY;
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        private AccountChangeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true; break;
                        case 10:
                        {
                            this.clazzName_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18:
                        {
                            this.requestCode_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26:
                        {
                            this.firstname_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 34:
                        {
                            this.surname_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 42:
                        {
                            this.telephone_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 50:
                        {
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x20) != 32)
                            {
                                this.emails_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x20;
                            }
                            this.emails_.add(s);
                            break;
                        }
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally
            {
                if ((mutable_bitField0_ & 0x20) == 32) {
                    this.emails_ = this.emails_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return AccountChangeRequestProto.internal_static_AccountChangeRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return AccountChangeRequestProto.internal_static_AccountChangeRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AccountChangeRequest.class, Builder.class);
        }

        public String getClazzName()
        {
            Object ref = this.clazzName_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.clazzName_ = s;
            return s;
        }

        public ByteString getClazzNameBytes()
        {
            Object ref = this.clazzName_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clazzName_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getRequestCode()
        {
            Object ref = this.requestCode_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.requestCode_ = s;
            return s;
        }

        public ByteString getRequestCodeBytes()
        {
            Object ref = this.requestCode_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.requestCode_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getFirstname()
        {
            Object ref = this.firstname_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.firstname_ = s;
            return s;
        }

        public ByteString getFirstnameBytes()
        {
            Object ref = this.firstname_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.firstname_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getSurname()
        {
            Object ref = this.surname_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.surname_ = s;
            return s;
        }

        public ByteString getSurnameBytes()
        {
            Object ref = this.surname_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.surname_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getTelephone()
        {
            Object ref = this.telephone_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.telephone_ = s;
            return s;
        }

        public ByteString getTelephoneBytes()
        {
            Object ref = this.telephone_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.telephone_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public ProtocolStringList getEmailsList()
        {
            return this.emails_;
        }

        public int getEmailsCount()
        {
            return this.emails_.size();
        }

        public String getEmails(int index)
        {
            return (String)this.emails_.get(index);
        }

        public ByteString getEmailsBytes(int index)
        {
            return this.emails_.getByteString(index);
        }

        public final boolean isInitialized()
        {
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

        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.requestCode_);
            }
            if (!getFirstnameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.firstname_);
            }
            if (!getSurnameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.surname_);
            }
            if (!getTelephoneBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.telephone_);
            }
            for (int i = 0; i < this.emails_.size(); i++) {
                GeneratedMessageV3.writeString(output, 6, this.emails_.getRaw(i));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.requestCode_);
            }
            if (!getFirstnameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.firstname_);
            }
            if (!getSurnameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.surname_);
            }
            if (!getTelephoneBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.telephone_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.emails_.size(); i++) {
                dataSize += computeStringSizeNoTag(this.emails_.getRaw(i));
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getEmailsList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountChangeRequest)) {
                return super.equals(obj);
            }
            AccountChangeRequest other = (AccountChangeRequest)obj;

            boolean result = true;
            result = (result) && (getClazzName().equals(other.getClazzName()));
            result = (result) && (getRequestCode().equals(other.getRequestCode()));
            result = (result) && (getFirstname().equals(other.getFirstname()));
            result = (result) && (getSurname().equals(other.getSurname()));
            result = (result) && (getTelephone().equals(other.getTelephone()));
            result = (result) && (getEmailsList().equals(other.getEmailsList()));
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return result;
        }

        public int hashCode()
        {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getClazzName().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getRequestCode().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getFirstname().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + getSurname().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + getTelephone().hashCode();
            if (getEmailsCount() > 0) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getEmailsList().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static AccountChangeRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data);
        }

        public static AccountChangeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountChangeRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data);
        }

        public static AccountChangeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountChangeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data);
        }

        public static AccountChangeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return (AccountChangeRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountChangeRequest parseFrom(InputStream input)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AccountChangeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AccountChangeRequest parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AccountChangeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AccountChangeRequest parseFrom(CodedInputStream input)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AccountChangeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return (AccountChangeRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AccountChangeRequest prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements AccountChangeRequestProto.AccountChangeRequestOrBuilder
        {
            private int bitField0_;
            private Object clazzName_;
            private Object requestCode_;
            private Object firstname_;
            private Object surname_;
            private Object telephone_;
            private LazyStringList emails_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return AccountChangeRequestProto.internal_static_AccountChangeRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return AccountChangeRequestProto.internal_static_AccountChangeRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AccountChangeRequestProto.AccountChangeRequest.class, Builder.class);
            }

            private Builder()
            {
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.firstname_ = "";
                this.surname_ = "";
                this.telephone_ = "";
                this.emails_ = LazyStringArrayList.EMPTY;

                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                this.clazzName_ = "";
                this.requestCode_ = "";
                this.firstname_ = "";
                this.surname_ = "";
                this.telephone_ = "";
                this.emails_ = LazyStringArrayList.EMPTY;

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {}
            }

            public Builder clear()
            {
                super.clear();
                this.clazzName_ = "";

                this.requestCode_ = "";

                this.firstname_ = "";

                this.surname_ = "";

                this.telephone_ = "";

                this.emails_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= ~0x20;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return AccountChangeRequestProto.internal_static_AccountChangeRequest_descriptor;
            }

            public AccountChangeRequestProto.AccountChangeRequest getDefaultInstanceForType()
            {
                return AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance();
            }

            public AccountChangeRequestProto.AccountChangeRequest build()
            {
                AccountChangeRequestProto.AccountChangeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AccountChangeRequestProto.AccountChangeRequest buildPartial()
            {
                AccountChangeRequestProto.AccountChangeRequest result = new AccountChangeRequestProto.AccountChangeRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = this.clazzName_;
                result.requestCode_ = this.requestCode_;
                result.firstname_ = this.firstname_;
                result.surname_ = this.surname_;
                result.telephone_ = this.telephone_;
                if ((this.bitField0_ & 0x20) == 32)
                {
                    this.emails_ = this.emails_.getUnmodifiableView();
                    this.bitField0_ &= ~0x20;
                }
                result.emails_ = this.emails_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone()
            {
                return ((Builder)super.clone());
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return ((Builder)super.setField(field, value));
            }

            public Builder clearField(Descriptors.FieldDescriptor field)
            {
                return ((Builder)super.clearField(field));
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return ((Builder)super.clearOneof(oneof));
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return ((Builder)super.setRepeatedField(field, index, value));
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return ((Builder)super.addRepeatedField(field, value));
            }

            public Builder mergeFrom(Message other)
            {
                if ((other instanceof AccountChangeRequestProto.AccountChangeRequest)) {
                    return mergeFrom((AccountChangeRequestProto.AccountChangeRequest)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AccountChangeRequestProto.AccountChangeRequest other)
            {
                if (other == AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty())
                {
                    this.clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty())
                {
                    this.requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (!other.getFirstname().isEmpty())
                {
                    this.firstname_ = other.firstname_;
                    onChanged();
                }
                if (!other.getSurname().isEmpty())
                {
                    this.surname_ = other.surname_;
                    onChanged();
                }
                if (!other.getTelephone().isEmpty())
                {
                    this.telephone_ = other.telephone_;
                    onChanged();
                }
                if (!other.emails_.isEmpty())
                {
                    if (this.emails_.isEmpty())
                    {
                        this.emails_ = other.emails_;
                        this.bitField0_ &= ~0x20;
                    }
                    else
                    {
                        ensureEmailsIsMutable();
                        this.emails_.addAll(other.emails_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                AccountChangeRequestProto.AccountChangeRequest parsedMessage = null;
                try
                {
                    parsedMessage = (AccountChangeRequestProto.AccountChangeRequest)AccountChangeRequestProto.AccountChangeRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (AccountChangeRequestProto.AccountChangeRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public String getClazzName()
            {
                Object ref = this.clazzName_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.clazzName_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getClazzNameBytes()
            {
                Object ref = this.clazzName_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.clazzName_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setClazzName(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName()
            {
                this.clazzName_ = AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);

                this.clazzName_ = value;
                onChanged();
                return this;
            }

            public String getRequestCode()
            {
                Object ref = this.requestCode_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.requestCode_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getRequestCodeBytes()
            {
                Object ref = this.requestCode_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.requestCode_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setRequestCode(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.requestCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRequestCode()
            {
                this.requestCode_ = AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);

                this.requestCode_ = value;
                onChanged();
                return this;
            }

            public String getFirstname()
            {
                Object ref = this.firstname_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.firstname_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getFirstnameBytes()
            {
                Object ref = this.firstname_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.firstname_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setFirstname(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.firstname_ = value;
                onChanged();
                return this;
            }

            public Builder clearFirstname()
            {
                this.firstname_ = AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance().getFirstname();
                onChanged();
                return this;
            }

            public Builder setFirstnameBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);

                this.firstname_ = value;
                onChanged();
                return this;
            }

            public String getSurname()
            {
                Object ref = this.surname_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.surname_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getSurnameBytes()
            {
                Object ref = this.surname_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.surname_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setSurname(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.surname_ = value;
                onChanged();
                return this;
            }

            public Builder clearSurname()
            {
                this.surname_ = AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance().getSurname();
                onChanged();
                return this;
            }

            public Builder setSurnameBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);

                this.surname_ = value;
                onChanged();
                return this;
            }

            public String getTelephone()
            {
                Object ref = this.telephone_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.telephone_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getTelephoneBytes()
            {
                Object ref = this.telephone_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.telephone_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setTelephone(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.telephone_ = value;
                onChanged();
                return this;
            }

            public Builder clearTelephone()
            {
                this.telephone_ = AccountChangeRequestProto.AccountChangeRequest.getDefaultInstance().getTelephone();
                onChanged();
                return this;
            }

            public Builder setTelephoneBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);

                this.telephone_ = value;
                onChanged();
                return this;
            }

            // copies the shared list before the first modification
            private void ensureEmailsIsMutable()
            {
                if ((this.bitField0_ & 0x20) != 32)
                {
                    this.emails_ = new LazyStringArrayList(this.emails_);
                    this.bitField0_ |= 0x20;
                }
            }

            public ProtocolStringList getEmailsList()
            {
                return this.emails_.getUnmodifiableView();
            }

            public int getEmailsCount()
            {
                return this.emails_.size();
            }

            public String getEmails(int index)
            {
                return (String)this.emails_.get(index);
            }

            public ByteString getEmailsBytes(int index)
            {
                return this.emails_.getByteString(index);
            }

            public Builder setEmails(int index, String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEmailsIsMutable();
                this.emails_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addEmails(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEmailsIsMutable();
                this.emails_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllEmails(Iterable<String> values)
            {
                ensureEmailsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.emails_);
                onChanged();
                return this;
            }

            public Builder clearEmails()
            {
                this.emails_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= ~0x20;
                onChanged();
                return this;
            }

            public Builder addEmailsBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                AccountChangeRequestProto.AccountChangeRequest.checkByteStringIsUtf8(value);
                ensureEmailsIsMutable();
                this.emails_.add(value);
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }

        private static final AccountChangeRequest DEFAULT_INSTANCE = new AccountChangeRequest();

        public static AccountChangeRequest getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AccountChangeRequest> PARSER = new AbstractParser<AccountChangeRequest>()
        {
            public AccountChangeRequestProto.AccountChangeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new AccountChangeRequestProto.AccountChangeRequest(input, extensionRegistry);
            }
        };

        public static Parser<AccountChangeRequest> parser()
        {
            return PARSER;
        }

        public Parser<AccountChangeRequest> getParserForType()
        {
            return PARSER;
        }

        public AccountChangeRequest getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    public static abstract interface AccountChangeRequestOrBuilder
            extends MessageOrBuilder
    {
        public abstract String getClazzName();

        public abstract ByteString getClazzNameBytes();

        public abstract String getRequestCode();

        public abstract ByteString getRequestCodeBytes();

        public abstract String getFirstname();

        public abstract ByteString getFirstnameBytes();

        public abstract String getSurname();

        public abstract ByteString getSurnameBytes();

        public abstract String getTelephone();

        public abstract ByteString getTelephoneBytes();

        public abstract List<String> getEmailsList();

        public abstract int getEmailsCount();

        public abstract String getEmails(int index);

        public abstract ByteString getEmailsBytes(int index);
    }
}
