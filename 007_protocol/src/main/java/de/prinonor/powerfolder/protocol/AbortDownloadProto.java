/*
 * Defines the AbortDownload message, which has three optional fields (a className string, a nested
 * FileInfo and a transferId string), together with its Builder, on top of the protobuf
 * GeneratedMessage runtime. Every parseFrom overload goes through the shared PARSER, which runs
 * the private stream constructor to decode the fields. writeTo and getSerializedSize emit only
 * fields that differ from their defaults. Builders start from DEFAULT_INSTANCE and gather values,
 * and buildPartial copies them into a new message. The static block at the end builds the file
 * descriptor, which depends on FileInfoProto's descriptor, and the field accessor table used for
 * reflective access.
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

public final class AbortDownloadProto {
    /**
     * Holds only static members, so the private constructor keeps it from being instantiated.
     */
    private AbortDownloadProto() {
    }
    /**
     * No extensions are declared here, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
    /**
     * Read-only view shared by the message and its Builder, so code reading fields can accept
     * either one.
     */
    public interface AbortDownloadOrBuilder extends
            // @@protoc_insertion_point(interface_extends:AbortDownload)
            MessageOrBuilder {

        /**
         * <code>optional string className = 1;</code>
         */
        String getClassName();

        /**
         * <code>optional string className = 1;</code>
         */
        ByteString
        getClassNameBytes();

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        boolean hasFile();

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getFile();

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getFileOrBuilder();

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
     * Protobuf type {@code AbortDownload}
     */
    public static final class AbortDownload extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:AbortDownload)
            AbortDownloadOrBuilder {
        // Use AbortDownload.newBuilder() to construct.
        private AbortDownload(GeneratedMessage.Builder<?> builder) {
            // Used by buildPartial, which assigns the fields directly after this call returns.
            super(builder);
        }

        /**
         * Strings start empty and file_ stays null, so hasFile is false; DEFAULT_INSTANCE and the
         * parsing constructor both start from this state.
         */
        private AbortDownload() {
            className_ = "";
            transferId_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Unknown fields are not kept: this always returns the empty set, and the parsing
            // constructor skips unrecognised tags, so such fields are lost when the message is
            // written again.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Decodes one message from the stream by reading tags until tag 0 (end of input) or an
         * end-group tag, which makes skipField return false.
         */
        private AbortDownload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type, where wire type 2 means
                    // length-delimited; for example field 3 gives 3 << 3 | 2 = 26, and fields 1
                    // and 2 give 10 and 18.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags for unknown field numbers are skipped, and their content is
                            // discarded.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException if the
                            // bytes are not valid UTF-8.
                            String s = input.readStringRequireUtf8();

                            // If the field appears more than once, the last value read wins.
                            className_ = s;
                            break;
                        }
                        case 18: {
                            de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder subBuilder = null;
                            // When field 2 occurs again, the new FileInfo is merged into the
                            // earlier one instead of replacing it, so fields set only in the first
                            // occurrence survive.
                            if (file_ != null) {
                                subBuilder = file_.toBuilder();
                            }
                            file_ = input.readMessage(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(file_);
                                file_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            transferId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A constructor cannot declare this checked exception, so it is wrapped, with the
                // partly filled message attached; PARSER unwraps it again.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Other I/O failures become InvalidProtocolBufferException with the same message,
                // so callers see a single failure type.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // The descriptor is assigned by the outer class's static block, which therefore must
            // have run first.
            return AbortDownloadProto.internal_static_AbortDownload_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the accessor names to this class and Builder
            // on first use.
            return AbortDownloadProto.internal_static_AbortDownload_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AbortDownload.class, Builder.class);
        }

        public static final int CLASSNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the getters below swap in whichever form was last
         * asked for, and volatile makes that swap visible across threads.
         */
        private volatile Object className_;

        /**
         * <code>optional string className = 1;</code>
         */
        public String getClassName() {
            Object ref = className_;
            // The String form is cached, so UTF-8 decoding happens at most once until the bytes
            // form is requested again.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                className_ = s;
                return s;
            }
        }

        /**
         * <code>optional string className = 1;</code>
         */
        public ByteString
        getClassNameBytes() {
            // Caches the UTF-8 bytes; writeTo and getSerializedSize call this, so after
            // serialization the field holds the ByteString form.
            Object ref = className_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                className_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FILE_FIELD_NUMBER = 2;
        private de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo file_;

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        public boolean hasFile() {
            // Presence of the nested message is tracked by null, whereas an empty string is
            // indistinguishable from an unset one.
            return file_ != null;
        }

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getFile() {
            // Never returns null: an unset field yields FileInfo's default instance.
            return file_ == null ? de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : file_;
        }

        /**
         * <code>optional .FileInfo file = 2;</code>
         */
        public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
            return getFile();
        }

        public static final int TRANSFERID_FIELD_NUMBER = 3;
        /**
         * Same dual String/ByteString storage and caching as className_.
         */
        private volatile Object transferId_;

        /**
         * <code>optional string transferId = 3;</code>
         */
        public String getTransferId() {
            Object ref = transferId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                transferId_ = s;
                return s;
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
         * Values: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // There are no required fields, so the first call always records and returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings are not written, so a message with className "" serialises to the same
            // bytes as one with className unset.
            if (!getClassNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, className_);
            }
            if (file_ != null) {
                output.writeMessage(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 3, transferId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; the cached value stays correct because
            // switching between String and ByteString forms does not change the encoded bytes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClassNameBytes().isEmpty()) {
                // Example: className "Abc" costs one tag byte, one length byte and three data
                // bytes, 5 in total.
                size += GeneratedMessage.computeStringSize(1, className_);
            }
            if (file_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getFile());
            }
            if (!getTransferIdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(3, transferId_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static AbortDownload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parseFrom overloads delegate to PARSER and differ only in input type and
            // optional extension registry.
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
            return PARSER.parseFrom(input);
        }

        public static AbortDownload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AbortDownload parseDelimitedFrom(
                InputStream input)
                throws IOException {
            // Reads a varint length prefix first, so several messages can follow one another on
            // one stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static AbortDownload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AbortDownload parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AbortDownload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder takes the branch that returns an empty Builder without
            // merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AbortDownload prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Merging the default instance would change nothing, so a fresh Builder is returned
            // directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A parent-aware Builder lets changes here notify an enclosing builder when this
            // message is nested.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code AbortDownload}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AbortDownload)
                AbortDownloadOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return AbortDownloadProto.internal_static_AbortDownload_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AbortDownloadProto.internal_static_AbortDownload_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AbortDownload.class, Builder.class);
            }

            // Construct using AbortDownloadProto.AbortDownload.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AbortDownload.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to its default. Dropping fileBuilder_ detaches any nested
                // builder previously handed out by getFileBuilder, so later edits on it no longer
                // reach this Builder.
                super.clear();
                className_ = "";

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
                AbortDownload result = buildPartial();
                // Since isInitialized always returns true for this message, this check does not
                // throw here.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AbortDownload buildPartial() {
                // The field values are copied by reference; if a nested FileInfo builder is
                // active, its built message is used instead of file_.
                AbortDownload result = new AbortDownload(this);
                result.className_ = className_;
                if (fileBuilder_ == null) {
                    result.file_ = file_;
                } else {
                    result.file_ = fileBuilder_.build();
                }
                result.transferId_ = transferId_;
                // onBuilt lets the base Builder know a message has been produced from it.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of another type fall back to the base class's reflective merge.
                if (other instanceof AbortDownload) {
                    return mergeFrom((AbortDownload) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AbortDownload other) {
                // Merging the default instance is a no-op, so it returns early.
                if (other == AbortDownload.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, so merging cannot reset a field to empty:
                // merging a message with className "" into one holding "X" leaves "X".
                if (!other.getClassName().isEmpty()) {
                    className_ = other.className_;
                    onChanged();
                }
                // The nested FileInfo is merged field by field through mergeFile rather than
                // replaced.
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
                // With no required fields, a Builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing fails partway, whatever was decoded is still merged into this Builder
                // before the exception is rethrown.
                AbortDownload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message is the one the parsing constructor attached with
                    // setUnfinishedMessage.
                    parsedMessage = (AbortDownload) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds a String or ByteString, converted lazily by the getters just as in the
             * message.
             */
            private Object className_ = "";

            /**
             * <code>optional string className = 1;</code>
             */
            public String getClassName() {
                Object ref = className_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    className_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string className = 1;</code>
             */
            public ByteString
            getClassNameBytes() {
                Object ref = className_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    className_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string className = 1;</code>
             */
            public Builder setClassName(
                    String value) {
                // Null is rejected; use clearClassName to reset the field to empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                className_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string className = 1;</code>
             */
            public Builder clearClassName() {

                // Resets to the default instance's value, the empty string.
                className_ = getDefaultInstance().getClassName();
                onChanged();
                return this;
            }

            /**
             * <code>optional string className = 1;</code>
             */
            public Builder setClassNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, matching the check made when
                // parsing.
                checkByteStringIsUtf8(value);

                className_ = value;
                onChanged();
                return this;
            }

            /**
             * The nested field lives either in file_ or, once getFileFieldBuilder has run, in
             * fileBuilder_; the switch nulls file_, so the field builder then becomes the only
             * source of the value.
             */
            private de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo file_ = null;
            private SingleFieldBuilder<
                    de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder> fileBuilder_;

            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public boolean hasFile() {
                // Either representation counts as set.
                return fileBuilder_ != null || file_ != null;
            }

            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo getFile() {
                if (fileBuilder_ == null) {
                    return file_ == null ? de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : file_;
                } else {
                    return fileBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public Builder setFile(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo value) {
                // In plain mode a null value is rejected explicitly; in nested-builder mode the
                // value is handed to the field builder.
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
                    de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileBuilder_ == null) {
                    // The passed builder is built at call time, so later changes to it do not
                    // affect this field.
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
            public Builder mergeFile(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo value) {
                if (fileBuilder_ == null) {
                    // An existing value is combined with the new one, with fields set in value
                    // taking precedence; otherwise value is adopted as it stands.
                    if (file_ != null) {
                        file_ =
                                de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.newBuilder(file_).mergeFrom(value).buildPartial();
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
                // Both branches null the value; the second also detaches the nested builder, as
                // clear does.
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
            public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder getFileBuilder() {

                // Marks this Builder as changed and switches the field into nested-builder mode,
                // so edits through the returned builder show up in buildPartial.
                onChanged();
                return getFileFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getFileOrBuilder() {
                if (fileBuilder_ != null) {
                    return fileBuilder_.getMessageOrBuilder();
                } else {
                    return file_ == null ?
                            de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance() : file_;
                }
            }

            /**
             * <code>optional .FileInfo file = 2;</code>
             */
            private SingleFieldBuilder<
                    de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder>
            getFileFieldBuilder() {
                // The field builder is created once, seeded with the current value (FileInfo's
                // default instance if unset) and linked to this Builder as parent.
                if (fileBuilder_ == null) {
                    fileBuilder_ = new SingleFieldBuilder<
                            de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder>(
                            getFile(),
                            getParentForChildren(),
                            isClean());
                    file_ = null;
                }
                return fileBuilder_;
            }

            /**
             * Same dual storage as className_.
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
                // Null is rejected; use clearTransferId to reset the field to empty.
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

                // Resets to the default instance's value, the empty string.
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
                // Rejects bytes that are not valid UTF-8, as setClassNameBytes does.
                checkByteStringIsUtf8(value);

                transferId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are ignored, consistent with the message never keeping them.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Also ignored, so merging never carries unknown fields over.
                return this;
            }


            // @@protoc_insertion_point(builder_scope:AbortDownload)
        }

        // @@protoc_insertion_point(class_scope:AbortDownload)
        private static final AbortDownload DEFAULT_INSTANCE;

        static {
            // Built with the no-arg constructor: empty strings and no file.
            DEFAULT_INSTANCE = new AbortDownload();
        }

        public static AbortDownload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AbortDownload>
                PARSER = new AbstractParser<AbortDownload>() {
            @Override
            public AbortDownload parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    // Each call decodes into a fresh message through the stream constructor.
                    return new AbortDownload(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Unwraps the checked parse error the constructor wrapped; any other runtime
                    // exception propagates unchanged.
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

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
     * Assigned by the static block below and read by the message's getDescriptor.
     */
    private static Descriptors.Descriptor
            internal_static_AbortDownload_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_AbortDownload_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialised descriptor data for this message definition, handed as is to the protobuf
        // runtime.
        String[] descriptorData = {
                "\n\030AbortDownloadProto.proto\032\023FileInfoPro" +
                        "to.proto\"O\n\rAbortDownload\022\021\n\tclassName\030\001" +
                        " \001(\t\022\027\n\004file\030\002 \001(\0132\t.FileInfo\022\022\n\ntransf" +
                        "erId\030\003 \001(\tB \n\036de.dal33t.powerfolder.proto" +
                        "colb\006proto3"
        };
        // Stores the built file descriptor; returning null means there are no extensions to
        // register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // FileInfoProto's descriptor is passed as a dependency so the nested FileInfo type can be
        // resolved; this must run before getDescriptor is read below.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
                        }, assigner);
        // The first message type in the file descriptor is AbortDownload's descriptor.
        internal_static_AbortDownload_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names map to accessors such as getClassName, getFile and getTransferId for
        // reflective field access.
        internal_static_AbortDownload_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_AbortDownload_descriptor,
                new String[]{"ClassName", "File", "TransferId",});
        // Calls FileInfoProto.getDescriptor again, which makes sure that class has been
        // initialised.
        de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
