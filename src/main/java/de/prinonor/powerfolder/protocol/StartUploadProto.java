/*
 * Defines the StartUpload protocol-buffers message with three fields: a clazzName string, a nested
 * FileInfo, and a transferId string. It also defines the message's builder, its parser and its
 * schema descriptor. Incoming bytes go through PARSER to the private stream constructor, which
 * fills an immutable StartUpload; writeTo and getSerializedSize send it back out and leave out
 * fields that hold default values. Builders collect values and copy them into a new message in
 * buildPartial. The outer static initializer builds the descriptor and the reflective accessor
 * table, which the nested getDescriptor methods read. Fields with unrecognised tags are skipped on
 * read and not kept.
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

import java.io.IOException;
import java.io.InputStream;

/**
 * Only static members are used; the private constructor keeps the holder class from being
 * instantiated.
 */
public final class StartUploadProto {

    private StartUploadProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the immutable message and its Builder, so code that only reads
     * fields can take either.
     */
    public interface StartUploadOrBuilder extends
    // @@protoc_insertion_point(interface_extends:StartUpload)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        /**
         * <code>.FileInfo file = 2;</code>
         */
        boolean hasFile();

        /**
         * <code>.FileInfo file = 2;</code>
         */
        FileInfoProto.FileInfo getFile();

        /**
         * <code>.FileInfo file = 2;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

        /**
         * <code>string transferId = 3;</code>
         */
        String getTransferId();

        /**
         * <code>string transferId = 3;</code>
         */
        ByteString getTransferIdBytes();
    }

    /**
     * Protobuf type {@code StartUpload}
     */
    public static final class StartUpload extends GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:StartUpload)
            StartUploadOrBuilder {
        // Use StartUpload.newBuilder() to construct.
        private StartUpload(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Produces the all-default message, with both strings empty and file_ null so hasFile is
         * false; DEFAULT_INSTANCE and the parsing constructor both start from this state.
         */
        private StartUpload() {
            clazzName_ = "";
            transferId_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Returns an empty set for every instance, because the parsing constructor discards
            // fields it does not recognise instead of storing them, so writeTo never re-emits
            // them.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag/value pairs until end of input (tag 0) or an end-group tag; each tag is the
         * field number shifted left three bits plus wire type 2, so field 1 gives 10, field 2
         * gives 18 and field 3 gives 26. A repeated string field ends with its last occurrence.
         */
        private StartUpload(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0 :
                            done = true;
                            break;
                        default : {
                            // skipField returns false on an end-group tag, which ends this
                            // message; any other unknown field is consumed and dropped.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10 : {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so only decoded Strings reach
                            // clazzName_ here.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18 : {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            // If field 2 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier one rather than replacing it,
                            // which is protobuf's rule for singular message fields.
                            if (file_ != null) {
                                subBuilder = file_.toBuilder();
                            }
                            file_ = input.readMessage(
                                FileInfoProto.FileInfo.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(file_);
                                file_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26 : {
                            String s = input.readStringRequireUtf8();

                            transferId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Wrapped as unchecked because the constructor declares no checked exceptions; the
                // partly filled message is attached so PARSER can unwrap it and Builder.mergeFrom
                // can still merge what was read.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O failures are first turned into InvalidProtocolBufferException, so the
                // parser's callers see one exception type with the unfinished message attached.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads a static field of the outer class, so the first call triggers the outer static
         * initializer that builds the descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return StartUploadProto.internal_static_StartUpload_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized resolves the reflective getters and setters on
            // StartUpload and Builder once, using the names in the accessor table;
            // descriptor-based access such as getField depends on it.
            return StartUploadProto.internal_static_StartUpload_fieldAccessorTable
                .ensureFieldAccessorsInitialized(StartUpload.class,
                    Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString, and the getters below replace it with
         * whichever form was last requested; because it is written after construction, it is
         * volatile so other threads see a complete value.
         */
        private volatile Object clazzName_;
        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public String getClazzName() {
            // A ByteString is decoded once and the String is cached back into the field, so later
            // calls return without decoding.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes and caches the bytes; writeTo and getSerializedSize call this first, so
                // after serialization the field holds a ByteString.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FILE_FIELD_NUMBER = 2;
        /**
         * Null means field 2 is absent, and hasFile relies on that instead of a separate presence
         * bit.
         */
        private FileInfoProto.FileInfo file_;
        /**
         * <code>.FileInfo file = 2;</code>
         */
        @Override
        public boolean hasFile() {
            return file_ != null;
        }
        /**
         * <code>.FileInfo file = 2;</code>
         */
        @Override
        public FileInfoProto.FileInfo getFile() {
            // Never returns null: an absent file reads as FileInfo's default instance, so only
            // hasFile can tell absence apart from an empty FileInfo.
            return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
        }
        /**
         * <code>.FileInfo file = 2;</code>
         */
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
            return getFile();
        }

        public static final int TRANSFERID_FIELD_NUMBER = 3;
        /**
         * Uses the same String-or-ByteString caching as clazzName_.
         */
        private volatile Object transferId_;
        /**
         * <code>string transferId = 3;</code>
         */
        @Override
        public String getTransferId() {
            Object ref = transferId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                transferId_ = s;
                return s;
            }
        }
        /**
         * <code>string transferId = 3;</code>
         */
        @Override
        public ByteString getTransferIdBytes() {
            Object ref = transferId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                transferId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        @Override
        public final boolean isInitialized() {
            // There are no required fields to check, so the first call stores 1 and this call and
            // later calls return true; the 0 branch is reached only if the memo is set to 0, which
            // the code here does not do.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty strings and a null file emit nothing, so the default instance serializes to
            // zero bytes. Calling getClazzNameBytes caches the ByteString first, so writeString
            // then writes ready bytes without encoding again.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (file_ != null) {
                // A present file is written even when it is empty; an empty FileInfo produces the
                // two bytes 18 and 0 (the tag, then length zero).
                output.writeMessage(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, transferId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation; the message is immutable, so the
            // cached value stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // For clazzName "ab" this adds 4: one tag byte (10), one length byte (2) and two
                // data bytes.
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (file_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(3, transferId_);
            }
            memoizedSize = size;
            return size;
        }

        public static StartUpload parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
            // Every parseFrom variant delegates to PARSER. The byte-array and ByteString forms
            // report only InvalidProtocolBufferException, while the stream forms use
            // parseWithIOException so plain I/O errors reach the caller as IOException.
            return PARSER.parseFrom(data);
        }

        public static StartUpload parseFrom(final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartUpload parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartUpload parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartUpload parseFrom(final InputStream input)
            throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static StartUpload parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input,
                extensionRegistry);
        }

        public static StartUpload parseDelimitedFrom(final InputStream input)
            throws IOException {
            // Reads a varint length prefix, then exactly that many bytes as one message, so
            // several messages can be read one after another from the same stream.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static StartUpload parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input,
                extensionRegistry);
        }

        public static StartUpload parseFrom(
            final CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static StartUpload parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input,
                extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder() takes the short path and returns a fresh, empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(final StartUpload prototype) {
            // Starts from an empty builder and copies the prototype's non-default fields through
            // mergeFrom(StartUpload).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging from the default instance would copy nothing, so that case skips the merge.
            return this == DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent parent) {
            // Used when this message is nested inside another builder; the parent is notified
            // through the base class when this builder changes.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code StartUpload}
         */
        public static final class Builder
                extends
                // @@protoc_insertion_point(builder_implements:StartUpload)
                GeneratedMessage.Builder<Builder> implements
                StartUploadOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return StartUploadProto.internal_static_StartUpload_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return StartUploadProto.internal_static_StartUpload_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(StartUpload.class,
                        Builder.class);
            }

            // Construct using
            // de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to the value DEFAULT_INSTANCE holds. Setting fileBuilder_ to
                // null detaches any FileInfo.Builder handed out earlier by getFileBuilder, so
                // later edits to it no longer reach this builder.
                super.clear();
                clazzName_ = "";

                if (fileBuilder_ == null) {
                    file_ = null;
                } else {
                    file_ = null;
                    fileBuilder_ = null;
                }
                transferId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return StartUploadProto.internal_static_StartUpload_descriptor;
            }

            @Override
            public StartUpload getDefaultInstanceForType() {
                return StartUpload.getDefaultInstance();
            }

            @Override
            public StartUpload build() {
                // buildPartial has already made the message; for StartUpload, isInitialized as
                // written here only returns true, so the exception branch is not taken.
                StartUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StartUpload buildPartial() {
                // The string fields are copied as references in whichever form they hold, String
                // or ByteString, and both are immutable. When a field builder exists, file_ is
                // null, so the file must come from fileBuilder_.build().
                StartUpload result = new StartUpload(this);
                result.clazzName_ = clazzName_;
                if (fileBuilder_ == null) {
                    result.file_ = file_;
                } else {
                    result.file_ = fileBuilder_.build();
                }
                result.transferId_ = transferId_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(final Message other) {
                // Other Message types fall back to the base class's descriptor-driven merge.
                if (other instanceof StartUpload) {
                    return mergeFrom((StartUpload) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final StartUpload other) {
                // Identity check: the default instance has nothing to copy, so merging it returns
                // at once.
                if (other == StartUpload.getDefaultInstance()) {
                    return this;
                }
                // Empty strings in other count as unset and leave this builder's value alone;
                // merging a message with clazzName "" into a builder holding "x" keeps "x". The
                // file is merged field by field through mergeFile rather than replaced.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasFile()) {
                    mergeFile(other.getFile());
                }
                if (!other.getTransferId().isEmpty()) {
                    transferId_ = other.transferId_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so a builder can always be built.
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
                // On a parse error, the finally block still merges the partly read message before
                // the exception propagates, so the builder keeps the fields read before the
                // failure; unwrapIOException rethrows the underlying IOException when the error
                // wrapped one.
                StartUpload parsedMessage = null;
                try {
                    parsedMessage = PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StartUpload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString storage as the message field; buildPartial copies
             * whichever form is held.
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
            public ByteString getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(final String value) {
                // Null is rejected because these strings have no null state; the empty string is
                // the unset value.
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

                // Resets to the empty string held by the default instance; onChanged is still
                // called so a parent builder is notified.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, which
                // keeps the same guarantee the parser gives for this field.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * The file value lives in exactly one place: in file_ until getFileFieldBuilder is
             * first called, and from then on in fileBuilder_, with file_ set to null.
             */
            private FileInfoProto.FileInfo file_ = null;
            private SingleFieldBuilder
                    <FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileBuilder_;
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public boolean hasFile() {
                // Becomes true as soon as a field builder exists, even if nothing was set; calling
                // getFileBuilder on an empty builder makes this true, and the built message then
                // carries an empty FileInfo.
                return fileBuilder_ != null || file_ != null;
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfo getFile() {
                if (fileBuilder_ == null) {
                    return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
                } else {
                    // getMessage builds from the nested builder's current state.
                    return fileBuilder_.getMessage();
                }
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public Builder setFile(final FileInfoProto.FileInfo value) {
                // The store that is written depends on whether a field builder exists; on the
                // plain-field path the null check is done here.
                if (fileBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    file_ = value;
                    onChanged();
                } else {
                    fileBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public Builder setFile(final FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileBuilder_ == null) {
                    // builderForValue is built immediately, so later changes to that builder are
                    // not seen by this one.
                    file_ = builderForValue.build();
                    onChanged();
                } else {
                    fileBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public Builder mergeFile(final FileInfoProto.FileInfo value) {
                // If a file is already present, the two are combined field by field through a
                // fresh FileInfo.Builder; if none is present, value is stored as it is.
                if (fileBuilder_ == null) {
                    if (file_ != null) {
                        file_ =
                            FileInfoProto.FileInfo.newBuilder(file_).mergeFrom(value).buildPartial();
                    } else {
                        file_ = value;
                    }
                    onChanged();
                } else {
                    fileBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public Builder clearFile() {
                // Both branches leave both stores null, so hasFile is false afterwards.
                if (fileBuilder_ == null) {
                    file_ = null;
                    onChanged();
                } else {
                    file_ = null;
                    fileBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder getFileBuilder() {

                // Switches storage to the field builder; edits made on the returned builder appear
                // in the next build because buildPartial builds from fileBuilder_.
                onChanged();
                return getFileFieldBuilder().getBuilder();
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
                if (fileBuilder_ != null) {
                    return fileBuilder_.getMessageOrBuilder();
                } else {
                    return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
                }
            }
            /**
             * <code>.FileInfo file = 2;</code>
             */
            private SingleFieldBuilder
                    <FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
                    getFileFieldBuilder() {
                if (fileBuilder_ == null) {
                    // Seeded with the current value, which is FileInfo's default instance when
                    // none is set; getParentForChildren and isClean let changes in the nested
                    // builder notify this one. file_ is then cleared so fileBuilder_ is the only
                    // store.
                    fileBuilder_ = new SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                        getFile(), getParentForChildren(), isClean());
                    file_ = null;
                }
                return fileBuilder_;
            }

            /**
             * Stored and cached the same way as clazzName_.
             */
            private Object transferId_ = "";
            /**
             * <code>string transferId = 3;</code>
             */
            public String getTransferId() {
                Object ref = transferId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    transferId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string transferId = 3;</code>
             */
            public ByteString getTransferIdBytes() {
                Object ref = transferId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    transferId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string transferId = 3;</code>
             */
            public Builder setTransferId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                transferId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string transferId = 3;</code>
             */
            public Builder clearTransferId() {

                transferId_ = getDefaultInstance().getTransferId();
                onChanged();
                return this;
            }
            /**
             * <code>string transferId = 3;</code>
             */
            public Builder setTransferIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                transferId_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
                // Ignores the given set, which matches the message's getUnknownFields always
                // returning an empty set.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
                // Likewise drops the set, so a merge from another Message through the base class
                // brings no unknown fields with it.
                return this;
            }

            // @@protoc_insertion_point(builder_scope:StartUpload)
        }

        // @@protoc_insertion_point(class_scope:StartUpload)
        private static final StartUpload DEFAULT_INSTANCE;
        static {
            // Built with the private no-argument constructor, so every field holds its default;
            // toBuilder and mergeFrom compare against this instance by identity.
            DEFAULT_INSTANCE = new StartUpload();
        }

        public static StartUpload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A single shared parser instance, used by every parseFrom variant and by
         * Builder.mergeFrom.
         */
        private static final Parser<StartUpload> PARSER = new AbstractParser<StartUpload>() {
            @Override
            public StartUpload parsePartialFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                try {
                    return new StartUpload(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Undoes the wrapping done in the parsing constructor so callers get the
                    // checked InvalidProtocolBufferException with its unfinished message; other
                    // runtime exceptions pass through unchanged.
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<StartUpload> parser() {
            return PARSER;
        }

        @Override
        public Parser<StartUpload> getParserForType() {
            return PARSER;
        }

        @Override
        public StartUpload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both fields are filled once by the static initializer below and read by the nested
     * getDescriptor and internalGetFieldAccessorTable methods.
     */
    private static Descriptors.Descriptor internal_static_StartUpload_descriptor;
    private static
            GeneratedMessage.FieldAccessorTable internal_static_StartUpload_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned from inside the assigner callback while internalBuildGeneratedFileFrom runs, not by
     * a direct assignment in the initializer.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized schema split across string pieces; it is parsed into a FileDescriptor below.
        String[] descriptorData = {
            "\n\026StartUploadProto.proto\032\023FileInfoProto.p"
                + "roto\"M\n\013StartUpload\022\021\n\tclazzName\030\001 \001(\t\022"
                + "\027\n\004file\030\002 \001(\0132\t.FileInfo\022\022\n\ntransferId\030"
                + "\003 \001(\tB \n\036de.dal33t.powerfolder.protocolb"
                + "\006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                final Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // FileInfoProto's descriptor is passed as a dependency so that the FileInfo type
        // referenced by field 2 can be resolved while the file descriptor is built.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[] {
                FileInfoProto.getDescriptor(), }, assigner);
        // The StartUpload descriptor is taken as the first message type of the built file.
        internal_static_StartUpload_descriptor = getDescriptor()
            .getMessageTypes().get(0);
        // Each name is a getter/setter suffix looked up by reflection, so ClazzName maps to
        // getClazzName and setClazzName; names are matched to descriptor fields by position, so
        // their order must follow the field order.
        internal_static_StartUpload_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            internal_static_StartUpload_descriptor, new String[] {
                "ClazzName", "File", "TransferId", });
        FileInfoProto.getDescriptor();
    }
}
