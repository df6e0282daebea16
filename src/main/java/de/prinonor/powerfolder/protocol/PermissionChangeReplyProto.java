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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PermissionChangeReplyProto extends GeneratedFile {
    private PermissionChangeReplyProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    private static final Descriptors.Descriptor
            internal_static_PermissionChangeReply_descriptor;
    private static final
        GeneratedMessage.FieldAccessorTable
            internal_static_PermissionChangeReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor
            getDescriptor() {
        return descriptor;
    }
    private static final Descriptors.FileDescriptor
            descriptor;
    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 36,
            /* patch= */ 2,
            /* suffix= */ "",
            "PermissionChangeReplyProto");
        String[] descriptorData = {
            "\n" +
            " PermissionChangeReplyProto.proto\"V\n" +
            "\u0015PermissionChangeReply\u0012\u0011\n" +
            "\tclazzName\u0018\u0001 \u0001(\t\u0012\u0011\n" +
            "\treplyCode\u0018\u0002 \u0001(\t\u0012\u0017\n" +
            "\u000freplyStatusCode\u0018\u0003 \u0001(\rB \n" +
            "\u001ede.dal33t.powerfolder.protocolb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
          });
        internal_static_PermissionChangeReply_descriptor =
          getDescriptor().getMessageType(0);
        internal_static_PermissionChangeReply_fieldAccessorTable = new
          GeneratedMessage.FieldAccessorTable(
            internal_static_PermissionChangeReply_descriptor,
            new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", });
        descriptor.resolveAllFeaturesImmutable();
    }

  
    public interface PermissionChangeReplyOrBuilder extends
            MessageOrBuilder {

        
        String getClazzName();
        
        ByteString
            getClazzNameBytes();

        
        String getReplyCode();
        
        ByteString
            getReplyCodeBytes();

        
        int getReplyStatusCode();
    }
    
    public static final class PermissionChangeReply extends
            GeneratedMessage implements
            PermissionChangeReplyOrBuilder {
        private static final long serialVersionUID = 0L;
        private PermissionChangeReply(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private PermissionChangeReply() {
            clazzName_ = "";
            replyCode_ = "";
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return PermissionChangeReplyProto.internal_static_PermissionChangeReply_descriptor;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return PermissionChangeReplyProto.internal_static_PermissionChangeReply_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return PermissionChangeReplyProto.internal_static_PermissionChangeReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PermissionChangeReply.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";
        
        public String getClazzName() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        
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

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object replyCode_ = "";
        
        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }
        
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

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        private int replyStatusCode_ = 0;
        
        public int getReplyStatusCode() {
            return replyStatusCode_;
        }

        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void
                writeTo(CodedOutputStream output)
                                throws IOException {
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                GeneratedMessage.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                output.writeUInt32(3, replyStatusCode_);
            }
            getUnknownFields().writeTo(output);
        }

        private int computeSerializedSize_0() {
            int size = 0;
            if (!GeneratedMessage.isStringEmpty(clazzName_)) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (!GeneratedMessage.isStringEmpty(replyCode_)) {
                size += GeneratedMessage.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0) {
                size += CodedOutputStream.computeUInt32Size(
                3, replyStatusCode_);
            }
            return size;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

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
            if (!(obj instanceof PermissionChangeReply)) {
                return super.equals(obj);
            }
            PermissionChangeReply other = (PermissionChangeReply) obj;

            if (!getClazzName()
                .equals(other.getClazzName())) return false;
            if (!getReplyCode()
                .equals(other.getReplyCode())) return false;
            if (getReplyStatusCode()
                != other.getReplyStatusCode()) return false;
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
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PermissionChangeReply parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PermissionChangeReply parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PermissionChangeReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PermissionChangeReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PermissionChangeReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PermissionChangeReply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PermissionChangeReply parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static PermissionChangeReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PermissionChangeReply parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PermissionChangeReply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PermissionChangeReply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static PermissionChangeReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PermissionChangeReply prototype) {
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
                PermissionChangeReplyOrBuilder {
            public static final Descriptors.Descriptor
                    getDescriptor() {
                return PermissionChangeReplyProto.internal_static_PermissionChangeReply_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return PermissionChangeReplyProto.internal_static_PermissionChangeReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PermissionChangeReply.class, Builder.class);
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
                replyCode_ = "";
                replyStatusCode_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor
                    getDescriptorForType() {
                return PermissionChangeReplyProto.internal_static_PermissionChangeReply_descriptor;
            }

            @Override
            public PermissionChangeReply getDefaultInstanceForType() {
                return PermissionChangeReply.getDefaultInstance();
            }

            @Override
            public PermissionChangeReply build() {
                PermissionChangeReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PermissionChangeReply buildPartial() {
                PermissionChangeReply result = new PermissionChangeReply(this);
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(PermissionChangeReply result) {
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
                if (other instanceof PermissionChangeReply) {
                    return mergeFrom((PermissionChangeReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PermissionChangeReply other) {
                if (other == PermissionChangeReply.getDefaultInstance()) return this;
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
                Objects.requireNonNull(extensionRegistry);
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
                      default: {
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
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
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

            private Object replyCode_ = "";
            
            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            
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
            
            public Builder setReplyCode(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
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
        }

        private static final PermissionChangeReply
                DEFAULT_INSTANCE;
        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                "PermissionChangeReply");
            DEFAULT_INSTANCE = new PermissionChangeReply();
        }

        public static PermissionChangeReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<PermissionChangeReply> PARSER = new AbstractParser<PermissionChangeReply>() {
            @Override
            public PermissionChangeReply parsePartialFrom(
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

        public static Parser<PermissionChangeReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<PermissionChangeReply> getParserForType() {
            return PARSER;
        }

        @Override
        public PermissionChangeReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
