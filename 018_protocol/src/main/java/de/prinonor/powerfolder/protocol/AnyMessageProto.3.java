package de.prinonor.powerfolder.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;

public final class AnyMessageProto {
  private static Descriptors.Descriptor internal_static_AnyMessage_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_AnyMessage_fieldAccessorTable;

  /**
   * Envelope carrying a class name plus at most one concrete message in the "any" oneof. Only the
   * member whose field number is stored in anyCase_ is considered present.
   */
  public static final class AnyMessage extends
                           GeneratedMessage
                           implements AnyMessageOrBuilder {
    /**
     * Returns the descriptor kept in the outer class's static field. Every instance shares it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AnyMessageProto.internal_static_AnyMessage_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflection accessors to this class and its Builder on first use. Later calls
      // return the already-initialised table.
      return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AnyMessage.class, Builder.class);
    }

    // Which message variant the "any" oneof currently holds.
    public enum AnyCase
        implements Internal.EnumLite {
      /**
       * Each constant's number equals the protobuf field number of its oneof member. Renumbering
       * one changes the wire tag, so data written by other peers would then decode as a different
       * variant.
       */
      ABORTDOWNLOAD(10),
      ABORTUPLOAD(11),
      ACCESSMODE(12),
      ACCOUNTDETAILS(13),
      ACCOUNTINFO(14),
      ACCOUNT(15),
      ACCOUNTSTATECHANGED(16),
      CONFIGURATIONLOADREQUEST(17),
      CREATEFOLDER(18),
      CREATEFOLDERREPLY(19),
      DATARANGE(20),
      DIRECTORYINFO(21),
      DOWNLOADQUEUED(22),
      FILECHUNK(23),
      FILEINFO(24),
      FILELIST(25),
      FILELISTREQUEST(26),
      FILEPARTSRECORD(27),
      FOLDERFILESCHANGED(28),
      FOLDERINFO(29),
      FOLDERLIST(30),
      GETACCOUNTDETAILS(31),
      GETACCOUNTDETAILSREPLY(32),
      GETARCHIVEDFILEINFOS(33),
      GETARCHIVEDFILEINFOSREPLY(34),
      GETFILELINK(35),
      GETFILELINKREPLY(36),
      GROUP(37),
      HANDSHAKECOMPLETED(38),
      HASJOINED(39),
      HASJOINEDREPLY(40),
      HASPERMISSION(41),
      HASPERMISSIONREPLY(42),
      IDENTITY(43),
      IDENTITYREPLY(44),
      INVITATION(45),
      KNOWNNODES(46),
      LOGIN(47),
      LOGINREPLY(48),
      LOGOUT(49),
      LOGOUTREPLY(50),
      MEMBERINFO(51),
      MESSAGE(52),
      NODESCRITERIA(53),
      ONLINESTORAGESUBSCRIPTION(54),
      PARTINFO(55),
      PERMISSION(56),
      PING(57),
      PONG(58),
      PROBLEM(59),
      REGISTER(60),
      REGISTERREPLY(61),
      REMOVEFILELINK(62),
      REMOVEFILELINKREPLY(63),
      REMOVEFOLDER(64),
      REMOVEFOLDERREPLY(65),
      RENAMEFOLDER(66),
      RENAMEFOLDERREPLY(67),
      REPLYFILEPARTSRECORD(68),
      REQUESTDOWNLOAD(69),
      REQUESTFILEPARTSRECORD(70),
      REQUESTNODELIST(71),
      REQUESTPART(72),
      RESTORE(73),
      RESTOREREPLY(74),
      SERVERINFO(75),
      SETFOLDERPERMISSION(76),
      SETFOLDERPERMISSIONREPLY(77),
      STARTUPLOAD(78),
      STOPUPLOAD(79),
      STRINGMESSAGE(80),
      SYNCPROFILECONFIGURATION(81),
      SYNCPROFILE(82),
      TRANSFERSTATUS(83),
      /**
       * 0 is reserved for "nothing set" and is never a field number.
       */
      ANY_NOT_SET(0);
      /**
       * Only written by the constructor. getNumber returns it unchanged.
       */
      private int value = 0;
      private AnyCase(int value) {
        this.value = value;
      }
      /**
       * Maps a field number back to its variant. It must list exactly the numbers declared in the
       * constants above. For example, valueOf(57) gives PING and valueOf(0) gives ANY_NOT_SET.
       */
      public static AnyCase valueOf(int value) {
        switch (value) {
          case 10: return ABORTDOWNLOAD;
          case 11: return ABORTUPLOAD;
          case 12: return ACCESSMODE;
          case 13: return ACCOUNTDETAILS;
          case 14: return ACCOUNTINFO;
          case 15: return ACCOUNT;
          case 16: return ACCOUNTSTATECHANGED;
          case 17: return CONFIGURATIONLOADREQUEST;
          case 18: return CREATEFOLDER;
          case 19: return CREATEFOLDERREPLY;
          case 20: return DATARANGE;
          case 21: return DIRECTORYINFO;
          case 22: return DOWNLOADQUEUED;
          case 23: return FILECHUNK;
          case 24: return FILEINFO;
          case 25: return FILELIST;
          case 26: return FILELISTREQUEST;
          case 27: return FILEPARTSRECORD;
          case 28: return FOLDERFILESCHANGED;
          case 29: return FOLDERINFO;
          case 30: return FOLDERLIST;
          case 31: return GETACCOUNTDETAILS;
          case 32: return GETACCOUNTDETAILSREPLY;
          case 33: return GETARCHIVEDFILEINFOS;
          case 34: return GETARCHIVEDFILEINFOSREPLY;
          case 35: return GETFILELINK;
          case 36: return GETFILELINKREPLY;
          case 37: return GROUP;
          case 38: return HANDSHAKECOMPLETED;
          case 39: return HASJOINED;
          case 40: return HASJOINEDREPLY;
          case 41: return HASPERMISSION;
          case 42: return HASPERMISSIONREPLY;
          case 43: return IDENTITY;
          case 44: return IDENTITYREPLY;
          case 45: return INVITATION;
          case 46: return KNOWNNODES;
          case 47: return LOGIN;
          case 48: return LOGINREPLY;
          case 49: return LOGOUT;
          case 50: return LOGOUTREPLY;
          case 51: return MEMBERINFO;
          case 52: return MESSAGE;
          case 53: return NODESCRITERIA;
          case 54: return ONLINESTORAGESUBSCRIPTION;
          case 55: return PARTINFO;
          case 56: return PERMISSION;
          case 57: return PING;
          case 58: return PONG;
          case 59: return PROBLEM;
          case 60: return REGISTER;
          case 61: return REGISTERREPLY;
          case 62: return REMOVEFILELINK;
          case 63: return REMOVEFILELINKREPLY;
          case 64: return REMOVEFOLDER;
          case 65: return REMOVEFOLDERREPLY;
          case 66: return RENAMEFOLDER;
          case 67: return RENAMEFOLDERREPLY;
          case 68: return REPLYFILEPARTSRECORD;
          case 69: return REQUESTDOWNLOAD;
          case 70: return REQUESTFILEPARTSRECORD;
          case 71: return REQUESTNODELIST;
          case 72: return REQUESTPART;
          case 73: return RESTORE;
          case 74: return RESTOREREPLY;
          case 75: return SERVERINFO;
          case 76: return SETFOLDERPERMISSION;
          case 77: return SETFOLDERPERMISSIONREPLY;
          case 78: return STARTUPLOAD;
          case 79: return STOPUPLOAD;
          case 80: return STRINGMESSAGE;
          case 81: return SYNCPROFILECONFIGURATION;
          case 82: return SYNCPROFILE;
          case 83: return TRANSFERSTATUS;
          case 0: return ANY_NOT_SET;
          // Any other number, including 1 (clazzName, which is outside the oneof) and 2 to 9,
          // throws IllegalArgumentException rather than returning null.
          default: throw new java.lang.IllegalArgumentException(
            "Value is undefined for this oneof enum.");
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Field number of the oneof member currently stored in any_. 0 means no member is set. Every
     * getter below compares against this number, so it must always match the type of the object
     * held in any_.
     */
    private int anyCase_ = 0;
    /**
     * Holds the one set member of the "any" oneof, or an unused value when anyCase_ is 0. Its
     * runtime class is given only by anyCase_, so the casts in the getters rely on the two fields
     * being set together.
     */
    private java.lang.Object any_;
    /**
     * Throws through valueOf if anyCase_ ever holds a number with no variant. With anyCase_ = 57
     * this returns PING.
     */
    @Override
    public AnyCase
    getAnyCase() {
      return AnyCase.valueOf(
          anyCase_);
    }

    /**
     * Field numbers form the wire tag as (number << 3) | wire type. For this string field, that is
     * (1 << 3) | 2 = 10, a one-byte tag.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever was last requested. Each getter
     * converts on demand and caches the result back into this field. The field is volatile so
     * another thread sees a fully built value. Two threads racing on the conversion both store
     * equal content, so whichever write lands last is harmless.
     */
    private volatile java.lang.Object clazzName_;
    @Override
    public java.lang.String getClazzName() {
      // Read the field once into a local, so the instanceof test and the cast see the same object
      // even if another thread swaps the representation in between.
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decoding happens on the first String access only. Later calls hit the instanceof branch
        // above until getClazzNameBytes swaps the field back to bytes.
        java.lang.String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getClazzNameBytes() {
      // Same single-read rule as getClazzName. Repeated alternating calls to the two getters keep
      // re-converting, because only one form is cached at a time.
      java.lang.Object ref = clazzName_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clazzName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Oneof members are numbered from 10 upward. Numbers 1 to 15 fit a one-byte tag; for example,
     * field 10 encodes as (10 << 3) | 2 = 82. Numbers 16 to 83 need two bytes; for example, field
     * 83 encodes as (83 << 3) | 2 = 666.
     */
    public static final int ABORTDOWNLOAD_FIELD_NUMBER = 10;
    @Override
    public AbortDownloadProto.AbortDownload getAbortdownload() {
      // A different case set, or none at all, falls through to the default instance. The getter
      // therefore never returns null. With anyCase_ = 57, this returns an empty AbortDownload, not
      // a PING.
      if (anyCase_ == 10) {
         return (AbortDownloadProto.AbortDownload) any_;
      }
      // The default instance cannot be told apart from an explicitly set empty message by content.
      // Use getAnyCase() to know whether this member is actually set.
      return AbortDownloadProto.AbortDownload.getDefaultInstance();
    }
    @Override
    public AbortDownloadProto.AbortDownloadOrBuilder getAbortdownloadOrBuilder() {
      // Returns the same stored message as getAbortdownload. The OrBuilder type only widens the
      // declared return type.
      if (anyCase_ == 10) {
         return (AbortDownloadProto.AbortDownload) any_;
      }
      return AbortDownloadProto.AbortDownload.getDefaultInstance();
    }

    public static final int ABORTUPLOAD_FIELD_NUMBER = 11;
    @Override
    public AbortUploadProto.AbortUpload getAbortupload() {
      if (anyCase_ == 11) {
         return (AbortUploadProto.AbortUpload) any_;
      }
      return AbortUploadProto.AbortUpload.getDefaultInstance();
    }
    @Override
    public AbortUploadProto.AbortUploadOrBuilder getAbortuploadOrBuilder() {
      if (anyCase_ == 11) {
         return (AbortUploadProto.AbortUpload) any_;
      }
      return AbortUploadProto.AbortUpload.getDefaultInstance();
    }

    public static final int ACCESSMODE_FIELD_NUMBER = 12;
    @Override
    public AccessModeProto.AccessMode getAccessmode() {
      if (anyCase_ == 12) {
         return (AccessModeProto.AccessMode) any_;
      }
      return AccessModeProto.AccessMode.getDefaultInstance();
    }
    @Override
    public AccessModeProto.AccessModeOrBuilder getAccessmodeOrBuilder() {
      if (anyCase_ == 12) {
         return (AccessModeProto.AccessMode) any_;
      }
      return AccessModeProto.AccessMode.getDefaultInstance();
    }

    public static final int ACCOUNTDETAILS_FIELD_NUMBER = 13;
    @Override
    public AccountDetailsProto.AccountDetails getAccountdetails() {
      if (anyCase_ == 13) {
         return (AccountDetailsProto.AccountDetails) any_;
      }
      return AccountDetailsProto.AccountDetails.getDefaultInstance();
    }
    @Override
    public AccountDetailsProto.AccountDetailsOrBuilder getAccountdetailsOrBuilder() {
      if (anyCase_ == 13) {
         return (AccountDetailsProto.AccountDetails) any_;
      }
      return AccountDetailsProto.AccountDetails.getDefaultInstance();
    }

    public static final int ACCOUNTINFO_FIELD_NUMBER = 14;
    @Override
    public AccountInfoProto.AccountInfo getAccountinfo() {
      if (anyCase_ == 14) {
         return (AccountInfoProto.AccountInfo) any_;
      }
      return AccountInfoProto.AccountInfo.getDefaultInstance();
    }
    @Override
    public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
      if (anyCase_ == 14) {
         return (AccountInfoProto.AccountInfo) any_;
      }
      return AccountInfoProto.AccountInfo.getDefaultInstance();
    }

    public static final int ACCOUNT_FIELD_NUMBER = 15;
    @Override
    public AccountProto.Account getAccount() {
      if (anyCase_ == 15) {
         return (AccountProto.Account) any_;
      }
      return AccountProto.Account.getDefaultInstance();
    }
    @Override
    public AccountProto.AccountOrBuilder getAccountOrBuilder() {
      if (anyCase_ == 15) {
         return (AccountProto.Account) any_;
      }
      return AccountProto.Account.getDefaultInstance();
    }

    public static final int ACCOUNTSTATECHANGED_FIELD_NUMBER = 16;
    @Override
    public AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
      if (anyCase_ == 16) {
         return (AccountStateChangedProto.AccountStateChanged) any_;
      }
      return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
    }
    @Override
    public AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
      if (anyCase_ == 16) {
         return (AccountStateChangedProto.AccountStateChanged) any_;
      }
      return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
    }

    public static final int CONFIGURATIONLOADREQUEST_FIELD_NUMBER = 17;
    @Override
    public ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
      if (anyCase_ == 17) {
         return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
      }
      return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
    }
    @Override
    public ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
      if (anyCase_ == 17) {
         return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
      }
      return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
    }

    public static final int CREATEFOLDER_FIELD_NUMBER = 18;
    @Override
    public CreateFolderProto.CreateFolder getCreatefolder() {
      if (anyCase_ == 18) {
         return (CreateFolderProto.CreateFolder) any_;
      }
      return CreateFolderProto.CreateFolder.getDefaultInstance();
    }
    @Override
    public CreateFolderProto.CreateFolderOrBuilder getCreatefolderOrBuilder() {
      if (anyCase_ == 18) {
         return (CreateFolderProto.CreateFolder) any_;
      }
      return CreateFolderProto.CreateFolder.getDefaultInstance();
    }

    public static final int CREATEFOLDERREPLY_FIELD_NUMBER = 19;
    @Override
    public CreateFolderReplyProto.CreateFolderReply getCreatefolderreply() {
      if (anyCase_ == 19) {
         return (CreateFolderReplyProto.CreateFolderReply) any_;
      }
      return CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
    }
    @Override
    public CreateFolderReplyProto.CreateFolderReplyOrBuilder getCreatefolderreplyOrBuilder() {
      if (anyCase_ == 19) {
         return (CreateFolderReplyProto.CreateFolderReply) any_;
      }
      return CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
    }

    public static final int DATARANGE_FIELD_NUMBER = 20;
    @Override
    public DataRangeProto.DataRange getDatarange() {
      if (anyCase_ == 20) {
         return (DataRangeProto.DataRange) any_;
      }
      return DataRangeProto.DataRange.getDefaultInstance();
    }
    @Override
    public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
      if (anyCase_ == 20) {
         return (DataRangeProto.DataRange) any_;
      }
      return DataRangeProto.DataRange.getDefaultInstance();
    }

    public static final int DIRECTORYINFO_FIELD_NUMBER = 21;
    @Override
    public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
      if (anyCase_ == 21) {
         return (DirectoryInfoProto.DirectoryInfo) any_;
      }
      return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
    }
    @Override
    public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
      if (anyCase_ == 21) {
         return (DirectoryInfoProto.DirectoryInfo) any_;
      }
      return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
    }

    public static final int DOWNLOADQUEUED_FIELD_NUMBER = 22;
    @Override
    public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
      if (anyCase_ == 22) {
         return (DownloadQueuedProto.DownloadQueued) any_;
      }
      return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
    }
    @Override
    public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
      if (anyCase_ == 22) {
         return (DownloadQueuedProto.DownloadQueued) any_;
      }
      return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
    }

    public static final int FILECHUNK_FIELD_NUMBER = 23;
    @Override
    public FileChunkProto.FileChunk getFilechunk() {
      if (anyCase_ == 23) {
         return (FileChunkProto.FileChunk) any_;
      }
      return FileChunkProto.FileChunk.getDefaultInstance();
    }
    @Override
    public FileChunkProto.FileChunkOrBuilder getFilechunkOrBuilder() {
      if (anyCase_ == 23) {
         return (FileChunkProto.FileChunk) any_;
      }
      return FileChunkProto.FileChunk.getDefaultInstance();
    }

    public static final int FILEINFO_FIELD_NUMBER = 24;
    @Override
    public FileInfoProto.FileInfo getFileinfo() {
      if (anyCase_ == 24) {
         return (FileInfoProto.FileInfo) any_;
      }
      return FileInfoProto.FileInfo.getDefaultInstance();
    }

    /**
     * These values must stay identical to the AnyCase numbers and to the valueOf switch. A
     * mismatch would make valueOf throw or pick the wrong variant for a case read from the wire.
     */
    public static final int FILELIST_FIELD_NUMBER = 25;
    public static final int FILELISTREQUEST_FIELD_NUMBER = 26;
    public static final int FILEPARTSRECORD_FIELD_NUMBER = 27;
    public static final int FOLDERFILESCHANGED_FIELD_NUMBER = 28;
    public static final int FOLDERINFO_FIELD_NUMBER = 29;
    public static final int FOLDERLIST_FIELD_NUMBER = 30;
    public static final int GETACCOUNTDETAILS_FIELD_NUMBER = 31;
    public static final int GETACCOUNTDETAILSREPLY_FIELD_NUMBER = 32;
    public static final int GETARCHIVEDFILEINFOS_FIELD_NUMBER = 33;
    public static final int GETARCHIVEDFILEINFOSREPLY_FIELD_NUMBER = 34;
    public static final int GETFILELINK_FIELD_NUMBER = 35;
    public static final int GETFILELINKREPLY_FIELD_NUMBER = 36;
    public static final int GROUP_FIELD_NUMBER = 37;
    public static final int HANDSHAKECOMPLETED_FIELD_NUMBER = 38;
    public static final int HASJOINED_FIELD_NUMBER = 39;
    public static final int HASJOINEDREPLY_FIELD_NUMBER = 40;
    public static final int HASPERMISSION_FIELD_NUMBER = 41;
    public static final int HASPERMISSIONREPLY_FIELD_NUMBER = 42;
    public static final int IDENTITY_FIELD_NUMBER = 43;
    public static final int IDENTITYREPLY_FIELD_NUMBER = 44;
    public static final int INVITATION_FIELD_NUMBER = 45;
    public static final int KNOWNNODES_FIELD_NUMBER = 46;
    public static final int LOGIN_FIELD_NUMBER = 47;
    public static final int LOGINREPLY_FIELD_NUMBER = 48;
    public static final int LOGOUT_FIELD_NUMBER = 49;
    public static final int LOGOUTREPLY_FIELD_NUMBER = 50;
    public static final int MEMBERINFO_FIELD_NUMBER = 51;
    public static final int MESSAGE_FIELD_NUMBER = 52;
    public static final int NODESCRITERIA_FIELD_NUMBER = 53;
    public static final int ONLINESTORAGESUBSCRIPTION_FIELD_NUMBER = 54;
    public static final int PARTINFO_FIELD_NUMBER = 55;
    public static final int PERMISSION_FIELD_NUMBER = 56;
    public static final int PING_FIELD_NUMBER = 57;
    public static final int PONG_FIELD_NUMBER = 58;
    public static final int PROBLEM_FIELD_NUMBER = 59;
    public static final int REGISTER_FIELD_NUMBER = 60;
    public static final int REGISTERREPLY_FIELD_NUMBER = 61;
    public static final int REMOVEFILELINK_FIELD_NUMBER = 62;
    public static final int REMOVEFILELINKREPLY_FIELD_NUMBER = 63;
    public static final int REMOVEFOLDER_FIELD_NUMBER = 64;
    public static final int REMOVEFOLDERREPLY_FIELD_NUMBER = 65;
    public static final int RENAMEFOLDER_FIELD_NUMBER = 66;
    public static final int RENAMEFOLDERREPLY_FIELD_NUMBER = 67;
    public static final int REPLYFILEPARTSRECORD_FIELD_NUMBER = 68;
    public static final int REQUESTDOWNLOAD_FIELD_NUMBER = 69;
    public static final int REQUESTFILEPARTSRECORD_FIELD_NUMBER = 70;
    public static final int REQUESTNODELIST_FIELD_NUMBER = 71;
    public static final int REQUESTPART_FIELD_NUMBER = 72;
    public static final int RESTORE_FIELD_NUMBER = 73;
    public static final int RESTOREREPLY_FIELD_NUMBER = 74;
    public static final int SERVERINFO_FIELD_NUMBER = 75;
    public static final int SETFOLDERPERMISSION_FIELD_NUMBER = 76;
    public static final int SETFOLDERPERMISSIONREPLY_FIELD_NUMBER = 77;
    public static final int STARTUPLOAD_FIELD_NUMBER = 78;
    public static final int STOPUPLOAD_FIELD_NUMBER = 79;
    public static final int STRINGMESSAGE_FIELD_NUMBER = 80;
    public static final int SYNCPROFILECONFIGURATION_FIELD_NUMBER = 81;
    public static final int SYNCPROFILE_FIELD_NUMBER = 82;
    public static final int TRANSFERSTATUS_FIELD_NUMBER = 83;
  }
}
