package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.Descriptors;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Message;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequestOrBuilder;
import de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged;
import de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder;
import de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply;
import de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReplyOrBuilder;
import de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest;
import de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequestOrBuilder;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReplyOrBuilder;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequestOrBuilder;
import de.prinonor.powerfolder.protocol.LoginReplyProto.LoginReply;
import de.prinonor.powerfolder.protocol.LoginReplyProto.LoginReplyOrBuilder;
import de.prinonor.powerfolder.protocol.LoginRequestProto.LoginRequest;
import de.prinonor.powerfolder.protocol.LoginRequestProto.LoginRequestOrBuilder;
import de.prinonor.powerfolder.protocol.NodeInfoProto.NodeInfo;
import de.prinonor.powerfolder.protocol.NodeInfoProto.NodeInfoOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.PermissionChangeReply;
import de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.PermissionChangeReplyOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.PermissionChangeRequest;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.PermissionChangeRequestOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.MessageOrBuilder;


/**
 * Outer holder for the AnyMessage type. The descriptor and the accessor table below are shared by
 * every AnyMessage instance.
 * <p>
 * Outer class that groups the AnyMessage type. It is final, so it cannot be extended.
 * <p>
 * Outer holder class; all state and the serialization logic shown here live in the nested
 * AnyMessage.
 * <p>
 * Holder for the AnyMessage envelope type; it has no state of its own and is never instantiated.
 * <p>
 * Outer holder class for the AnyMessage type. It has no state of its own.
 * <p>
 * Holder for the AnyMessage type and its Builder.
 * <p>
 * Outer holder for the AnyMessage type. Its single oneof "any" carries at most one of six nested
 * message types at a time.
 * <p>
 * Outer holder class for the AnyMessage type and its builder.
 * <p>
 * Holder for AnyMessage, whose oneof "any" carries at most one of several nested messages at a
 * time.
 * <p>
 * Holder class for the AnyMessage type. It only nests the message and its builder.
 * <p>
 * Builder members of the AnyMessage oneof for the share-link variants: field builders, getters,
 * setters, mergers and clearers.
 * Members of the enclosing class used here but declared elsewhere in the file:
 *   public interface AnyMessageOrBuilder extends MessageOrBuilder
 * <p>
 * Holds the AnyMessage wrapper type, whose single 'any' slot carries exactly one of several upload
 * messages.
 * <p>
 * Holds the read-only interface for the AnyMessage message, which exposes each
 * optional payload's presence check and accessors, plus the file descriptor accessor.
 */
public final class AnyMessageProto {
  /**
   * Holder for the nested message type only; it is never instantiated.
   */
  private AnyMessageProto() {
  }

  /**
   * No extensions are declared in this file, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is required. Without it, overload resolution would pick this same method again and
    // recurse until the stack overflows. The Lite overload adds nothing, because this file
    // declares no extensions.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Envelope message with a name in field 1 and at most one payload chosen from the oneof in
   * fields 10 to 83. Instances are built either through the builder or by parsing.
   * <p>
   * Protobuf type {@code AnyMessage}
   * <p>
   * Envelope message holding at most one of many message types in a single oneof. A receiver
   * reads one message and branches on which member is set. Each member is identified by its
   * proto field number (20 upward), and every accessor below tests anyCase_ against that number.
   * <p>
   * Message that carries exactly one of the protocol messages in its "any" oneof.
   * <p>
   * An envelope that carries a class name in field 1 and one payload chosen from a fixed set of
   * message types in fields 10 to 83. The number of the payload field that is set lives in
   * anyCase_, and the payload object lives in any_.
   * <p>
   * Envelope that pairs a clazzName string with at most one payload from the "any" oneof. The
   * payload cases are numbered 10 to 83, and the number stored in anyCase_ selects which
   * accessor holds meaningful data. Instances are immutable once built, which is what lets
   * hashCode cache its result.
   * <p>
   * An envelope message: one optional member of the "any" oneof, chosen by anyCase_, plus a
   * clazzName string.
   * <p>
   * Envelope message: a class name plus at most one payload from the any oneof, told apart by
   * anyCase_.
   * <p>
   * A message that carries at most one of several nested message types at a time, in the "any"
   * slot. The selected type is given by the field number in anyCase_.
   * <p>
   * Wrapper whose payload is at most one of several message types, held as a oneof.
   * <p>
   * AnyMessage carries at most one of several message members in a single "any" slot. anyCase_
   * says which member is set and any_ holds its value.
   * <p>
   * Message carrying at most one of several member messages in a oneof. anyCase_ records which
   * member is set, by its field number.
   * <p>
   * Message whose oneof "any" holds at most one of several member messages. anyCase_ is the
   * field number of the current member, and any_ holds its value.
   * <p>
   * At most one member is stored, in any_, and anyCase_ names which one. 0 means none is set. 53
   * to 58 select loginreply, loginrequest, nodeinfo, permissionchangereply,
   * permissionchangerequest and permissioninfo.
   * <p>
   * Wraps exactly one of several message types in the oneof "any". At most one case is set at a
   * time.
   * <p>
   * Message side of the oneof: anyCase_ names the active member by its field number, and any_
   * holds that member's value.
   * <p>
   * Envelope message that carries at most one oneof member at a time, chosen by anyCase_.
   * <p>
   * Envelope message whose oneof any carries exactly one of many message types. The field numbers
   * shown run from 77 to 82.
   * <p>
   * A message where at most one member of the 'any' group is set at a time. anyCase_ names the
   * active member and any_ holds its value, and 0 means nothing is set.
   */
  public  static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:AnyMessage)
      // @@protoc_insertion_point(message_implements:de.prinonor.powerfolder.protocol.AnyMessage)
      AnyMessageOrBuilder {
    /**
     * Holds the field number of the oneof member currently in any_, from 10 to 83. 0 means no
     * member is set and any_ is unused.
     * <p>
     * Field number of the oneof member that is currently set, or 0 when none is set. any_ is only
     * meaningful while this is nonzero. Example: a PING payload leaves this at 65.
     * <p>
     * Number of the oneof field that is set, 0 when none is set.
     * <p>
     * Field number of the message held in any_, 0 when none is set
     * <p>
     * Number of the payload field that is set, 0 if none.
     * <p>
     * Field number of the payload that is currently set, or 0 when none is. equals and
     * hashCode switch on this value, so a payload whose number is missing from those switches
     * is silently left out of both.
     * <p>
     * 0 means no oneof member is set; otherwise this is the field number of the member held in
     * any_.
     * <p>
     * The number of the oneof member currently held in any_. 0 means no member is set, and
     * any_ is then unused.
     * <p>
     * Number of the oneof field held in any_, 0 when none is set.
     * <p>
     * Field number of the member currently held in any_, or 0 when the slot is empty. Every
     * has/get method for a member compares against this number first.
     * <p>
     * 0 means no member of the oneof is set. Otherwise it holds the field number of the member
     * whose value is in any_, for example 18 for the create-account reply.
     * <p>
     * Field number of the member that is set, or 0 when none is set. The case numbers are 22
     * downloadabort, 23 downloadqueued, 24 downloadrequest, 25 fileinfo, 26 filelist, 27
     * filelistrequest and 28 filepartinfolist.
     * <p>
     * 0 means no member is set. Any other value is the field number of the set member; the
     * members shown use 28 to 33.
     * <p>
     * field number of the oneof member held in any_, 0 when none is set
     * <p>
     * Records which member of the oneof "any" is held. 0 means none; the other values are the
     * members' field numbers, 43 to 48 here.
     * <p>
     * Oneof discriminator: 0 means no case is set. Values 58 to 63 select which nested message
     * type any_ holds.
     * <p>
     * Zero means no member of the oneof is set. Any other value is the field number of the member
     * stored in any_.
     * <p>
     * 0 means no member of the any oneof is set. Otherwise the value is the field number of
     * the set member (68 to 72 below), and any_ holds a message of that member's type.
     * <p>
     * Case numbers equal the oneof field numbers, 72 to 77 for these members. 0 means no
     * member is set.
     * <p>
     * Field number of the oneof member held in any_, or 0 when no member is set.
     * <p>
     * Used to classify the value stored in the 'any' field
     */
    private int anyCase_ = 0;
    /**
     * Holds exactly one member object whose type matches anyCase_. Every read must check anyCase_
     * before casting.
     * <p>
     * Holds the single payload of the oneof. Its runtime class must match anyCase_, because every
     * typed getter casts it without checking. A PING object stored under case 10 would fail with
     * ClassCastException in getAccountinfo.
     * <p>
     * Holds the value of the member named by anyCase_, and carries no meaning while anyCase_
     * is 0. It is typed Object because the members have different message types, and each
     * getter casts it back. anyCase_ and any_ must therefore always change together; a case
     * number that does not match the stored type makes the cast throw ClassCastException.
     * <p>
     * Holds the one message selected by anyCase_, and its runtime type must match that case,
     * because every getter casts it without an instanceof check. For example, with anyCase_ 65
     * it must be a PingProto.Ping, or getPing throws ClassCastException. With anyCase_ 0 no
     * getter reads it.
     * <p>
     * Holds the payload for the field named by anyCase_. Its runtime type must be the class cast
     * for that number in writeTo and getSerializedSize, or both methods throw ClassCastException.
     * It is not read when anyCase_ is 0.
     * <p>
     * This holds the value of whichever member anyCase_ names. It has to be read together with
     * anyCase_, because its runtime type depends on that case.
     * <p>
     * Holds the single active oneof value; its type depends on anyCase_.
     * <p>
     * The type of this object depends on anyCase_. Read it only after checking the case.
     * <p>
     * Holds the set member's message. It is read only together with anyCase_, which decides
     * the type it is cast to.
     * <p>
     * Its runtime type must match anyCase_, because every getter casts it by checking the case
     * alone.
     * <p>
     * Holds the message of the member named by anyCase_, or null when none is set.
     * <p>
     * Holds the selected member's message. Its runtime type depends on anyCase_, so every read
     * checks the case before casting.
     * <p>
     * Holds the value of the active case. Its runtime type must match anyCase_, because the
     * getters cast it without checking.
     * <p>
     * Typed as Object because it holds whichever member anyCase_ names, so readers must check
     * anyCase_ before casting.
     * <p>
     * Typed only by anyCase_. Every cast of any_ is guarded by a check of the matching case
     * number.
     * <p>
     * This holds the active member's message. Its runtime type follows anyCase_.
     * <p>
     * The selected member's message. Its concrete type is given by anyCase_, and every getter
     * casts it only after checking the case.
     * <p>
     * Only meaningful together with anyCase_. It must be cast to the member type that anyCase_
     * selects.
     */
    private java.lang.Object any_;
    /**
     * Declared as Object and volatile, but this file only ever assigns a String to it: the default
     * in the no-argument constructor and the decoded field 1 in the parsing constructor.
     * <p>
     * Holds either a String or a ByteString; each accessor caches the converted form.
     * <p>
     * May hold either a String or a ByteString; writeString and computeStringSize take an Object
     * and accept both forms. The field is volatile so that a value stored by one thread is seen by
     * others reading the same message.
     * <p>
     * Declared volatile, so a value written here by one thread is seen by other threads
     * reading it.
     * <p>
     * This is declared as Object so that it can hold the class name in more than one
     * representation. It is volatile so that a value replaced after construction is seen by
     * other threads.
     * <p>
     * Either a String or a UTF-8 ByteString, converted lazily by the accessors; volatile so a
     * cached conversion written by one thread is seen by others.
     */
    private volatile java.lang.Object clazzName_;
  private static final long serialVersionUID = 0L;
    // Use AnyMessage.newBuilder() to construct.
    private AnyMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The builder supplies every field value; this constructor adds no checks of its own.
      super(builder);
    }
    /**
     * Sets the empty-message default. Both a fresh instance and a parsed one start from here.
     */
    private AnyMessage() {
      clazzName_ = "";
    }

    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the set built in the finally block of the parsing constructor. Fields with numbers
      // this class does not handle end up here.
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream until tag 0 or an end-group tag. Malformed input, bad
     * UTF-8 or stream failures all surface as InvalidProtocolBufferException.
     */
    private AnyMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so clazzName_ is non-null even when field 1 never
      // appears in the input.
      this();
      // The registry is checked eagerly even though it is only passed on to nested parsers. A null
      // registry fails here instead of partway through the input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      int mutable_bitField2_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // The loop runs until end of input or until an unknown-field read reports an end-group
        // tag. Each pass consumes exactly one field.
        while (!done) {
          // readTag returns the next wire tag, which is (field number << 3) | wire type; every
          // case below uses wire type 2 (length-delimited). For example, 10 = (1 << 3) | 2 is
          // field 1, and 82 = (10 << 3) | 2 is field 10. A return of 0 means the input is
          // exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is never a valid field tag, so it is safe to treat it as end of input and stop
            // the loop here.
            case 0:
              done = true;
              break;
            default: {
              // The default label is written before the numbered cases, but a Java switch still
              // tries every case label before it uses default, so the order does not change
              // matching. parseUnknownFieldProto3 keeps unrecognised fields in unknownFields. It
              // returns false on an end-group tag, which also ends the loop.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Proto3 string fields must be valid UTF-8. This read throws
              // InvalidProtocolBufferException on malformed bytes instead of substituting
              // characters. If field 1 appears more than once, the last value wins.
              java.lang.String s = input.readStringRequireUtf8();

              // Assigned directly with no merging, because a string field is replaced on repeat,
              // not combined.
              clazzName_ = s;
              break;
            }
            // Fields 10 to 83 form one oneof stored in any_ and tagged by anyCase_. A later member
            // replaces an earlier one of a different type, so the last one on the wire wins. Field
            // numbers 2 to 9 have no case here and fall through to the unknown-field set.
            case 82: {
              AccountInfoProto.AccountInfo.Builder subBuilder = null;
              // Only when the oneof already holds this same member is the earlier value merged
              // with the new one. A message field that repeats on the wire is merged field by
              // field, not replaced. Without this check the cast on the next line would throw
              // ClassCastException whenever any_ holds a different member type.
              if (anyCase_ == 10) {
                subBuilder = ((AccountInfoProto.AccountInfo) any_).toBuilder();
              }
              // readMessage reads a varint length and then parses exactly that many bytes with the
              // nested parser. A length running past the end of the input throws, and any_ is not
              // reassigned.
              any_ =
                  input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoProto.AccountInfo) any_);
                // buildPartial skips the initialization check on the merged value. A merged member
                // is therefore stored even if it would fail build().
                any_ = subBuilder.buildPartial();
              }
              // anyCase_ is set only after readMessage succeeds. If the nested read throws, any_
              // and anyCase_ still describe the previous member, so the unfinished message stays
              // consistent. The case number equals the field number, here 10 for tag 82.
              anyCase_ = 10;
              break;
            }
            case 90: {
              AccountInfoReplyProto.AccountInfoReply.Builder subBuilder = null;
              // Same merge rule as field 10: the existing value is reused only when anyCase_ is
              // already 11. Tag 90 = (11 << 3) | 2.
              if (anyCase_ == 11) {
                subBuilder = ((AccountInfoReplyProto.AccountInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoReplyProto.AccountInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoReplyProto.AccountInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 11;
              break;
            }
            // Tag 98 = (12 << 3) | 2. A repeat of field 12 merges into the existing value; any
            // other current member is replaced.
            case 98: {
              AccountInfoRequestProto.AccountInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 12) {
                subBuilder = ((AccountInfoRequestProto.AccountInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoRequestProto.AccountInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoRequestProto.AccountInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 12;
              break;
            }
            case 106: {
              AccountStateChangedProto.AccountStateChanged.Builder subBuilder = null;
              // Built from the local builder, never from a shared one, so each parsed message owns
              // its own unknown-field set.
              if (anyCase_ == 13) {
                // Called even though no extensions are registered in this file, so the parsed
                // message ends in the same immutable state either way.
                subBuilder = ((AccountStateChangedProto.AccountStateChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountStateChangedProto.AccountStateChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountStateChangedProto.AccountStateChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 13;
              break;
            }
            case 114: {
              AvatarReplyProto.AvatarReply.Builder subBuilder = null;
              if (anyCase_ == 14) {
                subBuilder = ((AvatarReplyProto.AvatarReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AvatarReplyProto.AvatarReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AvatarReplyProto.AvatarReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 14;
              break;
            }
            case 122: {
              AvatarRequestProto.AvatarRequest.Builder subBuilder = null;
              if (anyCase_ == 15) {
                subBuilder = ((AvatarRequestProto.AvatarRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AvatarRequestProto.AvatarRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AvatarRequestProto.AvatarRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 15;
              break;
            }
            // Tags of 128 and above take two bytes as a varint on the wire. Field 16 (130 = (16 <<
            // 3) | 2) is the first member here whose tag is longer than one byte; field 15 (tag
            // 122) still fits in one.
            case 130: {
              CertificateSigningReplyProto.CertificateSigningReply.Builder subBuilder = null;
              if (anyCase_ == 16) {
                subBuilder = ((CertificateSigningReplyProto.CertificateSigningReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CertificateSigningReplyProto.CertificateSigningReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CertificateSigningReplyProto.CertificateSigningReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 16;
              break;
            }
            case 138: {
              CertificateSigningRequestProto.CertificateSigningRequest.Builder subBuilder = null;
              if (anyCase_ == 17) {
                subBuilder = ((CertificateSigningRequestProto.CertificateSigningRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CertificateSigningRequestProto.CertificateSigningRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CertificateSigningRequestProto.CertificateSigningRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 17;
              break;
            }
            case 146: {
              CreateAccountReplyProto.CreateAccountReply.Builder subBuilder = null;
              if (anyCase_ == 18) {
                subBuilder = ((CreateAccountReplyProto.CreateAccountReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateAccountReplyProto.CreateAccountReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateAccountReplyProto.CreateAccountReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 18;
              break;
            }
            case 154: {
              CreateAccountRequestProto.CreateAccountRequest.Builder subBuilder = null;
              if (anyCase_ == 19) {
                subBuilder = ((CreateAccountRequestProto.CreateAccountRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateAccountRequestProto.CreateAccountRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateAccountRequestProto.CreateAccountRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 19;
              break;
            }
            case 162: {
              DataRangeProto.DataRange.Builder subBuilder = null;
              if (anyCase_ == 20) {
                subBuilder = ((DataRangeProto.DataRange) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DataRangeProto.DataRange.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DataRangeProto.DataRange) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 20;
              break;
            }
            case 170: {
              DirectoryInfoProto.DirectoryInfo.Builder subBuilder = null;
              if (anyCase_ == 21) {
                subBuilder = ((DirectoryInfoProto.DirectoryInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DirectoryInfoProto.DirectoryInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DirectoryInfoProto.DirectoryInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 21;
              break;
            }
            case 178: {
              DownloadAbortProto.DownloadAbort.Builder subBuilder = null;
              if (anyCase_ == 22) {
                subBuilder = ((DownloadAbortProto.DownloadAbort) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadAbortProto.DownloadAbort.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadAbortProto.DownloadAbort) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 22;
              break;
            }
            case 186: {
              DownloadQueuedProto.DownloadQueued.Builder subBuilder = null;
              if (anyCase_ == 23) {
                subBuilder = ((DownloadQueuedProto.DownloadQueued) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadQueuedProto.DownloadQueued.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadQueuedProto.DownloadQueued) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 23;
              break;
            }
            case 194: {
              DownloadRequestProto.DownloadRequest.Builder subBuilder = null;
              if (anyCase_ == 24) {
                subBuilder = ((DownloadRequestProto.DownloadRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadRequestProto.DownloadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadRequestProto.DownloadRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 24;
              break;
            }
            case 202: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              if (anyCase_ == 25) {
                subBuilder = ((FileInfoProto.FileInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileInfoProto.FileInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 25;
              break;
            }
            case 210: {
              FileListProto.FileList.Builder subBuilder = null;
              if (anyCase_ == 26) {
                subBuilder = ((FileListProto.FileList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListProto.FileList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListProto.FileList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 26;
              break;
            }
            case 218: {
              FileListRequestProto.FileListRequest.Builder subBuilder = null;
              if (anyCase_ == 27) {
                subBuilder = ((FileListRequestProto.FileListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListRequestProto.FileListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListRequestProto.FileListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 27;
              break;
            }
            case 226: {
              FilePartInfoListProto.FilePartInfoList.Builder subBuilder = null;
              if (anyCase_ == 28) {
                subBuilder = ((FilePartInfoListProto.FilePartInfoList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListProto.FilePartInfoList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListProto.FilePartInfoList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 28;
              break;
            }
            case 234: {
              FilePartInfoListReplyProto.FilePartInfoListReply.Builder subBuilder = null;
              if (anyCase_ == 29) {
                subBuilder = ((FilePartInfoListReplyProto.FilePartInfoListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListReplyProto.FilePartInfoListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListReplyProto.FilePartInfoListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 29;
              break;
            }
            case 242: {
              FilePartInfoListRequestProto.FilePartInfoListRequest.Builder subBuilder = null;
              if (anyCase_ == 30) {
                subBuilder = ((FilePartInfoListRequestProto.FilePartInfoListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoListRequestProto.FilePartInfoListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 30;
              break;
            }
            case 250: {
              FilePartInfoProto.FilePartInfo.Builder subBuilder = null;
              if (anyCase_ == 31) {
                subBuilder = ((FilePartInfoProto.FilePartInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartInfoProto.FilePartInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartInfoProto.FilePartInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 31;
              break;
            }
            case 258: {
              FilePartReplyProto.FilePartReply.Builder subBuilder = null;
              if (anyCase_ == 32) {
                subBuilder = ((FilePartReplyProto.FilePartReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartReplyProto.FilePartReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartReplyProto.FilePartReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 32;
              break;
            }
            case 266: {
              FilePartRequestProto.FilePartRequest.Builder subBuilder = null;
              if (anyCase_ == 33) {
                subBuilder = ((FilePartRequestProto.FilePartRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartRequestProto.FilePartRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartRequestProto.FilePartRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 33;
              break;
            }
            case 274: {
              FolderCreateReplyProto.FolderCreateReply.Builder subBuilder = null;
              if (anyCase_ == 34) {
                subBuilder = ((FolderCreateReplyProto.FolderCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderCreateReplyProto.FolderCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderCreateReplyProto.FolderCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 34;
              break;
            }
            case 282: {
              FolderCreateRequestProto.FolderCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 35) {
                subBuilder = ((FolderCreateRequestProto.FolderCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderCreateRequestProto.FolderCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderCreateRequestProto.FolderCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 35;
              break;
            }
            case 290: {
              FolderFilesChangedProto.FolderFilesChanged.Builder subBuilder = null;
              if (anyCase_ == 36) {
                subBuilder = ((FolderFilesChangedProto.FolderFilesChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderFilesChangedProto.FolderFilesChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderFilesChangedProto.FolderFilesChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 36;
              break;
            }
            case 298: {
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (anyCase_ == 37) {
                subBuilder = ((FolderInfoProto.FolderInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderInfoProto.FolderInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 37;
              break;
            }
            case 306: {
              FolderListProto.FolderList.Builder subBuilder = null;
              if (anyCase_ == 38) {
                subBuilder = ((FolderListProto.FolderList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderListProto.FolderList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderListProto.FolderList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 38;
              break;
            }
            case 314: {
              FolderRemoveReplyProto.FolderRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 39) {
                subBuilder = ((FolderRemoveReplyProto.FolderRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRemoveReplyProto.FolderRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRemoveReplyProto.FolderRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 39;
              break;
            }
            case 322: {
              FolderRemoveRequestProto.FolderRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 40) {
                subBuilder = ((FolderRemoveRequestProto.FolderRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRemoveRequestProto.FolderRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRemoveRequestProto.FolderRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 40;
              break;
            }
            case 330: {
              FolderRenameReplyProto.FolderRenameReply.Builder subBuilder = null;
              if (anyCase_ == 41) {
                subBuilder = ((FolderRenameReplyProto.FolderRenameReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRenameReplyProto.FolderRenameReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRenameReplyProto.FolderRenameReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 41;
              break;
            }
            case 338: {
              FolderRenameRequestProto.FolderRenameRequest.Builder subBuilder = null;
              if (anyCase_ == 42) {
                subBuilder = ((FolderRenameRequestProto.FolderRenameRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderRenameRequestProto.FolderRenameRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderRenameRequestProto.FolderRenameRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 42;
              break;
            }
            case 346: {
              FolderServerNodesReplyProto.FolderServerNodesReply.Builder subBuilder = null;
              if (anyCase_ == 43) {
                subBuilder = ((FolderServerNodesReplyProto.FolderServerNodesReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderServerNodesReplyProto.FolderServerNodesReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderServerNodesReplyProto.FolderServerNodesReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 43;
              break;
            }
            case 354: {
              FolderServerNodesRequestProto.FolderServerNodesRequest.Builder subBuilder = null;
              if (anyCase_ == 44) {
                subBuilder = ((FolderServerNodesRequestProto.FolderServerNodesRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderServerNodesRequestProto.FolderServerNodesRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 44;
              break;
            }
            case 362: {
              GroupInfoProto.GroupInfo.Builder subBuilder = null;
              if (anyCase_ == 45) {
                subBuilder = ((GroupInfoProto.GroupInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GroupInfoProto.GroupInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GroupInfoProto.GroupInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 45;
              break;
            }
            case 370: {
              HandshakeCompletedProto.HandshakeCompleted.Builder subBuilder = null;
              if (anyCase_ == 46) {
                subBuilder = ((HandshakeCompletedProto.HandshakeCompleted) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HandshakeCompletedProto.HandshakeCompleted.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HandshakeCompletedProto.HandshakeCompleted) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 46;
              break;
            }
            case 378: {
              IdentityProto.Identity.Builder subBuilder = null;
              if (anyCase_ == 47) {
                subBuilder = ((IdentityProto.Identity) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityProto.Identity.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityProto.Identity) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 47;
              break;
            }
            case 386: {
              IdentityReplyProto.IdentityReply.Builder subBuilder = null;
              if (anyCase_ == 48) {
                subBuilder = ((IdentityReplyProto.IdentityReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityReplyProto.IdentityReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityReplyProto.IdentityReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 48;
              break;
            }
            case 394: {
              InvitationAcceptReplyProto.InvitationAcceptReply.Builder subBuilder = null;
              if (anyCase_ == 49) {
                subBuilder = ((InvitationAcceptReplyProto.InvitationAcceptReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationAcceptReplyProto.InvitationAcceptReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationAcceptReplyProto.InvitationAcceptReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 49;
              break;
            }
            case 402: {
              InvitationAcceptRequestProto.InvitationAcceptRequest.Builder subBuilder = null;
              if (anyCase_ == 50) {
                subBuilder = ((InvitationAcceptRequestProto.InvitationAcceptRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationAcceptRequestProto.InvitationAcceptRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 50;
              break;
            }
            case 410: {
              InvitationCreateReplyProto.InvitationCreateReply.Builder subBuilder = null;
              if (anyCase_ == 51) {
                subBuilder = ((InvitationCreateReplyProto.InvitationCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationCreateReplyProto.InvitationCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationCreateReplyProto.InvitationCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 51;
              break;
            }
            case 418: {
              InvitationCreateRequestProto.InvitationCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 52) {
                subBuilder = ((InvitationCreateRequestProto.InvitationCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationCreateRequestProto.InvitationCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationCreateRequestProto.InvitationCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 52;
              break;
            }
            case 426: {
              LoginReplyProto.LoginReply.Builder subBuilder = null;
              if (anyCase_ == 53) {
                subBuilder = ((LoginReplyProto.LoginReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginReplyProto.LoginReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginReplyProto.LoginReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 53;
              break;
            }
            case 434: {
              LoginRequestProto.LoginRequest.Builder subBuilder = null;
              if (anyCase_ == 54) {
                subBuilder = ((LoginRequestProto.LoginRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginRequestProto.LoginRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginRequestProto.LoginRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 54;
              break;
            }
            case 442: {
              NodeInfoProto.NodeInfo.Builder subBuilder = null;
              if (anyCase_ == 55) {
                subBuilder = ((NodeInfoProto.NodeInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(NodeInfoProto.NodeInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((NodeInfoProto.NodeInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 55;
              break;
            }
            case 450: {
              PermissionChangeReplyProto.PermissionChangeReply.Builder subBuilder = null;
              if (anyCase_ == 56) {
                subBuilder = ((PermissionChangeReplyProto.PermissionChangeReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionChangeReplyProto.PermissionChangeReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionChangeReplyProto.PermissionChangeReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 56;
              break;
            }
            case 458: {
              PermissionChangeRequestProto.PermissionChangeRequest.Builder subBuilder = null;
              if (anyCase_ == 57) {
                subBuilder = ((PermissionChangeRequestProto.PermissionChangeRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionChangeRequestProto.PermissionChangeRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionChangeRequestProto.PermissionChangeRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 57;
              break;
            }
            case 466: {
              PermissionInfoProto.PermissionInfo.Builder subBuilder = null;
              if (anyCase_ == 58) {
                subBuilder = ((PermissionInfoProto.PermissionInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoProto.PermissionInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoProto.PermissionInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 58;
              break;
            }
            case 474: {
              PermissionInfoReplyProto.PermissionInfoReply.Builder subBuilder = null;
              if (anyCase_ == 59) {
                subBuilder = ((PermissionInfoReplyProto.PermissionInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoReplyProto.PermissionInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoReplyProto.PermissionInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 59;
              break;
            }
            case 482: {
              PermissionInfoRequestProto.PermissionInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 60) {
                subBuilder = ((PermissionInfoRequestProto.PermissionInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionInfoRequestProto.PermissionInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionInfoRequestProto.PermissionInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 60;
              break;
            }
            case 490: {
              PermissionListReplyProto.PermissionListReply.Builder subBuilder = null;
              if (anyCase_ == 61) {
                subBuilder = ((PermissionListReplyProto.PermissionListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionListReplyProto.PermissionListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionListReplyProto.PermissionListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 61;
              break;
            }
            case 498: {
              PermissionListRequestProto.PermissionListRequest.Builder subBuilder = null;
              if (anyCase_ == 62) {
                subBuilder = ((PermissionListRequestProto.PermissionListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionListRequestProto.PermissionListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionListRequestProto.PermissionListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 62;
              break;
            }
            case 506: {
              PermissionRemoveReplyProto.PermissionRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 63) {
                subBuilder = ((PermissionRemoveReplyProto.PermissionRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionRemoveReplyProto.PermissionRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionRemoveReplyProto.PermissionRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 63;
              break;
            }
            case 514: {
              PermissionRemoveRequestProto.PermissionRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 64) {
                subBuilder = ((PermissionRemoveRequestProto.PermissionRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionRemoveRequestProto.PermissionRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 64;
              break;
            }
            // Tag 522 = (65 << 3) | 2. Repeated occurrences merge like every other member; a
            // different current member is discarded.
            case 522: {
              PingProto.Ping.Builder subBuilder = null;
              if (anyCase_ == 65) {
                subBuilder = ((PingProto.Ping) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PingProto.Ping.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PingProto.Ping) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 65;
              break;
            }
            case 530: {
              PongProto.Pong.Builder subBuilder = null;
              if (anyCase_ == 66) {
                subBuilder = ((PongProto.Pong) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PongProto.Pong.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PongProto.Pong) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 66;
              break;
            }
            case 538: {
              ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
              if (anyCase_ == 67) {
                subBuilder = ((ReplyStatusCodeProto.ReplyStatusCode) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ReplyStatusCodeProto.ReplyStatusCode) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 67;
              break;
            }
            case 546: {
              ServerInfoProto.ServerInfo.Builder subBuilder = null;
              if (anyCase_ == 68) {
                subBuilder = ((ServerInfoProto.ServerInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ServerInfoProto.ServerInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ServerInfoProto.ServerInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 68;
              break;
            }
            case 554: {
              ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder subBuilder = null;
              if (anyCase_ == 69) {
                subBuilder = ((ShareLinkChangeReplyProto.ShareLinkChangeReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkChangeReplyProto.ShareLinkChangeReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 69;
              break;
            }
            case 562: {
              ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder subBuilder = null;
              if (anyCase_ == 70) {
                subBuilder = ((ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkChangeRequestProto.ShareLinkChangeRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 70;
              break;
            }
            case 570: {
              ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder subBuilder = null;
              if (anyCase_ == 71) {
                subBuilder = ((ShareLinkCreateReplyProto.ShareLinkCreateReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkCreateReplyProto.ShareLinkCreateReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 71;
              break;
            }
            case 578: {
              ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder subBuilder = null;
              if (anyCase_ == 72) {
                subBuilder = ((ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkCreateRequestProto.ShareLinkCreateRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 72;
              break;
            }
            case 586: {
              ShareLinkInfoProto.ShareLinkInfo.Builder subBuilder = null;
              if (anyCase_ == 73) {
                subBuilder = ((ShareLinkInfoProto.ShareLinkInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoProto.ShareLinkInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoProto.ShareLinkInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 73;
              break;
            }
            case 594: {
              ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder subBuilder = null;
              if (anyCase_ == 74) {
                subBuilder = ((ShareLinkInfoReplyProto.ShareLinkInfoReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoReplyProto.ShareLinkInfoReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 74;
              break;
            }
            case 602: {
              ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder subBuilder = null;
              if (anyCase_ == 75) {
                subBuilder = ((ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkInfoRequestProto.ShareLinkInfoRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 75;
              break;
            }
            case 610: {
              ShareLinkListReplyProto.ShareLinkListReply.Builder subBuilder = null;
              if (anyCase_ == 76) {
                subBuilder = ((ShareLinkListReplyProto.ShareLinkListReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkListReplyProto.ShareLinkListReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkListReplyProto.ShareLinkListReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 76;
              break;
            }
            case 618: {
              ShareLinkListRequestProto.ShareLinkListRequest.Builder subBuilder = null;
              if (anyCase_ == 77) {
                subBuilder = ((ShareLinkListRequestProto.ShareLinkListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkListRequestProto.ShareLinkListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkListRequestProto.ShareLinkListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 77;
              break;
            }
            case 626: {
              ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder subBuilder = null;
              if (anyCase_ == 78) {
                subBuilder = ((ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkRemoveReplyProto.ShareLinkRemoveReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 78;
              break;
            }
            case 634: {
              ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder subBuilder = null;
              if (anyCase_ == 79) {
                subBuilder = ((ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 79;
              break;
            }
            // Tag 642 = (80 << 3) | 2. The same merge-or-replace rule applies as for the other
            // members.
            case 642: {
              StringMessageProto.StringMessage.Builder subBuilder = null;
              if (anyCase_ == 80) {
                subBuilder = ((StringMessageProto.StringMessage) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StringMessageProto.StringMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StringMessageProto.StringMessage) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 80;
              break;
            }
            case 650: {
              UploadAbortProto.UploadAbort.Builder subBuilder = null;
              if (anyCase_ == 81) {
                subBuilder = ((UploadAbortProto.UploadAbort) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadAbortProto.UploadAbort.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadAbortProto.UploadAbort) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 81;
              break;
            }
            case 658: {
              UploadStartProto.UploadStart.Builder subBuilder = null;
              if (anyCase_ == 82) {
                subBuilder = ((UploadStartProto.UploadStart) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadStartProto.UploadStart.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadStartProto.UploadStart) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 82;
              break;
            }
            // Highest member: 666 = (83 << 3) | 2, so anyCase_ becomes 83.
            case 666: {
              UploadStopProto.UploadStop.Builder subBuilder = null;
              if (anyCase_ == 83) {
                subBuilder = ((UploadStopProto.UploadStop) any_).toBuilder();
              }
              any_ =
                  input.readMessage(UploadStopProto.UploadStop.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((UploadStopProto.UploadStop) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 83;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partially filled message is attached to the exception so callers can inspect what
        // was read before the error. All fields parsed up to that point stay set.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure from the stream is wrapped so that this constructor only ever
        // throws InvalidProtocolBufferException. The partial message is attached in the same way.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike, so the message passed to setUnfinishedMessage
        // also carries the unknown fields read before the error. Moving this out of finally would
        // drop them from the partial result.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the shared descriptor from the outer class. Every instance reports the same
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AnyMessageProto.internal_static_AnyMessage_descriptor;
    }

    /**
     * Reflection-based operations go through this table. ensureFieldAccessorsInitialized binds it
     * to the message and builder classes on first use, so it must name AnyMessage and
     * AnyMessage.Builder exactly.
     */
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AnyMessage.class, AnyMessage.Builder.class);
    }
    /**
     * One constant per oneof member. Each value equals that member's field number on the wire, so
     * changing a number breaks compatibility with peers that still use the old one.
     */
    public enum AnyCase
        implements com.google.protobuf.Internal.EnumLite {
      ACCOUNTINFO(10),
      ACCOUNTINFOREPLY(11),
      ACCOUNTINFOREQUEST(12),
      ACCOUNTSTATECHANGED(13),
      AVATARREPLY(14),
      AVATARREQUEST(15),
      CERTIFICATESIGNINGREPLY(16),
      CERTIFICATESIGNINGREQUEST(17),
      CREATEACCOUNTREPLY(18),
      CREATEACCOUNTREQUEST(19),
      DATARANGE(20),
      DIRECTORYINFO(21),
      DOWNLOADABORT(22),
      DOWNLOADQUEUED(23),
      DOWNLOADREQUEST(24),
      FILEINFO(25),
      FILELIST(26),
      FILELISTREQUEST(27),
      FILEPARTINFOLIST(28),
      FILEPARTINFOLISTREPLY(29),
      FILEPARTINFOLISTREQUEST(30),
      FILEPARTINFO(31),
      FILEPARTREPLY(32),
      FILEPARTREQUEST(33),
      FOLDERCREATEREPLY(34),
      FOLDERCREATEREQUEST(35),
      FOLDERFILESCHANGED(36),
      FOLDERINFO(37),
      FOLDERLIST(38),
      FOLDERREMOVEREPLY(39),
      FOLDERREMOVEREQUEST(40),
      FOLDERRENAMEREPLY(41),
      FOLDERRENAMEREQUEST(42),
      FOLDERSERVERNODESREPLY(43),
      FOLDERSERVERNODESREQUEST(44),
      GROUPINFO(45),
      HANDSHAKECOMPLETED(46),
      IDENTITY(47),
      IDENTITYREPLY(48),
      INVITATIONACCEPTREPLY(49),
      INVITATIONACCEPTREQUEST(50),
      INVITATIONCREATEREPLY(51),
      INVITATIONCREATEREQUEST(52),
      LOGINREPLY(53),
      LOGINREQUEST(54),
      NODEINFO(55),
      PERMISSIONCHANGEREPLY(56),
      PERMISSIONCHANGEREQUEST(57),
      PERMISSIONINFO(58),
      PERMISSIONINFOREPLY(59),
      PERMISSIONINFOREQUEST(60),
      PERMISSIONLISTREPLY(61),
      PERMISSIONLISTREQUEST(62),
      PERMISSIONREMOVEREPLY(63),
      PERMISSIONREMOVEREQUEST(64),
      PING(65),
      PONG(66),
      REPLYSTATUSCODE(67),
      SERVERINFO(68),
      SHARELINKCHANGEREPLY(69),
      SHARELINKCHANGEREQUEST(70),
      SHARELINKCREATEREPLY(71),
      SHARELINKCREATEREQUEST(72),
      SHARELINKINFO(73),
      SHARELINKINFOREPLY(74),
      SHARELINKINFOREQUEST(75),
      SHARELINKLISTREPLY(76),
      SHARELINKLISTREQUEST(77),
      SHARELINKREMOVEREPLY(78),
      SHARELINKREMOVEREQUEST(79),
      STRINGMESSAGE(80),
      UPLOADABORT(81),
      UPLOADSTART(82),
      UPLOADSTOP(83),
      /**
       * ANY_NOT_SET is declared last, so ordinal() and getNumber() disagree. Its ordinal is 74
       * (after the 74 constants for 10..83) while its number is 0, and ACCOUNTINFO has ordinal 0
       * but number 10. Persist or compare getNumber(), never ordinal().
       */
      ANY_NOT_SET(0);
      private final int value;
      private AnyCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static AnyCase valueOf(int value) {
        // Kept only as an alias, so it has exactly the null-for-unknown behaviour of forNumber.
        return forNumber(value);
      }

      /**
       * Maps a field number back to its constant. It returns null for any number not listed, such
       * as 1 (clazzName) or 84, so callers must handle null.
       */
      public static AnyCase forNumber(int value) {
        switch (value) {
          case 10: return ACCOUNTINFO;
          case 11: return ACCOUNTINFOREPLY;
          case 12: return ACCOUNTINFOREQUEST;
          case 13: return ACCOUNTSTATECHANGED;
          case 14: return AVATARREPLY;
          case 15: return AVATARREQUEST;
          case 16: return CERTIFICATESIGNINGREPLY;
          case 17: return CERTIFICATESIGNINGREQUEST;
          case 18: return CREATEACCOUNTREPLY;
          case 19: return CREATEACCOUNTREQUEST;
          case 20: return DATARANGE;
          case 21: return DIRECTORYINFO;
          case 22: return DOWNLOADABORT;
          case 23: return DOWNLOADQUEUED;
          case 24: return DOWNLOADREQUEST;
          case 25: return FILEINFO;
          case 26: return FILELIST;
          case 27: return FILELISTREQUEST;
          case 28: return FILEPARTINFOLIST;
          case 29: return FILEPARTINFOLISTREPLY;
          case 30: return FILEPARTINFOLISTREQUEST;
          case 31: return FILEPARTINFO;
          case 32: return FILEPARTREPLY;
          case 33: return FILEPARTREQUEST;
          case 34: return FOLDERCREATEREPLY;
          case 35: return FOLDERCREATEREQUEST;
          case 36: return FOLDERFILESCHANGED;
          case 37: return FOLDERINFO;
          case 38: return FOLDERLIST;
          case 39: return FOLDERREMOVEREPLY;
          case 40: return FOLDERREMOVEREQUEST;
          case 41: return FOLDERRENAMEREPLY;
          case 42: return FOLDERRENAMEREQUEST;
          case 43: return FOLDERSERVERNODESREPLY;
          case 44: return FOLDERSERVERNODESREQUEST;
          case 45: return GROUPINFO;
          case 46: return HANDSHAKECOMPLETED;
          case 47: return IDENTITY;
          case 48: return IDENTITYREPLY;
          case 49: return INVITATIONACCEPTREPLY;
          case 50: return INVITATIONACCEPTREQUEST;
          case 51: return INVITATIONCREATEREPLY;
          case 52: return INVITATIONCREATEREQUEST;
          case 53: return LOGINREPLY;
          case 54: return LOGINREQUEST;
          case 55: return NODEINFO;
          case 56: return PERMISSIONCHANGEREPLY;
          case 57: return PERMISSIONCHANGEREQUEST;
          case 58: return PERMISSIONINFO;
          case 59: return PERMISSIONINFOREPLY;
          case 60: return PERMISSIONINFOREQUEST;
          case 61: return PERMISSIONLISTREPLY;
          case 62: return PERMISSIONLISTREQUEST;
          case 63: return PERMISSIONREMOVEREPLY;
          case 64: return PERMISSIONREMOVEREQUEST;
          case 65: return PING;
          case 66: return PONG;
          case 67: return REPLYSTATUSCODE;
          case 68: return SERVERINFO;
          case 69: return SHARELINKCHANGEREPLY;
          case 70: return SHARELINKCHANGEREQUEST;
          case 71: return SHARELINKCREATEREPLY;
          case 72: return SHARELINKCREATEREQUEST;
          case 73: return SHARELINKINFO;
          case 74: return SHARELINKINFOREPLY;
          case 75: return SHARELINKINFOREQUEST;
          case 76: return SHARELINKLISTREPLY;
          case 77: return SHARELINKLISTREQUEST;
          case 78: return SHARELINKREMOVEREPLY;
          case 79: return SHARELINKREMOVEREQUEST;
          case 80: return STRINGMESSAGE;
          case 81: return UPLOADABORT;
          case 82: return UPLOADSTART;
          case 83: return UPLOADSTOP;
          case 0: return ANY_NOT_SET;
          // Unlisted numbers, including negative ones, end up here.
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Decoded from anyCase_ on every call. If anyCase_ ever held a number outside the table, this
     * would return null rather than ANY_NOT_SET.
     */
    @java.lang.Override
    public AnyCase
    getAnyCase() {
      return AnyCase.forNumber(
          anyCase_);
    }

    /**
     * Wire number of clazzName. It lies outside the oneof range 10..83, so clazzName and the oneof
     * payload can be present together.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    @java.lang.Override
    public java.lang.String getClazzName() {
      // Reads the volatile field once so the type check and the cast below see the same object.
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decodes as UTF-8 and replaces the stored ByteString with the String. Later calls then
        // skip the decoding. Concurrent callers may each decode, and the last write wins.
        java.lang.String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClazzNameBytes() {
      // The counterpart of getClazzName. It stores the encoded bytes in place of the String, so
      // alternating calls to the two accessors convert the value each time.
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
     * All oneof field numbers from 10 upward must stay equal to the matching AnyCase numbers. The
     * getters test anyCase_ against these literals, not against the constants.
     */
    public static final int ACCOUNTINFO_FIELD_NUMBER = 10;
    @java.lang.Override
    public boolean hasAccountinfo() {
      // Only the has-method tells an unset member from one set to its default value, because the
      // getters below return a default instance in both cases.
      return anyCase_ == 10;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo getAccountinfo() {
      // This getter never returns null. When another member or no member is set, it returns the
      // shared default instance instead of any_.
      if (anyCase_ == 10) {
         return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
      if (anyCase_ == 10) {
         return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
    }

    public static final int ACCOUNTINFOREPLY_FIELD_NUMBER = 11;
    @java.lang.Override
    public boolean hasAccountinforeply() {
      // true only while field 11 is the active oneof member. Setting any other member moves
      // anyCase_ away from 11.
      return anyCase_ == 11;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReply getAccountinforeply() {
      // Same rule as every oneof getter: the cast is safe only while anyCase_ is 11, and otherwise
      // the default instance is returned.
      if (anyCase_ == 11) {
         return (de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReply) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder() {
      if (anyCase_ == 11) {
         return (de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReply) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
    }

    public static final int ACCOUNTINFOREQUEST_FIELD_NUMBER = 12;
    @java.lang.Override
    public boolean hasAccountinforequest() {
      return anyCase_ == 12;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest getAccountinforequest() {
      if (anyCase_ == 12) {
         return (de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder() {
      if (anyCase_ == 12) {
         return (de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
    }

    public static final int ACCOUNTSTATECHANGED_FIELD_NUMBER = 13;
    @java.lang.Override
    public boolean hasAccountstatechanged() {
      return anyCase_ == 13;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
      if (anyCase_ == 13) {
         return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
      if (anyCase_ == 13) {
         return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
      }
      return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
    }

    public static final int AVATARREPLY_FIELD_NUMBER = 14;
    @java.lang.Override
    public boolean hasAvatarreply() {
      return anyCase_ == 14;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply getAvatarreply() {
      if (anyCase_ == 14) {
         return (de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply) any_;
      }
      return de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
      if (anyCase_ == 14) {
         return (de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply) any_;
      }
      return de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply.getDefaultInstance();
    }

    public static final int AVATARREQUEST_FIELD_NUMBER = 15;
    @java.lang.Override
    public boolean hasAvatarrequest() {
      return anyCase_ == 15;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest getAvatarrequest() {
      if (anyCase_ == 15) {
         return (de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
      if (anyCase_ == 15) {
         return (de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest.getDefaultInstance();
    }

    public static final int CERTIFICATESIGNINGREPLY_FIELD_NUMBER = 16;
    @java.lang.Override
    public boolean hasCertificatesigningreply() {
      return anyCase_ == 16;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply() {
      if (anyCase_ == 16) {
         return (de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply) any_;
      }
      return de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
      if (anyCase_ == 16) {
         return (de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply) any_;
      }
      return de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
    }

    public static final int CERTIFICATESIGNINGREQUEST_FIELD_NUMBER = 17;
    @java.lang.Override
    public boolean hasCertificatesigningrequest() {
      return anyCase_ == 17;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest() {
      if (anyCase_ == 17) {
         return (de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
      if (anyCase_ == 17) {
         return (de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
    }

    public static final int CREATEACCOUNTREPLY_FIELD_NUMBER = 18;
    @java.lang.Override
    public boolean hasCreateaccountreply() {
      return anyCase_ == 18;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
      if (anyCase_ == 18) {
         return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
      }
      return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
      if (anyCase_ == 18) {
         return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
      }
      return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
    }

    public static final int CREATEACCOUNTREQUEST_FIELD_NUMBER = 19;
    @java.lang.Override
    public boolean hasCreateaccountrequest() {
      return anyCase_ == 19;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
      if (anyCase_ == 19) {
         return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
      if (anyCase_ == 19) {
         return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
      }
      return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
    }

    public static final int DATARANGE_FIELD_NUMBER = 20;
    @java.lang.Override
    public boolean hasDatarange() {
      // Same pattern for DataRange: anyCase_ 20 selects it, and any other value yields the default
      // instance.
      return anyCase_ == 20;
    }
    @java.lang.Override
    public de.prinonor.powerfolder.protocol.DataRangeProto.DataRange getDatarange() {
      if (anyCase_ == 20) {
         return (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_;
      }
      return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
    }

    /**
     * Field numbers for the remaining oneof members run contiguously from 21 to 83. Each must
     * equal the number passed to its AnyCase constant and the number used in forNumber. For
     * example, PING is 65 in all three places.
     */
    public static final int DIRECTORYINFO_FIELD_NUMBER = 21;
    public static final int DOWNLOADABORT_FIELD_NUMBER = 22;
    public static final int DOWNLOADQUEUED_FIELD_NUMBER = 23;
    public static final int DOWNLOADREQUEST_FIELD_NUMBER = 24;
    public static final int FILEINFO_FIELD_NUMBER = 25;
    public static final int FILELIST_FIELD_NUMBER = 26;
    public static final int FILELISTREQUEST_FIELD_NUMBER = 27;
    public static final int FILEPARTINFOLIST_FIELD_NUMBER = 28;
    public static final int FILEPARTINFOLISTREPLY_FIELD_NUMBER = 29;
    public static final int FILEPARTINFOLISTREQUEST_FIELD_NUMBER = 30;
    public static final int FILEPARTINFO_FIELD_NUMBER = 31;
    public static final int FILEPARTREPLY_FIELD_NUMBER = 32;
    public static final int FILEPARTREQUEST_FIELD_NUMBER = 33;
    public static final int FOLDERCREATEREPLY_FIELD_NUMBER = 34;
    public static final int FOLDERCREATEREQUEST_FIELD_NUMBER = 35;
    public static final int FOLDERFILESCHANGED_FIELD_NUMBER = 36;
    public static final int FOLDERINFO_FIELD_NUMBER = 37;
    public static final int FOLDERLIST_FIELD_NUMBER = 38;
    public static final int FOLDERREMOVEREPLY_FIELD_NUMBER = 39;
    public static final int FOLDERREMOVEREQUEST_FIELD_NUMBER = 40;
    public static final int FOLDERRENAMEREPLY_FIELD_NUMBER = 41;
    public static final int FOLDERRENAMEREQUEST_FIELD_NUMBER = 42;
    public static final int FOLDERSERVERNODESREPLY_FIELD_NUMBER = 43;
    public static final int FOLDERSERVERNODESREQUEST_FIELD_NUMBER = 44;
    public static final int GROUPINFO_FIELD_NUMBER = 45;
    public static final int HANDSHAKECOMPLETED_FIELD_NUMBER = 46;
    public static final int IDENTITY_FIELD_NUMBER = 47;
    public static final int IDENTITYREPLY_FIELD_NUMBER = 48;
    public static final int INVITATIONACCEPTREPLY_FIELD_NUMBER = 49;
    public static final int INVITATIONACCEPTREQUEST_FIELD_NUMBER = 50;
    public static final int INVITATIONCREATEREPLY_FIELD_NUMBER = 51;
    public static final int INVITATIONCREATEREQUEST_FIELD_NUMBER = 52;
    public static final int LOGINREPLY_FIELD_NUMBER = 53;
    public static final int LOGINREQUEST_FIELD_NUMBER = 54;
    public static final int NODEINFO_FIELD_NUMBER = 55;
    public static final int PERMISSIONCHANGEREPLY_FIELD_NUMBER = 56;
    public static final int PERMISSIONCHANGEREQUEST_FIELD_NUMBER = 57;
    public static final int PERMISSIONINFO_FIELD_NUMBER = 58;
    public static final int PERMISSIONINFOREPLY_FIELD_NUMBER = 59;
    public static final int PERMISSIONINFOREQUEST_FIELD_NUMBER = 60;
    public static final int PERMISSIONLISTREPLY_FIELD_NUMBER = 61;
    public static final int PERMISSIONLISTREQUEST_FIELD_NUMBER = 62;
    public static final int PERMISSIONREMOVEREPLY_FIELD_NUMBER = 63;
    public static final int PERMISSIONREMOVEREQUEST_FIELD_NUMBER = 64;
    /**
     * PING and PONG use neighbouring numbers 65 and 66. Renumbering either one changes how
     * existing peers decode the payload.
     */
    public static final int PING_FIELD_NUMBER = 65;
    public static final int PONG_FIELD_NUMBER = 66;
    public static final int REPLYSTATUSCODE_FIELD_NUMBER = 67;
    public static final int SERVERINFO_FIELD_NUMBER = 68;
    public static final int SHARELINKCHANGEREPLY_FIELD_NUMBER = 69;
    public static final int SHARELINKCHANGEREQUEST_FIELD_NUMBER = 70;
    public static final int SHARELINKCREATEREPLY_FIELD_NUMBER = 71;
    public static final int SHARELINKCREATEREQUEST_FIELD_NUMBER = 72;
    public static final int SHARELINKINFO_FIELD_NUMBER = 73;
    public static final int SHARELINKINFOREPLY_FIELD_NUMBER = 74;
    public static final int SHARELINKINFOREQUEST_FIELD_NUMBER = 75;
    public static final int SHARELINKLISTREPLY_FIELD_NUMBER = 76;
    public static final int SHARELINKLISTREQUEST_FIELD_NUMBER = 77;
    public static final int SHARELINKREMOVEREPLY_FIELD_NUMBER = 78;
    public static final int SHARELINKREMOVEREQUEST_FIELD_NUMBER = 79;
    public static final int STRINGMESSAGE_FIELD_NUMBER = 80;
    public static final int UPLOADABORT_FIELD_NUMBER = 81;
    public static final int UPLOADSTART_FIELD_NUMBER = 82;
    /**
     * 83 is the highest number that forNumber recognises. Adding a member with a new number needs
     * a matching AnyCase constant and a switch case, or getAnyCase returns null for it.
     */
    public static final int UPLOADSTOP_FIELD_NUMBER = 83;

        /**
         * Returns the data-range member when case 20 is set, otherwise the shared default
         * instance, so the result is never null. A built message is its own read-only OrBuilder
         * view, so the stored object itself is returned.
         */
        @Override
        public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
            if (anyCase_ == 20) {
                return (DataRangeProto.DataRange) any_;
            }
            return DataRangeProto.DataRange.getDefaultInstance();
        }

        /**
         * True only when this member is the one set in the oneof. A member whose own fields are
         * all defaults still reports true here, which comparing the getter's result with the
         * default instance would miss.
         */
        @Override
        public boolean hasDirectoryinfo() {
            return anyCase_ == 21;
        }
        /**
         * Never returns null. When another member is set, or none (case 0), the default instance
         * comes back. Callers that must tell "not sent" from "sent empty" have to call
         * hasDirectoryinfo first.
         */
        @Override
        public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
            if (anyCase_ == 21) {
                return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
        /**
         * Yields the same object as getDirectoryinfo. The OrBuilder return type lets a message and
         * its builder be read through one interface.
         */
        @Override
        public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
            if (anyCase_ == 21) {
                return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }

        /**
         * The case values are the members' field numbers in the schema. Changing 22 here without
         * changing the schema would make this check disagree with what the parser stores, and
         * hasDownloadabort would report false for a received abort.
         */
        @Override
        public boolean hasDownloadabort() {
            return anyCase_ == 22;
        }
        /**
         * Reading a member that is not set does not change anyCase_; it only yields the default
         * instance. Getters can be called in any order without side effects.
         */
        @Override
        public DownloadAbortProto.DownloadAbort getDownloadabort() {
            if (anyCase_ == 22) {
                return (DownloadAbortProto.DownloadAbort) any_;
            }
            return DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }
        @Override
        public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
            if (anyCase_ == 22) {
                return (DownloadAbortProto.DownloadAbort) any_;
            }
            return DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }

        /**
         * Case 23: download-queued member. The check reads only the int case field, so it costs
         * the same whatever the size of the stored message.
         */
        @Override
        public boolean hasDownloadqueued() {
            return anyCase_ == 23;
        }
        @Override
        public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            }
            return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
        }
        @Override
        public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            }
            return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
        }

        /**
         * Case 24: download-request member. Because only one member can be set, a true result here
         * implies every other has-method of this message returns false.
         */
        @Override
        public boolean hasDownloadrequest() {
            return anyCase_ == 24;
        }
        @Override
        public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
            }
            return DownloadRequestProto.DownloadRequest.getDefaultInstance();
        }
        @Override
        public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
            }
            return DownloadRequestProto.DownloadRequest.getDefaultInstance();
        }

        /**
         * Case 25: file-info member.
         */
        @Override
        public boolean hasFileinfo() {
            return anyCase_ == 25;
        }
        @Override
        public FileInfoProto.FileInfo getFileinfo() {
            if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
            }
            return FileInfoProto.FileInfo.getDefaultInstance();
        }
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
            }
            return FileInfoProto.FileInfo.getDefaultInstance();
        }

        /**
         * Case 26: file-list member. Testing has first avoids handing an empty default list to
         * code that would treat it as a real, empty listing.
         */
        @Override
        public boolean hasFilelist() {
            return anyCase_ == 26;
        }
        @Override
        public FileListProto.FileList getFilelist() {
            if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }
        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }

        /**
         * Case 27: file-list-request member.
         */
        @Override
        public boolean hasFilelistrequest() {
            return anyCase_ == 27;
        }
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }
        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }

        /**
         * Case 28: file-part-info-list member. The next two numbers, 29 and 30, are its reply and
         * request forms. The three types differ, so each getter must cast to the type bound to its
         * own number.
         */
        @Override
        public boolean hasFilepartinfolist() {
            return anyCase_ == 28;
        }
        @Override
        public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            }
            return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
        }
        @Override
        public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
            if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            }
            return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
        }

        /**
         * Case 29: file-part-info-list-reply member.
         */
        @Override
        public boolean hasFilepartinfolistreply() {
            return anyCase_ == 29;
        }
        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
            if (anyCase_ == 29) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            }
            return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
        }
        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
            if (anyCase_ == 29) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            }
            return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
        }

        /**
         * Case 30: file-part-info-list-request member.
         */
        @Override
        public boolean hasFilepartinfolistrequest() {
            return anyCase_ == 30;
        }
        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
            if (anyCase_ == 30) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            }
            return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
        }
        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
            if (anyCase_ == 30) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            }
            return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
        }

        /**
         * Case 31: file-part-info member, which is distinct from the list type at 28.
         */
        @Override
        public boolean hasFilepartinfo() {
            return anyCase_ == 31;
        }
        @Override
        public FilePartInfoProto.FilePartInfo getFilepartinfo() {
            if (anyCase_ == 31) {
                return (FilePartInfoProto.FilePartInfo) any_;
            }
            return FilePartInfoProto.FilePartInfo.getDefaultInstance();
        }
        @Override
        public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
            if (anyCase_ == 31) {
                return (FilePartInfoProto.FilePartInfo) any_;
            }
            return FilePartInfoProto.FilePartInfo.getDefaultInstance();
        }

        /**
         * Case 32: file-part-reply member.
         */
        @Override
        public boolean hasFilepartreply() {
            return anyCase_ == 32;
        }
        @Override
        public FilePartReplyProto.FilePartReply getFilepartreply() {
            if (anyCase_ == 32) {
                return (FilePartReplyProto.FilePartReply) any_;
            }
            return FilePartReplyProto.FilePartReply.getDefaultInstance();
        }
        @Override
        public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
            if (anyCase_ == 32) {
                return (FilePartReplyProto.FilePartReply) any_;
            }
            return FilePartReplyProto.FilePartReply.getDefaultInstance();
        }

        /**
         * Case 33: file-part-request member.
         */
        @Override
        public boolean hasFilepartrequest() {
            return anyCase_ == 33;
        }
        @Override
        public FilePartRequestProto.FilePartRequest getFilepartrequest() {
            if (anyCase_ == 33) {
                return (FilePartRequestProto.FilePartRequest) any_;
            }
            return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }
        @Override
        public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
            if (anyCase_ == 33) {
                return (FilePartRequestProto.FilePartRequest) any_;
            }
            return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }

        /**
         * Case 34: folder-create-reply member. Request and reply members are separate numbers (35
         * for the request), so a reply never satisfies the request check.
         */
        @Override
        public boolean hasFoldercreatereply() {
            return anyCase_ == 34;
        }
        @Override
        public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
            if (anyCase_ == 34) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            }
            return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
        @Override
        public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
            if (anyCase_ == 34) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            }
            return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }

        /**
         * Case 35: folder-create-request member.
         */
        @Override
        public boolean hasFoldercreaterequest() {
            return anyCase_ == 35;
        }
        @Override
        public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
            if (anyCase_ == 35) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            }
            return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }
        @Override
        public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
            if (anyCase_ == 35) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            }
            return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }

        /**
         * Case 36: folder-files-changed member.
         */
        @Override
        public boolean hasFolderfileschanged() {
            return anyCase_ == 36;
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 36) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 36) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }

        /**
         * Case 37: folder-info member.
         */
        @Override
        public boolean hasFolderinfo() {
            return anyCase_ == 37;
        }
        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 37) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 37) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }

        /**
         * Case 38: folder-list member.
         */
        @Override
        public boolean hasFolderlist() {
            return anyCase_ == 38;
        }
        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 38) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }
        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 38) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }

        /**
         * Case 39: folder-remove-reply member.
         */
        @Override
        public boolean hasFolderremovereply() {
            return anyCase_ == 39;
        }
        @Override
        public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
            if (anyCase_ == 39) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            }
            return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
        @Override
        public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
            if (anyCase_ == 39) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            }
            return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }

        /**
         * Case 40: folder-remove-request member.
         */
        @Override
        public boolean hasFolderremoverequest() {
            return anyCase_ == 40;
        }
        @Override
        public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
            if (anyCase_ == 40) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            }
            return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
        @Override
        public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
            if (anyCase_ == 40) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            }
            return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }

        /**
         * Case 41: folder-rename-reply member.
         */
        @Override
        public boolean hasFolderrenamereply() {
            return anyCase_ == 41;
        }
        @Override
        public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
            if (anyCase_ == 41) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            }
            return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
        @Override
        public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
            if (anyCase_ == 41) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            }
            return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }

        /**
         * Case 42: folder-rename-request member.
         */
        @Override
        public boolean hasFolderrenamerequest() {
            return anyCase_ == 42;
        }
        @Override
        public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
            if (anyCase_ == 42) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            }
            return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
        @Override
        public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
            if (anyCase_ == 42) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            }
            return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }

        /**
         * Case 43: folder-server-nodes-reply member.
         */
        @Override
        public boolean hasFolderservernodesreply() {
            return anyCase_ == 43;
        }
        @Override
        public FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply() {
            if (anyCase_ == 43) {
                return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
            }
            return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }
        @Override
        public FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder() {
            if (anyCase_ == 43) {
                return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
            }
            return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }

        /**
         * Case 44: folder-server-nodes-request member.
         */
        @Override
        public boolean hasFolderservernodesrequest() {
            return anyCase_ == 44;
        }
        @Override
        public FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest() {
            if (anyCase_ == 44) {
                return (FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
            }
            return FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
        }
        @Override
        public FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder() {
            if (anyCase_ == 44) {
                return (FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
            }
            return FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
        }

        /**
         * Case 45: group-info member.
         */
        @Override
        public boolean hasGroupinfo() {
            return anyCase_ == 45;
        }
        @Override
        public GroupInfoProto.GroupInfo getGroupinfo() {
            if (anyCase_ == 45) {
                return (GroupInfoProto.GroupInfo) any_;
            }
            return GroupInfoProto.GroupInfo.getDefaultInstance();
        }
        @Override
        public GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder() {
            if (anyCase_ == 45) {
                return (GroupInfoProto.GroupInfo) any_;
            }
            return GroupInfoProto.GroupInfo.getDefaultInstance();
        }

        /**
         * Case 46: handshake-completed member.
         */
        @Override
        public boolean hasHandshakecompleted() {
            return anyCase_ == 46;
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 46) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 46) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }

        /**
         * Case 47: identity member. It is kept apart from the identity reply at 48, so sender and
         * receiver roles can be told apart by the case number alone.
         */
        @Override
        public boolean hasIdentity() {
            return anyCase_ == 47;
        }
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 47) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }
        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 47) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }

        /**
         * Case 48: identity-reply member.
         */
        @Override
        public boolean hasIdentityreply() {
            return anyCase_ == 48;
        }
        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 48) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 48) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }

        /**
         * Case 49: invitation-accept-reply member.
         */
        @Override
        public boolean hasInvitationacceptreply() {
            return anyCase_ == 49;
        }
        @Override
        public InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply() {
            if (anyCase_ == 49) {
                return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
            }
            return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
        }
        @Override
        public InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder() {
            if (anyCase_ == 49) {
                return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
            }
            return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
        }

        /**
         * Case 50: invitation-accept-request member.
         */
        @Override
        public boolean hasInvitationacceptrequest() {
            return anyCase_ == 50;
        }
        @Override
        public InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest() {
            if (anyCase_ == 50) {
                return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
            }
            return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
        }
        @Override
        public InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder() {
            if (anyCase_ == 50) {
                return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
            }
            return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
        }

        /**
         * Case 51: invitation-create-reply member.
         */
        @Override
        public boolean hasInvitationcreatereply() {
            return anyCase_ == 51;
        }
        @Override
        public InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply() {
            if (anyCase_ == 51) {
                return (InvitationCreateReplyProto.InvitationCreateReply) any_;
            }
            return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
        }
        @Override
        public InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder() {
            if (anyCase_ == 51) {
                return (InvitationCreateReplyProto.InvitationCreateReply) any_;
            }
            return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
        }

        /**
         * Case 52: invitation-create-request member.
         */
        @Override
        public boolean hasInvitationcreaterequest() {
            return anyCase_ == 52;
        }
        @Override
        public InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest() {
            if (anyCase_ == 52) {
                return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
            }
            return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
        }
        @Override
        public InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder() {
            if (anyCase_ == 52) {
                return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
            }
            return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
        }

        /**
         * Case 53: true only when the login-reply member is the one set in the oneof.
         */
        @Override
        public boolean hasLoginreply() {
            return anyCase_ == 53;
        }

        /**
         * The oneof members use field numbers 53 through 83, one number per message type, and that
         * number is the value stored in anyCase_. Protobuf identifies fields on the wire by these
         * numbers, so each number must stay with its type in the getter, has-method and cast
         * alike.
         */
        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            // The case number is checked before the cast. When it doesn't match, any_ may hold a
            // message of another type, or nothing at all, and casting it would fail.
            if (anyCase_ == 53) {
                return (LoginReplyProto.LoginReply) any_;
            }
            // When another member or no member is set, the getter returns the shared default
            // instance, never null. Callers must use the matching has-method, not a null check, to
            // tell "absent" from "present but empty".
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        /**
         * Same case check and default-instance fallback as getLoginreply, typed as the read-only
         * OrBuilder view.
         */
        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            // A built message also implements its own OrBuilder interface, so the stored immutable
            // message is returned as is and no builder is involved.
            if (anyCase_ == 53) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        /**
         * Field number 54 is shared by this has-method and both LoginRequest getters. Changing one
         * of them alone makes them disagree about which message is present.
         */
        @Override
        public boolean hasLoginrequest() {
            // anyCase_ holds a single number, so at most one has-method in this class returns true
            // at a time. All of them return false when anyCase_ is 0.
            return anyCase_ == 54;
        }

        @Override
        public LoginRequestProto.LoginRequest getLoginrequest() {
            if (anyCase_ == 54) {
                return (LoginRequestProto.LoginRequest) any_;
            }
            return LoginRequestProto.LoginRequest.getDefaultInstance();
        }

        @Override
        public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
            if (anyCase_ == 54) {
                return (LoginRequestProto.LoginRequest) any_;
            }
            return LoginRequestProto.LoginRequest.getDefaultInstance();
        }

        /**
         * Field number 55 selects NodeInfo. The has-method and both getters for it must use the
         * same number.
         */
        @Override
        public boolean hasNodeinfo() {
            return anyCase_ == 55;
        }

        @Override
        public NodeInfoProto.NodeInfo getNodeinfo() {
            if (anyCase_ == 55) {
                return (NodeInfoProto.NodeInfo) any_;
            }
            return NodeInfoProto.NodeInfo.getDefaultInstance();
        }

        @Override
        public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
            if (anyCase_ == 55) {
                return (NodeInfoProto.NodeInfo) any_;
            }
            return NodeInfoProto.NodeInfo.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionchangereply() {
            return anyCase_ == 56;
        }

        @Override
        public PermissionChangeReplyProto.PermissionChangeReply getPermissionchangereply() {
            if (anyCase_ == 56) {
                return (PermissionChangeReplyProto.PermissionChangeReply) any_;
            }
            return PermissionChangeReplyProto.PermissionChangeReply.getDefaultInstance();
        }

        @Override
        public PermissionChangeReplyProto.PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder() {
            if (anyCase_ == 56) {
                return (PermissionChangeReplyProto.PermissionChangeReply) any_;
            }
            return PermissionChangeReplyProto.PermissionChangeReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionchangerequest() {
            return anyCase_ == 57;
        }

        @Override
        public PermissionChangeRequestProto.PermissionChangeRequest getPermissionchangerequest() {
            if (anyCase_ == 57) {
                return (PermissionChangeRequestProto.PermissionChangeRequest) any_;
            }
            return PermissionChangeRequestProto.PermissionChangeRequest.getDefaultInstance();
        }

        @Override
        public PermissionChangeRequestProto.PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder() {
            if (anyCase_ == 57) {
                return (PermissionChangeRequestProto.PermissionChangeRequest) any_;
            }
            return PermissionChangeRequestProto.PermissionChangeRequest.getDefaultInstance();
        }

        /**
         * The Permission* members occupy field numbers 56 through 64, one for each reply or
         * request type.
         */
        @Override
        public boolean hasPermissioninfo() {
            return anyCase_ == 58;
        }

        @Override
        public PermissionInfoProto.PermissionInfo getPermissioninfo() {
            if (anyCase_ == 58) {
                return (PermissionInfoProto.PermissionInfo) any_;
            }
            return PermissionInfoProto.PermissionInfo.getDefaultInstance();
        }

        @Override
        public PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder() {
            if (anyCase_ == 58) {
                return (PermissionInfoProto.PermissionInfo) any_;
            }
            return PermissionInfoProto.PermissionInfo.getDefaultInstance();
        }

        @Override
        public boolean hasPermissioninforeply() {
            return anyCase_ == 59;
        }

        @Override
        public PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply() {
            if (anyCase_ == 59) {
                return (PermissionInfoReplyProto.PermissionInfoReply) any_;
            }
            return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
        }

        @Override
        public PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder() {
            if (anyCase_ == 59) {
                return (PermissionInfoReplyProto.PermissionInfoReply) any_;
            }
            return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissioninforequest() {
            return anyCase_ == 60;
        }

        @Override
        public PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest() {
            if (anyCase_ == 60) {
                return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
            }
            return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
        }

        @Override
        public PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder() {
            if (anyCase_ == 60) {
                return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
            }
            return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionlistreply() {
            return anyCase_ == 61;
        }

        @Override
        public PermissionListReplyProto.PermissionListReply getPermissionlistreply() {
            if (anyCase_ == 61) {
                return (PermissionListReplyProto.PermissionListReply) any_;
            }
            return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
        }

        @Override
        public PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder() {
            if (anyCase_ == 61) {
                return (PermissionListReplyProto.PermissionListReply) any_;
            }
            return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionlistrequest() {
            return anyCase_ == 62;
        }

        @Override
        public PermissionListRequestProto.PermissionListRequest getPermissionlistrequest() {
            if (anyCase_ == 62) {
                return (PermissionListRequestProto.PermissionListRequest) any_;
            }
            return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
        }

        @Override
        public PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder() {
            if (anyCase_ == 62) {
                return (PermissionListRequestProto.PermissionListRequest) any_;
            }
            return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionremovereply() {
            return anyCase_ == 63;
        }

        @Override
        public PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply() {
            if (anyCase_ == 63) {
                return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
            }
            return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }

        @Override
        public PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder() {
            if (anyCase_ == 63) {
                return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
            }
            return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }

        @Override
        public boolean hasPermissionremoverequest() {
            return anyCase_ == 64;
        }

        @Override
        public PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest() {
            if (anyCase_ == 64) {
                return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
            }
            return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }

        @Override
        public PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder() {
            if (anyCase_ == 64) {
                return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
            }
            return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }

        /**
         * Worked example for the pattern: with anyCase_ 65, hasPing is true, getPing returns the
         * stored Ping, and hasPong is false. getPong then returns
         * PongProto.Pong.getDefaultInstance().
         */
        @Override
        public boolean hasPing() {
            return anyCase_ == 65;
        }

        @Override
        public PingProto.Ping getPing() {
            // Cast only when the case is 65, matching hasPing, so the stored object is a Ping.
            if (anyCase_ == 65) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public PingProto.PingOrBuilder getPingOrBuilder() {
            if (anyCase_ == 65) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public boolean hasPong() {
            return anyCase_ == 66;
        }

        @Override
        public PongProto.Pong getPong() {
            if (anyCase_ == 66) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        @Override
        public PongProto.PongOrBuilder getPongOrBuilder() {
            if (anyCase_ == 66) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        /**
         * Field number 67 selects ReplyStatusCode. Like every member, its getters fall back to the
         * default instance when another case is set.
         */
        @Override
        public boolean hasReplystatuscode() {
            return anyCase_ == 67;
        }

        @Override
        public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
            if (anyCase_ == 67) {
                return (ReplyStatusCodeProto.ReplyStatusCode) any_;
            }
            return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }

        @Override
        public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
            if (anyCase_ == 67) {
                return (ReplyStatusCodeProto.ReplyStatusCode) any_;
            }
            return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }

        @Override
        public boolean hasServerinfo() {
            return anyCase_ == 68;
        }

        @Override
        public ServerInfoProto.ServerInfo getServerinfo() {
            if (anyCase_ == 68) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        @Override
        public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if (anyCase_ == 68) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * The ShareLink* members occupy field numbers 69 through 79. Each has-method, getter and
         * cast in this run shares one number.
         */
        @Override
        public boolean hasSharelinkchangereply() {
            return anyCase_ == 69;
        }

        @Override
        public ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply() {
            if (anyCase_ == 69) {
                return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
            }
            return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
        }

        @Override
        public ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder() {
            if (anyCase_ == 69) {
                return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
            }
            return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkchangerequest() {
            return anyCase_ == 70;
        }

        @Override
        public ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest() {
            if (anyCase_ == 70) {
                return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
            }
            return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder() {
            if (anyCase_ == 70) {
                return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
            }
            return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkcreatereply() {
            return anyCase_ == 71;
        }

        @Override
        public ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply() {
            if (anyCase_ == 71) {
                return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
            }
            return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
        }

        @Override
        public ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder() {
            if (anyCase_ == 71) {
                return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
            }
            return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkcreaterequest() {
            return anyCase_ == 72;
        }

        @Override
        public ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest() {
            if (anyCase_ == 72) {
                return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
            }
            return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder() {
            if (anyCase_ == 72) {
                return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
            }
            return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinfo() {
            return anyCase_ == 73;
        }

        @Override
        public ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo() {
            if (anyCase_ == 73) {
                return (ShareLinkInfoProto.ShareLinkInfo) any_;
            }
            return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder() {
            if (anyCase_ == 73) {
                return (ShareLinkInfoProto.ShareLinkInfo) any_;
            }
            return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinforeply() {
            return anyCase_ == 74;
        }

        @Override
        public ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply() {
            if (anyCase_ == 74) {
                return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
            }
            return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder() {
            if (anyCase_ == 74) {
                return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
            }
            return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkinforequest() {
            return anyCase_ == 75;
        }

        @Override
        public ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest() {
            if (anyCase_ == 75) {
                return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
            }
            return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder() {
            if (anyCase_ == 75) {
                return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
            }
            return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinklistreply() {
            return anyCase_ == 76;
        }

        @Override
        public ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply() {
            if (anyCase_ == 76) {
                return (ShareLinkListReplyProto.ShareLinkListReply) any_;
            }
            return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
        }

        @Override
        public ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder() {
            if (anyCase_ == 76) {
                return (ShareLinkListReplyProto.ShareLinkListReply) any_;
            }
            return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinklistrequest() {
            return anyCase_ == 77;
        }

        @Override
        public ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest() {
            if (anyCase_ == 77) {
                return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
            }
            return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder() {
            if (anyCase_ == 77) {
                return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
            }
            return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkremovereply() {
            return anyCase_ == 78;
        }

        @Override
        public ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply() {
            if (anyCase_ == 78) {
                return (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
            }
            return ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }

        @Override
        public ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder() {
            if (anyCase_ == 78) {
                return (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
            }
            return ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }

        @Override
        public boolean hasSharelinkremoverequest() {
            return anyCase_ == 79;
        }

        @Override
        public ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest() {
            if (anyCase_ == 79) {
                return (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
            }
            return ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }

        @Override
        public ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder() {
            if (anyCase_ == 79) {
                return (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
            }
            return ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }

        /**
         * Field number 80 selects StringMessage. The has-method and both getters below use the
         * same number.
         */
        @Override
        public boolean hasStringmessage() {
            return anyCase_ == 80;
        }

        @Override
        public StringMessageProto.StringMessage getStringmessage() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        @Override
        public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * The Upload* members close the range at 81, 82 and 83, so 83 is the highest case this
         * class recognises.
         */
        @Override
        public boolean hasUploadabort() {
            return anyCase_ == 81;
        }

        @Override
        public UploadAbortProto.UploadAbort getUploadabort() {
            if (anyCase_ == 81) {
                return (UploadAbortProto.UploadAbort) any_;
            }
            return UploadAbortProto.UploadAbort.getDefaultInstance();
        }

        @Override
        public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
            if (anyCase_ == 81) {
                return (UploadAbortProto.UploadAbort) any_;
            }
            return UploadAbortProto.UploadAbort.getDefaultInstance();
        }

        @Override
        public boolean hasUploadstart() {
            return anyCase_ == 82;
        }

        @Override
        public UploadStartProto.UploadStart getUploadstart() {
            if (anyCase_ == 82) {
                return (UploadStartProto.UploadStart) any_;
            }
            return UploadStartProto.UploadStart.getDefaultInstance();
        }

        @Override
        public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
            if (anyCase_ == 82) {
                return (UploadStartProto.UploadStart) any_;
            }
            return UploadStartProto.UploadStart.getDefaultInstance();
        }

        @Override
        public boolean hasUploadstop() {
            return anyCase_ == 83;
        }

        @Override
        public UploadStopProto.UploadStop getUploadstop() {
            if (anyCase_ == 83) {
                return (UploadStopProto.UploadStop) any_;
            }
            return UploadStopProto.UploadStop.getDefaultInstance();
        }

        @Override
        public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
            if (anyCase_ == 83) {
                return (UploadStopProto.UploadStop) any_;
            }
            return UploadStopProto.UploadStop.getDefaultInstance();
        }

        /**
         * Three-state cache: -1 means not yet computed, 1 means initialized, 0 means not
         * initialized. A byte keeps the field small.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Every check in the shown body ends with the message treated as initialized, so this
         * method always returns true. The first call stores 1, and later calls return from the
         * cached value.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // A race between threads is harmless here, because each thread computes and stores the
            // same value.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No member of the oneof is checked before the result is cached, so a message with
            // anyCase_ 0, holding nothing, also counts as initialized.
            memoizedIsInitialized = 1;
            return true;
        }

    // Writes the class name (field 1) and the one payload selected by anyCase_.
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // An empty class name is the proto3 default, so it is left off the wire and a reader still
      // sees an empty value. Testing the byte form gives the same answer whether clazzName_
      // currently holds a String or a ByteString.
      if (!getClazzNameBytes().isEmpty()) {
        // For example, a three-character ASCII name takes 5 bytes: one tag byte ((1 << 3) | 2 =
        // 10), one length byte, and three data bytes.
        GeneratedMessageV3.writeString(output, 1, clazzName_);
      }
      // At most one of these branches runs, because anyCase_ holds a single number. When anyCase_
      // is 0, no payload is written and only the class name and unknown fields go out. The
      // branches run in ascending field number, after field 1, which keeps the output in
      // protobuf's usual field order.
      if (anyCase_ == 10) {
        // The cast only succeeds if the object stored for case 10 is an AccountInfo. The same
        // pairing of number and type holds for every branch below.
        output.writeMessage(10, (AccountInfoProto.AccountInfo) any_);
      }
      if (anyCase_ == 11) {
        output.writeMessage(11, (AccountInfoReplyProto.AccountInfoReply) any_);
      }
      if (anyCase_ == 12) {
        output.writeMessage(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
      }
      if (anyCase_ == 13) {
        output.writeMessage(13, (AccountStateChangedProto.AccountStateChanged) any_);
      }
      if (anyCase_ == 14) {
        output.writeMessage(14, (AvatarReplyProto.AvatarReply) any_);
      }
      if (anyCase_ == 15) {
        output.writeMessage(15, (AvatarRequestProto.AvatarRequest) any_);
      }
      if (anyCase_ == 16) {
        output.writeMessage(16, (CertificateSigningReplyProto.CertificateSigningReply) any_);
      }
      if (anyCase_ == 17) {
        output.writeMessage(17, (CertificateSigningRequestProto.CertificateSigningRequest) any_);
      }
      if (anyCase_ == 18) {
        output.writeMessage(18, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 19) {
        output.writeMessage(19, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 20) {
        output.writeMessage(20, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 21) {
        output.writeMessage(21, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 22) {
        output.writeMessage(22, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 23) {
        output.writeMessage(23, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 24) {
        output.writeMessage(24, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 25) {
        output.writeMessage(25, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 26) {
        output.writeMessage(26, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 27) {
        output.writeMessage(27, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 28) {
        output.writeMessage(28, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 29) {
        output.writeMessage(29, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 30) {
        output.writeMessage(30, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 31) {
        output.writeMessage(31, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 32) {
        output.writeMessage(32, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 33) {
        output.writeMessage(33, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 34) {
        output.writeMessage(34, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 35) {
        output.writeMessage(35, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 36) {
        output.writeMessage(36, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 37) {
        output.writeMessage(37, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 38) {
        output.writeMessage(38, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 39) {
        output.writeMessage(39, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 40) {
        output.writeMessage(40, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 41) {
        output.writeMessage(41, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 42) {
        output.writeMessage(42, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 43) {
        output.writeMessage(43, (FolderServerNodesReplyProto.FolderServerNodesReply) any_);
      }
      if (anyCase_ == 44) {
        output.writeMessage(44, (FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
      }
      if (anyCase_ == 45) {
        output.writeMessage(45, (GroupInfoProto.GroupInfo) any_);
      }
      if (anyCase_ == 46) {
        output.writeMessage(46, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 47) {
        output.writeMessage(47, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 48) {
        output.writeMessage(48, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 49) {
        output.writeMessage(49, (InvitationAcceptReplyProto.InvitationAcceptReply) any_);
      }
      if (anyCase_ == 50) {
        output.writeMessage(50, (InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
      }
      if (anyCase_ == 51) {
        output.writeMessage(51, (InvitationCreateReplyProto.InvitationCreateReply) any_);
      }
      if (anyCase_ == 52) {
        output.writeMessage(52, (InvitationCreateRequestProto.InvitationCreateRequest) any_);
      }
      if (anyCase_ == 53) {
        output.writeMessage(53, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 54) {
        output.writeMessage(54, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 55) {
        output.writeMessage(55, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 56) {
        output.writeMessage(56, (PermissionChangeReplyProto.PermissionChangeReply) any_);
      }
      if (anyCase_ == 57) {
        output.writeMessage(57, (PermissionChangeRequestProto.PermissionChangeRequest) any_);
      }
      if (anyCase_ == 58) {
        output.writeMessage(58, (PermissionInfoProto.PermissionInfo) any_);
      }
      if (anyCase_ == 59) {
        output.writeMessage(59, (PermissionInfoReplyProto.PermissionInfoReply) any_);
      }
      if (anyCase_ == 60) {
        output.writeMessage(60, (PermissionInfoRequestProto.PermissionInfoRequest) any_);
      }
      if (anyCase_ == 61) {
        output.writeMessage(61, (PermissionListReplyProto.PermissionListReply) any_);
      }
      if (anyCase_ == 62) {
        output.writeMessage(62, (PermissionListRequestProto.PermissionListRequest) any_);
      }
      if (anyCase_ == 63) {
        output.writeMessage(63, (PermissionRemoveReplyProto.PermissionRemoveReply) any_);
      }
      if (anyCase_ == 64) {
        output.writeMessage(64, (PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
      }
      if (anyCase_ == 65) {
        output.writeMessage(65, (PingProto.Ping) any_);
      }
      if (anyCase_ == 66) {
        output.writeMessage(66, (PongProto.Pong) any_);
      }
      if (anyCase_ == 67) {
        output.writeMessage(67, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 68) {
        output.writeMessage(68, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 69) {
        output.writeMessage(69, (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
      }
      if (anyCase_ == 70) {
        output.writeMessage(70, (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
      }
      if (anyCase_ == 71) {
        output.writeMessage(71, (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
      }
      if (anyCase_ == 72) {
        output.writeMessage(72, (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
      }
      if (anyCase_ == 73) {
        output.writeMessage(73, (ShareLinkInfoProto.ShareLinkInfo) any_);
      }
      if (anyCase_ == 74) {
        output.writeMessage(74, (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
      }
      if (anyCase_ == 75) {
        output.writeMessage(75, (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
      }
      if (anyCase_ == 76) {
        output.writeMessage(76, (ShareLinkListReplyProto.ShareLinkListReply) any_);
      }
      if (anyCase_ == 77) {
        output.writeMessage(77, (ShareLinkListRequestProto.ShareLinkListRequest) any_);
      }
      if (anyCase_ == 78) {
        output.writeMessage(78, (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
      }
      if (anyCase_ == 79) {
        output.writeMessage(79, (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
      }
      if (anyCase_ == 80) {
        output.writeMessage(80, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 81) {
        output.writeMessage(81, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 82) {
        output.writeMessage(82, (UploadStartProto.UploadStart) any_);
      }
      if (anyCase_ == 83) {
        output.writeMessage(83, (UploadStopProto.UploadStop) any_);
      }
      // Unknown fields go last, after every known field. Fields kept from parsing are written back
      // this way, so they are not lost when a message is re-serialized.
      unknownFields.writeTo(output);
    }

    /**
     * This total must equal exactly the bytes writeTo emits, because an enclosing message's length
     * prefix and any buffer sized from it rely on it. Each branch below mirrors the writeTo branch
     * with the same field number, condition and cast, so a case added or changed in one method
     * must be changed identically in the other.
     */
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation. The cached total is only correct while the
      // fields read below stay unchanged after that first call.
      int size = memoizedSize;
      if (size != -1) return size;

      // Starts from zero rather than the -1 sentinel read above.
      size = 0;
      if (!getClazzNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, clazzName_);
      }
      // computeMessageSize counts the tag, the length varint and the body. The tag for field n is
      // the varint of (n << 3) | 2, so field 10 gives 82, which is one byte. An empty payload in
      // field 10 therefore costs 2 bytes: one tag byte plus a zero length byte.
      if (anyCase_ == 10) {
        size += CodedOutputStream.computeMessageSize(10, (AccountInfoProto.AccountInfo) any_);
      }
      if (anyCase_ == 11) {
        size += CodedOutputStream.computeMessageSize(11, (AccountInfoReplyProto.AccountInfoReply) any_);
      }
      if (anyCase_ == 12) {
        size += CodedOutputStream.computeMessageSize(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
      }
      if (anyCase_ == 13) {
        size += CodedOutputStream.computeMessageSize(13, (AccountStateChangedProto.AccountStateChanged) any_);
      }
      if (anyCase_ == 14) {
        size += CodedOutputStream.computeMessageSize(14, (AvatarReplyProto.AvatarReply) any_);
      }
      if (anyCase_ == 15) {
        size += CodedOutputStream.computeMessageSize(15, (AvatarRequestProto.AvatarRequest) any_);
      }
      if (anyCase_ == 16) {
        // Field 16 is the first payload whose tag needs two bytes, since (16 << 3) | 2 = 130
        // exceeds 127. Every field from 16 to 83 pays two tag bytes; field 83 gives 666, still
        // under the three-byte limit of 16384. An empty payload in field 65 thus costs 3 bytes.
        size += CodedOutputStream.computeMessageSize(16,
            (CertificateSigningReplyProto.CertificateSigningReply) any_);
      }
      if (anyCase_ == 17) {
        size += CodedOutputStream.computeMessageSize(17,
            (CertificateSigningRequestProto.CertificateSigningRequest) any_);
      }
      if (anyCase_ == 18) {
        size += CodedOutputStream.computeMessageSize(18, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 19) {
        size += CodedOutputStream.computeMessageSize(19, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 20) {
        size += CodedOutputStream.computeMessageSize(20, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 21) {
        size += CodedOutputStream.computeMessageSize(21, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 22) {
        size += CodedOutputStream.computeMessageSize(22, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 23) {
        size += CodedOutputStream.computeMessageSize(23, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 24) {
        size += CodedOutputStream.computeMessageSize(24, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 25) {
        size += CodedOutputStream.computeMessageSize(25, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 26) {
        size += CodedOutputStream.computeMessageSize(26, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 27) {
        size += CodedOutputStream.computeMessageSize(27, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 28) {
        size += CodedOutputStream.computeMessageSize(28, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 29) {
        size += CodedOutputStream.computeMessageSize(29, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 30) {
        size += CodedOutputStream.computeMessageSize(30,
            (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 31) {
        size += CodedOutputStream.computeMessageSize(31, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 32) {
        size += CodedOutputStream.computeMessageSize(32, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 33) {
        size += CodedOutputStream.computeMessageSize(33, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 34) {
        size += CodedOutputStream.computeMessageSize(34, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 35) {
        size += CodedOutputStream.computeMessageSize(35, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 36) {
        size += CodedOutputStream.computeMessageSize(36, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 37) {
        size += CodedOutputStream.computeMessageSize(37, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 38) {
        size += CodedOutputStream.computeMessageSize(38, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 39) {
        size += CodedOutputStream.computeMessageSize(39, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 40) {
        size += CodedOutputStream.computeMessageSize(40, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 41) {
        size += CodedOutputStream.computeMessageSize(41, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 42) {
        size += CodedOutputStream.computeMessageSize(42, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 43) {
        size += CodedOutputStream.computeMessageSize(43, (FolderServerNodesReplyProto.FolderServerNodesReply) any_);
      }
      if (anyCase_ == 44) {
        size += CodedOutputStream.computeMessageSize(44,
            (FolderServerNodesRequestProto.FolderServerNodesRequest) any_);
      }
      if (anyCase_ == 45) {
        size += CodedOutputStream.computeMessageSize(45, (GroupInfoProto.GroupInfo) any_);
      }
      if (anyCase_ == 46) {
        size += CodedOutputStream.computeMessageSize(46, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 47) {
        size += CodedOutputStream.computeMessageSize(47, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 48) {
        size += CodedOutputStream.computeMessageSize(48, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 49) {
        size += CodedOutputStream.computeMessageSize(49, (InvitationAcceptReplyProto.InvitationAcceptReply) any_);
      }
      if (anyCase_ == 50) {
        size += CodedOutputStream.computeMessageSize(50,
            (InvitationAcceptRequestProto.InvitationAcceptRequest) any_);
      }
      if (anyCase_ == 51) {
        size += CodedOutputStream.computeMessageSize(51, (InvitationCreateReplyProto.InvitationCreateReply) any_);
      }
      if (anyCase_ == 52) {
        size += CodedOutputStream.computeMessageSize(52,
            (InvitationCreateRequestProto.InvitationCreateRequest) any_);
      }
      if (anyCase_ == 53) {
        size += CodedOutputStream.computeMessageSize(53, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 54) {
        size += CodedOutputStream.computeMessageSize(54, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 55) {
        size += CodedOutputStream.computeMessageSize(55, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 56) {
        size += CodedOutputStream.computeMessageSize(56, (PermissionChangeReplyProto.PermissionChangeReply) any_);
      }
      if (anyCase_ == 57) {
        size += CodedOutputStream.computeMessageSize(57,
            (PermissionChangeRequestProto.PermissionChangeRequest) any_);
      }
      if (anyCase_ == 58) {
        size += CodedOutputStream.computeMessageSize(58, (PermissionInfoProto.PermissionInfo) any_);
      }
      if (anyCase_ == 59) {
        size += CodedOutputStream.computeMessageSize(59, (PermissionInfoReplyProto.PermissionInfoReply) any_);
      }
      if (anyCase_ == 60) {
        size += CodedOutputStream.computeMessageSize(60, (PermissionInfoRequestProto.PermissionInfoRequest) any_);
      }
      if (anyCase_ == 61) {
        size += CodedOutputStream.computeMessageSize(61, (PermissionListReplyProto.PermissionListReply) any_);
      }
      if (anyCase_ == 62) {
        size += CodedOutputStream.computeMessageSize(62, (PermissionListRequestProto.PermissionListRequest) any_);
      }
      if (anyCase_ == 63) {
        size += CodedOutputStream.computeMessageSize(63, (PermissionRemoveReplyProto.PermissionRemoveReply) any_);
      }
      if (anyCase_ == 64) {
        size += CodedOutputStream.computeMessageSize(64,
            (PermissionRemoveRequestProto.PermissionRemoveRequest) any_);
      }
      if (anyCase_ == 65) {
        size += CodedOutputStream.computeMessageSize(65, (PingProto.Ping) any_);
      }
      if (anyCase_ == 66) {
        size += CodedOutputStream.computeMessageSize(66, (PongProto.Pong) any_);
      }
      if (anyCase_ == 67) {
        size += CodedOutputStream.computeMessageSize(67, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 68) {
        size += CodedOutputStream.computeMessageSize(68, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 69) {
        size += CodedOutputStream.computeMessageSize(69, (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_);
      }
      if (anyCase_ == 70) {
        size += CodedOutputStream.computeMessageSize(70, (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_);
      }
      if (anyCase_ == 71) {
        size += CodedOutputStream.computeMessageSize(71, (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_);
      }
      if (anyCase_ == 72) {
        size += CodedOutputStream.computeMessageSize(72, (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_);
      }
      if (anyCase_ == 73) {
        size += CodedOutputStream.computeMessageSize(73, (ShareLinkInfoProto.ShareLinkInfo) any_);
      }
      if (anyCase_ == 74) {
        size += CodedOutputStream.computeMessageSize(74, (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_);
      }
      if (anyCase_ == 75) {
        size += CodedOutputStream.computeMessageSize(75, (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_);
      }
      if (anyCase_ == 76) {
        size += CodedOutputStream.computeMessageSize(76, (ShareLinkListReplyProto.ShareLinkListReply) any_);
      }
      if (anyCase_ == 77) {
        size += CodedOutputStream.computeMessageSize(77, (ShareLinkListRequestProto.ShareLinkListRequest) any_);
      }
      if (anyCase_ == 78) {
        size += CodedOutputStream.computeMessageSize(78, (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_);
      }
      if (anyCase_ == 79) {
        size += CodedOutputStream.computeMessageSize(79, (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_);
      }
      if (anyCase_ == 80) {
        size += CodedOutputStream.computeMessageSize(80, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 81) {
        size += CodedOutputStream.computeMessageSize(81, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 82) {
        size += CodedOutputStream.computeMessageSize(82, (UploadStartProto.UploadStart) any_);
      }
      if (anyCase_ == 83) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(83, (UploadStopProto.UploadStop) any_);
      }
      // Unknown fields must be counted as well, because writeTo emits them after the known fields.
      size += unknownFields.getSerializedSize();
      // The total is cached before returning, so later calls, such as an enclosing message asking
      // for the size and then writing, skip the recount.
      memoizedSize = size;
      return size;
    }
        /**
         * Shared empty instance. newBuilder and toBuilder compare against it by identity, so it
         * must stay a single object and never be replaced.
         */
        private static final de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage DEFAULT_INSTANCE;
        /**
         * Single parser behind every static parseFrom overload. It builds the message through the
         * stream-reading constructor. The library's parseFrom wrappers run the initialization
         * check after parsePartialFrom returns, so this method itself does not reject incomplete
         * messages.
         * <p>
         * This is the single parser used for AnyMessage. parsePartialFrom decodes straight from
         * the stream through the message's stream constructor and does not check that the result
         * is initialized.
         */
        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Malformed or truncated bytes surface from the constructor as
                // InvalidProtocolBufferException.
                // Parsing is partial: the message is built from the stream without an
                // initialization check, and malformed input surfaces as
                // InvalidProtocolBufferException.
                return new AnyMessage(input, extensionRegistry);
            }
        };

        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut; it also keeps an instance equal to itself without walking the
            // payload.
            if (obj == this) {
                return true;
            }
            // Anything that is not this exact class is handed to the superclass comparison rather
            // than rejected outright. So a different Message implementation of the same type is
            // not automatically unequal.
            if (!(obj instanceof AnyMessage)) {
                return super.equals(obj);
            }
            AnyMessage other = (AnyMessage) obj;

            // clazzName and the selected case are checked before any payload. If the cases differ,
            // the method returns at once. For example, a message holding ping (65) and one holding
            // pong (66) are unequal even when both payloads are empty.
            boolean result = true;
            result = result && (getClazzName()
                    .equals(other.getClazzName()));
            result = result && getAnyCase().equals(other.getAnyCase());
            // From here on, both messages are known to have the same anyCase_. That is why the
            // switch below only needs to compare the one payload that is set.
            if (!result) return false;
            // Only the active payload is read. Accessors for the other cases are never called, so
            // whatever they would return plays no part in equality.
            switch (anyCase_) {
                case 10:
                    result = result && getAccountinfo()
                            .equals(other.getAccountinfo());
                    break;
                case 11:
                    result = result && getAccountinforeply()
                            .equals(other.getAccountinforeply());
                    break;
                case 12:
                    result = result && getAccountinforequest()
                            .equals(other.getAccountinforequest());
                    break;
                case 13:
                    result = result && getAccountstatechanged()
                            .equals(other.getAccountstatechanged());
                    break;
                case 14:
                    result = result && getAvatarreply()
                            .equals(other.getAvatarreply());
                    break;
                case 15:
                    result = result && getAvatarrequest()
                            .equals(other.getAvatarrequest());
                    break;
                case 16:
                    result = result && getCertificatesigningreply()
                            .equals(other.getCertificatesigningreply());
                    break;
                case 17:
                    result = result && getCertificatesigningrequest()
                            .equals(other.getCertificatesigningrequest());
                    break;
                case 18:
                    result = result && getCreateaccountreply()
                            .equals(other.getCreateaccountreply());
                    break;
                case 19:
                    result = result && getCreateaccountrequest()
                            .equals(other.getCreateaccountrequest());
                    break;
                case 20:
                    result = result && getDatarange()
                            .equals(other.getDatarange());
                    break;
                case 21:
                    result = result && getDirectoryinfo()
                            .equals(other.getDirectoryinfo());
                    break;
                case 22:
                    result = result && getDownloadabort()
                            .equals(other.getDownloadabort());
                    break;
                case 23:
                    result = result && getDownloadqueued()
                            .equals(other.getDownloadqueued());
                    break;
                case 24:
                    result = result && getDownloadrequest()
                            .equals(other.getDownloadrequest());
                    break;
                case 25:
                    result = result && getFileinfo()
                            .equals(other.getFileinfo());
                    break;
                case 26:
                    result = result && getFilelist()
                            .equals(other.getFilelist());
                    break;
                case 27:
                    result = result && getFilelistrequest()
                            .equals(other.getFilelistrequest());
                    break;
                case 28:
                    result = result && getFilepartinfolist()
                            .equals(other.getFilepartinfolist());
                    break;
                case 29:
                    result = result && getFilepartinfolistreply()
                            .equals(other.getFilepartinfolistreply());
                    break;
                case 30:
                    result = result && getFilepartinfolistrequest()
                            .equals(other.getFilepartinfolistrequest());
                    break;
                case 31:
                    result = result && getFilepartinfo()
                            .equals(other.getFilepartinfo());
                    break;
                case 32:
                    result = result && getFilepartreply()
                            .equals(other.getFilepartreply());
                    break;
                case 33:
                    result = result && getFilepartrequest()
                            .equals(other.getFilepartrequest());
                    break;
                case 34:
                    result = result && getFoldercreatereply()
                            .equals(other.getFoldercreatereply());
                    break;
                case 35:
                    result = result && getFoldercreaterequest()
                            .equals(other.getFoldercreaterequest());
                    break;
                case 36:
                    result = result && getFolderfileschanged()
                            .equals(other.getFolderfileschanged());
                    break;
                case 37:
                    result = result && getFolderinfo()
                            .equals(other.getFolderinfo());
                    break;
                case 38:
                    result = result && getFolderlist()
                            .equals(other.getFolderlist());
                    break;
                case 39:
                    result = result && getFolderremovereply()
                            .equals(other.getFolderremovereply());
                    break;
                case 40:
                    result = result && getFolderremoverequest()
                            .equals(other.getFolderremoverequest());
                    break;
                case 41:
                    result = result && getFolderrenamereply()
                            .equals(other.getFolderrenamereply());
                    break;
                case 42:
                    result = result && getFolderrenamerequest()
                            .equals(other.getFolderrenamerequest());
                    break;
                case 43:
                    result = result && getFolderservernodesreply()
                            .equals(other.getFolderservernodesreply());
                    break;
                case 44:
                    result = result && getFolderservernodesrequest()
                            .equals(other.getFolderservernodesrequest());
                    break;
                case 45:
                    result = result && getGroupinfo()
                            .equals(other.getGroupinfo());
                    break;
                case 46:
                    result = result && getHandshakecompleted()
                            .equals(other.getHandshakecompleted());
                    break;
                case 47:
                    result = result && getIdentity()
                            .equals(other.getIdentity());
                    break;
                case 48:
                    result = result && getIdentityreply()
                            .equals(other.getIdentityreply());
                    break;
                case 49:
                    result = result && getInvitationacceptreply()
                            .equals(other.getInvitationacceptreply());
                    break;
                case 50:
                    result = result && getInvitationacceptrequest()
                            .equals(other.getInvitationacceptrequest());
                    break;
                case 51:
                    result = result && getInvitationcreatereply()
                            .equals(other.getInvitationcreatereply());
                    break;
                case 52:
                    result = result && getInvitationcreaterequest()
                            .equals(other.getInvitationcreaterequest());
                    break;
                case 53:
                    result = result && getLoginreply()
                            .equals(other.getLoginreply());
                    break;
                case 54:
                    result = result && getLoginrequest()
                            .equals(other.getLoginrequest());
                    break;
                case 55:
                    result = result && getNodeinfo()
                            .equals(other.getNodeinfo());
                    break;
                case 56:
                    result = result && getPermissionchangereply()
                            .equals(other.getPermissionchangereply());
                    break;
                case 57:
                    result = result && getPermissionchangerequest()
                            .equals(other.getPermissionchangerequest());
                    break;
                case 58:
                    result = result && getPermissioninfo()
                            .equals(other.getPermissioninfo());
                    break;
                case 59:
                    result = result && getPermissioninforeply()
                            .equals(other.getPermissioninforeply());
                    break;
                case 60:
                    result = result && getPermissioninforequest()
                            .equals(other.getPermissioninforequest());
                    break;
                case 61:
                    result = result && getPermissionlistreply()
                            .equals(other.getPermissionlistreply());
                    break;
                case 62:
                    result = result && getPermissionlistrequest()
                            .equals(other.getPermissionlistrequest());
                    break;
                case 63:
                    result = result && getPermissionremovereply()
                            .equals(other.getPermissionremovereply());
                    break;
                case 64:
                    result = result && getPermissionremoverequest()
                            .equals(other.getPermissionremoverequest());
                    break;
                case 65:
                    result = result && getPing()
                            .equals(other.getPing());
                    break;
                case 66:
                    result = result && getPong()
                            .equals(other.getPong());
                    break;
                case 67:
                    result = result && getReplystatuscode()
                            .equals(other.getReplystatuscode());
                    break;
                case 68:
                    result = result && getServerinfo()
                            .equals(other.getServerinfo());
                    break;
                case 69:
                    result = result && getSharelinkchangereply()
                            .equals(other.getSharelinkchangereply());
                    break;
                case 70:
                    result = result && getSharelinkchangerequest()
                            .equals(other.getSharelinkchangerequest());
                    break;
                case 71:
                    result = result && getSharelinkcreatereply()
                            .equals(other.getSharelinkcreatereply());
                    break;
                case 72:
                    result = result && getSharelinkcreaterequest()
                            .equals(other.getSharelinkcreaterequest());
                    break;
                case 73:
                    result = result && getSharelinkinfo()
                            .equals(other.getSharelinkinfo());
                    break;
                case 74:
                    result = result && getSharelinkinforeply()
                            .equals(other.getSharelinkinforeply());
                    break;
                case 75:
                    result = result && getSharelinkinforequest()
                            .equals(other.getSharelinkinforequest());
                    break;
                case 76:
                    result = result && getSharelinklistreply()
                            .equals(other.getSharelinklistreply());
                    break;
                case 77:
                    result = result && getSharelinklistrequest()
                            .equals(other.getSharelinklistrequest());
                    break;
                case 78:
                    result = result && getSharelinkremovereply()
                            .equals(other.getSharelinkremovereply());
                    break;
                case 79:
                    result = result && getSharelinkremoverequest()
                            .equals(other.getSharelinkremoverequest());
                    break;
                case 80:
                    result = result && getStringmessage()
                            .equals(other.getStringmessage());
                    break;
                case 81:
                    result = result && getUploadabort()
                            .equals(other.getUploadabort());
                    break;
                case 82:
                    result = result && getUploadstart()
                            .equals(other.getUploadstart());
                    break;
                case 83:
                    result = result && getUploadstop()
                            .equals(other.getUploadstop());
                    break;
                // With no payload set, or a number not listed above, no payload is compared.
                // Equality then rests on clazzName, the case and the unknown fields alone.
                case 0:
                default:
            }
            // Unknown fields are compared too. Two messages that differ only in fields this class
            // cannot read therefore stay unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means "not yet computed". A hash that really works out to 0 is recomputed on every
            // call, which is slower but still correct. Caching is valid only because the message
            // cannot change after construction.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed and the descriptor hash tie the result to this message type. Two different
            // types with identical field values will then rarely collide. Overflow simply wraps in
            // int arithmetic, and that is intended.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Mixes in 1 as the tag of clazzName before its value, the same way each payload case
            // mixes in its own number. Worked start: 19 * 41 = 779, then the descriptor hash is
            // added, then that sum times 37 plus 1.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getClazzName().hashCode();
            // Each oneof case mixes its field number into the hash before the value
            switch (anyCase_) {
                case 10:
                    hash = (37 * hash) + 10;
                    hash = (53 * hash) + getAccountinfo().hashCode();
                    break;
                case 11:
                    hash = (37 * hash) + 11;
                    hash = (53 * hash) + getAccountinforeply().hashCode();
                    break;
                case 12:
                    hash = (37 * hash) + 12;
                    hash = (53 * hash) + getAccountinforequest().hashCode();
                    break;
                case 13:
                    hash = (37 * hash) + 13;
                    hash = (53 * hash) + getAccountstatechanged().hashCode();
                    break;
                case 14:
                    hash = (37 * hash) + 14;
                    hash = (53 * hash) + getAvatarreply().hashCode();
                    break;
                case 15:
                    hash = (37 * hash) + 15;
                    hash = (53 * hash) + getAvatarrequest().hashCode();
                    break;
                case 16:
                    hash = (37 * hash) + 16;
                    hash = (53 * hash) + getCertificatesigningreply().hashCode();
                    break;
                case 17:
                    hash = (37 * hash) + 17;
                    hash = (53 * hash) + getCertificatesigningrequest().hashCode();
                    break;
                case 18:
                    hash = (37 * hash) + 18;
                    hash = (53 * hash) + getCreateaccountreply().hashCode();
                    break;
                case 19:
                    hash = (37 * hash) + 19;
                    hash = (53 * hash) + getCreateaccountrequest().hashCode();
                    break;
                case 20:
                    hash = (37 * hash) + 20;
                    hash = (53 * hash) + getDatarange().hashCode();
                    break;
                case 21:
                    hash = (37 * hash) + 21;
                    hash = (53 * hash) + getDirectoryinfo().hashCode();
                    break;
                case 22:
                    hash = (37 * hash) + 22;
                    hash = (53 * hash) + getDownloadabort().hashCode();
                    break;
                case 23:
                    hash = (37 * hash) + 23;
                    hash = (53 * hash) + getDownloadqueued().hashCode();
                    break;
                case 24:
                    hash = (37 * hash) + 24;
                    hash = (53 * hash) + getDownloadrequest().hashCode();
                    break;
                case 25:
                    hash = (37 * hash) + 25;
                    hash = (53 * hash) + getFileinfo().hashCode();
                    break;
                case 26:
                    hash = (37 * hash) + 26;
                    hash = (53 * hash) + getFilelist().hashCode();
                    break;
                case 27:
                    hash = (37 * hash) + 27;
                    hash = (53 * hash) + getFilelistrequest().hashCode();
                    break;
                case 28:
                    hash = (37 * hash) + 28;
                    hash = (53 * hash) + getFilepartinfolist().hashCode();
                    break;
                case 29:
                    hash = (37 * hash) + 29;
                    hash = (53 * hash) + getFilepartinfolistreply().hashCode();
                    break;
                case 30:
                    hash = (37 * hash) + 30;
                    hash = (53 * hash) + getFilepartinfolistrequest().hashCode();
                    break;
                case 31:
                    hash = (37 * hash) + 31;
                    hash = (53 * hash) + getFilepartinfo().hashCode();
                    break;
                case 32:
                    hash = (37 * hash) + 32;
                    hash = (53 * hash) + getFilepartreply().hashCode();
                    break;
                case 33:
                    hash = (37 * hash) + 33;
                    hash = (53 * hash) + getFilepartrequest().hashCode();
                    break;
                case 34:
                    hash = (37 * hash) + 34;
                    hash = (53 * hash) + getFoldercreatereply().hashCode();
                    break;
                case 35:
                    hash = (37 * hash) + 35;
                    hash = (53 * hash) + getFoldercreaterequest().hashCode();
                    break;
                case 36:
                    hash = (37 * hash) + 36;
                    hash = (53 * hash) + getFolderfileschanged().hashCode();
                    break;
                case 37:
                    hash = (37 * hash) + 37;
                    hash = (53 * hash) + getFolderinfo().hashCode();
                    break;
                case 38:
                    hash = (37 * hash) + 38;
                    hash = (53 * hash) + getFolderlist().hashCode();
                    break;
                case 39:
                    hash = (37 * hash) + 39;
                    hash = (53 * hash) + getFolderremovereply().hashCode();
                    break;
                case 40:
                    hash = (37 * hash) + 40;
                    hash = (53 * hash) + getFolderremoverequest().hashCode();
                    break;
                case 41:
                    hash = (37 * hash) + 41;
                    hash = (53 * hash) + getFolderrenamereply().hashCode();
                    break;
                case 42:
                    hash = (37 * hash) + 42;
                    hash = (53 * hash) + getFolderrenamerequest().hashCode();
                    break;
                case 43:
                    hash = (37 * hash) + 43;
                    hash = (53 * hash) + getFolderservernodesreply().hashCode();
                    break;
                case 44:
                    hash = (37 * hash) + 44;
                    hash = (53 * hash) + getFolderservernodesrequest().hashCode();
                    break;
                case 45:
                    hash = (37 * hash) + 45;
                    hash = (53 * hash) + getGroupinfo().hashCode();
                    break;
                case 46:
                    hash = (37 * hash) + 46;
                    hash = (53 * hash) + getHandshakecompleted().hashCode();
                    break;
                case 47:
                    hash = (37 * hash) + 47;
                    hash = (53 * hash) + getIdentity().hashCode();
                    break;
                case 48:
                    hash = (37 * hash) + 48;
                    hash = (53 * hash) + getIdentityreply().hashCode();
                    break;
                case 49:
                    hash = (37 * hash) + 49;
                    hash = (53 * hash) + getInvitationacceptreply().hashCode();
                    break;
                case 50:
                    hash = (37 * hash) + 50;
                    hash = (53 * hash) + getInvitationacceptrequest().hashCode();
                    break;
                case 51:
                    hash = (37 * hash) + 51;
                    hash = (53 * hash) + getInvitationcreatereply().hashCode();
                    break;
                case 52:
                    hash = (37 * hash) + 52;
                    hash = (53 * hash) + getInvitationcreaterequest().hashCode();
                    break;
                case 53:
                    hash = (37 * hash) + 53;
                    hash = (53 * hash) + getLoginreply().hashCode();
                    break;
                case 54:
                    hash = (37 * hash) + 54;
                    hash = (53 * hash) + getLoginrequest().hashCode();
                    break;
                case 55:
                    hash = (37 * hash) + 55;
                    hash = (53 * hash) + getNodeinfo().hashCode();
                    break;
                case 56:
                    hash = (37 * hash) + 56;
                    hash = (53 * hash) + getPermissionchangereply().hashCode();
                    break;
                case 57:
                    hash = (37 * hash) + 57;
                    hash = (53 * hash) + getPermissionchangerequest().hashCode();
                    break;
                case 58:
                    hash = (37 * hash) + 58;
                    hash = (53 * hash) + getPermissioninfo().hashCode();
                    break;
                case 59:
                    hash = (37 * hash) + 59;
                    hash = (53 * hash) + getPermissioninforeply().hashCode();
                    break;
                case 60:
                    hash = (37 * hash) + 60;
                    hash = (53 * hash) + getPermissioninforequest().hashCode();
                    break;
                case 61:
                    hash = (37 * hash) + 61;
                    hash = (53 * hash) + getPermissionlistreply().hashCode();
                    break;
                case 62:
                    hash = (37 * hash) + 62;
                    hash = (53 * hash) + getPermissionlistrequest().hashCode();
                    break;
                case 63:
                    hash = (37 * hash) + 63;
                    hash = (53 * hash) + getPermissionremovereply().hashCode();
                    break;
                case 64:
                    hash = (37 * hash) + 64;
                    hash = (53 * hash) + getPermissionremoverequest().hashCode();
                    break;
                case 65:
                    hash = (37 * hash) + 65;
                    hash = (53 * hash) + getPing().hashCode();
                    break;
                case 66:
                    hash = (37 * hash) + 66;
                    hash = (53 * hash) + getPong().hashCode();
                    break;
                case 67:
                    hash = (37 * hash) + 67;
                    hash = (53 * hash) + getReplystatuscode().hashCode();
                    break;
                case 68:
                    hash = (37 * hash) + 68;
                    hash = (53 * hash) + getServerinfo().hashCode();
                    break;
                case 69:
                    hash = (37 * hash) + 69;
                    hash = (53 * hash) + getSharelinkchangereply().hashCode();
                    break;
                case 70:
                    hash = (37 * hash) + 70;
                    hash = (53 * hash) + getSharelinkchangerequest().hashCode();
                    break;
                case 71:
                    hash = (37 * hash) + 71;
                    hash = (53 * hash) + getSharelinkcreatereply().hashCode();
                    break;
                case 72:
                    hash = (37 * hash) + 72;
                    hash = (53 * hash) + getSharelinkcreaterequest().hashCode();
                    break;
                case 73:
                    hash = (37 * hash) + 73;
                    hash = (53 * hash) + getSharelinkinfo().hashCode();
                    break;
                case 74:
                    hash = (37 * hash) + 74;
                    hash = (53 * hash) + getSharelinkinforeply().hashCode();
                    break;
                case 75:
                    hash = (37 * hash) + 75;
                    hash = (53 * hash) + getSharelinkinforequest().hashCode();
                    break;
                case 76:
                    hash = (37 * hash) + 76;
                    hash = (53 * hash) + getSharelinklistreply().hashCode();
                    break;
                case 77:
                    hash = (37 * hash) + 77;
                    hash = (53 * hash) + getSharelinklistrequest().hashCode();
                    break;
                case 78:
                    hash = (37 * hash) + 78;
                    hash = (53 * hash) + getSharelinkremovereply().hashCode();
                    break;
                case 79:
                    hash = (37 * hash) + 79;
                    hash = (53 * hash) + getSharelinkremoverequest().hashCode();
                    break;
                case 80:
                    hash = (37 * hash) + 80;
                    hash = (53 * hash) + getStringmessage().hashCode();
                    break;
                case 81:
                    hash = (37 * hash) + 81;
                    hash = (53 * hash) + getUploadabort().hashCode();
                    break;
                case 82:
                    hash = (37 * hash) + 82;
                    hash = (53 * hash) + getUploadstart().hashCode();
                    break;
                case 83:
                    hash = (37 * hash) + 83;
                    hash = (53 * hash) + getUploadstop().hashCode();
                    break;
                // An empty envelope adds nothing here. Its hash depends only on the type,
                // clazzName and unknown fields, which stays consistent with equals treating it the
                // same way.
                case 0:
                default:
            }
            // Unknown fields are folded in last with their own multiplier. Messages that equals
            // keeps apart because of unknown fields then also tend to hash apart.
            hash = (29 * hash) + unknownFields.hashCode();
            // Unsynchronized write. Concurrent callers may each compute the hash, but they all
            // store the same value, so the race is harmless.
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteString, byte[] and ByteBuffer overloads expect the whole input to be exactly one
         * message. They report bad data as InvalidProtocolBufferException rather than a general
         * IOException.
         */
        public static AnyMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The extension registry is passed through to the parser unchanged and only matters if
         * extension fields are present in the data.
         */
        public static AnyMessage parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AnyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AnyMessage parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses the buffer's remaining bytes.
         */
        public static AnyMessage parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AnyMessage parseFrom(ByteBuffer data,
                                           ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message, so nothing may follow the message on
         * this stream. Parse failures are rethrown as IOException so callers need only one catch
         * clause.
         */
        public static AnyMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Same as the stream overload above, with extensions resolved through the given registry.
         */
        public static AnyMessage parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes. This lets several
         * messages be sent back to back on one stream. The library returns null when the stream is
         * already at its end before the prefix, so callers reading in a loop must check for null.
         */
        public static AnyMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Delimited variant with an extension registry; the same null-at-end rule applies.
         */
        public static AnyMessage parseDelimitedFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position. The caller keeps ownership of the stream
         * and its limits.
         */
        public static AnyMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnyMessage parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Called by the library when it needs a fresh builder for this type. The result is always
         * empty and never a copy of this instance.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Going through DEFAULT_INSTANCE.toBuilder takes the identity branch below, so the result
         * is a plain empty Builder with no merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's set fields, including its one active payload, into a new builder.
         * The prototype itself is never modified.
         */
        public static Builder newBuilder(AnyMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The identity check skips the merge for the shared empty instance, since it has
            // nothing to copy. Any other instance is merged field by field into a new builder, so
            // edits to the builder never reach this message.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Mutable builder for AnyMessage. Setting one oneof member replaces any other, since
         * anyCase_ and any_ hold only a single member.
         * <p>
         * Mutable counterpart of AnyMessage; each payload field either lives in any_ or, once its
         * field builder is requested, in that builder.
         * <p>
         * Builder for AnyMessage. A member's value lives in one of two places: directly in any_,
         * or inside that member's field builder once one has been created. Only the place that
         * matches anyCase_ is meaningful.
         * <p>
         * Each oneof member keeps its value either in any_ or in its own nested field builder,
         * never in both. At most one member is selected at a time.
         * <p>
         * Mutable counterpart of AnyMessage. A member's value lives either in any_ or in that
         * member's field builder, never in both at once.
         * <p>
         * Builder for AnyMessage. Every setter, merger and builder accessor overwrites anyCase_,
         * so at most one member is ever active. For example, after setFilepartinfo then
         * setFilepartreply, anyCase_ goes from 31 to 32, hasFilepartinfo() turns false and
         * getFilepartinfo() returns the default instance.
         * <p>
         * Mutable builder for AnyMessage. Each member keeps its value either directly in any_ or in a
         * field builder that is created only when first needed.
         * <p>
         * Mutable builder for AnyMessage. At most one oneof member is selected at a time, and
         * setting, merging or asking for the builder of one member deselects the others.
         * <p>
         * Builder for the oneof. any_ holds the current member's message only until a field
         * builder exists for that member. After that, the field builder owns the value and any_ is
         * null for that case.
         * <p>
         * Every member repeats the same method layout with its own case number, so the notes on
         * the loginreply methods apply to the others.
         * <p>
         * Builder for AnyMessage. Every setter, merger and field-builder accessor for the oneof
         * moves anyCase_ to its own number, so choosing one case always discards the previous one.
         * <p>
         * Mutable counterpart that keeps its own case and value fields, separate from the message's.
         * <p>
         * Protobuf type {@code AnyMessage}
         * <p>
         * Each member has its own lazily created field builder, but only the member named by
         * anyCase_ is read, merged or reported as present.
         * <p>
         * Mutable builder for AnyMessage. For each oneof member, the value sits either in any_ or,
         * once nested editing has been asked for, in a lazily created field builder.
         * <p>
         * Mutable counterpart of AnyMessage. Once a member's field builder exists, that builder
         * holds the value and any_ stays null for it, so every accessor checks the builder first.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                // @@protoc_insertion_point(builder_implements:de.prinonor.powerfolder.protocol.AnyMessage)
                AnyMessageOrBuilder {
            /**
             * Which oneof member is set: 0 means none, and 10 to 83 are the field numbers handled
             * in buildPartial. Only the member named here is ever copied into a built message.
             * <p>
             * This holds the builder's own copy of the oneof state. It follows the same rule as in
             * the message: 0 means no member is set.
             * <p>
             * Number of the oneof field currently held in any_, 0 when none is set
             * <p>
             * Same meaning as the message's anyCase_. 0 means no member is set, and 12 to 17
             * select the members handled below.
             * <p>
             * 0 means nothing is selected. Setting or merging any member overwrites this, which
             * deselects whichever member was set before.
             * <p>
             * Same meaning as in the message: 0 means no member is set. Every setter overwrites it,
             * so setting one member silently drops whichever member was set before.
             * <p>
             * Same case numbering as the message. 0 means nothing is set.
             * <p>
             * field number of the oneof member held in any_, 0 when none is set
             * <p>
             * Field number of the oneof variant currently held in any_, 0 when none is set.
             * <p>
             * Same meaning as in the message: 0 for none, otherwise the selected member's field
             * number.
             * <p>
             * Field number of the oneof member currently held in any_ (0 = none)
             * <p>
             * This holds the same case numbering as the message. any_ holds a member's value only
             * while that member's field builder is null. Once the field builder exists, it owns
             * the value and any_ is null for that case.
             * <p>
             * Same encoding as the message's anyCase_. While a case's field builder exists, any_
             * is null for that case and the value lives in the builder.
             * <p>
             * Same encoding as the message: 0 for none, otherwise the field number of the active member
             * (63 to 68 among the members below).
             * <p>
             * In the builder, any_ holds the member's message only while that member's field
             * builder is null. Once getXxxFieldBuilder() has created the field builder, the value
             * lives there and any_ stays null for that case, so every accessor must check both
             * anyCase_ and the field builder.
             * <p>
             * Builder-side pair. When a member's field builder exists, any_ is null and that
             * builder holds the value instead.
             * <p>
             * Same meaning as in the message. When a field builder exists for the selected case, the
             * current value is read from that builder and not from any_.
             */
            private int anyCase_ = 0;
            /**
             * The value of the active oneof member when no field builder owns it. Its runtime type
             * must match the message type for anyCase_, because buildPartial hands it over without
             * a check.
             * <p>
             * Holds the active payload only while no nested builder exists for that case.
             * <p>
             * Holds the selected member's message only while that member has no field builder.
             * Once the field builder exists, any_ is nulled and the builder owns the value.
             * <p>
             * Null while the selected member's nested field builder exists, because that builder
             * then owns the value.
             * <p>
             * Plain message value for the current case. It is null once a field builder has taken
             * over that value.
             * <p>
             * Holds the active member only while no field builder exists for it. Once that
             * member's field builder is created, any_ is set to null and the field builder owns
             * the value.
             * <p>
             * This is null whenever the current member has a field builder, because that builder then holds
             * the value.
             * <p>
             * Holds the selected member only while that member has no field builder. Once its
             * field builder exists, the value lives there and any_ is null.
             * <p>
             * Holds the active member only while that member has no field builder. Once a field builder
             * exists, the value lives there and this stays null.
             */
            private java.lang.Object any_;
            /**
             * This starts as the empty string, which means no class name is set. It is an Object
             * for the same reason as the message field.
             * <p>
             * Either a String or a UTF-8 ByteString, like the message's own field; starts empty so
             * an unset name reads as "".
             */
            private java.lang.Object clazzName_ = "";
            /**
             * Field builders for the oneof members are only ever read here when non-null. When one
             * exists, it holds the current value for its case, and buildPartial prefers it over
             * any_. Adding a new member needs a new field number, a new field builder and a
             * matching branch in buildPartial.
             * <p>
             * There is one field builder per oneof member. Each starts out null.
             * <p>
             * Each of these stays null until its getter asks for it; a non-null builder means that
             * field's value lives there instead of in any_.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            /**
             * Created lazily by getAccountinforequestFieldBuilder(). While null, the member 12
             * value is read from and written to any_ directly.
             */
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            /**
             * certificatesigningrequest = 17;
             */
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            /**
             * createaccountreply = 18;
             */
            private SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
            /**
             * createaccountrequest = 19;
             */
            private SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
            /**
             * datarange = 20;
             */
            private SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            /**
             * directoryinfo = 21;
             */
            private SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            /**
             * downloadabort = 22;
             * <p>
             * One builder per member, each null until that member's builder is first requested. A
             * builder can outlive a case change, so anyCase_ alone decides whether its content
             * counts.
             */
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            /**
             * These field builders are created lazily by the get...FieldBuilder methods. No method
             * shown sets one back to null, so once it exists, later sets and reads go through it.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

            /**
             * The same descriptor serves every instance; getDescriptorForType below returns the
             * same object.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            /**
             * The table is bound lazily to these two classes; reflective get and set calls go
             * through it. Both class arguments must name this message and its own builder, or the
             * accessors will not match.
             */
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AnyMessage.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this message sits inside another builder. The parent is passed to the
             * superclass so that edits here are reported upward.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Generated hook: nothing to initialize eagerly.
            private void maybeForceBuilderInitialization() {
                if (AnyMessage.alwaysUseFieldBuilders) {}
            }

            /**
             * Resetting anyCase_ to 0 means the next buildPartial takes no branch. Any field
             * builder left from an earlier case is therefore not read. clazzName_ goes back to the
             * empty string, not null, so the result's clazzName_ is never null after a clear.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";
                anyCase_ = 0;
                any_ = null;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            /**
             * Returns the shared default instance, which has no oneof member set.
             */
            public AnyMessage getDefaultInstanceForType() {
                return AnyMessage.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this refuses to return a message that fails isInitialized and
             * throws the library's uninitialized-message exception instead. Call buildPartial when
             * an incomplete message is acceptable.
             */
            public AnyMessage build() {
                AnyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AnyMessage buildPartial() {
                AnyMessage result = new AnyMessage(this);
                // clazzName_ is assigned by reference; the builder and the result share the same
                // object until either side replaces it.
                result.clazzName_ = clazzName_;
                // Each branch handles one member of the "any" oneof, keyed by its field number (10
                // through 83). At most one branch can match, because anyCase_ holds a single
                // value. If the member has a field builder, that builder's build() result is used;
                // otherwise the value stored in any_ is passed on as is. For example, with
                // anyCase_ 25 and a non-null fileinfoBuilder_, result.any_ becomes
                // fileinfoBuilder_.build() and the stored any_ is ignored.
                if (anyCase_ == 10) {
                    if (accountinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 11) {
                    if (accountinforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 12) {
                    if (accountinforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 13) {
                    if (accountstatechangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountstatechangedBuilder_.build();
                    }
                }
                if (anyCase_ == 14) {
                    if (avatarreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = avatarreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 15) {
                    if (avatarrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = avatarrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 16) {
                    if (certificatesigningreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = certificatesigningreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 17) {
                    if (certificatesigningrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = certificatesigningrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 18) {
                    if (createaccountreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createaccountrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 20) {
                    if (datarangeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = datarangeBuilder_.build();
                    }
                }
                if (anyCase_ == 21) {
                    if (directoryinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = directoryinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 22) {
                    if (downloadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (downloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (filepartinfolistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (filepartinfolistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (filepartinfolistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (filepartinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (filepartreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (filepartrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (foldercreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (foldercreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (folderremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (folderremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (folderrenamereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (folderrenamerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (folderservernodesreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderservernodesreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (folderservernodesrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderservernodesrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (groupinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (invitationacceptreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationacceptreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (invitationacceptrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationacceptrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (invitationcreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationcreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (invitationcreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationcreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (loginrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (nodeinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodeinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (permissionchangereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionchangereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (permissionchangerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionchangerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (permissioninfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninfoBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (permissioninforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (permissioninforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (permissionlistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionlistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (permissionlistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionlistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (permissionremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (permissionremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (replystatuscodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replystatuscodeBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (sharelinkchangereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkchangereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (sharelinkchangerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkchangerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (sharelinkcreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkcreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (sharelinkcreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkcreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (sharelinkinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (sharelinkinforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (sharelinkinforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (sharelinklistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinklistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (sharelinklistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinklistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (sharelinkremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (sharelinkremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 80) {
                    if (stringmessageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stringmessageBuilder_.build();
                    }
                }
                if (anyCase_ == 81) {
                    if (uploadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 82) {
                    if (uploadstartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstartBuilder_.build();
                    }
                }
                if (anyCase_ == 83) {
                    if (uploadstopBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstopBuilder_.build();
                    }
                }
                // The case is copied only after the branches above, so anyCase_ and any_ on the
                // result always come from the same builder state. If anyCase_ is 0, no branch runs
                // and result.any_ stays null, which reads as "no message set".
                result.anyCase_ = anyCase_;
                // onBuilt is called after the result is complete, so a later change to this
                // builder notifies its parent again.
                onBuilt();
                return result;
            }

            /**
             * super.clone() returns an object of this builder's runtime class, so the cast holds.
             * It only narrows the return type for chained calls.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Overridden only to return this Builder type, so calls can be chained without a cast.
             */
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            /**
             * Overridden only to return this Builder type, so calls can be chained without a cast.
             */
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            /**
             * This override, like the two after it, only narrows the return type to
             * AnyMessage.Builder so that chained calls keep the concrete type. Its behavior is the
             * superclass's.
             */
            @Override
            public AnyMessage.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AnyMessage.Builder) super.clearOneof(oneof);
            }

            @Override
            public AnyMessage.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AnyMessage.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public AnyMessage.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AnyMessage.Builder) super.addRepeatedField(field, value);
            }

            /**
             * When the other message has this same type, it goes to the typed merge below. Any
             * other Message is merged field by field by the superclass, which is slower.
             */
            @Override
            public AnyMessage.Builder mergeFrom(Message other) {
                if (other instanceof AnyMessage) {
                    // The cast is needed so that the typed overload is chosen instead of calling
                    // this method again.
                    return mergeFrom((AnyMessage)other);
                } else {
                    super.mergeFrom(other);
                    // The superclass result is ignored and this is returned, so callers get the
                    // narrower builder type for chaining.
                    return this;
                }
            }

            public AnyMessage.Builder mergeFrom(AnyMessage other) {
                // Merging the default instance cannot change any field, so it returns at once.
                // Nothing is marked changed and no unknown fields are copied.
                if (other == AnyMessage.getDefaultInstance()) return this;
                // An empty class name counts as unset, so it never overwrites a name already in
                // this builder. A non-empty name always replaces the current one rather than being
                // appended.
                if (!other.getClazzName().isEmpty()) {
                    // This copies the stored field directly instead of calling getClazzName(), so
                    // the value is taken in whatever form other holds it, without converting it
                    // first.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // Only the one member that other has set in the oneof is carried over. Each branch
                // hands that member to its own merge method, so members that other did not set
                // stay as they are.
                switch (other.getAnyCase()) {
                    case ACCOUNTINFO: {
                        mergeAccountinfo(other.getAccountinfo());
                        break;
                    }
                    case ACCOUNTINFOREPLY: {
                        mergeAccountinforeply(other.getAccountinforeply());
                        break;
                    }
                    case ACCOUNTINFOREQUEST: {
                        mergeAccountinforequest(other.getAccountinforequest());
                        break;
                    }
                    case ACCOUNTSTATECHANGED: {
                        mergeAccountstatechanged(other.getAccountstatechanged());
                        break;
                    }
                    case AVATARREPLY: {
                        mergeAvatarreply(other.getAvatarreply());
                        break;
                    }
                    case AVATARREQUEST: {
                        mergeAvatarrequest(other.getAvatarrequest());
                        break;
                    }
                    case CERTIFICATESIGNINGREPLY: {
                        mergeCertificatesigningreply(other.getCertificatesigningreply());
                        break;
                    }
                    case CERTIFICATESIGNINGREQUEST: {
                        mergeCertificatesigningrequest(other.getCertificatesigningrequest());
                        break;
                    }
                    case CREATEACCOUNTREPLY: {
                        mergeCreateaccountreply(other.getCreateaccountreply());
                        break;
                    }
                    case CREATEACCOUNTREQUEST: {
                        mergeCreateaccountrequest(other.getCreateaccountrequest());
                        break;
                    }
                    case DATARANGE: {
                        mergeDatarange(other.getDatarange());
                        break;
                    }
                    case DIRECTORYINFO: {
                        mergeDirectoryinfo(other.getDirectoryinfo());
                        break;
                    }
                    case DOWNLOADABORT: {
                        mergeDownloadabort(other.getDownloadabort());
                        break;
                    }
                    case DOWNLOADQUEUED: {
                        mergeDownloadqueued(other.getDownloadqueued());
                        break;
                    }
                    case DOWNLOADREQUEST: {
                        mergeDownloadrequest(other.getDownloadrequest());
                        break;
                    }
                    case FILEINFO: {
                        mergeFileinfo(other.getFileinfo());
                        break;
                    }
                    case FILELIST: {
                        mergeFilelist(other.getFilelist());
                        break;
                    }
                    case FILELISTREQUEST: {
                        mergeFilelistrequest(other.getFilelistrequest());
                        break;
                    }
                    case FILEPARTINFOLIST: {
                        mergeFilepartinfolist(other.getFilepartinfolist());
                        break;
                    }
                    case FILEPARTINFOLISTREPLY: {
                        mergeFilepartinfolistreply(other.getFilepartinfolistreply());
                        break;
                    }
                    case FILEPARTINFOLISTREQUEST: {
                        mergeFilepartinfolistrequest(other.getFilepartinfolistrequest());
                        break;
                    }
                    case FILEPARTINFO: {
                        mergeFilepartinfo(other.getFilepartinfo());
                        break;
                    }
                    case FILEPARTREPLY: {
                        mergeFilepartreply(other.getFilepartreply());
                        break;
                    }
                    case FILEPARTREQUEST: {
                        mergeFilepartrequest(other.getFilepartrequest());
                        break;
                    }
                    case FOLDERCREATEREPLY: {
                        mergeFoldercreatereply(other.getFoldercreatereply());
                        break;
                    }
                    case FOLDERCREATEREQUEST: {
                        mergeFoldercreaterequest(other.getFoldercreaterequest());
                        break;
                    }
                    case FOLDERFILESCHANGED: {
                        mergeFolderfileschanged(other.getFolderfileschanged());
                        break;
                    }
                    case FOLDERINFO: {
                        mergeFolderinfo(other.getFolderinfo());
                        break;
                    }
                    case FOLDERLIST: {
                        mergeFolderlist(other.getFolderlist());
                        break;
                    }
                    case FOLDERREMOVEREPLY: {
                        mergeFolderremovereply(other.getFolderremovereply());
                        break;
                    }
                    case FOLDERREMOVEREQUEST: {
                        mergeFolderremoverequest(other.getFolderremoverequest());
                        break;
                    }
                    case FOLDERRENAMEREPLY: {
                        mergeFolderrenamereply(other.getFolderrenamereply());
                        break;
                    }
                    case FOLDERRENAMEREQUEST: {
                        mergeFolderrenamerequest(other.getFolderrenamerequest());
                        break;
                    }
                    case FOLDERSERVERNODESREPLY: {
                        mergeFolderservernodesreply(other.getFolderservernodesreply());
                        break;
                    }
                    case FOLDERSERVERNODESREQUEST: {
                        mergeFolderservernodesrequest(other.getFolderservernodesrequest());
                        break;
                    }
                    case GROUPINFO: {
                        mergeGroupinfo(other.getGroupinfo());
                        break;
                    }
                    case HANDSHAKECOMPLETED: {
                        mergeHandshakecompleted(other.getHandshakecompleted());
                        break;
                    }
                    case IDENTITY: {
                        mergeIdentity(other.getIdentity());
                        break;
                    }
                    case IDENTITYREPLY: {
                        mergeIdentityreply(other.getIdentityreply());
                        break;
                    }
                    case INVITATIONACCEPTREPLY: {
                        mergeInvitationacceptreply(other.getInvitationacceptreply());
                        break;
                    }
                    case INVITATIONACCEPTREQUEST: {
                        mergeInvitationacceptrequest(other.getInvitationacceptrequest());
                        break;
                    }
                    case INVITATIONCREATEREPLY: {
                        mergeInvitationcreatereply(other.getInvitationcreatereply());
                        break;
                    }
                    case INVITATIONCREATEREQUEST: {
                        mergeInvitationcreaterequest(other.getInvitationcreaterequest());
                        break;
                    }
                    case LOGINREPLY: {
                        mergeLoginreply(other.getLoginreply());
                        break;
                    }
                    case LOGINREQUEST: {
                        mergeLoginrequest(other.getLoginrequest());
                        break;
                    }
                    case NODEINFO: {
                        mergeNodeinfo(other.getNodeinfo());
                        break;
                    }
                    case PERMISSIONCHANGEREPLY: {
                        mergePermissionchangereply(other.getPermissionchangereply());
                        break;
                    }
                    case PERMISSIONCHANGEREQUEST: {
                        mergePermissionchangerequest(other.getPermissionchangerequest());
                        break;
                    }
                    case PERMISSIONINFO: {
                        mergePermissioninfo(other.getPermissioninfo());
                        break;
                    }
                    case PERMISSIONINFOREPLY: {
                        mergePermissioninforeply(other.getPermissioninforeply());
                        break;
                    }
                    case PERMISSIONINFOREQUEST: {
                        mergePermissioninforequest(other.getPermissioninforequest());
                        break;
                    }
                    case PERMISSIONLISTREPLY: {
                        mergePermissionlistreply(other.getPermissionlistreply());
                        break;
                    }
                    case PERMISSIONLISTREQUEST: {
                        mergePermissionlistrequest(other.getPermissionlistrequest());
                        break;
                    }
                    case PERMISSIONREMOVEREPLY: {
                        mergePermissionremovereply(other.getPermissionremovereply());
                        break;
                    }
                    case PERMISSIONREMOVEREQUEST: {
                        mergePermissionremoverequest(other.getPermissionremoverequest());
                        break;
                    }
                    case PING: {
                        mergePing(other.getPing());
                        break;
                    }
                    case PONG: {
                        mergePong(other.getPong());
                        break;
                    }
                    case REPLYSTATUSCODE: {
                        mergeReplystatuscode(other.getReplystatuscode());
                        break;
                    }
                    case SERVERINFO: {
                        mergeServerinfo(other.getServerinfo());
                        break;
                    }
                    case SHARELINKCHANGEREPLY: {
                        mergeSharelinkchangereply(other.getSharelinkchangereply());
                        break;
                    }
                    case SHARELINKCHANGEREQUEST: {
                        mergeSharelinkchangerequest(other.getSharelinkchangerequest());
                        break;
                    }
                    case SHARELINKCREATEREPLY: {
                        mergeSharelinkcreatereply(other.getSharelinkcreatereply());
                        break;
                    }
                    case SHARELINKCREATEREQUEST: {
                        mergeSharelinkcreaterequest(other.getSharelinkcreaterequest());
                        break;
                    }
                    case SHARELINKINFO: {
                        mergeSharelinkinfo(other.getSharelinkinfo());
                        break;
                    }
                    case SHARELINKINFOREPLY: {
                        mergeSharelinkinforeply(other.getSharelinkinforeply());
                        break;
                    }
                    case SHARELINKINFOREQUEST: {
                        mergeSharelinkinforequest(other.getSharelinkinforequest());
                        break;
                    }
                    case SHARELINKLISTREPLY: {
                        mergeSharelinklistreply(other.getSharelinklistreply());
                        break;
                    }
                    case SHARELINKLISTREQUEST: {
                        mergeSharelinklistrequest(other.getSharelinklistrequest());
                        break;
                    }
                    case SHARELINKREMOVEREPLY: {
                        mergeSharelinkremovereply(other.getSharelinkremovereply());
                        break;
                    }
                    case SHARELINKREMOVEREQUEST: {
                        mergeSharelinkremoverequest(other.getSharelinkremoverequest());
                        break;
                    }
                    case STRINGMESSAGE: {
                        mergeStringmessage(other.getStringmessage());
                        break;
                    }
                    case UPLOADABORT: {
                        mergeUploadabort(other.getUploadabort());
                        break;
                    }
                    case UPLOADSTART: {
                        mergeUploadstart(other.getUploadstart());
                        break;
                    }
                    case UPLOADSTOP: {
                        mergeUploadstop(other.getUploadstop());
                        break;
                    }
                    // This covers any case without a branch above, including the state where other
                    // has no member set. Then only the class name and unknown fields are merged.
                    default:
                        break;
                }
                // Fields that this schema does not know are kept and merged, so they survive being
                // re-serialized.
                this.mergeUnknownFields(other.unknownFields);
                // This runs on every non-default merge, even when only unknown fields were copied,
                // so listeners are always told the builder changed.
                onChanged();
                return this;
            }

            /**
             * The message has no required fields, so the builder always counts as initialized and
             * building never fails for a missing field.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public AnyMessage.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AnyMessage parsedMessage = null;
                try {
                    // A failed parse can still yield a partially read message. The finally block
                    // merges whatever was read into this builder before the exception leaves, so a
                    // truncated stream leaves the fields decoded up to the failure point in the
                    // builder instead of discarding them.
                    parsedMessage = (AnyMessage) AnyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AnyMessage) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream itself, so callers see an I/O error and a malformed message
                    // as different exception types.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only if the parser threw before producing any
                    // message, and in that case there is nothing to merge.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public AnyCase getAnyCase() {
                // forNumber maps the stored number back to its enum constant. 0 maps to the unset
                // state.
                return AnyCase.forNumber(anyCase_);
            }

            /**
             * anyCase_ and any_ are reset together so that a stale value can never be read under a
             * case that no longer applies.
             */
            public AnyMessage.Builder clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;
            /**
             * Created only by getFilepartrequestFieldBuilder and null until then.
             */
            private SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;
            private SingleFieldBuilderV3<FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;
            private SingleFieldBuilderV3<FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;
            private SingleFieldBuilderV3<FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            private SingleFieldBuilderV3<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            private SingleFieldBuilderV3<FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
            private SingleFieldBuilderV3<FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;
            private SingleFieldBuilderV3<FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;
            private SingleFieldBuilderV3<FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;
            private SingleFieldBuilderV3<FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;
            /**
             * One field builder per message member. Each stays null until its get...Builder()
             * method is called and is never set back to null afterwards.
             */
            private SingleFieldBuilderV3<FolderServerNodesReplyProto.FolderServerNodesReply, FolderServerNodesReplyProto.FolderServerNodesReply.Builder, FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> folderservernodesreplyBuilder_;
            private SingleFieldBuilderV3<FolderServerNodesRequestProto.FolderServerNodesRequest, FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder> folderservernodesrequestBuilder_;
            private SingleFieldBuilderV3<GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder> groupinfoBuilder_;
            private SingleFieldBuilderV3<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
            private SingleFieldBuilderV3<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            /**
             * Each field builder is created lazily by its get...FieldBuilder method. While it is
             * null, the member's value, if current, sits in any_.
             */
            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;
            private SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder> invitationacceptreplyBuilder_;
            private SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder> invitationacceptrequestBuilder_;
            private SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder> invitationcreatereplyBuilder_;
            private SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder> invitationcreaterequestBuilder_;
            private SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;
            private SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> loginrequestBuilder_;
            private SingleFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeinfoBuilder_;
            private SingleFieldBuilderV3<PermissionChangeReplyProto.PermissionChangeReply, PermissionChangeReplyProto.PermissionChangeReply.Builder, PermissionChangeReplyProto.PermissionChangeReplyOrBuilder> permissionchangereplyBuilder_;
            private SingleFieldBuilderV3<PermissionChangeRequestProto.PermissionChangeRequest, PermissionChangeRequestProto.PermissionChangeRequest.Builder, PermissionChangeRequestProto.PermissionChangeRequestOrBuilder> permissionchangerequestBuilder_;
            /**
             * Created lazily by getPermissioninfoFieldBuilder and kept afterwards, even after
             * another case is selected. Code must therefore check anyCase_ and not rely on this
             * field being non-null.
             */
            private SingleFieldBuilderV3<PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissioninfoBuilder_;
            private SingleFieldBuilderV3<PermissionInfoReplyProto.PermissionInfoReply, PermissionInfoReplyProto.PermissionInfoReply.Builder, PermissionInfoReplyProto.PermissionInfoReplyOrBuilder> permissioninforeplyBuilder_;
            private SingleFieldBuilderV3<PermissionInfoRequestProto.PermissionInfoRequest, PermissionInfoRequestProto.PermissionInfoRequest.Builder, PermissionInfoRequestProto.PermissionInfoRequestOrBuilder> permissioninforequestBuilder_;
            private SingleFieldBuilderV3<PermissionListReplyProto.PermissionListReply, PermissionListReplyProto.PermissionListReply.Builder, PermissionListReplyProto.PermissionListReplyOrBuilder> permissionlistreplyBuilder_;
            private SingleFieldBuilderV3<PermissionListRequestProto.PermissionListRequest, PermissionListRequestProto.PermissionListRequest.Builder, PermissionListRequestProto.PermissionListRequestOrBuilder> permissionlistrequestBuilder_;
            /**
             * Null until getPermissionremovereplyFieldBuilder first runs. From then on, reads and writes
             * of this member go through it.
             */
            private SingleFieldBuilderV3<PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder> permissionremovereplyBuilder_;
            /**
             * Field builder for member 64, with the same lifecycle as the one for member 63.
             */
            private SingleFieldBuilderV3<PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder> permissionremoverequestBuilder_;
            /**
             * Field builder for Ping, member 65. It is null until getPingFieldBuilder runs.
             */
            private SingleFieldBuilderV3<PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
            /**
             * Field builder for Pong, member 66, with the same lifecycle as the others.
             */
            private SingleFieldBuilderV3<PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
            /**
             * Field builder for ReplyStatusCode, member 67.
             */
            private SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;
            /**
             * Field builder for ServerInfo, member 68.
             * <p>
             * One lazily created field builder per oneof member. Each stays null until its
             * getXxxBuilder() method is first called.
             */
            private SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
            private SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder> sharelinkchangereplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder> sharelinkchangerequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder> sharelinkcreatereplyBuilder_;
            /**
             * This is null until getSharelinkcreaterequestFieldBuilder runs. After that it holds
             * the field 72 value instead of any_.
             */
            private SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> sharelinkcreaterequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> sharelinkinfoBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder> sharelinkinforeplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder> sharelinkinforequestBuilder_;
            private SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder> sharelinklistreplyBuilder_;
            /**
             * Null until getSharelinklistrequestFieldBuilder() is first called.
             */
            private SingleFieldBuilderV3<ShareLinkListRequestProto.ShareLinkListRequest, ShareLinkListRequestProto.ShareLinkListRequest.Builder, ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> sharelinklistrequestBuilder_;
            /**
             * Null until getSharelinkremovereplyFieldBuilder() is first called.
             */
            private SingleFieldBuilderV3<ShareLinkRemoveReplyProto.ShareLinkRemoveReply, ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder> sharelinkremovereplyBuilder_;
            private SingleFieldBuilderV3<ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder> sharelinkremoverequestBuilder_;
            private SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
            private SingleFieldBuilderV3<UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
            /**
             * Null until a field builder for field 82 is requested.
             */
            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

            @Override
            public String getClazzName() {
                // clazzName_ holds either a String or UTF-8 bytes; the decoded String replaces the
                // bytes so later calls skip decoding.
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

            @Override
            public ByteString getClazzNameBytes() {
                // The encoded bytes replace the String, so repeated serialization reuses one
                // ByteString instead of re-encoding.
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

            public Builder setClazzName(
                    String value) {
                // Null is rejected here; an empty string is the way to mean no class name.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // Resets to the default instance's value rather than a literal, so both stay in
                // step.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so getClazzName can always decode what
                // was stored.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAccountinfo() {
                return anyCase_ == 10;
            }

            @Override
            public AccountInfoProto.AccountInfo getAccountinfo() {
                // Never returns null: an unset or different case yields the default instance.
                if (accountinfoBuilder_ == null) {
                    if (anyCase_ == 10) {
                        return (AccountInfoProto.AccountInfo) any_;
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 10) {
                        return accountinfoBuilder_.getMessage();
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                }
            }

            /**
             * Null is rejected only on this path; with a nested builder the value is handed to
             * setMessage.
             */
            public Builder setAccountinfo(AccountInfoProto.AccountInfo value) {
                if (accountinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinfoBuilder_.setMessage(value);
                }
                // The case is set after either branch, so setting this field replaces whichever
                // other case was active.
                anyCase_ = 10;
                return this;
            }

            public Builder setAccountinfo(
                    AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (accountinfoBuilder_ == null) {
                    // builderForValue is built at call time, so later edits to that builder do not
                    // reach this message; a null builder fails with a NullPointerException on
                    // build().
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 10;
                return this;
            }

            public Builder mergeAccountinfo(AccountInfoProto.AccountInfo value) {
                if (accountinfoBuilder_ == null) {
                    // Merges only when this case is already active and holds something other than
                    // the shared default instance (compared by identity); otherwise the incoming
                    // value replaces whatever any_ held.
                    if (anyCase_ == 10 &&
                            any_ != AccountInfoProto.AccountInfo.getDefaultInstance()) {
                        // buildPartial skips the initialization check, so merging never throws for
                        // unset required fields.
                        any_ = AccountInfoProto.AccountInfo.newBuilder((AccountInfoProto.AccountInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 10) {
                        accountinfoBuilder_.mergeFrom(value);
                    } else {
                        accountinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 10;
                return this;
            }
            /**
             * Clearing only resets the oneof when case 10 is active; if another case is active
             * that case and its value are kept.
             */
            public Builder clearAccountinfo() {
                if (accountinfoBuilder_ == null) {
                    if (anyCase_ == 10) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 10) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is cleared even when another case is active.
                    accountinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes case 10 the active case, even if only read through the returned
             * builder.
             */
            public AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
                return getAccountinfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the read-only view without creating a nested builder.
             */
            @Override
            public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
                // With a nested builder present this returns its live view, which reflects later
                // edits made through getAccountinfoBuilder().
                if ((anyCase_ == 10) && (accountinfoBuilder_ != null)) {
                    return accountinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 10) {
                        return (AccountInfoProto.AccountInfo) any_;
                    }
                    return AccountInfoProto.AccountInfo.getDefaultInstance();
                }
            }

            /**
             * Moves the stored value into a nested builder on first use; from then on the builder,
             * not any_, owns this field's value and reads go through it.
             */
            private SingleFieldBuilderV3<
                    AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>
            getAccountinfoFieldBuilder() {
                if (accountinfoBuilder_ == null) {
                    // When another case is active, the new builder starts from the default
                    // instance, so asking for this builder drops the other case's value.
                    if (!(anyCase_ == 10)) {
                        any_ = AccountInfoProto.AccountInfo.getDefaultInstance();
                    }
                    accountinfoBuilder_ = new SingleFieldBuilderV3<
                            AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                            (AccountInfoProto.AccountInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ is nulled once the builder owns the value, so any_ must not be read for
                    // case 10 while accountinfoBuilder_ is set.
                    any_ = null;
                }
                // Always switches the oneof to this case, even when the builder already existed,
                // and marks the message changed.
                anyCase_ = 10;
                onChanged();;
                return accountinfoBuilder_;
            }

            /**
             * Case 11 follows the same rules as case 10 above.
             */
            @Override
            public boolean hasAccountinforeply() {
                return anyCase_ == 11;
            }
            @Override
            public AccountInfoReplyProto.AccountInfoReply getAccountinforeply() {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11) {
                        return (AccountInfoReplyProto.AccountInfoReply) any_;
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 11) {
                        return accountinforeplyBuilder_.getMessage();
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                }
            }
            public Builder setAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
                if (accountinforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }

            /**
             * Built at call time; later edits to builderForValue are not seen.
             */
            public Builder setAccountinforeply(AccountInfoReplyProto.AccountInfoReply.Builder builderForValue) {
                if (accountinforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 11;
                return this;
            }
            /**
             * Merges only when case 11 is active and not the shared default instance; otherwise
             * replaces.
             */
            public Builder mergeAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11 &&
                            any_ != AccountInfoReplyProto.AccountInfoReply.getDefaultInstance()) {
                        any_ = AccountInfoReplyProto.AccountInfoReply.newBuilder((AccountInfoReplyProto.AccountInfoReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 11) {
                        accountinforeplyBuilder_.mergeFrom(value);
                    } else {
                        accountinforeplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 11;
                return this;
            }
            /**
             * Leaves any other active case untouched.
             */
            public Builder clearAccountinforeply() {
                if (accountinforeplyBuilder_ == null) {
                    if (anyCase_ == 11) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 11) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountinforeplyBuilder_.clear();
                }
                return this;
            }

            public AccountInfoReplyProto.AccountInfoReply.Builder getAccountinforeplyBuilder() {
                return getAccountinforeplyFieldBuilder().getBuilder();
            }
            /**
             * Live builder view when one exists, else the stored value or the default instance.
             */
            @Override
            public AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder() {
                if ((anyCase_ == 11) && (accountinforeplyBuilder_ != null)) {
                    return accountinforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 11) {
                        return (AccountInfoReplyProto.AccountInfoReply) any_;
                    }
                    return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                }
            }

            /**
             * Same handoff as case 10: seeds from the default instance when another case is
             * active, then moves ownership to the builder and nulls any_.
             */
            private SingleFieldBuilderV3<
                    AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>
            getAccountinforeplyFieldBuilder() {
                if (accountinforeplyBuilder_ == null) {
                    if (!(anyCase_ == 11)) {
                        any_ = AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
                    }
                    accountinforeplyBuilder_ = new SingleFieldBuilderV3<
                            AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>(
                            (AccountInfoReplyProto.AccountInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ must not be read for case 11 once the builder exists.
                    any_ = null;
                }
                anyCase_ = 11;
                onChanged();;
                return accountinforeplyBuilder_;
            }

            /**
             * Case 12 follows the same rules as case 10 above.
             */
            @Override
            public boolean hasAccountinforequest() {
                return anyCase_ == 12;
            }
            @Override
            public AccountInfoRequestProto.AccountInfoRequest getAccountinforequest() {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12) {
                        return (AccountInfoRequestProto.AccountInfoRequest) any_;
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 12) {
                        return accountinforequestBuilder_.getMessage();
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                }
            }
            public Builder setAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
                if (accountinforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountinforequestBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }

            /**
             * Built at call time; later edits to builderForValue are not seen.
             */
            public Builder setAccountinforequest(AccountInfoRequestProto.AccountInfoRequest.Builder builderForValue) {
                if (accountinforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountinforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 12;
                return this;
            }
            /**
             * Merges only when case 12 is active and not the shared default instance; otherwise
             * replaces.
             */
            public Builder mergeAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12 &&
                            any_ != AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance()) {
                        any_ = AccountInfoRequestProto.AccountInfoRequest.newBuilder((AccountInfoRequestProto.AccountInfoRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 12) {
                        accountinforequestBuilder_.mergeFrom(value);
                    } else {
                        accountinforequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 12;
                return this;
            }
            /**
             * Leaves any other active case untouched.
             */
            public Builder clearAccountinforequest() {
                if (accountinforequestBuilder_ == null) {
                    if (anyCase_ == 12) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 12) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountinforequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Requesting this builder makes case 12 active and drops any other case's value.
             */
            public AccountInfoRequestProto.AccountInfoRequest.Builder getAccountinforequestBuilder() {
                return getAccountinforequestFieldBuilder().getBuilder();
            }
            /**
             * Live builder view when one exists, else the stored value or the default instance.
             */
            @Override
            public AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder() {
                if ((anyCase_ == 12) && (accountinforequestBuilder_ != null)) {
                    return accountinforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 12) {
                        return (AccountInfoRequestProto.AccountInfoRequest) any_;
                    }
                    return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
                }
            }

            /**
             * Lazily creates the nested builder for member 12 and makes 12 the selected member.
             * Whatever member was selected before is dropped from any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountInfoRequest, AccountInfoRequest.Builder, AccountInfoRequestOrBuilder>
            getAccountinforequestFieldBuilder() {
                if (accountinforequestBuilder_ == null) {
                    // If another member was selected, start from an empty default
                    // AccountInfoRequest rather than casting an unrelated object in any_.
                    if (!(anyCase_ == 12)) {
                        any_ = AccountInfoRequest.getDefaultInstance();
                    }
                    // isClean() is passed so the nested builder knows whether this parent still
                    // has unreported changes. getParentForChildren() lets edits made through the
                    // nested builder mark this builder as changed.
                    accountinforequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AccountInfoRequest, AccountInfoRequest.Builder, AccountInfoRequestOrBuilder>(
                            (AccountInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder is the only owner of the value. A stale copy
                    // left in any_ would be returned by nothing but would still be held.
                    any_ = null;
                }
                // Set after the builder exists, so asking for the builder always selects member
                // 12, even if it was not selected before.
                anyCase_ = 12;
                onChanged();;
                return accountinforequestBuilder_;
            }

            /**
             * Reports only whether member 13 is selected. A selected member that holds the default
             * instance still counts as present.
             */
            @Override
            public boolean hasAccountstatechanged() {
                return anyCase_ == 13;
            }

            @Override
            public AccountStateChanged getAccountstatechanged() {
                // Never returns null. When another member (or none) is selected, the shared
                // default instance is returned instead.
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        return (AccountStateChanged) any_;
                    }
                    return AccountStateChanged.getDefaultInstance();
                } else {
                    if (anyCase_ == 13) {
                        return accountstatechangedBuilder_.getMessage();
                    }
                    return AccountStateChanged.getDefaultInstance();
                }
            }
           
            /**
             * Replaces whatever member was selected, not just an earlier AccountStateChanged. For
             * example, with case 14 set, this call leaves case 13 and the avatar reply is gone
             * from any_.
             */
            public Builder setAccountstatechanged(AccountStateChanged value) {
                if (accountstatechangedBuilder_ == null) {
                    // Null is rejected only on this path. With a field builder present, the value
                    // is handed straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountstatechangedBuilder_.setMessage(value);
                }
                anyCase_ = 13;
                return this;
            }
            
            /**
             * Builds the given builder immediately, so later edits to builderForValue are not seen
             * by this message.
             */
            public Builder setAccountstatechanged(
                    AccountStateChanged.Builder builderForValue) {
                if (accountstatechangedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountstatechangedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 13;
                return this;
            }
            
            public Builder mergeAccountstatechanged(AccountStateChanged value) {
                if (accountstatechangedBuilder_ == null) {
                    // Identity comparison with the shared default instance. If nothing real is
                    // stored yet, the incoming value is used as is and no copy is made.
                    if (anyCase_ == 13 &&
                            any_ != AccountStateChanged.getDefaultInstance()) {
                        // Merges into a fresh copy, so the stored message object is never mutated.
                        // buildPartial() skips the initialization check that build() would do.
                        any_ = AccountStateChanged.newBuilder((AccountStateChanged) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // Also taken when a different member was selected. In that case the value
                        // replaces it instead of being merged with it.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 13) {
                        accountstatechangedBuilder_.mergeFrom(value);
                    } else {
                        accountstatechangedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 13;
                return this;
            }
            
            /**
             * Does nothing to the slot if another member is selected, so clearing 13 never
             * removes, say, a selected 14.
             */
            public Builder clearAccountstatechanged() {
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                        // Change notification is sent only when something was actually removed.
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is reset even when member 13 is not selected. Its
                    // contents are therefore empty if it is reused later.
                    accountstatechangedBuilder_.clear();
                }
                return this;
            }
           
            /**
             * Side effect: selects member 13 and discards any other selected member, as in
             * getAccountstatechangedFieldBuilder().
             */
            public AccountStateChanged.Builder getAccountstatechangedBuilder() {
                return getAccountstatechangedFieldBuilder().getBuilder();
            }

            @Override
            public AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
                // With a field builder, returns its live view, which reflects later edits made
                // through that builder.
                if ((anyCase_ == 13) && (accountstatechangedBuilder_ != null)) {
                    return accountstatechangedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 13) {
                        // Without a field builder, returns the stored immutable message for member
                        // 13.
                        return (AccountStateChanged) any_;
                    }
                    return AccountStateChanged.getDefaultInstance();
                }
            }
            
            /**
             * Same pattern as getAccountinforequestFieldBuilder(), for member 13.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountStateChanged, AccountStateChanged.Builder, AccountStateChangedOrBuilder>
            getAccountstatechangedFieldBuilder() {
                if (accountstatechangedBuilder_ == null) {
                    if (!(anyCase_ == 13)) {
                        any_ = AccountStateChanged.getDefaultInstance();
                    }
                    accountstatechangedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AccountStateChanged, AccountStateChanged.Builder, AccountStateChangedOrBuilder>(
                            (AccountStateChanged) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 13;
                onChanged();;
                return accountstatechangedBuilder_;
            }

            @Override
            public boolean hasAvatarreply() {
                // Member 14 is selected only when anyCase_ is exactly 14.
                return anyCase_ == 14;
            }

            @Override
            public AvatarReply getAvatarreply() {
                // Reads from any_ until a field builder exists, then from the builder. The default
                // instance is returned when 14 is not selected.
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        return (AvatarReply) any_;
                    }
                    return AvatarReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 14) {
                        return avatarreplyBuilder_.getMessage();
                    }
                    return AvatarReply.getDefaultInstance();
                }
            }
            
            /**
             * Selects member 14 and drops any other member held in any_.
             */
            public Builder setAvatarreply(AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(value);
                }
                anyCase_ = 14;
                return this;
            }
            
            public Builder setAvatarreply(
                    AvatarReply.Builder builderForValue) {
                if (avatarreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 14;
                return this;
            }
           
            public Builder mergeAvatarreply(AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // An existing non-default AvatarReply is merged into a copy. Otherwise value
                    // simply becomes the stored member.
                    if (anyCase_ == 14 &&
                            any_ != AvatarReply.getDefaultInstance()) {
                        any_ = AvatarReply.newBuilder((AvatarReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 14) {
                        avatarreplyBuilder_.mergeFrom(value);
                    } else {
                        avatarreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 14;
                return this;
            }
            
            /**
             * Has no effect on the slot unless member 14 is selected.
             */
            public Builder clearAvatarreply() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarreplyBuilder_.clear();
                }
                return this;
            }
            
            /**
             * Calling this switches the slot to member 14 even when only reading through the
             * returned builder is intended.
             */
            public AvatarReply.Builder getAvatarreplyBuilder() {
                return getAvatarreplyFieldBuilder().getBuilder();
            }

            @Override
            public AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
                // Live view from the field builder if one exists, otherwise the stored message or
                // the default.
                if ((anyCase_ == 14) && (avatarreplyBuilder_ != null)) {
                    return avatarreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 14) {
                        return (AvatarReply) any_;
                    }
                    return AvatarReply.getDefaultInstance();
                }
            }
            
            /**
             * Lazily creates the member 14 field builder, seeded with the current AvatarReply or
             * an empty default, and takes ownership of the value.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarReply, AvatarReply.Builder, AvatarReplyOrBuilder>
            getAvatarreplyFieldBuilder() {
                if (avatarreplyBuilder_ == null) {
                    if (!(anyCase_ == 14)) {
                        any_ = AvatarReply.getDefaultInstance();
                    }
                    avatarreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AvatarReply, AvatarReply.Builder, AvatarReplyOrBuilder>(
                            (AvatarReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 14;
                onChanged();;
                return avatarreplyBuilder_;
            }

            @Override
            public boolean hasAvatarrequest() {
                // Member 15 is selected only when anyCase_ is exactly 15.
                return anyCase_ == 15;
            }

            @Override
            public AvatarRequest getAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        return (AvatarRequest) any_;
                    }
                    return AvatarRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 15) {
                        return avatarrequestBuilder_.getMessage();
                    }
                    return AvatarRequest.getDefaultInstance();
                }
            }
            
            /**
             * Selects member 15 and drops any other member held in any_.
             */
            public Builder setAvatarrequest(AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(value);
                }
                anyCase_ = 15;
                return this;
            }
           
            public Builder setAvatarrequest(
                    AvatarRequest.Builder builderForValue) {
                if (avatarrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 15;
                return this;
            }
            
            public Builder mergeAvatarrequest(AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    // Merges only when an AvatarRequest other than the shared default is stored.
                    // Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 15 &&
                            any_ != AvatarRequest.getDefaultInstance()) {
                        any_ = AvatarRequest.newBuilder((AvatarRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 15) {
                        avatarrequestBuilder_.mergeFrom(value);
                    } else {
                        avatarrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 15;
                return this;
            }
           
            /**
             * Has no effect on the slot unless member 15 is selected.
             */
            public Builder clearAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 15) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarrequestBuilder_.clear();
                }
                return this;
            }
            
            /**
             * Switches the slot to member 15 as a side effect.
             */
            public AvatarRequest.Builder getAvatarrequestBuilder() {
                return getAvatarrequestFieldBuilder().getBuilder();
            }

            @Override
            public AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
                if ((anyCase_ == 15) && (avatarrequestBuilder_ != null)) {
                    return avatarrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 15) {
                        return (AvatarRequest) any_;
                    }
                    return AvatarRequest.getDefaultInstance();
                }
            }
            
            /**
             * Lazily creates the member 15 field builder and moves ownership of the value out of
             * any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarRequest, AvatarRequest.Builder, AvatarRequestOrBuilder>
            getAvatarrequestFieldBuilder() {
                if (avatarrequestBuilder_ == null) {
                    if (!(anyCase_ == 15)) {
                        any_ = AvatarRequest.getDefaultInstance();
                    }
                    avatarrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AvatarRequest, AvatarRequest.Builder, AvatarRequestOrBuilder>(
                            (AvatarRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 15;
                onChanged();;
                return avatarrequestBuilder_;
            }

            @Override
            public boolean hasCertificatesigningreply() {
                // Member 16 is selected only when anyCase_ is exactly 16.
                return anyCase_ == 16;
            }

            @Override
            public CertificateSigningReply getCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReply) any_;
                    }
                    return CertificateSigningReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 16) {
                        return certificatesigningreplyBuilder_.getMessage();
                    }
                    return CertificateSigningReply.getDefaultInstance();
                }
            }
           
            /**
             * Selects member 16 and drops any other member held in any_.
             */
            public Builder setCertificatesigningreply(CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(value);
                }
                anyCase_ = 16;
                return this;
            }
            
            public Builder setCertificatesigningreply(
                    CertificateSigningReply.Builder builderForValue) {
                if (certificatesigningreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 16;
                return this;
            }
   
            public Builder mergeCertificatesigningreply(CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    // Merges only when a CertificateSigningReply other than the shared default is
                    // stored. Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 16 &&
                            any_ != CertificateSigningReply.getDefaultInstance()) {
                        any_ = CertificateSigningReply.newBuilder((CertificateSigningReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 16) {
                        certificatesigningreplyBuilder_.mergeFrom(value);
                    } else {
                        certificatesigningreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 16;
                return this;
            }
          
            /**
             * Has no effect on the slot unless member 16 is selected.
             */
            public Builder clearCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 16) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    certificatesigningreplyBuilder_.clear();
                }
                return this;
            }
          
            /**
             * Switches the slot to member 16 as a side effect.
             */
            public CertificateSigningReply.Builder getCertificatesigningreplyBuilder() {
                return getCertificatesigningreplyFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
                if ((anyCase_ == 16) && (certificatesigningreplyBuilder_ != null)) {
                    return certificatesigningreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReply) any_;
                    }
                    return CertificateSigningReply.getDefaultInstance();
                }
            }
          
            /**
             * Lazily creates the member 16 field builder and moves ownership of the value out of
             * any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningReply, CertificateSigningReply.Builder, CertificateSigningReplyOrBuilder>
            getCertificatesigningreplyFieldBuilder() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (!(anyCase_ == 16)) {
                        any_ = CertificateSigningReply.getDefaultInstance();
                    }
                    certificatesigningreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CertificateSigningReply, CertificateSigningReply.Builder, CertificateSigningReplyOrBuilder>(
                            (CertificateSigningReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 16;
                onChanged();;
                return certificatesigningreplyBuilder_;
            }

            @Override
            public boolean hasCertificatesigningrequest() {
                // Member 17 is selected only when anyCase_ is exactly 17.
                return anyCase_ == 17;
            }

            @Override
            public CertificateSigningRequest getCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 17) {
                        return certificatesigningrequestBuilder_.getMessage();
                    }
                    return CertificateSigningRequest.getDefaultInstance();
                }
            }
           
            /**
             * Selects member 17 and drops any other member held in any_.
             */
            public Builder setCertificatesigningrequest(CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(value);
                }
                anyCase_ = 17;
                return this;
            }
         
            public Builder setCertificatesigningrequest(
                    CertificateSigningRequest.Builder builderForValue) {
                if (certificatesigningrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 17;
                return this;
            }
           
            public Builder mergeCertificatesigningrequest(CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    // Merges only when a CertificateSigningRequest other than the shared default
                    // is stored. Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 17 &&
                            any_ != CertificateSigningRequest.getDefaultInstance()) {
                        any_ = CertificateSigningRequest.newBuilder((CertificateSigningRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 17) {
                        certificatesigningrequestBuilder_.mergeFrom(value);
                    } else {
                        certificatesigningrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 17;
                return this;
            }
    
            /**
             * Has no effect on the slot unless member 17 is selected.
             */
            public Builder clearCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 17) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    certificatesigningrequestBuilder_.clear();
                }
                return this;
            }
         
            /**
             * Switches the slot to member 17 as a side effect, through its field builder.
             */
            public CertificateSigningRequest.Builder getCertificatesigningrequestBuilder() {
                return getCertificatesigningrequestFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
                // When a nested builder exists it owns the live value, so it is read from there
                // and not from any_, which is null at that point.
                if ((anyCase_ == 17) && (certificatesigningrequestBuilder_ != null)) {
                    return certificatesigningrequestBuilder_.getMessageOrBuilder();
                }
                else {
                    // With no nested builder the value sits in any_. The cast is only reached when
                    // anyCase_ is 17, so any_ holds this type.
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequestProto.CertificateSigningRequest
                            .getDefaultInstance();
                }
            }

            /**
             * Once this runs, the value lives in the nested builder and any_ stays null for as
             * long as case 17 is selected. Every accessor checks the builder first for that
             * reason.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> getCertificatesigningrequestFieldBuilder() {
                if (certificatesigningrequestBuilder_ == null) {
                    // If another member or none was selected, the builder starts from the default
                    // instance. The old any_ is not carried across, so the previous member's value
                    // is dropped here.
                    if (!(anyCase_ == 17)) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest
                                .getDefaultInstance();
                    }
                    certificatesigningrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder>(
                            (CertificateSigningRequestProto.CertificateSigningRequest) any_,
                            getParentForChildren(), isClean());
                    // The builder now holds the only copy. Clearing any_ keeps the value in one
                    // place.
                    any_ = null;
                }
                // Asking for the field builder selects this member, even if the caller never edits
                // it. Other getters will then return the default instead of whatever was set
                // before.
                anyCase_ = 17;
                // Notifies the parent builder chain of the change, including when only the
                // selected case changed.
                onChanged();
                return certificatesigningrequestBuilder_;
            }

            @Override
            public boolean hasCreateaccountreply() {
                // Presence depends on the case alone. A member set to its default instance still
                // reports as present.
                return anyCase_ == 18;
            }

            @Override
            public CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
                // Without a nested builder, an unselected member always reads as the default
                // instance, never null.
                if (createaccountreplyBuilder_ == null) {
                    if (anyCase_ == 18) {
                        return (CreateAccountReplyProto.CreateAccountReply) any_;
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
                else {
                    // The nested builder can outlive its selection. Setting another member does
                    // not clear it, so its content may be stale. The case check keeps that content
                    // from leaking out.
                    if (anyCase_ == 18) {
                        return createaccountreplyBuilder_.getMessage();
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
            }

            public Builder setCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply value) {
                if (createaccountreplyBuilder_ == null) {
                    // Null is rejected up front, so any_ never holds null while anyCase_ selects
                    // this member.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    // When a nested builder exists, the value goes into it instead of any_. That
                    // keeps the rule that any_ is null while the builder is in use.
                    createaccountreplyBuilder_.setMessage(value);
                }
                // Set after both branches, so the selection switches to 18 whichever path stored
                // the value.
                anyCase_ = 18;
                return this;
            }

            public Builder setCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply.Builder builderForValue) {
                if (createaccountreplyBuilder_ == null) {
                    // The value is built at call time. Later edits to builderForValue do not reach
                    // this message.
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    createaccountreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 18;
                return this;
            }

            public Builder mergeCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply value) {
                if (createaccountreplyBuilder_ == null) {
                    // The identity test against the shared default instance skips a copy-and-merge
                    // when nothing was stored yet. In that case the incoming value is used as it
                    // stands.
                    if (anyCase_ == 18
                        && any_ != CreateAccountReplyProto.CreateAccountReply
                                .getDefaultInstance()) {
                        // buildPartial is used so the merge does not fail over fields left unset
                        // in the result.
                        any_ = CreateAccountReplyProto.CreateAccountReply
                                .newBuilder((CreateAccountReplyProto.CreateAccountReply) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        // When another member was selected, nothing of it is merged. The incoming
                        // value replaces it outright.
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merging only combines with content that is currently selected. A stale
                    // builder left over from an earlier selection is overwritten, not merged into.
                    if (anyCase_ == 18) {
                        createaccountreplyBuilder_.mergeFrom(value);
                    }
                    else {
                        createaccountreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 18;
                return this;
            }

            public Builder clearCreateaccountreply() {
                if (createaccountreplyBuilder_ == null) {
                    // Clearing does nothing if another member is selected, so it never removes
                    // someone else's value.
                    if (anyCase_ == 18) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 18) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is reset even when another member is selected, so stale
                    // content cannot reappear if this member is selected again.
                    createaccountreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this selects the create-account reply, seeding it with the default instance
             * if it was not already selected.
             */
            public CreateAccountReplyProto.CreateAccountReply.Builder getCreateaccountreplyBuilder() {
                return getCreateaccountreplyFieldBuilder().getBuilder();
            }

            @Override
            public CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
                // This returns the live builder view when one exists, so reading does not force a
                // build.
                if ((anyCase_ == 18) && (createaccountreplyBuilder_ != null)) {
                    return createaccountreplyBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 18) {
                        return (CreateAccountReplyProto.CreateAccountReply) any_;
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
            }

            /**
             * Same handover as for field 17: the value moves into the nested builder, any_ is
             * cleared and the case switches to 18.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> getCreateaccountreplyFieldBuilder() {
                if (createaccountreplyBuilder_ == null) {
                    // Switching from another member starts from the default instance instead of
                    // converting the old value.
                    if (!(anyCase_ == 18)) {
                        any_ = CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                    }
                    createaccountreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder>(
                            (CreateAccountReplyProto.CreateAccountReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 18;
                onChanged();
                return createaccountreplyBuilder_;
            }

            @Override
            public boolean hasCreateaccountrequest() {
                return anyCase_ == 19;
            }

            @Override
            public CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
                // Reads any_ only when no nested builder exists. Otherwise it reads the builder,
                // and only while case 19 is selected.
                if (createaccountrequestBuilder_ == null) {
                    if (anyCase_ == 19) {
                        return (CreateAccountRequestProto.CreateAccountRequest) any_;
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 19) {
                        return createaccountrequestBuilder_.getMessage();
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
            }

            public Builder setCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest value) {
                if (createaccountrequestBuilder_ == null) {
                    // Null is refused, so a selected case 19 never pairs with a null any_.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    createaccountrequestBuilder_.setMessage(value);
                }
                anyCase_ = 19;
                return this;
            }

            public Builder setCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest.Builder builderForValue) {
                if (createaccountrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    createaccountrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 19;
                return this;
            }

            public Builder mergeCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest value) {
                if (createaccountrequestBuilder_ == null) {
                    // The default-instance identity test avoids a needless merge when the stored
                    // value is still the untouched default.
                    if (anyCase_ == 19
                        && any_ != CreateAccountRequestProto.CreateAccountRequest
                                .getDefaultInstance()) {
                        any_ = CreateAccountRequestProto.CreateAccountRequest
                                .newBuilder((CreateAccountRequestProto.CreateAccountRequest) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges into the nested builder only if case 19 is current. Otherwise its old
                    // content is replaced.
                    if (anyCase_ == 19) {
                        createaccountrequestBuilder_.mergeFrom(value);
                    }
                    else {
                        createaccountrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 19;
                return this;
            }

            public Builder clearCreateaccountrequest() {
                if (createaccountrequestBuilder_ == null) {
                    if (anyCase_ == 19) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 19) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resets leftover builder content even when another member is selected.
                    createaccountrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 19 as a side effect, deselecting any other member.
             */
            public CreateAccountRequestProto.CreateAccountRequest.Builder getCreateaccountrequestBuilder() {
                return getCreateaccountrequestFieldBuilder().getBuilder();
            }

            @Override
            public CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
                if ((anyCase_ == 19) && (createaccountrequestBuilder_ != null)) {
                    return createaccountrequestBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 19) {
                        return (CreateAccountRequestProto.CreateAccountRequest) any_;
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> getCreateaccountrequestFieldBuilder() {
                // Moves ownership of the value from any_ into the new nested builder. After this,
                // any_ stays null for case 19.
                if (createaccountrequestBuilder_ == null) {
                    if (!(anyCase_ == 19)) {
                        any_ = CreateAccountRequestProto.CreateAccountRequest
                                .getDefaultInstance();
                    }
                    createaccountrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder>(
                            (CreateAccountRequestProto.CreateAccountRequest) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 19;
                onChanged();
                return createaccountrequestBuilder_;
            }

            @Override
            public boolean hasDatarange() {
                return anyCase_ == 20;
            }

            @Override
            public DataRangeProto.DataRange getDatarange() {
                // When the nested builder exists but another member is selected, the default is
                // returned instead of the builder's possibly stale content.
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20) {
                        return (DataRangeProto.DataRange) any_;
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 20) {
                        return datarangeBuilder_.getMessage();
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
            }

            public Builder setDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    datarangeBuilder_.setMessage(value);
                }
                anyCase_ = 20;
                return this;
            }

            public Builder setDatarange(
                    DataRangeProto.DataRange.Builder builderForValue) {
                if (datarangeBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    datarangeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 20;
                return this;
            }

            public Builder mergeDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    // The incoming range is copied as it stands when nothing non-default is
                    // stored. Otherwise it is merged into a copy of the stored one.
                    if (anyCase_ == 20
                        && any_ != DataRangeProto.DataRange.getDefaultInstance()) {
                        any_ = DataRangeProto.DataRange
                                .newBuilder((DataRangeProto.DataRange) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Only merges with the builder if case 20 is current. A stale builder is
                    // overwritten instead.
                    if (anyCase_ == 20) {
                        datarangeBuilder_.mergeFrom(value);
                    }
                    else {
                        datarangeBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 20;
                return this;
            }

            public Builder clearDatarange() {
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 20) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Clears the builder unconditionally, so a later selection of case 20 starts
                    // empty.
                    datarangeBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 20 even if the returned builder is never touched.
             */
            public DataRangeProto.DataRange.Builder getDatarangeBuilder() {
                return getDatarangeFieldBuilder().getBuilder();
            }

            @Override
            public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
                if ((anyCase_ == 20) && (datarangeBuilder_ != null)) {
                    return datarangeBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 20) {
                        return (DataRangeProto.DataRange) any_;
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> getDatarangeFieldBuilder() {
                // Hands the current value, or the default if case 20 was not selected, to the new
                // nested builder and clears any_.
                if (datarangeBuilder_ == null) {
                    if (!(anyCase_ == 20)) {
                        any_ = DataRangeProto.DataRange.getDefaultInstance();
                    }
                    datarangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder>(
                            (DataRangeProto.DataRange) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 20;
                onChanged();
                return datarangeBuilder_;
            }

            @Override
            public boolean hasDirectoryinfo() {
                return anyCase_ == 21;
            }

            @Override
            public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
                // Falls back to the default instance whenever case 21 is not selected, whichever
                // storage is in use.
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21) {
                        return (DirectoryInfoProto.DirectoryInfo) any_;
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 21) {
                        return directoryinfoBuilder_.getMessage();
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
            }

            public Builder setDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    directoryinfoBuilder_.setMessage(value);
                }
                anyCase_ = 21;
                return this;
            }

            public Builder setDirectoryinfo(
                    DirectoryInfoProto.DirectoryInfo.Builder builderForValue) {
                if (directoryinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    directoryinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 21;
                return this;
            }

            public Builder mergeDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    // A stored default instance is simply replaced. Any other stored value is
                    // merged with the incoming one.
                    if (anyCase_ == 21
                        && any_ != DirectoryInfoProto.DirectoryInfo
                                .getDefaultInstance()) {
                        any_ = DirectoryInfoProto.DirectoryInfo
                                .newBuilder((DirectoryInfoProto.DirectoryInfo) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges into the builder only while case 21 is selected. Otherwise the
                    // builder is overwritten.
                    if (anyCase_ == 21) {
                        directoryinfoBuilder_.mergeFrom(value);
                    }
                    else {
                        directoryinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 21;
                return this;
            }

            public Builder clearDirectoryinfo() {
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 21) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resets the builder even when another member is selected, so stale content
                    // cannot come back.
                    directoryinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 21 as a side effect.
             */
            public DirectoryInfoProto.DirectoryInfo.Builder getDirectoryinfoBuilder() {
                return getDirectoryinfoFieldBuilder().getBuilder();
            }

            @Override
            public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
                if ((anyCase_ == 21) && (directoryinfoBuilder_ != null)) {
                    return directoryinfoBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 21) {
                        return (DirectoryInfoProto.DirectoryInfo) any_;
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> getDirectoryinfoFieldBuilder() {
                // Same handover as above: the value moves into the builder, any_ becomes null and
                // the case becomes 21.
                if (directoryinfoBuilder_ == null) {
                    if (!(anyCase_ == 21)) {
                        any_ = DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                    }
                    directoryinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder>(
                            (DirectoryInfoProto.DirectoryInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 21;
                onChanged();
                return directoryinfoBuilder_;
            }

            @Override
            public boolean hasDownloadabort() {
                return anyCase_ == 22;
            }

            @Override
            public DownloadAbortProto.DownloadAbort getDownloadabort() {
                // Returns the default instance rather than null when case 22 is not selected.
                if (downloadabortBuilder_ == null) {
                    if (anyCase_ == 22) {
                        return (DownloadAbortProto.DownloadAbort) any_;
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 22) {
                        return downloadabortBuilder_.getMessage();
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
            }

            public Builder setDownloadabort(DownloadAbortProto.DownloadAbort value) {
                if (downloadabortBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    downloadabortBuilder_.setMessage(value);
                }
                anyCase_ = 22;
                return this;
            }

            public Builder setDownloadabort(
                    DownloadAbortProto.DownloadAbort.Builder builderForValue) {
                if (downloadabortBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    downloadabortBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 22;
                return this;
            }

            public Builder mergeDownloadabort(DownloadAbortProto.DownloadAbort value) {
                if (downloadabortBuilder_ == null) {
                    // Replaces a stored default outright. Otherwise it merges into a copy of the
                    // stored value.
                    if (anyCase_ == 22
                        && any_ != DownloadAbortProto.DownloadAbort
                                .getDefaultInstance()) {
                        any_ = DownloadAbortProto.DownloadAbort
                                .newBuilder((DownloadAbortProto.DownloadAbort) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges only with content that is selected as case 22.
                    if (anyCase_ == 22) {
                        downloadabortBuilder_.mergeFrom(value);
                    }
                    else {
                        downloadabortBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 22;
                return this;
            }

            public Builder clearDownloadabort() {
                if (downloadabortBuilder_ == null) {
                    if (anyCase_ == 22) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 22) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Clears the nested builder in every case, so a later selection does not reuse
                    // old content.
                    downloadabortBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 22 even if the returned builder is left unchanged.
             */
            public DownloadAbortProto.DownloadAbort.Builder getDownloadabortBuilder() {
                return getDownloadabortFieldBuilder().getBuilder();
            }

            @Override
            public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
                if ((anyCase_ == 22) && (downloadabortBuilder_ != null)) {
                    return downloadabortBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 22) {
                        return (DownloadAbortProto.DownloadAbort) any_;
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
            }

          // Lazily creates the field builder, moving the current oneof value into it.
          private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> 
              getDownloadabortFieldBuilder() {
            if (downloadabortBuilder_ == null) {
              // any_ may hold another member's message or null. Seeding with the default instance
              // keeps the cast below from failing and drops the other member's value.
              if (!(anyCase_ == 22)) {
                any_ = DownloadAbortProto.DownloadAbort.getDefaultInstance();
              }
              downloadabortBuilder_ = new SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder>(
                  (DownloadAbortProto.DownloadAbort) any_,
                  getParentForChildren(),
                  isClean());
              // The field builder now owns the value. Clearing any_ stops later reads from seeing
              // a stale copy.
              any_ = null;
            }
            // Requesting the builder selects this member even if nothing is edited. For example,
            // with fileinfo set (case 25), calling getDownloadabortFieldBuilder leaves case 22
            // with an empty DownloadAbort.
            anyCase_ = 22;
            onChanged();;
            return downloadabortBuilder_;
          }

          /**
           * Presence depends only on the case number. A member set to its default message still
           * reports true.
           */
          @Override
          public boolean hasDownloadqueued() {
            return anyCase_ == 23;
          }

          @Override
          public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (downloadqueuedBuilder_ == null) {
              if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            } else {
              // A builder left over from an earlier selection of this member may still exist after
              // the case moved on. The case check keeps its content from leaking out.
              if (anyCase_ == 23) {
                return downloadqueuedBuilder_.getMessage();
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
          }

          /**
           * Replaces any other member. If a builder for this member exists, the value goes into it
           * so that later getDownloadqueuedBuilder calls see it.
           */
          public AnyMessage.Builder setDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
            if (downloadqueuedBuilder_ == null) {
              // Rejects null here, because storing null in any_ with anyCase_ 23 would make
              // getDownloadqueued return null instead of a message.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              downloadqueuedBuilder_.setMessage(value);
            }
            anyCase_ = 23;
            return this;
          }

          /**
           * Takes a snapshot via build(). Later edits to builderForValue do not reach this
           * message, and a null builderForValue throws when it is dereferenced.
           */
          public AnyMessage.Builder setDownloadqueued(
              DownloadQueuedProto.DownloadQueued.Builder builderForValue) {
            if (downloadqueuedBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              downloadqueuedBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 23;
            return this;
          }

          public AnyMessage.Builder mergeDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
            if (downloadqueuedBuilder_ == null) {
              // The identity check against the default instance skips a needless merge: merging
              // value into an empty message yields value. If another member is set, value replaces
              // it rather than merging.
              if (anyCase_ == 23
                  && any_ != DownloadQueuedProto.DownloadQueued.getDefaultInstance()) {
                // buildPartial is used so that a merged result missing required fields does not
                // throw while still being assembled.
                any_ = DownloadQueuedProto.DownloadQueued.newBuilder((DownloadQueuedProto.DownloadQueued) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 23) {
                downloadqueuedBuilder_.mergeFrom(value);
              } else {
                downloadqueuedBuilder_.setMessage(value);
              }
            }
            anyCase_ = 23;
            return this;
          }

          /**
           * Only clears when downloadqueued is the set member. Clearing a member that is not set
           * leaves the current one untouched.
           */
          public AnyMessage.Builder clearDownloadqueued() {
            if (downloadqueuedBuilder_ == null) {
              if (anyCase_ == 23) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 23) {
                anyCase_ = 0;
                any_ = null;
              }
              // The field builder is reset whether or not its member was set, so old content
              // cannot come back on the next reselection.
              downloadqueuedBuilder_.clear();
            }
            return this;
          }

          /**
           * Has the side effect of selecting downloadqueued (case 23) and replacing any other
           * member. Use getDownloadqueuedOrBuilder to read without changing the case.
           */
          public DownloadQueuedProto.DownloadQueued.Builder getDownloadqueuedBuilder() {
            return getDownloadqueuedFieldBuilder().getBuilder();
          }

          /**
           * Read-only access that never changes the case. When a field builder is active, the
           * returned view can reflect later edits made through it.
           */
          @Override
          public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if ((anyCase_ == 23) && (downloadqueuedBuilder_ != null)) {
              return downloadqueuedBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
          }

          /**
           * Same move of ownership as getDownloadabortFieldBuilder, for case 23.
           */
          private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> 
              getDownloadqueuedFieldBuilder() {
            if (downloadqueuedBuilder_ == null) {
              if (!(anyCase_ == 23)) {
                any_ = DownloadQueuedProto.DownloadQueued.getDefaultInstance();
              }
              downloadqueuedBuilder_ = new SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder>(
                  (DownloadQueuedProto.DownloadQueued) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 23;
            onChanged();;
            return downloadqueuedBuilder_;
          }

          /**
           * True only for case 24. For example, after setFileinfo the case is 25 and this returns
           * false.
           */
          @Override
          public boolean hasDownloadrequest() {
            return anyCase_ == 24;
          }

          @Override
          public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (downloadrequestBuilder_ == null) {
              if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            } else {
              if (anyCase_ == 24) {
                return downloadrequestBuilder_.getMessage();
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 24.
           */
          public AnyMessage.Builder setDownloadrequest(DownloadRequestProto.DownloadRequest value) {
            if (downloadrequestBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              downloadrequestBuilder_.setMessage(value);
            }
            anyCase_ = 24;
            return this;
          }

          public AnyMessage.Builder setDownloadrequest(
              DownloadRequestProto.DownloadRequest.Builder builderForValue) {
            if (downloadrequestBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              downloadrequestBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 24;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 24. A differently set member is
           * replaced, not merged.
           */
          public AnyMessage.Builder mergeDownloadrequest(DownloadRequestProto.DownloadRequest value) {
            if (downloadrequestBuilder_ == null) {
              if (anyCase_ == 24
                  && any_ != DownloadRequestProto.DownloadRequest.getDefaultInstance()) {
                any_ = DownloadRequestProto.DownloadRequest.newBuilder((DownloadRequestProto.DownloadRequest) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 24) {
                downloadrequestBuilder_.mergeFrom(value);
              } else {
                downloadrequestBuilder_.setMessage(value);
              }
            }
            anyCase_ = 24;
            return this;
          }

          /**
           * No-op unless case 24 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearDownloadrequest() {
            if (downloadrequestBuilder_ == null) {
              if (anyCase_ == 24) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 24) {
                anyCase_ = 0;
                any_ = null;
              }
              downloadrequestBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects downloadrequest (case 24) as a side effect.
           */
          public DownloadRequestProto.DownloadRequest.Builder getDownloadrequestBuilder() {
            return getDownloadrequestFieldBuilder().getBuilder();
          }

          @Override
          public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if ((anyCase_ == 24) && (downloadrequestBuilder_ != null)) {
              return downloadrequestBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 24.
           */
          private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> 
              getDownloadrequestFieldBuilder() {
            if (downloadrequestBuilder_ == null) {
              if (!(anyCase_ == 24)) {
                any_ = DownloadRequestProto.DownloadRequest.getDefaultInstance();
              }
              downloadrequestBuilder_ = new SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder>(
                  (DownloadRequestProto.DownloadRequest) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 24;
            onChanged();;
            return downloadrequestBuilder_;
          }

          /**
           * True only for case 25.
           */
          @Override
          public boolean hasFileinfo() {
            return anyCase_ == 25;
          }

          @Override
          public FileInfoProto.FileInfo getFileinfo() {
            if (fileinfoBuilder_ == null) {
              if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            } else {
              if (anyCase_ == 25) {
                return fileinfoBuilder_.getMessage();
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 25.
           */
          public AnyMessage.Builder setFileinfo(FileInfoProto.FileInfo value) {
            if (fileinfoBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              fileinfoBuilder_.setMessage(value);
            }
            anyCase_ = 25;
            return this;
          }

          public AnyMessage.Builder setFileinfo(
              FileInfoProto.FileInfo.Builder builderForValue) {
            if (fileinfoBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              fileinfoBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 25;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 25.
           */
          public AnyMessage.Builder mergeFileinfo(FileInfoProto.FileInfo value) {
            if (fileinfoBuilder_ == null) {
              if (anyCase_ == 25
                  && any_ != FileInfoProto.FileInfo.getDefaultInstance()) {
                any_ = FileInfoProto.FileInfo.newBuilder((FileInfoProto.FileInfo) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 25) {
                fileinfoBuilder_.mergeFrom(value);
              } else {
                fileinfoBuilder_.setMessage(value);
              }
            }
            anyCase_ = 25;
            return this;
          }

          /**
           * No-op unless case 25 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFileinfo() {
            if (fileinfoBuilder_ == null) {
              if (anyCase_ == 25) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 25) {
                anyCase_ = 0;
                any_ = null;
              }
              fileinfoBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects fileinfo (case 25) as a side effect.
           */
          public FileInfoProto.FileInfo.Builder getFileinfoBuilder() {
            return getFileinfoFieldBuilder().getBuilder();
          }

          @Override
          public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if ((anyCase_ == 25) && (fileinfoBuilder_ != null)) {
              return fileinfoBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 25.
           */
          private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> 
              getFileinfoFieldBuilder() {
            if (fileinfoBuilder_ == null) {
              if (!(anyCase_ == 25)) {
                any_ = FileInfoProto.FileInfo.getDefaultInstance();
              }
              fileinfoBuilder_ = new SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  (FileInfoProto.FileInfo) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 25;
            onChanged();;
            return fileinfoBuilder_;
          }

          /**
           * True only for case 26.
           */
          @Override
          public boolean hasFilelist() {
            return anyCase_ == 26;
          }

          @Override
          public FileListProto.FileList getFilelist() {
            if (filelistBuilder_ == null) {
              if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
              }
              return FileListProto.FileList.getDefaultInstance();
            } else {
              if (anyCase_ == 26) {
                return filelistBuilder_.getMessage();
              }
              return FileListProto.FileList.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 26.
           */
          public AnyMessage.Builder setFilelist(FileListProto.FileList value) {
            if (filelistBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filelistBuilder_.setMessage(value);
            }
            anyCase_ = 26;
            return this;
          }

          public AnyMessage.Builder setFilelist(
              FileListProto.FileList.Builder builderForValue) {
            if (filelistBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              filelistBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 26;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 26.
           */
          public AnyMessage.Builder mergeFilelist(FileListProto.FileList value) {
            if (filelistBuilder_ == null) {
              if (anyCase_ == 26
                  && any_ != FileListProto.FileList.getDefaultInstance()) {
                any_ = FileListProto.FileList.newBuilder((FileListProto.FileList) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 26) {
                filelistBuilder_.mergeFrom(value);
              } else {
                filelistBuilder_.setMessage(value);
              }
            }
            anyCase_ = 26;
            return this;
          }

          /**
           * No-op unless case 26 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFilelist() {
            if (filelistBuilder_ == null) {
              if (anyCase_ == 26) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 26) {
                anyCase_ = 0;
                any_ = null;
              }
              filelistBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects filelist (case 26) as a side effect.
           */
          public FileListProto.FileList.Builder getFilelistBuilder() {
            return getFilelistFieldBuilder().getBuilder();
          }

          @Override
          public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if ((anyCase_ == 26) && (filelistBuilder_ != null)) {
              return filelistBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
              }
              return FileListProto.FileList.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 26.
           */
          private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> 
              getFilelistFieldBuilder() {
            if (filelistBuilder_ == null) {
              if (!(anyCase_ == 26)) {
                any_ = FileListProto.FileList.getDefaultInstance();
              }
              filelistBuilder_ = new SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder>(
                  (FileListProto.FileList) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 26;
            onChanged();;
            return filelistBuilder_;
          }

          /**
           * True only for case 27.
           */
          @Override
          public boolean hasFilelistrequest() {
            return anyCase_ == 27;
          }

          @Override
          public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (filelistrequestBuilder_ == null) {
              if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            } else {
              if (anyCase_ == 27) {
                return filelistrequestBuilder_.getMessage();
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 27.
           */
          public AnyMessage.Builder setFilelistrequest(FileListRequestProto.FileListRequest value) {
            if (filelistrequestBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filelistrequestBuilder_.setMessage(value);
            }
            anyCase_ = 27;
            return this;
          }

          public AnyMessage.Builder setFilelistrequest(
              FileListRequestProto.FileListRequest.Builder builderForValue) {
            if (filelistrequestBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              filelistrequestBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 27;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 27.
           */
          public AnyMessage.Builder mergeFilelistrequest(FileListRequestProto.FileListRequest value) {
            if (filelistrequestBuilder_ == null) {
              if (anyCase_ == 27
                  && any_ != FileListRequestProto.FileListRequest.getDefaultInstance()) {
                any_ = FileListRequestProto.FileListRequest.newBuilder((FileListRequestProto.FileListRequest) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 27) {
                filelistrequestBuilder_.mergeFrom(value);
              } else {
                filelistrequestBuilder_.setMessage(value);
              }
            }
            anyCase_ = 27;
            return this;
          }

          /**
           * No-op unless case 27 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFilelistrequest() {
            if (filelistrequestBuilder_ == null) {
              if (anyCase_ == 27) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 27) {
                anyCase_ = 0;
                any_ = null;
              }
              filelistrequestBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects filelistrequest (case 27) as a side effect.
           */
          public FileListRequestProto.FileListRequest.Builder getFilelistrequestBuilder() {
            return getFilelistrequestFieldBuilder().getBuilder();
          }

          @Override
          public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if ((anyCase_ == 27) && (filelistrequestBuilder_ != null)) {
              return filelistrequestBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 27.
           */
          private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> 
              getFilelistrequestFieldBuilder() {
            if (filelistrequestBuilder_ == null) {
              if (!(anyCase_ == 27)) {
                any_ = FileListRequestProto.FileListRequest.getDefaultInstance();
              }
              filelistrequestBuilder_ = new SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder>(
                  (FileListRequestProto.FileListRequest) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 27;
            onChanged();;
            return filelistrequestBuilder_;
          }

          /**
           * True only for case 28.
           */
          @Override
          public boolean hasFilepartinfolist() {
            return anyCase_ == 28;
          }

          @Override
          public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            // Returns the default instance, never null, when another member or none is set.
            if (filepartinfolistBuilder_ == null) {
              if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
              }
              return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            } else {
              if (anyCase_ == 28) {
                return filepartinfolistBuilder_.getMessage();
              }
              return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 28.
           */
          public AnyMessage.Builder setFilepartinfolist(FilePartInfoListProto.FilePartInfoList value) {
            if (filepartinfolistBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filepartinfolistBuilder_.setMessage(value);
            }
            anyCase_ = 28;
            return this;
          }

            /**
             * Stores a snapshot taken with build(), so later edits to the passed builder are not
             * seen here. build() fails on an uninitialized message, where the merge path's
             * buildPartial() does not.
             */
            public AnyMessage.Builder setFilepartinfolist(FilePartInfoListProto.FilePartInfoList.Builder builder) {
                if (filepartinfolistBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(builder.build());
                }
                // The case is assigned last and unconditionally, so whichever other member was
                // active is dropped.
                anyCase_ = 28;
                return this;
            }

            /**
             * Merges only when this member is already active. If another member or none is active,
             * the argument replaces the slot outright.
             */
            public AnyMessage.Builder mergeFilepartinfolist(FilePartInfoListProto.FilePartInfoList any_) {
                if (filepartinfolistBuilder_ == null) {
                    // Comparing by reference with the shared default instance skips the copy:
                    // merging into an empty default gives the same result as taking the argument.
                    if (anyCase_ == 28 && this.any_ != FilePartInfoListProto.FilePartInfoList.getDefaultInstance()) {
                        // buildPartial() is used so that the merged value is kept even if required
                        // fields are still missing.
                        this.any_ = FilePartInfoListProto.FilePartInfoList.newBuilder((FilePartInfoListProto.FilePartInfoList) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    // The parent is notified in both branches because the slot content changed
                    // either way.
                    onChanged();
                } else {
                    if (anyCase_ == 28) {
                        filepartinfolistBuilder_.mergeFrom(any_);
                    } else {
                        filepartinfolistBuilder_.setMessage(any_);
                    }
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Has no effect when another member is active, so clearing the wrong member never
             * wipes the current one.
             */
            public AnyMessage.Builder clearFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                        // onChanged() is only called when something was actually removed.
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder's content is reset whatever the case, and the field
                    // builder itself is kept for reuse.
                    filepartinfolistBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this on its own makes this member active with default content, because the
             * field builder accessor sets anyCase_ to 28.
             */
            public FilePartInfoListProto.FilePartInfoList.Builder getFilepartinfolistBuilder() {
                return (FilePartInfoListProto.FilePartInfoList.Builder) getFilepartinfolistFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
                // Prefers the live field builder view, which reflects edits not yet built into a
                // message.
                if (anyCase_ == 28 && filepartinfolistBuilder_ != null) {
                    return (FilePartInfoListProto.FilePartInfoListOrBuilder) filepartinfolistBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 28) {
                    return (FilePartInfoListProto.FilePartInfoList) any_;
                }
                // Never returns null. An inactive member reads as its default instance.
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use and moves ownership of the value from any_
             * into it.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> getFilepartinfolistFieldBuilder() {
                if (filepartinfolistBuilder_ == null) {
                    // If another member is active, the field builder is seeded with the default
                    // instance, discarding that other member's value.
                    if (anyCase_ != 28) {
                        any_ = FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                    }
                    filepartinfolistBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListProto.FilePartInfoList) any_, getParentForChildren(), isClean());
                    // Cleared because the field builder now holds the value, and the getters
                    // consult it before any_.
                    any_ = null;
                }
                // Set even when the field builder already existed, so asking for it again
                // reactivates this member.
                anyCase_ = 28;
                onChanged();
                return filepartinfolistBuilder_;
            }

            /**
             * hasFilepartinfolistreply is true only while case 29 is active.
             */
            @Override
            public boolean hasFilepartinfolistreply() {
                return anyCase_ == 29;
            }

            /**
             * With a field builder, getMessage() builds from its current state. Without one, any_
             * is returned as stored.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                    }
                    return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                }
                if (anyCase_ == 29) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) filepartinfolistreplyBuilder_.getMessage();
                }
                // The default instance is returned when another member is active, even if this
                // field builder still holds earlier content.
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only on the path without a field builder.
             */
            public AnyMessage.Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply any_) {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same snapshot-on-build() rule as setFilepartinfolist(Builder), using case 29.
             */
            public AnyMessage.Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply.Builder builder) {
                if (filepartinfolistreplyBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(builder.build());
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same merge rules as mergeFilepartinfolist: merge only into an active, non-default
             * value of case 29, otherwise replace.
             */
            public AnyMessage.Builder mergeFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply any_) {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29 && this.any_ != FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance()) {
                        this.any_ = FilePartInfoListReplyProto.FilePartInfoListReply.newBuilder((FilePartInfoListReplyProto.FilePartInfoListReply) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 29) {
                        filepartinfolistreplyBuilder_.mergeFrom(any_);
                    } else {
                        filepartinfolistreplyBuilder_.setMessage(any_);
                    }
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Only clears when case 29 is active. The field builder, if present, is always reset.
             */
            public AnyMessage.Builder clearFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 29) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 29 as a side effect.
             */
            public FilePartInfoListReplyProto.FilePartInfoListReply.Builder getFilepartinfolistreplyBuilder() {
                return (FilePartInfoListReplyProto.FilePartInfoListReply.Builder) getFilepartinfolistreplyFieldBuilder().getBuilder();
            }

            /**
             * The live field builder view is used only when case 29 is active. Otherwise the
             * result is any_ or the default instance.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
                if (anyCase_ == 29 && filepartinfolistreplyBuilder_ != null) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder) filepartinfolistreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 29) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Lazily moves the case 29 value out of any_ into a new field builder, seeding it with
             * the default instance if another member was active.
             */
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> getFilepartinfolistreplyFieldBuilder() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ != 29) {
                        any_ = FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                    }
                    filepartinfolistreplyBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListReplyProto.FilePartInfoListReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return filepartinfolistreplyBuilder_;
            }

            /**
             * hasFilepartinfolistrequest is true only while case 30 is active.
             */
            @Override
            public boolean hasFilepartinfolistrequest() {
                return anyCase_ == 30;
            }

            /**
             * Reads from the field builder when one exists. It falls back to the default instance
             * whenever case 30 is not active.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                    }
                    return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                }
                if (anyCase_ == 30) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) filepartinfolistrequestBuilder_.getMessage();
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only before a field builder exists. Case 30 replaces any
             * other member.
             */
            public AnyMessage.Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest any_) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(any_);
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Stores a build() snapshot, so later edits to the passed builder are not seen.
             */
            public AnyMessage.Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest.Builder builder) {
                if (filepartinfolistrequestBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(builder.build());
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Merges into the current value only when case 30 is active and not the shared default
             * instance. Otherwise it replaces.
             */
            public AnyMessage.Builder mergeFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest any_) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30 && this.any_ != FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance()) {
                        this.any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.newBuilder((FilePartInfoListRequestProto.FilePartInfoListRequest) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 30) {
                        filepartinfolistrequestBuilder_.mergeFrom(any_);
                    } else {
                        filepartinfolistrequestBuilder_.setMessage(any_);
                    }
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Has no effect on another active member. An existing field builder is reset
             * regardless.
             */
            public AnyMessage.Builder clearFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 30) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfolistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 30 even if the returned builder is never edited.
             */
            public FilePartInfoListRequestProto.FilePartInfoListRequest.Builder getFilepartinfolistrequestBuilder() {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest.Builder) getFilepartinfolistrequestFieldBuilder().getBuilder();
            }

            /**
             * Never null. An inactive member reads as its default instance.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
                if (anyCase_ == 30 && filepartinfolistrequestBuilder_ != null) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder) filepartinfolistrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 30) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * On first use, ownership of the value moves from any_ to the field builder, which is
             * seeded with the default instance if case 30 was not active.
             */
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> getFilepartinfolistrequestFieldBuilder() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ != 30) {
                        any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                    }
                    filepartinfolistrequestBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoListRequestProto.FilePartInfoListRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return filepartinfolistrequestBuilder_;
            }

            /**
             * hasFilepartinfo is true only while case 31 is active.
             */
            @Override
            public boolean hasFilepartinfo() {
                return anyCase_ == 31;
            }

            /**
             * Without a field builder, any_ is returned as stored. With one, the message is built
             * from its current state.
             */
            @Override
            public FilePartInfoProto.FilePartInfo getFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (FilePartInfoProto.FilePartInfo) any_;
                    }
                    return FilePartInfoProto.FilePartInfo.getDefaultInstance();
                }
                if (anyCase_ == 31) {
                    return (FilePartInfoProto.FilePartInfo) filepartinfoBuilder_.getMessage();
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only on the path without a field builder. Setting case
             * 31 drops any other member.
             */
            public AnyMessage.Builder setFilepartinfo(FilePartInfoProto.FilePartInfo any_) {
                if (filepartinfoBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(any_);
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * build() snapshot of the passed builder. Later edits to it are not seen.
             */
            public AnyMessage.Builder setFilepartinfo(FilePartInfoProto.FilePartInfo.Builder builder) {
                if (filepartinfoBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(builder.build());
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Merge happens only for an active, non-default case 31 value. Any other state is
             * replaced by the argument.
             */
            public AnyMessage.Builder mergeFilepartinfo(FilePartInfoProto.FilePartInfo any_) {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31 && this.any_ != FilePartInfoProto.FilePartInfo.getDefaultInstance()) {
                        this.any_ = FilePartInfoProto.FilePartInfo.newBuilder((FilePartInfoProto.FilePartInfo) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        filepartinfoBuilder_.mergeFrom(any_);
                    } else {
                        filepartinfoBuilder_.setMessage(any_);
                    }
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Clears only when case 31 is active. The field builder is reset and kept.
             */
            public AnyMessage.Builder clearFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 31) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 31) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 31 through the field builder accessor.
             */
            public FilePartInfoProto.FilePartInfo.Builder getFilepartinfoBuilder() {
                return (FilePartInfoProto.FilePartInfo.Builder) getFilepartinfoFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live view while case 31 is active and a field builder exists.
             */
            @Override
            public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
                if (anyCase_ == 31 && filepartinfoBuilder_ != null) {
                    return (FilePartInfoProto.FilePartInfoOrBuilder) filepartinfoBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 31) {
                    return (FilePartInfoProto.FilePartInfo) any_;
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use, seeded with the current case 31 value or the
             * default instance, and nulls any_.
             */
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> getFilepartinfoFieldBuilder() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ != 31) {
                        any_ = FilePartInfoProto.FilePartInfo.getDefaultInstance();
                    }
                    filepartinfoBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartInfoProto.FilePartInfo) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return filepartinfoBuilder_;
            }

            /**
             * hasFilepartreply is true only while case 32 is active.
             */
            @Override
            public boolean hasFilepartreply() {
                return anyCase_ == 32;
            }

            /**
             * The default instance is returned whenever case 32 is inactive, whatever the field
             * builder holds.
             */
            @Override
            public FilePartReplyProto.FilePartReply getFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (FilePartReplyProto.FilePartReply) any_;
                    }
                    return FilePartReplyProto.FilePartReply.getDefaultInstance();
                }
                if (anyCase_ == 32) {
                    return (FilePartReplyProto.FilePartReply) filepartreplyBuilder_.getMessage();
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Null is rejected explicitly only before a field builder exists.
             */
            public AnyMessage.Builder setFilepartreply(FilePartReplyProto.FilePartReply any_) {
                if (filepartreplyBuilder_ == null) {
                    if (any_ == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = any_;
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(any_);
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Snapshot via build(). Later edits to the argument do not reach this message.
             */
            public AnyMessage.Builder setFilepartreply(FilePartReplyProto.FilePartReply.Builder builder) {
                if (filepartreplyBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(builder.build());
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Merge happens only for an active, non-default case 32 value. Otherwise the argument
             * replaces the slot.
             */
            public AnyMessage.Builder mergeFilepartreply(FilePartReplyProto.FilePartReply any_) {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32 && this.any_ != FilePartReplyProto.FilePartReply.getDefaultInstance()) {
                        this.any_ = FilePartReplyProto.FilePartReply.newBuilder((FilePartReplyProto.FilePartReply) this.any_)
                                .mergeFrom(any_).buildPartial();
                    } else {
                        this.any_ = any_;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        filepartreplyBuilder_.mergeFrom(any_);
                    } else {
                        filepartreplyBuilder_.setMessage(any_);
                    }
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Has no effect when another member is active. An existing field builder is always
             * reset.
             */
            public AnyMessage.Builder clearFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 32) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filepartreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 32 even if nothing is edited afterwards.
             */
            public FilePartReplyProto.FilePartReply.Builder getFilepartreplyBuilder() {
                return (FilePartReplyProto.FilePartReply.Builder) getFilepartreplyFieldBuilder().getBuilder();
            }

            /**
             * Live view while case 32 is active with a field builder. Otherwise any_ or the
             * default instance.
             */
            @Override
            public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
                if (anyCase_ == 32 && filepartreplyBuilder_ != null) {
                    return (FilePartReplyProto.FilePartReplyOrBuilder) filepartreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 32) {
                    return (FilePartReplyProto.FilePartReply) any_;
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Creates the field builder on first use, seeded with the current case 32 value or the
             * default instance, and hands ownership of the value to it.
             */
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> getFilepartreplyFieldBuilder() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ != 32) {
                        any_ = FilePartReplyProto.FilePartReply.getDefaultInstance();
                    }
                    filepartreplyBuilder_ =
                            new SingleFieldBuilderV3<>((FilePartReplyProto.FilePartReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return filepartreplyBuilder_;
            }

            /**
             * hasFilepartrequest is true only while case 33 is active.
             */
            @Override
            public boolean hasFilepartrequest() {
                return anyCase_ == 33;
            }

            /**
             * Without a field builder, any_ is returned as stored. With one, the message is built
             * from its current state. An inactive case 33 yields the default instance.
             */
            @Override
            public FilePartRequestProto.FilePartRequest getFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (FilePartRequestProto.FilePartRequest) any_;
                    }
                    return FilePartRequestProto.FilePartRequest.getDefaultInstance();
                }
                if (anyCase_ == 33) {
                    return (FilePartRequestProto.FilePartRequest) filepartrequestBuilder_.getMessage();
                }
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
  public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest value) {
    if (filepartrequestBuilder_ == null) {
      // Only this branch checks for null explicitly. The field builder branch passes the value
      // straight to setMessage.
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      filepartrequestBuilder_.setMessage(value);
    }
    // The case is set after either branch, so it becomes 33 even when the value went into an
    // existing field builder.
    anyCase_ = 33;
    return this;
  }
  public Builder setFilepartrequest(
      FilePartRequestProto.FilePartRequest.Builder builderForValue) {
    if (filepartrequestBuilder_ == null) {
      // The builder is built at this point, so later changes to builderForValue do not reach this
      // message.
      any_ = builderForValue.build();
      onChanged();
    } else {
      filepartrequestBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 33;
    return this;
  }
  public Builder mergeFilepartrequest(FilePartRequestProto.FilePartRequest value) {
    if (filepartrequestBuilder_ == null) {
      // This is a reference comparison with the shared default instance. When the current value is
      // still the default, a merge would add nothing, so the incoming value is stored as is.
      if (anyCase_ == 33 &&
          any_ != FilePartRequestProto.FilePartRequest.getDefaultInstance()) {
        // buildPartial keeps the merged result even if it is not fully initialized.
        any_ = FilePartRequestProto.FilePartRequest.newBuilder((FilePartRequestProto.FilePartRequest) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      // Merging only applies to a value of the same member. If another member is active, the
      // incoming value replaces it outright: with case 34 active, mergeFilepartrequest(x) leaves
      // case 33 holding exactly x.
      if (anyCase_ == 33) {
        filepartrequestBuilder_.mergeFrom(value);
      } else {
        filepartrequestBuilder_.setMessage(value);
      }
    }
    anyCase_ = 33;
    return this;
  }
  public Builder clearFilepartrequest() {
    if (filepartrequestBuilder_ == null) {
      // When another member is selected, that member is left untouched and no change is signalled.
      if (anyCase_ == 33) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 33) {
        anyCase_ = 0;
        any_ = null;
      }
      // The field builder is cleared but kept, even when another member is active. Later set and
      // get calls for this member still go through it.
      filepartrequestBuilder_.clear();
    }
    return this;
  }
  public FilePartRequestProto.FilePartRequest.Builder getFilepartrequestBuilder() {
    return getFilepartrequestFieldBuilder().getBuilder();
  }
  @Override
  public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
    // This never returns null. When the case does not match, the shared default instance stands in
    // for an unset member.
    if ((anyCase_ == 33) && (filepartrequestBuilder_ != null)) {
      return filepartrequestBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 33) {
        return (FilePartRequestProto.FilePartRequest) any_;
      }
      return FilePartRequestProto.FilePartRequest.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>
      getFilepartrequestFieldBuilder() {
    if (filepartrequestBuilder_ == null) {
      // Switching from another member discards its value. The new builder starts from the default
      // instance rather than from an object of another type, which would fail the cast below.
      if (!(anyCase_ == 33)) {
        any_ = FilePartRequestProto.FilePartRequest.getDefaultInstance();
      }
      filepartrequestBuilder_ = new SingleFieldBuilderV3<
              FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>(
                  (FilePartRequestProto.FilePartRequest) any_,
                  getParentForChildren(),
                  isClean());
      // The field builder now owns the value, so any_ is dropped. From here on the member is read
      // through the builder, never through any_.
      any_ = null;
    }
    // Asking for a builder selects this member even if nothing was set. Calling
    // getFilepartrequestBuilder alone therefore makes the oneof report case 33.
    anyCase_ = 33;
    onChanged();
    return filepartrequestBuilder_;
  }
  @Override
  public boolean hasFoldercreatereply() {
    // True only for case 34. A message holding another member, or none, gives false.
    return anyCase_ == 34;
  }
  @Override
  public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
    // Without a field builder the value sits in any_. With one, getMessage builds it from the
    // builder. Either way an unset member reads as the default instance.
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34) {
        return (FolderCreateReplyProto.FolderCreateReply) any_;
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    } else {
      if (anyCase_ == 34) {
        return foldercreatereplyBuilder_.getMessage();
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    }
  }
  /**
   * Setting a member replaces whichever member was active, and the previous value is not kept.
   */
  public Builder setFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
    if (foldercreatereplyBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      foldercreatereplyBuilder_.setMessage(value);
    }
    anyCase_ = 34;
    return this;
  }
  public Builder setFoldercreatereply(
      FolderCreateReplyProto.FolderCreateReply.Builder builderForValue) {
    if (foldercreatereplyBuilder_ == null) {
      any_ = builderForValue.build();
      onChanged();
    } else {
      foldercreatereplyBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 34;
    return this;
  }
  /**
   * Follows the same rules as mergeFilepartrequest: the value is merged only into an existing
   * non-default case 34 value, and otherwise replaces it.
   */
  public Builder mergeFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34 &&
          any_ != FolderCreateReplyProto.FolderCreateReply.getDefaultInstance()) {
        any_ = FolderCreateReplyProto.FolderCreateReply.newBuilder((FolderCreateReplyProto.FolderCreateReply) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 34) {
        foldercreatereplyBuilder_.mergeFrom(value);
      } else {
        foldercreatereplyBuilder_.setMessage(value);
      }
    }
    anyCase_ = 34;
    return this;
  }
  /**
   * This is a no-op for the value when another member is active, apart from clearing an existing
   * field builder.
   */
  public Builder clearFoldercreatereply() {
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 34) {
        anyCase_ = 0;
        any_ = null;
      }
      foldercreatereplyBuilder_.clear();
    }
    return this;
  }
  public FolderCreateReplyProto.FolderCreateReply.Builder getFoldercreatereplyBuilder() {
    return getFoldercreatereplyFieldBuilder().getBuilder();
  }
  @Override
  public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
    if ((anyCase_ == 34) && (foldercreatereplyBuilder_ != null)) {
      return foldercreatereplyBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 34) {
        return (FolderCreateReplyProto.FolderCreateReply) any_;
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>
      getFoldercreatereplyFieldBuilder() {
    if (foldercreatereplyBuilder_ == null) {
      // As for case 33, another member's value is dropped and the builder is seeded with the
      // default instance.
      if (!(anyCase_ == 34)) {
        any_ = FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
      }
      foldercreatereplyBuilder_ = new SingleFieldBuilderV3<
              FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>(
                  (FolderCreateReplyProto.FolderCreateReply) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 34 and discards whatever member was set before.
    anyCase_ = 34;
    onChanged();
    return foldercreatereplyBuilder_;
  }
  @Override
  public boolean hasFoldercreaterequest() {
    return anyCase_ == 35;
  }
  @Override
  public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
    // An unset or other member reads as the default instance here, never as null.
    if (foldercreaterequestBuilder_ == null) {
      if (anyCase_ == 35) {
        return (FolderCreateRequestProto.FolderCreateRequest) any_;
      }
      return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
    } else {
      if (anyCase_ == 35) {
        return foldercreaterequestBuilder_.getMessage();
      }
      return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
    }
  }
  public Builder setFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
    if (foldercreaterequestBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      foldercreaterequestBuilder_.setMessage(value);
    }
    anyCase_ = 35;
    return this;
  }
  public Builder setFoldercreaterequest(
      FolderCreateRequestProto.FolderCreateRequest.Builder builderForValue) {
    if (foldercreaterequestBuilder_ == null) {
      any_ = builderForValue.build();
      onChanged();
    } else {
      foldercreaterequestBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 35;
    return this;
  }
  /**
   * Merges only into a non-default case 35 value. In every other state the incoming value is
   * stored as is.
   */
  public Builder mergeFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
    if (foldercreaterequestBuilder_ == null) {
      if (anyCase_ == 35 &&
          any_ != FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance()) {
        any_ = FolderCreateRequestProto.FolderCreateRequest.newBuilder((FolderCreateRequestProto.FolderCreateRequest) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 35) {
        foldercreaterequestBuilder_.mergeFrom(value);
      } else {
        foldercreaterequestBuilder_.setMessage(value);
      }
    }
    anyCase_ = 35;
    return this;
  }
  public Builder clearFoldercreaterequest() {
    if (foldercreaterequestBuilder_ == null) {
      if (anyCase_ == 35) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 35) {
        anyCase_ = 0;
        any_ = null;
      }
      // The field builder stays allocated after clearing, so it keeps owning the case 35 value
      // once one is set again.
      foldercreaterequestBuilder_.clear();
    }
    return this;
  }
  public FolderCreateRequestProto.FolderCreateRequest.Builder getFoldercreaterequestBuilder() {
    return getFoldercreaterequestFieldBuilder().getBuilder();
  }
  @Override
  public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
    if ((anyCase_ == 35) && (foldercreaterequestBuilder_ != null)) {
      return foldercreaterequestBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 35) {
        return (FolderCreateRequestProto.FolderCreateRequest) any_;
      }
      return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>
      getFoldercreaterequestFieldBuilder() {
    if (foldercreaterequestBuilder_ == null) {
      if (!(anyCase_ == 35)) {
        any_ = FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
      }
      foldercreaterequestBuilder_ = new SingleFieldBuilderV3<
              FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>(
                  (FolderCreateRequestProto.FolderCreateRequest) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Selects case 35 even when the builder already existed, so repeated calls keep this member
    // active.
    anyCase_ = 35;
    onChanged();
    return foldercreaterequestBuilder_;
  }
  @Override
  public boolean hasFolderfileschanged() {
    return anyCase_ == 36;
  }
  @Override
  public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
    if (folderfileschangedBuilder_ == null) {
      if (anyCase_ == 36) {
        return (FolderFilesChangedProto.FolderFilesChanged) any_;
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    } else {
      if (anyCase_ == 36) {
        return folderfileschangedBuilder_.getMessage();
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    }
  }
  /**
   * Null is rejected here only when no field builder exists yet.
   */
  public Builder setFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
    if (folderfileschangedBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      folderfileschangedBuilder_.setMessage(value);
    }
    anyCase_ = 36;
    return this;
  }
  public Builder setFolderfileschanged(
      FolderFilesChangedProto.FolderFilesChanged.Builder builderForValue) {
    if (folderfileschangedBuilder_ == null) {
      any_ = builderForValue.build();
      onChanged();
    } else {
      folderfileschangedBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 36;
    return this;
  }
  /**
   * A value of another member is replaced, not merged.
   */
  public Builder mergeFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
    if (folderfileschangedBuilder_ == null) {
      if (anyCase_ == 36 &&
          any_ != FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance()) {
        any_ = FolderFilesChangedProto.FolderFilesChanged.newBuilder((FolderFilesChangedProto.FolderFilesChanged) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 36) {
        folderfileschangedBuilder_.mergeFrom(value);
      } else {
        folderfileschangedBuilder_.setMessage(value);
      }
    }
    anyCase_ = 36;
    return this;
  }
  public Builder clearFolderfileschanged() {
    if (folderfileschangedBuilder_ == null) {
      if (anyCase_ == 36) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 36) {
        anyCase_ = 0;
        any_ = null;
      }
      folderfileschangedBuilder_.clear();
    }
    return this;
  }
  public FolderFilesChangedProto.FolderFilesChanged.Builder getFolderfileschangedBuilder() {
    return getFolderfileschangedFieldBuilder().getBuilder();
  }
  @Override
  public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
    if ((anyCase_ == 36) && (folderfileschangedBuilder_ != null)) {
      return folderfileschangedBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 36) {
        return (FolderFilesChangedProto.FolderFilesChanged) any_;
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>
      getFolderfileschangedFieldBuilder() {
    if (folderfileschangedBuilder_ == null) {
      // Another member's value is not converted. The builder starts from the default instance.
      if (!(anyCase_ == 36)) {
        any_ = FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
      }
      folderfileschangedBuilder_ = new SingleFieldBuilderV3<
              FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>(
                  (FolderFilesChangedProto.FolderFilesChanged) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 36 and drops any other member.
    anyCase_ = 36;
    onChanged();
    return folderfileschangedBuilder_;
  }
  @Override
  public boolean hasFolderinfo() {
    return anyCase_ == 37;
  }
  @Override
  public FolderInfoProto.FolderInfo getFolderinfo() {
    if (folderinfoBuilder_ == null) {
      if (anyCase_ == 37) {
        return (FolderInfoProto.FolderInfo) any_;
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    } else {
      if (anyCase_ == 37) {
        return folderinfoBuilder_.getMessage();
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    }
  }
  /**
   * After this call hasFolderinfo is true and every other member reads as its default instance.
   */
  public Builder setFolderinfo(FolderInfoProto.FolderInfo value) {
    if (folderinfoBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      folderinfoBuilder_.setMessage(value);
    }
    anyCase_ = 37;
    return this;
  }
  public Builder setFolderinfo(
      FolderInfoProto.FolderInfo.Builder builderForValue) {
    if (folderinfoBuilder_ == null) {
      any_ = builderForValue.build();
      onChanged();
    } else {
      folderinfoBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 37;
    return this;
  }
  /**
   * Merges into the current value only when case 37 is active and not the shared default instance.
   */
  public Builder mergeFolderinfo(FolderInfoProto.FolderInfo value) {
    if (folderinfoBuilder_ == null) {
      if (anyCase_ == 37 &&
          any_ != FolderInfoProto.FolderInfo.getDefaultInstance()) {
        any_ = FolderInfoProto.FolderInfo.newBuilder((FolderInfoProto.FolderInfo) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 37) {
        folderinfoBuilder_.mergeFrom(value);
      } else {
        folderinfoBuilder_.setMessage(value);
      }
    }
    anyCase_ = 37;
    return this;
  }
  public Builder clearFolderinfo() {
    if (folderinfoBuilder_ == null) {
      if (anyCase_ == 37) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 37) {
        anyCase_ = 0;
        any_ = null;
      }
      folderinfoBuilder_.clear();
    }
    return this;
  }
  public FolderInfoProto.FolderInfo.Builder getFolderinfoBuilder() {
    return getFolderinfoFieldBuilder().getBuilder();
  }
  @Override
  public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
    if ((anyCase_ == 37) && (folderinfoBuilder_ != null)) {
      return folderinfoBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 37) {
        return (FolderInfoProto.FolderInfo) any_;
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
      getFolderinfoFieldBuilder() {
    // A field builder, once created, is reused for every later access to case 37.
    if (folderinfoBuilder_ == null) {
      if (!(anyCase_ == 37)) {
        any_ = FolderInfoProto.FolderInfo.getDefaultInstance();
      }
      folderinfoBuilder_ = new SingleFieldBuilderV3<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  (FolderInfoProto.FolderInfo) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 37 and drops any other member.
    anyCase_ = 37;
    onChanged();
    return folderinfoBuilder_;
  }
  @Override
  public boolean hasFolderlist() {
    // True only while case 38 is selected.
    return anyCase_ == 38;
  }
  @Override
  public FolderListProto.FolderList getFolderlist() {
    if (folderlistBuilder_ == null) {
      if (anyCase_ == 38) {
        return (FolderListProto.FolderList) any_;
      }
      return FolderListProto.FolderList.getDefaultInstance();
    } else {
      if (anyCase_ == 38) {
        return folderlistBuilder_.getMessage();
      }
      return FolderListProto.FolderList.getDefaultInstance();
    }
  }
  /**
   * Replaces any active member. Null is rejected only when no field builder exists.
   */
  public Builder setFolderlist(FolderListProto.FolderList value) {
    if (folderlistBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      folderlistBuilder_.setMessage(value);
    }
    anyCase_ = 38;
    return this;
  }

      public Builder setFolderlist(
          FolderListProto.FolderList.Builder builderForValue) {
        if (folderlistBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderlistBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 38;
        return this;
      }

      public Builder mergeFolderlist(FolderListProto.FolderList value) {
        if (folderlistBuilder_ == null) {
          if (anyCase_ == 38 &&
              any_ != FolderListProto.FolderList.getDefaultInstance()) {
            any_ = FolderListProto.FolderList.newBuilder((FolderListProto.FolderList) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 38) {
            folderlistBuilder_.mergeFrom(value);
          } else {
            folderlistBuilder_.setMessage(value);
          }
        }
        anyCase_ = 38;
        return this;
      }

      public Builder clearFolderlist() {
        if (folderlistBuilder_ == null) {
          if (anyCase_ == 38) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 38) {
            anyCase_ = 0;
            any_ = null;
          }
          folderlistBuilder_.clear();
        }
        return this;
      }

      public FolderListProto.FolderList.Builder getFolderlistBuilder() {
        return getFolderlistFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
        if ((anyCase_ == 38) && (folderlistBuilder_ != null)) {
          return folderlistBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 38) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>
          getFolderlistFieldBuilder() {
        if (folderlistBuilder_ == null) {
          if (!(anyCase_ == 38)) {
            any_ = FolderListProto.FolderList.getDefaultInstance();
          }
          folderlistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>(
                  (FolderListProto.FolderList) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 38;
        onChanged();;
        return folderlistBuilder_;
      }

      @java.lang.Override
      public boolean hasFolderremovereply() {
        return anyCase_ == 39;
      }

      @java.lang.Override
      public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
        if (folderremovereplyBuilder_ == null) {
          if (anyCase_ == 39) {
            return (FolderRemoveReplyProto.FolderRemoveReply) any_;
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 39) {
            return folderremovereplyBuilder_.getMessage();
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
      }

      public Builder setFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
        if (folderremovereplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderremovereplyBuilder_.setMessage(value);
        }
        anyCase_ = 39;
        return this;
      }

      public Builder setFolderremovereply(
          FolderRemoveReplyProto.FolderRemoveReply.Builder builderForValue) {
        if (folderremovereplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 39;
        return this;
      }

      public Builder mergeFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
        if (folderremovereplyBuilder_ == null) {
          if (anyCase_ == 39 &&
              any_ != FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance()) {
            any_ = FolderRemoveReplyProto.FolderRemoveReply.newBuilder((FolderRemoveReplyProto.FolderRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 39) {
            folderremovereplyBuilder_.mergeFrom(value);
          } else {
            folderremovereplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 39;
        return this;
      }

      public Builder clearFolderremovereply() {
        if (folderremovereplyBuilder_ == null) {
          if (anyCase_ == 39) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 39) {
            anyCase_ = 0;
            any_ = null;
          }
          folderremovereplyBuilder_.clear();
        }
        return this;
      }

      public FolderRemoveReplyProto.FolderRemoveReply.Builder getFolderremovereplyBuilder() {
        return getFolderremovereplyFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
        if ((anyCase_ == 39) && (folderremovereplyBuilder_ != null)) {
          return folderremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (FolderRemoveReplyProto.FolderRemoveReply) any_;
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>
          getFolderremovereplyFieldBuilder() {
        if (folderremovereplyBuilder_ == null) {
          if (!(anyCase_ == 39)) {
            any_ = FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
          }
          folderremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>(
                  (FolderRemoveReplyProto.FolderRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();;
        return folderremovereplyBuilder_;
      }

      @java.lang.Override
      public boolean hasFolderremoverequest() {
        return anyCase_ == 40;
      }

      @java.lang.Override
      public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
        if (folderremoverequestBuilder_ == null) {
          if (anyCase_ == 40) {
            return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
            return folderremoverequestBuilder_.getMessage();
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
      }

      public Builder setFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
        if (folderremoverequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }

      public Builder setFolderremoverequest(
          FolderRemoveRequestProto.FolderRemoveRequest.Builder builderForValue) {
        if (folderremoverequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 40;
        return this;
      }

      public Builder mergeFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
        if (folderremoverequestBuilder_ == null) {
          if (anyCase_ == 40 &&
              any_ != FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance()) {
            any_ = FolderRemoveRequestProto.FolderRemoveRequest.newBuilder((FolderRemoveRequestProto.FolderRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            folderremoverequestBuilder_.mergeFrom(value);
          } else {
            folderremoverequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 40;
        return this;
      }

      public Builder clearFolderremoverequest() {
        if (folderremoverequestBuilder_ == null) {
          if (anyCase_ == 40) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 40) {
            anyCase_ = 0;
            any_ = null;
          }
          folderremoverequestBuilder_.clear();
        }
        return this;
      }

      public FolderRemoveRequestProto.FolderRemoveRequest.Builder getFolderremoverequestBuilder() {
        return getFolderremoverequestFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
        if ((anyCase_ == 40) && (folderremoverequestBuilder_ != null)) {
          return folderremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>
          getFolderremoverequestFieldBuilder() {
        if (folderremoverequestBuilder_ == null) {
          if (!(anyCase_ == 40)) {
            any_ = FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
          }
          folderremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>(
                  (FolderRemoveRequestProto.FolderRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 40;
        onChanged();;
        return folderremoverequestBuilder_;
      }

      @java.lang.Override
      public boolean hasFolderrenamereply() {
        return anyCase_ == 41;
      }

      @java.lang.Override
      public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
        if (folderrenamereplyBuilder_ == null) {
          if (anyCase_ == 41) {
            return (FolderRenameReplyProto.FolderRenameReply) any_;
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return folderrenamereplyBuilder_.getMessage();
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
      }

      public Builder setFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
        if (folderrenamereplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderrenamereplyBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }

      public Builder setFolderrenamereply(
          FolderRenameReplyProto.FolderRenameReply.Builder builderForValue) {
        if (folderrenamereplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderrenamereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 41;
        return this;
      }

      public Builder mergeFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
        if (folderrenamereplyBuilder_ == null) {
          if (anyCase_ == 41 &&
              any_ != FolderRenameReplyProto.FolderRenameReply.getDefaultInstance()) {
            any_ = FolderRenameReplyProto.FolderRenameReply.newBuilder((FolderRenameReplyProto.FolderRenameReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            folderrenamereplyBuilder_.mergeFrom(value);
          } else {
            folderrenamereplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 41;
        return this;
      }

      public Builder clearFolderrenamereply() {
        if (folderrenamereplyBuilder_ == null) {
          if (anyCase_ == 41) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 41) {
            anyCase_ = 0;
            any_ = null;
          }
          folderrenamereplyBuilder_.clear();
        }
        return this;
      }

      public FolderRenameReplyProto.FolderRenameReply.Builder getFolderrenamereplyBuilder() {
        return getFolderrenamereplyFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
        if ((anyCase_ == 41) && (folderrenamereplyBuilder_ != null)) {
          return folderrenamereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (FolderRenameReplyProto.FolderRenameReply) any_;
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>
          getFolderrenamereplyFieldBuilder() {
        if (folderrenamereplyBuilder_ == null) {
          if (!(anyCase_ == 41)) {
            any_ = FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
          }
          folderrenamereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>(
                  (FolderRenameReplyProto.FolderRenameReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();;
        return folderrenamereplyBuilder_;
      }

      @java.lang.Override
      public boolean hasFolderrenamerequest() {
        return anyCase_ == 42;
      }

      @java.lang.Override
      public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
        if (folderrenamerequestBuilder_ == null) {
          if (anyCase_ == 42) {
            return (FolderRenameRequestProto.FolderRenameRequest) any_;
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return folderrenamerequestBuilder_.getMessage();
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
      }

      public Builder setFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
        if (folderrenamerequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderrenamerequestBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }

      public Builder setFolderrenamerequest(
          FolderRenameRequestProto.FolderRenameRequest.Builder builderForValue) {
        if (folderrenamerequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderrenamerequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 42;
        return this;
      }

      public Builder mergeFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
        if (folderrenamerequestBuilder_ == null) {
          if (anyCase_ == 42 &&
              any_ != FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance()) {
            any_ = FolderRenameRequestProto.FolderRenameRequest.newBuilder((FolderRenameRequestProto.FolderRenameRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            folderrenamerequestBuilder_.mergeFrom(value);
          } else {
            folderrenamerequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 42;
        return this;
      }

      public Builder clearFolderrenamerequest() {
        if (folderrenamerequestBuilder_ == null) {
          if (anyCase_ == 42) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 42) {
            anyCase_ = 0;
            any_ = null;
          }
          folderrenamerequestBuilder_.clear();
        }
        return this;
      }

      public FolderRenameRequestProto.FolderRenameRequest.Builder getFolderrenamerequestBuilder() {
        return getFolderrenamerequestFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
        if ((anyCase_ == 42) && (folderrenamerequestBuilder_ != null)) {
          return folderrenamerequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (FolderRenameRequestProto.FolderRenameRequest) any_;
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>
          getFolderrenamerequestFieldBuilder() {
        if (folderrenamerequestBuilder_ == null) {
          if (!(anyCase_ == 42)) {
            any_ = FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
          }
          folderrenamerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>(
                  (FolderRenameRequestProto.FolderRenameRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();;
        return folderrenamerequestBuilder_;
      }

      @java.lang.Override
      public boolean hasFolderservernodesreply() {
        return anyCase_ == 43;
      }

      @java.lang.Override
      public FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply() {
        if (folderservernodesreplyBuilder_ == null) {
          if (anyCase_ == 43) {
            return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
          }
          return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return folderservernodesreplyBuilder_.getMessage();
          }
          return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }
      }

            /**
             * Replaces any selected member of the oneof with value and sets the case to 43.
             */
            public Builder setFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply value) {
                if (folderservernodesreplyBuilder_ == null) {
                    // In this branch a null value is rejected before the case is switched, so the
                    // failed call leaves the selection as it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderservernodesreplyBuilder_.setMessage(value);
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to builderForValue do not
             * reach this message. A null builderForValue fails on the build() call before the case
             * changes.
             */
            public Builder setFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder builderForValue) {
                if (folderservernodesreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderservernodesreplyBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * Merges value into this member when it is already selected; otherwise value replaces
             * whatever member was selected. For example, if identity is set, this call drops it
             * and the case becomes 43.
             */
            public Builder mergeFolderservernodesreply(
                    de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply value) {
                if (folderservernodesreplyBuilder_ == null) {
                    // The != is a reference comparison with the shared default instance. When the
                    // current value is that instance there is nothing to merge into, so value is
                    // stored as it is.
                    if (anyCase_ == 43
                            && any_ != de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                    .getDefaultInstance()) {
                        // The current value is immutable, so the merge runs on a fresh builder
                        // seeded from it. buildPartial() stores the result even when required
                        // fields are missing, where build() would throw.
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 43) {
                        folderservernodesreplyBuilder_.mergeFrom(value);
                    } else {
                        folderservernodesreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 43;
                return this;
            }

            /**
             * Acts only when this member is the selected one. If another member is selected it
             * stays untouched, and onChanged() is not called.
             */
            public Builder clearFolderservernodesreply() {
                if (folderservernodesreplyBuilder_ == null) {
                    if (anyCase_ == 43) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 43) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // An existing field builder is reset even when another member is selected. It
                    // is kept rather than dropped, so a later getFolderservernodesreplyBuilder()
                    // reuses it.
                    folderservernodesreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a mutable builder for this member. The call alone selects this member, even
             * if nothing is changed through the result.
             */
            public de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder getFolderservernodesreplyBuilder() {
                return getFolderservernodesreplyFieldBuilder().getBuilder();
            }

            /**
             * Reads through the field builder only while this member is selected. A field builder
             * left over from an earlier selection is ignored, and the default instance is returned
             * instead.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder() {
                if ((anyCase_ == 43) && (folderservernodesreplyBuilder_ != null)) {
                    return folderservernodesreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 43) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
                }
            }

            /**
             * Creates the field builder on first use. From then on the value of this member lives
             * only in that builder, and any_ is set to null so the two copies can never disagree.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> getFolderservernodesreplyFieldBuilder() {
                if (folderservernodesreplyBuilder_ == null) {
                    // If another member is selected, the new builder starts from the default
                    // instance. Casting the other member's object to this type would throw a
                    // ClassCastException.
                    if (!(anyCase_ == 43)) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply
                                .getDefaultInstance();
                    }
                    folderservernodesreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.FolderServerNodesReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                // Asking for the field builder selects this member. Whichever member was selected
                // before stops being reported by its has method.
                anyCase_ = 43;
                onChanged();
                return folderservernodesreplyBuilder_;
            }

            @Override
            public boolean hasFolderservernodesrequest() {
                return anyCase_ == 44;
            }

            /**
             * Never returns null. When another member or none is selected, the shared default
             * instance comes back, so hasFolderservernodesrequest() is the only way to tell unset
             * from empty.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest() {
                if (folderservernodesrequestBuilder_ == null) {
                    if (anyCase_ == 44) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                } else {
                    // A field builder can outlive its selection, so the case is checked before the
                    // builder is read.
                    if (anyCase_ == 44) {
                        return folderservernodesrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                }
            }

            public Builder setFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest value) {
                if (folderservernodesrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderservernodesrequestBuilder_.setMessage(value);
                }
                anyCase_ = 44;
                return this;
            }

            public Builder setFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder builderForValue) {
                if (folderservernodesrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderservernodesrequestBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Same rules as mergeFolderservernodesreply: merge when this member is selected with a
             * non-default value, replace otherwise, and always end with case 44.
             */
            public Builder mergeFolderservernodesrequest(
                    de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest value) {
                if (folderservernodesrequestBuilder_ == null) {
                    // Reference comparison with the shared default instance, not a value
                    // comparison.
                    if (anyCase_ == 44
                            && any_ != de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 44) {
                        folderservernodesrequestBuilder_.mergeFrom(value);
                    } else {
                        folderservernodesrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Clears only when case 44 is selected. An existing field builder is reset but kept.
             */
            public Builder clearFolderservernodesrequest() {
                if (folderservernodesrequestBuilder_ == null) {
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    folderservernodesrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 44 as a side effect, replacing any other member.
             */
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder getFolderservernodesrequestBuilder() {
                return getFolderservernodesrequestFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder() {
                if ((anyCase_ == 44) && (folderservernodesrequestBuilder_ != null)) {
                    return folderservernodesrequestBuilder_
                            .getMessageOrBuilder();
                } else {
                    if (anyCase_ == 44) {
                        return (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as for case 43. Once created, this builder owns the value and
             * any_ no longer holds it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder> getFolderservernodesrequestFieldBuilder() {
                if (folderservernodesrequestBuilder_ == null) {
                    // Seeds from the default instance when another member is selected, so the cast
                    // below always sees a FolderServerNodesRequest.
                    if (!(anyCase_ == 44)) {
                        any_ = de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest
                                .getDefaultInstance();
                    }
                    folderservernodesrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest.Builder, de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.FolderServerNodesRequest) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 44;
                onChanged();
                return folderservernodesrequestBuilder_;
            }

            /**
             * True only while case 45 is selected. Selecting any other member makes this false
             * without clearing a GroupInfo field builder.
             */
            @Override
            public boolean hasGroupinfo() {
                return anyCase_ == 45;
            }

            /**
             * Returns the default instance rather than null when GroupInfo is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo getGroupinfo() {
                if (groupinfoBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return groupinfoBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to GroupInfo, dropping any other member.
             */
            public Builder setGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    groupinfoBuilder_.setMessage(value);
                }
                anyCase_ = 45;
                return this;
            }

            public Builder setGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder builderForValue) {
                if (groupinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    groupinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            public Builder mergeGroupinfo(
                    de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo value) {
                if (groupinfoBuilder_ == null) {
                    // Merges only into an existing non-default GroupInfo; in every other state
                    // value simply replaces the current selection.
                    if (anyCase_ == 45
                            && any_ != de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 45) {
                        groupinfoBuilder_.mergeFrom(value);
                    } else {
                        groupinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Leaves other members alone. An existing GroupInfo field builder is reset but kept
             * for reuse.
             */
            public Builder clearGroupinfo() {
                if (groupinfoBuilder_ == null) {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    groupinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects GroupInfo even if the returned builder is never used.
             */
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder getGroupinfoBuilder() {
                return getGroupinfoFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder() {
                if ((anyCase_ == 45) && (groupinfoBuilder_ != null)) {
                    return groupinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder> getGroupinfoFieldBuilder() {
                if (groupinfoBuilder_ == null) {
                    // Starts from the default instance when another member is selected, avoiding a
                    // cast of the wrong type.
                    if (!(anyCase_ == 45)) {
                        any_ = de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo
                                .getDefaultInstance();
                    }
                    groupinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo.Builder, de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfoOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GroupInfoProto.GroupInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();
                return groupinfoBuilder_;
            }

            /**
             * True only for case 46.
             */
            @Override
            public boolean hasHandshakecompleted() {
                return anyCase_ == 46;
            }

            /**
             * The default instance stands in for unset, so callers check hasHandshakecompleted()
             * first.
             */
            @Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return handshakecompletedBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to HandshakeCompleted. In the no-builder branch, null is rejected
             * before the case changes.
             */
            public Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(value);
                }
                anyCase_ = 46;
                return this;
            }

            public Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder builderForValue) {
                if (handshakecompletedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 46;
                return this;
            }

            public Builder mergeHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    // Same merge rule as the other members: merge into a selected non-default
                    // value, otherwise replace.
                    if (anyCase_ == 46
                            && any_ != de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        handshakecompletedBuilder_.mergeFrom(value);
                    } else {
                        handshakecompletedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Does nothing to the selection when another member is selected.
             */
            public Builder clearHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    handshakecompletedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 46 as a side effect.
             */
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder getHandshakecompletedBuilder() {
                return getHandshakecompletedFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
                if ((anyCase_ == 46) && (handshakecompletedBuilder_ != null)) {
                    return handshakecompletedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder> getHandshakecompletedFieldBuilder() {
                if (handshakecompletedBuilder_ == null) {
                    // Seeds the new builder from the default instance unless HandshakeCompleted is
                    // already selected.
                    if (!(anyCase_ == 46)) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted
                                .getDefaultInstance();
                    }
                    handshakecompletedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder>(
                            (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();
                return handshakecompletedBuilder_;
            }

            /**
             * True only for case 47.
             */
            @Override
            public boolean hasIdentity() {
                return anyCase_ == 47;
            }

            /**
             * Returns the default instance rather than null when Identity is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity getIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return identityBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to Identity. In the no-builder branch, null is rejected before
             * the case changes.
             */
            public Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            public Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder builderForValue) {
                if (identityBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 47;
                return this;
            }

            public Builder mergeIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    // Merges only into a selected non-default Identity; otherwise value replaces
                    // the current member.
                    if (anyCase_ == 47
                            && any_ != de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                    .getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                .newBuilder(
                                        (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        identityBuilder_.mergeFrom(value);
                    } else {
                        identityBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Clears only when Identity is selected; an existing field builder is reset but kept.
             */
            public Builder clearIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    identityBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects Identity even if nothing is then changed.
             */
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder getIdentityBuilder() {
                return getIdentityFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
                if ((anyCase_ == 47) && (identityBuilder_ != null)) {
                    return identityBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder> getIdentityFieldBuilder() {
                if (identityBuilder_ == null) {
                    // Avoids casting another member's object by seeding from the default instance.
                    if (!(anyCase_ == 47)) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity
                                .getDefaultInstance();
                    }
                    identityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder>(
                            (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();
                return identityBuilder_;
            }

            /**
             * True only for case 48.
             */
            @Override
            public boolean hasIdentityreply() {
                return anyCase_ == 48;
            }

            /**
             * Returns the default instance rather than null when IdentityReply is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply getIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return identityreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply
                            .getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to IdentityReply, dropping any other member. In the no-builder
             * branch, null is rejected before the case changes.
             */
            public Builder setIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * A null builderForValue fails on build() before any_ or anyCase_ change, so the
             * previous member survives the failed call.
             */
            public Builder setIdentityreply(
                    IdentityReplyProto.IdentityReply.Builder builderForValue) {
                if (identityreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(builderForValue.build());
                }
                // The case is set last in both branches, which drops whichever member was current
                // before. After this call, for example, hasInvitationacceptreply() is false.
                anyCase_ = 48;
                return this;
            }

            public Builder mergeIdentityreply(
                    IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    // The reference test against the shared default instance skips the copy when
                    // nothing real is stored. Merging into the default gives the same result as
                    // taking value as it is.
                    if (anyCase_ == 48 &&
                            any_ != IdentityReplyProto.IdentityReply.getDefaultInstance()) {
                        // buildPartial keeps the merged result without checking that it is
                        // initialized.
                        any_ = IdentityReplyProto.IdentityReply.newBuilder((IdentityReplyProto.IdentityReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        // When another member was current, merging replaces it outright, and
                        // nothing from the previous member carries over.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        identityreplyBuilder_.mergeFrom(value);
                    } else {
                        identityreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 48;
                return this;
            }

            public Builder clearIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    // Clearing acts only when this member is current. Calling clearIdentityreply()
                    // after setting a different member leaves that member in place.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is reset even when another member is current. Without
                    // this, a later getIdentityreplyBuilder() would start from the content it held
                    // before.
                    identityreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Edits through the returned builder show up here because the field builder has this
             * builder as its parent. Like the field builder getter, this selects case 48.
             */
            public IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
                return getIdentityreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
                // The case is tested before the field builder because the field builder can
                // outlive its selection. After another member is set it still exists, but it must
                // be ignored.
                if ((anyCase_ == 48) &&
                        (identityreplyBuilder_ != null)) {
                    // Returns a live view without building a message, so later edits through the
                    // field builder are visible through it.
                    return identityreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        // Only reached while no field builder exists, so any_ holds this member's
                        // message for case 48.
                        return (IdentityReplyProto.IdentityReply) any_;
                    }
                    return IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>
            getIdentityreplyFieldBuilder() {
                if (identityreplyBuilder_ == null) {
                    // When another member or none is current, the new field builder starts from
                    // the default instance. Content another member left in any_ is never cast to
                    // this type.
                    if (!(anyCase_ == 48)) {
                        any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
                    }
                    // The parent link lets edits made through the nested builder mark this builder
                    // as changed.
                    identityreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                            (IdentityReplyProto.IdentityReply) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in the field builder. While the case is
                    // 48, any_ stays null, so readers must consult the field builder first.
                    any_ = null;
                }
                // Requesting the field builder selects this member even if nothing is edited. On
                // an empty builder, getIdentityreplyBuilder() alone makes case 48 current with
                // default content.
                anyCase_ = 48;
                onChanged();
                ;
                return identityreplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationacceptreply() {
                // Presence depends only on the case. A member set to its default instance still
                // counts as present.
                return anyCase_ == 49;
            }

            @java.lang.Override
            public InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply() {
                // Never returns null. The default instance stands for "not current", so callers
                // must use hasInvitationacceptreply() to tell the two apart.
                if (invitationacceptreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        // With a field builder present, the message is built from its current
                        // state, and stale content from an earlier selection is skipped when the
                        // case is not 49.
                        return invitationacceptreplyBuilder_.getMessage();
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                }
            }

            public Builder setInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply value) {
                if (invitationacceptreplyBuilder_ == null) {
                    // Null is rejected before any_ or anyCase_ change, so a failed call leaves the
                    // previous member in place.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationacceptreplyBuilder_.setMessage(value);
                }
                // Setting case 49 discards any other member. After this call, for example,
                // hasInvitationacceptrequest() is false.
                anyCase_ = 49;
                return this;
            }

            public Builder setInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply.Builder builderForValue) {
                // A null builderForValue fails on build() before the state changes.
                if (invitationacceptreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationacceptreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            public Builder mergeInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply value) {
                if (invitationacceptreplyBuilder_ == null) {
                    // Same rule as case 48: when current and not the shared default, the two
                    // values are merged; otherwise value replaces the member.
                    if (anyCase_ == 49 &&
                            any_ != InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance()) {
                        any_ = InvitationAcceptReplyProto.InvitationAcceptReply.newBuilder((InvitationAcceptReplyProto.InvitationAcceptReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 49) {
                        invitationacceptreplyBuilder_.mergeFrom(value);
                    } else {
                        invitationacceptreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 49;
                return this;
            }

            public Builder clearInvitationacceptreply() {
                // Only acts when case 49 is current; a different current member is left alone.
                if (invitationacceptreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Reset even when another member is current, so a later
                    // getInvitationacceptreplyBuilder() does not start from old content.
                    invitationacceptreplyBuilder_.clear();
                }
                return this;
            }

            public InvitationAcceptReplyProto.InvitationAcceptReply.Builder getInvitationacceptreplyBuilder() {
                return getInvitationacceptreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder() {
                if ((anyCase_ == 49) &&
                        (invitationacceptreplyBuilder_ != null)) {
                    return invitationacceptreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder>
            getInvitationacceptreplyFieldBuilder() {
                if (invitationacceptreplyBuilder_ == null) {
                    // Seeds from the default instance unless case 49 is current, then hands the
                    // value to the field builder and nulls any_.
                    if (!(anyCase_ == 49)) {
                        any_ = InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                    }
                    invitationacceptreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder>(
                            (InvitationAcceptReplyProto.InvitationAcceptReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Requesting the field builder selects case 49 even if it is never edited.
                anyCase_ = 49;
                onChanged();
                ;
                return invitationacceptreplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationacceptrequest() {
                // True only while case 50 is current, even if its content equals the default.
                return anyCase_ == 50;
            }

            @java.lang.Override
            public InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest() {
                if (invitationacceptrequestBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return invitationacceptrequestBuilder_.getMessage();
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 50 drops any other member.
             */
            public Builder setInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest value) {
                if (invitationacceptrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationacceptrequestBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            public Builder setInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest.Builder builderForValue) {
                if (invitationacceptrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationacceptrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            public Builder mergeInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest value) {
                if (invitationacceptrequestBuilder_ == null) {
                    // Merges with the stored case 50 value only when it is current and not the
                    // shared default instance; otherwise value replaces it.
                    if (anyCase_ == 50 &&
                            any_ != InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance()) {
                        any_ = InvitationAcceptRequestProto.InvitationAcceptRequest.newBuilder((InvitationAcceptRequestProto.InvitationAcceptRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 50) {
                        invitationacceptrequestBuilder_.mergeFrom(value);
                    } else {
                        invitationacceptrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 50;
                return this;
            }

            public Builder clearInvitationacceptrequest() {
                if (invitationacceptrequestBuilder_ == null) {
                    // Clearing leaves another current member untouched; only case 50 resets to 0.
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    invitationacceptrequestBuilder_.clear();
                }
                return this;
            }

            public InvitationAcceptRequestProto.InvitationAcceptRequest.Builder getInvitationacceptrequestBuilder() {
                return getInvitationacceptrequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder() {
                if ((anyCase_ == 50) &&
                        (invitationacceptrequestBuilder_ != null)) {
                    return invitationacceptrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder>
            getInvitationacceptrequestFieldBuilder() {
                if (invitationacceptrequestBuilder_ == null) {
                    // Same seeding as the other members: the default instance unless case 50 is
                    // current.
                    if (!(anyCase_ == 50)) {
                        any_ = InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                    }
                    invitationacceptrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder>(
                            (InvitationAcceptRequestProto.InvitationAcceptRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Calling this selects case 50 whether or not anything is then edited.
                anyCase_ = 50;
                onChanged();
                ;
                return invitationacceptrequestBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationcreatereply() {
                // True only while case 51 is current.
                return anyCase_ == 51;
            }

            @java.lang.Override
            public InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply() {
                if (invitationcreatereplyBuilder_ == null) {
                    if (anyCase_ == 51) {
                        return (InvitationCreateReplyProto.InvitationCreateReply) any_;
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 51) {
                        return invitationcreatereplyBuilder_.getMessage();
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 51 drops any other member.
             */
            public Builder setInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply value) {
                if (invitationcreatereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationcreatereplyBuilder_.setMessage(value);
                }
                anyCase_ = 51;
                return this;
            }

            public Builder setInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply.Builder builderForValue) {
                if (invitationcreatereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationcreatereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 51;
                return this;
            }

            public Builder mergeInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply value) {
                if (invitationcreatereplyBuilder_ == null) {
                    // Merges with the stored case 51 value only when it is current and not the
                    // shared default; otherwise value replaces it.
                    if (anyCase_ == 51 &&
                            any_ != InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance()) {
                        any_ = InvitationCreateReplyProto.InvitationCreateReply.newBuilder((InvitationCreateReplyProto.InvitationCreateReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 51) {
                        invitationcreatereplyBuilder_.mergeFrom(value);
                    } else {
                        invitationcreatereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 51;
                return this;
            }

            public Builder clearInvitationcreatereply() {
                if (invitationcreatereplyBuilder_ == null) {
                    // Only case 51 is cleared; another current member stays.
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    invitationcreatereplyBuilder_.clear();
                }
                return this;
            }

            public InvitationCreateReplyProto.InvitationCreateReply.Builder getInvitationcreatereplyBuilder() {
                return getInvitationcreatereplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder() {
                if ((anyCase_ == 51) &&
                        (invitationcreatereplyBuilder_ != null)) {
                    return invitationcreatereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 51) {
                        return (InvitationCreateReplyProto.InvitationCreateReply) any_;
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder>
            getInvitationcreatereplyFieldBuilder() {
                if (invitationcreatereplyBuilder_ == null) {
                    // Seeds from the default instance unless case 51 is current.
                    if (!(anyCase_ == 51)) {
                        any_ = InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                    }
                    invitationcreatereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder>(
                            (InvitationCreateReplyProto.InvitationCreateReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Selects case 51 even when the field builder is only read.
                anyCase_ = 51;
                onChanged();
                ;
                return invitationcreatereplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationcreaterequest() {
                // True only while case 52 is current.
                return anyCase_ == 52;
            }

            @java.lang.Override
            public InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest() {
                if (invitationcreaterequestBuilder_ == null) {
                    if (anyCase_ == 52) {
                        return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 52) {
                        return invitationcreaterequestBuilder_.getMessage();
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 52 drops any other member.
             */
            public Builder setInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest value) {
                if (invitationcreaterequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationcreaterequestBuilder_.setMessage(value);
                }
                anyCase_ = 52;
                return this;
            }

            public Builder setInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest.Builder builderForValue) {
                if (invitationcreaterequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationcreaterequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 52;
                return this;
            }

            public Builder mergeInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest value) {
                if (invitationcreaterequestBuilder_ == null) {
                    // Merges with the stored case 52 value only when it is current and not the
                    // shared default; otherwise value replaces it.
                    if (anyCase_ == 52 &&
                            any_ != InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance()) {
                        any_ = InvitationCreateRequestProto.InvitationCreateRequest.newBuilder((InvitationCreateRequestProto.InvitationCreateRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 52) {
                        invitationcreaterequestBuilder_.mergeFrom(value);
                    } else {
                        invitationcreaterequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 52;
                return this;
            }

            public Builder clearInvitationcreaterequest() {
                if (invitationcreaterequestBuilder_ == null) {
                    // Only case 52 is cleared; another current member stays.
                    if (anyCase_ == 52) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 52) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    invitationcreaterequestBuilder_.clear();
                }
                return this;
            }

            public InvitationCreateRequestProto.InvitationCreateRequest.Builder getInvitationcreaterequestBuilder() {
                return getInvitationcreaterequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder() {
                if ((anyCase_ == 52) &&
                        (invitationcreaterequestBuilder_ != null)) {
                    return invitationcreaterequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 52) {
                        return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder>
            getInvitationcreaterequestFieldBuilder() {
                if (invitationcreaterequestBuilder_ == null) {
                    // Seeds from the default instance unless case 52 is current.
                    if (!(anyCase_ == 52)) {
                        any_ = InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                    }
                    invitationcreaterequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder>(
                            (InvitationCreateRequestProto.InvitationCreateRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Selects case 52 even when the field builder is only read.
                anyCase_ = 52;
                onChanged();
                ;
                return invitationcreaterequestBuilder_;
            }

            @java.lang.Override
            public boolean hasLoginreply() {
                return anyCase_ == 53;
            }

            @Override
            public LoginReply getLoginreply() {
                // This never returns null. When another member or none is selected, the type's
                // default instance comes back.
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 53) {
                        return (LoginReply)any_;
                    }
                    return LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 53) {
                        // With a field builder in place, the current message comes from it, so
                        // edits made through getLoginreplyBuilder() are visible here.
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReply.getDefaultInstance();
                }
            }
            public Builder setLoginreply(LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // Null is rejected only on this path. With a field builder, the value goes
                    // straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    // onChanged() tells the parent builder, if any, that this builder's content
                    // changed.
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(value);
                }
                // The case is set on both paths after the value is stored. Setting it replaces
                // whichever member was selected before.
                anyCase_ = 53;
                return this;
            }
            public Builder setLoginreply(
                LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    // builderForValue is built right away. Later changes to that builder do not
                    // reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 53;
                return this;
            }
            public Builder mergeLoginreply(LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // This is an identity comparison. When any_ is the shared default instance
                    // there is nothing to merge into, so value replaces it directly instead of
                    // being copied through a builder.
                    if (anyCase_ == 53 &&
                          any_ != LoginReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even if it is not fully
                        // initialized. Initialization checks are left to the final build of the
                        // outer message.
                        any_ = LoginReply.newBuilder((LoginReply) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 53) {
                        loginreplyBuilder_.mergeFrom(value);
                    } else {
                        loginreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 53;
                return this;
            }
            public Builder clearLoginreply() {
                if (loginreplyBuilder_ == null) {
                    // Clearing touches the oneof only when this member is the selected one.
                    // Clearing an unselected member leaves the other member's value and case
                    // untouched.
                    if (anyCase_ == 53) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 53) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is reset regardless of the case. A later
                    // getLoginreplyBuilder() then starts from the default message rather than
                    // earlier contents.
                    loginreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * This creates the field builder if needed and switches the oneof to this member. A
             * caller only reading should use getLoginreplyOrBuilder() instead.
             */
            public LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }
            @Override
            public LoginReplyOrBuilder getLoginreplyOrBuilder() {
                // With a live field builder, the builder view is returned. Reading therefore does
                // not force a build of the nested message.
                if ((anyCase_ == 53) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 53) {
                        return (LoginReply) any_;
                    }
                    return LoginReply.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    LoginReply, LoginReply.Builder, LoginReplyOrBuilder>
            getLoginreplyFieldBuilder() {
                // The field builder is created lazily, on first request. From then on it owns the
                // message for this case: any_ is handed over and then nulled. Every reader must
                // therefore check loginreplyBuilder_ before looking at any_.
                if (loginreplyBuilder_ == null) {
                    // If another case is selected, or none, any_ holds another type or null. It is
                    // replaced by the default instance first, so the cast below never fails and
                    // the builder never starts from null.
                    if (!(anyCase_ == 53)) {
                        any_ = LoginReply.getDefaultInstance();
                    }
                    // Passing getParentForChildren() links edits made on the nested builder back
                    // to this builder's change notification.
                    loginreplyBuilder_ = new SingleFieldBuilderV3<
                            LoginReply, LoginReply.Builder, LoginReplyOrBuilder>(
                        (LoginReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Asking for the field builder selects case 53 even if nothing was set yet. This
                // drops the view of any other member, so getLoginreplyBuilder() is a write, not a
                // read.
                anyCase_ = 53;
                onChanged();
                return loginreplyBuilder_;
            }

            @Override
            public boolean hasLoginrequest() {
                // Presence depends only on the case number. A member explicitly set to its default
                // instance still counts as present.
                return anyCase_ == 54;
            }
            @Override
            public LoginRequest getLoginrequest() {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 54) {
                        return (LoginRequest)any_;
                    }
                    return LoginRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 54) {
                        return loginrequestBuilder_.getMessage();
                    }
                    return LoginRequest.getDefaultInstance();
                }
            }
            public Builder setLoginrequest(LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(value);
                }
                anyCase_ = 54;
                return this;
            }
            public Builder setLoginrequest(
                LoginRequest.Builder builderForValue) {
                if (loginrequestBuilder_ == null) {
                    // This builds immediately, so the stored LoginRequest is a snapshot of
                    // builderForValue at this moment.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 54;
                return this;
            }
            public Builder mergeLoginrequest(LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 54 &&
                          any_ != LoginRequest.getDefaultInstance()) {
                        any_ = LoginRequest.newBuilder((LoginRequest) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 54) {
                        loginrequestBuilder_.mergeFrom(value);
                    } else {
                        loginrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 54;
                return this;
            }
            public Builder clearLoginrequest() {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 54) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 54) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    loginrequestBuilder_.clear();
                }
                return this;
            }
            public LoginRequest.Builder getLoginrequestBuilder() {
                return getLoginrequestFieldBuilder().getBuilder();
            }
            @Override
            public LoginRequestOrBuilder getLoginrequestOrBuilder() {
                // The live builder view is returned when one exists. Otherwise any_ is cast, which
                // is valid only because case 54 is checked first.
                if ((anyCase_ == 54) && (loginrequestBuilder_ != null)) {
                    return loginrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 54) {
                        return (LoginRequest) any_;
                    }
                    return LoginRequest.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    LoginRequest, LoginRequest.Builder, LoginRequestOrBuilder>
            getLoginrequestFieldBuilder() {
                // This is the same lazy handover as for loginreply, with case 54: any_ moves into
                // the new field builder and is nulled.
                if (loginrequestBuilder_ == null) {
                    if (!(anyCase_ == 54)) {
                        any_ = LoginRequest.getDefaultInstance();
                    }
                    loginrequestBuilder_ = new SingleFieldBuilderV3<
                            LoginRequest, LoginRequest.Builder, LoginRequestOrBuilder>(
                        (LoginRequest) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 54;
                onChanged();
                return loginrequestBuilder_;
            }

            @Override
            public boolean hasNodeinfo() {
                // This is true only for case 55. Any other member being set, or none, yields
                // false.
                return anyCase_ == 55;
            }
            @Override
            public NodeInfo getNodeinfo() {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 55) {
                        return (NodeInfo)any_;
                    }
                    return NodeInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 55) {
                        return nodeinfoBuilder_.getMessage();
                    }
                    return NodeInfo.getDefaultInstance();
                }
            }
            public Builder setNodeinfo(NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(value);
                }
                anyCase_ = 55;
                return this;
            }
            public Builder setNodeinfo(
                NodeInfo.Builder builderForValue) {
                if (nodeinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 55;
                return this;
            }
            public Builder mergeNodeinfo(NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 55 &&
                          any_ != NodeInfo.getDefaultInstance()) {
                        any_ = NodeInfo.newBuilder((NodeInfo) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 55) {
                        nodeinfoBuilder_.mergeFrom(value);
                    } else {
                        nodeinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 55;
                return this;
            }
            public Builder clearNodeinfo() {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 55) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 55) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    nodeinfoBuilder_.clear();
                }
                return this;
            }
            public NodeInfo.Builder getNodeinfoBuilder() {
                return getNodeinfoFieldBuilder().getBuilder();
            }
            @Override
            public NodeInfoOrBuilder getNodeinfoOrBuilder() {
                if ((anyCase_ == 55) && (nodeinfoBuilder_ != null)) {
                    return nodeinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 55) {
                        return (NodeInfo) any_;
                    }
                    return NodeInfo.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>
            getNodeinfoFieldBuilder() {
                if (nodeinfoBuilder_ == null) {
                    // Any foreign value or null in any_ is swapped for the NodeInfo default before
                    // the cast.
                    if (!(anyCase_ == 55)) {
                        any_ = NodeInfo.getDefaultInstance();
                    }
                    nodeinfoBuilder_ = new SingleFieldBuilderV3<
                            NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>(
                        (NodeInfo) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Requesting this field builder selects case 55 and thereby deselects whatever
                // member was set.
                anyCase_ = 55;
                onChanged();
                return nodeinfoBuilder_;
            }

            @Override
            public boolean hasPermissionchangereply() {
                // This is true only for case 56. Any other member being set, or none, yields
                // false.
                return anyCase_ == 56;
            }
            @Override
            public PermissionChangeReply getPermissionchangereply() {
                if (permissionchangereplyBuilder_ == null) {
                    if (anyCase_ == 56) {
                        return (PermissionChangeReply)any_;
                    }
                    return PermissionChangeReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 56) {
                        return permissionchangereplyBuilder_.getMessage();
                    }
                    return PermissionChangeReply.getDefaultInstance();
                }
            }
            public Builder setPermissionchangereply(PermissionChangeReply value) {
                if (permissionchangereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionchangereplyBuilder_.setMessage(value);
                }
                anyCase_ = 56;
                return this;
            }
            public Builder setPermissionchangereply(
                PermissionChangeReply.Builder builderForValue) {
                if (permissionchangereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionchangereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 56;
                return this;
            }
            public Builder mergePermissionchangereply(PermissionChangeReply value) {
                if (permissionchangereplyBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 56 &&
                          any_ != PermissionChangeReply.getDefaultInstance()) {
                        any_ = PermissionChangeReply.newBuilder((PermissionChangeReply) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 56) {
                        permissionchangereplyBuilder_.mergeFrom(value);
                    } else {
                        permissionchangereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 56;
                return this;
            }
            public Builder clearPermissionchangereply() {
                if (permissionchangereplyBuilder_ == null) {
                    if (anyCase_ == 56) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 56) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionchangereplyBuilder_.clear();
                }
                return this;
            }
            public PermissionChangeReply.Builder getPermissionchangereplyBuilder() {
                return getPermissionchangereplyFieldBuilder().getBuilder();
            }
            @Override
            public PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder() {
                if ((anyCase_ == 56) && (permissionchangereplyBuilder_ != null)) {
                    return permissionchangereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 56) {
                        return (PermissionChangeReply) any_;
                    }
                    return PermissionChangeReply.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    PermissionChangeReply, PermissionChangeReply.Builder, PermissionChangeReplyOrBuilder>
            getPermissionchangereplyFieldBuilder() {
                if (permissionchangereplyBuilder_ == null) {
                    // The default instance seeds the new field builder when case 56 is not already
                    // active.
                    if (!(anyCase_ == 56)) {
                        any_ = PermissionChangeReply.getDefaultInstance();
                    }
                    permissionchangereplyBuilder_ = new SingleFieldBuilderV3<
                            PermissionChangeReply, PermissionChangeReply.Builder, PermissionChangeReplyOrBuilder>(
                        (PermissionChangeReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 56;
                onChanged();
                return permissionchangereplyBuilder_;
            }

            @Override
            public boolean hasPermissionchangerequest() {
                // This is true only for case 57. Any other member being set, or none, yields
                // false.
                return anyCase_ == 57;
            }
            @Override
            public PermissionChangeRequest getPermissionchangerequest() {
                if (permissionchangerequestBuilder_ == null) {
                    if (anyCase_ == 57) {
                        return (PermissionChangeRequest)any_;
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 57) {
                        return permissionchangerequestBuilder_.getMessage();
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                }
            }
            public Builder setPermissionchangerequest(PermissionChangeRequest value) {
                if (permissionchangerequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionchangerequestBuilder_.setMessage(value);
                }
                anyCase_ = 57;
                return this;
            }
            public Builder setPermissionchangerequest(
                PermissionChangeRequest.Builder builderForValue) {
                if (permissionchangerequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionchangerequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 57;
                return this;
            }
            public Builder mergePermissionchangerequest(PermissionChangeRequest value) {
                if (permissionchangerequestBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 57 &&
                          any_ != PermissionChangeRequest.getDefaultInstance()) {
                        any_ = PermissionChangeRequest.newBuilder((PermissionChangeRequest) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 57) {
                        permissionchangerequestBuilder_.mergeFrom(value);
                    } else {
                        permissionchangerequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 57;
                return this;
            }
            public Builder clearPermissionchangerequest() {
                if (permissionchangerequestBuilder_ == null) {
                    if (anyCase_ == 57) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 57) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionchangerequestBuilder_.clear();
                }
                return this;
            }
            public PermissionChangeRequest.Builder getPermissionchangerequestBuilder() {
                return getPermissionchangerequestFieldBuilder().getBuilder();
            }
            @Override
            public PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder() {
                if ((anyCase_ == 57) && (permissionchangerequestBuilder_ != null)) {
                    return permissionchangerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 57) {
                        return (PermissionChangeRequest) any_;
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    PermissionChangeRequest, PermissionChangeRequest.Builder, PermissionChangeRequestOrBuilder>
            getPermissionchangerequestFieldBuilder() {
                if (permissionchangerequestBuilder_ == null) {
                    // The default instance seeds the new field builder when case 57 is not already
                    // active.
                    if (!(anyCase_ == 57)) {
                        any_ = PermissionChangeRequest.getDefaultInstance();
                    }
                    permissionchangerequestBuilder_ = new SingleFieldBuilderV3<
                            PermissionChangeRequest, PermissionChangeRequest.Builder, PermissionChangeRequestOrBuilder>(
                        (PermissionChangeRequest) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 57;
                onChanged();
                return permissionchangerequestBuilder_;
            }

            @Override
            public boolean hasPermissioninfo() {
                // This is true only for case 58. Any other member being set, or none, yields
                // false.
                return anyCase_ == 58;
            }
            @Override
            public PermissionInfo getPermissioninfo() {
                // Without a field builder, any_ is cast only after the case check. Otherwise the
                // default PermissionInfo is returned, never null.
                if (permissioninfoBuilder_ == null) {
                    if (anyCase_ == 58) {
                        return (PermissionInfo)any_;
                    }
                    return PermissionInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 58) {
                        return permissioninfoBuilder_.getMessage();
                    }
                    return PermissionInfo.getDefaultInstance();
                }
            }

            /**
             * Selects case 58 and replaces whatever the oneof held before. The null check only
             * guards the path without a field builder.
             */
            public AnyMessage.Builder setPermissioninfo(
                    PermissionInfoProto.PermissionInfo value) {
                if (permissioninfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninfoBuilder_.setMessage(value);
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * build() runs on the given builder at call time. Later changes to builderForValue do
             * not reach this message.
             */
            public AnyMessage.Builder setPermissioninfo(
                    PermissionInfoProto.PermissionInfo.Builder builderForValue) {
                if (permissioninfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * When case 58 already holds a non-default value, the fields of value are merged into
             * it. Otherwise value replaces whatever the oneof held. buildPartial is used, so the
             * merged result is not checked for required fields here.
             */
            public AnyMessage.Builder mergePermissioninfo(PermissionInfoProto.PermissionInfo value) {
                if (permissioninfoBuilder_ == null) {
                    // Comparing by identity with the default instance skips a pointless
                    // copy-and-merge when the slot only holds the shared default.
                    if (anyCase_ == 58 &&
                            any_ != PermissionInfoProto.PermissionInfo.getDefaultInstance()) {
                        any_ = PermissionInfoProto.PermissionInfo.newBuilder((PermissionInfoProto.PermissionInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, merging into it is only right if it currently
                    // holds case 58. Otherwise the builder may still hold a stale value from
                    // before another case was chosen, so setMessage replaces that value instead.
                    if (anyCase_ == 58) {
                        permissioninfoBuilder_.mergeFrom(value);
                    } else {
                        permissioninfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * Only resets the oneof when case 58 is the active case, so clearing a field that is
             * not set leaves another case untouched.
             */
            public AnyMessage.Builder clearPermissioninfo() {
                if (permissioninfoBuilder_ == null) {
                    if (anyCase_ == 58) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 58) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is cleared even when another case is active, so a later
                    // switch back to case 58 cannot resurface old contents.
                    permissioninfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the oneof to case 58 even if only read, discarding any other
             * case that was set. Edits made through the returned builder show up in this message.
             */
            public PermissionInfoProto.PermissionInfo.Builder getPermissioninfoBuilder() {
                return getPermissioninfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view when one exists for the active case, avoiding a build.
             * With no case 58 set, it returns the shared default instance, never null.
             */
            public PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder() {
                if ((anyCase_ == 58) && (permissioninfoBuilder_ != null)) {
                    return permissioninfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 58) {
                        return (PermissionInfoProto.PermissionInfo) any_;
                    }
                    return PermissionInfoProto.PermissionInfo.getDefaultInstance();
                }
            }

            /**
             * Lazily creates the field builder for case 58 and moves the value into it. If another
             * case was set, the builder is seeded with the default instance, so the previous
             * case's value is dropped. Afterwards the builder, not any_, owns the value, which is
             * why any_ is nulled. Case 58 is set and onChanged fires even when the builder already
             * existed, so calling this always selects this case.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>
            getPermissioninfoFieldBuilder() {
                if (permissioninfoBuilder_ == null) {
                    if (!(anyCase_ == 58)) {
                        any_ = PermissionInfoProto.PermissionInfo.getDefaultInstance();
                    }
                    // getParentForChildren links the nested builder to this one, so edits made
                    // through it mark this builder as changed. isClean passes on whether this
                    // builder has pending changes.
                    permissioninfoBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoProto.PermissionInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ must not hold a second copy once the builder exists. The getters read
                    // from the builder whenever it is non-null and the case matches.
                    any_ = null;
                }
                anyCase_ = 58;
                onChanged();
                return permissioninfoBuilder_;
            }

            public boolean hasPermissioninforeply() {
                return anyCase_ == 59;
            }

            /**
             * Never returns null. If case 59 is not active, the shared default instance is
             * returned, even when a stale field builder exists.
             */
            public PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply() {
                if (permissioninforeplyBuilder_ == null) {
                    if (anyCase_ == 59) {
                        return (PermissionInfoReplyProto.PermissionInfoReply) any_;
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                } else {
                    // A field builder can outlive its case, so the case must be checked before
                    // trusting its contents.
                    if (anyCase_ == 59) {
                        return permissioninforeplyBuilder_.getMessage();
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                }
            }

            /**
             * Replaces any other active case with case 59.
             */
            public AnyMessage.Builder setPermissioninforeply(PermissionInfoReplyProto.PermissionInfoReply value) {
                if (permissioninforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 59;
                return this;
            }

            public AnyMessage.Builder setPermissioninforeply(
                    PermissionInfoReplyProto.PermissionInfoReply.Builder builderForValue) {
                if (permissioninforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 59;
                return this;
            }

            /**
             * Same rules as mergePermissioninfo, for case 59. Merging when another case is active
             * acts as a plain set.
             */
            public AnyMessage.Builder mergePermissioninforeply(PermissionInfoReplyProto.PermissionInfoReply value) {
                if (permissioninforeplyBuilder_ == null) {
                    if (anyCase_ == 59 &&
                            any_ != PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance()) {
                        any_ = PermissionInfoReplyProto.PermissionInfoReply.newBuilder((PermissionInfoReplyProto.PermissionInfoReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 59) {
                        permissioninforeplyBuilder_.mergeFrom(value);
                    } else {
                        permissioninforeplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 59;
                return this;
            }

            /**
             * A no-op on the oneof unless case 59 is active, but a field builder, if present, is
             * always cleared.
             */
            public AnyMessage.Builder clearPermissioninforeply() {
                if (permissioninforeplyBuilder_ == null) {
                    if (anyCase_ == 59) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 59) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissioninforeplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 59 as a side effect, even if the caller only reads from the returned
             * builder.
             */
            public PermissionInfoReplyProto.PermissionInfoReply.Builder getPermissioninforeplyBuilder() {
                return getPermissioninforeplyFieldBuilder().getBuilder();
            }

            public PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder() {
                if ((anyCase_ == 59) && (permissioninforeplyBuilder_ != null)) {
                    return permissioninforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 59) {
                        return (PermissionInfoReplyProto.PermissionInfoReply) any_;
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                }
            }

            /**
             * Same lazy hand-over as getPermissioninfoFieldBuilder, for case 59: the value moves
             * from any_ into the builder and any_ becomes null.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoReplyProto.PermissionInfoReply, PermissionInfoReplyProto.PermissionInfoReply.Builder, PermissionInfoReplyProto.PermissionInfoReplyOrBuilder>
            getPermissioninforeplyFieldBuilder() {
                if (permissioninforeplyBuilder_ == null) {
                    if (!(anyCase_ == 59)) {
                        any_ = PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                    }
                    permissioninforeplyBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoReplyProto.PermissionInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 59;
                onChanged();
                return permissioninforeplyBuilder_;
            }

            public boolean hasPermissioninforequest() {
                return anyCase_ == 60;
            }

            /**
             * Returns the default instance rather than null when case 60 is not active.
             */
            public PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest() {
                if (permissioninforequestBuilder_ == null) {
                    if (anyCase_ == 60) {
                        return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 60) {
                        return permissioninforequestBuilder_.getMessage();
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any other active case with case 60.
             */
            public AnyMessage.Builder setPermissioninforequest(PermissionInfoRequestProto.PermissionInfoRequest value) {
                if (permissioninforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninforequestBuilder_.setMessage(value);
                }
                anyCase_ = 60;
                return this;
            }

            public AnyMessage.Builder setPermissioninforequest(
                    PermissionInfoRequestProto.PermissionInfoRequest.Builder builderForValue) {
                if (permissioninforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 60;
                return this;
            }

            /**
             * Merges only into an existing non-default case 60 value. In all other situations
             * value simply replaces the oneof content.
             */
            public AnyMessage.Builder mergePermissioninforequest(PermissionInfoRequestProto.PermissionInfoRequest value) {
                if (permissioninforequestBuilder_ == null) {
                    if (anyCase_ == 60 &&
                            any_ != PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance()) {
                        any_ = PermissionInfoRequestProto.PermissionInfoRequest.newBuilder((PermissionInfoRequestProto.PermissionInfoRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 60) {
                        permissioninforequestBuilder_.mergeFrom(value);
                    } else {
                        permissioninforequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 60;
                return this;
            }

            /**
             * Resets the oneof only when case 60 is active. An existing field builder is cleared
             * in every case.
             */
            public AnyMessage.Builder clearPermissioninforequest() {
                if (permissioninforequestBuilder_ == null) {
                    if (anyCase_ == 60) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 60) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissioninforequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 60 as a side effect of obtaining the builder.
             */
            public PermissionInfoRequestProto.PermissionInfoRequest.Builder getPermissioninforequestBuilder() {
                return getPermissioninforequestFieldBuilder().getBuilder();
            }

            public PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder() {
                if ((anyCase_ == 60) && (permissioninforequestBuilder_ != null)) {
                    return permissioninforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 60) {
                        return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                }
            }

            /**
             * Creates the case 60 field builder on first use, seeding it with the default instance
             * if another case was active.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoRequestProto.PermissionInfoRequest, PermissionInfoRequestProto.PermissionInfoRequest.Builder, PermissionInfoRequestProto.PermissionInfoRequestOrBuilder>
            getPermissioninforequestFieldBuilder() {
                if (permissioninforequestBuilder_ == null) {
                    if (!(anyCase_ == 60)) {
                        any_ = PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                    }
                    permissioninforequestBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoRequestProto.PermissionInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 60;
                onChanged();
                return permissioninforequestBuilder_;
            }

            /**
             * Case 61. Like the other has-methods, this only reads the discriminator.
             */
            public boolean hasPermissionlistreply() {
                return anyCase_ == 61;
            }

            /**
             * Returns the default instance rather than null when case 61 is not active.
             */
            public PermissionListReplyProto.PermissionListReply getPermissionlistreply() {
                if (permissionlistreplyBuilder_ == null) {
                    if (anyCase_ == 61) {
                        return (PermissionListReplyProto.PermissionListReply) any_;
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 61) {
                        return permissionlistreplyBuilder_.getMessage();
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setPermissionlistreply(PermissionListReplyProto.PermissionListReply value) {
                if (permissionlistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionlistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 61;
                return this;
            }

            public AnyMessage.Builder setPermissionlistreply(
                    PermissionListReplyProto.PermissionListReply.Builder builderForValue) {
                if (permissionlistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionlistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 61;
                return this;
            }

            /**
             * Merges only into an existing non-default case 61 value. Otherwise value replaces the
             * oneof content.
             */
            public AnyMessage.Builder mergePermissionlistreply(PermissionListReplyProto.PermissionListReply value) {
                if (permissionlistreplyBuilder_ == null) {
                    if (anyCase_ == 61 &&
                            any_ != PermissionListReplyProto.PermissionListReply.getDefaultInstance()) {
                        any_ = PermissionListReplyProto.PermissionListReply.newBuilder((PermissionListReplyProto.PermissionListReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 61) {
                        permissionlistreplyBuilder_.mergeFrom(value);
                    } else {
                        permissionlistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 61;
                return this;
            }

            /**
             * Resets the oneof only when case 61 is active. An existing field builder is cleared
             * regardless.
             */
            public AnyMessage.Builder clearPermissionlistreply() {
                if (permissionlistreplyBuilder_ == null) {
                    if (anyCase_ == 61) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 61) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionlistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 61 as a side effect of obtaining the builder.
             */
            public PermissionListReplyProto.PermissionListReply.Builder getPermissionlistreplyBuilder() {
                return getPermissionlistreplyFieldBuilder().getBuilder();
            }

            public PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder() {
                if ((anyCase_ == 61) && (permissionlistreplyBuilder_ != null)) {
                    return permissionlistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 61) {
                        return (PermissionListReplyProto.PermissionListReply) any_;
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                }
            }

            /**
             * Moves the case 61 value from any_ into a new field builder on first use.
             */
            private SingleFieldBuilderV3<
                    PermissionListReplyProto.PermissionListReply, PermissionListReplyProto.PermissionListReply.Builder, PermissionListReplyProto.PermissionListReplyOrBuilder>
            getPermissionlistreplyFieldBuilder() {
                if (permissionlistreplyBuilder_ == null) {
                    if (!(anyCase_ == 61)) {
                        any_ = PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                    }
                    permissionlistreplyBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionListReplyProto.PermissionListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 61;
                onChanged();
                return permissionlistreplyBuilder_;
            }

            public boolean hasPermissionlistrequest() {
                return anyCase_ == 62;
            }

            /**
             * Returns the default instance rather than null when case 62 is not active.
             */
            public PermissionListRequestProto.PermissionListRequest getPermissionlistrequest() {
                if (permissionlistrequestBuilder_ == null) {
                    if (anyCase_ == 62) {
                        return (PermissionListRequestProto.PermissionListRequest) any_;
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 62) {
                        return permissionlistrequestBuilder_.getMessage();
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setPermissionlistrequest(PermissionListRequestProto.PermissionListRequest value) {
                if (permissionlistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionlistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 62;
                return this;
            }

            public AnyMessage.Builder setPermissionlistrequest(
                    PermissionListRequestProto.PermissionListRequest.Builder builderForValue) {
                if (permissionlistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionlistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 62;
                return this;
            }

            /**
             * Merges only into an existing non-default case 62 value. Otherwise value replaces the
             * oneof content.
             */
            public AnyMessage.Builder mergePermissionlistrequest(PermissionListRequestProto.PermissionListRequest value) {
                if (permissionlistrequestBuilder_ == null) {
                    if (anyCase_ == 62 &&
                            any_ != PermissionListRequestProto.PermissionListRequest.getDefaultInstance()) {
                        any_ = PermissionListRequestProto.PermissionListRequest.newBuilder((PermissionListRequestProto.PermissionListRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 62) {
                        permissionlistrequestBuilder_.mergeFrom(value);
                    } else {
                        permissionlistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 62;
                return this;
            }

            /**
             * Resets the oneof only when case 62 is active. An existing field builder is cleared
             * regardless.
             */
            public AnyMessage.Builder clearPermissionlistrequest() {
                if (permissionlistrequestBuilder_ == null) {
                    if (anyCase_ == 62) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 62) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionlistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 62 as a side effect of obtaining the builder.
             */
            public PermissionListRequestProto.PermissionListRequest.Builder getPermissionlistrequestBuilder() {
                return getPermissionlistrequestFieldBuilder().getBuilder();
            }

            public PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder() {
                if ((anyCase_ == 62) && (permissionlistrequestBuilder_ != null)) {
                    return permissionlistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 62) {
                        return (PermissionListRequestProto.PermissionListRequest) any_;
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                }
            }

            /**
             * Moves the case 62 value from any_ into a new field builder on first use.
             */
            private SingleFieldBuilderV3<
                    PermissionListRequestProto.PermissionListRequest, PermissionListRequestProto.PermissionListRequest.Builder, PermissionListRequestProto.PermissionListRequestOrBuilder>
            getPermissionlistrequestFieldBuilder() {
                if (permissionlistrequestBuilder_ == null) {
                    if (!(anyCase_ == 62)) {
                        any_ = PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                    }
                    permissionlistrequestBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionListRequestProto.PermissionListRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 62;
                onChanged();
                return permissionlistrequestBuilder_;
            }

            /**
             * True only while case 63 is the active oneof case.
             */
            public boolean hasPermissionremovereply() {
                return anyCase_ == 63;
            }
      @Override
      public PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply() {
        // Never returns null: if another member or none is active, the default instance comes
        // back. There are two branches because the value sits either in any_ or in the field
        // builder, never both.
        if (permissionremovereplyBuilder_ == null) {
          if (anyCase_ == 63) {
            return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 63) {
            return permissionremovereplyBuilder_.getMessage();
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }
      }
      public Builder setPermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply value) {
        if (permissionremovereplyBuilder_ == null) {
          // This null check covers only the direct-store path. With a field builder, the value
          // goes straight to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionremovereplyBuilder_.setMessage(value);
        }
        // Setting the case switches the oneof to this member and drops whatever member was active
        // before. For example, after setPing, calling this leaves hasPing false.
        anyCase_ = 63;
        return this;
      }
      public Builder setPermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply.Builder builderForValue) {
        if (permissionremovereplyBuilder_ == null) {
          // The passed builder is built now, so later edits to it are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 63;
        return this;
      }
      public Builder mergePermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply value) {
        if (permissionremovereplyBuilder_ == null) {
          // The comparison with the default instance is by identity, so an empty current value is
          // replaced outright instead of being copied and merged. buildPartial skips the
          // initialization check on the merged result.
          if (anyCase_ == 63 &&
              any_ != PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance()) {
            any_ = PermissionRemoveReplyProto.PermissionRemoveReply.newBuilder((PermissionRemoveReplyProto.PermissionRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 63) {
            permissionremovereplyBuilder_.mergeFrom(value);
          } else {
            permissionremovereplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 63;
        return this;
      }
      /**
       * The case is left alone unless this member is the active one, so clearing an inactive
       * member keeps the other member intact.
       */
      public Builder clearPermissionremovereply() {
        if (permissionremovereplyBuilder_ == null) {
          // onChanged fires only when something was actually removed.
          if (anyCase_ == 63) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 63) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is reset even when another member is active. In that case anyCase_
          // and any_ stay as they were.
          permissionremovereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * Asking for the nested builder makes this member the active one and discards any other
       * member, even if nothing is then written to it.
       */
      public PermissionRemoveReplyProto.PermissionRemoveReply.Builder getPermissionremovereplyBuilder() {
        return getPermissionremovereplyFieldBuilder().getBuilder();
      }
      @Override
      public PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder() {
        // With a field builder present, this returns its live view without building a message, so
        // pending edits are visible.
        if ((anyCase_ == 63) && (permissionremovereplyBuilder_ != null)) {
          return permissionremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 63) {
            return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }
      }
      /**
       * Creates the field builder on first use, moving the stored message into it.
       */
      private SingleFieldBuilderV3<
          PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder> 
          getPermissionremovereplyFieldBuilder() {
        if (permissionremovereplyBuilder_ == null) {
          // When another member is active, the new builder starts from the default instance.
          // Casting the other member's value in any_ would throw ClassCastException.
          if (!(anyCase_ == 63)) {
            any_ = PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
          }
          // The parent link lets edits on the nested builder mark this builder as changed. isClean
          // tells it whether this builder already has unsaved changes.
          permissionremovereplyBuilder_ = new SingleFieldBuilderV3<
              PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder>(
                  (PermissionRemoveReplyProto.PermissionRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          // The value now lives only in the field builder. Keeping it in any_ as well would let
          // the two copies drift apart.
          any_ = null;
        }
        // This runs on every call, so the case switches to this member even when the builder
        // already existed.
        anyCase_ = 63;
        onChanged();;
        return permissionremovereplyBuilder_;
      }
      @Override
      public boolean hasPermissionremoverequest() {
        // True only while member 64 is active. Setting any other member makes it false.
        return anyCase_ == 64;
      }
      @Override
      public PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest() {
        // Same rules as member 63: the default instance when inactive, never null.
        if (permissionremoverequestBuilder_ == null) {
          if (anyCase_ == 64) {
            return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 64) {
            return permissionremoverequestBuilder_.getMessage();
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }
      }
      public Builder setPermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest value) {
        if (permissionremoverequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionremoverequestBuilder_.setMessage(value);
        }
        // Switches the oneof to member 64 and drops the previous member.
        anyCase_ = 64;
        return this;
      }
      public Builder setPermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest.Builder builderForValue) {
        if (permissionremoverequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 64;
        return this;
      }
      public Builder mergePermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest value) {
        if (permissionremoverequestBuilder_ == null) {
          // Identity check against the default instance, as for member 63: an empty current value
          // is replaced rather than merged.
          if (anyCase_ == 64 &&
              any_ != PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance()) {
            any_ = PermissionRemoveRequestProto.PermissionRemoveRequest.newBuilder((PermissionRemoveRequestProto.PermissionRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 64) {
            permissionremoverequestBuilder_.mergeFrom(value);
          } else {
            permissionremoverequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 64;
        return this;
      }
      public Builder clearPermissionremoverequest() {
        if (permissionremoverequestBuilder_ == null) {
          if (anyCase_ == 64) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The field builder is reset even when another member is active.
          if (anyCase_ == 64) {
            anyCase_ = 0;
            any_ = null;
          }
          permissionremoverequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes member 64 active as a side effect.
       */
      public PermissionRemoveRequestProto.PermissionRemoveRequest.Builder getPermissionremoverequestBuilder() {
        return getPermissionremoverequestFieldBuilder().getBuilder();
      }
      @Override
      public PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder() {
        if ((anyCase_ == 64) && (permissionremoverequestBuilder_ != null)) {
          return permissionremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 64) {
            return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder> 
          getPermissionremoverequestFieldBuilder() {
        if (permissionremoverequestBuilder_ == null) {
          // Seeds from the default instance when another member is active, which avoids a failing
          // cast.
          if (!(anyCase_ == 64)) {
            any_ = PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
          }
          permissionremoverequestBuilder_ = new SingleFieldBuilderV3<
              PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder>(
                  (PermissionRemoveRequestProto.PermissionRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Switches the case on every call, including when the builder already existed.
        anyCase_ = 64;
        onChanged();;
        return permissionremoverequestBuilder_;
      }
      @Override
      public boolean hasPing() {
        // True only while Ping is the active member.
        return anyCase_ == 65;
      }
      @Override
      public PingProto.Ping getPing() {
        if (pingBuilder_ == null) {
          if (anyCase_ == 65) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        } else {
          if (anyCase_ == 65) {
            return pingBuilder_.getMessage();
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      public Builder setPing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          pingBuilder_.setMessage(value);
        }
        // Switches the oneof to Ping and drops the previous member.
        anyCase_ = 65;
        return this;
      }
      public Builder setPing(
          PingProto.Ping.Builder builderForValue) {
        if (pingBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pingBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 65;
        return this;
      }
      public Builder mergePing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          // An empty current Ping is replaced rather than merged.
          if (anyCase_ == 65 &&
              any_ != PingProto.Ping.getDefaultInstance()) {
            any_ = PingProto.Ping.newBuilder((PingProto.Ping) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 65) {
            pingBuilder_.mergeFrom(value);
          } else {
            pingBuilder_.setMessage(value);
          }
        }
        anyCase_ = 65;
        return this;
      }
      public Builder clearPing() {
        if (pingBuilder_ == null) {
          if (anyCase_ == 65) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The field builder is reset even when another member is active.
          if (anyCase_ == 65) {
            anyCase_ = 0;
            any_ = null;
          }
          pingBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes Ping the active member as a side effect.
       */
      public PingProto.Ping.Builder getPingBuilder() {
        return getPingFieldBuilder().getBuilder();
      }
      @Override
      public PingProto.PingOrBuilder getPingOrBuilder() {
        if ((anyCase_ == 65) && (pingBuilder_ != null)) {
          return pingBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 65) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> 
          getPingFieldBuilder() {
        if (pingBuilder_ == null) {
          // Seeds from the default instance when another member is active, which avoids a failing
          // cast.
          if (!(anyCase_ == 65)) {
            any_ = PingProto.Ping.getDefaultInstance();
          }
          pingBuilder_ = new SingleFieldBuilderV3<
              PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>(
                  (PingProto.Ping) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 65;
        onChanged();;
        return pingBuilder_;
      }
      @Override
      public boolean hasPong() {
        // True only while Pong is the active member.
        return anyCase_ == 66;
      }
      @Override
      public PongProto.Pong getPong() {
        if (pongBuilder_ == null) {
          if (anyCase_ == 66) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        } else {
          if (anyCase_ == 66) {
            return pongBuilder_.getMessage();
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      public Builder setPong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          pongBuilder_.setMessage(value);
        }
        // Switches the oneof to Pong and drops the previous member.
        anyCase_ = 66;
        return this;
      }
      public Builder setPong(
          PongProto.Pong.Builder builderForValue) {
        if (pongBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pongBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 66;
        return this;
      }
      public Builder mergePong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          // An empty current Pong is replaced rather than merged.
          if (anyCase_ == 66 &&
              any_ != PongProto.Pong.getDefaultInstance()) {
            any_ = PongProto.Pong.newBuilder((PongProto.Pong) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 66) {
            pongBuilder_.mergeFrom(value);
          } else {
            pongBuilder_.setMessage(value);
          }
        }
        anyCase_ = 66;
        return this;
      }
      public Builder clearPong() {
        if (pongBuilder_ == null) {
          if (anyCase_ == 66) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 66) {
            anyCase_ = 0;
            any_ = null;
          }
          pongBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes Pong the active member as a side effect.
       */
      public PongProto.Pong.Builder getPongBuilder() {
        return getPongFieldBuilder().getBuilder();
      }
      @Override
      public PongProto.PongOrBuilder getPongOrBuilder() {
        if ((anyCase_ == 66) && (pongBuilder_ != null)) {
          return pongBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 66) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> 
          getPongFieldBuilder() {
        if (pongBuilder_ == null) {
          // Seeds from the default instance when another member is active.
          if (!(anyCase_ == 66)) {
            any_ = PongProto.Pong.getDefaultInstance();
          }
          pongBuilder_ = new SingleFieldBuilderV3<
              PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>(
                  (PongProto.Pong) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 66;
        onChanged();;
        return pongBuilder_;
      }
      @Override
      public boolean hasReplystatuscode() {
        // True only while ReplyStatusCode is the active member.
        return anyCase_ == 67;
      }
      @Override
      public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
        if (replystatuscodeBuilder_ == null) {
          if (anyCase_ == 67) {
            return (ReplyStatusCodeProto.ReplyStatusCode) any_;
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        } else {
          if (anyCase_ == 67) {
            return replystatuscodeBuilder_.getMessage();
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }
      }
      public Builder setReplystatuscode(ReplyStatusCodeProto.ReplyStatusCode value) {
        if (replystatuscodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          replystatuscodeBuilder_.setMessage(value);
        }
        // Switches the oneof to ReplyStatusCode and drops the previous member.
        anyCase_ = 67;
        return this;
      }
      public Builder setReplystatuscode(
          ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
        if (replystatuscodeBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          replystatuscodeBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 67;
        return this;
      }
      public Builder mergeReplystatuscode(ReplyStatusCodeProto.ReplyStatusCode value) {
        if (replystatuscodeBuilder_ == null) {
          // An empty current value is replaced rather than merged.
          if (anyCase_ == 67 &&
              any_ != ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance()) {
            any_ = ReplyStatusCodeProto.ReplyStatusCode.newBuilder((ReplyStatusCodeProto.ReplyStatusCode) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 67) {
            replystatuscodeBuilder_.mergeFrom(value);
          } else {
            replystatuscodeBuilder_.setMessage(value);
          }
        }
        anyCase_ = 67;
        return this;
      }
      public Builder clearReplystatuscode() {
        if (replystatuscodeBuilder_ == null) {
          if (anyCase_ == 67) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 67) {
            anyCase_ = 0;
            any_ = null;
          }
          replystatuscodeBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes ReplyStatusCode the active member as a side effect.
       */
      public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplystatuscodeBuilder() {
        return getReplystatuscodeFieldBuilder().getBuilder();
      }
      @Override
      public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
        if ((anyCase_ == 67) && (replystatuscodeBuilder_ != null)) {
          return replystatuscodeBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 67) {
            return (ReplyStatusCodeProto.ReplyStatusCode) any_;
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> 
          getReplystatuscodeFieldBuilder() {
        if (replystatuscodeBuilder_ == null) {
          // Seeds from the default instance when another member is active.
          if (!(anyCase_ == 67)) {
            any_ = ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
          }
          replystatuscodeBuilder_ = new SingleFieldBuilderV3<
              ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                  (ReplyStatusCodeProto.ReplyStatusCode) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 67;
        onChanged();;
        return replystatuscodeBuilder_;
      }
      @Override
      public boolean hasServerinfo() {
        // True only while ServerInfo is the active member.
        return anyCase_ == 68;
      }
      @Override
      public ServerInfoProto.ServerInfo getServerinfo() {
        // Returns the default instance, never null, when ServerInfo is inactive.
        if (serverinfoBuilder_ == null) {
          if (anyCase_ == 68) {
            return (ServerInfoProto.ServerInfo) any_;
          }
          return ServerInfoProto.ServerInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 68) {
            return serverinfoBuilder_.getMessage();
          }
          return ServerInfoProto.ServerInfo.getDefaultInstance();
        }
      }
      public Builder setServerinfo(ServerInfoProto.ServerInfo value) {
        if (serverinfoBuilder_ == null) {
          // Only the direct-store path checks for null.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          serverinfoBuilder_.setMessage(value);
        }
        // Switches the oneof to ServerInfo and drops the previous member.
        anyCase_ = 68;
        return this;
      }
      public Builder setServerinfo(
          ServerInfoProto.ServerInfo.Builder builderForValue) {
        if (serverinfoBuilder_ == null) {
          // The passed builder is built now, so later edits to it are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          serverinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 68;
        return this;
      }

            public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
                if (serverinfoBuilder_ == null) {
                    // The reference comparison with the default instance avoids building a merge
                    // when nothing is stored yet. Merging into an empty message yields value
                    // itself, so value is stored directly. buildPartial() does not check required
                    // fields, so a partial merge result is kept as is.
                    if (anyCase_ == 68 &&
                            any_ != ServerInfoProto.ServerInfo.getDefaultInstance()) {
                        any_ = ServerInfoProto.ServerInfo.newBuilder(
                                (ServerInfoProto.ServerInfo) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Merge only when case 68 is already active. Otherwise the field builder may
                    // still hold old content from an earlier time this member was set, and
                    // setMessage() replaces it instead of merging into it.
                    if (anyCase_ == 68) {
                        serverinfoBuilder_.mergeFrom(value);
                    } else {
                        serverinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 68;
                return this;
            }

            public Builder clearServerinfo() {
                // onChanged() fires only when case 68 was actually set. Clearing an unset member
                // is a no-op and does not notify the parent.
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // With a field builder present, the parent is not notified directly here. The
                    // notification is left to the field builder's own clear().
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is cleared even when another member is active, so that
                    // content left over from a previous selection is never reused. anyCase_ is
                    // reset only if 68 was the active case, so clearing an inactive member leaves
                    // the selected member untouched.
                    serverinfoBuilder_.clear();
                }
                return this;
            }

            public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
                return getServerinfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.ServerInfo serverInfo = 68;</code>
             */
            @java.lang.Override
            public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
                // Returns the live builder view when a field builder exists, else the stored
                // message, else the default instance. The result is never null, but it may change
                // as the builder is edited.
                if ((anyCase_ == 68) && (serverinfoBuilder_ != null)) {
                    return serverinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            /**
             * <code>.ServerInfo serverInfo = 68;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>
            getServerinfoFieldBuilder() {
                // The field builder is created lazily, on the first call to
                // getServerinfoBuilder(). If another member was active, the builder is seeded with
                // the default instance, which drops the other member's value, because a oneof
                // holds only one member at a time.
                if (serverinfoBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = ServerInfoProto.ServerInfo.getDefaultInstance();
                    }
                    serverinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                            (ServerInfoProto.ServerInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ is nulled because the new field builder now owns the value. Leaving it
                    // set would give two copies that could drift apart.
                    any_ = null;
                }
                // Asking for the nested builder alone selects case 68, so hasServerinfo becomes
                // true even if nothing is ever written to it. onChanged() then notifies the
                // parent.
                anyCase_ = 68;
                onChanged();
                ;
                return serverinfoBuilder_;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             *
             * @return Whether the shareLinkChangeReply field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkchangereply() {
                // True only while this member is the selected case. A populated but unselected
                // field builder does not count.
                return anyCase_ == 69;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             *
             * @return The shareLinkChangeReply.
             */
            @java.lang.Override
            public ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply() {
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                } else {
                    // The field builder can outlive its selection when another member is set
                    // later, so its message is returned only while case 69 is active.
                    if (anyCase_ == 69) {
                        return sharelinkchangereplyBuilder_.getMessage();
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder setSharelinkchangereply(ShareLinkChangeReplyProto.ShareLinkChangeReply value) {
                if (sharelinkchangereplyBuilder_ == null) {
                    // Null is rejected before anything is changed, so a failed call leaves both
                    // the selected case and the stored value as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkchangereplyBuilder_.setMessage(value);
                }
                // The case is set after the value is stored, in both paths, and it replaces
                // whatever member was selected before. Other members' field builders are not
                // cleared here and may keep stale content, which is why every getter tests
                // anyCase_ before reading a field builder.
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder setSharelinkchangereply(
                    ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder builderForValue) {
                if (sharelinkchangereplyBuilder_ == null) {
                    // build() rather than buildPartial() is used on the caller's builder. A value
                    // still missing required fields therefore fails here, before the case is
                    // switched.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkchangereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder mergeSharelinkchangereply(ShareLinkChangeReplyProto.ShareLinkChangeReply value) {
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance()) {
                        any_ = ShareLinkChangeReplyProto.ShareLinkChangeReply.newBuilder(
                                (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        // Reached when another member (or none) was active, or when the current
                        // value is the default instance. The incoming value simply replaces it,
                        // and the previous member's value is dropped.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Same rule as for serverInfo: merge only into content that belongs to the
                    // active case 69, otherwise overwrite.
                    if (anyCase_ == 69) {
                        sharelinkchangereplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkchangereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 69;
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public Builder clearSharelinkchangereply() {
                // Clearing is keyed to case 69, so a call made while a different member is
                // selected does not disturb that member.
                if (sharelinkchangereplyBuilder_ == null) {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkchangereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            public ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder getSharelinkchangereplyBuilder() {
                return getSharelinkchangereplyFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            @java.lang.Override
            public ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder() {
                // Prefers the field builder's live view. It falls back to any_ only when no field
                // builder exists, because any_ is null once one does.
                if ((anyCase_ == 69) && (sharelinkchangereplyBuilder_ != null)) {
                    return sharelinkchangereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_;
                    }
                    return ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeReply shareLinkChangeReply = 69;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder>
            getSharelinkchangereplyFieldBuilder() {
                // If case 69 is not active, the builder is seeded with the default instance. Any
                // other selected member is discarded once anyCase_ is switched below.
                if (sharelinkchangereplyBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = ShareLinkChangeReplyProto.ShareLinkChangeReply.getDefaultInstance();
                    }
                    sharelinkchangereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeReplyProto.ShareLinkChangeReply, ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder, ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder>(
                            (ShareLinkChangeReplyProto.ShareLinkChangeReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // A caller that only fetches getSharelinkchangereplyBuilder() still makes this
                // member the selected one.
                anyCase_ = 69;
                onChanged();
                ;
                return sharelinkchangereplyBuilder_;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             *
             * @return Whether the shareLinkChangeRequest field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkchangerequest() {
                return anyCase_ == 70;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             *
             * @return The shareLinkChangeRequest.
             */
            @java.lang.Override
            public ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest() {
                // Same two-path read as the other members. Stale field builder content from an
                // earlier selection is ignored unless case 70 is active.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return sharelinkchangerequestBuilder_.getMessage();
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder setSharelinkchangerequest(ShareLinkChangeRequestProto.ShareLinkChangeRequest value) {
                if (sharelinkchangerequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkchangerequestBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder setSharelinkchangerequest(
                    ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder builderForValue) {
                if (sharelinkchangerequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkchangerequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder mergeSharelinkchangerequest(ShareLinkChangeRequestProto.ShareLinkChangeRequest value) {
                // The merge uses buildPartial(), so the stored message may lack required fields
                // until the enclosing message is built.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70 &&
                            any_ != ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance()) {
                        any_ = ShareLinkChangeRequestProto.ShareLinkChangeRequest.newBuilder(
                                (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        sharelinkchangerequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkchangerequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 70;
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public Builder clearSharelinkchangerequest() {
                // Without a field builder, the stored message is released by nulling any_ together
                // with the case.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (anyCase_ == 70) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 70) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkchangerequestBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            public ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder getSharelinkchangerequestBuilder() {
                return getSharelinkchangerequestFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            @java.lang.Override
            public ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder() {
                if ((anyCase_ == 70) && (sharelinkchangerequestBuilder_ != null)) {
                    return sharelinkchangerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_;
                    }
                    return ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkChangeRequest shareLinkChangeRequest = 70;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder>
            getSharelinkchangerequestFieldBuilder() {
                // Lazy creation that takes over storage from any_. From here on, any_ stays null
                // while case 70 is active.
                if (sharelinkchangerequestBuilder_ == null) {
                    if (!(anyCase_ == 70)) {
                        any_ = ShareLinkChangeRequestProto.ShareLinkChangeRequest.getDefaultInstance();
                    }
                    sharelinkchangerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkChangeRequestProto.ShareLinkChangeRequest, ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder, ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder>(
                            (ShareLinkChangeRequestProto.ShareLinkChangeRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 70;
                onChanged();
                ;
                return sharelinkchangerequestBuilder_;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             *
             * @return Whether the shareLinkCreateReply field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkcreatereply() {
                return anyCase_ == 71;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             *
             * @return The shareLinkCreateReply.
             */
            @java.lang.Override
            public ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply() {
                // Returns the default instance, never null, when a different member or no member
                // is selected.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return sharelinkcreatereplyBuilder_.getMessage();
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder setSharelinkcreatereply(ShareLinkCreateReplyProto.ShareLinkCreateReply value) {
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkcreatereplyBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder setSharelinkcreatereply(
                    ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder builderForValue) {
                // The caller's builder is built once and copied in. Later edits to builderForValue
                // do not reach this message.
                if (sharelinkcreatereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkcreatereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder mergeSharelinkcreatereply(ShareLinkCreateReplyProto.ShareLinkCreateReply value) {
                // The identity check against the default instance skips a needless merge when
                // nothing real has been stored for case 71.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71 &&
                            any_ != ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance()) {
                        any_ = ShareLinkCreateReplyProto.ShareLinkCreateReply.newBuilder(
                                (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        sharelinkcreatereplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkcreatereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public Builder clearSharelinkcreatereply() {
                // The parent is notified only if the selection actually changed.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (anyCase_ == 71) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 71) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkcreatereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            public ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder getSharelinkcreatereplyBuilder() {
                return getSharelinkcreatereplyFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            @java.lang.Override
            public ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder() {
                if ((anyCase_ == 71) && (sharelinkcreatereplyBuilder_ != null)) {
                    return sharelinkcreatereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_;
                    }
                    return ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateReply shareLinkCreateReply = 71;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder>
            getSharelinkcreatereplyFieldBuilder() {
                // Seeding with the default instance makes getSharelinkcreatereplyBuilder() start
                // from an empty message whenever another case was active.
                if (sharelinkcreatereplyBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = ShareLinkCreateReplyProto.ShareLinkCreateReply.getDefaultInstance();
                    }
                    sharelinkcreatereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateReplyProto.ShareLinkCreateReply, ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder, ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder>(
                            (ShareLinkCreateReplyProto.ShareLinkCreateReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                ;
                return sharelinkcreatereplyBuilder_;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             *
             * @return Whether the shareLinkCreateRequest field is set.
             */
            @java.lang.Override
            public boolean hasSharelinkcreaterequest() {
                return anyCase_ == 72;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             *
             * @return The shareLinkCreateRequest.
             */
            @java.lang.Override
            public ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest() {
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return sharelinkcreaterequestBuilder_.getMessage();
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                }
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder setSharelinkcreaterequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest value) {
                // Setting case 72 silently replaces whichever member was set before.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkcreaterequestBuilder_.setMessage(value);
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder setSharelinkcreaterequest(
                    ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder builderForValue) {
                if (sharelinkcreaterequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkcreaterequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder mergeSharelinkcreaterequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest value) {
                // Merge semantics follow protobuf mergeFrom: set fields of value overwrite, and
                // repeated fields append.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72 &&
                            any_ != ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance()) {
                        any_ = ShareLinkCreateRequestProto.ShareLinkCreateRequest.newBuilder(
                                (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 72) {
                        sharelinkcreaterequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkcreaterequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public Builder clearSharelinkcreaterequest() {
                // After this call, hasSharelinkcreaterequest is false and the getters return the
                // default instance.
                if (sharelinkcreaterequestBuilder_ == null) {
                    if (anyCase_ == 72) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 72) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    sharelinkcreaterequestBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            public ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder getSharelinkcreaterequestBuilder() {
                return getSharelinkcreaterequestFieldBuilder().getBuilder();
            }

            /**
             * <code>.ShareLinkCreateRequest shareLinkCreateRequest = 72;</code>
             */
            @java.lang.Override
            public ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder() {
                // Never returns null. Callers reading an unselected member get the shared default
                // instance, which cannot be modified.
                if ((anyCase_ == 72) && (sharelinkcreaterequestBuilder_ != null)) {
                    return sharelinkcreaterequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 72) {
                        return (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_;
                    }
                    return ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkCreateRequest sharelinkcreaterequest = 72;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder> getSharelinkcreaterequestFieldBuilder() {
                // This creates the field builder lazily. After this, the builder owns the field 72
                // value and any_ stays null, so readers must check the builder before any_.
                if (sharelinkcreaterequestBuilder_ == null) {
                    // Another variant or none may be active, so any_ may hold a different message
                    // type or null. Seeding it with the default instance keeps the cast below from
                    // failing.
                    if (!(anyCase_ == 72)) {
                        any_ = ShareLinkCreateRequestProto.ShareLinkCreateRequest.getDefaultInstance();
                    }
                    // getParentForChildren lets edits on the child builder mark this builder as
                    // changed. isClean tells the child whether this builder already has unreported
                    // changes.
                    sharelinkcreaterequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkCreateRequestProto.ShareLinkCreateRequest, ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder, ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder>(
                            (ShareLinkCreateRequestProto.ShareLinkCreateRequest) any_,
                            getParentForChildren(),
                            isClean());
                    // Ownership has passed to the field builder. Keeping the message in any_ as
                    // well would leave two copies that could drift apart.
                    any_ = null;
                }
                // Asking for the field builder selects variant 72 and replaces whatever variant
                // was active, even if nothing is later set on the builder.
                anyCase_ = 72;
                onChanged();
                return sharelinkcreaterequestBuilder_;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public boolean hasSharelinkinfo() {
                // Presence is decided only by the case number. A member set to its default message
                // still counts as present.
                return anyCase_ == 73;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo() {
                if (sharelinkinfoBuilder_ == null) {
                    if (anyCase_ == 73) {
                        return (ShareLinkInfoProto.ShareLinkInfo) any_;
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                } else {
                    // The field builder outlives a switch to another variant. The case check, not
                    // the builder's presence, decides whether its content is returned.
                    if (anyCase_ == 73) {
                        return sharelinkinfoBuilder_.getMessage();
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder setSharelinkinfo(ShareLinkInfoProto.ShareLinkInfo value) {
                if (sharelinkinfoBuilder_ == null) {
                    // Null is rejected here only on the path without a field builder. On the other
                    // path the value goes straight to the field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinfoBuilder_.setMessage(value);
                }
                // The case is set after the value, so the previous variant is replaced. The oneof
                // never carries two members at once.
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder setSharelinkinfo(
                    ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
                if (sharelinkinfoBuilder_ == null) {
                    // build() runs at once, so later changes to builderForValue do not reach the
                    // stored message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder mergeSharelinkinfo(ShareLinkInfoProto.ShareLinkInfo value) {
                if (sharelinkinfoBuilder_ == null) {
                    // This merges only into an existing value of this variant. The identity check
                    // against the default instance skips a copy that would add nothing. A value of
                    // another variant is replaced, never merged.
                    if (anyCase_ == 73 &&
                            any_ != ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a partly filled merge
                        // result can be stored until the envelope itself is built.
                        any_ = ShareLinkInfoProto.ShareLinkInfo.newBuilder(
                                (ShareLinkInfoProto.ShareLinkInfo) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // The field builder may still hold content from an earlier time this variant
                    // was active. If another variant is selected now, that content is overwritten,
                    // not merged into.
                    if (anyCase_ == 73) {
                        sharelinkinfoBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 73;
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public Builder clearSharelinkinfo() {
                if (sharelinkinfoBuilder_ == null) {
                    // Clearing while another variant is active does nothing and leaves that
                    // variant in place. onChanged fires only when something was actually removed.
                    if (anyCase_ == 73) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 73) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is reset even when another variant is active. Stale
                    // content then cannot come back if this variant is selected again.
                    sharelinkinfoBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            public ShareLinkInfoProto.ShareLinkInfo.Builder getSharelinkinfoBuilder() {
                // Calling this selects sharelinkinfo as the active variant. hasSharelinkinfo then
                // returns true even if the returned builder is never touched.
                return getSharelinkinfoFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder() {
                // With a live field builder this returns the builder view, which reflects later
                // edits. Otherwise it returns the stored message or the default instance.
                if ((anyCase_ == 73) && (sharelinkinfoBuilder_ != null)) {
                    return sharelinkinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 73) {
                        return (ShareLinkInfoProto.ShareLinkInfo) any_;
                    }
                    return ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfo sharelinkinfo = 73;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>
            getSharelinkinfoFieldBuilder() {
                if (sharelinkinfoBuilder_ == null) {
                    // Same rule as for field 72: any_ is seeded with the default instance unless
                    // sharelinkinfo is already active, so the cast cannot fail.
                    if (!(anyCase_ == 73)) {
                        any_ = ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance();
                    }
                    sharelinkinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
                            (ShareLinkInfoProto.ShareLinkInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on sharelinkinfoBuilder_ holds the value and any_ stays null.
                    any_ = null;
                }
                // This selects variant 73 even when the caller only wanted the builder.
                anyCase_ = 73;
                onChanged();
                return sharelinkinfoBuilder_;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public boolean hasSharelinkinforeply() {
                return anyCase_ == 74;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply() {
                if (sharelinkinforeplyBuilder_ == null) {
                    if (anyCase_ == 74) {
                        return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                } else {
                    // As for sharelinkinfo, a field builder left over from an earlier selection is
                    // ignored unless case 74 is active.
                    if (anyCase_ == 74) {
                        return sharelinkinforeplyBuilder_.getMessage();
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder setSharelinkinforeply(ShareLinkInfoReplyProto.ShareLinkInfoReply value) {
                if (sharelinkinforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder setSharelinkinforeply(
                    ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder builderForValue) {
                if (sharelinkinforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder mergeSharelinkinforeply(ShareLinkInfoReplyProto.ShareLinkInfoReply value) {
                if (sharelinkinforeplyBuilder_ == null) {
                    // This merges only into an existing non-default field 74 value. Otherwise
                    // value replaces what was there, including a message of another variant.
                    if (anyCase_ == 74 &&
                            any_ != ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance()) {
                        any_ = ShareLinkInfoReplyProto.ShareLinkInfoReply.newBuilder(
                                (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Stale builder content from an earlier selection is overwritten, not merged,
                    // when case 74 is not active.
                    if (anyCase_ == 74) {
                        sharelinkinforeplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinforeplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 74;
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public Builder clearSharelinkinforeply() {
                if (sharelinkinforeplyBuilder_ == null) {
                    if (anyCase_ == 74) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 74) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is reset even if another variant is active, so old field 74
                    // content cannot come back.
                    sharelinkinforeplyBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            public ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder getSharelinkinforeplyBuilder() {
                return getSharelinkinforeplyFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            @Override
            public ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder() {
                if ((anyCase_ == 74) && (sharelinkinforeplyBuilder_ != null)) {
                    return sharelinkinforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 74) {
                        return (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_;
                    }
                    return ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoReply sharelinkinforeply = 74;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder>
            getSharelinkinforeplyFieldBuilder() {
                if (sharelinkinforeplyBuilder_ == null) {
                    // The default instance keeps the cast safe when another variant occupies any_.
                    if (!(anyCase_ == 74)) {
                        any_ = ShareLinkInfoReplyProto.ShareLinkInfoReply.getDefaultInstance();
                    }
                    sharelinkinforeplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoReplyProto.ShareLinkInfoReply, ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder, ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder>(
                            (ShareLinkInfoReplyProto.ShareLinkInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // This selects variant 74 even if the caller only reads from the builder.
                anyCase_ = 74;
                onChanged();
                return sharelinkinforeplyBuilder_;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public boolean hasSharelinkinforequest() {
                return anyCase_ == 75;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest() {
                if (sharelinkinforequestBuilder_ == null) {
                    if (anyCase_ == 75) {
                        return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                } else {
                    // The field builder may hold content from an earlier selection. Only case 75
                    // makes that content visible.
                    if (anyCase_ == 75) {
                        return sharelinkinforequestBuilder_.getMessage();
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder setSharelinkinforequest(ShareLinkInfoRequestProto.ShareLinkInfoRequest value) {
                if (sharelinkinforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinkinforequestBuilder_.setMessage(value);
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder setSharelinkinforequest(
                    ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder builderForValue) {
                if (sharelinkinforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinkinforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder mergeSharelinkinforequest(ShareLinkInfoRequestProto.ShareLinkInfoRequest value) {
                if (sharelinkinforequestBuilder_ == null) {
                    // The identity check against the default instance avoids copying into an empty
                    // value. Any other variant's message is replaced, not merged.
                    if (anyCase_ == 75 &&
                            any_ != ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance()) {
                        any_ = ShareLinkInfoRequestProto.ShareLinkInfoRequest.newBuilder(
                                (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // When case 75 is not active, the builder's stale content is overwritten
                    // rather than merged.
                    if (anyCase_ == 75) {
                        sharelinkinforequestBuilder_.mergeFrom(value);
                    } else {
                        sharelinkinforequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 75;
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public Builder clearSharelinkinforequest() {
                if (sharelinkinforequestBuilder_ == null) {
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is reset even when another variant is active, so old field 75
                    // content is not reused later.
                    sharelinkinforequestBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            public ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder getSharelinkinforequestBuilder() {
                return getSharelinkinforequestFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            @Override
            public ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder() {
                if ((anyCase_ == 75) && (sharelinkinforequestBuilder_ != null)) {
                    return sharelinkinforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 75) {
                        return (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_;
                    }
                    return ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkInfoRequest sharelinkinforequest = 75;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder>
            getSharelinkinforequestFieldBuilder() {
                if (sharelinkinforequestBuilder_ == null) {
                    // The default instance keeps the cast safe when any_ holds another variant or
                    // null.
                    if (!(anyCase_ == 75)) {
                        any_ = ShareLinkInfoRequestProto.ShareLinkInfoRequest.getDefaultInstance();
                    }
                    sharelinkinforequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkInfoRequestProto.ShareLinkInfoRequest, ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder, ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder>(
                            (ShareLinkInfoRequestProto.ShareLinkInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Requesting the builder selects variant 75 and drops whatever variant was active.
                anyCase_ = 75;
                onChanged();
                return sharelinkinforequestBuilder_;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public boolean hasSharelinklistreply() {
                return anyCase_ == 76;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply() {
                if (sharelinklistreplyBuilder_ == null) {
                    if (anyCase_ == 76) {
                        return (ShareLinkListReplyProto.ShareLinkListReply) any_;
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                } else {
                    // Builder content counts only while case 76 is active.
                    if (anyCase_ == 76) {
                        return sharelinklistreplyBuilder_.getMessage();
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder setSharelinklistreply(ShareLinkListReplyProto.ShareLinkListReply value) {
                if (sharelinklistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinklistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder setSharelinklistreply(
                    ShareLinkListReplyProto.ShareLinkListReply.Builder builderForValue) {
                if (sharelinklistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinklistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder mergeSharelinklistreply(ShareLinkListReplyProto.ShareLinkListReply value) {
                if (sharelinklistreplyBuilder_ == null) {
                    // This merges only into an existing non-default field 76 value. A message of
                    // another variant is replaced.
                    if (anyCase_ == 76 &&
                            any_ != ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance()) {
                        any_ = ShareLinkListReplyProto.ShareLinkListReply.newBuilder(
                                (ShareLinkListReplyProto.ShareLinkListReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // When another variant is active, stale builder content is overwritten, not
                    // merged.
                    if (anyCase_ == 76) {
                        sharelinklistreplyBuilder_.mergeFrom(value);
                    } else {
                        sharelinklistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 76;
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public Builder clearSharelinklistreply() {
                if (sharelinklistreplyBuilder_ == null) {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The reset runs whatever the active case, so stale field 76 content cannot
                    // reappear.
                    sharelinklistreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            public ShareLinkListReplyProto.ShareLinkListReply.Builder getSharelinklistreplyBuilder() {
                return getSharelinklistreplyFieldBuilder().getBuilder();
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            @Override
            public ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder() {
                if ((anyCase_ == 76) && (sharelinklistreplyBuilder_ != null)) {
                    return sharelinklistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 76) {
                        return (ShareLinkListReplyProto.ShareLinkListReply) any_;
                    }
                    return ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListReply sharelinklistreply = 76;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder>
            getSharelinklistreplyFieldBuilder() {
                if (sharelinklistreplyBuilder_ == null) {
                    // The default instance keeps the cast below from failing when another variant
                    // occupies any_.
                    if (!(anyCase_ == 76)) {
                        any_ = ShareLinkListReplyProto.ShareLinkListReply.getDefaultInstance();
                    }
                    sharelinklistreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ShareLinkListReplyProto.ShareLinkListReply, ShareLinkListReplyProto.ShareLinkListReply.Builder, ShareLinkListReplyProto.ShareLinkListReplyOrBuilder>(
                            (ShareLinkListReplyProto.ShareLinkListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Obtaining the builder selects variant 76.
                anyCase_ = 76;
                onChanged();
                return sharelinklistreplyBuilder_;
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            @Override
            public boolean hasSharelinklistrequest() {
                return anyCase_ == 77;
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            @Override
            public ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest() {
                if (sharelinklistrequestBuilder_ == null) {
                    if (anyCase_ == 77) {
                        return (ShareLinkListRequestProto.ShareLinkListRequest) any_;
                    }
                    return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
                } else {
                    // Builder content counts only while case 77 is active; otherwise the default
                    // instance is returned.
                    if (anyCase_ == 77) {
                        return sharelinklistrequestBuilder_.getMessage();
                    }
                    return ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
                }
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            public Builder setSharelinklistrequest(ShareLinkListRequestProto.ShareLinkListRequest value) {
                if (sharelinklistrequestBuilder_ == null) {
                    // Null is rejected only on the path without a field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    sharelinklistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 77;
                return this;
            }
            /**
             * <code>.ShareLinkListRequest sharelinklistrequest = 77;</code>
             */
            public Builder setSharelinklistrequest(
                    ShareLinkListRequestProto.ShareLinkListRequest.Builder builderForValue) {
                if (sharelinklistrequestBuilder_ == null) {
                    // build() runs at once, so later changes to builderForValue are not seen here.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    sharelinklistrequestBuilder_.setMessage(builderForValue.build());
                }
                // Setting the case last replaces whichever variant was active before.
                anyCase_ = 77;
                return this;
            }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public Builder mergeSharelinklistrequest(de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest value) {
        if (sharelinklistrequestBuilder_ == null) {
          // A field-by-field merge happens only when field 77 already holds a message other than
          // the shared default instance. Comparing by reference is enough for that check. In every
          // other case, including when another member is selected, the incoming value simply
          // replaces any_.
          if (anyCase_ == 77 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance()) {
            // buildPartial() skips the initialization check, so merging never fails on fields that
            // are still missing.
            any_ = de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 77) {
            sharelinklistrequestBuilder_.mergeFrom(value);
          } else {
            sharelinklistrequestBuilder_.setMessage(value);
          }
        }
        // The case is recorded after the value is stored, in either storage.
        anyCase_ = 77;
        return this;
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public Builder clearSharelinklistrequest() {
        // This only clears when field 77 is the selected member. If another member is set, it is
        // left as it is and no change is reported.
        if (sharelinklistrequestBuilder_ == null) {
          if (anyCase_ == 77) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 77) {
            anyCase_ = 0;
            any_ = null;
          }
          // An existing field builder is reset whichever member is selected, so a later
          // getSharelinklistrequestBuilder() starts from an empty message.
          sharelinklistrequestBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder getSharelinklistrequestBuilder() {
        // Side effect: field 77 becomes the selected member and any other member's value is lost,
        // even if nothing is then set on the returned builder.
        return getSharelinklistrequestFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder() {
        // Returns a live view without building anything: the nested builder when one exists,
        // otherwise the stored message. When another member is selected, it returns the default
        // instance, so the result is never null.
        if ((anyCase_ == 77) && (sharelinklistrequestBuilder_ != null)) {
          return sharelinklistrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 77) {
            return (de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> 
          getSharelinklistrequestFieldBuilder() {
        // Created lazily on first use. If another member of the oneof is selected, its value is
        // dropped and the new field builder starts from the default instance. Asking for this
        // builder therefore switches the oneof to field 77 on its own.
        if (sharelinklistrequestBuilder_ == null) {
          if (!(anyCase_ == 77)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
          }
          // getParentForChildren() lets edits made through the nested builder mark this builder as
          // changed. isClean() passes on this builder's current clean state.
          sharelinklistrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here the field builder owns the value, and reads for field 77 go through it
          // instead of any_.
          any_ = null;
        }
        // This is set even when the field builder already existed, so the case always matches the
        // builder that is returned.
        anyCase_ = 77;
        onChanged();;
        return sharelinklistrequestBuilder_;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public boolean hasSharelinkremovereply() {
        // True only when field 78 is the selected member. A message with all default values that
        // is set here still counts as present.
        return anyCase_ == 78;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply() {
        // Never returns null: when another member is selected, the shared default instance is
        // returned. With a field builder, getMessage() builds its current nested state.
        if (sharelinkremovereplyBuilder_ == null) {
          if (anyCase_ == 78) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 78) {
            return sharelinkremovereplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder setSharelinkremovereply(de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply value) {
        if (sharelinkremovereplyBuilder_ == null) {
          // Only this branch checks for null itself. The other branch passes the value straight to
          // the field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          sharelinkremovereplyBuilder_.setMessage(value);
        }
        // Setting replaces whichever member was selected before. The previous value is not merged
        // in.
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder setSharelinkremovereply(
          de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder builderForValue) {
        if (sharelinkremovereplyBuilder_ == null) {
          // build() runs now, so later edits to builderForValue do not reach this message. Unlike
          // the merge path, build() applies the initialization check.
          any_ = builderForValue.build();
          onChanged();
        } else {
          sharelinkremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder mergeSharelinkremovereply(de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply value) {
        if (sharelinkremovereplyBuilder_ == null) {
          // This uses the same merge rule as field 77. It combines only with a non-default message
          // already held for field 78, and otherwise replaces.
          if (anyCase_ == 78 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance()) {
            // buildPartial() lets the merged result stay incomplete without failing.
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 78) {
            sharelinkremovereplyBuilder_.mergeFrom(value);
          } else {
            sharelinkremovereplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder clearSharelinkremovereply() {
        if (sharelinkremovereplyBuilder_ == null) {
          // This does nothing unless field 78 is selected, apart from resetting an existing field
          // builder.
          if (anyCase_ == 78) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 78) {
            anyCase_ = 0;
            any_ = null;
          }
          sharelinkremovereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder getSharelinkremovereplyBuilder() {
        // Selecting field 78 this way discards any other member's value.
        return getSharelinkremovereplyFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder() {
        // This reads without building and falls back to the default instance, never to null.
        if ((anyCase_ == 78) && (sharelinkremovereplyBuilder_ != null)) {
          return sharelinkremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 78) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder> 
          getSharelinkremovereplyFieldBuilder() {
        // Same lazy creation as for field 77. Any other member's value is replaced by the default
        // instance, and field 78 becomes selected.
        if (sharelinkremovereplyBuilder_ == null) {
          if (!(anyCase_ == 78)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
          }
          sharelinkremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          // Ownership of the value passes to the field builder here.
          any_ = null;
        }
        // The case is updated even when the builder already existed.
        anyCase_ = 78;
        onChanged();;
        return sharelinkremovereplyBuilder_;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public boolean hasSharelinkremoverequest() {
        // True only when field 79 is the selected member.
        return anyCase_ == 79;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest() {
        // When another member is selected, the default instance is returned, never null.
        if (sharelinkremoverequestBuilder_ == null) {
          if (anyCase_ == 79) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 79) {
            return sharelinkremoverequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder setSharelinkremoverequest(de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest value) {
        if (sharelinkremoverequestBuilder_ == null) {
          // Null is rejected here only on the path without a field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          sharelinkremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder setSharelinkremoverequest(
          de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder builderForValue) {
        if (sharelinkremoverequestBuilder_ == null) {
          // The value is built immediately, so later changes to builderForValue are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          sharelinkremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder mergeSharelinkremoverequest(de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest value) {
        if (sharelinkremoverequestBuilder_ == null) {
          // This merges only into an existing non-default field 79 message. Otherwise the incoming
          // value replaces whatever the oneof held.
          if (anyCase_ == 79 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 79) {
            sharelinkremoverequestBuilder_.mergeFrom(value);
          } else {
            sharelinkremoverequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder clearSharelinkremoverequest() {
        if (sharelinkremoverequestBuilder_ == null) {
          // Clearing is a no-op when another member is selected.
          if (anyCase_ == 79) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 79) {
            anyCase_ = 0;
            any_ = null;
          }
          sharelinkremoverequestBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder getSharelinkremoverequestBuilder() {
        // Calling this switches the oneof to field 79.
        return getSharelinkremoverequestFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder() {
        // This gives a live view without building, or the default instance when field 79 is not
        // selected.
        if ((anyCase_ == 79) && (sharelinkremoverequestBuilder_ != null)) {
          return sharelinkremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 79) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder> 
          getSharelinkremoverequestFieldBuilder() {
        // Creating the builder while another member is selected discards that member and seeds
        // field 79 with the default instance.
        if (sharelinkremoverequestBuilder_ == null) {
          if (!(anyCase_ == 79)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
          }
          sharelinkremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From now on the field builder holds the value for field 79.
          any_ = null;
        }
        anyCase_ = 79;
        onChanged();;
        return sharelinkremoverequestBuilder_;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public boolean hasStringmessage() {
        // True only when field 80 is the selected member.
        return anyCase_ == 80;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage getStringmessage() {
        // This falls back to the default instance, never null, when another member is selected.
        if (stringmessageBuilder_ == null) {
          if (anyCase_ == 80) {
            return (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_;
          }
          return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
        } else {
          if (anyCase_ == 80) {
            return stringmessageBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder setStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
        if (stringmessageBuilder_ == null) {
          // The null check is made here only when no field builder exists.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          stringmessageBuilder_.setMessage(value);
        }
        anyCase_ = 80;
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder setStringmessage(
          de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder builderForValue) {
        if (stringmessageBuilder_ == null) {
          // The built copy is stored, so edits made later to builderForValue are not reflected.
          any_ = builderForValue.build();
          onChanged();
        } else {
          stringmessageBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 80;
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder mergeStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
        if (stringmessageBuilder_ == null) {
          // A field-by-field merge is done only when field 80 already holds a non-default message.
          // Otherwise the value is replaced.
          if (anyCase_ == 80 &&
              any_ != de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.newBuilder((de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 80) {
            stringmessageBuilder_.mergeFrom(value);
          } else {
            stringmessageBuilder_.setMessage(value);
          }
        }
        anyCase_ = 80;
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder clearStringmessage() {
        if (stringmessageBuilder_ == null) {
          // The clear takes effect only if field 80 is selected.
          if (anyCase_ == 80) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 80) {
            anyCase_ = 0;
            any_ = null;
          }
          stringmessageBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
        // Side effect: field 80 becomes selected and any other member is dropped.
        return getStringmessageFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
        // This returns the nested builder view when one exists, without building.
        if ((anyCase_ == 80) && (stringmessageBuilder_ != null)) {
          return stringmessageBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 80) {
            return (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_;
          }
          return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> 
          getStringmessageFieldBuilder() {
        // Lazy creation: any value held for another member is replaced by the default instance
        // before the builder wraps it.
        if (stringmessageBuilder_ == null) {
          if (!(anyCase_ == 80)) {
            any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
          }
          stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder>(
                  (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value for field 80.
          any_ = null;
        }
        anyCase_ = 80;
        onChanged();;
        return stringmessageBuilder_;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public boolean hasUploadabort() {
        // True only when field 81 is the selected member.
        return anyCase_ == 81;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort getUploadabort() {
        // Returns the default instance, never null, when field 81 is not selected.
        if (uploadabortBuilder_ == null) {
          if (anyCase_ == 81) {
            return (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        } else {
          if (anyCase_ == 81) {
            return uploadabortBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder setUploadabort(de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort value) {
        if (uploadabortBuilder_ == null) {
          // Null is rejected here only when no field builder exists.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          uploadabortBuilder_.setMessage(value);
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder setUploadabort(
          de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder builderForValue) {
        if (uploadabortBuilder_ == null) {
          // Built at call time, so later edits to builderForValue do not carry over.
          any_ = builderForValue.build();
          onChanged();
        } else {
          uploadabortBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder mergeUploadabort(de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort value) {
        if (uploadabortBuilder_ == null) {
          // This merges only into an existing non-default field 81 message. Otherwise the incoming
          // value replaces the current one.
          if (anyCase_ == 81 &&
              any_ != de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.newBuilder((de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 81) {
            uploadabortBuilder_.mergeFrom(value);
          } else {
            uploadabortBuilder_.setMessage(value);
          }
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder clearUploadabort() {
        if (uploadabortBuilder_ == null) {
          // Clearing leaves other members untouched.
          if (anyCase_ == 81) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 81) {
            anyCase_ = 0;
            any_ = null;
          }
          uploadabortBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder getUploadabortBuilder() {
        // Calling this selects field 81.
        return getUploadabortFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
        // A live view, or the default instance when field 81 is not selected.
        if ((anyCase_ == 81) && (uploadabortBuilder_ != null)) {
          return uploadabortBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 81) {
            return (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder> 
          getUploadabortFieldBuilder() {
        // Lazily created. Switching to field 81 this way discards another member's value.
        if (uploadabortBuilder_ == null) {
          if (!(anyCase_ == 81)) {
            any_ = de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
          }
          uploadabortBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder>(
                  (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_,
                  getParentForChildren(),
                  isClean());
          // The value for field 81 is now held by the field builder.
          any_ = null;
        }
        anyCase_ = 81;
        onChanged();;
        return uploadabortBuilder_;
      }
      /**
       * <pre>
       * 82
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadstart = 82;</code>
       */
      public boolean hasUploadstart() {
        // True only when field 82 is the selected member.
        return anyCase_ == 82;
      }
      /**
       * <pre>
       * 82
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadstart = 82;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart getUploadstart() {
        // Returns the default instance, never null, when another member is selected. With a field
        // builder, the current nested state is built.
        if (uploadstartBuilder_ == null) {
          if (anyCase_ == 82) {
            return (de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.getDefaultInstance();
        } else {
          if (anyCase_ == 82) {
            return uploadstartBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.getDefaultInstance();
        }
      }
            public Builder setUploadstart(de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(value);
                }
                // The case is set even on the builder path, because setMessage alone leaves the
                // group's selector untouched.
                anyCase_ = 82;
                return this;
            }

            public Builder setUploadstart(
                    de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.Builder builderForValue) {
                if (uploadstartBuilder_ == null) {
                    // A null builderForValue fails here with a NullPointerException before any
                    // state changes.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 82;
                return this;
            }

            public Builder mergeUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    // Merging is only done into an existing non-default uploadstart. Otherwise the
                    // incoming value simply replaces whatever member was active, so merging never
                    // mixes two different members.
                    if (anyCase_ == 82
                            && any_ != UploadStartProto.UploadStart.getDefaultInstance()) {
                        any_ = UploadStartProto.UploadStart.newBuilder((UploadStartProto.UploadStart) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // If the builder exists but another member is active, setMessage discards the
                    // builder's stale contents instead of merging into them.
                    if (anyCase_ == 82) {
                        uploadstartBuilder_.mergeFrom(value);
                    } else {
                        uploadstartBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 82;
                return this;
            }

            public Builder clearUploadstart() {
                if (uploadstartBuilder_ == null) {
                    // Clearing is a no-op when another member is active, so it never wipes
                    // uploadstop by mistake.
                    if (anyCase_ == 82) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 82) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is emptied even when uploadstart was not active, so a later
                    // getUploadstartBuilder starts from an empty message.
                    uploadstartBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes uploadstart the active member. Any uploadstop value is dropped.
             */
            public UploadStartProto.UploadStart.Builder getUploadstartBuilder() {
                return getUploadstartFieldBuilder().getBuilder();
            }

            @Override
            public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
                // Returns a live view while a builder exists, so callers may see later edits made
                // through that builder.
                if ((anyCase_ == 82) && (uploadstartBuilder_ != null)) {
                    return uploadstartBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 82) {
                        return (UploadStartProto.UploadStart) any_;
                    }
                    return UploadStartProto.UploadStart.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> getUploadstartFieldBuilder() {
                if (uploadstartBuilder_ == null) {
                    // Seeds the new builder with the default message when another member was
                    // active, discarding that member's value.
                    if (!(anyCase_ == 82)) {
                        any_ = UploadStartProto.UploadStart.getDefaultInstance();
                    }
                    uploadstartBuilder_ = new SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder>(
                            (UploadStartProto.UploadStart) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the builder owns the value. Keeping it in any_ as well would
                    // leave two diverging copies.
                    any_ = null;
                }
                // Setting the case unconditionally makes merely obtaining the builder switch the
                // selected member to uploadstart.
                anyCase_ = 82;
                onChanged();
                return uploadstartBuilder_;
            }

            @Override
            public boolean hasUploadstop() {
                // 83 marks uploadstop as the active member, and the 82 used above marks
                // uploadstart. The two are mutually exclusive.
                return anyCase_ == 83;
            }

            @Override
            public UploadStopProto.UploadStop getUploadstop() {
                // Callers never get null here: an unset or other member yields the default
                // UploadStop.
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                } else {
                    if (anyCase_ == 83) {
                        return uploadstopBuilder_.getMessage();
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }

            public Builder setUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(value);
                }
                anyCase_ = 83;
                return this;
            }


            public Builder setUploadstop(
                    UploadStopProto.UploadStop.Builder builderForValue) {
                if (uploadstopBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 83;
                return this;
            }


            public Builder mergeUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83
                            && any_ != UploadStopProto.UploadStop.getDefaultInstance()) {
                        any_ = UploadStopProto.UploadStop.newBuilder((UploadStopProto.UploadStop) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 83) {
                        uploadstopBuilder_.mergeFrom(value);
                    } else {
                        uploadstopBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 83;
                return this;
            }


            public Builder clearUploadstop() {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 83) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    uploadstopBuilder_.clear();
                }
                return this;
            }


            public UploadStopProto.UploadStop.Builder getUploadstopBuilder() {
                return getUploadstopFieldBuilder().getBuilder();
            }


            @Override
            public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
                if ((anyCase_ == 83) && (uploadstopBuilder_ != null)) {
                    return uploadstopBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 83) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }


            /**
             * Same ownership handoff as getUploadstartFieldBuilder. Obtaining it selects
             * uploadstop and drops any uploadstart value.
             */
            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> getUploadstopFieldBuilder() {
                if (uploadstopBuilder_ == null) {
                    if (!(anyCase_ == 83)) {
                        any_ = UploadStopProto.UploadStop.getDefaultInstance();
                    }
                    uploadstopBuilder_ = new SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>(
                            (UploadStopProto.UploadStop) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 83;
                onChanged();
                return uploadstopBuilder_;
            }


            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Routed through the proto3 variant so unknown fields are handled under proto3
                // rules.
                return super.setUnknownFieldsProto3(unknownFields);
            }


            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
}


        static {
            // A shared empty instance that getters return instead of null, so it must never be
            // mutated.
            DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage();
        }

        public static de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnyMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<AnyMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
}

  /**
   * Descriptor and accessor table shared by AnyMessage and its Builder; both are static final
   * and set once for the class.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AnyMessage_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AnyMessage_fieldAccessorTable;
  /**
   * File-level descriptor handed out by getDescriptor. It is static, so every caller in the same
   * class loader sees the same value.
   */
  private static Descriptors.FileDescriptor descriptor;

  /**
   * Read-only view shared by the AnyMessage and its builder, since both implement
   * MessageOrBuilder. On a builder, results reflect the current state before build. For an unset
   * payload the get-method returns that type's default instance, never null, so presence must be
   * tested with the has-method. clazzName has no presence check, so an unset name can't be told
   * apart from one set to its default.
   */
  public interface AnyMessageOrBuilder extends
      MessageOrBuilder {

    /**
     * @return The clazzName.
     */
    java.lang.String getClazzName();
    /**
     * @return The bytes for clazzName.
     */
    ByteString
        getClazzNameBytes();

    /**
     * @return Whether the accountinfo field is set.
     */
    boolean hasAccountinfo();
    /**
     * @return The accountinfo.
     */
    AccountInfoProto.AccountInfo getAccountinfo();
    /**
     * Read view of accountinfo that skips a build. On a builder it may be the live nested builder,
     * so it can change after this call. When unset it is the default instance, as with
     * getAccountinfo.
     */
    AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder();

    /**
     * @return Whether the accountinforeply field is set.
     */
    boolean hasAccountinforeply();
    /**
     * @return The accountinforeply.
     */
    AccountInfoReplyProto.AccountInfoReply getAccountinforeply();
    /**
     * Read view of accountinforeply, with the same rules as accountinfo.
     */
    AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder();

    /**
     * @return Whether the accountinforequest field is set.
     */
    boolean hasAccountinforequest();
    /**
     * @return The accountinforequest.
     */
    AccountInfoRequestProto.AccountInfoRequest getAccountinforequest();
    /**
     * Read view of accountinforequest, with the same rules as accountinfo.
     */
    AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder();

    /**
     * @return Whether the accountstatechanged field is set.
     */
    boolean hasAccountstatechanged();
    /**
     * @return The accountstatechanged.
     */
    AccountStateChangedProto.AccountStateChanged getAccountstatechanged();
    /**
     * Read view of accountstatechanged, with the same rules as accountinfo.
     */
    AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder();

    /**
     * @return Whether the avatarreply field is set.
     */
    boolean hasAvatarreply();
    /**
     * @return The avatarreply.
     */
    AvatarReplyProto.AvatarReply getAvatarreply();
    /**
     * Read view of avatarreply, with the same rules as accountinfo.
     */
    AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder();

    /**
     * @return Whether the avatarrequest field is set.
     */
    boolean hasAvatarrequest();
    /**
     * @return The avatarrequest.
     */
    AvatarRequestProto.AvatarRequest getAvatarrequest();
    /**
     * Read view of avatarrequest, with the same rules as accountinfo.
     */
    AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder();

    /**
     * @return Whether the certificatesigningreply field is set.
     */
    boolean hasCertificatesigningreply();
    /**
     * @return The certificatesigningreply.
     */
    CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply();
    /**
     * Read view of certificatesigningreply, with the same rules as accountinfo.
     */
    CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder();

    /**
     * @return Whether the certificatesigningrequest field is set.
     */
    boolean hasCertificatesigningrequest();
    /**
     * @return The certificatesigningrequest.
     */
    CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest();
    /**
     * Read view of certificatesigningrequest, with the same rules as accountinfo.
     */
    CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder();

    /**
     * @return Whether the createaccountreply field is set.
     */
    boolean hasCreateaccountreply();
    /**
     * @return The createaccountreply.
     */
    CreateAccountReplyProto.CreateAccountReply getCreateaccountreply();
    /**
     * Read view of createaccountreply, with the same rules as accountinfo.
     */
    CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder();

    /**
     * @return Whether the createaccountrequest field is set.
     */
    boolean hasCreateaccountrequest();
    /**
     * @return The createaccountrequest.
     */
    CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest();
    /**
     * Read view of createaccountrequest, with the same rules as accountinfo.
     */
    CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder();

    /**
     * @return Whether the datarange field is set.
     */
    boolean hasDatarange();
    /**
     * @return The datarange.
     */
    DataRangeProto.DataRange getDatarange();
    /**
     * Read view of datarange, with the same rules as accountinfo.
     */
    DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder();

    /**
     * @return Whether the directoryinfo field is set.
     */
    boolean hasDirectoryinfo();
    /**
     * @return The directoryinfo.
     */
    DirectoryInfoProto.DirectoryInfo getDirectoryinfo();
    /**
     * Read view of directoryinfo, with the same rules as accountinfo.
     */
    DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder();

    /**
     * @return Whether the downloadabort field is set.
     */
    boolean hasDownloadabort();
    /**
     * @return The downloadabort.
     */
    DownloadAbortProto.DownloadAbort getDownloadabort();
    /**
     * Read view of downloadabort, with the same rules as accountinfo.
     */
    DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder();

    /**
     * @return Whether the downloadqueued field is set.
     */
    boolean hasDownloadqueued();
    /**
     * @return The downloadqueued.
     */
    DownloadQueuedProto.DownloadQueued getDownloadqueued();
    /**
     * Read view of downloadqueued, with the same rules as accountinfo.
     */
    DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder();

    /**
     * @return Whether the downloadrequest field is set.
     */
    boolean hasDownloadrequest();
    /**
     * @return The downloadrequest.
     */
    DownloadRequestProto.DownloadRequest getDownloadrequest();
    /**
     * Read view of downloadrequest, with the same rules as accountinfo.
     */
    DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder();

    /**
     * @return Whether the fileinfo field is set.
     */
    boolean hasFileinfo();
    /**
     * @return The fileinfo.
     */
    FileInfoProto.FileInfo getFileinfo();
    /**
     * Read view of fileinfo, with the same rules as accountinfo.
     */
    FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder();

    /**
     * @return Whether the filelist field is set.
     */
    boolean hasFilelist();
    /**
     * @return The filelist.
     */
    FileListProto.FileList getFilelist();
    /**
     * Read view of filelist, with the same rules as accountinfo.
     */
    FileListProto.FileListOrBuilder getFilelistOrBuilder();

    /**
     * @return Whether the filelistrequest field is set.
     */
    boolean hasFilelistrequest();
    /**
     * @return The filelistrequest.
     */
    FileListRequestProto.FileListRequest getFilelistrequest();
    /**
     * Read view of filelistrequest, with the same rules as accountinfo.
     */
    FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder();

    /**
     * @return Whether the filepartinfolist field is set.
     */
    boolean hasFilepartinfolist();
    /**
     * @return The filepartinfolist.
     */
    FilePartInfoListProto.FilePartInfoList getFilepartinfolist();
    /**
     * Read view of filepartinfolist, with the same rules as accountinfo.
     */
    FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder();

    /**
     * @return Whether the filepartinfolistreply field is set.
     */
    boolean hasFilepartinfolistreply();
    /**
     * @return The filepartinfolistreply.
     */
    FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply();
    /**
     * Read view of filepartinfolistreply, with the same rules as accountinfo.
     */
    FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder();

    /**
     * @return Whether the filepartinfolistrequest field is set.
     */
    boolean hasFilepartinfolistrequest();
    /**
     * @return The filepartinfolistrequest.
     */
    FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest();
    /**
     * Read view of filepartinfolistrequest, with the same rules as accountinfo.
     */
    FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder();

    /**
     * @return Whether the filepartinfo field is set.
     */
    boolean hasFilepartinfo();
    /**
     * @return The filepartinfo.
     */
    FilePartInfoProto.FilePartInfo getFilepartinfo();
    /**
     * Read view of filepartinfo, with the same rules as accountinfo.
     */
    FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder();

    /**
     * @return Whether the filepartreply field is set.
     */
    boolean hasFilepartreply();
    /**
     * @return The filepartreply.
     */
    FilePartReplyProto.FilePartReply getFilepartreply();
    /**
     * Read view of filepartreply, with the same rules as accountinfo.
     */
    FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder();

    /**
     * @return Whether the filepartrequest field is set.
     */
    boolean hasFilepartrequest();
    /**
     * @return The filepartrequest.
     */
    FilePartRequestProto.FilePartRequest getFilepartrequest();
    /**
     * Read view of filepartrequest, with the same rules as accountinfo.
     */
    FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder();

    /**
     * @return Whether the foldercreatereply field is set.
     */
    boolean hasFoldercreatereply();
    /**
     * @return The foldercreatereply.
     */
    FolderCreateReplyProto.FolderCreateReply getFoldercreatereply();
    /**
     * Read view of foldercreatereply, with the same rules as accountinfo.
     */
    FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder();

    /**
     * @return Whether the foldercreaterequest field is set.
     */
    boolean hasFoldercreaterequest();
    /**
     * @return The foldercreaterequest.
     */
    FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest();
    /**
     * Read view of foldercreaterequest, with the same rules as accountinfo.
     */
    FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder();

    /**
     * @return Whether the folderfileschanged field is set.
     */
    boolean hasFolderfileschanged();
    /**
     * @return The folderfileschanged.
     */
    FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged();
    /**
     * Read view of folderfileschanged, with the same rules as accountinfo.
     */
    FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder();

    /**
     * @return Whether the folderinfo field is set.
     */
    boolean hasFolderinfo();
    /**
     * @return The folderinfo.
     */
    FolderInfoProto.FolderInfo getFolderinfo();
    /**
     * Read view of folderinfo, with the same rules as accountinfo.
     */
    FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder();

    /**
     * @return Whether the folderlist field is set.
     */
    boolean hasFolderlist();
    /**
     * @return The folderlist.
     */
    FolderListProto.FolderList getFolderlist();
    /**
     * Read view of folderlist, with the same rules as accountinfo.
     */
    FolderListProto.FolderListOrBuilder getFolderlistOrBuilder();

    /**
     * @return Whether the folderremovereply field is set.
     */
    boolean hasFolderremovereply();
    /**
     * @return The folderremovereply.
     */
    FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply();
    /**
     * Read view of folderremovereply, with the same rules as accountinfo.
     */
    FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder();

    /**
     * @return Whether the folderremoverequest field is set.
     */
    boolean hasFolderremoverequest();
    /**
     * @return The folderremoverequest.
     */
    FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest();
    /**
     * Read view of folderremoverequest, with the same rules as accountinfo.
     */
    FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder();

    /**
     * @return Whether the folderrenamereply field is set.
     */
    boolean hasFolderrenamereply();
    /**
     * @return The folderrenamereply.
     */
    FolderRenameReplyProto.FolderRenameReply getFolderrenamereply();
    /**
     * Read view of folderrenamereply, with the same rules as accountinfo.
     */
    FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder();

    /**
     * @return Whether the folderrenamerequest field is set.
     */
    boolean hasFolderrenamerequest();
    /**
     * @return The folderrenamerequest.
     */
    FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest();
    /**
     * Read view of folderrenamerequest, with the same rules as accountinfo.
     */
    FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder();

    /**
     * @return Whether the folderservernodesreply field is set.
     */
    boolean hasFolderservernodesreply();
    /**
     * @return The folderservernodesreply.
     */
    FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply();
    /**
     * Read view of folderservernodesreply, with the same rules as accountinfo.
     */
    FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder getFolderservernodesreplyOrBuilder();

    /**
     * @return Whether the folderservernodesrequest field is set.
     */
    boolean hasFolderservernodesrequest();
    /**
     * @return The folderservernodesrequest.
     */
    FolderServerNodesRequestProto.FolderServerNodesRequest getFolderservernodesrequest();
    /**
     * Read view of folderservernodesrequest, with the same rules as accountinfo.
     */
    FolderServerNodesRequestProto.FolderServerNodesRequestOrBuilder getFolderservernodesrequestOrBuilder();

    /**
     * @return Whether the groupinfo field is set.
     */
    boolean hasGroupinfo();
    /**
     * @return The groupinfo.
     */
    GroupInfoProto.GroupInfo getGroupinfo();
    /**
     * Read view of groupinfo, with the same rules as accountinfo.
     */
    GroupInfoProto.GroupInfoOrBuilder getGroupinfoOrBuilder();

    /**
     * @return Whether the handshakecompleted field is set.
     */
    boolean hasHandshakecompleted();
    /**
     * @return The handshakecompleted.
     */
    HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted();
    /**
     * Read view of handshakecompleted, with the same rules as accountinfo.
     */
    HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder();

    /**
     * @return Whether the identity field is set.
     */
    boolean hasIdentity();
    /**
     * @return The identity.
     */
    IdentityProto.Identity getIdentity();
    /**
     * Read view of identity, with the same rules as accountinfo.
     */
    IdentityProto.IdentityOrBuilder getIdentityOrBuilder();

    /**
     * @return Whether the identityreply field is set.
     */
    boolean hasIdentityreply();
    /**
     * @return The identityreply.
     */
    IdentityReplyProto.IdentityReply getIdentityreply();
    /**
     * Read view of identityreply, with the same rules as accountinfo.
     */
    IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder();

    /**
     * @return Whether the invitationacceptreply field is set.
     */
    boolean hasInvitationacceptreply();
    /**
     * @return The invitationacceptreply.
     */
    InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply();
    /**
     * Read view of invitationacceptreply, with the same rules as accountinfo.
     */
    InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder();

    /**
     * @return Whether the invitationacceptrequest field is set.
     */
    boolean hasInvitationacceptrequest();
    /**
     * @return The invitationacceptrequest.
     */
    InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest();
    /**
     * Read view of invitationacceptrequest, with the same rules as accountinfo.
     */
    InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder();

    /**
     * @return Whether the invitationcreatereply field is set.
     */
    boolean hasInvitationcreatereply();
    /**
     * @return The invitationcreatereply.
     */
    InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply();
    /**
     * Read view of invitationcreatereply, with the same rules as accountinfo.
     */
    InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder();

    /**
     * @return Whether the invitationcreaterequest field is set.
     */
    boolean hasInvitationcreaterequest();
    /**
     * @return The invitationcreaterequest.
     */
    InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest();
    /**
     * Read view of invitationcreaterequest, with the same rules as accountinfo.
     */
    InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder();

    /**
     * @return Whether the loginreply field is set.
     */
    boolean hasLoginreply();
    /**
     * @return The loginreply.
     */
    LoginReplyProto.LoginReply getLoginreply();
    /**
     * Read view of loginreply, with the same rules as accountinfo.
     */
    LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder();

    /**
     * @return Whether the loginrequest field is set.
     */
    boolean hasLoginrequest();
    /**
     * @return The loginrequest.
     */
    LoginRequestProto.LoginRequest getLoginrequest();
    /**
     * Read view of loginrequest, with the same rules as accountinfo.
     */
    LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder();

    /**
     * @return Whether the nodeinfo field is set.
     */
    boolean hasNodeinfo();
    /**
     * @return The nodeinfo.
     */
    NodeInfoProto.NodeInfo getNodeinfo();
    /**
     * Read view of nodeinfo, with the same rules as accountinfo.
     */
    NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder();

    /**
     * @return Whether the permissionchangereply field is set.
     */
    boolean hasPermissionchangereply();
    /**
     * @return The permissionchangereply.
     */
    PermissionChangeReplyProto.PermissionChangeReply getPermissionchangereply();
    /**
     * Read view of permissionchangereply, with the same rules as accountinfo.
     */
    PermissionChangeReplyProto.PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder();

    /**
     * @return Whether the permissionchangerequest field is set.
     */
    boolean hasPermissionchangerequest();
    /**
     * @return The permissionchangerequest.
     */
    PermissionChangeRequestProto.PermissionChangeRequest getPermissionchangerequest();
    /**
     * Read view of permissionchangerequest, with the same rules as accountinfo.
     */
    PermissionChangeRequestProto.PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder();

    /**
     * @return Whether the permissioninfo field is set.
     */
    boolean hasPermissioninfo();
    /**
     * @return The permissioninfo.
     */
    PermissionInfoProto.PermissionInfo getPermissioninfo();
    /**
     * Read view of permissioninfo, with the same rules as accountinfo.
     */
    PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder();

    /**
     * @return Whether the permissioninforeply field is set.
     */
    boolean hasPermissioninforeply();
    /**
     * @return The permissioninforeply.
     */
    PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply();
    /**
     * Read view of permissioninforeply, with the same rules as accountinfo.
     */
    PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder();

    /**
     * @return Whether the permissioninforequest field is set.
     */
    boolean hasPermissioninforequest();
    /**
     * @return The permissioninforequest.
     */
    PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest();
    /**
     * Read view of permissioninforequest, with the same rules as accountinfo.
     */
    PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder();

    /**
     * @return Whether the permissionlistreply field is set.
     */
    boolean hasPermissionlistreply();
    /**
     * @return The permissionlistreply.
     */
    PermissionListReplyProto.PermissionListReply getPermissionlistreply();
    /**
     * Read view of permissionlistreply, with the same rules as accountinfo.
     */
    PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder();

    /**
     * @return Whether the permissionlistrequest field is set.
     */
    boolean hasPermissionlistrequest();
    /**
     * @return The permissionlistrequest.
     */
    PermissionListRequestProto.PermissionListRequest getPermissionlistrequest();
    /**
     * Read view of permissionlistrequest, with the same rules as accountinfo.
     */
    PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder();

    /**
     * @return Whether the permissionremovereply field is set.
     */
    boolean hasPermissionremovereply();
    /**
     * @return The permissionremovereply.
     */
    PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply();
    /**
     * Read view of permissionremovereply, with the same rules as accountinfo.
     */
    PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder();

    /**
     * @return Whether the permissionremoverequest field is set.
     */
    boolean hasPermissionremoverequest();
    /**
     * @return The permissionremoverequest.
     */
    PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest();
    /**
     * Read view of permissionremoverequest, with the same rules as accountinfo.
     */
    PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder();

    /**
     * @return Whether the ping field is set.
     */
    boolean hasPing();
    /**
     * @return The ping.
     */
    PingProto.Ping getPing();
    /**
     * Read view of ping, with the same rules as accountinfo.
     */
    PingProto.PingOrBuilder getPingOrBuilder();

    /**
     * @return Whether the pong field is set.
     */
    boolean hasPong();
    /**
     * @return The pong.
     */
    PongProto.Pong getPong();
    /**
     * Read view of pong, with the same rules as accountinfo.
     */
    PongProto.PongOrBuilder getPongOrBuilder();

    /**
     * @return Whether the replystatuscode field is set.
     */
    boolean hasReplystatuscode();
    /**
     * @return The replystatuscode.
     */
    ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode();
    /**
     * Read view of replystatuscode, with the same rules as accountinfo.
     */
    ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder();

    /**
     * @return Whether the serverinfo field is set.
     */
    boolean hasServerinfo();
    /**
     * @return The serverinfo.
     */
    ServerInfoProto.ServerInfo getServerinfo();
    /**
     * Read view of serverinfo, with the same rules as accountinfo.
     */
    ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder();

    /**
     * @return Whether the sharelinkchangereply field is set.
     */
    boolean hasSharelinkchangereply();
    /**
     * @return The sharelinkchangereply.
     */
    ShareLinkChangeReplyProto.ShareLinkChangeReply getSharelinkchangereply();
    /**
     * Read view of sharelinkchangereply, with the same rules as accountinfo.
     */
    ShareLinkChangeReplyProto.ShareLinkChangeReplyOrBuilder getSharelinkchangereplyOrBuilder();

    /**
     * @return Whether the sharelinkchangerequest field is set.
     */
    boolean hasSharelinkchangerequest();
    /**
     * @return The sharelinkchangerequest.
     */
    ShareLinkChangeRequestProto.ShareLinkChangeRequest getSharelinkchangerequest();
    /**
     * Read view of sharelinkchangerequest, with the same rules as accountinfo.
     */
    ShareLinkChangeRequestProto.ShareLinkChangeRequestOrBuilder getSharelinkchangerequestOrBuilder();

    /**
     * @return Whether the sharelinkcreatereply field is set.
     */
    boolean hasSharelinkcreatereply();
    /**
     * @return The sharelinkcreatereply.
     */
    ShareLinkCreateReplyProto.ShareLinkCreateReply getSharelinkcreatereply();
    /**
     * Read view of sharelinkcreatereply, with the same rules as accountinfo.
     */
    ShareLinkCreateReplyProto.ShareLinkCreateReplyOrBuilder getSharelinkcreatereplyOrBuilder();

    /**
     * @return Whether the sharelinkcreaterequest field is set.
     */
    boolean hasSharelinkcreaterequest();
    /**
     * @return The sharelinkcreaterequest.
     */
    ShareLinkCreateRequestProto.ShareLinkCreateRequest getSharelinkcreaterequest();
    /**
     * Read view of sharelinkcreaterequest, with the same rules as accountinfo.
     */
    ShareLinkCreateRequestProto.ShareLinkCreateRequestOrBuilder getSharelinkcreaterequestOrBuilder();

    /**
     * @return Whether the sharelinkinfo field is set.
     */
    boolean hasSharelinkinfo();
    /**
     * @return The sharelinkinfo.
     */
    ShareLinkInfoProto.ShareLinkInfo getSharelinkinfo();
    /**
     * Read view of sharelinkinfo, with the same rules as accountinfo.
     */
    ShareLinkInfoProto.ShareLinkInfoOrBuilder getSharelinkinfoOrBuilder();

    /**
     * @return Whether the sharelinkinforeply field is set.
     */
    boolean hasSharelinkinforeply();
    /**
     * @return The sharelinkinforeply.
     */
    ShareLinkInfoReplyProto.ShareLinkInfoReply getSharelinkinforeply();
    /**
     * Read view of sharelinkinforeply, with the same rules as accountinfo.
     */
    ShareLinkInfoReplyProto.ShareLinkInfoReplyOrBuilder getSharelinkinforeplyOrBuilder();

    /**
     * @return Whether the sharelinkinforequest field is set.
     */
    boolean hasSharelinkinforequest();
    /**
     * @return The sharelinkinforequest.
     */
    ShareLinkInfoRequestProto.ShareLinkInfoRequest getSharelinkinforequest();
    /**
     * Read view of sharelinkinforequest, with the same rules as accountinfo.
     */
    ShareLinkInfoRequestProto.ShareLinkInfoRequestOrBuilder getSharelinkinforequestOrBuilder();

    /**
     * @return Whether the sharelinklistreply field is set.
     */
    boolean hasSharelinklistreply();
    /**
     * @return The sharelinklistreply.
     */
    ShareLinkListReplyProto.ShareLinkListReply getSharelinklistreply();
    /**
     * Read view of sharelinklistreply, with the same rules as accountinfo.
     */
    ShareLinkListReplyProto.ShareLinkListReplyOrBuilder getSharelinklistreplyOrBuilder();

    /**
     * @return Whether the sharelinklistrequest field is set.
     */
    boolean hasSharelinklistrequest();
    /**
     * @return The sharelinklistrequest.
     */
    ShareLinkListRequestProto.ShareLinkListRequest getSharelinklistrequest();
    /**
     * Read view of sharelinklistrequest, with the same rules as accountinfo.
     */
    ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder();

    /**
     * @return Whether the sharelinkremovereply field is set.
     */
    boolean hasSharelinkremovereply();
    /**
     * @return The sharelinkremovereply.
     */
    ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply();
    /**
     * Read view of sharelinkremovereply, with the same rules as accountinfo.
     */
    ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder();

    /**
     * @return Whether the sharelinkremoverequest field is set.
     */
    boolean hasSharelinkremoverequest();
    /**
     * @return The sharelinkremoverequest.
     */
    ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest();
    /**
     * Read view of sharelinkremoverequest, with the same rules as accountinfo.
     */
    ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder();

    /**
     * @return Whether the stringmessage field is set.
     */
    boolean hasStringmessage();
    /**
     * @return The stringmessage.
     */
    StringMessageProto.StringMessage getStringmessage();
    /**
     * Read view of stringmessage, with the same rules as accountinfo.
     */
    StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder();

    /**
     * @return Whether the uploadabort field is set.
     */
    boolean hasUploadabort();
    /**
     * @return The uploadabort.
     */
    UploadAbortProto.UploadAbort getUploadabort();
    /**
     * Read view of uploadabort, with the same rules as accountinfo.
     */
    UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder();

    /**
     * @return Whether the uploadstart field is set.
     */
    boolean hasUploadstart();
    /**
     * @return The uploadstart.
     */
    UploadStartProto.UploadStart getUploadstart();
    /**
     * Read view of uploadstart, with the same rules as accountinfo.
     */
    UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder();

    /**
     * @return Whether the uploadstop field is set.
     */
    boolean hasUploadstop();
    /**
     * @return The uploadstop.
     */
    UploadStopProto.UploadStop getUploadstop();
    /**
     * Read view of uploadstop, with the same rules as accountinfo.
     */
    UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder();

    /**
     * Tells which member of the any oneof is currently set, or that none is. Within a protobuf
     * oneof at most one member holds a value, and setting another clears it. Switch on this case
     * rather than probing the has-methods one by one.
     */
    public AnyMessage.AnyCase getAnyCase();
}


  /**
   * Returns the static descriptor as it is at call time. Nothing here builds, copies or caches it.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

    static {
        String[] descriptorData = {"\n\u0015AnyMessageProto.proto\u001a\u0016AccountInfoProto.proto\u001a\u001bAccountInfoReplyProto.proto\u001a\u001dAccountInfoRequestProto.proto\u001a\u001eAccountStateChangedProto.proto\u001a\u0016AvatarReplyProto.proto\u001a\u0018AvatarRequestProto.proto\u001a\"CertificateSigningReplyProto.proto\u001a$CertificateSigningRequestProto.proto\u001a\u001dCreateAccountReplyProto.proto\u001a\u001fCreateAccountRequestProto.proto\u001a\u0014DataRangeProto.proto\u001a\u0018DirectoryInfoProto.proto\u001a\u0018DownloadAbortProto.proto\u001a\u0019DownloadQueuedProto.proto\u001a\u001aDownloadRequestProto.proto\u001a\u0013FileInfoProto.proto\u001a\u0013FileListProto.proto\u001a\u001aFileListRequestProto.proto\u001a\u001bFilePartInfoListProto.proto\u001a FilePartInfoListReplyProto.proto\u001a\"FilePartInfoListRequestProto.proto\u001a\u0017FilePartInfoProto.proto\u001a\u0018FilePartReplyProto.proto\u001a\u001aFilePartRequestProto.proto\u001a\u001cFolderCreateReplyProto.proto\u001a\u001eFolderCreateRequestProto.proto\u001a\u001dFolderFilesChangedProto.proto\u001a\u0015FolderInfoProto.proto\u001a\u0015FolderListProto.proto\u001a\u001cFolderRemoveReplyProto.proto\u001a\u001eFolderRemoveRequestProto.proto\u001a\u001cFolderRenameReplyProto.proto\u001a\u001eFolderRenameRequestProto.proto\u001a!FolderServerNodesReplyProto.proto\u001a#FolderServerNodesRequestProto.proto\u001a\u0014GroupInfoProto.proto\u001a\u001dHandshakeCompletedProto.proto\u001a\u0013IdentityProto.proto\u001a\u0018IdentityReplyProto.proto\u001a InvitationAcceptReplyProto.proto\u001a\"InvitationAcceptRequestProto.proto\u001a InvitationCreateReplyProto.proto\u001a\"InvitationCreateRequestProto.proto\u001a\u0015LoginReplyProto.proto\u001a\u0017LoginRequestProto.proto\u001a\u0013NodeInfoProto.proto\u001a PermissionChangeReplyProto.proto\u001a\"PermissionChangeRequestProto.proto\u001a\u0019PermissionInfoProto.proto\u001a\u001ePermissionInfoReplyProto.proto\u001a PermissionInfoRequestProto.proto\u001a\u001ePermissionListReplyProto.proto\u001a PermissionListRequestProto.proto\u001a PermissionRemoveReplyProto.proto\u001a\"PermissionRemoveRequestProto.proto\u001a\u000fPingProto.proto\u001a\u000fPongProto.proto\u001a\u001aReplyStatusCodeProto.proto\u001a\u0015ServerInfoProto.proto\u001a\u001fShareLinkChangeReplyProto.proto\u001a!ShareLinkChangeRequestProto.proto\u001a\u001fShareLinkCreateReplyProto.proto\u001a!ShareLinkCreateRequestProto.proto\u001a\u0018ShareLinkInfoProto.proto\u001a\u001dShareLinkInfoReplyProto.proto\u001a\u001fShareLinkInfoRequestProto.proto\u001a\u001dShareLinkListReplyProto.proto\u001a\u001fShareLinkListRequestProto.proto\u001a\u001fShareLinkRemoveReplyProto.proto\u001a!ShareLinkRemoveRequestProto.proto\u001a\u0018StringMessageProto.proto\u001a\u0016UploadAbortProto.proto\u001a\u0016UploadStartProto.proto\u001a\u0015UploadStopProto.proto\"\u00e0\u001b\n\nAnyMessage\u0012\u0011\n\tclazzName\u0018\u0001 \u0001(\t\u0012#\n\u000baccountinfo\u0018\n \u0001(\u000b2\f.AccountInfoH\u0000\u0012-\n\u0010accountinforeply\u0018\u000b \u0001(\u000b2\u0011.AccountInfoReplyH\u0000\u00121\n\u0012accountinforequest\u0018\f \u0001(\u000b2\u0013.AccountInfoRequestH\u0000\u00123\n\u0013accountstatechanged\u0018\r \u0001(\u000b2\u0014.AccountStateChangedH\u0000\u0012#\n\u000bavatarreply\u0018\u000e \u0001(\u000b2\f.AvatarReplyH\u0000\u0012'\n\ravatarrequest\u0018\u000f \u0001(\u000b2\u000e.AvatarRequestH\u0000\u0012;\n\u0017certificatesigningreply\u0018\u0010 \u0001(\u000b2\u0018.CertificateSigningReplyH\u0000\u0012?\n\u0019certificatesigningrequest\u0018\u0011 \u0001(\u000b2\u001a.CertificateSigningRequestH\u0000\u00121\n\u0012createaccountreply\u0018\u0012 \u0001(\u000b2\u0013.CreateAccountReplyH\u0000\u00125\n\u0014createaccountrequest\u0018\u0013 \u0001(\u000b2\u0015.CreateAccountRequestH\u0000\u0012\u001f\n\tdatarange\u0018\u0014 \u0001(\u000b2\n.DataRangeH\u0000\u0012'\n\rdirectoryinfo\u0018\u0015 \u0001(\u000b2\u000e.DirectoryInfoH\u0000\u0012'\n\rdownloadabort\u0018\u0016 \u0001(\u000b2\u000e.DownloadAbortH\u0000\u0012)\n\u000edownloadqueued\u0018\u0017 \u0001(\u000b2\u000f.DownloadQueuedH\u0000\u0012+\n\u000fdownloadrequest\u0018\u0018 \u0001(\u000b2\u0010.DownloadRequestH\u0000\u0012\u001d\n\bfileinfo\u0018\u0019 \u0001(\u000b2\t.FileInfoH\u0000\u0012\u001d\n\bfilelist\u0018\u001a \u0001(\u000b2\t.FileListH\u0000\u0012+\n\u000ffilelistrequest\u0018\u001b \u0001(\u000b2\u0010.FileListRequestH\u0000\u0012-\n\u0010filepartinfolist\u0018\u001c \u0001(\u000b2\u0011.FilePartInfoListH\u0000\u00127\n\u0015filepartinfolistreply\u0018\u001d \u0001(\u000b2\u0016.FilePartInfoListReplyH\u0000\u0012;\n\u0017filepartinfolistrequest\u0018\u001e \u0001(\u000b2\u0018.FilePartInfoListRequestH\u0000\u0012%\n\ffilepartinfo\u0018\u001f \u0001(\u000b2\r.FilePartInfoH\u0000\u0012'\n\rfilepartreply\u0018  \u0001(\u000b2\u000e.FilePartReplyH\u0000\u0012+\n\u000ffilepartrequest\u0018! \u0001(\u000b2\u0010.FilePartRequestH\u0000\u0012/\n\u0011foldercreatereply\u0018\" \u0001(\u000b2\u0012.FolderCreateReplyH\u0000\u00123\n\u0013foldercreaterequest\u0018# \u0001(\u000b2\u0014.FolderCreateRequestH\u0000\u00121\n\u0012folderfileschanged\u0018$ \u0001(\u000b2\u0013.FolderFilesChangedH\u0000\u0012!\n\nfolderinfo\u0018% \u0001(\u000b2\u000b.FolderInfoH\u0000\u0012!\n\nfolderlist\u0018& \u0001(\u000b2\u000b.FolderListH\u0000\u0012/\n\u0011folderremovereply\u0018' \u0001(\u000b2\u0012.FolderRemoveReplyH\u0000\u00123\n\u0013folderremoverequest\u0018( \u0001(\u000b2\u0014.FolderRemoveRequestH\u0000\u0012/\n\u0011folderrenamereply\u0018) \u0001(\u000b2\u0012.FolderRenameReplyH\u0000\u00123\n\u0013folderrenamerequest\u0018* \u0001(\u000b2\u0014.FolderRenameRequestH\u0000\u00129\n\u0016folderservernodesreply\u0018+ \u0001(\u000b2\u0017.FolderServerNodesReplyH\u0000\u0012=\n\u0018folderservernodesrequest\u0018, \u0001(\u000b2\u0019.FolderServerNodesRequestH\u0000\u0012\u001f\n\tgroupinfo\u0018- \u0001(\u000b2\n.GroupInfoH\u0000\u00121\n\u0012handshakecompleted\u0018. \u0001(\u000b2\u0013.HandshakeCompletedH\u0000\u0012\u001d\n\bidentity\u0018/ \u0001(\u000b2\t.IdentityH\u0000\u0012'\n\ridentityreply\u00180 \u0001(\u000b2\u000e.IdentityReplyH\u0000\u00127\n\u0015invitationacceptreply\u00181 \u0001(\u000b2\u0016.InvitationAcceptReplyH\u0000\u0012;\n\u0017invitationacceptrequest\u00182 \u0001(\u000b2\u0018.InvitationAcceptRequestH\u0000\u00127\n\u0015invitationcreatereply\u00183 \u0001(\u000b2\u0016.InvitationCreateReplyH\u0000\u0012;\n\u0017invitationcreaterequest\u00184 \u0001(\u000b2\u0018.InvitationCreateRequestH\u0000\u0012!\n\nloginreply\u00185 \u0001(\u000b2\u000b.LoginReplyH\u0000\u0012%\n\floginrequest\u00186 \u0001(\u000b2\r.LoginRequestH\u0000\u0012\u001d\n\bnodeinfo\u00187 \u0001(\u000b2\t.NodeInfoH\u0000\u00127\n\u0015permissionchangereply\u00188 \u0001(\u000b2\u0016.PermissionChangeReplyH\u0000\u0012;\n\u0017permissionchangerequest\u00189 \u0001(\u000b2\u0018.PermissionChangeRequestH\u0000\u0012)\n\u000epermissioninfo\u0018: \u0001(\u000b2\u000f.PermissionInfoH\u0000\u00123\n\u0013permissioninforeply\u0018; \u0001(\u000b2\u0014.PermissionInfoReplyH\u0000\u00127\n\u0015permissioninforequest\u0018< \u0001(\u000b2\u0016.PermissionInfoRequestH\u0000\u00123\n\u0013permissionlistreply\u0018= \u0001(\u000b2\u0014.PermissionListReplyH\u0000\u00127\n\u0015permissionlistrequest\u0018> \u0001(\u000b2\u0016.PermissionListRequestH\u0000\u00127\n\u0015permissionremovereply\u0018? \u0001(\u000b2\u0016.PermissionRemoveReplyH\u0000\u0012;\n\u0017permissionremoverequest\u0018@ \u0001(\u000b2\u0018.PermissionRemoveRequestH\u0000\u0012\u0015\n\u0004ping\u0018A \u0001(\u000b2\u0005.PingH\u0000\u0012\u0015\n\u0004pong\u0018B \u0001(\u000b2\u0005.PongH\u0000\u0012+\n\u000freplystatuscode\u0018C \u0001(\u000b2\u0010.ReplyStatusCodeH\u0000\u0012!\n\nserverinfo\u0018D \u0001(\u000b2\u000b.ServerInfoH\u0000\u00125\n\u0014sharelinkchangereply\u0018E \u0001(\u000b2\u0015.ShareLinkChangeReplyH\u0000\u00129\n\u0016sharelinkchangerequest\u0018F \u0001(\u000b2\u0017.ShareLinkChangeRequestH\u0000\u00125\n\u0014sharelinkcreatereply\u0018G \u0001(\u000b2\u0015.ShareLinkCreateReplyH\u0000\u00129\n\u0016sharelinkcreaterequest\u0018H \u0001(\u000b2\u0017.ShareLinkCreateRequestH\u0000\u0012'\n\rsharelinkinfo\u0018I \u0001(\u000b2\u000e.ShareLinkInfoH\u0000\u00121\n\u0012sharelinkinforeply\u0018J \u0001(\u000b2\u0013.ShareLinkInfoReplyH\u0000\u00125\n\u0014sharelinkinforequest\u0018K \u0001(\u000b2\u0015.ShareLinkInfoRequestH\u0000\u00121\n\u0012sharelinklistreply\u0018L \u0001(\u000b2\u0013.ShareLinkListReplyH\u0000\u00125\n\u0014sharelinklistrequest\u0018M \u0001(\u000b2\u0015.ShareLinkListRequestH\u0000\u00125\n\u0014sharelinkremovereply\u0018N \u0001(\u000b2\u0015.ShareLinkRemoveReplyH\u0000\u00129\n\u0016sharelinkremoverequest\u0018O \u0001(\u000b2\u0017.ShareLinkRemoveRequestH\u0000\u0012'\n\rstringmessage\u0018P \u0001(\u000b2\u000e.StringMessageH\u0000\u0012#\n\u000buploadabort\u0018Q \u0001(\u000b2\f.UploadAbortH\u0000\u0012#\n\u000buploadstart\u0018R \u0001(\u000b2\f.UploadStartH\u0000\u0012!\n\nuploadstop\u0018S \u0001(\u000b2\u000b.UploadStopH\u0000B\u0005\n\u0003anyB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};

        // Stores the built file descriptor in the static field
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AvatarReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.AvatarRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CreateAccountReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.CreateAccountRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadAbortProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.DownloadRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FilePartRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRenameReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderRenameRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationAcceptReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.InvitationCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.LoginRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.NodeInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PingProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.PongProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ReplyStatusCodeProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkChangeReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkInfoRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkListReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadAbortProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadStartProto.getDescriptor(),
                de.prinonor.powerfolder.protocol.UploadStopProto.getDescriptor(),}, assigner);
        internal_static_AnyMessage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_AnyMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_AnyMessage_descriptor,
                new String[]{"ClazzName", "Accountinfo", "Accountinforeply", "Accountinforequest", "Accountstatechanged", "Avatarreply", "Avatarrequest", "Certificatesigningreply", "Certificatesigningrequest", "Createaccountreply", "Createaccountrequest", "Datarange", "Directoryinfo", "Downloadabort", "Downloadqueued", "Downloadrequest", "Fileinfo", "Filelist", "Filelistrequest", "Filepartinfolist", "Filepartinfolistreply", "Filepartinfolistrequest", "Filepartinfo", "Filepartreply", "Filepartrequest", "Foldercreatereply", "Foldercreaterequest", "Folderfileschanged", "Folderinfo", "Folderlist", "Folderremovereply", "Folderremoverequest", "Folderrenamereply", "Folderrenamerequest", "Folderservernodesreply", "Folderservernodesrequest", "Groupinfo", "Handshakecompleted", "Identity", "Identityreply", "Invitationacceptreply", "Invitationacceptrequest", "Invitationcreatereply", "Invitationcreaterequest", "Loginreply", "Loginrequest", "Nodeinfo", "Permissionchangereply", "Permissionchangerequest", "Permissioninfo", "Permissioninforeply", "Permissioninforequest", "Permissionlistreply", "Permissionlistrequest", "Permissionremovereply", "Permissionremoverequest", "Ping", "Pong", "Replystatuscode", "Serverinfo", "Sharelinkchangereply", "Sharelinkchangerequest", "Sharelinkcreatereply", "Sharelinkcreaterequest", "Sharelinkinfo", "Sharelinkinforeply", "Sharelinkinforequest", "Sharelinklistreply", "Sharelinklistrequest", "Sharelinkremovereply", "Sharelinkremoverequest", "Stringmessage", "Uploadabort", "Uploadstart", "Uploadstop", "Any",});
        de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AvatarReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.AvatarRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CreateAccountReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.CreateAccountRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadAbortProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.DownloadRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FilePartRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRenameReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderRenameRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderServerNodesReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.GroupInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor();
        de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor();
        de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationAcceptReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.InvitationCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.LoginRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.NodeInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PingProto.getDescriptor();
        de.prinonor.powerfolder.protocol.PongProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ReplyStatusCodeProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkChangeReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkInfoRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkListReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.getDescriptor();
        de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.getDescriptor();
        de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadAbortProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadStartProto.getDescriptor();
        de.prinonor.powerfolder.protocol.UploadStopProto.getDescriptor();
    }
}

