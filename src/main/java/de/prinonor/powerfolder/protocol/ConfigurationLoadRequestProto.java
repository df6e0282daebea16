/*
 * Defines a protocol-buffer message with four text fields (class name, config URL, key, value) and
 * two flags, plus the code that reads and writes it in the protobuf binary format. Reading goes
 * through one PARSER, which runs a private constructor that consumes tagged fields until input
 * ends; writing goes through writeTo, which leaves out empty strings and false flags. A nested
 * Builder gathers values, merges other messages or parsed input, and copies them into a new
 * immutable message. Each text field is held as either a String or a ByteString and is converted
 * and cached the first time the other form is asked for. A static initializer builds the
 * descriptor and field accessor table that the reflective accessors of both classes depend on.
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

import java.io.IOException;

// Generated from 'ConfigurationLoadRequestProto.proto'
// java package: 'de.prinonor.powerfolder.protocol'
public final class ConfigurationLoadRequestProto {
  /**
   * Holder class only; the private constructor keeps it from being instantiated.
   */
  private ConfigurationLoadRequestProto() {}
  /**
   * The message declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either one
   * without building first.
   */
  public interface ConfigurationLoadRequestOrBuilder
      extends MessageOrBuilder {
    String getClazzName();

    ByteString getClazzNameBytes();

    String getConfigURL();

    ByteString getConfigURLBytes();

    String getKey();

    ByteString getKeyBytes();

    String getValue();

    ByteString getValueBytes();

    boolean getReplaceExisting();

    boolean getRestartRequired();
  }
  /**
   * Immutable message; once built or parsed its field values are only replaced by the lazy
   * String/ByteString caching in the getters.
   */
  public static final class ConfigurationLoadRequest extends GeneratedMessage
	      implements ConfigurationLoadRequestOrBuilder {
	  /**
	   * Used by buildPartial, which assigns every field right after this call.
	   */
	  private ConfigurationLoadRequest(GeneratedMessage.Builder<?> builder) {
	      super(builder);
	    }

	    /**
	     * Sets the proto3 defaults; serves the default instance and is also the starting state of
	     * the parsing constructor through this().
	     */
	    private ConfigurationLoadRequest() {
	      clazzName_ = "";
	      configURL_ = "";
	      key_ = "";
	      value_ = "";
	      replaceExisting_ = false;
	      restartRequired_ = false;
	    }

	    /**
	     * Shared empty message; toBuilder and mergeFrom compare against it by identity to take
	     * shortcuts.
	     */
	    private static final ConfigurationLoadRequest defaultInstance = new ConfigurationLoadRequest();
	    public static ConfigurationLoadRequest getDefaultInstance() {
	      return defaultInstance;
	    }

	    public ConfigurationLoadRequest getDefaultInstanceForType() {
	      return defaultInstance;
	    }

	    /**
	     * Unknown fields are never kept, so data under unrecognized field numbers is dropped on
	     * parse and is absent when the message is written again.
	     */
	    public final UnknownFieldSet getUnknownFields() {
	      return UnknownFieldSet.getDefaultInstance();
	    }
	    /**
	     * Reads fields one tag at a time into a fresh default-valued message; a field missing from
	     * the input keeps its default.
	     */
	    private ConfigurationLoadRequest(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry) {
	      this();
	      int mutable_bitField0_ = 0;
	      try {
	        boolean done = false;
	        while (!done) {
	          // A tag is (field number << 3) | wire type; for example 10 is field 1 with wire type
	          // 2 (length-delimited) and 40 is field 5 with wire type 0 (varint).
	          int tag = input.readTag();
	          switch (tag) {
	            // readTag returns 0 when the input is exhausted, which ends the loop normally.
	            case 0:
	              done = true;
	              break;
	            default: {
	              // skipField reads past any unrecognized field and discards it; it returns false
	              // only on an end-group tag, which also stops the loop.
	              if (!input.skipField(tag)) {
	                done = true;
	              }
	              break;
	            }
	            case 10: {
	              // Rejects bytes that are not valid UTF-8 with InvalidProtocolBufferException; if
	              // field 1 appears twice, the later value overwrites the earlier one, and the
	              // same holds for every case below.
	              this.clazzName_ = input.readStringRequireUtf8();
	              break;
	            }
	            case 18: {
	              this.configURL_ = input.readStringRequireUtf8();
	              break;
	            }
	            case 26: {
	              this.key_ = input.readStringRequireUtf8();
	              break;
	            }
	            case 34: {
	              this.value_ = input.readStringRequireUtf8();
	              break;
	            }
	            case 40: {
	              // Any nonzero varint reads as true.
	              this.replaceExisting_ = input.readBool();
	              break;
	            }
	            case 48: {
	              this.restartRequired_ = input.readBool();
	              break;
	            }
	          }
	        }
	      } catch (InvalidProtocolBufferException e) {
	        // Wraps the protocol error in an unchecked exception, with this partly filled message
	        // attached, because a constructor cannot throw the checked type; PARSER unwraps it.
	        throw new RuntimeException(e.setUnfinishedMessage(this));
	      } catch (java.io.IOException e) {
	        // Turns a plain I/O failure into an InvalidProtocolBufferException as well, so PARSER
	        // only has to unwrap one cause type.
	        throw new RuntimeException(new InvalidProtocolBufferException(
	            e).setUnfinishedMessage(this));
	      } finally {
	        // Runs on success and failure alike, so even a partly parsed message is left in its
	        // final state.
	        makeExtensionsImmutable();
	      }
	    }
	    /**
	     * Descriptor of this message type, set up by the static initializer of the outer class.
	     */
	    public static final Descriptors.Descriptor getDescriptor() {
	      return ConfigurationLoadRequestProto.internal_static_ConfigurationLoadRequest_descriptor;
	    }

	    /**
	     * Lets the reflective field access of the base class find the getters of this class and
	     * its Builder.
	     */
	    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
	      return ConfigurationLoadRequestProto.internal_static_ConfigurationLoadRequest_fieldAccessorTable
	          .ensureFieldAccessorsInitialized(
	              ConfigurationLoadRequest.class, Builder.class);
	    }

	    /**
	     * Single parser behind every parseFrom overload, the Builder stream merge and
	     * getParserForType.
	     */
	    private static final Parser<ConfigurationLoadRequest> PARSER =
	        new AbstractParser<ConfigurationLoadRequest>() {
	      public ConfigurationLoadRequest parsePartialFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws InvalidProtocolBufferException {
	        try {
	          // Parse errors arrive as RuntimeException from the constructor; see the unwrapping
	          // below.
	          return new ConfigurationLoadRequest(input, extensionRegistry);
	        } catch (RuntimeException e) {
	          // the parsing constructor wraps protocol errors in a RuntimeException
	          if (e.getCause() instanceof InvalidProtocolBufferException) {
	            throw (InvalidProtocolBufferException) e.getCause();
	          }
	          // Runtime exceptions with any other cause are passed on unchanged.
	          throw e;
	        }
	      }
	    };

	    public static Parser<ConfigurationLoadRequest> parser() {
	      return PARSER;
	    }

	    @Override
	    public Parser<ConfigurationLoadRequest> getParserForType() {
	      return PARSER;
	    }

	    /**
	     * Field numbers match the tags read in the parsing constructor: tag = number << 3 plus
	     * wire type.
	     */
	    public static final int CLAZZNAME_FIELD_NUMBER = 1;
	    /**
	     * Holds either a String or a ByteString; the getters below swap it for the form last asked
	     * for, and volatile makes that swapped value visible to other threads.
	     */
	    private volatile Object clazzName_;
	    /**
	     * Decodes the bytes as UTF-8 on first call and stores the String, so later calls return it
	     * without decoding again.
	     */
	    public String getClazzName() {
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
	     * Encodes to UTF-8 and stores the ByteString, so writeTo and getSerializedSize reuse the
	     * bytes on later calls.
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

	    public static final int CONFIGURL_FIELD_NUMBER = 2;
	    /**
	     * Same String/ByteString caching as clazzName_.
	     */
	    private volatile Object configURL_;
	    public String getConfigURL() {
	      Object ref = configURL_;
	      if (ref instanceof String) {
	        return (String) ref;
	      } else {
	        ByteString bs = 
	            (ByteString) ref;
	        String s = bs.toStringUtf8();
	        configURL_ = s;
	        return s;
	      }
	    }
	    public ByteString getConfigURLBytes() {
	      Object ref = configURL_;
	      if (ref instanceof String) {
	        ByteString b = 
	            ByteString.copyFromUtf8((String) ref);
	        configURL_ = b;
	        return b;
	      } else {
	        return (ByteString) ref;
	      }
	    }

	    public static final int KEY_FIELD_NUMBER = 3;
	    /**
	     * Same String/ByteString caching as clazzName_.
	     */
	    private volatile Object key_;
	    public String getKey() {
	      Object ref = key_;
	      if (ref instanceof String) {
	        return (String) ref;
	      } else {
	        ByteString bs = 
	            (ByteString) ref;
	        String s = bs.toStringUtf8();
	        key_ = s;
	        return s;
	      }
	    }
	    public ByteString getKeyBytes() {
	      Object ref = key_;
	      if (ref instanceof String) {
	        ByteString b = 
	            ByteString.copyFromUtf8((String) ref);
	        key_ = b;
	        return b;
	      } else {
	        return (ByteString) ref;
	      }
	    }

	    public static final int VALUE_FIELD_NUMBER = 4;
	    /**
	     * Same String/ByteString caching as clazzName_.
	     */
	    private volatile Object value_;
	    public String getValue() {
	      Object ref = value_;
	      if (ref instanceof String) {
	        return (String) ref;
	      } else {
	        ByteString bs = 
	            (ByteString) ref;
	        String s = bs.toStringUtf8();
	        value_ = s;
	        return s;
	      }
	    }
	    public ByteString getValueBytes() {
	      Object ref = value_;
	      if (ref instanceof String) {
	        ByteString b = 
	            ByteString.copyFromUtf8((String) ref);
	        value_ = b;
	        return b;
	      } else {
	        return (ByteString) ref;
	      }
	    }

	    public static final int REPLACEEXISTING_FIELD_NUMBER = 5;
	    private boolean replaceExisting_;
	    public boolean getReplaceExisting() {
	      return replaceExisting_;
	    }

	    public static final int RESTARTREQUIRED_FIELD_NUMBER = 6;
	    private boolean restartRequired_;
	    public boolean getRestartRequired() {
	      return restartRequired_;
	    }

	    /**
	     * -1 means not yet checked; with no required fields the check always ends by caching 1 and
	     * returning true.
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
	     * Writes only fields that differ from their defaults, in field-number order; for example,
	     * with only key set to "a" the output is 3 bytes: tag 26, length 1, then the byte for 'a'.
	     */
	    public void writeTo(CodedOutputStream output)
	                        throws IOException {
	      // Tests emptiness on the byte form, which also caches that form for writeString.
	      if (!getClazzNameBytes().isEmpty()) {
	        GeneratedMessage.writeString(output, 1, clazzName_);
	      }
	      if (!getConfigURLBytes().isEmpty()) {
	        GeneratedMessage.writeString(output, 2, configURL_);
	      }
	      if (!getKeyBytes().isEmpty()) {
	        GeneratedMessage.writeString(output, 3, key_);
	      }
	      if (!getValueBytes().isEmpty()) {
	        GeneratedMessage.writeString(output, 4, value_);
	      }
	      // False flags are left out, so a reader cannot tell an explicit false from an absent
	      // field.
	      if (replaceExisting_ != false) {
	        output.writeBool(5, replaceExisting_);
	      }
	      if (restartRequired_ != false) {
	        output.writeBool(6, restartRequired_);
	      }
	    }

	    /**
	     * Result is cached in memoizedSize, with -1 meaning not yet computed; the rules must match
	     * writeTo, e.g. clazzName "a" plus restartRequired true gives 3 + 2 = 5 bytes.
	     */
	    public int getSerializedSize() {
	      int size = memoizedSize;
	      if (size != -1) return size;

	      size = 0;
	      if (!getClazzNameBytes().isEmpty()) {
	        size += GeneratedMessage
	          .computeStringSize(1, clazzName_);
	      }
	      if (!getConfigURLBytes().isEmpty()) {
	        size += GeneratedMessage
	          .computeStringSize(2, configURL_);
	      }
	      if (!getKeyBytes().isEmpty()) {
	        size += GeneratedMessage
	          .computeStringSize(3, key_);
	      }
	      if (!getValueBytes().isEmpty()) {
	        size += GeneratedMessage
	          .computeStringSize(4, value_);
	      }
	      if (replaceExisting_ != false) {
	        size += CodedOutputStream
	          .computeBoolSize(5, replaceExisting_);
	      }
	      if (restartRequired_ != false) {
	        size += CodedOutputStream
	          .computeBoolSize(6, restartRequired_);
	      }
	      // The message never changes after construction, so the cached size stays valid.
	      memoizedSize = size;
	      return size;
	    }

	    private static final long serialVersionUID = 0L;

	    /**
	     * In-memory overloads report bad data as InvalidProtocolBufferException.
	     */
	    public static ConfigurationLoadRequest parseFrom(
	        ByteString data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static ConfigurationLoadRequest parseFrom(
	        ByteString data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static ConfigurationLoadRequest parseFrom(byte[] data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static ConfigurationLoadRequest parseFrom(
	        byte[] data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    /**
	     * Stream overloads read the input to its end and let I/O failures surface as IOException.
	     */
	    public static ConfigurationLoadRequest parseFrom(java.io.InputStream input)
	        throws java.io.IOException {
	      return GeneratedMessage.parseWithIOException(PARSER, input);
	    }
	    public static ConfigurationLoadRequest parseFrom(
	        java.io.InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	    }
	    /**
	     * Reads a varint length first, then exactly that many bytes as one message, so several
	     * messages can sit one after another on one stream.
	     */
	    public static ConfigurationLoadRequest parseDelimitedFrom(java.io.InputStream input)
	        throws java.io.IOException {
	      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
	    }
	    public static ConfigurationLoadRequest parseDelimitedFrom(
	        java.io.InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	    }
	    public static ConfigurationLoadRequest parseFrom(
	        CodedInputStream input)
	        throws java.io.IOException {
	      return GeneratedMessage.parseWithIOException(PARSER, input);
	    }
	    public static ConfigurationLoadRequest parseFrom(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	    }

	    /**
	     * Every builder starts from the default instance's values.
	     */
	    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
	    public Builder newBuilderForType() { return newBuilder(); }
	    /**
	     * Only non-default values of the prototype are copied, following mergeFrom.
	     */
	    public static Builder newBuilder(ConfigurationLoadRequest prototype) {
	      return defaultInstance.toBuilder().mergeFrom(prototype);
	    }
	    /**
	     * The default instance gets a blank Builder directly, skipping a merge that would copy
	     * nothing.
	     */
	    public Builder toBuilder() {
	      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
	    }

	    /**
	     * Builder tied to a parent builder so that the parent is told about changes made through
	     * it.
	     */
	    @Override
	    protected Builder newBuilderForType(
	        GeneratedMessage.BuilderParent parent) {
	      Builder builder = new Builder(parent);
	      return builder;
	    }
	    /**
	     * Mutable counterpart of the message; setters return this so calls can be chained, and
	     * build or buildPartial produce the immutable result.
	     */
	    public static final class Builder extends
	        GeneratedMessage.Builder<Builder>
	       implements ConfigurationLoadRequestOrBuilder {
	      public static final Descriptors.Descriptor
	          getDescriptor() {
	        return ConfigurationLoadRequestProto.internal_static_ConfigurationLoadRequest_descriptor;
	      }

	      protected GeneratedMessage.FieldAccessorTable
	          internalGetFieldAccessorTable() {
	       return ConfigurationLoadRequestProto.internal_static_ConfigurationLoadRequest_fieldAccessorTable
	            .ensureFieldAccessorsInitialized(
	              ConfigurationLoadRequest.class, Builder.class);
	      }

	      // Construct using de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.newBuilder()
	      private Builder() {
	        maybeForceBuilderInitialization();
	      }

	      private Builder(
	          GeneratedMessage.BuilderParent parent) {
	        super(parent);
	        maybeForceBuilderInitialization();
	      }
	      private void maybeForceBuilderInitialization() {
	        if (GeneratedMessage.alwaysUseFieldBuilders) {
	        }
	      }

	      /**
	       * Resets every field to its default, the same values as the message's no-argument
	       * constructor.
	       */
	      public Builder clear() {
	        super.clear();
	        clazzName_ = "";
	        configURL_ = "";
	        key_ = "";
	        value_ = "";
	        replaceExisting_ = false;
	        restartRequired_ = false;
	        return this;
	      }

	      public Descriptors.Descriptor
	          getDescriptorForType() {
	        return ConfigurationLoadRequestProto.internal_static_ConfigurationLoadRequest_descriptor;
	      }

	      public ConfigurationLoadRequest getDefaultInstanceForType() {
	        return ConfigurationLoadRequest.getDefaultInstance();
	      }

	      /**
	       * The built message always reports itself initialized, so this throws only if that check
	       * changes.
	       */
	      public ConfigurationLoadRequest build() {
	        ConfigurationLoadRequest result = buildPartial();
	        if (!result.isInitialized()) {
	          throw newUninitializedMessageException(result);
	        }
	        return result;
	      }

	      /**
	       * Copies each field reference as it stands (String or ByteString); later setter calls
	       * replace the builder's fields and do not touch the returned message.
	       */
	      public ConfigurationLoadRequest buildPartial() {
	        ConfigurationLoadRequest result = new ConfigurationLoadRequest(this);
	        result.clazzName_ = clazzName_;
	        result.configURL_ = configURL_;
	        result.key_ = key_;
	        result.value_ = value_;
	        result.replaceExisting_ = replaceExisting_;
	        result.restartRequired_ = restartRequired_;
	        onBuilt();
	        return result;
	      }

	      /**
	       * Other message types go through the reflective merge of the base class.
	       */
	      public Builder mergeFrom(Message other) {
	        if (other instanceof ConfigurationLoadRequest) {
	          return mergeFrom((ConfigurationLoadRequest)other);
	        } else {
	          super.mergeFrom(other);
	          return this;
	        }
	      }

	      /**
	       * Copies only the values of other that are set, so a merge can never reset a field: if
	       * the builder has key "a" and other has key "", the key stays "a".
	       */
	      public Builder mergeFrom(ConfigurationLoadRequest other) {
	        // Merging the default instance would change nothing, so it returns at once.
	        if (other == ConfigurationLoadRequest.getDefaultInstance()) return this;
	        // Checks emptiness through the String getter, which may decode and cache in other,
	        // then copies the raw stored form.
	        if (!other.getClazzName().isEmpty()) {
	          clazzName_ = other.clazzName_;
	          onChanged();
	        }
	        if (!other.getConfigURL().isEmpty()) {
	          configURL_ = other.configURL_;
	          onChanged();
	        }
	        if (!other.getKey().isEmpty()) {
	          key_ = other.key_;
	          onChanged();
	        }
	        if (!other.getValue().isEmpty()) {
	          value_ = other.value_;
	          onChanged();
	        }
	        // Only true is ever copied, so a false in other never clears a flag already set here.
	        if (other.getReplaceExisting() != false) {
	          setReplaceExisting(other.getReplaceExisting());
	        }
	        if (other.getRestartRequired() != false) {
	          setRestartRequired(other.getRestartRequired());
	        }
	        // Signals a change even when nothing was copied.
	        onChanged();
	        return this;
	      }

	      public final boolean isInitialized() {
	        return true;
	      }

	      /**
	       * Parses a complete message from the stream and merges it into this builder by the same
	       * set-fields-only rule.
	       */
	      public Builder mergeFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws java.io.IOException {
	        ConfigurationLoadRequest parsedMessage = null;
	        try {
	          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
	        } catch (InvalidProtocolBufferException e) {
	          // Recovers the fields that were read before the failure.
	          parsedMessage = (ConfigurationLoadRequest) e.getUnfinishedMessage();
	          // Rethrows the underlying IOException when there is one, otherwise the protocol
	          // error.
	          throw e.unwrapIOException();
	        } finally {
	          // Merges the partial result even when parsing failed, so fields read before the
	          // error still land in the builder.
	          if (parsedMessage != null) {
	            mergeFrom(parsedMessage);
	          }
	        }
	        return this;
	      }

	      /**
	       * Same String/ByteString storage and caching as in the message.
	       */
	      private Object clazzName_ = "";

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
	       * Null is rejected with NullPointerException; the empty string is allowed and means the
	       * field is not written.
	       */
	      public Builder setClazzName(
	          String value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }

	        clazzName_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearClazzName() {

	    	  // Takes the default instance's value, the empty string.
	    	  clazzName_ = getDefaultInstance().getClazzName();
	        onChanged();
	        return this;
	      }

	      public Builder setClazzNameBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        // Rejects bytes that are not valid UTF-8 before storing them, so the String getter can
	        // decode them later.
	        checkByteStringIsUtf8(value);

	        clazzName_ = value;
	        onChanged();
	        return this;
	      }

	      /**
	       * Same storage and setter rules as clazzName_.
	       */
	      private Object configURL_ = "";

	      public String getConfigURL() {
	        Object ref = configURL_;
	        if (!(ref instanceof String)) {
	          ByteString bs = (ByteString) ref;
	          String s = bs.toStringUtf8();
	          configURL_ = s;
	          return s;
	        } else {
	          return (String) ref;
	        }
	      }

	      public ByteString getConfigURLBytes() {
	        Object ref = configURL_;
	        if (ref instanceof String) {
	          ByteString b = 
	              ByteString.copyFromUtf8((String) ref);
	          configURL_ = b;
	          return b;
	        } else {
	          return (ByteString) ref;
	        }
	      }

	      public Builder setConfigURL(
	          String value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }

	        configURL_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearConfigURL() {

	    	  configURL_ = getDefaultInstance().getConfigURL();
	        onChanged();
	        return this;
	      }

	      public Builder setConfigURLBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        checkByteStringIsUtf8(value);

	        configURL_ = value;
	        onChanged();
	        return this;
	      }

	      /**
	       * Same storage and setter rules as clazzName_.
	       */
	      private Object key_ = "";

	      public String getKey() {
	        Object ref = key_;
	        if (!(ref instanceof String)) {
	          ByteString bs = (ByteString) ref;
	          String s = bs.toStringUtf8();
	          key_ = s;
	          return s;
	        } else {
	          return (String) ref;
	        }
	      }

	      public ByteString getKeyBytes() {
	        Object ref = key_;
	        if (ref instanceof String) {
	          ByteString b = 
	              ByteString.copyFromUtf8((String) ref);
	          key_ = b;
	          return b;
	        } else {
	          return (ByteString) ref;
	        }
	      }

	      public Builder setKey(
	          String value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }

	        key_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearKey() {

	    	  key_ = getDefaultInstance().getKey();
	        onChanged();
	        return this;
	      }

	      public Builder setKeyBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        checkByteStringIsUtf8(value);

	        key_ = value;
	        onChanged();
	        return this;
	      }

	      /**
	       * Same storage and setter rules as clazzName_.
	       */
	      private Object value_ = "";

	      public String getValue() {
	        Object ref = value_;
	        if (!(ref instanceof String)) {
	          ByteString bs = (ByteString) ref;
	          String s = bs.toStringUtf8();
	          value_ = s;
	          return s;
	        } else {
	          return (String) ref;
	        }
	      }

	      public ByteString getValueBytes() {
	        Object ref = value_;
	        if (ref instanceof String) {
	          ByteString b = 
	              ByteString.copyFromUtf8((String) ref);
	          value_ = b;
	          return b;
	        } else {
	          return (ByteString) ref;
	        }
	      }

	      public Builder setValue(
	          String value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }

	        value_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearValue() {

	    	  value_ = getDefaultInstance().getValue();
	        onChanged();
	        return this;
	      }

	      public Builder setValueBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        checkByteStringIsUtf8(value);

	        value_ = value;
	        onChanged();
	        return this;
	      }

	      private boolean replaceExisting_;
	      public boolean getReplaceExisting() {
	        return replaceExisting_;
	      }

	      /**
	       * Setting false has the same effect as clearReplaceExisting, since false is never
	       * written.
	       */
	      public Builder setReplaceExisting(boolean value) {

	    	  replaceExisting_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearReplaceExisting() {

	    	  replaceExisting_ = false;
	        onChanged();
	        return this;
	      }

	      private boolean restartRequired_;
	      public boolean getRestartRequired() {
	        return restartRequired_;
	      }

	      /**
	       * Setting false has the same effect as clearRestartRequired, since false is never
	       * written.
	       */
	      public Builder setRestartRequired(boolean value) {

	    	  restartRequired_ = value;
	        onChanged();
	        return this;
	      }

	      public Builder clearRestartRequired() {

	    	  restartRequired_ = false;
	        onChanged();
	        return this;
	      }

	      /**
	       * Unknown fields are ignored here, matching the message, which never keeps any.
	       */
	      @Override
	      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
	        return this;
	      }

	      /**
	       * Ignored as well, so merging unknown fields leaves the builder unchanged.
	       */
	      @Override
	      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
	        return this;
	      }

	      // @@protoc_insertion_point(builder_scope:ConfigurationLoadRequest)
	    }

	    // @@protoc_insertion_point(class_scope:ConfigurationLoadRequest)
	  }

	  /**
	   * Both are assigned once in the static initializer below and read by the descriptor methods
	   * of both classes.
	   */
	  private static Descriptors.Descriptor
	    internal_static_ConfigurationLoadRequest_descriptor;
	  private static
	    GeneratedMessage.FieldAccessorTable internal_static_ConfigurationLoadRequest_fieldAccessorTable;

	  /**
	   * Set by the assigner callback while the static initializer runs.
	   */
	  public static Descriptors.FileDescriptor
	      getDescriptor() {
	    return descriptor;
	  }
	  private static Descriptors.FileDescriptor
	      descriptor;
	  static {
	    // Serialized descriptor of the message definition, split into string literals and parsed
	    // by the call below.
	    String[] descriptorData = {
	      "\n#ConfigurationLoadRequestProto.proto\"\216" +
	      "\001\n\030ConfigurationLoadRequest\022\021\n\tclazzNam" +
	      "e\030\001 \001(\t\022\021\n\tconfigURL\030\002 \001(\t\022\013\n\003key\030\003 \001(\t\022" +
	      "\r\n\005value\030\004 \001(\t\022\027\n\017replaceExisting\030\005 \001(\b\022" +
	      "\027\n\017restartRequired\030\006 \001(\bB \n\036de.dal33t.pow" +
	      "erfolder.protocolb\006proto3"
	    };
	    // Callback that receives the parsed root descriptor; it returns null because no extension
	    // registry is needed.
	    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
	      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
	        public ExtensionRegistry assignDescriptors(
	            Descriptors.FileDescriptor root) {
	          // Must be set before getDescriptor is called a few lines below.
	          descriptor = root;
	          return null;
	        }
	      };
	    // The definition depends on no other descriptor files, so the dependency array is empty.
	    Descriptors.FileDescriptor
	      .internalBuildGeneratedFileFrom(descriptorData,
	        new Descriptors.FileDescriptor[] {
	        }, assigner);
	    // Index 0 is the only message type the descriptor defines.
	    internal_static_ConfigurationLoadRequest_descriptor =
	      getDescriptor().getMessageTypes().get(0);
	    // Each name is paired by reflection with the get and set methods of that name on the
	    // message and Builder classes.
	    internal_static_ConfigurationLoadRequest_fieldAccessorTable = new
	      GeneratedMessage.FieldAccessorTable(
	        internal_static_ConfigurationLoadRequest_descriptor,
	        new String[] { "ClazzName", "ConfigURL", "Key", "Value", "ReplaceExisting", "RestartRequired", });
	  }

	  // @@protoc_insertion_point(outer_class_scope)
}
