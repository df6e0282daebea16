/*
 * Holds the sync profile settings as one protocol buffers message with fields numbered 1 to 19: a
 * class name, one int64, four upper-case int32 fields, three upper-case string fields, six
 * booleans, an hour, a day, a time-type string and a final boolean. Data enters through the
 * Builder's setters, which buildPartial copies into an immutable message, or through PARSER, whose
 * parsePartialFrom runs the message's stream constructor tag by tag. Data leaves through writeTo,
 * which, like getSerializedSize, skips every field still at zero, false or the empty string. The
 * outer static block builds the descriptor and the reflection accessor table that message and
 * Builder both read, so it must finish before any reflective access.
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

/**
 * Holder that is never instantiated: its private constructor blocks instances, and its static
 * members carry the descriptor state that the nested message type and its Builder read on every
 * reflective call.
 */
public final class SyncProfileConfigurationProto {
    private SyncProfileConfigurationProto() {
    }

    /**
     * This type declares no extensions, so registering adds nothing to the registry; the method
     * exists so callers can treat every message holder alike and call it without special cases.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only picks the
        // other overload; both overloads therefore end in the same empty body and neither changes
        // the registry.
        registerAllExtensions(
                (ExtensionRegistryLite)registry);
    }
    /**
     * Read-only view shared by the immutable message and its Builder, so code that only reads
     * settings can accept either. Each string field has a String getter and a ByteString getter
     * that return the same text, the second as UTF-8 bytes. Numeric and boolean getters return 0
     * or false when a field was never set, because proto3 scalars carry no presence bit and an
     * unset field cannot be told apart from one set to its default.
     */
    public interface SyncProfileConfigurationOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional string clazzName = 1;</code>
         */
        java.lang.String getClazzName();
        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
        getClazzNameBytes();

        /**
         * <code>optional int64 serialVersionUID = 2;</code>
         */
        long getSerialVersionUID();

        /**
         * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
         */
        int getDAILYHOURDEFAULT();

        /**
         * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
         */
        int getDAILYDAYEVERYDAY();

        /**
         * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
         */
        int getDAILYDAYWEEKDAYS();

        /**
         * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
         */
        int getDAILYDAYWEEKENDS();

        /**
         * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
         */
        java.lang.String getREGULARTIMETYPEHOURS();
        /**
         * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
         */
        ByteString
        getREGULARTIMETYPEHOURSBytes();

        /**
         * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
         */
        java.lang.String getREGULARTIMETYPEMINUTES();
        /**
         * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
         */
        ByteString
        getREGULARTIMETYPEMINUTESBytes();

        /**
         * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
         */
        java.lang.String getREGULARTIMETYPESECONDS();
        /**
         * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
         */
        ByteString
        getREGULARTIMETYPESECONDSBytes();

        /**
         * <code>optional bool autoDownloadFromFriends = 10;</code>
         */
        boolean getAutoDownloadFromFriends();

        /**
         * <code>optional bool autoDownloadFromOthers = 11;</code>
         */
        boolean getAutoDownloadFromOthers();

        /**
         * <code>optional bool syncDeletionWithFriends = 12;</code>
         */
        boolean getSyncDeletionWithFriends();

        /**
         * <code>optional bool syncDeletionWithOthers = 13;</code>
         */
        boolean getSyncDeletionWithOthers();

        /**
         * <code>optional bool timeBetweenRegularScans = 14;</code>
         */
        boolean getTimeBetweenRegularScans();

        /**
         * <code>optional bool dailySync = 15;</code>
         */
        boolean getDailySync();

        /**
         * <code>optional int32 dailyHour = 16;</code>
         */
        int getDailyHour();

        /**
         * <code>optional int32 dailyDay = 17;</code>
         */
        int getDailyDay();

        /**
         * <code>optional string regularTimeType = 18;</code>
         */
        java.lang.String getRegularTimeType();
        /**
         * <code>optional string regularTimeType = 18;</code>
         */
        ByteString
        getRegularTimeTypeBytes();

        /**
         * <code>optional bool instantSync = 19;</code>
         */
        boolean getInstantSync();
    }
    /**
     * Protobuf type {@code SyncProfileConfiguration}
     */
    public  static final class SyncProfileConfiguration extends
            GeneratedMessageV3 implements
            SyncProfileConfigurationOrBuilder {
        // Use SyncProfileConfiguration.newBuilder() to construct.
        private SyncProfileConfiguration(GeneratedMessageV3.Builder<?> builder) {
            // Used only by Builder.buildPartial. Right after this call every field still holds its
            // Java default, null for the four string slots, until buildPartial assigns them one by
            // one, so no other caller should construct a message this way.
            super(builder);
        }
        /**
         * Puts every field at its proto3 default of empty string, 0 or false. DEFAULT_INSTANCE and
         * the decoding constructor both start here, so any field missing from the input reads back
         * as one of these values and never as null.
         */
        private SyncProfileConfiguration() {
            clazzName_ = "";
            serialVersionUID_ = 0L;
            dailyHourDefault_ = 0;
            dailyDayEveryDay_ = 0;
            dailyDayWeekdays_ = 0;
            dailyDayWeekends_ = 0;
            regularTimeTypeHours_ = "";
            regularTimeTypeMinutes_ = "";
            regularTimeTypeSeconds_ = "";
            autoDownloadFromFriends_ = false;
            autoDownloadFromOthers_ = false;
            syncDeletionWithFriends_ = false;
            syncDeletionWithOthers_ = false;
            timeBetweenRegularScans_ = false;
            dailySync_ = false;
            dailyHour_ = 0;
            dailyDay_ = 0;
            regularTimeType_ = "";
            instantSync_ = false;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Always reports the shared empty set, whatever the input held. The decoding
            // constructor below also drops fields it does not recognise through skipField, so such
            // fields are lost on a decode-then-encode round trip.
            return UnknownFieldSet.getDefaultInstance();
        }
        private SyncProfileConfiguration(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from all defaults, so a field missing from the input stays empty, 0 or false
            // instead of null.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input. Any other tag packs the field
                    // number and wire type as (number << 3) | type, so field 1 in the
                    // length-delimited type 2 gives 10, and field 2 as a varint, type 0, gives 16.
                    int tag = input.readTag();
                    // Java allows case labels in any order, so putting default first does not
                    // change which branch a tag takes. A field that appears twice keeps the value
                    // read last, because each case simply overwrites its slot.
                    switch (tag) {
                        // A zero tag means the input is used up, so the loop ends normally and the
                        // fields read so far stand.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not listed below is skipped, including a known field number
                            // sent with an unexpected wire type: field 1 sent as a varint has tag
                            // 8, misses case 10, and its value is discarded. skipField returns
                            // false on an end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so after a decode every string slot holds a valid
                            // String and never a ByteString.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 16: {

                            // Tag 16 is 2 << 3 | 0, field 2 as a varint; readInt64 accepts the
                            // full signed 64-bit range, with negative values taking ten bytes on
                            // the wire.
                            serialVersionUID_ = input.readInt64();
                            break;
                        }
                        case 24: {

                            // Tags 24, 32, 40 and 48 are fields 3 to 6 as varints. readInt32 also
                            // accepts the ten-byte sign-extended form that negative int32 values
                            // use on the wire and cuts it back to 32 bits.
                            dailyHourDefault_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            dailyDayEveryDay_ = input.readInt32();
                            break;
                        }
                        case 40: {

                            dailyDayWeekdays_ = input.readInt32();
                            break;
                        }
                        case 48: {

                            dailyDayWeekends_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            // Tags 58, 66 and 74 are fields 7, 8 and 9 with wire type 2, the
                            // length-delimited form that strings use; for example 7 << 3 | 2 = 58.
                            String s = input.readStringRequireUtf8();

                            regularTimeTypeHours_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            regularTimeTypeMinutes_ = s;
                            break;
                        }
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            regularTimeTypeSeconds_ = s;
                            break;
                        }
                        case 80: {

                            // Booleans arrive as varints under wire type 0: 10 << 3 = 80, then 88,
                            // 96, 104, 112 and 120 for fields 11 to 15. readBool treats any
                            // nonzero varint as true, so a value of 2 still decodes as true.
                            autoDownloadFromFriends_ = input.readBool();
                            break;
                        }
                        case 88: {

                            autoDownloadFromOthers_ = input.readBool();
                            break;
                        }
                        case 96: {

                            syncDeletionWithFriends_ = input.readBool();
                            break;
                        }
                        case 104: {

                            syncDeletionWithOthers_ = input.readBool();
                            break;
                        }
                        case 112: {

                            timeBetweenRegularScans_ = input.readBool();
                            break;
                        }
                        case 120: {

                            dailySync_ = input.readBool();
                            break;
                        }
                        case 128: {

                            // From field 16 on, the tag no longer fits in one varint byte: 16 << 3
                            // = 128 takes two bytes on the wire, though readTag still returns the
                            // plain number 128 that this case matches.
                            dailyHour_ = input.readInt32();
                            break;
                        }
                        case 136: {

                            dailyDay_ = input.readInt32();
                            break;
                        }
                        case 146: {
                            // 18 << 3 | 2 = 146 is the length-delimited tag of regularTimeType; 19
                            // << 3 | 0 = 152, in the last case, is the varint tag of instantSync.
                            String s = input.readStringRequireUtf8();

                            regularTimeType_ = s;
                            break;
                        }
                        case 152: {

                            instantSync_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can still merge the fields decoded before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so this constructor only ever throws
                // InvalidProtocolBufferException, again carrying the partly filled message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs whether decoding finished or threw, before the message or its exception
                // leaves the constructor.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading the outer class's static field triggers that class's static block on first
            // access, so the descriptor is built before it is returned.
            return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the names listed in the outer static block to
            // this class's and Builder's methods by reflection, for example DAILYHOURDEFAULT to
            // getDAILYHOURDEFAULT and setDAILYHOURDEFAULT. Renaming any accessor therefore breaks
            // reflective calls such as getField and setField, though direct calls still compile.
            return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SyncProfileConfiguration.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString with the same UTF-8 content. It is volatile so a
         * form cached by one thread's getter is seen whole by other threads; each getter below
         * swaps the form it returns into this slot.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Returns a cached String at once; otherwise decodes the ByteString a single time and
            // caches the String, so repeated calls skip the decoding. equals and hashCode go
            // through this method, so they always work on the String form.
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
        getClazzNameBytes() {
            // Mirror of getClazzName: encodes a cached String to UTF-8 once and stores the
            // ByteString. Calling the two getters in turn flips the slot between forms and pays
            // one conversion each time; writeTo and getSerializedSize call this byte form.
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
         * Wire field 2, not the static serialVersionUID constant further down that Java
         * serialization reads; this one is ordinary message data with default 0 and no special
         * meaning to this class.
         */
        public static final int SERIALVERSIONUID_FIELD_NUMBER = 2;
        private long serialVersionUID_;
        /**
         * <code>optional int64 serialVersionUID = 2;</code>
         */
        public long getSerialVersionUID() {
            return serialVersionUID_;
        }

        public static final int DAILY_HOUR_DEFAULT_FIELD_NUMBER = 3;
        /**
         * Fields 3 to 6 are plain int32 values with no range check anywhere in this class; 0
         * doubles as unset and is never written to the wire.
         */
        private int dailyHourDefault_;
        /**
         * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
         */
        public int getDAILYHOURDEFAULT() {
            return dailyHourDefault_;
        }

        public static final int DAILY_DAY_EVERY_DAY_FIELD_NUMBER = 4;
        private int dailyDayEveryDay_;
        /**
         * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
         */
        public int getDAILYDAYEVERYDAY() {
            return dailyDayEveryDay_;
        }

        public static final int DAILY_DAY_WEEKDAYS_FIELD_NUMBER = 5;
        private int dailyDayWeekdays_;
        /**
         * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
         */
        public int getDAILYDAYWEEKDAYS() {
            return dailyDayWeekdays_;
        }

        public static final int DAILY_DAY_WEEKENDS_FIELD_NUMBER = 6;
        private int dailyDayWeekends_;
        /**
         * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
         */
        public int getDAILYDAYWEEKENDS() {
            return dailyDayWeekends_;
        }

        public static final int REGULAR_TIME_TYPE_HOURS_FIELD_NUMBER = 7;
        /**
         * The three upper-case string fields, 7 to 9, use the same String-or-ByteString slot and
         * the same conversion caching in both directions as clazzName_.
         */
        private volatile Object regularTimeTypeHours_;
        /**
         * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
         */
        public String getREGULARTIMETYPEHOURS() {
            Object ref = regularTimeTypeHours_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                regularTimeTypeHours_ = s;
                return s;
            }
        }
        /**
         * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
         */
        public ByteString
        getREGULARTIMETYPEHOURSBytes() {
            Object ref = regularTimeTypeHours_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                regularTimeTypeHours_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REGULAR_TIME_TYPE_MINUTES_FIELD_NUMBER = 8;
        private volatile Object regularTimeTypeMinutes_;
        /**
         * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
         */
        public String getREGULARTIMETYPEMINUTES() {
            Object ref = regularTimeTypeMinutes_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                regularTimeTypeMinutes_ = s;
                return s;
            }
        }
        /**
         * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
         */
        public ByteString
        getREGULARTIMETYPEMINUTESBytes() {
            Object ref = regularTimeTypeMinutes_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                regularTimeTypeMinutes_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REGULAR_TIME_TYPE_SECONDS_FIELD_NUMBER = 9;
        private volatile Object regularTimeTypeSeconds_;
        /**
         * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
         */
        public String getREGULARTIMETYPESECONDS() {
            Object ref = regularTimeTypeSeconds_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                regularTimeTypeSeconds_ = s;
                return s;
            }
        }
        /**
         * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
         */
        public ByteString
        getREGULARTIMETYPESECONDSBytes() {
            Object ref = regularTimeTypeSeconds_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                regularTimeTypeSeconds_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int AUTODOWNLOADFROMFRIENDS_FIELD_NUMBER = 10;
        /**
         * Fields 10 to 15 and 19 are booleans. False is both the default and the value treated as
         * unset, so a false flag is never written and still reads back as false after a round
         * trip.
         */
        private boolean autoDownloadFromFriends_;
        /**
         * <code>optional bool autoDownloadFromFriends = 10;</code>
         */
        public boolean getAutoDownloadFromFriends() {
            return autoDownloadFromFriends_;
        }

        public static final int AUTODOWNLOADFROMOTHERS_FIELD_NUMBER = 11;
        private boolean autoDownloadFromOthers_;
        /**
         * <code>optional bool autoDownloadFromOthers = 11;</code>
         */
        public boolean getAutoDownloadFromOthers() {
            return autoDownloadFromOthers_;
        }

        public static final int SYNCDELETIONWITHFRIENDS_FIELD_NUMBER = 12;
        private boolean syncDeletionWithFriends_;
        /**
         * <code>optional bool syncDeletionWithFriends = 12;</code>
         */
        public boolean getSyncDeletionWithFriends() {
            return syncDeletionWithFriends_;
        }

        public static final int SYNCDELETIONWITHOTHERS_FIELD_NUMBER = 13;
        private boolean syncDeletionWithOthers_;
        /**
         * <code>optional bool syncDeletionWithOthers = 13;</code>
         */
        public boolean getSyncDeletionWithOthers() {
            return syncDeletionWithOthers_;
        }

        public static final int TIMEBETWEENREGULARSCANS_FIELD_NUMBER = 14;
        private boolean timeBetweenRegularScans_;
        /**
         * <code>optional bool timeBetweenRegularScans = 14;</code>
         */
        public boolean getTimeBetweenRegularScans() {
            return timeBetweenRegularScans_;
        }

        public static final int DAILYSYNC_FIELD_NUMBER = 15;
        private boolean dailySync_;
        /**
         * <code>optional bool dailySync = 15;</code>
         */
        public boolean getDailySync() {
            return dailySync_;
        }

        public static final int DAILYHOUR_FIELD_NUMBER = 16;
        /**
         * dailyHour_ and dailyDay_ are unbounded int32 values; nothing in this class checks that
         * an hour or a day lies in any range, so callers that need one must check it themselves.
         */
        private int dailyHour_;
        /**
         * <code>optional int32 dailyHour = 16;</code>
         */
        public int getDailyHour() {
            return dailyHour_;
        }

        public static final int DAILYDAY_FIELD_NUMBER = 17;
        private int dailyDay_;
        /**
         * <code>optional int32 dailyDay = 17;</code>
         */
        public int getDailyDay() {
            return dailyDay_;
        }

        public static final int REGULARTIMETYPE_FIELD_NUMBER = 18;
        /**
         * Field 18 uses the same String-or-ByteString slot as the other string fields, with the
         * same caching in both getters.
         */
        private volatile Object regularTimeType_;
        /**
         * <code>optional string regularTimeType = 18;</code>
         */
        public String getRegularTimeType() {
            Object ref = regularTimeType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                regularTimeType_ = s;
                return s;
            }
        }
        /**
         * <code>optional string regularTimeType = 18;</code>
         */
        public ByteString
        getRegularTimeTypeBytes() {
            Object ref = regularTimeType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                regularTimeType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INSTANTSYNC_FIELD_NUMBER = 19;
        private boolean instantSync_;
        /**
         * <code>optional bool instantSync = 19;</code>
         */
        public boolean getInstantSync() {
            return instantSync_;
        }

        /**
         * Memo for isInitialized: -1 means not yet checked, 0 false and 1 true. This type has no
         * required fields, so the check always ends in 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Version number read by Java serialization for the class itself, unrelated to the proto
         * field serialVersionUID_ numbered 2.
         */
        private static final long serialVersionUID = 0L;
        @Override
        public final boolean isInitialized() {
            // Only the first call, while the memo is -1, reaches the end; no field can make the
            // message incomplete, so true is stored and returned straight from then on.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending number order, each only when it differs from its
            // default. getClazzNameBytes first converts a cached String and stores the ByteString,
            // so writeString then finds bytes and writes them without encoding again.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            // Zeros and false booleans are left out, so a message with every field at its default
            // writes no bytes at all, and a reader fills the missing fields back in with the same
            // defaults.
            if (serialVersionUID_ != 0L) {
                output.writeInt64(2, serialVersionUID_);
            }
            if (dailyHourDefault_ != 0) {
                output.writeInt32(3, dailyHourDefault_);
            }
            if (dailyDayEveryDay_ != 0) {
                output.writeInt32(4, dailyDayEveryDay_);
            }
            if (dailyDayWeekdays_ != 0) {
                output.writeInt32(5, dailyDayWeekdays_);
            }
            if (dailyDayWeekends_ != 0) {
                output.writeInt32(6, dailyDayWeekends_);
            }
            if (!getREGULARTIMETYPEHOURSBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, regularTimeTypeHours_);
            }
            if (!getREGULARTIMETYPEMINUTESBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, regularTimeTypeMinutes_);
            }
            if (!getREGULARTIMETYPESECONDSBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, regularTimeTypeSeconds_);
            }
            if (autoDownloadFromFriends_ != false) {
                output.writeBool(10, autoDownloadFromFriends_);
            }
            if (autoDownloadFromOthers_ != false) {
                output.writeBool(11, autoDownloadFromOthers_);
            }
            if (syncDeletionWithFriends_ != false) {
                output.writeBool(12, syncDeletionWithFriends_);
            }
            if (syncDeletionWithOthers_ != false) {
                output.writeBool(13, syncDeletionWithOthers_);
            }
            if (timeBetweenRegularScans_ != false) {
                output.writeBool(14, timeBetweenRegularScans_);
            }
            if (dailySync_ != false) {
                output.writeBool(15, dailySync_);
            }
            if (dailyHour_ != 0) {
                output.writeInt32(16, dailyHour_);
            }
            if (dailyDay_ != 0) {
                output.writeInt32(17, dailyDay_);
            }
            if (!getRegularTimeTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, regularTimeType_);
            }
            if (instantSync_ != false) {
                output.writeBool(19, instantSync_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the superclass. The size is cached because the message
            // cannot change once built, and it uses the same skip rules as writeTo so the two
            // always agree on the byte count.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // A string costs tag, then a length varint, then its bytes: clazzName "abc" costs 1 +
            // 1 + 3 = 5 bytes.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (serialVersionUID_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, serialVersionUID_);
            }
            // An int32 costs a tag plus a varint: DAILY_HOUR_DEFAULT 5 costs 1 + 1 = 2 bytes,
            // while any negative value costs 1 + 10 = 11 because int32 varints are sign-extended
            // to 64 bits.
            if (dailyHourDefault_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, dailyHourDefault_);
            }
            if (dailyDayEveryDay_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, dailyDayEveryDay_);
            }
            if (dailyDayWeekdays_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, dailyDayWeekdays_);
            }
            if (dailyDayWeekends_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, dailyDayWeekends_);
            }
            if (!getREGULARTIMETYPEHOURSBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, regularTimeTypeHours_);
            }
            if (!getREGULARTIMETYPEMINUTESBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, regularTimeTypeMinutes_);
            }
            if (!getREGULARTIMETYPESECONDSBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, regularTimeTypeSeconds_);
            }
            // Each true boolean among fields 10 to 15 costs 2 bytes: one tag byte and one value
            // byte.
            if (autoDownloadFromFriends_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(10, autoDownloadFromFriends_);
            }
            if (autoDownloadFromOthers_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(11, autoDownloadFromOthers_);
            }
            if (syncDeletionWithFriends_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(12, syncDeletionWithFriends_);
            }
            if (syncDeletionWithOthers_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(13, syncDeletionWithOthers_);
            }
            if (timeBetweenRegularScans_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(14, timeBetweenRegularScans_);
            }
            if (dailySync_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(15, dailySync_);
            }
            if (dailyHour_ != 0) {
                // Fields 16 and above need a two-byte tag: dailyHour 9 costs 2 + 1 = 3 bytes, and
                // a true instantSync also costs 3.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(16, dailyHour_);
            }
            if (dailyDay_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(17, dailyDay_);
            }
            if (!getRegularTimeTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(18, regularTimeType_);
            }
            if (instantSync_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(19, instantSync_);
            }
            // Caches the sum; a message with every field at its default caches 0, which is a valid
            // size and not taken as unset.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut. A different object that is not this type goes to the superclass
            // comparison instead of the field-by-field checks below.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SyncProfileConfiguration)) {
                return super.equals(obj);
            }
            SyncProfileConfiguration other = (SyncProfileConfiguration) obj;

            boolean result = true;
            // Compares all 19 fields through their getters, so a String in one message and an
            // equal ByteString in the other still match, since the string getters decode to String
            // first.
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && (getSerialVersionUID()
                    == other.getSerialVersionUID());
            result = result && (getDAILYHOURDEFAULT()
                    == other.getDAILYHOURDEFAULT());
            result = result && (getDAILYDAYEVERYDAY()
                    == other.getDAILYDAYEVERYDAY());
            result = result && (getDAILYDAYWEEKDAYS()
                    == other.getDAILYDAYWEEKDAYS());
            result = result && (getDAILYDAYWEEKENDS()
                    == other.getDAILYDAYWEEKENDS());
            result = result && getREGULARTIMETYPEHOURS()
                    .equals(other.getREGULARTIMETYPEHOURS());
            result = result && getREGULARTIMETYPEMINUTES()
                    .equals(other.getREGULARTIMETYPEMINUTES());
            result = result && getREGULARTIMETYPESECONDS()
                    .equals(other.getREGULARTIMETYPESECONDS());
            result = result && (getAutoDownloadFromFriends()
                    == other.getAutoDownloadFromFriends());
            result = result && (getAutoDownloadFromOthers()
                    == other.getAutoDownloadFromOthers());
            result = result && (getSyncDeletionWithFriends()
                    == other.getSyncDeletionWithFriends());
            result = result && (getSyncDeletionWithOthers()
                    == other.getSyncDeletionWithOthers());
            result = result && (getTimeBetweenRegularScans()
                    == other.getTimeBetweenRegularScans());
            result = result && (getDailySync()
                    == other.getDailySync());
            result = result && (getDailyHour()
                    == other.getDailyHour());
            result = result && (getDailyDay()
                    == other.getDailyDay());
            result = result && getRegularTimeType()
                    .equals(other.getRegularTimeType());
            result = result && (getInstantSync()
                    == other.getInstantSync());
            return result;
        }

        @Override
        public int hashCode() {
            // 0 marks the hash as not yet computed; a hash that really comes out as 0 is worked
            // out again on each call but stays the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then for each field its number times 37 and its value times
            // 53, covering the same fields equals compares, so equal messages get equal hashes.
            // Booleans map to fixed constants through Internal.hashBoolean, and the long folds its
            // high and low halves through Internal.hashLong.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + SERIALVERSIONUID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSerialVersionUID());
            hash = (37 * hash) + DAILY_HOUR_DEFAULT_FIELD_NUMBER;
            hash = (53 * hash) + getDAILYHOURDEFAULT();
            hash = (37 * hash) + DAILY_DAY_EVERY_DAY_FIELD_NUMBER;
            hash = (53 * hash) + getDAILYDAYEVERYDAY();
            hash = (37 * hash) + DAILY_DAY_WEEKDAYS_FIELD_NUMBER;
            hash = (53 * hash) + getDAILYDAYWEEKDAYS();
            hash = (37 * hash) + DAILY_DAY_WEEKENDS_FIELD_NUMBER;
            hash = (53 * hash) + getDAILYDAYWEEKENDS();
            hash = (37 * hash) + REGULAR_TIME_TYPE_HOURS_FIELD_NUMBER;
            hash = (53 * hash) + getREGULARTIMETYPEHOURS().hashCode();
            hash = (37 * hash) + REGULAR_TIME_TYPE_MINUTES_FIELD_NUMBER;
            hash = (53 * hash) + getREGULARTIMETYPEMINUTES().hashCode();
            hash = (37 * hash) + REGULAR_TIME_TYPE_SECONDS_FIELD_NUMBER;
            hash = (53 * hash) + getREGULARTIMETYPESECONDS().hashCode();
            hash = (37 * hash) + AUTODOWNLOADFROMFRIENDS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getAutoDownloadFromFriends());
            hash = (37 * hash) + AUTODOWNLOADFROMOTHERS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getAutoDownloadFromOthers());
            hash = (37 * hash) + SYNCDELETIONWITHFRIENDS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getSyncDeletionWithFriends());
            hash = (37 * hash) + SYNCDELETIONWITHOTHERS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getSyncDeletionWithOthers());
            hash = (37 * hash) + TIMEBETWEENREGULARSCANS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getTimeBetweenRegularScans());
            hash = (37 * hash) + DAILYSYNC_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getDailySync());
            hash = (37 * hash) + DAILYHOUR_FIELD_NUMBER;
            hash = (53 * hash) + getDailyHour();
            hash = (37 * hash) + DAILYDAY_FIELD_NUMBER;
            hash = (53 * hash) + getDailyDay();
            hash = (37 * hash) + REGULARTIMETYPE_FIELD_NUMBER;
            hash = (53 * hash) + getRegularTimeType().hashCode();
            hash = (37 * hash) + INSTANTSYNC_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getInstantSync());
            // The inherited unknownFields set is folded in last, with multiplier 29.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SyncProfileConfiguration parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each of these overloads delegates to PARSER, which decodes with the stream
            // constructor and then requires isInitialized; malformed bytes raise
            // InvalidProtocolBufferException. The registry overloads take a registry, but this
            // type declares no extensions to use it.
            return PARSER.parseFrom(data);
        }
        public static SyncProfileConfiguration parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SyncProfileConfiguration parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static SyncProfileConfiguration parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static SyncProfileConfiguration parseFrom(InputStream input)
                throws IOException {
            // The InputStream and CodedInputStream forms go through parseWithIOException, which
            // turns a wrapped I/O failure back into a plain IOException instead of an
            // InvalidProtocolBufferException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SyncProfileConfiguration parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static SyncProfileConfiguration parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can share one stream; it returns null when the stream is already at its end before
            // the prefix.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static SyncProfileConfiguration parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static SyncProfileConfiguration parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static SyncProfileConfiguration parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // toBuilder on DEFAULT_INSTANCE yields a fresh Builder with no parent that already
            // holds every default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SyncProfileConfiguration prototype) {
            // Copies the prototype's non-default fields into a fresh Builder; its default-valued
            // fields look the same as unset ones and stay at their defaults anyway.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging the default instance would change nothing, so a plain new Builder is
            // returned; any other message is copied in through mergeFrom, which skips its
            // default-valued fields.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // A Builder tied to a parent, which onChanged notifies when this nested builder is
            // modified.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code SyncProfileConfiguration}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SyncProfileConfigurationOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // The Builder shares the message's descriptor and accessor table, so a reflective
                // setField lands on the setter named in the outer static block, such as
                // setDailyHour for DailyHour.
                return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SyncProfileConfiguration.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder()
            private Builder() {
                // The field initializers have already set every string slot to "" and every scalar
                // to its Java default, the same values as the message's proto3 defaults.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields, so there are no field builders to
                // create whichever way the flag is set.
                if (SyncProfileConfiguration.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the inherited builder state; every field then goes back to
                // the same defaults the field initializers set, so a cleared Builder holds what a
                // new one holds.
                super.clear();
                clazzName_ = "";

                serialVersionUID_ = 0L;

                dailyHourDefault_ = 0;

                dailyDayEveryDay_ = 0;

                dailyDayWeekdays_ = 0;

                dailyDayWeekends_ = 0;

                regularTimeTypeHours_ = "";

                regularTimeTypeMinutes_ = "";

                regularTimeTypeSeconds_ = "";

                autoDownloadFromFriends_ = false;

                autoDownloadFromOthers_ = false;

                syncDeletionWithFriends_ = false;

                syncDeletionWithOthers_ = false;

                timeBetweenRegularScans_ = false;

                dailySync_ = false;

                dailyHour_ = 0;

                dailyDay_ = 0;

                regularTimeType_ = "";

                instantSync_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
            }

            @Override
            public SyncProfileConfiguration getDefaultInstanceForType() {
                return SyncProfileConfiguration.getDefaultInstance();
            }

            @Override
            public SyncProfileConfiguration build() {
                SyncProfileConfiguration result = buildPartial();
                // isInitialized always returns true for this type, so build never throws here and
                // returns the same message buildPartial would.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SyncProfileConfiguration buildPartial() {
                // Copies each field slot as it is, String or ByteString, into a new message. The
                // Builder stays usable: later setter calls replace only its own slots, and the
                // built message keeps the values it was given.
                SyncProfileConfiguration result = new SyncProfileConfiguration(this);
                result.clazzName_ = clazzName_;
                result.serialVersionUID_ = serialVersionUID_;
                result.dailyHourDefault_ = dailyHourDefault_;
                result.dailyDayEveryDay_ = dailyDayEveryDay_;
                result.dailyDayWeekdays_ = dailyDayWeekdays_;
                result.dailyDayWeekends_ = dailyDayWeekends_;
                result.regularTimeTypeHours_ = regularTimeTypeHours_;
                result.regularTimeTypeMinutes_ = regularTimeTypeMinutes_;
                result.regularTimeTypeSeconds_ = regularTimeTypeSeconds_;
                result.autoDownloadFromFriends_ = autoDownloadFromFriends_;
                result.autoDownloadFromOthers_ = autoDownloadFromOthers_;
                result.syncDeletionWithFriends_ = syncDeletionWithFriends_;
                result.syncDeletionWithOthers_ = syncDeletionWithOthers_;
                result.timeBetweenRegularScans_ = timeBetweenRegularScans_;
                result.dailySync_ = dailySync_;
                result.dailyHour_ = dailyHour_;
                result.dailyDay_ = dailyDay_;
                result.regularTimeType_ = regularTimeType_;
                result.instantSync_ = instantSync_;
                // onBuilt marks the Builder clean so that the next change notifies a parent
                // builder again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Narrows the superclass clone to Builder; the reflective overrides that follow
                // likewise only narrow their return type so calls can be chained.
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
                // A message of this same type goes to the typed merge, which copies non-default
                // fields directly; any other Message goes to the superclass's descriptor-driven
                // merge.
                if (other instanceof SyncProfileConfiguration) {
                    return mergeFrom((SyncProfileConfiguration)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SyncProfileConfiguration other) {
                // Identity check against the shared default instance: merging it could change
                // nothing, so the method returns at once without calling onChanged.
                if (other == SyncProfileConfiguration.getDefaultInstance()) return this;
                // String slots are copied raw from other, keeping whichever form it holds. The
                // isEmpty check reads through getClazzName, which may first convert other's slot
                // to a String and cache it there.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // Scalar fields go through their setters, so each accepted value also calls
                // onChanged. A 0 or false in other never overwrites: merging dailyHour 0 into a
                // Builder holding 7 leaves 7.
                if (other.getSerialVersionUID() != 0L) {
                    setSerialVersionUID(other.getSerialVersionUID());
                }
                if (other.getDAILYHOURDEFAULT() != 0) {
                    setDAILYHOURDEFAULT(other.getDAILYHOURDEFAULT());
                }
                if (other.getDAILYDAYEVERYDAY() != 0) {
                    setDAILYDAYEVERYDAY(other.getDAILYDAYEVERYDAY());
                }
                if (other.getDAILYDAYWEEKDAYS() != 0) {
                    setDAILYDAYWEEKDAYS(other.getDAILYDAYWEEKDAYS());
                }
                if (other.getDAILYDAYWEEKENDS() != 0) {
                    setDAILYDAYWEEKENDS(other.getDAILYDAYWEEKENDS());
                }
                if (!other.getREGULARTIMETYPEHOURS().isEmpty()) {
                    regularTimeTypeHours_ = other.regularTimeTypeHours_;
                    onChanged();
                }
                if (!other.getREGULARTIMETYPEMINUTES().isEmpty()) {
                    regularTimeTypeMinutes_ = other.regularTimeTypeMinutes_;
                    onChanged();
                }
                if (!other.getREGULARTIMETYPESECONDS().isEmpty()) {
                    regularTimeTypeSeconds_ = other.regularTimeTypeSeconds_;
                    onChanged();
                }
                if (other.getAutoDownloadFromFriends() != false) {
                    setAutoDownloadFromFriends(other.getAutoDownloadFromFriends());
                }
                if (other.getAutoDownloadFromOthers() != false) {
                    setAutoDownloadFromOthers(other.getAutoDownloadFromOthers());
                }
                if (other.getSyncDeletionWithFriends() != false) {
                    setSyncDeletionWithFriends(other.getSyncDeletionWithFriends());
                }
                if (other.getSyncDeletionWithOthers() != false) {
                    setSyncDeletionWithOthers(other.getSyncDeletionWithOthers());
                }
                if (other.getTimeBetweenRegularScans() != false) {
                    setTimeBetweenRegularScans(other.getTimeBetweenRegularScans());
                }
                if (other.getDailySync() != false) {
                    setDailySync(other.getDailySync());
                }
                if (other.getDailyHour() != 0) {
                    setDailyHour(other.getDailyHour());
                }
                if (other.getDailyDay() != 0) {
                    setDailyDay(other.getDailyDay());
                }
                if (!other.getRegularTimeType().isEmpty()) {
                    regularTimeType_ = other.regularTimeType_;
                    onChanged();
                }
                if (other.getInstantSync() != false) {
                    setInstantSync(other.getInstantSync());
                }
                // Runs once more even when nothing was copied.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so the Builder is always complete and build never rejects
                // it.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null unless parsing returns a message or fails with a partial one.
                SyncProfileConfiguration parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a decoding error the fields read before the failure are kept and merged
                    // in finally; the exception is then rethrown, turned back into its IOException
                    // cause when it only wrapped one.
                    parsedMessage = (SyncProfileConfiguration) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // The merge sits in finally so partial data lands in this Builder even when
                    // the call ends with an exception; a null result is skipped.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Unlike the message's slot this one is not volatile, so a Builder used from several
             * threads needs outside locking.
             */
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName() {
                // Same decode-and-cache step as the message getter, with the condition turned
                // around; a ByteString reaches this slot through setClazzNameBytes or a merge.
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
            getClazzNameBytes() {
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
                    String value) {
                // Null is refused with NullPointerException; to reset the field use
                // clearClazzName, which sets "".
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
            public Builder clearClazzName() {

                // Takes the empty string from the default instance, so the cleared value always
                // matches what a new Builder holds.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8 and
                // leaves the slot unchanged, so getClazzName can always decode whatever is stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Numeric setters take any value without checks, and each call, even one storing the
             * current value, calls onChanged.
             */
            private long serialVersionUID_ ;
            /**
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public long getSerialVersionUID() {
                return serialVersionUID_;
            }
            /**
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public Builder setSerialVersionUID(long value) {

                serialVersionUID_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 serialVersionUID = 2;</code>
             */
            public Builder clearSerialVersionUID() {

                // Clearing writes the proto3 default, so a later writeTo leaves field 2 out
                // entirely.
                serialVersionUID_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Fields 3 to 6 repeat the get, set and clear pattern of serialVersionUID_ with int32
             * values and default 0.
             */
            private int dailyHourDefault_ ;
            /**
             * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
             */
            public int getDAILYHOURDEFAULT() {
                return dailyHourDefault_;
            }
            /**
             * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
             */
            public Builder setDAILYHOURDEFAULT(int value) {

                dailyHourDefault_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
             */
            public Builder clearDAILYHOURDEFAULT() {

                dailyHourDefault_ = 0;
                onChanged();
                return this;
            }

            private int dailyDayEveryDay_ ;
            /**
             * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
             */
            public int getDAILYDAYEVERYDAY() {
                return dailyDayEveryDay_;
            }
            /**
             * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
             */
            public Builder setDAILYDAYEVERYDAY(int value) {

                dailyDayEveryDay_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
             */
            public Builder clearDAILYDAYEVERYDAY() {

                dailyDayEveryDay_ = 0;
                onChanged();
                return this;
            }

            private int dailyDayWeekdays_ ;
            /**
             * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
             */
            public int getDAILYDAYWEEKDAYS() {
                return dailyDayWeekdays_;
            }
            /**
             * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
             */
            public Builder setDAILYDAYWEEKDAYS(int value) {

                dailyDayWeekdays_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
             */
            public Builder clearDAILYDAYWEEKDAYS() {

                dailyDayWeekdays_ = 0;
                onChanged();
                return this;
            }

            private int dailyDayWeekends_ ;
            /**
             * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
             */
            public int getDAILYDAYWEEKENDS() {
                return dailyDayWeekends_;
            }
            /**
             * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
             */
            public Builder setDAILYDAYWEEKENDS(int value) {

                dailyDayWeekends_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
             */
            public Builder clearDAILYDAYWEEKENDS() {

                dailyDayWeekends_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 7 repeats clazzName_'s null check, UTF-8 check and two-way caching; fields 8,
             * 9 and 18 repeat it again.
             */
            private Object regularTimeTypeHours_ = "";
            /**
             * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
             */
            public String getREGULARTIMETYPEHOURS() {
                Object ref = regularTimeTypeHours_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    regularTimeTypeHours_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
             */
            public ByteString
            getREGULARTIMETYPEHOURSBytes() {
                Object ref = regularTimeTypeHours_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    regularTimeTypeHours_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
             */
            public Builder setREGULARTIMETYPEHOURS(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                regularTimeTypeHours_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
             */
            public Builder clearREGULARTIMETYPEHOURS() {

                regularTimeTypeHours_ = getDefaultInstance().getREGULARTIMETYPEHOURS();
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
             */
            public Builder setREGULARTIMETYPEHOURSBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                regularTimeTypeHours_ = value;
                onChanged();
                return this;
            }

            private Object regularTimeTypeMinutes_ = "";
            /**
             * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
             */
            public String getREGULARTIMETYPEMINUTES() {
                Object ref = regularTimeTypeMinutes_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    regularTimeTypeMinutes_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
             */
            public ByteString
            getREGULARTIMETYPEMINUTESBytes() {
                Object ref = regularTimeTypeMinutes_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    regularTimeTypeMinutes_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
             */
            public Builder setREGULARTIMETYPEMINUTES(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                regularTimeTypeMinutes_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
             */
            public Builder clearREGULARTIMETYPEMINUTES() {

                regularTimeTypeMinutes_ = getDefaultInstance().getREGULARTIMETYPEMINUTES();
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
             */
            public Builder setREGULARTIMETYPEMINUTESBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                regularTimeTypeMinutes_ = value;
                onChanged();
                return this;
            }

            private Object regularTimeTypeSeconds_ = "";
            /**
             * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
             */
            public String getREGULARTIMETYPESECONDS() {
                Object ref = regularTimeTypeSeconds_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    regularTimeTypeSeconds_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
             */
            public ByteString
            getREGULARTIMETYPESECONDSBytes() {
                Object ref = regularTimeTypeSeconds_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    regularTimeTypeSeconds_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
             */
            public Builder setREGULARTIMETYPESECONDS(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                regularTimeTypeSeconds_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
             */
            public Builder clearREGULARTIMETYPESECONDS() {

                regularTimeTypeSeconds_ = getDefaultInstance().getREGULARTIMETYPESECONDS();
                onChanged();
                return this;
            }
            /**
             * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
             */
            public Builder setREGULARTIMETYPESECONDSBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                regularTimeTypeSeconds_ = value;
                onChanged();
                return this;
            }

            /**
             * The boolean fields keep the same set and clear pattern; setting false has the same
             * wire result as clearing, since false is never written.
             */
            private boolean autoDownloadFromFriends_ ;
            /**
             * <code>optional bool autoDownloadFromFriends = 10;</code>
             */
            public boolean getAutoDownloadFromFriends() {
                return autoDownloadFromFriends_;
            }
            /**
             * <code>optional bool autoDownloadFromFriends = 10;</code>
             */
            public Builder setAutoDownloadFromFriends(boolean value) {

                autoDownloadFromFriends_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool autoDownloadFromFriends = 10;</code>
             */
            public Builder clearAutoDownloadFromFriends() {

                autoDownloadFromFriends_ = false;
                onChanged();
                return this;
            }

            private boolean autoDownloadFromOthers_ ;
            /**
             * <code>optional bool autoDownloadFromOthers = 11;</code>
             */
            public boolean getAutoDownloadFromOthers() {
                return autoDownloadFromOthers_;
            }
            /**
             * <code>optional bool autoDownloadFromOthers = 11;</code>
             */
            public Builder setAutoDownloadFromOthers(boolean value) {

                autoDownloadFromOthers_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool autoDownloadFromOthers = 11;</code>
             */
            public Builder clearAutoDownloadFromOthers() {

                autoDownloadFromOthers_ = false;
                onChanged();
                return this;
            }

            private boolean syncDeletionWithFriends_ ;
            /**
             * <code>optional bool syncDeletionWithFriends = 12;</code>
             */
            public boolean getSyncDeletionWithFriends() {
                return syncDeletionWithFriends_;
            }
            /**
             * <code>optional bool syncDeletionWithFriends = 12;</code>
             */
            public Builder setSyncDeletionWithFriends(boolean value) {

                syncDeletionWithFriends_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool syncDeletionWithFriends = 12;</code>
             */
            public Builder clearSyncDeletionWithFriends() {

                syncDeletionWithFriends_ = false;
                onChanged();
                return this;
            }

            private boolean syncDeletionWithOthers_ ;
            /**
             * <code>optional bool syncDeletionWithOthers = 13;</code>
             */
            public boolean getSyncDeletionWithOthers() {
                return syncDeletionWithOthers_;
            }
            /**
             * <code>optional bool syncDeletionWithOthers = 13;</code>
             */
            public Builder setSyncDeletionWithOthers(boolean value) {

                syncDeletionWithOthers_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool syncDeletionWithOthers = 13;</code>
             */
            public Builder clearSyncDeletionWithOthers() {

                syncDeletionWithOthers_ = false;
                onChanged();
                return this;
            }

            private boolean timeBetweenRegularScans_ ;
            /**
             * <code>optional bool timeBetweenRegularScans = 14;</code>
             */
            public boolean getTimeBetweenRegularScans() {
                return timeBetweenRegularScans_;
            }
            /**
             * <code>optional bool timeBetweenRegularScans = 14;</code>
             */
            public Builder setTimeBetweenRegularScans(boolean value) {

                timeBetweenRegularScans_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool timeBetweenRegularScans = 14;</code>
             */
            public Builder clearTimeBetweenRegularScans() {

                timeBetweenRegularScans_ = false;
                onChanged();
                return this;
            }

            private boolean dailySync_ ;
            /**
             * <code>optional bool dailySync = 15;</code>
             */
            public boolean getDailySync() {
                return dailySync_;
            }
            /**
             * <code>optional bool dailySync = 15;</code>
             */
            public Builder setDailySync(boolean value) {

                dailySync_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool dailySync = 15;</code>
             */
            public Builder clearDailySync() {

                dailySync_ = false;
                onChanged();
                return this;
            }

            /**
             * No hour range is enforced: setDailyHour(25) is stored and serialized as given.
             */
            private int dailyHour_ ;
            /**
             * <code>optional int32 dailyHour = 16;</code>
             */
            public int getDailyHour() {
                return dailyHour_;
            }
            /**
             * <code>optional int32 dailyHour = 16;</code>
             */
            public Builder setDailyHour(int value) {

                dailyHour_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 dailyHour = 16;</code>
             */
            public Builder clearDailyHour() {

                dailyHour_ = 0;
                onChanged();
                return this;
            }

            /**
             * Likewise dailyDay accepts any int32, negatives included, and a negative value costs
             * ten bytes on the wire.
             */
            private int dailyDay_ ;
            /**
             * <code>optional int32 dailyDay = 17;</code>
             */
            public int getDailyDay() {
                return dailyDay_;
            }
            /**
             * <code>optional int32 dailyDay = 17;</code>
             */
            public Builder setDailyDay(int value) {

                dailyDay_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 dailyDay = 17;</code>
             */
            public Builder clearDailyDay() {

                dailyDay_ = 0;
                onChanged();
                return this;
            }

            private Object regularTimeType_ = "";
            /**
             * <code>optional string regularTimeType = 18;</code>
             */
            public String getRegularTimeType() {
                Object ref = regularTimeType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    regularTimeType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string regularTimeType = 18;</code>
             */
            public ByteString
            getRegularTimeTypeBytes() {
                Object ref = regularTimeType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    regularTimeType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string regularTimeType = 18;</code>
             */
            public Builder setRegularTimeType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                regularTimeType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string regularTimeType = 18;</code>
             */
            public Builder clearRegularTimeType() {

                regularTimeType_ = getDefaultInstance().getRegularTimeType();
                onChanged();
                return this;
            }
            /**
             * <code>optional string regularTimeType = 18;</code>
             */
            public Builder setRegularTimeTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                regularTimeType_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 19 is the highest number, so its two-byte tag 152 is the last thing writeTo
             * can emit.
             */
            private boolean instantSync_ ;
            /**
             * <code>optional bool instantSync = 19;</code>
             */
            public boolean getInstantSync() {
                return instantSync_;
            }
            /**
             * <code>optional bool instantSync = 19;</code>
             */
            public Builder setInstantSync(boolean value) {

                instantSync_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool instantSync = 19;</code>
             */
            public Builder clearInstantSync() {

                instantSync_ = false;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is not stored; the Builder comes back unchanged, in line with the
                // message's getUnknownFields always giving the empty default set.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Likewise drops the incoming set and returns this Builder unchanged.
                return this;
            }

        }

        private static final SyncProfileConfiguration DEFAULT_INSTANCE;
        static {
            // Created once when the class initializes, with every field at its default;
            // newBuilder, toBuilder, getDefaultInstance and the merge shortcut all start from or
            // compare against this single object.
            DEFAULT_INSTANCE = new SyncProfileConfiguration();
        }

        public static SyncProfileConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One stateless parser shared by every parseFrom overload and by the Builder's stream
         * merge; its parsePartialFrom runs the decoding constructor, while the AbstractParser
         * entry points that need it add the isInitialized check.
         */
        private static final Parser<SyncProfileConfiguration>
                PARSER = new AbstractParser<SyncProfileConfiguration>() {
            @Override
            public SyncProfileConfiguration parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SyncProfileConfiguration(input, extensionRegistry);
            }
        };

        /**
         * Hands out the same shared PARSER to callers that need a Parser value, for example to
         * read delimited messages in a loop.
         */
        public static Parser<SyncProfileConfiguration> parser() {
            return PARSER;
        }

        @Override
        public Parser<SyncProfileConfiguration> getParserForType() {
            return PARSER;
        }

        @Override
        public SyncProfileConfiguration getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
    /**
     * Filled exactly once by the static block below, then read by getDescriptor and the accessor
     * table of both message and Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_SyncProfileConfiguration_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_SyncProfileConfiguration_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which is set only once the static block's assigner has
     * run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is written from inside the assigner callback rather than directly by
     * the static block.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor of the .proto file, split into string literals. The descriptor
        // library parses it, so it must stay consistent with the field numbers, types and names
        // used throughout this class.
        String[] descriptorData = {
                "\n#SyncProfileConfigurationProto.proto\"\250\004" +
                        "\n\030SyncProfileConfiguration\022\021\n\tclazzNam" +
                        "e\030\001 \001(\t\022\030\n\020serialVersionUID\030\002 \001(\003\022\032\n\022DAI" +
                        "LY_HOUR_DEFAULT\030\003 \001(\005\022\033\n\023DAILY_DAY_EVER" +
                        "Y_DAY\030\004 \001(\005\022\032\n\022DAILY_DAY_WEEKDAYS\030\005 \001(\005" +
                        "\022\032\n\022DAILY_DAY_WEEKENDS\030\006 \001(\005\022\037\n\027REGULAR_" +
                        "TIME_TYPE_HOURS\030\007 \001(\t\022!\n\031REGULAR_TIME_T" +
                        "YPE_MINUTES\030\010 \001(\t\022!\n\031REGULAR_TIME_TYPE_" +
                        "SECONDS\030\t \001(\t\022\037\n\027autoDownloadFromFriend" +
                        "s\030\n \001(\010\022\036\n\026autoDownloadFromOthers\030\013 \001(\010\022" +
                        "\037\n\027syncDeletionWithFriends\030\014 \001(\010\022\036\n\026sync" +
                        "DeletionWithOthers\030\r \001(\010\022\037\n\027timeBetweenR" +
                        "egularScans\030\016 \001(\010\022\021\n\tdailySync\030\017 \001(\010\022\021\n\t" +
                        "dailyHour\030\020 \001(\005\022\020\n\010dailyDay\030\021 \001(\005\022\027\n\017reg" +
                        "ularTimeType\030\022 \001(\t\022\023\n\013instantSync\030\023 \001(\bB" +
                        " \n\036de.dal33t.powerfolder.protocolb\006proto3"
        };
        // internalBuildGeneratedFileFrom hands the built FileDescriptor to this callback, which
        // stores it in descriptor; returning null means no extension registry needs filling.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty array lists no dependency files, so the descriptor is built from
        // descriptorData alone.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // The message type is the first entry of the file's message list. This line must come
        // after the build call above, since getDescriptor returns null until the assigner has run.
        internal_static_SyncProfileConfiguration_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name array must hold one entry per field in field-number order. FieldAccessorTable
        // prefixes each name with get, set, clear and so on to find methods by reflection, so
        // DAILYHOURDEFAULT binds to getDAILYHOURDEFAULT.
        internal_static_SyncProfileConfiguration_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_SyncProfileConfiguration_descriptor,
                new String[] { "ClazzName", "SerialVersionUID", "DAILYHOURDEFAULT", "DAILYDAYEVERYDAY", "DAILYDAYWEEKDAYS", "DAILYDAYWEEKENDS", "REGULARTIMETYPEHOURS", "REGULARTIMETYPEMINUTES", "REGULARTIMETYPESECONDS", "AutoDownloadFromFriends", "AutoDownloadFromOthers", "SyncDeletionWithFriends", "SyncDeletionWithOthers", "TimeBetweenRegularScans", "DailySync", "DailyHour", "DailyDay", "RegularTimeType", "InstantSync", });
    }

}
