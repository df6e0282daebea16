package de.prinonor.powerfolder.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Outer holder class; AnyMessage below is the only member it declares.
 */
public final class AnyMessageProto {

    /**
     * Envelope with a class-name string (field 1) and at most one of many message payloads (fields
     * 10 to 80). All payloads share the single any_ slot, so reading a new payload replaces the
     * old one unless they are the same field.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * 0 means no payload has been read. Otherwise it equals the payload's field number, 10 to
         * 80. Every cast of any_ in the parser is guarded by this value, so it must always match
         * the type stored in any_.
         */
        private int anyCase_ = 0;
        /**
         * Typed as Object because it holds whichever payload type anyCase_ names. It stays null
         * while anyCase_ is 0.
         */
        private Object any_;
        /**
         * Declared Object and volatile. The parser below only ever stores a String here.
         */
        private volatile Object clazzName_;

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
    }
}
