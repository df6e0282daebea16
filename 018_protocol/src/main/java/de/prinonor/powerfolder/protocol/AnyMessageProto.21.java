package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

public final class AnyMessageProto {

      /**
       * This message carries at most one of several message types in the oneof any, chosen by
       * anyCase_.
       */
      public static final class AnyMessage extends GeneratedMessage implements AnyMessageOrBuilder {

        /**
         * anyCase_ names the active oneof member by its field number, 72 to 77 here; 0 means no
         * member is set.
         */
        private int anyCase_ = 0;
        /**
         * any_ holds the active member's message with no static type; every read casts it
         * according to anyCase_.
         */
        private Object any_;

        /**
         * Builder for AnyMessage. Setting, merging or asking for the builder of one member makes
         * it the active member and replaces any other.
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements AnyMessageOrBuilder {
		  
		  /**
		   * This is the same case and value pair as in the message. In the builder any_ can also
		   * be null while a field builder holds the value.
		   */
		  private int anyCase_ = 0;
          private Object any_;

        /**
         * Each oneof member has one field builder, created lazily by its get...FieldBuilder
         * method; while it is null, that member's value lives in any_.
         */
        private SingleFieldBuilder<
              RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> requestpartBuilder_;
        private SingleFieldBuilder<
              RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> restoreBuilder_;
        private SingleFieldBuilder<
              RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> restorereplyBuilder_;
        private SingleFieldBuilder<
              ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
        private SingleFieldBuilder<
              SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder> setfolderpermissionBuilder_;
        private SingleFieldBuilder<
              SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> setfolderpermissionreplyBuilder_;
 
 
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder setRequestpart(RequestPartProto.RequestPart value) {
            // There are two storage modes. Without a field builder the message sits in any_; with
            // one, the builder holds it and any_ is not used for this case.
            if (requestpartBuilder_ == null) {
              // Null is rejected only on this path; the builder path passes value straight to
              // setMessage.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              requestpartBuilder_.setMessage(value);
            }
            // The case number is written after the value is stored on both paths, and setting this
            // member replaces any other member of the oneof.
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder setRequestpart(
              RequestPartProto.RequestPart.Builder builderForValue) {
            if (requestpartBuilder_ == null) {
              // build() throws for a builder with unset required fields, and the exception leaves
              // any_ and anyCase_ as they were. A null builderForValue fails here with a
              // NullPointerException.
              any_ = builderForValue.build();
              onChanged();
            } else {
              requestpartBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder mergeRequestpart(RequestPartProto.RequestPart value) {
            if (requestpartBuilder_ == null) {
              // The identity check against the shared default instance skips the copy: merging
              // into an empty value is the same as replacing it. Example: any_ is the default
              // instance and value has two fields set, so any_ simply becomes value.
              if (anyCase_ == 72 &&
                  any_ != RequestPartProto.RequestPart.getDefaultInstance()) {
                // buildPartial does not check required fields, so a merge can leave an incomplete
                // message here where build() would throw instead.
                any_ = RequestPartProto.RequestPart.newBuilder((RequestPartProto.RequestPart) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When a different member is active, merging falls back to setMessage, so content
              // from another member never combines with this one.
              if (anyCase_ == 72) {
                requestpartBuilder_.mergeFrom(value);
              } else {
                requestpartBuilder_.setMessage(value);
              }
            }
            anyCase_ = 72;
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public Builder clearRequestpart() {
            if (requestpartBuilder_ == null) {
              // Clearing while another member is active does nothing here: anyCase_ and any_ are
              // left alone and no change is signalled.
              if (anyCase_ == 72) {
                anyCase_ = 0;
                // The reference is dropped so the cleared message is not held.
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 72) {
                anyCase_ = 0;
                any_ = null;
              }
              // The builder is reset whatever the active case; anyCase_ and any_ change only when
              // case 72 was the active one.
              requestpartBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          public RequestPartProto.RequestPart.Builder getRequestpartBuilder() {
            // This selects case 72 as a side effect; see getRequestpartFieldBuilder.
            return getRequestpartFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          @Override
          public RequestPartProto.RequestPartOrBuilder getRequestpartOrBuilder() {
            // With a live field builder this returns a view that follows later edits to the
            // builder, not a snapshot.
            if ((anyCase_ == 72) && (requestpartBuilder_ != null)) {
              return (RequestPartProto.RequestPartOrBuilder) requestpartBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 72) {
                // Without a field builder the stored message is returned as it is.
                return (RequestPartProto.RequestPart) any_;
              }
              // No other case is ever answered with null, only with the shared default instance.
              return RequestPartProto.RequestPart.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RequestPart requestpart = 72;</code>
           */
          private SingleFieldBuilder<
              RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder> 
              getRequestpartFieldBuilder() {
            if (requestpartBuilder_ == null) {
              // If another member of the oneof is active, its value in any_ is dropped and the new
              // builder starts from the default instance, so asking for this builder discards
              // whatever member was set before.
              if (!(anyCase_ == 72)) {
                any_ = RequestPartProto.RequestPart.getDefaultInstance();
              }
              // isClean() hands over the parent's state, and getParentForChildren() lets edits
              // made through the child builder be reported to this builder.
              requestpartBuilder_ = new SingleFieldBuilder<RequestPartProto.RequestPart, RequestPartProto.RequestPart.Builder, RequestPartProto.RequestPartOrBuilder>(
                  (RequestPartProto.RequestPart) any_,
                  getParentForChildren(),
                  isClean());
              // From here on requestpartBuilder_ owns the value and any_ stays null while case 72
              // is active, which is why every accessor checks the builder before any_.
              any_ = null;
            }
            // Getting the builder selects case 72 even if nothing is ever written to it, so the
            // previously active member is gone after this call.
            anyCase_ = 72;
            // A change is signalled on every call, including when the builder already existed.
            onChanged();;
            return requestpartBuilder_;
          }

          /**
           * The restore member, case 73, follows the same rules as requestpart. The getter returns
           * the default instance, not null, when another member or none is active; with a field
           * builder, getMessage builds the current content.
           */
          @Override
          public RestoreProto.Restore getRestore() {
            if (restoreBuilder_ == null) {
              if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
              }
              return RestoreProto.Restore.getDefaultInstance();
            } else {
              if (anyCase_ == 73) {
                return restoreBuilder_.getMessage();
              }
              return RestoreProto.Restore.getDefaultInstance();
            }
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder setRestore(RestoreProto.Restore value) {
            if (restoreBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              restoreBuilder_.setMessage(value);
            }
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder setRestore(
              RestoreProto.Restore.Builder builderForValue) {
            if (restoreBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              restoreBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder mergeRestore(RestoreProto.Restore value) {
            if (restoreBuilder_ == null) {
              // Merging onto the default instance is a plain replace, as for requestpart.
              if (anyCase_ == 73 &&
                  any_ != RestoreProto.Restore.getDefaultInstance()) {
                any_ = RestoreProto.Restore.newBuilder((RestoreProto.Restore) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 73) {
                restoreBuilder_.mergeFrom(value);
              } else {
                restoreBuilder_.setMessage(value);
              }
            }
            anyCase_ = 73;
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public Builder clearRestore() {
            if (restoreBuilder_ == null) {
              if (anyCase_ == 73) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 73) {
                anyCase_ = 0;
                any_ = null;
              }
              restoreBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          public RestoreProto.Restore.Builder getRestoreBuilder() {
            return getRestoreFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          @Override
          public RestoreProto.RestoreOrBuilder getRestoreOrBuilder() {
            if ((anyCase_ == 73) && (restoreBuilder_ != null)) {
              return restoreBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 73) {
                return (RestoreProto.Restore) any_;
              }
              return RestoreProto.Restore.getDefaultInstance();
            }
          }
          /**
           * <code>optional .Restore restore = 73;</code>
           */
          private SingleFieldBuilder<
              RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder> 
              getRestoreFieldBuilder() {
            if (restoreBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 73.
              if (!(anyCase_ == 73)) {
                any_ = RestoreProto.Restore.getDefaultInstance();
              }
              restoreBuilder_ = new SingleFieldBuilder<RestoreProto.Restore, RestoreProto.Restore.Builder, RestoreProto.RestoreOrBuilder>(
                  (RestoreProto.Restore) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 73;
            onChanged();;
            return restoreBuilder_;
          }

          /**
           * The restorereply member, case 74, follows the same rules as requestpart, and reads
           * outside case 74 return the default instance.
           */
          @Override
          public RestoreReplyProto.RestoreReply getRestorereply() {
            if (restorereplyBuilder_ == null) {
              if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            } else {
              if (anyCase_ == 74) {
                return restorereplyBuilder_.getMessage();
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder setRestorereply(RestoreReplyProto.RestoreReply value) {
            if (restorereplyBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              restorereplyBuilder_.setMessage(value);
            }
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder setRestorereply(
              RestoreReplyProto.RestoreReply.Builder builderForValue) {
            if (restorereplyBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              restorereplyBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder mergeRestorereply(RestoreReplyProto.RestoreReply value) {
            if (restorereplyBuilder_ == null) {
              if (anyCase_ == 74 &&
                  any_ != RestoreReplyProto.RestoreReply.getDefaultInstance()) {
                any_ = RestoreReplyProto.RestoreReply.newBuilder((RestoreReplyProto.RestoreReply) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 74) {
                restorereplyBuilder_.mergeFrom(value);
              } else {
                restorereplyBuilder_.setMessage(value);
              }
            }
            anyCase_ = 74;
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public Builder clearRestorereply() {
            if (restorereplyBuilder_ == null) {
              if (anyCase_ == 74) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 74) {
                anyCase_ = 0;
                any_ = null;
              }
              restorereplyBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          public RestoreReplyProto.RestoreReply.Builder getRestorereplyBuilder() {
            return getRestorereplyFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          @Override
          public RestoreReplyProto.RestoreReplyOrBuilder getRestorereplyOrBuilder() {
            if ((anyCase_ == 74) && (restorereplyBuilder_ != null)) {
              return restorereplyBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 74) {
                return (RestoreReplyProto.RestoreReply) any_;
              }
              return RestoreReplyProto.RestoreReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .RestoreReply restorereply = 74;</code>
           */
          private SingleFieldBuilder<
              RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder> 
              getRestorereplyFieldBuilder() {
            if (restorereplyBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 74.
              if (!(anyCase_ == 74)) {
                any_ = RestoreReplyProto.RestoreReply.getDefaultInstance();
              }
              restorereplyBuilder_ = new SingleFieldBuilder<RestoreReplyProto.RestoreReply, RestoreReplyProto.RestoreReply.Builder, RestoreReplyProto.RestoreReplyOrBuilder>(
                  (RestoreReplyProto.RestoreReply) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 74;
            onChanged();;
            return restorereplyBuilder_;
          }

          /**
           * The serverinfo member, case 75, follows the same rules as requestpart, and reads
           * outside case 75 return the default instance.
           */
          @Override
          public ServerInfoProto.ServerInfo getServerinfo() {
            if (serverinfoBuilder_ == null) {
              if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            } else {
              if (anyCase_ == 75) {
                return serverinfoBuilder_.getMessage();
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            }
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder setServerinfo(ServerInfoProto.ServerInfo value) {
            if (serverinfoBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              serverinfoBuilder_.setMessage(value);
            }
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder setServerinfo(
              ServerInfoProto.ServerInfo.Builder builderForValue) {
            if (serverinfoBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              serverinfoBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder mergeServerinfo(ServerInfoProto.ServerInfo value) {
            if (serverinfoBuilder_ == null) {
              if (anyCase_ == 75 &&
                  any_ != ServerInfoProto.ServerInfo.getDefaultInstance()) {
                any_ = ServerInfoProto.ServerInfo.newBuilder((ServerInfoProto.ServerInfo) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 75) {
                serverinfoBuilder_.mergeFrom(value);
              } else {
                serverinfoBuilder_.setMessage(value);
              }
            }
            anyCase_ = 75;
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public Builder clearServerinfo() {
            if (serverinfoBuilder_ == null) {
              if (anyCase_ == 75) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 75) {
                anyCase_ = 0;
                any_ = null;
              }
              serverinfoBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          public ServerInfoProto.ServerInfo.Builder getServerinfoBuilder() {
            return getServerinfoFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          @Override
          public ServerInfoProto.ServerInfoOrBuilder getServerinfoOrBuilder() {
            if ((anyCase_ == 75) && (serverinfoBuilder_ != null)) {
              return serverinfoBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 75) {
                return (ServerInfoProto.ServerInfo) any_;
              }
              return ServerInfoProto.ServerInfo.getDefaultInstance();
            }
          }
          /**
           * <code>optional .ServerInfo serverinfo = 75;</code>
           */
          private SingleFieldBuilder<
              ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> 
              getServerinfoFieldBuilder() {
            if (serverinfoBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 75.
              if (!(anyCase_ == 75)) {
                any_ = ServerInfoProto.ServerInfo.getDefaultInstance();
              }
              serverinfoBuilder_ = new SingleFieldBuilder<ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder>(
                  (ServerInfoProto.ServerInfo) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 75;
            onChanged();;
            return serverinfoBuilder_;
          }

          /**
           * The setfolderpermission member, case 76, follows the same rules as requestpart, and
           * reads outside case 76 return the default instance.
           */
          @Override
          public SetFolderPermissionProto.SetFolderPermission getSetfolderpermission() {
            if (setfolderpermissionBuilder_ == null) {
              if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            } else {
              if (anyCase_ == 76) {
                return setfolderpermissionBuilder_.getMessage();
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder setSetfolderpermission(SetFolderPermissionProto.SetFolderPermission value) {
            if (setfolderpermissionBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              setfolderpermissionBuilder_.setMessage(value);
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder setSetfolderpermission(
              SetFolderPermissionProto.SetFolderPermission.Builder builderForValue) {
            if (setfolderpermissionBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              setfolderpermissionBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder mergeSetfolderpermission(SetFolderPermissionProto.SetFolderPermission value) {
            if (setfolderpermissionBuilder_ == null) {
              if (anyCase_ == 76 &&
                  any_ != SetFolderPermissionProto.SetFolderPermission.getDefaultInstance()) {
                any_ = SetFolderPermissionProto.SetFolderPermission.newBuilder((SetFolderPermissionProto.SetFolderPermission) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 76) {
                setfolderpermissionBuilder_.mergeFrom(value);
              } else {
                setfolderpermissionBuilder_.setMessage(value);
              }
            }
            anyCase_ = 76;
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public Builder clearSetfolderpermission() {
            if (setfolderpermissionBuilder_ == null) {
              if (anyCase_ == 76) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 76) {
                anyCase_ = 0;
                any_ = null;
              }
              setfolderpermissionBuilder_.clear();
            }
            return this;
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          public SetFolderPermissionProto.SetFolderPermission.Builder getSetfolderpermissionBuilder() {
            return getSetfolderpermissionFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          @Override
          public SetFolderPermissionProto.SetFolderPermissionOrBuilder getSetfolderpermissionOrBuilder() {
            if ((anyCase_ == 76) && (setfolderpermissionBuilder_ != null)) {
              return (SetFolderPermissionProto.SetFolderPermissionOrBuilder) setfolderpermissionBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 76) {
                return (SetFolderPermissionProto.SetFolderPermission) any_;
              }
              return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermission setfolderpermission = 76;</code>
           */
          private SingleFieldBuilder<
              SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder> 
              getSetfolderpermissionFieldBuilder() {
            if (setfolderpermissionBuilder_ == null) {
              // Asking for this builder discards any other active member and selects case 76.
              if (!(anyCase_ == 76)) {
                any_ = SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
              }
              setfolderpermissionBuilder_ = new SingleFieldBuilder<SetFolderPermissionProto.SetFolderPermission, SetFolderPermissionProto.SetFolderPermission.Builder, SetFolderPermissionProto.SetFolderPermissionOrBuilder>(
                  (SetFolderPermissionProto.SetFolderPermission) any_,
                  getParentForChildren(),
                  isClean());
              any_ = null;
            }
            anyCase_ = 76;
            onChanged();;
            return setfolderpermissionBuilder_;
          }

          /**
           * The setfolderpermissionreply member, case 77, follows the same rules as requestpart,
           * and reads outside case 77 return the default instance.
           */
          @Override
          public SetFolderPermissionReplyOuterClass.SetFolderPermissionReply getSetfolderpermissionreply() {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (anyCase_ == 77) {
                return (SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
              }
              return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            } else {
              if (anyCase_ == 77) {
                return setfolderpermissionreplyBuilder_.getMessage();
              }
              return SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            }
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder setSetfolderpermissionreply(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply value) {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              setfolderpermissionreplyBuilder_.setMessage(value);
            }
            anyCase_ = 77;
            return this;
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder setSetfolderpermissionreply(
              SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder builderForValue) {
            if (setfolderpermissionreplyBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              setfolderpermissionreplyBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 77;
            return this;
          }
          /**
           * <code>optional .SetFolderPermissionReply setfolderpermissionreply = 77;</code>
           */
          public Builder mergeSetfolderpermissionreply(SetFolderPermissionReplyOuterClass.SetFolderPermissionReply value) {
            if (setfolderpermissionreplyBuilder_ == null) {
              if (anyCase_ == 77 &&
                  any_ != SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance()) {
                any_ = SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.newBuilder((SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When another member is active, the merge acts as a set, so nothing carries over
              // between members.
              if (anyCase_ == 77) {
                setfolderpermissionreplyBuilder_.mergeFrom(value);
              } else {
                setfolderpermissionreplyBuilder_.setMessage(value);
              }
            }
            anyCase_ = 77;
            return this;
          }
    }
  }
}
