/*
 * Defines the protobuf message that names a file transfer to abort: a class-name string, an
 * embedded FileInfo from FileInfoProto, and a transfer id string. The immutable AbortDownload is
 * produced either by its private stream-parsing constructor, reached through PARSER and the static
 * parseFrom family, or by Builder.buildPartial, which copies the builder's fields into a fresh
 * instance. Builder keeps the embedded file either as a plain message in file_ or inside a lazily
 * created SingleFieldBuilder, never both at once. The outer class's static block builds the file
 * descriptor, which depends on FileInfoProto's descriptor, before any reflection through
 * getDescriptor or the field accessor table.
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
 * Holder for the message class, its builder interface and the static descriptor state; it is never
 * instantiated.
 */
public final class AbortDownloadProto {
    /**
     * Private so only the static members are used.
     */
    private AbortDownloadProto() {
    }

    /**
     * The body is empty, so passing any registry here adds nothing to it.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code AbortDownload}
     */
    public static final class AbortDownload extends
            GeneratedMessage implements
            AbortDownloadOrBuilder {
        // Use AbortDownload.newBuilder() to construct.
        private AbortDownload(GeneratedMessage.Builder<?> builder) {

            // Used only by Builder.buildPartial, which assigns every field right after this call,
            // so the fields set by the no-arg constructor are not needed on this path.
            super(builder);
        }

        /**
         * Establishes proto3 defaults: both strings empty and file_ null, which hasFile reports as
         * absent. DEFAULT_INSTANCE and the parsing constructor both start from this state.
         */
        private AbortDownload() {
            clazzName_ = "";

            transferId_ = "";
        }

        /**
         * Unknown fields are skipped while parsing and never stored, so this always hands back the
         * empty shared set and writeTo never emits them.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {

            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the end of input or an end-group tag, filling fields as they appear; a
         * field that occurs more than once ends with the last string value, while repeated file
         * fields are merged together.
         */
        private AbortDownload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry){

            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag yields 0 when the input is exhausted, which is how the loop knows
                    // the message is finished.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are skipped; skipField returns false on an end-group
                            // tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10);
                        // readStringRequireUtf8 raises InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            FileInfoProto.FileInfo.Builder
                                    subBuilder = null;

                            // If a file was already read earlier in the same input, the new one is
                            // merged into it rather than replacing it, matching protobuf's rule
                            // for repeated occurrences of an embedded message.
                            if (file_ != null) {
                                subBuilder = file_.toBuilder();
                            }
                            file_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(file_);
                                file_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26).
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            transferId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A constructor cannot throw the checked parse exception through PARSER's contract
                // cleanly, so it is wrapped in a RuntimeException carrying the partly filled
                // message; PARSER.parsePartialFrom unwraps it again.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are converted to InvalidProtocolBufferException first, so the
                // unwrapping in PARSER treats both failure kinds the same way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {

                // Runs even when parsing fails, so the partly filled message handed out through
                // setUnfinishedMessage is frozen the same way as a complete one.
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Static lookup; valid only after the outer class's static block has assigned the
            // descriptor.
            return AbortDownloadProto.internal_static_AbortDownload_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds reflective access to the getter and setter methods of both this class and
            // Builder, using the camel-case names listed in the outer static block.
            return AbortDownloadProto.internal_static_AbortDownload_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    AbortDownload.class, Builder.class);
        }

        /**
         * Wire field numbers; they must match the tags 10, 18 and 26 handled in the parsing
         * constructor.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; volatile so a cached conversion written by
         * one thread is seen whole by others.
         */
        private volatile Object clazzName_;

        /**
         * <code>optional string clazzName = 1;</code>
         */
        @Override
        public String getClazzName() {

            // Converts lazily: bytes from the parser are decoded once and the String replaces
            // them, so later calls skip the decoding.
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
         * <code>optional string clazzName = 1;</code>
         */
        @Override
        public ByteString
        getClazzNameBytes() {

            // The reverse cache: the String is encoded once and the ByteString replaces it, which
            // writeTo and getSerializedSize rely on since they call this first.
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

        public static final int FILE_FIELD_NUMBER = 2;
        /**
         * Null means the embedded file is absent; there is no separate presence bit.
         */
        private FileInfoProto.FileInfo file_;

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        @Override
        public boolean hasFile() {

            // Presence is just a null check, so a file set to an empty FileInfo still counts as
            // present.
            return file_ != null;
        }
        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        @Override
        public FileInfoProto.FileInfo getFile() {

            // Never returns null; an absent file reads as FileInfo's default instance, so callers
            // must use hasFile to tell absence from an empty value.
            return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
        }
        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {

            return getFile();
        }

        public static final int TRANSFERID_FIELD_NUMBER = 3;
        /**
         * Same String-or-ByteString caching scheme as clazzName_.
         */
        private volatile Object transferId_;

        /**
         * <code>optional string transferId = 3;</code>
         */
        @Override
        public String getTransferId() {

            // Decodes once and caches the String, as getClazzName does.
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
         * <code>optional string transferId = 3;</code>
         */
        @Override
        public ByteString
        getTransferIdBytes() {

            // Encodes once and caches the bytes, as getClazzNameBytes does.
            Object ref = transferId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                transferId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cache for isInitialized: -1 unknown, 1 true, 0 false.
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

            // The message has no required fields, so the check has nothing to test and records
            // success.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                                          throws IOException {

            // Proto3 omits default values: an empty string is not written, and the bytes accessor
            // is called first so the ByteString form is cached for writeString.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1,
                        clazzName_);
            }
            // The file is written whenever it is non-null, even if it equals FileInfo's default
            // instance.
            if (file_ != null) {
                output.writeMessage(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3,
                        transferId_);
            }
        }

        @Override
        public int
        getSerializedSize() {

            // memoizedSize starts at -1; the size is computed once and reused, which is sound
            // because the message cannot change after it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each present string costs tag plus length plus bytes; for clazzName "ab" that is 1 +
            // 1 + 2 = 4 bytes, and an empty string adds 0.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (file_ != null) {
                // The embedded message counts its tag, its length prefix and its own serialized
                // size.
                size += CodedOutputStream.computeMessageSize(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(3, transferId_);
            }
            // Cached so writeTo and repeated size queries on nested messages avoid recomputation.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        public static AbortDownload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom variant forwards to PARSER; the ones taking a registry pass it on to
            // nested message parsing.
            return PARSER.parseFrom(data);
        }
        public static AbortDownload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AbortDownload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AbortDownload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AbortDownload parseFrom(InputStream input)
                throws IOException {
            // The InputStream and CodedInputStream variants go through parseWithIOException so
            // stream failures surface as IOException rather than only as
            // InvalidProtocolBufferException.
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static AbortDownload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static AbortDownload parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can share one stream; at end of stream it returns null instead of a message.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static AbortDownload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AbortDownload parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static AbortDownload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starting from the default instance yields an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AbortDownload prototype) {
            // Copies every non-default field of the prototype into the new builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so a bare Builder is returned directly;
            // any other instance is copied through mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent notifies that parent through onChanged, which is how nested
            // builders keep an enclosing builder up to date.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code AbortDownload}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                AbortDownloadOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AbortDownloadProto.internal_static_AbortDownload_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same accessor binding as the message class, so reflection works on both.
                return AbortDownloadProto.internal_static_AbortDownload_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        AbortDownload.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.AbortDownloadProto.AbortDownload.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent so later changes propagate upward.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (AbortDownload
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets to proto3 defaults; the inherited clear runs first so the base builder
                // state is reset as well.
                super.clear();
                clazzName_ = "";

                // Both branches drop the file; in the second the nested field builder is discarded
                // too, so getFileFieldBuilder will create a fresh one on next use.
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
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AbortDownloadProto.internal_static_AbortDownload_descriptor;
            }

            @Override
            public AbortDownload getDefaultInstanceForType() {
                return AbortDownload.getDefaultInstance();
            }

            @Override
            public AbortDownload build() {
                // Runs the required-field check after building; with no required fields the
                // result's isInitialized is always true, so this never throws here.
                AbortDownload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AbortDownload buildPartial() {
                // The result shares the builder's current field references; the strings are
                // immutable, and a nested builder is turned into a built message.
                AbortDownload result = new AbortDownload(this);
                result.clazzName_ = clazzName_;
                // Exactly one of file_ and fileBuilder_ carries the value, so the source depends
                // on whether getFileFieldBuilder has run.
                if (fileBuilder_ == null) {
                    result.file_ = file_;
                } else {
                    result.file_ = fileBuilder_.build();
                }
                result.transferId_ = transferId_;
                // Tells the base builder a message was built, so later edits are reported through
                // onChanged again.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed merge path; any other message falls
                // back to reflective merging by descriptor.
                if (other instanceof AbortDownload) {
                    return mergeFrom((AbortDownload)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AbortDownload other) {
                // Merging the default instance changes nothing, so it returns early.
                if (other == AbortDownload.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, so merging cannot clear a string already set
                // in this builder; the raw field is copied to keep whichever form, String or
                // bytes, the other side holds.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // A present file is merged field by field into any existing one rather than
                // replacing it.
                if (other.hasFile()) {
                    mergeFile(other.getFile());
                }
                if (!other.getTransferId().isEmpty()) {
                    transferId_ = other.transferId_;
                    onChanged();
                }
                // Reported once more unconditionally so a parent builder is notified even when no
                // field changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AbortDownload parsedMessage = null;
                try {
                    // Parses into a separate message and merges it, rather than writing fields
                    // straight into the builder.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is kept so the finally block can
                    // merge whatever was read before the error is rethrown.
                    parsedMessage = (AbortDownload) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the failure came from the stream
                    // rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    // Null when parsing failed without producing a partial message, in which case
                    // the builder is left unchanged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Like the message field, holds a String or ByteString and converts lazily in each
             * direction, caching the result.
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
                // Null is rejected because proto3 strings have no absent state; use clearClazzName
                // to reset to empty.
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

                // Resets to the default instance's value, which is the empty string.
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
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so only
                // valid text is stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Plain value used until getFileFieldBuilder runs; after that it stays null and
             * fileBuilder_ holds the value.
             */
            private FileInfoProto.FileInfo file_ = null;
            private SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileBuilder_;
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public boolean hasFile() {
                // Either slot counts as present; a nested builder created only by getFileBuilder
                // makes the file present even if nothing was set in it.
                return fileBuilder_ != null || file_ != null;
            }
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfo getFile() {
                // Reads from whichever slot is active, falling back to the default instance when
                // neither holds a value.
                if (fileBuilder_ == null) {
                    return file_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : file_;
                } else {
                    return fileBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public Builder setFile(FileInfoProto.FileInfo value) {
                // Null is rejected only on the plain path; with a nested builder active the value
                // goes to SingleFieldBuilder.setMessage.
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
             * <code>optional .FileInfo file = 2;</code>
             */
            public Builder setFile(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                // Builds the supplied builder immediately, so later edits to that builder do not
                // affect this one.
                if (fileBuilder_ == null) {
                    file_ = builderForValue.build();
                    onChanged();
                } else {
                    fileBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public Builder mergeFile(FileInfoProto.FileInfo value) {
                // With an existing file the two are merged field by field into a new FileInfo;
                // with none, the given value is simply taken.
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
             * <code>optional .FileInfo file = 2;</code>
             */
            public Builder clearFile() {
                // Clears the plain value, or discards the nested builder so the next
                // getFileBuilder starts from an empty FileInfo.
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
             * <code>optional .FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfo.Builder getFileBuilder() {

                // Marks the builder changed before handing out the nested builder, since the
                // caller may edit the file through it.
                onChanged();
                return getFileFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
                // Returns the live nested builder when one exists, so reads see uncommitted edits.
                if (fileBuilder_ != null) {
                    return fileBuilder_.getMessageOrBuilder();
                } else {
                    return file_ == null ?
                            FileInfoProto.FileInfo.getDefaultInstance() : file_;
                }
            }
            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            private SingleFieldBuilder<
                    FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileFieldBuilder() {
                // Created on first need and seeded with the current file; file_ is then nulled so
                // the nested builder is the single holder of the value.
                if (fileBuilder_ == null) {
                    fileBuilder_ = new SingleFieldBuilder<
                            FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            getFile(),
                            getParentForChildren(),
                            isClean());
                    file_ = null;
                }
                return fileBuilder_;
            }

            /**
             * Same String-or-ByteString caching scheme as clazzName_.
             */
            private Object transferId_ = "";
            /**
             * <code>optional string transferId = 3;</code>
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
             * <code>optional string transferId = 3;</code>
             */
            public ByteString
            getTransferIdBytes() {
                Object ref = transferId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    transferId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string transferId = 3;</code>
             */
            public Builder setTransferId(
                    String value) {
                // Null is rejected; clearTransferId resets to empty instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                transferId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string transferId = 3;</code>
             */
            public Builder clearTransferId() {

                // Resets to the default instance's empty string.
                transferId_ = getDefaultInstance().getTransferId();
                onChanged();
                return this;
            }
            /**
             * <code>optional string transferId = 3;</code>
             */
            public Builder setTransferIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing them.
                checkByteStringIsUtf8(value);

                transferId_ = value;
                onChanged();
                return this;
            }
            /**
             * The unknown-field set is ignored, consistent with the message always reporting an
             * empty set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Merging unknown fields likewise leaves the builder unchanged.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {

                return this;
            }
        }

        private static final AbortDownload DEFAULT_INSTANCE;
        static {
            // Created once when the class is initialized, with the empty-string and null-file
            // defaults.
            DEFAULT_INSTANCE = new AbortDownload();
        }

        public static AbortDownload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single shared parser used by every parseFrom variant and by the Builder's stream merge.
         */
        private static final Parser<AbortDownload>
        PARSER = new AbstractParser<AbortDownload>() {
            public AbortDownload parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                try {
                    // Delegates to the parsing constructor, which does the tag loop.
                    return new AbortDownload(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Reverses the constructor's wrapping: a wrapped protocol error is thrown as
                    // its checked type, and any other runtime failure passes through unchanged.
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
         * Lets other messages, such as one embedding this type, parse it with the same parser
         * instance.
         */
        public static Parser<AbortDownload> parser() {
            return PARSER;
        }

        @Override
        public Parser<AbortDownload> getParserForType() {
            return PARSER;
        }

        @Override
        public AbortDownload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by the message and its Builder, so code can accept either without
     * building first.
     */
    public interface AbortDownloadOrBuilder extends MessageOrBuilder {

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
         * <code>optional .FileInfo file = 2;</code>
         */
        boolean hasFile();
        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        FileInfoProto.FileInfo getFile();
        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

        /**
         * <code>optional string transferId = 3;</code>
         */
        String getTransferId();
        /**
         * <code>optional string transferId = 3;</code>
         */
        ByteString
        getTransferIdBytes();
    }

    /**
     * Set once in the static block below; getDescriptor and both internalGetFieldAccessorTable
     * methods read these.
     */
    private static Descriptors.Descriptor
            internal_static_AbortDownload_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_AbortDownload_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Null until the assigner in the static block has run.
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the proto file; it is compiled into a FileDescriptor below rather
        // than being read as text.
        String[] descriptorData = {
                "\n\030AbortDownloadProto.proto\032\023FileInfoProt" +
                        "o.proto\"O\n\rAbortDownload\022\021\n\tclazzName\030\001 \001" +
                        "(\t\022\027\n\004file\030\002 \001(\0132\t.FileInfo\022\022\n\ntransferId" +
                        "\030\003 \001(\tB \n\036de.dal33t.powerfolder.protocolb" +
                        "\006proto3"
        };
        // The callback stores the root descriptor into the static field; returning null means no
        // extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor against FileInfoProto's descriptor, which must be available
        // because the file field refers to its FileInfo type.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                FileInfoProto.getDescriptor(),
                        }, assigner);
        // The message is the first and only type in the file, hence index 0.
        internal_static_AbortDownload_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must match the Java accessor stems, such as getClazzName and setClazzName, for
        // reflective access to find them.
        internal_static_AbortDownload_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbortDownload_descriptor,
                new String[] { "ClazzName", "File", "TransferId", });
        FileInfoProto.getDescriptor();
    }
}
