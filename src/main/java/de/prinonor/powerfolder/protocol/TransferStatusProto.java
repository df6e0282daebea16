/*
 * Holds a fixed record of one UTF-8 string, five 64-bit integers, five 32-bit integers and two
 * doubles, and converts it to and from the protobuf binary wire format. TransferStatus is the
 * immutable value. Every parseFrom overload reaches its parsing constructor through PARSER, and
 * writeTo and getSerializedSize emit only the fields that differ from zero or the empty string.
 * Builder keeps a mutable copy of the same thirteen fields and produces messages through
 * buildPartial; toBuilder and newBuilder go the other way by merging a message into a builder. The
 * outer class's static block builds the descriptor and field accessor table that getDescriptor and
 * both internalGetFieldAccessorTable methods read, so reflective access depends on that block
 * having run first.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder that is never instantiated: it carries the static file descriptor and accessor
 * table that the nested message and builder look up.
 */
public final class TransferStatusProto
{
    /**
     * Private so that only the static members and the nested types are ever used.
     */
    private TransferStatusProto()
    {
    }

    /**
     * The body is empty, so passing any registry leaves it unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    /**
     * The cast selects the lite overload; without it, overload resolution would pick this same
     * method and it would recurse forever.
     */
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read the thirteen values
     * from either one without knowing which it holds.
     */
    public interface TransferStatusOrBuilder extends
        MessageOrBuilder {

        /**
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>optional int64 time = 2;</code>
         */
        long getTime();

        /**
         * <code>optional int32 activeUploads = 3;</code>
         */
        int getActiveUploads();

        /**
         * <code>optional int32 queuedUploads = 4;</code>
         */
        int getQueuedUploads();

        /**
         * <code>optional double maxUploadCps = 5;</code>
         */
        double getMaxUploadCps();

        /**
         * <code>optional int64 currentUploadCps = 6;</code>
         */
        long getCurrentUploadCps();

        /**
         * <code>optional int64 uploadedBytesTotal = 7;</code>
         */
        long getUploadedBytesTotal();

        /**
         * <code>optional int32 activeDownloads = 8;</code>
         */
        int getActiveDownloads();

        /**
         * <code>optional int32 queuedDownloads = 9;</code>
         */
        int getQueuedDownloads();

        /**
         * <code>optional int32 maxDownloads = 10;</code>
         */
        int getMaxDownloads();

        /**
         * <code>optional double maxDownloadCps = 11;</code>
         */
        double getMaxDownloadCps();

        /**
         * <code>optional int64 currentDownloadCps = 12;</code>
         */
        long getCurrentDownloadCps();

        /**
         * <code>optional int64 downloadedBytesTotal = 13;</code>
         */
        long getDownloadedBytesTotal();
    }

    /**
     * Protobuf type {@code TransferStatus}
     */
    public static final class TransferStatus extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:TransferStatus)
        TransferStatusOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use TransferStatus.newBuilder() to construct.
        private TransferStatus(GeneratedMessageV3.Builder<?> builder)
        {
            // The base constructor takes the builder's unknown fields, while Builder.buildPartial
            // assigns the known field values afterwards. Until then this constructor leaves them
            // at Java defaults, including a null clazzName_.
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of parsing, so every field starts at its
         * proto3 default and a parse that never sees a field leaves that default in place.
         */
        private TransferStatus()
        {
            clazzName_ = "";
            time_ = 0L;
            activeUploads_ = 0;
            queuedUploads_ = 0;
            maxUploadCps_ = 0D;
            currentUploadCps_ = 0L;
            uploadedBytesTotal_ = 0L;
            activeDownloads_ = 0;
            queuedDownloads_ = 0;
            maxDownloads_ = 0;
            maxDownloadCps_ = 0D;
            currentDownloadCps_ = 0L;
            downloadedBytesTotal_ = 0L;
        }

        /**
         * Returns the fields whose numbers or wire types the parser did not recognise; they are
         * kept so writeTo can emit them again.
         */
        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        /**
         * Reads tags until the input ends or the unknown-field reader signals a stop, and assigns
         * each recognised field as it arrives. A tag is the field number shifted left three bits
         * and ORed with the wire type. So 10 is field 1 length-delimited (1<<3|2), 16 is field 2
         * varint (2<<3|0), and 41 is field 5 fixed 64-bit (5<<3|1). A field that appears twice
         * keeps its last value, because each case simply overwrites.
         */
        private TransferStatus(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            // Running the no-arg constructor first gives unset fields their defaults instead of
            // Java nulls.
            this();
            // Rejects a null registry before any input is consumed, since the registry is later
            // handed to the unknown-field reader.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or at the end of a length limit,
                    // and the first case treats that as the end of the message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Catches any tag not matched below, including a known field number sent
                        // with another wire type (tag 8 is field 1 as a varint). Such tags are
                        // stored in unknownFields, and a false result from the reader ends the
                        // loop.
                        default: {
                            if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Invalid UTF-8 raises an exception instead of being replaced, so
                            // after parsing clazzName_ holds a String.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 16: {

                            time_ = input.readInt64();
                            break;
                        }
                        // Varint fields are read with the reader matching their declared type. A
                        // negative int32 written as a ten-byte varint therefore still comes back
                        // as the same negative int.
                        case 24: {

                            activeUploads_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            queuedUploads_ = input.readInt32();
                            break;
                        }
                        // Wire type 1 marks a fixed eight-byte value: 5<<3|1 gives 41 here, and
                        // 11<<3|1 gives 89 for the other double below.
                        case 41: {

                            maxUploadCps_ = input.readDouble();
                            break;
                        }
                        case 48: {

                            currentUploadCps_ = input.readInt64();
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
                        case 89: {

                            maxDownloadCps_ = input.readDouble();
                            break;
                        }
                        case 96: {

                            currentDownloadCps_ = input.readInt64();
                            break;
                        }
                        // 13<<3|0 = 104 is the highest known tag, so anything with a larger field
                        // number falls to the default branch.
                        case 104: {

                            downloadedBytesTotal_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so callers such as Builder.mergeFrom can
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O failures so that this constructor only throws
                // InvalidProtocolBufferException, which is what PARSER.parsePartialFrom declares.
                throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so an unfinished message still carries every unknown field
                // collected up to that point.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the outer class's static field, which starts the outer class's static initialiser
         * if it has not yet run.
         */
        public static final Descriptors.Descriptor
        getDescriptor()
        {
            return TransferStatusProto.
                internal_static_TransferStatus_descriptor;
        }

        /**
         * Binding is lazy: the first call reflects over TransferStatus and Builder to find each
         * named getter and setter, and later calls reuse that work.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable()
        {
            return TransferStatusProto.
                internal_static_TransferStatus_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    TransferStatus.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString for the same text. The two getters below swap it
         * to whichever form was last asked for, so repeated calls of one kind do no conversion. It
         * is volatile so that a converted value written by one thread is seen as a whole reference
         * by others.
         */
        private volatile Object clazzName_;

        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName()
        {
            // If bytes are cached, decodes them as UTF-8 and stores the String in their place. For
            // example, after writeTo has cached bytes, the next call decodes once and later calls
            // return that same String.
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
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes()
        {
            // Encodes a cached String to UTF-8 and stores the bytes instead. writeTo and
            // getSerializedSize call this, so serialising leaves the field in byte form.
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

        public static final int TIME_FIELD_NUMBER = 2;
        private long time_;

        /**
         * <code>optional int64 time = 2;</code>
         */
        public long getTime()
        {
            return time_;
        }

        public static final int ACTIVEUPLOADS_FIELD_NUMBER = 3;
        private int activeUploads_;

        /**
         * <code>optional int32 activeUploads = 3;</code>
         */
        public int getActiveUploads()
        {
            return activeUploads_;
        }

        public static final int QUEUEDUPLOADS_FIELD_NUMBER = 4;
        private int queuedUploads_;

        /**
         * <code>optional int32 queuedUploads = 4;</code>
         */
        public int getQueuedUploads()
        {
            return queuedUploads_;
        }

        public static final int MAXUPLOADCPS_FIELD_NUMBER = 5;
        /**
         * Written only when it differs from 0D: -0.0 compares equal to 0D under ==, so it is
         * skipped and reads back as 0.0, whereas NaN is written.
         */
        private double maxUploadCps_;

        /**
         * <code>optional double maxUploadCps = 5;</code>
         */
        public double getMaxUploadCps()
        {
            return maxUploadCps_;
        }

        public static final int CURRENTUPLOADCPS_FIELD_NUMBER = 6;
        private long currentUploadCps_;

        /**
         * <code>optional int64 currentUploadCps = 6;</code>
         */
        public long getCurrentUploadCps()
        {
            return currentUploadCps_;
        }

        public static final int UPLOADEDBYTESTOTAL_FIELD_NUMBER = 7;
        private long uploadedBytesTotal_;

        /**
         * <code>optional int64 uploadedBytesTotal = 7;</code>
         */
        public long getUploadedBytesTotal()
        {
            return uploadedBytesTotal_;
        }

        public static final int ACTIVEDOWNLOADS_FIELD_NUMBER = 8;
        private int activeDownloads_;

        /**
         * <code>optional int32 activeDownloads = 8;</code>
         */
        public int getActiveDownloads()
        {
            return activeDownloads_;
        }

        public static final int QUEUEDDOWNLOADS_FIELD_NUMBER = 9;
        private int queuedDownloads_;

        /**
         * <code>optional int32 queuedDownloads = 9;</code>
         */
        public int getQueuedDownloads()
        {
            return queuedDownloads_;
        }

        public static final int MAXDOWNLOADS_FIELD_NUMBER = 10;
        private int maxDownloads_;

        /**
         * <code>optional int32 maxDownloads = 10;</code>
         */
        public int getMaxDownloads()
        {
            return maxDownloads_;
        }

        public static final int MAXDOWNLOADCPS_FIELD_NUMBER = 11;
        private double maxDownloadCps_;

        /**
         * <code>optional double maxDownloadCps = 11;</code>
         */
        public double getMaxDownloadCps()
        {
            return maxDownloadCps_;
        }

        public static final int CURRENTDOWNLOADCPS_FIELD_NUMBER = 12;
        private long currentDownloadCps_;

        /**
         * <code>optional int64 currentDownloadCps = 12;</code>
         */
        public long getCurrentDownloadCps()
        {
            return currentDownloadCps_;
        }

        public static final int DOWNLOADEDBYTESTOTAL_FIELD_NUMBER = 13;
        private long downloadedBytesTotal_;

        /**
         * <code>optional int64 downloadedBytesTotal = 13;</code>
         */
        public long getDownloadedBytesTotal()
        {
            return downloadedBytesTotal_;
        }

        /**
         * -1 means not yet checked and 1 means checked and complete.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the first call records 1 and returns true, and later calls
         * return the recorded result.
         */
        public final boolean isInitialized()
        {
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

        /**
         * Emits known fields in ascending field number, each only when it differs from its
         * default, and then the preserved unknown fields. For example, a message with only time=5
         * and activeUploads=2 writes tag 16, varint 5, tag 24, varint 2, which is four bytes.
         */
        public void writeTo(CodedOutputStream output)
            throws IOException
        {
            // Tests the byte form rather than the String, so the UTF-8 bytes are cached before
            // writeString, which accepts either form.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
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
            if (maxUploadCps_ != 0D) {
                output.writeDouble(5, maxUploadCps_);
            }
            if (currentUploadCps_ != 0L) {
                output.writeInt64(6, currentUploadCps_);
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
            if (maxDownloadCps_ != 0D) {
                output.writeDouble(11, maxDownloadCps_);
            }
            if (currentDownloadCps_ != 0L) {
                output.writeInt64(12, currentDownloadCps_);
            }
            if (downloadedBytesTotal_ != 0L) {
                output.writeInt64(13, downloadedBytesTotal_);
            }
            // Unknown fields always go after the known ones. If the input interleaved unknown
            // numbers among known ones, the rewritten bytes are ordered differently from the
            // input.
            unknownFields.writeTo(output);
        }

        /**
         * Must match writeTo field by field, because callers size buffers from it. The result is
         * cached in memoizedSize, where -1 means not computed, which is sound because the message
         * never changes after construction. For example, time=5 alone costs one tag byte plus one
         * varint byte, so 2.
         */
        public int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Same emptiness test as writeTo, so an empty clazzName adds nothing to the size, just
            // as nothing is written for it.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (time_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(2, time_);
            }
            if (activeUploads_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(3, activeUploads_);
            }
            if (queuedUploads_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(4, queuedUploads_);
            }
            if (maxUploadCps_ != 0D) {
                size += CodedOutputStream
                    .computeDoubleSize(5, maxUploadCps_);
            }
            if (currentUploadCps_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(6, currentUploadCps_);
            }
            if (uploadedBytesTotal_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(7, uploadedBytesTotal_);
            }
            if (activeDownloads_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(8, activeDownloads_);
            }
            if (queuedDownloads_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(9, queuedDownloads_);
            }
            if (maxDownloads_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(10, maxDownloads_);
            }
            if (maxDownloadCps_ != 0D) {
                size += CodedOutputStream
                    .computeDoubleSize(11, maxDownloadCps_);
            }
            if (currentDownloadCps_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(12, currentDownloadCps_);
            }
            if (downloadedBytesTotal_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(13, downloadedBytesTotal_);
            }
            // Includes the unknown fields because writeTo emits them as well.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares every known field and the unknown fields. A field that was never sent and one
         * sent as zero compare equal, since both read as zero.
         */
        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransferStatus)) {
                // Messages of other types go to the base class comparison instead of returning
                // false outright.
                return super.equals(obj);
            }
            TransferStatus other = (TransferStatus) obj;

            boolean result = true;
            // getClazzName may convert a cached ByteString to a String on either side, so
            // comparing two messages can change the cached form held in clazzName_.
            result = result && getClazzName()
                .equals(other.getClazzName());
            result = result && (getTime()
                == other.getTime());
            result = result && (getActiveUploads()
                == other.getActiveUploads());
            result = result && (getQueuedUploads()
                == other.getQueuedUploads());
            // Doubles are compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0,
            // which keeps equals consistent with hashCode.
            result = result && (Double.doubleToLongBits(getMaxUploadCps()) ==
                Double.doubleToLongBits(other.getMaxUploadCps()));
            result = result && (getCurrentUploadCps()
                == other.getCurrentUploadCps());
            result = result && (getUploadedBytesTotal()
                == other.getUploadedBytesTotal());
            result = result && (getActiveDownloads()
                == other.getActiveDownloads());
            result = result && (getQueuedDownloads()
                == other.getQueuedDownloads());
            result = result && (getMaxDownloads()
                == other.getMaxDownloads());
            result = result && (Double.doubleToLongBits(getMaxDownloadCps()) ==
                Double.doubleToLongBits(other.getMaxDownloadCps()));
            result = result && (getCurrentDownloadCps()
                == other.getCurrentDownloadCps());
            result = result && (getDownloadedBytesTotal()
                == other.getDownloadedBytesTotal());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode()
        {
            // memoizedHashCode uses 0 to mean not computed. A hash that happens to be 0 is
            // recomputed on every call but stays correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41, mixes in the descriptor with factor 19, then for each field folds in
            // the field number with factor 37 and the value's hash with factor 53. For example,
            // before field 1 the hash is 19*41 + d = 779 + d for a descriptor hash d.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + TIME_FIELD_NUMBER;
            // Internal.hashLong folds a 64-bit value into an int by XORing its high and low
            // halves.
            hash = (53 * hash) + Internal.hashLong(
                getTime());
            hash = (37 * hash) + ACTIVEUPLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getActiveUploads();
            hash = (37 * hash) + QUEUEDUPLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getQueuedUploads();
            hash = (37 * hash) + MAXUPLOADCPS_FIELD_NUMBER;
            // Hashes the bit pattern of the double, matching the bit comparison in equals.
            hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getMaxUploadCps()));
            hash = (37 * hash) + CURRENTUPLOADCPS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getCurrentUploadCps());
            hash = (37 * hash) + UPLOADEDBYTESTOTAL_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getUploadedBytesTotal());
            hash = (37 * hash) + ACTIVEDOWNLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getActiveDownloads();
            hash = (37 * hash) + QUEUEDDOWNLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getQueuedDownloads();
            hash = (37 * hash) + MAXDOWNLOADS_FIELD_NUMBER;
            hash = (53 * hash) + getMaxDownloads();
            hash = (37 * hash) + MAXDOWNLOADCPS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getMaxDownloadCps()));
            hash = (37 * hash) + CURRENTDOWNLOADCPS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getCurrentDownloadCps());
            hash = (37 * hash) + DOWNLOADEDBYTESTOTAL_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                getDownloadedBytesTotal());
            // Unknown fields count too, so two messages that differ only in unrecognised data hash
            // differently, as equals requires.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each byte-source overload hands its input to PARSER. PARSER runs the parsing constructor
         * and then checks initialisation, which always passes for this message.
         */
        public static TransferStatus parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static TransferStatus parseFrom(ByteBuffer data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransferStatus parseFrom(ByteString data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static TransferStatus parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransferStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static TransferStatus parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, so an IOException raised by the stream
         * itself reaches the caller as that IOException instead of as a parse exception.
         */
        public static TransferStatus parseFrom(InputStream input)
            throws IOException
        {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static TransferStatus parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can sit back to back in one stream. The library returns null when the stream is already
         * at its end.
         */
        public static TransferStatus parseDelimitedFrom(InputStream input)
            throws IOException
        {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static TransferStatus parseDelimitedFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TransferStatus parseFrom(
            CodedInputStream input)
            throws IOException
        {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static TransferStatus parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from the default instance, which toBuilder turns into a fresh empty Builder
         * without merging.
         */
        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's non-default fields into a fresh builder, as
         * mergeFrom(TransferStatus) does.
         */
        public static Builder newBuilder(TransferStatus prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * For the default instance the merge is skipped, since a new Builder already holds every
         * default.
         */
        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent, so the child's onChanged calls reach that parent.
         */
        @Override
        protected Builder newBuilderForType(
            BuilderParent parent)
        {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TransferStatus}
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TransferStatus)
            TransferStatusOrBuilder {
            /**
             * Returns the same descriptor as the message class, so the builder and the message
             * describe themselves identically.
             */
            public static final Descriptors.Descriptor
            getDescriptor()
            {
                return TransferStatusProto.
                    internal_static_TransferStatus_descriptor;
            }

            /**
             * Uses the same lazily bound table as the message. This is what lets the reflective
             * setField and getField calls below find the typed setters.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable()
            {
                return TransferStatusProto.
                    internal_static_TransferStatus_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        TransferStatus.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.TransferStatusProto.TransferStatus.newBuilder()
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent)
            {
                // Registers the parent before any field is touched, so the first change already
                // propagates.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (TransferStatus.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to the same defaults the message's no-arg constructor uses, and
             * super.clear drops the builder's unknown fields as well.
             */
            public Builder clear()
            {
                super.clear();
                clazzName_ = "";

                time_ = 0L;

                activeUploads_ = 0;

                queuedUploads_ = 0;

                maxUploadCps_ = 0D;

                currentUploadCps_ = 0L;

                uploadedBytesTotal_ = 0L;

                activeDownloads_ = 0;

                queuedDownloads_ = 0;

                maxDownloads_ = 0;

                maxDownloadCps_ = 0D;

                currentDownloadCps_ = 0L;

                downloadedBytesTotal_ = 0L;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType()
            {
                return TransferStatusProto.
                    internal_static_TransferStatus_descriptor;
            }

            public TransferStatus getDefaultInstanceForType()
            {
                // Returns the shared DEFAULT_INSTANCE, so identity checks against it elsewhere
                // work on this result.
                return TransferStatus.getDefaultInstance();
            }

            /**
             * buildPartial followed by the initialisation check. Since isInitialized here is true,
             * the check does not throw, and build returns what buildPartial returns.
             */
            public TransferStatus build()
            {
                TransferStatus result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new message, with clazzName_ copied in whichever form it
             * holds. The builder stays usable, and later setter calls do not affect the returned
             * message, because it holds primitive copies and an immutable String or ByteString.
             */
            public TransferStatus buildPartial()
            {
                TransferStatus result = new TransferStatus(this);
                result.clazzName_ = clazzName_;
                result.time_ = time_;
                result.activeUploads_ = activeUploads_;
                result.queuedUploads_ = queuedUploads_;
                result.maxUploadCps_ = maxUploadCps_;
                result.currentUploadCps_ = currentUploadCps_;
                result.uploadedBytesTotal_ = uploadedBytesTotal_;
                result.activeDownloads_ = activeDownloads_;
                result.queuedDownloads_ = queuedDownloads_;
                result.maxDownloads_ = maxDownloads_;
                result.maxDownloadCps_ = maxDownloadCps_;
                result.currentDownloadCps_ = currentDownloadCps_;
                result.downloadedBytesTotal_ = downloadedBytesTotal_;
                // Marks the builder clean in the base class, so a parent is notified again on the
                // next change.
                onBuilt();
                return result;
            }

            public Builder clone()
            {
                return (Builder) super.clone();
            }

            /**
             * These reflective overrides only narrow the return type to Builder for chaining. The
             * base class does the work through the field accessor table.
             */
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                Descriptors.FieldDescriptor field)
            {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof)
            {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value)
            {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * A TransferStatus uses the typed merge below; any other message goes through the base
             * class's reflective merge.
             */
            public Builder mergeFrom(Message other)
            {
                if (other instanceof TransferStatus) {
                    return mergeFrom((TransferStatus) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only fields that differ from their defaults, so a merge can set values but
             * never reset one to zero or empty. For example, a builder with time=5 merged with
             * another whose time=0 keeps 5, and merged with time=7 becomes 7. Unknown fields are
             * appended to the builder's own.
             */
            public Builder mergeFrom(TransferStatus other)
            {
                // Compared by identity: the shared default has nothing non-default to copy.
                if (other == TransferStatus.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw object, String or ByteString, without forcing a conversion.
                    // onChanged is called directly because no setter is involved here.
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
                // Because -0.0 == 0D, a source holding -0.0 does not overwrite this builder's
                // value.
                if (other.getMaxUploadCps() != 0D) {
                    setMaxUploadCps(other.getMaxUploadCps());
                }
                if (other.getCurrentUploadCps() != 0L) {
                    setCurrentUploadCps(other.getCurrentUploadCps());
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
                if (other.getMaxDownloadCps() != 0D) {
                    setMaxDownloadCps(other.getMaxDownloadCps());
                }
                if (other.getCurrentDownloadCps() != 0L) {
                    setCurrentDownloadCps(other.getCurrentDownloadCps());
                }
                if (other.getDownloadedBytesTotal() != 0L) {
                    setDownloadedBytesTotal(other.getDownloadedBytesTotal());
                }
                this.mergeUnknownFields(other.unknownFields);
                // Runs even when nothing but unknown fields changed, so a parent is always told
                // after a merge.
                onChanged();
                return this;
            }

            /**
             * No field is required, so a builder in any state can be built.
             */
            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Parses into a separate message and then merges it. If parsing fails, the fields read
             * before the failure still land in this builder before the exception leaves. Zero
             * values in the parsed data are not merged, following mergeFrom(TransferStatus).
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                throws IOException
            {
                TransferStatus parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TransferStatus) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying I/O failure when one caused the
                    // parse error, and otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Like the message's field, this holds either a String or a ByteString, and the two
             * getters below swap it to whichever form was last requested.
             */
            private Object clazzName_ = "";

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName()
            {
                // No UTF-8 check is needed here, because bytes reach this field only through
                // setClazzNameBytes, which validates them, or from a parsed message.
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
             */
            public ByteString
            getClazzNameBytes()
            {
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

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(
                String value)
            {
                // Null is rejected rather than treated as empty, so clazzName_ never holds null.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder clearClazzName()
            {

                // Resets to the default instance's value, the empty string, which writeTo then
                // omits.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected at set time, so a later decode in getClazzName and the
                // write as a string field see valid text.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private long time_;

            /**
             * <code>optional int64 time = 2;</code>
             */
            public long getTime()
            {
                return time_;
            }

            /**
             * <code>optional int64 time = 2;</code>
             */
            public Builder setTime(long value)
            {

                // Any long is accepted. Setting 0 has the same wire effect as clearTime, since
                // zero is not written.
                time_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 time = 2;</code>
             */
            public Builder clearTime()
            {

                time_ = 0L;
                onChanged();
                return this;
            }

            private int activeUploads_;

            /**
             * <code>optional int32 activeUploads = 3;</code>
             */
            public int getActiveUploads()
            {
                return activeUploads_;
            }

            /**
             * <code>optional int32 activeUploads = 3;</code>
             */
            public Builder setActiveUploads(int value)
            {

                // Negative values are stored as given and on the wire take the ten-byte varint
                // form that readInt32 restores.
                activeUploads_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 activeUploads = 3;</code>
             */
            public Builder clearActiveUploads()
            {

                activeUploads_ = 0;
                onChanged();
                return this;
            }

            private int queuedUploads_;

            /**
             * <code>optional int32 queuedUploads = 4;</code>
             */
            public int getQueuedUploads()
            {
                return queuedUploads_;
            }

            /**
             * <code>optional int32 queuedUploads = 4;</code>
             */
            public Builder setQueuedUploads(int value)
            {

                queuedUploads_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 queuedUploads = 4;</code>
             */
            public Builder clearQueuedUploads()
            {

                queuedUploads_ = 0;
                onChanged();
                return this;
            }

            private double maxUploadCps_;

            /**
             * <code>optional double maxUploadCps = 5;</code>
             */
            public double getMaxUploadCps()
            {
                return maxUploadCps_;
            }

            /**
             * <code>optional double maxUploadCps = 5;</code>
             */
            public Builder setMaxUploadCps(double value)
            {

                // -0.0 is kept as given in the builder, but it compares equal to 0D at write time
                // and so is not serialised.
                maxUploadCps_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional double maxUploadCps = 5;</code>
             */
            public Builder clearMaxUploadCps()
            {

                maxUploadCps_ = 0D;
                onChanged();
                return this;
            }

            private long currentUploadCps_;

            /**
             * <code>optional int64 currentUploadCps = 6;</code>
             */
            public long getCurrentUploadCps()
            {
                return currentUploadCps_;
            }

            /**
             * <code>optional int64 currentUploadCps = 6;</code>
             */
            public Builder setCurrentUploadCps(long value)
            {

                currentUploadCps_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 currentUploadCps = 6;</code>
             */
            public Builder clearCurrentUploadCps()
            {

                currentUploadCps_ = 0L;
                onChanged();
                return this;
            }

            private long uploadedBytesTotal_;

            /**
             * <code>optional int64 uploadedBytesTotal = 7;</code>
             */
            public long getUploadedBytesTotal()
            {
                return uploadedBytesTotal_;
            }

            /**
             * <code>optional int64 uploadedBytesTotal = 7;</code>
             */
            public Builder setUploadedBytesTotal(long value)
            {

                // Setting 0 leaves nothing on the wire, and mergeFrom treats it as no value to
                // copy.
                uploadedBytesTotal_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 uploadedBytesTotal = 7;</code>
             */
            public Builder clearUploadedBytesTotal()
            {

                uploadedBytesTotal_ = 0L;
                onChanged();
                return this;
            }

            private int activeDownloads_;

            /**
             * <code>optional int32 activeDownloads = 8;</code>
             */
            public int getActiveDownloads()
            {
                return activeDownloads_;
            }

            /**
             * <code>optional int32 activeDownloads = 8;</code>
             */
            public Builder setActiveDownloads(int value)
            {

                activeDownloads_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 activeDownloads = 8;</code>
             */
            public Builder clearActiveDownloads()
            {

                activeDownloads_ = 0;
                onChanged();
                return this;
            }

            private int queuedDownloads_;

            /**
             * <code>optional int32 queuedDownloads = 9;</code>
             */
            public int getQueuedDownloads()
            {
                return queuedDownloads_;
            }

            /**
             * <code>optional int32 queuedDownloads = 9;</code>
             */
            public Builder setQueuedDownloads(int value)
            {

                queuedDownloads_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 queuedDownloads = 9;</code>
             */
            public Builder clearQueuedDownloads()
            {

                queuedDownloads_ = 0;
                onChanged();
                return this;
            }

            private int maxDownloads_;

            /**
             * <code>optional int32 maxDownloads = 10;</code>
             */
            public int getMaxDownloads()
            {
                return maxDownloads_;
            }

            /**
             * <code>optional int32 maxDownloads = 10;</code>
             */
            public Builder setMaxDownloads(int value)
            {

                // Any int is accepted, including negatives; nothing here limits the range.
                maxDownloads_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 maxDownloads = 10;</code>
             */
            public Builder clearMaxDownloads()
            {

                maxDownloads_ = 0;
                onChanged();
                return this;
            }

            private double maxDownloadCps_;

            /**
             * <code>optional double maxDownloadCps = 11;</code>
             */
            public double getMaxDownloadCps()
            {
                return maxDownloadCps_;
            }

            /**
             * <code>optional double maxDownloadCps = 11;</code>
             */
            public Builder setMaxDownloadCps(double value)
            {

                maxDownloadCps_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional double maxDownloadCps = 11;</code>
             */
            public Builder clearMaxDownloadCps()
            {

                maxDownloadCps_ = 0D;
                onChanged();
                return this;
            }

            private long currentDownloadCps_;

            /**
             * <code>optional int64 currentDownloadCps = 12;</code>
             */
            public long getCurrentDownloadCps()
            {
                return currentDownloadCps_;
            }

            /**
             * <code>optional int64 currentDownloadCps = 12;</code>
             */
            public Builder setCurrentDownloadCps(long value)
            {

                currentDownloadCps_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 currentDownloadCps = 12;</code>
             */
            public Builder clearCurrentDownloadCps()
            {

                currentDownloadCps_ = 0L;
                onChanged();
                return this;
            }

            private long downloadedBytesTotal_;

            /**
             * <code>optional int64 downloadedBytesTotal = 13;</code>
             */
            public long getDownloadedBytesTotal()
            {
                return downloadedBytesTotal_;
            }

            /**
             * <code>optional int64 downloadedBytesTotal = 13;</code>
             */
            public Builder setDownloadedBytesTotal(long value)
            {

                downloadedBytesTotal_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 downloadedBytesTotal = 13;</code>
             */
            public Builder clearDownloadedBytesTotal()
            {

                downloadedBytesTotal_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Replaces the builder's unknown fields using the base class's proto3 variant.
             */
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Adds to the existing unknown fields instead of replacing them.
             * mergeFrom(TransferStatus) relies on this to keep both sets.
             */
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

            // @@protoc_insertion_point(builder_scope:TransferStatus)
        }

        // @@protoc_insertion_point(class_scope:TransferStatus)
        private static final TransferStatus DEFAULT_INSTANCE;

        static {
            // Built once at class initialisation with every field at its default. mergeFrom and
            // toBuilder compare against it by identity, and newBuilder starts from it.
            DEFAULT_INSTANCE = new TransferStatus();
        }

        public static TransferStatus getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Only partial parsing is defined here. The AbstractParser base wraps it for every input
         * kind and adds the initialisation check.
         */
        private static final Parser<TransferStatus>
            PARSER = new AbstractParser<TransferStatus>() {
            public TransferStatus parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
            {
                // Each parse builds a new message, so results never share state with one another.
                return new TransferStatus(input, extensionRegistry);
            }
        };

        public static Parser<TransferStatus> parser()
        {
            return PARSER;
        }

        @Override
        public Parser<TransferStatus> getParserForType()
        {
            return PARSER;
        }

        public TransferStatus getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below, after the file descriptor exists.
     */
    private static final
    Descriptors.Descriptor
        internal_static_TransferStatus_descriptor;
    /**
     * Pairs the descriptor with the message and builder classes for reflective access. It is built
     * in the static block and bound lazily by ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_TransferStatus_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor()
    {
        // Returns the field stored by the assigner callback in the static block below.
        return descriptor;
    }

    /**
     * Not final because the assigner callback sets it, not a direct assignment in the static
     * block.
     */
    private static Descriptors.FileDescriptor
        descriptor;

    static {
        // Serialised schema split into string literals. The bytes are handed unchanged to the
        // descriptor builder, and the fields it declares must agree with the tags handled by the
        // parsing constructor.
        String[] descriptorData = {
            "\n\031TransferStatusProto.proto\"\305\002\n\016Transfe" +
                "rStatus\022\021\n\tclazzName\030\001 \001(\t\022\014\n\004time\030\002 \001(" +
                "\003\022\025\n\ractiveUploads\030\003 \001(\005\022\025\n\rqueuedUploa" +
                "ds\030\004 \001(\005\022\024\n\014maxUploadCps\030\005 \001(\001\022\030\n\020curre" +
                "ntUploadCps\030\006 \001(\003\022\032\n\022uploadedBytesTotal" +
                "\030\007 \001(\003\022\027\n\017activeDownloads\030\010 \001(\005\022\027\n\017queu" +
                "edDownloads\030\t \001(\005\022\024\n\014maxDownloads\030\n \001(\005" +
                "\022\026\n\016maxDownloadCps\030\013 \001(\001\022\032\n\022currentDown" +
                "loadCps\030\014 \001(\003\022\034\n\024downloadedBytesTotal\030\r " +
                "\001(\003B \n\036de.dal33t.powerfolder.protocolb\006p" +
                "roto3"
        };
        // The library calls this with the built file descriptor, and storing it here is what gives
        // getDescriptor a value. Returning null means no extension registry is needed to re-read
        // the schema.
        Descriptors.FileDescriptor.InternalDescriptorAssigner
            assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root)
                {
                    descriptor = root;
                    return null;
                }
            };
        // Builds the descriptor with no dependency files and runs the assigner before returning,
        // so the next statement can already read it.
        Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                                            new Descriptors.FileDescriptor[] {
                                            }, assigner);
        // Takes the first message type declared in the schema as the TransferStatus descriptor.
        internal_static_TransferStatus_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Names are listed in field order and matched to getX and setX methods by reflection.
        // Renaming a getter, or reordering this array against the descriptor, breaks reflective
        // access.
        internal_static_TransferStatus_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_TransferStatus_descriptor,
            new String[] { "ClazzName", "Time", "ActiveUploads", "QueuedUploads", "MaxUploadCps", "CurrentUploadCps", "UploadedBytesTotal", "ActiveDownloads", "QueuedDownloads", "MaxDownloads", "MaxDownloadCps", "CurrentDownloadCps", "DownloadedBytesTotal", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
