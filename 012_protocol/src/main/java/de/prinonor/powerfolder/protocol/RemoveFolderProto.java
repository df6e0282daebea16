/*
 * Defines the RemoveFolder wire message, which holds an optional nested FolderInfo and two boolean
 * flags. The immutable message reads itself from a CodedInputStream tag by tag. It writes only
 * fields that are set or true, and it caches its encoded size. A mutable Builder collects values
 * and copies them into a new message on build. Parsing runs through the single PARSER, whose
 * errors carry the partly read message so that Builder.mergeFrom can keep what arrived before a
 * failure. A static block builds the schema descriptor, which depends on FolderInfoProto's
 * descriptor, and the reflection table that maps field names to accessor methods.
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

/**
 * Groups the message type, its builder and the schema descriptor state; the private constructor
 * keeps it from being instantiated.
 */
public final class RemoveFolderProto {
    private RemoveFolderProto() {
    }

    /**
     * Declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by RemoveFolder and its Builder, so callers can read fields from
     * either without knowing which one they hold.
     */
    public interface RemoveFolderOrBuilder extends
            // @@protoc_insertion_point(interface_extends:RemoveFolder)
            MessageOrBuilder {

        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         * @return Whether the foInfo field is set.
         */
        boolean hasFoInfo();
        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         * @return The foInfo.
         */
        FolderInfoProto.FolderInfo getFoInfo();
        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder();

        /**
         * <code>optional bool deleteFiles = 2;</code>
         * @return The deleteFiles.
         */
        boolean getDeleteFiles();

        /**
         * <code>optional bool removePermission = 3;</code>
         * @return The removePermission.
         */
        boolean getRemovePermission();
    }
    /**
     * Protobuf type {@code RemoveFolder}
     */
    public static final class RemoveFolder extends
            GeneratedMessage implements

RemoveFolderOrBuilder {
        // Use RemoveFolder.newBuilder() to construct.
        private RemoveFolder(GeneratedMessage.Builder<?> builder) {
            // Called only by Builder.buildPartial, which assigns the three fields right after this
            // call.
            super(builder);
        }
        /**
         * Builds the empty state used for DEFAULT_INSTANCE and as the starting point of parsing:
         * foInfo_ stays null, meaning unset, and both flags are false.
         */
        private RemoveFolder() {
            deleteFiles_ = false;
            removePermission_ = false;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads fields until the input ends and stores each recognised one; when a field appears
         * more than once, the last boolean wins and nested messages are merged together.
         */
        private RemoveFolder(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type, so a tag
                    // of 0 can only mean the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags for other field numbers are consumed by skipField; it returns
                            // false on an end-group tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10.
                        case 10: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            // If foInfo already appeared earlier in the same input, the new copy
                            // is merged into it field by field instead of replacing it.
                            if (foInfo_ != null) {
                                subBuilder = foInfo_.toBuilder();
                            }
                            foInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(foInfo_);
                                foInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16.
                        case 16: {

                            deleteFiles_ = input.readBool();
                            break;
                        }
                        // Tag 24 is field 3 as a varint: (3 << 3) | 0 = 24.
                        case 24: {

                            removePermission_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Errors leave this constructor as unchecked exceptions that carry the partly
                // filled message; PARSER unwraps them back into InvalidProtocolBufferException.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped in the same way, so PARSER sees only one kind of
                // cause.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized resolves the reflective accessors on first use,
            // pairing the message and Builder classes with the names listed in the static block.
            return RemoveFolderProto.internal_static_RemoveFolder_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RemoveFolder.class, Builder.class);
        }

        /**
         * Field numbers match the tags read in the parsing constructor and written in writeTo.
         */
        public static final int FOINFO_FIELD_NUMBER = 1;
        /**
         * Null means unset; presence of this field is tracked only by this reference.
         */
        private FolderInfoProto.FolderInfo foInfo_;
        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         * @return Whether the foInfo field is set.
         */
        public boolean hasFoInfo() {
            return foInfo_ != null;
        }
        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         * @return The foInfo.
         */
        public FolderInfoProto.FolderInfo getFoInfo() {
            // Never returns null: an unset field reads as FolderInfo's default instance, so use
            // hasFoInfo to tell an unset field from an empty one.
            return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
        }
        /**
         * <code>optional .FolderInfo foInfo = 1;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
            // The immutable message serves as its own OrBuilder view.
            return getFoInfo();
        }

        public static final int DELETEFILES_FIELD_NUMBER = 2;
        /**
         * There is no presence method for the flags, so after parsing, false and never sent look
         * the same.
         */
        private boolean deleteFiles_;
        /**
         * <code>optional bool deleteFiles = 2;</code>
         * @return The deleteFiles.
         */
        public boolean getDeleteFiles() {
            return deleteFiles_;
        }

        public static final int REMOVEPERMISSION_FIELD_NUMBER = 3;
        private boolean removePermission_;
        /**
         * <code>optional bool removePermission = 3;</code>
         * @return The removePermission.
         */
        public boolean getRemovePermission() {
            return removePermission_;
        }

        /**
         * Holds -1 while not yet checked, 0 for false and 1 for true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field needs checking, so the first call records 1 and every call returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Skips an unset foInfo and false flags, so the default instance encodes to zero bytes;
         * fields are written in the order 1, 2, 3, matching getSerializedSize.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (foInfo_ != null) {
                output.writeMessage(1, getFoInfo());
            }
            if (deleteFiles_ != false) {
                output.writeBool(2, deleteFiles_);
            }
            if (removePermission_ != false) {
                output.writeBool(3, removePermission_);
            }
        }

        public int getSerializedSize() {
            // memoizedSize holds -1 until the size is first computed; the message cannot change
            // afterward, so the cached value stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // A nested message costs its tag, a varint length and its own encoded size.
            if (foInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getFoInfo());
            }
            // Each true flag adds one tag byte and one value byte: with both flags true and no
            // foInfo, the size is 4.
            if (deleteFiles_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, deleteFiles_);
            }
            if (removePermission_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, removePermission_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Each parseFrom overload hands its input to PARSER, so every format goes through the same
         * parsing constructor.
         */
        public static RemoveFolder parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RemoveFolder parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RemoveFolder parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RemoveFolder parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException so that stream failures reach the caller
         * as IOException.
         */
        public static RemoveFolder parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static RemoveFolder parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Delimited variants first read a varint length prefix, which lets several messages share
         * one stream.
         */
        public static RemoveFolder parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static RemoveFolder parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static RemoveFolder parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static RemoveFolder parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public RemoveFolder.Builder newBuilderForType() { return newBuilder(); }
        /**
         * New builders come from the default instance, which toBuilder turns into a fresh empty
         * Builder.
         */
        public static RemoveFolder.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's set foInfo and true flags into an empty builder; the skipped
         * false flags already match the builder's defaults.
         */
        public static RemoveFolder.Builder newBuilder(RemoveFolder prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance skips the merge because it has nothing to copy.
         */
        public RemoveFolder.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new RemoveFolder.Builder() : new RemoveFolder.Builder().mergeFrom(this);
        }

        /**
         * A builder created with a parent reports its changes to that parent, which keeps a
         * RemoveFolder builder nested in another builder in sync.
         */
        @Override
        protected RemoveFolder.Builder newBuilderForType(
                com.google.protobuf.GeneratedMessage.BuilderParent parent)
        {
            RemoveFolder.Builder builder = new RemoveFolder.Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code RemoveFolder}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder <Builder> implements

// @@protoc_insertion_point(builder_implements:RemoveFolder)
        RemoveFolderOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RemoveFolderProto.internal_static_RemoveFolder_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RemoveFolder.class, RemoveFolder.Builder.class);
            }

            /**
             * Holds mutable copies of the three fields; foInfo lives either in foInfo_ or, once
             * getFoInfoBuilder is used, in foInfoBuilder_, never in both.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets every field to its unset value, including dropping any nested FolderInfo
             * builder, so hasFoInfo returns false afterward.
             */
            public RemoveFolder.Builder clear() {
                super.clear();
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                } else {
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }
                deleteFiles_ = false;

                removePermission_ = false;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
            }

            public RemoveFolder getDefaultInstanceForType() {
                return RemoveFolder.getDefaultInstance();
            }

            /**
             * isInitialized on the result always returns true here, so build returns the same
             * message that buildPartial produces.
             */
            public RemoveFolder build() {
                RemoveFolder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current values into a new message; if a nested builder is active, its
             * current state is built into foInfo.
             */
            public RemoveFolder buildPartial() {
                RemoveFolder result = new RemoveFolder(this);
                if (foInfoBuilder_ == null) {
                    result.foInfo_ = foInfo_;
                } else {
                    result.foInfo_ = foInfoBuilder_.build();
                }
                result.deleteFiles_ = deleteFiles_;
                result.removePermission_ = removePermission_;
                onBuilt();
                return result;
            }

            /**
             * Messages of another type go to the generic reflective merge.
             */
            public RemoveFolder.Builder mergeFrom(Message other) {
                if (other instanceof RemoveFolder) {
                    return mergeFrom((RemoveFolder)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RemoveFolder.Builder mergeFrom(RemoveFolder other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == RemoveFolder.getDefaultInstance()) return this;
                // Only a set foInfo and true flags are copied: merging a message whose deleteFiles
                // is false into a builder where it is true leaves it true.
                if (other.hasFoInfo()) {
                    mergeFoInfo(other.getFoInfo());
                }
                if (other.getDeleteFiles() != false) {
                    setDeleteFiles(other.getDeleteFiles());
                }
                if (other.getRemovePermission() != false) {
                    setRemovePermission(other.getRemovePermission());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one message from the input and merges it in; if parsing fails, the finally
             * block still merges the fields read before the error, and then the exception
             * propagates.
             */
            public RemoveFolder.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RemoveFolder parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message comes from the parsing constructor's RuntimeException
                    // path, which PARSER unwraps.
                    parsedMessage = (RemoveFolder) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Unset is null; while foInfoBuilder_ is non-null, foInfo_ is null and the value lives
             * in the field builder.
             */
            private FolderInfoProto.FolderInfo foInfo_ = null;
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> foInfoBuilder_;
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             * @return Whether the foInfo field is set.
             */
            public boolean hasFoInfo() {
                // Either storage path counts as set, so calling getFoInfoBuilder alone makes the
                // field present.
                return foInfoBuilder_ != null || foInfo_ != null;
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             * @return The foInfo.
             */
            public FolderInfoProto.FolderInfo getFoInfo() {
                if (foInfoBuilder_ == null) {
                    return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
                } else {
                    return foInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public RemoveFolder.Builder setFoInfo(FolderInfoProto.FolderInfo value) {
                // In plain mode null is rejected before anything is stored; in builder mode the
                // value is handed to the field builder.
                if (foInfoBuilder_ == null) {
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
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public RemoveFolder.Builder setFoInfo(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                // The passed builder is built at call time, so later edits to it do not reach this
                // field.
                if (foInfoBuilder_ == null) {
                    foInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public RemoveFolder.Builder mergeFoInfo(FolderInfoProto.FolderInfo value) {
                // With an existing value, the fields of value are merged into it through a
                // FolderInfo builder; with none, value is taken as is.
                if (foInfoBuilder_ == null) {
                    if (foInfo_ != null) {
                        foInfo_ =
                                FolderInfoProto.FolderInfo.newBuilder(foInfo_).mergeFrom(value).buildPartial();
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
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public RemoveFolder.Builder clearFoInfo() {
                // In builder mode the field builder is dropped, so a FolderInfo.Builder obtained
                // earlier from getFoInfoBuilder no longer affects this message.
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                    onChanged();
                } else {
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFoInfoBuilder() {

                // Switches foInfo to builder mode; edits on the returned builder show up in later
                // getFoInfo and build calls.
                onChanged();
                return getFoInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
                // Returns a live view in builder mode, and otherwise the stored message or
                // FolderInfo's default instance.
                if (foInfoBuilder_ != null) {
                    return foInfoBuilder_.getMessageOrBuilder();
                } else {
                    return foInfo_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
                }
            }
            /**
             * <code>optional .FolderInfo foInfo = 1;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFoInfoFieldBuilder() {
                // Created lazily and seeded with the current value or FolderInfo's default
                // instance; it is linked to this builder as parent so nested edits mark it
                // changed, and foInfo_ is then cleared so the value has a single owner.
                if (foInfoBuilder_ == null) {
                    foInfoBuilder_ = new SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFoInfo(),
                            getParentForChildren(),
                            isClean());
                    foInfo_ = null;
                }
                return foInfoBuilder_;
            }

            private boolean deleteFiles_ ;
            /**
             * <code>optional bool deleteFiles = 2;</code>
             * @return The deleteFiles.
             */
            public boolean getDeleteFiles() {
                return deleteFiles_;
            }
            /**
             * <code>optional bool deleteFiles = 2;</code>
             * @param value The deleteFiles to set.
             * @return This builder for chaining.
             */
            public RemoveFolder.Builder setDeleteFiles(boolean value) {

                // Stored even when false, but writeTo only puts it on the wire when true.
                deleteFiles_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool deleteFiles = 2;</code>
             * @return This builder for chaining.
             */
            public RemoveFolder.Builder clearDeleteFiles() {

                // Resets to false, which writeTo treats as absent.
                deleteFiles_ = false;
                onChanged();
                return this;
            }

            private boolean removePermission_ ;
            /**
             * <code>optional bool removePermission = 3;</code>
             * @return The removePermission.
             */
            public boolean getRemovePermission() {
                return removePermission_;
            }
            /**
             * <code>optional bool removePermission = 3;</code>
             * @param value The removePermission to set.
             * @return This builder for chaining.
             */
            public RemoveFolder.Builder setRemovePermission(boolean value) {

                // Same rules as setDeleteFiles: stored as given, encoded only when true.
                removePermission_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool removePermission = 3;</code>
             * @return This builder for chaining.
             */
            public RemoveFolder.Builder clearRemovePermission() {

                // Resets to false, which writeTo treats as absent.
                removePermission_ = false;
                onChanged();
                return this;
            }
            public final RemoveFolder.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final RemoveFolder.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:RemoveFolder)
        }

        // @@protoc_insertion_point(class_scope:RemoveFolder)
        private static final RemoveFolder DEFAULT_INSTANCE;
        static {
            // The shared empty message: foInfo is unset and both flags are false; newBuilder and
            // toBuilder start from it.
            DEFAULT_INSTANCE = new RemoveFolder();
        }

        public static RemoveFolder getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builds each message with the parsing constructor and turns the wrapped protocol error
         * back into a checked exception that carries the unfinished message; other runtime errors
         * pass through unchanged.
         */
        private static final Parser<RemoveFolder>
                PARSER = new AbstractParser<RemoveFolder>() {
            public RemoveFolder parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new RemoveFolder(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        /**
         * Exposed so that other messages can parse a RemoveFolder nested inside them, as the
         * parsing constructor does with FolderInfo.parser().
         */
        public static Parser<RemoveFolder> parser() {
            return PARSER;
        }

        @Override
        public Parser<RemoveFolder> getParserForType() {
            return PARSER;
        }

        public RemoveFolder getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both fields are assigned once by the static block below, which runs before any descriptor or
     * reflective accessor of this class is used.
     */
    private static final Descriptors.Descriptor
            internal_static_RemoveFolder_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_RemoveFolder_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema of this message, which includes its dependency on FolderInfoProto.
        String[] descriptorData = {
                "\n\027RemoveFolderProto.proto\032\025FolderInfoProt" +
                        "o.proto\"Z\n\014RemoveFolder\022\033\n\006foInfo\030\001 \001(\0132\013" +
                        ".FolderInfo\022\023\n\013deleteFiles\030\002 \001(\010\022\030\n\020remov" +
                        "ePermission\030\003 \001(\010B \n\036de.dal33t.powerfold" +
                        "er.protocolb\006proto3"
        };
        // The callback stores the built file descriptor in descriptor; it runs inside
        // internalBuildGeneratedFileFrom, before the lookup below reads getDescriptor(), and
        // returns null because there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The dependency's descriptor must be available here because the RemoveFolder schema
        // refers to the FolderInfo type.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                        FolderInfoProto.getDescriptor(),
                }, assigner);
        // RemoveFolder is looked up by position as the first message type in the file descriptor.
        internal_static_RemoveFolder_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These names must match the accessor suffixes, such as getFoInfo, getDeleteFiles and
        // getRemovePermission and their setters, in field-number order, because the table finds
        // those methods by reflection.
        internal_static_RemoveFolder_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RemoveFolder_descriptor,
                new String[] { "FoInfo", "DeleteFiles", "RemovePermission", });
        FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
