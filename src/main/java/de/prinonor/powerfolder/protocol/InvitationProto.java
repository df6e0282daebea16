/*
 * Holds one invitation record and converts it to and from protocol buffer bytes. The record has
 * nine fields: five text fields, a 64-bit size and three nested messages. Incoming bytes go
 * through the static PARSER, which runs the stream-reading constructor tag by tag. Outgoing bytes
 * come from writeTo, with getSerializedSize counting the same bytes ahead of time; both skip any
 * field that still holds its default. Edits are made on the mutable Builder, whose buildPartial
 * copies its state into a fresh immutable message, and every builder starts from the shared
 * default instance. The outer class's static block builds the type descriptor and reflection table
 * that the descriptor accessors return.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder with only static members: the message type, its read-only interface, and the
 * file-level descriptor state that the static block at the bottom fills in.
 */
public final class InvitationProto {
  /**
   * Private so the holder is never instantiated; everything is reached through static members.
   */
  private InvitationProto() {
  }

  /**
   * This file declares no extension fields, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads fields
   * can accept either one. Each text field has a String getter and a ByteString getter for its
   * UTF-8 bytes. Each nested-message field has a has-, a get- and an OrBuilder getter, and the
   * get- form returns that type's default instance rather than null when the field is unset.
   */
  public interface InvitationOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string clazzName = 1;</code>
     */
    String getClazzName();
    /**
     * <code>string clazzName = 1;</code>
     */
    ByteString
        getClazzNameBytes();

    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    boolean hasInvitor();
    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    MemberInfoProto.MemberInfo getInvitor();
    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder();

    /**
     * <code>string invitationText = 3;</code>
     */
    String getInvitationText();
    /**
     * <code>string invitationText = 3;</code>
     */
    ByteString
        getInvitationTextBytes();

    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    boolean hasPermission();
    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    FolderPermissionProto.FolderPermission getPermission();
    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    FolderPermissionProto.FolderPermissionOrBuilder getPermissionOrBuilder();

    /**
     * <code>int64 size = 5;</code>
     */
    long getSize();

    /**
     * <code>string username = 6;</code>
     */
    String getUsername();
    /**
     * <code>string username = 6;</code>
     */
    ByteString
        getUsernameBytes();

    /**
     * <code>string oid = 7;</code>
     */
    String getOid();
    /**
     * <code>string oid = 7;</code>
     */
    ByteString
        getOidBytes();

    /**
     * <code>string inviteeUsername = 8;</code>
     */
    String getInviteeUsername();
    /**
     * <code>string inviteeUsername = 8;</code>
     */
    ByteString
        getInviteeUsernameBytes();

    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    boolean hasFolder();
    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    FolderInfoProto.FolderInfo getFolder();
    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder();
  }
  /**
   * Protobuf type {@code Invitation}
   */
  public  static final class Invitation extends
      GeneratedMessage implements
      InvitationOrBuilder {
    // Use Invitation.newBuilder() to construct.
    private Invitation(GeneratedMessage.Builder<?> builder) {
      // Only base-class state comes from the builder here; buildPartial assigns every field of the
      // new message immediately after this call returns.
      super(builder);
    }
    /**
     * Starting state for both the default instance and the parsing constructor. Text fields become
     * "" and size becomes 0, while the three nested-message fields stay null, which is exactly
     * what the has- methods test.
     */
    private Invitation() {
      clazzName_ = "";
      invitationText_ = "";
      size_ = 0L;
      username_ = "";
      oid_ = "";
      inviteeUsername_ = "";
    }

    /**
     * No unknown fields are held: the parser discards tags it does not recognise, so this is the
     * empty set on every instance.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parsing constructor, reached only through PARSER. Each tag packs the field number shifted
     * left three bits with the wire type in the low bits. For example, 10 = 1<<3|2 is field 1 as
     * length-delimited data, and 40 = 5<<3|0 is field 5 as a varint. When a field occurs more than
     * once, text and size fields keep the last value read, while nested messages are merged.
     */
    private Invitation(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag yields 0 once the input is exhausted, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags not handled below are skipped and their data dropped. skipField returns false
            // on an end-group tag, which also stops the loop. The default label's position in the
            // switch has no effect, because Java matches the explicit cases first.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // readStringRequireUtf8 throws on malformed UTF-8, so each text field read here
              // starts out holding a String rather than bytes.
              String s = input.readStringRequireUtf8();
              clazzName_ = s;
              break;
            }
            case 18: {
              // If field 2 was already read earlier in the same input, the earlier value is turned
              // into a builder and the new occurrence is merged over it. Subfields set in the
              // later copy win and the rest survive. For example, a first copy setting subfield A
              // and a second setting subfield B give a value with both.
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              if (invitor_ != null) {
                subBuilder = invitor_.toBuilder();
              }
              invitor_ = input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(invitor_);
                invitor_ = subBuilder.buildPartial();
              }

              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();
              invitationText_ = s;
              break;
            }
            case 34: {
              // Tag 34 = 4<<3|2, field 4 as length-delimited data; it follows the same
              // merge-on-repeat rule as the invitor field.
              FolderPermissionProto.FolderPermission.Builder subBuilder = null;
              if (permission_ != null) {
                subBuilder = permission_.toBuilder();
              }
              permission_ = input.readMessage(FolderPermissionProto.FolderPermission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(permission_);
                permission_ = subBuilder.buildPartial();
              }

              break;
            }
            case 40: {

              // Tag 40 is field 5 as a plain varint; a negative size arrives as ten varint bytes.
              size_ = input.readInt64();
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();
              username_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();
              oid_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();
              inviteeUsername_ = s;
              break;
            }
            case 74: {
              // Tag 74 = 9<<3|2, field 9; it follows the same merge-on-repeat rule as the other
              // nested messages.
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (folder_ != null) {
                subBuilder = folder_.toBuilder();
              }
              folder_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(folder_);
                folder_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A constructor cannot usefully declare the checked parse exception, so it is wrapped in a
        // RuntimeException together with the partly filled message. PARSER unwraps the cause
        // again, so callers see InvalidProtocolBufferException.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures are first wrapped as InvalidProtocolBufferException, so PARSER's
        // unwrapping handles them the same way as malformed data.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this));
      } finally {
        // Runs on both success and failure, so even a partly parsed message handed back through
        // the exception has gone through this step.
        this.makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reading this static field of InvitationProto triggers the outer class's static block if it
      // has not yet run, so the descriptor is in place by the time it is read.
      return InvitationProto.internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflection accessors to the message and Builder classes on first use. The camel-case
      // names listed in the static block must match the getter, setter and has- method names
      // declared here.
      return InvitationProto.internal_static_de_prinonor_powerfolder_protocol_Invitation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Invitation.class, Builder.class);
    }

    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, depending on which getter ran last. It is volatile so
     * that a conversion cached by one getter is visible to other threads that read the field.
     */
    private volatile Object clazzName_;
    /**
     * <code>string clazzName = 1;</code>
     */
    public String getClazzName() {
      // If the field holds bytes, they are decoded as UTF-8 once and the String is stored back, so
      // later calls skip the decode.
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>string clazzName = 1;</code>
     */
    public ByteString
        getClazzNameBytes() {
      // The reverse conversion: a stored String is encoded to UTF-8 and the ByteString is kept.
      // writeTo and getSerializedSize call this getter, so after serialization the field holds
      // bytes that can be written without re-encoding.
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

    public static final int INVITOR_FIELD_NUMBER = 2;
    /**
     * Null means unset; callers never see the null, because the getters below substitute the
     * default instance.
     */
    private MemberInfoProto.MemberInfo invitor_;
    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    public boolean hasInvitor() {
      // Only the three nested-message fields track presence. For the text and size fields, an
      // unset value cannot be told apart from "" or 0.
      return invitor_ != null;
    }
    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    public MemberInfoProto.MemberInfo getInvitor() {
      // Returns the nested type's default instance when unset, so callers can chain getters
      // without null checks.
      return invitor_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
    }
    /**
     * <code>.MemberInfo invitor = 2;</code>
     */
    public MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder() {
      // The message is immutable, so its OrBuilder view is simply the message itself.
      return getInvitor();
    }

    public static final int INVITATIONTEXT_FIELD_NUMBER = 3;
    /**
     * Same dual String/ByteString storage as clazzName_.
     */
    private volatile Object invitationText_;
    /**
     * <code>string invitationText = 3;</code>
     */
    public String getInvitationText() {
      // Decodes and caches in the same way as getClazzName.
      Object ref = invitationText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        invitationText_ = s;
        return s;
      }
    }
    /**
     * <code>string invitationText = 3;</code>
     */
    public ByteString
        getInvitationTextBytes() {
      // Encodes and caches in the same way as getClazzNameBytes.
      Object ref = invitationText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        invitationText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PERMISSION_FIELD_NUMBER = 4;
    /**
     * Null means unset; the getters substitute FolderPermission's default instance.
     */
    private FolderPermissionProto.FolderPermission permission_;
    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    public boolean hasPermission() {
      return permission_ != null;
    }
    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    public FolderPermissionProto.FolderPermission getPermission() {
      // Unset yields the default instance, never null.
      return permission_ == null ? FolderPermissionProto.FolderPermission.getDefaultInstance() : permission_;
    }
    /**
     * <code>.FolderPermission permission = 4;</code>
     */
    public FolderPermissionProto.FolderPermissionOrBuilder getPermissionOrBuilder() {
      return getPermission();
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    /**
     * Zero doubles as "unset": writeTo omits it, getSerializedSize does not count it, and
     * Builder.mergeFrom does not copy it.
     */
    private long size_;
    /**
     * <code>int64 size = 5;</code>
     */
    public long getSize() {
      return size_;
    }

    public static final int USERNAME_FIELD_NUMBER = 6;
    /**
     * Same dual String/ByteString storage as clazzName_.
     */
    private volatile Object username_;
    /**
     * <code>string username = 6;</code>
     */
    public String getUsername() {
      // Decodes and caches in the same way as getClazzName.
      Object ref = username_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        username_ = s;
        return s;
      }
    }
    /**
     * <code>string username = 6;</code>
     */
    public ByteString
        getUsernameBytes() {
      Object ref = username_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        username_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OID_FIELD_NUMBER = 7;
    /**
     * Same dual String/ByteString storage as clazzName_.
     */
    private volatile Object oid_;
    /**
     * <code>string oid = 7;</code>
     */
    public String getOid() {
      // Decodes and caches in the same way as getClazzName.
      Object ref = oid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        oid_ = s;
        return s;
      }
    }
    /**
     * <code>string oid = 7;</code>
     */
    public ByteString
        getOidBytes() {
      Object ref = oid_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        oid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INVITEEUSERNAME_FIELD_NUMBER = 8;
    /**
     * Same dual String/ByteString storage as clazzName_.
     */
    private volatile Object inviteeUsername_;
    /**
     * <code>string inviteeUsername = 8;</code>
     */
    public String getInviteeUsername() {
      // Decodes and caches in the same way as getClazzName.
      Object ref = inviteeUsername_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        inviteeUsername_ = s;
        return s;
      }
    }
    /**
     * <code>string inviteeUsername = 8;</code>
     */
    public ByteString
        getInviteeUsernameBytes() {
      Object ref = inviteeUsername_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        inviteeUsername_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FOLDER_FIELD_NUMBER = 9;
    /**
     * Null means unset; the getters substitute FolderInfo's default instance.
     */
    private FolderInfoProto.FolderInfo folder_;
    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    public boolean hasFolder() {
      return folder_ != null;
    }
    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    public FolderInfoProto.FolderInfo getFolder() {
      // Unset yields the default instance, never null.
      return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
    }
    /**
     * <code>.FolderInfo folder = 9;</code>
     */
    public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
      return getFolder();
    }

    /**
     * Cache with three states: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required and nested messages are not checked here, so the first call stores 1
     * and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field-number order and skips every field at its default, so
     * an empty message writes zero bytes. Emptiness is tested through the Bytes getters, which
     * leave each text field holding its UTF-8 bytes; writeString then writes either form. Nested
     * messages are written with a length prefix taken from their own getSerializedSize.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!getClazzNameBytes().isEmpty()) {
        writeString(output, 1, clazzName_);
      }
      if (invitor_ != null) {
        output.writeMessage(2, getInvitor());
      }
      if (!getInvitationTextBytes().isEmpty()) {
        writeString(output, 3, invitationText_);
      }
      if (permission_ != null) {
        output.writeMessage(4, getPermission());
      }
      if (size_ != 0L) {
        output.writeInt64(5, size_);
      }
      if (!getUsernameBytes().isEmpty()) {
        writeString(output, 6, username_);
      }
      if (!getOidBytes().isEmpty()) {
        writeString(output, 7, oid_);
      }
      if (!getInviteeUsernameBytes().isEmpty()) {
        writeString(output, 8, inviteeUsername_);
      }
      if (folder_ != null) {
        output.writeMessage(9, getFolder());
      }
    }

    /**
     * Must count exactly the bytes writeTo emits, so it uses the same skip conditions.
     * memoizedSize starts at -1, and the result can be kept because a built message does not
     * change. Example: clazzName "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4, and size 300
     * costs 1 tag byte + 2 varint bytes = 3, for 7 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += computeStringSize(1, clazzName_);
      }
      if (invitor_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getInvitor());
      }
      if (!getInvitationTextBytes().isEmpty()) {
        size += computeStringSize(3, invitationText_);
      }
      if (permission_ != null) {
        size += CodedOutputStream
          .computeMessageSize(4, getPermission());
      }
      // A negative value is a ten-byte varint, so for example size -1 costs 11 bytes including its
      // tag.
      if (size_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(5, size_);
      }
      if (!getUsernameBytes().isEmpty()) {
        size += computeStringSize(6, username_);
      }
      if (!getOidBytes().isEmpty()) {
        size += computeStringSize(7, oid_);
      }
      if (!getInviteeUsernameBytes().isEmpty()) {
        size += computeStringSize(8, inviteeUsername_);
      }
      if (folder_ != null) {
        size += CodedOutputStream
          .computeMessageSize(9, getFolder());
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER. The byte-array and ByteString forms report
     * malformed input as InvalidProtocolBufferException, while the stream forms also pass through
     * I/O errors from the stream.
     */
    public static Invitation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Invitation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Invitation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Invitation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Invitation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static Invitation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another on one stream.
     */
    public static Invitation parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static Invitation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Invitation parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static Invitation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, whose toBuilder returns an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Invitation prototype) {
      // The result holds only the prototype's non-default fields, because of the rules in
      // Builder.mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The identity check against DEFAULT_INSTANCE skips a merge that would copy nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is edited as a nested field of another builder; the parent is kept
      // so that changes made here can be reported upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Invitation}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        InvitationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's getDescriptor, filled in by the outer static block.
        return InvitationProto.internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same accessor table as the message, bound to both classes on first use.
        return InvitationProto.internal_static_de_prinonor_powerfolder_protocol_Invitation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Invitation.class, Builder.class);
      }

      // Construct using de.prinonor.powerfolder.protocol.InvitationProto.Invitation.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // The parent is stored by the base class, so that later onChanged calls notify it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (Invitation.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the default instance's values. Dropping the nested field builders
       * detaches any sub-builders handed out earlier, so later edits through them no longer reach
       * what this builder builds.
       */
      public Builder clear() {
        super.clear();
        clazzName_ = "";

        if (invitorBuilder_ == null) {
          invitor_ = null;
        } else {
          invitor_ = null;
          invitorBuilder_ = null;
        }
        invitationText_ = "";

        if (permissionBuilder_ == null) {
          permission_ = null;
        } else {
          permission_ = null;
          permissionBuilder_ = null;
        }
        size_ = 0L;

        username_ = "";

        oid_ = "";

        inviteeUsername_ = "";

        if (folderBuilder_ == null) {
          folder_ = null;
        } else {
          folder_ = null;
          folderBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return InvitationProto.internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor;
      }

      public Invitation getDefaultInstanceForType() {
        return Invitation.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check; for this type the check passes every time,
       * since isInitialized returns true.
       */
      public Invitation build() {
        Invitation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new message, keeping text fields in whatever form, String or
       * ByteString, they currently hold. If a nested field builder exists, its current message is
       * built and stored, so later edits to the builder do not alter the returned message.
       */
      public Invitation buildPartial() {
        Invitation result = new Invitation(this);
        result.clazzName_ = clazzName_;
        if (invitorBuilder_ == null) {
          result.invitor_ = invitor_;
        } else {
          result.invitor_ = invitorBuilder_.build();
        }
        result.invitationText_ = invitationText_;
        if (permissionBuilder_ == null) {
          result.permission_ = permission_;
        } else {
          result.permission_ = permissionBuilder_.build();
        }
        result.size_ = size_;
        result.username_ = username_;
        result.oid_ = oid_;
        result.inviteeUsername_ = inviteeUsername_;
        if (folderBuilder_ == null) {
          result.folder_ = folder_;
        } else {
          result.folder_ = folderBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * An Invitation goes to the typed merge below; any other Message goes to the base class's
       * descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Invitation) {
          return mergeFrom((Invitation)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges using the defaults-as-unset rule: a text field is replaced only by a non-empty
       * value, size only by a non-zero one, and each nested message set in other is merged into
       * the current one subfield by subfield. Example: this builder holds username "a" and oid
       * "x", and other holds username "b" with an empty oid; the result is username "b" and oid
       * "x".
       */
      public Builder mergeFrom(Invitation other) {
        // The default instance has nothing set, so merging it returns at once.
        if (other == Invitation.getDefaultInstance()) return this;
        if (!other.getClazzName().isEmpty()) {
          // The raw field object is copied, so the value keeps its String or ByteString form
          // without conversion.
          clazzName_ = other.clazzName_;
          onChanged();
        }
        if (other.hasInvitor()) {
          mergeInvitor(other.getInvitor());
        }
        if (!other.getInvitationText().isEmpty()) {
          invitationText_ = other.invitationText_;
          onChanged();
        }
        if (other.hasPermission()) {
          mergePermission(other.getPermission());
        }
        if (other.getSize() != 0L) {
          setSize(other.getSize());
        }
        if (!other.getUsername().isEmpty()) {
          username_ = other.username_;
          onChanged();
        }
        if (!other.getOid().isEmpty()) {
          oid_ = other.oid_;
          onChanged();
        }
        if (!other.getInviteeUsername().isEmpty()) {
          inviteeUsername_ = other.inviteeUsername_;
          onChanged();
        }
        if (other.hasFolder()) {
          mergeFolder(other.getFolder());
        }
        // Called even when nothing was copied, so a parent builder is notified on every merge that
        // gets past the early return.
        onChanged();
        return this;
      }

      /**
       * Mirrors the message: no field is required, so the builder always reports itself
       * initialized.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a complete message first and then merges it over this builder's current fields. If
       * parsing fails, the partly read message is still merged in the finally block before the
       * error is rethrown. The builder therefore keeps the fields read before the failure, and the
       * IOException behind the error is rethrown where there is one.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Invitation parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Invitation) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same dual String/ByteString storage as the message's clazzName_, starting as "".
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       */
      public String getClazzName() {
        // Decodes stored bytes once and caches the String, like the message's getter.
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
       * <code>string clazzName = 1;</code>
       */
      public ByteString
          getClazzNameBytes() {
        // Encodes a stored String once and caches the bytes.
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
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected with NullPointerException; clearClazzName is the way to return the
        // field to "".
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
        
        // Takes the value from the default instance, which is "".
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing, so a later getClazzName decode
  // gets the same text that was set.
  checkByteStringIsUtf8(value);
        
        clazzName_ = value;
        onChanged();
        return this;
      }

      /**
       * The field's value lives in exactly one of two places. invitor_ holds it while no field
       * builder exists; once getInvitorFieldBuilder runs, invitorBuilder_ owns it and invitor_ is
       * set to null.
       */
      private MemberInfoProto.MemberInfo invitor_ = null;
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> invitorBuilder_;
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public boolean hasInvitor() {
        // Checks both holders. Once a field builder exists, the field counts as set even if
        // nothing was edited through it.
        return invitorBuilder_ != null || invitor_ != null;
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public MemberInfoProto.MemberInfo getInvitor() {
        // Reads from whichever holder is active, falling back to the default instance when neither
        // has a value.
        if (invitorBuilder_ == null) {
          return invitor_ == null ? MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
        } else {
          return invitorBuilder_.getMessage();
        }
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public Builder setInvitor(MemberInfoProto.MemberInfo value) {
        // Without a field builder, a null value throws here; with one, the value is handed to the
        // field builder instead.
        if (invitorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          invitor_ = value;
          onChanged();
        } else {
          invitorBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public Builder setInvitor(
          MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (invitorBuilder_ == null) {
          // build() runs now, so later changes to builderForValue do not reach this builder.
          invitor_ = builderForValue.build();
          onChanged();
        } else {
          invitorBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public Builder mergeInvitor(MemberInfoProto.MemberInfo value) {
        // With an existing value, subfields set in value overwrite the matching ones and the
        // others stay; with no existing value, value is stored as is.
        if (invitorBuilder_ == null) {
          if (invitor_ != null) {
            invitor_ =
                MemberInfoProto.MemberInfo.newBuilder(invitor_).mergeFrom(value).buildPartial();
          } else {
            invitor_ = value;
          }
          onChanged();
        } else {
          invitorBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public Builder clearInvitor() {
        // Dropping the field builder as well makes hasInvitor return false again.
        if (invitorBuilder_ == null) {
          invitor_ = null;
          onChanged();
        } else {
          invitor_ = null;
          invitorBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public MemberInfoProto.MemberInfo.Builder getInvitorBuilder() {
        
        // This builder is marked changed up front, because the caller may edit the returned
        // sub-builder. Creating the field builder moves the current value into it.
        onChanged();
        return getInvitorFieldBuilder().getBuilder();
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      public MemberInfoProto.MemberInfoOrBuilder getInvitorOrBuilder() {
        // Returns a live view while a field builder exists; otherwise it returns the stored
        // message or the default instance.
        if (invitorBuilder_ != null) {
          return invitorBuilder_.getMessageOrBuilder();
        } else {
          return invitor_ == null ?
              MemberInfoProto.MemberInfo.getDefaultInstance() : invitor_;
        }
      }
      /**
       * <code>.MemberInfo invitor = 2;</code>
       */
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>
          getInvitorFieldBuilder() {
        // Created lazily from the current value, or from the default instance, with this builder
        // as parent so that edits in the child trigger onChanged here. invitor_ is then cleared so
        // the field builder is the only holder.
        if (invitorBuilder_ == null) {
          invitorBuilder_ = new SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder>(
                  getInvitor(),
                  getParentForChildren(),
                  isClean());
          invitor_ = null;
        }
        return invitorBuilder_;
      }

      /**
       * Same dual String/ByteString storage as clazzName_.
       */
      private Object invitationText_ = "";
      /**
       * <code>string invitationText = 3;</code>
       */
      public String getInvitationText() {
        Object ref = invitationText_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          invitationText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string invitationText = 3;</code>
       */
      public ByteString
          getInvitationTextBytes() {
        Object ref = invitationText_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          invitationText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string invitationText = 3;</code>
       */
      public Builder setInvitationText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; clearInvitationText returns the field to "".
        invitationText_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string invitationText = 3;</code>
       */
      public Builder clearInvitationText() {
        
        invitationText_ = getDefaultInstance().getInvitationText();
        onChanged();
        return this;
      }
      /**
       * <code>string invitationText = 3;</code>
       */
      public Builder setInvitationTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing.
  checkByteStringIsUtf8(value);
        
        invitationText_ = value;
        onChanged();
        return this;
      }

      /**
       * Same two-holder scheme as the invitor field: permission_ until a field builder is created,
       * then permissionBuilder_ alone.
       */
      private FolderPermissionProto.FolderPermission permission_ = null;
      private SingleFieldBuilder<
          FolderPermissionProto.FolderPermission, FolderPermissionProto.FolderPermission.Builder, FolderPermissionProto.FolderPermissionOrBuilder> permissionBuilder_;
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public boolean hasPermission() {
        // Counts as set when either holder has a value.
        return permissionBuilder_ != null || permission_ != null;
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public FolderPermissionProto.FolderPermission getPermission() {
        if (permissionBuilder_ == null) {
          return permission_ == null ? FolderPermissionProto.FolderPermission.getDefaultInstance() : permission_;
        } else {
          return permissionBuilder_.getMessage();
        }
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public Builder setPermission(FolderPermissionProto.FolderPermission value) {
        // Null throws only when no field builder exists; otherwise the value goes to the field
        // builder.
        if (permissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          permission_ = value;
          onChanged();
        } else {
          permissionBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public Builder setPermission(
          FolderPermissionProto.FolderPermission.Builder builderForValue) {
        if (permissionBuilder_ == null) {
          // The passed builder is built now, so its later changes are not seen here.
          permission_ = builderForValue.build();
          onChanged();
        } else {
          permissionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public Builder mergePermission(FolderPermissionProto.FolderPermission value) {
        // Merges subfield by subfield into an existing value, or stores value directly when none
        // exists.
        if (permissionBuilder_ == null) {
          if (permission_ != null) {
            permission_ =
                FolderPermissionProto.FolderPermission.newBuilder(permission_).mergeFrom(value).buildPartial();
          } else {
            permission_ = value;
          }
          onChanged();
        } else {
          permissionBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public Builder clearPermission() {
        // Clearing the field builder too makes hasPermission return false.
        if (permissionBuilder_ == null) {
          permission_ = null;
          onChanged();
        } else {
          permission_ = null;
          permissionBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public FolderPermissionProto.FolderPermission.Builder getPermissionBuilder() {
        
        // Marks this builder changed before handing out a sub-builder that the caller may edit.
        onChanged();
        return getPermissionFieldBuilder().getBuilder();
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      public FolderPermissionProto.FolderPermissionOrBuilder getPermissionOrBuilder() {
        if (permissionBuilder_ != null) {
          return permissionBuilder_.getMessageOrBuilder();
        } else {
          return permission_ == null ?
              FolderPermissionProto.FolderPermission.getDefaultInstance() : permission_;
        }
      }
      /**
       * <code>.FolderPermission permission = 4;</code>
       */
      private SingleFieldBuilder<
          FolderPermissionProto.FolderPermission, FolderPermissionProto.FolderPermission.Builder, FolderPermissionProto.FolderPermissionOrBuilder>
          getPermissionFieldBuilder() {
        // Moves the current value into a new field builder parented to this builder, then nulls
        // permission_.
        if (permissionBuilder_ == null) {
          permissionBuilder_ = new SingleFieldBuilder<
              FolderPermissionProto.FolderPermission, FolderPermissionProto.FolderPermission.Builder, FolderPermissionProto.FolderPermissionOrBuilder>(
                  getPermission(),
                  getParentForChildren(),
                  isClean());
          permission_ = null;
        }
        return permissionBuilder_;
      }

      /**
       * Starts at 0, which writeTo treats as unset.
       */
      private long size_ ;
      /**
       * <code>int64 size = 5;</code>
       */
      public long getSize() {
        return size_;
      }
      /**
       * <code>int64 size = 5;</code>
       */
      public Builder setSize(long value) {
        
        // Zero is accepted and stored; it then reads the same as unset and is left out of writeTo.
        size_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 size = 5;</code>
       */
      public Builder clearSize() {
        
        size_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Same dual String/ByteString storage as clazzName_.
       */
      private Object username_ = "";
      /**
       * <code>string username = 6;</code>
       */
      public String getUsername() {
        Object ref = username_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          username_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string username = 6;</code>
       */
      public ByteString
          getUsernameBytes() {
        Object ref = username_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          username_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string username = 6;</code>
       */
      public Builder setUsername(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; clearUsername returns the field to "".
        username_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string username = 6;</code>
       */
      public Builder clearUsername() {
        
        username_ = getDefaultInstance().getUsername();
        onChanged();
        return this;
      }
      /**
       * <code>string username = 6;</code>
       */
      public Builder setUsernameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing.
  checkByteStringIsUtf8(value);
        
        username_ = value;
        onChanged();
        return this;
      }

      /**
       * Same dual String/ByteString storage as clazzName_.
       */
      private Object oid_ = "";
      /**
       * <code>string oid = 7;</code>
       */
      public String getOid() {
        Object ref = oid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          oid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string oid = 7;</code>
       */
      public ByteString
          getOidBytes() {
        Object ref = oid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          oid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string oid = 7;</code>
       */
      public Builder setOid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        oid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string oid = 7;</code>
       */
      public Builder clearOid() {
        
        oid_ = getDefaultInstance().getOid();
        onChanged();
        return this;
      }
      /**
       * <code>string oid = 7;</code>
       */
      public Builder setOidBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing.
  checkByteStringIsUtf8(value);
        
        oid_ = value;
        onChanged();
        return this;
      }

      /**
       * Same dual String/ByteString storage as clazzName_.
       */
      private Object inviteeUsername_ = "";
      /**
       * <code>string inviteeUsername = 8;</code>
       */
      public String getInviteeUsername() {
        Object ref = inviteeUsername_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          inviteeUsername_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string inviteeUsername = 8;</code>
       */
      public ByteString
          getInviteeUsernameBytes() {
        Object ref = inviteeUsername_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          inviteeUsername_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string inviteeUsername = 8;</code>
       */
      public Builder setInviteeUsername(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        inviteeUsername_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string inviteeUsername = 8;</code>
       */
      public Builder clearInviteeUsername() {
        
        inviteeUsername_ = getDefaultInstance().getInviteeUsername();
        onChanged();
        return this;
      }
      /**
       * <code>string inviteeUsername = 8;</code>
       */
      public Builder setInviteeUsernameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing.
  checkByteStringIsUtf8(value);
        
        inviteeUsername_ = value;
        onChanged();
        return this;
      }

      /**
       * Same two-holder scheme as the invitor field: folder_ until a field builder is created,
       * then folderBuilder_ alone.
       */
      private FolderInfoProto.FolderInfo folder_ = null;
      private SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderBuilder_;
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public boolean hasFolder() {
        // Counts as set when either holder has a value.
        return folderBuilder_ != null || folder_ != null;
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public FolderInfoProto.FolderInfo getFolder() {
        if (folderBuilder_ == null) {
          return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
        } else {
          return folderBuilder_.getMessage();
        }
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public Builder setFolder(FolderInfoProto.FolderInfo value) {
        // Null throws only when no field builder exists; otherwise the value goes to the field
        // builder.
        if (folderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          folder_ = value;
          onChanged();
        } else {
          folderBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public Builder setFolder(
          FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderBuilder_ == null) {
          folder_ = builderForValue.build();
          onChanged();
        } else {
          folderBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public Builder mergeFolder(FolderInfoProto.FolderInfo value) {
        // Merges subfield by subfield into an existing value, or stores value directly when none
        // exists.
        if (folderBuilder_ == null) {
          if (folder_ != null) {
            folder_ =
                FolderInfoProto.FolderInfo.newBuilder(folder_).mergeFrom(value).buildPartial();
          } else {
            folder_ = value;
          }
          onChanged();
        } else {
          folderBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public Builder clearFolder() {
        // Clearing the field builder too makes hasFolder return false.
        if (folderBuilder_ == null) {
          folder_ = null;
          onChanged();
        } else {
          folder_ = null;
          folderBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public FolderInfoProto.FolderInfo.Builder getFolderBuilder() {
        
        // Marks this builder changed before handing out a sub-builder that the caller may edit.
        onChanged();
        return getFolderFieldBuilder().getBuilder();
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
        if (folderBuilder_ != null) {
          return folderBuilder_.getMessageOrBuilder();
        } else {
          return folder_ == null ?
              FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
        }
      }
      /**
       * <code>.FolderInfo folder = 9;</code>
       */
      private SingleFieldBuilder<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
          getFolderFieldBuilder() {
        // Moves the current value into a new field builder parented to this builder, then nulls
        // folder_.
        if (folderBuilder_ == null) {
          folderBuilder_ = new SingleFieldBuilder<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  getFolder(),
                  getParentForChildren(),
                  isClean());
          folder_ = null;
        }
        return folderBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are not stored by this type, so the argument is ignored and the builder
        // is returned unchanged.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are likewise ignored when merging.
        return this;
      }
    }

    /**
     * Built once when the class loads. newBuilder starts from it, toBuilder and Builder.mergeFrom
     * compare against it by identity, and getDefaultInstance returns it.
     */
    private static final Invitation DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Invitation();
    }

    public static Invitation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Invitation>
        PARSER = new AbstractParser<Invitation>() {
      // Runs the parsing constructor and turns its wrapping RuntimeException back into the checked
      // InvalidProtocolBufferException, which carries the partial message. Any other runtime
      // exception passes through unchanged.
      public Invitation parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new Invitation(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<Invitation> parser() {
      return PARSER;
    }

    @Override
    public Parser<Invitation> getParserForType() {
      return PARSER;
    }

    public Invitation getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below and read by both getDescriptor methods of the message type.
   */
  private static Descriptors.Descriptor
    internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor;
  /**
   * Built in the static block from the descriptor and the field names; its accessors are bound
   * lazily by internalGetFieldAccessorTable.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_de_prinonor_powerfolder_protocol_Invitation_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Set by the assigner during the static block.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the message type, its field numbers and its dependencies.
    // Reflection reads the field types and numbers from it, so it has to match the constants and
    // tags used in this class.
    String[] descriptorData = {
      "\n\025InvitationProto.proto\032\025FolderInfoProto" +
      ".proto\032\033FolderPermissionProto.proto\032\025Mem" +
      "berInfoProto.proto\"\337\001\n\nInvitation\022\021\n\tcla" +
      "zzName\030\001 \001(\t\022\034\n\007invitor\030\002 \001(\0132\013.MemberIn" +
      "fo\022\026\n\016invitationText\030\003 \001(\t\022%\n\npermission" +
      "\030\004 \001(\0132\021.FolderPermission\022\014\n\004size\030\005 \001(\003\022" +
      "\020\n\010username\030\006 \001(\t\022\013\n\003oid\030\007 \001(\t\022\027\n\017invitee" +
      "Username\030\010 \001(\t\022\033\n\006folder\030\t \001(\0132\013.FolderI" +
      "nfoB \n\036de.dal33t.powerfolder.protocolb\006pr" +
      "oto3"
    };
    // Receives the finished file descriptor and stores it. Returning null means no extension
    // registry needs filling.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the data above, resolving the nested-message type references
    // against the three dependency descriptors passed in.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          FolderInfoProto.getDescriptor(),
          FolderPermissionProto.getDescriptor(),
          MemberInfoProto.getDescriptor(),
        }, assigner);
    // Invitation is the first message type in the file, at index 0.
    internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are in field-number order, 1 to 9. Each name is combined with get, set, has and
    // similar prefixes to locate the accessor methods by reflection.
    internal_static_de_prinonor_powerfolder_protocol_Invitation_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_de_prinonor_powerfolder_protocol_Invitation_descriptor,
        new String[] { "ClazzName", "Invitor", "InvitationText", "Permission", "Size", "Username", "Oid", "InviteeUsername", "Folder", });
    // Calling each dependency's getDescriptor makes sure that class has completed its own static
    // initialization.
    FolderInfoProto.getDescriptor();
    FolderPermissionProto.getDescriptor();
    MemberInfoProto.getDescriptor();
  }
}
