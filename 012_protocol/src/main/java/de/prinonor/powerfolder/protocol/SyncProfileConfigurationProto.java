/*
 * Holds one read-only protocol-buffer message for a sync profile's settings, with nineteen scalar
 * fields: a class name and a long id, several ints for hours and days, three time-type strings
 * plus one more, and a set of on/off flags. Values come in through the Builder's setters and
 * build(), or through PARSER, whose parsing constructor reads tagged fields from a
 * CodedInputStream. writeTo and getSerializedSize turn a message back into bytes and leave out
 * every field that still holds its default. The message and Builder share one read interface, and
 * both keep each string as either a String or a UTF-8 ByteString, converting on demand and caching
 * the result. The outer static block builds the descriptor that the reflection-based accessor
 * tables depend on.
 */
package de.prinonor.powerfolder.protocol;

/**
 * Never instantiated; it groups the message type with the static descriptor state that the
 * message's reflection methods read.
 */
public final class SyncProfileConfigurationProto {
  private SyncProfileConfigurationProto() {}
  /**
   * The body registers nothing, so passing a registry here leaves it unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads values
   * can take either one. Each string field has two getters, the decoded String and its raw UTF-8
   * bytes. An absent field reads as 0, false or an empty string, because those are the starting
   * values set in both classes.
   */
  public interface SyncProfileConfigurationOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    
    // optional string clazzName = 1;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    String getClazzName();
    /**
     * <code>optional string clazzName = 1;</code>
     */
    com.google.protobuf.ByteString
        getClazzNameBytes();
    
    // optional int64 serialVersionUID = 2;
    /**
     * <code>optional int64 serialVersionUID = 2;</code>
     */
    long getSerialVersionUID();
    
    // optional int32 DAILY_HOUR_DEFAULT = 3;
    /**
     * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
     */
    int getDAILYHOURDEFAULT();
    
    // optional int32 DAILY_DAY_EVERY_DAY = 4;
    /**
     * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
     */
    int getDAILYDAYEVERYDAY();
    
    // optional int32 DAILY_DAY_WEEKDAYS = 5;
    /**
     * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
     */
    int getDAILYDAYWEEKDAYS();
    
    // optional int32 DAILY_DAY_WEEKENDS = 6;
    /**
     * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
     */
    int getDAILYDAYWEEKENDS();
    
    // optional string REGULAR_TIME_TYPE_HOURS = 7;
    /**
     * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
     */
    String getREGULARTIMETYPEHOURS();
    /**
     * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
     */
    com.google.protobuf.ByteString
        getREGULARTIMETYPEHOURSBytes();
    
    // optional string REGULAR_TIME_TYPE_MINUTES = 8;
    /**
     * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
     */
    String getREGULARTIMETYPEMINUTES();
    /**
     * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
     */
    com.google.protobuf.ByteString
        getREGULARTIMETYPEMINUTESBytes();
    
    // optional string REGULAR_TIME_TYPE_SECONDS = 9;
    /**
     * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
     */
    String getREGULARTIMETYPESECONDS();
    /**
     * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
     */
    com.google.protobuf.ByteString
        getREGULARTIMETYPESECONDSBytes();
    
    // optional bool autoDownloadFromFriends = 10;
    /**
     * <code>optional bool autoDownloadFromFriends = 10;</code>
     */
    boolean getAutoDownloadFromFriends();
    
    // optional bool autoDownloadFromOthers = 11;
    /**
     * <code>optional bool autoDownloadFromOthers = 11;</code>
     */
    boolean getAutoDownloadFromOthers();
    
    // optional bool syncDeletionWithFriends = 12;
    /**
     * <code>optional bool syncDeletionWithFriends = 12;</code>
     */
    boolean getSyncDeletionWithFriends();
    
    // optional bool syncDeletionWithOthers = 13;
    /**
     * <code>optional bool syncDeletionWithOthers = 13;</code>
     */
    boolean getSyncDeletionWithOthers();
    
    // optional bool timeBetweenRegularScans = 14;
    /**
     * <code>optional bool timeBetweenRegularScans = 14;</code>
     */
    boolean getTimeBetweenRegularScans();
    
    // optional bool dailySync = 15;
    /**
     * <code>optional bool dailySync = 15;</code>
     */
    boolean getDailySync();
    
    // optional int32 dailyHour = 16;
    /**
     * <code>optional int32 dailyHour = 16;</code>
     */
    int getDailyHour();
    
    // optional int32 dailyDay = 17;
    /**
     * <code>optional int32 dailyDay = 17;</code>
     */
    int getDailyDay();
    
    // optional string regularTimeType = 18;
    /**
     * <code>optional string regularTimeType = 18;</code>
     */
    String getRegularTimeType();
    /**
     * <code>optional string regularTimeType = 18;</code>
     */
    com.google.protobuf.ByteString
        getRegularTimeTypeBytes();
    
    // optional bool instantSync = 19;
    /**
     * <code>optional bool instantSync = 19;</code>
     */
    boolean getInstantSync();
  }
  /**
   * Protobuf type {@code SyncProfileConfiguration}
   */
  public static final class SyncProfileConfiguration extends
      com.google.protobuf.GeneratedMessage
      implements SyncProfileConfigurationOrBuilder {
    // Use SyncProfileConfiguration.newBuilder() to construct.
    private SyncProfileConfiguration(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Only hands the builder to the superclass; buildPartial assigns every field on the new
      // object right after this returns, so the fields hold Java zero values and null strings only
      // during that short gap.
      super(builder);
    }
    /**
     * Sets the defaults that proto3 reading assumes: empty strings, zero and false. It builds
     * defaultInstance and is the first step of the parsing constructor through this(), so any
     * field missing from the input keeps these values.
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
    
    /**
     * Shared all-default message, assigned in the static block at the end of this class; toBuilder
     * and Builder.mergeFrom compare against this exact object by identity.
     */
    private static final SyncProfileConfiguration defaultInstance;
    public static SyncProfileConfiguration getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SyncProfileConfiguration getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    // Unknown fields are skipped while parsing and never retained.
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      // Because nothing unknown is kept, bytes written by a schema with extra field numbers lose
      // those fields when parsed here and written again through writeTo.
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    private SyncProfileConfiguration(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Running the no-argument constructor first puts every field at its default; the loop below
      // then overwrites only fields that appear in the input.
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns (fieldNumber << 3) | wireType, or 0 when the input is exhausted. For
          // example clazzName, field 1 with length-delimited wire type 2, arrives as 1 * 8 + 2 =
          // 10, and dailyHour, field 16 with varint wire type 0, arrives as 16 * 8 + 0 = 128.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Any tag not listed below lands here, including a known field number sent with an
              // unexpected wire type. skipField discards its value; it returns false on an
              // end-group tag, which also stops the loop. A Java switch matches labels by value,
              // not position, so default being first does not shadow the cases after it.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException for bytes that are not
              // valid UTF-8, so every string this constructor stores is valid text. If the same
              // field number appears twice, the second assignment replaces the first, so the last
              // value wins.
              String s = input.readStringRequireUtf8();
              
              clazzName_ = s;
              break;
            }
            case 16: {
              
              // Read as a plain varint; a negative long occupies ten bytes on the wire.
              serialVersionUID_ = input.readInt64();
              break;
            }
            case 24: {
              
              // No range check is applied to any int read here; whatever int32 the sender wrote,
              // including negatives, is stored as it is.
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
              
              // readBool reads a varint and treats any nonzero value as true.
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
              
              // dailyHour is stored without bounds checks, so a value such as 25 or -1 passes
              // through unchanged to getDailyHour.
              dailyHour_ = input.readInt32();
              break;
            }
            case 136: {
              
              dailyDay_ = input.readInt32();
              break;
            }
            // Tag 146 is 18 * 8 + 2, a length-delimited string; like 128, 136 and 152 it is at
            // least 128, so it takes two bytes as a varint on the wire.
            case 146: {
              String s = input.readStringRequireUtf8();
              
              regularTimeType_ = s;
              break;
            }
            case 152: {
              
              // Tag 152 is 19 * 8 + 0, the varint-encoded instantSync flag.
              instantSync_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // setUnfinishedMessage(this) attaches the partly filled object, so a caller can recover
        // the fields read before the error. A RuntimeException carries it out because this
        // constructor declares no checked exceptions; PARSER unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures are first turned into InvalidProtocolBufferException, so PARSER finds
        // the same cause type for both kinds of failure.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike, so even a partly parsed message has its extensions
        // made immutable before anyone sees it.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Static access to the message descriptor that the outer class's static block fills in.
      return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Backs the reflective getField/setField style access; ensureFieldAccessorsInitialized binds
      // the table's names to the methods of this class and Builder on first use.
      return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SyncProfileConfiguration.class, Builder.class);
    }
    
    /**
     * Every static parseFrom and parseDelimitedFrom below, and Builder.mergeFrom from a stream,
     * goes through this single parser instance.
     */
    private static final com.google.protobuf.Parser<SyncProfileConfiguration> PARSER =
        new com.google.protobuf.AbstractParser<SyncProfileConfiguration>() {
      public SyncProfileConfiguration parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new SyncProfileConfiguration(input, extensionRegistry);
        } catch (RuntimeException e) {
          // The parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          // Any other runtime failure propagates unchanged.
          throw e;
        }
      }
    };
    
    public static com.google.protobuf.Parser<SyncProfileConfiguration> parser() {
      return PARSER;
    }
    
    @Override
    public com.google.protobuf.Parser<SyncProfileConfiguration> getParserForType() {
      return PARSER;
    }
    
    // optional string clazzName = 1;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The parsing constructor stores a String,
     * Builder.setClazzNameBytes can supply a ByteString, and the two getters swap between the
     * forms and cache whichever one was asked for last. volatile makes a cached swap visible to
     * other threads reading the same message.
     */
    private volatile Object clazzName_;
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public String getClazzName() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decoding is exact because strings reach this field only through readStringRequireUtf8 or
        // the Builder's UTF-8 check.
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string clazzName = 1;</code>
     */
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes, so writeTo and getSerializedSize reuse them. Calling
        // getClazzName afterwards converts back and replaces the cache again, so alternating
        // between the two getters repeats the conversion each time.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional int64 serialVersionUID = 2;
    public static final int SERIALVERSIONUID_FIELD_NUMBER = 2;
    /**
     * Field 2 of the message; separate from the static serialVersionUID constant further down,
     * which belongs to Java serialization.
     */
    private long serialVersionUID_;
    /**
     * <code>optional int64 serialVersionUID = 2;</code>
     */
    public long getSerialVersionUID() {
      return serialVersionUID_;
    }
    
    // optional int32 DAILY_HOUR_DEFAULT = 3;
    public static final int DAILY_HOUR_DEFAULT_FIELD_NUMBER = 3;
    /**
     * Plain int with no constraint on its value; 0 both means "not sent" and is the value an
     * absent field reads as.
     */
    private int dailyHourDefault_;
    /**
     * <code>optional int32 DAILY_HOUR_DEFAULT = 3;</code>
     */
    public int getDAILYHOURDEFAULT() {
      return dailyHourDefault_;
    }
    
    // optional int32 DAILY_DAY_EVERY_DAY = 4;
    public static final int DAILY_DAY_EVERY_DAY_FIELD_NUMBER = 4;
    private int dailyDayEveryDay_;
    /**
     * <code>optional int32 DAILY_DAY_EVERY_DAY = 4;</code>
     */
    public int getDAILYDAYEVERYDAY() {
      return dailyDayEveryDay_;
    }
    
    // optional int32 DAILY_DAY_WEEKDAYS = 5;
    public static final int DAILY_DAY_WEEKDAYS_FIELD_NUMBER = 5;
    private int dailyDayWeekdays_;
    /**
     * <code>optional int32 DAILY_DAY_WEEKDAYS = 5;</code>
     */
    public int getDAILYDAYWEEKDAYS() {
      return dailyDayWeekdays_;
    }
    
    // optional int32 DAILY_DAY_WEEKENDS = 6;
    public static final int DAILY_DAY_WEEKENDS_FIELD_NUMBER = 6;
    private int dailyDayWeekends_;
    /**
     * <code>optional int32 DAILY_DAY_WEEKENDS = 6;</code>
     */
    public int getDAILYDAYWEEKENDS() {
      return dailyDayWeekends_;
    }
    
    // optional string REGULAR_TIME_TYPE_HOURS = 7;
    public static final int REGULAR_TIME_TYPE_HOURS_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 7.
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        regularTimeTypeHours_ = s;
        return s;
      }
    }
    /**
     * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
     */
    public com.google.protobuf.ByteString
        getREGULARTIMETYPEHOURSBytes() {
      Object ref = regularTimeTypeHours_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        regularTimeTypeHours_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string REGULAR_TIME_TYPE_MINUTES = 8;
    public static final int REGULAR_TIME_TYPE_MINUTES_FIELD_NUMBER = 8;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 8.
     */
    private volatile Object regularTimeTypeMinutes_;
    /**
     * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
     */
    public String getREGULARTIMETYPEMINUTES() {
      Object ref = regularTimeTypeMinutes_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        regularTimeTypeMinutes_ = s;
        return s;
      }
    }
    /**
     * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
     */
    public com.google.protobuf.ByteString
        getREGULARTIMETYPEMINUTESBytes() {
      Object ref = regularTimeTypeMinutes_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        regularTimeTypeMinutes_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string REGULAR_TIME_TYPE_SECONDS = 9;
    public static final int REGULAR_TIME_TYPE_SECONDS_FIELD_NUMBER = 9;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 9.
     */
    private volatile Object regularTimeTypeSeconds_;
    /**
     * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
     */
    public String getREGULARTIMETYPESECONDS() {
      Object ref = regularTimeTypeSeconds_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        regularTimeTypeSeconds_ = s;
        return s;
      }
    }
    /**
     * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
     */
    public com.google.protobuf.ByteString
        getREGULARTIMETYPESECONDSBytes() {
      Object ref = regularTimeTypeSeconds_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        regularTimeTypeSeconds_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional bool autoDownloadFromFriends = 10;
    public static final int AUTODOWNLOADFROMFRIENDS_FIELD_NUMBER = 10;
    /**
     * Flags default to false, so only true values are written and false cannot be told apart from
     * absent.
     */
    private boolean autoDownloadFromFriends_;
    /**
     * <code>optional bool autoDownloadFromFriends = 10;</code>
     */
    public boolean getAutoDownloadFromFriends() {
      return autoDownloadFromFriends_;
    }
    
    // optional bool autoDownloadFromOthers = 11;
    public static final int AUTODOWNLOADFROMOTHERS_FIELD_NUMBER = 11;
    private boolean autoDownloadFromOthers_;
    /**
     * <code>optional bool autoDownloadFromOthers = 11;</code>
     */
    public boolean getAutoDownloadFromOthers() {
      return autoDownloadFromOthers_;
    }
    
    // optional bool syncDeletionWithFriends = 12;
    public static final int SYNCDELETIONWITHFRIENDS_FIELD_NUMBER = 12;
    private boolean syncDeletionWithFriends_;
    /**
     * <code>optional bool syncDeletionWithFriends = 12;</code>
     */
    public boolean getSyncDeletionWithFriends() {
      return syncDeletionWithFriends_;
    }
    
    // optional bool syncDeletionWithOthers = 13;
    public static final int SYNCDELETIONWITHOTHERS_FIELD_NUMBER = 13;
    private boolean syncDeletionWithOthers_;
    /**
     * <code>optional bool syncDeletionWithOthers = 13;</code>
     */
    public boolean getSyncDeletionWithOthers() {
      return syncDeletionWithOthers_;
    }
    
    // optional bool timeBetweenRegularScans = 14;
    public static final int TIMEBETWEENREGULARSCANS_FIELD_NUMBER = 14;
    private boolean timeBetweenRegularScans_;
    /**
     * <code>optional bool timeBetweenRegularScans = 14;</code>
     */
    public boolean getTimeBetweenRegularScans() {
      return timeBetweenRegularScans_;
    }
    
    // optional bool dailySync = 15;
    public static final int DAILYSYNC_FIELD_NUMBER = 15;
    private boolean dailySync_;
    /**
     * <code>optional bool dailySync = 15;</code>
     */
    public boolean getDailySync() {
      return dailySync_;
    }
    
    // optional int32 dailyHour = 16;
    public static final int DAILYHOUR_FIELD_NUMBER = 16;
    /**
     * Plain int with no range applied anywhere in this class; 0 is both the default and a value
     * that is never written.
     */
    private int dailyHour_;
    /**
     * <code>optional int32 dailyHour = 16;</code>
     */
    public int getDailyHour() {
      return dailyHour_;
    }
    
    // optional int32 dailyDay = 17;
    public static final int DAILYDAY_FIELD_NUMBER = 17;
    private int dailyDay_;
    /**
     * <code>optional int32 dailyDay = 17;</code>
     */
    public int getDailyDay() {
      return dailyDay_;
    }
    
    // optional string regularTimeType = 18;
    public static final int REGULARTIMETYPE_FIELD_NUMBER = 18;
    /**
     * Same String-or-ByteString caching as clazzName_, for field 18.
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        regularTimeType_ = s;
        return s;
      }
    }
    /**
     * <code>optional string regularTimeType = 18;</code>
     */
    public com.google.protobuf.ByteString
        getRegularTimeTypeBytes() {
      Object ref = regularTimeType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        regularTimeType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional bool instantSync = 19;
    public static final int INSTANTSYNC_FIELD_NUMBER = 19;
    private boolean instantSync_;
    /**
     * <code>optional bool instantSync = 19;</code>
     */
    public boolean getInstantSync() {
      return instantSync_;
    }
    
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      // This type has no required fields to check, so the first call stores 1 and every later call
      // returns true at once.
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in ascending field-number order, and each is skipped while it holds its
      // default, so an all-default message writes zero bytes. The getClazzNameBytes() check also
      // caches the ByteString, which writeString then takes directly from clazzName_.
      if (!getClazzNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, clazzName_);
      }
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
        com.google.protobuf.GeneratedMessage.writeString(output, 7, regularTimeTypeHours_);
      }
      if (!getREGULARTIMETYPEMINUTESBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 8, regularTimeTypeMinutes_);
      }
      if (!getREGULARTIMETYPESECONDSBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 9, regularTimeTypeSeconds_);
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
      // A dailyHour of 0 is not written, so the reader gets 0 back from its default either way.
      if (dailyHour_ != 0) {
        output.writeInt32(16, dailyHour_);
      }
      if (dailyDay_ != 0) {
        output.writeInt32(17, dailyDay_);
      }
      if (!getRegularTimeTypeBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 18, regularTimeType_);
      }
      if (instantSync_ != false) {
        output.writeBool(19, instantSync_);
      }
    }
    
    public int getSerializedSize() {
      // memoizedSize is inherited and starts at -1; since the fields never change after
      // construction, the first computed size stays valid for good.
      int size = memoizedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each branch here mirrors one branch of writeTo, and the two must stay in step, or length
      // prefixes written from this size will not match the bytes written. For example clazzName
      // "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
      if (!getClazzNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(1, clazzName_);
      }
      if (serialVersionUID_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, serialVersionUID_);
      }
      // Negative int32 values are sign-extended to ten varint bytes, so DAILY_HOUR_DEFAULT = -1
      // costs 1 + 10 = 11 bytes.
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
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(7, regularTimeTypeHours_);
      }
      if (!getREGULARTIMETYPEMINUTESBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(8, regularTimeTypeMinutes_);
      }
      if (!getREGULARTIMETYPESECONDSBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(9, regularTimeTypeSeconds_);
      }
      if (autoDownloadFromFriends_ != false) {
        // Field 10 as a bool: tag 80 fits in one byte, plus one value byte, so 2 bytes in total.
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
        // dailyHour = 5 costs 3 bytes: tag 128 needs two varint bytes, and the value needs one.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, dailyHour_);
      }
      if (dailyDay_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, dailyDay_);
      }
      if (!getRegularTimeTypeBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage
          .computeStringSize(18, regularTimeType_);
      }
      if (instantSync_ != false) {
        // instantSync = true costs 3 bytes: two for tag 152 and one for the value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(19, instantSync_);
      }
      // Storing the result makes repeated calls, such as the one made before writing a
      // length-delimited form, cost nothing after the first.
      memoizedSize = size;
      return size;
    }
    
    /**
     * Version number for Java object serialization of this class, not the message field
     * serialVersionUID_.
     */
    private static final long serialVersionUID = 0L;
    
    public static SyncProfileConfiguration parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses the whole input and then checks initialization, which cannot fail for this type;
      // malformed bytes raise InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static SyncProfileConfiguration parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncProfileConfiguration parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncProfileConfiguration parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncProfileConfiguration parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // parseWithIOException unwraps an I/O error that parsing carried inside
      // InvalidProtocolBufferException, so stream failures reach the caller as their original
      // IOException.
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static SyncProfileConfiguration parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SyncProfileConfiguration parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow each other in one stream; it returns null when the stream is already at its end.
      return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static SyncProfileConfiguration parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SyncProfileConfiguration parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads from a CodedInputStream the caller already holds, with the same exception unwrapping
      // as the InputStream form.
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static SyncProfileConfiguration parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * The default instance's toBuilder yields a fresh, empty Builder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SyncProfileConfiguration prototype) {
      // The new builder starts empty and takes every non-default field of the prototype.
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Identity check against the default instance: it has nothing to copy, so a bare Builder is
      // returned; any other message is copied with mergeFrom, which skips only fields that are
      // already at their default.
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes through onChanged, which every setter below
      // calls.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code SyncProfileConfiguration}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements SyncProfileConfigurationOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Builder is the mutable counterpart with the same nineteen fields. Setters return this
        // for chaining, and build or buildPartial copies a snapshot into a new message while the
        // builder stays usable.
        return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SyncProfileConfiguration.class, Builder.class);
      }
      
      // Construct using SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (SyncProfileConfiguration.alwaysUseFieldBuilders) {
        }
      }
      
      public Builder clear() {
        // The superclass clears its own state first; then each field goes back to the same default
        // the message's no-argument constructor uses.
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
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SyncProfileConfigurationProto.internal_static_SyncProfileConfiguration_descriptor;
      }
      
      public SyncProfileConfiguration getDefaultInstanceForType() {
        return SyncProfileConfiguration.getDefaultInstance();
      }
      
      public SyncProfileConfiguration build() {
        // isInitialized always returns true for this type, so build returns the same result as
        // buildPartial and never throws here.
        SyncProfileConfiguration result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public SyncProfileConfiguration buildPartial() {
        // Field values are copied by reference; strings are either String or ByteString, both
        // immutable, so later builder changes never reach a message already built.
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
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of another type go to the superclass, which merges by descriptor through
        // reflection.
        if (other instanceof SyncProfileConfiguration) {
          return mergeFrom((SyncProfileConfiguration)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(SyncProfileConfiguration other) {
        // Merging the default instance would copy nothing, so it returns early without calling
        // onChanged.
        if (other == SyncProfileConfiguration.getDefaultInstance()) return this;
        // Only non-default values overwrite, so a merge can never reset a field. With dailyHour 7
        // in this builder, merging a message with dailyHour 0 keeps 7, while a message with 9 sets
        // 9; use the clear methods to reset.
        if (!other.getClazzName().isEmpty()) {
          // The getClazzName call above has already converted and cached other's field as a
          // String, so this copies that String reference.
          clazzName_ = other.clazzName_;
          onChanged();
        }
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
        // Called once more even when no field was copied.
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        // Nothing is required, so a builder is always ready to build.
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SyncProfileConfiguration parsedMessage = null;
        try {
          // Parses a whole message from the stream and then merges it into this builder, so fields
          // already set keep their value wherever the parsed message holds a default.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial message attached by the parsing constructor is recovered here, so the
          // fields read before the error are not lost.
          parsedMessage = (SyncProfileConfiguration) e.getUnfinishedMessage();
          // If the failure began as an IOException, the original exception is rethrown instead of
          // the protocol wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs before any exception propagates, so after a failed read the builder already
            // holds the fields parsed up to the error.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      // optional string clazzName = 1;
      private Object clazzName_ = "";
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public String getClazzName() {
        Object ref = clazzName_;
        // Same representation swap as the message's getter: a cached ByteString is decoded once
        // and replaced by the String.
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          clazzName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected with NullPointerException; an empty string is accepted and has the same
        // effect as clearClazzName, since empty strings are never written.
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
        
        // Resets to the default instance's value, the empty string.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes are checked for valid UTF-8 before being stored, so writeTo never emits invalid text and
  // the getter's decoding is exact.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }
      
      // optional int64 serialVersionUID = 2;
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
        
        // Any long is accepted; setting 0 has the same effect as clearSerialVersionUID, because 0
        // is not written.
        serialVersionUID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 serialVersionUID = 2;</code>
       */
      public Builder clearSerialVersionUID() {
        
        serialVersionUID_ = 0L;
        onChanged();
        return this;
      }
      
      // optional int32 DAILY_HOUR_DEFAULT = 3;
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
        
        // No range check; any int is stored, and 0 equals clearing.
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
      
      // optional int32 DAILY_DAY_EVERY_DAY = 4;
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
        
        // No range check; any int is stored, and 0 equals clearing.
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
      
      // optional int32 DAILY_DAY_WEEKDAYS = 5;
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
        
        // No range check; any int is stored, and 0 equals clearing.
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
      
      // optional int32 DAILY_DAY_WEEKENDS = 6;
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
        
        // No range check; any int is stored, and 0 equals clearing.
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
      
      // optional string REGULAR_TIME_TYPE_HOURS = 7;
      private Object regularTimeTypeHours_ = "";
      /**
       * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
       */
      public String getREGULARTIMETYPEHOURS() {
        Object ref = regularTimeTypeHours_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getREGULARTIMETYPEHOURSBytes() {
        Object ref = regularTimeTypeHours_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          regularTimeTypeHours_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string REGULAR_TIME_TYPE_HOURS = 7;</code>
       */
      public Builder setREGULARTIMETYPEHOURS(
          String value) {
        // Same null rule as setClazzName; empty text equals clearing field 7.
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 validation as setClazzNameBytes before field 7 takes the bytes.
  checkByteStringIsUtf8(value);
        
        regularTimeTypeHours_ = value;
        onChanged();
        return this;
      }
      
      // optional string REGULAR_TIME_TYPE_MINUTES = 8;
      private Object regularTimeTypeMinutes_ = "";
      /**
       * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
       */
      public String getREGULARTIMETYPEMINUTES() {
        Object ref = regularTimeTypeMinutes_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getREGULARTIMETYPEMINUTESBytes() {
        Object ref = regularTimeTypeMinutes_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          regularTimeTypeMinutes_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string REGULAR_TIME_TYPE_MINUTES = 8;</code>
       */
      public Builder setREGULARTIMETYPEMINUTES(
          String value) {
        // Same null rule as setClazzName; empty text equals clearing field 8.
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 validation as setClazzNameBytes before field 8 takes the bytes.
  checkByteStringIsUtf8(value);
        
        regularTimeTypeMinutes_ = value;
        onChanged();
        return this;
      }
      
      // optional string REGULAR_TIME_TYPE_SECONDS = 9;
      private Object regularTimeTypeSeconds_ = "";
      /**
       * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
       */
      public String getREGULARTIMETYPESECONDS() {
        Object ref = regularTimeTypeSeconds_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getREGULARTIMETYPESECONDSBytes() {
        Object ref = regularTimeTypeSeconds_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          regularTimeTypeSeconds_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string REGULAR_TIME_TYPE_SECONDS = 9;</code>
       */
      public Builder setREGULARTIMETYPESECONDS(
          String value) {
        // Same null rule as setClazzName; empty text equals clearing field 9.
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 validation as setClazzNameBytes before field 9 takes the bytes.
  checkByteStringIsUtf8(value);
        
        regularTimeTypeSeconds_ = value;
        onChanged();
        return this;
      }
      
      // optional bool autoDownloadFromFriends = 10;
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
        
        // Setting false has the same effect as clearing, because false is never written.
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
      
      // optional bool autoDownloadFromOthers = 11;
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
      
      // optional bool syncDeletionWithFriends = 12;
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
      
      // optional bool syncDeletionWithOthers = 13;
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
      
      // optional bool timeBetweenRegularScans = 14;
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
      
      // optional bool dailySync = 15;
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
        
        // Setting false has the same effect as clearing, because false is never written.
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
      
      // optional int32 dailyHour = 16;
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
        
        // No bounds are enforced; 24, 99 or a negative value is stored and written as given, and 0
        // equals clearing.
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
      
      // optional int32 dailyDay = 17;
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
        
        // No bounds are enforced; any int is stored, and 0 equals clearing.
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
      
      // optional string regularTimeType = 18;
      private Object regularTimeType_ = "";
      /**
       * <code>optional string regularTimeType = 18;</code>
       */
      public String getRegularTimeType() {
        Object ref = regularTimeType_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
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
      public com.google.protobuf.ByteString
          getRegularTimeTypeBytes() {
        Object ref = regularTimeType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          regularTimeType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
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
  
        // Same null rule as setClazzName; empty text equals clearing field 18.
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 validation as setClazzNameBytes before field 18 takes the bytes.
  checkByteStringIsUtf8(value);
        
        regularTimeType_ = value;
        onChanged();
        return this;
      }
      
      // optional bool instantSync = 19;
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
        
        // Setting false has the same effect as clearInstantSync, because false is never written.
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
      
      // Unknown fields are ignored.
      public final Builder setUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        // The given set is discarded and the builder is returned unchanged.
        return this;
      }
      
      public final Builder mergeUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        // The given set is discarded here as well, matching the message, which never keeps unknown
        // fields.
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:SyncProfileConfiguration)
    }
    
    static {
      // Static initializers run in textual order, so PARSER already exists when the default
      // instance is created here.
      defaultInstance = new SyncProfileConfiguration();
    }
    
    // @@protoc_insertion_point(class_scope:SyncProfileConfiguration)
  }
  
  /**
   * Assigned once in the static block below; the message descriptor getters and
   * internalGetFieldAccessorTable in both classes read these fields.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SyncProfileConfiguration_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SyncProfileConfiguration_fieldAccessorTable;
  
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor set by the assigner callback during the static block below.
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor stored as escaped bytes; it must describe exactly the fields
    // handled in this file, or reflection and the hand-written accessors will disagree.
    String[] descriptorData = {
      "\n#SyncProfileConfigurationProto.proto\"\250\004\n" +
      "\030SyncProfileConfiguration\022\021\n\tclazzName\030\001 " +
      "\001(\t\022\030\n\020serialVersionUID\030\002 \001(\003\022\032\n\022DAILY_H" +
      "OUR_DEFAULT\030\003 \001(\005\022\033\n\023DAILY_DAY_EVERY_DAY" +
      "\030\004 \001(\005\022\032\n\022DAILY_DAY_WEEKDAYS\030\005 \001(\005\022\032\n\022DA" +
      "ILY_DAY_WEEKENDS\030\006 \001(\005\022\037\n\027REGULAR_TIME_T" +
      "YPE_HOURS\030\007 \001(\t\022!\n\031REGULAR_TIME_TYPE_MIN" +
      "UTES\030\010 \001(\t\022!\n\031REGULAR_TIME_TYPE_SECONDS\030" +
      "\t \001(\t\022\037\n\027autoDownloadFromFriends\030\n \001(\010\022\036" +
      "\n\026autoDownloadFromOthers\030\013 \001(\010\022\037\n\027syncDe" +
      "letionWithFriends\030\014 \001(\010\022\036\n\026syncDeletionW" +
      "ithOthers\030\r \001(\010\022\037\n\027timeBetweenRegularScan" +
      "s\030\016 \001(\010\022\021\n\tdailySync\030\017 \001(\010\022\021\n\tdailyHour\030" +
      "\020 \001(\005\022\020\n\010dailyDay\030\021 \001(\005\022\027\n\017regularTimeTy" +
      "pe\030\022 \001(\t\022\023\n\013instantSync\030\023 \001(\bB \n\036de.dal3" +
      "3t.powerfolder.protocolb\006proto3"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Captures the built descriptor; returning null hands no extension registry back.
          descriptor = root;
          return null;
        }
      };
    // Builds the descriptor from the bytes above with an empty dependency array, so it relies on
    // no other file.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // The message descriptor is taken as the file's first message type, at index 0.
    internal_static_SyncProfileConfiguration_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the suffix of a getter and setter pair, resolved by reflection:
    // "DAILYHOURDEFAULT" maps to getDAILYHOURDEFAULT and setDAILYHOURDEFAULT. The list follows
    // field numbers 1 to 19, so renaming an accessor without updating this table breaks reflective
    // access.
    internal_static_SyncProfileConfiguration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SyncProfileConfiguration_descriptor,
        new String[] { "ClazzName", "SerialVersionUID", "DAILYHOURDEFAULT", "DAILYDAYEVERYDAY", "DAILYDAYWEEKDAYS", "DAILYDAYWEEKENDS", "REGULARTIMETYPEHOURS", "REGULARTIMETYPEMINUTES", "REGULARTIMETYPESECONDS", "AutoDownloadFromFriends", "AutoDownloadFromOthers", "SyncDeletionWithFriends", "SyncDeletionWithOthers", "TimeBetweenRegularScans", "DailySync", "DailyHour", "DailyDay", "RegularTimeType", "InstantSync", });
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
