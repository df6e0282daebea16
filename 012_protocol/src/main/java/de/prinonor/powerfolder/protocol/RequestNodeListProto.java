/*
 * Defines a protocol-buffers message, RequestNodeList, holding a class-name string, two optional
 * NodesCriteria sub-messages and a repeated list of node-ID strings, together with its mutable
 * Builder and the static descriptor setup that protobuf reflection needs. Bytes come in through
 * the parseFrom overloads, which hand them to PARSER, which runs the stream-reading constructor;
 * messages go out through writeTo, sized beforehand by getSerializedSize. Built messages are
 * immutable: the Builder collects fields, and buildPartial hands over its ID list by freezing it
 * and dropping its own write permission, so the next edit copies first. Unknown fields are skipped
 * on reading and not kept. The outer class's static block must finish building the file descriptor
 * before reflection on the message can work.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * No instances can be made; the static state is the file descriptor and the accessor table for the
 * one message type.
 */
public final class RequestNodeListProto {
  private RequestNodeListProto() {}
  /**
   * No extensions are declared here, so registration adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code can read fields from
   * either without knowing which one it holds.
   */
  public interface RequestNodeListOrBuilder
      extends MessageOrBuilder {

    String getClazzName();
    ByteString
        getClazzNameBytes();

    /**
     * The has methods report presence separately from value; the matching getters return the
     * NodesCriteria default instance when the field is absent, never null.
     */
    boolean hasSupernodesCriteria();
    NodesCriteriaProto.NodesCriteria getSupernodesCriteria();
    NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder();

    boolean hasNodesCriteria();
    NodesCriteriaProto.NodesCriteria getNodesCriteria();
    NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder();

    ProtocolStringList
        getNodeIDsList();
    int getNodeIDsCount();
    String getNodeIDs(int index);
    ByteString
        getNodeIDsBytes(int index);
  }

  /**
   * Immutable message; all state is set by a constructor or by Builder.buildPartial before the
   * instance is handed out.
   */
  public static final class RequestNodeList extends
      GeneratedMessage implements
      RequestNodeListOrBuilder {
    private RequestNodeList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the default state: empty class name, shared empty list, and both sub-messages left null
     * so the has methods return false. Used for DEFAULT_INSTANCE and as the first step of the
     * parsing constructor.
     */
    private RequestNodeList() {
      clazzName_ = "";
      nodeIDs_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Always returns the empty set, because the parser skips unknown tags instead of collecting
     * them, so unrecognised data doesn't survive a parse-and-reserialise round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields until tag 0 (end of input) or until skipField reports an end-group tag. Each
     * tag is (field number << 3) | wire type, and all four fields are length-delimited (wire type
     * 2), so field 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34. Fields may
     * arrive in any order and may repeat.
     */
    private RequestNodeList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
      this();
      // Local bit 0x8 records that nodeIDs_ has been replaced with a fresh private list; until
      // then it still points at the shared empty list, which must not be added to.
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
              // Unknown field numbers are consumed and dropped.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Invalid UTF-8 makes the read fail with InvalidProtocolBufferException. A later
              // occurrence of field 1 overwrites an earlier one.
              String s = input.readStringRequireUtf8();

              clazzName_ = s;
              break;
            }
            case 18: {
              // When field 2 appears more than once, the new sub-message is merged into the
              // earlier one rather than replacing it: a first copy that sets one NodesCriteria
              // field and a second copy that sets another give a message with both set.
              NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
              if (supernodesCriteria_ != null) {
                subBuilder = supernodesCriteria_.toBuilder();
              }
              supernodesCriteria_ = input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(supernodesCriteria_);
                supernodesCriteria_ = subBuilder.buildPartial();
              }

              break;
            }
            case 26: {
              // Same merge-on-repeat handling as field 2.
              NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
              if (nodesCriteria_ != null) {
                subBuilder = nodesCriteria_.toBuilder();
              }
              nodesCriteria_ = input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nodesCriteria_);
                nodesCriteria_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();
              // The first ID allocates the private list and later ones append to it, keeping wire
              // order and duplicates.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                nodeIDs_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              nodeIDs_.add(s);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The checked exception is wrapped so it can leave this constructor; PARSER unwraps it
        // again. The partly filled message is attached so callers can recover what was read before
        // the failure.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        // Runs even on failure, so the unfinished message attached to an exception also carries a
        // read-only list.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          nodeIDs_ = nodeIDs_.getUnmodifiableView();
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
    }

    /**
     * Binds the reflection accessor table to this class and its Builder on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RequestNodeListProto.internal_static_RequestNodeList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RequestNodeList.class, RequestNodeList.Builder.class);
    }

    private int bitField0_;
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString. Each getter converts on demand and caches the
     * converted form; volatile makes the swapped reference visible to other threads. Both forms
     * encode the same text, so the swap doesn't change the message's value.
     */
    private volatile Object clazzName_;

    /**
     * After parsing the field already holds a String, so this usually returns at once; the
     * ByteString branch covers values that were set from bytes.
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
     * Caches the encoding, so writeTo and getSerializedSize, which both call this, encode the text
     * only once.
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

    public static final int SUPERNODESCRITERIA_FIELD_NUMBER = 2;
    private NodesCriteriaProto.NodesCriteria supernodesCriteria_;

    /**
     * Presence is tracked by null: a field that was absent on the wire or never set stays null.
     */
    public boolean hasSupernodesCriteria() {
      return supernodesCriteria_ != null;
    }

    public NodesCriteriaProto.NodesCriteria getSupernodesCriteria() {
      return supernodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
    }

    public NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
      return getSupernodesCriteria();
    }

    public static final int NODESCRITERIA_FIELD_NUMBER = 3;
    private NodesCriteriaProto.NodesCriteria nodesCriteria_;

    public boolean hasNodesCriteria() {
      return nodesCriteria_ != null;
    }

    public NodesCriteriaProto.NodesCriteria getNodesCriteria() {
      return nodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
    }

    public NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
      return getNodesCriteria();
    }

    public static final int NODEIDS_FIELD_NUMBER = 4;
    private LazyStringList nodeIDs_;
    /**
     * Returns the list itself; after parsing it is an unmodifiable view or the shared empty list,
     * so callers can't change the message through it.
     */
    public ProtocolStringList
        getNodeIDsList() {
      return nodeIDs_;
    }
    public int getNodeIDsCount() {
      return nodeIDs_.size();
    }
    public String getNodeIDs(int index) {
      return nodeIDs_.get(index);
    }
    public ByteString
        getNodeIDsBytes(int index) {
      return nodeIDs_.getByteString(index);
    }

    /**
     * -1 means not yet checked, 0 false, 1 true. No field is required, so the check always
     * resolves to true and caches 1.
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
     * Writes fields in number order 1 to 4. An empty class name is left out, as proto3 does for
     * default strings. A sub-message is written whenever it is non-null, even if all its fields
     * are default, so presence survives a round trip. Each ID is written as its own field-4 entry.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!getClazzNameBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (supernodesCriteria_ != null) {
        output.writeMessage(2, getSupernodesCriteria());
      }
      if (nodesCriteria_ != null) {
        output.writeMessage(3, getNodesCriteria());
      }
      for (int i = 0; i < nodeIDs_.size(); i++) {
        // getRaw passes the stored String or ByteString as it is, without converting.
        GeneratedMessage.writeString(output, 4, nodeIDs_.getRaw(i));
      }
    }

    /**
     * The result is cached in memoizedSize after the first call, which is valid because the
     * message never changes.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (supernodesCriteria_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getSupernodesCriteria());
      }
      if (nodesCriteria_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getNodesCriteria());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < nodeIDs_.size(); i++) {
          dataSize += computeStringSizeNoTag(nodeIDs_.getRaw(i));
        }
        size += dataSize;
        // Tag 34 for field 4 fits in one byte, so each element adds exactly one byte on top of its
        // length-prefixed data. For IDs "ab" and "c", the data is (1+2)+(1+1)=5 bytes, plus 2 tag
        // bytes, 7 in all.
        size += 1 * getNodeIDsList().size();
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER; the stream-based ones go through
     * parseWithIOException so that read failures come out as IOException.
     */
    public static RequestNodeList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestNodeList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestNodeList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestNodeList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestNodeList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static RequestNodeList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited variants expect a varint length prefix before the message, so several messages
     * can follow one another on one stream.
     */
    public static RequestNodeList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RequestNodeList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RequestNodeList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static RequestNodeList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty Builder; the prototype overload then copies in every set field of the
     * given message.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RequestNodeList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance needs no merge, since every field is already at its default, so a bare
     * Builder is returned.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is built inside another message's builder; the parent is passed so
     * changes here can be reported up to it.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable builder that collects field values; build or buildPartial produces the immutable
     * message, and the builder can keep being used afterwards.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        RequestNodeListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RequestNodeListProto.internal_static_RequestNodeList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RequestNodeList.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (RequestNodeList.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its default and drops any nested field builders, so the has methods
       * return false afterwards. Clearing bit 0x8 makes the next ID addition copy into a new list
       * instead of writing into the shared empty one.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        if (supernodesCriteriaBuilder_ == null) {
          supernodesCriteria_ = null;
        } else {
          supernodesCriteria_ = null;
          supernodesCriteriaBuilder_ = null;
        }
        if (nodesCriteriaBuilder_ == null) {
          nodesCriteria_ = null;
        } else {
          nodesCriteria_ = null;
          nodesCriteriaBuilder_ = null;
        }
        nodeIDs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RequestNodeListProto.internal_static_RequestNodeList_descriptor;
      }

      public RequestNodeList getDefaultInstanceForType() {
        return RequestNodeList.getDefaultInstance();
      }

      /**
       * isInitialized on the result always returns true, so this never throws the
       * uninitialised-message exception.
       */
      public RequestNodeList build() {
        RequestNodeList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the current field values into a new message; nested field builders, if any exist,
       * are built into messages first.
       */
      public RequestNodeList buildPartial() {
        RequestNodeList result = new RequestNodeList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.clazzName_ = clazzName_;
        if (supernodesCriteriaBuilder_ == null) {
          result.supernodesCriteria_ = supernodesCriteria_;
        } else {
          result.supernodesCriteria_ = supernodesCriteriaBuilder_.build();
        }
        if (nodesCriteriaBuilder_ == null) {
          result.nodesCriteria_ = nodesCriteria_;
        } else {
          result.nodesCriteria_ = nodesCriteriaBuilder_.build();
        }
        // The list is frozen and the builder gives up write ownership, so the built message and
        // the builder share one read-only list. A later add on the builder copies it first through
        // ensureNodeIDsIsMutable, which leaves the built message unchanged.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          nodeIDs_ = nodeIDs_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.nodeIDs_ = nodeIDs_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Messages of other types go through the generic reflection-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RequestNodeList) {
          return mergeFrom((RequestNodeList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A non-empty class name replaces this one, present sub-messages are merged field by field,
       * and IDs are appended after the existing ones with duplicates kept. Merging the default
       * instance changes nothing.
       */
      public Builder mergeFrom(RequestNodeList other) {
        if (other == RequestNodeList.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasSupernodesCriteria()) {
          mergeSupernodesCriteria(other.getSupernodesCriteria());
        }
        if (other.hasNodesCriteria()) {
          mergeNodesCriteria(other.getNodesCriteria());
        }
        if (!other.nodeIDs_.isEmpty()) {
          // When this list is empty, the other message's list is shared instead of copied;
          // clearing the bit makes any later edit copy it first instead of writing into the other
          // message's list.
          if (nodeIDs_.isEmpty()) {
            nodeIDs_ = other.nodeIDs_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureNodeIDsIsMutable();
            nodeIDs_.addAll(other.nodeIDs_);
          }
          onChanged();
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message and merges it into this builder. On failure, whatever was read before the
       * error is still merged in the finally block, and then the exception is rethrown, unwrapped
       * to its IOException cause when it has one.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestNodeList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestNodeList) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bit 0x8 is used: it is set while nodeIDs_ is a list this builder owns and may change.
       */
      private int bitField0_;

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
       * Null is rejected; a String needs no UTF-8 check.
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

      /**
       * Resets the value to the default instance's class name, the empty string.
       */
      public Builder clearClazzName() {

        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }

      /**
       * The bytes must be valid UTF-8 or they are rejected, because the field is a string on the
       * wire.
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * The sub-message is kept in one of two forms: a plain message in supernodesCriteria_ or,
       * once getSupernodesCriteriaBuilder has been called, a SingleFieldBuilder in
       * supernodesCriteriaBuilder_. The getters check the field builder first.
       */
      private NodesCriteriaProto.NodesCriteria supernodesCriteria_ = null;
      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> supernodesCriteriaBuilder_;

      /**
       * Returns true as soon as a field builder exists, so just calling
       * getSupernodesCriteriaBuilder marks the field present even if nothing was set on it.
       */
      public boolean hasSupernodesCriteria() {
        return supernodesCriteriaBuilder_ != null || supernodesCriteria_ != null;
      }

      public NodesCriteriaProto.NodesCriteria getSupernodesCriteria() {
        if (supernodesCriteriaBuilder_ == null) {
          return supernodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
        } else {
          return supernodesCriteriaBuilder_.getMessage();
        }
      }

      public Builder setSupernodesCriteria(NodesCriteriaProto.NodesCriteria value) {
        if (supernodesCriteriaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          supernodesCriteria_ = value;
          onChanged();
        } else {
          supernodesCriteriaBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * The given builder is built at call time; later changes to builderForValue don't reach this
       * field.
       */
      public Builder setSupernodesCriteria(
          NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
        if (supernodesCriteriaBuilder_ == null) {
          supernodesCriteria_ = builderForValue.build();
          onChanged();
        } else {
          supernodesCriteriaBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * If a value is already present, the argument is merged into a copy of it; otherwise the
       * argument is taken as it is.
       */
      public Builder mergeSupernodesCriteria(NodesCriteriaProto.NodesCriteria value) {
        if (supernodesCriteriaBuilder_ == null) {
          if (supernodesCriteria_ != null) {
            supernodesCriteria_ =
              NodesCriteriaProto.NodesCriteria.newBuilder(supernodesCriteria_).mergeFrom(value).buildPartial();
          } else {
            supernodesCriteria_ = value;
          }
          onChanged();
        } else {
          supernodesCriteriaBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Drops both forms, so hasSupernodesCriteria returns false afterwards.
       */
      public Builder clearSupernodesCriteria() {
        if (supernodesCriteriaBuilder_ == null) {
          supernodesCriteria_ = null;
          onChanged();
        } else {
          supernodesCriteria_ = null;
          supernodesCriteriaBuilder_ = null;
        }

        return this;
      }

      /**
       * Creates the field builder on the first call, seeded with the current value, and returns
       * its editable builder; edits made through it appear in the next buildPartial.
       */
      public NodesCriteriaProto.NodesCriteria.Builder getSupernodesCriteriaBuilder() {

        onChanged();
        return getSupernodesCriteriaFieldBuilder().getBuilder();
      }

      public NodesCriteriaProto.NodesCriteriaOrBuilder getSupernodesCriteriaOrBuilder() {
        if (supernodesCriteriaBuilder_ != null) {
          return supernodesCriteriaBuilder_.getMessageOrBuilder();
        } else {
          return supernodesCriteria_ == null ?
              NodesCriteriaProto.NodesCriteria.getDefaultInstance() : supernodesCriteria_;
        }
      }

      /**
       * Switches lazily from the plain-message form to the field-builder form; the plain field is
       * nulled so the field builder becomes the only place the value is held.
       */
      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
          getSupernodesCriteriaFieldBuilder() {
        if (supernodesCriteriaBuilder_ == null) {
          supernodesCriteriaBuilder_ = new SingleFieldBuilder<
              NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                  getSupernodesCriteria(),
                  getParentForChildren(),
                  isClean());
          supernodesCriteria_ = null;
        }
        return supernodesCriteriaBuilder_;
      }

      /**
       * nodesCriteria_ and nodesCriteriaBuilder_ follow the same two-form scheme as the
       * supernodesCriteria pair.
       */
      private NodesCriteriaProto.NodesCriteria nodesCriteria_ = null;
      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodesCriteriaBuilder_;

      public boolean hasNodesCriteria() {
        // As with hasSupernodesCriteria, an existing field builder counts as present.
        return nodesCriteriaBuilder_ != null || nodesCriteria_ != null;
      }

      public NodesCriteriaProto.NodesCriteria getNodesCriteria() {
        if (nodesCriteriaBuilder_ == null) {
          return nodesCriteria_ == null ? NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
        } else {
          return nodesCriteriaBuilder_.getMessage();
        }
      }

      public Builder setNodesCriteria(NodesCriteriaProto.NodesCriteria value) {
        if (nodesCriteriaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nodesCriteria_ = value;
          onChanged();
        } else {
          nodesCriteriaBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setNodesCriteria(
          NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
        if (nodesCriteriaBuilder_ == null) {
          nodesCriteria_ = builderForValue.build();
          onChanged();
        } else {
          nodesCriteriaBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Merges into a copy of an existing value, or takes the argument as it is when nothing is
       * set.
       */
      public Builder mergeNodesCriteria(NodesCriteriaProto.NodesCriteria value) {
        if (nodesCriteriaBuilder_ == null) {
          if (nodesCriteria_ != null) {
            nodesCriteria_ =
              NodesCriteriaProto.NodesCriteria.newBuilder(nodesCriteria_).mergeFrom(value).buildPartial();
          } else {
            nodesCriteria_ = value;
          }
          onChanged();
        } else {
          nodesCriteriaBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearNodesCriteria() {
        if (nodesCriteriaBuilder_ == null) {
          nodesCriteria_ = null;
          onChanged();
        } else {
          nodesCriteria_ = null;
          nodesCriteriaBuilder_ = null;
        }

        return this;
      }

      /**
       * Switches this field to field-builder form and returns the editable builder; later edits
       * through it show up in buildPartial.
       */
      public NodesCriteriaProto.NodesCriteria.Builder getNodesCriteriaBuilder() {

        onChanged();
        return getNodesCriteriaFieldBuilder().getBuilder();
      }

      public NodesCriteriaProto.NodesCriteriaOrBuilder getNodesCriteriaOrBuilder() {
        if (nodesCriteriaBuilder_ != null) {
          return nodesCriteriaBuilder_.getMessageOrBuilder();
        } else {
          return nodesCriteria_ == null ?
              NodesCriteriaProto.NodesCriteria.getDefaultInstance() : nodesCriteria_;
        }
      }

      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
          getNodesCriteriaFieldBuilder() {
        if (nodesCriteriaBuilder_ == null) {
          nodesCriteriaBuilder_ = new SingleFieldBuilder<
              NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                  getNodesCriteria(),
                  getParentForChildren(),
                  isClean());
          nodesCriteria_ = null;
        }
        return nodesCriteriaBuilder_;
      }

      /**
       * Starts as the shared empty list, which must not be changed until ensureNodeIDsIsMutable
       * has replaced it.
       */
      private LazyStringList nodeIDs_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: the first change after construction, buildPartial, clearNodeIDs or taking
       * over another message's list copies the current contents into a new private list and sets
       * bit 0x8; later changes reuse that list.
       */
      private void ensureNodeIDsIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          nodeIDs_ = new LazyStringArrayList(nodeIDs_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * Returns a read-only view so callers can't change the list without going through
       * ensureNodeIDsIsMutable.
       */
      public ProtocolStringList
          getNodeIDsList() {
        return nodeIDs_.getUnmodifiableView();
      }
      public int getNodeIDsCount() {
        return nodeIDs_.size();
      }
      public String getNodeIDs(int index) {
        return nodeIDs_.get(index);
      }
      public ByteString
          getNodeIDsBytes(int index) {
        return nodeIDs_.getByteString(index);
      }
      /**
       * The index must lie within the current size, as for any list set.
       */
      public Builder setNodeIDs(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureNodeIDsIsMutable();
        nodeIDs_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addNodeIDs(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureNodeIDsIsMutable();
        nodeIDs_.add(value);
        onChanged();
        return this;
      }
      /**
       * The private copy is made before the helper appends the values in iteration order.
       */
      public Builder addAllNodeIDs(
          Iterable<String> values) {
        ensureNodeIDsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, nodeIDs_);
        onChanged();
        return this;
      }
      /**
       * Points back at the shared empty list instead of clearing in place, so a list shared with a
       * built message is left as it is.
       */
      public Builder clearNodeIDs() {
        nodeIDs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * Like addNodeIDs, but takes raw bytes, which must be valid UTF-8.
       */
      public Builder addNodeIDsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        ensureNodeIDsIsMutable();
        nodeIDs_.add(value);
        onChanged();
        return this;
      }
      /**
       * Both unknown-field methods ignore their argument, in line with a message that never keeps
       * unknown fields.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared empty message returned by getDefaultInstance; toBuilder and mergeFrom compare against
     * it by identity.
     */
    private static final RequestNodeList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RequestNodeList();
    }

    public static RequestNodeList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The only parser for this type. It turns the RuntimeException wrapping done by the reading
     * constructor back into the checked InvalidProtocolBufferException; other runtime exceptions
     * pass through unchanged.
     */
    private static final Parser<RequestNodeList>
        PARSER = new AbstractParser<RequestNodeList>() {
      public RequestNodeList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new RequestNodeList(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<RequestNodeList> parser() {
      return PARSER;
    }

    @Override
    public Parser<RequestNodeList> getParserForType() {
      return PARSER;
    }

    public RequestNodeList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once by the static block when the class loads.
   */
  private static final Descriptors.Descriptor
    internal_static_RequestNodeList_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_RequestNodeList_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set by the assigner callback during internalBuildGeneratedFileFrom, which is why it can't be
   * final.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialised .proto file definition, split across string literals; it refers to
    // NodesCriteriaProto, whose descriptor is passed alongside it when the file is built.
    String[] descriptorData = {
      "\n\032RequestNodeListProto.proto\032\030NodesCrite" +
      "riaProto.proto\"\210\001\n\017RequestNodeList\022\021\n\tc" +
      "lazzName\030\001 \001(\t\022*\n\022supernodesCriteria\030\002 \001" +
      "(\0132\016.NodesCriteria\022%\n\rnodesCriteria\030\003 \001(" +
      "\0132\016.NodesCriteria\022\017\n\007nodeIDs\030\004 \003(\tB \n\036de" +
      ".dal33t.powerfolder.protocolb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          NodesCriteriaProto.getDescriptor(),
        }, assigner);
    // Takes the first message type from the file descriptor; this must run after the build above,
    // because that build is what sets descriptor.
    internal_static_RequestNodeList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names the reflection table uses to find accessors such as getClazzName and
    // setClazzName on the message and Builder; the list must stay in the same order as the
    // descriptor's fields.
    internal_static_RequestNodeList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_RequestNodeList_descriptor,
        new String[] { "ClazzName", "SupernodesCriteria", "NodesCriteria", "NodeIDs", });
    NodesCriteriaProto.getDescriptor();
  }

}
