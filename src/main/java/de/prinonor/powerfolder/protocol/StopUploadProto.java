/*
 * Defines the StopUpload protocol-buffer message, which carries three optional fields on the wire:
 * a UTF-8 string as field 1, a nested FileInfo message as field 2, and a UTF-8 string as field 3.
 * Reading goes through PARSER, whose parsePartialFrom runs the stream constructor; that
 * constructor reads tags until the input ends. Writing goes through writeTo and getSerializedSize,
 * which skip empty strings and an absent FileInfo. The Builder holds mutable copies of the same
 * fields and turns them into immutable messages through buildPartial. The static initializer
 * builds the file descriptor from the embedded serialized data, with FileInfoProto's descriptor as
 * its dependency, and fills the descriptor fields that reflection uses.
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
 * Holder class with a private constructor, so it is never instantiated; it only groups the
 * message, its OrBuilder interface and the shared static descriptors.
 */
public final class StopUploadProto {

    private StopUploadProto() {
    }

    /**
     * Immutable message whose instances come from PARSER, from the Builder, or from
     * DEFAULT_INSTANCE. Each string field is stored as an Object, so it can hold either a String
     * or the ByteString read from the wire, and it is converted lazily on first access.
     */
    public static final class StopUpload extends GeneratedMessage implements StopUploadOrBuilder {
        /**
         * Used by Builder.buildPartial, which then copies the builder's fields straight into the
         * new instance.
         */
        private StopUpload(GeneratedMessage.Builder builder) {
            super((GeneratedMessage.Builder<?>) builder);
        }

        /**
         * Sets both strings to empty so that DEFAULT_INSTANCE and freshly parsed messages start
         * from proto3 defaults; fileInfo_ stays null, which means absent.
         */
        private StopUpload() {
            clazzName_ = "";
            transferId_ = "";
        }


        public final static Descriptors.Descriptor getDescriptor() {
            return StopUploadProto.internal_static_StopUpload_descriptor;
        }

        /**
         * Reflection accessors are bound lazily; this call ties the static table to this class and
         * its Builder the first time the table is needed.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return StopUploadProto.internal_static_StopUpload_fieldAccessorTable.ensureFieldAccessorsInitialized(StopUploadProto.StopUpload.class, StopUploadProto.StopUpload.Builder.class);
        }

        /**
         * Always returns the empty set, because the parsing constructor skips unrecognized fields
         * instead of recording them.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until tag 0, which marks the end of input, or until skipField returns false
         * for a group-end tag. A tag is (field number << 3) | wire type, so 10 is field 1
         * length-delimited, 18 is field 2 and 26 is field 3; any other tag is skipped.
         */
        private StopUpload(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        case 10:
                            // Field 1 must be valid UTF-8; invalid bytes throw
                            // InvalidProtocolBufferException.
                            this.clazzName_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            // If field 2 appears more than once, the later occurrence is merged
                            // into the earlier one instead of replacing it, following protobuf
                            // merge rules for singular message fields.
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            if (this.fileInfo_ != null) {
                                subBuilder = this.fileInfo_.toBuilder();
                            }
                            // readMessage reads the varint length prefix and then parses exactly
                            // that many bytes as a FileInfo.
                            this.fileInfo_ = (FileInfoProto.FileInfo) input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.fileInfo_);
                                this.fileInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        case 26:
                            this.transferId_ = input.readStringRequireUtf8();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor cannot throw checked exceptions, so parse errors are wrapped in
                // RuntimeException and PARSER unwraps the cause. setUnfinishedMessage attaches the
                // partly filled message so Builder.mergeFrom can still keep what was read.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                // PARSER's unwrapping handles them the same way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; volatile so that a conversion cached by one
         * thread is seen by other threads.
         */
        private volatile Object clazzName_;

        @Override
        public String getClazzName() {
            Object ref = this.clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Decodes the ByteString once and caches the String, so later calls return it without
            // decoding again.
            String s = ((ByteString) ref).toStringUtf8();
            this.clazzName_ = s;
            return s;
        }

        @Override
        public ByteString getClazzNameBytes() {
            Object ref = this.clazzName_;
            if ((ref instanceof String)) {
                // Encodes the string and caches the bytes. writeTo and getSerializedSize call
                // this, so after serialization the field holds the ByteString form.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clazzName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int FILEINFO_FIELD_NUMBER = 2;
        /**
         * Null means field 2 was not set; the getters substitute FileInfo's default instance.
         */
        private FileInfoProto.FileInfo fileInfo_;

        @Override
        public boolean hasFileInfo() {
            return this.fileInfo_ != null;
        }

        @Override
        public FileInfoProto.FileInfo getFileInfo() {
            // Never returns null; callers use hasFileInfo to tell an absent field from an empty
            // one.
            return this.fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : this.fileInfo_;
        }

        @Override
        public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
            return this.fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : this.fileInfo_;
        }

        public static final int TRANSFERID_FIELD_NUMBER = 3;
        private volatile Object transferId_;

        @Override
        public String getTransferId() {
            Object ref = this.transferId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.transferId_ = s;
            return s;
        }

        @Override
        public ByteString getTransferIdBytes() {
            Object ref = this.transferId_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.transferId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Three-state cache: -1 means not yet computed, 0 means false, 1 means true. With no
         * required fields, the check always ends at 1.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order. Strings are left out when empty, so an empty string
         * and an unset one look the same on the wire. FileInfo is written whenever it is non-null,
         * even when it is itself empty.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                // writeString accepts the field in either its String or its ByteString form.
                GeneratedMessage.writeString(output, 1, this.clazzName_);
            }
            if (this.fileInfo_ != null) {
                output.writeMessage(2, getFileInfo());
            }
            if (!getTransferIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, this.transferId_);
            }
        }

        /**
         * Caches the result in the inherited memoizedSize, which is -1 until computed; the message
         * is immutable, so the cached value stays valid. Example: a clazzName of "ab" alone costs
         * 1 tag byte + 1 length byte + 2 data bytes = 4.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, this.clazzName_);
            }
            if (this.fileInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getFileInfo());
            }
            if (!getTransferIdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(3, this.transferId_);
            }
            this.memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
         * malformed input; the extension registry is passed through unchanged.
         */
        public static StopUpload parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (StopUpload) PARSER.parseFrom(data);
        }

        public static StopUpload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StopUpload) PARSER.parseFrom(data, extensionRegistry);
        }

        public static StopUpload parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (StopUpload) PARSER.parseFrom(data);
        }

        public static StopUpload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StopUpload) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms rethrow an underlying I/O failure as its original IOException instead
         * of as a protocol error.
         */
        public static StopUpload parseFrom(InputStream input) throws IOException {
            return (StopUpload) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static StopUpload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StopUpload) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can be read one after another from one stream; returns null if the stream is already at
         * its end.
         */
        public static StopUpload parseDelimitedFrom(InputStream input) throws IOException {
            return (StopUpload) GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static StopUpload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StopUpload) GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StopUpload parseFrom(CodedInputStream input) throws IOException {
            return (StopUpload) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static StopUpload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StopUpload) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public StopUploadProto.StopUpload.Builder newBuilderForType() {
            return newBuilder();
        }

        public static StopUploadProto.StopUpload.Builder newBuilder() {
            // Starts from DEFAULT_INSTANCE, for which toBuilder skips the merge and returns an
            // empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static StopUploadProto.StopUpload.Builder newBuilder(StopUploadProto.StopUpload prototype) {
            // The result holds every field that is set or non-empty in prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public StopUploadProto.StopUpload.Builder toBuilder() {
            // The default instance gets a fresh Builder without a merge, since merging it would
            // change nothing; any other message has its set fields merged into the new Builder.
            return this == DEFAULT_INSTANCE ? new StopUploadProto.StopUpload.Builder() : new StopUploadProto.StopUpload.Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested inside another builder, so that changes here notify
         * that parent through onChanged.
         */
        protected StopUploadProto.StopUpload.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            StopUploadProto.StopUpload.Builder builder = new StopUploadProto.StopUpload.Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. FileInfo is kept either as a plain message in
         * fileInfo_ or, once getFileInfoBuilder has been called, inside fileInfoBuilder_; every
         * FileInfo method checks which of the two is active.
         */
        public static final class Builder extends GeneratedMessage.Builder<StopUploadProto.StopUpload.Builder> implements StopUploadProto.StopUploadOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return StopUploadProto.internal_static_StopUpload_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return StopUploadProto.internal_static_StopUpload_fieldAccessorTable.ensureFieldAccessorsInitialized(StopUploadProto.StopUpload.class, StopUploadProto.StopUpload.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StopUploadProto.StopUpload.alwaysUseFieldBuilders) ;
            }

            /**
             * Resets all three fields to their defaults and drops any nested FileInfo builder,
             * which returns the builder to plain-field mode.
             */
            public StopUploadProto.StopUpload.Builder clear() {
                super.clear();
                this.clazzName_ = "";
                if (this.fileInfoBuilder_ == null) {
                    this.fileInfo_ = null;
                } else {
                    this.fileInfo_ = null;
                    this.fileInfoBuilder_ = null;
                }
                this.transferId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StopUploadProto.internal_static_StopUpload_descriptor;
            }

            public StopUploadProto.StopUpload getDefaultInstanceForType() {
                return StopUploadProto.StopUpload.getDefaultInstance();
            }

            /**
             * Differs from buildPartial only in the initialization check, which for this message
             * always passes.
             */
            public StopUploadProto.StopUpload build() {
                StopUploadProto.StopUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current values into a new message. If a nested builder is active, its
             * build() result is used, so edits made through getFileInfoBuilder are captured.
             * onBuilt marks the builder clean, so later edits again notify a parent.
             */
            public StopUploadProto.StopUpload buildPartial() {
                StopUploadProto.StopUpload result = new StopUploadProto.StopUpload(this);
                result.clazzName_ = this.clazzName_;
                if (this.fileInfoBuilder_ == null) {
                    result.fileInfo_ = this.fileInfo_;
                } else {
                    result.fileInfo_ = (FileInfoProto.FileInfo) this.fileInfoBuilder_.build();
                }
                result.transferId_ = this.transferId_;
                onBuilt();
                return result;
            }

            /**
             * Messages of any other type fall back to the reflection-based merge of the
             * superclass.
             */
            public StopUploadProto.StopUpload.Builder mergeFrom(Message other) {
                if ((other instanceof StopUploadProto.StopUpload)) {
                    return mergeFrom((StopUploadProto.StopUpload) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Non-empty strings overwrite the current value, empty strings leave it, and a present
             * FileInfo is merged field by field rather than replaced. Example: merging {transferId
             * "x"} into {clazzName "a", transferId "y"} gives {clazzName "a", transferId "x"}.
             */
            public StopUploadProto.StopUpload.Builder mergeFrom(StopUploadProto.StopUpload other) {
                // Merging the default instance would change nothing, so it returns early, compared
                // by identity.
                if (other == StopUploadProto.StopUpload.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    this.clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasFileInfo()) {
                    mergeFileInfo(other.getFileInfo());
                }
                if (!other.getTransferId().isEmpty()) {
                    this.transferId_ = other.transferId_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails part way, the fields read before the error are still merged into
             * this builder before the exception is rethrown. unwrapIOException rethrows the
             * original IOException when the error came from I/O.
             */
            public StopUploadProto.StopUpload.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StopUploadProto.StopUpload parsedMessage = null;
                try {
                    parsedMessage = (StopUploadProto.StopUpload) StopUploadProto.StopUpload.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StopUploadProto.StopUpload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString storage as the message's field.
             */
            private Object clazzName_ = "";

            public String getClazzName() {
                Object ref = this.clazzName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.clazzName_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getClazzNameBytes() {
                Object ref = this.clazzName_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clazzName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public StopUploadProto.StopUpload.Builder setClazzName(String value) {
                // Null is rejected because the field has no null state; clearClazzName is the way
                // to reset it.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.clazzName_ = value;
                onChanged();
                return this;
            }

            public StopUploadProto.StopUpload.Builder clearClazzName() {
                // Resets the field to the default instance's value, the empty string.
                this.clazzName_ = StopUploadProto.StopUpload.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public StopUploadProto.StopUpload.Builder setClazzNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with an exception, so getClazzName can
                // always decode the field.
                StopUploadProto.StopUpload.checkByteStringIsUtf8(value);
                this.clazzName_ = value;
                onChanged();
                return this;
            }

            private FileInfoProto.FileInfo fileInfo_ = null;
            /**
             * Non-null only after getFileInfoFieldBuilder has run; while it is set, fileInfo_ is
             * null and this nested builder holds the value.
             */
            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileInfoBuilder_;

            public boolean hasFileInfo() {
                // True when either storage mode holds a value, so an active nested builder counts
                // as set even if nothing was edited through it.
                return (this.fileInfoBuilder_ != null) || (this.fileInfo_ != null);
            }

            public FileInfoProto.FileInfo getFileInfo() {
                if (this.fileInfoBuilder_ == null) {
                    return this.fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : this.fileInfo_;
                }
                return (FileInfoProto.FileInfo) this.fileInfoBuilder_.getMessage();
            }

            /**
             * In plain mode, null is rejected and the value is stored directly; in nested mode,
             * the value is handed to fileInfoBuilder_, which reports the change itself.
             */
            public StopUploadProto.StopUpload.Builder setFileInfo(FileInfoProto.FileInfo value) {
                if (this.fileInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.fileInfo_ = value;
                    onChanged();
                } else {
                    this.fileInfoBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * The given builder is built at call time, so later edits to it do not affect this
             * field.
             */
            public StopUploadProto.StopUpload.Builder setFileInfo(FileInfoProto.FileInfo.Builder builderForValue) {
                if (this.fileInfoBuilder_ == null) {
                    this.fileInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fileInfoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * With an existing value, the two are merged field by field; with none, value becomes
             * the field as it is. Example: an existing FileInfo with one field set, merged with
             * one that sets a different field, ends up with both set.
             */
            public StopUploadProto.StopUpload.Builder mergeFileInfo(FileInfoProto.FileInfo value) {
                if (this.fileInfoBuilder_ == null) {
                    if (this.fileInfo_ != null) {
                        this.fileInfo_ = FileInfoProto.FileInfo.newBuilder(this.fileInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.fileInfo_ = value;
                    }
                    onChanged();
                } else {
                    this.fileInfoBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Returns to plain mode by dropping the nested builder, so the next getFileInfoBuilder
             * starts from the default FileInfo.
             */
            public StopUploadProto.StopUpload.Builder clearFileInfo() {
                if (this.fileInfoBuilder_ == null) {
                    this.fileInfo_ = null;
                    onChanged();
                } else {
                    this.fileInfo_ = null;
                    this.fileInfoBuilder_ = null;
                }
                return this;
            }

            /**
             * Switches to nested-builder mode; edits made to the returned builder show up in the
             * next buildPartial.
             */
            public FileInfoProto.FileInfo.Builder getFileInfoBuilder() {
                onChanged();
                return (FileInfoProto.FileInfo.Builder) getFileInfoFieldBuilder().getBuilder();
            }

            /**
             * Reads from whichever storage mode is active, without switching modes.
             */
            public FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder() {
                if (this.fileInfoBuilder_ != null) {
                    return (FileInfoProto.FileInfoOrBuilder) this.fileInfoBuilder_.getMessageOrBuilder();
                }
                return this.fileInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : this.fileInfo_;
            }

            /**
             * Creates the nested builder, seeded with the current value, and hands ownership to
             * it. Clearing fileInfo_ keeps the two modes from both holding data, and isClean tells
             * the nested builder whether changes must be reported upward.
             */
            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> getFileInfoFieldBuilder() {
                if (this.fileInfoBuilder_ == null) {
                    this.fileInfoBuilder_ = new SingleFieldBuilder(getFileInfo(), getParentForChildren(), isClean());

                    this.fileInfo_ = null;
                }
                return this.fileInfoBuilder_;
            }

            /**
             * Uses the same String-or-ByteString storage as clazzName_.
             */
            private Object transferId_ = "";

            public String getTransferId() {
                Object ref = this.transferId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.transferId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTransferIdBytes() {
                Object ref = this.transferId_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.transferId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public StopUploadProto.StopUpload.Builder setTransferId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.transferId_ = value;
                onChanged();
                return this;
            }

            public StopUploadProto.StopUpload.Builder clearTransferId() {
                this.transferId_ = StopUploadProto.StopUpload.getDefaultInstance().getTransferId();
                onChanged();
                return this;
            }

            /**
             * Checks that the bytes are valid UTF-8 before storing them, as setClazzNameBytes
             * does.
             */
            public StopUploadProto.StopUpload.Builder setTransferIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                StopUploadProto.StopUpload.checkByteStringIsUtf8(value);
                this.transferId_ = value;
                onChanged();
                return this;
            }

            /**
             * Both unknown-field methods ignore their argument and return this builder, which
             * matches the message's always-empty getUnknownFields.
             */
            public final StopUploadProto.StopUpload.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final StopUploadProto.StopUpload.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared empty instance used by getDefaultInstance, by newBuilder and by the identity
         * checks in toBuilder and mergeFrom.
         */
        private static final StopUpload DEFAULT_INSTANCE = new StopUpload();

        public static StopUpload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Unwraps the RuntimeException thrown by the parsing constructor back into the checked
         * InvalidProtocolBufferException; any other runtime exception passes through unchanged.
         */
        private static final Parser<StopUpload> PARSER = new AbstractParser<StopUpload>() {
            public StopUploadProto.StopUpload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                try {
                    return new StopUploadProto.StopUpload(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if ((e.getCause() instanceof InvalidProtocolBufferException)) {
                        throw ((InvalidProtocolBufferException) e.getCause());
                    }
                    throw e;
                }
            }
		};
		
        public static Parser<StopUpload> parser() {
            return PARSER;
        }

        public Parser<StopUpload> getParserForType() {
            return PARSER;
        }

        public StopUpload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


    }

    /**
     * Read-only view shared by the message and its Builder, so code can inspect either one without
     * building.
     */
    public static abstract interface StopUploadOrBuilder extends MessageOrBuilder {
        public abstract String getClazzName();

        public abstract ByteString getClazzNameBytes();

        public abstract boolean hasFileInfo();

        public abstract FileInfoProto.FileInfo getFileInfo();

        public abstract FileInfoProto.FileInfoOrBuilder getFileInfoOrBuilder();

        public abstract String getTransferId();

        public abstract ByteString getTransferIdBytes();
    }


    /**
     * Both fields are filled once by the static initializer, and the message's getDescriptor and
     * accessor table depend on them.
     */
    private static Descriptors.Descriptor internal_static_StopUpload_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_StopUpload_fieldAccessorTable;


    public static Descriptors.FileDescriptor getDescriptor() {
        return StopUploadProto.descriptor;
    }

    /**
     * Set by the assigner callback during static initialization.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of the .proto file, split into string pieces that the compiler
        // joins into one.
        String[] descriptorData = {
                "\n\025StopUploadProto.proto\032\023FileInfoProto.proto\"P\n\nSto" +
                        "pUpload\022\021\n\tclazzName\030\001 \001(\t\022\033\n\bfileInfo\030\002 \001(\0132" +
                        "\t.FileInfo\022\022\n\ntransferId\030\003 \001(\tB \n\036de.dal33t" +
                        ".powerfolder.protocolb\006proto3"
        };

        // Callback that receives the built file descriptor; returning null means no extension
        // registry has to be filled.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                StopUploadProto.descriptor = root;
                return null;
            }
        };

        // Builds the descriptor and resolves its reference to FileInfo through FileInfoProto's
        // descriptor, which must therefore be available first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{FileInfoProto.getDescriptor()}, assigner);

        // Takes message type 0 as the StopUpload descriptor. The accessor table maps fields, in
        // descriptor order, to the base names used by the accessor methods.
        StopUploadProto.internal_static_StopUpload_descriptor = (Descriptors.Descriptor) StopUploadProto.getDescriptor().getMessageTypes().get(0);
        StopUploadProto.internal_static_StopUpload_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(StopUploadProto.internal_static_StopUpload_descriptor, new String[]{"ClazzName", "FileInfo", "TransferId"});

        FileInfoProto.getDescriptor();
    }

    /**
     * Does nothing, since this class declares no extensions to register.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
}
