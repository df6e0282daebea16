package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.InputStream;
import com.google.protobuf.SingleFieldBuilder;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder;
import de.prinonor.powerfolder.protocol.FolderListProto.FolderList;
import de.prinonor.powerfolder.protocol.FolderListProto.FolderListOrBuilder;
import de.prinonor.powerfolder.protocol.GetAccountDetailsProto.GetAccountDetails;
import de.prinonor.powerfolder.protocol.GetAccountDetailsProto.GetAccountDetailsOrBuilder;
import de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.GetAccountDetailsReply;
import de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfos;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply;
import de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;


/**
 * Holder for the descriptor of the AnyMessage schema file and its single message type. The private
 * constructor keeps it from being instantiated, so everything here is reached through static
 * members.
 * <p>
 * Outer holder class for the AnyMessage type. It carries only the nested message class here and is
 * never instantiated for its own state.
 * <p>
 * Holds the AnyMessage type together with its Builder.
 * <p>
 * Outer holder class for the AnyMessage envelope type and its builder.
 * <p>
 * Holder for AnyMessage, which carries at most one of several protocol messages in a single oneof.
 * <p>
 * Generated protocol class for AnyMessage. Its builder holds the oneof accessors for the file info,
 * file list, file list request, file parts record, folder files changed and folder info messages.
 * <p>
 * Outer container for the AnyMessage type and its builder.
 * <p>
 * Outer holder for the AnyMessage type and its builder.
 * <p>
 * Holder for the AnyMessage type. An AnyMessage carries at most one of several payload messages,
 * selected through the any oneof.
 * <p>
 * Holder for AnyMessage, a message that carries at most one of several message kinds in the "any"
 * oneof. Tags 56 to 62 appear here.
 * <p>
 * Holder for the AnyMessage type and its builder.
 * <p>
 * Outer holder class for the AnyMessage type and its builder.
 * <p>
 * Holder for the AnyMessage type and its builder; it only groups them and is never instantiated
 * itself.
 */
public final class AnyMessageProto {
  private AnyMessageProto() {}
  /**
   * The body is empty, so nothing is added to the registry. Calling it is harmless, and callers
   * can treat this file like any other schema holder.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Protobuf type {@code AnyMessage}
   * <p>
   * Carries a class name and at most one payload from the "any" oneof.
   * <p>
   * Envelope carrying a class name plus at most one concrete message in the "any" oneof. Only the
   * member whose field number is stored in anyCase_ is considered present.
   * <p>
   * /*
   * AnyMessage stores one of many possible payloads in a single oneof-style field:
   * anyCase_ holds the field number of the payload kept in any_. Each accessor returns
   * the default instance of its type when another payload is set.
   * <p>
   * Envelope message that carries a class name string in field 1 and at most one payload
   * message. The payload is chosen from the "any" group by field numbers 10 through 83. Every
   * payload member is read through the same pattern: check anyCase_, cast any_, or fall back to
   * the member type's default instance.
   * <p>
   * Envelope message: a clazzName_ field plus a oneof whose single value is kept in any_.
   * anyCase_ says which member that value belongs to. At most one member is present at a time.
   * <p>
   * Envelope message: a class name string plus at most one payload from a fixed set of message
   * types, held as a oneof named "any". Only the payload for the current case is kept; setting a
   * different case replaces it.
   * <p>
   * This envelope carries a class name plus at most one payload message chosen from a oneof.
   * anyCase_ identifies which payload is present.
   * <p>
   * Immutable message. At most one member is present, selected by anyCase_.
   * <p>
   * A wrapper message in which at most one of several payload messages is set at a time.
   * <p>
   * Message whose oneof holds at most one of six nested messages, tagged by field numbers 24 to
   * 29: file info, file list, file list request, file parts record, folder files changed and
   * folder info, in that order.
   * <p>
   * Carries at most one of several message types, identified by anyCase_.
   * <p>
   * Message that carries at most one payload out of the oneof named any. anyCase_ says which
   * member is set and any_ holds its value.
   * <p>
   * Message carrying at most one of several payloads in the "any" oneof, for example HasJoined as
   * field 39 or Identity as field 43.
   * <p>
   * Carries at most one of several nested message types at a time. anyCase_ records which one.
   * <p>
   * Message whose "any" slot holds at most one payload. anyCase_ gives the number of the active
   * member and any_ holds that member's message.
   * <p>
   * Envelope message that carries exactly one of several message types at a time, chosen by the
   * case number of the any oneof.
   * <p>
   * This message carries at most one of several message types in the oneof any, chosen by
   * anyCase_.
   * <p>
   * Message that carries at most one payload out of many alternatives in a single oneof named
   * "any". The payload's field number tells which one is present.
   */
  public  static final class AnyMessage extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:AnyMessage)
      AnyMessageOrBuilder {
    /**
     * Declared as Object rather than String, and volatile so a value written by one thread is seen
     * by others. The no-arg constructor starts it as the empty string, not null.
     * <p>
     * This holds the class name read from field 1.
     * <p>
     * Holds either a String or a UTF-8 ByteString, whichever was last requested. Each getter
     * converts on demand and caches the result back into this field. The field is volatile so
     * another thread sees a fully built value. Two threads racing on the conversion both store
     * equal content, so whichever write lands last is harmless.
     * <p>
     * Declared as Object and handed as-is to GeneratedMessage.writeString, which accepts
     * either a String or a ByteString. The field is volatile so that a value stored by one
     * thread is seen whole by others reading the same message.
     * <p>
     * Volatile so that a name converted between its String and byte forms by one thread is
     * seen whole by others reading the same message.
     * <p>
     * volatile, so a value stored here after construction is visible to other threads reading
     * the same message.
     * <p>
     * Held as Object so the field can carry either the decoded String or the raw bytes read
     * from the wire. It is volatile so that a later one-time conversion between the two forms
     * is visible to other threads reading the same message.
     * <p>
     * Holds either a String or a ByteString and is converted lazily on access. It is volatile
     * so that a conversion cached by one thread is seen whole by others reading the same
     * message.
     */
    private volatile Object clazzName_;
    /**
     * Only the builder's state is handed to the superclass; clazzName_ is not assigned here.
     */
    private AnyMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starting at the empty string instead of null means a message built this way reads as "no
     * class name set" under proto3 rules. This holds without any null check.
     */
    private AnyMessage() {
      clazzName_ = "";
    }

    /**
     * Always returns the shared empty set. Fields that this schema does not know are never
     * reported through this accessor, whatever the input contained.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Parses the message from the stream: tag 10 holds the class name, every other known
     * tag holds one value of the "any" oneof, merged into an earlier value of the same case.
     */
    private AnyMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Parsing starts from the no-arg constructor's state, so fields missing from the stream keep
      // that state.
      this();
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      int mutable_bitField2_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs a field number and a wire type as field << 3 | wireType. Every known
          // tag here ends in wire type 2, which is length-delimited, so each one is followed by a
          // byte length and then the bytes.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // Unknown fields are skipped and dropped rather than failing the parse, so payload
              // types this class does not know are ignored. skipField returns false on an
              // end-group tag, and that also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Tag 10 is 1 << 3 | 2, which is field 1. A repeated field 1 overwrites the earlier
              // one, so the last value wins. Bytes that are not valid UTF-8 throw
              // InvalidProtocolBufferException.
              clazzName_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 82 is 10 << 3 | 2, which is field 10. From here on anyCase_ always equals the
            // field number. Each later case adds 8 to the tag and 1 to the case, so field 11 has
            // tag 90.
            case 82: {
              AbortDownloadProto.AbortDownload.Builder subBuilder = null;
              // Only a repeat of the same oneof field merges into the earlier value. If a
              // different field was set before, any_ is simply overwritten and that earlier
              // payload is dropped.
              if (anyCase_ == 10) {
                // The cast holds because anyCase_ becomes 10 only right after any_ receives an
                // AbortDownload. Every other case relies on the same pairing.
                subBuilder = ((AbortDownloadProto.AbortDownload) any_).toBuilder();
              }
              // If this read throws, any_ and anyCase_ are not touched yet, so they still hold the
              // previous matching pair.
              any_ =
                  input.readMessage(AbortDownloadProto.AbortDownload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AbortDownloadProto.AbortDownload) any_);
                // buildPartial skips the initialization check, so a merged payload that lacks
                // required fields is not rejected here.
                any_ = subBuilder.buildPartial();
              }
              // This is set only after any_ is assigned, so the case number and the payload change
              // together.
              anyCase_ = 10;
              break;
            }
            // Tag 90 is 11 << 3 | 2, and the merge rule is the same as for field 10.
            case 90: {
              AbortUploadProto.AbortUpload.Builder subBuilder = null;
              if (anyCase_ == 11) {
                subBuilder = ((AbortUploadProto.AbortUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AbortUploadProto.AbortUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AbortUploadProto.AbortUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 11;
              break;
            }
            // Tag 98 is 12 << 3 | 2.
            case 98: {
              AccessModeProto.AccessMode.Builder subBuilder = null;
              if (anyCase_ == 12) {
                subBuilder = ((AccessModeProto.AccessMode) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccessModeProto.AccessMode.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccessModeProto.AccessMode) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 12;
              break;
            }
            // Tag 106 is 13 << 3 | 2.
            case 106: {
              AccountDetailsProto.AccountDetails.Builder subBuilder = null;
              if (anyCase_ == 13) {
                subBuilder = ((AccountDetailsProto.AccountDetails) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountDetailsProto.AccountDetails.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountDetailsProto.AccountDetails) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 13;
              break;
            }
            // Tag 114 is 14 << 3 | 2.
            case 114: {
              AccountInfoProto.AccountInfo.Builder subBuilder = null;
              if (anyCase_ == 14) {
                subBuilder = ((AccountInfoProto.AccountInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountInfoProto.AccountInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 14;
              break;
            }
            // Tag 122 is 15 << 3 | 2. This is the last field with a one-byte tag.
            case 122: {
              AccountProto.Account.Builder subBuilder = null;
              if (anyCase_ == 15) {
                subBuilder = ((AccountProto.Account) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountProto.Account.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountProto.Account) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 15;
              break;
            }
            // Tag 130 is 16 << 3 | 2. Fields 1 to 15 have one-byte tags, and from field 16 on the
            // tag takes two varint bytes.
            case 130: {
              AccountStateChangedProto.AccountStateChanged.Builder subBuilder = null;
              if (anyCase_ == 16) {
                subBuilder = ((AccountStateChangedProto.AccountStateChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(AccountStateChangedProto.AccountStateChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AccountStateChangedProto.AccountStateChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 16;
              break;
            }
            // Tag 138 is 17 << 3 | 2.
            case 138: {
              ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder subBuilder = null;
              if (anyCase_ == 17) {
                subBuilder = ((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ConfigurationLoadRequestProto.ConfigurationLoadRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 17;
              break;
            }
            // Tag 146 is 18 << 3 | 2.
            case 146: {
              CreateFolderProto.CreateFolder.Builder subBuilder = null;
              if (anyCase_ == 18) {
                subBuilder = ((CreateFolderProto.CreateFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateFolderProto.CreateFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateFolderProto.CreateFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 18;
              break;
            }
            // Tag 154 is 19 << 3 | 2.
            case 154: {
              CreateFolderReplyProto.CreateFolderReply.Builder subBuilder = null;
              if (anyCase_ == 19) {
                subBuilder = ((CreateFolderReplyProto.CreateFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(CreateFolderReplyProto.CreateFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((CreateFolderReplyProto.CreateFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 19;
              break;
            }
            // Tag 162 is 20 << 3 | 2.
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
            // Tag 170 is 21 << 3 | 2.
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
            // Tag 178 is 22 << 3 | 2.
            case 178: {
              DownloadQueuedProto.DownloadQueued.Builder subBuilder = null;
              if (anyCase_ == 22) {
                subBuilder = ((DownloadQueuedProto.DownloadQueued) any_).toBuilder();
              }
              any_ =
                  input.readMessage(DownloadQueuedProto.DownloadQueued.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((DownloadQueuedProto.DownloadQueued) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 22;
              break;
            }
            // Tag 186 is 23 << 3 | 2.
            case 186: {
              FileChunkProto.FileChunk.Builder subBuilder = null;
              if (anyCase_ == 23) {
                subBuilder = ((FileChunkProto.FileChunk) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileChunkProto.FileChunk.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileChunkProto.FileChunk) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 23;
              break;
            }
            // Tag 194 is 24 << 3 | 2.
            case 194: {
              FileInfoProto.FileInfo.Builder subBuilder = null;
              if (anyCase_ == 24) {
                subBuilder = ((FileInfoProto.FileInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileInfoProto.FileInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 24;
              break;
            }
            // Tag 202 is 25 << 3 | 2.
            case 202: {
              FileListProto.FileList.Builder subBuilder = null;
              if (anyCase_ == 25) {
                subBuilder = ((FileListProto.FileList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListProto.FileList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListProto.FileList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 25;
              break;
            }
            // Tag 210 is 26 << 3 | 2.
            case 210: {
              FileListRequestProto.FileListRequest.Builder subBuilder = null;
              if (anyCase_ == 26) {
                subBuilder = ((FileListRequestProto.FileListRequest) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FileListRequestProto.FileListRequest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FileListRequestProto.FileListRequest) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 26;
              break;
            }
            // Tag 218 is 27 << 3 | 2.
            case 218: {
              FilePartsRecordProto.FilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 27) {
                subBuilder = ((FilePartsRecordProto.FilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FilePartsRecordProto.FilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FilePartsRecordProto.FilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 27;
              break;
            }
            // Tag 226 is 28 << 3 | 2.
            case 226: {
              FolderFilesChangedProto.FolderFilesChanged.Builder subBuilder = null;
              if (anyCase_ == 28) {
                subBuilder = ((FolderFilesChangedProto.FolderFilesChanged) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderFilesChangedProto.FolderFilesChanged.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderFilesChangedProto.FolderFilesChanged) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 28;
              break;
            }
            // Tag 234 is 29 << 3 | 2.
            case 234: {
              FolderInfoProto.FolderInfo.Builder subBuilder = null;
              if (anyCase_ == 29) {
                subBuilder = ((FolderInfoProto.FolderInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderInfoProto.FolderInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 29;
              break;
            }
            // Tag 242 is 30 << 3 | 2.
            case 242: {
              FolderListProto.FolderList.Builder subBuilder = null;
              if (anyCase_ == 30) {
                subBuilder = ((FolderListProto.FolderList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(FolderListProto.FolderList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((FolderListProto.FolderList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 30;
              break;
            }
            // Tag 250 is 31 << 3 | 2.
            case 250: {
              GetAccountDetailsProto.GetAccountDetails.Builder subBuilder = null;
              if (anyCase_ == 31) {
                subBuilder = ((GetAccountDetailsProto.GetAccountDetails) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetAccountDetailsProto.GetAccountDetails.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetAccountDetailsProto.GetAccountDetails) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 31;
              break;
            }
            // Tag 258 is 32 << 3 | 2.
            case 258: {
              GetAccountDetailsReplyProto.GetAccountDetailsReply.Builder subBuilder = null;
              if (anyCase_ == 32) {
                subBuilder = ((GetAccountDetailsReplyProto.GetAccountDetailsReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetAccountDetailsReplyProto.GetAccountDetailsReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 32;
              break;
            }
            // Tag 266 is 33 << 3 | 2.
            case 266: {
              GetArchivedFileInfosProto.GetArchivedFileInfos.Builder subBuilder = null;
              if (anyCase_ == 33) {
                subBuilder = ((GetArchivedFileInfosProto.GetArchivedFileInfos) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetArchivedFileInfosProto.GetArchivedFileInfos.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 33;
              break;
            }
            // Tag 274 is 34 << 3 | 2.
            case 274: {
              GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder subBuilder = null;
              if (anyCase_ == 34) {
                subBuilder = ((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 34;
              break;
            }
            // Tag 282 is 35 << 3 | 2.
            case 282: {
              GetFileLinkProto.GetFileLink.Builder subBuilder = null;
              if (anyCase_ == 35) {
                subBuilder = ((GetFileLinkProto.GetFileLink) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetFileLinkProto.GetFileLink.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetFileLinkProto.GetFileLink) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 35;
              break;
            }
            // Tag 290 is 36 << 3 | 2.
            case 290: {
              GetFileLinkReplyProto.GetFileLinkReply.Builder subBuilder = null;
              if (anyCase_ == 36) {
                subBuilder = ((GetFileLinkReplyProto.GetFileLinkReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GetFileLinkReplyProto.GetFileLinkReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GetFileLinkReplyProto.GetFileLinkReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 36;
              break;
            }
            // Tag 298 is 37 << 3 | 2.
            case 298: {
              GroupProto.Group.Builder subBuilder = null;
              if (anyCase_ == 37) {
                subBuilder = ((GroupProto.Group) any_).toBuilder();
              }
              any_ =
                  input.readMessage(GroupProto.Group.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((GroupProto.Group) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 37;
              break;
            }
            // Tag 306 is 38 << 3 | 2.
            case 306: {
              HandshakeCompletedProto.HandshakeCompleted.Builder subBuilder = null;
              if (anyCase_ == 38) {
                subBuilder = ((HandshakeCompletedProto.HandshakeCompleted) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HandshakeCompletedProto.HandshakeCompleted.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HandshakeCompletedProto.HandshakeCompleted) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 38;
              break;
            }
            // Tag 314 is 39 << 3 | 2.
            case 314: {
              HasJoinedProto.HasJoined.Builder subBuilder = null;
              if (anyCase_ == 39) {
                subBuilder = ((HasJoinedProto.HasJoined) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasJoinedProto.HasJoined.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasJoinedProto.HasJoined) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 39;
              break;
            }
            // Tag 322 is 40 << 3 | 2.
            case 322: {
              HasJoinedReplyProto.HasJoinedReply.Builder subBuilder = null;
              if (anyCase_ == 40) {
                subBuilder = ((HasJoinedReplyProto.HasJoinedReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasJoinedReplyProto.HasJoinedReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasJoinedReplyProto.HasJoinedReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 40;
              break;
            }
            // Tag 330 is 41 << 3 | 2.
            case 330: {
              HasPermissionProto.HasPermission.Builder subBuilder = null;
              if (anyCase_ == 41) {
                subBuilder = ((HasPermissionProto.HasPermission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasPermissionProto.HasPermission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasPermissionProto.HasPermission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 41;
              break;
            }
            // Tag 338 is 42 << 3 | 2.
            case 338: {
              HasPermissionReplyProto.HasPermissionReply.Builder subBuilder = null;
              if (anyCase_ == 42) {
                subBuilder = ((HasPermissionReplyProto.HasPermissionReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(HasPermissionReplyProto.HasPermissionReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((HasPermissionReplyProto.HasPermissionReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 42;
              break;
            }
            // Tag 346 is 43 << 3 | 2.
            case 346: {
              IdentityProto.Identity.Builder subBuilder = null;
              if (anyCase_ == 43) {
                subBuilder = ((IdentityProto.Identity) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityProto.Identity.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityProto.Identity) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 43;
              break;
            }
            // Tag 354 is 44 << 3 | 2.
            case 354: {
              IdentityReplyProto.IdentityReply.Builder subBuilder = null;
              if (anyCase_ == 44) {
                subBuilder = ((IdentityReplyProto.IdentityReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(IdentityReplyProto.IdentityReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((IdentityReplyProto.IdentityReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 44;
              break;
            }
            // Tag 362 is 45 << 3 | 2.
            case 362: {
              InvitationProto.Invitation.Builder subBuilder = null;
              if (anyCase_ == 45) {
                subBuilder = ((InvitationProto.Invitation) any_).toBuilder();
              }
              any_ =
                  input.readMessage(InvitationProto.Invitation.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((InvitationProto.Invitation) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 45;
              break;
            }
            // Tag 370 is 46 << 3 | 2.
            case 370: {
              KnownNodesProto.KnownNodes.Builder subBuilder = null;
              if (anyCase_ == 46) {
                subBuilder = ((KnownNodesProto.KnownNodes) any_).toBuilder();
              }
              any_ =
                  input.readMessage(KnownNodesProto.KnownNodes.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((KnownNodesProto.KnownNodes) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 46;
              break;
            }
            // Tag 378 is 47 << 3 | 2.
            case 378: {
              LoginProto.Login.Builder subBuilder = null;
              if (anyCase_ == 47) {
                subBuilder = ((LoginProto.Login) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginProto.Login.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginProto.Login) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 47;
              break;
            }
            // Tag 386 is 48 << 3 | 2.
            case 386: {
              LoginReplyProto.LoginReply.Builder subBuilder = null;
              if (anyCase_ == 48) {
                subBuilder = ((LoginReplyProto.LoginReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LoginReplyProto.LoginReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LoginReplyProto.LoginReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 48;
              break;
            }
            // Tag 394 is 49 << 3 | 2.
            case 394: {
              LogoutProto.Logout.Builder subBuilder = null;
              if (anyCase_ == 49) {
                subBuilder = ((LogoutProto.Logout) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LogoutProto.Logout.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LogoutProto.Logout) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 49;
              break;
            }
            // Tag 402 is 50 << 3 | 2.
            case 402: {
              LogoutReplyProto.LogoutReply.Builder subBuilder = null;
              if (anyCase_ == 50) {
                subBuilder = ((LogoutReplyProto.LogoutReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(LogoutReplyProto.LogoutReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((LogoutReplyProto.LogoutReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 50;
              break;
            }
            // Tag 410 is 51 << 3 | 2.
            case 410: {
              MemberInfoProto.MemberInfo.Builder subBuilder = null;
              if (anyCase_ == 51) {
                subBuilder = ((MemberInfoProto.MemberInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(MemberInfoProto.MemberInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((MemberInfoProto.MemberInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 51;
              break;
            }
            // Tag 418 is 52 << 3 | 2.
            case 418: {
              MessageProto.Message.Builder subBuilder = null;
              if (anyCase_ == 52) {
                subBuilder = ((MessageProto.Message) any_).toBuilder();
              }
              any_ =
                  input.readMessage(MessageProto.Message.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((MessageProto.Message) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 52;
              break;
            }
            // Tag 426 is 53 << 3 | 2.
            case 426: {
              NodesCriteriaProto.NodesCriteria.Builder subBuilder = null;
              if (anyCase_ == 53) {
                subBuilder = ((NodesCriteriaProto.NodesCriteria) any_).toBuilder();
              }
              any_ =
                  input.readMessage(NodesCriteriaProto.NodesCriteria.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((NodesCriteriaProto.NodesCriteria) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 53;
              break;
            }
            // Tag 434 is 54 << 3 | 2.
            case 434: {
              OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder subBuilder = null;
              if (anyCase_ == 54) {
                subBuilder = ((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_).toBuilder();
              }
              any_ =
                  input.readMessage(OnlineStorageSubscriptionProto.OnlineStorageSubscription.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 54;
              break;
            }
            // Tag 442 is 55 << 3 | 2.
            case 442: {
              PartInfoProto.PartInfo.Builder subBuilder = null;
              if (anyCase_ == 55) {
                subBuilder = ((PartInfoProto.PartInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PartInfoProto.PartInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PartInfoProto.PartInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 55;
              break;
            }
            // Tag 450 is 56 << 3 | 2.
            case 450: {
              PermissionProto.Permission.Builder subBuilder = null;
              if (anyCase_ == 56) {
                subBuilder = ((PermissionProto.Permission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PermissionProto.Permission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PermissionProto.Permission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 56;
              break;
            }
            // Tag 458 is 57 << 3 | 2.
            case 458: {
              PingProto.Ping.Builder subBuilder = null;
              if (anyCase_ == 57) {
                subBuilder = ((PingProto.Ping) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PingProto.Ping.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PingProto.Ping) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 57;
              break;
            }
            // Tag 466 is 58 << 3 | 2.
            case 466: {
              PongProto.Pong.Builder subBuilder = null;
              if (anyCase_ == 58) {
                subBuilder = ((PongProto.Pong) any_).toBuilder();
              }
              any_ =
                  input.readMessage(PongProto.Pong.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PongProto.Pong) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 58;
              break;
            }
            // Tag 474 is 59 << 3 | 2.
            case 474: {
              ProblemProto.Problem.Builder subBuilder = null;
              if (anyCase_ == 59) {
                subBuilder = ((ProblemProto.Problem) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ProblemProto.Problem.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ProblemProto.Problem) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 59;
              break;
            }
            // Tag 482 is 60 << 3 | 2.
            case 482: {
              RegisterProto.Register.Builder subBuilder = null;
              if (anyCase_ == 60) {
                subBuilder = ((RegisterProto.Register) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RegisterProto.Register.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RegisterProto.Register) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 60;
              break;
            }
            // Tag 490 is 61 << 3 | 2.
            case 490: {
              RegisterReplyProto.RegisterReply.Builder subBuilder = null;
              if (anyCase_ == 61) {
                subBuilder = ((RegisterReplyProto.RegisterReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RegisterReplyProto.RegisterReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RegisterReplyProto.RegisterReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 61;
              break;
            }
            // Tag 498 is 62 << 3 | 2.
            case 498: {
              RemoveFileLinkProto.RemoveFileLink.Builder subBuilder = null;
              if (anyCase_ == 62) {
                subBuilder = ((RemoveFileLinkProto.RemoveFileLink) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFileLinkProto.RemoveFileLink.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFileLinkProto.RemoveFileLink) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 62;
              break;
            }
            // Tag 506 is 63 << 3 | 2.
            case 506: {
              RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder subBuilder = null;
              if (anyCase_ == 63) {
                subBuilder = ((RemoveFileLinkReplyProto.RemoveFileLinkReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFileLinkReplyProto.RemoveFileLinkReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 63;
              break;
            }
            // Tag 514 is 64 << 3 | 2.
            case 514: {
              RemoveFolderProto.RemoveFolder.Builder subBuilder = null;
              if (anyCase_ == 64) {
                subBuilder = ((RemoveFolderProto.RemoveFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFolderProto.RemoveFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFolderProto.RemoveFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 64;
              break;
            }
            // Tag 522 is 65 << 3 | 2.
            case 522: {
              RemoveFolderReplyProto.RemoveFolderReply.Builder subBuilder = null;
              if (anyCase_ == 65) {
                subBuilder = ((RemoveFolderReplyProto.RemoveFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RemoveFolderReplyProto.RemoveFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RemoveFolderReplyProto.RemoveFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 65;
              break;
            }
            // Tag 530 is 66 << 3 | 2.
            case 530: {
              RenameFolderProto.RenameFolder.Builder subBuilder = null;
              if (anyCase_ == 66) {
                subBuilder = ((RenameFolderProto.RenameFolder) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RenameFolderProto.RenameFolder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RenameFolderProto.RenameFolder) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 66;
              break;
            }
            // Tag 538 is 67 << 3 | 2.
            case 538: {
              RenameFolderReplyProto.RenameFolderReply.Builder subBuilder = null;
              if (anyCase_ == 67) {
                subBuilder = ((RenameFolderReplyProto.RenameFolderReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RenameFolderReplyProto.RenameFolderReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RenameFolderReplyProto.RenameFolderReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 67;
              break;
            }
            // Tag 546 is 68 << 3 | 2.
            case 546: {
              ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 68) {
                subBuilder = ((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ReplyFilePartsRecordProto.ReplyFilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 68;
              break;
            }
            // Tag 554 is 69 << 3 | 2.
            case 554: {
              RequestDownloadProto.RequestDownload.Builder subBuilder = null;
              if (anyCase_ == 69) {
                subBuilder = ((RequestDownloadProto.RequestDownload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestDownloadProto.RequestDownload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestDownloadProto.RequestDownload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 69;
              break;
            }
            // Tag 562 is 70 << 3 | 2.
            case 562: {
              RequestFilePartsRecordProto.RequestFilePartsRecord.Builder subBuilder = null;
              if (anyCase_ == 70) {
                subBuilder = ((RequestFilePartsRecordProto.RequestFilePartsRecord) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestFilePartsRecordProto.RequestFilePartsRecord.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 70;
              break;
            }
            // Tag 570 is 71 << 3 | 2.
            case 570: {
              RequestNodeListProto.RequestNodeList.Builder subBuilder = null;
              if (anyCase_ == 71) {
                subBuilder = ((RequestNodeListProto.RequestNodeList) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestNodeListProto.RequestNodeList.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestNodeListProto.RequestNodeList) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 71;
              break;
            }
            // Tag 578 is 72 << 3 | 2.
            case 578: {
              RequestPartProto.RequestPart.Builder subBuilder = null;
              if (anyCase_ == 72) {
                subBuilder = ((RequestPartProto.RequestPart) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RequestPartProto.RequestPart.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RequestPartProto.RequestPart) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 72;
              break;
            }
            // Tag 586 is 73 << 3 | 2.
            case 586: {
              RestoreProto.Restore.Builder subBuilder = null;
              if (anyCase_ == 73) {
                subBuilder = ((RestoreProto.Restore) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RestoreProto.Restore.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RestoreProto.Restore) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 73;
              break;
            }
            // Tag 594 is 74 << 3 | 2.
            case 594: {
              RestoreReplyProto.RestoreReply.Builder subBuilder = null;
              if (anyCase_ == 74) {
                subBuilder = ((RestoreReplyProto.RestoreReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(RestoreReplyProto.RestoreReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RestoreReplyProto.RestoreReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 74;
              break;
            }
            // Tag 602 is 75 << 3 | 2.
            case 602: {
              ServerInfoProto.ServerInfo.Builder subBuilder = null;
              if (anyCase_ == 75) {
                subBuilder = ((ServerInfoProto.ServerInfo) any_).toBuilder();
              }
              any_ =
                  input.readMessage(ServerInfoProto.ServerInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((ServerInfoProto.ServerInfo) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 75;
              break;
            }
            // Tag 610 is 76 << 3 | 2.
            case 610: {
              SetFolderPermissionProto.SetFolderPermission.Builder subBuilder = null;
              if (anyCase_ == 76) {
                subBuilder = ((SetFolderPermissionProto.SetFolderPermission) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SetFolderPermissionProto.SetFolderPermission.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SetFolderPermissionProto.SetFolderPermission) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 76;
              break;
            }
            // Tag 618 is 77 << 3 | 2.
            case 618: {
              SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder subBuilder = null;
              if (anyCase_ == 77) {
                subBuilder = ((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 77;
              break;
            }
            // Tag 626 is 78 << 3 | 2.
            case 626: {
              StartUploadProto.StartUpload.Builder subBuilder = null;
              if (anyCase_ == 78) {
                subBuilder = ((StartUploadProto.StartUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StartUploadProto.StartUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StartUploadProto.StartUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 78;
              break;
            }
            // Tag 634 is 79 << 3 | 2.
            case 634: {
              StopUploadProto.StopUpload.Builder subBuilder = null;
              if (anyCase_ == 79) {
                subBuilder = ((StopUploadProto.StopUpload) any_).toBuilder();
              }
              any_ =
                  input.readMessage(StopUploadProto.StopUpload.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((StopUploadProto.StopUpload) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 79;
              break;
            }
            // Tag 642 is 80 << 3 | 2.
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
            // Tag 650 is 81 << 3 | 2.
            case 650: {
              SyncProfileConfigurationProto.SyncProfileConfiguration.Builder subBuilder = null;
              if (anyCase_ == 81) {
                subBuilder = ((SyncProfileConfigurationProto.SyncProfileConfiguration) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SyncProfileConfigurationProto.SyncProfileConfiguration.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 81;
              break;
            }
            // Tag 658 is 82 << 3 | 2.
            case 658: {
              SyncProfileProto.SyncProfile.Builder subBuilder = null;
              if (anyCase_ == 82) {
                subBuilder = ((SyncProfileProto.SyncProfile) any_).toBuilder();
              }
              any_ =
                  input.readMessage(SyncProfileProto.SyncProfile.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((SyncProfileProto.SyncProfile) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 82;
              break;
            }
            // Tag 666 is 83 << 3 | 2. This is the highest field the loop knows, and any higher
            // field goes to default and is skipped.
            case 666: {
              TransferStatusProto.TransferStatus.Builder subBuilder = null;
              if (anyCase_ == 83) {
                subBuilder = ((TransferStatusProto.TransferStatus) any_).toBuilder();
              }
              any_ =
                  input.readMessage(TransferStatusProto.TransferStatus.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((TransferStatusProto.TransferStatus) any_);
                any_ = subBuilder.buildPartial();
              }
              anyCase_ = 83;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message is attached to the exception. The constructor declares no
        // checked exceptions, so it is wrapped, and callers must look at the cause.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O failures are turned into InvalidProtocolBufferException with the same text, so
        // the wrapped cause is always of that one type.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // This runs whether parsing finished or failed.
        this.makeExtensionsImmutable();
      }
    }
    /**
     * A value of 0 means no payload is set. Otherwise it is the field number, from 10 to 83, of
     * the payload held in any_.
     * <p>
     * ;
     * 
     * Field number of the oneof member currently stored in any_. 0 means no member is set. Every
     * getter below compares against this number, so it must always match the type of the object
     * held in any_.
     * <p>
     * Field number of the payload currently held in any_, or 0 when no payload is set.
     * Protobuf field numbers start at 1, so 0 cannot match a real case. Every accessor decides
     * only on this value, so any code that changes it must store a matching object in any_ at
     * the same time.
     * <p>
     * Field number of the payload member currently held in any_, or 0 when no member is set.
     * Every getter and every writeTo branch keys on this value. A single int means at most one
     * member can be active at a time, and setting one member implicitly replaces any other.
     * <p>
     * Holds the field number of the member currently set in the "any" oneof, 10 through 83, or
     * 0 when none is set; any_ holds that member and its type must match this number.
     * <p>
     * 0 means no member of the oneof is set. Any other value is the field number of the member
     * held in any_. The builder below uses 10 to 83.
     * <p>
     * Selects which payload any_ holds; 0 means no payload is set. any_ is only meaningful for
     * the case named here, so the two fields must always change together.
     * <p>
     * Holds the number of the oneof member currently stored in any_; 0 means no member is set.
     * <p>
     * 0 means no member of the oneof is set. Any other value names the member whose message any_
     * holds.
     * <p>
     * anyCase_ holds the field number of the member currently set in the "any" group, or 0
     * when none is set. any_ holds that member's value and has meaning only while anyCase_ is
     * non-zero.
     * <p>
     * Field number of the set oneof member, or 0 when none is set. It decides which type the
     * getters cast any_ to.
     * <p>
     * Case of the oneof currently held in any_, 0 when none is set
     * <p>
     * Case of the member held in any_, or 0 when none is set. Getters check it before casting
     * any_, so the two fields must always change together.
     * <p>
     * Field number of the message currently held in the "any" oneof, 0 if none
     * <p>
     * Number of the payload field currently set in the oneof, or 0 when none is set. The
     * accessors here use 45 through 50, one number per payload type.
     * <p>
     * Selects which nested message any_ holds. 0 means nothing is set. Values 50 to 56 are used
     * below, one per message type.
     * <p>
     * anyCase_ holds the field number of the member that is set, or 0 when none is. any_ only has
     * meaning for that case, and it is cast to the type that matches the case.
     * <p>
     * 0 means no member is set. Otherwise it is the member's number, for example 62 for
     * removefilelink or 67 for renamefolderreply.
     * <p>
     * Number of the oneof field currently set. 0 means none is set.
     * <p>
     * anyCase_ names the active oneof member by its field number, 72 to 77 here; 0 means no
     * member is set.
     * <p>
     * Field number of the payload that is present, or 0 when none is. It must always match the
     * runtime type stored in any_, because readers cast any_ on the strength of this number alone.
     */
    private int anyCase_ = 0;
    /**
     * The static type is only Object. The concrete message type is fixed by anyCase_, and the
     * casts in the parser depend on that.
     * <p>
     * Holds the one set member of the "any" oneof, or an unused value when anyCase_ is 0. Its
     * runtime class is given only by anyCase_, so the casts in the getters rely on the two fields
     * being set together.
     * <p>
     * The one slot shared by all payload variants. It is typed Object because its type depends
     * on anyCase_. The getters cast it back to a specific type, so an any_ that does not match
     * anyCase_ shows up as a ClassCastException in whichever getter reads it.
     * <p>
     * Payload for the member named by anyCase_. Its runtime type must match the member for
     * that number, for example RemoveFolderProto.RemoveFolder when anyCase_ is 64. If it does
     * not match, the casts in the getters and in writeTo throw ClassCastException.
     * <p>
     * Typed only as Object, so its runtime class depends on anyCase_. Readers must check
     * anyCase_ before casting, or the cast fails.
     * <p>
     * Holds the message of the active oneof member, cast according to anyCase_.
     * <p>
     * Holds the message of the member named by anyCase_. Its runtime type must match that
     * case, or the getters' casts fail.
     * <p>
     * any_ holds the message for anyCase_ only while no field builder exists for that case.
     * Its type depends on anyCase_, so the casts in the getters are valid only when the case
     * matches.
     * <p>
     * Message of the selected case. Its runtime type is fixed by anyCase_.
     * <p>
     * Payload for the case in anyCase_. Its runtime type is fixed by that case, and that is
     * what makes the casts in the accessors hold.
     * <p>
     * Holds the selected message as an Object, so every read casts after checking anyCase_. It is
     * null when nothing is set or when a field builder owns the value.
     * <p>
     * Value of the field named by anyCase_. Its runtime type depends on that case, hence the
     * casts in the accessors.
     * <p>
     * any_ holds the active member's message with no static type; every read casts it
     * according to anyCase_.
     * <p>
     * The present payload, or null when anyCase_ is 0.
     */
    private java.lang.Object any_;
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
    }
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

        /**
         * The OrBuilder view of field 24. It returns the same object a plain getter for that field
         * would, typed by the read-only interface.
         */
        @Override
        public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if (anyCase_ == 24) {
                // The cast relies on anyCase_ 24 meaning any_ holds a FileInfo. The message object
                // is returned as its own read-only OrBuilder view.
                return (FileInfoProto.FileInfo) any_;
            }
            // When no payload or a different payload is set, this returns the default FileInfo,
            // with every field at its default, instead of null. For example, with anyCase_ 25 (a
            // FileList) this returns the default FileInfo, and callers can chain reads without
            // null checks. An empty FileInfo and an absent one look the same here, so only
            // anyCase_ tells them apart.
            return FileInfoProto.FileInfo.getDefaultInstance();
        }

        /**
         * Field 25. This getter and its OrBuilder twin below must test the same number. If only
         * one is renumbered, the two disagree about which payload is present.
         */
        @Override
        public FileListProto.FileList getFilelist() {
            // With anyCase_ 25, this returns the stored list, while getFolderinfo (29) and every
            // other getter in this class return their defaults.
            if (anyCase_ == 25) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }
        @Override
        public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if (anyCase_ == 25) {
                return (FileListProto.FileList) any_;
            }
            return FileListProto.FileList.getDefaultInstance();
        }

        /**
         * anyCase_ carries the field number itself, so each constant in these checks must equal
         * the number declared for its variant. A mismatch makes the getter report a default even
         * though that payload was set.
         */
        @Override
        public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (anyCase_ == 26) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }
        @Override
        public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if (anyCase_ == 26) {
                return (FileListRequestProto.FileListRequest) any_;
            }
            return FileListRequestProto.FileListRequest.getDefaultInstance();
        }

        @Override
        public FilePartsRecordProto.FilePartsRecord getFilepartsrecord() {
            if (anyCase_ == 27) {
                return (FilePartsRecordProto.FilePartsRecord) any_;
            }
            return FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
        }
        @Override
        public FilePartsRecordProto.FilePartsRecordOrBuilder getFilepartsrecordOrBuilder() {
            if (anyCase_ == 27) {
                return (FilePartsRecordProto.FilePartsRecord) any_;
            }
            return FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
        }

        @Override
        public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
            if (anyCase_ == 28) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
        @Override
        public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
            if (anyCase_ == 28) {
                return (FolderFilesChangedProto.FolderFilesChanged) any_;
            }
            return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }

        @Override
        public FolderInfoProto.FolderInfo getFolderinfo() {
            if (anyCase_ == 29) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
            if (anyCase_ == 29) {
                return (FolderInfoProto.FolderInfo) any_;
            }
            return FolderInfoProto.FolderInfo.getDefaultInstance();
        }

        @Override
        public FolderListProto.FolderList getFolderlist() {
            if (anyCase_ == 30) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }
        @Override
        public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
            if (anyCase_ == 30) {
                return (FolderListProto.FolderList) any_;
            }
            return FolderListProto.FolderList.getDefaultInstance();
        }

        /**
         * Field 31. It is followed by its reply at 32; request and reply types sit at adjacent
         * numbers throughout this list, e.g. Login 47 and LoginReply 48.
         */
        @Override
        public GetAccountDetailsProto.GetAccountDetails getGetaccountdetails() {
            if (anyCase_ == 31) {
                return (GetAccountDetailsProto.GetAccountDetails) any_;
            }
            return GetAccountDetailsProto.GetAccountDetails.getDefaultInstance();
        }
        @Override
        public GetAccountDetailsProto.GetAccountDetailsOrBuilder getGetaccountdetailsOrBuilder() {
            if (anyCase_ == 31) {
                return (GetAccountDetailsProto.GetAccountDetails) any_;
            }
            return GetAccountDetailsProto.GetAccountDetails.getDefaultInstance();
        }

        @Override
        public GetAccountDetailsReplyProto.GetAccountDetailsReply getGetaccountdetailsreply() {
            if (anyCase_ == 32) {
                return (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_;
            }
            return GetAccountDetailsReplyProto.GetAccountDetailsReply.getDefaultInstance();
        }
        @Override
        public GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder getGetaccountdetailsreplyOrBuilder() {
            if (anyCase_ == 32) {
                return (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_;
            }
            return GetAccountDetailsReplyProto.GetAccountDetailsReply.getDefaultInstance();
        }

        /**
         * Field 33, with its reply at 34. The reply getter returns the default unless the case is
         * exactly 34, so holding a request does not make the reply visible.
         */
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfos getGetarchivedfileinfos() {
            if (anyCase_ == 33) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            }
            return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
        }
        @Override
        public GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
            if (anyCase_ == 33) {
                return (GetArchivedFileInfosProto.GetArchivedFileInfos) any_;
            }
            return GetArchivedFileInfosProto.GetArchivedFileInfos.getDefaultInstance();
        }

        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
            if (anyCase_ == 34) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            }
            return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
        }
        @Override
        public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
            if (anyCase_ == 34) {
                return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
            }
            return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
        }

        @Override
        public GetFileLinkProto.GetFileLink getGetfilelink() {
            if (anyCase_ == 35) {
                return (GetFileLinkProto.GetFileLink) any_;
            }
            return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }
        @Override
        public GetFileLinkProto.GetFileLinkOrBuilder getGetfilelinkOrBuilder() {
            if (anyCase_ == 35) {
                return (GetFileLinkProto.GetFileLink) any_;
            }
            return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }

        @Override
        public GetFileLinkReplyProto.GetFileLinkReply getGetfilelinkreply() {
            if (anyCase_ == 36) {
                return (GetFileLinkReplyProto.GetFileLinkReply) any_;
            }
            return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }
        @Override
        public GetFileLinkReplyProto.GetFileLinkReplyOrBuilder getGetfilelinkreplyOrBuilder() {
            if (anyCase_ == 36) {
                return (GetFileLinkReplyProto.GetFileLinkReply) any_;
            }
            return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }

        /**
         * Field 37. Group holds no request/reply pair, so this number stands alone between the
         * GetFileLink pair (35, 36) and HandshakeCompleted (38).
         */
        @Override
        public GroupProto.Group getGroup() {
            if (anyCase_ == 37) {
                return (GroupProto.Group) any_;
            }
            return GroupProto.Group.getDefaultInstance();
        }
        @Override
        public GroupProto.GroupOrBuilder getGroupOrBuilder() {
            if (anyCase_ == 37) {
                return (GroupProto.Group) any_;
            }
            return GroupProto.Group.getDefaultInstance();
        }

        @Override
        public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
            if (anyCase_ == 38) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
        @Override
        public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
            if (anyCase_ == 38) {
                return (HandshakeCompletedProto.HandshakeCompleted) any_;
            }
            return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }

        /**
         * Field 39, paired with HasJoinedReply at 40.
         */
        @Override
        public HasJoinedProto.HasJoined getHasjoined() {
            if (anyCase_ == 39) {
                return (HasJoinedProto.HasJoined) any_;
            }
            return HasJoinedProto.HasJoined.getDefaultInstance();
        }
        @Override
        public HasJoinedProto.HasJoinedOrBuilder getHasjoinedOrBuilder() {
            if (anyCase_ == 39) {
                return (HasJoinedProto.HasJoined) any_;
            }
            return HasJoinedProto.HasJoined.getDefaultInstance();
        }

        @Override
        public HasJoinedReplyProto.HasJoinedReply getHasjoinedreply() {
            if (anyCase_ == 40) {
                return (HasJoinedReplyProto.HasJoinedReply) any_;
            }
            return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
        @Override
        public HasJoinedReplyProto.HasJoinedReplyOrBuilder getHasjoinedreplyOrBuilder() {
            if (anyCase_ == 40) {
                return (HasJoinedReplyProto.HasJoinedReply) any_;
            }
            return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }

        /**
         * Field 41. Only one of HasPermission (41) and HasPermissionReply (42) can be set at a
         * time, because both share the single any_ slot.
         */
        @Override
        public HasPermissionProto.HasPermission getHaspermission() {
            if (anyCase_ == 41) {
                return (HasPermissionProto.HasPermission) any_;
            }
            return HasPermissionProto.HasPermission.getDefaultInstance();
        }
        @Override
        public HasPermissionProto.HasPermissionOrBuilder getHaspermissionOrBuilder() {
            if (anyCase_ == 41) {
                return (HasPermissionProto.HasPermission) any_;
            }
            return HasPermissionProto.HasPermission.getDefaultInstance();
        }

        @Override
        public HasPermissionReplyProto.HasPermissionReply getHaspermissionreply() {
            if (anyCase_ == 42) {
                return (HasPermissionReplyProto.HasPermissionReply) any_;
            }
            return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
        @Override
        public HasPermissionReplyProto.HasPermissionReplyOrBuilder getHaspermissionreplyOrBuilder() {
            if (anyCase_ == 42) {
                return (HasPermissionReplyProto.HasPermissionReply) any_;
            }
            return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }

        /**
         * Field 43, paired with IdentityReply at 44.
         */
        @Override
        public IdentityProto.Identity getIdentity() {
            if (anyCase_ == 43) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }
        @Override
        public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
            if (anyCase_ == 43) {
                return (IdentityProto.Identity) any_;
            }
            return IdentityProto.Identity.getDefaultInstance();
        }

        @Override
        public IdentityReplyProto.IdentityReply getIdentityreply() {
            if (anyCase_ == 44) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
        @Override
        public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
            if (anyCase_ == 44) {
                return (IdentityReplyProto.IdentityReply) any_;
            }
            return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }

        @Override
        public InvitationProto.Invitation getInvitation() {
            if (anyCase_ == 45) {
                return (InvitationProto.Invitation) any_;
            }
            return InvitationProto.Invitation.getDefaultInstance();
        }
        @Override
        public InvitationProto.InvitationOrBuilder getInvitationOrBuilder() {
            if (anyCase_ == 45) {
                return (InvitationProto.Invitation) any_;
            }
            return InvitationProto.Invitation.getDefaultInstance();
        }

        @Override
        public KnownNodesProto.KnownNodes getKnownnodes() {
            if (anyCase_ == 46) {
                return (KnownNodesProto.KnownNodes) any_;
            }
            return KnownNodesProto.KnownNodes.getDefaultInstance();
        }
        @Override
        public KnownNodesProto.KnownNodesOrBuilder getKnownnodesOrBuilder() {
            if (anyCase_ == 46) {
                return (KnownNodesProto.KnownNodes) any_;
            }
            return KnownNodesProto.KnownNodes.getDefaultInstance();
        }

        /**
         * Field 47. Setting a Login replaces whatever payload any_ held before, since one slot
         * serves all cases.
         */
        @Override
        public LoginProto.Login getLogin() {
            if (anyCase_ == 47) {
                return (LoginProto.Login) any_;
            }
            return LoginProto.Login.getDefaultInstance();
        }
        @Override
        public LoginProto.LoginOrBuilder getLoginOrBuilder() {
            if (anyCase_ == 47) {
                return (LoginProto.Login) any_;
            }
            return LoginProto.Login.getDefaultInstance();
        }

        @Override
        public LoginReplyProto.LoginReply getLoginreply() {
            if (anyCase_ == 48) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }
        @Override
        public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
            if (anyCase_ == 48) {
                return (LoginReplyProto.LoginReply) any_;
            }
            return LoginReplyProto.LoginReply.getDefaultInstance();
        }

        @Override
        public LogoutProto.Logout getLogout() {
            if (anyCase_ == 49) {
                return (LogoutProto.Logout) any_;
            }
            return LogoutProto.Logout.getDefaultInstance();
        }
        @Override
        public LogoutProto.LogoutOrBuilder getLogoutOrBuilder() {
            if (anyCase_ == 49) {
                return (LogoutProto.Logout) any_;
            }
            return LogoutProto.Logout.getDefaultInstance();
        }

        @Override
        public LogoutReplyProto.LogoutReply getLogoutreply() {
            if (anyCase_ == 50) {
                return (LogoutReplyProto.LogoutReply) any_;
            }
            return LogoutReplyProto.LogoutReply.getDefaultInstance();
        }
        @Override
        public LogoutReplyProto.LogoutReplyOrBuilder getLogoutreplyOrBuilder() {
            if (anyCase_ == 50) {
                return (LogoutReplyProto.LogoutReply) any_;
            }
            return LogoutReplyProto.LogoutReply.getDefaultInstance();
        }

        @Override
        public MemberInfoProto.MemberInfo getMemberinfo() {
            if (anyCase_ == 51) {
                return (MemberInfoProto.MemberInfo) any_;
            }
            return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
        @Override
        public MemberInfoProto.MemberInfoOrBuilder getMemberinfoOrBuilder() {
            if (anyCase_ == 51) {
                return (MemberInfoProto.MemberInfo) any_;
            }
            return MemberInfoProto.MemberInfo.getDefaultInstance();
        }

        /**
         * Field 52 holds a nested payload of type Message. It is a different object from this
         * AnyMessage wrapper, and the getter returns the nested payload, not this.
         */
        @Override
        public MessageProto.Message getMessage() {
            // A Message payload is returned only when the case is 52. Any other case gives the
            // default Message, even if a different payload is present.
            if (anyCase_ == 52) {
                return (MessageProto.Message) any_;
            }
            return MessageProto.Message.getDefaultInstance();
        }
        @Override
        public MessageProto.MessageOrBuilder getMessageOrBuilder() {
            if (anyCase_ == 52) {
                return (MessageProto.Message) any_;
            }
            return MessageProto.Message.getDefaultInstance();
        }

        @Override
        public NodesCriteriaProto.NodesCriteria getNodescriteria() {
            if (anyCase_ == 53) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            }
            return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }
        @Override
        public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
            if (anyCase_ == 53) {
                return (NodesCriteriaProto.NodesCriteria) any_;
            }
            return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }

        @Override
        public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
            if (anyCase_ == 54) {
                return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
            }
            return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }
        @Override
        public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
            if (anyCase_ == 54) {
                return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
            }
            return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }

        @Override
        public PartInfoProto.PartInfo getPartinfo() {
            if (anyCase_ == 55) {
                return (PartInfoProto.PartInfo) any_;
            }
            return PartInfoProto.PartInfo.getDefaultInstance();
        }
        @Override
        public PartInfoProto.PartInfoOrBuilder getPartinfoOrBuilder() {
            if (anyCase_ == 55) {
                return (PartInfoProto.PartInfo) any_;
            }
            return PartInfoProto.PartInfo.getDefaultInstance();
        }

        @Override
        public PermissionProto.Permission getPermission() {
            if (anyCase_ == 56) {
                return (PermissionProto.Permission) any_;
            }
            return PermissionProto.Permission.getDefaultInstance();
        }
        @Override
        public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
            if (anyCase_ == 56) {
                return (PermissionProto.Permission) any_;
            }
            return PermissionProto.Permission.getDefaultInstance();
        }

        /**
         * Field 57. Ping and Pong (58) are separate cases, so a message carries at most one of
         * them.
         */
        @Override
        public PingProto.Ping getPing() {
            if (anyCase_ == 57) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }
        @Override
        public PingProto.PingOrBuilder getPingOrBuilder() {
            if (anyCase_ == 57) {
                return (PingProto.Ping) any_;
            }
            return PingProto.Ping.getDefaultInstance();
        }

        @Override
        public PongProto.Pong getPong() {
            if (anyCase_ == 58) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }
        @Override
        public PongProto.PongOrBuilder getPongOrBuilder() {
            if (anyCase_ == 58) {
                return (PongProto.Pong) any_;
            }
            return PongProto.Pong.getDefaultInstance();
        }

        /**
         * Field 59. When no Problem is set, callers get the default Problem rather than null, so a
         * check for a problem must test anyCase_, not the returned object.
         */
        @Override
        public ProblemProto.Problem getProblem() {
            if (anyCase_ == 59) {
                return (ProblemProto.Problem) any_;
            }
            return ProblemProto.Problem.getDefaultInstance();
        }
        @Override
        public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
            if (anyCase_ == 59) {
                return (ProblemProto.Problem) any_;
            }
            return ProblemProto.Problem.getDefaultInstance();
        }

        /**
         * Field 60, paired with RegisterReply at 61.
         */
        @Override
        public RegisterProto.Register getRegister() {
            if (anyCase_ == 60) {
                return (RegisterProto.Register) any_;
            }
            return RegisterProto.Register.getDefaultInstance();
        }
        @Override
        public RegisterProto.RegisterOrBuilder getRegisterOrBuilder() {
            if (anyCase_ == 60) {
                return (RegisterProto.Register) any_;
            }
            return RegisterProto.Register.getDefaultInstance();
        }

        @Override
        public RegisterReplyProto.RegisterReply getRegisterreply() {
            if (anyCase_ == 61) {
                return (RegisterReplyProto.RegisterReply) any_;
            }
            return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
        @Override
        public RegisterReplyProto.RegisterReplyOrBuilder getRegisterreplyOrBuilder() {
            if (anyCase_ == 61) {
                return (RegisterReplyProto.RegisterReply) any_;
            }
            return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }

        /**
         * Field 62, paired with RemoveFileLinkReply at 63.
         */
        @Override
        public RemoveFileLinkProto.RemoveFileLink getRemovefilelink() {
            if (anyCase_ == 62) {
                return (RemoveFileLinkProto.RemoveFileLink) any_;
            }
            return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }
        @Override
        public RemoveFileLinkProto.RemoveFileLinkOrBuilder getRemovefilelinkOrBuilder() {
            if (anyCase_ == 62) {
                return (RemoveFileLinkProto.RemoveFileLink) any_;
            }
            return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }

        @Override
        public RemoveFileLinkReplyProto.RemoveFileLinkReply getRemovefilelinkreply() {
            if (anyCase_ == 63) {
                return (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
            }
            return RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }
        @Override
        public RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder getRemovefilelinkreplyOrBuilder() {
            if (anyCase_ == 63) {
                return (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
            }
            return RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }

        /**
         * Field 64 is the highest case checked in this class. Any anyCase_ outside 24 to 64,
         * including 0, makes each getter here return its default instance.
         */
        @Override
        public RemoveFolderProto.RemoveFolder getRemovefolder() {
            if (anyCase_ == 64) {
                return (RemoveFolderProto.RemoveFolder) any_;
            }
            return RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RemoveFolder removefolder = 64;</code>
         */
        @Override
        public RemoveFolderProto.RemoveFolderOrBuilder getRemovefolderOrBuilder() {
            // Reads the payload only when member 64 is the active one. With any other case,
            // including 0, the cast below is skipped and a default instance is returned instead.
            if (anyCase_ == 64) {
                return (RemoveFolderProto.RemoveFolder) any_;
            }
            // The getters never return null. When a different member is set, or none is, the
            // caller gets the empty default instance. To tell "set but empty" apart from "not
            // set", compare anyCase_ rather than inspecting the returned message.
            return RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RemoveFolderReply removefolderreply = 65;</code>
         */
        @Override
        public RemoveFolderReplyProto.RemoveFolderReply getRemovefolderreply() {
            // The plain getter and the OrBuilder getter below share the same check and fallback.
            // The stored message already implements its OrBuilder interface, so both return the
            // same object. When a member is added or renumbered, both getters must use the new
            // number.
            if (anyCase_ == 65) {
                return (RemoveFolderReplyProto.RemoveFolderReply) any_;
            }
            return RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RemoveFolderReply removefolderreply = 65;</code>
         */
        @Override
        public RemoveFolderReplyProto.RemoveFolderReplyOrBuilder getRemovefolderreplyOrBuilder() {
            if (anyCase_ == 65) {
                return (RemoveFolderReplyProto.RemoveFolderReply) any_;
            }
            return RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolder renamefolder = 66;</code>
         */
        @Override
        public RenameFolderProto.RenameFolder getRenamefolder() {
            if (anyCase_ == 66) {
                return (RenameFolderProto.RenameFolder) any_;
            }
            return RenameFolderProto.RenameFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolder renamefolder = 66;</code>
         */
        @Override
        public RenameFolderProto.RenameFolderOrBuilder getRenamefolderOrBuilder() {
            if (anyCase_ == 66) {
                return (RenameFolderProto.RenameFolder) any_;
            }
            return RenameFolderProto.RenameFolder.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolderReply renamefolderreply = 67;</code>
         */
        @Override
        public RenameFolderReplyProto.RenameFolderReply getRenamefolderreply() {
            if (anyCase_ == 67) {
                return (RenameFolderReplyProto.RenameFolderReply) any_;
            }
            return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .RenameFolderReply renamefolderreply = 67;</code>
         */
        @Override
        public RenameFolderReplyProto.RenameFolderReplyOrBuilder getRenamefolderreplyOrBuilder() {
            if (anyCase_ == 67) {
                return (RenameFolderReplyProto.RenameFolderReply) any_;
            }
            return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        }

        /**
         * <code>optional .ReplyFilePartsRecord replyfilepartsrecord = 68;</code>
         */
        @Override
        public ReplyFilePartsRecordProto.ReplyFilePartsRecord getReplyfilepartsrecord() {
            if (anyCase_ == 68) {
                return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
            }
            return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .ReplyFilePartsRecord replyfilepartsrecord = 68;</code>
         */
        @Override
        public ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder getReplyfilepartsrecordOrBuilder() {
            if (anyCase_ == 68) {
                return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
            }
            return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestDownload requestdownload = 69;</code>
         */
        @Override
        public RequestDownloadProto.RequestDownload getRequestdownload() {
            if (anyCase_ == 69) {
                return (RequestDownloadProto.RequestDownload) any_;
            }
            return RequestDownloadProto.RequestDownload.getDefaultInstance();
        }

        /**
         * <code>optional .RequestDownload requestdownload = 69;</code>
         */
        @Override
        public RequestDownloadProto.RequestDownloadOrBuilder getRequestdownloadOrBuilder() {
            if (anyCase_ == 69) {
                return (RequestDownloadProto.RequestDownload) any_;
            }
            return RequestDownloadProto.RequestDownload.getDefaultInstance();
        }

        /**
         * <code>optional .RequestFilePartsRecord requestfilepartsrecord = 70;</code>
         */
        @Override
        public RequestFilePartsRecordProto.RequestFilePartsRecord getRequestfilepartsrecord() {
            if (anyCase_ == 70) {
                return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
            }
            return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestFilePartsRecord requestfilepartsrecord = 70;</code>
         */
        @Override
        public RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder getRequestfilepartsrecordOrBuilder() {
            if (anyCase_ == 70) {
                return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
            }
            return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
        }

        /**
         * <code>optional .RequestNodeList requestnodelist = 71;</code>
         */
        @Override
        public RequestNodeListProto.RequestNodeList getRequestnodelist() {
            if (anyCase_ == 71) {
                return (RequestNodeListProto.RequestNodeList) any_;
            }
            return RequestNodeListProto.RequestNodeList.getDefaultInstance();
        }

        /**
         * <code>optional .RequestNodeList requestnodelist = 71;</code>
         */
        @Override
        public RequestNodeListProto.RequestNodeListOrBuilder getRequestnodelistOrBuilder() {
            if (anyCase_ == 71) {
                return (RequestNodeListProto.RequestNodeList) any_;
            }
            return RequestNodeListProto.RequestNodeList.getDefaultInstance();
        }

        /**
         * <code>optional .RequestPart requestpart = 72;</code>
         */
        @Override
        public RequestPartProto.RequestPart getRequestpart() {
            if (anyCase_ == 72) {
                return (RequestPartProto.RequestPart) any_;
            }
            return RequestPartProto.RequestPart.getDefaultInstance();
        }

        /**
         * <code>optional .RequestPart requestpart = 72;</code>
         */
        @Override
        public RequestPartProto.RequestPartOrBuilder getRequestpartOrBuilder() {
            if (anyCase_ == 72) {
                return (RequestPartProto.RequestPart) any_;
            }
            return RequestPartProto.RequestPart.getDefaultInstance();
        }

        /**
         * <code>optional .Restore restore = 73;</code>
         */
        @Override
        public RestoreProto.Restore getRestore() {
            if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
            }
            return RestoreProto.Restore.getDefaultInstance();
        }

        /**
         * <code>optional .Restore restore = 73;</code>
         */
        @Override
        public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
            if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
            }
            return RestoreProto.Restore.getDefaultInstance();
        }

        /**
         * <code>optional .RestoreReply restorereply = 74;</code>
         */
        @Override
        public RestoreReplyProto.RestoreReply getRestorereply() {
            if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
            }
            return RestoreReplyProto.RestoreReply.getDefaultInstance();
        }

        /**
         * <code>optional .RestoreReply restorereply = 74;</code>
         */
        @Override
        public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
            if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
            }
            return RestoreReplyProto.RestoreReply.getDefaultInstance();
        }

        /**
         * <code>optional .ServerInfo serverinfo = 75;</code>
         */
        @Override
        public ServerInfoProto.ServerInfo getServerinfo() {
            if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * <code>optional .ServerInfo serverinfo = 75;</code>
         */
        @Override
        public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
            }
            return ServerInfoProto.ServerInfo.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
         */
        @Override
        public SetFolderPermissionProto.SetFolderPermission getSetfolderpermission() {
            if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
            }
            return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
         */
        @Override
        public SetFolderPermissionProto.SetFolderPermissionOrBuilder getSetfolderpermissionOrBuilder() {
            if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
            }
            return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
         */
        @Override
        public SetFolderPermissionReplyOuterClass.SetFolderPermissionReply getSetfolderpermissionreply() {
            // This member's type comes from SetFolderPermissionReplyOuterClass rather than a
            // ...Proto holder. The casts here and in writeTo must name that same class.
            if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
            }
            return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
        }

        /**
         * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
         */
        @Override
        public SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder getSetfolderpermissionreplyOrBuilder() {
            if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
            }
            return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
        }

        /**
         * <code>optional .StartUpload startupload = 78;</code>
         */
        @Override
        public StartUploadProto.StartUpload getStartupload() {
            if (anyCase_ == 78) {
                return (StartUploadProto.StartUpload) any_;
            }
            return StartUploadProto.StartUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StartUpload startupload = 78;</code>
         */
        @Override
        public StartUploadProto.StartUploadOrBuilder getStartuploadOrBuilder() {
            if (anyCase_ == 78) {
                return (StartUploadProto.StartUpload) any_;
            }
            return StartUploadProto.StartUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StopUpload stopupload = 79;</code>
         */
        @Override
        public StopUploadProto.StopUpload getStopupload() {
            if (anyCase_ == 79) {
                return (StopUploadProto.StopUpload) any_;
            }
            return StopUploadProto.StopUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StopUpload stopupload = 79;</code>
         */
        @Override
        public StopUploadProto.StopUploadOrBuilder getStopuploadOrBuilder() {
            if (anyCase_ == 79) {
                return (StopUploadProto.StopUpload) any_;
            }
            return StopUploadProto.StopUpload.getDefaultInstance();
        }

        /**
         * <code>optional .StringMessage stringmessage = 80;</code>
         */
        @Override
        public StringMessageProto.StringMessage getStringmessage() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * <code>optional .StringMessage stringmessage = 80;</code>
         */
        @Override
        public StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
            if (anyCase_ == 80) {
                return (StringMessageProto.StringMessage) any_;
            }
            return StringMessageProto.StringMessage.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfileConfiguration syncprofileconfiguration = 81;</code>
         */
        @Override
        public SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
            if (anyCase_ == 81) {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
            }
            return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfileConfiguration syncprofileconfiguration = 81;</code>
         */
        @Override
        public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
            if (anyCase_ == 81) {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
            }
            return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfile syncprofile = 82;</code>
         */
        @Override
        public SyncProfileProto.SyncProfile getSyncprofile() {
            if (anyCase_ == 82) {
                return (SyncProfileProto.SyncProfile) any_;
            }
            return SyncProfileProto.SyncProfile.getDefaultInstance();
        }

        /**
         * <code>optional .SyncProfile syncprofile = 82;</code>
         */
        @Override
        public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
            if (anyCase_ == 82) {
                return (SyncProfileProto.SyncProfile) any_;
            }
            return SyncProfileProto.SyncProfile.getDefaultInstance();
        }

        /**
         * <code>optional .TransferStatus transferstatus = 83;</code>
         */
        @Override
        public TransferStatusProto.TransferStatus getTransferstatus() {
            if (anyCase_ == 83) {
                return (TransferStatusProto.TransferStatus) any_;
            }
            return TransferStatusProto.TransferStatus.getDefaultInstance();
        }

        /**
         * <code>optional .TransferStatus transferstatus = 83;</code>
         */
        @Override
        public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
            if (anyCase_ == 83) {
                return (TransferStatusProto.TransferStatus) any_;
            }
            return TransferStatusProto.TransferStatus.getDefaultInstance();
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 1 means initialized, 0
         * means not initialized. A byte is enough for these three states.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * This message has no required-field checks, so the first call stores 1 and every later
         * call takes the early return. Nothing shown stores 0, so the false branch is reached only
         * if other code writes 0 into the cache.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The result is cached before returning, so later calls skip straight to the check at
            // the top of the method.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * GeneratedMessage is Serializable, and a fixed UID keeps Java serialization from deriving
         * a value out of the class's structure.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Serializes the class name and then the active payload, in ascending field-number order.
         * At most one payload branch matches, because anyCase_ holds a single number. With
         * anyCase_ 0, or with any number outside 10..83, only the class name is written. A member
         * added to the "any" group also needs its own branch here, or it is silently dropped on
         * output.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty class name is left off the wire entirely, and a reader sees the empty
            // string as the default. For a non-empty name, the tag is (1 << 3) | 2 = 10, a single
            // byte, followed by the length and the bytes.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // Each payload is written as a length-delimited message with tag (field << 3) | 2. For
            // field 10 that is 82, which fits in one varint byte. Fields 10 through 15 give tags
            // up to 122, so they all cost a single tag byte.
            if (anyCase_ == 10) {
                // If any_ is not an AbortDownloadProto.AbortDownload while anyCase_ is 10, this
                // cast throws after the class name has already gone to the output. The stream is
                // then left holding a partial message.
                output.writeMessage(10, (AbortDownloadProto.AbortDownload) any_);
            }
            if (anyCase_ == 11) {
                output.writeMessage(11, (AbortUploadProto.AbortUpload) any_);
            }
            if (anyCase_ == 12) {
                output.writeMessage(12, (AccessModeProto.AccessMode) any_);
            }
            if (anyCase_ == 13) {
                output.writeMessage(13, (AccountDetailsProto.AccountDetails) any_);
            }
            if (anyCase_ == 14) {
                output.writeMessage(14, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 15) {
                output.writeMessage(15, (AccountProto.Account) any_);
            }
            // From field 16 on, the tag needs two varint bytes: (16 << 3) | 2 = 130, which is
            // above 127, so it encodes as 0x82 0x01. Every payload from here through field 83 pays
            // one extra byte compared with fields 10 to 15.
            if (anyCase_ == 16) {
                output.writeMessage(16, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 17) {
                output.writeMessage(17, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 18) {
                output.writeMessage(18, (CreateFolderProto.CreateFolder) any_);
            }
            if (anyCase_ == 19) {
                output.writeMessage(19, (CreateFolderReplyProto.CreateFolderReply) any_);
            }
            if (anyCase_ == 20) {
                output.writeMessage(20, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 21) {
                output.writeMessage(21, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 22) {
                output.writeMessage(22, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 23) {
                output.writeMessage(23, (FileChunkProto.FileChunk) any_);
            }
            if (anyCase_ == 24) {
                output.writeMessage(24, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 25) {
                output.writeMessage(25, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 26) {
                output.writeMessage(26, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 27) {
                output.writeMessage(27, (FilePartsRecordProto.FilePartsRecord) any_);
            }
            if (anyCase_ == 28) {
                output.writeMessage(28, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 29) {
                output.writeMessage(29, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 30) {
                output.writeMessage(30, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 31) {
                output.writeMessage(31, (GetAccountDetailsProto.GetAccountDetails) any_);
            }
            if (anyCase_ == 32) {
                output.writeMessage(32, (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
            }
            if (anyCase_ == 33) {
                output.writeMessage(33, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 34) {
                output.writeMessage(34, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 35) {
                output.writeMessage(35, (GetFileLinkProto.GetFileLink) any_);
            }
            if (anyCase_ == 36) {
                output.writeMessage(36, (GetFileLinkReplyProto.GetFileLinkReply) any_);
            }
            if (anyCase_ == 37) {
                output.writeMessage(37, (GroupProto.Group) any_);
            }
            if (anyCase_ == 38) {
                output.writeMessage(38, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 39) {
                output.writeMessage(39, (HasJoinedProto.HasJoined) any_);
            }
            if (anyCase_ == 40) {
                output.writeMessage(40, (HasJoinedReplyProto.HasJoinedReply) any_);
            }
            if (anyCase_ == 41) {
                output.writeMessage(41, (HasPermissionProto.HasPermission) any_);
            }
            if (anyCase_ == 42) {
                output.writeMessage(42, (HasPermissionReplyProto.HasPermissionReply) any_);
            }
            if (anyCase_ == 43) {
                output.writeMessage(43, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 44) {
                output.writeMessage(44, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 45) {
                output.writeMessage(45, (InvitationProto.Invitation) any_);
            }
            if (anyCase_ == 46) {
                output.writeMessage(46, (KnownNodesProto.KnownNodes) any_);
            }
            if (anyCase_ == 47) {
                output.writeMessage(47, (LoginProto.Login) any_);
            }
            if (anyCase_ == 48) {
                output.writeMessage(48, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 49) {
                output.writeMessage(49, (LogoutProto.Logout) any_);
            }
            if (anyCase_ == 50) {
                output.writeMessage(50, (LogoutReplyProto.LogoutReply) any_);
            }
            if (anyCase_ == 51) {
                output.writeMessage(51, (MemberInfoProto.MemberInfo) any_);
            }
            if (anyCase_ == 52) {
                output.writeMessage(52, (MessageProto.Message) any_);
            }
            if (anyCase_ == 53) {
                output.writeMessage(53, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 54) {
                output.writeMessage(54, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 55) {
                output.writeMessage(55, (PartInfoProto.PartInfo) any_);
            }
            if (anyCase_ == 56) {
                output.writeMessage(56, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 57) {
                output.writeMessage(57, (PingProto.Ping) any_);
            }
            if (anyCase_ == 58) {
                output.writeMessage(58, (PongProto.Pong) any_);
            }
            if (anyCase_ == 59) {
                output.writeMessage(59, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 60) {
                output.writeMessage(60, (RegisterProto.Register) any_);
            }
            if (anyCase_ == 61) {
                output.writeMessage(61, (RegisterReplyProto.RegisterReply) any_);
            }
            if (anyCase_ == 62) {
                output.writeMessage(62, (RemoveFileLinkProto.RemoveFileLink) any_);
            }
            if (anyCase_ == 63) {
                output.writeMessage(63, (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
            }
            // Worked tag for this member: (64 << 3) | 2 = 514, written as the varint bytes 0x82
            // 0x04. Then comes the payload's length and its serialized body.
            if (anyCase_ == 64) {
                output.writeMessage(64, (RemoveFolderProto.RemoveFolder) any_);
            }
            if (anyCase_ == 65) {
                output.writeMessage(65, (RemoveFolderReplyProto.RemoveFolderReply) any_);
            }
            if (anyCase_ == 66) {
                output.writeMessage(66, (RenameFolderProto.RenameFolder) any_);
            }
            if (anyCase_ == 67) {
                output.writeMessage(67, (RenameFolderReplyProto.RenameFolderReply) any_);
            }
            if (anyCase_ == 68) {
                output.writeMessage(68, (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
            }
            if (anyCase_ == 69) {
                output.writeMessage(69, (RequestDownloadProto.RequestDownload) any_);
            }
            if (anyCase_ == 70) {
                output.writeMessage(70, (RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
            }
            if (anyCase_ == 71) {
                output.writeMessage(71, (RequestNodeListProto.RequestNodeList) any_);
            }
            if (anyCase_ == 72) {
                output.writeMessage(72, (RequestPartProto.RequestPart) any_);
            }
            if (anyCase_ == 73) {
                output.writeMessage(73, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 74) {
                output.writeMessage(74, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 75) {
                output.writeMessage(75, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 76) {
                output.writeMessage(76, (SetFolderPermissionProto.SetFolderPermission) any_);
            }
            if (anyCase_ == 77) {
                // The cast must name the same SetFolderPermissionReplyOuterClass type that the
                // getters for member 77 return. Otherwise a value accepted by the getters would
                // fail here.
                output.writeMessage(77, (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
            }
            if (anyCase_ == 78) {
                output.writeMessage(78, (StartUploadProto.StartUpload) any_);
            }
            if (anyCase_ == 79) {
                output.writeMessage(79, (StopUploadProto.StopUpload) any_);
            }
            if (anyCase_ == 80) {
                output.writeMessage(80, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 81) {
                output.writeMessage(81, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 82) {
                output.writeMessage(82, (SyncProfileProto.SyncProfile) any_);
            }
            // This is the highest member number handled. (83 << 3) | 2 = 666 still fits in a
            // two-byte varint, since two bytes hold values up to 16383. Any field number up to
            // 2047 would keep a two-byte tag.
            if (anyCase_ == 83) {
                output.writeMessage(83, (TransferStatusProto.TransferStatus) any_);
            }
        }

        public int getSerializedSize() {
            // Messages are immutable once built, so the encoded size is computed once and cached;
            // -1 marks a size not yet computed.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Field 1 is left out of the encoding when the name is empty, the default for a string
            // field, so an empty name adds zero bytes.
            if (!getClazzNameBytes().isEmpty()) {
                // The stored name may be either a String or its UTF-8 ByteString form;
                // computeStringSize accepts both and counts tag, length prefix and bytes.
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            // At most one of these branches adds anything, because anyCase_ names a single oneof
            // member. Each cast must name the type declared for that same field number; a member
            // added to the oneof needs its own branch here, or its bytes are left out of the size.
            if (anyCase_ == 10) {
                // computeMessageSize counts the tag, the varint length prefix and the nested
                // message body, so a nested message of 5 bytes under field 10 adds 1 + 1 + 5 = 7.
                size += CodedOutputStream.computeMessageSize(10, (AbortDownloadProto.AbortDownload) any_);
            }
            if (anyCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (AbortUploadProto.AbortUpload) any_);
            }
            if (anyCase_ == 12) {
                size += CodedOutputStream.computeMessageSize(12, (AccessModeProto.AccessMode) any_);
            }
            if (anyCase_ == 13) {
                size += CodedOutputStream.computeMessageSize(13, (AccountDetailsProto.AccountDetails) any_);
            }
            if (anyCase_ == 14) {
                size += CodedOutputStream.computeMessageSize(14, (AccountInfoProto.AccountInfo) any_);
            }
            if (anyCase_ == 15) {
                size += CodedOutputStream.computeMessageSize(15, (AccountProto.Account) any_);
            }
            if (anyCase_ == 16) {
                size += CodedOutputStream.computeMessageSize(16, (AccountStateChangedProto.AccountStateChanged) any_);
            }
            if (anyCase_ == 17) {
                size += CodedOutputStream.computeMessageSize(17, (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_);
            }
            if (anyCase_ == 18) {
                size += CodedOutputStream.computeMessageSize(18, (CreateFolderProto.CreateFolder) any_);
            }
            if (anyCase_ == 19) {
                size += CodedOutputStream.computeMessageSize(19, (CreateFolderReplyProto.CreateFolderReply) any_);
            }
            if (anyCase_ == 20) {
                size += CodedOutputStream.computeMessageSize(20, (DataRangeProto.DataRange) any_);
            }
            if (anyCase_ == 21) {
                size += CodedOutputStream.computeMessageSize(21, (DirectoryInfoProto.DirectoryInfo) any_);
            }
            if (anyCase_ == 22) {
                size += CodedOutputStream.computeMessageSize(22, (DownloadQueuedProto.DownloadQueued) any_);
            }
            if (anyCase_ == 23) {
                size += CodedOutputStream.computeMessageSize(23, (FileChunkProto.FileChunk) any_);
            }
            if (anyCase_ == 24) {
                size += CodedOutputStream.computeMessageSize(24, (FileInfoProto.FileInfo) any_);
            }
            if (anyCase_ == 25) {
                size += CodedOutputStream.computeMessageSize(25, (FileListProto.FileList) any_);
            }
            if (anyCase_ == 26) {
                size += CodedOutputStream.computeMessageSize(26, (FileListRequestProto.FileListRequest) any_);
            }
            if (anyCase_ == 27) {
                size += CodedOutputStream.computeMessageSize(27, (FilePartsRecordProto.FilePartsRecord) any_);
            }
            if (anyCase_ == 28) {
                size += CodedOutputStream.computeMessageSize(28, (FolderFilesChangedProto.FolderFilesChanged) any_);
            }
            if (anyCase_ == 29) {
                size += CodedOutputStream.computeMessageSize(29, (FolderInfoProto.FolderInfo) any_);
            }
            if (anyCase_ == 30) {
                size += CodedOutputStream.computeMessageSize(30, (FolderListProto.FolderList) any_);
            }
            if (anyCase_ == 31) {
                size += CodedOutputStream.computeMessageSize(31, (GetAccountDetailsProto.GetAccountDetails) any_);
            }
            if (anyCase_ == 32) {
                size += CodedOutputStream.computeMessageSize(32, (GetAccountDetailsReplyProto.GetAccountDetailsReply) any_);
            }
            if (anyCase_ == 33) {
                size += CodedOutputStream.computeMessageSize(33, (GetArchivedFileInfosProto.GetArchivedFileInfos) any_);
            }
            if (anyCase_ == 34) {
                size += CodedOutputStream.computeMessageSize(34, (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_);
            }
            if (anyCase_ == 35) {
                size += CodedOutputStream.computeMessageSize(35, (GetFileLinkProto.GetFileLink) any_);
            }
            if (anyCase_ == 36) {
                size += CodedOutputStream.computeMessageSize(36, (GetFileLinkReplyProto.GetFileLinkReply) any_);
            }
            if (anyCase_ == 37) {
                size += CodedOutputStream.computeMessageSize(37, (GroupProto.Group) any_);
            }
            if (anyCase_ == 38) {
                size += CodedOutputStream.computeMessageSize(38, (HandshakeCompletedProto.HandshakeCompleted) any_);
            }
            if (anyCase_ == 39) {
                size += CodedOutputStream.computeMessageSize(39, (HasJoinedProto.HasJoined) any_);
            }
            if (anyCase_ == 40) {
                size += CodedOutputStream.computeMessageSize(40, (HasJoinedReplyProto.HasJoinedReply) any_);
            }
            if (anyCase_ == 41) {
                size += CodedOutputStream.computeMessageSize(41, (HasPermissionProto.HasPermission) any_);
            }
            if (anyCase_ == 42) {
                size += CodedOutputStream.computeMessageSize(42, (HasPermissionReplyProto.HasPermissionReply) any_);
            }
            if (anyCase_ == 43) {
                size += CodedOutputStream.computeMessageSize(43, (IdentityProto.Identity) any_);
            }
            if (anyCase_ == 44) {
                size += CodedOutputStream.computeMessageSize(44, (IdentityReplyProto.IdentityReply) any_);
            }
            if (anyCase_ == 45) {
                size += CodedOutputStream.computeMessageSize(45, (InvitationProto.Invitation) any_);
            }
            if (anyCase_ == 46) {
                size += CodedOutputStream.computeMessageSize(46, (KnownNodesProto.KnownNodes) any_);
            }
            if (anyCase_ == 47) {
                size += CodedOutputStream.computeMessageSize(47, (LoginProto.Login) any_);
            }
            if (anyCase_ == 48) {
                size += CodedOutputStream.computeMessageSize(48, (LoginReplyProto.LoginReply) any_);
            }
            if (anyCase_ == 49) {
                size += CodedOutputStream.computeMessageSize(49, (LogoutProto.Logout) any_);
            }
            if (anyCase_ == 50) {
                size += CodedOutputStream.computeMessageSize(50, (LogoutReplyProto.LogoutReply) any_);
            }
            if (anyCase_ == 51) {
                size += CodedOutputStream.computeMessageSize(51, (MemberInfoProto.MemberInfo) any_);
            }
            if (anyCase_ == 52) {
                size += CodedOutputStream.computeMessageSize(52, (MessageProto.Message) any_);
            }
            if (anyCase_ == 53) {
                size += CodedOutputStream.computeMessageSize(53, (NodesCriteriaProto.NodesCriteria) any_);
            }
            if (anyCase_ == 54) {
                size += CodedOutputStream.computeMessageSize(54, (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_);
            }
            if (anyCase_ == 55) {
                size += CodedOutputStream.computeMessageSize(55, (PartInfoProto.PartInfo) any_);
            }
            if (anyCase_ == 56) {
                size += CodedOutputStream.computeMessageSize(56, (PermissionProto.Permission) any_);
            }
            if (anyCase_ == 57) {
                size += CodedOutputStream.computeMessageSize(57, (PingProto.Ping) any_);
            }
            if (anyCase_ == 58) {
                size += CodedOutputStream.computeMessageSize(58, (PongProto.Pong) any_);
            }
            if (anyCase_ == 59) {
                size += CodedOutputStream.computeMessageSize(59, (ProblemProto.Problem) any_);
            }
            if (anyCase_ == 60) {
                size += CodedOutputStream.computeMessageSize(60, (RegisterProto.Register) any_);
            }
            if (anyCase_ == 61) {
                size += CodedOutputStream.computeMessageSize(61, (RegisterReplyProto.RegisterReply) any_);
            }
            if (anyCase_ == 62) {
                size += CodedOutputStream.computeMessageSize(62, (RemoveFileLinkProto.RemoveFileLink) any_);
            }
            if (anyCase_ == 63) {
                size += CodedOutputStream.computeMessageSize(63, (RemoveFileLinkReplyProto.RemoveFileLinkReply) any_);
            }
            if (anyCase_ == 64) {
                size += CodedOutputStream.computeMessageSize(64, (RemoveFolderProto.RemoveFolder) any_);
            }
            if (anyCase_ == 65) {
                size += CodedOutputStream.computeMessageSize(65, (RemoveFolderReplyProto.RemoveFolderReply) any_);
            }
            if (anyCase_ == 66) {
                size += CodedOutputStream.computeMessageSize(66, (RenameFolderProto.RenameFolder) any_);
            }
            if (anyCase_ == 67) {
                size += CodedOutputStream.computeMessageSize(67, (RenameFolderReplyProto.RenameFolderReply) any_);
            }
            if (anyCase_ == 68) {
                size += CodedOutputStream.computeMessageSize(68, (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_);
            }
            if (anyCase_ == 69) {
                size += CodedOutputStream.computeMessageSize(69, (RequestDownloadProto.RequestDownload) any_);
            }
            if (anyCase_ == 70) {
                size += CodedOutputStream.computeMessageSize(70, (RequestFilePartsRecordProto.RequestFilePartsRecord) any_);
            }
            if (anyCase_ == 71) {
                size += CodedOutputStream.computeMessageSize(71, (RequestNodeListProto.RequestNodeList) any_);
            }
            if (anyCase_ == 72) {
                size += CodedOutputStream.computeMessageSize(72, (RequestPartProto.RequestPart) any_);
            }
            if (anyCase_ == 73) {
                size += CodedOutputStream.computeMessageSize(73, (RestoreProto.Restore) any_);
            }
            if (anyCase_ == 74) {
                size += CodedOutputStream.computeMessageSize(74, (RestoreReplyProto.RestoreReply) any_);
            }
            if (anyCase_ == 75) {
                size += CodedOutputStream.computeMessageSize(75, (ServerInfoProto.ServerInfo) any_);
            }
            if (anyCase_ == 76) {
                size += CodedOutputStream.computeMessageSize(76, (SetFolderPermissionProto.SetFolderPermission) any_);
            }
            if (anyCase_ == 77) {
                size += CodedOutputStream.computeMessageSize(77, (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_);
            }
            if (anyCase_ == 78) {
                size += CodedOutputStream.computeMessageSize(78, (StartUploadProto.StartUpload) any_);
            }
            if (anyCase_ == 79) {
                size += CodedOutputStream.computeMessageSize(79, (StopUploadProto.StopUpload) any_);
            }
            if (anyCase_ == 80) {
                size += CodedOutputStream.computeMessageSize(80, (StringMessageProto.StringMessage) any_);
            }
            if (anyCase_ == 81) {
                size += CodedOutputStream.computeMessageSize(81, (SyncProfileConfigurationProto.SyncProfileConfiguration) any_);
            }
            if (anyCase_ == 82) {
                size += CodedOutputStream.computeMessageSize(82, (SyncProfileProto.SyncProfile) any_);
            }
            if (anyCase_ == 83) {
                size += CodedOutputStream.computeMessageSize(83, (TransferStatusProto.TransferStatus) any_);
            }
            // Written only after the full sum, so a reader never sees a partial size in the cache.
            memoizedSize = size;
            return size;
        }

        public static AnyMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parse overloads delegate to PARSER; malformed or truncated input throws
            // InvalidProtocolBufferException rather than returning a partial message.
            return PARSER.parseFrom(data);
        }
        public static AnyMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AnyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AnyMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message, so it cannot be used for several messages in
         * a row on the same stream.
         */
        public static AnyMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static AnyMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Expects a varint length before each message, which allows many messages on one stream;
         * returns null when the stream is already at its end.
         */
        public static AnyMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static AnyMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reuses the caller's CodedInputStream, so its position moves past the parsed message.
         */
        public static AnyMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static AnyMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starts from the default instance, which has no name and no oneof member set.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AnyMessage prototype) {
            // Copies every field the prototype has set, including whichever oneof member is
            // active.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance has nothing to merge, so an empty Builder is returned directly
            // instead of merging all-default fields.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is told when this builder changes, so an enclosing builder can drop its
            // cached state.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code AnyMessage}
         * <p>
         * Mutable counterpart of AnyMessage. It keeps its own anyCase_/any_ pair and one optional
         * nested builder per oneof member. It is turned into an immutable message through
         * buildPartial.
         * <p>
         * Mutable builder for AnyMessage. It mirrors the message's name and oneof state and
         * supports merging from another message or from a byte stream.
         * <p>
         * Each oneof member lives in one of two places. Before its get...Builder has been called
         * it sits directly in any_; after that it sits in its SingleFieldBuilder and any_ is null.
         * anyCase_ tells which member is active, whichever place holds it.
         * <p>
         * Builder for AnyMessage. Every member has its own lazily created SingleFieldBuilder, and until
         * that exists the member's value sits directly in any_. The accessors below follow one pattern
         * per member and differ only in type and case number.
         * <p>
         * Mutable counterpart. A member's value lives either directly in any_ or, once its field
         * builder has been requested, inside that SingleFieldBuilder. Every accessor checks which
         * of the two holds it before reading.
         * <p>
         * The builder keeps the same case and value pair as the message, plus one lazily created
         * field builder per message type.
         * <p>
         * Mutable builder for AnyMessage. A oneof member is stored in one of two ways. Before its
         * field builder exists, the finished message sits in any_. After the field builder is created,
         * the value lives inside that builder and any_ stays null. Every accessor checks which form
         * applies before reading.
         * <p>
         * Mutable builder for AnyMessage. Each case of the "any" oneof gets a lazily created field
         * builder, but anyCase_ alone decides which case is selected. A field builder can therefore
         * outlive its selection, and it is ignored while another case is set.
         * <p>
         * Keeps the same oneof pair as the message. A member's value lives either in any_ or in
         * that member's SingleFieldBuilder, not in both. Once a field builder is created, any_ is
         * set to null for that member and reads go through the builder. Each case number must
         * match across the getter, setters, merge, clear and field-builder method of its member.
         * <p>
         * Mutable counterpart of AnyMessage that keeps the same case and value pair. Per-type field
         * builders are created lazily and take over the value once they exist.
         * <p>
         * Mutable builder for AnyMessage. Only one member of "any" is active at a time, and setting or
         * merging one member makes it the active one.
         * <p>
         * Mutable builder for AnyMessage. Each oneof case can hold its value directly in any_ or
         * through a lazily created nested builder.
         * <p>
         * Builder for AnyMessage. Setting, merging or asking for the builder of one member makes
         * it the active member and replaces any other.
         * <p>
         * Mutable counterpart of AnyMessage. Each oneof member is held in one of two forms. Before the
         * member's field builder exists, the value sits directly in any_. Once getXFieldBuilder has
         * run, the field builder owns the value and any_ stays null for that member. Every accessor
         * therefore checks both anyCase_ and whether the field builder is null.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:AnyMessage)
                AnyMessageOrBuilder {
            /**
             * Mirrors the message's oneof state: field number of the set member, or 0 when none;
             * it must change together with any_.
             * <p>
             * Same meaning as in the message: 0 means unset, otherwise the field number of the
             * active member. buildPartial copies it into the result unchanged.
             * <p>
             * The builder tracks its own oneof state the same way the message does: anyCase_ picks
             * the case, with 0 for none, and any_ holds the payload for that case only.
             * <p>
             * Number of the oneof case currently held in any_ (0 = none)
             * <p>
             * Same encoding as in the message: 13 accountdetails, 14 accountinfo, 15 account, 16
             * accountstatechanged, 17 configurationloadrequest, 18 createfolder. any_ holds the active
             * member's message only while that member has no field builder.
             * <p>
             * This is the same pairing as in the message, with one addition. For a member whose
             * field builder exists, any_ is null and the value lives in that builder. Case numbers
             * used: 19 create folder reply, 20 data range, 21 directory info, 22 download queued,
             * 23 file chunk, 24 file info.
             * <p>
             * Field number of the oneof member that is set, 0 when none is set.
             * <p>
             * Field number of the oneof member held in any_, 0 when none is set.
             * <p>
             * Mirrors the message's anyCase_. It holds the field number of the selected case, such as 39
             * to 44 here, and 0 when the oneof is empty.
             * <p>
             * Same meaning as in the message: 0 means unset, 50 to 56 pick the held type.
             * <p>
             * Same pairing as in the message, with one more rule. Once a member's field builder exists
             * and that member is active, the value lives in the builder and any_ is null. This is why
             * every accessor checks both the case and the builder.
             * <p>
             * Same rule as the message: 0 means no member is set, otherwise it is the active member's
             * number. Getters compare against it before they read any_.
             * <p>
             * Same meaning as in the message. The difference is that once a case has a nested
             * builder, that builder holds the case's value instead of any_.
             * <p>
             * This is the same case and value pair as in the message. In the builder any_ can also
             * be null while a field builder holds the value.
             * <p>
             * Field number of the oneof member held in any_, 0 when none is set
             */
            private int anyCase_ = 0;
            /**
             * Holds the selected member's message only while that member has no field builder.
             * Once the builder exists, any_ is null and the value lives there.
             * <p>
             * Holds the selected message only while that case's field builder is null. Its runtime type
             * follows anyCase_, so every cast below is guarded by a case check.
             * <p>
             * Holds the active member's message only while that member's field builder is null. Once the
             * field builder exists, it owns the value and any_ is left null for that member.
             * <p>
             * Shared by all cases, so setting one case replaces the value of any other.
             * <p>
             * Value of the present member while its field builder is still null. It is null once
             * that builder has taken the value over, or when nothing is set.
             */
            private Object any_;
            /**
             * Starts as the empty string, the proto default, so an unset name is never null.
             * <p>
             * Starts as the empty string rather than null. A builder whose name was never set
             * still hands a non-null value to the message in buildPartial.
             * <p>
             * Starts as the empty string, which proto3 treats as "no name". That is why mergeFrom
             * only copies a non-empty name.
             * <p>
             * Holds either a String or a ByteString, converted lazily on access
             */
            private Object clazzName_ = "";

            public static final Descriptors.Descriptor
            getDescriptor() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the reflection accessors to these classes on first use; later calls return
                // the same initialized table.
                return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AnyMessage.class, AnyMessage.Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (AnyMessage.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                // The superclass clears shared state such as unknown fields; the fields below are
                // this type's own.
                super.clear();
                clazzName_ = "";

                // Case and value are reset together so that a case number never points at a stale
                // or null member of a different type.
                anyCase_ = 0;
                any_ = null;
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            public AnyMessage getDefaultInstanceForType() {
                // All builders of this type share the one default instance as their reference for
                // default values.
                return AnyMessage.getDefaultInstance();
            }

            public AnyMessage build() {
                // buildPartial skips the check below; build throws instead of returning a message
                // with required content missing.
                AnyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            /**
             * Each of these nested builders stays null until its member is edited through a nested
             * builder. While it is null, the value for that case lives in any_. Once it exists,
             * buildPartial takes the value from the nested builder instead of from any_.
             * <p>
             * oneof case 10: AbortDownload
             */
            private com.google.protobuf.SingleFieldBuilder<
                AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder> abortdownloadBuilder_;
            /**
             * oneof case 11: AbortUpload
             */
            private com.google.protobuf.SingleFieldBuilder<
                AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder> abortuploadBuilder_;
            /**
             * oneof case 12: AccessMode
             */
            private com.google.protobuf.SingleFieldBuilder<
                AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder> accessmodeBuilder_;
            /**
             * oneof case 13: AccountDetails
             * <p>
             * Null until getAccountdetailsFieldBuilder first runs. It is never reset to null afterwards.
             */
            private com.google.protobuf.SingleFieldBuilder<
                AccountDetailsProto.AccountDetails, AccountDetailsProto.AccountDetails.Builder, AccountDetailsProto.AccountDetailsOrBuilder> accountdetailsBuilder_;
            /**
             * Null until the nested builder for member 14 is first requested.
             */
            private com.google.protobuf.SingleFieldBuilder<
                AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountProto.Account, AccountProto.Account.Builder, AccountProto.AccountOrBuilder> accountBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                CreateFolderProto.CreateFolder, CreateFolderProto.CreateFolder.Builder, CreateFolderProto.CreateFolderOrBuilder> createfolderBuilder_;
            /**
             * Each field builder is created on the first request for a nested builder and is never
             * discarded. It can therefore exist while its member is not the selected one, which is
             * why every accessor checks anyCase_ as well.
             */
            private com.google.protobuf.SingleFieldBuilder<
                CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder> createfolderreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder> filechunkBuilder_;
            /**
             * Each field builder is created lazily by its getXFieldBuilder method and kept
             * afterwards, even after another member is selected. Getters then ignore it because
             * anyCase_ no longer names its field.
             */
            private com.google.protobuf.SingleFieldBuilder<
                FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FilePartsRecordProto.FilePartsRecord, FilePartsRecordProto.FilePartsRecord.Builder, FilePartsRecordProto.FilePartsRecordOrBuilder> filepartsrecordBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            /**
             * Each field builder stays null until its nested builder is first requested. Once
             * created, it is kept even after the case changes.
             */
            private com.google.protobuf.SingleFieldBuilder<
                FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                GetAccountDetailsProto.GetAccountDetails, GetAccountDetailsProto.GetAccountDetails.Builder, GetAccountDetailsProto.GetAccountDetailsOrBuilder> getaccountdetailsBuilder_;

            // Copies the set oneof value, built from its field builder when one is in use.
            @Override
            public AnyMessage buildPartial() {
                // The message is created first and filled in afterwards. The caller cannot see it
                // until it is returned, so the field writes below are not observed half-done.
                // Being a partial build, required-field checks are not made here.
                AnyMessage result = new AnyMessage(this);
                // Shares the builder's reference to the name rather than copying its content.
                result.clazzName_ = clazzName_;
                // Only the branch matching anyCase_ can run, so at most one branch writes
                // result.any_. The branches are independent ifs, but anyCase_ holds a single
                // value. When the nested builder exists, its build() gives the current state and
                // any_ is ignored. The built sub-message is immutable, so later edits through the
                // nested builder do not change this result.
                if (anyCase_ == 10) {
                    if (abortdownloadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = abortdownloadBuilder_.build();
                    }
                }
                if (anyCase_ == 11) {
                    if (abortuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = abortuploadBuilder_.build();
                    }
                }
                if (anyCase_ == 12) {
                    if (accessmodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accessmodeBuilder_.build();
                    }
                }
                if (anyCase_ == 13) {
                    if (accountdetailsBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountdetailsBuilder_.build();
                    }
                }
                if (anyCase_ == 14) {
                    if (accountinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 15) {
                    if (accountBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountBuilder_.build();
                    }
                }
                if (anyCase_ == 16) {
                    if (accountstatechangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountstatechangedBuilder_.build();
                    }
                }
                if (anyCase_ == 17) {
                    if (configurationloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = configurationloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 18) {
                    if (createfolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createfolderBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createfolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createfolderreplyBuilder_.build();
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
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (filechunkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filechunkBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (getaccountdetailsBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getaccountdetailsBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (getaccountdetailsreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getaccountdetailsreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (getarchivedfileinfosBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (getarchivedfileinfosreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (getfilelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getfilelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (getfilelinkreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getfilelinkreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (groupBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (hasjoinedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = hasjoinedBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (hasjoinedreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = hasjoinedreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (haspermissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = haspermissionBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (haspermissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = haspermissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (invitationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (knownnodesBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = knownnodesBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (loginBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (logoutBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = logoutBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (logoutreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = logoutreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (memberinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = memberinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (messageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = messageBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (nodescriteriaBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodescriteriaBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (onlinestoragesubscriptionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = onlinestoragesubscriptionBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (partinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = partinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (permissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (problemBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = problemBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (registerBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = registerBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (registerreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = registerreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (removefilelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefilelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (removefilelinkreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefilelinkreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (removefolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefolderBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (removefolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = removefolderreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (renamefolderBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = renamefolderBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (renamefolderreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = renamefolderreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (replyfilepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replyfilepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (requestdownloadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestdownloadBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (requestfilepartsrecordBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestfilepartsrecordBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (requestnodelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestnodelistBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (requestpartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = requestpartBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (restoreBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restoreBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (restorereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restorereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (setfolderpermissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = setfolderpermissionBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (setfolderpermissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = setfolderpermissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (startuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = startuploadBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (stopuploadBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stopuploadBuilder_.build();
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
                    if (syncprofileconfigurationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileconfigurationBuilder_.build();
                    }
                }
                if (anyCase_ == 82) {
                    if (syncprofileBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileBuilder_.build();
                    }
                }
                if (anyCase_ == 83) {
                    if (transferstatusBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = transferstatusBuilder_.build();
                    }
                }
                // The case is copied after the value, so the result always names the member whose
                // value was just written. With anyCase_ 0 no branch above runs and the result
                // carries no oneof value. A new oneof member needs its own branch above. Without
                // one, anyCase_ would name the member while result.any_ was never assigned for it.
                result.anyCase_ = anyCase_;
                // Tells GeneratedMessage.Builder that the current state has been built. A later
                // change to this builder is then reported again to a parent builder, if one is
                // attached.
                onBuilt();
                return result;
            }

            /**
             * Routes a generic Message to the typed merge when possible. The typed overload knows
             * the oneof layout and the nested builders.
             */
            @Override
            public AnyMessage.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof AnyMessage) {
                    // A message of the same concrete type takes the typed path. There the oneof
                    // value and clazzName_ are merged directly rather than field by field through
                    // descriptors.
                    return mergeFrom((AnyMessage)other);
                } else {
                    // Any other Message goes through the descriptor-based merge in the protobuf
                    // superclass. That merge expects a message with the same descriptor and
                    // rejects one built from a different type.
                    super.mergeFrom(other);
                    // Returns this, like the typed branch, so calls can be chained whichever path
                    // was taken.
                    return this;
                }
            }
            /**
             * One nested field builder per message-typed payload case. Each stays null until that
             * case is edited through a builder. Only the one matching anyCase_ describes the
             * current payload.
             * <p>
             * Field builder for the Login payload, case 47. While it is null, the payload is held
             * directly in any_.
             */
            private SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder> loginBuilder_;
            /**
             * Field builder for the LoginReply payload, case 48, created only on demand.
             */
            private SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;
            /**
             * identity = 43
             */
            private SingleFieldBuilder<IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
            /**
             * Same lazy ownership rule as the other field builders, for case 51.
             */
            private SingleFieldBuilder<MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder, MemberInfoProto.MemberInfoOrBuilder> memberinfoBuilder_;
            /**
             * Field builder for the KnownNodes payload, case 46. It follows the same ownership
             * rule as invitationBuilder_: while it is null, the payload sits in any_.
             */
            private SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder> knownnodesBuilder_;
            /**
             * Register uses the same scheme, keyed on case 60.
             */
            private SingleFieldBuilder<RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder> registerBuilder_;
            /**
             * Registerreply uses the same scheme, keyed on case 61.
             */
            private SingleFieldBuilder<RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder> registerreplyBuilder_;
            /**
             * Field builder for the "message" field, case 52. getMessage below reads that field, not the
             * builder's own result.
             */
            private SingleFieldBuilder<MessageProto.Message, MessageProto.Message.Builder, MessageProto.MessageOrBuilder> messageBuilder_;
            /**
             * Field builder for case 53. While non-null it owns the nodescriteria value.
             */
            private SingleFieldBuilder<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;
            /**
             * identityreply = 44
             */
            private SingleFieldBuilder<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;
            /**
             * Field builder for the LogoutReply payload, case 50. While it is null, a LogoutReply
             * is stored in any_.
             * <p>
             * Lazily created by getLogoutreplyFieldBuilder. While non-null, it holds the case 50 value
             * and any_ stays null.
             */
            private SingleFieldBuilder<LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder, LogoutReplyProto.LogoutReplyOrBuilder> logoutreplyBuilder_;
            /**
             * Case 38, with the same storage and switching rules as the members above.
             */
            private SingleFieldBuilder<HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
            /**
             * Field builder for the Logout payload, case 49. The payload stays in any_ until it is
             * created.
             */
            private SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder> logoutBuilder_;
            private SingleFieldBuilder<GetArchivedFileInfosProto.GetArchivedFileInfos, GetArchivedFileInfosProto.GetArchivedFileInfos.Builder, GetArchivedFileInfosProto.GetArchivedFileInfosOrBuilder> getarchivedfileinfosBuilder_;
            /**
             * Null until getGetarchivedfileinfosreplyFieldBuilder first runs, which happens when a
             * nested builder for case 34 is requested.
             */
            private SingleFieldBuilder<GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;
            /**
             * Field builder for case 54. While non-null it owns the onlinestoragesubscription value.
             */
            private SingleFieldBuilder<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;
            private SingleFieldBuilder<GetAccountDetailsReplyProto.GetAccountDetailsReply, GetAccountDetailsReplyProto.GetAccountDetailsReply.Builder, GetAccountDetailsReplyProto.GetAccountDetailsReplyOrBuilder> getaccountdetailsreplyBuilder_;
            /**
             * Created lazily by getInvitationFieldBuilder. While it is null, an Invitation payload
             * (case 45) is stored directly in any_.
             */
            private SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder> invitationBuilder_;
            /**
             * haspermission = 41
             */
            private SingleFieldBuilder<HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder> haspermissionBuilder_;
            /**
             * haspermissionreply = 42
             */
            private SingleFieldBuilder<HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder> haspermissionreplyBuilder_;
            /**
             * Group is case 37. It is a regular oneof member here, handled like the others.
             */
            private SingleFieldBuilder<GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> groupBuilder_;
            /**
             * Field builder for case 55. While non-null it owns the partinfo value.
             */
            private SingleFieldBuilder<PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder, PartInfoProto.PartInfoOrBuilder> partinfoBuilder_;
            private SingleFieldBuilder<GetFileLinkProto.GetFileLink, GetFileLinkProto.GetFileLink.Builder, GetFileLinkProto.GetFileLinkOrBuilder> getfilelinkBuilder_;
            /**
             * Case 36 follows the same two-form storage. Each member's builder field is used only while
             * anyCase_ equals that member's case.
             */
            private SingleFieldBuilder<GetFileLinkReplyProto.GetFileLinkReply, GetFileLinkReplyProto.GetFileLinkReply.Builder, GetFileLinkReplyProto.GetFileLinkReplyOrBuilder> getfilelinkreplyBuilder_;
            /**
             * Removefilelink uses the same scheme, keyed on case 62.
             * <p>
             * Null until getRemovefilelinkFieldBuilder first runs. While it is null, the value lives in
             * any_, so every accessor branches on whether it exists.
             */
            private SingleFieldBuilder<RemoveFileLinkProto.RemoveFileLink, RemoveFileLinkProto.RemoveFileLink.Builder, RemoveFileLinkProto.RemoveFileLinkOrBuilder> removefilelinkBuilder_;
            /**
             * Ping uses the same scheme as permission, keyed on case 57.
             */
            private SingleFieldBuilder<PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
            /**
             * Pong uses the same scheme, keyed on case 58.
             */
            private SingleFieldBuilder<PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
            /**
             * Problem uses the same scheme, keyed on case 59.
             */
            private SingleFieldBuilder<ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder> problemBuilder_;
            /**
             * Case 39, with the same storage and switching rules as the members above.
             * <p>
             * hasjoined = 39
             */
            private SingleFieldBuilder<HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> hasjoinedBuilder_;
            /**
             * hasjoinedreply = 40
             */
            private SingleFieldBuilder<HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder> hasjoinedreplyBuilder_;
            /**
             * Field builder for case 56. While non-null it owns the permission value.
             * <p>
             * Created lazily by getPermissionFieldBuilder. Until then the permission value is kept
             * directly in any_.
             */
            private SingleFieldBuilder<PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;

            /**
             * Merges another message into this builder. The name is copied only when non-empty.
             * The payload is merged through the method for the source's case, and a source with no
             * payload leaves this builder's payload untouched. Returns this builder for chaining.
             */
            public AnyMessage.Builder mergeFrom(AnyMessage message) {
                // Identity check against the shared default instance, which has no name and no
                // payload. Merging it would change nothing, so the method returns early and
                // onChanged() is not fired.
                if (message == AnyMessage.getDefaultInstance()) {
                    return this;
                }
                // In proto3, an empty string means unset. A source with an empty name never
                // overwrites or clears a name this builder already holds. Merging a message named
                // "" into a builder named "X" leaves "X".
                if (!message.getClazzName().isEmpty()) {
                    // Copies the raw field rather than calling getClazzName(). Whichever form the
                    // source holds, decoded String or raw bytes, is reused as is, with no
                    // conversion on the way in.
                    clazzName_ = message.clazzName_;
                    // Notifies any parent builder that this builder's content changed, so cached
                    // built messages are not reused.
                    onChanged();
                }
                // The source carries at most one payload, chosen by its case, so exactly one
                // branch runs. Each branch passes the source's payload to the merge method for
                // that case.
                switch (message.getAnyCase()) {
                    case LOGIN:
                        {
                            mergeLogin(message.getLogin());
                            break;
                        }
                    case LOGINREPLY:
                        {
                            mergeLoginreply(message.getLoginreply());
                            break;
                        }
                    case IDENTITY:
                        {
                            mergeIdentity(message.getIdentity());
                            break;
                        }
                    case MEMBERINFO:
                        {
                            mergeMemberinfo(message.getMemberinfo());
                            break;
                        }
                    case FOLDERINFO:
                        {
                            mergeFolderinfo(message.getFolderinfo());
                            break;
                        }
                    case KNOWNNODES:
                        {
                            mergeKnownnodes(message.getKnownnodes());
                            break;
                        }
                    case SERVERINFO:
                        {
                            mergeServerinfo(message.getServerinfo());
                            break;
                        }
                    case ACCOUNTINFO:
                        {
                            mergeAccountinfo(message.getAccountinfo());
                            break;
                        }
                    case ACCESSMODE:
                        {
                            mergeAccessmode(message.getAccessmode());
                            break;
                        }
                    case FILEINFO:
                        {
                            mergeFileinfo(message.getFileinfo());
                            break;
                        }
                    case FILECHUNK:
                        {
                            mergeFilechunk(message.getFilechunk());
                            break;
                        }
                    case DOWNLOADQUEUED:
                        {
                            mergeDownloadqueued(message.getDownloadqueued());
                            break;
                        }
                    case ABORTDOWNLOAD:
                        {
                            mergeAbortdownload(message.getAbortdownload());
                            break;
                        }
                    case ABORTUPLOAD:
                        {
                            mergeAbortupload(message.getAbortupload());
                            break;
                        }
                    case CONFIGURATIONLOADREQUEST:
                        {
                            mergeConfigurationloadrequest(message.getConfigurationloadrequest());
                            break;
                        }
                    case DIRECTORYINFO:
                        {
                            mergeDirectoryinfo(message.getDirectoryinfo());
                            break;
                        }
                    case FOLDERFILESCHANGED:
                        {
                            mergeFolderfileschanged(message.getFolderfileschanged());
                            break;
                        }
                    case ACCOUNT:
                        {
                            mergeAccount(message.getAccount());
                            break;
                        }
                    case ACCOUNTDETAILS:
                        {
                            mergeAccountdetails(message.getAccountdetails());
                            break;
                        }
                    case REGISTER:
                        {
                            mergeRegister(message.getRegister());
                            break;
                        }
                    case REGISTERREPLY:
                        {
                            mergeRegisterreply(message.getRegisterreply());
                            break;
                        }
                    case FILELISTREQUEST:
                        {
                            mergeFilelistrequest(message.getFilelistrequest());
                            break;
                        }
                    case FILELIST:
                        {
                            mergeFilelist(message.getFilelist());
                            break;
                        }
                    case MESSAGE:
                        {
                            mergeMessage(message.getMessage());
                            break;
                        }
                    case NODESCRITERIA:
                        {
                            mergeNodescriteria(message.getNodescriteria());
                            break;
                        }
                    case STOPUPLOAD:
                        {
                            mergeStopupload(message.getStopupload());
                            break;
                        }
                    case STARTUPLOAD:
                        {
                            mergeStartupload(message.getStartupload());
                            break;
                        }
                    case IDENTITYREPLY:
                        {
                            mergeIdentityreply(message.getIdentityreply());
                            break;
                        }
                    case LOGOUTREPLY:
                        {
                            mergeLogoutreply(message.getLogoutreply());
                            break;
                        }
                    case HANDSHAKECOMPLETED:
                        {
                            mergeHandshakecompleted(message.getHandshakecompleted());
                            break;
                        }
                    case CREATEFOLDER:
                        {
                            mergeCreatefolder(message.getCreatefolder());
                            break;
                        }
                    case CREATEFOLDERREPLY:
                        {
                            mergeCreatefolderreply(message.getCreatefolderreply());
                            break;
                        }
                    case LOGOUT:
                        {
                            mergeLogout(message.getLogout());
                            break;
                        }
                    case RENAMEFOLDER:
                        {
                            mergeRenamefolder(message.getRenamefolder());
                            break;
                        }
                    case RENAMEFOLDERREPLY:
                        {
                            mergeRenamefolderreply(message.getRenamefolderreply());
                            break;
                        }
                    case FILEPARTSRECORD:
                        {
                            mergeFilepartsrecord(message.getFilepartsrecord());
                            break;
                        }
                    case ACCOUNTSTATECHANGED:
                        {
                            mergeAccountstatechanged(message.getAccountstatechanged());
                            break;
                        }
                    case FOLDERLIST:
                        {
                            mergeFolderlist(message.getFolderlist());
                            break;
                        }
                    case REQUESTFILEPARTSRECORD:
                        {
                            mergeRequestfilepartsrecord(message.getRequestfilepartsrecord());
                            break;
                        }
                    case REPLYFILEPARTSRECORD:
                        {
                            mergeReplyfilepartsrecord(message.getReplyfilepartsrecord());
                            break;
                        }
                    case REMOVEFOLDER:
                        {
                            mergeRemovefolder(message.getRemovefolder());
                            break;
                        }
                    case REMOVEFOLDERREPLY:
                        {
                            mergeRemovefolderreply(message.getRemovefolderreply());
                            break;
                        }
                    case RESTORE:
                        {
                            mergeRestore(message.getRestore());
                            break;
                        }
                    case RESTOREREPLY:
                        {
                            mergeRestorereply(message.getRestorereply());
                            break;
                        }
                    case TRANSFERSTATUS:
                        {
                            mergeTransferstatus(message.getTransferstatus());
                            break;
                        }
                    case GETARCHIVEDFILEINFOS:
                        {
                            mergeGetarchivedfileinfos(message.getGetarchivedfileinfos());
                            break;
                        }
                    case GETARCHIVEDFILEINFOSREPLY:
                        {
                            mergeGetarchivedfileinfosreply(message.getGetarchivedfileinfosreply());
                            break;
                        }
                    case ONLINESTORAGESUBSCRIPTION:
                        {
                            mergeOnlinestoragesubscription(message.getOnlinestoragesubscription());
                            break;
                        }
                    case GETACCOUNTDETAILS:
                        {
                            mergeGetaccountdetails(message.getGetaccountdetails());
                            break;
                        }
                    case GETACCOUNTDETAILSREPLY:
                        {
                            mergeGetaccountdetailsreply(message.getGetaccountdetailsreply());
                            break;
                        }
                    case DATARANGE:
                        {
                            mergeDatarange(message.getDatarange());
                            break;
                        }
                    case INVITATION:
                        {
                            mergeInvitation(message.getInvitation());
                            break;
                        }
                    case SETFOLDERPERMISSION:
                        {
                            mergeSetfolderpermission(message.getSetfolderpermission());
                            break;
                        }
                    case SETFOLDERPERMISSIONREPLY:
                        {
                            mergeSetfolderpermissionreply(message.getSetfolderpermissionreply());
                            break;
                        }
                    case HASPERMISSION:
                        {
                            mergeHaspermission(message.getHaspermission());
                            break;
                        }
                    case HASPERMISSIONREPLY:
                        {
                            mergeHaspermissionreply(message.getHaspermissionreply());
                            break;
                        }
                    case SYNCPROFILE:
                        {
                            mergeSyncprofile(message.getSyncprofile());
                            break;
                        }
                    case SYNCPROFILECONFIGURATION:
                        {
                            mergeSyncprofileconfiguration(message.getSyncprofileconfiguration());
                            break;
                        }
                    case GROUP:
                        {
                            mergeGroup(message.getGroup());
                            break;
                        }
                    case REQUESTNODELIST:
                        {
                            mergeRequestnodelist(message.getRequestnodelist());
                            break;
                        }
                    case PARTINFO:
                        {
                            mergePartinfo(message.getPartinfo());
                            break;
                        }
                    case REQUESTPART:
                        {
                            mergeRequestpart(message.getRequestpart());
                            break;
                        }
                    case STRINGMESSAGE:
                        {
                            mergeStringmessage(message.getStringmessage());
                            break;
                        }
                    case GETFILELINK:
                        {
                            mergeGetfilelink(message.getGetfilelink());
                            break;
                        }
                    case GETFILELINKREPLY:
                        {
                            mergeGetfilelinkreply(message.getGetfilelinkreply());
                            break;
                        }
                    case REMOVEFILELINK:
                        {
                            mergeRemovefilelink(message.getRemovefilelink());
                            break;
                        }
                    case REMOVEFILELINKREPLY:
                        {
                            mergeRemovefilelinkreply(message.getRemovefilelinkreply());
                            break;
                        }
                    case PING:
                        {
                            mergePing(message.getPing());
                            break;
                        }
                    case PONG:
                        {
                            mergePong(message.getPong());
                            break;
                        }
                    case REQUESTDOWNLOAD:
                        {
                            mergeRequestdownload(message.getRequestdownload());
                            break;
                        }
                    case PROBLEM:
                        {
                            mergeProblem(message.getProblem());
                            break;
                        }
                    case HASJOINED:
                        {
                            mergeHasjoined(message.getHasjoined());
                            break;
                        }
                    case HASJOINEDREPLY:
                        {
                            mergeHasjoinedreply(message.getHasjoinedreply());
                            break;
                        }
                    case PERMISSION:
                        {
                            mergePermission(message.getPermission());
                            break;
                        }
                    // Reached when the source has no payload set (case 0). The builder's own
                    // payload, if any, is left as it is. A oneof case without a branch above also
                    // lands here, and its payload is dropped without any error. Every new case
                    // therefore needs its own branch.
                    default:
                        break;
                }
                // Fires even when only the default branch ran, so listeners are notified after any
                // non-default merge, including one that changed nothing.
                onChanged();
                return this;
            }

            /**
             * Always true. No field is checked, so a builder with no payload or an empty name
             * still counts as complete and can be built.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one AnyMessage from the stream and merges it into this builder. If parsing
             * fails, whatever was read before the error is still merged, because the finally block
             * runs before the exception leaves this method. A caller that catches the exception
             * therefore sees a builder holding a partial payload, not its earlier state. Any other
             * IOException leaves message null, so nothing is merged in that case.
             */
            @Override
            public AnyMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AnyMessage message = null;
                try {
                    // parsePartialFrom skips the initialization check, so a message with missing
                    // parts is still merged rather than rejected here.
                    message = (AnyMessage) AnyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message can be null when nothing usable was read before the
                    // failure, which is why the finally block checks for null before merging.
                    message = (AnyMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (message != null) {
                        mergeFrom(message);
                    }
                }
                return this;
            }

            @Override
            public AnyCase getAnyCase() {
                // Maps the stored number to the enum constant, so 0 reports the "not set" case.
                return AnyCase.valueOf(anyCase_);
            }

            /**
             * Removes the payload, whatever its case. Only the case number and any_ are reset.
             * clazzName_ and the per-case builder fields above keep their values.
             */
            public AnyMessage.Builder clearAny() {
                anyCase_ = 0;
                any_ = null;
                onChanged();
                return this;
            }

            /**
             * Field builders stay null until the matching get...Builder call creates them. A
             * non-null field builder does not mean its member is active; anyCase_ still decides
             * that.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFileLinkReplyProto.RemoveFileLinkReply, RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder, RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder> removefilelinkreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFolderProto.RemoveFolder, RemoveFolderProto.RemoveFolder.Builder, RemoveFolderProto.RemoveFolderOrBuilder> removefolderBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RemoveFolderReplyProto.RemoveFolderReply, RemoveFolderReplyProto.RemoveFolderReply.Builder, RemoveFolderReplyProto.RemoveFolderReplyOrBuilder> removefolderreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderProto.RenameFolder, RenameFolderProto.RenameFolder.Builder, RenameFolderProto.RenameFolderOrBuilder> renamefolderBuilder_;
            /**
             * renamefolderreply, oneof case 67
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder> renamefolderreplyBuilder_;
            /**
             * replyfilepartsrecord, oneof case 68
             */
            private com.google.protobuf.SingleFieldBuilder<
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder> replyfilepartsrecordBuilder_;
            /**
             * requestdownload, oneof case 69
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder> requestdownloadBuilder_;
            /**
             * requestfilepartsrecord, oneof case 70
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder> requestfilepartsrecordBuilder_;
            /**
             * requestnodelist, oneof case 71
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder> requestnodelistBuilder_;
            /**
             * requestpart, oneof case 72
             * <p>
             * Each oneof member has one field builder, created lazily by its get...FieldBuilder
             * method; while it is null, that member's value lives in any_.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> requestpartBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder> setfolderpermissionBuilder_;
            /**
             * Created lazily by getSetfolderpermissionreplyFieldBuilder. It stays non-null
             * afterwards, even when anyCase_ later moves to another member.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> setfolderpermissionreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    StartUploadProto.StartUpload, StartUploadProto.StartUpload.Builder, StartUploadProto.StartUploadOrBuilder> startuploadBuilder_;
            /**
             * Field 79 follows the same rules as field 78, with StopUpload as the payload type.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    StopUploadProto.StopUpload, StopUploadProto.StopUpload.Builder, StopUploadProto.StopUploadOrBuilder> stopuploadBuilder_;
            /**
             * Field 80 holds a StringMessage under the same two-form ownership as the other members.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
            /**
             * Field 81 holds a SyncProfileConfiguration under the same oneof rules as the other
             * members.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;
            /**
             * Field 82 holds a SyncProfile under the same oneof rules.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;
            private com.google.protobuf.SingleFieldBuilder<
                    TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> transferstatusBuilder_;

            @Override
            public java.lang.String getClazzName() {
                // The decoded String is cached back into the field, so later calls skip decoding.
                // The cached ByteString form is dropped in favour of the String.
                java.lang.Object ref = clazzName_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            @Override
            public com.google.protobuf.ByteString
            getClazzNameBytes() {
                // This mirrors getClazzName: the UTF-8 encoding is cached, so repeated
                // serialisation does not re-encode the name.
                java.lang.Object ref = clazzName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public Builder setClazzName(
                    java.lang.String value) {
                // Null is rejected because the field always holds a value. Use clearClazzName to
                // reset it instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            public Builder clearClazzName() {

                // The name is reset to whatever the default message holds, not to null, so both
                // getters keep working after a clear.
                clazzName_ = AnyMessage.getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            public Builder setClazzNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected before they are stored, so
                // getClazzName can always decode what this setter accepted.
                AnyMessage.checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            @Override
            public AbortDownloadProto.AbortDownload getAbortdownload() {
                // When another member is active, this returns the default message, never null.
                // Callers must check the case to tell an absent member from an empty one.
                if (abortdownloadBuilder_ == null) {
                    if (anyCase_ == 10) {
                        return (AbortDownloadProto.AbortDownload) any_;
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                } else {
                    if (anyCase_ == 10) {
                        // Once the field builder exists, any_ is null for this case, so the value
                        // must come from the builder.
                        return abortdownloadBuilder_.getMessage();
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                }
            }

            public Builder setAbortdownload(AbortDownloadProto.AbortDownload value) {
                if (abortdownloadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    abortdownloadBuilder_.setMessage(value);
                }
                // Setting this case replaces whatever member was active before. With no field
                // builder, the old value in any_ is overwritten directly.
                anyCase_ = 10;
                return this;
            }

            public Builder setAbortdownload(
                    AbortDownloadProto.AbortDownload.Builder builderForValue) {
                if (abortdownloadBuilder_ == null) {
                    // build takes a snapshot. Later changes to builderForValue do not reach this
                    // message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    abortdownloadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 10;
                return this;
            }

            public Builder mergeAbortdownload(AbortDownloadProto.AbortDownload value) {
                if (abortdownloadBuilder_ == null) {
                    // This is an identity check against the shared default instance. If the
                    // current value is the default, simply taking value gives the same result as
                    // merging, without a copy. buildPartial keeps the merge from failing on a
                    // partly filled message.
                    if (anyCase_ == 10 &&
                            any_ != AbortDownloadProto.AbortDownload.getDefaultInstance()) {
                        any_ = AbortDownloadProto.AbortDownload.newBuilder((AbortDownloadProto.AbortDownload) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // If another member was active, its value is discarded. Merging into an
                        // inactive member behaves like a set.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 10) {
                        abortdownloadBuilder_.mergeFrom(value);
                    } else {
                        abortdownloadBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 10;
                return this;
            }

            public Builder clearAbortdownload() {
                if (abortdownloadBuilder_ == null) {
                    // onChanged fires only when something was actually removed. Clearing an
                    // inactive member leaves the builder untouched.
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
                    // The nested builder is reset whatever the active case is, so a later
                    // getAbortdownloadBuilder call never resumes from stale content.
                    abortdownloadBuilder_.clear();
                }
                return this;
            }

            /**
             * Asking for the nested builder makes AbortDownload the active member. Any value held
             * for another member is dropped and the builder starts from the default message.
             */
            public AbortDownloadProto.AbortDownload.Builder getAbortdownloadBuilder() {
                return getAbortdownloadFieldBuilder().getBuilder();
            }

            @Override
            public AbortDownloadProto.AbortDownloadOrBuilder getAbortdownloadOrBuilder() {
                // When the field builder exists, this returns its live view. The returned object
                // reflects later edits made through getAbortdownloadBuilder.
                if ((anyCase_ == 10) && (abortdownloadBuilder_ != null)) {
                    return abortdownloadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 10) {
                        return (AbortDownloadProto.AbortDownload) any_;
                    }
                    return AbortDownloadProto.AbortDownload.getDefaultInstance();
                }
            }

            // Creates the nested field builder on first use and moves the current value into it
            private com.google.protobuf.SingleFieldBuilder<
                    AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder>
            getAbortdownloadFieldBuilder() {
                // The field builder is created at most once per Builder. Later calls only reselect
                // case 10.
                if (abortdownloadBuilder_ == null) {
                    // Another member may be active, in which case any_ holds a different message
                    // type. It is replaced by the default so the cast below never fails.
                    if (!(anyCase_ == 10)) {
                        any_ = AbortDownloadProto.AbortDownload.getDefaultInstance();
                    }
                    // isClean is passed so the nested builder knows whether edits must be reported
                    // to this builder through onChanged.
                    abortdownloadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AbortDownloadProto.AbortDownload, AbortDownloadProto.AbortDownload.Builder, AbortDownloadProto.AbortDownloadOrBuilder>(
                            (AbortDownloadProto.AbortDownload) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in abortdownloadBuilder_. Every accessor
                    // checks the field builder first, so any_ must stay null while case 10 is
                    // active.
                    any_ = null;
                }
                // The case is set even when the field builder already existed, so each call to
                // getAbortdownloadBuilder reselects this member.
                anyCase_ = 10;
                onChanged();
                return abortdownloadBuilder_;
            }

            /**
             * This follows the same storage rules as AbortDownload, using case number 11. Only one
             * of cases 10 to 13 can be active at a time.
             */
            @Override
            public AbortUploadProto.AbortUpload getAbortupload() {
                if (abortuploadBuilder_ == null) {
                    if (anyCase_ == 11) {
                        return (AbortUploadProto.AbortUpload) any_;
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                } else {
                    if (anyCase_ == 11) {
                        return abortuploadBuilder_.getMessage();
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                }
            }

            public Builder setAbortupload(AbortUploadProto.AbortUpload value) {
                if (abortuploadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    abortuploadBuilder_.setMessage(value);
                }
                anyCase_ = 11;
                return this;
            }

            public Builder setAbortupload(
                    AbortUploadProto.AbortUpload.Builder builderForValue) {
                if (abortuploadBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    abortuploadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 11;
                return this;
            }

            /**
             * The same merge rules as mergeAbortdownload apply. If case 11 is not active, the
             * incoming value replaces the current member.
             */
            public Builder mergeAbortupload(AbortUploadProto.AbortUpload value) {
                if (abortuploadBuilder_ == null) {
                    if (anyCase_ == 11 &&
                            any_ != AbortUploadProto.AbortUpload.getDefaultInstance()) {
                        any_ = AbortUploadProto.AbortUpload.newBuilder((AbortUploadProto.AbortUpload) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 11) {
                        abortuploadBuilder_.mergeFrom(value);
                    } else {
                        abortuploadBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 11;
                return this;
            }

            public Builder clearAbortupload() {
                if (abortuploadBuilder_ == null) {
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
                    abortuploadBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the active member to AbortUpload, discarding any other
             * member's value.
             */
            public AbortUploadProto.AbortUpload.Builder getAbortuploadBuilder() {
                return getAbortuploadFieldBuilder().getBuilder();
            }

            @Override
            public AbortUploadProto.AbortUploadOrBuilder getAbortuploadOrBuilder() {
                if ((anyCase_ == 11) && (abortuploadBuilder_ != null)) {
                    return abortuploadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 11) {
                        return (AbortUploadProto.AbortUpload) any_;
                    }
                    return AbortUploadProto.AbortUpload.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder>
            getAbortuploadFieldBuilder() {
                if (abortuploadBuilder_ == null) {
                    // Another member's message in any_ is replaced by the default before it is
                    // cast and handed to the field builder.
                    if (!(anyCase_ == 11)) {
                        any_ = AbortUploadProto.AbortUpload.getDefaultInstance();
                    }
                    abortuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AbortUploadProto.AbortUpload, AbortUploadProto.AbortUpload.Builder, AbortUploadProto.AbortUploadOrBuilder>(
                            (AbortUploadProto.AbortUpload) any_,
                            getParentForChildren(),
                            isClean());
                    // After this, case 11's value is kept only in abortuploadBuilder_.
                    any_ = null;
                }
                anyCase_ = 11;
                onChanged();
                return abortuploadBuilder_;
            }

            /**
             * This follows the same storage rules as AbortDownload, using case number 12.
             */
            @Override
            public AccessModeProto.AccessMode getAccessmode() {
                if (accessmodeBuilder_ == null) {
                    if (anyCase_ == 12) {
                        return (AccessModeProto.AccessMode) any_;
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                } else {
                    if (anyCase_ == 12) {
                        return accessmodeBuilder_.getMessage();
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                }
            }

            public Builder setAccessmode(AccessModeProto.AccessMode value) {
                if (accessmodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accessmodeBuilder_.setMessage(value);
                }
                anyCase_ = 12;
                return this;
            }

            public Builder setAccessmode(
                    AccessModeProto.AccessMode.Builder builderForValue) {
                if (accessmodeBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accessmodeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 12;
                return this;
            }

            /**
             * If AccessMode is not active, this acts as a set and drops the previous member.
             */
            public Builder mergeAccessmode(AccessModeProto.AccessMode value) {
                if (accessmodeBuilder_ == null) {
                    if (anyCase_ == 12 &&
                            any_ != AccessModeProto.AccessMode.getDefaultInstance()) {
                        any_ = AccessModeProto.AccessMode.newBuilder((AccessModeProto.AccessMode) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 12) {
                        accessmodeBuilder_.mergeFrom(value);
                    } else {
                        accessmodeBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 12;
                return this;
            }

            public Builder clearAccessmode() {
                if (accessmodeBuilder_ == null) {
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
                    accessmodeBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes AccessMode the active member and discards any other member's
             * value.
             */
            public AccessModeProto.AccessMode.Builder getAccessmodeBuilder() {
                return getAccessmodeFieldBuilder().getBuilder();
            }

            @Override
            public AccessModeProto.AccessModeOrBuilder getAccessmodeOrBuilder() {
                if ((anyCase_ == 12) && (accessmodeBuilder_ != null)) {
                    return accessmodeBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 12) {
                        return (AccessModeProto.AccessMode) any_;
                    }
                    return AccessModeProto.AccessMode.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder>
            getAccessmodeFieldBuilder() {
                if (accessmodeBuilder_ == null) {
                    // A value of another member type is swapped for the default so the cast below
                    // stays valid.
                    if (!(anyCase_ == 12)) {
                        any_ = AccessModeProto.AccessMode.getDefaultInstance();
                    }
                    accessmodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            AccessModeProto.AccessMode, AccessModeProto.AccessMode.Builder, AccessModeProto.AccessModeOrBuilder>(
                            (AccessModeProto.AccessMode) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on, case 12's value lives in accessmodeBuilder_ and any_ stays
                    // null.
                    any_ = null;
                }
                anyCase_ = 12;
                onChanged();
                return accessmodeBuilder_;
            }

            /**
             * This follows the same storage rules as AbortDownload, using case number 13.
             */
            @Override
            public AccountDetailsProto.AccountDetails getAccountdetails() {
                if (accountdetailsBuilder_ == null) {
                    if (anyCase_ == 13) {
                        return (AccountDetailsProto.AccountDetails) any_;
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                } else {
                    if (anyCase_ == 13) {
                        return accountdetailsBuilder_.getMessage();
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                }
            }

            public Builder setAccountdetails(AccountDetailsProto.AccountDetails value) {
                if (accountdetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    accountdetailsBuilder_.setMessage(value);
                }
                anyCase_ = 13;
                return this;
            }

            public Builder setAccountdetails(
                    AccountDetailsProto.AccountDetails.Builder builderForValue) {
                if (accountdetailsBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountdetailsBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 13;
                return this;
            }

            /**
             * If AccountDetails is not active, the incoming value replaces the current member
             * rather than merging with it.
             */
            public Builder mergeAccountdetails(AccountDetailsProto.AccountDetails value) {
                if (accountdetailsBuilder_ == null) {
                    if (anyCase_ == 13 &&
                            any_ != AccountDetailsProto.AccountDetails.getDefaultInstance()) {
                        any_ = AccountDetailsProto.AccountDetails.newBuilder((AccountDetailsProto.AccountDetails) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 13) {
                        accountdetailsBuilder_.mergeFrom(value);
                    } else {
                        accountdetailsBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 13;
                return this;
            }

            public Builder clearAccountdetails() {
                if (accountdetailsBuilder_ == null) {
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
                    accountdetailsBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes AccountDetails the active member, replacing any other member's
             * value with the default.
             */
            public AccountDetailsProto.AccountDetails.Builder getAccountdetailsBuilder() {
                return getAccountdetailsFieldBuilder().getBuilder();
            }

            @Override
            public AccountDetailsProto.AccountDetailsOrBuilder getAccountdetailsOrBuilder() {
                // When the field builder exists, this returns its live view, which changes as the
                // nested builder is edited.
                if ((anyCase_ == 13) && (accountdetailsBuilder_ != null)) {
                    return accountdetailsBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 13) {
                        return (AccountDetailsProto.AccountDetails) any_;
                    }
                    return AccountDetailsProto.AccountDetails.getDefaultInstance();
                }
            }
      /**
       * Moves the current value into a lazily created field builder. If another member is active,
       * the builder is seeded with the default instance, so it starts empty instead of wrapping
       * the other member's object. After this runs, the field builder owns the value and reads go
       * through it.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.Builder, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetailsOrBuilder> 
          getAccountdetailsFieldBuilder() {
        if (accountdetailsBuilder_ == null) {
          if (!(anyCase_ == 13)) {
            any_ = de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.getDefaultInstance();
          }
          accountdetailsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.Builder, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetailsOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails) any_,
                  getParentForChildren(),
                  isClean());
          // The field builder now holds the value, so any_ is freed for whichever member is stored
          // directly next.
          any_ = null;
        }
        // Calling this switches the oneof to member 13 even if nothing is edited afterwards, so
        // any other member that was set is dropped. Example: with anyCase_ 15, requesting this
        // builder leaves anyCase_ 13 and an empty value.
        anyCase_ = 13;
        onChanged();;
        return accountdetailsBuilder_;
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo getAccountinfo() {
        // This never returns null. When another member or none is set, the default instance comes
        // back.
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 14) {
            return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        } else {
          // Once a field builder exists, it holds this member's value and any_ does not, so the
          // builder is read instead.
          if (anyCase_ == 14) {
            return accountinfoBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      public Builder setAccountinfo(de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // The null check covers only the direct path. Once a field builder exists, the value
          // goes to setMessage unchecked here.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(value);
        }
        // The case is switched last in every branch, which also makes any previously active member
        // unreachable.
        anyCase_ = 14;
        return this;
      }
      /**
       * The builder is built at call time. Later edits to builderForValue do not reach this
       * message.
       */
      public Builder setAccountinfo(
          de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder builderForValue) {
        if (accountinfoBuilder_ == null) {
          // build() is used here, so an incomplete nested builder fails at this call rather than
          // later.
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 14;
        return this;
      }
      public Builder mergeAccountinfo(de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // The value is replaced rather than merged when another member is active or when the
          // current value is the shared default instance, which is checked by identity. Example:
          // with anyCase_ 16, mergeAccountinfo(v) stores v itself, switches to 14 and drops the
          // member 16 value.
          if (anyCase_ == 14 &&
              any_ != de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance()) {
            // buildPartial keeps the merge from throwing while required fields are still missing.
            any_ = de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.newBuilder((de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder, merging into an inactive member starts from the given value
          // instead of whatever the builder last held.
          if (anyCase_ == 14) {
            accountinfoBuilder_.mergeFrom(value);
          } else {
            accountinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 14;
        return this;
      }
      public Builder clearAccountinfo() {
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 14) {
            // The reset happens only when this member is the active one. Clearing an inactive
            // member leaves the current member and its value untouched.
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 14) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is cleared even when another member is active, so a later reuse of
          // it starts empty.
          accountinfoBuilder_.clear();
        }
        return this;
      }
      /**
       * This returns a mutable nested builder and makes member 14 active. Edits to it change this
       * builder's content without another set call.
       */
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
        return getAccountinfoFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
        // With a field builder, this returns a live view that follows later edits, not a snapshot.
        if ((anyCase_ == 14) && (accountinfoBuilder_ != null)) {
          return accountinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 14) {
            return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      /**
       * Same hand-over as for member 13. The current value moves into the field builder, or the
       * default instance does if another member was active.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder> 
          getAccountinfoFieldBuilder() {
        if (accountinfoBuilder_ == null) {
          if (!(anyCase_ == 14)) {
            any_ = de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
          }
          accountinfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 14;
        onChanged();;
        return accountinfoBuilder_;
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountProto.Account getAccount() {
        // Returns the default instance unless member 15 is active.
        if (accountBuilder_ == null) {
          if (anyCase_ == 15) {
            return (de.prinonor.powerfolder.protocol.AccountProto.Account) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        } else {
          if (anyCase_ == 15) {
            return accountBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        }
      }
      public Builder setAccount(de.prinonor.powerfolder.protocol.AccountProto.Account value) {
        if (accountBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountBuilder_.setMessage(value);
        }
        anyCase_ = 15;
        return this;
      }
      public Builder setAccount(
          de.prinonor.powerfolder.protocol.AccountProto.Account.Builder builderForValue) {
        if (accountBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 15;
        return this;
      }
      /**
       * Same merge rule as for member 14. The value is replaced, not merged, unless member 15 is
       * active with a non-default value.
       */
      public Builder mergeAccount(de.prinonor.powerfolder.protocol.AccountProto.Account value) {
        if (accountBuilder_ == null) {
          if (anyCase_ == 15 &&
              any_ != de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.AccountProto.Account.newBuilder((de.prinonor.powerfolder.protocol.AccountProto.Account) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 15) {
            accountBuilder_.mergeFrom(value);
          } else {
            accountBuilder_.setMessage(value);
          }
        }
        anyCase_ = 15;
        return this;
      }
      public Builder clearAccount() {
        if (accountBuilder_ == null) {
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
          accountBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.AccountProto.Account.Builder getAccountBuilder() {
        // Requesting this builder makes member 15 active and drops any other member.
        return getAccountFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder getAccountOrBuilder() {
        if ((anyCase_ == 15) && (accountBuilder_ != null)) {
          return accountBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 15) {
            return (de.prinonor.powerfolder.protocol.AccountProto.Account) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountProto.Account, de.prinonor.powerfolder.protocol.AccountProto.Account.Builder, de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder> 
          getAccountFieldBuilder() {
        if (accountBuilder_ == null) {
          if (!(anyCase_ == 15)) {
            any_ = de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
          }
          accountBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountProto.Account, de.prinonor.powerfolder.protocol.AccountProto.Account.Builder, de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountProto.Account) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 15;
        onChanged();;
        return accountBuilder_;
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
        // Returns the default instance unless member 16 is active.
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 16) {
            return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 16) {
            return accountstatechangedBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      public Builder setAccountstatechanged(de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(value);
        }
        anyCase_ = 16;
        return this;
      }
      public Builder setAccountstatechanged(
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder builderForValue) {
        if (accountstatechangedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 16;
        return this;
      }
      public Builder mergeAccountstatechanged(de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 16 &&
              any_ != de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.newBuilder((de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 16) {
            accountstatechangedBuilder_.mergeFrom(value);
          } else {
            accountstatechangedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 16;
        return this;
      }
      /**
       * Only the active member is reset. A field builder is emptied either way.
       */
      public Builder clearAccountstatechanged() {
        if (accountstatechangedBuilder_ == null) {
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
          accountstatechangedBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder getAccountstatechangedBuilder() {
        return getAccountstatechangedFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
        if ((anyCase_ == 16) && (accountstatechangedBuilder_ != null)) {
          return accountstatechangedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 16) {
            return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder> 
          getAccountstatechangedFieldBuilder() {
        if (accountstatechangedBuilder_ == null) {
          if (!(anyCase_ == 16)) {
            any_ = de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
          }
          accountstatechangedBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 16;
        onChanged();;
        return accountstatechangedBuilder_;
      }
      @Override
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
        // Returns the default instance unless member 17 is active.
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 17) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 17) {
            return configurationloadrequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      public Builder setConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          configurationloadrequestBuilder_.setMessage(value);
        }
        anyCase_ = 17;
        return this;
      }
      public Builder setConfigurationloadrequest(
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder builderForValue) {
        if (configurationloadrequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          configurationloadrequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 17;
        return this;
      }
      /**
       * Same merge rule. Replacement happens when member 17 is inactive or still the default
       * instance.
       */
      public Builder mergeConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 17 &&
              any_ != de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.newBuilder((de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 17) {
            configurationloadrequestBuilder_.mergeFrom(value);
          } else {
            configurationloadrequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 17;
        return this;
      }
      public Builder clearConfigurationloadrequest() {
        if (configurationloadrequestBuilder_ == null) {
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
          configurationloadrequestBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder getConfigurationloadrequestBuilder() {
        // Requesting this builder makes member 17 active and drops any other member.
        return getConfigurationloadrequestFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
        if ((anyCase_ == 17) && (configurationloadrequestBuilder_ != null)) {
          return configurationloadrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 17) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> 
          getConfigurationloadrequestFieldBuilder() {
        if (configurationloadrequestBuilder_ == null) {
          if (!(anyCase_ == 17)) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
          }
          configurationloadrequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 17;
        onChanged();;
        return configurationloadrequestBuilder_;
      }
      @Override
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder getCreatefolder() {
        // Returns the default instance unless member 18 is active.
        if (createfolderBuilder_ == null) {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        } else {
          if (anyCase_ == 18) {
            return createfolderBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        }
      }
      public Builder setCreatefolder(de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder value) {
        if (createfolderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createfolderBuilder_.setMessage(value);
        }
        anyCase_ = 18;
        return this;
      }
      public Builder setCreatefolder(
          de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder builderForValue) {
        if (createfolderBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          createfolderBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 18;
        return this;
      }
      /**
       * Same merge rule. Replacement happens when member 18 is inactive or still the default
       * instance.
       */
      public Builder mergeCreatefolder(de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder value) {
        if (createfolderBuilder_ == null) {
          if (anyCase_ == 18 &&
              any_ != de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.newBuilder((de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 18) {
            createfolderBuilder_.mergeFrom(value);
          } else {
            createfolderBuilder_.setMessage(value);
          }
        }
        anyCase_ = 18;
        return this;
      }
      public Builder clearCreatefolder() {
        if (createfolderBuilder_ == null) {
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
          createfolderBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder getCreatefolderBuilder() {
        // Requesting this builder makes member 18 active and drops any other member.
        return getCreatefolderFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder getCreatefolderOrBuilder() {
        if ((anyCase_ == 18) && (createfolderBuilder_ != null)) {
          return createfolderBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder> 
          getCreatefolderFieldBuilder() {
        // An existing field builder is reused as is, so only the first call seeds it from any_.
        if (createfolderBuilder_ == null) {
          if (!(anyCase_ == 18)) {
            any_ = de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
          }
          createfolderBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 18;
        onChanged();;
        return createfolderBuilder_;
      }

            /**
             * Returns the default instance, never null, when another member or no member is
             * selected.
             */
            public CreateFolderReplyProto.CreateFolderReply getCreatefolderreply() {
                if (createfolderreplyBuilder_ == null) {
                    // The cast relies on the rule that case 19 is only ever set together with a
                    // CreateFolderReply in any_ or in the field builder.
                    if (anyCase_ == 19) {
                        return (CreateFolderReplyProto.CreateFolderReply) any_;
                    }
                    return CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
                } else {
                    // The field builder survives a switch to another member and can still hold old
                    // content. The case check is therefore needed here too; without it a stale
                    // value would be returned after another member was set.
                    if (anyCase_ == 19) {
                        return createfolderreplyBuilder_.getMessage();
                    }
                    return CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setCreatefolderreply(CreateFolderReplyProto.CreateFolderReply value) {
                if (createfolderreplyBuilder_ == null) {
                    // The explicit null check covers only the plain-storage path; with a field
                    // builder the value goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    createfolderreplyBuilder_.setMessage(value);
                }
                // The case is written after the value is stored. Setting this member replaces
                // whichever member was set before, and an earlier value in any_ is simply
                // overwritten.
                anyCase_ = 19;
                return this;
            }

            public AnyMessage.Builder setCreatefolderreply(CreateFolderReplyProto.CreateFolderReply.Builder builderForValue) {
                if (createfolderreplyBuilder_ == null) {
                    // build() takes a snapshot, so later edits to builderForValue do not reach
                    // this message. It throws if required fields of the built message are unset.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    createfolderreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 19;
                return this;
            }

            public AnyMessage.Builder mergeCreatefolderreply(CreateFolderReplyProto.CreateFolderReply value) {
                if (createfolderreplyBuilder_ == null) {
                    // This is an identity comparison with the shared default instance. When
                    // nothing real is stored yet, the incoming value is kept as is instead of
                    // copying an empty message. buildPartial() is used so that a merge result with
                    // unset required fields does not throw here.
                    if (anyCase_ == 19 && any_ != CreateFolderReplyProto.CreateFolderReply.getDefaultInstance()) {
                        any_ = CreateFolderReplyProto.CreateFolderReply.newBuilder((CreateFolderReplyProto.CreateFolderReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // When another member is selected, the leftover content of the field builder
                    // must not be merged into, so the value replaces it instead.
                    if (anyCase_ == 19) {
                        createfolderreplyBuilder_.mergeFrom(value);
                    } else {
                        createfolderreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 19;
                return this;
            }

            public AnyMessage.Builder clearCreatefolderreply() {
                if (createfolderreplyBuilder_ == null) {
                    // Clearing acts only when this member is the selected one. Clearing an
                    // unselected member never resets anyCase_ or any_.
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
                    // The field builder is reset even when another member is selected, so a later
                    // getCreatefolderreplyBuilder() starts empty. The other member's value is not
                    // touched.
                    createfolderreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this selects case 19 as a side effect, even when the caller only wants to
             * read.
             */
            public CreateFolderReplyProto.CreateFolderReply.Builder getCreatefolderreplyBuilder() {
                return getCreatefolderreplyFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view when one exists, so callers can read without forcing a
             * build. Otherwise it falls back to the stored message or the default instance, never
             * null.
             */
            public CreateFolderReplyProto.CreateFolderReplyOrBuilder getCreatefolderreplyOrBuilder() {
                if (anyCase_ == 19 && createfolderreplyBuilder_ != null) {
                    return createfolderreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 19) {
                    return (CreateFolderReplyProto.CreateFolderReply) any_;
                }
                return CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
            }

            /**
             * Lazily moves this member from plain storage in any_ into a SingleFieldBuilder. After
             * this the builder owns the value and any_ is null, so every accessor for this member
             * must read createfolderreplyBuilder_ rather than any_. If another member or none was
             * selected, the builder starts from the default instance; seeding it from the
             * unrelated object in any_ would fail the cast.
             */
            private SingleFieldBuilder<CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder> getCreatefolderreplyFieldBuilder() {
                if (createfolderreplyBuilder_ == null) {
                    if (!(anyCase_ == 19)) {
                        any_ = CreateFolderReplyProto.CreateFolderReply.getDefaultInstance();
                    }
                    // getParentForChildren() and isClean() link the nested builder to this one, so
                    // edits made through it mark this builder as changed.
                    createfolderreplyBuilder_ = new SingleFieldBuilder<CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder>((CreateFolderReplyProto.CreateFolderReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                // Case 19 is selected even when the field builder already existed. Merely
                // requesting the nested builder makes this the chosen member and drops whichever
                // member was set before.
                anyCase_ = 19;
                onChanged();
                return createfolderreplyBuilder_;
            }

            /**
             * Follows the same rules as the create folder reply accessors, for case 20.
             */
            public DataRangeProto.DataRange getDatarange() {
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20) {
                        return (DataRangeProto.DataRange) any_;
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                } else {
                    if (anyCase_ == 20) {
                        return datarangeBuilder_.getMessage();
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    datarangeBuilder_.setMessage(value);
                }
                anyCase_ = 20;
                return this;
            }

            public AnyMessage.Builder setDatarange(DataRangeProto.DataRange.Builder builderForValue) {
                if (datarangeBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    datarangeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 20;
                return this;
            }

            public AnyMessage.Builder mergeDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20 && any_ != DataRangeProto.DataRange.getDefaultInstance()) {
                        any_ = DataRangeProto.DataRange.newBuilder((DataRangeProto.DataRange) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 20) {
                        datarangeBuilder_.mergeFrom(value);
                    } else {
                        datarangeBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 20;
                return this;
            }

            public AnyMessage.Builder clearDatarange() {
                if (datarangeBuilder_ == null) {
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
                    datarangeBuilder_.clear();
                }
                return this;
            }

            public DataRangeProto.DataRange.Builder getDatarangeBuilder() {
                return getDatarangeFieldBuilder().getBuilder();
            }

            public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
                if (anyCase_ == 20 && datarangeBuilder_ != null) {
                    return datarangeBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 20) {
                    return (DataRangeProto.DataRange) any_;
                }
                return DataRangeProto.DataRange.getDefaultInstance();
            }

            /**
             * Like the create folder reply field builder: it seeds from the default instance
             * unless case 20 is selected, hands ownership to the builder, and selects case 20.
             */
            private SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> getDatarangeFieldBuilder() {
                if (datarangeBuilder_ == null) {
                    if (!(anyCase_ == 20)) {
                        any_ = DataRangeProto.DataRange.getDefaultInstance();
                    }
                    datarangeBuilder_ = new SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder>((DataRangeProto.DataRange) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 20;
                onChanged();
                return datarangeBuilder_;
            }

            /**
             * Follows the same rules as the create folder reply accessors, for case 21.
             */
            public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21) {
                        return (DirectoryInfoProto.DirectoryInfo) any_;
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 21) {
                        return directoryinfoBuilder_.getMessage();
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    directoryinfoBuilder_.setMessage(value);
                }
                anyCase_ = 21;
                return this;
            }

            public AnyMessage.Builder setDirectoryinfo(DirectoryInfoProto.DirectoryInfo.Builder builderForValue) {
                if (directoryinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    directoryinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 21;
                return this;
            }

            public AnyMessage.Builder mergeDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21 && any_ != DirectoryInfoProto.DirectoryInfo.getDefaultInstance()) {
                        any_ = DirectoryInfoProto.DirectoryInfo.newBuilder((DirectoryInfoProto.DirectoryInfo) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 21) {
                        directoryinfoBuilder_.mergeFrom(value);
                    } else {
                        directoryinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 21;
                return this;
            }

            public AnyMessage.Builder clearDirectoryinfo() {
                if (directoryinfoBuilder_ == null) {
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
                    directoryinfoBuilder_.clear();
                }
                return this;
            }

            public DirectoryInfoProto.DirectoryInfo.Builder getDirectoryinfoBuilder() {
                return getDirectoryinfoFieldBuilder().getBuilder();
            }

            public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
                if (anyCase_ == 21 && directoryinfoBuilder_ != null) {
                    return directoryinfoBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 21) {
                    return (DirectoryInfoProto.DirectoryInfo) any_;
                }
                return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
            }

            /**
             * Seeds from the default instance unless case 21 is selected, hands ownership to the
             * builder, and selects case 21.
             */
            private SingleFieldBuilder<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> getDirectoryinfoFieldBuilder() {
                if (directoryinfoBuilder_ == null) {
                    if (!(anyCase_ == 21)) {
                        any_ = DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                    }
                    directoryinfoBuilder_ = new SingleFieldBuilder<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder>((DirectoryInfoProto.DirectoryInfo) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 21;
                onChanged();
                return directoryinfoBuilder_;
            }

            /**
             * Follows the same rules as the create folder reply accessors, for case 22.
             */
            public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
                if (downloadqueuedBuilder_ == null) {
                    if (anyCase_ == 22) {
                        return (DownloadQueuedProto.DownloadQueued) any_;
                    }
                    return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                } else {
                    if (anyCase_ == 22) {
                        return downloadqueuedBuilder_.getMessage();
                    }
                    return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
                if (downloadqueuedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    downloadqueuedBuilder_.setMessage(value);
                }
                anyCase_ = 22;
                return this;
            }

            public AnyMessage.Builder setDownloadqueued(DownloadQueuedProto.DownloadQueued.Builder builderForValue) {
                if (downloadqueuedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    downloadqueuedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 22;
                return this;
            }

            public AnyMessage.Builder mergeDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
                if (downloadqueuedBuilder_ == null) {
                    if (anyCase_ == 22 && any_ != DownloadQueuedProto.DownloadQueued.getDefaultInstance()) {
                        any_ = DownloadQueuedProto.DownloadQueued.newBuilder((DownloadQueuedProto.DownloadQueued) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 22) {
                        downloadqueuedBuilder_.mergeFrom(value);
                    } else {
                        downloadqueuedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 22;
                return this;
            }

            public AnyMessage.Builder clearDownloadqueued() {
                if (downloadqueuedBuilder_ == null) {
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
                    downloadqueuedBuilder_.clear();
                }
                return this;
            }

            public DownloadQueuedProto.DownloadQueued.Builder getDownloadqueuedBuilder() {
                return getDownloadqueuedFieldBuilder().getBuilder();
            }

            public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
                if (anyCase_ == 22 && downloadqueuedBuilder_ != null) {
                    return downloadqueuedBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 22) {
                    return (DownloadQueuedProto.DownloadQueued) any_;
                }
                return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }

            /**
             * Seeds from the default instance unless case 22 is selected, hands ownership to the
             * builder, and selects case 22.
             */
            private SingleFieldBuilder<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> getDownloadqueuedFieldBuilder() {
                if (downloadqueuedBuilder_ == null) {
                    if (!(anyCase_ == 22)) {
                        any_ = DownloadQueuedProto.DownloadQueued.getDefaultInstance();
                    }
                    downloadqueuedBuilder_ = new SingleFieldBuilder<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder>((DownloadQueuedProto.DownloadQueued) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 22;
                onChanged();
                return downloadqueuedBuilder_;
            }

            /**
             * Follows the same rules as the create folder reply accessors, for case 23.
             */
            public FileChunkProto.FileChunk getFilechunk() {
                if (filechunkBuilder_ == null) {
                    if (anyCase_ == 23) {
                        return (FileChunkProto.FileChunk) any_;
                    }
                    return FileChunkProto.FileChunk.getDefaultInstance();
                } else {
                    if (anyCase_ == 23) {
                        return filechunkBuilder_.getMessage();
                    }
                    return FileChunkProto.FileChunk.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setFilechunk(FileChunkProto.FileChunk value) {
                if (filechunkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filechunkBuilder_.setMessage(value);
                }
                anyCase_ = 23;
                return this;
            }

            public AnyMessage.Builder setFilechunk(FileChunkProto.FileChunk.Builder builderForValue) {
                if (filechunkBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filechunkBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 23;
                return this;
            }

            public AnyMessage.Builder mergeFilechunk(FileChunkProto.FileChunk value) {
                if (filechunkBuilder_ == null) {
                    if (anyCase_ == 23 && any_ != FileChunkProto.FileChunk.getDefaultInstance()) {
                        any_ = FileChunkProto.FileChunk.newBuilder((FileChunkProto.FileChunk) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 23) {
                        filechunkBuilder_.mergeFrom(value);
                    } else {
                        filechunkBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 23;
                return this;
            }

            public AnyMessage.Builder clearFilechunk() {
                if (filechunkBuilder_ == null) {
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
                    filechunkBuilder_.clear();
                }
                return this;
            }

            public FileChunkProto.FileChunk.Builder getFilechunkBuilder() {
                return getFilechunkFieldBuilder().getBuilder();
            }

            public FileChunkProto.FileChunkOrBuilder getFilechunkOrBuilder() {
                if (anyCase_ == 23 && filechunkBuilder_ != null) {
                    return filechunkBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 23) {
                    return (FileChunkProto.FileChunk) any_;
                }
                return FileChunkProto.FileChunk.getDefaultInstance();
            }

            /**
             * Seeds from the default instance unless case 23 is selected, hands ownership to the
             * builder, and selects case 23.
             */
            private SingleFieldBuilder<FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder> getFilechunkFieldBuilder() {
                if (filechunkBuilder_ == null) {
                    if (!(anyCase_ == 23)) {
                        any_ = FileChunkProto.FileChunk.getDefaultInstance();
                    }
                    filechunkBuilder_ = new SingleFieldBuilder<FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder>((FileChunkProto.FileChunk) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 23;
                onChanged();
                return filechunkBuilder_;
            }

            /**
             * Follows the same rules as the create folder reply accessors, for case 24.
             */
            public FileInfoProto.FileInfo getFileinfo() {
                if (fileinfoBuilder_ == null) {
                    if (anyCase_ == 24) {
                        return (FileInfoProto.FileInfo) any_;
                    }
                    return FileInfoProto.FileInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 24) {
                        return fileinfoBuilder_.getMessage();
                    }
                    return FileInfoProto.FileInfo.getDefaultInstance();
                }
            }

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
                anyCase_ = 24;
                return this;
            }

            /**
             * build() throws if required fields are unset, and the message keeps no link to
             * builderForValue afterwards.
             */
            public AnyMessage.Builder setFileinfo(FileInfoProto.FileInfo.Builder builderForValue) {
                if (fileinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    fileinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 24;
                return this;
            }

            /**
             * Merges into the file info member. If another member was set, its value is dropped
             * and value simply takes the slot, because merging into an unset member equals
             * replacing it.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFileinfo(de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo value) {
                if (fileinfoBuilder_ == null) {
                    // The test is by reference: only the shared default instance is skipped, since
                    // merging into it gives the same result as assigning value. An equal but
                    // distinct empty message still goes through a merge copy.
                    if (anyCase_ == 24 &&
                            any_ != de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance()) {
                        // Copies the current value into a fresh builder and merges there, so the
                        // stored message itself is never mutated. buildPartial skips the
                        // initialization check, so merging partial values does not throw.
                        any_ = de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.newBuilder((de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 24) {
                        fileinfoBuilder_.mergeFrom(value);
                    } else {
                        fileinfoBuilder_.setMessage(value);
                    }
                }
                // Setting the case last makes file info the selected member, whatever was set
                // before.
                anyCase_ = 24;
                return this;
            }

            /**
             * Resets the oneof only when file info is the set member. If another member is set, it
             * is kept.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFileinfo() {
                if (fileinfoBuilder_ == null) {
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
                    // The field builder is reset even when another member is set. In that case
                    // anyCase_ is left as it was.
                    fileinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Requesting this builder selects file info. If another member was set, its value is
             * replaced by an empty file info and anyCase_ becomes 24.
             */
            public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder getFileinfoBuilder() {
                return getFileinfoFieldBuilder().getBuilder();
            }

            @Override
            public de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
                // While a field builder exists it owns the value, so reads go through it and see
                // edits not yet built.
                if ((anyCase_ == 24) && (fileinfoBuilder_ != null)) {
                    return fileinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 24) {
                        return (de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance();
                }
            }

            /**
             * Creates the field builder at most once. The current value, or the default instance
             * when another member was set, moves into it and any_ is nulled, so from then on the
             * builder is the only holder. Example: with anyCase_ 25 and a file list in any_, the
             * first call leaves anyCase_ 24, any_ null and an empty file info inside the builder.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder> getFileinfoFieldBuilder() {
                if (fileinfoBuilder_ == null) {
                    if (anyCase_ != 24) {
                        any_ = de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.getDefaultInstance();
                    }
                    fileinfoBuilder_ = new SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // Nulled so the value has a single owner. Getters test for the builder before
                    // they fall back to any_.
                    any_ = null;
                }
                // Runs on every call, not just the first, so each request reselects this member
                // and marks the builder changed.
                anyCase_ = 24;
                onChanged();
                return fileinfoBuilder_;
            }

            /**
             * A retained field builder can still hold a value from before another member was set.
             * The case is therefore checked in both branches, and the default instance is returned
             * whenever file list is not selected.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListProto.FileList getFilelist() {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 25) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                } else {
                    if (anyCase_ == 25) {
                        return filelistBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever member was set with value.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    // Rejected before any_ changes, so a null never becomes the stored member.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(value);
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it do not reach this message.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder builderForValue) {
                if (filelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * Same merge rules as mergeFileinfo, for field 25.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFilelist(de.prinonor.powerfolder.protocol.FileListProto.FileList value) {
                if (filelistBuilder_ == null) {
                    if (anyCase_ == 25 &&
                            any_ != de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.newBuilder((de.prinonor.powerfolder.protocol.FileListProto.FileList) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 25) {
                        filelistBuilder_.mergeFrom(value);
                    } else {
                        filelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 25;
                return this;
            }

            /**
             * Same rules as clearFileinfo, for field 25.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFilelist() {
                if (filelistBuilder_ == null) {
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
                    filelistBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects file list and discards any other member's value, as getFileinfoBuilder does.
             */
            public de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder getFilelistBuilder() {
                return getFilelistFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live field builder, then the stored message, then the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder getFilelistOrBuilder() {
                if ((anyCase_ == 25) && (filelistBuilder_ != null)) {
                    return filelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 25) {
                        return (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                }
            }

            /**
             * Same one-time ownership transfer as getFileinfoFieldBuilder, for field 25.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder> getFilelistFieldBuilder() {
                if (filelistBuilder_ == null) {
                    if (anyCase_ != 25) {
                        any_ = de.prinonor.powerfolder.protocol.FileListProto.FileList.getDefaultInstance();
                    }
                    filelistBuilder_ = new SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FileListProto.FileList) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 25;
                onChanged();
                return filelistBuilder_;
            }

            /**
             * Checks the case in both branches so a retained builder for an unselected member is
             * never read, as in getFilelist.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest getFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 26) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 26) {
                        return filelistrequestBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever member was set; null is rejected before any_ changes.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it are not seen.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder builderForValue) {
                if (filelistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filelistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * Same merge rules as mergeFileinfo, for field 26.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFilelistrequest(de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest value) {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ == 26 &&
                            any_ != de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.newBuilder((de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 26) {
                        filelistrequestBuilder_.mergeFrom(value);
                    } else {
                        filelistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 26;
                return this;
            }

            /**
             * Same rules as clearFileinfo, for field 26.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFilelistrequest() {
                if (filelistrequestBuilder_ == null) {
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
                    filelistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects file list request and discards any other member's value.
             */
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder getFilelistrequestBuilder() {
                return getFilelistrequestFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live field builder, then the stored message, then the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
                if ((anyCase_ == 26) && (filelistrequestBuilder_ != null)) {
                    return filelistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 26) {
                        return (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                }
            }

            /**
             * Same one-time ownership transfer as getFileinfoFieldBuilder, for field 26.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder> getFilelistrequestFieldBuilder() {
                if (filelistrequestBuilder_ == null) {
                    if (anyCase_ != 26) {
                        any_ = de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.getDefaultInstance();
                    }
                    filelistrequestBuilder_ = new SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 26;
                onChanged();
                return filelistrequestBuilder_;
            }

            /**
             * Checks the case in both branches so a retained builder for an unselected member is
             * never read.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord getFilepartsrecord() {
                if (filepartsrecordBuilder_ == null) {
                    if (anyCase_ == 27) {
                        return (de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
                } else {
                    if (anyCase_ == 27) {
                        return filepartsrecordBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever member was set; null is rejected before any_ changes.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilepartsrecord(de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord value) {
                if (filepartsrecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    filepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 27;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it are not seen.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFilepartsrecord(de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.Builder builderForValue) {
                if (filepartsrecordBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    filepartsrecordBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 27;
                return this;
            }

            /**
             * Same merge rules as mergeFileinfo, for field 27.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFilepartsrecord(de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord value) {
                if (filepartsrecordBuilder_ == null) {
                    if (anyCase_ == 27 &&
                            any_ != de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.newBuilder((de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 27) {
                        filepartsrecordBuilder_.mergeFrom(value);
                    } else {
                        filepartsrecordBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 27;
                return this;
            }

            /**
             * Same rules as clearFileinfo, for field 27.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFilepartsrecord() {
                if (filepartsrecordBuilder_ == null) {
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
                    filepartsrecordBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects file parts record and discards any other member's value.
             */
            public de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.Builder getFilepartsrecordBuilder() {
                return getFilepartsrecordFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live field builder, then the stored message, then the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecordOrBuilder getFilepartsrecordOrBuilder() {
                if ((anyCase_ == 27) && (filepartsrecordBuilder_ != null)) {
                    return filepartsrecordBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 27) {
                        return (de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
                }
            }

            /**
             * Same one-time ownership transfer as getFileinfoFieldBuilder, for field 27.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.Builder, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecordOrBuilder> getFilepartsrecordFieldBuilder() {
                if (filepartsrecordBuilder_ == null) {
                    if (anyCase_ != 27) {
                        any_ = de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.getDefaultInstance();
                    }
                    filepartsrecordBuilder_ = new SingleFieldBuilder<de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.Builder, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecordOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 27;
                onChanged();
                return filepartsrecordBuilder_;
            }

            /**
             * Checks the case in both branches so a retained builder for an unselected member is
             * never read.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
                if (folderfileschangedBuilder_ == null) {
                    if (anyCase_ == 28) {
                        return (de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
                } else {
                    if (anyCase_ == 28) {
                        return folderfileschangedBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever member was set; null is rejected before any_ changes.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFolderfileschanged(de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged value) {
                if (folderfileschangedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderfileschangedBuilder_.setMessage(value);
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it are not seen.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFolderfileschanged(de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.Builder builderForValue) {
                if (folderfileschangedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderfileschangedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Same merge rules as mergeFileinfo, for field 28.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFolderfileschanged(de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged value) {
                if (folderfileschangedBuilder_ == null) {
                    if (anyCase_ == 28 &&
                            any_ != de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.newBuilder((de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 28) {
                        folderfileschangedBuilder_.mergeFrom(value);
                    } else {
                        folderfileschangedBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 28;
                return this;
            }

            /**
             * Same rules as clearFileinfo, for field 28.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFolderfileschanged() {
                if (folderfileschangedBuilder_ == null) {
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
                    folderfileschangedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects folder files changed and discards any other member's value.
             */
            public de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.Builder getFolderfileschangedBuilder() {
                return getFolderfileschangedFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live field builder, then the stored message, then the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
                if ((anyCase_ == 28) && (folderfileschangedBuilder_ != null)) {
                    return folderfileschangedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 28) {
                        return (de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
                }
            }

            /**
             * Same one-time ownership transfer as getFileinfoFieldBuilder, for field 28.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.Builder, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChangedOrBuilder> getFolderfileschangedFieldBuilder() {
                if (folderfileschangedBuilder_ == null) {
                    if (anyCase_ != 28) {
                        any_ = de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
                    }
                    folderfileschangedBuilder_ = new SingleFieldBuilder<de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.Builder, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChangedOrBuilder>(
                            (de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 28;
                onChanged();
                return folderfileschangedBuilder_;
            }

            /**
             * Checks the case in both branches so a retained builder for an unselected member is
             * never read.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo getFolderinfo() {
                if (folderinfoBuilder_ == null) {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 29) {
                        return folderinfoBuilder_.getMessage();
                    }
                    return de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever member was set; null is rejected before any_ changes.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFolderinfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo value) {
                if (folderinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    folderinfoBuilder_.setMessage(value);
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to it are not seen.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder setFolderinfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same merge rules as mergeFileinfo, for field 29.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder mergeFolderinfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo value) {
                if (folderinfoBuilder_ == null) {
                    if (anyCase_ == 29 &&
                            any_ != de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance()) {
                        any_ = de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.newBuilder((de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 29) {
                        folderinfoBuilder_.mergeFrom(value);
                    } else {
                        folderinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 29;
                return this;
            }

            /**
             * Same rules as clearFileinfo, for field 29.
             */
            public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage.Builder clearFolderinfo() {
                if (folderinfoBuilder_ == null) {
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
                    folderinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects folder info and discards any other member's value.
             */
            public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder getFolderinfoBuilder() {
                return getFolderinfoFieldBuilder().getBuilder();
            }

            /**
             * Prefers the live field builder, then the stored message, then the default instance.
             */
            @Override
            public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
                if ((anyCase_ == 29) && (folderinfoBuilder_ != null)) {
                    return folderinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 29) {
                        return (de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo) any_;
                    }
                    return de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.getDefaultInstance();
                }
            }

            /**
             * Lazily wraps the folderinfo case (29) in a field builder. If another case or no case
             * is held, it starts from the default instance, so the earlier value of another case
             * is dropped. From then on the value lives only in folderinfoBuilder_, and the case is
             * forced to 29 even when the caller only wanted to read.
             */
            private SingleFieldBuilder<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder> getFolderinfoFieldBuilder() {
                if (folderinfoBuilder_ == null) {
                    if (anyCase_ != 29) {
                        any_ = FolderInfo.getDefaultInstance();
                    }
                    folderinfoBuilder_ = new SingleFieldBuilder<FolderInfo, FolderInfo.Builder, FolderInfoOrBuilder>((FolderInfo) any_, getParentForChildren(), isClean());

                    // any_ is nulled because the field builder now owns the message. Getters and
                    // merges must check the builder field before any_ from here on.
                    any_ = null;
                }
                anyCase_ = 29;
                onChanged();
                return folderinfoBuilder_;
            }

            @Override
            public FolderList getFolderlist() {
                // A field builder may still exist while another case is selected. Its content is
                // then ignored and the default instance is returned. For example, after
                // setGetaccountdetails, getFolderlist gives the default even if folderlistBuilder_
                // still holds data.
                if (folderlistBuilder_ == null) {
                    if (anyCase_ == 30) {
                        return (FolderList) any_;
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 30) {
                        return folderlistBuilder_.getMessage();
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                }
            }

            public Builder setFolderlist(FolderList value) {
                if (folderlistBuilder_ == null) {
                    // Null is rejected here only on the any_ path. With a field builder, the value
                    // goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    // onChanged is called only on the any_ path. On the other path the field
                    // builder was given getParentForChildren as its parent for change reporting.
                    onChanged();
                } else {
                    folderlistBuilder_.setMessage(value);
                }
                // The case is set after storing in either branch. Without it the getters would
                // keep returning the default instance.
                anyCase_ = 30;
                return this;
            }

            public Builder setFolderlist(FolderList.Builder builderForValue) {
                if (folderlistBuilder_ == null) {
                    // The nested builder is built at this point, so later edits to builderForValue
                    // do not reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    folderlistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 30;
                return this;
            }

            public Builder mergeFolderlist(FolderList value) {
                if (folderlistBuilder_ == null) {
                    // This is an identity check against the default instance. When nothing real is
                    // stored yet, value is taken as is instead of being merged into an empty copy.
                    if (anyCase_ == 30 && any_ != FolderList.getDefaultInstance()) {
                        // buildPartial keeps the merge from failing on missing required fields, so
                        // the stored result is not validated here.
                        any_ = FolderList.newBuilder((FolderList) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, a different current case means the builder
                    // content is stale, so it is replaced rather than merged.
                    if (anyCase_ == 30) {
                        folderlistBuilder_.mergeFrom(value);
                    } else {
                        folderlistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 30;
                return this;
            }

            /**
             * Clearing a case that is not selected leaves anyCase_ unchanged. With no field
             * builder, it also fires no change notification.
             */
            public Builder clearFolderlist() {
                if (folderlistBuilder_ == null) {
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
                    // The field builder is cleared even when another case is active. any_ is left
                    // alone in that case, so the other case's message survives.
                    folderlistBuilder_.clear();
                }
                return this;
            }

            /**
             * Asking for the nested builder selects case 30 and drops any other case's value, even
             * if the caller never edits it.
             */
            public FolderList.Builder getFolderlistBuilder() {
                return getFolderlistFieldBuilder().getBuilder();
            }

            @Override
            public FolderListOrBuilder getFolderlistOrBuilder() {
                // When a field builder exists, this returns its live view, so the result can
                // change as that builder is edited later.
                if ((anyCase_ == 30) && (folderlistBuilder_ != null)) {
                    return folderlistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 30) {
                        return (FolderList) any_;
                    } else {
                        return FolderList.getDefaultInstance();
                    }
                }
            }

            /**
             * This follows the same rules as getFolderinfoFieldBuilder, for case 30.
             */
            private SingleFieldBuilder<FolderList, FolderList.Builder, FolderListOrBuilder> getFolderlistFieldBuilder() {
                if (folderlistBuilder_ == null) {
                    if (anyCase_ != 30) {
                        any_ = FolderList.getDefaultInstance();
                    }
                    folderlistBuilder_ = new SingleFieldBuilder<FolderList, FolderList.Builder, FolderListOrBuilder>((FolderList) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 30;
                onChanged();
                return folderlistBuilder_;
            }

            @Override
            public GetAccountDetails getGetaccountdetails() {
                // This is the case 31 counterpart of getFolderlist. It returns the default
                // instance whenever another case is selected.
                if (getaccountdetailsBuilder_ == null) {
                    if (anyCase_ == 31) {
                        return (GetAccountDetails) any_;
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 31) {
                        return getaccountdetailsBuilder_.getMessage();
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                }
            }

            public Builder setGetaccountdetails(GetAccountDetails value) {
                if (getaccountdetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getaccountdetailsBuilder_.setMessage(value);
                }
                anyCase_ = 31;
                return this;
            }

            public Builder setGetaccountdetails(GetAccountDetails.Builder builderForValue) {
                if (getaccountdetailsBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getaccountdetailsBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 31;
                return this;
            }

            public Builder mergeGetaccountdetails(GetAccountDetails value) {
                if (getaccountdetailsBuilder_ == null) {
                    // This uses the same identity test against the default instance as
                    // mergeFolderlist, so a fresh value replaces an empty one.
                    if (anyCase_ == 31 && any_ != GetAccountDetails.getDefaultInstance()) {
                        any_ = GetAccountDetails.newBuilder((GetAccountDetails) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 31) {
                        getaccountdetailsBuilder_.mergeFrom(value);
                    } else {
                        getaccountdetailsBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 31;
                return this;
            }

            /**
             * Only case 31 is cleared; the field builder is emptied regardless of the active case.
             */
            public Builder clearGetaccountdetails() {
                if (getaccountdetailsBuilder_ == null) {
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
                    getaccountdetailsBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 31 as a side effect, replacing whatever other case was held.
             */
            public GetAccountDetails.Builder getGetaccountdetailsBuilder() {
                return getGetaccountdetailsFieldBuilder().getBuilder();
            }

            @Override
            public GetAccountDetailsOrBuilder getGetaccountdetailsOrBuilder() {
                if ((anyCase_ == 31) && (getaccountdetailsBuilder_ != null)) {
                    return getaccountdetailsBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 31) {
                        return (GetAccountDetails) any_;
                    } else {
                        return GetAccountDetails.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 31 into a field builder, seeding it with the default instance if 31
             * was not selected.
             */
            private SingleFieldBuilder<GetAccountDetails, GetAccountDetails.Builder, GetAccountDetailsOrBuilder> getGetaccountdetailsFieldBuilder() {
                if (getaccountdetailsBuilder_ == null) {
                    if (anyCase_ != 31) {
                        any_ = GetAccountDetails.getDefaultInstance();
                    }
                    getaccountdetailsBuilder_ = new SingleFieldBuilder<GetAccountDetails, GetAccountDetails.Builder, GetAccountDetailsOrBuilder>((GetAccountDetails) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 31;
                onChanged();
                return getaccountdetailsBuilder_;
            }

            @Override
            public GetAccountDetailsReply getGetaccountdetailsreply() {
                // This is the case 32 counterpart of getFolderlist.
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (anyCase_ == 32) {
                        return (GetAccountDetailsReply) any_;
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 32) {
                        return getaccountdetailsreplyBuilder_.getMessage();
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                }
            }

            public Builder setGetaccountdetailsreply(GetAccountDetailsReply value) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getaccountdetailsreplyBuilder_.setMessage(value);
                }
                anyCase_ = 32;
                return this;
            }

            public Builder setGetaccountdetailsreply(GetAccountDetailsReply.Builder builderForValue) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getaccountdetailsreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 32;
                return this;
            }

            public Builder mergeGetaccountdetailsreply(GetAccountDetailsReply value) {
                if (getaccountdetailsreplyBuilder_ == null) {
                    // Merge applies only when case 32 already holds a non-default message;
                    // otherwise value replaces it.
                    if (anyCase_ == 32 && any_ != GetAccountDetailsReply.getDefaultInstance()) {
                        any_ = GetAccountDetailsReply.newBuilder((GetAccountDetailsReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 32) {
                        getaccountdetailsreplyBuilder_.mergeFrom(value);
                    } else {
                        getaccountdetailsreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 32;
                return this;
            }

            /**
             * This clears case 32 only if it is selected; the field builder is emptied regardless.
             */
            public Builder clearGetaccountdetailsreply() {
                if (getaccountdetailsreplyBuilder_ == null) {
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
                    getaccountdetailsreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 32 as a side effect.
             */
            public GetAccountDetailsReply.Builder getGetaccountdetailsreplyBuilder() {
                return getGetaccountdetailsreplyFieldBuilder().getBuilder();
            }

            @Override
            public GetAccountDetailsReplyOrBuilder getGetaccountdetailsreplyOrBuilder() {
                if ((anyCase_ == 32) && (getaccountdetailsreplyBuilder_ != null)) {
                    return getaccountdetailsreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 32) {
                        return (GetAccountDetailsReply) any_;
                    } else {
                        return GetAccountDetailsReply.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 32 into a field builder and nulls any_.
             */
            private SingleFieldBuilder<GetAccountDetailsReply, GetAccountDetailsReply.Builder, GetAccountDetailsReplyOrBuilder> getGetaccountdetailsreplyFieldBuilder() {
                if (getaccountdetailsreplyBuilder_ == null) {
                    if (anyCase_ != 32) {
                        any_ = GetAccountDetailsReply.getDefaultInstance();
                    }
                    getaccountdetailsreplyBuilder_ = new SingleFieldBuilder<GetAccountDetailsReply, GetAccountDetailsReply.Builder, GetAccountDetailsReplyOrBuilder>((GetAccountDetailsReply) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 32;
                onChanged();
                return getaccountdetailsreplyBuilder_;
            }

            @Override
            public GetArchivedFileInfos getGetarchivedfileinfos() {
                // This is the case 33 counterpart of getFolderlist.
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ == 33) {
                        return (GetArchivedFileInfos) any_;
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 33) {
                        return getarchivedfileinfosBuilder_.getMessage();
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                }
            }

            public Builder setGetarchivedfileinfos(GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(value);
                }
                anyCase_ = 33;
                return this;
            }

            public Builder setGetarchivedfileinfos(GetArchivedFileInfos.Builder builderForValue) {
                if (getarchivedfileinfosBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 33;
                return this;
            }

            public Builder mergeGetarchivedfileinfos(GetArchivedFileInfos value) {
                if (getarchivedfileinfosBuilder_ == null) {
                    // Merge applies only when case 33 already holds a non-default message.
                    if (anyCase_ == 33 && any_ != GetArchivedFileInfos.getDefaultInstance()) {
                        any_ = GetArchivedFileInfos.newBuilder((GetArchivedFileInfos) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 33) {
                        getarchivedfileinfosBuilder_.mergeFrom(value);
                    } else {
                        getarchivedfileinfosBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 33;
                return this;
            }

            /**
             * This clears case 33 only if it is selected; the field builder is emptied regardless.
             */
            public Builder clearGetarchivedfileinfos() {
                if (getarchivedfileinfosBuilder_ == null) {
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
                    getarchivedfileinfosBuilder_.clear();
                }
                return this;
            }

            /**
             * This selects case 33 as a side effect.
             */
            public GetArchivedFileInfos.Builder getGetarchivedfileinfosBuilder() {
                return getGetarchivedfileinfosFieldBuilder().getBuilder();
            }

            @Override
            public GetArchivedFileInfosOrBuilder getGetarchivedfileinfosOrBuilder() {
                if ((anyCase_ == 33) && (getarchivedfileinfosBuilder_ != null)) {
                    return getarchivedfileinfosBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 33) {
                        return (GetArchivedFileInfos) any_;
                    } else {
                        return GetArchivedFileInfos.getDefaultInstance();
                    }
                }
            }

            /**
             * This moves case 33 into a field builder and nulls any_.
             */
            private SingleFieldBuilder<GetArchivedFileInfos, GetArchivedFileInfos.Builder, GetArchivedFileInfosOrBuilder> getGetarchivedfileinfosFieldBuilder() {
                if (getarchivedfileinfosBuilder_ == null) {
                    if (anyCase_ != 33) {
                        any_ = GetArchivedFileInfos.getDefaultInstance();
                    }
                    getarchivedfileinfosBuilder_ = new SingleFieldBuilder<GetArchivedFileInfos, GetArchivedFileInfos.Builder, GetArchivedFileInfosOrBuilder>((GetArchivedFileInfos) any_, getParentForChildren(), isClean());

                    any_ = null;
                }
                anyCase_ = 33;
                onChanged();
                return getarchivedfileinfosBuilder_;
            }

            @Override
            public GetArchivedFileInfosReply getGetarchivedfileinfosreply() {
                // This is the case 34 counterpart of getFolderlist.
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    if (anyCase_ == 34) {
                        return (GetArchivedFileInfosReply) any_;
                    } else {
                        return GetArchivedFileInfosReply.getDefaultInstance();
                    }
                } else {
                    if (anyCase_ == 34) {
                        return getarchivedfileinfosreplyBuilder_.getMessage();
                    } else {
                        return GetArchivedFileInfosReply.getDefaultInstance();
                    }
                }
            }

            public Builder setGetarchivedfileinfosreply(GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // Null is rejected only when no field builder exists for case 34.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(value);
                }
                anyCase_ = 34;
                return this;
            }

            public Builder setGetarchivedfileinfosreply(GetArchivedFileInfosReply.Builder builderForValue) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    getarchivedfileinfosreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 34;
                return this;
            }

            public Builder mergeGetarchivedfileinfosreply(GetArchivedFileInfosReply value) {
                if (getarchivedfileinfosreplyBuilder_ == null) {
                    // Merge applies only when case 34 already holds a non-default message.
                    // buildPartial skips validation of the merged result.
                    if (anyCase_ == 34 && any_ != GetArchivedFileInfosReply.getDefaultInstance()) {
                        any_ = GetArchivedFileInfosReply.newBuilder((GetArchivedFileInfosReply) any_).mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 34) {
                        getarchivedfileinfosreplyBuilder_.mergeFrom(value);
                    } else {
                        // A stale field builder left from earlier is overwritten rather than
                        // merged.
                        getarchivedfileinfosreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 34;
                return this;
            }
      /**
       * Does nothing to anyCase_ and any_ when another member is active; only a matching case
       * resets them to 0 and null.
       */
      public Builder clearGetarchivedfileinfosreply() {
        if (getarchivedfileinfosreplyBuilder_ == null) {
          if (anyCase_ == 34) {
            anyCase_ = 0;
            any_ = null;
            // onChanged fires only when something was actually removed.
            onChanged();
          }
        } else {
          if (anyCase_ == 34) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is emptied even when case 34 is not active, so it cannot keep an old
          // value that a later switch back to this member would expose.
          getarchivedfileinfosreplyBuilder_.clear();
        }
        return this;
      }
      public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder getGetarchivedfileinfosreplyBuilder() {
        return getGetarchivedfileinfosreplyFieldBuilder().getBuilder();
      }
      /**
       * Prefers the live builder view. With no member or another member set, it returns the shared
       * default instance and never null.
       */
      @java.lang.Override
      public GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder getGetarchivedfileinfosreplyOrBuilder() {
        if (anyCase_ == 34 && getarchivedfileinfosreplyBuilder_ != null) {
          return getarchivedfileinfosreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 34) {
            return (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_;
          }
          return GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> 
          getGetarchivedfileinfosreplyFieldBuilder() {
        // On first use, the current value moves from any_ into a new field builder. If another
        // member was active, the builder is seeded with the default instance instead, and that
        // other member's value is dropped.
        if (getarchivedfileinfosreplyBuilder_ == null) {
          if (!(anyCase_ == 34)) {
            any_ = GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.getDefaultInstance();
          }
          getarchivedfileinfosreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder>(
                  (GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the builder owns the value, and any_ stays null while case 34 is stored
          // this way.
          any_ = null;
        }
        // This is set even when the builder already existed. Asking for
        // getGetarchivedfileinfosreplyBuilder() therefore selects case 34 and deselects any other
        // member.
        anyCase_ = 34;
        onChanged();;
        return getarchivedfileinfosreplyBuilder_;
      }
      @java.lang.Override
      public GetFileLinkProto.GetFileLink getGetfilelink() {
        // Returns the default instance rather than null when no member, or a different member, is
        // set.
        if (getfilelinkBuilder_ == null) {
          if (anyCase_ == 35) {
            return (GetFileLinkProto.GetFileLink) any_;
          }
          return GetFileLinkProto.GetFileLink.getDefaultInstance();
        } else {
          // A field builder can exist while another member is active, so the case check is still
          // needed on this path.
          if (anyCase_ == 35) {
            return getfilelinkBuilder_.getMessage();
          }
          return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }
      }
      /**
       * Replaces whichever member is currently set, whatever its case.
       */
      public Builder setGetfilelink(GetFileLinkProto.GetFileLink value) {
        if (getfilelinkBuilder_ == null) {
          // This explicit null check covers only the path without a field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          getfilelinkBuilder_.setMessage(value);
        }
        anyCase_ = 35;
        return this;
      }
      /**
       * A null builderForValue fails in build() with a NullPointerException. The message built at
       * this point is what gets stored, so later edits to builderForValue are not seen here.
       */
      public Builder setGetfilelink(
          GetFileLinkProto.GetFileLink.Builder builderForValue) {
        if (getfilelinkBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          getfilelinkBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 35;
        return this;
      }
      public Builder mergeGetfilelink(GetFileLinkProto.GetFileLink value) {
        if (getfilelinkBuilder_ == null) {
          // Merges only when case 35 is already set and any_ is not the shared default instance,
          // compared by identity. Otherwise value replaces what was there, including another
          // member's value. buildPartial is used so that unset required fields in the merged
          // result do not throw here.
          if (anyCase_ == 35 &&
              any_ != GetFileLinkProto.GetFileLink.getDefaultInstance()) {
            any_ = GetFileLinkProto.GetFileLink.newBuilder((GetFileLinkProto.GetFileLink) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 35) {
            getfilelinkBuilder_.mergeFrom(value);
          } else {
            getfilelinkBuilder_.setMessage(value);
          }
        }
        anyCase_ = 35;
        return this;
      }
      /**
       * Same rules as clearGetarchivedfileinfosreply, for case 35.
       */
      public Builder clearGetfilelink() {
        if (getfilelinkBuilder_ == null) {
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
          getfilelinkBuilder_.clear();
        }
        return this;
      }
      /**
       * The returned builder edits this message in place. Calling this switches the oneof to case
       * 35 even when nothing is changed afterwards.
       */
      public GetFileLinkProto.GetFileLink.Builder getGetfilelinkBuilder() {
        return getGetfilelinkFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GetFileLinkProto.GetFileLinkOrBuilder getGetfilelinkOrBuilder() {
        if ((anyCase_ == 35) && (getfilelinkBuilder_ != null)) {
          return getfilelinkBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 35) {
            return (GetFileLinkProto.GetFileLink) any_;
          }
          return GetFileLinkProto.GetFileLink.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          GetFileLinkProto.GetFileLink, GetFileLinkProto.GetFileLink.Builder, GetFileLinkProto.GetFileLinkOrBuilder> 
          getGetfilelinkFieldBuilder() {
        // Same hand-over as for case 34: any_ is wrapped in a new builder and then set to null. A
        // value from another member is replaced by the default instance.
        if (getfilelinkBuilder_ == null) {
          if (!(anyCase_ == 35)) {
            any_ = GetFileLinkProto.GetFileLink.getDefaultInstance();
          }
          getfilelinkBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              GetFileLinkProto.GetFileLink, GetFileLinkProto.GetFileLink.Builder, GetFileLinkProto.GetFileLinkOrBuilder>(
                  (GetFileLinkProto.GetFileLink) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 35;
        onChanged();;
        return getfilelinkBuilder_;
      }
      @java.lang.Override
      public GetFileLinkReplyProto.GetFileLinkReply getGetfilelinkreply() {
        if (getfilelinkreplyBuilder_ == null) {
          if (anyCase_ == 36) {
            return (GetFileLinkReplyProto.GetFileLinkReply) any_;
          }
          return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        } else {
          // getfilelinkreplyBuilder_ may still exist after another member was set, so its content
          // is read only when case 36 is active.
          if (anyCase_ == 36) {
            return getfilelinkreplyBuilder_.getMessage();
          }
          return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }
      }
      public Builder setGetfilelinkreply(GetFileLinkReplyProto.GetFileLinkReply value) {
        if (getfilelinkreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          getfilelinkreplyBuilder_.setMessage(value);
        }
        anyCase_ = 36;
        return this;
      }
      public Builder setGetfilelinkreply(
          GetFileLinkReplyProto.GetFileLinkReply.Builder builderForValue) {
        if (getfilelinkreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          getfilelinkreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 36;
        return this;
      }
      public Builder mergeGetfilelinkreply(GetFileLinkReplyProto.GetFileLinkReply value) {
        if (getfilelinkreplyBuilder_ == null) {
          // Identity comparison: an any_ equal to the default instance is replaced by value rather
          // than merged into it.
          if (anyCase_ == 36 &&
              any_ != GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance()) {
            any_ = GetFileLinkReplyProto.GetFileLinkReply.newBuilder((GetFileLinkReplyProto.GetFileLinkReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 36) {
            getfilelinkreplyBuilder_.mergeFrom(value);
          } else {
            getfilelinkreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 36;
        return this;
      }
      public Builder clearGetfilelinkreply() {
        if (getfilelinkreplyBuilder_ == null) {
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
          getfilelinkreplyBuilder_.clear();
        }
        return this;
      }
      public GetFileLinkReplyProto.GetFileLinkReply.Builder getGetfilelinkreplyBuilder() {
        return getGetfilelinkreplyFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GetFileLinkReplyProto.GetFileLinkReplyOrBuilder getGetfilelinkreplyOrBuilder() {
        // The view from the builder reflects edits not yet built; any_ is read only when no
        // builder exists.
        if ((anyCase_ == 36) && (getfilelinkreplyBuilder_ != null)) {
          return getfilelinkreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 36) {
            return (GetFileLinkReplyProto.GetFileLinkReply) any_;
          }
          return GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          GetFileLinkReplyProto.GetFileLinkReply, GetFileLinkReplyProto.GetFileLinkReply.Builder, GetFileLinkReplyProto.GetFileLinkReplyOrBuilder> 
          getGetfilelinkreplyFieldBuilder() {
        if (getfilelinkreplyBuilder_ == null) {
          if (!(anyCase_ == 36)) {
            any_ = GetFileLinkReplyProto.GetFileLinkReply.getDefaultInstance();
          }
          getfilelinkreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              GetFileLinkReplyProto.GetFileLinkReply, GetFileLinkReplyProto.GetFileLinkReply.Builder, GetFileLinkReplyProto.GetFileLinkReplyOrBuilder>(
                  (GetFileLinkReplyProto.GetFileLinkReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 36;
        onChanged();;
        return getfilelinkreplyBuilder_;
      }
      @java.lang.Override
      public GroupProto.Group getGroup() {
        if (groupBuilder_ == null) {
          if (anyCase_ == 37) {
            return (GroupProto.Group) any_;
          }
          return GroupProto.Group.getDefaultInstance();
        } else {
          if (anyCase_ == 37) {
            return groupBuilder_.getMessage();
          }
          return GroupProto.Group.getDefaultInstance();
        }
      }
      public Builder setGroup(GroupProto.Group value) {
        if (groupBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          groupBuilder_.setMessage(value);
        }
        anyCase_ = 37;
        return this;
      }
      public Builder setGroup(
          GroupProto.Group.Builder builderForValue) {
        if (groupBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          groupBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 37;
        return this;
      }
      public Builder mergeGroup(GroupProto.Group value) {
        if (groupBuilder_ == null) {
          // An existing non-default Group is combined with value. In every other case value
          // becomes the member as it stands.
          if (anyCase_ == 37 &&
              any_ != GroupProto.Group.getDefaultInstance()) {
            any_ = GroupProto.Group.newBuilder((GroupProto.Group) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 37) {
            groupBuilder_.mergeFrom(value);
          } else {
            groupBuilder_.setMessage(value);
          }
        }
        anyCase_ = 37;
        return this;
      }
      /**
       * Without a field builder, clearing a different member's case is a no-op and does not call
       * onChanged.
       */
      public Builder clearGroup() {
        if (groupBuilder_ == null) {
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
          groupBuilder_.clear();
        }
        return this;
      }
      public GroupProto.Group.Builder getGroupBuilder() {
        return getGroupFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GroupProto.GroupOrBuilder getGroupOrBuilder() {
        if ((anyCase_ == 37) && (groupBuilder_ != null)) {
          return groupBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 37) {
            return (GroupProto.Group) any_;
          }
          return GroupProto.Group.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> 
          getGroupFieldBuilder() {
        if (groupBuilder_ == null) {
          // Only a value already under case 37 is carried into the new builder. Any other member
          // is discarded here.
          if (!(anyCase_ == 37)) {
            any_ = GroupProto.Group.getDefaultInstance();
          }
          groupBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder>(
                  (GroupProto.Group) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 37;
        onChanged();;
        return groupBuilder_;
      }
      @java.lang.Override
      public HandshakeCompletedProto.HandshakeCompleted getHandshakecompleted() {
        if (handshakecompletedBuilder_ == null) {
          if (anyCase_ == 38) {
            return (HandshakeCompletedProto.HandshakeCompleted) any_;
          }
          return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        } else {
          if (anyCase_ == 38) {
            return handshakecompletedBuilder_.getMessage();
          }
          return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
      }
      public Builder setHandshakecompleted(HandshakeCompletedProto.HandshakeCompleted value) {
        if (handshakecompletedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          handshakecompletedBuilder_.setMessage(value);
        }
        // anyCase_ is set after storing the value, so a failed null check leaves the previous
        // member intact.
        anyCase_ = 38;
        return this;
      }
      public Builder setHandshakecompleted(
          HandshakeCompletedProto.HandshakeCompleted.Builder builderForValue) {
        if (handshakecompletedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          handshakecompletedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 38;
        return this;
      }
      public Builder mergeHandshakecompleted(HandshakeCompletedProto.HandshakeCompleted value) {
        if (handshakecompletedBuilder_ == null) {
          if (anyCase_ == 38 &&
              any_ != HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance()) {
            any_ = HandshakeCompletedProto.HandshakeCompleted.newBuilder((HandshakeCompletedProto.HandshakeCompleted) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 38) {
            handshakecompletedBuilder_.mergeFrom(value);
          } else {
            handshakecompletedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 38;
        return this;
      }
      public Builder clearHandshakecompleted() {
        if (handshakecompletedBuilder_ == null) {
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
          // Emptied even when case 38 is not active, so a stale value cannot come back on a later
          // switch to this member.
          handshakecompletedBuilder_.clear();
        }
        return this;
      }
      public HandshakeCompletedProto.HandshakeCompleted.Builder getHandshakecompletedBuilder() {
        return getHandshakecompletedFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public HandshakeCompletedProto.HandshakeCompletedOrBuilder getHandshakecompletedOrBuilder() {
        if ((anyCase_ == 38) && (handshakecompletedBuilder_ != null)) {
          return handshakecompletedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 38) {
            return (HandshakeCompletedProto.HandshakeCompleted) any_;
          }
          return HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> 
          getHandshakecompletedFieldBuilder() {
        if (handshakecompletedBuilder_ == null) {
          if (!(anyCase_ == 38)) {
            any_ = HandshakeCompletedProto.HandshakeCompleted.getDefaultInstance();
          }
          handshakecompletedBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder>(
                  (HandshakeCompletedProto.HandshakeCompleted) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 38;
        onChanged();;
        return handshakecompletedBuilder_;
      }
      @java.lang.Override
      public HasJoinedProto.HasJoined getHasjoined() {
        if (hasjoinedBuilder_ == null) {
          if (anyCase_ == 39) {
            return (HasJoinedProto.HasJoined) any_;
          }
          return HasJoinedProto.HasJoined.getDefaultInstance();
        } else {
          if (anyCase_ == 39) {
            return hasjoinedBuilder_.getMessage();
          }
          return HasJoinedProto.HasJoined.getDefaultInstance();
        }
      }
      public Builder setHasjoined(HasJoinedProto.HasJoined value) {
        if (hasjoinedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          hasjoinedBuilder_.setMessage(value);
        }
        anyCase_ = 39;
        return this;
      }
      public Builder setHasjoined(
          HasJoinedProto.HasJoined.Builder builderForValue) {
        if (hasjoinedBuilder_ == null) {
          // Storing the built message ends any previous member, since only one value fits in any_.
          any_ = builderForValue.build();
          onChanged();
        } else {
          hasjoinedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 39;
        return this;
      }
      public Builder mergeHasjoined(HasJoinedProto.HasJoined value) {
        if (hasjoinedBuilder_ == null) {
          if (anyCase_ == 39 &&
              any_ != HasJoinedProto.HasJoined.getDefaultInstance()) {
            any_ = HasJoinedProto.HasJoined.newBuilder((HasJoinedProto.HasJoined) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 39) {
            hasjoinedBuilder_.mergeFrom(value);
          } else {
            hasjoinedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 39;
        return this;
      }
      public Builder clearHasjoined() {
        if (hasjoinedBuilder_ == null) {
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
          hasjoinedBuilder_.clear();
        }
        return this;
      }
      /**
       * Selects case 39 as a side effect and moves storage for this member into the field builder.
       */
      public HasJoinedProto.HasJoined.Builder getHasjoinedBuilder() {
        return getHasjoinedFieldBuilder().getBuilder();
      }

      /**
       * Returns the default instance rather than null when case 39 is not selected.
       */
      @java.lang.Override
      public HasJoinedProto.HasJoinedOrBuilder getHasjoinedOrBuilder() {
        if ((anyCase_ == 39) && (hasjoinedBuilder_ != null)) {
          return hasjoinedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (HasJoinedProto.HasJoined) any_;
          }
          return HasJoinedProto.HasJoined.getDefaultInstance();
        }
      }
      
      /**
       * Same pattern as getHasjoinedreplyFieldBuilder. It seeds with the default when case 39 is
       * not selected, so the cast never meets another case's message, then hands ownership of the
       * value to the field builder.
       */
      private SingleFieldBuilder<
          HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> 
          getHasjoinedFieldBuilder() {
        if (hasjoinedBuilder_ == null) {
          if (!(anyCase_ == 39)) {
            any_ = HasJoinedProto.HasJoined.getDefaultInstance();
          }
          hasjoinedBuilder_ = new SingleFieldBuilder<
              HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder>(
                  (HasJoinedProto.HasJoined) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();
        return hasjoinedBuilder_;
      }
      
      /**
       * Never returns null: an unselected case yields the default instance. Once a field builder
       * exists, it rather than any_ supplies the case 40 value.
       */
      @java.lang.Override
      public HasJoinedReplyProto.HasJoinedReply getHasjoinedreply() {
        if (hasjoinedreplyBuilder_ == null) {
          if (anyCase_ == 40) {
            return (HasJoinedReplyProto.HasJoinedReply) any_;
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
            return hasjoinedreplyBuilder_.getMessage();
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
      }
      
      /**
       * Replaces whatever case was selected. Null is rejected here only on the path without a
       * field builder; with one, the value goes to setMessage.
       */
      public AnyMessage.Builder setHasjoinedreply(HasJoinedReplyProto.HasJoinedReply value) {
        if (hasjoinedreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          hasjoinedreplyBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * There is no explicit null check; a null builderForValue fails with NullPointerException at
       * build(). Later edits to builderForValue are not seen by this message.
       */
      public AnyMessage.Builder setHasjoinedreply(
          HasJoinedReplyProto.HasJoinedReply.Builder builderForValue) {
        if (hasjoinedreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          hasjoinedreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * Merges into the current value only when case 40 is already selected. With any other case
       * selected, the value replaces the oneof content outright.
       */
      public AnyMessage.Builder mergeHasjoinedreply(HasJoinedReplyProto.HasJoinedReply value) {
        if (hasjoinedreplyBuilder_ == null) {
          // Reference comparison against the shared default instance. When nothing non-default is
          // held there is nothing to merge into, so value is stored as is.
          if (anyCase_ == 40 &&
              any_ != HasJoinedReplyProto.HasJoinedReply.getDefaultInstance()) {
            // buildPartial skips the required-field check, so this merge does not throw for an
            // incomplete message.
            any_ = HasJoinedReplyProto.HasJoinedReply.newBuilder((HasJoinedReplyProto.HasJoinedReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            hasjoinedreplyBuilder_.mergeFrom(value);
          } else {
            hasjoinedreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * Clears the oneof only when case 40 is the selected one, so clearing an unselected case
       * leaves another case's value in place. When a field builder exists, its content is cleared
       * whatever case is selected, and it stays attached.
       */
      public AnyMessage.Builder clearHasjoinedreply() {
        if (hasjoinedreplyBuilder_ == null) {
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
          hasjoinedreplyBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Calling this selects case 40 even if nothing was set, so a message held under any other
       * case is dropped.
       */
      public HasJoinedReplyProto.HasJoinedReply.Builder getHasjoinedreplyBuilder() {
        return getHasjoinedreplyFieldBuilder().getBuilder();
      }
      
      /**
       * With a field builder present, the returned view may be the live nested builder, so it can
       * change as that builder is edited.
       */
      @java.lang.Override
      public HasJoinedReplyProto.HasJoinedReplyOrBuilder getHasjoinedreplyOrBuilder() {
        if ((anyCase_ == 40) && (hasjoinedreplyBuilder_ != null)) {
          return hasjoinedreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (HasJoinedReplyProto.HasJoinedReply) any_;
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
      }
      
      /**
       * Creates the nested builder on first use and makes it the owner of the case 40 value. If
       * another case is selected, any_ may hold a message of a different type, so it is first
       * reset to the default instance; otherwise the cast below would throw ClassCastException.
       */
      private SingleFieldBuilder<
          HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder> 
          getHasjoinedreplyFieldBuilder() {
        if (hasjoinedreplyBuilder_ == null) {
          if (!(anyCase_ == 40)) {
            any_ = HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
          }
          hasjoinedreplyBuilder_ = new SingleFieldBuilder<
              HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder>(
                  (HasJoinedReplyProto.HasJoinedReply) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder holds the value, and any_ is no longer read for case 40
          // while hasjoinedreplyBuilder_ exists.
          any_ = null;
        }
        // Selection happens on every call, not only the first, so this always switches the oneof
        // to case 40 and marks the builder changed.
        anyCase_ = 40;
        onChanged();
        return hasjoinedreplyBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 41.
       */
      @java.lang.Override
      public HasPermissionProto.HasPermission getHaspermission() {
        if (haspermissionBuilder_ == null) {
          if (anyCase_ == 41) {
            return (HasPermissionProto.HasPermission) any_;
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return haspermissionBuilder_.getMessage();
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setHaspermission(HasPermissionProto.HasPermission value) {
        if (haspermissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          haspermissionBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder setHaspermission(
          HasPermissionProto.HasPermission.Builder builderForValue) {
        if (haspermissionBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          haspermissionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder mergeHaspermission(HasPermissionProto.HasPermission value) {
        if (haspermissionBuilder_ == null) {
          if (anyCase_ == 41 &&
              any_ != HasPermissionProto.HasPermission.getDefaultInstance()) {
            any_ = HasPermissionProto.HasPermission.newBuilder((HasPermissionProto.HasPermission) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            haspermissionBuilder_.mergeFrom(value);
          } else {
            haspermissionBuilder_.setMessage(value);
          }
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder clearHaspermission() {
        if (haspermissionBuilder_ == null) {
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
          haspermissionBuilder_.clear();
        }
        return this;
      }
      
      public HasPermissionProto.HasPermission.Builder getHaspermissionBuilder() {
        return getHaspermissionFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public HasPermissionProto.HasPermissionOrBuilder getHaspermissionOrBuilder() {
        if ((anyCase_ == 41) && (haspermissionBuilder_ != null)) {
          return haspermissionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (HasPermissionProto.HasPermission) any_;
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder> 
          getHaspermissionFieldBuilder() {
        if (haspermissionBuilder_ == null) {
          if (!(anyCase_ == 41)) {
            any_ = HasPermissionProto.HasPermission.getDefaultInstance();
          }
          haspermissionBuilder_ = new SingleFieldBuilder<
              HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder>(
                  (HasPermissionProto.HasPermission) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();
        return haspermissionBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 42.
       */
      @java.lang.Override
      public HasPermissionReplyProto.HasPermissionReply getHaspermissionreply() {
        if (haspermissionreplyBuilder_ == null) {
          if (anyCase_ == 42) {
            return (HasPermissionReplyProto.HasPermissionReply) any_;
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return haspermissionreplyBuilder_.getMessage();
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setHaspermissionreply(HasPermissionReplyProto.HasPermissionReply value) {
        if (haspermissionreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          haspermissionreplyBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder setHaspermissionreply(
          HasPermissionReplyProto.HasPermissionReply.Builder builderForValue) {
        if (haspermissionreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          haspermissionreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder mergeHaspermissionreply(HasPermissionReplyProto.HasPermissionReply value) {
        if (haspermissionreplyBuilder_ == null) {
          if (anyCase_ == 42 &&
              any_ != HasPermissionReplyProto.HasPermissionReply.getDefaultInstance()) {
            any_ = HasPermissionReplyProto.HasPermissionReply.newBuilder((HasPermissionReplyProto.HasPermissionReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            haspermissionreplyBuilder_.mergeFrom(value);
          } else {
            haspermissionreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder clearHaspermissionreply() {
        if (haspermissionreplyBuilder_ == null) {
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
          haspermissionreplyBuilder_.clear();
        }
        return this;
      }
      
      public HasPermissionReplyProto.HasPermissionReply.Builder getHaspermissionreplyBuilder() {
        return getHaspermissionreplyFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public HasPermissionReplyProto.HasPermissionReplyOrBuilder getHaspermissionreplyOrBuilder() {
        if ((anyCase_ == 42) && (haspermissionreplyBuilder_ != null)) {
          return haspermissionreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (HasPermissionReplyProto.HasPermissionReply) any_;
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder> 
          getHaspermissionreplyFieldBuilder() {
        if (haspermissionreplyBuilder_ == null) {
          if (!(anyCase_ == 42)) {
            any_ = HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
          }
          haspermissionreplyBuilder_ = new SingleFieldBuilder<
              HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder>(
                  (HasPermissionReplyProto.HasPermissionReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();
        return haspermissionreplyBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 43.
       */
      @java.lang.Override
      public IdentityProto.Identity getIdentity() {
        if (identityBuilder_ == null) {
          if (anyCase_ == 43) {
            return (IdentityProto.Identity) any_;
          }
          return IdentityProto.Identity.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return identityBuilder_.getMessage();
          }
          return IdentityProto.Identity.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setIdentity(IdentityProto.Identity value) {
        if (identityBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          identityBuilder_.setMessage(value);
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder setIdentity(
          IdentityProto.Identity.Builder builderForValue) {
        if (identityBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          identityBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder mergeIdentity(IdentityProto.Identity value) {
        if (identityBuilder_ == null) {
          if (anyCase_ == 43 &&
              any_ != IdentityProto.Identity.getDefaultInstance()) {
            any_ = IdentityProto.Identity.newBuilder((IdentityProto.Identity) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 43) {
            identityBuilder_.mergeFrom(value);
          } else {
            identityBuilder_.setMessage(value);
          }
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder clearIdentity() {
        if (identityBuilder_ == null) {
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
          identityBuilder_.clear();
        }
        return this;
      }
      
      public IdentityProto.Identity.Builder getIdentityBuilder() {
        return getIdentityFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
        if ((anyCase_ == 43) && (identityBuilder_ != null)) {
          return identityBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 43) {
            return (IdentityProto.Identity) any_;
          }
          return IdentityProto.Identity.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> 
          getIdentityFieldBuilder() {
        if (identityBuilder_ == null) {
          if (!(anyCase_ == 43)) {
            any_ = IdentityProto.Identity.getDefaultInstance();
          }
          identityBuilder_ = new SingleFieldBuilder<
              IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder>(
                  (IdentityProto.Identity) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 43;
        onChanged();
        return identityBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 44.
       */
      @java.lang.Override
      public IdentityReplyProto.IdentityReply getIdentityreply() {
        if (identityreplyBuilder_ == null) {
          if (anyCase_ == 44) {
            return (IdentityReplyProto.IdentityReply) any_;
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        } else {
          if (anyCase_ == 44) {
            return identityreplyBuilder_.getMessage();
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setIdentityreply(IdentityReplyProto.IdentityReply value) {
        if (identityreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          identityreplyBuilder_.setMessage(value);
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder setIdentityreply(
          IdentityReplyProto.IdentityReply.Builder builderForValue) {
        if (identityreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          identityreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder mergeIdentityreply(IdentityReplyProto.IdentityReply value) {
        if (identityreplyBuilder_ == null) {
          if (anyCase_ == 44 &&
              any_ != IdentityReplyProto.IdentityReply.getDefaultInstance()) {
            any_ = IdentityReplyProto.IdentityReply.newBuilder((IdentityReplyProto.IdentityReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 44) {
            identityreplyBuilder_.mergeFrom(value);
          } else {
            identityreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder clearIdentityreply() {
        if (identityreplyBuilder_ == null) {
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
          identityreplyBuilder_.clear();
        }
        return this;
      }
      
      public IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
        return getIdentityreplyFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
        if ((anyCase_ == 44) && (identityreplyBuilder_ != null)) {
          return identityreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 44) {
            return (IdentityReplyProto.IdentityReply) any_;
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> 
          getIdentityreplyFieldBuilder() {
        if (identityreplyBuilder_ == null) {
          if (!(anyCase_ == 44)) {
            any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
          }
          identityreplyBuilder_ = new SingleFieldBuilder<
              IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                  (IdentityReplyProto.IdentityReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 44;
        onChanged();
        return identityreplyBuilder_;
      }

            @Override
            public InvitationProto.Invitation getInvitation() {
                if (invitationBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (InvitationProto.Invitation) any_;
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return invitationBuilder_.getMessage();
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever payload was set before, even one of another type, because anyCase_
             * is overwritten. The explicit null check covers the path without a field builder;
             * with one, the value goes to setMessage instead.
             */
            public AnyMessageProto.AnyMessage.Builder setInvitation(InvitationProto.Invitation value) {
                if (invitationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationBuilder_.setMessage(value);
                }
                // Written after the value is stored so both paths end with the case and the
                // payload agreeing.
                anyCase_ = 45;
                return this;
            }

            /**
             * The builder is built at once, so later edits to builderForValue do not reach this
             * message. build() is used here, whereas the merge path uses buildPartial.
             */
            public AnyMessageProto.AnyMessage.Builder setInvitation(InvitationProto.Invitation.Builder builderForValue) {
                if (invitationBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Merges field by field only when case 45 is already active. If another payload or
             * none is set, value simply replaces it.
             */
            public AnyMessageProto.AnyMessage.Builder mergeInvitation(InvitationProto.Invitation value) {
                if (invitationBuilder_ == null) {
                    // The identity test against the default instance skips a needless copy, since
                    // merging into an empty message gives the same result as taking value as is.
                    // Example: with case 45 holding the default and value X, any_ becomes X
                    // itself, not a copy.
                    if (anyCase_ == 45 &&
                            any_ != InvitationProto.Invitation.getDefaultInstance()) {
                        // buildPartial stores the merged result without checking that required
                        // fields are present.
                        any_ = InvitationProto.Invitation.newBuilder((InvitationProto.Invitation) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, the merge goes into its content only while case 45 is
                    // active. Otherwise that content belongs to no live payload and is replaced.
                    if (anyCase_ == 45) {
                        invitationBuilder_.mergeFrom(value);
                    } else {
                        invitationBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Does nothing to the case or value when another payload is active. On the path
             * without a field builder, onChanged fires only when something was actually cleared.
             */
            public AnyMessageProto.AnyMessage.Builder clearInvitation() {
                if (invitationBuilder_ == null) {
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
                    // Runs even when case 45 is not active. It resets the field builder's content
                    // while leaving anyCase_ and any other payload as they are.
                    invitationBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 45. If another payload or none was set, it replaces it
             * with an empty Invitation, and edits made on the returned builder land in this
             * message.
             */
            public InvitationProto.Invitation.Builder getInvitationBuilder() {
                return getInvitationFieldBuilder().getBuilder();
            }

            @Override
            public InvitationProto.InvitationOrBuilder getInvitationOrBuilder() {
                if ((anyCase_ == 45) && (invitationBuilder_ != null)) {
                    return invitationBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (InvitationProto.Invitation) any_;
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                }
            }

            /**
             * Moves the payload from any_ into a new SingleFieldBuilder. The builder is seeded
             * with the default instance when case 45 was not active. Every call selects case 45
             * and reports a change, even when the builder already existed.
             */
            private com.google.protobuf.SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder> getInvitationFieldBuilder() {
                if (invitationBuilder_ == null) {
                    if (!(anyCase_ == 45)) {
                        any_ = InvitationProto.Invitation.getDefaultInstance();
                    }
                    invitationBuilder_ = new com.google.protobuf.SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder>(
                            (InvitationProto.Invitation) any_, getParentForChildren(), isClean());
                    // From here on the Invitation lives only in invitationBuilder_. The getters
                    // look there first whenever the field builder is non-null.
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();
                return invitationBuilder_;
            }

            @Override
            public KnownNodesProto.KnownNodes getKnownnodes() {
                if (knownnodesBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (KnownNodesProto.KnownNodes) any_;
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return knownnodesBuilder_.getMessage();
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                }
            }

            /**
             * Clears any other payload by taking over the oneof as case 46.
             */
            public AnyMessageProto.AnyMessage.Builder setKnownnodes(KnownNodesProto.KnownNodes value) {
                if (knownnodesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    knownnodesBuilder_.setMessage(value);
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Builds builderForValue immediately, so its later edits are not seen here.
             */
            public AnyMessageProto.AnyMessage.Builder setKnownnodes(
                    KnownNodesProto.KnownNodes.Builder builderForValue) {
                if (knownnodesBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    knownnodesBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Merges only into an active, non-default KnownNodes. Otherwise value is stored as is.
             */
            public AnyMessageProto.AnyMessage.Builder mergeKnownnodes(KnownNodesProto.KnownNodes value) {
                if (knownnodesBuilder_ == null) {
                    if (anyCase_ == 46 &&
                            any_ != KnownNodesProto.KnownNodes.getDefaultInstance()) {
                        any_ = KnownNodesProto.KnownNodes.newBuilder((KnownNodesProto.KnownNodes) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        knownnodesBuilder_.mergeFrom(value);
                    } else {
                        knownnodesBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Leaves a different active payload untouched. The field builder, if present, is
             * cleared regardless of the case.
             */
            public AnyMessageProto.AnyMessage.Builder clearKnownnodes() {
                if (knownnodesBuilder_ == null) {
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
                    knownnodesBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to KnownNodes, creating an empty one if needed.
             */
            public KnownNodesProto.KnownNodes.Builder getKnownnodesBuilder() {
                return getKnownnodesFieldBuilder().getBuilder();
            }

            @Override
            public KnownNodesProto.KnownNodesOrBuilder getKnownnodesOrBuilder() {
                if ((anyCase_ == 46) && (knownnodesBuilder_ != null)) {
                    return knownnodesBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (KnownNodesProto.KnownNodes) any_;
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                }
            }

            /**
             * Hands the KnownNodes payload from any_ to a new field builder and nulls any_. It
             * always ends with case 46 selected.
             */
            private com.google.protobuf.SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder> getKnownnodesFieldBuilder() {
                if (knownnodesBuilder_ == null) {
                    if (!(anyCase_ == 46)) {
                        any_ = KnownNodesProto.KnownNodes.getDefaultInstance();
                    }
                    knownnodesBuilder_ = new com.google.protobuf.SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder>(
                            (KnownNodesProto.KnownNodes) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();
                return knownnodesBuilder_;
            }

            @Override
            public LoginProto.Login getLogin() {
                if (loginBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (LoginProto.Login) any_;
                    }
                    return LoginProto.Login.getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return loginBuilder_.getMessage();
                    }
                    return LoginProto.Login.getDefaultInstance();
                }
            }

            /**
             * Selecting case 47 discards whichever payload was set before.
             */
            public AnyMessageProto.AnyMessage.Builder setLogin(LoginProto.Login value) {
                if (loginBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * The Login is built at the moment of the call, so the builder passed in can be reused
             * afterwards without affecting this message.
             */
            public AnyMessageProto.AnyMessage.Builder setLogin(LoginProto.Login.Builder builderForValue) {
                if (loginBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Field-wise merge only when a non-default Login is already active. In every other
             * state value becomes the payload.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogin(LoginProto.Login value) {
                if (loginBuilder_ == null) {
                    if (anyCase_ == 47 &&
                            any_ != LoginProto.Login.getDefaultInstance()) {
                        any_ = LoginProto.Login.newBuilder((LoginProto.Login) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        loginBuilder_.mergeFrom(value);
                    } else {
                        loginBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Clearing Login has no effect on another active payload.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogin() {
                if (loginBuilder_ == null) {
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
                    loginBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes Login the active payload as a side effect.
             */
            public LoginProto.Login.Builder getLoginBuilder() {
                return getLoginFieldBuilder().getBuilder();
            }

            @Override
            public LoginProto.LoginOrBuilder getLoginOrBuilder() {
                if ((anyCase_ == 47) && (loginBuilder_ != null)) {
                    return loginBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (LoginProto.Login) any_;
                    }
                    return LoginProto.Login.getDefaultInstance();
                }
            }

            /**
             * Seeds with the default Login when case 47 was not active, then moves ownership into
             * loginBuilder_.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder> getLoginFieldBuilder() {
                if (loginBuilder_ == null) {
                    if (!(anyCase_ == 47)) {
                        any_ = LoginProto.Login.getDefaultInstance();
                    }
                    loginBuilder_ = new com.google.protobuf.SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder>(
                            (LoginProto.Login) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();
                return loginBuilder_;
            }

            @Override
            public LoginReplyProto.LoginReply getLoginreply() {
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * Overwrites the oneof, dropping any other payload.
             */
            public AnyMessageProto.AnyMessage.Builder setLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Uses a snapshot of builderForValue taken by build().
             */
            public AnyMessageProto.AnyMessage.Builder setLoginreply(
                    LoginReplyProto.LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Merges only into an active, non-default LoginReply. Otherwise value replaces the
             * current payload.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 48 &&
                            any_ != LoginReplyProto.LoginReply.getDefaultInstance()) {
                        any_ = LoginReplyProto.LoginReply.newBuilder((LoginReplyProto.LoginReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        loginreplyBuilder_.mergeFrom(value);
                    } else {
                        loginreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Clears only when case 48 is active, apart from resetting an existing field builder.
             */
            public AnyMessageProto.AnyMessage.Builder clearLoginreply() {
                if (loginreplyBuilder_ == null) {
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
                    loginreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 48 and returns a builder wired to this message.
             */
            public LoginReplyProto.LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }

            @Override
            public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
                if ((anyCase_ == 48) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * After this call the LoginReply is owned by loginreplyBuilder_ and any_ is null.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> getLoginreplyFieldBuilder() {
                if (loginreplyBuilder_ == null) {
                    if (!(anyCase_ == 48)) {
                        any_ = LoginReplyProto.LoginReply.getDefaultInstance();
                    }
                    loginreplyBuilder_ =
                            new com.google.protobuf.SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder>(
                                    (LoginReplyProto.LoginReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 48;
                onChanged();
                return loginreplyBuilder_;
            }

            @Override
            public LogoutProto.Logout getLogout() {
                if (logoutBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (LogoutProto.Logout) any_;
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        return logoutBuilder_.getMessage();
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                }
            }

            /**
             * Any previously set payload of another type is replaced.
             */
            public AnyMessageProto.AnyMessage.Builder setLogout(LogoutProto.Logout value) {
                if (logoutBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    logoutBuilder_.setMessage(value);
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Builds builderForValue now; later changes to it are not picked up.
             */
            public AnyMessageProto.AnyMessage.Builder setLogout(LogoutProto.Logout.Builder builderForValue) {
                if (logoutBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    logoutBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Merges into an existing non-default Logout, otherwise adopts value directly.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogout(LogoutProto.Logout value) {
                if (logoutBuilder_ == null) {
                    if (anyCase_ == 49 &&
                            any_ != LogoutProto.Logout.getDefaultInstance()) {
                        any_ = LogoutProto.Logout.newBuilder((LogoutProto.Logout) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 49) {
                        logoutBuilder_.mergeFrom(value);
                    } else {
                        logoutBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Only an active Logout is removed. Another payload stays.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogout() {
                if (logoutBuilder_ == null) {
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
                    logoutBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: switches the oneof to Logout.
             */
            public LogoutProto.Logout.Builder getLogoutBuilder() {
                return getLogoutFieldBuilder().getBuilder();
            }

            @Override
            public LogoutProto.LogoutOrBuilder getLogoutOrBuilder() {
                if ((anyCase_ == 49) && (logoutBuilder_ != null)) {
                    return logoutBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (LogoutProto.Logout) any_;
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                }
            }

            /**
             * Transfers the Logout from any_ into logoutBuilder_, seeding with the default when
             * case 49 was inactive.
             */
            private com.google.protobuf.SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder> getLogoutFieldBuilder() {
                if (logoutBuilder_ == null) {
                    if (!(anyCase_ == 49)) {
                        any_ = LogoutProto.Logout.getDefaultInstance();
                    }
                    logoutBuilder_ = new com.google.protobuf.SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder>(
                            (LogoutProto.Logout) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 49;
                onChanged();
                return logoutBuilder_;
            }

            @Override
            public LogoutReplyProto.LogoutReply getLogoutreply() {
                if (logoutreplyBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (LogoutReplyProto.LogoutReply) any_;
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return logoutreplyBuilder_.getMessage();
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                }
            }

            /**
             * Replaces the current payload, whatever its type.
             */
            public AnyMessageProto.AnyMessage.Builder setLogoutreply(LogoutReplyProto.LogoutReply value) {
                if (logoutreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    logoutreplyBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Takes a built snapshot of builderForValue.
             */
            public AnyMessageProto.AnyMessage.Builder setLogoutreply(
                    LogoutReplyProto.LogoutReply.Builder builderForValue) {
                if (logoutreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    logoutreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Merges only into an active, non-default LogoutReply. Otherwise value is stored as
             * is.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogoutreply(LogoutReplyProto.LogoutReply value) {
                if (logoutreplyBuilder_ == null) {
                    if (anyCase_ == 50 &&
                            any_ != LogoutReplyProto.LogoutReply.getDefaultInstance()) {
                        any_ = LogoutReplyProto.LogoutReply.newBuilder((LogoutReplyProto.LogoutReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 50) {
                        logoutreplyBuilder_.mergeFrom(value);
                    } else {
                        logoutreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Removes LogoutReply only when it is the active payload. An existing field builder is
             * reset in every case.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogoutreply() {
                if (logoutreplyBuilder_ == null) {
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
                    logoutreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 50 through the field builder and returns a builder whose edits reach
             * this message.
             */
            public LogoutReplyProto.LogoutReply.Builder getLogoutreplyBuilder() {
                return getLogoutreplyFieldBuilder().getBuilder();
            }

            /**
             * Returns the live field-builder view when one exists, otherwise the stored message or
             * the default.
             */
            @Override
            public LogoutReplyProto.LogoutReplyOrBuilder getLogoutreplyOrBuilder() {
                if ((anyCase_ == 50) && (logoutreplyBuilder_ != null)) {
                    return logoutreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (LogoutReplyProto.LogoutReply) any_;
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                }
            }

      private SingleFieldBuilder<
          LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder,
          LogoutReplyProto.LogoutReplyOrBuilder> getLogoutreplyFieldBuilder() {
        // Same ownership handover as for the other cases, here for case 50. Calling this switches
        // the selection to logoutreply.
        if (logoutreplyBuilder_ == null) {
          if (!(anyCase_ == 50)) {
            any_ = LogoutReplyProto.LogoutReply.getDefaultInstance();
          }
          logoutreplyBuilder_ = new SingleFieldBuilder<
              LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder,
              LogoutReplyProto.LogoutReplyOrBuilder>(
                  (LogoutReplyProto.LogoutReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 50;
        onChanged();
        return logoutreplyBuilder_;
      }

      /**
       * Never returns null. If another case is selected, or nothing is, the default instance comes
       * back, so callers cannot tell "unset" from "set to default" without checking the case.
       */
      @Override
      public MemberInfoProto.MemberInfo getMemberinfo() {
        if (memberinfoBuilder_ == null) {
          if (anyCase_ == 51) {
            return (MemberInfoProto.MemberInfo) any_;
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 51) {
            return memberinfoBuilder_.getMessage();
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
      }

      /**
       * Replaces whatever case was selected before. Null is rejected explicitly only in the path
       * without a field builder.
       */
      public Builder setMemberinfo(MemberInfoProto.MemberInfo value) {
        if (memberinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          memberinfoBuilder_.setMessage(value);
        }
        anyCase_ = 51;
        return this;
      }

      /**
       * build() is called now, so later changes to builderForValue do not reach the stored
       * message.
       */
      public Builder setMemberinfo(MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (memberinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          memberinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 51;
        return this;
      }

      public Builder mergeMemberinfo(MemberInfoProto.MemberInfo value) {
        if (memberinfoBuilder_ == null) {
          // Merging happens only when this field is already selected and holds something other
          // than the shared default instance (compared by identity). Otherwise value replaces
          // whatever was held, including another case's message.
          if (anyCase_ == 51 &&
              any_ != MemberInfoProto.MemberInfo.getDefaultInstance()) {
            // buildPartial is used so that a merged result missing required fields does not throw
            // here.
            any_ = MemberInfoProto.MemberInfo.newBuilder((MemberInfoProto.MemberInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder present, its contents may be stale from an earlier selection of
          // this case. So it merges only while case 51 is active, and otherwise overwrites.
          if (anyCase_ == 51) {
            memberinfoBuilder_.mergeFrom(value);
          } else {
            memberinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 51;
        return this;
      }

      public Builder clearMemberinfo() {
        if (memberinfoBuilder_ == null) {
          // Clearing a field that is not the selected case leaves the other case's value
          // untouched.
          if (anyCase_ == 51) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The builder is cleared even when case 51 is not active, so stale contents cannot
          // reappear if this field is selected again later.
          if (anyCase_ == 51) {
            anyCase_ = 0;
            any_ = null;
          }
          memberinfoBuilder_.clear();
        }
        return this;
      }

      /**
       * Side effect: selects case 51 and discards any other case's value, because the field
       * builder is created and forced to this case.
       */
      public MemberInfoProto.MemberInfo.Builder getMemberinfoBuilder() {
        return getMemberinfoFieldBuilder().getBuilder();
      }

      @Override
      public MemberInfoProto.MemberInfoOrBuilder getMemberinfoOrBuilder() {
        // Returns the live builder view only when it exists and this case is active. Otherwise it
        // returns the stored message or the default instance.
        if ((anyCase_ == 51) && (memberinfoBuilder_ != null)) {
          return memberinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 51) {
            return (MemberInfoProto.MemberInfo) any_;
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder,
          MemberInfoProto.MemberInfoOrBuilder> 
          getMemberinfoFieldBuilder() {
        // Creating the field builder hands ownership of the value to it, so any_ is nulled and all
        // later reads for case 51 go through memberinfoBuilder_. If another case was set, the
        // builder starts from the default instance, and that other field's value is dropped.
        if (memberinfoBuilder_ == null) {
          if (!(anyCase_ == 51)) {
            any_ = MemberInfoProto.MemberInfo.getDefaultInstance();
          }
          memberinfoBuilder_ = new SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder,
              MemberInfoProto.MemberInfoOrBuilder>(
                  (MemberInfoProto.MemberInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Case is forced to 51 even when the builder already existed, so merely asking for the
        // nested builder selects this field.
        anyCase_ = 51;
        onChanged();;
        return memberinfoBuilder_;
      }

      @Override
      public MessageProto.Message getMessage() {
        // Returns the default instance unless case 52 is selected.
        if (messageBuilder_ == null) {
          if (anyCase_ == 52) {
            return (MessageProto.Message) any_;
          }
          return MessageProto.Message.getDefaultInstance();
        } else {
          if (anyCase_ == 52) {
            return messageBuilder_.getMessage();
          }
          return MessageProto.Message.getDefaultInstance();
        }
      }

      public Builder setMessage(MessageProto.Message value) {
        if (messageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          messageBuilder_.setMessage(value);
        }
        anyCase_ = 52;
        return this;
      }

      public Builder setMessage(MessageProto.Message.Builder builderForValue) {
        if (messageBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          messageBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 52;
        return this;
      }

      /**
       * Same merge rule as mergeMemberinfo, applied to case 52.
       */
      public Builder mergeMessage(MessageProto.Message value) {
        if (messageBuilder_ == null) {
          if (anyCase_ == 52 &&
              any_ != MessageProto.Message.getDefaultInstance()) {
            any_ = MessageProto.Message.newBuilder((MessageProto.Message) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 52) {
            messageBuilder_.mergeFrom(value);
          } else {
            messageBuilder_.setMessage(value);
          }
        }
        anyCase_ = 52;
        return this;
      }

      /**
       * Resets only when case 52 is selected. The field builder, if any, is always cleared.
       */
      public Builder clearMessage() {
        if (messageBuilder_ == null) {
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
          messageBuilder_.clear();
        }
        return this;
      }

      public MessageProto.Message.Builder getMessageBuilder() {
        return getMessageFieldBuilder().getBuilder();
      }

      @Override
      public MessageProto.MessageOrBuilder getMessageOrBuilder() {
        if ((anyCase_ == 52) && (messageBuilder_ != null)) {
          return messageBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 52) {
            return (MessageProto.Message) any_;
          }
          return MessageProto.Message.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          MessageProto.Message, MessageProto.Message.Builder,
          MessageProto.MessageOrBuilder> 
          getMessageFieldBuilder() {
        // Creating the builder seeds it from any_ only when case 52 is active, then nulls any_ and
        // forces the case to 52.
        if (messageBuilder_ == null) {
          if (!(anyCase_ == 52)) {
            any_ = MessageProto.Message.getDefaultInstance();
          }
          messageBuilder_ = new SingleFieldBuilder<
              MessageProto.Message, MessageProto.Message.Builder,
              MessageProto.MessageOrBuilder>(
                  (MessageProto.Message) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 52;
        onChanged();;
        return messageBuilder_;
      }

      @Override
      public NodesCriteriaProto.NodesCriteria getNodescriteria() {
        if (nodescriteriaBuilder_ == null) {
          if (anyCase_ == 53) {
            return (NodesCriteriaProto.NodesCriteria) any_;
          }
          return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        } else {
          if (anyCase_ == 53) {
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
        anyCase_ = 53;
        return this;
      }

      public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
        if (nodescriteriaBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          nodescriteriaBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 53;
        return this;
      }

      /**
       * Merges only into an existing non-default case 53 value. Otherwise value replaces the held
       * message.
       */
      public Builder mergeNodescriteria(NodesCriteriaProto.NodesCriteria value) {
        if (nodescriteriaBuilder_ == null) {
          if (anyCase_ == 53 &&
              any_ != NodesCriteriaProto.NodesCriteria.getDefaultInstance()) {
            any_ = NodesCriteriaProto.NodesCriteria.newBuilder((NodesCriteriaProto.NodesCriteria) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 53) {
            nodescriteriaBuilder_.mergeFrom(value);
          } else {
            nodescriteriaBuilder_.setMessage(value);
          }
        }
        anyCase_ = 53;
        return this;
      }

      public Builder clearNodescriteria() {
        if (nodescriteriaBuilder_ == null) {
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
          nodescriteriaBuilder_.clear();
        }
        return this;
      }

      public NodesCriteriaProto.NodesCriteria.Builder getNodescriteriaBuilder() {
        return getNodescriteriaFieldBuilder().getBuilder();
      }

      @Override
      public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
        if ((anyCase_ == 53) && (nodescriteriaBuilder_ != null)) {
          return nodescriteriaBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 53) {
            return (NodesCriteriaProto.NodesCriteria) any_;
          }
          return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder,
          NodesCriteriaProto.NodesCriteriaOrBuilder> 
          getNodescriteriaFieldBuilder() {
        // Selects case 53 and moves ownership of the value from any_ into the new builder.
        if (nodescriteriaBuilder_ == null) {
          if (!(anyCase_ == 53)) {
            any_ = NodesCriteriaProto.NodesCriteria.getDefaultInstance();
          }
          nodescriteriaBuilder_ = new SingleFieldBuilder<
              NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder,
              NodesCriteriaProto.NodesCriteriaOrBuilder>(
                  (NodesCriteriaProto.NodesCriteria) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 53;
        onChanged();;
        return nodescriteriaBuilder_;
      }

      @Override
      public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (anyCase_ == 54) {
            return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
          }
          return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        } else {
          if (anyCase_ == 54) {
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
        anyCase_ = 54;
        return this;
      }

      public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder builderForValue) {
        if (onlinestoragesubscriptionBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          onlinestoragesubscriptionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 54;
        return this;
      }

      /**
       * Same merge rule as the other cases, for case 54.
       */
      public Builder mergeOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (anyCase_ == 54 &&
              any_ != OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance()) {
            any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.newBuilder((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 54) {
            onlinestoragesubscriptionBuilder_.mergeFrom(value);
          } else {
            onlinestoragesubscriptionBuilder_.setMessage(value);
          }
        }
        anyCase_ = 54;
        return this;
      }

      public Builder clearOnlinestoragesubscription() {
        if (onlinestoragesubscriptionBuilder_ == null) {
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
          onlinestoragesubscriptionBuilder_.clear();
        }
        return this;
      }

      public OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder getOnlinestoragesubscriptionBuilder() {
        return getOnlinestoragesubscriptionFieldBuilder().getBuilder();
      }

      @Override
      public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
        if ((anyCase_ == 54) && (onlinestoragesubscriptionBuilder_ != null)) {
          return onlinestoragesubscriptionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 54) {
            return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
          }
          return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder,
          OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> 
          getOnlinestoragesubscriptionFieldBuilder() {
        // Selects case 54 and moves ownership of the value from any_ into the new builder.
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (!(anyCase_ == 54)) {
            any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
          }
          onlinestoragesubscriptionBuilder_ = new SingleFieldBuilder<
              OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder,
              OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>(
                  (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 54;
        onChanged();;
        return onlinestoragesubscriptionBuilder_;
      }

      @Override
      public PartInfoProto.PartInfo getPartinfo() {
        if (partinfoBuilder_ == null) {
          if (anyCase_ == 55) {
            return (PartInfoProto.PartInfo) any_;
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 55) {
            return partinfoBuilder_.getMessage();
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        }
      }

      public Builder setPartinfo(PartInfoProto.PartInfo value) {
        if (partinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          partinfoBuilder_.setMessage(value);
        }
        anyCase_ = 55;
        return this;
      }

      public Builder setPartinfo(PartInfoProto.PartInfo.Builder builderForValue) {
        if (partinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          partinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 55;
        return this;
      }

      /**
       * Same merge rule as the other cases, for case 55.
       */
      public Builder mergePartinfo(PartInfoProto.PartInfo value) {
        if (partinfoBuilder_ == null) {
          if (anyCase_ == 55 &&
              any_ != PartInfoProto.PartInfo.getDefaultInstance()) {
            any_ = PartInfoProto.PartInfo.newBuilder((PartInfoProto.PartInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 55) {
            partinfoBuilder_.mergeFrom(value);
          } else {
            partinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 55;
        return this;
      }

      public Builder clearPartinfo() {
        if (partinfoBuilder_ == null) {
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
          partinfoBuilder_.clear();
        }
        return this;
      }

      public PartInfoProto.PartInfo.Builder getPartinfoBuilder() {
        return getPartinfoFieldBuilder().getBuilder();
      }

      @Override
      public PartInfoProto.PartInfoOrBuilder getPartinfoOrBuilder() {
        if ((anyCase_ == 55) && (partinfoBuilder_ != null)) {
          return partinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 55) {
            return (PartInfoProto.PartInfo) any_;
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder,
          PartInfoProto.PartInfoOrBuilder> 
          getPartinfoFieldBuilder() {
        // Selects case 55 and moves ownership of the value from any_ into the new builder.
        if (partinfoBuilder_ == null) {
          if (!(anyCase_ == 55)) {
            any_ = PartInfoProto.PartInfo.getDefaultInstance();
          }
          partinfoBuilder_ = new SingleFieldBuilder<
              PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder,
              PartInfoProto.PartInfoOrBuilder>(
                  (PartInfoProto.PartInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 55;
        onChanged();;
        return partinfoBuilder_;
      }

      /**
       * Returns the default instance unless case 56 is selected.
       */
      @Override
      public PermissionProto.Permission getPermission() {
        if (permissionBuilder_ == null) {
          if (anyCase_ == 56) {
            return (PermissionProto.Permission) any_;
          }
          return PermissionProto.Permission.getDefaultInstance();
        } else {
          if (anyCase_ == 56) {
            return permissionBuilder_.getMessage();
          }
          return PermissionProto.Permission.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder setPermission(PermissionProto.Permission value) {
        // Without a field builder, the null check happens here. Setting overwrites any_, which
        // replaces whatever member was active.
        if (permissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionBuilder_.setMessage(value);
        }
        // The case is set after the value is stored in both paths, so an active member of another
        // type is dropped. That member's field builder, if any, is left untouched but ignored,
        // because every getter checks the case first.
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder setPermission(
          PermissionProto.Permission.Builder builderForValue) {
        if (permissionBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue do not reach this message.
          // A null builderForValue throws here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder mergePermission(PermissionProto.Permission value) {
        if (permissionBuilder_ == null) {
          // Merges only into an existing permission. The check uses identity against the shared
          // default instance, so the default is never used as a merge base. If another member was
          // active, value replaces it.
          if (anyCase_ == 56 &&
              any_ != PermissionProto.Permission.getDefaultInstance()) {
            // buildPartial skips the required-field check, so merging never fails on an incomplete
            // result.
            any_ = PermissionProto.Permission.newBuilder((PermissionProto.Permission) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder, this merges only when permission is already active. Otherwise
          // the builder's content is replaced, so leftovers from an earlier permission are not
          // merged in.
          if (anyCase_ == 56) {
            permissionBuilder_.mergeFrom(value);
          } else {
            permissionBuilder_.setMessage(value);
          }
        }
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder clearPermission() {
        // Leaves the case alone when another member is active, so clearing permission never unsets
        // ping, pong or the rest.
        if (permissionBuilder_ == null) {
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
          // The field builder is reset even when another member is active, so a later
          // getPermissionBuilder starts from an empty permission.
          permissionBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public PermissionProto.Permission.Builder getPermissionBuilder() {
        // Calling this switches the oneof to permission through getPermissionFieldBuilder and
        // discards any other active member, even if the returned builder is never used.
        return getPermissionFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      @Override
      public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
        // With a live field builder, this returns the builder's view, which reflects later edits
        // made through that builder.
        if ((anyCase_ == 56) && (permissionBuilder_ != null)) {
          return permissionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 56) {
            return (PermissionProto.Permission) any_;
          }
          // Never null. An inactive member reads as its default instance.
          return PermissionProto.Permission.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>
          getPermissionFieldBuilder() {
        if (permissionBuilder_ == null) {
          // The new field builder is seeded with the current permission only when permission is
          // active. Otherwise it starts from the default, so another member's object is never cast
          // to Permission.
          if (!(anyCase_ == 56)) {
            any_ = PermissionProto.Permission.getDefaultInstance();
          }
          permissionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>(
                  (PermissionProto.Permission) any_,
                  getParentForChildren(),
                  isClean());
          // Ownership moves to the field builder. any_ stays null while the builder exists, and
          // the getters and merge depend on that.
          any_ = null;
        }
        // Forces the case even when the builder already exists. Getting the field builder
        // therefore always makes permission the active member and drops any other.
        anyCase_ = 56;
        onChanged();;
        return permissionBuilder_;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      @Override
      public PingProto.Ping getPing() {
        // Never returns null. Without the ping case it returns the default, even if a stale ping
        // field builder exists.
        if (pingBuilder_ == null) {
          if (anyCase_ == 57) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        } else {
          if (anyCase_ == 57) {
            return pingBuilder_.getMessage();
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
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
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder setPing(
          PingProto.Ping.Builder builderForValue) {
        if (pingBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pingBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder mergePing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          // Merges only into an active, non-default ping. Otherwise value takes over the oneof.
          if (anyCase_ == 57 &&
              any_ != PingProto.Ping.getDefaultInstance()) {
            any_ = PingProto.Ping.newBuilder((PingProto.Ping) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // An existing field builder is merged into only when ping is active. Otherwise its
          // content is replaced.
          if (anyCase_ == 57) {
            pingBuilder_.mergeFrom(value);
          } else {
            pingBuilder_.setMessage(value);
          }
        }
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder clearPing() {
        if (pingBuilder_ == null) {
          // Unsets the oneof only when ping is the active member.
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
          // Resets the field builder regardless of the active member.
          pingBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public PingProto.Ping.Builder getPingBuilder() {
        // Switches the oneof to ping as a side effect.
        return getPingFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      @Override
      public PingProto.PingOrBuilder getPingOrBuilder() {
        if ((anyCase_ == 57) && (pingBuilder_ != null)) {
          return pingBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 57) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>
          getPingFieldBuilder() {
        if (pingBuilder_ == null) {
          // Seeds from the current ping only when it is active. After that, any_ is nulled because
          // the builder owns the value.
          if (!(anyCase_ == 57)) {
            any_ = PingProto.Ping.getDefaultInstance();
          }
          pingBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>(
                  (PingProto.Ping) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes ping active on every call.
        anyCase_ = 57;
        onChanged();;
        return pingBuilder_;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      @Override
      public PongProto.Pong getPong() {
        // Default instance when pong is not the active member.
        if (pongBuilder_ == null) {
          if (anyCase_ == 58) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        } else {
          if (anyCase_ == 58) {
            return pongBuilder_.getMessage();
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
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
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder setPong(
          PongProto.Pong.Builder builderForValue) {
        if (pongBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pongBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder mergePong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          // Merges only into an active, non-default pong.
          if (anyCase_ == 58 &&
              any_ != PongProto.Pong.getDefaultInstance()) {
            any_ = PongProto.Pong.newBuilder((PongProto.Pong) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 58) {
            pongBuilder_.mergeFrom(value);
          } else {
            pongBuilder_.setMessage(value);
          }
        }
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder clearPong() {
        if (pongBuilder_ == null) {
          // Other active members are left untouched.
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
          // The pong field builder is reset even when pong is inactive.
          pongBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public PongProto.Pong.Builder getPongBuilder() {
        // Switches the oneof to pong as a side effect.
        return getPongFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      @Override
      public PongProto.PongOrBuilder getPongOrBuilder() {
        if ((anyCase_ == 58) && (pongBuilder_ != null)) {
          return pongBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 58) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>
          getPongFieldBuilder() {
        if (pongBuilder_ == null) {
          // Seeds from the current pong only when it is active. any_ is then handed over to the
          // builder.
          if (!(anyCase_ == 58)) {
            any_ = PongProto.Pong.getDefaultInstance();
          }
          pongBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>(
                  (PongProto.Pong) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes pong active on every call.
        anyCase_ = 58;
        onChanged();;
        return pongBuilder_;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      @Override
      public ProblemProto.Problem getProblem() {
        // Default instance when problem is not the active member.
        if (problemBuilder_ == null) {
          if (anyCase_ == 59) {
            return (ProblemProto.Problem) any_;
          }
          return ProblemProto.Problem.getDefaultInstance();
        } else {
          if (anyCase_ == 59) {
            return problemBuilder_.getMessage();
          }
          return ProblemProto.Problem.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder setProblem(ProblemProto.Problem value) {
        if (problemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          problemBuilder_.setMessage(value);
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder setProblem(
          ProblemProto.Problem.Builder builderForValue) {
        if (problemBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          problemBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder mergeProblem(ProblemProto.Problem value) {
        if (problemBuilder_ == null) {
          // Merges only into an active, non-default problem.
          if (anyCase_ == 59 &&
              any_ != ProblemProto.Problem.getDefaultInstance()) {
            any_ = ProblemProto.Problem.newBuilder((ProblemProto.Problem) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 59) {
            problemBuilder_.mergeFrom(value);
          } else {
            problemBuilder_.setMessage(value);
          }
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder clearProblem() {
        if (problemBuilder_ == null) {
          // Other active members are left untouched.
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
          // The problem field builder is reset even when problem is inactive.
          problemBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public ProblemProto.Problem.Builder getProblemBuilder() {
        // Switches the oneof to problem as a side effect.
        return getProblemFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      @Override
      public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
        if ((anyCase_ == 59) && (problemBuilder_ != null)) {
          return problemBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 59) {
            return (ProblemProto.Problem) any_;
          }
          return ProblemProto.Problem.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder>
          getProblemFieldBuilder() {
        if (problemBuilder_ == null) {
          // Seeds from the current problem only when it is active. any_ is then handed over to the
          // builder.
          if (!(anyCase_ == 59)) {
            any_ = ProblemProto.Problem.getDefaultInstance();
          }
          problemBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder>(
                  (ProblemProto.Problem) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes problem active on every call.
        anyCase_ = 59;
        onChanged();;
        return problemBuilder_;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      @Override
      public RegisterProto.Register getRegister() {
        // Default instance when register is not the active member.
        if (registerBuilder_ == null) {
          if (anyCase_ == 60) {
            return (RegisterProto.Register) any_;
          }
          return RegisterProto.Register.getDefaultInstance();
        } else {
          if (anyCase_ == 60) {
            return registerBuilder_.getMessage();
          }
          return RegisterProto.Register.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder setRegister(RegisterProto.Register value) {
        if (registerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          registerBuilder_.setMessage(value);
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder setRegister(
          RegisterProto.Register.Builder builderForValue) {
        if (registerBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          registerBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder mergeRegister(RegisterProto.Register value) {
        if (registerBuilder_ == null) {
          // Merges only into an active, non-default register.
          if (anyCase_ == 60 &&
              any_ != RegisterProto.Register.getDefaultInstance()) {
            any_ = RegisterProto.Register.newBuilder((RegisterProto.Register) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 60) {
            registerBuilder_.mergeFrom(value);
          } else {
            registerBuilder_.setMessage(value);
          }
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder clearRegister() {
        if (registerBuilder_ == null) {
          // Other active members are left untouched.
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
          // The register field builder is reset even when register is inactive.
          registerBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public RegisterProto.Register.Builder getRegisterBuilder() {
        // Switches the oneof to register as a side effect.
        return getRegisterFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      @Override
      public RegisterProto.RegisterOrBuilder getRegisterOrBuilder() {
        if ((anyCase_ == 60) && (registerBuilder_ != null)) {
          return registerBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 60) {
            return (RegisterProto.Register) any_;
          }
          return RegisterProto.Register.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder>
          getRegisterFieldBuilder() {
        if (registerBuilder_ == null) {
          // Seeds from the current register only when it is active. any_ is then handed over to
          // the builder.
          if (!(anyCase_ == 60)) {
            any_ = RegisterProto.Register.getDefaultInstance();
          }
          registerBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder>(
                  (RegisterProto.Register) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes register active on every call.
        anyCase_ = 60;
        onChanged();;
        return registerBuilder_;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      @Override
      public RegisterReplyProto.RegisterReply getRegisterreply() {
        // Default instance when registerreply is not the active member.
        if (registerreplyBuilder_ == null) {
          if (anyCase_ == 61) {
            return (RegisterReplyProto.RegisterReply) any_;
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        } else {
          if (anyCase_ == 61) {
            return registerreplyBuilder_.getMessage();
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder setRegisterreply(RegisterReplyProto.RegisterReply value) {
        if (registerreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          registerreplyBuilder_.setMessage(value);
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder setRegisterreply(
          RegisterReplyProto.RegisterReply.Builder builderForValue) {
        if (registerreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          registerreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder mergeRegisterreply(RegisterReplyProto.RegisterReply value) {
        if (registerreplyBuilder_ == null) {
          // Merges only into an active, non-default registerreply.
          if (anyCase_ == 61 &&
              any_ != RegisterReplyProto.RegisterReply.getDefaultInstance()) {
            any_ = RegisterReplyProto.RegisterReply.newBuilder((RegisterReplyProto.RegisterReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 61) {
            registerreplyBuilder_.mergeFrom(value);
          } else {
            registerreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder clearRegisterreply() {
        if (registerreplyBuilder_ == null) {
          // Other active members are left untouched.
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
          // The registerreply field builder is reset even when registerreply is inactive.
          registerreplyBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public RegisterReplyProto.RegisterReply.Builder getRegisterreplyBuilder() {
        // Switches the oneof to registerreply as a side effect.
        return getRegisterreplyFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      @Override
      public RegisterReplyProto.RegisterReplyOrBuilder getRegisterreplyOrBuilder() {
        if ((anyCase_ == 61) && (registerreplyBuilder_ != null)) {
          return registerreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 61) {
            return (RegisterReplyProto.RegisterReply) any_;
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder>
          getRegisterreplyFieldBuilder() {
        if (registerreplyBuilder_ == null) {
          // Seeds from the current registerreply only when it is active. any_ is then handed over
          // to the builder.
          if (!(anyCase_ == 61)) {
            any_ = RegisterReplyProto.RegisterReply.getDefaultInstance();
          }
          registerreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder>(
                  (RegisterReplyProto.RegisterReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes registerreply active on every call.
        anyCase_ = 61;
        onChanged();;
        return registerreplyBuilder_;
      }
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      @Override
      public RemoveFileLinkProto.RemoveFileLink getRemovefilelink() {
        // Default instance when removefilelink is not the active member.
        if (removefilelinkBuilder_ == null) {
          if (anyCase_ == 62) {
            return (RemoveFileLinkProto.RemoveFileLink) any_;
          }
          return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        } else {
          if (anyCase_ == 62) {
            return removefilelinkBuilder_.getMessage();
          }
          return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      public Builder setRemovefilelink(RemoveFileLinkProto.RemoveFileLink value) {
        if (removefilelinkBuilder_ == null) {
          // The null check applies only without a field builder. Setting replaces any other active
          // member.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          removefilelinkBuilder_.setMessage(value);
        }
        anyCase_ = 62;
        return this;
      }
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      public Builder setRemovefilelink(
          RemoveFileLinkProto.RemoveFileLink.Builder builderForValue) {
        if (removefilelinkBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue are not seen.
          any_ = builderForValue.build();
          onChanged();
        } else {
          removefilelinkBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 62;
        return this;
      }

      public Builder mergeRemovefilelink(de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink value) {
        if (removefilelinkBuilder_ == null) {
          // The identity check against the default instance skips a needless copy. If the slot
          // holds nothing, holds another member, or holds the shared default, value is taken as
          // is. For example, with anyCase_ 64 set, mergeRemovefilelink(v) leaves any_ == v and
          // anyCase_ 62, and the RemoveFolder value is dropped.
          if (anyCase_ == 62 &&
              any_ != de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.getDefaultInstance()) {
            // Merges into a fresh builder seeded with the current value, because the stored
            // message is immutable. buildPartial does not check required fields, so the merged
            // result may be incomplete.
            any_ = de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.newBuilder((de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          // Notifies any parent builder that this builder's content changed.
          onChanged();
        } else {
          if (anyCase_ == 62) {
            removefilelinkBuilder_.mergeFrom(value);
          } else {
            removefilelinkBuilder_.setMessage(value);
          }
        }
        // The case is switched after the value is stored, so anyCase_ and the stored value end up
        // naming the same member.
        anyCase_ = 62;
        return this;
      }
      /**
       * Only acts if removefilelink is the active member. Clearing a member that is not active
       * leaves any_ and anyCase_ unchanged.
       */
      public Builder clearRemovefilelink() {
        if (removefilelinkBuilder_ == null) {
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
          // The field builder is reset even when another member is active. The case and slot are
          // reset only when this member was active.
          removefilelinkBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes removefilelink the active member and returns its nested builder. Edits to that
       * builder show up in this builder's value.
       */
      public de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.Builder getRemovefilelinkBuilder() {
        return getRemovefilelinkFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLinkOrBuilder getRemovefilelinkOrBuilder() {
        // Reads from the field builder when it exists so the current state is seen without
        // building a message.
        if ((anyCase_ == 62) && (removefilelinkBuilder_ != null)) {
          return removefilelinkBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 62) {
            return (de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink) any_;
          }
          // Never returns null. When another member is active or none is set, callers get the
          // shared default instance.
          return de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }
      }
      // Creates the field builder on first use, moving the current value into it.
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLinkOrBuilder> 
          getRemovefilelinkFieldBuilder() {
        // Runs only once. After this, any_ is no longer used for removefilelink.
        if (removefilelinkBuilder_ == null) {
          // The cast below needs any_ to hold a RemoveFileLink. If another member is active, its
          // value is replaced by the default instance, so that value is lost.
          if (!(anyCase_ == 62)) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
          }
          removefilelinkBuilder_ = new SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLinkOrBuilder>(
                  (de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink) any_,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value. Leaving it in any_ as well would give two copies
          // that could disagree.
          any_ = null;
        }
        // Set on every call, including when the builder already existed. Asking for the builder
        // therefore always selects this member.
        anyCase_ = 62;
        onChanged();;
        return removefilelinkBuilder_;
      }

      /**
       * Returns the active value, or the default instance when member 63 is not active. It never
       * returns null.
       */
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply getRemovefilelinkreply() {
        if (removefilelinkreplyBuilder_ == null) {
          if (anyCase_ == 63) {
            return (de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        } else {
          if (anyCase_ == 63) {
            // With a field builder present, the value is read from the builder, and any_ is not
            // consulted.
            return removefilelinkreplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }
      }
      /**
       * Replaces whatever member was active with removefilelinkreply (case 63). Getters for other
       * members then return their default instances.
       */
      public Builder setRemovefilelinkreply(de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply value) {
        if (removefilelinkreplyBuilder_ == null) {
          // Null is rejected here, in the branch that stores into any_ directly, before anyCase_
          // changes.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          removefilelinkreplyBuilder_.setMessage(value);
        }
        anyCase_ = 63;
        return this;
      }
      /**
       * The builder is built at once, so later changes to builderForValue do not reach this
       * message. build() throws if required fields are missing.
       */
      public Builder setRemovefilelinkreply(
          de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder builderForValue) {
        if (removefilelinkreplyBuilder_ == null) {
          // A null builderForValue fails on this call, before anyCase_ changes.
          any_ = builderForValue.build();
          onChanged();
        } else {
          removefilelinkreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 63;
        return this;
      }
      /**
       * Merges into removefilelinkreply when case 63 is active and holds a non-default value.
       * Otherwise value replaces the slot and the previous member is dropped.
       */
      public Builder mergeRemovefilelinkreply(de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply value) {
        if (removefilelinkreplyBuilder_ == null) {
          if (anyCase_ == 63 &&
              any_ != de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.newBuilder((de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 63) {
            removefilelinkreplyBuilder_.mergeFrom(value);
          } else {
            removefilelinkreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 63;
        return this;
      }
      /**
       * Only affects state when case 63 is active, apart from resetting an existing field builder.
       */
      public Builder clearRemovefilelinkreply() {
        if (removefilelinkreplyBuilder_ == null) {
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
          removefilelinkreplyBuilder_.clear();
        }
        return this;
      }
      /**
       * Selects member 63 and hands out its nested builder. The same lazy creation rules apply as
       * for removefilelink.
       */
      public de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder getRemovefilelinkreplyBuilder() {
        return getRemovefilelinkreplyFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder getRemovefilelinkreplyOrBuilder() {
        if ((anyCase_ == 63) && (removefilelinkreplyBuilder_ != null)) {
          return removefilelinkreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 63) {
            return (de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
        }
      }
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder> 
          getRemovefilelinkreplyFieldBuilder() {
        if (removefilelinkreplyBuilder_ == null) {
          // If another member was active, its value is replaced by the default instance before the
          // cast.
          if (!(anyCase_ == 63)) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.getDefaultInstance();
          }
          removefilelinkreplyBuilder_ = new SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply) any_,
                  getParentForChildren(),
                  isClean());
          // From here on, the builder alone owns the 63 value.
          any_ = null;
        }
        anyCase_ = 63;
        onChanged();;
        return removefilelinkreplyBuilder_;
      }

      /**
       * Returns the active value, or the default instance when case 64 is not active.
       */
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder getRemovefolder() {
        if (removefolderBuilder_ == null) {
          if (anyCase_ == 64) {
            return (de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.getDefaultInstance();
        } else {
          if (anyCase_ == 64) {
            return removefolderBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }
      }
      /**
       * Makes removefolder (case 64) the active member. Null is rejected only when no field
       * builder exists yet.
       */
      public Builder setRemovefolder(de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder value) {
        if (removefolderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          removefolderBuilder_.setMessage(value);
        }
        anyCase_ = 64;
        return this;
      }
      /**
       * Builds immediately; required fields must be present, or build() throws.
       */
      public Builder setRemovefolder(
          de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.Builder builderForValue) {
        if (removefolderBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          removefolderBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 64;
        return this;
      }
      /**
       * Replaces rather than merges unless case 64 is active with a non-default value.
       */
      public Builder mergeRemovefolder(de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder value) {
        if (removefolderBuilder_ == null) {
          if (anyCase_ == 64 &&
              any_ != de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.newBuilder((de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 64) {
            removefolderBuilder_.mergeFrom(value);
          } else {
            removefolderBuilder_.setMessage(value);
          }
        }
        anyCase_ = 64;
        return this;
      }
      /**
       * Resets case and slot only if case 64 is active.
       */
      public Builder clearRemovefolder() {
        if (removefolderBuilder_ == null) {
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
          removefolderBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.Builder getRemovefolderBuilder() {
        return getRemovefolderFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolderOrBuilder getRemovefolderOrBuilder() {
        if ((anyCase_ == 64) && (removefolderBuilder_ != null)) {
          return removefolderBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 64) {
            return (de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.getDefaultInstance();
        }
      }
      /**
       * Creates the field builder once, seeding it with the current value or with the default
       * instance when another member is active.
       */
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.Builder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolderOrBuilder> 
          getRemovefolderFieldBuilder() {
        if (removefolderBuilder_ == null) {
          if (!(anyCase_ == 64)) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.getDefaultInstance();
          }
          removefolderBuilder_ = new SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.Builder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolderOrBuilder>(
                  (de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 64;
        onChanged();;
        return removefolderBuilder_;
      }

      /**
       * Returns the active value, or the default instance when case 65 is not active.
       */
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply getRemovefolderreply() {
        if (removefolderreplyBuilder_ == null) {
          if (anyCase_ == 65) {
            return (de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        } else {
          if (anyCase_ == 65) {
            return removefolderreplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }
      }
      /**
       * Makes removefolderreply (case 65) active. Null is rejected only in the branch without a
       * field builder.
       */
      public Builder setRemovefolderreply(de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply value) {
        if (removefolderreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          removefolderreplyBuilder_.setMessage(value);
        }
        anyCase_ = 65;
        return this;
      }
      public Builder setRemovefolderreply(
          de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.Builder builderForValue) {
        if (removefolderreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          removefolderreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 65;
        return this;
      }
      /**
       * Replaces rather than merges unless case 65 is active with a non-default value.
       */
      public Builder mergeRemovefolderreply(de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply value) {
        if (removefolderreplyBuilder_ == null) {
          if (anyCase_ == 65 &&
              any_ != de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.newBuilder((de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 65) {
            removefolderreplyBuilder_.mergeFrom(value);
          } else {
            removefolderreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 65;
        return this;
      }
      /**
       * Resets case and slot only if case 65 is active.
       */
      public Builder clearRemovefolderreply() {
        if (removefolderreplyBuilder_ == null) {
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
          removefolderreplyBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.Builder getRemovefolderreplyBuilder() {
        return getRemovefolderreplyFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReplyOrBuilder getRemovefolderreplyOrBuilder() {
        if ((anyCase_ == 65) && (removefolderreplyBuilder_ != null)) {
          return removefolderreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 65) {
            return (de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply) any_;
          }
          return de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
        }
      }
      /**
       * Creates the field builder once and then nulls any_, so the builder owns the 65 value.
       */
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.Builder, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReplyOrBuilder> 
          getRemovefolderreplyFieldBuilder() {
        if (removefolderreplyBuilder_ == null) {
          if (!(anyCase_ == 65)) {
            any_ = de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.getDefaultInstance();
          }
          removefolderreplyBuilder_ = new SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.Builder, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 65;
        onChanged();;
        return removefolderreplyBuilder_;
      }

      /**
       * Returns the active value, or the default instance when case 66 is not active.
       */
      @Override
      public de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder getRenamefolder() {
        if (renamefolderBuilder_ == null) {
          if (anyCase_ == 66) {
            return (de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.getDefaultInstance();
        } else {
          if (anyCase_ == 66) {
            return renamefolderBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.getDefaultInstance();
        }
      }
      /**
       * Makes renamefolder (case 66) active. Null is rejected only in the branch without a field
       * builder.
       */
      public Builder setRenamefolder(de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder value) {
        if (renamefolderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          renamefolderBuilder_.setMessage(value);
        }
        anyCase_ = 66;
        return this;
      }
      public Builder setRenamefolder(
          de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.Builder builderForValue) {
        if (renamefolderBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          renamefolderBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 66;
        return this;
      }
      /**
       * Replaces rather than merges unless case 66 is active with a non-default value.
       */
      public Builder mergeRenamefolder(de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder value) {
        if (renamefolderBuilder_ == null) {
          if (anyCase_ == 66 &&
              any_ != de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.newBuilder((de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 66) {
            renamefolderBuilder_.mergeFrom(value);
          } else {
            renamefolderBuilder_.setMessage(value);
          }
        }
        anyCase_ = 66;
        return this;
      }
      /**
       * Resets case and slot only if case 66 is active.
       */
      public Builder clearRenamefolder() {
        if (renamefolderBuilder_ == null) {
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
          renamefolderBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.Builder getRenamefolderBuilder() {
        return getRenamefolderFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolderOrBuilder getRenamefolderOrBuilder() {
        if ((anyCase_ == 66) && (renamefolderBuilder_ != null)) {
          return renamefolderBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 66) {
            return (de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.getDefaultInstance();
        }
      }
      /**
       * Creates the field builder once and then nulls any_, so the builder owns the 66 value.
       */
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.Builder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolderOrBuilder> 
          getRenamefolderFieldBuilder() {
        if (renamefolderBuilder_ == null) {
          if (!(anyCase_ == 66)) {
            any_ = de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.getDefaultInstance();
          }
          renamefolderBuilder_ = new SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.Builder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolderOrBuilder>(
                  (de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 66;
        onChanged();;
        return renamefolderBuilder_;
      }

      /**
       * Returns the active value, or the default instance when case 67 is not active.
       */
      @Override
      public de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply getRenamefolderreply() {
        if (renamefolderreplyBuilder_ == null) {
          if (anyCase_ == 67) {
            return (de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply) any_;
          }
          return de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        } else {
          if (anyCase_ == 67) {
            return renamefolderreplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
        }
      }
      /**
       * Makes renamefolderreply (case 67) active. Null is rejected only in the branch without a
       * field builder.
       */
      public Builder setRenamefolderreply(de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply value) {
        if (renamefolderreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          renamefolderreplyBuilder_.setMessage(value);
        }
        anyCase_ = 67;
        return this;
      }
      /**
       * Builds immediately, so later edits to builderForValue are not seen here.
       */
      public Builder setRenamefolderreply(
          de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply.Builder builderForValue) {
        if (renamefolderreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          renamefolderreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 67;
        return this;
      }

            /**
             * Merges into the current case-67 value, or simply takes value when another case or
             * none is active. Case 67 is selected afterwards either way.
             */
            public Builder mergeRenamefolderreply(RenameFolderReplyProto.RenameFolderReply value) {
                if (renamefolderreplyBuilder_ == null) {
                    // Merge only into a real existing value. The identity check against the shared
                    // default instance skips the copy, because merging into the defaults just
                    // gives the fields of value.
                    if (anyCase_ == 67 &&
                            any_ != RenameFolderReplyProto.RenameFolderReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even if required fields are still
                        // missing; they are checked only when the whole message is built.
                        any_ =
                                RenameFolderReplyProto.RenameFolderReply.newBuilder((RenameFolderReplyProto.RenameFolderReply) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 67) {
                        renamefolderreplyBuilder_.mergeFrom(value);
                    } else {
                        renamefolderreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Resets the oneof only when case 67 is active, and leaves a value of another case
             * alone. A nested builder that exists is cleared in either case.
             */
            public Builder clearRenamefolderreply() {
                if (renamefolderreplyBuilder_ == null) {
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
                    renamefolderreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 67 as a side effect: whatever case was active before reads as unset
             * from then on.
             */
            public RenameFolderReplyProto.RenameFolderReply.Builder getRenamefolderreplyBuilder() {
                return getRenamefolderreplyFieldBuilder().getBuilder();
            }
            /**
             * Never returns null. It gives the live nested builder when one exists, else the
             * stored message, else the default instance when another case is active.
             */
            @Override
            public RenameFolderReplyProto.RenameFolderReplyOrBuilder getRenamefolderreplyOrBuilder() {
                if ((anyCase_ == 67) && (renamefolderreplyBuilder_ != null)) {
                    return renamefolderreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 67) {
                        return (RenameFolderReplyProto.RenameFolderReply) any_;
                    }
                    return RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
                }
            }
            /**
             * Returns the nested builder for case 67 and creates it on the first call.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder>
            getRenamefolderreplyFieldBuilder() {
                // Created lazily on first use. If another case is active, the default instance
                // seeds the new builder instead of that case's value, so only asking for this
                // builder already selects case 67.
                if (renamefolderreplyBuilder_ == null) {
                    if (!(anyCase_ == 67)) {
                        any_ = RenameFolderReplyProto.RenameFolderReply.getDefaultInstance();
                    }
                    // getParentForChildren() links the nested builder to this one, so edits made
                    // through it mark this builder changed.
                    renamefolderreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<RenameFolderReplyProto.RenameFolderReply, RenameFolderReplyProto.RenameFolderReply.Builder, RenameFolderReplyProto.RenameFolderReplyOrBuilder>(
                            (RenameFolderReplyProto.RenameFolderReply) any_,
                            getParentForChildren(),
                            isClean());
                    // From here the nested builder holds the case-67 value. Every accessor checks
                    // for the builder first, so any_ is no longer read for this case.
                    any_ = null;
                }
                // Set on every call, even when the builder already existed, so a later call
                // switches the oneof back to case 67 and marks this builder changed.
                anyCase_ = 67;
                onChanged();
                return renamefolderreplyBuilder_;
            }
            /**
             * Never returns null. Another active case reads as the default instance, and with a
             * nested builder the message is built from that builder's current state.
             */
            @Override
            public ReplyFilePartsRecordProto.ReplyFilePartsRecord getReplyfilepartsrecord() {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 68) {
                        return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                } else {
                    if (anyCase_ == 68) {
                        return replyfilepartsrecordBuilder_.getMessage();
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                }
            }
            /**
             * Replaces whatever case was active. The explicit null check covers only the path
             * without a nested builder.
             */
            public Builder setReplyfilepartsrecord(ReplyFilePartsRecordProto.ReplyFilePartsRecord value) {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    replyfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Stores builderForValue.build() as of this call, so later edits to builderForValue
             * are not seen here. build() rejects missing required fields.
             */
            public Builder setReplyfilepartsrecord(
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder builderForValue) {
                if (replyfilepartsrecordBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    replyfilepartsrecordBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Same merge rule as for case 67. A stored value identical to the default instance is
             * replaced by value rather than copied.
             */
            public Builder mergeReplyfilepartsrecord(ReplyFilePartsRecordProto.ReplyFilePartsRecord value) {
                if (replyfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 68 &&
                            any_ != ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance()) {
                        any_ =
                                ReplyFilePartsRecordProto.ReplyFilePartsRecord.newBuilder((ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 68) {
                        replyfilepartsrecordBuilder_.mergeFrom(value);
                    } else {
                        replyfilepartsrecordBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Leaves another active case untouched. Only case 68 resets the oneof to 0.
             */
            public Builder clearReplyfilepartsrecord() {
                if (replyfilepartsrecordBuilder_ == null) {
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
                    replyfilepartsrecordBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 68 as a side effect, like the other builder accessors.
             */
            public ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder getReplyfilepartsrecordBuilder() {
                return getReplyfilepartsrecordFieldBuilder().getBuilder();
            }
            /**
             * Falls back to the default instance, so callers never see null.
             */
            @Override
            public ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder getReplyfilepartsrecordOrBuilder() {
                if ((anyCase_ == 68) && (replyfilepartsrecordBuilder_ != null)) {
                    return replyfilepartsrecordBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_;
                    }
                    return ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder>
            getReplyfilepartsrecordFieldBuilder() {
                // Lazy takeover as for case 67. The default instance seeds the builder unless case
                // 68 is already active.
                if (replyfilepartsrecordBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = ReplyFilePartsRecordProto.ReplyFilePartsRecord.getDefaultInstance();
                    }
                    replyfilepartsrecordBuilder_ = new com.google.protobuf.SingleFieldBuilder<ReplyFilePartsRecordProto.ReplyFilePartsRecord, ReplyFilePartsRecordProto.ReplyFilePartsRecord.Builder, ReplyFilePartsRecordProto.ReplyFilePartsRecordOrBuilder>(
                            (ReplyFilePartsRecordProto.ReplyFilePartsRecord) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 68;
                onChanged();
                return replyfilepartsrecordBuilder_;
            }
            /**
             * Returns the default instance unless case 69 is active.
             */
            @Override
            public RequestDownloadProto.RequestDownload getRequestdownload() {
                if (requestdownloadBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (RequestDownloadProto.RequestDownload) any_;
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                } else {
                    if (anyCase_ == 69) {
                        return requestdownloadBuilder_.getMessage();
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                }
            }
            /**
             * Selecting case 69 replaces any other case's value, since all cases share any_.
             */
            public Builder setRequestdownload(RequestDownloadProto.RequestDownload value) {
                if (requestdownloadBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestdownloadBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * The value is built once, at this call.
             */
            public Builder setRequestdownload(
                    RequestDownloadProto.RequestDownload.Builder builderForValue) {
                if (requestdownloadBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestdownloadBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Merges only when case 69 already holds a non-default value, and otherwise takes
             * value as is.
             */
            public Builder mergeRequestdownload(RequestDownloadProto.RequestDownload value) {
                if (requestdownloadBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != RequestDownloadProto.RequestDownload.getDefaultInstance()) {
                        any_ =
                                RequestDownloadProto.RequestDownload.newBuilder((RequestDownloadProto.RequestDownload) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 69) {
                        requestdownloadBuilder_.mergeFrom(value);
                    } else {
                        requestdownloadBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 69 is active.
             */
            public Builder clearRequestdownload() {
                if (requestdownloadBuilder_ == null) {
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
                    requestdownloadBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 69.
             */
            public RequestDownloadProto.RequestDownload.Builder getRequestdownloadBuilder() {
                return getRequestdownloadFieldBuilder().getBuilder();
            }
            @Override
            public RequestDownloadProto.RequestDownloadOrBuilder getRequestdownloadOrBuilder() {
                if ((anyCase_ == 69) && (requestdownloadBuilder_ != null)) {
                    return requestdownloadBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (RequestDownloadProto.RequestDownload) any_;
                    }
                    return RequestDownloadProto.RequestDownload.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder>
            getRequestdownloadFieldBuilder() {
                // The first call moves the case-69 value, or the default instance, into the new
                // nested builder.
                if (requestdownloadBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = RequestDownloadProto.RequestDownload.getDefaultInstance();
                    }
                    requestdownloadBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestDownloadProto.RequestDownload, RequestDownloadProto.RequestDownload.Builder, RequestDownloadProto.RequestDownloadOrBuilder>(
                            (RequestDownloadProto.RequestDownload) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 69;
                onChanged();
                return requestdownloadBuilder_;
            }
            /**
             * Returns the default instance unless case 70 is active.
             */
            @Override
            public RequestFilePartsRecordProto.RequestFilePartsRecord getRequestfilepartsrecord() {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 70) {
                        return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                } else {
                    if (anyCase_ == 70) {
                        return requestfilepartsrecordBuilder_.getMessage();
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                }
            }
            /**
             * Selecting case 70 replaces any other case's value.
             */
            public Builder setRequestfilepartsrecord(RequestFilePartsRecordProto.RequestFilePartsRecord value) {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestfilepartsrecordBuilder_.setMessage(value);
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * The value is built once, at this call, and required fields are checked then.
             */
            public Builder setRequestfilepartsrecord(
                    RequestFilePartsRecordProto.RequestFilePartsRecord.Builder builderForValue) {
                if (requestfilepartsrecordBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestfilepartsrecordBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * Merges only into a non-default case-70 value, and otherwise takes value as is.
             */
            public Builder mergeRequestfilepartsrecord(RequestFilePartsRecordProto.RequestFilePartsRecord value) {
                if (requestfilepartsrecordBuilder_ == null) {
                    if (anyCase_ == 70 &&
                            any_ != RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance()) {
                        any_ =
                                RequestFilePartsRecordProto.RequestFilePartsRecord.newBuilder((RequestFilePartsRecordProto.RequestFilePartsRecord) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 70) {
                        requestfilepartsrecordBuilder_.mergeFrom(value);
                    } else {
                        requestfilepartsrecordBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 70;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 70 is active.
             */
            public Builder clearRequestfilepartsrecord() {
                if (requestfilepartsrecordBuilder_ == null) {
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
                    requestfilepartsrecordBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 70.
             */
            public RequestFilePartsRecordProto.RequestFilePartsRecord.Builder getRequestfilepartsrecordBuilder() {
                return getRequestfilepartsrecordFieldBuilder().getBuilder();
            }
            @Override
            public RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder getRequestfilepartsrecordOrBuilder() {
                if ((anyCase_ == 70) && (requestfilepartsrecordBuilder_ != null)) {
                    return requestfilepartsrecordBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 70) {
                        return (RequestFilePartsRecordProto.RequestFilePartsRecord) any_;
                    }
                    return RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder>
            getRequestfilepartsrecordFieldBuilder() {
                // The first call moves the case-70 value, or the default instance, into the new
                // nested builder.
                if (requestfilepartsrecordBuilder_ == null) {
                    if (!(anyCase_ == 70)) {
                        any_ = RequestFilePartsRecordProto.RequestFilePartsRecord.getDefaultInstance();
                    }
                    requestfilepartsrecordBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestFilePartsRecordProto.RequestFilePartsRecord, RequestFilePartsRecordProto.RequestFilePartsRecord.Builder, RequestFilePartsRecordProto.RequestFilePartsRecordOrBuilder>(
                            (RequestFilePartsRecordProto.RequestFilePartsRecord) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 70;
                onChanged();
                return requestfilepartsrecordBuilder_;
            }
            /**
             * Returns the default instance unless case 71 is active.
             */
            @Override
            public RequestNodeListProto.RequestNodeList getRequestnodelist() {
                if (requestnodelistBuilder_ == null) {
                    if (anyCase_ == 71) {
                        return (RequestNodeListProto.RequestNodeList) any_;
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                } else {
                    if (anyCase_ == 71) {
                        return requestnodelistBuilder_.getMessage();
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                }
            }
            /**
             * Selecting case 71 replaces any other case's value.
             */
            public Builder setRequestnodelist(RequestNodeListProto.RequestNodeList value) {
                if (requestnodelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    requestnodelistBuilder_.setMessage(value);
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * The value is built once, at this call.
             */
            public Builder setRequestnodelist(
                    RequestNodeListProto.RequestNodeList.Builder builderForValue) {
                if (requestnodelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    requestnodelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * Merges only into a non-default case-71 value, and otherwise takes value as is.
             */
            public Builder mergeRequestnodelist(RequestNodeListProto.RequestNodeList value) {
                if (requestnodelistBuilder_ == null) {
                    if (anyCase_ == 71 &&
                            any_ != RequestNodeListProto.RequestNodeList.getDefaultInstance()) {
                        any_ =
                                RequestNodeListProto.RequestNodeList.newBuilder((RequestNodeListProto.RequestNodeList) any_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 71) {
                        requestnodelistBuilder_.mergeFrom(value);
                    } else {
                        requestnodelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 71;
                return this;
            }
            /**
             * Has no effect on the oneof unless case 71 is active.
             */
            public Builder clearRequestnodelist() {
                if (requestnodelistBuilder_ == null) {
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
                    requestnodelistBuilder_.clear();
                }
                return this;
            }
            /**
             * Calling this selects case 71.
             */
            public RequestNodeListProto.RequestNodeList.Builder getRequestnodelistBuilder() {
                return getRequestnodelistFieldBuilder().getBuilder();
            }
            @Override
            public RequestNodeListProto.RequestNodeListOrBuilder getRequestnodelistOrBuilder() {
                if ((anyCase_ == 71) && (requestnodelistBuilder_ != null)) {
                    return requestnodelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 71) {
                        return (RequestNodeListProto.RequestNodeList) any_;
                    }
                    return RequestNodeListProto.RequestNodeList.getDefaultInstance();
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder>
            getRequestnodelistFieldBuilder() {
                // The first call moves the case-71 value, or the default instance, into the new
                // nested builder.
                if (requestnodelistBuilder_ == null) {
                    if (!(anyCase_ == 71)) {
                        any_ = RequestNodeListProto.RequestNodeList.getDefaultInstance();
                    }
                    requestnodelistBuilder_ = new com.google.protobuf.SingleFieldBuilder<RequestNodeListProto.RequestNodeList, RequestNodeListProto.RequestNodeList.Builder, RequestNodeListProto.RequestNodeListOrBuilder>(
                            (RequestNodeListProto.RequestNodeList) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 71;
                onChanged();
                return requestnodelistBuilder_;
            }
            /**
             * Returns the default instance unless case 72 is active, so it never returns null.
             */
            @Override
            public RequestPartProto.RequestPart getRequestpart() {
                if (requestpartBuilder_ == null) {
                    if (anyCase_ == 72) {
                        return (RequestPartProto.RequestPart) any_;
                    }
                    return RequestPartProto.RequestPart.getDefaultInstance();
                } else {
                    if (anyCase_ == 72) {
                        return requestpartBuilder_.getMessage();
                    }
                    return RequestPartProto.RequestPart.getDefaultInstance();
                }
            }
 
 
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder setRequestpart(RequestPartProto.RequestPart value) {
            // There are two storage modes. Without a field builder the message sits in any_; with
            // one, the builder holds it and any_ is not used for this case.
            if (requestpartBuilder_ == null) {
              // Null is rejected only on this path; the builder path passes value straight to
              // setMessage.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              requestpartBuilder_.setMessage(value);
            }
            // The case number is written after the value is stored on both paths, and setting this
            // member replaces any other member of the oneof.
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder setRequestpart(
              RequestPartProto.RequestPart.Builder builderForValue) {
            if (requestpartBuilder_ == null) {
              // build() throws for a builder with unset required fields, and the exception leaves
              // any_ and anyCase_ as they were. A null builderForValue fails here with a
              // NullPointerException.
              any_ = builderForValue.build();
              onChanged();
            } else {
              requestpartBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder mergeRequestpart(RequestPartProto.RequestPart value) {
            if (requestpartBuilder_ == null) {
              // The identity check against the shared default instance skips the copy: merging
              // into an empty value is the same as replacing it. Example: any_ is the default
              // instance and value has two fields set, so any_ simply becomes value.
              if (anyCase_ == 72 &&
                  any_ != RequestPartProto.RequestPart.getDefaultInstance()) {
                // buildPartial does not check required fields, so a merge can leave an incomplete
                // message here where build() would throw instead.
                any_ = RequestPartProto.RequestPart.newBuilder((RequestPartProto.RequestPart) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When a different member is active, merging falls back to setMessage, so content
              // from another member never combines with this one.
              if (anyCase_ == 72) {
                requestpartBuilder_.mergeFrom(value);
              } else {
                requestpartBuilder_.setMessage(value);
              }
            }
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder clearRequestpart() {
            if (requestpartBuilder_ == null) {
              // Clearing while another member is active does nothing here: anyCase_ and any_ are
              // left alone and no change is signalled.
              if (anyCase_ == 72) {
                anyCase_ = 0;
                // The reference is dropped so the cleared message is not held.
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 72) {
                anyCase_ = 0;
                any_ = null;
              }
              // The builder is reset whatever the active case; anyCase_ and any_ change only when
              // case 72 was the active one.
              requestpartBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public RequestPartProto.RequestPart.Builder getRequestpartBuilder() {
            // This selects case 72 as a side effect; see getRequestpartFieldBuilder.
            return getRequestpartFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          @Override
          public RequestPartProto.RequestPartOrBuilder getRequestpartOrBuilder() {
            // With a live field builder this returns a view that follows later edits to the
            // builder, not a snapshot.
            if ((anyCase_ == 72) && (requestpartBuilder_ != null)) {
              return (RequestPartProto.RequestPartOrBuilder) requestpartBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 72) {
                // Without a field builder the stored message is returned as it is.
                return (RequestPartProto.RequestPart) any_;
              }
              // No other case is ever answered with null, only with the shared default instance.
              return RequestPartProto.RequestPart.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          private SingleFieldBuilder<
              RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> 
              getRequestpartFieldBuilder() {
            if (requestpartBuilder_ == null) {
              // If another member of the oneof is active, its value in any_ is dropped and the new
              // builder starts from the default instance, so asking for this builder discards
              // whatever member was set before.
              if (!(anyCase_ == 72)) {
                any_ = RequestPartProto.RequestPart.getDefaultInstance();
              }
              // isClean() hands over the parent's state, and getParentForChildren() lets edits
              // made through the child builder be reported to this builder.
              requestpartBuilder_ = new SingleFieldBuilder<RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder>(
                  (RequestPartProto.RequestPart) any_,
                  getParentForChildren(),
                  isClean());
              // From here on requestpartBuilder_ owns the value and any_ stays null while case 72
              // is active, which is why every accessor checks the builder before any_.
              any_ = null;
            }
            // Getting the builder selects case 72 even if nothing is ever written to it, so the
            // previously active member is gone after this call.
            anyCase_ = 72;
            // A change is signalled on every call, including when the builder already existed.
            onChanged();;
            return requestpartBuilder_;
          }

          /**
           * The restore member, case 73, follows the same rules as requestpart. The getter returns
           * the default instance, not null, when another member or none is active; with a field
           * builder, getMessage builds the current content.
           */
          @Override
          public RestoreProto.Restore getRestore() {
            if (restoreBuilder_ == null) {
              if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
              }
              return RestoreProto.Restore.getDefaultInstance();
            } else {
              if (anyCase_ == 73) {
                return restoreBuilder_.getMessage();
              }
              return RestoreProto.Restore.getDefaultInstance();
            }
          }
          /**
           * <code>optional .Restore restore = 73;</code>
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
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder setRestore(
              RestoreProto.Restore.Builder builderForValue) {
            if (restoreBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              restoreBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder mergeRestore(RestoreProto.Restore value) {
            if (restoreBuilder_ == null) {
              // Merging onto the default instance is a plain replace, as for requestpart.
              if (anyCase_ == 73 &&
                  any_ != RestoreProto.Restore.getDefaultInstance()) {
                any_ = RestoreProto.Restore.newBuilder((RestoreProto.Restore) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 73) {
                restoreBuilder_.mergeFrom(value);
              } else {
                restoreBuilder_.setMessage(value);
              }
            }
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder clearRestore() {
            if (restoreBuilder_ == null) {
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
              restoreBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public RestoreProto.Restore.Builder getRestoreBuilder() {
            return getRestoreFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          @Override
          public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
            if ((anyCase_ == 73) && (restoreBuilder_ != null)) {
              return restoreBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
              }
              return RestoreProto.Restore.getDefaultInstance();
            }
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          private SingleFieldBuilder<
              RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> 
              getRestoreFieldBuilder() {
            if (restoreBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 73.
              if (!(anyCase_ == 73)) {
                any_ = RestoreProto.Restore.getDefaultInstance();
              }
              restoreBuilder_ = new SingleFieldBuilder<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder>(
                  (RestoreProto.Restore) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 73;
            onChanged();;
            return restoreBuilder_;
          }

          /**
           * The restorereply member, case 74, follows the same rules as requestpart, and reads
           * outside case 74 return the default instance.
           */
          @Override
          public RestoreReplyProto.RestoreReply getRestorereply() {
            if (restorereplyBuilder_ == null) {
              if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            } else {
              if (anyCase_ == 74) {
                return restorereplyBuilder_.getMessage();
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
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
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder setRestorereply(
              RestoreReplyProto.RestoreReply.Builder builderForValue) {
            if (restorereplyBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              restorereplyBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder mergeRestorereply(RestoreReplyProto.RestoreReply value) {
            if (restorereplyBuilder_ == null) {
              if (anyCase_ == 74 &&
                  any_ != RestoreReplyProto.RestoreReply.getDefaultInstance()) {
                any_ = RestoreReplyProto.RestoreReply.newBuilder((RestoreReplyProto.RestoreReply) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 74) {
                restorereplyBuilder_.mergeFrom(value);
              } else {
                restorereplyBuilder_.setMessage(value);
              }
            }
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder clearRestorereply() {
            if (restorereplyBuilder_ == null) {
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
              restorereplyBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public RestoreReplyProto.RestoreReply.Builder getRestorereplyBuilder() {
            return getRestorereplyFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          @Override
          public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
            if ((anyCase_ == 74) && (restorereplyBuilder_ != null)) {
              return restorereplyBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          private SingleFieldBuilder<
              RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> 
              getRestorereplyFieldBuilder() {
            if (restorereplyBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 74.
              if (!(anyCase_ == 74)) {
                any_ = RestoreReplyProto.RestoreReply.getDefaultInstance();
              }
              restorereplyBuilder_ = new SingleFieldBuilder<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder>(
                  (RestoreReplyProto.RestoreReply) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 74;
            onChanged();;
            return restorereplyBuilder_;
          }

          /**
           * The serverinfo member, case 75, follows the same rules as requestpart, and reads
           * outside case 75 return the default instance.
           */
          @Override
          public ServerInfoProto.ServerInfo getServerinfo() {
            if (serverinfoBuilder_ == null) {
              if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            } else {
              if (anyCase_ == 75) {
                return serverinfoBuilder_.getMessage();
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            }
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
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
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder setServerinfo(
              ServerInfoProto.ServerInfo.Builder builderForValue) {
            if (serverinfoBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              serverinfoBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
            if (serverinfoBuilder_ == null) {
              if (anyCase_ == 75 &&
                  any_ != ServerInfoProto.ServerInfo.getDefaultInstance()) {
                any_ = ServerInfoProto.ServerInfo.newBuilder((ServerInfoProto.ServerInfo) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 75) {
                serverinfoBuilder_.mergeFrom(value);
              } else {
                serverinfoBuilder_.setMessage(value);
              }
            }
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder clearServerinfo() {
            if (serverinfoBuilder_ == null) {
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
              serverinfoBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
            return getServerinfoFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          @Override
          public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if ((anyCase_ == 75) && (serverinfoBuilder_ != null)) {
              return serverinfoBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            }
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          private SingleFieldBuilder<
              ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> 
              getServerinfoFieldBuilder() {
            if (serverinfoBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 75.
              if (!(anyCase_ == 75)) {
                any_ = ServerInfoProto.ServerInfo.getDefaultInstance();
              }
              serverinfoBuilder_ = new SingleFieldBuilder<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                  (ServerInfoProto.ServerInfo) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 75;
            onChanged();;
            return serverinfoBuilder_;
          }

          /**
           * The setfolderpermission member, case 76, follows the same rules as requestpart, and
           * reads outside case 76 return the default instance.
           */
          @Override
          public SetFolderPermissionProto.SetFolderPermission getSetfolderpermission() {
            if (setfolderpermissionBuilder_ == null) {
              if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            } else {
              if (anyCase_ == 76) {
                return setfolderpermissionBuilder_.getMessage();
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder setSetfolderpermission(SetFolderPermissionProto.SetFolderPermission value) {
            if (setfolderpermissionBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              setfolderpermissionBuilder_.setMessage(value);
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder setSetfolderpermission(
              SetFolderPermissionProto.SetFolderPermission.Builder builderForValue) {
            if (setfolderpermissionBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              setfolderpermissionBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder mergeSetfolderpermission(SetFolderPermissionProto.SetFolderPermission value) {
            if (setfolderpermissionBuilder_ == null) {
              if (anyCase_ == 76 &&
                  any_ != SetFolderPermissionProto.SetFolderPermission.getDefaultInstance()) {
                any_ = SetFolderPermissionProto.SetFolderPermission.newBuilder((SetFolderPermissionProto.SetFolderPermission) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 76) {
                setfolderpermissionBuilder_.mergeFrom(value);
              } else {
                setfolderpermissionBuilder_.setMessage(value);
              }
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder clearSetfolderpermission() {
            if (setfolderpermissionBuilder_ == null) {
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
              setfolderpermissionBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public SetFolderPermissionProto.SetFolderPermission.Builder getSetfolderpermissionBuilder() {
            return getSetfolderpermissionFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          @Override
          public SetFolderPermissionProto.SetFolderPermissionOrBuilder getSetfolderpermissionOrBuilder() {
            if ((anyCase_ == 76) && (setfolderpermissionBuilder_ != null)) {
              return (SetFolderPermissionProto.SetFolderPermissionOrBuilder) setfolderpermissionBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          private SingleFieldBuilder<
              SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder> 
              getSetfolderpermissionFieldBuilder() {
            if (setfolderpermissionBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 76.
              if (!(anyCase_ == 76)) {
                any_ = SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
              }
              setfolderpermissionBuilder_ = new SingleFieldBuilder<SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder>(
                  (SetFolderPermissionProto.SetFolderPermission) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 76;
            onChanged();;
            return setfolderpermissionBuilder_;
          }

          /**
           * The setfolderpermissionreply member, case 77, follows the same rules as requestpart,
           * and reads outside case 77 return the default instance.
           */
          @Override
          public SetFolderPermissionReplyOuterClass.SetFolderPermissionReply getSetfolderpermissionreply() {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
              }
              return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            } else {
              if (anyCase_ == 77) {
                return setfolderpermissionreplyBuilder_.getMessage();
              }
              return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder setSetfolderpermissionreply(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply value) {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              setfolderpermissionreplyBuilder_.setMessage(value);
            }
            anyCase_ = 77;
            return this;
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder setSetfolderpermissionreply(
              SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder builderForValue) {
            if (setfolderpermissionreplyBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              setfolderpermissionreplyBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 77;
            return this;
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder mergeSetfolderpermissionreply(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply value) {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (anyCase_ == 77 &&
                  any_ != SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance()) {
                any_ = SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.newBuilder((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When another member is active, the merge acts as a set, so nothing carries over
              // between members.
              if (anyCase_ == 77) {
                setfolderpermissionreplyBuilder_.mergeFrom(value);
              } else {
                setfolderpermissionreplyBuilder_.setMessage(value);
              }
            }
            anyCase_ = 77;
            return this;
          }

          /**
           * Clearing only resets the oneof when field 77 is the present member, so it cannot wipe
           * out a different payload. When the field builder exists, it is emptied regardless of
           * the case.
           */
          public Builder clearSetfolderpermissionreply() {
            if (setfolderpermissionreplyBuilder_ == null) {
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
              // This reset also runs when another member is present. A later
              // getSetfolderpermissionreplyBuilder then starts from an empty value instead of
              // stale data.
              setfolderpermissionreplyBuilder_.clear();
            }
            return this;
          }

          /**
           * Side effect: this makes field 77 the present member. Whatever other payload was set is
           * replaced by an empty SetFolderPermissionReply.
           */
          public de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder getSetfolderpermissionreplyBuilder() {
            return getSetfolderpermissionreplyFieldBuilder().getBuilder();
          }

          /**
           * Read-only view. It returns the live field builder when one exists, so nothing is built
           * just to be inspected.
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder getSetfolderpermissionreplyOrBuilder() {
            if ((anyCase_ == 77) && (setfolderpermissionreplyBuilder_ != null)) {
              return setfolderpermissionreplyBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 77) {
                return (de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
              }
              // Returns the shared default instance, never null, when another member or no member
              // is present.
              return de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            }
          }

          /**
           * Moves field 77 from any_ into a SingleFieldBuilder. Every get...Builder call passes
           * through here.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> 
              getSetfolderpermissionreplyFieldBuilder() {
            if (setfolderpermissionreplyBuilder_ == null) {
              // If another member is present, the builder is seeded with the default instance.
              // This keeps the cast below from hitting a different payload type.
              if (!(anyCase_ == 77)) {
                any_ = de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
              }
              // The parent and its clean flag are passed in so that edits made through the nested
              // builder mark this builder as changed.
              setfolderpermissionreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder>(
                      (de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_,
                      getParentForChildren(),
                      isClean());
              // Ownership has moved to the field builder. Leaving any_ set would keep two copies
              // that could drift apart.
              any_ = null;
            }
            // This is set even on the path where the builder already existed, so asking for the
            // builder always selects this member.
            anyCase_ = 77;
            onChanged();;
            return setfolderpermissionreplyBuilder_;
          }

          /**
           * Never returns null. A different present member yields the default StartUpload, so
           * callers must check the case to tell "absent" from "empty".
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload getStartupload() {
            if (startuploadBuilder_ == null) {
              if (anyCase_ == 78) {
                return (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            } else {
              if (anyCase_ == 78) {
                return startuploadBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            }
          }

          /**
           * Replaces whatever payload was present and makes field 78 present.
           */
          public Builder setStartupload(de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload value) {
            if (startuploadBuilder_ == null) {
              // The null check runs before any field is touched. A null value therefore leaves the
              // builder unchanged.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              startuploadBuilder_.setMessage(value);
            }
            // The case is written last on both paths. It is set only after the value has been
            // stored successfully.
            anyCase_ = 78;
            return this;
          }

          /**
           * Takes a snapshot through build(), which throws if the given builder is missing
           * required fields. Later edits to that builder do not reach this message.
           */
          public Builder setStartupload(
              de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder builderForValue) {
            if (startuploadBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              startuploadBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 78;
            return this;
          }

          /**
           * Merges into the present StartUpload, or simply adopts value when field 78 is not
           * present or holds only the default.
           */
          public Builder mergeStartupload(de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload value) {
            if (startuploadBuilder_ == null) {
              // The reference comparison with the shared default instance is intentional. Merging
              // into an empty default would produce the same fields as value, so value is stored
              // directly and the copy is skipped.
              if (anyCase_ == 78 &&
                  any_ != de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance()) {
                // buildPartial is used so that a merge result lacking required fields does not
                // throw here. Such a check belongs to the final build of the outer message.
                any_ = de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.newBuilder((de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When another member is present, its contents must not leak into field 78. The
              // field builder therefore takes value whole instead of merging.
              if (anyCase_ == 78) {
                startuploadBuilder_.mergeFrom(value);
              } else {
                startuploadBuilder_.setMessage(value);
              }
            }
            anyCase_ = 78;
            return this;
          }

          /**
           * Field 78: the same rule as clearSetfolderpermissionreply. Only a present StartUpload
           * is removed, while an existing field builder is always emptied.
           */
          public Builder clearStartupload() {
            if (startuploadBuilder_ == null) {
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
              startuploadBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects field 78 as the present member. Any other payload is discarded.
           */
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder getStartuploadBuilder() {
            return getStartuploadFieldBuilder().getBuilder();
          }

          /**
           * Returns the field builder's live view when one exists. Otherwise it returns the stored
           * value or the default instance.
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder getStartuploadOrBuilder() {
            if ((anyCase_ == 78) && (startuploadBuilder_ != null)) {
              return startuploadBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 78) {
                return (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            }
          }

          /**
           * Field 78: the same hand-over as getSetfolderpermissionreplyFieldBuilder. Afterwards
           * any_ is null and the field builder is the only owner.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload, de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder, de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder> 
              getStartuploadFieldBuilder() {
            if (startuploadBuilder_ == null) {
              if (!(anyCase_ == 78)) {
                any_ = de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
              }
              startuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload, de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder, de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_,
                      getParentForChildren(),
                      isClean());
              // The only reference now lives in startuploadBuilder_.
              any_ = null;
            }
            // Reading through getStartuploadBuilder also counts as a change, which is why
            // onChanged follows.
            anyCase_ = 78;
            onChanged();;
            return startuploadBuilder_;
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload getStopupload() {
            if (stopuploadBuilder_ == null) {
              if (anyCase_ == 79) {
                return (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            } else {
              if (anyCase_ == 79) {
                return stopuploadBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            }
          }

          /**
           * Replaces any present payload with a StopUpload. A null value throws before any state
           * changes.
           */
          public Builder setStopupload(de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload value) {
            if (stopuploadBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              stopuploadBuilder_.setMessage(value);
            }
            anyCase_ = 79;
            return this;
          }

          /**
           * Stores a snapshot built from builderForValue. Later changes to that builder are not
           * seen here.
           */
          public Builder setStopupload(
              de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder builderForValue) {
            if (stopuploadBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              stopuploadBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 79;
            return this;
          }

          /**
           * Merges only when field 79 is already present with a non-default value. In every other
           * case value replaces the payload.
           */
          public Builder mergeStopupload(de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload value) {
            if (stopuploadBuilder_ == null) {
              if (anyCase_ == 79 &&
                  any_ != de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.newBuilder((de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 79) {
                stopuploadBuilder_.mergeFrom(value);
              } else {
                stopuploadBuilder_.setMessage(value);
              }
            }
            anyCase_ = 79;
            return this;
          }

          public Builder clearStopupload() {
            if (stopuploadBuilder_ == null) {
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
              stopuploadBuilder_.clear();
            }
            return this;
          }

          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder getStopuploadBuilder() {
            return getStopuploadFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder getStopuploadOrBuilder() {
            if ((anyCase_ == 79) && (stopuploadBuilder_ != null)) {
              return stopuploadBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 79) {
                return (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            }
          }

          /**
           * Hands field 79 over to a field builder, seeding it with the default instance if
           * another member was present.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload, de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder, de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder> 
              getStopuploadFieldBuilder() {
            if (stopuploadBuilder_ == null) {
              if (!(anyCase_ == 79)) {
                any_ = de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
              }
              stopuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload, de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder, de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 79;
            onChanged();;
            return stopuploadBuilder_;
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage getStringmessage() {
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
           * Makes field 80 present. A null value throws before any state changes.
           */
          public Builder setStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
            if (stringmessageBuilder_ == null) {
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

          public Builder setStringmessage(
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder builderForValue) {
            if (stringmessageBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              stringmessageBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 80;
            return this;
          }

          /**
           * Merging into a default or absent StringMessage stores value directly, because
           * combining it with empty fields would give the same result.
           */
          public Builder mergeStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
            if (stringmessageBuilder_ == null) {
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

          public Builder clearStringmessage() {
            if (stringmessageBuilder_ == null) {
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

          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
            return getStringmessageFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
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
           * After this call any_ is null and the StringMessage lives only in
           * stringmessageBuilder_.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> 
              getStringmessageFieldBuilder() {
            if (stringmessageBuilder_ == null) {
              if (!(anyCase_ == 80)) {
                any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
              }
              stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 80;
            onChanged();;
            return stringmessageBuilder_;
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
            if (syncprofileconfigurationBuilder_ == null) {
              if (anyCase_ == 81) {
                return (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            } else {
              if (anyCase_ == 81) {
                return syncprofileconfigurationBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }
          }

          /**
           * Makes field 81 present and discards any other payload. A null value leaves the builder
           * untouched.
           */
          public Builder setSyncprofileconfiguration(de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration value) {
            if (syncprofileconfigurationBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              syncprofileconfigurationBuilder_.setMessage(value);
            }
            anyCase_ = 81;
            return this;
          }

          public Builder setSyncprofileconfiguration(
              de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder builderForValue) {
            if (syncprofileconfigurationBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              syncprofileconfigurationBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 81;
            return this;
          }

          /**
           * If a different member is present, value replaces it rather than being merged with it.
           */
          public Builder mergeSyncprofileconfiguration(de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration value) {
            if (syncprofileconfigurationBuilder_ == null) {
              if (anyCase_ == 81 &&
                  any_ != de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder((de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 81) {
                syncprofileconfigurationBuilder_.mergeFrom(value);
              } else {
                syncprofileconfigurationBuilder_.setMessage(value);
              }
            }
            anyCase_ = 81;
            return this;
          }

          public Builder clearSyncprofileconfiguration() {
            if (syncprofileconfigurationBuilder_ == null) {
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
              syncprofileconfigurationBuilder_.clear();
            }
            return this;
          }

          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder getSyncprofileconfigurationBuilder() {
            return getSyncprofileconfigurationFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
            if ((anyCase_ == 81) && (syncprofileconfigurationBuilder_ != null)) {
              return syncprofileconfigurationBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 81) {
                return (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }
          }

          /**
           * Seeds the field builder with the default instance unless field 81 is already present,
           * then selects field 81.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> 
              getSyncprofileconfigurationFieldBuilder() {
            if (syncprofileconfigurationBuilder_ == null) {
              if (!(anyCase_ == 81)) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
              }
              syncprofileconfigurationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder>(
                      (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 81;
            onChanged();;
            return syncprofileconfigurationBuilder_;
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile getSyncprofile() {
            if (syncprofileBuilder_ == null) {
              if (anyCase_ == 82) {
                return (de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance();
            } else {
              if (anyCase_ == 82) {
                return syncprofileBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance();
            }
          }

          /**
           * Makes field 82 present. The case is written only after the value is stored.
           */
          public Builder setSyncprofile(de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile value) {
            if (syncprofileBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              syncprofileBuilder_.setMessage(value);
            }
            anyCase_ = 82;
            return this;
          }

          public Builder setSyncprofile(
              de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.Builder builderForValue) {
            if (syncprofileBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              syncprofileBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 82;
            return this;
          }

          /**
           * A merge copies through newBuilder and buildPartial only when a non-default SyncProfile
           * is already present. In every other case value is stored directly.
           */
          public Builder mergeSyncprofile(de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile value) {
            if (syncprofileBuilder_ == null) {
              if (anyCase_ == 82 &&
                  any_ != de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.newBuilder((de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 82) {
                syncprofileBuilder_.mergeFrom(value);
              } else {
                syncprofileBuilder_.setMessage(value);
              }
            }
            anyCase_ = 82;
            return this;
          }

          public Builder clearSyncprofile() {
            if (syncprofileBuilder_ == null) {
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
              syncprofileBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects field 82 as the present member, replacing any other payload with an empty
           * SyncProfile.
           */
          public de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.Builder getSyncprofileBuilder() {
            return getSyncprofileFieldBuilder().getBuilder();
          }
}



        // @@protoc_insertion_point(class_scope:AnyMessage)
        private static final AnyMessage DEFAULT_INSTANCE;
        static {
            // Created once when the class loads; every message built from newBuilder() starts from
            // this instance, so it is never changed.
            DEFAULT_INSTANCE = new AnyMessage();
        }
}

  /**
   * Assigned exactly once, in the static initializer below, after the file descriptor has been
   * built. Anything that reads it before class initialization finishes would see null.
   * <p>
   * Shared by every AnyMessage and its Builder; both getDescriptor and getDescriptorForType
   * return it.
   */
  private static  Descriptors.Descriptor
    internal_static_AnyMessage_descriptor;
  /**
   * Binds the message's fields to accessor methods by name. It is built in the static initializer,
   * right after the descriptor it wraps.
   * <p>
   * Reflection table used by internalGetFieldAccessorTable; its accessors are bound on first
   * use, not at class load.
   */
  private static  GeneratedMessage.FieldAccessorTable
    internal_static_AnyMessage_fieldAccessorTable;

  /**
   * Set only from inside the assigner callback below. It is therefore non-null only after
   * internalBuildGeneratedFileFrom has run that callback.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema file, split into concatenated literals only to stay within
    // Java's limits on string constants. It must be kept byte for byte; any change makes the
    // descriptor build fail during class initialization. A failure there leaves the whole class
    // unusable (ExceptionInInitializerError on first use).
    String[] descriptorData = {
      "\n\025AnyMessageProto.proto\032\030AbortDownloadPr" +
      "oto.proto\032\026AbortUploadProto.proto\032\025Access" +
      "ModeProto.proto\032\031AccountDetailsProto.pro" +
      "to\032\026AccountInfoProto.proto\032\022AccountProto" +
      ".proto\032\036AccountStateChangedProto.proto\032#" +
      "ConfigurationLoadRequestProto.proto\032\027Cre" +
      "ateFolderProto.proto\032\034CreateFolderReplyP" +
      "roto.proto\032\024DataRangeProto.proto\032\030Direct" +
      "oryInfoProto.proto\032\031DownloadQueuedProto." +
      "proto\032\024FileChunkProto.proto\032\023FileInfoPr" +
      "oto.proto\032\023FileListProto.proto\032\032FileList" +
      "RequestProto.proto\032\032FilePartsRecordProto." +
      "proto\032\035FolderFilesChangedProto.proto\032\025Fo" +
      "lderInfoProto.proto\032\025FolderListProto.pro" +
      "to\032\034GetAccountDetailsProto.proto\032!GetAcc" +
      "ountDetailsReplyProto.proto\032\037GetArchived" +
      "FileInfosProto.proto\032$GetArchivedFileInf" +
      "osReplyProto.proto\032\026GetFileLinkProto.pro" +
      "to\032\033GetFileLinkReplyProto.proto\032\020GroupPr" +
      "oto.proto\032\035HandshakeCompletedProto.proto" +
      "\032\024HasJoinedProto.proto\032\031HasJoinedReplyP" +
      "roto.proto\032\030HasPermissionProto.proto\032\035Ha" +
      "sPermissionReplyProto.proto\032\023IdentityPro" +
      "to.proto\032\030IdentityReplyProto.proto\032\025Invi" +
      "tationProto.proto\032\025KnownNodesProto.proto" +
      "\032\020LoginProto.proto\032\025LoginReplyProto.prot" +
      "o\032\021LogoutProto.proto\032\026LogoutReplyProto.p" +
      "roto\032\025MemberInfoProto.proto\032\022MessageProt" +
      "o.proto\032\030NodesCriteriaProto.proto\032$Onlin" +
      "eStorageSubscriptionProto.proto\032\023PartInfo" +
      "Proto.proto\032\025PermissionProto.proto\032\017Ping" +
      "Proto.proto\032\017PongProto.proto\032\022ProblemPro" +
      "to.proto\032\023RegisterProto.proto\032\030RegisterR" +
      "eplyProto.proto\032\031RemoveFileLinkProto.pro" +
      "to\032\036RemoveFileLinkReplyProto.proto\032\027Remo" +
      "veFolderProto.proto\032\034RemoveFolderReplyPr" +
      "oto.proto\032\027RenameFolderProto.proto\032\034Renam" +
      "eFolderReplyProto.proto\032\037ReplyFilePartsR" +
      "ecordProto.proto\032\032RequestDownloadProto.p" +
      "roto\032!RequestFilePartsRecordProto.proto\032" +
      "\032RequestNodeListProto.proto\032\026RequestPart" +
      "Proto.proto\032\022RestoreProto.proto\032\027Restore" +
      "ReplyProto.proto\032\025ServerInfoProto.proto\032" +
      "\036SetFolderPermissionProto.proto\032\036SetFold" +
      "erPermissionReply.proto\032\026StartUploadProt" +
      "o.proto\032\025StopUploadProto.proto\032\030StringMe" +
      "ssageProto.proto\032#SyncProfileConfigurati" +
      "onProto.proto\032\026SyncProfileProto.proto\032\031T" +
      "ransferStatusProto.proto\"\210\030\n\nAnyMessage\022" +
      "\021\n\tclazzName\030\001 \001(\t\022\'\n\rabortdownload\030\n \001" +
      "(\0132\016.AbortDownloadH\000\022#\n\013abortupload\030\013 \001" +
      "(\0132\014.AbortUploadH\000\022!\n\naccessmode\030\014 \001(\0132" +
      "\013.AccessModeH\000\022)\n\016accountdetails\030\r \001(\0132\017" +
      ".AccountDetailsH\000\022#\n\013accountinfo\030\016 \001(\0132\014" +
      ".AccountInfoH\000\022\033\n\007account\030\017 \001(\0132\010.Accoun" +
      "tH\000\0223\n\023accountstatechanged\030\020 \001(\0132\024.Accou" +
      "ntStateChangedH\000\022=\n\030configurationloadreq" +
      "uest\030\021 \001(\0132\031.ConfigurationLoadRequestH\000\022" +
      "%\n\014createfolder\030\022 \001(\0132\r.CreateFolderH\000\022/" +
      "\n\021createfolderreply\030\023 \001(\0132\022.CreateFolder" +
      "ReplyH\000\022\037\n\tdatarange\030\024 \001(\0132\n.DataRangeH\000" +
      "\022\'\n\rdirectoryinfo\030\025 \001(\0132\016.DirectoryInfoH" +
      "\000\022)\n\016downloadqueued\030\026 \001(\0132\017.DownloadQueu" +
      "edH\000\022\037\n\tfilechunk\030\027 \001(\0132\n.FileChunkH\000\022\035\n" +
      "\010fileinfo\030\030 \001(\0132\t.FileInfoH\000\022\035\n\010filelist" +
      "\030\031 \001(\0132\t.FileListH\000\022+\n\017filelistrequest\030\032" +
      " \001(\0132\020.FileListRequestH\000\022+\n\017filepartsrec" +
      "ord\030\033 \001(\0132\020.FilePartsRecordH\000\0221\n\022folderf" +
      "ileschanged\030\034 \001(\0132\023.FolderFilesChangedH\000" +
      "\022!\n\nfolderinfo\030\035 \001(\0132\013.FolderInfoH\000\022!\n\n" +
      "folderlist\030\036 \001(\0132\013.FolderListH\000\022/\n\021getac" +
      "countdetails\030\037 \001(\0132\022.GetAccountDetailsH\000" +
      "\0229\n\026getaccountdetailsreply\030  \001(\0132\027.GetAc" +
      "countDetailsReplyH\000\0225\n\024getarchivedfileinf" +
      "os\030! \001(\0132\025.GetArchivedFileInfosH\000\022?\n\031get" +
      "archivedfileinfosreply\030\" \001(\0132\032.GetArchive" +
      "dFileInfosReplyH\000\022#\n\013getfilelink\030# \001(\0132\014." +
      "GetFileLinkH\000\022-\n\020getfilelinkreply\030$ \001(\0132" +
      "\021.GetFileLinkReplyH\000\022\027\n\005group\030% \001(\0132\006.Gro" +
      "upH\000\0221\n\022handshakecompleted\030& \001(\0132\023.Handsh" +
      "akeCompletedH\000\022\037\n\thasjoined\030\' \001(\0132\n.HasJo" +
      "inedH\000\022)\n\016hasjoinedreply\030( \001(\0132\017.HasJoine" +
      "dReplyH\000\022\'\n\rhaspermission\030) \001(\0132\016.HasPer" +
      "missionH\000\0221\n\022haspermissionreply\030* \001(\0132\023." +
      "HasPermissionReplyH\000\022\035\n\010identity\030+ \001(\0132\t" +
      ".IdentityH\000\022\'\n\ridentityreply\030, \001(\0132\016.Iden" +
      "tityReplyH\000\022!\n\ninvitation\030- \001(\0132\013.Invita" +
      "tionH\000\022!\n\nknownnodes\030. \001(\0132\013.KnownNodesH" +
      "\000\022\027\n\005login\030/ \001(\0132\006.LoginH\000\022!\n\nloginreply\030" +
      "0 \001(\0132\013.LoginReplyH\000\022\031\n\006logout\0301 \001(\0132\007.Lo" +
      "goutH\000\022#\n\013logoutreply\0302 \001(\0132\014.LogoutReply" +
      "H\000\022!\n\nmemberinfo\0303 \001(\0132\013.MemberInfoH\000\022\033\n" +
      "\007message\0304 \001(\0132\010.MessageH\000\022\'\n\rnodescrite" +
      "ria\0305 \001(\0132\016.NodesCriteriaH\000\022?\n\031onlinesto" +
      "ragesubscription\0306 \001(\0132\032.OnlineStorageSu" +
      "bscriptionH\000\022\035\n\010partinfo\0307 \001(\0132\t.PartInfo" +
      "H\000\022!\n\npermission\0308 \001(\0132\013.PermissionH\000\022\025\n\004" +
      "ping\0309 \001(\0132\005.PingH\000\022\025\n\004pong\030: \001(\0132\005.PongH" +
      "\000\022\033\n\007problem\030; \001(\0132\010.ProblemH\000\022\035\n\010regist" +
      "er\030< \001(\0132\t.RegisterH\000\022\'\n\rregisterreply\030=" +
      " \001(\0132\016.RegisterReplyH\000\022)\n\016removefilelink" +
      "\030> \001(\0132\017.RemoveFileLinkH\000\0223\n\023removefilel" +
      "inkreply\030? \001(\0132\024.RemoveFileLinkReplyH\000\022%" +
      "\n\014removefolder\030@ \001(\0132\r.RemoveFolderH\000\022/\n" +
      "\021removefolderreply\030A \001(\0132\022.RemoveFolderR" +
      "eplyH\000\022%\n\014renamefolder\030B \001(\0132\r.RenameFold" +
      "erH\000\022/\n\021renamefolderreply\030C \001(\0132\022.Rename" +
      "FolderReplyH\000\0225\n\024replyfilepartsrecord\030D " +
      "\001(\0132\025.ReplyFilePartsRecordH\000\022+\n\017requestd" +
      "ownload\030E \001(\0132\020.RequestDownloadH\000\0229\n\026requ" +
      "estfilepartsrecord\030F \001(\0132\027.RequestFilePa" +
      "rtsRecordH\000\022+\n\017requestnodelist\030G \001(\0132\020.Re" +
      "questNodeListH\000\022#\n\013requestpart\030H \001(\0132\014.Re" +
      "questPartH\000\022\033\n\007restore\030I \001(\0132\010.RestoreH\000\022" +
      "%\n\014restorereply\030J \001(\0132\r.RestoreReplyH\000\022!\n" +
      "\nserverinfo\030K \001(\0132\013.ServerInfoH\000\0223\n\023setfo" +
      "lderpermission\030L \001(\0132\024.SetFolderPermissi" +
      "onH\000\022=\n\030setfolderpermissionreply\030M \001(\0132\031." +
      "SetFolderPermissionReplyH\000\022#\n\013startupload" +
      "\030N \001(\0132\014.StartUploadH\000\022!\n\nstopupload\030O \001(" +
      "\0132\013.StopUploadH\000\022\'\n\rstringmessage\030P \001(\0132" +
      "\016.StringMessageH\000\022=\n\030syncprofileconfigur" +
      "ation\030Q \001(\0132\031.SyncProfileConfigurationH\000" +
      "\022#\n\013syncprofile\030R \001(\0132\014.SyncProfileH\000\022)\n\016" +
      "transferstatus\030S \001(\0132\017.TransferStatusH\000B" +
      "\005\n\003anyB \n\036de.dal33t.powerfolder.protocolb" +
      "\006proto3"
    };
    // The protobuf runtime calls this with the freshly built root descriptor. Storing it here is
    // what makes getDescriptor() work afterwards. Returning null tells the runtime there is no
    // extension registry to re-parse options with, which matches registerAllExtensions adding
    // nothing.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Every file the serialized data depends on must be supplied here, already built. Each
    // getDescriptor() call also runs that class's static initializer first, so dependencies are
    // always complete before this file is linked against them. If one is left out or mismatched,
    // the build throws and this class fails to initialize.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          de.prinonor.powerfolder.protocol.AbortDownloadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AbortUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccessModeProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountDetailsProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.CreateFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.CreateFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileChunkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetAccountDetailsProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetFileLinkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GetFileLinkReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.GroupProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasJoinedProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasJoinedReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasPermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.HasPermissionReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.InvitationProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.KnownNodesProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LoginProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LogoutProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.LogoutReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.MessageProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.NodesCriteriaProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PartInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PingProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.PongProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ProblemProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RegisterProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RegisterReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFileLinkProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RenameFolderProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RenameFolderReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ReplyFilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestDownloadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestFilePartsRecordProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestNodeListProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RequestPartProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RestoreProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.RestoreReplyProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SetFolderPermissionProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.getDescriptor(),
          de.prinonor.powerfolder.protocol.StartUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.StopUploadProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.SyncProfileProto.getDescriptor(),
          de.prinonor.powerfolder.protocol.TransferStatusProto.getDescriptor(),
        }, assigner);
    // Index 0 relies on AnyMessage being the first message type declared in the file. Reordering
    // the schema without updating this index would bind the wrong type.
    internal_static_AnyMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are paired with the descriptor's fields by position: first every field in
    // declaration order, then the oneof names. Here that is ClazzName, 74 message-typed fields,
    // and the oneof "Any", 1 + 74 + 1 = 76 entries. Adding, removing or reordering a field in the
    // data above without the same change here misaligns every accessor after that point.
    internal_static_AnyMessage_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_AnyMessage_descriptor,
        new String[] { "ClazzName", "Abortdownload", "Abortupload", "Accessmode", "Accountdetails", "Accountinfo", "Account", "Accountstatechanged", "Configurationloadrequest", "Createfolder", "Createfolderreply", "Datarange", "Directoryinfo", "Downloadqueued", "Filechunk", "Fileinfo", "Filelist", "Filelistrequest", "Filepartsrecord", "Folderfileschanged", "Folderinfo", "Folderlist", "Getaccountdetails", "Getaccountdetailsreply", "Getarchivedfileinfos", "Getarchivedfileinfosreply", "Getfilelink", "Getfilelinkreply", "Group", "Handshakecompleted", "Hasjoined", "Hasjoinedreply", "Haspermission", "Haspermissionreply", "Identity", "Identityreply", "Invitation", "Knownnodes", "Login", "Loginreply", "Logout", "Logoutreply", "Memberinfo", "Message", "Nodescriteria", "Onlinestoragesubscription", "Partinfo", "Permission", "Ping", "Pong", "Problem", "Register", "Registerreply", "Removefilelink", "Removefilelinkreply", "Removefolder", "Removefolderreply", "Renamefolder", "Renamefolderreply", "Replyfilepartsrecord", "Requestdownload", "Requestfilepartsrecord", "Requestnodelist", "Requestpart", "Restore", "Restorereply", "Serverinfo", "Setfolderpermission", "Setfolderpermissionreply", "Startupload", "Stopupload", "Stringmessage", "Syncprofileconfiguration", "Syncprofile", "Transferstatus", "Any", });
    // The returned descriptors are discarded. These calls only guarantee that every dependency
    // class has finished its own static initialization by the time this class is ready.
    de.prinonor.powerfolder.protocol.AbortDownloadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AbortUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccessModeProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountDetailsProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountProto.getDescriptor();
    de.prinonor.powerfolder.protocol.AccountStateChangedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.getDescriptor();
    de.prinonor.powerfolder.protocol.CreateFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.CreateFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DataRangeProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DirectoryInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.DownloadQueuedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileChunkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FileListRequestProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderFilesChangedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.FolderListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetAccountDetailsProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetAccountDetailsReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetArchivedFileInfosProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetArchivedFileInfosReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetFileLinkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GetFileLinkReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.GroupProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HandshakeCompletedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasJoinedProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasJoinedReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasPermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.HasPermissionReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.IdentityProto.getDescriptor();
    de.prinonor.powerfolder.protocol.IdentityReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.InvitationProto.getDescriptor();
    de.prinonor.powerfolder.protocol.KnownNodesProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LoginProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LoginReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LogoutProto.getDescriptor();
    de.prinonor.powerfolder.protocol.LogoutReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.MemberInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.MessageProto.getDescriptor();
    de.prinonor.powerfolder.protocol.NodesCriteriaProto.getDescriptor();
    de.prinonor.powerfolder.protocol.OnlineStorageSubscriptionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PartInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PingProto.getDescriptor();
    de.prinonor.powerfolder.protocol.PongProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ProblemProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RegisterProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RegisterReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFileLinkProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RenameFolderProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RenameFolderReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ReplyFilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestDownloadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestFilePartsRecordProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestNodeListProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RequestPartProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RestoreProto.getDescriptor();
    de.prinonor.powerfolder.protocol.RestoreReplyProto.getDescriptor();
    de.prinonor.powerfolder.protocol.ServerInfoProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SetFolderPermissionProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.getDescriptor();
    de.prinonor.powerfolder.protocol.StartUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.StopUploadProto.getDescriptor();
    de.prinonor.powerfolder.protocol.StringMessageProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.getDescriptor();
    de.prinonor.powerfolder.protocol.SyncProfileProto.getDescriptor();
    de.prinonor.powerfolder.protocol.TransferStatusProto.getDescriptor();
  }
}

