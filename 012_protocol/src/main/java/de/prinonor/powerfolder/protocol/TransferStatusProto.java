/*
 * Defines the Protocol Buffers message TransferStatus, with thirteen fields: a string, one 64-bit
 * time value, and counters, rates and byte totals for uploads and downloads, plus its wire
 * encoding. Bytes come in through PARSER, which runs the stream-reading constructor to fill the
 * message's private fields. Values built in code come through Builder, whose setters stage values
 * that buildPartial copies into a new message. writeTo and getSerializedSize emit only fields that
 * differ from zero or the empty string, and Builder.mergeFrom copies values under the same rule.
 * The static block at the end builds the file descriptor and field accessor table that
 * getDescriptor and reflective field access read, so it must run before either is used.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessage;

/**
 * Protobuffer of the transfer status.
 */
public final class TransferStatusProto {
    /**
     * Holder for static members and nested types only; the private constructor prevents instances.
     */
    private TransferStatusProto() {}
    /**
     * Does nothing because the message file declares no extensions, so any registry passed in is
     * left unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }
    /**
     * Fields are private and assigned only by the constructors and by Builder.buildPartial, so an
     * instance does not change once it is handed out. Readers can accept TransferStatusOrBuilder
     * to work with either this class or its Builder.
     */
    public static final class TransferStatus extends
            GeneratedMessage implements
            TransferStatusOrBuilder {
        // Use TransferStatus.newBuilder() to construct.
        private TransferStatus(
                GeneratedMessage.Builder<?> builder) {
            // Passes only the builder's base-class state to the superclass. The thirteen fields
            // still hold Java defaults here, with clazzName_ null, until Builder.buildPartial
            // copies the staged values in right after this call, so nothing may read the instance
            // before that.
            super(builder);
        }
        /**
         * Sets the default of every field. DEFAULT_INSTANCE is built from this constructor, and
         * the parsing constructor calls it first, so any field missing from the input keeps these
         * values.
         */
        private TransferStatus() {
            clazzName_ = "";
            time_ = 0L;
            activeUploads_ = 0;
            queuedUploads_ = 0;
            maxUploadCPS_ = 0D;
            currentUploadCPS_ = 0L;
            uploadedBytesTotal_ = 0L;
            activeDownloads_ = 0;
            queuedDownloads_ = 0;
            maxDownloads_ = 0;
            maxDownloadCPS_ = 0D;
            currentDownloadCPS_ = 0L;
            downloadedBytesTotal_ = 0L;
        }
        
        /**
         * Always returns the empty set. The parsing constructor skips unrecognized tags instead of
         * storing them, so such fields are lost on parse and are never written back out by
         * writeTo.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tags one at a time until readTag returns 0 at end of input, or skipField returns
         * false on an end-group tag. Each tag is the field number shifted left three bits,
         * combined with the wire type. Example: field 3 as a varint is (3 << 3) | 0 = 24. A field
         * that occurs twice in the input is assigned twice, so the later value wins.
         */
        private TransferStatus(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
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
                        default: {
                            // Any tag without a case below, such as a field number this class does
                            // not know, is consumed and discarded so that reading can go on with
                            // the next field.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, length-delimited.
                        // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                        // malformed UTF-8, and that exception is wrapped by the catch below.
                        case 10: {
                            java.lang.String s = input.readStringRequireUtf8();
                            clazzName_ = s;
                            break;
                        }
                        // Tag 16 is field 2 as a varint. The int32 and int64 cases below follow
                        // the same pattern: 24, 32, 48, 56, 64, 72, 80, 96 and 104 are fields 3,
                        // 4, 6, 7, 8, 9, 10, 12 and 13 shifted left by three with wire type 0.
                        case 16: {
                            time_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            activeUploads_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            queuedUploads_ = input.readInt32();
                            break;
                        }
                        // Tag 41 is (5 << 3) | 1, because a double travels as a fixed 64-bit value
                        // with wire type 1. If a sender encoded field 5 as a varint, the tag would
                        // be 40, which falls through to default and is skipped.
                        case 41: {
                            maxUploadCPS_ = input.readDouble();
                            break;
                        }
                        case 48: {
                            currentUploadCPS_ = input.readInt64();
                            break;
                        }
                        case 56: {
                            uploadedBytesTotal_ = input.readInt64();
                            break;
                        }
                        case 64: {
                            activeDownloads_ = input.readInt32();
                            break;
                        }
                        case 72: {
                            queuedDownloads_ = input.readInt32();
                            break;
                        }
                        case 80: {
                            maxDownloads_ = input.readInt32();
                            break;
                        }
                        // Tag 89 is (11 << 3) | 1, the fixed 64-bit encoding of the second double
                        // field.
                        case 89: {
                            maxDownloadCPS_ = input.readDouble();
                            break;
                        }
                        case 96: {
                            currentDownloadCPS_ = input.readInt64();
                            break;
                        }
                        case 104: {
                            downloadedBytesTotal_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The constructor declares no checked exceptions, so the failure is wrapped in a
                // RuntimeException, and PARSER unwraps it again. setUnfinishedMessage attaches
                // this partly filled instance, which lets Builder.mergeFrom keep the fields read
                // before the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // A plain I/O failure is first turned into InvalidProtocolBufferException, so
                // PARSER's cause check finds the same exception type on every failure path.
                throw new RuntimeException(
                        new com.google.protobuf.InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs on the success path and on both failure paths, before the instance or the
                // exception leaves the constructor.
                makeExtensionsImmutable();
            }
        }
        /**
         * Reads the outer class's static descriptor field, so the first call triggers the outer
         * static block if it has not run yet.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return TransferStatusProto.internal_static_TransferStatus_descriptor;
        }
        
        /**
         * Binds the reflective accessor table to this class and its Builder. The library resolves
         * the accessor methods once and skips that work on later calls.
         */
        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            return TransferStatusProto.internal_static_TransferStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    TransferStatus.class,
                    Builder.class);
        }
        
        /**
         * <code>string clazzName = 1;</code>
         */
        public java.lang.String getClazzName() {
            // clazzName_ holds either a String or a ByteString. Parsing stores a String. If the
            // bytes form is present, it is decoded once and the String is cached back into the
            // field so later calls skip the decoding. Because the field is volatile, a thread that
            // races here only repeats the conversion.
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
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
            // This is the reverse of getClazzName: a String is encoded to UTF-8 and the ByteString
            // is cached in its place. writeTo and getSerializedSize call this method, so after
            // serialization a later getClazzName decodes again. Alternating calls convert on every
            // call.
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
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
         * <code>int64 time = 2;</code>
         */
        public long getTime() {
            return time_;
        }
        /**
         * <code>int32 activeUploads = 3;</code>
         */
        public int getActiveUploads() {
            return activeUploads_;
        }
        /**
         * <code>int32 queuedUploads = 4;</code>
         */
        public int getQueuedUploads() {
            return queuedUploads_;
        }
        /**
         * <code>double maxUploadCPS = 5;</code>
         */
        public double getMaxUploadCPS() {
            return maxUploadCPS_;
        }
        /**
         * <code>int64 currentUploadCPS = 6;</code>
         */
        public long getCurrentUploadCPS() {
            return currentUploadCPS_;
        }
        /**
         * <code>int64 uploadedBytesTotal = 7;</code>
         */
        public long getUploadedBytesTotal() {
            return uploadedBytesTotal_;
        }
        /**
         * <code>int32 activeDownloads = 8;</code>
         */
        public int getActiveDownloads() {
            return activeDownloads_;
        }
        /**
         * <code>int32 queuedDownloads = 9;</code>
         */
        public int getQueuedDownloads() {
            return queuedDownloads_;
        }
        /**
         * <code>int32 maxDownloads = 10;</code>
         */
        public int getMaxDownloads() {
            return maxDownloads_;
        }
        /**
         * <code>double maxDownloadCPS = 11;</code>
         */
        public double getMaxDownloadCPS() {
            return maxDownloadCPS_;
        }
        /**
         * <code>int64 currentDownloadCPS = 12;</code>
         */
        public long getCurrentDownloadCPS() {
            return currentDownloadCPS_;
        }
        /**
         * <code>int64 downloadedBytesTotal = 13;</code>
         */
        public long getDownloadedBytesTotal() {
            return downloadedBytesTotal_;
        }
        
        /**
         * DEFAULT_INSTANCE.toBuilder takes the identity branch and returns a fresh Builder whose
         * fields all hold defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Fields that are zero or empty in prototype are skipped by mergeFrom. They are already
         * zero in the fresh Builder, so the result still matches prototype field for field.
         */
        public static Builder newBuilder(TransferStatus prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code TransferStatus}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                TransferStatusOrBuilder {
            /**
             * Builder keeps its own mutable copy of each field, declared next to that field's
             * accessors, and each setter calls onChanged. Its descriptor and accessor table are
             * the same objects the message uses.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return TransferStatusProto.internal_static_TransferStatus_descriptor;
            }
            
            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return TransferStatusProto.internal_static_TransferStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        TransferStatus.class,
                        Builder.class);
            }
            
            // Construct using TransferStatusProto.TransferStatus.newBuilder()
            private Builder() {
                // Private on purpose: callers get builders from newBuilder, toBuilder or
                // newBuilderForType.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Used by newBuilderForType(BuilderParent), so that onChanged in this builder can
                // notify an enclosing builder that holds it.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                }
            }
            
            public Builder clear() {
                // The base class is cleared first, then every field is reset to the same defaults
                // the message's no-arg constructor sets. A new field needs a reset line here as
                // well, or clear will leave its old value in place.
                super.clear();
                clazzName_ = "";
                
                time_ = 0L;
                
                activeUploads_ = 0;
                
                queuedUploads_ = 0;
                
                maxUploadCPS_ = 0D;
                
                currentUploadCPS_ = 0L;
                
                uploadedBytesTotal_ = 0L;
                
                activeDownloads_ = 0;
                
                queuedDownloads_ = 0;
                
                maxDownloads_ = 0;
                
                maxDownloadCPS_ = 0D;
                
                currentDownloadCPS_ = 0L;
                
                downloadedBytesTotal_ = 0L;
                
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return TransferStatusProto.internal_static_TransferStatus_descriptor;
            }
            
            /**
             * This is the shared all-default message, the same object getDefaultInstance returns.
             */
            public TransferStatus getDefaultInstanceForType() {
                return TransferStatus.getDefaultInstance();
            }
            
            public TransferStatus build() {
                TransferStatus result = buildPartial();
                // isInitialized is always true for this type, so build returns the same result as
                // buildPartial and this exception is never thrown. The check keeps the general
                // build contract.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            public TransferStatus buildPartial() {
                // The message is created through the builder constructor, then every staged value
                // is copied across. clazzName_ is copied in whichever form it currently holds,
                // String or ByteString. A field missing from this list would come out as a Java
                // default, including null for clazzName_. The builder stays usable afterwards, and
                // later setter calls do not reach this result.
                TransferStatus result = new TransferStatus(this);
                result.clazzName_ = clazzName_;
                result.time_ = time_;
                result.activeUploads_ = activeUploads_;
                result.queuedUploads_ = queuedUploads_;
                result.maxUploadCPS_ = maxUploadCPS_;
                result.currentUploadCPS_ = currentUploadCPS_;
                result.uploadedBytesTotal_ = uploadedBytesTotal_;
                result.activeDownloads_ = activeDownloads_;
                result.queuedDownloads_ = queuedDownloads_;
                result.maxDownloads_ = maxDownloads_;
                result.maxDownloadCPS_ = maxDownloadCPS_;
                result.currentDownloadCPS_ = currentDownloadCPS_;
                result.downloadedBytesTotal_ = downloadedBytesTotal_;
                onBuilt();
                return result;
            }
            
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A TransferStatus takes the typed merge below. Any other message is handed to the
                // base class's reflective merge.
                if (other instanceof TransferStatus) {
                    return mergeFrom((TransferStatus) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public Builder mergeFrom(TransferStatus other) {
                // Comparing identity against the default instance is a shortcut: every field of
                // that instance is a default, so merging it would change nothing.
                if (other == TransferStatus.getDefaultInstance()) return this;
                // A value is copied only when it differs from the default. Example: this builder
                // holds time 500 and other has time 0, so time stays 500; if other has time 700,
                // it becomes 700. Merging therefore cannot reset a field to zero or empty; clearX
                // or setX does that.
                if (!other.getClazzName().isEmpty()) {
                    // The raw field is copied so no String or ByteString conversion takes place.
                    // onChanged is called directly because setClazzName accepts only a String.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.getTime() != 0L) {
                    setTime(other.getTime());
                }
                if (other.getActiveUploads() != 0) {
                    setActiveUploads(other.getActiveUploads());
                }
                if (other.getQueuedUploads() != 0) {
                    setQueuedUploads(other.getQueuedUploads());
                }
                // The test uses Java's double comparison: -0.0 != 0D is false, so a negative zero
                // is not merged, while NaN != 0D is true, so a NaN is merged. writeTo and
                // getSerializedSize make the same comparison.
                if (other.getMaxUploadCPS() != 0D) {
                    setMaxUploadCPS(other.getMaxUploadCPS());
                }
                if (other.getCurrentUploadCPS() != 0L) {
                    setCurrentUploadCPS(other.getCurrentUploadCPS());
                }
                if (other.getUploadedBytesTotal() != 0L) {
                    setUploadedBytesTotal(other.getUploadedBytesTotal());
                }
                if (other.getActiveDownloads() != 0) {
                    setActiveDownloads(other.getActiveDownloads());
                }
                if (other.getQueuedDownloads() != 0) {
                    setQueuedDownloads(other.getQueuedDownloads());
                }
                if (other.getMaxDownloads() != 0) {
                    setMaxDownloads(other.getMaxDownloads());
                }
                if (other.getMaxDownloadCPS() != 0D) {
                    setMaxDownloadCPS(other.getMaxDownloadCPS());
                }
                if (other.getCurrentDownloadCPS() != 0L) {
                    setCurrentDownloadCPS(other.getCurrentDownloadCPS());
                }
                if (other.getDownloadedBytesTotal() != 0L) {
                    setDownloadedBytesTotal(other.getDownloadedBytesTotal());
                }
                // onChanged is called even when every field of other was a default and nothing was
                // copied.
                onChanged();
                return this;
            }
            
            /**
             * There are no required fields, so a builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }
            
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses into a temporary message first and merges it afterwards, so a stream with
                // no fields leaves the builder as it was.
                TransferStatus parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On failure, the partial message attached by the parsing constructor is
                    // recovered, and the finally block merges it before the exception propagates.
                    // Example: if time is read and the input then ends mid-field, the builder
                    // keeps that time and the caller still receives the exception.
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wrapped one.
                    parsedMessage = (TransferStatus) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            /**
             * This field can hold a String or a ByteString, the same as the message's clazzName_,
             * and converts lazily with the same caching.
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
                // A null value is rejected because a proto3 string field has no null state;
                // clearClazzName resets the field instead.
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
                
                // The value is taken from the default instance, whose no-arg constructor set the
                // empty string, so the cleared builder matches the default and writeTo will omit
                // field 1.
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
                // Bytes that are not valid UTF-8 are rejected here, before they are stored. This
                // keeps getClazzName's toStringUtf8 and the peer's UTF-8-checking reader from
                // seeing malformed text.
                checkByteStringIsUtf8(value);
                
                clazzName_ = value;
                onChanged();
                return this;
            }
            
            /**
             * The builder's numeric fields start at Java's zero, which equals the message default,
             * so a new builder needs no setup.
             */
            private long time_ ;
            /**
             * <code>int64 time = 2;</code>
             */
            public long getTime() {
                return time_;
            }
            /**
             * <code>int64 time = 2;</code>
             */
            public Builder setTime(long value) {
                
                // No range check is made. Any long is accepted, and a value of 0 makes writeTo
                // omit field 2 entirely.
                time_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 time = 2;</code>
             */
            public Builder clearTime() {
                
                time_ = 0L;
                onChanged();
                return this;
            }
            
            private int activeUploads_ ;
            /**
             * <code>int32 activeUploads = 3;</code>
             */
            public int getActiveUploads() {
                return activeUploads_;
            }
            /**
             * <code>int32 activeUploads = 3;</code>
             */
            public Builder setActiveUploads(int value) {
                
                // Negative values are accepted. As int32 on the wire, a negative number is
                // sign-extended and takes ten varint bytes, where a small positive number takes
                // one.
                activeUploads_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 activeUploads = 3;</code>
             */
            public Builder clearActiveUploads() {
                
                // The clear methods reset a field to zero, which has the same effect as setting it
                // to 0: the field will be left out of the encoding.
                activeUploads_ = 0;
                onChanged();
                return this;
            }
            
            private int queuedUploads_ ;
            /**
             * <code>int32 queuedUploads = 4;</code>
             */
            public int getQueuedUploads() {
                return queuedUploads_;
            }
            /**
             * <code>int32 queuedUploads = 4;</code>
             */
            public Builder setQueuedUploads(int value) {
                
                queuedUploads_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 queuedUploads = 4;</code>
             */
            public Builder clearQueuedUploads() {
                
                queuedUploads_ = 0;
                onChanged();
                return this;
            }
            
            private double maxUploadCPS_ ;
            /**
             * <code>double maxUploadCPS = 5;</code>
             */
            public double getMaxUploadCPS() {
                return maxUploadCPS_;
            }
            /**
             * <code>double maxUploadCPS = 5;</code>
             */
            public Builder setMaxUploadCPS(double value) {
                
                // NaN, infinities and negative zero are stored as given. Negative zero compares
                // equal to 0D, so writeTo skips it, and the peer reads back positive zero.
                maxUploadCPS_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>double maxUploadCPS = 5;</code>
             */
            public Builder clearMaxUploadCPS() {
                
                maxUploadCPS_ = 0D;
                onChanged();
                return this;
            }
            
            private long currentUploadCPS_ ;
            /**
             * <code>int64 currentUploadCPS = 6;</code>
             */
            public long getCurrentUploadCPS() {
                return currentUploadCPS_;
            }
            /**
             * <code>int64 currentUploadCPS = 6;</code>
             */
            public Builder setCurrentUploadCPS(long value) {
                
                currentUploadCPS_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 currentUploadCPS = 6;</code>
             */
            public Builder clearCurrentUploadCPS() {
                
                currentUploadCPS_ = 0L;
                onChanged();
                return this;
            }
            
            private long uploadedBytesTotal_ ;
            /**
             * <code>int64 uploadedBytesTotal = 7;</code>
             */
            public long getUploadedBytesTotal() {
                return uploadedBytesTotal_;
            }
            /**
             * <code>int64 uploadedBytesTotal = 7;</code>
             */
            public Builder setUploadedBytesTotal(long value) {
                
                uploadedBytesTotal_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 uploadedBytesTotal = 7;</code>
             */
            public Builder clearUploadedBytesTotal() {
                
                uploadedBytesTotal_ = 0L;
                onChanged();
                return this;
            }
            
            private int activeDownloads_ ;
            /**
             * <code>int32 activeDownloads = 8;</code>
             */
            public int getActiveDownloads() {
                return activeDownloads_;
            }
            /**
             * <code>int32 activeDownloads = 8;</code>
             */
            public Builder setActiveDownloads(int value) {
                
                activeDownloads_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 activeDownloads = 8;</code>
             */
            public Builder clearActiveDownloads() {
                
                activeDownloads_ = 0;
                onChanged();
                return this;
            }
            
            private int queuedDownloads_ ;
            /**
             * <code>int32 queuedDownloads = 9;</code>
             */
            public int getQueuedDownloads() {
                return queuedDownloads_;
            }
            /**
             * <code>int32 queuedDownloads = 9;</code>
             */
            public Builder setQueuedDownloads(int value) {
                
                queuedDownloads_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 queuedDownloads = 9;</code>
             */
            public Builder clearQueuedDownloads() {
                
                queuedDownloads_ = 0;
                onChanged();
                return this;
            }
            
            private int maxDownloads_ ;
            /**
             * <code>int32 maxDownloads = 10;</code>
             */
            public int getMaxDownloads() {
                return maxDownloads_;
            }
            /**
             * <code>int32 maxDownloads = 10;</code>
             */
            public Builder setMaxDownloads(int value) {
                
                maxDownloads_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 maxDownloads = 10;</code>
             */
            public Builder clearMaxDownloads() {
                
                maxDownloads_ = 0;
                onChanged();
                return this;
            }
            
            private double maxDownloadCPS_ ;
            /**
             * <code>double maxDownloadCPS = 11;</code>
             */
            public double getMaxDownloadCPS() {
                return maxDownloadCPS_;
            }
            /**
             * <code>double maxDownloadCPS = 11;</code>
             */
            public Builder setMaxDownloadCPS(double value) {
                
                maxDownloadCPS_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>double maxDownloadCPS = 11;</code>
             */
            public Builder clearMaxDownloadCPS() {
                
                maxDownloadCPS_ = 0D;
                onChanged();
                return this;
            }
            
            private long currentDownloadCPS_ ;
            /**
             * <code>int64 currentDownloadCPS = 12;</code>
             */
            public long getCurrentDownloadCPS() {
                return currentDownloadCPS_;
            }
            /**
             * <code>int64 currentDownloadCPS = 12;</code>
             */
            public Builder setCurrentDownloadCPS(long value) {
                
                currentDownloadCPS_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 currentDownloadCPS = 12;</code>
             */
            public Builder clearCurrentDownloadCPS() {
                
                currentDownloadCPS_ = 0L;
                onChanged();
                return this;
            }
            
            private long downloadedBytesTotal_ ;
            /**
             * <code>int64 downloadedBytesTotal = 13;</code>
             */
            public long getDownloadedBytesTotal() {
                return downloadedBytesTotal_;
            }
            /**
             * <code>int64 downloadedBytesTotal = 13;</code>
             */
            public Builder setDownloadedBytesTotal(long value) {
                
                downloadedBytesTotal_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 downloadedBytesTotal = 13;</code>
             */
            public Builder clearDownloadedBytesTotal() {
                
                downloadedBytesTotal_ = 0L;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }
        }
        
        /**
         * The single shared all-default instance, created once when the class initializes.
         * toBuilder compares against it by identity to skip a merge.
         */
        private static final TransferStatus DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TransferStatus();
        }
        
        public static TransferStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        private static final com.google.protobuf.Parser<TransferStatus>
                PARSER = new com.google.protobuf.AbstractParser<TransferStatus>() {
            public TransferStatus parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                try {
                    return new TransferStatus(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // The RuntimeException thrown by the constructor is unwrapped, so callers see
                    // the checked InvalidProtocolBufferException. Any other runtime exception is
                    // rethrown unchanged.
                    if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
                        throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };
        
        public static com.google.protobuf.Parser<TransferStatus> parser() {
            return PARSER;
        }
        
        @Override
        public com.google.protobuf.Parser<TransferStatus> getParserForType() {
            return PARSER;
        }
        
        public TransferStatus getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        
        /**
         * Volatile because the getters replace the cached String or ByteString form after the
         * message may already be shared between threads.
         */
        private volatile java.lang.Object clazzName_;
        /**
         * These constants must agree with the tags in the parsing constructor and with the numbers
         * passed in writeTo and getSerializedSize. Example: TIME_FIELD_NUMBER 2 shifted left three
         * bits gives tag 16.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        private long time_;
        public static final int TIME_FIELD_NUMBER = 2;
        private int activeUploads_;
        public static final int ACTIVEUPLOADS_FIELD_NUMBER = 3;
        private int queuedUploads_;
        public static final int QUEUEDUPLOADS_FIELD_NUMBER = 4;
        private double maxUploadCPS_;
        public static final int MAXUPLOADCPS_FIELD_NUMBER = 5;
        private long currentUploadCPS_;
        public static final int CURRENTUPLOADCPS_FIELD_NUMBER = 6;
        private long uploadedBytesTotal_;
        public static final int UPLOADEDBYTESTOTAL_FIELD_NUMBER = 7;
        private int activeDownloads_;
        public static final int ACTIVEDOWNLOADS_FIELD_NUMBER = 8;
        private int queuedDownloads_;
        public static final int QUEUEDDOWNLOADS_FIELD_NUMBER = 9;
        private int maxDownloads_;
        public static final int MAXDOWNLOADS_FIELD_NUMBER = 10;
        private double maxDownloadCPS_;
        public static final int MAXDOWNLOADCPS_FIELD_NUMBER = 11;
        private long currentDownloadCPS_;
        public static final int CURRENTDOWNLOADCPS_FIELD_NUMBER = 12;
        private long downloadedBytesTotal_;
        public static final int DOWNLOADEDBYTESTOTAL_FIELD_NUMBER = 13;
        /**
         * A value of -1 means the result has not been computed yet, and 1 records that it was
         * true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * No field can be missing, so after the first call this returns the cached true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        /**
         * Fields are written in ascending field-number order, and a field is skipped when it holds
         * its default. An all-default message therefore writes zero bytes. Example: with only time
         * 5 set, the output is tag byte 16 followed by varint byte 5, two bytes in all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // The emptiness test goes through getClazzNameBytes, so a String value is encoded and
            // cached as a ByteString before it is written.
            if (!getClazzNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (time_ != 0L) {
                output.writeInt64(2, time_);
            }
            if (activeUploads_ != 0) {
                output.writeInt32(3, activeUploads_);
            }
            if (queuedUploads_ != 0) {
                output.writeInt32(4, queuedUploads_);
            }
            if (maxUploadCPS_ != 0D) {
                output.writeDouble(5, maxUploadCPS_);
            }
            if (currentUploadCPS_ != 0L) {
                output.writeInt64(6, currentUploadCPS_);
            }
            if (uploadedBytesTotal_ != 0L) {
                output.writeInt64(7, uploadedBytesTotal_);
            }
            if (activeDownloads_ != 0) {
                output.writeInt32(8, activeDownloads_);
            }
            if (queuedDownloads_ != 0) {
                output.writeInt32(9, queuedDownloads_);
            }
            if (maxDownloads_ != 0) {
                output.writeInt32(10, maxDownloads_);
            }
            if (maxDownloadCPS_ != 0D) {
                output.writeDouble(11, maxDownloadCPS_);
            }
            if (currentDownloadCPS_ != 0L) {
                output.writeInt64(12, currentDownloadCPS_);
            }
            if (downloadedBytesTotal_ != 0L) {
                output.writeInt64(13, downloadedBytesTotal_);
            }
        }
        
        /**
         * The size is computed once and stored in memoizedSize. Each branch must use the same skip
         * condition as writeTo, because callers size buffers and length prefixes from this result.
         * Example: time 5 adds 2 bytes; any nonzero maxUploadCPS adds 9, one tag byte plus eight
         * fixed bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (time_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, time_);
            }
            if (activeUploads_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, activeUploads_);
            }
            if (queuedUploads_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, queuedUploads_);
            }
            if (maxUploadCPS_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(5, maxUploadCPS_);
            }
            if (currentUploadCPS_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(6, currentUploadCPS_);
            }
            if (uploadedBytesTotal_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(7, uploadedBytesTotal_);
            }
            if (activeDownloads_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, activeDownloads_);
            }
            if (queuedDownloads_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(9, queuedDownloads_);
            }
            if (maxDownloads_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(10, maxDownloads_);
            }
            if (maxDownloadCPS_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(11, maxDownloadCPS_);
            }
            if (currentDownloadCPS_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(12, currentDownloadCPS_);
            }
            if (downloadedBytesTotal_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(13, downloadedBytesTotal_);
            }
            // Storing the size is correct only because no field is reassigned after buildPartial
            // returns. The lazy clazzName_ conversion swaps the form but keeps the same text, so
            // the encoded length stays the same.
            memoizedSize = size;
            return size;
        }
        
        private static final long serialVersionUID = 0L;
        /**
         * The whole input is treated as one message. Malformed data raises
         * InvalidProtocolBufferException.
         */
        public static TransferStatus parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TransferStatus parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TransferStatus parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TransferStatus parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message. I/O failures reach the caller as IOException
         * rather than being wrapped.
         */
        public static TransferStatus parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static TransferStatus parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can follow each other on one stream. Returns null if the stream is already at its end.
         */
        public static TransferStatus parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static TransferStatus parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream the caller has already positioned, parsing until the end
         * of its input.
         */
        public static TransferStatus parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static TransferStatus parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * The default instance gets a fresh builder directly. Any other message is copied into a
         * new builder through mergeFrom, which has to read the nonzero fields only.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }
        
        /**
         * Attaches the parent so that edits to the new builder are reported to the enclosing
         * builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        
    }
    /**
     * Read-only view shared by TransferStatus and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface TransferStatusOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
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
         * <code>int64 time = 2;</code>
         */
        long getTime();
        
        /**
         * <code>int32 activeUploads = 3;</code>
         */
        int getActiveUploads();
        
        /**
         * <code>int32 queuedUploads = 4;</code>
         */
        int getQueuedUploads();
        
        /**
         * <code>double maxUploadCPS = 5;</code>
         */
        double getMaxUploadCPS();
        
        /**
         * <code>int64 currentUploadCPS = 6;</code>
         */
        long getCurrentUploadCPS();
        
        /**
         * <code>int64 uploadedBytesTotal = 7;</code>
         */
        long getUploadedBytesTotal();

        /**
         * Download-side accessors, which both implementations answer from their own fields for
         * numbers 8 through 13.
         */
        int getActiveDownloads();

        int getQueuedDownloads();

        int getMaxDownloads();

        double getMaxDownloadCPS();

        long getCurrentDownloadCPS();

        long getDownloadedBytesTotal();
    }
    /**
     * Both fields stay null until the static block below assigns them, and the message and builder
     * methods that return them depend on that block having run.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_TransferStatus_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_TransferStatus_fieldAccessorTable;
    
    /**
     * Returns the FileDescriptor that the assigner captured while the static block ran.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor of the message file. The field numbers and types it declares must
        // agree with the cases in the parsing constructor and with writeTo, or reflective access
        // and direct encoding will disagree.
        java.lang.String[] descriptorData = {
                "\n\031TransferStatusProto.proto\"\305\002\n\016TransferS"
                + "tatus\022\021\n\tclazzName\030\001 \001(\t\022\014\n\004time\030\002 \001(\003\022"
                + "\025\n\ractiveUploads\030\003 \001(\005\022\025\n\rqueuedUploads\030"
                + "\004 \001(\005\022\024\n\014maxUploadCPS\030\005 \001(\001\022\030\n\020currentUp"
                + "loadCPS\030\006 \001(\003\022\032\n\022uploadedBytesTotal\030\007 \001("
                + "\003\022\027\n\017activeDownloads\030\010 \001(\005\022\027\n\017queuedDown"
                + "loads\030\t \001(\005\022\024\n\014maxDownloads\030\n \001(\005\022\026\n\016max"
                + "DownloadCPS\030\013 \001(\001\022\032\n\022currentDownloadCPS"
                + "\030\014 \001(\003\022\034\n\024downloadedBytesTotal\030\r \001(\003B \n\036"
                + "de.prinonor.powerfolder.protocolb\006proto3"
        };
        // The assigner stores the built root descriptor in the static field. It returns null
        // because there are no extensions to register.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the FileDescriptor from the serialized data. The empty array means the file
        // imports no other descriptors.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // The first message type in the file is taken as the descriptor returned by
        // TransferStatus.getDescriptor and Builder.getDescriptor.
        internal_static_TransferStatus_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order. Each must match the suffix of the accessor
        // methods, for example "Time" for getTime and setTime, because the table finds those
        // methods by name.
        internal_static_TransferStatus_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_TransferStatus_descriptor,
                new java.lang.String[] { "ClazzName", "Time", "ActiveUploads", "QueuedUploads", "MaxUploadCPS", "CurrentUploadCPS", "UploadedBytesTotal", "ActiveDownloads", "QueuedDownloads", "MaxDownloads", "MaxDownloadCPS", "CurrentDownloadCPS", "DownloadedBytesTotal", });
    }
}
