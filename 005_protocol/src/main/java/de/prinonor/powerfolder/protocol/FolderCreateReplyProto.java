/*
 * Defines the FolderCreateReply wire message, which has two UTF-8 string fields (clazzName,
 * replyCode) and an optional nested ReplyStatusCode, together with its Builder, its parser and the
 * protobuf descriptors used for reflection. Bytes come in through the static parseFrom methods or
 * Builder.mergeFrom, and both go through PARSER to the private stream-reading constructor. Callers
 * assemble messages with Builder setters and buildPartial, and writeTo together with
 * getSerializedSize turns them back into bytes. A built message has no setters, so every change
 * goes through a Builder. The static initializer at the end builds the file descriptor on top of
 * ReplyStatusCodeProto's descriptor, and then the field accessor table that both getDescriptor
 * methods and internalGetFieldAccessorTable depend on.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class FolderCreateReplyProto {

    /**
     * Private, so the holder class is never instantiated; it only carries the nested types and the
     * static descriptor state.
     */
    private FolderCreateReplyProto() {
    }

    /**
     * The body is empty, so a call leaves the given registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast makes Java pick the ExtensionRegistryLite overload; without it the call would
        // resolve to this same method and recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both the message and its Builder implement, so code can read fields from
     * either one without building first.
     */
    public interface FolderCreateReplyOrBuilder extends
            MessageOrBuilder {

        String getClazzName();

        ByteString getClazzNameBytes();

        String getReplyCode();

        ByteString getReplyCodeBytes();

        /**
         * Only the nested status code has presence; the two string fields report empty text rather
         * than absence.
         */
        boolean hasReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder();
    }

    /**
     * Immutable message value; equals and hashCode compare field contents, and an unset status
     * code is kept distinct from one that is set.
     */
    public static final class FolderCreateReply extends
            GeneratedMessageV3 implements FolderCreateReplyOrBuilder {

        private static final long serialVersionUID = 0L;

        private FolderCreateReply(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the starting state for parsing: empty strings and a
         * null status code, which the getters report as unset.
         */
        private FolderCreateReply() {
            clazzName_ = "";
            replyCode_ = "";
        }

        /**
         * Always reports an empty set; the parsing constructor skips unrecognised tags instead of
         * keeping them.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private FolderCreateReply(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type; for example
                    // field 2 with the length-delimited type 2 gives 2*8+2 = 18, and field 3 gives
                    // 26.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are skipped; skipField returns false on an
                            // end-group tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so the field never holds undecodable text.
                            String s = input.readStringRequireUtf8();

                            // If the field appears more than once the later value overwrites the
                            // earlier one.
                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        case 26: {
                            // When field 3 occurs twice, the first value becomes a builder and the
                            // second is merged into it, so subfields set in either occurrence are
                            // kept rather than the first being thrown away.
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            if (replyStatusCode_ != null) {
                                subBuilder = replyStatusCode_.toBuilder();
                            }
                            replyStatusCode_ = input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(replyStatusCode_);
                                replyStatusCode_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that a caller such as Builder.mergeFrom
                // can still use what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so the constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderCreateReply.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Each getter converts on first use and stores the
         * converted form back, and volatile makes the swapped reference visible to other threads
         * reading the same message.
         */
        private volatile Object clazzName_;

        /**
         * A ByteString can arrive here from a Builder that used setClazzNameBytes, because
         * buildPartial copies the raw object; later calls then get the cached String.
         */
        public String getClazzName() {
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
         * Encodes once and caches the bytes, so writeTo and getSerializedSize, which both call
         * this, do not re-encode each time.
         */
        public ByteString getClazzNameBytes() {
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

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        private volatile Object replyCode_;

        public String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }

        public ByteString getReplyCodeBytes() {
            Object ref = replyCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * Null means absent; the getters below substitute the default instance so that callers
         * never receive null.
         */
        private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;

        public boolean hasReplyStatusCode() {
            return replyStatusCode_ != null;
        }

        public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
            return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
        }

        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
            return getReplyStatusCode();
        }

        /**
         * -1 means not yet checked, 0 false and 1 true; this type has no required fields, so the
         * first check always stores 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings are left out of the output, so a reader sees the default; the check
            // goes through the bytes getter, which also leaves clazzName_ holding the encoded form
            // that writeString receives.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            // The nested message is written whenever it was set, even if all its own fields are
            // default, so presence survives a round trip.
            if (replyStatusCode_ != null) {
                output.writeMessage(3, getReplyStatusCode());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize after the first call (-1 means not computed), since a built
            // message does not change.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: clazzName "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes;
            // an empty clazzName costs 0.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getReplyStatusCode());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FolderCreateReply)) {
                // Other message types fall back to the base class comparison.
                return super.equals(obj);
            }
            FolderCreateReply other = (FolderCreateReply) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getReplyCode()
                    .equals(other.getReplyCode());
            // Presence has to match: an unset status code is not equal to one set to an
            // all-default value, even though both getters would return equal objects.
            result = result && (hasReplyStatusCode() == other.hasReplyStatusCode());
            if (hasReplyStatusCode()) {
                result = result && getReplyStatusCode()
                        .equals(other.getReplyStatusCode());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Cached in memoizedHashCode; 0 serves as the not-computed marker, so a hash that
            // happens to be 0 is recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Field numbers are mixed in before each value, so the same text in clazzName and
            // replyCode affects the hash differently.
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getReplyCode().hashCode();
            if (hasReplyStatusCode()) {
                hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
                hash = (53 * hash) + getReplyStatusCode().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parseFrom overloads delegate to PARSER; the ByteString and byte[] forms throw
         * InvalidProtocolBufferException, while the stream forms declare IOException.
         */
        public static FolderCreateReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderCreateReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderCreateReply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(InputStream input)
                throws IOException {
            // parseWithIOException unwraps the IOException that parsing wraps, so callers see the
            // underlying stream error.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited forms first read a varint length and then read only that many bytes, which
         * lets one stream carry several messages in a row.
         */
        public static FolderCreateReply parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderCreateReply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FolderCreateReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FolderCreateReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder created with a parent notifies that parent of changes, which is how it
            // works as a nested field builder inside another message's Builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of FolderCreateReply; values accumulate through setters and merges,
         * and buildPartial copies them into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                FolderCreateReplyOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderCreateReply.class, FolderCreateReply.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FolderCreateReply.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to its default; dropping the field builder means a builder
                // obtained earlier from getReplyStatusCodeBuilder no longer feeds this one.
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FolderCreateReplyProto.internal_static_FolderCreateReply_descriptor;
            }

            @Override
            public FolderCreateReply getDefaultInstanceForType() {
                return FolderCreateReply.getDefaultInstance();
            }

            @Override
            public FolderCreateReply build() {
                // isInitialized always returns true for this type, so build never throws here and
                // behaves like buildPartial.
                FolderCreateReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FolderCreateReply buildPartial() {
                FolderCreateReply result = new FolderCreateReply(this);
                // Copies the raw String-or-ByteString object, so the message starts with whichever
                // form this builder had cached.
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                // The nested value comes from whichever holder is active: the plain field, or the
                // field builder once one has been created.
                if (replyStatusCodeBuilder_ == null) {
                    result.replyStatusCode_ = replyStatusCode_;
                } else {
                    result.replyStatusCode_ = replyStatusCodeBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Dispatches to the typed merge when possible; other message types go through the
                // reflective base merge.
                if (other instanceof FolderCreateReply) {
                    return mergeFrom((FolderCreateReply) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rules: non-empty strings overwrite and empty ones leave the current
             * value. For example, a builder with clazzName "A" keeps "A" when merging a message
             * whose clazzName is "", and gets "B" when the other message has "B"; the status code
             * is merged field by field instead of replaced.
             */
            public Builder mergeFrom(FolderCreateReply other) {
                // Merging the default instance cannot change anything, so it returns early.
                if (other == FolderCreateReply.getDefaultInstance()) return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                if (other.hasReplyStatusCode()) {
                    mergeReplyStatusCode(other.getReplyStatusCode());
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
                    throws IOException {
                FolderCreateReply parsedMessage = null;
                try {
                    // The parse is partial; if it fails, the finally block still merges whatever
                    // was read before the exception is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FolderCreateReply) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException if the parse error wraps
                    // one, otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString form as the message field and starts empty.
             */
            private Object clazzName_ = "";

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

            public ByteString getClazzNameBytes() {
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

            public Builder setClazzName(
                    String value) {
                // Null is rejected; clearClazzName is the way to return to empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // Resets to the default instance's value, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with an exception, so the stored value
                // always decodes as a string.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Uses the same String-or-ByteString handling as clazzName_ and starts empty.
             */
            private Object replyCode_ = "";

            public String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setReplyCode(
                    String value) {
                // Null is rejected; clearReplyCode is the way to return to empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                replyCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearReplyCode() {

                replyCode_ = getDefaultInstance().getReplyCode();
                onChanged();
                return this;
            }

            public Builder setReplyCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes before the raw bytes are stored.
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * The nested value lives in one place at a time: in replyStatusCode_ while no field
             * builder exists, and inside replyStatusCodeBuilder_ once
             * getReplyStatusCodeFieldBuilder creates one, which sets replyStatusCode_ to null.
             */
            private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_ = null;
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replyStatusCodeBuilder_;

            public boolean hasReplyStatusCode() {
                // Either holder being non-null counts as set, so once a field builder exists the
                // field stays present until it is cleared.
                return replyStatusCodeBuilder_ != null || replyStatusCode_ != null;
            }

            public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
                if (replyStatusCodeBuilder_ == null) {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                } else {
                    return replyStatusCodeBuilder_.getMessage();
                }
            }

            public Builder setReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // The null check happens only on the plain path; once a field builder exists
                    // the value goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    replyStatusCode_ = value;
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setReplyStatusCode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replyStatusCodeBuilder_ == null) {
                    // The given builder is built right away, so changes made to builderForValue
                    // afterwards do not reach this field.
                    replyStatusCode_ = builderForValue.build();
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // If a value is already present, a copy is merged with the incoming one, so
                    // fields set in value override and the others are kept; if none is present,
                    // value is taken as it is.
                    if (replyStatusCode_ != null) {
                        replyStatusCode_ =
                                ReplyStatusCodeProto.ReplyStatusCode.newBuilder(replyStatusCode_).mergeFrom(value).buildPartial();
                    } else {
                        replyStatusCode_ = value;
                    }
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearReplyStatusCode() {
                // Clearing also discards any field builder, which detaches builders handed out
                // earlier by getReplyStatusCodeBuilder.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                    onChanged();
                } else {
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }

                return this;
            }

            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplyStatusCodeBuilder() {

                // Handing out a nested builder moves the field into a field builder, starting from
                // the current value or the default, so hasReplyStatusCode is true from then on.
                onChanged();
                return getReplyStatusCodeFieldBuilder().getBuilder();
            }

            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
                // Reads without forcing creation of a field builder, unlike
                // getReplyStatusCodeBuilder.
                if (replyStatusCodeBuilder_ != null) {
                    return replyStatusCodeBuilder_.getMessageOrBuilder();
                } else {
                    return replyStatusCode_ == null ?
                            ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                }
            }

            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>
            getReplyStatusCodeFieldBuilder() {
                // Created lazily; getReplyStatusCode runs before replyStatusCode_ is nulled, so
                // the current value moves into the new field builder and is not lost.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCodeBuilder_ = new SingleFieldBuilderV3<
                            ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                            getReplyStatusCode(),
                            getParentForChildren(),
                            isClean());
                    replyStatusCode_ = null;
                }
                return replyStatusCodeBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the given set and returns this builder unchanged, matching the message,
                // which reports no unknown fields.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Like setUnknownFields, this leaves the builder unchanged.
                return this;
            }

        }

        /**
         * Shared empty message; newBuilder, toBuilder's shortcut and mergeFrom's early return all
         * compare against or start from it.
         */
        private static final FolderCreateReply DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FolderCreateReply();
        }

        public static FolderCreateReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse path ends here; parsePartialFrom runs the stream constructor, which throws
         * InvalidProtocolBufferException carrying the partial message on failure.
         */
        private static final Parser<FolderCreateReply>
                PARSER = new AbstractParser<FolderCreateReply>() {
            @Override
            public FolderCreateReply parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FolderCreateReply(input, extensionRegistry);
            }
        };

        public static Parser<FolderCreateReply> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderCreateReply> getParserForType() {
            return PARSER;
        }

        @Override
        public FolderCreateReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both are assigned once in the static initializer below and then used by the getDescriptor
     * methods and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_FolderCreateReply_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_FolderCreateReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * initializer.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized description of the message schema, which the protobuf library reads to build
        // the descriptor; this class does not inspect it.
        String[] descriptorData = {
                "\n\034FolderCreateReplyProto.proto\032\032ReplyS" +
                        "tatusCodeProto.proto\"d\n\021FolderCreateRep" +
                        "ly\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(" +
                        "\t\022)\n\017replyStatusCode\030\003 \001(\0132\020.ReplyStatu" +
                        "sCodeB \n\036de.dal33t.powerfolder.protocolb" +
                        "\006proto3"
        };
        // The callback stores the built root descriptor; returning null means there is no
        // extension registry to fill.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // ReplyStatusCodeProto's descriptor is passed as a dependency so the nested field's type
        // can be resolved; calling its getDescriptor also forces that class to initialize first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                ReplyStatusCodeProto.getDescriptor(),
                        }, assigner);
        // Index 0 is the message type that both getDescriptor methods on the message and its
        // Builder return.
        internal_static_FolderCreateReply_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Reflection uses these camel-case names to find the matching get, set, has and clear
        // methods, and they follow the order of the descriptor's fields.
        internal_static_FolderCreateReply_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_FolderCreateReply_descriptor,
                new String[]{"ClazzName", "ReplyCode", "ReplyStatusCode",});
        // Looks up the dependency descriptor again; it is already built at this point, so the call
        // only returns it.
        ReplyStatusCodeProto.getDescriptor();
    }
}
