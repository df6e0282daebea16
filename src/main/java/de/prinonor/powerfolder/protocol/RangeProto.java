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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class RangeProto {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0010RangeProto.proto\"9\n\u0005Range\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012\r\n\u0005start\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006length\u0018\u0003 \u0001(\u0003B \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
    }

    private static Descriptors.Descriptor internal_static_Range_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_Range_fieldAccessorTable;

    static {
        internal_static_Range_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_Range_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_Range_descriptor, new String[]{"ClazzName", "Start", "Length"});
    }

    private RangeProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface RangeOrBuilder extends MessageOrBuilder {

        //Range的相关接口
        String getClazzName();

        ByteString getClazzNameBytes();

        long getStart();

        long getLength();
    }

    public static final class Range extends GeneratedMessage implements RangeProto.RangeOrBuilder{
        //clazzName
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private volatile Object clazzName;

        //start
        public static final int START_FIELD_NUMBER = 2;
        private long start;

        //length
        public static final int LENGTH_FIELD_NUMBER = 3;
        private long length;

        private byte memoizedIsInitialized;

        private Range(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Range() {
            this.memoizedIsInitialized = -1;
            this.clazzName = "";
            this.start = 0L;
            this.length = 0L;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Range(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();

            try {
                boolean done = false;

                while (!done) {
                    int tag;
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String s = input.readStringRequireUtf8();
                            this.clazzName = s;
                            break;
                        case 16:
                            this.start = input.readInt64();
                            break;
                        case 24:
                            this.length = input.readInt64();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e)).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RangeProto.internal_static_Range_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RangeProto.internal_static_Range_fieldAccessorTable.ensureFieldAccessorsInitialized(RangeProto.Range.class, RangeProto.Range.Builder.class);
        }

        public String getClazzName() {
            Object ref = this.clazzName;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.clazzName = s;
                return s;
            }
        }

        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clazzName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public long getStart() {
            return this.start;
        }

        public long getLength() {
            return this.length;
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
                GeneratedMessage.writeString(output, 1, this.clazzName);
            }

            if (this.start != 0L) {
                output.writeInt64(2, this.start);
            }

            if (this.length != 0L) {
                output.writeInt64(3, this.length);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getClazzNameBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(1, this.clazzName);
                }

                if (this.start != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.start);
                }

                if (this.length != 0L) {
                    size += CodedOutputStream.computeInt64Size(3, this.length);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        //获取Range对象的静态方法
        public static RangeProto.Range parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RangeProto.Range) PARSER.parseFrom(data);
        }

        public static RangeProto.Range parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RangeProto.Range) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RangeProto.Range parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RangeProto.Range) PARSER.parseFrom(data);
        }

        public static RangeProto.Range parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RangeProto.Range) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RangeProto.Range parseFrom(InputStream input) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static RangeProto.Range parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RangeProto.Range parseDelimitedFrom(InputStream input) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static RangeProto.Range parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RangeProto.Range parseFrom(CodedInputStream input) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static RangeProto.Range parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RangeProto.Range) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public RangeProto.Range.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RangeProto.Range.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RangeProto.Range.Builder newBuilder(RangeProto.Range prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public RangeProto.Range.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new RangeProto.Range.Builder() : (new RangeProto.Range.Builder()).mergeFrom(this);
        }

        protected RangeProto.Range.Builder newBuilderForType(BuilderParent parent) {
            return new RangeProto.Range.Builder(parent);
        }

        //定义builder
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RangeOrBuilder {
            private Object clazzName;
            private long start;
            private long length;


            public static final Descriptors.Descriptor getDescriptor() {
                return RangeProto.internal_static_Range_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RangeProto.internal_static_Range_fieldAccessorTable.ensureFieldAccessorsInitialized(RangeProto.Range.class, RangeProto.Range.Builder.class);
            }

            private Builder() {
                this.clazzName = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.clazzName = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RangeProto.Range.alwaysUseFieldBuilders) {

                }

            }

            public RangeProto.Range.Builder clear() {
                super.clear();
                this.clazzName = "";
                this.start = 0L;
                this.length = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RangeProto.internal_static_Range_descriptor;
            }

            public RangeProto.Range getDefaultInstanceForType() {
                return RangeProto.Range.getDefaultInstance();
            }

            public RangeProto.Range build() {
                RangeProto.Range result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public RangeProto.Range buildPartial() {
                RangeProto.Range result = new RangeProto.Range(this);
                result.clazzName = this.clazzName;
                result.start = this.start;
                result.length = this.length;
                this.onBuilt();
                return result;
            }

            public RangeProto.Range.Builder mergeFrom(Message other) {
                if (other instanceof RangeProto.Range) {
                    return this.mergeFrom((RangeProto.Range) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RangeProto.Range.Builder mergeFrom(RangeProto.Range other) {
                if (other == RangeProto.Range.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getClazzName().isEmpty()) {
                        this.clazzName = other.clazzName;
                        this.onChanged();
                    }

                    if (other.getStart() != 0L) {
                        this.setStart(other.getStart());
                    }

                    if (other.getLength() != 0L) {
                        this.setLength(other.getLength());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RangeProto.Range.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RangeProto.Range parsedMessage = null;

                try {
                    parsedMessage = (RangeProto.Range) RangeProto.Range.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RangeProto.Range) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getClazzName() {
                Object ref = this.clazzName;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clazzName = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clazzName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public RangeProto.Range.Builder setClazzName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.clazzName = value;
                    this.onChanged();
                    return this;
                }
            }

            public RangeProto.Range.Builder clearClazzName() {
                this.clazzName = RangeProto.Range.getDefaultInstance().getClazzName();
                this.onChanged();
                return this;
            }

            public RangeProto.Range.Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    RangeProto.Range.checkByteStringIsUtf8(value);
                    this.clazzName = value;
                    this.onChanged();
                    return this;
                }
            }

            public long getStart() {
                return this.start;
            }

            public RangeProto.Range.Builder setStart(long value) {
                this.start = value;
                this.onChanged();
                return this;
            }

            public RangeProto.Range.Builder clearStart() {
                this.start = 0L;
                this.onChanged();
                return this;
            }

            public long getLength() {
                return this.length;
            }

            public RangeProto.Range.Builder setLength(long value) {
                this.length = value;
                this.onChanged();
                return this;
            }

            public RangeProto.Range.Builder clearLength() {
                this.length = 0L;
                this.onChanged();
                return this;
            }

            public final RangeProto.Range.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final RangeProto.Range.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }



        private static final RangeProto.Range DEFAULT_INSTANCE = new RangeProto.Range();

        public static RangeProto.Range getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<RangeProto.Range> PARSER = new AbstractParser<RangeProto.Range>() {
            public RangeProto.Range parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                try {
                    return new RangeProto.Range(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    } else {
                        throw e;
                    }
                }
            }
        };

        public static Parser<RangeProto.Range> parser() {
            return PARSER;
        }

        public Parser<RangeProto.Range> getParserForType() {
            return PARSER;
        }

        public RangeProto.Range getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }


}
