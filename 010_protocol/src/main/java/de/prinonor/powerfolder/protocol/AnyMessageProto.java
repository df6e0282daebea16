package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Parser;
import de.prinonor.powerfolder.protocol.PermissionProto.Permission;
import de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionReplyProto.PermissionReply;
import de.prinonor.powerfolder.protocol.PermissionReplyProto.PermissionReplyOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionRequestProto.PermissionRequest;
import de.prinonor.powerfolder.protocol.PermissionRequestProto.PermissionRequestOrBuilder;
import de.prinonor.powerfolder.protocol.PingProto.Ping;
import de.prinonor.powerfolder.protocol.PingProto.PingOrBuilder;
import de.prinonor.powerfolder.protocol.PongProto.Pong;
import de.prinonor.powerfolder.protocol.PongProto.PongOrBuilder;
import de.prinonor.powerfolder.protocol.ProblemProto.Problem;
import de.prinonor.powerfolder.protocol.ProblemProto.ProblemOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;


/**
 * Holds the protobuf file descriptor of AnyMessageProto.proto together with the
 * field accessor table and the message class of AnyMessage.
 * <p>
 * Outer holder class; AnyMessage below is the only member it declares.
 * <p>
 * Outer holder for the AnyMessage envelope; it adds no state of its own.
 * <p>
 * Outer holder class for the AnyMessage type. It is declared final, so it cannot be subclassed.
 * <p>
 * This is the outer holder class for the envelope message type and its builder.
 * <p>
 * Wrapper for the AnyMessage type and its builder; it declares no state of its own.
 * <p>
 * Outer holder class for the AnyMessage type and its Builder.
 * <p>
 * Holder for AnyMessage, whose oneof "any" carries one of several folder and file messages. The
 * member is identified by its field number, 38 to 43 in the code here.
 * <p>
 * Holds the AnyMessage type and its builder.
 * <p>
 * This outer class holds the AnyMessage type and its builder.
 * <p>
 * Holder for the AnyMessage type and its builder.
 * <p>
 * /*
 * Builder accessors for the oneof message fields: each field has a getter, setters,
 * a merge and a clear method, plus a lazily created nested builder.
 * <p>
 * Outer holder class for the AnyMessage type.
 * <p>
 * Holds the AnyMessage type, its read interface and the file descriptor for this protocol file.
 */
public final class AnyMessageProto {
	/**
	 * No instances; the class only holds static descriptor state.
	 */
	private AnyMessageProto() {
	}

	/**
	 * This registers nothing, so a registry passed here is left unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	/**
	 * The cast picks the ExtensionRegistryLite overload. Without it this call would resolve to
	 * itself and recurse until the stack overflows.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	/**
	 * The message whose accessors are bound through the field accessor table built in the static
	 * block.
	 * <p>
	 * Envelope with a class-name string (field 1) and at most one of many message payloads (fields
	 * 10 to 80). All payloads share the single any_ slot, so reading a new payload replaces the
	 * old one unless they are the same field.
	 * <p>
	 * Envelope that carries at most one of the message kinds below, selected by anyCase_. Each
	 * kind has a fixed case number from 23 to 60. Both accessors of a kind must test the same
	 * number, and no two kinds may share one. Otherwise a read returns the wrong kind or fails on
	 * the cast.
	 * <p>
	 * Envelope message: an optional class name string at field 1, plus the any oneof with members at
	 * field numbers 10 to 80, of which at most one is set.
	 * <p>
	 * Envelope that carries one message of any of the listed protocol types, plus a class name
	 * string. Which type it carries is given by anyCase_, so readers switch on that number to find
	 * the payload.
	 * <p>
	 * Envelope message that carries a class name and at most one payload taken from a fixed set of
	 * message types. The payload is chosen by the "any" oneof, and field numbers 10 to 80 each
	 * stand for one type.
	 * <p>
	 * This is an envelope that carries exactly one of many message types in the "any" union, plus
	 * a free-form class name string. One wire type can then stand for every message the protocol
	 * sends.
	 * <p>
	 * Message to transport other messages. The transported message is held in
	 * the "any" oneof, selected by anyCase_.
	 * <p>
	 * Message that carries exactly one of several message types in the oneof "any". anyCase_ is
	 * the field number of the set member, 0 when none is set, and any_ holds its value.
	 * <p>
	 * A message carrying at most one member of the "any" oneof. The pair anyCase_ and any_ is the
	 * only state of that oneof. any_ is cast by case number, so the two must always change together.
	 * <p>
	 * AnyMessage carries at most one of several message types at a time, tracked by a case number
	 * in a oneof.
	 * <p>
	 * A message whose oneof carries at most one of several payload messages. The active payload is
	 * identified by its field number in anyCase_.
	 * <p>
	 * A message that carries at most one of several payload types at a time, kept as a oneof in
	 * anyCase_ and any_.
	 * <p>
	 * One message holding at most one member of the oneof. anyCase_ names the member, and only that
	 * number decides how any_ is cast.
	 * <p>
	 * Message carrying at most one of several message types in the "any" oneof. anyCase_ tells
	 * which one, or 0 for none.
	 * <p>
	 * This is an envelope that carries at most one of several message types. anyCase_ records
	 * which one is present and any_ holds it.
	 * <p>
	 * A message whose "any" oneof carries at most one of several message types. The case number
	 * selects which one, e.g. 54 for loginreply, 56 for nodeinfo.
	 * <p>
	 * Message whose members share one oneof slot. At most one is set at a time.
	 * <p>
	 * Holds a oneof named "any": at most one of the six messages is set at a time. The selected
	 * message sits in any_, and anyCase_ holds its field number, or 0 when none is set.
	 * <p>
	 * A message that carries at most one of several messages in the oneof "any". Reading a field
	 * whose case is not active returns that type's default instance.
	 * <p>
	 * Envelope that carries exactly one payload message in the oneof "any". The active member is
	 * identified by anyCase_.
	 * <p>
	 * Envelope message that carries at most one of many message types in the oneof "any", plus a
	 * class name string.
	 */
	public static final class AnyMessage extends GeneratedMessageV3
		// @@protoc_insertion_point(message_implements:de.prinonor.powerfolder.protocol.AnyMessage)
		// @@protoc_insertion_point(message_implements:AnyMessage)
		implements AnyMessageOrBuilder {
		/**
		 * The builder passes its state to the superclass; nothing is copied here.
		 */
		private AnyMessage(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		/**
		 * An unset string field reads as the empty string, never null, so readers need no null
		 * check.
		 */
		private AnyMessage() {
			clazzName_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			// This always returns the shared empty set, so callers see no unknown fields through
			// this accessor, whatever input was read.
			return UnknownFieldSet.getDefaultInstance();
		}
		/**
		 * volatile makes an assignment from one thread visible to reads in others without locking.
		 * <p>
		 * Declared Object and volatile. The parser below only ever stores a String here.
		 * <p>
		 * Holds either a String or a UTF-8 ByteString, and the two accessors below swap between
		 * them on demand. It is volatile so that a reference one thread caches is seen by the
		 * others. Two threads converting at once each store an equal value, and either result is
		 * returned.
		 * <p>
		 * Declared as Object so the name can be held either as a String or as a ByteString;
		 * writeString accepts both forms. Volatile so a reference stored by one thread is seen by
		 * other threads without locking.
		 * <p>
		 * Passed as Object to computeStringSize, which accepts either a String or a ByteString, so
		 * the field can keep whichever of the two it holds. volatile so a value written here by
		 * one thread is seen by other threads without locking.
		 * <p>
		 * Typed as Object, as protobuf does for string fields, so it can hold either a String or
		 * its ByteString form. Volatile so that another thread sees a newly stored form as a
		 * whole.
		 * <p>
		 * This may hold either a decoded String or the undecoded bytes. It is volatile so that a
		 * later conversion between the two is published to other threads that read the same
		 * immutable message.
		 * <p>
		 * Either a String or a ByteString, converted lazily
		 */
		private volatile Object clazzName_;
        /**
         * 0 means no payload has been read. Otherwise it equals the payload's field number, 10 to
         * 80. Every cast of any_ in the parser is guarded by this value, so it must always match
         * the type stored in any_.
         * <p>
         * ;
         * 
         * Field number of the oneof member currently held in any_, or 0 when none is set. Every
         * getter below checks this before casting any_, so the two fields must always be changed
         * together. Storing a value in any_ under a number that names a different message type
         * would make the matching getter throw ClassCastException.
         * <p>
         * Case number of the kind currently stored in any_, where 0 means nothing is stored. It
         * starts at 0, so a fresh instance answers every getter below with that kind's default
         * instance.
         * <p>
         * Discriminator of the any oneof. 0 means no member is set; otherwise it holds the field
         * number (10 to 80) of the one member kept in any_. It must always agree with the runtime type
         * of any_. Every getter and writeTo casts any_ on this value alone, so a mismatch ends in a
         * ClassCastException rather than in a default instance.
         * <p>
         * Selects which single member of the "any" choice is set. 0 means none is set, and 10 to
         * 80 each name one message type and also serve as its field number on the wire. any_ must
         * hold the type that matches this number, because getSerializedSize casts any_ to that
         * type and a mismatch fails with a ClassCastException.
         * <p>
         * Field number of the member currently set in the "any" oneof, or 0 when none is set. any_
         * holds the value of that one member only, so check this case before reading or casting
         * any_.
         * <p>
         * 0 means no case is chosen. Any other value names the case whose message sits in any_.
         * The two fields always change together.
         * <p>
         * Holds the field number of the active oneof case, and 0 when none is set. any_ is read only
         * when this matches the case being asked for, and is then cast to that case's type.
         * <p>
         * 0 means no member of "any" is set. Otherwise this is the field number of the set member,
         * 13 through 18 in this class.
         * <p>
         * Case number of the member of the "any" oneof held in any_, 0 if none is set.
         * <p>
         * Field number of the oneof member held in any_, 0 when none is set.
         * <p>
         * Says which oneof member is set: 0 means none, and 33 to 38 each mark one member, as used
         * by the accessors below.
         * <p>
         * Field number of the set case of the "any" oneof (0 when none is set) and its value.
         * <p>
         * This has the same meaning as in the builder: 0 means no message is present.
         * <p>
         * Field number of the "any" oneof member that is set, 0 if none.
         * <p>
         * Field number of the selected oneof member (59 to 63 in the Builder), 0 when none. It
         * decides how any_ is cast.
         * <p>
         * Zero means no message of the oneof is set. Otherwise it holds the case number of the
         * active field, such as 70 to 75 below, and any_ holds that field's message.
         * <p>
         * Field number of the active oneof member, 75 to 80 here, or 0 when no member is set.
         * <p>
         * Selects which oneof member any_ holds: 0 means none is set, otherwise it is that
         * member's case value (80 is uploadstop).
         */
        private int anyCase_ = 0;
        /**
         * Typed as Object because it holds whichever payload type anyCase_ names. It stays null
         * while anyCase_ is 0.
         * <p>
         * Holds the single oneof value and is read only when anyCase_ is nonzero. It is shared by
         * all members from 10 to 80, so setting one member replaces whichever member was held
         * before.
         * <p>
         * The one stored kind, held as a plain Object. Its runtime class must match anyCase_,
         * because the getters cast it without checking. If the two drift apart, the matching
         * getter throws ClassCastException instead of falling back to a default.
         * <p>
         * Single slot shared by all oneof members, so only one can be held at a time. Its content is
         * meaningful only while anyCase_ is non-zero.
         * <p>
         * Holds the payload for the member chosen by anyCase_. Its concrete type is known only
         * through that number, so it is stored as Object. It has no meaning while anyCase_ is 0.
         * <p>
         * Payload of the active oneof member. It is null whenever anyCase_ is 0.
         * <p>
         * This holds the message for the chosen case only. Its concrete type depends on anyCase_
         * and must be read through the matching case accessor.
         * <p>
         * Holds the member message for the current case, or null when the case is 0. It is typed as
         * Object because members of different classes share it, so reading it under the wrong case
         * number would throw ClassCastException.
         * <p>
         * Holds the active member's message. Its runtime type follows anyCase_, so every cast of
         * it is guarded by a case check.
         * <p>
         * The payload for the member named by anyCase_; only meaningful when anyCase_ is non-zero.
         * <p>
         * Holds the message of the member named by anyCase_. It is cast to the type that matches that
         * number.
         * <p>
         * Value of the set oneof member, cast by its case number. Meaningless when anyCase_ is 0.
         * <p>
         * Holds the selected member's message. It is only valid to cast when anyCase_ names that
         * member.
         * <p>
         * Holds the message of the member named by anyCase_, and is null when none is set. Its
         * runtime type must always match anyCase_, because the getters cast it without checking.
         * <p>
         * Value of the selected oneof member, or null when none is set. Its type depends on
         * anyCase_.
         */
        private Object any_;

        // Reads tagged fields from the stream; each message field is stored in any_, merging
        // into the previous value when the same field occurs again.
        private AnyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Delegates to the no-argument constructor first, so any field absent from the input
            // keeps whatever that constructor set.
            this();
            int mutable_bitField0_ = 0;
            int mutable_bitField1_ = 0;
            int mutable_bitField2_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A protobuf tag is (field number << 3) | wire type. Every case below uses
                    // wire type 2 (length-delimited), so the case labels are 8 * field + 2.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or of the current length
                        // limit, which ends the loop normally.
                        case 0 :
                            done = true;
                            break;
                        // Field 1 as length-delimited: 1 << 3 | 2 = 10.
                        case 10 : {
                            // The UTF-8 check throws InvalidProtocolBufferException on malformed
                            // bytes; the catch below attaches the partial message.
                            String s = input.readStringRequireUtf8();

                            // Strings are not merged. If field 1 occurs more than once, the last
                            // value wins.
                            clazzName_ = s;
                            break;
                        }
                        // Field 10: 10 << 3 | 2 = 82. The same read-and-merge pattern repeats in
                        // every payload case below.
                        case 82 : {
                            // Stays null unless the slot already holds this same payload type.
                            AccountInfoProto.AccountInfo.Builder subBuilder = null;
                            // A payload of a different type already in any_ is not merged. It is
                            // simply replaced and lost.
                            if (anyCase_ == 10) {
                                // The old value must be captured before the next line overwrites
                                // any_; otherwise the merge would have nothing to merge into.
                                subBuilder = ((AccountInfoProto.AccountInfo) any_).toBuilder();
                            }
                            // If this read throws, neither any_ nor anyCase_ has changed yet, so
                            // the pair still agrees when the unfinished message is attached in the
                            // catch.
                            any_ = input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
                            // Repeated occurrences of one message field merge field by field, as
                            // protobuf requires for a singular message field that appears twice.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AccountInfoProto.AccountInfo) any_);
                                // buildPartial skips the initialization check, so a merge result
                                // with missing required parts does not fail in the middle of
                                // parsing.
                                any_ = subBuilder.buildPartial();
                            }
                            // Set only after a successful read, so anyCase_ never names a type
                            // that any_ does not hold.
                            anyCase_ = 10;
                            break;
                        }
                        // Field 11: 11 << 3 | 2 = 90, AccountInfoReply. Same merge rule as field
                        // 10.
                        case 90 : {
                            AccountInfoReplyProto.AccountInfoReply.Builder subBuilder = null;
                            if (anyCase_ == 11) {
                                subBuilder = ((AccountInfoReplyProto.AccountInfoReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(AccountInfoReplyProto.AccountInfoReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AccountInfoReplyProto.AccountInfoReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 11;
                            break;
                        }
                        // Field 12: 12 << 3 | 2 = 98, AccountInfoRequest.
                        case 98 : {
                            AccountInfoRequestProto.AccountInfoRequest.Builder subBuilder = null;
                            if (anyCase_ == 12) {
                                subBuilder = ((AccountInfoRequestProto.AccountInfoRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(AccountInfoRequestProto.AccountInfoRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AccountInfoRequestProto.AccountInfoRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 12;
                            break;
                        }
                        // Field 13: 13 << 3 | 2 = 106, AccountStateChanged.
                        case 106 : {
                            AccountStateChangedProto.AccountStateChanged.Builder subBuilder = null;
                            if (anyCase_ == 13) {
                                subBuilder = ((AccountStateChangedProto.AccountStateChanged) any_).toBuilder();
                            }
                            any_ = input.readMessage(AccountStateChangedProto.AccountStateChanged.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AccountStateChangedProto.AccountStateChanged) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 13;
                            break;
                        }
                        // Field 14: 14 << 3 | 2 = 114, AvatarReply.
                        case 114 : {
                            AvatarReplyProto.AvatarReply.Builder subBuilder = null;
                            if (anyCase_ == 14) {
                                subBuilder = ((AvatarReplyProto.AvatarReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(AvatarReplyProto.AvatarReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AvatarReplyProto.AvatarReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 14;
                            break;
                        }
                        // Field 15: 15 << 3 | 2 = 122, AvatarRequest. This is the last tag that
                        // fits in one varint byte.
                        case 122 : {
                            AvatarRequestProto.AvatarRequest.Builder subBuilder = null;
                            if (anyCase_ == 15) {
                                subBuilder = ((AvatarRequestProto.AvatarRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(AvatarRequestProto.AvatarRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AvatarRequestProto.AvatarRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 15;
                            break;
                        }
                        // Field 16: 16 << 3 | 2 = 130. From here on the tag takes two bytes on the
                        // wire (0x82 0x01), but readTag returns the decoded int, so the labels
                        // stay plain numbers.
                        case 130 : {
                            CertificateSigningReplyProto.CertificateSigningReply.Builder subBuilder = null;
                            if (anyCase_ == 16) {
                                subBuilder = ((CertificateSigningReplyProto.CertificateSigningReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(CertificateSigningReplyProto.CertificateSigningReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((CertificateSigningReplyProto.CertificateSigningReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 16;
                            break;
                        }
                        // Field 17: 17 << 3 | 2 = 138, CertificateSigningRequest.
                        case 138 : {
                            CertificateSigningRequestProto.CertificateSigningRequest.Builder subBuilder = null;
                            if (anyCase_ == 17) {
                                subBuilder = ((CertificateSigningRequestProto.CertificateSigningRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(CertificateSigningRequestProto.CertificateSigningRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((CertificateSigningRequestProto.CertificateSigningRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 17;
                            break;
                        }
                        // Field 18: 18 << 3 | 2 = 146, ConfigurationLoadRequest.
                        case 146 : {
                            ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder subBuilder = null;
                            if (anyCase_ == 18) {
                                subBuilder = ((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(ConfigurationLoadRequestProto.ConfigurationLoadRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 18;
                            break;
                        }
                        // Field 19: 19 << 3 | 2 = 154, CreateAccountReply.
                        case 154 : {
                            CreateAccountReplyProto.CreateAccountReply.Builder subBuilder = null;
                            if (anyCase_ == 19) {
                                subBuilder = ((CreateAccountReplyProto.CreateAccountReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(CreateAccountReplyProto.CreateAccountReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((CreateAccountReplyProto.CreateAccountReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 19;
                            break;
                        }
                        // Field 20: 20 << 3 | 2 = 162, CreateAccountRequest.
                        case 162 : {
                            CreateAccountRequestProto.CreateAccountRequest.Builder subBuilder = null;
                            if (anyCase_ == 20) {
                                subBuilder = ((CreateAccountRequestProto.CreateAccountRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(CreateAccountRequestProto.CreateAccountRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((CreateAccountRequestProto.CreateAccountRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 20;
                            break;
                        }
                        // Field 21: 21 << 3 | 2 = 170, DataRange.
                        case 170 : {
                            DataRangeProto.DataRange.Builder subBuilder = null;
                            if (anyCase_ == 21) {
                                subBuilder = ((DataRangeProto.DataRange) any_).toBuilder();
                            }
                            any_ = input.readMessage(DataRangeProto.DataRange.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DataRangeProto.DataRange) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 21;
                            break;
                        }
                        // Field 22: 22 << 3 | 2 = 178, DirectoryInfo.
                        case 178 : {
                            DirectoryInfoProto.DirectoryInfo.Builder subBuilder = null;
                            if (anyCase_ == 22) {
                                subBuilder = ((DirectoryInfoProto.DirectoryInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(DirectoryInfoProto.DirectoryInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DirectoryInfoProto.DirectoryInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 22;
                            break;
                        }
                        // Field 23: 23 << 3 | 2 = 186, DownloadAbort.
                        case 186 : {
                            DownloadAbortProto.DownloadAbort.Builder subBuilder = null;
                            if (anyCase_ == 23) {
                                subBuilder = ((DownloadAbortProto.DownloadAbort) any_).toBuilder();
                            }
                            any_ = input.readMessage(DownloadAbortProto.DownloadAbort.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DownloadAbortProto.DownloadAbort) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 23;
                            break;
                        }
                        // Field 24: 24 << 3 | 2 = 194, DownloadQueued.
                        case 194 : {
                            DownloadQueuedProto.DownloadQueued.Builder subBuilder = null;
                            if (anyCase_ == 24) {
                                subBuilder = ((DownloadQueuedProto.DownloadQueued) any_).toBuilder();
                            }
                            any_ = input.readMessage(DownloadQueuedProto.DownloadQueued.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DownloadQueuedProto.DownloadQueued) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 24;
                            break;
                        }
                        // Field 25: 25 << 3 | 2 = 202, DownloadRequest.
                        case 202 : {
                            DownloadRequestProto.DownloadRequest.Builder subBuilder = null;
                            if (anyCase_ == 25) {
                                subBuilder = ((DownloadRequestProto.DownloadRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(DownloadRequestProto.DownloadRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((DownloadRequestProto.DownloadRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 25;
                            break;
                        }
                        // Field 26: 26 << 3 | 2 = 210, FileInfo.
                        case 210 : {
                            FileInfoProto.FileInfo.Builder subBuilder = null;
                            if (anyCase_ == 26) {
                                subBuilder = ((FileInfoProto.FileInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileInfoProto.FileInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 26;
                            break;
                        }
                        // Field 27: 27 << 3 | 2 = 218, FileLink.
                        case 218 : {
                            FileLinkProto.FileLink.Builder subBuilder = null;
                            if (anyCase_ == 27) {
                                subBuilder = ((FileLinkProto.FileLink) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileLinkProto.FileLink.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileLinkProto.FileLink) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 27;
                            break;
                        }
                        // Field 28: 28 << 3 | 2 = 226, FileLinkRemove.
                        case 226 : {
                            FileLinkRemoveProto.FileLinkRemove.Builder subBuilder = null;
                            if (anyCase_ == 28) {
                                subBuilder = ((FileLinkRemoveProto.FileLinkRemove) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileLinkRemoveProto.FileLinkRemove.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileLinkRemoveProto.FileLinkRemove) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 28;
                            break;
                        }
                        // Field 29: 29 << 3 | 2 = 234, FileLinkRemoveReply.
                        case 234 : {
                            FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder subBuilder = null;
                            if (anyCase_ == 29) {
                                subBuilder = ((FileLinkRemoveReplyProto.FileLinkRemoveReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileLinkRemoveReplyProto.FileLinkRemoveReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileLinkRemoveReplyProto.FileLinkRemoveReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 29;
                            break;
                        }
                        // Field 30: 30 << 3 | 2 = 242, FileLinkRequest.
                        case 242 : {
                            FileLinkRequestProto.FileLinkRequest.Builder subBuilder = null;
                            if (anyCase_ == 30) {
                                subBuilder = ((FileLinkRequestProto.FileLinkRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileLinkRequestProto.FileLinkRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileLinkRequestProto.FileLinkRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 30;
                            break;
                        }
                        // Field 31: 31 << 3 | 2 = 250, FileList.
                        case 250 : {
                            FileListProto.FileList.Builder subBuilder = null;
                            if (anyCase_ == 31) {
                                subBuilder = ((FileListProto.FileList) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileListProto.FileList.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileListProto.FileList) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 31;
                            break;
                        }
                        // Field 32: 32 << 3 | 2 = 258, FileListRequest.
                        case 258 : {
                            FileListRequestProto.FileListRequest.Builder subBuilder = null;
                            if (anyCase_ == 32) {
                                subBuilder = ((FileListRequestProto.FileListRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FileListRequestProto.FileListRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FileListRequestProto.FileListRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 32;
                            break;
                        }
                        // Field 33: 33 << 3 | 2 = 266, FilePartInfoList.
                        case 266 : {
                            FilePartInfoListProto.FilePartInfoList.Builder subBuilder = null;
                            if (anyCase_ == 33) {
                                subBuilder = ((FilePartInfoListProto.FilePartInfoList) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartInfoListProto.FilePartInfoList.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartInfoListProto.FilePartInfoList) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 33;
                            break;
                        }
                        // Field 34: 34 << 3 | 2 = 274, FilePartInfoListReply.
                        case 274 : {
                            FilePartInfoListReplyProto.FilePartInfoListReply.Builder subBuilder = null;
                            if (anyCase_ == 34) {
                                subBuilder = ((FilePartInfoListReplyProto.FilePartInfoListReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartInfoListReplyProto.FilePartInfoListReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartInfoListReplyProto.FilePartInfoListReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 34;
                            break;
                        }
                        // Field 35: 35 << 3 | 2 = 282, FilePartInfoListRequest.
                        case 282 : {
                            FilePartInfoListRequestProto.FilePartInfoListRequest.Builder subBuilder = null;
                            if (anyCase_ == 35) {
                                subBuilder = ((FilePartInfoListRequestProto.FilePartInfoListRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartInfoListRequestProto.FilePartInfoListRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 35;
                            break;
                        }
                        // Field 36: 36 << 3 | 2 = 290, FilePartInfo.
                        case 290 : {
                            FilePartInfoProto.FilePartInfo.Builder subBuilder = null;
                            if (anyCase_ == 36) {
                                subBuilder = ((FilePartInfoProto.FilePartInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartInfoProto.FilePartInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartInfoProto.FilePartInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 36;
                            break;
                        }
                        // Field 37: 37 << 3 | 2 = 298, FilePartReply.
                        case 298 : {
                            FilePartReplyProto.FilePartReply.Builder subBuilder = null;
                            if (anyCase_ == 37) {
                                subBuilder = ((FilePartReplyProto.FilePartReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartReplyProto.FilePartReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartReplyProto.FilePartReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 37;
                            break;
                        }
                        // Field 38: 38 << 3 | 2 = 306, FilePartRequest.
                        case 306 : {
                            FilePartRequestProto.FilePartRequest.Builder subBuilder = null;
                            if (anyCase_ == 38) {
                                subBuilder = ((FilePartRequestProto.FilePartRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FilePartRequestProto.FilePartRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FilePartRequestProto.FilePartRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 38;
                            break;
                        }
                        // Field 39: 39 << 3 | 2 = 314, FolderCreateReply.
                        case 314 : {
                            FolderCreateReplyProto.FolderCreateReply.Builder subBuilder = null;
                            if (anyCase_ == 39) {
                                subBuilder = ((FolderCreateReplyProto.FolderCreateReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderCreateReplyProto.FolderCreateReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderCreateReplyProto.FolderCreateReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 39;
                            break;
                        }
                        // Field 40: 40 << 3 | 2 = 322, FolderCreateRequest.
                        case 322 : {
                            FolderCreateRequestProto.FolderCreateRequest.Builder subBuilder = null;
                            if (anyCase_ == 40) {
                                subBuilder = ((FolderCreateRequestProto.FolderCreateRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderCreateRequestProto.FolderCreateRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderCreateRequestProto.FolderCreateRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 40;
                            break;
                        }
                        // Field 41: 41 << 3 | 2 = 330, FolderFilesChanged.
                        case 330 : {
                            FolderFilesChangedProto.FolderFilesChanged.Builder subBuilder = null;
                            if (anyCase_ == 41) {
                                subBuilder = ((FolderFilesChangedProto.FolderFilesChanged) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderFilesChangedProto.FolderFilesChanged.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderFilesChangedProto.FolderFilesChanged) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 41;
                            break;
                        }
                        // Field 42: 42 << 3 | 2 = 338, FolderInfo.
                        case 338 : {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            if (anyCase_ == 42) {
                                subBuilder = ((FolderInfoProto.FolderInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderInfoProto.FolderInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 42;
                            break;
                        }
                        // Field 43: 43 << 3 | 2 = 346, FolderList.
                        case 346 : {
                            FolderListProto.FolderList.Builder subBuilder = null;
                            if (anyCase_ == 43) {
                                subBuilder = ((FolderListProto.FolderList) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderListProto.FolderList.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderListProto.FolderList) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 43;
                            break;
                        }
                        // Field 44: 44 << 3 | 2 = 354, FolderRemoveReply.
                        case 354 : {
                            FolderRemoveReplyProto.FolderRemoveReply.Builder subBuilder = null;
                            if (anyCase_ == 44) {
                                subBuilder = ((FolderRemoveReplyProto.FolderRemoveReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderRemoveReplyProto.FolderRemoveReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderRemoveReplyProto.FolderRemoveReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 44;
                            break;
                        }
                        // Field 45: 45 << 3 | 2 = 362, FolderRemoveRequest.
                        case 362 : {
                            FolderRemoveRequestProto.FolderRemoveRequest.Builder subBuilder = null;
                            if (anyCase_ == 45) {
                                subBuilder = ((FolderRemoveRequestProto.FolderRemoveRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderRemoveRequestProto.FolderRemoveRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderRemoveRequestProto.FolderRemoveRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 45;
                            break;
                        }
                        // Field 46: 46 << 3 | 2 = 370, FolderRenameReply.
                        case 370 : {
                            FolderRenameReplyProto.FolderRenameReply.Builder subBuilder = null;
                            if (anyCase_ == 46) {
                                subBuilder = ((FolderRenameReplyProto.FolderRenameReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderRenameReplyProto.FolderRenameReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderRenameReplyProto.FolderRenameReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 46;
                            break;
                        }
                        // Field 47: 47 << 3 | 2 = 378, FolderRenameRequest.
                        case 378 : {
                            FolderRenameRequestProto.FolderRenameRequest.Builder subBuilder = null;
                            if (anyCase_ == 47) {
                                subBuilder = ((FolderRenameRequestProto.FolderRenameRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(FolderRenameRequestProto.FolderRenameRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((FolderRenameRequestProto.FolderRenameRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 47;
                            break;
                        }
                        // Field 48: 48 << 3 | 2 = 386, GetArchivedFileInfos.
                        case 386 : {
                            GetArchivedFileInfosProto.GetArchivedFileInfos.Builder subBuilder = null;
                            if (anyCase_ == 48) {
                                subBuilder = ((GetArchivedFileInfosProto.GetArchivedFileInfos) any_).toBuilder();
                            }
                            any_ = input.readMessage(GetArchivedFileInfosProto.GetArchivedFileInfos.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 48;
                            break;
                        }
                        // Field 49: 49 << 3 | 2 = 394, GetArchivedFileInfosReply.
                        case 394 : {
                            GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder subBuilder = null;
                            if (anyCase_ == 49) {
                                subBuilder = ((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 49;
                            break;
                        }
                        // Field 50: 50 << 3 | 2 = 402, Group.
                        case 402 : {
                            GroupProto.Group.Builder subBuilder = null;
                            if (anyCase_ == 50) {
                                subBuilder = ((GroupProto.Group) any_).toBuilder();
                            }
                            any_ = input.readMessage(GroupProto.Group.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GroupProto.Group) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 50;
                            break;
                        }
                        // Field 51: 51 << 3 | 2 = 410, HandshakeCompleted.
                        case 410 : {
                            HandshakeCompletedProto.HandshakeCompleted.Builder subBuilder = null;
                            if (anyCase_ == 51) {
                                subBuilder = ((HandshakeCompletedProto.HandshakeCompleted) any_).toBuilder();
                            }
                            any_ = input.readMessage(HandshakeCompletedProto.HandshakeCompleted.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((HandshakeCompletedProto.HandshakeCompleted) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 51;
                            break;
                        }
                        // Field 52: 52 << 3 | 2 = 418, Identity.
                        case 418 : {
                            IdentityProto.Identity.Builder subBuilder = null;
                            if (anyCase_ == 52) {
                                subBuilder = ((IdentityProto.Identity) any_).toBuilder();
                            }
                            any_ = input.readMessage(IdentityProto.Identity.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((IdentityProto.Identity) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 52;
                            break;
                        }
                        // Field 53: 53 << 3 | 2 = 426, IdentityReply.
                        case 426 : {
                            IdentityReplyProto.IdentityReply.Builder subBuilder = null;
                            if (anyCase_ == 53) {
                                subBuilder = ((IdentityReplyProto.IdentityReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(IdentityReplyProto.IdentityReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((IdentityReplyProto.IdentityReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 53;
                            break;
                        }
                        // Field 54: 54 << 3 | 2 = 434, LoginReply.
                        case 434 : {
                            LoginReplyProto.LoginReply.Builder subBuilder = null;
                            if (anyCase_ == 54) {
                                subBuilder = ((LoginReplyProto.LoginReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(LoginReplyProto.LoginReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((LoginReplyProto.LoginReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 54;
                            break;
                        }
                        // Field 55: 55 << 3 | 2 = 442, LoginRequest.
                        case 442 : {
                            LoginRequestProto.LoginRequest.Builder subBuilder = null;
                            if (anyCase_ == 55) {
                                subBuilder = ((LoginRequestProto.LoginRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(LoginRequestProto.LoginRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((LoginRequestProto.LoginRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 55;
                            break;
                        }
                        // Field 56: 56 << 3 | 2 = 450, NodeInfo.
                        case 450 : {
                            NodeInfoProto.NodeInfo.Builder subBuilder = null;
                            if (anyCase_ == 56) {
                                subBuilder = ((NodeInfoProto.NodeInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(NodeInfoProto.NodeInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((NodeInfoProto.NodeInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 56;
                            break;
                        }
                        // Field 57: 57 << 3 | 2 = 458, NodeList.
                        case 458 : {
                            NodeListProto.NodeList.Builder subBuilder = null;
                            if (anyCase_ == 57) {
                                subBuilder = ((NodeListProto.NodeList) any_).toBuilder();
                            }
                            any_ = input.readMessage(NodeListProto.NodeList.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((NodeListProto.NodeList) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 57;
                            break;
                        }
                        // Field 58: 58 << 3 | 2 = 466, NodeListReply.
                        case 466 : {
                            NodeListReplyProto.NodeListReply.Builder subBuilder = null;
                            if (anyCase_ == 58) {
                                subBuilder = ((NodeListReplyProto.NodeListReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(NodeListReplyProto.NodeListReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((NodeListReplyProto.NodeListReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 58;
                            break;
                        }
                        // Field 59: 59 << 3 | 2 = 474, NodeListRequest.
                        case 474 : {
                            NodeListRequestProto.NodeListRequest.Builder subBuilder = null;
                            if (anyCase_ == 59) {
                                subBuilder = ((NodeListRequestProto.NodeListRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(NodeListRequestProto.NodeListRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((NodeListRequestProto.NodeListRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 59;
                            break;
                        }
                        // Field 60: 60 << 3 | 2 = 482, NodesCriteria.
                        case 482 : {
                            NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
                            if (anyCase_ == 60) {
                                subBuilder = ((NodesCriteriaProto.NodesCriteria) any_).toBuilder();
                            }
                            any_ = input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((NodesCriteriaProto.NodesCriteria) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 60;
                            break;
                        }
                        // Field 61: 61 << 3 | 2 = 490, OnlineStorageSubscription.
                        case 490 : {
                            OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder subBuilder = null;
                            if (anyCase_ == 61) {
                                subBuilder = ((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_).toBuilder();
                            }
                            any_ = input.readMessage(OnlineStorageSubscriptionProto.OnlineStorageSubscription.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 61;
                            break;
                        }
                        // Field 62: 62 << 3 | 2 = 498, PermissionGrant.
                        case 498 : {
                            PermissionGrantProto.PermissionGrant.Builder subBuilder = null;
                            if (anyCase_ == 62) {
                                subBuilder = ((PermissionGrantProto.PermissionGrant) any_).toBuilder();
                            }
                            any_ = input.readMessage(PermissionGrantProto.PermissionGrant.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PermissionGrantProto.PermissionGrant) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 62;
                            break;
                        }
                        // Field 63: 63 << 3 | 2 = 506, PermissionGrantReply.
                        case 506 : {
                            PermissionGrantReplyProto.PermissionGrantReply.Builder subBuilder = null;
                            if (anyCase_ == 63) {
                                subBuilder = ((PermissionGrantReplyProto.PermissionGrantReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(PermissionGrantReplyProto.PermissionGrantReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PermissionGrantReplyProto.PermissionGrantReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 63;
                            break;
                        }
                        // Field 64: 64 << 3 | 2 = 514, Permission.
                        case 514 : {
                            PermissionProto.Permission.Builder subBuilder = null;
                            if (anyCase_ == 64) {
                                subBuilder = ((PermissionProto.Permission) any_).toBuilder();
                            }
                            any_ = input.readMessage(PermissionProto.Permission.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PermissionProto.Permission) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 64;
                            break;
                        }
                        // Field 65: 65 << 3 | 2 = 522, PermissionReply.
                        case 522 : {
                            PermissionReplyProto.PermissionReply.Builder subBuilder = null;
                            if (anyCase_ == 65) {
                                subBuilder = ((PermissionReplyProto.PermissionReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(PermissionReplyProto.PermissionReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PermissionReplyProto.PermissionReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 65;
                            break;
                        }
                        // Field 66: 66 << 3 | 2 = 530, PermissionRequest.
                        case 530 : {
                            PermissionRequestProto.PermissionRequest.Builder subBuilder = null;
                            if (anyCase_ == 66) {
                                subBuilder = ((PermissionRequestProto.PermissionRequest) any_).toBuilder();
                            }
                            any_ = input.readMessage(PermissionRequestProto.PermissionRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PermissionRequestProto.PermissionRequest) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 66;
                            break;
                        }
                        // Field 67: 67 << 3 | 2 = 538, Ping.
                        case 538 : {
                            PingProto.Ping.Builder subBuilder = null;
                            if (anyCase_ == 67) {
                                subBuilder = ((PingProto.Ping) any_).toBuilder();
                            }
                            any_ = input.readMessage(PingProto.Ping.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PingProto.Ping) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 67;
                            break;
                        }
                        // Field 68: 68 << 3 | 2 = 546, Pong.
                        case 546 : {
                            PongProto.Pong.Builder subBuilder = null;
                            if (anyCase_ == 68) {
                                subBuilder = ((PongProto.Pong) any_).toBuilder();
                            }
                            any_ = input.readMessage(PongProto.Pong.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((PongProto.Pong) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 68;
                            break;
                        }
                        // Field 69: 69 << 3 | 2 = 554, Problem.
                        case 554 : {
                            ProblemProto.Problem.Builder subBuilder = null;
                            if (anyCase_ == 69) {
                                subBuilder = ((ProblemProto.Problem) any_).toBuilder();
                            }
                            any_ = input.readMessage(ProblemProto.Problem.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ProblemProto.Problem) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 69;
                            break;
                        }
                        // Field 70: 70 << 3 | 2 = 562, ReplyStatusCode.
                        case 562 : {
                            ReplyStatusCodeProto.ReplyStatusCode.Builder subBuilder = null;
                            if (anyCase_ == 70) {
                                subBuilder = ((ReplyStatusCodeProto.ReplyStatusCode) any_).toBuilder();
                            }
                            any_ = input.readMessage(ReplyStatusCodeProto.ReplyStatusCode.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ReplyStatusCodeProto.ReplyStatusCode) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 70;
                            break;
                        }
                        // Field 71: 71 << 3 | 2 = 570, Restore.
                        case 570 : {
                            RestoreProto.Restore.Builder subBuilder = null;
                            if (anyCase_ == 71) {
                                subBuilder = ((RestoreProto.Restore) any_).toBuilder();
                            }
                            any_ = input.readMessage(RestoreProto.Restore.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((RestoreProto.Restore) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 71;
                            break;
                        }
                        // Field 72: 72 << 3 | 2 = 578, RestoreReply.
                        case 578 : {
                            RestoreReplyProto.RestoreReply.Builder subBuilder = null;
                            if (anyCase_ == 72) {
                                subBuilder = ((RestoreReplyProto.RestoreReply) any_).toBuilder();
                            }
                            any_ = input.readMessage(RestoreReplyProto.RestoreReply.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((RestoreReplyProto.RestoreReply) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 72;
                            break;
                        }
                        // Field 73: 73 << 3 | 2 = 586, ServerInfo.
                        case 586 : {
                            ServerInfoProto.ServerInfo.Builder subBuilder = null;
                            if (anyCase_ == 73) {
                                subBuilder = ((ServerInfoProto.ServerInfo) any_).toBuilder();
                            }
                            any_ = input.readMessage(ServerInfoProto.ServerInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ServerInfoProto.ServerInfo) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 73;
                            break;
                        }
                        // Field 74: 74 << 3 | 2 = 594, StringMessage.
                        case 594 : {
                            StringMessageProto.StringMessage.Builder subBuilder = null;
                            if (anyCase_ == 74) {
                                subBuilder = ((StringMessageProto.StringMessage) any_).toBuilder();
                            }
                            any_ = input.readMessage(StringMessageProto.StringMessage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((StringMessageProto.StringMessage) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 74;
                            break;
                        }
                        // Field 75: 75 << 3 | 2 = 602, SyncProfileConfiguration.
                        case 602 : {
                            SyncProfileConfigurationProto.SyncProfileConfiguration.Builder subBuilder = null;
                            if (anyCase_ == 75) {
                                subBuilder = ((SyncProfileConfigurationProto.SyncProfileConfiguration) any_).toBuilder();
                            }
                            any_ = input.readMessage(SyncProfileConfigurationProto.SyncProfileConfiguration.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 75;
                            break;
                        }
                        // Field 76: 76 << 3 | 2 = 610, SyncProfile.
                        case 610 : {
                            SyncProfileProto.SyncProfile.Builder subBuilder = null;
                            if (anyCase_ == 76) {
                                subBuilder = ((SyncProfileProto.SyncProfile) any_).toBuilder();
                            }
                            any_ = input.readMessage(SyncProfileProto.SyncProfile.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((SyncProfileProto.SyncProfile) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 76;
                            break;
                        }
                        // Field 77: 77 << 3 | 2 = 618, TransferStatus.
                        case 618 : {
                            TransferStatusProto.TransferStatus.Builder subBuilder = null;
                            if (anyCase_ == 77) {
                                subBuilder = ((TransferStatusProto.TransferStatus) any_).toBuilder();
                            }
                            any_ = input.readMessage(TransferStatusProto.TransferStatus.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((TransferStatusProto.TransferStatus) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 77;
                            break;
                        }
                        // Field 78: 78 << 3 | 2 = 626, UploadAbort.
                        case 626 : {
                            UploadAbortProto.UploadAbort.Builder subBuilder = null;
                            if (anyCase_ == 78) {
                                subBuilder = ((UploadAbortProto.UploadAbort) any_).toBuilder();
                            }
                            any_ = input.readMessage(UploadAbortProto.UploadAbort.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((UploadAbortProto.UploadAbort) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 78;
                            break;
                        }
                        // Field 79: 79 << 3 | 2 = 634, UploadStart.
                        case 634 : {
                            UploadStartProto.UploadStart.Builder subBuilder = null;
                            if (anyCase_ == 79) {
                                subBuilder = ((UploadStartProto.UploadStart) any_).toBuilder();
                            }
                            any_ = input.readMessage(UploadStartProto.UploadStart.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((UploadStartProto.UploadStart) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 79;
                            break;
                        }
                        // Field 80: 80 << 3 | 2 = 642, UploadStop. This is the highest tag
                        // handled.
                        case 642 : {
                            UploadStopProto.UploadStop.Builder subBuilder = null;
                            if (anyCase_ == 80) {
                                subBuilder = ((UploadStopProto.UploadStop) any_).toBuilder();
                            }
                            any_ = input.readMessage(UploadStopProto.UploadStop.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((UploadStopProto.UploadStop) any_);
                                any_ = subBuilder.buildPartial();
                            }
                            anyCase_ = 80;
                            break;
                        }
                        // Any other tag lands here: unknown field numbers, and also a known field
                        // sent with a different wire type (field 10 as a varint would be tag 80).
                        // Such data is skipped and not kept anywhere.
                        default : {
                            // skipField returns false on an end-group tag, which also ends parsing
                            // of this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so a caller can still inspect the partial
                // message from the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Lower-level read failures are wrapped, so only InvalidProtocolBufferException
                // leaves this constructor, always carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on every failure path alike, before the message or the
                // exception reaches the caller.
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            return AnyMessageProto.internal_static_AnyMessage_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds the reflective field accessors to AnyMessage and its Builder on first use.
            // Later calls return the already initialized table.
            return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    AnyMessage.class, Builder.class);
        }

        /**
         * One constant per oneof member, plus ANY_NOT_SET. Each constant's number equals the
         * member's field number, so getNumber can be written straight back into anyCase_.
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
            CONFIGURATIONLOADREQUEST(18),
            CREATEACCOUNTREPLY(19),
            CREATEACCOUNTREQUEST(20),
            DATARANGE(21),
            DIRECTORYINFO(22),
            DOWNLOADABORT(23),
            DOWNLOADQUEUED(24),
            DOWNLOADREQUEST(25),
            FILEINFO(26),
            FILELINK(27),
            FILELINKREMOVE(28),
            FILELINKREMOVEREPLY(29),
            FILELINKREQUEST(30),
            FILELIST(31),
            FILELISTREQUEST(32),
            FILEPARTINFOLIST(33),
            FILEPARTINFOLISTREPLY(34),
            FILEPARTINFOLISTREQUEST(35),
            FILEPARTINFO(36),
            FILEPARTREPLY(37),
            FILEPARTREQUEST(38),
            FOLDERCREATEREPLY(39),
            FOLDERCREATEREQUEST(40),
            FOLDERFILESCHANGED(41),
            FOLDERINFO(42),
            FOLDERLIST(43),
            FOLDERREMOVEREPLY(44),
            FOLDERREMOVEREQUEST(45),
            FOLDERRENAMEREPLY(46),
            FOLDERRENAMEREQUEST(47),
            GETARCHIVEDFILEINFOS(48),
            GETARCHIVEDFILEINFOSREPLY(49),
            GROUP(50),
            HANDSHAKECOMPLETED(51),
            IDENTITY(52),
            IDENTITYREPLY(53),
            LOGINREPLY(54),
            LOGINREQUEST(55),
            NODEINFO(56),
            NODELIST(57),
            NODELISTREPLY(58),
            NODELISTREQUEST(59),
            NODESCRITERIA(60),
            ONLINESTORAGESUBSCRIPTION(61),
            PERMISSIONGRANT(62),
            PERMISSIONGRANTREPLY(63),
            PERMISSION(64),
            PERMISSIONREPLY(65),
            PERMISSIONREQUEST(66),
            PING(67),
            PONG(68),
            PROBLEM(69),
            REPLYSTATUSCODE(70),
            RESTORE(71),
            RESTOREREPLY(72),
            SERVERINFO(73),
            STRINGMESSAGE(74),
            SYNCPROFILECONFIGURATION(75),
            SYNCPROFILE(76),
            TRANSFERSTATUS(77),
            UPLOADABORT(78),
            UPLOADSTART(79),
            UPLOADSTOP(80),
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
                // Kept only for older callers. It behaves exactly like forNumber, including
                // returning null for unknown numbers.
                return forNumber(value);
            }

            /**
             * Maps a wire field number to its oneof case. The numbers match the *_FIELD_NUMBER
             * constants and the anyCase_ checks in the getters, so all three must change together.
             * Only 0 and 10 through 80 are known. Any other value, such as 5 or 81, returns null
             * rather than throwing, so callers switching on the result must handle null.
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
                    case 18: return CONFIGURATIONLOADREQUEST;
                    case 19: return CREATEACCOUNTREPLY;
                    case 20: return CREATEACCOUNTREQUEST;
                    case 21: return DATARANGE;
                    case 22: return DIRECTORYINFO;
                    case 23: return DOWNLOADABORT;
                    case 24: return DOWNLOADQUEUED;
                    case 25: return DOWNLOADREQUEST;
                    case 26: return FILEINFO;
                    case 27: return FILELINK;
                    case 28: return FILELINKREMOVE;
                    case 29: return FILELINKREMOVEREPLY;
                    case 30: return FILELINKREQUEST;
                    case 31: return FILELIST;
                    case 32: return FILELISTREQUEST;
                    case 33: return FILEPARTINFOLIST;
                    case 34: return FILEPARTINFOLISTREPLY;
                    case 35: return FILEPARTINFOLISTREQUEST;
                    case 36: return FILEPARTINFO;
                    case 37: return FILEPARTREPLY;
                    case 38: return FILEPARTREQUEST;
                    case 39: return FOLDERCREATEREPLY;
                    case 40: return FOLDERCREATEREQUEST;
                    case 41: return FOLDERFILESCHANGED;
                    case 42: return FOLDERINFO;
                    case 43: return FOLDERLIST;
                    case 44: return FOLDERREMOVEREPLY;
                    case 45: return FOLDERREMOVEREQUEST;
                    case 46: return FOLDERRENAMEREPLY;
                    case 47: return FOLDERRENAMEREQUEST;
                    case 48: return GETARCHIVEDFILEINFOS;
                    case 49: return GETARCHIVEDFILEINFOSREPLY;
                    case 50: return GROUP;
                    case 51: return HANDSHAKECOMPLETED;
                    case 52: return IDENTITY;
                    case 53: return IDENTITYREPLY;
                    case 54: return LOGINREPLY;
                    case 55: return LOGINREQUEST;
                    case 56: return NODEINFO;
                    case 57: return NODELIST;
                    case 58: return NODELISTREPLY;
                    case 59: return NODELISTREQUEST;
                    case 60: return NODESCRITERIA;
                    case 61: return ONLINESTORAGESUBSCRIPTION;
                    case 62: return PERMISSIONGRANT;
                    case 63: return PERMISSIONGRANTREPLY;
                    case 64: return PERMISSION;
                    case 65: return PERMISSIONREPLY;
                    case 66: return PERMISSIONREQUEST;
                    case 67: return PING;
                    case 68: return PONG;
                    case 69: return PROBLEM;
                    case 70: return REPLYSTATUSCODE;
                    case 71: return RESTORE;
                    case 72: return RESTOREREPLY;
                    case 73: return SERVERINFO;
                    case 74: return STRINGMESSAGE;
                    case 75: return SYNCPROFILECONFIGURATION;
                    case 76: return SYNCPROFILE;
                    case 77: return TRANSFERSTATUS;
                    case 78: return UPLOADABORT;
                    case 79: return UPLOADSTART;
                    case 80: return UPLOADSTOP;
                    // 0 means no member is set. It is matched by number, not by its position at
                    // the end of the enum, so its ordinal carries no meaning.
                    case 0: return ANY_NOT_SET;
                    // Unknown numbers yield null here, and getAnyCase passes that null on
                    // unchanged.
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        }
        @java.lang.Override
        public AnyCase
        getAnyCase() {
            // The result can be null only if anyCase_ holds a number that forNumber does not list.
            return AnyCase.forNumber(
                    anyCase_);
        }

        /**
         * Tag 1, outside the oneof. clazzName can be set alongside any one member.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * <code>string clazzName = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getClazzName() {
            // The field is read into a local once, because another thread may replace it with the
            // other representation between the type check and the cast.
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                    (com.google.protobuf.ByteString) ref;
                // The decoded form is cached so later getClazzName calls skip decoding. A later
                // getClazzNameBytes call caches the bytes again instead, so alternating calls keep
                // re-converting.
                java.lang.String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getClazzNameBytes() {
            java.lang.Object ref = clazzName_;
            if (ref instanceof java.lang.String) {
                // The encoded form is cached in place of the String, for the same reason as in
                // getClazzName. Whichever accessor ran last decides which form is stored.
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
         * Field numbers are the tags used on the wire. Renumbering a member breaks decoding of
         * messages from peers still using the old number. Numbers 10 through 80 are the oneof
         * members; clazzName uses 1.
         */
        public static final int ACCOUNTINFO_FIELD_NUMBER = 10;
        /**
         * <code>.AccountInfo accountinfo = 10;</code>
         */
        @java.lang.Override
        public AccountInfoProto.AccountInfo getAccountinfo() {
            // When a different member, or none, is set, this returns the shared default instance
            // rather than null. A default-valued member therefore looks the same as an absent one
            // here. Use getAnyCase to tell them apart.
            if (anyCase_ == 10) {
               return (AccountInfoProto.AccountInfo) any_;
            }
            // The default instance is shared and immutable, so returning it allocates nothing and
            // cannot be altered by the caller.
            return AccountInfoProto.AccountInfo.getDefaultInstance();
        }
        @java.lang.Override
        public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
            // Returns the same object as getAccountinfo. An immutable message is its own OrBuilder
            // view.
            if (anyCase_ == 10) {
               return (AccountInfoProto.AccountInfo) any_;
            }
            return AccountInfoProto.AccountInfo.getDefaultInstance();
        }

        public static final int ACCOUNTINFOREPLY_FIELD_NUMBER = 11;
        /**
         * <code>.AccountInfoReply accountinforeply = 11;</code>
         */
        @java.lang.Override
        public AccountInfoReplyProto.AccountInfoReply getAccountinforeply() {
            if (anyCase_ == 11) {
               return (AccountInfoReplyProto.AccountInfoReply) any_;
            }
            return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
        }
        @java.lang.Override
        public AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder() {
            if (anyCase_ == 11) {
               return (AccountInfoReplyProto.AccountInfoReply) any_;
            }
            return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
        }

        public static final int ACCOUNTINFOREQUEST_FIELD_NUMBER = 12;
        /**
         * <code>.AccountInfoRequest accountinforequest = 12;</code>
         */
        @java.lang.Override
        public AccountInfoRequestProto.AccountInfoRequest getAccountinforequest() {
            if (anyCase_ == 12) {
               return (AccountInfoRequestProto.AccountInfoRequest) any_;
            }
            return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
        }
        @java.lang.Override
        public AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder() {
            if (anyCase_ == 12) {
               return (AccountInfoRequestProto.AccountInfoRequest) any_;
            }
            return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
        }

        public static final int ACCOUNTSTATECHANGED_FIELD_NUMBER = 13;
        /**
         * <code>.AccountStateChanged accountstatechanged = 13;</code>
         */
        @java.lang.Override
        public AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
            if (anyCase_ == 13) {
               return (AccountStateChangedProto.AccountStateChanged) any_;
            }
            return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
        @java.lang.Override
        public AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
            if (anyCase_ == 13) {
               return (AccountStateChangedProto.AccountStateChanged) any_;
            }
            return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }

        public static final int AVATARREPLY_FIELD_NUMBER = 14;
        /**
         * <code>.AvatarReply avatarreply = 14;</code>
         */
        @java.lang.Override
        public AvatarReplyProto.AvatarReply getAvatarreply() {
            if (anyCase_ == 14) {
               return (AvatarReplyProto.AvatarReply) any_;
            }
            return AvatarReplyProto.AvatarReply.getDefaultInstance();
        }
        @java.lang.Override
        public AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
            if (anyCase_ == 14) {
               return (AvatarReplyProto.AvatarReply) any_;
            }
            return AvatarReplyProto.AvatarReply.getDefaultInstance();
        }

        public static final int AVATARREQUEST_FIELD_NUMBER = 15;
        /**
         * <code>.AvatarRequest avatarrequest = 15;</code>
         */
        @java.lang.Override
        public AvatarRequestProto.AvatarRequest getAvatarrequest() {
            if (anyCase_ == 15) {
               return (AvatarRequestProto.AvatarRequest) any_;
            }
            return AvatarRequestProto.AvatarRequest.getDefaultInstance();
        }
        @java.lang.Override
        public AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
            if (anyCase_ == 15) {
               return (AvatarRequestProto.AvatarRequest) any_;
            }
            return AvatarRequestProto.AvatarRequest.getDefaultInstance();
        }

        public static final int CERTIFICATESIGNINGREPLY_FIELD_NUMBER = 16;
        /**
         * <code>.CertificateSigningReply certificatesigningreply = 16;</code>
         */
        @java.lang.Override
        public CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply() {
            if (anyCase_ == 16) {
               return (CertificateSigningReplyProto.CertificateSigningReply) any_;
            }
            return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
        }
        @java.lang.Override
        public CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
            if (anyCase_ == 16) {
               return (CertificateSigningReplyProto.CertificateSigningReply) any_;
            }
            return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
        }

        public static final int CERTIFICATESIGNINGREQUEST_FIELD_NUMBER = 17;
        /**
         * <code>.CertificateSigningRequest certificatesigningrequest = 17;</code>
         */
        @java.lang.Override
        public CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest() {
            if (anyCase_ == 17) {
               return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
            }
            return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
        }
        @java.lang.Override
        public CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
            if (anyCase_ == 17) {
               return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
            }
            return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
        }

        public static final int CONFIGURATIONLOADREQUEST_FIELD_NUMBER = 18;
        /**
         * <code>.ConfigurationLoadRequest configurationloadrequest = 18;</code>
         */
        @java.lang.Override
        public ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
            if (anyCase_ == 18) {
               return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
            }
            return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
        @java.lang.Override
        public ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
            if (anyCase_ == 18) {
               return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
            }
            return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }

        public static final int CREATEACCOUNTREPLY_FIELD_NUMBER = 19;
        /**
         * <code>.CreateAccountReply createaccountreply = 19;</code>
         */
        @java.lang.Override
        public CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
            if (anyCase_ == 19) {
               return (CreateAccountReplyProto.CreateAccountReply) any_;
            }
            return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }
        @java.lang.Override
        public CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
            if (anyCase_ == 19) {
               return (CreateAccountReplyProto.CreateAccountReply) any_;
            }
            return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }

        public static final int CREATEACCOUNTREQUEST_FIELD_NUMBER = 20;
        /**
         * <code>.CreateAccountRequest createaccountrequest = 20;</code>
         */
        @java.lang.Override
        public CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
            if (anyCase_ == 20) {
               return (CreateAccountRequestProto.CreateAccountRequest) any_;
            }
            return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }
        @java.lang.Override
        public CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
            if (anyCase_ == 20) {
               return (CreateAccountRequestProto.CreateAccountRequest) any_;
            }
            return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }

        public static final int DATARANGE_FIELD_NUMBER = 21;
        /**
         * <code>.DataRange datarange = 21;</code>
         */
        @java.lang.Override
        public DataRangeProto.DataRange getDatarange() {
            if (anyCase_ == 21) {
               return (DataRangeProto.DataRange) any_;
            }
            return DataRangeProto.DataRange.getDefaultInstance();
        }
        @java.lang.Override
        public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
            if (anyCase_ == 21) {
               return (DataRangeProto.DataRange) any_;
            }
            return DataRangeProto.DataRange.getDefaultInstance();
        }

        public static final int DIRECTORYINFO_FIELD_NUMBER = 22;
        /**
         * <code>.DirectoryInfo directoryinfo = 22;</code>
         */
        @java.lang.Override
        public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
            if (anyCase_ == 22) {
               return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
        @java.lang.Override
        public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
            if (anyCase_ == 22) {
               return (DirectoryInfoProto.DirectoryInfo) any_;
            }
            return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }

        /**
         * These constants continue the 10 to 80 tag range without gaps. Each must match the
         * corresponding AnyCase number.
         */
        public static final int DOWNLOADABORT_FIELD_NUMBER = 23;
        public static final int DOWNLOADQUEUED_FIELD_NUMBER = 24;
        public static final int DOWNLOADREQUEST_FIELD_NUMBER = 25;
        public static final int FILEINFO_FIELD_NUMBER = 26;
        public static final int FILELINK_FIELD_NUMBER = 27;
        public static final int FILELINKREMOVE_FIELD_NUMBER = 28;
        public static final int FILELINKREMOVEREPLY_FIELD_NUMBER = 29;
        public static final int FILELINKREQUEST_FIELD_NUMBER = 30;
        public static final int FILELIST_FIELD_NUMBER = 31;
        public static final int FILELISTREQUEST_FIELD_NUMBER = 32;
        public static final int FILEPARTINFOLIST_FIELD_NUMBER = 33;
        public static final int FILEPARTINFOLISTREPLY_FIELD_NUMBER = 34;
        public static final int FILEPARTINFOLISTREQUEST_FIELD_NUMBER = 35;
        public static final int FILEPARTINFO_FIELD_NUMBER = 36;
        public static final int FILEPARTREPLY_FIELD_NUMBER = 37;
        public static final int FILEPARTREQUEST_FIELD_NUMBER = 38;
        public static final int FOLDERCREATEREPLY_FIELD_NUMBER = 39;
        public static final int FOLDERCREATEREQUEST_FIELD_NUMBER = 40;
        public static final int FOLDERFILESCHANGED_FIELD_NUMBER = 41;
        public static final int FOLDERINFO_FIELD_NUMBER = 42;
        public static final int FOLDERLIST_FIELD_NUMBER = 43;
        public static final int FOLDERREMOVEREPLY_FIELD_NUMBER = 44;
        public static final int FOLDERREMOVEREQUEST_FIELD_NUMBER = 45;
        public static final int FOLDERRENAMEREPLY_FIELD_NUMBER = 46;
        public static final int FOLDERRENAMEREQUEST_FIELD_NUMBER = 47;
        public static final int GETARCHIVEDFILEINFOS_FIELD_NUMBER = 48;
        public static final int GETARCHIVEDFILEINFOSREPLY_FIELD_NUMBER = 49;
        public static final int GROUP_FIELD_NUMBER = 50;
        public static final int HANDSHAKECOMPLETED_FIELD_NUMBER = 51;
        public static final int IDENTITY_FIELD_NUMBER = 52;
        public static final int IDENTITYREPLY_FIELD_NUMBER = 53;
        public static final int LOGINREPLY_FIELD_NUMBER = 54;
        public static final int LOGINREQUEST_FIELD_NUMBER = 55;
        public static final int NODEINFO_FIELD_NUMBER = 56;
        public static final int NODELIST_FIELD_NUMBER = 57;
        public static final int NODELISTREPLY_FIELD_NUMBER = 58;
        public static final int NODELISTREQUEST_FIELD_NUMBER = 59;
        public static final int NODESCRITERIA_FIELD_NUMBER = 60;
        public static final int ONLINESTORAGESUBSCRIPTION_FIELD_NUMBER = 61;
        public static final int PERMISSIONGRANT_FIELD_NUMBER = 62;
        public static final int PERMISSIONGRANTREPLY_FIELD_NUMBER = 63;
        public static final int PERMISSION_FIELD_NUMBER = 64;
        public static final int PERMISSIONREPLY_FIELD_NUMBER = 65;
        public static final int PERMISSIONREQUEST_FIELD_NUMBER = 66;
        public static final int PING_FIELD_NUMBER = 67;
        public static final int PONG_FIELD_NUMBER = 68;
        public static final int PROBLEM_FIELD_NUMBER = 69;
        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 70;
        public static final int RESTORE_FIELD_NUMBER = 71;
        public static final int RESTOREREPLY_FIELD_NUMBER = 72;
        public static final int SERVERINFO_FIELD_NUMBER = 73;
        public static final int STRINGMESSAGE_FIELD_NUMBER = 74;
        public static final int SYNCPROFILECONFIGURATION_FIELD_NUMBER = 75;
        public static final int SYNCPROFILE_FIELD_NUMBER = 76;
        public static final int TRANSFERSTATUS_FIELD_NUMBER = 77;
        public static final int UPLOADABORT_FIELD_NUMBER = 78;
        public static final int UPLOADSTART_FIELD_NUMBER = 79;
        public static final int UPLOADSTOP_FIELD_NUMBER = 80;

        /**
         * Returns the stored DownloadAbort only when case 23 is set. For any other case, including
         * 0, it returns the shared default instance. The result is therefore never null, and a
         * caller cannot tell "not set" from "set but empty" without looking at the case.
         */
        @Override
        public DownloadAbortProto.DownloadAbort getDownloadabort() {
            // This number must match the one in getDownloadabortOrBuilder and must not be reused
            // by any other kind.
            if (anyCase_ == 23) {
                return (DownloadAbortProto.DownloadAbort) any_;
            } else {
                // The fallback is one shared instance, not a fresh object per call.
                return DownloadAbortProto.DownloadAbort.getDefaultInstance();
            }
        }

        /**
         * Same test and fallback as getDownloadabort, but typed as the read-only view. Both return
         * the identical object, so the two can never disagree.
         */
        @Override
        public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
            if (anyCase_ == 23) {
                return (DownloadAbortProto.DownloadAbort) any_;
            } else {
                return DownloadAbortProto.DownloadAbort.getDefaultInstance();
            }
        }

        /**
         * Case 24. The DownloadQueued kind follows the same rule: the stored object only while 24
         * is set, the default instance otherwise.
         */
        @Override
        public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (anyCase_ == 24) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            } else {
                return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
        }

        @Override
        public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if (anyCase_ == 24) {
                return (DownloadQueuedProto.DownloadQueued) any_;
            } else {
                return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
        }

        /**
         * Case 25, shared with getDownloadrequestOrBuilder. Any other case yields the
         * DownloadRequest default, never null.
         */
        @Override
        public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (anyCase_ == 25) {
                return (DownloadRequestProto.DownloadRequest) any_;
            } else {
                return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
        }

        @Override
        public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if (anyCase_ == 25) {
                return (DownloadRequestProto.DownloadRequest) any_;
            } else {
                return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
        }

        /**
         * Case 26. When another kind is stored, this returns the FileInfo default instead of
         * throwing.
         */
        @Override
        public FileInfoProto.FileInfo getFileinfo() {
            if (anyCase_ == 26) {
                return (FileInfoProto.FileInfo) any_;
            } else {
                return FileInfoProto.FileInfo.getDefaultInstance();
            }
        }

        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 26) {
                return (FileInfoProto.FileInfo) any_;
            } else {
                return FileInfoProto.FileInfo.getDefaultInstance();
            }
        }

        /**
         * Case 27. The number must stay distinct from the neighbouring FileLink kinds at 28 to 30,
         * or the casts would mix them up.
         */
        @Override
        public FileLinkProto.FileLink getFilelink() {
            if (anyCase_ == 27) {
                return (FileLinkProto.FileLink) any_;
            } else {
                return FileLinkProto.FileLink.getDefaultInstance();
            }
        }

        @Override
        public FileLinkProto.FileLinkOrBuilder getFilelinkOrBuilder() {
            if (anyCase_ == 27) {
                return (FileLinkProto.FileLink) any_;
            } else {
                return FileLinkProto.FileLink.getDefaultInstance();
            }
        }

        /**
         * Case 28, shared with its OrBuilder partner. Otherwise it yields the FileLinkRemove
         * default.
         */
        @Override
        public FileLinkRemoveProto.FileLinkRemove getFilelinkremove() {
            if (anyCase_ == 28) {
                return (FileLinkRemoveProto.FileLinkRemove) any_;
            } else {
                return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder() {
            if (anyCase_ == 28) {
                return (FileLinkRemoveProto.FileLinkRemove) any_;
            } else {
                return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
            }
        }

        /**
         * Case 29. The reply kind falls back to its own default, not to the FileLinkRemove one.
         */
        @Override
        public FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply() {
            if (anyCase_ == 29) {
                return (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
            } else {
                return FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder() {
            if (anyCase_ == 29) {
                return (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
            } else {
                return FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
            }
        }

        /**
         * Case 30. Reading this while a different kind is set returns an empty FileLinkRequest.
         */
        @Override
        public FileLinkRequestProto.FileLinkRequest getFilelinkrequest() {
            if (anyCase_ == 30) {
                return (FileLinkRequestProto.FileLinkRequest) any_;
            } else {
                return FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
            }
        }

        @Override
        public FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder() {
            if (anyCase_ == 30) {
                return (FileLinkRequestProto.FileLinkRequest) any_;
            } else {
                return FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
            }
        }

        /**
         * Case 31, shared with getFilelistOrBuilder. Otherwise it yields the FileList default.
         */
        @Override
        public FileListProto.FileList getFilelist() {
            if (anyCase_ == 31) {
                return (FileListProto.FileList) any_;
            } else {
                return FileListProto.FileList.getDefaultInstance();
            }
        }

        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 31) {
                return (FileListProto.FileList) any_;
            } else {
                return FileListProto.FileList.getDefaultInstance();
            }
        }

        /**
         * Case 32. The request kind sits next to FileList at 31, so a mixed-up number here would
         * cast the wrong type.
         */
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 32) {
                return (FileListRequestProto.FileListRequest) any_;
            } else {
                return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
        }

        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 32) {
                return (FileListRequestProto.FileListRequest) any_;
            } else {
                return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
        }

        /**
         * Case 33. The FilePartInfo family runs from 33 to 36, each with its own number and its
         * own default.
         */
        @Override
        public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            if (anyCase_ == 33) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            } else {
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
            if (anyCase_ == 33) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
            } else {
                return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
            if (anyCase_ == 34) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            } else {
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
            if (anyCase_ == 34) {
                return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
            } else {
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
            if (anyCase_ == 35) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            } else {
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
            if (anyCase_ == 35) {
                return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
            } else {
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoProto.FilePartInfo getFilepartinfo() {
            if (anyCase_ == 36) {
                return (FilePartInfoProto.FilePartInfo) any_;
            } else {
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }
        }

        @Override
        public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
            if (anyCase_ == 36) {
                return (FilePartInfoProto.FilePartInfo) any_;
            } else {
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }
        }

        /**
         * Case 37. Returns the stored FilePartReply, or its default when 37 is not set.
         */
        @Override
        public FilePartReplyProto.FilePartReply getFilepartreply() {
            if (anyCase_ == 37) {
                return (FilePartReplyProto.FilePartReply) any_;
            } else {
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }
        }

        @Override
        public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
            if (anyCase_ == 37) {
                return (FilePartReplyProto.FilePartReply) any_;
            } else {
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }
        }

        /**
         * Case 38, shared with getFilepartrequestOrBuilder. Otherwise it yields the
         * FilePartRequest default.
         */
        @Override
        public FilePartRequestProto.FilePartRequest getFilepartrequest() {
            if (anyCase_ == 38) {
                return (FilePartRequestProto.FilePartRequest) any_;
            } else {
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
        }

        @Override
        public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
            if (anyCase_ == 38) {
                return (FilePartRequestProto.FilePartRequest) any_;
            } else {
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }
        }

        /**
         * Case 39. The folder kinds occupy 39 to 47. A reply and its request always carry
         * different numbers.
         */
        @Override
        public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
            if (anyCase_ == 39) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            } else {
                return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
            if (anyCase_ == 39) {
                return (FolderCreateReplyProto.FolderCreateReply) any_;
            } else {
                return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
            if (anyCase_ == 40) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            } else {
                return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
            if (anyCase_ == 40) {
                return (FolderCreateRequestProto.FolderCreateRequest) any_;
            } else {
                return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 41) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            } else {
                return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
            }
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 41) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            } else {
                return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
            }
        }

        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 42) {
                return (FolderInfoProto.FolderInfo) any_;
            } else {
                return FolderInfoProto.FolderInfo.getDefaultInstance();
            }
        }

        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 42) {
                return (FolderInfoProto.FolderInfo) any_;
            } else {
                return FolderInfoProto.FolderInfo.getDefaultInstance();
            }
        }

        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 43) {
                return (FolderListProto.FolderList) any_;
            } else {
                return FolderListProto.FolderList.getDefaultInstance();
            }
        }

        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 43) {
                return (FolderListProto.FolderList) any_;
            } else {
                return FolderListProto.FolderList.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
            if (anyCase_ == 44) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            } else {
                return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
            if (anyCase_ == 44) {
                return (FolderRemoveReplyProto.FolderRemoveReply) any_;
            } else {
                return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
            if (anyCase_ == 45) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            } else {
                return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
            if (anyCase_ == 45) {
                return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
            } else {
                return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
            if (anyCase_ == 46) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            } else {
                return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
            if (anyCase_ == 46) {
                return (FolderRenameReplyProto.FolderRenameReply) any_;
            } else {
                return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
            if (anyCase_ == 47) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            } else {
                return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
            }
        }

        @Override
        public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
            if (anyCase_ == 47) {
                return (FolderRenameRequestProto.FolderRenameRequest) any_;
            } else {
                return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
            }
        }

        /**
         * Case 48. Getarchivedfileinfos and its reply at 49 are separate kinds, each with its own
         * fallback.
         */
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
            if (anyCase_ == 48) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            } else {
                return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
            if (anyCase_ == 48) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            } else {
                return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
            if (anyCase_ == 49) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            } else {
                return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
            }
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
            if (anyCase_ == 49) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            } else {
                return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
            }
        }

        /**
         * Case 50. Returns the stored Group, or the Group default when another kind or none is
         * set.
         */
        @Override
        public GroupProto.Group getGroup() {
            if (anyCase_ == 50) {
                return (GroupProto.Group) any_;
            } else {
                return GroupProto.Group.getDefaultInstance();
            }
        }

        @Override
        public GroupProto.GroupOrBuilder getGroupOrBuilder() {
            if (anyCase_ == 50) {
                return (GroupProto.Group) any_;
            } else {
                return GroupProto.Group.getDefaultInstance();
            }
        }

        /**
         * Case 51. Reading this before the case is set gives an empty HandshakeCompleted rather
         * than null.
         */
        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 51) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            } else {
                return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
            }
        }

        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 51) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            } else {
                return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
            }
        }

        /**
         * Case 52. Identity and IdentityReply at 53 must keep their distinct numbers, because both
         * getters cast any_ directly.
         */
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 52) {
                return (IdentityProto.Identity) any_;
            } else {
                return IdentityProto.Identity.getDefaultInstance();
            }
        }

        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 52) {
                return (IdentityProto.Identity) any_;
            } else {
                return IdentityProto.Identity.getDefaultInstance();
            }
        }

        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 53) {
                return (IdentityReplyProto.IdentityReply) any_;
            } else {
                return IdentityReplyProto.IdentityReply.getDefaultInstance();
            }
        }

        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 53) {
                return (IdentityReplyProto.IdentityReply) any_;
            } else {
                return IdentityReplyProto.IdentityReply.getDefaultInstance();
            }
        }

        /**
         * Case 54. Login reply and request (55) each fall back to their own default instance.
         */
        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            if (anyCase_ == 54) {
                return (LoginReplyProto.LoginReply) any_;
            } else {
                return LoginReplyProto.LoginReply.getDefaultInstance();
            }
        }

        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            if (anyCase_ == 54) {
                return (LoginReplyProto.LoginReply) any_;
            } else {
                return LoginReplyProto.LoginReply.getDefaultInstance();
            }
        }

        @Override
        public LoginRequestProto.LoginRequest getLoginrequest() {
            if (anyCase_ == 55) {
                return (LoginRequestProto.LoginRequest) any_;
            } else {
                return LoginRequestProto.LoginRequest.getDefaultInstance();
            }
        }

        @Override
        public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
            if (anyCase_ == 55) {
                return (LoginRequestProto.LoginRequest) any_;
            } else {
                return LoginRequestProto.LoginRequest.getDefaultInstance();
            }
        }

        /**
         * Case 56. Node kinds use 56 to 60. This is the last numbered block, so any new kind needs
         * a number outside 0 and 23 to 60.
         */
        @Override
        public NodeInfoProto.NodeInfo getNodeinfo() {
            if (anyCase_ == 56) {
                return (NodeInfoProto.NodeInfo) any_;
            } else {
                return NodeInfoProto.NodeInfo.getDefaultInstance();
            }
        }

        @Override
        public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
            if (anyCase_ == 56) {
                return (NodeInfoProto.NodeInfo) any_;
            } else {
                return NodeInfoProto.NodeInfo.getDefaultInstance();
            }
        }

        @Override
        public NodeListProto.NodeList getNodelist() {
            if (anyCase_ == 57) {
                return (NodeListProto.NodeList) any_;
            } else {
                return NodeListProto.NodeList.getDefaultInstance();
            }
        }

        @Override
        public NodeListProto.NodeListOrBuilder getNodelistOrBuilder() {
            if (anyCase_ == 57) {
                return (NodeListProto.NodeList) any_;
            } else {
                return NodeListProto.NodeList.getDefaultInstance();
            }
        }

        @Override
        public NodeListReplyProto.NodeListReply getNodelistreply() {
            if (anyCase_ == 58) {
                return (NodeListReplyProto.NodeListReply) any_;
            } else {
                return NodeListReplyProto.NodeListReply.getDefaultInstance();
            }
        }

        @Override
        public NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder() {
            if (anyCase_ == 58) {
                return (NodeListReplyProto.NodeListReply) any_;
            } else {
                return NodeListReplyProto.NodeListReply.getDefaultInstance();
            }
        }

        @Override
        public NodeListRequestProto.NodeListRequest getNodelistrequest() {
            if (anyCase_ == 59) {
                return (NodeListRequestProto.NodeListRequest) any_;
            } else {
                return NodeListRequestProto.NodeListRequest.getDefaultInstance();
            }
        }

        @Override
        public NodeListRequestProto.NodeListRequestOrBuilder getNodelistrequestOrBuilder() {
            if (anyCase_ == 59) {
                return (NodeListRequestProto.NodeListRequest) any_;
            } else {
                return NodeListRequestProto.NodeListRequest.getDefaultInstance();
            }
        }

        /**
         * Case 60, the highest number in use. Returns the stored NodesCriteria, or its default
         * otherwise.
         */
        @Override
        public NodesCriteriaProto.NodesCriteria getNodescriteria() {
            if (anyCase_ == 60) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            } else {
                return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
            }
        }

        @Override
        public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
            if (anyCase_ == 60) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            } else {
                return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
            }
        }
    private static final long serialVersionUID = 0L;

    @Override
    public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
      // When another member or none is set, this returns the shared default instance, never null.
      // Callers therefore cannot tell "unset" from "set to an empty message" through the getter;
      // check anyCase_ when that difference matters. The same rule holds for every getter below.
      if (anyCase_ == 61) {
         return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
      }
      // The default instance is a shared immutable singleton, so repeated calls return the same
      // object. Callers must not modify or rely on a fresh copy.
      return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.OnlineStorageSubscription onlineStorageSubscription = 61;</code>
     */
    @Override
    public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
      // Returns the very object the plain getter returns. A built message also implements its
      // OrBuilder interface, so no builder or copy is created.
      if (anyCase_ == 61) {
         return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
      }
      return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
    }

    @Override
    public PermissionGrantProto.PermissionGrant getPermissiongrant() {
      if (anyCase_ == 62) {
         return (PermissionGrantProto.PermissionGrant) any_;
      }
      return PermissionGrantProto.PermissionGrant.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionGrant permissionGrant = 62;</code>
     */
    @Override
    public PermissionGrantProto.PermissionGrantOrBuilder getPermissiongrantOrBuilder() {
      if (anyCase_ == 62) {
         return (PermissionGrantProto.PermissionGrant) any_;
      }
      return PermissionGrantProto.PermissionGrant.getDefaultInstance();
    }

    @Override
    public PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply() {
      if (anyCase_ == 63) {
         return (PermissionGrantReplyProto.PermissionGrantReply) any_;
      }
      return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionGrantReply permissionGrantReply = 63;</code>
     */
    @Override
    public PermissionGrantReplyProto.PermissionGrantReplyOrBuilder getPermissiongrantreplyOrBuilder() {
      if (anyCase_ == 63) {
         return (PermissionGrantReplyProto.PermissionGrantReply) any_;
      }
      return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
    }

    @Override
    public PermissionProto.Permission getPermission() {
      if (anyCase_ == 64) {
         return (PermissionProto.Permission) any_;
      }
      return PermissionProto.Permission.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Permission permission = 64;</code>
     */
    @Override
    public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
      if (anyCase_ == 64) {
         return (PermissionProto.Permission) any_;
      }
      return PermissionProto.Permission.getDefaultInstance();
    }

    @Override
    public PermissionReplyProto.PermissionReply getPermissionreply() {
      if (anyCase_ == 65) {
         return (PermissionReplyProto.PermissionReply) any_;
      }
      return PermissionReplyProto.PermissionReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionReply permissionReply = 65;</code>
     */
    @Override
    public PermissionReplyProto.PermissionReplyOrBuilder getPermissionreplyOrBuilder() {
      if (anyCase_ == 65) {
         return (PermissionReplyProto.PermissionReply) any_;
      }
      return PermissionReplyProto.PermissionReply.getDefaultInstance();
    }

    @Override
    public PermissionRequestProto.PermissionRequest getPermissionrequest() {
      if (anyCase_ == 66) {
         return (PermissionRequestProto.PermissionRequest) any_;
      }
      return PermissionRequestProto.PermissionRequest.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.PermissionRequest permissionRequest = 66;</code>
     */
    @Override
    public PermissionRequestProto.PermissionRequestOrBuilder getPermissionrequestOrBuilder() {
      if (anyCase_ == 66) {
         return (PermissionRequestProto.PermissionRequest) any_;
      }
      return PermissionRequestProto.PermissionRequest.getDefaultInstance();
    }

    @Override
    public PingProto.Ping getPing() {
      if (anyCase_ == 67) {
         return (PingProto.Ping) any_;
      }
      return PingProto.Ping.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Ping ping = 67;</code>
     */
    @Override
    public PingProto.PingOrBuilder getPingOrBuilder() {
      if (anyCase_ == 67) {
         return (PingProto.Ping) any_;
      }
      return PingProto.Ping.getDefaultInstance();
    }

    @Override
    public PongProto.Pong getPong() {
      if (anyCase_ == 68) {
         return (PongProto.Pong) any_;
      }
      return PongProto.Pong.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Pong pong = 68;</code>
     */
    @Override
    public PongProto.PongOrBuilder getPongOrBuilder() {
      if (anyCase_ == 68) {
         return (PongProto.Pong) any_;
      }
      return PongProto.Pong.getDefaultInstance();
    }

    @Override
    public ProblemProto.Problem getProblem() {
      if (anyCase_ == 69) {
         return (ProblemProto.Problem) any_;
      }
      return ProblemProto.Problem.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Problem problem = 69;</code>
     */
    @Override
    public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
      if (anyCase_ == 69) {
         return (ProblemProto.Problem) any_;
      }
      return ProblemProto.Problem.getDefaultInstance();
    }

    @Override
    public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
      if (anyCase_ == 70) {
         return (ReplyStatusCodeProto.ReplyStatusCode) any_;
      }
      return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.ReplyStatusCode replyStatusCode = 70;</code>
     */
    @Override
    public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
      if (anyCase_ == 70) {
         return (ReplyStatusCodeProto.ReplyStatusCode) any_;
      }
      return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
    }

    @Override
    public RestoreProto.Restore getRestore() {
      if (anyCase_ == 71) {
         return (RestoreProto.Restore) any_;
      }
      return RestoreProto.Restore.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.Restore restore = 71;</code>
     */
    @Override
    public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
      if (anyCase_ == 71) {
         return (RestoreProto.Restore) any_;
      }
      return RestoreProto.Restore.getDefaultInstance();
    }

    @Override
    public RestoreReplyProto.RestoreReply getRestorereply() {
      if (anyCase_ == 72) {
         return (RestoreReplyProto.RestoreReply) any_;
      }
      return RestoreReplyProto.RestoreReply.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.RestoreReply restoreReply = 72;</code>
     */
    @Override
    public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
      if (anyCase_ == 72) {
         return (RestoreReplyProto.RestoreReply) any_;
      }
      return RestoreReplyProto.RestoreReply.getDefaultInstance();
    }

    @Override
    public ServerInfoProto.ServerInfo getServerinfo() {
      if (anyCase_ == 73) {
         return (ServerInfoProto.ServerInfo) any_;
      }
      return ServerInfoProto.ServerInfo.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.ServerInfo serverInfo = 73;</code>
     */
    @Override
    public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
      if (anyCase_ == 73) {
         return (ServerInfoProto.ServerInfo) any_;
      }
      return ServerInfoProto.ServerInfo.getDefaultInstance();
    }

    @Override
    public StringMessageProto.StringMessage getStringmessage() {
      if (anyCase_ == 74) {
         return (StringMessageProto.StringMessage) any_;
      }
      return StringMessageProto.StringMessage.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.StringMessage stringMessage = 74;</code>
     */
    @Override
    public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
      if (anyCase_ == 74) {
         return (StringMessageProto.StringMessage) any_;
      }
      return StringMessageProto.StringMessage.getDefaultInstance();
    }

    @Override
    public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
      if (anyCase_ == 75) {
         return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
      }
      return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.SyncProfileConfiguration syncProfileConfiguration = 75;</code>
     */
    @Override
    public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
      if (anyCase_ == 75) {
         return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
      }
      return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
    }

    @Override
    public SyncProfileProto.SyncProfile getSyncprofile() {
      if (anyCase_ == 76) {
         return (SyncProfileProto.SyncProfile) any_;
      }
      return SyncProfileProto.SyncProfile.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.SyncProfile syncProfile = 76;</code>
     */
    @Override
    public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
      if (anyCase_ == 76) {
         return (SyncProfileProto.SyncProfile) any_;
      }
      return SyncProfileProto.SyncProfile.getDefaultInstance();
    }

    @Override
    public TransferStatusProto.TransferStatus getTransferstatus() {
      if (anyCase_ == 77) {
         return (TransferStatusProto.TransferStatus) any_;
      }
      return TransferStatusProto.TransferStatus.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.TransferStatus transferStatus = 77;</code>
     */
    @Override
    public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
      if (anyCase_ == 77) {
         return (TransferStatusProto.TransferStatus) any_;
      }
      return TransferStatusProto.TransferStatus.getDefaultInstance();
    }

    @Override
    public UploadAbortProto.UploadAbort getUploadabort() {
      if (anyCase_ == 78) {
         return (UploadAbortProto.UploadAbort) any_;
      }
      return UploadAbortProto.UploadAbort.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadAbort = 78;</code>
     */
    @Override
    public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
      if (anyCase_ == 78) {
         return (UploadAbortProto.UploadAbort) any_;
      }
      return UploadAbortProto.UploadAbort.getDefaultInstance();
    }

    @Override
    public UploadStartProto.UploadStart getUploadstart() {
      if (anyCase_ == 79) {
         return (UploadStartProto.UploadStart) any_;
      }
      return UploadStartProto.UploadStart.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadStart = 79;</code>
     */
    @Override
    public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
      if (anyCase_ == 79) {
         return (UploadStartProto.UploadStart) any_;
      }
      return UploadStartProto.UploadStart.getDefaultInstance();
    }

    @Override
    public UploadStopProto.UploadStop getUploadstop() {
      if (anyCase_ == 80) {
         return (UploadStopProto.UploadStop) any_;
      }
      return UploadStopProto.UploadStop.getDefaultInstance();
    }
    /**
     * <code>.de.prinonor.powerfolder.protocol.UploadStop uploadStop = 80;</code>
     */
    @Override
    public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
      if (anyCase_ == 80) {
         return (UploadStopProto.UploadStop) any_;
      }
      return UploadStopProto.UploadStop.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. A byte is read and written
     * atomically without locking, so concurrent first calls at worst both compute and store the
     * same value.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      // Reads the cache once into a local so both tests see the same value even if another thread
      // stores into it meanwhile.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, not even the oneof member, so once computed the result is always
      // true. The cache only lets later calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order: the class name (1) first, then whichever
     * oneof member is set. Each number passed to writeMessage is the wire tag a peer decodes by.
     * It must match both the anyCase_ value tested next to it and the field number in the .proto
     * definition, or peers built from that definition read the wrong member.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An empty name is skipped, as proto3 omits scalar fields at their default. On the wire an
      // empty name and an absent one are identical, and a reader gets "" for both.
      if (!getClazzNameBytes().isEmpty()) {
        // Passes the raw field rather than a converted String, so whichever form is stored is
        // written directly.
        GeneratedMessageV3.writeString(output, 1, clazzName_);
      }
      // The checks are separate ifs, but anyCase_ holds a single value, so at most one member is
      // written. With anyCase_ 0 only the name goes out, if it is non-empty. With no name and no
      // member the output is zero bytes.
      if (anyCase_ == 10) {
        // A set member is written even when it is itself an empty message. The tag and a zero
        // length are still emitted, and that is how the reader learns which member was chosen:
        // field 10 empty costs 2 bytes, tag 0x52 then length 0.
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
        output.writeMessage(18, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
      }
      if (anyCase_ == 19) {
        output.writeMessage(19, (CreateAccountReplyProto.CreateAccountReply) any_);
      }
      if (anyCase_ == 20) {
        output.writeMessage(20, (CreateAccountRequestProto.CreateAccountRequest) any_);
      }
      if (anyCase_ == 21) {
        output.writeMessage(21, (DataRangeProto.DataRange) any_);
      }
      if (anyCase_ == 22) {
        output.writeMessage(22, (DirectoryInfoProto.DirectoryInfo) any_);
      }
      if (anyCase_ == 23) {
        output.writeMessage(23, (DownloadAbortProto.DownloadAbort) any_);
      }
      if (anyCase_ == 24) {
        output.writeMessage(24, (DownloadQueuedProto.DownloadQueued) any_);
      }
      if (anyCase_ == 25) {
        output.writeMessage(25, (DownloadRequestProto.DownloadRequest) any_);
      }
      if (anyCase_ == 26) {
        output.writeMessage(26, (FileInfoProto.FileInfo) any_);
      }
      if (anyCase_ == 27) {
        output.writeMessage(27, (FileLinkProto.FileLink) any_);
      }
      if (anyCase_ == 28) {
        output.writeMessage(28, (FileLinkRemoveProto.FileLinkRemove) any_);
      }
      if (anyCase_ == 29) {
        output.writeMessage(29, (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_);
      }
      if (anyCase_ == 30) {
        output.writeMessage(30, (FileLinkRequestProto.FileLinkRequest) any_);
      }
      if (anyCase_ == 31) {
        output.writeMessage(31, (FileListProto.FileList) any_);
      }
      if (anyCase_ == 32) {
        output.writeMessage(32, (FileListRequestProto.FileListRequest) any_);
      }
      if (anyCase_ == 33) {
        output.writeMessage(33, (FilePartInfoListProto.FilePartInfoList) any_);
      }
      if (anyCase_ == 34) {
        output.writeMessage(34, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
      }
      if (anyCase_ == 35) {
        output.writeMessage(35, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
      }
      if (anyCase_ == 36) {
        output.writeMessage(36, (FilePartInfoProto.FilePartInfo) any_);
      }
      if (anyCase_ == 37) {
        output.writeMessage(37, (FilePartReplyProto.FilePartReply) any_);
      }
      if (anyCase_ == 38) {
        output.writeMessage(38, (FilePartRequestProto.FilePartRequest) any_);
      }
      if (anyCase_ == 39) {
        output.writeMessage(39, (FolderCreateReplyProto.FolderCreateReply) any_);
      }
      if (anyCase_ == 40) {
        output.writeMessage(40, (FolderCreateRequestProto.FolderCreateRequest) any_);
      }
      if (anyCase_ == 41) {
        output.writeMessage(41, (FolderFilesChangedProto.FolderFilesChanged) any_);
      }
      if (anyCase_ == 42) {
        output.writeMessage(42, (FolderInfoProto.FolderInfo) any_);
      }
      if (anyCase_ == 43) {
        output.writeMessage(43, (FolderListProto.FolderList) any_);
      }
      if (anyCase_ == 44) {
        output.writeMessage(44, (FolderRemoveReplyProto.FolderRemoveReply) any_);
      }
      if (anyCase_ == 45) {
        output.writeMessage(45, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
      }
      if (anyCase_ == 46) {
        output.writeMessage(46, (FolderRenameReplyProto.FolderRenameReply) any_);
      }
      if (anyCase_ == 47) {
        output.writeMessage(47, (FolderRenameRequestProto.FolderRenameRequest) any_);
      }
      if (anyCase_ == 48) {
        output.writeMessage(48, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
      }
      if (anyCase_ == 49) {
        output.writeMessage(49, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
      }
      if (anyCase_ == 50) {
        output.writeMessage(50, (GroupProto.Group) any_);
      }
      if (anyCase_ == 51) {
        output.writeMessage(51, (HandshakeCompletedProto.HandshakeCompleted) any_);
      }
      if (anyCase_ == 52) {
        output.writeMessage(52, (IdentityProto.Identity) any_);
      }
      if (anyCase_ == 53) {
        output.writeMessage(53, (IdentityReplyProto.IdentityReply) any_);
      }
      if (anyCase_ == 54) {
        output.writeMessage(54, (LoginReplyProto.LoginReply) any_);
      }
      if (anyCase_ == 55) {
        output.writeMessage(55, (LoginRequestProto.LoginRequest) any_);
      }
      if (anyCase_ == 56) {
        output.writeMessage(56, (NodeInfoProto.NodeInfo) any_);
      }
      if (anyCase_ == 57) {
        output.writeMessage(57, (NodeListProto.NodeList) any_);
      }
      if (anyCase_ == 58) {
        output.writeMessage(58, (NodeListReplyProto.NodeListReply) any_);
      }
      if (anyCase_ == 59) {
        output.writeMessage(59, (NodeListRequestProto.NodeListRequest) any_);
      }
      if (anyCase_ == 60) {
        output.writeMessage(60, (NodesCriteriaProto.NodesCriteria) any_);
      }
      if (anyCase_ == 61) {
        output.writeMessage(61, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
      }
      if (anyCase_ == 62) {
        output.writeMessage(62, (PermissionGrantProto.PermissionGrant) any_);
      }
      if (anyCase_ == 63) {
        output.writeMessage(63, (PermissionGrantReplyProto.PermissionGrantReply) any_);
      }
      if (anyCase_ == 64) {
        output.writeMessage(64, (PermissionProto.Permission) any_);
      }
      if (anyCase_ == 65) {
        output.writeMessage(65, (PermissionReplyProto.PermissionReply) any_);
      }
      if (anyCase_ == 66) {
        output.writeMessage(66, (PermissionRequestProto.PermissionRequest) any_);
      }
      if (anyCase_ == 67) {
        output.writeMessage(67, (PingProto.Ping) any_);
      }
      if (anyCase_ == 68) {
        output.writeMessage(68, (PongProto.Pong) any_);
      }
      if (anyCase_ == 69) {
        output.writeMessage(69, (ProblemProto.Problem) any_);
      }
      if (anyCase_ == 70) {
        output.writeMessage(70, (ReplyStatusCodeProto.ReplyStatusCode) any_);
      }
      if (anyCase_ == 71) {
        output.writeMessage(71, (RestoreProto.Restore) any_);
      }
      if (anyCase_ == 72) {
        output.writeMessage(72, (RestoreReplyProto.RestoreReply) any_);
      }
      if (anyCase_ == 73) {
        output.writeMessage(73, (ServerInfoProto.ServerInfo) any_);
      }
      if (anyCase_ == 74) {
        output.writeMessage(74, (StringMessageProto.StringMessage) any_);
      }
      if (anyCase_ == 75) {
        output.writeMessage(75, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
      }
      if (anyCase_ == 76) {
        output.writeMessage(76, (SyncProfileProto.SyncProfile) any_);
      }
      if (anyCase_ == 77) {
        output.writeMessage(77, (TransferStatusProto.TransferStatus) any_);
      }
      if (anyCase_ == 78) {
        output.writeMessage(78, (UploadAbortProto.UploadAbort) any_);
      }
      if (anyCase_ == 79) {
        output.writeMessage(79, (UploadStartProto.UploadStart) any_);
      }
      // Field 80 is the highest member. Its tag, 80 << 3 | 2 = 642, needs a two-byte varint, while
      // fields 10 to 15 fit in one byte (10 << 3 | 2 = 82). Members from 16 upward all pay the
      // extra tag byte.
      if (anyCase_ == 80) {
        output.writeMessage(80, (UploadStopProto.UploadStop) any_);
      }
    }

        /**
         * Returns the encoded byte length of this message and caches it in memoizedSize. The cache
         * is sound only because a built message does not change after construction.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            // Zero is a valid cached result, since an empty message encodes to no bytes, so -1
            // rather than 0 marks "not yet computed".
            if (size != -1) return size;

            size = 0;
            // An empty class name is the proto3 default and is not written at all, so it adds
            // nothing. A non-empty name costs tag + length + bytes, so "Ping" gives 1 + 1 + 4 = 6.
            if (!getClazzNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            // At most one of these checks can match, because anyCase_ holds a single value. With
            // anyCase_ 0 none match, and only the class name counts. Each field number here must
            // equal its anyCase_ value and the number the writer uses, or the computed size will
            // disagree with the bytes actually written. computeMessageSize counts the tag, the
            // length prefix and the nested message's own size.
            if (anyCase_ == 10) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 11) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, (AccountInfoReplyProto.AccountInfoReply) any_);
            }
            if (anyCase_ == 12) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, (AccountInfoRequestProto.AccountInfoRequest) any_);
            }
            if (anyCase_ == 13) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 14) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, (AvatarReplyProto.AvatarReply) any_);
            }
            if (anyCase_ == 15) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, (AvatarRequestProto.AvatarRequest) any_);
            }
            // From field 16 on, the tag needs two bytes. (16 << 3) | 2 = 130 is above the one-byte
            // varint limit of 127, while field 15 gives 122. Every type from here to field 80,
            // whose tag is 642, therefore costs one byte more than the types above.
            if (anyCase_ == 16) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(16, (CertificateSigningReplyProto.CertificateSigningReply) any_);
            }
            if (anyCase_ == 17) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, (CertificateSigningRequestProto.CertificateSigningRequest) any_);
            }
            if (anyCase_ == 18) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 19) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(19, (CreateAccountReplyProto.CreateAccountReply) any_);
            }
            if (anyCase_ == 20) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(20, (CreateAccountRequestProto.CreateAccountRequest) any_);
            }
            if (anyCase_ == 21) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(21, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 22) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(22, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 23) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(23, (DownloadAbortProto.DownloadAbort) any_);
            }
            if (anyCase_ == 24) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(24, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 25) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(25, (DownloadRequestProto.DownloadRequest) any_);
            }
            if (anyCase_ == 26) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(26, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 27) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(27, (FileLinkProto.FileLink) any_);
            }
            if (anyCase_ == 28) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(28, (FileLinkRemoveProto.FileLinkRemove) any_);
            }
            if (anyCase_ == 29) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(29, (FileLinkRemoveReplyProto.FileLinkRemoveReply) any_);
            }
            if (anyCase_ == 30) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(30, (FileLinkRequestProto.FileLinkRequest) any_);
            }
            if (anyCase_ == 31) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(31, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 32) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(32, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 33) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(33, (FilePartInfoListProto.FilePartInfoList) any_);
            }
            if (anyCase_ == 34) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(34, (FilePartInfoListReplyProto.FilePartInfoListReply) any_);
            }
            if (anyCase_ == 35) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(35, (FilePartInfoListRequestProto.FilePartInfoListRequest) any_);
            }
            if (anyCase_ == 36) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(36, (FilePartInfoProto.FilePartInfo) any_);
            }
            if (anyCase_ == 37) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(37, (FilePartReplyProto.FilePartReply) any_);
            }
            if (anyCase_ == 38) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(38, (FilePartRequestProto.FilePartRequest) any_);
            }
            if (anyCase_ == 39) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(39, (FolderCreateReplyProto.FolderCreateReply) any_);
            }
            if (anyCase_ == 40) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(40, (FolderCreateRequestProto.FolderCreateRequest) any_);
            }
            if (anyCase_ == 41) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(41, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 42) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(42, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 43) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(43, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 44) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(44, (FolderRemoveReplyProto.FolderRemoveReply) any_);
            }
            if (anyCase_ == 45) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(45, (FolderRemoveRequestProto.FolderRemoveRequest) any_);
            }
            if (anyCase_ == 46) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(46, (FolderRenameReplyProto.FolderRenameReply) any_);
            }
            if (anyCase_ == 47) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(47, (FolderRenameRequestProto.FolderRenameRequest) any_);
            }
            if (anyCase_ == 48) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(48, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 49) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(49, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 50) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(50, (GroupProto.Group) any_);
            }
            if (anyCase_ == 51) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(51, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 52) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(52, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 53) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(53, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 54) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(54, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 55) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(55, (LoginRequestProto.LoginRequest) any_);
            }
            if (anyCase_ == 56) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(56, (NodeInfoProto.NodeInfo) any_);
            }
            if (anyCase_ == 57) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(57, (NodeListProto.NodeList) any_);
            }
            if (anyCase_ == 58) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(58, (NodeListReplyProto.NodeListReply) any_);
            }
            if (anyCase_ == 59) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(59, (NodeListRequestProto.NodeListRequest) any_);
            }
            if (anyCase_ == 60) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(60, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 61) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(61, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 62) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(62, (PermissionGrantProto.PermissionGrant) any_);
            }
            if (anyCase_ == 63) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(63, (PermissionGrantReplyProto.PermissionGrantReply) any_);
            }
            if (anyCase_ == 64) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(64, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 65) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(65, (PermissionReplyProto.PermissionReply) any_);
            }
            if (anyCase_ == 66) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(66, (PermissionRequestProto.PermissionRequest) any_);
            }
            if (anyCase_ == 67) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(67, (PingProto.Ping) any_);
            }
            if (anyCase_ == 68) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(68, (PongProto.Pong) any_);
            }
            if (anyCase_ == 69) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(69, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 70) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(70, (ReplyStatusCodeProto.ReplyStatusCode) any_);
            }
            if (anyCase_ == 71) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(71, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 72) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(72, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 73) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(73, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 74) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(74, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 75) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(75, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 76) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(76, (SyncProfileProto.SyncProfile) any_);
            }
            if (anyCase_ == 77) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(77, (TransferStatusProto.TransferStatus) any_);
            }
            if (anyCase_ == 78) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(78, (UploadAbortProto.UploadAbort) any_);
            }
            if (anyCase_ == 79) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(79, (UploadStartProto.UploadStart) any_);
            }
            if (anyCase_ == 80) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(80, (UploadStopProto.UploadStop) any_);
            }
            // Cached only after the full sum is known. A concurrent caller that still sees -1 just
            // computes the same value again.
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when they have the same class name, the same member chosen, and
         * equal payloads for that member.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Anything that is not an AnyMessage is left to the base class's comparison rather
            // than answered with false here.
            if (!(obj instanceof AnyMessage)) {
                return super.equals(obj);
            }
            AnyMessage other = (AnyMessage) obj;

            // The class name and the chosen member are checked first, because they are cheap. Only
            // when both match does the comparison go on to the nested payload.
            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getAnyCase().equals(
                    other.getAnyCase());
            // Returning before the switch means payloads are compared only when both sides chose
            // the same member. Each case below therefore reads the same member from both messages.
            if (!result) return false;
            // anyCase_ 0 has no case here. When neither side has a member set, matching class
            // names alone make the two messages equal.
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
                    result = result && getConfigurationloadrequest()
                            .equals(other.getConfigurationloadrequest());
                    break;
                case 19:
                    result = result && getCreateaccountreply()
                            .equals(other.getCreateaccountreply());
                    break;
                case 20:
                    result = result && getCreateaccountrequest()
                            .equals(other.getCreateaccountrequest());
                    break;
                case 21:
                    result = result && getDatarange()
                            .equals(other.getDatarange());
                    break;
                case 22:
                    result = result && getDirectoryinfo()
                            .equals(other.getDirectoryinfo());
                    break;
                case 23:
                    result = result && getDownloadabort()
                            .equals(other.getDownloadabort());
                    break;
                case 24:
                    result = result && getDownloadqueued()
                            .equals(other.getDownloadqueued());
                    break;
                case 25:
                    result = result && getDownloadrequest()
                            .equals(other.getDownloadrequest());
                    break;
                case 26:
                    result = result && getFileinfo()
                            .equals(other.getFileinfo());
                    break;
                case 27:
                    result = result && getFilelink()
                            .equals(other.getFilelink());
                    break;
                case 28:
                    result = result && getFilelinkremove()
                            .equals(other.getFilelinkremove());
                    break;
                case 29:
                    result = result && getFilelinkremovereply()
                            .equals(other.getFilelinkremovereply());
                    break;
                case 30:
                    result = result && getFilelinkrequest()
                            .equals(other.getFilelinkrequest());
                    break;
                case 31:
                    result = result && getFilelist()
                            .equals(other.getFilelist());
                    break;
                case 32:
                    result = result && getFilelistrequest()
                            .equals(other.getFilelistrequest());
                    break;
                case 33:
                    result = result && getFilepartinfolist()
                            .equals(other.getFilepartinfolist());
                    break;
                case 34:
                    result = result && getFilepartinfolistreply()
                            .equals(other.getFilepartinfolistreply());
                    break;
                case 35:
                    result = result && getFilepartinfolistrequest()
                            .equals(other.getFilepartinfolistrequest());
                    break;
                case 36:
                    result = result && getFilepartinfo()
                            .equals(other.getFilepartinfo());
                    break;
                case 37:
                    result = result && getFilepartreply()
                            .equals(other.getFilepartreply());
                    break;
                case 38:
                    result = result && getFilepartrequest()
                            .equals(other.getFilepartrequest());
                    break;
                case 39:
                    result = result && getFoldercreatereply()
                            .equals(other.getFoldercreatereply());
                    break;
                case 40:
                    result = result && getFoldercreaterequest()
                            .equals(other.getFoldercreaterequest());
                    break;
                case 41:
                    result = result && getFolderfileschanged()
                            .equals(other.getFolderfileschanged());
                    break;
                case 42:
                    result = result && getFolderinfo()
                            .equals(other.getFolderinfo());
                    break;
                case 43:
                    result = result && getFolderlist()
                            .equals(other.getFolderlist());
                    break;
                case 44:
                    result = result && getFolderremovereply()
                            .equals(other.getFolderremovereply());
                    break;
                case 45:
                    result = result && getFolderremoverequest()
                            .equals(other.getFolderremoverequest());
                    break;
                case 46:
                    result = result && getFolderrenamereply()
                            .equals(other.getFolderrenamereply());
                    break;
                case 47:
                    result = result && getFolderrenamerequest()
                            .equals(other.getFolderrenamerequest());
                    break;
                case 48:
                    result = result && getGetarchivedfileinfos()
                            .equals(other.getGetarchivedfileinfos());
                    break;
                case 49:
                    result = result && getGetarchivedfileinfosreply()
                            .equals(other.getGetarchivedfileinfosreply());
                    break;
                case 50:
                    result = result && getGroup()
                            .equals(other.getGroup());
                    break;
                case 51:
                    result = result && getHandshakecompleted()
                            .equals(other.getHandshakecompleted());
                    break;
                case 52:
                    result = result && getIdentity()
                            .equals(other.getIdentity());
                    break;
                case 53:
                    result = result && getIdentityreply()
                            .equals(other.getIdentityreply());
                    break;
                case 54:
                    result = result && getLoginreply()
                            .equals(other.getLoginreply());
                    break;
                case 55:
                    result = result && getLoginrequest()
                            .equals(other.getLoginrequest());
                    break;
                case 56:
                    result = result && getNodeinfo()
                            .equals(other.getNodeinfo());
                    break;
                case 57:
                    result = result && getNodelist()
                            .equals(other.getNodelist());
                    break;
                case 58:
                    result = result && getNodelistreply()
                            .equals(other.getNodelistreply());
                    break;
                case 59:
                    result = result && getNodelistrequest()
                            .equals(other.getNodelistrequest());
                    break;
                case 60:
                    result = result && getNodescriteria()
                            .equals(other.getNodescriteria());
                    break;
                case 61:
                    result = result && getOnlinestoragesubscription()
                            .equals(other.getOnlinestoragesubscription());
                    break;
                case 62:
                    result = result && getPermissiongrant()
                            .equals(other.getPermissiongrant());
                    break;
                case 63:
                    result = result && getPermissiongrantreply()
                            .equals(other.getPermissiongrantreply());
                    break;
                case 64:
                    result = result && getPermission()
                            .equals(other.getPermission());
                    break;
                case 65:
                    result = result && getPermissionreply()
                            .equals(other.getPermissionreply());
                    break;
                case 66:
                    result = result && getPermissionrequest()
                            .equals(other.getPermissionrequest());
                    break;
                case 67:
                    result = result && getPing()
                            .equals(other.getPing());
                    break;
                case 68:
                    result = result && getPong()
                            .equals(other.getPong());
                    break;
                case 69:
                    result = result && getProblem()
                            .equals(other.getProblem());
                    break;
                case 70:
                    result = result && getReplystatuscode()
                            .equals(other.getReplystatuscode());
                    break;
                case 71:
                    result = result && getRestore()
                            .equals(other.getRestore());
                    break;
                case 72:
                    result = result && getRestorereply()
                            .equals(other.getRestorereply());
                    break;
                case 73:
                    result = result && getServerinfo()
                            .equals(other.getServerinfo());
                    break;
                case 74:
                    result = result && getStringmessage()
                            .equals(other.getStringmessage());
                    break;
                case 75:
                    result = result && getSyncprofileconfiguration()
                            .equals(other.getSyncprofileconfiguration());
                    break;
                case 76:
                    result = result && getSyncprofile()
                            .equals(other.getSyncprofile());
                    break;
                case 77:
                    result = result && getTransferstatus()
                            .equals(other.getTransferstatus());
                    break;
                case 78:
                    result = result && getUploadabort()
                            .equals(other.getUploadabort());
                    break;
                case 79:
                    result = result && getUploadstart()
                            .equals(other.getUploadstart());
                    break;
                case 80:
                    result = result && getUploadstop()
                            .equals(other.getUploadstop());
                    break;
            }
            return result;
        }

        /**
         * Mutable builder for AnyMessage. Its state is not shared with messages it has already
         * produced, except that unchanged payload messages are passed on as they are.
         * <p>
         * This is a mutable builder for the envelope. Its case, payload and name are stored apart
         * from any message built from it, so later changes do not affect messages already built.
         * <p>
         * Mutable builder for AnyMessage. Each member of "any" can be held either directly in any_
         * or in a lazily created SingleFieldBuilderV3, never in both at once.
         * <p>
         * Mutable counterpart of AnyMessage with the same case/value pair. For each member a field
         * builder may also exist; while it does, it owns that member's value and any_ stays null for
         * that case.
         * <p>
         * Builder for AnyMessage. anyCase_ says which member is set. That member's value sits
         * either in any_ or in its own field builder, never in both at once.
         * <p>
         * Mutable counterpart of AnyMessage. For each member, once a field builder exists, reads
         * and writes of that member go through the field builder rather than any_.
         * <p>
         * Mutable builder for AnyMessage. Every setter, merger and field-builder getter overwrites
         * anyCase_, so setting one member drops whichever member was set before.
         * <p>
         * Keeps each oneof member either as a plain message in any_ or, once its nested builder is
         * requested, inside a field builder. At most one member is set at a time, and anyCase_ always
         * names it.
         * <p>
         * Mutable builder for AnyMessage. It holds only one oneof case at a time. Choosing a case
         * through a setter, a merge or a getXBuilder call replaces the previous case.
         * <p>
         * For each case this builder keeps the message in one of two ways. It is held directly in
         * any_ until that case's field builder is first requested, and inside the field builder
         * with any_ null after that.
         * <p>
         * Mutable form of AnyMessage. Each oneof member is kept either directly in any_ or, once
         * its builder was requested, in its own field builder.
         * <p>
         * Builder for AnyMessage. Each member is kept either as a plain message in any_ or in its
         * own lazily created field builder, never both at once.
         * <p>
         * Builder holding one of the messages of the "any" oneof; anyCase_
         * tells which one is set.
         * <p>
         * Mutable counterpart of AnyMessage. Setting any member replaces whichever member was
         * active before.
         * <p>
         * <p>
         * Protobuf type {@code AnyMessage}
         * </p>
         */
        public static final class Builder extends
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                GeneratedMessageV3.Builder<Builder> implements AnyMessageOrBuilder {
            /**
             * Builder-side oneof state, with the same rule: 0 means unset, and any_ is only
             * meaningful for the member named by anyCase_.
             * <p>
             * This is the builder's own case tag, with the same meaning as the message field: 0
             * means no choice is made yet.
             * <p>
             * Mirrors the message's oneof. Every setter, merger and field-builder getter for a case also
             * writes this field, so the last one called wins.
             * <p>
             * Field number of the message held in the oneof "any", 0 when none is set.
             * <p>
             * Case number of the member of the "any" oneof held in any_, 0 if none is set.
             * <p>
             * 0 means no member is selected. The builder code uses 23 to 28 for its six members.
             * Setting, merging or asking for a builder of one member deselects whichever was
             * selected before.
             * <p>
             * Field number of the oneof member held in any_ or in its field builder, 0 when none is set.
             * <p>
             * Same meaning as in the message: 0 is unset, 33 to 38 name the active member.
             * <p>
             * Field number of the set case of the "any" oneof (0 when none is set) and its value.
             * <p>
             * Field number of the message held in any_, 0 when none is set
             * <p>
             * Field number of the "any" oneof member that is set, 0 if none.
             * <p>
             * Field number of the oneof member currently set, 0 if none
             * <p>
             * anyCase_ values: 64 permission, 65 permissionreply, 66 permissionrequest, 67 ping,
             * 68 pong, 69 problem, 0 none. any_ holds the selected message only while that case
             * has no field builder. Once the field builder exists, any_ is null and the builder
             * owns the value.
             * <p>
             * The same pairing as in the message. anyCase_ names the active case, and any_ holds
             * its message unless that case's field builder has taken over the value. In that case
             * any_ is left null and the value lives in the field builder.
             * <p>
             * Same meaning as in AnyMessage: 0 means no member is set.
             * <p>
             * Same meaning as in the message: 0 means no case is set, otherwise the case value of
             * the member held in any_ or in its field builder.
             */
            private int anyCase_ = 0;
            /**
             * Holds the active member's message only while no field builder exists for it. Once
             * that member's builder is created, the builder holds the value and this stays null.
             * <p>
             * Holds the member message only while no field builder exists for the current case. It is
             * set to null once a FieldBuilder method hands the value to a field builder.
             * <p>
             * Holds the selected member's message only while that member has no field builder.
             * Once a field builder exists, this is null and the builder is read instead.
             * <p>
             * Null while the active member's value is owned by its field builder.
             * <p>
             * Holds the active member's value only while that member has no field builder. Once
             * its field builder exists, the builder owns the value and this stays null for that
             * member.
             * <p>
             * Holds the member's message only while no field builder backs that member. It becomes null
             * as soon as one does.
             * <p>
             * Holds the set member's message while no field builder owns it. It is null after a
             * field builder has taken over or after a clear.
             * <p>
             * Shared by all members. Its runtime type follows anyCase_, and it is null while a
             * field builder owns the value.
             * <p>
             * Only used for members that have no field builder yet.
             */
            private java.lang.Object any_;
            /**
             * Starts as the empty string, the proto3 default, so an unset class name is never
             * null.
             * <p>
             * Starts as the empty string, so reading the name from a fresh builder gives "" and
             * never null. Like the message field, it may later hold either a String or the raw
             * bytes.
             * <p>
             * The name of the Java class this message is corresponding to.
             */
            private java.lang.Object clazzName_ = "";
            /**
             * One lazily created sub-builder per oneof member. Each stays null until a caller asks
             * for a nested builder for that member, and while it is null the member's value lives
             * in any_. At most the one matching anyCase_ is relevant when building.
             * <p>
             * There is one nested builder slot for each case of the union. Which case is live is
             * read from anyCase_, not from which slot happens to be non-null.
             * <p>
             * Each of these stays null until its get...Builder() is first called. Only the builder of
             * the active case holds a live value, and the others fall back to default instances.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            /**
             * Field builders are created only when a nested builder is requested. Until then they
             * stay null and the value lives in any_.
             */
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            /**
             * Created only by getConfigurationloadrequestFieldBuilder and never set back to null here.
             * Clearing the member empties it but keeps the instance.
             */
            private SingleFieldBuilderV3<ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
            private SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
            private SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
            private SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            /**
             * Each member gets its own field builder, created on first use. It survives switches
             * to other members and is reused when its case is selected again.
             */
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileLinkProto.FileLink, FileLinkProto.FileLink.Builder, FileLinkProto.FileLinkOrBuilder> filelinkBuilder_;
            /**
             * Created lazily on first nested-builder access and kept afterwards. The clear methods
             * reset its content but keep the instance.
             */
            private SingleFieldBuilderV3<FileLinkRemoveProto.FileLinkRemove, FileLinkRemoveProto.FileLinkRemove.Builder, FileLinkRemoveProto.FileLinkRemoveOrBuilder> filelinkremoveBuilder_;
            private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;

            @Override
            public AnyMessage buildPartial() {
                AnyMessage result = new AnyMessage(this);
                // The class name is copied whatever the oneof case is, including when no payload
                // is set. It is a plain field and is not tied to the payload.
                result.clazzName_ = clazzName_;
                // Exactly one of the blocks below can run, because anyCase_ holds a single field
                // number. With case 0, or any number outside 10 to 80, no block matches and
                // result.any_ stays null, so the built message carries no payload. For example,
                // with anyCase_ 26 only fileinfoBuilder_ or any_ is read; a datarangeBuilder_ left
                // over from an earlier case 21 is ignored.
                if (anyCase_ == 10) {
                    // A null sub-builder means the payload was assigned directly, so any_ already
                    // holds the message and it is passed on as is. Once a sub-builder exists, it
                    // owns the current value and the builder's any_ may be out of date, so its
                    // build() result is used instead.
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
                    if (configurationloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = configurationloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createaccountreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 20) {
                    if (createaccountrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 21) {
                    if (datarangeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = datarangeBuilder_.build();
                    }
                }
                if (anyCase_ == 22) {
                    if (directoryinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = directoryinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (downloadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (downloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (filelinkremoveBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkremoveBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (filelinkremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (filelinkrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (filepartinfolistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (filepartinfolistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (filepartinfolistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (filepartinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (filepartreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (filepartrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (foldercreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (foldercreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (folderremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (folderremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (folderrenamereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (folderrenamerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (getarchivedfileinfosBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (getarchivedfileinfosreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (groupBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (loginrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (nodeinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodeinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (nodelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (nodelistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (nodelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (nodescriteriaBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodescriteriaBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (onlinestoragesubscriptionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = onlinestoragesubscriptionBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (permissiongrantBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissiongrantBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (permissiongrantreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissiongrantreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (permissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (permissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (permissionrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (problemBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = problemBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (replystatuscodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replystatuscodeBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (restoreBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restoreBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (restorereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restorereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (stringmessageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stringmessageBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (syncprofileconfigurationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileconfigurationBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (syncprofileBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (transferstatusBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = transferstatusBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (uploadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (uploadstartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstartBuilder_.build();
                    }
                }
                if (anyCase_ == 80) {
                    if (uploadstopBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstopBuilder_.build();
                    }
                }
                // The case is copied only after the payload, so the result's anyCase_ and any_
                // always describe the same member. Code reading the message depends on the case to
                // know what type any_ holds.
                result.anyCase_ = anyCase_;
                // Marks this builder as built, so that later edits through nested builders notify
                // the parent again. If this call is dropped, parent builders can miss changes made
                // after this point.
                onBuilt();
                return result;
            }

            /**
             * This override and the ones below only narrow the return type to Builder so that
             * calls can be chained. All behaviour comes from GeneratedMessageV3.Builder.
             */
            @Override
            public Builder clone() {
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
            /**
             * Clearing the "any" oneof through reflection leaves no member selected, which drops
             * whichever payload was held.
             */
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            /**
             * The message declares no repeated fields in the shown code, so this only forwards to
             * the reflective implementation.
             */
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

            /**
             * Another AnyMessage goes to the typed overload, which knows the oneof layout. Any
             * other message goes through the superclass's reflective merge, which rejects messages
             * of a different type with IllegalArgumentException.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AnyMessage) {
                    // The cast is needed so that Java picks the typed overload and not this method
                    // again, which would recurse without end.
                    return mergeFrom((AnyMessage)other);
                } else {
                    // The superclass result is not used, and this is returned so the caller always
                    // gets this Builder type.
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges another envelope into this builder. A non-empty name replaces the current
             * one, and the other's case, if any, is merged through its per-case method.
             */
            public
            Builder mergeFrom(AnyMessage other) {
                // The shared default instance has no case and an empty name, so merging it could
                // change nothing. The identity check returns at once and also skips the onChanged
                // notification.
                if (other == AnyMessage.getDefaultInstance()) {
                    return this;
                }
                // clazzName has no presence of its own: an empty name counts as unset. So merging
                // a message with an empty name never clears a name already held here, and there is
                // no way to blank the name through a merge.
                if (!other.getClazzName()
                        .isEmpty()) {
                    // This copies the raw field rather than calling getClazzName, so whichever
                    // form the other message holds, decoded string or undecoded bytes, is shared
                    // as is. Both forms are immutable, so sharing them between the message and
                    // this builder is sound.
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // The union allows only one case at a time, so at most one branch runs. The
                // per-case merge methods decide how the incoming value combines with whatever case
                // this builder already holds.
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
                    case CONFIGURATIONLOADREQUEST: {
                        mergeConfigurationloadrequest(other.getConfigurationloadrequest());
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
                    case FILELINK: {
                        mergeFilelink(other.getFilelink());
                        break;
                    }
                    case FILELINKREMOVE: {
                        mergeFilelinkremove(other.getFilelinkremove());
                        break;
                    }
                    case FILELINKREMOVEREPLY: {
                        mergeFilelinkremovereply(other.getFilelinkremovereply());
                        break;
                    }
                    case FILELINKREQUEST: {
                        mergeFilelinkrequest(other.getFilelinkrequest());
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
                    case GETARCHIVEDFILEINFOS: {
                        mergeGetarchivedfileinfos(other.getGetarchivedfileinfos());
                        break;
                    }
                    case GETARCHIVEDFILEINFOSREPLY: {
                        mergeGetarchivedfileinfosreply(other.getGetarchivedfileinfosreply());
                        break;
                    }
                    case GROUP: {
                        mergeGroup(other.getGroup());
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
                    case NODELIST: {
                        mergeNodelist(other.getNodelist());
                        break;
                    }
                    case NODELISTREPLY: {
                        mergeNodelistreply(other.getNodelistreply());
                        break;
                    }
                    case NODELISTREQUEST: {
                        mergeNodelistrequest(other.getNodelistrequest());
                        break;
                    }
                    case NODESCRITERIA: {
                        mergeNodescriteria(other.getNodescriteria());
                        break;
                    }
                    case ONLINESTORAGESUBSCRIPTION: {
                        mergeOnlinestoragesubscription(other.getOnlinestoragesubscription());
                        break;
                    }
                    case PERMISSIONGRANT: {
                        mergePermissiongrant(other.getPermissiongrant());
                        break;
                    }
                    case PERMISSIONGRANTREPLY: {
                        mergePermissiongrantreply(other.getPermissiongrantreply());
                        break;
                    }
                    case PERMISSION: {
                        mergePermission(other.getPermission());
                        break;
                    }
                    case PERMISSIONREPLY: {
                        mergePermissionreply(other.getPermissionreply());
                        break;
                    }
                    case PERMISSIONREQUEST: {
                        mergePermissionrequest(other.getPermissionrequest());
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
                    case PROBLEM: {
                        mergeProblem(other.getProblem());
                        break;
                    }
                    case REPLYSTATUSCODE: {
                        mergeReplystatuscode(other.getReplystatuscode());
                        break;
                    }
                    case RESTORE: {
                        mergeRestore(other.getRestore());
                        break;
                    }
                    case RESTOREREPLY: {
                        mergeRestorereply(other.getRestorereply());
                        break;
                    }
                    case SERVERINFO: {
                        mergeServerinfo(other.getServerinfo());
                        break;
                    }
                    case STRINGMESSAGE: {
                        mergeStringmessage(other.getStringmessage());
                        break;
                    }
                    case SYNCPROFILECONFIGURATION: {
                        mergeSyncprofileconfiguration(other.getSyncprofileconfiguration());
                        break;
                    }
                    case SYNCPROFILE: {
                        mergeSyncprofile(other.getSyncprofile());
                        break;
                    }
                    case TRANSFERSTATUS: {
                        mergeTransferstatus(other.getTransferstatus());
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
                    // If the other message has no case set, or a case this switch does not list,
                    // the current choice in this builder is left as it is.
                    default:
                        break;
                }
                // Listeners are notified even when only the case merge or nothing at all changed.
                // Parent builders are marked dirty after every merge that gets past the
                // default-instance check.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field of this message is required, so a builder is always complete. build()
                // cannot fail on missing fields, whatever case or name is set.
                return true;
            }

            @Override
            public Builder
            mergeFrom(com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Null marks "nothing decoded yet". The finally block relies on it to tell a
                // failed parse with no partial result from one that has a partial result.
                AnyMessage any = null;
                try {
                    any = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // This assignment must come before the throw. The finally block reads it, so
                    // the fields decoded before the failure still reach this builder. Errors other
                    // than InvalidProtocolBufferException leave it null, and then nothing is
                    // merged.
                    any = (AnyMessage) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the stream's own IOException when the parse error
                    // only wraps one, so callers see real read failures as plain I/O errors rather
                    // than protocol errors; a pure format error is rethrown as the
                    // InvalidProtocolBufferException itself.
                    throw e.unwrapIOException();
                } finally {
                    // Merge whatever was read, even when parsing failed part way.
                    if (any != null) {
                        // Partial input goes through the same merge rules as a complete message.
                        // An empty name in it is ignored, and a missing case leaves the current
                        // one in place.
                        mergeFrom(any);
                    }
                }
                return this;
            }

            @Override
            public AnyCase
            getAnyCase() {
                // Tag 0 maps to ANY_NOT_SET, so a fresh or cleared builder reports "not set"
                // rather than null.
                return AnyCase.forNumber(anyCase_);
            }

            public Builder
            clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkRemoveReplyProto.FileLinkRemoveReply, FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder> filelinkremovereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileLinkRequestProto.FileLinkRequest, FileLinkRequestProto.FileLinkRequest.Builder, FileLinkRequestProto.FileLinkRequestOrBuilder> filelinkrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            /**
             * Field builders are created lazily by the get...FieldBuilder methods. While one
             * exists, reads and writes for its member go through it instead of any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> filepartinfolistreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> filepartinfolistrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> filepartinfoBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> filepartreplyBuilder_;
            /**
             * Each field builder is created on first request and then kept. From then on, the matching
             * member's value lives there instead of in any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            /**
             * Null until the folderlist builder is first requested. Once created it is kept even
             * after another case is chosen. Every read checks anyCase_ first, so its old content
             * is never returned for another case.
             */
            private com.google.protobuf.SingleFieldBuilderV3<FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;
            /**
             * This is created lazily by getGetarchivedfileinfosFieldBuilder. It is never set back
             * to null: it survives clearGetarchivedfileinfos and the selection of another case.
             */
            private com.google.protobuf.SingleFieldBuilderV3<GetArchivedFileInfosProto.GetArchivedFileInfos, GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;
            /**
             * Each case has its own lazily created field builder, and several may exist at the
             * same time. Only the one matching anyCase_ is ever read.
             */
            private com.google.protobuf.SingleFieldBuilderV3<GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> groupBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            /**
             * This follows the same lazy-creation and ownership rules as the other per-case field
             * builders.
             */
            private com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;

            private com.google.protobuf.SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> loginrequestBuilder_;
      private SingleFieldBuilderV3<
          NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeinfoBuilder_;
      private SingleFieldBuilderV3<
          NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> nodelistBuilder_;
      private SingleFieldBuilderV3<
          NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder> nodelistreplyBuilder_;
      /**
       * Nested builders are created lazily; once one exists it holds the value instead of any_
       */
      private SingleFieldBuilderV3<
          NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder> nodelistrequestBuilder_;
      private SingleFieldBuilderV3<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;
      private SingleFieldBuilderV3<
          OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;
      private SingleFieldBuilderV3<
          PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder> permissiongrantBuilder_;
      private SingleFieldBuilderV3<
          PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder> permissiongrantreplyBuilder_;
      private SingleFieldBuilderV3<
          PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;
      private SingleFieldBuilderV3<
          PermissionReplyProto.PermissionReply, PermissionReplyProto.PermissionReply.Builder, PermissionReplyProto.PermissionReplyOrBuilder> permissionreplyBuilder_;
      private SingleFieldBuilderV3<
          PermissionRequestProto.PermissionRequest, PermissionRequestProto.PermissionRequest.Builder, PermissionRequestProto.PermissionRequestOrBuilder> permissionrequestBuilder_;
      private SingleFieldBuilderV3<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
      private SingleFieldBuilderV3<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
      private SingleFieldBuilderV3<
          ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder> problemBuilder_;
      /**
       * replystatuscode
       */
      private SingleFieldBuilderV3<
          ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;
      /**
       * restore
       */
      private SingleFieldBuilderV3<
          RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;
      /**
       * restorereply
       */
      private SingleFieldBuilderV3<
          RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;
      /**
       * serverinfo
       */
      private SingleFieldBuilderV3<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
      /**
       * stringmessage
       */
      private SingleFieldBuilderV3<
          StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
      /**
       * syncprofileconfiguration
       * <p>
       * Created on first call to a get...FieldBuilder method and never reset to null
       * afterwards. While it exists, the value lives in the builder, not in any_.
       */
      private SingleFieldBuilderV3<
          SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;
      private SingleFieldBuilderV3<
          SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;
      private SingleFieldBuilderV3<
          TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> transferstatusBuilder_;
      private SingleFieldBuilderV3<
          UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
      private SingleFieldBuilderV3<
          UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
      private SingleFieldBuilderV3<
          UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

      /**
       * Returns the class name, caching the decoded String.
       */
      public String getClazzName() {
        Object ref = clazzName_;
        // Anything that is not a String here is the UTF-8 ByteString form. It is decoded once and
        // the String is cached, so later calls skip the decoding.
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Returns the class name as UTF-8 bytes, caching the encoded form.
       */
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        // Caches the encoded bytes in place of the String. getClazzName() will decode again on its
        // next call.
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
        // Resets to whatever the default instance reports, and not to a literal held in this
        // builder.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Only valid UTF-8 is accepted. getClazzName() later decodes these bytes with
        // toStringUtf8().
        AnyMessage.checkByteStringIsUtf8(value);
        clazzName_ = value;
        onChanged();
        return this;
      }

      public AccountInfoProto.AccountInfo getAccountinfo() {
        // There are two storage modes. Without a field builder, the value sits in any_. With one,
        // the field builder holds it. Either way, anyCase_ must be 10 or the default instance is
        // returned.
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
      public Builder setAccountinfo(AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // Null is rejected before any_ is touched. Otherwise a null would sit behind anyCase_ 10
          // and fail later on the cast or the read.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(value);
        }
        anyCase_ = 10;
        return this;
      }
      public Builder setAccountinfo(
          AccountInfoProto.AccountInfo.Builder builderForValue) {
        if (accountinfoBuilder_ == null) {
          // The builder is built once here, so later changes to builderForValue do not reach this
          // message. Calling setAccountinfo again picks them up.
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
          // This is an identity check against the shared default instance. When any_ is the
          // default, merging would add nothing, so the value is stored directly. buildPartial()
          // keeps the merge from throwing on missing required fields.
          if (anyCase_ == 10 &&
              any_ != AccountInfoProto.AccountInfo.getDefaultInstance()) {
            any_ = AccountInfoProto.AccountInfo.newBuilder((AccountInfoProto.AccountInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // When a different case is active there is nothing of this type to merge into, so a
          // merge acts as a plain set.
          if (anyCase_ == 10) {
            accountinfoBuilder_.mergeFrom(value);
          } else {
            accountinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 10;
        return this;
      }
      public Builder clearAccountinfo() {
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 10) {
            // onChanged() fires only when this case was actually active. Clearing an unselected
            // case changes nothing.
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 10) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is cleared even when case 10 is not active. This resets any state it
          // kept from an earlier selection, so a later getAccountinfoBuilder() starts empty.
          accountinfoBuilder_.clear();
        }
        return this;
      }
      public AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
        return getAccountinfoFieldBuilder().getBuilder();
      }
      public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
        // When a field builder exists, its live view is returned, so callers see edits still
        // pending in the builder and not a frozen copy.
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
       * Lazily creates the field builder, moving the current value into it
       * and selecting this field in the oneof.
       */
      private SingleFieldBuilderV3<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> 
          getAccountinfoFieldBuilder() {
        if (accountinfoBuilder_ == null) {
          if (!(anyCase_ == 10)) {
            // If another case of the oneof is active, any_ holds that case's message and must not
            // be cast. Starting from the default instance drops the other value, because the oneof
            // can hold only one case.
            any_ = AccountInfoProto.AccountInfo.getDefaultInstance();
          }
          // isClean() hands the parent's clean state to the child builder, and
          // getParentForChildren() links them, so later edits made through the child builder reach
          // this builder's onChanged().
          accountinfoBuilder_ = new SingleFieldBuilderV3<
              AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                  (AccountInfoProto.AccountInfo) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder owns the value. any_ stays null while this case is
          // active, and the getters read accountinfoBuilder_ first.
          any_ = null;
        }
        // This runs even when the field builder already exists. Asking for a builder selects case
        // 10, so getAccountinfoBuilder() alone sets the oneof to an empty AccountInfo.
        anyCase_ = 10;
        onChanged();
        return accountinfoBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 11.
       */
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
      public Builder setAccountinforeply(
          AccountInfoReplyProto.AccountInfoReply.Builder builderForValue) {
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
       * Merges into the current AccountInfoReply only when case 11 is already active and not the
       * default instance. Otherwise it replaces the value.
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
      public Builder clearAccountinforeply() {
        if (accountinforeplyBuilder_ == null) {
          if (anyCase_ == 11) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // Like clearAccountinfo(), the field builder is reset whether or not case 11 was active.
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
      private SingleFieldBuilderV3<
          AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> 
          getAccountinforeplyFieldBuilder() {
        if (accountinforeplyBuilder_ == null) {
          // Switching to case 11 here discards whatever another case held in any_.
          if (!(anyCase_ == 11)) {
            any_ = AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
          }
          accountinforeplyBuilder_ = new SingleFieldBuilderV3<
              AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>(
                  (AccountInfoReplyProto.AccountInfoReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 11;
        onChanged();
        return accountinforeplyBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 12.
       */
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
      public Builder setAccountinforequest(
          AccountInfoRequestProto.AccountInfoRequest.Builder builderForValue) {
        if (accountinforequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinforequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 12;
        return this;
      }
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
      public AccountInfoRequestProto.AccountInfoRequest.Builder getAccountinforequestBuilder() {
        return getAccountinforequestFieldBuilder().getBuilder();
      }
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
      private SingleFieldBuilderV3<
          AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> 
          getAccountinforequestFieldBuilder() {
        if (accountinforequestBuilder_ == null) {
          // Switching to case 12 here discards whatever another case held in any_.
          if (!(anyCase_ == 12)) {
            any_ = AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
          }
          accountinforequestBuilder_ = new SingleFieldBuilderV3<
              AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder>(
                  (AccountInfoRequestProto.AccountInfoRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 12;
        onChanged();
        return accountinforequestBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 13.
       */
      public AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 13) {
            return (AccountStateChangedProto.AccountStateChanged) any_;
          }
          return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 13) {
            return accountstatechangedBuilder_.getMessage();
          }
          return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      public Builder setAccountstatechanged(AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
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
      public Builder setAccountstatechanged(
          AccountStateChangedProto.AccountStateChanged.Builder builderForValue) {
        if (accountstatechangedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 13;
        return this;
      }
      public Builder mergeAccountstatechanged(AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          // Identity check against the default instance. Merging into the default is the same as
          // storing value.
          if (anyCase_ == 13 &&
              any_ != AccountStateChangedProto.AccountStateChanged.getDefaultInstance()) {
            any_ = AccountStateChangedProto.AccountStateChanged.newBuilder((AccountStateChangedProto.AccountStateChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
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
             * Clearing a member that is not selected changes nothing except resetting its field
             * builder, if it has one.
             */
            public Builder clearAccountstatechanged() {
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountstatechangedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects accountstatechanged as the active member as a side effect; see
             * getAccountstatechangedFieldBuilder().
             */
            public AccountStateChangedProto.AccountStateChanged.Builder getAccountstatechangedBuilder() {
                return getAccountstatechangedFieldBuilder().getBuilder();
            }

            @Override
            public AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
                // The builder path is tried first because any_ is null for this case once the
                // field builder exists.
                if (anyCase_ == 13 && accountstatechangedBuilder_ != null) {
                    return accountstatechangedBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 13) {
                    return (AccountStateChangedProto.AccountStateChanged) any_;
                }
                // Reads of an unset member return the shared default instance, never null.
                return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
            }

            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> getAccountstatechangedFieldBuilder() {
                if (accountstatechangedBuilder_ == null) {
                    // If another member (or none) is active, any_ holds a different type or null,
                    // so the builder is seeded with the default instance instead of casting the
                    // wrong object.
                    if (anyCase_ != 13) {
                        any_ = AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
                    }
                    accountstatechangedBuilder_ = new SingleFieldBuilderV3(
                            (AccountStateChangedProto.AccountStateChanged) any_,
                            getParentForChildren(),
                            isClean());
                    // From here the field builder owns the value, so any_ is cleared and must not
                    // be read for case 13 while accountstatechangedBuilder_ exists. Every other
                    // accessor checks the builder first for that reason.
                    any_ = null;
                }
                // Asking for the field builder selects this member even when the oneof held
                // another one or none. Calling getAccountstatechangedBuilder() alone therefore
                // drops whatever message any_ held before.
                anyCase_ = 13;
                onChanged();
                return accountstatechangedBuilder_;
            }

            @Override
            public AvatarReplyProto.AvatarReply getAvatarreply() {
                // Without a field builder the message is whatever was stored in any_ by a setter
                // or merge.
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        return (AvatarReplyProto.AvatarReply) any_;
                    }
                    return AvatarReplyProto.AvatarReply.getDefaultInstance();
                }
                // A builder existing for this member does not mean it is selected. The case is
                // checked again so an unselected member still reads as the default instance.
                if (anyCase_ == 14) {
                    return avatarreplyBuilder_.getMessage();
                }
                return AvatarReplyProto.AvatarReply.getDefaultInstance();
            }

            public Builder setAvatarreply(AvatarReplyProto.AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // Null is rejected here, before any_ is replaced, so a failed call leaves the
                    // oneof unchanged. The other branch leaves the check to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(value);
                }
                // The case is set last, after the value is stored, for both the plain and
                // field-builder paths.
                anyCase_ = 14;
                return this;
            }

            public Builder setAvatarreply(AvatarReplyProto.AvatarReply.Builder builderForValue) {
                if (avatarreplyBuilder_ == null) {
                    // build(), not buildPartial(), so an incomplete value fails here rather than
                    // at serialization. A null builderForValue throws NullPointerException on this
                    // call.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 14;
                return this;
            }

            /**
             * Merges field by field when this member is already set, otherwise behaves like a set.
             * The result always leaves avatarreply selected.
             */
            public Builder mergeAvatarreply(AvatarReplyProto.AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // The identity check against the default instance skips a pointless merge. If
                    // nothing was set, or only the default, the incoming value is stored as is.
                    if (anyCase_ == 14
                            && any_ != AvatarReplyProto.AvatarReply.getDefaultInstance()) {
                        // buildPartial() is used so the merged result is not checked for required
                        // fields at this point.
                        any_ = AvatarReplyProto.AvatarReply.newBuilder((AvatarReplyProto.AvatarReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, the builder's own merge is used so nested builders
                    // handed out earlier stay attached.
                    if (anyCase_ == 14) {
                        avatarreplyBuilder_.mergeFrom(value);
                    } else {
                        // Merging into a member that is not active replaces it outright. No field
                        // values carry over from the previously selected member.
                        avatarreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 14;
                return this;
            }

            /**
             * Clearing leaves the oneof unset (case 0), not pointing at a default message.
             */
            public Builder clearAvatarreply() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // Only the case is reset when this member is active. The field builder is
                    // cleared even when another member is active, so a stale builder cannot
                    // reappear later through getAvatarreplyFieldBuilder().
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * The returned builder stays connected to this one; later edits to it change the
             * avatarreply held here.
             */
            public AvatarReplyProto.AvatarReply.Builder getAvatarreplyBuilder() {
                return getAvatarreplyFieldBuilder().getBuilder();
            }

            @Override
            public AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
                // Returns the live builder view without building a message, so reads reflect edits
                // made through getAvatarreplyBuilder().
                if (anyCase_ == 14 && avatarreplyBuilder_ != null) {
                    return avatarreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 14) {
                    return (AvatarReplyProto.AvatarReply) any_;
                }
                return AvatarReplyProto.AvatarReply.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder as for accountstatechanged, for
             * field 14.
             */
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> getAvatarreplyFieldBuilder() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ != 14) {
                        any_ = AvatarReplyProto.AvatarReply.getDefaultInstance();
                    }
                    avatarreplyBuilder_ = new SingleFieldBuilderV3(
                            (AvatarReplyProto.AvatarReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 14;
                // Notifies listeners because the selected member may have just switched.
                onChanged();
                return avatarreplyBuilder_;
            }

            @Override
            public AvatarRequestProto.AvatarRequest getAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        return (AvatarRequestProto.AvatarRequest) any_;
                    }
                    return AvatarRequestProto.AvatarRequest.getDefaultInstance();
                }
                if (anyCase_ == 15) {
                    return avatarrequestBuilder_.getMessage();
                }
                return AvatarRequestProto.AvatarRequest.getDefaultInstance();
            }

            public Builder setAvatarrequest(AvatarRequestProto.AvatarRequest value) {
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

            public Builder setAvatarrequest(AvatarRequestProto.AvatarRequest.Builder builderForValue) {
                if (avatarrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 15;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 15.
             */
            public Builder mergeAvatarrequest(AvatarRequestProto.AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15
                            && any_ != AvatarRequestProto.AvatarRequest.getDefaultInstance()) {
                        any_ = AvatarRequestProto.AvatarRequest.newBuilder((AvatarRequestProto.AvatarRequest) any_)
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

            public AvatarRequestProto.AvatarRequest.Builder getAvatarrequestBuilder() {
                return getAvatarrequestFieldBuilder().getBuilder();
            }

            @Override
            public AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
                if (anyCase_ == 15 && avatarrequestBuilder_ != null) {
                    return avatarrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 15) {
                    return (AvatarRequestProto.AvatarRequest) any_;
                }
                return AvatarRequestProto.AvatarRequest.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 15.
             */
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> getAvatarrequestFieldBuilder() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ != 15) {
                        any_ = AvatarRequestProto.AvatarRequest.getDefaultInstance();
                    }
                    avatarrequestBuilder_ = new SingleFieldBuilderV3(
                            (AvatarRequestProto.AvatarRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 15;
                onChanged();
                return avatarrequestBuilder_;
            }

            @Override
            public CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReplyProto.CertificateSigningReply) any_;
                    }
                    return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
                }
                if (anyCase_ == 16) {
                    return certificatesigningreplyBuilder_.getMessage();
                }
                return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
            }

            public Builder setCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply value) {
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

            public Builder setCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply.Builder builderForValue) {
                if (certificatesigningreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 16;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 16.
             */
            public Builder mergeCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16
                            && any_ != CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance()) {
                        any_ = CertificateSigningReplyProto.CertificateSigningReply.newBuilder((CertificateSigningReplyProto.CertificateSigningReply) any_)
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

            public CertificateSigningReplyProto.CertificateSigningReply.Builder getCertificatesigningreplyBuilder() {
                return getCertificatesigningreplyFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
                if (anyCase_ == 16 && certificatesigningreplyBuilder_ != null) {
                    return certificatesigningreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 16) {
                    return (CertificateSigningReplyProto.CertificateSigningReply) any_;
                }
                return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 16.
             */
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> getCertificatesigningreplyFieldBuilder() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ != 16) {
                        any_ = CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
                    }
                    certificatesigningreplyBuilder_ = new SingleFieldBuilderV3(
                            (CertificateSigningReplyProto.CertificateSigningReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 16;
                onChanged();
                return certificatesigningreplyBuilder_;
            }

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
                }
                if (anyCase_ == 17) {
                    return certificatesigningrequestBuilder_.getMessage();
                }
                return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
            }

            public Builder setCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest value) {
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

            public Builder setCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest.Builder builderForValue) {
                if (certificatesigningrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 17;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 17.
             */
            public Builder mergeCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17
                            && any_ != CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance()) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest.newBuilder((CertificateSigningRequestProto.CertificateSigningRequest) any_)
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

            public CertificateSigningRequestProto.CertificateSigningRequest.Builder getCertificatesigningrequestBuilder() {
                return getCertificatesigningrequestFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
                if (anyCase_ == 17 && certificatesigningrequestBuilder_ != null) {
                    return certificatesigningrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 17) {
                    return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                }
                return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 17.
             */
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> getCertificatesigningrequestFieldBuilder() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ != 17) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
                    }
                    certificatesigningrequestBuilder_ = new SingleFieldBuilderV3(
                            (CertificateSigningRequestProto.CertificateSigningRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 17;
                onChanged();
                return certificatesigningrequestBuilder_;
            }

            @Override
            public ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
                if (configurationloadrequestBuilder_ == null) {
                    if (anyCase_ == 18) {
                        return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
                    }
                    return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
                }
                if (anyCase_ == 18) {
                    return configurationloadrequestBuilder_.getMessage();
                }
                return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
            }

            public Builder setConfigurationloadrequest(ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
                if (configurationloadrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    configurationloadrequestBuilder_.setMessage(value);
                }
                anyCase_ = 18;
                return this;
            }

            /**
             * build() rejects an incomplete value here. With a field builder present, the built
             * message replaces its contents and selects field 18.
             */
            public Builder setConfigurationloadrequest(ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder builderForValue) {
                if (configurationloadrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    configurationloadrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 18;
                return this;
            }

      public Builder mergeConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          // The identity check against the default instance avoids a needless merge: merging value
          // into an empty message yields value, so value is stored as is. buildPartial keeps the
          // merged result from being rejected for missing required fields. If another case was
          // held, the else branch overwrites it.
          if (anyCase_ == 18 &&
              any_ != de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.newBuilder((de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 18) {
            configurationloadrequestBuilder_.mergeFrom(value);
          } else {
            configurationloadrequestBuilder_.setMessage(value);
          }
        }
        // The case is set after either branch, so merging also selects this member. Whatever
        // member was held before is gone.
        anyCase_ = 18;
        return this;
      }
      /**
       * This only acts when case 18 is active. In the branch without a field builder, another
       * active member is left untouched and no change is reported.
       */
      public Builder clearConfigurationloadrequest() {
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 18) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 18) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is emptied even when another case is active. The instance is kept
          // for reuse.
          configurationloadrequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Calling this selects case 18 even if nothing was set, and it drops any other member. Do
       * not call it just to inspect the oneof; use getConfigurationloadrequestOrBuilder instead.
       */
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder getConfigurationloadrequestBuilder() {
        return getConfigurationloadrequestFieldBuilder().getBuilder();
      }
      /**
       * Never returns null. When the field builder exists, it returns a live view that reflects
       * later edits made through that builder. Under another case it returns the default instance.
       */
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
        if ((anyCase_ == 18) && (configurationloadrequestBuilder_ != null)) {
          return configurationloadrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      // Creates the field builder on first use, handing it the held message and selecting this case.
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> 
          getConfigurationloadrequestFieldBuilder() {
        if (configurationloadrequestBuilder_ == null) {
          // If another case is active, any_ holds a message of a different class. It is replaced
          // by the default instance so the cast below cannot fail and the field builder starts
          // empty.
          if (!(anyCase_ == 18)) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
          }
          configurationloadrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder owns the value. any_ must not be read for case 18 while
          // this field builder exists.
          any_ = null;
        }
        // The case is selected and a change is reported on every call, including when the field
        // builder already existed.
        anyCase_ = 18;
        onChanged();;
        return configurationloadrequestBuilder_;
      }

      /**
       * Never returns null: under any other case, including 0, it returns the default instance.
       * For example, after setDatarange it returns the default CreateAccountReply even if one was
       * set before.
       */
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
        if (createaccountreplyBuilder_ == null) {
          if (anyCase_ == 19) {
            return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        } else {
          if (anyCase_ == 19) {
            return createaccountreplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }
      }
      public Builder setCreateaccountreply(de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply value) {
        if (createaccountreplyBuilder_ == null) {
          // Null is rejected up front only in this branch. Storing null in any_ under case 19
          // would break the getters, which cast it and return it unchecked.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createaccountreplyBuilder_.setMessage(value);
        }
        // Overwriting the case discards the previously held member. For example, with case 21
        // holding a DataRange, this call leaves case 19, and getDatarange then returns the default
        // instance.
        anyCase_ = 19;
        return this;
      }
      public Builder setCreateaccountreply(
          de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder builderForValue) {
        if (createaccountreplyBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue are not seen here. Unlike
          // the buildPartial used in merge, build() throws if required fields are missing, and
          // then anyCase_ is left unchanged.
          any_ = builderForValue.build();
          onChanged();
        } else {
          createaccountreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 19;
        return this;
      }
      public Builder mergeCreateaccountreply(de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply value) {
        if (createaccountreplyBuilder_ == null) {
          // Same rule as for case 18: a held default instance is replaced rather than merged into,
          // and a member of another case is overwritten.
          if (anyCase_ == 19 &&
              any_ != de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.newBuilder((de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 19) {
            createaccountreplyBuilder_.mergeFrom(value);
          } else {
            createaccountreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 19;
        return this;
      }
      public Builder clearCreateaccountreply() {
        if (createaccountreplyBuilder_ == null) {
          if (anyCase_ == 19) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 19) {
            anyCase_ = 0;
            any_ = null;
          }
          createaccountreplyBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder getCreateaccountreplyBuilder() {
        // Selects case 19 as a side effect and drops any other member, even if the returned
        // builder is never edited.
        return getCreateaccountreplyFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
        if ((anyCase_ == 19) && (createaccountreplyBuilder_ != null)) {
          return createaccountreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 19) {
            return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder> 
          getCreateaccountreplyFieldBuilder() {
        if (createaccountreplyBuilder_ == null) {
          // Any foreign member is swapped for the default instance before the cast, so a field
          // builder opened under another case starts empty.
          if (!(anyCase_ == 19)) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
          }
          createaccountreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 19;
        onChanged();;
        return createaccountreplyBuilder_;
      }

      /**
       * Case 20 is the case number of createaccountrequest. This returns the default instance,
       * never null, unless that case is active.
       */
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20) {
            return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 20) {
            return createaccountrequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }
      }
      public Builder setCreateaccountrequest(de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest value) {
        if (createaccountrequestBuilder_ == null) {
          // Same null rule as for case 19. Without a field builder, nothing else would stop null
          // from being stored and later returned by the getter.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createaccountrequestBuilder_.setMessage(value);
        }
        anyCase_ = 20;
        return this;
      }
      public Builder setCreateaccountrequest(
          de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder builderForValue) {
        if (createaccountrequestBuilder_ == null) {
          // As with case 19, the builder's current content is copied now. Later edits to
          // builderForValue do not reach this message.
          any_ = builderForValue.build();
          onChanged();
        } else {
          createaccountrequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 20;
        return this;
      }
      public Builder mergeCreateaccountrequest(de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest value) {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20 &&
              any_ != de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.newBuilder((de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 20) {
            createaccountrequestBuilder_.mergeFrom(value);
          } else {
            createaccountrequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 20;
        return this;
      }
      public Builder clearCreateaccountrequest() {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 20) {
            anyCase_ = 0;
            any_ = null;
          }
          createaccountrequestBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder getCreateaccountrequestBuilder() {
        // Selects case 20 even when only read, replacing any other member.
        return getCreateaccountrequestFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
        if ((anyCase_ == 20) && (createaccountrequestBuilder_ != null)) {
          return createaccountrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 20) {
            return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder> 
          getCreateaccountrequestFieldBuilder() {
        if (createaccountrequestBuilder_ == null) {
          if (!(anyCase_ == 20)) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
          }
          createaccountrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 20;
        onChanged();;
        return createaccountrequestBuilder_;
      }

      /**
       * Case 21 is the case number of datarange. Under any other case this returns the default
       * instance.
       */
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRange getDatarange() {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21) {
            return (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_;
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        } else {
          if (anyCase_ == 21) {
            return datarangeBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        }
      }
      public Builder setDatarange(de.prinonor.powerfolder.protocol.DataRangeProto.DataRange value) {
        if (datarangeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          // Reports the change only in the branch without a field builder. In the other branch,
          // setMessage on the field builder reports it through the parent link given at creation.
          onChanged();
        } else {
          datarangeBuilder_.setMessage(value);
        }
        anyCase_ = 21;
        return this;
      }
      public Builder setDatarange(
          de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder builderForValue) {
        if (datarangeBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          datarangeBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 21;
        return this;
      }
      public Builder mergeDatarange(de.prinonor.powerfolder.protocol.DataRangeProto.DataRange value) {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21 &&
              any_ != de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance()) {
            // The merged copy is built from a fresh builder, so the message previously held in
            // any_ is not modified.
            any_ = de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.newBuilder((de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 21) {
            datarangeBuilder_.mergeFrom(value);
          } else {
            datarangeBuilder_.setMessage(value);
          }
        }
        anyCase_ = 21;
        return this;
      }
      public Builder clearDatarange() {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 21) {
            anyCase_ = 0;
            any_ = null;
          }
          datarangeBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder getDatarangeBuilder() {
        return getDatarangeFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
        if ((anyCase_ == 21) && (datarangeBuilder_ != null)) {
          return datarangeBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 21) {
            return (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_;
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DataRangeProto.DataRange, de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder, de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder> 
          getDatarangeFieldBuilder() {
        if (datarangeBuilder_ == null) {
          // Swaps in the default instance when another case is active, so the cast below only ever
          // sees a DataRange.
          if (!(anyCase_ == 21)) {
            any_ = de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
          }
          datarangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.DataRangeProto.DataRange, de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder, de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder>(
                  (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 21;
        onChanged();;
        return datarangeBuilder_;
      }

      /**
       * Case 22 is the case number of directoryinfo. It follows the same read rules as the other
       * members.
       */
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22) {
            return (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 22) {
            return directoryinfoBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
      }
      public Builder setDirectoryinfo(de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo value) {
        if (directoryinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          directoryinfoBuilder_.setMessage(value);
        }
        anyCase_ = 22;
        return this;
      }
      public Builder setDirectoryinfo(
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder builderForValue) {
        if (directoryinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          directoryinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 22;
        return this;
      }
      public Builder mergeDirectoryinfo(de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo value) {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22 &&
              any_ != de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.newBuilder((de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 22) {
            directoryinfoBuilder_.mergeFrom(value);
          } else {
            directoryinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 22;
        return this;
      }
      public Builder clearDirectoryinfo() {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 22) {
            anyCase_ = 0;
            any_ = null;
          }
          directoryinfoBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder getDirectoryinfoBuilder() {
        // Selects case 22 as a side effect and drops any other member.
        return getDirectoryinfoFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
        if ((anyCase_ == 22) && (directoryinfoBuilder_ != null)) {
          return directoryinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 22) {
            return (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder> 
          getDirectoryinfoFieldBuilder() {
        if (directoryinfoBuilder_ == null) {
          if (!(anyCase_ == 22)) {
            any_ = de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
          }
          directoryinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder>(
                  (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 22;
        onChanged();;
        return directoryinfoBuilder_;
      }

      /**
       * Case 23 is the case number of downloadabort. Only its getter and setters are on this
       * builder.
       */
      public de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort getDownloadabort() {
        if (downloadabortBuilder_ == null) {
          if (anyCase_ == 23) {
            return (de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.getDefaultInstance();
        } else {
          if (anyCase_ == 23) {
            return downloadabortBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }
      }
      public Builder setDownloadabort(de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort value) {
        if (downloadabortBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          downloadabortBuilder_.setMessage(value);
        }
        // The case is written after the value in both branches, so a failed null check leaves the
        // previous member and case intact.
        anyCase_ = 23;
        return this;
      }
      public Builder setDownloadabort(
          de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.Builder builderForValue) {
        if (downloadabortBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          downloadabortBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 23;
        return this;
      }

            public AnyMessage.Builder mergeDownloadabort(DownloadAbortProto.DownloadAbort value) {
                if (downloadabortBuilder_ == null) {
                    if (anyCase_ == 23 &&
                            any_ != DownloadAbortProto.DownloadAbort.getDefaultInstance()) {
                        // buildPartial() is used so that the merge itself never throws on missing
                        // required fields.
                        any_ = DownloadAbortProto.DownloadAbort.newBuilder((DownloadAbortProto.DownloadAbort) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // Either a different member or none was selected, or the current value is
                        // still the default. Merge then simply replaces it, and any other member's
                        // value is lost.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, the value lives there. If case 23 is not
                    // selected, the builder holds leftover content from an earlier selection, so
                    // the value replaces it instead of being merged into it.
                    if (anyCase_ == 23) {
                        downloadabortBuilder_.mergeFrom(value);
                    } else {
                        downloadabortBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 23;
                return this;
            }

            /**
             * Only deselects when this member is the selected one. Clearing any other member
             * leaves the current selection and value alone.
             */
            public AnyMessage.Builder clearDownloadabort() {
                if (downloadabortBuilder_ == null) {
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
                    // The field builder is emptied whether or not this member is selected.
                    downloadabortBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a live builder whose edits mark this builder as changed. Calling it selects
             * case 23, as described in the field builder getter.
             */
            public DownloadAbortProto.DownloadAbort.Builder getDownloadabortBuilder() {
                return getDownloadabortFieldBuilder().getBuilder();
            }

            @Override
            public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
                // Reads never switch the selected member. When another member or none is selected,
                // the shared default instance comes back, never null.
                if ((anyCase_ == 23) && (downloadabortBuilder_ != null)) {
                    return downloadabortBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 23) {
                        return (DownloadAbortProto.DownloadAbort) any_;
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
            }

            // Lazily creates the field builder, handing the current value over to it.
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder>
            getDownloadabortFieldBuilder() {
                if (downloadabortBuilder_ == null) {
                    if (!(anyCase_ == 23)) {
                        // Another member's message may still sit in any_. Putting this type's
                        // default instance there keeps the cast below from throwing
                        // ClassCastException, and the new builder starts empty.
                        any_ = DownloadAbortProto.DownloadAbort.getDefaultInstance();
                    }
                    downloadabortBuilder_ = new SingleFieldBuilderV3(
                            (DownloadAbortProto.DownloadAbort) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder alone holds the value. any_ stays null while
                    // this member is selected, so every reader has to look at the builder first.
                    any_ = null;
                }
                // Asking for the builder selects this member even if the caller only wants to read
                // it. If another member was stored in any_, it was just replaced by a default
                // instance and is gone.
                anyCase_ = 23;
                onChanged();
                return downloadabortBuilder_;
            }

            @Override
            public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
                // Returns the default instance, never null, unless case 24 is selected. With a
                // field builder, getMessage() returns a built message rather than the live
                // builder.
                if (downloadqueuedBuilder_ == null) {
                    if (anyCase_ == 24) {
                        return (DownloadQueuedProto.DownloadQueued) any_;
                    }
                    return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                } else {
                    if (anyCase_ == 24) {
                        return (DownloadQueuedProto.DownloadQueued) downloadqueuedBuilder_.getMessage();
                    }
                    return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                }
            }

            /**
             * Selects case 24 and deselects any other member.
             */
            public AnyMessage.Builder setDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
                if (downloadqueuedBuilder_ == null) {
                    // Null is rejected before anything is stored or the case is switched.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = value;
                    onChanged();
                } else {
                    downloadqueuedBuilder_.setMessage(value);
                }
                anyCase_ = 24;
                return this;
            }

            /**
             * Builds the value at once, so later edits to builderForValue do not reach this
             * builder.
             */
            public AnyMessage.Builder setDownloadqueued(
                    DownloadQueuedProto.DownloadQueued.Builder builderForValue) {
                if (downloadqueuedBuilder_ == null) {
                    // build() is used, not buildPartial(), so a builder missing required fields
                    // throws here, before any state changes.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    downloadqueuedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 24;
                return this;
            }

            /**
             * Same merge rules as mergeDownloadabort, under case 24. A value arriving while
             * another member is selected replaces it.
             */
            public AnyMessage.Builder mergeDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
                if (downloadqueuedBuilder_ == null) {
                    if (anyCase_ == 24 &&
                            any_ != DownloadQueuedProto.DownloadQueued.getDefaultInstance()) {
                        any_ = DownloadQueuedProto.DownloadQueued.newBuilder((DownloadQueuedProto.DownloadQueued) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 24) {
                        downloadqueuedBuilder_.mergeFrom(value);
                    } else {
                        downloadqueuedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 24;
                return this;
            }

            /**
             * Resets the selection only when case 24 is the selected one.
             */
            public AnyMessage.Builder clearDownloadqueued() {
                if (downloadqueuedBuilder_ == null) {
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
                    downloadqueuedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 24, replacing any other member's value held in any_.
             */
            public DownloadQueuedProto.DownloadQueued.Builder getDownloadqueuedBuilder() {
                return getDownloadqueuedFieldBuilder().getBuilder();
            }

            /**
             * Never switches the selection. The default instance comes back unless case 24 is
             * selected.
             */
            @Override
            public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
                if ((anyCase_ == 24) && (downloadqueuedBuilder_ != null)) {
                    return downloadqueuedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 24) {
                        return (DownloadQueuedProto.DownloadQueued) any_;
                    }
                    return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for DownloadAbort: seed with the current value or the default,
             * then null out any_ and select case 24.
             */
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder>
            getDownloadqueuedFieldBuilder() {
                if (downloadqueuedBuilder_ == null) {
                    if (!(anyCase_ == 24)) {
                        any_ = DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                    }
                    downloadqueuedBuilder_ = new SingleFieldBuilderV3(
                            (DownloadQueuedProto.DownloadQueued) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 24;
                onChanged();
                return downloadqueuedBuilder_;
            }

            /**
             * Returns the default instance, never null, unless case 25 is selected.
             */
            @Override
            public DownloadRequestProto.DownloadRequest getDownloadrequest() {
                if (downloadrequestBuilder_ == null) {
                    if (anyCase_ == 25) {
                        return (DownloadRequestProto.DownloadRequest) any_;
                    }
                    return DownloadRequestProto.DownloadRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 25) {
                        return (DownloadRequestProto.DownloadRequest) downloadrequestBuilder_.getMessage();
                    }
                    return DownloadRequestProto.DownloadRequest.getDefaultInstance();
                }
            }

            /**
             * Selects case 25 and deselects any other member.
             */
            public AnyMessage.Builder setDownloadrequest(DownloadRequestProto.DownloadRequest value) {
                if (downloadrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = value;
                    onChanged();
                } else {
                    downloadrequestBuilder_.setMessage(value);
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * build() throws on an incomplete builder, before any state changes.
             */
            public AnyMessage.Builder setDownloadrequest(
                    DownloadRequestProto.DownloadRequest.Builder builderForValue) {
                if (downloadrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    downloadrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * Same merge rules as mergeDownloadabort, under case 25.
             */
            public AnyMessage.Builder mergeDownloadrequest(DownloadRequestProto.DownloadRequest value) {
                if (downloadrequestBuilder_ == null) {
                    if (anyCase_ == 25 &&
                            any_ != DownloadRequestProto.DownloadRequest.getDefaultInstance()) {
                        any_ = DownloadRequestProto.DownloadRequest.newBuilder((DownloadRequestProto.DownloadRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 25) {
                        downloadrequestBuilder_.mergeFrom(value);
                    } else {
                        downloadrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * Resets the selection only when case 25 is the selected one. The field builder, if
             * any, is emptied either way.
             */
            public AnyMessage.Builder clearDownloadrequest() {
                if (downloadrequestBuilder_ == null) {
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
                    downloadrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 25, replacing any other member's value held in any_.
             */
            public DownloadRequestProto.DownloadRequest.Builder getDownloadrequestBuilder() {
                return getDownloadrequestFieldBuilder().getBuilder();
            }

            @Override
            public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
                if ((anyCase_ == 25) && (downloadrequestBuilder_ != null)) {
                    return downloadrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 25) {
                        return (DownloadRequestProto.DownloadRequest) any_;
                    }
                    return DownloadRequestProto.DownloadRequest.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for DownloadAbort, under case 25.
             */
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder>
            getDownloadrequestFieldBuilder() {
                if (downloadrequestBuilder_ == null) {
                    if (!(anyCase_ == 25)) {
                        any_ = DownloadRequestProto.DownloadRequest.getDefaultInstance();
                    }
                    downloadrequestBuilder_ = new SingleFieldBuilderV3(
                            (DownloadRequestProto.DownloadRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 25;
                onChanged();
                return downloadrequestBuilder_;
            }

            /**
             * Returns the default instance, never null, unless case 26 is selected.
             */
            @Override
            public FileInfoProto.FileInfo getFileinfo() {
                if (fileinfoBuilder_ == null) {
                    if (anyCase_ == 26) {
                        return (FileInfoProto.FileInfo) any_;
                    }
                    return FileInfoProto.FileInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 26) {
                        return (FileInfoProto.FileInfo) fileinfoBuilder_.getMessage();
                    }
                    return FileInfoProto.FileInfo.getDefaultInstance();
                }
            }

            /**
             * Selects case 26 and deselects any other member.
             */
            public AnyMessage.Builder setFileinfo(FileInfoProto.FileInfo value) {
                if (fileinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = value;
                    onChanged();
                } else {
                    fileinfoBuilder_.setMessage(value);
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * build() throws on an incomplete builder, before any state changes.
             */
            public AnyMessage.Builder setFileinfo(
                    FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    fileinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * Same merge rules as mergeDownloadabort, under case 26.
             */
            public AnyMessage.Builder mergeFileinfo(FileInfoProto.FileInfo value) {
                if (fileinfoBuilder_ == null) {
                    if (anyCase_ == 26 &&
                            any_ != FileInfoProto.FileInfo.getDefaultInstance()) {
                        any_ = FileInfoProto.FileInfo.newBuilder((FileInfoProto.FileInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 26) {
                        fileinfoBuilder_.mergeFrom(value);
                    } else {
                        fileinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * Resets the selection only when case 26 is the selected one. The field builder, if
             * any, is emptied either way.
             */
            public AnyMessage.Builder clearFileinfo() {
                if (fileinfoBuilder_ == null) {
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
                    fileinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 26, replacing any other member's value held in any_.
             */
            public FileInfoProto.FileInfo.Builder getFileinfoBuilder() {
                return getFileinfoFieldBuilder().getBuilder();
            }

            @Override
            public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
                if ((anyCase_ == 26) && (fileinfoBuilder_ != null)) {
                    return fileinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 26) {
                        return (FileInfoProto.FileInfo) any_;
                    }
                    return FileInfoProto.FileInfo.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for DownloadAbort, under case 26.
             */
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>
            getFileinfoFieldBuilder() {
                if (fileinfoBuilder_ == null) {
                    if (!(anyCase_ == 26)) {
                        any_ = FileInfoProto.FileInfo.getDefaultInstance();
                    }
                    fileinfoBuilder_ = new SingleFieldBuilderV3(
                            (FileInfoProto.FileInfo) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 26;
                onChanged();
                return fileinfoBuilder_;
            }

            /**
             * Returns the default instance, never null, unless case 27 is selected.
             */
            @Override
            public FileLinkProto.FileLink getFilelink() {
                if (filelinkBuilder_ == null) {
                    if (anyCase_ == 27) {
                        return (FileLinkProto.FileLink) any_;
                    }
                    return FileLinkProto.FileLink.getDefaultInstance();
                } else {
                    if (anyCase_ == 27) {
                        return (FileLinkProto.FileLink) filelinkBuilder_.getMessage();
                    }
                    return FileLinkProto.FileLink.getDefaultInstance();
                }
            }

            /**
             * Selects case 27 and deselects any other member.
             */
            public AnyMessage.Builder setFilelink(FileLinkProto.FileLink value) {
                if (filelinkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = value;
                    onChanged();
                } else {
                    filelinkBuilder_.setMessage(value);
                }
                anyCase_ = 27;
                return this;
            }

            public AnyMessage.Builder setFilelink(
                    FileLinkProto.FileLink.Builder builderForValue) {
                if (filelinkBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 27;
                return this;
            }

            /**
             * Same merge rules as mergeDownloadabort, under case 27.
             */
            public AnyMessage.Builder mergeFilelink(FileLinkProto.FileLink value) {
                if (filelinkBuilder_ == null) {
                    if (anyCase_ == 27 &&
                            any_ != FileLinkProto.FileLink.getDefaultInstance()) {
                        any_ = FileLinkProto.FileLink.newBuilder((FileLinkProto.FileLink) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 27) {
                        filelinkBuilder_.mergeFrom(value);
                    } else {
                        filelinkBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 27;
                return this;
            }

            /**
             * Resets the selection only when case 27 is the selected one. The field builder, if
             * any, is emptied either way.
             */
            public AnyMessage.Builder clearFilelink() {
                if (filelinkBuilder_ == null) {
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
                    filelinkBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 27, replacing any other member's value held in any_.
             */
            public FileLinkProto.FileLink.Builder getFilelinkBuilder() {
                return getFilelinkFieldBuilder().getBuilder();
            }

            @Override
            public FileLinkProto.FileLinkOrBuilder getFilelinkOrBuilder() {
                if ((anyCase_ == 27) && (filelinkBuilder_ != null)) {
                    return filelinkBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 27) {
                        return (FileLinkProto.FileLink) any_;
                    }
                    return FileLinkProto.FileLink.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for DownloadAbort, under case 27.
             */
            private SingleFieldBuilderV3<FileLinkProto.FileLink, FileLinkProto.FileLink.Builder, FileLinkProto.FileLinkOrBuilder>
            getFilelinkFieldBuilder() {
                if (filelinkBuilder_ == null) {
                    if (!(anyCase_ == 27)) {
                        any_ = FileLinkProto.FileLink.getDefaultInstance();
                    }
                    filelinkBuilder_ = new SingleFieldBuilderV3(
                            (FileLinkProto.FileLink) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 27;
                onChanged();
                return filelinkBuilder_;
            }

            /**
             * Returns the default instance, never null, unless case 28 is selected.
             */
            @Override
            public FileLinkRemoveProto.FileLinkRemove getFilelinkremove() {
                if (filelinkremoveBuilder_ == null) {
                    if (anyCase_ == 28) {
                        return (FileLinkRemoveProto.FileLinkRemove) any_;
                    }
                    return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                } else {
                    if (anyCase_ == 28) {
                        return (FileLinkRemoveProto.FileLinkRemove) filelinkremoveBuilder_.getMessage();
                    }
                    return FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                }
            }

            /**
             * Selects case 28 and deselects any other member.
             */
            public AnyMessage.Builder setFilelinkremove(FileLinkRemoveProto.FileLinkRemove value) {
                if (filelinkremoveBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.any_ = value;
                    onChanged();
                } else {
                    filelinkremoveBuilder_.setMessage(value);
                }
                anyCase_ = 28;
                return this;
            }

            public AnyMessage.Builder setFilelinkremove(
                    FileLinkRemoveProto.FileLinkRemove.Builder builderForValue) {
                if (filelinkremoveBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkremoveBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Same merge rules as mergeDownloadabort, under case 28.
             */
            public AnyMessage.Builder mergeFilelinkremove(FileLinkRemoveProto.FileLinkRemove value) {
                if (filelinkremoveBuilder_ == null) {
                    if (anyCase_ == 28 &&
                            any_ != FileLinkRemoveProto.FileLinkRemove.getDefaultInstance()) {
                        any_ = FileLinkRemoveProto.FileLinkRemove.newBuilder((FileLinkRemoveProto.FileLinkRemove) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 28) {
                        filelinkremoveBuilder_.mergeFrom(value);
                    } else {
                        filelinkremoveBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Resets the selection only when case 28 is the selected one. The field builder, if
             * any, is emptied either way.
             */
            public AnyMessage.Builder clearFilelinkremove() {
                if (filelinkremoveBuilder_ == null) {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 28) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    filelinkremoveBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 28, replacing any other member's value held in any_.
             */
            public FileLinkRemoveProto.FileLinkRemove.Builder getFilelinkremoveBuilder() {
                return getFilelinkremoveFieldBuilder().getBuilder();
            }

            /**
             * While a field builder exists and case 28 is active, this returns a live view that
             * later edits can change. Otherwise it returns the stored message or the default
             * instance, never null.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder() {
                if ((anyCase_ == 28) && (filelinkremoveBuilder_ != null)) {
                    return filelinkremoveBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 28) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                }
            }

            /**
             * Creates or returns the field builder for case 28 and switches the oneof to that
             * member.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder> getFilelinkremoveFieldBuilder() {
                if (filelinkremoveBuilder_ == null) {
                    // When another member or none is active, any_ holds an object of another type
                    // or null. It is replaced with the default instance so the cast below
                    // succeeds, and the previously active member is dropped.
                    if (!(anyCase_ == 28)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.getDefaultInstance();
                    }
                    // The new field builder starts from the current value. getParentForChildren()
                    // lets edits made through the nested builder mark this builder as changed, and
                    // isClean() carries over whether this builder already has unreported changes.
                    filelinkremoveBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemoveOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRemoveProto.FileLinkRemove) any_, getParentForChildren(), isClean());
                    // From here on the field builder owns the value, so any_ stays null for this
                    // member. The getters look at the field builder before any_ for that reason.
                    any_ = null;
                }
                // Obtaining the field builder makes this member the active one even if nothing is
                // written through it. After this call, case 28 is reported.
                anyCase_ = 28;
                onChanged();
                return filelinkremoveBuilder_;
            }

            /**
             * Returns the default instance, never null, whenever another member is active. With a
             * field builder, the message is built from its current state.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply() {
                if (filelinkremovereplyBuilder_ == null) {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 29) {
                        return filelinkremovereplyBuilder_.getMessage();
                    }
                    // The field builder can keep content after the oneof has moved to another
                    // member. That content is ignored unless anyCase_ is 29.
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Setting any member replaces whichever member was active before, because the oneof is
             * tracked only through anyCase_ and the single any_ slot.
             */
            public Builder setFilelinkremovereply(de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply value) {
                if (filelinkremovereplyBuilder_ == null) {
                    // The explicit null check runs only on the path without a field builder.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelinkremovereplyBuilder_.setMessage(value);
                }
                // anyCase_ is updated after the value is stored on both paths. onChanged is called
                // here only on the path without a field builder.
                anyCase_ = 29;
                return this;
            }

            public Builder setFilelinkremovereply(
                    de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder builderForValue) {
                if (filelinkremovereplyBuilder_ == null) {
                    // build() runs now, so later edits to builderForValue do not reach this
                    // message. A missing required field fails here, not later.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkremovereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 29;
                return this;
            }

            public Builder mergeFilelinkremovereply(de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply value) {
                if (filelinkremovereplyBuilder_ == null) {
                    // This is an identity check against the shared default instance. If the active
                    // value is still that empty default, merging adds nothing, so value is stored
                    // directly instead of being copied through a new builder.
                    if (anyCase_ == 29 && any_ != de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merge never throws for
                        // missing fields. The merged result replaces the old instance rather than
                        // altering it.
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.newBuilder((de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, a merge happens only when this member is
                    // already active. Otherwise the builder may still hold content from an earlier
                    // activation, so setMessage overwrites it instead of merging into it.
                    if (anyCase_ == 29) {
                        filelinkremovereplyBuilder_.mergeFrom(value);
                    } else {
                        filelinkremovereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Clearing a member that is not active leaves the oneof untouched. anyCase_ drops to 0
             * only if this member was the one set.
             */
            public Builder clearFilelinkremovereply() {
                if (filelinkremovereplyBuilder_ == null) {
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
                    // The field builder is reset even when another member is active. In that case
                    // anyCase_ and any_ are left as they were.
                    filelinkremovereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a nested builder for this member and makes it active. Edits through the
             * nested builder appear in this message on the next build.
             */
            public de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder getFilelinkremovereplyBuilder() {
                return getFilelinkremovereplyFieldBuilder().getBuilder();
            }

            /**
             * Returns the live field builder view while one exists and case 29 is active.
             * Otherwise it returns the stored message or the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder() {
                if ((anyCase_ == 29) && (filelinkremovereplyBuilder_ != null)) {
                    return filelinkremovereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as for case 28. When another member was active, it is discarded
             * and the builder starts from the default instance.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder> getFilelinkremovereplyFieldBuilder() {
                if (filelinkremovereplyBuilder_ == null) {
                    if (!(anyCase_ == 29)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.getDefaultInstance();
                    }
                    filelinkremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRemoveReplyProto.FileLinkRemoveReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return filelinkremovereplyBuilder_;
            }

            /**
             * Same rules as the case 29 getter, for case 30. A retained field builder is consulted
             * only while case 30 is active.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest getFilelinkrequest() {
                if (filelinkrequestBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 30) {
                        return filelinkrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 30. The null check applies only on the path
             * without a field builder.
             */
            public Builder setFilelinkrequest(de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest value) {
                if (filelinkrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelinkrequestBuilder_.setMessage(value);
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Builds builderForValue immediately, so its later edits are not seen here.
             */
            public Builder setFilelinkrequest(
                    de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder builderForValue) {
                if (filelinkrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelinkrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Merges into an active non-default value. Otherwise it stores value as is, or
             * overwrites the field builder's content.
             */
            public Builder mergeFilelinkrequest(de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest value) {
                if (filelinkrequestBuilder_ == null) {
                    if (anyCase_ == 30 && any_ != de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.newBuilder((de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 30) {
                        filelinkrequestBuilder_.mergeFrom(value);
                    } else {
                        filelinkrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Resets the oneof only if case 30 is active. The field builder, if any, is cleared
             * regardless.
             */
            public Builder clearFilelinkrequest() {
                if (filelinkrequestBuilder_ == null) {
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
                    filelinkrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 30 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder getFilelinkrequestBuilder() {
                return getFilelinkrequestFieldBuilder().getBuilder();
            }

            /**
             * This may return a live view that changes with later edits.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder() {
                if ((anyCase_ == 30) && (filelinkrequestBuilder_ != null)) {
                    return filelinkrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 30) {
                        return (de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                }
            }

            /**
             * Switching to case 30 through here drops any other active member.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder> getFilelinkrequestFieldBuilder() {
                if (filelinkrequestBuilder_ == null) {
                    if (!(anyCase_ == 30)) {
                        any_ = de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.getDefaultInstance();
                    }
                    filelinkrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest.Builder, de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequestOrBuilder>((de.prinonor.powerfolder.protocol.FileLinkRequestProto.FileLinkRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return filelinkrequestBuilder_;
            }

            /**
             * Returns the default instance unless case 31 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileListProto.FileList getFilelist() {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                } else {
                    if (anyCase_ == 31) {
                        return filelistBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 31.
             */
            public Builder setFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(value);
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilelist(
                    de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder builderForValue) {
                if (filelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Identity comparison with the default instance decides between merging and plain
             * replacement.
             */
            public Builder mergeFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 31 && any_ != de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.newBuilder((de.prinonor.powerfolder.protocol.FileListProto.FileList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        filelistBuilder_.mergeFrom(value);
                    } else {
                        filelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Clears case 31 only when it is the active member.
             */
            public Builder clearFilelist() {
                if (filelistBuilder_ == null) {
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
                    filelistBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 31 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder getFilelistBuilder() {
                return getFilelistFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 31.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder getFilelistOrBuilder() {
                if ((anyCase_ == 31) && (filelistBuilder_ != null)) {
                    return filelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 31) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Seeds the field builder with the default instance when case 31 was not active.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder> getFilelistFieldBuilder() {
                if (filelistBuilder_ == null) {
                    if (!(anyCase_ == 31)) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                    }
                    filelistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder>((de.prinonor.powerfolder.protocol.FileListProto.FileList) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return filelistBuilder_;
            }

            /**
             * Returns the default instance unless case 32 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest getFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 32) {
                        return filelistrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 32.
             */
            public Builder setFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilelistrequest(
                    de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder builderForValue) {
                if (filelistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Merges only into an active non-default value. Otherwise it replaces.
             */
            public Builder mergeFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 32 && any_ != de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.newBuilder((de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        filelistrequestBuilder_.mergeFrom(value);
                    } else {
                        filelistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * Clears case 32 only when it is the active member.
             */
            public Builder clearFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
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
                    filelistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 32 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder getFilelistrequestBuilder() {
                return getFilelistrequestFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 32.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
                if ((anyCase_ == 32) && (filelistrequestBuilder_ != null)) {
                    return filelistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 32) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Seeds the field builder with the default instance when case 32 was not active.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder> getFilelistrequestFieldBuilder() {
                if (filelistrequestBuilder_ == null) {
                    if (!(anyCase_ == 32)) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                    }
                    filelistrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder>((de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return filelistrequestBuilder_;
            }

            /**
             * Returns the default instance unless case 33 is active.
             */
            @Override
            public
            de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                } else {
                    if (anyCase_ == 33) {
                        return filepartinfolistBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                }
            }

            /**
             * Replaces any active member with case 33.
             */
            public Builder setFilepartinfolist(de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList value) {
                if (filepartinfolistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(value);
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it are not seen.
             */
            public Builder setFilepartinfolist(
                    de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.Builder builderForValue) {
                if (filepartinfolistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * Merges only into an active non-default value. Otherwise it replaces.
             */
            public Builder mergeFilepartinfolist(de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList value) {
                if (filepartinfolistBuilder_ == null) {
                    if (anyCase_ == 33 && any_ != de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.newBuilder((de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 33) {
                        filepartinfolistBuilder_.mergeFrom(value);
                    } else {
                        filepartinfolistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * Clears case 33 only when it is the active member.
             */
            public Builder clearFilepartinfolist() {
                if (filepartinfolistBuilder_ == null) {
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
                    filepartinfolistBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates case 33 and returns its nested builder.
             */
            public de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.Builder getFilepartinfolistBuilder() {
                return getFilepartinfolistFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view while a field builder exists for the active case 33.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder() {
                if ((anyCase_ == 33) && (filepartinfolistBuilder_ != null)) {
                    return filepartinfolistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 33) {
                        return (de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                }
            }

            /**
             * Reads the member from any_ or from its field builder, whichever currently owns it.
             * Returns the default instance when another member, or none, is active, so callers
             * never get null.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
                    if (anyCase_ == 34) {
                        return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                    }
                    return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                }
                // A field builder can outlive a switch to another member. Its content is then
                // stale, so the case is checked before it is read.
                if (anyCase_ == 34) {
                    return filepartinfolistreplyBuilder_.getMessage();
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Selects filepartinfolistreply as the active member and stores value, replacing any
             * other member.
             */
            public Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply value) {
                if (filepartinfolistreplyBuilder_ == null) {
                    // Null is rejected here. In the field-builder branch the null check is left to
                    // SingleFieldBuilderV3.setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // The field builder was made with getParentForChildren(), so it passes the
                    // change to this builder itself. That is why there is no onChanged() call in
                    // this branch.
                    filepartinfolistreplyBuilder_.setMessage(value);
                }
                // Set last in both branches, so the case changes only once the value has been
                // stored.
                anyCase_ = 34;
                return this;
            }

            /**
             * Builds the given builder at call time. Later edits to builderForValue do not reach
             * this message.
             */
            public Builder setFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply.Builder builderForValue) {
                if (filepartinfolistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 34;
                return this;
            }

            /**
             * Merges value into the current filepartinfolistreply if that member is active;
             * otherwise value simply becomes the active member.
             */
            public Builder mergeFilepartinfolistreply(FilePartInfoListReplyProto.FilePartInfoListReply value) {
                if (filepartinfolistreplyBuilder_ == null) {
                    // An identity comparison with the default instance. A default or foreign-case
                    // value has nothing worth merging into, so value is taken as it is.
                    if (anyCase_ == 34 && any_ != FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merged result may
                        // still be incomplete until the outer build().
                        any_ =
                                FilePartInfoListReplyProto.FilePartInfoListReply.newBuilder((FilePartInfoListReplyProto.FilePartInfoListReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 34) {
                        filepartinfolistreplyBuilder_.mergeFrom(value);
                    } else {
                        filepartinfolistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 34;
                return this;
            }

            /**
             * Resets the oneof only if this member is the active one. Clearing a member that is
             * not set leaves the other member untouched.
             */
            public Builder clearFilepartinfolistreply() {
                if (filepartinfolistreplyBuilder_ == null) {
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
                    // The field builder is emptied even when another member is active, so a later
                    // getFilepartinfolistreplyBuilder() starts from the default.
                    filepartinfolistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to filepartinfolistreply as a side effect, even if only a read
             * was intended. Edits to the returned builder change this message directly.
             */
            public FilePartInfoListReplyProto.FilePartInfoListReply.Builder getFilepartinfolistreplyBuilder() {
                return getFilepartinfolistreplyFieldBuilder().getBuilder();
            }

            /**
             * Gives the live field builder's view when one exists, so callers see unbuilt edits;
             * otherwise the stored message or the default.
             */
            @Override
            public FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder() {
                if (anyCase_ == 34 && filepartinfolistreplyBuilder_ != null) {
                    return filepartinfolistreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 34) {
                    return (FilePartInfoListReplyProto.FilePartInfoListReply) any_;
                }
                return FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
            }

            /**
             * Creates this member's field builder on first use and hands it ownership of the
             * current value.
             */
            private SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder> getFilepartinfolistreplyFieldBuilder() {
                if (filepartinfolistreplyBuilder_ == null) {
                    // If another member, or none, is active, its value is dropped and the new
                    // field builder starts from the default instance.
                    if (!(anyCase_ == 34)) {
                        any_ = FilePartInfoListReplyProto.FilePartInfoListReply.getDefaultInstance();
                    }
                    filepartinfolistreplyBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListReplyProto.FilePartInfoListReply, FilePartInfoListReplyProto.FilePartInfoListReply.Builder, FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder>(
                                    (FilePartInfoListReplyProto.FilePartInfoListReply) any_,
                                    getParentForChildren(),
                                    isClean());
                    // The field builder now owns the value. any_ is cleared so there is a single
                    // source of truth.
                    any_ = null;
                }
                // Getting the field builder always makes this member active, which discards any
                // other member.
                anyCase_ = 34;
                // Called even when the builder already existed, because the case may just have
                // changed.
                onChanged();
                return filepartinfolistreplyBuilder_;
            }

            /**
             * Same ownership rules as getFilepartinfolistreply, for case 35.
             */
            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 35) {
                        return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                    }
                    return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                }
                if (anyCase_ == 35) {
                    return filepartinfolistrequestBuilder_.getMessage();
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Makes filepartinfolistrequest active, replacing any other member. Null is rejected
             * when no field builder exists.
             */
            public Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest value) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * The builder argument is built now, and later changes to it are not seen.
             */
            public Builder setFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest.Builder builderForValue) {
                if (filepartinfolistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfolistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * Merges only when case 35 is active and holds a non-default value; otherwise value is
             * adopted as it is.
             */
            public Builder mergeFilepartinfolistrequest(FilePartInfoListRequestProto.FilePartInfoListRequest value) {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (anyCase_ == 35 && any_ != FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance()) {
                        any_ =
                                FilePartInfoListRequestProto.FilePartInfoListRequest.newBuilder((FilePartInfoListRequestProto.FilePartInfoListRequest) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 35) {
                        filepartinfolistrequestBuilder_.mergeFrom(value);
                    } else {
                        filepartinfolistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 35;
                return this;
            }

            /**
             * No-op unless case 35 is active, apart from emptying an existing field builder.
             */
            public Builder clearFilepartinfolistrequest() {
                if (filepartinfolistrequestBuilder_ == null) {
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
                    filepartinfolistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: forces case 35 and drops any other member.
             */
            public FilePartInfoListRequestProto.FilePartInfoListRequest.Builder getFilepartinfolistrequestBuilder() {
                return getFilepartinfolistrequestFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder() {
                if (anyCase_ == 35 && filepartinfolistrequestBuilder_ != null) {
                    return filepartinfolistrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 35) {
                    return (FilePartInfoListRequestProto.FilePartInfoListRequest) any_;
                }
                return FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
            }

            /**
             * Lazily creates the case-35 field builder, seeding it from any_ or the default, and
             * hands it ownership of the value.
             */
            private SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder> getFilepartinfolistrequestFieldBuilder() {
                if (filepartinfolistrequestBuilder_ == null) {
                    if (!(anyCase_ == 35)) {
                        any_ = FilePartInfoListRequestProto.FilePartInfoListRequest.getDefaultInstance();
                    }
                    filepartinfolistrequestBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListRequestProto.FilePartInfoListRequest, FilePartInfoListRequestProto.FilePartInfoListRequest.Builder, FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder>(
                                    (FilePartInfoListRequestProto.FilePartInfoListRequest) any_,
                                    getParentForChildren(),
                                    isClean());
                    // Ownership moves to the field builder, so any_ is nulled.
                    any_ = null;
                }
                anyCase_ = 35;
                onChanged();
                return filepartinfolistrequestBuilder_;
            }

            /**
             * Case 36 follows the same oneof rules. The default instance is returned when
             * filepartinfo is not active.
             */
            @Override
            public FilePartInfoProto.FilePartInfo getFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 36) {
                        return (FilePartInfoProto.FilePartInfo) any_;
                    }
                    return FilePartInfoProto.FilePartInfo.getDefaultInstance();
                }
                if (anyCase_ == 36) {
                    return filepartinfoBuilder_.getMessage();
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Makes filepartinfo active. Null is rejected when no field builder exists.
             */
            public Builder setFilepartinfo(FilePartInfoProto.FilePartInfo value) {
                if (filepartinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(value);
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Snapshots builderForValue via build(), so later edits are not seen.
             */
            public Builder setFilepartinfo(FilePartInfoProto.FilePartInfo.Builder builderForValue) {
                if (filepartinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Merges only into an active, non-default case-36 value; otherwise value is adopted.
             */
            public Builder mergeFilepartinfo(FilePartInfoProto.FilePartInfo value) {
                if (filepartinfoBuilder_ == null) {
                    if (anyCase_ == 36 && any_ != FilePartInfoProto.FilePartInfo.getDefaultInstance()) {
                        any_ =
                                FilePartInfoProto.FilePartInfo.newBuilder((FilePartInfoProto.FilePartInfo) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 36) {
                        filepartinfoBuilder_.mergeFrom(value);
                    } else {
                        filepartinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 36;
                return this;
            }

            /**
             * Leaves other members alone when case 36 is not active.
             */
            public Builder clearFilepartinfo() {
                if (filepartinfoBuilder_ == null) {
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
                    filepartinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 36 and discards any other member.
             */
            public FilePartInfoProto.FilePartInfo.Builder getFilepartinfoBuilder() {
                return getFilepartinfoFieldBuilder().getBuilder();
            }

            @Override
            public FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder() {
                if (anyCase_ == 36 && filepartinfoBuilder_ != null) {
                    return filepartinfoBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 36) {
                    return (FilePartInfoProto.FilePartInfo) any_;
                }
                return FilePartInfoProto.FilePartInfo.getDefaultInstance();
            }

            /**
             * Lazily creates the case-36 field builder and moves the value out of any_.
             */
            private SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder> getFilepartinfoFieldBuilder() {
                if (filepartinfoBuilder_ == null) {
                    if (!(anyCase_ == 36)) {
                        any_ = FilePartInfoProto.FilePartInfo.getDefaultInstance();
                    }
                    filepartinfoBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoProto.FilePartInfo, FilePartInfoProto.FilePartInfo.Builder, FilePartInfoProto.FilePartInfoOrBuilder>(
                                    (FilePartInfoProto.FilePartInfo) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                anyCase_ = 36;
                onChanged();
                return filepartinfoBuilder_;
            }

            /**
             * Case 37 follows the same rules. A stale field builder is ignored unless case 37 is
             * active.
             */
            @Override
            public FilePartReplyProto.FilePartReply getFilepartreply() {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 37) {
                        return (FilePartReplyProto.FilePartReply) any_;
                    }
                    return FilePartReplyProto.FilePartReply.getDefaultInstance();
                }
                if (anyCase_ == 37) {
                    return filepartreplyBuilder_.getMessage();
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Makes filepartreply active, replacing any other member. Null is rejected when no
             * field builder exists.
             */
            public Builder setFilepartreply(FilePartReplyProto.FilePartReply value) {
                if (filepartreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(value);
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * The argument is built once, here.
             */
            public Builder setFilepartreply(FilePartReplyProto.FilePartReply.Builder builderForValue) {
                if (filepartreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * Merges only into an active, non-default case-37 value; otherwise value is adopted.
             */
            public Builder mergeFilepartreply(FilePartReplyProto.FilePartReply value) {
                if (filepartreplyBuilder_ == null) {
                    if (anyCase_ == 37 && any_ != FilePartReplyProto.FilePartReply.getDefaultInstance()) {
                        any_ =
                                FilePartReplyProto.FilePartReply.newBuilder((FilePartReplyProto.FilePartReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 37) {
                        filepartreplyBuilder_.mergeFrom(value);
                    } else {
                        filepartreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 37;
                return this;
            }

            /**
             * Leaves other members alone when case 37 is not active.
             */
            public Builder clearFilepartreply() {
                if (filepartreplyBuilder_ == null) {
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
                    filepartreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 37.
             */
            public FilePartReplyProto.FilePartReply.Builder getFilepartreplyBuilder() {
                return getFilepartreplyFieldBuilder().getBuilder();
            }

            @Override
            public FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder() {
                if (anyCase_ == 37 && filepartreplyBuilder_ != null) {
                    return filepartreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 37) {
                    return (FilePartReplyProto.FilePartReply) any_;
                }
                return FilePartReplyProto.FilePartReply.getDefaultInstance();
            }

            /**
             * Lazily creates the case-37 field builder. Afterwards any_ is null and the builder
             * holds the value.
             */
            private SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder> getFilepartreplyFieldBuilder() {
                if (filepartreplyBuilder_ == null) {
                    if (!(anyCase_ == 37)) {
                        any_ = FilePartReplyProto.FilePartReply.getDefaultInstance();
                    }
                    filepartreplyBuilder_ =
                            new SingleFieldBuilderV3<FilePartReplyProto.FilePartReply, FilePartReplyProto.FilePartReply.Builder, FilePartReplyProto.FilePartReplyOrBuilder>(
                                    (FilePartReplyProto.FilePartReply) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                anyCase_ = 37;
                onChanged();
                return filepartreplyBuilder_;
            }

            /**
             * Case 38 follows the same rules. The default instance is returned when
             * filepartrequest is not active.
             */
            @Override
            public FilePartRequestProto.FilePartRequest getFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 38) {
                        return (FilePartRequestProto.FilePartRequest) any_;
                    }
                    return FilePartRequestProto.FilePartRequest.getDefaultInstance();
                }
                if (anyCase_ == 38) {
                    return filepartrequestBuilder_.getMessage();
                }
                return FilePartRequestProto.FilePartRequest.getDefaultInstance();
            }

            /**
             * Makes filepartrequest active. Null is rejected when no field builder exists.
             */
            public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest value) {
                if (filepartrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartrequestBuilder_.setMessage(value);
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * The argument is built once, here.
             */
            public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest.Builder builderForValue) {
                if (filepartrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * Merges only into an active, non-default case-38 value; otherwise value is adopted.
             */
            public Builder mergeFilepartrequest(FilePartRequestProto.FilePartRequest value) {
                if (filepartrequestBuilder_ == null) {
                    if (anyCase_ == 38 && any_ != FilePartRequestProto.FilePartRequest.getDefaultInstance()) {
                        any_ =
                                FilePartRequestProto.FilePartRequest.newBuilder((FilePartRequestProto.FilePartRequest) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 38) {
                        filepartrequestBuilder_.mergeFrom(value);
                    } else {
                        filepartrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 38;
                return this;
            }

            /**
             * Leaves other members alone when case 38 is not active.
             */
            public Builder clearFilepartrequest() {
                if (filepartrequestBuilder_ == null) {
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
                    filepartrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 38 and discards any other member.
             */
            public FilePartRequestProto.FilePartRequest.Builder getFilepartrequestBuilder() {
                return getFilepartrequestFieldBuilder().getBuilder();
            }

            /**
             * Lazily creates the case-33 field builder for filepartinfolist, seeding it from the
             * default when another member is active.
             */
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> getFilepartinfolistFieldBuilder() {
                if (filepartinfolistBuilder_ == null) {
                    if (!(anyCase_ == 33)) {
                        any_ = FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
                    }
                    filepartinfolistBuilder_ =
                            new SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder>(
                                    (FilePartInfoListProto.FilePartInfoList) any_,
                                    getParentForChildren(),
                                    isClean());
                    any_ = null;
                }
                // Forces case 33 and notifies the parent, as the other field-builder getters do.
                anyCase_ = 33;
                onChanged();
                return filepartinfolistBuilder_;
            }

      @Override
      public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
        // The field builder is checked first because, once it exists, edits made through the
        // nested builder are visible only there, not in any_.
        if ((anyCase_ == 38) && (filepartrequestBuilder_ != null)) {
          return filepartrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 38) {
            return (FilePartRequestProto.FilePartRequest) any_;
          }
          // Never returns null. When another member or none is set, the shared default instance
          // stands in.
          return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> 
          getFilepartrequestFieldBuilder() {
        if (filepartrequestBuilder_ == null) {
          if (!(anyCase_ == 38)) {
            // A field builder can only wrap a FilePartRequest. When another member or none is set,
            // any_ is replaced by the default instance before the cast below, which would
            // otherwise throw ClassCastException. So requesting this builder drops any other
            // member that was set.
            any_ = FilePartRequestProto.FilePartRequest.getDefaultInstance();
          }
          // The nested builder reports its edits to this builder through getParentForChildren().
          filepartrequestBuilder_ = new SingleFieldBuilderV3<
              FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>(
                  (FilePartRequestProto.FilePartRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the value lives only in the field builder and any_ stays null. Readers
          // must therefore check the field builder first.
          any_ = null;
        }
        // The oneof switches to field 38 even when the builder already existed, so later getters
        // report this member as set.
        anyCase_ = 38;
        onChanged();;
        return filepartrequestBuilder_;
      }

      @Override
      public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
        // While a field builder exists, its content is returned only when field 39 is set.
        // Otherwise the default instance comes back, even if the builder still holds older
        // content.
        if (foldercreatereplyBuilder_ == null) {
          if (anyCase_ == 39) {
            return (FolderCreateReplyProto.FolderCreateReply) any_;
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        } else {
          if (anyCase_ == 39) {
            return foldercreatereplyBuilder_.getMessage();
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
      }
      public Builder setFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
        if (foldercreatereplyBuilder_ == null) {
          // A null value throws before any field changes, so the builder keeps its previous member
          // and case.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          foldercreatereplyBuilder_.setMessage(value);
        }
        // Set after the value is stored, so the case always matches what any_ or the field builder
        // holds. Setting this member displaces whichever other member was set.
        anyCase_ = 39;
        return this;
      }
      public Builder setFoldercreatereply(
          FolderCreateReplyProto.FolderCreateReply.Builder builderForValue) {
        if (foldercreatereplyBuilder_ == null) {
          // A null builderForValue throws on build() before any field changes.
          any_ = builderForValue.build();
          onChanged();
        } else {
          foldercreatereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 39;
        return this;
      }
      public Builder mergeFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
        if (foldercreatereplyBuilder_ == null) {
          // This is an identity compare with the default instance. When the held value is the
          // default there is nothing to keep, so the incoming value is taken as it is. When
          // another member is set, nothing is combined across types and value simply replaces it.
          // Example: anyCase_ 40 with a FolderCreateRequest in any_, then
          // mergeFoldercreatereply(r), leaves any_ == r and anyCase_ 39.
          if (anyCase_ == 39 &&
              any_ != FolderCreateReplyProto.FolderCreateReply.getDefaultInstance()) {
            // buildPartial skips the required-field check, so the merged value may still be
            // incomplete here.
            any_ = FolderCreateReplyProto.FolderCreateReply.newBuilder((FolderCreateReplyProto.FolderCreateReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 39) {
            foldercreatereplyBuilder_.mergeFrom(value);
          } else {
            foldercreatereplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 39;
        return this;
      }
      public Builder clearFoldercreatereply() {
        if (foldercreatereplyBuilder_ == null) {
          // Clearing acts only when this member is the set one. Clearing a member that is not set
          // leaves the other member and its case untouched.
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
          // The field builder is reset even when another member is set. This reset does not touch
          // anyCase_.
          foldercreatereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * Switches the oneof to field 39 and discards any other member that was set, even if the
       * caller only reads from the returned builder.
       */
      public FolderCreateReplyProto.FolderCreateReply.Builder getFoldercreatereplyBuilder() {
        return getFoldercreatereplyFieldBuilder().getBuilder();
      }
      @Override
      public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
        if ((anyCase_ == 39) && (foldercreatereplyBuilder_ != null)) {
          return foldercreatereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (FolderCreateReplyProto.FolderCreateReply) any_;
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> 
          getFoldercreatereplyFieldBuilder() {
        if (foldercreatereplyBuilder_ == null) {
          // Same rule as for field 38: requesting this builder drops another set member so the
          // cast below cannot fail.
          if (!(anyCase_ == 39)) {
            any_ = FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
          }
          foldercreatereplyBuilder_ = new SingleFieldBuilderV3<
              FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>(
                  (FolderCreateReplyProto.FolderCreateReply) any_,
                  getParentForChildren(),
                  isClean());
          // The value now lives only in the field builder, so any_ stays null for field 39.
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();;
        return foldercreatereplyBuilder_;
      }

      @Override
      public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
        if (foldercreaterequestBuilder_ == null) {
          if (anyCase_ == 40) {
            return (FolderCreateRequestProto.FolderCreateRequest) any_;
          }
          return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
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
        anyCase_ = 40;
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
        anyCase_ = 40;
        return this;
      }
      public Builder mergeFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
        if (foldercreaterequestBuilder_ == null) {
          // Same merge rule as for field 39: only a non-default FolderCreateRequest already set is
          // combined with value; anything else is replaced.
          if (anyCase_ == 40 &&
              any_ != FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance()) {
            any_ = FolderCreateRequestProto.FolderCreateRequest.newBuilder((FolderCreateRequestProto.FolderCreateRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            foldercreaterequestBuilder_.mergeFrom(value);
          } else {
            foldercreaterequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 40;
        return this;
      }
      public Builder clearFoldercreaterequest() {
        if (foldercreaterequestBuilder_ == null) {
          // Acts only when field 40 is the set member.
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
          foldercreaterequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 40 the set member and drops any other.
       */
      public FolderCreateRequestProto.FolderCreateRequest.Builder getFoldercreaterequestBuilder() {
        return getFoldercreaterequestFieldBuilder().getBuilder();
      }
      @Override
      public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
        if ((anyCase_ == 40) && (foldercreaterequestBuilder_ != null)) {
          return foldercreaterequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (FolderCreateRequestProto.FolderCreateRequest) any_;
          }
          return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> 
          getFoldercreaterequestFieldBuilder() {
        if (foldercreaterequestBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 40)) {
            any_ = FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
          }
          foldercreaterequestBuilder_ = new SingleFieldBuilderV3<
              FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>(
                  (FolderCreateRequestProto.FolderCreateRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 40;
        onChanged();;
        return foldercreaterequestBuilder_;
      }

      @Override
      public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
        if (folderfileschangedBuilder_ == null) {
          if (anyCase_ == 41) {
            return (FolderFilesChangedProto.FolderFilesChanged) any_;
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return folderfileschangedBuilder_.getMessage();
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
      }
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
        anyCase_ = 41;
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
        anyCase_ = 41;
        return this;
      }
      public Builder mergeFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
        if (folderfileschangedBuilder_ == null) {
          // Only a non-default FolderFilesChanged already set is combined with value; anything
          // else is replaced.
          if (anyCase_ == 41 &&
              any_ != FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance()) {
            any_ = FolderFilesChangedProto.FolderFilesChanged.newBuilder((FolderFilesChangedProto.FolderFilesChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            folderfileschangedBuilder_.mergeFrom(value);
          } else {
            folderfileschangedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 41;
        return this;
      }
      public Builder clearFolderfileschanged() {
        if (folderfileschangedBuilder_ == null) {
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
          folderfileschangedBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 41 the set member and drops any other.
       */
      public FolderFilesChangedProto.FolderFilesChanged.Builder getFolderfileschangedBuilder() {
        return getFolderfileschangedFieldBuilder().getBuilder();
      }
      @Override
      public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
        if ((anyCase_ == 41) && (folderfileschangedBuilder_ != null)) {
          return folderfileschangedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (FolderFilesChangedProto.FolderFilesChanged) any_;
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> 
          getFolderfileschangedFieldBuilder() {
        if (folderfileschangedBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 41)) {
            any_ = FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
          }
          folderfileschangedBuilder_ = new SingleFieldBuilderV3<
              FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>(
                  (FolderFilesChangedProto.FolderFilesChanged) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();;
        return folderfileschangedBuilder_;
      }

      @Override
      public FolderInfoProto.FolderInfo getFolderinfo() {
        if (folderinfoBuilder_ == null) {
          if (anyCase_ == 42) {
            return (FolderInfoProto.FolderInfo) any_;
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return folderinfoBuilder_.getMessage();
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
      }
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
        anyCase_ = 42;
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
        anyCase_ = 42;
        return this;
      }
      public Builder mergeFolderinfo(FolderInfoProto.FolderInfo value) {
        if (folderinfoBuilder_ == null) {
          // Only a non-default FolderInfo already set is combined with value; anything else is
          // replaced.
          if (anyCase_ == 42 &&
              any_ != FolderInfoProto.FolderInfo.getDefaultInstance()) {
            any_ = FolderInfoProto.FolderInfo.newBuilder((FolderInfoProto.FolderInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            folderinfoBuilder_.mergeFrom(value);
          } else {
            folderinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 42;
        return this;
      }
      public Builder clearFolderinfo() {
        if (folderinfoBuilder_ == null) {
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
          folderinfoBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 42 the set member and drops any other.
       */
      public FolderInfoProto.FolderInfo.Builder getFolderinfoBuilder() {
        return getFolderinfoFieldBuilder().getBuilder();
      }
      @Override
      public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
        if ((anyCase_ == 42) && (folderinfoBuilder_ != null)) {
          return folderinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (FolderInfoProto.FolderInfo) any_;
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> 
          getFolderinfoFieldBuilder() {
        if (folderinfoBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 42)) {
            any_ = FolderInfoProto.FolderInfo.getDefaultInstance();
          }
          folderinfoBuilder_ = new SingleFieldBuilderV3<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  (FolderInfoProto.FolderInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();;
        return folderinfoBuilder_;
      }

      @Override
      public FolderListProto.FolderList getFolderlist() {
        if (folderlistBuilder_ == null) {
          if (anyCase_ == 43) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return folderlistBuilder_.getMessage();
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }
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
        anyCase_ = 43;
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
        anyCase_ = 43;
        return this;
      }
      public Builder mergeFolderlist(FolderListProto.FolderList value) {
        if (folderlistBuilder_ == null) {
          // Only a non-default FolderList already set is combined with value; anything else is
          // replaced.
          if (anyCase_ == 43 &&
              any_ != FolderListProto.FolderList.getDefaultInstance()) {
            any_ = FolderListProto.FolderList.newBuilder((FolderListProto.FolderList) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 43) {
            folderlistBuilder_.mergeFrom(value);
          } else {
            folderlistBuilder_.setMessage(value);
          }
        }
        anyCase_ = 43;
        return this;
      }
      public Builder clearFolderlist() {
        if (folderlistBuilder_ == null) {
          // Acts only when field 43 is the set member; clearing leaves other members alone.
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
          folderlistBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 43 the set member and drops any other.
       */
      public FolderListProto.FolderList.Builder getFolderlistBuilder() {
        return getFolderlistFieldBuilder().getBuilder();
      }
      @Override
      public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
        // The field builder is checked first, since edits made through it are not reflected in
        // any_.
        if ((anyCase_ == 43) && (folderlistBuilder_ != null)) {
          return folderlistBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 43) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }

            /**
             * Creates the nested builder on first use and selects the folderlist case. Any value
             * held for another case is replaced by the default instance here, so that value is
             * lost once this runs.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>
            getFolderlistFieldBuilder() {
                if (folderlistBuilder_ == null) {
                    // Seeds the nested builder with the current folderlist value only when that
                    // case is selected. Otherwise it starts from an empty default, so it never
                    // starts from another case's message.
                    if (!(anyCase_ == 43)) {
                        any_ = FolderListProto.FolderList.getDefaultInstance();
                    }
                    // Passing the parent and isClean() links the nested builder to this one, so
                    // edits made through it mark this builder as changed.
                    folderlistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>(
                            (FolderListProto.FolderList) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the nested builder owns the value. any_ stays null while
                    // folderlist is selected, and the value is read through folderlistBuilder_.
                    any_ = null;
                }
                // This runs even when the builder already existed, so asking for it always
                // switches the oneof to this case.
                anyCase_ = 43;
                onChanged();;
                return folderlistBuilder_;
            }

            @Override
            public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
                // Never returns null: when another case or none is selected, the shared default
                // instance is returned. With a nested builder the value comes from it, because
                // any_ is null then.
                if (folderremovereplyBuilder_ == null) {
                    if (anyCase_ == 44) {
                        return (FolderRemoveReplyProto.FolderRemoveReply) any_;
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 44) {
                        return folderremovereplyBuilder_.getMessage();
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Selects the folderremovereply case (44), replacing whatever case was set before.
             */
            public Builder setFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
                if (folderremovereplyBuilder_ == null) {
                    // The null check runs before any state changes, so a NullPointerException
                    // leaves the previous case and value as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderremovereplyBuilder_.setMessage(value);
                }
                // Every setter assigns the case last, after the value is stored. Whatever case was
                // selected before is discarded.
                anyCase_ = 44;
                return this;
            }

            /**
             * Like the other setFolderremovereply, but stores a built copy of builderForValue.
             */
            public Builder setFolderremovereply(
                    FolderRemoveReplyProto.FolderRemoveReply.Builder builderForValue) {
                // build() takes a snapshot, so later edits to builderForValue do not reach this
                // message. If build() throws, this builder is left unchanged.
                if (folderremovereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderremovereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Merges into the current value when folderremovereply is already selected, and
             * otherwise behaves like setFolderremovereply.
             */
            public Builder mergeFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
                if (folderremovereplyBuilder_ == null) {
                    // The identity check against the shared default instance skips the copy when
                    // there is nothing to merge into. In that case the incoming value is simply
                    // taken over.
                    if (anyCase_ == 44
                            && any_ != FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even when it is not fully
                        // initialized, so this step does not throw for missing fields.
                        any_ = FolderRemoveReplyProto.FolderRemoveReply.newBuilder((FolderRemoveReplyProto.FolderRemoveReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // When another case or none is selected, merge acts as a set: the other
                        // case's value is dropped, not combined.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a nested builder present, only a value already in this case is merged
                    // field by field. Otherwise the builder's content is replaced outright.
                    if (anyCase_ == 44) {
                        folderremovereplyBuilder_.mergeFrom(value);
                    } else {
                        folderremovereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 44;
                return this;
            }

            /**
             * Leaves the oneof with no case (0) only when folderremovereply was the selected one.
             */
            public Builder clearFolderremovereply() {
                if (folderremovereplyBuilder_ == null) {
                    // Without a nested builder, clearing an unselected case changes nothing and
                    // does not mark the builder changed.
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // The case is reset only when this field is the selected one. Clearing an
                    // unselected field leaves the other case's value in place.
                    if (anyCase_ == 44) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is emptied even when another case is selected, so
                    // switching back later starts from an empty message.
                    folderremovereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderremovereply and returns a live builder. Edits made
             * through it show up in this message.
             */
            public FolderRemoveReplyProto.FolderRemoveReply.Builder getFolderremovereplyBuilder() {
                return (FolderRemoveReplyProto.FolderRemoveReply.Builder) getFolderremovereplyFieldBuilder()
                        .getBuilder();
            }

            /**
             * The result is the live nested builder when one exists and this case is selected.
             * Otherwise it is the stored message or the default, so it may be either kind of
             * object.
             */
            @Override
            public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
                if ((anyCase_ == 44) && (folderremovereplyBuilder_ != null)) {
                    return folderremovereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 44) {
                        return (FolderRemoveReplyProto.FolderRemoveReply) any_;
                    }
                    return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                }
            }

            /**
             * Follows the same rules as getFolderlistFieldBuilder: it seeds from the current value
             * or an empty default, takes over any_, and selects case 44.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>
            getFolderremovereplyFieldBuilder() {
                if (folderremovereplyBuilder_ == null) {
                    if (!(anyCase_ == 44)) {
                        any_ = FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
                    }
                    folderremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>(
                            (FolderRemoveReplyProto.FolderRemoveReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 44;
                onChanged();;
                return folderremovereplyBuilder_;
            }

            /**
             * Same reading rules as getFolderremovereply, for case 45. It returns the default
             * instance, never null, when folderremoverequest is not selected.
             */
            @Override
            public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
                if (folderremoverequestBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return folderremoverequestBuilder_.getMessage();
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                }
            }

            /**
             * Selects case 45. A null value throws before any state changes.
             */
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
                anyCase_ = 45;
                return this;
            }

            /**
             * Builds builderForValue once, so later edits to it are not seen here.
             */
            public Builder setFolderremoverequest(
                    FolderRemoveRequestProto.FolderRemoveRequest.Builder builderForValue) {
                if (folderremoverequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderremoverequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Merges only into an existing folderremoverequest value. With any other case
             * selected, it replaces that case.
             */
            public Builder mergeFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
                if (folderremoverequestBuilder_ == null) {
                    if (anyCase_ == 45
                            && any_ != FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance()) {
                        any_ = FolderRemoveRequestProto.FolderRemoveRequest.newBuilder((FolderRemoveRequestProto.FolderRemoveRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 45) {
                        folderremoverequestBuilder_.mergeFrom(value);
                    } else {
                        folderremoverequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Resets to no case only when 45 is selected, but always empties an existing nested
             * builder.
             */
            public Builder clearFolderremoverequest() {
                if (folderremoverequestBuilder_ == null) {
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
                    folderremoverequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the oneof to folderremoverequest, dropping any other case's
             * value.
             */
            public FolderRemoveRequestProto.FolderRemoveRequest.Builder getFolderremoverequestBuilder() {
                return (FolderRemoveRequestProto.FolderRemoveRequest.Builder) getFolderremoverequestFieldBuilder()
                        .getBuilder();
            }

            /**
             * Returns either the live nested builder or a message, depending on whether the nested
             * builder exists.
             */
            @Override
            public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
                if ((anyCase_ == 45) && (folderremoverequestBuilder_ != null)) {
                    return folderremoverequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
                    }
                    return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                }
            }

            /**
             * Same lazy creation as the other field builders. The stored value moves into the
             * builder and any_ becomes null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>
            getFolderremoverequestFieldBuilder() {
                if (folderremoverequestBuilder_ == null) {
                    if (!(anyCase_ == 45)) {
                        any_ = FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
                    }
                    folderremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>(
                            (FolderRemoveRequestProto.FolderRemoveRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();;
                return folderremoverequestBuilder_;
            }

            /**
             * Same reading rules for folderrenamereply, case 46. It returns the default instance
             * when another case or none is selected.
             */
            @Override
            public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
                if (folderrenamereplyBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (FolderRenameReplyProto.FolderRenameReply) any_;
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return folderrenamereplyBuilder_.getMessage();
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                }
            }

            /**
             * Selects case 46. A null value throws before any state changes.
             */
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
                anyCase_ = 46;
                return this;
            }

            /**
             * Builds builderForValue once. If building fails, the previous case is kept.
             */
            public Builder setFolderrenamereply(
                    FolderRenameReplyProto.FolderRenameReply.Builder builderForValue) {
                if (folderrenamereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderrenamereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Merges only when folderrenamereply is already selected. Otherwise it acts as a set
             * and drops the other case.
             */
            public Builder mergeFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
                if (folderrenamereplyBuilder_ == null) {
                    if (anyCase_ == 46
                            && any_ != FolderRenameReplyProto.FolderRenameReply.getDefaultInstance()) {
                        any_ = FolderRenameReplyProto.FolderRenameReply.newBuilder((FolderRenameReplyProto.FolderRenameReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        folderrenamereplyBuilder_.mergeFrom(value);
                    } else {
                        folderrenamereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Resets to no case only when 46 is selected, and always empties an existing nested
             * builder.
             */
            public Builder clearFolderrenamereply() {
                if (folderrenamereplyBuilder_ == null) {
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
                    folderrenamereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderrenamereply and returns a live builder for it.
             */
            public FolderRenameReplyProto.FolderRenameReply.Builder getFolderrenamereplyBuilder() {
                return (FolderRenameReplyProto.FolderRenameReply.Builder) getFolderrenamereplyFieldBuilder()
                        .getBuilder();
            }

            @Override
            public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
                if ((anyCase_ == 46) && (folderrenamereplyBuilder_ != null)) {
                    return folderrenamereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (FolderRenameReplyProto.FolderRenameReply) any_;
                    }
                    return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                }
            }

            /**
             * Seeds from the current folderrenamereply or an empty default, then takes over any_
             * and selects case 46.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>
            getFolderrenamereplyFieldBuilder() {
                if (folderrenamereplyBuilder_ == null) {
                    if (!(anyCase_ == 46)) {
                        any_ = FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
                    }
                    folderrenamereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>(
                            (FolderRenameReplyProto.FolderRenameReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();;
                return folderrenamereplyBuilder_;
            }

            /**
             * Same reading rules for folderrenamerequest, case 47.
             */
            @Override
            public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
                if (folderrenamerequestBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (FolderRenameRequestProto.FolderRenameRequest) any_;
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return folderrenamerequestBuilder_.getMessage();
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                }
            }

            /**
             * Selects case 47. A null value throws before any state changes.
             */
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
                anyCase_ = 47;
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
                anyCase_ = 47;
                return this;
            }

            /**
             * Merges only when folderrenamerequest is already selected, and otherwise replaces the
             * current case.
             */
            public Builder mergeFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
                if (folderrenamerequestBuilder_ == null) {
                    if (anyCase_ == 47
                            && any_ != FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance()) {
                        any_ = FolderRenameRequestProto.FolderRenameRequest.newBuilder((FolderRenameRequestProto.FolderRenameRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        folderrenamerequestBuilder_.mergeFrom(value);
                    } else {
                        folderrenamerequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Resets to no case only when 47 is selected, and always empties an existing nested
             * builder.
             */
            public Builder clearFolderrenamerequest() {
                if (folderrenamerequestBuilder_ == null) {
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
                    folderrenamerequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to folderrenamerequest and returns a live builder for it.
             */
            public FolderRenameRequestProto.FolderRenameRequest.Builder getFolderrenamerequestBuilder() {
                return (FolderRenameRequestProto.FolderRenameRequest.Builder) getFolderrenamerequestFieldBuilder()
                        .getBuilder();
            }

            @Override
            public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
                if ((anyCase_ == 47) && (folderrenamerequestBuilder_ != null)) {
                    return folderrenamerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (FolderRenameRequestProto.FolderRenameRequest) any_;
                    }
                    return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                }
            }

            /**
             * Seeds from the current folderrenamerequest or an empty default, then takes over any_
             * and selects case 47.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>
            getFolderrenamerequestFieldBuilder() {
                if (folderrenamerequestBuilder_ == null) {
                    if (!(anyCase_ == 47)) {
                        any_ = FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
                    }
                    folderrenamerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>(
                            (FolderRenameRequestProto.FolderRenameRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();;
                return folderrenamerequestBuilder_;
            }

            /**
             * Same reading rules for getarchivedfileinfos, case 48. It never returns null.
             */
            @Override
            public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
                    }
                    return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return getarchivedfileinfosBuilder_.getMessage();
                    }
                    return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                }
            }

            /**
             * Selects case 48. A null value throws before any state changes.
             */
            public Builder setGetarchivedfileinfos(GetArchivedFileInfosProto.GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Builds builderForValue once, so later edits to it do not reach this message.
             */
            public Builder setGetarchivedfileinfos(
                    GetArchivedFileInfosProto.GetArchivedFileInfos.Builder builderForValue) {
                if (getarchivedfileinfosBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Merges only when getarchivedfileinfos is already selected. With another case
             * selected, it replaces that case's value.
             */
            public Builder mergeGetarchivedfileinfos(GetArchivedFileInfosProto.GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 48
                            && any_ != GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance()) {
                        any_ = GetArchivedFileInfosProto.GetArchivedFileInfos.newBuilder((GetArchivedFileInfosProto.GetArchivedFileInfos) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        getarchivedfileinfosBuilder_.mergeFrom(value);
                    } else {
                        getarchivedfileinfosBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 48;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder clearGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
                    // Clearing a field that is not the active case changes nothing and fires no
                    // change notification.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // With a field builder present, the message lives in the builder, so only the
                    // case marker and any_ need resetting here.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder object is kept and emptied, not discarded, so a later
                    // getGetarchivedfileinfosBuilder reuses it and starts from an empty message.
                    // This reset happens whichever case is active.
                    getarchivedfileinfosBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the active case to 48, whatever case was active before.
             */
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder getGetarchivedfileinfosBuilder() {
                return getGetarchivedfileinfosFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
                // When a field builder exists, the result is its live view and may reflect later
                // edits. Otherwise it is the stored message, or the default instance when another
                // case is active.
                if ((anyCase_ == 48) && (getarchivedfileinfosBuilder_ != null)) {
                    return getarchivedfileinfosBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                }
            }

            // Moves the held message into a lazily created field builder and selects this case
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getGetarchivedfileinfosFieldBuilder() {
                if (getarchivedfileinfosBuilder_ == null) {
                    // When another case or no case is active, any_ may hold a message of a
                    // different type or be null. Seeding with the default instance keeps the cast
                    // below from failing with a ClassCastException, and the new builder starts
                    // empty.
                    if (!(anyCase_ == 48)) {
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
                    }
                    // The field builder is linked through getParentForChildren(), so edits made on
                    // it later mark this builder as changed without further calls here.
                    getarchivedfileinfosBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos) any_, getParentForChildren(),
                            isClean());
                    // From here on the field builder owns the case-48 message. any_ stays null for
                    // this case, and every case-48 accessor reads through the builder instead.
                    any_ = null;
                }
                // The case is selected even if nothing is ever set on the returned builder. Just
                // asking for the builder switches the oneof to this field.
                anyCase_ = 48;
                // This runs even when the builder already existed, because the active case may
                // have just changed from another field.
                onChanged();
                ;
                return getarchivedfileinfosBuilder_;
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
                // Getters never return null. An inactive case yields the type's default instance,
                // so callers must check anyCase_ to tell an absent field from an empty one.
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        // getMessage builds an immutable message from the field builder's current
                        // state. Later builder edits do not change what was returned.
                        return getarchivedfileinfosreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // onChanged is not called in this branch, because the field builder reports
                    // its own changes through the parent it was created with.
                    getarchivedfileinfosreplyBuilder_.setMessage(value);
                }
                // The case is assigned only after the value is stored. In the branch without a
                // field builder, a null value throws before any_ or anyCase_ changes.
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder builderForValue) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // build() checks required fields, so an incomplete builderForValue throws here
                    // and the previous case and message stay in place. A null builderForValue
                    // fails at this call in the same way.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeGetarchivedfileinfosreply(
                    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // The != is a reference test against the shared default instance. A held
                    // message that is that very object is replaced by value instead of merged,
                    // which gives the same fields as merging into an empty message.
                    if (anyCase_ == 49
                            && any_ != de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so merging into a message
                        // that is still incomplete does not throw here.
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.newBuilder(
                                (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, the merged result lives only in the builder
                    // and any_ is left alone.
                    if (anyCase_ == 49) {
                        getarchivedfileinfosreplyBuilder_.mergeFrom(value);
                    } else {
                        // Another case is active, so the builder's old contents belong to no
                        // selected field. setMessage replaces them with value instead of merging
                        // into them.
                        getarchivedfileinfosreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 49;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder clearGetarchivedfileinfosreply() {
                if (getarchivedfileinfosreplyBuilder_ == null) {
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
                    getarchivedfileinfosreplyBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder getGetarchivedfileinfosreplyBuilder() {
                return getGetarchivedfileinfosreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
                if ((anyCase_ == 49) && (getarchivedfileinfosreplyBuilder_ != null)) {
                    return getarchivedfileinfosreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                }
            }

            /**
             * This mirrors the case-48 method. The literal 49 appears in every case-49 accessor
             * and must stay identical in all of them, or reads and writes would disagree about
             * which field is held.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getGetarchivedfileinfosreplyFieldBuilder() {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // any_ may hold another case's message, so only a case-49 message is handed to
                    // the new builder.
                    if (!(anyCase_ == 49)) {
                        any_ = de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
                    }
                    getarchivedfileinfosreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 49;
                onChanged();
                ;
                return getarchivedfileinfosreplyBuilder_;
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GroupProto.Group getGroup() {
                if (groupBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (de.prinonor.powerfolder.protocol.GroupProto.Group) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return groupBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setGroup(de.prinonor.powerfolder.protocol.GroupProto.Group value) {
                if (groupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    groupBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * build() captures builderForValue's state now, so edits made to builderForValue
             * afterwards do not reach this field.
             */
            public AnyMessageProto.AnyMessage.Builder setGroup(de.prinonor.powerfolder.protocol.GroupProto.Group.Builder builderForValue) {
                if (groupBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    groupBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * When a different case is active, value simply replaces that message. There is
             * nothing of this type to merge into.
             */
            public AnyMessageProto.AnyMessage.Builder mergeGroup(de.prinonor.powerfolder.protocol.GroupProto.Group value) {
                if (groupBuilder_ == null) {
                    if (anyCase_ == 50
                            && any_ != de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.GroupProto.Group.newBuilder(
                                (de.prinonor.powerfolder.protocol.GroupProto.Group) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // Merging into the field builder is only correct while case 50 is active,
                    // because otherwise the builder may still hold leftover contents from an
                    // earlier use.
                    if (anyCase_ == 50) {
                        groupBuilder_.mergeFrom(value);
                    } else {
                        groupBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Clearing group while another case is active leaves that other case and its message
             * untouched.
             */
            public AnyMessageProto.AnyMessage.Builder clearGroup() {
                if (groupBuilder_ == null) {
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
                    groupBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.GroupProto.Group.Builder getGroupBuilder() {
                return getGroupFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder getGroupOrBuilder() {
                if ((anyCase_ == 50) && (groupBuilder_ != null)) {
                    return groupBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (de.prinonor.powerfolder.protocol.GroupProto.Group) any_;
                    }
                    return de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                }
            }

            /**
             * This is the case-50 counterpart of getGetarchivedfileinfosFieldBuilder, with the
             * same seeding and ownership rules.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupProto.Group, de.prinonor.powerfolder.protocol.GroupProto.Group.Builder, de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder> getGroupFieldBuilder() {
                if (groupBuilder_ == null) {
                    if (!(anyCase_ == 50)) {
                        any_ = de.prinonor.powerfolder.protocol.GroupProto.Group.getDefaultInstance();
                    }
                    groupBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.GroupProto.Group, de.prinonor.powerfolder.protocol.GroupProto.Group.Builder, de.prinonor.powerfolder.protocol.GroupProto.GroupOrBuilder>(
                            (de.prinonor.powerfolder.protocol.GroupProto.Group) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 50;
                onChanged();
                ;
                return groupBuilder_;
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
                    if (anyCase_ == 51) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                } else {
                    if (anyCase_ == 51) {
                        return handshakecompletedBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setHandshakecompleted(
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
                anyCase_ = 51;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder builderForValue) {
                if (handshakecompletedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    handshakecompletedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 51;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeHandshakecompleted(
                    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted value) {
                if (handshakecompletedBuilder_ == null) {
                    // The anyCase_ test guards the cast below. Only a held message of this type
                    // can be merged; anything else is overwritten by value.
                    if (anyCase_ == 51
                            && any_ != de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.newBuilder(
                                (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 51) {
                        handshakecompletedBuilder_.mergeFrom(value);
                    } else {
                        handshakecompletedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 51;
                return this;
            }

            /**
             * Only case 51 is reset. The HandshakeCompleted field builder, if one exists, is
             * emptied regardless of the active case.
             */
            public AnyMessageProto.AnyMessage.Builder clearHandshakecompleted() {
                if (handshakecompletedBuilder_ == null) {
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
                    handshakecompletedBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder getHandshakecompletedBuilder() {
                return getHandshakecompletedFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
                if ((anyCase_ == 51) && (handshakecompletedBuilder_ != null)) {
                    return handshakecompletedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 51) {
                        return (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_;
                    }
                    return de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                }
            }

            /**
             * Once this returns, any_ is null for case 51 and handshakecompletedBuilder_ is the
             * single source of the HandshakeCompleted message.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder> getHandshakecompletedFieldBuilder() {
                if (handshakecompletedBuilder_ == null) {
                    if (!(anyCase_ == 51)) {
                        any_ = de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
                    }
                    handshakecompletedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted.Builder, de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompletedOrBuilder>(
                            (de.prinonor.powerfolder.protocol.HandshakeCompletedProto.HandshakeCompleted) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 51;
                onChanged();
                ;
                return handshakecompletedBuilder_;
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityProto.Identity getIdentity() {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 52) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                } else {
                    if (anyCase_ == 52) {
                        return identityBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                }
            }

            /**
             * Setting identity replaces whatever message another case held. A oneof keeps at most
             * one of them.
             */
            public AnyMessageProto.AnyMessage.Builder setIdentity(de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    identityBuilder_.setMessage(value);
                }
                anyCase_ = 52;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setIdentity(
                    de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder builderForValue) {
                if (identityBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 52;
                return this;
            }

            /**
             * A merge never combines messages from two different cases. Only an active case 52 is
             * merged into.
             */
            public AnyMessageProto.AnyMessage.Builder mergeIdentity(de.prinonor.powerfolder.protocol.IdentityProto.Identity value) {
                if (identityBuilder_ == null) {
                    if (anyCase_ == 52
                            && any_ != de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity.newBuilder(
                                (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 52) {
                        identityBuilder_.mergeFrom(value);
                    } else {
                        identityBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 52;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder clearIdentity() {
                if (identityBuilder_ == null) {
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
                    identityBuilder_.clear();
                }
                return this;
            }

            public de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder getIdentityBuilder() {
                return getIdentityFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
                if ((anyCase_ == 52) && (identityBuilder_ != null)) {
                    return identityBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 52) {
                        return (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                }
            }

            /**
             * The identity builder is seeded from any_ only when case 52 is already active, so a
             * held message of another type is never cast to Identity.
             */
            private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder> getIdentityFieldBuilder() {
                if (identityBuilder_ == null) {
                    if (!(anyCase_ == 52)) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityProto.Identity.getDefaultInstance();
                    }
                    identityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.IdentityProto.Identity, de.prinonor.powerfolder.protocol.IdentityProto.Identity.Builder, de.prinonor.powerfolder.protocol.IdentityProto.IdentityOrBuilder>(
                            (de.prinonor.powerfolder.protocol.IdentityProto.Identity) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 52;
                onChanged();
                ;
                return identityBuilder_;
            }

            @java.lang.Override
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply getIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 53) {
                        return (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_;
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 53) {
                        return identityreplyBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            public AnyMessageProto.AnyMessage.Builder setIdentityreply(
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
                anyCase_ = 53;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder setIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.Builder builderForValue) {
                if (identityreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 53;
                return this;
            }

            public AnyMessageProto.AnyMessage.Builder mergeIdentityreply(
                    de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    if (anyCase_ == 53
                            && any_ != de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.newBuilder(
                                (de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 53) {
                        identityreplyBuilder_.mergeFrom(value);
                    } else {
                        identityreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 53;
                return this;
            }

            /**
             * Clearing case 53 sets anyCase_ to 0, so afterwards every getter in this builder
             * returns its default instance.
             */
            public AnyMessageProto.AnyMessage.Builder clearIdentityreply() {
                if (identityreplyBuilder_ == null) {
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
                    identityreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Like the other builder getters, this switches the active case to 53 even if the
             * returned builder is never modified.
             */
            public de.prinonor.powerfolder.protocol.IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
                return getIdentityreplyFieldBuilder().getBuilder();
            }

            @Override
            public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
                // With a live field builder, the returned view reflects later edits to it rather
                // than a snapshot.
                if ((anyCase_ == 53) && (identityreplyBuilder_ != null)) {
                    return identityreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 53) {
                        return (IdentityReplyProto.IdentityReply) any_;
                    }
                    return IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            /**
             * Makes identityreply the set member and hands its value to a field builder created on
             * first use. From then on the field builder owns the value and any_ is nulled, so all
             * reads go through the builder. Calling this alone marks the case as set, even if
             * nothing is edited afterwards.
             */
            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> getIdentityreplyFieldBuilder() {
                if (identityreplyBuilder_ == null) {
                    // The field builder is seeded with the stored message only when this case is
                    // active. Otherwise any_ holds another member's message and the cast below
                    // would fail, so the default instance is used instead.
                    if (!(anyCase_ == 53)) {
                        any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
                    }
                    identityreplyBuilder_ = new SingleFieldBuilderV3<
                            IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                            (IdentityReplyProto.IdentityReply) any_,
                            getParentForChildren(),
                            isClean());
                    // The value now lives only in identityreplyBuilder_. Keeping it in any_ as
                    // well would leave two copies that can drift apart.
                    any_ = null;
                }
                anyCase_ = 53;
                onChanged();;
                return identityreplyBuilder_;
            }

            @Override
            public LoginReplyProto.LoginReply getLoginreply() {
                // A field builder can exist while another member is active, so the case is checked
                // on both paths. A non-matching case always reads as the default instance, never
                // null.
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 54) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 54) {
                        // The message is built from the field builder's current state, so edits
                        // made through getLoginreplyBuilder() show up here.
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            public Builder setLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // The null check runs only on this direct path; with a field builder, value
                    // goes to setMessage unchecked here.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // The field builder was created with getParentForChildren(), and change
                    // notification runs through it. That is why onChanged() is called only on the
                    // direct path.
                    loginreplyBuilder_.setMessage(value);
                }
                // Setting this member drops whichever member was set before. Its old value is
                // overwritten in any_, or stays behind unused in that member's own field builder.
                anyCase_ = 54;
                return this;
            }

            public Builder setLoginreply(LoginReplyProto.LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    // A null builderForValue fails here with a NullPointerException from build().
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 54;
                return this;
            }

            public Builder mergeLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // The identity check against the default instance skips a copy, because
                    // merging into an empty message gives the same result as taking value
                    // directly. buildPartial does not reject fields that are still unset.
                    if (anyCase_ == 54
                            && any_ != LoginReplyProto.LoginReply.getDefaultInstance()) {
                        any_ = LoginReplyProto.LoginReply.newBuilder((LoginReplyProto.LoginReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        // Either another member was set or none was. Since the "any" oneof keeps
                        // only one member, the merge just replaces.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 54) {
                        loginreplyBuilder_.mergeFrom(value);
                    } else {
                        // The field builder can outlive its case. After another member was set it
                        // may still hold older content, so a merge into a different case replaces
                        // that content rather than merging with it.
                        loginreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 54;
                return this;
            }

            public Builder clearLoginreply() {
                // Only resets the oneof when loginreply is the set member; a different set member
                // is left untouched.
                if (loginreplyBuilder_ == null) {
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
                    // The field builder is emptied even when another member is active, so a later
                    // getLoginreplyBuilder() starts from an empty message.
                    loginreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Also makes loginreply the set member, even if the returned builder is never touched.
             */
            public LoginReplyProto.LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }

            @Override
            public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
                // With a live field builder, the returned view reflects later edits to it rather
                // than a snapshot.
                if ((anyCase_ == 54) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 54) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for identityreply. After this, any_ stays null while the case is
             * 54 and loginreplyBuilder_ holds the value.
             */
            private SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> getLoginreplyFieldBuilder() {
                if (loginreplyBuilder_ == null) {
                    if (!(anyCase_ == 54)) {
                        any_ = LoginReplyProto.LoginReply.getDefaultInstance();
                    }
                    loginreplyBuilder_ = new SingleFieldBuilderV3<
                            LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder>(
                            (LoginReplyProto.LoginReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 54;
                onChanged();;
                return loginreplyBuilder_;
            }

            @Override
            public LoginRequestProto.LoginRequest getLoginrequest() {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 55) {
                        return (LoginRequestProto.LoginRequest) any_;
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 55) {
                        return loginrequestBuilder_.getMessage();
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                }
            }

            /**
             * Same rules as setLoginreply(LoginReply): the null check applies only without a field
             * builder, and setting this member drops the previous one.
             */
            public Builder setLoginrequest(LoginRequestProto.LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(value);
                }
                anyCase_ = 55;
                return this;
            }

            public Builder setLoginrequest(LoginRequestProto.LoginRequest.Builder builderForValue) {
                if (loginrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 55;
                return this;
            }

            /**
             * Merges only into an existing non-default loginrequest; any other state, including
             * another member being set, is replaced by value.
             */
            public Builder mergeLoginrequest(LoginRequestProto.LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 55
                            && any_ != LoginRequestProto.LoginRequest.getDefaultInstance()) {
                        any_ = LoginRequestProto.LoginRequest.newBuilder((LoginRequestProto.LoginRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 55) {
                        loginrequestBuilder_.mergeFrom(value);
                    } else {
                        loginrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 55;
                return this;
            }

            /**
             * Leaves the oneof alone unless loginrequest is set, but always empties the field
             * builder if one exists.
             */
            public Builder clearLoginrequest() {
                if (loginrequestBuilder_ == null) {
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
                    loginrequestBuilder_.clear();
                }
                return this;
            }

            public LoginRequestProto.LoginRequest.Builder getLoginrequestBuilder() {
                return getLoginrequestFieldBuilder().getBuilder();
            }

            @Override
            public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
                if ((anyCase_ == 55) && (loginrequestBuilder_ != null)) {
                    return loginrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 55) {
                        return (LoginRequestProto.LoginRequest) any_;
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                }
            }

            /**
             * Hands the loginrequest value to the field builder and selects case 55; any_ is null
             * afterwards.
             */
            private SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> getLoginrequestFieldBuilder() {
                if (loginrequestBuilder_ == null) {
                    if (!(anyCase_ == 55)) {
                        any_ = LoginRequestProto.LoginRequest.getDefaultInstance();
                    }
                    loginrequestBuilder_ = new SingleFieldBuilderV3<
                            LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder>(
                            (LoginRequestProto.LoginRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 55;
                onChanged();;
                return loginrequestBuilder_;
            }

            @Override
            public NodeInfoProto.NodeInfo getNodeinfo() {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 56) {
                        return (NodeInfoProto.NodeInfo) any_;
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 56) {
                        return nodeinfoBuilder_.getMessage();
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                }
            }

            /**
             * With no field builder, a null value is rejected; with one, the value goes to it and
             * it handles notification.
             */
            public Builder setNodeinfo(NodeInfoProto.NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(value);
                }
                anyCase_ = 56;
                return this;
            }

            public Builder setNodeinfo(NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (nodeinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 56;
                return this;
            }

            /**
             * The default-instance identity check avoids copying an empty message, and
             * buildPartial does not reject unset fields.
             */
            public Builder mergeNodeinfo(NodeInfoProto.NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 56
                            && any_ != NodeInfoProto.NodeInfo.getDefaultInstance()) {
                        any_ = NodeInfoProto.NodeInfo.newBuilder((NodeInfoProto.NodeInfo) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 56) {
                        nodeinfoBuilder_.mergeFrom(value);
                    } else {
                        nodeinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 56;
                return this;
            }

            /**
             * Resets the case to 0 only when nodeinfo is set. The field builder, if any, is
             * emptied regardless.
             */
            public Builder clearNodeinfo() {
                if (nodeinfoBuilder_ == null) {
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
                    nodeinfoBuilder_.clear();
                }
                return this;
            }

            public NodeInfoProto.NodeInfo.Builder getNodeinfoBuilder() {
                return getNodeinfoFieldBuilder().getBuilder();
            }

            @Override
            public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
                if ((anyCase_ == 56) && (nodeinfoBuilder_ != null)) {
                    return nodeinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 56) {
                        return (NodeInfoProto.NodeInfo) any_;
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                }
            }

            /**
             * Selects case 56 and gives the value to nodeinfoBuilder_. Seeds from any_ only when
             * nodeinfo was already set.
             */
            private SingleFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> getNodeinfoFieldBuilder() {
                if (nodeinfoBuilder_ == null) {
                    if (!(anyCase_ == 56)) {
                        any_ = NodeInfoProto.NodeInfo.getDefaultInstance();
                    }
                    nodeinfoBuilder_ = new SingleFieldBuilderV3<
                            NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder>(
                            (NodeInfoProto.NodeInfo) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 56;
                onChanged();;
                return nodeinfoBuilder_;
            }

            @Override
            public NodeListProto.NodeList getNodelist() {
                if (nodelistBuilder_ == null) {
                    if (anyCase_ == 57) {
                        return (NodeListProto.NodeList) any_;
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                } else {
                    if (anyCase_ == 57) {
                        return nodelistBuilder_.getMessage();
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to nodelist. A previously set member's value in any_ is
             * overwritten.
             */
            public Builder setNodelist(NodeListProto.NodeList value) {
                if (nodelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodelistBuilder_.setMessage(value);
                }
                anyCase_ = 57;
                return this;
            }

            public Builder setNodelist(NodeListProto.NodeList.Builder builderForValue) {
                if (nodelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 57;
                return this;
            }

            /**
             * A differing case means replace, not merge, also on the field builder path where
             * stale content may remain.
             */
            public Builder mergeNodelist(NodeListProto.NodeList value) {
                if (nodelistBuilder_ == null) {
                    if (anyCase_ == 57
                            && any_ != NodeListProto.NodeList.getDefaultInstance()) {
                        any_ = NodeListProto.NodeList.newBuilder((NodeListProto.NodeList) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 57) {
                        nodelistBuilder_.mergeFrom(value);
                    } else {
                        nodelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 57;
                return this;
            }

            /**
             * Only a set nodelist is cleared from the oneof. The field builder is emptied so a
             * later getNodelistBuilder() starts empty.
             */
            public Builder clearNodelist() {
                if (nodelistBuilder_ == null) {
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
                    nodelistBuilder_.clear();
                }
                return this;
            }

            public NodeListProto.NodeList.Builder getNodelistBuilder() {
                return getNodelistFieldBuilder().getBuilder();
            }

            @Override
            public NodeListProto.NodeListOrBuilder getNodelistOrBuilder() {
                if ((anyCase_ == 57) && (nodelistBuilder_ != null)) {
                    return nodelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 57) {
                        return (NodeListProto.NodeList) any_;
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                }
            }

            /**
             * After this, the value for case 57 lives only in nodelistBuilder_.
             */
            private SingleFieldBuilderV3<NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> getNodelistFieldBuilder() {
                if (nodelistBuilder_ == null) {
                    if (!(anyCase_ == 57)) {
                        any_ = NodeListProto.NodeList.getDefaultInstance();
                    }
                    nodelistBuilder_ = new SingleFieldBuilderV3<
                            NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder>(
                            (NodeListProto.NodeList) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 57;
                onChanged();;
                return nodelistBuilder_;
            }

            @Override
            public NodeListReplyProto.NodeListReply getNodelistreply() {
                if (nodelistreplyBuilder_ == null) {
                    if (anyCase_ == 58) {
                        return (NodeListReplyProto.NodeListReply) any_;
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 58) {
                        return nodelistreplyBuilder_.getMessage();
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to nodelistreply. On the direct path, a null value throws before
             * anything changes.
             */
            public Builder setNodelistreply(NodeListReplyProto.NodeListReply value) {
                if (nodelistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodelistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 58;
                return this;
            }

            public Builder setNodelistreply(NodeListReplyProto.NodeListReply.Builder builderForValue) {
                if (nodelistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * Merges into the existing nodelistreply only when it is set and not the shared
             * default instance.
             */
            public Builder mergeNodelistreply(NodeListReplyProto.NodeListReply value) {
                if (nodelistreplyBuilder_ == null) {
                    if (anyCase_ == 58
                            && any_ != NodeListReplyProto.NodeListReply.getDefaultInstance()) {
                        any_ = NodeListReplyProto.NodeListReply.newBuilder((NodeListReplyProto.NodeListReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 58) {
                        nodelistreplyBuilder_.mergeFrom(value);
                    } else {
                        nodelistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * A set nodelistreply is cleared from the oneof; another set member stays. The field
             * builder is emptied in every case.
             */
            public Builder clearNodelistreply() {
                if (nodelistreplyBuilder_ == null) {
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
                    nodelistreplyBuilder_.clear();
                }
                return this;
            }

            public NodeListReplyProto.NodeListReply.Builder getNodelistreplyBuilder() {
                return getNodelistreplyFieldBuilder().getBuilder();
            }

            @Override
            public NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder() {
                if ((anyCase_ == 58) && (nodelistreplyBuilder_ != null)) {
                    return nodelistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 58) {
                        return (NodeListReplyProto.NodeListReply) any_;
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                }
            }

            /**
             * Selects case 58 and moves the value into nodelistreplyBuilder_, leaving any_ null.
             */
            private SingleFieldBuilderV3<NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder> getNodelistreplyFieldBuilder() {
                if (nodelistreplyBuilder_ == null) {
                    if (!(anyCase_ == 58)) {
                        any_ = NodeListReplyProto.NodeListReply.getDefaultInstance();
                    }
                    nodelistreplyBuilder_ = new SingleFieldBuilderV3<
                            NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder>(
                            (NodeListReplyProto.NodeListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 58;
                onChanged();;
                return nodelistreplyBuilder_;
            }

            /**
             * Reads as the default instance unless case 59 is set, whether or not a field builder
             * exists.
             */
            @Override
            public NodeListRequestProto.NodeListRequest getNodelistrequest() {
                if (nodelistrequestBuilder_ == null) {
                    if (anyCase_ == 59) {
                        return (NodeListRequestProto.NodeListRequest) any_;
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 59) {
                        return nodelistrequestBuilder_.getMessage();
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                }
            }

            public Builder setNodelistrequest(NodeListRequestProto.NodeListRequest value) {
                if (nodelistrequestBuilder_ == null) {
                    // Null is rejected before any state changes, so a failed call leaves both
                    // anyCase_ and any_ as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // No onChanged() here: the field builder notifies the parent itself.
                    nodelistrequestBuilder_.setMessage(value);
                }
                // Setting any member overwrites the single any_ slot, so the previously selected
                // member (59 to 63) is dropped.
                anyCase_ = 59;
                return this;
            }

            public Builder setNodelistrequest(NodeListRequestProto.NodeListRequest.Builder builderForValue) {
                if (nodelistrequestBuilder_ == null) {
                    // The nested builder is built right away. Later edits to builderForValue do
                    // not reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 59;
                return this;
            }

            public Builder mergeNodelistrequest(NodeListRequestProto.NodeListRequest value) {
                if (nodelistrequestBuilder_ == null) {
                    // Identity check against the shared default instance. If the current value is
                    // still the default, merging equals replacing, so value is stored directly and
                    // no copy is built.
                    if (anyCase_ == 59 && any_ != NodeListRequestProto.NodeListRequest.getDefaultInstance()) {
                        // buildPartial is used so a merge never fails on missing required fields.
                        // Validation is left to the outer build().
                        any_ =
                            NodeListRequestProto.NodeListRequest.newBuilder((NodeListRequestProto.NodeListRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // A builder left over from an earlier selection may hold stale content. When
                    // this member is not current, the value replaces that content instead of
                    // merging into it.
                    if (anyCase_ == 59) {
                        nodelistrequestBuilder_.mergeFrom(value);
                    } else {
                        nodelistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 59;
                return this;
            }

            public Builder clearNodelistrequest() {
                if (nodelistrequestBuilder_ == null) {
                    // Clearing a member that is not selected changes nothing and fires no change
                    // notice.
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
                    // The builder is reset even when another member is selected. Otherwise a later
                    // getNodelistrequestBuilder() would bring back the old content.
                    nodelistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a live builder. Changes to it show up in this message without another set
             * call.
             */
            public NodeListRequestProto.NodeListRequest.Builder getNodelistrequestBuilder() {
                return getNodelistrequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public NodeListRequestProto.NodeListRequestOrBuilder
            getNodelistrequestOrBuilder() {
                // The builder view is returned only when this member is selected. A builder left
                // over from an earlier selection is ignored once anyCase_ points elsewhere.
                if ((anyCase_ == 59) && (nodelistrequestBuilder_ != null)) {
                    return nodelistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 59) {
                        return (NodeListRequestProto.NodeListRequest) any_;
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder>
            getNodelistrequestFieldBuilder() {
                if (nodelistrequestBuilder_ == null) {
                    // Seeds the field builder with the default instance when another member is
                    // selected, because casting that member's value to this type would throw
                    // ClassCastException.
                    if (!(anyCase_ == 59)) {
                        any_ = NodeListRequestProto.NodeListRequest.getDefaultInstance();
                    }
                    // isClean() and getParentForChildren() let edits made through the nested
                    // builder mark this builder changed.
                    nodelistrequestBuilder_ = new SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder>(
                        (NodeListRequestProto.NodeListRequest) any_,
                        getParentForChildren(),
                        isClean());
                    // The field builder now owns the value, so any_ is dropped. From here on,
                    // reads go through nodelistrequestBuilder_ and never through any_.
                    any_ = null;
                }
                // Asking for the builder selects this member (case 59) even if nothing is ever
                // written to it. The message then carries an empty nodelistrequest.
                anyCase_ = 59;
                onChanged();;
                return nodelistrequestBuilder_;
            }

            @java.lang.Override
            public NodesCriteriaProto.NodesCriteria getNodescriteria() {
                // When no field builder exists, the value lives in any_. A cast is safe only
                // because anyCase_ is 60.
                if (nodescriteriaBuilder_ == null) {
                    if (anyCase_ == 60) {
                        return (NodesCriteriaProto.NodesCriteria) any_;
                    }
                    return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                } else {
                    // With a field builder, the value is built from it. If another member was
                    // selected later, the default is returned instead of stale content.
                    if (anyCase_ == 60) {
                        return nodescriteriaBuilder_.getMessage();
                    }
                    return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                }
            }

            public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria value) {
                if (nodescriteriaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodescriteriaBuilder_.setMessage(value);
                }
                anyCase_ = 60;
                return this;
            }

            public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
                if (nodescriteriaBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodescriteriaBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 60;
                return this;
            }

            public Builder mergeNodescriteria(NodesCriteriaProto.NodesCriteria value) {
                if (nodescriteriaBuilder_ == null) {
                    // Same rule as for nodelistrequest: a default-instance value is replaced, not
                    // merged.
                    if (anyCase_ == 60 && any_ != NodesCriteriaProto.NodesCriteria.getDefaultInstance()) {
                        any_ =
                            NodesCriteriaProto.NodesCriteria.newBuilder((NodesCriteriaProto.NodesCriteria) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // A stale builder from an earlier selection is overwritten, not merged.
                    if (anyCase_ == 60) {
                        nodescriteriaBuilder_.mergeFrom(value);
                    } else {
                        nodescriteriaBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 60;
                return this;
            }

            public Builder clearNodescriteria() {
                if (nodescriteriaBuilder_ == null) {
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
                    // Resetting the builder keeps a later getNodescriteriaBuilder() from showing
                    // old content.
                    nodescriteriaBuilder_.clear();
                }
                return this;
            }

            public NodesCriteriaProto.NodesCriteria.Builder getNodescriteriaBuilder() {
                return getNodescriteriaFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public NodesCriteriaProto.NodesCriteriaOrBuilder
            getNodescriteriaOrBuilder() {
                if ((anyCase_ == 60) && (nodescriteriaBuilder_ != null)) {
                    return nodescriteriaBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 60) {
                        return (NodesCriteriaProto.NodesCriteria) any_;
                    }
                    return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
            getNodescriteriaFieldBuilder() {
                if (nodescriteriaBuilder_ == null) {
                    // Starts from the default instance when another member is selected, so no
                    // foreign value is cast.
                    if (!(anyCase_ == 60)) {
                        any_ = NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                    }
                    nodescriteriaBuilder_ = new SingleFieldBuilderV3<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                        (NodesCriteriaProto.NodesCriteria) any_,
                        getParentForChildren(),
                        isClean());
                    // The builder owns the value from here on, and any_ is no longer read for this
                    // member.
                    any_ = null;
                }
                // Selects case 60 even if the caller never writes to the returned builder.
                anyCase_ = 60;
                onChanged();;
                return nodescriteriaBuilder_;
            }

            @java.lang.Override
            public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
                // Value lives in any_ until a field builder is made. Case 61 guards the cast.
                if (onlinestoragesubscriptionBuilder_ == null) {
                    if (anyCase_ == 61) {
                        return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
                    }
                    return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                } else {
                    if (anyCase_ == 61) {
                        return onlinestoragesubscriptionBuilder_.getMessage();
                    }
                    return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                }
            }

            public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    onlinestoragesubscriptionBuilder_.setMessage(value);
                }
                anyCase_ = 61;
                return this;
            }

            public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder builderForValue) {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    onlinestoragesubscriptionBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 61;
                return this;
            }

            public Builder mergeOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    // The identity check against the default instance turns a merge into a plain
                    // assignment, avoiding a needless copy.
                    if (anyCase_ == 61 && any_ != OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance()) {
                        any_ =
                            OnlineStorageSubscriptionProto.OnlineStorageSubscription.newBuilder((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 61) {
                        onlinestoragesubscriptionBuilder_.mergeFrom(value);
                    } else {
                        onlinestoragesubscriptionBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 61;
                return this;
            }

            public Builder clearOnlinestoragesubscription() {
                if (onlinestoragesubscriptionBuilder_ == null) {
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
                    // Cleared even when not selected, so old content cannot come back through
                    // getOnlinestoragesubscriptionBuilder().
                    onlinestoragesubscriptionBuilder_.clear();
                }
                return this;
            }

            public OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder getOnlinestoragesubscriptionBuilder() {
                return getOnlinestoragesubscriptionFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder
            getOnlinestoragesubscriptionOrBuilder() {
                if ((anyCase_ == 61) && (onlinestoragesubscriptionBuilder_ != null)) {
                    return onlinestoragesubscriptionBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 61) {
                        return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
                    }
                    return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>
            getOnlinestoragesubscriptionFieldBuilder() {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    // If another member is current, the builder starts from the default instance.
                    if (!(anyCase_ == 61)) {
                        any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                    }
                    onlinestoragesubscriptionBuilder_ = new SingleFieldBuilderV3<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>(
                        (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Obtaining the builder is enough to make case 61 the selected member.
                anyCase_ = 61;
                onChanged();;
                return onlinestoragesubscriptionBuilder_;
            }

            @java.lang.Override
            public PermissionGrantProto.PermissionGrant getPermissiongrant() {
                // Reads depend on anyCase_ first. A leftover builder for case 62 is ignored while
                // another member is selected.
                if (permissiongrantBuilder_ == null) {
                    if (anyCase_ == 62) {
                        return (PermissionGrantProto.PermissionGrant) any_;
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                } else {
                    if (anyCase_ == 62) {
                        return permissiongrantBuilder_.getMessage();
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                }
            }

            public Builder setPermissiongrant(PermissionGrantProto.PermissionGrant value) {
                if (permissiongrantBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissiongrantBuilder_.setMessage(value);
                }
                anyCase_ = 62;
                return this;
            }

            public Builder setPermissiongrant(PermissionGrantProto.PermissionGrant.Builder builderForValue) {
                if (permissiongrantBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissiongrantBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 62;
                return this;
            }

            public Builder mergePermissiongrant(PermissionGrantProto.PermissionGrant value) {
                if (permissiongrantBuilder_ == null) {
                    // Merging into the shared default instance would only copy value, so value is
                    // stored as is.
                    if (anyCase_ == 62 && any_ != PermissionGrantProto.PermissionGrant.getDefaultInstance()) {
                        any_ =
                            PermissionGrantProto.PermissionGrant.newBuilder((PermissionGrantProto.PermissionGrant) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 62) {
                        permissiongrantBuilder_.mergeFrom(value);
                    } else {
                        permissiongrantBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 62;
                return this;
            }

            public Builder clearPermissiongrant() {
                if (permissiongrantBuilder_ == null) {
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
                    // The builder is reset regardless of the current case, so a later
                    // getPermissiongrantBuilder() starts empty.
                    permissiongrantBuilder_.clear();
                }
                return this;
            }

            public PermissionGrantProto.PermissionGrant.Builder getPermissiongrantBuilder() {
                return getPermissiongrantFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public PermissionGrantProto.PermissionGrantOrBuilder
            getPermissiongrantOrBuilder() {
                if ((anyCase_ == 62) && (permissiongrantBuilder_ != null)) {
                    return permissiongrantBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 62) {
                        return (PermissionGrantProto.PermissionGrant) any_;
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder>
            getPermissiongrantFieldBuilder() {
                if (permissiongrantBuilder_ == null) {
                    // The builder is seeded with the default instance unless case 62 is already
                    // selected.
                    if (!(anyCase_ == 62)) {
                        any_ = PermissionGrantProto.PermissionGrant.getDefaultInstance();
                    }
                    permissiongrantBuilder_ = new SingleFieldBuilderV3<PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder>(
                        (PermissionGrantProto.PermissionGrant) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Selects case 62 and drops whichever member was set before.
                anyCase_ = 62;
                onChanged();;
                return permissiongrantBuilder_;
            }

            @java.lang.Override
            public PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply() {
                // Case 63 guards the cast of any_. Any other case yields the default instance.
                if (permissiongrantreplyBuilder_ == null) {
                    if (anyCase_ == 63) {
                        return (PermissionGrantReplyProto.PermissionGrantReply) any_;
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 63) {
                        return permissiongrantreplyBuilder_.getMessage();
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                }
            }

            public Builder setPermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply value) {
                if (permissiongrantreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissiongrantreplyBuilder_.setMessage(value);
                }
                anyCase_ = 63;
                return this;
            }

            public Builder setPermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply.Builder builderForValue) {
                if (permissiongrantreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissiongrantreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 63;
                return this;
            }

            public Builder mergePermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply value) {
                if (permissiongrantreplyBuilder_ == null) {
                    // A current value equal by identity to the default instance is replaced, not
                    // merged.
                    if (anyCase_ == 63 && any_ != PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance()) {
                        any_ =
                            PermissionGrantReplyProto.PermissionGrantReply.newBuilder((PermissionGrantReplyProto.PermissionGrantReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 63) {
                        permissiongrantreplyBuilder_.mergeFrom(value);
                    } else {
                        permissiongrantreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 63;
                return this;
            }

            public Builder clearPermissiongrantreply() {
                if (permissiongrantreplyBuilder_ == null) {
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
                    // Resetting here keeps stale reply content from coming back after a later
                    // selection.
                    permissiongrantreplyBuilder_.clear();
                }
                return this;
            }

            public PermissionGrantReplyProto.PermissionGrantReply.Builder getPermissiongrantreplyBuilder() {
                return getPermissiongrantreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public PermissionGrantReplyProto.PermissionGrantReplyOrBuilder
            getPermissiongrantreplyOrBuilder() {
                if ((anyCase_ == 63) && (permissiongrantreplyBuilder_ != null)) {
                    return permissiongrantreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 63) {
                        return (PermissionGrantReplyProto.PermissionGrantReply) any_;
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder>
            getPermissiongrantreplyFieldBuilder() {
                if (permissiongrantreplyBuilder_ == null) {
                    // Starts from the default instance unless case 63 is already selected.
                    if (!(anyCase_ == 63)) {
                        any_ = PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                    }
                    permissiongrantreplyBuilder_ = new SingleFieldBuilderV3<PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder>(
                        (PermissionGrantReplyProto.PermissionGrantReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Requesting the builder selects case 63 even if it stays empty.
                anyCase_ = 63;
                onChanged();;
                return permissiongrantreplyBuilder_;
            }

            /**
             * Never returns null. When permission is not the selected case, the result is the
             * default instance. With anyCase_ 67, this returns Permission.getDefaultInstance().
             */
            @Override
            public Permission getPermission() {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64) {
                        return (Permission) any_;
                    }
                    return Permission.getDefaultInstance();
                } else {
                    if (anyCase_ == 64) {
                        return (Permission) permissionBuilder_.getMessage();
                    }
                    return Permission.getDefaultInstance();
                }
            }
            /**
             * Setting permission replaces whatever message the oneof held and selects case 64.
             */
            public Builder setPermission(Permission value) {
                if (permissionBuilder_ == null) {
                    // Null is refused before any_ or anyCase_ change, so a failed call leaves the
                    // builder as it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(value);
                }
                anyCase_ = 64;
                return this;
            }
            /**
             * Stores a built snapshot, so later edits to builderForValue are not seen. build()
             * runs before the case changes: if it throws, the oneof is left as it was.
             */
            public Builder setPermission(Permission.Builder builderForValue) {
                if (permissionBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 64;
                return this;
            }
            /**
             * Without a field builder, a stored value that is the shared default instance (checked
             * by reference) is replaced rather than merged. Merging into an empty message would
             * give the same content. buildPartial() does not check that required fields are set.
             */
            public Builder mergePermission(Permission value) {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64 &&
                            any_ != Permission.getDefaultInstance()) {
                        any_ = Permission.newBuilder((Permission) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 64) {
                        permissionBuilder_.mergeFrom(value);
                    } else {
                        permissionBuilder_.setMessage(value);
                    }
                }
                // Merging always leaves permission selected. If another case was selected before,
                // its message is replaced by value.
                anyCase_ = 64;
                return this;
            }
            /**
             * Does nothing when another case is selected. For example, after setPing(...),
             * clearPermission() leaves anyCase_ at 67 and the ping in place.
             */
            public Builder clearPermission() {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 64) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects permission and returns a nested builder tied to this one; edits made through
             * it are part of this message. Any other case's message is dropped, as in
             * getPermissionFieldBuilder().
             */
            public Permission.Builder getPermissionBuilder() {
                return getPermissionFieldBuilder().getBuilder();
            }
            /**
             * Returns the field builder's live view when one exists, so reading does not force a
             * build. Otherwise this is the stored message or the default instance.
             */
            @Override
            public PermissionOrBuilder getPermissionOrBuilder() {
                if ((anyCase_ == 64) && (permissionBuilder_ != null)) {
                    return permissionBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 64) {
                        return (Permission) any_;
                    }
                    return Permission.getDefaultInstance();
                }
            }
            /**
             * Switches the oneof to permission (64) and moves the current value into a
             * SingleFieldBuilderV3. If another case was selected, the field builder starts from
             * the default instance, so the other message is dropped. For example, with anyCase_ 67
             * a ping is lost.
             */
            private SingleFieldBuilderV3<
                    Permission, Permission.Builder, PermissionOrBuilder>
            getPermissionFieldBuilder() {
                if (permissionBuilder_ == null) {
                    if (!(anyCase_ == 64)) {
                        any_ = Permission.getDefaultInstance();
                    }
                    permissionBuilder_ = new SingleFieldBuilderV3<
                            Permission, Permission.Builder, PermissionOrBuilder>(
                            (Permission) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in the field builder. This is why every
                    // permission accessor checks permissionBuilder_ before reading any_.
                    any_ = null;
                }
                // Set even when the field builder already existed, so every call selects
                // permission as the case.
                anyCase_ = 64;
                onChanged();;
                return permissionBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 65.
             */
            @Override
            public PermissionReply getPermissionreply() {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65) {
                        return (PermissionReply) any_;
                    }
                    return PermissionReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 65) {
                        return permissionreplyBuilder_.getMessage();
                    }
                    return PermissionReply.getDefaultInstance();
                }
            }
            /**
             * Selects case 65 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPermissionreply(PermissionReply value) {
                if (permissionreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionreplyBuilder_.setMessage(value);
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPermissionreply(PermissionReply.Builder builderForValue) {
                if (permissionreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 65
             * selected.
             */
            public Builder mergePermissionreply(PermissionReply value) {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65 &&
                            any_ != PermissionReply.getDefaultInstance()) {
                        any_ = PermissionReply.newBuilder((PermissionReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 65) {
                        permissionreplyBuilder_.mergeFrom(value);
                    } else {
                        permissionreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * Does nothing unless case 65 is selected.
             */
            public Builder clearPermissionreply() {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 65) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 65, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public PermissionReply.Builder getPermissionreplyBuilder() {
                return getPermissionreplyFieldBuilder().getBuilder();
            }
            @Override
            public PermissionReplyOrBuilder getPermissionreplyOrBuilder() {
                if ((anyCase_ == 65) && (permissionreplyBuilder_ != null)) {
                    return permissionreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 65) {
                        return (PermissionReply) any_;
                    }
                    return PermissionReply.getDefaultInstance();
                }
            }
            /**
             * Same hand-over as getPermissionFieldBuilder(): the value moves from any_ into the
             * field builder, seeded with the default instance if 65 was not selected.
             */
            private SingleFieldBuilderV3<
                    PermissionReply, PermissionReply.Builder, PermissionReplyOrBuilder>
            getPermissionreplyFieldBuilder() {
                if (permissionreplyBuilder_ == null) {
                    if (!(anyCase_ == 65)) {
                        any_ = PermissionReply.getDefaultInstance();
                    }
                    permissionreplyBuilder_ = new SingleFieldBuilderV3<
                            PermissionReply, PermissionReply.Builder, PermissionReplyOrBuilder>(
                            (PermissionReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 65;
                onChanged();;
                return permissionreplyBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 66.
             */
            @Override
            public PermissionRequest getPermissionrequest() {
                if (permissionrequestBuilder_ == null) {
                    if (anyCase_ == 66) {
                        return (PermissionRequest) any_;
                    }
                    return PermissionRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 66) {
                        return permissionrequestBuilder_.getMessage();
                    }
                    return PermissionRequest.getDefaultInstance();
                }
            }
            /**
             * Selects case 66 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPermissionrequest(PermissionRequest value) {
                if (permissionrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionrequestBuilder_.setMessage(value);
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPermissionrequest(PermissionRequest.Builder builderForValue) {
                if (permissionrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 66
             * selected.
             */
            public Builder mergePermissionrequest(PermissionRequest value) {
                if (permissionrequestBuilder_ == null) {
                    if (anyCase_ == 66 &&
                            any_ != PermissionRequest.getDefaultInstance()) {
                        any_ = PermissionRequest.newBuilder((PermissionRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 66) {
                        permissionrequestBuilder_.mergeFrom(value);
                    } else {
                        permissionrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * Does nothing unless case 66 is selected.
             */
            public Builder clearPermissionrequest() {
                if (permissionrequestBuilder_ == null) {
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
                    permissionrequestBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 66, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public PermissionRequest.Builder getPermissionrequestBuilder() {
                return getPermissionrequestFieldBuilder().getBuilder();
            }
            @Override
            public PermissionRequestOrBuilder getPermissionrequestOrBuilder() {
                if ((anyCase_ == 66) && (permissionrequestBuilder_ != null)) {
                    return permissionrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 66) {
                        return (PermissionRequest) any_;
                    }
                    return PermissionRequest.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 66 was not selected.
             */
            private SingleFieldBuilderV3<
                    PermissionRequest, PermissionRequest.Builder, PermissionRequestOrBuilder>
            getPermissionrequestFieldBuilder() {
                if (permissionrequestBuilder_ == null) {
                    if (!(anyCase_ == 66)) {
                        any_ = PermissionRequest.getDefaultInstance();
                    }
                    permissionrequestBuilder_ = new SingleFieldBuilderV3<
                            PermissionRequest, PermissionRequest.Builder, PermissionRequestOrBuilder>(
                            (PermissionRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 66;
                onChanged();;
                return permissionrequestBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 67.
             */
            @Override
            public Ping getPing() {
                if (pingBuilder_ == null) {
                    if (anyCase_ == 67) {
                        return (Ping) any_;
                    }
                    return Ping.getDefaultInstance();
                } else {
                    if (anyCase_ == 67) {
                        return pingBuilder_.getMessage();
                    }
                    return Ping.getDefaultInstance();
                }
            }
            /**
             * Selects case 67 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPing(Ping value) {
                if (pingBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    pingBuilder_.setMessage(value);
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPing(Ping.Builder builderForValue) {
                if (pingBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    pingBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 67
             * selected.
             */
            public Builder mergePing(Ping value) {
                if (pingBuilder_ == null) {
                    if (anyCase_ == 67 &&
                            any_ != Ping.getDefaultInstance()) {
                        any_ = Ping.newBuilder((Ping) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 67) {
                        pingBuilder_.mergeFrom(value);
                    } else {
                        pingBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Does nothing unless case 67 is selected.
             */
            public Builder clearPing() {
                if (pingBuilder_ == null) {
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
                    pingBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 67, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Ping.Builder getPingBuilder() {
                return getPingFieldBuilder().getBuilder();
            }
            @Override
            public PingOrBuilder getPingOrBuilder() {
                if ((anyCase_ == 67) && (pingBuilder_ != null)) {
                    return pingBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 67) {
                        return (Ping) any_;
                    }
                    return Ping.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 67 was not selected.
             */
            private SingleFieldBuilderV3<
                    Ping, Ping.Builder, PingOrBuilder>
            getPingFieldBuilder() {
                if (pingBuilder_ == null) {
                    if (!(anyCase_ == 67)) {
                        any_ = Ping.getDefaultInstance();
                    }
                    pingBuilder_ = new SingleFieldBuilderV3<
                            Ping, Ping.Builder, PingOrBuilder>(
                            (Ping) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 67;
                onChanged();;
                return pingBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 68.
             */
            @Override
            public Pong getPong() {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68) {
                        return (Pong) any_;
                    }
                    return Pong.getDefaultInstance();
                } else {
                    if (anyCase_ == 68) {
                        return pongBuilder_.getMessage();
                    }
                    return Pong.getDefaultInstance();
                }
            }
            /**
             * Selects case 68 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPong(Pong value) {
                if (pongBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    pongBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPong(Pong.Builder builderForValue) {
                if (pongBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    pongBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 68
             * selected.
             */
            public Builder mergePong(Pong value) {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68 &&
                            any_ != Pong.getDefaultInstance()) {
                        any_ = Pong.newBuilder((Pong) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 68) {
                        pongBuilder_.mergeFrom(value);
                    } else {
                        pongBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Does nothing unless case 68 is selected.
             */
            public Builder clearPong() {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    pongBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 68, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Pong.Builder getPongBuilder() {
                return getPongFieldBuilder().getBuilder();
            }
            @Override
            public PongOrBuilder getPongOrBuilder() {
                if ((anyCase_ == 68) && (pongBuilder_ != null)) {
                    return pongBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (Pong) any_;
                    }
                    return Pong.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 68 was not selected.
             */
            private SingleFieldBuilderV3<
                    Pong, Pong.Builder, PongOrBuilder>
            getPongFieldBuilder() {
                if (pongBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = Pong.getDefaultInstance();
                    }
                    pongBuilder_ = new SingleFieldBuilderV3<
                            Pong, Pong.Builder, PongOrBuilder>(
                            (Pong) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 68;
                onChanged();;
                return pongBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 69.
             */
            @Override
            public Problem getProblem() {
                if (problemBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (Problem) any_;
                    }
                    return Problem.getDefaultInstance();
                } else {
                    if (anyCase_ == 69) {
                        return problemBuilder_.getMessage();
                    }
                    return Problem.getDefaultInstance();
                }
            }
            /**
             * Selects case 69 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setProblem(Problem value) {
                if (problemBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    problemBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setProblem(Problem.Builder builderForValue) {
                if (problemBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    problemBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 69
             * selected.
             */
            public Builder mergeProblem(Problem value) {
                if (problemBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != Problem.getDefaultInstance()) {
                        any_ = Problem.newBuilder((Problem) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 69) {
                        problemBuilder_.mergeFrom(value);
                    } else {
                        problemBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Does nothing unless case 69 is selected.
             */
            public Builder clearProblem() {
                if (problemBuilder_ == null) {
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
                    problemBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 69, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Problem.Builder getProblemBuilder() {
                return getProblemFieldBuilder().getBuilder();
            }
            @Override
            public ProblemOrBuilder getProblemOrBuilder() {
                if ((anyCase_ == 69) && (problemBuilder_ != null)) {
                    return problemBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (Problem) any_;
                    }
                    return Problem.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 69 was not selected.
             */
            private SingleFieldBuilderV3<
                    Problem, Problem.Builder, ProblemOrBuilder>
            getProblemFieldBuilder() {
                if (problemBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = Problem.getDefaultInstance();
                    }
                    problemBuilder_ = new SingleFieldBuilderV3<
                            Problem, Problem.Builder, ProblemOrBuilder>(
                            (Problem) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 69;
                onChanged();;
                return problemBuilder_;
            }

            @Override
            public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
                // Returns the default instance when no case or another case is active. The value
                // is read from any_ or from the field builder, whichever currently owns it.
                if (replystatuscodeBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (ReplyStatusCodeProto.ReplyStatusCode) any_;
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return replystatuscodeBuilder_.getMessage();
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                }
            }

            public Builder setReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replystatuscodeBuilder_ == null) {
                    // Null is checked here only when no field builder exists.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    replystatuscodeBuilder_.setMessage(value);
                }
                // Setting the case is what makes the stored value visible through the getters, and
                // a previously active case stops being reported.
                anyCase_ = 70;
                return this;
            }

            public Builder setReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
                if (replystatuscodeBuilder_ == null) {
                    // The given builder is built at call time, so later changes to builderForValue
                    // are not reflected in this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    replystatuscodeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }

            public Builder mergeReplystatuscode(
                    ReplyStatusCodeProto.ReplyStatusCode value) {
                if (replystatuscodeBuilder_ == null) {
                    // Merges into the current message only when case 70 is active and holds
                    // something other than the shared default instance. Otherwise value replaces
                    // whatever the oneof held, including a message of another case.
                    if (anyCase_ == 70
                            && any_ != ReplyStatusCodeProto.ReplyStatusCode
                                    .getDefaultInstance()) {
                        any_ = ReplyStatusCodeProto.ReplyStatusCode
                                .newBuilder(
                                        (ReplyStatusCodeProto.ReplyStatusCode) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        replystatuscodeBuilder_.mergeFrom(value);
                    } else {
                        replystatuscodeBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 70;
                return this;
            }

            public Builder clearReplystatuscode() {
                // Without a field builder this does nothing unless case 70 is active, so clearing
                // one field never wipes another field of the oneof.
                if (replystatuscodeBuilder_ == null) {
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
                    // The nested builder is reset whatever the active case is, so a later
                    // getReplystatuscodeBuilder starts from an empty message.
                    replystatuscodeBuilder_.clear();
                }
                return this;
            }

            public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplystatuscodeBuilder() {
                // Obtaining this builder makes case 70 active and discards the message of any
                // other case.
                return getReplystatuscodeFieldBuilder().getBuilder();
            }

            @Override
            public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
                // Prefers the live view of the field builder, so edits not yet built are visible
                // without building.
                if ((anyCase_ == 70) && (replystatuscodeBuilder_ != null)) {
                    return replystatuscodeBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (ReplyStatusCodeProto.ReplyStatusCode) any_;
                    }
                    return ReplyStatusCodeProto.ReplyStatusCode
                            .getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> getReplystatuscodeFieldBuilder() {
                // Switches this field, on first use, from a plain message in any_ to a nested
                // field builder that owns the value. After this, reads and writes for case 70 go
                // through replystatuscodeBuilder_.
                if (replystatuscodeBuilder_ == null) {
                    // If another case was active, its message is dropped here and the new builder
                    // starts from the default instance. So asking for this builder also switches
                    // the oneof to case 70.
                    if (!(anyCase_ == 70)) {
                        any_ = ReplyStatusCodeProto.ReplyStatusCode
                                .getDefaultInstance();
                    }
                    replystatuscodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>((ReplyStatusCodeProto.ReplyStatusCode) any_,
                            getParentForChildren(), isClean());
                    // The field builder now owns the value. Keeping it in any_ as well would leave
                    // two copies that could drift apart.
                    any_ = null;
                }
                // This is set on every call, even when the builder already existed, so handing out
                // the builder always makes case 70 the active one.
                anyCase_ = 70;
                onChanged();
                return replystatuscodeBuilder_;
            }

            @Override
            public RestoreProto.Restore getRestore() {
                if (restoreBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (RestoreProto.Restore) any_;
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return restoreBuilder_.getMessage();
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 71; switching to it drops the message of any
             * other case.
             */
            public Builder setRestore(RestoreProto.Restore value) {
                if (restoreBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    restoreBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setRestore(
                    RestoreProto.Restore.Builder builderForValue) {
                if (restoreBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    restoreBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }

            public Builder mergeRestore(RestoreProto.Restore value) {
                // Merges only when case 71 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (restoreBuilder_ == null) {
                    if (anyCase_ == 71
                            && any_ != RestoreProto.Restore.getDefaultInstance()) {
                        any_ = RestoreProto.Restore
                                .newBuilder((RestoreProto.Restore) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        restoreBuilder_.mergeFrom(value);
                    } else {
                        restoreBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 71;
                return this;
            }

            public Builder clearRestore() {
                // Clears only when case 71 is active; the nested builder, if any, is always reset.
                if (restoreBuilder_ == null) {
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
                    restoreBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 71 active and discards any other case's message.
             */
            public RestoreProto.Restore.Builder getRestoreBuilder() {
                return getRestoreFieldBuilder().getBuilder();
            }

            @Override
            public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
                if ((anyCase_ == 71) && (restoreBuilder_ != null)) {
                    return restoreBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (RestoreProto.Restore) any_;
                    }
                    return RestoreProto.Restore.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> getRestoreFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder: once the field builder
                // exists, any_ stays null for case 71.
                if (restoreBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = RestoreProto.Restore.getDefaultInstance();
                    }
                    restoreBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder>((RestoreProto.Restore) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                return restoreBuilder_;
            }

            @Override
            public RestoreReplyProto.RestoreReply getRestorereply() {
                if (restorereplyBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (RestoreReplyProto.RestoreReply) any_;
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return restorereplyBuilder_.getMessage();
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 72.
             */
            public Builder setRestorereply(RestoreReplyProto.RestoreReply value) {
                if (restorereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    restorereplyBuilder_.setMessage(value);
                }
                anyCase_ = 72;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setRestorereply(
                    RestoreReplyProto.RestoreReply.Builder builderForValue) {
                if (restorereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    restorereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 72;
                return this;
            }

            public Builder mergeRestorereply(
                    RestoreReplyProto.RestoreReply value) {
                // Merges only when case 72 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (restorereplyBuilder_ == null) {
                    if (anyCase_ == 72
                            && any_ != RestoreReplyProto.RestoreReply
                                    .getDefaultInstance()) {
                        any_ = RestoreReplyProto.RestoreReply
                                .newBuilder(
                                        (RestoreReplyProto.RestoreReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 72) {
                        restorereplyBuilder_.mergeFrom(value);
                    } else {
                        restorereplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 72;
                return this;
            }

            public Builder clearRestorereply() {
                // Clears only when case 72 is active; the nested builder, if any, is always reset.
                if (restorereplyBuilder_ == null) {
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
                    restorereplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 72 active and discards any other case's message.
             */
            public RestoreReplyProto.RestoreReply.Builder getRestorereplyBuilder() {
                return getRestorereplyFieldBuilder().getBuilder();
            }

            @Override
            public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
                if ((anyCase_ == 72) && (restorereplyBuilder_ != null)) {
                    return restorereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 72) {
                        return (RestoreReplyProto.RestoreReply) any_;
                    }
                    return RestoreReplyProto.RestoreReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> getRestorereplyFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 72.
                if (restorereplyBuilder_ == null) {
                    if (!(anyCase_ == 72)) {
                        any_ = RestoreReplyProto.RestoreReply
                                .getDefaultInstance();
                    }
                    restorereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder>((RestoreReplyProto.RestoreReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 72;
                onChanged();
                return restorereplyBuilder_;
            }

            @Override
            public ServerInfoProto.ServerInfo getServerinfo() {
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 73) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 73) {
                        return serverinfoBuilder_.getMessage();
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 73.
             */
            public Builder setServerinfo(ServerInfoProto.ServerInfo value) {
                if (serverinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    serverinfoBuilder_.setMessage(value);
                }
                anyCase_ = 73;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setServerinfo(
                    ServerInfoProto.ServerInfo.Builder builderForValue) {
                if (serverinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    serverinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 73;
                return this;
            }

            public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
                // Merges only when case 73 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (serverinfoBuilder_ == null) {
                    if (anyCase_ == 73
                            && any_ != ServerInfoProto.ServerInfo
                                    .getDefaultInstance()) {
                        any_ = ServerInfoProto.ServerInfo
                                .newBuilder(
                                        (ServerInfoProto.ServerInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 73) {
                        serverinfoBuilder_.mergeFrom(value);
                    } else {
                        serverinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 73;
                return this;
            }

            public Builder clearServerinfo() {
                // Clears only when case 73 is active; the nested builder, if any, is always reset.
                if (serverinfoBuilder_ == null) {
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
                    serverinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 73 active and discards any other case's message.
             */
            public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
                return getServerinfoFieldBuilder().getBuilder();
            }

            @Override
            public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
                if ((anyCase_ == 73) && (serverinfoBuilder_ != null)) {
                    return serverinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 73) {
                        return (ServerInfoProto.ServerInfo) any_;
                    }
                    return ServerInfoProto.ServerInfo.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> getServerinfoFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 73.
                if (serverinfoBuilder_ == null) {
                    if (!(anyCase_ == 73)) {
                        any_ = ServerInfoProto.ServerInfo
                                .getDefaultInstance();
                    }
                    serverinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>((ServerInfoProto.ServerInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 73;
                onChanged();
                return serverinfoBuilder_;
            }

            @Override
            public StringMessageProto.StringMessage getStringmessage() {
                if (stringmessageBuilder_ == null) {
                    if (anyCase_ == 74) {
                        return (StringMessageProto.StringMessage) any_;
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                } else {
                    if (anyCase_ == 74) {
                        return stringmessageBuilder_.getMessage();
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 74.
             */
            public Builder setStringmessage(
                    StringMessageProto.StringMessage value) {
                if (stringmessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    stringmessageBuilder_.setMessage(value);
                }
                anyCase_ = 74;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setStringmessage(
                    StringMessageProto.StringMessage.Builder builderForValue) {
                if (stringmessageBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    stringmessageBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 74;
                return this;
            }

            public Builder mergeStringmessage(
                    StringMessageProto.StringMessage value) {
                // Merges only when case 74 is active and not the default instance; otherwise value
                // replaces the oneof's content.
                if (stringmessageBuilder_ == null) {
                    if (anyCase_ == 74
                            && any_ != StringMessageProto.StringMessage
                                    .getDefaultInstance()) {
                        any_ = StringMessageProto.StringMessage
                                .newBuilder(
                                        (StringMessageProto.StringMessage) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 74) {
                        stringmessageBuilder_.mergeFrom(value);
                    } else {
                        stringmessageBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 74;
                return this;
            }

            public Builder clearStringmessage() {
                // Clears only when case 74 is active; the nested builder, if any, is always reset.
                if (stringmessageBuilder_ == null) {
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
                    stringmessageBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes case 74 active and discards any other case's message.
             */
            public StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
                return getStringmessageFieldBuilder().getBuilder();
            }

            @Override
            public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
                if ((anyCase_ == 74) && (stringmessageBuilder_ != null)) {
                    return stringmessageBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 74) {
                        return (StringMessageProto.StringMessage) any_;
                    }
                    return StringMessageProto.StringMessage.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> getStringmessageFieldBuilder() {
                // Same ownership switch as getReplystatuscodeFieldBuilder, for case 74.
                if (stringmessageBuilder_ == null) {
                    if (!(anyCase_ == 74)) {
                        any_ = StringMessageProto.StringMessage
                                .getDefaultInstance();
                    }
                    stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder>((StringMessageProto.StringMessage) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 74;
                onChanged();
                return stringmessageBuilder_;
            }

            @Override
            public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (anyCase_ == 75) {
                        return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
                    }
                    return SyncProfileConfigurationProto.SyncProfileConfiguration
                            .getDefaultInstance();
                } else {
                    if (anyCase_ == 75) {
                        return syncprofileconfigurationBuilder_.getMessage();
                    }
                    return SyncProfileConfigurationProto.SyncProfileConfiguration
                            .getDefaultInstance();
                }
            }

            /**
             * Same as setReplystatuscode, for case 75.
             */
            public Builder setSyncprofileconfiguration(
                    SyncProfileConfigurationProto.SyncProfileConfiguration value) {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    syncprofileconfigurationBuilder_.setMessage(value);
                }
                anyCase_ = 75;
                return this;
            }

            /**
             * The builder is built now; later edits to builderForValue do not reach this message.
             */
            public Builder setSyncprofileconfiguration(
                    SyncProfileConfigurationProto.SyncProfileConfiguration.Builder builderForValue) {
                if (syncprofileconfigurationBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    syncprofileconfigurationBuilder_.setMessage(builderForValue
                            .build());
                }
                anyCase_ = 75;
                return this;
            }

            public AnyMessage.Builder mergeSyncprofileconfiguration(SyncProfileConfigurationProto.SyncProfileConfiguration value) {
                if (syncprofileconfigurationBuilder_ == null) {
                    // The identity check against the default instance means nothing has been set
                    // yet, so plain replacement gives the same result as a merge and skips the
                    // copy. If another member is active, replacement is also used, because merging
                    // across member types is not possible.
                    if (anyCase_ == 75
                            && any_ != SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance()) {
                        // buildPartial() is used so that a merge in the middle of construction
                        // does not fail on unset required fields; that check is left to the final
                        // build.
                        any_ = SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder((SyncProfileConfigurationProto.SyncProfileConfiguration) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a live field builder, merging only makes sense into this member's own
                    // value. If another member was active, its content is replaced rather than
                    // combined.
                    if (anyCase_ == 75) {
                        syncprofileconfigurationBuilder_.mergeFrom(value);
                    } else {
                        syncprofileconfigurationBuilder_.setMessage(value);
                    }
                }
                // Set after the value is stored on both paths, so the case never names this member
                // while another member's object is still in any_.
                anyCase_ = 75;
                return this;
            }

            public AnyMessage.Builder clearSyncprofileconfiguration() {
                if (syncprofileconfigurationBuilder_ == null) {
                    // Clearing a member that is not the active one is a no-op and leaves the other
                    // member untouched.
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
                    // The cached field builder is reset even when a different member is active, so
                    // a later getSyncprofileconfigurationBuilder() starts empty. The field builder
                    // notifies the parent itself, which is why onChanged() is only called on the
                    // other path.
                    syncprofileconfigurationBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this activates this member, even if the caller only reads from the returned
             * builder.
             */
            public SyncProfileConfigurationProto.SyncProfileConfiguration.Builder getSyncprofileconfigurationBuilder() {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration.Builder) getSyncprofileconfigurationFieldBuilder()
                        .getBuilder();
            }

            @Override
            public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
                // Prefers the live builder view, so the returned object reflects later edits made
                // through getSyncprofileconfigurationBuilder().
                if (anyCase_ == 75 && syncprofileconfigurationBuilder_ != null) {
                    return (SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder) syncprofileconfigurationBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 75) {
                    return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
                }
                // Never returns null; an inactive member reads as its default instance.
                return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }

            /**
             * Switches the oneof to this member and hands back the lazily created field builder.
             * Once that builder exists it owns the value and any_ is set to null, so every
             * accessor must check the builder before reading any_. If another member was active,
             * the builder is seeded with the default instance, so it starts empty instead of
             * casting another member's message to the wrong type.
             */
            private SingleFieldBuilderV3<SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> getSyncprofileconfigurationFieldBuilder() {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (anyCase_ != 75) {
                        any_ = SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
                    }
                    syncprofileconfigurationBuilder_ = new SingleFieldBuilderV3((SyncProfileConfigurationProto.SyncProfileConfiguration) any_,
                            getParentForChildren(), isClean());
                    // The builder now holds the value; leaving it in any_ as well would give two
                    // copies that could drift apart.
                    any_ = null;
                }
                // The case is forced to this member even when the builder already existed. Merely
                // asking for the nested builder therefore discards whichever other member was set,
                // and onChanged() reports that switch to the parent.
                anyCase_ = 75;
                onChanged();
                return syncprofileconfigurationBuilder_;
            }

            @Override
            public SyncProfileProto.SyncProfile getSyncprofile() {
                // Reads from any_ only while no field builder exists. Afterwards the builder holds
                // the value and any_ is null.
                if (syncprofileBuilder_ == null) {
                    if (anyCase_ == 76) {
                        return (SyncProfileProto.SyncProfile) any_;
                    }
                    return SyncProfileProto.SyncProfile.getDefaultInstance();
                }
                // A field builder may exist while another member is active. The case check keeps
                // its stale content from being returned.
                if (anyCase_ == 76) {
                    return (SyncProfileProto.SyncProfile) syncprofileBuilder_.getMessage();
                }
                return SyncProfileProto.SyncProfile.getDefaultInstance();
            }

            public AnyMessage.Builder setSyncprofile(SyncProfileProto.SyncProfile value) {
                if (syncprofileBuilder_ == null) {
                    // Without this check, any_ would hold null while the case says 76, and
                    // getSyncprofile() would then return null instead of a message.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    syncprofileBuilder_.setMessage(value);
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder setSyncprofile(SyncProfileProto.SyncProfile.Builder builder) {
                if (syncprofileBuilder_ == null) {
                    // build() takes a snapshot, so later edits to the passed builder do not reach
                    // this message. It also fails if required fields of that message are unset.
                    any_ = builder.build();
                    onChanged();
                } else {
                    syncprofileBuilder_.setMessage(builder.build());
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder mergeSyncprofile(SyncProfileProto.SyncProfile value) {
                if (syncprofileBuilder_ == null) {
                    // Same replace-instead-of-merge rule as mergeSyncprofileconfiguration: only a
                    // non-default value of this same member is merged into.
                    if (anyCase_ == 76 && any_ != SyncProfileProto.SyncProfile.getDefaultInstance()) {
                        any_ = SyncProfileProto.SyncProfile.newBuilder((SyncProfileProto.SyncProfile) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 76) {
                        syncprofileBuilder_.mergeFrom(value);
                    } else {
                        syncprofileBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder clearSyncprofile() {
                if (syncprofileBuilder_ == null) {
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
                    // Resets the cached builder whether or not this member was active.
                    syncprofileBuilder_.clear();
                }
                return this;
            }

            public SyncProfileProto.SyncProfile.Builder getSyncprofileBuilder() {
                return (SyncProfileProto.SyncProfile.Builder) getSyncprofileFieldBuilder().getBuilder();
            }

            @Override
            public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
                if (anyCase_ == 76 && syncprofileBuilder_ != null) {
                    return (SyncProfileProto.SyncProfileOrBuilder) syncprofileBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 76) {
                    return (SyncProfileProto.SyncProfile) any_;
                }
                return SyncProfileProto.SyncProfile.getDefaultInstance();
            }

            private SingleFieldBuilderV3<SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> getSyncprofileFieldBuilder() {
                // The case checks in the getters depend on the value having moved from any_ into
                // the builder here.
                if (syncprofileBuilder_ == null) {
                    if (anyCase_ != 76) {
                        any_ = SyncProfileProto.SyncProfile.getDefaultInstance();
                    }
                    syncprofileBuilder_ = new SingleFieldBuilderV3((SyncProfileProto.SyncProfile) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 76;
                onChanged();
                return syncprofileBuilder_;
            }

            @Override
            public TransferStatusProto.TransferStatus getTransferstatus() {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ == 77) {
                        return (TransferStatusProto.TransferStatus) any_;
                    }
                    return TransferStatusProto.TransferStatus.getDefaultInstance();
                }
                if (anyCase_ == 77) {
                    return (TransferStatusProto.TransferStatus) transferstatusBuilder_.getMessage();
                }
                return TransferStatusProto.TransferStatus.getDefaultInstance();
            }

            /**
             * Setting this member drops any other active member; its object in any_ is
             * overwritten.
             */
            public AnyMessage.Builder setTransferstatus(TransferStatusProto.TransferStatus value) {
                if (transferstatusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    transferstatusBuilder_.setMessage(value);
                }
                anyCase_ = 77;
                return this;
            }

            /**
             * Snapshot semantics as in setSyncprofile(Builder): edits to the builder after this
             * call are not seen.
             */
            public AnyMessage.Builder setTransferstatus(TransferStatusProto.TransferStatus.Builder builder) {
                if (transferstatusBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    transferstatusBuilder_.setMessage(builder.build());
                }
                anyCase_ = 77;
                return this;
            }

            /**
             * A non-default value of the same member is merged; anything else is replaced.
             */
            public AnyMessage.Builder mergeTransferstatus(TransferStatusProto.TransferStatus value) {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ == 77 && any_ != TransferStatusProto.TransferStatus.getDefaultInstance()) {
                        any_ = TransferStatusProto.TransferStatus.newBuilder((TransferStatusProto.TransferStatus) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 77) {
                        transferstatusBuilder_.mergeFrom(value);
                    } else {
                        transferstatusBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 77;
                return this;
            }

            public AnyMessage.Builder clearTransferstatus() {
                if (transferstatusBuilder_ == null) {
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
                    transferstatusBuilder_.clear();
                }
                return this;
            }

            public TransferStatusProto.TransferStatus.Builder getTransferstatusBuilder() {
                return (TransferStatusProto.TransferStatus.Builder) getTransferstatusFieldBuilder().getBuilder();
            }

            @Override
            public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
                if (anyCase_ == 77 && transferstatusBuilder_ != null) {
                    return (TransferStatusProto.TransferStatusOrBuilder) transferstatusBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 77) {
                    return (TransferStatusProto.TransferStatus) any_;
                }
                return TransferStatusProto.TransferStatus.getDefaultInstance();
            }

            /**
             * Seeds with the default instance when another member is active and moves ownership of
             * the value into the builder.
             */
            private SingleFieldBuilderV3<TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> getTransferstatusFieldBuilder() {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ != 77) {
                        any_ = TransferStatusProto.TransferStatus.getDefaultInstance();
                    }
                    transferstatusBuilder_ = new SingleFieldBuilderV3((TransferStatusProto.TransferStatus) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 77;
                onChanged();
                return transferstatusBuilder_;
            }

            @Override
            public UploadAbortProto.UploadAbort getUploadabort() {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ == 78) {
                        return (UploadAbortProto.UploadAbort) any_;
                    }
                    return UploadAbortProto.UploadAbort.getDefaultInstance();
                }
                if (anyCase_ == 78) {
                    return (UploadAbortProto.UploadAbort) uploadabortBuilder_.getMessage();
                }
                return UploadAbortProto.UploadAbort.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 78 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadabort(UploadAbortProto.UploadAbort value) {
                if (uploadabortBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadabortBuilder_.setMessage(value);
                }
                anyCase_ = 78;
                return this;
            }

            public AnyMessage.Builder setUploadabort(UploadAbortProto.UploadAbort.Builder builder) {
                if (uploadabortBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadabortBuilder_.setMessage(builder.build());
                }
                anyCase_ = 78;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadAbort; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadabort(UploadAbortProto.UploadAbort value) {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ == 78 && any_ != UploadAbortProto.UploadAbort.getDefaultInstance()) {
                        any_ = UploadAbortProto.UploadAbort.newBuilder((UploadAbortProto.UploadAbort) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 78) {
                        uploadabortBuilder_.mergeFrom(value);
                    } else {
                        uploadabortBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 78;
                return this;
            }

            public AnyMessage.Builder clearUploadabort() {
                if (uploadabortBuilder_ == null) {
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
                    uploadabortBuilder_.clear();
                }
                return this;
            }

            public UploadAbortProto.UploadAbort.Builder getUploadabortBuilder() {
                return (UploadAbortProto.UploadAbort.Builder) getUploadabortFieldBuilder().getBuilder();
            }

            @Override
            public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
                if (anyCase_ == 78 && uploadabortBuilder_ != null) {
                    return (UploadAbortProto.UploadAbortOrBuilder) uploadabortBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 78) {
                    return (UploadAbortProto.UploadAbort) any_;
                }
                return UploadAbortProto.UploadAbort.getDefaultInstance();
            }

            /**
             * Has the same side effect as the other field-builder getters: it makes case 78
             * active.
             */
            private SingleFieldBuilderV3<UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> getUploadabortFieldBuilder() {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ != 78) {
                        any_ = UploadAbortProto.UploadAbort.getDefaultInstance();
                    }
                    uploadabortBuilder_ = new SingleFieldBuilderV3((UploadAbortProto.UploadAbort) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 78;
                onChanged();
                return uploadabortBuilder_;
            }

            @Override
            public UploadStartProto.UploadStart getUploadstart() {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ == 79) {
                        return (UploadStartProto.UploadStart) any_;
                    }
                    return UploadStartProto.UploadStart.getDefaultInstance();
                }
                if (anyCase_ == 79) {
                    return (UploadStartProto.UploadStart) uploadstartBuilder_.getMessage();
                }
                return UploadStartProto.UploadStart.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 79 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(value);
                }
                anyCase_ = 79;
                return this;
            }

            public AnyMessage.Builder setUploadstart(UploadStartProto.UploadStart.Builder builder) {
                if (uploadstartBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(builder.build());
                }
                anyCase_ = 79;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadStart; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ == 79 && any_ != UploadStartProto.UploadStart.getDefaultInstance()) {
                        any_ = UploadStartProto.UploadStart.newBuilder((UploadStartProto.UploadStart) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 79) {
                        uploadstartBuilder_.mergeFrom(value);
                    } else {
                        uploadstartBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 79;
                return this;
            }

            public AnyMessage.Builder clearUploadstart() {
                if (uploadstartBuilder_ == null) {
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
                    uploadstartBuilder_.clear();
                }
                return this;
            }

            public UploadStartProto.UploadStart.Builder getUploadstartBuilder() {
                return (UploadStartProto.UploadStart.Builder) getUploadstartFieldBuilder().getBuilder();
            }

            @Override
            public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
                if (anyCase_ == 79 && uploadstartBuilder_ != null) {
                    return (UploadStartProto.UploadStartOrBuilder) uploadstartBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 79) {
                    return (UploadStartProto.UploadStart) any_;
                }
                return UploadStartProto.UploadStart.getDefaultInstance();
            }

            /**
             * Makes case 79 active and moves ownership of the value into the builder.
             */
            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> getUploadstartFieldBuilder() {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ != 79) {
                        any_ = UploadStartProto.UploadStart.getDefaultInstance();
                    }
                    uploadstartBuilder_ = new SingleFieldBuilderV3((UploadStartProto.UploadStart) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 79;
                onChanged();
                return uploadstartBuilder_;
            }

            @Override
            public UploadStopProto.UploadStop getUploadstop() {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 80) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
                if (anyCase_ == 80) {
                    return (UploadStopProto.UploadStop) uploadstopBuilder_.getMessage();
                }
                return UploadStopProto.UploadStop.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 80 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(value);
                }
                anyCase_ = 80;
                return this;
            }

            public AnyMessage.Builder setUploadstop(UploadStopProto.UploadStop.Builder builder) {
                if (uploadstopBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(builder.build());
                }
                anyCase_ = 80;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadStop; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 80 && any_ != UploadStopProto.UploadStop.getDefaultInstance()) {
                        any_ = UploadStopProto.UploadStop.newBuilder((UploadStopProto.UploadStop) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 80) {
                        uploadstopBuilder_.mergeFrom(value);
                    } else {
                        uploadstopBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 80;
                return this;
            }

            /**
             * A no-op for the case unless UploadStop is active, but any cached builder is still
             * cleared.
             */
            public AnyMessage.Builder clearUploadstop() {
                if (uploadstopBuilder_ == null) {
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
                    uploadstopBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates UploadStop and discards any other active member.
             */
            public UploadStopProto.UploadStop.Builder getUploadstopBuilder() {
                return (UploadStopProto.UploadStop.Builder) getUploadstopFieldBuilder().getBuilder();
            }

            @Override
            public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
                // Two ways to hold the value: a live field builder or a plain message in any_. The
                // builder is only used while case 80 (uploadstop) is selected.
                if ((anyCase_ == 80) && (uploadstopBuilder_ != null)) {
                    return uploadstopBuilder_.getMessageOrBuilder();
                } else {
                    // Case 80 without a field builder means any_ holds an UploadStop message
                    // directly.
                    if (anyCase_ == 80) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    // When another case, or no case, is set, the shared default instance is
                    // returned, so the result is never null.
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }

            // Hands the current oneof value over to a field builder and selects the uploadstop case.
            private SingleFieldBuilderV3<
                    UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>
            getUploadstopFieldBuilder() {
                // The field builder is created once and then reused. It is not discarded when a
                // later call selects another case, which is why readers also check anyCase_ == 80.
                if (uploadstopBuilder_ == null) {
                    // If another case is selected, any_ holds a message of a different type, so it
                    // is replaced with the default UploadStop first; otherwise the cast passed to
                    // the field builder would fail.
                    if (!(anyCase_ == 80)) {
                        any_ = UploadStopProto.UploadStop.getDefaultInstance();
                    }
                    uploadstopBuilder_ = new SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>(
                            (UploadStopProto.UploadStop) any_,
                            getParentForChildren(),
                            isClean());
                    // The field builder now owns the value, so any_ is cleared and
                    // getUploadstopOrBuilder reads through the builder instead.
                    any_ = null;
                }
                // Calling this always selects uploadstop, even if another case was set before.
                // That earlier value is dropped, so only one case is ever held.
                anyCase_ = 80;
                // Marks this builder as changed so that a parent builder, if any, sees the new
                // value.
                onChanged();
                return uploadstopBuilder_;
            }

            @Override
            public final AnyMessage.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is not stored: this builder keeps its unknown fields unchanged.
                return this;
            }

            @Override
            public final AnyMessage.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
                // The given set is not merged: this builder keeps its unknown fields unchanged.
                return this;
            }

                  // @@protoc_insertion_point(builder_scope:AnyMessage)
}


        /**
         * One shared, stateless parser serves every parse of this type. It builds a fresh message
         * from the stream and does not check for completeness, which would never fail here anyway.
         */
        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call decodes into a new message, so one parse never sees state from an
                // earlier one.
                // Partial parsing: required-field checks are not applied here. The stream
                // constructor reads the fields, and parse errors surface as
                // InvalidProtocolBufferException.
                return new AnyMessage(input, extensionRegistry);
            }
        };

        // @@protoc_insertion_point(class_scope:AnyMessage)
        private static final AnyMessage DEFAULT_INSTANCE;
        static {
            // Created once when the class loads; every getDefaultInstance call returns this same
            // object.
            DEFAULT_INSTANCE = new AnyMessage();
        }
        public static AnyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Returns the single shared parser; getParserForType hands out the same instance.
         */
        public static Parser<AnyMessage> parser() {
            return PARSER;
        }
        @Override
        public Parser<AnyMessage> getParserForType() {
            return PARSER;
        }
        @Override
        public AnyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
}


    /**
     * Read access shared by AnyMessage and its Builder. Each message getter has an OrBuilder twin,
     * which on a builder may return a live nested builder instead of a built message.
     */
    public interface AnyMessageOrBuilder extends
        MessageOrBuilder {

        String getClazzName();

        /**
         * Same class name as getClazzName, in its UTF-8 byte form as protobuf stores string
         * fields.
         */
        ByteString getClazzNameBytes();

        AccountInfoProto.AccountInfo getAccountinfo();

        AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder();

        AccountInfoReplyProto.AccountInfoReply getAccountinforeply();

        AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder();

        AccountInfoRequestProto.AccountInfoRequest getAccountinforequest();

        AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder();

        AccountStateChangedProto.AccountStateChanged getAccountstatechanged();

        AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder();

        AvatarReplyProto.AvatarReply getAvatarreply();

        AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder();

        AvatarRequestProto.AvatarRequest getAvatarrequest();

        AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder();

        CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply();

        CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder();

        CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest();

        CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder();

        ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest();

        ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder();

        CreateAccountReplyProto.CreateAccountReply getCreateaccountreply();

        CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder();

        CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest();

        CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder();

        DataRangeProto.DataRange getDatarange();

        DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder();

        DirectoryInfoProto.DirectoryInfo getDirectoryinfo();

        DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder();

        DownloadAbortProto.DownloadAbort getDownloadabort();

        DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder();

        DownloadQueuedProto.DownloadQueued getDownloadqueued();

        DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder();

        DownloadRequestProto.DownloadRequest getDownloadrequest();

        DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder();

        FileInfoProto.FileInfo getFileinfo();

        FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder();

        FileLinkProto.FileLink getFilelink();

        FileLinkProto.FileLinkOrBuilder getFilelinkOrBuilder();

        FileLinkRemoveProto.FileLinkRemove getFilelinkremove();

        FileLinkRemoveProto.FileLinkRemoveOrBuilder getFilelinkremoveOrBuilder();

        FileLinkRemoveReplyProto.FileLinkRemoveReply getFilelinkremovereply();

        FileLinkRemoveReplyProto.FileLinkRemoveReplyOrBuilder getFilelinkremovereplyOrBuilder();

        FileLinkRequestProto.FileLinkRequest getFilelinkrequest();

        FileLinkRequestProto.FileLinkRequestOrBuilder getFilelinkrequestOrBuilder();

        FileListProto.FileList getFilelist();

        FileListProto.FileListOrBuilder getFilelistOrBuilder();

        FileListRequestProto.FileListRequest getFilelistrequest();

        FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder();

        FilePartInfoListProto.FilePartInfoList getFilepartinfolist();

        FilePartInfoListProto.FilePartInfoListOrBuilder getFilepartinfolistOrBuilder();

        FilePartInfoListReplyProto.FilePartInfoListReply getFilepartinfolistreply();

        FilePartInfoListReplyProto.FilePartInfoListReplyOrBuilder getFilepartinfolistreplyOrBuilder();

        FilePartInfoListRequestProto.FilePartInfoListRequest getFilepartinfolistrequest();

        FilePartInfoListRequestProto.FilePartInfoListRequestOrBuilder getFilepartinfolistrequestOrBuilder();

        FilePartInfoProto.FilePartInfo getFilepartinfo();

        FilePartInfoProto.FilePartInfoOrBuilder getFilepartinfoOrBuilder();

        FilePartReplyProto.FilePartReply getFilepartreply();

        FilePartReplyProto.FilePartReplyOrBuilder getFilepartreplyOrBuilder();

        FilePartRequestProto.FilePartRequest getFilepartrequest();

        FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder();

        FolderCreateReplyProto.FolderCreateReply getFoldercreatereply();

        FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder();

        FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest();

        FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder();

        FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged();

        FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder();

        FolderInfoProto.FolderInfo getFolderinfo();

        FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder();

        FolderListProto.FolderList getFolderlist();

        FolderListProto.FolderListOrBuilder getFolderlistOrBuilder();

        FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply();

        FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder();

        FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest();

        FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder();

        FolderRenameReplyProto.FolderRenameReply getFolderrenamereply();

        FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder();

        FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest();

        FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder();

        GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos();

        GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder();

        GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply();

        GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder();

        GroupProto.Group getGroup();

        GroupProto.GroupOrBuilder getGroupOrBuilder();

        HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted();

        HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder();

        IdentityProto.Identity getIdentity();

        IdentityProto.IdentityOrBuilder getIdentityOrBuilder();

        IdentityReplyProto.IdentityReply getIdentityreply();

        IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder();

        LoginReplyProto.LoginReply getLoginreply();

        LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder();

        LoginRequestProto.LoginRequest getLoginrequest();

        LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder();

        NodeInfoProto.NodeInfo getNodeinfo();

        NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder();

        NodeListProto.NodeList getNodelist();

        NodeListProto.NodeListOrBuilder getNodelistOrBuilder();

        NodeListReplyProto.NodeListReply getNodelistreply();

        NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder();

        NodeListRequestProto.NodeListRequest getNodelistrequest();

        NodeListRequestProto.NodeListRequestOrBuilder getNodelistrequestOrBuilder();

        NodesCriteriaProto.NodesCriteria getNodescriteria();

        NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder();

        OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription();

        OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder();

        PermissionGrantProto.PermissionGrant getPermissiongrant();

        PermissionGrantProto.PermissionGrantOrBuilder getPermissiongrantOrBuilder();

        PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply();

        PermissionGrantReplyProto.PermissionGrantReplyOrBuilder getPermissiongrantreplyOrBuilder();

        PermissionProto.Permission getPermission();

        PermissionProto.PermissionOrBuilder getPermissionOrBuilder();

        PermissionReplyProto.PermissionReply getPermissionreply();

        PermissionReplyProto.PermissionReplyOrBuilder getPermissionreplyOrBuilder();

        PermissionRequestProto.PermissionRequest getPermissionrequest();

        PermissionRequestProto.PermissionRequestOrBuilder getPermissionrequestOrBuilder();

        PingProto.Ping getPing();

        PingProto.PingOrBuilder getPingOrBuilder();

        PongProto.Pong getPong();

        PongProto.PongOrBuilder getPongOrBuilder();

        ProblemProto.Problem getProblem();

        ProblemProto.ProblemOrBuilder getProblemOrBuilder();

        ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode();

        ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder();

        RestoreProto.Restore getRestore();

        RestoreProto.RestoreOrBuilder getRestoreOrBuilder();

        RestoreReplyProto.RestoreReply getRestorereply();

        RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder();

        ServerInfoProto.ServerInfo getServerinfo();

        ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder();

        StringMessageProto.StringMessage getStringmessage();

        StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder();

        SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration();

        SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder();

        SyncProfileProto.SyncProfile getSyncprofile();

        SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder();

        TransferStatusProto.TransferStatus getTransferstatus();

        TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder();

        UploadAbortProto.UploadAbort getUploadabort();

        UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder();

        UploadStartProto.UploadStart getUploadstart();

        UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder();

        UploadStopProto.UploadStop getUploadstop();

        UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder();

        /**
         * Tells which oneof member is currently set. Read this before calling a member getter,
         * since getters for members that are not set return default instances.
         */
        public AnyMessage.AnyCase getAnyCase();
}


    /**
     * Returns the file descriptor held in the static field.
     */
    public static Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }
	/**
	 * Set exactly once, after the file descriptor is built; everything else in the static block
	 * that refers to AnyMessage reads this.
	 * <p>
	 * Describes the AnyMessage type. getDescriptor returns it and reflective access is driven by
	 * it, so it must be set before either is used.
	 */
	private static final Descriptors.Descriptor
		internal_static_AnyMessage_descriptor;
	/**
	 * Built from the message descriptor above and the ordered name list in the static block.
	 * <p>
	 * Reflection table paired with the descriptor above. Its accessors are bound lazily in
	 * internalGetFieldAccessorTable.
	 */
	private static final
		GeneratedMessageV3.FieldAccessorTable
			internal_static_AnyMessage_fieldAccessorTable;

	/**
	 * This is not final because it is assigned inside the anonymous callback rather than directly
	 * in the static block.
	 */
	private static Descriptors.FileDescriptor descriptor;

	static {
		// This is the serialized file descriptor, split across several literals and joined again
		// when the descriptor is built. The split keeps each literal within the class-file limit
		// on string constant size. Any changed byte changes or breaks what parses, so the text
		// must stay exactly as it is.
		String[] descriptorData = {
			"\n\025AnyMessageProto.proto\032\026AccountInfoProt" +
				"o.proto\032\033AccountInfoReplyProto.proto\032\035A" +
				"ccountInfoRequestProto.proto\032\036AccountSta" +
				"teChangedProto.proto\032\026AvatarReplyProto." +
				"proto\032\030AvatarRequestProto.proto\032\"Certif" +
				"icateSigningReplyProto.proto\032$Certificat" +
				"eSigningRequestProto.proto\032#ConfigurationLoadRequestProto.proto\032\035CreateAccountReplyProto" +
				".proto\032\037CreateAccountRequestProto.proto" +
				"\032\024DataRangeProto.proto\032\030DirectoryInfoPr" +
				"oto.proto\032\030DownloadAbortProto.proto\032\031Do",
			"wnloadQueuedProto.proto\032\032DownloadRequest" +
				"Proto.proto\032\023FileInfoProto.proto\032\023FileL" +
				"inkProto.proto\032\031FileLinkRemoveProto.prot" +
				"o\032\036FileLinkRemoveReplyProto.proto\032\032File" +
				"LinkRequestProto.proto\032\023FileListProto.p" +
				"roto\032\032FileListRequestProto.proto\032\033FileP" +
				"artInfoListProto.proto\032 FilePartInfoLis" +
				"tReplyProto.proto\032\"FilePartInfoListRequ" +
				"estProto.proto\032\027FilePartInfoProto.proto" +
				"\032\030FilePartReplyProto.proto\032\032FilePartReq",
			"uestProto.proto\032\034FolderCreateReplyProto." +
				"proto\032\036FolderCreateRequestProto.proto\032" +
				"\035FolderFilesChangedProto.proto\032\025FolderI" +
				"nfoProto.proto\032\025FolderListProto.proto\032\034" +
				"FolderRemoveReplyProto.proto\032\036FolderRem" +
				"oveRequestProto.proto\032\034FolderRenameRepl" +
				"yProto.proto\032\036FolderRenameRequestProto." +
				"proto\032\037GetArchivedFileInfosProto.proto\032" +
				"$GetArchivedFileInfosReplyProto.proto\032\020" +
				"GroupProto.proto\032\035HandshakeCompletedProt",
			"o.proto\032\023IdentityProto.proto\032\030IdentityR" +
				"eplyProto.proto\032\025LoginReplyProto.proto\032" +
				"\027LoginRequestProto.proto\032\023NodeInfoProto." +
				"proto\032\023NodeListProto.proto\032\030NodeListRep" +
				"lyProto.proto\032\032NodeListRequestProto.pro" +
				"to\032\030NodesCriteriaProto.proto\032$OnlineSto" +
				"rageSubscriptionProto.proto\032\032Permission" +
				"GrantProto.proto\032\037PermissionGrantReplyP" +
				"roto.proto\032\025PermissionProto.proto\032\032Perm" +
				"issionReplyProto.proto\032\034PermissionReque",
			"stProto.proto\032\017PingProto.proto\032\017PongPro" +
				"to.proto\032\022ProblemProto.proto\032\032ReplyStat" +
				"usCodeProto.proto\032\022RestoreProto.proto\032\027" +
				"RestoreReplyProto.proto\032\025ServerInfoProt" +
				"o.proto\032\030StringMessageProto.proto\032#SyncP" +
				"rofileConfigurationProto.proto\032\026SyncProf" +
				"ileProto.proto\032\031TransferStatusProto.pro" +
				"to\032\026UploadAbortProto.proto\032\026UploadStartP" +
				"roto.proto\032\025UploadStopProto.proto\"\303\030\n\nA" +
				"nyMessage\022\021\n\tclazzName\030\001 \001(\t\022#\n\013accounti",
			"nfo\030\n \001(\0132\014.AccountInfoH\000\022-\n\020accountinf" +
				"oreply\030\013 \001(\0132\021.AccountInfoReplyH\000\0221\n\022ac" +
				"countinforequest\030\f \001(\0132\023.AccountInfoReq" +
				"uestH\000\0223\n\023accountstatechanged\030\r \001(\0132\024.A" +
				"ccountStateChangedH\000\022#\n\013avatarreply\030\016 \001" +
				"(\0132\014.AvatarReplyH\000\022\'\n\ravatarrequest\030\017 \001" +
				"(\0132\016.AvatarRequestH\000\022;\n\027certificatesign" +
				"ingreply\030\020 \001(\0132\030.CertificateSigningReply" +
				"H\000\022?\n\031certificatesigningrequest\030\021 \001(\0132\032" +
				".CertificateSigningRequestH\000\022=\n\030configur",
			"ationloadrequest\030\022 \001(\0132\031.ConfigurationLo" +
				"adRequestH\000\0221\n\022createaccountreply\030\023 \001(\0132" +
				"\023.CreateAccountReplyH\000\0225\n\024createaccountr" +
				"equest\030\024 \001(\0132\025.CreateAccountRequestH\000\022\037" +
				"\n\tdatarange\030\025 \001(\0132\n.DataRangeH\000\022\'\n\rdirec" +
				"toryinfo\030\026 \001(\0132\016.DirectoryInfoH\000\022\'\n\rdow" +
				"nloadabort\030\027 \001(\0132\016.DownloadAbortH\000\022)\n\016d" +
				"ownloadqueued\030\030 \001(\0132\017.DownloadQueuedH\000\022+" +
				"\n\017downloadrequest\030\031 \001(\0132\020.DownloadReque",
			"stH\000\022\035\n\010fileinfo\030\032 \001(\0132\t.FileInfoH\000\022\035\n\010f" +
				"ilelink\030\033 \001(\0132\t.FileLinkH\000\022)\n\016filelinkre" +
				"move\030\034 \001(\0132\017.FileLinkRemoveH\000\0223\n\023filelin" +
				"kremovereply\030\035 \001(\0132\024.FileLinkRemoveReply" +
				"H\000\022+\n\017filelinkrequest\030\036 \001(\0132\020.FileLinkRe" +
				"questH\000\022\035\n\010filelist\030\037 \001(\0132\t.FileListH\000\022+" +
				"\n\017filelistrequest\030  \001(\0132\020.FileListReques" +
				"tH\000\022-\n\020filepartinfolist\030! \001(\0132\021.FilePart" +
				"InfoListH\000\0227\n\025filepartinfolistreply\030\" \001(",
			"\0132\026.FilePartInfoListReplyH\000\022;\n\027filepartin" +
				"folistrequest\030# \001(\0132\030.FilePartInfoLis" +
				"tRequestH\000\022%\n\014filepartinfo\030$ \001(\0132\r.FileP" +
				"artInfoH\000\022\'\n\rfilepartreply\030% \001(\0132\016.FileP" +
				"artReplyH\000\022+\n\017filepartrequest\030& \001(\0132\020.Fi" +
				"lePartRequestH\000\022/\n\021foldercreatereply\030\' \001" +
				"(\0132\022.FolderCreateReplyH\000\0223\n\023foldercreater" +
				"equest\030( \001(\0132\024.FolderCreateRequestH\000\0221\n\022" +
				"folderfileschanged\030) \001(\0132\023.FolderFilesCh" +
				"angedH\000\022!\n\nfolderinfo\030* \001(\0132\013.FolderInfo",
			"H\000\022!\n\nfolderlist\030+ \001(\0132\013.FolderListH\000\022/\n" +
				"\021folderremovereply\030, \001(\0132\022.FolderRemoveR" +
				"eplyH\000\0223\n\023folderremoverequest\030- \001(\0132\024.Fo" +
				"lderRemoveRequestH\000\022/\n\021folderrenamereply" +
				"\030. \001(\0132\022.FolderRenameReplyH\000\0223\n\023folderre" +
				"namerequest\030/ \001(\0132\024.FolderRenameRequestH" +
				"\000\0225\n\024getarchivedfileinfos\0300 \001(\0132\025.GetArch" +
				"ivedFileInfosH\000\022?\n\031getarchivedfileinfosr" +
				"eply\0301 \001(\0132\032.GetArchivedFileInfosReplyH\000" +
				"\022\027\n\005group\0302 \001(\0132\006.GroupH\000\0221\n\022handshakeco",
			"mpleted\0303 \001(\0132\023.HandshakeCompletedH\000\022\035\n\b" +
				"identity\0304 \001(\0132\t.IdentityH\000\022\'\n\ridentityr" +
				"eply\0305 \001(\0132\016.IdentityReplyH\000\022!\n\nloginrep" +
				"ly\0306 \001(\0132\013.LoginReplyH\000\022%\n\floginrequest" +
				"\0307 \001(\0132\r.LoginRequestH\000\022\035\n\010nodeinfo\0308 \001" +
				"(\0132\t.NodeInfoH\000\022\035\n\010nodelist\0309 \001(\0132\t.Nod" +
				"eListH\000\022\'\n\rnodelistreply\030: \001(\0132\016.NodeLi" +
				"stReplyH\000\022+\n\017nodelistrequest\030; \001(\0132\020.Nod" +
				"eListRequestH\000\022\'\n\rnodescriteria\030< \001(\0132\016" +
				".NodesCriteriaH\000\022?\n\031onlinestoragesubscr",
			"iption\030= \001(\0132\032.OnlineStorageSubscriptionH" +
				"\000\022+\n\017permissiongrant\030> \001(\0132\020.PermissionG" +
				"rantH\000\0225\n\024permissiongrantreply\030? \001(\0132\025.Pe" +
				"rmissionGrantReplyH\000\022!\n\npermission\030@ \001(\013" +
				"2\013.PermissionH\000\022+\n\017permissionreply\030A \001(\0132" +
				"\020.PermissionReplyH\000\022/\n\021permissionrequest" +
				"\030B \001(\0132\022.PermissionRequestH\000\022\025\n\004ping\030C \001(" +
				"\0132\005.PingH\000\022\025\n\004pong\030D \001(\0132\005.PongH\000\022\033\n\007pro" +
				"blem\030E \001(\0132\010.ProblemH\000\022+\n\017replystatuscod" +
				"e\030F \001(\0132\020.ReplyStatusCodeH\000\022\033\n\007restore\030G",
			" \001(\0132\010.RestoreH\000\022%\n\014restorereply\030H \001(\0132\r" +
				".RestoreReplyH\000\022!\n\nserverinfo\030I \001(\0132\013.Se" +
				"rverInfoH\000\022\'\n\rstringmessage\030J \001(\0132\016.Stri" +
				"ngMessageH\000\022=\n\030syncprofileconfiguration" +
				"\030K \001(\0132\031.SyncProfileConfigurationH\000\022#\n\013s" +
				"yncprofile\030L \001(\0132\014.SyncProfileH\000\022)\n\016tran" +
				"sferstatus\030M \001(\0132\017.TransferStatusH\000\022#\n\013u" +
				"ploadabort\030N \001(\0132\014.UploadAbortH\000\022#\n\013uplo" +
				"adstart\030O \001(\0132\014.UploadStartH\000\022!\n\nuploads" +
				"top\030P \001(\0132\013.UploadStopH\000B\005\n\003anyB \n\036de.dal",
			"33t.powerfolder.protocolb\006proto3"
		};
		// The callback runs during the build call below, before that call returns. Returning null
		// means no ExtensionRegistry is handed back, so nothing is re-parsed for extensions; that
		// matches registerAllExtensions, which registers nothing.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				public ExtensionRegistry assignDescriptors(
						Descriptors.FileDescriptor root) {
					descriptor = root;
					return null;
				}
			};
		// Every file the serialized descriptor imports must be passed in this array, or building
		// the file descriptor fails and the static initializer throws. Calling getDescriptor() on
		// each runs that class's static initialization first, so the imported message types exist
		// before this file refers to them.
		Descriptors.FileDescriptor
			.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
					AccountInfoProto.getDescriptor(),
					AccountInfoReplyProto.getDescriptor(),
					AccountInfoRequestProto.getDescriptor(),
					AccountStateChangedProto.getDescriptor(),
					AvatarReplyProto.getDescriptor(),
					AvatarRequestProto.getDescriptor(),
					CertificateSigningReplyProto.getDescriptor(),
					CertificateSigningRequestProto.getDescriptor(),
					ConfigurationLoadRequestProto.getDescriptor(),
					CreateAccountReplyProto.getDescriptor(),
					CreateAccountRequestProto.getDescriptor(),
					DataRangeProto.getDescriptor(),
					DirectoryInfoProto.getDescriptor(),
					DownloadAbortProto.getDescriptor(),
					DownloadQueuedProto.getDescriptor(),
					DownloadRequestProto.getDescriptor(),
					FileInfoProto.getDescriptor(),
					FileLinkProto.getDescriptor(),
					FileLinkRemoveProto.getDescriptor(),
					FileLinkRemoveReplyProto.getDescriptor(),
					FileLinkRequestProto.getDescriptor(),
					FileListProto.getDescriptor(),
					FileListRequestProto.getDescriptor(),
					FilePartInfoListProto.getDescriptor(),
					FilePartInfoListReplyProto.getDescriptor(),
					FilePartInfoListRequestProto.getDescriptor(),
					FilePartInfoProto.getDescriptor(),
					FilePartReplyProto.getDescriptor(),
					FilePartRequestProto.getDescriptor(),
					FolderCreateReplyProto.getDescriptor(),
					FolderCreateRequestProto.getDescriptor(),
					FolderFilesChangedProto.getDescriptor(),
					FolderInfoProto.getDescriptor(),
					FolderListProto.getDescriptor(),
					FolderRemoveReplyProto.getDescriptor(),
					FolderRemoveRequestProto.getDescriptor(),
					FolderRenameReplyProto.getDescriptor(),
					FolderRenameRequestProto.getDescriptor(),
					GetArchivedFileInfosProto.getDescriptor(),
					GetArchivedFileInfosReplyProto.getDescriptor(),
					GroupProto.getDescriptor(),
					HandshakeCompletedProto.getDescriptor(),
					IdentityProto.getDescriptor(),
					IdentityReplyProto.getDescriptor(),
					LoginReplyProto.getDescriptor(),
					LoginRequestProto.getDescriptor(),
					NodeInfoProto.getDescriptor(),
					NodeListProto.getDescriptor(),
					NodeListReplyProto.getDescriptor(),
					NodeListRequestProto.getDescriptor(),
					NodesCriteriaProto.getDescriptor(),
					OnlineStorageSubscriptionProto.getDescriptor(),
					PermissionGrantProto.getDescriptor(),
					PermissionGrantReplyProto.getDescriptor(),
					PermissionProto.getDescriptor(),
					PermissionReplyProto.getDescriptor(),
					PermissionRequestProto.getDescriptor(),
					PingProto.getDescriptor(),
					PongProto.getDescriptor(),
					ProblemProto.getDescriptor(),
					ReplyStatusCodeProto.getDescriptor(),
					RestoreProto.getDescriptor(),
					RestoreReplyProto.getDescriptor(),
					ServerInfoProto.getDescriptor(),
					StringMessageProto.getDescriptor(),
					SyncProfileConfigurationProto.getDescriptor(),
					SyncProfileProto.getDescriptor(),
					TransferStatusProto.getDescriptor(),
					UploadAbortProto.getDescriptor(),
					UploadStartProto.getDescriptor(),
					UploadStopProto.getDescriptor(),}, assigner);
		// This must come after the build call, because the descriptor is only assigned inside the
		// callback. Index 0 must stay the AnyMessage type; placing another message type ahead of
		// it in the file would shift it.
		internal_static_AnyMessage_descriptor =
			getDescriptor().getMessageTypes().get(0);
		// Names are matched by position: first every field in declaration order, then each oneof.
		// Here that is ClazzName, then 71 message fields, then "Any" for the oneof, 73 entries in
		// all. Inserting, dropping or reordering one binds accessors to the wrong field.
		internal_static_AnyMessage_fieldAccessorTable = new
			GeneratedMessageV3.FieldAccessorTable(
				internal_static_AnyMessage_descriptor,
				new String[] {
					"ClazzName",
					"Accountinfo",
					"Accountinforeply",
					"Accountinforequest",
					"Accountstatechanged",
					"Avatarreply",
					"Avatarrequest",
					"Certificatesigningreply",
					"Certificatesigningrequest",
					"Configurationloadrequest",
					"Createaccountreply",
					"Createaccountrequest",
					"Datarange",
					"Directoryinfo",
					"Downloadabort",
					"Downloadqueued",
					"Downloadrequest",
					"Fileinfo",
					"Filelink",
					"Filelinkremove",
					"Filelinkremovereply",
					"Filelinkrequest",
					"Filelist",
					"Filelistrequest",
					"Filepartinfolist",
					"Filepartinfolistreply",
					"Filepartinfolistrequest",
					"Filepartinfo",
					"Filepartreply",
					"Filepartrequest",
					"Foldercreatereply",
					"Foldercreaterequest",
					"Folderfileschanged",
					"Folderinfo",
					"Folderlist",
					"Folderremovereply",
					"Folderremoverequest",
					"Folderrenamereply",
					"Folderrenamerequest",
					"Getarchivedfileinfos",
					"Getarchivedfileinfosreply",
					"Group",
					"Handshakecompleted",
					"Identity",
					"Identityreply",
					"Loginreply",
					"Loginrequest",
					"Nodeinfo",
					"Nodelist",
					"Nodelistreply",
					"Nodelistrequest",
					"Nodescriteria",
					"Onlinestoragesubscription",
					"Permissiongrant",
					"Permissiongrantreply",
					"Permission",
					"Permissionreply",
					"Permissionrequest",
					"Ping",
					"Pong",
					"Problem",
					"Replystatuscode",
					"Restore",
					"Restorereply",
					"Serverinfo",
					"Stringmessage",
					"Syncprofileconfiguration",
					"Syncprofile",
					"Transferstatus",
					"Uploadabort",
					"Uploadstart",
					"Uploadstop",
					"Any",});
		// Each call repeats what the dependency array above already did, so each imported file is
		// initialized whether or not it is still listed there. It does not affect the table built
		// above.
		AccountInfoProto.getDescriptor();
		AccountInfoReplyProto.getDescriptor();
		AccountInfoRequestProto.getDescriptor();
		AccountStateChangedProto.getDescriptor();
		AvatarReplyProto.getDescriptor();
		AvatarRequestProto.getDescriptor();
		CertificateSigningReplyProto.getDescriptor();
		CertificateSigningRequestProto.getDescriptor();
		ConfigurationLoadRequestProto.getDescriptor();
		CreateAccountReplyProto.getDescriptor();
		CreateAccountRequestProto.getDescriptor();
		DataRangeProto.getDescriptor();
		DirectoryInfoProto.getDescriptor();
		DownloadAbortProto.getDescriptor();
		DownloadQueuedProto.getDescriptor();
		DownloadRequestProto.getDescriptor();
		FileInfoProto.getDescriptor();
		FileLinkProto.getDescriptor();
		FileLinkRemoveProto.getDescriptor();
		FileLinkRemoveReplyProto.getDescriptor();
		FileLinkRequestProto.getDescriptor();
		FileListProto.getDescriptor();
		FileListRequestProto.getDescriptor();
		FilePartInfoListProto.getDescriptor();
		FilePartInfoListReplyProto.getDescriptor();
		FilePartInfoListRequestProto.getDescriptor();
		FilePartInfoProto.getDescriptor();
		FilePartReplyProto.getDescriptor();
		FilePartRequestProto.getDescriptor();
		FolderCreateReplyProto.getDescriptor();
		FolderCreateRequestProto.getDescriptor();
		FolderFilesChangedProto.getDescriptor();
		FolderInfoProto.getDescriptor();
		FolderListProto.getDescriptor();
		FolderRemoveReplyProto.getDescriptor();
		FolderRemoveRequestProto.getDescriptor();
		FolderRenameReplyProto.getDescriptor();
		FolderRenameRequestProto.getDescriptor();
		GetArchivedFileInfosProto.getDescriptor();
		GetArchivedFileInfosReplyProto.getDescriptor();
		GroupProto.getDescriptor();
		HandshakeCompletedProto.getDescriptor();
		IdentityProto.getDescriptor();
		IdentityReplyProto.getDescriptor();
		LoginReplyProto.getDescriptor();
		LoginRequestProto.getDescriptor();
		NodeInfoProto.getDescriptor();
		NodeListProto.getDescriptor();
		NodeListReplyProto.getDescriptor();
		NodeListRequestProto.getDescriptor();
		NodesCriteriaProto.getDescriptor();
		OnlineStorageSubscriptionProto.getDescriptor();
		PermissionGrantProto.getDescriptor();
		PermissionGrantReplyProto.getDescriptor();
		PermissionProto.getDescriptor();
		PermissionReplyProto.getDescriptor();
		PermissionRequestProto.getDescriptor();
		PingProto.getDescriptor();
		PongProto.getDescriptor();
		ProblemProto.getDescriptor();
		ReplyStatusCodeProto.getDescriptor();
		RestoreProto.getDescriptor();
		RestoreReplyProto.getDescriptor();
		ServerInfoProto.getDescriptor();
		StringMessageProto.getDescriptor();
		SyncProfileConfigurationProto.getDescriptor();
		SyncProfileProto.getDescriptor();
		TransferStatusProto.getDescriptor();
		UploadAbortProto.getDescriptor();
		UploadStartProto.getDescriptor();
		UploadStopProto.getDescriptor();
	}
}

