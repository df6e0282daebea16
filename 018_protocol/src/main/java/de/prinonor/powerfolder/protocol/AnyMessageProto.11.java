package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

public final class AnyMessageProto {

    /**
     * A wrapper message in which at most one of several payload messages is set at a time.
     */
    public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * anyCase_ holds the field number of the member currently set in the "any" group, or 0
         * when none is set. any_ holds that member's value and has meaning only while anyCase_ is
         * non-zero.
         */
        private int anyCase_ = 0;
        private Object any_;

        public static final class Builder extends GeneratedMessage.Builder<AnyMessage.Builder> implements AnyMessageOrBuilder {

            /**
             * This is the same pairing as in the message, with one addition. For a member whose
             * field builder exists, any_ is null and the value lives in that builder. Case numbers
             * used: 19 create folder reply, 20 data range, 21 directory info, 22 download queued,
             * 23 file chunk, 24 file info.
             */
            private int anyCase_ = 0;
            private Object any_;
            /**
             * Each field builder is created on the first request for a nested builder and is never
             * discarded. It can therefore exist while its member is not the selected one, which is
             * why every accessor checks anyCase_ as well.
             */
            private SingleFieldBuilder<CreateFolderReplyProto.CreateFolderReply, CreateFolderReplyProto.CreateFolderReply.Builder, CreateFolderReplyProto.CreateFolderReplyOrBuilder> createfolderreplyBuilder_;
            private SingleFieldBuilder<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilder<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private SingleFieldBuilder<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilder<FileChunkProto.FileChunk, FileChunkProto.FileChunk.Builder, FileChunkProto.FileChunkOrBuilder> filechunkBuilder_;
            private SingleFieldBuilder<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;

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

        }

    }

}
