/*
 * Defines a protocol buffer message that carries one optional FileInfo sub-message in field 1,
 * with an immutable message class, a mutable Builder and one shared parser. Bytes come in through
 * the static parseFrom and parseDelimitedFrom methods. Each of them goes through PARSER to the
 * stream-reading constructor. Messages go out through writeTo, and getSerializedSize computes and
 * caches their length. The Builder holds the field either as a plain FileInfo or, once a nested
 * builder is requested, inside a SingleFieldBuilder; buildPartial copies whichever one is active
 * into a new message. The static initializer fills the descriptor fields that getDescriptor and
 * the reflection accessor tables read.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder class with a private constructor, so it is never instantiated; it owns the file-level
 * descriptor state and nests the message, its read interface and its builder.
 */
public final class GetArchivedFileInfosProto {
    private GetArchivedFileInfosProto() {}

    /**
     * Registers nothing, because no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
    /**
     * Read-only view shared by the immutable message and its Builder, so code can read foInfo from
     * either one without knowing which it holds.
     */
    public interface GetArchivedFileInfosOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetArchivedFileInfos)
            MessageOrBuilder {

        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        boolean hasFoInfo();

        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        FileInfoProto.FileInfo getFoInfo();

        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFoInfoOrBuilder();
    }

    /**
     * Protobuf type {@code GetArchivedFileInfos}
     */
    public  static final class GetArchivedFileInfos extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:GetArchivedFileInfos)
            GetArchivedFileInfosOrBuilder {

        /**
         * Used by Builder.buildPartial, which copies the field in after this constructor returns.
         */
        private GetArchivedFileInfos(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves foInfo_ null; used for DEFAULT_INSTANCE and as the first step of the parsing
         * constructor.
         */
        private GetArchivedFileInfos() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads one message until the input ends. Each tag packs the field number and wire type as
         * (number << 3) | type, so field 1 with the length-delimited type 2 arrives as tag 10.
         */
        private GetArchivedFileInfos(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized fields are consumed and dropped; skipField returns
                            // false only for an end-group tag, which also stops parsing.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            // If field 1 appears more than once, the later copy is merged into the
                            // earlier value rather than replacing it. For example, a first copy
                            // that sets one FileInfo field and a second that sets another yield a
                            // value with both set.
                            if (foInfo_ != null) {
                                subBuilder = foInfo_.toBuilder();
                            }
                            foInfo_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(foInfo_);
                                foInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Checked parse errors leave the constructor wrapped in a RuntimeException that
                // carries the partly built message; PARSER unwraps them again.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are first wrapped as InvalidProtocolBufferException, so
                // PARSER can unwrap them the same way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GetArchivedFileInfosProto.internal_static_GetArchivedFileInfos_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Resolves the reflection accessors for this class and its Builder on first use; the
            // table itself comes from the outer static initializer.
            return GetArchivedFileInfosProto.internal_static_GetArchivedFileInfos_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetArchivedFileInfos.class, Builder.class);
        }

        public static final int FOINFO_FIELD_NUMBER = 1;
        /**
         * Null means field 1 is absent; the getters below turn null into the FileInfo default
         * instance, so callers never receive null.
         */
        private FileInfoProto.FileInfo foInfo_;
        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        public boolean hasFoInfo() {
            // Presence is tracked by non-null, so a FileInfo that is set but empty still counts as
            // present and is still serialized.
            return foInfo_ != null;
        }
        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        public FileInfoProto.FileInfo getFoInfo() {
            return foInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : foInfo_;
        }
        /**
         * <code>optional .FileInfo foInfo = 1;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getFoInfoOrBuilder() {
            // The message is immutable, so the plain FileInfo also serves as its read-only view.
            return getFoInfo();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true. The message has no
         * required fields, so the check can only succeed and 0 is never stored.
         */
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
                throws java.io.IOException {
            // Writes nothing when the field is absent, so the default instance serializes to zero
            // bytes.
            if (foInfo_ != null) {
                output.writeMessage(1, getFoInfo());
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size once it has been computed; caching is safe because the
            // fields do not change after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (foInfo_ != null) {
                // Counts the tag, the length prefix and the body. A FileInfo of 20 bytes gives 1
                // tag byte + 1 length byte + 20 = 22.
                size += CodedOutputStream
                        .computeMessageSize(1, getFoInfo());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; the delimited forms
         * first read a varint length and then exactly that many bytes.
         */
        public static GetArchivedFileInfos parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetArchivedFileInfos parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetArchivedFileInfos parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetArchivedFileInfos parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream overloads use parseWithIOException, which rethrows the underlying IOException
         * instead of the InvalidProtocolBufferException that wraps it.
         */
        public static GetArchivedFileInfos parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static GetArchivedFileInfos parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetArchivedFileInfos parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GetArchivedFileInfos parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetArchivedFileInfos parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static GetArchivedFileInfos parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starts from the default instance, which toBuilder turns into an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetArchivedFileInfos prototype) {
            // Copies the prototype's set field into a fresh Builder; a default-instance prototype
            // adds nothing.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a bare Builder and skips the
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder tied to a parent, used when this message is nested inside another builder, so
         * edits made here notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code GetArchivedFileInfos}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GetArchivedFileInfos)
                GetArchivedFileInfosOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return GetArchivedFileInfosProto.internal_static_GetArchivedFileInfos_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GetArchivedFileInfosProto.internal_static_GetArchivedFileInfos_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetArchivedFileInfos.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent, so later onChanged calls reach it.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GetArchivedFileInfos.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                // In nested-builder mode both references are dropped, so the next access starts
                // again from a plain null field.
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                } else {
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return GetArchivedFileInfosProto.internal_static_GetArchivedFileInfos_descriptor;
            }

            @Override
            public GetArchivedFileInfos getDefaultInstanceForType() {
                return GetArchivedFileInfos.getDefaultInstance();
            }

            @Override
            public GetArchivedFileInfos build() {
                // isInitialized always succeeds for this message, so build gives the same result
                // as buildPartial and never throws here.
                GetArchivedFileInfos result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GetArchivedFileInfos buildPartial() {
                GetArchivedFileInfos result = new GetArchivedFileInfos(this);
                // Copies whichever storage is active: the plain reference, or a message built from
                // the nested builder.
                if (foInfoBuilder_ == null) {
                    result.foInfo_ = foInfo_;
                } else {
                    result.foInfo_ = foInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed merge below; any other Message goes
                // through the base class's descriptor-based merge.
                if (other instanceof GetArchivedFileInfos) {
                    return mergeFrom((GetArchivedFileInfos)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetArchivedFileInfos other) {
                // The identity check skips both the work and the change notification when merging
                // the default instance.
                if (other == GetArchivedFileInfos.getDefaultInstance()) return this;
                // If the field is absent in other, this builder's value is left untouched; if it
                // is present, it is merged in rather than replaced.
                if (other.hasFoInfo()) {
                    mergeFoInfo(other.getFoInfo());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true, because the message has no required fields.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                GetArchivedFileInfos parsedMessage = null;
                try {
                    // On a parse error the partly read message is still merged in the finally
                    // block before the exception is rethrown, so fields read before the failure
                    // stay in this builder; unwrapIOException gives back the original IOException
                    // when the error came from the stream.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetArchivedFileInfos) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Field 1 lives in exactly one of two places: foInfo_ while no nested builder exists,
             * or foInfoBuilder_ once getFoInfoFieldBuilder has created it and nulled foInfo_.
             * Every accessor below checks foInfoBuilder_ first to pick the active one.
             */
            private FileInfoProto.FileInfo foInfo_ = null;
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> foInfoBuilder_;
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public boolean hasFoInfo() {
                // Once a nested builder exists, the field counts as present even if nothing was
                // set through it.
                return foInfoBuilder_ != null || foInfo_ != null;
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public FileInfoProto.FileInfo getFoInfo() {
                if (foInfoBuilder_ == null) {
                    return foInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : foInfo_;
                } else {
                    return foInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public Builder setFoInfo(FileInfoProto.FileInfo value) {
                if (foInfoBuilder_ == null) {
                    // Null is rejected in plain mode; in nested mode the value is handed to the
                    // SingleFieldBuilder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    foInfo_ = value;
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public Builder setFoInfo(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (foInfoBuilder_ == null) {
                    // The given builder is built at this moment, so later edits to it do not reach
                    // this field.
                    foInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public Builder mergeFoInfo(FileInfoProto.FileInfo value) {
                if (foInfoBuilder_ == null) {
                    // With an existing value, the fields set in value are merged into a copy of
                    // it; with no existing value, value is taken as it is.
                    if (foInfo_ != null) {
                        foInfo_ =
                                FileInfoProto.FileInfo.newBuilder(foInfo_).mergeFrom(value).buildPartial();
                    } else {
                        foInfo_ = value;
                    }
                    onChanged();
                } else {
                    foInfoBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public Builder clearFoInfo() {
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                    onChanged();
                } else {
                    // In nested mode the builder is discarded without calling onChanged, the same
                    // way clear does it.
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public FileInfoProto.FileInfo.Builder getFoInfoBuilder() {

                // Switches the field into nested-builder mode and marks this builder changed,
                // because the caller may now edit the sub-message in place.
                onChanged();
                return getFoInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getFoInfoOrBuilder() {
                if (foInfoBuilder_ != null) {
                    return foInfoBuilder_.getMessageOrBuilder();
                } else {
                    return foInfo_ == null ?
                            FileInfoProto.FileInfo.getDefaultInstance() : foInfo_;
                }
            }
            /**
             * <code>optional .FileInfo foInfo = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFoInfoFieldBuilder() {
                if (foInfoBuilder_ == null) {
                    // Seeds the nested builder with the current value, or the default instance,
                    // and passes it the parent hook for change notifications and the current clean
                    // state.
                    foInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            getFoInfo(),
                            getParentForChildren(),
                            isClean());
                    // The nested builder now owns the value; keeping foInfo_ set as well would
                    // leave two copies that could drift apart.
                    foInfo_ = null;
                }
                return foInfoBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:GetArchivedFileInfos)
        }

        // @@protoc_insertion_point(class_scope:GetArchivedFileInfos)
        private static final GetArchivedFileInfos DEFAULT_INSTANCE;
        static {
            // Built with the empty constructor, so foInfo_ is null and hasFoInfo returns false.
            DEFAULT_INSTANCE = new GetArchivedFileInfos();
        }

        public static GetArchivedFileInfos getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GetArchivedFileInfos>
                PARSER = new AbstractParser<GetArchivedFileInfos>() {
            // Turns the RuntimeException that leaves the parsing constructor back into the checked
            // InvalidProtocolBufferException; other runtime failures pass through unchanged.
            @Override
            public GetArchivedFileInfos parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new GetArchivedFileInfos(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<GetArchivedFileInfos> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetArchivedFileInfos> getParserForType() {
            return PARSER;
        }

        @Override
        public GetArchivedFileInfos getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the static initializer below and read by getDescriptor and both
     * internalGetFieldAccessorTable methods.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_GetArchivedFileInfos_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_GetArchivedFileInfos_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file descriptor that the protobuf runtime reads when it builds the descriptor
        // below.
        String[] descriptorData = {
                "\n\037GetArchivedFileInfosProto.proto\032\023FileInf" +
                        "oProto.proto\"1\n\024GetArchivedFileInfos\022\031\n\006f" +
                        "oInfo\030\001 \001(\0132\t.FileInfoB \n\036de.dal33t.powe" +
                        "rfolder.protocolb\006proto3"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    // Called by the runtime with the built descriptor; storing it here is what
                    // lets getDescriptor return a value. Returning null means no extension
                    // registry is supplied.
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor against FileInfoProto's descriptor, which has to resolve first
        // because field 1 refers to the FileInfo type.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                FileInfoProto.getDescriptor(),
                        }, assigner);
        // The first message type in the file is taken as this message's descriptor.
        internal_static_GetArchivedFileInfos_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names are camel-cased field names; FoInfo lets reflection find hasFoInfo,
        // getFoInfo and the Builder's matching setter and clearer.
        internal_static_GetArchivedFileInfos_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_GetArchivedFileInfos_descriptor,
                new String[] { "FoInfo", });
        FileInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
