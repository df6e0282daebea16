package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class AddFriendNotificationProto {
    private AddFriendNotificationProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface AddFriendNotificationOrBuilder extends MessageOrBuilder {

        // string clazzName = 1;
        String getClazzName();

        ByteString getClazzNameBytes();

        // .MemberInfo memberInfo = 2;
        boolean hasMemberInfo();

        MemberInfoProto.MemberInfo getMemberInfo();

        MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder();

        // string personalMessage = 3;
        String getPersonalMessage();

        ByteString getPersonalMessageBytes();
    }

    public static final class AddFriendNotification extends GeneratedMessage implements AddFriendNotificationOrBuilder {
        private AddFriendNotification(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private AddFriendNotification() {
            clazzName_ = "";
            personalMessage_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private AddFriendNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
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
                            break;
                        }
                        case 18: {
                            MemberInfoProto.MemberInfo.Builder subBuilder = null;
                            if (memberInfo_ != null) {
                                subBuilder = memberInfo_.toBuilder();
                            }
                            memberInfo_ = input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(memberInfo_);
                                memberInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            personalMessage_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AddFriendNotificationProto.internal_static_AddFriendNotification_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AddFriendNotification.class, AddFriendNotification.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName_;

        public String getClazzName() {
            final Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref).toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        public ByteString getClazzNameBytes() {
            final Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MEMBERINFO_FIELD_NUMBER = 2;
        private MemberInfoProto.MemberInfo memberInfo_;

        public boolean hasMemberInfo() {
            return memberInfo_ != null;
        }

        public MemberInfoProto.MemberInfo getMemberInfo() {
            return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
        }

        public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
            return getMemberInfo();
        }

        public static final int PERSONALMESSAGE_FIELD_NUMBER = 3;
        private volatile Object personalMessage_;

        public String getPersonalMessage() {
            final Object ref = personalMessage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref).toStringUtf8();
                personalMessage_ = s;
                return s;
            }
        }

        public ByteString getPersonalMessageBytes() {
            final Object ref = personalMessage_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                personalMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (memberInfo_ != null) {
                output.writeMessage(2, getMemberInfo());
            }
            if (!getPersonalMessageBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, personalMessage_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (memberInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getMemberInfo());
            }
            if (!getPersonalMessageBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(3, personalMessage_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static AddFriendNotification parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddFriendNotification parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddFriendNotification parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddFriendNotification parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddFriendNotification parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static AddFriendNotification parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddFriendNotification parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AddFriendNotification parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddFriendNotification parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static AddFriendNotification parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(AddFriendNotification prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == getDefaultInstance()
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessage.
                        Builder<Builder> implements AddFriendNotificationOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AddFriendNotificationProto.internal_static_AddFriendNotification_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AddFriendNotification.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AddFriendNotification.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (memberInfoBuilder_ == null) {
                    memberInfo_ = null;
                } else {
                    memberInfo_ = null;
                    memberInfoBuilder_ = null;
                }
                personalMessage_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return AddFriendNotificationProto.internal_static_AddFriendNotification_descriptor;
            }

            public AddFriendNotification getDefaultInstanceForType() {
                return AddFriendNotification.getDefaultInstance();
            }

            public AddFriendNotification build() {
                AddFriendNotification result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AddFriendNotification buildPartial() {
                AddFriendNotification result = new AddFriendNotification(this);
                result.clazzName_ = clazzName_;
                if (memberInfoBuilder_ == null) {
                    result.memberInfo_ = memberInfo_;
                } else {
                    result.memberInfo_ = memberInfoBuilder_.build();
                }
                result.personalMessage_ = personalMessage_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AddFriendNotification) {
                    return mergeFrom((AddFriendNotification) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AddFriendNotification other) {
                if (other == AddFriendNotification.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasMemberInfo()) {
                    mergeMemberInfo(other.getMemberInfo());
                }
                if (!other.getPersonalMessage().isEmpty()) {
                    personalMessage_ = other.personalMessage_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AddFriendNotification parsedMessage = null;
                try {
                    parsedMessage = AddFriendNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddFriendNotification) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // string clazzName = 1;
            private Object clazzName_ = "";

            public String getClazzName() {
                final Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClazzNameBytes() {
                final Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                clazzName_ = AddFriendNotification.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            // .MemberInfo memberInfo = 2;
            private MemberInfoProto.MemberInfo memberInfo_ = null;
            private SingleFieldBuilder<
                    MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> memberInfoBuilder_;

            public boolean hasMemberInfo() {
                return memberInfoBuilder_ != null || memberInfo_ != null;
            }

            public MemberInfoProto.MemberInfo getMemberInfo() {
                if (memberInfoBuilder_ == null) {
                    return memberInfo_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
                } else {
                    return memberInfoBuilder_.getMessage();
                }
            }

            public Builder setMemberInfo(MemberInfoProto.MemberInfo value) {
                if (memberInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    memberInfo_ = value;
                    onChanged();
                } else {
                    memberInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setMemberInfo(
                    MemberInfoProto.MemberInfo.Builder builderForValue) {
                if (memberInfoBuilder_ == null) {
                    memberInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    memberInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeMemberInfo(MemberInfoProto.MemberInfo value) {
                if (memberInfoBuilder_ == null) {
                    if (memberInfo_ != null) {
                        memberInfo_ =
                                MemberInfoProto.MemberInfo.newBuilder(memberInfo_).mergeFrom(value).buildPartial();
                    } else {
                        memberInfo_ = value;
                    }
                    onChanged();
                } else {
                    memberInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearMemberInfo() {
                if (memberInfoBuilder_ == null) {
                    memberInfo_ = null;
                    onChanged();
                } else {
                    memberInfo_ = null;
                    memberInfoBuilder_ = null;
                }

                return this;
            }

            public MemberInfoProto.MemberInfo.Builder getMemberInfoBuilder() {

                onChanged();
                return getMemberInfoFieldBuilder().getBuilder();
            }

            public MemberInfoProto.MemberInfoOrBuilder getMemberInfoOrBuilder() {
                if (memberInfoBuilder_ != null) {
                    return memberInfoBuilder_.getMessageOrBuilder();
                } else {
                    return memberInfo_ == null ?
                            MemberInfoProto.MemberInfo.getDefaultInstance() : memberInfo_;
                }
            }

            private SingleFieldBuilder<
                    MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>
            getMemberInfoFieldBuilder() {
                if (memberInfoBuilder_ == null) {
                    memberInfoBuilder_ = new SingleFieldBuilder<>(
                            getMemberInfo(),
                            getParentForChildren(),
                            isClean());
                    memberInfo_ = null;
                }
                return memberInfoBuilder_;
            }

            // string personalMessage = 3;
            private Object personalMessage_ = "";

            public String getPersonalMessage() {
                final Object ref = personalMessage_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    personalMessage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPersonalMessageBytes() {
                final Object ref = personalMessage_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    personalMessage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPersonalMessage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                personalMessage_ = value;
                onChanged();
                return this;
            }

            public Builder clearPersonalMessage() {

                personalMessage_ = AddFriendNotification.getDefaultInstance().getPersonalMessage();
                onChanged();
                return this;
            }

            public Builder setPersonalMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                personalMessage_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final AddFriendNotification DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AddFriendNotification();
        }

        public static AddFriendNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AddFriendNotification>
                PARSER = new AbstractParser<AddFriendNotification>() {
            public AddFriendNotification parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new AddFriendNotification(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // the parsing constructor wraps protocol errors in a RuntimeException
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<AddFriendNotification> parser() {
            return PARSER;
        }

        @Override
        public Parser<AddFriendNotification> getParserForType() {
            return PARSER;
        }

        public AddFriendNotification getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static Descriptors.Descriptor
            internal_static_AddFriendNotification_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_AddFriendNotification_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n" + " AddFriendNotificationProto.proto\u001a\u0015MemberInfoProto.proto\"d\n\u0015AddFriendNotification\u0012\u0011\n" + "\tclazzName\u0018\u0001 \u0001(\t\u0012\u001f\n" + "\n" + "memberInfo\u0018\u0002 \u0001(\u000b2\u000b.MemberInfo\u0012\u0017\n" + "\u000fpersonalMessage\u0018\u0003 \u0001(\tB \n" + "\u001ede.dal33t.powerfolder.protocolb\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                MemberInfoProto.getDescriptor(),
                        }, assigner);
        internal_static_AddFriendNotification_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_AddFriendNotification_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AddFriendNotification_descriptor,
                new String[]{"ClazzName", "MemberInfo", "PersonalMessage",});
        MemberInfoProto.getDescriptor();
    }

}
