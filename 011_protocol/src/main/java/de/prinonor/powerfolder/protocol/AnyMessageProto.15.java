package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {
/**
 * Message carrying at most one of several member messages in a oneof. anyCase_ records which
 * member is set, by its field number.
 */
public static final class AnyMessage extends GeneratedMessageV3 implements
    AnyMessageOrBuilder {

// field number of the oneof member held in any_, 0 when none is set
private int anyCase_ = 0;
/**
 * Holds the message of the member named by anyCase_, or null when none is set.
 */
private Object any_;

/**
 * Mutable builder for AnyMessage. Each member keeps its value either directly in any_ or in a
 * field builder that is created only when first needed.
 */
public static final  class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      AnyMessageOrBuilder {
  // field number of the oneof member held in any_, 0 when none is set
  private int anyCase_ = 0;
  /**
   * This is null whenever the current member has a field builder, because that builder then holds
   * the value.
   */
  private Object any_;

  /**
   * Created only by getFilepartrequestFieldBuilder and null until then.
   */
  private SingleFieldBuilderV3<
      FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder> filepartrequestBuilder_;
  public Builder setFilepartrequest(FilePartRequestProto.FilePartRequest value) {
    if (filepartrequestBuilder_ == null) {
      // Only this branch checks for null explicitly. The field builder branch passes the value
      // straight to setMessage.
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      filepartrequestBuilder_.setMessage(value);
    }
    // The case is set after either branch, so it becomes 33 even when the value went into an
    // existing field builder.
    anyCase_ = 33;
    return this;
  }
  public Builder setFilepartrequest(
      FilePartRequestProto.FilePartRequest.Builder builderForValue) {
    if (filepartrequestBuilder_ == null) {
      // The builder is built at this point, so later changes to builderForValue do not reach this
      // message.
      any_ = builderForValue.build();
      onChanged();
    } else {
      filepartrequestBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 33;
    return this;
  }
  public Builder mergeFilepartrequest(FilePartRequestProto.FilePartRequest value) {
    if (filepartrequestBuilder_ == null) {
      // This is a reference comparison with the shared default instance. When the current value is
      // still the default, a merge would add nothing, so the incoming value is stored as is.
      if (anyCase_ == 33 &&
          any_ != FilePartRequestProto.FilePartRequest.getDefaultInstance()) {
        // buildPartial keeps the merged result even if it is not fully initialized.
        any_ = FilePartRequestProto.FilePartRequest.newBuilder((FilePartRequestProto.FilePartRequest) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      // Merging only applies to a value of the same member. If another member is active, the
      // incoming value replaces it outright: with case 34 active, mergeFilepartrequest(x) leaves
      // case 33 holding exactly x.
      if (anyCase_ == 33) {
        filepartrequestBuilder_.mergeFrom(value);
      } else {
        filepartrequestBuilder_.setMessage(value);
      }
    }
    anyCase_ = 33;
    return this;
  }
  public Builder clearFilepartrequest() {
    if (filepartrequestBuilder_ == null) {
      // When another member is selected, that member is left untouched and no change is signalled.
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
      // The field builder is cleared but kept, even when another member is active. Later set and
      // get calls for this member still go through it.
      filepartrequestBuilder_.clear();
    }
    return this;
  }
  public FilePartRequestProto.FilePartRequest.Builder getFilepartrequestBuilder() {
    return getFilepartrequestFieldBuilder().getBuilder();
  }
  @Override
  public FilePartRequestProto.FilePartRequestOrBuilder getFilepartrequestOrBuilder() {
    // This never returns null. When the case does not match, the shared default instance stands in
    // for an unset member.
    if ((anyCase_ == 33) && (filepartrequestBuilder_ != null)) {
      return filepartrequestBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 33) {
        return (FilePartRequestProto.FilePartRequest) any_;
      }
      return FilePartRequestProto.FilePartRequest.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>
      getFilepartrequestFieldBuilder() {
    if (filepartrequestBuilder_ == null) {
      // Switching from another member discards its value. The new builder starts from the default
      // instance rather than from an object of another type, which would fail the cast below.
      if (!(anyCase_ == 33)) {
        any_ = FilePartRequestProto.FilePartRequest.getDefaultInstance();
      }
      filepartrequestBuilder_ = new SingleFieldBuilderV3<
              FilePartRequestProto.FilePartRequest, FilePartRequestProto.FilePartRequest.Builder, FilePartRequestProto.FilePartRequestOrBuilder>(
                  (FilePartRequestProto.FilePartRequest) any_,
                  getParentForChildren(),
                  isClean());
      // The field builder now owns the value, so any_ is dropped. From here on the member is read
      // through the builder, never through any_.
      any_ = null;
    }
    // Asking for a builder selects this member even if nothing was set. Calling
    // getFilepartrequestBuilder alone therefore makes the oneof report case 33.
    anyCase_ = 33;
    onChanged();
    return filepartrequestBuilder_;
  }

  private SingleFieldBuilderV3<
      FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder> foldercreatereplyBuilder_;
  @Override
  public boolean hasFoldercreatereply() {
    // True only for case 34. A message holding another member, or none, gives false.
    return anyCase_ == 34;
  }
  @Override
  public FolderCreateReplyProto.FolderCreateReply getFoldercreatereply() {
    // Without a field builder the value sits in any_. With one, getMessage builds it from the
    // builder. Either way an unset member reads as the default instance.
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34) {
        return (FolderCreateReplyProto.FolderCreateReply) any_;
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    } else {
      if (anyCase_ == 34) {
        return foldercreatereplyBuilder_.getMessage();
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    }
  }
  /**
   * Setting a member replaces whichever member was active, and the previous value is not kept.
   */
  public Builder setFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
    if (foldercreatereplyBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      any_ = value;
      onChanged();
    } else {
      foldercreatereplyBuilder_.setMessage(value);
    }
    anyCase_ = 34;
    return this;
  }
  public Builder setFoldercreatereply(
      FolderCreateReplyProto.FolderCreateReply.Builder builderForValue) {
    if (foldercreatereplyBuilder_ == null) {
      any_ = builderForValue.build();
      onChanged();
    } else {
      foldercreatereplyBuilder_.setMessage(builderForValue.build());
    }
    anyCase_ = 34;
    return this;
  }
  /**
   * Follows the same rules as mergeFilepartrequest: the value is merged only into an existing
   * non-default case 34 value, and otherwise replaces it.
   */
  public Builder mergeFoldercreatereply(FolderCreateReplyProto.FolderCreateReply value) {
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34 &&
          any_ != FolderCreateReplyProto.FolderCreateReply.getDefaultInstance()) {
        any_ = FolderCreateReplyProto.FolderCreateReply.newBuilder((FolderCreateReplyProto.FolderCreateReply) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 34) {
        foldercreatereplyBuilder_.mergeFrom(value);
      } else {
        foldercreatereplyBuilder_.setMessage(value);
      }
    }
    anyCase_ = 34;
    return this;
  }
  /**
   * This is a no-op for the value when another member is active, apart from clearing an existing
   * field builder.
   */
  public Builder clearFoldercreatereply() {
    if (foldercreatereplyBuilder_ == null) {
      if (anyCase_ == 34) {
        anyCase_ = 0;
        any_ = null;
        onChanged();
      }
    } else {
      if (anyCase_ == 34) {
        anyCase_ = 0;
        any_ = null;
      }
      foldercreatereplyBuilder_.clear();
    }
    return this;
  }
  public FolderCreateReplyProto.FolderCreateReply.Builder getFoldercreatereplyBuilder() {
    return getFoldercreatereplyFieldBuilder().getBuilder();
  }
  @Override
  public FolderCreateReplyProto.FolderCreateReplyOrBuilder getFoldercreatereplyOrBuilder() {
    if ((anyCase_ == 34) && (foldercreatereplyBuilder_ != null)) {
      return foldercreatereplyBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 34) {
        return (FolderCreateReplyProto.FolderCreateReply) any_;
      }
      return FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>
      getFoldercreatereplyFieldBuilder() {
    if (foldercreatereplyBuilder_ == null) {
      // As for case 33, another member's value is dropped and the builder is seeded with the
      // default instance.
      if (!(anyCase_ == 34)) {
        any_ = FolderCreateReplyProto.FolderCreateReply.getDefaultInstance();
      }
      foldercreatereplyBuilder_ = new SingleFieldBuilderV3<
              FolderCreateReplyProto.FolderCreateReply, FolderCreateReplyProto.FolderCreateReply.Builder, FolderCreateReplyProto.FolderCreateReplyOrBuilder>(
                  (FolderCreateReplyProto.FolderCreateReply) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 34 and discards whatever member was set before.
    anyCase_ = 34;
    onChanged();
    return foldercreatereplyBuilder_;
  }

  private SingleFieldBuilderV3<
      FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder> foldercreaterequestBuilder_;
  @Override
  public boolean hasFoldercreaterequest() {
    return anyCase_ == 35;
  }
  @Override
  public FolderCreateRequestProto.FolderCreateRequest getFoldercreaterequest() {
    // An unset or other member reads as the default instance here, never as null.
    if (foldercreaterequestBuilder_ == null) {
      if (anyCase_ == 35) {
        return (FolderCreateRequestProto.FolderCreateRequest) any_;
      }
      return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
    } else {
      if (anyCase_ == 35) {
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
    anyCase_ = 35;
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
    anyCase_ = 35;
    return this;
  }
  /**
   * Merges only into a non-default case 35 value. In every other state the incoming value is
   * stored as is.
   */
  public Builder mergeFoldercreaterequest(FolderCreateRequestProto.FolderCreateRequest value) {
    if (foldercreaterequestBuilder_ == null) {
      if (anyCase_ == 35 &&
          any_ != FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance()) {
        any_ = FolderCreateRequestProto.FolderCreateRequest.newBuilder((FolderCreateRequestProto.FolderCreateRequest) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 35) {
        foldercreaterequestBuilder_.mergeFrom(value);
      } else {
        foldercreaterequestBuilder_.setMessage(value);
      }
    }
    anyCase_ = 35;
    return this;
  }
  public Builder clearFoldercreaterequest() {
    if (foldercreaterequestBuilder_ == null) {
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
      // The field builder stays allocated after clearing, so it keeps owning the case 35 value
      // once one is set again.
      foldercreaterequestBuilder_.clear();
    }
    return this;
  }
  public FolderCreateRequestProto.FolderCreateRequest.Builder getFoldercreaterequestBuilder() {
    return getFoldercreaterequestFieldBuilder().getBuilder();
  }
  @Override
  public FolderCreateRequestProto.FolderCreateRequestOrBuilder getFoldercreaterequestOrBuilder() {
    if ((anyCase_ == 35) && (foldercreaterequestBuilder_ != null)) {
      return foldercreaterequestBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 35) {
        return (FolderCreateRequestProto.FolderCreateRequest) any_;
      }
      return FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>
      getFoldercreaterequestFieldBuilder() {
    if (foldercreaterequestBuilder_ == null) {
      if (!(anyCase_ == 35)) {
        any_ = FolderCreateRequestProto.FolderCreateRequest.getDefaultInstance();
      }
      foldercreaterequestBuilder_ = new SingleFieldBuilderV3<
              FolderCreateRequestProto.FolderCreateRequest, FolderCreateRequestProto.FolderCreateRequest.Builder, FolderCreateRequestProto.FolderCreateRequestOrBuilder>(
                  (FolderCreateRequestProto.FolderCreateRequest) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Selects case 35 even when the builder already existed, so repeated calls keep this member
    // active.
    anyCase_ = 35;
    onChanged();
    return foldercreaterequestBuilder_;
  }

  private SingleFieldBuilderV3<
      FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder> folderfileschangedBuilder_;
  @Override
  public boolean hasFolderfileschanged() {
    return anyCase_ == 36;
  }
  @Override
  public FolderFilesChangedProto.FolderFilesChanged getFolderfileschanged() {
    if (folderfileschangedBuilder_ == null) {
      if (anyCase_ == 36) {
        return (FolderFilesChangedProto.FolderFilesChanged) any_;
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    } else {
      if (anyCase_ == 36) {
        return folderfileschangedBuilder_.getMessage();
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    }
  }
  /**
   * Null is rejected here only when no field builder exists yet.
   */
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
    anyCase_ = 36;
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
    anyCase_ = 36;
    return this;
  }
  /**
   * A value of another member is replaced, not merged.
   */
  public Builder mergeFolderfileschanged(FolderFilesChangedProto.FolderFilesChanged value) {
    if (folderfileschangedBuilder_ == null) {
      if (anyCase_ == 36 &&
          any_ != FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance()) {
        any_ = FolderFilesChangedProto.FolderFilesChanged.newBuilder((FolderFilesChangedProto.FolderFilesChanged) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 36) {
        folderfileschangedBuilder_.mergeFrom(value);
      } else {
        folderfileschangedBuilder_.setMessage(value);
      }
    }
    anyCase_ = 36;
    return this;
  }
  public Builder clearFolderfileschanged() {
    if (folderfileschangedBuilder_ == null) {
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
      folderfileschangedBuilder_.clear();
    }
    return this;
  }
  public FolderFilesChangedProto.FolderFilesChanged.Builder getFolderfileschangedBuilder() {
    return getFolderfileschangedFieldBuilder().getBuilder();
  }
  @Override
  public FolderFilesChangedProto.FolderFilesChangedOrBuilder getFolderfileschangedOrBuilder() {
    if ((anyCase_ == 36) && (folderfileschangedBuilder_ != null)) {
      return folderfileschangedBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 36) {
        return (FolderFilesChangedProto.FolderFilesChanged) any_;
      }
      return FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>
      getFolderfileschangedFieldBuilder() {
    if (folderfileschangedBuilder_ == null) {
      // Another member's value is not converted. The builder starts from the default instance.
      if (!(anyCase_ == 36)) {
        any_ = FolderFilesChangedProto.FolderFilesChanged.getDefaultInstance();
      }
      folderfileschangedBuilder_ = new SingleFieldBuilderV3<
              FolderFilesChangedProto.FolderFilesChanged, FolderFilesChangedProto.FolderFilesChanged.Builder, FolderFilesChangedProto.FolderFilesChangedOrBuilder>(
                  (FolderFilesChangedProto.FolderFilesChanged) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 36 and drops any other member.
    anyCase_ = 36;
    onChanged();
    return folderfileschangedBuilder_;
  }

  private SingleFieldBuilderV3<
      FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderinfoBuilder_;
  @Override
  public boolean hasFolderinfo() {
    return anyCase_ == 37;
  }
  @Override
  public FolderInfoProto.FolderInfo getFolderinfo() {
    if (folderinfoBuilder_ == null) {
      if (anyCase_ == 37) {
        return (FolderInfoProto.FolderInfo) any_;
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    } else {
      if (anyCase_ == 37) {
        return folderinfoBuilder_.getMessage();
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    }
  }
  /**
   * After this call hasFolderinfo is true and every other member reads as its default instance.
   */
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
    anyCase_ = 37;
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
    anyCase_ = 37;
    return this;
  }
  /**
   * Merges into the current value only when case 37 is active and not the shared default instance.
   */
  public Builder mergeFolderinfo(FolderInfoProto.FolderInfo value) {
    if (folderinfoBuilder_ == null) {
      if (anyCase_ == 37 &&
          any_ != FolderInfoProto.FolderInfo.getDefaultInstance()) {
        any_ = FolderInfoProto.FolderInfo.newBuilder((FolderInfoProto.FolderInfo) any_)
            .mergeFrom(value).buildPartial();
      } else {
        any_ = value;
      }
      onChanged();
    } else {
      if (anyCase_ == 37) {
        folderinfoBuilder_.mergeFrom(value);
      } else {
        folderinfoBuilder_.setMessage(value);
      }
    }
    anyCase_ = 37;
    return this;
  }
  public Builder clearFolderinfo() {
    if (folderinfoBuilder_ == null) {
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
      folderinfoBuilder_.clear();
    }
    return this;
  }
  public FolderInfoProto.FolderInfo.Builder getFolderinfoBuilder() {
    return getFolderinfoFieldBuilder().getBuilder();
  }
  @Override
  public FolderInfoProto.FolderInfoOrBuilder getFolderinfoOrBuilder() {
    if ((anyCase_ == 37) && (folderinfoBuilder_ != null)) {
      return folderinfoBuilder_.getMessageOrBuilder();
    } else {
      if (anyCase_ == 37) {
        return (FolderInfoProto.FolderInfo) any_;
      }
      return FolderInfoProto.FolderInfo.getDefaultInstance();
    }
  }
  private SingleFieldBuilderV3<
      FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
      getFolderinfoFieldBuilder() {
    // A field builder, once created, is reused for every later access to case 37.
    if (folderinfoBuilder_ == null) {
      if (!(anyCase_ == 37)) {
        any_ = FolderInfoProto.FolderInfo.getDefaultInstance();
      }
      folderinfoBuilder_ = new SingleFieldBuilderV3<
              FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                  (FolderInfoProto.FolderInfo) any_,
                  getParentForChildren(),
                  isClean());
      any_ = null;
    }
    // Requesting this builder selects case 37 and drops any other member.
    anyCase_ = 37;
    onChanged();
    return folderinfoBuilder_;
  }

  private SingleFieldBuilderV3<
      FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;
  @Override
  public boolean hasFolderlist() {
    // True only while case 38 is selected.
    return anyCase_ == 38;
  }
  @Override
  public FolderListProto.FolderList getFolderlist() {
    if (folderlistBuilder_ == null) {
      if (anyCase_ == 38) {
        return (FolderListProto.FolderList) any_;
      }
      return FolderListProto.FolderList.getDefaultInstance();
    } else {
      if (anyCase_ == 38) {
        return folderlistBuilder_.getMessage();
      }
      return FolderListProto.FolderList.getDefaultInstance();
    }
  }
  /**
   * Replaces any active member. Null is rejected only when no field builder exists.
   */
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
    anyCase_ = 38;
    return this;
  }
}
}
}
