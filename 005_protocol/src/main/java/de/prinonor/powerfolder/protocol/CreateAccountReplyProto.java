/*
 * Defines the wire message for an account-creation reply, with two string fields (clazzName and
 * replyCode) and one nested ReplyStatusCode message, together with its builder, parser and runtime
 * descriptor. The static block at the end assembles the file descriptor from serialized descriptor
 * data and the ReplyStatusCodeProto dependency, then derives the message descriptor and the
 * reflective accessor table that getDescriptor and internalGetFieldAccessorTable hand out. Reading
 * goes from a parse method through PARSER into the stream constructor, which fills the fields tag
 * by tag. Writing goes through writeTo and getSerializedSize, which both leave out empty strings
 * and an unset status. Builders collect values and buildPartial copies them into a new message
 * that has getters but no setters; DEFAULT_INSTANCE is the empty starting point for newBuilder.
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

/**
 * Outer holder class with a private constructor, so it is never instantiated; it only owns the
 * nested message types and the static descriptor state.
 */
public final class CreateAccountReplyProto {
    private CreateAccountReplyProto() {
    }

    /**
     * No extensions are declared here, so there is nothing to register and the registry is left as
     * given.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the lite overload, so both entry points share the same empty behavior.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code CreateAccountReply}
     */
    public static final class CreateAccountReply extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:CreateAccountReply)
            CreateAccountReplyOrBuilder {
        /**
         * A CreateAccountReply comes only from Builder.buildPartial, the stream constructor, or
         * the no-argument constructor used for DEFAULT_INSTANCE; it exposes getters and no
         * setters.
         */
        private static final long serialVersionUID = 0L;
        // Use CreateAccountReply.newBuilder() to construct.
        private CreateAccountReply(GeneratedMessageV3.Builder<?> builder) {
            // Only base builder state is passed on here; the field values are copied afterwards by
            // Builder.buildPartial.
            super(builder);
        }
        /**
         * Used for DEFAULT_INSTANCE and as the first step of the stream constructor; strings start
         * empty, the proto3 default, and replyStatusCode_ stays null so hasReplyStatusCode is
         * false.
         */
        private CreateAccountReply() {
            clazzName_ = "";
            replyCode_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Returns the shared empty set rather than a stored one, so unknown fields met while
            // parsing are not reported through this getter and are not written out again by
            // writeTo.
            return UnknownFieldSet.getDefaultInstance();
        }
        private CreateAccountReply(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the empty defaults so any field absent from the input keeps its default
            // value.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as (number << 3) | type; readTag
                    // returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input or of the enclosing length-limited region
                        // and ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized tags are skipped and nothing is kept of them; skipField
                            // returns false on an end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2, field 1 with length-delimited wire type, so
                        // clazzName; readStringRequireUtf8 fails the parse on bytes that are not
                        // valid UTF-8.
                        case 10: {
                            java.lang.String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2, field 2, replyCode; if the field occurs again,
                        // the later value overwrites the earlier one.
                        case 18: {
                            java.lang.String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2, field 3, the nested ReplyStatusCode. If the field
                        // occurs more than once, the earlier value is copied into a builder so the
                        // new occurrence is merged into it instead of replacing it.
                        case 26: {
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            if (replyStatusCode_ != null) {
                                subBuilder = replyStatusCode_.toBuilder();
                            }
                            // Reads a length prefix and then parses exactly that many bytes as a
                            // ReplyStatusCode with its own parser.
                            replyStatusCode_ = input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                // Merging the later occurrence into the earlier one means fields
                                // set in the later one win, while fields it leaves at default keep
                                // their earlier values.
                                subBuilder.mergeFrom(replyStatusCode_);
                                replyStatusCode_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still recover what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so this constructor only throws
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Sits in finally so it runs on both success and failure and the instance is
                // finalized either way.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Assigned once in the outer static block; touching the outer class here makes sure
            // that block has run.
            return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Accessors are bound on first reflective use, mapping the names in the table to
            // methods of this class and its Builder.
            return CreateAccountReplyProto.internal_static_CreateAccountReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CreateAccountReply.class, CreateAccountReply.Builder.class);
        }

        /**
         * Wire field number, used both inside the tag (1 << 3 | 2 = 10) and in hashCode mixing.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; the getters convert on demand and store the
         * converted form back, and volatile makes that stored replacement visible to other
         * threads.
         */
        private volatile Object clazzName_;

        /**
         * <pre>
         *classname of the message
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public java.lang.String getClazzName() {
            // Reads the field once into a local so a concurrent swap between the two forms cannot
            // split the type check from the cast.
            Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // A ByteString arrives from the parser or from setClazzNameBytes; decoding once
                // and storing the String lets later calls return directly.
                java.lang.String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *classname of the message
         * </pre>
         *
         * <code>optional string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                // The reverse conversion, stored so writeTo and getSerializedSize, which both call
                // this, encode the string only once.
                ByteString b = ByteString.copyFromUtf8(
                        (java.lang.String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2; its tag on the wire is 18.
         */
        public static final int REPLYCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString scheme as clazzName_.
         */
        private volatile Object replyCode_;

        /**
         * <code>optional string replyCode = 2;</code>
         * @return The replyCode.
         */
        @Override
        public java.lang.String getReplyCode() {
            Object ref = replyCode_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decoded once and stored back, just as in getClazzName.
                java.lang.String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }
        /**
         * <code>optional string replyCode = 2;</code>
         * @return The bytes for replyCode.
         */
        @Override
        public ByteString
        getReplyCodeBytes() {
            Object ref = replyCode_;
            if (ref instanceof java.lang.String) {
                // Encoded once and stored back; writeTo and getSerializedSize use this to test
                // emptiness and then write the stored bytes.
                ByteString b = ByteString.copyFromUtf8(
                        (java.lang.String) ref);
                replyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 3; its tag on the wire is 26.
         */
        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * null means unset; this is the only way to tell an absent status from one set to its
         * default value.
         */
        private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         * @return Whether the replyStatusCode field is set.
         */
        @Override
        public boolean hasReplyStatusCode() {
            // Presence is tracked by reference, so a status explicitly set to the default instance
            // still counts as present and is written.
            return replyStatusCode_ != null;
        }

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         * @return The replyStatusCode.
         */
        @Override
        public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
            // Never returns null: an unset field reads as the shared default instance, so callers
            // need hasReplyStatusCode to tell the two cases apart.
            return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
        }

        /**
         * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
         */
        @Override
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
            // A built message serves as its own read-only view.
            return getReplyStatusCode();
        }

        /**
         * Three-state cache: -1 not yet checked, 0 known incomplete, 1 known complete.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields exist, so the first check records and returns true, and every
            // later call hits the cached 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Empty strings are the proto3 default and are left off the wire; emptiness is tested
            // on the bytes, which also stores the encoded form used by the write.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            // Unlike the strings, the message is written whenever it is non-null, even if all of
            // its own fields are default.
            if (replyStatusCode_ != null) {
                output.writeMessage(3, getReplyStatusCode());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; the message has no setters, so the cached
            // value stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            // Mirrors writeTo field by field; both must skip exactly the same cases or the size
            // will not match the bytes written. Example: clazzName "abc" alone costs 1 tag byte +
            // 1 length byte + 3 data bytes = 5.
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != null) {
                // Counts the tag, the length prefix and the nested message's own size.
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
            if (!(obj instanceof CreateAccountReply)) {
                // Objects of any other type are handed to the base comparison rather than rejected
                // here.
                return super.equals(obj);
            }
            CreateAccountReply other = (CreateAccountReply) obj;

            // Strings compare by content, so a value held as String and one held as ByteString
            // still count as equal.
            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getReplyCode()
                    .equals(other.getReplyCode())) return false;
            // Presence is compared first, so an unset status differs from one set to the default
            // instance even though both getters return equal values.
            if (hasReplyStatusCode() != other.hasReplyStatusCode()) return false;
            if (hasReplyStatusCode()) {
                if (!getReplyStatusCode()
                        .equals(other.getReplyStatusCode())) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that really works out to 0 is simply recomputed on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field adds its field number and then its value's hash; the status is mixed in
            // only when present, matching equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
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

        public static CreateAccountReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All the static parse methods delegate to PARSER, which runs the stream constructor
            // and then checks isInitialized.
            return PARSER.parseFrom(data);
        }
        public static CreateAccountReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CreateAccountReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CreateAccountReply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CreateAccountReply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Stream variants unwrap the protobuf exception so an underlying IOException reaches
            // the caller as itself.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static CreateAccountReply parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static CreateAccountReply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can share one stream; returns null if the stream is already at its end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static CreateAccountReply parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static CreateAccountReply parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static CreateAccountReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Instance form of newBuilder, used through the reflective Message API.
         */
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starting from the default instance, toBuilder yields a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(CreateAccountReply prototype) {
            // Copies only the prototype's non-default values, following the rules of
            // Builder.mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is told about changes, so this builder can serve as a nested field
            // builder inside another builder.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code CreateAccountReply}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:CreateAccountReply)
                CreateAccountReplyOrBuilder {
            /**
             * Builder keeps the same String-or-ByteString forms as the message; the status lives
             * in replyStatusCode_ or, once a nested builder has been requested, in
             * replyStatusCodeBuilder_, and the shown methods never leave both non-null.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CreateAccountReplyProto.internal_static_CreateAccountReply_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CreateAccountReply.class, CreateAccountReply.Builder.class);
            }

            // Construct using CreateAccountReply.newBuilder()
            private Builder() {
                // No nested builder is made here; replyStatusCodeBuilder_ is created only when
                // first requested.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // The branch is empty, so even when the library asks for field builders up front,
                // none is created here.
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets the base-class state first, then each field to its default.
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

                // Both branches null the value; the second also drops the nested builder so
                // hasReplyStatusCode turns false.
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
                return CreateAccountReplyProto.internal_static_CreateAccountReply_descriptor;
            }

            @Override
            public CreateAccountReply getDefaultInstanceForType() {
                return CreateAccountReply.getDefaultInstance();
            }

            @Override
            public CreateAccountReply build() {
                // isInitialized always returns true here, so this check never throws and build
                // gives the same result as buildPartial.
                CreateAccountReply result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CreateAccountReply buildPartial() {
                // The builder stays usable afterwards; the string fields are shared by reference,
                // which works because String and ByteString cannot be changed.
                CreateAccountReply result = new CreateAccountReply(this);
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                if (replyStatusCodeBuilder_ == null) {
                    result.replyStatusCode_ = replyStatusCode_;
                } else {
                    // A live nested builder is turned into a message here, so the result holds a
                    // built value rather than the builder itself.
                    result.replyStatusCode_ = replyStatusCodeBuilder_.build();
                }
                // Lets the base class mark this builder clean again, so its next change notifies
                // any parent builder.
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
                // A message of this exact type takes the field-wise path below; any other is
                // merged reflectively by the base class using descriptors.
                if (other instanceof CreateAccountReply) {
                    return mergeFrom((CreateAccountReply)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Field-wise merge: only values that are set in other change this builder.
             */
            public Builder mergeFrom(CreateAccountReply other) {
                // Merging the default instance would change nothing, so it returns early without
                // any notification.
                if (other == CreateAccountReply.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, so an empty string in other never clears a
                // value here; clearClazzName does that. The raw field is copied, keeping whichever
                // form other had stored.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty()) {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                // The status is merged, not replaced: fields set in other's status override, unset
                // ones keep this builder's values.
                if (other.hasReplyStatusCode()) {
                    mergeReplyStatusCode(other.getReplyStatusCode());
                }
                // Called even when nothing above changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so a builder always counts as complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                CreateAccountReply parsedMessage = null;
                try {
                    // parsePartialFrom skips the isInitialized check, so the result is merged as
                    // it is.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached what it read before failing; that part is merged in
                    // the finally block before the error propagates, so the builder may be left
                    // partly updated.
                    parsedMessage = (CreateAccountReply) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts empty; holds a String or a ByteString as in the message.
             */
            private Object clazzName_ = "";
            /**
             * <pre>
             *classname of the message
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             * @return The clazzName.
             */
            public java.lang.String getClazzName() {
                // Decodes a stored ByteString once and keeps the String for later calls.
                Object ref = clazzName_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs = (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <pre>
             *classname of the message
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            public ByteString
            getClazzNameBytes() {
                // Encodes a stored String once and keeps the bytes for later calls.
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (java.lang.String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *classname of the message
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    java.lang.String value) {
                // Null is rejected because an unset proto3 string is held as "", not as null.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *classname of the message
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {

                // Resets to the default instance's value, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *classname of the message
             * </pre>
             *
             * <code>optional string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so getClazzName can always decode what
                // was stored.
                checkByteStringIsUtf8(value);

                // Stored as bytes; the String is decoded only when getClazzName is first called.
                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Same scheme and empty start as clazzName_.
             */
            private Object replyCode_ = "";
            /**
             * <code>optional string replyCode = 2;</code>
             * @return The replyCode.
             */
            public java.lang.String getReplyCode() {
                Object ref = replyCode_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs = (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>optional string replyCode = 2;</code>
             * @return The bytes for replyCode.
             */
            public ByteString
            getReplyCodeBytes() {
                Object ref = replyCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (java.lang.String) ref);
                    replyCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string replyCode = 2;</code>
             * @param value The replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCode(
                    java.lang.String value) {
                // Null is rejected for the same reason as in setClazzName.
                if (value == null) {
                    throw new NullPointerException();
                }

                replyCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string replyCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplyCode() {

                // Resets to the empty string taken from the default instance.
                replyCode_ = getDefaultInstance().getReplyCode();
                onChanged();
                return this;
            }
            /**
             * <code>optional string replyCode = 2;</code>
             * @param value The bytes for replyCode to set.
             * @return This builder for chaining.
             */
            public Builder setReplyCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes.
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Used only while replyStatusCodeBuilder_ is null; null here means unset.
             */
            private ReplyStatusCodeProto.ReplyStatusCode replyStatusCode_;
            /**
             * Created on first request by getReplyStatusCodeFieldBuilder; once it exists it holds
             * the value and replyStatusCode_ stays null.
             */
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replyStatusCodeBuilder_;
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             * @return Whether the replyStatusCode field is set.
             */
            public boolean hasReplyStatusCode() {
                // Either holder counts, so an existing nested builder makes the field present even
                // if nothing was set in it.
                return replyStatusCodeBuilder_ != null || replyStatusCode_ != null;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             * @return The replyStatusCode.
             */
            public ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode() {
                // Without a nested builder, an unset field reads as the default instance, never
                // null.
                if (replyStatusCodeBuilder_ == null) {
                    return replyStatusCode_ == null ? ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                } else {
                    // With a nested builder, the current value is taken from it.
                    return replyStatusCodeBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // The null check sits on this path; on the other path the value is handed
                    // straight to the nested builder.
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
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replyStatusCodeBuilder_ == null) {
                    // Builds the given builder now, so later changes to it are not seen here; a
                    // null builderForValue fails at this call.
                    replyStatusCode_ = builderForValue.build();
                    onChanged();
                } else {
                    replyStatusCodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder mergeReplyStatusCode(ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replyStatusCodeBuilder_ == null) {
                    // An existing value is copied into a fresh builder and merged, as in the parse
                    // case; with no existing value, the new one is taken as it is.
                    if (replyStatusCode_ != null) {
                        replyStatusCode_ =
                                ReplyStatusCodeProto.ReplyStatusCode.newBuilder(replyStatusCode_).mergeFrom(value).buildPartial();
                    } else {
                        replyStatusCode_ = value;
                    }
                    onChanged();
                } else {
                    // A live nested builder merges in place.
                    replyStatusCodeBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode() {
                // With no nested builder, clearing just nulls the value and notifies.
                if (replyStatusCodeBuilder_ == null) {
                    replyStatusCode_ = null;
                    onChanged();
                } else {
                    // The nested builder is dropped, not cleared, so the next
                    // getReplyStatusCodeBuilder starts a fresh one from the default.
                    replyStatusCode_ = null;
                    replyStatusCodeBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplyStatusCodeBuilder() {

                // Marks the builder changed up front, since the caller may edit the returned
                // nested builder directly.
                onChanged();
                // Moves storage to the nested builder; from then on, edits to the returned builder
                // show up in this builder's value.
                return getReplyStatusCodeFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder() {
                // Prefers the nested builder's live view when one exists.
                if (replyStatusCodeBuilder_ != null) {
                    return replyStatusCodeBuilder_.getMessageOrBuilder();
                } else {
                    return replyStatusCode_ == null ?
                            ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance() : replyStatusCode_;
                }
            }
            /**
             * <code>optional .ReplyStatusCode replyStatusCode = 3;</code>
             */
            private SingleFieldBuilderV3<
                    ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>
            getReplyStatusCodeFieldBuilder() {
                if (replyStatusCodeBuilder_ == null) {
                    // Seeds the nested builder with the current value (the default if unset),
                    // links it to this builder for change notifications, and passes isClean so it
                    // knows whether notifications are due.
                    replyStatusCodeBuilder_ = new SingleFieldBuilderV3<
                            ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                            getReplyStatusCode(),
                            getParentForChildren(),
                            isClean());
                    // Ownership moves to the nested builder, keeping the rule that at most one
                    // holder is non-null.
                    replyStatusCode_ = null;
                }
                return replyStatusCodeBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is ignored, so builders keep no unknown fields, matching the
                // message side.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is ignored here too, so merging never adds unknown fields.
                return this;
            }


            // @@protoc_insertion_point(builder_scope:CreateAccountReply)
        }

        // @@protoc_insertion_point(class_scope:CreateAccountReply)
        private static final CreateAccountReply DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor: empty strings and no status.
            DEFAULT_INSTANCE = new CreateAccountReply();
        }

        /**
         * One shared instance; mergeFrom and toBuilder compare against it by reference.
         */
        public static CreateAccountReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<CreateAccountReply>
                PARSER = new AbstractParser<CreateAccountReply>() {
            @Override
            public CreateAccountReply parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse makes a new message through the stream constructor; AbstractParser
                // supplies the parseFrom variants and the isInitialized check on top of this.
                return new CreateAccountReply(input, extensionRegistry);
            }
        };

        /**
         * Exposes the shared parser, for example for reading this type as a nested field of
         * another message.
         */
        public static Parser<CreateAccountReply> parser() {
            return PARSER;
        }

        /**
         * The same shared parser through the instance API.
         */
        @Override
        public Parser<CreateAccountReply> getParserForType() {
            return PARSER;
        }

        /**
         * The instance API returns the same shared empty message as getDefaultInstance.
         */
        @Override
        public CreateAccountReply getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can read fields from
     * either.
     */
    public interface CreateAccountReplyOrBuilder extends
            MessageOrBuilder {

        java.lang.String getClazzName();

        ByteString getClazzNameBytes();

        java.lang.String getReplyCode();

        ByteString getReplyCodeBytes();

        boolean hasReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCode getReplyStatusCode();

        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplyStatusCodeOrBuilder();
    }

    /**
     * Both are assigned once in the static block below and only read afterwards.
     */
    private static final Descriptors.Descriptor
            internal_static_CreateAccountReply_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_CreateAccountReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Set by the assigner callback while internalBuildGeneratedFileFrom runs, before the lines
     * after that call execute.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor data; it has to agree with the field numbers, types and accessor
        // names used elsewhere in this class.
        String[] descriptorData = {
                "\n\035CreateAccountReplyProto.proto\032\032ReplyStat" +
                        "usCodeProto.proto\"e\n\022CreateAccountReply\022\021" +
                        "\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t\022)\n\017r" +
                        "eplyStatusCode\030\003 \001(\0132\020.ReplyStatusCodeB " +
                        "\n\036de.dal33t.powerfolder.protocolb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    // Receives the built file descriptor; returning null means no extension
                    // registry has to be filled.
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor, resolving references against the dependency's descriptor,
        // and calls the assigner; getDescriptor is usable only after this.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                ReplyStatusCodeProto.getDescriptor(),
                        }, assigner);
        // Taken from index 0 of the file's message types and returned by the getDescriptor methods
        // of the message and its Builder.
        internal_static_CreateAccountReply_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are field names in accessor form; the table finds the getX, setX and related
        // methods by them, so they must match the methods of CreateAccountReply and its Builder.
        internal_static_CreateAccountReply_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_CreateAccountReply_descriptor,
                new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", });
        // Touches the dependency class so its static initialization has run.
        ReplyStatusCodeProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
