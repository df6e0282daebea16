package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilder;

public final class AnyMessageProto {

  /**
   * Carries at most one of several nested message types at a time. anyCase_ records which one.
   */
  public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

    /**
     * Selects which nested message any_ holds. 0 means nothing is set. Values 50 to 56 are used
     * below, one per message type.
     */
    private int anyCase_ = 0;
    /**
     * Holds the selected message as an Object, so every read casts after checking anyCase_. It is
     * null when nothing is set or when a field builder owns the value.
     */
    private Object any_;

    /**
     * Mutable counterpart of AnyMessage that keeps the same case and value pair. Per-type field
     * builders are created lazily and take over the value once they exist.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<AnyMessage.Builder> implements AnyMessageOrBuilder {

      /**
       * Same meaning as in the message: 0 means unset, 50 to 56 pick the held type.
       */
      private int anyCase_ = 0;
      private Object any_;

      /**
       * Lazily created by getLogoutreplyFieldBuilder. While non-null, it holds the case 50 value
       * and any_ stays null.
       */
      private SingleFieldBuilder<
          LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder,
          LogoutReplyProto.LogoutReplyOrBuilder> logoutreplyBuilder_;

      private SingleFieldBuilder<
          LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder,
          LogoutReplyProto.LogoutReplyOrBuilder> getLogoutreplyFieldBuilder() {
        // Same ownership handover as for the other cases, here for case 50. Calling this switches
        // the selection to logoutreply.
        if (logoutreplyBuilder_ == null) {
          if (!(anyCase_ == 50)) {
            any_ = LogoutReplyProto.LogoutReply.getDefaultInstance();
          }
          logoutreplyBuilder_ = new SingleFieldBuilder<
              LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder,
              LogoutReplyProto.LogoutReplyOrBuilder>(
                  (LogoutReplyProto.LogoutReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 50;
        onChanged();
        return logoutreplyBuilder_;
      }

      /**
       * Same lazy ownership rule as the other field builders, for case 51.
       */
      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder,
          MemberInfoProto.MemberInfoOrBuilder> memberinfoBuilder_;

      /**
       * Never returns null. If another case is selected, or nothing is, the default instance comes
       * back, so callers cannot tell "unset" from "set to default" without checking the case.
       */
      @Override
      public MemberInfoProto.MemberInfo getMemberinfo() {
        if (memberinfoBuilder_ == null) {
          if (anyCase_ == 51) {
            return (MemberInfoProto.MemberInfo) any_;
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 51) {
            return memberinfoBuilder_.getMessage();
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
      }

      /**
       * Replaces whatever case was selected before. Null is rejected explicitly only in the path
       * without a field builder.
       */
      public Builder setMemberinfo(MemberInfoProto.MemberInfo value) {
        if (memberinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          memberinfoBuilder_.setMessage(value);
        }
        anyCase_ = 51;
        return this;
      }

      /**
       * build() is called now, so later changes to builderForValue do not reach the stored
       * message.
       */
      public Builder setMemberinfo(MemberInfoProto.MemberInfo.Builder builderForValue) {
        if (memberinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          memberinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 51;
        return this;
      }

      public Builder mergeMemberinfo(MemberInfoProto.MemberInfo value) {
        if (memberinfoBuilder_ == null) {
          // Merging happens only when this field is already selected and holds something other
          // than the shared default instance (compared by identity). Otherwise value replaces
          // whatever was held, including another case's message.
          if (anyCase_ == 51 &&
              any_ != MemberInfoProto.MemberInfo.getDefaultInstance()) {
            // buildPartial is used so that a merged result missing required fields does not throw
            // here.
            any_ = MemberInfoProto.MemberInfo.newBuilder((MemberInfoProto.MemberInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder present, its contents may be stale from an earlier selection of
          // this case. So it merges only while case 51 is active, and otherwise overwrites.
          if (anyCase_ == 51) {
            memberinfoBuilder_.mergeFrom(value);
          } else {
            memberinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 51;
        return this;
      }

      public Builder clearMemberinfo() {
        if (memberinfoBuilder_ == null) {
          // Clearing a field that is not the selected case leaves the other case's value
          // untouched.
          if (anyCase_ == 51) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The builder is cleared even when case 51 is not active, so stale contents cannot
          // reappear if this field is selected again later.
          if (anyCase_ == 51) {
            anyCase_ = 0;
            any_ = null;
          }
          memberinfoBuilder_.clear();
        }
        return this;
      }

      /**
       * Side effect: selects case 51 and discards any other case's value, because the field
       * builder is created and forced to this case.
       */
      public MemberInfoProto.MemberInfo.Builder getMemberinfoBuilder() {
        return getMemberinfoFieldBuilder().getBuilder();
      }

      @Override
      public MemberInfoProto.MemberInfoOrBuilder getMemberinfoOrBuilder() {
        // Returns the live builder view only when it exists and this case is active. Otherwise it
        // returns the stored message or the default instance.
        if ((anyCase_ == 51) && (memberinfoBuilder_ != null)) {
          return memberinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 51) {
            return (MemberInfoProto.MemberInfo) any_;
          }
          return MemberInfoProto.MemberInfo.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder,
          MemberInfoProto.MemberInfoOrBuilder> 
          getMemberinfoFieldBuilder() {
        // Creating the field builder hands ownership of the value to it, so any_ is nulled and all
        // later reads for case 51 go through memberinfoBuilder_. If another case was set, the
        // builder starts from the default instance, and that other field's value is dropped.
        if (memberinfoBuilder_ == null) {
          if (!(anyCase_ == 51)) {
            any_ = MemberInfoProto.MemberInfo.getDefaultInstance();
          }
          memberinfoBuilder_ = new SingleFieldBuilder<
              MemberInfoProto.MemberInfo, MemberInfoProto.MemberInfo.Builder,
              MemberInfoProto.MemberInfoOrBuilder>(
                  (MemberInfoProto.MemberInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Case is forced to 51 even when the builder already existed, so merely asking for the
        // nested builder selects this field.
        anyCase_ = 51;
        onChanged();;
        return memberinfoBuilder_;
      }

      /**
       * Field builder for the "message" field, case 52. getMessage below reads that field, not the
       * builder's own result.
       */
      private SingleFieldBuilder<
          MessageProto.Message, MessageProto.Message.Builder,
          MessageProto.MessageOrBuilder> messageBuilder_;

      @Override
      public MessageProto.Message getMessage() {
        // Returns the default instance unless case 52 is selected.
        if (messageBuilder_ == null) {
          if (anyCase_ == 52) {
            return (MessageProto.Message) any_;
          }
          return MessageProto.Message.getDefaultInstance();
        } else {
          if (anyCase_ == 52) {
            return messageBuilder_.getMessage();
          }
          return MessageProto.Message.getDefaultInstance();
        }
      }

      public Builder setMessage(MessageProto.Message value) {
        if (messageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          messageBuilder_.setMessage(value);
        }
        anyCase_ = 52;
        return this;
      }

      public Builder setMessage(MessageProto.Message.Builder builderForValue) {
        if (messageBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          messageBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 52;
        return this;
      }

      /**
       * Same merge rule as mergeMemberinfo, applied to case 52.
       */
      public Builder mergeMessage(MessageProto.Message value) {
        if (messageBuilder_ == null) {
          if (anyCase_ == 52 &&
              any_ != MessageProto.Message.getDefaultInstance()) {
            any_ = MessageProto.Message.newBuilder((MessageProto.Message) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 52) {
            messageBuilder_.mergeFrom(value);
          } else {
            messageBuilder_.setMessage(value);
          }
        }
        anyCase_ = 52;
        return this;
      }

      /**
       * Resets only when case 52 is selected. The field builder, if any, is always cleared.
       */
      public Builder clearMessage() {
        if (messageBuilder_ == null) {
          if (anyCase_ == 52) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 52) {
            anyCase_ = 0;
            any_ = null;
          }
          messageBuilder_.clear();
        }
        return this;
      }

      public MessageProto.Message.Builder getMessageBuilder() {
        return getMessageFieldBuilder().getBuilder();
      }

      @Override
      public MessageProto.MessageOrBuilder getMessageOrBuilder() {
        if ((anyCase_ == 52) && (messageBuilder_ != null)) {
          return messageBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 52) {
            return (MessageProto.Message) any_;
          }
          return MessageProto.Message.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          MessageProto.Message, MessageProto.Message.Builder,
          MessageProto.MessageOrBuilder> 
          getMessageFieldBuilder() {
        // Creating the builder seeds it from any_ only when case 52 is active, then nulls any_ and
        // forces the case to 52.
        if (messageBuilder_ == null) {
          if (!(anyCase_ == 52)) {
            any_ = MessageProto.Message.getDefaultInstance();
          }
          messageBuilder_ = new SingleFieldBuilder<
              MessageProto.Message, MessageProto.Message.Builder,
              MessageProto.MessageOrBuilder>(
                  (MessageProto.Message) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 52;
        onChanged();;
        return messageBuilder_;
      }

      /**
       * Field builder for case 53. While non-null it owns the nodescriteria value.
       */
      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder,
          NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;

      @Override
      public NodesCriteriaProto.NodesCriteria getNodescriteria() {
        if (nodescriteriaBuilder_ == null) {
          if (anyCase_ == 53) {
            return (NodesCriteriaProto.NodesCriteria) any_;
          }
          return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        } else {
          if (anyCase_ == 53) {
            return nodescriteriaBuilder_.getMessage();
          }
          return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }
      }

      public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria value) {
        if (nodescriteriaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          nodescriteriaBuilder_.setMessage(value);
        }
        anyCase_ = 53;
        return this;
      }

      public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
        if (nodescriteriaBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          nodescriteriaBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 53;
        return this;
      }

      /**
       * Merges only into an existing non-default case 53 value. Otherwise value replaces the held
       * message.
       */
      public Builder mergeNodescriteria(NodesCriteriaProto.NodesCriteria value) {
        if (nodescriteriaBuilder_ == null) {
          if (anyCase_ == 53 &&
              any_ != NodesCriteriaProto.NodesCriteria.getDefaultInstance()) {
            any_ = NodesCriteriaProto.NodesCriteria.newBuilder((NodesCriteriaProto.NodesCriteria) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 53) {
            nodescriteriaBuilder_.mergeFrom(value);
          } else {
            nodescriteriaBuilder_.setMessage(value);
          }
        }
        anyCase_ = 53;
        return this;
      }

      public Builder clearNodescriteria() {
        if (nodescriteriaBuilder_ == null) {
          if (anyCase_ == 53) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 53) {
            anyCase_ = 0;
            any_ = null;
          }
          nodescriteriaBuilder_.clear();
        }
        return this;
      }

      public NodesCriteriaProto.NodesCriteria.Builder getNodescriteriaBuilder() {
        return getNodescriteriaFieldBuilder().getBuilder();
      }

      @Override
      public NodesCriteriaProto.NodesCriteriaOrBuilder getNodescriteriaOrBuilder() {
        if ((anyCase_ == 53) && (nodescriteriaBuilder_ != null)) {
          return nodescriteriaBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 53) {
            return (NodesCriteriaProto.NodesCriteria) any_;
          }
          return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder,
          NodesCriteriaProto.NodesCriteriaOrBuilder> 
          getNodescriteriaFieldBuilder() {
        // Selects case 53 and moves ownership of the value from any_ into the new builder.
        if (nodescriteriaBuilder_ == null) {
          if (!(anyCase_ == 53)) {
            any_ = NodesCriteriaProto.NodesCriteria.getDefaultInstance();
          }
          nodescriteriaBuilder_ = new SingleFieldBuilder<
              NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder,
              NodesCriteriaProto.NodesCriteriaOrBuilder>(
                  (NodesCriteriaProto.NodesCriteria) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 53;
        onChanged();;
        return nodescriteriaBuilder_;
      }

      /**
       * Field builder for case 54. While non-null it owns the onlinestoragesubscription value.
       */
      private SingleFieldBuilder<
          OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder,
          OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;

      @Override
      public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (anyCase_ == 54) {
            return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
          }
          return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        } else {
          if (anyCase_ == 54) {
            return onlinestoragesubscriptionBuilder_.getMessage();
          }
          return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }
      }

      public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          onlinestoragesubscriptionBuilder_.setMessage(value);
        }
        anyCase_ = 54;
        return this;
      }

      public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder builderForValue) {
        if (onlinestoragesubscriptionBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          onlinestoragesubscriptionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 54;
        return this;
      }

      /**
       * Same merge rule as the other cases, for case 54.
       */
      public Builder mergeOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (anyCase_ == 54 &&
              any_ != OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance()) {
            any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.newBuilder((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 54) {
            onlinestoragesubscriptionBuilder_.mergeFrom(value);
          } else {
            onlinestoragesubscriptionBuilder_.setMessage(value);
          }
        }
        anyCase_ = 54;
        return this;
      }

      public Builder clearOnlinestoragesubscription() {
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (anyCase_ == 54) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 54) {
            anyCase_ = 0;
            any_ = null;
          }
          onlinestoragesubscriptionBuilder_.clear();
        }
        return this;
      }

      public OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder getOnlinestoragesubscriptionBuilder() {
        return getOnlinestoragesubscriptionFieldBuilder().getBuilder();
      }

      @Override
      public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder getOnlinestoragesubscriptionOrBuilder() {
        if ((anyCase_ == 54) && (onlinestoragesubscriptionBuilder_ != null)) {
          return onlinestoragesubscriptionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 54) {
            return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
          }
          return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder,
          OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> 
          getOnlinestoragesubscriptionFieldBuilder() {
        // Selects case 54 and moves ownership of the value from any_ into the new builder.
        if (onlinestoragesubscriptionBuilder_ == null) {
          if (!(anyCase_ == 54)) {
            any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
          }
          onlinestoragesubscriptionBuilder_ = new SingleFieldBuilder<
              OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder,
              OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>(
                  (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 54;
        onChanged();;
        return onlinestoragesubscriptionBuilder_;
      }

      /**
       * Field builder for case 55. While non-null it owns the partinfo value.
       */
      private SingleFieldBuilder<
          PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder,
          PartInfoProto.PartInfoOrBuilder> partinfoBuilder_;

      @Override
      public PartInfoProto.PartInfo getPartinfo() {
        if (partinfoBuilder_ == null) {
          if (anyCase_ == 55) {
            return (PartInfoProto.PartInfo) any_;
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 55) {
            return partinfoBuilder_.getMessage();
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        }
      }

      public Builder setPartinfo(PartInfoProto.PartInfo value) {
        if (partinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          partinfoBuilder_.setMessage(value);
        }
        anyCase_ = 55;
        return this;
      }

      public Builder setPartinfo(PartInfoProto.PartInfo.Builder builderForValue) {
        if (partinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          partinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 55;
        return this;
      }

      /**
       * Same merge rule as the other cases, for case 55.
       */
      public Builder mergePartinfo(PartInfoProto.PartInfo value) {
        if (partinfoBuilder_ == null) {
          if (anyCase_ == 55 &&
              any_ != PartInfoProto.PartInfo.getDefaultInstance()) {
            any_ = PartInfoProto.PartInfo.newBuilder((PartInfoProto.PartInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 55) {
            partinfoBuilder_.mergeFrom(value);
          } else {
            partinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 55;
        return this;
      }

      public Builder clearPartinfo() {
        if (partinfoBuilder_ == null) {
          if (anyCase_ == 55) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 55) {
            anyCase_ = 0;
            any_ = null;
          }
          partinfoBuilder_.clear();
        }
        return this;
      }

      public PartInfoProto.PartInfo.Builder getPartinfoBuilder() {
        return getPartinfoFieldBuilder().getBuilder();
      }

      @Override
      public PartInfoProto.PartInfoOrBuilder getPartinfoOrBuilder() {
        if ((anyCase_ == 55) && (partinfoBuilder_ != null)) {
          return partinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 55) {
            return (PartInfoProto.PartInfo) any_;
          }
          return PartInfoProto.PartInfo.getDefaultInstance();
        }
      }

      private SingleFieldBuilder<
          PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder,
          PartInfoProto.PartInfoOrBuilder> 
          getPartinfoFieldBuilder() {
        // Selects case 55 and moves ownership of the value from any_ into the new builder.
        if (partinfoBuilder_ == null) {
          if (!(anyCase_ == 55)) {
            any_ = PartInfoProto.PartInfo.getDefaultInstance();
          }
          partinfoBuilder_ = new SingleFieldBuilder<
              PartInfoProto.PartInfo, PartInfoProto.PartInfo.Builder,
              PartInfoProto.PartInfoOrBuilder>(
                  (PartInfoProto.PartInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 55;
        onChanged();;
        return partinfoBuilder_;
      }

      /**
       * Field builder for case 56. While non-null it owns the permission value.
       */
      private SingleFieldBuilder<
          PermissionProto.Permission, PermissionProto.Permission.Builder,
          PermissionProto.PermissionOrBuilder> permissionBuilder_;

      /**
       * Returns the default instance unless case 56 is selected.
       */
      @Override
      public PermissionProto.Permission getPermission() {
        if (permissionBuilder_ == null) {
          if (anyCase_ == 56) {
            return (PermissionProto.Permission) any_;
          }
          return PermissionProto.Permission.getDefaultInstance();
        } else {
          if (anyCase_ == 56) {
            return permissionBuilder_.getMessage();
          }
          return PermissionProto.Permission.getDefaultInstance();
        }
      }
    }
  }
}
