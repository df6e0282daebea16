/*
 * Defines a protocol buffers message with two string fields, clazzName and requestCode, and an
 * optional nested FolderInfo message, together with a Builder that creates it and an interface
 * that lets both be read the same way. Bytes become a message through PARSER, which runs the
 * private parsing constructor's tag loop. A message becomes bytes through writeTo, whose output
 * length getSerializedSize predicts and caches. A Builder collects values and buildPartial copies
 * them into a new immutable message. The descriptor and reflection accessor table are static state
 * built once in the outer class's static block, which first needs FolderInfoProto's descriptor;
 * unknown fields found while parsing are skipped and not kept.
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

/**
 * Outer holder class: it only carries static members, namely the message type, its builder, the
 * read interface and the file-level descriptor state, so the private constructor below prevents
 * instances.
 */
public final class FolderCreateRequestProto {
    private FolderCreateRequestProto() {
    }

    /**
     * Registers nothing; the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Casts the full registry down to the lite overload so both entry points behave the same way,
     * which here means registering nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code FolderCreateRequest}
     */
    public static final class FolderCreateRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:FolderCreateRequest)
        FolderCreateRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use FolderCreateRequest.newBuilder() to construct.
        private FolderCreateRequest(GeneratedMessageV3.Builder<?> builder) {
            // The superclass constructor copies no field values; buildPartial assigns clazzName_,
            // requestCode_ and folderInfo_ right after this returns.
            super(builder);
        }

        /**
         * Starts both strings as empty so getters never meet null; DEFAULT_INSTANCE and the
         * parsing constructor both start from this state, and folderInfo_ stays null to mean
         * unset.
         */
        private FolderCreateRequest() {
            clazzName_ = "";
            requestCode_ = "";
        }

        /**
         * Always reports an empty set, because the parsing loop skips unrecognised tags instead of
         * storing them, and the Builder ignores any unknown fields given to it.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parsing constructor used by PARSER: it reads tags until the end of input and fills
         * fields as it meets them, so a field that occurs more than once ends up with its last
         * string value, or with merged contents for folderInfo.
         */
        private FolderCreateRequest(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            // Runs the no-arg constructor first so any field that is missing from the input keeps
            // its empty or unset default.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which the case below turns
                    // into the end of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is (field number << 3) | wire type; field 1 with length-delimited wire
                    // type 2 gives 1*8+2 = 10, and fields 2 and 3 likewise give 18 and 26.
                    case 10: {
                        // Rejects bytes that are not valid UTF-8 with an
                        // InvalidProtocolBufferException, which the catch below turns into an
                        // unfinished-message error.
                        String s = input.readStringRequireUtf8();

                        clazzName_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        requestCode_ = s;
                        break;
                    }
                    // Field 3 is an embedded message; when it occurs a second time its contents
                    // are merged into the first occurrence, not swapped in.
                    case 26: {
                        FolderInfoProto.FolderInfo.Builder subBuilder = null;
                        // Only a FolderInfo already read in this parse is turned into a builder;
                        // on the first occurrence subBuilder stays null and the parsed value is
                        // stored directly.
                        if (folderInfo_ != null) {
                            subBuilder = folderInfo_.toBuilder();
                        }
                        folderInfo_ = input.readMessage(
                            de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.parser(),
                            extensionRegistry);
                        if (subBuilder != null) {
                            // The newly read occurrence is merged over the earlier one;
                            // buildPartial is used so that no initialization check can fail in the
                            // middle of parsing.
                            subBuilder.mergeFrom(folderInfo_);
                            folderInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // skipField returns false for an end-group tag, which ends this message;
                        // any other unknown field is read past and discarded.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so a caller such as
                // Builder.mergeFrom can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain IOExceptions are wrapped so that every failure leaves this constructor as
                // an InvalidProtocolBufferException carrying the unfinished message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // In a finally block so it runs after both a successful and a failed parse.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer static block builds, so it is only valid
         * once the outer class has been initialized.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.internal_static_FolderCreateRequest_descriptor;
        }

        /**
         * Binds the reflective accessors ("ClazzName", "RequestCode", "FolderInfo") to this class
         * and its Builder on first use; later calls reuse the bound table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.internal_static_FolderCreateRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest.class,
                    de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest.Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, whichever form was asked for last; volatile makes
         * a swapped-in form visible to other threads reading the same message.
         */
        private volatile Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        public String getClazzName() {
            // Reads the field once into a local so the type test and the cast act on the same
            // object even if another thread swaps the field in between.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String, so later getClazzName calls take the fast
                // path until getClazzNameBytes swaps the field back to bytes.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes and caches the bytes; writeTo and getSerializedSize call this to reuse
                // the encoded form instead of encoding the string each time.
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
         * Same String-or-ByteString caching scheme as clazzName_, used by the two requestCode
         * getters below.
         */
        private volatile Object requestCode_;

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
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

        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        public ByteString getRequestCodeBytes() {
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
         * Null means the field is unset; parsing or building a present value is the only way it
         * becomes non-null on a message.
         */
        private FolderInfoProto.FolderInfo folderInfo_;

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return Whether the folderInfo field is set.
         */
        public boolean hasFolderInfo() {
            return folderInfo_ != null;
        }

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return The folderInfo.
         */
        public FolderInfoProto.FolderInfo getFolderInfo() {
            // Substitutes FolderInfo's default instance for null so callers can chain reads
            // without a null check, and uses hasFolderInfo to tell unset from empty.
            return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folderInfo_;
        }

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
            // A message is itself a FolderInfoOrBuilder, so the read-only view is simply the
            // message, or the default instance when unset.
            return getFolderInfo();
        }

        /**
         * Tri-state cache: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            // No field is checked here, so the first call stores 1 and this message always reports
            // itself as initialized.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException
        {
            // An empty string is not written at all, matching the proto3 rule that default values
            // are omitted; the getClazzNameBytes call also leaves clazzName_ in byte form for
            // writeString to reuse.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            // Presence, not content, decides: a folderInfo set to an empty FolderInfo is still
            // written as field 3 with a zero-length body.
            if (folderInfo_ != null) {
                output.writeMessage(3, getFolderInfo());
            }

        }

        @Override
        public int getSerializedSize() {
            // memoizedSize comes from the superclass and is -1 until the first computation; the
            // message is immutable, so a cached size stays correct.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            // These conditions must match writeTo exactly, otherwise a length prefix written by a
            // parent would not fit the bytes. For example clazzName "ab" alone gives 1 tag byte +
            // 1 length byte + 2 data bytes = 4.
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
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of any other type are handed to the superclass comparison instead of being
            // rejected here.
            if (!(obj instanceof de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest)) {
                return super.equals(obj);
            }
            de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest other = (de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest) obj;

            boolean result = true;
            result = result && getClazzName().equals(other.getClazzName());
            result = result
                && getRequestCode().equals(other.getRequestCode());
            // Presence is compared before contents, so a message with folderInfo unset and one
            // with folderInfo set to an empty FolderInfo are not equal, even though getFolderInfo
            // returns equal values for both.
            result = result && (hasFolderInfo() == other.hasFolderInfo());
            if (hasFolderInfo()) {
                result = result && getFolderInfo().equals(other.getFolderInfo());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed, so a message whose hash really works out to 0 is
            // recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixes in the descriptor so messages of other types with similar contents tend to
            // hash apart; the two strings are always mixed in, folderInfo only when present, which
            // keeps the hash consistent with equals.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            if (hasFolderInfo()) {
                hash = (37 * hash) + FOLDERINFO_FIELD_NUMBER;
                hash = (53 * hash) + getFolderInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException
        {
            // The byte-array and ByteString overloads throw InvalidProtocolBufferException,
            // including when the bytes end in the middle of a field.
            return PARSER.parseFrom(data);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            InputStream input)
            throws IOException
        {
            // Stream overloads go through parseWithIOException so read errors from the stream
            // surface as IOException and not as a wrapped parse error.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseDelimitedFrom(
            InputStream input)
            throws IOException
        {
            // Reads a varint length prefix first and then only that many bytes, so several
            // messages written with a length prefix can follow each other on one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                input);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                input, extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            CodedInputStream input)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, whose toBuilder gives an empty Builder without
            // merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
            de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest prototype)
        {
            // Fields of the prototype that are empty strings or an unset folderInfo are not
            // copied, because the typed mergeFrom skips them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a plain new Builder; any other
            // message is merged into a fresh one.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
            BuilderParent parent)
        {
            // The parent is told when this builder changes, so a builder that holds this one as a
            // nested field can notice the change.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code FolderCreateRequest}
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:FolderCreateRequest)
            de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequestOrBuilder {
            /**
             * Same static descriptor as the message class, so a Builder can be reflected on before
             * any message is built.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.internal_static_FolderCreateRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.internal_static_FolderCreateRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest.class,
                        Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest.newBuilder()
            private Builder() {
                // The helper it calls has an empty branch, so constructing a builder does no extra
                // setup.
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // The superclass clear runs first, then each field returns to the default-instance
                // value: empty strings and no folderInfo.
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

                // Both branches null folderInfo_, and the second also drops the nested builder so
                // a later getFolderInfoBuilder starts from an empty FolderInfo.
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.internal_static_FolderCreateRequest_descriptor;
            }

            @Override
            public de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest getDefaultInstanceForType() {
                return de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest
                    .getDefaultInstance();
            }

            @Override
            public de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest build() {
                // The isInitialized check always passes for this type, so build returns the same
                // result as buildPartial.
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest buildPartial() {
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest result = new de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest(
                    this);
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
                // An active nested builder is built at this point, so later edits made through it
                // do not reach the message returned here.
                if (folderInfoBuilder_ == null) {
                    result.folderInfo_ = folderInfo_;
                } else {
                    result.folderInfo_ = folderInfoBuilder_.build();
                }
                // Lets the superclass mark the builder as built so later changes are reported to a
                // parent again.
                onBuilt();
                return result;
            }

            /**
             * This and the reflective overrides that follow only delegate to the superclass,
             * narrowing the return type to Builder for chaining.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed merge below; any other Message goes
                // through the reflective merge in the superclass.
                if (other instanceof de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest)
                    return mergeFrom(
                        (de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest other)
            {
                // Comparing by identity lets merges of the shared default instance return at once,
                // since it holds only defaults.
                if (other == de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest
                    .getDefaultInstance())
                    return this;
                // Empty strings are skipped, so merging cannot clear a set value: this builder
                // with clazzName "A" merged with another whose clazzName is "" keeps "A".
                if (!other.getClazzName().isEmpty()) {
                    // Copies the other message's raw field, String or ByteString, so no conversion
                    // happens during the merge.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                // An existing folderInfo is merged field by field through mergeFolderInfo, not
                // replaced.
                if (other.hasFolderInfo()) {
                    mergeFolderInfo(other.getFolderInfo());
                }
                onChanged();
                return this;
            }

            /**
             * Nothing is checked, so a Builder always counts as initialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException
            {
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest parsedMessage = null;
                try {
                    // parsePartialFrom builds a separate message and then merges it, so a failed
                    // parse leaves fields that were already read in this builder and changes
                    // nothing else.
                    parsedMessage = PARSER.parsePartialFrom(input,
                        extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers whatever was parsed before the failure so the finally block can
                    // still merge it into this builder.
                    parsedMessage = (de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest) e
                        .getUnfinishedMessage();
                    // If the parse error only wraps an IOException, the original IOException is
                    // thrown instead.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same String-or-ByteString scheme as the message field, starting as the empty string.
             */
            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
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
             * <code>string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            public ByteString getClazzNameBytes() {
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

            /**
             * <code>string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                String value)
            {
                // Null is rejected; use clearClazzName to go back to the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {

                // Resets to the default instance's value, which is the empty string, so the field
                // is left out when serialized.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Checks the bytes are valid UTF-8 before storing them, so getClazzName and
                // serialization never meet malformed text; invalid bytes throw
                // IllegalArgumentException and the field is left unchanged.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as clazzName_, starting as the empty string.
             */
            private Object requestCode_ = "";

            /**
             * <code>string requestCode = 2;</code>
             * @return The requestCode.
             */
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

            /**
             * <code>string requestCode = 2;</code>
             * @return The bytes for requestCode.
             */
            public ByteString getRequestCodeBytes() {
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

            /**
             * <code>string requestCode = 2;</code>
             * @param value The requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCode(
                String value)
            {
                // Null is rejected; use clearRequestCode to go back to the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestCode() {

                // Resets to the default instance's value, the empty string.
                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             * @param value The bytes for requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCodeBytes(
                ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes: invalid bytes are rejected before
                // anything is stored.
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Either this plain value or folderInfoBuilder_ holds field 3, never both: once the
             * nested builder exists folderInfo_ is set to null and the builder becomes the source
             * of truth.
             */
            private FolderInfoProto.FolderInfo folderInfo_ = null;
            private SingleFieldBuilderV3<
                FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder,
                FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             * @return Whether the folderInfo field is set.
             */
            public boolean hasFolderInfo() {
                // Set if either storage mode holds something; a nested builder that was merely
                // requested counts as set, even with empty contents.
                return folderInfoBuilder_ != null || folderInfo_ != null;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             * @return The folderInfo.
             */
            public FolderInfoProto.FolderInfo getFolderInfo() {
                // In plain mode null becomes FolderInfo's default instance; in builder mode the
                // nested builder's current message is returned.
                if (folderInfoBuilder_ == null) {
                    return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance()
                        : folderInfo_;
                } else {
                    return folderInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder setFolderInfo(
                FolderInfoProto.FolderInfo value)
            {
                // In plain mode a null value is rejected here; in builder mode the value goes to
                // the nested builder, which keeps the current mode.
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

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder setFolderInfo(
                FolderInfoProto.FolderInfo.Builder builderForValue)
            {
                if (folderInfoBuilder_ == null) {
                    // Builds the given builder right away, so changes made to it after this call
                    // are not seen by this builder.
                    folderInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    folderInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder mergeFolderInfo(
                FolderInfoProto.FolderInfo value)
            {
                // With no earlier value the argument is stored as is. With one, a copy merged from
                // both is stored, where set fields of value override matching fields of the old
                // folderInfo.
                if (folderInfoBuilder_ == null) {
                    if (folderInfo_ != null) {
                        folderInfo_ = de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo
                            .newBuilder(folderInfo_).mergeFrom(value)
                            .buildPartial();
                    } else {
                        folderInfo_ = value;
                    }
                    onChanged();
                } else {
                    // In builder mode the nested builder merges in place, so any builder handed
                    // out earlier by getFolderInfoBuilder sees the result.
                    folderInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public Builder clearFolderInfo() {
                // Both modes end with no value; in builder mode the nested builder is also
                // dropped, so builders handed out earlier no longer affect this one.
                if (folderInfoBuilder_ == null) {
                    folderInfo_ = null;
                    onChanged();
                } else {
                    folderInfo_ = null;
                    folderInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {

                // Switches to builder mode; edits made through the returned builder show up in
                // this builder's next build.
                onChanged();
                return getFolderInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder() {
                // In builder mode returns a live view of the nested builder, otherwise the stored
                // message or the default instance.
                if (folderInfoBuilder_ != null) {
                    return folderInfoBuilder_.getMessageOrBuilder();
                } else {
                    return folderInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance()
                        : folderInfo_;
                }
            }

            /**
             * <code>.FolderInfo folderInfo = 3;</code>
             */
            private SingleFieldBuilderV3<
                FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder,
                FolderInfoProto.FolderInfoOrBuilder> getFolderInfoFieldBuilder()
            {
                // Created lazily, seeded with the current value, and folderInfo_ is nulled so only
                // the nested builder holds the field from then on.
                if (folderInfoBuilder_ == null) {
                    folderInfoBuilder_ = new SingleFieldBuilderV3<
                        de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo,
                        de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder,
                        de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder>(
                        getFolderInfo(), getParentForChildren(), isClean());
                    folderInfo_ = null;
                }
                return folderInfoBuilder_;
            }

            /**
             * Unknown fields are ignored and the builder is returned unchanged, matching messages
             * that never store any.
             */
            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return this;
            }

            /**
             * Merging unknown fields is likewise a no-op.
             */
            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return this;
            }

            // @@protoc_insertion_point(builder_scope:FolderCreateRequest)
        }

        // @@protoc_insertion_point(class_scope:FolderCreateRequest)
        private static final de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest DEFAULT_INSTANCE;
        static {
            // Created through the no-arg constructor: empty strings and no folderInfo; newBuilder
            // and the merge shortcuts compare against this single object.
            DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest();
        }

        public static de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point above ends here; it delegates to the parsing constructor and
         * relies on AbstractParser for the byte, stream and delimited variants.
         */
        private static final Parser<FolderCreateRequest> PARSER
            = new com.google.protobuf.AbstractParser<FolderCreateRequest>() {
                @Override
                public FolderCreateRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
                {
                    return new FolderCreateRequest(input, extensionRegistry);
                }
            };

        /**
         * Returns the shared PARSER, also used by containing messages that embed this one.
         */
        public static Parser<FolderCreateRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FolderCreateRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public de.prinonor.powerfolder.protocol.FolderCreateRequestProto.FolderCreateRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either.
     */
    public interface FolderCreateRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:FolderCreateRequest)
        MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        ByteString
            getClazzNameBytes();

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        String getRequestCode();

        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        ByteString
            getRequestCodeBytes();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return Whether the folderInfo field is set.
         */
        boolean hasFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         * @return The folderInfo.
         */
        FolderInfoProto.FolderInfo getFolderInfo();

        /**
         * <code>.FolderInfo folderInfo = 3;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderInfoOrBuilder();
    }

    /**
     * Assigned once in the static block below and read by the message and Builder descriptor
     * methods.
     */
    private static final Descriptors.Descriptor internal_static_FolderCreateRequest_descriptor;

    /**
     * Accessor table built in the static block; its field bindings are resolved lazily through
     * ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_FolderCreateRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Filled in by the assigner callback while the static block builds the file descriptor.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor of this schema file, handed as-is to the descriptor builder below.
        String[] descriptorData = {
            "\n\036FolderCreateRequestProto.proto\032\025Folder"
                + "InfoProto.proto\"^\n\023FolderCreateRequest\022\021"
                + "\n\tclazzName\030\001 \001(\t\022\023\n\013requestCode\030\002 \001(\t\022" + "\037\n\nfolderInfo\030\003 \001(\0132\013.FolderInfoB \n\036de.d"
                + "al33t.powerfolder.protocolb\006proto3" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root)
            {
                descriptor = root;
                return null;
            }
        };
        // Builds the file descriptor with FolderInfoProto's descriptor as its dependency, which
        // forces FolderInfoProto to initialize first; the assigner stores the result in
        // descriptor.
        Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] { de.prinonor.powerfolder.protocol.FolderInfoProto
                    .getDescriptor(), },
                assigner);
        // Takes message type index 0 of the file descriptor as this message's descriptor.
        internal_static_FolderCreateRequest_descriptor = getDescriptor().getMessageTypes().get(
            0);
        // The names are looked up as getter and setter suffixes, such as getClazzName and
        // setClazzName, and must list the fields in the descriptor's field order.
        internal_static_FolderCreateRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_FolderCreateRequest_descriptor,
            new String[] { "ClazzName", "RequestCode", "FolderInfo", });
        de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
