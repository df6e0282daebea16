/*
 * Defines the FolderRenameRequest wire message, which has three UTF-8 string fields and one nested
 * FolderInfo message. Alongside it are an immutable message class, a mutable Builder, a read-only
 * interface both implement, and the static descriptor setup that reflective protobuf calls depend
 * on. Data enters through PARSER, which reads tagged fields from a CodedInputStream into a new
 * message, or through Builder setters and merges, after which buildPartial copies the builder's
 * fields into a fresh message. Data leaves through writeTo and getSerializedSize, which both skip
 * empty strings and an absent FolderInfo. The outer class's static initializer must finish before
 * any descriptor or accessor lookup, since those read the fields it assigns.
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
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the message class, its builder, the read interface and the descriptor state; the private
 * constructor below keeps it from being instantiated.
 */
public final class FolderRenameRequestProto {

    private FolderRenameRequestProto() {
    }

    /**
     * Takes a registry to add extensions to, but the body adds nothing, so the registry is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The full registry overload forwards to the lite overload, so both paths behave the same.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code FolderRenameRequest}
     */
    public static final class FolderRenameRequest extends GeneratedMessageV3 implements FolderRenameRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial, which then assigns each field directly onto the new
         * instance.
         */
        private FolderRenameRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets all three strings to empty so that fields never seen in the input read back as
         * empty rather than null; folderInfo_ stays null, meaning absent. DEFAULT_INSTANCE is
         * created through this constructor.
         */
        private FolderRenameRequest() {
            clazzName_ = "";
            requestCode_ = "";
            name_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until end of input (tag 0) or until skipField reports an end-group tag. Each
         * tag is the field number shifted left three bits, or'ed with wire type 2 for
         * length-delimited data. Field 1 gives 1*8+2=10, field 2 gives 18, field 3 gives 26 and
         * field 4 gives 34.
         */
        private FolderRenameRequest(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-arg constructor first so fields missing from the input keep their empty
            // defaults.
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
                        case 10: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with an
                            // InvalidProtocolBufferException. If a string field appears twice, the
                            // later value replaces the earlier one.
                            clazzName_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            requestCode_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            // If field 3 appears more than once, the later copy is merged into the
                            // earlier one rather than replacing it, so subfields set only in the
                            // first occurrence survive.
                            FolderInfo.Builder subBuilder = null;
                            if (folderInfo_ != null) {
                                subBuilder = folderInfo_.toBuilder();
                            }
                            folderInfo_ = input.readMessage(FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folderInfo_);
                                folderInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            name_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            // Unrecognised tags are skipped and not stored; a false return from
                            // skipField signals an end-group tag and stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can still merge whatever
                // was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped into the protobuf exception type, again carrying
                // the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the instance is finalized before any caller
                // receives it.
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the descriptor assigned by the outer class's static block; touching the outer
            // class triggers that initialization if it has not yet run.
            return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the accessor table to this class and Builder
            // the first time it is asked for, which is what makes get and set by field descriptor
            // work.
            return FolderRenameRequestProto.internal_static_FolderRenameRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderRenameRequest.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString, and the getters swap in the other form on
         * demand. Because it is volatile, a cached conversion done by one thread is visible to
         * others reading the same message.
         */
        private volatile Object clazzName_;

        public String getClazzName() {
            // A ByteString is decoded and the String is stored back in its place. Alternating
            // calls to getClazzName and getClazzNameBytes therefore convert on each call.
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

        public ByteString
        getClazzNameBytes() {
            // Encodes the String and caches the bytes; writeTo and getSerializedSize call this for
            // their emptiness checks, leaving the field in ByteString form.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString storage as clazzName_, for field number 2.
         */
        private volatile Object requestCode_;

        public String getRequestCode() {
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }

        public ByteString
        getRequestCodeBytes() {
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FOLDERINFO_FIELD_NUMBER = 3;
        /**
         * Null means the field was never set or parsed. hasFolderInfo and writeTo test exactly
         * this, so a present but empty FolderInfo counts as set.
         */
        private FolderInfo folderInfo_;

        public boolean hasFolderInfo() {
            return folderInfo_ != null;
        }

        public FolderInfo getFolderInfo() {
            // Never returns null: an absent field reads as FolderInfo's default instance, so
            // callers must use hasFolderInfo to tell absent from empty.
            return folderInfo_ == null ? FolderInfo.getDefaultInstance() : folderInfo_;
        }

        public FolderInfoOrBuilder getFolderInfoOrBuilder() {
            // The immutable message serves as its own read view.
            return getFolderInfo();
        }

        public static final int NAME_FIELD_NUMBER = 4;
        /**
         * Same String-or-ByteString storage as clazzName_, for field number 4.
         */
        private volatile Object name_;

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always succeeds and caches 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each string is written only when non-empty, so a default value costs no bytes on the
            // wire. Because getClazzNameBytes runs first and caches the ByteString, writeString
            // receives already encoded bytes.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            // Presence alone decides here: a set but empty FolderInfo is still written, as tag 26
            // followed by length 0.
            if (folderInfo_ != null) {
                output.writeMessage(3, getFolderInfo());
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, name_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class. The message never changes after
            // construction, so the first computed size is reused.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors writeTo's checks exactly so the size matches the bytes written. For example,
            // clazzName "ab" alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, requestCode_);
            }
            if (folderInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getFolderInfo());
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, name_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FolderRenameRequest)) {
                // Arguments of any other type fall back to the base class comparison.
                return super.equals(obj);
            }
            FolderRenameRequest other = (FolderRenameRequest) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getRequestCode()
                    .equals(other.getRequestCode());
            // Presence is compared before content. An absent folderInfo and a set but empty one
            // make two messages unequal, even though getFolderInfo returns equal values for both.
            result = result && (hasFolderInfo() == other.hasFolderInfo());
            if (hasFolderInfo()) {
                result = result && getFolderInfo()
                        .equals(other.getFolderInfo());
            }
            result = result && getName()
                    .equals(other.getName());
            return result;
        }

        @Override
        public int hashCode() {
            // 0 also serves as the not-yet-computed marker, so a hash that really equals 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number followed by its value, using the
            // multipliers 37 and 53. folderInfo contributes only when present, which keeps the
            // hash consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            if (hasFolderInfo()) {
                hash = (37 * hash) + FOLDERINFO_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfo().hashCode();
            }
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FolderRenameRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // The byte and ByteString overloads go through PARSER and report malformed input as
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static FolderRenameRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRenameRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FolderRenameRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FolderRenameRequest parseFrom(InputStream input)
                throws IOException {
            // Stream overloads use parseWithIOException, so an IOException from the stream reaches
            // the caller as itself rather than wrapped.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderRenameRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Delimited forms first read a varint length prefix and then parse exactly that many
            // bytes, so several messages can follow one another in one stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FolderRenameRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FolderRenameRequest parseFrom(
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
            // Starts from the default instance, for which toBuilder returns an empty Builder
            // without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                FolderRenameRequest prototype) {
            // Copies the prototype's non-empty fields into a fresh builder through the typed
            // mergeFrom.
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check against DEFAULT_INSTANCE skips a merge that would change nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent is used when this message is edited as a nested field of
            // another builder, so its changes reach that parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code FolderRenameRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements FolderRenameRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderRenameRequest.class, Builder.class);
            }

            private Builder() {
                // Both constructors are private; builders come from newBuilder, toBuilder or
                // newBuilderForType.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to its default and drops any nested FolderInfo builder, so
                // hasFolderInfo returns false afterward.
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }
                name_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FolderRenameRequestProto.internal_static_FolderRenameRequest_descriptor;
            }

            @Override
            public FolderRenameRequest getDefaultInstanceForType() {
                return FolderRenameRequest.getDefaultInstance();
            }

            @Override
            public FolderRenameRequest build() {
                FolderRenameRequest result = buildPartial();
                // This always passes because no field is required, so build and buildPartial
                // return equal messages.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FolderRenameRequest buildPartial() {
                // Copies the current field values into a new message. A nested FolderInfo builder
                // is built at this point, so later edits to this builder do not reach the returned
                // message.
                FolderRenameRequest result = new FolderRenameRequest(this);
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
                if (folderInfoBuilder_ == null) {
                    result.folderInfo_ = folderInfo_;
                } else {
                    result.folderInfo_ = folderInfoBuilder_.build();
                }
                result.name_ = name_;
                // Marks the builder clean in the base class; getFolderInfoFieldBuilder passes that
                // state on through isClean().
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of the same type take the typed merge below, and anything else goes
                // through the base class's descriptor-driven merge.
                if (other instanceof FolderRenameRequest) {
                    return mergeFrom((FolderRenameRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FolderRenameRequest other) {
                // Merging the default instance changes nothing, which is checked by identity.
                if (other == FolderRenameRequest.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, so a merge cannot clear a field: merging a
                // message whose clazzName is "" keeps the builder's current clazzName. The raw
                // field object is copied, keeping whatever String or ByteString form the source
                // held.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (other.hasFolderInfo()) {
                    // folderInfo is merged subfield by subfield rather than replaced.
                    mergeFolderInfo(other.getFolderInfo());
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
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
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a partial message and merges it in. On a parse error the finally block
                // still merges whatever was read before the exception is rethrown, so the builder
                // can hold some of the input's fields after a failure.
                FolderRenameRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FolderRenameRequest) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream, and the protobuf exception otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString scheme as the message field, but is not volatile.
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

            public ByteString
            getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setClazzName(
                    String value) {
                // null is rejected; use clearClazzName or an empty string to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // Resets to the default instance's value, which the no-arg message constructor
                // sets to empty.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with an IllegalArgumentException, so
                // getClazzName can always decode what is stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Same storage scheme as clazzName_, for field number 2.
             */
            private Object requestCode_ = "";

            public String getRequestCode() {
                Object ref = requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getRequestCodeBytes() {
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setRequestCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRequestCode() {

                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            public Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes, for requestCode.
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * While folderInfoBuilder_ is non-null, this field stays null and the nested builder
             * is the only source of the value. Every method below branches on which of the two is
             * active.
             */
            private FolderInfo folderInfo_ = null;
            private SingleFieldBuilderV3<
                    FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> folderInfoBuilder_;

            public boolean hasFolderInfo() {
                // True as soon as a nested builder exists, even if nothing was set on it. Calling
                // getFolderInfoBuilder alone therefore makes the field present, and it will be
                // written.
                return folderInfoBuilder_ != null || folderInfo_ != null;
            }

            public FolderInfo getFolderInfo() {
                // Reads through the nested builder when one exists, and otherwise returns the
                // stored message or the default instance.
                if (folderInfoBuilder_ == null) {
                    return folderInfo_ == null ? FolderInfo.getDefaultInstance() : folderInfo_;
                } else {
                    return folderInfoBuilder_.getMessage();
                }
            }

            public Builder setFolderInfo(FolderInfo value) {
                // Without a nested builder, null is rejected here; with one, the value is passed
                // to setMessage instead.
                if (folderInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folderInfo_ = value;
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setFolderInfo(
                    FolderInfo.Builder builderForValue) {
                if (folderInfoBuilder_ == null) {
                    // The given builder is built right away, so later changes to builderForValue
                    // are not reflected here.
                    folderInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeFolderInfo(FolderInfo value) {
                if (folderInfoBuilder_ == null) {
                    // An existing value is combined with the new one, and the new one's set
                    // subfields take precedence. With no existing value, the argument is stored as
                    // it is.
                    if (folderInfo_ != null) {
                        folderInfo_ =
                                FolderInfo.newBuilder(folderInfo_).mergeFrom(value).buildPartial();
                    } else {
                        folderInfo_ = value;
                    }
                    onChanged();
                } else {
                    folderInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearFolderInfo() {
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                    onChanged();
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }

                return this;
            }

            public FolderInfo.Builder getFolderInfoBuilder() {

                // Marks the builder changed before handing out the nested builder, since the
                // caller may edit it. From then on the field stays in nested-builder mode until it
                // is cleared.
                onChanged();
                return getFolderInfoFieldBuilder().getBuilder();
            }

            public FolderInfoOrBuilder getFolderInfoOrBuilder() {
                if (folderInfoBuilder_ != null) {
                    return folderInfoBuilder_.getMessageOrBuilder();
                } else {
                    return folderInfo_ == null ?
                            FolderInfo.getDefaultInstance() : folderInfo_;
                }
            }

            private SingleFieldBuilderV3<
                    FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder>
            getFolderInfoFieldBuilder() {
                // Creates the nested builder lazily, seeded with the current value or the default
                // instance and tied to this builder's parent and clean state. It then nulls
                // folderInfo_ so the builder becomes the only source.
                if (folderInfoBuilder_ == null) {
                    folderInfoBuilder_ = new SingleFieldBuilderV3<
                            FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder>(
                            getFolderInfo(),
                            getParentForChildren(),
                            isClean());
                    folderInfo_ = null;
                }
                return folderInfoBuilder_;
            }

            /**
             * Same storage scheme as clazzName_, for field number 4.
             */
            private Object name_ = "";

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes, for name.
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is ignored and this builder is returned, in line with the message
                // reporting no unknown fields.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Likewise ignores the argument, so nothing is merged.
                return this;
            }
        }

        private static final FolderRenameRequest DEFAULT_INSTANCE;

        static {
            // Built with the no-arg constructor, so all strings are empty and folderInfo is
            // absent. toBuilder and the typed mergeFrom compare against this single instance by
            // identity.
            DEFAULT_INSTANCE = new FolderRenameRequest();
        }

        public static FolderRenameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser. parsePartialFrom runs the parsing constructor, and the inherited
         * parseFrom methods add the initialization check, which always passes for this type.
         */
        private static final Parser<FolderRenameRequest> PARSER = new AbstractParser<FolderRenameRequest>() {
            @Override
            public FolderRenameRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FolderRenameRequest(input, extensionRegistry);
            }
        };

        public static Parser<FolderRenameRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderRenameRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public FolderRenameRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below and read by both getDescriptor methods and
     * getDescriptorForType.
     */
    private static final Descriptors.Descriptor
            internal_static_FolderRenameRequest_descriptor;

    /**
     * Built in the static block from the message descriptor and the accessor names, then bound to
     * the classes on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_FolderRenameRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor that the protobuf runtime builds the descriptor tree from.
        String[] descriptorData = {
                "\n\036FolderRenameRequestProto.proto\032\025Folder" +
                        "InfoProto.proto\"l\n\023FolderRenameRequest\022" +
                        "\021\n\tclazzName\030\001 \001(\t\022\023\n\013requestCode\030\002 \001(\t" +
                        "\022\037\n\nfolderInfo\030\003 \001(\0132\013.FolderInfo\022\014\n\004nam" +
                        "e\030\004 \001(\tB \n\036de.dal33t.powerfolder.protocol" +
                        "b\006proto3"
        };
        // The callback stores the built root into descriptor; returning null means there is no
        // extension registry to update.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // FolderInfoProto's descriptor is passed as the dependency, which is what lets field 3
        // resolve to the FolderInfo type.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                FolderInfoProto.getDescriptor(),
                        }, assigner);
        // The first message type in the built file is taken as this message's descriptor.
        internal_static_FolderRenameRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These names are matched by reflection to the getX, setX and related accessors on the
        // message and Builder, so they must follow field-number order and match those method
        // names.
        internal_static_FolderRenameRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_FolderRenameRequest_descriptor,
                new String[]{"ClazzName", "RequestCode", "FolderInfo", "Name",});
        FolderInfoProto.getDescriptor();
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can accept either
     * one without building first.
     */
    public interface FolderRenameRequestOrBuilder extends MessageOrBuilder {

        String getClazzName();

        ByteString
        getClazzNameBytes();

        String getRequestCode();

        ByteString
        getRequestCodeBytes();

        boolean hasFolderInfo();

        FolderInfo getFolderInfo();

        FolderInfoOrBuilder getFolderInfoOrBuilder();

        String getName();

        ByteString
        getNameBytes();
    }
}
