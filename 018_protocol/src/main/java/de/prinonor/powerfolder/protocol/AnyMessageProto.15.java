package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Outer holder for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {
  /**
   * Message carrying at most one of several payloads in the "any" oneof, for example HasJoined as
   * field 39 or Identity as field 43.
   */
  public static final class AnyMessage extends
      GeneratedMessage
      implements AnyMessageOrBuilder {

    // Field number of the message currently held in the "any" oneof, 0 if none
    private int anyCase_ = 0;
    /**
     * Message of the selected case. Its runtime type is fixed by anyCase_.
     */
    private java.lang.Object any_;

    /**
     * Mutable builder for AnyMessage. Each case of the "any" oneof gets a lazily created field
     * builder, but anyCase_ alone decides which case is selected. A field builder can therefore
     * outlive its selection, and it is ignored while another case is set.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<AnyMessage.Builder>
       implements AnyMessageOrBuilder {

      /**
       * Mirrors the message's anyCase_. It holds the field number of the selected case, such as 39
       * to 44 here, and 0 when the oneof is empty.
       */
      private int anyCase_ = 0;
      /**
       * Holds the selected message only while that case's field builder is null. Its runtime type
       * follows anyCase_, so every cast below is guarded by a case check.
       */
      private java.lang.Object any_;

      // hasjoined = 39
      private SingleFieldBuilder<
          HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> hasjoinedBuilder_;
      // hasjoinedreply = 40
      private SingleFieldBuilder<
          HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder> hasjoinedreplyBuilder_;
      // haspermission = 41
      private SingleFieldBuilder<
          HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder> haspermissionBuilder_;
      // haspermissionreply = 42
      private SingleFieldBuilder<
          HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder> haspermissionreplyBuilder_;
      // identity = 43
      private SingleFieldBuilder<
          IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> identityBuilder_;
      // identityreply = 44
      private SingleFieldBuilder<
          IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

      /**
       * Returns the default instance rather than null when case 39 is not selected.
       */
      @java.lang.Override
      public HasJoinedProto.HasJoinedOrBuilder getHasjoinedOrBuilder() {
        if ((anyCase_ == 39) && (hasjoinedBuilder_ != null)) {
          return hasjoinedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 39) {
            return (HasJoinedProto.HasJoined) any_;
          }
          return HasJoinedProto.HasJoined.getDefaultInstance();
        }
      }
      
      /**
       * Same pattern as getHasjoinedreplyFieldBuilder. It seeds with the default when case 39 is
       * not selected, so the cast never meets another case's message, then hands ownership of the
       * value to the field builder.
       */
      private SingleFieldBuilder<
          HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder> 
          getHasjoinedFieldBuilder() {
        if (hasjoinedBuilder_ == null) {
          if (!(anyCase_ == 39)) {
            any_ = HasJoinedProto.HasJoined.getDefaultInstance();
          }
          hasjoinedBuilder_ = new SingleFieldBuilder<
              HasJoinedProto.HasJoined, HasJoinedProto.HasJoined.Builder, HasJoinedProto.HasJoinedOrBuilder>(
                  (HasJoinedProto.HasJoined) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 39;
        onChanged();
        return hasjoinedBuilder_;
      }
      
      /**
       * Never returns null: an unselected case yields the default instance. Once a field builder
       * exists, it rather than any_ supplies the case 40 value.
       */
      @java.lang.Override
      public HasJoinedReplyProto.HasJoinedReply getHasjoinedreply() {
        if (hasjoinedreplyBuilder_ == null) {
          if (anyCase_ == 40) {
            return (HasJoinedReplyProto.HasJoinedReply) any_;
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        } else {
          if (anyCase_ == 40) {
            return hasjoinedreplyBuilder_.getMessage();
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
      }
      
      /**
       * Replaces whatever case was selected. Null is rejected here only on the path without a
       * field builder; with one, the value goes to setMessage.
       */
      public AnyMessage.Builder setHasjoinedreply(HasJoinedReplyProto.HasJoinedReply value) {
        if (hasjoinedreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          hasjoinedreplyBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * There is no explicit null check; a null builderForValue fails with NullPointerException at
       * build(). Later edits to builderForValue are not seen by this message.
       */
      public AnyMessage.Builder setHasjoinedreply(
          HasJoinedReplyProto.HasJoinedReply.Builder builderForValue) {
        if (hasjoinedreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          hasjoinedreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * Merges into the current value only when case 40 is already selected. With any other case
       * selected, the value replaces the oneof content outright.
       */
      public AnyMessage.Builder mergeHasjoinedreply(HasJoinedReplyProto.HasJoinedReply value) {
        if (hasjoinedreplyBuilder_ == null) {
          // Reference comparison against the shared default instance. When nothing non-default is
          // held there is nothing to merge into, so value is stored as is.
          if (anyCase_ == 40 &&
              any_ != HasJoinedReplyProto.HasJoinedReply.getDefaultInstance()) {
            // buildPartial skips the required-field check, so this merge does not throw for an
            // incomplete message.
            any_ = HasJoinedReplyProto.HasJoinedReply.newBuilder((HasJoinedReplyProto.HasJoinedReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 40) {
            hasjoinedreplyBuilder_.mergeFrom(value);
          }
          hasjoinedreplyBuilder_.setMessage(value);
        }
        anyCase_ = 40;
        return this;
      }
      
      /**
       * Clears the oneof only when case 40 is the selected one, so clearing an unselected case
       * leaves another case's value in place. When a field builder exists, its content is cleared
       * whatever case is selected, and it stays attached.
       */
      public AnyMessage.Builder clearHasjoinedreply() {
        if (hasjoinedreplyBuilder_ == null) {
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
          hasjoinedreplyBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Calling this selects case 40 even if nothing was set, so a message held under any other
       * case is dropped.
       */
      public HasJoinedReplyProto.HasJoinedReply.Builder getHasjoinedreplyBuilder() {
        return getHasjoinedreplyFieldBuilder().getBuilder();
      }
      
      /**
       * With a field builder present, the returned view may be the live nested builder, so it can
       * change as that builder is edited.
       */
      @java.lang.Override
      public HasJoinedReplyProto.HasJoinedReplyOrBuilder getHasjoinedreplyOrBuilder() {
        if ((anyCase_ == 40) && (hasjoinedreplyBuilder_ != null)) {
          return hasjoinedreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 40) {
            return (HasJoinedReplyProto.HasJoinedReply) any_;
          }
          return HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
        }
      }
      
      /**
       * Creates the nested builder on first use and makes it the owner of the case 40 value. If
       * another case is selected, any_ may hold a message of a different type, so it is first
       * reset to the default instance; otherwise the cast below would throw ClassCastException.
       */
      private SingleFieldBuilder<
          HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder> 
          getHasjoinedreplyFieldBuilder() {
        if (hasjoinedreplyBuilder_ == null) {
          if (!(anyCase_ == 40)) {
            any_ = HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
          }
          hasjoinedreplyBuilder_ = new SingleFieldBuilder<
              HasJoinedReplyProto.HasJoinedReply, HasJoinedReplyProto.HasJoinedReply.Builder, HasJoinedReplyProto.HasJoinedReplyOrBuilder>(
                  (HasJoinedReplyProto.HasJoinedReply) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder holds the value, and any_ is no longer read for case 40
          // while hasjoinedreplyBuilder_ exists.
          any_ = null;
        }
        // Selection happens on every call, not only the first, so this always switches the oneof
        // to case 40 and marks the builder changed.
        anyCase_ = 40;
        onChanged();
        return hasjoinedreplyBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 41.
       */
      @java.lang.Override
      public HasPermissionProto.HasPermission getHaspermission() {
        if (haspermissionBuilder_ == null) {
          if (anyCase_ == 41) {
            return (HasPermissionProto.HasPermission) any_;
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        } else {
          if (anyCase_ == 41) {
            return haspermissionBuilder_.getMessage();
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setHaspermission(HasPermissionProto.HasPermission value) {
        if (haspermissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          haspermissionBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder setHaspermission(
          HasPermissionProto.HasPermission.Builder builderForValue) {
        if (haspermissionBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          haspermissionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder mergeHaspermission(HasPermissionProto.HasPermission value) {
        if (haspermissionBuilder_ == null) {
          if (anyCase_ == 41 &&
              any_ != HasPermissionProto.HasPermission.getDefaultInstance()) {
            any_ = HasPermissionProto.HasPermission.newBuilder((HasPermissionProto.HasPermission) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 41) {
            haspermissionBuilder_.mergeFrom(value);
          }
          haspermissionBuilder_.setMessage(value);
        }
        anyCase_ = 41;
        return this;
      }
      
      public AnyMessage.Builder clearHaspermission() {
        if (haspermissionBuilder_ == null) {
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
          haspermissionBuilder_.clear();
        }
        return this;
      }
      
      public HasPermissionProto.HasPermission.Builder getHaspermissionBuilder() {
        return getHaspermissionFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public HasPermissionProto.HasPermissionOrBuilder getHaspermissionOrBuilder() {
        if ((anyCase_ == 41) && (haspermissionBuilder_ != null)) {
          return haspermissionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 41) {
            return (HasPermissionProto.HasPermission) any_;
          }
          return HasPermissionProto.HasPermission.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder> 
          getHaspermissionFieldBuilder() {
        if (haspermissionBuilder_ == null) {
          if (!(anyCase_ == 41)) {
            any_ = HasPermissionProto.HasPermission.getDefaultInstance();
          }
          haspermissionBuilder_ = new SingleFieldBuilder<
              HasPermissionProto.HasPermission, HasPermissionProto.HasPermission.Builder, HasPermissionProto.HasPermissionOrBuilder>(
                  (HasPermissionProto.HasPermission) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 41;
        onChanged();
        return haspermissionBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 42.
       */
      @java.lang.Override
      public HasPermissionReplyProto.HasPermissionReply getHaspermissionreply() {
        if (haspermissionreplyBuilder_ == null) {
          if (anyCase_ == 42) {
            return (HasPermissionReplyProto.HasPermissionReply) any_;
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        } else {
          if (anyCase_ == 42) {
            return haspermissionreplyBuilder_.getMessage();
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setHaspermissionreply(HasPermissionReplyProto.HasPermissionReply value) {
        if (haspermissionreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          haspermissionreplyBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder setHaspermissionreply(
          HasPermissionReplyProto.HasPermissionReply.Builder builderForValue) {
        if (haspermissionreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          haspermissionreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder mergeHaspermissionreply(HasPermissionReplyProto.HasPermissionReply value) {
        if (haspermissionreplyBuilder_ == null) {
          if (anyCase_ == 42 &&
              any_ != HasPermissionReplyProto.HasPermissionReply.getDefaultInstance()) {
            any_ = HasPermissionReplyProto.HasPermissionReply.newBuilder((HasPermissionReplyProto.HasPermissionReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 42) {
            haspermissionreplyBuilder_.mergeFrom(value);
          }
          haspermissionreplyBuilder_.setMessage(value);
        }
        anyCase_ = 42;
        return this;
      }
      
      public AnyMessage.Builder clearHaspermissionreply() {
        if (haspermissionreplyBuilder_ == null) {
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
          haspermissionreplyBuilder_.clear();
        }
        return this;
      }
      
      public HasPermissionReplyProto.HasPermissionReply.Builder getHaspermissionreplyBuilder() {
        return getHaspermissionreplyFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public HasPermissionReplyProto.HasPermissionReplyOrBuilder getHaspermissionreplyOrBuilder() {
        if ((anyCase_ == 42) && (haspermissionreplyBuilder_ != null)) {
          return haspermissionreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 42) {
            return (HasPermissionReplyProto.HasPermissionReply) any_;
          }
          return HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder> 
          getHaspermissionreplyFieldBuilder() {
        if (haspermissionreplyBuilder_ == null) {
          if (!(anyCase_ == 42)) {
            any_ = HasPermissionReplyProto.HasPermissionReply.getDefaultInstance();
          }
          haspermissionreplyBuilder_ = new SingleFieldBuilder<
              HasPermissionReplyProto.HasPermissionReply, HasPermissionReplyProto.HasPermissionReply.Builder, HasPermissionReplyProto.HasPermissionReplyOrBuilder>(
                  (HasPermissionReplyProto.HasPermissionReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 42;
        onChanged();
        return haspermissionreplyBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 43.
       */
      @java.lang.Override
      public IdentityProto.Identity getIdentity() {
        if (identityBuilder_ == null) {
          if (anyCase_ == 43) {
            return (IdentityProto.Identity) any_;
          }
          return IdentityProto.Identity.getDefaultInstance();
        } else {
          if (anyCase_ == 43) {
            return identityBuilder_.getMessage();
          }
          return IdentityProto.Identity.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setIdentity(IdentityProto.Identity value) {
        if (identityBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          identityBuilder_.setMessage(value);
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder setIdentity(
          IdentityProto.Identity.Builder builderForValue) {
        if (identityBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          identityBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder mergeIdentity(IdentityProto.Identity value) {
        if (identityBuilder_ == null) {
          if (anyCase_ == 43 &&
              any_ != IdentityProto.Identity.getDefaultInstance()) {
            any_ = IdentityProto.Identity.newBuilder((IdentityProto.Identity) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 43) {
            identityBuilder_.mergeFrom(value);
          }
          identityBuilder_.setMessage(value);
        }
        anyCase_ = 43;
        return this;
      }
      
      public AnyMessage.Builder clearIdentity() {
        if (identityBuilder_ == null) {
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
          identityBuilder_.clear();
        }
        return this;
      }
      
      public IdentityProto.Identity.Builder getIdentityBuilder() {
        return getIdentityFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public IdentityProto.IdentityOrBuilder getIdentityOrBuilder() {
        if ((anyCase_ == 43) && (identityBuilder_ != null)) {
          return identityBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 43) {
            return (IdentityProto.Identity) any_;
          }
          return IdentityProto.Identity.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder> 
          getIdentityFieldBuilder() {
        if (identityBuilder_ == null) {
          if (!(anyCase_ == 43)) {
            any_ = IdentityProto.Identity.getDefaultInstance();
          }
          identityBuilder_ = new SingleFieldBuilder<
              IdentityProto.Identity, IdentityProto.Identity.Builder, IdentityProto.IdentityOrBuilder>(
                  (IdentityProto.Identity) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 43;
        onChanged();
        return identityBuilder_;
      }
      
      /**
       * Same rules as the case 40 accessors, applied to case 44.
       */
      @java.lang.Override
      public IdentityReplyProto.IdentityReply getIdentityreply() {
        if (identityreplyBuilder_ == null) {
          if (anyCase_ == 44) {
            return (IdentityReplyProto.IdentityReply) any_;
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        } else {
          if (anyCase_ == 44) {
            return identityreplyBuilder_.getMessage();
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
      }
      
      public AnyMessage.Builder setIdentityreply(IdentityReplyProto.IdentityReply value) {
        if (identityreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          identityreplyBuilder_.setMessage(value);
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder setIdentityreply(
          IdentityReplyProto.IdentityReply.Builder builderForValue) {
        if (identityreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          identityreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder mergeIdentityreply(IdentityReplyProto.IdentityReply value) {
        if (identityreplyBuilder_ == null) {
          if (anyCase_ == 44 &&
              any_ != IdentityReplyProto.IdentityReply.getDefaultInstance()) {
            any_ = IdentityReplyProto.IdentityReply.newBuilder((IdentityReplyProto.IdentityReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 44) {
            identityreplyBuilder_.mergeFrom(value);
          }
          identityreplyBuilder_.setMessage(value);
        }
        anyCase_ = 44;
        return this;
      }
      
      public AnyMessage.Builder clearIdentityreply() {
        if (identityreplyBuilder_ == null) {
          if (anyCase_ == 44) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 44) {
            anyCase_ = 0;
            any_ = null;
          }
          identityreplyBuilder_.clear();
        }
        return this;
      }
      
      public IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
        return getIdentityreplyFieldBuilder().getBuilder();
      }
      
      @java.lang.Override
      public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
        if ((anyCase_ == 44) && (identityreplyBuilder_ != null)) {
          return identityreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 44) {
            return (IdentityReplyProto.IdentityReply) any_;
          }
          return IdentityReplyProto.IdentityReply.getDefaultInstance();
        }
      }
      
      private SingleFieldBuilder<
          IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> 
          getIdentityreplyFieldBuilder() {
        if (identityreplyBuilder_ == null) {
          if (!(anyCase_ == 44)) {
            any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
          }
          identityreplyBuilder_ = new SingleFieldBuilder<
              IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                  (IdentityReplyProto.IdentityReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 44;
        onChanged();
        return identityreplyBuilder_;
      }
    }
  }
}
