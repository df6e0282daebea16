/*
 * Defines the FileList protocol-buffer message: a clazzName string, a list of FileInfo messages,
 * an int nFollowingDeltas and an optional FolderInfo. Bytes come in through PARSER, whose private
 * constructor reads the tags one by one into an immutable FileList. writeTo and getSerializedSize
 * turn it back into bytes and must apply the same field rules. FileList.Builder holds mutable
 * copies of the same fields, either as plain values or as nested field builders, and buildPartial
 * hands its lists to the new message with copy-on-write. The static block at the end builds the
 * descriptor from the FileInfoProto and FolderInfoProto descriptors, and reflective access through
 * the field accessor table depends on that descriptor.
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
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static holder for the FileList message, its builder and its descriptor; the private constructor
 * keeps it from being instantiated.
 */
public final class FileListProto {
    private FileListProto() {
    }

    /**
     * No extensions are declared here, so this leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Read-only view that both FileList and FileList.Builder implement, so code can read the
     * fields from either without knowing which one it holds.
     */
    public interface FileListOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        List<FileInfoProto.FileInfo>
        getFileInfosList();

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
        List<? extends FileInfoProto.FileInfoOrBuilder>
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
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        boolean hasFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        FolderInfoProto.FolderInfo getFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
    }

    /**
     * Protobuf type {@code FileList}
     */
    public  static final class FileList extends
            GeneratedMessage implements
            FileListOrBuilder {
        private int bitField0_;

        // Use FileList.newBuilder() to construct.
        private FileList(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 defaults: empty string, the shared immutable empty list and 0, with
         * folderInfo_ left null to mean absent. DEFAULT_INSTANCE is built with this constructor,
         * and the parsing constructor starts from it through this().
         */
        private FileList() {
            clazzName_ = "";
            fileInfos_ = Collections.emptyList();
            nFollowingDeltas_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // The parsing constructor skips unknown fields instead of storing them, so this always
            // reports an empty set and re-serializing a parsed message drops any fields this class
            // does not know.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag after tag until the input ends. A tag is the field number shifted left three
         * bits, OR-ed with the wire type. Each known field is decoded into its member, and
         * anything else is skipped.
         */
        private FileList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            // Bit 0x2 records that fileInfos_ was replaced with a fresh ArrayList during this
            // parse. The shared empty list from the default constructor is therefore never
            // appended to, and the finally block knows whether there is a list to wrap.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Skips and discards unrecognised fields. skipField returns false on
                            // an end-group tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1<<3 | 2). readStringRequireUtf8
                        // throws InvalidProtocolBufferException on bytes that are not valid UTF-8.
                        // If the field repeats, the last value wins.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited. Each occurrence appends one
                        // FileInfo, so three field-2 entries on the wire give a list of three in
                        // wire order.
                        case 18: {
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                fileInfos_ = new ArrayList<FileInfoProto.FileInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            fileInfos_.add(
                                    input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 24 is field 3 with varint wire type (3<<3 | 0). If it repeats, the
                        // last value wins.
                        case 24: {

                            nFollowingDeltas_ = input.readInt32();
                            break;
                        }
                        // Tag 34 is field 4. A second occurrence is merged into the first rather
                        // than replacing it: if the first set fields x and y and the second sets
                        // only y, the result keeps x and takes the second y.
                        case 34: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            if (folderInfo_ != null) {
                                subBuilder = folderInfo_.toBuilder();
                            }
                            folderInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folderInfo_);
                                folderInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor wraps the exception in a RuntimeException, and PARSER unwraps it
                // again. setUnfinishedMessage attaches this partly filled message so
                // Builder.mergeFrom can keep the fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Any other I/O failure is converted into InvalidProtocolBufferException so it
                // takes the same unwrapping route through PARSER.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs on failure too, so even the partial message attached to an exception
                // exposes only a read-only list.
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    fileInfos_ = Collections.unmodifiableList(fileInfos_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Valid only after the outer class's static block has assigned the descriptor.
            return FileListProto.internal_static_FileList_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table binds its reflective accessors to this class and its Builder
            // lazily, on first use.
            return FileListProto.internal_static_FileList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileListProto.FileList.class, FileListProto.FileList.Builder.class);
        }

        @Override
        public String getClazzName() {
            // clazzName_ holds either a String or its UTF-8 ByteString. The first String read
            // decodes the bytes and caches the String so later reads skip decoding. Both forms
            // encode the same text, so a race between two threads that both convert only repeats
            // work.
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
         * <code>string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            // The reverse conversion, also cached. writeTo and getSerializedSize both call this,
            // so the text is encoded to bytes once and reused.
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

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Either a String or a ByteString, depending on which accessor last ran or how the value
         * was set.
         */
        private volatile Object clazzName_;

        @Override
        public List<FileInfoProto.FileInfo> getFileInfosList() {
            // Returns the stored list itself without copying. It is the shared empty list or a
            // list made unmodifiable during parsing or buildPartial, so callers cannot change the
            // message through it.
            return fileInfos_;
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public List<? extends FileInfoProto.FileInfoOrBuilder>
        getFileInfosOrBuilderList() {
            // The same list under a wider element type; FileInfo elements also serve as
            // FileInfoOrBuilder.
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
            // Throws IndexOutOfBoundsException for any index outside 0 to getFileInfosCount() - 1.
            return fileInfos_.get(index);
        }

        /**
         * <code>repeated .FileInfo fileInfos = 2;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getFileInfosOrBuilder(
                int index) {
            return fileInfos_.get(index);
        }

        public static final int FILEINFOS_FIELD_NUMBER = 2;
        private List<FileInfoProto.FileInfo> fileInfos_;

        @Override
        public int getNFollowingDeltas() {
            return nFollowingDeltas_;
        }

        /**
         * <code>int32 nFollowingDeltas = 3;</code>
         */
        public static final int NFOLLOWINGDELTAS_FIELD_NUMBER = 3;
        private int nFollowingDeltas_;
        /**
         * Caches isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public boolean hasFolderInfo() {
            // Presence is tracked by null. The scalar fields have no presence and only compare
            // against their defaults.
            return folderInfo_ != null;
        }

        /**
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        public FolderInfoProto.FolderInfo getFolderInfo() {
            // When the field is absent, this returns the default FolderInfo instead of null, so
            // chained reads never see null. hasFolderInfo is how to tell the two cases apart.
            return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }

        /**
         * <code>.FolderInfo folderInfo = 4;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
            return getFolderInfo();
        }

        public static final int FOLDERINFO_FIELD_NUMBER = 4;
        private FolderInfoProto.FolderInfo folderInfo_;

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so nothing is checked. The first call stores 1
            // and every call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field-number order. Proto3 defaults are left out, so
            // an empty clazzName and an nFollowingDeltas of 0 produce no bytes, and a default
            // FileList serializes to zero bytes. A reader still gets the same defaults back.
            if (!getClazzNameBytes().isEmpty()) {
                // writeString accepts either stored form of clazzName_, String or ByteString.
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // Each FileInfo is written as its own field-2 entry with a length prefix, which is the
            // shape the parsing constructor appends from.
            for (int i = 0; i < fileInfos_.size(); i++) {
                output.writeMessage(2, fileInfos_.get(i));
            }
            if (nFollowingDeltas_ != 0) {
                output.writeInt32(3, nFollowingDeltas_);
            }
            // folderInfo_ is written only when it is present. getFolderInfo is non-null here
            // because folderInfo_ is.
            if (folderInfo_ != null) {
                output.writeMessage(4, getFolderInfo());
            }
        }

        private static final long serialVersionUID = 0L;

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed. The cached value stays valid because a
            // built FileList has no setters.
            int size = memoizedSize;
            if (size != -1)
                return size;

            // Must skip exactly the fields writeTo skips. Otherwise the length prefix an enclosing
            // message writes would not match the bytes actually written.
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            for (int i = 0; i < fileInfos_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, fileInfos_.get(i));
            }
            if (nFollowingDeltas_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, nFollowingDeltas_);
            }
            if (folderInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getFolderInfo());
            }
            memoizedSize = size;
            return size;
        }

        /**
         * The parseFrom overloads all delegate to PARSER. The byte-array and ByteString forms
         * throw InvalidProtocolBufferException on malformed input, while the stream forms go
         * through parseWithIOException so a real read failure reaches the caller as the
         * IOException it was.
         */
        public static FileListProto.FileList parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileListProto.FileList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileListProto.FileList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileListProto.FileList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileListProto.FileList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static FileListProto.FileList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several FileList
         * messages can be read one after another from a single stream.
         */
        public static FileListProto.FileList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FileListProto.FileList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FileListProto.FileList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static FileListProto.FileList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public FileListProto.FileList.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FileListProto.FileList.Builder newBuilder() {
            // For the default instance, toBuilder returns a fresh empty Builder without running a
            // merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FileListProto.FileList.Builder newBuilder(FileListProto.FileList prototype) {
            // Copies every field of prototype that is present or non-default into a fresh Builder,
            // following the rules of mergeFrom(FileList).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public FileListProto.FileList.Builder toBuilder() {
            // Merging the default instance would add nothing, so that case skips the merge. Any
            // other message is merged field by field into a new Builder.
            return this == DEFAULT_INSTANCE
                    ? new FileListProto.FileList.Builder() : new FileListProto.FileList.Builder().mergeFrom(this);
        }

        @Override
        protected FileListProto.FileList.Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message sits inside another message's builder. The parent lets change
            // notifications from this builder reach the enclosing one.
            FileListProto.FileList.Builder builder = new FileListProto.FileList.Builder(parent);
            return builder;
        }

        /**
         * Both are assigned in the static block below. DEFAULT_INSTANCE comes first because
         * newBuilder, toBuilder and the builders' defaults all read it.
         */
        private static final FileList DEFAULT_INSTANCE;
        private static final Parser<FileList> PARSER;

        static {
            DEFAULT_INSTANCE = new FileList();
            PARSER = new AbstractParser<FileList>() {
                // Unwraps the RuntimeException the parsing constructor throws. A cause of type
                // InvalidProtocolBufferException is rethrown as itself with its unfinished message
                // attached; any other runtime failure propagates unchanged.
                public FileList parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    try {
                        return new FileList(input, extensionRegistry);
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
        }

        public static FileListProto.FileList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FileList> parser() {
            return PARSER;
        }

        @Override
        public Parser<FileList> getParserForType() {
            return PARSER;
        }

        @Override
        public FileList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code FileList}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<FileListProto.FileList.Builder> implements
                FileListOrBuilder {
            /**
             * Bit 0x2 means fileInfos_ is an ArrayList owned by this builder and may be changed in
             * place. When the bit is clear, the list may be the shared empty list or one handed to
             * or adopted from a built message, and it must be copied before any write.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return FileListProto.internal_static_FileList_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FileListProto.internal_static_FileList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileListProto.FileList.class, FileListProto.FileList.Builder.class);
            }

            // Construct using FileListProto.FileList.newBuilder()
            private Builder() {
                // When the library-wide alwaysUseFieldBuilders flag is set, the repeated-field
                // builder is created at once. Otherwise the builder keeps a plain list until a
                // nested builder is asked for.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getFileInfosFieldBuilder();
                }
            }

            @Override
            public FileListProto.FileList.Builder
            clear() {
                // Each field goes back to its proto3 default. The list is replaced rather than
                // cleared in place because it may still be shared with a message built earlier.
                super.clear();
                clazzName_ = "";

                if (fileInfosBuilder_ == null) {
                    fileInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    fileInfosBuilder_.clear();
                }
                nFollowingDeltas_ = 0;

                // A nested FolderInfo builder is discarded rather than reset, so hasFolderInfo
                // becomes false and later access starts from an empty value.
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
            public FileListProto.FileList getDefaultInstanceForType() {
                return FileListProto.FileList.getDefaultInstance();
            }

            @Override
            public FileListProto.FileList build() {
                // isInitialized is always true for FileList, so the exception branch is not taken
                // and build returns what buildPartial returns.
                FileListProto.FileList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FileListProto.FileList buildPartial() {
                // Passing this gives the base class access to the builder.
                FileListProto.FileList result = new FileListProto.FileList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                // In list mode, the list is wrapped read-only and the ownership bit is cleared, so
                // the message and the builder share one list. If the builder had [a] and
                // addFileInfos(b) is called afterwards, ensureFileInfosIsMutable first copies [a],
                // and the built message still sees only [a].
                if (fileInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        fileInfos_ = Collections.unmodifiableList(fileInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.fileInfos_ = fileInfos_;
                } else {
                    // In field-builder mode, the nested builder assembles the list of built
                    // FileInfo messages itself.
                    result.fileInfos_ = fileInfosBuilder_.build();
                }
                result.nFollowingDeltas_ = nFollowingDeltas_;
                if (folderInfoBuilder_ == null) {
                    // With no nested builder, the current FolderInfo reference is passed as is,
                    // null included, so an absent field stays absent in the result.
                    result.folderInfo_ = folderInfo_;
                } else {
                    result.folderInfo_ = folderInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public FileListProto.FileList.Builder mergeFrom(Message other) {
                // A FileList takes the typed merge path. Any other message goes to the base
                // class's descriptor-based merge.
                if (other instanceof FileListProto.FileList) {
                    return mergeFrom((FileListProto.FileList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge rules: a non-empty clazzName overwrites, lists are concatenated, a non-zero
             * nFollowingDeltas overwrites and folderInfo is merged field by field. For example, a
             * builder holding [a] with nFollowingDeltas 5, merged with other holding [b, c] and 0,
             * ends with [a, b, c] and 5.
             */
            public FileListProto.FileList.Builder mergeFrom(FileListProto.FileList other) {
                // The default instance carries only defaults, so merging it would change nothing.
                if (other == FileListProto.FileList.getDefaultInstance())
                    return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (fileInfosBuilder_ == null) {
                    if (!other.fileInfos_.isEmpty()) {
                        // An empty builder list adopts other's list without copying. The ownership
                        // bit is cleared so the first later write copies it.
                        if (fileInfos_.isEmpty()) {
                            fileInfos_ = other.fileInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureFileInfosIsMutable();
                            fileInfos_.addAll(other.fileInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.fileInfos_.isEmpty()) {
                        // An empty nested builder is dropped in favour of adopting other's list
                        // directly, the same no-copy path as list mode. The nested builder is
                        // recreated only if the library flag forces it.
                        if (fileInfosBuilder_.isEmpty()) {
                            fileInfosBuilder_.dispose();
                            fileInfosBuilder_ = null;
                            fileInfos_ = other.fileInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            fileInfosBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders
                                            ? getFileInfosFieldBuilder() : null;
                        } else {
                            fileInfosBuilder_.addAllMessages(other.fileInfos_);
                        }
                    }
                }
                // In proto3, 0 cannot be told apart from unset, so a zero in other never
                // overwrites this builder's value.
                if (other.getNFollowingDeltas() != 0) {
                    setNFollowingDeltas(other.getNFollowingDeltas());
                }
                if (other.hasFolderInfo()) {
                    mergeFolderInfo(other.getFolderInfo());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public FileListProto.FileList.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FileListProto.FileList parsedMessage = null;
                try {
                    // Parses into a separate FileList first and merges it afterwards, so the
                    // builder is changed only by a complete or a partial message, never halfway
                    // through one field.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On malformed input, the partly parsed message attached to the exception is
                    // still merged in the finally block. The builder keeps the fields read before
                    // the failure, and the error then propagates. unwrapIOException rethrows the
                    // original IOException when one was wrapped.
                    parsedMessage = (FileListProto.FileList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds a String or a ByteString, converted and cached on read just as in the message.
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
            public FileListProto.FileList.Builder setClazzName(
                    String value) {
                // Null is rejected. An empty string is allowed and acts like clearing, because
                // writeTo omits it.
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
            public FileListProto.FileList.Builder clearClazzName() {

                // The default instance's value is the empty string from its no-arg constructor.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public FileListProto.FileList.Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws when the bytes are not valid UTF-8, so the stored value always decodes
                // back to text in getClazzName.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Only one of fileInfos_ and fileInfosBuilder_ is in use at a time. Once the nested
             * builder exists, fileInfos_ is null, so every list accessor below first checks which
             * mode is active.
             */
            private List<FileInfoProto.FileInfo> fileInfos_ =
                    Collections.emptyList();
            private RepeatedFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfosBuilder_;

            /**
             * Copy-on-write: if this builder does not own the list, it is copied into a new
             * ArrayList and the bit is set. A list shared with a built message or the immutable
             * empty list is never changed in place.
             */
            private void ensureFileInfosIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    fileInfos_ = new ArrayList<FileInfoProto.FileInfo>(fileInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public List<FileInfoProto.FileInfo> getFileInfosList() {
                if (fileInfosBuilder_ == null) {
                    // The read-only wrapper stops callers from changing the list without going
                    // through the ownership check. The view still reflects later edits made
                    // through this builder.
                    return Collections.unmodifiableList(fileInfos_);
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
            public FileListProto.FileList.Builder setFileInfos(
                    int index, FileInfoProto.FileInfo value) {
                if (fileInfosBuilder_ == null) {
                    // In list mode, null is rejected here so the list never holds a null element.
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
            public FileListProto.FileList.Builder setFileInfos(
                    int index, FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    // build() takes a snapshot, so later changes to builderForValue do not reach
                    // the stored element.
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
            public FileListProto.FileList.Builder addFileInfos(FileInfoProto.FileInfo value) {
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
            public FileListProto.FileList.Builder addFileInfos(
                    int index, FileInfoProto.FileInfo value) {
                if (fileInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFileInfosIsMutable();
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
            public FileListProto.FileList.Builder addFileInfos(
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
            public FileListProto.FileList.Builder addFileInfos(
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
            public FileListProto.FileList.Builder addAllFileInfos(
                    Iterable<? extends FileInfoProto.FileInfo> values) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
                    // Appends the values in iteration order to the now-owned list.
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
            public FileListProto.FileList.Builder clearFileInfos() {
                if (fileInfosBuilder_ == null) {
                    // Replaces rather than clears, because the current list may be shared with a
                    // built message.
                    fileInfos_ = Collections.emptyList();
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
            public FileListProto.FileList.Builder removeFileInfos(int index) {
                if (fileInfosBuilder_ == null) {
                    ensureFileInfosIsMutable();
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
                // Asking for a nested builder switches this builder to field-builder mode for
                // good.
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
            public List<? extends FileInfoProto.FileInfoOrBuilder>
            getFileInfosOrBuilderList() {
                if (fileInfosBuilder_ != null) {
                    return fileInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(fileInfos_);
                }
            }

            /**
             * <code>repeated .FileInfo fileInfos = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder addFileInfosBuilder() {
                // Appends a default FileInfo and returns its builder. Edits made through that
                // builder show up in this list and in later builds.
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
            public List<FileInfoProto.FileInfo.Builder>
            getFileInfosBuilderList() {
                return getFileInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileInfosFieldBuilder() {
                if (fileInfosBuilder_ == null) {
                    // The current list and its ownership bit are passed on so the nested builder
                    // knows whether it may change that list or must copy it first. The parent and
                    // isClean() link its change notifications to this builder.
                    fileInfosBuilder_ = new RepeatedFieldBuilder<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            fileInfos_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Nulled so nothing can keep using the list after the nested builder has taken
                    // it over.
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
            public FileListProto.FileList.Builder setNFollowingDeltas(int value) {

                // Any int is accepted. 0 is left off the wire, and a negative value takes ten
                // bytes as an int32 varint.
                nFollowingDeltas_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 nFollowingDeltas = 3;</code>
             */
            public FileListProto.FileList.Builder clearNFollowingDeltas() {

                nFollowingDeltas_ = 0;
                onChanged();
                return this;
            }

            /**
             * The same two-mode storage as the list: folderInfo_ is used until a nested builder
             * exists, and null means absent.
             */
            private FolderInfoProto.FolderInfo folderInfo_ = null;
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public boolean hasFolderInfo() {
                // Returns true whenever a nested builder exists, even if nothing was set through
                // it. Calling getFolderInfoBuilder alone therefore makes the field present, and it
                // will be written.
                return folderInfoBuilder_ != null || folderInfo_ != null;
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfo getFolderInfo() {
                if (folderInfoBuilder_ == null) {
                    // An absent value reads as the default FolderInfo instead of null.
                    return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                } else {
                    return folderInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FileListProto.FileList.Builder setFolderInfo(FolderInfoProto.FolderInfo value) {
                if (folderInfoBuilder_ == null) {
                    // Null is rejected; clearFolderInfo is the way to remove the value.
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
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FileListProto.FileList.Builder setFolderInfo(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FileListProto.FileList.Builder mergeFolderInfo(FolderInfoProto.FolderInfo value) {
                if (folderInfoBuilder_ == null) {
                    if (folderInfo_ != null) {
                        // An existing value is combined with value into a new FolderInfo, leaving
                        // the original message untouched. With no existing value, value is stored
                        // as is.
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
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FileListProto.FileList.Builder clearFolderInfo() {
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                    onChanged();
                } else {
                    folderInfo_ = null;
                    // Drops the nested builder entirely, so hasFolderInfo returns false again.
                    folderInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {

                // Marks this builder changed before handing out the nested builder, because the
                // caller will edit the field through it.
                onChanged();
                return getFolderInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
                if (folderInfoBuilder_ != null) {
                    return folderInfoBuilder_.getMessageOrBuilder();
                } else {
                    return folderInfo_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 4;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFolderInfoFieldBuilder() {
                if (folderInfoBuilder_ == null) {
                    // Seeded with getFolderInfo(), which is the default instance when the field is
                    // absent, so the returned builder starts empty in that case.
                    folderInfoBuilder_ = new SingleFieldBuilder<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFolderInfo(),
                            getParentForChildren(),
                            isClean());
                    folderInfo_ = null;
                }
                return folderInfoBuilder_;
            }

            @Override
            public final FileListProto.FileList.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are ignored, matching the message, which never keeps them.
                return this;
            }

            @Override
            public final FileListProto.FileList.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

    }

    /**
     * Assigned once in the static block below and used by both FileList and its Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_FileList_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_FileList_fieldAccessorTable;
    private static Descriptors.FileDescriptor
            descriptor;


    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        // The serialized definition of this message. The parse tags, writeTo field numbers and
        // accessor names above must all agree with it.
        String[] descriptorData = {
                "\n\023FileListProto.proto\032\023FileInfoProto.pro" +
                        "to\032\025FolderInfoProto.proto\"v\n\010FileList\022\021\n\t" +
                        "clazzName\030\001 \001(\t\022\034\n\tfileInfos\030\002 \003(\0132\t.Fil" +
                        "eInfo\022\030\n\020nFollowingDeltas\030\003 \001(\005\022\037\n\nfolde" +
                        "rInfo\030\004 \001(\0132\013.FolderInfoB \n\036de.dal33t.pow" +
                        "erfolder.protocolb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Receives the built FileDescriptor and stores it for getDescriptor. It
                    // returns null because there are no extensions to register.
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The FileInfoProto and FolderInfoProto descriptors are supplied so the references to
        // FileInfo and FolderInfo in this definition resolve to those types.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FileInfoProto.getDescriptor(),
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // FileList is taken as the first message type in the built descriptor.
        internal_static_FileList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow the field order and match the accessor names (getClazzName,
        // getFileInfosList and so on), because reflective access through the table locates the
        // methods by them.
        internal_static_FileList_fieldAccessorTable = new GeneratedMessage
                .FieldAccessorTable(
                internal_static_FileList_descriptor,
                new String[]{"ClazzName", "FileInfos", "NFollowingDeltas", "FolderInfo",});
        FileInfoProto.getDescriptor();
        FolderInfoProto.getDescriptor();
    }
}
