/*
 * Defines the FileList wire message, which holds a class-name string, an ordered list of FileInfo
 * messages, an int count and an optional FolderInfo, together with its mutable Builder and the
 * schema descriptor both depend on. Bytes become an immutable FileList through the stream
 * constructor behind PARSER, and writeTo turns a FileList back into bytes, with getSerializedSize
 * caching the encoded length. Builders come from DEFAULT_INSTANCE through newBuilder or toBuilder,
 * are edited with setters, and turn into a new message through build or buildPartial. The built
 * message shares lists with the builder until the next edit copies them. The static initializer at
 * the bottom needs the FileInfo and FolderInfo descriptors, and it must finish before any
 * reflective access through getDescriptor or the field accessor table.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holder for the FileList message types and the file-level descriptor. The private constructor
 * keeps it from being instantiated, so callers use only its static members and nested classes.
 */
public final class FileListProto {
    private FileListProto() {
    }

    /**
     * The schema declares no extensions, so there is nothing to add to the registry and the body
     * is empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast picks the lite overload, so both registry kinds end up in the same empty
        // registration.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable FileList and its Builder, so code that only reads the
     * class name, the file list, the delta count or the folder info can take either one. On a
     * Builder, the list getters reflect edits made so far. On a message, they return the frozen
     * values.
     */
    public interface FileListOrBuilder extends MessageOrBuilder {
        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        java.util.List<FileInfoProto.FileInfo> getFileInfosList();

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        FileInfoProto.FileInfo getFileInfos(int index);

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        int getFileInfosCount();

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        java.util.List<? extends FileInfoProto.FileInfoOrBuilder>
        getFileInfosOrBuilderList();

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFileInfosOrBuilder(
                int index);

        /**
         * <code>int32 nFollowingDeltas = 3;</code>
         */
        int getNFollowingDeltas();

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        boolean hasFolderInfo();

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        FolderInfoProto.FolderInfo getFolderInfo();

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
    }

    /**
     * Protobuf type {@code FileList}
     */
    public static final class FileList extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:FileList)
            FileListOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use FileList.newBuilder() to construct.
        private FileList(Builder builder) {
            // Copies builder-level bookkeeping into the base class. The field values are then
            // assigned one by one by Builder.buildPartial after this constructor returns.
            super(builder);
        }

        /**
         * Sets the proto3 defaults: an empty string, the shared immutable empty list and zero. It
         * builds DEFAULT_INSTANCE and is also the starting state for the parsing constructor, so
         * any field absent from the input keeps these values.
         */
        private FileList() {
            clazzName_ = "";
            fileInfos_ = java.util.Collections.emptyList();
            nFollowingDeltas_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private FileList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starting from the defaults means a field missing from the stream reads back as "",
            // an empty list or 0. FolderInfo stays null and so counts as absent.
            this();
            // Local ownership flag. Bit 0x2 is set once fileInfos_ has been replaced by a fresh
            // ArrayList, because the default empty list cannot be added to.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop in case 0.
                    // Each other tag packs field number and wire type as number << 3 | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags other than the four handled below are skipped and not kept.
                            // skipField returns false on an end-group tag, which also stops the
                            // loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, a length-delimited value: 1 << 3 | 2
                        // = 10. The UTF-8 check throws InvalidProtocolBufferException on malformed
                        // bytes.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            // If clazzName appears more than once in the input, each later value
                            // replaces the earlier one, so the last occurrence wins.
                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: 2 << 3 | 2 = 18. Each occurrence
                        // appends one FileInfo, so the list keeps the order in which entries
                        // appear in the stream.
                        case 18: {
                            // The first FileInfo swaps the shared empty list for a private
                            // ArrayList. Later entries reuse that list, because the bit stays set.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                fileInfos_ = new java.util.ArrayList<FileInfoProto.FileInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            fileInfos_.add(
                                    input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0, a varint: 3 << 3 | 0 = 24. As with
                        // clazzName, a repeated occurrence overwrites the earlier value.
                        case 24: {

                            nFollowingDeltas_ = input.readInt32();
                            break;
                        }
                        // Tag 34 is field 4, length-delimited: 4 << 3 | 2 = 34. A second
                        // occurrence is merged into the first instead of replacing it. The fields
                        // set in the later copy overwrite, and the others keep their earlier
                        // values.
                        case 34: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            if (folderInfo_ != null) {
                                subBuilder = folderInfo_.toBuilder();
                            }
                            folderInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folderInfo_);
                                folderInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can keep whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch ( IOException e) {
                // Any other I/O failure from the stream is rethrown as a protocol exception, so
                // the constructor only declares InvalidProtocolBufferException. The partial
                // message goes with it.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the unfinished message handed out
                // with an exception holds an unmodifiable list, never the writable ArrayList.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    fileInfos_ = java.util.Collections.unmodifiableList(fileInfos_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the FileList type descriptor set up by the outer static initializer. It is used
         * by reflection and by hashCode.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return FileListProto.internal_static_FileList_descriptor;
        }

        /**
         * Binds reflective field access to the getters and setters of FileList and Builder the
         * first time it is needed. Later calls reuse the initialized table.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FileListProto.internal_static_FileList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileList.class, Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString of the same text. The getters below convert
         * between the two and cache the result. The field is volatile so that the cached form
         * written by one thread is seen by others.
         */
        private volatile Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Takes one read of the field into a local, so the instanceof test and the cast work
            // on the same object even if another thread swaps the cached form.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // The decoded text is stored back, so later calls return the String without
                // decoding again. Both forms hold the same text, so either one is a correct value.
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
                // Encodes and caches the bytes. writeTo and getSerializedSize call this for the
                // empty check, so after the first serialization the field usually holds the
                // ByteString form.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FILEINFOS_FIELD_NUMBER = 2;
        private java.util.List<FileInfoProto.FileInfo> fileInfos_;

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public java.util.List<FileInfoProto.FileInfo> getFileInfosList() {
            // The list is returned without wrapping. It is either the shared empty list or the
            // list that parsing or buildPartial made unmodifiable, so callers cannot change the
            // message through it.
            return fileInfos_;
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public java.util.List<? extends FileInfoProto.FileInfoOrBuilder>
        getFileInfosOrBuilderList() {
            // Returns the same list object, typed as the read-only interface, since each FileInfo
            // is also a FileInfoOrBuilder.
            return fileInfos_;
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public int getFileInfosCount() {
            return fileInfos_.size();
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public FileInfoProto.FileInfo getFileInfos(int index) {
            // Throws IndexOutOfBoundsException unless 0 <= index < getFileInfosCount().
            return fileInfos_.get(index);
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getFileInfosOrBuilder(
                int index) {
            return fileInfos_.get(index);
        }

        /**
         * A plain int field with no presence tracking: a value of 0 cannot be told apart from a
         * field that was never set.
         */
        public static final int NFOLLOWINGDELTAS_FIELD_NUMBER = 3;
        private int nFollowingDeltas_;

        /**
         * <code>int32 nFollowingDeltas = 3;</code>
         */
        public int getNFollowingDeltas() {
            return nFollowingDeltas_;
        }

        public static final int FOLDERINFO_FIELD_NUMBER = 4;
        private FolderInfoProto.FolderInfo folderInfo_;

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        public boolean hasFolderInfo() {
            // Only this message-typed field tracks presence, which is carried by a null or
            // non-null reference. The string and int fields have no such flag.
            return folderInfo_ != null;
        }

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        public FolderInfoProto.FolderInfo getFolderInfo() {
            // Never returns null. When the field is absent, the shared default FolderInfo is
            // returned, so callers should use hasFolderInfo to tell "unset" from "set to
            // defaults".
            return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }

        /**
         * <pre>
         * The folder-info. Optional.
         * </pre>
         *
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
            return getFolderInfo();
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here is required, so the first check has nothing to test and records 1.
            // Every later call returns true straight from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order. Default-valued scalars and an absent
         * FolderInfo are left out, so a fresh default message writes zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty class name is not written. A reader then sees "" through the default, which
            // gives the same value.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // Each FileInfo is written as its own field-2 record, in list order. This is why the
            // parser appends one entry per tag 18.
            for (int i = 0; i < fileInfos_.size(); i++) {
                output.writeMessage(2, fileInfos_.get(i));
            }
            // Zero is not written. A negative value is still written, as a ten-byte varint plus
            // its one-byte tag.
            if (nFollowingDeltas_ != 0) {
                output.writeInt32(3, nFollowingDeltas_);
            }
            if (folderInfo_ != null) {
                output.writeMessage(4, getFolderInfo());
            }
        }

        /**
         * memoizedSize is -1 until the first call. Because the message is immutable, the computed
         * size stays valid and is returned directly afterwards.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // The size must follow the same skip rules as writeTo, or the byte count would not
            // match the written output. For example, clazzName "ab" adds 1 tag byte + 1 length
            // byte + 2 data bytes = 4.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            for (int i = 0; i < fileInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, fileInfos_.get(i));
            }
            // For example, nFollowingDeltas = 5 adds 1 tag byte + 1 varint byte = 2. A negative
            // value adds 1 + 10 = 11.
            if (nFollowingDeltas_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, nFollowingDeltas_);
            }
            if (folderInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getFolderInfo());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An object that is not a FileList is passed to the base-class comparison instead of
            // being rejected here.
            if (!(obj instanceof FileList)) {
                return super.equals(obj);
            }
            FileList other = (FileList) obj;

            // Compares the four fields in field order and short-circuits after the first mismatch.
            // Two lists are equal when they have the same FileInfo values in the same order.
            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getFileInfosList()
                    .equals(other.getFileInfosList());
            result = result && (getNFollowingDeltas()
                    == other.getNFollowingDeltas());
            // Presence has to match first: an absent FolderInfo and one set to all defaults are
            // not equal, even though getFolderInfo returns equal values for both.
            result = result && (hasFolderInfo() == other.hasFolderInfo());
            if (hasFolderInfo()) {
                result = result && getFolderInfo()
                        .equals(other.getFolderInfo());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Zero marks "not yet computed". Since the message cannot change, the first result is
            // cached and reused.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, then each field number and its value. An empty list and an
            // absent FolderInfo add nothing, matching how equals treats them.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            if (getFileInfosCount() > 0) {
                hash = (37 * hash) + FILEINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getFileInfosList().hashCode();
            }
            hash = (37 * hash) + NFOLLOWINGDELTAS_FIELD_NUMBER;
            hash = (53 * hash) + getNFollowingDeltas();
            if (hasFolderInfo()) {
                hash = (37 * hash) + FOLDERINFO_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload hands its input to PARSER, which runs
         * the stream constructor and then checks isInitialized. Here that check always passes.
         */
        public static FileList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so a read failure reaches the
         * caller as the original IOException, not as a wrapped protocol exception.
         */
        public static FileList parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FileList parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes. This allows several
         * FileList messages to be written back to back on one stream.
         */
        public static FileList parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FileList parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FileList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FileList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A new builder starts from the empty default state, since toBuilder on DEFAULT_INSTANCE
         * takes the plain-constructor branch.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype into a fresh builder through the field-by-field merge. Later edits
         * to the builder leave the prototype unchanged.
         */
        public static Builder newBuilder(FileList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // For the default instance there is nothing to copy, so the merge is skipped. Any
            // other message is merged into a fresh builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder made with a parent reports its changes to that parent. This is how a
            // FileList edited inside an enclosing builder marks the enclosing one as changed.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code FileList}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FileList)
                FileListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FileListProto.internal_static_FileList_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FileListProto.internal_static_FileList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileList.class, Builder.class);
            }

            // Construct using FileListProto.FileList.newBuilder()
            private Builder() {
                // In normal use this does nothing. When the static flag is set, the file list
                // switches to field-builder mode right away, not on first use.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FileList.alwaysUseFieldBuilders) {
                    getFileInfosFieldBuilder();
                }
            }

            /**
             * Resets every field to its default. The list goes back to the shared empty list with
             * the ownership bit cleared, or, in field-builder mode, the field builder is emptied
             * but kept.
             */
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (fileInfosBuilder_ == null) {
                    fileInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    fileInfosBuilder_.clear();
                }
                nFollowingDeltas_ = 0;

                // Both branches drop the FolderInfo, and a field builder is discarded rather than
                // reused, so hasFolderInfo reads false afterwards.
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FileListProto.internal_static_FileList_descriptor;
            }

            @Override
            public FileList getDefaultInstanceForType() {
                return FileList.getDefaultInstance();
            }

            /**
             * Builds and then checks initialization. With no required fields the check always
             * passes, so this behaves like buildPartial.
             */
            @Override
            public FileList build() {
                FileList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves the builder's current values into a new FileList. The builder stays usable
             * afterwards.
             */
            @Override
            public FileList buildPartial() {
                FileList result = new FileList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                if (fileInfosBuilder_ == null) {
                    // Freezes the builder's own ArrayList and clears the ownership bit, so the
                    // message and the builder share one unmodifiable list. The next edit in the
                    // builder copies it first through ensureFileInfosIsMutable, so the message
                    // never changes afterwards.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        fileInfos_ = java.util.Collections.unmodifiableList(fileInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.fileInfos_ = fileInfos_;
                } else {
                    // In field-builder mode the list comes from the field builder's build. Changes
                    // made later through nested FileInfo builders do not reach this message.
                    result.fileInfos_ = fileInfosBuilder_.build();
                }
                result.nFollowingDeltas_ = nFollowingDeltas_;
                if (folderInfoBuilder_ == null) {
                    result.folderInfo_ = folderInfo_;
                } else {
                    result.folderInfo_ = folderInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // Tells the base class the builder was built, so later edits notify the parent
                // again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * These overrides narrow the base-class return type to Builder, so reflective edits
             * can be chained like the typed setters.
             */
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
                // A FileList goes through the typed field-by-field merge. Any other message type
                // falls back to the base class's reflective merge.
                if (other instanceof FileList) {
                    return mergeFrom((FileList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FileList other) {
                // Merging the default instance cannot change anything, so it returns at once.
                if (other == FileList.getDefaultInstance()) return this;
                // A non-empty class name overwrites the current one, and an empty one leaves it as
                // it is. The raw field is copied, so whichever String or ByteString form is cached
                // in the other message comes along.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (fileInfosBuilder_ == null) {
                    if (!other.fileInfos_.isEmpty()) {
                        // When this builder has no entries, the other message's immutable list is
                        // adopted without copying. Its ownership bit is cleared, so a later edit
                        // copies it first.
                        if (fileInfos_.isEmpty()) {
                            fileInfos_ = other.fileInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // Otherwise the entries are appended after the existing ones. For
                            // example, [a, b] merged with [c] gives [a, b, c].
                            ensureFileInfosIsMutable();
                            fileInfos_.addAll(other.fileInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.fileInfos_.isEmpty()) {
                        // An empty field builder is discarded so that the other message's list can
                        // be adopted directly, just as in list mode. The field builder is
                        // recreated only when the static flag forces field-builder mode.
                        if (fileInfosBuilder_.isEmpty()) {
                            fileInfosBuilder_.dispose();
                            fileInfosBuilder_ = null;
                            fileInfos_ = other.fileInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            fileInfosBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getFileInfosFieldBuilder() : null;
                        } else {
                            fileInfosBuilder_.addAllMessages(other.fileInfos_);
                        }
                    }
                }
                // Zero is treated as "not set" and does not overwrite. A non-zero value replaces
                // the current one.
                if (other.getNFollowingDeltas() != 0) {
                    setNFollowingDeltas(other.getNFollowingDeltas());
                }
                // Merges into an existing FolderInfo instead of replacing it, matching how a
                // repeated field 4 is handled while parsing.
                if (other.hasFolderInfo()) {
                    mergeFolderInfo(other.getFolderInfo());
                }
                onChanged();
                return this;
            }

            /**
             * The builder has no required fields, so it is always reported as initialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FileList parsedMessage = null;
                try {
                    // Parses a whole FileList first and then merges it, so the fields read from
                    // the stream overwrite or append to what the builder already holds.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception. The
                    // finally block merges it before the unwrapped exception goes to the caller,
                    // so the builder keeps the data read before the failure.
                    parsedMessage = (FileList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x2 records that fileInfos_ is a private ArrayList this builder may change in
             * place. When the bit is clear, the list may be shared with a built message or with
             * another message.
             */
            private int bitField0_;

            /**
             * Holds either a String or a UTF-8 ByteString, like the message's field, and is
             * converted lazily by the two getters below.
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
                // A null value is rejected before anything changes. To reset the name, use
                // clearClazzName, not null.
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

                // Resets to the default instance's value, the empty string, which writeTo then
                // leaves out.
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
                // Throws if the bytes are not valid UTF-8. This keeps invalid text out of a field
                // that parsing would also reject.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list, with the ownership bit clear, so a
             * builder that never adds entries allocates nothing.
             */
            private java.util.List<FileInfoProto.FileInfo> fileInfos_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write: the first edit after construction, buildPartial or adopting another
             * list copies the current entries into a private ArrayList and sets the ownership bit.
             * Later edits change that copy in place.
             */
            private void ensureFileInfosIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    fileInfos_ = new java.util.ArrayList<FileInfoProto.FileInfo>(fileInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null while the builder is in plain-list mode. Once created, it takes over the
             * entries and fileInfos_ is no longer used.
             */
            private RepeatedFieldBuilderV3<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfosBuilder_;

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public java.util.List<FileInfoProto.FileInfo> getFileInfosList() {
                if (fileInfosBuilder_ == null) {
                    // Returns a read-only view, so callers cannot get around the ownership bit by
                    // changing the builder's list directly.
                    return java.util.Collections.unmodifiableList(fileInfos_);
                } else {
                    return fileInfosBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public int getFileInfosCount() {
                if (fileInfosBuilder_ == null) {
                    return fileInfos_.size();
                } else {
                    return fileInfosBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfo getFileInfos(int index) {
                if (fileInfosBuilder_ == null) {
                    return fileInfos_.get(index);
                } else {
                    return fileInfosBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder setFileInfos(
                    int index, FileInfoProto.FileInfo value) {
                if (fileInfosBuilder_ == null) {
                    // In list mode a null entry is rejected here, before the copy-on-write step,
                    // so a failed call leaves the list as it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFileInfosIsMutable();
                    fileInfos_.set(index, value);
                    onChanged();
                } else {
                    fileInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder setFileInfos(
                    int index, FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    // Stores a snapshot built from builderForValue. Later changes to that builder
                    // do not reach the stored entry.
                    fileInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    fileInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder addFileInfos(FileInfoProto.FileInfo value) {
                if (fileInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFileInfosIsMutable();
                    fileInfos_.add(value);
                    onChanged();
                } else {
                    fileInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder addFileInfos(
                    int index, FileInfoProto.FileInfo value) {
                if (fileInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFileInfosIsMutable();
                    // Inserts at index and moves later entries one place up. index may equal the
                    // current count, which appends.
                    fileInfos_.add(index, value);
                    onChanged();
                } else {
                    fileInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder addFileInfos(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    fileInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    fileInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder addFileInfos(
                    int index, FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    fileInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    fileInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder addAllFileInfos(
                    Iterable<? extends FileInfoProto.FileInfo> values) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    // Appends the values in iteration order after any existing entries.
                    AbstractMessageLite.Builder.addAll(
                            values, fileInfos_);
                    onChanged();
                } else {
                    fileInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder clearFileInfos() {
                if (fileInfosBuilder_ == null) {
                    // Goes back to the shared empty list and clears the ownership bit instead of
                    // emptying the current list, which might be shared with a built message.
                    fileInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    fileInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public Builder removeFileInfos(int index) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    // Copies first if the list is shared, then removes the entry and moves later
                    // ones one place down. An index outside 0..count-1 throws.
                    fileInfos_.remove(index);
                    onChanged();
                } else {
                    fileInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder getFileInfosBuilder(
                    int index) {
                // Returns a live builder for one entry. This switches the whole list to
                // field-builder mode for the rest of this builder's life.
                return getFileInfosFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getFileInfosOrBuilder(
                    int index) {
                if (fileInfosBuilder_ == null) {
                    return fileInfos_.get(index);
                } else {
                    return fileInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public java.util.List<? extends FileInfoProto.FileInfoOrBuilder>
            getFileInfosOrBuilderList() {
                if (fileInfosBuilder_ != null) {
                    return fileInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(fileInfos_);
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder addFileInfosBuilder() {
                // Appends a default FileInfo and returns its builder. Edits made through it appear
                // in the next build.
                return getFileInfosFieldBuilder().addBuilder(
                        FileInfoProto.FileInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder addFileInfosBuilder(
                    int index) {
                return getFileInfosFieldBuilder().addBuilder(
                        index, FileInfoProto.FileInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public java.util.List<FileInfoProto.FileInfo.Builder>
            getFileInfosBuilderList() {
                return getFileInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileInfosFieldBuilder() {
                // The field builder takes over the current list together with its ownership bit,
                // so a shared list is still copied before it is changed.
                if (fileInfosBuilder_ == null) {
                    fileInfosBuilder_ = new RepeatedFieldBuilderV3<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            fileInfos_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Clearing the list reference leaves the field builder as the only holder of
                    // the entries. Every accessor checks fileInfosBuilder_ first, so the stale
                    // list is never read.
                    fileInfos_ = null;
                }
                return fileInfosBuilder_;
            }

            private int nFollowingDeltas_;

            /**
             * <code>int32 nFollowingDeltas = 3;</code>
             */
            public int getNFollowingDeltas() {
                return nFollowingDeltas_;
            }

            /**
             * <code>int32 nFollowingDeltas = 3;</code>
             */
            public Builder setNFollowingDeltas(int value) {

                // Any int is accepted, including negative values. Setting 0 is the same as
                // clearing, since zero is not written.
                nFollowingDeltas_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 nFollowingDeltas = 3;</code>
             */
            public Builder clearNFollowingDeltas() {

                nFollowingDeltas_ = 0;
                onChanged();
                return this;
            }

            /**
             * As with the list, this field holds the FolderInfo only until folderInfoBuilder_ is
             * created. After that the field builder owns the value and this field stays null.
             */
            private FolderInfoProto.FolderInfo folderInfo_ = null;
            private SingleFieldBuilderV3<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public boolean hasFolderInfo() {
                // Once a field builder exists, the field counts as present even if nothing was set
                // through it. So calling getFolderInfoBuilder alone makes hasFolderInfo true.
                return folderInfoBuilder_ != null
                        || folderInfo_ != null;
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfo getFolderInfo() {
                if (folderInfoBuilder_ == null) {
                    // Never returns null. An unset field reads as the shared default FolderInfo.
                    return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                } else {
                    return folderInfoBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public Builder setFolderInfo(FolderInfoProto.FolderInfo value) {
                if (folderInfoBuilder_ == null) {
                    // A null value is rejected. Use clearFolderInfo to remove the field.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folderInfo_ = value;
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public Builder setFolderInfo(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfoBuilder_ == null) {
                    // Stores a snapshot of builderForValue. Edits made to that builder later are
                    // not seen here.
                    folderInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
                // Combines the value with what is already there. For example, if the current
                // FolderInfo has fields A and B set and the value sets only B, B takes the new
                // value and A is kept. When nothing is set yet, the value is stored as it is.
                if (folderInfoBuilder_ == null) {
                    if (folderInfo_ != null) {
                        folderInfo_ =
                                FolderInfoProto.FolderInfo.newBuilder(folderInfo_).mergeFrom(value).buildPartial();
                    } else {
                        folderInfo_ = value;
                    }
                    onChanged();
                } else {
                    folderInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public Builder clearFolderInfo() {
                // Drops the value and any field builder, so hasFolderInfo reads false and the
                // field is left out of writeTo.
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                    onChanged();
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {

                onChanged();
                // The returned builder is live: edits to it show up in this builder's
                // getFolderInfo and in the next build, and it stays attached until
                // clearFolderInfo.
                return getFolderInfoFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
                // Prefers the field builder's live view when one exists. Otherwise it falls back
                // to the stored message or the default, never null.
                if (folderInfoBuilder_ != null) {
                    return folderInfoBuilder_.getMessageOrBuilder();
                } else {
                    return folderInfo_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                }
            }

            /**
             * <pre>
             * The folder-info. Optional.
             * </pre>
             *
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            private SingleFieldBuilderV3<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFolderInfoFieldBuilder() {
                if (folderInfoBuilder_ == null) {
                    // Seeds the field builder with getFolderInfo(), which is the default instance
                    // when the field is unset. It then nulls folderInfo_, so the field builder is
                    // the only owner of the value.
                    folderInfoBuilder_ = new SingleFieldBuilderV3<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFolderInfo(),
                            getParentForChildren(),
                            isClean());
                    folderInfo_ = null;
                }
                return folderInfoBuilder_;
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


            // @@protoc_insertion_point(builder_scope:FileList)
        }

        // @@protoc_insertion_point(class_scope:FileList)
        private static final FileList DEFAULT_INSTANCE;

        static {
            // The empty message returned by getDefaultInstance and used as the starting point for
            // newBuilder. Since it is immutable, it can be shared freely.
            DEFAULT_INSTANCE = new FileList();
        }

        public static FileList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a new FileList through the stream constructor. parsePartialFrom does
         * not check initialization; the parseFrom entry points do.
         */
        private static final Parser<FileList>
                PARSER = new AbstractParser<FileList>() {
            public FileList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FileList(input, extensionRegistry);
            }
        };

        /**
         * Exposes the parser, so enclosing messages can read embedded FileList values with
         * readMessage, the same way this class reads FileInfo entries.
         */
        public static Parser<FileList> parser() {
            return PARSER;
        }

        @Override
        public Parser<FileList> getParserForType() {
            return PARSER;
        }

        public FileList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Returns the file descriptor that the assigner stored during static initialization.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema for this message file. The FileDescriptor below is built from it, but
        // the parse and write code above uses its own field-number constants and tags.
        String[] descriptorData = {
                "\n\023FileListProto.proto\032\023FileInfoProto.pr" +
                        "oto\032\025FolderInfoProto.proto\"v\n\010FileList\022\021\n" +
                        "\tclazzName\030\001 \001(\t\022\034\n\tfileInfos\030\002 \003(\0132\t.Fi" +
                        "leInfo\022\030\n\020nFollowingDeltas\030\003 \001(\005\022\037\n\nfold" +
                        "erInfo\030\004 \001(\0132\013.FolderInfoB \n\036de.dal33t.p" +
                        "owerfolder.protocolb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Called once while the descriptor is being built. It stores the finished
                    // root, so getDescriptor can return it from then on. It registers no
                    // extensions.
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The FileInfo and FolderInfo descriptors are passed in as dependencies. Calling their
        // getDescriptor methods forces those classes to initialize before this file's descriptor
        // is built.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FileInfoProto.getDescriptor(),
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // FileList is the only message type in this file, so index 0 is its descriptor.
        internal_static_FileList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the field names in camel case. Reflection uses them to find getClazzName,
        // setFileInfos and the other accessors, in the same order as field numbers 1 to 4.
        internal_static_FileList_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                FileListProto.internal_static_FileList_descriptor,
                new String[]{"ClazzName", "FileInfos", "NFollowingDeltas", "FolderInfo",});
        FileInfoProto.getDescriptor();
        FolderInfoProto.getDescriptor();
    }

    private static final Descriptors.Descriptor
            internal_static_FileList_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_FileList_fieldAccessorTable;
}
