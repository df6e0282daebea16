/*
 * Defines one message type, holding a string, a list of nested part records, a 32-bit part length,
 * a 64-bit total length and a byte digest, and converts it to and from the protocol buffer wire
 * format. Reading goes through PARSER, which runs the stream constructor to fill a fresh message
 * whose list is then frozen. Writing goes through writeTo, and getSerializedSize computes the same
 * byte count in advance. New values are collected in the nested mutable Builder and handed to a
 * message by build or buildPartial. The static block at the end builds the type descriptor and the
 * field accessor table, which the reflective methods of both the message and the builder look up.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class FilePartInfoListProto {
    /**
     * Private, so the holder class is never instantiated and only groups static members and the
     * message type.
     */
    private FilePartInfoListProto() {}
    /**
     * No extensions are declared for this message, so registering adds nothing to the given
     * registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the lite overload above; without it, this call would resolve to this same
        // method and recurse forever.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * A read-only view shared by the message and its Builder, so code that only reads fields can
     * take either one.
     */
    public interface FilePartInfoListOrBuilder extends
            // @@protoc_insertion_point(interface_extends:FilePartInfoList)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        java.util.List<FilePartInfoProto.FilePartInfo> 
        getFilePartInfosList();
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        FilePartInfoProto.FilePartInfo getFilePartInfos(int index);
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        int getFilePartInfosCount();
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        java.util.List<? extends FilePartInfoProto.FilePartInfoOrBuilder> 
        getFilePartInfosOrBuilderList();
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
                int index);

        /**
         * <code>int32 filePartLength = 3;</code>
         */
        int getFilePartLength();

        /**
         * <code>int64 fileLength = 4;</code>
         */
        long getFileLength();

        /**
         * <code>bytes fileDigest = 5;</code>
         */
        ByteString getFileDigest();
    }
    /**
     * Protobuf type {@code FilePartInfoList}
     */
    public  static final class FilePartInfoList extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:FilePartInfoList)
            FilePartInfoListOrBuilder {
        // Use FilePartInfoList.newBuilder() to construct.
        private FilePartInfoList(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // The message's fields are not set here; buildPartial assigns each one right after
            // this constructor returns.
            super(builder);
        }
        /**
         * Sets the proto3 default of every field: an empty string, the shared immutable empty
         * list, zeros and empty bytes. It is used for DEFAULT_INSTANCE, and the stream constructor
         * calls it first so that fields missing from the input keep these defaults.
         */
        private FilePartInfoList() {
            clazzName_ = "";
            filePartInfos_ = java.util.Collections.emptyList();
            filePartLength_ = 0;
            fileLength_ = 0L;
            fileDigest_ = ByteString.EMPTY;
        }

        /**
         * Always returns the shared empty set, so this message reports no unknown fields, even
         * when the parser skipped some tags.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tags one by one until readTag returns 0 at the end of input, and stores each known
         * field as it comes. A field that appears more than once keeps its last value, while
         * elements of the repeated field are appended in the order they arrive.
         */
        private FilePartInfoList(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Local flag: bit 0x2 set means filePartInfos_ has already been replaced by a growable
            // ArrayList during this parse.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // for example field 2 with length-delimited type 2 gives 2 << 3 | 2 = 18.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means readTag found the end of the input, so the loop stops
                        // normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags not handled below are skipped and dropped; skipField returns
                            // false on an end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Tag 10 is field 1 as length-delimited (1 << 3 | 2); this read throws
                            // InvalidProtocolBufferException if the bytes are not valid UTF-8.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            // Tag 18 is field 2; the first element swaps the shared immutable
                            // empty list for a new ArrayList, and later elements reuse that list.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                filePartInfos_ = new java.util.ArrayList<FilePartInfoProto.FilePartInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            filePartInfos_.add(
                                    input.readMessage(FilePartInfoProto.FilePartInfo.parser(), extensionRegistry));
                            break;
                        }
                        case 24: {

                            // Tag 24 is field 3 as a varint (3 << 3 | 0).
                            filePartLength_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            // Tag 32 is field 4 as a varint (4 << 3 | 0).
                            fileLength_ = input.readInt64();
                            break;
                        }
                        case 42: {

                            // Tag 42 is field 5 as length-delimited (5 << 3 | 2).
                            fileDigest_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the half-filled message to the exception, so a caller such as
                // Builder.mergeFrom can still get what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped into the protocol exception type, again
                // carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the partial message attached to an
                // exception holds an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    filePartInfos_ = java.util.Collections.unmodifiableList(filePartInfos_);
                }
                this.makeExtensionsImmutable();
            }
        }
        /**
         * Returns the message descriptor that the holder's static block stores; it is not valid
         * until that block has run.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
        }

        /**
         * The accessor table maps descriptor fields to this class's getters and the Builder's
         * setters; ensureFieldAccessorsInitialized binds it to these two classes on first use.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FilePartInfoListProto.internal_static_FilePartInfoList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FilePartInfoList.class, FilePartInfoList.Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString with the UTF-8 bytes; the getters below convert
         * between the two forms and cache the result. It is volatile so that a cached conversion
         * written by one thread is seen by others.
         */
        private volatile Object clazzName_;
        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public String getClazzName() {
            // If the field holds a ByteString, which happens when the builder was given bytes
            // through setClazzNameBytes, it is decoded once and the String is cached in place of
            // the bytes.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getClazzNameBytes() {
            // Encodes a String once and caches the bytes; writeTo and getSerializedSize call this,
            // so after serialising, the field holds the ByteString form.
            Object ref = clazzName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FILEPARTINFOS_FIELD_NUMBER = 2;
        /**
         * Either the shared empty list, a list made unmodifiable at the end of parsing or in
         * buildPartial, or a list built by the builder's field builder.
         */
        private java.util.List<FilePartInfoProto.FilePartInfo> filePartInfos_;
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        @Override
        public java.util.List<FilePartInfoProto.FilePartInfo> getFilePartInfosList() {
            // Returns the internal list as it is, without a copy.
            return filePartInfos_;
        }
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        @Override
        public java.util.List<? extends FilePartInfoProto.FilePartInfoOrBuilder> 
        getFilePartInfosOrBuilderList() {
            // The same list viewed through the read-only interface type; no new list is made.
            return filePartInfos_;
        }
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        @Override
        public int getFilePartInfosCount() {
            // Returns 0 for a message that never received any element.
            return filePartInfos_.size();
        }
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        @Override
        public FilePartInfoProto.FilePartInfo getFilePartInfos(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getFilePartInfosCount() -
            // 1.
            return filePartInfos_.get(index);
        }
        /**
         * <code>repeated .FilePartInfo filePartInfos = 2;</code>
         */
        @Override
        public FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
                int index) {
            return filePartInfos_.get(index);
        }

        public static final int FILEPARTLENGTH_FIELD_NUMBER = 3;
        private int filePartLength_;
        /**
         * <code>int32 filePartLength = 3;</code>
         */
        @Override
        public int getFilePartLength() {
            return filePartLength_;
        }

        public static final int FILELENGTH_FIELD_NUMBER = 4;
        private long fileLength_;
        /**
         * <code>int64 fileLength = 4;</code>
         */
        @Override
        public long getFileLength() {
            return fileLength_;
        }

        public static final int FILEDIGEST_FIELD_NUMBER = 5;
        private ByteString fileDigest_;
        /**
         * <code>bytes fileDigest = 5;</code>
         */
        @Override
        public ByteString getFileDigest() {
            return fileDigest_;
        }

        /**
         * Cache of the initialization check: -1 means not yet checked, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The message has no required fields, so there is nothing to check and the result is
            // always cached as true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in field-number order, and any field equal to its proto3 default
            // (empty string, zero, empty bytes, empty list) is left out entirely. This method and
            // getSerializedSize must skip the same fields, or the precomputed size will not match
            // the bytes written.
            if (!getClazzNameBytes().isEmpty()) {
                // Passes the raw field, whichever form it holds; writeString writes either a
                // String or a ByteString.
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // Each element is written as its own field-2 entry, in list order; an empty list
            // writes nothing.
            for (int i = 0; i < filePartInfos_.size(); i++) {
                output.writeMessage(2, filePartInfos_.get(i));
            }
            // A negative part length is still written; as an int32 varint it takes ten bytes plus
            // the tag.
            if (filePartLength_ != 0) {
                output.writeInt32(3, filePartLength_);
            }
            if (fileLength_ != 0L) {
                output.writeInt64(4, fileLength_);
            }
            if (!fileDigest_.isEmpty()) {
                output.writeBytes(5, fileDigest_);
            }
        }

        /**
         * The size is computed once and kept in memoizedSize, where -1 means not yet computed;
         * caching is valid because the message's fields never change after it is built.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // For example, a name "ab" costs one tag byte, one length byte and two data bytes, 4
            // in all.
            if (!getClazzNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            for (int i = 0; i < filePartInfos_.size(); i++) {
                // Each element costs one tag byte, the varint of its own size and its own
                // serialised size.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, filePartInfos_.get(i));
            }
            if (filePartLength_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, filePartLength_);
            }
            if (fileLength_ != 0L) {
                // For example, a fileLength of 300 needs a two-byte varint, plus one tag byte, so
                // it adds 3.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(4, fileLength_);
            }
            if (!fileDigest_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, fileDigest_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FilePartInfoList)) {
                return super.equals(obj);
            }
            FilePartInfoList other = (FilePartInfoList) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getFilePartInfosList()
                    .equals(other.getFilePartInfosList());
            result = result && (getFilePartLength()
                    == other.getFilePartLength());
            result = result && (getFileLength()
                    == other.getFileLength());
            result = result && getFileDigest()
                    .equals(other.getFileDigest());
            return result;
        }

        @Override
        public int hashCode() {
            // Zero marks the hash as not yet computed, so a hash that really comes out as 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41 and mixes in the descriptor hash, so for example the first step gives
            // 19 * 41 = 779 plus that hash. Each field then adds its field number with multiplier
            // 37 and its value with multiplier 53.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            // The list is mixed in only when it has elements, so an empty list leaves the hash
            // unchanged.
            if (getFilePartInfosCount() > 0) {
                hash = (37 * hash) + FILEPARTINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getFilePartInfosList().hashCode();
            }
            hash = (37 * hash) + FILEPARTLENGTH_FIELD_NUMBER;
            hash = (53 * hash) + getFilePartLength();
            hash = (37 * hash) + FILELENGTH_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int, so high and low halves both affect the
            // hash.
            hash = (53 * hash) + Internal.hashLong(
                    getFileLength());
            hash = (37 * hash) + FILEDIGEST_FIELD_NUMBER;
            hash = (53 * hash) + getFileDigest().hashCode();
            // Mixes in the inherited unknownFields member last, then caches the result.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteString and byte array overloads report malformed input as
         * InvalidProtocolBufferException, while the stream overloads below declare IOException.
         */
        public static FilePartInfoList parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FilePartInfoList parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FilePartInfoList parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FilePartInfoList parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * parseWithIOException runs PARSER and rethrows a wrapped I/O failure as the original
         * IOException.
         */
        public static FilePartInfoList parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FilePartInfoList parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message, so
         * several messages can follow each other on one stream.
         */
        public static FilePartInfoList parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FilePartInfoList parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FilePartInfoList parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FilePartInfoList parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Gets a fresh empty builder through the default instance, which toBuilder treats as the
         * special case with nothing to copy.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Because the typed mergeFrom copies only non-default values into an empty builder, the
         * result ends up with the same field values as the prototype.
         */
        public static Builder newBuilder(FilePartInfoList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has only default values, so merging it would change nothing and
            // is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent is notified through onChanged when this builder changes; it is used when this
         * message sits inside another builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FilePartInfoList}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FilePartInfoList)
                FilePartInfoListOrBuilder {
            /**
             * Returns the same descriptor as the message class, taken from the holder's static
             * fields.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FilePartInfoListProto.internal_static_FilePartInfoList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FilePartInfoList.class, FilePartInfoList.Builder.class);
            }

            // Construct using FilePartInfoList.newBuilder()
            private Builder() {
                // May create the list's field builder at once instead of on first use, depending
                // on a library-wide flag.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a static flag of the library; when it is set, the list
                // is always managed by a RepeatedFieldBuilderV3.
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getFilePartInfosFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (filePartInfosBuilder_ == null) {
                    filePartInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    filePartInfosBuilder_.clear();
                }
                filePartLength_ = 0;

                fileLength_ = 0L;

                fileDigest_ = ByteString.EMPTY;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return FilePartInfoListProto.internal_static_FilePartInfoList_descriptor;
            }

            @Override
            public FilePartInfoList getDefaultInstanceForType() {
                return FilePartInfoList.getDefaultInstance();
            }

            @Override
            public FilePartInfoList build() {
                // buildPartial does the work; the initialization check never fails here, since
                // isInitialized always returns true.
                FilePartInfoList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FilePartInfoList buildPartial() {
                // Copies each field into a new message. In plain-list mode the builder's list is
                // made unmodifiable and its ownership bit cleared, so the message and the builder
                // share one frozen list. The next change in the builder then copies it first, and
                // the built message never sees later edits.
                FilePartInfoList result = new FilePartInfoList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                if (filePartInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        filePartInfos_ = java.util.Collections.unmodifiableList(filePartInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.filePartInfos_ = filePartInfos_;
                } else {
                    // In field-builder mode the field builder produces the list for the message.
                    result.filePartInfos_ = filePartInfosBuilder_.build();
                }
                result.filePartLength_ = filePartLength_;
                result.fileLength_ = fileLength_;
                result.fileDigest_ = fileDigest_;
                result.bitField0_ = to_bitField0_;
                // Tells the base builder that a message was built, which affects whether later
                // changes notify the parent.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The casts here and in the overrides below only narrow the base class's return
                // type to this Builder, so chained calls stay typed.
                return (Builder) super.clone();
            }
            /**
             * The reflective setters below all go through the accessor table in the base class,
             * which calls the typed setters of this builder.
             */
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A message of this same type takes the typed merge below; any other message is
                // merged field by field through reflection.
                if (other instanceof FilePartInfoList) {
                    return mergeFrom((FilePartInfoList)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each scalar field is copied only when the other message holds a non-default value,
             * so merging can never reset a field to zero or empty. Elements of the other list are
             * appended after the existing ones, not put in their place.
             */
            public Builder mergeFrom(FilePartInfoList other) {
                // The default instance has nothing to merge, so the builder is returned unchanged
                // and no change is signalled.
                if (other == FilePartInfoList.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw form, String or ByteString, without converting it.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (filePartInfosBuilder_ == null) {
                    if (!other.filePartInfos_.isEmpty()) {
                        // If this builder's list is empty, it simply takes the other message's
                        // immutable list and clears the ownership bit, so a copy is made only if
                        // it is later changed.
                        if (filePartInfos_.isEmpty()) {
                            filePartInfos_ = other.filePartInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // Otherwise the list is first made private and growable, then the
                            // other elements are appended in order.
                            ensureFilePartInfosIsMutable();
                            filePartInfos_.addAll(other.filePartInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.filePartInfos_.isEmpty()) {
                        // An empty field builder is dropped and the builder goes back to
                        // plain-list mode sharing the other list, and it is recreated at once only
                        // when the library flag demands field builders.
                        if (filePartInfosBuilder_.isEmpty()) {
                            filePartInfosBuilder_.dispose();
                            filePartInfosBuilder_ = null;
                            filePartInfos_ = other.filePartInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            filePartInfosBuilder_ = 
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getFilePartInfosFieldBuilder() : null;
                        } else {
                            // A non-empty field builder keeps its elements and appends the other
                            // message's elements.
                            filePartInfosBuilder_.addAllMessages(other.filePartInfos_);
                        }
                    }
                }
                if (other.getFilePartLength() != 0) {
                    setFilePartLength(other.getFilePartLength());
                }
                if (other.getFileLength() != 0L) {
                    setFileLength(other.getFileLength());
                }
                // Copies the digest unless the other message holds the shared EMPTY instance
                // itself.
                if (other.getFileDigest() != ByteString.EMPTY) {
                    setFileDigest(other.getFileDigest());
                }
                // Signals a change even when only the list was merged or nothing was copied.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder can always be built.
                return true;
            }

            /**
             * Parses the stream into a separate message and then merges it in. If parsing fails
             * part-way, the finally block still merges the fields read so far before the exception
             * goes up. unwrapIOException rethrows the original IOException when the failure was a
             * wrapped I/O error.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                FilePartInfoList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (FilePartInfoList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            /**
             * Like the message field, holds either a String or UTF-8 bytes and is converted lazily
             * by the two getters below.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             */
            public String getClazzName() {
                // A ByteString set through setClazzNameBytes is decoded here once and replaced by
                // the String.
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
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
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                // A String is encoded once and replaced by its UTF-8 bytes, so repeated calls do
                // not encode again.
                Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected with NullPointerException; an empty string is allowed and
                // equals the default, so writeTo leaves the field out.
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

                // Resets to the default instance's value, the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, before the field is changed,
                // so the field only ever holds valid text.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; it is copied before the first change,
             * which is the copy-on-write rule kept by the method below.
             */
            private java.util.List<FilePartInfoProto.FilePartInfo> filePartInfos_ =
                    java.util.Collections.emptyList();
            /**
             * Bit 0x2 set means filePartInfos_ is an ArrayList this builder owns; when it is
             * clear, the list may be shared with a built or merged message, so it is copied first.
             * For example, after buildPartial hands over three elements, the next add copies those
             * three into a new list and appends the fourth, and the built message still has three.
             */
            private void ensureFilePartInfosIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    filePartInfos_ = new java.util.ArrayList<FilePartInfoProto.FilePartInfo>(filePartInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null while the list is kept as a plain list; once created it holds the list instead,
             * and filePartInfos_ is set to null. Each list method below checks which of the two
             * modes is active.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filePartInfosBuilder_;

            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public java.util.List<FilePartInfoProto.FilePartInfo> getFilePartInfosList() {
                // Wrapped as unmodifiable so callers cannot change the list around the
                // copy-on-write rule.
                if (filePartInfosBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(filePartInfos_);
                } else {
                    return filePartInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public int getFilePartInfosCount() {
                if (filePartInfosBuilder_ == null) {
                    return filePartInfos_.size();
                } else {
                    return filePartInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public FilePartInfoProto.FilePartInfo getFilePartInfos(int index) {
                if (filePartInfosBuilder_ == null) {
                    return filePartInfos_.get(index);
                } else {
                    return filePartInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder setFilePartInfos(
                    int index, FilePartInfoProto.FilePartInfo value) {
                // In plain-list mode null is rejected before the list is touched; the index must
                // already exist, or set throws IndexOutOfBoundsException.
                if (filePartInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.set(index, value);
                    onChanged();
                } else {
                    filePartInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder setFilePartInfos(
                    int index, FilePartInfoProto.FilePartInfo.Builder builderForValue) {
                // The given builder is built at this moment, so later changes to it are not
                // reflected in the list.
                if (filePartInfosBuilder_ == null) {
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    filePartInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder addFilePartInfos(FilePartInfoProto.FilePartInfo value) {
                // Appends at the end; the list is made private first, so a list shared with a
                // built message is never changed.
                if (filePartInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.add(value);
                    onChanged();
                } else {
                    filePartInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder addFilePartInfos(
                    int index, FilePartInfoProto.FilePartInfo value) {
                // Inserts at index, shifting later elements up by one; index may equal the count
                // to append at the end.
                if (filePartInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.add(index, value);
                    onChanged();
                } else {
                    filePartInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder addFilePartInfos(
                    FilePartInfoProto.FilePartInfo.Builder builderForValue) {
                if (filePartInfosBuilder_ == null) {
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    filePartInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder addFilePartInfos(
                    int index, FilePartInfoProto.FilePartInfo.Builder builderForValue) {
                if (filePartInfosBuilder_ == null) {
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    filePartInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder addAllFilePartInfos(
                    Iterable<? extends FilePartInfoProto.FilePartInfo> values) {
                // Appends the values in iteration order, after making the list private in
                // plain-list mode.
                if (filePartInfosBuilder_ == null) {
                    ensureFilePartInfosIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, filePartInfos_);
                    onChanged();
                } else {
                    filePartInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder clearFilePartInfos() {
                // In plain-list mode goes back to the shared empty list and clears the ownership
                // bit instead of emptying the old list, which may be shared.
                if (filePartInfosBuilder_ == null) {
                    filePartInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    filePartInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public Builder removeFilePartInfos(int index) {
                // Removes the element at index and shifts later elements down by one.
                if (filePartInfosBuilder_ == null) {
                    ensureFilePartInfosIsMutable();
                    filePartInfos_.remove(index);
                    onChanged();
                } else {
                    filePartInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public FilePartInfoProto.FilePartInfo.Builder getFilePartInfosBuilder(
                    int index) {
                // Asking for an element builder switches the builder into field-builder mode for
                // good, unless a later merge into an empty list turns it back.
                return getFilePartInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            @Override
            public FilePartInfoProto.FilePartInfoOrBuilder getFilePartInfosOrBuilder(
                    int index) {
                // In plain-list mode the element itself serves as the read-only view; in
                // field-builder mode the view may be a live element builder.
                if (filePartInfosBuilder_ == null) {
                    return filePartInfos_.get(index);  } else {
                    return filePartInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public java.util.List<? extends FilePartInfoProto.FilePartInfoOrBuilder> 
            getFilePartInfosOrBuilderList() {
                if (filePartInfosBuilder_ != null) {
                    return filePartInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(filePartInfos_);
                }
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public FilePartInfoProto.FilePartInfo.Builder addFilePartInfosBuilder() {
                // Appends a default element and returns its builder; changes made through it show
                // up in this list and in what is built later.
                return getFilePartInfosFieldBuilder().addBuilder(
                        FilePartInfoProto.FilePartInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public FilePartInfoProto.FilePartInfo.Builder addFilePartInfosBuilder(
                    int index) {
                return getFilePartInfosFieldBuilder().addBuilder(
                        index, FilePartInfoProto.FilePartInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FilePartInfo filePartInfos = 2;</code>
             */
            public java.util.List<FilePartInfoProto.FilePartInfo.Builder> 
            getFilePartInfosBuilderList() {
                return getFilePartInfosFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> 
            getFilePartInfosFieldBuilder() {
                // Created lazily. It gets the current list, whether this builder owns that list,
                // the parent for change notices and the current clean state.
                if (filePartInfosBuilder_ == null) {
                    filePartInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder>(
                            filePartInfos_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder holds the elements, so the plain list is
                    // cleared to null and every list method goes through the field builder.
                    filePartInfos_ = null;
                }
                return filePartInfosBuilder_;
            }

            private int filePartLength_ ;
            /**
             * <code>int32 filePartLength = 3;</code>
             */
            @Override
            public int getFilePartLength() {
                return filePartLength_;
            }
            /**
             * <code>int32 filePartLength = 3;</code>
             */
            public Builder setFilePartLength(int value) {

                // Any int is stored as given, including negatives; only 0 is left out on write.
                filePartLength_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 filePartLength = 3;</code>
             */
            public Builder clearFilePartLength() {

                filePartLength_ = 0;
                onChanged();
                return this;
            }

            private long fileLength_ ;
            /**
             * <code>int64 fileLength = 4;</code>
             */
            @Override
            public long getFileLength() {
                return fileLength_;
            }
            /**
             * <code>int64 fileLength = 4;</code>
             */
            public Builder setFileLength(long value) {

                // Any long is stored as given; only 0 is left out on write.
                fileLength_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 fileLength = 4;</code>
             */
            public Builder clearFileLength() {

                fileLength_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty byte string, the proto3 default.
             */
            private ByteString fileDigest_ = ByteString.EMPTY;
            /**
             * <code>bytes fileDigest = 5;</code>
             */
            @Override
            public ByteString getFileDigest() {
                return fileDigest_;
            }
            /**
             * <code>bytes fileDigest = 5;</code>
             */
            public Builder setFileDigest(ByteString value) {
                // Null is rejected; empty bytes are allowed and, like the default, are left out
                // when written.
                if (value == null) {
                    throw new NullPointerException();
                }

                fileDigest_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes fileDigest = 5;</code>
             */
            public Builder clearFileDigest() {

                // Resets to the default instance's value, the shared empty byte string.
                fileDigest_ = getDefaultInstance().getFileDigest();
                onChanged();
                return this;
            }
            /**
             * Ignores the given set and returns this builder unchanged.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise ignores the given set, so merged unknown fields are dropped.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:FilePartInfoList)
        }

        // @@protoc_insertion_point(class_scope:FilePartInfoList)
        private static final FilePartInfoList DEFAULT_INSTANCE;
        static {
            // One shared instance with every field at its default; newBuilder, toBuilder and the
            // typed mergeFrom all compare against it or start from it.
            DEFAULT_INSTANCE = new FilePartInfoList();
        }

        /**
         * Always the same object, so callers may compare against it by reference, as the typed
         * mergeFrom does.
         */
        public static FilePartInfoList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a new message through the stream constructor; on failure the exception
         * carries the partial message.
         */
        private static final com.google.protobuf.Parser<FilePartInfoList>
                PARSER = new com.google.protobuf.AbstractParser<FilePartInfoList>() {
            @Override
            public FilePartInfoList parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new FilePartInfoList(input, extensionRegistry);
            }
        };

        /**
         * Other messages that contain this one as a field can use this parser to read it.
         */
        public static com.google.protobuf.Parser<FilePartInfoList> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<FilePartInfoList> getParserForType() {
            return PARSER;
        }

        @Override
        public FilePartInfoList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the static block below; both the message and the builder read them for
     * reflection.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_FilePartInfoList_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_FilePartInfoList_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialised descriptor of this message's file, kept as escaped string pieces and handed
        // to the library to rebuild the file descriptor at class load.
        String[] descriptorData = {
                "\n\033FilePartInfoListProto.proto\032\027FilePartI"
                        + "nfoProto.proto\"\213\001\n\020FilePartInfoList\022\021\n\tcl"
                        + "azzName\030\001 \001(\t\022$\n\rfilePartInfos\030\002 \003(\0132\r.F"
                        + "ilePartInfo\022\026\n\016filePartLength\030\003 \001(\005\022\022\n\nf"
                        + "ileLength\030\004 \001(\003\022\022\n\nfileDigest\030\005 \001(\014B \n\036d"
                        + "e.dal33t.powerfolder.protocolb\006proto3"
        };
        // The library calls this back with the built file descriptor, which is stored in the
        // static field; returning null means no extension registry is needed.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The descriptor of FilePartInfoProto is passed as the one dependency, so that class is
        // initialised first and the nested element type resolves.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                FilePartInfoProto.getDescriptor(),
                        }, assigner);
        // The first message type in the file, the one that both getDescriptor methods return.
        internal_static_FilePartInfoList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names give the accessor suffixes that the reflective setters and getters look up,
        // one per field in field-number order.
        internal_static_FilePartInfoList_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_FilePartInfoList_descriptor,
                new String[] { "ClazzName", "FilePartInfos", "FilePartLength", "FileLength", "FileDigest", });
        FilePartInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
