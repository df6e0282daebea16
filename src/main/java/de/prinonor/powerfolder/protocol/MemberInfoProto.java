/*
 * Defines the wire format and in-memory form of a single peer record: five text fields, a 64-bit
 * number and three flags, held by an immutable MemberInfo message and filled in through its
 * mutable Builder. A static block in the outer class builds a schema descriptor and a reflection
 * accessor table once, and both the message and the Builder look those up. Reading goes through
 * PARSER, which calls a private constructor that loops over tagged fields from a CodedInputStream.
 * Writing goes through writeTo and getSerializedSize, which skip every field holding its default
 * value. Text fields are stored as either a String or a ByteString and switch form lazily on
 * access.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder class that is never instantiated; it only carries the message types and the shared
 * descriptor state set up by its static block.
 */
public final class MemberInfoProto {
  private MemberInfoProto() {}
  /**
   * No extensions are declared for this schema, so the registry is left untouched.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by MemberInfo and its Builder, so code can read either one through the
   * same getters. Each text field has a String getter and a UTF-8 ByteString getter.
   */
  public interface MemberInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:MemberInfo)
      MessageOrBuilder {

    /**
     * <code optional string className = 1;</code>
     */
    String getClassName();
    /**
     * <code optional string className = 1;</code>
     */
    ByteString
        getClassNameBytes();

    /**
     * <code optional string nick = 2;</code>
     */
    String getNick();
    /**
     * <code optional string nick = 2;</code>
     */
    ByteString
        getNickBytes();

    /**
     * <code optional string id = 3;</code>
     */
    String getId();
    /**
     * <code optional string id = 3;</code>
     */
    ByteString
        getIdBytes();

    /**
     * <code optional string networkId = 4;</code>
     */
    String getNetworkId();
    /**
     * <code optional string networkId = 4;</code>
     */
    ByteString
        getNetworkIdBytes();

    /**
     * <code optional string connectAddress = 5;</code>
     */
    String getConnectAddress();
    /**
     * <code optional string connectAddress = 5;</code>
     */
    ByteString
        getConnectAddressBytes();

    /**
     * <code optional int64 lastConnectTime = 6;</code>
     */
    long getLastConnectTime();

    /**
     * <code optional bool isConnected = 7;</code>
     */
    boolean getIsConnected();

    /**
     * <code optional bool isSuperNode = 8;</code>
     */
    boolean getIsSuperNode();

    /**
     * <code optional bool hasNullIP = 9;</code>
     */
    boolean getHasNullIP();
  }
  /**
   * Protobuf type {@code MemberInfo}
   */
  public static final class MemberInfo extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:MemberInfo)
      MemberInfoOrBuilder {
    // Use MemberInfo.newBuilder() to construct.
    private MemberInfo(GeneratedMessage.Builder<?> builder) {
      // The Builder copies its field values into the new instance itself in buildPartial; this
      // call only sets up the base class.
      super(builder);
    }
    /**
     * Sets every field to its default. The private static DEFAULT_INSTANCE and the parsing
     * constructor both start from this state.
     */
    private MemberInfo() {
      className_ = "";
      nick_ = "";
      id_ = "";
      networkId_ = "";
      connectAddress_ = "";
      lastConnectTime_ = 0L;
      isConnected_ = false;
      isSuperNode_ = false;
      hasNullIP_ = false;
    }

    /**
     * The parser drops unrecognised fields instead of keeping them, so every instance reports the
     * shared empty set.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Parses one message from the stream. Fields may arrive in any order and any number of times,
     * and the last occurrence of a field wins because each case simply overwrites it.
     */
    private MemberInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        // The loop ends at end of input (tag 0) or when skipField reports an end-group tag.
        boolean done = false;
        while (!done) {
          // readTag returns 0 when the input is exhausted, which is the normal way parsing stops.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are skipped so newer senders with extra fields can still be read.
            // Putting default ahead of the numbered cases does not change matching, because Java
            // selects the label equal to tag.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // A tag is the field number shifted left three bits, ORed with the wire type: 10 = (1
            // << 3) | 2, so field 1 is length-delimited.
            case 10: {
              // Rejects bytes that are not valid UTF-8 with InvalidProtocolBufferException, so
              // text fields always hold a decoded String after parsing.
              String s = input.readStringRequireUtf8();

              className_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              nick_ = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              id_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              networkId_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              connectAddress_ = s;
              break;
            }
            // 48 = (6 << 3) | 0, so field 6 is a varint. Tags 56, 64 and 72 below work the same
            // way for fields 7, 8 and 9.
            case 48: {

              lastConnectTime_ = input.readInt64();
              break;
            }
            case 56: {

              isConnected_ = input.readBool();
              break;
            }
            case 64: {

              isSuperNode_ = input.readBool();
              break;
            }
            case 72: {

              hasNullIP_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom can still merge the fields read
        // before the error.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped in the same exception type, so PARSER can unwrap every
        // failure the same way.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs whether or not parsing succeeded.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MemberInfoProto.internal_static_MemberInfo_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared accessor table to the concrete classes the first time it is needed.
      // Reflection-based field access depends on it.
      return MemberInfoProto.internal_static_MemberInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MemberInfo.class, Builder.class);
    }

    public static final int CLASSNAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. Volatile so the lazily cached conversion is visible to other
     * threads reading the same message.
     */
    private volatile Object className_;
    /**
     * <code optional string className = 1;</code>
     */
    public String getClassName() {
      // When the field holds bytes, it decodes them once and stores the String back, so later
      // calls skip the decoding.
      Object ref = className_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        className_ = s;
        return s;
      }
    }
    /**
     * <code optional string className = 1;</code>
     */
    public ByteString
        getClassNameBytes() {
      // Encodes once and caches the ByteString. writeTo and getSerializedSize call this first, so
      // they then serialize the cached bytes rather than re-encoding the text.
      Object ref = className_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        className_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same lazy String/ByteString caching as className_.
     */
    public static final int NICK_FIELD_NUMBER = 2;
    private volatile Object nick_;
    /**
     * <code optional string nick = 2;</code>
     */
    public String getNick() {
      Object ref = nick_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nick_ = s;
        return s;
      }
    }
    /**
     * <code optional string nick = 2;</code>
     */
    public ByteString
        getNickBytes() {
      Object ref = nick_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nick_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same lazy String/ByteString caching as className_.
     */
    public static final int ID_FIELD_NUMBER = 3;
    private volatile Object id_;
    /**
     * <code optional string id = 3;</code>
     */
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    /**
     * <code optional string id = 3;</code>
     */
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same lazy String/ByteString caching as className_.
     */
    public static final int NETWORKID_FIELD_NUMBER = 4;
    private volatile Object networkId_;
    /**
     * <code optional string networkId = 4;</code>
     */
    public String getNetworkId() {
      Object ref = networkId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        networkId_ = s;
        return s;
      }
    }
    /**
     * <code optional string networkId = 4;</code>
     */
    public ByteString
        getNetworkIdBytes() {
      Object ref = networkId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        networkId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same lazy String/ByteString caching as className_.
     */
    public static final int CONNECTADDRESS_FIELD_NUMBER = 5;
    private volatile Object connectAddress_;
    /**
     * <code optional string connectAddress = 5;</code>
     */
    public String getConnectAddress() {
      Object ref = connectAddress_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        connectAddress_ = s;
        return s;
      }
    }
    /**
     * <code optional string connectAddress = 5;</code>
     */
    public ByteString
        getConnectAddressBytes() {
      Object ref = connectAddress_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        connectAddress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LASTCONNECTTIME_FIELD_NUMBER = 6;
    /**
     * Written only when non-zero. A zero value is indistinguishable from an absent field after a
     * round trip.
     */
    private long lastConnectTime_;
    /**
     * <code optional int64 lastConnectTime = 6;</code>
     */
    public long getLastConnectTime() {
      return lastConnectTime_;
    }

    public static final int ISCONNECTED_FIELD_NUMBER = 7;
    /**
     * False is never written, so a reader cannot tell false from absent.
     */
    private boolean isConnected_;
    /**
     * <code optional bool isConnected = 7;</code>
     */
    public boolean getIsConnected() {
      return isConnected_;
    }

    public static final int ISSUPERNODE_FIELD_NUMBER = 8;
    private boolean isSuperNode_;
    /**
     * <code optional bool isSuperNode = 8;</code>
     */
    public boolean getIsSuperNode() {
      return isSuperNode_;
    }

    public static final int HASNULLIP_FIELD_NUMBER = 9;
    private boolean hasNullIP_;
    /**
     * <code optional bool hasNullIP = 9;</code>
     */
    public boolean getHasNullIP() {
      return hasNullIP_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized. There are no
     * required fields, so the first check stores 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and omits each empty string, zero and false. A
     * message with all defaults therefore writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Calling the Bytes getter first converts className_ to a cached ByteString, so the next
      // line writes those bytes without encoding again.
      if (!getClassNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, className_);
      }
      if (!getNickBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 2, nick_);
      }
      if (!getIdBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, id_);
      }
      if (!getNetworkIdBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, networkId_);
      }
      if (!getConnectAddressBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 5, connectAddress_);
      }
      if (lastConnectTime_ != 0L) {
        output.writeInt64(6, lastConnectTime_);
      }
      if (isConnected_ != false) {
        output.writeBool(7, isConnected_);
      }
      if (isSuperNode_ != false) {
        output.writeBool(8, isSuperNode_);
      }
      if (hasNullIP_ != false) {
        output.writeBool(9, hasNullIP_);
      }
    }

    /**
     * Must skip exactly the same default-valued fields as writeTo, or length prefixes written by
     * callers would not match the bytes produced.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      // The size is cached after the first call; -1 means not computed. The message is immutable,
      // so the cached value stays valid.
      if (size != -1) return size;

      size = 0;
      // A string costs tag + length varint + UTF-8 bytes. For example, nick "bob" is 1 + 1 + 3 = 5
      // bytes.
      if (!getClassNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, className_);
      }
      if (!getNickBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(2, nick_);
      }
      if (!getIdBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, id_);
      }
      if (!getNetworkIdBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, networkId_);
      }
      if (!getConnectAddressBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(5, connectAddress_);
      }
      // int64 is a plain varint, so lastConnectTime 1 costs 1 tag byte + 1 value byte = 2, while
      // any negative value takes 10 value bytes plus the tag.
      if (lastConnectTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(6, lastConnectTime_);
      }
      // A true flag always costs 2 bytes: one tag byte and one value byte.
      if (isConnected_ != false) {
        size += CodedOutputStream
          .computeBoolSize(7, isConnected_);
      }
      if (isSuperNode_ != false) {
        size += CodedOutputStream
          .computeBoolSize(8, isSuperNode_);
      }
      if (hasNullIP_ != false) {
        size += CodedOutputStream
          .computeBoolSize(9, hasNullIP_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER. Malformed input raises
     * InvalidProtocolBufferException rather than returning a partial message.
     */
    public static MemberInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MemberInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MemberInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MemberInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MemberInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MemberInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can be read one
     * after another from one stream. Returns null if the stream is already at its end.
     */
    public static MemberInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MemberInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MemberInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MemberInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public MemberInfo.Builder newBuilderForType() { return newBuilder(); }
    public static MemberInfo.Builder newBuilder() {
      // Starting from the default instance gives a builder whose fields all hold their defaults.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static MemberInfo.Builder newBuilder(MemberInfo prototype) {
      // Only the prototype's non-default fields are copied, which still reproduces it exactly
      // because its defaults match the builder's.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public MemberInfo.Builder toBuilder() {
      // The default instance needs no merge, since every one of its fields already equals the
      // builder's starting value.
      return this == DEFAULT_INSTANCE
          ? new MemberInfo.Builder() : new MemberInfo.Builder().mergeFrom(this);
    }

    @Override
    protected MemberInfo.Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder is nested inside another
      // builder.
      MemberInfo.Builder builder = new MemberInfo.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code MemberInfo}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<MemberInfo.Builder> implements
        // @@protoc_insertion_point(builder_implements:MemberInfo)
        MemberInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return MemberInfoProto.internal_static_MemberInfo_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return MemberInfoProto.internal_static_MemberInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MemberInfo.class, Builder.class);
      }

      // Construct using MemberInfoProto.MemberInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MemberInfo.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the same defaults as the no-argument MemberInfo constructor.
       */
      public MemberInfo.Builder clear() {
        super.clear();
        className_ = "";

        nick_ = "";

        id_ = "";

        networkId_ = "";

        connectAddress_ = "";

        lastConnectTime_ = 0L;

        isConnected_ = false;

        isSuperNode_ = false;

        hasNullIP_ = false;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return MemberInfoProto.internal_static_MemberInfo_descriptor;
      }

      public MemberInfo getDefaultInstanceForType() {
        return MemberInfo.getDefaultInstance();
      }

      /**
       * For this message isInitialized always returns true, so build does not throw for unset
       * fields.
       */
      public MemberInfo build() {
        MemberInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field reference into a new message. The String or ByteString objects are
       * shared, which is fine because both types are immutable.
       */
      public MemberInfo buildPartial() {
        MemberInfo result = new MemberInfo(this);
        result.className_ = className_;
        result.nick_ = nick_;
        result.id_ = id_;
        result.networkId_ = networkId_;
        result.connectAddress_ = connectAddress_;
        result.lastConnectTime_ = lastConnectTime_;
        result.isConnected_ = isConnected_;
        result.isSuperNode_ = isSuperNode_;
        result.hasNullIP_ = hasNullIP_;
        // Tells the base builder a message was produced, so a later change to this builder is
        // reported to any parent again.
        onBuilt();
        return result;
      }

      /**
       * Other Message types fall back to the library's descriptor-based merge, which matches
       * fields by their descriptor rather than by Java type.
       */
      public MemberInfo.Builder mergeFrom(Message other) {
        if (other instanceof MemberInfo) {
          return mergeFrom((MemberInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only fields where other holds a non-default value. A merge can set a field but
       * never reset it to empty, zero or false; use the clear methods for that.
       */
      public MemberInfo.Builder mergeFrom(MemberInfo other) {
        // Identity check: the default instance has nothing to contribute.
        if (other == MemberInfo.getDefaultInstance()) return this;
        if (!other.getClassName().isEmpty()) {
          // Copies the raw reference, keeping whichever String or ByteString form other holds, so
          // no conversion happens here.
          className_ = other.className_;
          onChanged();
        }
        if (!other.getNick().isEmpty()) {
          nick_ = other.nick_;
          onChanged();
        }
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          onChanged();
        }
        if (!other.getNetworkId().isEmpty()) {
          networkId_ = other.networkId_;
          onChanged();
        }
        if (!other.getConnectAddress().isEmpty()) {
          connectAddress_ = other.connectAddress_;
          onChanged();
        }
        if (other.getLastConnectTime() != 0L) {
          setLastConnectTime(other.getLastConnectTime());
        }
        if (other.getIsConnected() != false) {
          setIsConnected(other.getIsConnected());
        }
        if (other.getIsSuperNode() != false) {
          setIsSuperNode(other.getIsSuperNode());
        }
        if (other.getHasNullIP() != false) {
          setHasNullIP(other.getHasNullIP());
        }
        // Fires even if no field changed, so a parent builder always sees a merge as a change.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses in partial mode, then merges the result into this builder's current values.
       */
      public MemberInfo.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        MemberInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure, the fields read so far are kept and merged in by the finally block before
          // the exception propagates.
          parsedMessage = (MemberInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            // Merge semantics apply, so fields the input did not set keep their earlier values in
            // this builder.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of the text field, holding String or ByteString. It is not volatile because a
       * builder is meant for a single thread.
       */
      private Object className_ = "";
      /**
       * <code optional string className = 1;</code>
       */
      public String getClassName() {
        // Decodes and caches the String form on first access, as in the message.
        Object ref = className_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          className_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code optional string className = 1;</code>
       */
      public ByteString
          getClassNameBytes() {
        Object ref = className_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          className_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code optional string className = 1;</code>
       */
      public MemberInfo.Builder setClassName(
          String value) {
        // Nulls are refused; the empty string is the way to express no value.
        if (value == null) {
    throw new NullPointerException();
  }
  
        className_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional string className = 1;</code>
       */
      public MemberInfo.Builder clearClassName() {
        
        // Restores the default, which is the empty string.
        className_ = getDefaultInstance().getClassName();
        onChanged();
        return this;
      }
      /**
       * <code optional string className = 1;</code>
       */
      public MemberInfo.Builder setClassNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8, so stored text always
  // decodes cleanly.
  checkByteStringIsUtf8(value);
        
        className_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String/ByteString handling and setters as className_.
       */
      private Object nick_ = "";
      /**
       * <code optional string nick = 2;</code>
       */
      public String getNick() {
        Object ref = nick_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nick_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code optional string nick = 2;</code>
       */
      public ByteString
          getNickBytes() {
        Object ref = nick_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nick_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code optional string nick = 2;</code>
       */
      public MemberInfo.Builder setNick(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        nick_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional string nick = 2;</code>
       */
      public MemberInfo.Builder clearNick() {
        
        nick_ = getDefaultInstance().getNick();
        onChanged();
        return this;
      }
      /**
       * <code optional string nick = 2;</code>
       */
      public MemberInfo.Builder setNickBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        nick_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String/ByteString handling and setters as className_.
       */
      private Object id_ = "";
      /**
       * <code optional string id = 3;</code>
       */
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code optional string id = 3;</code>
       */
      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code optional string id = 3;</code>
       */
      public MemberInfo.Builder setId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional string id = 3;</code>
       */
      public MemberInfo.Builder clearId() {
        
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code optional string id = 3;</code>
       */
      public MemberInfo.Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        id_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String/ByteString handling and setters as className_.
       */
      private Object networkId_ = "";
      /**
       * <code optional string networkId = 4;</code>
       */
      public String getNetworkId() {
        Object ref = networkId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          networkId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code optional string networkId = 4;</code>
       */
      public ByteString
          getNetworkIdBytes() {
        Object ref = networkId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          networkId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code optional string networkId = 4;</code>
       */
      public MemberInfo.Builder setNetworkId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        networkId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional string networkId = 4;</code>
       */
      public MemberInfo.Builder clearNetworkId() {
        
        networkId_ = getDefaultInstance().getNetworkId();
        onChanged();
        return this;
      }
      /**
       * <code optional string networkId = 4;</code>
       */
      public MemberInfo.Builder setNetworkIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        networkId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String/ByteString handling and setters as className_.
       */
      private Object connectAddress_ = "";
      /**
       * <code optional string connectAddress = 5;</code>
       */
      public String getConnectAddress() {
        Object ref = connectAddress_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          connectAddress_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code optional string connectAddress = 5;</code>
       */
      public ByteString
          getConnectAddressBytes() {
        Object ref = connectAddress_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          connectAddress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code optional string connectAddress = 5;</code>
       */
      public MemberInfo.Builder setConnectAddress(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        connectAddress_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional string connectAddress = 5;</code>
       */
      public MemberInfo.Builder clearConnectAddress() {
        
        connectAddress_ = getDefaultInstance().getConnectAddress();
        onChanged();
        return this;
      }
      /**
       * <code optional string connectAddress = 5;</code>
       */
      public MemberInfo.Builder setConnectAddressBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        connectAddress_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at the Java default 0, matching the message default.
       */
      private long lastConnectTime_ ;
      /**
       * <code optional int64 lastConnectTime = 6;</code>
       */
      public long getLastConnectTime() {
        return lastConnectTime_;
      }
      /**
       * <code optional int64 lastConnectTime = 6;</code>
       */
      public MemberInfo.Builder setLastConnectTime(long value) {
        
        // Any long is accepted, including negatives. Setting 0 makes the field disappear from the
        // serialized output.
        lastConnectTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional int64 lastConnectTime = 6;</code>
       */
      public MemberInfo.Builder clearLastConnectTime() {
        
        // Same effect as setLastConnectTime(0).
        lastConnectTime_ = 0L;
        onChanged();
        return this;
      }

      private boolean isConnected_ ;
      /**
       * <code optional bool isConnected = 7;</code>
       */
      public boolean getIsConnected() {
        return isConnected_;
      }
      /**
       * <code optional bool isConnected = 7;</code>
       */
      public MemberInfo.Builder setIsConnected(boolean value) {
        
        // Setting false has the same wire effect as clearIsConnected.
        isConnected_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional bool isConnected = 7;</code>
       */
      public MemberInfo.Builder clearIsConnected() {
        
        isConnected_ = false;
        onChanged();
        return this;
      }

      private boolean isSuperNode_ ;
      /**
       * <code optional bool isSuperNode = 8;</code>
       */
      public boolean getIsSuperNode() {
        return isSuperNode_;
      }
      /**
       * <code optional bool isSuperNode = 8;</code>
       */
      public MemberInfo.Builder setIsSuperNode(boolean value) {
        
        // Setting false has the same wire effect as clearIsSuperNode.
        isSuperNode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional bool isSuperNode = 8;</code>
       */
      public MemberInfo.Builder clearIsSuperNode() {
        
        isSuperNode_ = false;
        onChanged();
        return this;
      }

      private boolean hasNullIP_ ;
      /**
       * <code optional bool hasNullIP = 9;</code>
       */
      public boolean getHasNullIP() {
        return hasNullIP_;
      }
      /**
       * <code optional bool hasNullIP = 9;</code>
       */
      public MemberInfo.Builder setHasNullIP(boolean value) {
        
        // Setting false has the same wire effect as clearHasNullIP.
        hasNullIP_ = value;
        onChanged();
        return this;
      }
      /**
       * <code optional bool hasNullIP = 9;</code>
       */
      public MemberInfo.Builder clearHasNullIP() {
        
        hasNullIP_ = false;
        onChanged();
        return this;
      }
      /**
       * The argument is ignored, consistent with the message never keeping unknown fields.
       */
      public final MemberInfo.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * The argument is ignored, so unknown fields merged from elsewhere are dropped.
       */
      public final MemberInfo.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:MemberInfo)
    }

    // @@protoc_insertion_point(class_scope:MemberInfo)
    private static final MemberInfo DEFAULT_INSTANCE;
    static {
      // Shared instance with all defaults. mergeFrom and toBuilder compare against it by identity.
      DEFAULT_INSTANCE = new MemberInfo();
    }

    public static MemberInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser used by every parseFrom variant and by Builder.mergeFrom.
     */
    private static final Parser<MemberInfo>
        PARSER = new AbstractParser<MemberInfo>() {
      public MemberInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // The constructor reads until end of input or an end-group tag, so one call consumes the
          // whole stream or delimited segment given.
          return new MemberInfo(input, extensionRegistry);
        } catch (RuntimeException e) {
          // The parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            // Restores the checked exception callers expect, with the unfinished message still
            // attached.
            throw (InvalidProtocolBufferException) e.getCause();
          }
          // Any other runtime failure passes through unchanged.
          throw e;
        }
      }
    };

    /**
     * Static access to the same parser instance that getParserForType returns.
     */
    public static Parser<MemberInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<MemberInfo> getParserForType() {
      return PARSER;
    }

    public MemberInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the outer static block and read by getDescriptor and internalGetFieldAccessorTable
   * in both classes.
   */
  private static Descriptors.Descriptor
    internal_static_MemberInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_MemberInfo_fieldAccessorTable;

  /**
   * Only valid after the outer class's static initializer has run, which happens before any caller
   * can reach this method.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file. The library parses it into the file descriptor, and its
    // field numbers and types must agree with the tag cases and write calls above.
    String[] descriptorData = {
      "\n\025MemberInfoProto.proto\"\272\001\n\nMemberInfo\022\021" +
      "\n\tclassName\030\001 \001(\t\022\014\n\004nick\030\002 \001(\t\022\n\n\002id\030\003 " +
      "\001(\t\022\021\n\tnetworkId\030\004 \001(\t\022\026\n\016connectAddress" +
      "\030\005 \001(\t\022\027\n\017lastConnectTime\030\006 \001(\003\022\023\n\013isCon" +
      "nected\030\007 \001(\010\022\023\n\013isSuperNode\030\010 \001(\010\022\021\n\thas" +
      "NullIP\030\t \001(\010B \n\036de.dal33t.powerfolder.pr" +
      "otocolb\006proto3"
    };
    // Callback through which the library hands back the built file descriptor. Returning null
    // means no extensions need registering.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // Stored here so the getMessageTypes lookup a few lines below can read it.
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor synchronously with no dependency files, so descriptor is set by the
    // time this call returns.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The schema declares one message type, so index 0 is MemberInfo.
    internal_static_MemberInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the field names with the first letter capitalized. The library uses them by
    // reflection to find the getX and setX methods, so renaming an accessor would break reflective
    // access.
    internal_static_MemberInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_MemberInfo_descriptor,
        new String[] { "ClassName", "Nick", "Id", "NetworkId", "ConnectAddress", "LastConnectTime", "IsConnected", "IsSuperNode", "HasNullIP", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
