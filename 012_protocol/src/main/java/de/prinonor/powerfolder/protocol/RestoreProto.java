/*
 * Defines the Restore message, which carries an optional nested FileInfo in field 1 (versionInfo)
 * and a string in field 2 (newRelativeName), with code to parse, build and write it. Bytes come in
 * through PARSER, which runs Restore's stream constructor and unwraps its errors. Restore
 * instances are immutable: the Builder holds the changing field state, and buildPartial copies
 * that state into a new Restore. The outer class's static block builds the file descriptor, with
 * FileInfoProto's descriptor as a dependency, and then the accessor table. Reflective access
 * through getDescriptor and internalGetFieldAccessorTable relies on that block having run.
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
 * Proto generated message
 */
@SuppressWarnings({"unchecked", "StringBufferReplaceableByString"})
public final class RestoreProto {
    // The constructor is private and empty, so the outer class is only a holder for the nested
    // types and static descriptor state.
    private RestoreProto() {
    }

    // The body is empty, so any registry passed in comes back unchanged.
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    // Restore and its Builder both implement these read methods, so code that only reads the
    // fields can take either one.
    public interface RestoreOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Restore)
            MessageOrBuilder {

        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        boolean hasVersionInfo();

        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        FileInfoProto.FileInfo getVersionInfo();

        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder();

        /**
         * <code>optional string newRelativeName = 2;</code>
         */
        String getNewRelativeName();

        /**
         * <code>optional string newRelativeName = 2;</code>
         */
        ByteString getNewRelativeNameBytes();
    }
    /**
     * Protobuf type {@code Restore}
     */
    public  static final class Restore extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:Restore)
            RestoreOrBuilder {
        // Use Restore.newBuilder() to construct.
        private Restore(GeneratedMessage.Builder<?> builder) {
            // The base class keeps only what it takes from the builder; buildPartial assigns both
            // fields right after this call returns.
            super(builder);
        }
        /**
         * versionInfo_ is left null, so hasVersionInfo is false, and the name starts as the empty
         * string. DEFAULT_INSTANCE is built this way, and so is every message before parsing fills
         * it.
         */
        private Restore() {
            newRelativeName_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Unknown fields always come back as the empty set. The parsing loop skips tags it
            // does not handle instead of storing them, so writing a parsed message out again
            // leaves them behind.
            return UnknownFieldSet.getDefaultInstance();
        }
        private Restore(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            // Running the default constructor first means that a field missing from the input
            // keeps its default: null for versionInfo_, "" for the name.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and the wire type as (number << 3) | type.
                    // readTag returns 0 at the end of the input, and case 0 ends the loop there.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // skipField discards one unhandled field. It returns false on an
                            // end-group tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
                        case 10: {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            // If versionInfo appears more than once in the input, the copies are
                            // merged rather than replaced. The earlier value becomes a builder,
                            // and the newly read message is merged into it.
                            if (versionInfo_ != null) {
                                subBuilder = versionInfo_.toBuilder();
                            }
                            versionInfo_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(versionInfo_);
                                // buildPartial is used so that a merged value is kept even when it
                                // is incomplete.
                                versionInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 18 is field 2, length-delimited: 2 << 3 | 2 = 18. If the field
                        // appears twice, the last string read is the one kept.
                        case 18: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, and that exception falls into the first
                            // catch below.
                            String s = input.readStringRequireUtf8();

                            newRelativeName_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A constructor cannot hand back a partial result, so the exception is wrapped in
                // a RuntimeException with this half-filled message attached. PARSER unwraps it,
                // and Builder.mergeFrom can then merge the fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Other I/O failures are turned into an InvalidProtocolBufferException first, so
                // callers only have to handle one kind of wrapped cause.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // This runs in finally, so it happens whether parsing ends normally or by an
                // exception.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The value comes from the outer class's static block; it is not ready until that
            // block has finished.
            return RestoreProto.internal_static_Restore_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is bound to Restore's and Builder's methods on first use, and
            // that binding is what reflective field access runs through.
            return RestoreProto.internal_static_Restore_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Restore.class, Builder.class);
        }

        /**
         * Field numbers match the tags in the parsing switch: field 1 is read under tag 10 and
         * field 2 under tag 18.
         */
        public static final int VERSIONINFO_FIELD_NUMBER = 1;
        /**
         * A null value means the field is unset; no separate presence bit is kept.
         */
        private FileInfoProto.FileInfo versionInfo_;
        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        @Override
        public boolean hasVersionInfo() {
            // Presence is judged only by null. A set value equal to the default FileInfo still
            // counts as present.
            return versionInfo_ != null;
        }
        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        @Override
        public FileInfoProto.FileInfo getVersionInfo() {
            // The getter never returns null. An unset field reads as FileInfo's default instance.
            return versionInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
        }
        /**
         * <code>optional .FileInfo versionInfo = 1;</code>
         */
        @Override
        public FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder() {
            return getVersionInfo();
        }

        public static final int NEWRELATIVENAME_FIELD_NUMBER = 2;
        /**
         * The field holds either a String or a UTF-8 ByteString. Each getter converts to its own
         * form on demand and stores the result back, so repeated calls do no new work. volatile
         * makes that stored conversion visible to other threads.
         */
        private volatile Object newRelativeName_;
        /**
         * <code>optional string newRelativeName = 2;</code>
         */
        @Override
        public String getNewRelativeName() {
            // When the field holds bytes, they are decoded once and the String replaces them.
            // Later calls then take the first branch.
            Object ref = newRelativeName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                newRelativeName_ = s;
                return s;
            }
        }
        /**
         * <code>optional string newRelativeName = 2;</code>
         */
        @Override
        public ByteString
        getNewRelativeNameBytes() {
            // This is the reverse of getNewRelativeName: a String is encoded to UTF-8 once, and
            // the ByteString is cached for writeTo and getSerializedSize.
            Object ref = newRelativeName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                newRelativeName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The cache uses -1 for not yet computed, 1 for true and 0 for false. This message has no
         * required fields to check, so the first call stores 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // The cache is read into a local first, so the field itself is read only once per
            // call.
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
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Field 1 is written only when it is set; a null field produces no bytes.
            if (versionInfo_ != null) {
                output.writeMessage(1, getVersionInfo());
            }
            // An empty name is not written, so it reads back as "" through the default
            // constructor. Calling getNewRelativeNameBytes here also leaves the field cached as
            // bytes for writeString.
            if (!getNewRelativeNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, newRelativeName_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize stays -1 until the first call. After that the cached value is returned,
            // which holds because a built Restore never changes.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // The size follows the same presence rules as writeTo, so the two stay in step. For a
            // name of "ab" alone, the total is 1 tag byte + 1 length byte + 2 = 4.
            if (versionInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getVersionInfo());
            }
            if (!getNewRelativeNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(2, newRelativeName_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Every parseFrom overload hands off to PARSER. The byte-array and ByteString forms throw
         * InvalidProtocolBufferException; the stream forms can also throw plain IOException.
         */
        public static Restore parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Restore parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Restore parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Restore parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Restore parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Restore parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * The delimited forms first read a varint length and then parse exactly that many bytes,
         * so several messages can sit one after another on one stream.
         */
        public static Restore parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Restore parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Restore parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Restore parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // A builder from the default instance starts empty, because toBuilder skips the merge
            // for DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Restore prototype) {
            // The prototype is merged into an empty builder, so the merge rules apply: an empty
            // name in the prototype leaves the builder's "" in place.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Checking identity against DEFAULT_INSTANCE avoids merging a message that holds
            // nothing but defaults.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent tells that parent of changes through onChanged. Nested
            // builders such as the one for versionInfo depend on this.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Restore}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Restore)
                RestoreOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RestoreProto.internal_static_Restore_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // This table is the same one the message uses, bound to both classes, so
                // reflection works on builders too.
                return RestoreProto.internal_static_Restore_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Restore.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.RestoreProto.Restore.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (Restore.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Both fields go back to their defaults, and any nested versionInfo builder is
                // dropped, so the next edit starts from plain field storage.
                super.clear();
                if (versionInfoBuilder_ == null) {
                    versionInfo_ = null;
                } else {
                    versionInfo_ = null;
                    versionInfoBuilder_ = null;
                }
                newRelativeName_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RestoreProto.internal_static_Restore_descriptor;
            }

            @Override
            public Restore getDefaultInstanceForType() {
                return Restore.getDefaultInstance();
            }

            @Override
            public Restore build() {
                // build adds one step to buildPartial: an initialization check.
                // Restore.isInitialized always returns true, so the exception is not thrown for
                // this message.
                Restore result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Restore buildPartial() {
                // If a nested field builder is active, it is built now, and its current contents
                // become the message's value. The name is copied in whichever form, String or
                // ByteString, the builder holds.
                Restore result = new Restore(this);
                if (versionInfoBuilder_ == null) {
                    result.versionInfo_ = versionInfo_;
                } else {
                    result.versionInfo_ = versionInfoBuilder_.build();
                }
                result.newRelativeName_ = newRelativeName_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A Restore goes to the typed merge below; any other message type is merged by the
                // base class through field descriptors.
                if (other instanceof Restore) {
                    return mergeFrom((Restore)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Restore other) {
                // The default instance holds only defaults, so there is nothing to merge.
                if (other == Restore.getDefaultInstance()) {
                    return this;
                }
                // versionInfo is merged field by field into the current value. The name is
                // replaced only when the other side's is non-empty: merging a message with name ""
                // keeps "a", while a message with "b" replaces it.
                if (other.hasVersionInfo()) {
                    mergeVersionInfo(other.getVersionInfo());
                }
                if (!other.getNewRelativeName().isEmpty()) {
                    newRelativeName_ = other.newRelativeName_;
                    onChanged();
                }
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
                    throws java.io.IOException {
                Restore parsedMessage = null;
                try {
                    // On a parse failure, the unfinished message is still merged in the finally
                    // block before the exception is rethrown. The builder therefore keeps the
                    // fields read before the error.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Restore) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when one caused the
                    // failure.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Exactly one store holds the field at a time. Once versionInfoBuilder_ exists,
             * versionInfo_ is set to null and the field builder is the only source of the value.
             */
            private FileInfoProto.FileInfo versionInfo_ = null;
            private SingleFieldBuilder<
                    FileInfoProto.FileInfo,
                    FileInfoProto.FileInfo.Builder,
                    FileInfoProto.FileInfoOrBuilder> versionInfoBuilder_;
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public boolean hasVersionInfo() {
                // The field counts as set if either store holds it, so requesting a nested builder
                // alone makes hasVersionInfo true.
                return versionInfoBuilder_ != null || versionInfo_ != null;
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public FileInfoProto.FileInfo getVersionInfo() {
                if (versionInfoBuilder_ == null) {
                    return versionInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
                } else {
                    return versionInfoBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public Builder setVersionInfo(FileInfoProto.FileInfo value) {
                // null is rejected directly only in the plain path; in the nested path the value
                // goes to the field builder's setMessage.
                if (versionInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    versionInfo_ = value;
                    onChanged();
                } else {
                    versionInfoBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public Builder setVersionInfo(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (versionInfoBuilder_ == null) {
                    // builderForValue is built at once, so later edits to it do not reach this
                    // builder.
                    versionInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    versionInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public Builder mergeVersionInfo(FileInfoProto.FileInfo value) {
                // With an existing value, fields set in value overwrite the matching ones and the
                // rest are kept. With no value yet, value is stored as given.
                if (versionInfoBuilder_ == null) {
                    if (versionInfo_ != null) {
                        versionInfo_ =
                                FileInfoProto.FileInfo.newBuilder(versionInfo_).mergeFrom(value).buildPartial();
                    } else {
                        versionInfo_ = value;
                    }
                    onChanged();
                } else {
                    versionInfoBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public Builder clearVersionInfo() {
                // Both stores are cleared. Dropping the field builder returns the field to plain
                // storage.
                if (versionInfoBuilder_ == null) {
                    versionInfo_ = null;
                    onChanged();
                } else {
                    versionInfo_ = null;
                    versionInfoBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public FileInfoProto.FileInfo.Builder getVersionInfoBuilder() {

                // Asking for the nested builder switches the field to builder mode, and edits made
                // through the returned builder show up in this Restore.Builder.
                onChanged();
                return getVersionInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            public FileInfoProto.FileInfoOrBuilder getVersionInfoOrBuilder() {
                // This returns the live nested builder when there is one, so the caller sees edits
                // not yet built; otherwise it returns the stored value or the default.
                if (versionInfoBuilder_ != null) {
                    return versionInfoBuilder_.getMessageOrBuilder();
                } else {
                    return versionInfo_ == null ?
                            FileInfoProto.FileInfo.getDefaultInstance() : versionInfo_;
                }
            }
            /**
             * <code>optional .FileInfo versionInfo = 1;</code>
             */
            private SingleFieldBuilder<
                    FileInfoProto.FileInfo,
                    FileInfoProto.FileInfo.Builder,
                    FileInfoProto.FileInfoOrBuilder> 
            getVersionInfoFieldBuilder() {
                // The field builder is created lazily, seeded with the current value or the
                // default. versionInfo_ is set to null afterwards so that the value is not held in
                // two places.
                if (versionInfoBuilder_ == null) {
                    versionInfoBuilder_ = new SingleFieldBuilder<
                            FileInfoProto.FileInfo,
                            FileInfoProto.FileInfo.Builder,
                            FileInfoProto.FileInfoOrBuilder>(
                            getVersionInfo(),
                            getParentForChildren(),
                            isClean());
                    versionInfo_ = null;
                }
                return versionInfoBuilder_;
            }

            /**
             * Like the message's field, this holds either a String or a ByteString, converted
             * lazily in each direction.
             */
            private Object newRelativeName_ = "";
            /**
             * <code>optional string newRelativeName = 2;</code>
             */
            public String getNewRelativeName() {
                // Bytes stored through setNewRelativeNameBytes are decoded here on first read and
                // cached as a String.
                Object ref = newRelativeName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    newRelativeName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string newRelativeName = 2;</code>
             */
            public ByteString
            getNewRelativeNameBytes() {
                Object ref = newRelativeName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    newRelativeName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string newRelativeName = 2;</code>
             */
            public Builder setNewRelativeName(
                    String value) {
                // null is refused with NullPointerException. "" is the way to express an unset
                // name.
                if (value == null) {
                    throw new NullPointerException();
                }

                newRelativeName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string newRelativeName = 2;</code>
             */
            public Builder clearNewRelativeName() {

                // The default instance's name is "", so clearing stores the empty string.
                newRelativeName_ = getDefaultInstance().getNewRelativeName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string newRelativeName = 2;</code>
             */
            public Builder setNewRelativeNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are refused before they are stored, which keeps
                // the later toStringUtf8 decoding sound.
                checkByteStringIsUtf8(value);

                newRelativeName_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is ignored and the builder is returned as it was, in line with the
                // message reporting no unknown fields.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Merging unknown fields also does nothing, so none ever reach a built message.
                return this;
            }


            // @@protoc_insertion_point(builder_scope:Restore)
        }

        // @@protoc_insertion_point(class_scope:Restore)
        private static final Restore DEFAULT_INSTANCE;
        static {
            // A single shared default instance is created once, during class initialization.
            DEFAULT_INSTANCE = new Restore();
        }

        public static Restore getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Restore>
                PARSER = new AbstractParser<Restore>() {
            @Override
            public Restore parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    // The stream constructor reports errors wrapped in RuntimeException. This
                    // method unwraps an InvalidProtocolBufferException cause so that callers get
                    // the checked type with the unfinished message still attached.
                    return new Restore(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    // Runtime exceptions without that cause are passed on unchanged.
                    throw e;
                }
            }
        };

        public static Parser<Restore> parser() {
            return PARSER;
        }

        @Override
        public Parser<Restore> getParserForType() {
            return PARSER;
        }

        @Override
        public Restore getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    // Both fields are assigned in the static block below, and the message and builder methods read
    // them afterwards.
    private static final Descriptors.Descriptor
            internal_static_Restore_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_Restore_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The array holds the serialized file descriptor for this message, split into string
        // literals; the exact bytes must not be edited by hand.
        String[] descriptorData = {
                "\n\022RestoreProto.proto\032\023FileInfoProto.proto" +
                        "\"B\n\007Restore\022\036\n\013versionInfo\030\001 \001(\0132\t.FileI" +
                        "nfo\022\027\n\017newRelativeName\030\002 \001(\tB \n\036de.dal33t" +
                        ".powerfolder.protocolb\006proto3"
        };
        // The callback receives the built FileDescriptor and stores it in descriptor. Returning
        // null means it has no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // FileInfoProto's descriptor is passed as a dependency because field 1's type is defined
        // there; without it the descriptor could not resolve that type.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                FileInfoProto.getDescriptor(),
                        }, assigner);
        // The first message type in the file is used everywhere as Restore's descriptor.
        internal_static_Restore_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the base parts of the accessor methods (hasVersionInfo, getNewRelativeName
        // and so on), in field-number order. The table pairs them with methods in Restore and
        // Builder when it is first used.
        internal_static_Restore_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_Restore_descriptor,
                new String[] { "VersionInfo", "NewRelativeName", });
        // The call ensures that FileInfoProto's class, and with it its descriptor, has been
        // initialized.
        FileInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
