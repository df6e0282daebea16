package de.prinonor.powerfolder.protocol;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

  /**
   * Message to transport other messages. The transported message is held in
   * the "any" oneof, selected by anyCase_.
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3 implements
      AnyMessageOrBuilder {
    /**
     * Holds the field number of the active oneof case, and 0 when none is set. any_ is read only
     * when this matches the case being asked for, and is then cast to that case's type.
     */
    private int anyCase_ = 0;
    private Object any_;
    // Either a String or a ByteString, converted lazily
    private volatile Object clazzName_;

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        AnyMessageOrBuilder {
      /**
       * Mirrors the message's oneof. Every setter, merger and field-builder getter for a case also
       * writes this field, so the last one called wins.
       */
      private int anyCase_ = 0;
      private Object any_;

      /**
       * The name of the Java class this message is corresponding to.
       */
      private Object clazzName_ = "";

      /**
       * Each of these stays null until its get...Builder() is first called. Only the builder of
       * the active case holds a live value, and the others fall back to default instances.
       */
      private SingleFieldBuilderV3<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
      private SingleFieldBuilderV3<
          AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
      private SingleFieldBuilderV3<
          AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
      private SingleFieldBuilderV3<
          AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
      private SingleFieldBuilderV3<
          NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeinfoBuilder_;
      private SingleFieldBuilderV3<
          NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> nodelistBuilder_;
      private SingleFieldBuilderV3<
          NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder> nodelistreplyBuilder_;
      private SingleFieldBuilderV3<
          NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder> nodelistrequestBuilder_;
      private SingleFieldBuilderV3<
          NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;
      private SingleFieldBuilderV3<
          OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;
      private SingleFieldBuilderV3<
          PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder> permissiongrantBuilder_;
      private SingleFieldBuilderV3<
          PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder> permissiongrantreplyBuilder_;
      private SingleFieldBuilderV3<
          PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;
      private SingleFieldBuilderV3<
          PermissionReplyProto.PermissionReply, PermissionReplyProto.PermissionReply.Builder, PermissionReplyProto.PermissionReplyOrBuilder> permissionreplyBuilder_;
      private SingleFieldBuilderV3<
          PermissionRequestProto.PermissionRequest, PermissionRequestProto.PermissionRequest.Builder, PermissionRequestProto.PermissionRequestOrBuilder> permissionrequestBuilder_;
      private SingleFieldBuilderV3<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
      private SingleFieldBuilderV3<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
      private SingleFieldBuilderV3<
          ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder> problemBuilder_;
      private SingleFieldBuilderV3<
          ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;
      private SingleFieldBuilderV3<
          RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;
      private SingleFieldBuilderV3<
          RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;
      private SingleFieldBuilderV3<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
      private SingleFieldBuilderV3<
          StringMessageProto.StringMessage, StringMessageProto.StringMessage.Builder, StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
      private SingleFieldBuilderV3<
          SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;
      private SingleFieldBuilderV3<
          SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;
      private SingleFieldBuilderV3<
          TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> transferstatusBuilder_;
      private SingleFieldBuilderV3<
          UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
      private SingleFieldBuilderV3<
          UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
      private SingleFieldBuilderV3<
          UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

      /**
       * Returns the class name, caching the decoded String.
       */
      public String getClazzName() {
        Object ref = clazzName_;
        // Anything that is not a String here is the UTF-8 ByteString form. It is decoded once and
        // the String is cached, so later calls skip the decoding.
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clazzName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Returns the class name as UTF-8 bytes, caching the encoded form.
       */
      public com.google.protobuf.ByteString
          getClazzNameBytes() {
        Object ref = clazzName_;
        // Caches the encoded bytes in place of the String. getClazzName() will decode again on its
        // next call.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          clazzName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setClazzName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        clazzName_ = value;
        onChanged();
        return this;
      }
      public Builder clearClazzName() {
        // Resets to whatever the default instance reports, and not to a literal held in this
        // builder.
        clazzName_ = getDefaultInstance().getClazzName();
        onChanged();
        return this;
      }
      public Builder setClazzNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Only valid UTF-8 is accepted. getClazzName() later decodes these bytes with
        // toStringUtf8().
        AnyMessage.checkByteStringIsUtf8(value);
        clazzName_ = value;
        onChanged();
        return this;
      }

      public AccountInfoProto.AccountInfo getAccountinfo() {
        // There are two storage modes. Without a field builder, the value sits in any_. With one,
        // the field builder holds it. Either way, anyCase_ must be 10 or the default instance is
        // returned.
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 10) {
            return (AccountInfoProto.AccountInfo) any_;
          }
          return AccountInfoProto.AccountInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 10) {
            return accountinfoBuilder_.getMessage();
          }
          return AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      public Builder setAccountinfo(AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // Null is rejected before any_ is touched. Otherwise a null would sit behind anyCase_ 10
          // and fail later on the cast or the read.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(value);
        }
        anyCase_ = 10;
        return this;
      }
      public Builder setAccountinfo(
          AccountInfoProto.AccountInfo.Builder builderForValue) {
        if (accountinfoBuilder_ == null) {
          // The builder is built once here, so later changes to builderForValue do not reach this
          // message. Calling setAccountinfo again picks them up.
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 10;
        return this;
      }
      public Builder mergeAccountinfo(AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // This is an identity check against the shared default instance. When any_ is the
          // default, merging would add nothing, so the value is stored directly. buildPartial()
          // keeps the merge from throwing on missing required fields.
          if (anyCase_ == 10 &&
              any_ != AccountInfoProto.AccountInfo.getDefaultInstance()) {
            any_ = AccountInfoProto.AccountInfo.newBuilder((AccountInfoProto.AccountInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // When a different case is active there is nothing of this type to merge into, so a
          // merge acts as a plain set.
          if (anyCase_ == 10) {
            accountinfoBuilder_.mergeFrom(value);
          } else {
            accountinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 10;
        return this;
      }
      public Builder clearAccountinfo() {
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 10) {
            // onChanged() fires only when this case was actually active. Clearing an unselected
            // case changes nothing.
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 10) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is cleared even when case 10 is not active. This resets any state it
          // kept from an earlier selection, so a later getAccountinfoBuilder() starts empty.
          accountinfoBuilder_.clear();
        }
        return this;
      }
      public AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
        return getAccountinfoFieldBuilder().getBuilder();
      }
      public AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
        // When a field builder exists, its live view is returned, so callers see edits still
        // pending in the builder and not a frozen copy.
        if ((anyCase_ == 10) && (accountinfoBuilder_ != null)) {
          return accountinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 10) {
            return (AccountInfoProto.AccountInfo) any_;
          }
          return AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      /**
       * Lazily creates the field builder, moving the current value into it
       * and selecting this field in the oneof.
       */
      private SingleFieldBuilderV3<
          AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> 
          getAccountinfoFieldBuilder() {
        if (accountinfoBuilder_ == null) {
          if (!(anyCase_ == 10)) {
            // If another case of the oneof is active, any_ holds that case's message and must not
            // be cast. Starting from the default instance drops the other value, because the oneof
            // can hold only one case.
            any_ = AccountInfoProto.AccountInfo.getDefaultInstance();
          }
          // isClean() hands the parent's clean state to the child builder, and
          // getParentForChildren() links them, so later edits made through the child builder reach
          // this builder's onChanged().
          accountinfoBuilder_ = new SingleFieldBuilderV3<
              AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                  (AccountInfoProto.AccountInfo) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder owns the value. any_ stays null while this case is
          // active, and the getters read accountinfoBuilder_ first.
          any_ = null;
        }
        // This runs even when the field builder already exists. Asking for a builder selects case
        // 10, so getAccountinfoBuilder() alone sets the oneof to an empty AccountInfo.
        anyCase_ = 10;
        onChanged();
        return accountinfoBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 11.
       */
      public AccountInfoReplyProto.AccountInfoReply getAccountinforeply() {
        if (accountinforeplyBuilder_ == null) {
          if (anyCase_ == 11) {
            return (AccountInfoReplyProto.AccountInfoReply) any_;
          }
          return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
        } else {
          if (anyCase_ == 11) {
            return accountinforeplyBuilder_.getMessage();
          }
          return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
        }
      }
      public Builder setAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
        if (accountinforeplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinforeplyBuilder_.setMessage(value);
        }
        anyCase_ = 11;
        return this;
      }
      public Builder setAccountinforeply(
          AccountInfoReplyProto.AccountInfoReply.Builder builderForValue) {
        if (accountinforeplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinforeplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 11;
        return this;
      }
      /**
       * Merges into the current AccountInfoReply only when case 11 is already active and not the
       * default instance. Otherwise it replaces the value.
       */
      public Builder mergeAccountinforeply(AccountInfoReplyProto.AccountInfoReply value) {
        if (accountinforeplyBuilder_ == null) {
          if (anyCase_ == 11 &&
              any_ != AccountInfoReplyProto.AccountInfoReply.getDefaultInstance()) {
            any_ = AccountInfoReplyProto.AccountInfoReply.newBuilder((AccountInfoReplyProto.AccountInfoReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 11) {
            accountinforeplyBuilder_.mergeFrom(value);
          } else {
            accountinforeplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 11;
        return this;
      }
      public Builder clearAccountinforeply() {
        if (accountinforeplyBuilder_ == null) {
          if (anyCase_ == 11) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // Like clearAccountinfo(), the field builder is reset whether or not case 11 was active.
          if (anyCase_ == 11) {
            anyCase_ = 0;
            any_ = null;
          }
          accountinforeplyBuilder_.clear();
        }
        return this;
      }
      public AccountInfoReplyProto.AccountInfoReply.Builder getAccountinforeplyBuilder() {
        return getAccountinforeplyFieldBuilder().getBuilder();
      }
      public AccountInfoReplyProto.AccountInfoReplyOrBuilder getAccountinforeplyOrBuilder() {
        if ((anyCase_ == 11) && (accountinforeplyBuilder_ != null)) {
          return accountinforeplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 11) {
            return (AccountInfoReplyProto.AccountInfoReply) any_;
          }
          return AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> 
          getAccountinforeplyFieldBuilder() {
        if (accountinforeplyBuilder_ == null) {
          // Switching to case 11 here discards whatever another case held in any_.
          if (!(anyCase_ == 11)) {
            any_ = AccountInfoReplyProto.AccountInfoReply.getDefaultInstance();
          }
          accountinforeplyBuilder_ = new SingleFieldBuilderV3<
              AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder>(
                  (AccountInfoReplyProto.AccountInfoReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 11;
        onChanged();
        return accountinforeplyBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 12.
       */
      public AccountInfoRequestProto.AccountInfoRequest getAccountinforequest() {
        if (accountinforequestBuilder_ == null) {
          if (anyCase_ == 12) {
            return (AccountInfoRequestProto.AccountInfoRequest) any_;
          }
          return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 12) {
            return accountinforequestBuilder_.getMessage();
          }
          return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
        }
      }
      public Builder setAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
        if (accountinforequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinforequestBuilder_.setMessage(value);
        }
        anyCase_ = 12;
        return this;
      }
      public Builder setAccountinforequest(
          AccountInfoRequestProto.AccountInfoRequest.Builder builderForValue) {
        if (accountinforequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinforequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 12;
        return this;
      }
      public Builder mergeAccountinforequest(AccountInfoRequestProto.AccountInfoRequest value) {
        if (accountinforequestBuilder_ == null) {
          if (anyCase_ == 12 &&
              any_ != AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance()) {
            any_ = AccountInfoRequestProto.AccountInfoRequest.newBuilder((AccountInfoRequestProto.AccountInfoRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 12) {
            accountinforequestBuilder_.mergeFrom(value);
          } else {
            accountinforequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 12;
        return this;
      }
      public Builder clearAccountinforequest() {
        if (accountinforequestBuilder_ == null) {
          if (anyCase_ == 12) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 12) {
            anyCase_ = 0;
            any_ = null;
          }
          accountinforequestBuilder_.clear();
        }
        return this;
      }
      public AccountInfoRequestProto.AccountInfoRequest.Builder getAccountinforequestBuilder() {
        return getAccountinforequestFieldBuilder().getBuilder();
      }
      public AccountInfoRequestProto.AccountInfoRequestOrBuilder getAccountinforequestOrBuilder() {
        if ((anyCase_ == 12) && (accountinforequestBuilder_ != null)) {
          return accountinforequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 12) {
            return (AccountInfoRequestProto.AccountInfoRequest) any_;
          }
          return AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> 
          getAccountinforequestFieldBuilder() {
        if (accountinforequestBuilder_ == null) {
          // Switching to case 12 here discards whatever another case held in any_.
          if (!(anyCase_ == 12)) {
            any_ = AccountInfoRequestProto.AccountInfoRequest.getDefaultInstance();
          }
          accountinforequestBuilder_ = new SingleFieldBuilderV3<
              AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder>(
                  (AccountInfoRequestProto.AccountInfoRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 12;
        onChanged();
        return accountinforequestBuilder_;
      }

      /**
       * Same layout as the accountinfo accessors, using case number 13.
       */
      public AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 13) {
            return (AccountStateChangedProto.AccountStateChanged) any_;
          }
          return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 13) {
            return accountstatechangedBuilder_.getMessage();
          }
          return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      public Builder setAccountstatechanged(AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(value);
        }
        anyCase_ = 13;
        return this;
      }
      public Builder setAccountstatechanged(
          AccountStateChangedProto.AccountStateChanged.Builder builderForValue) {
        if (accountstatechangedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 13;
        return this;
      }
      public Builder mergeAccountstatechanged(AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          // Identity check against the default instance. Merging into the default is the same as
          // storing value.
          if (anyCase_ == 13 &&
              any_ != AccountStateChangedProto.AccountStateChanged.getDefaultInstance()) {
            any_ = AccountStateChangedProto.AccountStateChanged.newBuilder((AccountStateChangedProto.AccountStateChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 13) {
            accountstatechangedBuilder_.mergeFrom(value);
          } else {
            accountstatechangedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 13;
        return this;
      }
    }
  }
}
