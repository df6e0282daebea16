package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Outer holder class for the AnyMessage type and its builder.
 */
public final class AnyMessageProto {

    /**
     * Wraps exactly one of several message types in the oneof "any". At most one case is set at a
     * time.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * Oneof discriminator: 0 means no case is set. Values 58 to 63 select which nested message
         * type any_ holds.
         */
        private int anyCase_ = 0;
        /**
         * Holds the value of the active case. Its runtime type must match anyCase_, because the
         * getters cast it without checking.
         */
        private Object any_;

        /**
         * Builder for AnyMessage. Every setter, merger and field-builder accessor for the oneof
         * moves anyCase_ to its own number, so choosing one case always discards the previous one.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<AnyMessage.Builder> implements
                AnyMessageOrBuilder {

            /**
             * Same encoding as the message's anyCase_. While a case's field builder exists, any_
             * is null for that case and the value lives in the builder.
             */
            private int anyCase_ = 0;
            private Object any_;

            /**
             * Created lazily by getPermissioninfoFieldBuilder and kept afterwards, even after
             * another case is selected. Code must therefore check anyCase_ and not rely on this
             * field being non-null.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissioninfoBuilder_;

            /**
             * Selects case 58 and replaces whatever the oneof held before. The null check only
             * guards the path without a field builder.
             */
            public AnyMessage.Builder setPermissioninfo(
                    PermissionInfoProto.PermissionInfo value) {
                if (permissioninfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninfoBuilder_.setMessage(value);
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * build() runs on the given builder at call time. Later changes to builderForValue do
             * not reach this message.
             */
            public AnyMessage.Builder setPermissioninfo(
                    PermissionInfoProto.PermissionInfo.Builder builderForValue) {
                if (permissioninfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * When case 58 already holds a non-default value, the fields of value are merged into
             * it. Otherwise value replaces whatever the oneof held. buildPartial is used, so the
             * merged result is not checked for required fields here.
             */
            public AnyMessage.Builder mergePermissioninfo(PermissionInfoProto.PermissionInfo value) {
                if (permissioninfoBuilder_ == null) {
                    // Comparing by identity with the default instance skips a pointless
                    // copy-and-merge when the slot only holds the shared default.
                    if (anyCase_ == 58 &&
                            any_ != PermissionInfoProto.PermissionInfo.getDefaultInstance()) {
                        any_ = PermissionInfoProto.PermissionInfo.newBuilder((PermissionInfoProto.PermissionInfo) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, merging into it is only right if it currently
                    // holds case 58. Otherwise the builder may still hold a stale value from
                    // before another case was chosen, so setMessage replaces that value instead.
                    if (anyCase_ == 58) {
                        permissioninfoBuilder_.mergeFrom(value);
                    } else {
                        permissioninfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 58;
                return this;
            }

            /**
             * Only resets the oneof when case 58 is the active case, so clearing a field that is
             * not set leaves another case untouched.
             */
            public AnyMessage.Builder clearPermissioninfo() {
                if (permissioninfoBuilder_ == null) {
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
                    // The field builder is cleared even when another case is active, so a later
                    // switch back to case 58 cannot resurface old contents.
                    permissioninfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this switches the oneof to case 58 even if only read, discarding any other
             * case that was set. Edits made through the returned builder show up in this message.
             */
            public PermissionInfoProto.PermissionInfo.Builder getPermissioninfoBuilder() {
                return getPermissioninfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view when one exists for the active case, avoiding a build.
             * With no case 58 set, it returns the shared default instance, never null.
             */
            public PermissionInfoProto.PermissionInfoOrBuilder getPermissioninfoOrBuilder() {
                if ((anyCase_ == 58) && (permissioninfoBuilder_ != null)) {
                    return permissioninfoBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 58) {
                        return (PermissionInfoProto.PermissionInfo) any_;
                    }
                    return PermissionInfoProto.PermissionInfo.getDefaultInstance();
                }
            }

            /**
             * Lazily creates the field builder for case 58 and moves the value into it. If another
             * case was set, the builder is seeded with the default instance, so the previous
             * case's value is dropped. Afterwards the builder, not any_, owns the value, which is
             * why any_ is nulled. Case 58 is set and onChanged fires even when the builder already
             * existed, so calling this always selects this case.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>
            getPermissioninfoFieldBuilder() {
                if (permissioninfoBuilder_ == null) {
                    if (!(anyCase_ == 58)) {
                        any_ = PermissionInfoProto.PermissionInfo.getDefaultInstance();
                    }
                    // getParentForChildren links the nested builder to this one, so edits made
                    // through it mark this builder as changed. isClean passes on whether this
                    // builder has pending changes.
                    permissioninfoBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoProto.PermissionInfo) any_,
                            getParentForChildren(),
                            isClean());
                    // any_ must not hold a second copy once the builder exists. The getters read
                    // from the builder whenever it is non-null and the case matches.
                    any_ = null;
                }
                anyCase_ = 58;
                onChanged();
                return permissioninfoBuilder_;
            }

            private SingleFieldBuilderV3<
                    PermissionInfoReplyProto.PermissionInfoReply, PermissionInfoReplyProto.PermissionInfoReply.Builder, PermissionInfoReplyProto.PermissionInfoReplyOrBuilder> permissioninforeplyBuilder_;

            public boolean hasPermissioninforeply() {
                return anyCase_ == 59;
            }

            /**
             * Never returns null. If case 59 is not active, the shared default instance is
             * returned, even when a stale field builder exists.
             */
            public PermissionInfoReplyProto.PermissionInfoReply getPermissioninforeply() {
                if (permissioninforeplyBuilder_ == null) {
                    if (anyCase_ == 59) {
                        return (PermissionInfoReplyProto.PermissionInfoReply) any_;
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                } else {
                    // A field builder can outlive its case, so the case must be checked before
                    // trusting its contents.
                    if (anyCase_ == 59) {
                        return permissioninforeplyBuilder_.getMessage();
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                }
            }

            /**
             * Replaces any other active case with case 59.
             */
            public AnyMessage.Builder setPermissioninforeply(PermissionInfoReplyProto.PermissionInfoReply value) {
                if (permissioninforeplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninforeplyBuilder_.setMessage(value);
                }
                anyCase_ = 59;
                return this;
            }

            public AnyMessage.Builder setPermissioninforeply(
                    PermissionInfoReplyProto.PermissionInfoReply.Builder builderForValue) {
                if (permissioninforeplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninforeplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 59;
                return this;
            }

            /**
             * Same rules as mergePermissioninfo, for case 59. Merging when another case is active
             * acts as a plain set.
             */
            public AnyMessage.Builder mergePermissioninforeply(PermissionInfoReplyProto.PermissionInfoReply value) {
                if (permissioninforeplyBuilder_ == null) {
                    if (anyCase_ == 59 &&
                            any_ != PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance()) {
                        any_ = PermissionInfoReplyProto.PermissionInfoReply.newBuilder((PermissionInfoReplyProto.PermissionInfoReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 59) {
                        permissioninforeplyBuilder_.mergeFrom(value);
                    } else {
                        permissioninforeplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 59;
                return this;
            }

            /**
             * A no-op on the oneof unless case 59 is active, but a field builder, if present, is
             * always cleared.
             */
            public AnyMessage.Builder clearPermissioninforeply() {
                if (permissioninforeplyBuilder_ == null) {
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
                    permissioninforeplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 59 as a side effect, even if the caller only reads from the returned
             * builder.
             */
            public PermissionInfoReplyProto.PermissionInfoReply.Builder getPermissioninforeplyBuilder() {
                return getPermissioninforeplyFieldBuilder().getBuilder();
            }

            public PermissionInfoReplyProto.PermissionInfoReplyOrBuilder getPermissioninforeplyOrBuilder() {
                if ((anyCase_ == 59) && (permissioninforeplyBuilder_ != null)) {
                    return permissioninforeplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 59) {
                        return (PermissionInfoReplyProto.PermissionInfoReply) any_;
                    }
                    return PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                }
            }

            /**
             * Same lazy hand-over as getPermissioninfoFieldBuilder, for case 59: the value moves
             * from any_ into the builder and any_ becomes null.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoReplyProto.PermissionInfoReply, PermissionInfoReplyProto.PermissionInfoReply.Builder, PermissionInfoReplyProto.PermissionInfoReplyOrBuilder>
            getPermissioninforeplyFieldBuilder() {
                if (permissioninforeplyBuilder_ == null) {
                    if (!(anyCase_ == 59)) {
                        any_ = PermissionInfoReplyProto.PermissionInfoReply.getDefaultInstance();
                    }
                    permissioninforeplyBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoReplyProto.PermissionInfoReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 59;
                onChanged();
                return permissioninforeplyBuilder_;
            }

            private SingleFieldBuilderV3<
                    PermissionInfoRequestProto.PermissionInfoRequest, PermissionInfoRequestProto.PermissionInfoRequest.Builder, PermissionInfoRequestProto.PermissionInfoRequestOrBuilder> permissioninforequestBuilder_;

            public boolean hasPermissioninforequest() {
                return anyCase_ == 60;
            }

            /**
             * Returns the default instance rather than null when case 60 is not active.
             */
            public PermissionInfoRequestProto.PermissionInfoRequest getPermissioninforequest() {
                if (permissioninforequestBuilder_ == null) {
                    if (anyCase_ == 60) {
                        return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 60) {
                        return permissioninforequestBuilder_.getMessage();
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                }
            }

            /**
             * Replaces any other active case with case 60.
             */
            public AnyMessage.Builder setPermissioninforequest(PermissionInfoRequestProto.PermissionInfoRequest value) {
                if (permissioninforequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissioninforequestBuilder_.setMessage(value);
                }
                anyCase_ = 60;
                return this;
            }

            public AnyMessage.Builder setPermissioninforequest(
                    PermissionInfoRequestProto.PermissionInfoRequest.Builder builderForValue) {
                if (permissioninforequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissioninforequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 60;
                return this;
            }

            /**
             * Merges only into an existing non-default case 60 value. In all other situations
             * value simply replaces the oneof content.
             */
            public AnyMessage.Builder mergePermissioninforequest(PermissionInfoRequestProto.PermissionInfoRequest value) {
                if (permissioninforequestBuilder_ == null) {
                    if (anyCase_ == 60 &&
                            any_ != PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance()) {
                        any_ = PermissionInfoRequestProto.PermissionInfoRequest.newBuilder((PermissionInfoRequestProto.PermissionInfoRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 60) {
                        permissioninforequestBuilder_.mergeFrom(value);
                    } else {
                        permissioninforequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 60;
                return this;
            }

            /**
             * Resets the oneof only when case 60 is active. An existing field builder is cleared
             * in every case.
             */
            public AnyMessage.Builder clearPermissioninforequest() {
                if (permissioninforequestBuilder_ == null) {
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
                    permissioninforequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 60 as a side effect of obtaining the builder.
             */
            public PermissionInfoRequestProto.PermissionInfoRequest.Builder getPermissioninforequestBuilder() {
                return getPermissioninforequestFieldBuilder().getBuilder();
            }

            public PermissionInfoRequestProto.PermissionInfoRequestOrBuilder getPermissioninforequestOrBuilder() {
                if ((anyCase_ == 60) && (permissioninforequestBuilder_ != null)) {
                    return permissioninforequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 60) {
                        return (PermissionInfoRequestProto.PermissionInfoRequest) any_;
                    }
                    return PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                }
            }

            /**
             * Creates the case 60 field builder on first use, seeding it with the default instance
             * if another case was active.
             */
            private SingleFieldBuilderV3<
                    PermissionInfoRequestProto.PermissionInfoRequest, PermissionInfoRequestProto.PermissionInfoRequest.Builder, PermissionInfoRequestProto.PermissionInfoRequestOrBuilder>
            getPermissioninforequestFieldBuilder() {
                if (permissioninforequestBuilder_ == null) {
                    if (!(anyCase_ == 60)) {
                        any_ = PermissionInfoRequestProto.PermissionInfoRequest.getDefaultInstance();
                    }
                    permissioninforequestBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionInfoRequestProto.PermissionInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 60;
                onChanged();
                return permissioninforequestBuilder_;
            }

            /**
             * Case 61. Like the other has-methods, this only reads the discriminator.
             */
            public boolean hasPermissionlistreply() {
                return anyCase_ == 61;
            }

            private SingleFieldBuilderV3<
                    PermissionListReplyProto.PermissionListReply, PermissionListReplyProto.PermissionListReply.Builder, PermissionListReplyProto.PermissionListReplyOrBuilder> permissionlistreplyBuilder_;

            /**
             * Returns the default instance rather than null when case 61 is not active.
             */
            public PermissionListReplyProto.PermissionListReply getPermissionlistreply() {
                if (permissionlistreplyBuilder_ == null) {
                    if (anyCase_ == 61) {
                        return (PermissionListReplyProto.PermissionListReply) any_;
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 61) {
                        return permissionlistreplyBuilder_.getMessage();
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setPermissionlistreply(PermissionListReplyProto.PermissionListReply value) {
                if (permissionlistreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionlistreplyBuilder_.setMessage(value);
                }
                anyCase_ = 61;
                return this;
            }

            public AnyMessage.Builder setPermissionlistreply(
                    PermissionListReplyProto.PermissionListReply.Builder builderForValue) {
                if (permissionlistreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionlistreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 61;
                return this;
            }

            /**
             * Merges only into an existing non-default case 61 value. Otherwise value replaces the
             * oneof content.
             */
            public AnyMessage.Builder mergePermissionlistreply(PermissionListReplyProto.PermissionListReply value) {
                if (permissionlistreplyBuilder_ == null) {
                    if (anyCase_ == 61 &&
                            any_ != PermissionListReplyProto.PermissionListReply.getDefaultInstance()) {
                        any_ = PermissionListReplyProto.PermissionListReply.newBuilder((PermissionListReplyProto.PermissionListReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 61) {
                        permissionlistreplyBuilder_.mergeFrom(value);
                    } else {
                        permissionlistreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 61;
                return this;
            }

            /**
             * Resets the oneof only when case 61 is active. An existing field builder is cleared
             * regardless.
             */
            public AnyMessage.Builder clearPermissionlistreply() {
                if (permissionlistreplyBuilder_ == null) {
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
                    permissionlistreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 61 as a side effect of obtaining the builder.
             */
            public PermissionListReplyProto.PermissionListReply.Builder getPermissionlistreplyBuilder() {
                return getPermissionlistreplyFieldBuilder().getBuilder();
            }

            public PermissionListReplyProto.PermissionListReplyOrBuilder getPermissionlistreplyOrBuilder() {
                if ((anyCase_ == 61) && (permissionlistreplyBuilder_ != null)) {
                    return permissionlistreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 61) {
                        return (PermissionListReplyProto.PermissionListReply) any_;
                    }
                    return PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                }
            }

            /**
             * Moves the case 61 value from any_ into a new field builder on first use.
             */
            private SingleFieldBuilderV3<
                    PermissionListReplyProto.PermissionListReply, PermissionListReplyProto.PermissionListReply.Builder, PermissionListReplyProto.PermissionListReplyOrBuilder>
            getPermissionlistreplyFieldBuilder() {
                if (permissionlistreplyBuilder_ == null) {
                    if (!(anyCase_ == 61)) {
                        any_ = PermissionListReplyProto.PermissionListReply.getDefaultInstance();
                    }
                    permissionlistreplyBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionListReplyProto.PermissionListReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 61;
                onChanged();
                return permissionlistreplyBuilder_;
            }

            private SingleFieldBuilderV3<
                    PermissionListRequestProto.PermissionListRequest, PermissionListRequestProto.PermissionListRequest.Builder, PermissionListRequestProto.PermissionListRequestOrBuilder> permissionlistrequestBuilder_;

            public boolean hasPermissionlistrequest() {
                return anyCase_ == 62;
            }

            /**
             * Returns the default instance rather than null when case 62 is not active.
             */
            public PermissionListRequestProto.PermissionListRequest getPermissionlistrequest() {
                if (permissionlistrequestBuilder_ == null) {
                    if (anyCase_ == 62) {
                        return (PermissionListRequestProto.PermissionListRequest) any_;
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 62) {
                        return permissionlistrequestBuilder_.getMessage();
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                }
            }

            public AnyMessage.Builder setPermissionlistrequest(PermissionListRequestProto.PermissionListRequest value) {
                if (permissionlistrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionlistrequestBuilder_.setMessage(value);
                }
                anyCase_ = 62;
                return this;
            }

            public AnyMessage.Builder setPermissionlistrequest(
                    PermissionListRequestProto.PermissionListRequest.Builder builderForValue) {
                if (permissionlistrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionlistrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 62;
                return this;
            }

            /**
             * Merges only into an existing non-default case 62 value. Otherwise value replaces the
             * oneof content.
             */
            public AnyMessage.Builder mergePermissionlistrequest(PermissionListRequestProto.PermissionListRequest value) {
                if (permissionlistrequestBuilder_ == null) {
                    if (anyCase_ == 62 &&
                            any_ != PermissionListRequestProto.PermissionListRequest.getDefaultInstance()) {
                        any_ = PermissionListRequestProto.PermissionListRequest.newBuilder((PermissionListRequestProto.PermissionListRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 62) {
                        permissionlistrequestBuilder_.mergeFrom(value);
                    } else {
                        permissionlistrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 62;
                return this;
            }

            /**
             * Resets the oneof only when case 62 is active. An existing field builder is cleared
             * regardless.
             */
            public AnyMessage.Builder clearPermissionlistrequest() {
                if (permissionlistrequestBuilder_ == null) {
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
                    permissionlistrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 62 as a side effect of obtaining the builder.
             */
            public PermissionListRequestProto.PermissionListRequest.Builder getPermissionlistrequestBuilder() {
                return getPermissionlistrequestFieldBuilder().getBuilder();
            }

            public PermissionListRequestProto.PermissionListRequestOrBuilder getPermissionlistrequestOrBuilder() {
                if ((anyCase_ == 62) && (permissionlistrequestBuilder_ != null)) {
                    return permissionlistrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 62) {
                        return (PermissionListRequestProto.PermissionListRequest) any_;
                    }
                    return PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                }
            }

            /**
             * Moves the case 62 value from any_ into a new field builder on first use.
             */
            private SingleFieldBuilderV3<
                    PermissionListRequestProto.PermissionListRequest, PermissionListRequestProto.PermissionListRequest.Builder, PermissionListRequestProto.PermissionListRequestOrBuilder>
            getPermissionlistrequestFieldBuilder() {
                if (permissionlistrequestBuilder_ == null) {
                    if (!(anyCase_ == 62)) {
                        any_ = PermissionListRequestProto.PermissionListRequest.getDefaultInstance();
                    }
                    permissionlistrequestBuilder_ = new SingleFieldBuilderV3<>(
                            (PermissionListRequestProto.PermissionListRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 62;
                onChanged();
                return permissionlistrequestBuilder_;
            }

            /**
             * True only while case 63 is the active oneof case.
             */
            public boolean hasPermissionremovereply() {
                return anyCase_ == 63;
            }
        }
    }
}
