/*
 * Defines the ReplyFilePartsRecord protobuf message, which carries a class-name string, an
 * optional FileInfo and an optional FilePartsRecord, together with its builder, parser and
 * descriptor. Bytes enter through the static parseFrom methods, which hand them to PARSER and so
 * to the private stream constructor that reads tag by tag into the fields. Messages are built by a
 * Builder that holds each nested field either as a plain value or as a SingleFieldBuilder, and
 * buildPartial copies whichever is active. The static initializer at the end must build the file
 * descriptor before getDescriptor or the field accessor table are used. The dependent
 * FileInfoProto and FilePartsRecordProto descriptors are loaded as part of that step.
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
import com.google.protobuf.UnknownFieldSet;

import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo;
import de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder;
import de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord;
import de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecordOrBuilder;

/**
 * Defines the reply file parts record message.
 */
public final class ReplyFilePartsRecordProto {

    /**
     * Private so the holder class cannot be instantiated; it only groups the message type, its
     * view interface and the descriptor statics.
     */
    private ReplyFilePartsRecordProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Contains the description of a reply file parts record.
     */
    public static final class ReplyFilePartsRecord extends GeneratedMessage
            implements ReplyFilePartsRecordOrBuilder {

        /**
         * Leaves every field at its Java default; buildPartial assigns clazzName_, fileInfo_ and
         * record_ right after this call.
         */
        private ReplyFilePartsRecord(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts clazzName_ as an empty String so getters never see null; fileInfo_ and record_
         * stay null, which the has-methods read as absent.
         */
        private ReplyFilePartsRecord() {
            clazzName_ = "";
        }

        /**
         * Returns the shared empty set, so fields skipped during parsing are not kept on the
         * message and are not written back by writeTo.
         */
        @Override
        public final UnknownFieldSet
                getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }
        
        /**
         * Reads fields until end of input; each tag is the field number shifted left by three OR
         * the wire type, so tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2,
         * length-delimited.
         */
        private ReplyFilePartsRecord (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or of the enclosing limit, which
                    // ends the loop below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Unknown tags are skipped rather than rejected; skipField returns false
                        // on an end-group tag, which also stops the loop. The default label being
                        // first does not change which case matches.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A repeated clazzName on the wire overwrites the earlier one, so the last
                        // occurrence wins.
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            clazzName_ = s;
                            break;
                        }
                        // If fileInfo appears more than once, the new sub-message is merged into
                        // the earlier one instead of replacing it, following protobuf merge rules
                        // for message fields.
                        case 18: {
                            FileInfo.Builder subBuilder = null;
                            if (fileInfo_ != null) {
                                subBuilder = fileInfo_.toBuilder();
                            }
                            fileInfo_ = input.readMessage(FileInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileInfo_);
                                fileInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            // Same merge-on-repeat handling as fileInfo, applied to the record
                            // field.
                            FilePartsRecord.Builder subBuilder = null;
                            if (record_ != null) {
                                subBuilder = record_.toBuilder();
                            }
                            record_ = input.readMessage(
                                    FilePartsRecord.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(record_);
                                record_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor wraps parse errors in RuntimeException; PARSER.parsePartialFrom
                // unwraps the cause again, so callers still get InvalidProtocolBufferException
                // carrying the partly filled message.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are turned into InvalidProtocolBufferException first so they
                // reach callers by the same unwrapping path.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // In a finally block so it also runs when parsing fails and the unfinished message
                // is handed out.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
        }

        /**
         * The accessor table lets reflection-based GeneratedMessage operations reach the getters
         * by name; ensureFieldAccessorsInitialized fills it on first use, after the static
         * descriptor block has run.
         */
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    ReplyFilePartsRecord.class,
                    ReplyFilePartsRecord.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; the two getters convert and cache in place,
         * and volatile makes the cached swap visible across threads.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Decodes the ByteString form on first call and caches the String, so later calls skip
            // the UTF-8 decoding.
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
        public ByteString
        getClazzNameBytes() {
            // Mirror of getClazzName: encodes once and caches the ByteString, which writeTo and
            // getSerializedSize then reuse.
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

        public static final int FILEINFO_FIELD_NUMBER = 2;
        /**
         * Null means the field was not set; getters substitute the default instance so callers
         * never see null.
         */
        private FileInfo fileInfo_;
        /**
         * <pre>
         * Detailed information for a single file
         * </pre>
         *
         * <code>optional .FileInfo fileInfo = 2;</code>
         */
        public boolean hasFileInfo() {
            return fileInfo_ != null;
        }
        /**
         * <pre>
         * Detailed information for a single file
         * </pre>
         *
         * <code>optional .FileInfo fileInfo = 2;</code>
         */
        public FileInfo getFileInfo() {
            return fileInfo_ == null ? FileInfo.getDefaultInstance()
                    : fileInfo_;
        }
        /**
         * <pre>
         * Detailed information for a single file
         * </pre>
         *
         * <code>optional .FileInfo fileInfo = 2;</code>
         */
        public FileInfoOrBuilder
        getFileInfoOrBuilder() {
            return getFileInfo();
        }

        public static final int RECORD_FIELD_NUMBER = 3;
        /**
         * Null means the record was not set, as with fileInfo_.
         */
        private FilePartsRecord record_;
        /**
         * <pre>
         * Contains the record for the files parts.
         * </pre>
         *
         * <code>optional .FilePartsRecord record = 3;</code>
         */
        public boolean hasRecord() {
            return record_ != null;
        }
        /**
         * <pre>
         * Contains the record for the files parts.
         * </pre>
         *
         * <code>optional .FilePartsRecord record = 3;</code>
         */
        public FilePartsRecord getRecord() {
            return record_ == null ? FilePartsRecord.getDefaultInstance()
                    : record_;
        }
        /**
         * <pre>
         * Contains the record for the files parts.
         * </pre>
         *
         * <code>optional .FilePartsRecord record = 3;</code>
         */
        public FilePartsRecordOrBuilder
        getRecordOrBuilder() {
            return getRecord();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // With no required fields to check, the first call stores 1 and every later call
            // returns true from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order and leaves out unset ones, so a message with an empty
         * clazzName and no sub-messages serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // An empty string is the proto3 default and is not written; the check also converts
            // clazzName_ to its cached ByteString form.
            if (!getClazzNameBytes().isEmpty()) {
                // writeString accepts clazzName_ as either String or ByteString, so no cast is
                // needed here.
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (fileInfo_ != null) {
                // A present but empty FileInfo is still written, as tag 18 followed by length 0,
                // two bytes in all.
                output.writeMessage(2, getFileInfo());
            }
            if (record_ != null) {
                output.writeMessage(3, getRecord());
            }
        }

        /**
         * Result is cached in memoizedSize, where -1 means not yet computed; this is only sound
         * because a built message does not change.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Sizes mirror writeTo exactly; for clazzName "Foo" the string costs 1 tag byte, 1
            // length byte and 3 data bytes, 5 in total.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (fileInfo_ != null) {
                // An empty FileInfo adds 2 bytes, so clazzName "Foo" plus an empty fileInfo gives
                // a total of 7.
                size += CodedOutputStream
                        .computeMessageSize(2, getFileInfo());
            }
            if (record_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getRecord());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Every parseFrom overload hands off to PARSER; the stream-based ones go through
         * parseWithIOException so stream failures surface as IOException.
         */
        public static ReplyFilePartsRecord parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ReplyFilePartsRecord parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ReplyFilePartsRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ReplyFilePartsRecord parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ReplyFilePartsRecord parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseWithIOException(PARSER, input);
        }
        public static ReplyFilePartsRecord parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can follow each other in one stream.
         */
        public static ReplyFilePartsRecord parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static ReplyFilePartsRecord parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ReplyFilePartsRecord parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return parseWithIOException(PARSER, input);
        }
        public static ReplyFilePartsRecord parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starting from the default instance gives a fresh empty Builder through the shortcut in
         * toBuilder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The prototype's set fields are merged into an empty builder, which amounts to a copy of
         * the prototype.
         */
        public static Builder newBuilder(ReplyFilePartsRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance needs no merge since all its fields already match a new
            // Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder; the parent is notified through
         * onChanged when this builder changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         * Contains the description of a reply file parts record.
         * </pre>
         *
         * Protobuf type {@code ReplyFilePartsRecord}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                ReplyFilePartsRecordOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ReplyFilePartsRecord.class,
                        Builder.class);
            }

            // Construct using ReplyFilePartsRecordProto.ReplyFilePartsRecord.newBuilder()
            private Builder() {
                // Shared by both constructors so either path gets the same setup.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (ReplyFilePartsRecord.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Drops any nested field builders as well as plain values, so after clear the
             * has-methods report false and getters return defaults.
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
                if (recordBuilder_ == null) {
                    record_ = null;
                } else {
                    record_ = null;
                    recordBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ReplyFilePartsRecordProto.internal_static_ReplyFilePartsRecord_descriptor;
            }

            public ReplyFilePartsRecord getDefaultInstanceForType() {
                return ReplyFilePartsRecord.getDefaultInstance();
            }

            /**
             * isInitialized on this type always returns true, so build never throws here and acts
             * like buildPartial.
             */
            public ReplyFilePartsRecord build() {
                ReplyFilePartsRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies clazzName_ as it stands, String or ByteString; for each nested field the
             * field builder wins when it exists, since the plain field is then null.
             */
            public ReplyFilePartsRecord buildPartial() {
                ReplyFilePartsRecord result = new ReplyFilePartsRecord(this);
                result.clazzName_ = clazzName_;
                if (fileInfoBuilder_ == null) {
                    result.fileInfo_ = fileInfo_;
                } else {
                    result.fileInfo_ = fileInfoBuilder_.build();
                }
                if (recordBuilder_ == null) {
                    result.record_ = record_;
                } else {
                    result.record_ = recordBuilder_.build();
                }
                // Tells the base builder that a message was produced, so later edits through
                // nested builders are tracked as changes.
                onBuilt();
                return result;
            }

            /**
             * Other message types go through the base class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ReplyFilePartsRecord) {
                    return mergeFrom((ReplyFilePartsRecord)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The identity check skips merging the shared default instance, which would change
             * nothing.
             */
            public Builder mergeFrom(ReplyFilePartsRecord other) {
                if (other == ReplyFilePartsRecord.getDefaultInstance()) {
                    return this;
                }
                // An empty incoming clazzName is treated as unset and leaves the current value,
                // while a non-empty one replaces it.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // Nested messages are merged field by field rather than replaced; see
                // mergeFileInfo and mergeRecord.
                if (other.hasFileInfo()) {
                    mergeFileInfo(other.getFileInfo());
                }
                if (other.hasRecord()) {
                    mergeRecord(other.getRecord());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parse errors still merge whatever was read before the error, because the finally
             * block runs after the unfinished message has been taken from the exception; the error
             * is then rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ReplyFilePartsRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReplyFilePartsRecord) e.getUnfinishedMessage();
                    // unwrapIOException hands back the underlying IOException when there was one,
                    // so stream failures keep their original type.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same String-or-ByteString storage as the message field, starting empty.
             */
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName() {
                // Same lazy decode-and-cache as the message's getClazzName.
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
                // Same lazy encode-and-cache as the message's getClazzNameBytes.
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
                // Null is rejected; use clearClazzName to reset the field to its default instead.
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

                // Resets to the default instance's value, the empty string, which writeTo then
                // omits.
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
                // Rejects byte strings that are not valid UTF-8 before they are stored, so the
                // string form can always be decoded later.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * At most one of fileInfo_ and fileInfoBuilder_ carries the value: once the field
             * builder exists, fileInfo_ is set to null and all reads and writes go through the
             * builder.
             */
            private FileInfo fileInfo_;
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfo, FileInfo.Builder, FileInfoOrBuilder> fileInfoBuilder_;
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public boolean hasFileInfo() {
                // True as soon as a field builder exists, even if it was never edited; calling
                // getFileInfoBuilder alone puts an empty FileInfo into the built message, which
                // costs 2 bytes on the wire.
                return fileInfoBuilder_ != null || fileInfo_ != null;
            }
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public FileInfo getFileInfo() {
                if (fileInfoBuilder_ == null) {
                    // Falls back to the default instance so callers never receive null.
                    return fileInfo_ == null ? FileInfo.getDefaultInstance() : fileInfo_;
                } else {
                    return fileInfoBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public Builder setFileInfo(FileInfo value) {
                // The null check only covers the plain path; in field-builder mode the value is
                // handed to setMessage.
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
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public Builder setFileInfo(
                    FileInfo.Builder builderForValue) {
                // The builder argument is built at once, so later edits to builderForValue do not
                // reach this message.
                if (fileInfoBuilder_ == null) {
                    fileInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fileInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public Builder mergeFileInfo(FileInfo value) {
                // With an existing value, value's set fields are merged over a copy of it; with
                // none, value is adopted as it is.
                if (fileInfoBuilder_ == null) {
                    if (fileInfo_ != null) {
                        fileInfo_ =
                                FileInfo.newBuilder(fileInfo_).mergeFrom(value).buildPartial();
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
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public Builder clearFileInfo() {
                // In field-builder mode the nested builder is dropped, which takes hasFileInfo
                // back to false.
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
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public FileInfo.Builder getFileInfoBuilder() {
                // Switches this field to field-builder mode; edits made through the returned
                // builder show up in the next build.
                onChanged();
                return getFileInfoFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            public FileInfoOrBuilder
            getFileInfoOrBuilder() {
                // Returns the live nested builder view when one exists, so reads reflect edits
                // that have not been built yet.
                if (fileInfoBuilder_ != null) {
                    return fileInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fileInfo_ == null ?
                            FileInfo.getDefaultInstance() : fileInfo_;
                }
            }
            /**
             * <pre>
             * Detailed information for a single file
             * </pre>
             *
             * <code>optional .FileInfo fileInfo = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    FileInfo, FileInfo.Builder, FileInfoOrBuilder>
            getFileInfoFieldBuilder() {
                // The field builder is seeded with the current value and linked to this builder as
                // parent; fileInfo_ is then nulled to keep a single owner of the value.
                if (fileInfoBuilder_ == null) {
                    fileInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                      FileInfo, FileInfo.Builder, FileInfoOrBuilder>(getFileInfo(), getParentForChildren(), isClean());
                    fileInfo_ = null;
                }
                return fileInfoBuilder_;
            }

            /**
             * Same dual storage as fileInfo: record_ holds the value until getRecordFieldBuilder
             * creates recordBuilder_ and takes it over.
             */
            private FilePartsRecord record_;
            private com.google.protobuf.SingleFieldBuilder<
                    FilePartsRecord, FilePartsRecord.Builder, FilePartsRecordOrBuilder> recordBuilder_;
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public boolean hasRecord() {
                // Like hasFileInfo, this becomes true once getRecordBuilder has been called, even
                // without edits.
                return recordBuilder_ != null || record_ != null;
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public FilePartsRecord getRecord() {
                if (recordBuilder_ == null) {
                    return record_ == null ? FilePartsRecord.getDefaultInstance() : record_;
                } else {
                    return recordBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public Builder setRecord(FilePartsRecord value) {
                // Null is rejected only in plain mode; field-builder mode passes the value to
                // setMessage.
                if (recordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    record_ = value;
                    onChanged();
                } else {
                    recordBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public Builder setRecord(
                    FilePartsRecord.Builder builderForValue) {
                // Builds builderForValue immediately, so later edits to it are not seen.
                if (recordBuilder_ == null) {
                    record_ = builderForValue.build();
                    onChanged();
                } else {
                    recordBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public Builder mergeRecord(FilePartsRecord value) {
                // Merges into a copy of the existing record, or adopts value when there is none.
                if (recordBuilder_ == null) {
                    if (record_ != null) {
                        record_ =
                                FilePartsRecord.newBuilder(record_).mergeFrom(value).buildPartial();
                    } else {
                        record_ = value;
                    }
                    onChanged();
                } else {
                    recordBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public Builder clearRecord() {
                // Dropping the nested builder returns hasRecord to false.
                if (recordBuilder_ == null) {
                    record_ = null;
                    onChanged();
                } else {
                    record_ = null;
                    recordBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public FilePartsRecord.Builder getRecordBuilder() {
                // Moves the record into field-builder mode and returns the live nested builder.
                onChanged();
                return getRecordFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            public FilePartsRecordOrBuilder
            getRecordOrBuilder() {
                if (recordBuilder_ != null) {
                    return recordBuilder_.getMessageOrBuilder();
                } else {
                    return record_ == null ?
                            FilePartsRecord.getDefaultInstance() : record_;
                }
            }
            /**
             * <pre>
             * Contains the record for the files parts.
             * </pre>
             *
             * <code>optional .FilePartsRecord record = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilder<
                    FilePartsRecord, FilePartsRecord.Builder, FilePartsRecordOrBuilder>
            getRecordFieldBuilder() {
                // Seeds the nested builder with the current record, then clears record_ so
                // recordBuilder_ is the only holder.
                if (recordBuilder_ == null) {
                    recordBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                      FilePartsRecord, FilePartsRecord.Builder, FilePartsRecordOrBuilder>(getRecord(), getParentForChildren(), isClean());
                    record_ = null;
                }
                return recordBuilder_;
            }
            /**
             * Both unknown-field methods ignore their argument, which matches the message
             * reporting an empty unknown-field set.
             */
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) { return this; }
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) { return this; }
        }

    /**
     * Shared immutable empty message used by getDefaultInstance, newBuilder and the identity check
     * in mergeFrom.
     */
    private static final ReplyFilePartsRecord DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReplyFilePartsRecord();
    }
    public static ReplyFilePartsRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Single shared parser; the stream constructor does the field reading and this wrapper turns
     * its RuntimeException back into the checked parse exception.
     */
    private static final Parser<ReplyFilePartsRecord>
            PARSER = new AbstractParser<ReplyFilePartsRecord>() {
        public ReplyFilePartsRecord parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            try {
                return new ReplyFilePartsRecord(input, extensionRegistry);
            } catch (RuntimeException e) {
                // Any other RuntimeException is rethrown unchanged.
                if (e.getCause() instanceof
                        InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException)
                            e.getCause();
                }
                throw e;
            }
        }
    };

    public static Parser<ReplyFilePartsRecord> parser() {
        return PARSER;
    }

    public Parser<ReplyFilePartsRecord> getParserForType() {
        return PARSER;
    }

    public ReplyFilePartsRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    }

    /**
     * Read-only view shared by the message and its Builder, so code can read fields from either
     * without building first.
     */
    public interface ReplyFilePartsRecordOrBuilder extends MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        boolean hasFileInfo();

        FileInfo getFileInfo();

        FileInfoOrBuilder getFileInfoOrBuilder();

        boolean hasRecord();

        FilePartsRecord getRecord();

        FilePartsRecordOrBuilder getRecordOrBuilder();
    }

    /**
     * Both statics are filled by the static block below and stay null until that block has run.
     */
    private static Descriptors.Descriptor
            internal_static_ReplyFilePartsRecord_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ReplyFilePartsRecord_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor of the defining proto file, read only by the descriptor runtime;
        // it must stay consistent with the field numbers and tags used in the parsing constructor.
        String[] descriptorData = {"\n\u001fReplyFilePartsRecordProto.proto\032\023FileInfo" +
                "Proto.proto\032\032FilePartsRecordProto.proto\"h\n\024R" +
                "eplyFilePartsRecord\022\021\n\tclazzName\030\001 \001(\t\022" +
                "\033\n\010fileInfo\030\002 \001(\0132\t.FileInfo\022 \n\006record\030\003" +
                " \001(\0132\020.FilePartsRecordB \n\036de.dal33t.pow" +
                "erfolder.protocolb\006proto3"};
        // Stores the built file descriptor in the static field; returning null means no extension
        // registry needs filling.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds the descriptor against the FileInfo and FilePartsRecord file descriptors, which
        // must be available first because this message's fields refer to their types.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        FileInfoProto.getDescriptor(),
                                FilePartsRecordProto.getDescriptor(),
                        }, assigner);
        // This file defines a single message type, so index 0 is ReplyFilePartsRecord.
        internal_static_ReplyFilePartsRecord_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case stems of the accessors, for example "ClazzName" for
        // getClazzName, which reflection uses to find the methods.
        internal_static_ReplyFilePartsRecord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_ReplyFilePartsRecord_descriptor,
                new String[] { "ClazzName", "FileInfo", "Record", });
        // Touches the dependency descriptors again so that their static initialization has
        // finished once this block completes.
        FileInfoProto.getDescriptor();
        FilePartsRecordProto.getDescriptor();
    }
}
