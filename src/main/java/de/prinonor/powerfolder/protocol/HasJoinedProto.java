/*
 * Defines the HasJoined protobuf message, whose single field is an optional FolderInfo at field
 * number 1, together with its builder, its parser and the descriptor setup they share. Bytes come
 * in through the static parseFrom methods, which hand them to PARSER. PARSER runs the stream
 * constructor, and any wire error leaves that constructor wrapped in a RuntimeException that
 * PARSER unwraps again. The Builder keeps the field either as a plain message or, once a nested
 * builder is asked for, inside a SingleFieldBuilder, and buildPartial copies whichever one is
 * active into a new message. The static block at the end builds the file descriptor on top of
 * FolderInfoProto's and creates the accessor table used by reflection-based methods.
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
 * Holder for the message class and its descriptors; the private constructor means it is never
 * instantiated.
 */
public final class HasJoinedProto {
    private HasJoinedProto() {
    }

    /**
     * Adds nothing to the registry and leaves it unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by HasJoined and its Builder, so code that only reads foInfo can
     * accept either one.
     */
    public interface HasJoinedOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        boolean hasFoInfo();

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        FolderInfoProto.FolderInfo getFoInfo();

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder();
    }

    /**
     * Protobuf type {@code HasJoined}
     */
    public static final class HasJoined extends GeneratedMessage implements HasJoinedOrBuilder {
        /**
         * Used only by Builder.buildPartial, which sets foInfo_ on the result right after this
         * call.
         */
        private HasJoined(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves foInfo_ null, meaning unset; used for DEFAULT_INSTANCE and as the start of stream
         * parsing.
         */
        private HasJoined() {
        }

        /**
         * Unknown fields are not kept: the parse loop skips them and this returns the empty set,
         * so writeTo emits nothing beyond field 1.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Called only through PARSER. It reads tags until the end of input (tag 0), or until
         * skipField returns false for an end-group tag.
         */
        private HasJoined(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type, so field 1 with the
                    // length-delimited wire type 2 gives (1 << 3) | 2 = 10, which is the case
                    // below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            // If field 1 appears more than once, each later copy is merged into
                            // the one read before it rather than replacing it. For example, a
                            // first copy that sets only one FolderInfo field and a second copy
                            // that sets only another yield a message with both fields set.
                            if (foInfo_ != null) {
                                subBuilder = foInfo_.toBuilder();
                            }
                            foInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(foInfo_);
                                foInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached before wrapping, and PARSER.parsePartialFrom
                // unwraps the cause back into an InvalidProtocolBufferException.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O failures are turned into the same wrapped form, so PARSER needs only
                // one unwrapping path.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HasJoinedProto.internal_static_HasJoined_descriptor;
        }

        /**
         * Binds the reflective accessors to these classes on first use; reflection-based
         * GeneratedMessage methods go through this table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return HasJoinedProto.internal_static_HasJoined_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HasJoined.class, Builder.class);
        }

        /**
         * Must agree with tag 10 in the stream constructor and with the 1 passed to writeMessage
         * and computeMessageSize.
         */
        public static final int FOINFO_FIELD_NUMBER = 1;
        /**
         * Null means unset; there is no presence bit, so nullness is the only record of whether
         * the field was set.
         */
        private FolderInfoProto.FolderInfo foInfo_;

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        public boolean hasFoInfo() {
            return foInfo_ != null;
        }

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        public FolderInfoProto.FolderInfo getFoInfo() {
            // Never returns null; an unset field reads as the FolderInfo default instance, which
            // hasFoInfo tells apart from a set one.
            return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
        }

        /**
         * <code>.FolderInfo foInfo = 1;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
            return getFoInfo();
        }

        /**
         * Cache for isInitialized, where -1 means not yet computed and 1 means true.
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

            // Nothing is checked before caching 1, so this returns true on every call.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An unset field writes nothing, so the default instance serializes to zero bytes.
            if (foInfo_ != null) {
                output.writeMessage(1, getFoInfo());
            }
        }

        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class. Reusing a cached value holds because
            // the fields do not change after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (foInfo_ != null) {
                // Counts one tag byte, a varint length and the body; for example, a 5-byte
                // FolderInfo adds 1 + 1 + 5 = 7 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getFoInfo());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static HasJoined parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom overload delegates to PARSER, and the stream overloads go through
            // parseWithIOException so that I/O errors surface as IOException.
            return PARSER.parseFrom(data);
        }

        public static HasJoined parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HasJoined parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HasJoined parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HasJoined parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static HasJoined parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static HasJoined parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix before the message body, so several messages written
            // one after another can be read from one stream in turn.
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static HasJoined parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static HasJoined parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static HasJoined parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public HasJoined.Builder newBuilderForType() {
            return newBuilder();
        }

        public static HasJoined.Builder newBuilder() {
            // Starts from the empty DEFAULT_INSTANCE, so the new builder has no field set.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static HasJoined.Builder newBuilder(
                HasJoined prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public HasJoined.Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new HasJoined.Builder() : new HasJoined.Builder().mergeFrom(this);
        }

        protected HasJoined.Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is told of changes, which lets this builder sit nested inside another
            // message's builder.
            HasJoined.Builder builder = new HasJoined.Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code HasJoined}
         */
        public static final class Builder extends GeneratedMessage.Builder<HasJoined.Builder> implements HasJoinedOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return HasJoinedProto.internal_static_HasJoined_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return HasJoinedProto.internal_static_HasJoined_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HasJoined.class, Builder.class);
            }

            // Construct using HasJoined.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (HasJoined.alwaysUseFieldBuilders) {
                }
            }

            public HasJoined.Builder clear() {
                // The nested field builder is dropped too, so the next getFoInfoBuilder starts
                // from a fresh FolderInfo.
                super.clear();
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                } else {
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return HasJoinedProto.internal_static_HasJoined_descriptor;
            }

            public HasJoined getDefaultInstanceForType() {
                return HasJoined.getDefaultInstance();
            }

            public HasJoined build() {
                HasJoined result = buildPartial();
                // HasJoined.isInitialized always returns true, so this branch never throws.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public HasJoined buildPartial() {
                // Copies whichever holder is active; when a field builder exists, its current
                // contents are built into the message.
                HasJoined result = new HasJoined(this);
                if (foInfoBuilder_ == null) {
                    result.foInfo_ = foInfo_;
                } else {
                    result.foInfo_ = foInfoBuilder_.build();
                }
                // Marks the builder clean, so the next edit notifies the parent again.
                onBuilt();
                return result;
            }

            public HasJoined.Builder mergeFrom(Message other) {
                // Any other message type goes through the superclass's descriptor-based merge.
                if (other instanceof HasJoined) {
                    return mergeFrom((HasJoined) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public HasJoined.Builder mergeFrom(HasJoined other) {
                // An identity check against the default instance, which has no field set, skips
                // the work.
                if (other == HasJoined.getDefaultInstance()) {
                    return this;
                }
                // A set field is merged into the existing value rather than replacing it,
                // following mergeFoInfo.
                if (other.hasFoInfo()) {
                    mergeFoInfo(other.getFoInfo());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public HasJoined.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                HasJoined parsedMessage = null;
                try {
                    // On a parse error, finally still merges the partly read message before the
                    // IOException propagates, so fields read before the error stay in this
                    // builder.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HasJoined) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * At most one of foInfo_ and foInfoBuilder_ holds the value: getFoInfoFieldBuilder
             * moves foInfo_ into the field builder and sets foInfo_ to null.
             */
            private FolderInfoProto.FolderInfo foInfo_ = null;
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> foInfoBuilder_;

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public boolean hasFoInfo() {
                // Either holder counts as set, so a field builder created by getFoInfoBuilder
                // makes this true even if nothing was written to it.
                return foInfoBuilder_ != null || foInfo_ != null;
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public FolderInfoProto.FolderInfo getFoInfo() {
                if (foInfoBuilder_ == null) {
                    return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
                } else {
                    return foInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public HasJoined.Builder setFoInfo(FolderInfoProto.FolderInfo value) {
                if (foInfoBuilder_ == null) {
                    // Null is rejected on the plain-field path before anything is stored.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    foInfo_ = value;
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public HasJoined.Builder setFoInfo(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (foInfoBuilder_ == null) {
                    // build() takes a snapshot, so later edits to builderForValue do not reach
                    // this builder.
                    foInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public HasJoined.Builder mergeFoInfo(FolderInfoProto.FolderInfo value) {
                if (foInfoBuilder_ == null) {
                    // The existing value and the new one are merged into a new message. For
                    // example, an existing value with one field set and a new value with another
                    // field set produce a message with both set.
                    if (foInfo_ != null) {
                        foInfo_ =
                                FolderInfoProto.FolderInfo.newBuilder(foInfo_).mergeFrom(value).buildPartial();
                    } else {
                        // With nothing stored yet, the value is taken as it is.
                        foInfo_ = value;
                    }
                    onChanged();
                } else {
                    foInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public HasJoined.Builder clearFoInfo() {
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder detaches any nested builder handed out earlier,
                    // so later edits to it no longer reach this builder.
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFoInfoBuilder() {
                // From now on the value lives in the field builder until clear or clearFoInfo
                // drops it, and edits made through the returned builder show up in buildPartial.
                onChanged();
                return getFoInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
                // With a field builder active this returns its live view, which can change as the
                // nested builder is edited.
                if (foInfoBuilder_ != null) {
                    return foInfoBuilder_.getMessageOrBuilder();
                } else {
                    return foInfo_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
                }
            }

            /**
             * <code>.FolderInfo foInfo = 1;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFoInfoFieldBuilder() {
                if (foInfoBuilder_ == null) {
                    // Created on first use and seeded with the current value, or with the default
                    // if unset. It also gets the parent for change notices and the clean flag.
                    foInfoBuilder_ = new SingleFieldBuilder<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFoInfo(),
                            getParentForChildren(),
                            isClean());
                    // Keeps the single-holder rule that the getters and buildPartial depend on.
                    foInfo_ = null;
                }
                return foInfoBuilder_;
            }

            public final HasJoined.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are ignored here, which matches getUnknownFields returning the
                // empty set.
                return this;
            }

            public final HasJoined.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * A shared empty message; mergeFrom and toBuilder compare against it by identity.
         */
        private static final HasJoined DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HasJoined();
        }

        public static HasJoined getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<HasJoined>
                PARSER = new AbstractParser<HasJoined>() {
            public HasJoined parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new HasJoined(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Restores the checked exception that the stream constructor wrapped; other
                    // runtime exceptions are rethrown unchanged.
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<HasJoined> parser() {
            return PARSER;
        }

        public Parser<HasJoined> getParserForType() {
            return PARSER;
        }

        public HasJoined getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both static fields below are assigned once in the static block and read by the getters and
     * accessor-table methods above.
     */
    private static Descriptors.Descriptor
            internal_static_HasJoined_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_HasJoined_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor read by internalBuildGeneratedFileFrom; changing it changes
        // the descriptor that reflection and the accessor table rely on.
        String[] descriptorData = {
                "\n\024HasJoinedProto.proto\032\025FolderInfoProto.proto" +
                        "\"(\n\tHasJoined\022\033\n\006foInfo\030\001 \001(\0132\013.FolderIn" +
                        "foB \n\036de.dal33t.powerfolder.protocolb\006prot" +
                        "o3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Stores the built root descriptor; returning null means no extension registry
                    // is supplied.
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // FolderInfoProto's descriptor is passed as a dependency so that the field's FolderInfo
        // type can be resolved.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // Takes the first message type in the file, which this code treats as HasJoined.
        internal_static_HasJoined_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // "FoInfo" is the name used to look up hasFoInfo, getFoInfo and the related methods by
        // reflection, so renaming those methods would break the table.
        internal_static_HasJoined_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_HasJoined_descriptor,
                new String[]{"FoInfo",});
        // Calls FolderInfoProto.getDescriptor() a second time after its descriptor was already
        // passed as a dependency above.
        FolderInfoProto.getDescriptor();
    }

}
