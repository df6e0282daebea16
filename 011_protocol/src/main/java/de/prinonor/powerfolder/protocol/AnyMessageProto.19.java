package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;
import de.prinonor.powerfolder.protocol.LoginReplyProto.LoginReply;
import de.prinonor.powerfolder.protocol.LoginReplyProto.LoginReplyOrBuilder;
import de.prinonor.powerfolder.protocol.LoginRequestProto.LoginRequest;
import de.prinonor.powerfolder.protocol.LoginRequestProto.LoginRequestOrBuilder;
import de.prinonor.powerfolder.protocol.NodeInfoProto.NodeInfo;
import de.prinonor.powerfolder.protocol.NodeInfoProto.NodeInfoOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.PermissionChangeReply;
import de.prinonor.powerfolder.protocol.PermissionChangeReplyProto.PermissionChangeReplyOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.PermissionChangeRequest;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto.PermissionChangeRequestOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder;

/**
 * Outer holder for the AnyMessage type. Its single oneof "any" carries at most one of six nested
 * message types at a time.
 */
public final class AnyMessageProto {

    /**
     * At most one member is stored, in any_, and anyCase_ names which one. 0 means none is set. 53
     * to 58 select loginreply, loginrequest, nodeinfo, permissionchangereply,
     * permissionchangerequest and permissioninfo.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        private int anyCase_ = 0;
        private Object any_;

        /**
         * Every member repeats the same method layout with its own case number, so the notes on
         * the loginreply methods apply to the others.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnyMessageOrBuilder {
            /**
             * This holds the same case numbering as the message. any_ holds a member's value only
             * while that member's field builder is null. Once the field builder exists, it owns
             * the value and any_ is null for that case.
             */
            private int anyCase_ = 0;
            private Object any_;
            private SingleFieldBuilderV3<LoginReply, LoginReply.Builder, LoginReplyOrBuilder> loginreplyBuilder_;
            private SingleFieldBuilderV3<LoginRequest, LoginRequest.Builder, LoginRequestOrBuilder> loginrequestBuilder_;
            private SingleFieldBuilderV3<NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder> nodeinfoBuilder_;
            private SingleFieldBuilderV3<PermissionChangeReply, PermissionChangeReply.Builder, PermissionChangeReplyOrBuilder> permissionchangereplyBuilder_;
            private SingleFieldBuilderV3<PermissionChangeRequest, PermissionChangeRequest.Builder, PermissionChangeRequestOrBuilder> permissionchangerequestBuilder_;
            private SingleFieldBuilderV3<PermissionInfo, PermissionInfo.Builder, PermissionInfoOrBuilder> permissioninfoBuilder_;

            @Override
            public LoginReply getLoginreply() {
                // This never returns null. When another member or none is selected, the type's
                // default instance comes back.
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 53) {
                        return (LoginReply)any_;
                    }
                    return LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 53) {
                        // With a field builder in place, the current message comes from it, so
                        // edits made through getLoginreplyBuilder() are visible here.
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReply.getDefaultInstance();
                }
            }
            public Builder setLoginreply(LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // Null is rejected only on this path. With a field builder, the value goes
                    // straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    // onChanged() tells the parent builder, if any, that this builder's content
                    // changed.
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(value);
                }
                // The case is set on both paths after the value is stored. Setting it replaces
                // whichever member was selected before.
                anyCase_ = 53;
                return this;
            }
            public Builder setLoginreply(
                LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    // builderForValue is built right away. Later changes to that builder do not
                    // reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 53;
                return this;
            }
            public Builder mergeLoginreply(LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // This is an identity comparison. When any_ is the shared default instance
                    // there is nothing to merge into, so value replaces it directly instead of
                    // being copied through a builder.
                    if (anyCase_ == 53 &&
                          any_ != LoginReply.getDefaultInstance()) {
                        // buildPartial() keeps the merged result even if it is not fully
                        // initialized. Initialization checks are left to the final build of the
                        // outer message.
                        any_ = LoginReply.newBuilder((LoginReply) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 53) {
                        loginreplyBuilder_.mergeFrom(value);
                    }
                    loginreplyBuilder_.setMessage(value);
                }
                anyCase_ = 53;
                return this;
            }
            public Builder clearLoginreply() {
                if (loginreplyBuilder_ == null) {
                    // Clearing touches the oneof only when this member is the selected one.
                    // Clearing an unselected member leaves the other member's value and case
                    // untouched.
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
                    // The field builder is reset regardless of the case. A later
                    // getLoginreplyBuilder() then starts from the default message rather than
                    // earlier contents.
                    loginreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * This creates the field builder if needed and switches the oneof to this member. A
             * caller only reading should use getLoginreplyOrBuilder() instead.
             */
            public LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }
            @Override
            public LoginReplyOrBuilder getLoginreplyOrBuilder() {
                // With a live field builder, the builder view is returned. Reading therefore does
                // not force a build of the nested message.
                if ((anyCase_ == 53) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 53) {
                        return (LoginReply) any_;
                    }
                    return LoginReply.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    LoginReply, LoginReply.Builder, LoginReplyOrBuilder>
            getLoginreplyFieldBuilder() {
                // The field builder is created lazily, on first request. From then on it owns the
                // message for this case: any_ is handed over and then nulled. Every reader must
                // therefore check loginreplyBuilder_ before looking at any_.
                if (loginreplyBuilder_ == null) {
                    // If another case is selected, or none, any_ holds another type or null. It is
                    // replaced by the default instance first, so the cast below never fails and
                    // the builder never starts from null.
                    if (!(anyCase_ == 53)) {
                        any_ = LoginReply.getDefaultInstance();
                    }
                    // Passing getParentForChildren() links edits made on the nested builder back
                    // to this builder's change notification.
                    loginreplyBuilder_ = new SingleFieldBuilderV3<
                            LoginReply, LoginReply.Builder, LoginReplyOrBuilder>(
                        (LoginReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Asking for the field builder selects case 53 even if nothing was set yet. This
                // drops the view of any other member, so getLoginreplyBuilder() is a write, not a
                // read.
                anyCase_ = 53;
                onChanged();
                return loginreplyBuilder_;
            }

            @Override
            public boolean hasLoginrequest() {
                // Presence depends only on the case number. A member explicitly set to its default
                // instance still counts as present.
                return anyCase_ == 54;
            }
            @Override
            public LoginRequest getLoginrequest() {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 54) {
                        return (LoginRequest)any_;
                    }
                    return LoginRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 54) {
                        return loginrequestBuilder_.getMessage();
                    }
                    return LoginRequest.getDefaultInstance();
                }
            }
            public Builder setLoginrequest(LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(value);
                }
                anyCase_ = 54;
                return this;
            }
            public Builder setLoginrequest(
                LoginRequest.Builder builderForValue) {
                if (loginrequestBuilder_ == null) {
                    // This builds immediately, so the stored LoginRequest is a snapshot of
                    // builderForValue at this moment.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 54;
                return this;
            }
            public Builder mergeLoginrequest(LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 54 &&
                          any_ != LoginRequest.getDefaultInstance()) {
                        any_ = LoginRequest.newBuilder((LoginRequest) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 54) {
                        loginrequestBuilder_.mergeFrom(value);
                    }
                    loginrequestBuilder_.setMessage(value);
                }
                anyCase_ = 54;
                return this;
            }
            public Builder clearLoginrequest() {
                if (loginrequestBuilder_ == null) {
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
                    loginrequestBuilder_.clear();
                }
                return this;
            }
            public LoginRequest.Builder getLoginrequestBuilder() {
                return getLoginrequestFieldBuilder().getBuilder();
            }
            @Override
            public LoginRequestOrBuilder getLoginrequestOrBuilder() {
                // The live builder view is returned when one exists. Otherwise any_ is cast, which
                // is valid only because case 54 is checked first.
                if ((anyCase_ == 54) && (loginrequestBuilder_ != null)) {
                    return loginrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 54) {
                        return (LoginRequest) any_;
                    }
                    return LoginRequest.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    LoginRequest, LoginRequest.Builder, LoginRequestOrBuilder>
            getLoginrequestFieldBuilder() {
                // This is the same lazy handover as for loginreply, with case 54: any_ moves into
                // the new field builder and is nulled.
                if (loginrequestBuilder_ == null) {
                    if (!(anyCase_ == 54)) {
                        any_ = LoginRequest.getDefaultInstance();
                    }
                    loginrequestBuilder_ = new SingleFieldBuilderV3<
                            LoginRequest, LoginRequest.Builder, LoginRequestOrBuilder>(
                        (LoginRequest) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 54;
                onChanged();
                return loginrequestBuilder_;
            }

            @Override
            public boolean hasNodeinfo() {
                // This is true only for case 55. Any other member being set, or none, yields
                // false.
                return anyCase_ == 55;
            }
            @Override
            public NodeInfo getNodeinfo() {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 55) {
                        return (NodeInfo)any_;
                    }
                    return NodeInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 55) {
                        return nodeinfoBuilder_.getMessage();
                    }
                    return NodeInfo.getDefaultInstance();
                }
            }
            public Builder setNodeinfo(NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(value);
                }
                anyCase_ = 55;
                return this;
            }
            public Builder setNodeinfo(
                NodeInfo.Builder builderForValue) {
                if (nodeinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 55;
                return this;
            }
            public Builder mergeNodeinfo(NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 55 &&
                          any_ != NodeInfo.getDefaultInstance()) {
                        any_ = NodeInfo.newBuilder((NodeInfo) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 55) {
                        nodeinfoBuilder_.mergeFrom(value);
                    }
                    nodeinfoBuilder_.setMessage(value);
                }
                anyCase_ = 55;
                return this;
            }
            public Builder clearNodeinfo() {
                if (nodeinfoBuilder_ == null) {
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
                    nodeinfoBuilder_.clear();
                }
                return this;
            }
            public NodeInfo.Builder getNodeinfoBuilder() {
                return getNodeinfoFieldBuilder().getBuilder();
            }
            @Override
            public NodeInfoOrBuilder getNodeinfoOrBuilder() {
                if ((anyCase_ == 55) && (nodeinfoBuilder_ != null)) {
                    return nodeinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 55) {
                        return (NodeInfo) any_;
                    }
                    return NodeInfo.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>
            getNodeinfoFieldBuilder() {
                if (nodeinfoBuilder_ == null) {
                    // Any foreign value or null in any_ is swapped for the NodeInfo default before
                    // the cast.
                    if (!(anyCase_ == 55)) {
                        any_ = NodeInfo.getDefaultInstance();
                    }
                    nodeinfoBuilder_ = new SingleFieldBuilderV3<
                            NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>(
                        (NodeInfo) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Requesting this field builder selects case 55 and thereby deselects whatever
                // member was set.
                anyCase_ = 55;
                onChanged();
                return nodeinfoBuilder_;
            }

            @Override
            public boolean hasPermissionchangereply() {
                // This is true only for case 56. Any other member being set, or none, yields
                // false.
                return anyCase_ == 56;
            }
            @Override
            public PermissionChangeReply getPermissionchangereply() {
                if (permissionchangereplyBuilder_ == null) {
                    if (anyCase_ == 56) {
                        return (PermissionChangeReply)any_;
                    }
                    return PermissionChangeReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 56) {
                        return permissionchangereplyBuilder_.getMessage();
                    }
                    return PermissionChangeReply.getDefaultInstance();
                }
            }
            public Builder setPermissionchangereply(PermissionChangeReply value) {
                if (permissionchangereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionchangereplyBuilder_.setMessage(value);
                }
                anyCase_ = 56;
                return this;
            }
            public Builder setPermissionchangereply(
                PermissionChangeReply.Builder builderForValue) {
                if (permissionchangereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionchangereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 56;
                return this;
            }
            public Builder mergePermissionchangereply(PermissionChangeReply value) {
                if (permissionchangereplyBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 56 &&
                          any_ != PermissionChangeReply.getDefaultInstance()) {
                        any_ = PermissionChangeReply.newBuilder((PermissionChangeReply) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 56) {
                        permissionchangereplyBuilder_.mergeFrom(value);
                    }
                    permissionchangereplyBuilder_.setMessage(value);
                }
                anyCase_ = 56;
                return this;
            }
            public Builder clearPermissionchangereply() {
                if (permissionchangereplyBuilder_ == null) {
                    if (anyCase_ == 56) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 56) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionchangereplyBuilder_.clear();
                }
                return this;
            }
            public PermissionChangeReply.Builder getPermissionchangereplyBuilder() {
                return getPermissionchangereplyFieldBuilder().getBuilder();
            }
            @Override
            public PermissionChangeReplyOrBuilder getPermissionchangereplyOrBuilder() {
                if ((anyCase_ == 56) && (permissionchangereplyBuilder_ != null)) {
                    return permissionchangereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 56) {
                        return (PermissionChangeReply) any_;
                    }
                    return PermissionChangeReply.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    PermissionChangeReply, PermissionChangeReply.Builder, PermissionChangeReplyOrBuilder>
            getPermissionchangereplyFieldBuilder() {
                if (permissionchangereplyBuilder_ == null) {
                    // The default instance seeds the new field builder when case 56 is not already
                    // active.
                    if (!(anyCase_ == 56)) {
                        any_ = PermissionChangeReply.getDefaultInstance();
                    }
                    permissionchangereplyBuilder_ = new SingleFieldBuilderV3<
                            PermissionChangeReply, PermissionChangeReply.Builder, PermissionChangeReplyOrBuilder>(
                        (PermissionChangeReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 56;
                onChanged();
                return permissionchangereplyBuilder_;
            }

            @Override
            public boolean hasPermissionchangerequest() {
                // This is true only for case 57. Any other member being set, or none, yields
                // false.
                return anyCase_ == 57;
            }
            @Override
            public PermissionChangeRequest getPermissionchangerequest() {
                if (permissionchangerequestBuilder_ == null) {
                    if (anyCase_ == 57) {
                        return (PermissionChangeRequest)any_;
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 57) {
                        return permissionchangerequestBuilder_.getMessage();
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                }
            }
            public Builder setPermissionchangerequest(PermissionChangeRequest value) {
                if (permissionchangerequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionchangerequestBuilder_.setMessage(value);
                }
                anyCase_ = 57;
                return this;
            }
            public Builder setPermissionchangerequest(
                PermissionChangeRequest.Builder builderForValue) {
                if (permissionchangerequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionchangerequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 57;
                return this;
            }
            public Builder mergePermissionchangerequest(PermissionChangeRequest value) {
                if (permissionchangerequestBuilder_ == null) {
                    // The shared default instance counts as empty here, so value is stored as-is
                    // instead of being merged.
                    if (anyCase_ == 57 &&
                          any_ != PermissionChangeRequest.getDefaultInstance()) {
                        any_ = PermissionChangeRequest.newBuilder((PermissionChangeRequest) any_)
                            .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 57) {
                        permissionchangerequestBuilder_.mergeFrom(value);
                    }
                    permissionchangerequestBuilder_.setMessage(value);
                }
                anyCase_ = 57;
                return this;
            }
            public Builder clearPermissionchangerequest() {
                if (permissionchangerequestBuilder_ == null) {
                    if (anyCase_ == 57) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 57) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionchangerequestBuilder_.clear();
                }
                return this;
            }
            public PermissionChangeRequest.Builder getPermissionchangerequestBuilder() {
                return getPermissionchangerequestFieldBuilder().getBuilder();
            }
            @Override
            public PermissionChangeRequestOrBuilder getPermissionchangerequestOrBuilder() {
                if ((anyCase_ == 57) && (permissionchangerequestBuilder_ != null)) {
                    return permissionchangerequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 57) {
                        return (PermissionChangeRequest) any_;
                    }
                    return PermissionChangeRequest.getDefaultInstance();
                }
            }
            private SingleFieldBuilderV3<
                    PermissionChangeRequest, PermissionChangeRequest.Builder, PermissionChangeRequestOrBuilder>
            getPermissionchangerequestFieldBuilder() {
                if (permissionchangerequestBuilder_ == null) {
                    // The default instance seeds the new field builder when case 57 is not already
                    // active.
                    if (!(anyCase_ == 57)) {
                        any_ = PermissionChangeRequest.getDefaultInstance();
                    }
                    permissionchangerequestBuilder_ = new SingleFieldBuilderV3<
                            PermissionChangeRequest, PermissionChangeRequest.Builder, PermissionChangeRequestOrBuilder>(
                        (PermissionChangeRequest) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                anyCase_ = 57;
                onChanged();
                return permissionchangerequestBuilder_;
            }

            @Override
            public boolean hasPermissioninfo() {
                // This is true only for case 58. Any other member being set, or none, yields
                // false.
                return anyCase_ == 58;
            }
            @Override
            public PermissionInfo getPermissioninfo() {
                // Without a field builder, any_ is cast only after the case check. Otherwise the
                // default PermissionInfo is returned, never null.
                if (permissioninfoBuilder_ == null) {
                    if (anyCase_ == 58) {
                        return (PermissionInfo)any_;
                    }
                    return PermissionInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 58) {
                        return permissioninfoBuilder_.getMessage();
                    }
                    return PermissionInfo.getDefaultInstance();
                }
            }
        }
    }
}
