/*
 * Defines the RequestPart protocol buffer message, which has a class name string, a nested
 * FileInfo, a nested DataRange and a progress double, and holds the file descriptor for it. The
 * immutable RequestPart message is read from the wire by a parsing constructor that PARSER calls,
 * and written back by writeTo and getSerializedSize, which skip every field still at its default.
 * The Builder collects field values, including lazily created nested builders for the two message
 * fields, and buildPartial copies them into a new RequestPart. The static block at the end must
 * run before any descriptor or reflective accessor is used, because getDescriptor and both
 * internalGetFieldAccessorTable methods read the static fields it fills.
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
 * Outer holder class for the RequestPart message type and its file-level descriptor; it has only
 * static members and nested types.
 */
public final class RequestPartProto
{
    /**
     * Private so the holder cannot be instantiated.
     */
    private RequestPartProto() {}

    /**
     * Nothing is added to the registry; the body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }

    /**
     * Read-only view shared by RequestPart and its Builder, so callers can read fields from either
     * one without building first.
     */
    public interface RequestPartOrBuilder
            extends
            MessageOrBuilder
    {

        // optional string clazzName = 1;

        String getClazzName();

        ByteString
        getClazzNameBytes();

        // optional .FileInfo fileInfo = 2;

        boolean hasFileInfo();

        /**
         * Returns the FileInfo default instance when the field is unset, never null; call
         * hasFileInfo to tell an unset field from an empty one.
         */
        FileInfoProto.FileInfo getFileInfo();

        FileInfoProto.FileInfoOrBuilder
        getFileInfoOrBuilder();

        // optional .DataRange dataRange = 3;

        boolean hasDataRange();

        /**
         * Like getFileInfo, this falls back to the DataRange default instance when unset, so use
         * hasDataRange to test presence.
         */
        DataRangeProto.DataRange getDataRange();

        DataRangeProto.DataRangeOrBuilder
        getDataRangeOrBuilder();

        // optional double progress = 4;

        double getProgress();
    }

    /**
     * Protobuf type {@code RequestPart}
     */
    public static final class RequestPart
            extends
            GeneratedMessage
            implements
            RequestPartOrBuilder
    {
        // Use RequestPart.newBuilder() to construct.
        private RequestPart(
                GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns every field straight after this call.
            super(builder);
        }

        /**
         * Sets the defaults that writeTo treats as "not present", an empty name and zero progress;
         * the message fields stay null, which means unset.
         */
        private RequestPart() {
            clazzName_ = "";
            progress_ = 0D;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads fields from the stream one tag at a time until end of input, starting from the
         * defaults that this() sets, so absent fields keep their default values.
         */
        private RequestPart(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
        {
            this();
            int mutable_bitField0_ = 0;

            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (fieldNumber << 3) | wireType,
                    // and readTag returns 0 once the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are skipped; skipField returns false only on an
                            // end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10.
                        case 10: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so clazzName_ always holds a String after parsing.
                            clazzName_ = input.readStringRequireUtf8();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
                        case 18: {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            // If fileInfo appears more than once in the input, the later copy is
                            // merged into the earlier one instead of replacing it.
                            if (fileInfo_ != null) {
                                subBuilder = fileInfo_.toBuilder();
                            }
                            fileInfo_ = input.readMessage(
                                    FileInfoProto.FileInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileInfo_);
                                fileInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 26 is field 3, length-delimited: (3 << 3) | 2 = 26; it is handled
                        // with the same merge-on-repeat logic as fileInfo.
                        case 26: {
                            DataRangeProto.DataRange.Builder subBuilder = null;
                            if (dataRange_ != null) {
                                subBuilder = dataRange_.toBuilder();
                            }
                            dataRange_ = input.readMessage(
                                    DataRangeProto.DataRange.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(dataRange_);
                                dataRange_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 33 is field 4 with wire type 1 (fixed 64-bit): (4 << 3) | 1 = 33,
                        // and the next eight bytes are read as a double.
                        case 33: {

                            progress_ = input.readDouble();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor cannot throw a checked exception, so the failure is wrapped in a
                // RuntimeException; PARSER.parsePartialFrom unwraps the cause.
                // setUnfinishedMessage attaches the fields read so far.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O errors are converted to InvalidProtocolBufferException first, so that
                // PARSER sees the same cause type for both failure paths.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs in finally so the message is made immutable even when parsing fails part
                // way.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return RequestPartProto.internal_static_RequestPart_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the accessor names given in the static block to
         * this class's and the Builder's methods on first use; later calls reuse the result.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RequestPartProto.internal_static_RequestPart_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RequestPart.class, Builder.class);
        }

        // optional string clazzName = 1;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches
         * the converted form. It is volatile so that a cached conversion written by one thread is
         * seen by others.
         */
        private volatile Object clazzName_;

        /**
         * After the first call the String form is cached, so later calls skip the UTF-8 decode.
         * getClazzNameBytes may later swap it back to a ByteString.
         */
        public String getClazzName()
        {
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
         * Encodes and caches the UTF-8 bytes; writeTo and getSerializedSize call this, so after
         * one serialization clazzName_ holds a ByteString.
         */
        public ByteString
        getClazzNameBytes()
        {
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

        // optional .FileInfo fileInfo = 2;
        public static final int FILEINFO_FIELD_NUMBER = 2;
        private FileInfoProto.FileInfo fileInfo_;

        /**
         * Presence is tracked by null alone, because the parser and buildPartial leave fileInfo_
         * null when the field is absent.
         */
        public boolean hasFileInfo()
        {
            return fileInfo_ != null;
        }

        public FileInfoProto.FileInfo getFileInfo()
        {
            return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance()
                    : fileInfo_;
        }

        public FileInfoProto.FileInfoOrBuilder
        getFileInfoOrBuilder()
        {
            return getFileInfo();
        }

        // optional .DataRange dataRange = 3;
        public static final int DATARANGE_FIELD_NUMBER = 3;
        private DataRangeProto.DataRange dataRange_;

        public boolean hasDataRange()
        {
            // As with fileInfo, null means the field was never read or set.
            return dataRange_ != null;
        }

        public DataRangeProto.DataRange getDataRange()
        {
            return dataRange_ == null ? DataRangeProto.DataRange.getDefaultInstance()
                    : dataRange_;
        }

        public DataRangeProto.DataRangeOrBuilder
        getDataRangeOrBuilder()
        {
            return getDataRange();
        }

        // optional double progress = 4;
        public static final int PROGRESS_FIELD_NUMBER = 4;
        private double progress_;

        public double getProgress()
        {
            return progress_;
        }

        /**
         * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No required fields are checked, so the first call stores 1, and every call returns true.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in field-number order, and a field equal to its default is left out:
         * an empty name, a null nested message or zero progress.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            // GeneratedMessage.writeString accepts clazzName_ in either its String or its
            // ByteString form.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (fileInfo_ != null) {
                output.writeMessage(2, getFileInfo());
            }
            if (dataRange_ != null) {
                output.writeMessage(3, getDataRange());
            }
            // Zero progress is not written. Since -0.0 == 0D, negative zero is dropped too, while
            // NaN compares unequal to 0D and is written.
            if (progress_ != 0D) {
                output.writeDouble(4, progress_);
            }
        }

        /**
         * Uses the same presence tests as writeTo so the computed size matches the bytes written;
         * the result is cached in memoizedSize, which holds -1 until it is first computed.
         */
        public int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            // Field 1 costs one tag byte, a varint length and the UTF-8 bytes; the length comes
            // from the library.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (fileInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getFileInfo());
            }
            if (dataRange_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDataRange());
            }
            // Field 4 always costs one tag byte plus eight bytes, nine in total, whenever progress
            // is non-zero.
            if (progress_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(4, progress_);
            }
            // The cache is safe to keep because the message cannot change after construction.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Each parseFrom overload hands off to PARSER, which builds a RequestPart through the
         * parsing constructor.
         */
        public static RequestPart parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RequestPart parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPart parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RequestPart parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants go through parseWithIOException so that I/O failures surface as
         * IOException rather than as InvalidProtocolBufferException.
         */
        public static RequestPart parseFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static RequestPart parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then parses exactly that many bytes, so several
         * messages can be read one after another from one stream.
         */
        public static RequestPart parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static RequestPart parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RequestPart parseFrom(
                CodedInputStream input)
                throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static RequestPart parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RequestPart prototype) {
            // Copies the non-default fields of prototype into a fresh builder through
            // Builder.mergeFrom(RequestPart).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so merging is skipped for it; any other
            // message is merged into a new builder field by field.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is edited as a nested field of another builder; the parent is
         * notified of changes.
         */
        @Override
        protected Builder newBuilderForType(BuilderParent parent)
        {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code RequestPart}
         */
        public static final class Builder
                extends GeneratedMessage.Builder<Builder>
                implements RequestPartOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor() {
                return RequestPartProto.internal_static_RequestPart_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RequestPartProto.internal_static_RequestPart_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RequestPart.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.RequestPartProto.RequestPart.newBuilder()
            private Builder() {
                // maybeForceBuilderInitialization has an empty body, so construction does no extra
                // work.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to the values of a new RequestPart and drops any nested field
             * builders, so later edits start from an unset state.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (fileInfoBuilder_ == null) {
                    fileInfo_ = null;
                } else {
                    fileInfo_ = null;
                    fileInfoBuilder_ = null;
                }
                if (dataRangeBuilder_ == null) {
                    dataRange_ = null;
                } else {
                    dataRange_ = null;
                    dataRangeBuilder_ = null;
                }
                progress_ = 0D;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RequestPartProto.internal_static_RequestPart_descriptor;
            }

            public RequestPart getDefaultInstanceForType() {
                return RequestPart.getDefaultInstance();
            }

            /**
             * Because isInitialized always returns true, this never throws the
             * uninitialized-message exception and behaves like buildPartial.
             */
            public RequestPart build() {
                RequestPart result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's current values into a new message. A nested field builder, if
             * one was created, is built here, so edits made through getFileInfoBuilder or
             * getDataRangeBuilder are included.
             */
            public RequestPart buildPartial() {
                RequestPart result = new RequestPart(this);
                result.clazzName_ = clazzName_;
                if (fileInfoBuilder_ == null) {
                    result.fileInfo_ = fileInfo_;
                } else {
                    result.fileInfo_ = fileInfoBuilder_.build();
                }
                if (dataRangeBuilder_ == null) {
                    result.dataRange_ = dataRange_;
                } else {
                    result.dataRange_ = dataRangeBuilder_.build();
                }
                result.progress_ = progress_;
                // Marks the builder as built, so a later change triggers parent change
                // notification through onChanged.
                onBuilt();
                return result;
            }

            /**
             * Uses the typed merge for RequestPart instances; other message types fall back to the
             * reflective merge in the superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof RequestPart) {
                    return mergeFrom((RequestPart) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RequestPart other) {
                // The shared default instance holds only default values, so merging it would
                // change nothing.
                if (other == RequestPart.getDefaultInstance())
                    return this;
                // The raw clazzName_ object is copied, so a cached ByteString form carries over
                // without re-encoding.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasFileInfo()) {
                    // Nested messages merge field by field instead of replacing: a FileInfo in
                    // other adds to, and overrides, fields already set here.
                    mergeFileInfo(other.getFileInfo());
                }
                if (other.hasDataRange()) {
                    mergeDataRange(other.getDataRange());
                }
                // Zero progress in other is treated as absent. For example, if this has 0.5 and
                // other has 0, the result keeps 0.5.
                if (other.getProgress() != 0D) {
                    setProgress(other.getProgress());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and merges it into this builder, so fields already set here
             * are kept unless the input overrides them.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                RequestPart parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the fields read before the failure are kept in the
                    // unfinished message; the finally block merges them before the exception
                    // propagates.
                    parsedMessage = (RequestPart) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder state mirrors the message fields. Each nested message lives either in a
             * plain field or in its SingleFieldBuilder, never in both, and the String/ByteString
             * caching of the name works as in RequestPart.
             */
            private Object clazzName_ = "";

            public String getClazzName()
            {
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

            public ByteString
            getClazzNameBytes()
            {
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
             * Null is rejected here so that clazzName_ always holds a String or a ByteString.
             */
            public Builder setClazzName(
                    String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName()
            {

                // Resets to the default instance's name, which is the empty string.
                clazzName_ = RequestPart.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException if the bytes are not valid UTF-8, keeping the
                // string field decodable.
                RequestPart.checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * fileInfo_ holds a plain message until getFileInfoFieldBuilder is called; from then
             * on fileInfoBuilder_ owns the value and fileInfo_ stays null.
             */
            private FileInfoProto.FileInfo fileInfo_ = null;
            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfoBuilder_;

            public boolean hasFileInfo()
            {
                // The field counts as set once a field builder exists, even if nothing has been
                // written into it.
                return fileInfoBuilder_ != null || fileInfo_ != null;
            }

            public FileInfoProto.FileInfo getFileInfo()
            {
                if (fileInfoBuilder_ == null) {
                    return fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance()
                            : fileInfo_;
                } else {
                    return fileInfoBuilder_.getMessage();
                }
            }

            public Builder setFileInfo(
                    FileInfoProto.FileInfo value)
            {
                // Without a field builder the value is stored directly and the change is reported;
                // with one, setMessage takes over the value and the notification.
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

            public Builder setFileInfo(
                    FileInfoProto.FileInfo.Builder builderForValue)
            {
                if (fileInfoBuilder_ == null) {
                    // The given builder is built immediately, so later edits to builderForValue do
                    // not reach this message.
                    fileInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fileInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges rather than replaces: an unset field simply adopts value, and an existing one
             * becomes a combination of both, with value's set fields taking priority.
             */
            public Builder mergeFileInfo(
                    FileInfoProto.FileInfo value)
            {
                if (fileInfoBuilder_ == null) {
                    if (fileInfo_ != null) {
                        // Builds a copy through a temporary builder because FileInfo messages are
                        // immutable.
                        fileInfo_ = FileInfoProto.FileInfo.newBuilder(fileInfo_).mergeFrom(value)
                                .buildPartial();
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
             * Discards any field builder along with the value, so earlier references from
             * getFileInfoBuilder no longer affect this builder.
             */
            public Builder clearFileInfo()
            {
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
             * Returns a mutable nested builder whose edits flow into this builder. Calling it
             * creates the field builder, so hasFileInfo returns true from then on.
             */
            public FileInfoProto.FileInfo.Builder getFileInfoBuilder()
            {

                onChanged();
                return getFileInfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, so reads see edits not yet built.
             */
            public FileInfoProto.FileInfoOrBuilder
            getFileInfoOrBuilder()
            {
                if (fileInfoBuilder_ != null) {
                    return fileInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fileInfo_ == null ?
                            FileInfoProto.FileInfo.getDefaultInstance() : fileInfo_;
                }
            }

            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileInfoFieldBuilder()
            {
                // Created lazily from the current value. fileInfo_ is then cleared so that the
                // field builder alone holds the value.
                if (fileInfoBuilder_ == null) {
                    fileInfoBuilder_ = new SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                            getFileInfo(),
                            getParentForChildren(),
                            isClean());
                    fileInfo_ = null;
                }
                return fileInfoBuilder_;
            }

            /**
             * The dataRange fields follow exactly the same plain-value versus field-builder
             * ownership rules as fileInfo.
             */
            private DataRangeProto.DataRange dataRange_ = null;
            private SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> dataRangeBuilder_;

            public boolean hasDataRange()
            {
                return dataRangeBuilder_ != null || dataRange_ != null;
            }

            public DataRangeProto.DataRange getDataRange()
            {
                if (dataRangeBuilder_ == null) {
                    return dataRange_ == null ? DataRangeProto.DataRange.getDefaultInstance()
                            : dataRange_;
                } else {
                    return dataRangeBuilder_.getMessage();
                }
            }

            public Builder setDataRange(
                    DataRangeProto.DataRange value)
            {
                if (dataRangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dataRange_ = value;
                    onChanged();
                } else {
                    dataRangeBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setDataRange(
                    DataRangeProto.DataRange.Builder builderForValue)
            {
                if (dataRangeBuilder_ == null) {
                    dataRange_ = builderForValue.build();
                    onChanged();
                } else {
                    dataRangeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Same merge rule as mergeFileInfo: an unset field adopts value, and an existing one
             * is combined with value taking priority for its set fields.
             */
            public Builder mergeDataRange(
                    DataRangeProto.DataRange value)
            {
                if (dataRangeBuilder_ == null) {
                    if (dataRange_ != null) {
                        dataRange_ = DataRangeProto.DataRange.newBuilder(dataRange_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        dataRange_ = value;
                    }
                    onChanged();
                } else {
                    dataRangeBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Drops both the value and any DataRange field builder.
             */
            public Builder clearDataRange()
            {
                if (dataRangeBuilder_ == null) {
                    dataRange_ = null;
                    onChanged();
                } else {
                    dataRange_ = null;
                    dataRangeBuilder_ = null;
                }

                return this;
            }

            /**
             * Creates the DataRange field builder on first use; after that hasDataRange is true.
             */
            public DataRangeProto.DataRange.Builder getDataRangeBuilder()
            {

                onChanged();
                return getDataRangeFieldBuilder().getBuilder();
            }

            public DataRangeProto.DataRangeOrBuilder
            getDataRangeOrBuilder()
            {
                if (dataRangeBuilder_ != null) {
                    return dataRangeBuilder_.getMessageOrBuilder();
                } else {
                    return dataRange_ == null ?
                            DataRangeProto.DataRange.getDefaultInstance() : dataRange_;
                }
            }

            private SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder>
            getDataRangeFieldBuilder()
            {
                // Seeds the field builder from getDataRange, which may be the default instance,
                // and clears dataRange_ so there is a single owner.
                if (dataRangeBuilder_ == null) {
                    dataRangeBuilder_ = new SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder>(
                            getDataRange(),
                            getParentForChildren(),
                            isClean());
                    dataRange_ = null;
                }
                return dataRangeBuilder_;
            }

            /**
             * Zero is both the default and "absent", so setting 0 here means the field is not
             * written.
             */
            private double progress_;

            public double getProgress()
            {
                return progress_;
            }

            /**
             * Any double is accepted, including NaN and infinities.
             */
            public Builder setProgress(double value)
            {

                progress_ = value;
                onChanged();
                return this;
            }

            public Builder clearProgress()
            {

                progress_ = 0D;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields)
            {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields)
            {
                return this;
            }

        }

        /**
         * Shared immutable instance with every field at its default; toBuilder and
         * Builder.mergeFrom compare against it by reference.
         */
        private static final RequestPart DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RequestPart();
        }

        public static RequestPart getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses through the private parsing constructor and unwraps the RuntimeException it
         * throws back into the checked InvalidProtocolBufferException.
         */
        private static final Parser<RequestPart>
                PARSER = new AbstractParser<RequestPart>() {
            public RequestPart parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                try {
                    return new RequestPart(
                            input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Only wrapped protocol errors are unwrapped; any other runtime failure is
                    // rethrown unchanged.
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<RequestPart> parser() {
            return PARSER;
        }

        @Override
        public Parser<RequestPart> getParserForType() {
            return PARSER;
        }

        public RequestPart getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Both statics are filled in the static block below and stay null until it has run.
     */
    private static Descriptors.Descriptor internal_static_RequestPart_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_RequestPart_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor for the message; it is passed unchanged to the library, which
        // parses it.
        String[] descriptorData = {
                "\n\026RequestPartProto.proto\032\023FileInfoProto." +
                        "proto\032\024DataRangeProto.proto\"n\n\013RequestPa" +
                        "rt\022\021\n\tclazzName\030\001 \001(\t\022\033\n\010fileInfo\030\002 \001(\013" +
                        "2\t.FileInfo\022\035\n\tdataRange\030\003 \001(\0132\n.DataRan" +
                        "ge\022\020\n\010progress\030\004 \001(\001B \n\036de.dal33t.powerf" +
                        "older.protocolb\006proto3"
        };
        // The library calls this with the built FileDescriptor, which is stored in descriptor
        // before the lines below read it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root)
                    {
                        descriptor = root;
                        return null;
                    }
                };
        // FileInfoProto and DataRangeProto descriptors are passed as dependencies, so the nested
        // field types resolve to their message types.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FileInfoProto.getDescriptor(),
                                DataRangeProto.getDescriptor(),
                        }, assigner);
        // The file declares RequestPart as its first message type, so index 0 selects it.
        internal_static_RequestPart_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name is the stem of the accessor methods: for example, "Progress" binds to
        // getProgress, setProgress and clearProgress. The order must follow field numbers 1 to 4.
        internal_static_RequestPart_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_RequestPart_descriptor,
                new String[]{"ClazzName", "FileInfo", "DataRange", "Progress",});
        // Touches the dependency descriptors so that those classes finish their static
        // initialization before this one is used.
        FileInfoProto.getDescriptor();
        DataRangeProto.getDescriptor();
    }
}
