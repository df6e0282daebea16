package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holder for AnyMessage, whose oneof "any" carries one of several folder and file messages. The
 * member is identified by its field number, 38 to 43 in the code here.
 */
public final class AnyMessageProto {
  /**
   * One message holding at most one member of the oneof. anyCase_ names the member, and only that
   * number decides how any_ is cast.
   */
  public  static final class AnyMessage extends
      GeneratedMessageV3 implements
      AnyMessageOrBuilder {
    // Field number of the oneof member held in any_, 0 when none is set.
    private int anyCase_ = 0;
    /**
     * Holds the message of the member named by anyCase_. It is cast to the type that matches that
     * number.
     */
    private Object any_;

    /**
     * Keeps each oneof member either as a plain message in any_ or, once its nested builder is
     * requested, inside a field builder. At most one member is set at a time, and anyCase_ always
     * names it.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AnyMessageProto.AnyMessageOrBuilder {
      // Field number of the oneof member held in any_ or in its field builder, 0 when none is set.
      private int anyCase_ = 0;
      /**
       * Holds the member's message only while no field builder backs that member. It becomes null
       * as soon as one does.
       */
      private Object any_;
      /**
       * Each field builder is created on first request and then kept. From then on, the matching
       * member's value lives there instead of in any_.
       */
      private SingleFieldBuilderV3<
          FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;
      private SingleFieldBuilderV3<
          FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;
      private SingleFieldBuilderV3<
          FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;
      private SingleFieldBuilderV3<
          FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
      private SingleFieldBuilderV3<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
      private SingleFieldBuilderV3<
          FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;

      @Override
      public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
        // The field builder is checked first because, once it exists, edits made through the
        // nested builder are visible only there, not in any_.
        if ((anyCase_ == 38) && (filepartrequestBuilder_ != null)) {
          return filepartrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 38) {
            return (FilePartRequestProto.FilePartRequest) any_;
          }
          // Never returns null. When another member or none is set, the shared default instance
          // stands in.
          return FilePartRequestProto.FilePartRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> 
          getFilepartrequestFieldBuilder() {
        if (filepartrequestBuilder_ == null) {
          if (!(anyCase_ == 38)) {
            // A field builder can only wrap a FilePartRequest. When another member or none is set,
            // any_ is replaced by the default instance before the cast below, which would
            // otherwise throw ClassCastException. So requesting this builder drops any other
            // member that was set.
            any_ = FilePartRequestProto.FilePartRequest.getDefaultInstance();
          }
          // The nested builder reports its edits to this builder through getParentForChildren().
          filepartrequestBuilder_ = new SingleFieldBuilderV3<
              FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>(
                  (FilePartRequestProto.FilePartRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the value lives only in the field builder and any_ stays null. Readers
          // must therefore check the field builder first.
          any_ = null;
        }
        // The oneof switches to field 38 even when the builder already existed, so later getters
        // report this member as set.
        anyCase_ = 38;
        onChanged();;
        return filepartrequestBuilder_;
      }

      @Override
      public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
        // While a field builder exists, its content is returned only when field 39 is set.
        // Otherwise the default instance comes back, even if the builder still holds older
        // content.
        if (foldercreatereplyBuilder_ == null) {
          if (anyCase_ == 39) {
            return (FolderCreateReplyProto.FolderCreateReply) any_;
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        } else {
          if (anyCase_ == 39) {
            return foldercreatereplyBuilder_.getMessage();
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
      }
      public Builder setFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
        if (foldercreatereplyBuilder_ == null) {
          // A null value throws before any field changes, so the builder keeps its previous member
          // and case.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          foldercreatereplyBuilder_.setMessage(value);
        }
        // Set after the value is stored, so the case always matches what any_ or the field builder
        // holds. Setting this member displaces whichever other member was set.
        anyCase_ = 39;
        return this;
      }
      public Builder setFoldercreatereply(
          FolderCreateReplyProto.FolderCreateReply.Builder builderForValue) {
        if (foldercreatereplyBuilder_ == null) {
          // A null builderForValue throws on build() before any field changes.
          any_ = builderForValue.build();
          onChanged();
        } else {
          foldercreatereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 39;
        return this;
      }
      public Builder mergeFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
        if (foldercreatereplyBuilder_ == null) {
          // This is an identity compare with the default instance. When the held value is the
          // default there is nothing to keep, so the incoming value is taken as it is. When
          // another member is set, nothing is combined across types and value simply replaces it.
          // Example: anyCase_ 40 with a FolderCreateRequest in any_, then
          // mergeFoldercreatereply(r), leaves any_ == r and anyCase_ 39.
          if (anyCase_ == 39 &&
              any_ != FolderCreateReplyProto.FolderCreateReply.getDefaultInstance()) {
            // buildPartial skips the required-field check, so the merged value may still be
            // incomplete here.
            any_ = FolderCreateReplyProto.FolderCreateReply.newBuilder((FolderCreateReplyProto.FolderCreateReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 39) {
            foldercreatereplyBuilder_.mergeFrom(value);
          }
          foldercreatereplyBuilder_.setMessage(value);
        }
        anyCase_ = 39;
        return this;
      }
      public Builder clearFoldercreatereply() {
        if (foldercreatereplyBuilder_ == null) {
          // Clearing acts only when this member is the set one. Clearing a member that is not set
          // leaves the other member and its case untouched.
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
          // The field builder is reset even when another member is set. This reset does not touch
          // anyCase_.
          foldercreatereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * Switches the oneof to field 39 and discards any other member that was set, even if the
       * caller only reads from the returned builder.
       */
      public FolderCreateReplyProto.FolderCreateReply.Builder getFoldercreatereplyBuilder() {
        return getFoldercreatereplyFieldBuilder().getBuilder();
      }
      @Override
      public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
        if ((anyCase_ == 39) && (foldercreatereplyBuilder_ != null)) {
          return foldercreatereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (FolderCreateReplyProto.FolderCreateReply) any_;
          }
          return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> 
          getFoldercreatereplyFieldBuilder() {
        if (foldercreatereplyBuilder_ == null) {
          // Same rule as for field 38: requesting this builder drops another set member so the
          // cast below cannot fail.
          if (!(anyCase_ == 39)) {
            any_ = FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
          }
          foldercreatereplyBuilder_ = new SingleFieldBuilderV3<
              FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>(
                  (FolderCreateReplyProto.FolderCreateReply) any_,
                  getParentForChildren(),
                  isClean());
          // The value now lives only in the field builder, so any_ stays null for field 39.
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();;
        return foldercreatereplyBuilder_;
      }

      @Override
      public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
        if (foldercreaterequestBuilder_ == null) {
          if (anyCase_ == 40) {
            return (FolderCreateRequestProto.FolderCreateRequest) any_;
          }
          return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
            return foldercreaterequestBuilder_.getMessage();
          }
          return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }
      }
      public Builder setFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
        if (foldercreaterequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          foldercreaterequestBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }
      public Builder setFoldercreaterequest(
          FolderCreateRequestProto.FolderCreateRequest.Builder builderForValue) {
        if (foldercreaterequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          foldercreaterequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 40;
        return this;
      }
      public Builder mergeFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
        if (foldercreaterequestBuilder_ == null) {
          // Same merge rule as for field 39: only a non-default FolderCreateRequest already set is
          // combined with value; anything else is replaced.
          if (anyCase_ == 40 &&
              any_ != FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance()) {
            any_ = FolderCreateRequestProto.FolderCreateRequest.newBuilder((FolderCreateRequestProto.FolderCreateRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            foldercreaterequestBuilder_.mergeFrom(value);
          }
          foldercreaterequestBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }
      public Builder clearFoldercreaterequest() {
        if (foldercreaterequestBuilder_ == null) {
          // Acts only when field 40 is the set member.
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
          foldercreaterequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 40 the set member and drops any other.
       */
      public FolderCreateRequestProto.FolderCreateRequest.Builder getFoldercreaterequestBuilder() {
        return getFoldercreaterequestFieldBuilder().getBuilder();
      }
      @Override
      public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
        if ((anyCase_ == 40) && (foldercreaterequestBuilder_ != null)) {
          return foldercreaterequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (FolderCreateRequestProto.FolderCreateRequest) any_;
          }
          return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> 
          getFoldercreaterequestFieldBuilder() {
        if (foldercreaterequestBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 40)) {
            any_ = FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
          }
          foldercreaterequestBuilder_ = new SingleFieldBuilderV3<
              FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>(
                  (FolderCreateRequestProto.FolderCreateRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 40;
        onChanged();;
        return foldercreaterequestBuilder_;
      }

      @Override
      public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
        if (folderfileschangedBuilder_ == null) {
          if (anyCase_ == 41) {
            return (FolderFilesChangedProto.FolderFilesChanged) any_;
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return folderfileschangedBuilder_.getMessage();
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
      }
      public Builder setFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
        if (folderfileschangedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderfileschangedBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }
      public Builder setFolderfileschanged(
          FolderFilesChangedProto.FolderFilesChanged.Builder builderForValue) {
        if (folderfileschangedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderfileschangedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 41;
        return this;
      }
      public Builder mergeFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
        if (folderfileschangedBuilder_ == null) {
          // Only a non-default FolderFilesChanged already set is combined with value; anything
          // else is replaced.
          if (anyCase_ == 41 &&
              any_ != FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance()) {
            any_ = FolderFilesChangedProto.FolderFilesChanged.newBuilder((FolderFilesChangedProto.FolderFilesChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            folderfileschangedBuilder_.mergeFrom(value);
          }
          folderfileschangedBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }
      public Builder clearFolderfileschanged() {
        if (folderfileschangedBuilder_ == null) {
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
          folderfileschangedBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 41 the set member and drops any other.
       */
      public FolderFilesChangedProto.FolderFilesChanged.Builder getFolderfileschangedBuilder() {
        return getFolderfileschangedFieldBuilder().getBuilder();
      }
      @Override
      public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
        if ((anyCase_ == 41) && (folderfileschangedBuilder_ != null)) {
          return folderfileschangedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (FolderFilesChangedProto.FolderFilesChanged) any_;
          }
          return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> 
          getFolderfileschangedFieldBuilder() {
        if (folderfileschangedBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 41)) {
            any_ = FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
          }
          folderfileschangedBuilder_ = new SingleFieldBuilderV3<
              FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>(
                  (FolderFilesChangedProto.FolderFilesChanged) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();;
        return folderfileschangedBuilder_;
      }

      @Override
      public FolderInfoProto.FolderInfo getFolderinfo() {
        if (folderinfoBuilder_ == null) {
          if (anyCase_ == 42) {
            return (FolderInfoProto.FolderInfo) any_;
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return folderinfoBuilder_.getMessage();
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
      }
      public Builder setFolderinfo(FolderInfoProto.FolderInfo value) {
        if (folderinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderinfoBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }
      public Builder setFolderinfo(
          FolderInfoProto.FolderInfo.Builder builderForValue) {
        if (folderinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 42;
        return this;
      }
      public Builder mergeFolderinfo(FolderInfoProto.FolderInfo value) {
        if (folderinfoBuilder_ == null) {
          // Only a non-default FolderInfo already set is combined with value; anything else is
          // replaced.
          if (anyCase_ == 42 &&
              any_ != FolderInfoProto.FolderInfo.getDefaultInstance()) {
            any_ = FolderInfoProto.FolderInfo.newBuilder((FolderInfoProto.FolderInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            folderinfoBuilder_.mergeFrom(value);
          }
          folderinfoBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }
      public Builder clearFolderinfo() {
        if (folderinfoBuilder_ == null) {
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
          folderinfoBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 42 the set member and drops any other.
       */
      public FolderInfoProto.FolderInfo.Builder getFolderinfoBuilder() {
        return getFolderinfoFieldBuilder().getBuilder();
      }
      @Override
      public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
        if ((anyCase_ == 42) && (folderinfoBuilder_ != null)) {
          return folderinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (FolderInfoProto.FolderInfo) any_;
          }
          return FolderInfoProto.FolderInfo.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> 
          getFolderinfoFieldBuilder() {
        if (folderinfoBuilder_ == null) {
          // Replaces another member's value with the default so the cast below cannot fail.
          if (!(anyCase_ == 42)) {
            any_ = FolderInfoProto.FolderInfo.getDefaultInstance();
          }
          folderinfoBuilder_ = new SingleFieldBuilderV3<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  (FolderInfoProto.FolderInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();;
        return folderinfoBuilder_;
      }

      @Override
      public FolderListProto.FolderList getFolderlist() {
        if (folderlistBuilder_ == null) {
          if (anyCase_ == 43) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return folderlistBuilder_.getMessage();
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }
      public Builder setFolderlist(FolderListProto.FolderList value) {
        if (folderlistBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderlistBuilder_.setMessage(value);
        }
        anyCase_ = 43;
        return this;
      }
      public Builder setFolderlist(
          FolderListProto.FolderList.Builder builderForValue) {
        if (folderlistBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderlistBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 43;
        return this;
      }
      public Builder mergeFolderlist(FolderListProto.FolderList value) {
        if (folderlistBuilder_ == null) {
          // Only a non-default FolderList already set is combined with value; anything else is
          // replaced.
          if (anyCase_ == 43 &&
              any_ != FolderListProto.FolderList.getDefaultInstance()) {
            any_ = FolderListProto.FolderList.newBuilder((FolderListProto.FolderList) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 43) {
            folderlistBuilder_.mergeFrom(value);
          }
          folderlistBuilder_.setMessage(value);
        }
        anyCase_ = 43;
        return this;
      }
      public Builder clearFolderlist() {
        if (folderlistBuilder_ == null) {
          // Acts only when field 43 is the set member; clearing leaves other members alone.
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
          folderlistBuilder_.clear();
        }
        return this;
      }
      /**
       * Requesting this builder makes field 43 the set member and drops any other.
       */
      public FolderListProto.FolderList.Builder getFolderlistBuilder() {
        return getFolderlistFieldBuilder().getBuilder();
      }
      @Override
      public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
        // The field builder is checked first, since edits made through it are not reflected in
        // any_.
        if ((anyCase_ == 43) && (folderlistBuilder_ != null)) {
          return folderlistBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 43) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }
    }
  }
}
