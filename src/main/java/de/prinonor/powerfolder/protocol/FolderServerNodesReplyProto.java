package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

public final class FolderServerNodesReplyProto  extends GeneratedFile {
  private FolderServerNodesReplyProto() {}
  static {
    // The same runtime version check, run when the outer class is loaded.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "FolderServerNodesReplyProto");
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Nothing extends this schema, so the full registry is passed straight on to the lite overload,
   * which does nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public interface FolderServerNodesReplyOrBuilder extends

      MessageOrBuilder {

    /**
     * <pre>
Name of the Message
</pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    String getClazzName();
    /**
     * <pre>
Name of the Message
</pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    com.google.protobuf.ByteString
        getClazzNameBytes();

    /**
     * <pre>
reply code from Server side caller
</pre>
     *
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    String getReplyCode();
    /**
     * <pre>
reply code from Server side caller
</pre>
     *
     * <code>string replyCode = 2;</code>
     * @return The bytes for replyCode.
     */
    com.google.protobuf.ByteString
        getReplyCodeBytes();

    /**
     * <pre>
Status reply code from Server side caller
</pre>
     *
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    int getReplyStatusCode();

    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    java.util.List<NodeInfoProto.NodeInfo> 
        getNodeInfosList();
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    NodeInfoProto.NodeInfo getNodeInfos(int index);
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    int getNodeInfosCount();
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    java.util.List<? extends NodeInfoProto.NodeInfoOrBuilder> 
        getNodeInfosOrBuilderList();
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(
        int index);
  }
  /**
   * <pre>
Reply coming from FolderServer to Client
</pre>
   *
   * Protobuf type {@code FolderServerNodesReply}
   */
  public static final class FolderServerNodesReply extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:FolderServerNodesReply)
      FolderServerNodesReplyOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use FolderServerNodesReply.newBuilder() to construct.
    private FolderServerNodesReply(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Only the default instance is made this way; every field has its proto3 default and the node
     * list is the shared empty list.
     */
    private FolderServerNodesReply() {
      clazzName_ = "";
      replyCode_ = "";
      nodeInfos_ = java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return FolderServerNodesReplyProto.internal_static_FolderServerNodesReply_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FolderServerNodesReplyProto.internal_static_FolderServerNodesReply_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FolderServerNodesReply.class, FolderServerNodesReply.Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <pre>
Name of the Message
</pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      // clazzName_ holds either a String or a UTF-8 ByteString. The first string read decodes it
      // and caches the String, so later reads skip the decoding; the field is volatile, so other
      // threads see the cached value.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <pre>
Name of the Message
</pre>
     *
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    @Override
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      // Converts a cached String to UTF-8 bytes once and keeps the bytes, so both getters reuse
      // what was computed last.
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

    public static final int REPLYCODE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object replyCode_ = "";
    /**
     * <pre>
reply code from Server side caller
</pre>
     *
     * <code>string replyCode = 2;</code>
     * @return The replyCode.
     */
    @Override
    public String getReplyCode() {
      // replyCode_ holds either a String or UTF-8 bytes, and the form read last is the one cached,
      // just as for clazzName_.
      Object ref = replyCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        replyCode_ = s;
        return s;
      }
    }
    /**
     * <pre>
reply code from Server side caller
</pre>
     *
     * <code>string replyCode = 2;</code>
     * @return The bytes for replyCode.
     */
    @Override
    public com.google.protobuf.ByteString
        getReplyCodeBytes() {
      Object ref = replyCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        replyCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
    private int replyStatusCode_ = 0;
    /**
     * <pre>
Status reply code from Server side caller
</pre>
     *
     * <code>uint32 replyStatusCode = 3;</code>
     * @return The replyStatusCode.
     */
    @Override
    public int getReplyStatusCode() {
      return replyStatusCode_;
    }

    public static final int NODEINFOS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private java.util.List<NodeInfoProto.NodeInfo> nodeInfos_;
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    @Override
    public java.util.List<NodeInfoProto.NodeInfo> getNodeInfosList() {
      return nodeInfos_;
    }
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    @Override
    public java.util.List<? extends NodeInfoProto.NodeInfoOrBuilder> 
        getNodeInfosOrBuilderList() {
      return nodeInfos_;
    }
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    @Override
    public int getNodeInfosCount() {
      return nodeInfos_.size();
    }
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    @Override
    public NodeInfoProto.NodeInfo getNodeInfos(int index) {
      return nodeInfos_.get(index);
    }
    /**
     * <pre>
List of all Folder member NodeInfos
</pre>
     *
     * <code>repeated .NodeInfo nodeInfos = 4;</code>
     */
    @Override
    public NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(
        int index) {
      return nodeInfos_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The cached value is -1 for not yet checked, 0 for false and 1 for true. This message has
      // no required fields, so the check always ends with true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Proto3 writes no empty string and no zero number; a reader gets the same defaults back, so
      // leaving them out loses nothing.
      if (!isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!isStringEmpty(replyCode_)) {
        GeneratedMessage.writeString(output, 2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        output.writeUInt32(3, replyStatusCode_);
      }
      // Each node is written as its own field-4 record in list order, and an empty list writes
      // nothing.
      for (int i = 0; i < nodeInfos_.size(); i++) {
        output.writeMessage(4, nodeInfos_.get(i));
      }
      // Unknown fields kept from parsing are written again, so the bytes of fields this class does
      // not know about survive a round trip.
      getUnknownFields().writeTo(output);
    }

    private int computeSerializedSize_0() {
      int size = 0;
      if (!isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!isStringEmpty(replyCode_)) {
        size += GeneratedMessage.computeStringSize(2, replyCode_);
      }
      if (replyStatusCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, replyStatusCode_);
      }
      for (int i = 0; i < nodeInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, nodeInfos_.get(i));
      }
      return size;
    }

    @Override
    public int getSerializedSize() {
      // A size of -1 means it has not been computed yet; since the message does not change, the
      // first result is cached.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      size += computeSerializedSize_0();
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A message of another type is passed to the base equals instead of returning false at once.
      if (!(obj instanceof FolderServerNodesReply)) {
        return super.equals(obj);
      }
      FolderServerNodesReply other = (FolderServerNodesReply) obj;

      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getReplyCode()
          .equals(other.getReplyCode())) return false;
      if (getReplyStatusCode()
          != other.getReplyStatusCode()) return false;
      if (!getNodeInfosList()
          .equals(other.getNodeInfosList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A hash of 0 means it has not been computed; a real hash that happens to be 0 is simply
      // computed again each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName().hashCode();
      hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyCode().hashCode();
      hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
      hash = (53 * hash) + getReplyStatusCode();
      // The node list only adds to the hash when it is not empty, which keeps the hash of a
      // message with no nodes the same as when that field is left out.
      if (getNodeInfosCount() > 0) {
        hash = (37 * hash) + NODEINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getNodeInfosList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static FolderServerNodesReply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderServerNodesReply parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderServerNodesReply parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderServerNodesReply parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderServerNodesReply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FolderServerNodesReply parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FolderServerNodesReply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderServerNodesReply parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FolderServerNodesReply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static FolderServerNodesReply parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FolderServerNodesReply parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static FolderServerNodesReply parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FolderServerNodesReply prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge, since an empty builder already has every default
      // value.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
Reply coming from FolderServer to Client
</pre>
     *
     * Protobuf type {@code FolderServerNodesReply}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:FolderServerNodesReply)
        FolderServerNodesReplyOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return FolderServerNodesReplyProto.internal_static_FolderServerNodesReply_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FolderServerNodesReplyProto.internal_static_FolderServerNodesReply_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FolderServerNodesReply.class, Builder.class);
      }

      // Construct using FolderServerNodesReplyProto.FolderServerNodesReply.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        replyCode_ = "";
        replyStatusCode_ = 0;
        if (nodeInfosBuilder_ == null) {
          nodeInfos_ = java.util.Collections.emptyList();
        } else {
          // While the field builder is in use, nodeInfos_ stays null; it holds elements only when
          // nodeInfosBuilder_ is null.
          nodeInfos_ = null;
          nodeInfosBuilder_.clear();
        }
        // Clearing bit 0x8 means the next write to nodeInfos_ starts from a new copy instead of
        // changing a list that a message built earlier may still hold.
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FolderServerNodesReplyProto.internal_static_FolderServerNodesReply_descriptor;
      }

      @Override
      public FolderServerNodesReply getDefaultInstanceForType() {
        return FolderServerNodesReply.getDefaultInstance();
      }

      @Override
      public FolderServerNodesReply build() {
        FolderServerNodesReply result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FolderServerNodesReply buildPartial() {
        FolderServerNodesReply result = new FolderServerNodesReply(this);
        buildPartialRepeatedFields(result);
        // Only scalar fields whose presence bit is set are copied; fields left alone keep the
        // defaults set by the message's field initializers.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(FolderServerNodesReply result) {
        // Bit 0x8 is cleared once the list is wrapped as unmodifiable, so the built message and
        // this builder can share it, and any later change through the builder copies it first.
        if (nodeInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            nodeInfos_ = java.util.Collections.unmodifiableList(nodeInfos_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.nodeInfos_ = nodeInfos_;
        } else {
          result.nodeInfos_ = nodeInfosBuilder_.build();
        }
      }

      private void buildPartial0(FolderServerNodesReply result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.replyCode_ = replyCode_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.replyStatusCode_ = replyStatusCode_;
        }
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FolderServerNodesReply) {
          return mergeFrom((FolderServerNodesReply)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FolderServerNodesReply other) {
        // Merging the default instance changes nothing, so it returns right away.
        if (other == FolderServerNodesReply.getDefaultInstance()) return this;
        // Proto3 merge copies only values that are not default, so an empty string or a status of
        // 0 in the other message never overwrites a value already set here.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getReplyCode().isEmpty()) {
          replyCode_ = other.replyCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.getReplyStatusCode() != 0) {
          setReplyStatusCode(other.getReplyStatusCode());
        }
        if (nodeInfosBuilder_ == null) {
          if (!other.nodeInfos_.isEmpty()) {
            // When this builder holds no nodes yet, the other message's list is taken by reference
            // and bit 0x8 is cleared, so a later write copies it first instead of changing the
            // other message.
            if (nodeInfos_.isEmpty()) {
              nodeInfos_ = other.nodeInfos_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureNodeInfosIsMutable();
              nodeInfos_.addAll(other.nodeInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.nodeInfos_.isEmpty()) {
            // An empty field builder is dropped and the other list is adopted by reference, the
            // same as the plain-list path; a new field builder is made right away only when
            // alwaysUseFieldBuilders is set.
            if (nodeInfosBuilder_.isEmpty()) {
              nodeInfosBuilder_.dispose();
              nodeInfosBuilder_ = null;
              nodeInfos_ = other.nodeInfos_;
              bitField0_ = (bitField0_ & ~0x00000008);
              nodeInfosBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetNodeInfosFieldBuilder() : null;
            } else {
              nodeInfosBuilder_.addAllMessages(other.nodeInfos_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected right away, even though the parse might never reach a nested
        // message.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by 3, combined with the wire type: 10 is
            // field 1 as length-delimited (1<<3|2), 18 is field 2, 24 is field 3 as a varint
            // (3<<3|0), and 34 is field 4. A tag of 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws on bytes that are not valid UTF-8, so a string
                // field here always holds valid text.
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                replyCode_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 24: {
                replyStatusCode_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 34: {
                NodeInfoProto.NodeInfo m =
                    input.readMessage(
                        NodeInfoProto.NodeInfo.parser(),
                        extensionRegistry);
                if (nodeInfosBuilder_ == null) {
                  ensureNodeInfosIsMutable();
                  // Each field-4 record adds one node, so a repeated field split across the input
                  // is put back together in the order it arrived.
                  nodeInfos_.add(m);
                } else {
                  nodeInfosBuilder_.addMessage(m);
                }
                break;
              } // case 34
              default: {
                // Unknown tags are kept so they can be written again; a false return means an
                // end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          // onChanged runs even when parsing fails, so a parent builder still learns of any fields
          // that were already merged.
          onChanged();
        } // finally
        return this;
      }
      private int bitField0_;

      private Object clazzName_ = "";
      /**
       * <pre>
Name of the Message
</pre>
       *
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        Object ref = clazzName_;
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
       * <pre>
Name of the Message
</pre>
       *
       * <code>string clazzName = 1;</code>
       * @return The bytes for clazzName.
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
       * <pre>
Name of the Message
</pre>
       *
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected; use clearClazzName to go back to the empty default.
        if (value == null) { throw new NullPointerException(); }
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
Name of the Message
</pre>
       *
       * <code>string clazzName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearClazzName() {
        clazzName_ = getDefaultInstance().getClazzName();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
Name of the Message
</pre>
       *
       * <code>string clazzName = 1;</code>
       * @param value The bytes for clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The bytes must be valid UTF-8, because proto3 string fields may not hold anything else.
        checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object replyCode_ = "";
      /**
       * <pre>
reply code from Server side caller
</pre>
       *
       * <code>string replyCode = 2;</code>
       * @return The replyCode.
       */
      public String getReplyCode() {
        Object ref = replyCode_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          replyCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
reply code from Server side caller
</pre>
       *
       * <code>string replyCode = 2;</code>
       * @return The bytes for replyCode.
       */
      public com.google.protobuf.ByteString
          getReplyCodeBytes() {
        Object ref = replyCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          replyCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
reply code from Server side caller
</pre>
       *
       * <code>string replyCode = 2;</code>
       * @param value The replyCode to set.
       * @return This builder for chaining.
       */
      public Builder setReplyCode(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
reply code from Server side caller
</pre>
       *
       * <code>string replyCode = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearReplyCode() {
        replyCode_ = getDefaultInstance().getReplyCode();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
reply code from Server side caller
</pre>
       *
       * <code>string replyCode = 2;</code>
       * @param value The bytes for replyCode to set.
       * @return This builder for chaining.
       */
      public Builder setReplyCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        replyCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private int replyStatusCode_ ;
      /**
       * <pre>
Status reply code from Server side caller
</pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @return The replyStatusCode.
       */
      @Override
      public int getReplyStatusCode() {
        return replyStatusCode_;
      }
      /**
       * <pre>
Status reply code from Server side caller
</pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @param value The replyStatusCode to set.
       * @return This builder for chaining.
       */
      public Builder setReplyStatusCode(int value) {

        // The Java int holds the uint32 bits; a value such as -1 goes on the wire as 4294967295.
        replyStatusCode_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
Status reply code from Server side caller
</pre>
       *
       * <code>uint32 replyStatusCode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearReplyStatusCode() {
        bitField0_ = (bitField0_ & ~0x00000004);
        replyStatusCode_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<NodeInfoProto.NodeInfo> nodeInfos_ =
        java.util.Collections.emptyList();
      /**
       * Bit 0x8 means nodeInfos_ is a private ArrayList this builder may change; without it the
       * list may be shared with a built message or with another message merged in, so it is copied
       * before the first write. For example, after merging a reply with 3 nodes into an empty
       * builder, the first add copies those 3 entries and then appends a fourth.
       */
      private void ensureNodeInfosIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          nodeInfos_ = new java.util.ArrayList<NodeInfoProto.NodeInfo>(nodeInfos_);
          bitField0_ |= 0x00000008;
         }
      }

      private RepeatedFieldBuilder<
          NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeInfosBuilder_;

      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public java.util.List<NodeInfoProto.NodeInfo> getNodeInfosList() {
        if (nodeInfosBuilder_ == null) {
          return java.util.Collections.unmodifiableList(nodeInfos_);
        } else {
          return nodeInfosBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public int getNodeInfosCount() {
        if (nodeInfosBuilder_ == null) {
          return nodeInfos_.size();
        } else {
          return nodeInfosBuilder_.getCount();
        }
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public NodeInfoProto.NodeInfo getNodeInfos(int index) {
        if (nodeInfosBuilder_ == null) {
          return nodeInfos_.get(index);
        } else {
          return nodeInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder setNodeInfos(
          int index, NodeInfoProto.NodeInfo value) {
        // Only the plain-list path checks for null here, while the field builder path passes the
        // value on unchecked.
        if (nodeInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNodeInfosIsMutable();
          nodeInfos_.set(index, value);
          onChanged();
        } else {
          nodeInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder setNodeInfos(
          int index, NodeInfoProto.NodeInfo.Builder builderForValue) {
        if (nodeInfosBuilder_ == null) {
          ensureNodeInfosIsMutable();
          nodeInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          nodeInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder addNodeInfos(NodeInfoProto.NodeInfo value) {
        if (nodeInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNodeInfosIsMutable();
          nodeInfos_.add(value);
          onChanged();
        } else {
          nodeInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder addNodeInfos(
          int index, NodeInfoProto.NodeInfo value) {
        if (nodeInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNodeInfosIsMutable();
          nodeInfos_.add(index, value);
          onChanged();
        } else {
          nodeInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder addNodeInfos(
          NodeInfoProto.NodeInfo.Builder builderForValue) {
        if (nodeInfosBuilder_ == null) {
          ensureNodeInfosIsMutable();
          nodeInfos_.add(builderForValue.build());
          onChanged();
        } else {
          nodeInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder addNodeInfos(
          int index, NodeInfoProto.NodeInfo.Builder builderForValue) {
        if (nodeInfosBuilder_ == null) {
          ensureNodeInfosIsMutable();
          nodeInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          nodeInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder addAllNodeInfos(
          Iterable<? extends NodeInfoProto.NodeInfo> values) {
        if (nodeInfosBuilder_ == null) {
          ensureNodeInfosIsMutable();
          // The library addAll copies values into nodeInfos_ and handles null elements itself.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, nodeInfos_);
          onChanged();
        } else {
          nodeInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder clearNodeInfos() {
        if (nodeInfosBuilder_ == null) {
          nodeInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          nodeInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public Builder removeNodeInfos(int index) {
        if (nodeInfosBuilder_ == null) {
          ensureNodeInfosIsMutable();
          nodeInfos_.remove(index);
          onChanged();
        } else {
          nodeInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public NodeInfoProto.NodeInfo.Builder getNodeInfosBuilder(
          int index) {
        // Asking for a nested builder switches the field for good into field-builder mode.
        return internalGetNodeInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public NodeInfoProto.NodeInfoOrBuilder getNodeInfosOrBuilder(
          int index) {
        if (nodeInfosBuilder_ == null) {
          return nodeInfos_.get(index);
        } else {
          return nodeInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public java.util.List<? extends NodeInfoProto.NodeInfoOrBuilder> 
           getNodeInfosOrBuilderList() {
        if (nodeInfosBuilder_ != null) {
          return nodeInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(nodeInfos_);
        }
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public NodeInfoProto.NodeInfo.Builder addNodeInfosBuilder() {
        return internalGetNodeInfosFieldBuilder().addBuilder(
            NodeInfoProto.NodeInfo.getDefaultInstance());
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public NodeInfoProto.NodeInfo.Builder addNodeInfosBuilder(
          int index) {
        return internalGetNodeInfosFieldBuilder().addBuilder(
            index, NodeInfoProto.NodeInfo.getDefaultInstance());
      }
      /**
       * <pre>
List of all Folder member NodeInfos
</pre>
       *
       * <code>repeated .NodeInfo nodeInfos = 4;</code>
       */
      public java.util.List<NodeInfoProto.NodeInfo.Builder> 
           getNodeInfosBuilderList() {
        return internalGetNodeInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> 
          internalGetNodeInfosFieldBuilder() {
        // The repeated field switches once from a plain list to a RepeatedFieldBuilder and stays
        // there; the list is handed over along with whether this builder already owns a mutable
        // copy (bit 0x8), and nodeInfos_ is set to null so that afterwards only nodeInfosBuilder_
        // holds the elements.
        if (nodeInfosBuilder_ == null) {
          nodeInfosBuilder_ = new RepeatedFieldBuilder<
              NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder>(
                  nodeInfos_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          nodeInfos_ = null;
        }
        return nodeInfosBuilder_;
      }
    }

    // @@protoc_insertion_point(class_scope:FolderServerNodesReply)
    private static final FolderServerNodesReply DEFAULT_INSTANCE;
    static {
      // Fails class loading early if the protobuf runtime is older than this code needs, before
      // the default instance is made.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "FolderServerNodesReply");
      DEFAULT_INSTANCE = new FolderServerNodesReply();
    }

    public static FolderServerNodesReply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<FolderServerNodesReply>
        PARSER = new com.google.protobuf.AbstractParser<FolderServerNodesReply>() {
      @Override
      public FolderServerNodesReply parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // A failed parse still attaches whatever was read so far, so the caller can look at the
          // partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialized check; that is fine here, since this message has no
        // required fields.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<FolderServerNodesReply> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<FolderServerNodesReply> getParserForType() {
      return PARSER;
    }

    @Override
    public FolderServerNodesReply getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_FolderServerNodesReply_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FolderServerNodesReply_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n!FolderServerNodesReplyProto.proto\032\023Nod" +
      "eInfoProto.proto\"u\n\026FolderServerNodesRep" +
      "ly\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t" +
      "\022\027\n\017replyStatusCode\030\003 \001(\r\022\034\n\tnodeInfos\030\004" +
      " \003(\0132\t.NodeInfoB \n\036de.dal33t.powerfolder" +
      ".protocolb\006proto3"
    };
    // The file descriptor is built from the serialized schema, with NodeInfoProto's descriptor as
    // a dependency, because field 4 refers to the NodeInfo type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          NodeInfoProto.getDescriptor(),
        });
    internal_static_FolderServerNodesReply_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names are matched in field order against the getters and setters, so they must
    // match the schema exactly.
    internal_static_FolderServerNodesReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FolderServerNodesReply_descriptor,
        new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "NodeInfos", });
    descriptor.resolveAllFeaturesImmutable();
    // Touching the dependency's descriptor makes sure NodeInfoProto's static setup has run.
    NodeInfoProto.getDescriptor();
  }
  // @@protoc_insertion_point(outer_class_scope)
}
