package de.prinonor.powerfolder.protocol;

/**
 * Outer container for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {
  /**
   * Message that carries at most one payload out of the oneof named any. anyCase_ says which
   * member is set and any_ holds its value.
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessage implements AnyMessageOrBuilder {
    /**
     * Case of the member held in any_, or 0 when none is set. Getters check it before casting
     * any_, so the two fields must always change together.
     */
    private int anyCase_ = 0;
    private java.lang.Object any_;
    
    /**
     * Mutable builder for AnyMessage. A oneof member is stored in one of two ways. Before its
     * field builder exists, the finished message sits in any_. After the field builder is created,
     * the value lives inside that builder and any_ stays null. Every accessor checks which form
     * applies before reading.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements AnyMessageOrBuilder {

      // Field number of the oneof member held in any_, 0 when none is set.
      private int anyCase_ = 0;
      private java.lang.Object any_;

      /**
       * Null until getGetarchivedfileinfosreplyFieldBuilder first runs, which happens when a
       * nested builder for case 34 is requested.
       */
      private com.google.protobuf.SingleFieldBuilder<
          GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReply.Builder, GetArchivedFileInfosReplyProto.GetArchivedFileInfosReplyOrBuilder> getarchivedfileinfosreplyBuilder_;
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

      private com.google.protobuf.SingleFieldBuilder<
          GetFileLinkProto.GetFileLink, GetFileLinkProto.GetFileLink.Builder, GetFileLinkProto.GetFileLinkOrBuilder> getfilelinkBuilder_;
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
          }
          getfilelinkBuilder_.setMessage(value);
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

      /**
       * Case 36 follows the same two-form storage. Each member's builder field is used only while
       * anyCase_ equals that member's case.
       */
      private com.google.protobuf.SingleFieldBuilder<
          GetFileLinkReplyProto.GetFileLinkReply, GetFileLinkReplyProto.GetFileLinkReply.Builder, GetFileLinkReplyProto.GetFileLinkReplyOrBuilder> getfilelinkreplyBuilder_;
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
          }
          getfilelinkreplyBuilder_.setMessage(value);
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

      /**
       * Group is case 37. It is a regular oneof member here, handled like the others.
       */
      private com.google.protobuf.SingleFieldBuilder<
          GroupProto.Group, GroupProto.Group.Builder, GroupProto.GroupOrBuilder> groupBuilder_;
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
          }
          groupBuilder_.setMessage(value);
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

      /**
       * Case 38, with the same storage and switching rules as the members above.
       */
      private com.google.protobuf.SingleFieldBuilder<
          HandshakeCompletedProto.HandshakeCompleted, HandshakeCompletedProto.HandshakeCompleted.Builder, HandshakeCompletedProto.HandshakeCompletedOrBuilder> handshakecompletedBuilder_;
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
          }
          handshakecompletedBuilder_.setMessage(value);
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

      /**
       * Case 39, with the same storage and switching rules as the members above.
       */
      private com.google.protobuf.SingleFieldBuilder<
          HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> hasjoinedBuilder_;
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
          }
          hasjoinedBuilder_.setMessage(value);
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
    }
  }
}
