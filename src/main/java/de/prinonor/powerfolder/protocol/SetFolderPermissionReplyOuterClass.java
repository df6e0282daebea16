/*
 * Defines a proto3 protobuf message that carries one int32 status code, along with its builder,
 * its parser and the file descriptor that describes it. The outer class's static initializer
 * builds the descriptor from embedded serialized data. It then derives the message descriptor and
 * the reflection accessor table that both the message and the builder look up. Bytes come in
 * through the static parseFrom methods, which delegate to PARSER and so to the stream constructor,
 * and go out through writeTo and getSerializedSize. A built message is immutable: changes go
 * through a Builder from newBuilder or toBuilder, finished with build, and unknown fields are
 * skipped on input and never kept.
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

import java.io.IOException;
import java.io.InputStream;

public final class SetFolderPermissionReplyOuterClass {

    /**
     * Set once by the assigner during static initialization; getDescriptor returns null until that
     * has run.
     */
    private static Descriptors.FileDescriptor descriptor;

    private static Descriptors.Descriptor internal_static_SetFolderPermissionReply_descriptor;
    /**
     * Lazily bound reflection table shared by the message and its Builder through
     * internalGetFieldAccessorTable.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_SetFolderPermissionReply_fieldAccessorTable;

    /**
     * Nothing is registered, as the descriptor here declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor data that internalBuildGeneratedFileFrom parses; the
        // concatenated literals form one constant string at compile time.
        String[] descriptor_data = {
            "\n\036SetFolderPermissionReply.proto\".\n\030SetF" +
                "olderPermissionReply\022\022\n\nstatusCode\030\001 \001(" +
                "\005B \n\036de.dal33t.powerfolder.protocolb\006pro" +
                "to3"
        };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                @Override
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                    // Storing the built root here is what makes getDescriptor usable in the lines
                    // that follow; returning null supplies no extension registry for re-resolving
                    // options.
                    descriptor = root;
                    return null;
                }
            };

        // The empty array means the descriptor is built with no dependency files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptor_data,
            new Descriptors.FileDescriptor[]{

            }, assigner);
        // Takes the first message type of the file; this must run after
        // internalBuildGeneratedFileFrom, or getDescriptor would still be null.
        internal_static_SetFolderPermissionReply_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Each name is a camel-case field name from which reflection finds getStatusCode,
        // setStatusCode and related methods; the array order must match the field order in the
        // descriptor.
        internal_static_SetFolderPermissionReply_fieldAccessorTable =
            new GeneratedMessage.FieldAccessorTable(
                internal_static_SetFolderPermissionReply_descriptor,
                new String[]{"StatusCode",});
    }

    /**
     * Protobuf type {@code SetFolderPermissionReply}
     */
    public static final class SetFolderPermissionReply extends
        GeneratedMessage implements
        SetFolderPermissionReplyOrBuilder {
        private static final long serialVersionUID = 0L;
        // <editor-fold defaultstate="collapsed" desc="Bootstrapping">
        // Use SetFolderPermissionReply.newBuilder() to construct.
        private SetFolderPermissionReply(GeneratedMessage.Builder<?> builder) {
            // Used by buildPartial, which copies the builder's statusCode into the new message
            // right afterwards.
            super(builder);
        }

        /**
         * Produces the default instance and is also the starting point of the parsing constructor.
         */
        private SetFolderPermissionReply() {
            statusCode_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Unknown fields are never stored, so every instance reports an empty set, and
            // reserializing a parsed message drops every field except statusCode.
            return UnknownFieldSet.getDefaultInstance();
        }

        private SetFolderPermissionReply(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
            // Starting from the defaults means input without field 1 leaves statusCode_ at 0.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type; readTag
                    // returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Any field other than statusCode is consumed and discarded; skipField
                            // returns false on an end-group tag, which also stops reading.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0; if field 1
                        // appears more than once, each read overwrites, so the last value wins.
                        case 8: {
                            statusCode_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Wraps the error in an unchecked exception carrying the partly filled message;
                // PARSER.parsePartialFrom unwraps the cause back into
                // InvalidProtocolBufferException.
                throw (RuntimeException) new RuntimeException(
                    e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O failures are first converted to InvalidProtocolBufferException, so
                // PARSER finds the same cause type on both error paths.
                throw (RuntimeException) new RuntimeException(
                    new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike, before the exception leaves the
                // constructor.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return
                SetFolderPermissionReplyOuterClass.internal_static_SetFolderPermissionReply_descriptor;
        }

        @SuppressWarnings("rawtypes")
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The first call binds the accessors to these two classes; later calls return the same
            // table.
            return
                SetFolderPermissionReplyOuterClass.internal_static_SetFolderPermissionReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        SetFolderPermissionReply.class,
                        Builder.class);
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Fields">
        // <editor-fold defaultstate="collapsed" desc="Getters">
        public static final int STATUSCODE_FIELD_NUMBER = 1;
        /**
         * Zero is the proto3 default and stands for the field being absent on the wire.
         */
        private int statusCode_;

        @Override
        public int getStatusCode() {
            return statusCode_;
        }
        // </editor-fold>
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Serialization">
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // The cache uses -1 for not yet checked, 0 for false and 1 for true; with no required
            // fields the first call stores 1, so every call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // Zero is not written, so a default message serializes to zero bytes.
            if (statusCode_ != 0) {
                output.writeInt32(1, statusCode_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; because the message is immutable, the cached value
            // stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // This condition must match the one in writeTo, or length prefixes would disagree with
            // the bytes written. For example, statusCode 5 costs 1 tag byte plus 1 varint byte, so
            // 2; a negative code is sign-extended to a 10-byte varint, so 11.
            if (statusCode_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(1, statusCode_);
            }
            memoizedSize = size;
            return size;
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Constructors">
        public static SetFolderPermissionReply parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            // The ByteString and byte[] variants report malformed input directly as
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static SetFolderPermissionReply parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetFolderPermissionReply parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetFolderPermissionReply parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetFolderPermissionReply parseFrom(InputStream input)
            throws IOException {
            // The stream variants go through parseWithIOException, so an underlying read failure
            // reaches the caller as IOException rather than wrapped.
            return
                GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetFolderPermissionReply parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return
                GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, matching
         * writeDelimitedTo; at a clean end of stream it returns null.
         */
        public static SetFolderPermissionReply parseDelimitedFrom(InputStream input)
            throws IOException {
            return
                GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetFolderPermissionReply parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return
                GeneratedMessage.parseDelimitedWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static SetFolderPermissionReply parseFrom(
            CodedInputStream input)
            throws IOException {
            return
                GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static SetFolderPermissionReply parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return
                GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Builder (extensible)">
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance yields an empty Builder with statusCode 0.
            return DEFAULT_INSTANCE.
                toBuilder();
        }

        public static Builder newBuilder(
            SetFolderPermissionReply prototype) {
            // Starts empty, then copies the prototype's statusCode if it is nonzero.
            return DEFAULT_INSTANCE.
                toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // For the default instance the merge is skipped, since it would copy nothing; both
            // paths give a builder holding statusCode 0 in that case.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
            // The parent is notified through onChanged when this builder is nested inside another
            // builder.
            return new Builder(parent);
        }

        // </editor-fold>

        /**
         * Protobuf type {@code SetFolderPermissionReply}
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SetFolderPermissionReplyOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return
                    SetFolderPermissionReplyOuterClass.internal_static_SetFolderPermissionReply_descriptor;
            }

            @SuppressWarnings("rawtypes")
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return
                    SetFolderPermissionReplyOuterClass.internal_static_SetFolderPermissionReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                            SetFolderPermissionReply.class,
                            Builder.class);
            }

            // <editor-fold defaultstate="collapsed" desc="Construction">
            // Construct using SetFolderPermissionReply.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This type has no nested message fields, so the branch is empty.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Clearing">
            @Override
            public Builder clear() {
                // Resets the base state first, then the field back to its default of 0.
                super.clear();
                statusCode_ = 0;
                return this;
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Descriptors (extensible)">
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return
                    SetFolderPermissionReplyOuterClass.internal_static_SetFolderPermissionReply_descriptor;
            }

            @Override
            public SetFolderPermissionReply getDefaultInstanceForType() {
                return
                    SetFolderPermissionReply.getDefaultInstance();
            }

            @Override
            public SetFolderPermissionReply build() {
                // isInitialized returns true for this type, so the exception branch is not taken.
                SetFolderPermissionReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetFolderPermissionReply buildPartial() {
                // The int value is copied, so later setters on this builder do not affect the
                // message already built.
                SetFolderPermissionReply result = new SetFolderPermissionReply(this);
                result.statusCode_ = statusCode_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of any other type is handed to the base class, which merges it field
                // by field through the descriptor.
                if (other instanceof SetFolderPermissionReply) {
                    return mergeFrom((SetFolderPermissionReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SetFolderPermissionReply other) {
                // The default instance holds only defaults, so there is nothing to merge.
                if (other == SetFolderPermissionReply.getDefaultInstance()) return this;
                // Only a nonzero value overwrites: a builder holding 3 merged with a message
                // holding 0 keeps 3, while merging 7 sets it to 7.
                if (other.getStatusCode() != 0) {
                    setStatusCode(other.getStatusCode());
                }
                // Tells a parent builder, if there is one, that this builder changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                SetFolderPermissionReply parsedMessage = null;
                try {
                    // parsePartialFrom skips the required-field check, which build performs later.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure, the message filled so far is recovered from the exception.
                    parsedMessage = (SetFolderPermissionReply) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when that caused the
                    // failure, and the protobuf exception otherwise.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even while an exception propagates, so a value read before the error is
                    // still merged into this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Fields">
            private int statusCode_;

            @Override
            public int getStatusCode() {
                return statusCode_;
            }

            /**
             * Any int is accepted; setting 0 makes the field absent when serialized.
             */
            public Builder setStatusCode(int value) {
                statusCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatusCode() {
                statusCode_ = 0;
                onChanged();
                return this;
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Unknown Fields">
            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                // The given set is ignored and the builder is returned unchanged, matching the
                // message, which never keeps unknown fields.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                // Ignored for the same reason as setUnknownFields.
                return this;
            }
            // </editor-fold>
        }

        // <editor-fold defaultstate="collapsed" desc="Instance (extensible)">
        private static final SetFolderPermissionReply DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so statusCode is 0; newBuilder and
            // getDefaultInstanceForType share this one object.
            DEFAULT_INSTANCE = new SetFolderPermissionReply();
        }

        public static SetFolderPermissionReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Parsing (extensible)">
        @SuppressWarnings("all")
        private static final Parser<SetFolderPermissionReply>
            PARSER = new AbstractParser<SetFolderPermissionReply>() {
            @Override
            public SetFolderPermissionReply parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                try {
                    // The parsing constructor does all the reading.
                    return new SetFolderPermissionReply(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Reverses the wrapping done in the constructor so callers receive the checked
                    // exception; any other RuntimeException passes through as it is.
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<SetFolderPermissionReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetFolderPermissionReply> getParserForType() {
            return PARSER;
        }

        // </editor-fold>
        @Override
        public SetFolderPermissionReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * The private constructor keeps the holder class from being instantiated.
     */
    private SetFolderPermissionReplyOuterClass() {
    }

    /**
     * Both the message and its Builder implement this, so callers can read statusCode from either
     * one.
     */
    public interface SetFolderPermissionReplyOrBuilder extends
        MessageOrBuilder {

        int getStatusCode();
    }
}
