/*
 * Defines a protocol buffer message with eight fields describing a file entry: a class name, a
 * deleted flag, a file name, a folder id, a modification timestamp, a modifying node id, a version
 * and a size. The message can be encoded to bytes and decoded from them. Bytes come in through the
 * static parseFrom methods, which pass a CodedInputStream to PARSER and on to the private parsing
 * constructor. Going the other way, writeTo and getSerializedSize emit only the fields that differ
 * from their defaults. Built messages are not changed afterwards: values are set on the nested
 * Builder and copied out by buildPartial. String fields are stored as either String or ByteString,
 * converted on demand and cached, and unknown fields are skipped while parsing and discarded by
 * the builder.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the file-level descriptor for the FileInfo message and cannot be instantiated, since its
 * only constructor is private and empty.
 */
public final class FileInfoProto {

    private FileInfoProto() {
    }

    /**
     * The schema declares no extensions, so this adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) { }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast makes the call resolve to the lite overload above; without it the call would
        // bind to this same method and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    /**
     * Read-only view implemented by both FileInfo and its Builder, so code that only reads fields
     * can accept either one; each Bytes variant returns the UTF-8 encoding of the matching string
     * field.
     */
    public interface FileInfoOrBuilder extends MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        /**
         * {@code bool deleted = 2;}
         */
        boolean getDeleted();

        /**
         * <code>string fileName = 3;</code>
         */
        String getFileName();
        /**
         * <code>string fileName = 3;</code>
         */
        ByteString getFileNameBytes();

        /**
         * <code>string folderId = 4;</code>
         */
        String getFolderId();
        /**
         * <code>string folderId = 4;</code>
         */
        ByteString getFolderIdBytes();

        /**
         * <pre>
         * lastModified
         * </pre>
         *
         * <code>int64 lastModifiedDate = 5;</code>
         */
        long getLastModifiedDate();

        /**
         * <code>string modifiedByNodeId = 6;</code>
         */
        String getModifiedByNodeId();
        /**
         * <code>string modifiedByNodeId = 6;</code>
         */
        ByteString getModifiedByNodeIdBytes();

        /**
         * <code>int64 version = 7;</code>
         */
        long getVersion();

        /**
         * <code>int64 size = 8;</code>
         */
        long getSize();
    }

    /**
     * Protobuf type {@code FileInfo}
     */
    public  static final class FileInfo extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:FileInfo)
            FileInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use FileInfo.newBuilder() to construct.
        private FileInfo(GeneratedMessageV3.Builder<?> builder) {
            // Field values are not taken from the builder here; buildPartial assigns them to the
            // new message right after this constructor returns.
            super(builder);
        }
        private FileInfo() {
            // Every field starts at its proto3 default of empty string, false or zero.
            // DEFAULT_INSTANCE is built this way, and the parsing constructor calls this first, so
            // any field missing from the input keeps these values.
            clazzName_ = "";
            deleted_ = false;
            fileName_ = "";
            folderId_ = "";
            lastModifiedDate_ = 0L;
            modifiedByNodeId_ = "";
            version_ = 0L;
            size_ = 0L;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Returns the shared empty set whatever was parsed, because the parsing loop skips
            // unrecognised tags instead of storing them.
            return UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tag after tag until the input ends and stores each recognised field. If a field
         * number appears more than once, the last value read wins, because each case simply
         * overwrites the field.
         */
        private FileInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type. For
                    // example, field 1 with the length-delimited type 2 arrives as 8 + 2 = 10.
                    // readTag returns 0 once the input is exhausted, which the case below treats
                    // as the end.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are skipped rather than kept; skipField returns
                            // false on an end-group tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, wire type 2 (length-delimited).
                        case 10: {
                            // Bytes that are not valid UTF-8 make this throw
                            // InvalidProtocolBufferException instead of storing a malformed
                            // string.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 16 is (2 << 3) | 0, a varint; any nonzero varint reads as true.
                        case 16: {

                            deleted_ = input.readBool();
                            break;
                        }
                        // Tag 26 is (3 << 3) | 2, the file name as a length-delimited string.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            fileName_ = s;
                            break;
                        }
                        // Tag 34 is (4 << 3) | 2, the folder id string.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            folderId_ = s;
                            break;
                        }
                        // Tag 40 is (5 << 3) | 0, a varint int64. Negative values are sent as
                        // ten-byte varints and still decode back to the same long.
                        case 40: {

                            lastModifiedDate_ = input.readInt64();
                            break;
                        }
                        // Tag 50 is (6 << 3) | 2, the modifying node id string.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            modifiedByNodeId_ = s;
                            break;
                        }
                        // Tag 56 is (7 << 3) | 0, the version as a varint.
                        case 56: {

                            version_ = input.readInt64();
                            break;
                        }
                        // Tag 64 is (8 << 3) | 0, the size as a varint.
                        case 64: {

                            size_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far to the exception, so that Builder.mergeFrom can
                // still recover and merge them.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other read failure is wrapped so callers see a single exception type, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Placed in finally so it runs whether parsing completed or threw.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading this field triggers the outer class's static initializer, which builds the
            // descriptor before it is returned.
            return FileInfoProto.internal_static_FileInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessor table to the getters and setters of FileInfo and
            // Builder on first use, and later calls reuse the bound table. Reflective calls such
            // as getField and setField go through it.
            return FileInfoProto.internal_static_FileInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileInfo.class, FileInfo.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, and the two getters below replace one form with
         * the other and cache it. Because the field is volatile, a form converted by one thread is
         * visible to other threads reading the same message.
         */
        private volatile Object clazzName_;
        /**
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // A ByteString is decoded to a String the first time text is requested, and the
                // String then replaces it, so later calls skip the decode.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // The reverse conversion encodes the String as UTF-8 once and caches the
                // ByteString. writeTo and getSerializedSize call this first for their emptiness
                // check, so writeString then finds the encoded form already in place.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DELETED_FIELD_NUMBER = 2;
        private boolean deleted_;
        /**
         * {@code bool deleted = 2;}
         */
        public boolean getDeleted() {
            return deleted_;
        }

        public static final int FILENAME_FIELD_NUMBER = 3;
        /**
         * Uses the same String/ByteString caching as clazzName_.
         */
        private volatile Object fileName_;
        /**
         * <code>string fileName = 3;</code>
         */
        public String getFileName() {
            Object ref = fileName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                fileName_ = s;
                return s;
            }
        }
        /**
         * <code>string fileName = 3;</code>
         */
        public ByteString
        getFileNameBytes() {
            Object ref = fileName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fileName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FOLDERID_FIELD_NUMBER = 4;
        /**
         * Uses the same String/ByteString caching as clazzName_.
         */
        private volatile Object folderId_;
        /**
         * <code>string folderId = 4;</code>
         */
        public String getFolderId() {
            Object ref = folderId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                folderId_ = s;
                return s;
            }
        }
        /**
         * <code>string folderId = 4;</code>
         */
        public ByteString
        getFolderIdBytes() {
            Object ref = folderId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                folderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LASTMODIFIEDDATE_FIELD_NUMBER = 5;
        /**
         * Zero is the default, so a timestamp of 0 is indistinguishable from one that was never
         * set, and it is left out of the output.
         */
        private long lastModifiedDate_;
        /**
         * <pre>
         * lastModified
         * </pre>
         *
         * <code>int64 lastModifiedDate = 5;</code>
         */
        public long getLastModifiedDate() {
            return lastModifiedDate_;
        }

        public static final int MODIFIEDBYNODEID_FIELD_NUMBER = 6;
        /**
         * Uses the same String/ByteString caching as clazzName_.
         */
        private volatile Object modifiedByNodeId_;
        /**
         * <code>string modifiedByNodeId = 6;</code>
         */
        public String getModifiedByNodeId() {
            Object ref = modifiedByNodeId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                modifiedByNodeId_ = s;
                return s;
            }
        }
        /**
         * <code>string modifiedByNodeId = 6;</code>
         */
        public ByteString
        getModifiedByNodeIdBytes() {
            Object ref = modifiedByNodeId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                modifiedByNodeId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VERSION_FIELD_NUMBER = 7;
        private long version_;
        /**
         * <code>int64 version = 7;</code>
         */
        public long getVersion() {
            return version_;
        }

        public static final int SIZE_FIELD_NUMBER = 8;
        private long size_;
        /**
         * <code>int64 size = 8;</code>
         */
        public long getSize() {
            return size_;
        }

        /**
         * A value of -1 means not yet checked, 1 means true and 0 means false. Nothing here is
         * required, so the check stores 1 and returns true on every call.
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
            // Fields are written in field-number order, and only when they differ from their
            // default. A default instance therefore encodes to zero bytes, and after a round trip
            // a zero, false or empty value looks the same as an absent one.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // deleted is written only when true.
            if (deleted_ != false) {
                output.writeBool(2, deleted_);
            }
            if (!getFileNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, fileName_);
            }
            if (!getFolderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, folderId_);
            }
            // A negative timestamp is nonzero, so it is written, as a ten-byte varint.
            if (lastModifiedDate_ != 0L) {
                output.writeInt64(5, lastModifiedDate_);
            }
            if (!getModifiedByNodeIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, modifiedByNodeId_);
            }
            if (version_ != 0L) {
                output.writeInt64(7, version_);
            }
            if (size_ != 0L) {
                output.writeInt64(8, size_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize starts at -1 and caches the first result; reusing it is sound because a
            // built message's fields do not change.
            if (size != -1) return size;

            // Mirrors writeTo field for field, so the two must change together. Example: clazzName
            // "ab" with all other fields at default costs 1 tag byte + 1 length byte + 2 data
            // bytes = 4. Adding version 300 adds 1 tag byte + 2 varint bytes, giving 7.
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (deleted_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, deleted_);
            }
            if (!getFileNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, fileName_);
            }
            if (!getFolderIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, folderId_);
            }
            if (lastModifiedDate_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, lastModifiedDate_);
            }
            if (!getModifiedByNodeIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, modifiedByNodeId_);
            }
            if (version_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, version_);
            }
            if (size_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(8, size_);
            }
            // Stored so later writes and size queries skip this walk.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares all eight fields by value. Strings compare as decoded text, so a message
            // holding a ByteString equals one holding the same String. Unknown fields are not
            // compared.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FileInfo)) {
                // Objects that are not FileInfo are handed to the base class comparison.
                return super.equals(obj);
            }
            FileInfo other = (FileInfo) obj;

            boolean result = true;
            // The && chain stops calling getters once one field differs.
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && (getDeleted()
                    == other.getDeleted());
            result = result && getFileName()
                    .equals(other.getFileName());
            result = result && getFolderId()
                    .equals(other.getFolderId());
            result = result && (getLastModifiedDate()
                    == other.getLastModifiedDate());
            result = result && getModifiedByNodeId()
                    .equals(other.getModifiedByNodeId());
            result = result && (getVersion()
                    == other.getVersion());
            result = result && (getSize()
                    == other.getSize());
            return result;
        }

        @Override
        public int hashCode() {
            // Zero marks the cache as empty, so a hash that truly came out as 0 would be
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number followed by its value, using fixed
            // multipliers. The first step gives 19 * 41 = 779 plus the descriptor's hash. Messages
            // equal under equals get equal hashes as long as their inherited unknownFields also
            // hash alike.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + DELETED_FIELD_NUMBER;
            // Booleans and longs go through Internal's hashing helpers because they have no
            // hashCode of their own as primitives.
            hash = (53 * hash) + Internal.hashBoolean(
                    getDeleted());
            hash = (37 * hash) + FILENAME_FIELD_NUMBER;
            hash = (53 * hash) + getFileName().hashCode();
            hash = (37 * hash) + FOLDERID_FIELD_NUMBER;
            hash = (53 * hash) + getFolderId().hashCode();
            hash = (37 * hash) + LASTMODIFIEDDATE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getLastModifiedDate());
            hash = (37 * hash) + MODIFIEDBYNODEID_FIELD_NUMBER;
            hash = (53 * hash) + getModifiedByNodeId().hashCode();
            hash = (37 * hash) + VERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getVersion());
            hash = (37 * hash) + SIZE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSize());
            // Folds in the inherited unknownFields set last.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FileInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // The ByteString and byte[] forms throw InvalidProtocolBufferException on malformed
            // data; all of them end in the private parsing constructor via PARSER.
            return PARSER.parseFrom(data);
        }
        public static FileInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Stream forms use parseWithIOException, so a failure of the stream itself surfaces as
            // a plain IOException rather than wrapped.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FileInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static FileInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow one another on one stream; returns null when the stream is already at its
            // end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FileInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FileInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            // Parsing a CodedInputStream leaves it positioned after the last field read, which is
            // the end of its input unless a limit was pushed.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FileInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // The default instance's toBuilder returns a plain new Builder, which already holds
            // every default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FileInfo prototype) {
            // Copies only the non-default fields of prototype, through mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance needs no merge because a new Builder already matches it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is kept so that changes made in this builder can be reported to the
            // enclosing builder through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FileInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FileInfo)
                FileInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FileInfoProto.internal_static_FileInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Shares the message's accessor table, bound for both FileInfo and Builder.
                return FileInfoProto.internal_static_FileInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileInfo.class, FileInfo.Builder.class);
            }

            // Construct using FileInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // The body is empty because no field is a nested message, so there are no
                // sub-builders to create.
                if (FileInfo.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the base builder state, and each field is then reset to the
                // same default the message's no-arg constructor uses.
                super.clear();
                clazzName_ = "";

                deleted_ = false;

                fileName_ = "";

                folderId_ = "";

                lastModifiedDate_ = 0L;

                modifiedByNodeId_ = "";

                version_ = 0L;

                size_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FileInfoProto.internal_static_FileInfo_descriptor;
            }

            @Override
            public FileInfo getDefaultInstanceForType() {
                // Comparing a message against this default instance tells whether any field has
                // been set.
                return FileInfo.getDefaultInstance();
            }

            @Override
            public FileInfo build() {
                // isInitialized always returns true, so build never throws and behaves the same as
                // buildPartial.
                FileInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FileInfo buildPartial() {
                // The new message receives the builder's current field objects. String and
                // ByteString are immutable, so later changes to the builder replace its own
                // references and cannot reach the built message.
                FileInfo result = new FileInfo(this);
                result.clazzName_ = clazzName_;
                result.deleted_ = deleted_;
                result.fileName_ = fileName_;
                result.folderId_ = folderId_;
                result.lastModifiedDate_ = lastModifiedDate_;
                result.modifiedByNodeId_ = modifiedByNodeId_;
                result.version_ = version_;
                result.size_ = size_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // This and the overrides below only narrow the return type to Builder so chained
                // calls keep the concrete type; the work happens in the base class through the
                // accessor table.
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A FileInfo takes the typed merge below, and any other Message goes through the
                // base class's reflective merge.
                if (other instanceof FileInfo) {
                    return mergeFrom((FileInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FileInfo other) {
                // Merging the default instance changes nothing. Otherwise each field of other that
                // differs from its default overwrites this builder's value, so a merge can never
                // reset a field to empty, false or zero. Example: a builder with size 10 merged
                // with size 0 keeps 10, while merged with size 7 it becomes 7.
                if (other == FileInfo.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    // The raw field is assigned directly, without the null check in setClazzName,
                    // because a message's string fields are set only from non-null values.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.getDeleted() != false) {
                    setDeleted(other.getDeleted());
                }
                if (!other.getFileName().isEmpty()) {
                    fileName_ = other.fileName_;
                    onChanged();
                }
                if (!other.getFolderId().isEmpty()) {
                    folderId_ = other.folderId_;
                    onChanged();
                }
                if (other.getLastModifiedDate() != 0L) {
                    setLastModifiedDate(other.getLastModifiedDate());
                }
                if (!other.getModifiedByNodeId().isEmpty()) {
                    modifiedByNodeId_ = other.modifiedByNodeId_;
                    onChanged();
                }
                if (other.getVersion() != 0L) {
                    setVersion(other.getVersion());
                }
                if (other.getSize() != 0L) {
                    setSize(other.getSize());
                }
                // Called even when every field of other was at its default and nothing was copied.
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
                // Parses into a temporary message and merges it in, so builder fields absent from
                // the input keep their current values.
                FileInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message attached by the parsing constructor keeps whatever
                    // fields were read before the failure.
                    parsedMessage = (FileInfo) e.getUnfinishedMessage();
                    // unwrapIOException returns the original stream IOException when there is one,
                    // otherwise this exception itself. The finally block merges the partial
                    // message before the exception leaves.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as a String and may later hold a ByteString from setClazzNameBytes or
             * getClazzNameBytes.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             */
            public String getClazzName() {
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
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected; use clearClazzName to return the field to its default.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // Takes its value from the default instance, the same one the no-arg constructor
                // sets, so the field will again be omitted from output.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected here, so every value stored can later be read back as
                // text and written as a proto3 string.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private boolean deleted_ ;
            /**
             * {@code bool deleted = 2;}
             */
            public boolean getDeleted() {
                return deleted_;
            }
            /**
             * {@code bool deleted = 2;}
             */
            public Builder setDeleted(boolean value) {

                // Setting false makes the field absent from output again, because writeTo skips
                // false.
                deleted_ = value;
                onChanged();
                return this;
            }
            /**
             * {@code bool deleted = 2;}
             */
            public Builder clearDeleted() {

                deleted_ = false;
                onChanged();
                return this;
            }

            private Object fileName_ = "";
            /**
             * <code>string fileName = 3;</code>
             */
            public String getFileName() {
                Object ref = fileName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    fileName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string fileName = 3;</code>
             */
            public ByteString
            getFileNameBytes() {
                Object ref = fileName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    fileName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string fileName = 3;</code>
             */
            public Builder setFileName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // The value is kept as a String until a Bytes getter or a write needs its
                // encoding.
                fileName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string fileName = 3;</code>
             */
            public Builder clearFileName() {

                fileName_ = getDefaultInstance().getFileName();
                onChanged();
                return this;
            }
            /**
             * <code>string fileName = 3;</code>
             */
            public Builder setFileNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The same UTF-8 check as setClazzNameBytes.
                checkByteStringIsUtf8(value);

                fileName_ = value;
                onChanged();
                return this;
            }

            private Object folderId_ = "";
            /**
             * <code>string folderId = 4;</code>
             */
            public String getFolderId() {
                Object ref = folderId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    folderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string folderId = 4;</code>
             */
            public ByteString
            getFolderIdBytes() {
                Object ref = folderId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    folderId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string folderId = 4;</code>
             */
            public Builder setFolderId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                folderId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string folderId = 4;</code>
             */
            public Builder clearFolderId() {

                // After this, folderId is again left out of serialized output.
                folderId_ = getDefaultInstance().getFolderId();
                onChanged();
                return this;
            }
            /**
             * <code>string folderId = 4;</code>
             */
            public Builder setFolderIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                folderId_ = value;
                onChanged();
                return this;
            }

            private long lastModifiedDate_ ;
            /**
             * <pre>
             * lastModified
             * </pre>
             *
             * <code>int64 lastModifiedDate = 5;</code>
             */
            public long getLastModifiedDate() {
                return lastModifiedDate_;
            }
            /**
             * <pre>
             * lastModified
             * </pre>
             *
             * <code>int64 lastModifiedDate = 5;</code>
             */
            public Builder setLastModifiedDate(long value) {

                // Any long is accepted; zero means the field is not written.
                lastModifiedDate_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * lastModified
             * </pre>
             *
             * <code>int64 lastModifiedDate = 5;</code>
             */
            public Builder clearLastModifiedDate() {

                lastModifiedDate_ = 0L;
                onChanged();
                return this;
            }

            private Object modifiedByNodeId_ = "";
            /**
             * <code>string modifiedByNodeId = 6;</code>
             */
            public String getModifiedByNodeId() {
                Object ref = modifiedByNodeId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    modifiedByNodeId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string modifiedByNodeId = 6;</code>
             */
            public ByteString
            getModifiedByNodeIdBytes() {
                Object ref = modifiedByNodeId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    modifiedByNodeId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string modifiedByNodeId = 6;</code>
             */
            public Builder setModifiedByNodeId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Held as a String until getModifiedByNodeIdBytes encodes and caches it.
                modifiedByNodeId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string modifiedByNodeId = 6;</code>
             */
            public Builder clearModifiedByNodeId() {

                modifiedByNodeId_ = getDefaultInstance().getModifiedByNodeId();
                onChanged();
                return this;
            }
            /**
             * <code>string modifiedByNodeId = 6;</code>
             */
            public Builder setModifiedByNodeIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                modifiedByNodeId_ = value;
                onChanged();
                return this;
            }

            private long version_ ;
            /**
             * <code>int64 version = 7;</code>
             */
            public long getVersion() {
                return version_;
            }
            /**
             * <code>int64 version = 7;</code>
             */
            public Builder setVersion(long value) {

                // Zero means the field is not written, so a version of 0 cannot be told apart from
                // an unset one after a round trip.
                version_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 version = 7;</code>
             */
            public Builder clearVersion() {

                version_ = 0L;
                onChanged();
                return this;
            }

            private long size_ ;
            /**
             * <code>int64 size = 8;</code>
             */
            public long getSize() {
                return size_;
            }
            /**
             * <code>int64 size = 8;</code>
             */
            public Builder setSize(long value) {

                // Zero means the field is not written; negative sizes are accepted and cost ten
                // bytes each on the wire.
                size_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 size = 8;</code>
             */
            public Builder clearSize() {

                size_ = 0L;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The argument is discarded, so unknown fields are never attached to this builder
                // or to any message it builds.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Also discards its argument, matching setUnknownFields.
                return this;
            }

        }

        // @@protoc_insertion_point(class_scope:FileInfo)
        private static final FileInfo DEFAULT_INSTANCE;
        static {
            // Created with all defaults during class initialization. newBuilder, toBuilder and
            // mergeFrom compare against this exact object by reference.
            DEFAULT_INSTANCE = new FileInfo();
        }

        public static FileInfo getDefaultInstance() {
            // Every caller receives the same shared instance.
            return DEFAULT_INSTANCE;
        }

        private static final Parser<FileInfo>
                PARSER = new AbstractParser<FileInfo>() {
            @Override
            public FileInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The only route from bytes to a message here; AbstractParser's parseFrom and
                // parseDelimitedFrom variants are built on this method.
                return new FileInfo(input, extensionRegistry);
            }
        };

        public static Parser<FileInfo> parser() {
            // parser and getParserForType hand out the same instance, which holds no per-call
            // state.
            return PARSER;
        }

        @Override
        public Parser<FileInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public FileInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the static block below and then read by FileInfo and its Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_FileInfo_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_FileInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is assigned from inside the assigner callback during static
     * initialization.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the schema's file descriptor, split across string literals.
        String[] descriptorData = {
                "\n\023FileInfoProto.proto\"\245\001\n\010FileInfo\022\021\n\tc" +
                        "lazzName\030\001 \001(\t\022\017\n\007deleted\030\002 \001(\b\022\020\n\010file" +
                        "Name\030\003 \001(\t\022\020\n\010folderId\030\004 \001(\t\022\030\n\020lastModi" +
                        "fiedDate\030\005 \001(\003\022\030\n\020modifiedByNodeId\030\006 \001(" +
                        "\t\022\017\n\007version\030\007 \001(\003\022\014\n\004size\030\010 \001(\003B \n\036de.d" +
                        "al33t.powerfolder.protocolb\006proto3"
        };
        // The callback receives the built file descriptor and stores it in descriptor; returning
        // null means no extension registry needs to be filled.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data with an empty dependency array and
        // calls the assigner before returning, so descriptor is already set for the next
        // statement.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Takes the first message type declared in that file; FileInfo and its Builder return it
        // from getDescriptor and getDescriptorForType.
        internal_static_FileInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order. From them the accessor table finds
        // getClazzName, setClazzName and the other accessors by reflection when
        // ensureFieldAccessorsInitialized first runs.
        internal_static_FileInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_FileInfo_descriptor,
                new String[] { "ClazzName", "Deleted", "FileName", "FolderId", "LastModifiedDate", "ModifiedByNodeId", "Version", "Size", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
