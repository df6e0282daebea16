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

public final class GetAccountDetailsProto {
    private static final Descriptors.Descriptor internal_static_GetAccountDetails_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GetAccountDetails_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of the message type
        String[] descriptorData = {"\n\u001cGetAccountDetailsProto.proto\"\u0013\n\u0011GetAccountDetailsB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                GetAccountDetailsProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_GetAccountDetails_descriptor = (Descriptors.Descriptor)GetAccountDetailsProto.getDescriptor().getMessageTypes().get(0);
        internal_static_GetAccountDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GetAccountDetails_descriptor, new String[0]);
    }

    private GetAccountDetailsProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        GetAccountDetailsProto.registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static final class GetAccountDetails
    extends GeneratedMessageV3 implements GetAccountDetailsOrBuilder {
        private static final long serialVersionUID = 0L;

        private GetAccountDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GetAccountDetails() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetAccountDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                    }
                    if (!input.skipField(tag)) {
                        done = true;
                        continue;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GetAccountDetailsProto.internal_static_GetAccountDetails_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GetAccountDetailsProto.internal_static_GetAccountDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(GetAccountDetails.class, GetAccountDetails.Builder.class);
        }

        private byte memoizedIsInitialized = (byte)-1;

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetAccountDetails)) {
                return super.equals(obj);
            }
            GetAccountDetails other = (GetAccountDetails)obj;
            boolean result = true;
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + this.getDescriptorForType().hashCode();
            this.memoizedHashCode = hash = 29 * hash + this.unknownFields.hashCode();
            return hash;
        }

        public static GetAccountDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GetAccountDetails)PARSER.parseFrom(data);
        }

        public static GetAccountDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetAccountDetails)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetAccountDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GetAccountDetails)PARSER.parseFrom(data);
        }

        public static GetAccountDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetAccountDetails)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetAccountDetails parseFrom(InputStream input) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetAccountDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetAccountDetails parseDelimitedFrom(InputStream input) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetAccountDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetAccountDetails parseFrom(CodedInputStream input) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetAccountDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetAccountDetails)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public GetAccountDetails.Builder newBuilderForType() {
            return GetAccountDetails.newBuilder();
        }

        public static GetAccountDetails.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetAccountDetails.Builder newBuilder(GetAccountDetails prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GetAccountDetails.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetAccountDetails.Builder() : new GetAccountDetails.Builder().mergeFrom(this);
        }

        @Override
        protected GetAccountDetails.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GetAccountDetails.Builder builder = new GetAccountDetails.Builder(parent);
            return builder;
        }

        private static final GetAccountDetails DEFAULT_INSTANCE = new GetAccountDetails();

        public static GetAccountDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GetAccountDetails> PARSER = new AbstractParser<GetAccountDetails>() {
            @Override
            public GetAccountDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetAccountDetails(input, extensionRegistry);
            }
        };

        public static Parser<GetAccountDetails> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetAccountDetails> getParserForType() {
            return PARSER;
        }

        @Override
        public GetAccountDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder> implements GetAccountDetailsOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GetAccountDetailsProto.internal_static_GetAccountDetails_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GetAccountDetailsProto.internal_static_GetAccountDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(GetAccountDetails.class, GetAccountDetails.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GetAccountDetails.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public GetAccountDetails.Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GetAccountDetailsProto.internal_static_GetAccountDetails_descriptor;
            }

            @Override
            public GetAccountDetails getDefaultInstanceForType() {
                return GetAccountDetails.getDefaultInstance();
            }

            @Override
            public GetAccountDetails build() {
                GetAccountDetails result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GetAccountDetails buildPartial() {
                GetAccountDetails result = new GetAccountDetails((GeneratedMessageV3.Builder)this);
                this.onBuilt();
                return result;
            }

            @Override
            public GetAccountDetails.Builder clone() {
                return (GetAccountDetails.Builder)super.clone();
            }

            @Override
            public GetAccountDetails.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GetAccountDetails.Builder)super.setField(field, value);
            }

            @Override
            public GetAccountDetails.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GetAccountDetails.Builder)super.clearField(field);
            }

            @Override
            public GetAccountDetails.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GetAccountDetails.Builder)super.clearOneof(oneof);
            }

            @Override
            public GetAccountDetails.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GetAccountDetails.Builder)super.setRepeatedField(field, index, value);
            }

            @Override
            public GetAccountDetails.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GetAccountDetails.Builder)super.addRepeatedField(field, value);
            }

            @Override
            public GetAccountDetails.Builder mergeFrom(Message other) {
                if (other instanceof GetAccountDetails) {
                    return this.mergeFrom((GetAccountDetails)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public GetAccountDetails.Builder mergeFrom(GetAccountDetails other) {
                if (other == GetAccountDetails.getDefaultInstance()) {
                    return this;
                }
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GetAccountDetails.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetAccountDetails parsedMessage = null;
                try {
                    parsedMessage = (GetAccountDetails)PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetAccountDetails)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final GetAccountDetails.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final GetAccountDetails.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static interface GetAccountDetailsOrBuilder
    extends MessageOrBuilder {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
