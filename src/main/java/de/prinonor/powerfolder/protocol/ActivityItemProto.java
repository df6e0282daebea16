/*
 * Defines the ActivityItem protobuf message, with its Builder, its parser and the static
 * descriptor setup. The message carries a UTF-8 string clazzName, an optional Any payload named
 * activity, an int64 creationDate and an ActivityType enum number. Bytes enter through the
 * parseFrom methods, which all hand off to PARSER and then to the private stream constructor.
 * Values leave through writeTo, which omits an empty clazzName, a zero creationDate and an unset
 * activity. A Builder collects values and buildPartial copies them into an immutable message,
 * while toBuilder turns a message back into a builder. The static block at the end of the outer
 * class must finish before the descriptor or the reflection accessors are used, and it loads the
 * Any and ActivityTypeProto schemas first.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.nio.ByteBuffer;

/**
 * Only holds the nested message types and the file-level descriptor; the private constructor keeps
 * it from being instantiated.
 */
public final class ActivityItemProto {
    private ActivityItemProto() {
    }

    /**
     * The schema declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // ExtensionRegistry is a subtype of ExtensionRegistryLite, and the cast selects the other
        // overload; without it the call would resolve to this same method and recurse forever.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code ActivityItem}
     */
    public static final class ActivityItem extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:ActivityItem)
            ActivityItemOrBuilder {
        /**
         * Message state is carried by the fields below, and the serial form goes through protobuf
         * bytes, so a fixed version id is enough.
         */
        private static final long serialVersionUID = 0L;

        // Use ActivityItem.newBuilder() to construct.
        private ActivityItem(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes over the builder's unknown fields; the known fields are
            // copied afterwards by Builder.buildPartial.
            super(builder);
        }

        /**
         * Sets the proto3 defaults: an empty string, zero and enum number 0, while activity stays
         * null to mean absent. Both DEFAULT_INSTANCE and the parsing constructor start from this
         * state.
         */
        private ActivityItem() {
            clazzName_ = "";
            creationDate_ = 0L;
            activityType_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Fields with unrecognized numbers that were kept during parsing; writeTo appends them
            // again, so they survive a round trip.
            return this.unknownFields;
        }

        /**
         * Reads one message from the stream tag by tag. Each tag is (field number << 3) | wire
         * type, so 10 is field 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3
         * varint and 32 is field 4 varint.
         */
        private ActivityItem(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starting from the defaults means any field missing from the input keeps its default
            // value.
            this();
            // Rejects a null registry before any bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which ends the loop through
                    // case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Stores any field this message does not know in unknownFields, so it
                            // is kept rather than dropped; a false return, as for an end-group
                            // tag, stops the loop. The default branch comes before the numbered
                            // cases here, but the switch still matches by value.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Throws InvalidProtocolBufferException on malformed UTF-8, so
                            // clazzName_ only ever holds valid text.
                            java.lang.String s = input.readStringRequireUtf8();

                            // If field 1 appears more than once, the last occurrence wins.
                            clazzName_ = s;
                            break;
                        }
                        case 18: {
                            // A repeated embedded message is merged rather than replaced. If the
                            // first occurrence set only typeUrl and a second set only value, the
                            // result holds both.
                            Any.Builder subBuilder = null;
                            if (activity_ != null) {
                                subBuilder = activity_.toBuilder();
                            }
                            activity_ = input.readMessage(
                                    Any.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(activity_);
                                activity_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 24: {

                            // Each later occurrence of field 3 overwrites the earlier one.
                            creationDate_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            // The raw number is stored without checking it against the known
                            // constants, so unknown enum numbers are preserved and reported as
                            // UNRECOGNIZED by getActivityType.
                            int rawValue = input.readEnum();

                            activityType_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that a caller such as Builder.mergeFrom
                // can still keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps any other I/O failure in the protobuf exception type, again carrying the
                // partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Set once by the outer class's static block.
            return ActivityItemProto.internal_static_ActivityItem_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Lazily binds the reflection accessors to this class's getters and the Builder's
            // setters, using the property names listed in the static block.
            return ActivityItemProto.internal_static_ActivityItem_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ActivityItem.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString and converts between them on demand, caching the
         * last conversion. It is volatile so that a conversion cached by one thread is seen by
         * other threads.
         */
        private volatile java.lang.Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         */
        public java.lang.String getClazzName() {
            // Parsing stores a String, so the ByteString branch only runs after getClazzNameBytes
            // has cached the encoded form or after a builder set bytes.
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                // Decodes the bytes as UTF-8 once and caches the String, so later calls return it
                // directly.
                java.lang.String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>string clazzName = 1;</code>
         */
        public com.google.protobuf.ByteString
        getClazzNameBytes() {
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                // Caches the UTF-8 encoding, because writeTo and getSerializedSize call this
                // method and would otherwise encode the string again on every call.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ACTIVITY_FIELD_NUMBER = 2;
        /**
         * Null means the field is absent, which differs from holding an empty Any.
         */
        private Any activity_;

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        public boolean hasActivity() {
            return activity_ != null;
        }

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        public Any getActivity() {
            // Never returns null: an absent payload is reported as the empty default Any, so use
            // hasActivity to test presence.
            return activity_ == null ? Any.getDefaultInstance() : activity_;
        }

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        public AnyOrBuilder getActivityOrBuilder() {
            // The message is immutable, so the message itself can serve as the read-only view.
            return getActivity();
        }

        public static final int CREATIONDATE_FIELD_NUMBER = 3;
        private long creationDate_;

        /**
         * <code>int64 creationDate = 3;</code>
         */
        public long getCreationDate() {
            // Returns 0 both when the field was absent and when it was set to 0, since proto3 does
            // not record presence for scalars.
            return creationDate_;
        }

        public static final int ACTIVITYTYPE_FIELD_NUMBER = 4;
        private int activityType_;

        /**
         * <code>.ActivityType activityType = 4;</code>
         */
        public int getActivityTypeValue() {
            // May be a number that has no ActivityType constant.
            return activityType_;
        }

        /**
         * <code>.ActivityType activityType = 4;</code>
         */
        public ActivityTypeProto.ActivityType getActivityType() {
            // valueOf returns null for a number with no constant, and that case is mapped to
            // UNRECOGNIZED. For example, a raw number with no constant yields UNRECOGNIZED here,
            // while getActivityTypeValue still returns that number.
            ActivityTypeProto.ActivityType result = ActivityTypeProto.ActivityType.valueOf(activityType_);
            return result == null ? ActivityTypeProto.ActivityType.UNRECOGNIZED : result;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always succeeds; the result is cached after the
            // first call.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes field 1 only when it is non-empty. getClazzNameBytes also leaves the encoded
            // form cached for the writeString call.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // Writes the payload whenever it is set, even if it equals the default Any, so
            // presence survives a round trip.
            if (activity_ != null) {
                output.writeMessage(2, getActivity());
            }
            // Omits a zero value, which reads back as 0 anyway.
            if (creationDate_ != 0L) {
                output.writeInt64(3, creationDate_);
            }
            // Writes field 4 only when its number differs from FILE_CREATED's number.
            if (activityType_ != ActivityTypeProto.ActivityType.FILE_CREATED.getNumber()) {
                output.writeEnum(4, activityType_);
            }
            // Re-emits the unknown fields so that data from other schema versions is passed
            // through.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The message never changes after it is built, so the
            // cached size stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // These conditions must match writeTo exactly; otherwise the length prefix written for
            // embedded or delimited messages would not match the bytes written.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (activity_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getActivity());
            }
            if (creationDate_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, creationDate_);
            }
            if (activityType_ != ActivityTypeProto.ActivityType.FILE_CREATED.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, activityType_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityItem)) {
                // Any other type falls back to the base class comparison.
                return super.equals(obj);
            }
            ActivityItem other = (ActivityItem) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            // Presence is compared first, so an unset activity and an activity set to the default
            // Any are unequal.
            result = result && (hasActivity() == other.hasActivity());
            if (hasActivity()) {
                result = result && getActivity()
                        .equals(other.getActivity());
            }
            result = result && (getCreationDate()
                    == other.getCreationDate());
            // Compares raw numbers, so two different unrecognized values are unequal even though
            // both map to UNRECOGNIZED.
            result = result && activityType_ == other.activityType_;
            // Unknown fields count too, so messages that differ only in unrecognized fields are
            // unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; if the hash itself works out to 0, it is recomputed on
            // every call with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, then each field number and value, with prime multipliers.
            // activity is included only when set, which matches equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            if (hasActivity()) {
                hash = (37 * hash) + ACTIVITY_FIELD_NUMBER;
                hash = (53 * hash) + getActivity().hashCode();
            }
            hash = (37 * hash) + CREATIONDATE_FIELD_NUMBER;
            // Folds the 64-bit value into an int by combining its high and low halves.
            hash = (53 * hash) + Internal.hashLong(
                    getCreationDate());
            hash = (37 * hash) + ACTIVITYTYPE_FIELD_NUMBER;
            hash = (53 * hash) + activityType_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ActivityItem parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload delegates to PARSER, which runs the stream constructor and,
            // unlike parsePartialFrom, also checks isInitialized.
            return PARSER.parseFrom(data);
        }

        public static ActivityItem parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityItem parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityItem parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityItem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // This helper unwraps the protobuf exception, so callers see the underlying
            // IOException type.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ActivityItem parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        public static ActivityItem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read one after another from the same stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ActivityItem parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityItem parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ActivityItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Building from the default instance yields a Builder with every field at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ActivityItem prototype) {
            // Uses merge semantics, so fields left at their defaults in the prototype leave the
            // builder's defaults as they are.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a bare Builder is enough.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // A builder with a parent reports its changes upward, so an enclosing builder knows it
            // must rebuild.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code ActivityItem}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ActivityItem)
                ActivityItemOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return ActivityItemProto.internal_static_ActivityItem_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ActivityItemProto.internal_static_ActivityItem_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ActivityItem.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.ActivityItemProto.ActivityItem.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to the value used by the no-arg message constructor and drops
                // any nested activity builder, so builders handed out earlier by
                // getActivityBuilder are detached.
                super.clear();
                clazzName_ = "";

                if (activityBuilder_ == null) {
                    activity_ = null;
                } else {
                    activity_ = null;
                    activityBuilder_ = null;
                }
                creationDate_ = 0L;

                activityType_ = 0;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return ActivityItemProto.internal_static_ActivityItem_descriptor;
            }

            @Override
            public ActivityItem getDefaultInstanceForType() {
                return ActivityItem.getDefaultInstance();
            }

            @Override
            public ActivityItem build() {
                ActivityItem result = buildPartial();
                // isInitialized always returns true for this message, so in practice build behaves
                // the same as buildPartial.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ActivityItem buildPartial() {
                // Copies the current values into a new message. A live nested activity builder is
                // built into an immutable Any at this point.
                ActivityItem result = new ActivityItem(this);
                result.clazzName_ = clazzName_;
                if (activityBuilder_ == null) {
                    result.activity_ = activity_;
                } else {
                    result.activity_ = activityBuilder_.build();
                }
                result.creationDate_ = creationDate_;
                result.activityType_ = activityType_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the typed fast path; any other message is
                // merged field by field through reflection.
                if (other instanceof ActivityItem) {
                    return mergeFrom((ActivityItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ActivityItem other) {
                // Merging the default instance would change nothing, so it returns early.
                if (other == ActivityItem.getDefaultInstance()) {
                    return this;
                }
                // Follows proto3 merge rules: only non-default scalar values overwrite. The raw
                // field is copied, whether it holds a String or a ByteString, which avoids a
                // conversion.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasActivity()) {
                    // The payload is merged into any existing one instead of replacing it.
                    mergeActivity(other.getActivity());
                }
                if (other.getCreationDate() != 0L) {
                    setCreationDate(other.getCreationDate());
                }
                // Here a nonzero raw number counts as set, whatever constant it belongs to.
                if (other.activityType_ != 0) {
                    setActivityTypeValue(other.getActivityTypeValue());
                }
                mergeUnknownFields(other.unknownFields);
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
                ActivityItem parsedMessage = null;
                try {
                    // On failure the exception carries the partly parsed message; the finally
                    // block still merges it, so fields read before the error are kept before the
                    // IOException is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ActivityItem) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString representation as the message field and starts as
             * the empty string.
             */
            private java.lang.Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             */
            public java.lang.String getClazzName() {
                java.lang.Object ref = clazzName_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                java.lang.Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    java.lang.String value) {
                // Null is rejected; use clearClazzName to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // Resets the field to the default instance's value, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws if the bytes are not valid UTF-8, which keeps the field decodable by
                // getClazzName.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * The payload lives in exactly one place: activity_ until getActivityFieldBuilder
             * creates activityBuilder_, after which activity_ is null and the field builder holds
             * the value.
             */
            private Any activity_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    Any, Any.Builder, AnyOrBuilder> activityBuilder_;

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public boolean hasActivity() {
                // Returns true as soon as a nested builder exists, so just calling
                // getActivityBuilder marks the field as present.
                return activityBuilder_ != null || activity_ != null;
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Any getActivity() {
                if (activityBuilder_ == null) {
                    return activity_ == null ? Any.getDefaultInstance() : activity_;
                } else {
                    // Builds the nested builder's current state into a message.
                    return activityBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Builder setActivity(Any value) {
                if (activityBuilder_ == null) {
                    // On the plain-field path null is rejected here; on the other path the value
                    // goes straight to the field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    activity_ = value;
                    onChanged();
                } else {
                    activityBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Builder setActivity(
                    Any.Builder builderForValue) {
                if (activityBuilder_ == null) {
                    // Takes a built snapshot, so later changes to builderForValue do not reach
                    // this builder.
                    activity_ = builderForValue.build();
                    onChanged();
                } else {
                    activityBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Builder mergeActivity(Any value) {
                if (activityBuilder_ == null) {
                    if (activity_ != null) {
                        // Merges value into the existing payload: proto3 scalar rules apply, so a
                        // value whose typeUrl is empty keeps the existing typeUrl.
                        activity_ =
                                Any.newBuilder(activity_).mergeFrom(value).buildPartial();
                    } else {
                        // With no existing payload, the value is stored as given.
                        activity_ = value;
                    }
                    onChanged();
                } else {
                    activityBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Builder clearActivity() {
                if (activityBuilder_ == null) {
                    activity_ = null;
                    onChanged();
                } else {
                    // Discards the nested builder, so builders handed out earlier by
                    // getActivityBuilder are detached from this one.
                    activity_ = null;
                    activityBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public Any.Builder getActivityBuilder() {

                // Marks a change up front because the caller is expected to modify the returned
                // builder; the call also makes hasActivity return true.
                onChanged();
                return getActivityFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            public AnyOrBuilder getActivityOrBuilder() {
                if (activityBuilder_ != null) {
                    // Returns a live view that reflects later edits made through the nested
                    // builder.
                    return activityBuilder_.getMessageOrBuilder();
                } else {
                    return activity_ == null ?
                            Any.getDefaultInstance() : activity_;
                }
            }

            /**
             * <pre>
             * google.protobuf.Any activity = 2;
             * </pre>
             *
             * <code>.google.protobuf.Any activity = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Any, Any.Builder, AnyOrBuilder>
            getActivityFieldBuilder() {
                if (activityBuilder_ == null) {
                    // Seeds the field builder with the current value, or the default Any when
                    // unset, links it to this builder for change notifications and passes on the
                    // current clean state.
                    activityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Any, Any.Builder, AnyOrBuilder>(
                            getActivity(),
                            getParentForChildren(),
                            isClean());
                    // Clears the plain field so that the field builder is the only holder of the
                    // value.
                    activity_ = null;
                }
                return activityBuilder_;
            }

            private long creationDate_;

            /**
             * <code>int64 creationDate = 3;</code>
             */
            public long getCreationDate() {
                return creationDate_;
            }

            /**
             * <code>int64 creationDate = 3;</code>
             */
            public Builder setCreationDate(long value) {

                creationDate_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 creationDate = 3;</code>
             */
            public Builder clearCreationDate() {

                creationDate_ = 0L;
                onChanged();
                return this;
            }

            private int activityType_ = 0;

            /**
             * <code>.ActivityType activityType = 4;</code>
             */
            public int getActivityTypeValue() {
                return activityType_;
            }

            /**
             * <code>.ActivityType activityType = 4;</code>
             */
            public Builder setActivityTypeValue(int value) {
                // Accepts any int, including numbers with no ActivityType constant.
                activityType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.ActivityType activityType = 4;</code>
             */
            public ActivityTypeProto.ActivityType getActivityType() {
                ActivityTypeProto.ActivityType result = ActivityTypeProto.ActivityType.valueOf(activityType_);
                return result == null ? ActivityTypeProto.ActivityType.UNRECOGNIZED : result;
            }

            /**
             * <code>.ActivityType activityType = 4;</code>
             */
            public Builder setActivityType(ActivityTypeProto.ActivityType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Stores the constant's wire number rather than the constant itself.
                activityType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.ActivityType activityType = 4;</code>
             */
            public Builder clearActivityType() {

                // Number 0 matches the message's default.
                activityType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields using the proto3 variant of the base class
                // setter.
                return this.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:ActivityItem)
        }

        // @@protoc_insertion_point(class_scope:ActivityItem)
        private static final ActivityItem DEFAULT_INSTANCE;

        static {
            // The shared default instance has every field at its default and no activity;
            // newBuilder and getDefaultInstance both start from it.
            DEFAULT_INSTANCE = new ActivityItem();
        }

        public static ActivityItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<ActivityItem>
                PARSER = new AbstractParser<ActivityItem>() {
            @Override
            public ActivityItem parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse creates a fresh message through the stream constructor;
                // AbstractParser supplies the byte array, ByteString, ByteBuffer and stream
                // overloads on top of this method.
                return new ActivityItem(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<ActivityItem> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<ActivityItem> getParserForType() {
            return PARSER;
        }

        @Override
        public ActivityItem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface ActivityItemOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ActivityItem)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         */
        java.lang.String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        boolean hasActivity();

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        Any getActivity();

        /**
         * <pre>
         * google.protobuf.Any activity = 2;
         * </pre>
         *
         * <code>.google.protobuf.Any activity = 2;</code>
         */
        AnyOrBuilder getActivityOrBuilder();

        /**
         * <code>int64 creationDate = 3;</code>
         */
        long getCreationDate();

        /**
         * <code>.ActivityType activityType = 4;</code>
         */
        int getActivityTypeValue();

        /**
         * <code>.ActivityType activityType = 4;</code>
         */
        ActivityTypeProto.ActivityType getActivityType();
    }

    /**
     * Assigned once in the static block below and read by both the message and the Builder.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_ActivityItem_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_ActivityItem_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema for this file, turned into a FileDescriptor when the class loads.
        String[] descriptorData = {
                "\n\027ActivityItemProto.proto\032\031google/protob" +
                        "uf/any.proto\032\027ActivityTypeProto.proto\"\204\001\n\014" +
                        "ActivityItem\022\021\n\tclazzName\030\001 \001(\t\022&\n\010activ" +
                        "ity\030\002 \001(\0132\024.google.protobuf.Any\022\024\n\014creat" +
                        "ionDate\030\003 \001(\003\022#\n\014activityType\030\004 \001(\0162\r.Ac" +
                        "tivityTypeB \n\036de.dal33t.powerfolder.prot" +
                        "ocolb\006proto3"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        // Captures the built root descriptor into the static field; returning null
                        // means there are no extensions to register.
                        descriptor = root;
                        return null;
                    }
                };
        // The dependency array supplies the Any and ActivityTypeProto file descriptors, which must
        // be available before this schema can be built because it refers to their types.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                AnyProto.getDescriptor(),
                                ActivityTypeProto.getDescriptor(),
                        }, assigner);
        // Takes the first message type of the file, which is the one ActivityItem represents.
        internal_static_ActivityItem_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names map, in field order, onto the getX and setX accessor methods of the message
        // and Builder, which the reflection-based setField and getField use.
        internal_static_ActivityItem_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ActivityItem_descriptor,
                new String[]{"ClazzName", "Activity", "CreationDate", "ActivityType",});
        AnyProto.getDescriptor();
        ActivityTypeProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
