package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {

    /**
     * Describes the AnyMessage type. getDescriptor returns it and reflective access is driven by
     * it, so it must be set before either is used.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
        internal_static_AnyMessage_descriptor;
    /**
     * Reflection table paired with the descriptor above. Its accessors are bound lazily in
     * internalGetFieldAccessorTable.
     */
    private static final 
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_AnyMessage_fieldAccessorTable;

    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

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
        };

        /**
         * Field number of the oneof member currently held in any_, or 0 when none is set. Every
         * getter below checks this before casting any_, so the two fields must always be changed
         * together. Storing a value in any_ under a number that names a different message type
         * would make the matching getter throw ClassCastException.
         */
        private int anyCase_ = 0;
        /**
         * Holds the single oneof value and is read only when anyCase_ is nonzero. It is shared by
         * all members from 10 to 80, so setting one member replaces whichever member was held
         * before.
         */
        private java.lang.Object any_;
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
         * Holds either a String or a UTF-8 ByteString, and the two accessors below swap between
         * them on demand. It is volatile so that a reference one thread caches is seen by the
         * others. Two threads converting at once each store an equal value, and either result is
         * returned.
         */
        private volatile java.lang.Object clazzName_;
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

    }
}
