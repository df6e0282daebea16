package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Generated protocol class for AnyMessage. Its builder holds the oneof accessors for the file info,
 * file list, file list request, file parts record, folder files changed and folder info messages.
 */
public final class AnyMessageProto {

    /**
     * Message whose oneof holds at most one of six nested messages, tagged by field numbers 24 to
     * 29: file info, file list, file list request, file parts record, folder files changed and
     * folder info, in that order.
     */
    public static final class AnyMessage extends
            GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * Field number of the set oneof member, or 0 when none is set. It decides which type the
         * getters cast any_ to.
         */
        private int anyCase_ = 0;
        /**
         * Holds the message of the member named by anyCase_. Its runtime type must match that
         * case, or the getters' casts fail.
         */
        private Object any_;

        /**
         * Mutable counterpart. A member's value lives either directly in any_ or, once its field
         * builder has been requested, inside that SingleFieldBuilder. Every accessor checks which
         * of the two holds it before reading.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder {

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
                    }
                    fileinfoBuilder_.setMessage(value);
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
                    }
                    filelistBuilder_.setMessage(value);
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
                    }
                    filelistrequestBuilder_.setMessage(value);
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
                    }
                    filepartsrecordBuilder_.setMessage(value);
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
                    }
                    folderfileschangedBuilder_.setMessage(value);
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
                    }
                    folderinfoBuilder_.setMessage(value);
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

            // Field number of the oneof member that is set, 0 when none is set.
            private int anyCase_ = 0;
            /**
             * Holds the selected member's message only while that member has no field builder.
             * Once the builder exists, any_ is null and the value lives there.
             */
            private Object any_;
            /**
             * Each field builder is created lazily by its getXFieldBuilder method and kept
             * afterwards, even after another member is selected. Getters then ignore it because
             * anyCase_ no longer names its field.
             */
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfo.Builder, de.prinonor.powerfolder.protocol.FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListProto.FileList, de.prinonor.powerfolder.protocol.FileListProto.FileList.Builder, de.prinonor.powerfolder.protocol.FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequest.Builder, de.prinonor.powerfolder.protocol.FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecord.Builder, de.prinonor.powerfolder.protocol.FilePartsRecordProto.FilePartsRecordOrBuilder> filepartsrecordBuilder_;
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChanged.Builder, de.prinonor.powerfolder.protocol.FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
            private SingleFieldBuilder<de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
        }

    }

}
