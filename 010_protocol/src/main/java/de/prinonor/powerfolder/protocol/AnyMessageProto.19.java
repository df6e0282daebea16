package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * Message whose members share one oneof slot. At most one is set at a time.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements
        AnyMessageOrBuilder
    {
        /**
         * Field number of the selected oneof member (59 to 63 in the Builder), 0 when none. It
         * decides how any_ is cast.
         */
        private int anyCase_ = 0;
        /**
         * Holds the selected member's message. It is only valid to cast when anyCase_ names that
         * member.
         */
        private Object any_;

        /**
         * Builder for AnyMessage. Each member is kept either as a plain message in any_ or in its
         * own lazily created field builder, never both at once.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AnyMessageOrBuilder
        {
            // Field number of the oneof member currently set, 0 if none
            private int anyCase_ = 0;
            /**
             * Shared by all members. Its runtime type follows anyCase_, and it is null while a
             * field builder owns the value.
             */
            private Object any_;

            // Nested builders are created lazily; once one exists it holds the value instead of any_
            private SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder> nodelistrequestBuilder_;

            public Builder setNodelistrequest(NodeListRequestProto.NodeListRequest value) {
                if (nodelistrequestBuilder_ == null) {
                    // Null is rejected before any state changes, so a failed call leaves both
                    // anyCase_ and any_ as they were.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    // No onChanged() here: the field builder notifies the parent itself.
                    nodelistrequestBuilder_.setMessage(value);
                }
                // Setting any member overwrites the single any_ slot, so the previously selected
                // member (59 to 63) is dropped.
                anyCase_ = 59;
                return this;
            }

            public Builder setNodelistrequest(NodeListRequestProto.NodeListRequest.Builder builderForValue) {
                if (nodelistrequestBuilder_ == null) {
                    // The nested builder is built right away. Later edits to builderForValue do
                    // not reach this message.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodelistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 59;
                return this;
            }

            public Builder mergeNodelistrequest(NodeListRequestProto.NodeListRequest value) {
                if (nodelistrequestBuilder_ == null) {
                    // Identity check against the shared default instance. If the current value is
                    // still the default, merging equals replacing, so value is stored directly and
                    // no copy is built.
                    if (anyCase_ == 59 && any_ != NodeListRequestProto.NodeListRequest.getDefaultInstance()) {
                        // buildPartial is used so a merge never fails on missing required fields.
                        // Validation is left to the outer build().
                        any_ =
                            NodeListRequestProto.NodeListRequest.newBuilder((NodeListRequestProto.NodeListRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // A builder left over from an earlier selection may hold stale content. When
                    // this member is not current, the value replaces that content instead of
                    // merging into it.
                    if (anyCase_ == 59) {
                        nodelistrequestBuilder_.mergeFrom(value);
                    } else {
                        nodelistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 59;
                return this;
            }

            public Builder clearNodelistrequest() {
                if (nodelistrequestBuilder_ == null) {
                    // Clearing a member that is not selected changes nothing and fires no change
                    // notice.
                    if (anyCase_ == 59) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 59) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is reset even when another member is selected. Otherwise a later
                    // getNodelistrequestBuilder() would bring back the old content.
                    nodelistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Returns a live builder. Changes to it show up in this message without another set
             * call.
             */
            public NodeListRequestProto.NodeListRequest.Builder getNodelistrequestBuilder() {
                return getNodelistrequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public NodeListRequestProto.NodeListRequestOrBuilder
            getNodelistrequestOrBuilder() {
                // The builder view is returned only when this member is selected. A builder left
                // over from an earlier selection is ignored once anyCase_ points elsewhere.
                if ((anyCase_ == 59) && (nodelistrequestBuilder_ != null)) {
                    return nodelistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 59) {
                        return (NodeListRequestProto.NodeListRequest) any_;
                    }
                    return NodeListRequestProto.NodeListRequest.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder>
            getNodelistrequestFieldBuilder() {
                if (nodelistrequestBuilder_ == null) {
                    // Seeds the field builder with the default instance when another member is
                    // selected, because casting that member's value to this type would throw
                    // ClassCastException.
                    if (!(anyCase_ == 59)) {
                        any_ = NodeListRequestProto.NodeListRequest.getDefaultInstance();
                    }
                    // isClean() and getParentForChildren() let edits made through the nested
                    // builder mark this builder changed.
                    nodelistrequestBuilder_ = new SingleFieldBuilderV3<NodeListRequestProto.NodeListRequest, NodeListRequestProto.NodeListRequest.Builder, NodeListRequestProto.NodeListRequestOrBuilder>(
                        (NodeListRequestProto.NodeListRequest) any_,
                        getParentForChildren(),
                        isClean());
                    // The field builder now owns the value, so any_ is dropped. From here on,
                    // reads go through nodelistrequestBuilder_ and never through any_.
                    any_ = null;
                }
                // Asking for the builder selects this member (case 59) even if nothing is ever
                // written to it. The message then carries an empty nodelistrequest.
                anyCase_ = 59;
                onChanged();;
                return nodelistrequestBuilder_;
            }

            private SingleFieldBuilderV3<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder> nodescriteriaBuilder_;

            @java.lang.Override
            public NodesCriteriaProto.NodesCriteria getNodescriteria() {
                // When no field builder exists, the value lives in any_. A cast is safe only
                // because anyCase_ is 60.
                if (nodescriteriaBuilder_ == null) {
                    if (anyCase_ == 60) {
                        return (NodesCriteriaProto.NodesCriteria) any_;
                    }
                    return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                } else {
                    // With a field builder, the value is built from it. If another member was
                    // selected later, the default is returned instead of stale content.
                    if (anyCase_ == 60) {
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
                anyCase_ = 60;
                return this;
            }

            public Builder setNodescriteria(NodesCriteriaProto.NodesCriteria.Builder builderForValue) {
                if (nodescriteriaBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    nodescriteriaBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 60;
                return this;
            }

            public Builder mergeNodescriteria(NodesCriteriaProto.NodesCriteria value) {
                if (nodescriteriaBuilder_ == null) {
                    // Same rule as for nodelistrequest: a default-instance value is replaced, not
                    // merged.
                    if (anyCase_ == 60 && any_ != NodesCriteriaProto.NodesCriteria.getDefaultInstance()) {
                        any_ =
                            NodesCriteriaProto.NodesCriteria.newBuilder((NodesCriteriaProto.NodesCriteria) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // A stale builder from an earlier selection is overwritten, not merged.
                    if (anyCase_ == 60) {
                        nodescriteriaBuilder_.mergeFrom(value);
                    } else {
                        nodescriteriaBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 60;
                return this;
            }

            public Builder clearNodescriteria() {
                if (nodescriteriaBuilder_ == null) {
                    if (anyCase_ == 60) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 60) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resetting the builder keeps a later getNodescriteriaBuilder() from showing
                    // old content.
                    nodescriteriaBuilder_.clear();
                }
                return this;
            }

            public NodesCriteriaProto.NodesCriteria.Builder getNodescriteriaBuilder() {
                return getNodescriteriaFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public NodesCriteriaProto.NodesCriteriaOrBuilder
            getNodescriteriaOrBuilder() {
                if ((anyCase_ == 60) && (nodescriteriaBuilder_ != null)) {
                    return nodescriteriaBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 60) {
                        return (NodesCriteriaProto.NodesCriteria) any_;
                    }
                    return NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>
            getNodescriteriaFieldBuilder() {
                if (nodescriteriaBuilder_ == null) {
                    // Starts from the default instance when another member is selected, so no
                    // foreign value is cast.
                    if (!(anyCase_ == 60)) {
                        any_ = NodesCriteriaProto.NodesCriteria.getDefaultInstance();
                    }
                    nodescriteriaBuilder_ = new SingleFieldBuilderV3<NodesCriteriaProto.NodesCriteria, NodesCriteriaProto.NodesCriteria.Builder, NodesCriteriaProto.NodesCriteriaOrBuilder>(
                        (NodesCriteriaProto.NodesCriteria) any_,
                        getParentForChildren(),
                        isClean());
                    // The builder owns the value from here on, and any_ is no longer read for this
                    // member.
                    any_ = null;
                }
                // Selects case 60 even if the caller never writes to the returned builder.
                anyCase_ = 60;
                onChanged();;
                return nodescriteriaBuilder_;
            }

            private SingleFieldBuilderV3<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder> onlinestoragesubscriptionBuilder_;

            @java.lang.Override
            public OnlineStorageSubscriptionProto.OnlineStorageSubscription getOnlinestoragesubscription() {
                // Value lives in any_ until a field builder is made. Case 61 guards the cast.
                if (onlinestoragesubscriptionBuilder_ == null) {
                    if (anyCase_ == 61) {
                        return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
                    }
                    return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                } else {
                    if (anyCase_ == 61) {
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
                anyCase_ = 61;
                return this;
            }

            public Builder setOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder builderForValue) {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    onlinestoragesubscriptionBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 61;
                return this;
            }

            public Builder mergeOnlinestoragesubscription(OnlineStorageSubscriptionProto.OnlineStorageSubscription value) {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    // The identity check against the default instance turns a merge into a plain
                    // assignment, avoiding a needless copy.
                    if (anyCase_ == 61 && any_ != OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance()) {
                        any_ =
                            OnlineStorageSubscriptionProto.OnlineStorageSubscription.newBuilder((OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 61) {
                        onlinestoragesubscriptionBuilder_.mergeFrom(value);
                    } else {
                        onlinestoragesubscriptionBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 61;
                return this;
            }

            public Builder clearOnlinestoragesubscription() {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    if (anyCase_ == 61) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 61) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Cleared even when not selected, so old content cannot come back through
                    // getOnlinestoragesubscriptionBuilder().
                    onlinestoragesubscriptionBuilder_.clear();
                }
                return this;
            }

            public OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder getOnlinestoragesubscriptionBuilder() {
                return getOnlinestoragesubscriptionFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder
            getOnlinestoragesubscriptionOrBuilder() {
                if ((anyCase_ == 61) && (onlinestoragesubscriptionBuilder_ != null)) {
                    return onlinestoragesubscriptionBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 61) {
                        return (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_;
                    }
                    return OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>
            getOnlinestoragesubscriptionFieldBuilder() {
                if (onlinestoragesubscriptionBuilder_ == null) {
                    // If another member is current, the builder starts from the default instance.
                    if (!(anyCase_ == 61)) {
                        any_ = OnlineStorageSubscriptionProto.OnlineStorageSubscription.getDefaultInstance();
                    }
                    onlinestoragesubscriptionBuilder_ = new SingleFieldBuilderV3<OnlineStorageSubscriptionProto.OnlineStorageSubscription, OnlineStorageSubscriptionProto.OnlineStorageSubscription.Builder, OnlineStorageSubscriptionProto.OnlineStorageSubscriptionOrBuilder>(
                        (OnlineStorageSubscriptionProto.OnlineStorageSubscription) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Obtaining the builder is enough to make case 61 the selected member.
                anyCase_ = 61;
                onChanged();;
                return onlinestoragesubscriptionBuilder_;
            }

            private SingleFieldBuilderV3<PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder> permissiongrantBuilder_;

            @java.lang.Override
            public PermissionGrantProto.PermissionGrant getPermissiongrant() {
                // Reads depend on anyCase_ first. A leftover builder for case 62 is ignored while
                // another member is selected.
                if (permissiongrantBuilder_ == null) {
                    if (anyCase_ == 62) {
                        return (PermissionGrantProto.PermissionGrant) any_;
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                } else {
                    if (anyCase_ == 62) {
                        return permissiongrantBuilder_.getMessage();
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                }
            }

            public Builder setPermissiongrant(PermissionGrantProto.PermissionGrant value) {
                if (permissiongrantBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissiongrantBuilder_.setMessage(value);
                }
                anyCase_ = 62;
                return this;
            }

            public Builder setPermissiongrant(PermissionGrantProto.PermissionGrant.Builder builderForValue) {
                if (permissiongrantBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissiongrantBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 62;
                return this;
            }

            public Builder mergePermissiongrant(PermissionGrantProto.PermissionGrant value) {
                if (permissiongrantBuilder_ == null) {
                    // Merging into the shared default instance would only copy value, so value is
                    // stored as is.
                    if (anyCase_ == 62 && any_ != PermissionGrantProto.PermissionGrant.getDefaultInstance()) {
                        any_ =
                            PermissionGrantProto.PermissionGrant.newBuilder((PermissionGrantProto.PermissionGrant) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 62) {
                        permissiongrantBuilder_.mergeFrom(value);
                    } else {
                        permissiongrantBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 62;
                return this;
            }

            public Builder clearPermissiongrant() {
                if (permissiongrantBuilder_ == null) {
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
                    // The builder is reset regardless of the current case, so a later
                    // getPermissiongrantBuilder() starts empty.
                    permissiongrantBuilder_.clear();
                }
                return this;
            }

            public PermissionGrantProto.PermissionGrant.Builder getPermissiongrantBuilder() {
                return getPermissiongrantFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public PermissionGrantProto.PermissionGrantOrBuilder
            getPermissiongrantOrBuilder() {
                if ((anyCase_ == 62) && (permissiongrantBuilder_ != null)) {
                    return permissiongrantBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 62) {
                        return (PermissionGrantProto.PermissionGrant) any_;
                    }
                    return PermissionGrantProto.PermissionGrant.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder>
            getPermissiongrantFieldBuilder() {
                if (permissiongrantBuilder_ == null) {
                    // The builder is seeded with the default instance unless case 62 is already
                    // selected.
                    if (!(anyCase_ == 62)) {
                        any_ = PermissionGrantProto.PermissionGrant.getDefaultInstance();
                    }
                    permissiongrantBuilder_ = new SingleFieldBuilderV3<PermissionGrantProto.PermissionGrant, PermissionGrantProto.PermissionGrant.Builder, PermissionGrantProto.PermissionGrantOrBuilder>(
                        (PermissionGrantProto.PermissionGrant) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Selects case 62 and drops whichever member was set before.
                anyCase_ = 62;
                onChanged();;
                return permissiongrantBuilder_;
            }

            private SingleFieldBuilderV3<PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder> permissiongrantreplyBuilder_;

            @java.lang.Override
            public PermissionGrantReplyProto.PermissionGrantReply getPermissiongrantreply() {
                // Case 63 guards the cast of any_. Any other case yields the default instance.
                if (permissiongrantreplyBuilder_ == null) {
                    if (anyCase_ == 63) {
                        return (PermissionGrantReplyProto.PermissionGrantReply) any_;
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 63) {
                        return permissiongrantreplyBuilder_.getMessage();
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                }
            }

            public Builder setPermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply value) {
                if (permissiongrantreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissiongrantreplyBuilder_.setMessage(value);
                }
                anyCase_ = 63;
                return this;
            }

            public Builder setPermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply.Builder builderForValue) {
                if (permissiongrantreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissiongrantreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 63;
                return this;
            }

            public Builder mergePermissiongrantreply(PermissionGrantReplyProto.PermissionGrantReply value) {
                if (permissiongrantreplyBuilder_ == null) {
                    // A current value equal by identity to the default instance is replaced, not
                    // merged.
                    if (anyCase_ == 63 && any_ != PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance()) {
                        any_ =
                            PermissionGrantReplyProto.PermissionGrantReply.newBuilder((PermissionGrantReplyProto.PermissionGrantReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 63) {
                        permissiongrantreplyBuilder_.mergeFrom(value);
                    } else {
                        permissiongrantreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 63;
                return this;
            }

            public Builder clearPermissiongrantreply() {
                if (permissiongrantreplyBuilder_ == null) {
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
                    // Resetting here keeps stale reply content from coming back after a later
                    // selection.
                    permissiongrantreplyBuilder_.clear();
                }
                return this;
            }

            public PermissionGrantReplyProto.PermissionGrantReply.Builder getPermissiongrantreplyBuilder() {
                return getPermissiongrantreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public PermissionGrantReplyProto.PermissionGrantReplyOrBuilder
            getPermissiongrantreplyOrBuilder() {
                if ((anyCase_ == 63) && (permissiongrantreplyBuilder_ != null)) {
                    return permissiongrantreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 63) {
                        return (PermissionGrantReplyProto.PermissionGrantReply) any_;
                    }
                    return PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder>
            getPermissiongrantreplyFieldBuilder() {
                if (permissiongrantreplyBuilder_ == null) {
                    // Starts from the default instance unless case 63 is already selected.
                    if (!(anyCase_ == 63)) {
                        any_ = PermissionGrantReplyProto.PermissionGrantReply.getDefaultInstance();
                    }
                    permissiongrantreplyBuilder_ = new SingleFieldBuilderV3<PermissionGrantReplyProto.PermissionGrantReply, PermissionGrantReplyProto.PermissionGrantReply.Builder, PermissionGrantReplyProto.PermissionGrantReplyOrBuilder>(
                        (PermissionGrantReplyProto.PermissionGrantReply) any_,
                        getParentForChildren(),
                        isClean());
                    any_ = null;
                }
                // Requesting the builder selects case 63 even if it stays empty.
                anyCase_ = 63;
                onChanged();;
                return permissiongrantreplyBuilder_;
            }
        }
    }
}
