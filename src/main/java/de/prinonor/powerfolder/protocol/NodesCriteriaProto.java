/*
 * Converts between protobuf bytes and Java objects for a record of a clazzName string and a Value
 * (ALL, ONLINE or NONE). Bytes enter through PARSER, which runs the private stream constructor to
 * fill a message. Builders collect field values and copy them into a message in buildPartial.
 * writeTo and getSerializedSize turn a message back into bytes and leave out fields that hold
 * their defaults. The outer class's static block builds the descriptor and the reflection accessor
 * table that the message and Builder both read, and the JVM runs that block on first use of the
 * outer class. Unknown fields are skipped on parse and never kept.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the message type together with its shared descriptor state; the private constructor keeps
 * the class from being instantiated.
 */
public final class NodesCriteriaProto {


  private NodesCriteriaProto() {}
  /**
   * No extensions are declared, so this adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can read clazzName and value
   * from either one without building.
   */
  public interface NodesCriteriaOrBuilder extends
      // @@protoc_insertion_point(interface_extends:NodesCriteria)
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
     * <code>optional .NodesCriteria.Value value = 2;</code>
     */
    int getValueValue();
    /**
     * <code>optional .NodesCriteria.Value value = 2;</code>
     */
    NodesCriteria.Value getValue();
  }
  /**
   * Protobuf type {@code NodesCriteria}
   */
  public static final class NodesCriteria extends
      GeneratedMessage
  implements
      // @@protoc_insertion_point(message_implements:NodesCriteria)
      NodesCriteriaOrBuilder {
    // Use NodesCriteria.newBuilder() to construct.
    private NodesCriteria(GeneratedMessage.Builder<?> builder) {
      // Only Builder.buildPartial calls this, and it copies the field values in after this
      // returns.
      super(builder);
    }
    private NodesCriteria() {
      // These defaults are the proto3 defaults: the empty string and enum number 0 (ALL).
      // DEFAULT_INSTANCE is built this way, and writeTo omits fields that still hold these values.
      clazzName_ = "";
      value_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always the empty set, because the parsing constructor skips unrecognized tags instead of
      // saving them and the Builder ignores any set passed in. Unknown data therefore does not
      // survive a parse-and-reserialize round trip.
      return UnknownFieldSet.getDefaultInstance();
    }
    private NodesCriteria(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // this() sets the defaults first, so a field that is absent from the input keeps its default
      // value.
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (field << 3) | type; readTag returns
          // 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended, so the loop stops.
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false on an end-group tag, which also ends this message. Any
              // other unknown field is consumed and discarded.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, which is field 1 as length-delimited bytes. readStringRequireUtf8
            // throws on invalid UTF-8, so clazzName_ always gets a String here.
            case 10: {
              String s = input.readStringRequireUtf8();
              clazzName_ = s;
              break;
            }
            // 16 = (2 << 3) | 0, which is field 2 as a varint.
            case 16: {
              int rawValue = input.readEnum();

              // The raw number is stored without checking it against Value. An unknown number such
              // as 7 is kept as 7 and written back by writeTo, while getValue reports it as
              // UNRECOGNIZED.
              value_ = rawValue;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A constructor cannot throw this checked exception, so the failure travels wrapped in a
        // RuntimeException that carries the partly filled message. PARSER unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures become InvalidProtocolBufferException first, so PARSER's unwrap
        // rethrows them with the partial message attached.
        throw new RuntimeException(
            new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the static field set in the outer class's static block.
      return NodesCriteriaProto.internal_static_NodesCriteria_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The first call binds the names in the table to this class's and Builder's methods; later
      // calls reuse the same table.
      return NodesCriteriaProto.internal_static_NodesCriteria_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NodesCriteria.class, NodesCriteria.Builder.class);
    }

    /**
     * Protobuf enum {@code NodesCriteria.Value}
     */
    public enum Value
        implements ProtocolMessageEnum {
      /**
       * <code>ALL = 0;</code>
       */
      ALL(0, 0),
      /**
       * <code>ONLINE = 1;</code>
       */
      ONLINE(1, 1),
      /**
       * <code>NONE = 2;</code>
       */
      NONE(2, 2),
      /**
       * Stands for any number outside 0..2, whether read from the wire or set through
       * setValueValue. Its index and number are both -1.
       */
      UNRECOGNIZED(-1, -1),
      ;

      /**
       * <code>ALL = 0;</code>
       */
      public static final int ALL_VALUE = 0;
      /**
       * <code>ONLINE = 1;</code>
       */
      public static final int ONLINE_VALUE = 1;
      /**
       * <code>NONE = 2;</code>
       */
      public static final int NONE_VALUE = 2;


      /**
       * UNRECOGNIZED has no real wire number, so it throws here. The raw number is available only
       * through getValueValue.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * Returns null for numbers outside 0..2 instead of UNRECOGNIZED; getValue turns that null
       * into UNRECOGNIZED. For example, valueOf(1) is ONLINE and valueOf(3) is null.
       */
      public static Value valueOf(int value) {
        switch (value) {
          case 0: return ALL;
          case 1: return ONLINE;
          case 2: return NONE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Value>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * The protobuf runtime uses this to map wire numbers to constants. It delegates to
       * valueOf(int), so unknown numbers give null.
       */
      private static final Internal.EnumLiteMap<
          Value> internalValueMap =
            new Internal.EnumLiteMap<Value>() {
              public Value findValueByNumber(int number) {
                return Value.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // index is the position in the descriptor's value list, so ONLINE, with index 1, gets the
        // second descriptor value.
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Value is the only enum nested in NodesCriteria, so it sits at index 0.
        return NodesCriteria.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once because values() returns a new array on each call.
       */
      private static final Value[] VALUES = values();

      public static Value valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Descriptors from another enum type are rejected, so an index is never read against the
        // wrong list.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 is the descriptor form of an unknown value.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        // Relies on declaration order matching descriptor order: ALL, ONLINE and NONE at positions
        // 0, 1 and 2.
        return VALUES[desc.getIndex()];
      }

      /**
       * Position in the descriptor's value list.
       */
      private final int index;
      /**
       * Wire number; for every known constant here it equals index.
       */
      private final int value;

      private Value(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:NodesCriteria.Value)
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of the UTF-8 bytes. Each getter converts on demand and
     * caches its own form, and volatile makes the swapped reference visible to other threads.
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
        // A ByteString here came from Builder.setClazzNameBytes or from an earlier
        // getClazzNameBytes call. Decoding it once and caching the String avoids repeating the
        // work.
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
      Object ref = clazzName_;
      if (ref instanceof String) {
        // Caching the encoding means writeTo and getSerializedSize, which both call this, share a
        // single encode. For example, "Node" becomes a 4-byte ByteString.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private int value_;
    /**
     * <code>optional .NodesCriteria.Value value = 2;</code>
     */
    public int getValueValue() {
      // Returns the raw number, including unknown numbers such as 7 that getValue would report as
      // UNRECOGNIZED.
      return value_;
    }
    /**
     * <code>optional .NodesCriteria.Value value = 2;</code>
     */
    public NodesCriteria.Value getValue() {
      @SuppressWarnings("deprecation")
      NodesCriteria.Value result = NodesCriteria.Value.valueOf(value_);
      return result == null ? NodesCriteria.Value.UNRECOGNIZED : result;
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false. With no required fields the check
     * always settles on true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Defaults are left out: an empty clazzName and value ALL (0) write no bytes, so the default
      // message serializes to zero bytes.
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      // ALL.getNumber() is 0. Unknown numbers are not 0, so they are written as they are.
      if (value_ != NodesCriteria.Value.ALL.getNumber()) {
        output.writeEnum(2, value_);
      }
    }

    public int getSerializedSize() {
      // memoizedSize holds -1 until the first computation. Caching holds because a message's
      // fields do not change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // This must count exactly the fields writeTo writes. For example, with clazzName "Node" and
      // value ONLINE: 1 tag byte + 1 length byte + 4 data bytes = 6, plus 1 tag byte + 1 varint
      // byte = 2, for a total of 8.
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (value_ != NodesCriteria.Value.ALL.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(2, value_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER. The stream overloads go through
     * parseWithIOException, so plain I/O errors surface as IOException.
     */
    public static NodesCriteria parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NodesCriteria parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NodesCriteria parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NodesCriteria parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NodesCriteria parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static NodesCriteria parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static NodesCriteria parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static NodesCriteria parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NodesCriteria parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static NodesCriteria parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public NodesCriteria.Builder newBuilderForType() { return newBuilder(); }
    public static NodesCriteria.Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder() yields an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static NodesCriteria.Builder newBuilder(NodesCriteria prototype) {
      // Copies the prototype's non-default fields into a fresh Builder through
      // mergeFrom(NodesCriteria).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public NodesCriteria.Builder toBuilder() {
      // Skips the merge for the default instance, which has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new NodesCriteria.Builder() : new NodesCriteria.Builder().mergeFrom(this);
    }

    @Override
    protected NodesCriteria.Builder newBuilderForType(
        BuilderParent parent) {
      // A Builder with a parent reports its edits to that parent through onChanged.
      NodesCriteria.Builder builder = new NodesCriteria.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code NodesCriteria}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<NodesCriteria.Builder> implements
        // @@protoc_insertion_point(builder_implements:NodesCriteria)
        NodesCriteriaOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NodesCriteriaProto.internal_static_NodesCriteria_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NodesCriteriaProto.internal_static_NodesCriteria_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                NodesCriteria.class, NodesCriteria.Builder.class);
      }

      // Construct using NodesCriteria.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // NodesCriteria has no message-typed fields, so there are no nested field builders to
        // create and the branch is empty.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public NodesCriteria.Builder clear() {
        // After super.clear(), the fields return to the same defaults the message's no-arg
        // constructor sets.
        super.clear();
        clazzName_ = "";

        value_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return NodesCriteriaProto.internal_static_NodesCriteria_descriptor;
      }

      @Override
      public NodesCriteria getDefaultInstanceForType() {
        return NodesCriteria.getDefaultInstance();
      }

      @Override
      public NodesCriteria build() {
        NodesCriteria result = buildPartial();
        // isInitialized always returns true, so build returns the same result as buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NodesCriteria buildPartial() {
        // Field values are copied after the constructor runs. clazzName_ may be handed over as a
        // String or a ByteString, and the message's getters handle either form.
        NodesCriteria result = new NodesCriteria(this);
        result.clazzName_ = clazzName_;
        result.value_ = value_;
        onBuilt();
        return result;
      }

      @Override
      public NodesCriteria.Builder mergeFrom(Message other) {
        // Other message types go through the superclass's descriptor-based merge.
        if (other instanceof NodesCriteria) {
          return mergeFrom((NodesCriteria)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public NodesCriteria.Builder mergeFrom(NodesCriteria other) {
        // Merging the default instance changes nothing, because every field holds its default.
        if (other == NodesCriteria.getDefaultInstance()) return this;
        // Only non-default fields overwrite. For example, merging {clazzName "", value ONLINE}
        // into a builder that holds "X" and ALL yields "X" and ONLINE.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        // Compares raw numbers, so an unknown number such as 7 is copied too.
        if (other.value_ != 0) {
          setValueValue(other.getValueValue());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public NodesCriteria.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NodesCriteria parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the finally block still merges whatever was read before the failure.
          // The error is then rethrown, with an I/O cause unwrapped to the original IOException.
          parsedMessage = (NodesCriteria) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Uses the same String-or-ByteString caching as the message's field.
       */
      private Object clazzName_ = "";
      /**
       * <code>optional string clazzName = 1;</code>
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
      public NodesCriteria.Builder setClazzName(
          String value) {
        // null is rejected; clearClazzName resets the field instead.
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
      public NodesCriteria.Builder clearClazzName() {
        
        // The default instance's clazzName is "", so this matches setting the empty string, which
        // writeTo then omits.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string clazzName = 1;</code>
       */
      public NodesCriteria.Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so invalid text never reaches a built message.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      private int value_ = 0;
      /**
       * <code>optional .NodesCriteria.Value value = 2;</code>
       */
      public int getValueValue() {
        return value_;
      }
      /**
       * <code>optional .NodesCriteria.Value value = 2;</code>
       */
      public NodesCriteria.Builder setValueValue(int value) {
        // There is no range check: any int, such as 7, is stored and serialized, and getValue then
        // reports UNRECOGNIZED.
        value_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .NodesCriteria.Value value = 2;</code>
       */
      public NodesCriteria.Value getValue() {
        @SuppressWarnings("deprecation")
        NodesCriteria.Value result = NodesCriteria.Value.valueOf(value_);
        return result == null ? NodesCriteria.Value.UNRECOGNIZED : result;
      }
      /**
       * <code>optional .NodesCriteria.Value value = 2;</code>
       */
      public NodesCriteria.Builder setValue(NodesCriteria.Value value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber.
        value_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>optional .NodesCriteria.Value value = 2;</code>
       */
      public NodesCriteria.Builder clearValue() {
        
        // 0 is ALL, the default, so the field is not written.
        value_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final NodesCriteria.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignores the given set, in line with the message's always-empty getUnknownFields.
        return this;
      }

      @Override
      public final NodesCriteria.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Drops the given set for the same reason.
        return this;
      }


      // @@protoc_insertion_point(builder_scope:NodesCriteria)
    }

    // @@protoc_insertion_point(class_scope:NodesCriteria)
    private static final NodesCriteria DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so all fields hold their defaults. newBuilder and
      // getDefaultInstance both use this one object.
      DEFAULT_INSTANCE = new NodesCriteria();
    }

    public static NodesCriteria getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<NodesCriteria>
        PARSER = new AbstractParser<NodesCriteria>() {
      // Builds the message through the stream constructor and unwraps that constructor's
      // RuntimeException, so callers see a checked InvalidProtocolBufferException. Other runtime
      // errors pass through unchanged.
      public NodesCriteria parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new NodesCriteria(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<NodesCriteria> parser() {
      return PARSER;
    }

    @Override
    public Parser<NodesCriteria> getParserForType() {
      return PARSER;
    }

    @Override
    public NodesCriteria getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    internal_static_NodesCriteria_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_NodesCriteria_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback, which is why it is not final.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor, which internalBuildGeneratedFileFrom parses.
    String[] descriptorData = {
      "\n\030NodesCriteriaProto.proto\"o\n\rNodesCrite" +
      "ria\022\021\n\tclazzName\030\001 \001(\t\022#\n\005value\030\002 \001(\0162\024" +
      ".NodesCriteria.Value\"&\n\005Value\022\007\n\003ALL\020\000\022\n" +
      "\n\006ONLINE\020\001\022\010\n\004NONE\020\002B \n\036de.dal33t.powerf" +
      "older.protocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The empty array means the definition depends on no other files. The call builds the
    // FileDescriptor from descriptorData and hands it to assigner, which stores it before the next
    // lines read it.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // NodesCriteria is the only message type, so it sits at index 0.
    internal_static_NodesCriteria_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The table pairs each camel-case name with its accessors by prefix, for example ClazzName
    // with getClazzName and setClazzName.
    internal_static_NodesCriteria_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_NodesCriteria_descriptor,
        new String[] { "ClazzName", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
