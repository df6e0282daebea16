package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ActivityListReplyProto extends GeneratedFile {

    private static final Descriptors.Descriptor internal_static_ActivityListReply_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_ActivityListReply_fieldAccessorTable;
    private static final Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "ActivityListReplyProto");
        String[] strings = new String[]{"\n\u001cActivityListReplyProto.proto\u001a\u0017ActivityItemProto.proto\"x\n\u0011ActivityListReply\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n\treplyCode\u0018\u0002 \u0001(\t\u0012\u0017\n\u000freplyStatusCode\u0018\u0003 \u0001(\r\u0012$\n\ractivityItems\u0018\u0004 \u0003(\u000b2\r.ActivityItemB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptors = new Descriptors.FileDescriptor[]{ActivityItemProto.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, fileDescriptors);
        internal_static_ActivityListReply_descriptor = getDescriptor().getMessageType(0);
        String[] strings2 = new String[]{"ClazzName", "ReplyCode", "ReplyStatusCode", "ActivityItems"};
        internal_static_ActivityListReply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ActivityListReply_descriptor, strings2);

        descriptor.resolveAllFeaturesImmutable();
        ActivityItemProto.getDescriptor();
    }

    private ActivityListReplyProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }


    public interface ActivityListReplyOrBuilder extends MessageOrBuilder {

        String getClazzName();

        ByteString getClazzNameBytes();

        String getReplyCode();

        ByteString getReplyCodeBytes();

        int getReplyStatusCode();

        List<ActivityItemProto.ActivityItem> getActivityItemsList();

        ActivityItemProto.ActivityItem getActivityItems(int index);

        int getActivityItemsCount();

        List<? extends ActivityItemProto.ActivityItemOrBuilder> getActivityItemsOrBuilderList();

        ActivityItemProto.ActivityItemOrBuilder getActivityItemsOrBuilder(int index);
    }


    public static final class ActivityListReply extends GeneratedMessage implements ActivityListReplyOrBuilder {

        private static final long serialVersionUID = 0L;

        private ActivityListReply(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ActivityListReply() {
            clazzName_ = "";
            replyCode_ = "";
            activityItems_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ActivityListReplyProto.internal_static_ActivityListReply_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ActivityListReplyProto.internal_static_ActivityListReply_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivityListReplyProto.internal_static_ActivityListReply_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityListReply.class, ActivityListReply.Builder.class);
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
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object replyCode_ = "";

        @Override
        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }

        @Override
        public ByteString getReplyCodeBytes() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        private int replyStatusCode_ = 0;

        @Override
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        public static final int ACTIVITYITEMS_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private List<ActivityItemProto.ActivityItem> activityItems_;

        @Override
        public List<ActivityItemProto.ActivityItem> getActivityItemsList() {
            return activityItems_;
        }

        @Override
        public List<? extends ActivityItemProto.ActivityItemOrBuilder> getActivityItemsOrBuilderList() {
            return activityItems_;
        }

        @Override
        public int getActivityItemsCount() {
            return activityItems_.size();
        }

        @Override
        public ActivityItemProto.ActivityItem getActivityItems(int index) {
            return activityItems_.get(index);
        }

        @Override
        public ActivityItemProto.ActivityItemOrBuilder getActivityItemsOrBuilder(int index) {
            return activityItems_.get(index);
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                GeneratedMessage.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            for (int i = 0; i < activityItems_.size(); i++) {
                output.writeMessage(4, activityItems_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size_0 = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                size_0 += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                size_0 += GeneratedMessage.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                size_0 += CodedOutputStream.computeUInt32Size(3, replyStatusCode_);
            }
            for (int i = 0; i < activityItems_.size(); i++) {
                size_0 += CodedOutputStream.computeMessageSize(4, activityItems_.get(i));
            }
            return size_0;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            size += computeSerializedSize_0();
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityListReply)) {
                return super.equals(obj);
            }
            ActivityListReply other = (ActivityListReply) obj;

            if (!getClazzName().equals(other.getClazzName())) {
                return false;
            }
            if (!getReplyCode().equals(other.getReplyCode())) {
                return false;
            }
            if (getReplyStatusCode() != other.getReplyStatusCode()) {
                return false;
            }
            if (!getActivityItemsList().equals(other.getActivityItemsList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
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
            if (getActivityItemsCount() > 0) {
                hash = (37 * hash) + ACTIVITYITEMS_FIELD_NUMBER;
                hash = (53 * hash) + getActivityItemsList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ActivityListReply parseFrom(final java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityListReply parseFrom(final java.nio.ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityListReply parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityListReply parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityListReply parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityListReply parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityListReply parseFrom(final java.io.InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ActivityListReply parseFrom(final java.io.InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityListReply parseDelimitedFrom(final java.io.InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ActivityListReply parseDelimitedFrom(final java.io.InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityListReply parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ActivityListReply parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final ActivityListReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final AbstractMessage.BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ActivityListReplyOrBuilder {

            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ActivityListReplyProto.internal_static_ActivityListReply_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ActivityListReplyProto.internal_static_ActivityListReply_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityListReply.class, ActivityListReply.Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                replyCode_ = "";
                replyStatusCode_ = 0;
                if (activityItemsBuilder_ == null) {
                    activityItems_ = Collections.emptyList();
                } else {
                    activityItems_ = null;
                    activityItemsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ActivityListReplyProto.internal_static_ActivityListReply_descriptor;
            }

            @Override
            public ActivityListReply getDefaultInstanceForType() {
                return ActivityListReply.getDefaultInstance();
            }

            @Override
            public ActivityListReply build() {
                ActivityListReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ActivityListReply buildPartial() {
                ActivityListReply result = new ActivityListReply(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(ActivityListReply result) {
                if (activityItemsBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0)) {
                        activityItems_ = Collections.unmodifiableList(activityItems_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.activityItems_ = activityItems_;
                } else {
                    result.activityItems_ = activityItemsBuilder_.build();
                }
            }

            private void buildPartial0(ActivityListReply result) {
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
            public Builder mergeFrom(final Message other) {
                if (other instanceof ActivityListReply) {
                    return mergeFrom((ActivityListReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ActivityListReply other) {
                if (other == ActivityListReply.getDefaultInstance()) {
                    return this;
                }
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
                if (activityItemsBuilder_ == null) {
                    if (!other.activityItems_.isEmpty()) {
                        if (activityItems_.isEmpty()) {
                            activityItems_ = other.activityItems_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureActivityItemsIsMutable();
                            activityItems_.addAll(other.activityItems_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.activityItems_.isEmpty()) {
                        if (activityItemsBuilder_.isEmpty()) {
                            activityItemsBuilder_.dispose();
                            activityItemsBuilder_ = null;
                            activityItems_ = other.activityItems_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            activityItemsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? internalGetActivityItemsFieldBuilder() : null;
                        } else {
                            activityItemsBuilder_.addAllMessages(other.activityItems_);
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
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            case 18:
                                replyCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                replyStatusCode_ = input.readUInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            case 34:
                                ActivityItemProto.ActivityItem m = input.readMessage(ActivityItemProto.ActivityItem.parser(), extensionRegistry);
                                if (activityItemsBuilder_ == null) {
                                    ensureActivityItemsIsMutable();
                                    activityItems_.add(m);
                                } else {
                                    activityItemsBuilder_.addMessage(m);
                                }
                                break;
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private Object clazzName_ = "";

            @Override
            public String getClazzName() {
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(String value) {
                Objects.requireNonNull(value);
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

            public Builder setClazzNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private Object replyCode_ = "";

            @Override
            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setReplyCode(String value) {
                Objects.requireNonNull(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearReplyCode() {
                replyCode_ = getDefaultInstance().getReplyCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            public Builder setReplyCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                replyCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            private int replyStatusCode_;

            @Override
            public int getReplyStatusCode() {
                return replyStatusCode_;
            }

            public Builder setReplyStatusCode(int value) {

                replyStatusCode_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder clearReplyStatusCode() {
                bitField0_ = (bitField0_ & ~0x00000004);
                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            private List<ActivityItemProto.ActivityItem> activityItems_ = Collections.emptyList();

            private void ensureActivityItemsIsMutable() {
                if (!((bitField0_ & 0x00000008) != 0)) {
                    activityItems_ = new ArrayList<ActivityItemProto.ActivityItem>(activityItems_);
                    bitField0_ |= 0x00000008;
                }
            }

            private RepeatedFieldBuilder<ActivityItemProto.ActivityItem, ActivityItemProto.ActivityItem.Builder, ActivityItemProto.ActivityItemOrBuilder> activityItemsBuilder_;

            @Override
            public List<ActivityItemProto.ActivityItem> getActivityItemsList() {
                if (activityItemsBuilder_ == null) {
                    return Collections.unmodifiableList(activityItems_);
                } else {
                    return activityItemsBuilder_.getMessageList();
                }
            }

            @Override
            public int getActivityItemsCount() {
                if (activityItemsBuilder_ == null) {
                    return activityItems_.size();
                } else {
                    return activityItemsBuilder_.getCount();
                }
            }

            @Override
            public ActivityItemProto.ActivityItem getActivityItems(int index) {
                if (activityItemsBuilder_ == null) {
                    return activityItems_.get(index);
                } else {
                    return activityItemsBuilder_.getMessage(index);
                }
            }

            public Builder setActivityItems(int index, ActivityItemProto.ActivityItem value) {
                if (activityItemsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureActivityItemsIsMutable();
                    activityItems_.set(index, value);
                    onChanged();
                } else {
                    activityItemsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setActivityItems(int index, ActivityItemProto.ActivityItem.Builder builderForValue) {
                if (activityItemsBuilder_ == null) {
                    ensureActivityItemsIsMutable();
                    activityItems_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    activityItemsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addActivityItems(ActivityItemProto.ActivityItem value) {
                if (activityItemsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureActivityItemsIsMutable();
                    activityItems_.add(value);
                    onChanged();
                } else {
                    activityItemsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addActivityItems(int index, ActivityItemProto.ActivityItem value) {
                if (activityItemsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureActivityItemsIsMutable();
                    activityItems_.add(index, value);
                    onChanged();
                } else {
                    activityItemsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addActivityItems(ActivityItemProto.ActivityItem.Builder builderForValue) {
                if (activityItemsBuilder_ == null) {
                    ensureActivityItemsIsMutable();
                    activityItems_.add(builderForValue.build());
                    onChanged();
                } else {
                    activityItemsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addActivityItems(int index, ActivityItemProto.ActivityItem.Builder builderForValue) {
                if (activityItemsBuilder_ == null) {
                    ensureActivityItemsIsMutable();
                    activityItems_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    activityItemsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllActivityItems(Iterable<? extends ActivityItemProto.ActivityItem> values) {
                if (activityItemsBuilder_ == null) {
                    ensureActivityItemsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, activityItems_);
                    onChanged();
                } else {
                    activityItemsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearActivityItems() {
                if (activityItemsBuilder_ == null) {
                    activityItems_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    activityItemsBuilder_.clear();
                }
                return this;
            }

            public Builder removeActivityItems(int index) {
                if (activityItemsBuilder_ == null) {
                    ensureActivityItemsIsMutable();
                    activityItems_.remove(index);
                    onChanged();
                } else {
                    activityItemsBuilder_.remove(index);
                }
                return this;
            }

            public ActivityItemProto.ActivityItem.Builder getActivityItemsBuilder(int index) {
                return internalGetActivityItemsFieldBuilder().getBuilder(index);
            }

            @Override
            public ActivityItemProto.ActivityItemOrBuilder getActivityItemsOrBuilder(int index) {
                if (activityItemsBuilder_ == null) {
                    return activityItems_.get(index);
                } else {
                    return activityItemsBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends ActivityItemProto.ActivityItemOrBuilder> getActivityItemsOrBuilderList() {
                if (activityItemsBuilder_ != null) {
                    return activityItemsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(activityItems_);
                }
            }

            public ActivityItemProto.ActivityItem.Builder addActivityItemsBuilder() {
                return internalGetActivityItemsFieldBuilder().addBuilder(ActivityItemProto.ActivityItem.getDefaultInstance());
            }

            public ActivityItemProto.ActivityItem.Builder addActivityItemsBuilder(int index) {
                return internalGetActivityItemsFieldBuilder().addBuilder(index, ActivityItemProto.ActivityItem.getDefaultInstance());
            }

            public List<ActivityItemProto.ActivityItem.Builder> getActivityItemsBuilderList() {
                return internalGetActivityItemsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ActivityItemProto.ActivityItem, ActivityItemProto.ActivityItem.Builder, ActivityItemProto.ActivityItemOrBuilder> internalGetActivityItemsFieldBuilder() {
                if (activityItemsBuilder_ == null) {
                    activityItemsBuilder_ = new RepeatedFieldBuilder<>(activityItems_, ((bitField0_ & 0x00000008) != 0), getParentForChildren(), isClean());
                    activityItems_ = null;
                }
                return activityItemsBuilder_;
            }
        }

        private static final ActivityListReply DEFAULT_INSTANCE;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "ActivityListReply");
            DEFAULT_INSTANCE = new ActivityListReply();
        }

        public static ActivityListReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<ActivityListReply> PARSER = new AbstractParser<ActivityListReply>() {
            @Override
            public ActivityListReply parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<ActivityListReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<ActivityListReply> getParserForType() {
            return PARSER;
        }

        @Override
        public ActivityListReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
