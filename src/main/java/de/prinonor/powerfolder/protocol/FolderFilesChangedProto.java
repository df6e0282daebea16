/*
 * Defines one wire message with an optional string clazzName, a repeated list of FileInfo messages
 * called added, and an optional FolderInfo called folder. It pairs an immutable message class with
 * a mutable Builder, and both implement one read interface. Bytes come in through the static
 * parseFrom overloads, which go to PARSER and then to the private stream-reading constructor.
 * Bytes go out through writeTo, and getSerializedSize must follow the same field conditions as
 * writeTo. A Builder keeps each list or sub-message either as a plain field or, once asked, in a
 * lazily created field builder, and buildPartial copies whichever is active into a new message.
 * The static block at the end builds the descriptor and accessor table that the reflection methods
 * read, and unknown fields are skipped when parsing and never kept.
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

public final class FolderFilesChangedProto {
    /**
     * The private constructor means no instances exist; the class only groups the nested types and
     * the static descriptor state.
     */
    private FolderFilesChangedProto() {}

    /**
     * The body is empty, so calling this leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Both the message and its Builder implement this, so read-only code can accept either without
     * building first.
     */
    public interface FolderFilesChangedOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        List<FileInfoProto.FileInfo>
        getAddedList();

        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        FileInfoProto.FileInfo getAdded(int index);

        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        int getAddedCount();

        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        List<? extends FileInfoProto.FileInfoOrBuilder>
        getAddedOrBuilderList();

        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        FileInfoProto.FileInfoOrBuilder getAddedOrBuilder(
                int index);

        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        boolean hasFolder();

        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        FolderInfoProto.FolderInfo getFolder();

        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder();
    }

    /**
     * Protobuf type {@code FolderFilesChanged}
     */
    public  static final class FolderFilesChanged extends
            GeneratedMessage implements
            FolderFilesChangedOrBuilder {
        // Use FolderFilesChanged.newBuilder() to construct.
        private FolderFilesChanged(GeneratedMessage.Builder<?> builder) {
            // Called only from Builder.buildPartial, which assigns every field of the new object
            // right after this returns.
            super(builder);
        }
        /**
         * Sets clazzName_ to "" and added_ to the shared empty list, and leaves folder_ null so
         * hasFolder is false. The static block uses it for the default instance, and the parsing
         * constructor uses it to start from empty values.
         */
        private FolderFilesChanged() {
            clazzName_ = "";
            added_ = Collections.emptyList();
        }

        /**
         * Assigned once in the static block at the end of the class. mergeFrom and toBuilder
         * compare against it by identity to skip work.
         */
        private static final FolderFilesChanged defaultInstance;
        public static FolderFilesChanged getDefaultInstance() {
            return defaultInstance;
        }

        public FolderFilesChanged getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Always returns the empty set, so fields with unrecognized tags that were read while
         * parsing are neither reported nor written back out by writeTo.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tags until end of input, filling the fields of this message. Errors leave a partly
         * filled message, which the catch blocks attach to the exception they throw.
         */
        private FolderFilesChanged(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            // Bit 0x2 records that added_ has been swapped for a fresh ArrayList. The list set by
            // this() is the shared empty list, which cannot take elements, so the first element
            // needs the swap.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits, OR'd with the wire type.
                    // A tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched below is skipped. skipField returns false on an
                        // end-group tag, and that also stops the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field 1 with wire type 2 (1<<3 | 2). The read fails with an
                        // exception on bytes that are not valid UTF-8. If the field appears more
                        // than once, the last value wins.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // 18 is field 2 with wire type 2 (2<<3 | 2). Each occurrence appends one
                        // element, so three tag-18 records give a list of size 3 in wire order.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                added_ = new ArrayList<FileInfoProto.FileInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            added_.add(input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry));
                            break;
                        }
                        // 26 is field 3 with wire type 2 (3<<3 | 2). If folder appears twice, the
                        // second value is merged on top of the first through a builder instead of
                        // replacing it.
                        case 26: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            if (folder_ != null) {
                                subBuilder = folder_.toBuilder();
                            }
                            folder_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folder_);
                                folder_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor declares no checked exceptions, so the parse error travels
                // wrapped in a RuntimeException that PARSER unwraps. The partly read message rides
                // along so that Builder.mergeFrom can keep what was read.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Other I/O failures are turned into InvalidProtocolBufferException first, so
                // PARSER's cause check still matches them.
                throw new RuntimeException(new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure, so even a partial message gets a frozen list. If
                // no element was read, the bit is clear and added_ is still the shared empty list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    added_ = Collections.unmodifiableList(added_);
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * Reading the outer class's field triggers the outer static block, which fills this
         * descriptor on first use.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return FolderFilesChangedProto.internal_static_FolderFilesChanged_descriptor;
        }

        /**
         * The table links the names ClazzName, Added and Folder to this class's accessors, so the
         * base class can read and set fields by descriptor.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FolderFilesChangedProto.internal_static_FolderFilesChanged_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderFilesChanged.class, FolderFilesChanged.Builder.class);
        }

        /**
         * A single shared parser. Every parseFrom overload and Builder.mergeFrom reach the parsing
         * constructor through it.
         */
        private static final Parser<FolderFilesChanged> PARSER =
                new AbstractParser<FolderFilesChanged>() {
                    public FolderFilesChanged parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        try {
                            return new FolderFilesChanged(input, extensionRegistry);
                        } catch (RuntimeException e) {
                            // The parsing constructor wraps parse errors in a RuntimeException
                            if (e.getCause() instanceof InvalidProtocolBufferException) {
                                throw (InvalidProtocolBufferException) e.getCause();
                            }
                            throw e;
                        }
                    }
                };

        public static Parser<FolderFilesChanged> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderFilesChanged> getParserForType() {
            return PARSER;
        }

        /**
         * buildPartial always stores 0 here, because none of the three fields records presence in
         * this bit field.
         */
        private int bitField0_;
        // optional string clazzName = 1;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The two getters convert to the form asked for and
         * cache it, and volatile makes the cached value visible to other threads reading the same
         * message.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // A ByteString from parsing is decoded as UTF-8 on the first call and stored back, so
            // later calls return the String directly.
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
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            // The reverse of getClazzName: a String is encoded to UTF-8 once and cached, which
            // also lets writeTo and getSerializedSize check for emptiness cheaply.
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

        // repeated .FileInfo added = 2;
        public static final int ADDED_FIELD_NUMBER = 2;
        /**
         * Set by the parsing constructor or by buildPartial, and never reassigned afterwards.
         */
        private List<FileInfoProto.FileInfo> added_;
        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        public List<FileInfoProto.FileInfo> getAddedList() {
            // Returns the held list itself, with no copy.
            return added_;
        }
        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        public List<? extends FileInfoProto.FileInfoOrBuilder>
        getAddedOrBuilderList() {
            // The same list under a wider element type. This works because each FileInfo is also a
            // FileInfoOrBuilder.
            return added_;
        }
        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        public int getAddedCount() {
            return added_.size();
        }
        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        public FileInfoProto.FileInfo getAdded(int index) {
            // An index outside 0 to getAddedCount()-1 throws IndexOutOfBoundsException, as
            // List.get does.
            return added_.get(index);
        }
        /**
         * <code>repeated .FileInfo added = 2;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getAddedOrBuilder(
                int index) {
            return added_.get(index);
        }

        // optional .FolderInfo folder = 3;
        public static final int FOLDER_FIELD_NUMBER = 3;
        /**
         * null means absent. The getters substitute the FolderInfo default instance, so callers of
         * getFolder never receive null.
         */
        private FolderInfoProto.FolderInfo folder_;
        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        public boolean hasFolder() {
            return folder_ != null;
        }
        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        public FolderInfoProto.FolderInfo getFolder() {
            return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
        }
        /**
         * <code>optional .FolderInfo folder = 3;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
            return getFolder();
        }

        /**
         * -1 means not yet computed, 1 true and 0 false. The method only ever stores 1, so after
         * the first call it returns true at once.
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
         * Writes fields in field-number order. An empty clazzName is left out, each element of
         * added becomes its own field-2 record, and folder is written only when present.
         * getClazzNameBytes may convert clazzName_ to a ByteString as a side effect before
         * writeString reads it.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            for (int i = 0; i < added_.size(); i++) {
                output.writeMessage(2, added_.get(i));
            }
            if (folder_ != null) {
                output.writeMessage(3, getFolder());
            }
        }

        /**
         * Cached in memoizedSize after the first call, which is only sound because the message
         * never changes. Example: clazzName "A" costs 1 tag byte, 1 length byte and 1 data byte,
         * giving 3.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same emptiness test as writeTo, so the computed size matches the bytes
            // actually written.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage
                        .computeStringSize(1, clazzName_);
            }
            for (int i = 0; i < added_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, added_.get(i));
            }
            if (folder_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getFolder());
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Fixed Java serialization version for this class.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The ByteString and byte-array forms report bad input as InvalidProtocolBufferException.
         * All of them hand the work to PARSER.
         */
        public static FolderFilesChanged parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FolderFilesChanged parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FolderFilesChanged parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FolderFilesChanged parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream forms go through parseWithIOException, so a failing stream surfaces as its
         * own IOException rather than a protocol error.
         */
        public static FolderFilesChanged parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static FolderFilesChanged parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then that many bytes, so several messages can follow
         * each other on one stream.
         */
        public static FolderFilesChanged parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static FolderFilesChanged parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FolderFilesChanged parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static FolderFilesChanged parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as toBuilder on the default instance, which returns a fresh empty Builder without
         * merging.
         */
        public static Builder newBuilder() { return defaultInstance.toBuilder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts empty and merges the prototype, so only its non-default fields are copied in.
         */
        public static Builder newBuilder(FolderFilesChanged prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance holds nothing to copy, so the merge is skipped for it.
         */
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder, so that edits here notify the
         * parent builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FolderFilesChanged}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements FolderFilesChangedOrBuilder {
            /**
             * The same descriptor the message class returns. Builder and message share one schema.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FolderFilesChangedProto.internal_static_FolderFilesChanged_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FolderFilesChangedProto.internal_static_FolderFilesChanged_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderFilesChanged.class, FolderFilesChanged.Builder.class);
            }

            // Construct using FolderFilesChanged.newBuilder()
            private Builder() {
                // Plain fields are used unless the library flag asks for field builders from the
                // start.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the flag is set, only the added list is moved into a field builder at once. The
             * folder builder is still created lazily.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getAddedFieldBuilder();
                }
            }

            /**
             * Resets to the same values as the default instance. A folder field builder is dropped
             * rather than cleared, so the Builder returns to holding folder in the plain field.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (addedBuilder_ == null) {
                    added_ = Collections.emptyList();
                    // Clearing bit 0x2 marks added_ as not owned by this Builder, so the next edit
                    // copies it first.
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    addedBuilder_.clear();
                }
                if (folderBuilder_ == null) {
                    folder_ = null;
                } else {
                    folder_ = null;
                    folderBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return FolderFilesChangedProto.internal_static_FolderFilesChanged_descriptor;
            }

            public FolderFilesChanged getDefaultInstanceForType() {
                return FolderFilesChanged.getDefaultInstance();
            }

            /**
             * isInitialized always returns true here, so the exception branch is never taken and
             * build gives the same result as buildPartial.
             */
            public FolderFilesChanged build() {
                FolderFilesChanged result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the active form of each field into a new message. The list is frozen and
             * handed over, and bit 0x2 is cleared so a later edit copies it instead of changing
             * the list the message now holds. Example: add two files, build, then add one more;
             * the message keeps 2 and the Builder holds 3.
             */
            public FolderFilesChanged buildPartial() {
                FolderFilesChanged result = new FolderFilesChanged(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Copied in whichever form it is held, String or ByteString. The message's getters
                // convert it later.
                result.clazzName_ = clazzName_;
                if (addedBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        added_ = Collections.unmodifiableList(added_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.added_ = added_;
                } else {
                    result.added_ = addedBuilder_.build();
                }
                // Takes the plain value, or builds the sub-message from the field builder if one
                // exists.
                if (folderBuilder_ == null) {
                    result.folder_ = folder_;
                } else {
                    result.folder_ = folderBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // The base-class hook called after each build.
                onBuilt();
                return result;
            }

            /**
             * A message of this type takes the typed path below. Any other message goes to the
             * base class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof FolderFilesChanged) {
                    return mergeFrom((FolderFilesChanged)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The default instance is skipped outright. A non-empty clazzName overwrites this one,
             * elements of added are appended after the ones already here, and folder is merged
             * into the existing one rather than replaced.
             */
            public Builder mergeFrom(FolderFilesChanged other) {
                if (other == FolderFilesChanged.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (addedBuilder_ == null) {
                    if (!other.added_.isEmpty()) {
                        // An empty list here just takes other's list with no copy, and the bit is
                        // cleared so any later edit copies it first. Otherwise the list is made
                        // private and the elements are appended.
                        if (added_.isEmpty()) {
                            added_ = other.added_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureAddedIsMutable();
                            added_.addAll(other.added_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.added_.isEmpty()) {
                        // An empty field builder is thrown away so that other's list can be shared
                        // the same way. A new field builder is created again only if the library
                        // flag demands it.
                        if (addedBuilder_.isEmpty()) {
                            addedBuilder_.dispose();
                            addedBuilder_ = null;
                            added_ = other.added_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            addedBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getAddedFieldBuilder() : null;
                        } else {
                            addedBuilder_.addAllMessages(other.added_);
                        }
                    }
                }
                // Merging keeps fields already set in this Builder's folder unless other's folder
                // sets them too.
                if (other.hasFolder()) {
                    mergeFolder(other.getFolder());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails part way, the fields read before the failure are still merged in
             * the finally block before the IOException is rethrown. For example, a stream cut off
             * after clazzName and one added entry leaves those two in the Builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FolderFilesChanged parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FolderFilesChanged) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Only bit 0x2 is used. It means added_ is this Builder's own ArrayList and may be
             * changed in place.
             */
            private int bitField0_;

            // optional string clazzName = 1;
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName() {
                // Same lazy UTF-8 decode and cache as the message's getter, applied to the
                // Builder's copy of the field.
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public ByteString
            getClazzNameBytes() {
                // Encodes a String once and caches the bytes, the reverse of getClazzName.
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
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // null is rejected. An empty string is allowed, and writeTo then leaves field 1
                // out entirely.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // Sets the value back to the default instance's, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with an exception, before anything is
                // stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            // repeated .FileInfo added = 2;
            private List<FileInfoProto.FileInfo> added_ =
                    Collections.emptyList();
            /**
             * Copy-on-write: copies the current list into a new ArrayList the first time an edit
             * is needed, then sets bit 0x2 so later edits change it in place.
             */
            private void ensureAddedIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    added_ = new ArrayList<FileInfoProto.FileInfo>(added_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Once created, it owns the elements and added_ is set to null. Every accessor below
             * therefore checks which of the two is active.
             */
            private RepeatedFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> addedBuilder_;

            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public List<FileInfoProto.FileInfo> getAddedList() {
                // In plain mode this returns a read-only view of the list held at the time of the
                // call, not a copy.
                if (addedBuilder_ == null) {
                    return Collections.unmodifiableList(added_);
                } else {
                    return addedBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public int getAddedCount() {
                if (addedBuilder_ == null) {
                    return added_.size();
                } else {
                    return addedBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public FileInfoProto.FileInfo getAdded(int index) {
                if (addedBuilder_ == null) {
                    return added_.get(index);
                } else {
                    return addedBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder setAdded(
                    int index, FileInfoProto.FileInfo value) {
                // The null check happens only in plain mode. In field-builder mode the value is
                // passed straight to addedBuilder_.
                if (addedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAddedIsMutable();
                    added_.set(index, value);
                    onChanged();
                } else {
                    addedBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder setAdded(
                    int index, FileInfoProto.FileInfo.Builder builderForValue) {
                // The given builder is built at call time, so changes made to it afterwards do not
                // reach this list.
                if (addedBuilder_ == null) {
                    ensureAddedIsMutable();
                    added_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    addedBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder addAdded(FileInfoProto.FileInfo value) {
                // Appends at the end. The index forms below insert at a position and shift later
                // elements up.
                if (addedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAddedIsMutable();
                    added_.add(value);
                    onChanged();
                } else {
                    addedBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder addAdded(
                    int index, FileInfoProto.FileInfo value) {
                if (addedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAddedIsMutable();
                    added_.add(index, value);
                    onChanged();
                } else {
                    addedBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder addAdded(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (addedBuilder_ == null) {
                    ensureAddedIsMutable();
                    added_.add(builderForValue.build());
                    onChanged();
                } else {
                    addedBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder addAdded(
                    int index, FileInfoProto.FileInfo.Builder builderForValue) {
                if (addedBuilder_ == null) {
                    ensureAddedIsMutable();
                    added_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    addedBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder addAllAdded(
                    Iterable<? extends FileInfoProto.FileInfo> values) {
                // Makes the list private first, then appends every element of the iterable in
                // order.
                if (addedBuilder_ == null) {
                    ensureAddedIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, added_);
                    onChanged();
                } else {
                    addedBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder clearAdded() {
                // Plain mode swaps in the shared empty list instead of emptying the old one, which
                // may be shared with a built message.
                if (addedBuilder_ == null) {
                    added_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    addedBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public Builder removeAdded(int index) {
                if (addedBuilder_ == null) {
                    ensureAddedIsMutable();
                    added_.remove(index);
                    onChanged();
                } else {
                    addedBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder getAddedBuilder(
                    int index) {
                // Switches to field-builder mode for good. The index must already exist.
                return getAddedFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getAddedOrBuilder(
                    int index) {
                if (addedBuilder_ == null) {
                    return added_.get(index);  } else {
                    return addedBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public List<? extends FileInfoProto.FileInfoOrBuilder>
            getAddedOrBuilderList() {
                if (addedBuilder_ != null) {
                    return addedBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(added_);
                }
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder addAddedBuilder() {
                // Appends a default FileInfo and returns its builder. Edits made through that
                // builder appear in messages built afterwards.
                return getAddedFieldBuilder().addBuilder(
                        FileInfoProto.FileInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder addAddedBuilder(
                    int index) {
                return getAddedFieldBuilder().addBuilder(
                        index, FileInfoProto.FileInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FileInfo added = 2;</code>
             */
            public List<FileInfoProto.FileInfo.Builder>
            getAddedBuilderList() {
                return getAddedFieldBuilder().getBuilderList();
            }
            /**
             * Passes the current list, whether this Builder owns it (bit 0x2), the parent and the
             * clean state. added_ is then set to null so the plain path can't read a stale list.
             */
            private RepeatedFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getAddedFieldBuilder() {
                if (addedBuilder_ == null) {
                    addedBuilder_ = new RepeatedFieldBuilder<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            added_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    added_ = null;
                }
                return addedBuilder_;
            }

            // optional .FolderInfo folder = 3;
            private FolderInfoProto.FolderInfo folder_ = null;
            /**
             * Once created, it holds the folder value, and folder_ stays null.
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderBuilder_;
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public boolean hasFolder() {
                // True as soon as a field builder exists. Example: calling getFolderBuilder and
                // nothing else makes this true, buildPartial stores a default FolderInfo, and
                // writeTo emits field 3 with length 0.
                return folderBuilder_ != null || folder_ != null;
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public FolderInfoProto.FolderInfo getFolder() {
                if (folderBuilder_ == null) {
                    return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
                } else {
                    return folderBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public Builder setFolder(FolderInfoProto.FolderInfo value) {
                // In plain mode null is rejected and the value replaces any previous one outright.
                if (folderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folder_ = value;
                    onChanged();
                } else {
                    folderBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public Builder setFolder(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                // The given builder is built now, so later edits to it are not seen here.
                if (folderBuilder_ == null) {
                    folder_ = builderForValue.build();
                    onChanged();
                } else {
                    folderBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public Builder mergeFolder(FolderInfoProto.FolderInfo value) {
                // If a folder is already present, a merged copy is built and stored. Otherwise the
                // value is taken as it is.
                if (folderBuilder_ == null) {
                    if (folder_ != null) {
                        folder_ =
                                FolderInfoProto.FolderInfo.newBuilder(folder_).mergeFrom(value).buildPartial();
                    } else {
                        folder_ = value;
                    }
                    onChanged();
                } else {
                    folderBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public Builder clearFolder() {
                // Also drops any field builder, so hasFolder becomes false in both modes.
                if (folderBuilder_ == null) {
                    folder_ = null;
                    onChanged();
                } else {
                    folder_ = null;
                    folderBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderBuilder() {

                // onChanged is called before the builder is handed out, since the caller is
                // expected to edit through it.
                onChanged();
                return getFolderFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
                // Returns the live builder view when one exists, so reads reflect edits made
                // through getFolderBuilder.
                if (folderBuilder_ != null) {
                    return folderBuilder_.getMessageOrBuilder();
                } else {
                    return folder_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
                }
            }
            /**
             * <code>optional .FolderInfo folder = 3;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFolderFieldBuilder() {
                // Seeded with getFolder(), which is the current value or the default instance,
                // then folder_ is set to null so only the field builder holds the value.
                if (folderBuilder_ == null) {
                    folderBuilder_ = new SingleFieldBuilder<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFolder(),
                            getParentForChildren(),
                            isClean());
                    folder_ = null;
                }
                return folderBuilder_;
            }

            /**
             * Ignores its argument and returns the Builder unchanged, consistent with the message
             * never keeping unknown fields.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also ignores its argument, so merged unknown fields are dropped.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        static {
            // Runs when the nested class initializes, giving the shared all-empty instance that
            // the getters and builders compare against.
            defaultInstance = new FolderFilesChanged();
        }
    }

    /**
     * Filled by the outer static block and read by the message's and Builder's getDescriptor.
     */
    private static Descriptors.Descriptor
            internal_static_FolderFilesChanged_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_FolderFilesChanged_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // The encoded schema of this file, split into string pieces that the library joins and
        // parses.
        String[] descriptorData = {
                "\n\035FolderFilesChangedProto.proto\032\023FileInfo" +
                        "Proto.proto\032\025FolderInfoProto.proto\"^\n\022Fo" +
                        "lderFilesChanged\022\021\n\tclazzName\030\001 \001(\t\022\030\n\005a" +
                        "dded\030\002 \003(\0132\t.FileInfo\022\033\n\006folder\030\003 \001(\0132\013." +
                        "FolderInfoB \n\036de.dal33t.powerfolder.proto" +
                        "colb\006proto3"
        };
        // The library calls this with the built root descriptor. Returning null means there is no
        // extension registry to fill in.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The FileInfo and FolderInfo descriptors are passed as dependencies, so their classes
        // initialize first and the field types can be resolved.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                FileInfoProto.getDescriptor(),
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // Index 0 because this file defines a single message type.
        internal_static_FolderFilesChanged_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The library derives the getter and setter names from these three names, so they must
        // keep the same order as the fields.
        internal_static_FolderFilesChanged_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FolderFilesChanged_descriptor,
                new String[] {"ClazzName", "Added", "Folder", });
        // Reads each dependency's descriptor once more after the build.
        FileInfoProto.getDescriptor();
        FolderInfoProto.getDescriptor();
    }
}
