package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;

public final class AnyMessageProto {

  public static final class AnyMessage extends
      GeneratedMessageV3 implements
      AnyMessageOrBuilder {
    private int anyCase_ = 0;
    private Object any_;

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AnyMessageOrBuilder {

      // Field number of the oneof variant currently held in any_, 0 when none is set.
      private int anyCase_ = 0;
      private Object any_;

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder> folderlistBuilder_;

      public Builder setFolderlist(
          FolderListProto.FolderList.Builder builderForValue) {
        if (folderlistBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderlistBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 38;
        return this;
      }

      public Builder mergeFolderlist(FolderListProto.FolderList value) {
        if (folderlistBuilder_ == null) {
          if (anyCase_ == 38 &&
              any_ != FolderListProto.FolderList.getDefaultInstance()) {
            any_ = FolderListProto.FolderList.newBuilder((FolderListProto.FolderList) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 38) {
            folderlistBuilder_.mergeFrom(value);
          }
          folderlistBuilder_.setMessage(value);
        }
        anyCase_ = 38;
        return this;
      }

      public Builder clearFolderlist() {
        if (folderlistBuilder_ == null) {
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
          folderlistBuilder_.clear();
        }
        return this;
      }

      public FolderListProto.FolderList.Builder getFolderlistBuilder() {
        return getFolderlistFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderListProto.FolderListOrBuilder getFolderlistOrBuilder() {
        if ((anyCase_ == 38) && (folderlistBuilder_ != null)) {
          return folderlistBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 38) {
            return (FolderListProto.FolderList) any_;
          }
          return FolderListProto.FolderList.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>
          getFolderlistFieldBuilder() {
        if (folderlistBuilder_ == null) {
          if (!(anyCase_ == 38)) {
            any_ = FolderListProto.FolderList.getDefaultInstance();
          }
          folderlistBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderListProto.FolderList, FolderListProto.FolderList.Builder, FolderListProto.FolderListOrBuilder>(
                  (FolderListProto.FolderList) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 38;
        onChanged();;
        return folderlistBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder> folderremovereplyBuilder_;

      @java.lang.Override
      public boolean hasFolderremovereply() {
        return anyCase_ == 39;
      }

      @java.lang.Override
      public FolderRemoveReplyProto.FolderRemoveReply getFolderremovereply() {
        if (folderremovereplyBuilder_ == null) {
          if (anyCase_ == 39) {
            return (FolderRemoveReplyProto.FolderRemoveReply) any_;
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 39) {
            return folderremovereplyBuilder_.getMessage();
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
      }

      public Builder setFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
        if (folderremovereplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderremovereplyBuilder_.setMessage(value);
        }
        anyCase_ = 39;
        return this;
      }

      public Builder setFolderremovereply(
          FolderRemoveReplyProto.FolderRemoveReply.Builder builderForValue) {
        if (folderremovereplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 39;
        return this;
      }

      public Builder mergeFolderremovereply(FolderRemoveReplyProto.FolderRemoveReply value) {
        if (folderremovereplyBuilder_ == null) {
          if (anyCase_ == 39 &&
              any_ != FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance()) {
            any_ = FolderRemoveReplyProto.FolderRemoveReply.newBuilder((FolderRemoveReplyProto.FolderRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 39) {
            folderremovereplyBuilder_.mergeFrom(value);
          }
          folderremovereplyBuilder_.setMessage(value);
        }
        anyCase_ = 39;
        return this;
      }

      public Builder clearFolderremovereply() {
        if (folderremovereplyBuilder_ == null) {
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
          folderremovereplyBuilder_.clear();
        }
        return this;
      }

      public FolderRemoveReplyProto.FolderRemoveReply.Builder getFolderremovereplyBuilder() {
        return getFolderremovereplyFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRemoveReplyProto.FolderRemoveReplyOrBuilder getFolderremovereplyOrBuilder() {
        if ((anyCase_ == 39) && (folderremovereplyBuilder_ != null)) {
          return folderremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (FolderRemoveReplyProto.FolderRemoveReply) any_;
          }
          return FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>
          getFolderremovereplyFieldBuilder() {
        if (folderremovereplyBuilder_ == null) {
          if (!(anyCase_ == 39)) {
            any_ = FolderRemoveReplyProto.FolderRemoveReply.getDefaultInstance();
          }
          folderremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRemoveReplyProto.FolderRemoveReply, FolderRemoveReplyProto.FolderRemoveReply.Builder, FolderRemoveReplyProto.FolderRemoveReplyOrBuilder>(
                  (FolderRemoveReplyProto.FolderRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();;
        return folderremovereplyBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder> folderremoverequestBuilder_;

      @java.lang.Override
      public boolean hasFolderremoverequest() {
        return anyCase_ == 40;
      }

      @java.lang.Override
      public FolderRemoveRequestProto.FolderRemoveRequest getFolderremoverequest() {
        if (folderremoverequestBuilder_ == null) {
          if (anyCase_ == 40) {
            return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
            return folderremoverequestBuilder_.getMessage();
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
      }

      public Builder setFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
        if (folderremoverequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }

      public Builder setFolderremoverequest(
          FolderRemoveRequestProto.FolderRemoveRequest.Builder builderForValue) {
        if (folderremoverequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 40;
        return this;
      }

      public Builder mergeFolderremoverequest(FolderRemoveRequestProto.FolderRemoveRequest value) {
        if (folderremoverequestBuilder_ == null) {
          if (anyCase_ == 40 &&
              any_ != FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance()) {
            any_ = FolderRemoveRequestProto.FolderRemoveRequest.newBuilder((FolderRemoveRequestProto.FolderRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            folderremoverequestBuilder_.mergeFrom(value);
          }
          folderremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }

      public Builder clearFolderremoverequest() {
        if (folderremoverequestBuilder_ == null) {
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
          folderremoverequestBuilder_.clear();
        }
        return this;
      }

      public FolderRemoveRequestProto.FolderRemoveRequest.Builder getFolderremoverequestBuilder() {
        return getFolderremoverequestFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRemoveRequestProto.FolderRemoveRequestOrBuilder getFolderremoverequestOrBuilder() {
        if ((anyCase_ == 40) && (folderremoverequestBuilder_ != null)) {
          return folderremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (FolderRemoveRequestProto.FolderRemoveRequest) any_;
          }
          return FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>
          getFolderremoverequestFieldBuilder() {
        if (folderremoverequestBuilder_ == null) {
          if (!(anyCase_ == 40)) {
            any_ = FolderRemoveRequestProto.FolderRemoveRequest.getDefaultInstance();
          }
          folderremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRemoveRequestProto.FolderRemoveRequest, FolderRemoveRequestProto.FolderRemoveRequest.Builder, FolderRemoveRequestProto.FolderRemoveRequestOrBuilder>(
                  (FolderRemoveRequestProto.FolderRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 40;
        onChanged();;
        return folderremoverequestBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder> folderrenamereplyBuilder_;

      @java.lang.Override
      public boolean hasFolderrenamereply() {
        return anyCase_ == 41;
      }

      @java.lang.Override
      public FolderRenameReplyProto.FolderRenameReply getFolderrenamereply() {
        if (folderrenamereplyBuilder_ == null) {
          if (anyCase_ == 41) {
            return (FolderRenameReplyProto.FolderRenameReply) any_;
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return folderrenamereplyBuilder_.getMessage();
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
      }

      public Builder setFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
        if (folderrenamereplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderrenamereplyBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }

      public Builder setFolderrenamereply(
          FolderRenameReplyProto.FolderRenameReply.Builder builderForValue) {
        if (folderrenamereplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderrenamereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 41;
        return this;
      }

      public Builder mergeFolderrenamereply(FolderRenameReplyProto.FolderRenameReply value) {
        if (folderrenamereplyBuilder_ == null) {
          if (anyCase_ == 41 &&
              any_ != FolderRenameReplyProto.FolderRenameReply.getDefaultInstance()) {
            any_ = FolderRenameReplyProto.FolderRenameReply.newBuilder((FolderRenameReplyProto.FolderRenameReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            folderrenamereplyBuilder_.mergeFrom(value);
          }
          folderrenamereplyBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }

      public Builder clearFolderrenamereply() {
        if (folderrenamereplyBuilder_ == null) {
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
          folderrenamereplyBuilder_.clear();
        }
        return this;
      }

      public FolderRenameReplyProto.FolderRenameReply.Builder getFolderrenamereplyBuilder() {
        return getFolderrenamereplyFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRenameReplyProto.FolderRenameReplyOrBuilder getFolderrenamereplyOrBuilder() {
        if ((anyCase_ == 41) && (folderrenamereplyBuilder_ != null)) {
          return folderrenamereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (FolderRenameReplyProto.FolderRenameReply) any_;
          }
          return FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>
          getFolderrenamereplyFieldBuilder() {
        if (folderrenamereplyBuilder_ == null) {
          if (!(anyCase_ == 41)) {
            any_ = FolderRenameReplyProto.FolderRenameReply.getDefaultInstance();
          }
          folderrenamereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRenameReplyProto.FolderRenameReply, FolderRenameReplyProto.FolderRenameReply.Builder, FolderRenameReplyProto.FolderRenameReplyOrBuilder>(
                  (FolderRenameReplyProto.FolderRenameReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();;
        return folderrenamereplyBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder> folderrenamerequestBuilder_;

      @java.lang.Override
      public boolean hasFolderrenamerequest() {
        return anyCase_ == 42;
      }

      @java.lang.Override
      public FolderRenameRequestProto.FolderRenameRequest getFolderrenamerequest() {
        if (folderrenamerequestBuilder_ == null) {
          if (anyCase_ == 42) {
            return (FolderRenameRequestProto.FolderRenameRequest) any_;
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return folderrenamerequestBuilder_.getMessage();
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
      }

      public Builder setFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
        if (folderrenamerequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          folderrenamerequestBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }

      public Builder setFolderrenamerequest(
          FolderRenameRequestProto.FolderRenameRequest.Builder builderForValue) {
        if (folderrenamerequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          folderrenamerequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 42;
        return this;
      }

      public Builder mergeFolderrenamerequest(FolderRenameRequestProto.FolderRenameRequest value) {
        if (folderrenamerequestBuilder_ == null) {
          if (anyCase_ == 42 &&
              any_ != FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance()) {
            any_ = FolderRenameRequestProto.FolderRenameRequest.newBuilder((FolderRenameRequestProto.FolderRenameRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            folderrenamerequestBuilder_.mergeFrom(value);
          }
          folderrenamerequestBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }

      public Builder clearFolderrenamerequest() {
        if (folderrenamerequestBuilder_ == null) {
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
          folderrenamerequestBuilder_.clear();
        }
        return this;
      }

      public FolderRenameRequestProto.FolderRenameRequest.Builder getFolderrenamerequestBuilder() {
        return getFolderrenamerequestFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public FolderRenameRequestProto.FolderRenameRequestOrBuilder getFolderrenamerequestOrBuilder() {
        if ((anyCase_ == 42) && (folderrenamerequestBuilder_ != null)) {
          return folderrenamerequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (FolderRenameRequestProto.FolderRenameRequest) any_;
          }
          return FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>
          getFolderrenamerequestFieldBuilder() {
        if (folderrenamerequestBuilder_ == null) {
          if (!(anyCase_ == 42)) {
            any_ = FolderRenameRequestProto.FolderRenameRequest.getDefaultInstance();
          }
          folderrenamerequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FolderRenameRequestProto.FolderRenameRequest, FolderRenameRequestProto.FolderRenameRequest.Builder, FolderRenameRequestProto.FolderRenameRequestOrBuilder>(
                  (FolderRenameRequestProto.FolderRenameRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();;
        return folderrenamerequestBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FolderServerNodesReplyProto.FolderServerNodesReply, FolderServerNodesReplyProto.FolderServerNodesReply.Builder, FolderServerNodesReplyProto.FolderServerNodesReplyOrBuilder> folderservernodesreplyBuilder_;

      @java.lang.Override
      public boolean hasFolderservernodesreply() {
        return anyCase_ == 43;
      }

      @java.lang.Override
      public FolderServerNodesReplyProto.FolderServerNodesReply getFolderservernodesreply() {
        if (folderservernodesreplyBuilder_ == null) {
          if (anyCase_ == 43) {
            return (FolderServerNodesReplyProto.FolderServerNodesReply) any_;
          }
          return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return folderservernodesreplyBuilder_.getMessage();
          }
          return FolderServerNodesReplyProto.FolderServerNodesReply.getDefaultInstance();
        }
      }

    }

  }
}
