package de.prinonor.powerfolder.protocol;

/**
 * Outer holder for the AnyMessage type. The descriptor and the accessor table below are shared by
 * every AnyMessage instance.
 */
public final class AnyMessageProto {

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AnyMessage_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_AnyMessage_fieldAccessorTable;

  /**
   * Protobuf type {@code AnyMessage}
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3
      implements AnyMessageOrBuilder {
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
     * Field number of the oneof member that is currently set, or 0 when none is set. any_ is only
     * meaningful while this is nonzero. Example: a PING payload leaves this at 65.
     */
    private int anyCase_ = 0;
    /**
     * Holds the single payload of the oneof. Its runtime class must match anyCase_, because every
     * typed getter casts it without checking. A PING object stored under case 10 would fail with
     * ClassCastException in getAccountinfo.
     */
    private java.lang.Object any_;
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
    // Holds either a String or a ByteString; each accessor caches the converted form.
    private volatile java.lang.Object clazzName_;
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

  }
}
