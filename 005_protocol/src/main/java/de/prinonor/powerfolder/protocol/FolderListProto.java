/*
 * Defines the FolderList protocol-buffer message, which carries a class-name string, an ordered
 * list of FolderInfo messages and a joined-meta-folders flag, together with its Builder, its
 * parser and the descriptor that describes it. Bytes come in through the static parseFrom methods
 * and go to PARSER, whose parsing constructor reads tags until the input ends and then freezes the
 * list. Bytes go out through writeTo, which leaves out any field still holding its default value.
 * A Builder collects values, sharing or copying lists as needed, and buildPartial hands them to a
 * new immutable message. The static block at the end must run before any descriptor or reflective
 * access, because getDescriptor and the field accessor table read the values it sets.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holder for the message type, its OrBuilder interface and the file descriptor; it has no instance
 * state of its own.
 */
public final class FolderListProto {
    /**
     * Not instantiable; everything is reached through static members or the nested types.
     */
    private FolderListProto() {}
    /**
     * The file declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Delegates to the lite overload, which is empty, so passing a full registry has no effect
     * either.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Protobuf type {@code FolderList}
     */
    public  static final class FolderList extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:FolderList)
            FolderListOrBuilder {
        // Use FolderList.newBuilder() to construct.
        private FolderList(GeneratedMessageV3.Builder<?> builder) {
            // The base class takes what it needs from the builder; the field values themselves are
            // filled in afterwards by Builder.buildPartial, which calls this constructor first.
            super(builder);
        }
        /**
         * Sets the proto3 defaults of an empty name, an empty immutable list and a false flag.
         * DEFAULT_INSTANCE uses it, and the parsing constructor uses it as its starting point.
         */
        private FolderList() {
            clazzName_ = "";
            folderInfos_ = java.util.Collections.emptyList();
            joinedMetaFolders_ = false;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private FolderList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the defaults, so any field absent from the input keeps its default
            // value.
            this();
            // Bit 0x2 records that folderInfos_ has been replaced by a private ArrayList during
            // this parse. Without that swap the first element would be added to the shared
            // immutable empty list and fail.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type;
                    // readTag returns 0 once the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are skipped. skipField returns false when it meets an
                            // end-group tag, and that also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, a
                        // length-delimited string. A later occurrence replaces an earlier one.
                        case 10: {
                            // Invalid UTF-8 raises InvalidProtocolBufferException, which lands in
                            // the first catch below.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18. Each
                        // occurrence appends one embedded FolderInfo, so the element order follows
                        // the order on the wire.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                folderInfos_ = new java.util.ArrayList<FolderInfoProto.FolderInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            folderInfos_.add(
                                    input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 24 is field 3 as a varint, since (3 << 3) | 0 = 24; the last value
                        // read wins.
                        case 24: {

                            joinedMetaFolders_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so callers such as Builder.mergeFrom can
                // still use whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped so that this constructor only throws
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message handed out through the
                // exception exposes a read-only list. When no element was read, the list stays the
                // shared empty list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    folderInfos_ = java.util.Collections.unmodifiableList(folderInfos_);
                }
                this.makeExtensionsImmutable();
            }
        }
        /**
         * Resolves to the message descriptor built by the outer class's static block.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return FolderListProto.internal_static_FolderList_descriptor;
        }

        /**
         * Binds the reflective accessors to this class and its Builder on first use; reflective
         * getField and setField calls go through this table.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FolderListProto.internal_static_FolderList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderList.class, FolderList.Builder.class);
        }

        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString. The two getters convert on demand and
         * cache the converted form, and volatile makes that cached swap visible to other threads.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Reads the field once into a local, so a concurrent swap by getClazzNameBytes cannot
            // change the value between the type check and the cast.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes once and stores the String, so later calls skip the decoding.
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
            // Encodes the String as UTF-8 once and caches the bytes. writeTo and getSerializedSize
            // call this on every use, so the cache avoids repeated encoding.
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

        public static final int FOLDERINFOS_FIELD_NUMBER = 2;
        /**
         * Always read-only after construction: the shared empty list, an unmodifiable wrapper from
         * parsing, or the list handed over by buildPartial.
         */
        private List<FolderInfoProto.FolderInfo> folderInfos_;
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        public List<FolderInfoProto.FolderInfo> getFolderInfosList() {
            // Returns the stored list itself; it is read-only, so callers cannot change the
            // message through it.
            return folderInfos_;
        }
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        public List<? extends FolderInfoProto.FolderInfoOrBuilder>
        getFolderInfosOrBuilderList() {
            // The same list as getFolderInfosList, typed as the OrBuilder view.
            return folderInfos_;
        }
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        public int getFolderInfosCount() {
            return folderInfos_.size();
        }
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        public FolderInfoProto.FolderInfo getFolderInfos(int index) {
            // Accepts indexes 0 to count - 1 and throws IndexOutOfBoundsException otherwise.
            return folderInfos_.get(index);
        }
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
                int index) {
            return folderInfos_.get(index);
        }

        public static final int JOINEDMETAFOLDERS_FIELD_NUMBER = 3;
        private boolean joinedMetaFolders_;
        /**
         * <code>optional bool joinedMetaFolders = 3;</code>
         */
        public boolean getJoinedMetaFolders() {
            return joinedMetaFolders_;
        }

        /**
         * A value of -1 means not yet checked, 1 means initialized and 0 means not initialized;
         * the shown code only ever stores -1 or 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field of this message is required, so the first check records 1 and every later
            // call returns true at once.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Follows the proto3 rule that a field equal to its default (an empty name or a false
            // flag) is left out of the output entirely. clazzName_ may be a String or a
            // ByteString, and writeString accepts either.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // Each list element is written as its own tag-18 record in list order, so a reader
            // rebuilds the same order.
            for (int i = 0; i < folderInfos_.size(); i++) {
                output.writeMessage(2, folderInfos_.get(i));
            }
            if (joinedMetaFolders_ != false) {
                output.writeBool(3, joinedMetaFolders_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize holds -1 until the first computation. The message is immutable, so the
            // cached size stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors writeTo field by field. Both must skip the same defaults, or a length prefix
            // written for this message would not match the bytes that follow. For the name "ab"
            // this adds 1 tag byte + 1 length byte + 2 data bytes = 4.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            for (int i = 0; i < folderInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, folderInfos_.get(i));
            }
            // A true flag costs 1 tag byte plus 1 value byte, so a message holding only the name
            // "ab" and the flag set totals 4 + 2 = 6 bytes.
            if (joinedMetaFolders_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, joinedMetaFolders_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public boolean equals(final Object obj) {
            // Identity short-cut before the field-by-field comparison.
            if (obj == this) {
                return true;
            }
            // Objects of any other type are handed to the base class's comparison.
            if (!(obj instanceof FolderList)) {
                return super.equals(obj);
            }
            FolderList other = (FolderList) obj;

            boolean result = true;
            // Compares decoded values, so a name held as bytes equals the same name held as a
            // String.
            result = result && getClazzName()
                    .equals(other.getClazzName());
            // List equality is element by element and depends on order.
            result = result && getFolderInfosList()
                    .equals(other.getFolderInfosList());
            result = result && (getJoinedMetaFolders()
                    == other.getJoinedMetaFolders());
            return result;
        }

        @Override
        public int hashCode() {
            // A value of 0 marks a hash not yet computed. The message is immutable, so the first
            // result is cached; a hash that happens to come out as 0 is simply computed again on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor and, for each field, its number and its value, each with a
            // different prime. The list is mixed in only when it is non-empty, which matches
            // equals treating all empty lists alike.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            if (getFolderInfosCount() > 0) {
                hash = (37 * hash) + FOLDERINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfosList().hashCode();
            }
            hash = (37 * hash) + JOINEDMETAFOLDERS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getJoinedMetaFolders());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom variant goes to PARSER. The ByteString and byte[] forms throw
         * InvalidProtocolBufferException on malformed input; since isInitialized is always true,
         * no uninitialized-message error can arise.
         */
        public static FolderList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FolderList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FolderList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FolderList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The InputStream and CodedInputStream forms use parseWithIOException, which lets a plain
         * IOException from the stream pass through as itself rather than as
         * InvalidProtocolBufferException.
         */
        public static FolderList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FolderList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream. It returns null if the stream is already at
         * its end.
         */
        public static FolderList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FolderList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FolderList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FolderList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Builders start from the default instance, so every field begins at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype into a fresh builder through mergeFrom. Only non-default fields are
         * carried over, which for this proto3 message yields the same values.
         */
        public static Builder newBuilder(FolderList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so it gets a plain new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested inside another builder; the parent is told of changes
         * through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FolderList}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:FolderList)
                FolderListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FolderListProto.internal_static_FolderList_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FolderListProto.internal_static_FolderList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderList.class, FolderList.Builder.class);
            }

            // Construct using FolderListProto.FolderList.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the library's alwaysUseFieldBuilders flag is set, the repeated field switches
             * to builder mode at once. Otherwise the plain list is used until a nested element
             * builder is requested.
             */
            private void maybeForceBuilderInitialization() {
                if (FolderList.alwaysUseFieldBuilders) {
                    getFolderInfosFieldBuilder();
                }
            }
            /**
             * Resets every field to its default and returns this builder for chaining.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                // In list mode the list is replaced by the shared empty list and the ownership bit
                // is cleared, so the next edit copies it. In builder mode the field builder
                // empties itself instead.
                if (folderInfosBuilder_ == null) {
                    folderInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    folderInfosBuilder_.clear();
                }
                joinedMetaFolders_ = false;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return FolderListProto.internal_static_FolderList_descriptor;
            }

            public FolderList getDefaultInstanceForType() {
                return FolderList.getDefaultInstance();
            }

            /**
             * Differs from buildPartial only by the isInitialized check, which cannot fail here
             * because no field is required.
             */
            public FolderList build() {
                FolderList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands the builder's current values to a new message without copying the list.
             */
            public FolderList buildPartial() {
                FolderList result = new FolderList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                if (folderInfosBuilder_ == null) {
                    // If the builder owns a mutable list, it is wrapped read-only and the
                    // ownership bit is cleared. The message and the builder then share one list,
                    // and any later edit through this builder copies it first in
                    // ensureFolderInfosIsMutable, so the built message never changes.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        folderInfos_ = java.util.Collections.unmodifiableList(folderInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.folderInfos_ = folderInfos_;
                } else {
                    // In builder mode the field builder produces the read-only list of built
                    // elements.
                    result.folderInfos_ = folderInfosBuilder_.build();
                }
                result.joinedMetaFolders_ = joinedMetaFolders_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            /**
             * These reflective overrides only narrow the return type to Builder so calls can be
             * chained; the base class does the work through the field accessor table.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * Another FolderList goes to the typed overload below; any other message type goes
             * through the base class's reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof FolderList) {
                    return mergeFrom((FolderList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FolderList other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == FolderList.getDefaultInstance()) return this;
                // Follows the proto3 merge rule that a scalar from other replaces this one only
                // when it is non-default. Merging a message with an empty name keeps this
                // builder's name, while a name "x" overwrites it.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // Lists are concatenated: this builder's elements come first, then other's.
                if (folderInfosBuilder_ == null) {
                    if (!other.folderInfos_.isEmpty()) {
                        // When this list is empty, other's read-only list is shared instead of
                        // copied. The ownership bit is cleared so that a later edit copies it
                        // first.
                        if (folderInfos_.isEmpty()) {
                            folderInfos_ = other.folderInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureFolderInfosIsMutable();
                            folderInfos_.addAll(other.folderInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.folderInfos_.isEmpty()) {
                        // An empty field builder is dropped so that other's list can be shared the
                        // same way as in list mode. It is recreated at once only if
                        // alwaysUseFieldBuilders requires builder mode.
                        if (folderInfosBuilder_.isEmpty()) {
                            folderInfosBuilder_.dispose();
                            folderInfosBuilder_ = null;
                            folderInfos_ = other.folderInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            folderInfosBuilder_ =
                                    FolderList.alwaysUseFieldBuilders ?
                                            getFolderInfosFieldBuilder() : null;
                        } else {
                            folderInfosBuilder_.addAllMessages(other.folderInfos_);
                        }
                    }
                }
                // A false flag is the default and never overwrites. Merging can therefore set the
                // flag to true but never back to false: true merged with false stays true.
                if (other.getJoinedMetaFolders() != false) {
                    setJoinedMetaFolders(other.getJoinedMetaFolders());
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

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FolderList parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialization check. The parsed values are
                    // merged into the builder rather than replacing its contents.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the part read before the failure is kept and merged in the
                    // finally block. The error is then rethrown, unwrapped to its IOException
                    // cause when it has one.
                    parsedMessage = (FolderList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null if neither parsing nor the exception produced a
                    // message, and then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x2 is set only while folderInfos_ is an ArrayList this builder created and
             * alone may change. When the bit is clear, the list may be shared and must be copied
             * before any edit.
             */
            private int bitField0_;

            /**
             * Uses the same String-or-ByteString caching as the message field, converted lazily by
             * the two getters below.
             */
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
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
             * <code>optional string clazzName = 1;</code>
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
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected; the absence of a proto3 string is expressed by the empty
                // string.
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

                // Restores the default, which is the empty string.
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
                // Throws IllegalArgumentException if the bytes are not valid UTF-8, so
                // getClazzName can always decode them.
                checkByteStringIsUtf8(value);

                // Stored as bytes; the String form is decoded only when getClazzName is first
                // called.
                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Used only while folderInfosBuilder_ is null. Once a field builder exists, this is
             * set to null and every access goes through the field builder.
             */
            private List<FolderInfoProto.FolderInfo> folderInfos_ =
                    java.util.Collections.emptyList();
            /**
             * Copy on write: if the list may be shared (bit clear), it is copied into a new
             * ArrayList and the builder takes ownership before the caller edits it. If the builder
             * already owns it, nothing happens.
             */
            private void ensureFolderInfosIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    folderInfos_ = new java.util.ArrayList<FolderInfoProto.FolderInfo>(folderInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Created lazily by getFolderInfosFieldBuilder. Once set, the builder stays in builder
             * mode, except when mergeFrom drops an empty one.
             */
            private RepeatedFieldBuilderV3<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderInfosBuilder_;

            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public List<FolderInfoProto.FolderInfo> getFolderInfosList() {
                if (folderInfosBuilder_ == null) {
                    // Returns a read-only view of the current list, so changes must go through the
                    // add, set and remove methods.
                    return java.util.Collections.unmodifiableList(folderInfos_);
                } else {
                    return folderInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public int getFolderInfosCount() {
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.size();
                } else {
                    return folderInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public FolderInfoProto.FolderInfo getFolderInfos(int index) {
                // Both modes accept indexes 0 to count - 1 and fail for any other index.
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.get(index);
                } else {
                    return folderInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder setFolderInfos(
                    int index, FolderInfoProto.FolderInfo value) {
                if (folderInfosBuilder_ == null) {
                    // In list mode null is rejected here; in builder mode the check is left to the
                    // field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies first, so a list shared with a built message or with another builder
                    // is never changed.
                    ensureFolderInfosIsMutable();
                    folderInfos_.set(index, value);
                    onChanged();
                } else {
                    folderInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder setFolderInfos(
                    int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    // The element builder is built now, so later edits to it do not reach this
                    // list.
                    folderInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder addFolderInfos(FolderInfoProto.FolderInfo value) {
                if (folderInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(value);
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder addFolderInfos(
                    int index, FolderInfoProto.FolderInfo value) {
                if (folderInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFolderInfosIsMutable();
                    // Inserts before the element now at index; an index equal to the count
                    // appends.
                    folderInfos_.add(index, value);
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder addFolderInfos(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder addFolderInfos(
                    int index, FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    folderInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    folderInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder addAllFolderInfos(
                    Iterable<? extends FolderInfoProto.FolderInfo> values) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    // The library helper adds each value and checks for null elements.
                    // ensureFolderInfosIsMutable above has made sure the target is this builder's
                    // own list.
                    AbstractMessageLite.Builder.addAll(
                            values, folderInfos_);
                    onChanged();
                } else {
                    folderInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder clearFolderInfos() {
                if (folderInfosBuilder_ == null) {
                    // Replaces the list instead of emptying it, since it may be shared with a
                    // built message.
                    folderInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    folderInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public Builder removeFolderInfos(int index) {
                if (folderInfosBuilder_ == null) {
                    ensureFolderInfosIsMutable();
                    folderInfos_.remove(index);
                    onChanged();
                } else {
                    folderInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderInfosBuilder(
                    int index) {
                // Switches the field to builder mode for good and returns a live builder for the
                // element at index; edits to it show up in the next build.
                return getFolderInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
                    int index) {
                if (folderInfosBuilder_ == null) {
                    return folderInfos_.get(index);  } else {
                    return folderInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public List<? extends FolderInfoProto.FolderInfoOrBuilder>
            getFolderInfosOrBuilderList() {
                if (folderInfosBuilder_ != null) {
                    return folderInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(folderInfos_);
                }
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder() {
                // Appends a default FolderInfo and returns its builder. The element takes whatever
                // has been set on that builder when this builder is built.
                return getFolderInfosFieldBuilder().addBuilder(
                        FolderInfoProto.FolderInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public FolderInfoProto.FolderInfo.Builder addFolderInfosBuilder(
                    int index) {
                return getFolderInfosFieldBuilder().addBuilder(
                        index, FolderInfoProto.FolderInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .FolderInfo folderInfos = 2;</code>
             */
            public List<FolderInfoProto.FolderInfo.Builder>
            getFolderInfosBuilderList() {
                // Returns live builders for every element, switching the field to builder mode.
                return getFolderInfosFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFolderInfosFieldBuilder() {
                // On the first call the current list moves into a new field builder. The builder
                // is told whether it may change that list (the ownership bit) and which parent to
                // notify. folderInfos_ is then set to null so that no code uses the stale list.
                if (folderInfosBuilder_ == null) {
                    folderInfosBuilder_ = new RepeatedFieldBuilderV3<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            folderInfos_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    folderInfos_ = null;
                }
                return folderInfosBuilder_;
            }

            private boolean joinedMetaFolders_ ;
            /**
             * <code>optional bool joinedMetaFolders = 3;</code>
             */
            public boolean getJoinedMetaFolders() {
                return joinedMetaFolders_;
            }
            /**
             * <code>optional bool joinedMetaFolders = 3;</code>
             */
            public Builder setJoinedMetaFolders(boolean value) {

                // Any value is stored, false included; the proto3 default is only left out when
                // writing.
                joinedMetaFolders_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool joinedMetaFolders = 3;</code>
             */
            public Builder clearJoinedMetaFolders() {

                joinedMetaFolders_ = false;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:FolderList)
        }

        // @@protoc_insertion_point(class_scope:FolderList)
        private static final FolderList DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so every field has its default. newBuilder,
            // getDefaultInstance and mergeFrom's early return all rely on this one shared object.
            DEFAULT_INSTANCE = new FolderList();
        }

        public static FolderList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by calling the parsing constructor; the base parser supplies the overloads that
         * the parseFrom methods use.
         */
        private static final Parser<FolderList>
                PARSER = new AbstractParser<FolderList>() {
            public FolderList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FolderList(input, extensionRegistry);
            }
        };

        public static Parser<FolderList> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderList> getParserForType() {
            return PARSER;
        }

        public FolderList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read access shared by FolderList and its Builder, so code can accept either; for a builder
     * the values reflect its current, unbuilt state.
     */
    public interface FolderListOrBuilder extends
            // @@protoc_insertion_point(interface_extends:FolderList)
            MessageOrBuilder {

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
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        List<FolderInfoProto.FolderInfo>
        getFolderInfosList();
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        FolderInfoProto.FolderInfo getFolderInfos(int index);
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        int getFolderInfosCount();
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        List<? extends FolderInfoProto.FolderInfoOrBuilder>
        getFolderInfosOrBuilderList();
        /**
         * <code>repeated .FolderInfo folderInfos = 2;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderInfosOrBuilder(
                int index);

        /**
         * <code>optional bool joinedMetaFolders = 3;</code>
         */
        boolean getJoinedMetaFolders();
    }

    private static final Descriptors.Descriptor
            internal_static_FolderList_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_FolderList_fieldAccessorTable;

    /**
     * Returns the file descriptor that the static block below sets.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized file descriptor, kept as escaped string literals and parsed by the call
        // below.
        String[] descriptorData = {
                "\n\025FolderListProto.proto\032\025FolderInfoProto" +
                        ".proto\"\\\n\nFolderList\022\021\n\tclazzName\030\001 \001(\t\022" +
                        " \n\013folderInfos\030\002 \003(\0132\013.FolderInfo\022\031\n\021join" +
                        "edMetaFolders\030\003 \001(\010B \n\036de.dal33t.powerfo" +
                        "lder.protocolb\006proto3"
        };
        // Receives the built root descriptor and stores it in the descriptor field; returning null
        // means no extension registry is needed.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and resolves its reference to
        // FolderInfo against FolderInfoProto's descriptor, which must therefore be available
        // first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // FolderList is taken as message type 0 of the file.
        internal_static_FolderList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names map, in field order, to the accessor names such as getClazzName and
        // setClazzName used for reflective access.
        internal_static_FolderList_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_FolderList_descriptor,
                new String[] { "ClazzName", "FolderInfos", "JoinedMetaFolders", });
        // Touches FolderInfoProto's descriptor so that its class is initialized as well.
        FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
