/*
 * Defines the FileChunk protobuf message, which carries a class name string, a nested FileInfo
 * message, a 64-bit offset and a byte payload. An immutable FileChunk is either assembled through
 * FileChunk.Builder (setters, merges, then build) or decoded by PARSER, which runs the private
 * stream constructor until the input ends. writeTo and getSerializedSize leave out any field that
 * holds its default value. The static block at the bottom builds the file descriptor, with
 * FileInfoProto's descriptor as a dependency, plus the accessor table that FileChunk and its
 * Builder bind to on first reflective use.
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Holds the message type and its file descriptor; the private constructor keeps it from being
 * instantiated.
 */
public final class FileChunkProto {
    private FileChunkProto() {
    }

    /**
     * No extensions are declared for this message, so the registry is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Read-only view shared by FileChunk and FileChunk.Builder, so callers can inspect a chunk
     * whether it is finished or still being built.
     */
    public interface FileChunkOrBuilder extends
            // @@protoc_insertion_point(interface_extends:FileChunk)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <pre>
         * NOTE: always the first one
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <pre>
         * NOTE: always the first one
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        boolean hasFileInfo();
        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        FileInfoProto.FileInfo getFileInfo();
        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder();

        /**
         * <pre>
         * True offset of the data in the file
         * </pre>
         *
         * <code>int64 offset = 3;</code>
         */
        long getOffset();

        /**
         * <code>bytes data = 4;</code>
         */
        ByteString getData();
    }
    /**
     * Protobuf type {@code FileChunk}
     */
    public  static final class FileChunk extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:FileChunk)
            FileChunkOrBuilder {
        // Use FileChunk.newBuilder() to construct.
        private FileChunk(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        /**
         * Puts every field at its protobuf default. Used for DEFAULT_INSTANCE and as the starting
         * state before the parsing constructor reads any tags.
         */
        private FileChunk() {
            clazzName_ = "";
            offset_ = 0L;
            data_ = ByteString.EMPTY;
        }

        /**
         * Unknown fields are never kept: parsing skips them and this returns the empty set, so
         * re-serializing a chunk carries only the four known fields.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tags one after another until end of input. A field that appears more than once is
         * resolved by protobuf rules: the last value wins for scalars, and messages are merged.
         */
        private FileChunk(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input. Otherwise the tag is (field number << 3)
                    // | wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched below is skipped without being stored. skipField
                        // returns false on an end-group tag, which also ends the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2, i.e. field clazzName, length-delimited. The read
                        // fails if the bytes are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // 18 = (2 << 3) | 2. If fileInfo was already read earlier in the same
                        // input, the new occurrence is merged into the earlier one instead of
                        // replacing it.
                        case 18: {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            if (fileInfo_ != null) {
                                subBuilder = fileInfo_.toBuilder();
                            }
                            fileInfo_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileInfo_);
                                fileInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // 24 = (3 << 3) | 0, a varint. A later occurrence overwrites an earlier
                        // one.
                        case 24: {

                            offset_ = input.readInt64();
                            break;
                        }
                        // 34 = (4 << 3) | 2, length-delimited bytes; the last occurrence wins.
                        case 34: {

                            data_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A constructor cannot usefully declare checked exceptions, so the error is
                // wrapped in a RuntimeException and PARSER unwraps it again. setUnfinishedMessage
                // attaches the fields read so far, so Builder.mergeFrom can still keep them.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                // PARSER's unwrapping handles both kinds of error in the same way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs on both success and failure, so the partial message handed out with an
                // exception is also frozen.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Set once by the outer class's static block, which must finish before any FileChunk
            // is used.
            return FileChunkProto.internal_static_FileChunk_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table binds to the FileChunk and Builder accessor methods lazily, on the first
            // reflective access.
            return FileChunkProto.internal_static_FileChunk_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileChunk.class, FileChunk.Builder.class);
        }

        public final static int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString. The getters below swap in whichever form
         * was last requested; volatile makes that cached swap visible to other threads reading the
         * same immutable message.
         */
        private volatile Object clazzName_;
        /**
         * <pre>
         * NOTE: always the first one
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // After parsing, the field holds a String (see case 10). The ByteString branch handles
            // a value copied from a builder whose field was set as bytes; it is decoded once and
            // the String is cached.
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
        /**
         * <pre>
         * NOTE: always the first one
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            // The reverse conversion: encodes the String once and caches the ByteString, which
            // writeTo and getSerializedSize then reuse.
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

        public final static int FILEINFO_FIELD_NUMBER = 2;
        /**
         * null means the field was not set. That is how hasFileInfo tells "absent" apart from an
         * explicit empty FileInfo.
         */
        private FileInfoProto.FileInfo fileInfo_;
        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        public boolean hasFileInfo() {
            return fileInfo_ != null;
        }
        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        public FileInfoProto.FileInfo getFileInfo() {
            // An unset field reads as the FileInfo default instance rather than null, so callers
            // never get null here.
            return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
        }
        /**
         * <code>.FileInfo fileInfo = 2;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
            return getFileInfo();
        }

        public final static int OFFSET_FIELD_NUMBER = 3;
        private long offset_;
        /**
         * <pre>
         * True offset of the data in the file
         * </pre>
         *
         * <code>int64 offset = 3;</code>
         */
        public long getOffset() {
            return offset_;
        }

        public final static int DATA_FIELD_NUMBER = 4;
        private ByteString data_;
        /**
         * <code>bytes data = 4;</code>
         */
        public ByteString getData() {
            return data_;
        }

        /**
         * -1 means not yet computed, 0 false, 1 true. There are no required fields, so the first
         * call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields go out in field-number order, and each default value (empty name, absent
         * FileInfo, offset 0, empty data) is skipped. A default-valued chunk therefore serializes
         * to zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getClazzNameBytes().isEmpty()) {
                // writeString takes the field as Object and writes whichever form it holds;
                // getClazzNameBytes just above has already cached the ByteString form.
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (fileInfo_ != null) {
                output.writeMessage(2, getFileInfo());
            }
            if (offset_ != 0L) {
                output.writeInt64(3, offset_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
        }

        /**
         * The result is cached in memoizedSize, which starts at -1. Caching is valid because the
         * message never changes. For example, offset 5 alone costs 2 bytes: one tag byte (24) plus
         * a one-byte varint. A negative offset costs 11 bytes, because int64 varints of negatives
         * take 10 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (fileInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getFileInfo());
            }
            if (offset_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, offset_);
            }
            if (!data_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(4, data_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        public static FileChunk parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parseFrom overloads delegate to PARSER; the byte and ByteString forms report
            // malformed input as InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static FileChunk parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileChunk parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileChunk parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileChunk parseFrom(InputStream input)
                throws java.io.IOException {
            // The stream forms use parseWithIOException, so underlying read errors surface as
            // IOException rather than being wrapped.
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static FileChunk parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static FileChunk parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // chunks can follow one another on a single stream.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FileChunk parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FileChunk parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static FileChunk parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public FileChunk.Builder newBuilderForType() { return newBuilder(); }
        public static FileChunk.Builder newBuilder() {
            // Every new builder starts from the default instance, so all fields begin at their
            // defaults.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static FileChunk.Builder newBuilder(FileChunk prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public FileChunk.Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge. Any other instance
            // is merged field by field into a fresh builder.
            return this == DEFAULT_INSTANCE
                    ? new FileChunk.Builder() : new FileChunk.Builder().mergeFrom(this);
        }

        @Override
        protected FileChunk.Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent reports its changes upward, for a FileChunk being edited
            // inside an enclosing message builder.
            FileChunk.Builder builder = new FileChunk.Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FileChunk}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<FileChunk.Builder> implements
                // @@protoc_insertion_point(builder_implements:FileChunk)
                FileChunkOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FileChunkProto.internal_static_FileChunk_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FileChunkProto.internal_static_FileChunk_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileChunk.class, FileChunk.Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.FileChunkProto.FileChunk.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Links this builder to a parent so that onChanged also invalidates the parent's
                // cached state.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (FileChunk.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Returns every field to its default and drops any nested FileInfo builder. Afterwards
             * hasFileInfo is false again.
             */
            public FileChunk.Builder clear() {
                super.clear();
                clazzName_ = "";

                if (fileInfoBuilder_ == null) {
                    fileInfo_ = null;
                } else {
                    fileInfo_ = null;
                    fileInfoBuilder_ = null;
                }
                offset_ = 0L;

                data_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return FileChunkProto.internal_static_FileChunk_descriptor;
            }

            public FileChunk getDefaultInstanceForType() {
                return FileChunk.getDefaultInstance();
            }

            public FileChunk build() {
                // isInitialized on a FileChunk always ends up true, so in practice this returns
                // the same as buildPartial and does not throw.
                FileChunk result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public FileChunk buildPartial() {
                // Copies the current field values into a new message. clazzName_ moves across in
                // whichever form it is held, and an active nested builder is built here.
                FileChunk result = new FileChunk(this);
                result.clazzName_ = clazzName_;
                if (fileInfoBuilder_ == null) {
                    result.fileInfo_ = fileInfo_;
                } else {
                    result.fileInfo_ = fileInfoBuilder_.build();
                }
                result.offset_ = offset_;
                result.data_ = data_;
                // Marks this builder as built, so later edits make it notify its parent again.
                onBuilt();
                return result;
            }

            public FileChunk.Builder mergeFrom(Message other) {
                if (other instanceof FileChunk) {
                    // Other message types are merged by the superclass field by field through the
                    // descriptor.
                    return mergeFrom((FileChunk)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FileChunk.Builder mergeFrom(FileChunk other) {
                // Merging the default instance would change nothing, so it returns at once.
                // Otherwise a non-empty name, non-zero offset and set data overwrite this
                // builder's values, while FileInfo is merged recursively.
                if (other == FileChunk.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasFileInfo()) {
                    mergeFileInfo(other.getFileInfo());
                }
                if (other.getOffset() != 0L) {
                    setOffset(other.getOffset());
                }
                if (other.getData() != ByteString.EMPTY) {
                    setData(other.getData());
                }
                onChanged();
                return this;
            }

            /**
             * No field is required, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails part-way, the finally block still merges the fields that were read
             * before the exception is rethrown. The builder therefore keeps the partial data.
             */
            public FileChunk.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                FileChunk parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FileChunk) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same dual String/ByteString storage as in the message, starting as the empty string.
             */
            private Object clazzName_ = "";
            /**
             * <pre>
             * NOTE: always the first one
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public String getClazzName() {
                // Decodes a ByteString value once and caches the resulting String for later calls.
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
             * <pre>
             * NOTE: always the first one
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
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
             * <pre>
             * NOTE: always the first one
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public FileChunk.Builder setClazzName(
                    String value) {
                // Null is rejected because protobuf fields have no null state; use clearClazzName
                // to reset.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * NOTE: always the first one
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public FileChunk.Builder clearClazzName() {

                // Resets to the default instance's value, which the no-argument constructor sets
                // to "".
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <pre>
             * NOTE: always the first one
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public FileChunk.Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so the string field never holds
                // undecodable data.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Either fileInfo_ or fileInfoBuilder_ is the live source for this field. Once
             * getFileInfoFieldBuilder creates the nested builder, fileInfo_ is set to null and all
             * access goes through fileInfoBuilder_.
             */
            private FileInfoProto.FileInfo fileInfo_ = null;
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfoBuilder_;
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public boolean hasFileInfo() {
                // Creating a nested builder counts as setting the field, even if nothing has been
                // written into it yet.
                return fileInfoBuilder_ != null || fileInfo_ != null;
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileInfoProto.FileInfo getFileInfo() {
                if (fileInfoBuilder_ == null) {
                    return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
                } else {
                    return fileInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileChunk.Builder setFileInfo(FileInfoProto.FileInfo value) {
                // Outside builder mode a null value is rejected here; in builder mode the value is
                // handed to the nested builder.
                if (fileInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    fileInfo_ = value;
                    onChanged();
                } else {
                    fileInfoBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileChunk.Builder setFileInfo(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileInfoBuilder_ == null) {
                    // The argument is built immediately, so later changes to builderForValue do
                    // not affect this chunk.
                    fileInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fileInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileChunk.Builder mergeFileInfo(FileInfoProto.FileInfo value) {
                // Merges into an existing value rather than replacing it. For example, if the
                // current FileInfo has some fields set and value sets others, the result keeps
                // both. Fields set in both take value's content by the usual merge rules.
                if (fileInfoBuilder_ == null) {
                    if (fileInfo_ != null) {
                        fileInfo_ =
                                FileInfoProto.FileInfo.newBuilder(fileInfo_).mergeFrom(value).buildPartial();
                    } else {
                        fileInfo_ = value;
                    }
                    onChanged();
                } else {
                    fileInfoBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileChunk.Builder clearFileInfo() {
                // Also discards the nested builder, so hasFileInfo becomes false in both modes.
                if (fileInfoBuilder_ == null) {
                    fileInfo_ = null;
                    onChanged();
                } else {
                    fileInfo_ = null;
                    fileInfoBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder getFileInfoBuilder() {

                // Switches this field into builder mode. Edits made through the returned builder
                // show up in getFileInfo and in the next build.
                onChanged();
                return getFileInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
                if (fileInfoBuilder_ != null) {
                    return fileInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fileInfo_ == null ?
                            FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
                }
            }
            /**
             * <code>.FileInfo fileInfo = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileInfoFieldBuilder() {
                // Created lazily with the current value, or the default if unset. fileInfo_ is
                // then cleared so the nested builder is the only copy. isClean tells the nested
                // builder whether this builder has unbuilt changes.
                if (fileInfoBuilder_ == null) {
                    fileInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            getFileInfo(),
                            getParentForChildren(),
                            isClean());
                    fileInfo_ = null;
                }
                return fileInfoBuilder_;
            }

            private long offset_ ;
            /**
             * <pre>
             * True offset of the data in the file
             * </pre>
             *
             * <code>int64 offset = 3;</code>
             */
            public long getOffset() {
                return offset_;
            }
            /**
             * <pre>
             * True offset of the data in the file
             * </pre>
             *
             * <code>int64 offset = 3;</code>
             */
            public FileChunk.Builder setOffset(long value) {

                // Any long is accepted. Only 0 is treated as "unset" when serializing.
                offset_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * True offset of the data in the file
             * </pre>
             *
             * <code>int64 offset = 3;</code>
             */
            public FileChunk.Builder clearOffset() {

                // Returning to 0 means writeTo will leave the offset out entirely.
                offset_ = 0L;
                onChanged();
                return this;
            }

            private ByteString data_ = ByteString.EMPTY;
            /**
             * <code>bytes data = 4;</code>
             */
            public ByteString getData() {
                return data_;
            }
            /**
             * <code>bytes data = 4;</code>
             */
            public FileChunk.Builder setData(ByteString value) {
                // Null is rejected; an empty ByteString is the way to express "no data".
                if (value == null) {
                    throw new NullPointerException();
                }

                data_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes data = 4;</code>
             */
            public FileChunk.Builder clearData() {

                // The default instance holds ByteString.EMPTY, so cleared data is not serialized.
                data_ = getDefaultInstance().getData();
                onChanged();
                return this;
            }
            public final FileChunk.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are discarded here, matching the message, which never reports
                // any.
                return this;
            }

            public final FileChunk.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:FileChunk)
        }

        // @@protoc_insertion_point(class_scope:FileChunk)
        private static final FileChunk DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so every field is at its default. Used by
            // newBuilder, toBuilder and for "not set" checks.
            DEFAULT_INSTANCE = new FileChunk();
        }

        public static FileChunk getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<FileChunk>
                PARSER = new AbstractParser<FileChunk>() {
            public FileChunk parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new FileChunk(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Restores the checked exception that the parsing constructor had to wrap, so
                    // callers see InvalidProtocolBufferException with the partial message
                    // attached.
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    // Other runtime failures pass through unchanged.
                    throw e;
                }
            }
        };

        public static Parser<FileChunk> parser() {
            return PARSER;
        }

        @Override
        public Parser<FileChunk> getParserForType() {
            return PARSER;
        }

        public FileChunk getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned in the static block below and read by FileChunk.getDescriptor and by Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_FileChunk_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_FileChunk_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized descriptor of the message definition; internalBuildGeneratedFileFrom
        // parses it into a FileDescriptor.
        String[] descriptorData = {
                "\n\024FileChunkProto.proto\032\023FileInfoProto.pr" +
                        "oto\"Y\n\tFileChunk\022\021\n\tclazzName\030\001 \001(\t\022\033\n" +
                        "\010fileInfo\030\002 \001(\0132\t.FileInfo\022\016\n\006offset\030\003 " +
                        "\001(\003\022\014\n\004data\030\004 \001(\014B \n\036de.dal33t.powerfold" +
                        "er.protocolb\006proto3"
        };
        // Callback that receives the built root descriptor and stores it. Returning null means
        // there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // FileInfoProto's descriptor must be passed as a dependency because the fileInfo field
        // refers to the FileInfo type. Calling it here also triggers that class's static
        // initialization first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                FileInfoProto.getDescriptor(),
                        }, assigner);
        // Index 0 is the FileChunk message type within this file's descriptor.
        internal_static_FileChunk_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These names are combined with get/set/has prefixes to find accessor methods by
        // reflection. Their order must follow field numbers 1 to 4.
        internal_static_FileChunk_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FileChunk_descriptor,
                new String[] { "ClazzName", "FileInfo", "Offset", "Data", });
        FileInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
