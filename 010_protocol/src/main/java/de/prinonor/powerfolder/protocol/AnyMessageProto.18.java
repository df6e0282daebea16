package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holder for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

    /**
     * A message whose "any" oneof carries at most one of several message types. The case number
     * selects which one, e.g. 54 for loginreply, 56 for nodeinfo.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        // Field number of the "any" oneof member that is set, 0 if none.
        private int anyCase_ = 0;

        /**
         * Value of the set oneof member, cast by its case number. Meaningless when anyCase_ is 0.
         */
        private Object any_;

        /**
         * Mutable form of AnyMessage. Each oneof member is kept either directly in any_ or, once
         * its builder was requested, in its own field builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements AnyMessageOrBuilder {

            // Field number of the "any" oneof member that is set, 0 if none.
            private int anyCase_ = 0;

            /**
             * Holds the set member's message while no field builder owns it. It is null after a
             * field builder has taken over or after a clear.
             */
            private Object any_;

            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;

            @Override
            public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
                // With a live field builder, the returned view reflects later edits to it rather
                // than a snapshot.
                if ((anyCase_ == 53) && (identityreplyBuilder_ != null)) {
                    return identityreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 53) {
                        return (IdentityReplyProto.IdentityReply) any_;
                    }
                    return IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            /**
             * Makes identityreply the set member and hands its value to a field builder created on
             * first use. From then on the field builder owns the value and any_ is nulled, so all
             * reads go through the builder. Calling this alone marks the case as set, even if
             * nothing is edited afterwards.
             */
            private SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> getIdentityreplyFieldBuilder() {
                if (identityreplyBuilder_ == null) {
                    // The field builder is seeded with the stored message only when this case is
                    // active. Otherwise any_ holds another member's message and the cast below
                    // would fail, so the default instance is used instead.
                    if (!(anyCase_ == 53)) {
                        any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
                    }
                    identityreplyBuilder_ = new SingleFieldBuilderV3<
                            IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                            (IdentityReplyProto.IdentityReply) any_,
                            getParentForChildren(),
                            isClean());
                    // The value now lives only in identityreplyBuilder_. Keeping it in any_ as
                    // well would leave two copies that can drift apart.
                    any_ = null;
                }
                anyCase_ = 53;
                onChanged();;
                return identityreplyBuilder_;
            }

            private SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;

            @Override
            public LoginReplyProto.LoginReply getLoginreply() {
                // A field builder can exist while another member is active, so the case is checked
                // on both paths. A non-matching case always reads as the default instance, never
                // null.
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 54) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 54) {
                        // The message is built from the field builder's current state, so edits
                        // made through getLoginreplyBuilder() show up here.
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            public Builder setLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // The null check runs only on this direct path; with a field builder, value
                    // goes to setMessage unchecked here.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // The field builder was created with getParentForChildren(), and change
                    // notification runs through it. That is why onChanged() is called only on the
                    // direct path.
                    loginreplyBuilder_.setMessage(value);
                }
                // Setting this member drops whichever member was set before. Its old value is
                // overwritten in any_, or stays behind unused in that member's own field builder.
                anyCase_ = 54;
                return this;
            }

            public Builder setLoginreply(LoginReplyProto.LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    // A null builderForValue fails here with a NullPointerException from build().
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 54;
                return this;
            }

            public Builder mergeLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    // The identity check against the default instance skips a copy, because
                    // merging into an empty message gives the same result as taking value
                    // directly. buildPartial does not reject fields that are still unset.
                    if (anyCase_ == 54
                            && any_ != LoginReplyProto.LoginReply.getDefaultInstance()) {
                        any_ = LoginReplyProto.LoginReply.newBuilder((LoginReplyProto.LoginReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        // Either another member was set or none was. Since the "any" oneof keeps
                        // only one member, the merge just replaces.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 54) {
                        loginreplyBuilder_.mergeFrom(value);
                    } else {
                        // The field builder can outlive its case. After another member was set it
                        // may still hold older content, so a merge into a different case replaces
                        // that content rather than merging with it.
                        loginreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 54;
                return this;
            }

            public Builder clearLoginreply() {
                // Only resets the oneof when loginreply is the set member; a different set member
                // is left untouched.
                if (loginreplyBuilder_ == null) {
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
                    // The field builder is emptied even when another member is active, so a later
                    // getLoginreplyBuilder() starts from an empty message.
                    loginreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Also makes loginreply the set member, even if the returned builder is never touched.
             */
            public LoginReplyProto.LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }

            @Override
            public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
                // With a live field builder, the returned view reflects later edits to it rather
                // than a snapshot.
                if ((anyCase_ == 54) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 54) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as for identityreply. After this, any_ stays null while the case is
             * 54 and loginreplyBuilder_ holds the value.
             */
            private SingleFieldBuilderV3<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> getLoginreplyFieldBuilder() {
                if (loginreplyBuilder_ == null) {
                    if (!(anyCase_ == 54)) {
                        any_ = LoginReplyProto.LoginReply.getDefaultInstance();
                    }
                    loginreplyBuilder_ = new SingleFieldBuilderV3<
                            LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder>(
                            (LoginReplyProto.LoginReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 54;
                onChanged();;
                return loginreplyBuilder_;
            }

            private SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> loginrequestBuilder_;

            @Override
            public LoginRequestProto.LoginRequest getLoginrequest() {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 55) {
                        return (LoginRequestProto.LoginRequest) any_;
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 55) {
                        return loginrequestBuilder_.getMessage();
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                }
            }

            /**
             * Same rules as setLoginreply(LoginReply): the null check applies only without a field
             * builder, and setting this member drops the previous one.
             */
            public Builder setLoginrequest(LoginRequestProto.LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(value);
                }
                anyCase_ = 55;
                return this;
            }

            public Builder setLoginrequest(LoginRequestProto.LoginRequest.Builder builderForValue) {
                if (loginrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 55;
                return this;
            }

            /**
             * Merges only into an existing non-default loginrequest; any other state, including
             * another member being set, is replaced by value.
             */
            public Builder mergeLoginrequest(LoginRequestProto.LoginRequest value) {
                if (loginrequestBuilder_ == null) {
                    if (anyCase_ == 55
                            && any_ != LoginRequestProto.LoginRequest.getDefaultInstance()) {
                        any_ = LoginRequestProto.LoginRequest.newBuilder((LoginRequestProto.LoginRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 55) {
                        loginrequestBuilder_.mergeFrom(value);
                    } else {
                        loginrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 55;
                return this;
            }

            /**
             * Leaves the oneof alone unless loginrequest is set, but always empties the field
             * builder if one exists.
             */
            public Builder clearLoginrequest() {
                if (loginrequestBuilder_ == null) {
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
                    loginrequestBuilder_.clear();
                }
                return this;
            }

            public LoginRequestProto.LoginRequest.Builder getLoginrequestBuilder() {
                return getLoginrequestFieldBuilder().getBuilder();
            }

            @Override
            public LoginRequestProto.LoginRequestOrBuilder getLoginrequestOrBuilder() {
                if ((anyCase_ == 55) && (loginrequestBuilder_ != null)) {
                    return loginrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 55) {
                        return (LoginRequestProto.LoginRequest) any_;
                    }
                    return LoginRequestProto.LoginRequest.getDefaultInstance();
                }
            }

            /**
             * Hands the loginrequest value to the field builder and selects case 55; any_ is null
             * afterwards.
             */
            private SingleFieldBuilderV3<LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder> getLoginrequestFieldBuilder() {
                if (loginrequestBuilder_ == null) {
                    if (!(anyCase_ == 55)) {
                        any_ = LoginRequestProto.LoginRequest.getDefaultInstance();
                    }
                    loginrequestBuilder_ = new SingleFieldBuilderV3<
                            LoginRequestProto.LoginRequest, LoginRequestProto.LoginRequest.Builder, LoginRequestProto.LoginRequestOrBuilder>(
                            (LoginRequestProto.LoginRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 55;
                onChanged();;
                return loginrequestBuilder_;
            }

            private SingleFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> nodeinfoBuilder_;

            @Override
            public NodeInfoProto.NodeInfo getNodeinfo() {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 56) {
                        return (NodeInfoProto.NodeInfo) any_;
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                } else {
                    if (anyCase_ == 56) {
                        return nodeinfoBuilder_.getMessage();
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                }
            }

            /**
             * With no field builder, a null value is rejected; with one, the value goes to it and
             * it handles notification.
             */
            public Builder setNodeinfo(NodeInfoProto.NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(value);
                }
                anyCase_ = 56;
                return this;
            }

            public Builder setNodeinfo(NodeInfoProto.NodeInfo.Builder builderForValue) {
                if (nodeinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 56;
                return this;
            }

            /**
             * The default-instance identity check avoids copying an empty message, and
             * buildPartial does not reject unset fields.
             */
            public Builder mergeNodeinfo(NodeInfoProto.NodeInfo value) {
                if (nodeinfoBuilder_ == null) {
                    if (anyCase_ == 56
                            && any_ != NodeInfoProto.NodeInfo.getDefaultInstance()) {
                        any_ = NodeInfoProto.NodeInfo.newBuilder((NodeInfoProto.NodeInfo) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 56) {
                        nodeinfoBuilder_.mergeFrom(value);
                    } else {
                        nodeinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 56;
                return this;
            }

            /**
             * Resets the case to 0 only when nodeinfo is set. The field builder, if any, is
             * emptied regardless.
             */
            public Builder clearNodeinfo() {
                if (nodeinfoBuilder_ == null) {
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
                    nodeinfoBuilder_.clear();
                }
                return this;
            }

            public NodeInfoProto.NodeInfo.Builder getNodeinfoBuilder() {
                return getNodeinfoFieldBuilder().getBuilder();
            }

            @Override
            public NodeInfoProto.NodeInfoOrBuilder getNodeinfoOrBuilder() {
                if ((anyCase_ == 56) && (nodeinfoBuilder_ != null)) {
                    return nodeinfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 56) {
                        return (NodeInfoProto.NodeInfo) any_;
                    }
                    return NodeInfoProto.NodeInfo.getDefaultInstance();
                }
            }

            /**
             * Selects case 56 and gives the value to nodeinfoBuilder_. Seeds from any_ only when
             * nodeinfo was already set.
             */
            private SingleFieldBuilderV3<NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder> getNodeinfoFieldBuilder() {
                if (nodeinfoBuilder_ == null) {
                    if (!(anyCase_ == 56)) {
                        any_ = NodeInfoProto.NodeInfo.getDefaultInstance();
                    }
                    nodeinfoBuilder_ = new SingleFieldBuilderV3<
                            NodeInfoProto.NodeInfo, NodeInfoProto.NodeInfo.Builder, NodeInfoProto.NodeInfoOrBuilder>(
                            (NodeInfoProto.NodeInfo) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 56;
                onChanged();;
                return nodeinfoBuilder_;
            }

            private SingleFieldBuilderV3<NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> nodelistBuilder_;

            @Override
            public NodeListProto.NodeList getNodelist() {
                if (nodelistBuilder_ == null) {
                    if (anyCase_ == 57) {
                        return (NodeListProto.NodeList) any_;
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                } else {
                    if (anyCase_ == 57) {
                        return nodelistBuilder_.getMessage();
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to nodelist. A previously set member's value in any_ is
             * overwritten.
             */
            public Builder setNodelist(NodeListProto.NodeList value) {
                if (nodelistBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodelistBuilder_.setMessage(value);
                }
                anyCase_ = 57;
                return this;
            }

            public Builder setNodelist(NodeListProto.NodeList.Builder builderForValue) {
                if (nodelistBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 57;
                return this;
            }

            /**
             * A differing case means replace, not merge, also on the field builder path where
             * stale content may remain.
             */
            public Builder mergeNodelist(NodeListProto.NodeList value) {
                if (nodelistBuilder_ == null) {
                    if (anyCase_ == 57
                            && any_ != NodeListProto.NodeList.getDefaultInstance()) {
                        any_ = NodeListProto.NodeList.newBuilder((NodeListProto.NodeList) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 57) {
                        nodelistBuilder_.mergeFrom(value);
                    } else {
                        nodelistBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 57;
                return this;
            }

            /**
             * Only a set nodelist is cleared from the oneof. The field builder is emptied so a
             * later getNodelistBuilder() starts empty.
             */
            public Builder clearNodelist() {
                if (nodelistBuilder_ == null) {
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
                    nodelistBuilder_.clear();
                }
                return this;
            }

            public NodeListProto.NodeList.Builder getNodelistBuilder() {
                return getNodelistFieldBuilder().getBuilder();
            }

            @Override
            public NodeListProto.NodeListOrBuilder getNodelistOrBuilder() {
                if ((anyCase_ == 57) && (nodelistBuilder_ != null)) {
                    return nodelistBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 57) {
                        return (NodeListProto.NodeList) any_;
                    }
                    return NodeListProto.NodeList.getDefaultInstance();
                }
            }

            /**
             * After this, the value for case 57 lives only in nodelistBuilder_.
             */
            private SingleFieldBuilderV3<NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder> getNodelistFieldBuilder() {
                if (nodelistBuilder_ == null) {
                    if (!(anyCase_ == 57)) {
                        any_ = NodeListProto.NodeList.getDefaultInstance();
                    }
                    nodelistBuilder_ = new SingleFieldBuilderV3<
                            NodeListProto.NodeList, NodeListProto.NodeList.Builder, NodeListProto.NodeListOrBuilder>(
                            (NodeListProto.NodeList) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 57;
                onChanged();;
                return nodelistBuilder_;
            }

            private SingleFieldBuilderV3<NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder> nodelistreplyBuilder_;

            @Override
            public NodeListReplyProto.NodeListReply getNodelistreply() {
                if (nodelistreplyBuilder_ == null) {
                    if (anyCase_ == 58) {
                        return (NodeListReplyProto.NodeListReply) any_;
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 58) {
                        return nodelistreplyBuilder_.getMessage();
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                }
            }

            /**
             * Switches the oneof to nodelistreply. On the direct path, a null value throws before
             * anything changes.
             */
            public Builder setNodelistreply(NodeListReplyProto.NodeListReply value) {
                if (nodelistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    nodelistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 58;
                return this;
            }

            public Builder setNodelistreply(NodeListReplyProto.NodeListReply.Builder builderForValue) {
                if (nodelistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * Merges into the existing nodelistreply only when it is set and not the shared
             * default instance.
             */
            public Builder mergeNodelistreply(NodeListReplyProto.NodeListReply value) {
                if (nodelistreplyBuilder_ == null) {
                    if (anyCase_ == 58
                            && any_ != NodeListReplyProto.NodeListReply.getDefaultInstance()) {
                        any_ = NodeListReplyProto.NodeListReply.newBuilder((NodeListReplyProto.NodeListReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 58) {
                        nodelistreplyBuilder_.mergeFrom(value);
                    } else {
                        nodelistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * A set nodelistreply is cleared from the oneof; another set member stays. The field
             * builder is emptied in every case.
             */
            public Builder clearNodelistreply() {
                if (nodelistreplyBuilder_ == null) {
                    if (anyCase_ == 58) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 58) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    nodelistreplyBuilder_.clear();
                }
                return this;
            }

            public NodeListReplyProto.NodeListReply.Builder getNodelistreplyBuilder() {
                return getNodelistreplyFieldBuilder().getBuilder();
            }

            @Override
            public NodeListReplyProto.NodeListReplyOrBuilder getNodelistreplyOrBuilder() {
                if ((anyCase_ == 58) && (nodelistreplyBuilder_ != null)) {
                    return nodelistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 58) {
                        return (NodeListReplyProto.NodeListReply) any_;
                    }
                    return NodeListReplyProto.NodeListReply.getDefaultInstance();
                }
            }

            /**
             * Selects case 58 and moves the value into nodelistreplyBuilder_, leaving any_ null.
             */
            private SingleFieldBuilderV3<NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder> getNodelistreplyFieldBuilder() {
                if (nodelistreplyBuilder_ == null) {
                    if (!(anyCase_ == 58)) {
                        any_ = NodeListReplyProto.NodeListReply.getDefaultInstance();
                    }
                    nodelistreplyBuilder_ = new SingleFieldBuilderV3<
                            NodeListReplyProto.NodeListReply, NodeListReplyProto.NodeListReply.Builder, NodeListReplyProto.NodeListReplyOrBuilder>(
                            (NodeListReplyProto.NodeListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 58;
                onChanged();;
                return nodelistreplyBuilder_;
            }

            private SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder> nodelistrequestBuilder_;

            /**
             * Reads as the default instance unless case 59 is set, whether or not a field builder
             * exists.
             */
            @Override
            public NodeListRequestProto.NodeListRequest getNodelistrequest() {
                if (nodelistrequestBuilder_ == null) {
                    if (anyCase_ == 59) {
                        return (NodeListRequestProto.NodeListRequest) any_;
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 59) {
                        return nodelistrequestBuilder_.getMessage();
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                }
            }

        }
    }
}
