package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Holder for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

  /**
   * Message whose "any" slot holds at most one payload. anyCase_ gives the number of the active
   * member and any_ holds that member's message.
   */
  public static final class AnyMessage extends
      GeneratedMessage
      implements AnyMessageOrBuilder {

    /**
     * 0 means no member is set. Otherwise it is the member's number, for example 62 for
     * removefilelink or 67 for renamefolderreply.
     */
    private int anyCase_ = 0;
    private Object any_;

    /**
     * Mutable builder for AnyMessage. Only one member of "any" is active at a time, and setting or
     * merging one member makes it the active one.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements AnyMessageOrBuilder {

      /**
       * Same rule as the message: 0 means no member is set, otherwise it is the active member's
       * number. Getters compare against it before they read any_.
       */
      private int anyCase_ = 0;
      /**
       * Holds the active member's message only while that member's field builder is null. Once the
       * field builder exists, it owns the value and any_ is left null for that member.
       */
      private Object any_;
      /**
       * Null until getRemovefilelinkFieldBuilder first runs. While it is null, the value lives in
       * any_, so every accessor branches on whether it exists.
       */
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLink.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkProto.RemoveFileLinkOrBuilder> removefilelinkBuilder_;
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReply.Builder, de.prinonor.powerfolder.protocol.RemoveFileLinkReplyProto.RemoveFileLinkReplyOrBuilder> removefilelinkreplyBuilder_;
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolder.Builder, de.prinonor.powerfolder.protocol.RemoveFolderProto.RemoveFolderOrBuilder> removefolderBuilder_;
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReply.Builder, de.prinonor.powerfolder.protocol.RemoveFolderReplyProto.RemoveFolderReplyOrBuilder> removefolderreplyBuilder_;
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolder.Builder, de.prinonor.powerfolder.protocol.RenameFolderProto.RenameFolderOrBuilder> renamefolderBuilder_;
      private SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply, de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReply.Builder, de.prinonor.powerfolder.protocol.RenameFolderReplyProto.RenameFolderReplyOrBuilder> renamefolderreplyBuilder_;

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
          }
          removefilelinkBuilder_.setMessage(value);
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
          }
          removefilelinkreplyBuilder_.setMessage(value);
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
          }
          removefolderBuilder_.setMessage(value);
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
          }
          removefolderreplyBuilder_.setMessage(value);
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
          }
          renamefolderBuilder_.setMessage(value);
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
    }

  }

}
