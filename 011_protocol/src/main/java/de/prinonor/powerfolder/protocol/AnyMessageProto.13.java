package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * Wrapper whose payload is at most one of several message types, held as a oneof.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * Field number of the member that is set, or 0 when none is set. The case numbers are 22
         * downloadabort, 23 downloadqueued, 24 downloadrequest, 25 fileinfo, 26 filelist, 27
         * filelistrequest and 28 filepartinfolist.
         */
        private int anyCase_ = 0;

        /**
         * Holds the set member's message. It is read only together with anyCase_, which decides
         * the type it is cast to.
         */
        private Object any_;

        /**
         * Mutable counterpart of AnyMessage. A member's value lives either in any_ or in that
         * member's field builder, never in both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
            implements AnyMessageOrBuilder {

          /**
           * Same meaning as in the message: 0 means no member is set. Every setter overwrites it,
           * so setting one member silently drops whichever member was set before.
           */
          private int anyCase_ = 0;
          /**
           * Plain message value for the current case. It is null once a field builder has taken
           * over that value.
           */
          private Object any_;

          /**
           * One builder per member, each null until that member's builder is first requested. A
           * builder can outlive a case change, so anyCase_ alone decides whether its content
           * counts.
           */
          private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
          private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
          private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
          private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
          private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
          private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
          private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

          // Lazily creates the field builder, moving the current oneof value into it.
          private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> 
              getDownloadabortFieldBuilder() {
            if (downloadabortBuilder_ == null) {
              // any_ may hold another member's message or null. Seeding with the default instance
              // keeps the cast below from failing and drops the other member's value.
              if (!(anyCase_ == 22)) {
                any_ = DownloadAbortProto.DownloadAbort.getDefaultInstance();
              }
              downloadabortBuilder_ = new SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder>(
                  (DownloadAbortProto.DownloadAbort) any_,
                  getParentForChildren(),
                  isClean());
              // The field builder now owns the value. Clearing any_ stops later reads from seeing
              // a stale copy.
              any_ = null;
            }
            // Requesting the builder selects this member even if nothing is edited. For example,
            // with fileinfo set (case 25), calling getDownloadabortFieldBuilder leaves case 22
            // with an empty DownloadAbort.
            anyCase_ = 22;
            onChanged();;
            return downloadabortBuilder_;
          }

          /**
           * Presence depends only on the case number. A member set to its default message still
           * reports true.
           */
          @Override
          public boolean hasDownloadqueued() {
            return anyCase_ == 23;
          }

          @Override
          public DownloadQueuedProto.DownloadQueued getDownloadqueued() {
            if (downloadqueuedBuilder_ == null) {
              if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            } else {
              // A builder left over from an earlier selection of this member may still exist after
              // the case moved on. The case check keeps its content from leaking out.
              if (anyCase_ == 23) {
                return downloadqueuedBuilder_.getMessage();
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
          }

          /**
           * Replaces any other member. If a builder for this member exists, the value goes into it
           * so that later getDownloadqueuedBuilder calls see it.
           */
          public AnyMessage.Builder setDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
            if (downloadqueuedBuilder_ == null) {
              // Rejects null here, because storing null in any_ with anyCase_ 23 would make
              // getDownloadqueued return null instead of a message.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              downloadqueuedBuilder_.setMessage(value);
            }
            anyCase_ = 23;
            return this;
          }

          /**
           * Takes a snapshot via build(). Later edits to builderForValue do not reach this
           * message, and a null builderForValue throws when it is dereferenced.
           */
          public AnyMessage.Builder setDownloadqueued(
              DownloadQueuedProto.DownloadQueued.Builder builderForValue) {
            if (downloadqueuedBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              downloadqueuedBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 23;
            return this;
          }

          public AnyMessage.Builder mergeDownloadqueued(DownloadQueuedProto.DownloadQueued value) {
            if (downloadqueuedBuilder_ == null) {
              // The identity check against the default instance skips a needless merge: merging
              // value into an empty message yields value. If another member is set, value replaces
              // it rather than merging.
              if (anyCase_ == 23
                  && any_ != DownloadQueuedProto.DownloadQueued.getDefaultInstance()) {
                // buildPartial is used so that a merged result missing required fields does not
                // throw while still being assembled.
                any_ = DownloadQueuedProto.DownloadQueued.newBuilder((DownloadQueuedProto.DownloadQueued) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 23) {
                downloadqueuedBuilder_.mergeFrom(value);
              }
              downloadqueuedBuilder_.setMessage(value);
            }
            anyCase_ = 23;
            return this;
          }

          /**
           * Only clears when downloadqueued is the set member. Clearing a member that is not set
           * leaves the current one untouched.
           */
          public AnyMessage.Builder clearDownloadqueued() {
            if (downloadqueuedBuilder_ == null) {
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
              // The field builder is reset whether or not its member was set, so old content
              // cannot come back on the next reselection.
              downloadqueuedBuilder_.clear();
            }
            return this;
          }

          /**
           * Has the side effect of selecting downloadqueued (case 23) and replacing any other
           * member. Use getDownloadqueuedOrBuilder to read without changing the case.
           */
          public DownloadQueuedProto.DownloadQueued.Builder getDownloadqueuedBuilder() {
            return getDownloadqueuedFieldBuilder().getBuilder();
          }

          /**
           * Read-only access that never changes the case. When a field builder is active, the
           * returned view can reflect later edits made through it.
           */
          @Override
          public DownloadQueuedProto.DownloadQueuedOrBuilder getDownloadqueuedOrBuilder() {
            if ((anyCase_ == 23) && (downloadqueuedBuilder_ != null)) {
              return downloadqueuedBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 23) {
                return (DownloadQueuedProto.DownloadQueued) any_;
              }
              return DownloadQueuedProto.DownloadQueued.getDefaultInstance();
            }
          }

          /**
           * Same move of ownership as getDownloadabortFieldBuilder, for case 23.
           */
          private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> 
              getDownloadqueuedFieldBuilder() {
            if (downloadqueuedBuilder_ == null) {
              if (!(anyCase_ == 23)) {
                any_ = DownloadQueuedProto.DownloadQueued.getDefaultInstance();
              }
              downloadqueuedBuilder_ = new SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder>(
                  (DownloadQueuedProto.DownloadQueued) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 23;
            onChanged();;
            return downloadqueuedBuilder_;
          }

          /**
           * True only for case 24. For example, after setFileinfo the case is 25 and this returns
           * false.
           */
          @Override
          public boolean hasDownloadrequest() {
            return anyCase_ == 24;
          }

          @Override
          public DownloadRequestProto.DownloadRequest getDownloadrequest() {
            if (downloadrequestBuilder_ == null) {
              if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            } else {
              if (anyCase_ == 24) {
                return downloadrequestBuilder_.getMessage();
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 24.
           */
          public AnyMessage.Builder setDownloadrequest(DownloadRequestProto.DownloadRequest value) {
            if (downloadrequestBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              downloadrequestBuilder_.setMessage(value);
            }
            anyCase_ = 24;
            return this;
          }

          public AnyMessage.Builder setDownloadrequest(
              DownloadRequestProto.DownloadRequest.Builder builderForValue) {
            if (downloadrequestBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              downloadrequestBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 24;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 24. A differently set member is
           * replaced, not merged.
           */
          public AnyMessage.Builder mergeDownloadrequest(DownloadRequestProto.DownloadRequest value) {
            if (downloadrequestBuilder_ == null) {
              if (anyCase_ == 24
                  && any_ != DownloadRequestProto.DownloadRequest.getDefaultInstance()) {
                any_ = DownloadRequestProto.DownloadRequest.newBuilder((DownloadRequestProto.DownloadRequest) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 24) {
                downloadrequestBuilder_.mergeFrom(value);
              }
              downloadrequestBuilder_.setMessage(value);
            }
            anyCase_ = 24;
            return this;
          }

          /**
           * No-op unless case 24 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearDownloadrequest() {
            if (downloadrequestBuilder_ == null) {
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
              downloadrequestBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects downloadrequest (case 24) as a side effect.
           */
          public DownloadRequestProto.DownloadRequest.Builder getDownloadrequestBuilder() {
            return getDownloadrequestFieldBuilder().getBuilder();
          }

          @Override
          public DownloadRequestProto.DownloadRequestOrBuilder getDownloadrequestOrBuilder() {
            if ((anyCase_ == 24) && (downloadrequestBuilder_ != null)) {
              return downloadrequestBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 24) {
                return (DownloadRequestProto.DownloadRequest) any_;
              }
              return DownloadRequestProto.DownloadRequest.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 24.
           */
          private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> 
              getDownloadrequestFieldBuilder() {
            if (downloadrequestBuilder_ == null) {
              if (!(anyCase_ == 24)) {
                any_ = DownloadRequestProto.DownloadRequest.getDefaultInstance();
              }
              downloadrequestBuilder_ = new SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder>(
                  (DownloadRequestProto.DownloadRequest) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 24;
            onChanged();;
            return downloadrequestBuilder_;
          }

          /**
           * True only for case 25.
           */
          @Override
          public boolean hasFileinfo() {
            return anyCase_ == 25;
          }

          @Override
          public FileInfoProto.FileInfo getFileinfo() {
            if (fileinfoBuilder_ == null) {
              if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            } else {
              if (anyCase_ == 25) {
                return fileinfoBuilder_.getMessage();
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 25.
           */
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
            anyCase_ = 25;
            return this;
          }

          public AnyMessage.Builder setFileinfo(
              FileInfoProto.FileInfo.Builder builderForValue) {
            if (fileinfoBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              fileinfoBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 25;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 25.
           */
          public AnyMessage.Builder mergeFileinfo(FileInfoProto.FileInfo value) {
            if (fileinfoBuilder_ == null) {
              if (anyCase_ == 25
                  && any_ != FileInfoProto.FileInfo.getDefaultInstance()) {
                any_ = FileInfoProto.FileInfo.newBuilder((FileInfoProto.FileInfo) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 25) {
                fileinfoBuilder_.mergeFrom(value);
              }
              fileinfoBuilder_.setMessage(value);
            }
            anyCase_ = 25;
            return this;
          }

          /**
           * No-op unless case 25 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFileinfo() {
            if (fileinfoBuilder_ == null) {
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
              fileinfoBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects fileinfo (case 25) as a side effect.
           */
          public FileInfoProto.FileInfo.Builder getFileinfoBuilder() {
            return getFileinfoFieldBuilder().getBuilder();
          }

          @Override
          public FileInfoProto.FileInfoOrBuilder getFileinfoOrBuilder() {
            if ((anyCase_ == 25) && (fileinfoBuilder_ != null)) {
              return fileinfoBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 25) {
                return (FileInfoProto.FileInfo) any_;
              }
              return FileInfoProto.FileInfo.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 25.
           */
          private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> 
              getFileinfoFieldBuilder() {
            if (fileinfoBuilder_ == null) {
              if (!(anyCase_ == 25)) {
                any_ = FileInfoProto.FileInfo.getDefaultInstance();
              }
              fileinfoBuilder_ = new SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                  (FileInfoProto.FileInfo) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 25;
            onChanged();;
            return fileinfoBuilder_;
          }

          /**
           * True only for case 26.
           */
          @Override
          public boolean hasFilelist() {
            return anyCase_ == 26;
          }

          @Override
          public FileListProto.FileList getFilelist() {
            if (filelistBuilder_ == null) {
              if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
              }
              return FileListProto.FileList.getDefaultInstance();
            } else {
              if (anyCase_ == 26) {
                return filelistBuilder_.getMessage();
              }
              return FileListProto.FileList.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 26.
           */
          public AnyMessage.Builder setFilelist(FileListProto.FileList value) {
            if (filelistBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filelistBuilder_.setMessage(value);
            }
            anyCase_ = 26;
            return this;
          }

          public AnyMessage.Builder setFilelist(
              FileListProto.FileList.Builder builderForValue) {
            if (filelistBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              filelistBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 26;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 26.
           */
          public AnyMessage.Builder mergeFilelist(FileListProto.FileList value) {
            if (filelistBuilder_ == null) {
              if (anyCase_ == 26
                  && any_ != FileListProto.FileList.getDefaultInstance()) {
                any_ = FileListProto.FileList.newBuilder((FileListProto.FileList) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 26) {
                filelistBuilder_.mergeFrom(value);
              }
              filelistBuilder_.setMessage(value);
            }
            anyCase_ = 26;
            return this;
          }

          /**
           * No-op unless case 26 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFilelist() {
            if (filelistBuilder_ == null) {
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
              filelistBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects filelist (case 26) as a side effect.
           */
          public FileListProto.FileList.Builder getFilelistBuilder() {
            return getFilelistFieldBuilder().getBuilder();
          }

          @Override
          public FileListProto.FileListOrBuilder getFilelistOrBuilder() {
            if ((anyCase_ == 26) && (filelistBuilder_ != null)) {
              return filelistBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 26) {
                return (FileListProto.FileList) any_;
              }
              return FileListProto.FileList.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 26.
           */
          private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> 
              getFilelistFieldBuilder() {
            if (filelistBuilder_ == null) {
              if (!(anyCase_ == 26)) {
                any_ = FileListProto.FileList.getDefaultInstance();
              }
              filelistBuilder_ = new SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder>(
                  (FileListProto.FileList) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 26;
            onChanged();;
            return filelistBuilder_;
          }

          /**
           * True only for case 27.
           */
          @Override
          public boolean hasFilelistrequest() {
            return anyCase_ == 27;
          }

          @Override
          public FileListRequestProto.FileListRequest getFilelistrequest() {
            if (filelistrequestBuilder_ == null) {
              if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            } else {
              if (anyCase_ == 27) {
                return filelistrequestBuilder_.getMessage();
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 27.
           */
          public AnyMessage.Builder setFilelistrequest(FileListRequestProto.FileListRequest value) {
            if (filelistrequestBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filelistrequestBuilder_.setMessage(value);
            }
            anyCase_ = 27;
            return this;
          }

          public AnyMessage.Builder setFilelistrequest(
              FileListRequestProto.FileListRequest.Builder builderForValue) {
            if (filelistrequestBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              filelistrequestBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 27;
            return this;
          }

          /**
           * Same merge rules as mergeDownloadqueued, for case 27.
           */
          public AnyMessage.Builder mergeFilelistrequest(FileListRequestProto.FileListRequest value) {
            if (filelistrequestBuilder_ == null) {
              if (anyCase_ == 27
                  && any_ != FileListRequestProto.FileListRequest.getDefaultInstance()) {
                any_ = FileListRequestProto.FileListRequest.newBuilder((FileListRequestProto.FileListRequest) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 27) {
                filelistrequestBuilder_.mergeFrom(value);
              }
              filelistrequestBuilder_.setMessage(value);
            }
            anyCase_ = 27;
            return this;
          }

          /**
           * No-op unless case 27 is set, apart from resetting an existing field builder.
           */
          public AnyMessage.Builder clearFilelistrequest() {
            if (filelistrequestBuilder_ == null) {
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
              filelistrequestBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects filelistrequest (case 27) as a side effect.
           */
          public FileListRequestProto.FileListRequest.Builder getFilelistrequestBuilder() {
            return getFilelistrequestFieldBuilder().getBuilder();
          }

          @Override
          public FileListRequestProto.FileListRequestOrBuilder getFilelistrequestOrBuilder() {
            if ((anyCase_ == 27) && (filelistrequestBuilder_ != null)) {
              return filelistrequestBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 27) {
                return (FileListRequestProto.FileListRequest) any_;
              }
              return FileListRequestProto.FileListRequest.getDefaultInstance();
            }
          }

          /**
           * Ownership moves from any_ to the field builder, and the case becomes 27.
           */
          private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> 
              getFilelistrequestFieldBuilder() {
            if (filelistrequestBuilder_ == null) {
              if (!(anyCase_ == 27)) {
                any_ = FileListRequestProto.FileListRequest.getDefaultInstance();
              }
              filelistrequestBuilder_ = new SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder>(
                  (FileListRequestProto.FileListRequest) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 27;
            onChanged();;
            return filelistrequestBuilder_;
          }

          /**
           * True only for case 28.
           */
          @Override
          public boolean hasFilepartinfolist() {
            return anyCase_ == 28;
          }

          @Override
          public FilePartInfoListProto.FilePartInfoList getFilepartinfolist() {
            // Returns the default instance, never null, when another member or none is set.
            if (filepartinfolistBuilder_ == null) {
              if (anyCase_ == 28) {
                return (FilePartInfoListProto.FilePartInfoList) any_;
              }
              return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            } else {
              if (anyCase_ == 28) {
                return filepartinfolistBuilder_.getMessage();
              }
              return FilePartInfoListProto.FilePartInfoList.getDefaultInstance();
            }
          }

          /**
           * Same rules as setDownloadqueued, for case 28.
           */
          public AnyMessage.Builder setFilepartinfolist(FilePartInfoListProto.FilePartInfoList value) {
            if (filepartinfolistBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              filepartinfolistBuilder_.setMessage(value);
            }
            anyCase_ = 28;
            return this;
          }
        }
    }
}
