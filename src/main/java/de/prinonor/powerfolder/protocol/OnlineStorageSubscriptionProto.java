/*
 * Carries one record of one UTF-8 string and seven signed 64-bit integers as a Protocol Buffers
 * message. Bytes are decoded by the parsing constructor reached through PARSER into an immutable
 * OnlineStorageSubscription, and writeTo encodes it back using the sizes from getSerializedSize.
 * Changes go through Builder: it starts from DEFAULT_INSTANCE via newBuilder or toBuilder,
 * collects values with setters or mergeFrom, and yields a new message from build. The static block
 * at the end builds the file descriptor and accessor table that getDescriptor and
 * internalGetFieldAccessorTable return, so it must finish before reflective access is used. Zero
 * and empty values count as absent: writeTo never emits them and the typed mergeFrom never copies
 * them.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;

/**
 * Holder for the message type and its descriptor state; all members are static, and the private
 * constructor below prevents instances.
 */
public final class OnlineStorageSubscriptionProto {

    private OnlineStorageSubscriptionProto() {}

    /**
     * Adds nothing, since no extensions are declared here; callers may pass any registry and it is
     * left unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {}

    /**
     * Read-side view shared by the message and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface OnlineStorageSubscriptionOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        String getClazzName();

      
        /**
         * Returns the UTF-8 encoding of the same value that getClazzName returns as text.
         */
        ByteString
            getClazzNameBytes();

        long getStorageSize();

        long getValidFrom();

        long getValidTill();

        long getWarnedUsageDate();

        long getDisabledUsageDate();

        long getWarnedExpirationDate();

        long getDisabledExpirationDate();
    }

    /**
     * Immutable once built; instances come only from buildPartial, the parsing constructor, or the
     * no-argument constructor used for DEFAULT_INSTANCE.
     */
    public static final class OnlineStorageSubscription extends
            com.google.protobuf.GeneratedMessage implements
            OnlineStorageSubscriptionOrBuilder {

        /**
         * Leaves every field unset; buildPartial copies the builder's values in right after this
         * returns.
         */
        private OnlineStorageSubscription(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Puts every field at its default (empty string, zero), which is the state
         * DEFAULT_INSTANCE keeps and the state parsing starts from.
         */
        private OnlineStorageSubscription
            () {
            clazzName_ = "";
            storageSize_ = 0L;
            validFrom_ = 0L;
            validTill_ = 0L;
            warnedUsageDate_ = 0L;
            disabledUsageDate_ = 0L;
            warnedExpirationDate_ = 0L;
            disabledExpirationDate_ = 0L;
        }

        /**
         * Always the empty default set, because the parsing constructor skips unrecognized tags
         * instead of storing them.
         */
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Decodes fields from the stream until end of input; fields absent from the input keep the
         * defaults set by this(), and a field that occurs twice keeps the later value.
         */
        private OnlineStorageSubscription
        (
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
 {
            // Must run first so every field has its default before any tag is read; without it an
            // absent string field would stay null.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type, so field
                    // 2 as a varint is (2 << 3) | 0 = 16.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input is exhausted, which ends the loop
                        // normally.
                        case 0:
                            done = true;
                            break;
                        // Java matches switch cases by value, so placing default before the
                        // numbered cases does not change dispatch; skipField returns false on an
                        // end-group tag, which also stops reading.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is (1 << 3) | 2, field 1 as length-delimited data; the bytes must
                        // be valid UTF-8 or readStringRequireUtf8 throws.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 16 is field 2 as a varint; the remaining cases follow the same rule,
                        // up to 64 = (8 << 3) | 0 for field 8.
                        case 16: {

                            storageSize_ = input.readInt64();
                            break;
                        }
                        case 24: {

                            validFrom_ = input.readInt64();
                            break;
                        }
                        case 32: {

                            validTill_ = input.readInt64();
                            break;
                        }
                        case 40: {

                            warnedUsageDate_ = input.readInt64();
                            break;
                        }
                        case 48: {

                            disabledUsageDate_ = input.readInt64();
                            break;
                        }
                        case 56: {

                            warnedExpirationDate_ = input.readInt64();
                            break;
                        }
                        case 64: {

                            disabledExpirationDate_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The exception is wrapped in an unchecked one so it can leave a constructor;
                // PARSER unwraps it, and the partly filled message attached here lets callers
                // recover the fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O failures are first turned into a protocol exception carrying the
                // partial message, so PARSER and Builder.mergeFrom see one exception type.
                throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this));
            } finally {
                // Runs on success and failure alike so the object is finalized even when it
                // escapes as an unfinished message.
                makeExtensionsImmutable();
            }
        }


        /**
         * Points at the descriptor assigned in the outer static block; calling it before that
         * block has run would return null.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.internal_static_OnlineStorageSubscription_descriptor;
        }

        /**
         * Binds the shared accessor table to the message and Builder classes the first time it is
         * needed; later calls reuse the binding.
         */
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.internal_static_OnlineStorageSubscription_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription.class,
                            de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder.class);
        }

        /**
         * Field numbers match the tags read by the parsing constructor: tag = number << 3 plus the
         * wire type.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; each getter converts on demand and stores the
         * converted form, and volatile makes that stored form visible to other threads.
         */
        private volatile Object clazzName_;

        /**
         * <code>optional string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // Returns the text directly when it is already a String; otherwise it decodes the
            // bytes once and caches the String for later calls.
            Object ref = clazzName_;
            if (ref instanceof String)
                return (String) ref;

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            clazzName_ = s;
            return s;
        }

        /**
         * <code>optional string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public com.google.protobuf.ByteString
                getClazzNameBytes() {
            // Mirror of getClazzName: encodes the String once and caches the bytes, so repeated
            // serialization does not re-encode.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        public static final int STORAGESIZE_FIELD_NUMBER = 2;
        private long storageSize_;

        /**
         * <code>optional int64 storageSize = 2;</code>
         * @return The storageSize.
         */
        @Override
        public long getStorageSize() {
            return storageSize_;
        }


        public static final int VALIDFROM_FIELD_NUMBER = 3;
        private long validFrom_;

        /**
         * <code>optional int64 validFrom = 3;</code>
         * @return The validFrom.
         */
        @Override
        public long getValidFrom() {
            return validFrom_;
        }


        public static final int VALIDTILL_FIELD_NUMBER = 4;
        private long validTill_;

        /**
         * <code>optional int64 validTill = 4;</code>
         * @return The validTill.
         */
        @Override
        public long getValidTill() {
            return validTill_;
        }


        public static final int WARNEDUSAGEDATE_FIELD_NUMBER = 5;
        private long warnedUsageDate_;

        /**
         * <code>optional int64 warnedUsageDate = 5;</code>
         * @return The warnedUsageDate.
         */
        @Override
        public long getWarnedUsageDate() {
            return warnedUsageDate_;
        }


        public static final int DISABLEDUSAGEDATE_FIELD_NUMBER = 6;
        private long disabledUsageDate_;

        /**
         * <code>optional int64 disabledUsageDate = 6;</code>
         * @return The disabledUsageDate.
         */
        @Override
        public long getDisabledUsageDate() {
            return disabledUsageDate_;
        }


        public static final int WARNEDEXPIRATIONDATE_FIELD_NUMBER = 7;
        private long warnedExpirationDate_;

        /**
         * <code>optional int64 warnedExpirationDate = 7;</code>
         * @return The warnedExpirationDate.
         */
        @Override
        public long getWarnedExpirationDate() {
            return warnedExpirationDate_;
        }


        public static final int DISABLEDEXPIRATIONDATE_FIELD_NUMBER = 8;
        private long disabledExpirationDate_;

        /**
         * <code>optional int64 disabledExpirationDate = 8;</code>
         * @return The disabledExpirationDate.
         */
        @Override
        public long getDisabledExpirationDate() {
            return disabledExpirationDate_;
        }


        /**
         * Three-state cache: -1 not yet checked, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            // No field here is required, so the check always ends true and is cached as 1 on first
            // call.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order and omits any field at its default, so a message with all
         * defaults encodes to zero bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // getClazzNameBytes also caches the encoded bytes in clazzName_, so the writeString
            // call that follows can write them without encoding again.
            if (!getClazzNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // A negative int64 always takes a 10-byte varint, so for example -1 costs 11 bytes
            // with its tag, while 1 costs 2.
            if (storageSize_ != 0) {
                output.writeInt64(2, storageSize_);
            }
            if (validFrom_ != 0) {
                output.writeInt64(3, validFrom_);
            }
            if (validTill_ != 0) {
                output.writeInt64(4, validTill_);
            }
            if (warnedUsageDate_ != 0) {
                output.writeInt64(5, warnedUsageDate_);
            }
            if (disabledUsageDate_ != 0) {
                output.writeInt64(6, disabledUsageDate_);
            }
            if (warnedExpirationDate_ != 0) {
                output.writeInt64(7, warnedExpirationDate_);
            }
            if (disabledExpirationDate_ != 0) {
                output.writeInt64(8, disabledExpirationDate_);
            }
        }

        /**
         * The result is computed once and reused from memoizedSize; this is sound only because
         * built messages are never changed afterwards.
         */
        @Override
        public int getSerializedSize() {
            // -1 in memoizedSize means the size has not been computed yet.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            // Must skip exactly the fields writeTo skips, or the reported size would disagree with
            // the bytes written.
            if (!getClazzNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (storageSize_ != 0) {
                // Example: storageSize_ = 1 adds 1 tag byte plus 1 varint byte, giving 2.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, storageSize_);
            }
            if (validFrom_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, validFrom_);
            }
            if (validTill_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, validTill_);
            }
            if (warnedUsageDate_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, warnedUsageDate_);
            }
            if (disabledUsageDate_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, disabledUsageDate_);
            }
            if (warnedExpirationDate_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(7, warnedExpirationDate_);
            }
            if (disabledExpirationDate_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(8, disabledExpirationDate_);
            }
            // Stored so later calls, including writes of enclosing messages, get the size without
            // walking the fields again.
            memoizedSize = size;
            return size;
        }

        /**
         * Fixed value for Java serialization of this class.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Each parseFrom overload hands its input to PARSER; the byte-based ones throw
         * InvalidProtocolBufferException on malformed data.
         */
        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(
                        com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream-based overloads go through parseWithIOException, which rethrows an underlying
         * I/O error as IOException instead of a protocol error.
         */
        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(java.io.InputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
            parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Returns a fresh empty builder, the same as the static newBuilder.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the empty-builder branch of toBuilder, so this is a
         * Builder with every field at its default.
         */
        public static Builder
            newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Starts empty and merges the prototype, so only its non-default fields are copied, which
         * from an empty builder amounts to a full copy.
         */
        public static Builder
            newBuilder(de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check avoids a pointless merge for the default instance; any other
            // message is copied through mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is built as a nested field of another builder, so changes can be
         * reported to that parent.
         */
        @Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of the message; it keeps its own field copies, and each setter calls
         * onChanged so any parent builder learns of the change.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                OnlineStorageSubscriptionOrBuilder {

            public static final com.google.protobuf.Descriptors.Descriptor
                    getDescriptor() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.internal_static_OnlineStorageSubscription_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.internal_static_OnlineStorageSubscription_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription.class,
                                de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder.class);
            }

            // Construct using
            // de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription.newBuilder()
            private Builder() {
                // Private; callers obtain builders through newBuilder or toBuilder.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets the base builder state and then every field to the same defaults as the
             * message's no-argument constructor.
             */
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                storageSize_ = 0L;

                validFrom_ = 0L;

                validTill_ = 0L;

                warnedUsageDate_ = 0L;

                disabledUsageDate_ = 0L;

                warnedExpirationDate_ = 0L;

                disabledExpirationDate_ = 0L;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                    getDescriptorForType() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.internal_static_OnlineStorageSubscription_descriptor;
            }

            @Override
            public de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                    getDefaultInstanceForType() {
 return de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                        .getDefaultInstance();
            }

            /**
             * buildPartial followed by the initialization check; since isInitialized is always
             * true here, build never throws for missing fields.
             */
            @Override
            public de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                    build() {
 de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                        result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message; the values are primitives or immutable String
             * or ByteString, so later changes to this builder do not reach the returned message.
             */
            @Override
            public de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                    buildPartial() {
 de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                        result = new de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription(
                                this);
                result.clazzName_ = clazzName_;
                result.storageSize_ = storageSize_;
                result.validFrom_ = validFrom_;
                result.validTill_ = validTill_;
                result.warnedUsageDate_ = warnedUsageDate_;
                result.disabledUsageDate_ = disabledUsageDate_;
                result.warnedExpirationDate_ = warnedExpirationDate_;
                result.disabledExpirationDate_ = disabledExpirationDate_;
                // Tells the base builder a message was produced from it.
                onBuilt();
                return result;
            }

            /**
             * Same-type messages use the field-by-field merge below; any other message type falls
             * back to the base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription) {
                    return mergeFrom((de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites a builder field only when the source holds a non-default value: with
             * storageSize 5 here and 0 in other, the result keeps 5.
             */
            public Builder mergeFrom(de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription other) {
                // Identity comparison against DEFAULT_INSTANCE is a quick exit, since merging it
                // would change nothing.
                if (other == de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                        .getDefaultInstance())
                    return this;
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw stored object, String or ByteString, so no conversion happens
                    // during the merge.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.getStorageSize() != 0) {
                    setStorageSize(other.getStorageSize());
                }
                if (other.getValidFrom() != 0) {
                    setValidFrom(other.getValidFrom());
                }
                if (other.getValidTill() != 0) {
                    setValidTill(other.getValidTill());
                }
                if (other.getWarnedUsageDate() != 0) {
                    setWarnedUsageDate(other.getWarnedUsageDate());
                }
                if (other.getDisabledUsageDate() != 0) {
                    setDisabledUsageDate(other.getDisabledUsageDate());
                }
                if (other.getWarnedExpirationDate() != 0) {
                    setWarnedExpirationDate(other.getWarnedExpirationDate());
                }
                if (other.getDisabledExpirationDate() != 0) {
                    setDisabledExpirationDate(other.getDisabledExpirationDate());
                }
                // Called even when no field was copied, so a parent builder is notified on every
                // non-default merge.
                onChanged();
                return this;
            }

            /**
             * No field is required, so a builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message from the stream and merges it in; on a parse error the fields
             * decoded before the failure are still merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
 de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                        parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
 // The partial message comes from setUnfinishedMessage in the parsing constructor, passed on by
 // PARSER.
 parsedMessage = (de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription)
                            e.getUnfinishedMessage();
                    // unwrapIOException restores the original IOException when the error came from
                    // the stream rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    // The finally block runs for both success and failure; parsedMessage stays
                    // null only when nothing was decoded at all.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }


            /**
             * Same String-or-ByteString scheme as the message field, but without volatile, so a
             * builder is meant for use by one thread at a time.
             */
            private Object clazzName_ = "";

            /**
             * <code>optional string clazzName = 1;</code>
             * @return The clazzName.
             */
            public String getClazzName() {
                // Decodes stored bytes once and keeps the String, so later calls return it
                // directly.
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
             * <code>optional string clazzName = 1;</code>
             * @return The bytes for clazzName.
             */
            public com.google.protobuf.ByteString
                    getClazzNameBytes() {
                // Encodes a stored String once and keeps the bytes, which buildPartial then hands
                // to the message as they are.
                Object ref = clazzName_;
                if (ref instanceof String) {
 ByteString b = com.google.protobuf.ByteString
                            .copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            /**
             * <code>optional string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected up front; otherwise serialization and merging would fail later
                // with no link back to this call.
                if (value == null) {
 throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {

                // Takes the value from the default instance, which is the empty string.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>optional string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
 throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, so a built message never holds
                // a string field that cannot be decoded.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }


            /**
             * Builder copy of the field; the remaining numeric fields follow the same set and
             * clear pattern, where clearing means zero.
             */
            private long storageSize_;

            /**
             * <code>optional int64 storageSize = 2;</code>
             * @return The storageSize.
             */
            @Override
            public long getStorageSize() {
                return storageSize_;
            }


            /**
             * <code>optional int64 storageSize = 2;</code>
             * @param value The storageSize to set.
             * @return This builder for chaining.
             */
            public Builder setStorageSize(long value) {

                // Any long is accepted; zero means the field is not written on serialization and
                // is ignored as a merge source.
                storageSize_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 storageSize = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearStorageSize() {

                // Zero is the default, so after clearing, the field is omitted from encoded
                // output.
                storageSize_ = 0L;
                onChanged();
                return this;
            }

            private long validFrom_;

            /**
             * <code>optional int64 validFrom = 3;</code>
             * @return The validFrom.
             */
            @Override
            public long getValidFrom() {
                return validFrom_;
            }


            /**
             * <code>optional int64 validFrom = 3;</code>
             * @param value The validFrom to set.
             * @return This builder for chaining.
             */
            public Builder setValidFrom(long value) {

                validFrom_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 validFrom = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearValidFrom() {

                validFrom_ = 0L;
                onChanged();
                return this;
            }

            private long validTill_;

            /**
             * <code>optional int64 validTill = 4;</code>
             * @return The validTill.
             */
            @Override
            public long getValidTill() {
                return validTill_;
            }


            /**
             * <code>optional int64 validTill = 4;</code>
             * @param value The validTill to set.
             * @return This builder for chaining.
             */
            public Builder setValidTill(long value) {

                validTill_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 validTill = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearValidTill() {

                validTill_ = 0L;
                onChanged();
                return this;
            }

            private long warnedUsageDate_;

            /**
             * <code>optional int64 warnedUsageDate = 5;</code>
             * @return The warnedUsageDate.
             */
            @Override
            public long getWarnedUsageDate() {
                return warnedUsageDate_;
            }


            /**
             * <code>optional int64 warnedUsageDate = 5;</code>
             * @param value The warnedUsageDate to set.
             * @return This builder for chaining.
             */
            public Builder setWarnedUsageDate(long value) {

                warnedUsageDate_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 warnedUsageDate = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearWarnedUsageDate() {

                warnedUsageDate_ = 0L;
                onChanged();
                return this;
            }

            private long disabledUsageDate_;

            /**
             * <code>optional int64 disabledUsageDate = 6;</code>
             * @return The disabledUsageDate.
             */
            @Override
            public long getDisabledUsageDate() {
                return disabledUsageDate_;
            }


            /**
             * <code>optional int64 disabledUsageDate = 6;</code>
             * @param value The disabledUsageDate to set.
             * @return This builder for chaining.
             */
            public Builder setDisabledUsageDate(long value) {

                disabledUsageDate_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 disabledUsageDate = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearDisabledUsageDate() {

                disabledUsageDate_ = 0L;
                onChanged();
                return this;
            }

            private long warnedExpirationDate_;

            /**
             * <code>optional int64 warnedExpirationDate = 7;</code>
             * @return The warnedExpirationDate.
             */
            @Override
            public long getWarnedExpirationDate() {
                return warnedExpirationDate_;
            }


            /**
             * <code>optional int64 warnedExpirationDate = 7;</code>
             * @param value The warnedExpirationDate to set.
             * @return This builder for chaining.
             */
            public Builder setWarnedExpirationDate(long value) {

                warnedExpirationDate_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 warnedExpirationDate = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearWarnedExpirationDate() {

                warnedExpirationDate_ = 0L;
                onChanged();
                return this;
            }

            private long disabledExpirationDate_;

            /**
             * <code>optional int64 disabledExpirationDate = 8;</code>
             * @return The disabledExpirationDate.
             */
            @Override
            public long getDisabledExpirationDate() {
                return disabledExpirationDate_;
            }


            /**
             * <code>optional int64 disabledExpirationDate = 8;</code>
             * @param value The disabledExpirationDate to set.
             * @return This builder for chaining.
             */
            public Builder setDisabledExpirationDate(long value) {

                disabledExpirationDate_ = value;
                onChanged();
                return this;
            }


            /**
             * <code>optional int64 disabledExpirationDate = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearDisabledExpirationDate() {

                disabledExpirationDate_ = 0L;
                onChanged();
                return this;
            }


            /**
             * Discards the given set and returns this builder; together with the parser skipping
             * unknown tags, this type keeps no unknown fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
 return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:OnlineStorageSubscription)
        }

        // @@protoc_insertion_point(class_scope:OnlineStorageSubscription)
        private static final de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription DEFAULT_INSTANCE;
        static {
 // Built with the no-argument constructor, so every field is at its default; newBuilder and
 // getDefaultInstance both depend on it.
 DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription();
        }

        /**
         * Shared instance whose fields are all at their defaults; Builder.mergeFrom recognizes it
         * by identity.
         */
        public static de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom variant and Builder.mergeFrom route through this parser; it runs the
         * parsing constructor, which throws unchecked exceptions.
         */
        private static final com.google.protobuf.Parser<OnlineStorageSubscription> PARSER = new com.google.protobuf.AbstractParser<OnlineStorageSubscription>() {
            @Override
            public OnlineStorageSubscription parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                try {
                    return new OnlineStorageSubscription(
                            input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Unwraps the protocol exception that the parsing constructor wrapped, so
                    // callers see the checked type with its partial message still attached.
                    if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
                        throw (com.google.protobuf.InvalidProtocolBufferException) e .getCause();
                    }
                    // Any other runtime failure passes through unchanged.
                    throw e;
                }
            }
        };

        /**
         * Same instance as getParserForType, exposed statically for callers that have no message
         * yet.
         */
        public static com.google.protobuf.Parser<OnlineStorageSubscription>
                parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<OnlineStorageSubscription>
                getParserForType() {
            return PARSER;
        }

        @Override
        public de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.OnlineStorageSubscription
                getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both fields are assigned in the static block below and read by getDescriptor and
     * internalGetFieldAccessorTable of the message and the Builder.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_OnlineStorageSubscription_descriptor;
    private static final
            com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_OnlineStorageSubscription_fieldAccessorTable;

    /**
     * Returns the file descriptor filled in by the assigner during the static block.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
            getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file descriptor split into string pieces; it is passed whole to the
        // descriptor builder and must agree with the field numbers and accessor names used in this
        // file.
        String[] descriptorData = {
 "\n$OnlineStorageSubscriptionProto.proto\"\333" +
                "\001\n\031OnlineStorageSubscription\022\021\n\tclazzNam" +
                "e\030\001 \001(\t\022\023\n\013storageSize\030\002 \001(\003\022\021\n\tvalidFro" +
                "m\030\003 \001(\003\022\021\n\tvalidTill\030\004 \001(\003\022\027\n\017warnedUsa" +
                "geDate\030\005 \001(\003\022\031\n\021disabledUsageDate\030\006 \001(\003" +
                "\022\034\n\024warnedExpirationDate\030\007 \001(\003\022\036\n\026disabl" +
                "edExpirationDate\030\010 \001(\003B \n\036de.dal33t.powe" +
                "rfolder.protocolb\006proto3"
        };
        // Callback run while the file descriptor is built; it stores the root so getDescriptor
        // works for the statements that follow.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // No dependency descriptors are passed, so the file must not refer to types from other
        // files.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {},
                assigner);
        // Index 0 picks the first and only message type described by the file.
        internal_static_OnlineStorageSubscription_descriptor = getDescriptor() .getMessageTypes()
                .get(0);
        // Names are matched to the descriptor's fields by position and used to find the get and
        // set methods reflectively, so their order and spelling must follow the field
        // declarations.
        internal_static_OnlineStorageSubscription_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_OnlineStorageSubscription_descriptor,
                new String[] { "ClazzName", "StorageSize", "ValidFrom", "ValidTill",
                        "WarnedUsageDate", "DisabledUsageDate", "WarnedExpirationDate",
                        "DisabledExpirationDate", });
        ;
    }

    // @@protoc_insertion_point(outer_class_scope)
}
