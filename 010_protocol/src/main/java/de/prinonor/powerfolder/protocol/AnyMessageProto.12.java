package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * AnyMessage carries at most one of several message types at a time, tracked by a case number
     * in a oneof.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        private int anyCase_ = 0;
        private Object any_;

        /**
         * Builder for AnyMessage. anyCase_ says which member is set. That member's value sits
         * either in any_ or in its own field builder, never in both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * 0 means no member is selected. The builder code uses 23 to 28 for its six members.
             * Setting, merging or asking for a builder of one member deselects whichever was
             * selected before.
             */
            private int anyCase_ = 0;
            /**
             * Holds the selected member's message only while that member has no field builder.
             * Once a field builder exists, this is null and the builder is read instead.
             */
            private Object any_;
            /**
             * Each member gets its own field builder, created on first use. It survives switches
             * to other members and is reused when its case is selected again.
             */
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileLinkProto.FileLink, FileLinkProto.FileLink.Builder, FileLinkProto.FileLinkOrBuilder> filelinkBuilder_;
            private SingleFieldBuilderV3<FileLinkRemoveProto.FileLinkRemove, FileLinkRemoveProto.FileLinkRemove.Builder, FileLinkRemoveProto.FileLinkRemoveOrBuilder> filelinkremoveBuilder_;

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
        }
    }
}
