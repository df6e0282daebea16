package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the AnyMessage envelope type; it has no state of its own and is never instantiated.
 */
public final class AnyMessageProto {

    /**
     * Envelope that pairs a clazzName string with at most one payload from the "any" oneof. The
     * payload cases are numbered 10 to 83, and the number stored in anyCase_ selects which
     * accessor holds meaningful data. Instances are immutable once built, which is what lets
     * hashCode cache its result.
     */
    public static final class AnyMessage extends GeneratedMessageV3
            implements AnyMessageOrBuilder {

        /**
         * Field number of the payload that is currently set, or 0 when none is. equals and
         * hashCode switch on this value, so a payload whose number is missing from those switches
         * is silently left out of both.
         */
        private int anyCase_ = 0;

        /**
         * Shared empty instance. newBuilder and toBuilder compare against it by identity, so it
         * must stay a single object and never be replaced.
         */
        private static final AnyMessage DEFAULT_INSTANCE = new AnyMessage();

        /**
         * Single parser behind every static parseFrom overload. It builds the message through the
         * stream-reading constructor. The library's parseFrom wrappers run the initialization
         * check after parsePartialFrom returns, so this method itself does not reject incomplete
         * messages.
         */
        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Malformed or truncated bytes surface from the constructor as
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
    }

}
