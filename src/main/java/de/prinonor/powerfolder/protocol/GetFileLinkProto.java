/*
 * Defines a protobuf message with one optional nested FileInfo field, number 1, along with its
 * builder, parser and reflection metadata. Bytes come in through the static parseFrom methods,
 * which go through PARSER to the parsing constructor. Messages are assembled in Builder, which
 * holds the field either as a plain FileInfo or inside a SingleFieldBuilder; build or buildPartial
 * copies it into a new message. Serialization writes the field only when it is set and caches the
 * computed size. The static initializer at the end must run before descriptors or the accessor
 * table are used, and it links this type to FileInfoProto's descriptor.
 */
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

import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo;
import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder;

// ------------------------------------------------------------ Declaration --

public final class GetFileLinkProto {

    // -------------------------------------------------------- Constructors --
    private GetFileLinkProto() {
    }
    // --------------------------------------------------------------- class GetFileLink   

    /**
     * Protobuf type {@code GetFileLink}
     */
    public  static final class GetFileLink extends
            GeneratedMessage implements
            GetFileLinkOrBuilder {

        // Use GetFileLink.newBuilder() to construct.
        private GetFileLink(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which then assigns fInfo_ directly on the new
            // instance.
            super(builder);
        }

        /**
         * Creates the empty instance used as DEFAULT_INSTANCE and as the starting point of the
         * parsing constructor; fInfo_ stays null, so hasFInfo is false.
         */
        private GetFileLink() {
        }

        // ---------------------------------------------------- Public Methods --
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Always returns the empty default set, so fields skipped during parsing are not kept
            // and are not written back by writeTo.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message from the stream, reading tags until end of input (tag 0) or a tag
         * that skipField refuses. Errors are wrapped in RuntimeException because PARSER calls this
         * constructor, and PARSER unwraps them again.
         */
        private GetFileLink(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and the wire type as (number << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                        case 10: {
                            FileInfo.Builder subBuilder = null;
                            // If field 1 appears more than once, the later copy is merged into the
                            // earlier one rather than replacing it. For example, two chunks that
                            // set different FileInfo fields yield one FileInfo carrying both; for
                            // a field set in both chunks, the later value wins.
                            if (fInfo_ != null) {
                                subBuilder = fInfo_.toBuilder();
                            }
                            fInfo_ = input.readMessage(FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fInfo_);
                                fInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can recover what was
                // read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            }
            catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_GetFileLink_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the accessor table lazily to this class and its Builder, using the names given
            // in the static initializer.
            return internal_static_GetFileLink_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetFileLink.class,
                            Builder.class);
        }

        /**
         * Field number 1 on the wire; it matches tag value 10 in the parsing constructor.
         */
        public static final int FINFO_FIELD_NUMBER = 1;
        private FileInfo fInfo_;

        @Override
        public boolean hasFInfo() {
            // Presence is tracked only by nullness; within this class, fInfo_ is set only by the
            // parsing constructor and by Builder.buildPartial.
            return fInfo_ != null;
        }

        @Override
        public FileInfo getFInfo() {
            // Never returns null: an absent field reads as FileInfo's default instance, so callers
            // must use hasFInfo to tell an empty value from a missing one.
            return fInfo_ == null ? FileInfo.getDefaultInstance() : fInfo_;
        }

        @Override
        public FileInfoOrBuilder getFInfoOrBuilder() {
            return getFInfo();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No field here is required and the nested FileInfo is not checked, so the result is
            // true once computed.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // An unset field writes nothing, so the default message serializes to zero bytes.
            if (fInfo_ != null) {
                output.writeMessage(1, getFInfo());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize comes from the base class; -1 means not yet computed.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (fInfo_ != null) {
                // computeMessageSize counts the tag, the length prefix and the body: a 20-byte
                // FileInfo adds 1 + 1 + 20 = 22 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getFInfo());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        public static GetFileLink parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom overload delegates to PARSER. The byte-based overloads throw
            // InvalidProtocolBufferException, while the stream-based ones go through
            // parseWithIOException so plain I/O errors surface as IOException.
            return PARSER.parseFrom(data);
        }
        public static GetFileLink parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetFileLink parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetFileLink parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetFileLink parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static GetFileLink parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetFileLink parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can share one stream.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GetFileLink parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetFileLink parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static GetFileLink parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Builders start empty because toBuilder on DEFAULT_INSTANCE skips the merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetFileLink prototype) {
            // Copies the prototype's field into a fresh builder; later edits to the builder leave
            // the prototype as it was.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging the default instance would change nothing, so an identity comparison skips
            // it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is nested inside another builder, so edits here are reported
            // to the parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code GetFileLink}
         */
        public  static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                GetFileLinkOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_GetFileLink_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_GetFileLink_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetFileLink.class,
                                Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.GetFileLinkProto.GetFileLink.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void
            maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder
            clear() {
                // super.clear resets the base builder state. Both branches drop the value, and the
                // else branch also discards the nested field builder, so the next getFInfoBuilder
                // starts fresh.
                super.clear();
                if (fInfoBuilder_ == null) {
                    fInfo_ = null;
                } else {
                    fInfo_ = null;
                    fInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return GetFileLinkProto.internal_static_GetFileLink_descriptor;
            }

            @Override
            public GetFileLink getDefaultInstanceForType() {
                return GetFileLink.getDefaultInstance();
            }

            @Override
            public GetFileLink build() {
                // buildPartial is followed by the initialization check; since isInitialized is
                // true here, this path does not throw.
                GetFileLink result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GetFileLink buildPartial() {
                // The private constructor hands builder state to the base class; the field is then
                // copied from whichever of fInfo_ or fInfoBuilder_ holds it.
                GetFileLink result = new GetFileLink(this);
                if (fInfoBuilder_ == null) {
                    result.fInfo_ = fInfo_;
                } else {
                    result.fInfo_ = fInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of the same type take the typed path; other messages go to the base
                // class's reflective merge by descriptor.
                if (other instanceof GetFileLink) {
                    return mergeFrom((GetFileLink)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetFileLink other) {
                // The default instance carries nothing to merge, so returning early also skips
                // onChanged.
                if (other == GetFileLink.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFInfo()) {
                    // Merges rather than replaces, matching how repeated occurrences of field 1
                    // are combined during parsing.
                    mergeFInfo(other.getFInfo());
                }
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
                    throws java.io.IOException {
                GetFileLink parsedMessage = null;
                try {
                    // parsePartialFrom skips the isInitialized check, so a partial message is
                    // accepted.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // On a parse error, the part read before the failure is still merged in the
                    // finally block. The error is then rethrown, as an IOException if it wrapped
                    // one.
                    parsedMessage = (GetFileLink)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * At most one of fInfo_ and fInfoBuilder_ holds the value. Once getFInfoFieldBuilder
             * creates the nested builder, it takes over and fInfo_ is set to null.
             */
            private FileInfo fInfo_ = null;
            private SingleFieldBuilder<
                    FileInfo, FileInfo.Builder, FileInfoOrBuilder> fInfoBuilder_;

            public boolean hasFInfo() {
                // True whenever a nested builder exists, even if nothing was set through it, so
                // calling getFInfoBuilder alone counts as setting the field.
                return fInfoBuilder_ != null || fInfo_ != null;
            }

            public FileInfo getFInfo() {
                if (fInfoBuilder_ == null) {
                    return fInfo_ == null ? FileInfo.getDefaultInstance() : fInfo_;
                } else {
                    return fInfoBuilder_.getMessage();
                }
            }

            public Builder setFInfo(FileInfo value) {
                if (fInfoBuilder_ == null) {
                    if (value == null) {
                        // Null is rejected on this path; with a nested builder active, the value
                        // goes to SingleFieldBuilder.setMessage instead.
                        throw new NullPointerException();
                    }
                    fInfo_ = value;
                    onChanged();
                } else {
                    fInfoBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setFInfo(
                    FileInfo.Builder builderForValue) {
                if (fInfoBuilder_ == null) {
                    // Builds the given builder at once, so later edits to builderForValue are not
                    // seen here.
                    fInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fInfoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeFInfo(FileInfo value) {
                if (fInfoBuilder_ == null) {
                    if (fInfo_ != null) {
                        // Merges value into a copy of the current FileInfo; buildPartial avoids an
                        // initialization check on the merged result.
                        fInfo_ = FileInfo.newBuilder(fInfo_).mergeFrom(value).buildPartial();
                    } else {
                        // With nothing set yet, value is taken as it is; for example, merging into
                        // an empty builder has the same effect as setFInfo(value).
                        fInfo_ = value;
                    }
                    onChanged();
                } else {
                    fInfoBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearFInfo() {
                if (fInfoBuilder_ == null) {
                    fInfo_ = null;
                    onChanged();
                } else {
                    fInfo_ = null;
                    // Dropping the nested builder also detaches any FileInfo.Builder handed out
                    // earlier by getFInfoBuilder, so edits to it no longer reach this builder.
                    fInfoBuilder_ = null;
                }
                return this;
            }

            public FileInfo.Builder getFInfoBuilder() {
                // Switches the field to builder mode until the next clear. Edits to the returned
                // FileInfo.Builder appear in this builder's next build.
                onChanged();
                return getFInfoFieldBuilder().getBuilder();
            }

            public FileInfoOrBuilder getFInfoOrBuilder() {
                if (fInfoBuilder_ != null) {
                    // Returns a live view from the nested builder, or else the stored value or the
                    // default, without switching modes.
                    return fInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fInfo_ == null ?
                            FileInfo.getDefaultInstance() : fInfo_;
                }
            }

            private SingleFieldBuilder<
                    FileInfo, FileInfo.Builder, FileInfoOrBuilder>
            getFInfoFieldBuilder() {
                if (fInfoBuilder_ == null) {
                    // Seeds the nested builder with the current value (the default if unset) and
                    // registers this builder as its parent, so nested edits are reported back
                    // here.
                    fInfoBuilder_ = new SingleFieldBuilder<
                            FileInfo, FileInfo.Builder, FileInfoOrBuilder>(
                            getFInfo(),
                            getParentForChildren(),
                            isClean());
                    // The value now lives only in fInfoBuilder_; keeping fInfo_ as well would
                    // leave two copies that could drift apart.
                    fInfo_ = null;
                }
                return fInfoBuilder_;
            }
            @Override
            public final Builder
            setUnknownFields(final UnknownFieldSet unknownFields) {
                // Ignores the given set, consistent with getUnknownFields always being empty.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Also ignores its argument, so merging unknown fields leaves this builder
                // unchanged.
                return this;
            }
        }

        // @@protoc_insertion_point(builder_scope:GetFileLink)
        // ------------------------------------------------------------ Statics --
        private static final GetFileLink DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so its field is unset; newBuilder, toBuilder
            // and mergeFrom compare against this exact instance.
            DEFAULT_INSTANCE = new GetFileLink();
        }

        public static GetFileLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<GetFileLink>
                PARSER = new AbstractParser<GetFileLink>() {
            @Override
            public GetFileLink parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    // The parsing constructor wraps protobuf errors in RuntimeException. The cause
                    // is unwrapped here so callers see InvalidProtocolBufferException, and any
                    // other runtime failure passes through unchanged.
                    return new GetFileLink(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if(e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<GetFileLink> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetFileLink> getParserForType() {
            return PARSER;
        }

        @Override
        public GetFileLink getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
    // ----------------------------------------- Interfaces, Installers, Types --
    public static interface GetFileLinkOrBuilder extends

            MessageOrBuilder  {

        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        boolean hasFInfo();

        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        FileInfo getFInfo();

        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        FileInfoOrBuilder getFInfoOrBuilder();
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    /**
     * Set in the static initializer below; both GetFileLink and its Builder read these fields
     * through their descriptor and accessor-table methods.
     */
    private static Descriptors.Descriptor
            internal_static_GetFileLink_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_GetFileLink_fieldAccessorTable;
    // --------------------------------------------------- Accessible Methods --
    public static void
    registerAllExtensions(
            ExtensionRegistry registry) {
    }

    static {
        // The runtime parses this serialized descriptor below, and its message type at index 0
        // becomes GetFileLink's descriptor.
        String[] descriptorData = {
                "\n\026GetFileLinkProto.proto\032\023FileInfoProto.p" +
                        "roto\"\'\n\013GetFileLink\022\030\n\005fInfo\030\001 \001(\0132\t.File" +
                        "InfoB \n\036de.dal33t.powerfolder.protocolb\006p" +
                        "roto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new
                        Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                            @Override
                            public ExtensionRegistry
                            assignDescriptors(
                                    Descriptors.FileDescriptor root) {
                                // The runtime calls this once the file descriptor is built;
                                // storing root here is what makes getDescriptor return a value.
                                descriptor = root;
                                return null;
                            }
                        };
        // FileInfoProto's descriptor is passed as a dependency so the type of the nested FileInfo
        // field can be resolved.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] {
                        FileInfoProto.getDescriptor(),
                }, assigner);
        internal_static_GetFileLink_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The single camel-case name "FInfo" lets reflective access find getFInfo, hasFInfo,
        // setFInfo and clearFInfo.
        internal_static_GetFileLink_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_GetFileLink_descriptor,
                new String[] { "FInfo", });
        // Makes sure FileInfoProto's static setup has run.
        FileInfoProto.getDescriptor();
    }

}
// End of de.prinonor.powerfolder.protocol.GetFileLinkProto
