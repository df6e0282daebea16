/*
 * Defines AccountInfo, a read-only message with twenty numbered fields: eight strings, five 64-bit
 * integers, one 32-bit integer, a string list, three lists of nested messages, one optional nested
 * message and a string-to-string map. Its Builder creates, edits, merges and parses it. Data moves
 * in one direction: setters, merges or parsing fill the Builder, buildPartial copies every field
 * whose bit is set in the Builder's bitField0_ into a new AccountInfo, and writeTo with
 * getSerializedSize turns that message back into wire bytes. Lists and maps are handed from
 * Builder to message by reference, not copied, so each hand-over freezes them and the Builder
 * copies before its next change. The static block at the end builds the schema descriptor at class
 * load, and reflection, the accessor tables and the map entry template all depend on it.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the schema descriptor for this file along with the AccountInfo type; the private
 * constructor prevents instances, so everything here is reached statically.
 */
public final class AccountInfoProto extends GeneratedFile {
  private AccountInfoProto() {}
  static {
    // Runs once when the class loads and asks the protobuf runtime to accept the version numbers
    // listed; if the runtime refuses them the call throws, class initialization fails, and nothing
    // below is usable.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "AccountInfoProto");
  }
  /**
   * No extensions are declared for this schema, and the body is empty, so the registry passed in
   * is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, and the cast selects the lite overload, so
    // this call forwards to the empty method above instead of recursing into itself.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both AccountInfo and AccountInfo.Builder, so code that only
   * reads fields can accept either without forcing a build. String fields have two forms, decoded
   * text and raw UTF-8 bytes. The OrBuilder accessors of the nested-message fields may return live
   * nested builders when the object is a Builder.
   */
  public interface AccountInfoOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    String getClazzName();
    /**
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    ByteString
        getClazzNameBytes();

    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    ByteString
        getIdBytes();

    /**
     * <code>string username = 3;</code>
     * @return The username.
     */
    String getUsername();
    /**
     * <code>string username = 3;</code>
     * @return The bytes for username.
     */
    ByteString
        getUsernameBytes();

    /**
     * <code>string displayName = 4;</code>
     * @return The displayName.
     */
    String getDisplayName();
    /**
     * <code>string displayName = 4;</code>
     * @return The bytes for displayName.
     */
    ByteString
        getDisplayNameBytes();

    /**
     * <code>int64 tosVersion = 5;</code>
     * @return The tosVersion.
     */
    long getTosVersion();

    /**
     * <code>string firstname = 6;</code>
     * @return The firstname.
     */
    String getFirstname();
    /**
     * <code>string firstname = 6;</code>
     * @return The bytes for firstname.
     */
    ByteString
        getFirstnameBytes();

    /**
     * <code>string surname = 7;</code>
     * @return The surname.
     */
    String getSurname();
    /**
     * <code>string surname = 7;</code>
     * @return The bytes for surname.
     */
    ByteString
        getSurnameBytes();

    /**
     * <code>string telephone = 8;</code>
     * @return The telephone.
     */
    String getTelephone();
    /**
     * <code>string telephone = 8;</code>
     * @return The bytes for telephone.
     */
    ByteString
        getTelephoneBytes();

    /**
     * <code>repeated string emails = 9;</code>
     * @return A list containing the emails.
     */
    List<String>
        getEmailsList();
    /**
     * <code>repeated string emails = 9;</code>
     * @return The count of emails.
     */
    int getEmailsCount();
    /**
     * <code>repeated string emails = 9;</code>
     * @param index The index of the element to return.
     * @return The emails at the given index.
     */
    String getEmails(int index);
    /**
     * <code>repeated string emails = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the emails at the given index.
     */
    ByteString
        getEmailsBytes(int index);

    /**
     * <code>string organizationId = 10;</code>
     * @return The organizationId.
     */
    String getOrganizationId();
    /**
     * <code>string organizationId = 10;</code>
     * @return The bytes for organizationId.
     */
    ByteString
        getOrganizationIdBytes();

    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    List<PermissionInfoProto.PermissionInfo>
        getPermissionInfosList();
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    PermissionInfoProto.PermissionInfo getPermissionInfos(int index);
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    int getPermissionInfosCount();
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    List<? extends PermissionInfoProto.PermissionInfoOrBuilder>
        getPermissionInfosOrBuilderList();
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
        int index);

    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    List<GroupInfoProto.GroupInfo>
        getGroupInfosList();
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    GroupInfoProto.GroupInfo getGroupInfos(int index);
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    int getGroupInfosCount();
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    List<? extends GroupInfoProto.GroupInfoOrBuilder>
        getGroupInfosOrBuilderList();
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
        int index);

    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     * @return Whether the hostingServerInfo field is set.
     */
    boolean hasHostingServerInfo();
    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     * @return The hostingServerInfo.
     */
    ServerInfoProto.ServerInfo getHostingServerInfo();
    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     */
    ServerInfoProto.ServerInfoOrBuilder getHostingServerInfoOrBuilder();

    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    List<ServerInfoProto.ServerInfo>
        getServerInfosList();
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    ServerInfoProto.ServerInfo getServerInfos(int index);
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    int getServerInfosCount();
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    List<? extends ServerInfoProto.ServerInfoOrBuilder>
        getServerInfosOrBuilderList();
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    ServerInfoProto.ServerInfoOrBuilder getServerInfosOrBuilder(
        int index);

    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    int getFolderMappingCount();
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    boolean containsFolderMapping(
        String key);
    /**
     * Use {@link #getFolderMappingMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getFolderMapping();
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    Map<String, String>
    getFolderMappingMap();
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    /* nullable */
String getFolderMappingOrDefault(
        String key,
        /* nullable */
String defaultValue);
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    String getFolderMappingOrThrow(
        String key);

    /**
     * <code>int64 avatarLastModifiedDate = 16;</code>
     * @return The avatarLastModifiedDate.
     */
    long getAvatarLastModifiedDate();

    /**
     * <code>int64 usedQuota = 17;</code>
     * @return The usedQuota.
     */
    long getUsedQuota();

    /**
     * <code>int64 backupQuota = 18;</code>
     * @return The backupQuota.
     */
    long getBackupQuota();

    /**
     * <code>int64 freeQuota = 19;</code>
     * @return The freeQuota.
     */
    long getFreeQuota();

    /**
     * <code>int32 maxFolders = 20;</code>
     * @return The maxFolders.
     */
    int getMaxFolders();
  }
  /**
   * Protobuf type {@code AccountInfo}
   */
  public static final class AccountInfo extends
      GeneratedMessage implements
      AccountInfoOrBuilder {
  /**
   * The message itself: once built, its public API never changes it, apart from caching the
   * converted form of a string field and memoizing its size and hash code.
   */
  private static final long serialVersionUID = 0L;
    static {
      // A second version check, run when this nested class loads, with the message name as the
      // label in place of the file name.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "AccountInfo");
    }
    // Use AccountInfo.newBuilder() to construct.
    private AccountInfo(GeneratedMessage.Builder<?> builder) {
      // Called only from Builder.buildPartial; the base class takes its state from the builder
      // here, and the field values are copied in afterwards by buildPartialRepeatedFields and
      // buildPartial0.
      super(builder);
    }
    /**
     * Builds the all-defaults object kept in DEFAULT_INSTANCE: empty strings, empty immutable
     * lists, no hosting server info and no map, so each getter on it returns a default rather than
     * null.
     */
    @SuppressWarnings({"unused", "nullness"})
    private AccountInfo() {
      clazzName_ = "";
      id_ = "";
      username_ = "";
      displayName_ = "";
      firstname_ = "";
      surname_ = "";
      telephone_ = "";
      // LazyStringArrayList.emptyList() is a shared unmodifiable list; a builder that later adds
      // emails copies it first instead of writing into it.
      emails_ =
          LazyStringArrayList.emptyList();
      organizationId_ = "";
      // The three message lists start as the shared empty list; nothing ever adds to a message's
      // list, so sharing it is harmless.
      permissionInfos_ = Collections.emptyList();
      groupInfos_ = Collections.emptyList();
      serverInfos_ = Collections.emptyList();
    }

    /**
     * Returns the message descriptor that the outer class's static block resolved; reaching it
     * forces that block to have run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AccountInfoProto.internal_static_AccountInfo_descriptor;
    }

    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      // Field 15 is the only map in this message, so any other number reaching the reflective map
      // lookup is rejected with a RuntimeException that names the number.
      switch (number) {
        case 15:
          return internalGetFolderMapping();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is shared static state; ensureFieldAccessorsInitialized fills it from
      // the message and builder classes on first use and returns the same table on every later
      // call.
      return AccountInfoProto.internal_static_AccountInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccountInfo.class, AccountInfo.Builder.class);
    }

    /**
     * In the message only bit 0x1 is used. It records whether hostingServerInfo was set, which
     * lets a field holding an empty ServerInfo count as present.
     */
    private int bitField0_;
    /**
     * Field numbers are the keys on the wire; a tag is the number shifted left by three and ORed
     * with the wire type, so field 1, a length-delimited string, arrives as tag (1 << 3) | 2 = 10.
     */
    public static final int CLAZZNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; parsing and the setBytes methods can leave UTF-8
     * bytes here, and each getter swaps in the other form after converting, so the conversion is
     * paid once. volatile makes the swapped value visible across threads; two racing readers may
     * both convert, but they store equal values.
     */
    @SuppressWarnings("serial")
    private volatile Object clazzName_ = "";
    /**
     * <code>string clazzName = 1;</code>
     * @return The clazzName.
     */
    @Override
    public String getClazzName() {
      Object ref = clazzName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // Decodes the stored bytes as UTF-8 and keeps the String in their place, so the next
        // getClazzName call takes the String branch without decoding again.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        clazzName_ = s;
        return s;
      }
    }
    /**
     * <code>string clazzName = 1;</code>
     * @return The bytes for clazzName.
     */
    @Override
    public ByteString
        getClazzNameBytes() {
      // The reverse cache: encodes the String once and keeps the resulting ByteString, which
      // writeTo and getSerializedSize then receive as is.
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
     * Field 2, tag (2 << 3) | 2 = 18; stored and cached in the same String-or-bytes way as
     * clazzName_.
     */
    public static final int ID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object id_ = "";
    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3, tag 26; its getters flip the stored form each time the other representation is
     * requested, as with clazzName_.
     */
    public static final int USERNAME_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object username_ = "";
    /**
     * <code>string username = 3;</code>
     * @return The username.
     */
    @Override
    public String getUsername() {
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
     * <code>string username = 3;</code>
     * @return The bytes for username.
     */
    @Override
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
     * Field 4, tag 34; dual String and ByteString storage as above.
     */
    public static final int DISPLAYNAME_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object displayName_ = "";
    /**
     * <code>string displayName = 4;</code>
     * @return The displayName.
     */
    @Override
    public String getDisplayName() {
      Object ref = displayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      }
    }
    /**
     * <code>string displayName = 4;</code>
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5 is a varint, wire type 0, so its tag is (5 << 3) | 0 = 40.
     */
    public static final int TOSVERSION_FIELD_NUMBER = 5;
    /**
     * Zero is both the default and what writeTo treats as unset, so an explicit 0 is never sent
     * and reads back the same as an absent field.
     */
    private long tosVersion_ = 0L;
    /**
     * <code>int64 tosVersion = 5;</code>
     * @return The tosVersion.
     */
    @Override
    public long getTosVersion() {
      return tosVersion_;
    }

    /**
     * Field 6, tag (6 << 3) | 2 = 50.
     */
    public static final int FIRSTNAME_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object firstname_ = "";
    /**
     * <code>string firstname = 6;</code>
     * @return The firstname.
     */
    @Override
    public String getFirstname() {
      Object ref = firstname_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        firstname_ = s;
        return s;
      }
    }
    /**
     * <code>string firstname = 6;</code>
     * @return The bytes for firstname.
     */
    @Override
    public ByteString
        getFirstnameBytes() {
      Object ref = firstname_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        firstname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, tag 58.
     */
    public static final int SURNAME_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private volatile Object surname_ = "";
    /**
     * <code>string surname = 7;</code>
     * @return The surname.
     */
    @Override
    public String getSurname() {
      Object ref = surname_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        surname_ = s;
        return s;
      }
    }
    /**
     * <code>string surname = 7;</code>
     * @return The bytes for surname.
     */
    @Override
    public ByteString
        getSurnameBytes() {
      Object ref = surname_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        surname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 8, tag 66.
     */
    public static final int TELEPHONE_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private volatile Object telephone_ = "";
    /**
     * <code>string telephone = 8;</code>
     * @return The telephone.
     */
    @Override
    public String getTelephone() {
      Object ref = telephone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        telephone_ = s;
        return s;
      }
    }
    /**
     * <code>string telephone = 8;</code>
     * @return The bytes for telephone.
     */
    @Override
    public ByteString
        getTelephoneBytes() {
      Object ref = telephone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        telephone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9, tag (9 << 3) | 2 = 74; a repeated string is sent as one tag-and-value pair per
     * element, never packed.
     */
    public static final int EMAILS_FIELD_NUMBER = 9;
    /**
     * Each element may be a String or a ByteString; getRaw gives writeTo whichever form is stored,
     * avoiding a conversion. In a built message this list is unmodifiable, so it can be shared
     * with the builder it came from.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList emails_ =
        LazyStringArrayList.emptyList();
    /**
     * <code>repeated string emails = 9;</code>
     * @return A list containing the emails.
     */
    public ProtocolStringList
        getEmailsList() {
      // Returns the stored list itself, not a copy; since a built message's list is unmodifiable,
      // callers can't change the message through it.
      return emails_;
    }
    /**
     * <code>repeated string emails = 9;</code>
     * @return The count of emails.
     */
    public int getEmailsCount() {
      return emails_.size();
    }
    /**
     * <code>repeated string emails = 9;</code>
     * @param index The index of the element to return.
     * @return The emails at the given index.
     */
    public String getEmails(int index) {
      return emails_.get(index);
    }
    /**
     * <code>repeated string emails = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the emails at the given index.
     */
    public ByteString
        getEmailsBytes(int index) {
      // getByteString returns the element as bytes, encoding a String element on demand.
      return emails_.getByteString(index);
    }

    /**
     * Field 10, tag (10 << 3) | 2 = 82.
     */
    public static final int ORGANIZATIONID_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object organizationId_ = "";
    /**
     * <code>string organizationId = 10;</code>
     * @return The organizationId.
     */
    @Override
    public String getOrganizationId() {
      Object ref = organizationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        organizationId_ = s;
        return s;
      }
    }
    /**
     * <code>string organizationId = 10;</code>
     * @return The bytes for organizationId.
     */
    @Override
    public ByteString
        getOrganizationIdBytes() {
      Object ref = organizationId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        organizationId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 11, a length-delimited message, tag (11 << 3) | 2 = 90.
     */
    public static final int PERMISSIONINFOS_FIELD_NUMBER = 11;
    /**
     * No initializer: the no-argument constructor sets the empty list and
     * buildPartialRepeatedFields always assigns it, so it is never null in a finished message.
     * Every path through that method leaves an unmodifiable list here.
     */
    @SuppressWarnings("serial")
    private List<PermissionInfoProto.PermissionInfo> permissionInfos_;
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    @Override
    public List<PermissionInfoProto.PermissionInfo> getPermissionInfosList() {
      return permissionInfos_;
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    @Override
    public List<? extends PermissionInfoProto.PermissionInfoOrBuilder> 
        getPermissionInfosOrBuilderList() {
      // The same list returned with the OrBuilder element type; a message is its own OrBuilder, so
      // no wrapping is needed.
      return permissionInfos_;
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    @Override
    public int getPermissionInfosCount() {
      return permissionInfos_.size();
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    @Override
    public PermissionInfoProto.PermissionInfo getPermissionInfos(int index) {
      return permissionInfos_.get(index);
    }
    /**
     * <code>repeated .PermissionInfo permissionInfos = 11;</code>
     */
    @Override
    public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
        int index) {
      return permissionInfos_.get(index);
    }

    /**
     * Field 12, tag (12 << 3) | 2 = 98; handled the same way as permissionInfos_.
     */
    public static final int GROUPINFOS_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private List<GroupInfoProto.GroupInfo> groupInfos_;
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    @Override
    public List<GroupInfoProto.GroupInfo> getGroupInfosList() {
      return groupInfos_;
    }
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    @Override
    public List<? extends GroupInfoProto.GroupInfoOrBuilder>
        getGroupInfosOrBuilderList() {
      return groupInfos_;
    }
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    @Override
    public int getGroupInfosCount() {
      return groupInfos_.size();
    }
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    @Override
    public GroupInfoProto.GroupInfo getGroupInfos(int index) {
      return groupInfos_.get(index);
    }
    /**
     * <code>repeated .GroupInfo groupInfos = 12;</code>
     */
    @Override
    public GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
        int index) {
      return groupInfos_.get(index);
    }

    /**
     * Field 13, tag (13 << 3) | 2 = 106; the only singular message field, so the only one with a
     * presence bit.
     */
    public static final int HOSTINGSERVERINFO_FIELD_NUMBER = 13;
    /**
     * Null when never set; whether the field is present is read from bit 0x1 of bitField0_, not
     * from this reference.
     */
    private ServerInfoProto.ServerInfo hostingServerInfo_;
    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     * @return Whether the hostingServerInfo field is set.
     */
    @Override
    public boolean hasHostingServerInfo() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     * @return The hostingServerInfo.
     */
    @Override
    public ServerInfoProto.ServerInfo getHostingServerInfo() {
      // Never returns null: an unset field reads as the shared ServerInfo default instance, so
      // callers must use hasHostingServerInfo to tell absent from empty.
      return hostingServerInfo_ == null ? ServerInfoProto.ServerInfo.getDefaultInstance() : hostingServerInfo_;
    }
    /**
     * <code>.ServerInfo hostingServerInfo = 13;</code>
     */
    @Override
    public ServerInfoProto.ServerInfoOrBuilder getHostingServerInfoOrBuilder() {
      return hostingServerInfo_ == null ? ServerInfoProto.ServerInfo.getDefaultInstance() : hostingServerInfo_;
    }

    /**
     * Field 14, tag (14 << 3) | 2 = 114.
     */
    public static final int SERVERINFOS_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private List<ServerInfoProto.ServerInfo> serverInfos_;
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    @Override
    public List<ServerInfoProto.ServerInfo> getServerInfosList() {
      return serverInfos_;
    }
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    @Override
    public List<? extends ServerInfoProto.ServerInfoOrBuilder>
        getServerInfosOrBuilderList() {
      return serverInfos_;
    }
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    @Override
    public int getServerInfosCount() {
      return serverInfos_.size();
    }
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    @Override
    public ServerInfoProto.ServerInfo getServerInfos(int index) {
      return serverInfos_.get(index);
    }
    /**
     * <code>repeated .ServerInfo serverInfos = 14;</code>
     */
    @Override
    public ServerInfoProto.ServerInfoOrBuilder getServerInfosOrBuilder(
        int index) {
      return serverInfos_.get(index);
    }

    /**
     * Field 15, tag (15 << 3) | 2 = 122; on the wire a map is a repeated nested message, one per
     * entry.
     */
    public static final int FOLDERMAPPING_FIELD_NUMBER = 15;
    /**
     * Holder class: defaultEntry is created only when this class is first used, after the outer
     * static block has built the entry descriptor it needs. Both key and value are strings
     * defaulting to the empty string, and the entry is the template for parsing, writing and
     * sizing map entries.
     */
    private static final class FolderMappingDefaultEntryHolder {
      static final MapEntry<
          String, String> defaultEntry =
              MapEntry.<String, String>newDefaultInstance(
                  AccountInfoProto.internal_static_AccountInfo_FolderMappingEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Null unless a builder handed over a map; every reader goes through internalGetFolderMapping,
     * which substitutes an empty map.
     */
    @SuppressWarnings("serial")
    private MapField<String, String> folderMapping_;
    private MapField<String, String> internalGetFolderMapping() {
      if (folderMapping_ == null) {
        return MapField.emptyMapField(
            FolderMappingDefaultEntryHolder.defaultEntry);
      }
      return folderMapping_;
    }

    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    @Override
    public int getFolderMappingCount() {
      // Counts entries of the map view; an absent map counts as zero.
      return internalGetFolderMapping().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    @Override
    public boolean containsFolderMapping(
        String key) {
      // A null key is rejected before the lookup, so it never reaches the backing map.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetFolderMapping().getMap().containsKey(key);
    }
    /**
     * Use {@link #getFolderMappingMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getFolderMapping() {
      // Deprecated alias that returns the same view as getFolderMappingMap.
      return getFolderMappingMap();
    }
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    @Override
    public Map<String, String> getFolderMappingMap() {
      // Returns the MapField's map view; the MapField of a built message has been made immutable,
      // so this view cannot change it.
      return internalGetFolderMapping().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    @Override
    public /* nullable */
String getFolderMappingOrDefault(
        String key,
        /* nullable */
String defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetFolderMapping().getMap();
      // containsKey is tested first, so an absent key returns the caller's defaultValue, which may
      // itself be null.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; folderMapping = 15;</code>
     */
    @Override
    public String getFolderMappingOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetFolderMapping().getMap();
      if (!map.containsKey(key)) {
        // An absent key throws IllegalArgumentException with no message, while a null key throws
        // NullPointerException above.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Field 16, tag (16 << 3) | 0 = 128, which as a varint needs two bytes (0x80 0x01); fields 16
     * to 20 each cost two tag bytes.
     */
    public static final int AVATARLASTMODIFIEDDATE_FIELD_NUMBER = 16;
    private long avatarLastModifiedDate_ = 0L;
    /**
     * <code>int64 avatarLastModifiedDate = 16;</code>
     * @return The avatarLastModifiedDate.
     */
    @Override
    public long getAvatarLastModifiedDate() {
      return avatarLastModifiedDate_;
    }

    /**
     * Field 17, tag 136, again two bytes on the wire.
     */
    public static final int USEDQUOTA_FIELD_NUMBER = 17;
    private long usedQuota_ = 0L;
    /**
     * <code>int64 usedQuota = 17;</code>
     * @return The usedQuota.
     */
    @Override
    public long getUsedQuota() {
      return usedQuota_;
    }

    /**
     * Field 18, tag 144.
     */
    public static final int BACKUPQUOTA_FIELD_NUMBER = 18;
    private long backupQuota_ = 0L;
    /**
     * <code>int64 backupQuota = 18;</code>
     * @return The backupQuota.
     */
    @Override
    public long getBackupQuota() {
      return backupQuota_;
    }

    /**
     * Field 19, tag 152.
     */
    public static final int FREEQUOTA_FIELD_NUMBER = 19;
    private long freeQuota_ = 0L;
    /**
     * <code>int64 freeQuota = 19;</code>
     * @return The freeQuota.
     */
    @Override
    public long getFreeQuota() {
      return freeQuota_;
    }

    /**
     * Field 20, tag (20 << 3) | 0 = 160, carrying a 32-bit value.
     */
    public static final int MAXFOLDERS_FIELD_NUMBER = 20;
    private int maxFolders_ = 0;
    /**
     * <code>int32 maxFolders = 20;</code>
     * @return The maxFolders.
     */
    @Override
    public int getMaxFolders() {
      return maxFolders_;
    }

    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not; no
     * statement in this class ever stores 0.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The check inspects no fields, so the first call records 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields go out in ascending field-number order. An empty string is skipped because in
      // proto3 an empty value and an absent one are the same.
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        GeneratedMessage.writeString(output, 1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(id_)) {
        GeneratedMessage.writeString(output, 2, id_);
      }
      if (!GeneratedMessage.isStringEmpty(username_)) {
        GeneratedMessage.writeString(output, 3, username_);
      }
      if (!GeneratedMessage.isStringEmpty(displayName_)) {
        GeneratedMessage.writeString(output, 4, displayName_);
      }
      // A zero long is skipped; for example tosVersion 7 writes tag byte 40 and then varint 7, two
      // bytes in all, while 0 writes nothing.
      if (tosVersion_ != 0L) {
        output.writeInt64(5, tosVersion_);
      }
      if (!GeneratedMessage.isStringEmpty(firstname_)) {
        GeneratedMessage.writeString(output, 6, firstname_);
      }
      if (!GeneratedMessage.isStringEmpty(surname_)) {
        GeneratedMessage.writeString(output, 7, surname_);
      }
      if (!GeneratedMessage.isStringEmpty(telephone_)) {
        GeneratedMessage.writeString(output, 8, telephone_);
      }
      // Every element is written, empty strings included, each under its own tag 74; the list
      // order is the order on the wire.
      for (int i = 0; i < emails_.size(); i++) {
        GeneratedMessage.writeString(output, 9, emails_.getRaw(i));
      }
      if (!GeneratedMessage.isStringEmpty(organizationId_)) {
        GeneratedMessage.writeString(output, 10, organizationId_);
      }
      // Each nested message is written as tag, length, then its own bytes; writeMessage asks the
      // element for its serialized size, which that element memoizes.
      for (int i = 0; i < permissionInfos_.size(); i++) {
        output.writeMessage(11, permissionInfos_.get(i));
      }
      for (int i = 0; i < groupInfos_.size(); i++) {
        output.writeMessage(12, groupInfos_.get(i));
      }
      // Written whenever the presence bit is set, even for an empty ServerInfo, so a set-but-empty
      // value survives a round trip as present.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(13, getHostingServerInfo());
      }
      for (int i = 0; i < serverInfos_.size(); i++) {
        output.writeMessage(14, serverInfos_.get(i));
      }
      // Each map entry goes out as a field-15 nested message carrying key as field 1 and value as
      // field 2; the default entry supplies the entry's type.
      GeneratedMessage
        .serializeStringMapTo(
          output,
          internalGetFolderMapping(),
          FolderMappingDefaultEntryHolder.defaultEntry,
          15);
      if (avatarLastModifiedDate_ != 0L) {
        output.writeInt64(16, avatarLastModifiedDate_);
      }
      if (usedQuota_ != 0L) {
        output.writeInt64(17, usedQuota_);
      }
      if (backupQuota_ != 0L) {
        output.writeInt64(18, backupQuota_);
      }
      if (freeQuota_ != 0L) {
        output.writeInt64(19, freeQuota_);
      }
      if (maxFolders_ != 0) {
        output.writeInt32(20, maxFolders_);
      }
      // Fields unknown to this schema that parsing kept are appended last, so they pass through
      // reserialization with their contents intact.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; the first call computes and stores the size and later calls
      // return it, which works because a built message does not change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(clazzName_)) {
        size += GeneratedMessage.computeStringSize(1, clazzName_);
      }
      if (!GeneratedMessage.isStringEmpty(id_)) {
        size += GeneratedMessage.computeStringSize(2, id_);
      }
      if (!GeneratedMessage.isStringEmpty(username_)) {
        size += GeneratedMessage.computeStringSize(3, username_);
      }
      if (!GeneratedMessage.isStringEmpty(displayName_)) {
        size += GeneratedMessage.computeStringSize(4, displayName_);
      }
      if (tosVersion_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(5, tosVersion_);
      }
      if (!GeneratedMessage.isStringEmpty(firstname_)) {
        size += GeneratedMessage.computeStringSize(6, firstname_);
      }
      if (!GeneratedMessage.isStringEmpty(surname_)) {
        size += GeneratedMessage.computeStringSize(7, surname_);
      }
      if (!GeneratedMessage.isStringEmpty(telephone_)) {
        size += GeneratedMessage.computeStringSize(8, telephone_);
      }
      {
        // Repeated strings: the data bytes (length varint plus UTF-8) of all elements, then one
        // tag byte per element, since tag 74 fits in one byte. Example: emails "a@b" and "" give
        // (1+3) + (1+0) = 5 data bytes plus 2 tag bytes = 7.
        int dataSize = 0;
        for (int i = 0; i < emails_.size(); i++) {
          dataSize += computeStringSizeNoTag(emails_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getEmailsList().size();
      }
      if (!GeneratedMessage.isStringEmpty(organizationId_)) {
        size += GeneratedMessage.computeStringSize(10, organizationId_);
      }
      // computeMessageSize counts tag, length varint and the element's own size, matching what
      // writeMessage writes.
      for (int i = 0; i < permissionInfos_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(11, permissionInfos_.get(i));
      }
      for (int i = 0; i < groupInfos_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(12, groupInfos_.get(i));
      }
      // Sized under the same presence-bit condition as in writeTo, so size and output agree.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(13, getHostingServerInfo());
      }
      for (int i = 0; i < serverInfos_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(14, serverInfos_.get(i));
      }
      // Each entry is wrapped in a temporary MapEntry only to size it as a field-15 message; this
      // has to count exactly what serializeStringMapTo writes, or the length prefixes of enclosing
      // and delimited messages would be wrong.
      for (Map.Entry<String, String> entry
           : internalGetFolderMapping().getMap().entrySet()) {
        MapEntry<String, String>
        folderMapping__ = FolderMappingDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .buildPartial();
        size += CodedOutputStream.computeMessageSize(15, folderMapping__);
      }
      if (avatarLastModifiedDate_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(16, avatarLastModifiedDate_);
      }
      if (usedQuota_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(17, usedQuota_);
      }
      if (backupQuota_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(18, backupQuota_);
      }
      if (freeQuota_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(19, freeQuota_);
      }
      if (maxFolders_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(20, maxFolders_);
      }
      // Unknown fields add their own stored size, matching their write at the end of writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // The same reference is equal without any field comparison.
      if (obj == this) {
       return true;
      }
      // An object of another class is handed to the base class equals rather than rejected here.
      if (!(obj instanceof AccountInfo)) {
        return super.equals(obj);
      }
      AccountInfo other = (AccountInfo) obj;

      // String fields compare by decoded text, so a message holding bytes equals one holding a
      // String with the same content.
      if (!getClazzName()
          .equals(other.getClazzName())) return false;
      if (!getId()
          .equals(other.getId())) return false;
      if (!getUsername()
          .equals(other.getUsername())) return false;
      if (!getDisplayName()
          .equals(other.getDisplayName())) return false;
      if (getTosVersion()
          != other.getTosVersion()) return false;
      if (!getFirstname()
          .equals(other.getFirstname())) return false;
      if (!getSurname()
          .equals(other.getSurname())) return false;
      if (!getTelephone()
          .equals(other.getTelephone())) return false;
      if (!getEmailsList()
          .equals(other.getEmailsList())) return false;
      if (!getOrganizationId()
          .equals(other.getOrganizationId())) return false;
      if (!getPermissionInfosList()
          .equals(other.getPermissionInfosList())) return false;
      if (!getGroupInfosList()
          .equals(other.getGroupInfosList())) return false;
      // Presence is compared before contents, so a set-but-empty ServerInfo is not equal to an
      // absent one.
      if (hasHostingServerInfo() != other.hasHostingServerInfo()) return false;
      if (hasHostingServerInfo()) {
        if (!getHostingServerInfo()
            .equals(other.getHostingServerInfo())) return false;
      }
      if (!getServerInfosList()
          .equals(other.getServerInfosList())) return false;
      // MapField equality compares entries, so insertion order doesn't matter.
      if (!internalGetFolderMapping().equals(
          other.internalGetFolderMapping())) return false;
      if (getAvatarLastModifiedDate()
          != other.getAvatarLastModifiedDate()) return false;
      if (getUsedQuota()
          != other.getUsedQuota()) return false;
      if (getBackupQuota()
          != other.getBackupQuota()) return false;
      if (getFreeQuota()
          != other.getFreeQuota()) return false;
      if (getMaxFolders()
          != other.getMaxFolders()) return false;
      // Unknown fields count too, so two messages parsed from inputs that differ only in
      // unrecognised fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed; a hash that happens to come out as zero is recomputed on each
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds with 41 and the descriptor's hash, then mixes each field as 37*h + fieldNumber
      // followed by 53*h + valueHash, so the same value in different fields changes the result
      // differently.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClazzName()
          .hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId()
          .hashCode();
      hash = (37 * hash) + USERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getUsername()
          .hashCode();
      hash = (37 * hash) + DISPLAYNAME_FIELD_NUMBER;
      hash = (53 * hash) + getDisplayName()
          .hashCode();
      hash = (37 * hash) + TOSVERSION_FIELD_NUMBER;
      // Internal.hashLong folds the high 32 bits onto the low ones; tosVersion 5 hashes to 5, and
      // 1L << 32 hashes to 1.
      hash = (53 * hash) + Internal.hashLong(
          getTosVersion());
      hash = (37 * hash) + FIRSTNAME_FIELD_NUMBER;
      hash = (53 * hash) + getFirstname()
          .hashCode();
      hash = (37 * hash) + SURNAME_FIELD_NUMBER;
      hash = (53 * hash) + getSurname()
          .hashCode();
      hash = (37 * hash) + TELEPHONE_FIELD_NUMBER;
      hash = (53 * hash) + getTelephone()
          .hashCode();
      // Lists, the map and the optional message contribute only when non-empty or present, in step
      // with equals, where an empty list matches a missing one.
      if (getEmailsCount() > 0) {
        hash = (37 * hash) + EMAILS_FIELD_NUMBER;
        hash = (53 * hash) + getEmailsList()
            .hashCode();
      }
      hash = (37 * hash) + ORGANIZATIONID_FIELD_NUMBER;
      hash = (53 * hash) + getOrganizationId()
          .hashCode();
      if (getPermissionInfosCount() > 0) {
        hash = (37 * hash) + PERMISSIONINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getPermissionInfosList()
            .hashCode();
      }
      if (getGroupInfosCount() > 0) {
        hash = (37 * hash) + GROUPINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getGroupInfosList()
            .hashCode();
      }
      if (hasHostingServerInfo()) {
        hash = (37 * hash) + HOSTINGSERVERINFO_FIELD_NUMBER;
        hash = (53 * hash) + getHostingServerInfo()
            .hashCode();
      }
      if (getServerInfosCount() > 0) {
        hash = (37 * hash) + SERVERINFOS_FIELD_NUMBER;
        hash = (53 * hash) + getServerInfosList()
            .hashCode();
      }
      if (!internalGetFolderMapping().getMap().isEmpty()) {
        hash = (37 * hash) + FOLDERMAPPING_FIELD_NUMBER;
        hash = (53 * hash) + internalGetFolderMapping().hashCode();
      }
      hash = (37 * hash) + AVATARLASTMODIFIEDDATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getAvatarLastModifiedDate());
      hash = (37 * hash) + USEDQUOTA_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getUsedQuota());
      hash = (37 * hash) + BACKUPQUOTA_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getBackupQuota());
      hash = (37 * hash) + FREEQUOTA_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getFreeQuota());
      hash = (37 * hash) + MAXFOLDERS_FIELD_NUMBER;
      hash = (53 * hash) + getMaxFolders();
      // Unknown fields are mixed in with factor 29, and the result is cached in memoizedHashCode.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which builds through a fresh Builder;
     * byte-source forms report malformed input as InvalidProtocolBufferException.
     */
    public static AccountInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AccountInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AccountInfo parseFrom(InputStream input)
        throws IOException {
      // parseWithIOException unwraps an InvalidProtocolBufferException that only wraps an I/O
      // error, so a failing stream reaches the caller as the original IOException.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static AccountInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from the same stream; at end of stream before any
     * byte it returns null.
     */
    public static AccountInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static AccountInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads fields from the coded stream until it reports end of input or an end-group tag.
     */
    public static AccountInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static AccountInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns an empty Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AccountInfo prototype) {
      // Starts empty and merges the prototype, so its non-default fields are copied and its lists
      // shared until first modified.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so a fresh Builder is returned at once; any
      // other message is merged into a new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // Builder for use inside a parent builder; the parent is passed to the base class, which
      // reports this builder's changes to it.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code AccountInfo}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        AccountInfoOrBuilder {
      /**
       * Builder state mirrors the message fields, plus bitField0_ recording which fields were set
       * and which message lists this builder owns and may mutate; once a field builder is created
       * for a nested-message field, it takes over that field's storage.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AccountInfoProto.internal_static_AccountInfo_descriptor;
      }

      @Override
      protected MapFieldReflectionAccessor internalGetMapFieldReflection(
          int number) {
        switch (number) {
          case 15:
            return internalGetFolderMapping();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      @SuppressWarnings({"rawtypes"})
      protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
          int number) {
        // Mutable counterpart used when reflection writes to the map; like the read form, only
        // field 15 is accepted.
        switch (number) {
          case 15:
            return internalGetMutableFolderMapping();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccountInfoProto.internal_static_AccountInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AccountInfo.class, AccountInfo.Builder.class);
      }

      // Construct using AccountInfoProto.AccountInfo.newBuilder()
      private Builder() {
        // Both constructors may create the nested field builders at once; see
        // maybeForceBuilderInitialization.
        maybeForceBuilderInitialization();
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // alwaysUseFieldBuilders is a base-class flag; when set, all four nested-message field
        // builders are created up front, so every access takes the field-builder path rather than
        // the plain list or reference.
        if (AccountInfo.alwaysUseFieldBuilders) {
          internalGetPermissionInfosFieldBuilder();
          internalGetGroupInfosFieldBuilder();
          internalGetHostingServerInfoFieldBuilder();
          internalGetServerInfosFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default and every bit to zero; the base class clear drops
        // unknown fields.
        super.clear();
        bitField0_ = 0;
        clazzName_ = "";
        id_ = "";
        username_ = "";
        displayName_ = "";
        tosVersion_ = 0L;
        firstname_ = "";
        surname_ = "";
        telephone_ = "";
        emails_ =
            LazyStringArrayList.emptyList();
        organizationId_ = "";
        // With a field builder present the list reference stays null and the field builder is
        // emptied instead, since it owns the storage.
        if (permissionInfosBuilder_ == null) {
          permissionInfos_ = Collections.emptyList();
        } else {
          permissionInfos_ = null;
          permissionInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (groupInfosBuilder_ == null) {
          groupInfos_ = Collections.emptyList();
        } else {
          groupInfos_ = null;
          groupInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        // The single nested message's builder is disposed and dropped, detaching it from this
        // builder, so the next access starts again from a null value.
        hostingServerInfo_ = null;
        if (hostingServerInfoBuilder_ != null) {
          hostingServerInfoBuilder_.dispose();
          hostingServerInfoBuilder_ = null;
        }
        if (serverInfosBuilder_ == null) {
          serverInfos_ = Collections.emptyList();
        } else {
          serverInfos_ = null;
          serverInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        // internalGetMutableFolderMapping creates or copies a mutable map before it is cleared, so
        // a map already handed to a built message is left intact. It also sets bit 0x4000, so the
        // next build hands over the now-empty map.
        internalGetMutableFolderMapping().clear();
        avatarLastModifiedDate_ = 0L;
        usedQuota_ = 0L;
        backupQuota_ = 0L;
        freeQuota_ = 0L;
        maxFolders_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccountInfoProto.internal_static_AccountInfo_descriptor;
      }

      @Override
      public AccountInfo getDefaultInstanceForType() {
        return AccountInfo.getDefaultInstance();
      }

      @Override
      public AccountInfo build() {
        // buildPartial does the work; since isInitialized on this type always returns true, the
        // exception below is never thrown.
        AccountInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AccountInfo buildPartial() {
        // Order matters: the message is constructed first, the repeated fields come next because
        // that step clears the list-ownership bits, and buildPartial0 runs only if some bit
        // remains set, copying everything else.
        AccountInfo result = new AccountInfo(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt marks this builder clean in the base class after producing a message.
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(AccountInfo result) {
        // When this builder owns a mutable list (bit 0x400), it is wrapped unmodifiable and the
        // bit cleared, so the next add copies instead of altering the list the message now holds.
        // Without a field builder the list is handed over by reference.
        if (permissionInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000400) != 0)) {
            permissionInfos_ = Collections.unmodifiableList(permissionInfos_);
            bitField0_ = (bitField0_ & ~0x00000400);
          }
          result.permissionInfos_ = permissionInfos_;
        } else {
          // A field builder produces its own list of built messages for the result.
          result.permissionInfos_ = permissionInfosBuilder_.build();
        }
        if (groupInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000800) != 0)) {
            groupInfos_ = Collections.unmodifiableList(groupInfos_);
            bitField0_ = (bitField0_ & ~0x00000800);
          }
          result.groupInfos_ = groupInfos_;
        } else {
          result.groupInfos_ = groupInfosBuilder_.build();
        }
        if (serverInfosBuilder_ == null) {
          if (((bitField0_ & 0x00002000) != 0)) {
            serverInfos_ = Collections.unmodifiableList(serverInfos_);
            bitField0_ = (bitField0_ & ~0x00002000);
          }
          result.serverInfos_ = serverInfos_;
        } else {
          result.serverInfos_ = serverInfosBuilder_.build();
        }
      }

      private void buildPartial0(AccountInfo result) {
        // Reads the bits once; strings and numbers are copied only when their bit is set,
        // otherwise the message keeps its initial defaults.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.clazzName_ = clazzName_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.id_ = id_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.username_ = username_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.displayName_ = displayName_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.tosVersion_ = tosVersion_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.firstname_ = firstname_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.surname_ = surname_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.telephone_ = telephone_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          // makeImmutable freezes the builder's list before the message shares it; the builder's
          // next ensureEmailsIsMutable sees it is not modifiable and copies it.
          emails_.makeImmutable();
          result.emails_ = emails_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.organizationId_ = organizationId_;
        }
        // Message bits are laid out differently from builder bits: builder bit 0x1000 becomes
        // message bit 0x1, collected in to_bitField0_ and ORed in at the end.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00001000) != 0)) {
          // Takes the plain reference, or builds from the field builder when one has taken over
          // the field.
          result.hostingServerInfo_ = hostingServerInfoBuilder_ == null
              ? hostingServerInfo_
              : hostingServerInfoBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          // The MapField itself is shared with the message and made immutable; the builder's next
          // change copies it inside internalGetMutableFolderMapping.
          result.folderMapping_ = internalGetFolderMapping();
          result.folderMapping_.makeImmutable();
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.avatarLastModifiedDate_ = avatarLastModifiedDate_;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.usedQuota_ = usedQuota_;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.backupQuota_ = backupQuota_;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.freeQuota_ = freeQuota_;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          result.maxFolders_ = maxFolders_;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // An AccountInfo takes the direct field-by-field merge; any other message goes through the
        // base class's reflective merge.
        if (other instanceof AccountInfo) {
          return mergeFrom((AccountInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AccountInfo other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == AccountInfo.getDefaultInstance()) return this;
        // Strings and numbers follow proto3 merge: a non-default value in other overwrites this
        // one, a default value leaves it alone. The raw field is copied, so a ByteString stays
        // undecoded.
        if (!other.getClazzName().isEmpty()) {
          clazzName_ = other.clazzName_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getUsername().isEmpty()) {
          username_ = other.username_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getDisplayName().isEmpty()) {
          displayName_ = other.displayName_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        // setTosVersion stores the value and sets bit 0x10; merging tosVersion 3 over 9 gives 3,
        // while merging 0 over 9 keeps 9.
        if (other.getTosVersion() != 0L) {
          setTosVersion(other.getTosVersion());
        }
        if (!other.getFirstname().isEmpty()) {
          firstname_ = other.firstname_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getSurname().isEmpty()) {
          surname_ = other.surname_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (!other.getTelephone().isEmpty()) {
          telephone_ = other.telephone_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        // Repeated strings append. If this list is empty, other's unmodifiable list is adopted
        // without copying and bit 0x100 set so buildPartial0 passes it on; any later add here
        // copies first, since the adopted list is not modifiable.
        if (!other.emails_.isEmpty()) {
          if (emails_.isEmpty()) {
            emails_ = other.emails_;
            bitField0_ |= 0x00000100;
          } else {
            ensureEmailsIsMutable();
            emails_.addAll(other.emails_);
          }
          onChanged();
        }
        if (!other.getOrganizationId().isEmpty()) {
          organizationId_ = other.organizationId_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        // Message lists append as well. Adopting other's list leaves ownership bit 0x400 clear,
        // marking it shared, so ensurePermissionInfosIsMutable copies it before any edit.
        if (permissionInfosBuilder_ == null) {
          if (!other.permissionInfos_.isEmpty()) {
            if (permissionInfos_.isEmpty()) {
              permissionInfos_ = other.permissionInfos_;
              bitField0_ = (bitField0_ & ~0x00000400);
            } else {
              ensurePermissionInfosIsMutable();
              permissionInfos_.addAll(other.permissionInfos_);
            }
            onChanged();
          }
        } else {
          // An empty field builder is disposed and other's list adopted the same way, recreating
          // the field builder only when the base-class flag demands it; a non-empty field builder
          // appends other's messages.
          if (!other.permissionInfos_.isEmpty()) {
            if (permissionInfosBuilder_.isEmpty()) {
              permissionInfosBuilder_.dispose();
              permissionInfosBuilder_ = null;
              permissionInfos_ = other.permissionInfos_;
              bitField0_ = (bitField0_ & ~0x00000400);
              permissionInfosBuilder_ = 
                AccountInfo.alwaysUseFieldBuilders ?
                  internalGetPermissionInfosFieldBuilder() : null;
            } else {
              permissionInfosBuilder_.addAllMessages(other.permissionInfos_);
            }
          }
        }
        if (groupInfosBuilder_ == null) {
          if (!other.groupInfos_.isEmpty()) {
            if (groupInfos_.isEmpty()) {
              groupInfos_ = other.groupInfos_;
              bitField0_ = (bitField0_ & ~0x00000800);
            } else {
              ensureGroupInfosIsMutable();
              groupInfos_.addAll(other.groupInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.groupInfos_.isEmpty()) {
            if (groupInfosBuilder_.isEmpty()) {
              groupInfosBuilder_.dispose();
              groupInfosBuilder_ = null;
              groupInfos_ = other.groupInfos_;
              bitField0_ = (bitField0_ & ~0x00000800);
              groupInfosBuilder_ = 
                AccountInfo.alwaysUseFieldBuilders ?
                  internalGetGroupInfosFieldBuilder() : null;
            } else {
              groupInfosBuilder_.addAllMessages(other.groupInfos_);
            }
          }
        }
        // Only a present value is merged; mergeHostingServerInfo combines it field by field with
        // any value already here.
        if (other.hasHostingServerInfo()) {
          mergeHostingServerInfo(other.getHostingServerInfo());
        }
        if (serverInfosBuilder_ == null) {
          if (!other.serverInfos_.isEmpty()) {
            if (serverInfos_.isEmpty()) {
              serverInfos_ = other.serverInfos_;
              bitField0_ = (bitField0_ & ~0x00002000);
            } else {
              ensureServerInfosIsMutable();
              serverInfos_.addAll(other.serverInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.serverInfos_.isEmpty()) {
            if (serverInfosBuilder_.isEmpty()) {
              serverInfosBuilder_.dispose();
              serverInfosBuilder_ = null;
              serverInfos_ = other.serverInfos_;
              bitField0_ = (bitField0_ & ~0x00002000);
              serverInfosBuilder_ = 
                AccountInfo.alwaysUseFieldBuilders ?
                  internalGetServerInfosFieldBuilder() : null;
            } else {
              serverInfosBuilder_.addAllMessages(other.serverInfos_);
            }
          }
        }
        // Entries from other are added, and on a shared key other's value replaces this one; bit
        // 0x4000 is then set even when other's map was empty.
        internalGetMutableFolderMapping().mergeFrom(
            other.internalGetFolderMapping());
        bitField0_ |= 0x00004000;
        if (other.getAvatarLastModifiedDate() != 0L) {
          setAvatarLastModifiedDate(other.getAvatarLastModifiedDate());
        }
        if (other.getUsedQuota() != 0L) {
          setUsedQuota(other.getUsedQuota());
        }
        if (other.getBackupQuota() != 0L) {
          setBackupQuota(other.getBackupQuota());
        }
        if (other.getFreeQuota() != 0L) {
          setFreeQuota(other.getFreeQuota());
        }
        if (other.getMaxFolders() != 0) {
          setMaxFolders(other.getMaxFolders());
        }
        // Unknown fields from other are merged in too, keeping them for reserialization.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder always counts as initialized and build never
        // rejects it.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input, which ends the loop; since each tag is (field
            // number << 3) | wire type, each case below matches exactly one field with its
            // expected wire type.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Field 1 as length-delimited: (1 << 3) | 2 = 10. readStringRequireUtf8 throws on
              // invalid UTF-8, and a later occurrence of field 1 replaces this value.
              case 10: {
                clazzName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Field 2: (2 << 3) | 2 = 18; bit 0x2 makes buildPartial0 copy the value.
              case 18: {
                id_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Field 3, tag 26, bit 0x4.
              case 26: {
                username_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Field 4, tag 34, bit 0x8.
              case 34: {
                displayName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              // Field 5 as a varint: (5 << 3) | 0 = 40. Field 5 sent with any other wire type has
              // a different tag and falls to the default branch as unknown.
              case 40: {
                tosVersion_ = input.readInt64();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              // Field 6, tag 50, bit 0x20.
              case 50: {
                firstname_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              // Field 7, tag 58, bit 0x40.
              case 58: {
                surname_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              // Field 8, tag 66, bit 0x80.
              case 66: {
                telephone_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              // Field 9, tag 74: each occurrence appends one email; ensureEmailsIsMutable copies a
              // shared list and sets bit 0x100, so the list reaches the message.
              case 74: {
                String s = input.readStringRequireUtf8();
                ensureEmailsIsMutable();
                emails_.add(s);
                break;
              } // case 74
              // Field 10, tag 82, bit 0x200.
              case 82: {
                organizationId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              // Field 11, tag 90: each occurrence is parsed into a complete PermissionInfo and
              // appended, through the field builder when one exists so its view stays current.
              case 90: {
                PermissionInfoProto.PermissionInfo m =
                    input.readMessage(
                        PermissionInfoProto.PermissionInfo.parser(),
                        extensionRegistry);
                if (permissionInfosBuilder_ == null) {
                  ensurePermissionInfosIsMutable();
                  permissionInfos_.add(m);
                } else {
                  permissionInfosBuilder_.addMessage(m);
                }
                break;
              } // case 90
              // Field 12, tag 98: same append path for GroupInfo, with ownership bit 0x800 set by
              // ensureGroupInfosIsMutable.
              case 98: {
                GroupInfoProto.GroupInfo m =
                    input.readMessage(
                        GroupInfoProto.GroupInfo.parser(),
                        extensionRegistry);
                if (groupInfosBuilder_ == null) {
                  ensureGroupInfosIsMutable();
                  groupInfos_.add(m);
                } else {
                  groupInfosBuilder_.addMessage(m);
                }
                break;
              } // case 98
              // Field 13, tag 106: parsed straight into the nested builder, so repeated
              // occurrences merge into one ServerInfo rather than the last replacing the earlier
              // ones; bit 0x1000 marks it present.
              case 106: {
                input.readMessage(
                    internalGetHostingServerInfoFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00001000;
                break;
              } // case 106
              // Field 14, tag 114: appends one ServerInfo per occurrence, with ownership bit
              // 0x2000.
              case 114: {
                ServerInfoProto.ServerInfo m =
                    input.readMessage(
                        ServerInfoProto.ServerInfo.parser(),
                        extensionRegistry);
                if (serverInfosBuilder_ == null) {
                  ensureServerInfosIsMutable();
                  serverInfos_.add(m);
                } else {
                  serverInfosBuilder_.addMessage(m);
                }
                break;
              } // case 114
              // Field 15, tag 122: each occurrence is one key and value entry; put means a
              // repeated key keeps the last value read, and a key or value missing from an entry
              // takes the template's empty string.
              case 122: {
                MapEntry<String, String>
                      folderMapping__ = input.readMessage(
                          FolderMappingDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                internalGetMutableFolderMapping().getMutableMap().put(
                    folderMapping__.getKey(), folderMapping__.getValue());
                bitField0_ |= 0x00004000;
                break;
              } // case 122
              // Field 16, tag (16 << 3) | 0 = 128, the first tag here that needs two varint bytes;
              // bit 0x8000.
              case 128: {
                avatarLastModifiedDate_ = input.readInt64();
                bitField0_ |= 0x00008000;
                break;
              } // case 128
              // Field 17, tag 136, bit 0x10000.
              case 136: {
                usedQuota_ = input.readInt64();
                bitField0_ |= 0x00010000;
                break;
              } // case 136
              // Field 18, tag 144, bit 0x20000.
              case 144: {
                backupQuota_ = input.readInt64();
                bitField0_ |= 0x00020000;
                break;
              } // case 144
              // Field 19, tag 152, bit 0x40000.
              case 152: {
                freeQuota_ = input.readInt64();
                bitField0_ |= 0x00040000;
                break;
              } // case 152
              // Field 20, tag 160, read as a 32-bit varint; bit 0x80000.
              case 160: {
                maxFolders_ = input.readInt32();
                bitField0_ |= 0x00080000;
                break;
              } // case 160
              default: {
                // Unknown tags, and known fields with an unexpected wire type, are stored in the
                // unknown field set; parseUnknownField returns false only for an end-group tag,
                // which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException rethrows the underlying IOException when the exception only wraps
          // one, and otherwise the InvalidProtocolBufferException itself.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so the fields read so far are reported as changed before PARSER
          // builds a partial message from them.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bit layout: 0x1 to 0x200 mark fields 1 to 10 as set, 0x400, 0x800 and 0x2000 mean
       * the three message lists are owned and mutable, 0x1000 marks hostingServerInfo present, and
       * 0x4000 to 0x80000 mark fields 15 to 20.
       */
      private int bitField0_;

      /**
       * Same String-or-bytes storage as the message's field, but not volatile; the builder does no
       * synchronisation of its own.
       */
      private Object clazzName_ = "";
      /**
       * <code>string clazzName = 1;</code>
       * @return The clazzName.
       */
      public String getClazzName() {
        Object ref = clazzName_;
        // The same cache-on-read as in the message, with the two branches in the opposite order.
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
       * @return The bytes for clazzName.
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
      /**
       * <code>string clazzName = 1;</code>
       * @param value The clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzName(
          String value) {
        // Null is rejected; an empty string is accepted and sets the bit, though writeTo will
        // still omit it.
        if (value == null) { throw new NullPointerException(); }
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearClazzName() {
        // Resets to the default instance's value, the empty string, and clears the bit so
        // buildPartial0 leaves the message's own default.
        clazzName_ = getDefaultInstance().getClazzName();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string clazzName = 1;</code>
       * @param value The bytes for clazzName to set.
       * @return This builder for chaining.
       */
      public Builder setClazzNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // checkByteStringIsUtf8 rejects bytes that aren't valid UTF-8, so the stored ByteString
        // can later decode without loss.
        AccountInfo.checkByteStringIsUtf8(value);
        clazzName_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object id_ = "";
      /**
       * <code>string id = 2;</code>
       * @return The id.
       */
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string id = 2;</code>
       * @return The bytes for id.
       */
      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string id = 2;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        id_ = getDefaultInstance().getId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string id = 2;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        id_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private Object username_ = "";
      /**
       * <code>string username = 3;</code>
       * @return The username.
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
       * <code>string username = 3;</code>
       * @return The bytes for username.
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
       * <code>string username = 3;</code>
       * @param value The username to set.
       * @return This builder for chaining.
       */
      public Builder setUsername(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        username_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string username = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearUsername() {
        username_ = getDefaultInstance().getUsername();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string username = 3;</code>
       * @param value The bytes for username to set.
       * @return This builder for chaining.
       */
      public Builder setUsernameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        username_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      private Object displayName_ = "";
      /**
       * <code>string displayName = 4;</code>
       * @return The displayName.
       */
      public String getDisplayName() {
        Object ref = displayName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          displayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string displayName = 4;</code>
       * @return The bytes for displayName.
       */
      public ByteString
          getDisplayNameBytes() {
        Object ref = displayName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          displayName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string displayName = 4;</code>
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        displayName_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string displayName = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {
        displayName_ = getDefaultInstance().getDisplayName();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string displayName = 4;</code>
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        displayName_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Starts at 0, matching the message default, so an untouched builder builds a 0 value.
       */
      private long tosVersion_ ;
      /**
       * <code>int64 tosVersion = 5;</code>
       * @return The tosVersion.
       */
      @Override
      public long getTosVersion() {
        return tosVersion_;
      }
      /**
       * <code>int64 tosVersion = 5;</code>
       * @param value The tosVersion to set.
       * @return This builder for chaining.
       */
      public Builder setTosVersion(long value) {

        // Any value is accepted, including 0 and negatives; a negative int64 takes ten bytes as a
        // varint on the wire.
        tosVersion_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>int64 tosVersion = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTosVersion() {
        // Clears bit 0x10 and zeroes the value, so a build leaves the message's 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        tosVersion_ = 0L;
        onChanged();
        return this;
      }

      private Object firstname_ = "";
      /**
       * <code>string firstname = 6;</code>
       * @return The firstname.
       */
      public String getFirstname() {
        Object ref = firstname_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          firstname_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string firstname = 6;</code>
       * @return The bytes for firstname.
       */
      public ByteString
          getFirstnameBytes() {
        Object ref = firstname_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          firstname_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string firstname = 6;</code>
       * @param value The firstname to set.
       * @return This builder for chaining.
       */
      public Builder setFirstname(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        firstname_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>string firstname = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearFirstname() {
        firstname_ = getDefaultInstance().getFirstname();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>string firstname = 6;</code>
       * @param value The bytes for firstname to set.
       * @return This builder for chaining.
       */
      public Builder setFirstnameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        firstname_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      private Object surname_ = "";
      /**
       * <code>string surname = 7;</code>
       * @return The surname.
       */
      public String getSurname() {
        Object ref = surname_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          surname_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string surname = 7;</code>
       * @return The bytes for surname.
       */
      public ByteString
          getSurnameBytes() {
        Object ref = surname_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          surname_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string surname = 7;</code>
       * @param value The surname to set.
       * @return This builder for chaining.
       */
      public Builder setSurname(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        surname_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>string surname = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSurname() {
        surname_ = getDefaultInstance().getSurname();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>string surname = 7;</code>
       * @param value The bytes for surname to set.
       * @return This builder for chaining.
       */
      public Builder setSurnameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        surname_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      private Object telephone_ = "";
      /**
       * <code>string telephone = 8;</code>
       * @return The telephone.
       */
      public String getTelephone() {
        Object ref = telephone_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          telephone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string telephone = 8;</code>
       * @return The bytes for telephone.
       */
      public ByteString
          getTelephoneBytes() {
        Object ref = telephone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          telephone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string telephone = 8;</code>
       * @param value The telephone to set.
       * @return This builder for chaining.
       */
      public Builder setTelephone(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        telephone_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>string telephone = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearTelephone() {
        telephone_ = getDefaultInstance().getTelephone();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>string telephone = 8;</code>
       * @param value The bytes for telephone to set.
       * @return This builder for chaining.
       */
      public Builder setTelephoneBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        telephone_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      private LazyStringArrayList emails_ =
          LazyStringArrayList.emptyList();
      /**
       * Copy-on-write: if the current list is not modifiable (the shared empty list, a list
       * adopted from a merge, or one frozen by getEmailsList or buildPartial0) it is copied into a
       * new private list. Bit 0x100 is set either way so the list reaches the message.
       */
      private void ensureEmailsIsMutable() {
        if (!emails_.isModifiable()) {
          emails_ = new LazyStringArrayList(emails_);
        }
        bitField0_ |= 0x00000100;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @return A list containing the emails.
       */
      public ProtocolStringList
          getEmailsList() {
        // Freezes the live list before returning it, so callers can't change the builder through
        // it; the next edit makes a fresh copy through ensureEmailsIsMutable.
        emails_.makeImmutable();
        return emails_;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @return The count of emails.
       */
      public int getEmailsCount() {
        return emails_.size();
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param index The index of the element to return.
       * @return The emails at the given index.
       */
      public String getEmails(int index) {
        return emails_.get(index);
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param index The index of the value to return.
       * @return The bytes of the emails at the given index.
       */
      public ByteString
          getEmailsBytes(int index) {
        return emails_.getByteString(index);
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param index The index to set the value at.
       * @param value The emails to set.
       * @return This builder for chaining.
       */
      public Builder setEmails(
          int index, String value) {
        // Null is rejected before the list is copied; index must lie within the current list, or
        // set throws IndexOutOfBoundsException.
        if (value == null) { throw new NullPointerException(); }
        ensureEmailsIsMutable();
        emails_.set(index, value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param value The emails to add.
       * @return This builder for chaining.
       */
      public Builder addEmails(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEmailsIsMutable();
        emails_.add(value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param values The emails to add.
       * @return This builder for chaining.
       */
      public Builder addAllEmails(
          Iterable<String> values) {
        ensureEmailsIsMutable();
        // Bulk add in iteration order; addAll rejects null elements with NullPointerException.
        AbstractMessageLite.Builder.addAll(
            values, emails_);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearEmails() {
        // Swaps in the shared empty list instead of clearing in place, since the old list may
        // already belong to a built message.
        emails_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string emails = 9;</code>
       * @param value The bytes of the emails to add.
       * @return This builder for chaining.
       */
      public Builder addEmailsBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Validates the bytes first, then stores the ByteString as the element without decoding
        // it.
        AccountInfo.checkByteStringIsUtf8(value);
        ensureEmailsIsMutable();
        emails_.add(value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      private Object organizationId_ = "";
      /**
       * <code>string organizationId = 10;</code>
       * @return The organizationId.
       */
      public String getOrganizationId() {
        Object ref = organizationId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          organizationId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string organizationId = 10;</code>
       * @return The bytes for organizationId.
       */
      public ByteString
          getOrganizationIdBytes() {
        Object ref = organizationId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          organizationId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string organizationId = 10;</code>
       * @param value The organizationId to set.
       * @return This builder for chaining.
       */
      public Builder setOrganizationId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        organizationId_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>string organizationId = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrganizationId() {
        organizationId_ = getDefaultInstance().getOrganizationId();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>string organizationId = 10;</code>
       * @param value The bytes for organizationId to set.
       * @return This builder for chaining.
       */
      public Builder setOrganizationIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        AccountInfo.checkByteStringIsUtf8(value);
        organizationId_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      private List<PermissionInfoProto.PermissionInfo> permissionInfos_ =
        Collections.emptyList();
      /**
       * Copy-on-write for the plain list: without ownership bit 0x400 the current list (the shared
       * empty one, one adopted in a merge, or one already handed to a message) is copied into an
       * ArrayList this builder owns.
       */
      private void ensurePermissionInfosIsMutable() {
        if (!((bitField0_ & 0x00000400) != 0)) {
          permissionInfos_ = new ArrayList<PermissionInfoProto.PermissionInfo>(permissionInfos_);
          bitField0_ |= 0x00000400;
         }
      }

      /**
       * Once created, this field builder owns the list and permissionInfos_ stays null; every
       * accessor below checks which of the two is active.
       */
      private RepeatedFieldBuilder<
          PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissionInfosBuilder_;

      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public List<PermissionInfoProto.PermissionInfo> getPermissionInfosList() {
        // Returns a read-only view, so changes have to go through the builder methods.
        if (permissionInfosBuilder_ == null) {
          return Collections.unmodifiableList(permissionInfos_);
        } else {
          return permissionInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public int getPermissionInfosCount() {
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.size();
        } else {
          return permissionInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public PermissionInfoProto.PermissionInfo getPermissionInfos(int index) {
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.get(index);
        } else {
          return permissionInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder setPermissionInfos(
          int index, PermissionInfoProto.PermissionInfo value) {
        // On the plain-list path a null is rejected before the list is copied, so a failed call
        // leaves the list as it was.
        if (permissionInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          permissionInfos_.set(index, value);
          onChanged();
        } else {
          permissionInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder setPermissionInfos(
          int index, PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        // builderForValue.build() takes a snapshot; later edits to the passed builder don't reach
        // this list.
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder addPermissionInfos(PermissionInfoProto.PermissionInfo value) {
        if (permissionInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(value);
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder addPermissionInfos(
          int index, PermissionInfoProto.PermissionInfo value) {
        // Inserting at index shifts the element there and all later ones up by one.
        if (permissionInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(index, value);
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder addPermissionInfos(
          PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder addPermissionInfos(
          int index, PermissionInfoProto.PermissionInfo.Builder builderForValue) {
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          permissionInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder addAllPermissionInfos(
          Iterable<? extends PermissionInfoProto.PermissionInfo> values) {
        // Appends in the iteration order of values; null elements are rejected.
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, permissionInfos_);
          onChanged();
        } else {
          permissionInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder clearPermissionInfos() {
        // Without a field builder the list is swapped for the shared empty list and ownership
        // cleared; a field builder is emptied in place.
        if (permissionInfosBuilder_ == null) {
          permissionInfos_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000400);
          onChanged();
        } else {
          permissionInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public Builder removePermissionInfos(int index) {
        // Removing shifts later elements down by one; an index outside the list throws.
        if (permissionInfosBuilder_ == null) {
          ensurePermissionInfosIsMutable();
          permissionInfos_.remove(index);
          onChanged();
        } else {
          permissionInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public PermissionInfoProto.PermissionInfo.Builder getPermissionInfosBuilder(
          int index) {
        // Asking for an element builder switches the whole list to field-builder storage; edits
        // through the returned builder show up in this list.
        return internalGetPermissionInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfosOrBuilder(
          int index) {
        // Returns the stored message or, with a field builder, possibly the live element builder
        // if one was requested.
        if (permissionInfosBuilder_ == null) {
          return permissionInfos_.get(index);  } else {
          return permissionInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public List<? extends PermissionInfoProto.PermissionInfoOrBuilder> 
           getPermissionInfosOrBuilderList() {
        if (permissionInfosBuilder_ != null) {
          return permissionInfosBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(permissionInfos_);
        }
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public PermissionInfoProto.PermissionInfo.Builder addPermissionInfosBuilder() {
        // Appends a default PermissionInfo and returns its builder for editing in place, switching
        // to field-builder storage.
        return internalGetPermissionInfosFieldBuilder().addBuilder(
            PermissionInfoProto.PermissionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public PermissionInfoProto.PermissionInfo.Builder addPermissionInfosBuilder(
          int index) {
        return internalGetPermissionInfosFieldBuilder().addBuilder(
            index, PermissionInfoProto.PermissionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .PermissionInfo permissionInfos = 11;</code>
       */
      public List<PermissionInfoProto.PermissionInfo.Builder> 
           getPermissionInfosBuilderList() {
        return internalGetPermissionInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> 
          internalGetPermissionInfosFieldBuilder() {
        // Hands the current list and its ownership bit to the new RepeatedFieldBuilder, then nulls
        // the list so no path reads a stale reference; isClean passes on this builder's clean
        // state.
        if (permissionInfosBuilder_ == null) {
          permissionInfosBuilder_ = new RepeatedFieldBuilder<
              PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>(
                  permissionInfos_,
                  ((bitField0_ & 0x00000400) != 0),
                  getParentForChildren(),
                  isClean());
          permissionInfos_ = null;
        }
        return permissionInfosBuilder_;
      }

      private List<GroupInfoProto.GroupInfo> groupInfos_ =
        Collections.emptyList();
      /**
       * Same copy-on-write scheme as the permission list, using ownership bit 0x800.
       */
      private void ensureGroupInfosIsMutable() {
        if (!((bitField0_ & 0x00000800) != 0)) {
          groupInfos_ = new ArrayList<GroupInfoProto.GroupInfo>(groupInfos_);
          bitField0_ |= 0x00000800;
         }
      }

      /**
       * Field builder for groupInfos; while it is set, groupInfos_ is null.
       */
      private RepeatedFieldBuilder<
          GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder> groupInfosBuilder_;

      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public List<GroupInfoProto.GroupInfo> getGroupInfosList() {
        if (groupInfosBuilder_ == null) {
          return Collections.unmodifiableList(groupInfos_);
        } else {
          return groupInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public int getGroupInfosCount() {
        if (groupInfosBuilder_ == null) {
          return groupInfos_.size();
        } else {
          return groupInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public GroupInfoProto.GroupInfo getGroupInfos(int index) {
        if (groupInfosBuilder_ == null) {
          return groupInfos_.get(index);
        } else {
          return groupInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder setGroupInfos(
          int index, GroupInfoProto.GroupInfo value) {
        if (groupInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGroupInfosIsMutable();
          groupInfos_.set(index, value);
          onChanged();
        } else {
          groupInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder setGroupInfos(
          int index, GroupInfoProto.GroupInfo.Builder builderForValue) {
        if (groupInfosBuilder_ == null) {
          ensureGroupInfosIsMutable();
          groupInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          groupInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder addGroupInfos(GroupInfoProto.GroupInfo value) {
        if (groupInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGroupInfosIsMutable();
          groupInfos_.add(value);
          onChanged();
        } else {
          groupInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder addGroupInfos(
          int index, GroupInfoProto.GroupInfo value) {
        if (groupInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGroupInfosIsMutable();
          groupInfos_.add(index, value);
          onChanged();
        } else {
          groupInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder addGroupInfos(
          GroupInfoProto.GroupInfo.Builder builderForValue) {
        if (groupInfosBuilder_ == null) {
          ensureGroupInfosIsMutable();
          groupInfos_.add(builderForValue.build());
          onChanged();
        } else {
          groupInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder addGroupInfos(
          int index, GroupInfoProto.GroupInfo.Builder builderForValue) {
        if (groupInfosBuilder_ == null) {
          ensureGroupInfosIsMutable();
          groupInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          groupInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder addAllGroupInfos(
          Iterable<? extends GroupInfoProto.GroupInfo> values) {
        if (groupInfosBuilder_ == null) {
          ensureGroupInfosIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, groupInfos_);
          onChanged();
        } else {
          groupInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder clearGroupInfos() {
        if (groupInfosBuilder_ == null) {
          groupInfos_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);
          onChanged();
        } else {
          groupInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public Builder removeGroupInfos(int index) {
        if (groupInfosBuilder_ == null) {
          ensureGroupInfosIsMutable();
          groupInfos_.remove(index);
          onChanged();
        } else {
          groupInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public GroupInfoProto.GroupInfo.Builder getGroupInfosBuilder(
          int index) {
        return internalGetGroupInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public GroupInfoProto.GroupInfoOrBuilder getGroupInfosOrBuilder(
          int index) {
        if (groupInfosBuilder_ == null) {
          return groupInfos_.get(index);  } else {
          return groupInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public List<? extends GroupInfoProto.GroupInfoOrBuilder>
           getGroupInfosOrBuilderList() {
        if (groupInfosBuilder_ != null) {
          return groupInfosBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(groupInfos_);
        }
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public GroupInfoProto.GroupInfo.Builder addGroupInfosBuilder() {
        return internalGetGroupInfosFieldBuilder().addBuilder(
            GroupInfoProto.GroupInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public GroupInfoProto.GroupInfo.Builder addGroupInfosBuilder(
          int index) {
        return internalGetGroupInfosFieldBuilder().addBuilder(
            index, GroupInfoProto.GroupInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .GroupInfo groupInfos = 12;</code>
       */
      public List<GroupInfoProto.GroupInfo.Builder>
           getGroupInfosBuilderList() {
        return internalGetGroupInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder>
          internalGetGroupInfosFieldBuilder() {
        // Same hand-over as for permissions, carrying bit 0x800 to the field builder.
        if (groupInfosBuilder_ == null) {
          groupInfosBuilder_ = new RepeatedFieldBuilder<
              GroupInfoProto.GroupInfo, GroupInfoProto.GroupInfo.Builder, GroupInfoProto.GroupInfoOrBuilder>(
                  groupInfos_,
                  ((bitField0_ & 0x00000800) != 0),
                  getParentForChildren(),
                  isClean());
          groupInfos_ = null;
        }
        return groupInfosBuilder_;
      }

      /**
       * Plain reference to the nested message; null until set, and null again once the field
       * builder takes over.
       */
      private ServerInfoProto.ServerInfo hostingServerInfo_;
      /**
       * Created on demand by internalGetHostingServerInfoFieldBuilder; from then on it holds the
       * value.
       */
      private SingleFieldBuilder<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> hostingServerInfoBuilder_;
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       * @return Whether the hostingServerInfo field is set.
       */
      public boolean hasHostingServerInfo() {
        // Presence comes from bit 0x1000 alone, so a field set to an empty ServerInfo still
        // reports true.
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       * @return The hostingServerInfo.
       */
      public ServerInfoProto.ServerInfo getHostingServerInfo() {
        // Reads from whichever holder is active, falling back to the default instance so null is
        // never returned.
        if (hostingServerInfoBuilder_ == null) {
          return hostingServerInfo_ == null ? ServerInfoProto.ServerInfo.getDefaultInstance() : hostingServerInfo_;
        } else {
          return hostingServerInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public Builder setHostingServerInfo(ServerInfoProto.ServerInfo value) {
        // Replaces any earlier value outright and marks the field present.
        if (hostingServerInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          hostingServerInfo_ = value;
        } else {
          hostingServerInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public Builder setHostingServerInfo(
          ServerInfoProto.ServerInfo.Builder builderForValue) {
        // Builds the passed builder now; later edits to it are not seen here.
        if (hostingServerInfoBuilder_ == null) {
          hostingServerInfo_ = builderForValue.build();
        } else {
          hostingServerInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public Builder mergeHostingServerInfo(ServerInfoProto.ServerInfo value) {
        // Merges field by field only when a non-default value is already present; otherwise the
        // new value simply takes the slot without creating a nested builder. The existing-value
        // path goes through getHostingServerInfoBuilder, which switches to field-builder storage.
        if (hostingServerInfoBuilder_ == null) {
          if (((bitField0_ & 0x00001000) != 0) &&
            hostingServerInfo_ != null &&
            hostingServerInfo_ != ServerInfoProto.ServerInfo.getDefaultInstance()) {
            getHostingServerInfoBuilder().mergeFrom(value);
          } else {
            hostingServerInfo_ = value;
          }
        } else {
          hostingServerInfoBuilder_.mergeFrom(value);
        }
        // hostingServerInfo_ is non-null only after the replace path ran, so this marks the field
        // present for that path.
        if (hostingServerInfo_ != null) {
          bitField0_ |= 0x00001000;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public Builder clearHostingServerInfo() {
        // Clears presence and drops both holders; dispose detaches the field builder from this
        // builder.
        bitField0_ = (bitField0_ & ~0x00001000);
        hostingServerInfo_ = null;
        if (hostingServerInfoBuilder_ != null) {
          hostingServerInfoBuilder_.dispose();
          hostingServerInfoBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public ServerInfoProto.ServerInfo.Builder getHostingServerInfoBuilder() {
        // Marks the field present before returning the nested builder, even if the caller never
        // edits it, so a build will include an empty ServerInfo.
        bitField0_ |= 0x00001000;
        onChanged();
        return internalGetHostingServerInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      public ServerInfoProto.ServerInfoOrBuilder getHostingServerInfoOrBuilder() {
        // With a field builder active this may be the live nested builder rather than a built
        // message.
        if (hostingServerInfoBuilder_ != null) {
          return hostingServerInfoBuilder_.getMessageOrBuilder();
        } else {
          return hostingServerInfo_ == null ?
              ServerInfoProto.ServerInfo.getDefaultInstance() : hostingServerInfo_;
        }
      }
      /**
       * <code>.ServerInfo hostingServerInfo = 13;</code>
       */
      private SingleFieldBuilder<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> 
          internalGetHostingServerInfoFieldBuilder() {
        // Seeds the field builder with the current value, or the default instance when unset, then
        // nulls the plain reference.
        if (hostingServerInfoBuilder_ == null) {
          hostingServerInfoBuilder_ = new SingleFieldBuilder<
              ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                  getHostingServerInfo(),
                  getParentForChildren(),
                  isClean());
          hostingServerInfo_ = null;
        }
        return hostingServerInfoBuilder_;
      }

      private List<ServerInfoProto.ServerInfo> serverInfos_ =
        Collections.emptyList();
      /**
       * Same copy-on-write scheme for serverInfos, using ownership bit 0x2000.
       */
      private void ensureServerInfosIsMutable() {
        if (!((bitField0_ & 0x00002000) != 0)) {
          serverInfos_ = new ArrayList<ServerInfoProto.ServerInfo>(serverInfos_);
          bitField0_ |= 0x00002000;
         }
      }

      private RepeatedFieldBuilder<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverInfosBuilder_;

      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public List<ServerInfoProto.ServerInfo> getServerInfosList() {
        if (serverInfosBuilder_ == null) {
          return Collections.unmodifiableList(serverInfos_);
        } else {
          return serverInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public int getServerInfosCount() {
        if (serverInfosBuilder_ == null) {
          return serverInfos_.size();
        } else {
          return serverInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public ServerInfoProto.ServerInfo getServerInfos(int index) {
        if (serverInfosBuilder_ == null) {
          return serverInfos_.get(index);
        } else {
          return serverInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder setServerInfos(
          int index, ServerInfoProto.ServerInfo value) {
        if (serverInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureServerInfosIsMutable();
          serverInfos_.set(index, value);
          onChanged();
        } else {
          serverInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder setServerInfos(
          int index, ServerInfoProto.ServerInfo.Builder builderForValue) {
        if (serverInfosBuilder_ == null) {
          ensureServerInfosIsMutable();
          serverInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          serverInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder addServerInfos(ServerInfoProto.ServerInfo value) {
        if (serverInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureServerInfosIsMutable();
          serverInfos_.add(value);
          onChanged();
        } else {
          serverInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder addServerInfos(
          int index, ServerInfoProto.ServerInfo value) {
        if (serverInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureServerInfosIsMutable();
          serverInfos_.add(index, value);
          onChanged();
        } else {
          serverInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder addServerInfos(
          ServerInfoProto.ServerInfo.Builder builderForValue) {
        if (serverInfosBuilder_ == null) {
          ensureServerInfosIsMutable();
          serverInfos_.add(builderForValue.build());
          onChanged();
        } else {
          serverInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder addServerInfos(
          int index, ServerInfoProto.ServerInfo.Builder builderForValue) {
        if (serverInfosBuilder_ == null) {
          ensureServerInfosIsMutable();
          serverInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          serverInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder addAllServerInfos(
          Iterable<? extends ServerInfoProto.ServerInfo> values) {
        if (serverInfosBuilder_ == null) {
          ensureServerInfosIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, serverInfos_);
          onChanged();
        } else {
          serverInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder clearServerInfos() {
        if (serverInfosBuilder_ == null) {
          serverInfos_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00002000);
          onChanged();
        } else {
          serverInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public Builder removeServerInfos(int index) {
        if (serverInfosBuilder_ == null) {
          ensureServerInfosIsMutable();
          serverInfos_.remove(index);
          onChanged();
        } else {
          serverInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public ServerInfoProto.ServerInfo.Builder getServerInfosBuilder(
          int index) {
        return internalGetServerInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public ServerInfoProto.ServerInfoOrBuilder getServerInfosOrBuilder(
          int index) {
        if (serverInfosBuilder_ == null) {
          return serverInfos_.get(index);  } else {
          return serverInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public List<? extends ServerInfoProto.ServerInfoOrBuilder>
           getServerInfosOrBuilderList() {
        if (serverInfosBuilder_ != null) {
          return serverInfosBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(serverInfos_);
        }
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public ServerInfoProto.ServerInfo.Builder addServerInfosBuilder() {
        return internalGetServerInfosFieldBuilder().addBuilder(
            ServerInfoProto.ServerInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public ServerInfoProto.ServerInfo.Builder addServerInfosBuilder(
          int index) {
        return internalGetServerInfosFieldBuilder().addBuilder(
            index, ServerInfoProto.ServerInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .ServerInfo serverInfos = 14;</code>
       */
      public List<ServerInfoProto.ServerInfo.Builder>
           getServerInfosBuilderList() {
        return internalGetServerInfosFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>
          internalGetServerInfosFieldBuilder() {
        if (serverInfosBuilder_ == null) {
          // Same hand-over to a field builder, carrying bit 0x2000.
          serverInfosBuilder_ = new RepeatedFieldBuilder<
              ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                  serverInfos_,
                  ((bitField0_ & 0x00002000) != 0),
                  getParentForChildren(),
                  isClean());
          serverInfos_ = null;
        }
        return serverInfosBuilder_;
      }

      /**
       * Null until first written; readers fall back to a shared empty MapField.
       */
      private MapField<String, String> folderMapping_;
      private MapField<String, String> internalGetFolderMapping() {
        if (folderMapping_ == null) {
          return MapField.emptyMapField(
              FolderMappingDefaultEntryHolder.defaultEntry);
        }
        return folderMapping_;
      }
      /**
       * Creates the MapField on first write and copies it when it has been made immutable, as
       * after buildPartial0 handed it to a message, so that message isn't changed by later edits.
       * It also sets bit 0x4000 and reports a change even when the caller then only reads.
       */
      private MapField<String, String> internalGetMutableFolderMapping() {
        if (folderMapping_ == null) {
          folderMapping_ = MapField.newMapField(
              FolderMappingDefaultEntryHolder.defaultEntry);
        }
        if (!folderMapping_.isMutable()) {
          folderMapping_ = folderMapping_.copy();
        }
        bitField0_ |= 0x00004000;
        onChanged();
        return folderMapping_;
      }

      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      @Override
      public int getFolderMappingCount() {
        return internalGetFolderMapping().getMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      @Override
      public boolean containsFolderMapping(
          String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        return internalGetFolderMapping().getMap().containsKey(key);
      }
      /**
       * Use {@link #getFolderMappingMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getFolderMapping() {
        return getFolderMappingMap();
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      @Override
      public Map<String, String> getFolderMappingMap() {
        return internalGetFolderMapping().getMap();
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      @Override
      public /* nullable */
String getFolderMappingOrDefault(
          String key,
          /* nullable */
String defaultValue) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, String> map =
            internalGetFolderMapping().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      @Override
      public String getFolderMappingOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, String> map =
            internalGetFolderMapping().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      /**
       * Empties the map through a mutable copy if needed, leaving any built message's map
       * untouched.
       */
      public Builder clearFolderMapping() {
        bitField0_ = (bitField0_ & ~0x00004000);
        internalGetMutableFolderMapping().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      public Builder removeFolderMapping(
          String key) {
        // Removing a key that isn't present changes nothing.
        if (key == null) { throw new NullPointerException("map key"); }
        internalGetMutableFolderMapping().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public Map<String, String>
          getMutableFolderMapping() {
        // Deprecated direct access: the returned map writes straight into this builder's MapField,
        // so the bit is set before it is handed out.
        bitField0_ |= 0x00004000;
        return internalGetMutableFolderMapping().getMutableMap();
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      public Builder putFolderMapping(
          String key,
          String value) {
        // Key and value must both be non-null; an existing key has its value replaced.
        if (key == null) { throw new NullPointerException("map key"); }
        if (value == null) { throw new NullPointerException("map value"); }
        internalGetMutableFolderMapping().getMutableMap()
            .put(key, value);
        bitField0_ |= 0x00004000;
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; folderMapping = 15;</code>
       */
      public Builder putAllFolderMapping(
          Map<String, String> values) {
        // Copies every entry of values, replacing the value of any key already present.
        internalGetMutableFolderMapping().getMutableMap()
            .putAll(values);
        bitField0_ |= 0x00004000;
        return this;
      }

      /**
       * Starts at 0; fields 16 to 20 follow tosVersion's set-and-clear pattern with bits 0x8000 to
       * 0x80000.
       */
      private long avatarLastModifiedDate_ ;
      /**
       * <code>int64 avatarLastModifiedDate = 16;</code>
       * @return The avatarLastModifiedDate.
       */
      @Override
      public long getAvatarLastModifiedDate() {
        return avatarLastModifiedDate_;
      }
      /**
       * <code>int64 avatarLastModifiedDate = 16;</code>
       * @param value The avatarLastModifiedDate to set.
       * @return This builder for chaining.
       */
      public Builder setAvatarLastModifiedDate(long value) {

        // Stored as given and marked set; writeTo still omits it when it is 0.
        avatarLastModifiedDate_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <code>int64 avatarLastModifiedDate = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvatarLastModifiedDate() {
        bitField0_ = (bitField0_ & ~0x00008000);
        avatarLastModifiedDate_ = 0L;
        onChanged();
        return this;
      }

      private long usedQuota_ ;
      /**
       * <code>int64 usedQuota = 17;</code>
       * @return The usedQuota.
       */
      @Override
      public long getUsedQuota() {
        return usedQuota_;
      }
      /**
       * <code>int64 usedQuota = 17;</code>
       * @param value The usedQuota to set.
       * @return This builder for chaining.
       */
      public Builder setUsedQuota(long value) {

        // A negative quota is stored as is; nothing here checks the range.
        usedQuota_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>int64 usedQuota = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearUsedQuota() {
        bitField0_ = (bitField0_ & ~0x00010000);
        usedQuota_ = 0L;
        onChanged();
        return this;
      }

      private long backupQuota_ ;
      /**
       * <code>int64 backupQuota = 18;</code>
       * @return The backupQuota.
       */
      @Override
      public long getBackupQuota() {
        return backupQuota_;
      }
      /**
       * <code>int64 backupQuota = 18;</code>
       * @param value The backupQuota to set.
       * @return This builder for chaining.
       */
      public Builder setBackupQuota(long value) {

        backupQuota_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <code>int64 backupQuota = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearBackupQuota() {
        bitField0_ = (bitField0_ & ~0x00020000);
        backupQuota_ = 0L;
        onChanged();
        return this;
      }

      private long freeQuota_ ;
      /**
       * <code>int64 freeQuota = 19;</code>
       * @return The freeQuota.
       */
      @Override
      public long getFreeQuota() {
        return freeQuota_;
      }
      /**
       * <code>int64 freeQuota = 19;</code>
       * @param value The freeQuota to set.
       * @return This builder for chaining.
       */
      public Builder setFreeQuota(long value) {

        freeQuota_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <code>int64 freeQuota = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearFreeQuota() {
        bitField0_ = (bitField0_ & ~0x00040000);
        freeQuota_ = 0L;
        onChanged();
        return this;
      }

      private int maxFolders_ ;
      /**
       * <code>int32 maxFolders = 20;</code>
       * @return The maxFolders.
       */
      @Override
      public int getMaxFolders() {
        return maxFolders_;
      }
      /**
       * <code>int32 maxFolders = 20;</code>
       * @param value The maxFolders to set.
       * @return This builder for chaining.
       */
      public Builder setMaxFolders(int value) {

        // int32 on the wire: a negative maxFolders is sign-extended to ten varint bytes, like a
        // negative long.
        maxFolders_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * <code>int32 maxFolders = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxFolders() {
        bitField0_ = (bitField0_ & ~0x00080000);
        maxFolders_ = 0;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-defaults message; newBuilder, getDefaultInstance and the merge shortcut all
     * compare against or start from this object.
     */
    private static final AccountInfo DEFAULT_INSTANCE;
    static {
      // Created in this class's static initialisation; newBuilder and toBuilder start from it, so
      // it has to exist before any builder is made.
      DEFAULT_INSTANCE = new AccountInfo();
    }

    public static AccountInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every parseFrom: parsePartialFrom fills a fresh Builder through
     * mergeFrom and returns buildPartial.
     */
    private static final Parser<AccountInfo>
        PARSER = new AbstractParser<AccountInfo>() {
      @Override
      public AccountInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On malformed input the exception carries the message built from the fields read so
          // far, so callers can see what did parse.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-required-field failure is turned into InvalidProtocolBufferException with
          // the partial message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O failure is wrapped the same way, so this method reports only
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; the parser's base class applies that check
        // for parseFrom callers.
        return builder.buildPartial();
      }
    };

    /**
     * The same shared parser, returned for code that accepts a Parser.
     */
    public static Parser<AccountInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<AccountInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public AccountInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block below and read by getDescriptor and the accessor lookups;
   * being static final, they never change after class load.
   */
  private static final Descriptors.Descriptor
    internal_static_AccountInfo_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_AccountInfo_fieldAccessorTable;
  /**
   * Descriptor of the map entry type nested in AccountInfo, which FolderMappingDefaultEntryHolder
   * needs for its template.
   */
  private static final Descriptors.Descriptor
    internal_static_AccountInfo_FolderMappingEntry_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_AccountInfo_FolderMappingEntry_fieldAccessorTable;

  /**
   * Returns the file descriptor; calling it from another class forces this class's static block to
   * run first.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, split into string pieces joined with +; the call below
    // parses it, and the descriptor lookups that follow depend on its contents.
    String[] descriptorData = {
      "\n\026AccountInfoProto.proto\032\024GroupInfoProto" +
      ".proto\032\031PermissionInfoProto.proto\032\025Serve" +
      "rInfoProto.proto\"\267\004\n\013AccountInfo\022\021\n\tcla" +
      "zzName\030\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\020\n\busername\030\003 " +
      "\001(\t\022\023\n\013displayName\030\004 \001(\t\022\022\n\ntosVersion\030\005" +
      " \001(\003\022\021\n\tfirstname\030\006 \001(\t\022\017\n\007surname\030\007 \001(\t" +
      "\022\021\n\ttelephone\030\010 \001(\t\022\016\n\006emails\030\t \003(\t\022\026\n\016o" +
      "rganizationId\030\n \001(\t\022(\n\017permissionInfos\030" +
      "\013 \003(\0132\017.PermissionInfo\022\036\n\ngroupInfos\030\014 \003" +
      "(\0132\n.GroupInfo\022&\n\021hostingServerInfo\030\r \001" +
      "(\0132\013.ServerInfo\022 \n\013serverInfos\030\016 \003(\0132\013.S" +
      "erverInfo\0226\n\rfolderMapping\030\017 \003(\0132\037.Accou" +
      "ntInfo.FolderMappingEntry\022\036\n\026avatarLastM" +
      "odifiedDate\030\020 \001(\003\022\021\n\tusedQuota\030\021 \001(\003\022\023\n\013b" +
      "ackupQuota\030\022 \001(\003\022\021\n\tfreeQuota\030\023 \001(\003\022\022\n\nm" +
      "axFolders\030\024 \001(\005\0324\n\022FolderMappingEntry\022\013\n" +
      "\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001B \n\036de.dal33" +
      "t.powerfolder.protocolb\006proto3"
    };
    // Builds the file descriptor from those bytes and the descriptors of the three files it
    // depends on; each getDescriptor call initializes that class first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GroupInfoProto.getDescriptor(),
          PermissionInfoProto.getDescriptor(),
          ServerInfoProto.getDescriptor(),
        });
    // AccountInfo is message type 0 of this file; an index, not a name, links the descriptor to
    // this class.
    internal_static_AccountInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names in field-number order, 1 to 20; the accessor table derives accessor names
    // such as getClazzName from them, so they must match the methods declared above.
    internal_static_AccountInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountInfo_descriptor,
        new String[] { "ClazzName", "Id", "Username", "DisplayName", "TosVersion", "Firstname", "Surname", "Telephone", "Emails", "OrganizationId", "PermissionInfos", "GroupInfos", "HostingServerInfo", "ServerInfos", "FolderMapping", "AvatarLastModifiedDate", "UsedQuota", "BackupQuota", "FreeQuota", "MaxFolders", });
    // The map entry is nested type 0 inside AccountInfo.
    internal_static_AccountInfo_FolderMappingEntry_descriptor =
      internal_static_AccountInfo_descriptor.getNestedTypes().get(0);
    // Accessor table for the entry's two fields, key and value.
    internal_static_AccountInfo_FolderMappingEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AccountInfo_FolderMappingEntry_descriptor,
        new String[] { "Key", "Value", });
    // Completes feature resolution for the descriptors of this file while the class is still
    // loading.
    descriptor.resolveAllFeaturesImmutable();
    // Repeats the dependency lookups; each returns the descriptor that its own class built in its
    // static block.
    GroupInfoProto.getDescriptor();
    PermissionInfoProto.getDescriptor();
    ServerInfoProto.getDescriptor();
  }
}
